/*
 * Posts the session's company id, a fixed "1" and the branch user id once from onCreate. On a
 * status "1" reply with rows, it fills the list, adds the rows' balances into the total and hooks
 * the search box to the adapter's filter. Any other status clears the list and shows the server's
 * message in a dialog that closes the screen on Ok. An HTTP error, empty body or network failure
 * only shows a short toast. Tapping a row sends the agent's id, name and balance to
 * BranchAndAgentLedgerDetailsActivity with IntentType "1".
 */
package com.galnofen.its.busconnect.dailyoutstanding.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AllAgentOutstandingAdapter;
import app.network.ApiClient;
import app.payment.request.OutstandingRequest;
import app.session.SessionPrefs;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.dailyoutstanding.response.AgentOutstandingResponse;
import com.galnofen.its.busconnect.more.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Outstanding balance of every agent of the company plus their total; tapping a row opens the
 * agent's ledger. The agent counterpart of AllBranchOutStandingReportActivity.
 */
public class AllAgentOutStandingReportActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    /**
     * The service is created as the activity object is built, one per screen instance.
     */
    private ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    private SessionPrefs session;
    private LoadingDialog progressHelper = new LoadingDialog(this);
    private TextView totalOutstandingText;
    /**
     * Sum of every loaded agent's balance, rebuilt from zero in each status "1" reply.
     */
    private Double totalBalance = 0.0;
    private EditText searchEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_agent_out_standing_report);

        recyclerView = (RecyclerView) findViewById(R.id.rv_all_agent_outstanding_report);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        session = new SessionPrefs(this);
        totalOutstandingText = (TextView) findViewById(R.id.txt_total_outstanding);
        searchEdit = (EditText) findViewById(R.id.edt_search);

        Window window = getWindow();
        // Without this flag the status bar colour set on the next line has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#252c48"));
        TextView toolbarText = (TextView) findViewById(R.id.txt_toolbar_title);
        ImageView backImage = (ImageView) findViewById(R.id.img_action_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbarText.setText("All Agent Out Standing Report");
        // Called last in onCreate, since the callback writes to the recycler, total text and
        // search box found above.
        loadOutstandingReport();
    }

    /**
     * Loads the list once per onCreate, for the company and branch user stored in the session.
     */
    private void loadOutstandingReport() {
        // The middle argument is always the literal "1"; only the company and branch user vary
        // with the session.
        OutstandingRequest outstandingRequest = new OutstandingRequest(String.valueOf(session.getCompanyId()),
                "1", String.valueOf(session.getBranchUserId()));
        progressHelper.show();
        Call<AgentOutstandingResponse> call = apiInterface.GetAllAgentOutStandinglist(outstandingRequest);
        // Retrofit delivers either callback on the main thread, so both may update views and show
        // dialogs directly.
        call.enqueue(new Callback<AgentOutstandingResponse>() {
            @Override
            public void onResponse(Call<AgentOutstandingResponse> call, Response<AgentOutstandingResponse> response) {
                // A non-2xx code or a body that did not parse goes to the short toast below
                // instead.
                if (response.isSuccessful() && response.body() != null) {
                    progressHelper.hide();
                    // The status is text here, so it is matched against the string "1".
                    if (response.body().getStatus().equals("1")) {
                        // Clearing first means the sum below reflects only this reply's rows.
                        totalBalance = 0.0;
                        // With status "1" and a null or empty list nothing is shown: no adapter,
                        // no total text, no search watcher.
                        if (response.body().getData().getAllAgentOutStandingList() != null && response.body().getData().getAllAgentOutStandingList().size() > 0) {
                            // Kept final so the TextWatcher added further down can call its
                            // filter.
                            final AllAgentOutstandingAdapter adapter = new AllAgentOutstandingAdapter(AllAgentOutStandingReportActivity.this, response.body().getData().getAllAgentOutStandingList(), new AllAgentOutstandingAdapter.AgentOutstandingClickListener() {
                                @Override
                                public void onItemClick(AgentOutstandingResponse.AgentOutstanding item, int position) {
                                    // IntentType "1" makes the ledger load the agent outstanding list.
                                    Intent agentDetails = new Intent(AllAgentOutStandingReportActivity.this, BranchAndAgentLedgerDetailsActivity.class);
                                    agentDetails.putExtra("IntentType", "1");
                                    agentDetails.putExtra("UserId", item.getUserID());
                                    agentDetails.putExtra("UserName", item.getUserName());
                                    // Balance goes along with id and name so the ledger screen
                                    // gets the tapped row's figure.
                                    agentDetails.putExtra("Balance", item.getTotalBalance());
                                    startActivity(agentDetails);
                                }
                            });
                            recyclerView.setAdapter(adapter);
                            // Example: two agents owing 500.0 and 250.25 give a total of 750.25,
                            // printed as "750.25". Large sums print in Double's default form, such
                            // as "1.0E7".
                            for (int i = 0; i < response.body().getData().getAllAgentOutStandingList().size(); i++) {
                                totalBalance += response.body().getData().getAllAgentOutStandingList().get(i).getTotalBalance();
                            }
                            totalOutstandingText.setText("" + String.valueOf(totalBalance));
                            // Registered only when rows arrived, so the search box filters nothing
                            // on an empty or failed load.
                            searchEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Each edit passes the full text of the box, not just the
                                    // changed characters.
                                    adapter.getFilter().filter(s);
                                }
                            });
                        }
                    } else {
                        // Removing the adapter empties the list behind the message dialog.
                        recyclerView.setAdapter(null);
                        AlertDialog.Builder alertMessage = new AlertDialog.Builder(AllAgentOutStandingReportActivity.this);
                        alertMessage.setTitle("All Agent Out Standing Report");
                        alertMessage.setMessage(response.body().getMessage());
                        alertMessage.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Dismissing with Ok finishes the screen instead of leaving it
                                // empty.
                                finish();
                            }
                        });
                        alertMessage.show();
                    }
                } else {
                    progressHelper.hide();
                    // The screen stays open after this toast, and nothing retries the request.
                    Toast.makeText(AllAgentOutStandingReportActivity.this, "Unable to load report", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AgentOutstandingResponse> call, Throwable t) {
                progressHelper.hide();
                Toast.makeText(AllAgentOutStandingReportActivity.this, "Unable to load report", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
