/*
 * Runs the fare-change screen for one route time, whose ids arrive as intent extras. In the bulk
 * flow, the filter choice sets fareType and Load posts GetRouteTimeFare. The rows fill fareItems
 * and a FareChangeAdapter, and six fare fields rewrite those rows when they lose focus. City
 * spinners and a filter dialog swap in adapters over subsets, and Submit posts the adapter's
 * selected rows with InsertRouteTimeFareV2, then opens SeatArrangementActivity. In Seat Wise,
 * Get_Arrangement_V2 fills parallel seat arrays, drawn buttons use their array index as id, taps
 * build selectedSeatList, and Next hands seats, fare and dates to SetSeatWiseFareChangeActivity.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.CitySelectionAdapter;
import app.adapters2.FareChangeAdapter;
import com.google.gson.Gson;
import app.network.ApiClient;
import app.request.FareChangeRequest;
import app.request.RouteSearchRequest;
import app.request.SeatMapRequest;
import app.session.SessionPrefs;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.api.response.RouteTimeFareResponse;
import com.galnofen.its.busconnect.api.response.FareChangeResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.LoadingDialog;
import com.galnofen.its.busconnect.more.RelativeRadioGroup;
import com.galnofen.its.busconnect.more.TripFareDetails;
import com.squareup.timessquare.CalendarPickerView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener only for the seat buttons drawn in the Seat Wise panel. Every
 * other control in this screen gets its own anonymous listener, so onClick can assume its view id
 * is an index into the seat arrays.
 */
public class FareChangeActivity extends BaseActivity implements View.OnClickListener {
    private ApiInterface apiService;
    private SessionPrefs sessionManager;
    /**
     * The route, city, branch and branch-user ids are read from intent extras in onCreate, and
     * companyId from the session. All of them stay 0 when the intent carries no extras. They go
     * into both API requests and are passed unchanged to whichever screen opens next.
     */
    private int companyId, routeId, routeTimeId, fromCityId, toCityId, branchId, branchUserId;
    private final String activityTitle = "Fare Change Activity";
    /**
     * A BaseActivity object made with new and never started. This screen only uses its backButton,
     * dateText and headerLogo fields, as holders for header views that it finds in its own layout.
     */
    private final BaseActivity header = new BaseActivity();
    private Bundle extras;
    /**
     * routeNameExtra is only shown in the route name view. busNo, routeTime and routeName are
     * never shown here; they are only forwarded as extras to SeatArrangementActivity and
     * SetSeatWiseFareChangeActivity.
     */
    private String routeNameExtra, journeyDate, busNo, routeTime, routeName;
    /**
     * isoDateFormat (yyyy-MM-dd) writes every date list that leaves this screen. displayDateFormat
     * (dd-MM-yyyy) reads and writes the date text views and the fromDate and toDate fields. Both
     * are created in initDateViews, so no method that formats or parses dates may run before it.
     */
    private SimpleDateFormat isoDateFormat;
    private SimpleDateFormat displayDateFormat;
    /**
     * Despite its name, maxRow ends up as the largest seat column (CADCell) after an arrangement
     * load. Its only use is choosing between drawSeatLayout and drawCompactSeatLayout.
     */
    private int maxRow;
    /**
     * Parallel arrays with one slot per record of the arrangement response, in response order.
     * That position is also the id given to each seat button, which is how onClick and selectSeat
     * find a seat's data. Go by what each one holds: seatSold holds CADSeatType, seatLower
     * CADUDType, seatHorizontal CADRowSpan, seatVertical CADColspan, seatType CADBlockType and
     * seatBlocked SeatStatus.
     */
    private String[] seatNames;
    private int[] seatBlocked;
    private int[] seatSold;
    private int[] seatLower;
    private int[] seatRow;
    private int[] seatHorizontal;
    private int[] seatVertical;
    private int[] seatColumn;
    private int[] seatType;
    private String arrangementIdText;
    /**
     * Seat group of each arrangement record, indexed like the other seat arrays. Only
     * drawCompactSeatLayout reads it.
     */
    private String[] seatGroups;
    private RelativeLayout upperLowerLayout, arrangementLayout, mainLayout;
    private LinearLayout increaseSetLayout, daysLayout, dayRowOne, dayRowTwo, filterContainer, fareListContainer;
    private TextView journeyDateView, routeNameView, filterLabel, incDecLabel, fromCityFilterText, toCityFilterText;
    private View seatwiseLayout;
    private ProgressBar progressBar;
    private Button loadButton, nextButton, submitButton;
    private CheckBox incDecCheck, mondayCheck, tuesdayCheck, wednesdayCheck, thursdayCheck, fridayCheck, saturdayCheck, sundayCheck, seatwiseMonday, seatwiseTuesday, seatwiseWednesday,
            seatwiseThursday, seatwiseFriday, seatwiseSaturday, seatwiseSunday, selectAllCheck;
    /**
     * Day codes of the checked Day Wise boxes, as strings from "0" for Sunday to "6" for Saturday,
     * in the order they were checked. Load requires it to be non-empty for Day Wise, and Submit
     * joins it into ComDay.
     */
    private List<String> selectedDays;
    private RelativeRadioGroup filterGroup;
    private Spinner toCitySpinner, fromCitySpinner;
    private RadioGroup dateSelectionGroup, increaseSetGroup;
    /**
     * TripFareDetails entries for the seat buttons currently picked, in pick order.
     * loadSeatArrangement replaces it with an empty list, and Next sends it as "seat_list".
     */
    private List<TripFareDetails> selectedSeatList;
    /**
     * fareItems is the full row list from the last successful GetRouteTimeFare; every filter and
     * fare edit works on its objects. selectedSeats is reassigned on each Submit to whatever the
     * current adapter reports as selected.
     */
    private List<RouteTimeFareResponse.SeatFare> selectedSeats, fareItems;
    /**
     * One field reused for both spinners' adapters. After a load it refers to the to-city adapter;
     * the from-city spinner keeps its own reference.
     */
    private ArrayAdapter<String> cityAdapter;
    /**
     * Names and ids of the distinct from and to cities in the loaded rows. Each names list is
     * parallel to its ids list, and index 0 is always "Select All" with id "0".
     */
    private List<String> fromCityNames, toCityNames;
    private List<String> fromCityIds, toCityIds;
    private LinearLayout acSeatLayout, acSleeperLayout, acSlmbLayout, nonAcSeatLayout, nonAcSleeperLayout, nonAcSlbLayout;
    private TextView acSeatLabel, acSleeperLabel, acSlmbLabel, nonAcSeatLabel, nonAcSleeperLabel, nonAcSlbLabel;
    private EditText seatAcEdit, sleeperAcEdit, slmbAcEdit, seatNonAcEdit, sleeperNonAcEdit, slmbNonAcEdit, seatFareEdit;
    private RecyclerView fareRecycler;
    private FareChangeAdapter fareAdapter;
    private AlertDialog confirmDialog;
    /**
     * True only after an arrangement response with status 1 and at least one record. onClick
     * refuses seat taps while it is false.
     */
    private boolean seatDataLoaded = false;
    /**
     * elapsedRealtime of the last accepted tap on the picked-dates text. It drives a one-second
     * guard against opening the date dialog twice.
     */
    private long lastClickTime = 0;
    private final int redColor = Color.parseColor("#FF0000");
    /**
     * Shared by the from and to pickers, so it always holds the one opened last. The to picker's
     * date listener reads its min and max dates through this field.
     */
    private DatePickerDialog datePicker = null;
    /**
     * The seat-wise range ends in dd-MM-yyyy, empty until picked. Each one is written together
     * with its text view, and buildDateRange, buildWeekdayDates and showMultiDatePicker parse
     * them.
     */
    private String fromDate = "";
    private String toDate = "";
    /**
     * "0" until an arrangement record brings a non-zero id. Next forwards it as ARRANGEMENT_ID.
     */
    private String arrangementId = "0";
    private CitySelectionAdapter cityFilterAdapter;
    /**
     * City ids picked in the filter dialogs; they stay null until that dialog's Apply is pressed.
     * Both lists are kept between dialog openings, so a from filter and a to filter combine.
     */
    private List<String> fromCityFilter, toCityFilter;
    /**
     * Dates confirmed in the seat-wise multi-date dialog. They are selected again when the dialog
     * reopens, and reset to an empty list when the from date moves past the to date.
     */
    private List<Date> selectedDateList;
    private CalendarPickerView calendarView;
    private TextView selectionDatesText;
    /**
     * yyyy-MM-dd strings of the main calendar's selection, rebuilt each time Load is pressed with
     * Date Wise. selectedDatesParam is the same list joined with commas, sent as ComaDate.
     */
    private List<String> selectedDateStrings;
    private String selectedDatesParam;
    /**
     * "1" for Amount Wise, "2" for Date Wise and "3" for Day Wise. It is null until a filter
     * button is checked, and checking Seat Wise leaves the previous value. Load refuses to run
     * while it is null or empty.
     */
    private String fareType;
    /**
     * Comma-joined yyyy-MM-dd dates from the multi-date dialog, sent as "selected_dates" for the
     * date-wise type. It is null before the dialog is first confirmed; TextUtils.isEmpty treats
     * that the same as empty.
     */
    private String selectedDatesCsv;
    private Dialog multiDateDialog;
    private final Gson helper = new Gson();
    private final LoadingDialog loader = new LoadingDialog(this);
    /**
     * Calendar.DAY_OF_WEEK constants (Sunday is 1) of the checked seat-wise day boxes. Next
     * rebuilds it before buildWeekdayDates reads it. It uses a different numbering from
     * selectedDays.
     */
    private List<Integer> selectedWeekdays;
    private TextView fromDateText;
    private TextView toDateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates this screen's layout into contentContainer, which this class inherits rather
        // than declares. Every findViewById below searches the result.
        inflater.inflate(R.layout.activity_fare_change, contentContainer, true);

        // Replaces the default uncaught-exception handler for every thread in the process, not
        // just this screen. The CrashReportHandler is tagged with activityTitle.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, activityTitle));

        calendarView = (CalendarPickerView) findViewById(R.id.calendar_view);
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        sessionManager = new SessionPrefs(this);

