/*
 * Runs a screen with two tabs. One tab records a credit or debit payment voucher for an online
 * branch agent, and the other lists earlier vouchers for a date range. onCreate wires the views
 * and listeners, then calls loadAgents, whose response fills the shared agent list and the
 * suggestions of both agent fields. Picking a suggestion stores that agent's ID in
 * selectedAgentCode or selectedHistoryAgentCode, and the submit and load buttons read those IDs,
 * the voucher type and the date strings when they build their requests. All three server calls are
 * asynchronous Retrofit calls, and each shows the server's message in an alert when the status is
 * not "1".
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

import app.adapters.PaymentVoucherAdapter;
import app.network.ApiClient;
import app.payment.request.OnlineBranchCityRequest;
import app.payment.request.VoucherAddEditRequest;
import app.payment.request.VoucherSearchRequest;
import app.session.SessionPrefs;
import app.util.NumberUtils;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.dailyoutstanding.response.AgentPaymentVoucherResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.OnlineBranchAgentResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.VoucherDetailResponse;
import com.galnofen.its.busconnect.more.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgentPaymentVoucherActivity extends AppCompatActivity {

    /**
     * Entry agent field; its text is used only to look up an ID, and the submit request sends
     * selectedAgentCode, not this text.
     */
    private AutoCompleteTextView agentNameInput;
    /**
     * History agent field; if it is empty when Load is pressed, the search sends "0" as the agent
     * code.
     */
    private AutoCompleteTextView agentNameHistoryInput;
    private EditText voucherNoInput;
    private EditText amountInput;
    private EditText remarksInput;
    private Spinner voucherTypeSpinner;

    private SessionPrefs sessionManager;
    /**
     * Names in the same order as agents, so a name's index in one list matches its agent in the
     * other; both stay null until loadAgents gets a status "1" reply.
     */
    private List<String> agentNames;

    private List<OnlineBranchAgentResponse.OnlineBranchAgent> agents;
    private ArrayAdapter<String> agentAdapter;
    private LinearLayout voucherListContainer;
    private LinearLayout voucherContainer;

    private TextView fromDateText;
    private TextView toDateText;

    /**
     * Holds "0" for Credit and "1" for Debit; it starts as "0" to match the spinner's first item,
     * which is selected by default.
     */
    private String voucherType = "0";
    /**
     * Dates in yyyy-MM-dd form for the search request; they start as today and change only through
     * the two date pickers.
     */
    private String fromDate, toDate;
    /**
     * Empty means no agent has been picked from the dropdown, and submit refuses to run while it
     * is empty.
     */
    private String selectedAgentCode = "";
    /**
     * Set by picking a history suggestion, or to "0" when the field is empty at load time; typed
     * text that was never picked from the list leaves the earlier value in place.
     */
    private String selectedHistoryAgentCode = "";

    private RecyclerView voucherListView;
    private TextView paymentVoucherTab;
    private TextView voucherHistoryTab;

    private View paymentVoucherView;
    private View voucherHistoryView;
    /**
     * apiDateFormat is used for requests and displayDateFormat for labels; the pickers parse
     * through the display format and then reformat through the API one.
     */
    private final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    /**
     * Each picker tap overwrites this, so only the latest dialog is kept.
     */
    private DatePickerDialog datePickerDialog = null;
    private final ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);

    /**
     * Shown before the submit and history calls; every callback of all three calls dismisses it,
     * on success or failure.
     */
    private final LoadingDialog progressHelper = new LoadingDialog(this);
    /**
     * Clearing the task makes the drawer activity the only entry in a new task, so Back from home
     * does not return here; finish also closes this screen.
     */
    private void goHome(View button) {
        Intent intent = new Intent(this, NavigationDrawerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Everything is wired here, and the agent request is started last, after both agent fields
     * exist for its callback to fill.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_payment_voucher);
        LinearLayout paymentVoucherLayout = findViewById(R.id.ll_payment_voucher);
        LinearLayout voucherHistoryLayout = findViewById(R.id.ll_voucher_history);
        voucherContainer = findViewById(R.id.ll_voucher_container);
        voucherListContainer = findViewById(R.id.ll_voucher_list_container);
        LinearLayout fromDateLayout =findViewById(R.id.ll_from_date);
        LinearLayout toDateLayout =findViewById(R.id.ll_to_Date);


        paymentVoucherTab = findViewById(R.id.txt_payment_voucher);
        voucherHistoryTab = findViewById(R.id.txt_voucher_history);
        fromDateText = findViewById(R.id.txt_from_date);
        toDateText = findViewById(R.id.txt_to_date);

        paymentVoucherView = findViewById(R.id.view_payment_voucher);
        voucherHistoryView = findViewById(R.id.view_voucher_history);

        agentNameInput = findViewById(R.id.actv_agent_name);
        agentNameHistoryInput = findViewById(R.id.actv_agent_name_history);
        voucherNoInput = findViewById(R.id.edt_voucher_no);
        amountInput = findViewById(R.id.edt_amount);
        remarksInput = findViewById(R.id.edt_remarks);
        voucherTypeSpinner = findViewById(R.id.sp_voucher_type);
        Button loadVoucherButton = findViewById(R.id.btn_load_voucher);

        Button submitButton = findViewById(R.id.btn_submit);
        voucherListView = findViewById(R.id.rv_voucher_list);
        // A RecyclerView needs a layout manager before any adapter can show rows.
        voucherListView.setLayoutManager(new LinearLayoutManager(this));
        sessionManager = new SessionPrefs(this);

        TextView toolbarTitle = findViewById(R.id.txt_toolbar_title);
        ImageView backButton = findViewById(R.id.img_action_back);
        backButton.setOnClickListener(view -> finish());
        ImageView homeButton = findViewById(R.id.img_home);
        homeButton.setVisibility(View.VISIBLE);
        homeButton.setOnClickListener(this::goHome);
        toolbarTitle.setText("Agent Payment Voucher");

        // Order matters: the selection listener maps index 0 to Credit ("0") and any other index
        // to Debit ("1"), so reordering this list would swap the codes.
        List<String> voucherTypes = new ArrayList<>();
        voucherTypes.add("Credit");
        voucherTypes.add("Debit");

        ArrayAdapter<String> voucherTypeAdapter =
                new ArrayAdapter<>(this, R.layout.spinner_item, voucherTypes);

        voucherTypeSpinner.setAdapter(voucherTypeAdapter);
        voucherTypeSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent,
                                       android.view.View view,
                                       int position,
                                       long id) {
                // Only the position is read, so the label text could change without changing the
                // code that is sent.
                voucherType = position == 0 ? "0" : "1";
                // 0 = Credit, 1 = Debit
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });

        // Showing history hides the entry form and reveals the list area; the list stays empty
        // until Load is pressed, because the entry tab removes its adapter.
        voucherHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paymentVoucherView.setVisibility(View.GONE);
                voucherHistoryView.setVisibility(View.VISIBLE);
                paymentVoucherTab.setTextColor(getResources().getColor(R.color.color_orange_route_name));
                voucherHistoryTab.setTextColor(getResources().getColor(R.color.black));
                voucherListContainer.setVisibility(View.VISIBLE);
                voucherContainer.setVisibility(View.GONE);
                voucherListView.setVisibility(View.VISIBLE);

            }
        });

        // Returning to entry removes the list adapter, so old search results are not shown when
        // the history tab is opened again.
        paymentVoucherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paymentVoucherView.setVisibility(View.VISIBLE);
                voucherHistoryView.setVisibility(View.GONE);
                paymentVoucherTab.setTextColor(getResources().getColor(R.color.black));
                voucherHistoryTab.setTextColor(getResources().getColor(R.color.color_orange_route_name));


                voucherListContainer.setVisibility(View.GONE);
                voucherContainer.setVisibility(View.VISIBLE);
                voucherListView.setVisibility(View.GONE);
                voucherListView.setAdapter(null);


            }
        });

        try {

            // Both ends default to today, so a search made without picking dates covers only the
            // current day.
            Calendar calendar = Calendar.getInstance();
            fromDate =apiDateFormat.format(calendar.getTime());
            toDate = apiDateFormat.format(calendar.getTime());
            fromDateText.setText(displayDateFormat.format(calendar.getTime()));
            toDateText.setText(displayDateFormat.format(calendar.getTime()));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        fromDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today's date, not on the date chosen earlier.
                Calendar cal = Calendar.getInstance();
                int y = cal.get(Calendar.YEAR);
                int m = cal.get(Calendar.MONTH);
                int d = cal.get(Calendar.DAY_OF_MONTH);

                try {
                    datePickerDialog = new DatePickerDialog(
                            AgentPaymentVoucherActivity.this,
                            R.style.DateDialogTheme,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int day) {
                                    // The picker's month is zero based, hence the +1. For day 5
                                    // and month index 2, the text is 5-3 followed by the year.
                                    // DateFormat.parse reads from the start and ignores anything
                                    // after the year, and apiDateFormat then gives year-03-05.
                                    String selectedDate = day + "-" + (month + 1) + "-" + year+" ";
                                    try {
                                        java.util.Date date = displayDateFormat.parse(selectedDate);
                                        if (date != null) {
                                            fromDate = apiDateFormat.format(date);
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // The label shows the unpadded picker text, while the first
                                    // label from displayDateFormat is zero padded; if parsing
                                    // fails, the label still changes but fromDate keeps its old
                                    // value.
                                    fromDateText.setText(selectedDate);
                                }
                            },
                            y,
                            m,
                            d
                    );
                    datePickerDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        toDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works like the from picker, but writes toDate and its label instead.
                Calendar cal = Calendar.getInstance();

                int y = cal.get(Calendar.YEAR);
                int m = cal.get(Calendar.MONTH);
                int d = cal.get(Calendar.DAY_OF_MONTH);

                try {
                    datePickerDialog = new DatePickerDialog(
                            AgentPaymentVoucherActivity.this,
                            R.style.DateDialogTheme,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    String selectedDate = dayOfMonth + "-" + (month + 1) + "-" + year+" ";

                                    try {
                                        java.util.Date date = displayDateFormat.parse(selectedDate);
                                        if (date != null) {
                                            toDate = apiDateFormat.format(date);
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    toDateText.setText(selectedDate);
                                }
                            },
                            y,
                            m,
                            d
                    );
                    datePickerDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Checks run in order and stop at the first failure: an agent is chosen, the amount
               // is not blank, then the amount is numeric and above zero, so 0 or -5 is refused.
               if(TextUtils.isEmpty(selectedAgentCode))
                {
                    Toast.makeText(AgentPaymentVoucherActivity.this,"Select Agent",Toast.LENGTH_SHORT).show();
                    return;
                }
                else if(TextUtils.isEmpty(amountInput.getText().toString().trim()))
                {
                    Toast.makeText(AgentPaymentVoucherActivity.this,"Enter Amount",Toast.LENGTH_SHORT).show();
                    return;
                }
                else if (!NumberUtils.isNumeric(amountInput.getText().toString()) || Double.parseDouble(amountInput.getText().toString().trim()) <= 0) {
                    Toast.makeText(AgentPaymentVoucherActivity.this,"Enter Valid Amount",Toast.LENGTH_SHORT).show();
                    return;
                }
                else
                {
                    // Company and branch user IDs come from the session. Voucher number and
                    // remarks may be empty, since only agent and amount are checked, and the
                    // amount is sent as trimmed text.
                    VoucherAddEditRequest request=new VoucherAddEditRequest(
                            String.valueOf(sessionManager.getCompanyId()),
                            "2",
                            selectedAgentCode,
                            String.valueOf(sessionManager.getBranchUserId()),
                            voucherType,
                            voucherNoInput.getText().toString().trim(),
                            remarksInput.getText().toString().trim(),
                            amountInput.getText().toString().trim());

                    submitVoucher(request);

                }

            }
        });

        loadVoucherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field is sent as agent code "0"; otherwise the code from the last
                // picked suggestion is used.
                if (TextUtils.isEmpty(agentNameHistoryInput.getText().toString())) {
                    selectedHistoryAgentCode = "0";
                }
                // The date strings come from today's default or from the pickers, and the prepaid
                // fund transfer value is passed from the session as stored.
                VoucherSearchRequest voucherSearchRequest=new VoucherSearchRequest(
                        String.valueOf(sessionManager.getCompanyId()),
                        String.valueOf(sessionManager.getBranchId()),
                        String.valueOf(sessionManager.getBranchUserId()),
                        toDate,
                        fromDate,
                        sessionManager.getPrepaidBranchFundTransfer(),
                        String.valueOf(sessionManager.getCityId()),
                        selectedHistoryAgentCode);

                loadVoucherHistory(voucherSearchRequest);
            }
        });

        // Agent suggestions appear only after this call returns; until then nothing can be picked,
        // and submit reports Select Agent.
        loadAgents();
    }
    /**
     * Sends the voucher and reports the result in an alert. On status "1" the message comes from
     * the first returned item, and pressing Ok resets the form for the next voucher.
     */
    private void submitVoucher(VoucherAddEditRequest request) {

        progressHelper.show();
        // The dialog is dismissed in both callbacks, so it never stays up after the call ends.
        apiInterface.AgentBranchPaymentVoucher_AddEdit(request).enqueue(new Callback<VoucherDetailResponse>() {
            @Override
            public void onResponse(Call<VoucherDetailResponse> call, Response<VoucherDetailResponse> response) {
                progressHelper.dismiss();
                // A non-2xx reply or an empty body closes the loader without any message.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(AgentPaymentVoucherActivity.this);
                DialogInterface.OnClickListener clickListener;

                // Only status "1" counts as success, and this path reads item 0 of the returned
                // data.
                if (response.body().getStatus().equals("1")) {
                    builder.setTitle("Transaction Details");
                    builder.setMessage(response.body().getData().getItems().get(0).getRerurnMsg());
                    clickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clearing selectedAgentCode along with the field forces a new pick
                            // before another submit; setSelection(0) returns the type to Credit,
                            // which the listener turns back into "0".
                            remarksInput.setText("");
                            amountInput.setText("");
                            voucherNoInput.setText("");
                            remarksInput.setText("");
                            selectedAgentCode = "";
                            agentNameInput.setText("");
                            voucherTypeSpinner.setSelection(0);
                        }
                    };
                } else {
                    builder.setTitle("Voucher Details");
                    builder.setMessage(response.body().getMessage());
                    clickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    };
                }
                builder.setPositiveButton("Ok", clickListener);
                builder.show();
            }

            @Override
            public void onFailure(Call<VoucherDetailResponse> call, Throwable t) {
                // The form keeps its values, so the user can press submit again after a network
                // failure.
                progressHelper.dismiss();
            }
        });


    }

    /**
     * Runs the history search and shows the results; each successful load builds a new adapter
     * from the returned items.
     */
    private void loadVoucherHistory(VoucherSearchRequest request) {

        progressHelper.show();

        // Each response replaces the list contents, so repeated loads do not add up.
        apiInterface.AgentPaymentVoucher_Select(request).enqueue(new Callback<AgentPaymentVoucherResponse>() {
            @Override
            public void onResponse(Call<AgentPaymentVoucherResponse> call, Response<AgentPaymentVoucherResponse> response)
            {
                progressHelper.dismiss();

                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }

                // A success with a null or empty item list clears the adapter, so an earlier
                // result does not stay on screen.
                if (response.body().getStatus().equals("1")) {
                    if (response.body().getData().getItems() != null &&
                            response.body().getData().getItems().size() > 0) {
                        PaymentVoucherAdapter paymentVoucherAdapter =
                                new PaymentVoucherAdapter(
                                        AgentPaymentVoucherActivity.this,
                                        response.body().getData().getItems(),
                                        new PaymentVoucherAdapter.VoucherClickListener() {
                                            @Override
                                            public void onItemClick(
                                                    AgentPaymentVoucherResponse.AgentPaymentVoucherItem item,
                                                    int position) {

                                            }
                                        });
                        voucherListView.setAdapter(paymentVoucherAdapter);
                    } else {
                        voucherListView.setAdapter(null);
                    }
                } else {
                    // A failed status clears the old rows before showing the server's message.
                    voucherListView.setAdapter(null);
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(AgentPaymentVoucherActivity.this);
                    builder.setTitle("Agent Payment Voucher");
                    builder.setMessage(response.body().getMessage());
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
                    builder.show();
                }

            }
            @Override
            public void onFailure(Call<AgentPaymentVoucherResponse> call, Throwable t) {
                progressHelper.dismiss();
            }
        });

    }

    /**
     * Requests the agents for the session's company, branch and city, and shares one suggestion
     * adapter between both agent fields.
     */
    private void loadAgents()
    {
        OnlineBranchCityRequest request = new OnlineBranchCityRequest(
                String.valueOf(sessionManager.getCompanyId()),
                String.valueOf(sessionManager.getBranchId()),
                "1",
                String.valueOf(sessionManager.getCityId()));
        // The callback runs after onCreate has returned, so both agent fields already exist when
        // their adapters are set.
        apiInterface.GetAllOnlineBranchAgent(request).enqueue(new retrofit2.Callback<OnlineBranchAgentResponse>() {
            @Override
            public void onResponse(Call<OnlineBranchAgentResponse> call, Response<OnlineBranchAgentResponse> response) {
                progressHelper.dismiss();


                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }

                // Any status other than "1" shows the server message and leaves agents and
                // agentNames as they were, so the fields get no suggestions.
                if (!response.body().getStatus().equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AgentPaymentVoucherActivity.this);
                    builder.setTitle("Agent Details");
                    builder.setMessage(response.body().getMessage());
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                    return;
                }

                // agentNames is built index for index from agents, and fresh lists replace any
                // earlier ones.
                agentNames = new ArrayList<>();
                agents = response.body().getData().getItems();

                for (int i = 0; i < agents.size(); i++) {
                    agentNames.add(agents.get(i).getAMAgentName());
                }

                agentAdapter = new ArrayAdapter<>(
                        getApplicationContext(),
                        R.layout.spinner_item,
                        agentNames
                );

                // Both fields share one adapter, so they offer the same names from one list.
                agentNameInput.setAdapter(agentAdapter);
                agentNameHistoryInput.setAdapter(agentAdapter);

                // Matches the chosen text against agent names instead of using position, because
                // position indexes the filtered suggestion list, not agents. With duplicate names
                // the first match's ID wins, and no match leaves selectedAgentCode unchanged.
                agentNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        for(int i=0;i<agents.size();i++)
                        {
                            // The listener reads the agents field at click time, so it sees the
                            // list from the latest successful load.
                            if(agents.get(i).getAMAgentName().equals(agentNameInput.getText().toString()))
                            {
                                selectedAgentCode=agents.get(i).getAMAgentID();
                                break;
                            }
                        }

                    }
                });
                // Same lookup as the entry field, but it writes selectedHistoryAgentCode for the
                // history search.
                agentNameHistoryInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        for(int i=0;i<agents.size();i++)
                        {
                            if(agents.get(i).getAMAgentName().equals(agentNameHistoryInput.getText().toString()))
                            {
                                selectedHistoryAgentCode=agents.get(i).getAMAgentID();
                                break;
                            }
                        }

                    }
                });


            }
            // loadAgents is called only from onCreate, so after a network failure both fields stay
            // without suggestions on this screen.
            @Override
            public void onFailure(Call<OnlineBranchAgentResponse> call, Throwable t) {
                progressHelper.dismiss();
            }
        });
    }
}
