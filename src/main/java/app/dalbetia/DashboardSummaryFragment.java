/*
 * Shows a dashboard for a date range: occupancy, revenue, loss and schedule totals, two bar charts
 * (occupancy and revenue) and several row lists. onCreateView inflates the binding and calls
 * initViews, which finds the views, restores the saved range from SessionPrefs and starts the
 * first load. The arrow buttons, the range picker (at most seven days) and pull-to-refresh all end
 * in loadDashboardData. Before reloading, the arrows and the picker move
 * startCalendar/endCalendar, recompute startDate/endDate and save them. loadDashboardData sends a
 * Retrofit request and blocks touches until the reply arrives. Its callback totals the rows, fills
 * the text views and adapters, configures both charts, and sets dashboardItems, dateLabels and
 * colors before updateCharts reads them to build the bar entries.
 */
package app.dalbetia;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.core.util.Preconditions;
import androidx.fragment.app.Fragment;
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
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.DashboardDetailResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.DateLabelFormatter;
import com.galnofen.its.busconnect.more.DateRangeValidator;
import com.galnofen.its.busconnect.more.MultiLineXAxisRenderer;

import app.network.ApiClient;
import app.request.DashboardDetailRangeRequest;
import app.session.SessionPrefs;
import app.ui.binding.DashBoardSummaryBinding;
import app.adapters2.DashboardOccupancyAdapter;
import app.adapters2.ScheduleSummaryAdapter;
import app.adapters2.SalesSummaryAdapter;
import app.adapters2.ServiceOccupancyAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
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
 * This one instance is the selection listener of both charts and the refresh listener of the swipe
 * layout; initViews() registers it with each of them.
 */
