/*
 * Shows one branch user's collection detail report for a date range handed over by the launching
 * screen. onCreate inflates the layout into the base activity's content container, installs a
 * crash-report handler as the process-wide default, fills the shared header views, reads the
 * intent extras and then calls loadDetails. loadDetails posts a DateRangeRequest through Retrofit;
 * on a good response it fills the report header texts, builds the list of group names and attaches
 * the detail and totals adapters. onDestroy restores the handler that was the default before, but
 * only if this activity's handler is still installed.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.network.ApiClient;
import app.request.DateRangeRequest;
import app.session.SessionPrefs;
import app.ui.binding.BranchWiseCollectionDetailsBinding;
import app.adapters2.BranchCollectionAdapter;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.AgentReportResponse;
import com.galnofen.its.busconnect.api.response.AgentReportResponse.AgentReportRow;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranchWiseCollectionDetailsActivity extends BaseActivity {

    /**
     * A separate BaseActivity instance used here only to hold references to the header views found
     * in this activity's layout.
     */
    private final BaseActivity header = new BaseActivity();
    private BranchWiseCollectionDetailsBinding binding;
    /**
     * Start as empty strings, but getStringExtra returns null when an extra is absent, so a
     * present intent without these keys leaves them null.
     */
    private String toDate = "", fromDate = "";
    private int branchId;
    private long branchUserId;
    private List<AgentReportRow> items;
    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    private SessionPrefs session;
    private Thread.UncaughtExceptionHandler crashHandler;
    /**
     * Kept so onDestroy can put back whatever default handler was installed before this screen
     * replaced it.
     */
    private Thread.UncaughtExceptionHandler previousCrashHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = BranchWiseCollectionDetailsBinding.inflate(inflater, contentContainer, true);
        // Must be read before the next two lines replace it, or the earlier handler would be lost.
        previousCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        crashHandler = new CrashReportHandler(BranchWiseCollectionDetailsActivity.this, "BranchWiseCollectionDetailsActivity");
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        session = new SessionPrefs(this);

        header.backButton = (ImageView) findViewById(R.id.back_btn);
        header.headerLogo = (TextView) findViewById(R.id.header_logo);
        header.dateText = (TextView) findViewById(R.id.tv_dateday);
        header.footerLayout = (LinearLayout) findViewById(R.id.llDateAndNextContainer);

        header.backButton.setImageResource(R.drawable.ic_action_back);
        header.headerLogo.setText("BranchUser Wise Collection");
        header.footerLayout.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
            toDate = intent.getStringExtra("SelectedToDate");
            fromDate = intent.getStringExtra("SelectedFromDate");
            // Missing extras fall back to 0 for both ids.
            branchId = intent.getIntExtra("BranchId", 0);
            branchUserId = intent.getLongExtra("BranchUserId", 0);
        }
        header.backButton.setOnClickListener(v -> returnToNavigationDrawer(v));
        loadDetails();
    }

    @Override
    protected void onDestroy() {
        // Restore only while our handler is still the default; if another screen has since
        // installed its own, that one is left in place instead of being overwritten.
        if (Thread.getDefaultUncaughtExceptionHandler() == crashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousCrashHandler);
        }
        crashHandler = null;
        previousCrashHandler = null;
        super.onDestroy();
    }

    private void returnToNavigationDrawer(View view) {
        finish();
    }

    private void loadDetails() {

        binding.progressbarBranchReport.setVisibility(View.VISIBLE);

        // Company id comes from the stored session; the remaining values come from the intent
        // extras read in onCreate.
        DateRangeRequest request = new DateRangeRequest(session.getCompanyId(), branchUserId,
                fromDate, toDate, branchId);
        apiService.GetBranchWiseCollectionDetails(request).enqueue(new Callback<AgentReportResponse>() {
            @Override
            public void onResponse(Call<AgentReportResponse> call, Response<AgentReportResponse> response) {
                // Hidden on every response; a non-successful response or one without a body leaves
                // the screen empty with no message.
                binding.progressbarBranchReport.setVisibility(View.GONE);
                if (response.body() != null && response.isSuccessful()) {
                    // The first row must carry a group name, because it seeds the group tracking
                    // below and supplies all four header texts.
                    if (response.body().getStatus() == 1 && response.body().getData().size() > 0
                            && response.body().getData().get(0).getGroupBy() != null) {
                        items = new ArrayList<>();
                        items = response.body().getData();
                        binding.tvCompanyName.setText(response.body().getData().get(0).getCompanyName());
                        binding.tvBranchName.setText(response.body().getData().get(0).getBMAddress());
                        binding.tvBranchUserwiseFor.setText(response.body().getData().get(0).getReportHeader());
                        binding.tvReportDate.setText(response.body().getData().get(0).getReportDate());
                        int left = getResources().getDimensionPixelSize(R.dimen._80sdp);
                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(left, ViewGroup.LayoutParams.MATCH_PARENT);
                        List<String> printText = new ArrayList<>();
                        // Counts runs of equal group names, starting at 1 for the first row; it
                        // appears only in the log output.
                        int instLineIndex = 1;
                        String instLineText = "";
                        // Collect each group name once, where a new group starts in the list
                        for (int i = 0; i < items.size(); i++) {
                            AgentReportRow instLeader = items.get(i);
                            if (i == 0) {
                                instLineText = instLeader.getGroupBy();
                                printText.add(instLeader.getGroupBy());
                            } else {
                                // Runs are detected by comparing with the previous group only, so
                                // groups A, A, B, A give printText [A, B, A]: a name that comes
                                // back later is added again.
                                if (!instLeader.getGroupBy().equals(instLineText)) {
                                    instLineText = instLeader.getGroupBy();
                                    instLineIndex = instLineIndex + 1;
                                    printText.add(instLeader.getGroupBy());
                                }
                            }
                            Log.d("ListBranch : ", " -- " + items.get(i).getGroupBy() + " - - " + instLineText + " - " + instLineIndex);
                        }
                        // The adapter gets every row plus the run-start group names, in list
                        // order.
                        BranchCollectionAdapter adapter = new BranchCollectionAdapter(BranchWiseCollectionDetailsActivity.this, items, printText);
                        adapter.setHasStableIds(true);
                        binding.llHeaderDataItem.setVisibility(View.VISIBLE);
                        binding.rcvBranchuserWiseDetails.setHasFixedSize(true);
                        binding.rcvBranchuserWiseDetails.setAdapter(adapter);

                        // The totals adapter reads collectionItems, which the adapter above filled from this response.
                        BranchCollectionAdapter.SummaryAdapter tadapter = new BranchCollectionAdapter.SummaryAdapter();
                        binding.rcvBranchuserWiseDetails.setHasFixedSize(true);
                        binding.rcvBranchuserWiseDetails.setAdapter(adapter);
                        // The totals section is shown together with its adapter.
                        binding.llHeaderCollectionItem.setVisibility(View.VISIBLE);
                        binding.rcvTotalAmountInDetails.setAdapter(tadapter);
                        binding.rcvTotalAmountInDetails.setHasFixedSize(true);
                        binding.tvCompanyName.setVisibility(View.VISIBLE);
                        binding.tvBranchName.setVisibility(View.VISIBLE);
                        binding.tvBranchUserwiseFor.setVisibility(View.VISIBLE);
                        binding.tvReportDate.setVisibility(View.VISIBLE);
                    } else {
                        // Shown when status is not 1, the data list is empty or the first row has
                        // no group name; the text comes from the server.
                        Toast.makeText(BranchWiseCollectionDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AgentReportResponse> call, Throwable t) {
                // On a network failure both sections are hidden and both lists are detached, so no
                // rows from an earlier load remain visible.
                binding.progressbarBranchReport.setVisibility(View.GONE);
                binding.llHeaderDataItem.setVisibility(View.GONE);
                binding.llHeaderCollectionItem.setVisibility(View.GONE);
                binding.rcvBranchuserWiseDetails.setAdapter(null);
                binding.rcvTotalAmountInDetails.setAdapter(null);
                binding.progressbarBranchReport.setVisibility(View.GONE);
            }
        });


    }
}
