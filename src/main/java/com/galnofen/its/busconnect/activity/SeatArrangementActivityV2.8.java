package com.galnofen.its.busconnect.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.PickupResponse;
import com.galnofen.its.busconnect.api.response.RouteListResponse;
import com.galnofen.its.busconnect.api.response.StatusListResponse;
import com.galnofen.its.busconnect.api.response.StopBookingStatusResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.BusScheduleItem;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.NetworkChecker;
import com.galnofen.its.busconnect.more.TripFareDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.network.ApiClient;
import permission.ActivityPermissionHelper;
import app.session.SessionPrefs;
import app.request.JourneyBookingRequest;
import app.request.JourneyTimeRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This screen shows the seat map for one route, time and journey date. It lets the user step
 * between routes and dates, filter by pickup, switch between booking and reporting views, and set
 * or release stop booking.
 */
public class SeatArrangementActivityV2 extends BaseActivity
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * A redraw from the radios or the pickup spinner happens only once this is true. Before that
     * they show the "seats detail unavailable" toast instead.
     */
    private boolean seatsLoaded = false;

    // ─────────────────────────────────────────────────────────
    // SESSION & DATABASE
    // ─────────────────────────────────────────────────────────
    SessionPrefs session;
    private BusConnectDatabase database;
    private NetworkChecker seatAdapter;

    /* ══════════════════════════════════════════════════════════
       VIEW REFERENCES
       ══════════════════════════════════════════════════════════ */
    private RelativeLayout seatContainer;
    private RelativeLayout legendContainer;
    private LinearLayout   legendLayout;

    private TextView busNameText, busDetailText;
    private TextView busNumberText;
    private TextView totalSeatsText, bookedSeatsText, operatorText, availableSeatsText;

    private TextView reportedSeatText, fareLabel, pendingSeatText, reportedTotalLabel;

    private TextView driverDetailsText;

    private Button   stopBookingButton;
    ProgressBar progressBar;

    private Spinner  pickupSpinner, boardingSpinner;
    ArrayAdapter<String> boardingAdapter;

    private List<PickupResponse.PickupPoint> boardingPoints;
    private List<String>   boardingPointNames;
    private String         boardingPointName;

    private NestedScrollView scrollView;
    /**
     * This holds the latest vertical scroll offset of the seat scroll view, in pixels, and is
     * updated on every scroll.
     */
    private int dragOffsetY;

    private String busNo, busId, routeName, journeyDate, boardingTime;
    private String startTime, kilometer, fromActivity = "";
    private String[] boardingPointIds, seatLabels, seatLabels2;

    private int companyId, routeId, timeId, branchId, toCityId;
    int branchUserId;
    private int fromCityId;
    private int arrangementId = 0;
    private int minSeatCount = 0;
    private int branchCount;
    private int boardingPosition = 0;
    private int bookingStatus = 0;
    private int boardingPointPosition = 0;
    private int seatViewSetting;
    private StringBuilder pickupData;
    private String fromCityName, dropLabel, toCityName, journeyDate2, reportedSeatDetail;

    private int totalSeats, bookedSeats, bookedCount;
    private int boardingIndex = 0;

    private List<Integer>        seatIds;
    private List<TripFareDetails> arrangedSeats;
    private List<BusScheduleItem> passengerList;
    private RouteListResponse.Route routeDetail;

    /**
     * This is the year-first form, while journeyDate2 is kept day-first as dd-MM-yyyy. The two
     * strings are not interchangeable.
     */
    private final SimpleDateFormat apiDateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private boolean bookedOnly = false;
    private boolean hasPreselectedSeats;

    /**
     * Both debounce timestamps use the elapsedRealtime clock and start at 0, so the first tap
     * always passes.
     */
    private long lastNavigationClick = 0;
    private long lastBusTrackClick = 0;

    /* ══════════════════════════════════════════════════════════
       BASE HELPER  — exposes toolbar fields from BaseActivity
       ══════════════════════════════════════════════════════════ */
    final BaseActivity baseHelper = new BaseActivity();

    final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);

    // ═══════════════════════════════════════════════════════════
    //  ON CREATE
    // ═══════════════════════════════════════════════════════════
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activity_seat_arrangement, contentContainer, true);

        // This replaces the default handler for the whole process. It applies to every thread's
        // uncaught exceptions from this point on, not only to this screen.
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashReportHandler(this, "SeatArrangementActivity"));

        boardingPoints = new ArrayList<>();
        database      = BusConnectDatabase.getInstance(this);
        session       = new SessionPrefs(this);
        seatAdapter   = new NetworkChecker(this);

        progressBar          = (ProgressBar) findViewById(R.id.progressbar_seat_arrangement);
        stopBookingButton    = (Button) findViewById(R.id.btnstopbooking);
        baseHelper.firstLinkText = (TextView) findViewById(R.id.txtPrevDate);
        baseHelper.secondLinkText = (TextView) findViewById(R.id.txtNextDate);
        baseHelper.leftIcon  = (ImageView) findViewById(R.id.img_scan);
        baseHelper.firstLinkText.setVisibility(View.VISIBLE);
        baseHelper.secondLinkText.setVisibility(View.VISIBLE);
        baseHelper.thirdLinkText  = (TextView) findViewById(R.id.txtNextDayChart);
        baseHelper.fourthLinkText = (TextView) findViewById(R.id.txtPreviousDateChart);
        baseHelper.dividerOne     = findViewById(R.id.view_next_date);
        baseHelper.dividerTwo     = findViewById(R.id.view_previous_date);
        baseHelper.dividerOne.setVisibility(View.VISIBLE);
        baseHelper.dividerTwo.setVisibility(View.VISIBLE);
        baseHelper.thirdLinkText.setVisibility(View.VISIBLE);
        baseHelper.fourthLinkText.setVisibility(View.VISIBLE);
        baseHelper.dividerOne.setVisibility(View.VISIBLE);
        baseHelper.dividerTwo.setVisibility(View.VISIBLE);
        baseHelper.leftIcon.setVisibility(View.VISIBLE);
        boardingPointNames = new ArrayList<>();

        scrollView = (NestedScrollView) findViewById(R.id.scrollview_seat_arrangement);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldX, int oldY) {
                dragOffsetY = scrollY;
            }
        });

        Button   reportedButton     = (Button) findViewById(R.id.btnReported);
        Button   nonReportedButton  = (Button) findViewById(R.id.btnNonReported);
        if (session.getGaAllowNonReported().equals("0")) {
            nonReportedButton.setVisibility(View.GONE);
        }
        Button   changePickupButton = (Button) findViewById(R.id.btnChangePickup);
        Button   cancelTicketButton = (Button) findViewById(R.id.btnCancelTicket);
        RadioButton reportingRadio  = (RadioButton) findViewById(R.id.Radio_Reporting);
        RadioButton bookingRadio    = (RadioButton) findViewById(R.id.Radio_Booking);

        legendContainer     = (RelativeLayout) findViewById(R.id.li_UpLower);
        reportedSeatText    = (TextView) findViewById(R.id.Reported_seat);
        fareLabel           = (TextView) findViewById(R.id.Non_reported_seat);
        pendingSeatText     = (TextView) findViewById(R.id.Pending_seat);
        reportedTotalLabel  = (TextView) findViewById(R.id.Total_seat);

        Button btnFareChange  = (Button) findViewById(R.id.btn_fare_change);
        Button btnBlockSeat   = (Button) findViewById(R.id.btn_block_Seat);
        LinearLayout busNumberLayout = (LinearLayout) findViewById(R.id.ll_bus_number);

        // Bundle.getString returns null and getInt returns 0 for a missing key, so only a launch
        // with no extras bundle at all throws here. In that case every field below keeps its
        // default.
        try {
            dropLabel     = getIntent().getExtras().getString("FROMCITY_NAME");
            toCityName    = getIntent().getExtras().getString("TOCITY_NAME");
            companyId     = getIntent().getExtras().getInt("COMPANY_ID");
            routeId       = getIntent().getExtras().getInt("ROUTE_ID");
            timeId        = getIntent().getExtras().getInt("TIME_ID");
            fromCityId    = getIntent().getExtras().getInt("FROMCITY_ID");
            toCityId      = getIntent().getExtras().getInt("TOCITY_ID");
            branchId      = getIntent().getExtras().getInt("BRANCH_ID");
            branchUserId  = getIntent().getExtras().getInt("BRANCHUSER_ID");
            routeName     = getIntent().getExtras().getString("ROUTE_NAME");
            journeyDate   = getIntent().getExtras().getString("ROUTE_TIME");
            fromCityName  = getIntent().getExtras().getString("FROMCITY_NAME");
            busNo         = getIntent().getExtras().getString("BUS_NO");
            journeyDate2  = getIntent().getExtras().getString("JOURNEY_DATE");
            fromActivity  = getIntent().getExtras().getString("FromActivity");
            startTime     = getIntent().getExtras().getString("START_TIME");
            boardingPosition = getIntent().getExtras().getInt("ITSBusSchedulePostion");
            passengerList = session.getScheduleList();
            // PICKUP_POSITION is read after SP_BOARDINGPOINT_POSITION, so it wins when both are
            // present.
            if (getIntent().hasExtra("SP_BOARDINGPOINT_POSITION")) {
                boardingPointPosition = getIntent().getExtras().getInt("SP_BOARDINGPOINT_POSITION");
            }
            if (getIntent().hasExtra("PICKUP_POSITION")) {
                boardingPointPosition = getIntent().getExtras().getInt("PICKUP_POSITION");
            }
            if (getIntent().hasExtra("ReportedSeatDetail")) {
                reportedSeatDetail    = getIntent().getExtras().getString("ReportedSeatDetail");
                hasPreselectedSeats   = true;
            } else {
                hasPreselectedSeats = false;
            }
            busId      = getIntent().getExtras().getString("BusID");
            kilometer  = getIntent().getExtras().getString("Kilometer");
        } catch (Exception e) {
            // ignore missing extras
        }

        // ── BLOCK SEAT VISIBILITY ────────────────────────────
        if (session.getIsAllowBlockSeat().equals("1")) {
            btnBlockSeat.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's layout space, unlike the GONE used for the other
            // optional buttons.
            btnBlockSeat.setVisibility(View.INVISIBLE);
        }

        // ── JOURNEY DATE NAVIGATION VISIBILITY ───────────────
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date   date     = null;
        try { date = sdf.parse(journeyDate2); } catch (ParseException e) { e.printStackTrace(); }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Formatting back through the same pattern stores journeyDate2 in the canonical dd-MM-yyyy
        // form. A single-digit day or month comes back zero-padded for later parses and for the
        // values sent on.
        journeyDate2 = sdf.format(cal.getTime());

        long dateDiff        = cal.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        // The parsed date is midnight, and toDays truncates toward zero before 1 is added. At
        // noon, a journey dated today gives -0.5 day, which becomes 0 and then 1. A journey two
        // days ahead gives 1.5, which becomes 1 and then 2. With an AdvanceDateShow of 3 the
        // next-date link stays visible until the journey is three days out.
        long daysAhead       = TimeUnit.MILLISECONDS.toDays(dateDiff) + 1;
        // This is days elapsed since the journey date's midnight. Today gives 0 and yesterday
        // gives 1, so a BackDays of 1 hides the previous-date link once the journey is yesterday.
        long diffInDays      = TimeUnit.MILLISECONDS.toDays(
                Calendar.getInstance().getTimeInMillis() - cal.getTimeInMillis());

        int nextVisibility = daysAhead >= session.getAdvanceDateShow() ? View.GONE : View.VISIBLE;
        baseHelper.thirdLinkText.setVisibility(nextVisibility);
        baseHelper.dividerOne.setVisibility(nextVisibility);
        int previousVisibility = diffInDays >= session.getBackDays() ? View.GONE : View.VISIBLE;
        baseHelper.fourthLinkText.setVisibility(previousVisibility);
        baseHelper.dividerTwo.setVisibility(previousVisibility);

        // ── BLOCK SEAT CLICK ─────────────────────────────────
        final View.OnClickListener blockSeatListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SeatArrangementActivityV2.this, SeatBlockActivity.class);
                intent.putExtra("FROMCITY_NAME",  dropLabel);
                intent.putExtra("TOCITY_NAME",    toCityName);
                intent.putExtra("COMPANY_ID",     companyId);
                intent.putExtra("ROUTE_ID",       routeId);
                intent.putExtra("TIME_ID",        timeId);
                intent.putExtra("FROMCITY_ID",    fromCityId);
                intent.putExtra("TOCITY_ID",      toCityId);
                intent.putExtra("BRANCH_ID",      branchId);
                intent.putExtra("BRANCHUSER_ID",  branchUserId);
                intent.putExtra("ROUTE_NAME",     routeName);
                intent.putExtra("BUS_NO",         busNo);
                intent.putExtra("ROUTE_TIME",     journeyDate);
                intent.putExtra("JOURNEY_DATE",   journeyDate2);
                intent.putExtra("COMPANY_NAME",   session.getCompanyName());
                intent.putExtra("BRANCH_NAME",    session.getBranchName());
                intent.putExtra("BRANCH_CODE",    session.getBranchCode());
                // The currently selected pickup id is passed on as PICKUP_ID. It is 0 when no
                // pickup is selected.
                intent.putExtra("PICKUP_ID",      branchCount);
                intent.putExtra("START_TIME",     startTime);
                intent.putExtra("BusID",          busId);
                intent.putExtra("Kilometer",      kilometer);
                startActivity(intent);
            }
        };
        btnBlockSeat.setOnClickListener(blockSeatListener);

        legendLayout = (LinearLayout) findViewById(R.id.linearSeatTitleMain);

        arrangedSeats = new LinkedList<TripFareDetails>();

        // All three session strings must be non-empty, or the arrays stay null. They are split on
        // commas, and entries line up by index only as far as the three strings list the same
        // number of values.
        if (session.getItsBookingTypeId() != null && session.getItsBookingTypeId().length() > 0
                && session.getItsBookingTypeColor() != null && session.getItsBookingTypeColor().length() > 0
                && session.getItsBookingTypeName()  != null && session.getItsBookingTypeName().length() > 0) {
            // A value without a comma becomes a one-element array, which is the same result split
            // would give.
            if (session.getItsBookingTypeId().contains(",")) {
                boardingPointIds = session.getItsBookingTypeId().split(",");
                seatLabels       = session.getItsBookingTypeColor().split(",");
                seatLabels2      = session.getItsBookingTypeName().split(",");
            } else {
                boardingPointIds = new String[1]; boardingPointIds[0] = session.getItsBookingTypeId();
                seatLabels       = new String[1]; seatLabels[0] = session.getItsBookingTypeColor();
                seatLabels2      = new String[1]; seatLabels2[0] = session.getItsBookingTypeName();
            }
        }

        baseHelper.backButton = (ImageView) findViewById(R.id.back_btn);
        baseHelper.backButton.setImageResource(R.drawable.ic_action_back);
        busDetailText         = (TextView) findViewById(R.id.tv_busDetail);
        busNameText           = (TextView) findViewById(R.id.tv_Journey_Date);
        busNumberText         = (TextView) findViewById(R.id.txt_bus_number);
        totalSeatsText        = (TextView) findViewById(R.id.tv_total);
        bookedSeatsText       = (TextView) findViewById(R.id.tv_booked);
        operatorText          = (TextView) findViewById(R.id.tv_otherbooked);
        availableSeatsText    = (TextView) findViewById(R.id.tv_available);
        driverDetailsText     = (TextView) findViewById(R.id.txt_driver_details);

        Button btnUpdateBooking  = (Button) findViewById(R.id.btnUpdateBooking);
        btnUpdateBooking.setOnClickListener(this);

        Button btnLoadReport  = (Button) findViewById(R.id.btnLoadReport);
        Button btnBusSchedule = (Button) findViewById(R.id.btnBusSchedule);
        seatContainer         = (RelativeLayout) findViewById(R.id.li_Arrangement);

        busDetailText.setText(journeyDate + " || " + routeName + " || ");
        busNameText.setText(journeyDate2);
        busNumberText.setText(busNo + "\t\t");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            minSeatCount = extras.getInt("temprefresh");
        }

        seatViewSetting  = session.getSeatViewSetting();
        // The session's schedule position overrides the ITSBusSchedulePostion extra that was read
        // earlier.
        boardingPosition = session.getItsBusSchedulePosition();

        // The radios are checked here, before their change listeners are attached further down.
        // The initial state therefore does not trigger a redraw or write the preference back.
        if (session.getBookingType().equals("1")) {
            bookingRadio.setChecked(true);
        } else if (session.getBookingType().equals("2")) {
            reportingRadio.setChecked(true);
        }

        if (session.getBusSchedule().equals("1")) {
            btnBusSchedule.setVisibility(View.VISIBLE);
        } else {
            btnBusSchedule.setVisibility(View.GONE);
        }

        if (session.getFareChangeRights().equals("1")) {
            btnFareChange.setVisibility(View.VISIBLE);
        } else {
            btnFareChange.setVisibility(View.GONE);
        }

        // ── LIVE BUS TRACKING ────────────────────────────────
        busNumberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore taps repeated within three seconds
                if (SystemClock.elapsedRealtime() - lastBusTrackClick < 3000) return;
                lastBusTrackClick = SystemClock.elapsedRealtime();
                // busId must parse as an integer here. Only positive ids open tracking.
                if (busId != null && !busId.equals("") && Integer.parseInt(busId) > 0) {
                    Intent intent = new Intent(SeatArrangementActivityV2.this, LiveBusTrackingActivity.class);
                    intent.putExtra("BusId", busId);
                    intent.putExtra("BusNumber", busNo);
                    startActivity(intent);
                } else {
                    Toast.makeText(SeatArrangementActivityV2.this, "Bus Not Schedule", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // ── RADIO BUTTONS ────────────────────────────────────
        reportingRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton btn, boolean checked) {
                if (checked) {
                    session.setRadioPrefBookReport("2");
                    if (boardingAdapter != null && boardingAdapter.getCount() > 0) {
                        pickupSpinner.setSelection(0);
                    }
                    try {
                        if (seatContainer.getChildCount() > 0) {
                            for (int i = 0; i < seatContainer.getChildCount(); i++) {
                                View cv = seatContainer.getChildAt(i);
                                for (int ii = 0; ii < seatIds.size(); ii++) {
                                    if (seatIds.get(ii) == cv.getId()) {
                                        cv.clearAnimation();
                                        break;
                                    }
                                }
                            }
                            seatContainer.removeAllViews();
                            legendContainer.removeAllViews();
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    // The container is cleared again outside the try. If the loop above throws
                    // part way, for example while seatIds is still null, the map and legend still
                    // end up empty.
                    seatContainer.removeAllViews();
                    legendContainer.removeAllViews();
                    if (arrangedSeats != null && arrangedSeats.size() > 0) {
                        arrangedSeats.clear();
                    }
                    // The redraw uses the statuses already held, with no network call. Without
                    // them the map stays empty and a toast explains why.
                    if (hasSeatStatuses() && seatsLoaded) {
                        drawSeatMap();
                    } else {
                        Toast.makeText(SeatArrangementActivityV2.this,
                                "Oops seats detail unavailable !!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Each listener writes the other radio's value when it is unchecked, and its
                    // own value when it is checked. Whichever order the two callbacks fire in, the
                    // stored preference ends up matching the radio that is checked.
                    session.setRadioPrefBookReport("1");
                }
            }
        });

        bookingRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton btn, boolean checked) {
                if (checked) {
                    session.setRadioPrefBookReport("1");
                    if (boardingAdapter != null && boardingAdapter.getCount() > 0) {
                        pickupSpinner.setSelection(0);
                    }
                    try {
                        if (seatContainer.getChildCount() > 0) {
                            for (int i = 0; i < seatContainer.getChildCount(); i++) {
                                View cv = seatContainer.getChildAt(i);
                                for (int ii = 0; ii < seatIds.size(); ii++) {
                                    if (seatIds.get(ii) == cv.getId()) {
                                        cv.clearAnimation();
                                        break;
                                    }
                                }
                            }
                            seatContainer.removeAllViews();
                            legendContainer.removeAllViews();
                        }
                    } catch (Exception ignored) {}
                    seatContainer.removeAllViews();
                    legendContainer.removeAllViews();
                    if (arrangedSeats != null && arrangedSeats.size() > 0) {
                        arrangedSeats.clear();
                    }
                    if (hasSeatStatuses() && seatsLoaded) {
                        drawSeatMap();
                    } else {
                        Toast.makeText(SeatArrangementActivityV2.this,
                                "Oops seats detail unavailable !!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    session.setRadioPrefBookReport("2");
                }
            }
        });

        // ── PREV / NEXT ROUTE ────────────────────────────────
        baseHelper.firstLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The four route and date links share one timestamp, so a tap on any of them
                    // blocks all four for one second.
                    if (SystemClock.elapsedRealtime() - lastNavigationClick < 1000) return;
                    lastNavigationClick = SystemClock.elapsedRealtime();
                } catch (Exception ignored) {}
                bookedOnly       = false;
                // The position is re-read from the session because each successful move writes the
                // new position there.
                boardingPosition = session.getItsBusSchedulePosition();
                // Position 0 is the first route, so there is nothing before it.
                if (boardingPosition <= 0) {
                    Toast.makeText(SeatArrangementActivityV2.this, "No previous route available", Toast.LENGTH_LONG).show();
                    return;
                }
                if (seatAdapter.isNetworkConnected()) {
                    routeDetail = database.routeDao().getRouteAt(boardingPosition - 1);
                    if (routeDetail != null && routeDetail.getRouteName().length() > 0
                            && routeDetail.getPosition() < boardingPosition) {
                        // The route's own position becomes current rather than the requested
                        // index, and it is saved so the next tap starts from it.
                        boardingPosition = routeDetail.getPosition();
                        session.setItsBusSchedulePosition(boardingPosition);
                        try {
                            if (seatContainer.getChildCount() > 0) {
                                for (int i = 0; i < seatContainer.getChildCount(); i++) {
                                    View cv = seatContainer.getChildAt(i);
                                    if (seatIds != null && seatIds.size() > 0) {
                                        for (int ii = 0; ii < seatIds.size(); ii++) {
                                            if (seatIds.get(ii) == cv.getId()) {
                                                cv.clearAnimation();
                                                break;
                                            }
                                        }
                                    }
                                }
                                seatContainer.removeAllViews();
                                legendContainer.removeAllViews();
                            }
                        } catch (Exception ignored) {}
                        // Counts are zeroed before the reload so totals from the previous route do
                        // not carry over.
                        totalSeats  = 0;
                        bookedSeats = 0;
                        progressBar.setVisibility(View.VISIBLE);
                        busNo       = routeDetail.getBusNo();
                        journeyDate = routeDetail.getRouteTime();
                        routeName   = routeDetail.getRouteName();
                        busDetailText.setText(journeyDate + " || " + routeName + " || ");
                        busNameText.setText(journeyDate2);
                        busNumberText.setText(busNo + "\t\t");
                        routeId = routeDetail.getRouteId();
                        timeId  = routeDetail.getTimeId();
                        // The first schedule entry whose route id matches, compared as text,
                        // supplies the session's route time and cities. This activity's own city
                        // id fields are not changed here.
                        if (passengerList != null && passengerList.size() > 0) {
                            for (int i = 0; i < passengerList.size(); i++) {
                                if (String.valueOf(routeId).equals(passengerList.get(i).getRouteId())) {
                                    session.setRouteTime(String.valueOf(passengerList.get(i).getTimeId()), passengerList.get(i).getTimeName());
                                    session.setRouteCities(passengerList.get(i).getFromCityId(), passengerList.get(i).getToCityId());
                                    break;
                                }
                            }
                        }
                        loadSeatArrangement();
                    } else {
                        Toast.makeText(SeatArrangementActivityV2.this, "No previous data", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(SeatArrangementActivityV2.this,
                            getResources().getString(R.string.interneterror), Toast.LENGTH_LONG).show();
                }
            }
        });

        baseHelper.secondLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (SystemClock.elapsedRealtime() - lastNavigationClick < 1000) return;
                    lastNavigationClick = SystemClock.elapsedRealtime();
                } catch (Exception ignored) {}
                bookedOnly       = false;
                boardingPosition = session.getItsBusSchedulePosition();
                if (seatAdapter.isNetworkConnected()) {
                    // There is no lower bound check on this side. A null route, or one that is not
                    // strictly after the current position, means there is no next route.
                    routeDetail = database.routeDao().getRouteAt(boardingPosition + 1);
                    if (routeDetail != null && routeDetail.getRouteName().length() > 0
                            && routeDetail.getPosition() > boardingPosition) {
                        boardingPosition = routeDetail.getPosition();
                        session.setItsBusSchedulePosition(boardingPosition);
                        try {
                            if (seatContainer.getChildCount() > 0) {
                                for (int i = 0; i < seatContainer.getChildCount(); i++) {
                                    View cv = seatContainer.getChildAt(i);
                                    if (seatIds != null && seatIds.size() > 0) {
                                        for (int ii = 0; ii < seatIds.size(); ii++) {
                                            if (seatIds.get(ii) == cv.getId()) {
                                                cv.clearAnimation();
                                                break;
                                            }
                                        }
                                    }
                                }
                                seatContainer.removeAllViews();
                                legendContainer.removeAllViews();
                            }
                        } catch (Exception ignored) {}
                        totalSeats  = 0;
                        bookedSeats = 0;
                        progressBar.setVisibility(View.VISIBLE);
                        busNo       = routeDetail.getBusNo();
                        journeyDate = routeDetail.getRouteTime();
                        routeName   = routeDetail.getRouteName();
                        busDetailText.setText(journeyDate + " || " + routeName + " || ");
                        busNameText.setText(journeyDate2);
                        busNumberText.setText(busNo + "\t\t");
                        routeId = routeDetail.getRouteId();
                        timeId  = routeDetail.getTimeId();
                        if (passengerList != null && passengerList.size() > 0) {
                            for (int i = 0; i < passengerList.size(); i++) {
                                if (String.valueOf(routeId).equals(passengerList.get(i).getRouteId())) {
                                    session.setRouteTime(String.valueOf(passengerList.get(i).getTimeId()), passengerList.get(i).getTimeName());
                                    session.setRouteCities(passengerList.get(i).getFromCityId(), passengerList.get(i).getToCityId());
                                    break;
                                }
                            }
                        }
                        loadSeatArrangement();
                    } else {
                        Toast.makeText(SeatArrangementActivityV2.this, "No next route available", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(SeatArrangementActivityV2.this,
                            getResources().getString(R.string.interneterror), Toast.LENGTH_LONG).show();
                }
            }
        });

        // ── PREV / NEXT DATE ─────────────────────────────────
        baseHelper.thirdLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (SystemClock.elapsedRealtime() - lastNavigationClick < 1000) return;
                    lastNavigationClick = SystemClock.elapsedRealtime();
                } catch (Exception ignored) {}
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                Date date = null;
                try { date = sdf.parse(journeyDate2); } catch (ParseException e) { e.printStackTrace(); }
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.add(Calendar.DATE, 1);
                journeyDate2  = sdf.format(cal.getTime());
                long dateDiff   = cal.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
                // No +1 is added in this handler. At noon, moving to tomorrow's midnight gives 12
                // hours, which becomes 0 days, so an AdvanceDateShow of 1 keeps the next link
                // visible.
                long daysAhead  = TimeUnit.MILLISECONDS.toDays(dateDiff);
                long diffInDays = TimeUnit.MILLISECONDS.toDays(
                        Calendar.getInstance().getTimeInMillis() - cal.getTimeInMillis());
                if (daysAhead >= session.getAdvanceDateShow()) {
                    baseHelper.thirdLinkText.setVisibility(View.GONE);
                    baseHelper.dividerOne.setVisibility(View.GONE);
                } else {
                    baseHelper.thirdLinkText.setVisibility(View.VISIBLE);
                    baseHelper.dividerOne.setVisibility(View.VISIBLE);
                }
                if (diffInDays >= session.getBackDays()) {
                    baseHelper.fourthLinkText.setVisibility(View.GONE);
                    baseHelper.dividerTwo.setVisibility(View.GONE);
                } else {
                    baseHelper.fourthLinkText.setVisibility(View.VISIBLE);
                    baseHelper.dividerTwo.setVisibility(View.VISIBLE);
                }
                try {
                    if (seatContainer.getChildCount() > 0) {
                        for (int i = 0; i < seatContainer.getChildCount(); i++) {
                            View cv = seatContainer.getChildAt(i);
                            if (seatIds != null && seatIds.size() > 0) {
                                for (int ii = 0; ii < seatIds.size(); ii++) {
                                    if (seatIds.get(ii) == cv.getId()) {
                                        cv.clearAnimation();
                                        break;
                                    }
                                }
                            }
                        }
                        seatContainer.removeAllViews();
                        legendContainer.removeAllViews();
                    }
                } catch (Exception ignored) {}
                // Only the date changes here. The route, time and bus stay as they are, and
                // journeyDate2 already holds the shifted date.
                totalSeats  = 0;
                bookedSeats = 0;
                busDetailText.setText(journeyDate + " || " + routeName + " || ");
                busNameText.setText(journeyDate2);
                busNumberText.setText(busNo + "\t\t");
                progressBar.setVisibility(View.VISIBLE);
                loadSeatArrangement();
            }
        });

        baseHelper.fourthLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (SystemClock.elapsedRealtime() - lastNavigationClick < 1000) return;
                    lastNavigationClick = SystemClock.elapsedRealtime();
                } catch (Exception ignored) {}
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                Date date = null;
                try { date = sdf.parse(journeyDate2); } catch (ParseException e) { e.printStackTrace(); }
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.add(Calendar.DATE, -1);
                journeyDate2    = sdf.format(cal.getTime());
                long dateDiff   = Calendar.getInstance().getTimeInMillis() - cal.getTimeInMillis();
                long diffInDays = TimeUnit.MILLISECONDS.toDays(dateDiff);
                long daysAhead  = TimeUnit.MILLISECONDS.toDays(
                        cal.getTimeInMillis() - Calendar.getInstance().getTimeInMillis());
                if (diffInDays >= session.getBackDays()) {
                    baseHelper.fourthLinkText.setVisibility(View.GONE);
                    baseHelper.dividerTwo.setVisibility(View.GONE);
                } else {
                    baseHelper.fourthLinkText.setVisibility(View.VISIBLE);
                    baseHelper.dividerTwo.setVisibility(View.VISIBLE);
                }
                if (daysAhead >= session.getAdvanceDateShow()) {
                    baseHelper.thirdLinkText.setVisibility(View.GONE);
                    baseHelper.dividerOne.setVisibility(View.GONE);
                } else {
                    baseHelper.thirdLinkText.setVisibility(View.VISIBLE);
                    baseHelper.dividerOne.setVisibility(View.VISIBLE);
                }
                try {
                    if (seatContainer.getChildCount() > 0) {
                        for (int i = 0; i < seatContainer.getChildCount(); i++) {
                            View cv = seatContainer.getChildAt(i);
                            if (seatIds != null && seatIds.size() > 0) {
                                for (int ii = 0; ii < seatIds.size(); ii++) {
                                    if (seatIds.get(ii) == cv.getId()) {
                                        cv.clearAnimation();
                                        break;
                                    }
                                }
                            }
                        }
                        seatContainer.removeAllViews();
                        legendContainer.removeAllViews();
                    }
                } catch (Exception ignored) {}
                totalSeats  = 0;
                bookedSeats = 0;
                busDetailText.setText(journeyDate + " || " + routeName + " || ");
                busNameText.setText(journeyDate2);
                busNumberText.setText(busNo + "\t\t");
                progressBar.setVisibility(View.VISIBLE);
                loadSeatArrangement();
            }
        });

        // ── STOP BOOKING ─────────────────────────────────────
        stopBookingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bookingStatus of 1 takes the release path. Any other value goes through
                // validation and then the set path.
                if (bookingStatus == 1) {
                    AlertDialog.Builder b = new AlertDialog.Builder(SeatArrangementActivityV2.this);
                    b.setMessage("Are You Sure Want To Release Stop Booking?")
                            .setCancelable(false)
                            .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    progressBar.setVisibility(View.VISIBLE);
                                    // The release request takes its company, branch and user ids
                                    // from the session. The set request below uses this activity's
                                    // fields, and the two sets of values can differ.
                                    JourneyBookingRequest req = new JourneyBookingRequest(
                                            session.getCompanyId(), session.getBranchId(),
                                            session.getBranchUserId(), routeId, timeId,
                                            fromCityId, toCityId, session.getRouteCompanyId(),
                                            journeyDate2, "API_KEY_PLACEHOLDER",
                                            session.getIsSameDay(), session.getOsDeviceId(),
                                            session.getRegId());
                                    apiService.StopBookingReleaseV2(req)
                                            .enqueue(new Callback<StopBookingStatusResponse>() {
                                                @Override
                                                public void onResponse(Call<StopBookingStatusResponse> call,
                                                                       Response<StopBookingStatusResponse> resp) {
                                                    progressBar.setVisibility(View.GONE);
                                                    if (resp.isSuccessful() && resp.body() != null) {
                                                        if (resp.body().getStatus() == 1
                                                                && resp.body().getData() != null
                                                                && resp.body().getData().size() > 0) {
                                                            final int msgId = resp.body().getData().get(0).getStatus();
                                                            AlertDialog.Builder alert = new AlertDialog.Builder(SeatArrangementActivityV2.this);
                                                            alert.setMessage(resp.body().getData().get(0).getMessage())
                                                                    .setCancelable(false)
                                                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int id) {
                                                                            // A result status of 1 reloads the screen by
                                                                            // clicking the refresh icon. notificationIcon is
                                                                            // assigned near the end of onCreate, and this dialog
                                                                            // can only appear after onCreate has finished.
                                                                            if (msgId == 1) {
                                                                                baseHelper.notificationIcon.performClick();
                                                                            } else {
                                                                                dialog.dismiss();
                                                                            }
                                                                        }
                                                                    });
                                                            AlertDialog alertDialog = alert.create();
                                                            // The response arrives asynchronously and may land
                                                            // after the activity has started finishing. Showing
                                                            // a dialog on a finishing activity fails, so the
                                                            // dialog is shown only while the activity is still
                                                            // alive.
                                                            if (!isFinishing()) alertDialog.show();
                                                        } else {
                                                            Toast.makeText(SeatArrangementActivityV2.this,
                                                                    resp.body().getMessage(), Toast.LENGTH_LONG).show();
                                                        }
                                                    } else {
                                                        Toast.makeText(SeatArrangementActivityV2.this,
                                                                "Oops request can't process , try again !!!",
                                                                Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                                @Override
                                                public void onFailure(Call<StopBookingStatusResponse> call, Throwable t) {
                                                    progressBar.setVisibility(View.GONE);
                                                    Toast.makeText(SeatArrangementActivityV2.this,
                                                            "Oops request can't process , try again !!!",
                                                            Toast.LENGTH_LONG).show();
                                                }
                                            });
                                }
                            });
                    b.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) { dialog.cancel(); }
                    });
                    b.create().show();
                } else {
                    // The checks run in order and only the first failing one is reported. An id of
                    // 0 or less counts as missing.
                    if (companyId <= 0) {
                        Toast.makeText(SeatArrangementActivityV2.this, "Company id no available ", Toast.LENGTH_LONG).show();
                    } else if (routeId <= 0) {
                        Toast.makeText(SeatArrangementActivityV2.this, "Routeid id no available ", Toast.LENGTH_LONG).show();
                    } else if (fromCityId <= 0) {
                        Toast.makeText(SeatArrangementActivityV2.this, "source city no available ", Toast.LENGTH_LONG).show();
                    } else if (toCityId <= 0) {
                        Toast.makeText(SeatArrangementActivityV2.this, "destination city no available", Toast.LENGTH_LONG).show();
                    } else if (branchId <= 0) {
                        Toast.makeText(SeatArrangementActivityV2.this, "branch id not available", Toast.LENGTH_LONG).show();
                    } else if (branchUserId <= 0) {
                        Toast.makeText(SeatArrangementActivityV2.this, "Routeid id no available ", Toast.LENGTH_LONG).show();
                    } else if (TextUtils.isEmpty(journeyDate2)) {
                        Toast.makeText(SeatArrangementActivityV2.this, "journey date no available", Toast.LENGTH_LONG).show();
                    } else {
                        final Dialog dialog = new Dialog(SeatArrangementActivityV2.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.dialog_stopbooking);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.WRAP_CONTENT);
                        final EditText commentEdit = (EditText) dialog.findViewById(R.id.et_Comment);
                        Button btnCancel    = (Button) dialog.findViewById(R.id.btn_cancel);
                        Button btnSubmit    = (Button) dialog.findViewById(R.id.btn_submit);
                        btnSubmit.setText("Stop Booking");
                        final TextView counterText = (TextView) dialog.findViewById(R.id.txt_counter);
                        commentEdit.addTextChangedListener(new TextWatcher() {
                            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
                            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                            @Override public void afterTextChanged(Editable s) {
                                // The counter only displays the length against 200. This watcher
                                // does not cap the input.
                                counterText.setText(s.toString().length() + " /200");
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) { dialog.dismiss(); }
                        });
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The comment is read after dismiss. The dialog's EditText still
                                // holds its text, and the value is sent as the remark in the
                                // request below.
                                boardingTime = commentEdit.getText().toString();
                                AlertDialog.Builder b = new AlertDialog.Builder(SeatArrangementActivityV2.this);
                                b.setMessage("Are You Sure. You Want To Set STOP BOOKING Flag For Selected ROUTE?")
                                        .setCancelable(false)
                                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                progressBar.setVisibility(View.VISIBLE);
                                                JourneyTimeRequest timeReq = new JourneyTimeRequest(
                                                        companyId, branchId, branchUserId, routeId, timeId,
                                                        fromCityId, toCityId, journeyDate2,
                                                        "API_KEY_PLACEHOLDER",
                                                        boardingTime, session.getIsSameDay(),
                                                        session.getOsDeviceId(), session.getRegId());
                                                apiService.StopBookingV2(timeReq)
                                                        .enqueue(new Callback<StatusListResponse>() {
                                                            @Override
                                                            public void onResponse(Call<StatusListResponse> call,
                                                                                   Response<StatusListResponse> resp) {
                                                                progressBar.setVisibility(View.GONE);
                                                                if (resp.isSuccessful() && resp.body() != null) {
                                                                    if (resp.body().getStatus() == 1
                                                                            && resp.body().getData() != null
                                                                            && resp.body().getData().size() > 0) {
                                                                        // On success the screen relaunches itself with the
                                                                        // same route, date, pickup id and spinner position
                                                                        // and then finishes, so the new instance loads the
                                                                        // updated booking state.
                                                                        if (resp.body().getData().get(0).getStatus() == 1) {
                                                                            Toast.makeText(SeatArrangementActivityV2.this,
                                                                                    "" + resp.body().getData().get(0).getMessage(),
                                                                                    Toast.LENGTH_LONG).show();
                                                                            Intent intent = new Intent(
                                                                                    SeatArrangementActivityV2.this,
                                                                                    SeatArrangementActivityV2.class);
                                                                            intent.putExtra("FROMCITY_NAME", dropLabel);
                                                                            intent.putExtra("TOCITY_NAME", toCityName);
                                                                            intent.putExtra("COMPANY_ID", companyId);
                                                                            intent.putExtra("ROUTE_ID", routeId);
                                                                            intent.putExtra("TIME_ID", timeId);
                                                                            intent.putExtra("FROMCITY_ID", fromCityId);
                                                                            intent.putExtra("TOCITY_ID", toCityId);
                                                                            intent.putExtra("BRANCH_ID", branchId);
                                                                            intent.putExtra("BRANCHUSER_ID", branchUserId);
                                                                            intent.putExtra("ROUTE_NAME", routeName);
                                                                            intent.putExtra("BUS_NO", busNo);
                                                                            intent.putExtra("ROUTE_TIME", journeyDate);
                                                                            intent.putExtra("JOURNEY_DATE", journeyDate2);
                                                                            intent.putExtra("PICKUP_ID", branchCount);
                                                                            // The selected spinner position comes back as
                                                                            // PICKUP_POSITION. A nonzero value makes the new
                                                                            // instance skip redraws on pickup selection.
                                                                            intent.putExtra("PICKUP_POSITION", pickupSpinner.getSelectedItemPosition());
                                                                            startActivity(intent);
                                                                            finish();
                                                                        } else {
                                                                            Toast.makeText(SeatArrangementActivityV2.this,
                                                                                    "" + resp.body().getData().get(0).getMessage(),
                                                                                    Toast.LENGTH_LONG).show();
                                                                        }
                                                                    } else {
                                                                        Toast.makeText(SeatArrangementActivityV2.this,
                                                                                resp.body().getMessage(), Toast.LENGTH_LONG).show();
                                                                    }
                                                                } else {
                                                                    Toast.makeText(SeatArrangementActivityV2.this,
                                                                            "Oops request can't process , try again !!!",
                                                                            Toast.LENGTH_LONG).show();
                                                                }
                                                            }
                                                            @Override
                                                            public void onFailure(Call<StatusListResponse> call, Throwable t) {
                                                                progressBar.setVisibility(View.GONE);
                                                                Toast.makeText(SeatArrangementActivityV2.this,
                                                                        "Oops request can't process , try again !!!",
                                                                        Toast.LENGTH_LONG).show();
                                                            }
                                                        });
                                            }
                                        });
                                b.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) { dialog.cancel(); }
                                });
                                b.create().show();
                            }
                        });
                        // This later call overrides the setCancelable(true) above. Back and
                        // outside taps do not close the dialog; only the Cancel button does.
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                }
            }
        });

        // ── SPINNERS ─────────────────────────────────────────
        pickupSpinner = (Spinner) findViewById(R.id.sp_BoardingPointdata);
        setupFilterSpinner();

        if (seatAdapter.isNetworkConnected()) {
            // A temprefresh extra of 1 makes this instance relaunch itself instead of loading. The
            // relaunch intent carries no temprefresh, so the new instance reads 0 and loads
            // normally, and the relaunch cannot repeat. Extras not copied here, such as
            // START_TIME, BusID, Kilometer and FromActivity, arrive missing in the new instance.
            if (minSeatCount != 1) {
                loadSeatArrangement();
            } else {
                Intent intent = new Intent(SeatArrangementActivityV2.this, SeatArrangementActivityV2.class);
                intent.putExtra("FROMCITY_NAME", dropLabel);
                intent.putExtra("TOCITY_NAME", toCityName);
                intent.putExtra("COMPANY_ID", companyId);
                intent.putExtra("ROUTE_ID", routeId);
                intent.putExtra("TIME_ID", timeId);
                intent.putExtra("FROMCITY_ID", fromCityId);
                intent.putExtra("TOCITY_ID", toCityId);
                intent.putExtra("BRANCH_ID", branchId);
                intent.putExtra("BRANCHUSER_ID", branchUserId);
                intent.putExtra("ROUTE_NAME", routeName);
                intent.putExtra("BUS_NO", busNo);
                intent.putExtra("ROUTE_TIME", journeyDate);
                intent.putExtra("JOURNEY_DATE", journeyDate2);
                intent.putExtra("PICKUP_ID", branchCount);
                startActivity(intent);
                finish();
            }
        } else {
            Toast.makeText(SeatArrangementActivityV2.this,
                    getResources().getString(R.string.interneterror), Toast.LENGTH_LONG).show();
            // finish() only marks the activity to close and does not return, so the rest of
            // onCreate still runs and wires up the spinners and listeners on a screen that is
            // about to go away.
            finish();
        }

        // ── REPORT SPINNER ───────────────────────────────────
        boardingSpinner = (Spinner) findViewById(R.id.sp_ReportName);
        // The texts added here are matched literally in the Load Report handler, so changing one
        // means changing both places. "Select Report" stays first as the no-choice entry, and the
        // last two entries are always present.
        List<String> reportList = new ArrayList<String>();
        reportList.add("Select Report");
        if (session.getAllowCityPickUpWiseChart().equals("1"))     reportList.add("0|4. Booking Report");
        if (session.getAllowBranchUserWiseCollection().equals("1")) reportList.add("2. Own Booking Report");
        if (session.getAllowSeatNumberWiseChart().equals("1"))     reportList.add("3. Seat Wise Report");
        if (session.getAllowMainRouteWiseChart().equals("1"))      reportList.add("5. City Wise Latest Booking");
        if (session.getTimeWiseBranchMemo().equals("1"))           reportList.add("7. Time Wise Branch Memo");
        if (session.getAllowBookingCancelReportByRouteTime().equals("1")) reportList.add("11. Cancel Report By RouteTime");
        if (session.getAllowRouteTimeBookingMemo().equals("1"))    reportList.add("20. Booking Memo");
        reportList.add("Cargo Report");
        reportList.add("View Documents");

        ArrayAdapter<String> reportAdapter = new ArrayAdapter<String>(
                getApplicationContext(), R.layout.spinner_item, reportList);
        boardingSpinner.setAdapter(reportAdapter);

        btnLoadReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boardingSpinner.getSelectedItem().toString().equals("Select Report")) {
                    Toast.makeText(SeatArrangementActivityV2.this, "Select Report Name", Toast.LENGTH_LONG).show();
                } else if (boardingSpinner.getSelectedItem().toString().equals("0|4. Booking Report")) {
                    showBookingReport(1);
                } else if (boardingSpinner.getSelectedItem().toString().equals("2. Own Booking Report")) {
                    Intent intent = new Intent(SeatArrangementActivityV2.this, OwnBookingReportActivity.class);
                    intent.putExtra("COMPANY_ID", companyId);
                    intent.putExtra("FROMCITY_NAME", fromCityName);
                    intent.putExtra("TOCITY_NAME", toCityName);
                    intent.putExtra("BRANCH_ID", branchId);
                    intent.putExtra("BRANCHUSER_ID", branchUserId);
                    intent.putExtra("FROMCITY_ID", fromCityId);
                    intent.putExtra("TOCITY_ID", toCityId);
                    intent.putExtra("ROUTE_ID", routeId);
                    intent.putExtra("TIME_ID", timeId);
                    intent.putExtra("JOURNEY_DATE", journeyDate2);
                    intent.putExtra("ROUTEDETAILS", journeyDate + " || " + routeName + " || " + journeyDate2);
                    startActivity(intent);
                } else if (boardingSpinner.getSelectedItem().toString().equals("20. Booking Memo")) {
                    Intent intent = new Intent(SeatArrangementActivityV2.this, Activity_BookingMemo.class);
                    intent.putExtra("COMPANY_ID", companyId);
                    intent.putExtra("ROUTE_ID", routeId);
                    intent.putExtra("TIME_ID", timeId);
                    intent.putExtra("FROMCITY_ID", fromCityId);
                    intent.putExtra("TOCITY_ID", toCityId);
                    intent.putExtra("BRANCHUSER_ID", branchUserId);
                    intent.putExtra("JOURNEY_DATE", journeyDate2);
                    startActivity(intent);
                } else if (boardingSpinner.getSelectedItem().toString().equals("3. Seat Wise Report")) {
                    Intent intent = new Intent(SeatArrangementActivityV2.this, SeatWiseChartActivity.class);
                    intent.putExtra("COMPANY_ID", companyId);
                    intent.putExtra("FROMCITY_NAME", fromCityName);
                    intent.putExtra("TOCITY_NAME", toCityName);
                    intent.putExtra("BRANCH_ID", branchId);
                    intent.putExtra("BRANCHUSER_ID", branchUserId);
                    intent.putExtra("FROMCITY_ID", fromCityId);
                    intent.putExtra("TOCITY_ID", toCityId);
                    intent.putExtra("ROUTE_ID", routeId);
                    intent.putExtra("TIME_ID", timeId);
                    intent.putExtra("JOURNEY_DATE", journeyDate2);
                    intent.putExtra("START_TIME", startTime);
                    intent.putExtra("ROUTE_TIME", journeyDate);
                    intent.putExtra("sel_BusNo", busNo);
                    intent.putExtra("ROUTEDETAILS", journeyDate + " || " + routeName + " || " + journeyDate2 + " || " + busNo);
                    startActivity(intent);
                } else if (boardingSpinner.getSelectedItem().toString().equals("Cargo Report")) {
                    Intent intent = new Intent(SeatArrangementActivityV2.this, CargoReportActivity.class);
                    intent.putExtra("COMPANY_ID", companyId);
                    intent.putExtra("FROMCITY_NAME", fromCityName);
                    intent.putExtra("TOCITY_NAME", toCityName);
                    intent.putExtra("BRANCH_ID", branchId);
                    intent.putExtra("BRANCHUSER_ID", branchUserId);
                    intent.putExtra("FROMCITY_ID", fromCityId);
                    intent.putExtra("TOCITY_ID", toCityId);
                    intent.putExtra("ROUTE_ID", routeId);
                    intent.putExtra("TIME_ID", timeId);
                    intent.putExtra("JOURNEY_DATE", journeyDate2);
                    intent.putExtra("START_TIME", startTime);
                    intent.putExtra("ROUTE_TIME", journeyDate);
                    intent.putExtra("BusId", busId);
                    intent.putExtra("ROUTEDETAILS", journeyDate + " || " + routeName + " || " + journeyDate2 + " || " + busNo);
                    startActivity(intent);
                } else if (boardingSpinner.getSelectedItem().toString().equals("View Documents")) {
                    // An empty or "0" bus id does nothing, and no message is shown.
                    if (!busId.equals("") && !busId.equals("0")) {
                        Intent intent = new Intent(SeatArrangementActivityV2.this, DocumentActivity.class);
                        intent.putExtra("BusNo", busNo);
                        intent.putExtra("BusID", busId);
                        startActivity(intent);
                    }
                } else if (boardingSpinner.getSelectedItem().toString().equals("5. City Wise Latest Booking")) {
                    showBookingReport(0);
                } else if (boardingSpinner.getSelectedItem().toString().equals("11. Cancel Report By RouteTime")) {
                    openCancelReport(journeyDate2, startTime,
                            String.valueOf(routeId), String.valueOf(timeId), String.valueOf(fromCityId));
                } else if (boardingSpinner.getSelectedItem().toString().equals("7. Time Wise Branch Memo")) {
                    openTimeWiseBranchMemo();
                }
            }
        });

        // ── BUS SCHEDULE BUTTON ───────────────────────────────
        btnBusSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bus id other than empty or "0" opens the kilometer dialog instead of the
                // schedule screen.
                if (!TextUtils.isEmpty(busId) && !busId.equals("0")) {
                    showKilometerDialog(SeatArrangementActivityV2.this);
                } else {
                    Intent intent = new Intent(SeatArrangementActivityV2.this, BusScheduleActivityV2.class);
                    intent.putExtra("COMPANY_ID",    companyId);
                    intent.putExtra("FROMCITY_NAME", fromCityName);
                    intent.putExtra("TOCITY_NAME",   toCityName);
                    intent.putExtra("BRANCH_ID",     branchId);
                    intent.putExtra("BRANCHUSER_ID", branchUserId);
                    intent.putExtra("FROMCITY_ID",   fromCityId);
                    intent.putExtra("TOCITY_ID",     toCityId);
                    intent.putExtra("ROUTE_ID",      routeId);
                    intent.putExtra("TIME_ID",       timeId);
                    intent.putExtra("JOURNEY_DATE",  journeyDate2);
                    intent.putExtra("START_TIME",    startTime);
                    intent.putExtra("ROUTE_TIME",    journeyDate);
                    intent.putExtra("ROUTE_NAME",    routeName);
                    // These names and the pickup id come from the extras this screen was launched
                    // with, not from the session or the current selection.
                    intent.putExtra("COMPANY_NAME",  getIntent().getExtras().getString("COMPANY_NAME"));
                    intent.putExtra("BRANCH_NAME",   getIntent().getExtras().getString("BRANCH_NAME"));
                    intent.putExtra("BRANCH_CODE",   getIntent().getExtras().getString("BRANCH_CODE"));
                    intent.putExtra("PICKUP_ID",     getIntent().getExtras().getInt("PICKUP_ID"));
                    startActivity(intent);
                }
            }
        });

        // ── PICKUP SPINNER ────────────────────────────────────
        pickupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the spinner's leading entry, so boardingPoints is indexed at
                // position - 1. For example, position 3 reads boardingPoints.get(2).
                if (position > 0 && boardingPoints != null && boardingPoints.size() > 0) {
                    branchCount = boardingPoints.get(position - 1).getPickupId();
                }
                // Selecting a pickup redraws the map only while boardingPointPosition is 0. If the
                // screen was started with a nonzero PICKUP_POSITION or SP_BOARDINGPOINT_POSITION,
                // the pickup id is still recorded above but the map is not rebuilt.
                if (position > 0 && boardingPointPosition == 0 && boardingPoints != null && boardingPoints.size() > 0) {
                    // bookedCount is zeroed before drawSeatMap runs, so the per-pickup count
                    // starts from 0 on every selection.
                    bookedCount  = 0;
                    branchCount  = boardingPoints.get(position - 1).getPickupId();
                    // A pickup id of 0 or less leaves boardingPointName at its previous value, and
                    // the booked-seat label below then shows that earlier name.
                    if (branchCount > 0) {
                        String str   = boardingPoints.get(position - 1).getPickupName();
                        // split takes a regular expression, so the pipe has to be escaped. The
                        // label is the text after the first "|", so "A|B" gives "B". A pickup name
                        // with no "|" has no element 1, and indexing it throws.
                        String[] str2 = str.split("\\|");
                        boardingPointName = str2[1];
                    }
                    try {
                        if (seatContainer.getChildCount() > 0) {
                            for (int i = 0; i < seatContainer.getChildCount(); i++) {
                                View cv = seatContainer.getChildAt(i);
                                for (int ii = 0; ii < seatIds.size(); ii++) {
                                    if (seatIds.get(ii) == cv.getId()) {
                                        cv.clearAnimation();
                                        break;
                                    }
                                }
                            }
                            seatContainer.removeAllViews();
                            legendContainer.removeAllViews();
                        }
                    } catch (Exception ignored) {}
                    if (arrangedSeats != null && arrangedSeats.size() > 0) {
                        arrangedSeats.clear();
                    }
                    if (hasSeatStatuses() && seatsLoaded) {
                        drawSeatMap();
                        // The route cache is cleared after every redraw triggered by a pickup
                        // change.
                        try { database.routeDao().clearCache(); }
                        catch (Exception ignored) {}
                        // Other-branch seats are the booked total minus this pickup's count. With
                        // 30 booked and bookedCount 12 the label shows 18. Available is totalSeats
                        // - bookedSeats, so 40 seats with 30 booked gives 10.
                        if (branchCount > 0) {
                            operatorText.setVisibility(View.VISIBLE);
                            totalSeatsText.setText(" Total Seats : " + totalSeats);
                            bookedSeatsText.setText(boardingPointName + " Booked Seats : " + bookedCount);
                            operatorText.setText(" Other Branch Booked Seats : " + (bookedSeats - bookedCount));
                        } else {
                            totalSeatsText.setText(" Total Seats : " + totalSeats);
                            bookedSeatsText.setText(" Booked Seats : " + bookedSeats);
                            operatorText.setVisibility(View.GONE);
                        }
                        availableSeatsText.setText(" Available Seats : " + (totalSeats - bookedSeats));
                    } else {
                        Toast.makeText(SeatArrangementActivityV2.this, "Oops seats detail unavailable !!!", Toast.LENGTH_LONG).show();
                    }
                } else if (branchCount != 0 && boardingPointPosition == 0) {
                    branchCount = 0;
                    try {
                        if (seatContainer.getChildCount() > 0) {
                            for (int i = 0; i < seatContainer.getChildCount(); i++) {
                                View cv = seatContainer.getChildAt(i);
                                for (int ii = 0; ii < seatIds.size(); ii++) {
                                    if (seatIds.get(ii) == cv.getId()) {
                                        try {
                                            cv.clearAnimation();
                                        } catch (Exception ignored) {}
                                        break;
                                    }
                                }
                            }
                            seatContainer.removeAllViews();
                            legendContainer.removeAllViews();
                        }
                    } catch (Exception ignored) {}
                    if (arrangedSeats != null && arrangedSeats.size() > 0) {
                        arrangedSeats.clear();
                    }
                    if (hasSeatStatuses() && seatsLoaded) {
                        drawSeatMap();
                        try { database.routeDao().clearCache(); } catch (Exception ignored) {}
                        totalSeatsText.setText(" Total Seats : " + totalSeats);
                        bookedSeatsText.setText(" Booked Seats : " + bookedSeats);
                        operatorText.setVisibility(View.GONE);
                        availableSeatsText.setText(" Available Seats : " + (totalSeats - bookedSeats));
                    } else {
                        Toast.makeText(SeatArrangementActivityV2.this, "Oops seats detail unavailable !!!", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // ── REFRESH ICON ──────────────────────────────────────
        baseHelper.notificationIcon = (ImageView) findViewById(R.id.img_referesh);
        baseHelper.notificationIcon.setVisibility(View.VISIBLE);
        baseHelper.notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh relaunches this screen with the current route, date, pickup id and
                // spinner position, then finishes this instance.
                Intent intent = new Intent(SeatArrangementActivityV2.this, SeatArrangementActivityV2.class);
                intent.putExtra("FROMCITY_NAME", dropLabel);
                intent.putExtra("TOCITY_NAME", toCityName);
                intent.putExtra("COMPANY_ID", companyId);
                intent.putExtra("ROUTE_ID", routeId);
                intent.putExtra("TIME_ID", timeId);
                intent.putExtra("FROMCITY_ID", fromCityId);
                intent.putExtra("TOCITY_ID", toCityId);
                intent.putExtra("BRANCH_ID", branchId);
                intent.putExtra("BRANCHUSER_ID", branchUserId);
                intent.putExtra("ROUTE_NAME", routeName);
                intent.putExtra("BUS_NO", busNo);
                intent.putExtra("ROUTE_TIME", journeyDate);
                intent.putExtra("JOURNEY_DATE", journeyDate2);
                intent.putExtra("PICKUP_ID", branchCount);
                intent.putExtra("PICKUP_POSITION", pickupSpinner.getSelectedItemPosition());
                startActivity(intent);
                finish();
            }
        });

        // ── DRAG LISTENERS ────────────────────────────────────
        reportedButton.setOnDragListener(new ReportDragListener(this));
        nonReportedButton.setOnDragListener(new NonReportedDragListener(this));
        changePickupButton.setOnDragListener(new ChangePickupDragListener(this));
        cancelTicketButton.setOnDragListener(new CancelTicketDragListener(this));

        // ── FARE CHANGE ───────────────────────────────────────
        btnFareChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent fareIntent = new Intent(SeatArrangementActivityV2.this, FareChangeActivityV2.class);
                fareIntent.putExtra("JourneyDate",  journeyDate2);
                fareIntent.putExtra("FromCityId",   fromCityId);
                fareIntent.putExtra("ToCityId",     toCityId);
                fareIntent.putExtra("RouteId",      routeId);
                fareIntent.putExtra("RouteTimeId",  timeId);
                fareIntent.putExtra("CompanyId",    companyId);
                fareIntent.putExtra("RouteName",    routeName);
                fareIntent.putExtra("BranchId",     branchId);
                fareIntent.putExtra("BranchUserId", branchUserId);
                fareIntent.putExtra("BusNo",        busNo);
                fareIntent.putExtra("RouteName2",   journeyDate);
                fareIntent.putExtra("MainRouteName", routeName);
                startActivity(fareIntent);
            }
        });

        // ── QR SCAN ───────────────────────────────────────────
        baseHelper.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(SeatArrangementActivityV2.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityPermissionHelper.shouldShowRationale(SeatArrangementActivityV2.this,
                            Manifest.permission.CAMERA)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SeatArrangementActivityV2.this);
                        builder.setTitle("Permission Request").setMessage("permission Camera rationale")
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int i) {
                                        // Request code 105 identifies this camera permission
                                        // request in the permission result callback.
                                        ActivityPermissionHelper.requestPermissions(
                                                SeatArrangementActivityV2.this,
                                                new String[]{Manifest.permission.CAMERA}, 105);
                                    }
                                }).setIcon(R.drawable.ic_launcher).show();
                    } else {
                        ActivityPermissionHelper.requestPermissions(SeatArrangementActivityV2.this,
                                new String[]{Manifest.permission.CAMERA}, 105);
                    }
                } else {
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        View focusView = getCurrentFocus();
                        // A view that is not attached has no window token, so in that case the
                        // hide call has no effect rather than failing.
                        if (focusView == null) focusView = new View(SeatArrangementActivityV2.this);
                        if (imm != null) imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                    } catch (Exception ignored) {}
                    Intent scanIntent = new Intent(SeatArrangementActivityV2.this, BarCodeScannerActivity.class);
                    // Request code 108 identifies the scan result when it returns to this
                    // activity.
                    startActivityForResult(scanIntent, 108);
                }
            }
        });
    }
}
