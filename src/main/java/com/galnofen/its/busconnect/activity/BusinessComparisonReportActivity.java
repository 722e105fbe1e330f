/*
 * Shows a per-agent sales report for a chosen date range, either as a table made of two lists or
 * as a pie chart. onCreate sets both ends of the range to today, wires up the header, date picker,
 * lists and sort headers, and fetches the first report. Picking a new range in the Material date
 * picker fetches again. The fetch callback stores the agent rows and summary rows in fields,
 * resets the sort icons, rebuilds both list adapters, then sets up and fills the pie chart. Each
 * sort header sorts the stored agent rows in place, flips direction on every tap and rebuilds the
 * adapters. The two lists scroll together by copying scroll deltas from whichever one was touched
 * last.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BusinessReportResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.CustomMarkerView;

import app.network.ApiClient;
import app.request.JourneyDateRange;
import app.session.SessionPrefs;
import app.ui.binding.BusinessComparisonReportBinding;
import app.adapters2.ColorCodeAdapter;
import app.adapters2.SeatListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that displays a business comparison report with sortable columns and
 * an optional pie chart view.
 */
public class BusinessComparisonReportActivity extends BaseActivity implements OnChartValueSelectedListener {

    /**
     * View binding inflated into the base layout's content container in onCreate; every view
     * access in this class goes through it, so it must be set before any other setup runs.
     */
    private BusinessComparisonReportBinding binding;
    /**
     * Holder whose header view fields are filled with views found in this activity's layout, so
     * the header is configured on this activity's own views.
     */
    private final BaseActivity baseViews = new BaseActivity();
    private SessionPrefs userSession;
    private ApiInterface apiService;

    /**
     * Agent rows from the latest successful, non-empty response; stays null until then. Sorting
     * reorders this same list in place, so after a sort the chart built from it and any later use
     * see the new order.
     */
    private List<BusinessReportResponse.BusinessReportData.AgentSales> reportItems;
    /**
     * Summary rows from the same response, passed to every table adapter alongside the agent rows,
     * including after a sort.
     */
    private List<BusinessReportResponse.BusinessReportData.SeatSummary> reportGroups;

    private SimpleDateFormat displayDateFormat;
    private SimpleDateFormat apiDateFormat;
    private Date currentDate;

    /**
     * Range ends sent to the server in year-first form; both start as today and change only when a
     * range is confirmed in the picker.
     */
    private String fromDateApi;
    private String toDateApi;
    /**
     * Day-first copies of the same range, shown in the calendar field as "from  To  to".
     */
    private String fromDateDisplay;
    private String toDateDisplay;

    /**
     * Tag (0 or 1) of the list most recently touched, compared against lastTouchedListId in the
     * touch listener.
     */
    private int selectedListId;
    /**
     * Tag of the list whose scrolls are mirrored onto the other; -1 until the first touch, so no
     * mirroring happens before either list is touched.
     */
    private int lastTouchedListId = -1;
    /**
     * Default sort icon hidden for the active column; it is shown again when another column
     * becomes active or a new report loads, so at most one default icon is hidden at a time.
     */
    private ImageView selectedSortButton;

    // Date range picker fields
    private MaterialDatePicker.Builder datePickerBuilder = null;
    /**
     * Built once in setupDatePicker and reused for every opening, so its selection persists
     * between openings.
     */
    private MaterialDatePicker datePicker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BusinessComparisonReportBinding.inflate(
                (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                contentContainer,
                true);

        // Replaces the process-wide default handler for uncaught exceptions on every thread, not
        // just the UI thread, with a crash handler given this context and a tag string.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, "BusinessShareReportActivity"));

        // Initialize session, API service, and date formats
        userSession = new SessionPrefs(this);
        // Retrofit creates a proxy implementation of the API interface from the shared client;
        // requests are made through it in loadReport.
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        // The display format puts the day first and the request format puts the year first. The
        // display format uses the device's default locale and the request format uses Locale.US,
        // so its digits stay ASCII. Both use the device's time zone.
        displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // Both ends of the range start at today, so the first fetch covers a single day.
        currentDate = new Date();
        fromDateApi = apiDateFormat.format(currentDate);
        toDateApi = apiDateFormat.format(currentDate);
        fromDateDisplay = displayDateFormat.format(currentDate);
        toDateDisplay = displayDateFormat.format(currentDate);

        binding.tvCalender.setText(fromDateDisplay + "  To  " + toDateDisplay);

        // Setup header
        baseViews.backButton = findViewById(R.id.back_btn);
        baseViews.headerLogo = findViewById(R.id.header_logo);
        baseViews.dateText = findViewById(R.id.tv_dateday);
        baseViews.footerLayout = findViewById(R.id.llDateAndNextContainer);

        baseViews.backButton.setImageResource(R.drawable.ic_action_back);
        baseViews.headerLogo.setText(getResources().getString(R.string.BusinessComparisonReport));
        baseViews.footerLayout.setVisibility(View.GONE);
        // The back icon just closes the activity, the same as the system back button.
        baseViews.backButton.setOnClickListener(this::returnToNavigationDrawer);

        // Setup date picker, recycler views, sort buttons and load initial data
        setupDatePicker();
        setupRecyclerViews();
        loadReport();
        setupSortButtons();

        // Setup toggle switch listener
        binding.switchPieChart.setOnCheckedChangeListener(this::onChartToggleChanged);
    }

