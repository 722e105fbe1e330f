/*
 * Shows the seat summary for one route time on a journey date. onCreate reads the route ids,
 * names, same-day flag and date from the intent extras, sets up the toolbar, then calls
 * fetchRouteSummary, which sends those values with the session's company id. On success the
 * callback fills the totals from the first route-seat entry, reformats the date and lists
 * sub-routes when there are any. Summary views come from the generated binding, while the toolbar
 * views are found by id.
 */
package com.galnofen.its.busconnect.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.SeatAvailabilityResponse;
import com.galnofen.its.busconnect.more.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.adapters2.SubRouteAdapter;
import app.network.ApiClient;
import app.request.RouteJourneyRequest;
import app.session.SessionPrefs;

import app.ui.binding.ActivityQuickViewRouteSummaryBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuickViewRouteSummaryActivity extends AppCompatActivity {

    /**
     * Generated view bindings for this layout, set in onCreate before any view is used.
     */
    private ActivityQuickViewRouteSummaryBinding binding;

    private int routeId;
    private int routeTimeId;
    private String isSameDay;
    private String journeyDate;
    private String routeName;
    private String routeTime;

    /**
     * Shown before the request and hidden in both callbacks.
     */
    private final LoadingDialog progressHelper = new LoadingDialog(this);
    private SessionPrefs session;

    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);

    /**
     * Parses the journeyDate extra, which must be yyyy-MM-dd for the date line to show;
     * displayDateFormat writes it back as dd-MM-yyyy.
     */
    private final SimpleDateFormat apiDateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private final SimpleDateFormat displayDateFormat =
            new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityQuickViewRouteSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        session = new SessionPrefs(this);
        // readIntentData must run before fetchRouteSummary, because the request is built from the
        // fields it fills.
        readIntentData();
        setupToolbar();
        fetchRouteSummary();
    }

    private void readIntentData() {
        Bundle extras = getIntent().getExtras();

        // getInt gives 0 for a missing key and getString gives null.
        routeId = extras.getInt("RouteId");
        routeTimeId = extras.getInt("RouteTimeId");
        isSameDay = extras.getString("IsSameDay");
        journeyDate = extras.getString("JourneyDate");
        routeName = extras.getString("RouteName");
        routeTime = extras.getString("RouteTime");
    }

    private void setupToolbar() {
        ImageView back = findViewById(R.id.img_action_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView title = findViewById(R.id.txt_toolbar_title);
        title.setText("Route Summary");
    }

    private void fetchRouteSummary() {
        progressHelper.show();

        // Besides the route and time ids, the request carries the same-day flag and journey date
        // as received, plus the fixed key string.
        RouteJourneyRequest request =
                new RouteJourneyRequest(session.getCompanyId(), routeId, routeTimeId, isSameDay, journeyDate, "YOUR_API_KEY");

        apiService.GetRouteSummary(request)
                .enqueue(new Callback<SeatAvailabilityResponse>() {

                    @Override
                    public void onResponse(Call<SeatAvailabilityResponse> call,
                                           Response<SeatAvailabilityResponse> response) {

                        progressHelper.hide();

                        // A non-2xx reply or empty body shows a generic toast and leaves the views
                        // as laid out.
                        if (!response.isSuccessful() || response.body() == null) {
                            Toast.makeText(QuickViewRouteSummaryActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                            return;
                        }

                        if (response.body().getStatus() == 1
                                && response.body().getData() != null) {

                            // Only the first route-seat entry is shown.
                            SeatAvailabilityResponse.RouteSeat seat =
                                    response.body().getData().getRouteSeatDetail().get(0);

                            binding.routeNameText.setText(
                                    routeTime + " | " + routeName);

                            binding.totalBookedSeatsText.setText(seat.getBookedSeat());
                            binding.totalSeatsText.setText(seat.getTotalSeat());
                            binding.totalEmptySeatsText.setText(seat.getTotalEmptySeat());
                            binding.totalEmptySleeperText.setText(seat.getTotalEmptySleeper());

                            // TextUtils.isEmpty treats null as empty too, so a missing value also
                            // shows the fallback text.
                            if (TextUtils.isEmpty(seat.getEmptySeat())) {
                                binding.emptySeatsText.setText("No Empty Seats");
                            } else {
                                binding.emptySeatsText.setText(seat.getEmptySeat());
                            }

                            if (TextUtils.isEmpty(seat.getEmptySleeper())) {
                                binding.emptySleeperText.setText("No Empty Sleeper");
                            } else {
                                binding.emptySleeperText.setText(seat.getEmptySleeper());
                            }

                            // If parsing fails, the journey date view keeps its layout text and
                            // the rest of the summary still shows.
                            try {
                                Date parsedDate =
                                        apiDateFormat.parse(journeyDate);
                                binding.journeyDateText.setText(
                                        displayDateFormat.format(parsedDate));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // The sub-route title and list appear together only for a non-empty
                            // list; otherwise both are hidden.
                            if (response.body().getData().getSubRouteSeatDetail() != null
                                    && response.body().getData().getSubRouteSeatDetail().size() > 0) {

                                binding.subRouteTitleText.setVisibility(View.VISIBLE);
                                binding.seatDetailsList.setVisibility(View.VISIBLE);

                                SubRouteAdapter adapter =
                                        new SubRouteAdapter(
                                                QuickViewRouteSummaryActivity.this,
                                                response.body().getData().getSubRouteSeatDetail(),
                                                new SubRouteAdapter.SubRouteClickListener() {

                                                    @Override
                                                    public void onSubRouteClick(
                                                            SeatAvailabilityResponse.SubRouteSeat seat) {
                                                    }
                                                });

                                binding.seatDetailsList.setAdapter(adapter);

                            } else {
                                binding.subRouteTitleText.setVisibility(View.GONE);
                                binding.seatDetailsList.setVisibility(View.GONE);
                            }

                        } else {
                            // Status other than 1, or no data, shows the server's own message.
                            Toast.makeText(QuickViewRouteSummaryActivity.this,
                                    response.body().getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SeatAvailabilityResponse> call, Throwable t) {
                        progressHelper.hide();
                        Toast.makeText(QuickViewRouteSummaryActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
