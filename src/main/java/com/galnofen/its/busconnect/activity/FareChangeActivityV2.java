/*
 * Screen for changing the fares of one bus route time, either per seat class across city pairs or
 * for single seats. onCreate reads the trip from the intent, and the filter radio group sets
 * fareTypeCode and shows the matching panel. Load calls loadRouteTimeFares, which builds one fare
 * input per caption code; focus listeners on those inputs apply Set or Increase amounts to
 * routeTimeFares in place. City spinners and the city dialog swap fareAdapter onto subsets holding
 * the same SeatFare objects, and Submit posts whatever the current adapter displays. Seat Wise
 * instead loads the seat arrangement, collects tapped seats in selectedSeats, and Next hands them
 * with the chosen dates to the next screen.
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
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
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

import com.google.android.flexbox.FlexboxLayout;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.FareChangeResponse;
import com.galnofen.its.busconnect.api.response.RouteTimeFareResponse;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.more.RelativeRadioGroup;
import com.galnofen.its.busconnect.more.LoadingDialog;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.TripFareDetails;
import com.squareup.timessquare.CalendarPickerView;

import app.network.ApiClient;
import app.request.FareChangeRequest;
import app.request.RouteSearchRequest;
import app.request.SeatMapRequest;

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
import java.util.regex.Pattern;

import app.session.SessionPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapters2.CitySelectionAdapter;
import app.adapters2.FareChangeV2Adapter;

/**
 * The activity is itself the click listener passed to every seat button built by
 * drawSeatButtonsSmall and drawSeatButtonsLarge, so onClick below runs for seat taps only; every
 * other control in this file gets its own anonymous listener.
 */
public class FareChangeActivityV2 extends BaseActivity implements View.OnClickListener {
    /**
     * Set by the Load button from increaseSetGroup and null until Load runs with an option
     * checked. loadRouteTimeFares reads its text to choose the key listener for the fare inputs,
     * so Load must check it is non-null before calling.
     */
    RadioButton selectedIncSetRadio;
    /**
     * Replaced each time the list is filtered by a spinner or the city dialog. The select-all
     * listener, the focus listeners and Submit read this field when they run, so they always act
     * on the adapter that is currently displayed.
     */
    FareChangeV2Adapter fareAdapter;
    /**
     * "1" for Amount Wise, "2" for Date Wise and "3" for Day Wise, assigned by the filter group
     * from the radio text. It is sent to the server as FareType. Choosing Seat Wise leaves the
     * previous value in place, and it stays null until one of the first three is chosen.
     */
    String fareTypeCode;
    String routeName;
    String journeyDate;
    /**
     * Calendar.DAY_OF_WEEK values (1 is Sunday through 7 is Saturday) for the seat-wise day boxes.
     * Next rebuilds it on each click, and getWeekdayDatesCsv filters the date range against it.
     */
    List<Integer> selectedWeekdays;
    /**
     * Dates confirmed in the multi-date dialog. They are reselected when the dialog reopens, and
     * cleared when a new from date moves past the to date or when Done is pressed with nothing
     * picked.
     */
    List<Date> selectedDateObjects;
    SimpleDateFormat isoDateFormat;    // yyyy-MM-dd
    SimpleDateFormat displayDateFormat; // dd-MM-yyyy
    TextView selectedDatesView;        // selected dates label (dd-MM-yyyy)
    /**
     * Comma-joined yyyy-MM-dd dates from the multi-date dialog, with no trailing comma. It is null
     * or empty when nothing is chosen, and Next refuses Date Wise in that state.
     */
    String selectedDatesIso;
    /**
     * Kept in a field so that opening the dialog again dismisses a copy that is still showing, and
     * so its Done and Cancel handlers can dismiss it.
     */
    Dialog seatDateDialog;
    /**
     * Comma-joined yyyy-MM-dd dates that Load takes from the main calendarView, not from the
     * seat-wise dialog. Submit sends it as ComaDate when fareTypeCode is "2".
     */
    String selectedDatesCsv;
    /**
     * Trip identifiers read from the intent extras, except companyId, which comes from the
     * session. With no extras they keep the int default 0, and they are copied unchanged into the
     * intents for the next screens.
     */
    int companyId, fromCityId, toCityId, routeId, routeTimeId, branchId, branchUserId;
    Bundle extras;
    /**
     * Passed through to the next screens. routeTime is read from the extra named "RouteName2" and
     * mainRouteName from "MainRouteName".
     */
    String busNo, routeTime, mainRouteName;
    /**
     * Visible while the seat arrangement request is in flight. onBackPressed ignores the back key
     * while it is visible.
     */
    ProgressBar progressBar;
    // Region: UI Elements (View Bindings)
    private TextView selectedFilterLabel, selectedIncSetLabel;
    private LinearLayout filterContainer, fareListContainer, fareEditContainer, fareEditContainerSecond, incSetLayout;
    private FlexboxLayout fareFlexContainer;
    private Spinner fromCitySpinner, toCitySpinner;
    private RelativeRadioGroup filterGroup;
    private RadioGroup increaseSetGroup;
    /**
     * Two separate sets of weekday boxes. check* feed selectedDays with codes "0" to "6" for the
     * Day Wise fare change, while seatwise* are read only by the Next button, which maps them to
     * Calendar values 1 to 7.
     */
    private CheckBox checkMonday, checkTuesday, checkWednesday, checkThursday, checkFriday, checkSaturday, checkSunday, incDecCheck, seatwiseMonday, seatwiseTuesday, seatwiseWednesday, seatwiseThursday, seatwiseFriday, seatwiseSaturday, seatwiseSunday;
    private TextView routeNameView, journeyDateView, fromDateView, toDateView, fromCityFilterLabel, toCityFilterLabel;
    private ArrayAdapter<String> cityAdapter;
    private RecyclerView fareRecycler;
    private RelativeLayout mainLayout;
    private Button submitButton, loadButton, nextButton;
    private CalendarPickerView calendarView;
    // Region: Class Fields and Constants
    private final String screenTitle = "Fare Change Activity";
    /**
     * A separate BaseActivity object used only as a holder for the header views. onCreate assigns
     * its backButton, dateText and headerLogo from this screen's layout, and each draw method
     * rebinds backButton to finish this activity.
     */
    private final BaseActivity headerBar = new BaseActivity();
    private LinearLayout daysLayout, daysLayoutSecond, dayCheckLayout;
    /**
     * Temporary string form of the ArrangementID of the record being read. arrangementId copies it
     * only when it is not "0".
     */
    private String recordArrangementId;
    /**
     * seatNames holds each record's seat number. Its index is shared with the int arrays below and
     * is also the id given to the seat button, which lets onClick map a button back to its seat.
     */
    private String[] seatNames;
    /**
     * Filled from each record by loadSeatArrangement: seatTypes from SeatStatus, seatGroup from
     * CADSeatType, seatDeck from CADUDType, seatRows from CADRow, seatColumns from CADCell,
     * seatSleeperFlags from CADRowSpan, seatDoubleFlags from CADColspan and seatStatus from
     * CADBlockType. Index j matches record j.
     */
    private int[] seatTypes, seatGroup, seatDeck, seatRows, seatColumns, seatSleeperFlags, seatDoubleFlags, seatStatus;
    private AlertDialog confirmDialog;
    /**
     * Filled from each record's SeatGroup value, at the same index as seatNames.
     */
    private String[] seatCodes;
    private CheckBox selectAllCheck;
    private TextView acSeatLabel, acSleeperLabel, acSlbLabel, nonAcSeatLabel, nonAcSleeperLabel, nonAcSlbLabel;
    /**
     * fareEdit1 to fareEdit6 are created by addFareField only for the codes that appear in the
     * first fare's caption, and the others stay null; this is why every use checks for null.
     * seatFareEdit comes from the layout and holds the seat-wise fare.
     */
    private EditText fareEdit1, fareEdit2, fareEdit3, fareEdit4, fareEdit5, fareEdit6, seatFareEdit;
    private ApiInterface apiService;
    // Data Lists and Selection State
    private SessionPrefs session;
    private LinearLayout acSeatLayout, acSleeperLayout, acSlmbLayout, nonAcSeatLayout, nonAcSleeperLayout, nonAcSlbLayout;
    /**
     * After loading, maxRowCount holds the largest CADCell (column) value among the seats, and a
     * value below 9 selects the small drawing. defaultBorderColor is the red stroke given to seats
     * that are not selected.
     */
    private int maxRowCount = 0, defaultBorderColor = Color.parseColor("#FF0000");
    /**
     * City ids ticked in the city filter dialog, null until that side is first applied. They are
     * handed back to CitySelectionAdapter so the dialog opens with the earlier ticks, and each
     * side's filter combines with the other side's stored ticks.
     */
    private List<String> selectedFromCities, selectedToCities;
    /**
     * Names and ids as parallel lists. Index 0 is "Select All" with id "0", and each later index
     * pairs a city name with the id of the first fare row that carried that name.
     */
    private List<String> fromCityNames, toCityNames, fromCityIds, toCityIds;
    /**
     * selectedDays holds Day Wise codes in tick order, with Monday "1" through Saturday "6" and
     * Sunday "0"; unticking removes the code. selectedDateStrings holds the Date Wise dates as
     * yyyy-MM-dd.
     */
    private List<String> selectedDateStrings, selectedDays;
    /**
     * One TripFareDetails for each selected seat. It is recreated empty at the start of
     * loadSeatArrangement, and each selected seat button keeps its own entry as its tag so the
     * entry can be removed on deselect.
     */
    private List<TripFareDetails> selectedSeats;
    /**
     * routeTimeFares is the full list from the fare response, and the focus listeners edit it in
     * place. selectedFares is taken at Submit time from the rows the adapter currently displays.
     */
    private List<RouteTimeFareResponse.SeatFare> routeTimeFares, selectedFares;
    private CitySelectionAdapter cityFilterAdapter;
    /**
     * Set false when the arrangement request starts and true only when a response arrives with
     * status 1 and at least one record. onClick refuses seat taps while it is false.
     */
    private boolean seatsLoaded = false;
    /**
     * Time of the last accepted tap on the selected-dates label, in elapsedRealtime milliseconds,
     * used to ignore a repeat tap within one second.
     */
    private long lastClickTime = 0;
    /**
     * arrangementLayout receives the seat buttons and upperLowerLayout the deck marker buttons.
     * Both are positioned by margins computed in the draw methods.
     */
    private RelativeLayout arrangementLayout, upperLowerLayout;
    private View seatwiseLayout;

    /**
     * Shared by the from-date and to-date labels; each tap builds a new dialog and stores it here.
     */
    private DatePickerDialog datePickerDialog = null;
    /**
     * fromDate and toDate are dd-MM-yyyy strings, or "" before a pick. arrangementId is the
     * arrangement id as a string, "0" until known.
     */
    private String fromDate = "", toDate = "", arrangementId = "0";
    /**
     * Modal shown while the fare list loads and while Submit's request runs; it is dismissed in
     * both the response and the failure callbacks of each request.
     */
    private LoadingDialog loadingHelper = new LoadingDialog(FareChangeActivityV2.this);

    /**
     * Lists every day from fromDate to toDate inclusive as yyyy-MM-dd, joined by commas, by
     * stepping one day's milliseconds at a time. A three-day range gives three entries joined by
     * two commas. If either date is empty or unparsable, parsing throws before the loop starts and
     * the catch returns "".
     */
    private String getAllDatesCsv() {
        StringBuilder datesBuilder = new StringBuilder();
        try {
            long fromMillis = displayDateFormat.parse(fromDate).getTime();
            long toMillis = displayDateFormat.parse(toDate).getTime();
            Calendar tempCalendar = Calendar.getInstance();
            // The step is 24*60*60*1000 = 86,400,000 ms, which fits in an int. Using <= includes
            // toDate itself; when both dates are the same day the loop runs once.
            for (long dateMillis = fromMillis; dateMillis <= toMillis; dateMillis += 24 * 60 * 60 * 1000) {
                tempCalendar.setTime(new Date(dateMillis));
                // The first date goes in without a separator and each later one is prefixed with a
                // comma, so the result never starts or ends with a comma.
                if (TextUtils.isEmpty(datesBuilder.toString())) {
                    datesBuilder.append(isoDateFormat.format(new Date(dateMillis)));
                } else {
                    datesBuilder.append(",").append(isoDateFormat.format(new Date(dateMillis)));
                }
            }
            return datesBuilder.toString();
        } catch (Exception e) {
            return datesBuilder.toString();
        }
    }

    /**
     * Like getAllDatesCsv, but keeps only days whose DAY_OF_WEEK appears in selectedWeekdays. For
     * example, with selectedWeekdays [1, 7] only the Sundays and Saturdays in the range are
     * listed. With no matching day, or dates that fail to parse, the result is "".
     */
    private String getWeekdayDatesCsv() {
        StringBuilder daysBuilder = new StringBuilder();
        try {
            long fromMillis = displayDateFormat.parse(fromDate).getTime();
            long toMillis = displayDateFormat.parse(toDate).getTime();
            Calendar tempCalendar = Calendar.getInstance();
            for (long dateMillis = fromMillis; dateMillis <= toMillis; dateMillis += 24 * 60 * 60 * 1000) {
                tempCalendar.setTime(new Date(dateMillis));
                for (Integer weekday : selectedWeekdays) {
                    if (tempCalendar.get(Calendar.DAY_OF_WEEK) == weekday) { // 1 = Sunday
                        if (TextUtils.isEmpty(daysBuilder.toString())) {
                            daysBuilder.append(isoDateFormat.format(new Date(dateMillis)));
                        } else {
                            daysBuilder.append(",").append(isoDateFormat.format(new Date(dateMillis)));
                        }
                        // Once a day matches, the inner loop stops, so each date is written at
                        // most once.
                        break;
                    }
                }
            }
            return daysBuilder.toString();
        } catch (Exception e) {
            return daysBuilder.toString();
        }
    }