    /**
     * Tags 0 and 1 identify the two lists for the touch and scroll listeners. Mirroring is set up
     * in both directions, but only the last touched list forwards its scrolls.
     */
    private void setupRecyclerViews() {
        binding.rcvBusinessReportAgentName.setTag(0);
        binding.rcvBusinessReportDateRange.setTag(1);

        syncScrolling(binding.rcvBusinessReportAgentName, binding.rcvBusinessReportDateRange);
        syncScrolling(binding.rcvBusinessReportDateRange, binding.rcvBusinessReportAgentName);

        attachTouchListener(binding.rcvBusinessReportAgentName);
        attachTouchListener(binding.rcvBusinessReportDateRange);
    }

    /**
     * Mirrors the scrolling of the source RecyclerView onto the target while the source is the last touched one.
     */
    private void syncScrolling(RecyclerView source, RecyclerView target) {
        source.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the last touched list forwards its movement. The target's scrollBy fires
                // the target's own onScrolled, but its tag does not match, so the delta is not
                // sent back and the two lists do not feed each other in a loop.
                if ((int) recyclerView.getTag() == lastTouchedListId) {
                    target.scrollBy(dx, dy);
                }
            }
        });
    }

    /**
     * Tracks which RecyclerView is being touched.
     */
    private void attachTouchListener(RecyclerView recyclerView) {
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
                // Runs for every touch event that reaches either list, including the first down,
                // so the active list changes as soon as the user touches the other one.
                selectedListId = (int) recyclerView.getTag();
                // When the finger moves to the other list, any fling still running on the previous
                // list is stopped. Otherwise its remaining momentum would keep scrolling it, and
                // it would no longer be mirrored because it is not the last touched list.
                if (lastTouchedListId != -1 && lastTouchedListId != selectedListId) {
                    if (lastTouchedListId == 0) {
                        binding.rcvBusinessReportAgentName.stopScroll();
                    }
                    if (lastTouchedListId == 1) {
                        binding.rcvBusinessReportDateRange.stopScroll();
                    }
                }
                lastTouchedListId = selectedListId;
                // Returning false never takes over the gesture, so the list's normal scrolling and
                // its children still get the touch.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });
    }

    /**
     * Creates the spannable center text for the pie chart.
     */
    private SpannableString buildCenterText() {
        // With "Revenue" (7 chars), a newline (1) and a 16-char second line, the length is 24 and
        // length - 16 is 8. So the first span covers indexes 0 to 16, the three middle spans cover
        // only index 7 (the newline), and the last two style indexes 8 to 24, the whole second
        // line.
        SpannableString text = new SpannableString("Revenue\ndeveloped by XYZ");
        text.setSpan(new RelativeSizeSpan(1.5f), 0, 16, 0);
        text.setSpan(new StyleSpan(Typeface.NORMAL), 7, text.length() - 16, 0);
        text.setSpan(new ForegroundColorSpan(Color.GRAY), 7, text.length() - 16, 0);
        text.setSpan(new RelativeSizeSpan(.65f), 7, text.length() - 16, 0);
        text.setSpan(new StyleSpan(Typeface.ITALIC), text.length() - 16, text.length(), 0);
        text.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), text.length() - 16, text.length(), 0);
        return text;
    }

    /**
     * Opens the date range picker when the calendar field is clicked.
     */
    private void onDateFieldClick(View view) {
        // showNow commits the fragment right away, so isAdded is already true on a quick second
        // tap and the same dialog fragment is not added twice.
        if (!datePicker.isAdded()) {
            datePicker.showNow(getSupportFragmentManager(), "DATE_PICKER");
        }
    }

    /**
     * Converts a UTC-midnight picker timestamp to the same calendar day at local midnight.
     */
    private Date toLocalDate(long utcMillis) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(utcMillis);
        Calendar local = Calendar.getInstance();
        // clear() zeroes the hour, minute, second and millisecond fields left over from
        // getInstance, so only the date set next remains.
        local.clear();
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
        return local.getTime();
    }

    /**
     * Handles the date range selection from the picker.
     */
    private void onDateRangeSelected(Object selection) {
        // The selection is read from the picker rather than from the parameter. For a range picker
        // it is a Pair of start and end UTC milliseconds.
        Pair<Long, Long> range = (Pair<Long, Long>) datePicker.getSelection();
        Pair<Date, Date> dates = new Pair<>(toLocalDate(range.first), toLocalDate(range.second));
        Date fromDate = dates.first;
        Date toDate = dates.second;

        fromDateApi = apiDateFormat.format(fromDate);
        toDateApi = apiDateFormat.format(toDate);
        fromDateDisplay = displayDateFormat.format(fromDate);
        toDateDisplay = displayDateFormat.format(toDate);

        // The shown range and the request range are updated together before the fetch, so the
        // label already shows the new range while the request is running.
        binding.tvCalender.setText(fromDateDisplay + "  To  " + toDateDisplay);

        if (fromDate != null && toDate != null) {
            loadReport();
        }
    }

    /**
     * Sorts report by total amount value.
     */
    private void onSortButton1Click(View view) {
        // Only the tapped column shows its direction arrow; the arrows of the other four columns
        // are hidden.
        binding.imgSortRevenueInRs.setVisibility(View.VISIBLE);
        binding.imgSortRevenueInPer.setVisibility(View.GONE);
        binding.imgSortNoOfTicketSold.setVisibility(View.GONE);
        binding.imgSortNoOfTicketInPer.setVisibility(View.GONE);
        binding.imgSortAsp.setVisibility(View.GONE);

        // Shows the default icon of the previously active column again, then hides this column's
        // default icon where its arrow now appears.
        if (selectedSortButton != null) {
            selectedSortButton.setVisibility(View.VISIBLE);
        }
        selectedSortButton = binding.imgDefaultSortRevenueInRs;
        selectedSortButton.setVisibility(View.GONE);

        List<BusinessReportResponse.BusinessReportData.AgentSales> sortList = new ArrayList<>();
        // With no loaded rows an empty list is sorted and shown, so an early tap just sets empty
        // adapters. Otherwise the stored list itself is sorted, not a copy.
        if (reportItems != null && reportItems.size() > 0) {
            sortList = reportItems;
        }

        int sortOption;
        // The arrow's rotation stores the direction. At exactly 360 the sort is descending (option
        // 0) and the arrow turns to 180; at any other rotation, such as 0 or 180, it is ascending
        // (option 1) and the arrow turns to 360. So taps alternate between the two directions.
        if (binding.imgSortRevenueInRs.getRotation() == 360) {
            sortOption = 0;
            binding.imgSortRevenueInRs.setRotation(180);
        } else {
            sortOption = 1;
            binding.imgSortRevenueInRs.setRotation(360);
        }
        sortReportByTotalAmount(sortOption, sortList);
    }

    /**
     * Sorts report by amount percentage.
     */
    private void onSortButton2Click(View view) {
        // Same flow as the revenue-amount header, applied to the amount-percentage column and its
        // arrow.
        binding.imgSortRevenueInPer.setVisibility(View.VISIBLE);
        binding.imgSortRevenueInRs.setVisibility(View.GONE);
        binding.imgSortNoOfTicketSold.setVisibility(View.GONE);
        binding.imgSortNoOfTicketInPer.setVisibility(View.GONE);
        binding.imgSortAsp.setVisibility(View.GONE);

        if (selectedSortButton != null) {
            selectedSortButton.setVisibility(View.VISIBLE);
        }
        selectedSortButton = binding.imgDefaultSortRevenueInPer;
        selectedSortButton.setVisibility(View.GONE);

        List<BusinessReportResponse.BusinessReportData.AgentSales> sortList = new ArrayList<>();
        if (reportItems != null && reportItems.size() > 0) {
            sortList = reportItems;
        }

        int sortOption;
        if (binding.imgSortRevenueInPer.getRotation() == 360) {
            sortOption = 0;
            binding.imgSortRevenueInPer.setRotation(180);
        } else {
            sortOption = 1;
            binding.imgSortRevenueInPer.setRotation(360);
        }
        sortReportByAmountPercent(sortOption, sortList);
    }

    /**
     * Sorts report by total tickets sold.
     */
    private void onSortButton3Click(View view) {
        // Same flow as the revenue-amount header, applied to the tickets-sold column and its
        // arrow.
        binding.imgSortNoOfTicketSold.setVisibility(View.VISIBLE);
        binding.imgSortRevenueInPer.setVisibility(View.GONE);
        binding.imgSortRevenueInRs.setVisibility(View.GONE);
        binding.imgSortNoOfTicketInPer.setVisibility(View.GONE);
        binding.imgSortAsp.setVisibility(View.GONE);

        if (selectedSortButton != null) {
            selectedSortButton.setVisibility(View.VISIBLE);
        }
        selectedSortButton = binding.imgDefaultSortNoOfTicketSold;
        selectedSortButton.setVisibility(View.GONE);

        List<BusinessReportResponse.BusinessReportData.AgentSales> sortList = new ArrayList<>();
        if (reportItems != null && reportItems.size() > 0) {
            sortList = reportItems;
        }

        int sortOption;
        if (binding.imgSortNoOfTicketSold.getRotation() == 360) {
            sortOption = 0;
            binding.imgSortNoOfTicketSold.setRotation(180);
        } else {
            sortOption = 1;
            binding.imgSortNoOfTicketSold.setRotation(360);
        }
        sortReportBySeatsSold(sortOption, sortList);
    }

    /**
     * Sorts report by seat occupancy percentage.
     */
    private void onSortButton4Click(View view) {
        // Same flow as the revenue-amount header, applied to the seat-percentage column and its
        // arrow.
        binding.imgSortNoOfTicketInPer.setVisibility(View.VISIBLE);
        binding.imgSortNoOfTicketSold.setVisibility(View.GONE);
        binding.imgSortRevenueInPer.setVisibility(View.GONE);
        binding.imgSortRevenueInRs.setVisibility(View.GONE);
        binding.imgSortAsp.setVisibility(View.GONE);

        if (selectedSortButton != null) {
            selectedSortButton.setVisibility(View.VISIBLE);
        }
        selectedSortButton = binding.imgDefaultSortNoOfTicketInPer;
        selectedSortButton.setVisibility(View.GONE);

        List<BusinessReportResponse.BusinessReportData.AgentSales> sortList = new ArrayList<>();
        if (reportItems != null && reportItems.size() > 0) {
            sortList = reportItems;
        }

        int sortOption;
        if (binding.imgSortNoOfTicketInPer.getRotation() == 360) {
            sortOption = 0;
            binding.imgSortNoOfTicketInPer.setRotation(180);
        } else {
            sortOption = 1;
            binding.imgSortNoOfTicketInPer.setRotation(360);
        }
        sortReportBySeatPercent(sortOption, sortList);
    }

    /**
     * Sorts report by average selling price.
     */
    private void onSortButton5Click(View view) {
        // Same flow as the revenue-amount header, applied to the average-selling-price column and
        // its arrow.
        binding.imgSortAsp.setVisibility(View.VISIBLE);
        binding.imgSortNoOfTicketSold.setVisibility(View.GONE);
        binding.imgSortRevenueInPer.setVisibility(View.GONE);
        binding.imgSortRevenueInRs.setVisibility(View.GONE);
        binding.imgSortNoOfTicketInPer.setVisibility(View.GONE);

        if (selectedSortButton != null) {
            selectedSortButton.setVisibility(View.VISIBLE);
        }
        selectedSortButton = binding.imgDefaultSortAsp;
        selectedSortButton.setVisibility(View.GONE);

        List<BusinessReportResponse.BusinessReportData.AgentSales> sortList = new ArrayList<>();
        if (reportItems != null && reportItems.size() > 0) {
            sortList = reportItems;
        }

        int sortOption;
        if (binding.imgSortAsp.getRotation() == 360) {
            sortOption = 0;
            binding.imgSortAsp.setRotation(180);
        } else {
            sortOption = 1;
            binding.imgSortAsp.setRotation(360);
        }
        sortReportByAsp(sortOption, sortList);
    }

    /**
     * Toggles between the report table view and the pie chart view.
     */
    private void onChartToggleChanged(CompoundButton compoundButton, boolean isChecked) {
        // Showing the chart replays its 1400 ms vertical animation each time; hiding it only swaps
        // visibility.
        if (isChecked) {
            binding.llBusinessShareReport.setVisibility(View.GONE);
            binding.llMainPieChart.setVisibility(View.VISIBLE);
            binding.piechartRevenueChartPer.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        } else {
            binding.llBusinessShareReport.setVisibility(View.VISIBLE);
            binding.llMainPieChart.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the pie chart with entries constructed from the report items.
     */
    private void populatePieChart() {
        // Each agent becomes one slice whose value is the agent's amount percentage with "%"
        // removed, so "12.5%" becomes 12.5f. A value that is not a number after stripping throws
        // NumberFormatException. The agent name is used both as the slice label and as the entry
        // data.
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < reportItems.size(); i++) {
            entries.add(new PieEntry(
                    Float.parseFloat(reportItems.get(i).getAmountPer().replace("%", "")),
                    reportItems.get(i).getAgent(),
                    reportItems.get(i).getAgent()));
        }
        PieDataSet dataSet = new PieDataSet(entries, "Business Share Report Chart");
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(5f);

        // The palettes are joined in a fixed order into one list. The chart colours slices from it
        // by index, and the same list goes to the colour-code adapter, so each legend row can
        // match its slice by position.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int color : ColorTemplate.MATERIAL_COLORS) {
            colors.add(color);
        }
        for (int color : ColorTemplate.JOYFUL_COLORS) {
            colors.add(color);
        }
        for (int color : ColorTemplate.COLORFUL_COLORS) {
            colors.add(color);
        }
        for (int color : ColorTemplate.LIBERTY_COLORS) {
            colors.add(color);
        }
        for (int color : ColorTemplate.PASTEL_COLORS) {
            colors.add(color);
        }
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        // Slice values are drawn outside the slices, linked by two-part lines. The first part
        // starts at 80% of the radius.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pieData = new PieData(dataSet);
        // The chart is set to percent values in configurePieChart, so each slice is shown as its
        // share of the sum of all entries, and PercentFormatter adds the percent sign.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.BLACK);

        binding.piechartRevenueChartPer.setData(pieData);
        // Clears any highlight left over from the previous data before redrawing.
        binding.piechartRevenueChartPer.highlightValues(null);
        binding.piechartRevenueChartPer.invalidate();

        ColorCodeAdapter colorAdapter = new ColorCodeAdapter(this, reportItems, colors);
        binding.rcvChartDetails.setAdapter(colorAdapter);
    }

    /**
     * Closes the screen.
     */
    private void returnToNavigationDrawer(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Loads report data from API between selected dates.
     */
    private void loadReport() {
        // The spinner is hidden at the start of both onResponse and onFailure, so it clears
        // whatever the outcome.
        binding.progressBusinessShareReport.setVisibility(View.VISIBLE);
        JourneyDateRange journeyRequest = new JourneyDateRange(
                userSession.getCompanyId(), fromDateApi, toDateApi);

        // enqueue runs the request in the background and delivers the callback on the main thread,
        // which is why the callback can touch views directly.
        apiService.GetBusinessReportFromDateToDate(journeyRequest).enqueue(new Callback<BusinessReportResponse>() {
            @Override
            public void onResponse(@NonNull Call<BusinessReportResponse> call,
                                   @NonNull Response<BusinessReportResponse> response) {
                binding.progressBusinessShareReport.setVisibility(View.GONE);
                // An unsuccessful HTTP response, or a status other than 1 or 0, only hides the
                // spinner and leaves the previous views and data as they were.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        // An empty agent list is handled like status 0: the toggle and table are
                        // hidden and the server's message is shown in a toast.
                        if (response.body().getData().getBusinessReport().size() > 0) {
                            reportItems = response.body().getData().getBusinessReport();
                            reportGroups = response.body().getData().getTable1Data();
                            // A new report starts unsorted: the previous column's default icon is
                            // shown again and the active column is cleared.
                            if (selectedSortButton != null) {
                                selectedSortButton.setVisibility(View.VISIBLE);
                            }
                            selectedSortButton = null;
                            binding.llTogle.setVisibility(View.VISIBLE);

                            // Default to table view
                            if (binding.switchPieChart.isChecked()) {
                                binding.switchPieChart.setChecked(false);
                            }
                            // Direction arrows are hidden, but their rotations are kept, so the
                            // next tap on a column continues from that column's last direction.
                            binding.imgSortNoOfTicketInPer.setVisibility(View.GONE);
                            binding.imgSortNoOfTicketSold.setVisibility(View.GONE);
                            binding.imgSortRevenueInPer.setVisibility(View.GONE);
                            binding.imgSortRevenueInRs.setVisibility(View.GONE);
                            binding.imgSortAsp.setVisibility(View.GONE);
                            binding.llBusinessShareReport.setVisibility(View.VISIBLE);

                            SeatListAdapter adapter = new SeatListAdapter(
                                    BusinessComparisonReportActivity.this, reportItems, reportGroups);
                            binding.rcvBusinessReportDateRange.setHasFixedSize(true);
                            binding.rcvBusinessReportDateRange.setAdapter(adapter);
                            SeatListAdapter.SummaryFooterAdapter summaryAdapter =
                                    new SeatListAdapter.SummaryFooterAdapter();
                            binding.rcvBusinessReportAgentName.setHasFixedSize(true);
                            binding.rcvBusinessReportAgentName.setAdapter(summaryAdapter);
                            // The chart is rebuilt from the new rows on every successful load,
                            // even while the table is the view being shown.
                            configurePieChart();
                        } else {
                            binding.llTogle.setVisibility(View.GONE);
                            binding.llBusinessShareReport.setVisibility(View.GONE);
                            // Removing the adapter empties the table so rows from an earlier range
                            // do not stay behind the hidden layout.
                            binding.rcvBusinessReportDateRange.setAdapter(null);
                            Toast.makeText(BusinessComparisonReportActivity.this,
                                    response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else if (response.body().getStatus() == 0) {
                        binding.llTogle.setVisibility(View.GONE);
                        binding.llBusinessShareReport.setVisibility(View.GONE);
                        binding.rcvBusinessReportDateRange.setAdapter(null);
                        Toast.makeText(BusinessComparisonReportActivity.this,
                                response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BusinessReportResponse> call, @NonNull Throwable throwable) {
                binding.progressBusinessShareReport.setVisibility(View.GONE);
                binding.llTogle.setVisibility(View.GONE);
                // Any network or parsing failure shows the same generic message; the previous data
                // fields are kept, but the table is hidden and emptied.
                Toast.makeText(BusinessComparisonReportActivity.this, R.string.interneterror, Toast.LENGTH_SHORT).show();
                binding.llBusinessShareReport.setVisibility(View.GONE);
                binding.rcvBusinessReportDateRange.setAdapter(null);
            }
        });
    }

    /**
     * Configures the pie chart display options and legend.
     */
    private void configurePieChart() {
        // With percent values on, slice values are turned into shares of the total before they are
        // drawn.
        binding.piechartRevenueChartPer.setUsePercentValues(true);
        binding.piechartRevenueChartPer.getDescription().setEnabled(false);
        binding.piechartRevenueChartPer.setExtraOffsets(5, 10, 5, 5);
        binding.piechartRevenueChartPer.setDragDecelerationFrictionCoef(0.95f);
        binding.piechartRevenueChartPer.setCenterText(buildCenterText());
        // This second call replaces the offsets set a few lines above, so 20 left and right with 0
        // top and bottom are what apply.
        binding.piechartRevenueChartPer.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        // With the hole and center text off, the hole colour, radii and centre text set here are
        // not drawn unless those two are turned back on.
        binding.piechartRevenueChartPer.setDrawHoleEnabled(false);
        binding.piechartRevenueChartPer.setDrawCenterText(false);
        binding.piechartRevenueChartPer.setHoleColor(Color.WHITE);
        binding.piechartRevenueChartPer.setTransparentCircleColor(Color.WHITE);
        binding.piechartRevenueChartPer.setTransparentCircleAlpha(110);
        binding.piechartRevenueChartPer.setHoleRadius(58f);
        binding.piechartRevenueChartPer.setTransparentCircleRadius(61f);
        binding.piechartRevenueChartPer.setRotationAngle(0);
        binding.piechartRevenueChartPer.setRotationEnabled(true);
        binding.piechartRevenueChartPer.setHighlightPerTapEnabled(true);

        // Tapping a slice highlights it and shows this marker view; this activity is also
        // registered as the selection listener.
        CustomMarkerView marker = new CustomMarkerView(this, R.layout.custom_marker_view);
        binding.piechartRevenueChartPer.setMarker(marker);
        binding.piechartRevenueChartPer.setOnChartValueSelectedListener(this);

        Legend legend = binding.piechartRevenueChartPer.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        // The legend is configured but then disabled; the colour-code list next to the chart lists
        // the slices instead.
        legend.setEnabled(false);

        binding.piechartRevenueChartPer.setEntryLabelColor(Color.WHITE);
        binding.piechartRevenueChartPer.setEntryLabelTextSize(12f);

        // Called last, so the data goes onto a chart that is already configured.
        populatePieChart();
    }

    /**
     * Displays reports in the tables with the provided list.
     */
    private void showReportList(List<BusinessReportResponse.BusinessReportData.AgentSales> items) {
        // New adapters are created over the given list, which is the same list object as the
        // stored agent rows after a sort, and paired with the stored summary rows from the last
        // load.
        SeatListAdapter reportAdapter = new SeatListAdapter(this, items, reportGroups);
        binding.rcvBusinessReportDateRange.setHasFixedSize(true);
        binding.rcvBusinessReportDateRange.setAdapter(reportAdapter);
        SeatListAdapter.SummaryFooterAdapter summaryAdapter = new SeatListAdapter.SummaryFooterAdapter();
        binding.rcvBusinessReportAgentName.setHasFixedSize(true);
        binding.rcvBusinessReportAgentName.setAdapter(summaryAdapter);
    }

    /**
     * Builds the Material date picker for selecting a date range.
     */
    private void setupDatePicker() {
        // Range mode makes the picker's selection a Pair of start and end milliseconds, which
        // onDateRangeSelected relies on.
        datePickerBuilder = MaterialDatePicker.Builder.dateRangePicker();
        datePickerBuilder.setTitleText("Select Date");
        // 0 is the picker's calendar input mode, so it opens on a calendar grid rather than text
        // fields.
        datePickerBuilder.setInputMode(0);
        CalendarConstraints.Builder constraints =
                new CalendarConstraints.Builder().setValidator(DateValidatorPointBackward.now());
        datePickerBuilder.setCalendarConstraints(constraints.build());
        datePicker = datePickerBuilder.build();
        binding.rlCalender.setOnClickListener(v -> onDateFieldClick(v));
        // Only a confirmed selection triggers a new fetch; dismissing the picker leaves the
        // current range and data in place.
        datePicker.addOnPositiveButtonClickListener(selection -> onDateRangeSelected(selection));
    }

    /**
     * Initializes click listeners for sort buttons.
     */
    private void setupSortButtons() {
        binding.rlRevenueInRs.setOnClickListener(v -> onSortButton1Click(v));
        binding.rlRevenueInPer.setOnClickListener(v -> onSortButton2Click(v));
        binding.rlNoOfTicketSold.setOnClickListener(v -> onSortButton3Click(v));
        binding.rlNoOfTicketInPer.setOnClickListener(v -> onSortButton4Click(v));
        binding.rlAsp.setOnClickListener(v -> onSortButton5Click(v));
    }

    /**
     * Sorts report list by average selling price.
     */
    private void sortReportByAsp(int sortOrder,
                                 List<BusinessReportResponse.BusinessReportData.AgentSales> items) {
        // Sorting is done in place with values parsed from strings. Option 0 compares rhs to lhs,
        // giving descending order; for values 5 and 9 this puts 9 first. Any other option gives
        // ascending order. A value that is not a number throws NumberFormatException during the
        // sort.
        Collections.sort(items, new Comparator<BusinessReportResponse.BusinessReportData.AgentSales>() {
            @Override
            public int compare(BusinessReportResponse.BusinessReportData.AgentSales lhs,
                               BusinessReportResponse.BusinessReportData.AgentSales rhs) {
                if (sortOrder == 0) {
                    return Double.compare(Double.parseDouble(rhs.getAsp()), Double.parseDouble(lhs.getAsp()));
                } else {
                    return Double.compare(Double.parseDouble(lhs.getAsp()), Double.parseDouble(rhs.getAsp()));
                }
            }
        });
        showReportList(items);
    }

    /**
     * Sorts report list by seat occupancy percentage.
     */
    private void sortReportBySeatPercent(int sortOrder,
                                         List<BusinessReportResponse.BusinessReportData.AgentSales> items) {
        // Same in-place sort as the price sort, using the seat-percentage string parsed as a
        // double. Option 0 gives descending order, any other option ascending.
        Collections.sort(items, new Comparator<BusinessReportResponse.BusinessReportData.AgentSales>() {
            @Override
            public int compare(BusinessReportResponse.BusinessReportData.AgentSales lhs,
                               BusinessReportResponse.BusinessReportData.AgentSales rhs) {
                if (sortOrder == 0) {
                    return Double.compare(Double.parseDouble(rhs.getSeatPercent()),
                            Double.parseDouble(lhs.getSeatPercent()));
                } else {
                    return Double.compare(Double.parseDouble(lhs.getSeatPercent()),
                            Double.parseDouble(rhs.getSeatPercent()));
                }
            }
        });
        showReportList(items);
    }

    /**
     * Sorts report list by number of tickets sold.
     */
    private void sortReportBySeatsSold(int sortOrder,
                                       List<BusinessReportResponse.BusinessReportData.AgentSales> items) {
        // The seats-sold values are compared directly without parsing. Option 0 swaps the
        // arguments for descending order, so counts 3, 7 become 7, 3.
        Collections.sort(items, new Comparator<BusinessReportResponse.BusinessReportData.AgentSales>() {
            @Override
            public int compare(BusinessReportResponse.BusinessReportData.AgentSales lhs,
                               BusinessReportResponse.BusinessReportData.AgentSales rhs) {
                if (sortOrder == 0) {
                    return Double.compare(rhs.getSeatsSold(), lhs.getSeatsSold());
                } else {
                    return Double.compare(lhs.getSeatsSold(), rhs.getSeatsSold());
                }
            }
        });
        showReportList(items);
    }

    /**
     * Sorts report list by total amount.
     */
    private void sortReportByTotalAmount(int sortOrder,
                                         List<BusinessReportResponse.BusinessReportData.AgentSales> items) {
        // The total amount is compared directly as a number. Option 0 gives descending order and
        // option 1 ascending; the sorted list is then shown.
        Collections.sort(items, new Comparator<BusinessReportResponse.BusinessReportData.AgentSales>() {
            @Override
            public int compare(BusinessReportResponse.BusinessReportData.AgentSales lhs,
                               BusinessReportResponse.BusinessReportData.AgentSales rhs) {
                if (sortOrder == 0) {
                    return Double.compare(rhs.getTotalAmountValue(), lhs.getTotalAmountValue());
                } else {
                    return Double.compare(lhs.getTotalAmountValue(), rhs.getTotalAmountValue());
                }
            }
        });
        showReportList(items);
    }

    /**
     * Sorts report list by amount percentage.
     */
    private void sortReportByAmountPercent(int sortOrder,
                                           List<BusinessReportResponse.BusinessReportData.AgentSales> items) {
        // The amount-percentage string is parsed as a double for each comparison. Option 0 gives
        // descending order, any other option ascending.
        Collections.sort(items, new Comparator<BusinessReportResponse.BusinessReportData.AgentSales>() {
            @Override
            public int compare(BusinessReportResponse.BusinessReportData.AgentSales lhs,
                               BusinessReportResponse.BusinessReportData.AgentSales rhs) {
                if (sortOrder == 0) {
                    return Double.compare(Double.parseDouble(rhs.getAmountPercent()),
                            Double.parseDouble(lhs.getAmountPercent()));
                } else {
                    return Double.compare(Double.parseDouble(lhs.getAmountPercent()),
                            Double.parseDouble(rhs.getAmountPercent()));
                }
            }
        });
        showReportList(items);
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
    }

    @Override
    public void onNothingSelected() {
    }
}
