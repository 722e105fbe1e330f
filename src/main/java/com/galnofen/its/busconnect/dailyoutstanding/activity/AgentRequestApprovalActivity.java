/*
 * Lets a branch user list agent payment collection requests, filtered by status, payment mode and
 * a date range, then tick rows and approve them together with shared remarks. onCreate wires the
 * toolbar, the fixed status spinner, the two date pickers and the buttons, and starts
 * loadPaymentModes, which fills the payment spinner from the server. Pressing Load runs
 * loadCollections, which sends the current filter fields and binds the returned rows to a
 * RequestApprovalAdapter. That adapter's callback keeps selectedItems, totalCollection and the
 * bottom summary bar in step. Submit asks for remarks, then submitApproval posts every ticked row,
 * and after the server's message is acknowledged it calls loadCollections again so the list and
 * selection are rebuilt.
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

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.dailyoutstanding.response.PaymentCollectionResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.PaymentTypeResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.PaymentRequestVerificationResponse;
import com.galnofen.its.busconnect.more.LoadingDialog;

import app.adapters.RequestApprovalAdapter;
import app.network.ApiClient;
import app.payment.request.ApprovalFilterRequest;
import app.payment.request.VerificationListRequest;
import app.session.SessionPrefs;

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

public class AgentRequestApprovalActivity extends AppCompatActivity {
    private Spinner sp_status, sp_payment_way;
    private ArrayAdapter<String> paymentAdapter, statusAdapter;
    private Button btn_load, btn_submit;
    private LinearLayout ll_from_date, ll_to_Date;
    private LinearLayout ll_bottom_container;
    private TextView txt_from_date, txt_to_date, txt_no_of_collection, txt_total_collection;
    /**
     * Labels and values are parallel lists. A spinner position indexes both, so entries must be
     * added in pairs and in the same order.
     */
    private List<String> paymentLabels;
    private List<String> paymentValues;
    private List<String> statusLabels;
    private List<String> statusValues;
    /**
     * These hold each spinner's value, not its label, and both are sent as-is in the filter
     * request. Each stays null until its spinner reports a selection.
     */
    private String selectedPaymentMode, selectedStatus;
    /**
     * These use the yyyy-MM-dd form of sdf, which the filter request carries; the on-screen labels
     * use sfd instead.
     */
    private String fromDate, toDate;
    private SessionPrefs session;
    private RecyclerView rv_request_approval;
    /**
     * Rows the user has ticked in the currently bound list. The list is cleared whenever a new
     * list is bound or a load returns no items.
     */
    private List<PaymentCollectionResponse.PaymentCollection> selectedItems;
    /**
     * Running sum of the amounts in selectedItems. It is adjusted by adding or subtracting as rows
     * are ticked or unticked, never recomputed from the list.
     */
    private double totalCollection;
    /**
     * One Retrofit service, shared by the three server calls on this screen.
     */
    private final ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    private final LoadingDialog loadingDialog = new LoadingDialog(this);
    // This is the picker object from the Android API
    private DatePickerDialog datePickerDialog = null;
    /**
     * sdf formats dates for the server and sfd formats them for display. A picked date is read
     * back through sfd.parse and then written out with sdf.format.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final SimpleDateFormat sfd = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_request_approval);

        ll_from_date = findViewById(R.id.ll_from_date);
        ll_to_Date = findViewById(R.id.ll_to_Date);
        txt_from_date = findViewById(R.id.txt_from_date);
        txt_to_date = findViewById(R.id.txt_to_date);
        sp_status = findViewById(R.id.sp_status);
        sp_payment_way = findViewById(R.id.sp_payment_way);
        btn_load = findViewById(R.id.btn_load);
        rv_request_approval = findViewById(R.id.rv_request_approval);
        txt_no_of_collection = findViewById(R.id.txt_no_of_collection);
        txt_total_collection = findViewById(R.id.txt_total_collection);
        btn_submit = findViewById(R.id.btn_submit);
        ll_bottom_container = findViewById(R.id.ll_bottom_container);
        session = new SessionPrefs(this);
        // Created ahead of every listener that reads it, so the submit check and the adapter
        // callback always find a list.
        selectedItems = new ArrayList<>();


        TextView txt_toolbar_title = findViewById(R.id.txt_toolbar_title);

        ImageView backButton = findViewById(R.id.img_action_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txt_toolbar_title.setText("Agent Request Approval");

        ImageView homeButton = findViewById(R.id.img_home);
        homeButton.setVisibility(View.VISIBLE);
        homeButton.setOnClickListener(this::openHome);

        // The status labels map by position to the codes 0, 1 and 2 sent to the server, so both
        // lists must keep the same order.
        statusLabels = new ArrayList<>();
        statusValues = new ArrayList<>();
        statusLabels.add("Pending");
        statusLabels.add("Approve");
        statusLabels.add("Reject");
        statusValues.add("0");
        statusValues.add("1");
        statusValues.add("2");

        statusAdapter = new ArrayAdapter<>(
                this,
                R.layout.spinner_item,
                statusLabels
        );

        sp_status.setAdapter(statusAdapter);

        sp_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // selectedStatus changes only here, so the status that loadCollections sends is
                // whatever this spinner last reported.
                selectedStatus = statusValues.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        rv_request_approval.setLayoutManager(new LinearLayoutManager(this));

        try {

            // Both ends of the range start at today, so pressing Load without picking dates asks
            // for a single day. Each field gets the yyyy-MM-dd form and each label gets
            // dd-MM-yyyy.
            final Calendar calendar1 = Calendar.getInstance();
            fromDate = sdf.format(calendar1.getTime());
            toDate = sdf.format(calendar1.getTime());
            txt_from_date.setText(sfd.format(calendar1.getTime()));
            txt_to_date.setText(sfd.format(calendar1.getTime()));

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The picker always opens at today's date, not at the date already chosen.
        ll_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year;
                int month;
                int day;

                // Start the picker at today's date
                final Calendar calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                try {
                    datePickerDialog = new DatePickerDialog(AgentRequestApprovalActivity.this, R.style.DateDialogTheme,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                    // DatePicker months are zero-based, so month index 2 becomes 3
                                    // before the text is built.
                                    month = month + 1;
                                    // Day and month are not zero-padded here. For example, day 5
                                    // of month index 2 yields "5-3-" plus the year and a trailing
                                    // space, and that exact string is what the label shows.
                                    String date = day + "-" + month + "-" + year + " ";
                                    try {
                                        // SimpleDateFormat.parse reads from the start of the
                                        // string and ignores the trailing space, and the unpadded
                                        // digits still match dd and MM. So the example becomes a
                                        // padded yyyy-MM-dd value in fromDate. On ParseException,
                                        // fromDate keeps its old value while the label still
                                        // changes.
                                        Date d = sfd.parse(date);
                                        fromDate = sdf.format(d);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }


                                    txt_from_date.setText(date);

                                }
                            }, year, month, day);
                    datePickerDialog.show();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

        // Same flow as the from-date picker, except that it writes toDate and txt_to_date.
        ll_to_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year;
                int month;
                int day;

                // Start the picker at today's date
                final Calendar calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                try {
                    datePickerDialog = new DatePickerDialog(AgentRequestApprovalActivity.this, R.style.DateDialogTheme,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                    month = month + 1;
                                    String date = day + "-" + month + "-" + year + " ";
                                    try {
                                        Date d = sfd.parse(date);
                                        toDate = sdf.format(d);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }


                                    txt_to_date.setText(date);

                                }
                            }, year, month, day);
                    datePickerDialog.show();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });


        // Load sends the filters as they stand at that moment. Changing a spinner or a date has no
        // effect on the list until Load is pressed again.
        btn_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCollections();
            }
        });

        // Besides filling the payment spinner, this call attaches its selection listener.
        // selectedPaymentMode is set only through that listener, so it remains null until this
        // call succeeds and a selection is reported.
        loadPaymentModes();

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit needs at least one ticked row. That count is kept by the adapter callback
                // set up in loadCollections.
                if (selectedItems.size() == 0) {
                    Toast.makeText(AgentRequestApprovalActivity.this, "Select At least One Request", Toast.LENGTH_SHORT).show();
                } else {

                    final EditText inputEditText = new EditText(AgentRequestApprovalActivity.this);
                    inputEditText.setHint("Approve Remarks");
                    inputEditText.setSingleLine();
                    inputEditText.setMaxLines(1);
                    // Remarks are limited to one line of at most 98 characters.
                    inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(98)});

                    final FrameLayout frameLayout = new FrameLayout(AgentRequestApprovalActivity.this);
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);

                    inputEditText.setLayoutParams(layoutParams);
                    frameLayout.addView(inputEditText);

                    // The positive button gets a null listener here and is rewired after show(),
                    // because a builder listener would close the dialog even when the remarks are
                    // empty. getButton returns the dialog's buttons only after the dialog has been
                    // shown.
                    final AlertDialog dialog = new AlertDialog.Builder(AgentRequestApprovalActivity.this)
                            .setTitle("Remarks")
                            .setView(frameLayout)
                            .setMessage("Are You Sure Want To Confirm Payment?")
                            .setPositiveButton("Yes", null) //Set to null. We override the onclick
                            .setNegativeButton("No", null)
                            .setCancelable(false)
                            .show();

                    Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    button.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Blank or whitespace-only remarks keep the dialog open and show an
                            // error. Otherwise the dialog closes and the trimmed text is passed to
                            // submitApproval.
                            String strName = inputEditText.getText().toString().trim();
                            if (TextUtils.isEmpty(strName)) {
                                inputEditText.setError("Enter Remarks");
                                inputEditText.requestFocus();
                            } else {
                                dialog.dismiss();
                                submitApproval(inputEditText.getText().toString().trim());
                            }
                        }
                    });

                    Button buttonR = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                    buttonR.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                        }
                    });

                    // No only cancels the dialog; the selection and the list are left unchanged.
                    Button buttonN = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    buttonN.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });

                }

            }
        });


    }

    /**
     * Fetches the payment modes for the filter spinner, with "All Payment" placed first, and then
     * wires the payment spinner to the selected value.
     */
    private void loadPaymentModes() {
        // The loading dialog covers the call, and both callbacks dismiss it before doing anything
        // else.
        loadingDialog.show();
        Call<PaymentTypeResponse> call = apiInterface.AgentBranchPaymentRequest_ModeOfPaymentSelect();

        call.enqueue(new Callback<PaymentTypeResponse>() {
            @Override
            public void onFailure(Call<PaymentTypeResponse> call, Throwable t) {
                // On a network failure the spinner gets no adapter and selectedPaymentMode stays
                // null; no message is shown.
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call<PaymentTypeResponse> call, Response<PaymentTypeResponse> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1")) {

                        // "All Payment" with value "0" takes position 0, so the server's modes
                        // start at position 1. If two modes are returned the spinner has three
                        // entries, and position 2 maps to the second mode's ID.
                        paymentLabels = new ArrayList<>();
                        paymentValues = new ArrayList<>();
                        paymentLabels.add("All Payment");
                        paymentValues.add("0");
                        for (int i = 0; i < response.body().getData().getItems().size(); i++) {
                            paymentLabels.add(response.body().getData().getItems().get(i).getABPRPaymentName());
                            paymentValues.add(response.body().getData().getItems().get(i).getABPRModeOfPaymentID());
                        }

                        paymentAdapter = new ArrayAdapter<>(
                                AgentRequestApprovalActivity.this,
                                R.layout.spinner_item,
                                paymentLabels
                        );

                        sp_payment_way.setAdapter(paymentAdapter);

                        // The listener is attached only once the adapter exists. It reads
                        // selectedPaymentMode from paymentValues at the same position as the
                        // chosen label.
                        sp_payment_way.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                selectedPaymentMode = paymentValues.get(position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                    } else {
                        // A status other than "1" shows a toast. A non-successful HTTP response or
                        // an empty body shows nothing.
                        Toast.makeText(AgentRequestApprovalActivity.this, "Unable to load payment modes", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    private void openHome(View view) {
        final Intent intent = new Intent(this, NavigationDrawerActivity.class);
        // These flags clear the whole task, so the home screen starts as the only activity and
        // Back from it does not return here. finish() also ends this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Builds one verification item per ticked row and posts them all together. It is called only
     * after the remarks dialog has closed.
     */
    private void submitApproval(String remarks) {
        loadingDialog.show();
        List<VerificationListRequest.VerificationItem> verificationItems = new ArrayList<>();
        for (int i = 0; i < selectedItems.size(); i++) {
            // One item per selected row is sent in a single request. Every item carries the same
            // remarks, the current branch user as approver and "1" (approve), and the other fields
            // are copied from the row.
            VerificationListRequest.VerificationItem verificationItem = new VerificationListRequest.VerificationItem();
            verificationItem.setAmount(selectedItems.get(i).getABPRAmount());
            verificationItem.setApproveIsMobile(selectedItems.get(i).getABPRIsMobile());
            // The approver comes from the session, not from the row.
            verificationItem.setApproveUser(String.valueOf(session.getBranchUserId()));
            verificationItem.setApproveRemarks(remarks);
            verificationItem.setCollectionUser(selectedItems.get(i).getCollectionUser());
            verificationItem.setApprovalId(selectedItems.get(i).getABPRID());
            verificationItem.setIsApprove("1");
            verificationItem.setUserID(selectedItems.get(i).getABPRUserID());
            verificationItem.setUserType(selectedItems.get(i).getABPRUserType());
            verificationItem.setCompanyID(selectedItems.get(i).getCMCompanyID());
            verificationItems.add(verificationItem);
        }
        // All items are wrapped in one VerificationListRequest and sent in a single call.
        final VerificationListRequest request = new VerificationListRequest(verificationItems);

        Call<PaymentRequestVerificationResponse> call = apiInterface.PaymentRequest_Verification(request);
        call.enqueue(new Callback<PaymentRequestVerificationResponse>() {
            @Override
            public void onFailure(Call<PaymentRequestVerificationResponse> call, Throwable t) {
                // On a network failure the selection and the list stay as they were, so the user
                // can submit again.
                loadingDialog.dismiss();
                Toast.makeText(AgentRequestApprovalActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<PaymentRequestVerificationResponse> call, Response<PaymentRequestVerificationResponse> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1")) {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(AgentRequestApprovalActivity.this);
                        // When the status is "1", only the first returned item's message is shown,
                        // however many rows were sent.
                        builder1.setMessage(response.body().getData().getItems().get(0).getReturnMsg());
                        builder1.setTitle("Branch Payment Request Approval");
                        builder1.setCancelable(false);

                        // OK reloads the list with the current filters, which clears selectedItems
                        // and totalCollection and rebinds the list. The dialog is not cancelable,
                        // so the reload happens only through OK.
                        final AlertDialog.Builder alert = builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                loadCollections();
                            }
                        });

                        final AlertDialog dialog = alert.create();
                        // The result dialog is skipped while the activity is finishing, and in
                        // that case no reload happens.
                        if (!AgentRequestApprovalActivity.this.isFinishing()) {
                            dialog.show();
                        }
                    } else {
                        // A status other than "1" shows the server's message and keeps the current
                        // selection.
                        Toast.makeText(AgentRequestApprovalActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Sends the current filter fields and binds the result. It is called from Load and again after
     * a successful approval.
     */
    private void loadCollections() {
        loadingDialog.show();
        // The status and payment values are the spinner codes, the dates are in yyyy-MM-dd form,
        // and the company and branch IDs come from the session. The literal "2" is sent as given.
        final ApprovalFilterRequest request = new ApprovalFilterRequest(selectedStatus,
                String.valueOf(session.getCompanyId()),
                fromDate, toDate,
                selectedPaymentMode, "2", String.valueOf(session.getBranchId()));

        Call<PaymentCollectionResponse> call = apiInterface.SelectPaymentCollection(request);

        call.enqueue(new Callback<PaymentCollectionResponse>() {
            @Override
            public void onFailure(Call<PaymentCollectionResponse> call, Throwable t) {
                // A failed call leaves the previous list, selection and totals in place.
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call<PaymentCollectionResponse> call, Response<PaymentCollectionResponse> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // A new list is bound only when the status is "1" and at least one item is
                    // returned. Every other body goes to the else branch.
                    if (response.body().getStatus().equals("1") &&
                            response.body().getData().getItems() != null && response.body().getData().getItems().size() > 0) {

                        // The new adapter brings new row objects, so the old selection is dropped.
                        // The summary is reset to 0 and hidden before binding.
                        totalCollection = 0;
                        selectedItems.clear();
                        ll_bottom_container.setVisibility(View.GONE);
                        txt_total_collection.setText(("\u20B9 " + totalCollection));
                        txt_no_of_collection.setText(("" + selectedItems.size()));

                        final RequestApprovalAdapter adapter = new RequestApprovalAdapter(AgentRequestApprovalActivity.this,
                                response.body().getData().getItems(), new RequestApprovalAdapter.ApprovalClickListener() {
                            @Override
                            public void onApprovalChanged(PaymentCollectionResponse.PaymentCollection item, int position, boolean isApprove) {
                                // Each toggle adjusts the total step by step. Ticking rows of 100
                                // and 50 gives 150.0 with a count of 2, and unticking the 100 row
                                // then gives 50.0 with a count of 1.
                                if (isApprove) {
                                    selectedItems.add(item);
                                    totalCollection = totalCollection + item.getABPRAmount();
                                } else {
                                    // remove drops the first element equal to item, so the total
                                    // and the count move together only for a row that was added
                                    // earlier.
                                    selectedItems.remove(item);
                                    totalCollection = totalCollection - item.getABPRAmount();
                                }

                                // The bottom bar holding the totals and Submit is visible only
                                // while at least one row is ticked.
                                if (selectedItems.size() > 0) {
                                    ll_bottom_container.setVisibility(View.VISIBLE);
                                } else {
                                    ll_bottom_container.setVisibility(View.GONE);
                                }
                                // The total is a double joined to the text, so a sum of 150 shows
                                // as "₹ 150.0".
                                txt_total_collection.setText(("\u20B9 " + totalCollection));
                                txt_no_of_collection.setText(("" + selectedItems.size()));
                            }
                        });

                        rv_request_approval.setAdapter(adapter);

                    } else {
                        // Removing the adapter empties the list on screen. The summary bar is
                        // hidden but its text is not reset here, and then the server's message is
                        // shown.
                        rv_request_approval.setAdapter(null);
                        totalCollection = 0;
                        selectedItems.clear();
                        ll_bottom_container.setVisibility(View.GONE);
                        Toast.makeText(AgentRequestApprovalActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
