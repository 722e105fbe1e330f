/*
 * Shows a per-route, per-date seat occupancy table for a picked date range. The range picker's
 * positive listener fills the display and API date strings and the column labels. The load button
 * then calls loadReport, which posts the request through Retrofit, folds the returned items into
 * per-date seat and booking totals and a per-route map of daily entries, and hands them to
 * populateTable. populateTable rebuilds the header and footer cells from those fields and ends
 * with refreshRoutes, which binds the route list to the RecyclerView adapter that the filter
 * dialog later filters. These steps share the activity's fields rather than passing values, so a
 * load uses whatever range was last confirmed.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.OccupancyForecastResponse;
import com.galnofen.its.busconnect.api.response.occforcast.OccupancyForecast;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.LoadingDialog;
import com.galnofen.its.busconnect.more.NetworkChecker;

import app.adapters2.OccupancyForecastAdapter;
import app.network.ApiClient;
import app.request.GetOccupancyForcastRequest;
import app.session.SessionPrefs;

import androidx.core.util.Pair;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the two filter chips itself through onClick; every other listener is an anonymous class
 * set up in onCreate.
 */
public class OccupancyForcastActivity extends BaseActivity implements View.OnClickListener {

    /**
     * A separate BaseActivity object, used only to hold references to this screen's header views,
     * which onCreate looks up and assigns to its fields.
     */
    private final BaseActivity header = new BaseActivity();
    private final String title = "Occupancy Forcast Activity";
    /**
     * Built once per activity from the shared Retrofit instance; loadReport uses it for the only
     * network call in this class.
     */
    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    private final LoadingDialog progressHelper = new LoadingDialog(this);
    OccupancyForecastAdapter occupancyAdapter;
    private MaterialDatePicker.Builder datePickerBuilder = null;
    private MaterialDatePicker datePicker = null;
    /**
     * Display strings use MMM dd, yyyy and API strings use MM-dd-yyyy, both in UTC. Both pairs are
     * set together in the picker's positive listener and read by loadReport.
     */
    private String displayStartDate, displayEndDate;
    private String apiStartDate, apiEndDate;
    SimpleDateFormat displayDateFormat, apiDateFormat;
    private Calendar calendar;
    private NetworkChecker connectionHelper;
    private LinearLayout headingLayout;
    RelativeLayout calendarLayout;
    private TextView calendarText;
    private Button loadReportButton;
    private LinearLayout sourceCityLayout;
    private LinearLayout destinationCityLayout;

    private LinearLayout servicesLayout;
    private Chip serviceChip, citiesChip;

    TextView routeHeaderText, serviceNoHeaderText, timeHeaderText;
    LinearLayout headerDatesLayout, footerSeatsLayout, footerPercentLayout;
    RelativeLayout tableContainer;

    private CollapsingToolbarLayout collapsingToolbar;

    /**
     * previousCrashHandler is the process default found at onCreate; crashHandler is the one
     * installed here, kept so onDestroy can tell whether it is still in place.
     */
    private Thread.UncaughtExceptionHandler previousCrashHandler, crashHandler;

    /**
     * The #.## pattern drops trailing zeros, so a rounded 25.0 prints as 25.
     */
    private static DecimalFormat percentFormat = new DecimalFormat("#.##");

    RecyclerView reportRecycler;
    TableLayout reportTable;



