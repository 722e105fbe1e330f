/*
 * Lets a branch user list payment collection requests, filtered by status, date range and payment
 * mode, then tick some of them and approve or reject the ticked rows with one remark. onCreate
 * binds the views, builds the fixed status list and sets both dates to today. It then calls
 * loadModeOfPayments, which fills the payment-way spinner from the server. The Load button calls
 * loadPaymentCollection, which sends the current filter fields and rebuilds the list; the
 * adapter's callback keeps selectedItems and total in step with the ticked rows. Submit opens a
 * remarks dialog whose buttons call submitPaymentRequest with "1" or "2", and its success dialog
 * clears the selection and reloads the list.
 */
package com.galnofen.its.busconnect.dailyoutstanding.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.RequestApprovalAdapter;
import app.network.ApiClient;
import app.payment.request.ApprovalFilterRequest;
import app.payment.request.VerificationListRequest;
import app.session.SessionPrefs;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.dailyoutstanding.response.PaymentCollectionResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.PaymentTypeResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.PaymentRequestVerificationResponse;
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

public class BranchRequestApprovalActivity extends AppCompatActivity {

    /**
     * One Retrofit service instance, used by the payment-mode, collection-list and verification
     * calls.
     */
    private final ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    /**
     * Built at field initialisation with this activity. It is shown before each of the three
     * requests and dismissed in both the response and the failure callback of each.
     */
    private LoadingDialog progressHelper = new LoadingDialog(this);
    private LinearLayout fromDateLayout;
    private LinearLayout toDateLayout;
    private TextView fromDateText;
    private TextView toDateText;
    private Spinner statusSpinner;
    private Spinner paymentWaySpinner;
    private Button loadButton;
    private Button submitButton;

    /**
     * Shared by the from-date and to-date pickers, so it holds whichever picker was opened last.
     */
    private DatePickerDialog datePickerDialog = null;
    /**
     * Dates go to the server as yyyy-MM-dd and are shown as dd-MM-yyyy. Each picker parses its
     * text with displayDateFormat and rewrites it with apiDateFormat.
     */
    private SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

    /**
     * statusLabels and statusValues are index-aligned, so a spinner position maps directly to a
     * value: Pending is "0", Approve is "1" and Reject is "2".
     */
    private List<String> statusLabels;
    private List<String> statusValues;
    private ArrayAdapter<String> statusAdapter;

    /**
     * Filled only by a successful loadModeOfPayments call; it is null before that.
     */
    private List<String> paymentWayLabels;
    private List<String> paymentWayValues;
    private ArrayAdapter<String> paymentWayAdapter;
    /**
     * Both dates are in yyyy-MM-dd form and start as today's date.
     */
    private String fromDate;
    private String toDate;
    /**
     * Null until the status spinner reports a selection through its listener.
     */
    private String selectedStatus;
    private String selectedPaymentWay;
    private RecyclerView requestList;
    private SessionPrefs session;
    /**
     * Rows ticked in the current list adapter. It is cleared whenever the list is reloaded and
     * after a successful submission, and Submit refuses to open the dialog while it is empty.
     */
    private List<PaymentCollectionResponse.PaymentCollection> selectedItems;
    private TextView countText;
    private TextView totalText;
    /**
     * Running sum of the amounts of the ticked rows. For example, ticking rows of 500 and 250
     * gives 750.0, and unticking the 500 row leaves 250.0. It is reset to 0 each time
     * selectedItems is cleared.
     */
    private double total;
    /**
     * Made visible by the adapter callback while at least one row is ticked, and hidden when the
     * selection empties or the list is cleared.
     */
    private LinearLayout bottomContainer;


