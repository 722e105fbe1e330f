/*
 * Builds a dashboard from three server calls: seat-type fares, bus-check counts and on-time
 * departure and arrival counts. onCreateView inflates the binding and calls setupViews, which
 * binds the views, wires every listener and restores the saved range through refreshDateRange.
 * Loads start from setUserVisibleHint, the two day arrows, the range picker or swipe refresh, and
 * each load calls fetchSeatTypeChart and fetchOnTimeSummary. The seat-type callback fills the
 * count labels, adapters and colour arrays, then configures both charts and calls drawCharts once
 * per chart. The on-time callback fills the punctuality labels, and tapping one of them calls
 * showScheduleDetails for a bus list dialog. The two calendars, the fromDate and toDate strings
 * and the saved preferences are updated together on every date change, so the shown range, the
 * requests and the stored range agree.
 */
package app.dalbetia;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.core.util.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.snackbar.Snackbar;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BusCheckingResponse;
import com.galnofen.its.busconnect.api.response.BusCheckingResponse.BusCheckingDetail;
import com.galnofen.its.busconnect.api.response.BusCheckingResponse.SeatTypeDetail;
import com.galnofen.its.busconnect.api.response.DepartureResponse;
import com.galnofen.its.busconnect.api.response.OnTimeStatsResponse;
import com.galnofen.its.busconnect.api.response.OnTimeStatsResponse.ArrivalStats;
import com.galnofen.its.busconnect.api.response.OnTimeStatsResponse.DepartureStats;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.DateLabelFormatter;
import com.galnofen.its.busconnect.more.MultiLineXAxisRenderer;
import com.galnofen.its.busconnect.more.NetworkChecker;

import app.adapters2.OccupancyAdapter;
import app.adapters2.SeatTypeTotalFareAdapter;
import app.adapters2.ScheduleAdapter;
import app.network.ApiClient;
import app.request.BusBookingSearchRequest;
import app.request.OnTimeArrivalDepartureRequest;
import app.request.OnTimeBusDetailsRequest;
import app.session.SessionPrefs;
import app.ui.binding.DalbeTiaBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dashboard fragment with fare charts, bus-checking counts and on-time departure and arrival
 * statistics for the date range kept in SessionPrefs. totalFareChart always plots
 * total fare (drawCharts(1)) and averageFareChart always plots average fare (drawCharts(2)).
 */
public class DalbeTiaFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnChartValueSelectedListener {
    /**
     * Six bar colours for the stacked charts, one per row, taken from rows 0 to 5 of the seat-type
     * response in row order. They are set only when the layout code is "6" and more than five rows
     * arrive, and they persist across loads. While this is null, drawCharts leaves the stacked set
     * with the chart library's default colours.
     */
    private int[] acColors;
    /**
     * Colours for the single-bar charts: the colours of rows 0, 1 and 2, listed twice to make six
     * entries. They are set only by a layout "3" response with more than two rows. While this is
     * null, the plain dataset keeps the library's default colours.
     */
    private int[] nonAcColors;
    /**
     * The current range as yyyy-MM-dd text, always formatted from startCalendar and endCalendar.
     * The seat-type request sends both values. The on-time and bus-list requests send only
     * fromDate.
     */
    private String fromDate = "", toDate = "";
    private TextView todayCheckedBusText, todayNotCheckedBusText, todayTotalBusText, yesterdayCheckedBusText, yesterdayNotCheckedBusText, yesterdayTotalBusText, occupancyYesterdayText, occupancyTodayAcText, occupancyTomorrowAcText, occupancyTomorrowNonAcText, occupancyTodayNonAcText, occupancyYesterdayNonAcText, revenueTodayText, revenueYesterdayText, revenueTomorrowText, dateSuffixText, dateText, revenueYesterdayNonAcText, revenueTodayNonAcText, revenueTomorrowNonAcText, noGpsDepartureText, noGpsArrivalText, noScheduleDepartureText, noScheduleArrivalText, totalScheduleText, onTimeDepartureText, totalArrivalScheduleText, onTimeArrivalText, fifteenToThirtyDepartureText, fifteenToThirtyArrivalText, thirtyToOneDepartureText, noGpsActivityArrivalText, thirtyToOneArrivalText, oneHourPlusDepartureText, oneHourPlusArrivalText, noGpsActivityDepartureText, earlyDepartureText, earlyArrivalText, notDepartureText, notArrivalText, stopBookingText;
    private LinearLayout dateContainer, revenueDetailsLayout, occupancyDetailsLayout, mainLayout;
    private ImageView rightDateArrow, leftDateArrow, occupancyToggle, revenueToggle;
    private BarChart averageFareChart, totalFareChart;
    private SimpleDateFormat isoDateFormat, shortDateFormat, usDateFormat;
    private Context context;
    private Snackbar snackbar;
    private SessionPrefs appPrefs;
    /**
     * Per-day bus-check rows from the seat-type response. Only rows whose trimmed day text equals
     * Yesterday or Today, ignoring case, reach the six count labels.
     */
    private List<BusCheckingDetail> summaryRows;
    private Date startDate, endDate;
    /**
     * The distinct day texts of seatTypeRows, in first-seen order. Its size is the number of bars
     * drawCharts creates, and the same order is handed to both x-axis formatters. It is replaced
     * only when a response with rows arrives.
     */
    private List<String> dateLabels;
    /**
     * Rows of the latest seat-type response. drawCharts and the fixed label block read fares, seat
     * types and colours from them purely by position.
     */
    private List<SeatTypeDetail> seatTypeRows;
    /**
     * First-row holders for the departure and arrival punctuality counts. Each on-time response
     * resets both before reading the new data.
     */
    private List<DepartureStats> scheduleRows;
    private List<ArrivalStats> arrivalScheduleRows;
    private NetworkChecker networkChecker;
    private ProgressBar departureProgress;
    /**
     * This field is static, so every instance of this fragment shares it. It points at the chart
     * progress bar of whichever view setupViews bound most recently.
     */
    public static ProgressBar progressBarDalbeTia;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * The start and end days of the shown range. The arrows shift both by a day, while the picker
     * and refreshDateRange set both outright. Every fromDate and toDate value is formatted from
     * these two.
     */
    private Calendar startCalendar, endCalendar;
    private DatePickerDialog datePickerDialog = null;
    private MaterialDatePicker datePicker = null;
    private MaterialDatePicker.Builder singleDatePickerBuilder = null;
    private MaterialDatePicker.Builder<Pair<Long, Long>> rangeDatePickerBuilder = null;
    /**
     * Reused by onValueSelected as the output rectangle for bar bounds, so no new rectangle is
     * allocated per tap.
     */
    protected RectF barBounds = new RectF();
    private ApiInterface apiService;
    /**
     * Both codes are read from SessionPrefs at the end of setupViews. serviceTypeCode goes into
     * the seat-type request. seatLayoutCode chooses the stacked layout ("6") or the single-bar
     * layout ("3") in the callback and in drawCharts.
     */
    private String serviceTypeCode = "", seatLayoutCode = "";
    DalbeTiaBinding binding;
    OccupancyAdapter seatFareAdapter;
    SeatTypeTotalFareAdapter seatTypeAdapter;
    /**
     * Holds the same rows as seatTypeRows and is passed to both adapters. Each successful load
     * replaces it with a fresh list rather than mutating the old one.
     */
    ArrayList<SeatTypeDetail> seatTypeList = new ArrayList<>();