    /**
     * Whole days between the picked start and end, so 0 for a single-day pick. It holds 1 until
     * the first pick.
     */
    int dayDiff = 1;
    /**
     * Parallel lists with one entry per picked day: dd/MMM labels for the header cells, and
     * yyyy-MM-dd keys passed to the adapter.
     */
    ArrayList<String> dateLabels = new ArrayList<>();
    ArrayList<String> apiDateLabels = new ArrayList<>();
    ArrayList<OccupancyForecastResponse.OccupancyForecastItem> responseItems = new ArrayList<>();
    /**
     * Per request date, the summed total seats and booked seats across routes, in first-seen
     * order; their values become seatTotals and bookedTotals.
     */
    LinkedHashMap<String, Integer> seatsByDate = new LinkedHashMap<>();
    LinkedHashMap<String, Integer> bookedByDate = new LinkedHashMap<>();
    /**
     * One forecast per route id, each carrying that route's daily map; its values become routes.
     */
    LinkedHashMap<Integer, OccupancyForecast> routesById = new LinkedHashMap<>();
    ArrayList<Integer> seatTotals = new ArrayList<>();
    ArrayList<Integer> bookedTotals = new ArrayList<>();
    ArrayList<OccupancyForecast> routes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates this screen's layout into contentContainer, which comes from BaseActivity,
        // attaching it at once.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activity_occupancy_forcast, contentContainer, true);
        // Saves the current default handler before replacing it, so onDestroy can put it back.
        previousCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        crashHandler = new CrashReportHandler(this, title);
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        header.backButton = findViewById(R.id.back_btn);
        header.rightIcon = findViewById(R.id.img_occupancy_forcast_filter);
        header.dateText = findViewById(R.id.tv_dateday);
        header.headerLogo = findViewById(R.id.header_logo);
        // This screen keeps its range in its own calendar field, so the header's date label and
        // date row are hidden.
        header.dateText.setVisibility(View.GONE);
        header.headerLogo.setText(getResources().getString(R.string.occupancy_forcast));
        LinearLayout llDateAndNextContainer = findViewById(R.id.llDateAndNextContainer);
        llDateAndNextContainer.setVisibility(View.GONE);
        header.backButton.setImageResource(R.drawable.ic_action_back);

