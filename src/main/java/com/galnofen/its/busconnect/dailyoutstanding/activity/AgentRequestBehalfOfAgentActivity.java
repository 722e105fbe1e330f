/*
 * Lets a branch user file a payment request for an agent: the screen collects an agent, a payment
 * mode, an amount and mode-specific details, posts them to the server and shows the reply. Loading
 * runs as a chain: onCreate starts loadPaymentModes only when a network is available, that call's
 * response handler then calls loadAgents, and the progress dialog shown before the first call is
 * dismissed by the agent call's handlers or by the mode call's failure handler. Listeners keep
 * three fields in step with the form: agentId from the agent dropdown, paymentModeId from the
 * spinner and issueDate from the date picker. The send button reads those three fields rather than
 * their widgets, checks the input in a fixed order, builds an AgentPaymentRequest and passes it to
 * submitPayment, whose success dialog clears the form for the next request.
 */
package com.galnofen.its.busconnect.dailyoutstanding.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;

import app.network.ApiClient;
import app.payment.request.AgentPaymentRequest;
import app.payment.request.OnlineBranchCityRequest;
import app.session.SessionPrefs;
import app.util.NumberUtils;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.dailyoutstanding.response.AgentBranchPaymentRequestResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.OnlineBranchAgentResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.PaymentTypeResponse;
import com.galnofen.its.busconnect.more.LoadingDialog;
import com.galnofen.its.busconnect.more.NetworkChecker;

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

