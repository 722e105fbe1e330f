/*
 * Fetches a cancellation report for one route and departure time and shows it grouped by each
 * item's group header. onCreate reads the journey fields from the launching intent, wires the
 * header and list views, then calls loadReport, which needs those fields and views to be set
 * first. loadReport blocks touch input while the asynchronous request runs, and both callbacks
 * hide the progress bar and re-enable touch. Returned rows are bucketed into an insertion-ordered
 * map handed to CancelGroupAdapter. A non-1 status or empty data shows the server message and
 * closes the screen on Ok, while transport or HTTP errors only show a toast.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BookingReportResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import app.adapters2.CancelGroupAdapter;
import app.network.ApiClient;
import app.request.JourneyStartRequest;
import app.session.SessionPrefs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelReportByRouteTimeActivity extends BaseActivity {

    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    private final BaseActivity baseHelper = new BaseActivity();

    private SessionPrefs session;
    private Bundle extras;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Rebuilt on each successful load; LinkedHashMap keeps headers in the order they first appear
     * in the response, which is the order the adapter receives them.
     */
    private LinkedHashMap<String, List<BookingReportResponse.BookingReportItem>> groupedBookings;
    private CancelGroupAdapter reportAdapter;

    /** Get Journey Start data From Previous Screen */
    private String journeyDate,journeyStartTime,routeId,routeTimeId,fromCityId;

    /** Cancel Report By Route and Time function*/
    private void loadReport() {
        progressBar.setVisibility(View.VISIBLE);
        try {
            // FLAG_NOT_TOUCHABLE stops taps reaching the screen until one of the callbacks clears
            // it; any exception from the window call is ignored so the request is still sent.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        catch (Exception e) {
        }
        // Branch and user ids come from the stored session; the journey fields are whatever the
        // intent supplied and stay null if an extra was absent.
        JourneyStartRequest request = new JourneyStartRequest(journeyDate, routeId, routeTimeId,journeyStartTime, String.valueOf(session.getBranchId()),
                String.valueOf(session.getBranchUserId()),session.getBranchUserId(),fromCityId,session.getCompanyId(),"YOUR_API_KEY",
                session.getIsSameDay());

        apiService.Get_Booking_Cancel_ReportByRouteTime(request).enqueue(new Callback<BookingReportResponse>() {
            public void onResponse(Call<BookingReportResponse> call, Response<BookingReportResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // Re-enables touch before any branch below, so every outcome of a completed
                    // response leaves the screen usable.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    // Status 1 with at least one row is the only case that builds the list; any
                    // other status, or a null or empty data list, falls through to the dialog
                    // below.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        groupedBookings = new LinkedHashMap<>();
                        // Rows with headers A, B, A produce {A: [row1, row3], B: [row2]}, with A
                        // listed first because it was seen first.
                        for (BookingReportResponse.BookingReportItem item : response.body().getData()) {
                            List<BookingReportResponse.BookingReportItem> list;
                            // A header seen for the first time gets a fresh list; a repeated
                            // header reuses the stored list, so the put below rewrites the same
                            // entry with the longer list.
                            if (!groupedBookings.containsKey(item.getGroupHeader())) {
                                list = new ArrayList<>();
                            } else if (groupedBookings != null && groupedBookings.size() > 0) {
                                list = groupedBookings.get(item.getGroupHeader());
                            } else {
                                continue;
                            }
                            list.add(item);
                            groupedBookings.put(item.getGroupHeader(), list);
                        }
                        reportAdapter = new CancelGroupAdapter(CancelReportByRouteTimeActivity.this, groupedBookings, new CancelGroupAdapter.CancelGroupListener() {

                        });
                        recyclerView.setAdapter(reportAdapter);
                    } else {
                        // Showing a dialog on an activity that is already closing would fail to
                        // attach to its window, so the dialog is skipped then.
                        if (!isFinishing()) {
                            recyclerView.setAdapter(null);
                            AlertDialog.Builder builder = new AlertDialog.Builder(CancelReportByRouteTimeActivity.this);
                            builder.setMessage(response.body().getMessage());
                            builder.setTitle("Cancel Report");
                            builder.setCancelable(true);
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // Confirming the message closes the screen, since there is no
                                    // report to display.
                                    finish();
                                }
                            });
                            builder.create().show();
                        }
                    }
                } else {
                    // A non-2xx reply or empty body keeps the screen open with whatever list it
                    // already had, whereas onFailure clears the list.
                    Toast.makeText(CancelReportByRouteTimeActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            public void onFailure(Call<BookingReportResponse> call, Throwable t) {
                // Network or conversion failures clear any previously shown report before
                // restoring touch input.
                recyclerView.setAdapter(null);
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                Toast.makeText(CancelReportByRouteTimeActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }

        });
    }


    /** Fill Layout */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into contentContainer from BaseActivity, so the shared header layout wraps this
        // screen's own content.
        inflater.inflate(R.layout.activity_cancel_report_by_route_time, contentContainer, true);

        // Replaces the process-wide default handler, so any later uncaught crash is reported under
        // the Cancel Report label.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, "Cancel Report"));

        /** Initialize */
        session = new SessionPrefs(this);
        baseHelper.backButton = findViewById(R.id.back_btn);
        baseHelper.backButton.setImageResource(R.drawable.ic_action_back);
        baseHelper.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        baseHelper.headerLogo = findViewById(R.id.header_logo);
        baseHelper.headerLogo.setText("Cancel Report");


        /** Get Journey Start data From Previous Screen */
        extras = getIntent().getExtras();
        if (extras != null) {
            journeyDate = extras.getString("JourneyDate");
            journeyStartTime = extras.getString("JourneyStartTime");
            routeId = extras.getString("RouteId");
            routeTimeId = extras.getString("RouteTimeId");
            fromCityId = extras.getString("FromCityId");
        }

        progressBar = findViewById(R.id.progressbar_cancelReport);
        recyclerView = findViewById(R.id.recycler_view_cancel);
        // Vertical, non-reversed list; the adapter is attached only after the request returns
        // data.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        /** Call Cancel Report By Route and Time function*/
        loadReport();
    }
}