        header.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The filter icon opens a dialog of chips, and Apply passes the checked chip texts to the
        // adapter's filter. occupancyAdapter exists only after a load that returned routes, which
        // is also when refreshRoutes shows this icon.
        header.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(OccupancyForcastActivity.this).inflate(R.layout.alertdialog_filter_occupancyforcast, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(OccupancyForcastActivity.this);
                builder.setView(dialogView);
                AlertDialog alertDialog = builder.create();

                ChipGroup chipGroup = dialogView.findViewById(R.id.chipGroup_Filter);
                Button button = dialogView.findViewById(R.id.btn_chipFilterApply);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Log.e("Chipscheked :", " - - " + chipGroup.getCheckedChipId());

                        ArrayList<String> selectedChips = new ArrayList<>();
                        for (int i = 0; i < chipGroup.getChildCount(); i++) {
                            Chip chip = (Chip) chipGroup.getChildAt(i);
                            if (chip.isChecked()) {
                                selectedChips.add(chip.getText().toString()); // Add selected chip's text to the list
                            }
                        }
                        // The filter string is the list's toString: two checked chips A and B give
                        // "[A, B]", and none gives "[]". The adapter receives that bracketed form.
                        occupancyAdapter.getFilter().filter(selectedChips.toString());
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });


        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        headingLayout = findViewById(R.id.ll_occupancy_heading);
        calendarLayout = findViewById(R.id.rlCalender);
        calendarText = findViewById(R.id.tvCalender);
        loadReportButton = findViewById(R.id.btn_load_report);
        reportTable = findViewById(R.id.table_report_occforcast);
        sourceCityLayout = findViewById(R.id.linear_source_city);
        destinationCityLayout = findViewById(R.id.linear_destination_city);
        servicesLayout = findViewById(R.id.ll_forcast_services);
        serviceChip = findViewById(R.id.chip_service);
        citiesChip = findViewById(R.id.chip_cities);

        tableContainer = findViewById(R.id.layout_forcast_table);
        reportRecycler = findViewById(R.id.recycler_OccupancyReport);
        headerDatesLayout = findViewById(R.id.layoutHeaderDates);
        footerSeatsLayout = findViewById(R.id.layout_footer_total_seats);
        footerPercentLayout = findViewById(R.id.layout_footer_booking_percentage);
        routeHeaderText = findViewById(R.id.txt_header_forcast_travel_route);
        serviceNoHeaderText = findViewById(R.id.txt_header_forcast_serviceno);
        timeHeaderText = findViewById(R.id.txt_header_forcast_time);

        // A range picker built once; the same instance is shown on every calendar tap, and its
        // listeners are added only once, below.
        datePickerBuilder = MaterialDatePicker.Builder.dateRangePicker();
        datePickerBuilder.setTitleText("Select Date");
        datePickerBuilder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
        datePicker = datePickerBuilder.build();



        // The table stays hidden until refreshRoutes finds at least one route.
        tableContainer.setVisibility(View.GONE);

        serviceChip.setOnClickListener(this);

        citiesChip.setOnClickListener(this);

        // Both formats use UTC because the range picker reports each picked day as milliseconds at
        // UTC midnight; formatting in local time could shift the day in zones west of UTC.
        try {
            calendar = Calendar.getInstance();
            displayDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            displayDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The API format uses Locale.US so its digits and separators do not vary with the
            // device locale, while the display format follows the device locale.
            apiDateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
            apiDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            calendar.setTime(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Shows the shared picker. Any exception from show is caught and ignored, so the tap does
        // nothing rather than crash.
        calendarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                try {
                    datePicker.show(getSupportFragmentManager(), "OCCUPANCY_FORCAST_DATE_PICKER");
                } catch (Exception e) {
                }
            }

        });

        // On confirm, both label lists are reset and rebuilt from the selection, so labels from an
        // earlier pick never carry over.
        datePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener() {
            @Override
            public void onPositiveButtonClick(Object o) {
                dateLabels = new ArrayList<>();
                apiDateLabels = new ArrayList<>();
                // A range picker's selection is a Pair of start and end milliseconds.
                Pair<Long, Long> selectedDate = (Pair<Long, Long>) datePicker.getSelection();
                Log.d("Selected Date : ", " - - " + selectedDate.toString());
                Pair<Date, Date> selectedDatePair = new Pair<>(new Date(selectedDate.first), new Date(selectedDate.second));
                Date startDate = selectedDatePair.first;
                Date endDate = selectedDatePair.second;
                displayStartDate = displayDateFormat.format(startDate);
                displayEndDate = displayDateFormat.format(endDate);
                apiStartDate = apiDateFormat.format(startDate);
                apiEndDate = apiDateFormat.format(endDate);
                // Sets the text that the load button checks; once a range has been confirmed, it
                // is not empty again.
                calendarText.setText(displayStartDate + " - " + displayEndDate);

                // Add Dates
                Calendar startCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                startCal.setTimeInMillis(selectedDate.first);

                Calendar endCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                endCal.setTimeInMillis(selectedDate.second);

// Add each date to the ArrayList
                while (startCal.before(endCal)) {
                    dateLabels.add(DateFormat.format("dd/MMM", startCal).toString());
                    apiDateLabels.add(DateFormat.format("yyyy-MM-dd", startCal).toString());
                    startCal.add(Calendar.DATE, 1);
                }
// Add the end date as well
                dateLabels.add(DateFormat.format("dd/MMM", endCal).toString());
                apiDateLabels.add(DateFormat.format("yyyy-MM-dd", endCal).toString());

                // The millisecond span is converted to whole days, truncating; three consecutive
                // days give 2, so dayDiff is one less than the number of labels.
                Long startDateLong = selectedDate.first;
                Long endDateLong = selectedDate.second;
                long diff = endDateLong - startDateLong;
                dayDiff = (int) TimeUnit.MILLISECONDS.toDays(diff);

                for (int i = 0; i < dateLabels.size(); i++) {
                    Log.e("Selected Dates : ", " - - " + dateLabels.get(i).toString());
                }
                Log.e("DayDiff : ", " - - " + dayDiff);


            }

        });



        datePicker.addOnNegativeButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePicker.dismiss();
            }
        });


        loadReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The calendar text stays empty until a range is confirmed, and confirming is also
                // what sets apiStartDate and apiEndDate. This check keeps loadReport from sending
                // null dates.
                if (!calendarText.getText().toString().isEmpty()) {
                    loadReport();
                } else {
                    Toast.makeText(OccupancyForcastActivity.this, "Please select date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Checks connectivity, shows the loading dialog and posts the report request asynchronously.
     * Both callbacks hide the dialog first. Only status 1 with data rebuilds the derived fields
     * and redraws.
     */
    private void loadReport() {
        connectionHelper = new NetworkChecker(this);
        if (connectionHelper.isNetworkConnected()) {
            progressHelper.showLoading();
            // The end date is passed before the start date; the remaining numeric arguments are
            // the same on every call.
            GetOccupancyForcastRequest request = new GetOccupancyForcastRequest(apiEndDate, apiStartDate, new SessionPrefs(this).getCompanyId(), 00, 00, 00, 1, 00, 10, 00);
            Call<OccupancyForecastResponse> call = apiService.GetOccupancyForcast(request);
            call.enqueue(new Callback<OccupancyForecastResponse>() {
                @Override
                public void onResponse(Call<OccupancyForecastResponse> call, Response<OccupancyForecastResponse> response) {
                    progressHelper.hideLoading();

                    if (response.isSuccessful() && response.body() != null) {
                        // Any other status, or an empty list, shows the server message and leaves
                        // the previous table in place.
                        if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                            // Fresh collections for this response, so totals and routes from an
                            // earlier load cannot mix in.
                            responseItems = new ArrayList<>();
                            routes = new ArrayList<>();
                            routesById = new LinkedHashMap<>();
                            seatsByDate = new LinkedHashMap<>();
                            bookedByDate = new LinkedHashMap<>();
                            responseItems = response.body().getData();

                            // For each item, a full pass over all items collects two things:
                            // per-date totals, summed over items of other routes with the same
                            // date, and the daily entries of the item's own route. The work grows
                            // with the square of the item count.
                            for (OccupancyForecastResponse.OccupancyForecastItem baseItem : responseItems) {
                                // Build date-wise linkedhash map
                                LinkedHashMap<String, OccupancyForecast.DailyOccupancy> dailyMap = new LinkedHashMap<>();
                                ArrayList<OccupancyForecast.DailyOccupancy> dailyArrayList = new ArrayList<>();
                                int seatsPerDate = 0, bookingsPerDate = 0;

                                if (dayDiff >= 0) {
                                    // The item's own counts seed the per-date totals. Example:
                                    // this item at 10/40 and another route at 5/30 on the same
                                    // date give 15/70.
                                    bookingsPerDate = baseItem.getOccupiedSeats();
                                    seatsPerDate = baseItem.getTotalSeats();
                                    for (OccupancyForecastResponse.OccupancyForecastItem secondItem : responseItems) {
                                        if (baseItem.getRMRouteID() != secondItem.getRMRouteID()) {
                                            // Same Date So Booking Count Increase
                                            if (baseItem.getRequestDate().equalsIgnoreCase(secondItem.getRequestDate())) {
                                                bookingsPerDate = bookingsPerDate + secondItem.getOccupiedSeats();
                                                seatsPerDate = seatsPerDate + secondItem.getTotalSeats();
                                            }
                                        }

                                        // Matching the base item's route, including the base item
                                        // itself, adds each of that route's items to the daily
                                        // list and map.
                                        if (baseItem.getRMRouteID() == secondItem.getRMRouteID()) {
                                            OccupancyForecast.DailyOccupancy occupancy = new OccupancyForecast.DailyOccupancy(secondItem.getRMRouteID(), secondItem.getRTRouteTimeID(), secondItem.getRequestDate(), secondItem.getTotalSeats(), secondItem.getOccupiedSeats(), secondItem.getIsStopBooking(), ((Number) secondItem.getFare()).intValue(), secondItem.getRTRouteTime24(), secondItem.getBookingAmount(), secondItem.getFPickup());
                                            dailyArrayList.add(occupancy);
                                            // The key is route id, request date and pickup time, so
                                            // each date of the route keeps its own entry. A later
                                            // item with the same three overwrites the earlier one in
                                            // the map, while dailyArrayList keeps both.
                                            dailyMap.put(secondItem.getRMRouteID() + "," + secondItem.getRequestDate() + "," + secondItem.getPickupTime(), occupancy);

                                        }
                                    }
                                    Log.e("DateWiseData : ", " - - " + bookingsPerDate + " - - " + seatsPerDate);
                                    // Put keyed by date, so each later item on the same date
                                    // overwrites that date's totals, while the date keeps its
                                    // first-seen position.
                                    seatsByDate.put(baseItem.getRequestDate(), seatsPerDate);
                                    bookedByDate.put(baseItem.getRequestDate(), bookingsPerDate);

                                }

                                // Stored by route id, so each later item of the route replaces the
                                // entry. The kept forecast takes its header fields from the
                                // route's last item, and its daily map from that item's scan,
                                // which covers every item of the route. The key test holds
                                // whenever the scan ran, because the base item matches its own
                                // route and key.
                                if (routesById.isEmpty()) {
                                    if (dailyMap.containsKey(baseItem.getRMRouteID() + "," + baseItem.getRequestDate() + "," + baseItem.getPickupTime())) {
                                        routesById.put(baseItem.getRMRouteID(), new OccupancyForecast(baseItem.getCMCompanyID(), baseItem.getRMRouteID(), baseItem.getRTRouteTimeID(), baseItem.getRouteName(), baseItem.getRCBHUB(), baseItem.getRCBID(), baseItem.getRouteCityName(), baseItem.getDataOrder(), baseItem.getFromCityID(), baseItem.getToCityID(), baseItem.getRequestDate(), baseItem.getTotalSeats(), baseItem.getOccupiedSeats(), baseItem.getIsStopBooking(), ((Number) baseItem.getFare()).intValue(), baseItem.getRTRouteTime24(), baseItem.getBookingAmount(), baseItem.getFPickup(), dailyMap));
                                    }
                                } else {
                                    if (dailyMap.containsKey(baseItem.getRMRouteID() + "," + baseItem.getRequestDate() + "," + baseItem.getPickupTime())) {
                                        routesById.put(baseItem.getRMRouteID(), new OccupancyForecast(baseItem.getCMCompanyID(), baseItem.getRMRouteID(), baseItem.getRTRouteTimeID(), baseItem.getRouteName(), baseItem.getRCBHUB(), baseItem.getRCBID(), baseItem.getRouteCityName(), baseItem.getDataOrder(), baseItem.getFromCityID(), baseItem.getToCityID(), baseItem.getRequestDate(), baseItem.getTotalSeats(), baseItem.getOccupiedSeats(), baseItem.getIsStopBooking(), ((Number) baseItem.getFare()).intValue(), baseItem.getRTRouteTime24(), baseItem.getBookingAmount(), baseItem.getFPickup(), dailyMap));
                                    }
                                }


                            }

                            // Values follow the order in which dates first appear in the response.
                            // populateTable indexes them by column, so the response must list
                            // every picked date, in picked order. Otherwise totals land under the
                            // wrong header, and dates past the end show 0/0.
                            Collection<Integer> keys = seatsByDate.values();
                            seatTotals = new ArrayList<>(keys);


                            Collection<Integer> bookedKeys = bookedByDate.values();
                            bookedTotals = new ArrayList<>(bookedKeys);


                            ArrayList<String> ROUTENames = new ArrayList<>();
                            LinkedHashMap<Integer, OccupancyForecast.DailyOccupancy> intermediate = new LinkedHashMap<Integer, OccupancyForecast.DailyOccupancy>();

                            // Logs each route whose daily map holds fewer entries than dayDiff;
                            // nothing else is done with the result.
                            for (Integer key : routesById.keySet()) {

                                if (routesById.get(key).getDailyDataLinkedHashMap().size() < dayDiff) {
                                    Log.e("OccupTableSize : ", " - - " + routesById.get(key).getDailyDataLinkedHashMap().size() + " - - " + routesById.get(key).getRM_RouteID() + " - - " + routesById.get(key).getRequestDate());
                                }

                            }

                            // Routes keep the order in which their ids first appeared in the
                            // response.
                            Collection<OccupancyForecast> occupancyForecastList = routesById.values();
                            routes = new ArrayList<>(occupancyForecastList);

                            Log.e("OccupTableHashmapSize :", " - - " + routesById.size());
                            // Clearing first keeps a second load from appending a new set of
                            // columns after the old ones.
                            clearTable();
                            populateTable();

                        } else {
                            Toast.makeText(OccupancyForcastActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {

                        Toast.makeText(OccupancyForcastActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();

                    }
                }

                @Override
                public void onFailure(Call<OccupancyForecastResponse> call, Throwable t) {
                    progressHelper.hideLoading();
                    Toast.makeText(OccupancyForcastActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            });
        } else {

            Toast.makeText(OccupancyForcastActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Builds one header cell and two footer cells per date label, read by index from bookedTotals
     * and seatTotals. After the last date, it adds one overall total cell to each footer row.
     */
    private void populateTable() {
        routeHeaderText.setSelected(true);
        serviceNoHeaderText.setSelected(true);
        timeHeaderText.setSelected(true);
        int columnNumber = 1;
        // Every cell shares one fixed width, so the header and footer columns stay aligned.
        int calculatedColumnWidthInPixels = getResources().getDimensionPixelSize(R.dimen._80sdp);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(calculatedColumnWidthInPixels, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < dateLabels.size(); i++) {
            int bookedForDate = i < bookedTotals.size() ? bookedTotals.get(i) : 0;
            int seatsForDate = i < seatTotals.size() ? seatTotals.get(i) : 0;
            // Example: 10 booked of 40 seats gives 0.25 × 100 = 25, rounded to 25 and shown as
            // 25%. With 0 seats and 0 booked, the float division gives NaN, which Math.round turns
            // into 0.
            float bookingpercent = Math.round((float) bookedForDate / seatsForDate * 100);
            String fomatedPercent = percentFormat.format(bookingpercent);
            Log.e("DateWiseData : ", " - - " + String.valueOf(bookedForDate) + " - - " + String.valueOf(seatsForDate) + " - - " + fomatedPercent);
            TextView headerday = new TextView(this);
            headerday.setId(View.generateViewId());
            headerday.setGravity(Gravity.TOP);
            headerday.setLayoutParams(layoutParams);
            headerday.setBackground(getDrawable(R.drawable.table_header_cell_bg));
            headerday.setTextColor(getResources().getColor(R.color.white));
            headerday.setTextSize(18f);
            headerday.setText(dateLabels.get(i));
            headerDatesLayout.addView(headerday);

            TextView footerSeats = new TextView(this);
            footerSeats.setId(View.generateViewId());
            footerSeats.setGravity(Gravity.TOP);
            footerSeats.setLayoutParams(layoutParams);
            footerSeats.setBackground(getDrawable(R.drawable.table_header_cell_bg));
            footerSeats.setTextColor(getResources().getColor(R.color.white));
            footerSeats.setTextSize(18f);
            footerSeats.setText(String.valueOf(bookedForDate) + "/" + String.valueOf(seatsForDate));
            footerSeatsLayout.addView(footerSeats);

            TextView footerPercent = new TextView(this);
            footerPercent.setId(View.generateViewId());
            footerPercent.setGravity(Gravity.TOP);
            footerPercent.setLayoutParams(layoutParams);
            footerPercent.setBackground(getDrawable(R.drawable.table_header_cell_bg));
            footerPercent.setTextColor(getResources().getColor(R.color.white));
            footerPercent.setTextSize(18f);
            footerPercent.setText(fomatedPercent + "%");
            footerPercentLayout.addView(footerPercent);

            // The sum runs over every daily entry of every route, so it covers all dates, not only
            // column i. It is recomputed on each pass but read only at the last column.
            float bookedSum = 0;
            float totalSum = 0;

            for (int j = 0; j < routes.size(); j++) {
                OccupancyForecast routesItem = routes.get(j);
                for (String key : routesItem.getDailyDataLinkedHashMap().keySet()) {
                    bookedSum += routesItem.getDailyDataLinkedHashMap().get(key).getOccupiedSeats();
                    totalSum += routesItem.getDailyDataLinkedHashMap().get(key).getTotalSeats();
                }
            }
            // True only on the last pass, since columnNumber starts at 1 and runs one ahead of i.
            // Only the two footer rows get the extra total cell.
            if (columnNumber == dateLabels.size()) {
                float totalBookingPercent = Math.round(bookedSum / totalSum * 100);
                String totalfomatedPercent = percentFormat.format(totalBookingPercent);
                TextView totalFooterSeats = new TextView(this);
                totalFooterSeats.setId(View.generateViewId());
                totalFooterSeats.setGravity(Gravity.TOP);
                totalFooterSeats.setLayoutParams(layoutParams);
                totalFooterSeats.setBackground(getDrawable(R.drawable.table_header_cell_bg));
                totalFooterSeats.setTextColor(getResources().getColor(R.color.white));
                totalFooterSeats.setTextSize(18f);
                // The sums are floats, so they print with a decimal point, such as 25.0/70.0.
                totalFooterSeats.setText(bookedSum + "/" + totalSum);
                footerSeatsLayout.addView(totalFooterSeats);

                Log.e("LastFooter :", " - - " + bookedSum + " - - " + totalSum + " - - " + totalfomatedPercent);

                TextView totalFooterPercent = new TextView(this);
                totalFooterPercent.setId(View.generateViewId());
                totalFooterPercent.setGravity(Gravity.TOP);
                totalFooterPercent.setLayoutParams(layoutParams);
                totalFooterPercent.setBackground(getDrawable(R.drawable.table_header_cell_bg));
                totalFooterPercent.setTextColor(getResources().getColor(R.color.white));
                totalFooterPercent.setTextSize(18f);
                totalFooterPercent.setText(totalfomatedPercent + "%");
                footerPercentLayout.addView(totalFooterPercent);
            }
            columnNumber++;


        }
        // Binds the list after the columns are built, whether or not any date label was drawn.
        refreshRoutes();
    }

    @Override
    protected void onDestroy() {
        // Restores the saved handler only if ours is still the default, so a handler set later
        // elsewhere is left alone.
        if (Thread.getDefaultUncaughtExceptionHandler() == crashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousCrashHandler);
        }
        super.onDestroy();
    }

    /**
     * Removes only the generated date and footer cells; the adapter and routes are replaced later
     * by refreshRoutes.
     */
    private void clearTable() {
        if (headerDatesLayout != null) {
            headerDatesLayout.removeAllViews();
        }
        if (footerSeatsLayout != null) {
            footerSeatsLayout.removeAllViews();
        }
        if (footerPercentLayout != null) {
            footerPercentLayout.removeAllViews();
        }
    }

    /**
     * Makes a new adapter on every load, from the current routes and the yyyy-MM-dd keys. With no
     * routes, the table and the filter icon are hidden, and the old adapter stays set on the list.
     */
    private void refreshRoutes() {
        if (routes != null && !routes.isEmpty()) {
            tableContainer.setVisibility(View.VISIBLE);
            occupancyAdapter = new OccupancyForecastAdapter(OccupancyForcastActivity.this, routes, apiDateLabels);
            reportRecycler.setAdapter(occupancyAdapter);

        } else {
            tableContainer.setVisibility(View.GONE);
        }

        header.rightIcon.setVisibility((routes != null && !routes.isEmpty()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Swaps the filter panels: the service chip shows the services layout and hides both city
     * layouts, and the cities chip does the reverse. Other views do nothing.
     */
    @Override
    public void onClick(View view) {
        Log.e("Viewid : ", " - - " + view.getId() + " - - " + serviceChip.getId());
        if (view.getId() == serviceChip.getId()) {
            sourceCityLayout.setVisibility(View.GONE);
            destinationCityLayout.setVisibility(View.GONE);
            servicesLayout.setVisibility(View.VISIBLE);
        } else if (view.getId() == citiesChip.getId()) {
            sourceCityLayout.setVisibility(View.VISIBLE);
            destinationCityLayout.setVisibility(View.VISIBLE);
            servicesLayout.setVisibility(View.GONE);
        }

    }

}