        // The header views come from this screen's layout and are stored on the separate header
        // object. The back button finishes this screen, and the shared date-and-next strip is
        // hidden because this screen has no use for it.
        header.backButton = (ImageView) findViewById(R.id.back_btn);
        header.dateText = (TextView) findViewById(R.id.tv_dateday);
        header.headerLogo = (TextView) findViewById(R.id.header_logo);
        header.dateText.setVisibility(View.GONE);
        header.headerLogo.setText("Fare Change");
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llDateAndNextContainer);
        linearLayout.setVisibility(View.GONE);
        header.backButton.setImageResource(R.drawable.ic_action_back);
        header.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FareChangeActivity.this.finish();
            }
        });

        // The Seat Wise option is only made visible when the session flag
        // AllowUserToSetSeatWiseFare is "1". Otherwise it keeps whatever visibility the layout
        // gives it.
        RadioButton seatwiseButton = (RadioButton) findViewById(R.id.rb_seatwise);

        selectAllCheck = (CheckBox) findViewById(R.id.chk_select_all);
        routeNameView = findViewById(R.id.txt_route_name);
        journeyDateView = findViewById(R.id.journey_date);
        mainLayout = (RelativeLayout) findViewById(R.id.relative_main);

        seatAcEdit = (EditText) findViewById(R.id.edt_seat_ac);
        sleeperAcEdit = findViewById(R.id.edt_SLP_ac);
        slmbAcEdit = findViewById(R.id.edt_Slmb_ac);

        seatNonAcEdit = findViewById(R.id.edt_seat_nonac);
        sleeperNonAcEdit = findViewById(R.id.edt_slp_nonac);
        slmbNonAcEdit = findViewById(R.id.edt_slmb_nonac);

        filterGroup = (RelativeRadioGroup) findViewById(R.id.radio_grp_filter);
        dayRowTwo = (LinearLayout) findViewById(R.id.ll_second_thr_to_sun);
        dayRowOne = (LinearLayout) findViewById(R.id.ll_check_day_mon_to_wed);

        submitButton = (Button) findViewById(R.id.btn_submit);

        increaseSetGroup = (RadioGroup) findViewById(R.id.radio_grp_increase_set);
        increaseSetLayout = (LinearLayout) findViewById(R.id.ll_radio_increase_set);

        filterContainer = (LinearLayout) findViewById(R.id.ll_filter_container);
        fareListContainer = (LinearLayout) findViewById(R.id.ll_farechangelist_container);

        filterLabel = (TextView) findViewById(R.id.selected_data_filter_label);
        incDecLabel = (TextView) findViewById(R.id.selected_data_inc_set);

        loadButton = (Button) findViewById(R.id.btn_Load);
        mondayCheck = (CheckBox) findViewById(R.id.chk_monday);
        tuesdayCheck = (CheckBox) findViewById(R.id.chk_tuesday);
        wednesdayCheck = (CheckBox) findViewById(R.id.chk_wednesday);
        thursdayCheck = (CheckBox) findViewById(R.id.chk_thrusday);
        fridayCheck = (CheckBox) findViewById(R.id.chk_friday);
        saturdayCheck = (CheckBox) findViewById(R.id.chk_saturday);
        sundayCheck = (CheckBox) findViewById(R.id.chk_sunday);

        toCitySpinner = (Spinner) findViewById(R.id.spinner_to_city);
        fromCitySpinner = (Spinner) findViewById(R.id.spinner_from_city);

        acSeatLayout = (LinearLayout) findViewById(R.id.ll_ac_Seat);
        acSleeperLayout = (LinearLayout) findViewById(R.id.ll_ac_Sleeper);
        acSlmbLayout = (LinearLayout) findViewById(R.id.ll_ac_slmb);
        nonAcSeatLayout = (LinearLayout) findViewById(R.id.ll_nonac_seat);
        nonAcSleeperLayout = (LinearLayout) findViewById(R.id.ll_nonac_sleeper);
        nonAcSlbLayout = (LinearLayout) findViewById(R.id.ll_nonac_slb);

        acSeatLabel = (TextView) findViewById(R.id.txt_ac_seat_label);
        acSleeperLabel = (TextView) findViewById(R.id.txt_ac_sleeper_label);
        acSlmbLabel = (TextView) findViewById(R.id.txt_ac_slb_label);
        nonAcSeatLabel = (TextView) findViewById(R.id.txt_nonac_seat_label);
        nonAcSleeperLabel = (TextView) findViewById(R.id.txt_nonac_sleeper_label);
        nonAcSlbLabel = (TextView) findViewById(R.id.txt_nonac_slb_label);

        fromCityFilterText = findViewById(R.id.txt_from_city_filter);
        toCityFilterText = findViewById(R.id.txt_to_city_filter);


        extras = getIntent().getExtras();
        // These lists are created before the listeners below that add to them, so a check-box
        // event can never reach a null list.
        selectedSeats = new ArrayList<>();
        selectedDays = new ArrayList<String>();
        selectedDateStrings = new ArrayList<String>();

        if (sessionManager.getAllowUserToSetSeatWiseFare().equalsIgnoreCase("1")) {
            seatwiseButton.setVisibility(View.VISIBLE);
        }

        // Must run before the filter listener can fire: that listener toggles seatwiseLayout,
        // which initDateViews binds. initDateViews also creates both date formats.
        initDateViews();

        // Without extras, every id stays 0 and journeyDate stays null. companyId is also left at
        // 0, because its session read sits inside this block.
        if (extras != null) {
            journeyDate = extras.getString("JourneyDate");
            fromCityId = extras.getInt("FromCityId");
            toCityId = extras.getInt("ToCityId");
            routeId = extras.getInt("RouteId");
            routeTimeId = extras.getInt("RouteTimeId");
            routeNameExtra = extras.getString("RouteName");
            branchId = extras.getInt("BranchId");
            branchUserId = extras.getInt("BranchUserId");
            companyId = sessionManager.getCompanyId();
            busNo = extras.getString("BusNo");
            routeTime = extras.getString("RouteName2");
            routeName = extras.getString("MainRouteName");

            journeyDateView.setText(journeyDate);
            routeNameView.setText(routeNameExtra);
        }

        fareRecycler = (RecyclerView) findViewById(R.id.recycler_fare_change);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        fareRecycler.setLayoutManager(mLayoutManager);

        // Load first checks that a fare type and a change method are chosen, then sets which
        // characters the six fare fields accept. Next it checks the day or date choice the fare
        // type needs, copies both radio labels into the summary row and calls loadRouteTimeFare.
        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int filterId = filterGroup.getCheckedRadioButtonId();
                RadioButton filterRadio = (RadioButton) findViewById(filterId);

                int increaseSetId = increaseSetGroup.getCheckedRadioButtonId();
                RadioButton increaseSetRadio = (RadioButton) findViewById(increaseSetId);

                // fareType is written only by the filter group listener. A non-empty value
                // therefore also means a filter button is checked, so filterRadio below is found.
                if (fareType == null || fareType.equals("")) {
                    Toast.makeText(FareChangeActivity.this, "Select fare Type", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Without a checked Increase or Set button there is no way to decide how typed
                // amounts apply, so Load stops here.
                if (increaseSetRadio == null) {
                    Toast.makeText(FareChangeActivity.this, "Select Fare Change Method", Toast.LENGTH_SHORT).show();
                    return;
                }

                // With Increase, the fields also accept a minus sign, which the focus listeners
                // read as a decrease. With any other method, only digits are accepted. A key
                // listener filters new typing only, so text already in a field is kept.
                if (increaseSetRadio.getText().toString().trim().equalsIgnoreCase("Increase")) {
                    seatAcEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
                    sleeperAcEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
                    slmbAcEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
                    seatNonAcEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
                    sleeperNonAcEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
                    slmbNonAcEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
                } else {
                    seatAcEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                    sleeperAcEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                    slmbAcEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                    seatNonAcEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                    sleeperNonAcEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                    slmbNonAcEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                }

                // Only one of the three blocks can run, since fareType holds a single value. Day
                // Wise needs at least one weekday box checked before the rows are fetched.
                if (fareType.equalsIgnoreCase("3")) {
                    if (selectedDays != null && selectedDays.size() > 0) {
                        filterLabel.setText(filterRadio.getText().toString().trim());
                        incDecLabel.setText(increaseSetRadio.getText().toString().trim());
                        loadRouteTimeFare();
                    } else {
                        Toast.makeText(FareChangeActivity.this, "Select Day", Toast.LENGTH_SHORT).show();
                    }
                }

                if (fareType.equalsIgnoreCase("2")) {
                    // Date Wise reads the main calendar's selection at the moment Load is pressed.
                    // Submit later sends selectedDatesParam from this snapshot, so dates picked
                    // after Load are not sent unless Load runs again.
                    List<Date> dates = calendarView.getSelectedDates();
                    selectedDateStrings.clear();

                    for (int i = 0; i < dates.size(); i++) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        String startDate = sdf.format(dates.get(i));
                        selectedDateStrings.add(startDate);
                    }
                    // Joined with commas and no spaces, so two picked days give two yyyy-MM-dd
                    // strings separated by one comma.
                    selectedDatesParam = TextUtils.join(",", selectedDateStrings);

                    if (selectedDateStrings != null && selectedDateStrings.size() > 0) {
                        filterLabel.setText(filterRadio.getText().toString().trim());
                        incDecLabel.setText(increaseSetRadio.getText().toString().trim());
                        loadRouteTimeFare();
                    } else {
                        Toast.makeText(FareChangeActivity.this, "Select Date", Toast.LENGTH_SHORT).show();
                    }
                }

                // Amount Wise needs no date or day choice and loads straight away.
                if (fareType.equalsIgnoreCase("1")) {
                    filterLabel.setText(filterRadio.getText().toString().trim());
                    incDecLabel.setText(increaseSetRadio.getText().toString().trim());
                    loadRouteTimeFare();
                }
            }
        });

        // Despite its name, lastYear lands two months ahead. The main calendar spans from two days
        // back to that point.
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.MONTH, 2);

        Calendar twoDaysBefore = Calendar.getInstance();
        twoDaysBefore.add(Calendar.DAY_OF_MONTH, -2);
        Date twoDaysAgo = twoDaysBefore.getTime();

        // Both calls use the same range. The builder returned by the second call sets MULTIPLE
        // mode, which lets Date Wise hold several dates.
        calendarView.init(twoDaysAgo, lastYear.getTime()).withSelectedDate(twoDaysAgo);
        calendarView.init(twoDaysAgo, lastYear.getTime()).inMode(CalendarPickerView.SelectionMode.MULTIPLE);

        // Maps the checked label to fareType by its text, ignoring case, so renaming a button in
        // the layout breaks the mapping. Seat Wise sets no fareType. The same label tests then
        // decide which panels show.
        filterGroup.setOnCheckedChangeListener(new RelativeRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RelativeRadioGroup radioGroup, int checkedId) {

                int selectedId = filterGroup.getCheckedRadioButtonId();
                RadioButton radioButton = (RadioButton) findViewById(selectedId);

                if (radioButton.getText().toString().equalsIgnoreCase("Amount Wise")) {
                    fareType = "1";
                }

                if (radioButton.getText().toString().equalsIgnoreCase("Day Wise")) {
                    fareType = "3";
                }

                if (radioButton.getText().toString().equalsIgnoreCase("Date Wise")) {
                    fareType = "2";
                }

                // Each of the four blocks shows its own mode's panels and hides them otherwise.
                // After all four, only the checked mode's panels remain visible. Only Seat Wise
                // hides the load button; the other three show it again.
                if (radioButton.getText().toString().equalsIgnoreCase("Amount Wise")) {
                    seatwiseLayout.setVisibility(View.GONE);
                    increaseSetLayout.setVisibility(View.VISIBLE);
                    loadButton.setVisibility(View.VISIBLE);
                } else {
                    increaseSetLayout.setVisibility(View.GONE);
                }

                if (radioButton.getText().toString().equalsIgnoreCase("Day Wise")) {
                    seatwiseLayout.setVisibility(View.GONE);
                    increaseSetLayout.setVisibility(View.VISIBLE);
                    dayRowOne.setVisibility(View.VISIBLE);
                    dayRowTwo.setVisibility(View.VISIBLE);
                    loadButton.setVisibility(View.VISIBLE);
                } else {
                    dayRowOne.setVisibility(View.GONE);
                    dayRowTwo.setVisibility(View.GONE);
                }

                if (radioButton.getText().toString().equalsIgnoreCase("Date Wise")) {
                    seatwiseLayout.setVisibility(View.GONE);
                    increaseSetLayout.setVisibility(View.VISIBLE);
                    loadButton.setVisibility(View.VISIBLE);
                    calendarView.setVisibility(View.VISIBLE);
                } else {
                    calendarView.setVisibility(View.GONE);
                }

                if (radioButton.getText().toString().equalsIgnoreCase("Seat Wise")) {
                    increaseSetLayout.setVisibility(View.GONE);
                    loadButton.setVisibility(View.GONE);
                    calendarView.setVisibility(View.GONE);
                    dayRowOne.setVisibility(View.GONE);
                    dayRowTwo.setVisibility(View.GONE);
                    seatwiseLayout.setVisibility(View.VISIBLE);

                    // The arrangement is fetched only while no seats are held. Returning to Seat
                    // Wise after a good load reuses the buttons already drawn, and a failed or
                    // empty load is tried again.
                    if (!hasSeatList()) {
                        loadSeatArrangement();
                    }

                } else {
                    seatwiseLayout.setVisibility(View.GONE);
                }
            }
        });

        // Submit sends the selected rows. Together they form one FareChangeRequest: one
        // FareChangeRow per row plus one FareChangeCommon for the route, user, device and date or
        // day choice. The submit button is only made visible by a successful load, which is also
        // what creates fareAdapter.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving focus to mainLayout takes it away from any fare field, as long as
                // mainLayout can take focus. That field's focus-loss listener then folds the typed
                // amount into fareItems before the selection is read.
                mainLayout.requestFocus();
                // Only rows that the current adapter reports as selected are sent. A spinner
                // change or filter Apply installs a new adapter, so a selection made in an earlier
                // adapter is not read.
                selectedSeats = fareAdapter.getSelectedItems();

                if (selectedSeats != null && selectedSeats.size() > 0) {
                    loader.show();

                    List<FareChangeRequest.FareChangeRow> items = new ArrayList<>();
                    FareChangeRequest.FareChangeCommon common = new FareChangeRequest.FareChangeCommon();

                    // One request row per selected fare row, carrying its six fares and its from
                    // and to city ids. API and B2C are always "0", and IsActive is always "1".
                    for (int i = 0; i < selectedSeats.size(); i++) {
                        FareChangeRequest.FareChangeRow item = new FareChangeRequest.FareChangeRow();
                        item.setAcSeat(selectedSeats.get(i).getAcSeat());
                        item.setAcSleep(selectedSeats.get(i).getAcSLP());
                        item.setAcSlumb(selectedSeats.get(i).getAcSlmb());
                        item.setAPI("0");
                        item.setB2C("0");
                        item.setFromCityID(selectedSeats.get(i).getFromCityID());
                        item.setIsActive("1");
                        item.setNonAcSeat(selectedSeats.get(i).getNonAcSeat());
                        item.setNonAcSleep(selectedSeats.get(i).getNonAcSLP());
                        item.setNonAcSlumb(selectedSeats.get(i).getNonAcSlmb());
                        item.setToCityID(selectedSeats.get(i).getToCityID());
                        items.add(item);
                    }

                    // Company, route and route time come from the first selected row only, so the
                    // request files every row under that route time.
                    common.setCMCompanyID(selectedSeats.get(0).getCompanyID());
                    // The admin user id is used when it is non-zero; otherwise the branch user id
                    // is used.
                    common.setCUMUserID(sessionManager.getAdminUserId() != 0 ? sessionManager.getAdminUserId() : sessionManager.getBranchUserId());
                    common.setDevice(sessionManager.getOsDeviceId());
                    common.setFareType(fareType);
                    common.setIMEI(sessionManager.getRegImei());
                    common.setRouteID(selectedSeats.get(0).getRouteID());
                    common.setPSIIsSameDay(sessionManager.getIsSameDay());
                    common.setRouteTimeID(selectedSeats.get(0).getRouteTimeID());

                    // Date Wise sends the comma list taken at Load as ComaDate, with an empty
                    // ComDay. Day Wise sends day codes as ComDay, with an empty ComaDate. Amount
                    // Wise sends both empty.
                    if (fareType.equals("2")) {
                        if (selectedDateStrings != null && selectedDateStrings.size() > 0) {
                            common.setComaDate(selectedDatesParam);
                            common.setComDay("");
                        } else {
                            Toast.makeText(FareChangeActivity.this, "Select Date", Toast.LENGTH_SHORT).show();
                        }
                    } else if (fareType.equalsIgnoreCase("3")) {
                        if (selectedDays != null && selectedDays.size() > 0) {
                            // Joins the codes in the order the boxes were checked, so checking
                            // Monday and then Sunday gives "1,0".
                            String dayCodes = "";
                            for (int i = 0; i < selectedDays.size(); i++) {
                                if (i == 0) {
                                    dayCodes = selectedDays.get(i);
                                } else {
                                    dayCodes = dayCodes + "," + selectedDays.get(i);
                                }
                            }
                            common.setComaDate("");
                            common.setComDay(dayCodes);
                        } else {
                            Toast.makeText(FareChangeActivity.this, "Select Day", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        common.setComaDate("");
                        common.setComDay("");
                    }

                    FareChangeRequest request = new FareChangeRequest(items, common);
                    apiService.InsertRouteTimeFareV2(request).enqueue(new Callback<FareChangeResponse>() {
                        @Override
                        public void onResponse(Call<FareChangeResponse> call, Response<FareChangeResponse> response) {
                            loader.dismiss();

                            // Status 1 shows the server's data text in a dialog that cannot be
                            // cancelled. Any other status shows the server's message. An
                            // unsuccessful or empty response shows a fixed error.
                            if (response.isSuccessful() && response.body() != null) {
                                if (response.body().getStatus() == 1) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(FareChangeActivity.this);
                                    builder.setMessage(response.body().getData());
                                    builder.setTitle("Fare Change");
                                    builder.setCancelable(false);

                                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();

                                            // Ok goes back to SeatArrangementActivity with the
                                            // trip extras this screen received.
                                            // FLAG_ACTIVITY_CLEAR_TOP closes the screens above an
                                            // instance already in the task, and this screen then
                                            // finishes.
                                            Intent intent = new Intent(FareChangeActivity.this, SeatArrangementActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                            intent.putExtra("COMPANY_ID", companyId);
                                            intent.putExtra("ROUTE_ID", routeId);
                                            intent.putExtra("TIME_ID", routeTimeId);
                                            intent.putExtra("FROMCITY_ID", fromCityId);
                                            intent.putExtra("TOCITY_ID", toCityId);
                                            intent.putExtra("BRANCH_ID", branchId);
                                            intent.putExtra("BRANCHUSER_ID", branchUserId);
                                            intent.putExtra("JOURNEY_DATE", journeyDate);
                                            intent.putExtra("BUS_NO", busNo);
                                            intent.putExtra("ROUTE_TIME", routeTime);
                                            intent.putExtra("ROUTE_NAME", routeName);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });

                                    confirmDialog = builder.create();

                                    // The reply can arrive after the user has left the screen. A
                                    // dialog cannot be shown on a finishing activity, so it is
                                    // skipped then.
                                    if (!isFinishing()) {
                                        confirmDialog.show();
                                    }
                                } else {
                                    Toast.makeText(FareChangeActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(FareChangeActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<FareChangeResponse> call, Throwable t) {
                            loader.dismiss();
                            Toast.makeText(FareChangeActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                        }
                    });
                } else {
                    Toast.makeText(FareChangeActivity.this, "Select Route For Change Fare", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Checking a box adds its day code and unchecking removes it, so selectedDays holds each
        // checked day once, in the order checked. Codes run from "0" for Sunday to "6" for
        // Saturday, unlike the Calendar constants used by the seat-wise day boxes.
        mondayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedDays.add("1");
                } else {
                    selectedDays.remove("1");
                }
            }
        });

        tuesdayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedDays.add("2");
                } else {
                    selectedDays.remove("2");
                }
            }
        });

        wednesdayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedDays.add("3");
                } else {
                    selectedDays.remove("3");
                }
            }
        });

        thursdayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedDays.add("4");
                } else {
                    selectedDays.remove("4");
                }
            }
        });

        fridayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedDays.add("5");
                } else {
                    selectedDays.remove("5");
                }
            }
        });

        saturdayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedDays.add("6");
                } else {
                    selectedDays.remove("6");
                }
            }
        });

        sundayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedDays.add("0");
                } else {
                    selectedDays.remove("0");
                }
            }
        });

        // The city lists are only built by a successful loadRouteTimeFare, so before then the
        // dialog receives null lists. filterType 2 marks the to-city dialog and 1 the from-city
        // dialog.
        toCityFilterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCityFilterDialog(toCityNames, toCityIds, 2);
            }
        });

        fromCityFilterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCityFilterDialog(fromCityNames, fromCityIds, 1);
            }
        });
    }

    /**
     * Lists every day from fromDate to toDate, both included, as comma-separated yyyy-MM-dd. It
     * parses both ends in dd-MM-yyyy and steps by 86,400,000 ms. A to date three days after the
     * from date gives four entries, and a from date after the to date gives an empty string. Any
     * exception, such as a parse failure on an empty field, is swallowed and whatever was built so
     * far (usually nothing) is returned.
     */
    private String buildDateRange() {
        StringBuilder builder = new StringBuilder();
        try {
            Date fromParsed = displayDateFormat.parse(fromDate);
            Date toParsed = displayDateFormat.parse(toDate);
            long start = fromParsed.getTime();
            long end = toParsed.getTime();
            Calendar calendar = Calendar.getInstance();
            while (start <= end) {
                calendar.setTime(new Date(start));
                // Only the first entry goes in without a comma, so the result never starts or ends
                // with one.
                if (TextUtils.isEmpty(builder.toString())) {
                    builder.append(isoDateFormat.format(new Date(start)));
                } else {
                    builder.append(",");
                    builder.append(isoDateFormat.format(new Date(start)));
                }
                start += 24 * 60 * 60 * 1000;
            }
        } catch (Exception e) {
        }
        return builder.toString();
    }

    /**
     * Walks the range the same way as buildDateRange but keeps only days whose
     * Calendar.DAY_OF_WEEK is in selectedWeekdays. Over a seven-day range with Sunday and Monday
     * checked, two dates come back. The caller must fill selectedWeekdays first, or nothing
     * matches.
     */
    private String buildWeekdayDates() {
        StringBuilder builder = new StringBuilder();
        try {
            Date fromParsed = displayDateFormat.parse(fromDate);
            Date toParsed = displayDateFormat.parse(toDate);
            long start = fromParsed.getTime();
            long end = toParsed.getTime();
            Calendar calendar = Calendar.getInstance();
            while (start <= end) {
                calendar.setTime(new Date(start));
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                // The break stops after the first matching weekday, so a day is never appended
                // twice even if its constant were listed twice.
                for (Integer selectedDay : selectedWeekdays) {
                    if (dayOfWeek == selectedDay) {
                        if (TextUtils.isEmpty(builder.toString())) {
                            builder.append(isoDateFormat.format(new Date(start)));
                        } else {
                            builder.append(",");
                            builder.append(isoDateFormat.format(new Date(start)));
                        }
                        break;
                    }
                }
                start += 24 * 60 * 60 * 1000;
            }
        } catch (Exception e) {
        }
        return builder.toString();
    }

    /**
     * Creates both date formats and binds the Seat Wise panel, which starts hidden. It then wires
     * that panel's controls: the from and to pickers, the general, date-wise or day-wise choice,
     * the multi-date dialog and Next.
     */
    private void initDateViews() {
        selectedWeekdays = new ArrayList<Integer>();
        selectedDateList = new ArrayList<Date>();
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        seatwiseLayout = findViewById(R.id.layout_seatwise_fare);
        seatwiseLayout.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressbar_fare_change);
        fromDateText = findViewById(R.id.txt_seatwise_from_date);
        toDateText = findViewById(R.id.txt_seatwise_to_date);
        incDecCheck = findViewById(R.id.chk_seatwise_increase_decrease);
        LinearLayout seatLayout = findViewById(R.id.ll_seat_chart);
        upperLowerLayout = findViewById(R.id.li_UpLower);
        arrangementLayout = findViewById(R.id.li_Arrangement);
        daysLayout = findViewById(R.id.linear_days);
        seatFareEdit = findViewById(R.id.et_seatwise_seat_fare);
        seatwiseMonday = findViewById(R.id.chk_seatwise_monday);
        seatwiseTuesday = findViewById(R.id.chk_seatwise_tuesday);
        seatwiseWednesday = findViewById(R.id.chk_seatwise_wednesday);
        seatwiseThursday = findViewById(R.id.chk_seatwise_thrusday);
        seatwiseFriday = findViewById(R.id.chk_seatwise_friday);
        seatwiseSaturday = findViewById(R.id.chk_seatwise_saturday);
        seatwiseSunday = findViewById(R.id.chk_seatwise_sunday);
        selectionDatesText = findViewById(R.id.txt_selection_dates);
        dateSelectionGroup = findViewById(R.id.rg_date_selection);
        nextButton = findViewById(R.id.btn_next);

        // Next turns the chosen mode into a type code and a date list. Type 1 is every day of the
        // range, 2 is the dates from the multi-date dialog, and 3 is the range's days that fall on
        // checked weekdays. It then needs a seat fare, at least one seat and a non-empty list
        // before starting SetSeatWiseFareChangeActivity.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = 0;
                String dateRange = "";
                String weekdayDates = "";

                // Rebuilt on each press, so weekdays unchecked since the last press are dropped.
                selectedWeekdays = new ArrayList<Integer>();
                boolean isValidDates = false;
                // With no mode checked, type stays 0 and isValidDates stays false, which ends in
                // the final toast after the fare and seat checks.
                int selectedId = dateSelectionGroup.getCheckedRadioButtonId();
                if (selectedId == R.id.rb_general) {
                    type = 1;
                    dateRange = buildDateRange();
                    isValidDates = !TextUtils.isEmpty(dateRange);
                } else if (selectedId == R.id.rb_datewise) {
                    type = 2;
                    // Date-wise returns at once with its own toast when no dates were confirmed,
                    // before the fare and seat checks run.
                    isValidDates = !TextUtils.isEmpty(selectedDatesCsv);
                    if (!isValidDates) {
                        Toast.makeText(FareChangeActivity.this, "Select valid from and to date !!!", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else if (selectedId == R.id.rb_daywise) {
                    type = 3;
                    // Stores Calendar constants (Sunday is 1, Saturday 7), because
                    // buildWeekdayDates compares them with DAY_OF_WEEK.
                    if (seatwiseSunday.isChecked()) {
                        selectedWeekdays.add(Calendar.SUNDAY);
                    }
                    if (seatwiseMonday.isChecked()) {
                        selectedWeekdays.add(Calendar.MONDAY);
                    }
                    if (seatwiseTuesday.isChecked()) {
                        selectedWeekdays.add(Calendar.TUESDAY);
                    }
                    if (seatwiseWednesday.isChecked()) {
                        selectedWeekdays.add(Calendar.WEDNESDAY);
                    }
                    if (seatwiseThursday.isChecked()) {
                        selectedWeekdays.add(Calendar.THURSDAY);
                    }
                    if (seatwiseFriday.isChecked()) {
                        selectedWeekdays.add(Calendar.FRIDAY);
                    }
                    if (seatwiseSaturday.isChecked()) {
                        selectedWeekdays.add(Calendar.SATURDAY);
                    }
                    // With at least one day checked, the dates are built. A range containing none
                    // of the checked weekdays still fails, since it yields an empty string.
                    isValidDates = !(selectedWeekdays == null || selectedWeekdays.size() <= 0);
                    if (isValidDates) {
                        weekdayDates = buildWeekdayDates();
                        isValidDates = !TextUtils.isEmpty(weekdayDates);
                    }
                }
                if (TextUtils.isEmpty(seatFareEdit.getText().toString().trim())) {
                    Toast.makeText(FareChangeActivity.this, "Type valid seat fare !!!", Toast.LENGTH_LONG).show();
                    return;
                }
                if (selectedSeatList == null || selectedSeatList.size() <= 0) {
                    Toast.makeText(FareChangeActivity.this, "Select valid seats !!!", Toast.LENGTH_LONG).show();
                    return;
                }
                if (isValidDates) {
                    // The seat list goes as a Serializable. The LinkedList itself serializes, and
                    // its TripFareDetails entries must too for the extra to be written.
                    Intent intent = new Intent(FareChangeActivity.this, SetSeatWiseFareChangeActivity.class);
                    intent.putExtra("seat_fare", seatFareEdit.getText().toString().trim());
                    intent.putExtra("seat_list", (Serializable) selectedSeatList);
                    intent.putExtra("from_date", fromDate);
                    intent.putExtra("to_date", toDate);
                    intent.putExtra("type", type);
                    // The increase-or-decrease choice goes out twice: as an int under
                    // is_inc_dec_type and as "1" or "0" under Is_IncDec.
                    intent.putExtra("is_inc_dec_type", incDecCheck.isChecked() ? 1 : 0);
                    // Types 1 and 2 share the selected_dates key, while type 3 uses
                    // selected_dayes, spelled exactly so; the receiving screen must read these
                    // exact keys.
                    if (type == 1) {
                        intent.putExtra("selected_dates", dateRange);
                    } else if (type == 2) {
                        intent.putExtra("selected_dates", selectedDatesCsv);
                    } else if (type == 3) {
                        intent.putExtra("selected_dayes", weekdayDates);
                    }
                    intent.putExtra("COMPANY_ID", companyId);
                    intent.putExtra("ROUTE_ID", routeId);
                    intent.putExtra("TIME_ID", routeTimeId);
                    intent.putExtra("FROMCITY_ID", fromCityId);
                    intent.putExtra("TOCITY_ID", toCityId);
                    intent.putExtra("BRANCH_ID", branchId);
                    intent.putExtra("BRANCHUSER_ID", branchUserId);
                    intent.putExtra("JOURNEY_DATE", journeyDate);
                    intent.putExtra("BUS_NO", busNo);
                    intent.putExtra("ROUTE_TIME", routeTime);
                    intent.putExtra("ROUTE_NAME", routeName);
                    intent.putExtra("ARRANGEMENT_ID", arrangementId);
                    intent.putExtra("Is_IncDec", incDecCheck.isChecked() ? "1" : "0");
                    startActivity(intent);
                } else {
                    Toast.makeText(FareChangeActivity.this, "Select valid date and seats !!!", Toast.LENGTH_LONG).show();
                }
            }
        });

        selectionDatesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // avoid double click
                    if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                } catch (Exception e) {
                }
                // The dialog's calendar is bounded by the from and to dates, so both must be set
                // before it can open.
                if (TextUtils.isEmpty(fromDateText.getText().toString().trim())) {
                    Toast.makeText(FareChangeActivity.this, "Select valid from date !!!", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(toDateText.getText().toString().trim())) {
                    Toast.makeText(FareChangeActivity.this, "Select valid to date !!!", Toast.LENGTH_LONG).show();
                    return;
                }
                showMultiDatePicker();
            }
        });

        // Shows the weekday boxes only for day-wise and the picked-dates text only for date-wise.
        // General hides both. Until both from and to dates are set, the handler only shows a
        // toast.
        dateSelectionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (TextUtils.isEmpty(fromDateText.getText().toString().trim())) {
                    Toast.makeText(FareChangeActivity.this, "Select valid from date !!!", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(toDateText.getText().toString().trim())) {
                    Toast.makeText(FareChangeActivity.this, "Select valid to date !!!", Toast.LENGTH_LONG).show();
                    return;
                }
                int selectedId = dateSelectionGroup.getCheckedRadioButtonId();
                RadioButton radioButton = findViewById(selectedId);
                int id = radioButton.getId();
                if (id == R.id.rb_general) {
                    daysLayout.setVisibility(View.GONE);
                } else if (id == R.id.rb_daywise) {
                    daysLayout.setVisibility(View.VISIBLE);
                } else if (id == R.id.rb_datewise) {
                    daysLayout.setVisibility(View.GONE);
                    selectionDatesText.setVisibility(View.VISIBLE);
                    return;
                } else {
                    return;
                }
                selectionDatesText.setVisibility(View.GONE);
            }
        });

        fromDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                //creating a new date picker dialog
                try {
                    // Opens at today and allows no earlier date.
                    datePicker = new DatePickerDialog(FareChangeActivity.this,
                            R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month,
                                              int dayOfMonth) {

                            // Builds month-day-year from the picker, whose month is 0-based, then
                            // reformats it as dd-MM-yyyy. For example, month 2 and day 5 give
                            // "3-5-<year> " and then "05-03-<year>".
                            // SimpleDateFormat.parse(String) reads from the start of the text and
                            // stops before the trailing space.
                            String dateStr = (month + 1) + "-" + dayOfMonth + "-" + year + " ";

                            SimpleDateFormat fromUser = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
                            SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

                            String reformattedStrForStartDate = "";
                            try {
                                reformattedStrForStartDate = myFormat
                                        .format(fromUser.parse(dateStr));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // The field and the text view always carry the same dd-MM-yyyy text.
                            // Other code checks the text view but parses the field.
                            fromDate = reformattedStrForStartDate;
                            fromDateText.setText(reformattedStrForStartDate);
                            if (!TextUtils.isEmpty(toDateText.getText())) {
                                try {
                                    // These locals shadow the fromDate and toDate fields, which is
                                    // why the field is written as FareChangeActivity.this.toDate
                                    // below.
                                    Date fromDate = displayDateFormat.parse(fromDateText.getText().toString());
                                    Date toDate = displayDateFormat.parse(toDateText.getText().toString());
                                    // A from date later than the current to date blanks the to
                                    // date and the dates picked in it.
                                    if (fromDate.after(toDate)) {
                                        toDateText.setText("");
                                        FareChangeActivity.this.toDate = "";
                                        selectedDatesCsv = "";
                                        selectedDateList = new ArrayList<Date>();
                                        selectionDatesText.setText("");
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }, mYear, mMonth, mDay);
                    try {
                        datePicker.getDatePicker().setMinDate(mcurrentDate.getTimeInMillis());
                    } catch (Exception e) {
                    }
                    datePicker.show();
                } catch (Exception e) {
                }
            }
        });

        toDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                //creating a new date picker dialog

                try {
                    // Opens at today. Its earliest allowed day is set below, before the picker is
                    // shown.
                    datePicker = new DatePickerDialog(FareChangeActivity.this, R.style.DateDialogTheme,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month,
                                                      int dayOfMonth) {

                                    String dateStr = (month + 1) + "-" + dayOfMonth + "-" + year + " ";

                                    SimpleDateFormat fromUser = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
                                    SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

                                    String reformattedStrForStartDate = "";
                                    try {
                                        Date date = fromUser.parse(dateStr);
                                        reformattedStrForStartDate = myFormat.format(date);
                                        fromUser.parse(fromUser.format(new Date(datePicker.getDatePicker().getMinDate())));
                                        fromUser.parse(fromUser.format(new Date(datePicker.getDatePicker().getMaxDate())));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Picking a to date reveals the increase-or-decrease box, the
                                    // mode group and Next. These controls stay hidden until a to
                                    // date has been picked at least once.
                                    toDate = reformattedStrForStartDate;
                                    toDateText.setText(reformattedStrForStartDate);
                                    incDecCheck.setVisibility(View.VISIBLE);
                                    dateSelectionGroup.setVisibility(View.VISIBLE);
                                    nextButton.setVisibility(View.VISIBLE);
                                }
                            }, mYear, mMonth, mDay);
                    try {
                        // The earliest allowed to date is the picked from date, or today when none
                        // is picked. A failure here is ignored and the picker still opens.
                        if (!TextUtils.isEmpty(fromDateText.getText())) {
                            Date date = displayDateFormat.parse(fromDateText.getText().toString());
                            datePicker.getDatePicker().setMinDate(date.getTime());
                        } else {
                            datePicker.getDatePicker().setMinDate(mcurrentDate.getTimeInMillis());
                        }
                    } catch (Exception e) {
                    }
                    datePicker.show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * True once an arrangement load has stored at least one seat. It decides whether Seat Wise
     * fetches again and whether seat taps are accepted.
     */
    private boolean hasSeatList() {
        return seatNames != null && seatNames.length > 0;
    }

    /**
     * Builds a new multi-select calendar dialog spanning fromDate to toDate. Done stores the
     * picked dates in two forms: dd-MM-yyyy text for display and yyyy-MM-dd for selectedDatesCsv.
     * Any earlier copy of the dialog that is still showing is dismissed first, and any exception
     * while building it leaves no dialog open.
     */
    private void showMultiDatePicker() {
        if (multiDateDialog != null && multiDateDialog.isShowing()) {
            multiDateDialog.dismiss();
        }
        try {
            multiDateDialog = new Dialog(this);
            multiDateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            multiDateDialog.setCancelable(false);
            multiDateDialog.setContentView(R.layout.seatwise_fare_change_multidate_select_dialog);
            final CalendarPickerView calendar_view = (CalendarPickerView) multiDateDialog.findViewById(R.id.calendar_view);
            // The upper bound is one day past toDate because the calendar treats its end date as
            // exclusive, so toDate itself can be picked. An empty toDate throws here, which the
            // outer catch turns into no dialog.
            Date next = new Date(displayDateFormat.parse(toDate).getTime() + (24 * 60 * 60 * 1000));
            try {
                // Dates picked earlier are selected again when the dialog reopens. Otherwise only
                // fromDate starts selected.
                if (selectedDateList != null && selectedDateList.size() > 0) {
                    calendar_view.init(displayDateFormat.parse(fromDate), next).withSelectedDate(displayDateFormat.parse(fromDate));
                    calendar_view.init(displayDateFormat.parse(fromDate), next).inMode(CalendarPickerView.SelectionMode.MULTIPLE);
                    for (final Date date : selectedDateList) {
                        calendar_view.selectDate(new Date(date.getTime()));
                    }
                } else {
                    calendar_view.init(displayDateFormat.parse(fromDate), next).withSelectedDate(displayDateFormat.parse(fromDate));
                    calendar_view.init(displayDateFormat.parse(fromDate), next).inMode(CalendarPickerView.SelectionMode.MULTIPLE);
                }
            } catch (Exception e) {
            }
            Button done_button = (Button) multiDateDialog.findViewById(R.id.btn_done);
            Button cancel_button = (Button) multiDateDialog.findViewById(R.id.btn_cancel);
            done_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (multiDateDialog != null && multiDateDialog.isShowing()) {
                        multiDateDialog.dismiss();
                    }
                    selectionDatesText.setText("");
                    // getCurrentFocus can return null when nothing has focus. The call then throws
                    // and is ignored, so the dialog still closes.
                    try {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    StringBuilder builder = new StringBuilder();
                    StringBuilder builderSavedStringDates = new StringBuilder();
                    // Each date is written with a trailing comma, and the last comma is cut off,
                    // so two dates give "d1,d2". The display text uses dd-MM-yyyy and
                    // selectedDatesCsv uses yyyy-MM-dd.
                    if (calendar_view.getSelectedDates() != null && calendar_view.getSelectedDates().size() > 0) {
                        selectedDateList = calendar_view.getSelectedDates();
                        for (Date dateTime : selectedDateList) {
                            builder.append(displayDateFormat.format(dateTime.getTime()));
                            builder.append(",");
                            builderSavedStringDates.append(isoDateFormat.format(dateTime.getTime()));
                            builderSavedStringDates.append(",");
                        }
                        selectedDatesCsv = builderSavedStringDates.toString().substring(0, builderSavedStringDates.toString().length() - 1);
                        selectionDatesText.setText(builder.toString().substring(0, builder.toString().length() - 1));
                    } else {
                        // Confirming with nothing picked clears both the stored dates and the CSV,
                        // which then fails Next's date-wise check.
                        selectedDatesCsv = "";
                        selectedDateList = new ArrayList<Date>();
                    }
                }
            });
            // Cancel closes without touching selectedDateList or selectedDatesCsv, so the earlier
            // pick stays in effect.
            cancel_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (multiDateDialog != null && multiDateDialog.isShowing()) {
                        multiDateDialog.dismiss();
                    }
                    try {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                }
            });
            if (multiDateDialog.getWindow() != null) {
                multiDateDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            multiDateDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the fare rows for this trip. On status 1 with data, it stores them in fareItems and
     * shows them through a new adapter, and sets up the fare fields from the first row's caption.
     * It then wires the fare fields, the select-all box and the city spinners. Every listener set
     * here captures fareItems and fareAdapter, so they only work after such a load.
     */
    private void loadRouteTimeFare() {
        loader.show();

        RouteSearchRequest request = new RouteSearchRequest(
                companyId,
                fromCityId,
                toCityId,
                routeId,
                routeTimeId,
                journeyDate,
                sessionManager.getIsSameDay()
        );

        apiService.GetRouteTimeFare(request).enqueue(new Callback<RouteTimeFareResponse>() {
            @Override
            public void onResponse(Call<RouteTimeFareResponse> call, final Response<RouteTimeFareResponse> response) {
                loader.dismiss();

                if (response.isSuccessful() && response.body() != null) {
                    // A status other than 1, or no rows, leaves the filter panel showing and only
                    // displays the server's message.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        fareItems = response.body().getData();

                        fareAdapter = new FareChangeAdapter(FareChangeActivity.this, fareItems);
                        fareRecycler.setAdapter(fareAdapter);
                        submitButton.setVisibility(View.VISIBLE);
                        filterContainer.setVisibility(View.GONE);
                        fareListContainer.setVisibility(View.VISIBLE);

                        // FareCaption holds "code#label" entries joined by "|". Codes 1 to 6
                        // choose the AC seat, AC sleeper, third AC, non-AC seat, non-AC sleeper
                        // and third non-AC fields. For "1#Seat|4#NA Seat", the AC seat field is
                        // shown with label and hint "Seat", and the non-AC seat field with "NA
                        // Seat". Only the first row's caption is read.
                        if (fareItems.get(0).getFareCaption().contains("|")) {
                            String fareRowCaption[] = fareItems.get(0).getFareCaption().split("\\|");
                            for (int i = 0; i < fareRowCaption.length; i++) {
                                String fareCaption[] = fareRowCaption[i].split("#");
                                if (fareCaption[0].equals("1")) {
                                    acSeatLayout.setVisibility(View.VISIBLE);
                                    acSeatLabel.setVisibility(View.VISIBLE);
                                    acSeatLabel.setText(fareCaption[1]);
                                    seatAcEdit.setHint(fareCaption[1]);
                                }
                                if (fareCaption[0].equals("2")) {
                                    acSleeperLayout.setVisibility(View.VISIBLE);
                                    acSleeperLabel.setVisibility(View.VISIBLE);
                                    acSleeperLabel.setText(fareCaption[1]);
                                    sleeperAcEdit.setHint(fareCaption[1]);
                                }
                                if (fareCaption[0].equals("3")) {
                                    acSlmbLayout.setVisibility(View.VISIBLE);
                                    acSlmbLabel.setVisibility(View.VISIBLE);
                                    acSlmbLabel.setText(fareCaption[1]);
                                    slmbAcEdit.setHint(fareCaption[1]);
                                }
                                if (fareCaption[0].equals("4")) {
                                    nonAcSeatLayout.setVisibility(View.VISIBLE);
                                    nonAcSeatLabel.setVisibility(View.VISIBLE);
                                    nonAcSeatLabel.setText(fareCaption[1]);
                                    seatNonAcEdit.setHint(fareCaption[1]);
                                }
                                if (fareCaption[0].equals("5")) {
                                    nonAcSleeperLayout.setVisibility(View.VISIBLE);
                                    nonAcSleeperLabel.setVisibility(View.VISIBLE);
                                    nonAcSleeperLabel.setText(fareCaption[1]);
                                    sleeperNonAcEdit.setHint(fareCaption[1]);
                                }
                                if (fareCaption[0].equals("6")) {
                                    nonAcSlbLayout.setVisibility(View.VISIBLE);
                                    nonAcSlbLabel.setVisibility(View.VISIBLE);
                                    nonAcSlbLabel.setText(fareCaption[1]);
                                    slmbNonAcEdit.setHint(fareCaption[1]);
                                }
                            }

                        } else {
                            // A caption without "|" holds one entry. Exactly one counter reaches 1
                            // when its code is in that group. The group's sleeper layout is then
                            // set INVISIBLE, hidden but still taking space, so "1#Seat" shows the
                            // AC seat field and leaves the AC sleeper slot blank.
                            String fareCaption[] = fareItems.get(0).getFareCaption().split("#");
                            int checkAc = 0;
                            int checkNonAc = 0;

                            if (fareCaption[0].equals("1")) {
                                checkAc = 1;
                                acSeatLayout.setVisibility(View.VISIBLE);
                                acSeatLabel.setVisibility(View.VISIBLE);
                                acSeatLabel.setText(fareCaption[1]);
                                seatAcEdit.setHint(fareCaption[1]);
                            }
                            if (fareCaption[0].equals("2")) {
                                checkAc++;
                                acSleeperLayout.setVisibility(View.VISIBLE);
                                acSleeperLabel.setVisibility(View.VISIBLE);
                                acSleeperLabel.setText(fareCaption[1]);
                                sleeperAcEdit.setHint(fareCaption[1]);
                            }
                            if (fareCaption[0].equals("3")) {
                                checkAc++;
                                acSlmbLayout.setVisibility(View.VISIBLE);
                                acSlmbLabel.setVisibility(View.VISIBLE);
                                acSlmbLabel.setText(fareCaption[1]);
                                slmbAcEdit.setHint(fareCaption[1]);
                            }
                            if (fareCaption[0].equals("4")) {
                                checkNonAc = 1;
                                nonAcSeatLayout.setVisibility(View.VISIBLE);
                                nonAcSeatLabel.setVisibility(View.VISIBLE);
                                nonAcSeatLabel.setText(fareCaption[1]);
                                seatNonAcEdit.setHint(fareCaption[1]);
                            }
                            if (fareCaption[0].equals("5")) {
                                checkNonAc++;
                                nonAcSleeperLayout.setVisibility(View.VISIBLE);
                                nonAcSleeperLabel.setVisibility(View.VISIBLE);
                                nonAcSleeperLabel.setText(fareCaption[1]);
                                sleeperNonAcEdit.setHint(fareCaption[1]);
                            }
                            if (fareCaption[0].equals("6")) {
                                checkNonAc++;
                                nonAcSlbLayout.setVisibility(View.VISIBLE);
                                nonAcSlbLabel.setVisibility(View.VISIBLE);
                                nonAcSlbLabel.setText(fareCaption[1]);
                                slmbNonAcEdit.setHint(fareCaption[1]);
                            }
                            if (checkNonAc == 1) {
                                nonAcSleeperLayout.setVisibility(View.INVISIBLE);
                            }
                            if (checkAc == 1) {
                                acSleeperLayout.setVisibility(View.INVISIBLE);
                            }
                        }

                        // Sets the check status on every loaded row, not just those in a filtered
                        // adapter, and then asks the current adapter to select or clear all. It is
                        // registered before the setChecked(true) call at the end of this response.
                        selectAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                if (isChecked) {
                                    for (int i = 0; i < fareItems.size(); i++) {
                                        fareItems.get(i).setCheckBoxStatus(1);
                                    }
                                    fareAdapter.selectAll();
                                } else {
                                    for (int i = 0; i < fareItems.size(); i++) {
                                        fareItems.get(i).setCheckBoxStatus(0);
                                    }
                                    fareAdapter.clearSelection();
                                }
                                fareAdapter.notifyDataSetChanged();
                            }
                        });

                        // Applies a typed AC seat amount to every loaded row when the field loses
                        // focus, regardless of the current filter or selection. On focus gain it
                        // marks field 1 active in the adapter. Field numbers 1 to 6 follow the
                        // caption codes.
                        seatAcEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (!hasFocus) {
                                    // Input that is empty or holds only minus signs is ignored and
                                    // left in the field.
                                    if (!seatAcEdit.getText().toString().trim().equals("") && seatAcEdit.getText().toString().trim().replace("-", "").length() > 0) {
                                        fareAdapter.resetActiveField();
                                        for (int i = 0; i < fareItems.size(); i++) {
                                            // With Set, each row takes the typed text as it is.
                                            // Otherwise a minus anywhere marks a decrease: all
                                            // minus signs are stripped from the amount, and rows
                                            // that would go below zero are skipped. For example,
                                            // with input "-50", a fare of 500 becomes 450 and a
                                            // fare of 30 stays 30, while input "20" turns 500 into
                                            // 520.
                                            int selectedId = increaseSetGroup.getCheckedRadioButtonId();
                                            RadioButton radioButton = findViewById(selectedId);
                                            if (radioButton.getText().toString().trim().equalsIgnoreCase("Set")) {
                                                fareItems.get(i).setAcSeat(seatAcEdit.getText().toString().trim());
                                            } else {
                                                if (seatAcEdit.getText().toString().trim().contains("-")) {
                                                    if (Integer.parseInt(fareItems.get(i).getAcSeat().trim()) - Integer.parseInt(seatAcEdit.getText().toString().trim().replace("-", "")) < 0) {
                                                        continue;
                                                    }
                                                    fareItems.get(i).setAcSeat(String.valueOf(Integer.parseInt(fareItems.get(i).getAcSeat()) - Integer.parseInt(seatAcEdit.getText().toString().trim().replace("-", ""))));
                                                } else {
                                                    if (!seatAcEdit.getText().toString().trim().contains("-")) {
                                                        fareItems.get(i).setAcSeat(String.valueOf(Integer.parseInt(fareItems.get(i).getAcSeat()) + Integer.parseInt(seatAcEdit.getText().toString().trim())));
                                                    }
                                                }
                                            }
                                        }
                                        // In increase mode the field is cleared, so a later focus
                                        // loss does not add the same amount again. Set keeps the
                                        // text, and applying it again gives the same fares.
                                        if (!((RadioButton) findViewById(increaseSetGroup.getCheckedRadioButtonId())).getText().toString().trim().equalsIgnoreCase("Set")) {
                                            seatAcEdit.setText("");
                                        }
                                    }
                                }
                                if (hasFocus) {
                                    fareAdapter.setActiveField(1);
                                }
                                fareAdapter.notifyDataSetChanged();
                            }
                        });

                        // Same rules as the AC seat field, applied to the AC sleeper fare, with
                        // active field 2.
                        sleeperAcEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (!hasFocus) {
                                    if (!sleeperAcEdit.getText().toString().trim().equals("") && sleeperAcEdit.getText().toString().trim().replace("-", "").length() > 0) {
                                        fareAdapter.resetActiveField();
                                        for (int i = 0; i < fareItems.size(); i++) {
                                            int selectedId = increaseSetGroup.getCheckedRadioButtonId();
                                            RadioButton radioButton = findViewById(selectedId);
                                            if (radioButton.getText().toString().trim().equalsIgnoreCase("Set")) {
                                                fareItems.get(i).setAcSLP(sleeperAcEdit.getText().toString().trim());
                                            } else {
                                                if (sleeperAcEdit.getText().toString().trim().contains("-")) {
                                                    if (Integer.parseInt(fareItems.get(i).getAcSLP().trim()) - Integer.parseInt(sleeperAcEdit.getText().toString().trim().replace("-", "")) < 0) {
                                                        continue;
                                                    }
                                                    fareItems.get(i).setAcSLP(String.valueOf(Integer.parseInt(fareItems.get(i).getAcSLP()) - Integer.parseInt(sleeperAcEdit.getText().toString().trim().replace("-", ""))));
                                                } else {
                                                    if (!sleeperAcEdit.getText().toString().trim().contains("-")) {
                                                        fareItems.get(i).setAcSLP(String.valueOf(Integer.parseInt(fareItems.get(i).getAcSLP()) + Integer.parseInt(sleeperAcEdit.getText().toString().trim())));
                                                    }
                                                }
                                            }
                                        }
                                        if (!((RadioButton) findViewById(increaseSetGroup.getCheckedRadioButtonId())).getText().toString().trim().equalsIgnoreCase("Set")) {
                                            sleeperAcEdit.setText("");
                                        }
                                    }
                                }

                                if (hasFocus) {
                                    fareAdapter.setActiveField(2);
                                }

                                fareAdapter.notifyDataSetChanged();
                            }
                        });

                        // Same pattern for the third AC fare, with active field 3, apart from the
                        // extra decrease condition described inside.
                        slmbAcEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (!hasFocus) {
                                    if (!slmbAcEdit.getText().toString().trim().equals("") && slmbAcEdit.getText().toString().trim().replace("-", "").length() > 0) {
                                        fareAdapter.resetActiveField();
                                        for (int i = 0; i < fareItems.size(); i++) {
                                            int selectedId = increaseSetGroup.getCheckedRadioButtonId();
                                            RadioButton radioButton = findViewById(selectedId);
                                            if (radioButton.getText().toString().trim().equalsIgnoreCase("Set")) {
                                                fareItems.get(i).setAcSlmb(slmbAcEdit.getText().toString().trim());
                                            } else {
                                                // Unlike the other five fields, a decrease here also
                                                // needs the current fare to be above zero. The
                                                // amount is read with one leading minus, so the last
                                                // test compares against a negative number: 500
                                                // against input -50 compares 500 with -50. When the
                                                // condition fails and the input has a minus, the row
                                                // is left unchanged.
                                                if (Integer.parseInt(fareItems.get(i).getAcSlmb()) > 0 && slmbAcEdit.getText().toString().trim().contains("-") && Integer.parseInt(fareItems.get(i).getAcSlmb()) > Integer.parseInt("-" + slmbAcEdit.getText().toString().trim().replace("-", ""))) {
                                                    if (Integer.parseInt(fareItems.get(i).getAcSlmb().trim()) - Integer.parseInt(slmbAcEdit.getText().toString().trim().replace("-", "")) < 0) {
                                                        continue;
                                                    }
                                                    fareItems.get(i).setAcSlmb(String.valueOf(Integer.parseInt(fareItems.get(i).getAcSlmb()) - Integer.parseInt(slmbAcEdit.getText().toString().trim().replace("-", ""))));
                                                } else {
                                                    if (!slmbAcEdit.getText().toString().trim().contains("-")) {
                                                        fareItems.get(i).setAcSlmb(String.valueOf(Integer.parseInt(fareItems.get(i).getAcSlmb()) + Integer.parseInt(slmbAcEdit.getText().toString().trim())));
                                                    }
                                                }
                                            }
                                        }
                                        if (!((RadioButton) findViewById(increaseSetGroup.getCheckedRadioButtonId())).getText().toString().trim().equalsIgnoreCase("Set")) {
                                            slmbAcEdit.setText("");
                                        }
                                    }
                                }
                                if (hasFocus) {
                                    fareAdapter.setActiveField(3);
                                }

                                fareAdapter.notifyDataSetChanged();
                            }
                        });

                        // Same rules as the AC seat field, applied to the third non-AC fare, with
                        // active field 6.
                        slmbNonAcEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (!hasFocus) {
                                    if (!slmbNonAcEdit.getText().toString().trim().equals("") && slmbNonAcEdit.getText().toString().trim().replace("-", "").length() > 0) {
                                        fareAdapter.resetActiveField();
                                        for (int i = 0; i < fareItems.size(); i++) {
                                            int selectedId = increaseSetGroup.getCheckedRadioButtonId();
                                            RadioButton radioButton = findViewById(selectedId);
                                            if (radioButton.getText().toString().trim().equalsIgnoreCase("Set")) {
                                                fareItems.get(i).setNonAcSlmb(slmbNonAcEdit.getText().toString().trim());
                                            } else {
                                                if (slmbNonAcEdit.getText().toString().trim().contains("-")) {
                                                    if (Integer.parseInt(fareItems.get(i).getNonAcSlmb().trim()) - Integer.parseInt(slmbNonAcEdit.getText().toString().trim().replace("-", "")) < 0) {
                                                        continue;
                                                    }
                                                    fareItems.get(i).setNonAcSlmb(String.valueOf(Integer.parseInt(fareItems.get(i).getNonAcSlmb()) - Integer.parseInt(slmbNonAcEdit.getText().toString().trim().replace("-", ""))));
                                                } else {
                                                    if (!slmbNonAcEdit.getText().toString().trim().contains("-")) {
                                                        fareItems.get(i).setNonAcSlmb(String.valueOf(Integer.parseInt(fareItems.get(i).getNonAcSlmb()) + Integer.parseInt(slmbNonAcEdit.getText().toString().trim())));
                                                    }
                                                }
                                            }
                                        }
                                        if (!((RadioButton) findViewById(increaseSetGroup.getCheckedRadioButtonId())).getText().toString().trim().equalsIgnoreCase("Set")) {
                                            slmbNonAcEdit.setText("");
                                        }
                                    }
                                }

                                if (hasFocus) {
                                    fareAdapter.setActiveField(6);
                                }

                                fareAdapter.notifyDataSetChanged();
                            }
                        });

                        // Same rules as the AC seat field, applied to the non-AC seat fare, with
                        // active field 4.
                        seatNonAcEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (!hasFocus) {
                                    if (!seatNonAcEdit.getText().toString().trim().equals("") && seatNonAcEdit.getText().toString().trim().replace("-", "").length() > 0) {
                                        fareAdapter.resetActiveField();
                                        for (int i = 0; i < fareItems.size(); i++) {
                                            int selectedId = increaseSetGroup.getCheckedRadioButtonId();
                                            RadioButton radioButton = findViewById(selectedId);
                                            if (radioButton.getText().toString().trim().equalsIgnoreCase("Set")) {
                                                fareItems.get(i).setNonAcSeat(seatNonAcEdit.getText().toString().trim());
                                            } else {
                                                if (seatNonAcEdit.getText().toString().trim().contains("-")) {
                                                    if (Integer.parseInt(fareItems.get(i).getNonAcSeat().trim()) - Integer.parseInt(seatNonAcEdit.getText().toString().trim().replace("-", "")) < 0) {
                                                        continue;
                                                    }
                                                    fareItems.get(i).setNonAcSeat(String.valueOf(Integer.parseInt(fareItems.get(i).getNonAcSeat()) - Integer.parseInt(seatNonAcEdit.getText().toString().trim().replace("-", ""))));
                                                } else {
                                                    if (!seatNonAcEdit.getText().toString().trim().contains("-")) {
                                                        fareItems.get(i).setNonAcSeat(String.valueOf(Integer.parseInt(fareItems.get(i).getNonAcSeat()) + Integer.parseInt(seatNonAcEdit.getText().toString().trim())));
                                                    }
                                                }
                                            }
                                        }
                                        if (!((RadioButton) findViewById(increaseSetGroup.getCheckedRadioButtonId())).getText().toString().trim().equalsIgnoreCase("Set")) {
                                            seatNonAcEdit.setText("");
                                        }
                                    }
                                }
                                if (hasFocus) {
                                    fareAdapter.setActiveField(4);
                                }
                                fareAdapter.notifyDataSetChanged();
                            }
                        });

                        // Same rules as the AC seat field, applied to the non-AC sleeper fare,
                        // with active field 5.
                        sleeperNonAcEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (!hasFocus) {
                                    if (!sleeperNonAcEdit.getText().toString().trim().equals("") && sleeperNonAcEdit.getText().toString().trim().replace("-", "").length() > 0) {
                                        fareAdapter.resetActiveField();
                                        for (int i = 0; i < fareItems.size(); i++) {
                                            int selectedId = increaseSetGroup.getCheckedRadioButtonId();
                                            RadioButton radioButton = findViewById(selectedId);
                                            if (radioButton.getText().toString().trim().equalsIgnoreCase("Set")) {
                                                fareItems.get(i).setNonAcSLP(sleeperNonAcEdit.getText().toString().trim());
                                            } else {
                                                if (sleeperNonAcEdit.getText().toString().trim().contains("-")) {
                                                    if (Integer.parseInt(fareItems.get(i).getNonAcSLP().trim()) - Integer.parseInt(sleeperNonAcEdit.getText().toString().trim().replace("-", "")) < 0) {
                                                        continue;
                                                    }
                                                    fareItems.get(i).setNonAcSLP(String.valueOf(Integer.parseInt(fareItems.get(i).getNonAcSLP()) - Integer.parseInt(sleeperNonAcEdit.getText().toString().trim().replace("-", ""))));
                                                } else {
                                                    if (!sleeperNonAcEdit.getText().toString().trim().contains("-")) {
                                                        fareItems.get(i).setNonAcSLP(String.valueOf(Integer.parseInt(fareItems.get(i).getNonAcSLP()) + Integer.parseInt(sleeperNonAcEdit.getText().toString().trim())));
                                                    }
                                                }
                                            }
                                        }
                                        if (!((RadioButton) findViewById(increaseSetGroup.getCheckedRadioButtonId())).getText().toString().trim().equalsIgnoreCase("Set")) {
                                            sleeperNonAcEdit.setText("");
                                        }
                                    }
                                }
                                if (hasFocus) {
                                    fareAdapter.setActiveField(5);
                                }
                                fareAdapter.notifyDataSetChanged();
                            }
                        });

                        // Rebuilt on each load, so the spinners and filter dialogs only list
                        // cities present in the latest rows. Index 0 is the "Select All" entry
                        // with id "0".
                        fromCityNames = new ArrayList<>();
                        fromCityIds = new LinkedList<>();
                        fromCityNames.add("Select All");
                        fromCityIds.add("0");

                        toCityIds = new LinkedList<>();
                        toCityNames = new ArrayList<>();
                        toCityNames.add("Select All");
                        toCityIds.add("0");

                        // Deduplicated by city name, in order of first appearance. If two ids
                        // share a name, only the first id is kept.
                        for (int i = 0; i < fareItems.size(); i++) {
                            if (!fromCityNames.contains(fareItems.get(i).getFromCity())) {
                                fromCityNames.add(fareItems.get(i).getFromCity());
                                fromCityIds.add(fareItems.get(i).getFromCityID());
                            }
                            if (!toCityNames.contains(fareItems.get(i).getToCity())) {
                                toCityNames.add(fareItems.get(i).getToCity());
                                toCityIds.add(fareItems.get(i).getToCityID());
                            }
                        }

                        cityAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, fromCityNames);
                        cityAdapter.setDropDownViewResource(R.layout.autocomplete_items);
                        fromCitySpinner.setAdapter(cityAdapter);

                        cityAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, toCityNames);
                        cityAdapter.setDropDownViewResource(R.layout.autocomplete_items);
                        toCitySpinner.setAdapter(cityAdapter);

                        // Rebuilds the adapter from the city names chosen in both spinners, with
                        // position 0 meaning no filter on that side. For example, from position 2
                        // with to at 0 keeps rows whose from city equals the third name.
                        // priceItems holds the same SeatFare objects as fareItems. The new adapter
                        // starts its own selection, and Submit reads only that one.
                        fromCitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if (i > 0 && toCitySpinner.getSelectedItemPosition() > 0) {
                                    List<RouteTimeFareResponse.SeatFare> priceItems = new ArrayList<>();
                                    for (int j = 0; j < fareItems.size(); j++) {
                                        if (fromCityNames.get(i).equals(fareItems.get(j).getFromCity()) && toCityNames.get(toCitySpinner.getSelectedItemPosition()).equals(fareItems.get(j).getToCity())) {
                                            priceItems.add(fareItems.get(j));
                                        }
                                    }
                                    fareAdapter = new FareChangeAdapter(FareChangeActivity.this, priceItems);
                                } else if (i > 0 && toCitySpinner.getSelectedItemPosition() == 0) {
                                    List<RouteTimeFareResponse.SeatFare> priceItems = new ArrayList<>();
                                    for (int j = 0; j < fareItems.size(); j++) {
                                        if (fromCityNames.get(i).equals(fareItems.get(j).getFromCity())) {
                                            priceItems.add(fareItems.get(j));
                                        }
                                    }
                                    fareAdapter = new FareChangeAdapter(FareChangeActivity.this, priceItems);
                                } else if (i == 0 && toCitySpinner.getSelectedItemPosition() > 0) {
                                    List<RouteTimeFareResponse.SeatFare> priceItems = new ArrayList<>();
                                    for (int j = 0; j < fareItems.size(); j++) {
                                        if (toCityNames.get(toCitySpinner.getSelectedItemPosition()).equals(fareItems.get(j).getToCity())) {
                                            priceItems.add(fareItems.get(j));
                                        }
                                    }
                                    fareAdapter = new FareChangeAdapter(FareChangeActivity.this, priceItems);
                                } else {
                                    fareAdapter = new FareChangeAdapter(FareChangeActivity.this, fareItems);
                                }
                                fareRecycler.setAdapter(fareAdapter);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        // Mirror of the from-city listener, with the roles of the two spinners
                        // swapped. Both spinners compare city names, while the filter dialog
                        // compares city ids.
                        toCitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if (i > 0 && fromCitySpinner.getSelectedItemPosition() > 0) {
                                    List<RouteTimeFareResponse.SeatFare> priceItems = new ArrayList<>();
                                    for (int j = 0; j < fareItems.size(); j++) {
                                        if (toCityNames.get(i).equals(fareItems.get(j).getToCity()) && fromCityNames.get(fromCitySpinner.getSelectedItemPosition()).equals(fareItems.get(j).getFromCity())) {
                                            priceItems.add(fareItems.get(j));
                                        }
                                    }
                                    fareAdapter = new FareChangeAdapter(FareChangeActivity.this, priceItems);
                                } else if (i > 0 && fromCitySpinner.getSelectedItemPosition() == 0) {
                                    List<RouteTimeFareResponse.SeatFare> priceItems = new ArrayList<>();
                                    for (int j = 0; j < fareItems.size(); j++) {
                                        if (toCityNames.get(i).equals(fareItems.get(j).getToCity())) {
                                            priceItems.add(fareItems.get(j));
                                        }
                                    }
                                    fareAdapter = new FareChangeAdapter(FareChangeActivity.this, priceItems);
                                } else if (i == 0 && fromCitySpinner.getSelectedItemPosition() > 0) {
                                    List<RouteTimeFareResponse.SeatFare> priceItems = new ArrayList<>();
                                    for (int j = 0; j < fareItems.size(); j++) {
                                        if (fromCityNames.get(fromCitySpinner.getSelectedItemPosition()).equals(fareItems.get(j).getFromCity())) {
                                            priceItems.add(fareItems.get(j));
                                        }
                                    }
                                    fareAdapter = new FareChangeAdapter(FareChangeActivity.this, priceItems);
                                } else {
                                    fareAdapter = new FareChangeAdapter(FareChangeActivity.this, fareItems);
                                }
                                fareRecycler.setAdapter(fareAdapter);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        // Fires the select-all listener only when the box changes from unchecked.
                        // If it is still checked from an earlier load, no select-all runs for the
                        // new rows.
                        selectAllCheck.setChecked(true);
                    } else {
                        Toast.makeText(FareChangeActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(FareChangeActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RouteTimeFareResponse> call, Throwable t) {
                loader.dismiss();
                Toast.makeText(FareChangeActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches the seat arrangement for this trip. Touches and back presses are blocked while it
     * loads. A good response fills the parallel seat arrays and draws one button per seat. Any
     * failure clears the blocks and shows a toast.
     */
    private void loadSeatArrangement() {
        // Seats picked in an earlier arrangement are discarded before the new one loads.
        selectedSeatList = new LinkedList<>();
        try {
            // FLAG_NOT_TOUCHABLE makes the window ignore touches until the reply arrives. Both
            // callbacks clear it, and onBackPressed stays blocked while the progress bar shows.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }
        progressBar.setVisibility(View.VISIBLE);
        seatDataLoaded = false;

        SeatMapRequest request = new SeatMapRequest(companyId, branchId, branchUserId, routeId, routeTimeId, fromCityId, toCityId, journeyDate, "YOUR_APP_KEY", sessionManager.getIsSameDay());

        apiService.Get_Arrangement_V2(request).enqueue(new Callback<BookingResponse>() {
            @Override
            public void onResponse(Call<BookingResponse> call, Response<BookingResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().getTable() != null && response.body().getData().getTable().size() > 0) {
                        // seatDataLoaded turns true here, before the arrays are filled. A tap is
                        // only possible after drawing, once they are complete.
                        seatDataLoaded = true;
                        List<BookingResponse.BookingRecord> bookingNow = response.body().getData().getTable();
                        maxRow = bookingNow.get(0).getCADCell();
                        seatNames = new String[bookingNow.size()];
                        seatBlocked = new int[bookingNow.size()];
                        seatSold = new int[bookingNow.size()];
                        seatLower = new int[bookingNow.size()];
                        seatRow = new int[bookingNow.size()];
                        seatColumn = new int[bookingNow.size()];
                        seatHorizontal = new int[bookingNow.size()];
                        seatVertical = new int[bookingNow.size()];
                        seatType = new int[bookingNow.size()];
                        seatGroups = new String[bookingNow.size()];

                        for (int i = 0; i < bookingNow.size(); i++) {
                            // Reads record i. If any getter throws, the rest of that slot keeps
                            // its default 0 or null value and the loop moves on.
                            BookingResponse.BookingRecord status = response.body().getData().getTable().get(i);
                            try {
                                seatNames[i] = status.getBADSeatNo();
                                seatBlocked[i] = status.getSeatStatus();
                                seatSold[i] = status.getCADSeatType();
                                seatLower[i] = status.getCADUDType();
                                seatColumn[i] = status.getCADCell();
                                seatRow[i] = status.getCADRow();
                                seatHorizontal[i] = status.getCADRowSpan();
                                seatVertical[i] = status.getCADColspan();
                                seatType[i] = status.getCADBlockType();
                                seatGroups[i] = status.getSeatGroup();
                                // Keeps the last non-zero arrangement id seen, so records with id
                                // 0 do not overwrite it.
                                arrangementIdText = String.valueOf(status.getArrangementID());
                                if (!TextUtils.isEmpty(arrangementIdText) && !arrangementIdText.equalsIgnoreCase("0")) {
                                    arrangementId = arrangementIdText;
                                }

                            } catch (Exception e) {
                            }
                            if (maxRow < status.getCADCell()) {
                                maxRow = status.getCADCell();
                            }
                        }

                        // maxRow ends as the largest seatColumn entry, which replaces the value
                        // tracked in the loop above. A slot whose read failed counts as column 0.
                        maxRow = seatColumn[0];
                        for (int i = 1; i < seatColumn.length; i++) {
                            if (seatColumn[i] > maxRow) {
                                maxRow = seatColumn[i];
                            }
                        }

                        // With a 1080 px wide screen, the regular grid pitch is 134 px. Column 8
                        // then starts at 948 and its 120 px button ends at 1068, but column 9
                        // would start at 1082, off the screen. Nine or more columns therefore
                        // switch to the compact grid, whose pitch is 119 px.
                        if (maxRow < 9) {
                            drawSeatLayout();
                        } else {
                            drawCompactSeatLayout();
                        }
                    } else {
                        Toast.makeText(FareChangeActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(FareChangeActivity.this, "Oops seats detail unavailable !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BookingResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                Toast.makeText(FareChangeActivity.this, "Oops seats detail unavailable !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Back is ignored while the progress bar shows, which happens only while the seat arrangement
     * loads. The screen then finishes without calling the base implementation.
     */
    @Override
    public void onBackPressed() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        FareChangeActivity.this.finish();
    }

    /**
     * Shows a list of cities from names and ids in a dialog. Apply stores the checked city ids as
     * the from or to filter, by filterType, and rebuilds the fare list from fareItems using both
     * filters. Both stored filters are passed to CitySelectionAdapter each time.
     */
    public void showCityFilterDialog(List<String> names, List<String> ids, final int filterType) {
        try {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_city_selection_fare_change);

            RecyclerView rc = dialog.findViewById(R.id.recycler_view_city_selection);
            Button btnApply = dialog.findViewById(R.id.btn_apply);
            Button btnCancel = dialog.findViewById(R.id.btn_Cancel);
            rc.setLayoutManager(new LinearLayoutManager(FareChangeActivity.this));

            btnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    // From-city dialog. Matching uses city ids, unlike the spinners, which match
                    // names.
                    if (filterType == 1) {
                        fromCityFilter = new LinkedList<>();
                        fromCityFilter = cityFilterAdapter.getSelected();

                        boolean empty = true;
                        List<RouteTimeFareResponse.SeatFare> priceListTemp = new ArrayList<>();
                        // When both filters are set, a row is kept only if its from id is in one
                        // and its to id is in the other. For example, from {A} with to {B, C}
                        // keeps rows A→B and A→C. A trailing " *" on a label marks a filter that
                        // is in effect.
                        if (fromCityFilter != null && fromCityFilter.size() > 0 && toCityFilter != null && toCityFilter.size() > 0) {

                            fromCityFilterText.setText("From City *");
                            toCityFilterText.setText("To City *");

                            for (int i = 0; i < fareItems.size(); i++) {
                                for (int j = 0; j < fromCityFilter.size(); j++) {
                                    for (int k = 0; k < toCityFilter.size(); k++) {
                                        if (toCityFilter.get(k).equals(fareItems.get(i).getToCityID()) && fromCityFilter.get(j).equals(fareItems.get(i).getFromCityID())) {
                                            priceListTemp.add(fareItems.get(i));
                                        }
                                    }
                                }
                            }
                            empty = false;
                        } else if (fromCityFilter != null && fromCityFilter.size() > 0) {

                            fromCityFilterText.setText("From City *");
                            toCityFilterText.setText("To City");

                            for (int i = 0; i < fareItems.size(); i++) {
                                for (int j = 0; j < fromCityFilter.size(); j++) {
                                    if (fromCityFilter.get(j).equals(fareItems.get(i).getFromCityID())) {
                                        priceListTemp.add(fareItems.get(i));
                                    }
                                }
                            }
                            empty = false;
                        } else if (toCityFilter != null && toCityFilter.size() > 0) {
                            toCityFilterText.setText("To City *");
                            fromCityFilterText.setText("From City");
                            for (int i = 0; i < fareItems.size(); i++) {
                                for (int j = 0; j < toCityFilter.size(); j++) {
                                    if (toCityFilter.get(j).equals(fareItems.get(i).getToCityID())) {
                                        priceListTemp.add(fareItems.get(i));
                                    }
                                }
                            }
                            empty = false;
                        }

                        // When no row matches, the list is emptied and the previous fareAdapter
                        // stays in place with clearSelection called on it. Submit still reads that
                        // adapter.
                        if (priceListTemp.size() > 0) {
                            fareAdapter = new FareChangeAdapter(FareChangeActivity.this, priceListTemp);
                            fareRecycler.setAdapter(fareAdapter);
                        } else {
                            fareRecycler.setAdapter(null);
                            fareAdapter.clearSelection();
                        }

                        // Any filter in effect ends here. Only when both filters are empty are the
                        // labels reset and the full list shown again.
                        if (!empty) {
                            return;
                        }

                        fromCityFilterText.setText("From City");
                        toCityFilterText.setText("To City");
                        fareAdapter = new FareChangeAdapter(FareChangeActivity.this, fareItems);
                        fareRecycler.setAdapter(fareAdapter);
                    } else if (filterType == 2) {
                        // To-city dialog. It uses the same matching as the from-city branch. The
                        // single-filter branches come in the other order, which changes nothing
                        // because they cannot both apply.
                        toCityFilter = new LinkedList<>();
                        toCityFilter = cityFilterAdapter.getSelected();

                        boolean empty = true;
                        List<RouteTimeFareResponse.SeatFare> priceListTemp = new ArrayList<>();
                        if (fromCityFilter != null && fromCityFilter.size() > 0 && toCityFilter != null && toCityFilter.size() > 0) {

                            fromCityFilterText.setText("From City *");
                            toCityFilterText.setText("To City *");

                            for (int i = 0; i < fareItems.size(); i++) {
                                for (int j = 0; j < fromCityFilter.size(); j++) {
                                    for (int k = 0; k < toCityFilter.size(); k++) {
                                        if (toCityFilter.get(k).equals(fareItems.get(i).getToCityID()) && fromCityFilter.get(j).equals(fareItems.get(i).getFromCityID())) {
                                            priceListTemp.add(fareItems.get(i));
                                        }
                                    }
                                }
                            }
                            empty = false;
                        } else if (toCityFilter != null && toCityFilter.size() > 0) {
                            toCityFilterText.setText("To City *");
                            fromCityFilterText.setText("From City");
                            for (int i = 0; i < fareItems.size(); i++) {
                                for (int j = 0; j < toCityFilter.size(); j++) {
                                    if (toCityFilter.get(j).equals(fareItems.get(i).getToCityID())) {
                                        priceListTemp.add(fareItems.get(i));
                                    }
                                }
                            }
                            empty = false;
                        } else if (fromCityFilter != null && fromCityFilter.size() > 0) {

                            fromCityFilterText.setText("From City *");
                            toCityFilterText.setText("To City");

                            for (int i = 0; i < fareItems.size(); i++) {
                                for (int j = 0; j < fromCityFilter.size(); j++) {
                                    if (fromCityFilter.get(j).equals(fareItems.get(i).getFromCityID())) {
                                        priceListTemp.add(fareItems.get(i));
                                    }
                                }
                            }
                            empty = false;
                        }

                        if (priceListTemp.size() > 0) {
                            fareAdapter = new FareChangeAdapter(FareChangeActivity.this, priceListTemp);
                            fareRecycler.setAdapter(fareAdapter);
                        } else {
                            fareRecycler.setAdapter(null);
                            fareAdapter.clearSelection();
                        }

                        if (!empty) {
                            return;
                        }

                        fromCityFilterText.setText("From City");
                        toCityFilterText.setText("To City");
                        fareAdapter = new FareChangeAdapter(FareChangeActivity.this, fareItems);
                        fareRecycler.setAdapter(fareAdapter);
                    }
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // The adapter's own click callback is empty. Apply reads the choice through
            // getSelected instead.
            cityFilterAdapter = new CitySelectionAdapter(this, names, ids, new CitySelectionAdapter.CityCheckListener() {
                @Override
                public void onCityClick(String name, int position) {

                }
            }, filterType, fromCityFilter, toCityFilter, rc);

            rc.setAdapter(cityFilterAdapter);

            // Full width with content height, and the DialogAnimation style for entering and
            // leaving.
            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws one button per seat in arrangementLayout. Each button is placed on a grid by column
     * and row and sized by its span values, with its array index as its view id, and this screen
     * as its click handler. A parallel strip in upperLowerLayout gets a deck marker for each row-1
     * seat.
     */
    public void drawSeatLayout() {
        Map<String, Integer> seatCountMap = new HashMap<String, Integer>();
        for (String value : seatNames) {
            if (seatCountMap.containsKey(value)) {
                seatCountMap.put(value, seatCountMap.get(value) + 1);
            } else {
                seatCountMap.put(value, 1);
            }
        }
        List<String> duplicates = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : seatCountMap.entrySet()) {
            String value = entry.getKey();
            int count = entry.getValue();
            if (count > 1) {
                duplicates.add(value);
            }
        }

        // The marker strip is used when any seat has CADUDType 0. drawCompactSeatLayout tests for
        // 1 instead.
        boolean hasLowerDecks = false;
        for (int i = 0; i < seatLower.length; ++i) {
            if (seatLower[i] == 0) {
                hasLowerDecks = true;
                break;
            }
        }

        for (int i = 0; i < seatNames.length; i++) {
            Button button = new Button(this);
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            // getting width of the device
            int screenWidth = wm.getDefaultDisplay().getWidth();
            // With a 1080 px wide screen: device_width 270, bty 120, pitch x 134. textSize is
            // 180/4 - 5 = 40, capped to 39.
            int device_width = screenWidth / 4;
            int bty = screenWidth / 9;
            int x = (screenWidth / 8) - 1;

            // seat display changes
            int textSize = ((screenWidth / 6) / 4) - 5;
            button.setPadding(-4, -4, -4, -4);
            if (textSize > 39) {
                textSize = 39;
            }

            // hide table seats unless they are to be displayed
            if (seatType[i] == 3 && seatBlocked[i] == 0 && sessionManager.getDisplayTableSeat().equals("0")) {
                continue;
            }
            // CADColspan above 0 gives a wide button (device_width by bty), and otherwise
            // CADRowSpan above 0 gives a tall one. Everything else is a square of bty. A skipped
            // seat gets no button, so its id never reaches onClick.
            if (seatVertical[i] > 0) {
                RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(device_width, bty);
                // Both margins use the same pitch x, so rows and columns are evenly spaced. At
                // 1080 px, column 3 and row 2 sit at left 278 and top 144.
                llp.setMargins((x * (seatColumn[i] - 1)) + 10, ((seatRow[i] - 1) * x) + 10, 0, 0);
                button.setId(i);
                button.setLayoutParams(llp);
            } else {
                if (seatHorizontal[i] > 0) {
                    RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(bty, device_width);
                    llp.setMargins((x * (seatColumn[i] - 1)) + 10, ((seatRow[i] - 1) * x) + 10, 0, 0);
                    button.setId(i);
                    button.setLayoutParams(llp);
                } else {
                    RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(bty, bty);
                    llp.setMargins((x * (seatColumn[i] - 1)) + 10, ((seatRow[i] - 1) * x) + 10, 0, 0);
                    button.setId(i);
                    button.setLayoutParams(llp);

                }
            }

            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            button.setTypeface(null, Typeface.BOLD);
            button.setText(seatNames[i]);

            button.setTextColor(Color.BLACK);

            // A solid menutextcolor fill with a 2 px red outline marks a seat that is not picked.
            // onClick rebuilds the same drawable on deselect.
            int color = getResources().getColor(R.color.menutextcolor);
            int[] colors = {color, color};
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            gradientDrawable.setStroke(2, redColor);
            button.setBackground(gradientDrawable);
            button.setOnClickListener(this);
            final int upper_below_y = 0;
            Button upper_below = new Button(getApplicationContext());
            upper_below.setBackgroundResource(android.R.color.transparent);

            // Row-1 seats get a marker of bty size at the seat's left offset and top 0: arr_ub for
            // CADUDType 0 and arr_lb otherwise. Markers for other rows stay transparent with
            // default layout parameters.
            if (seatRow[i] == 1 && hasLowerDecks) {
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams
                        (bty, bty);
                relativeParams.leftMargin = (x * (seatColumn[i] - 1)) + 10;
                relativeParams.topMargin = upper_below_y;
                relativeParams.rightMargin = 0;
                relativeParams.bottomMargin = 0;
                if (seatLower[i] == 0) {
                    upper_below.setBackgroundResource(R.drawable.arr_ub);

                    upper_below.setLayoutParams(relativeParams);
                } else {
                    if (hasLowerDecks) {
                        upper_below.setBackgroundResource(R.drawable.arr_lb);
                        upper_below.setLayoutParams(relativeParams);
                    }
                }
            }

            // When the flag holds, a marker button is added for every seat, including the
            // transparent ones.
            if (hasLowerDecks) {
                upperLowerLayout.addView(upper_below);
                upperLowerLayout.setVisibility(View.VISIBLE);
            } else {
                upperLowerLayout.setVisibility(View.GONE);
            }
            arrangementLayout.addView(button);
        }
        // Sets the same finish action that onCreate already gave the back button.
        header.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FareChangeActivity.this.finish();
            }
        });
    }

    /**
     * Stores a picked seat in a TripFareDetails using unrelated fields: the seat name in
     * TravelDate, the status in LuggageCount, CADSeatType in MinAge and the block type in
     * ChildCount. onClick finds the entry again through the button's tag to remove the seat, and
     * the next screen receives this list as "seat_list".
     */
    void selectSeat(int row) {
        // Appends at the end of the list. onClick relies on this when it tags the button with the
        // last entry.
        TripFareDetails fareDetails = new TripFareDetails();
        fareDetails.setTravelDate(seatNames[row]);
        fareDetails.setLuggageCount(seatBlocked[row]);
        fareDetails.setMinAge(seatSold[row]);
        fareDetails.setChildCount(seatType[row]);
        fareDetails.setMinAge(seatSold[row]);
        selectedSeatList.add(fareDetails);
    }

    /**
     * Same drawing as drawSeatLayout on a tighter grid, chosen when the largest column is 9 or
     * more. The marker strip is used when any seat has CADUDType 1.
     */
    public void drawCompactSeatLayout() {
        Map<String, Integer> seatCount = new HashMap<String, Integer>();
        for (String s : seatNames) {
            Integer count = seatCount.get(s);
            seatCount.put(s, count == null ? 1 : count + 1);
        }
        List<String> duplSeatNames = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : seatCount.entrySet()) {
            String s = entry.getKey();
            int cnt = entry.getValue();
            if (cnt > 1) {
                duplSeatNames.add(s);
            }
        }
        Map<String, List<String>> seatNamesAndGroup = new HashMap<String, List<String>>();
        for (String s : duplSeatNames) {
            List<String> names = new ArrayList<String>();
            if (seatGroups != null && seatGroups.length > 0) {
                for (int i = 0; i < seatGroups.length; i++) {
                    if (i < seatNames.length && s.equals(seatNames[i])) {
                        names.add(seatGroups[i]);
                    }
                }
            }
            if (names.size() > 0) {
                seatNamesAndGroup.put(s, names);
            }
        }
        boolean hasLowerSeat = false;
        if (seatLower != null && seatLower.length > 0) {
            for (int i = 0; i < seatLower.length; i++) {
                if (seatLower[i] == 1) {
                    hasLowerSeat = true;
                    break;
                }
            }
        }
        for (int i = 0; i < seatNames.length; i++) {
            Button button = new Button(this);
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            // getting width of the device
            int screenWidth = wm.getDefaultDisplay().getWidth();
            // With a 1080 px wide screen: device_width 216, bty 108, pitch x 119, and textSize 45
            // - 10 = 35. Column 9 then starts at 962 and ends at 1070.
            int device_width = screenWidth / 5;
            int bty = screenWidth / 10;
            int x = (screenWidth / 9) - 1;

            // seat display changes
            int textSize = ((screenWidth / 6) / 4) - 10;
            button.setPadding(-4, -4, -4, -4);
            if (textSize > 39) {
                textSize = 39;
            }

            // hide table seats unless they are to be displayed
            if (seatType[i] == 3 && seatBlocked[i] == 0 && sessionManager.getDisplayTableSeat().equals("0")) {
                continue;
            }
            if (seatVertical[i] > 0) {
                RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(device_width, bty);
                llp.setMargins((x * (seatColumn[i] - 1)) + 10, ((seatRow[i] - 1) * x) + 10, 0, 0);
                button.setId(i);
                button.setLayoutParams(llp);
            } else {
                if (seatHorizontal[i] > 0) {
                    RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(bty, device_width);
                    llp.setMargins((x * (seatColumn[i] - 1)) + 10, ((seatRow[i] - 1) * x) + 10, 0, 0);
                    button.setId(i);
                    button.setLayoutParams(llp);
                } else {
                    RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(bty, bty);
                    llp.setMargins((x * (seatColumn[i] - 1)) + 10, ((seatRow[i] - 1) * x) + 10, 0, 0);
                    button.setId(i);
                    button.setLayoutParams(llp);

                }
            }
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            button.setTypeface(null, Typeface.BOLD);
            button.setText(seatNames[i]);
            button.setTextColor(Color.BLACK);
            int color = getResources().getColor(R.color.menutextcolor);
            int[] colors = {color, color};
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            gradientDrawable.setStroke(2, redColor);
            button.setBackground(gradientDrawable);
            button.setOnClickListener(this);
            final int upper_below_y = 0;
            Button upper_below = new Button(this);
            upper_below.setBackgroundResource(android.R.color.transparent);
            if (seatRow[i] == 1 && hasLowerSeat) {
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams
                        (bty, bty);
                relativeParams.leftMargin = (x * (seatColumn[i] - 1)) + 10;
                relativeParams.topMargin = upper_below_y;
                relativeParams.rightMargin = 0;
                relativeParams.bottomMargin = 0;
                if (seatLower[i] == 0) {
                    upper_below.setBackgroundResource(R.drawable.arr_ub);
                    upper_below.setLayoutParams(relativeParams);
                } else {
                    if (hasLowerSeat) {
                        upper_below.setBackgroundResource(R.drawable.arr_lb);
                        upper_below.setLayoutParams(relativeParams);
                    }
                }
            }
            if (hasLowerSeat) {
                upperLowerLayout.addView(upper_below);
                upperLowerLayout.setVisibility(View.VISIBLE);
            } else {
                upperLowerLayout.setVisibility(View.GONE);
            }
            arrangementLayout.addView(button);
        }
        header.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FareChangeActivity.this.finish();
            }
        });
    }

    /**
     * Handles taps on the seat buttons only. The view id is the seat's array index.
     */
    @Override
    public void onClick(View v) {
        // Taps before a successful arrangement load, or with no seats stored, only show a reload
        // message.
        if (!seatDataLoaded || !hasSeatList()) {
            Toast.makeText(FareChangeActivity.this, "Reload the screen , unable to fetch response !!!", Toast.LENGTH_LONG).show();
            return;
        }
        // Seats of block type 2 are never selectable. Block type 1 is ignored too whenever the
        // arrangement has more than one seat.
        if ((seatType != null && seatType.length > 1 && seatType[v.getId()] == 1) || seatType[v.getId()] == 2) {
            return;
        }
        try {
            // The selection state lives on the button itself. Deselecting removes the list entry
            // added for this button and restores the red-outlined background.
            if (v.isSelected()) {
                if (selectedSeatList != null && selectedSeatList.size() > 0) {
                    for (int i = 0; i < selectedSeatList.size(); i++) {
                        TripFareDetails fareDetail = selectedSeatList.get(i);
                        // Entries are matched by identity with the button's tag, so two seats with
                        // equal data never remove each other's entry.
                        if (fareDetail == v.getTag()) {
                            selectedSeatList.remove(i);
                            break;
                        }
                    }
                    int color = getResources().getColor(R.color.menutextcolor);
                    int[] colors = {color, color};
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                    gradientDrawable.setStroke(2, redColor);
                    v.setBackground(gradientDrawable);
                    v.setSelected(false);
                }
            } else {
                // Selecting adds a TripFareDetails for this seat, stores that entry as the
                // button's tag for a later deselect and switches to the blue background.
                selectSeat(v.getId());
                v.setTag(selectedSeatList.get(selectedSeatList.size() - 1));
                v.setSelected(true);
                v.setBackgroundResource(R.drawable.btn_seat_blue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