public class AgentRequestBehalfOfAgentActivity extends AppCompatActivity {
    DatePickerDialog datePickerDialog;
    AutoCompleteTextView actvAgentName;
    EditText edtAmount;
    EditText edtTransactionId;
    EditText edtAccountHolderName;
    EditText edtRemarks;
    RelativeLayout rlHolderName;
    RelativeLayout rlIssueDate;
    RelativeLayout rlRemarks;
    RelativeLayout relativeMain;
    TextView txtSendRequest;
    TextView txtIssueDate;
    TextView txtCancel;
    Spinner spPaymentType;
    RelativeLayout rlTransactionId;
    /**
     * Built once per activity from the shared Retrofit client. Every server call below is queued
     * through it with enqueue, and Retrofit on Android delivers the callbacks on the main thread,
     * which is why they update views directly.
     */
    private ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    private ArrayAdapter<String> paymentModeAdapter;
    List<String> agentNames;
    /**
     * Filled in the same loop as paymentModeValues from one response, so index i in both lists
     * refers to the same mode. The spinner position is used directly as an index into the values
     * list.
     */
    List<String> paymentModeLabels;
    List<String> paymentModeValues;
    ArrayAdapter<String> agentAdapter;
    private SessionPrefs sessionManager;
    /**
     * The server's agent list, kept after loading. agentNames holds the names in the same order
     * for the adapter, and the dropdown click handler searches this list by name to find the id.
     */
    List<OnlineBranchAgentResponse.OnlineBranchAgent> agents;
    /**
     * Created during field initialisation with this activity. It is shown before the payment-mode
     * call and before each submit, and dismissed by whichever callback ends that chain.
     */
    LoadingDialog progressHelper = new LoadingDialog(this);
    /**
     * Issue date in yyyy-MM-dd, the form that is sent. The visible label can hold a different
     * format, so this field and txtIssueDate are always written separately.
     */
    String issueDate;
    /**
     * Empty until a name is clicked in the agent dropdown. While it is empty, sending stops with
     * "Select Agent". It is emptied again after a successful request.
     */
    String agentId = "";
    /**
     * Server id of the chosen mode, compared as text. The value "3" switches both the visible
     * fields and the validation to cheque handling.
     */
    String paymentModeId = "";
    /**
     * Output format for issueDate, e.g. day 5 of month 3 becomes the year followed by "-03-05".
     */
    SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Format for the cheque date label, and also the pattern used to parse the date picker's text
     * back into a Date.
     */
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private NetworkChecker networkChecker;
@Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    setContentView(R.layout.activity_agentrequest_behalfof_agent);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor has no effect without this flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#252c48"));
        }
    // Views are bound after setContentView and before any listener or network call is set up,
    // because every handler below reads these fields.
    this.rlTransactionId = (RelativeLayout) findViewById(R.id.rl_transaction_id);
    this.txtIssueDate = (TextView) findViewById(R.id.txt_issue_date);
    this.edtAmount = (EditText) findViewById(R.id.edt_amount);
    this.edtTransactionId = (EditText) findViewById(R.id.edt_transaction_id);
    this.edtAccountHolderName = (EditText) findViewById(R.id.edt_account_holder_name);
    this.edtRemarks = (EditText) findViewById(R.id.edt_remarks);
    this.rlIssueDate = (RelativeLayout) findViewById(R.id.rl_issue_date);
    this.rlRemarks = (RelativeLayout) findViewById(R.id.rl_remarks);
    this.rlHolderName = (RelativeLayout) findViewById(R.id.rl_holder_name);
    this.rlHolderName = (RelativeLayout) findViewById(R.id.rl_holder_name);
    this.txtSendRequest = (TextView) findViewById(R.id.txt_send_request);
    this.txtCancel = (TextView) findViewById(R.id.txt_cancel);
    this.relativeMain = (RelativeLayout) findViewById(R.id.relative_main);
    this.actvAgentName = (AutoCompleteTextView) findViewById(R.id.actv_agent_name);
    this.spPaymentType = (Spinner) findViewById(R.id.sp_payment_type);
    // Supplies the company, branch, branch user and city ids that both server requests send.
    this.sessionManager = new SessionPrefs(this);
    this.networkChecker = new NetworkChecker(this);
    TextView toolbarTitle = (TextView) findViewById(R.id.txt_toolbar_title);
    ImageView backButton = (ImageView) findViewById(R.id.img_action_back);
    // Back and Cancel both just finish the activity, with no prompt, so anything already entered
    // is discarded.
    backButton.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
            AgentRequestBehalfOfAgentActivity.this.finish();
        }
    });
    toolbarTitle.setText("Agent Payment Request");
    this.txtCancel.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
            AgentRequestBehalfOfAgentActivity.this.finish();
        }
    });
    // Sets issueDate to today up front, so a cheque request passes the date check without opening
    // the picker. The label gets the same yyyy-MM-dd text here, while selecting cheque mode later
    // rewrites it as dd-MM-yyyy.
    try {
            Calendar calendar = Calendar.getInstance();
            this.issueDate = this.apiDateFormat.format(calendar.getTime());
            this.txtIssueDate.setText(this.issueDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Selecting a non-cheque mode hides this row, so in practice the picker is opened while
        // cheque mode is active.
        this.rlIssueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker always opens on today, not on a date picked earlier.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DATE);
                try {
                    AgentRequestBehalfOfAgentActivity.this.datePickerDialog = new DatePickerDialog(AgentRequestBehalfOfAgentActivity.this, R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {

                        // month is zero-based, hence the +1. The text has no zero padding and ends
                        // in a space, e.g. dayOfMonth 5 and month 2 give "5-3-", then the year and
                        // a space. SimpleDateFormat.parse(String) accepts the single digits and
                        // ignores the trailing text, and apiDateFormat then pads them, so
                        // issueDate ends in "-03-05".
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(dayOfMonth);
                            sb.append("-");
                            sb.append(month + 1);
                            sb.append("-");
                            sb.append(year);
                            sb.append(" ");
                            String dateText = sb.toString();
                            try {
                                // If parsing throws, issueDate keeps its previous value, but the
                                // label below still shows the new text.
                                AgentRequestBehalfOfAgentActivity.this.issueDate = AgentRequestBehalfOfAgentActivity.this.apiDateFormat.format(AgentRequestBehalfOfAgentActivity.this.displayDateFormat.parse(dateText));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // The label shows the raw unpadded picker text, not a reformatted
                            // date.
                            AgentRequestBehalfOfAgentActivity.this.txtIssueDate.setText(dateText);
                        }
                    }, year, month, day);
                    AgentRequestBehalfOfAgentActivity.this.datePickerDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.txtSendRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On every failing path this holds the toast message. On the success path it holds
                // the cheque number instead.
                String trim;

                // Checks run in this order and stop at the first failure: agent, cheque date (only
                // for mode "3"), empty amount, then the amount's value.
                if (TextUtils.isEmpty(AgentRequestBehalfOfAgentActivity.this.agentId)) {
                    trim = "Select Agent";
                } else if (!AgentRequestBehalfOfAgentActivity.this.paymentModeId.equals("3") || !TextUtils.isEmpty(AgentRequestBehalfOfAgentActivity.this.issueDate)) {
                    if (TextUtils.isEmpty(AgentRequestBehalfOfAgentActivity.this.edtAmount.getText().toString().trim())) {
                        trim = "Enter Amount";
                    } else if (!NumberUtils.isNumeric(AgentRequestBehalfOfAgentActivity.this.edtAmount.getText().toString()) || Double.parseDouble(AgentRequestBehalfOfAgentActivity.this.edtAmount.getText().toString().trim()) <= 0.0d) {
                        trim = "Enter Valid Amount";
                    } else {
                        // Mode "3" (cheque) sends the number as cheque no., other modes as transaction ID
                        String transactionId = "";
                        if (AgentRequestBehalfOfAgentActivity.this.paymentModeId.equals("3")) {
                            // transactionId stays empty on this path, so only one of the two
                            // number slots in the request is ever filled.
                            trim = AgentRequestBehalfOfAgentActivity.this.edtTransactionId.getText().toString().trim();
                        } else {
                            transactionId = AgentRequestBehalfOfAgentActivity.this.edtTransactionId.getText().toString().trim();
                            trim = "";
                        }
                        // The constructor arguments are positional, so their order matters.
                        // transactionId goes in tenth position and trim (cheque number) in
                        // twelfth, and swapping them would send one as the other. issueDate is
                        // sent for every mode. Picking a non-cheque mode clears only the date
                        // label, not this field.
                        AgentPaymentRequest request = new AgentPaymentRequest(String.valueOf(AgentRequestBehalfOfAgentActivity.this.sessionManager.getCompanyId()), AgentRequestBehalfOfAgentActivity.this.agentId, "2", String.valueOf(AgentRequestBehalfOfAgentActivity.this.sessionManager.getBranchUserId()), AgentRequestBehalfOfAgentActivity.this.paymentModeId, AgentRequestBehalfOfAgentActivity.this.edtAmount.getText().toString().trim(), "1", AgentRequestBehalfOfAgentActivity.this.issueDate, AgentRequestBehalfOfAgentActivity.this.edtRemarks.getText().toString().trim(), transactionId, AgentRequestBehalfOfAgentActivity.this.edtAccountHolderName.getText().toString().trim(), trim, "0");
                        // The return skips the toast below, which is shown only when a check
                        // fails.
                        AgentRequestBehalfOfAgentActivity.this.submitPayment(request);
                        return;
                    }
                } else {
                    trim = "Select Cheque Issue Date";
                }
                // Shows the message that the failed check stored in trim.
                Toast.makeText(AgentRequestBehalfOfAgentActivity.this, trim, Toast.LENGTH_SHORT).show();
            }
        });
        // Both lists are loaded only from here. With no connection the activity shows a toast and
        // closes instead of opening with empty lists.
        if (this.networkChecker.isNetworkConnected()) {
            loadPaymentModes();
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Fetches the payment modes, fills the spinner and wires its selection handler, then starts
     * loadAgents. The progress dialog shown here stays up through the agent call, because only
     * this call's failure handler dismisses it.
     */
    private void loadPaymentModes() {
        this.progressHelper.show();
        this.apiInterface.AgentBranchPaymentRequest_ModeOfPaymentSelect().enqueue(new Callback<PaymentTypeResponse>() {
            @Override
            public void onFailure(Call<PaymentTypeResponse> call, Throwable th) {

                // A failed call dismisses the dialog but never reaches loadAgents, so the agent
                // dropdown gets no adapter and agentId cannot be set.
                AgentRequestBehalfOfAgentActivity.this.progressHelper.dismiss();
            }

            @Override

            public void onResponse(Call<PaymentTypeResponse> call, Response<PaymentTypeResponse> response) {

                // A non-2xx reply or an empty body skips the lists and the toast, but still falls
                // through to loadAgents.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1")) {
                        // Fresh lists replace any earlier ones. Label and id are added in one
                        // loop, so index i in each list refers to the same item.
                        AgentRequestBehalfOfAgentActivity.this.paymentModeLabels = new ArrayList();
                        AgentRequestBehalfOfAgentActivity.this.paymentModeValues = new ArrayList();
                        for (int i = 0; i < response.body().getData().getItems().size(); i++) {
                            AgentRequestBehalfOfAgentActivity.this.paymentModeLabels.add(response.body().getData().getItems().get(i).getABPRPaymentName());
                            AgentRequestBehalfOfAgentActivity.this.paymentModeValues.add(response.body().getData().getItems().get(i).getABPRModeOfPaymentID());
                        }
                        for (int i = 0; i < AgentRequestBehalfOfAgentActivity.this.paymentModeLabels.size(); i++) {

                            RadioButton radioButton = new AppCompatRadioButton(AgentRequestBehalfOfAgentActivity.this);
                            radioButton.setPadding(10, 5, 10, 5);
                            radioButton.setTextColor(Color.BLACK);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                radioButton.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.bg_button_light)));
                            } else {
                                radioButton.setHighlightColor(getResources().getColor(R.color.bg_button_light));
                            }
                            new ColorStateList(new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}}, new int[]{getResources().getColor(R.color.bg_button_light), getResources().getColor(R.color.bg_button_light)});
                            radioButton.setText(AgentRequestBehalfOfAgentActivity.this.paymentModeLabels.get(i));
                            final int position = i;
                            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                                        if (isChecked) {
                                            AgentRequestBehalfOfAgentActivity.this.paymentModeId = AgentRequestBehalfOfAgentActivity.this.paymentModeValues.get(position);
                                        }
                                        if (isChecked && AgentRequestBehalfOfAgentActivity.this.paymentModeId.equals("3")) {
                                            AgentRequestBehalfOfAgentActivity.this.rlHolderName.setVisibility(View.VISIBLE);
                                            AgentRequestBehalfOfAgentActivity.this.edtTransactionId.setHint("Cheque No.");
                                            AgentRequestBehalfOfAgentActivity.this.rlIssueDate.setVisibility(View.VISIBLE);
                                            AgentRequestBehalfOfAgentActivity.this.edtAccountHolderName.setVisibility(View.VISIBLE);
                                            AgentRequestBehalfOfAgentActivity.this.txtIssueDate.setVisibility(View.VISIBLE);
                                            AgentRequestBehalfOfAgentActivity.this.txtIssueDate.setText(AgentRequestBehalfOfAgentActivity.this.displayDateFormat.format(new Date()));
                                        } else if (isChecked) {
                                            AgentRequestBehalfOfAgentActivity.this.rlHolderName.setVisibility(View.GONE);
                                            AgentRequestBehalfOfAgentActivity.this.edtAccountHolderName.setVisibility(View.GONE);
                                            AgentRequestBehalfOfAgentActivity.this.txtIssueDate.setVisibility(View.GONE);
                                            AgentRequestBehalfOfAgentActivity.this.edtTransactionId.setHint("Transaction ID/Receipt No.");
                                            AgentRequestBehalfOfAgentActivity.this.rlIssueDate.setVisibility(View.GONE);
                                            AgentRequestBehalfOfAgentActivity.this.edtAccountHolderName.setText("");
                                            AgentRequestBehalfOfAgentActivity.this.edtTransactionId.setText("");
                                            AgentRequestBehalfOfAgentActivity.this.txtIssueDate.setText("");
                                        }
                                    }
                                });
                        }
                        // The spinner shows the labels, and its position is mapped back to an id
                        // through paymentModeValues.
                        AgentRequestBehalfOfAgentActivity.this.paymentModeAdapter = new ArrayAdapter<>(AgentRequestBehalfOfAgentActivity.this.getApplicationContext(), R.layout.feedback_item, AgentRequestBehalfOfAgentActivity.this.paymentModeLabels);
                        AgentRequestBehalfOfAgentActivity.this.paymentModeAdapter.setDropDownViewResource(R.layout.feedback_item);
                        AgentRequestBehalfOfAgentActivity.this.spPaymentType.setAdapter(AgentRequestBehalfOfAgentActivity.this.paymentModeAdapter);
                        AgentRequestBehalfOfAgentActivity.this.spPaymentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {

                                // A Spinner reports its initial selection once the adapter is set,
                                // so paymentModeId normally takes the first mode's id without any
                                // tap.
                                AgentRequestBehalfOfAgentActivity.this.paymentModeId = AgentRequestBehalfOfAgentActivity.this.paymentModeValues.get(i);
                                // Mode "3" shows the cheque fields and sets the label to today in
                                // dd-MM-yyyy. issueDate is set to the same day in yyyy-MM-dd. Any
                                // other mode hides those fields and clears the holder
                                // name, transaction ID and date label.
                                if (AgentRequestBehalfOfAgentActivity.this.paymentModeId.equals("3")) {
                                    AgentRequestBehalfOfAgentActivity.this.rlHolderName.setVisibility(View.VISIBLE);
                                    AgentRequestBehalfOfAgentActivity.this.edtTransactionId.setHint("Cheque No.");
                                    AgentRequestBehalfOfAgentActivity.this.rlIssueDate.setVisibility(View.VISIBLE);
                                    AgentRequestBehalfOfAgentActivity.this.edtAccountHolderName.setVisibility(View.VISIBLE);
                                    AgentRequestBehalfOfAgentActivity.this.txtIssueDate.setVisibility(View.VISIBLE);
                                    AgentRequestBehalfOfAgentActivity.this.issueDate = AgentRequestBehalfOfAgentActivity.this.apiDateFormat.format(new Date());
                                    AgentRequestBehalfOfAgentActivity.this.txtIssueDate.setText(AgentRequestBehalfOfAgentActivity.this.displayDateFormat.format(new Date()));
                                    // The return keeps the hiding code below from running for
                                    // cheque mode.
                                    return;
                                }
                                // Clearing edtTransactionId here stops a number typed under cheque
                                // mode from carrying over as a transaction ID.
                                AgentRequestBehalfOfAgentActivity.this.rlHolderName.setVisibility(View.GONE);
                                AgentRequestBehalfOfAgentActivity.this.edtAccountHolderName.setVisibility(View.GONE);
                                AgentRequestBehalfOfAgentActivity.this.txtIssueDate.setVisibility(View.GONE);
                                AgentRequestBehalfOfAgentActivity.this.edtTransactionId.setHint("Transaction ID/Receipt No.");
                                AgentRequestBehalfOfAgentActivity.this.rlIssueDate.setVisibility(View.GONE);
                                AgentRequestBehalfOfAgentActivity.this.edtAccountHolderName.setText("");
                                AgentRequestBehalfOfAgentActivity.this.edtTransactionId.setText("");
                                AgentRequestBehalfOfAgentActivity.this.txtIssueDate.setText("");
                            }

                            // paymentModeId keeps its last value.
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        // Only a 2xx reply with a body whose status is not "1" shows this toast.
                        Toast.makeText(AgentRequestBehalfOfAgentActivity.this, "Unable to load payment modes", Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs after every response from the mode call, so the agent call starts even when
                // no modes were loaded.
                AgentRequestBehalfOfAgentActivity.this.loadAgents();
            }
        });
    }

    /**
     * Fetches the agents for the session's company, branch and city, then wires the autocomplete
     * so that clicking a name sets agentId. This call ends the loading chain, which is why both of
     * its handlers dismiss the progress dialog.
     */
    private void loadAgents() {
        this.apiInterface.GetAllOnlineBranchAgent(new OnlineBranchCityRequest(String.valueOf(this.sessionManager.getCompanyId()), String.valueOf(this.sessionManager.getBranchId()), "1", String.valueOf(this.sessionManager.getCityId()))).enqueue(new Callback<OnlineBranchAgentResponse>() {

            public void onFailure(Call<OnlineBranchAgentResponse> call, Throwable th) {

                // On failure the dropdown gets no adapter, so no agent can be picked and sending
                // stops at "Select Agent".
                AgentRequestBehalfOfAgentActivity.this.progressHelper.dismiss();
            }

            public void onResponse(Call<OnlineBranchAgentResponse> call, Response<OnlineBranchAgentResponse> response) {

                // The dismiss happens for every response, before the body is checked.
                AgentRequestBehalfOfAgentActivity.this.progressHelper.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1")) {
                        AgentRequestBehalfOfAgentActivity.this.agentNames = new ArrayList();
                        // agents keeps the server list itself, and the loop copies the names in
                        // the same order for the adapter.
                        AgentRequestBehalfOfAgentActivity.this.agents = response.body().getData().getItems();
                        for (int i = 0; i < AgentRequestBehalfOfAgentActivity.this.agents.size(); i++) {
                            AgentRequestBehalfOfAgentActivity.this.agentNames.add(AgentRequestBehalfOfAgentActivity.this.agents.get(i).getAMAgentName());
                        }
                        AgentRequestBehalfOfAgentActivity.this.agentAdapter = new ArrayAdapter(AgentRequestBehalfOfAgentActivity.this.getApplicationContext(), R.layout.spinner_item, AgentRequestBehalfOfAgentActivity.this.agentNames);
                        AgentRequestBehalfOfAgentActivity.this.actvAgentName.setAdapter(AgentRequestBehalfOfAgentActivity.this.agentAdapter);
                        AgentRequestBehalfOfAgentActivity.this.actvAgentName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {

                                // Maps the clicked name back to an id by scanning agents for the
                                // first entry whose name equals the field text. Matching by text
                                // works even though the click position refers to the filtered
                                // suggestion list. With duplicate names the first match wins. If
                                // nothing matches, agentId keeps its earlier value. Typing a name
                                // without clicking a suggestion never sets agentId.
                                int agentIndex = 0;
                                while (true) {
                                    if (agentIndex >= AgentRequestBehalfOfAgentActivity.this.agents.size()) {
                                        break;
                                    } else if (AgentRequestBehalfOfAgentActivity.this.agents.get(agentIndex).getAMAgentName().equals(AgentRequestBehalfOfAgentActivity.this.actvAgentName.getText().toString())) {
                                        AgentRequestBehalfOfAgentActivity.this.agentId = AgentRequestBehalfOfAgentActivity.this.agents.get(agentIndex).getAMAgentID();
                                        break;
                                    } else {
                                        agentIndex++;
                                    }
                                }
                            }
                        });
                        AgentRequestBehalfOfAgentActivity.this.actvAgentName.setOnTouchListener(new View.OnTouchListener() {

                            public boolean onTouch(View view, MotionEvent motionEvent) {

                                // Opens the suggestion list on any touch, even with no text typed.
                                // Returning false lets the field still handle the touch for focus
                                // and cursor.
                                AgentRequestBehalfOfAgentActivity.this.actvAgentName.showDropDown();
                                return false;
                            }
                        });
                        return;
                    }
                    // A 2xx reply with a status other than "1" shows the server's message, and Ok
                    // only closes the dialog. A non-2xx reply or an empty body shows nothing.
                    AlertDialog.Builder builder = new AlertDialog.Builder(AgentRequestBehalfOfAgentActivity.this);
                    builder.setTitle("Agent Details");
                    builder.setMessage(response.body().getMessage());
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    builder.show();
                }
            }
        });
    }

    /**
     * Posts the built request and reports the result in a dialog. A network failure shows a toast
     * instead, and a non-2xx reply or an empty body only closes the progress dialog.
     */
    private void submitPayment(AgentPaymentRequest request) {
        this.progressHelper.show();
        this.apiInterface.AgentBranchPaymentRequest_AddEdit(request).enqueue(new Callback<AgentBranchPaymentRequestResponse>() {
            @Override
            public void onFailure(Call<AgentBranchPaymentRequestResponse> call, Throwable th) {

                AgentRequestBehalfOfAgentActivity.this.progressHelper.dismiss();
                Toast.makeText(AgentRequestBehalfOfAgentActivity.this, "Request could not be sent. Please try again.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<AgentBranchPaymentRequestResponse> call, Response<AgentBranchPaymentRequestResponse> response) {

                AgentRequestBehalfOfAgentActivity.this.progressHelper.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(AgentRequestBehalfOfAgentActivity.this);
                        builder.setTitle("Transaction Details");
                        // Only the first entry of the returned list is read for the message.
                        builder.setMessage(response.body().getData().getList().get(0).getReturnMsg());
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialogInterface, int i) {

                                // The form is reset only from the Ok button. Closing the dialog
                                // any other way, such as with back, leaves the entered values and
                                // agentId in place.
                                AgentRequestBehalfOfAgentActivity.this.edtAccountHolderName.setText("");
                                AgentRequestBehalfOfAgentActivity.this.edtAmount.setText("");
                                AgentRequestBehalfOfAgentActivity.this.txtIssueDate.setText("");
                                AgentRequestBehalfOfAgentActivity.this.edtRemarks.setText("");
                                AgentRequestBehalfOfAgentActivity.this.edtTransactionId.setText("");
                                // issueDate is emptied here, so the next cheque request fails with
                                // "Select Cheque Issue Date" until a date is picked or cheque mode
                                // is selected again. agentId
                                // is reset together with the field text so a stale id cannot be
                                // sent.
                                AgentRequestBehalfOfAgentActivity.this.issueDate = "";
                                AgentRequestBehalfOfAgentActivity.this.actvAgentName.setText("");
                                AgentRequestBehalfOfAgentActivity.this.agentId = "";
                                // Moves the spinner back to the first mode. The shown and hidden
                                // fields then follow from the spinner's selection handler when the
                                // position changes.
                                AgentRequestBehalfOfAgentActivity.this.spPaymentType.setSelection(0);
                            }
                        });
                        builder.show();
                        return;
                    }
                    // A rejection by the server shows its message and keeps every entered value,
                    // so the request can be corrected and sent again.
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(AgentRequestBehalfOfAgentActivity.this);
                    builder2.setTitle("Transaction Details");
                    builder2.setMessage(response.body().getMessage());
                    builder2.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    builder2.show();
                }
            }
        });
    }
}
