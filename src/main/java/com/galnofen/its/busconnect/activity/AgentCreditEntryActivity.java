/*
 * Lets a branch user record a credit (recharge) payment for one of the company's agents. onCreate
 * builds the form, sets today's date and the payment-mode list, then calls loadAgentNames, which
 * fetches the agents and fills the auto-complete name field. Picking a name stores its agent ID in
 * agentId, and the mode spinner keeps paymentType in step. On submit the inputs are checked and
 * the agent is matched by its typed name before submitCredit posts the entry and clears the form
 * once the server confirms it.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.AgentListResponse;
import com.galnofen.its.busconnect.api.response.SimpleResponse;
import com.galnofen.its.busconnect.more.LoadingDialog;

import app.network.ApiClient;
import app.request.AgentPaymentRequest;
import app.request.CompanySearch;
import app.session.SessionPrefs;
import app.util.NumberUtils;
import app.ui.binding.AgentCreditEntryBinding;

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

public class AgentCreditEntryActivity extends AppCompatActivity {

    /**
     * Retrofit service built when the activity is constructed; both network calls below go through
     * it.
     */
    private final ApiInterface api = ApiClient.getRetrofit().create(ApiInterface.class);
    /**
     * Progress dialog tied to this activity, shown before each request and dismissed in every
     * callback path.
     */
    private final LoadingDialog progressHelper = new LoadingDialog(this);
    private SessionPrefs session;
    private AgentCreditEntryBinding binding;

    /**
     * Display names in the same order as agents, so an adapter position and an agents index refer
     * to the same agent.
     */
    private List<String> agentNames;
    private List<AgentListResponse.AgentItem> agents;
    /**
     * Selected date in yyyy-MM-dd form as sent to the server, while tvDate shows the same day as
     * dd-MM-yyyy.
     */
    private String currentDate;
    /**
     * Empty until an agent is chosen; the submit check rejects an empty or non-positive value
     * before any request is built.
     */
    private String agentId = "";
    /**
     * Starts at "1" to match the spinner's first entry, Cash, in case no selection event ever
     * arrives.
     */
    private String paymentType = "1";
    private DatePickerDialog datePickerDialog = null;

    /**
     * Fetches the agent list for the session's company and branch user, and wires the name field
     * only when at least one agent comes back.
     */
    private void loadAgentNames() {
        progressHelper.show();
        // session must already be set, which is why onCreate calls this method last.
        CompanySearch request = new CompanySearch(session.getCompanyId(), 0, 1, "", "API_KEY_PLACEHOLDER", String.valueOf(session.getBranchUserId()));

        api.GetCompanyAgentName(request).enqueue(new Callback<AgentListResponse>() {
            @Override
            public void onResponse(Call<AgentListResponse> call, Response<AgentListResponse> response) {
                progressHelper.dismiss();
                // An unsuccessful HTTP response or an empty body falls through with no message;
                // only status 1 versus any other status is told apart.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            agentNames = new ArrayList<>();
                            agents = response.body().getData();

                            for (int i = 0; i < agents.size(); i++) {
                                agentNames.add(agents.get(i).getCAMSetAgentName());
                            }

                            // Built from agentNames, so the drop-down offers agents in server
                            // order.
                            ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, agentNames);
                            binding.actvAgentName.setAdapter(adapter);
                            binding.actvAgentName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Looks the agent up by the field's text rather than by
                                    // position. With filtering, the clicked position can differ
                                    // from the index in agents. The first agent with an equal name
                                    // wins.
                                    for (int i = 0; i < agents.size(); i++) {
                                        if (agents.get(i).getCAMSetAgentName().equals(binding.actvAgentName.getText().toString())) {
                                            agentId = agents.get(i).getCAMCompanyAgentID();
                                            break;
                                        }
                                    }
                                }
                            });

                            binding.actvAgentName.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    // Opens the full list on any touch, even with no text typed;
                                    // returning false lets the field's normal touch handling run
                                    // as well.
                                    binding.actvAgentName.showDropDown();
                                    return false;
                                }
                            });

                        }
                    } else {
                        // A non-1 status shows the server's message; an empty list at status 1
                        // shows nothing and leaves the field without an adapter.
                        Toast.makeText(AgentCreditEntryActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AgentListResponse> call, Throwable t) {
                progressHelper.dismiss();
            }
        });
    }

    /**
     * Posts the credit entry from the current form values, agentId, paymentType and currentDate,
     * and reports the outcome in a dialog or toast.
     */
    private void submitCredit() {
        progressHelper.show();
        // Text inputs are trimmed before sending; the remaining fixed "0" and "" arguments are
        // sent unchanged on every call.
        AgentPaymentRequest request = new AgentPaymentRequest(agentId, String.valueOf(session.getCompanyId()), paymentType,
                binding.edtChequeDetails.getText().toString().trim(),
                binding.edtRechargeAmount.getText().toString().trim(),
                binding.edtRemarks.getText().toString().trim(),
                currentDate, String.valueOf(session.getBranchUserId()), "0", "",
                "0", "0");

        api.AgentRechargeDetail(request).enqueue(new Callback<SimpleResponse>() {
            @Override
            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                progressHelper.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // Success needs both status 1 and non-null data; anything else shows the
                    // server's message as a long toast.
                    if (response.body().getStatus() == 1 && response.body().getData() != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(AgentCreditEntryActivity.this);
                        builder.setMessage(response.body().getMessage());
                        builder.setTitle("Agent Credit Details");
                        // Not cancelable, so the form is only reset through the Ok button.
                        builder.setCancelable(false);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                binding.edtRemarks.setText("");
                                binding.actvAgentName.setText("");
                                binding.edtRechargeAmount.setText("");
                                binding.edtChequeDetails.setText("");
                                binding.edtVoucherNo.setText("");
                                // Resetting to position 0 brings the spinner back to Cash, and its
                                // listener then sets paymentType back to "1".
                                binding.spPaymentMode.setSelection(0);
                            }
                        });

                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    } else {
                        Toast.makeText(AgentCreditEntryActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Same text as the network-failure case, so an HTTP error and an unreachable
                    // server look alike to the user.
                    Toast.makeText(AgentCreditEntryActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SimpleResponse> call, Throwable t) {
                progressHelper.dismiss();
                Toast.makeText(AgentCreditEntryActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Returns to the drawer screen as the root of a fresh task. CLEAR_TASK with NEW_TASK removes
     * the screens under it, and finish closes this one.
     */
    private void goHome(View v) {
        Intent intent = new Intent(AgentCreditEntryActivity.this, NavigationDrawerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding must be inflated before any listener below reads the form fields.
        binding = AgentCreditEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        session = new SessionPrefs(this);

        binding.toolbar.titleText.setText("Agent Credit Entry");
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.toolbar.homeButton.setVisibility(View.VISIBLE);
        binding.toolbar.homeButton.setOnClickListener(v -> goHome(v));

        try {
            Calendar calander = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy",
                    Locale.getDefault());
            SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // The same instant is formatted twice: yyyy-MM-dd for the request and dd-MM-yyyy for
            // display.
            currentDate = formater.format(calander.getTime());
            binding.tvDate.setText(simpleDateFormat.format(calander.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker always opens on today's date, not on the date chosen earlier.
                final Calendar c = Calendar.getInstance();
                int y = c.get(Calendar.YEAR);
                int m = c.get(Calendar.MONTH);
                int d = c.get(Calendar.DAY_OF_MONTH);
                try {
                    datePickerDialog = new DatePickerDialog(AgentCreditEntryActivity.this,
                            R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month,
                                              int day) {
                            // DatePicker months are zero-based, hence the +1. Month index 2, day 5
                            // and year Y give "3-5-Y ", which parses as MM-dd-yyyy into March 5.
                            // It is then stored as "Y-03-05" and shown as "05-03-Y".
                            String a = month + 1 + "-" + day + "-" + year + " ";
                            SimpleDateFormat fromUser = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
                            SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy",
                                    Locale.getDefault());
                            SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            Date date = null;

                            try {
                                date = fromUser.parse(a);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            currentDate = formater.format(date);
                            binding.tvDate.setText(myFormat.format(date));
                        }
                    }, y, m, d);
                    datePickerDialog.show();
                } catch (Exception ex) {

                }
            }
        });

        // The list order decides the codes sent: each position i maps to the string of i+1 in
        // onItemSelected.
        final List<String> paymentTypes = new ArrayList<>();
        paymentTypes.add("Cash");
        paymentTypes.add("Credit");
        paymentTypes.add("Bank/Cheque");
        paymentTypes.add("Draft");
        paymentTypes.add("Card");
        paymentTypes.add("Other");

        ArrayAdapter paymentAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, paymentTypes);
        binding.spPaymentMode.setAdapter(paymentAdapter);
        binding.spPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Cash→"1", Credit→"2", Bank/Cheque→"3", Draft→"4", Card→"5", Other→"6". For
                // example, choosing Bank/Cheque at position 2 sets paymentType to "3".
                if (i == 0) {
                    paymentType = "1";
                } else if (i == 1) {
                    paymentType = "2";
                } else if (i == 2) {
                    paymentType = "3";
                } else if (i == 3) {
                    paymentType = "4";
                } else if (i == 4) {
                    paymentType = "5";
                } else if (i == 5) {
                    paymentType = "6";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and stop at the first failure, which gets an error message
                // and focus.
                if (TextUtils.isEmpty(binding.actvAgentName.getText().toString().trim()) || TextUtils.isEmpty(agentId) || Integer.parseInt(agentId) <= 0) {
                    binding.actvAgentName.setError("Select Agent");
                    binding.actvAgentName.requestFocus();
                } else if (TextUtils.isEmpty(binding.edtRechargeAmount.getText().toString().trim())) {
                    binding.edtRechargeAmount.setError("Enter Credit Amount");
                    binding.edtRechargeAmount.requestFocus();
                } else if (!NumberUtils.isNumeric(binding.edtRechargeAmount.getText().toString()) || Double.parseDouble(binding.edtRechargeAmount.getText().toString().trim()) <= 0) {
                    binding.edtRechargeAmount.setError("Enter Valid Credit Amount");
                    binding.edtRechargeAmount.requestFocus();
                } else {
                    // the typed name must match one of the loaded agents
                    boolean isAgentValid = false;
                    // The name field can be edited after a pick, leaving agentId pointing at a
                    // different agent. Matching the exact typed text again refreshes agentId and
                    // blocks names that are not in the list.
                    for (int i = 0; i < agents.size(); i++) {
                        if (agents.get(i).getCAMSetAgentName().equals(binding.actvAgentName.getText().toString())) {
                            isAgentValid = true;
                            agentId = agents.get(i).getCAMCompanyAgentID();
                            break;
                        }
                    }

                    if (isAgentValid) {
                        submitCredit();
                    } else {
                        binding.actvAgentName.setError("Select Agent");
                        binding.actvAgentName.requestFocus();
                    }
                }
            }
        });
        // Runs after the binding and session exist, because the callback fills
        // binding.actvAgentName.
        loadAgentNames();
    }

}
