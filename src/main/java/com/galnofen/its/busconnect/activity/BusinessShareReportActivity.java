/*
 * Shows a per-agent business share report for a chosen date range, fetched from the server, either
 * as two side-by-side lists or as a pie chart selected by a switch. onCreate sets today as the
 * default range, wires the header, date picker, lists and sort headers, and starts the first
 * loadReport. A successful load stores the agent rows in shareItems, binds both lists through
 * applySort and builds the chart. Each sort header reorders shareItems in place and rebinds the
 * lists. The two lists scroll together through their tags 0 and 1 and the shared
 * activeRecyclerTag.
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
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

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
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BusinessReportResponse;
import com.galnofen.its.busconnect.api.response.BusinessReportResponse.BusinessReportData;
import com.galnofen.its.busconnect.api.response.BusinessReportResponse.BusinessReportData.SeatSummary;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.CustomMarkerView;

import app.request.JourneyDateRange;

import androidx.core.util.Pair;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.session.SessionPrefs;

import app.ui.binding.ActivityBusinessShareReportBinding;

import app.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapters2.ColorCodeAdapter;
import app.adapters2.SeatListAdapter;

public class BusinessShareReportActivity extends BaseActivity
        implements OnChartValueSelectedListener {

    /**
     * Inflated with attachToRoot true into contentContainer, so the report layout is added as a
     * child of that container rather than set as the whole content view.
     */
    private ActivityBusinessShareReportBinding binding;
    /**
     * Used here only to hold the header and footer views looked up in onCreate. Its view fields
     * point at views in this activity's layout.
     */
    private final BaseActivity header = new BaseActivity();

    private SessionPrefs session;
    private ApiInterface apiService;

    /**
     * Both hold list tags: 0 for agentNameList and 1 for dateRangeList. activeRecyclerTag starts
     * at -1, so until a list is touched no onScrolled tag matches it and nothing is mirrored.
     */
    private int pressedTag, activeRecyclerTag = -1;

    /**
     * Built once in setupDatePicker. The same picker instance is shown on every tap of the
     * calendar row.
     */
    private MaterialDatePicker.Builder datePickerBuilder = null;
    private MaterialDatePicker datePicker = null;

    private Date today;
    /**
     * Both formats use the device zone unless cloned; onDateRangeSelected clones them to format in
     * UTC. The display pattern is dd-MM-yyyy for the calendar text, and the API pattern is
     * yyyy-MM-dd for the request.
     */
    private SimpleDateFormat displayDateFormat;
    private SimpleDateFormat apiDateFormat;

    /**
     * The Param pair goes into the JourneyDateRange request. The Display pair is shown in
     * calendarText as "start  To  end".
     */
    private String startDateParam;
    private String endDateParam;
    private String startDateDisplay;
    private String endDateDisplay;

    /**
     * Agent rows from the last non-empty successful response, null before that. The sort methods
     * reorder this list in place, and setupPieChart builds one slice per element.
     */
    private List<BusinessReportData.AgentSales> shareItems;
    /**
     * Passed unchanged to SeatListAdapter each time applySort rebinds the lists.
     */
    private List<SeatSummary> summaryItems;
    /**
     * The default arrow of the column sorted last, which is hidden. Picking another column or
     * loading new data makes it visible again.
     */
    private ImageView lastSortArrow;

    /**
     * Kept so that onDestroy can put back the process-wide handler that was in place before this
     * screen.
     */
    private Thread.UncaughtExceptionHandler previousCrashHandler;
    private Thread.UncaughtExceptionHandler crashHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ActivityBusinessShareReportBinding.inflate(inflater,contentContainer,true);

        // setDefaultUncaughtExceptionHandler is static, so this handler applies to every thread in
        // the process, not only this screen, and stays until replaced or this screen is destroyed.
        previousCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        crashHandler = new CrashReportHandler(this, "BusinessShareReportActivity");
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        session = new SessionPrefs(this);

        apiService = ApiClient.getRetrofit().create(ApiInterface.class);

        displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // Start and end both default to today, so the first load covers a single day.
        today = new Date();
        startDateParam = apiDateFormat.format(today);
        endDateParam = apiDateFormat.format(today);
        startDateDisplay = displayDateFormat.format(today);
        endDateDisplay = displayDateFormat.format(today);
        binding.calendarText.setText(startDateDisplay + "  To  " + endDateDisplay);

        // The header lookups must run after the inflate above, because findViewById searches this
        // activity's view tree.
        header.backButton = findViewById(R.id.back_btn);
        header.headerLogo = findViewById(R.id.header_logo);
        header.dateText = findViewById(R.id.tv_dateday);
        header.footerLayout = findViewById(R.id.llDateAndNextContainer);

        header.backButton.setImageResource(R.drawable.ic_action_back);
        header.headerLogo.setText("Business Share Report");
        header.footerLayout.setVisibility(View.GONE);
        header.backButton.setOnClickListener(v -> returnToNavigationDrawer(v));

        // loadReport is asynchronous, so the sort clicks and switch listener wired after it are
        // set before its callback can run. setupRecyclerViews runs first so both tags exist before
        // any touch or scroll casts getTag to int.
        setupDatePicker();
        setupRecyclerViews();
        loadReport();
        setupSortClicks();
        binding.pieChartSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchToggled(buttonView, isChecked));
    }

    // Remembers which list the user touches and stops the other one when the touched list changes.
    private void attachTouchListener(RecyclerView recyclerView1){
        recyclerView1.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, android.view.MotionEvent e) {
                // The cast needs the Integer tag set in setupRecyclerViews; a list without a tag
                // would fail here.
                pressedTag = (int)rv.getTag();
                // When the touch moves to the other list, the old list's fling is stopped. Its tag
                // no longer equals activeRecyclerTag, so further scrolling of it would not be
                // mirrored and the rows would drift apart.
                if (activeRecyclerTag != -1 && activeRecyclerTag != pressedTag) {
                    if (activeRecyclerTag == 0)
                        binding.agentNameList.stopScroll();
                    if (activeRecyclerTag == 1)
                        binding.dateRangeList.stopScroll();
                }
                activeRecyclerTag = pressedTag;
                // Returning false means the list never intercepts, so it still scrolls and handles
                // taps normally.
                return false;
            }

            @Override public void onTouchEvent(RecyclerView rv, android.view.MotionEvent e) {}
            @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
        });
    }

    private void onDateRangeSelected(Object selection) {
        // MaterialDatePicker reports each chosen day as milliseconds at midnight UTC. The cloned
        // formats below therefore use UTC, so a device west of UTC does not show or send the
        // previous day. The shared formats keep the device zone.
        Pair<Long, Long> range = (Pair<Long, Long>) datePicker.getSelection();
        Pair<Date, Date> dateRange = new Pair<>(new Date(range.first), new Date(range.second));
        Date startDate = dateRange.first;
        Date endDate = dateRange.second;

        SimpleDateFormat utcApiFormat = (SimpleDateFormat) apiDateFormat.clone();
        utcApiFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat utcDisplayFormat = (SimpleDateFormat) displayDateFormat.clone();
        utcDisplayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        startDateParam = utcApiFormat.format(startDate);
        endDateParam = utcApiFormat.format(endDate);
        startDateDisplay = utcDisplayFormat.format(startDate);
        endDateDisplay = utcDisplayFormat.format(endDate);
        binding.calendarText.setText(startDateDisplay + "  To  " + endDateDisplay);

        // A new range refetches the whole report. Any column sort from the previous data is
        // dropped by loadReport's reset.
        if (startDate != null && endDate != null)
            loadReport();
    }


    private void onSwitchToggled(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the chart and hides the table, replaying a 1400 ms ease-in-out vertical
        // animation each time. Unchecked restores the table.
        if (isChecked) {
            binding.businessShareReportLayout.setVisibility(View.GONE);
            binding.mainPieChartLayout.setVisibility(View.VISIBLE);
            binding.revenueChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        } else {
            binding.businessShareReportLayout.setVisibility(View.VISIBLE);
            binding.mainPieChartLayout.setVisibility(View.GONE);
        }
    }

    private void openDatePicker(View v) {
        datePicker.show(getSupportFragmentManager(), "DATE_PICKER");
    }

    private void setupDatePicker() {
        // Input mode 0 opens the calendar view rather than text entry.
        // DateValidatorPointBackward.now() disables every day after today, so no range can end in
        // the future.
        datePickerBuilder = MaterialDatePicker.Builder.dateRangePicker();
        datePickerBuilder.setTitleText("Select Date");
        datePickerBuilder.setInputMode(0);
        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.now());
        datePickerBuilder.setCalendarConstraints(constraintsBuilder.build());

        datePicker = datePickerBuilder.build();
        binding.calendarLayout.setOnClickListener(v -> openDatePicker(v));
        // Only the positive button applies a range; cancelling keeps the current one.
        datePicker.addOnPositiveButtonClickListener(selection -> {
            onDateRangeSelected(selection);
        });
    }

    private void setupRecyclerViews() {
        // The tags must match the 0 and 1 values checked in attachTouchListener.
        binding.agentNameList.setTag(0);
        binding.dateRangeList.setTag(1);

        // Sync is set in both directions. The active-tag check in onScrolled stops the echo:
        // scrollBy on the follower fires its own onScrolled, but its tag is not active, so it does
        // not scroll the leader back.
        attachScrollSync(binding.agentNameList, binding.dateRangeList);
        attachScrollSync(binding.dateRangeList, binding.agentNameList);

        attachTouchListener(binding.agentNameList);
        attachTouchListener(binding.dateRangeList);
    }

    private void setupSortClicks() {
        binding.revenueRsLayout.setOnClickListener(v -> onSortButton1Click(v));
        binding.revenuePerLayout.setOnClickListener(v -> onSortButton2Click(v));
        binding.ticketSoldLayout.setOnClickListener(v -> onSortButton3Click(v));
        binding.ticketPerLayout.setOnClickListener(v -> onSortButton4Click(v));
        binding.aspLayout.setOnClickListener(v -> onSortButton5Click(v));
    }

    // Mirrors the scrolling of the active list onto the other list.
    private void attachScrollSync(RecyclerView master, RecyclerView slave) {
        master.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the list touched last drives the other. A scroll started in code on an
                // untouched list is not mirrored.
                int tag = (int) recyclerView.getTag();
                if (tag == activeRecyclerTag) {
                    slave.scrollBy(dx, dy);
                }
            }
        });
    }

    private void returnToNavigationDrawer(View v) {
        finish();
    }

    /**
     * Sorts by total amount. Each of the five sort handlers follows the same steps: show its own
     * arrow and hide the other four, restore the previous column's default arrow, hide this
     * column's default arrow, then toggle direction by the arrow's rotation.
     */
    private void onSortButton1Click(View v) {
        binding.sortRevenueRsImage.setVisibility(View.VISIBLE);
        binding.sortTicketSoldImage.setVisibility(View.GONE);
        binding.sortTicketPerImage.setVisibility(View.GONE);
        binding.sortAspImage.setVisibility(View.GONE);
        binding.sortRevenuePerImage.setVisibility(View.GONE);
        if (lastSortArrow != null)
            lastSortArrow.setVisibility(View.VISIBLE);
        lastSortArrow = binding.defaultSortRevenueRsImage;
        lastSortArrow.setVisibility(View.GONE);
        List<BusinessReportData.AgentSales> dataSet = new ArrayList<>();
        // With no data, an empty list is sorted and bound, which leaves both lists empty.
        // Otherwise shareItems itself is reordered.
        if (shareItems != null && shareItems.size() > 0)
            dataSet = shareItems;
        int isOpt = 0;
        // Rotation 360 means the last sort was ascending, so this click sorts descending (isOpt 0)
        // and turns the arrow to 180. Any other rotation, including a fresh arrow at 0, sorts
        // ascending and sets 360. The rotation is not reset by loadReport, so the toggle carries
        // over to new data.
        if (binding.sortRevenueRsImage.getRotation() == 360.0f) {
            binding.sortRevenueRsImage.setRotation(180.0f);
            sortByTotal(isOpt, dataSet);
        } else {
            isOpt = 1;
            binding.sortRevenueRsImage.setRotation(360.0f);
            sortByTotal(isOpt, dataSet);
        }

    }

    /**
     * Sorts by the amount percent field, showing the sortTicketSoldImage arrow. It uses the same
     * rotation toggle as the total-amount column.
     */
    private void onSortButton2Click(View v) {
        binding.sortTicketSoldImage.setVisibility(View.VISIBLE);
        binding.sortRevenueRsImage.setVisibility(View.GONE);
        binding.sortTicketPerImage.setVisibility(View.GONE);
        binding.sortAspImage.setVisibility(View.GONE);
        binding.sortRevenuePerImage.setVisibility(View.GONE);
        if (lastSortArrow != null)
            lastSortArrow.setVisibility(View.VISIBLE);
        lastSortArrow = binding.defaultSortTicketSoldImage;
        lastSortArrow.setVisibility(View.GONE);
        List<BusinessReportData.AgentSales> dataSet = new ArrayList<>();
        if (shareItems != null && shareItems.size() > 0)
            dataSet = shareItems;
        int isOpt = 0;
        if (binding.sortTicketSoldImage.getRotation() == 360.0f) {
            binding.sortTicketSoldImage.setRotation(180.0f);
            sortByShare(isOpt, dataSet);
        } else {
            isOpt = 1;
            binding.sortTicketSoldImage.setRotation(360.0f);
            sortByShare(isOpt, dataSet);
        }
    }

    /**
     * Sorts by seats sold, showing the sortTicketPerImage arrow.
     */
    private void onSortButton3Click(View v) {
        binding.sortTicketPerImage.setVisibility(View.VISIBLE);
        binding.sortTicketSoldImage.setVisibility(View.GONE);
        binding.sortRevenueRsImage.setVisibility(View.GONE);
        binding.sortAspImage.setVisibility(View.GONE);
        binding.sortRevenuePerImage.setVisibility(View.GONE);
        if (lastSortArrow != null)
            lastSortArrow.setVisibility(View.VISIBLE);
        lastSortArrow = binding.defaultSortTicketPerImage;
        lastSortArrow.setVisibility(View.GONE);
        List<BusinessReportData.AgentSales> dataSet = new ArrayList<>();
        if (shareItems != null && shareItems.size() > 0)
            dataSet = shareItems;
        int isOpt = 0;
        if (binding.sortTicketPerImage.getRotation() == 360.0f) {
            binding.sortTicketPerImage.setRotation(180.0f);
            sortByCount(isOpt, dataSet);
        } else {
            isOpt = 1;
            binding.sortTicketPerImage.setRotation(360.0f);
            sortByCount(isOpt, dataSet);
        }
    }

    /**
     * Sorts by the seat percent field, showing the sortRevenuePerImage arrow.
     */
    private void onSortButton4Click(View v) {
        binding.sortRevenuePerImage.setVisibility(View.VISIBLE);
        binding.sortTicketPerImage.setVisibility(View.GONE);
        binding.sortTicketSoldImage.setVisibility(View.GONE);
        binding.sortRevenueRsImage.setVisibility(View.GONE);
        binding.sortAspImage.setVisibility(View.GONE);
        if (lastSortArrow != null)
            lastSortArrow.setVisibility(View.VISIBLE);
        lastSortArrow = binding.defaultSortRevenuePerImage;
        lastSortArrow.setVisibility(View.GONE);
        List<BusinessReportData.AgentSales> dataSet = new ArrayList<>();
        if (shareItems != null && shareItems.size() > 0)
            dataSet = shareItems;
        int isOpt = 0;
        if (binding.sortRevenuePerImage.getRotation() == 360.0f) {
            binding.sortRevenuePerImage.setRotation(180.0f);
            sortByRatio(isOpt, dataSet);
        } else {
            isOpt = 1;
            binding.sortRevenuePerImage.setRotation(360.0f);
            sortByRatio(isOpt, dataSet);
        }
    }

    /**
     * Sorts by the asp field, showing the sortAspImage arrow.
     */
    private void onSortButton5Click(View v) {
        binding.sortAspImage.setVisibility(View.VISIBLE);
        binding.sortTicketPerImage.setVisibility(View.GONE);
        binding.sortTicketSoldImage.setVisibility(View.GONE);
        binding.sortRevenueRsImage.setVisibility(View.GONE);
        binding.sortRevenuePerImage.setVisibility(View.GONE);
        if (lastSortArrow != null)
            lastSortArrow.setVisibility(View.VISIBLE);
        lastSortArrow = binding.defaultSortAspImage;
        lastSortArrow.setVisibility(View.GONE);
        List<BusinessReportData.AgentSales> dataSet = new ArrayList<>();
        if (shareItems != null && shareItems.size() > 0)
            dataSet = shareItems;
        int isOpt = 0;
        if (binding.sortAspImage.getRotation() == 360.0f) {
            binding.sortAspImage.setRotation(180.0f);
            sortByAmount(isOpt, dataSet);
        } else {
            isOpt = 1;
            binding.sortAspImage.setRotation(360.0f);
            sortByAmount(isOpt, dataSet);
        }
    }

    /**
     * Sends the company id from the session and the current date params. The progress bar stays
     * visible until either callback hides it.
     */
    private void loadReport() {
        binding.progressBar.setVisibility(View.VISIBLE);

        JourneyDateRange request = new JourneyDateRange(
                session.getCompanyId(),
                startDateParam,
                endDateParam
        );

        apiService.GetBusinessReportFromDateToDate(request)
                .enqueue(new Callback<BusinessReportResponse>() {
                    @Override
                    public void onResponse(Call<BusinessReportResponse> call, Response<BusinessReportResponse> response) {
                        binding.progressBar.setVisibility(View.GONE);
                        // An unsuccessful HTTP code or a null body only hides the progress bar,
                        // leaving the previous report on screen.
                        if (response.isSuccessful() && response.body() != null) {
                            // Status 1 with rows shows the report. Status 1 with no rows, or
                            // status 0, falls through to the empty-state block below with the
                            // server's message. Any other status returns with the earlier report
                            // unchanged.
                            if (response.body().getStatus() == 1) {
                                if (response.body().getData().getBusinessReport().size() > 0) {
                                    shareItems = response.body().getData().getBusinessReport();
                                    summaryItems = response.body().getData().getTable1Data();
                                    // New data starts unsorted: the last default arrow is
                                    // restored, lastSortArrow is cleared and all five sort arrows
                                    // are hidden, so rows appear in server order.
                                    if (lastSortArrow != null)
                                        lastSortArrow.setVisibility(View.VISIBLE);
                                    lastSortArrow = null;
                                    binding.toggleLayout.setVisibility(View.VISIBLE);
                                    // Turning the switch off fires onSwitchToggled, which shows
                                    // the table and hides the chart. If the switch is already off,
                                    // the table is made visible directly below.
                                    if (binding.pieChartSwitch.isChecked())
                                        binding.pieChartSwitch.setChecked(false);
                                    binding.sortRevenuePerImage.setVisibility(View.GONE);
                                    binding.sortTicketPerImage.setVisibility(View.GONE);
                                    binding.sortTicketSoldImage.setVisibility(View.GONE);
                                    binding.sortRevenueRsImage.setVisibility(View.GONE);
                                    binding.sortAspImage.setVisibility(View.GONE);
                                    binding.businessShareReportLayout.setVisibility(View.VISIBLE);
                                    // applySort here only binds the unsorted list; the chart is
                                    // built afterwards from the same shareItems.
                                    applySort(shareItems);
                                    configureChart();
                                    return;
                                }
                            } else if (response.body().getStatus() != 0)
                                return;
                            // The report is hidden and the row list is cleared, but agentNameList
                            // keeps its last adapter.
                            binding.toggleLayout.setVisibility(View.GONE);
                            binding.businessShareReportLayout.setVisibility(View.GONE);
                            binding.dateRangeList.setAdapter(null);
                            Toast.makeText(BusinessShareReportActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BusinessReportResponse> call, Throwable t) {
                        // Network or parsing failures hide the report and show the generic
                        // internet error string instead of a server message.
                        binding.progressBar.setVisibility(View.GONE);
                        binding.toggleLayout.setVisibility(View.GONE);
                        Toast.makeText(
                                BusinessShareReportActivity.this, R.string.interneterror,
                                Toast.LENGTH_SHORT).show();
                        binding.businessShareReportLayout.setVisibility(View.GONE);
                        binding.dateRangeList.setAdapter(null);
                    }
                });
    }

    private void applySort(List<BusinessReportData.AgentSales> sharelist) {
        // Both lists get new adapters from the reordered list: the rows for the date-range list
        // and the totals column for the agent-name list.
        SeatListAdapter reportAdapter = new SeatListAdapter(this, sharelist, summaryItems);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
        // size, so it can skip a layout pass.
        binding.dateRangeList.setHasFixedSize(true);
        binding.dateRangeList.setAdapter(reportAdapter);
        SeatListAdapter.SummaryFooterAdapter summaryAdapter = new SeatListAdapter.SummaryFooterAdapter();
        binding.agentNameList.setHasFixedSize(true);
        binding.agentNameList.setAdapter(summaryAdapter);
    }

    /**
     * isAsc 0 swaps the operands, which gives descending order; 1 gives ascending. For example,
     * totals 100, 250 and 40 with isAsc 0 end as 250, 100, 40. Collections.sort is stable, so
     * equal totals keep their previous relative order.
     */
    private void sortByTotal(int isAsc, List<BusinessReportData.AgentSales> sharelist) {
        Collections.sort(sharelist, new Comparator<BusinessReportData.AgentSales>() {
            @Override
            public int compare(BusinessReportData.AgentSales b1, BusinessReportData.AgentSales b2) {
                double value1, value2;
                if (isAsc == 0) {
                    value1 = b2.getTotalAmountValue();
                    value2 = b1.getTotalAmountValue();
                } else {
                    value1 = b1.getTotalAmountValue();
                    value2 = b2.getTotalAmountValue();
                }
                return Double.compare(value1, value2);
            }
        });
        applySort(sharelist);
    }

    /**
     * The percent text is parsed on every comparison. Text that is not a plain number, such as one
     * with a "%" suffix, throws NumberFormatException, which reaches the crash handler installed
     * in onCreate.
     */
    private void sortByShare(int isAsc, List<BusinessReportData.AgentSales> sharelist) {
        Collections.sort(sharelist, new Comparator<BusinessReportData.AgentSales>() {
            @Override
            public int compare(BusinessReportData.AgentSales b1, BusinessReportData.AgentSales b2) {
                double value1, value2;
                if (isAsc == 0) {
                    value1 = java.lang.Double.parseDouble(b2.getAmountPercent());
                    value2 = java.lang.Double.parseDouble(b1.getAmountPercent());
                } else {
                    value1 = java.lang.Double.parseDouble(b1.getAmountPercent());
                    value2 = java.lang.Double.parseDouble(b2.getAmountPercent());
                }
                return java.lang.Double.compare(value1, value2);
            }
        });
        applySort(sharelist);
    }

    /**
     * Seat counts are widened to double so the same Double.compare pattern applies. isAsc 0 is
     * descending, as in sortByTotal.
     */
    private void sortByCount(int isAsc, List<BusinessReportData.AgentSales> sharelist) {
        Collections.sort(sharelist, new Comparator<BusinessReportData.AgentSales>() {
            @Override
            public int compare(BusinessReportData.AgentSales b1, BusinessReportData.AgentSales b2) {
                double value1, value2;
                if (isAsc == 0) {
                    value1 = b2.getSeatsSold();
                    value2 = b1.getSeatsSold();
                } else {
                    value1 = b1.getSeatsSold();
                    value2 = b2.getSeatsSold();
                }
                return Double.compare(value1, value2);
            }
        });
        applySort(sharelist);
    }

    /**
     * Parses the seat percent text, with the same direction rule and the same
     * NumberFormatException on non-numeric text as sortByShare.
     */
    private void sortByRatio(int isAsc, List<BusinessReportData.AgentSales> sharelist) {
        Collections.sort(sharelist, new Comparator<BusinessReportData.AgentSales>() {
            @Override
            public int compare(BusinessReportData.AgentSales b1, BusinessReportData.AgentSales b2) {
                double value1, value2;
                if (isAsc == 0) {
                    value1 = java.lang.Double.parseDouble(b2.getSeatPercent());
                    value2 = java.lang.Double.parseDouble(b1.getSeatPercent());
                } else {
                    value1 = java.lang.Double.parseDouble(b1.getSeatPercent());
                    value2 = java.lang.Double.parseDouble(b2.getSeatPercent());
                }
                return java.lang.Double.compare(value1, value2);
            }
        });
        applySort(sharelist);
    }

    /**
     * Parses the asp text as a double, with the same direction rule and parse failure as
     * sortByShare.
     */
    private void sortByAmount(int isAsc, List<BusinessReportData.AgentSales> sharelist) {
        Collections.sort(sharelist, new Comparator<BusinessReportData.AgentSales>() {
            @Override
            public int compare(BusinessReportData.AgentSales b1, BusinessReportData.AgentSales b2) {
                double value1, value2;
                if (isAsc == 0) {
                    value1 = java.lang.Double.parseDouble(b2.getAsp());
                    value2 = java.lang.Double.parseDouble(b1.getAsp());
                } else {
                    value1 = java.lang.Double.parseDouble(b1.getAsp());
                    value2 = java.lang.Double.parseDouble(b2.getAsp());
                }
                return java.lang.Double.compare(value1, value2);
            }
        });

        applySort(sharelist);
    }

    private void configureChart() {
        // With percent values on, each slice shows its share of the sum of all entries. For
        // example, entries of 30 and 10 are drawn as 75% and 25% even if the raw values did not
        // add up to 100.
        binding.revenueChart.setUsePercentValues(true);
        binding.revenueChart.getDescription().setEnabled(false);
        binding.revenueChart.setExtraOffsets(5, 10, 5, 5);
        binding.revenueChart.setDragDecelerationFrictionCoef(0.95f);
        binding.revenueChart.setCenterText(buildCenterText());
        // This later call replaces the offsets set three lines above, so the chart keeps 20 on the
        // left and right and 0 on the top and bottom.
        binding.revenueChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        binding.revenueChart.setDrawHoleEnabled(false);
        binding.revenueChart.setDrawCenterText(false);
        binding.revenueChart.setHoleColor(Color.WHITE);
        binding.revenueChart.setTransparentCircleColor(Color.WHITE);
        binding.revenueChart.setTransparentCircleAlpha(110);
        binding.revenueChart.setHoleRadius(58f);
        binding.revenueChart.setTransparentCircleRadius(61f);
        binding.revenueChart.setRotationAngle(0);
        binding.revenueChart.setRotationEnabled(true);
        binding.revenueChart.setHighlightPerTapEnabled(true);

        // The marker shows on a tapped slice, because highlight-per-tap is enabled above.
        CustomMarkerView markerView = new CustomMarkerView(this, R.layout.custom_marker_view);
        binding.revenueChart.setMarker(markerView);

        // This activity is the selection listener, but its two callbacks are empty, so a tap only
        // highlights the slice and shows the marker.
        binding.revenueChart.setOnChartValueSelectedListener(this);

        Legend legend = binding.revenueChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        // The chart's own legend is turned off. setupPieChart passes the same color list to
        // ColorCodeAdapter for chartDetailsList.
        legend.setEnabled(false);

        binding.revenueChart.setEntryLabelColor(Color.WHITE);
        binding.revenueChart.setEntryLabelTextSize(12f);

        setupPieChart();
    }

    private void setupPieChart() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // One slice per agent in the current order of shareItems. The value is the amount percent
        // with "%" removed, so "12.5%" becomes 12.5f. The agent string is used as both the label
        // and the entry data.
        for (int i = 0; i < shareItems.size(); i++) {
            entries.add(new PieEntry(java.lang.Float.parseFloat(shareItems.get(i).getAmountPer().replace("%","")),
                    shareItems.get(i).getAgent(),
                    shareItems.get(i).getAgent())
            );
        }
        PieDataSet dataSet = new PieDataSet(entries, "Business Share Report Chart");
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(5f);
        // The palettes are concatenated in a fixed order. Slice i takes color i, and the chart
        // wraps around to the start of the list when there are more slices than colors.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.MATERIAL_COLORS) colors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS) colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS) colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS) colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS) colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        // Values are drawn outside their slices on two-part leader lines. The first part starts at
        // 80% of the radius.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);

        binding.revenueChart.setData(data);
        // Clearing highlights drops any selection that pointed into the previous data set before
        // the redraw.
        binding.revenueChart.highlightValues(null);
        binding.revenueChart.invalidate();

        ColorCodeAdapter colorCodeAdapter = new ColorCodeAdapter(this, shareItems, colors);
        binding.chartDetailsList.setAdapter(colorCodeAdapter);
    }

    /**
     * The text is 24 characters: "Revenue" at 0 to 7, the newline at 7 to 8, and "developed by
     * ITS" at 8 to 24. Size 1.5 covers 0 to 16; gray, normal style and size 0.65 cover only the
     * newline (7 to 8); italic holo blue covers the last 16 characters.
     */
    private SpannableString buildCenterText() {
        SpannableString content = new SpannableString("Revenue\ndeveloped by ITS");
        content.setSpan(new RelativeSizeSpan(1.5f), 0, 16, 0);
        content.setSpan(new StyleSpan(Typeface.NORMAL), 7, content.length() - 16, 0);
        content.setSpan(new ForegroundColorSpan(Color.GRAY), 7, content.length() - 16, 0);
        content.setSpan(new RelativeSizeSpan(.65f), 7, content.length() - 16, 0);
        content.setSpan(new StyleSpan(Typeface.ITALIC), content.length() - 16, content.length(), 0);
        content.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), content.length() - 16, content.length(), 0);
        return content;
    }

    @Override
    protected void onDestroy() {
        // The saved handler is put back only if ours is still installed, so a handler set later by
        // another screen is not replaced.
        if (Thread.getDefaultUncaughtExceptionHandler() == crashHandler)
            Thread.setDefaultUncaughtExceptionHandler(previousCrashHandler);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen, the same as the header back button.
        finish();
    }

    /**
     * Required by OnChartValueSelectedListener. Selecting or clearing a slice triggers no extra
     * action.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }
}
