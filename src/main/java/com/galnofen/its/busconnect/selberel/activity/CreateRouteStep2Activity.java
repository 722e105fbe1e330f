/*
 * Second form of a bus route set-up flow. It collects schedule, bus, fare, category, city and
 * allowance details, posts them, and on success opens RouteTimeMatrixActivity with the returned
 * matrix. onCreate reads the from and to cities, the city lists and an IntentType mode from the
 * intent extras, seeds the draggable city list and wires every picker. For each mode it then sets
 * fare flags and starts loadRequiredLists, plus loadRouteDetails for modes 2 to 7. Dropdown
 * listeners, picker callbacks and those responses all write the same selected-id and date fields,
 * which default to "0" or empty. The next button validates these fields, builds one
 * RouteScheduleRequest and hands it to saveRoute.
 */
package com.galnofen.its.busconnect.selberel.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.selberel.api.ApiInterfaceSelbeRel;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.GetCountResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.SelbeRelLookupResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.RouteTimeMatrixResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.SelbeRelResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.RouteTimeResponse;
import com.squareup.timessquare.CalendarPickerView;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.selberel.adapter.AmenitiesAdapter;
import app.selberel.adapter.CitySelectionAdapter;
import app.selberel.adapter.DraggableCityAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import app.util.list.SimpleReorderableList;

import app.network.ApiClient;

import app.session.SessionPrefs;
import app.util.NumberUtils;

import api.request.JourneyDateRequest;
import api.request.RouteLookupRequest;
import api.request.RouteScheduleRequest;
import api.request.TimeRequest;
import api.request.VerifyCallRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

public class CreateRouteStep2Activity extends AppCompatActivity {
    /**
     * Intent extras captured in onCreate. The mode branches read RouteId, RouteTimeId,
     * JourneyStartDate and IsDateWise from it, and saveRoute reads IsDateWise from it again after
     * a successful save. It is null when the activity was started without extras.
     */
    Bundle extras;
    /**
     * Shows the count returned by loadRouteCount. That call only runs for mode 3, after route
     * details arrive with middle cities. Its text is not part of the save request built by the
     * next button.
     */
    EditText tripCountEdit;
    SessionPrefs session;
    /**
     * Date labels show dd-MM-yyyy, while the matching String fields (fromDate, toDate,
     * journeyDate, alternateFromDate and the day-wise values) keep yyyy-MM-dd for the request.
     * applyMainRouteDateText and extraRouteDateText work differently: their text itself, a
     * comma-joined list, is what the request sends.
     */
    TextView routeNameText,fromDateText,toDateText,journeyDateText,startTimeText,endTimeText,btnTieUpAgent,applyMainRouteDateText,extraRouteDateText,
            alternateFromDateText,alternateToDateText,daywiseFromDateText,daywiseToDateText;
    /**
     * Each dropdown shows names only. When an item is picked, its listener searches the matching
     * name list for the field's text and stores the id at the same index in a String field. Typing
     * a value without picking it fires no listener, so the shown text and the stored id can
     * differ.
     */
    AutoCompleteTextView busCategoryInput,busTypeInput,seatArrangementInput,subCompanyInput,pickupDropInput,controlBranchInput,fromCityInput,toCityInput,routeTypeInput,
            categoryInput,timePickupDropInput;
    /**
     * mainRouteDates is rebuilt by the main-route dates dialog, and the next button checks only
     * its size; the request sends applyMainRouteDateText instead. extraRouteDates is rebuilt by
     * the extra-dates dialog, but the Extra category check reads that dialog's text view.
     */
    List<String> mainRouteDates,extraRouteDates;
    /**
     * Both display names must be non-empty. paymentPercentEdit must be non-empty, and
     * surchargeEdit must be numeric and at most 10. scheduleCodeEdit is sent as typed, and the
     * remaining numeric fields are replaced by "0" when blank.
     */
    EditText routeKmEdit,displayOnChartEdit,displayApiB2cEdit,paymentPercentEdit,deductionPercentEdit,scheduleCodeEdit,surchargeEdit,driverOneEdit,
            driverTwoEdit,cleanerEdit,advanceBookingDaysEdit;
    /**
     * Layouts switched by code. The three category date layouts are shown one at a time to match
     * the route category. The collapse headers open and close the sub company, allowance and
     * amenities sections. The journey, from and to date layouts are swapped or disabled by mode.
     */
    LinearLayout startTimeLayout,endTimeLayout,fromDateLayout,toDateLayout,journeyDateLayout,subCompanyDetailsLayout,allowanceDetailsLayout,
            applyMainRouteDateLayout,alternateFromDateLayout,alternateToDateLayout,
            daywiseFromDateLayout,daywiseToDateLayout,alternateCategoryDateLayout,extraCategoryDateLayout,dayWiseCategoryLayout,middleCityAddLayout,
            middleCityListLayout,displayTimeForLayout;
    /**
     * cityDragRecycler holds the ordered city list whose ids the save request sends;
     * amenitiesRecycler is a three-column grid filled from the lookup response.
     */
    RecyclerView cityDragRecycler,amenitiesRecycler;
    Button nextButton,cancelButton;
    /**
     * Every box is sent as "1" when checked and "0" otherwise. loadRouteDetails only ever checks
     * boxes and never unchecks them. Mode 1 pre-checks general, b2c, api and agent login.
     */
    CheckBox amenitiesSelectAllCheck,applyMainRouteFareCheck,sundayCheck,mondayCheck,tuesdayCheck,wednesdayCheck,thursdayCheck,fridayCheck,
            saturdayCheck,generalCheck,b2cCheck,apiCheck,agentLoginCheck,applyGstCheck,nonStopCheck,allowPhoneBookingCheck,activeCheck;
    /**
     * Each collapse icon shows ic_plus while its section is hidden and ic_minus while it is shown.
     */
    ImageView addCityButton,amenitiesCollapseIcon,subCompanyCollapseIcon,allowanceCollapseIcon;
    /**
     * Adapters over the name lists. Each lookup-backed adapter is created only when its list in
     * the lookup response is non-empty; the route type and category adapters are built from fixed
     * lists in onCreate.
     */
    ArrayAdapter<String> busCategoryAdapter, busTypeAdapter,subCompanyAdapter, seatArrangementAdapter, pickupDropAdapter, controlBranchAdapter, fromCityAdapter,
            toCityAdapter,routeTypeAdapter,categoryAdapter,timePickupAdapter;
    /**
     * Recreated on every refreshCityDragList call. The next button reads the city ids from it in
     * their current order, so it has to exist before saving; onCreate creates it whenever extras
     * are present.
     */
    DraggableCityAdapter routeDragAdapter;
    /**
     * Start and end time kept as separate 12-hour parts. The time pickers store unpadded numbers
     * such as "6" and "5", while loadRouteDetails stores the server's start parts and two-digit
     * end parts. pickupDropId and controlBranchId stay "0" until a dropdown choice or a loaded
     * route sets them, and a "0" is sent as it is.
     */
    String startHour = "", startMinute = "", startAmPm = "",endHour = "", endMinute = "", endAmPm = "", pickupDropId = "0", controlBranchId = "0";
    /**
     * The current drag manager; refreshCityDragList releases it before creating the next one.
     */
    RecyclerViewDragDropManager dragHelper;
    /**
     * The drag-enabled wrapper around routeDragAdapter; this wrapper, not routeDragAdapter itself,
     * is what cityDragRecycler displays.
     */
    RecyclerView.Adapter wrappedAdapter;
    /**
     * Request-format dates (yyyy-MM-dd). onCreate sets fromDate and toDate to today. The alternate
     * and day-wise values start empty, and the next button rejects that only for their own
     * category.
     */
    String fromDate, toDate,alternateFromDate = "",alternateToDate = "",dayWiseFromDateValue = "",dayWiseToDateValue = "";
    /**
     * True until showCitySelectionDialog has added the loaded middle cities to the preselection
     * once, which it does for modes 2 and 5.
     */
    boolean firstLoad = true;
    /**
     * Selected ids start at "0", meaning nothing chosen. The next button rejects "0" for bus
     * category and bus type but lets the sub company stay "0". The city ids and names come from
     * the extras and change when another city is picked in the from or to dropdown.
     */
    String fromCityId = "0", toCityId = "0", fromCityName = "", toCityName = "", selectedSubCompanyName= "", selectedSubCompanyId = "0",
            selectedBusTypeName = "", selectedBusTypeId = "0", selectedBusCategoryName = "",
            selectedBusCategoryId = "0";
    /**
     * Parallel lists: for each index i, the name at i belongs to the id at i. cityNames and
     * cityIds come from the extras. The lookup lists are rebuilt by loadRequiredLists and the time
     * lists by loadRouteTimes; the route type and category lists are fixed in onCreate.
     */
    List<String> cityNames, busCategoryNames, busTypeNames, subCompanyNames,
            seatArrangementNames, controlBranchNames, pickupDropNames, cityIds, busCategoryIds,
            busTypeIds, subCompanyIds, seatArrangementIds, controlBranchIds, pickupDropIds,routeTypeNames,routeTypeIds,timeNames,timeIds,
            categoryNames,categoryIds;
    /**
     * arrangementId is validated like the bus ids. routeCategoryId holds one of the category ids
     * "0" to "3", assigned by both the category dropdown and loadRouteDetails, and the next button
     * uses it to decide which date fields are required.
     */
    String arrangementId = "0", seatArrangementName = "", controlBranchName = "",routeTypeName = "",routeTypeId = "0",timeId = "0",timeName = "",
            routeCategoryId = "0",routeCategoryName = "";
    /**
     * Holds the most recently opened date picker; every date field opens a new one into this
     * field.
     */
    DatePickerDialog datePickerDialog = null;
    /**
     * Display format for dates. It also parses the text the date pickers build as day-month-year,
     * so it must stay dd-MM-yyyy.
     */
    SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    /**
     * Parses the loaded start time, as in "10:30 PM". The US locale keeps the AM/PM marker in
     * English, so it matches the "AM" and "PM" strings used everywhere else here.
     */
    SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm a", Locale.US);
    /**
     * Request format for every date this screen sends.
     */
    SimpleDateFormat apiDateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Holds the middle-city choice between openings of the selection dialog. Each opening builds a
     * new adapter seeded from the previous one's selection.
     */
    CitySelectionAdapter cityAdapter;
    Dialog mainRouteDatesDialog = null,extraRouteDatesDialog = null;
    /**
     * Created only inside loadRequiredLists; the select-all checkbox listener and the next button
     * call into it.
     */
    AmenitiesAdapter amenitiesAdapter;
    /**
     * Used in onCreate to decode the city name and id JSON lists from the extras; saveRoute builds
     * its own Gson for output.
     */
    Gson gson = new Gson();
    /**
     * Screen mode from the IntentType extra, 0 when missing. onCreate branches on 1 to 7, and
     * loadRouteDetails, showCitySelectionDialog, saveRoute and the next button branch on it again,
     * so a new mode needs handling in each.
     */
    int intentType = 0;
    String pickupDropName = "";
    /**
     * Shared by all requests. Each request shows it when starting and hides it in both callbacks,
     * so with two requests in flight the first answer hides it.
     */
    ProgressBar progressBar;
    /**
     * Retrofit service created in onCreate; every server call in this screen goes through it.
     */
    ApiInterfaceSelbeRel api;
    RelativeLayout amenitiesCollapseContainer,subCompanyCollapseContainer,allowanceCollapseContainer,amenitiesContainer,
            allowanceContainerRelative,subCompanyContainer;
    /**
     * Flags passed to the save request in the order five, one, four, three near the end, with two
     * after the km value. Each mode in onCreate overwrites some of them. Mode 1, for example,
     * keeps two at "0" and sets one, three and four to "1".
     */
    String fareFlagOne = "1",fareFlagTwo="0",fareFlagThree="1", fareFlagFour="1",journeyDate="",fareFlagFive="1",
            routeId="0",routeTimeId="0",journeyStartDate="";
    /**
     * Filled by loadRouteDetails from the route's middle cities, and left null when the route has
     * none. Reversed for mode 2, and preselected once in the city dialog for modes 2 and 5.
     */
    List<String> middleCityIds,middleCityNames;

