/*
 * Lets a branch user submit a payment request and look up earlier requests, using two tabs that
 * switch between a request form and a history panel on one screen. On start it sets every date to
 * today and asks the server for payment modes; each returned mode becomes a radio button whose
 * check updates selectedPaymentMode and shows or hides the cheque fields. Picked dates are kept
 * twice: as text on screen and as yyyy-MM-dd strings in fields that go into the requests. Send
 * validates the form and builds an AgentPaymentRequest from those fields plus session ids. Load
 * builds a BranchPaymentSelectRequest from the date range and chosen status and fills the
 * RecyclerView with the result, with the shared LoadingDialog shown around each server call.
 */
package com.galnofen.its.busconnect.dailyoutstanding.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.dailyoutstanding.response.AgentBranchPaymentRequestResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.BranchPaymentRequestApprovalResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.PaymentTypeResponse;
import com.galnofen.its.busconnect.more.LoadingDialog;
import com.galnofen.its.busconnect.more.MultiLineRadioGroup;
import com.galnofen.its.busconnect.more.NetworkChecker;

import app.adapters.PaymentRequestAdapter;

import app.payment.request.AgentPaymentRequest;
import app.payment.request.BranchPaymentSelectRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.session.SessionPrefs;
import app.util.NumberUtils;

/**
 * The view fields are bound once in onCreate and then read by the listeners and Retrofit
 * callbacks; they are assigned nowhere else, so they can be used only after setContentView and the
 * lookups below.
 */
public class BranchPaymentRequestActivity extends AppCompatActivity {

