/*
 * Builds a collection report screen. The user picks a date range, a report type, a status, a
 * payment way and a branch or agent name, then a report request is sent and its rows are shown in
 * a list. On creation it sets today as both dates and starts a chain of lookups (payment modes,
 * then branches, then agents) that fill the spinner and autocomplete adapters. The spinner, picker
 * and dropdown listeners only write shared string fields such as reportType, statusCode,
 * paymentWayId, branchId, agentId, fromDate and toDate. loadCollectionReport reads those fields
 * when the load button is pressed.
 */
package com.galnofen.its.busconnect.dailyoutstanding.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.dailyoutstanding.response.AgentAndBranchCollectionResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.BranchResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.OnlineBranchAgentResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.PaymentTypeResponse;
import com.galnofen.its.busconnect.more.LoadingDialog;

import app.adapters.BranchCollectionAdapter;
import app.network.ApiClient;
import app.request.AgentAndBranchCollectionRequest;
import app.payment.request.BranchListRequest;
import app.payment.request.OnlineBranchCityRequest;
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

public class AllBranchCollectionActivity extends AppCompatActivity {
    private LinearLayout fromDateLayout, toDateLayout;
    private TextView fromDateText, toDateText;
    private Spinner reportTypeSpinner, paymentWaySpinner, statusSpinner;
    private Button loadButton;
    private RecyclerView collectionList;
    private AutoCompleteTextView branchNameInput, agentNameInput;
    private TextInputLayout branchNameLayout, agentNameLayout;
    /**
     * These are parallel lists. paymentWayNames and paymentWayIds share indexes, so a spinner
     * position picks the id at the same index. branchNames and agentNames feed the dropdowns, and
     * a chosen name is matched back to branchList or agentList to find its id.
     */
    private List<String> statusNames, agentNames, branchNames, reportTypeNames, paymentWayNames, paymentWayIds;
    private List<BranchResponse.Branch> branchList;
    private List<OnlineBranchAgentResponse.OnlineBranchAgent> agentList;
    private ArrayAdapter<String> statusAdapter, agentAdapter, branchAdapter, reportTypeAdapter, paymentWayAdapter;
    /**
     * These are the defaults sent when nothing is chosen: "0" for report type, payment way, branch
     * and agent, and "-1" for status, which matches the "All" spinner entry. fromDate and toDate
     * hold yyyy-MM-dd strings for the request.
     */
    private String reportType = "0", fromDate, toDate, statusCode = "-1", paymentWayId = "0", branchId = "0", agentId = "0";
    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    private SessionPrefs session;
    private final LoadingDialog progressHelper = new LoadingDialog(this);
    private DatePickerDialog datePickerDialog = null;
    /**
     * apiDateFormat builds the request dates. displayDateFormat builds the labels and also parses
     * picked dates. Both use the device locale.
     */
    private final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_branch_collection);
        session = new SessionPrefs(this);

        initViews();

        collectionList.setLayoutManager(new LinearLayoutManager(this));

        // Both dates start at today, in request form for the fields and dd-MM-yyyy form for the
        // labels, so a report can be loaded without opening a picker.
        try {
            Calendar calendar = Calendar.getInstance();
            fromDate = apiDateFormat.format(calendar.getTime());
            toDate = apiDateFormat.format(calendar.getTime());
            fromDateText.setText(displayDateFormat.format(calendar.getTime()));
            toDateText.setText(displayDateFormat.format(calendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView toolbarTitle = findViewById(R.id.txt_toolbar_title);
        ImageView backBtn = findViewById(R.id.img_action_back);
        backBtn.setOnClickListener(v -> finish());
        toolbarTitle.setText("Collection Report");

        ImageView home = findViewById(R.id.img_home);
        home.setVisibility(View.VISIBLE);
        home.setOnClickListener(this::goHome);

        // The spinners below are read by position elsewhere, so the order of these entries must
        // match the position checks in the listeners and in loadCollectionReport.
        reportTypeNames = new ArrayList<>();
        paymentWayNames = new ArrayList<>();
        statusNames = new ArrayList<>();
        statusNames.add("All");
        statusNames.add("Pending");
        statusNames.add("Approve");
        statusNames.add("Reject");

        reportTypeNames.add("Select Report Type");
        reportTypeNames.add("Branch");
        reportTypeNames.add("Agent");

        reportTypeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, reportTypeNames);
        reportTypeSpinner.setAdapter(reportTypeAdapter);
        reportTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 clears both ids and both names, then falls through to the final line,
                // so both inputs end up hidden. reportType keeps its last value here, but the load
                // button refuses position 0.
                if (position == 0) {
                    agentId = "0";
                    branchId = "0";
                    agentNameInput.setText("");
                    branchNameInput.setText("");
                    agentNameLayout.setVisibility(View.GONE);
                } else if (position == 1) {
                    reportType = "1";
                    branchId = "0";
                    branchNameInput.setText("");
                    agentNameLayout.setVisibility(View.GONE);
                    branchNameLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    reportType = "2";
                    agentId = "0";
                    agentNameInput.setText("");
                    agentNameLayout.setVisibility(View.VISIBLE);
                }
                branchNameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        statusAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, statusNames);
        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the list position to the status code that is sent: All gives "-1", Pending
                // "0", Approve "1" and Reject "2". For example, picking Approve at position 2
                // sends "1".
                if (position == 0) {
                    statusCode = "-1";
                } else if (position == 1) {
                    statusCode = "0";
                } else if (position == 2) {
                    statusCode = "1";
                } else if (position == 3) {
                    statusCode = "2";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        fromDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today's date, not on the date picked before.
                final Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                try {
                    // datePickerDialog is shared by both pickers and holds only the one opened
                    // most recently.
                    datePickerDialog = new DatePickerDialog(AllBranchCollectionActivity.this, R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            // Builds an unpadded d-M-yyyy string with a trailing space; the month
                            // is zero-based, so 1 is added. For day 5 and month index 0 this gives
                            // "5-1-" followed by the year and a space. The dd-MM-yyyy parser
                            // accepts the single digits, and parse stops before the trailing
                            // space.
                            String dateEntered = day + "-" + (month + 1) + "-" + year + " ";
                            try {
                                Date apiDate = displayDateFormat.parse(dateEntered);
                                fromDate = apiDateFormat.format(apiDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // The label shows the raw picked string, not the displayDateFormat
                            // output. It is set even when parsing failed, in which case fromDate
                            // keeps its earlier value.
                            fromDateText.setText(dateEntered);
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
                final Calendar cldr = Calendar.getInstance();
                int year = cldr.get(Calendar.YEAR);
                int month = cldr.get(Calendar.MONTH);
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                try {
                    datePickerDialog = new DatePickerDialog(AllBranchCollectionActivity.this, R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            // These are the same steps as the from-date picker, but they write
                            // toDate and its label instead.
                            String dateEntered = day + "-" + (month + 1) + "-" + year + " ";
                            try {
                                Date apiDate = displayDateFormat.parse(dateEntered);
                                toDate = apiDateFormat.format(apiDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            toDateText.setText(dateEntered);
                        }
                    }, year, month, day);
                    datePickerDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Starts the lookup chain. The dialog shown there stays up until loadAgents answers or one
        // of the steps fails.
        loadPaymentModes();

        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ids are set only when a dropdown entry is clicked, so an emptied input would
                // otherwise keep the id of an earlier choice. Clearing the text therefore resets
                // the id to "0".
                if (TextUtils.isEmpty(agentNameInput.getText().toString().trim())) {
                    agentId = "0";
                }
                if (TextUtils.isEmpty(branchNameInput.getText().toString().trim())) {
                    branchId = "0";
                }
                // Position 0 is the "Select Report Type" prompt, so a report is requested only for
                // Branch or Agent.
                if (reportTypeSpinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(AllBranchCollectionActivity.this, "Select Report Type", Toast.LENGTH_SHORT).show();
                } else {
                    loadCollectionReport();
                }
            }
        });
    }

    private void initViews() {
        fromDateLayout = findViewById(R.id.ll_from_date);
        toDateLayout = findViewById(R.id.ll_to_Date);
        fromDateText = findViewById(R.id.txt_from_date);
        toDateText = findViewById(R.id.txt_to_date);
        reportTypeSpinner = findViewById(R.id.sp_report_type);
        paymentWaySpinner = findViewById(R.id.sp_payment_way);
        statusSpinner = findViewById(R.id.sp_status);
        loadButton = findViewById(R.id.btn_load);
        collectionList = findViewById(R.id.rv_all_branch_collection);
        branchNameInput = findViewById(R.id.actv_branch_name);
        agentNameInput = findViewById(R.id.actv_agent_name);
        branchNameLayout = findViewById(R.id.txt_input_branch_name);
        agentNameLayout = findViewById(R.id.txt_input_agent_name);
    }

    // Payment modes, then branches, then agents are loaded one after another.
    private void loadPaymentModes() {
        progressHelper.show();
        Call<PaymentTypeResponse> call = apiService.AgentBranchPaymentRequest_ModeOfPaymentSelect();
        call.enqueue(new Callback<PaymentTypeResponse>() {
            @Override
            public void onResponse(Call<PaymentTypeResponse> call, Response<PaymentTypeResponse> response) {
                // The branch list is requested after every payment-mode response, even an HTTP
                // error or a status other than "1". loadBranches in turn starts loadAgents, so
                // the three lookups run one after another.
                loadBranches();
                // Payment modes are replaced only on status "1". Otherwise the server message is
                // shown and the spinner keeps whatever adapter it already had.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1")) {
                        paymentWayNames = new ArrayList<>();
                        paymentWayIds = new ArrayList<>();
                        // Index 0 is the "All Payment" entry with id "0", the same as the
                        // paymentWayId default, so positions in both lists line up for the server
                        // items added after it.
                        paymentWayNames.add("All Payment");
                        paymentWayIds.add("0");
                        for (int i = 0; i < response.body().getData().getItems().size(); i++) {
                            paymentWayNames.add(response.body().getData().getItems().get(i).getABPRPaymentName());
                            paymentWayIds.add(response.body().getData().getItems().get(i).getABPRModeOfPaymentID());
                        }
                        paymentWayAdapter = new ArrayAdapter<>(AllBranchCollectionActivity.this, R.layout.spinner_item, paymentWayNames);
                        paymentWaySpinner.setAdapter(paymentWayAdapter);
                        paymentWaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Reads the id at the same index as the chosen name; for example,
                                // position 0 sends "0".
                                paymentWayId = paymentWayIds.get(position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    } else {
                        Toast.makeText(AllBranchCollectionActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PaymentTypeResponse> call, Throwable t) {
                progressHelper.dismiss();
            }
        });
    }

    /**
     * Clears the task and starts the navigation drawer activity as its new root, then closes this
     * screen.
     */
    private void goHome(View view) {
        Intent intent = new Intent(this, NavigationDrawerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Fetches the company's branches. On any response, HTTP error or not, it starts loadAgents
     * before handling the body.
     */
    private void loadBranches() {
        BranchListRequest branchListRequest = new BranchListRequest(String.valueOf(session.getCompanyId()));
        Call<BranchResponse> call = apiService.GetAllBranchList(branchListRequest);
        call.enqueue(new Callback<BranchResponse>() {
            @Override
            public void onResponse(Call<BranchResponse> call, Response<BranchResponse> response) {
                loadAgents();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1")) {
                        // A null or empty item list leaves the previous adapter and branchList in
                        // place.
                        if (response.body().getData().getItems() != null) {
                            if (response.body().getData().getItems().size() > 0) {
                                branchNames = new ArrayList<>();
                                branchList = response.body().getData().getItems();
                                for (int i = 0; i < branchList.size(); i++) {
                                    branchNames.add(branchList.get(i).getBMBranchName());
                                }
                                branchAdapter = new ArrayAdapter<>(AllBranchCollectionActivity.this.getApplicationContext(), R.layout.spinner_item, branchNames);
                                branchNameInput.setAdapter(branchAdapter);
                                branchNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Finds the id by comparing the chosen text with each
                                        // branch name. The first match wins, so if two branches
                                        // share a name the earlier id is used. No match leaves
                                        // branchId unchanged.
                                        for (int i = 0; i < branchList.size(); i++) {
                                            if (branchList.get(i).getBMBranchName().equals(branchNameInput.getText().toString())) {
                                                branchId = branchList.get(i).getBMBranchID();
                                                break;
                                            }
                                        }
                                    }
                                });
                            }
                        }


                    } else {
                        Toast.makeText(AllBranchCollectionActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BranchResponse> call, Throwable t) {
                progressHelper.dismiss();
            }
        });
    }

    private void loadAgents() {
        // The request uses the session's company, branch and city ids, with a literal "1" as the
        // third argument.
        OnlineBranchCityRequest request = new OnlineBranchCityRequest(String.valueOf(session.getCompanyId()), String.valueOf(session.getBranchId()), "1", String.valueOf(session.getCityId()));
        Call<OnlineBranchAgentResponse> call = apiService.GetAllOnlineBranchAgent(request);
        call.enqueue(new Callback<OnlineBranchAgentResponse>() {
            @Override
            public void onResponse(Call<OnlineBranchAgentResponse> call, Response<OnlineBranchAgentResponse> response) {
                // This is the end of the lookup chain, and the only place the dialog shown in
                // loadPaymentModes is dismissed on a response. Each step's onFailure dismisses it
                // too.
                progressHelper.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1")) {
                        agentNames = new ArrayList<>();
                        agentList = response.body().getData().getItems();
                        for (int i = 0; i < agentList.size(); i++) {
                            agentNames.add(agentList.get(i).getAMAgentName());
                        }
                        agentAdapter = new ArrayAdapter<>(AllBranchCollectionActivity.this.getApplicationContext(), R.layout.spinner_item, agentNames);
                        agentNameInput.setAdapter(agentAdapter);
                        agentNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Agents are matched by name in the same way as branches: the
                                // first equal name sets agentId, and no match leaves it as it was.
                                for (int i = 0; i < agentList.size(); i++) {
                                    if (agentList.get(i).getAMAgentName().equals(agentNameInput.getText().toString())) {
                                        agentId = agentList.get(i).getAMAgentID();
                                        break;
                                    }
                                }
                            }
                        });

                    } else {
                        Toast.makeText(AllBranchCollectionActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<OnlineBranchAgentResponse> call, Throwable t) {
                progressHelper.dismiss();
            }
        });
    }

    /**
     * Builds the request from the shared fields and the session, sends it, and shows the returned
     * rows. The ids chosen in the listeners are sent as strings.
     */
    private void loadCollectionReport() {
        // Branch report sends the selected branch, agent report the selected agent
        String reportId;
        // For example, with Agent chosen at position 2 and no agent picked from the dropdown,
        // reportId is "0".
        if (reportTypeSpinner.getSelectedItemPosition() == 1) {
            reportId = branchId;
        } else {
            reportId = agentId;
        }
        AgentAndBranchCollectionRequest request = new AgentAndBranchCollectionRequest(String.valueOf(session.getCompanyId()), statusCode, paymentWayId, reportType, reportId, String.valueOf(session.getBranchUserId()), toDate, fromDate);
        // The dialog is shown only after the request is built, just before the call is queued.
        progressHelper.show();

        Call<AgentAndBranchCollectionResponse> call = apiService.AgentAndBranchCollectionReport(request);
        call.enqueue(new Callback<AgentAndBranchCollectionResponse>() {
            @Override
            public void onResponse(Call<AgentAndBranchCollectionResponse> call, Response<AgentAndBranchCollectionResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    progressHelper.dismiss();
                    // After a successful reply the branch list is fetched again, which in turn
                    // fetches the agents again. loadAgents then dismisses the dialog a second time
                    // when it answers.
                    loadBranches();
                    if (response.body().getStatus().equals("1")) {
                        // The old rows are removed first, so a reply with a null or empty item
                        // list leaves the list blank rather than showing the previous report.
                        collectionList.setAdapter(null);
                        if (response.body().getData().getItems() != null) {
                            if (response.body().getData().getItems().size() > 0) {
                                // Row clicks have no effect, because the listener body is empty.
                                BranchCollectionAdapter allBranchCollectionAdapter = new BranchCollectionAdapter(AllBranchCollectionActivity.this, response.body().getData().getItems(), new BranchCollectionAdapter.ItemClickListener() {
                                    @Override
                                    public void onItemClick(AgentAndBranchCollectionResponse.AgentAndBranchCollectionItem item, int position) {

                                    }
                                });
                                collectionList.setAdapter(allBranchCollectionAdapter);
                            }
                        }
                    } else {
                        collectionList.setAdapter(null);
                        Toast.makeText(AllBranchCollectionActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // HTTP errors and empty bodies get a generic message. Network failures,
                    // handled below, only close the dialog without any message.
                    progressHelper.dismiss();
                    Toast.makeText(AllBranchCollectionActivity.this, "Unable to load report", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AgentAndBranchCollectionResponse> call, Throwable t) {
                progressHelper.dismiss();
            }
        });


    }

}
