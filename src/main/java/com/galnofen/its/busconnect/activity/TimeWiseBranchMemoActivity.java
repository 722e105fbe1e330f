/*
 * Loads a memo report for one route run and shows summary totals plus a list. onCreate attaches
 * the layout to the base content container, reads the route context from intent extras, wires the
 * header and then calls loadMemoReport. loadMemoReport sends those values with session ids and
 * fills the summary card and the RecyclerView when data arrives. A reply with status other than 1
 * or an empty list shows the server message and closes the screen on Ok. An HTTP error or a
 * network failure hides the results and opens a retry dialog that calls loadMemoReport again. The
 * progress bar and the window's not-touchable flag are set before each request and cleared in both
 * callbacks.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.CollectionReportResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import app.adapters2.BranchMemoAdapter;
import app.network.ApiClient;
import app.request.TimeWiseBranchMemoRequest;
import app.session.SessionPrefs;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeWiseBranchMemoActivity extends BaseActivity {

    /**
     * Route context copied from the intent extras in onCreate and sent unchanged with every
     * request; with no extras the strings stay null and the ids stay 0.
     */
    private String journeyDate, routeTime;
    private int routeId, timeId, arrangementId, fromCityId, toCityId;

    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private CardView summaryCard;
    private TextView totalCollectionText, totalServiceTaxText, totalBaseFareText;
    private TextView commissionText, seatsText, netCollectionText;

    /**
     * A separate BaseActivity instance used here only to hold the header's notification icon and
     * back button, which onCreate looks up and wires.
     */
    private final BaseActivity baseHelper = new BaseActivity();
    private SessionPrefs userSession;
    private final String tag = "TimeWiseBranchMemoActivity";
    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    /**
     * Kept so showRetryDialog can dismiss the dialog from an earlier failure before building a new
     * one, so repeated failures never stack dialogs.
     */
    private AlertDialog errorDialog;
    /**
     * Set to true once a non-empty list arrives and never reset, so a later failed retry leaves it
     * true.
     */
    private boolean dataLoaded = false;
    /**
     * The list from the last successful reply; item 0 supplies the summary card and the whole list
     * feeds the adapter.
     */
    private List<CollectionReportResponse.CollectionItem> memoList;

    /**
     * Builds a non-cancelable dialog. Retry dismisses it and re-runs loadMemoReport, while Cancel
     * only dismisses it and leaves the screen with results hidden. Any exception while building or
     * showing the dialog is swallowed, so a failure here never crashes the callback that called
     * it.
     */
    private void showRetryDialog() {
        if (errorDialog != null && errorDialog.isShowing()) errorDialog.dismiss();

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.title_server_response))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.title_retry),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    if (errorDialog != null && errorDialog.isShowing()) {
                                        errorDialog.dismiss();
                                        errorDialog.cancel();
                                    }
                                    loadMemoReport();
                                }
                            });

            builder.setNegativeButton(getResources().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (errorDialog != null && errorDialog.isShowing()) {
                                errorDialog.dismiss();
                                errorDialog.cancel();
                            }
                        }
                    });

            errorDialog = builder.create();
            // The dialog is not shown while the activity is finishing, because its window may
            // already be going away.
            if (!isFinishing()) errorDialog.show();
        } catch (Exception ignored) {}
    }

    private void loadMemoReport() {
        // Without a route company id in the session, nothing is sent: the progress bar stays
        // hidden and the touch flag is never set.
        if (TextUtils.isEmpty(userSession.getRouteCompanyId())) {
            Toast.makeText(TimeWiseBranchMemoActivity.this,
                    "Unable to fetch details...", Toast.LENGTH_LONG).show();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            // The not-touchable flag blocks every touch on the window, including the back button,
            // until a callback clears it. Any new exit path added to the callbacks must clear it
            // too, or the screen stays frozen.
            try { getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE); } catch (Exception ignored) {}

            // Arguments are positional and must follow the request constructor's order. The int
            // ids go through String.valueOf, so a missing extra is sent as "0", while journeyDate
            // and routeTime are passed as they are.
            TimeWiseBranchMemoRequest req = new TimeWiseBranchMemoRequest(
                    userSession.getRouteCompanyId(),
                    String.valueOf(userSession.getBranchId()),
                    journeyDate,
                    String.valueOf(routeId),
                    String.valueOf(timeId),
                    routeTime,
                    String.valueOf(arrangementId),
                    String.valueOf(fromCityId),
                    String.valueOf(toCityId),
                    String.valueOf(userSession.getCompanyId()),
                    String.valueOf(userSession.getBranchUserId()),
                    String.valueOf(userSession.getIsSameDay()),
                    "API_TOKEN_PLACEHOLDER"
            );

            Call<CollectionReportResponse> call = apiService.Get_TimeBranchwiseMemoReport(req);
            call.enqueue(new Callback<CollectionReportResponse>() {
                @Override
                public void onResponse(Call<CollectionReportResponse> call,
                                       Response<CollectionReportResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    try { getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE); } catch (Exception ignored) {}

                    // Three outcomes are handled: a successful body with status 1 and data, a
                    // successful body with any other status or an empty list, and an HTTP error or
                    // a missing body.
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getStatus() == 1 && response.body().getData() != null
                                && response.body().getData().size() > 0) {
                            dataLoaded = true;
                            memoList = response.body().getData();
                            // Every summary field is read from the first item only. For example,
                            // with three items the card shows item 0's totals and the list shows
                            // all three. Four amounts get the "₹ " prefix, while commission and
                            // seats are shown as returned.
                            if (dataLoaded && memoList != null) {
                                totalCollectionText.setText("₹ " + memoList.get(0).getTotalCollection());
                                totalServiceTaxText.setText("₹ " + memoList.get(0).getTotalServiceTax());
                                totalBaseFareText.setText("₹ " + memoList.get(0).getTotalBaseFare());
                                commissionText.setText(memoList.get(0).getCommission());
                                seatsText.setText(memoList.get(0).getSeats());
                                netCollectionText.setText("₹ " + memoList.get(0).getNetCollection());

                                recyclerView.setVisibility(View.VISIBLE);
                                summaryCard.setVisibility(View.VISIBLE);

                                // A new adapter is built on each successful load, so a retry
                                // replaces the whole list instead of appending to it.
                                BranchMemoAdapter adapter = new BranchMemoAdapter(TimeWiseBranchMemoActivity.this, memoList,
                                        new BranchMemoAdapter.OnMemoClickListener() {
                                            @Override
                                            public void onMemoClick(CollectionReportResponse.CollectionItem item, int position) {
                                            }
                                        });
                                recyclerView.setAdapter(adapter);
                            }
                        } else {
                            // The server's own message is shown. The dialog is not cancelable, so
                            // the only way out is Ok, which also closes the activity.
                            recyclerView.setVisibility(View.GONE);
                            summaryCard.setVisibility(View.GONE);
                            try {
                                AlertDialog.Builder builder = new AlertDialog.Builder(TimeWiseBranchMemoActivity.this);
                                builder.setMessage(response.body().getMessage());
                                builder.setTitle("Time Wise Branch Memo Report");
                                builder.setCancelable(false);
                                builder.setPositiveButton("Ok", (dialog, which) -> {
                                    dialog.cancel();
                                    finish();
                                });
                                builder.create().show();
                            } catch (Exception ignored) {}
                        }
                    } else {
                        // An HTTP error or a missing body shows both a toast and the retry dialog,
                        // the same handling as onFailure.
                        recyclerView.setVisibility(View.GONE);
                        summaryCard.setVisibility(View.GONE);
                        Toast.makeText(TimeWiseBranchMemoActivity.this,
                                "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                        showRetryDialog();
                    }
                }

                @Override
                public void onFailure(Call<CollectionReportResponse> call, Throwable t) {
                    // A network failure restores the screen state exactly as the HTTP-error branch
                    // does: the progress bar and results are hidden and touches are re-enabled
                    // before the retry dialog opens.
                    progressBar.setVisibility(View.GONE);
                    summaryCard.setVisibility(View.GONE);
                    try { getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE); } catch (Exception ignored) {}
                    recyclerView.setVisibility(View.GONE);
                    Toast.makeText(TimeWiseBranchMemoActivity.this,
                            "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    showRetryDialog();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen layout is inflated into contentContainer from BaseActivity with attach set to
        // true, so the base chrome around it stays in place.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activity_time_wise_branch_memo, contentContainer, true);

        // Installs a process-wide default handler for uncaught exceptions each time this activity
        // is created, replacing whatever handler was set before.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, tag));
        userSession = new SessionPrefs(this);

        TextView txtRouteName = findViewById(R.id.txt_route_name);
        TextView txtRouteDateTime = findViewById(R.id.txt_route_date_time);
        TextView txtBusNo = findViewById(R.id.txt_bus_number);

        progressBar = findViewById(R.id.progressbar_branch_memo);
        recyclerView = findViewById(R.id.recycler_view_branch_memo);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        summaryCard = findViewById(R.id.card_summary);
        totalCollectionText = findViewById(R.id.txt_total_collection);
        totalServiceTaxText = findViewById(R.id.txt_total_service_tax);
        totalBaseFareText = findViewById(R.id.txt_total_base_fare);
        commissionText = findViewById(R.id.txt_commission);
        seatsText = findViewById(R.id.txt_seats);
        netCollectionText = findViewById(R.id.txt_net_collection);

        // Callers must use these exact keys, including their mixed casing. getInt yields 0 for any
        // key that is missing.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            journeyDate = b.getString("JOURNEY_DATE");
            routeTime = b.getString("ROUTE_TIME");
            routeId = b.getInt("ROUTE_ID");
            timeId = b.getInt("TIME_ID");
            arrangementId = b.getInt("ArrangementID");
            fromCityId = b.getInt("FROMCITY_ID");
            toCityId = b.getInt("TOCITY_ID");

            txtBusNo.setText("Bus No. : " + b.getString("BUS_NO"));
            txtRouteName.setText("Route : " + b.getString("RouteName"));
            txtRouteDateTime.setText("Route Date Time : " + journeyDate + " " + routeTime);
        }

        // headerLogo is an inherited BaseActivity field, so its title is set on the shared header.
        headerLogo = findViewById(R.id.header_logo);
        headerLogo.setText("Time Wise Branch Memo");

        baseHelper.notificationIcon = findViewById(R.id.img_referesh);
        baseHelper.notificationIcon.setVisibility(View.GONE);

        baseHelper.backButton = findViewById(R.id.back_btn);
        baseHelper.backButton.setImageResource(R.drawable.ic_action_back);
        baseHelper.backButton.setOnClickListener(v -> finish());

        // Called last because the callbacks touch the views bound above.
        loadMemoReport();
    }
}
