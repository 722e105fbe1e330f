/*
 * Shows an agent's current balance and records a recharge for that agent by calling two remote
 * endpoints through Retrofit. onCreate inflates the layout into the base activity's container,
 * wires the controls in initAllControls, reads the agent id and name from the launching intent,
 * and then fetches the balance. The payment-mode spinner, cash/credit radio group and bank
 * autocomplete each write into shared fields (paymentMode, transactionType, selectedAgentId),
 * which submitAgentRecharge reads when Save passes validation. While either request is in flight,
 * a progress bar is shown and the window ignores touches until the callback clears that flag.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.AgentResponse;
import com.galnofen.its.busconnect.api.response.BusConnectResponse;
import com.galnofen.its.busconnect.api.response.ChartSmsStatusResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import app.network.ApiClient;
import app.request.AgentRechargeEntryRequest;
import app.request.CompanyAgent;
import app.session.SessionPrefs;
import app.ui.binding.AgentRechargeViewBinding;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgentRechargeViewActivity extends BaseActivity {

    private AgentRechargeViewBinding binding;
    /**
     * A separate BaseActivity instance used only to hold references to the header views (back
     * button, date text, title), not the activity itself.
     */
    private final BaseActivity baseHelper = new BaseActivity();
    private String agentId, agentName, agentBalance, paymentMode, responseMessage;
    private SessionPrefs session;
    /**
     * Id of the bank entry whose name exactly matches the autocomplete text, or 0 when the text
     * matches none; sent with the recharge.
     */
    Integer selectedAgentId = 0;
    /**
     * "0" for the Cash radio button and "1" for Credit, set on Save from the checked button's
     * label.
     */
    private String transactionType = "";
    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    private List<BusConnectResponse.BankDetail> agentList;
    /**
     * Parallel arrays built from the session's bank list, so agentIds[i] belongs to agentNames[i];
     * both stay null when that list is null or empty.
     */
    String[] agentIds, agentNames;
    ArrayAdapter<String> agentNameAdapter;

    /**
     * Must run after binding is inflated, since every listener below reaches controls through it.
     */
    public void initAllControls() {
        session = new SessionPrefs(this);
        baseHelper.backButton = findViewById(R.id.back_btn);
        baseHelper.dateText = findViewById(R.id.tv_dateday);
        baseHelper.headerLogo = findViewById(R.id.header_logo);
        LinearLayout topMain = findViewById(R.id.llDateAndNextContainer);
        topMain.setVisibility(View.GONE);

        baseHelper.headerLogo.setText(getIntent().getStringExtra("data"));
        baseHelper.dateText.setVisibility(View.GONE);
        baseHelper.backButton.setImageResource(R.drawable.ic_action_back);
        baseHelper.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Labels and values are kept index-aligned, so the spinner position maps straight to the
        // code sent to the server; for example position 3 ("Bank/Cheque") gives "3".
        List<String> paymentModeLabels = new ArrayList<String>();
        final List<String> paymentModeValues = new ArrayList<String>();

        paymentModeLabels.add("- Select Payment Mode -");
        paymentModeLabels.add("Cash");
        paymentModeLabels.add("Credit");
        paymentModeLabels.add("Bank/Cheque");
        paymentModeLabels.add("Draft");
        paymentModeLabels.add("Card");
        paymentModeLabels.add("Other");

        paymentModeValues.add("0");
        paymentModeValues.add("1");
        paymentModeValues.add("2");
        paymentModeValues.add("3");
        paymentModeValues.add("4");
        paymentModeValues.add("5");
        paymentModeValues.add("6");

        ArrayAdapter<String> langAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, paymentModeLabels);
        binding.spPaymentMode.setAdapter(langAdapter);

        // Overwrites the title taken from the intent's "data" extra earlier in this method, so
        // "Agent Recharge" is what finally shows.
        baseHelper.headerLogo = findViewById(R.id.header_logo);
        baseHelper.headerLogo.setText("Agent Recharge");

        this.agentList = session.getBankList();
        Log.e("TAG", "initAllControls: " + (this.agentList != null ? this.agentList.size() : 0));

        // The bank list from the session fills the autocomplete; when it is empty no adapter or
        // watcher is attached and selectedAgentId stays 0.
        if (this.agentList != null && this.agentList.size() > 0) {
            agentIds = new String[this.agentList.size()];
            agentNames = new String[this.agentList.size()];
            for (int i = 0; i < this.agentList.size(); i++) {
                agentIds[i] = this.agentList.get(i).getBankId();
                agentNames[i] = this.agentList.get(i).getBankName();
            }
        }
        Log.e("TAG", "initAllControls: " + (agentIds != null ? agentIds.length : 0));
        if (agentNames != null && agentNames.length > 0) {

            agentNameAdapter = new ArrayAdapter<String>(getApplicationContext(),
                    R.layout.spinner_item, agentNames);
            binding.actvPaymentBank.setAdapter(agentNameAdapter);
            binding.actvPaymentBank.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each mismatch resets the id to 0 and the first exact match sets it and
                    // stops, so the result is the id of the first matching name or 0. With names
                    // ["A","B"] and text "B", i=0 writes 0 and i=1 writes the id of "B". The
                    // matched id string must be numeric for Integer.valueOf.
                    for (int i = 0; i < agentNames.length; i++) {
                        if (!s.toString().trim().equals("") && s.toString().trim().equals(agentNames[i])) {
                            selectedAgentId = Integer.valueOf(agentIds[i]);
                            binding.actvPaymentBank.requestFocus();
                            break;
                        } else {
                            selectedAgentId = 0;
                        }

                    }
                }
            });
        }


        // Starts on "Cash" (position 1) and mirrors that in paymentMode so the field holds a valid
        // code even if the selection listener has not fired yet.
        binding.spPaymentMode.setSelection(1);
        paymentMode = "1";

        // Cash is checked by default, so the radio group always has a checked button when Save is
        // pressed unless the user changes that.
        binding.rbPaymentTypeCash.setChecked(true);
        transactionType = "0";

        binding.spPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps paymentMode in step with the spinner; choosing the placeholder at position
                // 0 sends "0".
                paymentMode = paymentModeValues.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.btnRechargeSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Amount and remarks must be non-blank after trimming; the first empty one shows a
                // toast and nothing is sent.
                if (binding.etAgentRecharge.getText().toString().trim().length() <= 0 || binding.etAgentRecharge.getText().toString().equals("")) {
                    Toast.makeText(AgentRechargeViewActivity.this, "Enter Amount Of Recharge", Toast.LENGTH_SHORT).show();
                } else if (binding.etRemarks.getText().toString().length() <= 0 || binding.etRemarks.getText().toString().trim().equals("")) {
                    Toast.makeText(AgentRechargeViewActivity.this, "Enter Remarks", Toast.LENGTH_SHORT).show();
                } else {
                    int selectedId = binding.rgAgentPaymentType.getCheckedRadioButtonId();
                    // find the radiobutton by returned id
                    RadioButton radioButton = findViewById(selectedId);
                    // The transaction type comes from the checked button's visible text, compared
                    // case-insensitively; a label other than Cash or Credit leaves the previous
                    // value, which starts as "0".
                    if (radioButton.getText().toString().equalsIgnoreCase("Cash")) {
                        transactionType = "0";
                    } else if (radioButton.getText().toString().equalsIgnoreCase("Credit")) {
                        transactionType = "1";
                    }
                    submitAgentRecharge();
                }
            }
        });


        // Close asks for confirmation in a non-cancelable dialog; only "Yes" finishes the
        // activity.
        binding.btnRechargeClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AgentRechargeViewActivity.this);
                    builder.setMessage("Are you sure want to cancel this transaction?");
                    builder.setTitle("Agent Recharge");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            finish();
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();

                        }
                    });
                    android.app.AlertDialog alert = builder.create();
                    // The dialog is skipped when the activity is already finishing, so no window
                    // is attached to a closing activity.
                    if (!isFinishing())
                        alert.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a request is running, matching the touch block, so the screen is
        // not left mid-call.
        if (binding.progressbarAgentRechargeView.getVisibility() == View.VISIBLE) {
            return;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AgentRechargeViewBinding.inflate((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE), contentContainer, true);
        // Replaces the process-wide default handler for uncaught exceptions with one tagged for
        // this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, "AgentRechargeView Activity"));

        initAllControls();
        // The extras are read after initAllControls but before loadAgentBalance, which needs
        // agentId already set to build its request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            agentId = bundle.getString("AgentID");
            agentName = bundle.getString("AgentNAme");
        }
        loadAgentBalance();
    }

    private void loadAgentBalance() {
        // The progress bar and FLAG_NOT_TOUCHABLE go on together and both callbacks undo both, so
        // every result path gives input back to the user.
        binding.progressbarAgentRechargeView.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The request carries the session's company id and the agent id from the intent extras.
        CompanyAgent companyAgent = new CompanyAgent(session.getCompanyId(), agentId);
        apiService.GetAgentBalance(companyAgent).enqueue(new Callback<AgentResponse>()
        {
            @Override
            public void onResponse(Call<AgentResponse> call, Response<AgentResponse> response) {
                binding.progressbarAgentRechargeView.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    final int resultCode = response.body().getStatus();
                    // Only status 1 with a non-empty data list counts as success, and only the
                    // first element is read.
                    if (resultCode == 1 // Success
                            && response.body().getData() != null && response.body().getData().size() > 0) {
                        // Balance and name are each shown only when non-empty, so a blank field in
                        // the reply leaves what the view already held.
                        if (!TextUtils.isEmpty(response.body().getData().get(0).getBalance())) {
                            agentBalance = response.body().getData().get(0).getBalance();
                            binding.etAgentBalance.setText("" + agentBalance);
                        }
                        if (!TextUtils.isEmpty(response.body().getData().get(0).getAgentName())) {
                            agentName = response.body().getData().get(0).getAgentName();
                            binding.etAgentName.setText("" + agentName);
                        }
                    } else {
                        // A non-success status shows the server's own message; an HTTP error or
                        // empty body falls through to the generic text instead.
                        Toast.makeText(AgentRechargeViewActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(AgentRechargeViewActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AgentResponse> call, Throwable t) {
                binding.progressbarAgentRechargeView.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                Toast.makeText(AgentRechargeViewActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void submitAgentRecharge() {
        binding.progressbarAgentRechargeView.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ex) {

        }
        // Builds the request from the trimmed form fields, the shared paymentMode, transactionType
        // and selectedAgentId, and session values for company, branch user, device and
        // registration ids; the bank field sends its raw text alongside the matched id.
        AgentRechargeEntryRequest agentRechargeRequest = new AgentRechargeEntryRequest(session.getCompanyId(), agentId,
                binding.etRemarks.getText().toString().trim(), binding.etAgentRecharge.getText().toString().trim(),
                paymentMode, binding.actvPaymentBank.getText().toString().trim(), binding.etChequeAndDraftAndCard.getText().toString().trim(),
                session.getBranchUserId(), 0, transactionType, session.getOsDeviceId(), session.getRegId(), selectedAgentId);
        apiService.InsertAgentRecharge(agentRechargeRequest).enqueue(new Callback<ChartSmsStatusResponse>() {
            @Override
            public void onResponse(Call<ChartSmsStatusResponse> call, Response<ChartSmsStatusResponse> response) {
                binding.progressbarAgentRechargeView.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    final int resultCode = response.body().getStatus();
                    // The server's reply counts only when status is 1 and the result list has at
                    // least one entry; otherwise the generic error toast is shown.
                    if (resultCode == 1 // Success
                            && response.body().getData() != null && response.body().getData().getResultList() != null
                            && response.body().getData().getResultList().size() > 0) {
                        responseMessage = response.body().getData().getResultList().get(0).getMessage();
                        if (!TextUtils.isEmpty(responseMessage)) {
                            // Whatever message the server returns is shown first, even when it is
                            // not a success.
                            Toast.makeText(AgentRechargeViewActivity.this, responseMessage + "", Toast.LENGTH_SHORT).show();
                        }
                        // Only a message equal to "Success", ignoring case, opens the confirmation
                        // dialog; its "Ok" button closes the screen, while any other message
                        // leaves the form open for another try.
                        if (!TextUtils.isEmpty(responseMessage) && responseMessage.equalsIgnoreCase("Success")) {

                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AgentRechargeViewActivity.this);
                            builder.setMessage("Agent Recharge Successful");
                            builder.setTitle("Recharge Successful");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    finish();
                                }
                            });
                            android.app.AlertDialog alert = builder.create();
                            alert.show();

                        }
                    } else {
                        Toast.makeText(AgentRechargeViewActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(AgentRechargeViewActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<ChartSmsStatusResponse> call, Throwable t) {
                // On a transport failure the screen is unlocked and the form keeps its entered
                // values, so Save can be pressed again.
                binding.progressbarAgentRechargeView.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {

                }
                Toast.makeText(AgentRechargeViewActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
