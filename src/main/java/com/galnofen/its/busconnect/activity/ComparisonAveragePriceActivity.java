/*
 * Shows a price-comparison report. The user picks a city, a bus type and a past date range, and
 * the screen posts them to the report endpoint and lists rows of current-month, previous-month and
 * variation values along with a totals list. setupUi runs only with a network connection. It loads
 * cities from the local database and bus types from the server, each list starting with an "All"
 * entry whose id is "0", and text watchers turn the typed names into the ids the request sends.
 * The reply fills two RecyclerViews whose scrolling is mirrored through touch tracking, and
 * tapping one of three column headers sorts the stored rows in place and rebinds both lists.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.snackbar.Snackbar;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BusConnectResponse;
import com.galnofen.its.busconnect.api.response.BusTypeResponse;
import com.galnofen.its.busconnect.api.response.ComparisonResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.NetworkChecker;

import app.network.ApiClient;
import app.request.JourneySearchRequest;
import app.request.SearchRequest;
import app.session.SessionPrefs;
import app.ui.binding.ComparisonAveragePriceBinding;
import app.adapters2.ReportRowAdapter;
import app.adapters2.SpinnerFilterAdapter;

import androidx.core.util.Pair;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComparisonAveragePriceActivity extends BaseActivity {

    /**
     * View binding attached to the base layout's content container; every view below is reached
     * through it.
     */
    private ComparisonAveragePriceBinding binding;
    private SessionPrefs pref;
    private ApiInterface apiInterface;
    private BusConnectDatabase database;
    private NetworkChecker networkChecker;

    private SimpleDateFormat apiDateFormat;
    private SimpleDateFormat displayDateFormat;

    /**
     * Id sent as the city filter; it holds "0" with the name "All" by default and falls back to
     * "0" when the typed text matches no city.
     */
    private String cityId;
    /**
     * An empty name marks that the typed city text matched nothing, and onSearchClicked refuses to
     * search while it is empty.
     */
    private String selectedCityName = "";

    /**
     * Same scheme as cityId: "0" pairs with the "All" bus type and with any unmatched text.
     */
    private String busTypeId;
    private String selectedBusTypeName = "";
    private List<String> busTypeNames, busTypeIds;
    private List<BusConnectResponse.ToCityDetail> cities;
    private List<BusTypeResponse.BusTypeItem> busTypes;
    /**
     * Rows of the last loaded report; the sort handlers reorder this list in place, so its order
     * is whatever the last sort left.
     */
    private List<ComparisonResponse.ComparisonData.CityAmountItem> cityAmounts;
    private List<ComparisonResponse.ComparisonData.TotalVariationItem> totals;

    private SpinnerFilterAdapter cityAdapter;
    private ArrayAdapter<String> busTypeAdapter;

    /**
     * API strings use yyyy-MM-dd and display strings use dd-MM-yyyy; both pairs are set together,
     * first to today in setupUi and later from the picker.
     */
    private String fromDateApi;
    private String toDateApi;
    private String fromDateDisplay;
    private String toDateDisplay;

    private Date currentDate;
    /**
     * Default-sort icon hidden for the column sorted last; it is shown again when another column
     * is sorted or a new report loads.
     */
    private ImageView lastSortIcon;

    /**
     * Tag of the list currently being touched: 0 for the bus-type list and 1 for the report list,
     * as set in setupUi.
     */
    private int currentRecyclerTag;
    /**
     * Tag of the list touched last; it is -1 until the first touch, so no scroll is mirrored
     * before then.
     */
    private int lastRecyclerTag = -1;

    // ⏳ Date Picker
    private MaterialDatePicker.Builder<Pair<Long, Long>> datePickerBuilder = null;
    /**
     * Built once in setupDatePicker and shown again on each tap, so it keeps its last selection.
     */
    private MaterialDatePicker<Pair<Long, Long>> datePicker = null;

    private final BaseActivity header = new BaseActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument is true, so the inflated layout is attached directly to
        // contentContainer.
        binding = ComparisonAveragePriceBinding.inflate((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE), contentContainer, true);

        // This replaces the default handler for every thread in the process, not only for this
        // screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, "ComparisonAveragePriceActivity"));

        // The database, session prefs and Retrofit service are created before the network check,
        // so the retry path can use them too.
        database = BusConnectDatabase.getInstance(this);
        pref = new SessionPrefs(this);
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);

        networkChecker = new NetworkChecker(this);

        // getting default header items
        header.backButton = this.findViewById(R.id.back_btn);
        header.headerLogo = this.findViewById(R.id.header_logo);
        header.dateText = this.findViewById(R.id.tv_dateday);

        header.footerLayout = this.findViewById(R.id.llDateAndNextContainer);
        // Back icon and this report's title go into the shared header; the footer is hidden, and
        // the date range is shown in tvCalender instead.
        header.backButton.setImageResource(R.drawable.ic_action_back);
        header.headerLogo.setText("Comparison Average Price Report");
        header.footerLayout.setVisibility(View.GONE);

        header.backButton.setOnClickListener(this::onBackClick);

        // When offline, setupUi does not run, so lists, adapters and listeners stay unset until
        // the snackbar's retry finds a connection.
        if (networkChecker.isNetworkConnected()) {
            setupUi();
        } else {
            showConnectionSnackbar();
        }
    }

    private void setupUi() {

        busTypeNames = new ArrayList<>();
        busTypeIds = new ArrayList<>();
        cities = new ArrayList<>();
        busTypes = new ArrayList<>();

        // 🔹 Default selection must be "All"
        cityId = "0";
        // These defaults match the "All" entries added to both dropdowns, so a search with no
        // edits sends "0" for both city and bus type.
        selectedCityName = "All";

        busTypeId = "0";
        selectedBusTypeName = "All";

        // The tags let the shared scroll and touch logic tell the two lists apart.
        binding.rcvBusType.setTag(0);
        binding.rcvPricingComparisionReport.setTag(1);
        // ⬇ Create custom adapter for cities with "All"
        BusConnectResponse.ToCityDetail allCity = new BusConnectResponse.ToCityDetail();
        // A synthetic city with id 0 is added first so "All" appears at the top of the dropdown.
        allCity.setCMCityName("All");
        allCity.setCMCityID(0);

        cities.add(allCity);
        // Cities come from the local database, not the network; when none are stored, the list
        // holds only "All".
        if (database.getBusConnectDao().getCityList().size() > 0) {
            cities.addAll(database.getBusConnectDao().getCityList());
        }

        cityAdapter = new SpinnerFilterAdapter(
                getApplicationContext(),
                R.layout.spinner_item,
                cities
        );
        binding.actvCity.setAdapter(cityAdapter);

        // 🔁 Date Format Setup
        displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // The API format uses Locale.US so its digits stay ASCII whatever the device locale; the
        // display format follows the device locale.
        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        currentDate = new Date();

        // 🔁 Date range default
        fromDateApi = apiDateFormat.format(currentDate);
        toDateApi = apiDateFormat.format(currentDate);

        fromDateDisplay = displayDateFormat.format(currentDate);
        toDateDisplay = displayDateFormat.format(currentDate);

        // The range starts as today to today, shown as "dd-MM-yyyy  To  dd-MM-yyyy".
        binding.tvCalender.setText(fromDateDisplay + "  To  " + toDateDisplay);

        // ⏳ Setup Date Picker
        setupDatePicker();

        // ⏳ Load the bus type list
        loadBusTypes();

        // 👉 Auto fill defaults in dropdown
        binding.actvCity.setText(selectedCityName);
        // These setText calls run before the TextWatchers below are attached, so they do not fire
        // them and the "All" defaults set above stay in place.
        binding.actvBusType.setText(selectedBusTypeName);

        // ℹ Listener for cities adapter
        binding.actvCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-matching city overwrites the selection with an empty name and "0", and
                // the loop stops at the first match. Afterwards the fields hold either the matched
                // city or that empty pair. Typing "All" matches the synthetic first entry and
                // gives id "0"; a partial city name matches nothing, so the name stays empty and
                // the search is blocked.
                if (cities != null && cities.size() > 0) {
                    for (BusConnectResponse.ToCityDetail city : cities) {
                        if (city.getCMCityName().trim().equals(s.toString().trim())) {
                            selectedCityName = city.getCMCityName();
                            cityId = "" + city.getCMCityID();
                            break;
                        } else {
                            // 🔹 Handle no selection case
                            selectedCityName = "";
                            cityId = "0";
                        }
                    }
                } else {
                    selectedCityName = "";
                    cityId = "0";
                }
            }
        });

        // ℹ Listener for buses adapter
        binding.actvBusType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // "All" is not among the server's bus types, so it is tested inside the loop
                // before matching, on the first pass. That test runs only when busTypes is
                // non-empty. Until loadBusTypes succeeds, busTypes is empty, so any edit lands in
                // the else branch and clears the name. Matching compares trimmed text exactly, so
                // a partial name also leaves the name empty and the id "0".
                if (busTypes != null && busTypes.size() > 0) {
                    for (BusTypeResponse.BusTypeItem type : busTypes) {
                        // 🔹 Handle "All" case
                        if (s.toString().trim().equals("All")) {
                            busTypeId = "0";
                            selectedBusTypeName = "All";
                            break;
                        }

                        if (type.getBTMBusType().trim().equals(s.toString().trim())) {
                            busTypeId = "" + type.getBTMBusTypeID();
                            selectedBusTypeName = type.getBTMBusType();
                            break;
                        } else {
                            // 🔹 Handle no selection case
                            busTypeId = "0";
                            selectedBusTypeName = "";
                        }
                    }
                } else {
                    selectedBusTypeName = "";
                    // 🔹 Handle no selection case
                    busTypeId = "0";
                }
            }
        });

        // 🔸 Show dropdown onTouch
        binding.actvCity.setOnTouchListener(new View.OnTouchListener() {
            // Returning false lets the field still handle the touch; the other dropdown is closed
            // so only one list is open at a time.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.actvCity.showDropDown();
                binding.actvBusType.dismissDropDown();
                return false;
            }
        });
        binding.actvBusType.setOnTouchListener(this::onBusTypeTouch);

        binding.btnLoadPriceComparisionReport.setOnClickListener(this::onSearchClicked);

        // Sync both containers scrolling
        binding.rcvPricingComparisionReport.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the list touched last forwards its movement. When the forwarded scrollBy
                // moves the other list, that list's onScrolled sees a tag different from
                // lastRecyclerTag and does not send the movement back, so the two lists cannot
                // echo each other.
                if ((int) recyclerView.getTag() == lastRecyclerTag) {
                    binding.rcvBusType.scrollBy(dx, dy);
                }
            }
        });
        // Mirror of the listener above, carrying bus-type list movement over to the report list.
        binding.rcvBusType.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if ((int) recyclerView.getTag() == lastRecyclerTag)
                    binding.rcvPricingComparisionReport.scrollBy(dx, dy);
            }
        });


        // Runs for touches on the list before its children see them; it records which list is
        // being touched and returns false so the touch still reaches the list.
        binding.rcvBusType.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                currentRecyclerTag = (int) rv.getTag();
                // When the user switches lists, the previously driving list's scroll is stopped so
                // its mirrored movement does not fight the new drag. For example, after a fling on
                // the report list (last tag 1), touching the bus-type list (tag 0) stops the
                // report list and then sets the last tag to 0.
                if (lastRecyclerTag != -1 && lastRecyclerTag != currentRecyclerTag) {
                    if (lastRecyclerTag == 0)
                        binding.rcvBusType.stopScroll();
                    if (lastRecyclerTag == 1)
                        binding.rcvPricingComparisionReport.stopScroll();
                }
                lastRecyclerTag = currentRecyclerTag;
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // Same tracking for the report list, so either list can become the one that drives
        // scrolling.
        binding.rcvPricingComparisionReport.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                currentRecyclerTag = (int) rv.getTag();
                if (lastRecyclerTag != -1 && lastRecyclerTag != currentRecyclerTag) {
                    if (lastRecyclerTag == 0)
                        binding.rcvBusType.stopScroll();
                    if (lastRecyclerTag == 1)
                        binding.rcvPricingComparisionReport.stopScroll();
                }
                lastRecyclerTag = currentRecyclerTag;
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // Sort Listener
        setupSortListeners();
    }

    /**
     * Touch handler for the bus-type field, matching the city one: it opens its own dropdown,
     * closes the city dropdown and returns false so the field still gets the touch.
     */
    private boolean onBusTypeTouch(View v, MotionEvent event) {
        binding.actvBusType.showDropDown();
        binding.actvCity.dismissDropDown();
        return false;
    }

    /**
     * Checks run in order: connection, then city, then bus type. The first failure shows a toast
     * and sends no request. An empty name means the text did not exactly match any entry.
     */
    private void onSearchClicked(android.view.View view) {
        if (!networkChecker.isNetworkConnected()) {
            Toast.makeText(this, "Please active your internet connection !!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedCityName.equals("")) {
            Toast.makeText(this, "Please select city !!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedBusTypeName.equals("")) {
            Toast.makeText(this, "Please select bus type !!", Toast.LENGTH_SHORT).show();
            return;
        }
        // 🔹 Hide the keyboard
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method reports that it is taking text, and
        // this happens before the request is sent.
        if (manager.isAcceptingText()) {
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        loadComparisonReport();
    }

    /**
     * Fills the bus-type dropdown from the server once per setupUi run; the progress bar shows
     * until either callback runs. The request carries the session's company id and an empty second
     * value.
     */
    private void loadBusTypes() {
        this.binding.progressAveragePrice.setVisibility(View.VISIBLE);
        SearchRequest request = new SearchRequest(pref.getCompanyId(), "");

        apiInterface.GetBusTypeList(request).enqueue(new Callback<BusTypeResponse>() {
            @Override
            public void onResponse(@NonNull Call<BusTypeResponse> call, @NonNull Response<BusTypeResponse> response) {
                binding.progressAveragePrice.setVisibility(View.GONE);

                // Status 1 in the body marks success; any other status with a body shows the
                // server's message, and a null body shows nothing.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1) {
                    if (response.body().getData().size() > 0 && response.body().getData() != null) {

                        // Stored so the bus-type watcher can map typed names to ids.
                        busTypes = response.body().getData();

                        // 🔹 Add "All" option
                        busTypeNames.add("All");
                        // "All" with id "0" goes first, then the server entries in their order, so
                        // names and ids stay index-aligned. With two server types A and B, names
                        // become [All, A, B] and ids become [0, idA, idB].
                        busTypeIds.add("0");

                        for (int i = 0; i < response.body().getData().size(); i++) {
                            busTypeIds.add("" + response.body().getData().get(i).getBTMBusTypeID());
                            busTypeNames.add(response.body().getData().get(i).getBTMBusType());
                        }
                        // The adapter is created only here, so the bus-type dropdown has no
                        // suggestions until this call succeeds.
                        busTypeAdapter = new ArrayAdapter<>(ComparisonAveragePriceActivity.this.getApplicationContext(), R.layout.spinner_item, busTypeNames);
                        binding.actvBusType.setAdapter(busTypeAdapter);
                    }
                } else if (response.body() != null) {
                    Toast.makeText(ComparisonAveragePriceActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BusTypeResponse> call, Throwable t) {
                binding.progressAveragePrice.setVisibility(View.GONE);
                Toast.makeText(ComparisonAveragePriceActivity.this, ComparisonAveragePriceActivity.this.getResources().getString(R.string.interneterror), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the current filter state (company, API-format dates, city id, bus type id, admin user
     * id) and rebuilds both lists from the reply.
     */
    private void loadComparisonReport() {
        this.binding.progressAveragePrice.setVisibility(View.VISIBLE);
        JourneySearchRequest request = new JourneySearchRequest(pref.getCompanyId(), fromDateApi, toDateApi, cityId, busTypeId, pref.getAdminUserId());

        apiInterface.GetComparisonAveragePriceReport(request).enqueue(new Callback<ComparisonResponse>() {
            @Override
            public void onResponse(@NonNull Call<ComparisonResponse> call, @NonNull Response<ComparisonResponse> response) {
                binding.progressAveragePrice.setVisibility(View.GONE);
                // With a null body nothing else happens after the progress bar is hidden, so the
                // previous report stays on screen.
                if (response.body() != null && response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        if (response.body().getData().getComparisonAveragePrice() != null && response.body().getData().getComparisonAveragePrice().size() > 0) {

                            binding.llPriceComparisonHeader.setVisibility(View.VISIBLE);

                            // Rows and totals (table1) come from the same response; the totals are
                            // handed to the row adapter here and again by bindRows after each
                            // sort.
                            cityAmounts = response.body().getData().getComparisonAveragePrice();
                            totals = response.body().getData().getTable1();

                            // A new report drops the sort state: all three direction arrows are
                            // hidden, and the default icon hidden by the last sort is shown again.
                            // The arrows' rotation is left as it was, so the next tap on a column
                            // continues that column's own alternation.
                            binding.imgSortCurrentMonthAmount.setVisibility(View.GONE);
                            binding.imgSortPreviousMonthAmount.setVisibility(View.GONE);
                            binding.imgSortVariationInPer.setVisibility(View.GONE);
                            if (lastSortIcon != null)
                                lastSortIcon.setVisibility(View.VISIBLE);
                            lastSortIcon = null;

                            // A fresh pair of adapters is made for each load, the same pair
                            // bindRows builds after a sort.
                            ReportRowAdapter adapter = new ReportRowAdapter(cityAmounts, totals, ComparisonAveragePriceActivity.this);
                            ReportRowAdapter.LineItemAdapter lineItemAdapter = new ReportRowAdapter.LineItemAdapter();

                            binding.rcvPricingComparisionReport.setHasFixedSize(true);
                            binding.rcvBusType.setHasFixedSize(true);

                            binding.rcvPricingComparisionReport.setAdapter(adapter);
                            binding.rcvBusType.setAdapter(lineItemAdapter);
                        } else {
                            // Status 1 without rows: the stored rows are reset to an empty list so
                            // later sort taps have nothing to reorder. Both lists are emptied, the
                            // header is hidden and the server message is shown.
                            cityAmounts = new ArrayList<>();
                            binding.rcvPricingComparisionReport.setAdapter(null);
                            binding.rcvBusType.setAdapter(null);

                            binding.llPriceComparisonHeader.setVisibility(View.GONE);
                            Toast.makeText(ComparisonAveragePriceActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Same clearing when the body carries a status other than 1.
                        cityAmounts = new ArrayList<>();
                        binding.rcvPricingComparisionReport.setAdapter(null);
                        binding.rcvBusType.setAdapter(null);
                        binding.llPriceComparisonHeader.setVisibility(View.GONE);
                        Toast.makeText(ComparisonAveragePriceActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ComparisonResponse> call, Throwable t) {
                // A failed call clears the lists and header too and shows the interneterror
                // string.
                binding.progressAveragePrice.setVisibility(View.GONE);
                binding.rcvPricingComparisionReport.setAdapter(null);
                binding.rcvBusType.setAdapter(null);
                binding.llPriceComparisonHeader.setVisibility(View.GONE);
                Toast.makeText(ComparisonAveragePriceActivity.this, ComparisonAveragePriceActivity.this.getResources().getString(R.string.interneterror), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sorting calls this with the reordered rows. New adapters are attached to both lists, and the
     * totals are the ones stored by the last load.
     */
    private void bindRows(List<ComparisonResponse.ComparisonData.CityAmountItem> cityAmounts) {
        ReportRowAdapter adapter = new ReportRowAdapter(cityAmounts, totals, this);
        ReportRowAdapter.LineItemAdapter lineItemAdapter = new ReportRowAdapter.LineItemAdapter();

        binding.rcvPricingComparisionReport.setHasFixedSize(true);
        binding.rcvBusType.setHasFixedSize(true);

        binding.rcvPricingComparisionReport.setAdapter(adapter);
        binding.rcvBusType.setAdapter(lineItemAdapter);
    }

    /**
     * Builds a single range picker that opens in calendar mode.
     */
    private void setupDatePicker() {
        datePickerBuilder = MaterialDatePicker.Builder.dateRangePicker();
        datePickerBuilder.setTitleText("Select Date");
        datePickerBuilder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);

        // DateValidatorPointBackward.now() allows only days up to the current moment, so a range
        // cannot end in the future.
        com.google.android.material.datepicker.CalendarConstraints.Builder constraintsBuilder = new com.google.android.material.datepicker.CalendarConstraints.Builder()
                .setValidator(com.google.android.material.datepicker.DateValidatorPointBackward.now());
        datePickerBuilder.setCalendarConstraints(constraintsBuilder.build());

        datePicker = datePickerBuilder.build();

        // Tapping the date text shows the picker, and OK hands the range to onDateRangeSelected.
        // That method updates only the stored strings, so a new range takes effect on the next
        // search.
        binding.tvCalender.setOnClickListener(this::showDatePicker);

        datePicker.addOnPositiveButtonClickListener((Object o) -> onDateRangeSelected(o));
    }

    private void showDatePicker(View v) {
        datePicker.show(getSupportFragmentManager(), "DATE_PICKER");
    }

    private void onDateRangeSelected(Object o) {

        // The listener's argument is ignored and the selection is read back from the picker; first
        // and second are the start and end in epoch milliseconds.
        Pair<Long, Long> selection =
                datePicker.getSelection();

        Pair<Date, Date> dateRange = new Pair<>(
                new Date(selection.first),
                new Date(selection.second)
        );

        Date fromDate = dateRange.first;
        Date toDate = dateRange.second;

        // The picker reports each chosen day as UTC midnight, so the dates are read in UTC.
        SimpleDateFormat utcApiFormat = (SimpleDateFormat) apiDateFormat.clone();
        // Cloning keeps the shared formats on the device time zone while these copies use UTC. In
        // a zone five hours behind UTC, a day's UTC midnight is 19:00 of the previous local day,
        // so formatting in local time would give a date one day early.
        utcApiFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat utcDisplayFormat = (SimpleDateFormat) displayDateFormat.clone();
        utcDisplayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // 📌 API Date Format (yyyy-MM-dd)
        fromDateApi = utcApiFormat.format(fromDate);
        toDateApi = utcApiFormat.format(toDate);

        // 📌 Display Date Format (dd-MM-yyyy)
        fromDateDisplay = utcDisplayFormat.format(fromDate);
        toDateDisplay = utcDisplayFormat.format(toDate);

        // 📌 Set text in UI
        binding.tvCalender.setText(fromDateDisplay + "  To  " + toDateDisplay);
    }

    /**
     * Each of the three header cells sorts by one column.
     */
    private void setupSortListeners() {

        binding.rlCurrentMonthAmount.setOnClickListener(this::onCurrentMonthSortClick);

        binding.rlPreviousMonthAmount.setOnClickListener(this::onPreviousMonthSortClick);

        binding.rlVariationInPer.setOnClickListener(this::onVariationSortClick);
    }

    /**
     * Shows this column's arrow, hides the other two and swaps which default icon is hidden, then
     * picks the direction from the arrow's rotation. The rotation starts at 0, so the first tap
     * sets 360 and sorts ascending, the second sets 180 and sorts descending, and so on.
     */
    private void onCurrentMonthSortClick(View v) {

        binding.imgSortCurrentMonthAmount.setVisibility(View.VISIBLE);
        binding.imgSortPreviousMonthAmount.setVisibility(View.GONE);
        binding.imgSortVariationInPer.setVisibility(View.GONE);

        if (lastSortIcon != null) lastSortIcon.setVisibility(View.VISIBLE);
        lastSortIcon = binding.imgDefaultSortCurrentMonthAmount;
        lastSortIcon.setVisibility(View.GONE);

        // When it has rows, the list is cityAmounts itself, so the sort reorders the stored
        // report; otherwise an empty list is sorted and both lists get empty adapters.
        List<ComparisonResponse.ComparisonData.CityAmountItem> list = new ArrayList<>();

        if (cityAmounts.size() > 0 && cityAmounts != null) {
            list = cityAmounts;
        }

        int sortType;
        // Rotation doubles as the direction flag: 360 means the last sort was ascending, so this
        // tap sorts descending.
        if (binding.imgSortCurrentMonthAmount.getRotation() == 360) {
            binding.imgSortCurrentMonthAmount.setRotation(180);
            sortType = 0;   // DESC
        } else {
            binding.imgSortCurrentMonthAmount.setRotation(360);
            sortType = 1;   // ASC
        }

        sortByCurrentMonth(sortType, list);
    }

    /**
     * Same steps as the current-month handler, keyed to the previous-month column and its own
     * arrow, so each column keeps its own direction.
     */
    private void onPreviousMonthSortClick(View v) {
        binding.imgSortPreviousMonthAmount.setVisibility(View.VISIBLE);
        binding.imgSortCurrentMonthAmount.setVisibility(View.GONE);
        binding.imgSortVariationInPer.setVisibility(View.GONE);

        if (lastSortIcon != null) lastSortIcon.setVisibility(View.VISIBLE);
        lastSortIcon = binding.imgDefaultSortPreviousMonthAmount;
        lastSortIcon.setVisibility(View.GONE);

        List<ComparisonResponse.ComparisonData.CityAmountItem> list = new ArrayList<>();

        if (cityAmounts.size() > 0 && cityAmounts != null) {
            list = cityAmounts;
        }

        int sortType;
        if (binding.imgSortPreviousMonthAmount.getRotation() == 360) {
            binding.imgSortPreviousMonthAmount.setRotation(180);
            sortType = 0;   // DESC
        } else {
            binding.imgSortPreviousMonthAmount.setRotation(360);
            sortType = 1;   // ASC
        }

        sortByPreviousMonth(sortType, list);
    }

    /**
     * Same steps for the variation column.
     */
    private void onVariationSortClick(View v) {
        binding.imgSortVariationInPer.setVisibility(View.VISIBLE);
        binding.imgSortPreviousMonthAmount.setVisibility(View.GONE);
        binding.imgSortCurrentMonthAmount.setVisibility(View.GONE);

        if (lastSortIcon != null) lastSortIcon.setVisibility(View.VISIBLE);
        lastSortIcon = binding.imgDefaultSortVariationInPer;
        lastSortIcon.setVisibility(View.GONE);

        List<ComparisonResponse.ComparisonData.CityAmountItem> list = new ArrayList<>();

        if (cityAmounts.size() > 0 && cityAmounts != null) {
            list = cityAmounts;
        }

        int sortType;
        if (binding.imgSortVariationInPer.getRotation() == 360) {
            binding.imgSortVariationInPer.setRotation(180);
            sortType = 0;   // DESC
        } else {
            binding.imgSortVariationInPer.setRotation(360);
            sortType = 1;   // ASC
        }

        sortByVariation(sortType, list);
    }

    /**
     * The header's back button closes the screen.
     */
    private void onBackClick(android.view.View view) {
        this.finish();
    }

    /**
     * The snackbar stays until its action is pressed. Retry runs setupUi when connected; otherwise
     * it shows a new snackbar and a toast, so the user can retry as often as needed.
     */
    private void showConnectionSnackbar() {
        // Use Snackbar with an indefinite duration
        Snackbar.make(binding.container, "Connection lost !!!", Snackbar.LENGTH_INDEFINITE).setAction("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Try again button pressed
                // Handle the scenario where user tries to reconnect
                if (networkChecker.isNetworkConnected()) {
                    // setupUi creates fresh lists and adapters and attaches its listeners again,
                    // so a successful retry builds the screen from its defaults.
                    setupUi();
                } else {
                    showConnectionSnackbar();
                    Toast.makeText(ComparisonAveragePriceActivity.this, "Please active your internet connection !!", Toast.LENGTH_SHORT).show();
                }
            }
        }).show();
    }

    // ===============================
    // 🔹 Sorting 3 Columns
    // ===============================

    private void sortByCurrentMonth(int type, List<ComparisonResponse.ComparisonData.CityAmountItem> list) {
        // Type 0 compares o2 to o1 for descending order; any other value compares o1 to o2 for
        // ascending. Amounts are strings parsed with Double.parseDouble, so each must be numeric,
        // and a null or non-numeric value throws. For example, "120.5", "80" and "99" sorted
        // ascending give 80, 99, 120.5.
        Collections.sort(list, new Comparator<ComparisonResponse.ComparisonData.CityAmountItem>() {
            @Override
            public int compare(ComparisonResponse.ComparisonData.CityAmountItem o1, ComparisonResponse.ComparisonData.CityAmountItem o2) {
                if (type == 0)
                    return Double.compare(Double.parseDouble(o2.getCurrentMonthAmount()), Double.parseDouble(o1.getCurrentMonthAmount()));
                else
                    return Double.compare(Double.parseDouble(o1.getCurrentMonthAmount()), Double.parseDouble(o2.getCurrentMonthAmount()));
            }
        });
        // The list was sorted in place before rebinding, so cityAmounts keeps this order until the
        // next sort or load.
        bindRows(list);
    }

    /**
     * Same comparison applied to previous-month amounts.
     */
    private void sortByPreviousMonth(int type, List<ComparisonResponse.ComparisonData.CityAmountItem> list) {
        Collections.sort(list, new Comparator<ComparisonResponse.ComparisonData.CityAmountItem>() {
            @Override
            public int compare(ComparisonResponse.ComparisonData.CityAmountItem o1, ComparisonResponse.ComparisonData.CityAmountItem o2) {
                if (type == 0)
                    return Double.compare(Double.parseDouble(o2.getPreviousMonthAmount()), Double.parseDouble(o1.getPreviousMonthAmount()));
                else
                    return Double.compare(Double.parseDouble(o1.getPreviousMonthAmount()), Double.parseDouble(o2.getPreviousMonthAmount()));
            }
        });
        bindRows(list);
    }

    /**
     * Same comparison applied to variation percentages; these too must parse as numbers.
     */
    private void sortByVariation(int type, List<ComparisonResponse.ComparisonData.CityAmountItem> list) {
        Collections.sort(list, new Comparator<ComparisonResponse.ComparisonData.CityAmountItem>() {
            @Override
            public int compare(ComparisonResponse.ComparisonData.CityAmountItem o1, ComparisonResponse.ComparisonData.CityAmountItem o2) {
                if (type == 0)
                    return Double.compare(Double.parseDouble(o2.getVariationPercentValue()), Double.parseDouble(o1.getVariationPercentValue()));
                else
                    return Double.compare(Double.parseDouble(o1.getVariationPercentValue()), Double.parseDouble(o2.getVariationPercentValue()));
            }
        });
        bindRows(list);
    }

    /**
     * finish is also called after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