    /**
     * Restores the range from SessionPrefs, or from the calendars when nothing is saved yet, then
     * saves it back so the preferences always match what is shown. An exception, such as an
     * unparsable saved date, is printed and leaves whatever fields were already set.
     */
    private void refreshDateRange() {
        try {
            String startDateText, endDateText;
            // With no saved start date, both calendars still hold the instant setupViews created
            // them. The first run therefore shows, sends and saves a one-day range covering today.
            if (TextUtils.isEmpty(appPrefs.getDalbeTiaFragmentDate())) {
                // The "MMM dd" text splits on whitespace into the month abbreviation and the
                // two-digit day. Element 1, for example "05", is parsed to 5, which gets the
                // suffix "th".
                String[] strList1 = shortDateFormat.format(startCalendar.getTime()).split("\\s+");
                String[] strList2 = shortDateFormat.format(endCalendar.getTime()).split("\\s+");
                fromDate = isoDateFormat.format(startCalendar.getTime());
                toDate = isoDateFormat.format(endCalendar.getTime());
                dateText.setText(shortDateFormat.format(startCalendar.getTime()) + " to " + shortDateFormat.format(endCalendar.getTime()));
                dateSuffixText.setText(getDayOfMonthSuffix(Integer.parseInt(strList1[1])));
                // This second setText replaces the first, so the suffix left on screen belongs to
                // the end day; a range ending on day 22 shows "nd".
                dateSuffixText.setText(getDayOfMonthSuffix(Integer.parseInt(strList2[1])));
                appPrefs.saveDalbeTiaDates(fromDate, toDate);
            } else {
                // Both saved strings must parse as yyyy-MM-dd. An empty or malformed value throws
                // here, before any calendar or range string has changed.
                Date otherStartDate = isoDateFormat.parse(appPrefs.getDalbeTiaFragmentDate());
                Date otherEndDate = isoDateFormat.parse(appPrefs.getDalbeTiaFragmentToDate());
                // The dates go through MM-dd-yyyy text and back into the calendars, leaving both
                // at local midnight of the saved days.
                startDateText = usDateFormat.format(otherStartDate);
                endDateText = usDateFormat.format(otherEndDate);
                startCalendar.setTime(usDateFormat.parse(startDateText));
                endCalendar.setTime(usDateFormat.parse(endDateText));
                String[] strList1 = shortDateFormat.format(startCalendar.getTime()).split("\\s+");
                String[] strList2 = shortDateFormat.format(endCalendar.getTime()).split("\\s+");
                fromDate = isoDateFormat.format(startCalendar.getTime());
                toDate = isoDateFormat.format(endCalendar.getTime());
                dateText.setText(shortDateFormat.format(startCalendar.getTime()) + " to " + shortDateFormat.format(endCalendar.getTime()));
                dateSuffixText.setText(getDayOfMonthSuffix(Integer.parseInt(strList1[1])));
                dateSuffixText.setText(getDayOfMonthSuffix(Integer.parseInt(strList2[1])));
                appPrefs.saveDalbeTiaDates(fromDate, toDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses any snackbar still showing before making the new one, so messages replace each
     * other instead of piling up. The snackbar is anchored on mainLayout, and any exception while
     * showing it is swallowed.
     */
    private void showSnackbar(String msg) {
        try {
            if (snackbar != null && snackbar.isShown()) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(mainLayout, msg, Snackbar.LENGTH_LONG);
            snackbar.show();
        } catch (Exception ignored) {

        }
    }

    /**
     * Fetches the bus list behind one punctuality label and shows it in a dialog. title becomes
     * the dialog heading, and the other two strings go into the request unchanged. Touches on the
     * whole activity window are blocked from the start until either callback lifts the block.
     */
    private void showScheduleDetails(String title, String AArrivalDEp, String type) {
        try {
            ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }
        departureProgress.setVisibility(View.VISIBLE);
        // Branch, user, company, city and hub ids all come from SessionPrefs. Of the range, only
        // fromDate is part of this request.
        OnTimeBusDetailsRequest routeSearchRequest = new OnTimeBusDetailsRequest(appPrefs.getBranchId(), appPrefs.getBranchUserId(), appPrefs.getCompanyId(), appPrefs.getDashboardSummaryFromCityId(),
                fromDate, appPrefs.getDashboardSummaryHubId(), appPrefs.getDashboardSummaryToCityId(), AArrivalDEp, type, "YOUR_API_KEY");

        apiService.GetOntimeArrivalDepartureBusDetails(routeSearchRequest).enqueue(new Callback<DepartureResponse>() {
            @Override
            public void onResponse(Call<DepartureResponse> call, Response<DepartureResponse> response) {
                departureProgress.setVisibility(View.GONE);
                try {
                    ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    // A status other than 1, or a null or empty bus list, shows the server's
                    // message as a toast instead of opening the dialog.
                    if (response.body().getStatus() == 1 && response.body().getData().getOntimeDepartureArrivalBusDetails() != null && response.body().getData().getOntimeDepartureArrivalBusDetails().size() > 0) {
                        try {
                            // A new dialog is built for each tap. Because it is cancelable, back
                            // or an outside tap also closes it, not only the close icon.
                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(true);

                            dialog.setContentView(R.layout.dialog_bus_schedule_details);

                            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_schedule_details);
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            ImageView cancel = (ImageView) dialog.findViewById(R.id.img_close);
                            TextView pnrNUmber = (TextView) dialog.findViewById(R.id.txt_pnr_number);
                            pnrNUmber.setText(title);
                            // Rows come straight from the response list. The row click handler has
                            // an empty body, so tapping a row changes nothing.
                            ScheduleAdapter cityAdapter = new ScheduleAdapter(context, response.body().getData().getOntimeDepartureArrivalBusDetails(), new ScheduleAdapter.OnScheduleClickListener() {
                                @Override
                                public void onScheduleClick(DepartureResponse.OntimeBusRecord scheduleRecord) {

                                }
                            });
                            recyclerView.setAdapter(cityAdapter);

                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            // Makes the dialog span the full screen width, with its height fitting
                            // the list. This step is skipped when the dialog has no window.
                            if (dialog.getWindow() != null) {
                                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // An unsuccessful HTTP status or a missing body gives the same toast as a
                    // transport failure.
                    Toast.makeText(context, "No data found", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<DepartureResponse> call, Throwable t) {
                departureProgress.setVisibility(View.GONE);
                try {
                    ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                Toast.makeText(context, "No data found", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Called from onCreateView before the view is returned. It creates the API client, binds the
     * views, wires the listeners and loads the stored range. No request starts here; loads come
     * from setUserVisibleHint, the arrows, the date picker and swipe refresh.
     */
    private void setupViews(View view) {
        // setUserVisibleHint creates a fresh client again before each visible load.
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        // Replaces the context saved in onAttach with requireContext(), which throws if the
        // fragment is not attached at this point.
        context = requireContext();

        // Thread.setDefaultUncaughtExceptionHandler is process-wide. Each view creation installs a
        // new CrashReportHandler for every thread, replacing whatever default handler was set
        // before.
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashReportHandler(context, "DalbeTiaFragment"));
        appPrefs = new SessionPrefs(context);
        networkChecker = new NetworkChecker(context);
        // This progress bar belongs to the seat-type load, and departureProgress to the on-time
        // load and the bus-list dialog.
        progressBarDalbeTia = (ProgressBar) view.findViewById(R.id.progressbar_average_fare);
        departureProgress = (ProgressBar) view.findViewById(R.id.progressbar_bus_departure);
        totalFareChart = (BarChart) view.findViewById(R.id.chart1);
        // Both charts send bar taps to onValueSelected in this fragment.
        totalFareChart.setOnChartValueSelectedListener(this);

        averageFareChart = (BarChart) view.findViewById(R.id.chart2);
        averageFareChart.setOnChartValueSelectedListener(this);
        revenueDetailsLayout = (LinearLayout) view.findViewById(R.id.ll_revenue_details);
        occupancyDetailsLayout = (LinearLayout) view.findViewById(R.id.ll_occupancy_details);
        occupancyToggle = (ImageView) view.findViewById(R.id.img_occupancy);
        revenueToggle = (ImageView) view.findViewById(R.id.img_revenue);
        revenueTomorrowText = (TextView) view.findViewById(R.id.txt_revenue_tomorrow_details);
        revenueTodayText = (TextView) view.findViewById(R.id.txt_revenue_today_details);
        revenueYesterdayText = (TextView) view.findViewById(R.id.txt_revenue_yesterday_details);
        occupancyYesterdayText = (TextView) view.findViewById(R.id.txt_occupancy_yesterday_details);
        occupancyTodayAcText = (TextView) view.findViewById(R.id.txt_occupancy_today_details);
        occupancyTomorrowAcText = (TextView) view.findViewById(R.id.txt_occupancy_tomorrow_details);
        occupancyYesterdayNonAcText = (TextView) view.findViewById(R.id.txt_occupancy_yesterday_details_non_ac);
        occupancyTodayNonAcText = (TextView) view.findViewById(R.id.txt_occupancy_today_details_non_ac);
        occupancyTomorrowNonAcText = (TextView) view.findViewById(R.id.txt_occupancy_tomorrow_details_non_ac);
        revenueYesterdayNonAcText = (TextView) view.findViewById(R.id.txt_revenue_yesterday_details_non_ac);
        revenueTodayNonAcText = (TextView) view.findViewById(R.id.txt_revenue_today_details_non_ac);
        revenueTomorrowNonAcText = (TextView) view.findViewById(R.id.txt_revenue_tomorrow_details_non_ac);
        notDepartureText = (TextView) view.findViewById(R.id.txt_not_departure);
        notArrivalText = (TextView) view.findViewById(R.id.txt_not_departure_arrival);
        stopBookingText = (TextView) view.findViewById(R.id.txt_stop_booking);

        // Swaps averageFareChart (average fare) with the revenue table. After each tap one of the pair
        // is GONE and the other VISIBLE, based on the table's current state.
        revenueToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The table's own visibility decides the direction, so repeated taps alternate
                // even if the chart's visibility was changed elsewhere. The icon swaps between
                // chart and table drawables to show what the next tap will reveal.
                if (revenueDetailsLayout.getVisibility() == View.GONE) {
                    revenueDetailsLayout.setVisibility(View.VISIBLE);
                    averageFareChart.setVisibility(View.GONE);
                    revenueToggle.setImageDrawable(DalbeTiaFragment.this.context.getResources().getDrawable(R.drawable.ic_chart_dashboard));
                } else {
                    revenueDetailsLayout.setVisibility(View.GONE);
                    averageFareChart.setVisibility(View.VISIBLE);
                    revenueToggle.setImageDrawable(DalbeTiaFragment.this.context.getResources().getDrawable(R.drawable.ic_table_drid));
                }
            }
        });

        // The same swap for totalFareChart (total fare) and the occupancy table.
        occupancyToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (occupancyDetailsLayout.getVisibility() == View.GONE) {
                    occupancyDetailsLayout.setVisibility(View.VISIBLE);
                    totalFareChart.setVisibility(View.GONE);
                    occupancyToggle.setImageDrawable(DalbeTiaFragment.this.context.getResources().getDrawable(R.drawable.ic_chart_dashboard));
                } else {
                    occupancyDetailsLayout.setVisibility(View.GONE);
                    totalFareChart.setVisibility(View.VISIBLE);
                    occupancyToggle.setImageDrawable(DalbeTiaFragment.this.context.getResources().getDrawable(R.drawable.ic_table_drid));
                }
            }
        });

        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshDalbeTia);
        swipeRefresh.setOnRefreshListener(this);
        // The swipe spinner cycles through these five resource colours while a refresh is running.
        swipeRefresh.setColorSchemeColors(context.getResources().getColor(R.color.btn_color), context.getResources().getColor(R.color.black), context.getResources().getColor(R.color.bg_button_dark), context.getResources().getColor(R.color.exe_text_color), context.getResources().getColor(R.color.bg_button_light));
        dateText = (TextView) view.findViewById(R.id.txt_date);
        dateSuffixText = (TextView) view.findViewById(R.id.txt_date_suffix);
        dateContainer = (LinearLayout) view.findViewById(R.id.ll_date_container);
        leftDateArrow = (ImageView) view.findViewById(R.id.img_left_date_change);
        rightDateArrow = (ImageView) view.findViewById(R.id.img_right_date_change);
        mainLayout = (LinearLayout) view.findViewById(R.id.linear_main_average_fare);
        todayCheckedBusText = (TextView) view.findViewById(R.id.txt_today_checked_bus);
        todayNotCheckedBusText = (TextView) view.findViewById(R.id.txt_today_not_checked_bus);
        todayTotalBusText = (TextView) view.findViewById(R.id.txt_today_total_bus);
        yesterdayCheckedBusText = (TextView) view.findViewById(R.id.txt_yesterday_checked_bus);
        yesterdayNotCheckedBusText = (TextView) view.findViewById(R.id.txt_yesterday_not_checked_bus);
        yesterdayTotalBusText = (TextView) view.findViewById(R.id.txt_yesterday_total_bus);
        noGpsArrivalText = (TextView) view.findViewById(R.id.txt_no_gps_arrival);
        noGpsDepartureText = (TextView) view.findViewById(R.id.txt_no_gps_departure);
        noScheduleDepartureText = (TextView) view.findViewById(R.id.txt_no_schedule_departure);
        noScheduleArrivalText = (TextView) view.findViewById(R.id.txt_no_schedule_arrival);
        totalScheduleText = (TextView) view.findViewById(R.id.txt_total_schedule);
        onTimeDepartureText = (TextView) view.findViewById(R.id.txt_ontime);
        totalArrivalScheduleText = (TextView) view.findViewById(R.id.txt_total_arrival_schedule);
        onTimeArrivalText = (TextView) view.findViewById(R.id.txt_ontime_arrival);
        fifteenToThirtyDepartureText = (TextView) view.findViewById(R.id.txt_15_to_30_departure);
        fifteenToThirtyArrivalText = (TextView) view.findViewById(R.id.txt_15_to_30_arrival);
        thirtyToOneDepartureText = (TextView) view.findViewById(R.id.txt_30_to_1_departure);
        thirtyToOneArrivalText = (TextView) view.findViewById(R.id.txt_30_to_1_arrival);
        oneHourPlusDepartureText = (TextView) view.findViewById(R.id.txt_1_hours_plus_departure);
        oneHourPlusArrivalText = (TextView) view.findViewById(R.id.txt_1_hours_plus_arrival);
        noGpsActivityDepartureText = (TextView) view.findViewById(R.id.txt_no_gps_activity_departure);
        noGpsActivityArrivalText = (TextView) view.findViewById(R.id.txt_no_gps_activity_arrival);
        earlyArrivalText = (TextView) view.findViewById(R.id.txt_early_arrival);
        earlyDepartureText = (TextView) view.findViewById(R.id.txt_early_departure);

        // Each punctuality label opens showScheduleDetails with its own heading. Every label
        // titled Departure, and the stop-booking label, passes "0" as the second string, and every
        // label titled Arrival passes "1". The third string is shared by each departure and
        // arrival pair of the same row, while stop booking uses a value of its own.
        noGpsArrivalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDetails("No GPS Activity Arrival", "1", "8");
            }
        });

        noGpsDepartureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDetails("No GPS Activity Departure", "0", "8");
            }
        });

        noScheduleDepartureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDetails("No Schedule Departure", "0", "7");
            }
        });

        noScheduleArrivalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDetails("No Schedule Arrival", "1", "7");
            }
        });

        totalScheduleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDetails("Total Schedule Departure", "0", "1");
            }
        });

        onTimeDepartureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDetails("On Time Schedule Departure", "0", "2");
            }
        });

        totalArrivalScheduleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDetails("Total Schedule Arrival", "1", "1");
            }
        });

        onTimeArrivalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDetails("On Time Schedule Arrival", "1", "2");
            }
        });

        fifteenToThirtyDepartureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDetails("15 to 30 Min Departure", "0", "3");
            }
        });

        fifteenToThirtyArrivalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDetails("15 to 30 Min Arrival", "1", "3");
            }
        });

        thirtyToOneDepartureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDetails("30 Min to 1Hr Departure", "0", "4");
            }
        });

        thirtyToOneArrivalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDetails("30 Min to 1Hr Arrival", "1", "4");
            }
        });

        oneHourPlusDepartureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDetails("1Hr+ Departure", "0", "5");
            }
        });

        oneHourPlusArrivalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDetails("1Hr+ Arrival", "1", "5");
            }
        });

        noGpsActivityDepartureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDetails("No GPS Departure", "0", "6");
            }
        });

        noGpsActivityArrivalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDetails("No GPS Arrival", "1", "6");
            }
        });

        earlyDepartureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDetails("Early Departure", "0", "9");
            }
        });

        earlyArrivalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDetails("Early Arrival", "1", "9");
            }
        });

        notDepartureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDetails("Not Departure", "0", "10");
            }
        });

        notArrivalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDetails("Not Arrival", "1", "10");
            }
        });

        stopBookingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDetails("Stop Booking", "0", "11");
            }
        });

        // The three formats must exist before refreshDateRange, which uses all of them. If this
        // block throws, both calendars stay at the current instant and the range strings stay
        // empty.
        try {
            startCalendar = Calendar.getInstance();
            endCalendar = Calendar.getInstance();
            isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            shortDateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
            usDateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
            refreshDateRange();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Moves the whole range one day later while keeping its length, so a range from day 5 to
        // day 7 becomes day 6 to day 8. Calendar.add carries into the month and year, so the last
        // day of a year moves to the first day of the next. The new range is saved, the filter
        // flag is set, and both loads run with their progress bars shown.
        rightDateArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // fromDate and toDate are formatted again after the shift below, and those
                    // later values are the ones saved and sent.
                    isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    shortDateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
                    fromDate = isoDateFormat.format(startCalendar.getTime());
                    toDate = isoDateFormat.format(endCalendar.getTime());
                    startCalendar.add(Calendar.DAY_OF_YEAR, 1);
                    endCalendar.add(Calendar.DAY_OF_YEAR, 1);
                    String[] strList1 = shortDateFormat.format(startCalendar.getTime()).split("\\s+");
                    String[] strList2 = shortDateFormat.format(endCalendar.getTime()).split("\\s+");
                    fromDate = isoDateFormat.format(startCalendar.getTime());
                    toDate = isoDateFormat.format(endCalendar.getTime());
                    dateText.setText(shortDateFormat.format(startCalendar.getTime()) + " to " + shortDateFormat.format(endCalendar.getTime()));
                    // As in refreshDateRange, the second setText wins, so the suffix follows the
                    // end day.
                    dateSuffixText.setText(getDayOfMonthSuffix(Integer.parseInt(strList1[1])));
                    dateSuffixText.setText(getDayOfMonthSuffix(Integer.parseInt(strList2[1])));
                    appPrefs.saveDalbeTiaDates(fromDate, toDate);
                    // The flag stays true until a seat-type response with rows reaches the end of
                    // its success path, where it is cleared.
                    appPrefs.setDashboardSummaryFilterApply(true);
                    fetchSeatTypeChart(1);
                    fetchOnTimeSummary(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The mirror of the right arrow, shifting both ends one day earlier; day 5 to day 7
        // becomes day 4 to day 6. Month and year boundaries carry backwards the same way.
        leftDateArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    shortDateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
                    fromDate = isoDateFormat.format(startCalendar.getTime());
                    toDate = isoDateFormat.format(endCalendar.getTime());
                    startCalendar.add(Calendar.DAY_OF_YEAR, -1);
                    endCalendar.add(Calendar.DAY_OF_YEAR, -1);
                    String[] strList1 = shortDateFormat.format(startCalendar.getTime()).split("\\s+");
                    String[] strList2 = shortDateFormat.format(endCalendar.getTime()).split("\\s+");
                    fromDate = isoDateFormat.format(startCalendar.getTime());
                    toDate = isoDateFormat.format(endCalendar.getTime());
                    dateText.setText(shortDateFormat.format(startCalendar.getTime()) + " to " + shortDateFormat.format(endCalendar.getTime()));
                    dateSuffixText.setText(getDayOfMonthSuffix(Integer.parseInt(strList1[1])));
                    dateSuffixText.setText(getDayOfMonthSuffix(Integer.parseInt(strList2[1])));
                    appPrefs.saveDalbeTiaDates(fromDate, toDate);
                    appPrefs.setDashboardSummaryFilterApply(true);
                    fetchSeatTypeChart(1);
                    fetchOnTimeSummary(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Opens a range picker on every tap. On confirm, it turns the UTC selection into local
        // dates and accepts the range only when the end is at most six whole days after the start.
        // It then updates the calendars, range strings, labels and preferences, and reloads both
        // requests.
        dateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rangeDatePickerBuilder = MaterialDatePicker.Builder.dateRangePicker();
                CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
                rangeDatePickerBuilder.setCalendarConstraints(constraintsBuilder.build());
                datePicker = rangeDatePickerBuilder.build();
                rangeDatePickerBuilder.setCalendarConstraints(constraintsBuilder.build());
                datePicker = rangeDatePickerBuilder.build();
                try {
                    singleDatePickerBuilder = MaterialDatePicker.Builder.dateRangePicker();
                    rangeDatePickerBuilder.setTitleText("Select Date");
                    rangeDatePickerBuilder.setInputMode(0);
                    rangeDatePickerBuilder.setTheme(R.style.ThemeOverlayAppDatePicker);
                    // The picker that is shown is the one built after the title, input mode and
                    // theme were set. Both button listeners are attached to that same instance,
                    // which the positive listener reads its selection from.
                    datePicker = rangeDatePickerBuilder.build();
                    datePicker.show(getChildFragmentManager(), "DASHBOARD_SUMMARY_DATE_PICKER");
                    datePicker.addOnPositiveButtonClickListener(selection -> {
                        Pair<Long, Long> form1 = (Pair<Long, Long>) datePicker.getSelection();
                        // MaterialDatePicker reports each picked day as UTC midnight in
                        // milliseconds. Subtracting the default zone's offset at that instant
                        // gives local midnight of the same day. In a zone 5.5 hours ahead of UTC,
                        // midnight UTC minus 5.5 hours is exactly local midnight of the picked
                        // day.
                        Pair<Date, Date> calenderDate = new Pair<>(new Date(form1.first - TimeZone.getDefault().getOffset(form1.first)), new Date(form1.second - TimeZone.getDefault().getOffset(form1.second)));
                        startDate = calenderDate.first;
                        endDate = calenderDate.second;
                        Long StartDate = form1.first;
                        Long EndDate = form1.second;
                        Long sixDays = 6 * 86400 * 1000L;
                        Long sixDaysEndDate = StartDate + sixDays;
                        Long difference = EndDate - StartDate;
                        Log.e("TAG--??? :", "onPositiveButtonClick: " + StartDate);
                        Log.e("TAG--?? :", "onPositiveButtonClick: " + EndDate);
                        Log.e("TAG--? :", "onPositiveButtonClick: " + sixDaysEndDate);
                        // TimeUnit truncates to whole days. Picking the same day twice gives 0,
                        // days six apart give 6 and pass, and days seven apart give 7, which shows
                        // the toast and leaves the current range, calendars and preferences
                        // untouched.
                        long differenceInDays = TimeUnit.MILLISECONDS.toDays(difference);
                        Log.e("TAG", "onPositiveButtonClick: " + differenceInDays);
                        // The selected range may span at most 7 days
                        if (differenceInDays <= 6) {
                            isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            shortDateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
                            // The calendars take the picked local dates, so later arrow taps shift
                            // from the picked range rather than the old one.
                            startCalendar.setTime(startDate);
                            endCalendar.setTime(endDate);
                            String[] strList1 = shortDateFormat.format(startDate).split("\\s+");
                            String[] strList2 = shortDateFormat.format(endDate).split("\\s+");
                            fromDate = isoDateFormat.format(startDate);
                            toDate = isoDateFormat.format(endDate);
                            dateText.setText(shortDateFormat.format(startDate) + " to " + shortDateFormat.format(endDate));
                            // Only the end day's suffix is written here, which matches what the
                            // other date paths leave on screen.
                            dateSuffixText.setText(getDayOfMonthSuffix(Integer.parseInt(strList2[1])));
                            appPrefs.saveDalbeTiaDates(fromDate, toDate);
                            appPrefs.setDashboardSummaryFilterApply(true);
                            fetchSeatTypeChart(1);
                            fetchOnTimeSummary(1);
                        } else {
                            Toast.makeText(getActivity(), "You can't select more than 7 days", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // Cancel only dismisses the picker. The range and preferences stay as they
                    // were.
                    datePicker.addOnNegativeButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            datePicker.dismiss();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Both codes are read after refreshDateRange. No fetch can start before this point,
        // because every fetch is triggered by a listener or setUserVisibleHint.
        serviceTypeCode = appPrefs.getDashboardBusCatId();
        seatLayoutCode = appPrefs.getDashboardBusCatIdNoOfRow();
    }


    /**
     * Builds the bar data for one chart from seatTypeRows, one bar per entry in dateLabels. index
     * 1 fills totalFareChart with total fares; any other index fills averageFareChart with average fares. Every
     * fare string must parse as a float, or the calling response callback ends with an exception.
     */
    private void drawCharts(int index) {
        // In layout "6", row pairs form stacked bars through the flag offset. With three labels:
        // i=0, flag=0 reads rows 0 and 1; i=1, flag=1 reads rows 2 and 3; i=2, flag=2 reads rows 4
        // and 5. The list therefore needs at least twice as many rows as labels, or get throws
        // IndexOutOfBoundsException.
        if (index == 1) {
            List<String> Titles = new ArrayList<>();
            int flag = 0;
            ArrayList<BarEntry> values1 = new ArrayList<>();
            if (!TextUtils.isEmpty(seatLayoutCode) && seatLayoutCode.equals("6")) {
                // Two consecutive rows per day are stacked into one bar
                for (int i = 0; i < dateLabels.size(); i++) {
                    // Titles collects seat types in first-seen order, without duplicates. Rows
                    // alternating AC and NonAc produce exactly two titles, which become the names
                    // of the stack segments.
                    if (!Titles.contains(seatTypeRows.get(i + flag).getBusSeatType())) {
                        Titles.add(seatTypeRows.get(i + flag).getBusSeatType());
                    }
                    if (!Titles.contains(seatTypeRows.get(i + flag + 1).getBusSeatType())) {
                        Titles.add(seatTypeRows.get(i + flag + 1).getBusSeatType());
                    }
                    // Each bar's two segments are the total fares of the day's two rows, stacked
                    // in array order.
                    values1.add(new BarEntry(i, new float[]{Float.parseFloat(seatTypeRows.get(i + flag).getTotalFare()), Float.parseFloat(seatTypeRows.get(i + flag + 1).getTotalFare())}));
                    flag++;
                }
            } else {
                // In every other layout, row i becomes bar i, with one row per label. Rows beyond
                // the label count are not plotted; three labels plot rows 0 to 2.
                for (int i = 0; i < dateLabels.size(); i++) {
                    if (!Titles.contains(seatTypeRows.get(i).getBusSeatType())) {
                        Titles.add(seatTypeRows.get(i).getBusSeatType());
                    }
                    values1.add(new BarEntry(i, Float.parseFloat(seatTypeRows.get(i).getTotalFare())));
                }
            }
            BarDataSet set1;
            // flag is above zero only when the stacked loop ran at least once. That case picks an
            // empty dataset label, acColors and the stack labels, which then name the legend
            // entries instead of a single "Total Fare" entry.
            if (flag > 0) {
                set1 = new BarDataSet(values1, "");
            } else {
                set1 = new BarDataSet(values1, "Total Fare");
            }
            set1.setDrawIcons(false);
            if (flag > 0) {
                if (acColors != null) {
                    set1.setColors(acColors);
                }
                set1.setStackLabels(Titles.toArray(new String[Titles.size()]));
            } else if (nonAcColors != null) {
                set1.setColors(nonAcColors);
            }
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData dataCharts = new BarData(dataSets);
            dataCharts.setValueTextSize(10);
            // A bar width of 0.9 x-units leaves a small gap between adjacent bars.
            dataCharts.setBarWidth(0.9f);
            // LargeValueFormatter abbreviates large bar values with a magnitude suffix, for
            // example 15000 as 15k.
            dataCharts.setValueFormatter(new LargeValueFormatter());
            totalFareChart.setData(dataCharts);
            // Both axes animate for one second each whenever new data is set.
            totalFareChart.animateXY(1000, 1000);
        } else {
            // Same construction as index 1, except that values come from getDalbeTia and go to
            // averageFareChart. The plain dataset label here is "Average Fare".
            List<String> Titles = new ArrayList<>();
            int flag = 0;
            ArrayList<BarEntry> values1 = new ArrayList<>();
            if (!TextUtils.isEmpty(seatLayoutCode) && seatLayoutCode.equals("6")) {
                for (int i = 0; i < dateLabels.size(); i++) {
                    if (!Titles.contains(seatTypeRows.get(i + flag).getBusSeatType())) {
                        Titles.add(seatTypeRows.get(i + flag).getBusSeatType());
                    }
                    if (!Titles.contains(seatTypeRows.get(i + flag + 1).getBusSeatType())) {
                        Titles.add(seatTypeRows.get(i + flag + 1).getBusSeatType());
                    }
                    values1.add(new BarEntry(i, new float[]{Float.parseFloat(seatTypeRows.get(i + flag).getDalbeTia()), Float.parseFloat(seatTypeRows.get(i + flag + 1).getDalbeTia())}));
                    flag++;
                }
            } else {
                for (int i = 0; i < dateLabels.size(); i++) {
                    if (!Titles.contains(seatTypeRows.get(i).getBusSeatType())) {
                        Titles.add(seatTypeRows.get(i).getBusSeatType());
                    }
                    values1.add(new BarEntry(i, Float.parseFloat(seatTypeRows.get(i).getDalbeTia())));
                }
            }
            BarDataSet set1;
            if (flag > 0) {
                set1 = new BarDataSet(values1, "");
            } else {
                set1 = new BarDataSet(values1, "Average Fare");
            }
            set1.setDrawIcons(false);
            if (flag > 0) {
                if (acColors != null) {
                    set1.setColors(acColors);
                }
                set1.setStackLabels(Titles.toArray(new String[Titles.size()]));
            } else if (nonAcColors != null) {
                set1.setColors(nonAcColors);
            }
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData dataCharts = new BarData(dataSets);
            dataCharts.setValueTextSize(10);
            dataCharts.setBarWidth(0.9f);
            dataCharts.setValueFormatter(new LargeValueFormatter());
            averageFareChart.setData(dataCharts);
            averageFareChart.animateXY(1000, 1000);
        }
    }

    /**
     * Requests seat-type data for the full range. A successful response fills the bus-check
     * labels, both adapters, the per-layout fare labels and the colour arrays, then configures and
     * draws both charts. index 1 shows the chart progress bar, while swipe refresh passes 0 and
     * relies on its own spinner.
     */
    private void fetchSeatTypeChart(int index) {
        // networkChecker stays null until setupViews runs. When it is set and reports no
        // connection, nothing is requested.
        if (networkChecker != null && networkChecker.isNetworkConnected()) {
            try {
                ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } catch (Exception e) {
            }
            if (index == 1) {
                progressBarDalbeTia.setVisibility(View.VISIBLE);
            }
            // Unlike the on-time and bus-list requests, this one carries both ends of the range
            // plus serviceTypeCode.
            BusBookingSearchRequest busBookingRequest = new BusBookingSearchRequest(appPrefs.getCompanyId(), appPrefs.getBranchId(), appPrefs.getBranchUserId(), appPrefs.getDashboardSummaryFromCityId(), appPrefs.getDashboardSummaryToCityId(), appPrefs.getDashboardSummaryHubId(), serviceTypeCode, fromDate, toDate, "YOUR_API_KEY");
            apiService.GetBusSeatTypeChartData(busBookingRequest).enqueue(new Callback<BusCheckingResponse>() {
                @Override
                public void onResponse(Call<BusCheckingResponse> call, Response<BusCheckingResponse> response) {
                    // The progress bar, swipe spinner and touch block are all released before the
                    // response is inspected, so every outcome unlocks the screen.
                    progressBarDalbeTia.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    try {
                        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    } catch (Exception e) {
                    }
                    // seatTypeRows and summaryRows start each response empty, so a rejected
                    // response leaves no rows from an earlier load in them. dateLabels is replaced
                    // only when rows arrive.
                    seatTypeRows = new ArrayList<>();
                    summaryRows = new ArrayList<>();
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().getBusSeatTypeDetails() != null && response.body().getData().getBusSeatTypeDetails().size() > 0) {
                            dateLabels = new ArrayList<>();
                            seatTypeRows = response.body().getData().getBusSeatTypeDetails();
                            summaryRows = response.body().getData().getBusCheckingDetail();
                            // Day texts Yesterday, Yesterday, Today, Today, Tomorrow, Tomorrow
                            // give three labels in that order. A row whose day text throws while
                            // being read is skipped.
                            for (int i = 0; i < seatTypeRows.size(); i++) {
                                SeatTypeDetail seatTypeDetail = seatTypeRows.get(i);
                                try {
                                    if (!dateLabels.contains(seatTypeDetail.getDayText())) {
                                        dateLabels.add(seatTypeDetail.getDayText());
                                    }
                                } catch (Exception ignored) {

                                }
                            }
                            swipeRefresh.setRefreshing(false);
                            if (summaryRows != null && summaryRows.size() > 0) {
                                for (BusCheckingDetail busCheckingDetail : summaryRows) {
                                    // Matching trims the text and ignores case. Rows for other
                                    // days, such as Tomorrow, change nothing, and labels with no
                                    // matching row keep their values from an earlier load.
                                    if (!TextUtils.isEmpty(busCheckingDetail.getDayText()) && busCheckingDetail.getDayText().trim().equalsIgnoreCase("Yesterday")) {
                                        yesterdayTotalBusText.setText(busCheckingDetail.getTotalBus());
                                        yesterdayCheckedBusText.setText(busCheckingDetail.getCheckedBus());
                                        yesterdayNotCheckedBusText.setText(busCheckingDetail.getNotCheckedBus());
                                    } else if (!TextUtils.isEmpty(busCheckingDetail.getDayText()) && busCheckingDetail.getDayText().trim().equalsIgnoreCase("Today")) {
                                        todayTotalBusText.setText(busCheckingDetail.getTotalBus());
                                        todayCheckedBusText.setText(busCheckingDetail.getCheckedBus());
                                        todayNotCheckedBusText.setText(busCheckingDetail.getNotCheckedBus());
                                    }
                                }
                            }
                            if (seatTypeRows != null && seatTypeRows.size() > 0) {
                                // Both adapters are recreated for every load, each over the new
                                // list.
                                seatTypeList = new ArrayList<>();
                                seatTypeList.addAll(response.body().getData().getBusSeatTypeDetails());
                                seatFareAdapter = new OccupancyAdapter(getActivity(), seatTypeList);
                                binding.recyclerSeatFare.setAdapter(seatFareAdapter);
                                seatFareAdapter.notifyDataSetChanged();

                                seatTypeAdapter = new SeatTypeTotalFareAdapter(getActivity(), seatTypeList);
                                binding.recyclerSeatType.setAdapter(seatTypeAdapter);
                                seatTypeAdapter.notifyDataSetChanged();

                                int value = 0;
                                // Layout "6" reads six rows in a fixed order: rows 0 and 1 for
                                // yesterday, 2 and 3 for today, 4 and 5 for tomorrow. With five
                                // rows or fewer this block is skipped, so the labels and acColors
                                // keep whatever an earlier load set.
                                if (!TextUtils.isEmpty(seatLayoutCode) && seatLayoutCode.equals("6")) {

                                    if (seatTypeRows.size() > 5) {
                                        // When row 0's seat type is neither AC nor NonAc, compared
                                        // trimmed and ignoring case, value becomes 1 and seater
                                        // and sleeper icons are used. Otherwise AC and non-AC
                                        // icons are used.
                                        if (!seatTypeRows.get(0).getBusSeatType().trim().equalsIgnoreCase("AC") && !seatTypeRows.get(0).getBusSeatType().trim().equalsIgnoreCase("NonAc")) {
                                            value = 1;
                                        }
                                        // The second label of each pair is shown again, because a
                                        // layout "3" load hides it.
                                        occupancyYesterdayNonAcText.setVisibility(View.VISIBLE);
                                        occupancyTodayNonAcText.setVisibility(View.VISIBLE);
                                        occupancyTomorrowNonAcText.setVisibility(View.VISIBLE);
                                        revenueYesterdayNonAcText.setVisibility(View.VISIBLE);
                                        revenueTodayNonAcText.setVisibility(View.VISIBLE);
                                        revenueTomorrowNonAcText.setVisibility(View.VISIBLE);
                                        int firstIcon, secondIcon;
                                        if (value != 0) {
                                            firstIcon = R.drawable.ic_seater;
                                            secondIcon = R.drawable.ic_sleeper;
                                            occupancyYesterdayText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_seater, 0, 0, 0);
                                            occupancyYesterdayNonAcText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sleeper, 0, 0, 0);
                                        } else {
                                            firstIcon = R.drawable.ic_ac;
                                            secondIcon = R.drawable.ic_non_ac;
                                            occupancyYesterdayText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ac, 0, 0, 0);
                                            occupancyYesterdayNonAcText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_non_ac, 0, 0, 0);
                                        }

                                        occupancyTodayAcText.setCompoundDrawablesWithIntrinsicBounds(firstIcon, 0, 0, 0);
                                        occupancyTodayNonAcText.setCompoundDrawablesWithIntrinsicBounds(secondIcon, 0, 0, 0);
                                        occupancyTomorrowAcText.setCompoundDrawablesWithIntrinsicBounds(firstIcon, 0, 0, 0);
                                        occupancyTomorrowNonAcText.setCompoundDrawablesWithIntrinsicBounds(secondIcon, 0, 0, 0);
                                        revenueYesterdayText.setCompoundDrawablesWithIntrinsicBounds(firstIcon, 0, 0, 0);
                                        revenueYesterdayNonAcText.setCompoundDrawablesWithIntrinsicBounds(secondIcon, 0, 0, 0);
                                        revenueTodayText.setCompoundDrawablesWithIntrinsicBounds(firstIcon, 0, 0, 0);
                                        revenueTodayNonAcText.setCompoundDrawablesWithIntrinsicBounds(secondIcon, 0, 0, 0);
                                        revenueTomorrowText.setCompoundDrawablesWithIntrinsicBounds(firstIcon, 0, 0, 0);
                                        revenueTomorrowNonAcText.setCompoundDrawablesWithIntrinsicBounds(secondIcon, 0, 0, 0);
                                        // The occupancy labels show getTotalFare and the revenue
                                        // labels show getDalbeTia, each after the character
                                        // with code 8377 and a space. Text colour comes from the
                                        // same row.
                                        occupancyYesterdayText.setText((char) 8377 + " " + seatTypeRows.get(0).getTotalFare() + " ");
                                        occupancyYesterdayText.setTextColor(ColorTemplate.rgb(seatTypeRows.get(0).getBusSeatTypeColor()));
                                        occupancyYesterdayNonAcText.setText((char) 8377 + " " + seatTypeRows.get(1).getTotalFare());
                                        occupancyYesterdayNonAcText.setTextColor(ColorTemplate.rgb(seatTypeRows.get(1).getBusSeatTypeColor()));
                                        occupancyTodayAcText.setText((char) 8377 + " " + seatTypeRows.get(2).getTotalFare() + " ");
                                        occupancyTodayAcText.setTextColor(ColorTemplate.rgb(seatTypeRows.get(2).getBusSeatTypeColor()));
                                        occupancyTodayNonAcText.setText((char) 8377 + " " + seatTypeRows.get(3).getTotalFare());
                                        occupancyTodayNonAcText.setTextColor(ColorTemplate.rgb(seatTypeRows.get(3).getBusSeatTypeColor()));
                                        occupancyTomorrowAcText.setText((char) 8377 + " " + seatTypeRows.get(4).getTotalFare() + " ");
                                        occupancyTomorrowAcText.setTextColor(ColorTemplate.rgb(seatTypeRows.get(4).getBusSeatTypeColor()));
                                        occupancyTomorrowNonAcText.setText((char) 8377 + " " + seatTypeRows.get(5).getTotalFare());
                                        occupancyTomorrowNonAcText.setTextColor(ColorTemplate.rgb(seatTypeRows.get(5).getBusSeatTypeColor()));
                                        revenueYesterdayText.setText((char) 8377 + " " + seatTypeRows.get(0).getDalbeTia() + " ");
                                        revenueYesterdayText.setTextColor(ColorTemplate.rgb(seatTypeRows.get(0).getBusSeatTypeColor()));
                                        revenueYesterdayNonAcText.setText((char) 8377 + " " + seatTypeRows.get(1).getDalbeTia());
                                        revenueYesterdayNonAcText.setTextColor(ColorTemplate.rgb(seatTypeRows.get(1).getBusSeatTypeColor()));
                                        revenueTodayText.setText((char) 8377 + " " + seatTypeRows.get(2).getDalbeTia() + " ");
                                        revenueTodayText.setTextColor(ColorTemplate.rgb(seatTypeRows.get(2).getBusSeatTypeColor()));
                                        revenueTodayNonAcText.setText((char) 8377 + " " + seatTypeRows.get(3).getDalbeTia());
                                        revenueTodayNonAcText.setTextColor(ColorTemplate.rgb(seatTypeRows.get(3).getBusSeatTypeColor()));
                                        revenueTomorrowText.setText((char) 8377 + " " + seatTypeRows.get(4).getDalbeTia() + " ");
                                        revenueTomorrowText.setTextColor(ColorTemplate.rgb(seatTypeRows.get(4).getBusSeatTypeColor()));
                                        revenueTomorrowNonAcText.setText((char) 8377 + " " + seatTypeRows.get(5).getDalbeTia());
                                        revenueTomorrowNonAcText.setTextColor(ColorTemplate.rgb(seatTypeRows.get(5).getBusSeatTypeColor()));
                                        // One colour per row in row order, used for the stacked
                                        // chart segments.
                                        acColors = new int[]{ColorTemplate.rgb(seatTypeRows.get(0).getBusSeatTypeColor()), ColorTemplate.rgb(seatTypeRows.get(1).getBusSeatTypeColor()), ColorTemplate.rgb(seatTypeRows.get(2).getBusSeatTypeColor()), ColorTemplate.rgb(seatTypeRows.get(3).getBusSeatTypeColor()), ColorTemplate.rgb(seatTypeRows.get(4).getBusSeatTypeColor()), ColorTemplate.rgb(seatTypeRows.get(5).getBusSeatTypeColor())};
                                    }
                                } else if (!TextUtils.isEmpty(seatLayoutCode) && seatLayoutCode.equals("3")) {
                                    // Layout "3" reads one row per day: row 0 yesterday, row 1
                                    // today, row 2 tomorrow. Icons are cleared and every second
                                    // label is hidden. With two rows or fewer the labels and
                                    // nonAcColors keep their earlier values.
                                    if (seatTypeRows.size() > 2) {
                                        occupancyYesterdayText.setText((char) 8377 + " " + seatTypeRows.get(0).getTotalFare());
                                        occupancyYesterdayText.setTextColor(ColorTemplate.rgb(seatTypeRows.get(0).getBusSeatTypeColor()));
                                        occupancyYesterdayText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                        occupancyYesterdayNonAcText.setVisibility(View.GONE);

                                        occupancyTodayAcText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                        occupancyTodayAcText.setText((char) 8377 + " " + seatTypeRows.get(1).getTotalFare());
                                        occupancyTodayAcText.setTextColor(ColorTemplate.rgb(seatTypeRows.get(1).getBusSeatTypeColor()));
                                        occupancyTodayNonAcText.setVisibility(View.GONE);

                                        occupancyTomorrowAcText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                        occupancyTomorrowAcText.setText((char) 8377 + " " + seatTypeRows.get(2).getTotalFare());
                                        occupancyTomorrowAcText.setTextColor(ColorTemplate.rgb(seatTypeRows.get(2).getBusSeatTypeColor()));
                                        occupancyTomorrowNonAcText.setVisibility(View.GONE);

                                        revenueYesterdayText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                        revenueYesterdayText.setText((char) 8377 + " " + seatTypeRows.get(0).getDalbeTia());
                                        revenueYesterdayText.setTextColor(ColorTemplate.rgb(seatTypeRows.get(0).getBusSeatTypeColor()));
                                        revenueYesterdayNonAcText.setVisibility(View.GONE);

                                        revenueTodayText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                        revenueTodayText.setText((char) 8377 + " " + seatTypeRows.get(1).getDalbeTia());
                                        revenueTodayText.setTextColor(ColorTemplate.rgb(seatTypeRows.get(1).getBusSeatTypeColor()));
                                        revenueTodayNonAcText.setVisibility(View.GONE);

                                        revenueTomorrowText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                        revenueTomorrowText.setText((char) 8377 + " " + seatTypeRows.get(2).getDalbeTia());
                                        revenueTomorrowText.setTextColor(ColorTemplate.rgb(seatTypeRows.get(2).getBusSeatTypeColor()));
                                        revenueTomorrowNonAcText.setVisibility(View.GONE);

                                        // The three row colours are repeated once to fill six
                                        // entries.
                                        nonAcColors = new int[]{ColorTemplate.rgb(seatTypeRows.get(0).getBusSeatTypeColor()), ColorTemplate.rgb(seatTypeRows.get(1).getBusSeatTypeColor()), ColorTemplate.rgb(seatTypeRows.get(2).getBusSeatTypeColor()), ColorTemplate.rgb(seatTypeRows.get(0).getBusSeatTypeColor()), ColorTemplate.rgb(seatTypeRows.get(1).getBusSeatTypeColor()), ColorTemplate.rgb(seatTypeRows.get(2).getBusSeatTypeColor())};
                                    }
                                }
                                // This chart setup runs for every layout code, after the label
                                // block and before drawing. Tapping and dragging still work, but
                                // scaling and pinch zoom are off.
                                totalFareChart.setDrawBarShadow(false);
                                totalFareChart.setDrawValueAboveBar(true);
                                totalFareChart.getDescription().setEnabled(false);
                                averageFareChart.getDescription().setEnabled(false);
                                averageFareChart.setDrawBarShadow(false);
                                averageFareChart.setDrawValueAboveBar(true);
                                // Bar values are drawn only while fewer than 60 entries are
                                // visible, which seven-day ranges stay well below.
                                totalFareChart.setMaxVisibleValueCount(60);
                                averageFareChart.setMaxVisibleValueCount(60);
                                totalFareChart.setPinchZoom(false);
                                averageFareChart.setPinchZoom(false);
                                totalFareChart.setScaleEnabled(false);
                                averageFareChart.setScaleEnabled(false);
                                totalFareChart.setDrawGridBackground(false);
                                averageFareChart.setDrawGridBackground(false);

                                totalFareChart.getAxisRight().setDrawGridLines(false);
                                totalFareChart.getXAxis().setDrawGridLines(false);
                                averageFareChart.getAxisRight().setDrawGridLines(false);
                                averageFareChart.getXAxis().setDrawGridLines(false);

                                // The formatter receives dateLabels as a new array, in the same
                                // order drawCharts uses for bar positions.
                                DateLabelFormatter formatter = new DateLabelFormatter(totalFareChart, dateLabels.toArray(new String[dateLabels.size()]));
                                XAxis xAxis1 = totalFareChart.getXAxis();
                                xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
                                // Granularity 1 keeps axis steps on whole bar indices, so labels
                                // never fall between bars. A rotation of 340 degrees tilts each
                                // label 20 degrees from horizontal.
                                xAxis1.setGranularity(1f);
                                xAxis1.setLabelCount(5);
                                xAxis1.setLabelRotationAngle(340);
                                xAxis1.setValueFormatter(formatter);
                                totalFareChart.setXAxisRenderer(new MultiLineXAxisRenderer(totalFareChart.getViewPortHandler(), totalFareChart.getXAxis(), totalFareChart.getTransformer(YAxis.AxisDependency.LEFT)));

                                YAxis leftAxis = totalFareChart.getAxisLeft();
                                leftAxis.setLabelCount(5, false);
                                leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                                leftAxis.setSpaceTop(15f);
                                // The left axis starts at zero, with 15 percent of the range left
                                // empty above the tallest bar.
                                leftAxis.setAxisMinimum(0f);

                                YAxis rightAxis = totalFareChart.getAxisRight();
                                rightAxis.setLabelCount(4, false);
                                rightAxis.setValueFormatter(new LargeValueFormatter());
                                rightAxis.setSpaceTop(15f);
                                rightAxis.setAxisMinimum(0f);
                                // The right axis is configured but disabled, so only the left axis
                                // draws labels.
                                rightAxis.setEnabled(false);

                                Legend dataLegend = totalFareChart.getLegend();
                                dataLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                                dataLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                                dataLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                                dataLegend.setDrawInside(false);
                                dataLegend.setForm(Legend.LegendForm.SQUARE);
                                dataLegend.setFormSize(9f);
                                dataLegend.setTextSize(11f);
                                dataLegend.setXEntrySpace(4f);
                                // drawCharts runs after the axes are set, and invalidate then
                                // redraws the chart with the new data.
                                drawCharts(1);
                                totalFareChart.invalidate();

                                DateLabelFormatter formatter2 = new DateLabelFormatter(averageFareChart, dateLabels.toArray(new String[dateLabels.size()]));
                                XAxis xAxis11 = averageFareChart.getXAxis();
                                xAxis11.setPosition(XAxis.XAxisPosition.BOTTOM);
                                xAxis11.setGranularity(1f);
                                xAxis11.setLabelCount(5);
                                xAxis11.setLabelRotationAngle(340);
                                xAxis11.setValueFormatter(formatter2);
                                averageFareChart.setXAxisRenderer(new MultiLineXAxisRenderer(averageFareChart.getViewPortHandler(), averageFareChart.getXAxis(), averageFareChart.getTransformer(YAxis.AxisDependency.LEFT)));

                                YAxis leftAxis2 = averageFareChart.getAxisLeft();
                                leftAxis2.setLabelCount(5, false);
                                // Unlike totalFareChart's left axis, this one abbreviates large
                                // values with LargeValueFormatter.
                                leftAxis2.setValueFormatter(new LargeValueFormatter());
                                leftAxis2.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                                leftAxis2.setSpaceTop(15f);
                                leftAxis2.setAxisMinimum(0f);

                                YAxis rightAxis2 = averageFareChart.getAxisRight();
                                rightAxis2.setLabelCount(4, false);
                                rightAxis2.setValueFormatter(new LargeValueFormatter());
                                rightAxis2.setSpaceTop(15f);
                                rightAxis2.setAxisMinimum(0f);
                                rightAxis2.setEnabled(false);

                                Legend dataLegend2 = averageFareChart.getLegend();
                                dataLegend2.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                                dataLegend2.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                                dataLegend2.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                                dataLegend2.setDrawInside(false);
                                dataLegend2.setForm(Legend.LegendForm.SQUARE);
                                dataLegend2.setFormSize(9f);
                                dataLegend2.setTextSize(11f);
                                dataLegend2.setXEntrySpace(4f);
                                drawCharts(2);
                                averageFareChart.invalidate();

                                // Clears the flag set by a date change or refresh, once both
                                // charts have been drawn.
                                if (appPrefs.isDashboardSummaryFilterApply()) {
                                    appPrefs.setDashboardSummaryFilterApply(false);
                                }
                            } else {
                                showSnackbar("No data available !!!");
                            }
                        } else {
                            // A status other than 1, or a null or empty row list, shows the
                            // server's message. Charts and labels keep their earlier content.
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(context, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<BusCheckingResponse> call, Throwable t) {
                    progressBarDalbeTia.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    try {
                        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    } catch (Exception e) {
                    }
                    Toast.makeText(context, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // Offline: no request is sent and the swipe spinner stops at once.
            showSnackbar("Check your network connection !!!");
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Requests departure and arrival punctuality counts for fromDate only. It fills the departure
     * labels from the first departure row and the arrival labels from the first arrival row. It
     * never sets the touch block itself, but it clears it in both callbacks, so when it runs
     * alongside fetchSeatTypeChart the first callback to return re-enables touch.
     */
    private void fetchOnTimeSummary(int index) {
        if (networkChecker != null && networkChecker.isNetworkConnected()) {
            if (index == 1) {
                departureProgress.setVisibility(View.VISIBLE);
            }
            OnTimeArrivalDepartureRequest routeJourneyRequest2 = new OnTimeArrivalDepartureRequest(appPrefs.getCompanyId(), appPrefs.getBranchId(), appPrefs.getBranchUserId(), appPrefs.getDashboardSummaryFromCityId(),
                    appPrefs.getDashboardSummaryToCityId(), appPrefs.getDashboardSummaryHubId(), fromDate, "YOUR_API_KEY");
            apiService.GetOntimeArrivalDeparture(routeJourneyRequest2).enqueue(new Callback<OnTimeStatsResponse>() {
                @Override
                public void onResponse(Call<OnTimeStatsResponse> call, Response<OnTimeStatsResponse> response) {
                    departureProgress.setVisibility(View.GONE);
                    try {
                        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    } catch (Exception e) {
                    }
                    scheduleRows = new ArrayList<>();
                    arrivalScheduleRows = new ArrayList<>();
                    if (response.isSuccessful() && response.body() != null) {
                        // The response is accepted only when the arrival list has entries. A
                        // response with departures but no arrivals therefore shows the server's
                        // message and changes no label.
                        if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().getOntimeArrival() != null && response.body().getData().getOntimeArrival().size() > 0) {
                            swipeRefresh.setRefreshing(false);
                            scheduleRows = response.body().getData().getOntimeDeparture();
                            arrivalScheduleRows = response.body().getData().getOntimeArrival();
                            if (scheduleRows != null && scheduleRows.size() > 0) {
                                // For each optional field, an empty count blanks the label and an
                                // empty percentage shows the count alone. Both present give "count
                                // (avg%)" with two spaces, so 12 and 40 show as "12  (40%)".
                                if (!TextUtils.isEmpty(scheduleRows.get(0).getTotalSchedule())) {
                                    totalScheduleText.setText(scheduleRows.get(0).getTotalSchedule());
                                } else {
                                    totalScheduleText.setText("");
                                }
                                if (!TextUtils.isEmpty(scheduleRows.get(0).getOntimeDeparture())) {
                                    if (!TextUtils.isEmpty(scheduleRows.get(0).getOntimeDepartureAvg())) {
                                        onTimeDepartureText.setText(scheduleRows.get(0).getOntimeDeparture() + "  (" + scheduleRows.get(0).getOntimeDepartureAvg() + "%)");
                                    } else {
                                        onTimeDepartureText.setText(scheduleRows.get(0).getOntimeDeparture());
                                    }
                                } else {
                                    onTimeDepartureText.setText("");
                                }
                                if (!TextUtils.isEmpty(scheduleRows.get(0).getFifteenToThirtyDeparture())) {
                                    if (!TextUtils.isEmpty(scheduleRows.get(0).getFifteenToThirtyDepartureAvg())) {
                                        fifteenToThirtyDepartureText.setText(scheduleRows.get(0).getFifteenToThirtyDeparture() + "  (" + scheduleRows.get(0).getFifteenToThirtyDepartureAvg() + "%)");
                                    } else {
                                        fifteenToThirtyDepartureText.setText(scheduleRows.get(0).getFifteenToThirtyDeparture());
                                    }
                                } else {
                                    fifteenToThirtyDepartureText.setText("");
                                }
                                if (!TextUtils.isEmpty(scheduleRows.get(0).getThirtyToSixtyDeparture())) {
                                    if (!TextUtils.isEmpty(scheduleRows.get(0).getThirtyToSixtyDepartureAvg())) {
                                        thirtyToOneDepartureText.setText(scheduleRows.get(0).getThirtyToSixtyDeparture() + "  (" + scheduleRows.get(0).getThirtyToSixtyDepartureAvg() + "%)");
                                    } else {
                                        thirtyToOneDepartureText.setText(scheduleRows.get(0).getThirtyToSixtyDeparture());
                                    }
                                } else {
                                    thirtyToOneDepartureText.setText("");
                                }
                                if (!TextUtils.isEmpty(scheduleRows.get(0).getSixtyPlusDeparture())) {
                                    if (!TextUtils.isEmpty(scheduleRows.get(0).getSixtyPlusDepartureAvg())) {
                                        oneHourPlusDepartureText.setText(scheduleRows.get(0).getSixtyPlusDeparture() + "  (" + scheduleRows.get(0).getSixtyPlusDepartureAvg() + "%)");
                                    } else {
                                        oneHourPlusDepartureText.setText(scheduleRows.get(0).getSixtyPlusDeparture());
                                    }
                                } else {
                                    oneHourPlusDepartureText.setText("");
                                }
                                if (!TextUtils.isEmpty(scheduleRows.get(0).getNoActive())) {
                                    if (!TextUtils.isEmpty(scheduleRows.get(0).getNoActiveAvg())) {
                                        noGpsActivityDepartureText.setText(scheduleRows.get(0).getNoActive() + "  (" + scheduleRows.get(0).getNoActiveAvg() + "%)");
                                    } else {
                                        noGpsActivityDepartureText.setText(scheduleRows.get(0).getNoActive());
                                    }
                                } else {
                                    noGpsActivityDepartureText.setText("");
                                }
                                // These five are always joined as count and percentage. Java
                                // string joining writes a null value as the word null.
                                noGpsDepartureText.setText(scheduleRows.get(0).getNoGPS() + "  (" + scheduleRows.get(0).getNoGPSAvg() + "%)");
                                noScheduleDepartureText.setText(scheduleRows.get(0).getNoSchedule() + "  (" + scheduleRows.get(0).getNoScheduleAvg() + "%)");
                                notDepartureText.setText(scheduleRows.get(0).getNoDeparture() + "  (" + scheduleRows.get(0).getNoDepartureAvg() + "%)");
                                earlyDepartureText.setText(scheduleRows.get(0).getEarlyDeparture() + "  (" + scheduleRows.get(0).getEarlyDepartureAvg() + "%)");
                                stopBookingText.setText(scheduleRows.get(0).getStopBooking() + "  (" + scheduleRows.get(0).getStopBookingAvg() + "%)");
                            } else {
                                // A missing or empty departure list blanks every departure label,
                                // while the arrival side is still filled below.
                                totalScheduleText.setText("");
                                onTimeDepartureText.setText("");
                                fifteenToThirtyDepartureText.setText("");
                                thirtyToOneDepartureText.setText("");
                                oneHourPlusDepartureText.setText("");
                                noGpsActivityDepartureText.setText("");
                                noGpsDepartureText.setText("");
                                noScheduleDepartureText.setText("");
                                earlyDepartureText.setText("");
                                notDepartureText.setText("");
                                stopBookingText.setText("");
                            }

                            // The arrival side follows the same rules as the departure side, with
                            // ten labels and no stop-booking counterpart.
                            if (arrivalScheduleRows != null && arrivalScheduleRows.size() > 0) {
                                if (!TextUtils.isEmpty(arrivalScheduleRows.get(0).getTotalSchedule())) {
                                    totalArrivalScheduleText.setText(arrivalScheduleRows.get(0).getTotalSchedule());
                                } else {
                                    totalArrivalScheduleText.setText("");
                                }
                                if (!TextUtils.isEmpty(arrivalScheduleRows.get(0).getOntimeArrival())) {
                                    if (!TextUtils.isEmpty(arrivalScheduleRows.get(0).getOntimeArrivalAvg())) {
                                        onTimeArrivalText.setText(arrivalScheduleRows.get(0).getOntimeArrival() + "  (" + arrivalScheduleRows.get(0).getOntimeArrivalAvg() + "%)");
                                    } else {
                                        onTimeArrivalText.setText(arrivalScheduleRows.get(0).getOntimeArrival());
                                    }
                                } else {
                                    onTimeArrivalText.setText("");
                                }
                                if (!TextUtils.isEmpty(arrivalScheduleRows.get(0).getFifteenToThirtyArrival())) {
                                    if (!TextUtils.isEmpty(arrivalScheduleRows.get(0).getFifteenToThirtyArrivalAvg())) {
                                        fifteenToThirtyArrivalText.setText(arrivalScheduleRows.get(0).getFifteenToThirtyArrival() + "  (" + arrivalScheduleRows.get(0).getFifteenToThirtyArrivalAvg() + "%)");
                                    } else {
                                        fifteenToThirtyArrivalText.setText(arrivalScheduleRows.get(0).getFifteenToThirtyArrival());
                                    }
                                } else {
                                    fifteenToThirtyArrivalText.setText("");
                                }
                                if (!TextUtils.isEmpty(arrivalScheduleRows.get(0).getThirtyToSixtyArrival())) {
                                    if (!TextUtils.isEmpty(arrivalScheduleRows.get(0).getThirtyToSixtyArrivalAvg())) {
                                        thirtyToOneArrivalText.setText(arrivalScheduleRows.get(0).getThirtyToSixtyArrival() + "  (" + arrivalScheduleRows.get(0).getThirtyToSixtyArrivalAvg() + "%)");
                                    } else {
                                        thirtyToOneArrivalText.setText(arrivalScheduleRows.get(0).getThirtyToSixtyArrival());
                                    }
                                } else {
                                    thirtyToOneArrivalText.setText("");
                                }
                                if (!TextUtils.isEmpty(arrivalScheduleRows.get(0).getSixtyPlusArrival())) {
                                    if (!TextUtils.isEmpty(arrivalScheduleRows.get(0).getSixtyPlusArrivalAvg())) {
                                        oneHourPlusArrivalText.setText(arrivalScheduleRows.get(0).getSixtyPlusArrival() + "  (" + arrivalScheduleRows.get(0).getSixtyPlusArrivalAvg() + "%)");
                                    } else {
                                        oneHourPlusArrivalText.setText(arrivalScheduleRows.get(0).getSixtyPlusArrival());
                                    }
                                } else {
                                    oneHourPlusArrivalText.setText("");
                                }
                                if (!TextUtils.isEmpty(arrivalScheduleRows.get(0).getNoActive())) {
                                    if (!TextUtils.isEmpty(arrivalScheduleRows.get(0).getNoActiveAvg())) {
                                        noGpsActivityArrivalText.setText(arrivalScheduleRows.get(0).getNoActive() + "  (" + arrivalScheduleRows.get(0).getNoActiveAvg() + "%)");
                                    } else {
                                        noGpsActivityArrivalText.setText(arrivalScheduleRows.get(0).getNoActive());
                                    }
                                } else {
                                    noGpsActivityArrivalText.setText("");
                                }
                                // These four are joined without an emptiness check, the same way
                                // as the departure group.
                                noGpsArrivalText.setText(arrivalScheduleRows.get(0).getNoGPS() + "  (" + arrivalScheduleRows.get(0).getNoGPSAvg() + "%)");
                                noScheduleArrivalText.setText(arrivalScheduleRows.get(0).getNoSchedule() + "  (" + arrivalScheduleRows.get(0).getNoScheduleAvg() + "%)");
                                earlyArrivalText.setText(arrivalScheduleRows.get(0).getEarlyArrival() + "  (" + arrivalScheduleRows.get(0).getEarlyArrivalAvg() + "%)");
                                notArrivalText.setText(arrivalScheduleRows.get(0).getNoArrival() + "  (" + arrivalScheduleRows.get(0).getNoArrivalAvg() + "%)");
                            } else {
                                totalArrivalScheduleText.setText("");
                                onTimeArrivalText.setText("");
                                fifteenToThirtyArrivalText.setText("");
                                thirtyToOneArrivalText.setText("");
                                oneHourPlusArrivalText.setText("");
                                noGpsActivityArrivalText.setText("");
                                noGpsArrivalText.setText("");
                                noScheduleArrivalText.setText("");
                                earlyArrivalText.setText("");
                                notArrivalText.setText("");
                            }

                        } else {
                            // Rejected responses leave every punctuality label as it was.
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(context, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<OnTimeStatsResponse> call, Throwable t) {
                    departureProgress.setVisibility(View.GONE);
                    try {
                        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    } catch (Exception e) {
                    }
                    Toast.makeText(context, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // Unlike the seat-type offline branch, this one leaves the swipe spinner alone, since
            // fetchSeatTypeChart's own offline branch stops it.
            showSnackbar("Check your network connection !!!");
        }
    }

    /**
     * Returns the English ordinal suffix for a day of the month. Days 11 to 13 always get "th".
     * Otherwise the last digit decides: 21 gives "st", 22 gives "nd", 23 gives "rd", and 24 or 30
     * give "th". A value outside 1 to 31 throws IllegalArgumentException, which the date handlers
     * catch.
     */
    String getDayOfMonthSuffix(final int n) {
        Preconditions.checkArgument(n >= 1 && n <= 31, "illegal day of month: " + n);
        if (n >= 11 && n <= 13) {
            return "th";
        }
        switch (n % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment is marked visible, a new client is created and both loads run
        // with their progress bars. They use the range left by the last date change or by
        // refreshDateRange.
        if (isVisibleToUser) {
            apiService = ApiClient.getRetrofit().create(ApiInterface.class);
            fetchSeatTypeChart(1);
            fetchOnTimeSummary(1);
        }
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Fills the shared barBounds rectangle for the tapped entry, first on totalFareChart and
        // then on averageFareChart. Each point from getPosition goes straight back to the MPPointF
        // pool.
        if (e == null) return;
        RectF bounds = barBounds;
        BarEntry entry = (BarEntry) e;

        totalFareChart.getBarBounds(entry, bounds);
        MPPointF position = totalFareChart.getPosition(e, YAxis.AxisDependency.LEFT);
        MPPointF.recycleInstance(position);

        bounds = barBounds;
        entry = (BarEntry) e;
        averageFareChart.getBarBounds(entry, bounds);
        position = averageFareChart.getPosition(e, YAxis.AxisDependency.LEFT);
        MPPointF.recycleInstance(position);
    }

    @Override
    public void onRefresh() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    appPrefs.setDashboardSummaryFilterApply(true);
                    fetchSeatTypeChart(0);
                    fetchOnTimeSummary(0);
                }
            }, 1000);
        } catch (Exception ignored) {

        }
    }

    /**
     * Stores the attached context, which setupViews later replaces with requireContext().
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
        // The binding is kept in a field because the seat-type callback sets both recycler
        // adapters through it. attachToRoot is false, so the fragment host adds the returned root
        // itself.
        binding = DalbeTiaBinding.inflate(inflater, container, false);
        setupViews(binding.getRoot());
        return binding.getRoot();
    }
}