    /**
     * Asks the server for a count for the route and start time in the TimeRequest, and writes the
     * returned data into tripCountEdit. A status other than "1", or null data, shows the server's
     * message in an alert. An unsuccessful HTTP response or a network failure shows a toast.
     */
    private void loadRouteCount(TimeRequest timeRequest) {

        progressBar.setVisibility(View.VISIBLE);
        try {
            // FLAG_NOT_TOUCHABLE makes the window ignore touches while the call runs. Each
            // callback below clears it; if either path skipped the clear, the form would stay
            // untouchable. Any exception from the window is swallowed.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ex) {
        }
        // The TimeRequest carries the verify value, routeId and the start parts that
        // loadRouteDetails has just loaded.
        Call<GetCountResponse> loadRouteCountCall = api.GetCount(timeRequest);
        loadRouteCountCall.enqueue(new Callback<GetCountResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetCountResponse> call, @NonNull Response<GetCountResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    // Success means status "1" with non-null data. Anything else falls through to
                    // the alert with the server's message.
                    if (response.body().getStatus().equals("1") && (response.body().getData() != null)) {
                            tripCountEdit.setText(response.body().getData());
                    }else{
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(CreateRouteStep2Activity.this);
                            builder.setMessage(response.body().getMessage())
                                    .setTitle("Route Time");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        } catch (Exception ex) {
                        }
                    }
                }else{
                    // Reached for non-2xx responses or an empty body. No server message is
                    // available there, so a fixed toast is shown.
                    Toast.makeText(CreateRouteStep2Activity.this, "Oops request can't process , try again !!!",
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetCountResponse> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                Toast.makeText(CreateRouteStep2Activity.this, "Oops request can't process , try again !!!",
                        Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Loads the stored route for modes 2 to 7 and copies it into the form. Most values come from
     * the first entry of getRouteTimeDetails(), and route-level ones (phone booking, advance
     * booking days) from the first entry of getRouteDetails(). The mode-specific steps run only
     * inside the middle-city branch, so they are skipped when the route has no middle cities. On
     * failure the form keeps the defaults onCreate set.
     */
    private void loadRouteDetails(JourneyDateRequest journeyDateRequest) {

        progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ex) {
        }
        // The request names the route, its time entry, the date-wise flag and the journey start
        // date, all read from the extras in onCreate.
        Call<SelbeRelResponse> loadRouteDetailsCall = api.GetEditRouteDetails(journeyDateRequest);
        loadRouteDetailsCall.enqueue(new Callback<SelbeRelResponse>() {
            @Override
            public void onResponse(@NonNull Call<SelbeRelResponse> call, @NonNull Response<SelbeRelResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1") && (response.body().getData() != null)) {
                        // The start parts are stored exactly as the server sends them, and are
                        // reused both for the label and for the end-time parse below.
                        startHour = response.body().getData().getRouteTimeDetails().get(0).getHour();
                        startMinute = response.body().getData().getRouteTimeDetails().get(0).getMin();
                        startAmPm = response.body().getData().getRouteTimeDetails().get(0).getAmpm();
                        startTimeText.setText(startHour + ":" + startMinute + " " + startAmPm);
                        //----end time--//
                        if (!TextUtils.isEmpty(response.body().getData().getRouteTimeDetails().get(0).getRouteMinutes())) {
                            // End time is the start time plus getRouteMinutes(). Example: start
                            // 10:30 PM with "150" parses to 22:30, and adding 150 minutes gives
                            // 01:00. That yields endHour "01", endMinute "00" and endAmPm "AM",
                            // and the label reads the server's end-day value, a comma, and 01:00
                            // AM. Empty minutes leave the end parts unchanged. A start time that
                            // does not parse as hh:mm a is logged and also leaves them unchanged.
                            try {
                                Date pasreTime = timeFormatter.parse(startHour + ":" + startMinute + " " + startAmPm);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(pasreTime);
                                calendar.add(Calendar.MINUTE, Integer.parseInt(response.body().getData().getRouteTimeDetails().get(0).getRouteMinutes()));
                                // These US formatters produce a two-digit hour and minute and an
                                // English AM/PM, unlike the unpadded values the time pickers
                                // store.
                                endHour = new SimpleDateFormat("hh", Locale.US).format(calendar.getTime());
                                endMinute = new SimpleDateFormat("mm", Locale.US).format(calendar.getTime());
                                endAmPm = new SimpleDateFormat("a", Locale.US).format(calendar.getTime());
                                endTimeText.setText(response.body().getData().getRouteTimeDetails().get(0).getEndTimeDay() + "," + endHour + ":" + endMinute + " " + endAmPm);
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                        }
                        //----from date--//
                        fromDate = response.body().getData().getRouteTimeDetails().get(0).getFromDate();
                        // The server's yyyy-MM-dd value goes unchanged into fromDate for the
                        // request; only the label is converted to dd-MM-yyyy. An empty value still
                        // replaces today's date in fromDate but leaves the label showing today. An
                        // unparsable one is logged and likewise leaves the label as it was.
                        if (!TextUtils.isEmpty(fromDate)) {
                            try {
                                Date pasreFromDate = apiDateFormatter.parse(fromDate);
                                fromDateText.setText(dateFormatter.format(pasreFromDate));
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                        }
                        //----to date--//
                        toDate = response.body().getData().getRouteTimeDetails().get(0).getToDate();
                        // Same handling as the from date: toDate keeps the server value and only
                        // the label is reformatted.
                        if (!TextUtils.isEmpty(toDate)) {
                            try {
                                Date pasreToDate = apiDateFormatter.parse(toDate);
                                toDateText.setText(dateFormatter.format(pasreToDate));
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                        }
                        //----bus category--//
                        selectedBusCategoryId = response.body().getData().getRouteTimeDetails().get(0).getBusCategoryId();
                        // Ids are stored directly rather than through the dropdown listeners, so
                        // the name fields (selectedBusCategoryName and the others) are not
                        // updated. The request sends only the ids.
                        busCategoryInput.setText(response.body().getData().getRouteTimeDetails().get(0).getBusCategoryName());
                        //----bus type--//
                        selectedBusTypeId = response.body().getData().getRouteTimeDetails().get(0).getBusType();
                        busTypeInput.setText(response.body().getData().getRouteTimeDetails().get(0).getBtmBusType());
                        //----seat arrangement--//
                        arrangementId = response.body().getData().getRouteTimeDetails().get(0).getArrangement();
                        seatArrangementInput.setText(response.body().getData().getRouteTimeDetails().get(0).getArrangementName());
                        //----sub company--//
                        selectedSubCompanyId = response.body().getData().getRouteTimeDetails().get(0).getSubCompanyId();
                        subCompanyInput.setText(response.body().getData().getRouteTimeDetails().get(0).getSubCompanyName());
                        //----route category--//
                        routeCategoryName = response.body().getData().getRouteTimeDetails().get(0).getCategory();
                        // Maps the server's category name to the ids the category list in onCreate
                        // uses (General 0, Extra 1, Alternate 2, Day Wise 3), and shows only that
                        // category's date layout. A name outside these four still becomes
                        // routeCategoryName, but leaves routeCategoryId and the layouts as they
                        // were.
                        switch (routeCategoryName) {
                            case "General":
                                alternateCategoryDateLayout.setVisibility(View.GONE);
                                dayWiseCategoryLayout.setVisibility(View.GONE);
                                extraCategoryDateLayout.setVisibility(View.GONE);
                                categoryInput.setText("General");
                                routeCategoryId = "0";
                                break;
                            case "Alternate":
                                alternateCategoryDateLayout.setVisibility(View.VISIBLE);
                                dayWiseCategoryLayout.setVisibility(View.GONE);
                                extraCategoryDateLayout.setVisibility(View.GONE);
                                categoryInput.setText("Alternate");
                                routeCategoryId = "2";
                                break;
                            case "Day Wise":
                                alternateCategoryDateLayout.setVisibility(View.GONE);
                                dayWiseCategoryLayout.setVisibility(View.VISIBLE);
                                extraCategoryDateLayout.setVisibility(View.GONE);
                                categoryInput.setText("Day Wise");
                                routeCategoryId = "3";
                                break;
                            case "Extra":
                                alternateCategoryDateLayout.setVisibility(View.GONE);
                                dayWiseCategoryLayout.setVisibility(View.GONE);
                                extraCategoryDateLayout.setVisibility(View.VISIBLE);
                                categoryInput.setText("Extra");
                                routeCategoryId = "1";
                                break;
                        }
                        //----general checkbox--//
                        if (response.body().getData().getRouteTimeDetails().get(0).getGeneral().equals("1")) {
                            // Each flag checks its box only for "1". Any other value leaves the
                            // box unchanged, so a box that is already checked stays checked.
                            generalCheck.setChecked(true);
                        }
                        //----api checkbox--//
                        if (response.body().getData().getRouteTimeDetails().get(0).getApi().equals("1")) {
                            apiCheck.setChecked(true);
                        }
                        //----b2c checkbox--//
                        if (response.body().getData().getRouteTimeDetails().get(0).getB2c().equals("1")) {
                            b2cCheck.setChecked(true);
                        }
                        //----agent login checkbox--//
                        if (response.body().getData().getRouteTimeDetails().get(0).getAgentLogin().equals("1")) {
                            agentLoginCheck.setChecked(true);
                        }
                        //----apply main route fare checkbox--//
                        if (response.body().getData().getRouteTimeDetails().get(0).getIsMainRouteFare().equals("1")) {
                            applyMainRouteFareCheck.setChecked(true);
                        }
                        //----apply gst checkbox--//
                        if (response.body().getData().getRouteTimeDetails().get(0).getIsServiceTax().equals("1")) {
                            applyGstCheck.setChecked(true);
                        }
                        //----non stop checkbox--//
                        if (response.body().getData().getRouteTimeDetails().get(0).getIsNonStopSchedule().equals("1")) {
                            nonStopCheck.setChecked(true);
                        }
                        //----allow phone booking checkbox--//
                        if (response.body().getData().getRouteDetails().get(0).getAllowPhoneBooking().equals("1")) {
                            allowPhoneBookingCheck.setChecked(true);
                        }

                        //Day wise//
                        if (response.body().getData().getDaywiseRoute() != null && response.body().getData().getDaywiseRoute().size() > 0) {
                            // Only the first day-wise entry is read. A null or empty list leaves
                            // all seven weekday boxes as they are.
                            if (response.body().getData().getDaywiseRoute().get(0).getRtdMonday().equals("1")) {
                                mondayCheck.setChecked(true);
                            }
                            if (response.body().getData().getDaywiseRoute().get(0).getRtdTuesday().equals("1")) {
                                tuesdayCheck.setChecked(true);
                            }
                            if (response.body().getData().getDaywiseRoute().get(0).getRtdWednesday().equals("1")) {
                                wednesdayCheck.setChecked(true);
                            }
                            if (response.body().getData().getDaywiseRoute().get(0).getRtdThursday().equals("1")) {
                                thursdayCheck.setChecked(true);
                            }
                            if (response.body().getData().getDaywiseRoute().get(0).getRtdFriday().equals("1")) {
                                fridayCheck.setChecked(true);
                            }
                            if (response.body().getData().getDaywiseRoute().get(0).getRtdSaturday().equals("1")) {
                                saturdayCheck.setChecked(true);
                            }
                            if (response.body().getData().getDaywiseRoute().get(0).getRtdSunday().equals("1")) {
                                sundayCheck.setChecked(true);
                            }
                        }

                        //----advance booking//
                        advanceBookingDaysEdit.setText(response.body().getData().getRouteDetails().get(0).getAdvanceBookingMaxDay());

                        //----alternate from date--//
                        alternateFromDate = response.body().getData().getRouteTimeDetails().get(0).getAltFromDate();
                        // The alternate and day-wise dates follow the from-date pattern: the field
                        // keeps the server's yyyy-MM-dd text and only the label is reformatted.
                        // The next button's emptiness checks therefore see exactly what the server
                        // sent.
                        if (!TextUtils.isEmpty(alternateFromDate)) {
                            try {
                                Date pasreFromDate = apiDateFormatter.parse(alternateFromDate);
                                alternateFromDateText.setText(dateFormatter.format(pasreFromDate));
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                        }

                        //----alternate to date--//
                        alternateToDate = response.body().getData().getRouteTimeDetails().get(0).getAltToDate();
                        if (!TextUtils.isEmpty(alternateToDate)) {
                            try {
                                Date pasreToDate = apiDateFormatter.parse(alternateToDate);
                                alternateToDateText.setText(dateFormatter.format(pasreToDate));
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                        }

                        //----day wise from date--//
                        dayWiseFromDateValue = response.body().getData().getRouteTimeDetails().get(0).getDayWiseFromDate();
                        if (!TextUtils.isEmpty(dayWiseFromDateValue)) {
                            try {
                                Date pasreFromDate = apiDateFormatter.parse(dayWiseFromDateValue);
                                daywiseFromDateText.setText(dateFormatter.format(pasreFromDate));
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                        }

                        //----day wise to date--//
                        dayWiseToDateValue = response.body().getData().getRouteTimeDetails().get(0).getDayWiseToDate();
                        if (!TextUtils.isEmpty(dayWiseToDateValue)) {
                            try {
                                Date pasreToDate = apiDateFormatter.parse(dayWiseToDateValue);
                                daywiseToDateText.setText(dateFormatter.format(pasreToDate));
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                        }

                        //----control branch--//
                        controlBranchId = response.body().getData().getRouteTimeDetails().get(0).getRcbId();
                        // Stores the control branch id directly. controlBranchName is left
                        // unchanged and is not sent.
                        controlBranchInput.setText(response.body().getData().getRouteTimeDetails().get(0).getControlBranchName());

                        //----payment percentage--//
                        paymentPercentEdit.setText(response.body().getData().getRouteTimeDetails().get(0).getSubCompanyPayment());

                        //----surcharge--//
                        surchargeEdit.setText(response.body().getData().getRouteTimeDetails().get(0).getSurcharges());

                        //----driver one--//
                        driverOneEdit.setText(response.body().getData().getRouteTimeDetails().get(0).getDriver1Allowance());

                        //----driver two--//
                        driverTwoEdit.setText(response.body().getData().getRouteTimeDetails().get(0).getDriver2Allowance());

                        //----cleaner--//
                        cleanerEdit.setText(response.body().getData().getRouteTimeDetails().get(0).getCleanerAllowance());

                        //----route km--//
                        routeKmEdit.setText(response.body().getData().getRouteTimeDetails().get(0).getKm());

                        //----schedule code--//
                        scheduleCodeEdit.setText(response.body().getData().getRouteTimeDetails().get(0).getScheduleCode());

                        //----deduction percentage--//
                        deductionPercentEdit.setText(response.body().getData().getRouteTimeDetails().get(0).getSubCompanyPaymentSeatWise());

                        // Middle city //
                        if (response.body().getData().getRouteMiddleCity()!=null && response.body().getData().getRouteMiddleCity().size()>0) {
                            // The route's middle cities replace the two-city drag list built in
                            // onCreate. Names and ids are read from the same entry at each index,
                            // so the two lists stay aligned.
                            middleCityNames = new ArrayList<>();
                            middleCityIds = new ArrayList<>();
                            for (int i=0;i<response.body().getData().getRouteMiddleCity().size();i++) {
                                middleCityNames.add(response.body().getData().getRouteMiddleCity().get(i).getCityName());
                                middleCityIds.add(response.body().getData().getRouteMiddleCity().get(i).getCityId());
                            }
                            // Mode 2 reverses both lists together, keeping them aligned. Server
                            // order A, B, C becomes C, B, A, both in the drag list and in the
                            // preselection used later by the city dialog.
                            if (intentType==2) {
                                Collections.reverse(middleCityNames);
                                Collections.reverse(middleCityIds);
                            }
                            refreshCityDragList(middleCityNames, middleCityIds);

                            // Built from the start parts assigned above, so it must stay after
                            // them; routeId was set from the extras before this response was
                            // requested.
                            if (intentType==3) {
                                TimeRequest loadCount = new TimeRequest(session.getSelbeRelVerifyCall(),routeId,startHour,startMinute,startAmPm);
                                loadRouteCount(loadCount);
                            }

                            // Mode 4 locks bus type and category, and hides the amenities and
                            // allowance sections.
                            if (intentType==4) {
                                busTypeInput.setEnabled(false);
                                busCategoryInput.setEnabled(false);
                                amenitiesRecycler.setVisibility(View.GONE);
                                allowanceDetailsLayout.setVisibility(View.GONE);
                                amenitiesContainer.setVisibility(View.GONE);
                                allowanceContainerRelative.setVisibility(View.GONE);

                            }

                            // Mode 5 replaces the loaded start time with 12:00 AM. The end time
                            // was already computed from the server's start time above, so
                            // endTimeText still reflects the loaded schedule. This mode also hides
                            // the amenities, allowance and sub company sections.
                            if (intentType==5) {
                                startHour = "12";
                                startMinute = "00";
                                startAmPm = "AM";
                                startTimeText.setText(startHour + ":" + startMinute + " " + startAmPm);
                                amenitiesRecycler.setVisibility(View.GONE);
                                allowanceDetailsLayout.setVisibility(View.GONE);
                                amenitiesContainer.setVisibility(View.GONE);
                                allowanceContainerRelative.setVisibility(View.GONE);
                                subCompanyContainer.setVisibility(View.GONE);
                                subCompanyDetailsLayout.setVisibility(View.GONE);

                            }

                            // Mode 6 hides the middle-city list and its add control. The loaded
                            // cities are still in the drag list and are still sent, but the user
                            // cannot change them.
                            if (intentType==6) {
                                middleCityListLayout.setVisibility(View.GONE);
                                middleCityAddLayout.setVisibility(View.GONE);
                            }

                            // Mode 7 hides amenities and allowance, locks the category, and takes
                            // the journey date from the first one-day route time entry. That value
                            // is stored in journeyDate and shown as received, without the
                            // dd-MM-yyyy conversion used elsewhere.
                            if (intentType==7) {
                                amenitiesRecycler.setVisibility(View.GONE);
                                allowanceDetailsLayout.setVisibility(View.GONE);
                                amenitiesContainer.setVisibility(View.GONE);
                                allowanceContainerRelative.setVisibility(View.GONE);
                                categoryInput.setEnabled(false);
                                journeyDate = response.body().getData().getOneDayRouteTime().get(0).getJmJourneyStartDate();
                                journeyDateText.setText(journeyDate);
                            }


                        }

                        // Joins every extra date with commas and no trailing comma; three entries
                        // give "d1,d2,d3". The non-empty text then passes the Extra category check
                        // in the next button and is sent as the extra dates. A null or empty list
                        // leaves the text as it was.
                        if (response.body().getData().getExtraRouteDate() != null && response.body().getData().getExtraRouteDate().size() > 0) {
                            StringBuilder totalDates = new StringBuilder();
                            for (int i = 0; i < response.body().getData().getExtraRouteDate().size(); i++) {
                                totalDates.append(response.body().getData().getExtraRouteDate().get(i).getRtmDate1());
                                if (i != response.body().getData().getExtraRouteDate().size() - 1) {
                                    totalDates.append(",");
                                }
                            }
                            extraRouteDateText.setText(totalDates.toString());
                        }
                    }else{
                        // Shows the server's message when the status is not "1" or the data is
                        // null; the form keeps the values it had.
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(CreateRouteStep2Activity.this);
                            builder.setMessage(response.body().getMessage())
                                    .setTitle("Route Details");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }else{
                    Toast.makeText(CreateRouteStep2Activity.this, "Oops request can't process , try again !!!",
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<SelbeRelResponse> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                Toast.makeText(CreateRouteStep2Activity.this, "Oops request can't process , try again !!!",
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches every lookup list in one request, then fills the dropdowns, the amenity grid and
     * their item listeners. Every mode branch in onCreate calls it, and in modes 2 to 7 it runs
     * alongside loadRouteDetails. Setting an adapter does not change a field's text, so names that
     * loadRouteDetails puts into the dropdowns stay, whichever answer arrives first.
     */
    private void loadRequiredLists() {

        progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ex) {
        }
        // The session's verify value is sent with every request object built in this screen.
        VerifyCallRequest loadReqListsRequest = new VerifyCallRequest(session.getSelbeRelVerifyCall());
        Call<SelbeRelLookupResponse> loadRequiredListCall = api.GetRequiredList(loadReqListsRequest);
        loadRequiredListCall.enqueue(new Callback<SelbeRelLookupResponse>() {
            @Override
            public void onResponse(@NonNull Call<SelbeRelLookupResponse> call, @NonNull Response<SelbeRelLookupResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1") && (response.body().getData() != null)) {

                        // creating list of data for static spinner //
                        busCategoryNames = new ArrayList<>();
                        // All twelve lists are replaced with new ones before filling. The item
                        // listeners read these fields when clicked, so they always search the
                        // latest data.
                        busCategoryIds = new ArrayList<>();
                        busTypeNames = new ArrayList<>();
                        busTypeIds = new ArrayList<>();
                        subCompanyNames = new ArrayList<>();
                        subCompanyIds = new ArrayList<>();
                        seatArrangementNames = new ArrayList<>();
                        seatArrangementIds = new ArrayList<>();
                        controlBranchIds = new ArrayList<>();
                        controlBranchNames = new ArrayList<>();
                        pickupDropNames = new ArrayList<>();
                        pickupDropIds = new ArrayList<>();

                        // adding bus category data for spinner //
                        if (response.body().getData().getBusCategory() != null && response.body().getData().getBusCategory().size() > 0) {
                            for (int i = 0; i < response.body().getData().getBusCategory().size(); i++) {
                                busCategoryNames.add(response.body().getData().getBusCategory().get(i).getBusCategory());
                                busCategoryIds.add(response.body().getData().getBusCategory().get(i).getBusCategoryId());
                            }
                            // An adapter and listener are attached only when the list is
                            // non-empty; otherwise the dropdown gets no new adapter and its name
                            // and id lists stay empty.
                            busCategoryAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, busCategoryNames);
                            busCategoryInput.setAdapter(busCategoryAdapter);
                            busCategoryInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Looks up the chosen text in the full name list instead of
                                    // using position, because position counts rows of the dropdown
                                    // as filtered by the typed text. With duplicate names the
                                    // first match wins, and text that matches nothing keeps the
                                    // previous id.
                                    for (int i = 0; i < busCategoryNames.size(); i++) {
                                        if (busCategoryNames.get(i).equals(busCategoryInput.getText().toString())) {
                                            selectedBusCategoryId = busCategoryIds.get(i);
                                            selectedBusCategoryName = busCategoryNames.get(i);
                                            break;
                                        }
                                    }
                                }
                            });
                        }

                        // adding bus type data for spinner //
                        if (response.body().getData().getBusType() != null && response.body().getData().getBusType().size() > 0) {
                            for (int i = 0; i < response.body().getData().getBusType().size(); i++) {
                                busTypeNames.add(response.body().getData().getBusType().get(i).getBusType());
                                busTypeIds.add(response.body().getData().getBusType().get(i).getBusTypeId());
                            }
                            busTypeAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, busTypeNames);
                            busTypeInput.setAdapter(busTypeAdapter);
                            busTypeInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Same text-to-id lookup as for bus category; the next button
                                    // requires the resulting selectedBusTypeId to differ from "0".
                                    for (int i = 0; i < busTypeNames.size(); i++) {
                                        if (busTypeNames.get(i).equals(busTypeInput.getText().toString())) {
                                            selectedBusTypeId = busTypeIds.get(i);
                                            selectedBusTypeName = busTypeNames.get(i);
                                            break;
                                        }
                                    }
                                }
                            });
                        }

                        // adding sub company data for spinner //
                        if (response.body().getData().getSubCompany() != null && response.body().getData().getSubCompany().size() > 0) {
                            for (int i = 0; i < response.body().getData().getSubCompany().size(); i++) {
                                subCompanyNames.add(response.body().getData().getSubCompany().get(i).getSubCompanyName());
                                subCompanyIds.add(response.body().getData().getSubCompany().get(i).getScId());
                            }
                            subCompanyAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, subCompanyNames);
                            subCompanyInput.setAdapter(subCompanyAdapter);
                            subCompanyInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Same text lookup. selectedSubCompanyId is not validated at
                                    // save, so leaving it unpicked sends "0".
                                    for (int i = 0; i < subCompanyNames.size(); i++) {
                                        if (subCompanyNames.get(i).equals(subCompanyInput.getText().toString())) {
                                            selectedSubCompanyId = subCompanyIds.get(i);
                                            selectedSubCompanyName = subCompanyNames.get(i);
                                            break;
                                        }
                                    }
                                }
                            });
                        }

                        // adding seat arrangement data for spinner //
                        if (response.body().getData().getCompanyArrangement() != null && response.body().getData().getCompanyArrangement().size() > 0) {
                            for (int i = 0; i < response.body().getData().getCompanyArrangement().size(); i++) {
                                seatArrangementNames.add(response.body().getData().getCompanyArrangement().get(i).getCamIdArrangement());
                                seatArrangementIds.add(response.body().getData().getCompanyArrangement().get(i).getCamId());
                            }
                            seatArrangementAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, seatArrangementNames);
                            seatArrangementInput.setAdapter(seatArrangementAdapter);
                            seatArrangementInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Sets arrangementId, which the next button requires to differ
                                    // from "0".
                                    for (int i = 0; i < seatArrangementNames.size(); i++) {
                                        if (seatArrangementNames.get(i).equals(seatArrangementInput.getText().toString())) {
                                            arrangementId = seatArrangementIds.get(i);
                                            seatArrangementName = seatArrangementNames.get(i);
                                            break;
                                        }
                                    }
                                }
                            });
                        }

                        // adding amenities data for recyclerview //
                        if (response.body().getData().getAmenities() != null && response.body().getData().getAmenities().size() > 0) {
                            // The grid adapter keeps its own selection, which the next button
                            // reads at save through getSelectedAmenities. The list passed in is
                            // the lookup's amenity list as received.
                            amenitiesAdapter = new AmenitiesAdapter(CreateRouteStep2Activity.this, response.body().getData().getAmenities(), new AmenitiesAdapter.OnAmenityClickListener() {
                                @Override
                                public void onAmenityClick(SelbeRelLookupResponse.Amenity amenity, int position) {
                                }
                            });
                            amenitiesRecycler.setAdapter(amenitiesAdapter);
                            // The listener is attached before setChecked(true). When that call
                            // changes the box state, it runs setAllSelected(true) and every
                            // amenity starts selected. The grid then starts collapsed until its
                            // header is tapped.
                            amenitiesSelectAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    amenitiesAdapter.setAllSelected(isChecked);
                                }
                            });
                            amenitiesSelectAllCheck.setChecked(true);
                            amenitiesRecycler.setVisibility(View.GONE);
                        }

                        // adding control branch data for spinner //
                        if (response.body().getData().getControlBranch() != null && response.body().getData().getControlBranch().size() > 0) {
                            for (int i = 0; i < response.body().getData().getControlBranch().size(); i++) {
                                controlBranchNames.add(response.body().getData().getControlBranch().get(i).getBranchName());
                                controlBranchIds.add(response.body().getData().getControlBranch().get(i).getBranchId());
                            }
                            controlBranchAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, controlBranchNames);
                            controlBranchInput.setAdapter(controlBranchAdapter);
                            controlBranchInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // controlBranchId is sent as it is, so it stays "0" when
                                    // nothing was picked or loaded.
                                    for (int i = 0; i < controlBranchNames.size(); i++) {
                                        if (controlBranchNames.get(i).equals(controlBranchInput.getText().toString())) {
                                            controlBranchId = controlBranchIds.get(i);
                                            controlBranchName = controlBranchNames.get(i);
                                            break;
                                        }
                                    }
                                }
                            });
                        }

                        // adding pickup/drop data for spinner //
                        if (response.body().getData().getRoutes() != null && response.body().getData().getRoutes().size() > 0) {
                            for (int i = 0; i < response.body().getData().getRoutes().size(); i++) {
                                pickupDropNames.add(response.body().getData().getRoutes().get(i).getRouteIdNameWithType());
                                pickupDropIds.add(response.body().getData().getRoutes().get(i).getRouteId());
                            }
                            pickupDropAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, pickupDropNames);
                            pickupDropInput.setAdapter(pickupDropAdapter);
                            pickupDropInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    for (int i = 0; i < pickupDropNames.size(); i++) {
                                        if (pickupDropNames.get(i).equals(pickupDropInput.getText().toString())) {
                                            pickupDropId = pickupDropIds.get(i);
                                            pickupDropName = pickupDropNames.get(i);
                                            // Picking a pickup/drop route immediately requests its
                                            // times, so timePickupDropInput gets choices only
                                            // after this. Each new pick reloads the times, and the
                                            // previously chosen timeId is kept until a time is
                                            // picked again.
                                            loadRouteTimes();
                                            break;
                                        }
                                    }
                                }
                            });
                        }


                    }else{
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(CreateRouteStep2Activity.this);
                            // This alert has no title, unlike the others in this screen; it shows
                            // only the server's message.
                            builder.setMessage(response.body().getMessage());
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }else{
                    Toast.makeText(CreateRouteStep2Activity.this, "Oops request can't process , try again !!!",
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<SelbeRelLookupResponse> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                Toast.makeText(CreateRouteStep2Activity.this, "Oops request can't process , try again !!!",
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads the departure times of the route in pickupDropId, then rebuilds timePickupDropInput's
     * lists, adapter and item listener. A status "1" with an empty time list is treated like an
     * error and shows the server's message.
     */
    private void loadRouteTimes() {

        progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ex) {
        }
        // The pickup/drop item listener is the only caller, so pickupDropId holds the route that
        // was just picked.
        RouteLookupRequest routeTimeRequest = new RouteLookupRequest(session.getSelbeRelVerifyCall(),pickupDropId);
        Call<RouteTimeResponse> loadRouteTimesCall = api.GetRouteTime(routeTimeRequest);
        loadRouteTimesCall.enqueue(new Callback<RouteTimeResponse>() {
            @Override
            public void onResponse(@NonNull Call<RouteTimeResponse> call, @NonNull Response<RouteTimeResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1") && (response.body().getData() != null)
                            && response.body().getData().getRouteTime().size() > 0) {
                        timeIds = new ArrayList<>();
                        timeNames = new ArrayList<>();
                        for (int j = 0; j < response.body().getData().getRouteTime().size(); j++) {
                            timeIds.add(response.body().getData().getRouteTime().get(j).getRTRouteTimeID());
                            timeNames.add(response.body().getData().getRouteTime().get(j).getRouteTime());
                        }
                        timePickupAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, timeNames);
                        timePickupDropInput.setAdapter(timePickupAdapter);
                        timePickupDropInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Same text-to-id lookup as the other dropdowns; the chosen id is
                                // sent as timeId.
                                for (int i = 0; i < timeNames.size(); i++) {
                                    if (timeNames.get(i).equals(timePickupDropInput.getText().toString())) {
                                        timeId = timeIds.get(i);
                                        timeName = timeNames.get(i);
                                        break;
                                    }
                                }
                            }
                        });
                    }else{
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(CreateRouteStep2Activity.this);
                            builder.setMessage(response.body().getMessage()).setTitle("Route Time");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        } catch (Exception ex) {
                        }
                    }
                }else{
                    Toast.makeText(CreateRouteStep2Activity.this, "Oops request can't process , try again !!!",
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<RouteTimeResponse> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                Toast.makeText(CreateRouteStep2Activity.this, "Oops request can't process , try again !!!",
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Opens a multi-select calendar from today to two years ahead, with only today preselected. A
     * new dialog is built on every call, so earlier picks are not restored. Done stores the picks
     * and shows them; Cancel closes without changing anything.
     */
    private void showMainRouteDatesDialog() {
        try {
            mainRouteDatesDialog = new Dialog(this);
            mainRouteDatesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mainRouteDatesDialog.setCancelable(false);
            mainRouteDatesDialog.setContentView(R.layout.seatwise_fare_change_multidate_select_dialog);
            final CalendarPickerView calendar = (CalendarPickerView) mainRouteDatesDialog.findViewById(R.id.calendar_view);
            Calendar nextYear = Calendar.getInstance();
            nextYear.add(Calendar.YEAR, 2);
            Date today = new Date();
            calendar.init(today, nextYear.getTime()).inMode(CalendarPickerView.SelectionMode.MULTIPLE);
            calendar.selectDate(today);

            Button select = (Button) mainRouteDatesDialog.findViewById(R.id.btn_done);
            Button cancel = (Button) mainRouteDatesDialog.findViewById(R.id.btn_cancel);

            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mainRouteDatesDialog != null && mainRouteDatesDialog.isShowing()) {
                        mainRouteDatesDialog.dismiss();
                    }
                    // The list is replaced even when nothing is selected. Deselecting every day
                    // leaves mainRouteDates empty, which the next button rejects while the fare
                    // box is checked, and the label keeps its previous text.
                    mainRouteDates = new ArrayList<>();
                    if (calendar.getSelectedDates().size() > 0) {
                        for (int i = 0; i < calendar.getSelectedDates().size(); i++) {
                            // Each pick is stored as yyyy-MM-dd in the order getSelectedDates
                            // returns them, and the label shows them comma-joined; two picks give
                            // "yyyy-MM-dd,yyyy-MM-dd". That label text is what the request sends.
                            mainRouteDates.add(apiDateFormatter.format(calendar.getSelectedDates().get(i)));
                        }
                        applyMainRouteDateText.setText(TextUtils.join(",", mainRouteDates));
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mainRouteDatesDialog != null && mainRouteDatesDialog.isShowing()) {
                        mainRouteDatesDialog.dismiss();
                    }
                    try {
                        // Hides the keyboard. getCurrentFocus() returns null when no view has
                        // focus, and the resulting exception is swallowed.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception ex) {

                    }
                }
            });
            if (mainRouteDatesDialog.getWindow() != null) {
                mainRouteDatesDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            mainRouteDatesDialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Same calendar as the main-route dialog. Here Done writes extraRouteDates and, when at least
     * one day is selected, replaces extraRouteDateText, including dates that loadRouteDetails had
     * put there.
     */
    private void showExtraRouteDatesDialog() {
        try {
            extraRouteDatesDialog = new Dialog(this);
            extraRouteDatesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            extraRouteDatesDialog.setCancelable(false);
            extraRouteDatesDialog.setContentView(R.layout.seatwise_fare_change_multidate_select_dialog);
            final CalendarPickerView calendar = (CalendarPickerView) extraRouteDatesDialog.findViewById(R.id.calendar_view);
            Calendar nextYear = Calendar.getInstance();
            nextYear.add(Calendar.YEAR, 2);
            Date today = new Date();
            calendar.init(today, nextYear.getTime()).inMode(CalendarPickerView.SelectionMode.MULTIPLE);
            calendar.selectDate(today);

            Button select = (Button) extraRouteDatesDialog.findViewById(R.id.btn_done);
            Button cancel = (Button) extraRouteDatesDialog.findViewById(R.id.btn_cancel);

            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (extraRouteDatesDialog != null && extraRouteDatesDialog.isShowing()) {
                        extraRouteDatesDialog.dismiss();
                    }
                    extraRouteDates = new ArrayList<>();
                    if (calendar.getSelectedDates().size() > 0) {
                        for (int i = 0; i < calendar.getSelectedDates().size(); i++) {
                            extraRouteDates.add(apiDateFormatter.format(calendar.getSelectedDates().get(i)));
                        }
                        extraRouteDateText.setText(TextUtils.join(",", extraRouteDates));
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (extraRouteDatesDialog != null && extraRouteDatesDialog.isShowing()) {
                        extraRouteDatesDialog.dismiss();
                    }
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception ex) {

                    }
                }
            });
            if (extraRouteDatesDialog.getWindow() != null) {
                extraRouteDatesDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            extraRouteDatesDialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Posts the assembled request to SaveRoute. On status "1" with data, it serializes the
     * returned route time matrix and commission. It then starts RouteTimeMatrixActivity with them
     * plus the start time, arrangement, cities, category name, a mapped mode and the journey date.
     * This screen is not finished, so going back returns to the filled form.
     */
    private void saveRoute(RouteScheduleRequest routeScheduleRequest) {

        progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ex) {
        }
        // The request object is built entirely by the next button; this method only sends it and
        // routes the response.
        Call<RouteTimeMatrixResponse> routeMatrixResponseCall = api.SaveRoute(routeScheduleRequest);
        routeMatrixResponseCall.enqueue(new Callback<RouteTimeMatrixResponse>() {
            @Override
            public void onResponse(@NonNull Call<RouteTimeMatrixResponse> call, @NonNull Response<RouteTimeMatrixResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1") && (response.body().getData() != null)) {
                        // For date-wise routes, the journey date picked or loaded on this screen
                        // replaces the JourneyStartDate extra before it is forwarded.
                        String isDateWise = extras.getString("IsDateWise");
                        if (isDateWise.equals("1")) {
                            journeyStartDate = journeyDate;
                        }
                        // whole-number doubles are written without a fraction
                        Gson t = new GsonBuilder().registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                            @Override
                            public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                                // The long is widened back to double for the comparison. 12.0
                                // equals 12 and is written as 12, while 12.5 differs from 12 and
                                // is written as 12.5.
                                if (src == src.longValue())
                                    return new JsonPrimitive(src.longValue());
                                return new JsonPrimitive(src);
                            }
                        }).create();
                        Intent intent = new Intent(CreateRouteStep2Activity.this, RouteTimeMatrixActivity.class);
                        // Modes 4 and 7, which show a single journey date, forward the date-wise
                        // matrix; every other mode forwards the regular one.
                        if (intentType == 4 || intentType == 7) {
                            intent.putExtra("RouteTimeMatrix", t.toJson(response.body().getData().getDateWiseRouteTimeMatrix()));
                        }else {
                            intent.putExtra("RouteTimeMatrix", t.toJson(response.body().getData().getRouteTimeMatrix()));
                        }
                        // Maps this screen's mode to the next screen's: 5 stays 5, 6 becomes 3,
                        // and every other mode becomes 1.
                        int type = 1;
                        if (intentType==5) {type=5;}
                        else if (intentType==6) {type=3;}
                        intent.putExtra("RouteCommission", t.toJson(response.body().getData().getRouteCommission()));
                        intent.putExtra("RouteStartTimeHour",startHour);
                        intent.putExtra("RouteStartTimeMinute",startMinute);
                        intent.putExtra("RouteStartTimeAMPM",startAmPm);
                        intent.putExtra("ArrangementIdRoute",arrangementId);
                        intent.putExtra("SelectedFromCityIdRoute",fromCityId);
                        intent.putExtra("SelectedToCityIdRoute",toCityId);
                        intent.putExtra("RouteType",routeCategoryName);
                        intent.putExtra("RouteFromCityName",fromCityName);
                        intent.putExtra("RouteToCityName",toCityName);
                        intent.putExtra("IntentType",type);
                        intent.putExtra("JourneyStartDate",journeyStartDate);
                        intent.putExtra("IsDateWise",isDateWise);
                        startActivity(intent);
                    }else{
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(CreateRouteStep2Activity.this);
                            builder.setMessage(response.body().getMessage())
                                    .setTitle("Route Create");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }else{
                    Toast.makeText(CreateRouteStep2Activity.this, "Oops request can't process , try again !!!",
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<RouteTimeMatrixResponse> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                Toast.makeText(CreateRouteStep2Activity.this, "Oops request can't process , try again !!!",
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * True on API 21 and above; refreshCityDragList adds its item shadow decoration only below
     * that level.
     */
    private boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Shows a searchable list of cities to pick middle cities from. On apply, it rebuilds the drag
     * list with the from city first, the picks in between and the to city last. The choice carries
     * over between openings through the cityAdapter field, which each opening reads and then
     * replaces with a new adapter.
     */
    public void showCitySelectionDialog(final List<String> cityNames, final List<String> cityIds) {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_city_selection_fare_change);

            RecyclerView cityRecycler = (RecyclerView) dialog.findViewById(R.id.recycler_view_city_selection);
            Button btnApply = (Button) dialog.findViewById(R.id.btn_apply);
            Button btnCancel = (Button) dialog.findViewById(R.id.btn_Cancel);
            cityRecycler.setLayoutManager(new LinearLayoutManager(this));

            final EditText searchEdit = (EditText) dialog.findViewById(R.id.edt_city_name);

            btnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Apply needs a non-empty selection; otherwise a toast is shown and the dialog
                    // stays open.
                    if (cityAdapter.getSelected().size() <= 0) {
                        Toast.makeText(CreateRouteStep2Activity.this, "Select Middle City", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dialog.dismiss();

                    // Set From City//
                    cityAdapter.getSelectedLabels().remove(fromCityName);
                    // Removing before inserting keeps each end city exactly once. Example: with
                    // from A and to C, a selection of A, B, C plus a new pick D is A, B, C, D.
                    // Moving A to index 0 leaves it the same, and moving C to the end gives A, B,
                    // D, C. The id list gets the same moves, so names and ids stay aligned.
                    cityAdapter.getSelectedLabels().add(0, fromCityName);
                    cityAdapter.getSelected().remove(fromCityId);
                    cityAdapter.getSelected().add(0, fromCityId);

                    // Set To City//
                    cityAdapter.getSelectedLabels().remove(toCityName);
                    cityAdapter.getSelectedLabels().add(toCityName);
                    cityAdapter.getSelected().remove(toCityId);
                    cityAdapter.getSelected().add(toCityId);
                    refreshCityDragList(cityAdapter.getSelectedLabels(), cityAdapter.getSelected());
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // From and to city are not offered as middle cities //
            cityIds.remove(toCityId);
            // These removals change the passed lists in place. addCityButton passes copies of the
            // activity's cityNames and cityIds, so the from-city and to-city adapters keep every city.
            // List.remove(Object) drops only the first equal entry, so a duplicated name or id
            // stays in once.
            cityIds.remove(fromCityId);
            cityNames.remove(toCityName);
            cityNames.remove(fromCityName);

            // Selected Middle City //
            List<String> selectedCityNames = new ArrayList<>();
            // The previous adapter's selection is copied into new lists, so the adapter built
            // below starts from it without sharing the old lists.
            if (cityAdapter != null && cityAdapter.getSelectedLabels() != null && cityAdapter.getSelectedLabels().size() > 0) {
                selectedCityNames.addAll(cityAdapter.getSelectedLabels());
            }
            List<String> selectedCityIds = new ArrayList<>();
            if (cityAdapter != null && cityAdapter.getSelected() != null && cityAdapter.getSelected().size() > 0) {
                selectedCityIds.addAll(cityAdapter.getSelected());
            }
            // For modes 2 and 5, the route's loaded middle cities are added to the preselection on
            // the first opening only. firstLoad then stops them being added again, and later
            // openings rely on the carried-over selection. In mode 2 they arrive already reversed.
            if (intentType==2 || intentType==5) {
                if (middleCityIds!=null && middleCityIds.size()>0) {
                    if (firstLoad) {
                        for (int i=0;i<middleCityIds.size();i++) {
                            selectedCityNames.add(middleCityNames.get(i));
                            selectedCityIds.add(middleCityIds.get(i));
                        }
                        firstLoad = false;
                    }
                }
            }

            cityAdapter = new CitySelectionAdapter(this, cityNames, cityIds, selectedCityNames, selectedCityIds, new CitySelectionAdapter.CityClickListener() {
                @Override
                public void onCityClick(String getCity, int type) {

                }
            });
            cityRecycler.setAdapter(cityAdapter);

            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typing filters the current adapter. Clearing the text builds a new adapter
                    // over the full city lists and passes it the current adapter's selected labels
                    // and ids.
                    if (s.toString().length() > 0) {
                        cityAdapter.getFilter().filter(s);
                    } else {
                        cityAdapter = new CitySelectionAdapter(CreateRouteStep2Activity.this, cityNames, cityIds, cityAdapter.getSelectedLabels(), cityAdapter.getSelected(), new CitySelectionAdapter.CityClickListener() {
                            @Override
                            public void onCityClick(String getCity, int type) {

                            }
                        });
                        cityRecycler.setAdapter(cityAdapter);
                    }
                }
            });
            // Apply dialog style
            if (dialog.getWindow() != null) {
                // The animation and full-width layout are set on the window before show() is
                // called.
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds the drag-and-drop list over the given names and ids: the old drag manager is
     * released, a new one wraps a new DraggableCityAdapter, and the RecyclerView is reattached. It
     * is called by onCreate, the from and to city listeners, loadRouteDetails and the city dialog,
     * and each call replaces whatever order the user had dragged.
     */
    public void refreshCityDragList(List<String> cityNames, List<String> cityIds) {
        cityDragRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // drag & drop manager
        if (dragHelper != null) {
            // Releases the previous manager before a new one is attached to the same RecyclerView.
            dragHelper.release();
        }
        // The new manager draws the z3 nine-patch as the shadow under a dragged row.
        dragHelper = new RecyclerViewDragDropManager();
        dragHelper.setDraggingItemShadowDrawable((NinePatchDrawable) ContextCompat.getDrawable(this, R.drawable.material_shadow_z3));
        // Create drag and drop adapter
        routeDragAdapter = new DraggableCityAdapter(new SimpleReorderableList(cityNames, cityIds), this);
        // Order matters for the drag library: wrap the adapter, set the wrapper on the
        // RecyclerView, and attach the manager last.
        wrappedAdapter = dragHelper.createWrappedAdapter(routeDragAdapter);

        final DraggableItemAnimator animator = new DraggableItemAnimator();
        cityDragRecycler.setAdapter(wrappedAdapter);
        cityDragRecycler.setItemAnimator(animator);

        if (!isLollipopOrAbove()) {
            cityDragRecycler.addItemDecoration(new ItemShadowDecorator((NinePatchDrawable) ContextCompat.getDrawable(this, R.drawable.material_shadow_z1)));
        }

        cityDragRecycler.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(this, R.drawable.list_divider_h), true));
        dragHelper.attachRecyclerView(cityDragRecycler);
    }

    /**
     * Builds the form: binds views, reads the extras, applies the mode and starts the loads, then
     * attaches the pickers, the category list and the next button. The network callbacks run on
     * the main thread after onCreate returns. Values they set therefore replace the defaults
     * assigned further down here, such as today's dates and the General category.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_route_new);
        // Created before any load so that every request started below can use it.
        api = ApiClient.getRetrofit().create(ApiInterfaceSelbeRel.class);
        progressBar = (ProgressBar) findViewById(R.id.progressbar_new_route);
        session = new SessionPrefs(this);
        ((TextView)findViewById(R.id.txt_toolbar_title)).setText("Branch Booking");
        ((ImageView)findViewById(R.id.img_action_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView img_home = (ImageView)findViewById(R.id.img_home);
        img_home.setVisibility(View.VISIBLE);
        img_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the navigation drawer screen in a new task, clearing the current
                // task.
                Intent mIntent = new Intent(CreateRouteStep2Activity.this, NavigationDrawerActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
                finish();
            }
        });
        //----all fields--//
        routeNameText = (TextView) findViewById(R.id.txt_routeName);
        // Every view is bound here before any listener or mode branch touches it; the mode
        // branches and the network callbacks rely on these fields being set.
        fromCityInput = (AutoCompleteTextView) findViewById(R.id.actv_from_city);
        toCityInput = (AutoCompleteTextView) findViewById(R.id.actv_to_city);
        fromDateText = (TextView) findViewById(R.id.txt_from_date);
        toDateText = (TextView) findViewById(R.id.txt_to_date);
        journeyDateText = (TextView) findViewById(R.id.txt_journey_date);
        fromDateLayout = (LinearLayout) findViewById(R.id.ll_from_date);
        toDateLayout = (LinearLayout) findViewById(R.id.ll_to_date);
        journeyDateLayout = (LinearLayout) findViewById(R.id.ll_journey_date);
        routeKmEdit = (EditText) findViewById(R.id.et_route_km);
        startTimeLayout = (LinearLayout) findViewById(R.id.ll_start_time);
        endTimeLayout = (LinearLayout) findViewById(R.id.ll_end_time);
        startTimeText = (TextView) findViewById(R.id.txt_start_time);
        endTimeText = (TextView) findViewById(R.id.txt_end_time);
        displayOnChartEdit = (EditText) findViewById(R.id.edt_display_on_chart);
        displayApiB2cEdit = (EditText) findViewById(R.id.edt_display_api_b2c);
        busCategoryInput = (AutoCompleteTextView) findViewById(R.id.actv_bus_category);
        busTypeInput = (AutoCompleteTextView) findViewById(R.id.actv_bus_type);
        seatArrangementInput = (AutoCompleteTextView) findViewById(R.id.actv_seat_arrangement);
        subCompanyInput = (AutoCompleteTextView) findViewById(R.id.actv_sub_company);
        amenitiesRecycler = (RecyclerView) findViewById(R.id.recycler_amenities);
        nextButton = (Button) findViewById(R.id.btn_next);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        pickupDropInput = (AutoCompleteTextView) findViewById(R.id.actv_route_pickup_drop);
        controlBranchInput = (AutoCompleteTextView) findViewById(R.id.actv_control_branch);
        routeTypeInput = (AutoCompleteTextView) findViewById(R.id.actv_route_type);
        categoryInput = (AutoCompleteTextView) findViewById(R.id.actv_category);
        timePickupDropInput = (AutoCompleteTextView) findViewById(R.id.actv_time_pickup_drop);
        cityDragRecycler = (RecyclerView) findViewById(R.id.rv_city_drag_drop);
        amenitiesSelectAllCheck = (CheckBox) findViewById(R.id.chk_amenities_select_all);
        applyMainRouteFareCheck = (CheckBox) findViewById(R.id.chk_apply_main_route_fare);
        applyMainRouteDateLayout = (LinearLayout) findViewById(R.id.ll_apply_main_route_date);
        displayTimeForLayout = (LinearLayout) findViewById(R.id.ll_display_time_for);
        applyMainRouteDateText = (TextView) findViewById(R.id.txt_apply_main_route_date);
        alternateFromDateLayout = (LinearLayout) findViewById(R.id.ll_alternate_from_date);
        alternateCategoryDateLayout = (LinearLayout) findViewById(R.id.ll_category_alternate_date);
        extraCategoryDateLayout = (LinearLayout) findViewById(R.id.ll_category_extra_date);
        alternateToDateLayout = (LinearLayout) findViewById(R.id.ll_alternate_to_date);
        daywiseFromDateLayout = (LinearLayout) findViewById(R.id.ll_daywise_from_date);
        dayWiseCategoryLayout = (LinearLayout) findViewById(R.id.ll_category_day_wise);
        daywiseToDateLayout = (LinearLayout) findViewById(R.id.ll_daywise_to_date);
        extraRouteDateText = (TextView) findViewById(R.id.txt_category_extra_date);
        alternateFromDateText = (TextView) findViewById(R.id.txt_alternate_from_date);
        alternateToDateText = (TextView) findViewById(R.id.txt_alternate_to_date);
        daywiseFromDateText = (TextView) findViewById(R.id.txt_daywise_from_date);
        daywiseToDateText = (TextView) findViewById(R.id.txt_daywise_to_date);
        sundayCheck = (CheckBox) findViewById(R.id.chk_sunday);
        mondayCheck = (CheckBox) findViewById(R.id.chk_monday);
        tuesdayCheck = (CheckBox) findViewById(R.id.chk_tuesday);
        wednesdayCheck = (CheckBox) findViewById(R.id.chk_wednesday);
        thursdayCheck = (CheckBox) findViewById(R.id.chk_thursday);
        fridayCheck = (CheckBox) findViewById(R.id.chk_friday);
        saturdayCheck = (CheckBox) findViewById(R.id.chk_saturday);
        addCityButton = (ImageView) findViewById(R.id.img_add_city);
        btnTieUpAgent = (TextView) findViewById(R.id.btn_tieupagent);
        amenitiesCollapseContainer = (RelativeLayout) findViewById(R.id.rl_amenities_collapse);
        subCompanyCollapseContainer = (RelativeLayout) findViewById(R.id.rl_subcmp_collapse);
        allowanceCollapseContainer = (RelativeLayout) findViewById(R.id.rl_allowance_collapse);
        subCompanyDetailsLayout = (LinearLayout) findViewById(R.id.ll_subcom_details_container);
        allowanceDetailsLayout = (LinearLayout) findViewById(R.id.ll_allowance_container);
        amenitiesCollapseIcon = (ImageView) findViewById(R.id.img_amenities_collapse);
        subCompanyCollapseIcon = (ImageView) findViewById(R.id.img_subcmp_collapse);
        allowanceCollapseIcon = (ImageView) findViewById(R.id.img_allowance_collapse);
        tripCountEdit = (EditText) findViewById(R.id.et_count);
        advanceBookingDaysEdit = (EditText) findViewById(R.id.edt_advance_booking_days);
        paymentPercentEdit = (EditText) findViewById(R.id.et_percentage);
        deductionPercentEdit = (EditText) findViewById(R.id.et_rs_deduction_per);
        scheduleCodeEdit = (EditText) findViewById(R.id.edt_schedule_code);
        surchargeEdit = (EditText) findViewById(R.id.edt_surcharge);
        driverOneEdit = (EditText) findViewById(R.id.edt_driver_one);
        driverTwoEdit = (EditText) findViewById(R.id.edt_driver_two);
        cleanerEdit = (EditText) findViewById(R.id.edt_cleaner);
        generalCheck = (CheckBox) findViewById(R.id.chk_general);
        b2cCheck = (CheckBox) findViewById(R.id.chk_b2c);
        apiCheck = (CheckBox) findViewById(R.id.chk_api);
        agentLoginCheck = (CheckBox) findViewById(R.id.chk_agent_login);
        applyGstCheck = (CheckBox) findViewById(R.id.chk_is_apply_gst);
        nonStopCheck = (CheckBox) findViewById(R.id.chk_isnon_stop_schedule);
        allowPhoneBookingCheck = (CheckBox) findViewById(R.id.chk_allow_phone_booking);
        activeCheck = (CheckBox) findViewById(R.id.chk_is_active);
        middleCityAddLayout = (LinearLayout) findViewById(R.id.ll_middle_city_add);
        middleCityListLayout = (LinearLayout) findViewById(R.id.ll_middle_city_listing_container);
        amenitiesContainer = (RelativeLayout) findViewById(R.id.rl_amenities_collapse_cotainer);
        allowanceContainerRelative = (RelativeLayout) findViewById(R.id.rl_allowance_collapse_container);
        subCompanyContainer = (RelativeLayout) findViewById(R.id.rl_sub_company_collapse_container);

        // on cancel action //
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel just closes this screen; nothing entered here is saved.
                finish();
            }
        });

        // amenities collapse container //
        amenitiesCollapseContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the amenity grid and its icon. A visibility of INVISIBLE matches neither
                // branch and changes nothing.
                if (amenitiesRecycler.getVisibility() == View.VISIBLE) {
                    amenitiesRecycler.setVisibility(View.GONE);
                    amenitiesCollapseIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_plus));
                } else if (amenitiesRecycler.getVisibility() == View.GONE) {
                    amenitiesRecycler.setVisibility(View.VISIBLE);
                    amenitiesCollapseIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_minus));
                }
            }
        });

        // sub company collapse container //
        subCompanyCollapseContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the sub company details. Mode 5 hides this section's header container
                // entirely once details with middle cities load.
                if (subCompanyDetailsLayout.getVisibility() == View.VISIBLE) {
                    subCompanyDetailsLayout.setVisibility(View.GONE);
                    subCompanyCollapseIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_plus));
                } else if (subCompanyDetailsLayout.getVisibility() == View.GONE) {
                    subCompanyDetailsLayout.setVisibility(View.VISIBLE);
                    subCompanyCollapseIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_minus));
                }
            }
        });

        // allowance collapse container //
        allowanceCollapseContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the allowance fields. Modes 4, 5 and 7 hide this section's header once
                // details with middle cities load.
                if (allowanceDetailsLayout.getVisibility() == View.VISIBLE) {
                    allowanceDetailsLayout.setVisibility(View.GONE);
                    allowanceCollapseIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_plus));
                } else if (allowanceDetailsLayout.getVisibility() == View.GONE) {
                    allowanceDetailsLayout.setVisibility(View.VISIBLE);
                    allowanceCollapseIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_minus));
                }
            }
        });

        // tie up agent //
        btnTieUpAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // getting intent value
        extras = getIntent().getExtras();
        // Everything that loads data or sets the cities lives in this block. Without extras no
        // request is sent, and cityNames, cityIds and routeDragAdapter stay null.
        if (extras != null) {
            fromCityName = extras.getString("FromCityName");
            fromCityId = extras.getString("FromCityId");
            toCityName = extras.getString("ToCityName");
            toCityId = extras.getString("ToCityId");
            // getInt returns 0 when IntentType is missing, and 0 matches none of the mode branches
            // below.
            intentType = extras.getInt("IntentType");

            // initialize city drag list
            List<String> cityDragNames = new ArrayList<>();
            // The initial drag list holds only the from and to cities; loadRouteDetails or the
            // city dialog may replace it later.
            List<String> cityDragIds = new ArrayList<>();
            cityDragNames.add(fromCityName);
            cityDragIds.add(fromCityId);
            cityDragNames.add(toCityName);
            cityDragIds.add(toCityId);
            refreshCityDragList(cityDragNames, cityDragIds);

            //----all cities--//
            cityNames = new ArrayList<>();
            cityIds = new ArrayList<>();
            // CityNameList and CityIdList are JSON string arrays. They must be index-aligned,
            // because the from and to listeners take the id at the index of the matched name.
            Type cityListType = new TypeToken<List<String>>() {
            }.getType();
            cityNames = gson.fromJson(extras.getString("CityNameList"), cityListType);
            cityIds = gson.fromJson(extras.getString("CityIdList"), cityListType);
            routeNameText.setText(fromCityName + " To " + toCityName);
            displayOnChartEdit.setText(fromCityName + " To " + toCityName);
            displayApiB2cEdit.setText(fromCityName + " To " + toCityName);

            // The route name label follows the chart display name as it is edited.
            displayOnChartEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    routeNameText.setText(s.toString());
                }
            });

            // adding city data for spinner //
            fromCityAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, cityNames);
            // Both city dropdowns read the same cityNames list and start showing the city names
            // from the extras.
            fromCityInput.setAdapter(fromCityAdapter);
            toCityAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, cityNames);
            toCityInput.setAdapter(toCityAdapter);
            fromCityInput.setText(fromCityName);
            toCityInput.setText(toCityName);
            // Picking a from city resets the drag list to just the new from city and the current
            // to city, dropping any middle cities. The to-city listener below does the same.
            fromCityInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Finds the chosen name in cityNames and takes the id at the same index; text
                    // that matches no city leaves both the id and the name unchanged.
                    for (int i = 0; i < cityNames.size(); i++) {
                        if (cityNames.get(i).equals(fromCityInput.getText().toString())) {
                            fromCityId = cityIds.get(i);
                            fromCityName = cityNames.get(i);
                            // initialize city drag list
                            List<String> cityDragNames = new ArrayList<>();
                            List<String> cityDragIds = new ArrayList<>();
                            cityDragNames.add(fromCityName);
                            cityDragIds.add(fromCityId);
                            cityDragNames.add(toCityName);
                            cityDragIds.add(toCityId);
                            refreshCityDragList(cityDragNames, cityDragIds);
                            break;
                        }
                    }
                }
            });
            toCityInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    for (int i = 0; i < cityNames.size(); i++) {
                        if (cityNames.get(i).equals(toCityInput.getText().toString())) {
                            toCityId = cityIds.get(i);
                            toCityName = cityNames.get(i);
                            // initialize city drag list
                            List<String> cityDragNames = new ArrayList<>();
                            List<String> cityDragIds = new ArrayList<>();
                            cityDragNames.add(fromCityName);
                            cityDragIds.add(fromCityId);
                            cityDragNames.add(toCityName);
                            cityDragIds.add(toCityId);
                            refreshCityDragList(cityDragNames, cityDragIds);
                            break;
                        }
                    }
                }
            });

            // Mode 2 loads an existing route with both end cities locked, and later reverses its
            // middle cities. Lookups and details are requested together, and each response fills
            // its own part of the form.
            if (intentType == 2) {
                fareFlagOne = "1";
                fareFlagThree = "1";
                fareFlagFour = "1";
                fromCityInput.dismissDropDown();
                toCityInput.dismissDropDown();
                fromCityInput.setEnabled(false);
                toCityInput.setEnabled(false);
                // Lookups are requested before the details, so both are in flight together.
                loadRequiredLists();
                //--api call for load route details--//
                routeId = extras.getString("RouteId");
                routeTimeId = extras.getString("RouteTimeId");
                journeyStartDate = extras.getString("JourneyStartDate");
                String isDateWise  = extras.getString("IsDateWise");
                // Every value comes from the extras; an extra that is absent makes getString
                // return null, and that null goes into the request.
                JourneyDateRequest journeyRequest = new JourneyDateRequest(session.getSelbeRelVerifyCall(),routeId,routeTimeId ,isDateWise,journeyStartDate);
                loadRouteDetails(journeyRequest);
            }
            else if (intentType == 1) {
                // Mode 1 is the only branch that requests no route details. It starts a new form
                // with surcharge 1.45 and the general, b2c, api and agent login boxes checked.
                // routeId stays "0", and srNo is sent as "0".
                loadRequiredLists();
                fareFlagOne = "1";
                fareFlagFour = "1";
                fareFlagThree = "1";
                surchargeEdit.setText("1.45");
                b2cCheck.setChecked(true);
                apiCheck.setChecked(true);
                agentLoginCheck.setChecked(true);
                generalCheck.setChecked(true);

            }
            else if (intentType == 3) {
                // Mode 3 locks the end cities and hides middle-city editing. Once details arrive
                // with middle cities, it loads the count for the route's start time.
                fromCityInput.dismissDropDown();
                toCityInput.dismissDropDown();
                fromCityInput.setEnabled(false);
                toCityInput.setEnabled(false);
                fareFlagThree = "1";
                fareFlagFour = "1";
                fareFlagOne = "0";
                fareFlagFive = "0";
                loadRequiredLists();
                //--api call for load route details--//
                routeId = extras.getString("RouteId");
                routeTimeId = extras.getString("RouteTimeId");
                journeyStartDate = extras.getString("JourneyStartDate");
                String isDateWise  = extras.getString("IsDateWise");
                JourneyDateRequest journeyRequest = new JourneyDateRequest(session.getSelbeRelVerifyCall(),routeId,routeTimeId,isDateWise,journeyStartDate);
                loadRouteDetails(journeyRequest);
                middleCityListLayout.setVisibility(View.GONE);
                middleCityAddLayout.setVisibility(View.GONE);
            }
            else if (intentType == 4) {
                // Mode 4 replaces the date range with a single journey date and defaults
                // journeyDate to today. When the route has middle cities, the details load then
                // locks bus type and category.
                fromCityInput.dismissDropDown();
                toCityInput.dismissDropDown();
                fromCityInput.setEnabled(false);
                toCityInput.setEnabled(false);
                fareFlagThree = "1";
                fareFlagFour = "1";
                fareFlagFive = "0";
                fareFlagTwo = "1";
                journeyDateLayout.setVisibility(View.VISIBLE);
                fromDateLayout.setVisibility(View.GONE);
                toDateLayout.setVisibility(View.GONE);
                fromDate = "";
                toDate = "";
                Calendar calendar = Calendar.getInstance();
                // journeyDate gets today in request format, while the label shows today in display
                // format.
                journeyDate = apiDateFormatter.format(calendar.getTime());
                journeyDateText.setText(dateFormatter.format(calendar.getTime()));
                loadRequiredLists();
                //--api call for load route details--//
                routeId = extras.getString("RouteId");
                routeTimeId = extras.getString("RouteTimeId");
                journeyStartDate = extras.getString("JourneyStartDate");
                String isDateWise  = extras.getString("IsDateWise");
                JourneyDateRequest journeyRequest = new JourneyDateRequest(session.getSelbeRelVerifyCall(),routeId,routeTimeId,isDateWise,journeyStartDate);
                loadRouteDetails(journeyRequest);
            }
            else if (intentType == 5) {
                // Mode 5 disables the from and to date layouts, so they ignore taps even though
                // click listeners are attached later. It also hides the display-time section and
                // the non-stop box.
                fromCityInput.dismissDropDown();
                toCityInput.dismissDropDown();
                fromCityInput.setEnabled(false);
                toCityInput.setEnabled(false);
                fromDateLayout.setEnabled(false);
                toDateLayout.setEnabled(false);
                displayTimeForLayout.setVisibility(View.GONE);
                nonStopCheck.setVisibility(View.GONE);
                fareFlagThree = "0";
                fareFlagFour = "0";
                fareFlagTwo = "0";
                loadRequiredLists();
                //--api call for load route details--//
                routeId = extras.getString("RouteId");
                routeTimeId = extras.getString("RouteTimeId");
                journeyStartDate = extras.getString("JourneyStartDate");
                String isDateWise  = extras.getString("IsDateWise");
                JourneyDateRequest journeyRequest = new JourneyDateRequest(session.getSelbeRelVerifyCall(),routeId,routeTimeId,isDateWise,journeyStartDate);
                loadRouteDetails(journeyRequest);
            }
            else if (intentType == 6) {
                // Mode 6 locks the cities and the date range; when the route has middle cities,
                // the details response also hides middle-city editing.
                fromCityInput.dismissDropDown();
                toCityInput.dismissDropDown();
                fromCityInput.setEnabled(false);
                toCityInput.setEnabled(false);
                fromDateLayout.setEnabled(false);
                toDateLayout.setEnabled(false);
                fareFlagThree = "1";
                fareFlagFour = "1";
                fareFlagOne = "0";
                fareFlagFive = "0";
                fareFlagTwo = "0";
                loadRequiredLists();
                //--api call for load route details--//
                routeId = extras.getString("RouteId");
                routeTimeId = extras.getString("RouteTimeId");
                journeyStartDate = extras.getString("JourneyStartDate");
                String isDateWise  = extras.getString("IsDateWise");
                JourneyDateRequest journeyRequest = new JourneyDateRequest(session.getSelbeRelVerifyCall(),routeId,routeTimeId,isDateWise,journeyStartDate);
                loadRouteDetails(journeyRequest);
            }
            else if(intentType == 7){
                // Mode 7 uses a single journey date, like mode 4. Instead of defaulting to today,
                // it takes the date from the route details, and only when the route has middle
                // cities.
                fromCityInput.dismissDropDown();
                toCityInput.dismissDropDown();
                fromCityInput.setEnabled(false);
                toCityInput.setEnabled(false);
                fromDateLayout.setVisibility(View.GONE);
                toDateLayout.setVisibility(View.GONE);
                journeyDateLayout.setVisibility(View.VISIBLE);
                toDate = "";
                fromDate = "";
                fareFlagTwo = "1";
                fareFlagThree = "1";
                fareFlagFour = "0";
                fareFlagOne = "1";
                fareFlagFive = "0";
                loadRequiredLists();
                //--api call for load route details--//
                routeId = extras.getString("RouteId");
                routeTimeId = extras.getString("RouteTimeId");
                journeyStartDate = extras.getString("JourneyStartDate");
                String isDateWise  = extras.getString("IsDateWise");
                JourneyDateRequest journeyRequest = new JourneyDateRequest(session.getSelbeRelVerifyCall(),routeId,routeTimeId,isDateWise,journeyStartDate);
                loadRouteDetails(journeyRequest);
            }
        }
        // Opens the dropdown on every touch, so the choices appear without typing. Returning false
        // lets the field handle the touch normally too. The listeners below do the same for the
        // other dropdowns.
        timePickupDropInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                timePickupDropInput.showDropDown();
                return false;
            }
        });
        // autocomplete field touch listener
        fromCityInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                fromCityInput.showDropDown();
                return false;
            }
        });
        toCityInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                toCityInput.showDropDown();
                return false;
            }
        });
        busCategoryInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                busCategoryInput.showDropDown();
                return false;
            }
        });

        routeTypeInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                routeTypeInput.showDropDown();
                return false;
            }
        });
        busTypeInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                busTypeInput.showDropDown();
                return false;
            }
        });
        subCompanyInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                subCompanyInput.showDropDown();
                return false;
            }
        });
        seatArrangementInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                seatArrangementInput.showDropDown();
                return false;
            }
        });
        controlBranchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                controlBranchInput.showDropDown();
                return false;
            }
        });
        pickupDropInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                pickupDropInput.showDropDown();
                return false;
            }
        });
        categoryInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                categoryInput.showDropDown();
                return false;
            }
        });
        // Three-column grid for the amenity checkboxes that loadRequiredLists fills.
        amenitiesRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        // category list //
        categoryNames = new ArrayList<>();
        // Category names and ids share indexes: General 0, Extra 1, Alternate 2, Day Wise 3.
        // loadRouteDetails assigns the same ids by name, and the next button uses routeCategoryId
        // to decide which dates to require.
        categoryIds = new ArrayList<>();
        categoryNames.add("General");
        categoryNames.add("Extra");
        categoryNames.add("Alternate");
        categoryNames.add("Day Wise");
        categoryIds.add("0");
        categoryIds.add("1");
        categoryIds.add("2");
        categoryIds.add("3");

        // route types data for spinner //
        routeTypeNames = new ArrayList<>();
        // Route type is fixed to its first entry and the field is disabled. Neither routeTypeId
        // nor routeTypeName is part of the save request.
        routeTypeIds = new ArrayList<>();
        routeTypeNames.add("Regular Service");
        routeTypeNames.add("Package Tour");
        routeTypeNames.add("Own Service");
        routeTypeNames.add("Other Owner");
        routeTypeIds.add("0");
        routeTypeIds.add("1");
        routeTypeIds.add("2");
        routeTypeIds.add("3");
        routeTypeAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, routeTypeNames);
        routeTypeInput.setAdapter(routeTypeAdapter);
        routeTypeInput.setText(routeTypeNames.get(0));
        routeTypeName = routeTypeNames.get(0);
        routeTypeId = routeTypeIds.get(0);
        routeTypeInput.setEnabled(false);

        // category data for spinner //
        categoryAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, categoryNames);
        // Starts on General with id "0"; a loaded route's category replaces this when its details
        // arrive.
        categoryInput.setAdapter(categoryAdapter);
        categoryInput.setText(categoryNames.get(0));
        routeCategoryName = categoryNames.get(0);
        routeCategoryId = categoryIds.get(0);
        // Maps the picked category to its id and shows only that category's date layout. Dates
        // already entered for another category stay in their fields.
        categoryInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < categoryNames.size(); i++) {
                    if (categoryNames.get(i).equals(categoryInput.getText().toString())) {
                        routeCategoryId = categoryIds.get(i);
                        routeCategoryName = categoryNames.get(i);
                        switch (routeCategoryName) {
                            case "General":
                                alternateCategoryDateLayout.setVisibility(View.GONE);
                                dayWiseCategoryLayout.setVisibility(View.GONE);
                                extraCategoryDateLayout.setVisibility(View.GONE);
                                break;
                            case "Alternate":
                                alternateCategoryDateLayout.setVisibility(View.VISIBLE);
                                dayWiseCategoryLayout.setVisibility(View.GONE);
                                extraCategoryDateLayout.setVisibility(View.GONE);
                                break;
                            case "Day Wise":
                                alternateCategoryDateLayout.setVisibility(View.GONE);
                                dayWiseCategoryLayout.setVisibility(View.VISIBLE);
                                extraCategoryDateLayout.setVisibility(View.GONE);
                                break;
                            case "Extra":
                                alternateCategoryDateLayout.setVisibility(View.GONE);
                                dayWiseCategoryLayout.setVisibility(View.GONE);
                                extraCategoryDateLayout.setVisibility(View.VISIBLE);
                                break;
                        }
                        break;
                    }
                }
            }
        });

        // default selected date //
        try {
            // Runs after the mode branches, so every mode starts with today in fromDate and
            // toDate, including modes 4 and 7, which set them empty above. A details response
            // later replaces them with the server's values.
            Calendar calendar = Calendar.getInstance();
            fromDate = apiDateFormatter.format(calendar.getTime());
            fromDateText.setText(dateFormatter.format(calendar.getTime()));
            toDate = apiDateFormatter.format(calendar.getTime());
            toDateText.setText(dateFormatter.format(calendar.getTime()));
        } catch (Exception ex) {
        }

        // Opens at today's date each time rather than at the current fromDate. The callback builds
        // the day-month-year text itself, parses it with dateFormatter, and stores yyyy-MM-dd in
        // fromDate.
        fromDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year;
                int month;
                int day;
                Calendar calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                try {
                    datePickerDialog = new DatePickerDialog(CreateRouteStep2Activity.this,R.style.DateDialogTheme,new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int pickerYear, int monthOfYear, int dayOfMonth) {
                            // Picker months start at 0, hence the +1, and no part is zero-padded.
                            // Example: day 5 with monthOfYear 2 gives "5-3-<year> " and fromDate
                            // "<year>-03-05". parse(String) stops after the pattern and ignores
                            // the trailing space, but the space is also shown in the label.
                            String theDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + pickerYear + " ";
                            try {
                                final Date date = dateFormatter.parse(theDate);
                                fromDate = apiDateFormatter.format(date);
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                            fromDateText.setText(theDate);
                        }
                    }, year, month, day);
                    datePickerDialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Same picker flow as the from date, writing journeyDate. journeyDate is sent with the
        // request and forwarded for date-wise routes.
        journeyDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year;
                int month;
                int day;
                Calendar calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                try {
                    datePickerDialog = new DatePickerDialog(CreateRouteStep2Activity.this,R.style.DateDialogTheme,new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int pickerYear, int monthOfYear, int dayOfMonth) {
                            String theDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + pickerYear + " ";
                            try {
                                final Date date = dateFormatter.parse(theDate);
                                journeyDate = apiDateFormatter.format(date);
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                            journeyDateText.setText(theDate);
                        }
                    }, year, month, day);
                    datePickerDialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Same picker flow as the from date, writing toDate and its label.
        toDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year;
                int month;
                int day;
                Calendar calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                try {
                    datePickerDialog = new DatePickerDialog(CreateRouteStep2Activity.this,R.style.DateDialogTheme,new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int pickerYear, int monthOfYear, int dayOfMonth) {
                            String theDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + pickerYear + " ";
                            try {
                                final Date date = dateFormatter.parse(theDate);
                                toDate = apiDateFormatter.format(date);
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                            toDateText.setText(theDate);
                        }
                    }, year, month, day);
                    datePickerDialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Opens a dialog whose time row launches a time picker. The picked time is written to the
        // end-time fields and labels immediately, before Set Time is pressed. Cancel and close
        // only dismiss the dialog, so a time picked there stays.
        endTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Dialog dialog = new Dialog(CreateRouteStep2Activity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.rm_dialog_endtime_selection);

                    ImageView close = (ImageView) dialog.findViewById(R.id.img_close);
                    TextView countOne = (TextView) dialog.findViewById(R.id.txt_count_one);
                    TextView countTwo = (TextView) dialog.findViewById(R.id.txt_count_two);
                    TextView countThree = (TextView) dialog.findViewById(R.id.txt_count_three);
                    TextView countFour = (TextView) dialog.findViewById(R.id.txt_count_four);
                    TextView countFive = (TextView) dialog.findViewById(R.id.txt_count_five);
                    TextView countSix = (TextView) dialog.findViewById(R.id.txt_count_six);
                    final TextView setTime = (TextView) dialog.findViewById(R.id.txt_end_time_dialog);
                    LinearLayout setTimeLayout = (LinearLayout) dialog.findViewById(R.id.ll_end_time_dialog);
                    Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                    Button setTime1 = (Button) dialog.findViewById(R.id.btn_set_time);

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    setTime1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Set Time closes the dialog only once endTimeText has text; that text
                            // may come from a loaded route as well as from the picker.
                            if (endTimeText.getText().toString().length() == 0) {
                                Toast.makeText(CreateRouteStep2Activity.this, "Select Time", Toast.LENGTH_SHORT).show();
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                    setTimeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Get Current Time
                            final Calendar c = Calendar.getInstance();
                            // The picker opens at the current time of day, in 12-hour mode.
                            c.setTime(c.getTime());
                            int mHour = c.get(Calendar.HOUR_OF_DAY);
                            int mMinute = c.get(Calendar.MINUTE);
                            // Launch Time Picker Dialog
                            TimePickerDialog mTimePicker = new TimePickerDialog(CreateRouteStep2Activity.this, new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                    String am_pm;
                                    // Converts 24-hour time to 12-hour: 0 becomes 12 AM, 12 stays
                                    // 12 PM, 13 to 23 lose 12 and are PM, and 1 to 11 are AM.
                                    // Example: 18:05 gives endHour "6", endMinute "5" and the
                                    // label "6:5 PM", since minutes are not zero-padded.
                                    if (selectedHour > 12) {
                                        selectedHour -= 12;
                                        am_pm = "PM";
                                    } else if (selectedHour == 0) {
                                        selectedHour += 12;
                                        am_pm = "AM";
                                    } else if (selectedHour == 12) {
                                        am_pm = "PM";
                                    } else {
                                        am_pm = "AM";
                                    }
                                    // The end parts are stored unpadded, so a later save sends an
                                    // end time string such as "6:5 PM".
                                    endHour = String.valueOf(selectedHour);
                                    endMinute = String.valueOf(selectedMinute);
                                    endAmPm = am_pm;
                                    endTimeText.setText(selectedHour + ":" + selectedMinute + " " + am_pm);
                                    setTime.setText(selectedHour + ":" + selectedMinute + " " + am_pm);
                                }
                            }, mHour, mMinute, false);
                            mTimePicker.setTitle("Select Time");
                            mTimePicker.show();
                        }
                    });


                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // Highlights this count with the button colour and white text, and resets the
                    // other five to transparent with black text, so at most one count is
                    // highlighted. The other five counts follow the same rule.
                    countOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            countOne.setBackgroundColor(getResources().getColor(R.color.bg_button_light));
                            countOne.setTextColor(getResources().getColor(R.color.white));

                            countTwo.setBackgroundColor(Color.TRANSPARENT);
                            countTwo.setTextColor(getResources().getColor(R.color.black));
                            countThree.setBackgroundColor(Color.TRANSPARENT);
                            countThree.setTextColor(getResources().getColor(R.color.black));
                            countFour.setBackgroundColor(Color.TRANSPARENT);
                            countFour.setTextColor(getResources().getColor(R.color.black));
                            countFive.setBackgroundColor(Color.TRANSPARENT);
                            countFive.setTextColor(getResources().getColor(R.color.black));
                            countSix.setBackgroundColor(Color.TRANSPARENT);
                            countSix.setTextColor(getResources().getColor(R.color.black));
                        }
                    });
                    countTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            countTwo.setBackgroundColor(getResources().getColor(R.color.bg_button_light));
                            countTwo.setTextColor(getResources().getColor(R.color.white));

                            countOne.setBackgroundColor(Color.TRANSPARENT);
                            countOne.setTextColor(getResources().getColor(R.color.black));
                            countThree.setBackgroundColor(Color.TRANSPARENT);
                            countThree.setTextColor(getResources().getColor(R.color.black));
                            countFour.setBackgroundColor(Color.TRANSPARENT);
                            countFour.setTextColor(getResources().getColor(R.color.black));
                            countFive.setBackgroundColor(Color.TRANSPARENT);
                            countFive.setTextColor(getResources().getColor(R.color.black));
                            countSix.setBackgroundColor(Color.TRANSPARENT);
                            countSix.setTextColor(getResources().getColor(R.color.black));
                        }
                    });
                    countThree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            countThree.setBackgroundColor(getResources().getColor(R.color.bg_button_light));
                            countThree.setTextColor(getResources().getColor(R.color.white));

                            countOne.setBackgroundColor(Color.TRANSPARENT);
                            countOne.setTextColor(getResources().getColor(R.color.black));
                            countTwo.setBackgroundColor(Color.TRANSPARENT);
                            countTwo.setTextColor(getResources().getColor(R.color.black));
                            countFour.setBackgroundColor(Color.TRANSPARENT);
                            countFour.setTextColor(getResources().getColor(R.color.black));
                            countFive.setBackgroundColor(Color.TRANSPARENT);
                            countFive.setTextColor(getResources().getColor(R.color.black));
                            countSix.setBackgroundColor(Color.TRANSPARENT);
                            countSix.setTextColor(getResources().getColor(R.color.black));
                        }
                    });
                    countFour.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            countFour.setBackgroundColor(getResources().getColor(R.color.bg_button_light));
                            countFour.setTextColor(getResources().getColor(R.color.white));

                            countOne.setBackgroundColor(Color.TRANSPARENT);
                            countOne.setTextColor(getResources().getColor(R.color.black));
                            countTwo.setBackgroundColor(Color.TRANSPARENT);
                            countTwo.setTextColor(getResources().getColor(R.color.black));
                            countThree.setBackgroundColor(Color.TRANSPARENT);
                            countThree.setTextColor(getResources().getColor(R.color.black));
                            countFive.setBackgroundColor(Color.TRANSPARENT);
                            countFive.setTextColor(getResources().getColor(R.color.black));
                            countSix.setBackgroundColor(Color.TRANSPARENT);
                            countSix.setTextColor(getResources().getColor(R.color.black));
                        }
                    });
                    countFive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            countFive.setBackgroundColor(getResources().getColor(R.color.bg_button_light));
                            countFive.setTextColor(getResources().getColor(R.color.white));

                            countOne.setBackgroundColor(Color.TRANSPARENT);
                            countOne.setTextColor(getResources().getColor(R.color.black));
                            countTwo.setBackgroundColor(Color.TRANSPARENT);
                            countTwo.setTextColor(getResources().getColor(R.color.black));
                            countThree.setBackgroundColor(Color.TRANSPARENT);
                            countThree.setTextColor(getResources().getColor(R.color.black));
                            countFour.setBackgroundColor(Color.TRANSPARENT);
                            countFour.setTextColor(getResources().getColor(R.color.black));
                            countSix.setBackgroundColor(Color.TRANSPARENT);
                            countSix.setTextColor(getResources().getColor(R.color.black));
                        }
                    });
                    countSix.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            countSix.setBackgroundColor(getResources().getColor(R.color.bg_button_light));
                            countSix.setTextColor(getResources().getColor(R.color.white));

                            countOne.setBackgroundColor(Color.TRANSPARENT);
                            countOne.setTextColor(getResources().getColor(R.color.black));
                            countTwo.setBackgroundColor(Color.TRANSPARENT);
                            countTwo.setTextColor(getResources().getColor(R.color.black));
                            countThree.setBackgroundColor(Color.TRANSPARENT);
                            countThree.setTextColor(getResources().getColor(R.color.black));
                            countFour.setBackgroundColor(Color.TRANSPARENT);
                            countFour.setTextColor(getResources().getColor(R.color.black));
                            countFive.setBackgroundColor(Color.TRANSPARENT);
                            countFive.setTextColor(getResources().getColor(R.color.black));
                        }
                    });
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    }
                    dialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Start time picker, opening at the current time in 12-hour mode. It writes only the start
        // parts, never the end time.
        startTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Time
                final Calendar c = Calendar.getInstance();
                c.setTime(c.getTime());
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);
                // Launch Time Picker Dialog
                TimePickerDialog mTimePicker = new TimePickerDialog(CreateRouteStep2Activity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String am_pm;
                        // Same 24-to-12-hour conversion as the end-time picker: 0:07 gives
                        // startHour "12", startMinute "7" and the label "12:7 AM".
                        if (selectedHour > 12) {
                            selectedHour -= 12;
                            am_pm = "PM";
                        } else if (selectedHour == 0) {
                            selectedHour += 12;
                            am_pm = "AM";
                        } else if (selectedHour == 12) {
                            am_pm = "PM";
                        } else {
                            am_pm = "AM";
                        }
                        // These start parts go straight into the request and, after a successful
                        // save, into the next screen's extras.
                        startHour = String.valueOf(selectedHour);
                        startMinute = String.valueOf(selectedMinute);
                        startAmPm = am_pm;
                        startTimeText.setText(selectedHour + ":" + selectedMinute + " " + am_pm);
                    }
                }, mHour, mMinute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        // Validates in a fixed order and stops at the first failure with a toast. It then builds
        // one RouteScheduleRequest from the fields and calls saveRoute. Nothing disables the
        // button while saving, but the window ignores touches once the request starts.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Display names are checked after trimming, so a name of only spaces counts as
                // empty.
                if (TextUtils.isEmpty(displayOnChartEdit.getText().toString().trim())) {
                    Toast.makeText(CreateRouteStep2Activity.this, "Enter Display On Chart Name", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(displayApiB2cEdit.getText().toString().trim())) {
                    Toast.makeText(CreateRouteStep2Activity.this, "Enter Display API/B2C", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The pickers give hours 1 to 12, so an empty hour means no start time was picked
                // or loaded; "0" is rejected as well.
                if (TextUtils.isEmpty(startHour)|| startHour.equals("0")) {
                    Toast.makeText(CreateRouteStep2Activity.this, "Select Route Start Time", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Ids default to "0". This check and the two below require a real pick from the
                // lookup lists or a loaded route.
                if (TextUtils.isEmpty(selectedBusCategoryId)|| selectedBusCategoryId.equals("0")) {
                    Toast.makeText(CreateRouteStep2Activity.this, "Select Bus Category", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(selectedBusTypeId) || selectedBusTypeId.equals("0")) {
                    Toast.makeText(CreateRouteStep2Activity.this, "Select Bus Type", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(arrangementId) || arrangementId.equals("0")) {
                    Toast.makeText(CreateRouteStep2Activity.this, "Select Arrangement", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For the payment percentage, only emptiness is checked.
                if (TextUtils.isEmpty(paymentPercentEdit.getText().toString())) {
                    Toast.makeText(CreateRouteStep2Activity.this, "Enter Payment Percentage", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(surchargeEdit.getText().toString())) {
                    Toast.makeText(CreateRouteStep2Activity.this, "Enter Surcharge", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!NumberUtils.isNumeric(surchargeEdit.getText().toString()) || Double.parseDouble(surchargeEdit.getText().toString().trim()) > 10) {
                    Toast.makeText(CreateRouteStep2Activity.this, "Invalid Surcharge Percentage", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Category dates are required only for their own category. Extra ("1") needs extra
                // dates in the text, Alternate ("2") needs both alternate dates, and Day Wise
                // ("3") needs both day-wise dates and at least one weekday.
                if (routeCategoryId.equals("1") && extraRouteDateText.getText().toString().length() == 0) {
                    Toast.makeText(CreateRouteStep2Activity.this, "Select Extra Route Date", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (routeCategoryId.equals("2") && TextUtils.isEmpty(alternateFromDate)) {
                    Toast.makeText(CreateRouteStep2Activity.this, "Select Alternate Route From Date", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (routeCategoryId.equals("2") && TextUtils.isEmpty(alternateToDate)) {
                    Toast.makeText(CreateRouteStep2Activity.this, "Select Alternate Route To Date", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (routeCategoryId.equals("3") && TextUtils.isEmpty(dayWiseFromDateValue)) {
                    Toast.makeText(CreateRouteStep2Activity.this, "Select Day Wise From Date", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (routeCategoryId.equals("3") && TextUtils.isEmpty(dayWiseToDateValue)) {
                    Toast.makeText(CreateRouteStep2Activity.this, "Select Day Wise To Date", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (routeCategoryId.equals("3") && !mondayCheck.isChecked() && !tuesdayCheck.isChecked() && !wednesdayCheck.isChecked()
                        && !thursdayCheck.isChecked() && !fridayCheck.isChecked() && !saturdayCheck.isChecked() && !sundayCheck.isChecked()) {
                    Toast.makeText(CreateRouteStep2Activity.this, "Select Atleast One Day For Day Wise Route", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Checks the mainRouteDates list filled by the dates dialog, while the request
                // sends applyMainRouteDateText.
                if (applyMainRouteFareCheck.isChecked() & (mainRouteDates == null || mainRouteDates.size() <= 0)) {
                    Toast.makeText(CreateRouteStep2Activity.this, "Select Date For Main Route Fare Apply", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Takes every id in the drag list in its current on-screen order, end cities
                // included when they are in the list. A dragged list A, D, B, C sends the ids of
                // A, D, B, C.
                List<String> midCityIds = new ArrayList<>();
                for (int i = 0; i < routeDragAdapter.getData().getItems().size(); i++) {
                    midCityIds.add(routeDragAdapter.getData().getItems().get(i).getValue());
                }
                String srNo = "0" ;
                // Modes 4, 5, 6 and 7 (the edits of the opened route time) send routeTimeId as srNo. Every other mode sends "0".
                if (intentType == 6 || intentType == 4 || intentType == 7 || intentType == 5) {
                    srNo = routeTimeId;

                }
                // Call Save Request Api //
                RouteScheduleRequest request = new RouteScheduleRequest(session.getSelbeRelVerifyCall(), fromCityId, toCityId,
                        routeId,srNo, startHour, startMinute, startAmPm, endHour + ":" + endMinute + " " + endAmPm, fromDate, toDate,
                        displayOnChartEdit.getText().toString().trim(), displayApiB2cEdit.getText().toString().trim(),
                        selectedBusCategoryId, selectedBusTypeId, arrangementId, selectedSubCompanyId, routeCategoryId, routeCategoryName,
                        generalCheck.isChecked() ? "1" : "0", apiCheck.isChecked() ? "1" : "0", b2cCheck.isChecked() ? "1" : "0",
                        agentLoginCheck.isChecked() ? "1" : "0", applyMainRouteFareCheck.isChecked() ? "1" : "0",
                        applyGstCheck.isChecked() ? "1" : "0", applyMainRouteDateText.getText().toString().trim(), extraRouteDateText.getText().toString().trim(),
                        alternateFromDate, alternateToDate, dayWiseFromDateValue, dayWiseToDateValue,
                        paymentPercentEdit.getText().toString().trim(), TextUtils.isEmpty(deductionPercentEdit.getText().toString().trim()) ? "0" : deductionPercentEdit.getText().toString().trim(),
                        scheduleCodeEdit.getText().toString().trim(), TextUtils.isEmpty(surchargeEdit.getText().toString().trim()) ? "0" : surchargeEdit.getText().toString().trim(),
                        TextUtils.isEmpty(driverOneEdit.getText().toString().trim()) ? "0" : driverOneEdit.getText().toString().trim(),
                        TextUtils.isEmpty(driverTwoEdit.getText().toString().trim()) ? "0" : driverTwoEdit.getText().toString().trim(),
                        TextUtils.isEmpty(cleanerEdit.getText().toString().trim()) ? "0" : cleanerEdit.getText().toString().trim(),
                        controlBranchId,pickupDropId,timeId,TextUtils.isEmpty(advanceBookingDaysEdit.getText().toString().trim()) ? "0" : advanceBookingDaysEdit.getText().toString().trim(),
                        nonStopCheck.isChecked() ? "1" : "0",allowPhoneBookingCheck.isChecked() ? "1" : "0",
                        activeCheck.isChecked() ? "1" : "0",mondayCheck.isChecked() ? "1" : "0",tuesdayCheck.isChecked() ? "1" : "0",
                        wednesdayCheck.isChecked() ? "1" : "0",thursdayCheck.isChecked() ? "1" : "0",fridayCheck.isChecked() ? "1" : "0",
                        saturdayCheck.isChecked() ? "1" : "0",sundayCheck.isChecked() ? "1" : "0",fareFlagFive,fareFlagOne,fareFlagFour,fareFlagThree,
                        TextUtils.isEmpty(routeKmEdit.getText().toString().trim()) ? "0" : routeKmEdit.getText().toString().trim(),fareFlagTwo,
                        journeyDate,amenitiesAdapter != null ? amenitiesAdapter.getSelectedAmenities() : new ArrayList<>(), midCityIds);
                // Blank optional numbers (deduction, surcharge, drivers, cleaner, advance days,
                // km) are sent as "0". Payment percentage must already be non-empty. With no end
                // time picked or loaded, the end-time parts are empty and the request carries ":
                // ". amenitiesAdapter exists only if the lookup returned amenities; without it no
                // amenity is sent.
                saveRoute(request);
            }
        });

        // Shows the main-route date field only while the box is checked; unchecking it keeps the
        // dates already picked.
        applyMainRouteFareCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                applyMainRouteDateLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        // Each tap opens a new multi-date dialog.
        applyMainRouteDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMainRouteDatesDialog();
            }
        });

        // Same picker flow as the from date, storing yyyy-MM-dd in alternateFromDate; the next
        // button requires it only for the Alternate category.
        alternateFromDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year;
                int month;
                int day;
                Calendar calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                try {
                    datePickerDialog = new DatePickerDialog(CreateRouteStep2Activity.this,R.style.DateDialogTheme,new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int pickerYear, int monthOfYear, int dayOfMonth) {
                            String theDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + pickerYear + " ";
                            try {
                                final Date date = dateFormatter.parse(theDate);
                                alternateFromDate = apiDateFormatter.format(date);
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                            alternateFromDateText.setText(theDate);
                        }
                    }, year, month, day);
                    datePickerDialog.show();
                } catch (Exception ex) {
                }
            }
        });

        // Same picker flow, storing yyyy-MM-dd in alternateToDate.
        alternateToDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year;
                int month;
                int day;
                Calendar calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                try {
                    datePickerDialog = new DatePickerDialog(CreateRouteStep2Activity.this,R.style.DateDialogTheme,new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int pickerYear, int monthOfYear, int dayOfMonth) {
                            String theDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + pickerYear + " ";
                            try {
                                final Date date = dateFormatter.parse(theDate);
                                alternateToDate = apiDateFormatter.format(date);
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                            alternateToDateText.setText(theDate);
                        }
                    }, year, month, day);
                    datePickerDialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Start of the day-wise range, stored in dayWiseFromDateValue; the next button requires it
        // only for the Day Wise category.
        daywiseFromDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year;
                int month;
                int day;
                Calendar calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                try {
                    datePickerDialog = new DatePickerDialog(CreateRouteStep2Activity.this,R.style.DateDialogTheme,new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int pickerYear, int monthOfYear, int dayOfMonth) {
                            String theDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + pickerYear + " ";
                            try {
                                final Date date = dateFormatter.parse(theDate);
                                dayWiseFromDateValue = apiDateFormatter.format(date);
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                            daywiseFromDateText.setText(theDate);
                        }
                    }, year, month, day);
                    datePickerDialog.show();
                } catch (Exception ex) {
                }
            }
        });

        // End of the day-wise range, stored in dayWiseToDateValue.
        daywiseToDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year;
                int month;
                int day;
                Calendar calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                try {
                    datePickerDialog = new DatePickerDialog(CreateRouteStep2Activity.this,R.style.DateDialogTheme,new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int pickerYear, int monthOfYear, int dayOfMonth) {
                            String theDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + pickerYear + " ";
                            try {
                                final Date date = dateFormatter.parse(theDate);
                                dayWiseToDateValue = apiDateFormatter.format(date);
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                            daywiseToDateText.setText(theDate);
                        }
                    }, year, month, day);
                    datePickerDialog.show();
                } catch (Exception ex) {
                }
            }
        });

        // Opens the multi-date dialog for the Extra category dates.
        extraCategoryDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExtraRouteDatesDialog();
            }
        });

        // show city selection dialog //
        addCityButton.setOnClickListener(new View.OnClickListener() {
            // Each tap builds a new dialog, and the earlier selection carries over through
            // cityAdapter.
            @Override
            public void onClick(View v) {
                showCitySelectionDialog(new ArrayList<>(cityNames), new ArrayList<>(cityIds));
            }
        });


    }

}
