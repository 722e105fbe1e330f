/*
 * Shows a report of outstanding balances across all branches. In onCreate the activity finds its
 * views, then posts one request built from the session's company and branch-user ids. A successful
 * reply with status "1" fills the list, the get and give figures and a summed total, and lets the
 * search box filter the list through the adapter. Tapping a row opens the ledger details screen
 * for that row. Any other status shows the server message in a dialog whose OK closes the screen,
 * and an HTTP or network failure shows a toast.
 */
package com.galnofen.its.busconnect.dailyoutstanding.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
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

import app.network.ApiClient;

import app.session.SessionPrefs;

import app.adapters.BranchOutstandingAdapter;

import app.payment.request.OutstandingRequest;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.dailyoutstanding.response.BranchOutstandingResponse;
import com.galnofen.its.busconnect.more.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllBranchOutStandingReportActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    /**
     * Built once when the activity is constructed, from the shared Retrofit instance, and used by
     * loadOutstandingReport for its single call.
     */
    private ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    private SessionPrefs session;
    /**
     * Constructed with the activity before onCreate runs. It is shown when the request starts and
     * hidden in each response and failure path.
     */
    private LoadingDialog progressHelper = new LoadingDialog(this);
    private TextView youGetText, youGiveText, totalOutstandingText;
    /**
     * Running sum of every item's balance. It is reset to 0.0 on each status-"1" reply so a
     * repeated load does not add onto an earlier total.
     */
    private Double totalBalance = 0.0;
    private EditText searchEdit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_branch_out_standing_report);

        recyclerView = (RecyclerView) findViewById(R.id.rv_all_branch_outstanding_report);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        session = new SessionPrefs(this);
        totalOutstandingText = (TextView) findViewById(R.id.txt_total_outstanding);
        searchEdit = (EditText) findViewById(R.id.edt_search);

        // setStatusBarColor exists only from API 21. The draws-system-bar-backgrounds flag must be
        // set for the colour to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#252c48"));
        }
        TextView toolbarText = (TextView) findViewById(R.id.txt_toolbar_title);
        ImageView app_title_image = (ImageView) findViewById(R.id.img_action_back);
        app_title_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbarText.setText("All Branch Out Standing Report");
        youGetText = (TextView) findViewById(R.id.txt_you_get);
        youGiveText = (TextView) findViewById(R.id.txt_you_give);
        // Called last, because the callbacks write to the total, get, give and search views, which
        // must already be found.
        loadOutstandingReport();

    }

    private void loadOutstandingReport() {
        // Company id and branch user id are sent as strings, with the fixed value "1" between
        // them.
        OutstandingRequest outstandingRequest = new OutstandingRequest(String.valueOf(session.getCompanyId()),
                "1", String.valueOf(session.getBranchUserId()));
        progressHelper.show();
        Call<BranchOutstandingResponse> call = apiInterface.GetAllBranchOutStandinglist(outstandingRequest);
        call.enqueue(new Callback<BranchOutstandingResponse>() {
            @Override
            public void onResponse(Call<BranchOutstandingResponse> call, Response<BranchOutstandingResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    progressHelper.hide();
                    // Status is compared as the string "1". Any other value goes to the dialog
                    // branch below.
                    if (response.body().getStatus().equals("1")) {
                        totalBalance = 0.0;
                        // A null or empty item list leaves the screen as it was: no adapter,
                        // totals or search watcher are set.
                        if (response.body().getData().getItems() != null && response.body().getData().getItems().size() > 0) {
                            // The get and give figures come from the first item only, not from a
                            // sum over the list.
                            youGetText.setText(response.body().getData().getItems().get(0).getYouWillGet());
                            youGiveText.setText(response.body().getData().getItems().get(0).getYouWillGive());
                            final BranchOutstandingAdapter adapter = new BranchOutstandingAdapter(AllBranchOutStandingReportActivity.this, response.body().getData().getItems(), new BranchOutstandingAdapter.BranchOutstandingClickListener() {
                                @Override
                                public void onItemClick(BranchOutstandingResponse.BranchOutstanding summary, int position) {
                                    Intent agentDetails = new Intent(AllBranchOutStandingReportActivity.this, BranchAndAgentLedgerDetailsActivity.class);
                                    // The details screen receives IntentType "2" plus the tapped
                                    // row's user id, name and balance.
                                    agentDetails.putExtra("IntentType", "2");
                                    agentDetails.putExtra("UserId", summary.getUserID());
                                    agentDetails.putExtra("UserName", summary.getUserName());
                                    agentDetails.putExtra("Balance", summary.getTotalBalance());
                                    startActivity(agentDetails);
                                }
                            });
                            recyclerView.setAdapter(adapter);
                            // Adds every item's balance. For example, balances 150.0 and -40.5
                            // give 109.5, which String.valueOf shows as "109.5".
                            for (int i = 0; i < response.body().getData().getItems().size(); i++) {
                                totalBalance += response.body().getData().getItems().get(i).getTotalBalance();
                            }
                            totalOutstandingText.setText("" + String.valueOf(totalBalance));
                            // Attached only after the adapter exists, so the listener can close
                            // over it.
                            searchEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Checks the same response list again before filtering. Each
                                    // keystroke passes the whole text to the adapter's Filter,
                                    // which applies it asynchronously.
                                    if (response.body().getData().getItems() != null && response.body().getData().getItems().size() > 0) {
                                        adapter.getFilter().filter(s);
                                    }

                                }
                            });
                        }
                    } else {
                        // Clears any rows from an earlier adapter so they are not shown with the
                        // error message.
                        recyclerView.setAdapter(null);
                        AlertDialog.Builder alertMessage = new AlertDialog.Builder(AllBranchOutStandingReportActivity.this);
                        alertMessage.setTitle("All Agent Out Standing Report");
                        alertMessage.setMessage(response.body().getMessage());
                        alertMessage.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Closing the dialog ends the activity, since there is no report
                                // to show.
                                finish();
                            }
                        });
                        alertMessage.show();
                    }
                } else {
                    // Reached on a non-2xx HTTP code or an empty body. The list is left unchanged.
                    progressHelper.hide();
                    Toast.makeText(AllBranchOutStandingReportActivity.this, "Unable to load report", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BranchOutstandingResponse> call, Throwable t) {
                // Retrofit calls this for network errors or a reply that could not be converted,
                // so the loading dialog is hidden here too.
                progressHelper.hide();
                Toast.makeText(AllBranchOutStandingReportActivity.this, "Unable to load report", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
