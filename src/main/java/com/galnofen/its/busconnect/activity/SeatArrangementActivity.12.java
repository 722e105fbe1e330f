package com.galnofen.its.busconnect.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.imageview.ShapeableImageView;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.api.response.BusConnectResponse;
import com.galnofen.its.busconnect.api.response.PickupResponse;
import com.galnofen.its.busconnect.api.response.ScheduleResponse;
import com.galnofen.its.busconnect.api.response.StatusListResponse;
import com.galnofen.its.busconnect.api.response.StopBookingStatusResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.BusScheduleItem;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.NetworkChecker;
import com.galnofen.its.busconnect.more.SeatBooking;
import com.galnofen.its.busconnect.more.TripFareDetails;

import app.dalbetia.SendSmsBottomSheet;
import app.network.ApiClient;
import permission.ActivityPermissionHelper;
import app.request.JourneyBookingRequest;
import app.request.JourneyTimeRequest;
import app.session.SessionPrefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Screen that shows the seat chart of a bus for a chosen route and journey date.
public class SeatArrangementActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Static, so the list is shared by every instance of this screen. It is the list written to
     * the local seat bookings table.
     */
    public static List<SeatBooking> passengerList;
    private static final int redColor = Color.parseColor("#FF0000");
    private static int primaryColor = 0;
    private static int availableSeatColor = 0;
    ArrayAdapter<String> boardingAdapter;
    private String pickupManName;
    List<BusScheduleItem> busScheduleList;
    TextView availableSeatsView;
    private ScheduleResponse.RouteDetail adjacentRoute;
    ProgressBar progressBar;
    TextView totalSeatsView;
    private String[] releaseTimes;
    TextView busDetailView;
    private String[] holdSeatInfo;
    TextView journeyDateView;
    TextView busNumberView;
    private Button confirmButton;
    ApiInterface apiService;
    TextView driverDetailsView;
    private Button cancelButton;
    private List<PickupResponse.PickupPoint> pickupDropItems;
    private String[] seatLayoutRows;
    TextView bookedSeatsView;
    private Button proceedButton;
    private List<BookingResponse.SeatInfo> seatInfoList;
    private String[] cancelSeatNumbers;
    TextView otherBookedView;
    private Button changePickupButton;
    Button backButton3;
    private Button cancelTicketButton;
    private double[] fareAmounts;
    Button filterButton;
    private int[] seatIds;
    private String startTime;
    Button busScheduleButton;
    private int[] seatColumns;
    Button applyButton;
    private double[] seatFareAmounts;
    List<PickupResponse.PickupPoint> boardingPointList;
    private NestedScrollView scrollView;
    private List<BusConnectResponse.BusType> busTypeList;
    private int[] amountList;
    private int dragOffsetY;
    LinearLayout draggableLayout;
    NetworkChecker connectivityChecker;
    TextView reportedSeatView;
    LinearLayout busNumberLayout;
    String currentTravelDate;
    TextView nonReportedSeatView;
    String toCityName;
    TextView pendingSeatView;
    List<String> bookedSeatNames;
    private String[] seatBaseFares;
    TextView seatSummaryView;
    boolean filterSeatsEnabled;
    private BusConnectDatabase localDatabase;
    String filterSeatIds;
    private ImageView issueByIcon;
    SessionPrefs settings;
    private String busId;
    private ImageView multiStationIcon;
    private String busTypeText;
    private ImageView dropPointIcon;
    private String[] boardingPointNames;
    private Integer[] seatFlags;
    ArrayList<Button> seatButtons;
    private ImageView pickupPointIcon;
    private Date journeyDate;
    private int[] lowerBerthIds;
    private String routeCode;
    int maxSeatRow;
    private ShapeableImageView blinkImage;
    private String[] seatNumbers;
    private int[] reservedSeatStatusCodes;
    private String[] blockedSeatKeys;
    private int[] altSeatColumns;
    private int companyId;
    private String[] seatColors;
    private LinearLayout seatFooterLayout;
    private int[] priceMode;
    private int routeId;
    private LinearLayout lowerButtonsLayout;
    private int timeId;
    LinearLayout boardingContainer;
    List<String> pendingSeatNumbers;
    private LinearLayout actionLayout;
    private int fromCityId;
    private List<String> blockedSeatNumbers;
    private Button lowerButton;
    private String[] fromCities;
    private int toCityId;
    RadioButton bookingRadio;
    private Button backToSeatsButton;
    private int branchId;
    private String[] altSeatColors;
    RadioButton seatRadio;
    private View rootView;
    int branchUserId;
    RadioGroup reportBookingGroup;
    private View emptyStateView;
    private int bookedSeatCount;
    private String[] passengerNames;
    private String[] seatBerthNumbers;
    private int bookedCount;
    private int availableCount;
    private int selectedSeatTotal;
    private String routeTime;
    private int pickupId;
    private int totalBookedSeats;
    private String blockedSeatsText;
    private String busNo;
    private String nonReportedCount;
    Bundle intentExtras;
    private String routeName;
    private String lockedSeatsText;
    Button stopBookingButton;
    private String fromCityName;
    RelativeLayout seatLayout;
    private int seatCountPerRow;
    String infoText;
    String lastSeatText;
    private String journeyDate2;
    RelativeLayout seatLayout2;
    private String pickupBranchName;
    RelativeLayout seatBottomLayout;
    private String[] pickupNames;
    List<TripFareDetails> passengerList2;
    Spinner boardingPointSpinner;
    Button fareChangeButton;
    Spinner boardingSpinner;
    private String[] dropPoints;
    private String[] seatBoardingTimes;
    ArrayAdapter<String> boardingPointAdapter;
    Button blockSeatButton;
    /**
     * Holds the shared header views. They are found in this activity's layout and stored on this
     * object.
     */
    final BaseActivity baseHelper = new BaseActivity();
    private boolean isDefaultFilter = true;
    String fromActivity;
    private String cityIdsCsv;
    private String cityNamesCsv;
    int refreshFlag;
    private int stopBookingFlag;
    private int busSchedulePosition;
    private int boardingPointPosition;
    int arrangementId;
    int arrangementStatus;
    boolean seatsLoaded;
    private boolean isLoading;
    private long lastNavClickTime;
    private long lastClickTime;
    int cameraPermissionRequestCode;
    private String blinkText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activity_seat_arrangement, contentContainer, true);
        // The default uncaught-exception handler applies to the whole process. Each onCreate of
        // this screen installs a new one.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, "SeatArrangementActivity"));
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        boardingPointList = new ArrayList<>();
        localDatabase = BusConnectDatabase.getInstance(this);
        settings = new SessionPrefs(this);
        connectivityChecker = new NetworkChecker(this);
        progressBar = findViewById(R.id.progressbar_seat_arrangement);
        draggableLayout = findViewById(R.id.ll_draggable_layout);
        stopBookingButton = findViewById(R.id.btnstopbooking);
        baseHelper.firstLinkText = findViewById(R.id.txtPrevDate);
        baseHelper.secondLinkText = findViewById(R.id.txtNextDate);
        baseHelper.leftIcon = findViewById(R.id.img_scan);
        baseHelper.firstLinkText.setVisibility(View.VISIBLE);
        baseHelper.secondLinkText.setVisibility(View.VISIBLE);
        baseHelper.dateText = findViewById(R.id.tv_dateday);

        baseHelper.thirdLinkText = findViewById(R.id.txtNextDayChart);
        baseHelper.previousChartText = findViewById(R.id.txtPreviousDateChart);

        baseHelper.dividerOne = findViewById(R.id.view_next_date);
        baseHelper.dividerTwo = findViewById(R.id.view_previous_date);

        // "1" enables the next-day and previous-day chart links. Any other value hides and
        // disables them.
        final String isDateStatus = settings.getDateStatus();
        boolean dateStatus = isDateStatus.equals("1");
        if (!dateStatus) {
            baseHelper.thirdLinkText.setEnabled(false);
            baseHelper.previousChartText.setEnabled(false);
            baseHelper.thirdLinkText.setVisibility(View.GONE);
            baseHelper.previousChartText.setVisibility(View.GONE);
        } else if (dateStatus) {
            baseHelper.thirdLinkText.setEnabled(true);
            baseHelper.previousChartText.setEnabled(true);
            baseHelper.thirdLinkText.setVisibility(View.VISIBLE);
            baseHelper.previousChartText.setVisibility(View.VISIBLE);
        }

        baseHelper.dividerOne.setVisibility(View.VISIBLE);
        baseHelper.dividerTwo.setVisibility(View.VISIBLE);

        baseHelper.leftIcon.setVisibility(View.VISIBLE);
        bookedSeatNames = new ArrayList<>();
        scrollView = findViewById(R.id.scrollview_seat_arrangement);
        // Keeps the chart's current vertical scroll in dragOffsetY on every scroll change.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> dragOffsetY = scrollY);
        confirmButton = findViewById(R.id.btnReported);
        cancelButton = findViewById(R.id.btnNonReported);
        proceedButton = findViewById(R.id.btnSendSMS);
        // "0" hides the non-reported drop target.
        if (settings.getGaAllowNonReported().equals("0")) {
            cancelButton.setVisibility(View.GONE);
        }
        // 0 hides the chart SMS button.
        if (settings.getIsGaChartSms() == 0) {
            proceedButton.setVisibility(View.GONE);
        }

        changePickupButton = findViewById(R.id.btnChangePickup);
        cancelTicketButton = findViewById(R.id.btnCancelTicket);
        seatRadio = findViewById(R.id.Radio_Reporting);
        bookingRadio = findViewById(R.id.Radio_Booking);
        reportBookingGroup = findViewById(R.id.radion_group_book_repo);
        seatLayout2 = findViewById(R.id.li_UpLower);
        seatButtons = new ArrayList<>();
        pendingSeatNumbers = new ArrayList<>();
        blockedSeatNumbers = new ArrayList<>();
        reportedSeatView = findViewById(R.id.Reported_seat);
        nonReportedSeatView = findViewById(R.id.Non_reported_seat);
        pendingSeatView = findViewById(R.id.Pending_seat);
        seatSummaryView = findViewById(R.id.Total_seat);
        fareChangeButton = findViewById(R.id.btn_fare_change);
        blockSeatButton = findViewById(R.id.btn_block_Seat);
        busNumberLayout = findViewById(R.id.ll_bus_number);
        issueByIcon = findViewById(R.id.ivIssueBy);
        multiStationIcon = findViewById(R.id.ivMultiStation);
        dropPointIcon = findViewById(R.id.ivDropPoint);
        pickupPointIcon = findViewById(R.id.ivPickupPoint);
        applyButton = findViewById(R.id.btnAssFare);
        blinkImage = findViewById(R.id.shape_send_sms_info);
        lowerButtonsLayout = findViewById(R.id.ll_btn_lower);
        lowerButton = findViewById(R.id.btn_lower);
        rootView = findViewById(R.id.view_lower);
        actionLayout = findViewById(R.id.ll_btn_upper);
        backToSeatsButton = findViewById(R.id.btn_upper);
        emptyStateView = findViewById(R.id.view_upper);

        if(settings.getIsAssociationFare().equals("1")){
            applyButton.setVisibility(View.VISIBLE);
        }else{
            applyButton.setVisibility(View.GONE);
        }

        // Any exception in this block skips every read after the failing line. Those fields keep
        // their defaults: 0, null or false. Missing int extras also read as 0 from getInt.
        try {
            currentTravelDate = getIntent().getExtras().getString("FROMCITY_NAME");
            toCityName = getIntent().getExtras().getString("TOCITY_NAME");
            companyId = getIntent().getExtras().getInt("COMPANY_ID");
            routeId = getIntent().getExtras().getInt("ROUTE_ID");
            timeId = getIntent().getExtras().getInt("TIME_ID");
            fromCityId = getIntent().getExtras().getInt("FROMCITY_ID");
            toCityId = getIntent().getExtras().getInt("TOCITY_ID");
            branchId = getIntent().getExtras().getInt("BRANCH_ID");
            branchUserId = getIntent().getExtras().getInt("BRANCHUSER_ID");
            routeName = getIntent().getExtras().getString("ROUTE_NAME");
            routeTime = getIntent().getExtras().getString("ROUTE_TIME");
            fromCityName = getIntent().getExtras().getString("FROMCITY_NAME");
            busNo = getIntent().getExtras().getString("BUS_NO");
            journeyDate2 = getIntent().getExtras().getString("JOURNEY_DATE");
            fromActivity = getIntent().getExtras().getString("FromActivity");
            startTime = getIntent().getExtras().getString("START_TIME");
            // This value is replaced later in onCreate by the position stored in the session.
            busSchedulePosition = getIntent().getExtras().getInt("ITSBusSchedulePostion");
            Log.e("JourneyDAte : ", " - - " + journeyDate2);
            busScheduleList = new ArrayList<>();
            // Builds the schedule list from every route in the local table. The route navigation
            // handlers search it by route-time id.
            List<ScheduleResponse.RouteDetail> list = localDatabase.getBusConnectDao().getAll();
            for (int i = 0; i < list.size(); i++) {
                // The company id and stop-booking flag are stored as strings and parsed here. A
                // non-numeric value throws and ends the extras block.
                BusScheduleItem busScheduleItem = new BusScheduleItem("" + list.get(i).getRouteTimeID(), "" + list.get(i).getRouteID()
                        , list.get(i).getRouteTime(), list.get(i).getRouteName(), list.get(i).getBusNo(),
                        list.get(i).getStartTime(), list.get(i).getMainTime(), list.get(i).getRouteSelectPosition()
                        , Integer.parseInt(list.get(i).getRouteCompanyID()), Integer.parseInt(list.get(i).getIsStopBooking()),
                        list.get(i).getAutoDeletePhoneBookMinutes(), list.get(i).getCDHAutoDeletePhoneTime()
                        , list.get(i).getIsSameDay(), list.get(i).getFromCityID(), list.get(i).getToCityID(),
                        list.get(i).getBusID(), list.get(i).getCurrentKM(), list.get(i).getRTScheduleCode(),
                        list.get(i).getFromCity(), list.get(i).getToCity());
                busScheduleList.add(busScheduleItem);
                System.out.println("ITSBus : " + busScheduleItem.getRouteTimeId());
            }
            Log.e("BusSchedule :", " - " + busScheduleList.size() + " - " + busScheduleList.get(0).getRouteTimeId());


            if (getIntent().hasExtra("SP_BOARDINGPOINT_POSITION")) {
                boardingPointPosition = getIntent().getExtras().getInt("SP_BOARDINGPOINT_POSITION");
            }

            // Read after SP_BOARDINGPOINT_POSITION, so PICKUP_POSITION wins when both extras are
            // present.
            if (getIntent().hasExtra("PICKUP_POSITION")) {
                boardingPointPosition = getIntent().getExtras().getInt("PICKUP_POSITION");
            }

            // filterSeatsEnabled is true only when ReportedSeatDetail is present. The string
            // itself is kept in filterSeatIds.
            if (getIntent().hasExtra("ReportedSeatDetail")) {
                filterSeatIds = getIntent().getExtras().getString("ReportedSeatDetail");
                filterSeatsEnabled = true;
            } else {
                filterSeatsEnabled = false;
            }
            busId = getIntent().getExtras().getString("BusID");
            busTypeText = getIntent().getExtras().getString("Kilometer");
        } catch (Exception e) {
        }

        if (settings.getIsAllowBlockSeat().equals("1")) {
            blockSeatButton.setVisibility(View.VISIBLE);
        } else {
            blockSeatButton.setVisibility(View.INVISIBLE);
        }

        // These colors are static, so the values from the most recent onCreate apply to every
        // instance of this screen. "#df8f90" is used when the setting is empty.
        if (!TextUtils.isEmpty(settings.getLowPriceSeatBgColor()) && settings.getLowPriceSeatBgColor() != null) {
            primaryColor = Color.parseColor(settings.getLowPriceSeatBgColor());
        } else {
            primaryColor = Color.parseColor("#df8f90");
        }
        if (!TextUtils.isEmpty(settings.getIsFemaleSeatFullColor())) {
            availableSeatColor = Color.parseColor(settings.getIsFemaleSeatFullColor());
        } else {
            availableSeatColor = Color.parseColor("#df8f90");
        }

        // Parsing and formatting with the same pattern pads day and month to two digits, for
        // example day 5 becomes "05".
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date dateObj = null;
        try {
            dateObj = sdf.parse(journeyDate2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar date = Calendar.getInstance();
        date.setTime(dateObj);
        journeyDate2 = sdf.format(date.getTime());
        journeyDate = dateObj;
        // The journey date parses to midnight, and toDays truncates toward zero. For example,
        // tomorrow at 00:00 seen from today at 15:00 is 9 hours, which gives 0 + 1 = 1. Today seen
        // at 15:00 is -15 hours, which also gives 0 + 1 = 1.
        long days = date.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        long totalDays = TimeUnit.MILLISECONDS.toDays(days) + 1;

        // Days since the journey date. For example, a date two days back seen at 15:00 is 63
        // hours, which gives 2.
        long days1 = Calendar.getInstance().getTimeInMillis() - date.getTimeInMillis();

        long totalDays1 = TimeUnit.MILLISECONDS.toDays(days1);
        // In both branches the next and previous chart links follow dateStatus alone. The day
        // count only decides whether dividerOne is forced visible.
        if (totalDays >= settings.getAdvanceDateShow()) {
            if (!dateStatus) {
                baseHelper.thirdLinkText.setEnabled(false);
                baseHelper.previousChartText.setEnabled(false);
                baseHelper.thirdLinkText.setVisibility(View.GONE);
                baseHelper.previousChartText.setVisibility(View.GONE);
            } else if (dateStatus) {
                baseHelper.thirdLinkText.setEnabled(true);
                baseHelper.previousChartText.setEnabled(true);
                baseHelper.thirdLinkText.setVisibility(View.VISIBLE);
                baseHelper.previousChartText.setVisibility(View.VISIBLE);
            }
        } else {
            if (!dateStatus) {
                baseHelper.thirdLinkText.setEnabled(false);
                baseHelper.previousChartText.setEnabled(false);
                baseHelper.thirdLinkText.setVisibility(View.GONE);
                baseHelper.previousChartText.setVisibility(View.GONE);
            } else if (dateStatus) {
                baseHelper.thirdLinkText.setEnabled(true);
                baseHelper.previousChartText.setEnabled(true);
                baseHelper.thirdLinkText.setVisibility(View.VISIBLE);
                baseHelper.previousChartText.setVisibility(View.VISIBLE);
            }
            baseHelper.dividerOne.setVisibility(View.VISIBLE);
        }

        // As above, the links follow dateStatus. Past the back-days limit only dividerTwo is
        // hidden.
        if (totalDays1 >= settings.getBackDays()) {
            if (!dateStatus && totalDays1 >= settings.getBackDays()) {
                baseHelper.thirdLinkText.setEnabled(false);
                baseHelper.previousChartText.setEnabled(false);
                baseHelper.thirdLinkText.setVisibility(View.GONE);
                baseHelper.previousChartText.setVisibility(View.GONE);
            } else if (dateStatus) {
                baseHelper.thirdLinkText.setEnabled(true);
                baseHelper.previousChartText.setEnabled(true);
                baseHelper.thirdLinkText.setVisibility(View.VISIBLE);
                baseHelper.previousChartText.setVisibility(View.VISIBLE);
            }
            baseHelper.dividerTwo.setVisibility(View.GONE);
        } else {
            if (!dateStatus) {
                baseHelper.thirdLinkText.setEnabled(false);
                baseHelper.previousChartText.setEnabled(false);
                baseHelper.thirdLinkText.setVisibility(View.GONE);
                baseHelper.previousChartText.setVisibility(View.GONE);
            } else if (dateStatus) {
                baseHelper.thirdLinkText.setEnabled(true);
                baseHelper.previousChartText.setEnabled(true);
                baseHelper.thirdLinkText.setVisibility(View.VISIBLE);
                baseHelper.previousChartText.setVisibility(View.VISIBLE);
            }
            baseHelper.dividerTwo.setVisibility(View.VISIBLE);
        }


        blockSeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(SeatArrangementActivity.this, SeatBlockActivity.class);
                intent.putExtra("FROMCITY_NAME", currentTravelDate);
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
                intent.putExtra("ROUTE_TIME", routeTime);
                intent.putExtra("JOURNEY_DATE", journeyDate2);
                intent.putExtra("COMPANY_NAME", settings.getCompanyName());
                intent.putExtra("BRANCH_NAME", settings.getBranchName());
                intent.putExtra("BRANCH_CODE", settings.getBranchCode());
                intent.putExtra("PICKUP_ID", pickupId);
                intent.putExtra("START_TIME", startTime);
                intent.putExtra("BusID", busId);
                intent.putExtra("Kilometer", busTypeText);
                startActivity(intent);
            }
        });

        boardingContainer = findViewById(R.id.linearSeatTitleMain);
        passengerList2 = new LinkedList<>();

        cityIdsCsv = settings.getItsBookingTypeId();
        cityNamesCsv = settings.getItsBookingTypeColor();
        routeCode = settings.getItsBookingTypeName();

        // All three settings must be non-empty before anything is split. If any one is empty, the
        // three arrays stay null.
        if (cityIdsCsv != null && cityIdsCsv.length() > 0) {
            if (cityNamesCsv != null && cityNamesCsv.length() > 0) {
                if (routeCode != null && routeCode.length() > 0) {
                    if (cityIdsCsv.contains(",")) {
                        // The three arrays are split in parallel, so entry i of each comes from
                        // position i of its setting. For example, "a,b" gives ["a","b"].
                        blockedSeatKeys = cityIdsCsv.split(",");
                        seatColors = cityNamesCsv.split(",");
                        seatLayoutRows = routeCode.split(",");
                    } else {
                        // Without a comma the whole value becomes a single entry. This matches
                        // what split would return.
                        blockedSeatKeys = new String[1];
                        blockedSeatKeys[0] = cityIdsCsv;
                        seatColors = new String[1];
                        seatColors[0] = cityNamesCsv;
                        seatLayoutRows = new String[1];
                        seatLayoutRows[0] = routeCode;
                    }
                }
            }


        }

        baseHelper.backButton = findViewById(R.id.back_btn);
        baseHelper.backButton.setImageResource(R.drawable.ic_action_back);

        busDetailView = findViewById(R.id.tv_busDetail);
        journeyDateView = findViewById(R.id.tv_Journey_Date);
        busNumberView = findViewById(R.id.txt_bus_number);
        driverDetailsView = findViewById(R.id.txt_driver_details);
        totalSeatsView = findViewById(R.id.tv_total);
        bookedSeatsView = findViewById(R.id.tv_booked);
        otherBookedView = findViewById(R.id.tv_otherbooked);

        availableSeatsView = findViewById(R.id.tv_available);
        backButton3 = findViewById(R.id.btnUpdateBooking);
        backButton3.setOnClickListener(this);
        filterButton = findViewById(R.id.btnLoadReport);
        busScheduleButton = findViewById(R.id.btnBusSchedule);
        seatLayout = findViewById(R.id.li_Arrangement);

        seatBottomLayout = findViewById(R.id.li_UpperBerth);
        seatFooterLayout = findViewById(R.id.ll_seat_title);

        busDetailView.setText(routeTime + " || " + routeName + " || ");
        journeyDateView.setText(journeyDate2);
        busNumberView.setText(busNo + "\t\t");
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            refreshFlag = intentExtras.getInt("temprefresh");
        }
        seatCountPerRow = settings.getIsAllowStopBooking();
        // Replaces the position read from the intent. The session value is the one the route links
        // move from.
        busSchedulePosition = settings.getItsBusSchedulePosition();
        int berthButtonsVisibility;
        // A value of 1 shows the upper and lower berth switch buttons. Any other value hides them
        // along with the seat title row.
        if (settings.getIsUpperLowerChartInBusConnect() == 1) {
            berthButtonsVisibility = View.VISIBLE;
            seatBottomLayout.setVisibility(View.VISIBLE);
        } else {
            berthButtonsVisibility = View.GONE;
            seatFooterLayout.setVisibility(View.GONE);
        }

        lowerButtonsLayout.setVisibility(berthButtonsVisibility);
        actionLayout.setVisibility(berthButtonsVisibility);
        if (settings.getBookingType().equals("1")) {
            // Restores the saved booking/report choice before the radio listeners are attached
            // further down. This keeps the restore from clearing and redrawing the chart.
            bookingRadio.setChecked(true);
        } else if (settings.getBookingType().equals("2")) {
            seatRadio.setChecked(true);
        }
        if (settings.getBusSchedule().equals("1")) {
            busScheduleButton.setVisibility(View.VISIBLE);
        } else {
            busScheduleButton.setVisibility(View.GONE);
        }

        busNumberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Mis-clicking prevention, using threshold of 3000 ms
                if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // Live tracking opens only for a bus id that parses to a number above 0. Empty or
                // "0" shows the toast instead.
                if (busId != null && !busId.equals("") && Integer.parseInt(busId) > 0) {
                    Intent intent = new Intent(SeatArrangementActivity.this, LiveBusTrackingActivity.class);
                    intent.putExtra("BusId", busId);
                    intent.putExtra("BusNumber", busNo);
                    startActivity(intent);
                } else {
                    Toast.makeText(SeatArrangementActivity.this, "Bus Not Schedule", Toast.LENGTH_SHORT).show();
                }
            }
        });

        blinkImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SeatArrangementActivity.this);
                // The stored message holds literal backslash-n pairs. Each pair becomes a blank
                // line in the dialog.
                String showMsg = blinkText.isEmpty() ? "No message found." : blinkText.replace("\\n", "\n\n");
                builder.setMessage(showMsg);
                builder.setTitle("On Chart SMS");
                builder.setCancelable(false);
                builder.setPositiveButton(
                        "Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                android.app.AlertDialog alert11 = builder.create();
                alert11.show();
                return false;
            }
        });

        // Shows the main seat layout and hides both berth layouts. isDefaultFilter is set to true.
        lowerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDefaultFilter = true;
                rootView.setVisibility(View.VISIBLE);
                emptyStateView.setVisibility(View.GONE);
                backToSeatsButton.setBackgroundResource(android.R.color.transparent);
                rootView.setVisibility(View.VISIBLE);
                emptyStateView.setVisibility(View.GONE);
                seatLayout2.setVisibility(View.GONE);
                seatBottomLayout.setVisibility(View.GONE);
                seatLayout.setVisibility(View.VISIBLE);
            }
        });


        // The reverse of the lower button: shows both berth layouts, hides the main seat layout
        // and sets isDefaultFilter to false.
        backToSeatsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDefaultFilter = false;
                emptyStateView.setVisibility(View.VISIBLE);
                rootView.setVisibility(View.GONE);
                lowerButton.setBackgroundResource(android.R.color.transparent);
                emptyStateView.setVisibility(View.VISIBLE);
                rootView.setVisibility(View.GONE);
                seatLayout2.setVisibility(View.VISIBLE);
                seatBottomLayout.setVisibility(View.VISIBLE);
                seatLayout.setVisibility(View.GONE);
            }
        });

        // Both radio listeners write the preference on check and on uncheck, with matching values:
        // Reporting checked or Booking unchecked gives "2", and the reverse gives "1". The stored
        // value therefore ends up the same whichever listener fires first.
        seatRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    settings.setRadioPrefBookReport("2");
                    if (boardingPointAdapter != null && boardingPointAdapter.getCount() > 0) {
                        boardingPointSpinner.setSelection(0);
                    }

                    // Animations are stopped and cleared while the seat views are still children
                    // of the layouts. After removeAllViews they can no longer be reached through
                    // the layouts.
                    if (seatLayout.getChildCount() > 0) {
                        stopChildAnimations(seatLayout, lowerBerthIds);
                    }
                    if (seatBottomLayout.getChildCount() > 0) {
                        stopChildAnimations(seatBottomLayout, reservedSeatStatusCodes);
                    }
                    clearChildAnimations(seatLayout);
                    clearChildAnimations(seatBottomLayout);

                    seatLayout.removeAllViews();
                    seatLayout2.removeAllViews();
                    seatBottomLayout.removeAllViews();
                    if (passengerList2 != null && passengerList2.size() > 0) {
                        passengerList2.clear();
                    }
                    // The chart is redrawn only when hasSeatData() and isLoading are both true.
                    // Otherwise the layouts stay empty and a toast explains why.
                    if (!(hasSeatData()) || !isLoading) {
                        Toast.makeText(SeatArrangementActivity.this, "Oops seats detail unavailable !!!", Toast.LENGTH_LONG).show();
                    } else {
                        // The row count picks the renderer. For example, a chart with maxSeatRow 8
                        // goes through updateSeatButtons, and one with 9 or more goes through
                        // renderSeats.
                        if (maxSeatRow < 9) {
                            updateSeatButtons();
                        } else {
                            renderSeats();
                        }
                    }
                } else {
                    settings.setRadioPrefBookReport("1");
                }
            }
        });

        bookingRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    settings.setRadioPrefBookReport("1");

                    if (boardingPointAdapter != null && boardingPointAdapter.getCount() > 0) {
                        boardingPointSpinner.setSelection(0);
                    }
                    if (seatLayout.getChildCount() > 0) {
                        stopChildAnimations(seatLayout, lowerBerthIds);
                    }
                    if (seatBottomLayout.getChildCount() > 0) {
                        stopChildAnimations(seatBottomLayout, reservedSeatStatusCodes);
                    }
                    clearChildAnimations(seatLayout);
                    clearChildAnimations(seatBottomLayout);
                    seatLayout.removeAllViews();
                    seatLayout2.removeAllViews();
                    seatBottomLayout.removeAllViews();
                    if (passengerList2 != null && passengerList2.size() > 0) {
                        passengerList2.clear();
                    }
                    if (!(hasSeatData()) || !isLoading) {
                        Toast.makeText(SeatArrangementActivity.this, "Oops seats detail unavailable !!!", Toast.LENGTH_LONG).show();
                    } else {
                        if (maxSeatRow < 9) {
                            updateSeatButtons();
                        } else {
                            renderSeats();
                        }
                    }
                } else {
                    settings.setRadioPrefBookReport("2");
                }
            }
        });

        baseHelper.firstLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mis-clicking prevention, using threshold of 1000 ms
                try {
                    // The four date and route links share lastNavClickTime. A tap on any one of
                    // them blocks all four for the next 1000 ms.
                    if (SystemClock.elapsedRealtime() - lastNavClickTime < 1000) {
                        return;
                    }
                    lastNavClickTime = SystemClock.elapsedRealtime();
                } catch (Exception e) {

                }
                seatsLoaded = false;
                busSchedulePosition = settings.getItsBusSchedulePosition();

                // Position 0 is the first route, so there is nothing before it. The table is not
                // queried.
                if (busSchedulePosition <= 0) {
                    Toast.makeText(SeatArrangementActivity.this, "No previous route available", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!connectivityChecker.isNetworkConnected()) {
                    Toast.makeText(SeatArrangementActivity.this, getResources().getString(R.string.interneterror), Toast.LENGTH_LONG).show();
                    return;
                }
                // Reads the route one position back from the local table. The row is rejected
                // unless its own position is strictly lower than the current one, so a row with a
                // stale or equal position cannot keep the user on the same route.
                adjacentRoute = localDatabase.getBusConnectDao().getByPosition(busSchedulePosition - 1);
                if (adjacentRoute == null || !(adjacentRoute.getRouteName().length() > 0)
                        || adjacentRoute.getRouteSelectPosition() >= busSchedulePosition) {
                    Toast.makeText(SeatArrangementActivity.this, "No previous data", Toast.LENGTH_LONG).show();
                    return;
                }

                // The position is kept in the session as well as in the field. The next tap reads
                // it back from the session, not from the field.
                busSchedulePosition = adjacentRoute.getRouteSelectPosition();
                settings.setItsBusSchedulePosition(busSchedulePosition);
                try {
                    if (seatLayout.getChildCount() > 0) {
                        stopChildAnimations(seatLayout, lowerBerthIds);
                    }
                    if (seatBottomLayout.getChildCount() > 0) {
                        stopChildAnimations(seatBottomLayout, reservedSeatStatusCodes);
                    }
                } catch (Exception e) {
                }
                clearChildAnimations(seatLayout);
                clearChildAnimations(seatBottomLayout);
                seatLayout.removeAllViews();
                seatLayout2.removeAllViews();
                seatBottomLayout.removeAllViews();
                selectedSeatTotal = 0;
                totalBookedSeats = 0;
                progressBar.setVisibility(View.VISIBLE);
                busNo = adjacentRoute.getBusNo();
                routeTime = adjacentRoute.getRouteTime();
                routeName = adjacentRoute.getRouteName();

                busDetailView.setText(routeTime + " || " + routeName + " || ");
                journeyDateView.setText(journeyDate2);
                busNumberView.setText(busNo + "\t\t");
                routeId = adjacentRoute.getRouteID();
                timeId = adjacentRoute.getRouteTimeID();
                fromCityId = adjacentRoute.getFromCityID();
                toCityId = adjacentRoute.getToCityID();
                currentTravelDate = adjacentRoute.getFromCity();
                fromCityName = adjacentRoute.getFromCity();
                toCityName = adjacentRoute.getToCity();
                settings.setStartTime(adjacentRoute.getStartTime());
                settings.setSelectedRouteMainTime(adjacentRoute.getMainTime());
                // Copies company and auto-delete settings from the schedule entry whose route-time
                // id matches. If no entry matches, the session keeps the previous route's values.
                if (busScheduleList != null && busScheduleList.size() > 0) {
                    for (int i = 0; i < busScheduleList.size(); i++) {
                        if (String.valueOf(timeId).equals(busScheduleList.get(i).getRouteTimeId())) {
                            settings.saveRouteCompany(String.valueOf(busScheduleList.get(i).getRouteCompanyId()), busScheduleList.get(i).getBusId());
                            settings.saveAutoDeletePhoneSettings(busScheduleList.get(i).getAutoDeletePhoneBookMinutes(), busScheduleList.get(i).getCdhAutoDeletePhoneTime());
                            break;
                        }
                    }
                }
                // Only the route changes here. journeyDate2 stays as it was, so the new route
                // loads for the same day.
                loadSeatArrangement();
            }
        });

        baseHelper.secondLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mis-clicking prevention, using threshold of 1000 ms
                try {
                    if (SystemClock.elapsedRealtime() - lastNavClickTime < 1000) {
                        return;
                    }
                    lastNavClickTime = SystemClock.elapsedRealtime();
                } catch (Exception e) {

                }
                seatsLoaded = false;
                busSchedulePosition = settings.getItsBusSchedulePosition();
                if (!connectivityChecker.isNetworkConnected()) {
                    Toast.makeText(SeatArrangementActivity.this, getResources().getString(R.string.interneterror), Toast.LENGTH_LONG).show();
                    return;
                }
                // Same lookup one position forward. The row must report a strictly higher
                // position, and a missing row ends the walk.
                adjacentRoute = localDatabase.getBusConnectDao().getByPosition(busSchedulePosition + 1);
                if (adjacentRoute == null || !(adjacentRoute.getRouteName().length() > 0)
                        || adjacentRoute.getRouteSelectPosition() <= busSchedulePosition) {
                    Toast.makeText(SeatArrangementActivity.this, "No next route available", Toast.LENGTH_LONG).show();
                    return;
                }
                busSchedulePosition = adjacentRoute.getRouteSelectPosition();
                settings.setItsBusSchedulePosition(busSchedulePosition);
                try {
                    if (seatLayout.getChildCount() > 0) {
                        stopChildAnimations(seatLayout, lowerBerthIds);
                    }
                    if (seatBottomLayout.getChildCount() > 0) {
                        stopChildAnimations(seatBottomLayout, reservedSeatStatusCodes);
                    }
                } catch (Exception e) {
                }
                clearChildAnimations(seatLayout);
                clearChildAnimations(seatBottomLayout);
                seatLayout.removeAllViews();
                seatLayout2.removeAllViews();
                seatBottomLayout.removeAllViews();
                selectedSeatTotal = 0;
                totalBookedSeats = 0;
                progressBar.setVisibility(View.VISIBLE);
                busNo = adjacentRoute.getBusNo();
                routeTime = adjacentRoute.getRouteTime();
                routeName = adjacentRoute.getRouteName();

                busDetailView.setText(routeTime + " || " + routeName + " || ");
                journeyDateView.setText(journeyDate2);
                busNumberView.setText(busNo + "\t\t");
                routeId = adjacentRoute.getRouteID();
                timeId = adjacentRoute.getRouteTimeID();
                fromCityId = adjacentRoute.getFromCityID();
                toCityId = adjacentRoute.getToCityID();
                currentTravelDate = adjacentRoute.getFromCity();
                fromCityName = adjacentRoute.getFromCity();
                toCityName = adjacentRoute.getToCity();
                settings.setStartTime(adjacentRoute.getStartTime());
                settings.setSelectedRouteMainTime(adjacentRoute.getMainTime());
                if (busScheduleList != null && busScheduleList.size() > 0) {
                    for (int i = 0; i < busScheduleList.size(); i++) {
                        if (String.valueOf(timeId).equals(busScheduleList.get(i).getRouteTimeId())) {
                            settings.saveRouteCompany(String.valueOf(busScheduleList.get(i).getRouteCompanyId()), busScheduleList.get(i).getBusId());
                            settings.saveAutoDeletePhoneSettings(busScheduleList.get(i).getAutoDeletePhoneBookMinutes(), busScheduleList.get(i).getCdhAutoDeletePhoneTime());
                            break;
                        }
                    }
                }
                loadSeatArrangement();
            }
        });

        baseHelper.thirdLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mis-clicking prevention, using threshold of 1000 ms
                try {
                    if (SystemClock.elapsedRealtime() - lastNavClickTime < 1000) {
                        return;
                    }
                    lastNavClickTime = SystemClock.elapsedRealtime();
                } catch (Exception e) {

                }
                // Moves the chart one day forward from journeyDate2 and reloads it.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy",Locale.getDefault());
                Date dateObj = null;
                try {
                    dateObj = sdf.parse(journeyDate2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar date = Calendar.getInstance();
                date.setTime(dateObj);
                // Calendar.add carries across month and year ends. For example, the last day of a
                // month moves to day 1 of the next month.
                date.add(Calendar.DAY_OF_MONTH, 1);
                journeyDate2 = sdf.format(date.getTime());
                // journeyDate keeps the date parsed before the shift. Only journeyDate2 carries
                // the new day.
                journeyDate = dateObj;
                long days = date.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
                // Unlike onCreate, no 1 is added here. For example, after moving to tomorrow, at
                // 15:00 the gap is 9 hours, which gives 0.
                long totalDays = TimeUnit.MILLISECONDS.toDays(days);
                long days1 = Calendar.getInstance().getTimeInMillis() - date.getTimeInMillis();

                long totalDays1 = TimeUnit.MILLISECONDS.toDays(days1);
                if (totalDays >= settings.getAdvanceDateShow()) {
                    baseHelper.thirdLinkText.setVisibility(View.GONE);
                    baseHelper.dividerOne.setVisibility(View.GONE);
                } else {
                    baseHelper.thirdLinkText.setVisibility(View.VISIBLE);
                    baseHelper.dividerOne.setVisibility(View.VISIBLE);
                }

                if (totalDays1 >= settings.getBackDays()) {
                    baseHelper.previousChartText.setVisibility(View.GONE);
                    baseHelper.dividerTwo.setVisibility(View.GONE);
                } else {
                    baseHelper.previousChartText.setVisibility(View.VISIBLE);
                    baseHelper.dividerTwo.setVisibility(View.VISIBLE);
                }


                try {
                    if (seatLayout.getChildCount() > 0) {
                        stopChildAnimations(seatLayout, lowerBerthIds);
                    }
                    if (seatBottomLayout.getChildCount() > 0) {
                        stopChildAnimations(seatBottomLayout, reservedSeatStatusCodes);
                    }
                } catch (Exception e) {
                }

                clearChildAnimations(seatLayout);
                clearChildAnimations(seatBottomLayout);
                seatLayout.removeAllViews();
                seatLayout2.removeAllViews();
                seatBottomLayout.removeAllViews();
                selectedSeatTotal = 0;
                totalBookedSeats = 0;
                busDetailView.setText(routeTime + " || " + routeName + " || ");
                journeyDateView.setText(journeyDate2);
                busNumberView.setText(busNo + "\t\t");
                progressBar.setVisibility(View.VISIBLE);
                loadSeatArrangement();
            }
        });

        baseHelper.previousChartText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mis-clicking prevention, using threshold of 1000 ms
                try {
                    if (SystemClock.elapsedRealtime() - lastNavClickTime < 1000) {
                        return;
                    }
                    lastNavClickTime = SystemClock.elapsedRealtime();
                } catch (Exception e) {

                }
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy",Locale.getDefault());
                Date dateObj = null;
                try {
                    dateObj = sdf.parse(journeyDate2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar date = Calendar.getInstance();
                date.setTime(dateObj);
                // Moves the chart one day back. As with the forward link, journeyDate keeps the
                // pre-shift date.
                date.add(Calendar.DAY_OF_MONTH, -1);
                journeyDate2 = sdf.format(date.getTime());
                journeyDate = dateObj;
                // Days back from now. For example, three days ago at 00:00 seen at 10:00 is 3 days
                // 10 hours, which gives 3. With a back-days setting of 3, the previous link is
                // hidden.
                long days = Calendar.getInstance().getTimeInMillis() - date.getTimeInMillis();
                long totalDays = TimeUnit.MILLISECONDS.toDays(days);
                long days1 = date.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();

                long totalDays1 = TimeUnit.MILLISECONDS.toDays(days1);
                if (totalDays >= settings.getBackDays()) {
                    baseHelper.previousChartText.setVisibility(View.GONE);
                    baseHelper.dividerTwo.setVisibility(View.GONE);
                } else {
                    baseHelper.previousChartText.setVisibility(View.VISIBLE);
                    baseHelper.dividerTwo.setVisibility(View.VISIBLE);
                }

                // The forward and back links follow dateStatus here. The advance-day count only
                // toggles dividerOne.
                if (totalDays1 >= settings.getAdvanceDateShow()) {
                    if (!dateStatus) {
                        baseHelper.thirdLinkText.setEnabled(false);
                        baseHelper.previousChartText.setEnabled(false);
                        baseHelper.thirdLinkText.setVisibility(View.GONE);
                        baseHelper.previousChartText.setVisibility(View.GONE);
                    } else if (dateStatus) {
                        baseHelper.thirdLinkText.setEnabled(true);
                        baseHelper.previousChartText.setEnabled(true);
                        baseHelper.thirdLinkText.setVisibility(View.VISIBLE);
                        baseHelper.previousChartText.setVisibility(View.VISIBLE);
                    }
                    baseHelper.dividerOne.setVisibility(View.GONE);
                } else {
                    if (!dateStatus) {
                        baseHelper.thirdLinkText.setEnabled(false);
                        baseHelper.previousChartText.setEnabled(false);
                        baseHelper.thirdLinkText.setVisibility(View.GONE);
                        baseHelper.previousChartText.setVisibility(View.GONE);
                    } else if (dateStatus) {
                        baseHelper.thirdLinkText.setEnabled(true);
                        baseHelper.previousChartText.setEnabled(true);
                        baseHelper.thirdLinkText.setVisibility(View.VISIBLE);
                        baseHelper.previousChartText.setVisibility(View.VISIBLE);
                    }
                    baseHelper.dividerOne.setVisibility(View.VISIBLE);
                }


                try {
                    if (seatLayout.getChildCount() > 0) {
                        stopChildAnimations(seatLayout, lowerBerthIds);
                    }
                    if (seatBottomLayout.getChildCount() > 0) {
                        stopChildAnimations(seatBottomLayout, reservedSeatStatusCodes);
                    }
                } catch (Exception e) {
                }
                // Reset
                clearChildAnimations(seatLayout);
                clearChildAnimations(seatBottomLayout);
                seatLayout.removeAllViews();
                seatLayout2.removeAllViews();
                seatBottomLayout.removeAllViews();
                selectedSeatTotal = 0;
                totalBookedSeats = 0;
                busDetailView.setText(routeTime + " || " + routeName + " || ");
                journeyDateView.setText(journeyDate2);
                busNumberView.setText(busNo + "\t\t");
                progressBar.setVisibility(View.VISIBLE);
                loadSeatArrangement();
            }
        });

        stopBookingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A flag of 1 means booking is already stopped, so the button offers the release.
                // Any other value offers to stop booking.
                if (stopBookingFlag == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SeatArrangementActivity.this);
                    builder.setMessage("Are You Sure Want To Release Stop Booking?")
                            .setCancelable(false)
                            .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    progressBar.setVisibility(View.VISIBLE);
                                    JourneyBookingRequest request = new JourneyBookingRequest(settings.getCompanyId(),
                                            settings.getBranchId(), settings.getBranchUserId()
                                            , routeId, timeId, fromCityId, toCityId, settings.getRouteCompanyId()
                                            , journeyDate2, "YOUR_API_KEY",
                                            settings.getIsSameDay(), settings.getOsDeviceId(),
                                            settings.getRegId());
                                    // Sends the release for the current route, time, cities and
                                    // journeyDate2. The progress bar is hidden again in both
                                    // callbacks.
                                    Call<StopBookingStatusResponse> call = apiService.StopBookingReleaseV2(request);
                                    call.enqueue(new Callback<StopBookingStatusResponse>() {
                                        @Override
                                        public void onResponse(Call<StopBookingStatusResponse> call, Response<StopBookingStatusResponse> response) {
                                            progressBar.setVisibility(View.GONE);
                                            // The body counts only when its status is 1 and it
                                            // carries at least one data row. The first row's
                                            // StopBookingStatus then chooses between the success
                                            // and failure dialogs.
                                            if (response.isSuccessful() && response.body() != null) {
                                                if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                                                    if (response.body().getData().get(0).getStopBookingStatus() == 1) {
                                                        final AlertDialog.Builder alert = new AlertDialog.Builder(SeatArrangementActivity.this);
                                                        alert.setMessage(response.body().getData().get(0).getStatusMsg()).setCancelable(false)
                                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int id) {
                                                                        // Reuses the refresh icon's handler, which restarts
                                                                        // this screen with the current route, date and
                                                                        // pickup. That icon is assigned near the end of
                                                                        // onCreate, so it is set before any release dialog
                                                                        // can be answered.
                                                                        baseHelper.notificationIcon.performClick();
                                                                    }
                                                                });
                                                        final AlertDialog alertMessage = alert.create();
                                                        // A dialog is shown only while this activity is not
                                                        // finishing. A response that arrives after the
                                                        // screen is closing shows nothing.
                                                        if (!isFinishing()) {
                                                            alertMessage.show();
                                                        }
                                                    } else {
                                                        final AlertDialog.Builder failedAlert = new AlertDialog.Builder(SeatArrangementActivity.this);
                                                        failedAlert.setMessage(response.body().getData().get(0).getStatusMsg()).setCancelable(false)
                                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int id) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                        final AlertDialog alertFailed = failedAlert.create();
                                                        if (!isFinishing()) {
                                                            alertFailed.show();
                                                        }
                                                    }
                                                } else {
                                                    Toast.makeText(SeatArrangementActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                            } else {
                                                Toast.makeText(SeatArrangementActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                                            }

                                        }

                                        @Override
                                        public void onFailure(Call<StopBookingStatusResponse> call, Throwable t) {
                                            progressBar.setVisibility(View.GONE);
                                            Toast.makeText(SeatArrangementActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            });
                    builder.setNegativeButton(
                            "NO",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    // Built only on the release path. The stop path opens its own comment dialog
                    // instead.
                    android.app.AlertDialog alert11 = builder.create();
                    alert11.show();

                } else {
                    // Each id must be above 0. Missing int extras read as 0, so the first missing
                    // value decides which toast appears.
                    if (companyId > 0) {
                        if (routeId > 0) {
                            if (fromCityId > 0) {
                                if (toCityId > 0) {
                                    if (branchId > 0) {
                                        if (branchUserId > 0) {
                                            if (journeyDate2 != null || journeyDate2.length() >= 0) {
                                                final Dialog dialog = new Dialog(SeatArrangementActivity.this);
                                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                dialog.setCancelable(true);
                                                dialog.setContentView(R.layout.dialog_stopbooking);
                                                Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                final EditText commentEdit = dialog.findViewById(R.id.et_Comment);
                                                Button btnCancel = dialog.findViewById(R.id.btn_cancel);
                                                Button btnSubmit = dialog.findViewById(R.id.btn_submit);
                                                btnSubmit.setText("Stop Booking");
                                                final TextView textCounter = dialog.findViewById(R.id.txt_counter);
                                                commentEdit.addTextChangedListener(new TextWatcher() {
                                                    @Override
                                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                    }

                                                    @Override
                                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                    }

                                                    @Override
                                                    public void afterTextChanged(Editable editable) {
                                                        // Shows the running length against 200, for example
                                                        // "37 /200".
                                                        textCounter.setText("" + editable.toString().length() + " /200");
                                                    }
                                                });

                                                // if button is clicked, close the custom dialog
                                                btnCancel.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                btnSubmit.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The comment dialog closes first. The text is
                                                        // captured in infoText before the confirmation
                                                        // dialog opens.
                                                        dialog.dismiss();
                                                        infoText = commentEdit.getText().toString();
                                                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SeatArrangementActivity.this);
                                                        builder.setMessage("Are You Sure. You Want To Set STOP BOOKING Flag For Selected ROUTE?")
                                                                .setCancelable(false)
                                                                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int id) {
                                                                        progressBar.setVisibility(View.VISIBLE);
                                                                        JourneyTimeRequest request = new JourneyTimeRequest(companyId,
                                                                                branchId, branchUserId, routeId, timeId, fromCityId, toCityId, journeyDate2,
                                                                                "YOUR_API_KEY", infoText,
                                                                                settings.getIsSameDay(), settings.getOsDeviceId(),
                                                                                settings.getRegId());
                                                                        // Sends the stop request with the typed comment for
                                                                        // the current route and journeyDate2.
                                                                        Call<StatusListResponse> call = apiService.StopBookingV2(request);
                                                                        call.enqueue(new Callback<StatusListResponse>() {
                                                                            @Override
                                                                            public void onResponse(Call<StatusListResponse> call, Response<StatusListResponse> response) {
                                                                                progressBar.setVisibility(View.GONE);
                                                                                if (response.isSuccessful() && response.body() != null) {
                                                                                    // As with the release, only status 1 with at least
                                                                                    // one data row counts. A StopBookingStatus of 1 in
                                                                                    // the first row restarts the screen so the new flag
                                                                                    // shows.
                                                                                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                                                                                        if (response.body().getData().get(0).getStopBookingStatus() == 1) {
                                                                                            Toast.makeText(SeatArrangementActivity.this, "" + response.body().getData().get(0).getStatusMsg(), Toast.LENGTH_LONG).show();
                                                                                            Intent intent = new Intent(SeatArrangementActivity.this, SeatArrangementActivity.class);
                                                                                            intent.putExtra("FROMCITY_NAME", currentTravelDate);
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
                                                                                            intent.putExtra("ROUTE_TIME", routeTime);
                                                                                            intent.putExtra("JOURNEY_DATE", journeyDate2);
                                                                                            intent.putExtra("PICKUP_ID", pickupId);
                                                                                            // A nonzero position makes boardingPointPosition
                                                                                            // nonzero in the new screen. The spinner listener
                                                                                            // then skips its pickup filtering there.
                                                                                            intent.putExtra("PICKUP_POSITION", boardingPointSpinner.getSelectedItemPosition());
                                                                                            startActivity(intent);
                                                                                            // The restarted screen replaces this one rather than
                                                                                            // stacking on top of it.
                                                                                            finish();
                                                                                        } else {
                                                                                            Toast.makeText(SeatArrangementActivity.this, "" + response.body().getData().get(0).getStatusMsg(), Toast.LENGTH_LONG).show();
                                                                                        }
                                                                                    } else {
                                                                                        Toast.makeText(SeatArrangementActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                                                                    }
                                                                                } else {
                                                                                    Toast.makeText(SeatArrangementActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                                                                                }


                                                                            }

                                                                            @Override
                                                                            public void onFailure(Call<StatusListResponse> call, Throwable t) {
                                                                                progressBar.setVisibility(View.GONE);
                                                                                Toast.makeText(SeatArrangementActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();

                                                                            }
                                                                        });
                                                                    }
                                                                });

                                                        builder.setNegativeButton(
                                                                "NO",
                                                                new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int id) {
                                                                        dialog.cancel();
                                                                    }
                                                                });

                                                        android.app.AlertDialog alert11 = builder.create();
                                                        alert11.show();
                                                    }
                                                });
                                                // Set last, so this overrides the earlier
                                                // setCancelable(true). The dialog closes only
                                                // through its buttons.
                                                dialog.setCancelable(false);
                                                dialog.show();


                                            } else {
                                                Toast.makeText(SeatArrangementActivity.this, "journey date no available", Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            Toast.makeText(SeatArrangementActivity.this, "Routeid id no available ", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(SeatArrangementActivity.this, "branch id not available", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(SeatArrangementActivity.this, "destination city no available", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(SeatArrangementActivity.this, "source city no available ", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(SeatArrangementActivity.this, "Routeid id no available ", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(SeatArrangementActivity.this, "Company id no available ", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        boardingPointSpinner = findViewById(R.id.sp_BoardingPointdata);
        initBoardingFilter();
        // Without a network the screen never shows a chart. It closes right after the toast.
        if (connectivityChecker.isNetworkConnected()) {
            if (refreshFlag != 1) {
                loadSeatArrangement();
            } else {
                // Restarts the screen instead of loading. temprefresh is not passed on, so the new
                // instance takes the loadSeatArrangement path and does not restart again.
                Intent intent = new Intent(SeatArrangementActivity.this, SeatArrangementActivity.class);
                intent.putExtra("FROMCITY_NAME", currentTravelDate);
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
                intent.putExtra("ROUTE_TIME", routeTime);
                intent.putExtra("JOURNEY_DATE", journeyDate2);
                intent.putExtra("PICKUP_ID", pickupId);
                startActivity(intent);
                finish();
            }
        } else {
            Toast.makeText(SeatArrangementActivity.this, getResources().getString(R.string.interneterror), Toast.LENGTH_LONG).show();
            finish();
        }

        boardingSpinner = findViewById(R.id.sp_ReportName);
        ArrayList<String> boardingArray = new ArrayList<String>();
        // Report labels are matched by exact text in the Load Report handler. Any change to a
        // label here must be made there too.
        boardingArray.add("Select Report");
        if (settings.getAllowCityPickUpWiseChart().equals("1")) {
            boardingArray.add("0|4. Booking Report");
        }
        if (settings.getAllowBranchUserWiseCollection().equals("1")) {
            boardingArray.add("2. Own Booking Report");
        }
        if (settings.getAllowSeatNumberWiseChart().equals("1")) {
            boardingArray.add("3. Seat Wise Report");
        }
        if (settings.getAllowMainRouteWiseChart().equals("1")) {
            boardingArray.add("5. City Wise Latest Booking");
        }
        if (settings.getTimeWiseBranchMemo().equals("1")) {
            boardingArray.add("7. Time Wise Branch Memo");
        }
        if (settings.getAllowBookingCancelReportByRouteTime().equals("1")) {
            boardingArray.add("11. Cancel Report By RouteTime");
        }
        if (settings.getAllowCityDropWiseChart().equals("1")) {
            boardingArray.add("15. City Drop Wise Chart");
        }
        if (settings.getAllowRouteTimeBookingMemo().equals("1")) {
            boardingArray.add("20. Booking Memo");
        }

        // These two entries are always offered, whatever the session flags are.
        boardingArray.add("Cargo Report");
        boardingArray.add("View Documents");
        if (settings.getIsParcelDailyLuggageReport().equals("1")) {
            boardingArray.add("Bus Wise Daily Luggage Details Report");
        }
        if (settings.getAllowBranchWiseInquiryReport().equals(1)) {
            boardingArray.add("Branch Wise Inquiry Report");
        }
        boardingAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, boardingArray);
        boardingSpinner.setAdapter(boardingAdapter);
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The selected label chooses the report. A label with no matching branch does
                // nothing.
                if (boardingSpinner.getSelectedItem().toString().equals("Select Report")) {
                    Toast.makeText(SeatArrangementActivity.this, "Select Report Name", Toast.LENGTH_LONG).show();
                } else if (boardingSpinner.getSelectedItem().toString().equals("0|4. Booking Report")) {
                    openBookingReport(1);
                } else if (boardingSpinner.getSelectedItem().toString().equals("2. Own Booking Report")) {
                    Intent intent = new Intent(SeatArrangementActivity.this, OwnBookingReportActivity.class);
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
                    intent.putExtra("ROUTEDETAILS", routeTime + " || " + routeName + " || " + journeyDate2);
                    startActivity(intent);
                } else if (boardingSpinner.getSelectedItem().toString().equals("15. City Drop Wise Chart")) {
                    Intent intent = new Intent(SeatArrangementActivity.this, Activity_City_Drop_Wise_Chart.class);
                    intent.putExtra("RouteName", routeTime + "  " + routeName);
                    intent.putExtra("BUS_NO", busNo);
                    intent.putExtra("COMPANY_ID", companyId);
                    intent.putExtra("FROMCITY_NAME", fromCityName);
                    intent.putExtra("TOCITY_NAME", toCityName);
                    intent.putExtra("BRANCH_ID", branchId);
                    intent.putExtra("BRANCHUSER_ID", branchUserId);
                    intent.putExtra("FROMCITY_ID", fromCityId);
                    intent.putExtra("TOCITY_ID", toCityId);
                    intent.putExtra("ROUTE_ID", routeId);
                    intent.putExtra("TIME_ID", timeId);
                    intent.putExtra("ROUTE_NAME", routeName);
                    intent.putExtra("ROUTE_TIME", routeTime);
                    intent.putExtra("FROMCITY_NAME", fromCityName);
                    intent.putExtra("JOURNEY_DATE", journeyDate2);
                    intent.putExtra("FromActivity", fromActivity);
                    intent.putExtra("PickupManName", pickupManName);
                    intent.putExtra("Reported", blockedSeatsText);
                    intent.putExtra("NonReported", nonReportedCount);
                    intent.putExtra("Pending", lockedSeatsText);
                    intent.putExtra("FromCityID", fromCityId);
                    intent.putExtra("ToCItyID", toCityId);
                    startActivity(intent);
                } else if (boardingSpinner.getSelectedItem().toString().equals("Bus Wise Daily Luggage Details Report")) {
                    Intent intent = new Intent(SeatArrangementActivity.this, DailyLuggageDetailsReportActivity.class);

                    intent.putExtra("COMPANY_ID", companyId);
                    intent.putExtra("BRANCHUSER_ID", branchUserId);
                    intent.putExtra("FROMCITY_ID", fromCityId);
                    intent.putExtra("TOCITY_ID", toCityId);
                    intent.putExtra("JOURNEY_DATE", journeyDate2);
                    intent.putExtra("BUS_ID", busId);
                    startActivity(intent);
                } else if (boardingSpinner.getSelectedItem().toString().equals("Branch Wise Inquiry Report")) {
                    Intent intent = new Intent(SeatArrangementActivity.this, BranchWiseInquiryReportActivity.class);

                    intent.putExtra("JOURNEY_DATE", journeyDate2);
                    intent.putExtra("COMPANY_ID", companyId);
                    intent.putExtra("ROUTE_ID", routeId);
                    intent.putExtra("TIME_ID", timeId);
                    intent.putExtra("FROMCITY_ID", fromCityId);
                    intent.putExtra("TOCITY_ID", toCityId);
                    intent.putExtra("ArrangementId", arrangementId);
                    intent.putExtra("BOOKEDBY_CM_COMPANYID", companyId);
                    intent.putExtra("BRANCH_ID", branchId);
                    intent.putExtra("BRANCHUSER_ID", branchUserId);
                    intent.putExtra("SAME_DAY", settings.getIsSameDay());
                    startActivity(intent);
                } else if (boardingSpinner.getSelectedItem().toString().equals("20. Booking Memo")) {
                    Intent intent = new Intent(SeatArrangementActivity.this, Activity_BookingMemo.class);

                    intent.putExtra("COMPANY_ID", companyId);
                    intent.putExtra("ROUTE_ID", routeId);
                    intent.putExtra("TIME_ID", timeId);
                    intent.putExtra("FROMCITY_ID", fromCityId);
                    intent.putExtra("TOCITY_ID", toCityId);
                    intent.putExtra("BRANCHUSER_ID", branchUserId);
                    intent.putExtra("JOURNEY_DATE", journeyDate2);
                    startActivity(intent);
                } else if (boardingSpinner.getSelectedItem().toString().equals("3. Seat Wise Report")) {
                    Intent intent = new Intent(SeatArrangementActivity.this, SeatWiseChartActivity.class);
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
                    intent.putExtra("ROUTE_TIME", routeTime);
                    intent.putExtra("sel_BusNo", busNo);

                    intent.putExtra("ROUTEDETAILS", routeTime + " || " + routeName + " || " + journeyDate2 + " || " + busNo);
                    startActivity(intent);
                } else if (boardingSpinner.getSelectedItem().toString().equals("Cargo Report")) {
                    Intent intent = new Intent(SeatArrangementActivity.this, CargoReportActivity.class);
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
                    intent.putExtra("ROUTE_TIME", routeTime);
                    intent.putExtra("BusId", busId);

                    intent.putExtra("ROUTEDETAILS", routeTime + " || " + routeName + " || " + journeyDate2 + " || " + busNo);
                    startActivity(intent);
                } else if (boardingSpinner.getSelectedItem().toString().equals("View Documents") && !busId.equals("") && !busId.equals("0")) {
                    Intent intent = new Intent(SeatArrangementActivity.this, DocumentActivity.class);
                    intent.putExtra("BusNo", busNo);
                    intent.putExtra("BusID", busId);
                    startActivity(intent);
                } else if (boardingSpinner.getSelectedItem().toString().equals("5. City Wise Latest Booking")) {
                    // Shares openBookingReport with the Booking Report entry, which passes 1
                    // instead of 0.
                    openBookingReport(0);
                } else if (boardingSpinner.getSelectedItem().toString().equals("11. Cancel Report By RouteTime")) {
                    openCancelReport(journeyDate2, startTime, String.valueOf(routeId), String.valueOf(timeId), String.valueOf(fromCityId));
                } else if (boardingSpinner.getSelectedItem().toString().equals("7. Time Wise Branch Memo")) {
                    openTimeWiseMemo();
                }
            }
        });

        busScheduleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty bus id other than "0" opens the kilometer dialog. Otherwise the bus
                // schedule screen opens.
                if (!TextUtils.isEmpty(busId) && !busId.equals("0")) {
                    showKilometerDialog(SeatArrangementActivity.this);
                } else {
                    Intent intent = new Intent(SeatArrangementActivity.this, BusScheduleActivityV2.class);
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
                    intent.putExtra("ROUTE_TIME", routeTime);
                    intent.putExtra("ROUTE_NAME", routeName);
                    // These four values come from the extras that opened this screen. They are not
                    // updated after a route switch.
                    intent.putExtra("COMPANY_NAME", getIntent().getExtras().getString("COMPANY_NAME"));
                    intent.putExtra("BRANCH_NAME", getIntent().getExtras().getString("BRANCH_NAME"));
                    intent.putExtra("BRANCH_CODE", getIntent().getExtras().getString("BRANCH_CODE"));
                    intent.putExtra("PICKUP_ID", getIntent().getExtras().getInt("PICKUP_ID"));
                    startActivity(intent);
                }
            }
        });

        boardingPointSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the spinner's leading entry and has no pickup behind it. Pickup i
                // sits at spinner position i + 1, hence the -1.
                if (position > 0) {
                    if (boardingPointList != null && boardingPointList.size() > 0) {
                        pickupId = boardingPointList.get(position - 1).getPickupId();
                    }
                }
                // Filtering runs only when the screen was opened without a saved pickup position.
                // When the screen was restarted with PICKUP_POSITION or SP_BOARDINGPOINT_POSITION,
                // selections leave the chart as it is.
                if (position > 0 && boardingPointPosition == 0 && boardingPointList != null && boardingPointList.size() > 0) {
                    // Reset before the redraw. The totals shown after the redraw read these
                    // counters.
                    bookedSeatCount = 0;
                    availableCount = 0;
                    bookedCount = 0;
                    pickupId = boardingPointList.get(position - 1).getPickupId();
                    if (pickupId > 0) {
                        // The pickup name holds "|"-separated parts; the second one names the pickup's branch
                        String[] pickupParts = boardingPointList.get(position - 1).getPickupName().split("\\|");
                        pickupBranchName = pickupParts[1];
                    }
                    try {
                        if (seatLayout.getChildCount() > 0) {
                            stopChildAnimations(seatLayout, lowerBerthIds);
                        }
                        if (seatBottomLayout.getChildCount() > 0) {
                            stopChildAnimations(seatBottomLayout, reservedSeatStatusCodes);
                        }
                        clearChildAnimations(seatLayout);
                        clearChildAnimations(seatBottomLayout);
                        seatLayout.removeAllViews();
                        seatBottomLayout.removeAllViews();
                        seatLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    if (passengerList2 != null && passengerList2.size() > 0) {
                        passengerList2.clear();
                    }
                    if (hasSeatData() && isLoading) {
                        if (maxSeatRow < 9) {
                            updateSeatButtons();
                        } else {
                            renderSeats();
                        }
                        try {
                            // Replaces the stored seat bookings with the shared passengerList
                            // rather than appending to them. A failure here is ignored, so the
                            // on-screen totals are still updated.
                            localDatabase.getBusConnectDao().clearSeatBookings();
                            localDatabase.getBusConnectDao().insertSeatBookings(passengerList);
                        } catch (Exception e) {
                        }
                        // With a pickup chosen, bookings split into this branch and others. For
                        // example, 25 booked in total with 10 from the pickup branch shows 10 and
                        // 15.
                        if (pickupId > 0) {
                            otherBookedView.setVisibility(View.VISIBLE);
                            totalSeatsView.setText(" Total Seats : " + selectedSeatTotal);
                            bookedSeatsView.setText(pickupBranchName + " Booked Seats : " + bookedSeatCount);
                            otherBookedView.setText(" Other Branch Booked Seats : " + (totalBookedSeats - bookedSeatCount));
                        } else {
                            totalSeatsView.setText(" Total Seats : " + selectedSeatTotal);
                            bookedSeatsView.setText(" Booked Seats : " + totalBookedSeats);
                            otherBookedView.setVisibility(View.GONE);
                        }
                        // For example, 40 seats with 25 booked shows 15 available. The same
                        // formula is used with or without a pickup filter.
                        availableSeatsView.setText(" Available Seats : " + (selectedSeatTotal - totalBookedSeats));
                        return;
                    }
                } else {
                    // Back on the leading entry with no pickup set, or on a screen restored with a
                    // saved position, nothing needs to be undone, so the chart is left as drawn.
                    if (pickupId == 0 || boardingPointPosition != 0) {
                        return;
                    }
                    pickupId = 0;
                    try {
                        if (seatLayout.getChildCount() > 0) {
                            stopChildAnimations(seatLayout, lowerBerthIds);
                        }
                        if (seatBottomLayout.getChildCount() > 0) {
                            stopChildAnimations(seatBottomLayout, reservedSeatStatusCodes);
                        }
                        clearChildAnimations(seatLayout);
                        clearChildAnimations(seatBottomLayout);
                        seatLayout.removeAllViews();
                        seatLayout2.removeAllViews();
                        seatBottomLayout.removeAllViews();
                    } catch (Exception e) {
                    }
                    if (passengerList2 != null && passengerList2.size() > 0) {
                        passengerList2.clear();
                    }
                    if (hasSeatData() && isLoading) {
                        if (maxSeatRow < 9) {
                            updateSeatButtons();
                        } else {
                            renderSeats();
                        }
                        try {
                            localDatabase.getBusConnectDao().clearSeatBookings();
                            localDatabase.getBusConnectDao().insertSeatBookings(passengerList);
                        } catch (Exception e) {
                        }
                        totalSeatsView.setText(" Total Seats : " + selectedSeatTotal);
                        bookedSeatsView.setText(" Booked Seats : " + totalBookedSeats);
                        otherBookedView.setVisibility(View.GONE);
                        availableSeatsView.setText(" Available Seats : " + (selectedSeatTotal - totalBookedSeats));
                        return;
                    }
                }
                // Reached only when a redraw was wanted but hasSeatData() or isLoading was false.
                Toast.makeText(SeatArrangementActivity.this, "Oops seats detail unavailable !!!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SeatArrangementActivity.this, AssociationFareActivity.class);
                intent.putExtra("JourneyDate", journeyDate2);
                intent.putExtra("FromCityId", fromCityId);
                intent.putExtra("ToCityId", toCityId);
                intent.putExtra("RouteId", routeId);
                intent.putExtra("ArrangementId", arrangementId);
                intent.putExtra("RouteTimeId", timeId);
                intent.putExtra("CompanyId", companyId);
                intent.putExtra("RouteName", routeName);
                intent.putExtra("BranchId", branchId);
                intent.putExtra("BranchUserId", branchUserId);
                intent.putExtra("BusNo", busNo);
                intent.putExtra("RouteName2", routeTime);
                intent.putExtra("MainRouteName", routeName);
                startActivity(intent);
            }
        });

        // Assigned here, after the stop-booking handlers that call performClick on it. Those
        // handlers run only after a user tap, so this is always set by then.
        baseHelper.notificationIcon = (ImageView) findViewById(R.id.img_referesh);
        baseHelper.notificationIcon.setVisibility(View.VISIBLE);
        baseHelper.notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SeatArrangementActivity.this, SeatArrangementActivity.class);
                intent.putExtra("FROMCITY_NAME", currentTravelDate);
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
                intent.putExtra("ROUTE_TIME", routeTime);
                intent.putExtra("JOURNEY_DATE", journeyDate2);

                intent.putExtra("PICKUP_ID", pickupId);
                // Passes the spinner position so the restarted screen comes back on the same
                // pickup. Any position above 0 also turns off the spinner's filtering branches in
                // the new screen.
                intent.putExtra("PICKUP_POSITION", boardingPointSpinner.getSelectedItemPosition());
                startActivity(intent);
                finish();
            }
        });

        // These buttons act as drop targets. Each gets its own drag listener bound to this
        // activity.
        confirmButton.setOnDragListener(new SeatDragListener(SeatArrangementActivity.this));

        cancelButton.setOnDragListener(new NonReportedDragListener(SeatArrangementActivity.this));


        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                busTypeList = settings.getBusTypeList();
                // The sheet receives seatInfoList and pickupDropItems as they are at tap time. The
                // bus types are re-read from the session on every tap.
                SendSmsBottomSheet bottomSheet = new SendSmsBottomSheet(seatInfoList, pickupDropItems, companyId,
                        busTypeList, branchId, branchUserId, routeId, timeId, fromCityId, toCityId, journeyDate2);
                bottomSheet.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
            }
        });


        changePickupButton.setOnDragListener(new ChangePickupDragListener(SeatArrangementActivity.this));

        cancelTicketButton.setOnDragListener(new CancelTicketDragListener(SeatArrangementActivity.this));

        fareChangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SeatArrangementActivity.this, FareChangeActivityV2.class);
                intent.putExtra("JourneyDate", journeyDate2);
                intent.putExtra("FromCityId", fromCityId);
                intent.putExtra("ToCityId", toCityId);
                intent.putExtra("RouteId", routeId);
                intent.putExtra("RouteTimeId", timeId);
                intent.putExtra("CompanyId", companyId);
                intent.putExtra("RouteName", routeName);
                intent.putExtra("BranchId", branchId);
                intent.putExtra("BranchUserId", branchUserId);
                intent.putExtra("BusNo", busNo);
                intent.putExtra("RouteName2", routeTime);
                intent.putExtra("MainRouteName", routeName);
                startActivity(intent);
            }
        });

        baseHelper.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The scanner opens only once the camera permission is granted. Without it, this
                // tap only asks for the permission.
                if (ContextCompat.checkSelfPermission(SeatArrangementActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Without the camera permission, show the rationale when asked for, else request it directly.
                    if (ActivityPermissionHelper.shouldShowRationale(SeatArrangementActivity.this, Manifest.permission.CAMERA)) {
                        new AlertDialog.Builder(SeatArrangementActivity.this)
                                .setTitle("Permission Request")
                                .setMessage("permission Camera rationale")
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActivityPermissionHelper.requestPermission(SeatArrangementActivity.this,
                                                new String[]{Manifest.permission.CAMERA},
                                                cameraPermissionRequestCode);
                                    }
                                })
                                .setIcon(R.drawable.ic_launcher)
                                .show();
                    } else {
                        ActivityPermissionHelper.requestPermission(SeatArrangementActivity.this, new
                                        String[]{Manifest.permission.CAMERA},
                                cameraPermissionRequestCode);
                    }
                } else {
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        //Find the currently focused view, so we can grab the correct window token from it.
                        View view = getCurrentFocus();
                        //If no view currently has focus, create a new one, just so we can grab a window token from it
                        if (view == null) {
                            view = new View(SeatArrangementActivity.this);
                        }
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    Intent intent = new Intent(SeatArrangementActivity.this, BarCodeScannerActivity.class);
                    // The scan result comes back under request code 108.
                    startActivityForResult(intent, 108);
                }
            }
        });


        issueByIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadChartSummary("2");
            }
        });

        multiStationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRouteSummary("3");
            }
        });



        dropPointIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadChartSummary("1");
            }
        });

        pickupPointIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadChartSummary("0");
            }
        });
    }
}