    LinearLayout requestTabLayout;
    LinearLayout historyTabLayout;
    View requestTabIndicator;
    private TextView requestTabText;
    private TextView historyTabText;
    View historyTabIndicator;
    MultiLineRadioGroup paymentModeGroup;
    TextInputLayout chequeNoLayout;
    EditText issueDateInput;
    EditText amountInput;
    EditText transactionIdInput;
    EditText accountHolderNameInput;
    EditText remarksInput;
    TextInputLayout issueDateLayout;
    TextInputLayout accountHolderNameLayout;
    LinearLayout requestContainer;
    LinearLayout historyContainer;
    LinearLayout fromDateLayout;
    LinearLayout toDateLayout;
    RelativeLayout mainLayout;
    Spinner transactionTypeSpinner;
    TextView fromDateText;
    TextView toDateText;
    Button sendRequestButton;
    Button loadHistoryButton;
    RecyclerView historyList;
    /**
     * Start of the history range as yyyy-MM-dd; set to today in onCreate, replaced by the
     * from-date picker and sent as-is in BranchPaymentSelectRequest.
     */
    String fromDate;
    /**
     * End of the history range as yyyy-MM-dd, set like fromDate but by the to-date picker.
     */
    String toDate;
    /**
     * Issue date as yyyy-MM-dd, sent in every AgentPaymentRequest whatever mode is chosen. It is
     * today by default, replaced by the issue-date picker and emptied after a successful send,
     * after which a cheque request fails validation until a date is picked again.
     */
    String issueDate;
    TextInputLayout branchUserLayout;
    TextInputLayout branchNameLayout;
    /**
     * paymentModeLabels and paymentModeValues are parallel lists: index i holds the name shown on
     * radio button i and the ID sent for it. Both stay null until loadPaymentModes gets a status
     * "1" reply.
     */
    List<String> paymentModeLabels;
    List<String> paymentModeValues;
    /**
     * Mode ID of the checked radio button; empty until one is checked. The value "3" is treated as
     * cheque throughout: it shows the cheque fields, requires an issue date and routes the
     * reference text into ChequeNo.
     */
    String selectedPaymentMode = "";
    /**
     * Same parallel layout as the payment mode lists, but filled locally in onCreate with four
     * fixed status codes.
     */
    List<String> transactionTypeLabels;
    List<String> transactionTypeValues;
    ArrayAdapter<String> transactionTypeAdapter;
    /**
     * One Retrofit service proxy per activity instance, created when the activity object is
     * constructed and used by all three network methods.
     */
    private final ApiInterface api = ApiClient.getRetrofit().create(ApiInterface.class);
    /**
     * One loader shared by all three network calls; the callbacks of each call dismiss it.
     */
    LoadingDialog progressHelper = new LoadingDialog(this);
    private NetworkChecker networkHelper;
    /**
     * Reused by all three date fields; it holds whichever picker was opened last.
     */
    private DatePickerDialog datePickerDialog = null;
    /**
     * Status code sent with history requests; it starts as "0" and is replaced by the value at the
     * spinner position whenever the spinner reports a selection.
     */
    String selectedTransactionType = "0";
    /**
     * Format for dates sent to the server, while displayDateFormat is the on-screen form; every
     * picker parses with the second and writes with the first.
     */
    SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private SessionPrefs session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.activity_branch_payment_request);

        // find view

        requestTabLayout = findViewById(R.id.ll_payment_request);
        historyTabLayout = findViewById(R.id.ll_payment_history);
        requestTabIndicator = findViewById(R.id.view_payment_request);
        historyTabIndicator = findViewById(R.id.view_payment_history);
        historyTabText = findViewById(R.id.txt_payment_history);
        requestTabText = findViewById(R.id.txt_payment_request);
        paymentModeGroup = findViewById(R.id.multi_line_radio_group);
        chequeNoLayout = findViewById(R.id.txt_input_cheque_no_receipt_no);
        issueDateInput = findViewById(R.id.edt_issue_date);
        amountInput = findViewById(R.id.edt_amount);
        transactionIdInput = findViewById(R.id.edt_transaction_id);
        accountHolderNameInput = findViewById(R.id.edt_account_holder_name);
        remarksInput = findViewById(R.id.edt_remarks);
        issueDateLayout = findViewById(R.id.txt_input_issue_date);
        accountHolderNameLayout = findViewById(R.id.txt_input_account_holder_name);
        requestContainer = findViewById(R.id.ll_payment_request_container);
        historyContainer = findViewById(R.id.ll_payment_history_container);
        fromDateLayout = findViewById(R.id.ll_from_date);
        toDateLayout = findViewById(R.id.ll_to_Date);
        transactionTypeSpinner = findViewById(R.id.sp_transaction_type);
        toDateText = findViewById(R.id.txt_to_date);
        fromDateText = findViewById(R.id.txt_from_date);
        sendRequestButton = findViewById(R.id.btn_send_request);
        loadHistoryButton = findViewById(R.id.btn_lod_history);
        historyList = findViewById(R.id.rv_payment_history);
        mainLayout = findViewById(R.id.relative_main);
        branchUserLayout = findViewById(R.id.txt_input_branch_user);
        branchNameLayout = findViewById(R.id.txt_input_branch_name);
        // A layout manager must be in place before loadPaymentHistory sets an adapter, or no rows
        // are laid out.
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setNestedScrollingEnabled(false);
        // Session supplies the company, branch and branch-user ids used by both request types.
        session = new SessionPrefs(this);
        networkHelper = new NetworkChecker(this);
        transactionTypeLabels = new ArrayList<>();
        transactionTypeValues = new ArrayList<>();
        
        TextView tvToolbarTitle = findViewById(R.id.txt_toolbar_title);
        ImageView backButton = findViewById(R.id.img_action_back);
        // The back arrow only closes this screen, returning to whatever started it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvToolbarTitle.setText("Branch Payment Request");
        ImageView homeButton = findViewById(R.id.img_home);
        homeButton.setVisibility(View.VISIBLE);
        // Home resets the task to the drawer screen through goHome.
        homeButton.setOnClickListener(this::goHome);

        // All three API dates and the three date texts start at today, so Send and Load work
        // without opening a picker.
        try {
            Calendar cal = Calendar.getInstance();
            fromDate = apiDateFormat.format(cal.getTime());
            toDate = apiDateFormat.format(cal.getTime());
            issueDate = apiDateFormat.format(cal.getTime());
            // Initial texts use the zero-padded dd-MM-yyyy form, whereas dates chosen in a picker
            // are shown unpadded.
            issueDateInput.setText(displayDateFormat.format(cal.getTime()));
            fromDateText.setText(displayDateFormat.format(cal.getTime()));
            toDateText.setText(displayDateFormat.format(cal.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The history tab shows its indicator with black text and turns the other tab's text
        // orange; the form and the branch name and user fields are hidden.
        historyTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTabIndicator.setVisibility(View.GONE);
                historyTabIndicator.setVisibility(View.VISIBLE);
                requestTabText.setTextColor(getResources().getColor(R.color.color_orange_route_name));
                historyTabText.setTextColor(getResources().getColor(R.color.black));
                historyContainer.setVisibility(View.VISIBLE);
                requestContainer.setVisibility(View.GONE);
                historyList.setVisibility(View.VISIBLE);
                branchNameLayout.setVisibility(View.GONE);
                branchUserLayout.setVisibility(View.GONE);
            }
        });

        // Returning to the request tab also drops the history adapter, so the list stays empty the
        // next time the history tab opens until Load is pressed again.
        requestTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTabIndicator.setVisibility(View.VISIBLE);
                historyTabIndicator.setVisibility(View.GONE);
                requestTabText.setTextColor(getResources().getColor(R.color.black));
                historyTabText.setTextColor(getResources().getColor(R.color.color_orange_route_name));
                historyContainer.setVisibility(View.GONE);
                requestContainer.setVisibility(View.VISIBLE);
                historyList.setVisibility(View.GONE);
                branchNameLayout.setVisibility(View.VISIBLE);
                branchUserLayout.setVisibility(View.VISIBLE);
                historyList.setAdapter(null);
            }
        });
        // setup runs here, before loadPaymentModes adds any radio buttons to the group.
        paymentModeGroup.setup();
        // Labels and values are added in the same order so a spinner position maps straight to a
        // status code: position 0 "All" gives "-1", and position 3 "Rejected" gives "2".
        transactionTypeLabels.add("All");
        transactionTypeLabels.add("Pending");
        transactionTypeLabels.add("Approve");
        transactionTypeLabels.add("Rejected");
        transactionTypeValues.add("-1");
        transactionTypeValues.add("0");
        transactionTypeValues.add("1");
        transactionTypeValues.add("2");
        transactionTypeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, transactionTypeLabels);
        transactionTypeSpinner.setAdapter(transactionTypeAdapter);
        // Issue-date picker; the from-date and to-date handlers below have the same shape and
        // differ only in which API field and text view they update.
        issueDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // The picker always opens on today's date, not on the date picked before.
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                try {
                    datePickerDialog = new DatePickerDialog(BranchPaymentRequestActivity.this,
                            R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // monthOfYear is zero-based, hence the +1. For example, dayOfMonth 5
                            // and monthOfYear 2 give text starting "5-3-", then the year and a
                            // trailing space; displayDateFormat parses the unpadded numbers, and
                            // apiDateFormat writes them back as the year followed by -03-05.
                            String dayMonyh = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year + " ";
                            try {
                                Date parseDate = displayDateFormat.parse(dayMonyh);
                                // If parsing fails, issueDate keeps its earlier value while the
                                // text box still shows the new text.
                                issueDate = apiDateFormat.format(parseDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // The screen shows the unpadded text built above, not a re-formatted
                            // dd-MM-yyyy string.
                            issueDateInput.setText(dayMonyh);
                        }
                    }, mYear, mMonth, mDay);
                    datePickerDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // From-date picker; writes fromDate and the from label the same way the issue-date picker
        // does.
        fromDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                try {
                    datePickerDialog = new DatePickerDialog(BranchPaymentRequestActivity.this,
                            R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            String dayMonyh = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year + " ";
                            try {
                                Date parseDate = displayDateFormat.parse(dayMonyh);
                                fromDate = apiDateFormat.format(parseDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            fromDateText.setText(dayMonyh);
                        }
                    }, mYear, mMonth, mDay);
                    datePickerDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // To-date picker; writes toDate and the to label the same way.
        toDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                try {
                    datePickerDialog = new DatePickerDialog(BranchPaymentRequestActivity.this,
                            R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            String dayMonyh = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year + " ";
                            try {
                                Date parseDate = displayDateFormat.parse(dayMonyh);
                                toDate = apiDateFormat.format(parseDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            toDateText.setText(dayMonyh);
                        }
                    }, mYear, mMonth, mDay);
                    datePickerDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Checks run in order and stop at the first failure, each with its own toast: a mode must
        // be checked, a cheque needs an issue date, the amount must be non-empty, then numeric and
        // above zero. For example, "250" passes, while "0" or "-5" fail the last check.
        sendRequestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An index of -1 means no button is checked, which is also the state right after a
                // successful send clears the group.
                if (paymentModeGroup.getCheckedRadioButtonIndex() == -1) {
                    Toast.makeText(BranchPaymentRequestActivity.this, "Select Payment Mode", Toast.LENGTH_SHORT).show();
                } else if (selectedPaymentMode.equals("3") && TextUtils.isEmpty(issueDate)) {
                    Toast.makeText(BranchPaymentRequestActivity.this, "Select Cheque Issue Date", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(amountInput.getText().toString().trim())) {
                    Toast.makeText(BranchPaymentRequestActivity.this, "Enter Amount", Toast.LENGTH_SHORT).show();
                } else if (!NumberUtils.isNumeric(amountInput.getText().toString()) || Double.parseDouble(amountInput.getText().toString().trim()) <= 0) {
                    Toast.makeText(BranchPaymentRequestActivity.this, "Enter Valid Amount", Toast.LENGTH_SHORT).show();
                } else {
                    String ChequeNo = "";
                    String TransactionID = "";
                    // One text box serves both references: for mode "3" its content is sent as
                    // ChequeNo, otherwise as TransactionID, and the other field is sent empty.
                    if (selectedPaymentMode.equals("3")) {
                        ChequeNo = transactionIdInput.getText().toString().trim();


                    } else {
                        TransactionID = transactionIdInput.getText().toString().trim();

                    }
                    // Arguments are positional; the literal "1" and "0" values are the same for
                    // every request from this screen, and issueDate is included even for
                    // non-cheque modes.
                    AgentPaymentRequest request = new AgentPaymentRequest(String.valueOf(session.getCompanyId()),
                            String.valueOf(session.getBranchId()), "1", String.valueOf(session.getBranchUserId()),
                            selectedPaymentMode, amountInput.getText().toString().trim(), "1", issueDate,
                            remarksInput.getText().toString().trim(), TransactionID,
                            accountHolderNameInput.getText().toString().trim(), ChequeNo, "0");
                    // submitPaymentRequest shows the loader itself and reports the result in a
                    // dialog or toast.
                    submitPaymentRequest(request);
                }

            }
        });

        transactionTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes transactionTypeValues, which lines up with the labels given
                // to the adapter.
                selectedTransactionType = transactionTypeValues.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        loadHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status ( -1 = All ) ( 0 = pending ) ( 1 = Approve ) ( 2 = Reject )
                progressHelper.show();
                // The range and status come from the fields set by the pickers and the spinner,
                // together with the same session ids used for sending.
                BranchPaymentSelectRequest request = new BranchPaymentSelectRequest(String.valueOf(session.getCompanyId()),
                        String.valueOf(session.getBranchId()), selectedTransactionType, fromDate, toDate, "1",
                        String.valueOf(session.getBranchUserId()));
                loadPaymentHistory(request);
            }
        });

        // Without a connection the screen shows a toast and closes at once. With one, the mode
        // list is requested here, and Send cannot pass validation until those buttons exist.
        if (networkHelper.isNetworkConnected()) {
            // This loader is dismissed in loadPaymentModes, either when a response arrives or on
            // failure.
            progressHelper.show();
            loadPaymentModes();
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * CLEAR_TASK with NEW_TASK starts the drawer screen as the root of a cleared task; finish then
     * ends this activity as well.
     */
    private void goHome(View view) {
        Intent intent = new Intent(this, NavigationDrawerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The loader is shown for the whole call and dismissed once a response arrives or the
     * call fails.
     */
    private void submitPaymentRequest(AgentPaymentRequest agentPaymentRequest) {
        // The loader is shown here rather than by the caller, unlike in loadPaymentHistory and
        // loadPaymentModes.
        progressHelper.show();
        api.AgentBranchPaymentRequest_AddEdit(agentPaymentRequest)
                .enqueue(new Callback<AgentBranchPaymentRequestResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<AgentBranchPaymentRequestResponse> call, @NonNull Response<AgentBranchPaymentRequestResponse> response) {
                        // The loader is dismissed first, so every branch below, including the
                        // error toast, runs without it.
                        progressHelper.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            // Status "1" shows getReturnMsg of the first list item, so the reply
                            // must carry at least one item or get(0) throws.
                            if (response.body().getStatus().equals("1")) {
                                AlertDialog.Builder alert = new AlertDialog.Builder(BranchPaymentRequestActivity.this);
                                alert.setTitle("Transaction Details");
                                alert.setMessage(response.body().getData().getList().get(0).getReturnMsg());
                                // Clearing happens only when OK is pressed: every form field,
                                // issueDate and the radio check. selectedPaymentMode is not reset
                                // and keeps the last mode's ID until another button is checked.
                                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        accountHolderNameInput.setText("");
                                        amountInput.setText("");
                                        issueDateInput.setText("");
                                        remarksInput.setText("");
                                        transactionIdInput.setText("");
                                        issueDate = "";
                                        paymentModeGroup.clearCheck();
                                    }
                                });
                                alert.show();

                            } else {
                                // Any other status shows the server's message and leaves the form
                                // as entered, so the user can correct it and send again.
                                AlertDialog.Builder alert = new AlertDialog.Builder(BranchPaymentRequestActivity.this);
                                alert.setTitle("Transaction Details");
                                alert.setMessage(response.body().getMessage());
                                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                alert.show();
                            }
                        } else {
                            // HTTP error codes and empty bodies land here and get the same toast
                            // as a network failure.
                            Toast.makeText(BranchPaymentRequestActivity.this, "Request could not be sent. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AgentBranchPaymentRequestResponse> call, @NonNull Throwable t) {
                        progressHelper.dismiss();
                        Toast.makeText(BranchPaymentRequestActivity.this, "Request could not be sent. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The caller shows the loader before this call, and it is dismissed here when a response arrives
     * or on failure.
     */
    private void loadPaymentHistory(BranchPaymentSelectRequest branchPaymentSelectRequest) {
        // The request object is sent exactly as the Load button built it; nothing here reads the
        // views.
        api.BranchPaymentRequest_Select(branchPaymentSelectRequest)
                .enqueue(new Callback<BranchPaymentRequestApprovalResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<BranchPaymentRequestApprovalResponse> call, @NonNull Response<BranchPaymentRequestApprovalResponse> response) {
                        progressHelper.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            // Status "1" replaces the list with a new adapter over the returned
                            // items; any other status clears the list and shows the server's
                            // message.
                            if (response.body().getStatus().equals("1")) {
                                PaymentRequestAdapter paymentRequestAdapter = new PaymentRequestAdapter(BranchPaymentRequestActivity.this, response.body().getData().getList(), new PaymentRequestAdapter.PaymentRequestClickListener() {
                                    @Override
                                    public void onPaymentRequestClick(BranchPaymentRequestApprovalResponse.BranchPaymentRequestApprovalItem item, int position) {

                                    }
                                });
                                // Setting a new adapter discards the previous result rather than
                                // adding to it.
                                historyList.setAdapter(paymentRequestAdapter);
                            } else {
                                historyList.setAdapter(null);
                                AlertDialog.Builder alert = new AlertDialog.Builder(BranchPaymentRequestActivity.this);
                                alert.setTitle("Payment Request");
                                alert.setMessage(response.body().getMessage());
                                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                alert.show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BranchPaymentRequestApprovalResponse> call, @NonNull Throwable t) {
                        // On failure the loader is hidden and the previous list, if any, stays on
                        // screen.
                        progressHelper.dismiss();
                    }
                });
    }

    /**
     * Builds the payment-mode radio buttons from the server's list; its only caller is onCreate,
     * which shows the loader first.
     */
    private void loadPaymentModes() {
        api.AgentBranchPaymentRequest_ModeOfPaymentSelect()
                .enqueue(new Callback<PaymentTypeResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<PaymentTypeResponse> call, @NonNull Response<PaymentTypeResponse> response) {
                        progressHelper.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getStatus().equals("1")) {
                                // The lists are rebuilt here, so label i and value i always come
                                // from the same server item.
                                paymentModeLabels = new ArrayList<>();
                                paymentModeValues = new ArrayList<>();
                                for (int i = 0; i < response.body().getData().getItems().size(); i++) {
                                    paymentModeLabels.add(response.body().getData().getItems().get(i).getABPRPaymentName());
                                    paymentModeValues.add(response.body().getData().getItems().get(i).getABPRModeOfPaymentID());
                                }

                                // One radio button per label, added in server order; finalIndex
                                // below ties each button to its value whatever indexing the group
                                // uses.
                                for (int i = 0; i < paymentModeLabels.size(); i++) {
                                    AppCompatRadioButton radioButton = new AppCompatRadioButton(BranchPaymentRequestActivity.this);
                                    // These padding values are raw pixels, not dp.
                                    radioButton.setPadding(10, 5, 10, 5);
                                    radioButton.setTextColor(Color.BLACK);
                                    // setButtonTintList exists only from Lollipop on; older
                                    // versions get a highlight colour instead.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.bg_button_light));
                                        radioButton.setButtonTintList(colorStateList);//set the color tint list
                                    } else
                                        radioButton.setHighlightColor(getResources().getColor(R.color.bg_button_light));
                                    radioButton.setText(paymentModeLabels.get(i));
                                    // A per-iteration copy of i, needed because the anonymous
                                    // listener can capture only effectively final locals.
                                    int finalIndex = i;
                                    radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                            // Unchecked events change nothing; only the newly
                                            // checked button updates the selected mode and the
                                            // field layout.
                                            if (isChecked) {
                                                selectedPaymentMode = paymentModeValues.get(finalIndex);
                                            }
                                            // Mode "3" reveals the account holder and issue date
                                            // fields and relabels the reference box as a cheque
                                            // number.
                                            if (isChecked && selectedPaymentMode.equals("3")) {
                                                accountHolderNameLayout.setVisibility(View.VISIBLE);
                                                chequeNoLayout.setHint("Cheque No.");
                                                issueDateLayout.setVisibility(View.VISIBLE);
                                                accountHolderNameInput.setVisibility(View.VISIBLE);
                                                issueDateInput.setVisibility(View.VISIBLE);
                                            } else if (isChecked) {
                                                accountHolderNameLayout.setVisibility(View.GONE);
                                                accountHolderNameInput.setVisibility(View.GONE);
                                                issueDateInput.setVisibility(View.GONE);
                                                chequeNoLayout.setHint("Transaction ID/Receipt No.");
                                                issueDateLayout.setVisibility(View.GONE);
                                                accountHolderNameInput.setText("");
                                                transactionIdInput.setText("");
                                                issueDateInput.setText("");
                                            }

                                        }
                                    });
                                    paymentModeGroup.addRadioButton(radioButton);
                                }
                            } else {
                                // A status other than "1" leaves the group without buttons, so
                                // Send stops at the "Select Payment Mode" check.
                                Toast.makeText(BranchPaymentRequestActivity.this, "Unable to load payment modes", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PaymentTypeResponse> call, @NonNull Throwable t) {
                        // On failure only the loader is hidden, which likewise leaves the group
                        // without buttons.
                        progressHelper.dismiss();
                    }
                });
    }
}