    /**
     * Builds the seat-wise panel: the two date formats, the from and to pickers, the multi-date
     * label, the date-selection radios and the Next button. onCreate calls it after inflating the
     * layout. The date formats created here must exist before getAllDatesCsv, getWeekdayDatesCsv
     * or the dialog run.
     */
    private void initViews() {
        selectedWeekdays = new ArrayList<>();
        selectedDateObjects = new ArrayList<>();
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // The seat-wise panel starts hidden; the filter group shows it when Seat Wise is chosen.
        seatwiseLayout = findViewById(R.id.layout_seatwise_fare);
        seatwiseLayout.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressbar_fare_change);
        fromDateView = findViewById(R.id.txt_seatwise_from_date);
        toDateView = findViewById(R.id.txt_seatwise_to_date);
        incDecCheck = findViewById(R.id.chk_seatwise_increase_decrease);
        LinearLayout seatChartLayout = findViewById(R.id.ll_seat_chart);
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
        selectedDatesView = findViewById(R.id.txt_selection_dates);
        dateSelectionGroup = findViewById(R.id.rg_date_selection);
        nextButton = findViewById(R.id.btn_next);
        // Next checks the inputs in order: the date mode sets type and canContinue, then the seat
        // fare must be typed, then at least one seat must be chosen, then canContinue must be
        // true. Type 1 sends every date in the range, type 2 the dialog dates and type 3 the range
        // days that fall on the ticked weekdays.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int type=1;
                boolean canContinue = true;
                String isoDatesCsv = "";
                String weekdayDatesCsv = "";
                // A new list on each click, so boxes unticked since the previous click no longer
                // count.
                selectedWeekdays = new ArrayList<>();
                int selectedRadioId = dateSelectionGroup.getCheckedRadioButtonId();
                switch (selectedRadioId) {
                    case R.id.rb_daywise:
                        type=3;
                        // Each seat-wise box maps to its Calendar constant: Sunday 1, Monday 2,
                        // and so on up to Saturday 7.
                        if (seatwiseSunday.isChecked()) {
                            selectedWeekdays.add(1);
                        }
                        if (seatwiseMonday.isChecked()) {
                            selectedWeekdays.add(2);
                        }
                        if (seatwiseTuesday.isChecked()) {
                            selectedWeekdays.add(3);
                        }
                        if (seatwiseWednesday.isChecked()) {
                            selectedWeekdays.add(4);
                        }
                        if (seatwiseThursday.isChecked()) {
                            selectedWeekdays.add(5);
                        }
                        if (seatwiseFriday.isChecked()) {
                            selectedWeekdays.add(6);
                        }
                        if (seatwiseSaturday.isChecked()) {
                            selectedWeekdays.add(7);
                        }
                        // Day Wise continues only if at least one box is ticked and the range
                        // contains a ticked weekday. For example, ticking only Monday for a range
                        // of one Saturday and Sunday gives an empty CSV, which sets canContinue to
                        // false.
                        if (selectedWeekdays == null || selectedWeekdays.size() <= 0) {
                            canContinue = false;
                        }else {
                            weekdayDatesCsv = getWeekdayDatesCsv();
                            canContinue = !TextUtils.isEmpty(weekdayDatesCsv);
                        }
                        break;
                    case R.id.rb_datewise:
                        type=2;
                        // Date Wise stops here with a toast when the dialog has no confirmed
                        // dates; otherwise canContinue stays true and selectedDatesIso is
                        // forwarded as it is.
                        if (TextUtils.isEmpty(selectedDatesIso)) {
                            Toast.makeText(FareChangeActivityV2.this, "Select valid from and to date !!!", Toast.LENGTH_LONG).show();
                            return;
                        }
                        break;
                    case R.id.rb_general:
                        type=1;
                        isoDatesCsv = getAllDatesCsv();
                        canContinue = !TextUtils.isEmpty(isoDatesCsv);
                        break;
                    // When no radio is checked, getCheckedRadioButtonId returns -1 and lands here,
                    // so later steps report invalid date and seats instead of starting the next
                    // screen.
                    default:
                        canContinue = false;
                        break;
                }
                // An empty seat fare skips this whole block and falls through to the toast below,
                // so the fare message takes priority over the seat and date messages.
                if (!TextUtils.isEmpty(seatFareEdit.getText().toString().trim())) {
                    if (selectedSeats == null || selectedSeats.size() <= 0) {
                        Toast.makeText(FareChangeActivityV2.this, "Select valid seats !!!", Toast.LENGTH_LONG).show();
                        return;
                    } else if (canContinue) {
                        Intent intent = new Intent(FareChangeActivityV2.this, SetSeatWiseFareChangeActivity.class);
                        intent.putExtra("seat_fare", seatFareEdit.getText().toString().trim());
                        // The LinkedList built by addSeatToSelection is sent as a Serializable
                        // extra under "seat_list".
                        intent.putExtra("seat_list", (Serializable) selectedSeats);
                        intent.putExtra("from_date", fromDate);
                        intent.putExtra("to_date", toDate);
                        intent.putExtra("type", type);
                        // The increase/decrease flag is sent twice, as the int extra
                        // "is_inc_dec_type" and as the string extra "Is_IncDec" ("1" or "0").
                        intent.putExtra("is_inc_dec_type",incDecCheck.isChecked() ? 1:0);
                        // Types 1 and 2 use the key "selected_dates", while type 3 uses
                        // "selected_dayes", so the receiving screen has to read both keys.
                        if(type==1){
                            intent.putExtra("selected_dates", isoDatesCsv);
                        }else if(type==2){
                            intent.putExtra("selected_dates", selectedDatesIso);
                        }else {
                            intent.putExtra("selected_dayes", weekdayDatesCsv);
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
                        intent.putExtra("ROUTE_NAME", mainRouteName);
                        // Still "0" if no arrangement record carried a nonzero ArrangementID.
                        intent.putExtra("ARRANGEMENT_ID", arrangementId);
                        intent.putExtra("Is_IncDec", incDecCheck.isChecked()?"1":"0");
                        startActivity(intent);
                        return;
                    }else{
                        Toast.makeText(FareChangeActivityV2.this, "Select valid date and seats !!!", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                Toast.makeText(FareChangeActivityV2.this, "Type valid seat fare !!!", Toast.LENGTH_LONG).show();
            }
        });

        // Taps within 1000 ms of the last accepted one are ignored, so a double tap does not open
        // two dialogs. The dialog opens only when both the from and to labels hold text, because
        // it parses both dates.
        selectedDatesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000){
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                } catch (Exception e) {
                }
                if(TextUtils.isEmpty(fromDateView.getText().toString().trim())) {
                    Toast.makeText(FareChangeActivityV2.this, "Select valid from date !!!", Toast.LENGTH_LONG).show();
                }else if(TextUtils.isEmpty(toDateView.getText().toString().trim())) {
                    Toast.makeText(FareChangeActivityV2.this, "Select valid to date !!!", Toast.LENGTH_LONG).show();
                }else{
                    showMultiDateDialog();
                }
            }
        });

        // When a date is missing, a toast is shown and the panels are left as they were, although
        // the radio stays checked. Otherwise Date Wise shows the selected-dates label, Day Wise
        // shows the weekday boxes, and General hides both.
        dateSelectionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int selectedResId) {
                if(TextUtils.isEmpty(fromDateView.getText().toString().trim())) {
                    Toast.makeText(FareChangeActivityV2.this, "Select valid from date !!!", Toast.LENGTH_LONG).show();
                }else if(TextUtils.isEmpty(toDateView.getText().toString().trim())) {
                    Toast.makeText(FareChangeActivityV2.this, "Select valid to date !!!", Toast.LENGTH_LONG).show();
                }else{
                    int selectedId = dateSelectionGroup.getCheckedRadioButtonId();
                    RadioButton selectedRadio = (RadioButton) findViewById(selectedId);
                    switch (selectedRadio.getId()) {
                        case R.id.rb_datewise:
                            daysLayout.setVisibility(View.GONE);
                            selectedDatesView.setVisibility(View.VISIBLE);
                            break;
                        case R.id.rb_daywise:
                            daysLayout.setVisibility(View.VISIBLE);
                            selectedDatesView.setVisibility(View.GONE);
                            break;
                        case R.id.rb_general:
                            daysLayout.setVisibility(View.GONE);
                            selectedDatesView.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        fromDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar currentCal = Calendar.getInstance();
                int year = currentCal.get(Calendar.YEAR);
                int month = currentCal.get(Calendar.MONTH);
                int day = currentCal.get(Calendar.DAY_OF_MONTH);
                try {
                    // The picker's month is zero-based, so adding 1 builds an M-d-yyyy string that
                    // is reparsed and written as dd-MM-yyyy. For example, day 5 of month index 2
                    // gives "3-5-<year> ", which becomes "05-03-<year>". The trailing space is
                    // harmless because DateFormat.parse(String) does not need to consume the whole
                    // string.
                    datePickerDialog = new DatePickerDialog(FareChangeActivityV2.this, R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String date = (monthOfYear + 1) + "-"
                                    + dayOfMonth + "-" + year + " ";
                            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", java.util.Locale.getDefault());
                            SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy", java.util.Locale.getDefault());
                            Date date1 = null;
                            String strdate = "";
                            try {
                                date1 = sdf.parse(date);
                                strdate = sdf2.format(date1);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            fromDate = strdate;
                            fromDateView.setText(fromDate);
                            // A from date later than the current to date clears the to date and
                            // the dialog's selected dates, which keeps the range ordered. The
                            // outer class name is used because the local Date named toDate hides
                            // the field.
                            if (!TextUtils.isEmpty(toDateView.getText())) {
                                try {
                                    Date frameDate = displayDateFormat.parse(fromDateView.getText().toString());
                                    Date toDate = displayDateFormat.parse(toDateView.getText().toString());
                                    if (frameDate.after(toDate)) {
                                        toDateView.setText("");
                                        FareChangeActivityV2.this.toDate = "";
                                        selectedDatesIso = "";
                                        selectedDateObjects = new ArrayList<>();
                                        selectedDatesView.setText("");
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }, year, month, day);
                    try {
                        // Dates before today cannot be picked as the from date.
                        datePickerDialog.getDatePicker().setMinDate(currentCal.getTimeInMillis());
                    } catch (Exception e) {
                    }
                    datePickerDialog.show();
                } catch (Exception e) {
                }
            }
        });
        toDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar currentCal = Calendar.getInstance();
                int year = currentCal.get(Calendar.YEAR);
                int month = currentCal.get(Calendar.MONTH);
                int day = currentCal.get(Calendar.DAY_OF_MONTH);
                try {
                    datePickerDialog = new DatePickerDialog(FareChangeActivityV2.this, R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String date = (monthOfYear + 1) + "-"
                                    + dayOfMonth + "-" + year + " ";
                            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", java.util.Locale.getDefault());
                            SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy", java.util.Locale.getDefault());
                            Date date1 = null;
                            String strdate = "";
                            try {
                                date1 = sdf.parse(date);
                                strdate = sdf2.format(date1);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // A to date is what makes the increase/decrease box, the
                            // date-selection radios and Next visible.
                            toDate = strdate;
                            toDateView.setText(toDate);
                            incDecCheck.setVisibility(View.VISIBLE);
                            dateSelectionGroup.setVisibility(View.VISIBLE);
                            nextButton.setVisibility(View.VISIBLE);
                        }
                    }, year, month, day);
                    // The to-date picker starts at the chosen from date, or at today when no from
                    // date has been picked yet.
                    try {
                        if (TextUtils.isEmpty(fromDateView.getText())) {
                            datePickerDialog.getDatePicker().setMinDate(currentCal.getTimeInMillis());
                        } else {
                            datePickerDialog.getDatePicker().setMinDate(displayDateFormat.parse(fromDateView.getText().toString()).getTime());
                        }
                    } catch (Exception e) {
                    }
                    datePickerDialog.show();
                } catch (Exception e) {
                }
            }
        });
    }

    private RadioGroup dateSelectionGroup;

    /**
     * True once loadSeatArrangement has filled the seat arrays. The filter group uses it to decide
     * whether choosing Seat Wise needs a new request.
     */
    private boolean hasSeatData() {
        return seatNames != null && seatNames.length > 0;
    }

    /**
     * Shows a CalendarPickerView limited to fromDate through toDate. One day is added to toDate
     * because the library treats the upper bound as exclusive. If toDate cannot be parsed, the
     * outer catch swallows the exception and no dialog appears.
     */
    private void showMultiDateDialog() {
        if (seatDateDialog != null && seatDateDialog.isShowing()) {
            seatDateDialog.dismiss();
        }
        try {
            seatDateDialog = new Dialog(FareChangeActivityV2.this);
            seatDateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            seatDateDialog.setCancelable(false);
            seatDateDialog.setContentView(R.layout.seatwise_fare_change_multidate_select_dialog);
            CalendarPickerView calndarView = seatDateDialog.findViewById(R.id.calendar_view);
            Date fDate = displayDateFormat.parse(toDate);
            Date newToDate = new Date(fDate.getTime() + (24*60*60*1000));
            try {
                // The second init call replaces the first and sets MULTIPLE mode. Dates confirmed
                // before are then reselected one by one, each passed as a new Date object.
                if(selectedDateObjects!=null && selectedDateObjects.size()>0){
                    calndarView.init(displayDateFormat.parse(fromDate), newToDate)
                            .withSelectedDate(displayDateFormat.parse(fromDate));
                    calndarView.init(displayDateFormat.parse(fromDate), newToDate)
                            .inMode(CalendarPickerView.SelectionMode.MULTIPLE);
                    for(Date dt:selectedDateObjects){
                        calndarView.selectDate(new Date(dt.getTime()));
                    }
                }else{
                    calndarView.init(displayDateFormat.parse(fromDate), newToDate)
                            .withSelectedDate(displayDateFormat.parse(fromDate));
                    calndarView.init(displayDateFormat.parse(fromDate), newToDate)
                            .inMode(CalendarPickerView.SelectionMode.MULTIPLE);
                }
            } catch (Exception e) {
            }
            Button btnDone = seatDateDialog.findViewById(R.id.btn_done);
            Button btnCancel = (Button) seatDateDialog.findViewById(R.id.btn_cancel);
            // Done rebuilds the label and selectedDatesIso from the calendar's selection. Both
            // strings are built with a comma after each date and then lose their last character;
            // for example, two dates become "d1,d2". If nothing is picked, the ISO string and the
            // list are reset, and the label stays empty because it was cleared above.
            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (seatDateDialog != null && seatDateDialog.isShowing()) {
                        seatDateDialog.dismiss();
                    }
                    selectedDatesView.setText("");
                    try {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getCurrentFocus can be null when nothing has focus; the catch keeps that
                        // from stopping the handler.
                        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    StringBuilder sb = new StringBuilder();
                    StringBuilder sbIsoData = new StringBuilder();
                    if (calndarView.getSelectedDates() != null && calndarView.getSelectedDates().size() > 0) {
                        selectedDateObjects = calndarView.getSelectedDates();
                        for (Date date : selectedDateObjects) {
                            sb.append(displayDateFormat.format(date.getTime())).append(",");
                            sbIsoData.append(isoDateFormat.format(date.getTime())).append(",");
                        }
                        selectedDatesIso=sbIsoData.toString().substring(0, sbIsoData.toString().length() - 1);
                        selectedDatesView.setText(sb.toString().substring(0, sb.toString().length() - 1));
                    } else {
                        selectedDatesIso="";
                        selectedDateObjects=new ArrayList<>();
                    }
                }
            });
            // Cancel only closes the dialog and hides the keyboard, so the earlier
            // selectedDatesIso and the label stay as they were.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (seatDateDialog != null && seatDateDialog.isShowing()) {
                        seatDateDialog.dismiss();
                    }
                    try {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                }
            });
            // Stretches the dialog to the full screen width; the height follows its content.
            if (seatDateDialog.getWindow() != null)
                seatDateDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            seatDateDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Loads the seat arrangement used for seat wise fare change.
     */
    private void loadSeatArrangement() {
        // Seats selected earlier are discarded before the request starts. Only buttons tapped
        // after the arrangement is drawn add entries.
        selectedSeats = new LinkedList<TripFareDetails>();
        try {
            // Blocks touches on the whole window until a callback clears the flag. Both onResponse
            // and onFailure clear it, so the screen becomes usable again either way.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }
        progressBar.setVisibility(View.VISIBLE);
        seatsLoaded = false;
        SeatMapRequest req = new SeatMapRequest(
                companyId,
                branchId,
                branchUserId,
                routeId,
                routeTimeId,
                fromCityId,
                toCityId,
                journeyDate,
                "YOUR_API_KEY",
                session.getIsSameDay()
        );
        apiService.Get_Arrangement_V2(req).enqueue(new Callback<BookingResponse>() {
            @Override
            public void onResponse(Call<BookingResponse> call, Response<BookingResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                // An HTTP error or an empty body ends here. seatsLoaded stays false because it was
                // reset before the request.
                if (!(response.isSuccessful() && response.body() != null)) {
                    Toast.makeText(FareChangeActivityV2.this, "Oops seats detail unavailable !!!", Toast.LENGTH_LONG).show();
                    return;
                }
                // A seat batch counts as loaded only with status 1 and at least one record.
                // seatsLoaded and the seat arrays change only on this path. After a failed load
                // hasSeatData stays false, so choosing Seat Wise again retries the request.
                if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().getTable() != null && response.body().getData().getTable().size() > 0) {
                    seatsLoaded = true;
                    List<BookingResponse.BookingRecord> records = response.body().getData().getTable();
                    // maxRowCount is first seeded and raised inside the loop, then recomputed from
                    // seatColumns after it, so its final value is the largest column number. For
                    // example, columns 1, 3, 5 and 9 give 9.
                    maxRowCount = records.get(0).getCADCell();
                    seatNames = new String[records.size()];
                    seatTypes = new int[records.size()];
                    seatGroup = new int[records.size()];
                    seatDeck = new int[records.size()];
                    seatRows = new int[records.size()];
                    seatColumns = new int[records.size()];
                    seatSleeperFlags = new int[records.size()];
                    seatDoubleFlags = new int[records.size()];
                    seatStatus = new int[records.size()];
                    seatCodes = new String[records.size()];
                    for (int j = 0; j < records.size(); j++) {
                        BookingResponse.BookingRecord body = response.body().getData().getTable().get(j);
                        // If a getter throws for a record, the entries for that record that were
                        // not yet written keep their defaults (0 or null) and the loop moves on.
                        try {
                            seatNames[j] = body.getBADSeatNo();
                            seatTypes[j] = body.getSeatStatus();
                            seatGroup[j] = body.getCADSeatType();
                            seatDeck[j] = body.getCADUDType();
                            seatColumns[j] = body.getCADCell();
                            seatRows[j] = body.getCADRow();
                            seatSleeperFlags[j] = body.getCADRowSpan();
                            seatDoubleFlags[j] = body.getCADColspan();
                            seatStatus[j] = body.getCADBlockType();
                            seatCodes[j] = body.getSeatGroup();
                            recordArrangementId = String.valueOf(body.getArrangementID());
                            // arrangementId keeps the last nonzero ArrangementID seen and stays "0"
                            // if every record has 0. It is passed to the next screen as
                            // ARRANGEMENT_ID.
                            if (!TextUtils.isEmpty(recordArrangementId) && !recordArrangementId.equalsIgnoreCase("0")) {
                                arrangementId=recordArrangementId;
                            }
                        } catch (Exception e) {
                        }

                        if (maxRowCount < body.getCADCell()) {
                            maxRowCount = body.getCADCell();
                        }
                    }
                    maxRowCount = seatColumns[0];
                    for (int k = 1; k < seatColumns.length; k++) {
                        if (seatColumns[k] > maxRowCount) {
                            maxRowCount = seatColumns[k];
                        }
                    }
                    // A largest column below 9 uses drawSeatButtonsSmall, with larger buttons and
                    // spacing; 9 or more uses drawSeatButtonsLarge. With columns 1 to 8 the small
                    // drawing is used.
                    if (maxRowCount < 9) {
                        drawSeatButtonsSmall();
                    } else {
                        drawSeatButtonsLarge();
                    }
                } else {
                    // Reached for a status other than 1 or an empty table; the server's message is
                    // shown, and seatsLoaded stays false.
                    Toast.makeText(FareChangeActivityV2.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BookingResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                Toast.makeText(FareChangeActivityV2.this, "Oops seats detail unavailable !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads the route time fares and builds the fare fields and city filters.
     */
    private void loadRouteTimeFares() {
        // Fetches every city-pair fare for the route time and journey date. On status 1 with data,
        // it builds the list, the fare inputs, the select-all handling, the focus listeners and
        // the city spinners. Load may call it again; the flex container is emptied first, so
        // fields are not duplicated.
        loadingHelper.show();
        RouteSearchRequest request = new RouteSearchRequest(
                companyId,
                fromCityId,
                toCityId,
                routeId,
                routeTimeId,
                journeyDate,
                session.getIsSameDay()
        );
        apiService.GetRouteTimeFare(request).enqueue(new Callback<RouteTimeFareResponse>() {
            @Override
            public void onResponse(Call<RouteTimeFareResponse> call, Response<RouteTimeFareResponse> response) {
                loadingHelper.dismiss();
                if (!(response.isSuccessful() && response.body() != null)) {
                    Toast.makeText(FareChangeActivityV2.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    return;
                }
                if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                    routeTimeFares = response.body().getData();
                    fareAdapter = new FareChangeV2Adapter(FareChangeActivityV2.this, routeTimeFares);
                    fareRecycler.setAdapter(fareAdapter);
                    submitButton.setVisibility(View.VISIBLE);
                    filterContainer.setVisibility(View.GONE);
                    fareListContainer.setVisibility(View.VISIBLE);
                    // Removes the fare fields from an earlier load before new ones are added.
                    fareFlexContainer.removeAllViews();
                    // Only the first fare's caption defines the inputs. Entries are separated by
                    // "|", and each is "code#label"; for example, "1#AC Seat|4#Non AC Seat" builds
                    // fareEdit1 and fareEdit4. Each entry is expected to contain a '#', since
                    // index 1 is read.
                    if (routeTimeFares.get(0).getFareCaption().contains("|")) {
                        String[] fareCaptions = routeTimeFares.get(0).getFareCaption().split("\\|");
                        for (String caption : fareCaptions) {
                            String[] multiCaption = caption.split("#");
                            addFareField(multiCaption[0], multiCaption[1]);
                        }
                    } else {
                        String[] singleCaption = routeTimeFares.get(0).getFareCaption().split("#");
                        addFareField(singleCaption[0], singleCaption[1]);
                    }
                    // In Increase mode a leading '-' may be typed, so a decrease is entered as
                    // "-50"; in any other mode only digits are accepted. selectedIncSetRadio is
                    // non-null here because Load checks it before calling.
                    if (selectedIncSetRadio.getText().toString().trim().equalsIgnoreCase("Increase")) {
                        if (fareEdit1 != null) {
                            fareEdit1.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
                        }
                        if (fareEdit2 != null) {
                            fareEdit2.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
                        }
                        if (fareEdit3 != null) {
                            fareEdit3.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
                        }
                        if (fareEdit4 != null) {
                            fareEdit4.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
                        }
                        if (fareEdit5 != null) {
                            fareEdit5.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
                        }
                        if (fareEdit6 != null) {
                            fareEdit6.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
                        }
                    } else {
                        if (fareEdit1 != null) {
                            fareEdit1.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                        }
                        if (fareEdit2 != null) {
                            fareEdit2.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                        }
                        if (fareEdit3 != null) {
                            fareEdit3.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                        }
                        if (fareEdit4 != null) {
                            fareEdit4.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                        }
                        if (fareEdit5 != null) {
                            fareEdit5.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                        }
                        if (fareEdit6 != null) {
                            fareEdit6.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                        }
                    }
                    // Select-all is ticked and every row marked 1 before the listener is attached,
                    // so this initial tick does not call restoreItems.
                    selectAllCheck.setChecked(true);
                    for (int i = 0; i < routeTimeFares.size(); i++) {
                        routeTimeFares.get(i).setCheckBoxStatus(1);
                    }
                    // Ticking or unticking marks every row in routeTimeFares 1 or 0 and asks the
                    // current adapter to restore or clear its items. This applies even when a
                    // filter shows only some rows.
                    selectAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            if (isChecked) {
                                for (int k = 0; k < routeTimeFares.size(); k++) {
                                    routeTimeFares.get(k).setCheckBoxStatus(1);
                                }
                                fareAdapter.restoreItems();
                            } else {
                                for (int k = 0; k < routeTimeFares.size(); k++) {
                                    routeTimeFares.get(k).setCheckBoxStatus(0);
                                }
                                fareAdapter.clearItems();
                            }
                            fareAdapter.notifyDataSetChanged();
                        }
                    });
                    // When the field loses focus with text, the amount is applied to every row in
                    // routeTimeFares, including rows hidden by a filter. Set copies the text. With
                    // a '-', the amount is subtracted unless the result would go below zero.
                    // Otherwise it is added. For example, with a row at 500: "-100" gives 400,
                    // "-600" leaves 500, and "150" gives 650.
                    if (fareEdit1 != null) {
                        fareEdit1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (!hasFocus && !fareEdit1.getText().toString().trim().equals("") && fareEdit1.getText().toString().trim().length() > 0) {
                                    // The adapter's active field is reset before any row is changed.
                                    fareAdapter.resetActiveField();
                                    for (int k = 0; k < routeTimeFares.size(); k++) {
                                        int selectedId = increaseSetGroup.getCheckedRadioButtonId();
                                        RadioButton selectedRadio = (RadioButton) findViewById(selectedId);
                                        if (selectedRadio.getText().toString().trim().equalsIgnoreCase("Set")) {
                                            routeTimeFares.get(k).setAcSeat(fareEdit1.getText().toString().trim());
                                        } else if (fareEdit1.getText().toString().trim().contains("-")) {
                                            // A lone "-" carries no amount, so every row is
                                            // skipped. Unlike the other fields, this one's outer
                                            // check lets a lone "-" reach the loop.
                                            if (fareEdit1.getText().toString().trim().replace("-", "").isEmpty()) {
                                                continue;
                                            }
                                            // Row values are parsed as ints, so each row's AC seat
                                            // value must be an integer string for this arithmetic.
                                            if ((Integer.parseInt(routeTimeFares.get(k).getAcSeat().trim()) - Integer.parseInt(fareEdit1.getText().toString().trim().replace("-", ""))) < 0) {
                                                continue;
                                            }
                                            routeTimeFares.get(k).setAcSeat(String.valueOf(Integer.parseInt(routeTimeFares.get(k).getAcSeat()) - Integer.parseInt(fareEdit1.getText().toString().trim().replace("-", ""))));
                                        } else if (fareEdit1.getText().toString().trim().contains("-")) {
                                            continue;
                                        } else {
                                            routeTimeFares.get(k).setAcSeat(String.valueOf(Integer.parseInt(routeTimeFares.get(k).getAcSeat()) + Integer.parseInt(fareEdit1.getText().toString().trim())));
                                        }
                                    }
                                    // In Increase mode the amount is applied once, so the field is emptied.
                                    RadioButton checkedRadio = (RadioButton) findViewById(increaseSetGroup.getCheckedRadioButtonId());
                                    if (!checkedRadio.getText().toString().trim().equalsIgnoreCase("Set")) {
                                        fareEdit1.setText("");
                                    }
                                }
                                // Gaining focus tells the adapter which column is being edited (1
                                // for AC seat). Losing focus with text resets it before rows
                                // change, and the list is refreshed on every focus change.
                                if (hasFocus) {
                                    fareAdapter.setActiveField(1);
                                }
                                fareAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    if (fareEdit2 != null) {
                        fareEdit2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                // This field is entered only if text remains after removing '-',
                                // so a lone "-" does nothing and stays in the field.
                                if (!hasFocus && !fareEdit2.getText().toString().trim().equals("") && fareEdit2.getText().toString().trim().replace("-", "").length() > 0) {
                                    fareAdapter.resetActiveField();
                                    for (int k = 0; k < routeTimeFares.size(); k++) {
                                        int selectedId = increaseSetGroup.getCheckedRadioButtonId();
                                        RadioButton selectedRadio = (RadioButton) findViewById(selectedId);
                                        if (selectedRadio.getText().toString().trim().equalsIgnoreCase("Set")) {
                                            routeTimeFares.get(k).setAcSLP(fareEdit2.getText().toString().trim());
                                        } else if (fareEdit2.getText().toString().trim().contains("-")) {
                                            if ((Integer.parseInt(routeTimeFares.get(k).getAcSLP().trim()) - Integer.parseInt(fareEdit2.getText().toString().trim().replace("-", ""))) < 0) {
                                                continue;
                                            }
                                            routeTimeFares.get(k).setAcSLP(String.valueOf(Integer.parseInt(routeTimeFares.get(k).getAcSLP()) - Integer.parseInt(fareEdit2.getText().toString().trim().replace("-", ""))));
                                        } else if (fareEdit2.getText().toString().trim().contains("-")) {
                                            continue;
                                        } else {
                                            routeTimeFares.get(k).setAcSLP(String.valueOf(Integer.parseInt(routeTimeFares.get(k).getAcSLP()) + Integer.parseInt(fareEdit2.getText().toString().trim())));
                                        }
                                    }
                                    if (!((RadioButton) findViewById(increaseSetGroup.getCheckedRadioButtonId())).getText().toString().trim().equalsIgnoreCase("Set")) {
                                        fareEdit2.setText("");
                                    }
                                }
                                if (hasFocus) {
                                    fareAdapter.setActiveField(2);
                                }
                                fareAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    if (fareEdit3 != null) {
                        fareEdit3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (!hasFocus && !fareEdit3.getText().toString().trim().equals("") && fareEdit3.getText().toString().trim().replace("-", "").length() > 0) {
                                    fareAdapter.resetActiveField();
                                    for (int k = 0; k < routeTimeFares.size(); k++) {
                                        int selectedId = increaseSetGroup.getCheckedRadioButtonId();
                                        RadioButton selectedRadio = (RadioButton) findViewById(selectedId);
                                        if (selectedRadio.getText().toString().trim().equalsIgnoreCase("Set")) {
                                            routeTimeFares.get(k).setAcSlmb(fareEdit3.getText().toString().trim());
                                        } else if (Integer.parseInt(routeTimeFares.get(k).getAcSlmb()) > 0 && fareEdit3.getText().toString().trim().contains("-") && (Integer.parseInt(routeTimeFares.get(k).getAcSlmb()) > Integer.parseInt("-" + fareEdit3.getText().toString().trim().replace("-", "")))) {
                                            if ((Integer.parseInt(routeTimeFares.get(k).getAcSlmb().trim()) - Integer.parseInt(fareEdit3.getText().toString().trim().replace("-", ""))) < 0) {
                                                continue;
                                            }
                                            routeTimeFares.get(k).setAcSlmb(String.valueOf(Integer.parseInt(routeTimeFares.get(k).getAcSlmb()) - Integer.parseInt(fareEdit3.getText().toString().trim().replace("-", ""))));
                                        } else if (fareEdit3.getText().toString().trim().contains("-")) {
                                            continue;
                                        } else {
                                            routeTimeFares.get(k).setAcSlmb(String.valueOf(Integer.parseInt(routeTimeFares.get(k).getAcSlmb()) + Integer.parseInt(fareEdit3.getText().toString().trim())));
                                        }
                                    }
                                    if (!((RadioButton) findViewById(increaseSetGroup.getCheckedRadioButtonId())).getText().toString().trim().equalsIgnoreCase("Set")) {
                                        fareEdit3.setText("");
                                    }
                                }
                                if (hasFocus) {
                                    fareAdapter.setActiveField(3);
                                }
                                fareAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    // fareEdit6 (non-AC slmb) follows the same Set, decrease and add rules. Its
                    // listener is attached before those for 4 and 5; the order has no effect
                    // because each listener touches only its own column.
                    if (fareEdit6 != null) {
                        fareEdit6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (!hasFocus && !fareEdit6.getText().toString().trim().equals("") && fareEdit6.getText().toString().trim().replace("-", "").length() > 0) {
                                    fareAdapter.resetActiveField();
                                    for (int k = 0; k < routeTimeFares.size(); k++) {
                                        int selectedId = increaseSetGroup.getCheckedRadioButtonId();
                                        RadioButton selectedRadio = (RadioButton) findViewById(selectedId);
                                        if (selectedRadio.getText().toString().trim().equalsIgnoreCase("Set")) {
                                            routeTimeFares.get(k).setNonAcSlmb(fareEdit6.getText().toString().trim());
                                        } else if (fareEdit6.getText().toString().trim().contains("-")) {
                                            if ((Integer.parseInt(routeTimeFares.get(k).getNonAcSlmb().trim()) - Integer.parseInt(fareEdit6.getText().toString().trim().replace("-", ""))) < 0) {
                                                continue;
                                            }
                                            routeTimeFares.get(k).setNonAcSlmb(String.valueOf(Integer.parseInt(routeTimeFares.get(k).getNonAcSlmb()) - Integer.parseInt(fareEdit6.getText().toString().trim().replace("-", ""))));
                                        } else if (fareEdit6.getText().toString().trim().contains("-")) {
                                            continue;
                                        } else {
                                            routeTimeFares.get(k).setNonAcSlmb(String.valueOf(Integer.parseInt(routeTimeFares.get(k).getNonAcSlmb()) + Integer.parseInt(fareEdit6.getText().toString().trim())));
                                        }
                                    }
                                    if (!((RadioButton) findViewById(increaseSetGroup.getCheckedRadioButtonId())).getText().toString().trim().equalsIgnoreCase("Set")) {
                                        fareEdit6.setText("");
                                    }
                                }
                                if (hasFocus) {
                                    fareAdapter.setActiveField(6);
                                }
                                fareAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    // Same rules as the other fields, applied to the non-AC seat column with
                    // adapter column 4.
                    if (fareEdit4 != null) {
                        fareEdit4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (!hasFocus && !fareEdit4.getText().toString().trim().equals("") && fareEdit4.getText().toString().trim().replace("-", "").length() > 0) {
                                    fareAdapter.resetActiveField();
                                    for (int k = 0; k < routeTimeFares.size(); k++) {
                                        int selectedId = increaseSetGroup.getCheckedRadioButtonId();
                                        RadioButton selectedRadio = (RadioButton) findViewById(selectedId);
                                        if (selectedRadio.getText().toString().trim().equalsIgnoreCase("Set")) {
                                            routeTimeFares.get(k).setNonAcSeat(fareEdit4.getText().toString().trim());
                                        } else if (fareEdit4.getText().toString().trim().contains("-")) {
                                            if ((Integer.parseInt(routeTimeFares.get(k).getNonAcSeat().trim()) - Integer.parseInt(fareEdit4.getText().toString().trim().replace("-", ""))) < 0) {
                                                continue;
                                            }
                                            routeTimeFares.get(k).setNonAcSeat(String.valueOf(Integer.parseInt(routeTimeFares.get(k).getNonAcSeat()) - Integer.parseInt(fareEdit4.getText().toString().trim().replace("-", ""))));
                                        } else if (fareEdit4.getText().toString().trim().contains("-")) {
                                            continue;
                                        } else {
                                            routeTimeFares.get(k).setNonAcSeat(String.valueOf(Integer.parseInt(routeTimeFares.get(k).getNonAcSeat()) + Integer.parseInt(fareEdit4.getText().toString().trim())));
                                        }
                                    }
                                    if (!((RadioButton) findViewById(increaseSetGroup.getCheckedRadioButtonId())).getText().toString().trim().equalsIgnoreCase("Set")) {
                                        fareEdit4.setText("");
                                    }
                                }
                                if (hasFocus) {
                                    fareAdapter.setActiveField(4);
                                }
                                fareAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    // Same rules, applied to the non-AC sleeper column with adapter column 5.
                    if (fareEdit5 != null) {
                        fareEdit5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (!hasFocus && !fareEdit5.getText().toString().trim().equals("") && fareEdit5.getText().toString().trim().replace("-", "").length() > 0) {
                                    fareAdapter.resetActiveField();
                                    for (int k = 0; k < routeTimeFares.size(); k++) {
                                        int selectedId = increaseSetGroup.getCheckedRadioButtonId();
                                        RadioButton selectedRadio = (RadioButton) findViewById(selectedId);
                                        if (selectedRadio.getText().toString().trim().equalsIgnoreCase("Set")) {
                                            routeTimeFares.get(k).setNonAcSLP(fareEdit5.getText().toString().trim());
                                        } else if (fareEdit5.getText().toString().trim().contains("-")) {
                                            if ((Integer.parseInt(routeTimeFares.get(k).getNonAcSLP().trim()) - Integer.parseInt(fareEdit5.getText().toString().trim().replace("-", ""))) < 0) {
                                                continue;
                                            }
                                            routeTimeFares.get(k).setNonAcSLP(String.valueOf(Integer.parseInt(routeTimeFares.get(k).getNonAcSLP()) - Integer.parseInt(fareEdit5.getText().toString().trim().replace("-", ""))));
                                        } else if (fareEdit5.getText().toString().trim().contains("-")) {
                                            continue;
                                        } else {
                                            routeTimeFares.get(k).setNonAcSLP(String.valueOf(Integer.parseInt(routeTimeFares.get(k).getNonAcSLP()) + Integer.parseInt(fareEdit5.getText().toString().trim())));
                                        }
                                    }
                                    if (!((RadioButton) findViewById(increaseSetGroup.getCheckedRadioButtonId())).getText().toString().trim().equalsIgnoreCase("Set")) {
                                        fareEdit5.setText("");
                                    }
                                }
                                if (hasFocus) {
                                    fareAdapter.setActiveField(5);
                                }
                                fareAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    // Builds the spinner lists from the fare rows, de-duplicated by name, with ids
                    // added in step so that index i names the city whose id is at index i. Index 0
                    // is "Select All" with id "0", which the spinner listeners treat as no filter.
                    fromCityNames = new ArrayList<>();
                    fromCityIds = new LinkedList<>();
                    fromCityNames.add("Select All");
                    fromCityIds.add("0");
                    toCityIds = new LinkedList<>();
                    toCityNames = new ArrayList<>();
                    toCityNames.add("Select All");
                    toCityIds.add("0");
                    for (int i = 0; i < routeTimeFares.size(); i++) {
                        if (!fromCityNames.contains(routeTimeFares.get(i).getFromCity())) {
                            fromCityNames.add(routeTimeFares.get(i).getFromCity());
                            fromCityIds.add(routeTimeFares.get(i).getFromCityID());
                        }
                        if (!toCityNames.contains(routeTimeFares.get(i).getToCity())) {
                            toCityNames.add(routeTimeFares.get(i).getToCity());
                            toCityIds.add(routeTimeFares.get(i).getToCityID());
                        }
                    }
                    // cityAdapter is reused for both spinners. Reassigning it for the to spinner
                    // does not change the adapter already given to the from spinner.
                    cityAdapter = new ArrayAdapter<String>
                            (getApplicationContext(), R.layout.spinner_item, fromCityNames);
                    cityAdapter.setDropDownViewResource(R.layout.autocomplete_items);
                    fromCitySpinner.setAdapter(cityAdapter);
                    cityAdapter = new ArrayAdapter<String>
                            (getApplicationContext(), R.layout.spinner_item, toCityNames);
                    cityAdapter.setDropDownViewResource(R.layout.autocomplete_items);
                    toCitySpinner.setAdapter(cityAdapter);
                    // Picking a from city combines with the current to city. Both set keeps rows
                    // matching both names; only one set matches that one; neither set shows the
                    // full list. Each case builds a new adapter over the same SeatFare objects.
                    fromCitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if (i > 0 && toCitySpinner.getSelectedItemPosition() > 0) {
                                List<RouteTimeFareResponse.SeatFare> fareTemp = new ArrayList<>();
                                for (int k = 0; k < routeTimeFares.size(); k++) {
                                    if (fromCityNames.get(i).equals(routeTimeFares.get(k).getFromCity()) && toCityNames.get(toCitySpinner.getSelectedItemPosition()).equals(routeTimeFares.get(k).getToCity())) {
                                        fareTemp.add(routeTimeFares.get(k));
                                    }
                                }
                                fareAdapter = new FareChangeV2Adapter(FareChangeActivityV2.this, fareTemp);
                            } else if (i > 0 && toCitySpinner.getSelectedItemPosition() == 0) {
                                List<RouteTimeFareResponse.SeatFare> fareTemp = new ArrayList<>();
                                for (int k = 0; k < routeTimeFares.size(); k++) {
                                    if (fromCityNames.get(i).equals(routeTimeFares.get(k).getFromCity())) {
                                        fareTemp.add(routeTimeFares.get(k));
                                    }
                                }
                                fareAdapter = new FareChangeV2Adapter(FareChangeActivityV2.this, fareTemp);
                            } else if (i == 0 && toCitySpinner.getSelectedItemPosition() > 0) {
                                List<RouteTimeFareResponse.SeatFare> fareTemp = new ArrayList<>();
                                for (int k = 0; k < routeTimeFares.size(); k++) {
                                    if (toCityNames.get(toCitySpinner.getSelectedItemPosition()).equals(routeTimeFares.get(k).getToCity())) {
                                        fareTemp.add(routeTimeFares.get(k));
                                    }
                                }
                                fareAdapter = new FareChangeV2Adapter(FareChangeActivityV2.this, fareTemp);
                            } else {
                                fareAdapter = new FareChangeV2Adapter(FareChangeActivityV2.this, routeTimeFares);
                            }
                            fareRecycler.setAdapter(fareAdapter);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });
                    // Mirror of the from spinner: the chosen to city combines with the from
                    // spinner's current position using the same four cases.
                    toCitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if (i > 0 && fromCitySpinner.getSelectedItemPosition() > 0) {
                                List<RouteTimeFareResponse.SeatFare> fareTemp = new ArrayList<>();
                                for (int k = 0; k < routeTimeFares.size(); k++) {
                                    if (toCityNames.get(i).equals(routeTimeFares.get(k).getToCity()) && fromCityNames.get(fromCitySpinner.getSelectedItemPosition()).equals(routeTimeFares.get(k).getFromCity())) {
                                        fareTemp.add(routeTimeFares.get(k));
                                    }
                                }
                                fareAdapter = new FareChangeV2Adapter(FareChangeActivityV2.this, fareTemp);
                            } else if (i > 0 && fromCitySpinner.getSelectedItemPosition() == 0) {
                                List<RouteTimeFareResponse.SeatFare> fareTemp = new ArrayList<>();
                                for (int k = 0; k < routeTimeFares.size(); k++) {
                                    if (toCityNames.get(i).equals(routeTimeFares.get(k).getToCity())) {
                                        fareTemp.add(routeTimeFares.get(k));
                                    }
                                }
                                fareAdapter = new FareChangeV2Adapter(FareChangeActivityV2.this, fareTemp);
                            } else if (i == 0 && fromCitySpinner.getSelectedItemPosition() > 0) {
                                List<RouteTimeFareResponse.SeatFare> fareTemp = new ArrayList<>();
                                for (int k = 0; k < routeTimeFares.size(); k++) {
                                    if (fromCityNames.get(fromCitySpinner.getSelectedItemPosition()).equals(routeTimeFares.get(k).getFromCity())) {
                                        fareTemp.add(routeTimeFares.get(k));
                                    }
                                }
                                fareAdapter = new FareChangeV2Adapter(FareChangeActivityV2.this, fareTemp);
                            } else {
                                fareAdapter = new FareChangeV2Adapter(FareChangeActivityV2.this, routeTimeFares);
                            }
                            fareRecycler.setAdapter(fareAdapter);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });
                } else {
                    Toast.makeText(FareChangeActivityV2.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RouteTimeFareResponse> call, Throwable t) {
                // On a network failure the loading dialog is closed and the previous list, if any,
                // stays on screen.
                loadingHelper.dismiss();
                Toast.makeText(FareChangeActivityV2.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    // Region: Fare Field Management
    public void addFareField(String fieldCode, String caption) {
        // The code fieldCode selects the field to build: "1" builds fareEdit1 (AC seat), "2" AC sleeper,
        // "3" AC slmb, "4" non-AC seat, "5" non-AC sleeper, and "6" non-AC slmb, matching the
        // setters in the focus listeners. Any other code adds nothing. Calling again with the same
        // code replaces that field reference.
        LinearLayout.LayoutParams textParams;
        // Each field is a vertical pair of a bold caption and a centred EditText, added to the
        // flex container in caption order. The minimum width is R.dimen.edt_fare in pixels divided
        // by the display density; for example, 120 px at density 2.0 gives 60. The filters accept
        // only digits and '-' and at most five characters, such as "-9999".
        LinearLayout text;
        TextView captionLabel;
        if (fieldCode.equals("1")) {
            textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            text = new LinearLayout(this);
            text.setLayoutParams(textParams);
            text.setOrientation(LinearLayout.VERTICAL);
            text.setMinimumWidth((int) (getResources().getDimension(R.dimen.edt_fare) / getResources().getDisplayMetrics().density));
            captionLabel = new TextView(this);
            captionLabel.setGravity(Gravity.CENTER);
            captionLabel.setTypeface(Typeface.DEFAULT_BOLD);
            captionLabel.setText(caption);
            FlexboxLayout.LayoutParams a = new FlexboxLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            a.setMargins(3, 3, 3, 3);
            fareEdit1 = new EditText(this);
            fareEdit1.setLayoutParams(a);
            fareEdit1.setSingleLine(true);
            fareEdit1.setMaxLines(1);
            fareEdit1.setTextSize(13);
            fareEdit1.setMinWidth((int) (getResources().getDimension(R.dimen.edt_fare) / getResources().getDisplayMetrics().density));
            fareEdit1.setHint(caption);
            fareEdit1.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
            fareEdit1.setFilters(new InputFilter[]{digitsFilter, new InputFilter.LengthFilter(5)});
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                fareEdit1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            } else {
                fareEdit1.setGravity(Gravity.CENTER);
            }
            text.addView(captionLabel);
            text.addView(fareEdit1);
            fareFlexContainer.addView(text);
        }
        if (fieldCode.equals("2")) {
            textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            text = new LinearLayout(this);
            text.setLayoutParams(textParams);
            text.setOrientation(LinearLayout.VERTICAL);
            text.setMinimumWidth((int) (getResources().getDimension(R.dimen.edt_fare) / getResources().getDisplayMetrics().density));
            captionLabel = new TextView(this);
            captionLabel.setGravity(Gravity.CENTER);
            captionLabel.setTypeface(Typeface.DEFAULT_BOLD);
            captionLabel.setText(caption);
            FlexboxLayout.LayoutParams a = new FlexboxLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only field 2 also sets the minimum width on its Flexbox layout params, in addition
            // to the EditText's own minimum width.
            a.setMinWidth((int) (getResources().getDimension(R.dimen.edt_fare) / getResources().getDisplayMetrics().density));
            a.setMargins(3, 3, 3, 3);
            fareEdit2 = new EditText(this);
            fareEdit2.setLayoutParams(a);
            fareEdit2.setSingleLine(true);
            fareEdit2.setMaxLines(1);
            fareEdit2.setTextSize(13);
            fareEdit2.setHint(caption);
            fareEdit2.setMinWidth((int) (getResources().getDimension(R.dimen.edt_fare) / getResources().getDisplayMetrics().density));
            fareEdit2.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
            fareEdit2.setFilters(new InputFilter[]{digitsFilter, new InputFilter.LengthFilter(5)});
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                fareEdit2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            } else {
                fareEdit2.setGravity(Gravity.CENTER);
            }
            text.addView(captionLabel);
            text.addView(fareEdit2);
            fareFlexContainer.addView(text);
        }
        if (fieldCode.equals("3")) {
            textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            text = new LinearLayout(this);
            text.setLayoutParams(textParams);
            text.setOrientation(LinearLayout.VERTICAL);
            text.setMinimumWidth((int) (getResources().getDimension(R.dimen.edt_fare) / getResources().getDisplayMetrics().density));
            captionLabel = new TextView(this);
            captionLabel.setGravity(Gravity.CENTER);
            captionLabel.setTypeface(Typeface.DEFAULT_BOLD);
            captionLabel.setText(caption);
            FlexboxLayout.LayoutParams a = new FlexboxLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            a.setMargins(3, 3, 3, 3);
            fareEdit3 = new EditText(this);
            fareEdit3.setLayoutParams(a);
            fareEdit3.setSingleLine(true);
            fareEdit3.setMaxLines(1);
            fareEdit3.setTextSize(13);
            fareEdit3.setHint(caption);
            fareEdit3.setMinWidth((int) (getResources().getDimension(R.dimen.edt_fare) / getResources().getDisplayMetrics().density));
            fareEdit3.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
            fareEdit3.setFilters(new InputFilter[]{digitsFilter, new InputFilter.LengthFilter(5)});
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                fareEdit3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            } else {
                fareEdit3.setGravity(Gravity.CENTER);
            }
            text.addView(captionLabel);
            text.addView(fareEdit3);
            fareFlexContainer.addView(text);
        }
        if (fieldCode.equals("4")) {
            textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            text = new LinearLayout(this);
            text.setLayoutParams(textParams);
            text.setOrientation(LinearLayout.VERTICAL);
            text.setMinimumWidth((int) (getResources().getDimension(R.dimen.edt_fare) / getResources().getDisplayMetrics().density));
            captionLabel = new TextView(this);
            captionLabel.setGravity(Gravity.CENTER);
            captionLabel.setTypeface(Typeface.DEFAULT_BOLD);
            captionLabel.setText(caption);
            FlexboxLayout.LayoutParams a = new FlexboxLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            a.setMargins(3, 3, 3, 3);
            fareEdit4 = new EditText(this);
            fareEdit4.setLayoutParams(a);
            fareEdit4.setSingleLine(true);
            fareEdit4.setMaxLines(1);
            fareEdit4.setTextSize(13);
            fareEdit4.setHint(caption);
            fareEdit4.setMinWidth((int) (getResources().getDimension(R.dimen.edt_fare) / getResources().getDisplayMetrics().density));
            fareEdit4.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
            fareEdit4.setFilters(new InputFilter[]{digitsFilter, new InputFilter.LengthFilter(5)});
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                fareEdit4.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            } else {
                fareEdit4.setGravity(Gravity.CENTER);
            }
            text.addView(captionLabel);
            text.addView(fareEdit4);
            fareFlexContainer.addView(text);
        }
        if (fieldCode.equals("5")) {
            textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            text = new LinearLayout(this);
            text.setLayoutParams(textParams);
            text.setOrientation(LinearLayout.VERTICAL);
            text.setMinimumWidth((int) (getResources().getDimension(R.dimen.edt_fare) / getResources().getDisplayMetrics().density));
            captionLabel = new TextView(this);
            captionLabel.setGravity(Gravity.CENTER);
            captionLabel.setTypeface(Typeface.DEFAULT_BOLD);
            captionLabel.setText(caption);
            FlexboxLayout.LayoutParams a = new FlexboxLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            a.setMargins(3, 3, 3, 3);
            fareEdit5 = new EditText(this);
            fareEdit5.setLayoutParams(a);
            fareEdit5.setSingleLine(true);
            fareEdit5.setMaxLines(1);
            fareEdit5.setTextSize(13);
            fareEdit5.setHint(caption);
            fareEdit5.setMinWidth((int) (getResources().getDimension(R.dimen.edt_fare) / getResources().getDisplayMetrics().density));
            fareEdit5.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
            fareEdit5.setFilters(new InputFilter[]{digitsFilter, new InputFilter.LengthFilter(5)});
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                fareEdit5.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            } else {
                fareEdit5.setGravity(Gravity.CENTER);
            }
            text.addView(captionLabel);
            text.addView(fareEdit5);
            fareFlexContainer.addView(text);
        }
        if (fieldCode.equals("6")) {
            textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            text = new LinearLayout(this);
            text.setLayoutParams(textParams);
            text.setOrientation(LinearLayout.VERTICAL);
            text.setMinimumWidth((int) (getResources().getDimension(R.dimen.edt_fare) / getResources().getDisplayMetrics().density));
            captionLabel = new TextView(this);
            captionLabel.setGravity(Gravity.CENTER);
            captionLabel.setTypeface(Typeface.DEFAULT_BOLD);
            captionLabel.setText(caption);
            FlexboxLayout.LayoutParams a = new FlexboxLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            a.setMargins(3, 3, 3, 3);
            fareEdit6 = new EditText(this);
            fareEdit6.setLayoutParams(a);
            fareEdit6.setSingleLine(true);
            fareEdit6.setMaxLines(1);
            fareEdit6.setTextSize(13);
            fareEdit6.setMinWidth((int) (getResources().getDimension(R.dimen.edt_fare) / getResources().getDisplayMetrics().density));
            fareEdit6.setHint(caption);
            fareEdit6.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
            fareEdit6.setFilters(new InputFilter[]{digitsFilter, new InputFilter.LengthFilter(5)});
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                fareEdit6.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            } else {
                fareEdit6.setGravity(Gravity.CENTER);
            }
            text.addView(captionLabel);
            text.addView(fareEdit6);
            fareFlexContainer.addView(text);
        }
    }

    // Region: Seat Arrangement Drawing (Small Layout)
    public void drawSeatButtonsSmall() {
        // Places one button per seat in arrangementLayout using absolute margins from the row and
        // column values, with sizes derived from the screen width. It adds views without clearing
        // the layout; the filter group calls loadSeatArrangement, which leads here, only while
        // hasSeatData is false.
        int i;
        // Counts each seat name and collects the names that appear more than once into duplicates.
        Map<String, Integer> stringCounts = new HashMap<>();
        for (String s : seatNames) {
            if (stringCounts.containsKey(s)) {
                stringCounts.put(s, stringCounts.get(s) + 1);
            } else {
                stringCounts.put(s, 1);
            }
        }
        List<String> duplicates = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : stringCounts.entrySet()) {
            String seatName = entry.getKey();
            int count = entry.getValue();
            if (count > 1) {
                duplicates.add(seatName);
            }
        }
        // lengthB becomes 1 when any seat has deck value 0. This enables the deck marker row for
        // this drawing; the large drawing looks for deck value 1 instead.
        int lengthB = 0;
        for (i = 0; i < seatDeck.length; i++) {
            if (seatDeck[i] == 0) {
                lengthB = 1;
                break;
            }
        }

        for (i = 0; i < seatNames.length; i++) {
            Button btn = new Button(this);
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            final int width = display.getWidth();

            // Sizes are fractions of the display width. At 1080 px: btnWidth 270,
            // lyheightHalfShort 120, codeTextSizeRatio 45, gap 134, and fontSize 40, which is
            // capped to 39.
            final int btnWidth = width / 4;
            final int lyheightHalfShort = width / 9;
            final int codeTextSizeRatio = width / 6 / 4;
            final int gap = width / 8 - 1;
            int fontSize = codeTextSizeRatio - 5;
            btn.setPadding(-4, -4, -4, -4);
            if (fontSize > 39) {
                fontSize = 39;
            }
            // Seats with this combination of block type, seat status and session setting are not
            // drawn, so no button receives their index.
            if (seatStatus[i] == 3 && seatTypes[i] == 0 && session.getDisplayTableSeat().equals("0")) {
                //do nothing
            } else {
                RelativeLayout.LayoutParams params;
                // A column-span seat is btnWidth wide and a row-span seat btnWidth tall; other
                // seats are square. Margins are (col−1)·gap+10 and (row−1)·gap+10, so at 1080 px a
                // seat in column 3, row 2 sits 278 px from the left and 144 px from the top.
                if (seatDoubleFlags[i] > 0) {  // spans two columns
                    params = new RelativeLayout.LayoutParams(btnWidth, lyheightHalfShort);
                    params.setMargins((seatColumns[i] - 1) * gap + 10, (seatRows[i] - 1) * gap + 10, 0, 0);
                } else if (seatSleeperFlags[i] > 0) {  // spans two rows
                    params = new RelativeLayout.LayoutParams(lyheightHalfShort, btnWidth);
                    params.setMargins((seatColumns[i] - 1) * gap + 10, (seatRows[i] - 1) * gap + 10, 0, 0);
                } else {
                    params = new RelativeLayout.LayoutParams(lyheightHalfShort, lyheightHalfShort);
                    params.setMargins((seatColumns[i] - 1) * gap + 10, (seatRows[i] - 1) * gap + 10, 0, 0);
                }

                // The button id is the array index that onClick uses to look up seatStatus and
                // addSeatToSelection uses to copy the seat fields.
                btn.setId(i);
                btn.setLayoutParams(params);
                btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
                btn.setTypeface(null, Typeface.BOLD);
                btn.setText(seatNames[i]);
                btn.setTextColor(Color.BLACK);
                int colorTo = getResources().getColor(R.color.menutextcolor);
                int currentColor = colorTo; // Always the same color (no gradient)
                int[] gradientColors = {currentColor, currentColor};
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
                gd.setStroke(2, defaultBorderColor);
                btn.setBackground(gd);
                btn.setOnClickListener(this);
                Button arrBtn = new Button(getApplicationContext());
                arrBtn.setBackgroundResource(android.R.color.transparent);

                // Only seats in row 1 get a deck marker drawable and layout params: arr_ub for
                // deck 0 and arr_lb otherwise, placed at the seat's column with no top margin.
                if (seatRows[i] == 1) {
                    if (lengthB > 0) {
                        params = new RelativeLayout.LayoutParams(lyheightHalfShort, lyheightHalfShort);
                        params.leftMargin = ((seatColumns[i] - 1) * gap + 10);
                        params.topMargin = 0;
                        params.rightMargin = 0;
                        params.bottomMargin = 0;
                        if (seatDeck[i] == 0) {
                            arrBtn.setBackgroundResource(R.drawable.arr_ub);
                            arrBtn.setLayoutParams(params);
                        } else {
                            if (lengthB > 0) {
                                arrBtn.setBackgroundResource(R.drawable.arr_lb);
                                arrBtn.setLayoutParams(params);
                            }
                        }
                    }
                }
                // While lengthB is set, one marker button is added for every drawn seat; markers
                // for seats outside row 1 stay transparent with default params.
                if (lengthB > 0) {
                    upperLowerLayout.addView(arrBtn);
                    upperLowerLayout.setVisibility(View.VISIBLE);
                } else {
                    upperLowerLayout.setVisibility(View.GONE);
                }

                arrangementLayout.addView(btn);
            }
        }

        // Rebinds the header back button to close this activity once the seats are drawn.
        headerBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FareChangeActivityV2.this.finish();
            }
        });
    }

    // Region: Seat Arrangement Drawing (Large Layout)
    public void drawSeatButtonsLarge() {
        // Same placement as drawSeatButtonsSmall with smaller fractions of the width for layouts
        // with nine or more columns. The marker row is enabled by a seat with deck value 1.
        int i;
        Map<String, Integer> stringCounts = new HashMap<>();
        for (String s : seatNames) {
            if (stringCounts.containsKey(s)) {
                stringCounts.put(s, stringCounts.get(s) + 1);
            } else {
                stringCounts.put(s, 1);
            }
        }
        List<String> duplicates = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : stringCounts.entrySet()) {
            String seatName = entry.getKey();
            int count = entry.getValue();
            if (count > 1) {
                duplicates.add(seatName);
            }
        }
        int lengthB = 0;
        if (seatDeck != null && seatDeck.length > 0) {
            for (i = 0; i < seatDeck.length; i++) {
                if (seatDeck[i] == 1) {
                    lengthB = 1;
                    break;
                }
            }
        }

        for (i = 0; i < seatNames.length; i++) {
            Button btn = new Button(this);
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            final int width = display.getWidth();

            // At 1080 px: btnWidth 216, lyheightHalfShort 108, codeTextSizeRatio 45, gap 119, and
            // fontSize 35, which stays under the 39 cap.
            final int btnWidth = width / 5;
            final int lyheightHalfShort = width / 10;
            final int codeTextSizeRatio = width / 6 / 4;
            final int gap = width / 9 - 1;
            int fontSize = codeTextSizeRatio - 10;
            btn.setPadding(-4, -4, -4, -4);
            if (fontSize > 39) {
                fontSize = 39;
            }
            if (seatStatus[i] == 3 && seatTypes[i] == 0 && session.getDisplayTableSeat().equals("0")) {
                //do nothing
            } else {
                RelativeLayout.LayoutParams params;
                if (seatDoubleFlags[i] > 0) {  // spans two columns
                    params = new RelativeLayout.LayoutParams(btnWidth, lyheightHalfShort);
                    params.setMargins((seatColumns[i] - 1) * gap + 10, (seatRows[i] - 1) * gap + 10, 0, 0);
                } else if (seatSleeperFlags[i] > 0) {  // spans two rows
                    params = new RelativeLayout.LayoutParams(lyheightHalfShort, btnWidth);
                    params.setMargins((seatColumns[i] - 1) * gap + 10, (seatRows[i] - 1) * gap + 10, 0, 0);
                } else {
                    params = new RelativeLayout.LayoutParams(lyheightHalfShort, lyheightHalfShort);
                    params.setMargins((seatColumns[i] - 1) * gap + 10, (seatRows[i] - 1) * gap + 10, 0, 0);
                }
                btn.setId(i);
                btn.setLayoutParams(params);
                btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
                btn.setTypeface(null, Typeface.BOLD);
                btn.setText(seatNames[i]);
                btn.setTextColor(Color.BLACK);
                int colorTo = getResources().getColor(R.color.menutextcolor);
                int currentColor = colorTo; // Always the same color (no gradient)
                int[] gradientColors = {currentColor, currentColor};
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
                gd.setStroke(2, defaultBorderColor);
                btn.setBackground(gd);
                btn.setOnClickListener(this);
                Button arrBtn = new Button(this);
                arrBtn.setBackgroundResource(android.R.color.transparent);

                if (seatRows[i] == 1) {
                    if (lengthB > 0) {
                        // Marker buttons here are width/10 square and use their own gap of
                        // width/9−1, which at 1080 px gives 108 px markers on 119 px steps.
                        final int buttonWidth = width / 10;
                        final int lyheight = width / 10;
                        final int gap2 = width / 9 - 1;
                        params = new RelativeLayout.LayoutParams(buttonWidth, lyheight);
                        params.leftMargin = ((seatColumns[i] - 1) * gap2 + 10);
                        params.topMargin = 0;
                        params.rightMargin = 0;
                        params.bottomMargin = 0;
                        if (seatDeck[i] == 0) {
                            arrBtn.setBackgroundResource(R.drawable.arr_ub);
                            arrBtn.setLayoutParams(params);
                        } else {
                            if (lengthB > 0) {
                                arrBtn.setBackgroundResource(R.drawable.arr_lb);
                                arrBtn.setLayoutParams(params);
                            }
                        }
                    }
                }
                if (lengthB > 0) {
                    upperLowerLayout.addView(arrBtn);
                    upperLowerLayout.setVisibility(View.VISIBLE);
                } else {
                    upperLowerLayout.setVisibility(View.GONE);
                }
                arrangementLayout.addView(btn);
            }
        }

        // As in the small drawing, the back button is rebound to finish the activity.
        headerBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FareChangeActivityV2.this.finish();
            }
        });
    }

    /**
     * Shows a checklist of cities; type 1 edits the from-city selection and type 2 the to-city
     * selection. Apply stores that side's ticked ids and filters routeTimeFares by city id
     * together with the other side's stored ids. A '*' marks each label whose filter is active.
     * Cancel keeps the earlier selection.
     */
    public void showCityFilterDialog(List<String> cityNamesToDisplay, List<String> cityIdsToDisplay, int type) {

        try {
            final Dialog citiesDialog = new Dialog(this);
            citiesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            citiesDialog.setCancelable(false);
            citiesDialog.setContentView(R.layout.dialog_city_selection_fare_change);
            RecyclerView recyclerViewCities = citiesDialog.findViewById(R.id.recycler_view_city_selection);
            Button btnApply = citiesDialog.findViewById(R.id.btn_apply);
            Button btnCancel = (Button) citiesDialog.findViewById(R.id.btn_Cancel);
            recyclerViewCities.setLayoutManager(new LinearLayoutManager(this));
            btnApply.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    citiesDialog.dismiss();
                    if (type == 1) {
                        selectedFromCities = new LinkedList<>();
                        selectedFromCities = cityFilterAdapter.getSelected();
                        List<RouteTimeFareResponse.SeatFare> fareTemp = new ArrayList<>();
                        boolean reset = true;
                        // With both sides set, a row is kept when its to id and from id are both
                        // ticked. For example, from {A} and to {B, C} keeps the A→B and A→C rows.
                        if (selectedFromCities != null && selectedFromCities.size() > 0 && selectedToCities != null && selectedToCities.size() > 0) {
                            reset = false;
                            fromCityFilterLabel.setText("From City *");
                            toCityFilterLabel.setText("To City *");
                            for (int i = 0; i < routeTimeFares.size(); i++) {
                                for (int j = 0; j < selectedFromCities.size(); j++) {
                                    for (int x = 0; x < selectedToCities.size(); x++) {
                                        if (selectedToCities.get(x).equals(routeTimeFares.get(i).getToCityID()) &&
                                                selectedFromCities.get(j).equals(routeTimeFares.get(i).getFromCityID())) {
                                            fareTemp.add(routeTimeFares.get(i));
                                        }
                                    }
                                }
                            }
                        } else if (selectedFromCities != null && selectedFromCities.size() > 0) {
                            reset = false;
                            fromCityFilterLabel.setText("From City *");
                            toCityFilterLabel.setText("To City");
                            for (int i = 0; i < routeTimeFares.size(); i++) {
                                for (int j = 0; j < selectedFromCities.size(); j++) {
                                    if (selectedFromCities.get(j).equals(routeTimeFares.get(i).getFromCityID())) {
                                        fareTemp.add(routeTimeFares.get(i));
                                    }
                                }
                            }
                        }  else if (selectedToCities!= null && selectedToCities.size() > 0) {
                            reset = false;
                            toCityFilterLabel.setText("To City *");
                            fromCityFilterLabel.setText("From City");
                            for (int i = 0; i < routeTimeFares.size(); i++) {
                                for (int x = 0; x < selectedToCities.size(); x++) {
                                    if (selectedToCities.get(x).equals(routeTimeFares.get(i).getToCityID())) {
                                        fareTemp.add(routeTimeFares.get(i));
                                    }
                                }
                            }
                        }
                        // When no row matches, the list is detached and the previous adapter
                        // cleared, leaving an empty list rather than the full one.
                        if(fareTemp.size()>0){
                            fareAdapter = new FareChangeV2Adapter(FareChangeActivityV2.this, fareTemp);
                            fareRecycler.setAdapter(fareAdapter);
                        }else{
                            fareRecycler.setAdapter(null);
                            fareAdapter.clearItems();
                        }
                        // With neither side ticked, the labels lose their '*' and the full list
                        // returns.
                        if (reset) {
                            fromCityFilterLabel.setText("From City");
                            toCityFilterLabel.setText("To City");
                            fareAdapter = new FareChangeV2Adapter(FareChangeActivityV2.this, routeTimeFares);
                            fareRecycler.setAdapter(fareAdapter);
                        }
                    } else if (type == 2) {
                        // Type 2 applies the same rules as type 1, but checks the to side before
                        // the from side when only one side is set.
                        selectedToCities = new LinkedList<>();
                        selectedToCities = cityFilterAdapter.getSelected();
                        List<RouteTimeFareResponse.SeatFare> fareTemp = new ArrayList<>();
                        boolean reset = true;
                        if (selectedFromCities != null && selectedFromCities.size() > 0 && selectedToCities != null && selectedToCities.size() > 0) {
                            reset = false;
                            fromCityFilterLabel.setText("From City *");
                            toCityFilterLabel.setText("To City *");
                            for (int i = 0; i < routeTimeFares.size(); i++) {
                                for (int j = 0; j < selectedFromCities.size(); j++) {
                                    for (int x = 0; x < selectedToCities.size(); x++) {
                                        if (selectedToCities.get(x).equals(routeTimeFares.get(i).getToCityID()) &&
                                                selectedFromCities.get(j).equals(routeTimeFares.get(i).getFromCityID())) {
                                            fareTemp.add(routeTimeFares.get(i));
                                        }
                                    }
                                }
                            }
                        } else if (selectedToCities != null && selectedToCities.size() > 0) {
                            reset = false;
                            toCityFilterLabel.setText("To City *");
                            fromCityFilterLabel.setText("From City");
                            for (int i = 0; i < routeTimeFares.size(); i++) {
                                for (int x = 0; x < selectedToCities.size(); x++) {
                                    if (selectedToCities.get(x).equals(routeTimeFares.get(i).getToCityID())) {
                                        fareTemp.add(routeTimeFares.get(i));
                                    }
                                }
                            }
                        } else if (selectedFromCities != null && selectedFromCities.size() > 0) {
                            reset = false;
                            fromCityFilterLabel.setText("From City *");
                            toCityFilterLabel.setText("To City");
                            for (int i = 0; i < routeTimeFares.size(); i++) {
                                for (int j = 0; j < selectedFromCities.size(); j++) {
                                    if (selectedFromCities.get(j).equals(routeTimeFares.get(i).getFromCityID())) {
                                        fareTemp.add(routeTimeFares.get(i));
                                    }
                                }
                            }
                        }

                        if(fareTemp.size()>0){
                            fareAdapter = new FareChangeV2Adapter(FareChangeActivityV2.this, fareTemp);
                            fareRecycler.setAdapter(fareAdapter);
                        }else{
                            fareRecycler.setAdapter(null);
                            fareAdapter.clearItems();
                        }
                        if (reset) {
                            fromCityFilterLabel.setText("From City");
                            toCityFilterLabel.setText("To City");
                            fareAdapter = new FareChangeV2Adapter(FareChangeActivityV2.this, routeTimeFares);
                            fareRecycler.setAdapter(fareAdapter);
                        }
                    }
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    citiesDialog.dismiss();
                }
            });
            // The adapter receives both stored selections so that the dialog opens with the
            // earlier ticks; its click callback does nothing here.
            cityFilterAdapter = new CitySelectionAdapter(this, cityNamesToDisplay, cityIdsToDisplay, new CitySelectionAdapter.CityCheckListener() {
                @Override
                public void onCityClick(String value, int index) {

                }
            }, type, this.selectedFromCities, this.selectedToCities, recyclerViewCities);
            recyclerViewCities.setAdapter(cityFilterAdapter);
            if (citiesDialog.getWindow() != null) {
                citiesDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                citiesDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            citiesDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Region: Seat Selection Logic
    void addSeatToSelection(int k) {
        // Here the TripFareDetails fields carry seat data. Travel date holds the seat name,
        // luggage count the seat type, min age the seat group and child count the seat status.
        // The next screen reads the seat name from the travel date, so it must stay in that field.
        TripFareDetails fareDetail = new TripFareDetails();
        fareDetail.setTravelDate(seatNames[k]);
        fareDetail.setLuggageCount(seatTypes[k]);
        fareDetail.setMinAge(seatGroup[k]);
        fareDetail.setChildCount(seatStatus[k]);
        fareDetail.setMinAge(seatGroup[k]);
        // The new entry is appended at the end, and onClick then reads the last element to tag the
        // button with it.
        selectedSeats.add(fareDetail);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the seat request runs, because the window is then set not
        // touchable and the callback still has to clear that flag.
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        finish();
    }

    // Region: Seat Click Handler
    @Override
    public void onClick(View view) {
        // Seat taps count only after a successful arrangement load with data.
        if (!seatsLoaded || !hasSeatData()) {
            Toast.makeText(this, "Reload the screen , unable to fetch response !!!", Toast.LENGTH_LONG).show();
            return;
        }
        // && binds tighter than ||, so this reads (non-null array with more than one entry and
        // status 1) or status 2. Seats with either block type ignore taps.
        if (seatStatus != null && seatStatus.length > 1 && seatStatus[view.getId()] == 1 || seatStatus[view.getId()] == 2) {
            return;
        }
        try {
            // Selection state is stored in the view's selected flag. Deselecting removes the entry
            // added for this button and restores the default background with a red border.
            if (view.isSelected()) {
                // Deselection removes the entry whose identity matches the button's tag, stopping
                // at the first match, and restores the unselected look.
                if (selectedSeats != null && selectedSeats.size() > 0) {
                    for (int i = 0; i < selectedSeats.size(); i++) {
                        TripFareDetails item = selectedSeats.get(i);
                        if (item == view.getTag()) {
                            selectedSeats.remove(i);
                            break;
                        }
                    }
                    int colorTo = getResources().getColor(R.color.menutextcolor);
                    int currentColor = colorTo; // Always the same color (no gradient)
                    int[] gradientColors = {currentColor, currentColor};
                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
                    gd.setStroke(2, defaultBorderColor);
                    view.setBackground(gd);
                    view.setSelected(false);
                }
            } else {
                // Selection appends a new entry, tags the button with it, marks the view selected
                // and paints it blue.
                addSeatToSelection(view.getId());
                view.setTag(selectedSeats.get(selectedSeats.size() - 1));
                view.setSelected(true);
                view.setBackgroundResource(R.drawable.btn_seat_blue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the whole screen. It inflates the layout, binds views and header, reads the trip
     * extras, and sets up the Load, filter, Submit, day-box and city-label listeners. initViews
     * runs before the extras are read; its handlers read the trip fields only when they fire.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Inflate child layout into the parent
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The screen's views are inflated into contentContainer here, so every findViewById below must
        // come after this line.
        inflater.inflate(R.layout.activity_fare_changev2, contentContainer, true);

        // Replaces the default handler for uncaught exceptions on every thread of the process,
        // with this screen's title attached.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(FareChangeActivityV2.this, screenTitle));

        calendarView = findViewById(R.id.calendar_view);

        // One Retrofit service instance serves the seat, fare and insert requests made from this
        // screen.
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        session = new SessionPrefs(FareChangeActivityV2.this);
        headerBar.backButton = (ImageView) findViewById(R.id.back_btn);
        headerBar.dateText = (TextView) findViewById(R.id.tv_dateday);
        headerBar.headerLogo = (TextView) findViewById(R.id.header_logo);
        headerBar.dateText.setVisibility(View.GONE);
        headerBar.headerLogo.setText("Fare Change");

        LinearLayout rfooterBar = (LinearLayout) findViewById(R.id.llDateAndNextContainer);
        rfooterBar.setVisibility(View.GONE);
        headerBar.backButton.setImageResource(R.drawable.ic_action_back);
        headerBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FareChangeActivityV2.this.finish();
            }
        });

        RadioButton rbSeatwiseFareChange = findViewById(R.id.rb_seatwise);

        fareFlexContainer = findViewById(R.id.fb_fare_container);
        fareEditContainer = findViewById(R.id.ll_new_edt_container);
        fareEditContainerSecond = findViewById(R.id.ll_new_edt_container_second);
        selectAllCheck = findViewById(R.id.chk_select_all);
        routeNameView = findViewById(R.id.txt_route_name);
        journeyDateView = findViewById(R.id.journey_date);
        mainLayout = findViewById(R.id.relative_main);
        filterGroup = findViewById(R.id.radio_grp_filter);
        daysLayoutSecond = (LinearLayout) findViewById(R.id.ll_second_thr_to_sun);
        dayCheckLayout = (LinearLayout) findViewById(R.id.ll_check_day_mon_to_wed);
        submitButton = findViewById(R.id.btn_submit);
        increaseSetGroup = findViewById(R.id.radio_grp_increase_set);
        incSetLayout = findViewById(R.id.ll_radio_increase_set);
        filterContainer = findViewById(R.id.ll_filter_container);
        fareListContainer = findViewById(R.id.ll_farechangelist_container);
        selectedFilterLabel = findViewById(R.id.selected_data_filter_label);
        selectedIncSetLabel = findViewById(R.id.selected_data_inc_set);
        loadButton = findViewById(R.id.btn_Load);
        checkMonday = findViewById(R.id.chk_monday);
        checkTuesday = findViewById(R.id.chk_tuesday);
        checkWednesday = findViewById(R.id.chk_wednesday);
        checkThursday = findViewById(R.id.chk_thrusday);
        checkFriday = findViewById(R.id.chk_friday);
        checkSaturday = findViewById(R.id.chk_saturday);
        checkSunday = findViewById(R.id.chk_sunday);
        toCitySpinner = findViewById(R.id.spinner_to_city);
        fromCitySpinner = findViewById(R.id.spinner_from_city);

        acSeatLayout = findViewById(R.id.ll_ac_Seat);
        acSleeperLayout = findViewById(R.id.ll_ac_Sleeper);
        acSlmbLayout = findViewById(R.id.ll_ac_slmb);
        nonAcSeatLayout = findViewById(R.id.ll_nonac_seat);
        nonAcSleeperLayout = findViewById(R.id.ll_nonac_sleeper);
        nonAcSlbLayout = findViewById(R.id.ll_nonac_slb);

        acSeatLabel = findViewById(R.id.txt_ac_seat_label);
        acSleeperLabel = findViewById(R.id.txt_ac_sleeper_label);
        acSlbLabel = findViewById(R.id.txt_ac_slb_label);
        nonAcSeatLabel = findViewById(R.id.txt_nonac_seat_label);
        nonAcSleeperLabel = findViewById(R.id.txt_nonac_sleeper_label);
        nonAcSlbLabel = findViewById(R.id.txt_nonac_slb_label);
        fromCityFilterLabel = findViewById(R.id.txt_from_city_filter);
        toCityFilterLabel = findViewById(R.id.txt_to_city_filter);

        extras = getIntent().getExtras();

        selectedFares = new ArrayList<>();
        selectedDays = new ArrayList<>();
        selectedDateStrings = new ArrayList<>();

        // The Seat Wise option is shown when the session flag equals "1", ignoring case.
        if (session.getAllowUserToSetSeatWiseFare().equalsIgnoreCase("1")){
            rbSeatwiseFareChange.setVisibility(View.VISIBLE);
        }
        initViews();
        if (extras != null) {
            journeyDate = extras.getString("JourneyDate");
            fromCityId = extras.getInt("FromCityId");
            toCityId = extras.getInt("ToCityId");
            routeId = extras.getInt("RouteId");
            routeTimeId = extras.getInt("RouteTimeId");
            routeName = extras.getString("RouteName");
            branchId = extras.getInt("BranchId");
            branchUserId = extras.getInt("BranchUserId");
            companyId = session.getCompanyId();
            busNo = extras.getString("BusNo");
            routeTime = extras.getString("RouteName2");
            mainRouteName = extras.getString("MainRouteName");
            journeyDateView.setText(journeyDate);
            routeNameView.setText(routeName);
        }
        fareRecycler = findViewById(R.id.recycler_fare_change);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        fareRecycler.setLayoutManager(llm);

        // Load needs a fare type and a checked Set/Increase option. Day Wise also needs a ticked
        // day, and Date Wise needs at least one date in the main calendar, which are joined into
        // selectedDatesCsv (two dates give "yyyy-MM-dd,yyyy-MM-dd"). Amount Wise loads directly.
        // Otherwise a toast names the missing choice.
        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int filterId = filterGroup.getCheckedRadioButtonId();
                RadioButton selectedFilterRadio = (RadioButton) findViewById(filterId);
                int increaseSetId = increaseSetGroup.getCheckedRadioButtonId();
                selectedIncSetRadio = (RadioButton) findViewById(increaseSetId);
                if (fareTypeCode != null && !fareTypeCode.equals("") && selectedIncSetRadio != null) {
                    if (fareTypeCode.equalsIgnoreCase("3")) {
                        if (selectedDays != null && selectedDays.size() > 0) {
                            selectedFilterLabel.setText(selectedFilterRadio.getText().toString().trim());
                            selectedIncSetLabel.setText(selectedIncSetRadio.getText().toString().trim());
                            loadRouteTimeFares();
                        } else {
                            Toast.makeText(FareChangeActivityV2.this, "Select Day", Toast.LENGTH_SHORT).show();
                        }
                    }
                    if (fareTypeCode.equalsIgnoreCase("2")) {
                        selectedDateStrings.clear();
                        List<Date> selectedDate = calendarView.getSelectedDates();
                        for (int i = 0; i < selectedDate.size(); i++) {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
                            selectedDateStrings.add(dateFormat.format(selectedDate.get(i)));
                        }
                        selectedDatesCsv = TextUtils.join(",", selectedDateStrings);
                        if (selectedDateStrings != null && selectedDateStrings.size() > 0) {
                            selectedFilterLabel.setText(selectedFilterRadio.getText().toString().trim());
                            selectedIncSetLabel.setText(selectedIncSetRadio.getText().toString().trim());
                            loadRouteTimeFares();
                        } else {
                            Toast.makeText(FareChangeActivityV2.this, "Select Date", Toast.LENGTH_SHORT).show();
                        }
                    }
                    if (fareTypeCode.equalsIgnoreCase("1")) {
                        selectedFilterLabel.setText(selectedFilterRadio.getText().toString().trim());
                        selectedIncSetLabel.setText(selectedIncSetRadio.getText().toString().trim());
                        loadRouteTimeFares();
                    }
                } else {
                    if (fareTypeCode == null || fareTypeCode.equals("")) {
                        Toast.makeText(FareChangeActivityV2.this, "Select fare Type", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(FareChangeActivityV2.this, "Select Fare Change Method", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
        // The main calendar covers two days ago through two months ahead; the second init replaces
        // the first and sets MULTIPLE mode.
        final Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.MONTH, 2);

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -2);
        Date startDate = c.getTime();

        calendarView.init(startDate, nextYear.getTime())
                .withSelectedDate(startDate);
        calendarView.init(startDate, nextYear.getTime())
                .inMode(CalendarPickerView.SelectionMode.MULTIPLE);

        // Maps the checked radio's text to fareTypeCode and shows the matching panels. Seat Wise
        // hides the other panels and shows the seat panel, requesting the arrangement only when no
        // seat data exists yet. Text matching ignores case.
        filterGroup.setOnCheckedChangeListener(new RelativeRadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RelativeRadioGroup group, int checkedRadioButtonId) {
                int selectedId = filterGroup.getCheckedRadioButtonId();
                RadioButton selectedRadio = findViewById(selectedId);
                if (selectedRadio.getText().toString().equalsIgnoreCase("Amount Wise")) {
                    fareTypeCode = "1";
                }
                if (selectedRadio.getText().toString().equalsIgnoreCase("Day Wise")) {
                    fareTypeCode = "3";
                }
                if (selectedRadio.getText().toString().equalsIgnoreCase("Date Wise")) {
                    fareTypeCode = "2";
                }
                if (selectedRadio.getText().toString().equalsIgnoreCase("Amount Wise")) {
                    seatwiseLayout.setVisibility(View.GONE);
                    incSetLayout.setVisibility(View.VISIBLE);
                    loadButton.setVisibility(View.VISIBLE);
                } else {
                    incSetLayout.setVisibility(View.GONE);
                }
                if (selectedRadio.getText().toString().equalsIgnoreCase("Day Wise")) {
                    seatwiseLayout.setVisibility(View.GONE);
                    incSetLayout.setVisibility(View.VISIBLE);
                    dayCheckLayout.setVisibility(View.VISIBLE);
                    daysLayoutSecond.setVisibility(View.VISIBLE);
                    loadButton.setVisibility(View.VISIBLE);
                } else {
                    dayCheckLayout.setVisibility(View.GONE);
                    daysLayoutSecond.setVisibility(View.GONE);
                }
                if (selectedRadio.getText().toString().equalsIgnoreCase("Date Wise")) {
                    seatwiseLayout.setVisibility(View.GONE);
                    incSetLayout.setVisibility(View.VISIBLE);
                    loadButton.setVisibility(View.VISIBLE);
                    calendarView.setVisibility(View.VISIBLE);
                } else {
                    calendarView.setVisibility(View.GONE);
                }
                if (selectedRadio.getText().toString().equalsIgnoreCase("Seat Wise")) {
                    incSetLayout.setVisibility(View.GONE);
                    loadButton.setVisibility(View.GONE);
                    calendarView.setVisibility(View.GONE);
                    dayCheckLayout.setVisibility(View.GONE);
                    daysLayoutSecond.setVisibility(View.GONE);
                    seatwiseLayout.setVisibility(View.VISIBLE);
                    if(!hasSeatData()){
                        loadSeatArrangement();
                    }
                } else {
                    seatwiseLayout.setVisibility(View.GONE);
                }
            }

        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                // Moving focus to the main layout makes any focused fare field lose focus, so its
                // listener applies the typed amount to the rows before they are read below.
                mainLayout.requestFocus();
                selectedFares = fareAdapter.getDisplayedItems();
                if (selectedFares != null && selectedFares.size() > 0) {
                    // When the association check is on, a row is rejected if a class is priced
                    // above zero but below its MFL minimum (when that minimum exceeds 10), or
                    // below the session minimum. For example, MFL 300 with a fare of 250, or a
                    // session minimum of 100 with a fare of 80, stops the submit.
                    if (session.getIsShowAssociationFareCompanywise().equals("1")) {
                        for (int i = 0; i < selectedFares.size(); i++) {
                            if (fareEdit1 != null && selectedFares.get(i).getMFLAcSeat() > 10 && !TextUtils.isEmpty(selectedFares.get(i).getAcSeat()) && Double.parseDouble(selectedFares.get(i).getAcSeat()) > 0 && Double.parseDouble(selectedFares.get(i).getAcSeat()) < selectedFares.get(i).getMFLAcSeat() || Double.parseDouble(selectedFares.get(i).getAcSeat()) > 0 && !TextUtils.isEmpty(session.getMinimumFareCheck()) && Double.parseDouble(selectedFares.get(i).getAcSeat()) < Double.parseDouble(session.getMinimumFareCheck())) {
                                Toast.makeText(FareChangeActivityV2.this, getResources().getString(R.string.assFareMsg), Toast.LENGTH_SHORT).show();
                                return;
                            } else if (fareEdit2 != null && selectedFares.get(i).getMFLAcSlp() > 10 && !TextUtils.isEmpty(selectedFares.get(i).getAcSLP()) && Double.parseDouble(selectedFares.get(i).getAcSLP()) > 0 && Double.parseDouble(selectedFares.get(i).getAcSLP()) < selectedFares.get(i).getMFLAcSlp() || Double.parseDouble(selectedFares.get(i).getAcSLP()) > 0 && !TextUtils.isEmpty(session.getMinimumFareCheck()) && Double.parseDouble(selectedFares.get(i).getAcSLP()) < Double.parseDouble(session.getMinimumFareCheck())) {
                                Toast.makeText(FareChangeActivityV2.this, getResources().getString(R.string.assFareMsg), Toast.LENGTH_SHORT).show();
                                return;
                            } else if (fareEdit3 != null && selectedFares.get(i).getMFLAcSlmb() > 10 && !TextUtils.isEmpty(selectedFares.get(i).getAcSlmb()) && Double.parseDouble(selectedFares.get(i).getAcSlmb()) > 0 && Double.parseDouble(selectedFares.get(i).getAcSlmb()) < selectedFares.get(i).getMFLAcSlmb() || Double.parseDouble(selectedFares.get(i).getAcSlmb()) > 0 && !TextUtils.isEmpty(session.getMinimumFareCheck()) && Double.parseDouble(selectedFares.get(i).getAcSlmb()) < Double.parseDouble(session.getMinimumFareCheck())) {
                                Toast.makeText(FareChangeActivityV2.this, getResources().getString(R.string.assFareMsg), Toast.LENGTH_SHORT).show();
                                return;
                            } else if (fareEdit4 != null && selectedFares.get(i).getMFLNonAcSeat() > 10 && !TextUtils.isEmpty(selectedFares.get(i).getNonAcSeat()) && Double.parseDouble(selectedFares.get(i).getNonAcSeat()) > 0 && Double.parseDouble(selectedFares.get(i).getNonAcSeat()) < selectedFares.get(i).getMFLNonAcSeat() || Double.parseDouble(selectedFares.get(i).getNonAcSeat()) > 0 && !TextUtils.isEmpty(session.getMinimumFareCheck()) && Double.parseDouble(selectedFares.get(i).getNonAcSeat()) < Double.parseDouble(session.getMinimumFareCheck())) {
                                Toast.makeText(FareChangeActivityV2.this, getResources().getString(R.string.assFareMsg), Toast.LENGTH_SHORT).show();
                                return;
                            } else if (fareEdit5 != null && selectedFares.get(i).getMFLNonAcSlp() > 10 && !TextUtils.isEmpty(selectedFares.get(i).getNonAcSLP()) && Double.parseDouble(selectedFares.get(i).getNonAcSLP()) > 0 && Double.parseDouble(selectedFares.get(i).getNonAcSLP()) < selectedFares.get(i).getMFLNonAcSlp() || Double.parseDouble(selectedFares.get(i).getNonAcSLP()) > 0 && !TextUtils.isEmpty(session.getMinimumFareCheck()) && Double.parseDouble(selectedFares.get(i).getNonAcSLP()) < Double.parseDouble(session.getMinimumFareCheck())) {
                                Toast.makeText(FareChangeActivityV2.this, getResources().getString(R.string.assFareMsg), Toast.LENGTH_SHORT).show();
                                return;
                            } else if (fareEdit6 != null && selectedFares.get(i).getMFLNonAcSlmb() > 10 && !TextUtils.isEmpty(selectedFares.get(i).getNonAcSlmb()) && Double.parseDouble(selectedFares.get(i).getNonAcSlmb()) > 0 && Double.parseDouble(selectedFares.get(i).getNonAcSlmb()) < selectedFares.get(i).getMFLNonAcSlmb() || Double.parseDouble(selectedFares.get(i).getNonAcSlmb()) > 0 && !TextUtils.isEmpty(session.getMinimumFareCheck()) && Double.parseDouble(selectedFares.get(i).getNonAcSlmb()) < Double.parseDouble(session.getMinimumFareCheck())) {
                                Toast.makeText(FareChangeActivityV2.this, getResources().getString(R.string.assFareMsg), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    loadingHelper.show();
                    // One request row per displayed fare, carrying all six class fares and both
                    // city ids, with API and B2C set to "0" and IsActive to "1".
                    List<FareChangeRequest.FareChangeRow> rows = new ArrayList<>();
                    FareChangeRequest.FareChangeCommon common = new FareChangeRequest.FareChangeCommon();
                    for (int i = 0; i < selectedFares.size(); i++) {
                        FareChangeRequest.FareChangeRow row = new FareChangeRequest.FareChangeRow();
                        row.setAcSeat(selectedFares.get(i).getAcSeat());
                        row.setAcSleep(selectedFares.get(i).getAcSLP());
                        row.setAcSlumb(selectedFares.get(i).getAcSlmb());
                        row.setAPI("0");
                        row.setB2C("0");
                        row.setFromCityID(selectedFares.get(i).getFromCityID());
                        row.setIsActive("1");
                        row.setNonAcSeat(selectedFares.get(i).getNonAcSeat());
                        row.setNonAcSleep(selectedFares.get(i).getNonAcSLP());
                        row.setNonAcSlumb(selectedFares.get(i).getNonAcSlmb());
                        row.setToCityID(selectedFares.get(i).getToCityID());
                        rows.add(row);
                    }
                    // Company, route and route time come from the first displayed row, so every
                    // row is expected to belong to the same route time.
                    common.setCMCompanyID(selectedFares.get(0).getCompanyID());
                    // The admin user id is used when it is nonzero; otherwise the branch user id
                    // is used.
                    common.setCUMUserID(session.getAdminUserId() != 0 ? session.getAdminUserId() : session.getBranchUserId());
                    common.setDeviceID(session.getOsDeviceId());
                    common.setTDRMID(session.getRegId());
                    common.setDevice(session.getOsDeviceId());
                    common.setFareType(fareTypeCode);
                    common.setIMEI(session.getRegImei());
                    common.setRouteID(selectedFares.get(0).getRouteID());
                    common.setPSIIsSameDay(session.getIsSameDay());
                    common.setRouteTimeID(selectedFares.get(0).getRouteTimeID());
                    // Date Wise sends the date CSV and Day Wise the day codes in tick order; for
                    // example, ticking Monday then Friday gives "1,5". Amount Wise sends both
                    // fields empty.
                    if (fareTypeCode.equals("2")) {
                        if (selectedDateStrings != null && selectedDateStrings.size() > 0) {
                            common.setComaDate(selectedDatesCsv);
                            common.setComDay("");
                        } else {
                            Toast.makeText(FareChangeActivityV2.this, "Select Date", Toast.LENGTH_SHORT).show();
                        }
                    } else if (fareTypeCode.equalsIgnoreCase("3")) {
                        if (selectedDays != null && selectedDays.size() > 0) {
                            String days = "";
                            for (int i = 0; i < selectedDays.size(); i++) {
                                if (i == 0) {
                                    days = selectedDays.get(i);
                                } else {
                                    days = days + "," + selectedDays.get(i);
                                }
                            }
                            common.setComaDate("");
                            common.setComDay(days);
                        } else {
                            Toast.makeText(FareChangeActivityV2.this, "Select Day", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        common.setComaDate("");
                        common.setComDay("");
                    }
                    final FareChangeRequest request = new FareChangeRequest(rows, common);
                    apiService.InsertRouteTimeFareV2(request)
                            .enqueue(new Callback<FareChangeResponse>() {
                                @Override
                                public void onResponse(Call<FareChangeResponse> call, Response<FareChangeResponse> response) {
                                    loadingHelper.dismiss();

                                    if (!(response.isSuccessful() && response.body() != null)) {
                                        Toast.makeText(FareChangeActivityV2.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    // On status 1 the server's text is shown. Open Chart always
                                    // moves to SeatArrangementActivity with CLEAR_TOP and finishes
                                    // this screen, while Ok does the same only when the session's
                                    // previous-setting flag is set.
                                    if (response.body().getStatus() == 1) {
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FareChangeActivityV2.this);
                                        alertDialogBuilder.setMessage(response.body().getData());
                                        alertDialogBuilder.setTitle("Fare Change");
                                        alertDialogBuilder.setCancelable(false);
                                        alertDialogBuilder.setNegativeButton("Open Chart",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        Intent intent = new Intent(FareChangeActivityV2.this, SeatArrangementActivity.class);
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
                                                        intent.putExtra("ROUTE_NAME", mainRouteName);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                });
                                        alertDialogBuilder.setPositiveButton("Ok",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        if (session.isPreviousSettingApply()) {
                                                            Intent intent = new Intent(FareChangeActivityV2.this, SeatArrangementActivity.class);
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
                                                            intent.putExtra("ROUTE_NAME", mainRouteName);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    }
                                                });

                                        confirmDialog = alertDialogBuilder.create();
                                        // The dialog is not shown if the activity is finishing,
                                        // since the response can arrive after the user has left.
                                        if (!isFinishing()) {
                                            confirmDialog.show();
                                        }
                                    } else {
                                        Toast.makeText(FareChangeActivityV2.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<FareChangeResponse> call, Throwable t) {
                                    loadingHelper.dismiss();

                                    Toast.makeText(FareChangeActivityV2.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                                }
                            });
                } else {
                    Toast.makeText(FareChangeActivityV2.this, "Select Route For Change Fare", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Day Wise codes: Monday "1" through Saturday "6" and Sunday "0". They are added on tick
        // and removed on untick, so selectedDays keeps tick order.
        checkMonday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    selectedDays.add("1");
                } else {
                    selectedDays.remove("1");
                }
            }
        });
        checkTuesday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    selectedDays.add("2");
                } else {
                    selectedDays.remove("2");
                }
            }
        });
        checkWednesday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    selectedDays.add("3");
                } else {
                    selectedDays.remove("3");
                }
            }
        });
        checkThursday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    selectedDays.add("4");
                } else {
                    selectedDays.remove("4");
                }
            }
        });
        checkFriday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    selectedDays.add("5");
                } else {
                    selectedDays.remove("5");
                }
            }
        });
        checkSaturday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    selectedDays.add("6");
                } else {
                    selectedDays.remove("6");
                }
            }
        });
        checkSunday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    selectedDays.add("0");
                } else {
                    selectedDays.remove("0");
                }
            }
        });
        // Both labels open the same dialog with their own lists; 2 selects the to-city side and 1
        // the from-city side.
        toCityFilterLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCityFilterDialog(toCityNames, toCityIds, 2);
            }
        });
        fromCityFilterLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCityFilterDialog(fromCityNames, fromCityIds, 1);
            }
        });
    }

    /**
     * Checks each inserted character against digits and '-'. Returning "" drops the whole
     * insertion, and null keeps it as typed, so pasting "12a" inserts nothing.
     */
    private InputFilter digitsFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int k = start; k < end; k++) {
                if (!Pattern.compile("[0123456789-]*").matcher(String.valueOf(source.charAt(k))).matches()) {
                    return "";
                }
            }
            return null;
        }

    };
}