public class DashboardSummaryFragment extends Fragment implements
        OnChartValueSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Replaced with a new list holding the response rows on every successful load. That same list
     * instance is passed to all three row adapters.
     */
    ArrayList<DashboardDetailResponse.DashboardDetail> salesItems = new ArrayList<>();
    private ApiInterface apiService;
    /**
     * Static, so it holds the progress bar of whichever instance ran initViews() most recently.
     * Both callbacks of loadDashboardData hide it.
     */
    public static ProgressBar progressBar;
    private Context mContext;
    DashBoardSummaryBinding binding;
    /**
     * Read from SessionPrefs once, in initViews() just before the first load. Every later request
     * sends that same value.
     */
    private String busCategoryId = "";

    /**
     * Holds one label per response row. Index i labels the bar at x = i, so it must be rebuilt
     * together with dashboardItems before the chart formatters get it.
     */
    private String[] dateLabels;
    ScheduleSummaryAdapter revenueAdapter ;

    /**
     * Reset to an empty list at the start of each load and replaced by the response rows on
     * success. updateCharts() turns it into bar entries.
     */
    private List<DashboardDetailResponse.DashboardDetail> dashboardItems;

    private SessionPrefs preferences;
    ServiceOccupancyAdapter routeAdapter ;
    DashboardOccupancyAdapter salesAdapter;

    private SwipeRefreshLayout swipeRefresh;

    private RecyclerView salesSummaryList;
    private LinearLayout salesSummaryContainer;

    private BarChart occupancyChart;
    private BarChart  revenueChart;
    private TextView txt_occupancy_per,
            txt_occupancy_description,
            txt_revenue_description, txt_revenue_per, txt_Schedule_summary_desc, txt_schedule_summary_per,
            txt_yesterday_schedule_summary_schedule, txt_yesterday_schedule_summary_cancel,
            txt_today_schedule_summary_schedule, txt_today_schedule_summary_cancel,
            txt_tomorrow_schedule_summary_schedule, txt_tomorrow_schedule_summary_cancel,
            txt_revenue_yesterday_details, txt_revenue_today_details, txt_revenue_tomorrow_details,
            txt_occupancy_yesterday_details, txt_occupancy_today_details, txt_occupancy_tomorrow_details;
    private LinearLayout ll_revenue_details, ll_occupancy_details;
    public LinearLayout ll_schedule_summary;
    private ImageView img_occupancy, img_revenue;
    /**
     * Reused on every chart selection, so getBarBounds() fills an existing rectangle instead of a
     * new one being allocated each time.
     */
    private final RectF onValueSelectedRectF = new RectF();

    //date picker
    private TextView txt_date,txt_date_suffix;
    /**
     * apiDateFormat ("yyyy-MM-dd") gives the strings sent to the server and saved in preferences.
     * displayDateFormat ("MMM dd") gives the text shown in txt_date. storedDateFormat is used only
     * in the round trip inside restoreDateRange(). All three use the default locale.
     */
    private SimpleDateFormat apiDateFormat, displayDateFormat, storedDateFormat;
    /**
     * These two calendars hold the current range. The arrows shift them and the picker overwrites
     * them, and startDate/endDate are always re-derived from them.
     */
    private Calendar startCalendar, endCalendar;
    /**
     * The yyyy-MM-dd forms of the two calendars. loadDashboardData() sends them as they stand when
     * it is called.
     */
    private String startDate, endDate;
    /**
     * Holds the picker that is currently open, so that its positive-button listener can read the
     * selection from it.
     */
    private MaterialDatePicker datePickerFragment = null;
    private MaterialDatePicker.Builder<Pair<Long, Long>> datePickerRangeBuilder = null;
    private DatePickerDialog datePickerDialog = null;
    private MaterialDatePicker.Builder datePickerBuilder = null;
    /**
     * Built in the response callback from the first row's colour plus four fixed colours. It must
     * be set before updateCharts() creates a data set, because setColors() receives it there.
     */
    private int[] colors;

    private ArrayList<DashboardDetailResponse.DashboardDetail> dashboardItemList;

    /**
     * Local-midnight Date values converted from the picker's UTC selection. They are kept as
     * fields because the anonymous listener assigns them.
     */
    private Date pickedStartDate, pickedEndDate;
    /**
     * Gets all views, builds the API client and preferences, restores the date range, installs
     * every click handler and then starts the first load. onCreateView calls it with the freshly
     * inflated root.
     */
    private void initViews(View root) {
        mContext = requireContext();

        // This replaces the process-wide default handler for uncaught exceptions on all threads,
        // and it is set again each time a view is created.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(mContext,"Dashboard Summary"));

        // One Retrofit service for this fragment. loadDashboardData() builds each request call
        // from it.
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        preferences = new SessionPrefs(mContext);

        progressBar =root.findViewById(R.id.progressbar_dashboard_summary);

        txt_occupancy_per =root.findViewById(R.id.txt_occupancy_per);
        txt_occupancy_description =root.findViewById(R.id.txt_occupancy_description);
        txt_revenue_description =root.findViewById(R.id.txt_revenue_description);
        txt_revenue_per =root.findViewById(R.id.txt_revenue_per);
        txt_Schedule_summary_desc =root.findViewById(R.id.txt_Schedule_summary_desc);
        txt_schedule_summary_per =root.findViewById(R.id.txt_schedule_summary_per);
        txt_yesterday_schedule_summary_schedule =root.findViewById(R.id.txt_yesterday_schedule_summary_schedule);
        txt_yesterday_schedule_summary_cancel =root.findViewById(R.id.txt_yesterday_schedule_summary_cancel);
        txt_today_schedule_summary_cancel =root.findViewById(R.id.txt_today_schedule_summary_cancel);
        txt_today_schedule_summary_schedule =root.findViewById(R.id.txt_today_schedule_summary_schedule);
        txt_tomorrow_schedule_summary_schedule =root.findViewById(R.id.txt_tomorrow_schedule_summary_schedule);
        txt_tomorrow_schedule_summary_cancel =root.findViewById(R.id.txt_tomorrow_schedule_summary_cancel);
        txt_revenue_tomorrow_details =root.findViewById(R.id.txt_revenue_tomorrow_details);
        txt_revenue_today_details =root.findViewById(R.id.txt_revenue_today_details);
        txt_revenue_yesterday_details =root.findViewById(R.id.txt_revenue_yesterday_details);
        txt_occupancy_yesterday_details =root.findViewById(R.id.txt_occupancy_yesterday_details);
        txt_occupancy_today_details =root.findViewById(R.id.txt_occupancy_today_details);
        txt_occupancy_tomorrow_details =root.findViewById(R.id.txt_occupancy_tomorrow_details);
        ll_revenue_details =root.findViewById(R.id.ll_revenue_details);
        ll_occupancy_details =root.findViewById(R.id.ll_occupancy_details);
        img_occupancy =root.findViewById(R.id.img_occupancy);
        img_revenue =root.findViewById(R.id.img_revenue);
        txt_date =root.findViewById(R.id.txt_date);
        txt_date_suffix =root.findViewById(R.id.txt_date_suffix);
        LinearLayout dateContainer =root.findViewById(R.id.ll_date_container);
        ImageView leftDateChange =root.findViewById(R.id.img_left_date_change);
        ImageView rightDateChange =root.findViewById(R.id.img_right_date_change);
        salesSummaryList =root.findViewById(R.id.rvSalesSummary);
        salesSummaryContainer =root.findViewById(R.id.llSalesSummaryContainer);
        ll_schedule_summary =root.findViewById(R.id.ll_schedule_summary);
        // The day-suffix view starts hidden. The handlers below still set its text, but no code in
        // this fragment makes it visible again.
        txt_date_suffix.setVisibility(View.GONE);


        occupancyChart = (BarChart)root. findViewById(R.id.chart1);
        occupancyChart.setOnChartValueSelectedListener(this);

        revenueChart = (BarChart) root.findViewById(R.id.chart2);
        revenueChart.setOnChartValueSelectedListener(this);

        swipeRefresh = root.findViewById(R.id.swipeRefreshHomeScreen);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.btn_color), getResources().getColor(R.color.black),
                getResources().getColor(R.color.bg_button_dark),
                getResources().getColor(R.color.exe_text_color),
                getResources().getColor(R.color.bg_button_light));


        //date picker

        try {
            startCalendar = Calendar.getInstance();
            endCalendar = Calendar.getInstance();
            apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            displayDateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
            storedDateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
            // Both calendars end up on the same instant (now), so without a stored range the
            // dashboard shows a single day, today to today.
            startCalendar.setTime(startCalendar.getTime());
            endCalendar.setTime(startCalendar.getTime());

            // This has to run after the three formats exist, because restoreDateRange() uses all
            // of them. It sets startDate/endDate before the first load reads them.
            restoreDateRange();


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shift the date range one day forward
        rightDateChange.setOnClickListener(new View.OnClickListener() {
            // Moves the whole range forward one day, shows it, saves it and reloads.
            public void onClick(View view) {
                try {

                    apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    displayDateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
                    startDate = apiDateFormat.format(startCalendar.getTime());
                    endDate = apiDateFormat.format(endCalendar.getTime());
                    // Both ends shift by the same day, so the range length stays the same.
                    // Calendar.add carries over month and year ends, so the last day of a month
                    // moves to the 1st of the next.
                    startCalendar.add(Calendar.DAY_OF_YEAR, 1);
                    endCalendar.add(Calendar.DAY_OF_YEAR, 1);
                    String from =
                            displayDateFormat.format(startCalendar.getTime());
                    // Splitting the "MMM dd" text on whitespace puts the month at index 0 and the
                    // two-digit day at index 1. For example, a day of 05 parses to 5 for
                    // getDayOfMonthSuffix().
                    String[] fromDate = from.split("\\s+");
                    String to =
                            displayDateFormat.format(endCalendar.getTime());
                    String[] toDate = to.split("\\s+");

                    startDate = apiDateFormat.format(startCalendar.getTime());
                    endDate = apiDateFormat.format(endCalendar.getTime());
                    txt_date.setText(displayDateFormat.format(startCalendar.getTime()) + " to " +
                            displayDateFormat.format(endCalendar.getTime()));


                    txt_date_suffix.setText(getDayOfMonthSuffix(Integer.parseInt(fromDate[1])));
                    // This call overwrites the one before it, so the suffix view ends up holding
                    // the end day's suffix.
                    txt_date_suffix.setText(getDayOfMonthSuffix(Integer.parseInt(toDate[1])));

                    // Saving before reloading means restoreDateRange() restores this shifted range
                    // the next time the view is created.
                    preferences.saveDashboardSummaryFragmentDates(startDate,endDate);
                    loadDashboardData();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        // Shift the date range one day back
        leftDateChange.setOnClickListener(new View.OnClickListener() {
            // Mirrors the forward arrow, with -1 day. Moving back from the 1st rolls into the
            // previous month, and from the first day of a year into the previous year.
            public void onClick(View view) {
                try {

                    apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    displayDateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
                    startDate = apiDateFormat.format(startCalendar.getTime());
                    endDate = apiDateFormat.format(endCalendar.getTime());
                    startCalendar.add(Calendar.DAY_OF_YEAR, -1);
                    endCalendar.add(Calendar.DAY_OF_YEAR, -1);
                    String from =
                            displayDateFormat.format(startCalendar.getTime());
                    String[] fromDate = from.split("\\s+");
                    String to =
                            displayDateFormat.format(endCalendar.getTime());
                    String[] toDate = to.split("\\s+");

                    startDate = apiDateFormat.format(startCalendar.getTime());
                    endDate = apiDateFormat.format(endCalendar.getTime());
                    txt_date.setText(displayDateFormat.format(startCalendar.getTime()) + " to " +
                            displayDateFormat.format(endCalendar.getTime()));
                    txt_date_suffix.setText(getDayOfMonthSuffix(Integer.parseInt(fromDate[1])));
                    txt_date_suffix.setText(getDayOfMonthSuffix(Integer.parseInt(toDate[1])));

                    preferences.saveDashboardSummaryFragmentDates(startDate,endDate);
                    loadDashboardData();


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        //Click to select date from date picker
        dateContainer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // A fresh range builder is made on each tap, so the picker opens without an
                // earlier selection.
                datePickerRangeBuilder = MaterialDatePicker.Builder.dateRangePicker();
                CalendarConstraints.Builder calendarConstraintBuilder =
                        new CalendarConstraints.Builder();
                new DateRangeValidator(7);

                datePickerRangeBuilder.setCalendarConstraints(calendarConstraintBuilder.build());
                datePickerFragment = datePickerRangeBuilder.build();

                datePickerRangeBuilder.setCalendarConstraints(calendarConstraintBuilder.build());
                datePickerFragment = datePickerRangeBuilder.build();

                try {

                    // The range builder is configured through the raw Builder field: title,
                    // calendar (not text) input mode and a theme overlay. Then it is built again,
                    // so the picker that is shown carries these settings.
                    datePickerBuilder = datePickerRangeBuilder;
                    datePickerBuilder.setTitleText("Select Date");
                    datePickerBuilder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
                    datePickerBuilder.setTheme(R.style.ThemeOverlayAppDatePicker);

                    datePickerFragment = datePickerRangeBuilder.build();

                    // The picker is shown as a child fragment of this fragment under a fixed tag.
                    // The listeners below are attached to this same instance after show(), and
                    // they fire when the user presses a button.
                    datePickerFragment.show(getChildFragmentManager(),
                            "DASHBOARD_SUMMARY_DATE_PICKER");

                    datePickerFragment.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener() {

                        @Override
                        public void onPositiveButtonClick(Object o) {

                            // For a range picker the selection is a Pair of UTC-midnight
                            // millisecond values, one for each chosen day.
                            Pair<Long, Long> selection =
                                    (Pair<Long, Long>) datePickerFragment.getSelection();


                            // Subtracting the local offset turns UTC midnight into local midnight
                            // of the same calendar day. With an offset of +2 h, UTC midnight minus
                            // 2 h is 22:00 UTC, which is 00:00 local on the picked day.
                            Pair<Date, Date> dateRange = new Pair<>(new Date(selection.first - TimeZone.getDefault().getOffset(selection.first)),
                                    new Date(selection.second - TimeZone.getDefault().getOffset(selection.second)));

                            pickedStartDate = dateRange.first;
                            pickedEndDate = dateRange.second;

                            long mStartDate = (selection.first);
                            long mEndDate = (selection.second);

                            // The span is measured on the raw UTC values, where whole days are
                            // exact multiples of 24 h.
                            long diff = mEndDate - mStartDate;
                            long startEndDiff = mStartDate+(Long.valueOf(6 * 24 * 60 *
                                    60 * 1000));
                            Log.e("TAG--??? :", "onPositiveButtonClick: "+mStartDate);
                            Log.e("TAG--?? :", "onPositiveButtonClick: "+mEndDate);
                            Log.e("TAG--? :", "onPositiveButtonClick: "+startEndDiff);

                            // toDays truncates. Picking one day gives 0, seven consecutive days
                            // give 6 and are accepted, and eight days give 7 and are refused.
                            long differenceInDays = TimeUnit.MILLISECONDS.toDays(diff);

                            Log.e("TAG", "onPositiveButtonClick: " + differenceInDays);

                            // at most 7 days may be selected
                            if (differenceInDays <= 6) {

                                apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                displayDateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());

                                // Setting the calendars to the picked dates makes a later arrow
                                // tap shift from this range, not from the old one.
                                startCalendar.setTime(pickedStartDate);
                                endCalendar.setTime(pickedEndDate);
                                String from =
                                        displayDateFormat.format(pickedStartDate);
                                String[] fromDate = from.split("\\s+");
                                String to =
                                        displayDateFormat.format(pickedEndDate);
                                String[] toDate = to.split("\\s+");

                                startDate = apiDateFormat.format(pickedStartDate);
                                endDate = apiDateFormat.format(pickedEndDate);
                                txt_date.setText(displayDateFormat.format(pickedStartDate) + " to " +
                                        displayDateFormat.format(pickedEndDate));
                                // Only the end day's suffix is written here. The view stays
                                // hidden.
                                txt_date_suffix.setText(getDayOfMonthSuffix(Integer.parseInt(toDate[1])));
                                preferences.saveDashboardSummaryFragmentDates(startDate,endDate);

                                loadDashboardData();

                            } else {
                                // On refusal the calendars, strings and saved range are left
                                // untouched and no reload happens.
                                Toast.makeText(getActivity(),
                                        "You can't select more than 7 days", Toast.LENGTH_SHORT).show();

                            }


                        }
                    });

                    // Cancel only closes the picker, and the current range stays as it is.
                    datePickerFragment.addOnNegativeButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            datePickerFragment.dismiss();
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // This is read before the first load because the request includes it.
        busCategoryId = preferences.getDashboardBusCatId();
        // The first load runs while onCreateView is still executing. It uses the startDate/endDate
        // that restoreDateRange() set above.
        loadDashboardData();

        // Toggle between the details table and the chart
        img_revenue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The visibility of the details table decides the direction: if it is hidden, the
                // table is shown, the chart is hidden and the icon switches to the chart icon for
                // the way back. Otherwise the reverse happens.
                if (ll_revenue_details.getVisibility() == View.GONE) {
                    ll_revenue_details.setVisibility(View.VISIBLE);
                    revenueChart.setVisibility(View.GONE);
                    img_revenue.setImageDrawable(getResources().getDrawable(R.drawable.ic_chart_dashboard));
                } else {
                    ll_revenue_details.setVisibility(View.GONE);
                    revenueChart.setVisibility(View.VISIBLE);
                    img_revenue.setImageDrawable(getResources().getDrawable(R.drawable.ic_table_drid));
                }
            }
        });

        // Toggle between the details table and the chart
        img_occupancy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The occupancy table and chart are switched the same way, using their own views
                // and icon.
                if (ll_occupancy_details.getVisibility() == View.GONE) {
                    ll_occupancy_details.setVisibility(View.VISIBLE);
                    occupancyChart.setVisibility(View.GONE);
                    img_occupancy.setImageDrawable(getResources().getDrawable(R.drawable.ic_chart_dashboard));
                } else {
                    ll_occupancy_details.setVisibility(View.GONE);
                    occupancyChart.setVisibility(View.VISIBLE);
                    img_occupancy.setImageDrawable(getResources().getDrawable(R.drawable.ic_table_drid));
                }
            }
        });
    }

    /**
     * Sets the two calendars, startDate/endDate and txt_date from the saved range, or from today
     * when nothing is saved. It then writes the range back, so both preference values are filled
     * from then on.
     */
    private void restoreDateRange() {
        try {
            // Only when both saved values are null or empty does the range fall back to the
            // calendars' current value (today for both ends).
            if (TextUtils.isEmpty(preferences.getDashboardSummaryFragmentDate())  && TextUtils.isEmpty(preferences.getDashboardSummaryFragmentToDate())) {

                String from =
                        displayDateFormat.format(startCalendar.getTime());
                String[] fromDate = from.split("\\s+");
                String to =
                        displayDateFormat.format(endCalendar.getTime());
                String[] toDate = to.split("\\s+");

                startDate = apiDateFormat.format(startCalendar.getTime());
                endDate = apiDateFormat.format(endCalendar.getTime());
                txt_date.setText(displayDateFormat.format(startCalendar.getTime()) + " to " +
                        displayDateFormat.format(endCalendar.getTime()));

            } else {

                // Saved values are in yyyy-MM-dd form. A value that does not parse throws here,
                // and the catch below skips the rest, including the save.
                Date startDateStored = apiDateFormat.parse(preferences.getDashboardSummaryFragmentDate());
                Date endDateStored = apiDateFormat.parse(preferences.getDashboardSummaryFragmentToDate());

                // Formatting to MM-dd-yyyy and parsing back gives the same calendar day at local
                // midnight, which is then set on the calendars.
                String stTmpDt = storedDateFormat.format(startDateStored);
                String enDtTmpDt = storedDateFormat.format(endDateStored);

                startCalendar.setTime(storedDateFormat.parse(stTmpDt));
                endCalendar.setTime(storedDateFormat.parse(enDtTmpDt));

                startDate = apiDateFormat.format(startCalendar.getTime());
                endDate = apiDateFormat.format(endCalendar.getTime());

                Log.e("TAG", "dateStored: "+startDate+"--"+endDate);

                txt_date.setText(displayDateFormat.format(startDateStored) + " to " +
                        displayDateFormat.format(endDateStored));
            }

            // The range is written back in yyyy-MM-dd form in both branches. On a first run this
            // stores today's date as start and end.
            preferences.saveDashboardSummaryFragmentDates(startDate,endDate);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills both charts from dashboardItems, with one bar per row at x = row index. If a chart
     * already has a data set, only its values are replaced; otherwise a new data set is built.
     * Callers must set colors and dashboardItems first.
     */
    private void updateCharts() {

        ArrayList<BarEntry> values1 = new ArrayList<>();

        for (int i = 0; i < dashboardItems.size(); i++) {
            // A bar's x position is its row index, which matches the order of dateLabels. A
            // non-numeric occupancy value throws NumberFormatException.
            values1.add(new BarEntry(i,Float.parseFloat(dashboardItems.get(i).getOccupancyValue().toString().trim())));
        }

        // On the update path setColors() is not called again, so the data set keeps the colours it
        // was given when it was created.
        if (occupancyChart.getData() != null &&
                occupancyChart.getData().getDataSetCount() > 0) {

            BarDataSet set1 = (BarDataSet) occupancyChart.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            occupancyChart.getData().notifyDataChanged();
            // Both notifications are needed: the data recomputes its min/max, and the chart
            // recomputes its axes from that.
            occupancyChart.notifyDataSetChanged();

        } else {
            BarDataSet set1;

            // The first build for this chart. The data set's label is the text shown in the
            // legend.
            set1 = new BarDataSet(values1, "Occupancy");
            set1.setDrawIcons(false);
            set1.setColors(colors);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // Bar width is in x units. Bars sit on whole numbers, so 0.9 leaves a gap of 0.1
            // between neighbours.
            data.setBarWidth(0.9f);
            // PercentFormatter adds a percent sign to each value label drawn on an occupancy bar.
            data.setValueFormatter(new PercentFormatter());
            occupancyChart.setData(data);
        }

    // Each draw plays a one-second grow animation on both axes.
    occupancyChart.animateXY(1000,1000);

        ArrayList<BarEntry> values2 = new ArrayList<>();

        for (int i = 0; i < dashboardItems.size(); i++) {
            // Revenue strings are parsed as floats. A value that is not numeric throws
            // NumberFormatException, and nothing in this method catches it.
            values2.add(new BarEntry(i, Float.parseFloat(dashboardItems.get(i).getRevenue())));
        }

        if (revenueChart.getData() != null &&
                revenueChart.getData().getDataSetCount() > 0) {

            BarDataSet set1 = (BarDataSet) revenueChart.getData().getDataSetByIndex(0);
            set1.setValues(values2);
            revenueChart.getData().notifyDataChanged();
            revenueChart.notifyDataSetChanged();

        } else {
            BarDataSet set1;

            set1 = new BarDataSet(values2, "Revenue");
            set1.setDrawIcons(false);
            set1.setColors(colors);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.9f);
            // LargeValueFormatter shortens big revenue numbers on the bar labels with a magnitude
            // suffix.
            data.setValueFormatter(new LargeValueFormatter());
            revenueChart.setData(data);
        }

        revenueChart.animateXY(1000,1000);

    }

    /**
     * Blocks touches, shows the progress bar and sends the range request built from session values
     * plus startDate, endDate and busCategoryId. The callback puts the UI back and, when the reply
     * holds rows, rebuilds all totals, lists and charts.
     */
    private void loadDashboardData() {
        // FLAG_NOT_TOUCHABLE makes the whole window ignore touches. Both callbacks below clear it,
        // otherwise the screen stays unresponsive. Any exception while setting it is swallowed.
        try {
            ((Activity) mContext).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {

        }

        progressBar.setVisibility(View.VISIBLE);

        // Cleared before the call so the previous rows are not kept after a reply that contains no
        // rows.
        dashboardItems = new ArrayList<DashboardDetailResponse.DashboardDetail>();

        // The company, branch, user, city, hub and device values all come from SessionPrefs as
        // they stand at call time. Only the dates and busCategoryId come from fields.
        Call<DashboardDetailResponse> call = apiService.GetBusConnectDashBoardDetailRange
                (new DashboardDetailRangeRequest(preferences.getCompanyId(),
                        preferences.getBranchId(), preferences.getBranchUserId(),
                        startDate,
                        endDate,
                        preferences.getDashboardSummaryFromCityId(),
                        preferences.getDashboardSummaryToCityId(),
                        preferences.getDashboardSummaryHubId(),
                        busCategoryId,
                        "YOUR_API_KEY",
                        preferences.getRegDeviceId()));

        // enqueue runs the call in the background. Retrofit on Android delivers these callbacks on
        // the main thread, so they can touch views directly.
        call.enqueue(new Callback<DashboardDetailResponse>() {
            @Override
            public void onResponse(Call<DashboardDetailResponse> call, Response<DashboardDetailResponse> response) {

                // UI state is restored first in every outcome, before the checks on the body.
                progressBar.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                try {
                    ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {

                }
                // A non-2xx HTTP status or a missing body leads to the generic error toast below.
                if (response.isSuccessful() && response.body() != null) {

                    // Content is shown only when the status is 1, data is present and there is at
                    // least one detail row. Otherwise the server's own message is shown as a
                    // toast.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().getBusConnectDashBoardDetail().size() > 0) {

                        dashboardItems = response.body().getData().getBusConnectDashBoardDetail();
                        // The sales summaries come from the same reply but are shown separately,
                        // at the end of this branch.
                        List<DashboardDetailResponse.SalesSummary> salesSummaries = response.body().getData().getSalesSummary();

                        // One label per row, in the same order as dashboardItems, so dateLabels[i]
                        // belongs to the bar at x = i in updateCharts(). If reading the label throws,
                        // that slot is left null and the loop continues.
                        dateLabels = new String[dashboardItems.size()];
                        for (int i = 0; i < dashboardItems.size(); i++) {
                            final DashboardDetailResponse.DashboardDetail item = response.body().getData().getBusConnectDashBoardDetail().get(i);
                            try {
                                dateLabels[i] = item.getDateText();
                            } catch (Exception e) {

                            }

                        }


                        swipeRefresh.setRefreshing(false);


                        if (dashboardItems != null && dashboardItems.size() > 0) {
                            dashboardItemList = new ArrayList<>();

                            // Locale.US makes the formatter write a dot as decimal separator, so
                            // Double.parseDouble can read its output back. This formatting step
                            // rounds to two decimals.
                            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            double avgOccupancyPerSum = 0;
                            double avgOccupancyPerRound =0.0;
                            double avgrevenueSum = 0;
                            double avgRevenueRound = 0.0;
                            double avgLossRound = 0;
                            double avgLoss = 0;
                            int avgSchedule = 0;
                            int avgTotalSchedule = 0;
                            int avgCancel = 0;
                            int avgpendingQuota = 0;
                            int avgpendingSeat = 0;
                            String round_avgOccupancyPer = "0";
                            String round_avgrevenue = "0";
                            String strAvgSchedule = "0";
                            String strAvgTotalSchedule = "0";
                            String strAvgCancel = "0";
                            String round_avgLoss = "0";
                            String strAvgpendingQuota = "0";
                            String strAvgpendingSeat = "0";

                            // Every row adds to the running sums. Apart from occupancy, the avg
                            // variables hold plain totals over the range. A field that is not
                            // numeric throws here.
                            for (int i = 0; i < dashboardItems.size(); i++) {
                                Log.e("TAG_txt_occupancy_per", "onResponse: "+dashboardItems.get(i).getOccupancy() );
                                // Occupancy arrives as text with a percent sign, which is removed
                                // before parsing. For example, "40%" and "60%" add up to 100.
                                avgOccupancyPerSum = avgOccupancyPerSum + Double.parseDouble(dashboardItems.get(i).getOccupancy().replace("%",""));
                                // This is recomputed on every pass, so only the last pass counts:
                                // the mean over all rows. The example above gives 100 / 2 = 50.0.
                                avgOccupancyPerRound = avgOccupancyPerSum / dashboardItems.size();
                                avgrevenueSum = avgrevenueSum + Double.parseDouble(dashboardItems.get(i).getRevenue());
                                avgSchedule = avgSchedule + Integer.parseInt(dashboardItems.get(i).getTotalBusSchedule());
                                avgTotalSchedule = avgTotalSchedule + Integer.parseInt(dashboardItems.get(i).getTotalSchedule());
                                avgCancel = avgCancel + Integer.parseInt(dashboardItems.get(i).getCancelSchedule());
                                String strLoss = dashboardItems.get(i).getLossInCrAmount();
                                avgLoss = avgLoss + Double.parseDouble(strLoss);
                                avgpendingSeat = avgpendingSeat + Integer.parseInt(dashboardItems.get(i).getPendingSeats());
                                avgpendingQuota = avgpendingQuota + Integer.parseInt(dashboardItems.get(i).getTotalPending());
                                Log.e("TAG_12", "onResponse: "+strLoss+"--------");
                            }

                            //formatted values
                            avgOccupancyPerRound = Double.parseDouble(df.format(avgOccupancyPerRound));
                            // The loss total is rounded to two decimals before it is scaled below.
                            // For example, 1234.567 becomes 1234.57.
                            avgLossRound = Double.parseDouble(df.format(avgLoss));

                            // String.valueOf on a double keeps at least one decimal, so a mean of
                            // 50 is shown as "50.0 %".
                            round_avgOccupancyPer = String.valueOf(avgOccupancyPerRound);
                            strAvgTotalSchedule = String.valueOf(avgTotalSchedule);
                            strAvgSchedule = String.valueOf(avgSchedule);
                            strAvgCancel = String.valueOf(avgCancel);
                            round_avgLoss = String.valueOf(avgLossRound);
                            strAvgpendingSeat = String.valueOf(avgpendingSeat);
                            strAvgpendingQuota = String.valueOf(avgpendingQuota);
                            Log.e("TAG_123", "onResponse: --"+round_avgLoss+"-----");

                            // revenue shown in Cr., Lac. or K
                            avgRevenueRound = avgrevenueSum / 10000000;
                            // The revenue total is scaled by the first unit whose result is
                            // strictly above 1: crore (10,000,000), lakh (100,000) or thousand.
                            // For example, 2,500,000 gives 0.25 crore, which fails, and then 25
                            // lakh, which is shown as "25.00 Lac.".
                            if(Math.abs(avgRevenueRound) >1) {
                                round_avgrevenue = String.format("%.2f",avgRevenueRound);
                                round_avgrevenue = round_avgrevenue+" Cr.";
                            } else {
                                // Because the test is strictly above 1, exactly 10,000,000 skips
                                // the crore unit and is shown as "100.00 Lac.".
                                avgRevenueRound = avgrevenueSum / 100000;
                                if(Math.abs(avgRevenueRound) >1) {
                                    round_avgrevenue = String.format("%.2f",avgRevenueRound);
                                    round_avgrevenue = round_avgrevenue+" Lac.";
                                } else {
                                    avgRevenueRound = avgrevenueSum;
                                    // For example, 3,500 gives 3.5 and is shown as "3.50K". Totals
                                    // of 1,000 or less are shown unscaled with two decimals.
                                    // String.format here uses the default locale's decimal
                                    // separator.
                                    if(Math.abs(avgrevenueSum /1000) >1) {
                                        avgRevenueRound = avgrevenueSum /1000;
                                        round_avgrevenue = String.format("%.2f",avgRevenueRound)+"K";
                                    } else {
                                        round_avgrevenue = String.format("%.2f",avgRevenueRound);
                                    }
                                }
                            }

                            // loss shown in Cr., Lac. or K
                            avgLoss = avgLossRound / 10000000;
                            // The loss uses the same three-step scaling as revenue. For example,
                            // 150,000 is 0.015 crore, which fails, and then 1.5 lakh, shown as
                            // "1.50 Lac.".
                            if(Math.abs(avgLoss) >1) {
                                round_avgLoss = String.format("%.2f",avgLoss);
                                round_avgLoss = round_avgLoss+" Cr.";
                            } else {
                                avgLoss = avgLossRound / 100000;
                                if(Math.abs(avgLoss) >1) {
                                    round_avgLoss = String.format("%.2f",avgLoss);
                                    round_avgLoss = round_avgLoss+" Lac.";
                                } else {
                                    // The thousand step divides only after its test passes.
                                    // Otherwise the rounded total is shown as it is, with two
                                    // decimals.
                                    if(Math.abs((avgLossRound / 1000)) >1) {
                                        avgLoss = avgLossRound / 1000;
                                        round_avgLoss = String.format("%.2f",avgLoss);
                                        round_avgLoss = round_avgLoss+"K";
                                    }else{
                                        avgLoss = avgLossRound;
                                        round_avgLoss = String.format("%.2f",avgLoss);
                                    }
                                }
                            }

                            txt_occupancy_per.setText(round_avgOccupancyPer+" %");
                            txt_revenue_per.setText(round_avgrevenue);
                            // Written as the total of getTotalSchedule, a slash, then the total of
                            // getTotalBusSchedule, summed over every row in the range.
                            txt_schedule_summary_per.setText(strAvgTotalSchedule+"/"+strAvgSchedule);
                            // Pending seats are shown over the pending total, and both are summed
                            // over the range.
                            txt_occupancy_description.setText("("+strAvgpendingSeat+"/"+strAvgpendingQuota+" Pending Seats)");
                            txt_revenue_description.setText("("+round_avgLoss+" Loss)");
                            txt_Schedule_summary_desc.setText("("+strAvgCancel+" Cancelled)");

                            // All three row lists get this one list, so they show the same rows in
                            // the same order.
                            salesItems = new ArrayList<>();
                            salesItems.addAll(response.body().getData().getBusConnectDashBoardDetail());

                            // Each load creates new adapters instead of updating the old ones. The
                            // rows come directly from the reply.
                            salesAdapter = new DashboardOccupancyAdapter(getActivity(), salesItems);
                            binding.idRvServiceOccupancy.setAdapter(salesAdapter);
                            salesAdapter.notifyDataSetChanged();

                            routeAdapter = new ServiceOccupancyAdapter(getActivity(), salesItems);
                            binding.idRvRevenue.setAdapter(routeAdapter);
                            routeAdapter.notifyDataSetChanged();

                            // This adapter also receives the fragment itself, which lets it reach
                            // the fragment's public members such as ll_schedule_summary.
                            revenueAdapter = new ScheduleSummaryAdapter(getActivity(), salesItems, DashboardSummaryFragment.this);
                            binding.idRvScheduleSummary.setAdapter(revenueAdapter);
                            revenueAdapter.notifyDataSetChanged();

                             // The first colour comes from the first row, then two fixed colours
                             // repeat. A data set cycles through its colour list bar by bar, so
                             // bar i gets colors[i % 5].
                             colors = new int[]{ColorTemplate.rgb(dashboardItems.get(0).getColor()),
                            ColorTemplate.rgb("#613A32"),  ColorTemplate.rgb("#04F5FC"),
                                    ColorTemplate.rgb("#613A32"),  ColorTemplate.rgb("#04F5FC")};


                            // hide Description label under the Chart
                            occupancyChart.getDescription().setEnabled(false);
                            // Both charts are set up on every successful load, before
                            // updateCharts() fills them.
                            revenueChart.getDescription().setEnabled(false);

                            revenueChart.setDrawBarShadow(false);
                            revenueChart.setDrawValueAboveBar(true);
                            // if more than 60 entries are displayed in the Chart, no values will be
                            // drawn
                            occupancyChart.setMaxVisibleValueCount(60);
                            revenueChart.setMaxVisibleValueCount(60);

                            // scaling can now only be done on x- and y-axis separately
                            occupancyChart.setPinchZoom(false);
                            revenueChart.setPinchZoom(false);

                            occupancyChart.setScaleEnabled(false);
                            revenueChart.setScaleEnabled(false);
                            occupancyChart.setDrawGridBackground(false);
                            revenueChart. setDrawGridBackground(false);
                            occupancyChart.getAxisRight().setDrawGridLines(false);
                            occupancyChart.getXAxis().setDrawGridLines(false);
                            revenueChart.getAxisRight().setDrawGridLines(false);
                            revenueChart.getXAxis().setDrawGridLines(false);


                            // The formatter gets the same dateLabels array, so the x value i of a
                            // bar maps to label i.
                            DateLabelFormatter formatter = new DateLabelFormatter(occupancyChart, dateLabels);

                            XAxis xLabels = occupancyChart.getXAxis();
                            xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
                            // A granularity of 1 keeps x-axis labels on whole numbers, so every
                            // label lines up with exactly one bar.
                            xLabels.setGranularity(1);
                            xLabels.setLabelCount(7);
                            // An angle of 340 degrees tilts the labels 20 degrees, which helps up
                            // to seven labels fit.
                            xLabels.setLabelRotationAngle(340);
                            xLabels.setValueFormatter(formatter);
                            // A custom x-axis renderer replaces the default one. It uses the
                            // chart's left-axis transformer to place labels.
                            occupancyChart.setXAxisRenderer(new MultiLineXAxisRenderer(occupancyChart.getViewPortHandler(),
                                    occupancyChart.getXAxis(), occupancyChart.getTransformer(YAxis.AxisDependency.LEFT)));


                            YAxis leftAxis = occupancyChart.getAxisLeft();
                            // The occupancy axis starts at 0 and leaves 15 % headroom above the
                            // tallest bar for the value labels.
                            leftAxis.setLabelCount(7, false);
                            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                            leftAxis.setSpaceTop(15f);
                            leftAxis.setAxisMinimum(0f);

                            YAxis rightAxis = occupancyChart.getAxisRight();
                            rightAxis.setLabelCount(7, false);
                            rightAxis.setValueFormatter(new LargeValueFormatter());
                            rightAxis.setSpaceTop(15f);
                            rightAxis.setAxisMinimum(0f);
                            // The right axis is configured but disabled, so only the left axis is
                            // drawn.
                            rightAxis.setEnabled(false);

                            // The legend sits below the chart on the left and shows one small
                            // square per data set.
                            Legend l = occupancyChart.getLegend();
                            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                            l.setDrawInside(false);
                            l.setForm(Legend.LegendForm.SQUARE);
                            l.setFormSize(9f);
                            l.setTextSize(8f);
                            l.setXEntrySpace(4f);
                            // Each call rebuilds both charts. This first call creates their data
                            // sets on the first load, and later calls update them in place.
                            updateCharts();
                            occupancyChart.invalidate();

                            // The revenue chart gets its own formatter over the same labels.
                            DateLabelFormatter formatter1 = new DateLabelFormatter(revenueChart, dateLabels);

                            XAxis xLabels1 = revenueChart.getXAxis();
                            xLabels1.setPosition(XAxis.XAxisPosition.BOTTOM);
                            xLabels1.setGranularity(1);
                            // The revenue x axis allows at most five labels, against seven for
                            // occupancy.
                            xLabels1.setLabelCount(5);
                            xLabels1.setLabelRotationAngle(340);
                            xLabels1.setValueFormatter(formatter1);
                            revenueChart.setXAxisRenderer(new MultiLineXAxisRenderer(revenueChart.getViewPortHandler(),
                                    revenueChart.getXAxis(), revenueChart.getTransformer(YAxis.AxisDependency.LEFT)));


                            YAxis leftAxis1 = revenueChart.getAxisLeft();
                            leftAxis1.setLabelCount(5, false);
                            // The left-axis values are shortened with magnitude suffixes, matching
                            // the bar labels.
                            leftAxis1.setValueFormatter(new LargeValueFormatter());
                            leftAxis1.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                            leftAxis1.setSpaceTop(15f);
                            leftAxis1.setAxisMinimum(0f);

                            YAxis rightAxis1 = revenueChart.getAxisRight();
                            rightAxis1.setLabelCount(4, false);
                            rightAxis1.setValueFormatter(new LargeValueFormatter());
                            rightAxis1.setSpaceTop(15f);
                            rightAxis1.setAxisMinimum(0f);
                            rightAxis1.setEnabled(false);

                            Legend l1 = revenueChart.getLegend();
                            l1.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                            l1.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                            l1.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                            l1.setDrawInside(false);
                            l1.setForm(Legend.LegendForm.SQUARE);
                            l1.setFormSize(9f);
                            l1.setTextSize(8f);
                            l1.setXEntrySpace(4f);
                            // This second call finds both data sets already present, so it
                            // replaces their values and animates again.
                            updateCharts();
                            revenueChart.invalidate();

                        }

                        // The sales list is shown only when the reply has summaries and the saved
                        // flag equals "1". Otherwise its container is hidden.
                        if (salesSummaries != null && salesSummaries.size() > 0 && preferences.getIsShowSalesSummary().equals("1")) {
                            salesSummaryContainer.setVisibility(View.VISIBLE);
                            SalesSummaryAdapter adapter = new SalesSummaryAdapter(mContext, salesSummaries, new SalesSummaryAdapter.SalesItemListener() {
                                @Override
                                public void onItemClick(DashboardDetailResponse.SalesSummary salesSummary) {

                                }
                            });

                            salesSummaryList.setAdapter(adapter);
                        } else {
                            salesSummaryContainer.setVisibility(View.GONE);
                        }
                    } else {
                        // status is not 1, data is missing or there are no rows. The previous
                        // charts and texts stay as they were.
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // The request reached the server but came back with a non-2xx status or no
                    // body.
                    Toast.makeText(mContext, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<DashboardDetailResponse> call, Throwable t) {
                // Network or conversion failure: the loading state is undone the same way as on a
                // response, and the window is made touchable again.
                progressBar.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                try {
                    ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {

                }
                Toast.makeText(mContext, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });

    }
    /**
     * Returns the English ordinal suffix for a day of the month: 21 gives "st", 22 "nd", 23 "rd",
     * 12 "th".
     */
    String getDayOfMonthSuffix(final int n) {
        // Any value outside 1 to 31 throws IllegalArgumentException.
        Preconditions.checkArgument(n >= 1 && n <= 31, "illegal day of month: " + n);
        // The teens are checked before the last digit, so 11, 12 and 13 give "th" and not "st",
        // "nd" or "rd".
        if (n >= 11 && n <= 13) {
            return "th";
        }
        // Only the last digit decides, so 1, 21 and 31 give "st", and every day ending in 0 or 4
        // to 9 gives "th".
        switch (n % 10) {
            case 1:  return "st";
            case 2:  return "nd";
            case 3:  return "rd";
            default: return "th";
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This stores the same context that initViews() later gets again with requireContext().
        this.mContext = context;

    }


    @Override
    public void onRefresh() {
        try {
            // The reload is delayed by one second on the main looper. The swipe spinner keeps
            // turning until a callback calls setRefreshing(false).
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadDashboardData();
                }
            }, 1000);
        } catch (Exception e) {

        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // A null entry means nothing is highlighted, so the method returns before any chart
        // lookup.
        if (e == null) {
            return;
        }


        MPPointF position = occupancyChart.getPosition(e, YAxis.AxisDependency.LEFT);
        MPPointF.recycleInstance(position);

        // The shared field receives the bounds, so no rectangle is allocated on each selection.
        // The pooled points are recycled as soon as they are fetched.
        RectF bounds = onValueSelectedRectF;
        revenueChart.getBarBounds((BarEntry) e, bounds);
        MPPointF position1 = revenueChart.getPosition(e, YAxis.AxisDependency.LEFT);
        MPPointF.recycleInstance(position1);
    }

    @Override
    public void onNothingSelected() {}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated before initViews() because the response callback fills
        // binding.idRvServiceOccupancy and the other binding lists. attachToRoot is false since the
        // fragment manager adds the returned view.
        binding = DashBoardSummaryBinding.inflate(inflater, container, false);
        initViews(binding.getRoot());
        return binding.getRoot();
    }


}