    /**
     * Fetches the payment modes and rebuilds the payment-way spinner. If the HTTP call fails or
     * the body is null, only the progress dialog is dismissed.
     */
    private void loadModeOfPayments() {
        progressHelper.show();
        apiInterface.AgentBranchPaymentRequest_ModeOfPaymentSelect().enqueue(new Callback<PaymentTypeResponse>() {
            @Override
            public void onResponse(Call<PaymentTypeResponse> call, Response<PaymentTypeResponse> response) {
                progressHelper.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // A status of "1" is the success path. Any other status shows a toast and
                    // leaves the spinner unchanged.
                    if (response.body().getStatus().equals("1")) {
                        paymentWayLabels = new ArrayList<>();
                        paymentWayValues = new ArrayList<>();
                        // Position 0 is always "All Payment", with value "0", ahead of the server
                        // items.
                        paymentWayLabels.add("All Payment");
                        paymentWayValues.add("0");
                        // Each server item adds its label and its id at the same index. So the
                        // first server item sits at spinner position 1, and selecting it stores
                        // its mode id.
                        for (int i = 0; i < response.body().getData().getItems().size(); i++) {
                            paymentWayLabels.add(response.body().getData().getItems().get(i).getABPRPaymentName());
                            paymentWayValues.add(response.body().getData().getItems().get(i).getABPRModeOfPaymentID());
                        }
                        // A fresh adapter replaces any earlier one each time this succeeds.
                        paymentWayAdapter = new ArrayAdapter<>(BranchRequestApprovalActivity.this, R.layout.spinner_item, paymentWayLabels);
                        paymentWaySpinner.setAdapter(paymentWayAdapter);
                        paymentWaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                selectedPaymentWay = paymentWayValues.get(position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        // This is the only place the payment-way selection is copied into
                        // selectedPaymentWay. That listener is registered only after the
                        // payment-mode call returns status "1". Until then loadPaymentCollection
                        // sends null for the payment way. The status listener is set in onCreate.
                    } else {
                        Toast.makeText(BranchRequestApprovalActivity.this, "Unable to load payment modes", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // On failure the spinner stays empty and selectedPaymentWay stays null.
            @Override
            public void onFailure(Call<PaymentTypeResponse> call, Throwable t) {
                progressHelper.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_request_approval);
        fromDateLayout = findViewById(R.id.ll_from_date);
        toDateLayout = findViewById(R.id.ll_to_Date);
        fromDateText = findViewById(R.id.txt_from_date);
        toDateText = findViewById(R.id.txt_to_date);
        statusSpinner = findViewById(R.id.sp_status);
        paymentWaySpinner = findViewById(R.id.sp_payment_way);
        loadButton = findViewById(R.id.btn_load);
        fromDateLayout = findViewById(R.id.ll_from_date);
        toDateLayout = findViewById(R.id.ll_to_Date);
        fromDateText = findViewById(R.id.txt_from_date);
        toDateText = findViewById(R.id.txt_to_date);
        statusSpinner = findViewById(R.id.sp_status);
        paymentWaySpinner = findViewById(R.id.sp_payment_way);
        loadButton = findViewById(R.id.btn_load);
        requestList = findViewById(R.id.rv_request_approval);
        countText = findViewById(R.id.txt_no_of_collection);
        totalText = findViewById(R.id.txt_total_collection);
        submitButton = findViewById(R.id.btn_submit);
        bottomContainer = findViewById(R.id.ll_bottom_container);
        // The session supplies the company id for the list filter and the branch user id that is
        // recorded as the approver.
        session = new SessionPrefs(this);
        selectedItems=new ArrayList<>();

        TextView title = findViewById(R.id.txt_toolbar_title);
        ImageView backImage = findViewById(R.id.img_action_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BranchRequestApprovalActivity.this.finish();
            }
        });
        title.setText("Branch Request Approval");
        ImageView homeImage = findViewById(R.id.img_home);
        homeImage.setVisibility(View.VISIBLE);
        // The home icon leaves through goToHome, while the back icon only finishes this screen.
        homeImage.setOnClickListener(view -> goToHome(view));
        statusLabels = new ArrayList<>();
        statusValues = new ArrayList<>();
        statusLabels.add("Pending");
        statusLabels.add("Approve");
        statusLabels.add("Reject");
        statusValues.add("0");
        statusValues.add("1");
        statusValues.add("2");
        statusAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, statusLabels);
        statusSpinner.setAdapter(statusAdapter);
        // Copies the value at the chosen position into selectedStatus, which loadPaymentCollection
        // sends as the status filter.
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedStatus = statusValues.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        requestList.setLayoutManager(new LinearLayoutManager(this));

        // Sets both dates to today in the API and display formats, so Load works without opening a
        // picker.
        try {
            Calendar c = Calendar.getInstance();
            fromDate = apiDateFormat.format(c.getTime());
            toDate = apiDateFormat.format(c.getTime());
            fromDateText.setText(displayDateFormat.format(c.getTime()));
            toDateText.setText(displayDateFormat.format(c.getTime()));
        } catch (Exception exception) {
            exception.printStackTrace();

        }
        fromDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each time it opens, the picker starts on today's date rather than on the date
                // chosen before.
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                try {
                    datePickerDialog = new DatePickerDialog(BranchRequestApprovalActivity.this, R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int mYear, int mMonth, int day) {
                            // The picker's month is zero-based, hence the +1. The text is unpadded
                            // and ends with a space. For example, day 5 and month index 2 give
                            // "5-3-" followed by the year and a space. The parse accepts the
                            // single-digit fields and stops before the trailing space, and
                            // apiDateFormat then writes them as "-03-05" after the year.
                            String dateString = "" + day + "-" + (mMonth + 1) + "-" + mYear + " ";
                            try {
                                Date date = displayDateFormat.parse(dateString);
                                fromDate = apiDateFormat.format(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            fromDateText.setText(dateString);
                        }
                    }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                } catch (Exception exception) {
                    exception.printStackTrace();

                }
            }
        });
        toDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the from-date picker but writes toDate and toDateText.
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                try {
                    datePickerDialog = new DatePickerDialog(BranchRequestApprovalActivity.this, R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int mYear, int mMonth, int day) {
                            String dateString = "" + day + "-" + (mMonth + 1) + "-" + mYear + " ";
                            try {
                                Date date = displayDateFormat.parse(dateString);
                                toDate = apiDateFormat.format(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            toDateText.setText(dateString);
                        }
                    }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the filter fields at click time, so picking dates or a status has no
                // effect until Load is pressed.
                loadPaymentCollection();
            }
        });
        // Called after the click handlers are set. Its success path attaches the payment-way
        // adapter and its listener.
        loadModeOfPayments();
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting is blocked until the list callback has added at least one row.
                if (selectedItems.size() == 0) {
                    Toast.makeText(BranchRequestApprovalActivity.this, "Select Atleast One Request", Toast.LENGTH_SHORT).show();
                } else {
                    EditText remarks = new EditText(BranchRequestApprovalActivity.this);
                    remarks.setHint("Approve Remarks");
                    remarks.setSingleLine();
                    remarks.setMaxLines(1);
                    // Remarks are limited to one line of at most 98 characters.
                    remarks.setFilters(new InputFilter[]{new InputFilter.LengthFilter(98)});
                    FrameLayout container = new FrameLayout(BranchRequestApprovalActivity.this);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
                    remarks.setLayoutParams(params);
                    container.addView(remarks);
                    // The buttons get null listeners here and are rewired after show(). getButton
                    // only returns the buttons once the dialog is shown, and the View listeners
                    // set below keep the dialog open when remarks are empty instead of closing it
                    // on any click. Because the dialog is not cancelable, it can only be closed
                    // through Cancel or a valid Approve or Reject.
                    AlertDialog dialog = new AlertDialog.Builder(BranchRequestApprovalActivity.this).setTitle("Remarks").setView(container).setMessage("Are You Sure Want To Confirm Payment?").setPositiveButton("Approve", null).setNegativeButton("Reject", null).setNeutralButton("Cancel", null).setCancelable(false).show();

                    Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Remarks are trimmed first, so text made only of spaces counts as
                            // empty and shows an error on the field.
                            if (TextUtils.isEmpty(remarks.getText().toString().trim())) {
                                remarks.setError("Enter Remarks");
                                remarks.requestFocus();
                            } else {
                                dialog.dismiss();
                                // "1" marks approval, the same code the status spinner uses for
                                // Approve.
                                submitPaymentRequest(remarks.getText().toString().trim(), "1");

                            }
                        }
                    });
                    Button cancel = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes the dialog without sending anything and keeps the current
                            // selection.
                            dialog.cancel();
                        }
                    });
                    Button reject = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    reject.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(remarks.getText().toString().trim())) {
                                remarks.setError("Enter Remarks");
                                remarks.requestFocus();
                            } else {
                                dialog.dismiss();
                                // "2" marks rejection, matching the Reject status value.
                                submitPaymentRequest(remarks.getText().toString().trim(), "2");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * CLEAR_TASK combined with NEW_TASK clears the current task, so NavigationDrawerActivity
     * starts as its only activity. This screen then finishes.
     */
    private void goToHome(View view) {
        Intent nextIntent = new Intent(this, NavigationDrawerActivity.class);
        nextIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(nextIntent);
        finish();
    }

    /**
     * Sends every ticked row for approval or rejection in a single request, with isApprove set to
     * "1" or "2" by the dialog button.
     */
    private void submitPaymentRequest(String remarks, String isApprove) {
        progressHelper.show();
        List<VerificationListRequest.VerificationItem> list = new ArrayList<>();
        // Builds one item per ticked row. Each item carries the same remarks, the same approve
        // flag and the session's branch user as approver, while the other fields are copied from
        // the row.
        for (int i = 0; i < selectedItems.size(); i++) {
            VerificationListRequest.VerificationItem verificationItem = new VerificationListRequest.VerificationItem();
            verificationItem.setAmount(selectedItems.get(i).getABPRAmount());
            verificationItem.setApproveIsMobile(selectedItems.get(i).getABPRIsMobile());
            verificationItem.setApproveUser(String.valueOf(session.getBranchUserId()));
            verificationItem.setApproveRemarks(remarks);
            verificationItem.setCollectionUser(selectedItems.get(i).getABPRCollectionUser());
            verificationItem.setApprovalId(selectedItems.get(i).getABPRID());
            verificationItem.setIsApprove(isApprove);
            verificationItem.setUserID(selectedItems.get(i).getABPRUserID());
            verificationItem.setUserType(selectedItems.get(i).getABPRUserType());
            verificationItem.setCompanyID(selectedItems.get(i).getCMCompanyID());
            list.add(verificationItem);
        }
        VerificationListRequest request = new VerificationListRequest(list);
        apiInterface.PaymentRequest_Verification(request).enqueue(new Callback<PaymentRequestVerificationResponse>() {
            @Override
            public void onResponse(Call<PaymentRequestVerificationResponse> call, Response<PaymentRequestVerificationResponse> response) {
                progressHelper.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1")) {
                        AlertDialog.Builder alert_box = new AlertDialog.Builder(BranchRequestApprovalActivity.this);
                        // Shows only the message of the first returned item, even when several
                        // rows were sent.
                        alert_box.setMessage(response.body().getData().getItems().get(0).getReturnMsg());
                        alert_box.setTitle("Branch Payment Request Approval");
                        alert_box.setCancelable(false);
                        alert_box.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Pressing OK resets the selection, the total and the bottom bar,
                                // then reloads the list with the current filters so that the
                                // processed rows are refreshed.
                                selectedItems.clear();
                                bottomContainer.setVisibility(View.GONE);
                                total = 0;
                                loadPaymentCollection();

                            }
                        });
                        AlertDialog dialog = alert_box.create();
                        // Skips showing the dialog if the activity is already finishing, since its
                        // window may be gone by the time the response arrives.
                        if (!BranchRequestApprovalActivity.this.isFinishing()){
                            dialog.show();
                        }

                    } else {
                        // On a non-"1" status the server message is shown and the selection is
                        // kept, so the user can try again.
                        Toast.makeText(BranchRequestApprovalActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<PaymentRequestVerificationResponse> call, Throwable t) {
                progressHelper.dismiss();
                // Every failure is reported with this same message, and the selection is kept.
                Toast.makeText(BranchRequestApprovalActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Requests the collection list for the current filters and rebuilds the RecyclerView.
     * selectedStatus and selectedPaymentWay are sent as they are, null included, along with the
     * session company id and both API-format dates.
     */
    private void loadPaymentCollection() {
        progressHelper.show();
        ApprovalFilterRequest request = new ApprovalFilterRequest(selectedStatus, String.valueOf(session.getCompanyId()), fromDate, toDate, selectedPaymentWay, "1", "0");
        apiInterface.SelectPaymentCollection(request).enqueue(new Callback<PaymentCollectionResponse>() {
            @Override
            public void onResponse(Call<PaymentCollectionResponse> call, Response<PaymentCollectionResponse> response) {
                progressHelper.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1")) {
                        // A null or empty list takes the same path as a failed status: the
                        // selection and total are reset, the bottom bar is hidden, the list is
                        // emptied and the server message is shown.
                        if (response.body().getData().getItems() == null || response.body().getData().getItems().size() <= 0) {
                            bottomContainer.setVisibility(View.GONE);
                            total=0;
                            selectedItems.clear();
                            requestList.setAdapter(null);
                            Toast.makeText(BranchRequestApprovalActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // Resets the selection before the new adapter is attached, so rows
                            // ticked in the old list are not submitted. Because total is a double,
                            // the label then reads "₹ 0.0", and the count reads "0".
                            total=0;
                            selectedItems.clear();
                            totalText.setText("₹ " + total);
                            countText.setText(selectedItems.size() + "");

                            // The adapter reports each tick or untick through this callback. The
                            // callback is the only place where rows enter selectedItems and where
                            // total grows or shrinks.
                            RequestApprovalAdapter adapter = new RequestApprovalAdapter(BranchRequestApprovalActivity.this, response.body().getData().getItems(), new RequestApprovalAdapter.ApprovalClickListener() {
                                @Override
                                public void onApprovalChanged(PaymentCollectionResponse.PaymentCollection item, int position, boolean isSelected) {
                                    if (isSelected) {
                                        selectedItems.add(item);
                                        total += item.getABPRAmount();

                                    } else {
                                        // List.remove(Object) drops the first element equal to
                                        // item, and the matching amount is subtracted from total.
                                        selectedItems.remove(item);
                                        total -= item.getABPRAmount();
                                    }
                                    // The bottom bar with the count, the total and Submit is shown
                                    // only while something is ticked.
                                    if (selectedItems.size() > 0) {
                                        bottomContainer.setVisibility(View.VISIBLE);
                                    } else {
                                        bottomContainer.setVisibility(View.GONE);
                                    }
                                    totalText.setText("₹ " + total);
                                    countText.setText(selectedItems.size() + "");
                                }
                            });
                            requestList.setAdapter(adapter);
                        }
                    } else {
                        // A non-"1" status clears the list and the selection in the same way as an
                        // empty result.
                        bottomContainer.setVisibility(View.GONE);
                        total=0;
                        selectedItems.clear();
                        requestList.setAdapter(null);
                        Toast.makeText(BranchRequestApprovalActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // A network failure only dismisses the progress dialog, so the previous list and
            // selection stay on screen.
            @Override
            public void onFailure(Call<PaymentCollectionResponse> call, Throwable t) {
                progressHelper.dismiss();
            }
        });
    }


}
