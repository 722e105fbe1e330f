/*
 * Shows the per-user collection list for a branch over a date range, choosing between two report
 * endpoints. onCreate inflates the layout into the base content container, installs a crash-report
 * handler, sets up the header views and back button, reads the extras and prepares a vertical
 * RecyclerView. A DateType of "0" calls GetBranchWiseCollection and lists BranchReport rows; any
 * other value calls GetBranchWiseCollection_JDate and lists BranchSummary rows through the same
 * PriceListAdapter, built with an extra argument of 1. Each path shows a loading dialog before the
 * call and dismisses it in every callback, clearing the list and showing a toast whenever no data
 * can be shown.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.PriceListAdapter;
import app.network.ApiClient;
import app.request.BranchDateRangeQueryRequest;
import app.request.BranchDateRangeRequest;
import app.session.SessionPrefs;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BranchWiseCollectionResponse;
import com.galnofen.its.busconnect.api.response.BranchSummaryResponse;
import com.galnofen.its.busconnect.more.LoadingDialog;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranchWiseCollectionReportActivity extends BaseActivity {

    /**
     * Built at field initialisation with this activity as its argument.
     */
    private final LoadingDialog loader = new LoadingDialog(this);
    /**
     * A separate BaseActivity instance that only holds references to the header views found in
     * this layout.
     */
    private final BaseActivity header = new BaseActivity();
    private RecyclerView recyclerView;
    private List<BranchWiseCollectionResponse.BranchReport> items;
    private List<BranchSummaryResponse.BranchSummary> jdateItems;
    private PriceListAdapter adapter;
    private String toDate;
    private String fromDate;
    /**
     * Kept as a String and passed unchanged to both request types.
     */
    private String branchId;
    private String dateType;
    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activity_branch_wise_collection_report, contentContainer, true);
        // Installed as the default for the whole process; nothing in this class puts back the
        // handler it replaces.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(BranchWiseCollectionReportActivity.this, "BranchWiseCollectionReportActivity"));
        header.backButton = (ImageView) findViewById(R.id.back_btn);
        header.dateText = (TextView) findViewById(R.id.tv_dateday);
        header.headerLogo = (TextView) findViewById(R.id.header_logo);
        header.dateText.setVisibility(View.GONE);
        header.headerLogo.setText("User Wise Collection");
        ((LinearLayout) findViewById(R.id.llDateAndNextContainer)).setVisibility(View.GONE);
        header.backButton.setImageResource(R.drawable.ic_action_back);
        header.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        SessionPrefs session = new SessionPrefs(this);
        // These keys differ from the ones the details screen reads, so the launching screen must
        // use FromDate, ToDate, BranchId and DateType.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromDate = bundle.getString("FromDate");
            toDate = bundle.getString("ToDate");
            branchId = bundle.getString("BranchId");
            dateType = bundle.getString("DateType");
        }

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_branch_wisecollection);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Only the exact string "0" selects the first endpoint; every other value goes to the
        // JDate endpoint.
        if (dateType.equals("0")) {
            loader.show();
            // Company id and branch user id come from the stored session; branch id and dates come
            // from the extras.
            BranchDateRangeRequest request = new BranchDateRangeRequest(session.getCompanyId(), branchId, session.getBranchUserId(), fromDate, toDate, "YOUR_API_KEY");
            apiService.GetBranchWiseCollection(request).enqueue(new Callback<BranchWiseCollectionResponse>() {
                @Override
                public void onResponse(Call<BranchWiseCollectionResponse> call, Response<BranchWiseCollectionResponse> response) {
                    loader.dismiss();
                    if (response.isSuccessful() && response.body() != null) {
                        // Rows are shown only when status is 1 and the data list is non-null and
                        // non-empty; otherwise the server's message is shown.
                        if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                            items = response.body().getData();
                            adapter = new PriceListAdapter(BranchWiseCollectionReportActivity.this, items);
                            recyclerView.setAdapter(adapter);
                        } else {
                            // Detaching the adapter clears any rows left from a previous result.
                            recyclerView.setAdapter(null);
                            Toast.makeText(BranchWiseCollectionReportActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // An HTTP error or an empty body both end in the same generic message.
                        recyclerView.setAdapter(null);
                        Toast.makeText(BranchWiseCollectionReportActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<BranchWiseCollectionResponse> call, Throwable e) {
                    loader.dismiss();
                    recyclerView.setAdapter(null);
                    Toast.makeText(BranchWiseCollectionReportActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            loader.show();
            // Same arguments as the other branch, wrapped in the query request type.
            BranchDateRangeQueryRequest request = new BranchDateRangeQueryRequest(session.getCompanyId(), branchId, session.getBranchUserId(), fromDate, toDate, "YOUR_API_KEY");
            apiService.GetBranchWiseCollection_JDate(request).enqueue(new Callback<BranchSummaryResponse>() {
                @Override
                public void onResponse(Call<BranchSummaryResponse> call, Response<BranchSummaryResponse> response) {
                    loader.dismiss();
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                            jdateItems = response.body().getData();
                            // The same adapter class takes the summary rows through its
                            // constructor that has the extra int argument.
                            adapter = new PriceListAdapter(BranchWiseCollectionReportActivity.this, jdateItems, 1);
                            recyclerView.setAdapter(adapter);
                        } else {
                            recyclerView.setAdapter(null);
                            // Unlike the first branch, this path shows a fixed message instead of
                            // the server's text.
                            Toast.makeText(BranchWiseCollectionReportActivity.this, "Oops data unavailable !!!", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        recyclerView.setAdapter(null);
                        Toast.makeText(BranchWiseCollectionReportActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<BranchSummaryResponse> call, Throwable e) {
                    // A network failure dismisses the dialog, clears the list and shows the
                    // generic message, as the first branch does.
                    loader.dismiss();
                    recyclerView.setAdapter(null);
                    Toast.makeText(BranchWiseCollectionReportActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
