/*
 * Shows the bookings for one route, departure time and journey date, with seat and amount totals,
 * fetched from the server when the screen opens. onCreate reads the company, route, time, city,
 * branch and user ids plus the date and route text from the launching intent's extras, sets up the
 * list and back button, and calls loadBookingReport only when a network connection is present.
 * loadBookingReport posts one request; its asynchronous callback sums seats and amounts over the
 * returned rows and fills the list and totals, or shows a dialog whose button closes the screen. A
 * process-wide crash handler is installed in onCreate and put back in onDestroy.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters2.PassengerListAdapter;
import app.network.ApiClient;
import app.request.UserBookingByRouteTimeRequest;
import app.session.SessionPrefs;
import app.ui.binding.OwnBookingReportBinding;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BookingHistoryResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.LoadingDialog;
import com.galnofen.its.busconnect.more.NetworkChecker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OwnBookingReportActivity extends BaseActivity {

    // Views
    private OwnBookingReportBinding binding;
    /**
     * A separate BaseActivity instance, used here only to hold the back button view found in this
     * screen's layout.
     */
    private final BaseActivity header = new BaseActivity();
    /**
     * Running totals built in onResponse by adding each returned row; they are not reset before a
     * load, and loadBookingReport is called once per onCreate.
     */
    private int totalSeats = 0;
    private Double totalAmount = (double) 0;

    // Network
    private final ApiInterface apiService =
            ApiClient.getRetrofit().create(ApiInterface.class);

    // Data
    private SessionPrefs session;

    /**
     * Filled from the intent extras; Bundle.getInt gives 0 for a missing key, and all of them stay
     * 0 when there are no extras at all.
     */
    private int companyId;
    private int routeId;
    private int timeId;
    private int fromCityId;
    private int toCityId;
    private int branchId;
    private int branchUserId;

    private String journeyDate;
    private String routeDetails;

    // Adapter
    private PassengerListAdapter bookingAdapter;

    // Dialogs
    private final LoadingDialog loadingDialog = new LoadingDialog(this);

    // Crash handling
    private Thread.UncaughtExceptionHandler previousCrashHandler;
    /**
     * Kept so onDestroy can tell whether the process default is still this handler before putting
     * previousCrashHandler back.
     */
    private Thread.UncaughtExceptionHandler crashHandler;

    // ==================== LIFECYCLE ====================
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Attaches the report layout inside the base screen's contentContainer (attachToRoot true)
        // instead of calling setContentView, so the base layout stays around it.
        binding = OwnBookingReportBinding.inflate(
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE),
                contentContainer,
                true
        );

        // This replaces the default handler for every thread in the process, not only this
        // screen's, until the activity is destroyed.
        previousCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        crashHandler =
                new CrashReportHandler(
                        OwnBookingReportActivity.this,
                        "OwnBookingReportActivity"
                );
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);

        NetworkChecker networkChecker =
                new NetworkChecker(OwnBookingReportActivity.this);

        // Looked up by id rather than through the binding; the lookup searches the whole activity
        // hierarchy, base layout and attached report alike.
        TextView tvRouteDetailReport =
                findViewById(R.id.tv_RouteDetailReport);

        binding.listReportData.setLayoutManager(
                new LinearLayoutManager(
                        OwnBookingReportActivity.this,
                        LinearLayoutManager.VERTICAL,
                        false
                )
        );

        session = new SessionPrefs(OwnBookingReportActivity.this);

        // Without extras the request is still sent, with every id 0 and a null journeyDate.
        if (getIntent().getExtras() != null) {

            companyId =
                    getIntent().getExtras().getInt("COMPANY_ID");

            routeId =
                    getIntent().getExtras().getInt("ROUTE_ID");

            timeId =
                    getIntent().getExtras().getInt("TIME_ID");

            fromCityId =
                    getIntent().getExtras().getInt("FROMCITY_ID");

            toCityId =
                    getIntent().getExtras().getInt("TOCITY_ID");

            branchId =
                    getIntent().getExtras().getInt("BRANCH_ID");

            branchUserId =
                    getIntent().getExtras().getInt("BRANCHUSER_ID");

            journeyDate =
                    getIntent().getExtras().getString("JOURNEY_DATE");

            routeDetails =
                    getIntent().getExtras().getString("ROUTEDETAILS");
        }

        // Runs after the extras are read; a null routeDetails leaves the text empty.
        tvRouteDetailReport.setText(routeDetails);

        header.backButton =
                findViewById(R.id.back_btn);

        header.backButton.setImageResource(
                R.drawable.ic_action_back
        );

        header.backButton.setOnClickListener(view ->
                finish()
        );

        // The list does not take part in nested scrolling, so it moves with any scrolling parent
        // instead of scrolling on its own.
        ViewCompat.setNestedScrollingEnabled(binding.listReportData, false);

        // Offline, only a toast is shown: no request is made, the list stays empty and nothing
        // retries when the connection returns.
        if (!networkChecker.isNetworkConnected()) {

            Toast.makeText(
                    OwnBookingReportActivity.this,
                    "No Internet Connection",
                    Toast.LENGTH_SHORT
            ).show();

        } else {

            loadBookingReport();
        }
    }

    @Override
    protected void onDestroy() {
        // Restores only when the default handler is still the one set in onCreate; if another
        // screen replaced it since, that newer handler is left in place.
        if (crashHandler != null
                && Thread.getDefaultUncaughtExceptionHandler() == crashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousCrashHandler);
        }
        super.onDestroy();
    }

    // ==================== LOAD BOOKING REPORT ====================
    private void loadBookingReport() {

        // Shown before the call and dismissed at the start of both onResponse and onFailure, so
        // every outcome closes it.
        loadingDialog.show();

        // The argument order must match the UserBookingByRouteTimeRequest constructor. The ids are sent as
        // decimal strings, e.g. routeId 12 becomes "12".
        UserBookingByRouteTimeRequest bookingRequest =
                new UserBookingByRouteTimeRequest(
                        String.valueOf(companyId),
                        journeyDate,
                        String.valueOf(routeId),
                        String.valueOf(timeId),
                        String.valueOf(fromCityId),
                        String.valueOf(toCityId),
                        String.valueOf(branchId),
                        String.valueOf(branchUserId),
                        "YOUR_API_KEY",
                        session.getIsSameDay()
                );

        // enqueue runs the call off the main thread; Retrofit on Android delivers onResponse and
        // onFailure on the main thread, which lets them touch views directly.
        Call<BookingHistoryResponse> bookingCall =
                apiService.GetUserBookingByRouteTime(bookingRequest);

        bookingCall.enqueue(new Callback<BookingHistoryResponse>() {

            @Override
            public void onResponse(
                    Call<BookingHistoryResponse> call,
                    Response<BookingHistoryResponse> response
            ) {

                loadingDialog.dismiss();

                // A non-2xx status or an empty body falls through to the generic error toast, and
                // the screen stays open.
                if (response.isSuccessful()
                        && response.body() != null) {

                    // A non-empty data list is summed and shown; a null or empty list shows the
                    // server's message in a dialog instead.
                    if (response.body().getData() != null
                            && response.body().getData().size() > 0) {

                        // Example: rows with amounts 150.0 and 250.5 and seats 2 and 3 leave
                        // totalAmount 400.5 and totalSeats 5.
                        for (int i = 0;
                             i < response.body().getData().size();
                             i++) {

                            totalAmount =
                                    totalAmount
                                            + response.body()
                                            .getData()
                                            .get(i)
                                            .getTotalAmount();

                            totalSeats =
                                    totalSeats
                                            + response.body()
                                            .getData()
                                            .get(i)
                                            .getTotalSeat();
                        }

                        try {

                            bookingAdapter =
                                    new PassengerListAdapter(
                                            OwnBookingReportActivity.this,
                                            response.body().getData()
                                    );

                            // The count comes from the adapter, not the response list; a count of
                            // zero shows a dialog whose only button closes the screen.
                            if (bookingAdapter.getItemCount() > 0) {

                                binding.listReportData.setAdapter(bookingAdapter);

                                // Concatenation with "" turns the totals into text; the Double
                                // uses Java's default form, so 400.0 shows as "400.0" and 400.5 as
                                // "400.5".
                                binding.tvTotalData.setText(
                                        totalSeats + ""
                                );

                                binding.tvSeatTotalAmount.setText(
                                        totalAmount + ""
                                );

                            } else {

                                AlertDialog.Builder builder =
                                        new AlertDialog.Builder(
                                                OwnBookingReportActivity.this
                                        );

                                builder.setMessage("No Data Available")
                                        .setCancelable(false)
                                        .setPositiveButton(
                                                "OK",
                                                new DialogInterface.OnClickListener() {

                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int id
                                                    ) {

                                                        dialog.cancel();

                                                        // Closes the report after the dialog, returning to
                                                        // the screen that opened it.
                                                        finish();
                                                    }
                                                });

                                AlertDialog alertDialog =
                                        builder.create();

                                alertDialog.show();
                            }

                        } catch (Exception ignored) {
                        }

                    } else {

                        try {

                            AlertDialog.Builder builder =
                                    new AlertDialog.Builder(
                                            OwnBookingReportActivity.this
                                    );

                            // The dialog text is whatever message the server returned with the
                            // empty data list.
                            builder.setMessage(
                                    response.body().getMessage()
                            );

                            builder.setTitle("Own Booking Report");

                            // Back presses and outside taps cannot dismiss it, so Ok, which also
                            // finishes the activity, is the only way out.
                            builder.setCancelable(false);

                            builder.setPositiveButton(
                                    "Ok",
                                    new DialogInterface.OnClickListener() {

                                        public void onClick(
                                                DialogInterface dialog,
                                                int id
                                        ) {

                                            dialog.cancel();

                                            finish();
                                        }
                                    });

                            AlertDialog alert =
                                    builder.create();

                            alert.show();

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }

                } else {

                    Toast.makeText(
                            OwnBookingReportActivity.this,
                            "Oops request can't process , try again !!!",
                            Toast.LENGTH_LONG
                    ).show();
                }
            }

            // Reached on connection errors or when the response cannot be read; the dialog is
            // closed and a toast shown, with no retry.
            @Override
            public void onFailure(
                    Call<BookingHistoryResponse> call,
                    Throwable t
            ) {

                loadingDialog.dismiss();

                Toast.makeText(
                        OwnBookingReportActivity.this,
                        "Oops request can't process , try again !!!",
                        Toast.LENGTH_LONG
                ).show();
            }
        });
    }
}
