/*
 * Lets the user pick a city and an agent type, fetches that company's agents from the server,
 * shows them in a searchable list, and opens a recharge view for a tapped agent. onCreate fills
 * the header, the city autocomplete from the local database and the agent-type spinner. Picking a
 * real type calls loadAgentNames, which builds the request from userId, companyId, the type code
 * and the typed city. The Retrofit callback fills agents and agentAdapter, which the search box
 * then filters. While a request runs, the progress bar is shown, the window ignores touches and
 * back presses are ignored.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.AgentListResponse;
import com.galnofen.its.busconnect.api.response.BusConnectResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import app.adapters2.FilterableListAdapter;
import app.adapters2.SpinnerFilterAdapter;
import app.network.ApiClient;
import app.request.CompanySearch;
import app.session.SessionPrefs;
import app.ui.binding.AgentRechargeBinding;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgentRechargeActivity extends BaseActivity {

    private BusConnectDatabase database;
    private int userId;
    private ApiInterface apiService;
    private int companyId;
    private FilterableListAdapter agentAdapter;
    /**
     * Reset to an empty list at the start of each load, so it only holds items after a successful
     * non-empty response, which is also when agentAdapter is built.
     */
    private List<AgentListResponse.AgentItem> agents;
    /**
     * Runs in parallel with the spinner labels built in onCreate, so a spinner position maps
     * straight to its numeric code string.
     */
    private List<String> agentTypeCodes;
    private int selectedTypeIndex = 0;
    private AgentRechargeBinding binding;

    @Override
    public void onBackPressed() {
        // The progress bar is visible only while a request is in flight, so back is ignored until
        // the callback has restored the UI.
        if (!(binding.progressbarAgentRecharge.getVisibility() == View.VISIBLE)) {
            finish();
        }
    }

    /**
     * Sends one agent-list request for the current city and type, locking the screen until the
     * callback unlocks it.
     */
    private void loadAgentNames() {
        agents = new ArrayList<>();

        binding.progressbarAgentRecharge.setVisibility(View.VISIBLE);
        // Block touches while the request is running
        try {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ignored) {
        }

        // For example, picking "Api" at spinner position 2 sends code "2" parsed to 2. companyId
        // stays 0 until a city is chosen from the suggestions.
        CompanySearch companySearch = new CompanySearch(userId, companyId, Integer.parseInt(agentTypeCodes.get(selectedTypeIndex)), binding.actvAgentCity.getText().toString().trim(), "YOUR_API_KEY");
        Call<AgentListResponse> dashBoardList = apiService.GetCompanyAgentName(companySearch);

        dashBoardList.enqueue(new Callback<AgentListResponse>() {
            @Override
            public void onResponse(Call<AgentListResponse> call, Response<AgentListResponse> response) {

                // Both callbacks hide the progress bar and clear the touch block first, so the
                // screen is unlocked whatever the outcome.
                binding.progressbarAgentRecharge.setVisibility(View.GONE);
                try {
                    AgentRechargeActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }

                if (response.isSuccessful() && response.body() != null) {
                    // The list is shown only when status is 1 and data holds at least one agent.
                    // Otherwise the list is cleared and the server's message is shown.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {

                        agents = response.body().getData();
                        // On a tap, the keyboard is hidden and the view screen is opened. It must
                        // read the extras under these exact keys, "AgentID" and "AgentNAme".
                        agentAdapter = new FilterableListAdapter(AgentRechargeActivity.this, agents, agent -> {
                            try {
                                InputMethodManager imm = (InputMethodManager) AgentRechargeActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                                // If nothing has focus, this call throws and the catch swallows
                                // it, so the tap still opens the next screen.
                                imm.hideSoftInputFromWindow(AgentRechargeActivity.this.getCurrentFocus().getWindowToken(), 0);
                            } catch (Exception ignored) {
                            }
                            Intent intent = new Intent(AgentRechargeActivity.this, AgentRechargeViewActivity.class);
                            intent.putExtra("AgentID", agent.getCAMCompanyAgentID());
                            intent.putExtra("AgentNAme", agent.getCAMSetAgentName());
                            AgentRechargeActivity.this.startActivity(intent);
                        });
                        binding.lvAgentList.setAdapter(agentAdapter);

                    } else {
                        // Clearing the adapter keeps results from an earlier city or type from
                        // staying on screen.
                        binding.lvAgentList.setAdapter(null);
                        Toast.makeText(AgentRechargeActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    binding.lvAgentList.setAdapter(null);
                    Toast.makeText(AgentRechargeActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AgentListResponse> call, Throwable t) {

                binding.progressbarAgentRecharge.setVisibility(View.GONE);
                try {
                    AgentRechargeActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                binding.lvAgentList.setAdapter(null);
                Toast.makeText(AgentRechargeActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout is inflated into the parent's content container
        binding = AgentRechargeBinding.inflate(
                (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                contentContainer,
                true
        );

        // Installed as the default handler for the whole process, not just this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, "AgentRechargeActivity"));
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        SessionPrefs session = new SessionPrefs(this);
        database = BusConnectDatabase.getInstance(this);

        backButton.setImageResource(R.drawable.ic_action_back);
        footerLayout.setVisibility(View.GONE);

        headerLogo.setText(getResources().getString(R.string.agent_recharge));

        backButton.setOnClickListener(view -> AgentRechargeActivity.this.finish());

        // userId comes from the session's company id, and the city box is prefilled with the last
        // branch city.
        userId = session.getCompanyId();
        String lastCityName = session.getBranchCityName();
        binding.actvAgentCity.setText(lastCityName);

        // Puts the cursor after the prefilled text so typing continues from its end.
        binding.actvAgentCity.setSelection(lastCityName.length());
        try {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
            // Forces the keyboard open so the city can be typed straight away.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception ignored) {
        }


        // Position 0 is a prompt, not a real type. Its matching code "0" is never sent, because
        // the listener skips index 0.
        List<String> agentTypesList = new ArrayList<>();
        agentTypesList.add("- Select Agent Type -");
        agentTypesList.add("Login");
        agentTypesList.add("Api");
        agentTypesList.add("B2C");

        agentTypeCodes=new ArrayList<>();
        agentTypeCodes.add("0");
        agentTypeCodes.add("1");
        agentTypeCodes.add("2");
        agentTypeCodes.add("3");


        ArrayAdapter<String> agentTypeAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, agentTypesList);
        binding.spSelectAgentType.setAdapter(agentTypeAdapter);
        binding.spSelectAgentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long paramLong) {
                // Only real types start a request. Choosing the prompt shows a hint instead.
                if (index>0) {
                    selectedTypeIndex = index;
                    Log.e("TAG", "onItemSelected: "+selectedTypeIndex+" - - "+index );
                    loadAgentNames();
                } else {
                    Toast.makeText(AgentRechargeActivity.this, "Select Agent Type", Toast.LENGTH_SHORT).show();
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
                // No action required
            }
        });


        // Suggestions are attached only when the database holds city names. The adapter is given
        // getCities objects, which the click handler below casts to ToCityDetail.
        List<String> cityName = database.getBusConnectDao().getCityNames();
        if (cityName != null && cityName.size() > 0) {
            SpinnerFilterAdapter fromAdapter = new SpinnerFilterAdapter(getApplicationContext(), R.layout.spinner_item, database.getBusConnectDao().getCities());
            binding.actvAgentCity.setAdapter(fromAdapter);
        }

        binding.actvAgentCity.setOnItemClickListener((parent, view, position, id) -> {
            BusConnectResponse.ToCityDetail toCityDetails = (BusConnectResponse.ToCityDetail) parent.getItemAtPosition(position);
            // Choosing a city resets the type spinner to the prompt and clears the list, so a type
            // must be picked again before agents for the new city are loaded.
            companyId = toCityDetails.getCMCityID();
            binding.spSelectAgentType.setSelection(0);
            binding.lvAgentList.setAdapter(null);
        });


        binding.etSearchData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty agents list implies agentAdapter was built in the same response, so
                // the filter is only used once there are agents to filter.
                if (agents != null && agents.size() > 0) {
                    agentAdapter.getFilter().filter(s.toString());

                }
            }
        });


    }
}
