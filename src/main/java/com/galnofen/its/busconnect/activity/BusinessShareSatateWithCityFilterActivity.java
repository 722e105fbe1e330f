/*
 * Shows a business share report filtered by state, city and a date range, laid out as one row per
 * agent value with four metric columns (average, revenue, percent, ASP) for each state. onCreate
 * sets up the header and a today-to-today range, then calls setupViews once the network check
 * passes. setupViews loads cached cities from the local database, fetches states from the API, and
 * binds text watchers that turn typed names into selected ids. The load button runs searchReport,
 * which validates the selections and calls loadReport; a successful response goes to
 * populateTables, which builds the groups, the per-state totals, the header cells and the
 * adapters. Header clicks come back through onClick, which matches the clicked view id against the
 * column ids shared by the header cells and every group, then re-sorts the groups in place, while
 * the two RecyclerViews stay scroll-linked through their tags.
 */
package com.galnofen.its.busconnect.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.snackbar.Snackbar;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.response.BusConnectResponse;
import com.galnofen.its.busconnect.api.response.RevenueDashboardResponse;
import com.galnofen.its.busconnect.api.response.StateListResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.NetworkChecker;

import app.adapters2.GroupedSummaryAdapter;
import app.adapters2.SpinnerFilterAdapter;
import app.network.ApiClient;
import app.request.CountryRequest;
import app.request.JourneyCityStateRequest;
import app.session.SessionPrefs;
import app.ui.binding.BusinessShareCityFilterBinding;

import app.model.StateReportGroup;

import app.util.NumberUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the header cells: addHeaderCell registers this activity on each
 * header layout, and onClick sorts by the column whose id was clicked.
 */
public class BusinessShareSatateWithCityFilterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * A separate BaseActivity instance that only holds references to the header and footer views
     * found in onCreate; the back button, title and footer are configured through it.
     */
    private final BaseActivity baseHelper = new BaseActivity();
    private BusConnectDatabase database;

    /**
     * Parallel to stateNames: index 0 is the synthetic "All" entry with id "0", followed by the
     * states from the API, so a name typed into stateInput can be mapped back to its id.
     */
    private List<StateListResponse.StateItem> states;
    private List<String> stateNames;

    private SessionPrefs session;
    /**
     * Arrow icon of the header column currently sorted, set by selectSortColumn and cleared before
     * each new report because the header cells are rebuilt.
     */
    private ImageView selectedSortArrow;
    private ImageView selectedDefaultIcon;
    /**
     * First entry is a synthetic "All" city with id 0, followed by the cities cached in the
     * database; the city text watcher matches typed text against this list.
     */
    private final List<BusConnectResponse.ToCityDetail> cities = new ArrayList<>();
    /**
     * One CityShare per state column, in the same order as the state list passed to
     * buildStateTotals; it is handed to every GroupedSummaryAdapter as the totals row.
     */
    private List<StateReportGroup.CityShare> stateTotals;
    private Date today;
    private SimpleDateFormat apiDateFormat;
    private SimpleDateFormat displayDateFormat;
    /**
     * Running offset for column ids: the state at index i gets ids 4i+1 to 4i+4. It is reset to 0
     * for every group and again before the headers are built, so all groups and the header cells
     * share the same ids.
     */
    private int columnIdBase;
    /**
     * sortTypeIcons and defaultSortIcons are filled together in addHeaderCell, so the same index
     * refers to the same header cell in both lists.
     */
    private List<ImageView> sortTypeIcons;
    private List<ImageView> defaultSortIcons;
    /**
     * One group per distinct agent value in the response; each holds one BranchShare per distinct
     * state, in the same state order for every group.
     */
    private List<StateReportGroup> stateGroups;
    private SpinnerFilterAdapter cityAdapter;

    /**
     * An empty name or an id of "0" is what the text watchers leave when the typed text matches no
     * entry; searchReport rejects empty names.
     */
    private String selectedCity = "";
    private String selectedCityId = "0";
    private String selectedState = "";
    private String selectedStateId = "0";

    /**
     * Tag of the table that received the latest touch, 0 for agentNameList and 1 for
     * cityFilterList; -1 means no touch has happened yet.
     */
    private int currentTableTag;
    private int previousTableTag = -1;
    private NetworkChecker connectionChecker;
    private BusinessShareCityFilterBinding binding;
    private List<RevenueDashboardResponse.RevenueItem> reportItems;
    String displayFromDate;
    String displayToDate;
    String apiFromDate;
    String apiToDate;

    /**
     * Built once in setupDatePicker; openDatePicker and onDateRangeSelected both rely on it being
     * non-null.
     */
    private MaterialDatePicker.Builder<Pair<Long, Long>> datePickerBuilder = null;
    private MaterialDatePicker<Pair<Long, Long>> datePicker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the report layout into the content container supplied by BaseActivity,
        // attaching it directly.
        binding = BusinessShareCityFilterBinding.inflate((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE), contentContainer, true);
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashReportHandler(this, "BusinessShareSatateWithCityFilterActivity"));
        connectionChecker = new NetworkChecker(this);
        // Two formats are kept: dd-MM-yyyy for the on-screen range and yyyy-MM-dd for the request
        // body.
        displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        baseHelper.backButton = findViewById(R.id.back_btn);
        baseHelper.headerLogo = findViewById(R.id.header_logo);
        baseHelper.dateText = findViewById(R.id.tv_dateday);
        baseHelper.footerLayout = findViewById(R.id.llDateAndNextContainer);

        baseHelper.backButton.setImageResource(R.drawable.ic_action_back);
        baseHelper.headerLogo.setText("Business Share State and City Wise Filter");

        baseHelper.footerLayout.setVisibility(View.GONE);

        baseHelper.backButton.setImageResource(R.drawable.ic_action_back);
        baseHelper.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The default range is today to today, so a report can be loaded without opening the
        // picker.
        today=new Date();
        apiFromDate= apiDateFormat.format(today);
        apiToDate= apiDateFormat.format(today);

        displayFromDate= displayDateFormat.format(today);
        displayToDate= displayDateFormat.format(today);
        binding.calendarText.setText(displayFromDate+ "  To  "+displayToDate);
        // setupViews also issues the first network call (loadStates), so without a connection only
        // the retry snackbar is shown.
        if (connectionChecker.isNetworkConnected()) {
            setupViews();
        } else {
            showConnectionError();
        }
    }

    /**
     * Records which table the user touched so linkScrolling knows which table leads. Returning
     * false from onInterceptTouchEvent leaves the touch with the RecyclerView, so normal scrolling
     * still happens.
     */
    private void setupTouchSync(final RecyclerView table) {
        table.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
                currentTableTag = (int) recyclerView.getTag();

                // When a touch lands on the other table, the table that had the previous touch
                // stops scrolling before the lead changes.
                if (previousTableTag != -1 && previousTableTag != currentTableTag) {
                    if (previousTableTag == 0) {
                        binding.agentNameList.stopScroll();
                    }
                    if (previousTableTag == 1) {
                        binding.cityFilterList.stopScroll();
                    }
                }

                previousTableTag = currentTableTag;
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
     * Mirrors the scroll of table1 onto table2. It is installed in both directions, and only the
     * table whose tag equals the last-touched tag forwards its scroll. The scrollBy on the
     * follower also fires the follower's own listener, but its tag does not match, so the scroll
     * is not fed back to the leader.
     */
    private void linkScrolling(final RecyclerView table1, final RecyclerView table2) {
        table1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int tag = (int) recyclerView.getTag();
                if (tag == previousTableTag) {
                    table2.scrollBy(dx, dy);
                }
            }
        });
    }

    /**
     * Checks are made in order (state, then city, then date), and only the first failure is
     * reported as a toast.
     */
    private void searchReport(View v) {

        if (TextUtils.isEmpty(selectedState.trim())) {
            Toast.makeText(this, "Please select state name !!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(selectedCity.trim())) {
            Toast.makeText(this, "Please select city name !!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(apiFromDate) || apiFromDate==null || TextUtils.isEmpty(apiToDate) || apiToDate==null ) {
            Toast.makeText(this, "Please select date !!", Toast.LENGTH_SHORT).show();
        } else {
            // Hides the soft keyboard before loading so the results area is not covered.
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if(inputManager.isAcceptingText()) {
                inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
            }
            binding.reportDataLayout.setVisibility(View.GONE);
            // Header cells are appended by addHeaderCell, so the old ones must be removed before a
            // new report; otherwise each search would add another full set of columns.
            binding.secondHeaderLayout.removeAllViews();

            loadReport();
        }
    }

    /**
     * Opens the state dropdown and closes the city one so only one list is open. Returning false
     * keeps the default touch handling such as focus and cursor placement.
     */
    private boolean onStateTouch(View view, MotionEvent event) {

            binding.stateInput.showDropDown();
            binding.cityInput.dismissDropDown();
        return false;
    }

    private void openDatePicker(View v) {
        datePicker.show(getSupportFragmentManager(), "DATE_PICKER");
    }

    /**
     * MaterialDatePicker returns each end of the range as milliseconds at midnight UTC. The
     * formats are cloned with a UTC zone so the chosen calendar day prints unchanged; a formatter
     * in a zone behind UTC would print the previous day. The shared formats keep the device zone
     * for today's default.
     */
    private void onDateRangeSelected(Object selection) {
        Pair<Long, Long> rawSelection = datePicker.getSelection();
        Pair<Date, Date> customSelection = new Pair<>(new Date(rawSelection.first), new Date(rawSelection.second));
        Date fromDate = customSelection.first;
        Date toDate = customSelection.second;
        SimpleDateFormat utcApiFormat = (SimpleDateFormat) apiDateFormat.clone();
        utcApiFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat utcDisplayFormat = (SimpleDateFormat) displayDateFormat.clone();
        utcDisplayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        apiFromDate = utcApiFormat.format(fromDate);
        apiToDate = utcApiFormat.format(toDate);
        displayFromDate = utcDisplayFormat.format(fromDate);
        displayToDate = utcDisplayFormat.format(toDate);

        binding.calendarText.setText(displayFromDate + "  To  " + displayToDate);
    }

    /**
     * For each state name, sums the matching BranchShare of every group into one CityShare. The
     * inner break stops at the first match because each group holds one BranchShare per state. For
     * example, revenues "100.0" and "50.5" for the same state in two groups give "150.5".
     */
    private void buildStateTotals(List<String> stateNames) {
        stateTotals = new ArrayList<>();

        double tSales, tAvg, tPer, tAsp;
        for (String stateName : stateNames) {
            tSales = tAvg = tPer = tAsp = 0.00;

            for (StateReportGroup group : stateGroups) {
                for (StateReportGroup.BranchShare branchShare : group.getBranches()) {
                    if (branchShare.getBranchName().equals(stateName)) {
                        tSales = tSales + Double.parseDouble(branchShare.getRevenue());
                        tAvg = tAvg + Double.parseDouble(branchShare.getAverage());
                        // The " %" suffix added in populateTables is stripped before parsing;
                        // parseDouble ignores the trailing space that remains.
                        tPer = tPer + Double.parseDouble(branchShare.getPercent().replace("%", ""));
                        tAsp = tAsp + Double.parseDouble(branchShare.getAsp());
                        break;
                    }
                }
            }

            StateReportGroup.CityShare cityShare = new StateReportGroup.CityShare();
            cityShare.setRevenue(String.format(Locale.US, "%.1f", tSales));
            cityShare.setAverage(String.format(Locale.US, "%.1f", tAvg));
            cityShare.setPercent(NumberUtils.formatAmount(tPer) + " %");
            cityShare.setAsp(String.format(Locale.US, "%.1f", tAsp));
            stateTotals.add(cityShare);
        }
    }

    /**
     * Sends company, date range, city id, branch user id and state id, where an id of "0" comes
     * from the "All" entries. The response is handled on Retrofit's callback, which updates the
     * views directly.
     */
    private void loadReport() {

        binding.progressBar.setVisibility(View.VISIBLE);
        JourneyCityStateRequest request = new JourneyCityStateRequest(session.getCompanyId()
                , apiFromDate, apiToDate, selectedCityId, session.getBranchUserId(), selectedStateId);
        ApiClient.getApiService()
                .GetBusinessReportStateWiseCityWise(request)
                .enqueue(new Callback<RevenueDashboardResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<RevenueDashboardResponse> call,
                                           @NonNull Response<RevenueDashboardResponse> response) {
                        binding.progressBar.setVisibility(View.GONE);
                        if (response.isSuccessful() && response.body() != null) {

                            // Success needs status 1 and a non-empty data list; any other body
                            // clears both tables and shows the server message.
                            if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                                binding.reportDataLayout.setVisibility(View.VISIBLE);
                                reportItems = response.body().getData();

                                // The previous header cells were removed in searchReport, so the
                                // remembered sort icons no longer belong to any visible header and
                                // must be dropped before new ones are made.
                                selectedDefaultIcon = null;
                                selectedSortArrow = null;

                                populateTables();
                            } else {
                                binding.agentNameList.setAdapter(null);
                                binding.cityFilterList.setAdapter(null);
                                binding.reportDataLayout.setVisibility(View.GONE);
                                Toast.makeText(BusinessShareSatateWithCityFilterActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            binding.agentNameList.setAdapter(null);
                            binding.cityFilterList.setAdapter(null);
                            binding.reportDataLayout.setVisibility(View.GONE);
                            Toast.makeText(BusinessShareSatateWithCityFilterActivity.this, "Something went wrong..", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<RevenueDashboardResponse> call,
                                          @NonNull Throwable t) {
                        binding.progressBar.setVisibility(View.GONE);
                        binding.reportDataLayout.setVisibility(View.GONE);
                        Toast.makeText(BusinessShareSatateWithCityFilterActivity.this, R.string.interneterror, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fetches the state list and rebuilds states and stateNames with "All" at index 0. Because the
     * list arrives asynchronously, the state text watcher only finds matches after this response.
     */
    private void loadStates() {

        binding.progressBar.setVisibility(View.VISIBLE);

        CountryRequest request = new CountryRequest(99);
        ApiClient.getApiService()
                .GetStateSelectByCountryID(request)
                .enqueue(new Callback<StateListResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<StateListResponse> call,
                                           @NonNull Response<StateListResponse> response) {
                        binding.progressBar.setVisibility(View.GONE);
                        if (response.isSuccessful() && response.body() != null) {

                            if (response.body().getStatus() == 1) {
                                if (response.body().getData() != null && response.body().getData().size() > 0) {
                                    states = new ArrayList<>();
                                    stateNames = new ArrayList<>();
                                    // The synthetic "All" entry with id "0" is added first so that
                                    // index 0 of both lists lines up.
                                    StateListResponse.StateItem si = new StateListResponse.StateItem();
                                    si.setSMStateID("0");
                                    si.setSMStateName("All");
                                    states.add(si);
                                    states.addAll(response.body().getData());

                                    for (StateListResponse.StateItem stateItem : states) {
                                        stateNames.add(stateItem.getSMStateName());
                                    }

                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(),
                                            R.layout.spinner_item, stateNames);
                                    binding.stateInput.setAdapter(arrayAdapter);
                                } else {
                                    Toast.makeText(BusinessShareSatateWithCityFilterActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(BusinessShareSatateWithCityFilterActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<StateListResponse> call,
                                          @NonNull Throwable t) {
                        binding.progressBar.setVisibility(View.GONE);
                        Toast.makeText(BusinessShareSatateWithCityFilterActivity.this, R.string.interneterror, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Prepares the lookup lists, text watchers, dropdown touch handling, date picker and linked
     * tables, then selects "All" for both filters. It is called from onCreate and again from the
     * retry action in showConnectionError.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {
        database = BusConnectDatabase.getInstance(this);
        session = new SessionPrefs(this);
        states = new ArrayList<>();
        stateNames = new ArrayList<>();

        // The tags are read by the touch and scroll listeners to tell the two tables apart, so
        // they must be set before any touch reaches them.
        binding.agentNameList.setTag(0);
        binding.cityFilterList.setTag(1);


        BusConnectResponse.ToCityDetail tc = new BusConnectResponse.ToCityDetail();
        tc.setCMCityName("All");
        tc.setCMCityID(0);
        cities.add(tc);

        // The adapter is set only when the local database has cached cities; otherwise cities
        // holds just "All" and cityInput gets no suggestions.
        if (database.getBusConnectDao().getToCities().size() > 0) {
            cities.addAll(database.getBusConnectDao().getToCities());
            cityAdapter = new SpinnerFilterAdapter(getApplicationContext(), R.layout.spinner_item, cities);
            binding.cityInput.setAdapter(cityAdapter);
        }

        loadStates();
        setupDatePicker();

        binding.cityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-matching entry clears the selection and the first exact match (after
                // trimming) returns, so the result is either a full match or an empty name with id
                // "0". For example, a partial entry such as "Pun" leaves selectedCity empty and
                // searchReport asks for a city.
                if (cities.size()>0) {
                    for (BusConnectResponse.ToCityDetail city : cities) {
                        if (city.getCMCityName().trim().equals(s.toString().trim())) {
                            selectedCity = city.getCMCityName();
                            selectedCityId = city.getCMCityID() + "";
                            return;
                        } else {
                            selectedCity = "";
                            selectedCityId = "0";
                        }
                    }
                }else{
                    selectedCity = "";
                    selectedCityId = "0";
                }
            }
        });

        binding.stateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // stateNames and states are filled together in loadStates, so checking the size of
                // one guards the loop over the other.
                if (stateNames!=null && stateNames.size()>0) {
                    for (StateListResponse.StateItem stateItem : states) {
                        if (stateItem.getSMStateName().trim().equals(s.toString().trim())) {
                            selectedStateId = stateItem.getSMStateID();
                            selectedState = stateItem.getSMStateName();
                            return;
                        } else {
                            selectedState = "";
                            selectedStateId ="0";
                        }
                    }
                }else{
                    selectedState = "";
                    selectedStateId ="0";
                }
            }
        });

        binding.loadReportButton.setOnClickListener(this::searchReport);

        binding.cityInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.cityInput.showDropDown();
                binding.stateInput.dismissDropDown();
                return false;
            }
        });
        
        // The city listener above does the mirror image of onStateTouch: it opens the city list
        // and closes the state one.
        binding.stateInput.setOnTouchListener(this::onStateTouch);

        // Linking in both directions lets either table lead, depending on which one was touched
        // last.
        linkScrolling(binding.cityFilterList, binding.agentNameList);
        linkScrolling(binding.agentNameList, binding.cityFilterList);
        setupTouchSync(binding.agentNameList);
        setupTouchSync(binding.cityFilterList);

        // setText fires the watchers. The states may not have arrived yet, so the state watcher
        // can clear the selection; the explicit assignments below restore "All" with id "0" in
        // both cases.
        binding.stateInput.setText("All");
        binding.cityInput.setText("All");

        selectedState = "All";
        selectedCity="All";
        selectedCityId = "0";
        selectedStateId = "0";
    }

    /**
     * Inflates one header cell and gives its sort arrow, default icon and clickable layout the
     * same column id. onClick compares the clicked layout's id with the BranchShare ids, and
     * selectSortColumn finds the icons by that id.
     */
    private void addHeaderCell(String title, String width, int tag) {
        View v = LayoutInflater.from(this)
                .inflate(R.layout.item_header_business_share_state_city_wise_filter, null, false);

        TextView tv = v.findViewById(R.id.tv_item_name);
        ImageView img = v.findViewById(R.id.img_sort_type);
        ImageView imgDefault = v.findViewById(R.id.img_default_sort);
        LinearLayout mainLayout = v.findViewById(R.id.ll_main_header);

        tv.setText(title);
        binding.secondHeaderLayout.addView(v);

        img.setId(tag);
        imgDefault.setId(tag);
        mainLayout.setId(tag);

        sortTypeIcons.add(img);
        defaultSortIcons.add(imgDefault);

        mainLayout.setOnClickListener(this);
    }

    /**
     * Rebuilds both adapters from the given list in its current order, with the same totals row;
     * the sort methods use it to show the re-sorted groups.
     */
    private void showTables(List<StateReportGroup> data) {
        GroupedSummaryAdapter mainAdapter = new GroupedSummaryAdapter(this, data, stateTotals);
        binding.agentNameList.setAdapter(mainAdapter);

        GroupedSummaryAdapter.CityChipAdapter sideAdapter = new GroupedSummaryAdapter.CityChipAdapter();
        binding.cityFilterList.setAdapter(sideAdapter);

    }

    /**
     * Input mode 0 is the calendar view of the range picker. DateValidatorPointBackward.now()
     * disables days after today, so the range cannot reach into the future.
     */
    private void setupDatePicker() {
        datePickerBuilder = MaterialDatePicker.Builder.dateRangePicker();
        datePickerBuilder.setTitleText("Select Date");
        datePickerBuilder.setInputMode(0);

        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.now());
        datePickerBuilder.setCalendarConstraints(constraintsBuilder.build());

        datePicker = datePickerBuilder.build();
        binding.calendarLayout.setOnClickListener((view)-> openDatePicker(view));
        datePicker.addOnPositiveButtonClickListener((selection -> onDateRangeSelected(selection)));
    }

    /**
     * Pivots the flat response into groups. Agent values become rows and state names become
     * columns, both collected through HashSets, so their order follows set iteration and not the
     * response order. Each agent and state pair gets one BranchShare, and pairs with no rows get
     * zero values. The same column ids are given to every group and to the headers.
     */
    private void populateTables() {
        Set<String> branchSet = new HashSet<>();
        Set<String> cityNameSet = new HashSet<>();

        sortTypeIcons = new ArrayList<>();
        defaultSortIcons = new ArrayList<>();

        int counter = 0;
        columnIdBase = 0;
        for (RevenueDashboardResponse.RevenueItem item : reportItems) {
            branchSet.add(item.getSMStateName());
            cityNameSet.add(item.getAgent());
        }
        List<String> branchList = new ArrayList<>(branchSet);
        stateGroups = new ArrayList<>();

        for (String agent : cityNameSet) {
            StateReportGroup stateGroup = new StateReportGroup();
            stateGroup.branches = new ArrayList<>();

            // Revenue, average and ASP are summed over the matching rows, while percent is their
            // mean. For example, two rows with percent 10 and 20 give 15.
            for (int i = 0; i < branchList.size(); i++) {
                double totalAvg = 0;
                double totalShare = 0;
                double totalPercent = 0;
                double totalAsp = 0;

                boolean hasData = false;

                for (RevenueDashboardResponse.RevenueItem item : reportItems) {
                    if (agent.equals(item.getAgent()) && branchList.get(i).equals(item.getSMStateName())) {
                        totalAvg += item.getAverage();
                        totalShare += item.getRevenueInRs();
                        totalPercent += item.getIn();
                        totalAsp += item.getASP();

                        // Counts the rows matched for this agent and state, so it is reset after
                        // each state.
                        counter++;
                        hasData = true;
                    }
                }

                StateReportGroup.BranchShare branchShare = new StateReportGroup.BranchShare();
                if (hasData) {
                    branchShare.setAverage(String.format(Locale.US, "%.1f", totalAvg));
                    branchShare.setPercent(NumberUtils.formatAmount((totalPercent / counter)) + " %");
                    branchShare.setRevenue(String.format(Locale.US, "%.1f", totalShare));
                    branchShare.setAsp(String.format(Locale.US, "%.1f", totalAsp));
                    // For the state at index i the ids are 4i+1 (average), 4i+2 (revenue), 4i+3
                    // (percent) and 4i+4 (ASP); the third state, i = 2, gets 9 to 12.
                    branchShare.setAverageId(columnIdBase + 1);
                    branchShare.setRevenueId(columnIdBase + 2);
                    branchShare.setPercentId(columnIdBase + 3);
                    branchShare.setAspId(columnIdBase + 4);
                    branchShare.setBranchName(branchList.get(i));
                } else {
                    branchShare.setAverage("0.0");
                    branchShare.setPercent("0.00 %");
                    branchShare.setRevenue("0.0");
                    branchShare.setAsp("0.0");
                    branchShare.setBranchName(branchList.get(i));
                    branchShare.setAverageId(columnIdBase + 1);
                    branchShare.setRevenueId(columnIdBase + 2);
                    branchShare.setPercentId(columnIdBase + 3);
                    branchShare.setAspId(columnIdBase + 4);
                }

                columnIdBase = columnIdBase + 4;
                stateGroup.getBranches().add(branchShare);
                counter = 0;
            }

            // Resetting here makes every group restart at id 1, so the ids of a column are the
            // same in all groups and onClick can read them from the first group.
            columnIdBase = 0;
            stateGroup.setGroupName(agent);
            stateGroups.add(stateGroup);
        }

        // The totals and the headers are built from the same branchList, so the totals, the header
        // columns and every group's BranchShares stay in the same state order.
        buildStateTotals(branchList);
        addHeaderCells(branchList);
        GroupedSummaryAdapter mainAdapter = new GroupedSummaryAdapter(this, stateGroups, stateTotals);
        binding.agentNameList.setAdapter(mainAdapter);

        GroupedSummaryAdapter.CityChipAdapter sideAdapter = new GroupedSummaryAdapter.CityChipAdapter();
        binding.cityFilterList.setAdapter(sideAdapter);
    }

    /**
     * Adds four headers per state in the order average, revenue, percent, ASP, with the same ids
     * 4i+1 to 4i+4 that populateTables gives the BranchShares.
     */
    private void addHeaderCells(List<String> branchList) {
        columnIdBase = 0;
        for (int i = 0; i < branchList.size(); i++) {
            addHeaderCell(branchList.get(i) + "(Avg.)", branchList.get(i), columnIdBase + 1);
            addHeaderCell("Revenue In Rs.", branchList.get(i), columnIdBase + 2);
            addHeaderCell("Revenue In Per.", branchList.get(i), columnIdBase + 3);
            addHeaderCell("ASP", branchList.get(i), columnIdBase + 4);
            columnIdBase = columnIdBase + 4;
        }
    }

    /**
     * A direction of 0 sorts descending (r2 compared before r1) and any other value sorts
     * ascending, by the ASP of the column at index. The sort is made in place on the shared group
     * list, so a later sort starts from this order.
     */
    private void sortByAsp(int i, int index, List<StateReportGroup> groups) {
        Collections.sort(groups, new Comparator<StateReportGroup>() {
            @Override
            public int compare(StateReportGroup r1, StateReportGroup r2) {
                return (i == 0) ?
                        Double.compare(Double.parseDouble(r2.getBranches().get(index).getAsp()), Double.parseDouble(r1.getBranches().get(index).getAsp())) :
                        Double.compare(Double.parseDouble(r1.getBranches().get(index).getAsp()), Double.parseDouble(r2.getBranches().get(index).getAsp()));
            }
        });
        showTables(groups);
    }

    /**
     * Same direction rule as sortByAsp, comparing the revenue strings of the column at index.
     */
    private void sortByRevenue(int i, int index, List<StateReportGroup> groups) {
        Collections.sort(groups, new Comparator<StateReportGroup>() {
            @Override
            public int compare(StateReportGroup r1, StateReportGroup r2) {
                return (i == 0) ?
                        Double.compare(Double.parseDouble(r2.getBranches().get(index).getRevenue()), Double.parseDouble(r1.getBranches().get(index).getRevenue())) :
                        Double.compare(Double.parseDouble(r1.getBranches().get(index).getRevenue()), Double.parseDouble(r2.getBranches().get(index).getRevenue()));
            }
        });
        showTables(groups);
    }

    /**
     * Same direction rule, comparing getPercentValue of the column at index rather than the
     * suffixed percent text.
     */
    private void sortByPercent(int i, int index, List<StateReportGroup> groups) {
        Collections.sort(groups, new Comparator<StateReportGroup>() {
            @Override
            public int compare(StateReportGroup r1, StateReportGroup r2) {
                return (i == 0) ?
                        Double.compare(Double.parseDouble(r2.getBranches().get(index).getPercentValue()), Double.parseDouble(r1.getBranches().get(index).getPercentValue())) :
                        Double.compare(Double.parseDouble(r1.getBranches().get(index).getPercentValue()), Double.parseDouble(r2.getBranches().get(index).getPercentValue()));
            }
        });
        showTables(groups);
    }

    /**
     * Same direction rule, comparing the average strings of the column at index.
     */
    private void sortByAverage(int i, int index, List<StateReportGroup> groups) {

        Collections.sort(groups, new Comparator<StateReportGroup>() {
            @Override
            public int compare(StateReportGroup r1, StateReportGroup r2) {
                return (i == 0) ?
                        Double.compare(Double.parseDouble(r2.getBranches().get(index).getAverage()), Double.parseDouble(r1.getBranches().get(index).getAverage())) :
                        Double.compare(Double.parseDouble(r1.getBranches().get(index).getAverage()), Double.parseDouble(r2.getBranches().get(index).getAverage()));
            }
        });
        showTables(groups);

    }

    /**
     * Shows an indefinite snackbar. Retry runs setupViews when the connection is back; otherwise
     * it shows a toast and the snackbar again.
     */
    private void showConnectionError() {
        Snackbar snackbar = Snackbar.make(binding.contentLayout, "Connection lost !!!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Try Again", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (connectionChecker.isNetworkConnected()) {
                            setupViews();
                        } else {
                            Toast.makeText(BusinessShareSatateWithCityFilterActivity.this, "Please active your internet connection !!", Toast.LENGTH_SHORT).show();
                            showConnectionError();
                        }
                    }
                })
                .show();
    }

    /**
     * Restores the default icon of the previously sorted column, then shows the arrow of the
     * column whose id matches. Header ids are unique across columns, so at most one cell is
     * switched and remembered.
     */
    private void selectSortColumn(int id) {
        if (selectedDefaultIcon != null && selectedSortArrow != null) {
            selectedDefaultIcon.setVisibility(View.VISIBLE);
            selectedSortArrow.setVisibility(View.GONE);
        }
        for (int j = 0; j < defaultSortIcons.size(); j++) {
            if (defaultSortIcons.get(j).getId() == id) {
                defaultSortIcons.get(j).setVisibility(View.GONE);
                sortTypeIcons.get(j).setVisibility(View.VISIBLE);

                selectedSortArrow = sortTypeIcons.get(j);
                selectedDefaultIcon = defaultSortIcons.get(j);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * All groups share the same column ids, so the first group's BranchShares identify which state
     * and metric the clicked header belongs to. Index i then selects the column to sort, and the
     * method returns after the first match.
     */
    @Override
    public void onClick(View view) {
        if (stateGroups.size() > 0) {
            for (int i = 0; i < stateGroups.get(0).getBranches().size(); i++) {

                //****************Average(Click)******************************
                if (view.getId() == stateGroups.get(0).getBranches().get(i).getAverageId()) {
                    ArrayList<StateReportGroup> newList = new ArrayList<>();
                    if (stateGroups.size() > 0) {
                        if (stateGroups != null) {
                            selectSortColumn(view.getId());
                            // The arrow's rotation holds the direction: at 360 the click sets 180
                            // and sorts descending; any other rotation, such as that of an arrow
                            // not yet turned, sets 360 and sorts ascending.
                            if (selectedSortArrow.getRotation() == 360f) {
                                selectedSortArrow.setRotation(180f);
                                sortByAverage(0, i, stateGroups);
                            } else {
                                selectedSortArrow.setRotation(360f);
                                sortByAverage(1, i, stateGroups);
                            }
                        }
                    }
                    return;
                } else if (view.getId() == stateGroups.get(0).getBranches().get(i).getPercentId()) {

                    //********************Percent(Click)***********************
                    ArrayList<StateReportGroup> newList = new ArrayList<>();
                    if (stateGroups.size() > 0) {
                        if (stateGroups != null) {
                            selectSortColumn(view.getId());
                            // Same rotation toggle as for average, applied to the percent column.
                            if (selectedSortArrow.getRotation() == 360f) {
                                selectedSortArrow.setRotation(180f);
                                sortByPercent(0, i, stateGroups);
                            } else {
                                selectedSortArrow.setRotation(360f);
                                sortByPercent(1, i, stateGroups);
                            }
                        }
                    }
                    return;
                } else if (view.getId() == stateGroups.get(0).getBranches().get(i).getRevenueId()) {

                    //******************Revenue(Click)*************************
                    ArrayList<StateReportGroup> newList = new ArrayList<>();
                    if (stateGroups.size() > 0) {
                        if (stateGroups != null) {
                            selectSortColumn(view.getId());
                            // Same rotation toggle, applied to the revenue column.
                            if (selectedSortArrow.getRotation() == 360f) {
                                selectedSortArrow.setRotation(180f);
                                sortByRevenue(0, i, stateGroups);
                            } else {
                                selectedSortArrow.setRotation(360f);
                                sortByRevenue(1, i, stateGroups);
                            }
                        }
                    }
                    return;
                } else if (view.getId() == stateGroups.get(0).getBranches().get(i).getAspId()) {

                    //**************ASP(Click)**********************************

                    ArrayList<StateReportGroup> newList = new ArrayList<>();
                    if (stateGroups.size() > 0) {
                        if (stateGroups != null) {
                            selectSortColumn(view.getId());
                            // Same rotation toggle, applied to the ASP column.
                            if (selectedSortArrow.getRotation() == 360f) {
                                selectedSortArrow.setRotation(180f);
                                sortByAsp(0, i, stateGroups);
                            } else {
                                selectedSortArrow.setRotation(360f);
                                sortByAsp(1, i, stateGroups);
                            }
                        }
                    }
                    return;
                }
            }
        }

    }
}
