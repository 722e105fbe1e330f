/*
 * Lets a user record a credit or debit payment voucher against a branch, and list past vouchers
 * for a branch and date range, on two tabs of one screen. onCreate wires the views, sets both date
 * fields to today and calls loadBranches. The branch list it returns fills the dropdowns of both
 * tabs and the branches list that their item-click handlers search to set selectedBranchId and
 * historyBranchId. The submit button checks the form and passes a VoucherAddEditRequest to
 * submitVoucher; the load button builds a VoucherSelectRequest from historyBranchId, fromDate and
 * toDate and passes it to loadVouchers. All three calls go through Retrofit's enqueue and share
 * one loading dialog, and each shows the server's message in an alert when the status is not "1".
 */
package com.galnofen.its.busconnect.dailyoutstanding.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BranchPaymentVoucherAdapter;
import app.network.ApiClient;
import app.payment.request.BranchListRequest;
import app.payment.request.VoucherAddEditRequest;
import app.payment.request.VoucherSelectRequest;
import app.session.SessionPrefs;
import app.util.NumberUtils;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.dailyoutstanding.response.BranchPaymentVoucherResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.BranchResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.VoucherDetailResponse;
import com.galnofen.its.busconnect.more.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranchPaymentVoucherActivity extends AppCompatActivity {
    /**
     * Two formats for one date: apiDateFormat (yyyy-MM-dd) is the form fromDate and toDate hold
     * for requests, and displayDateFormat (dd-MM-yyyy) is what the date labels show and what
     * picker text is parsed with.
     */
    SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    LinearLayout paymentVoucherLayout;
    LinearLayout voucherHistoryLayout;
    LinearLayout voucherContainer;
    LinearLayout voucherListContainer;
    LinearLayout fromDateLayout;
    LinearLayout toDateLayout;
    TextView paymentVoucherTab;
    TextView voucherHistoryTab;
    TextView fromDateText;
    TextView toDateText;
    View paymentVoucherIndicator;
    View voucherHistoryIndicator;
    AutoCompleteTextView branchNameInput;
    AutoCompleteTextView historyBranchNameInput;
    EditText voucherNoInput;
    EditText amountInput;
    EditText remarksInput;
    Spinner voucherTypeSpinner;
    Button loadVoucherButton;
    Button submitButton;
    RecyclerView voucherList;
    ArrayAdapter<String> voucherTypeAdapter;
    ArrayAdapter<String> branchNameAdapter;
    /**
     * loadBranches fills branchNames and branches together, index for index, so entry i of the
     * dropdown text list is the name of branches.get(i); both stay null until that call succeeds
     * with items.
     */
    List<String> voucherTypes;
    List<String> branchNames;
    List<BranchResponse.Branch> branches;
    /**
     * Created in the constructor, before onCreate, and shared by submitVoucher, loadVouchers and
     * loadBranches; each of their callbacks hides it both on a response and on failure.
     */
    LoadingDialog progressHelper;
    private SessionPrefs session;
    /**
     * A single Retrofit service proxy for the activity, built from ApiClient's Retrofit instance
     * when the activity object is created.
     */
    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    /**
     * Holds whichever picker was opened last; each click on either date layout overwrites it.
     */
    private DatePickerDialog datePickerDialog = null;
    /**
     * Voucher type code sent in the add/edit request: "0" for spinner position 0 (Credit) and "1"
     * for any other position (Debit). It starts at "0" to match the spinner's default first item.
     */
    String voucherType = "0";

    /**
     * Dates in apiDateFormat form, sent in VoucherSelectRequest; set to today in onCreate and
     * replaced by each date pick.
     */
    String fromDate;
    String toDate;
    /**
     * Branch id for a new voucher. It is null until a dropdown pick in branchNameInput matches a
     * branch name, and it goes back to null after a successful save, so submit refuses until a
     * branch is picked again.
     */
    String selectedBranchId;
    /**
     * Branch id for the history query. It is "" at start, set by a dropdown pick in
     * historyBranchNameInput, and forced to "0" when the load button is pressed with that input
     * empty.
     */
    String historyBranchId = "";

    public BranchPaymentVoucherActivity() {
        // The loading dialog gets this activity as soon as the object exists, so the field is
        // non-null when the loadBranches call at the end of onCreate uses it.
        this.progressHelper = new LoadingDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_payment_voucher);
        paymentVoucherLayout = findViewById(R.id.ll_payment_voucher);
        voucherHistoryLayout = findViewById(R.id.ll_voucher_history);
        voucherContainer = findViewById(R.id.ll_voucher_container);
        voucherListContainer = findViewById(R.id.ll_voucher_list_container);
        fromDateLayout = findViewById(R.id.ll_from_date);
        toDateLayout = findViewById(R.id.ll_to_Date);
        paymentVoucherTab = findViewById(R.id.txt_payment_voucher);
        voucherHistoryTab = findViewById(R.id.txt_voucher_history);
        fromDateText = findViewById(R.id.txt_from_date);
        toDateText = findViewById(R.id.txt_to_date);
        paymentVoucherIndicator = findViewById(R.id.view_payment_voucher);
        voucherHistoryIndicator = findViewById(R.id.view_voucher_history);
        branchNameInput = findViewById(R.id.actv_branch_name);
        historyBranchNameInput = findViewById(R.id.actv_branch_name_history);
        voucherNoInput = findViewById(R.id.edt_voucher_no);
        amountInput = findViewById(R.id.edt_amount);
        remarksInput = findViewById(R.id.edt_remarks);
        voucherTypeSpinner = findViewById(R.id.sp_voucher_type);
        loadVoucherButton = findViewById(R.id.btn_load_voucher);
        submitButton = findViewById(R.id.btn_submit);
        voucherList = findViewById(R.id.rv_voucher_list);
        // The session supplies the company id and branch user id that every request below is built
        // with.
        session = new SessionPrefs(this);
        TextView headerTitle = (TextView) findViewById(R.id.txt_toolbar_title);
        ImageView backButton = (ImageView) findViewById(R.id.img_action_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerTitle.setText("Branch Payment Voucher");

        ImageView homeButton = (ImageView) findViewById(R.id.img_home);
        homeButton.setVisibility(View.VISIBLE);
        // Home goes through openHome, which clears the back stack rather than just closing this
        // screen.
        homeButton.setOnClickListener(v -> openHome(v));

        voucherList.setLayoutManager(new LinearLayoutManager(this));

        // The order of these two entries matters: the spinner listener maps position 0 to "0" and
        // every other position to "1".
        voucherTypes = new ArrayList<>();
        voucherTypes.add("Credit");
        voucherTypes.add("Debit");
        voucherTypeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, voucherTypes);
        voucherTypeSpinner.setAdapter(voucherTypeAdapter);
        voucherTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                voucherType = position == 0 ? "0" : "1";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // History tab: marks history as active, hides the voucher form and shows the filter area
        // with the result list. It loads nothing itself; results come only from the load button.
        voucherHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentVoucherIndicator.setVisibility(View.GONE);
                voucherHistoryIndicator.setVisibility(View.VISIBLE);
                // Orange marks the inactive tab label and black the active one, in both tab
                // handlers.
                paymentVoucherTab.setTextColor(getResources().getColor(R.color.color_orange_route_name));
                voucherHistoryTab.setTextColor(getResources().getColor(R.color.black));
                voucherListContainer.setVisibility(View.VISIBLE);
                voucherContainer.setVisibility(View.GONE);
                voucherList.setVisibility(View.VISIBLE);
            }
        });

        // Form tab: the reverse of the history tab. It also drops the list adapter, so earlier
        // results are gone when the user returns to history and must be loaded again.
        paymentVoucherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentVoucherIndicator.setVisibility(View.VISIBLE);
                voucherHistoryIndicator.setVisibility(View.GONE);
                paymentVoucherTab.setTextColor(getResources().getColor(R.color.black));
                voucherHistoryTab.setTextColor(getResources().getColor(R.color.color_orange_route_name));
                voucherListContainer.setVisibility(View.GONE);
                voucherContainer.setVisibility(View.VISIBLE);
                voucherList.setVisibility(View.GONE);

                // clear old list
                voucherList.setAdapter(null);
            }
        });


        //region Date Selection
        try {
            // Both dates start as today, kept in API form for requests and shown in display form,
            // so a history load without any pick covers only the current day.
            Calendar calendar = Calendar.getInstance();
            fromDate = apiDateFormat.format(calendar.getTime());
            toDate = apiDateFormat.format(calendar.getTime());
            fromDateText.setText(displayDateFormat.format(calendar.getTime()));
            toDateText.setText(displayDateFormat.format(calendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        fromDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today every time, not on the date the label shows.
                // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                try {

                    datePickerDialog = new DatePickerDialog(BranchPaymentVoucherActivity.this, R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // The picker's month is zero-based, hence month + 1. Example:
                            // dayOfMonth 5, month 2 and a chosen year Y give "5-3-Y " with a
                            // trailing space. displayDateFormat still parses this, since parse
                            // reads from the start and ignores leftover text, and apiDateFormat
                            // then yields "Y-03-05".
                            String selectedDate = dayOfMonth + "-" + (month + 1) + "-" + year + " ";

                            // Convert the selected date to the API format
                            try {
                                // If parsing throws, fromDate keeps its previous value while the
                                // label below still shows the new text.
                                Date selected = displayDateFormat.parse(selectedDate);
                                fromDate = apiDateFormat.format(selected);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // The label shows the unpadded picker text, such as "5-3-Y ", not the
                            // padded dd-MM-yyyy form set at start.
                            fromDateText.setText(selectedDate);
                        }
                    }, year, month, day);
                    datePickerDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        toDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the from-date picker, but it writes toDate and toDateText.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                try {
                    datePickerDialog = new DatePickerDialog(BranchPaymentVoucherActivity.this, R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            String selectedDate = dayOfMonth + "-" + (month + 1) + "-" + year + " ";
                            // Convert the selected date to the API format
                            try {
                                Date selected = displayDateFormat.parse(selectedDate);
                                toDate = apiDateFormat.format(selected);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            toDateText.setText(selectedDate);
                        }
                    }, year, month, day);
                    datePickerDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //endregion Date Selection

        //region Button OnClick
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure: a branch must have been
                // picked from the dropdown, then the amount must not be blank, then it must be
                // numeric and above zero. The || short-circuits, so parseDouble only runs on text
                // that NumberUtils.isNumeric accepted. Example: "0" gives "Enter Valid Amount",
                // while "250.50" passes.
                if (TextUtils.isEmpty(selectedBranchId)) {
                    Toast.makeText(BranchPaymentVoucherActivity.this, "Select Branch", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(amountInput.getText().toString().trim())) {
                    Toast.makeText(BranchPaymentVoucherActivity.this, "Enter Amount", Toast.LENGTH_SHORT).show();
                } else if (!NumberUtils.isNumeric(amountInput.getText().toString()) || Double.parseDouble(amountInput.getText().toString().trim()) <= 0) {
                    Toast.makeText(BranchPaymentVoucherActivity.this, "Enter Valid Amount", Toast.LENGTH_SHORT).show();
                } else {
                    // The voucher number and remarks are sent trimmed and may be empty; only the
                    // branch and the amount are checked.
                    VoucherAddEditRequest voucherAddEditRequest = new VoucherAddEditRequest(
                            String.valueOf(session.getCompanyId()),
                            "1",
                            selectedBranchId,
                            String.valueOf(session.getBranchUserId()),
                            voucherType,
                            voucherNoInput.getText().toString().trim(),
                            remarksInput.getText().toString().trim(),
                            amountInput.getText().toString().trim()
                    );

                    submitVoucher(voucherAddEditRequest);
                }
            }
        });

        loadVoucherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank history branch box sends "0" as the branch id. Otherwise historyBranchId
                // holds whatever the last dropdown pick in that box set.
                if (TextUtils.isEmpty(historyBranchNameInput.getText().toString())) {
                    historyBranchId = "0";
                }
                VoucherSelectRequest voucherSelectRequest = new VoucherSelectRequest(
                        String.valueOf(session.getCompanyId()),
                        historyBranchId,
                        String.valueOf(session.getBranchUserId()),
                        toDate,
                        fromDate
                );

                loadVouchers(voucherSelectRequest);
            }
        });
        //endregion Button OnClick

        loadBranches();
    }

    /**
     * Posts the voucher and reports the result in a dialog. When the HTTP call is unsuccessful,
     * the body is null or the request fails, the only visible effect is that the loading dialog is
     * hidden.
     */
    private void submitVoucher(VoucherAddEditRequest voucherAddEditRequest) {
        progressHelper.showLoading();
        // The loading dialog is closed as soon as a response arrives and in onFailure.
        apiService.AgentBranchPaymentVoucher_AddEdit(voucherAddEditRequest).enqueue(new Callback<VoucherDetailResponse>() {
            @Override
            public void onResponse(Call<VoucherDetailResponse> call, Response<VoucherDetailResponse> response) {
                progressHelper.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    // Status "1" is the success case. The message is read from the first returned
                    // item, so get(0) needs at least one item in a "1" response.
                    if (response.body().getStatus().equals("1")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(BranchPaymentVoucherActivity.this);
                        builder.setTitle("Transaction Details");
                        builder.setMessage(response.body().getData().getItems().get(0).getRerurnMsg());
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Pressing Ok clears the form for the next voucher, including
                                // selectedBranchId, so the next submit needs a fresh branch pick;
                                // setSelection(0) puts the spinner back on Credit.
                                remarksInput.setText("");
                                amountInput.setText("");
                                voucherNoInput.setText("");
                                remarksInput.setText("");
                                selectedBranchId = null;
                                voucherTypeSpinner.setSelection(0);
                                branchNameInput.setText("");
                            }
                        });
                        builder.show();
                    } else {
                        // Any other status shows the server's message with an Ok button that does
                        // nothing. The form keeps what was entered, so the user can correct it and
                        // send again.
                        AlertDialog.Builder builder = new AlertDialog.Builder(BranchPaymentVoucherActivity.this);
                        builder.setTitle("Voucher Details");
                        builder.setMessage(response.body().getMessage());
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<VoucherDetailResponse> call, Throwable t) {
                progressHelper.hideLoading();
            }
        });
    }

    /**
     * Fetches the voucher history for the chosen branch and dates and shows it in voucherList.
     */
    private void loadVouchers(VoucherSelectRequest voucherSelectRequest) {
        progressHelper.showLoading();
        apiService.BranchPaymentVoucher_Select(voucherSelectRequest).enqueue(new Callback<BranchPaymentVoucherResponse>() {
            @Override
            public void onResponse(Call<BranchPaymentVoucherResponse> call, Response<BranchPaymentVoucherResponse> response) {
                progressHelper.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1")) {
                        // The old adapter is dropped first, so a "1" response with no items leaves
                        // the list empty rather than showing the previous results.
                        voucherList.setAdapter(null);
                        if (response.body().getData().getItems() != null && response.body().getData().getItems().size() > 0) {
                            BranchPaymentVoucherAdapter adapter = new BranchPaymentVoucherAdapter(
                                    BranchPaymentVoucherActivity.this,
                                    response.body().getData().getItems(),
                                    new BranchPaymentVoucherAdapter.PaymentVoucherClickListener() {
                                        // Rows are display-only: the adapter takes a listener, but
                                        // a click does nothing.
                                        @Override
                                        public void onItemClick(BranchPaymentVoucherResponse.BranchPaymentVoucherItem item, int position) {
                                            // no action on item click
                                        }
                                    }
                            );

                            voucherList.setAdapter(adapter);
                        }
                    } else {
                        // A status other than "1" also clears the list before showing the server's
                        // message.
                        voucherList.setAdapter(null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(BranchPaymentVoucherActivity.this);
                        builder.setTitle("Branch Payment Voucher");
                        builder.setMessage(response.body().getMessage());
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BranchPaymentVoucherResponse> call, Throwable t) {
                progressHelper.hideLoading();
            }
        });
    }

    /**
     * Loads the company's branches once, from the end of onCreate, and wires both branch inputs to
     * them. Until it succeeds with items, the inputs have no suggestions and no item-click
     * listeners, so neither branch id can be set by a pick.
     */
    private void loadBranches() {
        BranchListRequest branchListRequest = new BranchListRequest(String.valueOf(session.getCompanyId()));
        progressHelper.showLoading();
        apiService.GetAllBranchList(branchListRequest).enqueue(new Callback<BranchResponse>() {
            @Override
            public void onResponse(Call<BranchResponse> call, Response<BranchResponse> response) {
                progressHelper.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1")) {
                        if (response.body().getData().getItems() != null && response.body().getData().getItems().size() > 0) {
                            // Names are copied in the same order as branches, so the shared
                            // adapter's entries line up with the list searched below.
                            branchNames = new ArrayList<>();
                            branches = response.body().getData().getItems();
                            for (int i = 0; i < branches.size(); i++) {
                                branchNames.add(branches.get(i).getBMBranchName());
                            }
                            // One adapter backs both inputs, so both offer the same branch names.
                            branchNameAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, branchNames);
                            branchNameInput.setAdapter(branchNameAdapter);
                            historyBranchNameInput.setAdapter(branchNameAdapter);

                            // The id is found by matching the input's text against branch names.
                            // This avoids relying on the click position, which indexes the
                            // filtered suggestion list rather than branches. The loop stops at the
                            // first match, so with duplicate names the first branch in the list
                            // wins; no match leaves selectedBranchId unchanged.
                            branchNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    for (int i = 0; i < branches.size(); i++) {
                                        if (branches.get(i).getBMBranchName().equals(branchNameInput.getText().toString())) {
                                            selectedBranchId = branches.get(i).getBMBranchID();
                                            break;
                                        }
                                    }
                                }
                            });
                            // Same lookup for the history input, writing historyBranchId instead.
                            historyBranchNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    for (int i = 0; i < branches.size(); i++) {
                                        if (branches.get(i).getBMBranchName().equals(historyBranchNameInput.getText().toString())) {
                                            historyBranchId = branches.get(i).getBMBranchID();
                                            break;
                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        // A status other than "1" leaves both inputs without branches and shows
                        // the server's message.
                        AlertDialog.Builder builder = new AlertDialog.Builder(BranchPaymentVoucherActivity.this);
                        builder.setTitle("Branch Payment Voucher");
                        builder.setMessage(response.body().getMessage());
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BranchResponse> call, Throwable t) {
                progressHelper.hideLoading();
            }
        });
    }

    /**
     * Returns to the main drawer screen. CLEAR_TASK together with NEW_TASK makes that screen the
     * only activity in a new task, and finish() closes this one as well.
     */
    private void openHome(View v) {
        Intent i = new Intent(this, NavigationDrawerActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }
}
