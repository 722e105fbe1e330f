package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.imageview.ShapeableImageView;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.RouteDetailResponse;
import com.galnofen.its.busconnect.api.response.SeatAvailabilityResponse;
import com.galnofen.its.busconnect.api.response.BusConnectResponse;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.api.response.ScheduleResponse;
import com.galnofen.its.busconnect.api.response.PickupResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.SeatBooking;
import com.galnofen.its.busconnect.more.NetworkChecker;
import com.galnofen.its.busconnect.more.SeatSelection;
import com.galnofen.its.busconnect.more.BusScheduleItem;
import com.galnofen.its.busconnect.more.TripFareDetails;
import app.request.RouteJourneyRequest;
import app.request.RouteVerifyRequest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import app.session.SessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.text.TextUtils;
import app.request.SeatMapRequest;
import app.request.RouteBookingSameDayRequest;
import com.google.gson.Gson;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import com.galnofen.its.busconnect.api.response.PnrStatusResponse;
import com.galnofen.its.busconnect.api.response.SeatLayoutResponse;
import app.request.BookingUpdateRequest;
import app.request.PnrBookingRequest;
import android.util.Log;
import com.galnofen.its.busconnect.api.response.ObjectListResponse;
import app.request.SeatPickUpRequest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.DragEvent;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import java.util.HashMap;
import java.util.Map;
import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.Window;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.adapters2.BusSearchAdapter;
import com.galnofen.its.busconnect.api.response.RouteDetailResponse.RouteSeatDetail;
import com.galnofen.its.busconnect.more.ReportSeatService;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import androidx.core.content.ContextCompat;
import com.galnofen.its.busconnect.api.response.StatusListResponse;
import com.galnofen.its.busconnect.api.response.StopBookingStatusResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import app.dalbetia.SendSmsBottomSheet;
import app.network.ApiClient;
import androidx.core.app.ActivityCompat;
import app.request.JourneyBookingRequest;
import app.request.JourneyTimeRequest;
import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import android.content.ClipData;

/**
 * Seat chart screen for one route, time and date. It keeps lower and upper seat data in parallel
 * arrays indexed by seat.
 *
 * Shows the seat chart, colours and blinks seat buttons, lists per-booking-type seat counts, and
 * sends booking and seat-move requests. Both requests block touch input on the window until their
 * callback runs.
 *
 * Seat arrangement map for a selected bus, route and journey date.
 *
 * Draws the bus seat chart from per-seat arrays, one index per seat. Every array must be at least
 * as long as seatLabels.
 *
 * Holds two sets of parallel per-seat arrays, a default set and an alternate set; isDefaultFilter
 * decides which set addSeat reads.
 *
 * Draws a bus seat map as absolutely positioned buttons inside seatBottomLayout. Seat data is held
 * in parallel arrays indexed by seat position, and dragging a seat onto another one asks to move
 * the booking there. Every per-seat array read in drawSeatMap must have at least
 * altSeatLabels.length entries.
 *
 * Seat-map screen. Seat buttons carry their array index as view id. Clicks select seats with a
 * gender, show hold details or open the pickup screen, and the update button passes the selection
 * to Activity_BookTicket as comma-joined extras.
 *
 * Screen that shows the seat chart of a bus for a chosen route and journey date.
 *
 * Seat map screen. Each seat view's id is also its index into the parallel per-seat arrays below.
 * Ids must stay within every array's bounds, and the arrays of one set must line up by index.
 */
public class SeatArrangementActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Static, so it is shared by every instance. Its contents are cached to the local database
     * after each load.
     */
    /**
	 * Public and static, so every instance shares it. renderSeats rebuilds it with one entry per
	 * reserved seat that records a booking.
	 */
    public static List<SeatBooking> chartBookings;
    /**
	 * Border colour for seats deselected under the alternate filter.
	 */
    private static final int redColor = Color.parseColor("#FF0000");
    /**
     * These colours are static, so one value is shared by every instance of this activity.
     * getSeatColor reads primaryColor, which starts at 0 here.
     */
    private static int primaryColor = 0;
    /**
     * Static, so every instance shares it. It starts as 0 and is the fill used for seats marked
     * "F" when the female-seat colour setting is non-empty.
     */
    private static int availableSeatColor = 0;
    private String[] seatNames;
    ArrayAdapter<String> boardingAdapter;
    private String busNumber;
    List<BusScheduleItem> busScheduleList;
    private int[] seatRows;
    private String[] seatStatuses;
    TextView bookedSeatsView;
    private ScheduleResponse.RouteDetail selectedRoute;
    ProgressBar progressBar;
    private double[] seatFares;
    private String[] passengerMobiles;
    TextView availableSeatsView;
    private String[] bookingCodes;
    TextView totalSeatsView;
    private String[] pickupTimes;
    TextView otherBookedView;
    /**
     * Collects the position p of every seat styled with status 1, in the order the buttons are
     * styled.
     */
    private List<Integer> seatButtonIds;
    private AlertDialog retryDialog;
    private int[] seatColumns;
    private String[] bookingUsers;
    TextView reportedSeatView;
    private Button confirmButton;
    ApiInterface apiService;
    private int[] rowSpans;
    private String[] bookingBranches;
    TextView seatSummaryView;
    private Button cancelTicketButton;
    // Pickup points only, used to build the boarding point spinner
    private List<PickupResponse.PickupPoint> boardingPointList;
    private int[] columnSpans;
    private String[] bookingDates;
    TextView pendingSeatView;
    private Button changePickupButton;
    private List<BookingResponse.BookingRecord> seatInfoList;
    private String[] seatGenders;
    private String[] journeyDates;
    TextView busNumberView;
    private Button busScheduleButton;
    LinkedList<BookingResponse.BookingRecord> reportedSeatInfos;
    private String[] seatRemarkTexts;
    private String[] ticketNumbers;
    Button blockSeatButton;
    private Button fareChangeButton;
    LinkedList<BookingResponse.BookingRecord> nonReportedSeatInfos;
    private double[] seatBaseFares;
    Button backButton;
    SeatSelection selectedSeatInfo;
    private int[] seatDecks;
    private String seatIdsCsv;
    Button proceedButton;
    int[] seatLockFlags;
    private int[] lowerSeatFlags;
    private int[] berthRows;
    Button lowerButton;
    private double[] seatTaxes;
    private int[] berthColumns;
    boolean firstInRow;
    String busScheduleTime;
    List<PickupResponse.PickupPoint> dropPointList;
    private String[] dropTimes;
    private int[] berthRowSpans;
    private NestedScrollView scrollView;
    private List<ScheduleResponse.RouteDetail> routeTimeList;
    private int[] seatLockStatuses;
    private int[] berthColumnSpans;
    private int selectedPosition;
    LinearLayout boardingLayout;
    private String[] seatCategories;
    private int[] berthDecks;
    NetworkChecker connectivityChecker;
    private String[] fromCityNames;
    private int[] berthLockStatuses;
    TextView journeyDateView;
    LinearLayout boardingContainer;
    private String[] toCityNames;
    private int[] berthTypes;
    String blinkText;
    TextView busDetailView;
    private String[] paymentModes;
    private int[] berthStatuses;
    String lastSeatText;
    TextView driverDetailsView;
    List<String> pendingSeatNumbers;
    String remarks;
    private Integer[] berthFlags;
    private double[] berthFares;
    TextView nonReportedSeatView;
    private int[] seatIndexes;
    private int[] berthNumbers;
    private int[] berthDeckIds;
    boolean filterSeatsEnabled;
    private BusConnectDatabase database;
    private double[] seatDiscounts;
    private int[] berthIds;
    private double[] berthBaseFares;
    String filterSeatIds;
    private ImageView multiStationIcon;
    SessionPrefs settings;
    private String[] seatLabelTexts;
    /**
     * Pairs by index with boardingPointTitles. That array must be at least as long, or building
     * pickupData throws.
     */
    private double[] berthTaxes;
    private String fromCityCode;
    private ImageView dropPointIcon;
    private String[] seatBookingTypes;
    private int[] berthSeatNumbers;
    private double[] berthDiscounts;
    private String passengerCount;
    private ImageView pickupPointIcon;
    private String[] passengerNames;
    private String[] seatHubNames;
    ArrayList<Button> seatButtons;
    private ImageView issueByIcon;
    private int[] seatIds;
    private String[] seatLabels;
    private int[] berthLowerFlags;
    private int branchUserId;
    private Date journeyDate;
    private int[] seatStatusIds;
    private int[] berthSeatIds;
    private String cityNamesCsv;
    int hubId;
    private ShapeableImageView blinkImage;
    private String[] seatBookingUsers;
    private int[] berthStatusIds;
    private String[] seatColors;
    private int[] seatBranchIds;
    private String[] berthLabels;
    private int companyId;
    private String[] seatTypeNames;
    private LinearLayout busNumberLayout;
    private int[] seatHubIds;
    private String[] berthPassengerNames;
    private int routeId;
    private String[] seatTypeCodes;
    private LinearLayout actionLayout;
    private int[] seatBookingTypeIds;
    private String[] berthGenders;
    private int timeId;
    LinearLayout draggableLayout;
    List<String> bookedSeatNames;
    private RelativeLayout seatBottomLayout;
    private int[] seatFareModes;
    private String[] berthBookingCodes;
    private int totalSeats;
    private List<String> blockedSeatNumbers;
    private Button backToSeatsButton;
    private int[] seatPickupIds;
    private String[] berthPickupNames;
    private int bookedSeats;
    RadioButton bookingRadio;
    private Button reportButton;
    private int[] seatDropIds;
    private String[] berthDropNames;
    private int availableSeats;
    private String[] filterSeatNames;
    RadioButton seatRadio;
    private View rootView;
    private int[] seatAgentIds;
    private String[] berthPickupTimes;
    /**
     * Highest cell number in the seat list.
     */
    int maxSeatRow;
    private int[] filterSeatIndexes;
    RadioGroup reportBookingGroup;
    private View emptyStateView;
    private Integer[] seatAvailability;
    private String[] berthBookingUsers;
    private int lowerSeatCount;
    private int[] filterSeatStatuses;
    private String[] boardingTimes;
    private String[] seatJourneyDates;
    private String[] berthBranches;
    private int upperSeatCount;
    private int[] filterBerthFlags;
    private String[] seatBookingDates;
    private String[] berthBookingDates;
    private int reportedSeatTally;
    private int seatRowCount;
    String fareAmount;
    private String[] seatTicketNumbers;
    private String routeName;
    private int nonReportedTally;
    private int seatColumnCount;
    String adultCount;
    private String[] seatPickupNames;
    private String fromCityName;
    private String seatDetail;
    String childCount;
    private String[] seatDropNames;
    private String toCityName;
    private String infoText;
    Bundle intentExtras;
    String lastSelectedValue;
    private String[] seatPickupTimes;
    private String startTime;
    private String blockedSeatsText;
    Button summaryButton;
    String selectedSeatIds;
    private String[] seatRemarks;
    private String busId;
    RelativeLayout seatLayout;
    private int refreshFlag;
    String selectedSeatTexts;
    private String[] seatMobileNumbers;
    private String journeyDate2;
    RelativeLayout seatLayout2;
    String routeKey;
    String selectedAltSeatIds;
    private int[] seatGroupIds;
    private String remarksText;
    LinearLayout seatFooterLayout;
    String selectedDropSeats;
    private String[] seatStatusTexts;
    private String[] berthStatusTexts;
    private String selectedMaxFares;
    private String[] seatGenderCodes;
    private String[] berthRemarks;
    private int counter;
    private String selectedPickups;
    private String[] seatNotes;
    private String[] berthNotes;
    List<TripFareDetails> passengerList2;
    private String[] fareSeatNames;
    /**
	 * These are unboxed when compared with int literals, so a null entry throws.
	 */
    private Integer[] seatFlags;
    private int[] berthMarks;
    Spinner boardingPointSpinner;
    private double[] fareAmounts;
    Button refreshButton;
    private String[] seatCityPairs;
    private double[] berthSeatFares;
    Spinner boardingSpinner;
    private int[] fareSeatIds;
    int[] onHoldUnholdFlags;
    private String[] seatBoardingNames;
    private String[] berthBoardingNames;
    ArrayAdapter<String> boardingPointAdapter;
    Button filterButton;
    final BaseActivity baseActivity = new BaseActivity();
    private int selectedSeatCount = 0;
    // Selects which set of per-seat arrays backs the tapped seat view
    /**
     * Starts true, so addSeat reads the default arrays until this flag is cleared.
     */
    /**
	 * Chooses which set of per-seat arrays seat clicks read: the default set when true, the
	 * alternate set otherwise.
	 */
    private boolean isDefaultFilter = true;
    /**
     * Seat labels are appended after this starting text rather than to an empty string.
     */
    /**
	 * The starting text is kept in front of the first appended label.
	 */
    String seatNameList = "  ,  ";
    private final String tag = "SeatArrangementActivity";
    String currentRouteName = "";
    private String cityIdsCsv = "";
    private String seatDetail2 = "";
    private int lockedSeats = 0;
    private int pendingBookings = 0;
    int autoCheckFlag = 0;
    String selectedFareModes = "";
    String selectedBookingTypeIds = "";
    String selectedAdultFares = "";
    private int seatTotal = 0;
    private int bookedSeatCount = 0;
    private int otherBranchCount = 0;
    /**
     * Date text kept by the screen, day first. SimpleDateFormat is not thread-safe, and these two
     * instances are used only while requests are being built.
     */
    final SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    /**
     * Date form sent in API requests, year first.
     */
    private final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    int selectedTimeId = 0;
    int reportedCount = 0;
    String nonReportedCount;
    int pendingCount = 0;
    String fromActivity;
    String selectedChildFares = "";
    private boolean isLoading = false;
    private long lastClickTime = 0L;
    private String selectedDeckIds = "";
    private long lastRefreshTime = 0L;
    String selectedPickupTimes = "";
    int requestCode = 105;
    private String nonReportedText = "";
    private Integer[] lowerChartFinishStatus;
    private String[] upperPickupTimes;
    private String pickupManName;
    private int[] lowerBusTypes;
    private String[] upperBranchNames;
    private String[] upperTicketNos;
    private String[] upperPhones2;
    // Pickup and drop points returned for the route
    private List<PickupResponse.PickupPoint> pickupDropItems;
    private String[] seatLayoutRows;
    LinkedList<BookingResponse.BookingRecord> availableSeatItems;
    private int[] upperAllowModifyPhone;
    LinkedList<BookingResponse.BookingRecord> altSeatInfos;
    private double[] lowerServiceTaxRates;
    private String[] seatUdTypes;
    private int[] lowerBranchUserIds;
    private double[] lowerDiscounts;
    private String[] lowerAgentNames;
    private int[] lowerBranchIds;
    private int[] upperBusTypes;
    private String[] lowerPickupTimes;
    private String[] lowerBranchNames;
    String selectedFromCityId;
    private String[] lowerTicketNos;
    private int[] lowerPaymentModes;
    private BusConnectDatabase localDatabase;
    private double[] lowerBaseFares;
    private double[] upperDiscounts;
    /**
     * Index 0 is the hint entry with id 0; index i + 1 is the i-th pickup point.
     */
    private int[] boardingPickupIds;
    private int[] lowerAllowModifyPhone;
    private String busTypeName;
    private Integer[] upperChartFinishStatus;
    private int chartSeatCount;
    private String[] boardingPointAddresses;
    private int[] upperOrderBy;
    private String[] boardingPointTitles;
    private int[] lowerOrderBy;
    private int fromCityId;
    private String[] upperDropTimes;
    private int toCityId;
    private String[] upperDriverNames;
    private int branchId;
    private String[] upperDriverPhones;
    private int bookedCount;
    private String[] upperAgentNames;
    private String[] lowerPhones2;
    private String routeTime;
    private int otherBranchFilter;
    private int totalBookedSeats;
    private String routeCompanyId;
    private String reportedSeatsText;
    String busNo;
    private String nonReportedSeatsText;
    private String[] lowerDropTimes;
    private String pendingSeatsText;
    Button stopBookingButton;
    private String[] lowerDriverNames;
    private int seatCountPerRow;
    private String[] lowerDriverPhones;
    private String[] upperSeatIds;
    private String[] lowerSeatIds;
    private int[] upperPaymentModes;
    private double[] upperServiceTaxRates;
    private double[] upperBaseFares;
    int[] upperBranchIds;
    /**
     * Icon clicks go through this separate BaseActivity instance, not through this activity's own
     * inherited fields.
     */
    /**
     * Holds the shared header views. They are found in this activity's layout and stored on this
     * object.
     */
    final BaseActivity baseHelper = new BaseActivity();
    /**
	 * A value of 1 lets locked seats with type code "2" open the pickup screen under tooltip
	 * setting "1".
	 */
    private int defaultFilterIndex = 0;
    private int stopBookingStatus;
    private int boardingPointPosition;
    /**
     * Parses journeyDate2, while apiDateFormat formats the pickup request date. SimpleDateFormat
     * is not thread-safe, so both should be used from the main thread only.
     */
    int arrangementId;
    int pendingSeatTally;
    // Boarding/dropping points as JSON
    private String boardingDroppingData;
    private int seatIndex;
    RadioButton radioButton;
    private View secondaryView;
    private String[] altSeatNumbers;
    private String[] dropPoints;
    private String[] seatLabels2;
    private String[] altSeatLabels;
    private Integer[] hideFlagsC;
    private String[] bookingTypeIdsB;
    private String[] altSeatIds;
    private String[] seatNumbers;
    private int[] berthPositions;
    private String[] altStatuses;
    private Integer[] altSeatTypes;
    // This will Represent Bus Layout.
    private String[] blockedSeatKeys;
    private int[] altDeckIndices;
    private int[] berthIndexes;
    private int[] altSeatStatusCodes;
    int arrangementStatus ;
    String endStopId;
    String bookingTypeId;
    /**
     * Both counters are reset to 0 at the start of buildSeatCountButtons. Afterwards they hold the
     * number of count buttons built.
     */
    private int pendingDrawTotal;
    private int pendingFilterCount;
    String pickupData;
    private String lockedSeatsText;
    String seatNameListText = "  ,  ";
    private int[] passengerAges;
    private int[] seatLocked;
    private int[] allowProcessFlagsB;
    private int[] seatBerthNumbers;
    private String[] seatAddressLabels;
    private String[] allowFareChangeFlagsB;
    private int[] fromCityIdChartsB;
    private String[] fromCityNamesMidB;
    private String[] dropB;
    private String[] dropPointTexts;
    private String[] dropPointLabels;
    private int[] fromCityIdCharts;
    private String[] dropA;
    private String[] bookingUsersB;
    private Integer[] hideFlagsA;
    private double[] reservedSeatPrices;
    int[] onHoldUnholdA;
    private String[] seatTitles;
    private String[] journeyDatesDisplayB;
    private String[] journeyDatesB;
    private String[] reservedDropNames;
    private String[] routeToAlt;
    private String[] fareChangeFlags;
    private int[] onHoldUnholdB;
    private String[] passengerNames2;
    private String[] altGenders;
    private String[] altPassengerNames;
    private String[] bookingTypeNames;
    private int[] altPassengerAges;
    private String[] fromCities;
    private String[] reservedSeatTypes;
    private String[] walletTypeIds;
    private int[] reservedTaxFlags;
    private String[] bookingDateTimesB;
    private String[] pickupB2;
    private String[] seatCodes;
    private int busSchedulePosition;
    private String[] boardingPoints;
    private String[] emailsB;
    private String[] reservedSeatLabelsAlt;
    private String[] bookingStatus;
    private int[] deckIndices;
    private int[] columnNumbers;
    private int[] reservedSeatAddresses;
    private int[] reservedSeatIndexes;
    private int[] lowerBerthIds;
    private int[] reservedPhoneFlags;
    private int[] deckFlags;
    private int[] doubleHeightFlags;
    private int[] fareModes;
    private int availableCount;
    /**
     * Static, so it is shared by every instance of this activity. drawSeatMap replaces it with a
     * new list on each call that gets past the data check.
     */
    /**
     * Static, so the list is shared by every instance of this screen. It is the list written to
     * the local seat bookings table.
     */
	public static List<SeatBooking> passengerList;
    /**
	 * fares is indexed by seat and printed under the label when fares are shown.
	 */
	private double[] fares;
	boolean bFirstIteration;
	private int dragOffsetY;
	String currentTravelDate;
    private int[] reservedBookingTimes;
    private int[] altSeatColumns;
    private int[] altReservedFlags;
    private String[] altSeatClasses;
    private String[] blockingTypeValues;
    private int[] priceMode;
    private String[] seatCategoryLabels;
    String selectedFromCityName;
    private int[] reservedSeatStatusCodes;
    private int[] seatColumnIndexes;
    private int[] seatClassIndexes;
    private String[] pickupTimeValues;
    RelativeLayout mDashboard;
    private int loadedCount;
	String selectedToCity;
	/**
	 * Per-seat arrays indexed by the same seat index as seatLabels. Entries read in renderSeats
	 * must not be null.
	 */
	
    private String[] routeNames;
    private String[] branchNames;
	/**
	 * Per-seat int arrays, except fareModes, of which only index 0 is read.
	 */
	
	boolean allowFareChangeFlag;
	int arrangementStatusValue;
    private int[] reservedSeatFlags;
    private String busTypeText;
    private String intentReportedSeatDetail;
    boolean fareChangeAllowed;
	private String[] reservedSeatLabels;
	private String[] holdSeatInfoAlt;
	private String[] bookingStatusAlt;
	private String[] emailsA;
	private int[] webBookingNotAllowed;
	private String[] releaseTimes;
	private String[] releaseTimesAlt;
	private String[] pickupB1;
	private String[] holdSeatInfo;
	private int seatTermCodes;
    private ScheduleResponse.RouteDetail adjacentRoute;
    private Button cancelButton;
    private String[] cancelSeatNumbers;
    Button updateBookingButton;
    Button applyButton;
    private double[] seatFareAmounts;
    private List<BusConnectResponse.BusType> busTypeList;
    private int[] amountList;
    private String routeCode;
    private LinearLayout lowerButtonsLayout;
    private String[] altSeatColors;
    private int selectedSeatTotal;
    private int pickupId;
    private String pickupBranchName;
    boolean seatsLoaded;
    private long lastNavClickTime;
    int cameraPermissionRequestCode;

    /**
     * Stops animations on the layout's children. A child is cleared when its id is in
     * seatButtonIds, or when the flag at its child position is 1, so the flags array is indexed by
     * child order, not by seat id.
     */
    private void stopChildAnimations(RelativeLayout layout, int[] animateCellFlags) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (seatButtonIds != null && !seatButtonIds.isEmpty()) {
                for (int j = 0; j < seatButtonIds.size(); j++) {
                    if (seatButtonIds.get(j) == child.getId()) {
                        child.clearAnimation();
                        break;
                    }
                }
            }

            // A flags array shorter than the child count, or a null one, throws here. The
            // exception is caught and printed, and the loop goes on to the next child, so the
            // id-based clearing above still runs for every child.
            try {
                if (animateCellFlags[i] == 1) {
                    child.clearAnimation();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Only one retry dialog exists at a time. A dialog already showing is dismissed before a new
     * one is built.
     */
    private void showRetryDialog() {
        if (retryDialog != null && retryDialog.isShowing()) {
            retryDialog.dismiss();
        }

        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SeatArrangementActivity.this);
            // It is non-cancelable, so back or an outside tap cannot close it. The user must
            // choose retry or cancel.
            dialogBuilder.setMessage(getResources().getString(R.string.title_server_response))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.title_retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (retryDialog != null) {
                                if (retryDialog.isShowing()) {
                                    retryDialog.dismiss();
                                    retryDialog.cancel();
                                }
                            }
                            loadSeatArrangement();
                        }
                    });
            dialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (retryDialog != null) {
                        if (retryDialog.isShowing()) {
                            retryDialog.dismiss();
                            retryDialog.cancel();
                        }
                    }
                }
            });
            retryDialog = dialogBuilder.create();
            // The dialog is not shown once the activity is finishing, because its window is going
            // away.
            if (!SeatArrangementActivity.this.isFinishing()) {
                retryDialog.show();
            }
        } catch (Exception e) {
        }
    }

    // Uses the colour index of the given seat type, or the fallback index when the type is not listed.
    private void bindPrimarySeat(String seatType, int index, int fallbackColorIndex, Button button, int column) {
        List<String> colorList = Arrays.asList(seatColors);
        styleBerthButton(colorList.contains(seatType) ? colorList.indexOf(seatType) : fallbackColorIndex, seatFlags[index], button, column, index);
    }

    /**
     * Seat counterpart of bindPrimarySeat. It reads hideFlagsA where the berth version reads
     * seatFlags. If seatColors is {"A","B"}, type "B" gives index 1 and type "C" gives the
     * fallback.
     */
    private void bindSecondarySeat(String seatType, int index, int fallbackColorIndex, Button button, int column) {
        List<String> colorList = Arrays.asList(seatColors);
        styleSeatButton(colorList.contains(seatType) ? colorList.indexOf(seatType) : fallbackColorIndex, hideFlagsA[index], button, column, index);
    }

    /**
     * Type 1 uses primaryColor. Every other type, including 0 and negatives, uses red.
     */
    private static int getSeatColor(int type) {
        return (type == 1) ? primaryColor : redColor;
    }

    /**
     * Returns 2 for every type. The argument is not read.
     */
    private static int getDefaultSpan(int type) {
        return 2;
    }

    /**
     * Blocks all touches on the window while the request is in flight. Both onResponse and
     * onFailure clear the flag, so any new exit path from this call must clear it too, or the
     * screen stays untouchable.
     */
    private void loadChartSummary(final String flag) {
        progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }
        Date dt;
        // journeyDate2 is held as dd-MM-yyyy text and is sent to the API in yyyy-MM-dd form.
        try {
            dt = inputDateFormat.parse(journeyDate2);
        } catch (ParseException e) {
            e.printStackTrace();
            dt = null;
        }

        // The same flag goes into the request and into the summary dialog, so the dialog is built
        // for the kind of summary that was asked for.
        RouteVerifyRequest model = new RouteVerifyRequest(String.valueOf(companyId), apiDateFormat.format(dt), String.valueOf(settings.getIsSameDay()), String.valueOf(routeId),
                String.valueOf(timeId), flag, "YOUR_API_KEY");

        Call<RouteDetailResponse> call = apiService.GetChartSummary(model);
        call.enqueue(new Callback<RouteDetailResponse>() {
            @Override
            public void onResponse(Call<RouteDetailResponse> call, Response<RouteDetailResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                // The dialog opens only for status 1 with a non-empty seat list. Any other body
                // shows the server's message. A failed HTTP call or a missing body shows a toast
                // and offers the retry dialog.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 && response.body().getData() != null
                            && response.body().getData().getRouteDetail().size() > 0) {
                        List<RouteDetailResponse.RouteSeatDetail> dataList = response.body().getData().getRouteDetail();
                        if (dataList != null && dataList.size() > 0) {
                            showChartSummaryDialog(dataList, flag);
                        }
                    } else Toast.makeText(SeatArrangementActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(SeatArrangementActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    // Retry reloads the seat arrangement, not this summary. The user has to ask
                    // for the summary again.
                    showRetryDialog();
                }
            }

            @Override
            public void onFailure(Call<RouteDetailResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                // The toast is skipped once the activity is finishing. showRetryDialog does its
                // own finishing check before it shows anything.
                if (!SeatArrangementActivity.this.isFinishing()) {
                    Toast.makeText(SeatArrangementActivity.this, "Oops schedule data unavailable !!!", Toast.LENGTH_LONG).show();
                }
                showRetryDialog();
            }
        });
    }

    /**
     * Inverts the red, green and blue channels and keeps alpha as it is. For example, 0xFF102030
     * becomes 0xFFEFDFCF. The shift binds tighter than the mask, so the alpha term reads bits 24
     * to 31.
     */
    private int invertColor(int Color) {
        return (255 - (Color & 0xFF))
                + ((255 - ((Color >> 8) & 0xFF)) << 8)
                + ((255 - ((Color >> 16) & 0xFF)) << 16)
                + ((Color >> 24 & 0xFF) << 24);
    }

    /**
     * Collects getInfantCount from every entry whose getMaxSeats equals seatBooking and whose
     * getStopCount equals charClass. List order is kept and duplicates are kept. The result is
     * empty when nothing matches or passengerList2 is empty.
     */
    private List<Integer> getSeatIdsForFilter(int seatBooking, int charClass) {
        List<Integer> seatItems = new ArrayList<>();
        for (int i = 0; i < passengerList2.size(); i++) {
            if (passengerList2.get(i).getMaxSeats() == seatBooking && charClass == passengerList2.get(i).getStopCount()) {
                seatItems.add(passengerList2.get(i).getInfantCount());
            }
        }
        return seatItems;
    }

    /**
     * Same flow as loadChartSummary: touches are blocked until a response or failure arrives. The
     * sub-route rows are then reshaped into RouteSeatDetail so the same summary dialog can show
     * them.
     */
    private void loadRouteSummary(final String flag) {
        progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }

        Date dt;
        try {
            dt = inputDateFormat.parse(journeyDate2);
        } catch (ParseException e) {
            e.printStackTrace();
            dt = null;
        }

        RouteJourneyRequest model = new RouteJourneyRequest(companyId, routeId, timeId, String.valueOf(settings.getIsSameDay()), apiDateFormat.format(dt),
                "YOUR_API_KEY");

        Call<SeatAvailabilityResponse> call = apiService.GetRouteSummary(model);
        call.enqueue(new Callback<SeatAvailabilityResponse>() {
            @Override
            public void onResponse(Call<SeatAvailabilityResponse> call, Response<SeatAvailabilityResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 && response.body().getData() != null
                            && response.body().getData().getSubRouteSeatDetail().size() > 0) {
                        List<SeatAvailabilityResponse.SubRouteSeat> dataList = response.body().getData().getSubRouteSeatDetail();
                        List<RouteDetailResponse.RouteSeatDetail> detailList = new ArrayList<>();
                        if (dataList != null && dataList.size() > 0) {
                            for (int i = 0; i < dataList.size(); i++) {
                                RouteDetailResponse.RouteSeatDetail bookedSeatModel = new RouteDetailResponse.RouteSeatDetail();
                                bookedSeatModel.setBookedBy(dataList.get(i).getSubRoute());
                                // getTotalPassengers must be a decimal integer string.
                                // Integer.parseInt throws NumberFormatException for anything else,
                                // including an empty string.
                                bookedSeatModel.setTotalSeats(Integer.parseInt(dataList.get(i).getTotalPassengers()));
                                bookedSeatModel.setSeatNo(dataList.get(i).getSeatNo());
                                detailList.add(bookedSeatModel);
                            }
                        }
                        // Sub-route summaries always open the dialog with flag "3", whatever flag
                        // this method was given.
                        if (detailList.size() > 0)
                            showChartSummaryDialog(detailList, "3");
                    } else {
                        Toast.makeText(SeatArrangementActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(SeatArrangementActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    showRetryDialog();
                }
            }

            @Override
            public void onFailure(Call<SeatAvailabilityResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                if (!SeatArrangementActivity.this.isFinishing()) {
                    Toast.makeText(SeatArrangementActivity.this, "Oops schedule data unavailable !!!", Toast.LENGTH_LONG).show();
                }
                showRetryDialog();
            }
        });
    }

    /**************************** Boarding filter ***********************************************/

    private void setupBoardingFilter() {
        // Resets the boarding filter to one placeholder entry. The number, id and name arrays are
        // parallel, so position 0 in each belongs to the same entry. Any refill must keep all
        // three the same length so a spinner position maps across them.
        boardingPickupIds = new int[]{0};
        boardingPointAddresses = new String[]{""};
        boardingPointTitles = new String[]{"Filter Seats By Bording Point"};
        boardingPointAdapter = new ArrayAdapter<>(SeatArrangementActivity.this, R.layout.spinner_item, boardingPointTitles);
        boardingPointSpinner.setAdapter(boardingPointAdapter);
    }

    /**
     * Which array counts as the seat data depends on the active filter: seatLabels for the default
     * view, passengerNames otherwise. Null and empty both give false.
     */
    private boolean hasSeatData() {

        if(isDefaultFilter){
            return seatLabels != null && seatLabels.length > 0;
        } else {
            return passengerNames != null && passengerNames.length > 0;
        }
    }

    /**
     * All values go as String extras, ids included. The receiving activity reads them by these key
     * names, so renaming a key here breaks the hand-off.
     */
    private void openCancelReport(String selectedDate, String startTime, String routeId, String routeTimeId, String originCityId )
    {
        Intent intent = new Intent(this , CancelReportByRouteTimeActivity.class);

        intent.putExtra ("JourneyDate" , selectedDate);
        intent.putExtra ("JourneyStartTime" , startTime);
        intent.putExtra ("RouteId" , routeId);
        intent.putExtra ("RouteTimeId" , routeTimeId);
        intent.putExtra ("FromCityId" , originCityId);

        startActivity(intent);
    }

    /**
     * Loads pickup points and the seat arrangement for the current route, time and date through
     * two independent calls, then fills the parallel seat arrays and the summary views.
     */
    private void loadSeatArrangement() {
        defaultFilterIndex = 0;
        try {
            // Blocks touches until the arrangement callback clears the flag on every path.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ignored) {
        }
        // The link texts stay disabled while loading. Every arrangement callback path and the
        // pickup failure paths enable them again.
        baseHelper.secondLinkText.setEnabled(false);
        baseHelper.firstLinkText.setEnabled(false);
        baseHelper.thirdLinkText.setEnabled(false);
        baseHelper.fourthLinkText.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);

        // Stays false until a seat list arrives; each layout branch sets it to true.
        isLoading = false;
        // If journeyDate2 does not parse, the pickup request is still sent with an empty date.
        String yyyyMMdd = "";
        Date newDate = null;

        try {
            newDate = inputDateFormat.parse(journeyDate2);
            yyyyMMdd = apiDateFormat.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //Api call for getting Boarding and Dropping Point
        RouteBookingSameDayRequest pickupRequest = new RouteBookingSameDayRequest(yyyyMMdd,
                Integer.parseInt(settings.getRouteCompanyId()), routeId, timeId, fromCityId,
                toCityId, String.valueOf(companyId), settings.getIsSameDay());

        apiService.GetPickupDropByRouteTime(pickupRequest).enqueue(new Callback<PickupResponse>() {
            @Override
            public void onFailure(Call<PickupResponse> call, Throwable t) {
                baseHelper.firstLinkText.setEnabled(true);
                baseHelper.secondLinkText.setEnabled(true);
                baseHelper.thirdLinkText.setEnabled(true);
                baseHelper.fourthLinkText.setEnabled(true);
                boardingPointSpinner.setAdapter(null);
                Toast.makeText(SeatArrangementActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<PickupResponse> call, Response<PickupResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {

                        pickupDropItems = response.body().getData();
                        boardingPointList = new ArrayList<>();
                        Gson jsonHelper = new Gson();
                        // Holds both pickup and drop points as JSON. The failure paths set it to
                        // "".
                        boardingDroppingData = jsonHelper.toJson(pickupDropItems);
                        for (int i = 0; i < pickupDropItems.size(); i++) {
                            // The type check ignores case. A null type would throw and abort the
                            // whole callback.
                            if (pickupDropItems.get(i).getPickupDrop().equalsIgnoreCase("Pickup"))
                                boardingPointList.add(pickupDropItems.get(i));
                        }
                        // Boarding point filter options, first entry is the hint
                        boardingPickupIds = new int[boardingPointList.size() + 1];
                        boardingPointAddresses = new String[boardingPointList.size() + 1];
                        boardingPointTitles = new String[boardingPointList.size() + 1];
                        boardingPickupIds[0] = 0;
                        boardingPointAddresses[0] = "";
                        boardingPointTitles[0] = "Filter Seats By Boarding Point";
                        for (int i = 0; i < boardingPointList.size(); i++) {
                            // If a getter throws, that slot keeps its default: 0 for the id and
                            // null for the address and title. Later entries still fill their own
                            // slots.
                            try {
                                boardingPickupIds[i + 1] = boardingPointList.get(i).getPSMPickupID();
                                boardingPointAddresses[i + 1] = boardingPointList.get(i).getPMAddress();
                                boardingPointTitles[i + 1] = boardingPointList.get(i).getPickUPTime();
                            } catch (Exception ignored) {
                            }
                        }
                        boardingPointAdapter = new ArrayAdapter<>(SeatArrangementActivity.this, R.layout.spinner_item, boardingPointTitles);

                        // The hint entry makes the count at least 1, so the adapter is always
                        // attached on this path.
                        if (boardingPointAdapter.getCount() > 0) {
                            boardingPointSpinner.setAdapter(boardingPointAdapter);
                            // Both extras restore the same stored position. It is applied only
                            // when it falls inside the adapter, so a position beyond the list
                            // leaves the hint selected.
                            if (getIntent().hasExtra("SP_BOARDINGPOINT_POSITION")) {
                                if (boardingPointAdapter.getCount() > boardingPointPosition) {
                                    boardingPointSpinner.setSelection(boardingPointPosition);
                                }
                            } else if (getIntent().hasExtra("PICKUP_POSITION")) {
                                if (boardingPointAdapter.getCount() > boardingPointPosition) {
                                    boardingPointSpinner.setSelection(boardingPointPosition);
                                }
                            }
                        }
                    } else {
                        baseHelper.firstLinkText.setEnabled(true);
                        baseHelper.secondLinkText.setEnabled(true);
                        baseHelper.thirdLinkText.setEnabled(true);
                        baseHelper.fourthLinkText.setEnabled(true);
                        boardingPointSpinner.setAdapter(null);
                        boardingDroppingData = "";
                        Toast.makeText(SeatArrangementActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    baseHelper.firstLinkText.setEnabled(true);
                    baseHelper.secondLinkText.setEnabled(true);
                    baseHelper.thirdLinkText.setEnabled(true);
                    baseHelper.fourthLinkText.setEnabled(true);
                    boardingPointSpinner.setAdapter(null);
                    boardingDroppingData = "";
                    Toast.makeText(SeatArrangementActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }
        });

        // These tallies are reset before the arrangement request because its callback only adds to
        // them. The pickup request above runs independently and may finish before or after this
        // one.
        otherBranchFilter = 0;
        chartSeatCount = 0;
        nonReportedTally = 0;
        reportedSeatTally = 0;
        pendingSeatTally = 0;
        // The tallies count the seats booked from the chart's from city, which the seat rows name.
        selectedFromCityId = fromCityName;

        // The arrangement request takes journeyDate2 as-is, while the pickup request uses the
        // converted date.
        SeatMapRequest arrangementRequest = new SeatMapRequest(companyId, branchId, branchUserId, routeId, timeId, fromCityId, toCityId, journeyDate2, "IqfDFFWat7w9wPfkYkZQijwu2s8GrRUV2AeciqLDWZ9y24iQv9I3", settings.getIsSameDay());

        apiService.Get_Arrangement_V2(arrangementRequest).enqueue(new Callback<BookingResponse>() {
            @Override
            public void onFailure(Call<BookingResponse> call, Throwable t) {
                // The touch block is lifted here, because the pickup callback never does so.
                baseHelper.firstLinkText.setEnabled(true);
                baseHelper.secondLinkText.setEnabled(true);
                baseHelper.thirdLinkText.setEnabled(true);
                baseHelper.fourthLinkText.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                isLoading = false;

                Toast.makeText(SeatArrangementActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                showRetryDialog();
            }

            @Override
            public void onResponse(Call<BookingResponse> call, Response<BookingResponse> response) {

                String driverText = "";
                pickupManName = "";
                // Passenger data from an earlier load is dropped before new seats are read.
                try {
                    if (passengerList2 != null && passengerList2.size() > 0)
                        passengerList2.clear();
                } catch (Exception ignored) {
                }

                // Replaced before the status check, so a failed load leaves an empty list.
                seatInfoList = new ArrayList<>();

                if (response.isSuccessful() && response.body() != null) {

                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().getTable() != null && response.body().getData().getTable().size() > 0) {

                        // Layout type 1 splits seats into lower and upper arrays by UDType.
                        if (settings.getIsUpperLowerChartInBusConnect() == 1) {

                            availableSeatItems = new LinkedList<>();
                            altSeatInfos = new LinkedList<>();
                            isLoading = true;
                            seatInfoList = response.body().getData().getTable();
                            // Starts from the first seat's cell and is raised below to the highest
                            // cell in the list. For example, cells 2, 5 and 3 give 5.
                            maxSeatRow = seatInfoList.get(0).getCADCell();

                            seatUdTypes = new String[seatInfoList.size()];
                            seatLockFlags = new int[seatInfoList.size()];

                            // The first pass only sizes the arrays. UDType 0 goes to the lower
                            // arrays and 1 to the upper arrays. Any other value is counted in
                            // neither and skipped by the fill pass too. For example, 30 seats with
                            // 20 of type 0 and 10 of type 1 give lower arrays of length 20 and
                            // upper arrays of length 10.
                            int count = 0, count2 = 0;
                            for (int i = 0; i < seatInfoList.size(); i++) {
                                seatUdTypes[i] = String.valueOf(seatInfoList.get(i).getCADUDType());
                                seatLockFlags[i] = seatInfoList.get(i).getCADBlockType();
                                seatInfoList.get(i).setTempBADSeatNo(seatInfoList.get(i).getBADSeatNo());
                                if (seatInfoList.get(i).getCADUDType() == 0) {
                                    availableSeatItems.add(seatInfoList.get(i));
                                } else if (seatInfoList.get(i).getCADUDType() == 1) {
                                    altSeatInfos.add(seatInfoList.get(i));
                                }
                                // This is the same test as the integer one above: seatUdTypes
                                // holds String.valueOf of the UDType.
                                if (seatUdTypes[i] != null && seatUdTypes[i].length() > 0 && seatUdTypes[i].equalsIgnoreCase("0")) {
                                    count++;
                                } else if (seatUdTypes[i] != null && seatUdTypes[i].length() > 0 && seatUdTypes[i].equalsIgnoreCase("1")) {
                                    count2++;
                                }
                            }

                            // These are parallel arrays. Index i in every lower array describes
                            // the same seat, in response order.
                            altSeatLabels = new String[count];
                            onHoldUnholdB = new int[count];
                            allowProcessFlagsB = new int[count];
                            allowFareChangeFlagsB = new String[count];
                            routeToAlt = new String[count];
                            holdSeatInfoAlt = new String[count];
                            fromCityIdChartsB = new int[count];
                            seatBerthNumbers = new int[count];
                            seatGenderCodes = new String[count];
                            seatColumns = new int[count];
                            altSeatTypes = new Integer[count];
                            altSeatStatusCodes = new int[count];
                            altDeckIndices = new int[count];
                            altReservedFlags = new int[count];
                            seatColumnIndexes = new int[count];
                            seatClassIndexes = new int[count];
                            hideFlagsA = new Integer[count];
                            altPassengerNames = new String[count];
                            fromCityNamesMidB = new String[count];
                            lowerPhones2 = new String[count];
                            altGenders = new String[count];
                            emailsB = new String[count];
                            lowerDropTimes = new String[count];
                            lowerDriverNames = new String[count];
                            lowerDriverPhones = new String[count];
                            reservedSeatStatusCodes = new int[count];
                            journeyDatesB = new String[count];
                            journeyDatesDisplayB = new String[count];
                            releaseTimesAlt = new String[count];
                            bookingTypeIdsB = new String[count];
                            altSeatIds = new String[count];
                            bookingUsersB = new String[count];
                            lowerChartFinishStatus = new Integer[count];
                            lowerBusTypes = new int[count];
                            seatFares = new double[count];
                            bookingDateTimesB = new String[count];
                            seatAddressLabels = new String[count];
                            altPassengerAges = new int[count];
                            altSeatColumns = new int[count];
                            priceMode = new int[count];
                            pickupB2 = new String[count];
                            dropB = new String[count];
                            lowerServiceTaxRates = new double[count];
                            lowerBranchUserIds = new int[count];
                            berthIndexes = new int[count];
                            lowerDiscounts = new double[count];
                            lowerAgentNames = new String[count];
                            lowerBranchIds = new int[count];
                            seatCategoryLabels = new String[count];
                            lowerPickupTimes = new String[count];
                            lowerBranchNames = new String[count];
                            lowerTicketNos = new String[count];
                            altStatuses = new String[count];
                            lowerPaymentModes = new int[count];
                            lowerBaseFares = new double[count];
                            seatNumbers = new String[count];
                            lowerAllowModifyPhone = new int[count];
                            fareAmounts = new double[count];
                            lowerSeatIds = new String[count];
                            lowerOrderBy = new int[count];

                            seatLabels = new String[count2];
                            onHoldUnholdA = new int[count2];
                            seatLocked = new int[count2];
                            walletTypeIds = new String[count2];
                            reservedDropNames = new String[count2];
                            holdSeatInfo = new String[count2];
                            fromCityIdCharts = new int[count2];
                            reservedTaxFlags = new int[count2];
                            passengerNames = new String[count2];
                            reservedPhoneFlags = new int[count2];
                            hideFlagsC = new Integer[count2];
                            deckFlags = new int[count2];
                            deckIndices = new int[count2];
                            columnNumbers = new int[count2];
                            doubleHeightFlags = new int[count2];
                            reservedSeatAddresses = new int[count2];
                            seatFlags = new Integer[count2];
                            boardingTimes = new String[count2];
                            fromCities = new String[count2];
                            upperPhones2 = new String[count2];
                            boardingPoints = new String[count2];
                            emailsA = new String[count2];
                            upperDropTimes = new String[count2];
                            upperDriverNames = new String[count2];
                            upperDriverPhones = new String[count2];
                            lowerBerthIds = new int[count2];
                            dropPointLabels = new String[count2];
                            dropPointTexts = new String[count2];
                            releaseTimes = new String[count2];
                            seatTypeCodes = new String[count2];
                            bookingTypeNames = new String[count2];
                            bookingUsers = new String[count2];
                            upperChartFinishStatus = new Integer[count2];
                            upperBusTypes = new int[count2];
                            fares = new double[count2];
                            seatTitles = new String[count2];
                            reservedSeatTypes = new String[count2];
                            passengerAges = new int[count2];
                            reservedBookingTimes = new int[count2];
                            fareModes = new int[count2];
                            dropPoints = new String[count2];
                            dropA = new String[count2];
                            upperServiceTaxRates = new double[count2];
                            reservedSeatFlags = new int[count2];
                            berthPositions = new int[count2];
                            upperDiscounts = new double[count2];
                            upperAgentNames = new String[count2];
                            upperBranchIds = new int[count2];
                            reservedSeatLabelsAlt = new String[count2];
                            upperPickupTimes = new String[count2];
                            upperBranchNames = new String[count2];
                            upperTicketNos = new String[count2];
                            passengerNames2 = new String[count2];
                            upperPaymentModes = new int[count2];
                            upperBaseFares = new double[count2];
                            fareChangeFlags = new String[count2];
                            upperAllowModifyPhone = new int[count2];
                            reservedSeatPrices = new double[count2];
                            upperSeatIds = new String[count2];
                            upperOrderBy = new int[count2];

                            // Header fields are taken from the first seat, since the list is
                            // non-empty here.
                            busTypeName = response.body().getData().getTable().get(0).getBusTypeName();
                            busId = response.body().getData().getTable().get(0).getBusID();
                            busNo = response.body().getData().getTable().get(0).getBusNo();
                            routeName = response.body().getData().getTable().get(0).getRouteName();
                            routeTime = response.body().getData().getTable().get(0).getRouteTime();
                            routeCompanyId = response.body().getData().getTable().get(0).getRouteCompanyID();

                            busDetailView.setText(routeTime + " || " + routeName + " || ");
                            busNumberView.setText(busNo + "\t\t");
                            //blinking
                            if (response.body().getData().getTable1() != null && response.body().getData().getTable1().size() > 0) {
                                selectedSeatTotal = response.body().getData().getTable1().get(0).getTotalSeat();
                                totalBookedSeats = response.body().getData().getTable1().get(0).getTotalBookedSeat();
                                blinkText = response.body().getData().getTable1().get(0).getOnChartSMS();
                                updateBlinkView();
                            }

                            // The counters are reset so that the fill pass reuses them as write
                            // positions. After the loop, count and count2 equal the lengths of the
                            // lower and upper arrays again.
                            count = 0;
                            count2 = 0;

                            for (int k = 0; k < seatInfoList.size(); k++) {
                                BookingResponse.BookingRecord item = seatInfoList.get(k);

                                seatUdTypes[k] = String.valueOf(seatInfoList.get(k).getCADUDType());
                                seatLockFlags[k] = seatInfoList.get(k).getCADBlockType();

                                if (seatUdTypes[k] != null && seatUdTypes[k].length() > 0 && seatUdTypes[k].equalsIgnoreCase("0")) {

                                    // If one getter throws part way through, the remaining fields
                                    // at this index keep their defaults (0 or null). count still
                                    // advances after the catch, so every lower array stays aligned
                                    // with the same seat index.
                                    try {
                                        altSeatLabels[count] = item.getBADSeatNo();
                                        onHoldUnholdB[count] = item.getJMPhoneOnHold();
                                        allowProcessFlagsB[count] = item.getIsAllowProcess();
                                        allowFareChangeFlagsB[count] = item.getWalletTypeID();
                                        routeToAlt[count] = item.getToCity();
                                        holdSeatInfoAlt[count] = item.getSeatHoldBy();
                                        fromCityIdChartsB[count] = item.getJMJourneyFrom();
                                        seatBerthNumbers[count] = item.getJMJourneyTo();
                                        seatGenderCodes[count] = item.getJPGender();
                                        seatColumns[count] = item.getSeatStatus();
                                        altSeatTypes[count] = item.getCADSeatType();
                                        altSeatStatusCodes[count] = item.getCADUDType();
                                        altDeckIndices[count] = item.getCADRow();
                                        altReservedFlags[count] = item.getCADCell();
                                        seatColumnIndexes[count] = item.getCADRowSpan();
                                        seatClassIndexes[count] = item.getCADColspan();
                                        hideFlagsA[count] = item.getCADBlockType();
                                        altPassengerNames[count] = item.getJMPhone1();
                                        fromCityNamesMidB[count] = item.getFromCity();
                                        lowerPhones2[count] = item.getJMPhone2();
                                        altGenders[count] = item.getJMPassengerName();
                                        emailsB[count] = item.getEmailID();
                                        lowerDropTimes[count] = item.getDropTime();
                                        lowerDriverPhones[count] = item.getDMPhoneNo();
                                        lowerDriverNames[count] = item.getDMDriver1();
                                        reservedSeatStatusCodes[count] = item.getCAMIsOnline();
                                        journeyDatesB[count] = item.getJourneyDate();
                                        journeyDatesDisplayB[count] = item.getJourneyDateForDisplay();
                                        releaseTimesAlt[count] = item.getHoldReleaseDateTime();
                                        bookingTypeIdsB[count] = item.getBookingTypeID();
                                        altSeatIds[count] = item.getBookingTypeName();
                                        bookingUsersB[count] = item.getBookingUser();
                                        lowerChartFinishStatus[count] = item.getJPChartFinishStatus();
                                        lowerBusTypes[count] = item.getCADBusType();
                                        seatFares[count] = item.getSeatRate();
                                        bookingDateTimesB[count] = item.getBookingDateTime();
                                        seatAddressLabels[count] = item.getB2COrderNo();
                                        altPassengerAges[count] = item.getPMPickupID();
                                        altSeatColumns[count] = item.getDMDropID();
                                        priceMode[count] = item.getIsIncludeTax();
                                        pickupB2[count] = item.getPickupName();
                                        dropB[count] = item.getDropName();
                                        lowerServiceTaxRates[count] = item.getServiceTaxRate();
                                        berthIndexes[count] = item.getReservationFor();
                                        lowerPickupTimes[count] = item.getPickUPTime();
                                        lowerBranchNames[count] = item.getBranchName();
                                        lowerTicketNos[count] = item.getTicketNo();
                                        altStatuses[count] = item.getJMPNRNO();
                                        seatCategoryLabels[count] = item.getRemarks();
                                        lowerBranchIds[count] = item.getBranchID();
                                        lowerDiscounts[count] = item.getDiscount();
                                        lowerBranchUserIds[count] = item.getUMUserID();
                                        lowerAgentNames[count] = item.getAgentName();
                                        lowerPaymentModes[count] = item.getPaymentMode();
                                        lowerBaseFares[count] = item.getBaseFare();
                                        seatNumbers[count] = item.getOCBRAllowFareChange();
                                        lowerAllowModifyPhone[count] = item.getOCBRAllowModifyPhoneOfRouteCompany();
                                        fareAmounts[count] = item.getTotalAmount();
                                        lowerSeatIds[count] = "" + item.getSeatID();
                                        lowerOrderBy[count] = item.getOrderBy();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    count++;
                                } else if (seatUdTypes[k] != null && seatUdTypes[k].length() > 0 && seatUdTypes[k].equalsIgnoreCase("1")) {
                                    try {
                                        seatLabels[count2] = item.getBADSeatNo();
                                        onHoldUnholdA[count2] = item.getJMPhoneOnHold();
                                        seatLocked[count2] = item.getIsAllowProcess();
                                        walletTypeIds[count2] = item.getWalletTypeID();
                                        reservedDropNames[count2] = item.getToCity();
                                        holdSeatInfo[count2] = item.getSeatHoldBy();
                                        fromCityIdCharts[count2] = item.getJMJourneyFrom();
                                        reservedTaxFlags[count2] = item.getJMJourneyTo();
                                        passengerNames[count2] = item.getJPGender();
                                        reservedPhoneFlags[count2] = item.getSeatStatus();
                                        hideFlagsC[count2] = item.getCADSeatType();
                                        deckFlags[count2] = item.getCADUDType();
                                        deckIndices[count2] = item.getCADRow();
                                        columnNumbers[count2] = item.getCADCell();
                                        doubleHeightFlags[count2] = item.getCADRowSpan();
                                        reservedSeatAddresses[count2] = item.getCADColspan();
                                        seatFlags[count2] = item.getCADBlockType();
                                        boardingTimes[count2] = item.getJMPhone1();
                                        fromCities[count2] = item.getFromCity();
                                        upperPhones2[count2] = item.getJMPhone2();
                                        boardingPoints[count2] = item.getJMPassengerName();
                                        emailsA[count2] = item.getEmailID();
                                        upperDropTimes[count2] = item.getDropTime();
                                        upperDriverPhones[count2] = item.getDMPhoneNo();
                                        upperDriverNames[count2] = item.getDMDriver1();
                                        lowerBerthIds[count2] = item.getCAMIsOnline();
                                        dropPointLabels[count2] = item.getJourneyDate();
                                        dropPointTexts[count2] = item.getJourneyDateForDisplay();
                                        releaseTimes[count2] = item.getHoldReleaseDateTime();
                                        seatTypeCodes[count2] = item.getBookingTypeID();
                                        bookingTypeNames[count2] = item.getBookingTypeName();
                                        bookingUsers[count2] = item.getBookingUser();
                                        upperChartFinishStatus[count2] = item.getJPChartFinishStatus();
                                        upperBusTypes[count2] = item.getCADBusType();
                                        fares[count2] = item.getSeatRate();
                                        seatTitles[count2] = item.getBookingDateTime();
                                        reservedSeatTypes[count2] = item.getB2COrderNo();
                                        passengerAges[count2] = item.getPMPickupID();
                                        reservedBookingTimes[count2] = item.getDMDropID();
                                        fareModes[count2] = item.getIsIncludeTax();
                                        dropPoints[count2] = item.getPickupName();
                                        dropA[count2] = item.getDropName();
                                        upperServiceTaxRates[count2] = item.getServiceTaxRate();
                                        berthPositions[count2] = item.getReservationFor();
                                        upperPickupTimes[count2] = item.getPickUPTime();
                                        upperBranchNames[count2] = item.getBranchName();
                                        upperTicketNos[count2] = item.getTicketNo();
                                        passengerNames2[count2] = item.getJMPNRNO();
                                        reservedSeatLabelsAlt[count2] = item.getRemarks();
                                        upperBranchIds[count2] = item.getBranchID();
                                        upperDiscounts[count2] = item.getDiscount();
                                        reservedSeatFlags[count2] = item.getUMUserID();
                                        upperAgentNames[count2] = item.getAgentName();
                                        upperPaymentModes[count2] = item.getPaymentMode();
                                        upperBaseFares[count2] = item.getBaseFare();
                                        fareChangeFlags[count2] = item.getOCBRAllowFareChange();
                                        upperAllowModifyPhone[count2] = item.getOCBRAllowModifyPhoneOfRouteCompany();
                                        reservedSeatPrices[count2] = item.getTotalAmount();
                                        upperSeatIds[count2] = "" + item.getSeatID();
                                        upperOrderBy[count2] = item.getOrderBy();
                                        upperOrderBy[count2] = item.getOrderBy();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    count2++;
                                }

                                // These per-seat values are overwritten on every iteration, so
                                // after the loop they hold the values of the last seat in the
                                // response. The same applies to the arrangement id, bus id and
                                // summary texts.
                                stopBookingStatus = item.getIsStopBooking();
                                pickupManName = item.getPickupManName();
                                stopBookingStatus = item.getIsStopBooking();
                                seatTermCodes = item.getIsStopBooking();
                                arrangementId = item.getArrangementID();
                                reportedSeatsText = item.getReported();
                                nonReportedSeatsText = item.getNonReported();
                                pendingSeatsText = item.getPending();
                                blockedSeatsText = reportedSeatsText;
                                nonReportedCount = nonReportedSeatsText;
                                lockedSeatsText = pendingSeatsText;
                                busId = item.getBusID();
                                // Counts seats whose from city equals selectedFromCityId; this
                                // count is shown as the total.
                                if (!TextUtils.isEmpty(item.getFromCity()) && item.getFromCity().equals(selectedFromCityId)) {
                                    chartSeatCount++;
                                }
                                // Runs before the reported tally check further down, on purpose. A
                                // seat whose number is in filterSeatIds is marked chart-finished
                                // here, so that check counts it as reported. filterSeatIds is a
                                // comma-separated list of seat numbers compared without trimming:
                                // "A1,A2" matches A2, but "A1, A2" yields " A2", which matches
                                // nothing. If filterSeatIds is null, the exception is swallowed
                                // and no seat is marked.
                                try {
                                    if (filterSeatsEnabled) {
                                        String[] filterSeat = filterSeatIds.split(",");
                                        for (int f = 0; f < filterSeat.length; f++) {
                                            if (filterSeat[f].equals(item.getBADSeatNo())) {
                                                item.setJPChartFinishStatus(1);
                                            }
                                        }
                                    }
                                } catch (Exception ignored) {
                                }

                                try {
                                    // NonReported text has the form "label:seat,seat,...". Only
                                    // the part after the first colon is used, and each entry is
                                    // trimmed before comparing. For example, "NonReported:A1, A2"
                                    // gives "A1" and " A2", and seat A2 matches after trimming. A
                                    // seat counts only when its from city equals
                                    // selectedFromCityId. A text with no colon throws on text[1]
                                    // and the seat is skipped silently.
                                    String[] text = item.getNonReported().split(":");
                                    if (text[1].contains(",")) {
                                        String[] seats = text[1].split(",");
                                        for (int j = 0; j < seats.length; j++) {
                                            if (seats[j].trim().equals(item.getBADSeatNo()) && item.getFromCity().equals(selectedFromCityId)) {
                                                nonReportedTally++;
                                            }
                                        }
                                    } else {
                                        if (item.getBADSeatNo().equals(text[1].trim()) && item.getFromCity().equals(selectedFromCityId)) {
                                            nonReportedTally = 1;
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                                try {
                                    // Same "label:seat,seat" form as the non-reported text.
                                    // Matching seat numbers go into pendingSeatNumbers untrimmed,
                                    // so they can keep a leading space. This method never clears
                                    // that list, so entries from earlier loads stay in it. The
                                    // tally is raised before the add, so if the add throws, the
                                    // tally still moves.
                                    String[] text = item.getPending().split(":");
                                    if (text[1].contains(",")) {
                                        String[] seats = text[1].split(",");
                                        for (int p = 0; p < seats.length; p++) {
                                            if (seats[p].trim().equals(item.getBADSeatNo()) && item.getFromCity().equals(selectedFromCityId)) {
                                                pendingSeatTally++;
                                                pendingSeatNumbers.add(seats[p]);
                                            }
                                        }
                                    } else {
                                        if (item.getBADSeatNo().equals(text[1].trim()) && item.getFromCity().equals(selectedFromCityId)) {
                                            pendingSeatTally = 1;
                                            pendingSeatNumbers.add(text[1]);
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                                // Keeps the highest cell seen, which later chooses the drawing
                                // method in the other layout.
                                if (maxSeatRow < item.getCADCell()) {
                                    maxSeatRow = item.getCADCell();
                                }
                                if (item.getJPChartFinishStatus() == 1 && item.getFromCity().equalsIgnoreCase(selectedFromCityId)) {
                                    reportedSeatTally++;
                                }

                                // reportedSeatsText was set from this same seat's getReported()
                                // earlier in the loop, so the parsed text belongs to the current
                                // seat. The seat numbers are appended for every seat that carries
                                // the text, and the list is never deduplicated or cleared here.
                                // For example, 40 seats each carrying "Reported:A1,A2" add 80
                                // entries. The pText.length check does not guard index 1; a text
                                // with no colon part throws and is skipped by the catch.
                                if (!TextUtils.isEmpty(item.getReported())) {
                                    try {
                                        String[] pText = reportedSeatsText.split(":");
                                        if (pText.length > 0 && pText[1].trim().length() > 0) {
                                            if (pText[1].contains(",")) {
                                                String[] s = pText[1].split(",");
                                                blockedSeatNumbers.addAll(Arrays.asList(s));
                                            } else {
                                                blockedSeatNumbers.add(pText[1]);
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }

                            }
                            // The driver is read from the first upper seat.
                            if (!TextUtils.isEmpty(upperDriverPhones[0])) {
                                driverText = "D : " + upperDriverNames[0] + " | " + upperDriverPhones[0];
                            } else if (!TextUtils.isEmpty(upperDriverNames[0])) {
                                driverText = "D : " + upperDriverNames[0];
                            }
                            driverDetailsView.setText(driverText);
                            baseHelper.secondLinkText.setEnabled(true);
                            baseHelper.firstLinkText.setEnabled(true);
                            baseHelper.thirdLinkText.setEnabled(true);
                            baseHelper.fourthLinkText.setEnabled(true);
                            // When the logged-in company differs from the route company, the
                            // button needs both the user's fare-change right and the allow flag of
                            // the first upper seat. On the company's own route the right alone is
                            // enough.
                            if (settings.getCompanyId() != Integer.parseInt(settings.getRouteCompanyId())) {
                                if (settings.getFareChangeRights().equals("1") && fareChangeFlags != null && fareChangeFlags.length > 0 && fareChangeFlags[0].equals("1")) {
                                    fareChangeButton.setVisibility(View.VISIBLE);
                                } else {
                                    fareChangeButton.setVisibility(View.GONE);
                                }
                            } else {
                                if (settings.getFareChangeRights().equals("1")) {
                                    fareChangeButton.setVisibility(View.VISIBLE);
                                } else {
                                    fareChangeButton.setVisibility(View.GONE);
                                }
                            }

                            backToSeatsButton.setBackgroundResource(android.R.color.transparent);
                            rootView.setVisibility(View.VISIBLE);
                            emptyStateView.setVisibility(View.GONE);
                            seatLayout2.setVisibility(View.GONE);
                            seatBottomLayout.setVisibility(View.GONE);
                            seatLayout.setVisibility(View.VISIBLE);
                            isDefaultFilter = true;

                            buildSeatCountButtons(boardingContainer, seatLayoutRows, seatColors, SeatArrangementActivity.this);
                            progressBar.setVisibility(View.GONE);
                            try {
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            } catch (Exception ignored) {
                            }

                            // The button is shown while booking is stopped, or when
                            // seatCountPerRow is 1.
                            if (stopBookingStatus == 1) { // for visiblity of StopBooking
                                stopBookingButton.setVisibility(View.VISIBLE);
                                stopBookingButton.setText("Release \nStop Booking");
                            } else {
                                if (seatCountPerRow == 1) {
                                    stopBookingButton.setVisibility(View.VISIBLE);
                                } else {
                                    stopBookingButton.setVisibility(View.GONE);
                                }
                            }
                            // Three layouts are handled. With no lower seats, only drawSeatLayout
                            // runs. With both lower and upper seats, both drawing methods run.
                            // With lower seats only, drawSeatMap runs and a click is fired on the
                            // back-to-seats button.
                            if (altSeatLabels.length <= 0) {
                                lowerButton.setVisibility(View.VISIBLE);
                                actionLayout.setVisibility(View.GONE);
                                backToSeatsButton.setVisibility(View.GONE);
                                drawSeatLayout();

                            } else {
                                if (seatLabels.length > 0) {
                                    lowerButton.setVisibility(View.VISIBLE);
                                    actionLayout.setVisibility(View.VISIBLE);
                                    backToSeatsButton.setVisibility(View.VISIBLE);
                                    drawSeatLayout();
                                    drawSeatMap();
                                } else {
                                    backToSeatsButton.setVisibility(View.VISIBLE);
                                    emptyStateView.setVisibility(View.VISIBLE);
                                    drawSeatMap();
                                    backToSeatsButton.performClick();
                                }
                            }

                            // cache chart bookings locally
                            try {
                                // deleteAll runs before insertAll, so the local table ends up
                                // holding only the current chartBookings. A failure in either step
                                // is ignored and the screen carries on.
                                localDatabase.getBusConnectDao().deleteAll();
                                localDatabase.getBusConnectDao().insertAll(chartBookings);
                            } catch (Exception ignored) {
                            }

                            // Example: 40 total seats, 25 booked in all, and 10 counted in
                            // bookedCount show 15 other-branch booked seats and 15 available. A
                            // spinner title containing "|" is shown by its part after the first
                            // "|".
                            if (otherBranchFilter > 0) {
                                otherBookedView.setVisibility(View.VISIBLE);
                                totalSeatsView.setText(" Total Seats : " + totalSeats);
                                otherBookedView.setText(" Other Branch Booked Seats : " + (totalBookedSeats - bookedCount));
                                availableSeatsView.setText(" Available Seats : " + (totalSeats - totalBookedSeats));
                                if (boardingPointSpinner.getSelectedItem().toString().contains("|")) {
                                    String[] text = boardingPointSpinner.getSelectedItem().toString().split("\\|");
                                    bookedSeatsView.setText(text[1] + " Booked Seats : " + bookedCount);
                                } else
                                    bookedSeatsView.setText(boardingPointSpinner.getSelectedItem().toString() + " Booked Seats : " + bookedCount);

                            } else {
                                totalSeatsView.setText(" Total Seats : " + totalSeats);
                                bookedSeatsView.setText(" Booked Seats : " + totalBookedSeats);
                                otherBookedView.setVisibility(View.GONE);
                                availableSeatsView.setText(" Available Seats : " + (totalSeats - totalBookedSeats));
                            }

                            if (stopBookingStatus == 1) { // for visiblity of StopBooking
                                stopBookingButton.setText("Release \nStop Booking");
                            } else {
                                stopBookingButton.setText("Stop \nBooking");
                            }

                            // Reset after each successful arrangement load. If the pickup response
                            // arrives after this point, the spinner selection it restores uses 0,
                            // not the position passed in.
                            boardingPointPosition = 0;

                            // A missing summary text throws on split, which leaves the later
                            // splits null as well; the null checks below treat that as zero.
                            // Example: "Reported:A1,A2,A3" gives 3.
                            String[] splitReportedSeat = null;
                            String[] splitNonReportedSeat = null;
                            String[] splitPending = null;
                            try {
                                splitReportedSeat = reportedSeatsText.split(":");
                                splitNonReportedSeat = nonReportedSeatsText.split(":");
                                splitPending = pendingSeatsText.split(":");
                            } catch (Exception ignored) {
                            }
                            int reportedEntryCount = 0;
                            int nonReportedEntryCount = 0;
                            int pendingEntryCount = 0;
                            if (splitReportedSeat != null && splitReportedSeat.length > 1) {
                                if (splitReportedSeat[1].trim().length() != 0) {
                                    String[] seats = splitReportedSeat[1].split(",");
                                    reportedEntryCount = seats.length;
                                }
                            }
                            if (splitNonReportedSeat != null && splitNonReportedSeat.length > 1) {
                                if (splitNonReportedSeat[1].trim().length() != 0) {
                                    String[] seats = splitNonReportedSeat[1].split(",");
                                    nonReportedEntryCount = seats.length;
                                }
                            }
                            if (splitPending != null && splitPending.length > 1) {
                                if (splitPending[1].trim().length() != 0) {
                                    String[] seats = splitPending[1].split(",");
                                    pendingEntryCount = seats.length;
                                }
                            }

                            // The displayed tallies come from the per-seat matching against
                            // selectedFromCityId, not from the entry counts just computed.
                            reportedSeatView.setText("Reported Seat :" + reportedSeatTally);

                            nonReportedSeatView.setText("NonReported Seat : " + nonReportedTally);
                            pendingSeatView.setText("Pending Seat : " + pendingSeatTally);

                            seatSummaryView.setText("Total Seats : " + chartSeatCount);

                        } else {
                            // In any chart layout type other than 1, every seat goes into the
                            // upper arrays at its response index. UDType is ignored here.
                            isLoading = true;

                            altSeatInfos = new LinkedList<>();
                            seatInfoList = response.body().getData().getTable();
                            maxSeatRow = seatInfoList.get(0).getCADCell();

                            altSeatInfos.addAll(seatInfoList);

                            seatLabels = new String[seatInfoList.size()];
                            onHoldUnholdA = new int[seatInfoList.size()];
                            seatLocked = new int[seatInfoList.size()];
                            walletTypeIds = new String[seatInfoList.size()];
                            reservedDropNames = new String[seatInfoList.size()];
                            holdSeatInfo = new String[seatInfoList.size()];
                            fromCityIdCharts = new int[seatInfoList.size()];
                            reservedTaxFlags = new int[seatInfoList.size()];
                            passengerNames = new String[seatInfoList.size()];
                            reservedPhoneFlags = new int[seatInfoList.size()];
                            hideFlagsC = new Integer[seatInfoList.size()];
                            deckFlags = new int[seatInfoList.size()];
                            deckIndices = new int[seatInfoList.size()];
                            columnNumbers = new int[seatInfoList.size()];
                            doubleHeightFlags = new int[seatInfoList.size()];
                            reservedSeatAddresses = new int[seatInfoList.size()];
                            seatFlags = new Integer[seatInfoList.size()];
                            boardingTimes = new String[seatInfoList.size()];
                            fromCities = new String[seatInfoList.size()];
                            upperPhones2 = new String[seatInfoList.size()];
                            boardingPoints = new String[seatInfoList.size()];
                            emailsA = new String[seatInfoList.size()];
                            upperDropTimes = new String[seatInfoList.size()];
                            upperDriverNames = new String[seatInfoList.size()];
                            upperDriverPhones = new String[seatInfoList.size()];
                            lowerBerthIds = new int[seatInfoList.size()];
                            dropPointLabels = new String[seatInfoList.size()];
                            dropPointTexts = new String[seatInfoList.size()];
                            releaseTimes = new String[seatInfoList.size()];
                            seatTypeCodes = new String[seatInfoList.size()];
                            bookingTypeNames = new String[seatInfoList.size()];
                            bookingUsers = new String[seatInfoList.size()];
                            upperChartFinishStatus = new Integer[seatInfoList.size()];
                            upperBusTypes = new int[seatInfoList.size()];
                            fares = new double[seatInfoList.size()];
                            seatTitles = new String[seatInfoList.size()];
                            reservedSeatTypes = new String[seatInfoList.size()];
                            passengerAges = new int[seatInfoList.size()];
                            reservedBookingTimes = new int[seatInfoList.size()];
                            fareModes = new int[seatInfoList.size()];
                            dropPoints = new String[seatInfoList.size()];
                            dropA = new String[seatInfoList.size()];
                            upperServiceTaxRates = new double[seatInfoList.size()];
                            reservedSeatFlags = new int[seatInfoList.size()];
                            berthPositions = new int[seatInfoList.size()];
                            upperDiscounts = new double[seatInfoList.size()];
                            reservedSeatPrices = new double[seatInfoList.size()];
                            upperAgentNames = new String[seatInfoList.size()];
                            upperBranchIds = new int[seatInfoList.size()];
                            reservedSeatLabelsAlt = new String[seatInfoList.size()];
                            upperPickupTimes = new String[seatInfoList.size()];
                            upperBranchNames = new String[seatInfoList.size()];
                            upperTicketNos = new String[seatInfoList.size()];
                            passengerNames2 = new String[seatInfoList.size()];
                            upperPaymentModes = new int[seatInfoList.size()];
                            upperBaseFares = new double[seatInfoList.size()];
                            fareChangeFlags = new String[seatInfoList.size()];
                            upperAllowModifyPhone = new int[seatInfoList.size()];
                            upperSeatIds = new String[seatInfoList.size()];
                            upperOrderBy = new int[seatInfoList.size()];

                            busTypeName = response.body().getData().getTable().get(0).getBusTypeName();
                            busId = response.body().getData().getTable().get(0).getBusID();
                            busNo = response.body().getData().getTable().get(0).getBusNo();
                            routeName = response.body().getData().getTable().get(0).getRouteName();
                            routeTime = response.body().getData().getTable().get(0).getRouteTime();
                            routeCompanyId = response.body().getData().getTable().get(0).getRouteCompanyID();

                            busDetailView.setText(routeTime + " || " + routeName + " || ");

                            busNumberView.setText(busNo + "\t\t");
                            //blinking
                            if (response.body().getData().getTable1() != null && response.body().getData().getTable1().size() > 0) {
                                selectedSeatTotal = response.body().getData().getTable1().get(0).getTotalSeat();
                                totalBookedSeats = response.body().getData().getTable1().get(0).getTotalBookedSeat();
                                blinkText = response.body().getData().getTable1().get(0).getOnChartSMS();
                                updateBlinkView();
                            }
                            for (int k = 0; k < seatInfoList.size(); k++) {
                                BookingResponse.BookingRecord item = seatInfoList.get(k);
                                stopBookingStatus = item.getIsStopBooking();
                                seatTermCodes = item.getIsStopBooking();
                                pickupManName = item.getPickupManName();
                                arrangementId = item.getArrangementID();
                                reportedSeatsText = item.getReported();
                                nonReportedSeatsText = item.getNonReported();
                                pendingSeatsText = item.getPending();
                                blockedSeatsText = reportedSeatsText;
                                nonReportedCount = nonReportedSeatsText;
                                lockedSeatsText = pendingSeatsText;
                                busId = item.getBusID();
                                try {
                                    seatLabels[k] = item.getBADSeatNo();
                                    onHoldUnholdA[k] = item.getJMPhoneOnHold();
                                    seatLocked[k] = item.getIsAllowProcess();
                                    walletTypeIds[k] = item.getWalletTypeID();
                                    reservedDropNames[k] = item.getToCity();
                                    holdSeatInfo[k] = item.getSeatHoldBy();
                                    fromCityIdCharts[k] = item.getJMJourneyFrom();
                                    reservedTaxFlags[k] = item.getJMJourneyTo();
                                    passengerNames[k] = item.getJPGender();
                                    reservedPhoneFlags[k] = item.getSeatStatus();
                                    hideFlagsC[k] = item.getCADSeatType();
                                    deckFlags[k] = item.getCADUDType();
                                    deckIndices[k] = item.getCADRow();
                                    columnNumbers[k] = item.getCADCell();
                                    doubleHeightFlags[k] = item.getCADRowSpan();
                                    reservedSeatAddresses[k] = item.getCADColspan();
                                    seatFlags[k] = item.getCADBlockType();
                                    boardingTimes[k] = item.getJMPhone1();
                                    fromCities[k] = item.getFromCity();
                                    upperPhones2[k] = item.getJMPhone2();
                                    boardingPoints[k] = item.getJMPassengerName();
                                    emailsA[k] = item.getEmailID();
                                    upperDropTimes[k] = item.getDropTime();
                                    upperDriverPhones[k] = item.getDMPhoneNo();
                                    upperDriverNames[k] = item.getDMDriver1();
                                    lowerBerthIds[k] = item.getCAMIsOnline();
                                    dropPointLabels[k] = item.getJourneyDate();
                                    dropPointTexts[k] = item.getJourneyDateForDisplay();
                                    releaseTimes[k] = item.getHoldReleaseDateTime();
                                    seatTypeCodes[k] = item.getBookingTypeID();
                                    bookingTypeNames[k] = item.getBookingTypeName();
                                    bookingUsers[k] = item.getBookingUser();
                                    upperChartFinishStatus[k] = item.getJPChartFinishStatus();
                                    upperBusTypes[k] = item.getCADBusType();
                                    fares[k] = item.getSeatRate();
                                    seatTitles[k] = item.getBookingDateTime();
                                    reservedSeatTypes[k] = item.getB2COrderNo();
                                    passengerAges[k] = item.getPMPickupID();
                                    reservedBookingTimes[k] = item.getDMDropID();
                                    fareModes[k] = item.getIsIncludeTax();
                                    dropPoints[k] = item.getPickupName();
                                    dropA[k] = item.getDropName();
                                    upperServiceTaxRates[k] = item.getServiceTaxRate();
                                    berthPositions[k] = item.getReservationFor();
                                    upperPickupTimes[k] = item.getPickUPTime();
                                    upperBranchNames[k] = item.getBranchName();
                                    upperTicketNos[k] = item.getTicketNo();
                                    passengerNames2[k] = item.getJMPNRNO();
                                    reservedSeatLabelsAlt[k] = item.getRemarks();
                                    upperBranchIds[k] = item.getBranchID();
                                    upperDiscounts[k] = item.getDiscount();
                                    reservedSeatPrices[k] = item.getTotalAmount();
                                    reservedSeatFlags[k] = item.getUMUserID();
                                    upperAgentNames[k] = item.getAgentName();
                                    upperPaymentModes[k] = item.getPaymentMode();
                                    upperBaseFares[k] = item.getBaseFare();
                                    fareChangeFlags[k] = item.getOCBRAllowFareChange();
                                    upperAllowModifyPhone[k] = item.getOCBRAllowModifyPhoneOfRouteCompany();
                                    // Overwritten for every seat, so the last seat parsed without
                                    // an exception decides the value.
                                    defaultFilterIndex = item.getDefaultFilterIndex();
                                    upperSeatIds[k] = "" + item.getSeatID();
                                    upperOrderBy[k] = item.getOrderBy();
                                    // Set inside the try, so a seat whose earlier getters throw
                                    // keeps its old temp seat number.
                                    seatInfoList.get(k).setTempBADSeatNo(seatInfoList.get(k).getBADSeatNo());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (!TextUtils.isEmpty(item.getFromCity()) && item.getFromCity().equals(selectedFromCityId)) {
                                    chartSeatCount++;
                                }
                                try {
                                    if (filterSeatsEnabled) {
                                        String[] filterSeat = filterSeatIds.split(",");
                                        for (int f = 0; f < filterSeat.length; f++) {
                                            if (filterSeat[f].equals(item.getBADSeatNo())) {
                                                item.setJPChartFinishStatus(1);
                                            }
                                        }
                                    }
                                } catch (Exception ignored) {
                                }

                                try {
                                    String[] text = item.getNonReported().split(":");
                                    if (text[1].contains(",")) {
                                        String[] seats = text[1].split(",");
                                        for (int j = 0; j < seats.length; j++) {
                                            if (seats[j].trim().equals(item.getBADSeatNo()) && item.getFromCity().equals(selectedFromCityId)) {
                                                nonReportedTally++;
                                            }
                                        }
                                    } else {
                                        if (item.getBADSeatNo().equals(text[1].trim()) && item.getFromCity().equals(selectedFromCityId)) {
                                            nonReportedTally = 1;
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                                try {
                                    String[] text = item.getPending().split(":");
                                    if (text[1].contains(",")) {
                                        String[] seats = text[1].split(",");
                                        for (int p = 0; p < seats.length; p++) {
                                            if (seats[p].trim().equals(item.getBADSeatNo()) && item.getFromCity().equals(selectedFromCityId)) {
                                                pendingSeatTally++;
                                                pendingSeatNumbers.add(seats[p]);
                                            }
                                        }
                                    } else {
                                        if (item.getBADSeatNo().equals(text[1].trim()) && item.getFromCity().equals(selectedFromCityId)) {
                                            pendingSeatTally = 1;
                                            pendingSeatNumbers.add(text[1]);
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                                if (maxSeatRow < item.getCADCell()) {
                                    maxSeatRow = item.getCADCell();
                                }
                                if (item.getJPChartFinishStatus() == 1 && item.getFromCity().equalsIgnoreCase(selectedFromCityId)) {
                                    reportedSeatTally++;
                                }

                                if (!TextUtils.isEmpty(item.getReported())) {
                                    try {
                                        String[] pText = reportedSeatsText.split(":");
                                        if (pText.length > 0 && pText[1].trim().length() > 0) {
                                            if (pText[1].contains(",")) {
                                                String[] s = pText[1].split(",");
                                                blockedSeatNumbers.addAll(Arrays.asList(s));
                                            } else {
                                                blockedSeatNumbers.add(pText[1]);
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(upperDriverPhones[0])) {
                                driverText = "D : " + upperDriverNames[0] + " | " + upperDriverPhones[0];
                            } else if (!TextUtils.isEmpty(upperDriverNames[0])) {
                                driverText = "D : " + upperDriverNames[0];
                            }
                            driverDetailsView.setText(driverText);
                            baseHelper.secondLinkText.setEnabled(true);
                            baseHelper.firstLinkText.setEnabled(true);
                            baseHelper.thirdLinkText.setEnabled(true);
                            baseHelper.fourthLinkText.setEnabled(true);
                            if (settings.getCompanyId() != Integer.parseInt(settings.getRouteCompanyId())) {
                                if (settings.getFareChangeRights().equals("1") && fareChangeFlags != null && fareChangeFlags.length > 0 && fareChangeFlags[0].equals("1")) {
                                    fareChangeButton.setVisibility(View.VISIBLE);
                                } else {
                                    fareChangeButton.setVisibility(View.GONE);
                                }
                            } else {
                                if (settings.getFareChangeRights().equals("1")) {
                                    fareChangeButton.setVisibility(View.VISIBLE);
                                } else {
                                    fareChangeButton.setVisibility(View.GONE);
                                }
                            }
                            buildSeatCountButtons(boardingContainer, seatLayoutRows, seatColors, SeatArrangementActivity.this);

                            progressBar.setVisibility(View.GONE);
                            try {
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            } catch (Exception ignored) {
                            }

                            if (stopBookingStatus == 1) { // for visiblity of StopBooking
                                stopBookingButton.setVisibility(View.VISIBLE);
                                stopBookingButton.setText("Release \nStop Booking");
                            } else {
                                if (seatCountPerRow == 1) {
                                    stopBookingButton.setVisibility(View.VISIBLE);
                                } else {
                                    stopBookingButton.setVisibility(View.GONE);
                                }
                            }
                            // The highest cell chooses the drawing method. A highest cell of 8
                            // uses drawSeatLayout; 9 or more uses renderSeats.
                            if (maxSeatRow < 9)
                                drawSeatLayout();
                            else
                                renderSeats();
                            // cache chart bookings locally
                            try {
                                localDatabase.getBusConnectDao().deleteAll();
                                localDatabase.getBusConnectDao().insertAll(chartBookings);
                            } catch (Exception ignored) {
                            }
                            if (otherBranchFilter > 0) {
                                otherBookedView.setVisibility(View.VISIBLE);
                                totalSeatsView.setText(" Total Seats : " + totalSeats);
                                otherBookedView.setText(" Other Branch Booked Seats : " + (totalBookedSeats - bookedCount));
                                availableSeatsView.setText(" Available Seats : " + (totalSeats - totalBookedSeats));
                                if (boardingPointSpinner.getSelectedItem().toString().contains("|")) {
                                    String[] text = boardingPointSpinner.getSelectedItem().toString().split("\\|");
                                    bookedSeatsView.setText(text[1] + " Booked Seats : " + bookedCount);
                                } else
                                    bookedSeatsView.setText(boardingPointSpinner.getSelectedItem().toString() + " Booked Seats : " + bookedCount);

                            } else {
                                totalSeatsView.setText(" Total Seats : " + totalSeats);
                                bookedSeatsView.setText(" Booked Seats : " + totalBookedSeats);
                                otherBookedView.setVisibility(View.GONE);
                                availableSeatsView.setText(" Available Seats : " + (totalSeats - totalBookedSeats));
                            }

                            if (stopBookingStatus == 1) { // for visiblity of StopBooking
                                stopBookingButton.setText("Release \nStop Booking");
                            } else {
                                stopBookingButton.setText("Stop \nBooking");
                            }

                            boardingPointPosition = 0;

                            String[] splitReportedSeat = null;
                            String[] splitNonReportedSeat = null;
                            String[] splitPending = null;
                            try {
                                splitReportedSeat = reportedSeatsText.split(":");
                                splitNonReportedSeat = nonReportedSeatsText.split(":");
                                splitPending = pendingSeatsText.split(":");
                            } catch (Exception ignored) {
                            }
                            int reportedEntryCount = 0;
                            int nonReportedEntryCount = 0;
                            int pendingEntryCount = 0;
                            if (splitReportedSeat != null && splitReportedSeat.length > 1) {
                                if (splitReportedSeat[1].trim().length() != 0) {
                                    String[] seats = splitReportedSeat[1].split(",");
                                    reportedEntryCount = seats.length;
                                }
                            }
                            if (splitNonReportedSeat != null && splitNonReportedSeat.length > 1) {
                                if (splitNonReportedSeat[1].trim().length() != 0) {
                                    String[] seats = splitNonReportedSeat[1].split(",");
                                    nonReportedEntryCount = seats.length;
                                }
                            }
                            if (splitPending != null && splitPending.length > 1) {
                                if (splitPending[1].trim().length() != 0) {
                                    String[] seats = splitPending[1].split(",");
                                    pendingEntryCount = seats.length;
                                }
                            }

                            reportedSeatView.setText("Reported Seat :" + reportedSeatTally);

                            nonReportedSeatView.setText("NonReported Seat : " + nonReportedTally);
                            pendingSeatView.setText("Pending Seat : " + pendingSeatTally);

                            seatSummaryView.setText("Total Seats : " + chartSeatCount);

                        }

                    } else {
                        // Status other than 1 or an empty seat list: Ok finishes the activity. The
                        // dialog is cancelable, so dismissing it another way leaves the screen
                        // open.
                        baseHelper.firstLinkText.setEnabled(true);
                        baseHelper.secondLinkText.setEnabled(true);
                        baseHelper.thirdLinkText.setEnabled(true);
                        baseHelper.fourthLinkText.setEnabled(true);
                        progressBar.setVisibility(View.GONE);
                        try {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        } catch (Exception ignored) {
                        }
                        isLoading = false;
                        AlertDialog.Builder infoAlert = new AlertDialog.Builder(SeatArrangementActivity.this);
                        infoAlert.setMessage(response.body().getMessage());
                        infoAlert.setTitle("Seat Arrangement");
                        infoAlert.setCancelable(true);
                        infoAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                finish();
                            }
                        });
                        AlertDialog alert11 = infoAlert.create();
                        alert11.show();
                    }
                } else {
                    // A non-2xx response or empty body is handled like a network failure: a toast
                    // plus the retry dialog.
                    baseHelper.firstLinkText.setEnabled(true);
                    baseHelper.secondLinkText.setEnabled(true);
                    baseHelper.thirdLinkText.setEnabled(true);
                    baseHelper.fourthLinkText.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    try {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    } catch (Exception ignored) {
                    }
                    isLoading = false;
                    Toast.makeText(SeatArrangementActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    showRetryDialog();
                }
            }
        });
    }

    /**
     * blinkText must not be null. An empty text hides the image and stops any running animation.
     */
    private void updateBlinkView() {
        if (blinkText.isEmpty()) {
            if (blinkImage.getAnimation() != null) {
                blinkImage.clearAnimation();
            }
            blinkImage.setVisibility(View.GONE);
        } else {
            blinkImage.setVisibility(View.VISIBLE);

            // With REVERSE and INFINITE repeats, the image fades out over 1000 ms and back in over
            // the next 1000 ms, without end.
            Animation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(1000);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);

            blinkImage.startAnimation(animation);
        }
    }

    /**
     * There are three cases. With the upper/lower chart setting at 0, or no altSeatLabels, only
     * the main layout is drawn. With seat labels present, both the layout and the map are drawn.
     * With an empty seatLabels array, the empty state shows. seatLabels must be non-null once the
     * setting is on and altSeatLabels exists.
     */
    private void updateSeatButtons() {
        if (settings.getIsUpperLowerChartInBusConnect() == 0 || altSeatLabels == null) {
            lowerButton.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.GONE);
            backToSeatsButton.setVisibility(View.GONE);
            drawSeatLayout();
        } else if (seatLabels.length > 0) {
            lowerButton.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.VISIBLE);
            backToSeatsButton.setVisibility(View.VISIBLE);
            drawSeatLayout();
            drawSeatMap();
        } else {
            backToSeatsButton.setVisibility(View.VISIBLE);
            emptyStateView.setVisibility(View.VISIBLE);
            drawSeatMap();
            // Runs the back button's click listener at once, as if the user had tapped it, after
            // the map is drawn.
            backToSeatsButton.performClick();
        }
    }

    /**
     * Only direct children are visited. Animations on deeper descendants are left running.
     */
    private void clearChildAnimations(RelativeLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getAnimation() != null) {
                child.clearAnimation();
            }
        }
    }

    private void applyBlinkAnimation(int blinkFlag, Button button) {
        if (blinkFlag == 1) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.seat_blink);
            // setAnimation does not start the animation itself. A loaded animation begins the next
            // time the button is drawn.
            button.setAnimation(animation);
        }
    }

    /**
     * seatColors[index] must be a colour string Color.parseColor accepts, or it throws
     * IllegalArgumentException. seatGenderCodes[p] must be non-null. seatStatus is unboxed, so a
     * null value throws.
     */
    private void styleSeatButton(int index, Integer seatStatus, Button button, int posIndex, int p) {
        int color = Color.parseColor(seatColors[index]);
        if (!TextUtils.isEmpty(settings.getIsFemaleSeatFullColor()) && seatGenderCodes[p].length() > 0 && seatGenderCodes[p].equalsIgnoreCase("F")) {
            color = availableSeatColor;
        }
        int[] colors = new int[]{color, color};
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradient.setStroke(getDefaultSpan(posIndex), getSeatColor(posIndex));
        button.setBackgroundDrawable(gradient);
        // The text colour comes from invertColor(color) and the tag holds the fill colour, so both
        // follow any female-seat override above.
        button.setTextColor(invertColor(color));
        button.setTag(color);
        if (seatStatus == 1) {
            try {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.seat_blink);

                button.setAnimation(animation);
            } catch (Exception ex) {
            }
            // p is recorded even when loading the blink animation failed.
            seatButtonIds.add(p);
        }

    }

    /**
     * fromCityCode, endStopId, passengerCount, adultCount, childCount, bookingTypeId and
     * lastSeatText must hold integer text, and fareAmount decimal text. A parse failure throws
     * after touch input is already blocked.
     */
    private void bookTicket() {
        try {
            // Blocks all touches until the reply arrives. Both onResponse and onFailure clear the
            // flag, so any new exit path from the callback must clear it too.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ex) {

        }
        progressBar.setVisibility(View.VISIBLE);
        BookingUpdateRequest bookingRequest = new BookingUpdateRequest(settings.getCompanyId(), settings.getBranchId(), settings.getBranchUserId(), Integer.parseInt(fromCityCode), Integer.parseInt(endStopId), Integer.parseInt(passengerCount), Integer.parseInt(adultCount), Integer.parseInt(childCount), 0, Integer.parseInt(bookingTypeId), Integer.parseInt(lastSeatText), Double.parseDouble(fareAmount), 1, remarks, "YOUR_API_KEY", settings.getIsSameDay(), settings.getOsDeviceId(), settings.getRegId());

        apiService.BookingUpdate(bookingRequest).enqueue(new Callback<PnrStatusResponse>() {
            @Override
            public void onResponse(Call<PnrStatusResponse> call, Response<PnrStatusResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {

                }
                if (response.isSuccessful() && response.body() != null) {
                    // Success needs a top-level status of 1 and at least one data item. After
                    // that, only the first item's status is checked.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {

                        if (response.body().getData().get(0).getStatus() == 1) {

                            baseHelper.notificationIcon.performClick();
                        } else {
                            try {
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(SeatArrangementActivity.this);
                                builder1.setTitle("Ticket Detail");
                                builder1.setMessage(response.body().getMessage());
                                builder1.setCancelable(false);
                                builder1.setPositiveButton(
                                        "OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();

                                            }
                                        });

                                AlertDialog alert11 = builder1.create();
                                // No dialog is shown once the activity is finishing, since its
                                // window may already be gone.
                                if (!isFinishing()) {
                                    alert11.show();
                                }


                            } catch (Exception ex) {

                            }
                        }
                    } else {
                        try {
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(SeatArrangementActivity.this);
                            builder1.setTitle("Ticket Detail");
                            builder1.setMessage(response.body().getMessage());
                            builder1.setCancelable(false);
                            builder1.setPositiveButton(
                                    "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();

                                        }
                                    });

                            AlertDialog alert11 = builder1.create();
                            if (!isFinishing()) {
                                alert11.show();
                            }
                        } catch (Exception ex) {

                        }
                    }

                } else {
                    try {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(SeatArrangementActivity.this);
                        builder1.setTitle("Ticket Detail");
                        builder1.setMessage("Unable to book ticket , try again");
                        builder1.setCancelable(false);
                        builder1.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert11 = builder1.create();
                        if (!isFinishing()) {
                            alert11.show();
                        }
                    } catch (Exception ex) {

                    }
                }


            }

            @Override
            public void onFailure(Call<PnrStatusResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {

                }
                try {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(SeatArrangementActivity.this);
                    builder1.setTitle("Ticket Detail");
                    builder1.setMessage("Unable to book ticket , try again");
                    builder1.setCancelable(false);
                    builder1.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert11 = builder1.create();
                    if (!isFinishing()) {
                        alert11.show();
                    }
                } catch (Exception ex) {

                }

            }
        });
    }

    /**
     * Same as styleSeatButton, except the "F" check reads passengerNames[p] instead of
     * seatGenderCodes[p].
     */
    private void styleBerthButton(int index, Integer seatStatus, Button button, int posIndex, int p) {
        int color = Color.parseColor(seatColors[index]);
        if (!TextUtils.isEmpty(settings.getIsFemaleSeatFullColor()) && passengerNames[p].length() > 0 && passengerNames[p].equalsIgnoreCase("F")) {
            color = availableSeatColor;
        }
        int[] colors = new int[]{color, color};
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradient.setStroke(getDefaultSpan(posIndex), getSeatColor(posIndex));
        button.setBackgroundDrawable(gradient);
        button.setTextColor(invertColor(color));
        button.setTag(color);
        if (seatStatus == 1) {
            try {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.seat_blink);

                button.setAnimation(animation);
            } catch (Exception ex) {
            }
            seatButtonIds.add(p);
        }

    }

    private void moveSeat(String seatId, String fromSeat, String toSeat, String bookingType) {

        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ex) {
        }
        progressBar.setVisibility(View.VISIBLE);
        // The company id is sent as text, while the route company id goes as returned by settings.
        PnrBookingRequest fetchRequest = new PnrBookingRequest(seatId, String.valueOf(settings.getCompanyId()), settings.getRouteCompanyId(), settings.getBranchId(), settings.getBranchUserId(), fromSeat, toSeat, bookingType, settings.getOsDeviceId(), settings.getRegId());
        apiService.SeatDragAndDrop(fetchRequest).enqueue(new Callback<SeatLayoutResponse>() {
            @Override
            public void onResponse(Call<SeatLayoutResponse> call, Response<SeatLayoutResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {

                }
                // When the status is not 1 or the updated-seat list is empty, nothing is shown.
                // Only the progress bar and the touch block are cleared.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1 && response.body().getData().getSeatArrangement() != null) {

                    if (response.body().getData().getSeatArrangement() != null && response.body().getData().getSeatArrangement().size() > 0) {

                        // Passenger and seat state is cleared, and the old seat views are removed,
                        // before loadSeatArrangement runs, so the redraw starts from an empty
                        // layout.
                        pickupManName = "";
                        try {
                            if (passengerList2 != null && passengerList2.size() > 0) {
                                passengerList2.clear();
                            }
                        } catch (Exception ex) {

                        }

                        seatInfoList = new ArrayList<>();
                        if (seatLayout2.getChildCount() > 0) {
                            seatLayout2.removeAllViews();
                        }
                        if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1 && response.body().getData() != null) {
                            if (response.body().getData().getSeatArrangement() != null && response.body().getData().getSeatArrangement().size() > 0) {
                                loadSeatArrangement();

                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<SeatLayoutResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {

                }
                try {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(SeatArrangementActivity.this);
                    builder1.setTitle("Seat Modify");
                    builder1.setMessage("Unable to book ticket , try again");
                    builder1.setCancelable(false);
                    builder1.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert11 = builder1.create();
                    if (!isFinishing()) {
                        alert11.show();
                    }
                } catch (Exception ex) {

                }

            }
        });

    }

    /**
     * Builds one count button per label in rows of three. For example, 7 labels give rows of 3, 3
     * and 1. Empty labels leave parent with no children. labels, colors and blockedSeatKeys are
     * read at the same index, so colors and blockedSeatKeys must be at least as long as labels.
     */
    public void buildSeatCountButtons(LinearLayout parent, String[] labels, String[] colors, SeatArrangementActivity activity) {
        pendingFilterCount = 0;
        pendingDrawTotal = 0;
        int totalLabels = labels.length;
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.setMargins(5, 5, 5, 5);
        buttonParams.weight = 1;
        parent.removeAllViews();
        LinearLayout row = null;
        if (isDefaultFilter) {
            // col is set back to 0 when a row is added, and the loop step turns it into 1, which
            // starts a new row. The loop ends only when pendingDrawTotal reaches totalLabels.
            for (int col = 1; col <= 3 && pendingDrawTotal < totalLabels; col++) {
                if (col == 1) {
                    row = new LinearLayout(activity);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setLayoutParams(rowParams);
                    row.setGravity(Gravity.CENTER_HORIZONTAL);
                    // The row id and tag are the index of the row's first label.
                    row.setId(pendingFilterCount);
                    row.setTag(pendingFilterCount);
                }
                int totalSeatsWithSameColor = 0;
                List<String> considerSeatId = Arrays.asList(blockedSeatKeys);
                for (int j = 0; j < seatTypeCodes.length; j++) {


                    // && binds tighter than ||, so each clause pairs one berth position with one
                    // key. Seats of type "3" count under key 21 to 24 for berth positions 0 to 3.
                    // They count under key "3" only when blockedSeatKeys has no key for their
                    // berth.
                    if (seatTypeCodes[j].equals("3")) {
                        if (berthPositions[j] == 0 && blockedSeatKeys[pendingFilterCount].equals("21") || berthPositions[j] == 1 && blockedSeatKeys[pendingFilterCount].equals("22")) {
                            totalSeatsWithSameColor++;
                        } else if (berthPositions[j] == 2 && blockedSeatKeys[pendingFilterCount].equals("23")) {
                            totalSeatsWithSameColor++;
                        } else if (berthPositions[j] == 3 && blockedSeatKeys[pendingFilterCount].equals("24")) {
                            totalSeatsWithSameColor++;
                        } else if (blockedSeatKeys[pendingFilterCount].equals("3")) {
                            if (berthPositions[j] == 0 && !considerSeatId.contains("21") || berthPositions[j] == 2 && !considerSeatId.contains("23") || berthPositions[j] == 3 && !considerSeatId.contains("24") || berthPositions[j] == 1 && !considerSeatId.contains("22")) {
                                totalSeatsWithSameColor++;
                            }
                        }
                    } else {
                        // Other seats count when their type code equals the key, except those
                        // whose hideFlagsC value is 3. seatTypeCodes, berthPositions and
                        // hideFlagsC are read at the same index j.
                        if (blockedSeatKeys[pendingFilterCount].equals(seatTypeCodes[j]) && hideFlagsC[j] != 3) {

                            totalSeatsWithSameColor++;
                        }
                    }
                }

                TextView valueButton = new TextView(activity);
                valueButton.setText(labels[pendingFilterCount] + " - " + totalSeatsWithSameColor);
                valueButton.setGravity(Gravity.CENTER);
                valueButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                valueButton.setPadding(5, 5, 5, 5);
                valueButton.setLayoutParams(buttonParams);
                int parsedColor = Color.parseColor(colors[pendingFilterCount]);
                int[] gradientColors = new int[]{parsedColor, parsedColor};
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
                drawable.setStroke(1, redColor);
                valueButton.setBackground(drawable);
                // The count is copied into an effectively final local so the click listener can
                // read it.
                int countCopy = totalSeatsWithSameColor;
                valueButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The key is recovered from the text, not from the index. The text is
                        // split on " - " and matched against labels. A label containing " - ", or
                        // a repeated label, maps to the first match.
                        String[] textArr = valueButton.getText().toString().trim().split(" - ");
                        String bookingId = "0";
                        if (labels != null && labels.length > 0 && textArr != null && textArr.length > 0) {
                            for (int j = 0; j < labels.length; j++) {
                                if (textArr[0].equals(labels[j])) {
                                    if (blockedSeatKeys != null && blockedSeatKeys.length > 0 && j < blockedSeatKeys.length) {
                                        bookingId = blockedSeatKeys[j];
                                        break;
                                    }

                                }
                            }
                        }
                        if (countCopy > 0) {
                            // The key must be integer text, or parseInt throws. Key 12 never opens
                            // the details screen.
                            if (bookingId != null && !bookingId.equals("") && Integer.parseInt(bookingId) != 12) {
                                // berth-specific booking types are listed under type 3
                                if (bookingId.equals("21") || bookingId.equals("22") || bookingId.equals("23") || bookingId.equals("24")) {
                                    bookingId = "3";
                                }
                                Intent intent = new Intent(activity, BookingTypeWisePNRDetailsActivity.class);

                                intent.putExtra("BookingTypeID", bookingId);

                                intent.putExtra("JourneyDate", journeyDate2);
                                intent.putExtra("RouteID", routeId);
                                intent.putExtra("TimeID", timeId);
                                intent.putExtra("TimeID", timeId);
                                intent.putExtra("ArrangementID", arrangementId);
                                intent.putExtra("FromCityID", fromCityId);

                                startActivity(intent);

                            } else {
                                Toast.makeText(activity, "No Booking Details Found", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(activity, "No Booking Details Found", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                pendingFilterCount++;
                row.addView(valueButton);
                pendingDrawTotal++;

                // A row is attached when it holds three buttons or the last label has been placed.
                if (col == 3 || pendingDrawTotal == totalLabels) {
                    parent.addView(row);
                    col = 0;
                }
            }
        } else {
            // Counts for the alternate labels when the default filter is off
            for (int col = 1; col <= 3 && pendingDrawTotal < totalLabels; col++) {
                if (col == 1) {
                    row = new LinearLayout(activity);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setLayoutParams(rowParams);
                    row.setGravity(Gravity.CENTER_HORIZONTAL);
                    row.setId(pendingFilterCount);
                    row.setTag(pendingFilterCount);
                }

                int totalSeatsWithSameColor = 0;
                List<String> considerSeatId = Arrays.asList(blockedSeatKeys);
                // bookingTypeIdsB, berthIndexes and altSeatTypes are read at the same index j,
                // following the same counting rules as the default branch.
                for (int j = 0; j < bookingTypeIdsB.length; j++) {
                    if (bookingTypeIdsB[j].equals("3")) {
                        // Berth-specific booking types
                        if (berthIndexes[j] == 0 && blockedSeatKeys[pendingFilterCount].equals("21") || berthIndexes[j] == 1 && blockedSeatKeys[pendingFilterCount].equals("22")) {
                            totalSeatsWithSameColor++;
                        } else if (berthIndexes[j] == 2 && blockedSeatKeys[pendingFilterCount].equals("23")) {
                            totalSeatsWithSameColor++;
                        } else if (berthIndexes[j] == 3 && blockedSeatKeys[pendingFilterCount].equals("24")) {
                            totalSeatsWithSameColor++;
                        } else if (blockedSeatKeys[pendingFilterCount].equals("3")) {
                            if (berthIndexes[j] == 0 && !considerSeatId.contains("21") || berthIndexes[j] == 2 && !considerSeatId.contains("23") || berthIndexes[j] == 3 && !considerSeatId.contains("24") || berthIndexes[j] == 1 && !considerSeatId.contains("22")) {
                                totalSeatsWithSameColor++;
                            }
                        }
                    } else {
                        if (blockedSeatKeys[pendingFilterCount].equals(bookingTypeIdsB[j]) && altSeatTypes[j] != 3) {
                            totalSeatsWithSameColor++;
                        }
                    }
                }

                TextView valueButton = new TextView(activity);
                // The button text comes from altSeatIds, but the number of buttons still follows
                // labels.length. altSeatIds must therefore be at least as long as labels.
                valueButton.setText(altSeatIds[pendingFilterCount] + " - " + totalSeatsWithSameColor);
                valueButton.setGravity(Gravity.CENTER);
                valueButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                valueButton.setPadding(5, 5, 5, 5);
                valueButton.setLayoutParams(buttonParams);
                int parsedColor = Color.parseColor(colors[pendingFilterCount]);
                int[] gradientColors = new int[]{parsedColor, parsedColor};
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
                drawable.setStroke(1, redColor);
                valueButton.setBackground(drawable);
                int countCopy = totalSeatsWithSameColor;
                valueButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Matching is against altSeatIds, so the recovered key follows the text
                        // shown on the button.
                        String[] textArr = valueButton.getText().toString().trim().split(" - ");
                        String bookingId = "0";
                        if (altSeatIds != null && altSeatIds.length > 0 && textArr != null && textArr.length > 0) {
                            for (int j = 0; j < altSeatIds.length; j++) {
                                if (textArr[0].equals(altSeatIds[j])) {
                                    if (blockedSeatKeys != null && blockedSeatKeys.length > 0 && j < blockedSeatKeys.length) {
                                        bookingId = blockedSeatKeys[j];
                                        break;
                                    }

                                }
                            }
                        }
                        if (countCopy > 0) {

                            if (bookingId != null && !bookingId.equals("") && Integer.parseInt(bookingId) != 12) {
                                if (bookingId.equals("21") || bookingId.equals("22") || bookingId.equals("23") || bookingId.equals("24")) {
                                    bookingId = "3";
                                }
                                Intent intent = new Intent(activity, BookingTypeWisePNRDetailsActivity.class);
                                intent.putExtra("BookingTypeID", bookingId);

                                intent.putExtra("JourneyDate", journeyDate2);
                                intent.putExtra("RouteID", routeId);
                                intent.putExtra("TimeID", timeId);
                                intent.putExtra("TimeID", timeId);
                                intent.putExtra("ArrangementID", arrangementId);
                                intent.putExtra("FromCityID", fromCityId);
                                startActivity(intent);

                            } else {
                                Toast.makeText(activity, "No Booking Details Found", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(activity, "No Booking Details Found", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                pendingFilterCount++;
                row.addView(valueButton);
                pendingDrawTotal++;

                if (col == 3 || pendingDrawTotal == totalLabels) {
                    parent.addView(row);
                    col = 0;
                }
            }
        }
    }

    /**
     * Builds the extras for SetPickupActivity from the tapped seat view. v.getId() is used as the
     * index into the per-seat arrays, so every seat view's id must be its position in whichever
     * array set isDefaultFilter selects. An id outside that range throws
     * ArrayIndexOutOfBoundsException.
     */
    public void openSetPickupScreen(View v, String strRemark) {
        // seatDetail and pickupData are fields, so they are reset here. Without this, a second tap
        // would append to the previous seat's values.
        seatDetail = "";
        pickupData = "";
        String strSeatGender = "";
        String strSeatRate = "";
        String serviceTaxText = "";
        String busTypeCsv = "";
        String seatTypeCsv = "";
        String pmPickupIdCsv = "";
        String serviceTaxRateCsv = "";
        String baseFareCsv = "";
        int psiIsSameDay = 0;

        // Only records whose route key matches routeKey, ignoring case, contribute. Each CSV keeps
        // the same record order, so the nth entry of seatDetail, SEATRATE, SEATGENDER, BusType,
        // SeatType, ServiceTaxRateUpdateFare and BaseFare all describe the same seat. For example,
        // matches A1 (rate 500) and A2 (rate 450) give "A1,A2" and "500,450". If nothing matches,
        // all of these stay empty.
        for (int i = 0; i < seatInfoList.size(); i++) {

            if (routeKey.equalsIgnoreCase(seatInfoList.get(i).getJMPNRNO())) {
                if (seatDetail != null && seatDetail.length() > 0 && !seatDetail.equals("")) {
                    seatDetail = seatDetail + "," + seatInfoList.get(i).getBADSeatNo();
                    busTypeCsv = busTypeCsv + "," + seatInfoList.get(i).getCADBusType();
                    seatTypeCsv = seatTypeCsv + "," + seatInfoList.get(i).getCADSeatType();
                    serviceTaxRateCsv = serviceTaxRateCsv + "," + seatInfoList.get(i).getServiceTaxRate();
                    baseFareCsv = baseFareCsv + "," + seatInfoList.get(i).getBaseFare();
                } else {
                    seatDetail = seatInfoList.get(i).getBADSeatNo();
                    busTypeCsv = "" + seatInfoList.get(i).getCADBusType();
                    seatTypeCsv = "" + seatInfoList.get(i).getCADSeatType();
                    // psiIsSameDay and pmPickupIdCsv are taken from the first matching record
                    // only. Later matches never change them, so PM_PickUPID holds a single id
                    // despite its CSV name.
                    psiIsSameDay = seatInfoList.get(i).getPSIIsSameDay();
                    pmPickupIdCsv = String.valueOf(seatInfoList.get(i).getPMPickupID());
                    serviceTaxRateCsv = String.valueOf(seatInfoList.get(i).getServiceTaxRate());
                    baseFareCsv = "" + seatInfoList.get(i).getBaseFare();
                }
                // strSeatRate starts as "" and is never null, so the length check alone decides
                // whether a separating comma is needed.
                if (strSeatRate.length() <= 0) {
                    strSeatRate = "" + strSeatRate + seatInfoList.get(i).getSeatRate();
                } else {
                    strSeatRate = "" + strSeatRate + "," + seatInfoList.get(i).getSeatRate();
                }
                if (serviceTaxText != null && serviceTaxText.length() > 0 && !serviceTaxText.equals("")) {
                    serviceTaxText = "" + serviceTaxText + "," + seatInfoList.get(i).getIsIncludeTax();
                } else {
                    serviceTaxText = "" + seatInfoList.get(i).getIsIncludeTax();
                }
                if (strSeatGender != null && strSeatGender.length() > 0 && !strSeatGender.equals("")) {
                    strSeatGender = strSeatGender + "," + seatInfoList.get(i).getJPGender();
                } else {
                    strSeatGender = seatInfoList.get(i).getJPGender();
                }
            }
        }

        Log.e("SeatArrangementActivity", "redirectToPnrDetailsScreen: " + seatDetail + "- -" + seatInfoList.size());

        // pickup data: "seatNo @ boardingPoint" entries joined by "#"
        if (boardingPickupIds != null && boardingPickupIds.length > 0) {
            // boardingPickupIds and boardingPointTitles are read as parallel arrays.
            // boardingPointTitles must be at least as long. For example, seats 5 and 6 at points X
            // and Y give "5 @ X#6 @ Y".
            for (int j = 0; j < boardingPickupIds.length; j++) {
                if (pickupData != null && pickupData.length() > 0 && !pickupData.equals("")) {
                    pickupData = pickupData + "#" + boardingPickupIds[j] + " @ " + boardingPointTitles[j];

                } else {
                    pickupData = boardingPickupIds[j] + " @ " + boardingPointTitles[j];
                }

            }

        }
        // Both branches send the same extra keys. Only the backing arrays differ, so a key added
        // in one branch must also be added in the other.
        if (isDefaultFilter) {

            Intent intent = new Intent(this, SetPickupActivity.class);
            intent.putExtra("BUS_NO", busNo);
            intent.putExtra("BUS_ID", busId);
            intent.putExtra("IncludeServiceText", serviceTaxText);

            intent.putExtra("COMPANY_ID", companyId);
            intent.putExtra("FROMCITY_NAME", fromCityName);
            intent.putExtra("TOCITY_NAME", toCityName);
            // From here on, values come from the default-filter array set, all indexed by the
            // tapped view's id.
            intent.putExtra("TOCITY_NAME_MID", reservedDropNames[v.getId()]);
            intent.putExtra("FROMCITY_NAME_MID", fromCities[v.getId()]);
            intent.putExtra("TOCITY_ID_MID", 0);
            intent.putExtra("BRANCH_ID", branchId);
            intent.putExtra("BRANCHUSER_ID", branchUserId);
            intent.putExtra("FROMCITY_ID", fromCityId);
            intent.putExtra("TOCITY_ID", toCityId);
            intent.putExtra("ROUTE_ID", routeId);
            intent.putExtra("TIME_ID", timeId);
            intent.putExtra("START_TIME", startTime);
            intent.putExtra("SEAT", seatLabels[v.getId()]);
            intent.putExtra("PNRNO", passengerNames2[v.getId()]);
            intent.putExtra("PAX_NAME", boardingPoints[v.getId()]);
            intent.putExtra("PICKUP_NAME", dropPoints[v.getId()]);
            intent.putExtra("DROPUP_NAME", dropA[v.getId()]);
            intent.putExtra("PAX_NUM", boardingTimes[v.getId()]);
            intent.putExtra("PICKUP_ID", passengerAges[v.getId()]);
            intent.putExtra("ROUTE_NAME", routeName);
            intent.putExtra("ROUTE_TIME", routeTime);
            intent.putExtra("ISALLOWPROCESS", seatLocked[v.getId()]);
            intent.putExtra("tableSeatNo", seatNameListText);
            intent.putExtra("JOURNEY_DATE", journeyDate2);
            intent.putExtra("BOOKINGTYPENAME", bookingTypeNames[v.getId()]);
            intent.putExtra("SEATDETAIL", seatDetail);
            intent.putExtra("SEATGENDER", strSeatGender);
            intent.putExtra("SEATRATE", strSeatRate);
            intent.putExtra("PICKUPDATA", pickupData);
            intent.putExtra("BOOKINGUSER", bookingUsers[v.getId()]);
            intent.putExtra("TOTALAMOUNT", reservedSeatPrices[v.getId()]);
            intent.putExtra("BOOKINGTYPEID", seatTypeCodes[v.getId()]);

            // getExtras() must be non-null, which means this activity must have been started with
            // extras. Otherwise these lines throw NullPointerException.
            intent.putExtra("COMPANY_NAME", getIntent().getExtras().getString("COMPANY_NAME"));
            intent.putExtra("BRANCH_NAME", getIntent().getExtras().getString("BRANCH_NAME"));
            intent.putExtra("BRANCH_CODE", getIntent().getExtras().getString("BRANCH_CODE"));
            intent.putExtra("RouteName", routeName);
            intent.putExtra("Remarks", strRemark);
            intent.putExtra("ArrangementID", arrangementId);
            intent.putExtra("ITSBusSchedulePostion", busSchedulePosition);
            intent.putExtra("ReportedSeatString", blockedSeatsText);
            // This passes the spinner's current index, not a boarding point id. The receiver must
            // use the same adapter order to resolve it.
            intent.putExtra("SP_BOARDINGPOINT_POSITION", boardingPointSpinner.getSelectedItemPosition());
            intent.putExtra("ISonHoldUnhold", onHoldUnholdA[v.getId()]);
            intent.putExtra("BookingDateTime", seatTitles[v.getId()]);
            intent.putExtra("B2COrderNo", reservedSeatTypes[v.getId()]);
            intent.putExtra("WalletTypeID", walletTypeIds[v.getId()]);
            intent.putExtra("JourneyDate", dropPointLabels[v.getId()]);
            intent.putExtra("JourneyDateForDisplay", dropPointTexts[v.getId()]);
            intent.putExtra("FromCityIdChart", fromCityIdCharts[v.getId()]);
            intent.putExtra("ToCityIdChart", reservedTaxFlags[v.getId()]);
            intent.putExtra("JourneyDateForDisplay", dropPointTexts[v.getId()]);
            intent.putExtra("BusType", busTypeCsv);
            intent.putExtra("SeatType", seatTypeCsv);
            intent.putExtra("RouteCompanyID", routeCompanyId);

            intent.putExtra("PSI_IsSameDay", psiIsSameDay);
            // Company-level flags are read from the first record. seatInfoList must be non-empty
            // here even if no record matched routeKey, or get(0) throws.
            intent.putExtra("ServiceTaxRate", seatInfoList.get(0).getServiceTaxRate());
            intent.putExtra("PM_PickUPID", pmPickupIdCsv);
            intent.putExtra("ServiceTaxRateUpdateFare", serviceTaxRateCsv);
            intent.putExtra("CM_ServiceTaxRoundUp", seatInfoList.get(0).getCMServiceTaxRoundUp());
            intent.putExtra("BaseFare", baseFareCsv);
            // Only the first element is sent. The array must have at least one entry.
            intent.putExtra("OCBR_AllowFareChange", fareChangeFlags[0]);
            intent.putExtra("CM_IsSTBranch", seatInfoList.get(0).getCMIsSTBranch());
            intent.putExtra("CM_IsSTOffline", seatInfoList.get(0).getCMIsSTOffline());
            intent.putExtra("CM_IsSTLogin", seatInfoList.get(0).getCMIsSTLogin());
            intent.putExtra("CM_IsSTBankCard", seatInfoList.get(0).getCMIsSTBankCard());
            intent.putExtra("CM_IsSTITSPLWallet", seatInfoList.get(0).getCMIsSTITSPLWallet());
            intent.putExtra("CM_IsSTRemotePayment", seatInfoList.get(0).getCMIsSTRemotePayment());
            intent.putExtra("CAM_IsOnline", seatInfoList.get(0).getCAMIsOnline());
            boolean Hide_Button = false;
            // The button is hidden only when the hide flag is 0 and the seat flag is 1. Any
            // non-zero hide flag shows it, whatever the seat flag is.
            if (hideFlagsC[v.getId()] == 0) {
                if (seatFlags[v.getId()] == 1) {
                    Hide_Button = true;
                }
            } else {
                Hide_Button = false;
            }

            intent.putExtra("Hide_Button", Hide_Button);
            // The result returns to this activity under request code 1. Both branches use the same
            // code, so the result does not tell which array set was used.
            startActivityForResult(intent, 1);
        } else {

            Intent intent = new Intent(this, SetPickupActivity.class);
            intent.putExtra("BUS_NO", busNo);
            intent.putExtra("BUS_ID", busId);
            intent.putExtra("IncludeServiceText", serviceTaxText);

            intent.putExtra("COMPANY_ID", companyId);
            intent.putExtra("FROMCITY_NAME", fromCityName);
            intent.putExtra("TOCITY_NAME", toCityName);
            // From here on, values come from the alternate array set. The indexing rule on
            // v.getId() is the same as in the default branch.
            intent.putExtra("TOCITY_NAME_MID", routeToAlt[v.getId()]);
            intent.putExtra("FROMCITY_NAME_MID", fromCityNamesMidB[v.getId()]);
            intent.putExtra("TOCITY_ID_MID", 0);
            intent.putExtra("BRANCH_ID", branchId);
            intent.putExtra("BRANCHUSER_ID", branchUserId);
            intent.putExtra("FROMCITY_ID", fromCityId);
            intent.putExtra("TOCITY_ID", toCityId);
            intent.putExtra("ROUTE_ID", routeId);
            intent.putExtra("TIME_ID", timeId);
            intent.putExtra("START_TIME", startTime);
            intent.putExtra("SEAT", altSeatLabels[v.getId()]);
            intent.putExtra("PNRNO", altStatuses[v.getId()]);
            intent.putExtra("PAX_NAME", altGenders[v.getId()]);
            intent.putExtra("PICKUP_NAME", pickupB2[v.getId()]);
            intent.putExtra("DROPUP_NAME", dropB[v.getId()]);
            intent.putExtra("PAX_NUM", altPassengerNames[v.getId()]);
            intent.putExtra("PICKUP_ID", altPassengerAges[v.getId()]);
            intent.putExtra("ROUTE_NAME", routeName);
            intent.putExtra("ROUTE_TIME", routeTime);
            intent.putExtra("ISALLOWPROCESS", allowProcessFlagsB[v.getId()]);
            intent.putExtra("tableSeatNo", seatNameListText);
            intent.putExtra("JOURNEY_DATE", journeyDate2);
            intent.putExtra("BOOKINGTYPENAME", altSeatIds[v.getId()]);
            intent.putExtra("SEATDETAIL", seatDetail);
            intent.putExtra("SEATGENDER", strSeatGender);
            intent.putExtra("SEATRATE", strSeatRate);
            intent.putExtra("PICKUPDATA", pickupData);
            intent.putExtra("BOOKINGUSER", bookingUsersB[v.getId()]);
            intent.putExtra("TOTALAMOUNT", fareAmounts[v.getId()]);
            intent.putExtra("BOOKINGTYPEID", bookingTypeIdsB[v.getId()]);

            intent.putExtra("COMPANY_NAME", getIntent().getExtras().getString("COMPANY_NAME"));
            intent.putExtra("BRANCH_NAME", getIntent().getExtras().getString("BRANCH_NAME"));
            intent.putExtra("BRANCH_CODE", getIntent().getExtras().getString("BRANCH_CODE"));
            intent.putExtra("RouteName", routeName);
            intent.putExtra("Remarks", strRemark);
            intent.putExtra("ArrangementID", arrangementId);
            intent.putExtra("ITSBusSchedulePostion", busSchedulePosition);
            intent.putExtra("ReportedSeatString", blockedSeatsText);
            intent.putExtra("SP_BOARDINGPOINT_POSITION", boardingPointSpinner.getSelectedItemPosition());
            intent.putExtra("ISonHoldUnhold", onHoldUnholdB[v.getId()]);
            intent.putExtra("BookingDateTime", bookingDateTimesB[v.getId()]);
            intent.putExtra("B2COrderNo", seatAddressLabels[v.getId()]);
            intent.putExtra("WalletTypeID", allowFareChangeFlagsB[v.getId()]);
            intent.putExtra("JourneyDate", journeyDatesB[v.getId()]);
            intent.putExtra("JourneyDateForDisplay", journeyDatesDisplayB[v.getId()]);
            intent.putExtra("FromCityIdChart", fromCityIdChartsB[v.getId()]);
            intent.putExtra("ToCityIdChart", seatBerthNumbers[v.getId()]);
            intent.putExtra("JourneyDateForDisplay", journeyDatesDisplayB[v.getId()]);
            intent.putExtra("BusType", busTypeCsv);
            intent.putExtra("SeatType", seatTypeCsv);
            intent.putExtra("RouteCompanyID", routeCompanyId);

            intent.putExtra("PSI_IsSameDay", psiIsSameDay);
            intent.putExtra("ServiceTaxRate", seatInfoList.get(0).getServiceTaxRate());
            intent.putExtra("PM_PickUPID", pmPickupIdCsv);
            intent.putExtra("ServiceTaxRateUpdateFare", serviceTaxRateCsv);
            intent.putExtra("CM_ServiceTaxRoundUp", seatInfoList.get(0).getCMServiceTaxRoundUp());
            intent.putExtra("BaseFare", baseFareCsv);
            // Unlike the default branch, this flag is taken from seatNumbers[0]. seatNumbers needs
            // at least one entry.
            intent.putExtra("OCBR_AllowFareChange", seatNumbers[0]);
            intent.putExtra("CM_IsSTBranch", seatInfoList.get(0).getCMIsSTBranch());
            intent.putExtra("CM_IsSTOffline", seatInfoList.get(0).getCMIsSTOffline());
            intent.putExtra("CM_IsSTLogin", seatInfoList.get(0).getCMIsSTLogin());
            intent.putExtra("CM_IsSTBankCard", seatInfoList.get(0).getCMIsSTBankCard());
            intent.putExtra("CM_IsSTITSPLWallet", seatInfoList.get(0).getCMIsSTITSPLWallet());
            intent.putExtra("CM_IsSTRemotePayment", seatInfoList.get(0).getCMIsSTRemotePayment());
            intent.putExtra("CAM_IsOnline", seatInfoList.get(0).getCAMIsOnline());


            boolean Hide_Button = false;
            // Same rule as the default branch, applied to the alternate hide and seat flag arrays.
            if (altSeatTypes[v.getId()] == 0) {
                if (hideFlagsA[v.getId()] == 1) {
                    Hide_Button = true;
                }
            } else {
                Hide_Button = false;
            }

            intent.putExtra("Hide_Button", Hide_Button);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Sends the pick-up update. Success and failure end the same way: the response body and status
     * are not inspected, the progress bar is hidden, and the notification icon's click handler is
     * triggered.
     */
    public void sendIsPickUp(SeatPickUpRequest request) {
        apiService.Set_IsPickUp(request).enqueue(new Callback<ObjectListResponse>() {
            @Override
            public void onResponse(Call<ObjectListResponse> call, final Response<ObjectListResponse> response) {


                // View changes are posted to the UI thread, because the progress bar and icon are
                // views.
                runOnUiThread(new Runnable() {
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        baseHelper.notificationIcon.performClick();
                    }
                });


            }

            @Override
            public void onFailure(Call<ObjectListResponse> call, Throwable t) {
                // On a network or conversion failure the UI is reset exactly as on success, so the
                // caller sees no difference.
                runOnUiThread(new Runnable() {
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        baseHelper.notificationIcon.performClick();

                    }
                });

            }
        });

    }

    /**
     * Opens the time-wise branch memo for the current route, time and journey date. Only field
     * values are sent; no per-seat arrays are used.
     */
    public void openTimeWiseMemo() {
        Intent intent = new Intent(this, TimeWiseBranchMemoActivity.class);
        // Time and route name are joined by two spaces. For example, routeTime "09:00" and
        // routeName "R1" give "09:00  R1".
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
        // The reported, non-reported and pending counts are passed as the strings already held in
        // the fields, without any parsing.
        intent.putExtra("Reported", blockedSeatsText);
        intent.putExtra("NonReported", nonReportedCount);
        intent.putExtra("Pending", lockedSeatsText);
        // The city ids are sent a second time under these differently spelled keys, including
        // "ToCItyID". The receiver reads keys by exact spelling, so they must not be renamed on
        // one side only.
        intent.putExtra("FromCityID", fromCityId);
        intent.putExtra("ToCItyID", toCityId);
        intent.putExtra("ArrangementID", arrangementId);
        startActivity(intent);
    }

	/**
	 * Dynamically draws the seat/berth chart based on API response arrays.
	 * Builds Button views for each seat and adds them to seatLayout.
	 */
	public void drawSeatLayout() {
		if (!hasSeatData()) {
			return;
		}

		// Counts each label. Example labels A1, A2, A1 give {A1:2, A2:1}, so only A1 is treated as
		// a duplicate.
		Map<String, Integer> map = new HashMap<>();
		for (String s : seatLabels) {
			if (map.containsKey(s)) {
				map.put(s, map.get(s) + 1);
			} else {
				map.put(s, 1);
			}
		}

		List<String> list = new ArrayList<>();
		Map<String, ArrayList<String>> duplicateMap = new HashMap<>();

		for (Map.Entry<String, Integer> entry : map.entrySet()) {
			String key = entry.getKey();
			int value = entry.getValue();
			if (value > 1) {
				list.add(key);
			}
		}

		// Duplicate seat label code
		if (!list.isEmpty()) {
			// Collects passenger names per duplicated label in array order. Index 0 is the first
			// seat carrying that label, which decides which of the duplicates is kept below. The
			// loop is bounded by passengerNames2, so seatLabels must be at least that long.
			for (String tempStr : list) {
				ArrayList<String> tempList = new ArrayList<>();
				for (int i = 0; i < passengerNames2.length; i++) {
					if (tempStr.equals(seatLabels[i])) {
						tempList.add(passengerNames2[i]);
					}
				}
				duplicateMap.put(tempStr, tempList);
			}
		}

		// passengerList is static and rebuilt on every draw, so it always reflects the last chart
		// drawn.
		passengerList = new ArrayList<>();
		seatButtonIds = new ArrayList<>();

		int height = 0, width;

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Display Size - In Pixels
		Display display = wm.getDefaultDisplay();

		// All sizes derive from the screen width, and height is set equal to it. Example width
		// 1080: wide side 270, short side 120, grid step 134, text (180 / 4 - 5) = 40, capped to
		// 39.
		width = display.getWidth();
		height = width;

		int xWidswitch = width / 4;
		int yHeightButton = height / 9;
		int xWidswitchLayout = width / 8 - 1;
		int textSize = (width / 6) / 4 - 5;
		if (textSize > 39) {
			textSize = 39;
		}

		// True when any seat has a deck flag of 0
		boolean hasLowerDeck = false;
		for (int deck : deckFlags) {
			if (deck == 0) {
				hasLowerDeck = true;
				break;
			}
		}

		for (int i = 0; i < seatLabels.length; i++) {
			Button myButton = new Button(this);

			// nRateRow is the seat's lowerBerthIds value and is passed to every styling call for
			// that seat.
			int nRateRow = lowerBerthIds[i];

			myButton.setPadding(-4, -4, -4, -4);
			RelativeLayout.LayoutParams switchParams;

			int colorFrom = Color.parseColor(settings.getEmptySeatColor());
			int colorTo = colorFrom;

			final GradientDrawable grad = new GradientDrawable(
					GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
					colorFrom, colorTo});

			// Skip unbooked type-3 seats unless the setting allows showing them.
			if (!((hideFlagsC[i] == 3) && (reservedPhoneFlags[i] == 0))
					|| !settings.getDisplayTableSeat().equals("0")) {

				// Three footprints: reservedSeatAddresses > 0 is wide (270x120 at width 1080),
				// doubleHeightFlags > 0 is tall (120x270), anything else is square (120x120).
				if (reservedSeatAddresses[i] > 0) {
					switchParams = new RelativeLayout.LayoutParams(
							xWidswitch, yHeightButton);
					// Columns and rows are 1-based and share one step in both directions. Example
					// step 134, column 3, row 2: left 2*134+10 = 278, top 1*134+10 = 144.
					switchParams.setMargins(
							(columnNumbers[i] - 1) * xWidswitchLayout + 10,
							(deckIndices[i] - 1) * xWidswitchLayout + 10, 0,
							0);
				} else {
					if (doubleHeightFlags[i] > 0) {
						switchParams = new RelativeLayout.LayoutParams(
								yHeightButton, xWidswitch);
						switchParams.setMargins(
								(columnNumbers[i] - 1) * xWidswitchLayout + 10,
								(deckIndices[i] - 1) * xWidswitchLayout + 10,
								0, 0);
					} else {
						switchParams = new RelativeLayout.LayoutParams(
								yHeightButton, yHeightButton);
						switchParams.setMargins(
								(columnNumbers[i] - 1) * xWidswitchLayout + 10,
								(deckIndices[i] - 1) * xWidswitchLayout + 10,
								0, 0);
					}
				}

				// The button id is the seat's array index.
				myButton.setId(i);
				myButton.setLayoutParams(switchParams);
				myButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				myButton.setTypeface(null, Typeface.BOLD);
				myButton.setText(seatLabels[i]);

				myButton.clearAnimation();

				// Only the first blocked key matching the seat's type code styles it, because of
				// the break at the end of the match.
				if (blockedSeatKeys != null && blockedSeatKeys.length > 0) {
					for (int j = 0; j < blockedSeatKeys.length; j++) {
						if (blockedSeatKeys[j].equals(seatTypeCodes[i])) {

							// Preference "1" highlights matching seats of this branch. Any other
							// value also requires preference "2" and fromCities[i] equal to
							// currentTravelDate.
							if (settings.getRadioPrefBookReport().equals("1")) {

								applyBlinkAnimation(nRateRow, myButton);

								if (otherBranchCount != 0) {
									if ((passengerAges[i] == otherBranchCount)
											&& (reservedPhoneFlags[i] == 1)) {
										// For type "3" seats, berth positions 0 to 3 pick style
										// codes 21 to 24. Any other position or type falls through
										// to styleBerthButton.
										if (seatTypeCodes[i].equals("3")
												&& berthPositions[i] == 0) {
											bindPrimarySeat("21", i, j, myButton, nRateRow);
											} else if (seatTypeCodes[i]
													.equals("3")
													&& berthPositions[i] == 1) {
											bindPrimarySeat("22", i, j, myButton, nRateRow);
											} else if (seatTypeCodes[i]
															.equals("3")
														&& berthPositions[i] == 2) {
											bindPrimarySeat("23", i, j, myButton, nRateRow);
											} else if (seatTypeCodes[i]
															.equals("3")
														&& berthPositions[i] == 3) {
											bindPrimarySeat("24", i, j, myButton, nRateRow);
										} else {
											styleBerthButton(j, seatFlags[i], myButton, nRateRow, i);
										}
									} else {

										// Seats belonging to another branch fall back to the
										// empty-seat color, with the stroke still taken from
										// nRateRow.
										colorFrom = Color
												.parseColor(settings
														.getEmptySeatColor());
										colorTo = colorFrom;
										grad.setColors(new int[]{colorFrom,
												colorTo});
										grad.setStroke(getDefaultSpan(nRateRow),
												getSeatColor(nRateRow));
										myButton.setBackgroundDrawable(grad);
										myButton.setTextColor(invertColor(colorFrom));
										myButton.setTag(colorFrom);

										try {
											// Clear the animation if this button is already tracked
											if (seatLayout.getChildCount() > 0) {
												boolean isFound = false;
												for (int loopCount = 0; loopCount < seatButtonIds
														.size(); loopCount++) {
													if (seatButtonIds
															.get(loopCount) == myButton
															.getId()) {
														isFound = true;
														break;
													}
												}
											if (isFound)
												myButton.clearAnimation();
											}
										} catch (Exception e) {
											//
										}
									}

								} else if (seatTypeCodes[i].equals("3")
										&& berthPositions[i] == 0) {
									bindPrimarySeat("21", i, j, myButton, nRateRow);
									} else if (seatTypeCodes[i].equals("3")
											&& berthPositions[i] == 1) {
									bindPrimarySeat("22", i, j, myButton, nRateRow);
									} else if (seatTypeCodes[i].equals("3")
													&& berthPositions[i] == 2) {
									bindPrimarySeat("23", i, j, myButton, nRateRow);
									} else if (seatTypeCodes[i].equals("3")
												&& berthPositions[i] == 3) {
									bindPrimarySeat("24", i, j, myButton, nRateRow);
								} else {
									styleBerthButton(j, seatFlags[i], myButton, nRateRow, i);
								}
							} else {
								applyBlinkAnimation(nRateRow, myButton);

								if (otherBranchCount == 0
										&& (settings
										.getRadioPrefBookReport()
										.equals("2") && fromCities[i]
										.equals(currentTravelDate))) {
									if (seatTypeCodes[i].equals("3")
											&& berthPositions[i] == 0) {
										bindPrimarySeat("21", i, j, myButton, nRateRow);
										} else if (seatTypeCodes[i].equals("3")
												&& berthPositions[i] == 1) {
										bindPrimarySeat("22", i, j, myButton, nRateRow);
										} else if (seatTypeCodes[i]
														.equals("3")
														&& berthPositions[i] == 2) {
										bindPrimarySeat("23", i, j, myButton, nRateRow);
										} else if (seatTypeCodes[i]
														.equals("3")
														&& berthPositions[i] == 3) {
										bindPrimarySeat("24", i, j, myButton, nRateRow);
									} else {
										styleBerthButton(j, seatFlags[i], myButton, nRateRow, i);
									}
								} else if ((passengerAges[i] == otherBranchCount)
										&& (reservedPhoneFlags[i] == 1)
										&& (settings
										.getRadioPrefBookReport()
										.equals("2") && fromCities[i]
										.equals(currentTravelDate))) {
									if (seatTypeCodes[i].equals("3")
											&& berthPositions[i] == 0) {
										bindPrimarySeat("21", i, j, myButton, nRateRow);
										} else if (seatTypeCodes[i].equals("3")
												&& berthPositions[i] == 1) {
										bindPrimarySeat("22", i, j, myButton, nRateRow);
										} else if (seatTypeCodes[i]
														.equals("3")
														&& berthPositions[i] == 2) {
										bindPrimarySeat("23", i, j, myButton, nRateRow);
										} else if (seatTypeCodes[i]
														.equals("3")
														&& berthPositions[i] == 3) {
										bindPrimarySeat("24", i, j, myButton, nRateRow);
									} else {
										styleBerthButton(j, seatFlags[i], myButton, nRateRow, i);
									}
								} else {

									colorFrom = Color.parseColor(settings
											.getEmptySeatColor());
									colorTo = colorFrom;
									grad.setColors(new int[]{colorFrom, colorTo});
									grad.setStroke(getDefaultSpan(nRateRow),
											getSeatColor(nRateRow));
									myButton.setBackgroundDrawable(grad);
									myButton.setTextColor(invertColor(colorFrom));
									myButton.setTag(colorFrom);

									try {
										// Clear the animation if this button is already tracked
										if (seatLayout.getChildCount() > 0) {
											boolean isFound = false;
											for (int loopCount = 0; loopCount < seatButtonIds
													.size(); loopCount++) {
												if (seatButtonIds
														.get(loopCount) == myButton
														.getId()) {
													isFound = true;
													break;
												}
											}

											if (isFound)
												myButton.clearAnimation();

										}
									} catch (Exception e) {
										//
									}
								}
							}
							break;
						}
					}
				}

				// With a branch filter, only seats whose passengerAges equals otherBranchCount are
				// counted and listed. Seat flags other than 0 or 1 are counted but get no list
				// entry.
				if (reservedPhoneFlags[i] == 1) {
					String passengerName;
					SeatBooking booking = new SeatBooking();
					if (otherBranchCount != 0) {
						if (passengerAges[i] == otherBranchCount) {
							if (passengerNames[i].length() > 0
									&& passengerNames[i].equalsIgnoreCase("F")
									&& seatFlags[i] == 0) {
								bookedCount++;
								passengerName = seatLabels[i] + "-F";
								myButton.setText(passengerName);

								booking.bookingPnrNo = passengerNames2[i];
								booking.bookingType = bookingTypeNames[i];
								booking.bookingTypeId = seatTypeCodes[i];
								booking.bookingSeatTotal = "1";
								booking.bookingSeatDetail = seatLabels[i];
								booking.bookingToCity = reservedDropNames[i];
								booking.bookingRouteName = fromCities[i] + " To " + reservedDropNames[i];
								booking.bookingName = boardingPoints[i];
								booking.bookingPhone = boardingTimes[i];
								booking.bookingPickupName = dropPoints[i];
								booking.bookingDropupName = dropA[i];
								booking.seatBookingType = bookingTypeNames[i];

								passengerList.add(booking);

							} else if ((passengerNames[i].length() > 0)
									&& (passengerNames[i]
									.equalsIgnoreCase("F"))
									&& (seatFlags[i] == 1)) {
								bookedCount++;
								passengerName = seatLabels[i] + "-F";
								myButton.setText(passengerName);

								booking.bookingPnrNo = passengerNames2[i];
								booking.bookingType = bookingTypeNames[i];
								booking.bookingTypeId = seatTypeCodes[i];
								booking.bookingSeatTotal = "1";
								booking.bookingSeatDetail = seatLabels[i];
								booking.bookingToCity = reservedDropNames[i];
								booking.bookingRouteName = fromCities[i] + " To " + reservedDropNames[i];
								booking.bookingName = boardingPoints[i];
								booking.bookingPhone = boardingTimes[i];
								booking.bookingPickupName = dropPoints[i];
								booking.bookingDropupName = dropA[i];
								booking.seatBookingType = bookingTypeNames[i];

								passengerList.add(booking);

							} else {
								if (seatFlags[i] == 0 || seatFlags[i] == 1) {
									bookedCount++;
									booking.bookingPnrNo = passengerNames2[i];
									booking.bookingType = bookingTypeNames[i];
									booking.bookingSeatTotal = "1";
									booking.bookingSeatDetail = seatLabels[i];
									booking.bookingToCity = reservedDropNames[i];
									booking.bookingRouteName = fromCities[i] + " To " + reservedDropNames[i];
									booking.bookingName = boardingPoints[i];
									booking.bookingPhone = boardingTimes[i];
									booking.bookingPickupName = dropPoints[i];
									booking.bookingDropupName = dropA[i];
									booking.seatBookingType = bookingTypeNames[i];
									passengerList.add(booking);
								} else {
									bookedCount++;
								}
							}

							// Append the seat label to the seat name list
							if (hideFlagsC[i] == 3) {
								// seatNameList starts as "  ,  ". bFirstIteration decides whether
								// a comma goes before the next label.
								if (!bFirstIteration) {
									seatNameList += "," + seatLabels[i];
								} else {
									seatNameList += seatLabels[i];
									bFirstIteration = false;
								}
							}
						}
					} else {
						// All branch booking
						if (otherBranchCount == 0) {
							if (passengerNames[i].length() > 0
									&& passengerNames[i].equalsIgnoreCase("F")
									&& seatFlags[i] == 0) {
								passengerName = seatLabels[i] + "-F";
								myButton.setText(passengerName);

								booking.bookingPnrNo = passengerNames2[i];
								booking.bookingType = bookingTypeNames[i];
								booking.bookingSeatTotal = "1";
								booking.bookingSeatDetail = seatLabels[i];
								booking.bookingToCity = reservedDropNames[i];
								booking.bookingRouteName = fromCities[i] + " To " + reservedDropNames[i];
								booking.bookingName = boardingPoints[i];
								booking.bookingPhone = boardingTimes[i];
								booking.bookingPickupName = dropPoints[i];
								booking.bookingDropupName = dropA[i];
								booking.seatBookingType = bookingTypeNames[i];

								passengerList.add(booking);

							} else if ((passengerNames[i].length() > 0)
									&& (passengerNames[i]
									.equalsIgnoreCase("F"))
									&& (seatFlags[i] == 1)) {
								passengerName = seatLabels[i] + "-F";
								myButton.setText(passengerName);

								booking.bookingPnrNo = passengerNames2[i];
								booking.bookingType = bookingTypeNames[i];
								booking.bookingSeatTotal = "1";
								booking.bookingSeatDetail = seatLabels[i];
								booking.bookingToCity = reservedDropNames[i];
								booking.bookingRouteName = fromCities[i] + " To " + reservedDropNames[i];
								booking.bookingName = boardingPoints[i];
								booking.bookingPhone = boardingTimes[i];
								booking.bookingPickupName = dropPoints[i];
								booking.bookingDropupName = dropA[i];
								booking.seatBookingType = bookingTypeNames[i];

								passengerList.add(booking);

							} else {
								if (seatFlags[i] == 0 || seatFlags[i] == 1) {
									booking.bookingPnrNo = passengerNames2[i];
									booking.bookingType = bookingTypeNames[i];
									booking.bookingSeatTotal = "1";
									booking.bookingSeatDetail = seatLabels[i];
									booking.bookingToCity = reservedDropNames[i];
									booking.bookingRouteName = fromCities[i] + " To " + reservedDropNames[i];
									booking.bookingName = boardingPoints[i];
									booking.bookingPhone = boardingTimes[i];
									booking.bookingPickupName = dropPoints[i];
									booking.bookingDropupName = dropA[i];
									booking.seatBookingType = bookingTypeNames[i];

									if (!seatTypeCodes[i].equals("9")) {
										passengerList.add(booking);
									}
								} else if (hideFlagsC[i] == 3) {
									booking.bookingPnrNo = passengerNames2[i];
									booking.bookingType = bookingTypeNames[i];
									booking.bookingSeatTotal = "1";
									booking.bookingSeatDetail = seatLabels[i];
									booking.bookingToCity = reservedDropNames[i];
									booking.bookingRouteName = fromCities[i] + " To " + reservedDropNames[i];
									booking.bookingName = boardingPoints[i];
									booking.bookingPhone = boardingTimes[i];
									booking.bookingPickupName = dropPoints[i];
									booking.bookingDropupName = dropA[i];
									booking.seatBookingType = bookingTypeNames[i];
									passengerList.add(booking);

									// Append the seat label to the seat name list
									if (bFirstIteration) {
										seatNameList += seatLabels[i];
										bFirstIteration = false;
									} else {
										seatNameList += "," + seatLabels[i];
									}
								}
							}
						}
					}
				}

				// Recomputed for every drawn seat, so only the value after the last seat counts.
				// bookedCount is not reset in this method and carries over from any earlier call.
				// Example: 40 flags and 12 booked gives totalSeats 28.
				availableCount = reservedPhoneFlags.length;
				totalSeats = availableCount - bookedCount;

				myButton.setOnClickListener(this);

				// Seats with flag 1 get no long click.
				if (seatFlags[i] != 1) {
					myButton.setOnLongClickListener(this);
				}

				// Checking duplicate seats or not
				boolean hasDup = false;
				// hasDup is set only when the duplicated seat starts from the current from city.
				for (String s : list) {
					if (seatLabels[i].equals(s)) {
						// Checking this is From city same or not
						if (fromCityIdCharts[i] == fromCityId) {
							hasDup = true;
						}
					}
				}

				// A seat whose label repeats and whose from city differs from the current one is
				// kept only if its passenger matches the first name collected for that label.
				// Otherwise the continue skips it: it is never added to seatLayout, seatButtons or
				// bookedSeatNames and gets no drag listener, though its booking entry and click
				// listeners were already set above.
				if (null != duplicateMap.get(seatLabels[i])) {
					if (!hasDup) {
						if (!passengerNames2[i]
								.equals(duplicateMap.get(seatLabels[i]).get(0))) {
							continue;
						}
					}
				}

				// These color overrides run after the blocked-seat styling and win over it. "MF"
				// is applied last.
				if (hideFlagsC[i] == 3 && passengerAges[i] <= 0) {
					colorFrom = Color.parseColor("#EAEAEA");
					colorTo = colorFrom;
					grad.setColors(new int[]{colorFrom, colorTo});
					grad.setStroke(getDefaultSpan(nRateRow),
							getSeatColor(nRateRow));
					myButton.setBackgroundDrawable(grad);
					myButton.setTextColor(invertColor(colorFrom));
					myButton.setTag(colorFrom);
				}

				if (passengerNames[i].equalsIgnoreCase("MF")) {
					colorFrom = Color.parseColor("#6e61a5");
					colorTo = colorFrom;
					grad.setColors(new int[]{colorFrom, colorTo});
					grad.setStroke(getDefaultSpan(nRateRow),
							getSeatColor(nRateRow));
					myButton.setBackgroundDrawable(grad);
					myButton.setTextColor(invertColor(colorFrom));
					myButton.setTag(colorFrom);
				}

				// Splits a female seat's background: the stored fill color everywhere, with the
				// half color drawn over the right side. The bitmap replaces the gradient, so the
				// seat's stroke is not drawn.
				if (!TextUtils
						.isEmpty(settings.getCdhFemaleSeatHalfColor())
						&& passengerNames[i].equalsIgnoreCase("F")
						&& ((otherBranchCount == passengerAges[i]) || (boardingPointSpinner
						.getSelectedItemPosition()) == 0)
						&& ((fromCityId == fromCityIdCharts[i]) || settings
						.getRadioPrefBookReport().equals(
								"1"))) {
					Bitmap myCDHBitmap = Bitmap.createBitmap(
							xWidswitch, yHeightButton,
							Bitmap.Config.ARGB_8888);
					Canvas mycanvas = new Canvas(myCDHBitmap);
					Paint mypaint = new Paint();

					// The cell's fill color is read back from the tag as an int, so every styling
					// path that runs before this block must store an Integer color there.
					mypaint.setShader(new LinearGradient(0, 0, 0, myCDHBitmap
							.getHeight() / 2.0f - 2, (int) myButton.getTag(),
							(int) myButton.getTag(), Shader.TileMode.MIRROR));
					mycanvas.drawPaint(mypaint);

					mypaint.setShader(new LinearGradient(0, 0, 0, myCDHBitmap
							.getHeight() / 2 - 2,
							Color.parseColor(settings
									.getCdhFemaleSeatHalfColor()), Color
							.parseColor(settings
									.getCdhFemaleSeatHalfColor()),
							Shader.TileMode.CLAMP));

					// The rectangle's bottom uses the width, not the height. With a 270x120 bitmap
					// it spans x 133 to 270 and y 0 to 133, so it is clipped at the bottom edge
					// and covers the whole right half.
					mycanvas.drawRect(myCDHBitmap.getWidth() / 2.0f - 2, 0,
							myCDHBitmap.getWidth(),
							myCDHBitmap.getWidth() / 2.0f - 2, mypaint);

					BitmapDrawable myBitmapDrawable = new BitmapDrawable(
							getResources(), myCDHBitmap);

					myButton.setBackground(myBitmapDrawable);
				}

				// The markers are appended after trimming, so the fare line added below sits after
				// "*" and "#".
				if (reservedSeatLabelsAlt[i] != null
						&& !reservedSeatLabelsAlt[i].equals("")
						&& reservedSeatLabelsAlt[i].length() > 0) {
					myButton.setText(myButton.getText().toString().trim() + "*");
				}

				// Mark a held seat with ( # )
				if (onHoldUnholdA[i] != 0 && onHoldUnholdA[i] > 0) {
					myButton.setText(myButton.getText().toString().trim() + "#");
				}

				// Show the seat fare on free seats when the setting is on
				if (reservedPhoneFlags[i] == 0
						&& settings.getShowRateOnSeat().equals("1")) {
					String fareText;
					// fareModes[0] decides the fare source for every seat. Example "A1*" + "\n" +
					// "450.0": the 0.8 size span runs from index 3 to the end, covering the
					// newline and the fare.
					if (fareModes[0] == 0) {
						if (settings.getOsDisplayTotalFareOnChart().equals(
								"1")) {
							fareText = myButton.getText().toString().trim() + "\n"
									+ fares[i];
							SpannableString ss = new SpannableString(fareText);
							RelativeSizeSpan rss = new RelativeSizeSpan(0.8f);
							ss.setSpan(rss, myButton.getText().toString()
									.trim().length(), fareText.length(), 0);
							myButton.setText(ss);
						} else {
							fareText = myButton.getText().toString().trim() + "\n"
									+ altSeatInfos.get(i).getBaseFare();
							SpannableString ss = new SpannableString(fareText);
							RelativeSizeSpan rss = new RelativeSizeSpan(0.8f);
							ss.setSpan(rss, myButton.getText().toString()
									.trim().length(), fareText.length(), 0);
							myButton.setText(ss);
						}
					} else {
						fareText = myButton.getText().toString().trim() + "\n"
								+ fares[i];
						SpannableString ss = new SpannableString(fareText);
						RelativeSizeSpan rss = new RelativeSizeSpan(0.8f);
						ss.setSpan(rss, myButton.getText().toString().trim()
								.length(), fareText.length(), 0);
						myButton.setText(ss);
					}
				}

				// Deck arrow above the first row, shown when any seat has a deck flag of 0
				final Button myButtonNew = new Button(this);
				myButtonNew
						.setBackgroundResource(android.R.color.transparent);

				if (deckIndices[i] == 1 && hasLowerDeck) {
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							yHeightButton, yHeightButton);
					params.leftMargin = (columnNumbers[i] - 1)
							* xWidswitchLayout + 10;
					params.topMargin = 0;
					params.rightMargin = 0;
					params.bottomMargin = 0;

					// A deck flag of 0 shows arr_ub; any other flag shows arr_lb.
					if (deckFlags[i] == 0) {
						myButtonNew.setBackgroundResource(R.drawable.arr_ub);
						myButtonNew.setLayoutParams(params);
					} else {
						if (hasLowerDeck) {
							myButtonNew.setBackgroundResource(R.drawable.arr_lb);
							myButtonNew.setLayoutParams(params);
						}
					}
				}

				if (hasLowerDeck) {
					seatLayout2.addView(myButtonNew);
					seatLayout2.setVisibility(View.VISIBLE);
				} else {
					seatLayout2.setVisibility(View.GONE);
				}

				final int seatPos = i;
				seatLayout.addView(myButton);
				myButton.setOnDragListener(new View.OnDragListener() {
					@Override
					public boolean onDrag(View v, DragEvent event) {
						final int action = event.getAction();
						switch (action) {
							case DragEvent.ACTION_DRAG_ENTERED:
								// Do Nothing
								break;
							case DragEvent.ACTION_DRAG_ENDED:
								// Do Nothing
								break;
							case DragEvent.ACTION_DRAG_EXITED:
								// Do Nothing
								break;
							case DragEvent.ACTION_DRAG_LOCATION:
								int translateY = Math.round(v.getY())
										+ Math.round(event.getY()) - dragOffsetY;
								// Scroll vertically if near top/bottom during drag
								if (translateY < 50) {
									scrollView.smoothScrollBy(0, -30);
								}
								if (translateY + 50 > 500) {
									scrollView.smoothScrollBy(0, 30);
								}
								break;
							case DragEvent.ACTION_DRAG_STARTED:
								// Do Nothing
								break;
							// A drop is accepted only on an unlocked seat, and selectedSeat must
							// already be set. The new match string is
							// "newLabel,seatDetail,seatNo".
							case DragEvent.ACTION_DROP:
								if (seatLocked[seatPos] == 0) {
									AlertDialog.Builder builder = new AlertDialog.Builder(
											SeatArrangementActivity.this);
									builder.setMessage(
											"Are You Sure Want To Modify Seat No. "
													+ selectedSeatInfo.seatNo + " To "
													+ seatLabels[seatPos] + " ?")
											.setCancelable(false)
											.setNegativeButton(
													"No",
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int id) {
															dialog.cancel();
														}
													})
											.setPositiveButton(
													"Yes",
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int id) {
															dialog.cancel();
															String newSeatMatch =
																	seatLabels[seatPos] + "," + selectedSeatInfo.seatDetail + "," + selectedSeatInfo.seatNo;
															moveSeat(selectedSeatInfo.pnrNo, newSeatMatch, String.valueOf(selectedSeatInfo.firstValue), String.valueOf(selectedSeatInfo.secondValue));
														}
													});
									AlertDialog alert = builder.create();
									alert.show();
								} else {
									Toast.makeText(SeatArrangementActivity.this,
											"You can't drop the seat here",
											Toast.LENGTH_LONG).show();
								}
								break;
						}
						// Returning true, including for ACTION_DRAG_STARTED, is what keeps this
						// view receiving the later location and drop events of the drag.
						return true;
					}
				});

				// seatButtons and bookedSeatNames must be initialised before this method runs.
				seatButtons.add(myButton);

				if (!TextUtils.isEmpty(passengerNames2[i])) {
					bookedSeatNames.add(passengerNames2[i]);
				}
			}
		}

		// Registered once, after every seat is drawn.
		baseHelper.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// When opened from the pickup or schedule screen, back restarts
				// NavigationDrawerActivity as a fresh task carrying the route ids; otherwise it
				// only finishes.
				if (getIntent().hasExtra("FromActivity")
						&& (fromActivity.equals("SetPickupActivity") || fromActivity
						.equals("BusScheduleActivity"))) {
					Intent intent = new Intent(SeatArrangementActivity.this,
							NavigationDrawerActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
							| Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("COMPANY_ID", companyId);
					intent.putExtra("BRANCH_ID", branchId);
					intent.putExtra("BRANCHUSER_ID", branchUserId);
					intent.putExtra("FROMCITY_ID", fromCityId);
					intent.putExtra("TOCITY_ID", toCityId);
					intent.putExtra("FROMCITY_NAME", fromCityName);
					startActivity(intent);
				} else {
					finish();
				}
			}
		});
	}

    // Builds an entry for the seat at the given position from the default or the alternate seat arrays and adds it to the list.
    void addSeat(int position, String clickedSeatPosition) {
        TripFareDetails tripFareDetails = new TripFareDetails();
        // Every array in the chosen branch, and its seat list, is read at the same position. They
        // must line up seat for seat and hold at least position + 1 entries, or the read throws an
        // index exception.
        if (isDefaultFilter) {
            tripFareDetails.setTravelDate(seatLabels[position]);
            tripFareDetails.setLuggageCount(reservedPhoneFlags[position]);
            tripFareDetails.setMinAge(reservedBookingTimes[position]);
            tripFareDetails.setChildCount(hideFlagsC[position]);
            tripFareDetails.setPassengerName(passengerNames2[position]);
            tripFareDetails.setSeatNumbers(boardingPoints[position]);
            tripFareDetails.setBoardingPoint(boardingTimes[position]);
            tripFareDetails.setAdultCount(passengerAges[position]);
            // The clicked position is passed through unchanged in both branches.
            tripFareDetails.setDroppingPoint(clickedSeatPosition);
            tripFareDetails.setStopCount(deckFlags[position]);
            tripFareDetails.setMaxSeats(deckIndices[position]);
            tripFareDetails.setInfantCount(columnNumbers[position]);
            tripFareDetails.setAdultCount(passengerAges[position]);
            tripFareDetails.setMinAge(reservedBookingTimes[position]);
            tripFareDetails.setTicketPrice(fares[position]);
            // The base fare comes from the seat record at the same index, so altSeatInfos (the
            // UDType 1 records, as drawSeatLayout reads them) must keep the order of the default arrays.
            tripFareDetails.setBaseFare(altSeatInfos.get(position).getBaseFare());
            tripFareDetails.setPnr(bookingTypeNames[position]);
        } else {
            tripFareDetails.setTravelDate(altSeatLabels[position]);
            tripFareDetails.setLuggageCount(seatColumns[position]);
            tripFareDetails.setMinAge(altSeatColumns[position]);
            tripFareDetails.setChildCount(altSeatTypes[position]);
            tripFareDetails.setPassengerName(altStatuses[position]);
            tripFareDetails.setSeatNumbers(altGenders[position]);
            tripFareDetails.setBoardingPoint(altPassengerNames[position]);
            tripFareDetails.setAdultCount(altPassengerAges[position]);
            tripFareDetails.setDroppingPoint(clickedSeatPosition);
            tripFareDetails.setStopCount(altSeatStatusCodes[position]);
            tripFareDetails.setMaxSeats(altDeckIndices[position]);
            tripFareDetails.setInfantCount(altReservedFlags[position]);
            tripFareDetails.setAdultCount(altPassengerAges[position]);
            tripFareDetails.setMinAge(altSeatColumns[position]);
            tripFareDetails.setTicketPrice(seatFares[position]);
            tripFareDetails.setBaseFare(availableSeatItems.get(position).getBaseFare());
            tripFareDetails.setPnr(altSeatIds[position]);
        }

        // Appends on every call without checking for an existing entry, so adding the same seat
        // twice yields two entries.
        passengerList2.add(tripFareDetails);
    }

    /**
     * Builds one button per seat position and rebuilds passengerList and seatButtonIds. It also
     * appends to seatButtons and bookedSeatNames, which are never cleared here, so a second call
     * adds to what the first left. bookedCount is not reset either and keeps counting up across
     * calls.
     */
    public void drawSeatMap() {
        loadedCount = 0;

        // When there is no seat data, passengerList and seatButtonIds keep their previous
        // contents, because they are only replaced below.
        if (!hasSeatData()) return;

        // Detect duplicate seat labels
        Map<String, Integer> labelCount = new HashMap<>();
        // Counts how often each label occurs. Labels that occur more than once are handled
        // specially when deciding which seats are drawn.
        for (String label : altSeatLabels) {
            labelCount.put(label, labelCount.containsKey(label) ? labelCount.get(label) + 1 : 1);
        }

        List<String> duplicateLabels = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : labelCount.entrySet()) {
            if (entry.getValue() > 1) duplicateLabels.add(entry.getKey());
        }

        // For each repeated label, stores its statuses in array order, so get(0) is the status of
        // the label's first occurrence. This loop runs to altStatuses.length and indexes
        // altSeatLabels with it, so altSeatLabels must be at least as long.
        HashMap<String, ArrayList<String>> labelStatusMap = new HashMap<>();
        for (String dup : duplicateLabels) {
            ArrayList<String> statuses = new ArrayList<>();
            for (int i = 0; i < altStatuses.length; i++) {
                if (dup.equals(altSeatLabels[i])) {
                    statuses.add(altStatuses[i]);
                }
            }
            labelStatusMap.put(dup, statuses);
        }

        passengerList = new ArrayList<>();
        seatButtonIds = new ArrayList<>();

        boolean isSleeper = false;
        // A single seat with status code 0 turns this on for the whole map. It decides whether
        // first-row seats get a berth icon.
        for (int code : altSeatStatusCodes) if (code == 0) isSleeper = true;

        // === MAIN SEAT CREATION LOOP ===
        for (int i = 0; i < altSeatLabels.length; i++) {
            final int pos = i;
            Button seatBtn = new Button(this);
            // Sizes follow the screen width. For a width of 1080: btnSize 120, topY 270, xStep
            // 134, text size 40 px. The same values come out on every pass.
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display d = wm.getDefaultDisplay();
            int width = d.getWidth();
            int btnSize = width / 9;
            int topY = (width / 4);
            int xStep = (width / 8) - 1;
            int yStep = (width / 6 / 4) - 5;

            // Resolve seat type for this seat position
            int seatTypeForThis = reservedSeatStatusCodes[i];

            // Type 3 positions get no button and no passenger record, and they do not add to
            // bookedCount. This skip comes before every later test on type 3 in this loop.
            if (altSeatTypes[i] == 3) continue;

            RelativeLayout.LayoutParams seatParams;
            // seatClassIndexes > 0 gives a wide seat (topY by btnSize), seatColumnIndexes > 0 a
            // tall one (btnSize by topY), anything else a square. The row offset reuses xStep, so
            // rows and columns share one pitch.
            if (seatClassIndexes[i] > 0) {
                seatParams = new RelativeLayout.LayoutParams(topY, btnSize);
                // Columns above 4 move back by 3 instead of 1. With xStep 134: column 4 gives
                // 3*134+10 = 412 and column 5 gives 2*134+10 = 278. The square branch below has no
                // such shift.
                int xPos = (altReservedFlags[i] > 4 ? altReservedFlags[i] - 3 : altReservedFlags[i] - 1);
                seatParams.setMargins(xPos * xStep + 10, (altDeckIndices[i] - 1) * xStep + 10, 0, 0);
            } else if (seatColumnIndexes[i] > 0) {
                seatParams = new RelativeLayout.LayoutParams(btnSize, topY);
                int xPos = (altReservedFlags[i] > 4 ? altReservedFlags[i] - 3 : altReservedFlags[i] - 1);
                seatParams.setMargins(xPos * xStep + 10, (altDeckIndices[i] - 1) * xStep + 10, 0, 0);
            } else {
                seatParams = new RelativeLayout.LayoutParams(btnSize, btnSize);
                seatParams.setMargins((altReservedFlags[i] - 1) * xStep + 10, (altDeckIndices[i] - 1) * xStep + 10, 0, 0);
            }

            // The id equals the array index. The check against seatButtonIds below depends on
            // that.
            seatBtn.setId(i);
            seatBtn.setLayoutParams(seatParams);
            seatBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, yStep);
            seatBtn.setText(altSeatLabels[i]);
            seatBtn.setPadding(0, 0, 0, 0);
            seatBtn.setTypeface(null, Typeface.BOLD);
            seatBtn.clearAnimation();

            // === HANDLE BLOCKED SEAT KEYS ===
            if (blockedSeatKeys != null && blockedSeatKeys.length > 0) {
                for (int m = 0; m < blockedSeatKeys.length; m++) {
                    if (blockedSeatKeys[m].equals(bookingTypeIdsB[i])) {
                        // Radio preference "1" skips the from-city tests applied in the branch for
                        // other values.
                        if (settings.getRadioPrefBookReport().equals("1")) {
                            applyBlinkAnimation(seatTypeForThis, seatBtn);
                            if (otherBranchCount != 0) {
                                // A seat with seatColumns 1 whose altPassengerAges equals
                                // otherBranchCount goes to the type-specific styling. Every other
                                // matching seat is painted in the empty-seat colour.
                                if (!(altPassengerAges[i] == otherBranchCount && seatColumns[i] == 1)) {
                                    int c = Color.parseColor(settings.getEmptySeatColor());
                                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{c, c});
                                    gradient.setStroke(getDefaultSpan(seatTypeForThis), getSeatColor(seatTypeForThis));
                                    seatBtn.setBackgroundDrawable(gradient);
                                    seatBtn.setTextColor(invertColor(c));
                                    // The tag holds the fill colour as an Integer. The half-colour
                                    // drawing below casts it back to int, so any button reaching
                                    // that step needs a tag already set.
                                    seatBtn.setTag(c);
                                    // Stops the blink on a seat whose id is already in
                                    // seatButtonIds. That list was emptied at the start of this
                                    // method, so only ids added since then can match. Any
                                    // exception here is swallowed and the seat keeps its styling.
                                    try {
                                        if (seatBottomLayout.getChildCount() > 0) {
                                            for (int j = 0; j < seatButtonIds.size(); j++) {
                                                if (seatButtonIds.get(j) == seatBtn.getId()) {
                                                    seatBtn.clearAnimation();
                                                    break;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {}
                                    break;
                                } else {
                                    // Booking type "3" with boarding time 0 to 3 maps to codes
                                    // "21" to "24" in order. Any other combination falls through
                                    // to styleSeatButton.
                                    if(bookingTypeIdsB[i].equals("3") && berthIndexes[i] == 0) {
                                        String seatTypeCode = "21";
                                        bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                        break;
                                    } else if(bookingTypeIdsB[i].equals("3") && berthIndexes[i] == 1) {
                                        String seatTypeCode = "22";
                                        bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                        break;
                                    } else if(bookingTypeIdsB[i].equals("3") && berthIndexes[i] == 2) {
                                        String seatTypeCode = "23";
                                        bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                        break;
                                    } else if(bookingTypeIdsB[i].equals("3") && berthIndexes[i] == 3) {
                                        String seatTypeCode = "24";
                                        bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                        break;
                                    }
                                    styleSeatButton(m, hideFlagsA[i], seatBtn, seatTypeForThis, pos);
                                    break;
                                }
                            } else {
                                if(bookingTypeIdsB[i].equals("3") && berthIndexes[i] == 0) {
                                    String seatTypeCode = "21";
                                    bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                    break;
                                } else if(bookingTypeIdsB[i].equals("3") && berthIndexes[i] == 1) {
                                    String seatTypeCode = "22";
                                    bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                    break;
                                } else if(bookingTypeIdsB[i].equals("3") && berthIndexes[i] == 2) {
                                    String seatTypeCode = "23";
                                    bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                    break;
                                } else if(bookingTypeIdsB[i].equals("3") && berthIndexes[i] == 3) {
                                    String seatTypeCode = "24";
                                    bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                    break;
                                }
                                styleSeatButton(m, hideFlagsA[i], seatBtn, seatTypeForThis, pos);
                                break;
                            }
                        } else {
                            applyBlinkAnimation(seatTypeForThis, seatBtn);

                            // For preferences other than "1", the empty-seat colour also applies
                            // when otherBranchCount is 0 but the preference is not "2" or the
                            // seat's from-city differs from selectedFromCityName.
                            if (otherBranchCount != 0 || !(settings.getRadioPrefBookReport().equals("2") && fromCityNamesMidB[i].equals(selectedFromCityName))) {
                                if (!(altPassengerAges[i] == otherBranchCount && seatColumns[i] == 1 && settings.getRadioPrefBookReport().equals("2") && fromCityNamesMidB[i].equals(selectedFromCityName))) {
                                    int c = Color.parseColor(settings.getEmptySeatColor());
                                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{c, c});
                                    gradient.setStroke(getDefaultSpan(seatTypeForThis), getSeatColor(seatTypeForThis));
                                    seatBtn.setBackgroundDrawable(gradient);
                                    seatBtn.setTextColor(invertColor(c));
                                    seatBtn.setTag(c);
                                    try {
                                        if (seatBottomLayout.getChildCount() > 0) {
                                            for (int j = 0; j < seatButtonIds.size(); j++) {
                                                if (seatButtonIds.get(j) == seatBtn.getId()) {
                                                    seatBtn.clearAnimation();
                                                    break;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {}
                                    break;
                                } else {
                                    if(bookingTypeIdsB[i].equals("3") && berthIndexes[i] == 0) {
                                        String seatTypeCode = "21";
                                        bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                        break;
                                    } else if(bookingTypeIdsB[i].equals("3") && berthIndexes[i] == 1) {
                                        String seatTypeCode = "22";
                                        bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                        break;
                                    } else if(bookingTypeIdsB[i].equals("3") && berthIndexes[i] == 2) {
                                        String seatTypeCode = "23";
                                        bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                        break;
                                    } else if(bookingTypeIdsB[i].equals("3") && berthIndexes[i] == 3) {
                                        String seatTypeCode = "24";
                                        bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                        break;
                                    }
                                    styleSeatButton(m, hideFlagsA[i], seatBtn, seatTypeForThis, pos);
                                    break;
                                }
                            } else {
                                if(bookingTypeIdsB[i].equals("3") && berthIndexes[i] == 0) {
                                    String seatTypeCode = "21";
                                    bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                    break;
                                } else if(bookingTypeIdsB[i].equals("3") && berthIndexes[i] == 1) {
                                    String seatTypeCode = "22";
                                    bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                    break;
                                } else if(bookingTypeIdsB[i].equals("3") && berthIndexes[i] == 2) {
                                    String seatTypeCode = "23";
                                    bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                    break;
                                } else if(bookingTypeIdsB[i].equals("3") && berthIndexes[i] == 3) {
                                    String seatTypeCode = "24";
                                    bindSecondarySeat(seatTypeCode, i, m, seatBtn, seatTypeForThis);
                                    break;
                                }
                                styleSeatButton(m, hideFlagsA[i], seatBtn, seatTypeForThis, pos);
                                break;
                            }
                        }
                    }
                }
            }

            // Only seats with seatColumns 1 produce passenger records. bookedCount grows only on
            // the otherBranchCount != 0 path, for seats whose altPassengerAges matches it. A hide
            // flag other than 0 or 1 still counts there but adds no record.
            if (seatColumns[i] == 1) {
                SeatBooking sb = new SeatBooking();
                if (otherBranchCount != 0) {
                    if (altPassengerAges[i] == otherBranchCount) {
                        if (seatGenderCodes[i].length() > 0 && seatGenderCodes[i].equalsIgnoreCase("F") && hideFlagsA[i] == 0) {
                            bookedCount++;
                            seatBtn.setText(altSeatLabels[i] + "-F");
                            sb.bookingPnrNo = altStatuses[i];
                            sb.bookingType = altSeatIds[i];
                            sb.bookingTypeId = bookingTypeIdsB[i];
                            sb.bookingSeatTotal = "1";
                            sb.bookingSeatDetail = altSeatLabels[i];
                            sb.bookingToCity = routeToAlt[i];
                            sb.bookingRouteName = fromCityNamesMidB[i] + " To " + routeToAlt[i];
                            sb.bookingName = altGenders[i];
                            sb.bookingPhone = altPassengerNames[i];
                            sb.bookingPickupName = pickupB2[i];
                            sb.bookingDropupName = dropB[i];
                            sb.seatBookingType = altSeatIds[i];
                            passengerList.add(sb);
                        } else if (seatGenderCodes[i].length() > 0 && seatGenderCodes[i].equalsIgnoreCase("F") && hideFlagsA[i] == 1) {
                            bookedCount++;
                            seatBtn.setText(altSeatLabels[i] + "-F");
                            sb.bookingPnrNo = altStatuses[i];
                            sb.bookingType = altSeatIds[i];
                            sb.bookingTypeId = bookingTypeIdsB[i];
                            sb.bookingSeatTotal = "1";
                            sb.bookingSeatDetail = altSeatLabels[i];
                            sb.bookingToCity = routeToAlt[i];
                            sb.bookingRouteName = fromCityNamesMidB[i] + " To " + routeToAlt[i];
                            sb.bookingName = altGenders[i];
                            sb.bookingPhone = altPassengerNames[i];
                            sb.bookingPickupName = pickupB2[i];
                            sb.bookingDropupName = dropB[i];
                            sb.seatBookingType = altSeatIds[i];
                            passengerList.add(sb);
                        } else if (hideFlagsA[i] == 0 || hideFlagsA[i] == 1) {
                            bookedCount++;
                            sb.bookingPnrNo = altStatuses[i];
                            sb.bookingType = altSeatIds[i];
                            sb.bookingSeatTotal = "1";
                            sb.bookingSeatDetail = altSeatLabels[i];
                            sb.bookingToCity = routeToAlt[i];
                            sb.bookingRouteName = fromCityNamesMidB[i] + " To " + routeToAlt[i];
                            sb.bookingName = altGenders[i];
                            sb.bookingPhone = altPassengerNames[i];
                            sb.bookingPickupName = pickupB2[i];
                            sb.bookingDropupName = dropB[i];
                            sb.seatBookingType = altSeatIds[i];
                            passengerList.add(sb);
                        } else {
                            bookedCount++;
                        }

                        if (altSeatTypes[i] == 3) {
                            if (!firstInRow) {
                                seatNameList = seatNameList + "," + altSeatLabels[i];
                            } else {
                                seatNameList = seatNameList + altSeatLabels[i];
                                firstInRow = false;
                            }
                        }
                    }
                } else {
                    // Records built on this path, used when otherBranchCount is 0, never set
                    // bookingTypeId.
                    if (seatGenderCodes[i].equalsIgnoreCase("F") && hideFlagsA[i] == 0) {
                        seatBtn.setText(altSeatLabels[i] + "-F");
                        sb.bookingPnrNo = altStatuses[i];
                        sb.bookingType = altSeatIds[i];
                        sb.bookingSeatTotal = "1";
                        sb.bookingSeatDetail = altSeatLabels[i];
                        sb.bookingToCity = routeToAlt[i];
                        sb.bookingRouteName = fromCityNamesMidB[i] + " To " + routeToAlt[i];
                        sb.bookingName = altGenders[i];
                        sb.bookingPhone = altPassengerNames[i];
                        sb.bookingPickupName = pickupB2[i];
                        sb.bookingDropupName = dropB[i];
                        sb.seatBookingType = altSeatIds[i];
                        passengerList.add(sb);
                    } else if (seatGenderCodes[i].length() > 0 && seatGenderCodes[i].equalsIgnoreCase("F") && hideFlagsA[i] == 1) {
                        seatBtn.setText(altSeatLabels[i] + "-F");
                        sb.bookingPnrNo = altStatuses[i];
                        sb.bookingType = altSeatIds[i];
                        sb.bookingSeatTotal = "1";
                        sb.bookingSeatDetail = altSeatLabels[i];
                        sb.bookingToCity = routeToAlt[i];
                        sb.bookingRouteName = fromCityNamesMidB[i] + " To " + routeToAlt[i];
                        sb.bookingName = altGenders[i];
                        sb.bookingPhone = altPassengerNames[i];
                        sb.bookingPickupName = pickupB2[i];
                        sb.bookingDropupName = dropB[i];
                        sb.seatBookingType = altSeatIds[i];
                        passengerList.add(sb);
                    } else if (hideFlagsA[i] == 0 || hideFlagsA[i] == 1) {
                        sb.bookingPnrNo = altStatuses[i];
                        sb.bookingType = altSeatIds[i];
                        sb.bookingSeatTotal = "1";
                        sb.bookingSeatDetail = altSeatLabels[i];
                        sb.bookingToCity = routeToAlt[i];
                        sb.bookingRouteName = fromCityNamesMidB[i] + " To " + routeToAlt[i];
                        sb.bookingName = altGenders[i];
                        sb.bookingPhone = altPassengerNames[i];
                        sb.bookingPickupName = pickupB2[i];
                        sb.bookingDropupName = dropB[i];
                        sb.seatBookingType = altSeatIds[i];
                        // Booking type "9" seats are filled in but never added to passengerList.
                        if (!bookingTypeIdsB[i].equals("9")) {
                            passengerList.add(sb);
                        }
                    } else if (altSeatTypes[i] == 3) {
                        sb.bookingPnrNo = altStatuses[i];
                        sb.bookingType = altSeatIds[i];
                        sb.bookingSeatTotal = "1";
                        sb.bookingSeatDetail = altSeatLabels[i];
                        sb.bookingToCity = routeToAlt[i];
                        sb.bookingRouteName = fromCityNamesMidB[i] + " To " + routeToAlt[i];
                        sb.bookingName = altGenders[i];
                        sb.bookingPhone = altPassengerNames[i];
                        sb.bookingPickupName = pickupB2[i];
                        sb.bookingDropupName = dropB[i];
                        sb.seatBookingType = altSeatIds[i];
                        passengerList.add(sb);
                        // firstInRow decides whether a comma goes before the label. After the
                        // first label it is set false.
                        if (firstInRow) {
                            seatNameList = seatNameList + altSeatLabels[i];
                            firstInRow = false;
                        } else {
                            seatNameList = seatNameList + "," + altSeatLabels[i];
                        }
                    }
                }
            }

            // totalSeats counts every position, including skipped type 3 ones, so availableCount
            // can include them. Example: 40 positions and 12 booked give 28. Both values are
            // rewritten on each pass, and the last pass decides them.
            totalSeats = seatColumns.length;
            availableCount = totalSeats - bookedCount;

            seatBtn.setOnClickListener(this);
            // Seats with hide flag 1 still take clicks but cannot start a long click.
            if (hideFlagsA[i] != 1) {
                seatBtn.setOnLongClickListener(this);
            }

            boolean sameCity = false;
            for (String dup : duplicateLabels) {
                // A repeated label counts as local when this copy's chart from-city equals
                // fromCityId.
                if (altSeatLabels[i].equals(dup) && fromCityIdChartsB[i] == fromCityId) {
                    sameCity = true;
                }
            }

            // A seat is drawn only if its label is unique, the copy is local, or its status equals
            // the status of the label's first occurrence. Any other copy of a repeated label gets
            // no button in the layout, seatButtons or bookedSeatNames.
            if (labelStatusMap.get(altSeatLabels[i]) == null || sameCity || altStatuses[i].equals(labelStatusMap.get(altSeatLabels[i]).get(0))) {
                if (altSeatTypes[i] == 3 && altPassengerAges[i] <= 0) {
                    int c = Color.parseColor("#EAEAEA");
                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{c, c});
                    gradient.setStroke(getDefaultSpan(seatTypeForThis), getSeatColor(seatTypeForThis));
                    seatBtn.setBackgroundDrawable(gradient);
                    seatBtn.setTextColor(invertColor(c));
                    seatBtn.setTag(c);
                }
                // Runs after the type 3 fill, so an "MF" seat always ends with this colour. The
                // female half-colour step can still replace it.
                if (seatGenderCodes[i].equalsIgnoreCase("MF")) {
                    int c = Color.parseColor("#6e61a5");
                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{c, c});
                    gradient.setStroke(getDefaultSpan(seatTypeForThis), getSeatColor(seatTypeForThis));
                    seatBtn.setBackgroundDrawable(gradient);
                    seatBtn.setTextColor(invertColor(c));
                    seatBtn.setTag(c);
                }
                // Female seat: half of the button drawn in a second colour
                if (!TextUtils.isEmpty(settings.getCdhFemaleSeatHalfColor()) && seatGenderCodes[i].equalsIgnoreCase("F") && (otherBranchCount == altPassengerAges[i] || boardingPointSpinner.getSelectedItemPosition() == 0)) {
                    if (fromCityId == fromCityIdChartsB[i] || settings.getRadioPrefBookReport().equals("1")) {
                        Bitmap bmp = Bitmap.createBitmap(topY, btnSize, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bmp);
                        Paint paint = new Paint();
                        // Casting the tag to int needs the earlier fill steps to have set an
                        // Integer tag. A null tag throws here.
                        paint.setShader(new LinearGradient(0, 0, 0, bmp.getHeight() / 2.0f - 2.0f, (int) seatBtn.getTag(), (int) seatBtn.getTag(), Shader.TileMode.MIRROR));
                        canvas.drawPaint(paint);
                        paint.setShader(new LinearGradient(0, 0, 0, bmp.getHeight() / 2 - 2.0f, Color.parseColor(settings.getCdhFemaleSeatHalfColor()), Color.parseColor(settings.getCdhFemaleSeatHalfColor()), Shader.TileMode.CLAMP));
                        canvas.drawRect(bmp.getWidth() / 2.0f - 2.0f, 0, bmp.getWidth(), bmp.getWidth() / 2.0f - 2.0f, paint);
                        seatBtn.setBackground(new BitmapDrawable(getResources(), bmp));
                    }
                }
                // Markers go on after any "-F" and are trimmed first, giving for example "A1-F*#".
                if (seatCategoryLabels[i] != null && !seatCategoryLabels[i].equals("") && seatCategoryLabels[i].length() > 0) {
                    seatBtn.setText(seatBtn.getText().toString().trim() + "*");
                }
                if (onHoldUnholdB[i] != 0 && onHoldUnholdB[i] > 0) {
                    seatBtn.setText(seatBtn.getText().toString().trim() + "#");
                }
                // Show fare on the seat
                if (seatColumns[i] == 0 && settings.getShowRateOnSeat().equals("1")) {
                    String s;
                    SpannableString ss;
                    RelativeSizeSpan r;
                    if (priceMode[0] == 0) {
                        if (settings.getOsDisplayTotalFareOnChart().equals("1")) {
                            s = seatBtn.getText().toString().trim() + "\n" + seatFares[i];
                            ss = new SpannableString(s);
                            r = new RelativeSizeSpan(0.80f);
                        } else {
                            s = seatBtn.getText().toString().trim() + "\n" + availableSeatItems.get(i).getBaseFare();
                            ss = new SpannableString(s);
                            r = new RelativeSizeSpan(0.80f);
                        }
                    } else {
                        s = seatBtn.getText().toString().trim() + "\n" + seatFares[i];
                        ss = new SpannableString(s);
                        r = new RelativeSizeSpan(0.80f);
                    }
                    // Shrinks everything after the label, including the newline. For "A1\n450.0"
                    // the span covers characters 2 to 8.
                    ss.setSpan(r, seatBtn.getText().toString().trim().length(), s.length(), 0);
                    seatBtn.setText(ss);
                }
                // Upper/lower berth icon
                final Button sleeper = new Button(this);
                sleeper.setBackgroundResource(android.R.color.transparent);
                // Only first-row seats get an icon, and only when some seat had status code 0:
                // arr_ub for code 0, arr_lb otherwise.
                if (altDeckIndices[i] == 1 && isSleeper) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(btnSize, btnSize);
                    params.leftMargin = (altReservedFlags[i] - 1) * xStep + 10;
                    params.topMargin = 0;
                    params.rightMargin = 0;
                    params.bottomMargin = 0;
                    if (altSeatStatusCodes[i] == 0) {
                        sleeper.setBackgroundResource(R.drawable.arr_ub);
                        sleeper.setLayoutParams(params);
                    } else if (isSleeper) {
                        sleeper.setBackgroundResource(R.drawable.arr_lb);
                        sleeper.setLayoutParams(params);
                    }
                }
                seatBottomLayout.addView(seatBtn);
                final int seatPos = pos;
                seatBtn.setOnDragListener(new View.OnDragListener() {
                    public boolean onDrag(View v, DragEvent event) {
                        final int action = event.getAction();
                        switch (action) {
                            case DragEvent.ACTION_DRAG_STARTED:
                                break;
                            case DragEvent.ACTION_DRAG_ENTERED:
                                break;
                            case DragEvent.ACTION_DROP:
                                // A drop is accepted only on a seat whose allowProcessFlagsB entry
                                // is 0. selectedSeatInfo is read when the drop happens and again
                                // when Yes is pressed, so it must already hold the dragged seat.
                                if (allowProcessFlagsB[seatPos] == 0) {
                                    final android.app.AlertDialog.Builder alertDialog2 = new android.app.AlertDialog.Builder(SeatArrangementActivity.this);
                                    alertDialog2.setMessage("Are You Sure Want To Modify Seat No. " + selectedSeatInfo.seatNo + " To " + altSeatLabels[seatPos] + " ?")
                                            .setCancelable(false)
                                            .setNegativeButton("No",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.cancel();
                                                        }
                                                    })
                                            .setPositiveButton("Yes",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.cancel();
                                                            // The second argument is
                                                            // "targetLabel,seatDetail,seatNo", built from the drop
                                                            // target and the dragged seat.
                                                            moveSeat(selectedSeatInfo.pnrNo,
                                                                    altSeatLabels[seatPos] + ","
                                                                            + selectedSeatInfo.seatDetail
                                                                            + "," + selectedSeatInfo.seatNo,
                                                                    String.valueOf(selectedSeatInfo.firstValue), String.valueOf(selectedSeatInfo.secondValue));
                                                        }
                                                    });
                                    final android.app.AlertDialog alert2 = alertDialog2.create();
                                    alert2.show();
                                } else {
                                    Toast.makeText(SeatArrangementActivity.this, "You can't drop the seat here", Toast.LENGTH_LONG).show();
                                }
                                break;
                            case DragEvent.ACTION_DRAG_ENDED:
                                break;
                            case DragEvent.ACTION_DRAG_EXITED:
                                break;
                            case DragEvent.ACTION_DRAG_LOCATION:
                                // Scroll the seat map while dragging near its top or bottom edge
                                int y = Math.round(v.getY()) +
                                        Math.round(event.getY()) - dragOffsetY;
                                if (y < 50) scrollView.smoothScrollBy(0, -30);
                                if (y + 50 > 500) scrollView.smoothScrollBy(0, 30);
                                break;
                        }
                        // Returning true for every event, ACTION_DRAG_STARTED included, keeps this
                        // view receiving the drop.
                        return true;
                    }
                });
                seatButtons.add(seatBtn);
                // Only drawn seats with a non-empty status are collected.
                if (!TextUtils.isEmpty(altStatuses[i])) {
                    bookedSeatNames.add(altStatuses[i]);
                }
            }
        }

        // Coming from SetPickupActivity or BusScheduleActivity, back clears the task and reopens
        // the navigation drawer with the route ids. Otherwise it just finishes. fromActivity must
        // be non-null whenever the intent has the FromActivity extra.
        baseHelper.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (getIntent().hasExtra("FromActivity") &&
                        (fromActivity.equals("SetPickupActivity") || fromActivity.equals("BusScheduleActivity"))) {
                    Intent back = new Intent(SeatArrangementActivity.this, NavigationDrawerActivity.class);
                    back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    back.putExtra("COMPANY_ID", companyId);
                    back.putExtra("BRANCH_ID", branchId);
                    back.putExtra("BRANCHUSER_ID", branchUserId);
                    back.putExtra("FROMCITY_ID", fromCityId);
                    back.putExtra("TOCITY_ID", toCityId);
                    back.putExtra("FROMCITY_NAME", fromCityName);
                    startActivity(back);
                } else {
                    finish();
                }
            }
        });
    }

	/**
	 * Builds one Button per entry of seatLabels from the parallel per-seat arrays, each read at
	 * index seat, so each array must be at least seatLabels.length long. chartBookings and
	 * seatButtonIds are replaced on each call. seatButtons, bookedSeatNames, bookedCount and
	 * seatNameList are only appended to here.
	 */
	public void renderSeats() {
		if (!hasSeatData()) {
			return;
		}
		final int spacingPx = 10;
		Map<String, Integer> seatCountMap = new HashMap<>();
		// Counts how often each label occurs. For labels [A1, A1, B2] this gives {A1=2, B2=1}, and
		// only A1 goes into highlightLabels.
		for (String label : seatLabels) {
			int previousCount = seatCountMap.containsKey(label) ? seatCountMap.get(label) : 0;
			seatCountMap.put(label, previousCount + 1);
		}
		// labels that appear on more than one seat
		List<String> highlightLabels = new ArrayList<>();
		for (Map.Entry<String, Integer> entry : seatCountMap.entrySet()) {
			String key = entry.getKey();
			int value = entry.getValue();
			if (value > 1) {
				highlightLabels.add(key);
			}
		}
		// Maps each repeated label to the passenger names of its entries, in seat order. Element 0
		// is the name of the first entry, which is the one later kept on screen. A label whose
		// entries have no names gets no entry here.
		HashMap<String, List<String>> seatDetailsMap = new HashMap<>();
		for (String searchString : highlightLabels) {
			List<String> matchingElements = new ArrayList<>();
			if (passengerNames2 != null && passengerNames2.length > 0) {
				for (int r = 0; r < passengerNames2.length; r++) {
					if (r < seatLabels.length && searchString.equals(seatLabels[r])) {
						matchingElements.add(passengerNames2[r]);
					}
				}
			}
			if (matchingElements.size() > 0) {
				seatDetailsMap.put(searchString, matchingElements);
			}
		}
		// Any deck flag of 1 turns on the arrow layer seatLayout2 for the whole chart.
		boolean hasActiveDecks = false;
		if (deckFlags != null && deckFlags.length > 0) {
			for (int deckFlag : deckFlags) {
				if (deckFlag == 1) {
					hasActiveDecks = true;
					break;
				}
			}
		}
		// chartBookings is static, so the list is shared by all instances and this call replaces
		// it.
		chartBookings = new ArrayList<>();
		seatButtonIds = new ArrayList<>();
		for (int seat = 0; seat < seatLabels.length; seat++) {
			Button dynamicButton = new Button(this);
			// All sizes derive from the screen width in pixels. At 1080px: horizontalGapPx 216,
			// buttonHeightPx 108, frameSizePx 119, and text size 1080/6=180, 180/4=45, 45-10=35.
			// At 720px: 144, 72, 79 and text 20.
			WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();
			int screenWidthPx = display.getWidth();
			int horizontalGapPx = screenWidthPx / 5;
			int buttonHeightPx = screenWidthPx / 10;
			int frameSizePx = (screenWidthPx / 9) - 1;
			int textSizeForButtonDefault = screenWidthPx / 6;
			int textSizeForButton = textSizeForButtonDefault / 4;
			int textSizeForButtonFinal = textSizeForButton - 10;
			dynamicButton.setPadding(-4, -4, -4, -4);
			// Caps the text size at 39px. At 1440px the computed value is 240/4-10=50, which is
			// capped to 39.
			if (textSizeForButtonFinal > 39)
				textSizeForButtonFinal = 39;
			int seatColorValue = Color.parseColor(settings.getEmptySeatColor());
			int[] colors = new int[]{seatColorValue, seatColorValue};
			int berthId = lowerBerthIds[seat];
			new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
			// These seats get no button and no booking, and they do not add to bookedCount. Button
			// ids come from the seat index, so the ids on screen then have gaps. hideFlagsC
			// entries are unboxed here and must not be null.
			if (hideFlagsC[seat] == 3 && reservedPhoneFlags[seat] == 0 && settings.getDisplayTableSeat().equals("0")) {
				continue;
			}
			int leftMarginPx;
			int topMarginPx;
			RelativeLayout.LayoutParams seatLayoutParams;
			// A double-height seat is horizontalGapPx wide, twice buttonHeightPx, and a tall seat
			// is that many pixels high. All seats share the same grid origin.
			if (doubleHeightFlags[seat] > 0) {
				seatLayoutParams = new RelativeLayout.LayoutParams(
						horizontalGapPx, buttonHeightPx);
				// columnNumbers and deckIndices are 1-based grid positions. Column 3 on a 1080px
				// screen gives (3-1)*119+10 = 248px.
				leftMarginPx = (columnNumbers[seat] - 1) * frameSizePx + spacingPx;
				topMarginPx = (deckIndices[seat] - 1) * frameSizePx + spacingPx;
				seatLayoutParams.setMargins(leftMarginPx, topMarginPx, 0, 0);
			} else {
				if (reservedSeatAddresses[seat] > 0) {
					seatLayoutParams = new RelativeLayout.LayoutParams(
							buttonHeightPx, horizontalGapPx);
					leftMarginPx = (columnNumbers[seat] - 1) * frameSizePx
							+ spacingPx;
					topMarginPx = (deckIndices[seat] - 1) * frameSizePx
							+ spacingPx;
					seatLayoutParams.setMargins(leftMarginPx, topMarginPx, 0, 0);
				} else {
					seatLayoutParams = new RelativeLayout.LayoutParams(
							buttonHeightPx, buttonHeightPx);
					leftMarginPx = (columnNumbers[seat] - 1) * frameSizePx
							+ spacingPx;
					topMarginPx = (deckIndices[seat] - 1) * frameSizePx
							+ spacingPx;
					seatLayoutParams.setMargins(leftMarginPx, topMarginPx, 0, 0);
				}
			}
			// The id is the seat's index into the parallel arrays. The clear-animation checks
			// compare seatButtonIds against this id.
			dynamicButton.setId(seat);
			dynamicButton.setLayoutParams(seatLayoutParams);
			dynamicButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					textSizeForButtonFinal);
			dynamicButton.setTypeface(null, Typeface.BOLD);
			dynamicButton.setText(seatLabels[seat]);
			dynamicButton.clearAnimation();
			// colour the seat from the first matching blocked-seat key; a berth key match keeps searching
			int idx = 0;
			searchLoop:
			while (idx < blockedSeatKeys.length) {
				if (blockedSeatKeys[idx].equals(seatTypeCodes[seat])) {
					// The mode string decides the branch. With "1", any seat passes when
					// otherBranchCount is 0, and when it is not 0 only seats whose passengerAges
					// equals it and whose reservedPhoneFlags is 1 pass. With any other value a
					// seat also needs mode "2" and fromCities[seat] equal to currentTravelDate.
					// Every other seat gets the empty-seat colour.
					String modeString = settings.getRadioPrefBookReport();
					boolean isMode1 = modeString.equals("1");
					// This runs on every key match, before any colour branch. For a type "3" seat
					// whose berth key is present, the outer loop keeps going, so a later duplicate
					// key would call it again.
					applyBlinkAnimation(berthId, dynamicButton);
					if (isMode1) {
						if (otherBranchCount == 0) {
							// For type "3" seats, berthPositions 0, 1, 2 and 3 pick keys "21",
							// "22", "23" and "24". When the picked key is in the list, that key's
							// colour is used instead of the one at idx. Positions outside 0 to 3
							// fall through to the plain branch.
							if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 0) {
								List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
								if (!blockedSeatKeyList.contains("21")) {
									int colorA = Color.parseColor(seatColors[idx]);
									int[] colorsB = new int[]{colorA, colorA};
									GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
									drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
									dynamicButton.setBackgroundDrawable(drawableA);
									dynamicButton.setTextColor(invertColor(colorA));
									dynamicButton.setTag(colorA);
									if (seatFlags[seat] == 1) {
										try {
											dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
										} catch (Exception e) {
											// blinking is optional
										}
										seatButtonIds.add(seat);
									}
									break searchLoop;
								} else {
									// This plain break leaves only the inner for loop, not
									// searchLoop. It is the case the existing note about continued
									// searching refers to.
									for (int i = 0; i < blockedSeatKeyList.size(); i++) {
										if (blockedSeatKeyList.get(i).equals("21")) {
											int colorB = Color.parseColor(seatColors[i]);
											int[] colorsC = new int[]{colorB, colorB};
											GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
											drawableB.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
											dynamicButton.setBackgroundDrawable(drawableB);
											dynamicButton.setTextColor(invertColor(colorB));
											dynamicButton.setTag(colorB);
											if (seatFlags[seat] == 1) {
												try {
													dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
												} catch (Exception e) {
													// blinking is optional
												}
												seatButtonIds.add(seat);
											}
											break;
										}
									}
								}
							} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 1) {
								List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
								if (!blockedSeatKeyList.contains("22")) {
									int colorA = Color.parseColor(seatColors[idx]);
									int[] colorsB = new int[]{colorA, colorA};
									GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
									drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
									dynamicButton.setBackgroundDrawable(drawableA);
									dynamicButton.setTextColor(invertColor(colorA));
									dynamicButton.setTag(colorA);
									if (seatFlags[seat] == 1) {
										try {
											dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
										} catch (Exception e) {
											// blinking is optional
										}
										seatButtonIds.add(seat);
									}
									break searchLoop;
								} else {
									for (int i = 0; i < blockedSeatKeyList.size(); i++) {
										if (blockedSeatKeyList.get(i).equals("22")) {
											int colorB = Color.parseColor(seatColors[i]);
											int[] colorsC = new int[]{colorB, colorB};
											GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
											drawableB.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
											dynamicButton.setBackgroundDrawable(drawableB);
											dynamicButton.setTextColor(invertColor(colorB));
											dynamicButton.setTag(colorB);
											if (seatFlags[seat] == 1) {
												try {
													dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
												} catch (Exception e) {
													// blinking is optional
												}
												seatButtonIds.add(seat);
											}
											break;
										}
									}
								}
							} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 2) {
								List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
								if (!blockedSeatKeyList.contains("23")) {
									int colorA = Color.parseColor(seatColors[idx]);
									int[] colorsB = new int[]{colorA, colorA};
									GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
									drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
									dynamicButton.setBackgroundDrawable(drawableA);
									dynamicButton.setTextColor(invertColor(colorA));
									dynamicButton.setTag(colorA);
									if (seatFlags[seat] == 1) {
										try {
											dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
										} catch (Exception e) {
											// blinking is optional
										}
										seatButtonIds.add(seat);
									}
									break searchLoop;
								} else {
									for (int i = 0; i < blockedSeatKeyList.size(); i++) {
										if (blockedSeatKeyList.get(i).equals("23")) {
											int colorB = Color.parseColor(seatColors[i]);
											int[] colorsC = new int[]{colorB, colorB};
											GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
											drawableB.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
											dynamicButton.setBackgroundDrawable(drawableB);
											dynamicButton.setTextColor(invertColor(colorB));
											dynamicButton.setTag(colorB);
											if (seatFlags[seat] == 1) {
												try {
													dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
												} catch (Exception e) {
													// blinking is optional
												}
												seatButtonIds.add(seat);
											}
											break;
										}
									}
								}
							} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 3) {
								List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
								if (!blockedSeatKeyList.contains("24")) {
									int colorA = Color.parseColor(seatColors[idx]);
									int[] colorsB = new int[]{colorA, colorA};
									GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
									drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
									dynamicButton.setBackgroundDrawable(drawableA);
									dynamicButton.setTextColor(invertColor(colorA));
									dynamicButton.setTag(colorA);
									if (seatFlags[seat] == 1) {
										try {
											dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
										} catch (Exception e) {
											// blinking is optional
										}
										seatButtonIds.add(seat);
									}
									break searchLoop;
								} else {
									for (int i = 0; i < blockedSeatKeyList.size(); i++) {
										if (blockedSeatKeyList.get(i).equals("24")) {
											int colorB = Color.parseColor(seatColors[i]);
											int[] colorsC = new int[]{colorB, colorB};
											GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
											drawableB.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
											dynamicButton.setBackgroundDrawable(drawableB);
											dynamicButton.setTextColor(invertColor(colorB));
											dynamicButton.setTag(colorB);
											if (seatFlags[seat] == 1) {
												try {
													dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
												} catch (Exception e) {
													// blinking is optional
												}
												seatButtonIds.add(seat);
											}
											break;
										}
									}
								}
							} else {
								int colorA = Color.parseColor(seatColors[idx]);
								int[] colorsB = new int[]{colorA, colorA};
								GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
								drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
								dynamicButton.setBackgroundDrawable(drawableA);
								dynamicButton.setTextColor(invertColor(colorA));
								dynamicButton.setTag(colorA);
								if (seatFlags[seat] == 1) {
									try {
										dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
									} catch (Exception e) {
										// blinking is optional
									}
									seatButtonIds.add(seat);
								}
								break searchLoop;
							}
						} else if (passengerAges[seat] == otherBranchCount) {
							if (reservedPhoneFlags[seat] == 1) {
								if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 0) {
									List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
									if (!blockedSeatKeyList.contains("21")) {
										int colorA = Color.parseColor(seatColors[idx]);
										int[] colorsB = new int[]{colorA, colorA};
										GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
										drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
										dynamicButton.setBackgroundDrawable(drawableA);
										dynamicButton.setTextColor(invertColor(colorA));
										dynamicButton.setTag(colorA);
										if (seatFlags[seat] == 1) {
											try {
												dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
											} catch (Exception e) {
												// blinking is optional
											}
											seatButtonIds.add(seat);
										}
										break searchLoop;
									} else {
										for (int i = 0; i < blockedSeatKeyList.size(); i++) {
											if (blockedSeatKeyList.get(i).equals("21")) {
												int colorB = Color.parseColor(seatColors[i]);
												int[] colorsC = new int[]{colorB, colorB};
												GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
												drawableB.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
												dynamicButton.setBackgroundDrawable(drawableB);
												dynamicButton.setTextColor(invertColor(colorB));
												dynamicButton.setTag(colorB);
												if (seatFlags[seat] == 1) {
													try {
														dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
													} catch (Exception e) {
														// blinking is optional
													}
													seatButtonIds.add(seat);
												}
												break;
											}
										}
									}
								} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 1) {
									List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
									if (!blockedSeatKeyList.contains("22")) {
										int colorA = Color.parseColor(seatColors[idx]);
										int[] colorsB = new int[]{colorA, colorA};
										GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
										drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
										dynamicButton.setBackgroundDrawable(drawableA);
										dynamicButton.setTextColor(invertColor(colorA));
										dynamicButton.setTag(colorA);
										if (seatFlags[seat] == 1) {
											try {
												dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
											} catch (Exception e) {
												// blinking is optional
											}
											seatButtonIds.add(seat);
										}
										break searchLoop;
									} else {
										for (int i = 0; i < blockedSeatKeyList.size(); i++) {
											if (blockedSeatKeyList.get(i).equals("22")) {
												int colorB = Color.parseColor(seatColors[i]);
												int[] colorsC = new int[]{colorB, colorB};
												GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
												drawableB.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
												dynamicButton.setBackgroundDrawable(drawableB);
												dynamicButton.setTextColor(invertColor(colorB));
												dynamicButton.setTag(colorB);
												if (seatFlags[seat] == 1) {
													try {
														dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
													} catch (Exception e) {
														// blinking is optional
													}
													seatButtonIds.add(seat);
												}
												break;
											}
										}
									}
								} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 2) {
									List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
									if (!blockedSeatKeyList.contains("23")) {
										int colorA = Color.parseColor(seatColors[idx]);
										int[] colorsB = new int[]{colorA, colorA};
										GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
										drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
										dynamicButton.setBackgroundDrawable(drawableA);
										dynamicButton.setTextColor(invertColor(colorA));
										dynamicButton.setTag(colorA);
										if (seatFlags[seat] == 1) {
											try {
												dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
											} catch (Exception e) {
												// blinking is optional
											}
											seatButtonIds.add(seat);
										}
										break searchLoop;
									} else {
										for (int i = 0; i < blockedSeatKeyList.size(); i++) {
											if (blockedSeatKeyList.get(i).equals("23")) {
												int colorB = Color.parseColor(seatColors[i]);
												int[] colorsC = new int[]{colorB, colorB};
												GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
												drawableB.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
												dynamicButton.setBackgroundDrawable(drawableB);
												dynamicButton.setTextColor(invertColor(colorB));
												dynamicButton.setTag(colorB);
												if (seatFlags[seat] == 1) {
													try {
														dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
													} catch (Exception e) {
														// blinking is optional
													}
													seatButtonIds.add(seat);
												}
												break;
											}
										}
									}
								} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 3) {
									List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
									if (!blockedSeatKeyList.contains("24")) {
										int colorA = Color.parseColor(seatColors[idx]);
										int[] colorsB = new int[]{colorA, colorA};
										GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
										drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
										dynamicButton.setBackgroundDrawable(drawableA);
										dynamicButton.setTextColor(invertColor(colorA));
										dynamicButton.setTag(colorA);
										if (seatFlags[seat] == 1) {
											try {
												dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
											} catch (Exception e) {
												// blinking is optional
											}
											seatButtonIds.add(seat);
										}
										break searchLoop;
									} else {
										for (int i = 0; i < blockedSeatKeyList.size(); i++) {
											if (blockedSeatKeyList.get(i).equals("24")) {
												int colorB = Color.parseColor(seatColors[i]);
												int[] colorsC = new int[]{colorB, colorB};
												GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
												drawableB.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
												dynamicButton.setBackgroundDrawable(drawableB);
												dynamicButton.setTextColor(invertColor(colorB));
												dynamicButton.setTag(colorB);
												if (seatFlags[seat] == 1) {
													try {
														dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
													} catch (Exception e) {
														// blinking is optional
													}
													seatButtonIds.add(seat);
												}
												break;
											}
										}
									}
								} else {
									int colorA = Color.parseColor(seatColors[idx]);
									int[] colorsB = new int[]{colorA, colorA};
									GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
									drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
									dynamicButton.setBackgroundDrawable(drawableA);
									dynamicButton.setTextColor(invertColor(colorA));
									dynamicButton.setTag(colorA);
									if (seatFlags[seat] == 1) {
										try {
											dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
										} catch (Exception e) {
											// blinking is optional
										}
										seatButtonIds.add(seat);
									}
									break searchLoop;
								}
							} else {
								// A seat that matched a key but fails the branch conditions is
								// painted with the empty-seat colour, and any blink on it is
								// cleared. The lookup only runs once seatLayout already has
								// children.
								int colorA = Color.parseColor(settings.getEmptySeatColor());
								int[] colorsB = new int[]{colorA, colorA};
								GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
								drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
								dynamicButton.setBackgroundDrawable(drawableA);
								dynamicButton.setTextColor(invertColor(colorA));
								dynamicButton.setTag(colorA);
								try {
									if (seatLayout.getChildCount() > 0) {
										for (int i = 0; i < seatButtonIds.size(); i++) {
											if (seatButtonIds.get(i) == dynamicButton.getId()) {
												dynamicButton.clearAnimation();
												break;
											}
										}
									}
								} catch (Exception e) {
									// nothing to clear
								}
								break searchLoop;
							}
						} else {
							int colorA = Color.parseColor(settings.getEmptySeatColor());
							int[] colorsB = new int[]{colorA, colorA};
							GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
							drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
							dynamicButton.setBackgroundDrawable(drawableA);
							dynamicButton.setTextColor(invertColor(colorA));
							dynamicButton.setTag(colorA);
							try {
								if (seatLayout.getChildCount() > 0) {
									for (int i = 0; i < seatButtonIds.size(); i++) {
										if (seatButtonIds.get(i) == dynamicButton.getId()) {
											dynamicButton.clearAnimation();
											break;
										}
									}
								}
							} catch (Exception e) {
								// nothing to clear
							}
							break searchLoop;
						}
					} else if (otherBranchCount == 0
							&& settings.getRadioPrefBookReport().equals("2")
							&& fromCities[seat].equals(currentTravelDate)) {
						// Reached when the mode is not "1", otherBranchCount is 0, the mode is "2"
						// and fromCities[seat] equals currentTravelDate. If any of these fails,
						// control goes to the passengerAges test below, which with
						// otherBranchCount 0 matches seats whose passengerAges is 0.
						if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 0) {
							List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
							if (!blockedSeatKeyList.contains("21")) {
								int colorA = Color.parseColor(seatColors[idx]);
								int[] colorsB = new int[]{colorA, colorA};
								GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
								drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
								dynamicButton.setBackgroundDrawable(drawableA);
								dynamicButton.setTextColor(invertColor(colorA));
								dynamicButton.setTag(colorA);
								if (seatFlags[seat] == 1) {
									try {
										dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
									} catch (Exception e) {
										// blinking is optional
									}
									seatButtonIds.add(seat);
								}
								break searchLoop;
							} else {
								for (int i = 0; i < blockedSeatKeyList.size(); i++) {
									if (blockedSeatKeyList.get(i).equals("21")) {
										int colorB = Color.parseColor(seatColors[i]);
										int[] colorsC = new int[]{colorB, colorB};
										GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
										drawableB.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
										dynamicButton.setBackgroundDrawable(drawableB);
										dynamicButton.setTextColor(invertColor(colorB));
										dynamicButton.setTag(colorB);
										if (seatFlags[seat] == 1) {
											try {
												dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
											} catch (Exception e) {
												// blinking is optional
											}
											seatButtonIds.add(seat);
										}
										break;
									}
								}
							}
						} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 1) {
							List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
							if (!blockedSeatKeyList.contains("22")) {
								int colorA = Color.parseColor(seatColors[idx]);
								int[] colorsB = new int[]{colorA, colorA};
								GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
								drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
								dynamicButton.setBackgroundDrawable(drawableA);
								dynamicButton.setTextColor(invertColor(colorA));
								dynamicButton.setTag(colorA);
								if (seatFlags[seat] == 1) {
									try {
										dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
									} catch (Exception e) {
										// blinking is optional
									}
									seatButtonIds.add(seat);
								}
								break searchLoop;
							} else {
								for (int i = 0; i < blockedSeatKeyList.size(); i++) {
									if (blockedSeatKeyList.get(i).equals("22")) {
										int colorB = Color.parseColor(seatColors[i]);
										int[] colorsC = new int[]{colorB, colorB};
										GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
										drawableB.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
										dynamicButton.setBackgroundDrawable(drawableB);
										dynamicButton.setTextColor(invertColor(colorB));
										dynamicButton.setTag(colorB);
										if (seatFlags[seat] == 1) {
											try {
												dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
											} catch (Exception e) {
												// blinking is optional
											}
											seatButtonIds.add(seat);
										}
										break;
									}
								}
							}
						} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 2) {
							List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
							if (!blockedSeatKeyList.contains("23")) {
								int colorA = Color.parseColor(seatColors[idx]);
								int[] colorsB = new int[]{colorA, colorA};
								GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
								drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
								dynamicButton.setBackgroundDrawable(drawableA);
								dynamicButton.setTextColor(invertColor(colorA));
								dynamicButton.setTag(colorA);
								if (seatFlags[seat] == 1) {
									try {
										dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
									} catch (Exception e) {
										// blinking is optional
									}
									seatButtonIds.add(seat);
								}
								break searchLoop;
							} else {
								for (int i = 0; i < blockedSeatKeyList.size(); i++) {
									if (blockedSeatKeyList.get(i).equals("23")) {
										int colorB = Color.parseColor(seatColors[i]);
										int[] colorsC = new int[]{colorB, colorB};
										GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
										drawableB.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
										dynamicButton.setBackgroundDrawable(drawableB);
										dynamicButton.setTextColor(invertColor(colorB));
										dynamicButton.setTag(colorB);
										if (seatFlags[seat] == 1) {
											try {
												dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
											} catch (Exception e) {
												// blinking is optional
											}
											seatButtonIds.add(seat);
										}
										break;
									}
								}
							}
						} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 3) {
							List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
							if (!blockedSeatKeyList.contains("24")) {
								int colorA = Color.parseColor(seatColors[idx]);
								int[] colorsB = new int[]{colorA, colorA};
								GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
								drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
								dynamicButton.setBackgroundDrawable(drawableA);
								dynamicButton.setTextColor(invertColor(colorA));
								dynamicButton.setTag(colorA);
								if (seatFlags[seat] == 1) {
									try {
										dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
									} catch (Exception e) {
										// blinking is optional
									}
									seatButtonIds.add(seat);
								}
								break searchLoop;
							} else {
								for (int i = 0; i < blockedSeatKeyList.size(); i++) {
									if (blockedSeatKeyList.get(i).equals("24")) {
										int colorB = Color.parseColor(seatColors[i]);
										int[] colorsC = new int[]{colorB, colorB};
										GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
										drawableB.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
										dynamicButton.setBackgroundDrawable(drawableB);
										dynamicButton.setTextColor(invertColor(colorB));
										dynamicButton.setTag(colorB);
										if (seatFlags[seat] == 1) {
											try {
												dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
											} catch (Exception e) {
												// blinking is optional
											}
											seatButtonIds.add(seat);
										}
										break;
									}
								}
							}
						} else {
							int colorA = Color.parseColor(seatColors[idx]);
							int[] colorsB = new int[]{colorA, colorA};
							GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
							drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
							dynamicButton.setBackgroundDrawable(drawableA);
							dynamicButton.setTextColor(invertColor(colorA));
							dynamicButton.setTag(colorA);
							if (seatFlags[seat] == 1) {
								try {
									dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
								} catch (Exception e) {
									// blinking is optional
								}
								seatButtonIds.add(seat);
							}
							break searchLoop;
						}
					} else if (passengerAges[seat] == otherBranchCount) {
						if (reservedPhoneFlags[seat] == 1
								&& settings.getRadioPrefBookReport().equals("2")
								&& fromCities[seat].equals(currentTravelDate)) {
							if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 0) {
								List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
								if (!blockedSeatKeyList.contains("21")) {
									int colorA = Color.parseColor(seatColors[idx]);
									int[] colorsB = new int[]{colorA, colorA};
									GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
									drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
									dynamicButton.setBackgroundDrawable(drawableA);
									dynamicButton.setTextColor(invertColor(colorA));
									dynamicButton.setTag(colorA);
									if (seatFlags[seat] == 1) {
										try {
											dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
										} catch (Exception e) {
											// blinking is optional
										}
										seatButtonIds.add(seat);
									}
									break searchLoop;
								} else {
									for (int i = 0; i < blockedSeatKeyList.size(); i++) {
										if (blockedSeatKeyList.get(i).equals("21")) {
											int colorB = Color.parseColor(seatColors[i]);
											int[] colorsC = new int[]{colorB, colorB};
											GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
											drawableB.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
											dynamicButton.setBackgroundDrawable(drawableB);
											dynamicButton.setTextColor(invertColor(colorB));
											dynamicButton.setTag(colorB);
											if (seatFlags[seat] == 1) {
												try {
													dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
												} catch (Exception e) {
													// blinking is optional
												}
												seatButtonIds.add(seat);
											}
											break;
										}
									}
								}
							} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 1) {
								List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
								if (!blockedSeatKeyList.contains("22")) {
									int colorA = Color.parseColor(seatColors[idx]);
									int[] colorsB = new int[]{colorA, colorA};
									GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
									drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
									dynamicButton.setBackgroundDrawable(drawableA);
									dynamicButton.setTextColor(invertColor(colorA));
									dynamicButton.setTag(colorA);
									if (seatFlags[seat] == 1) {
										try {
											dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
										} catch (Exception e) {
											// blinking is optional
										}
										seatButtonIds.add(seat);
									}
									break searchLoop;
								} else {
									for (int i = 0; i < blockedSeatKeyList.size(); i++) {
										if (blockedSeatKeyList.get(i).equals("22")) {
											int colorB = Color.parseColor(seatColors[i]);
											int[] colorsC = new int[]{colorB, colorB};
											GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
											drawableB.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
											dynamicButton.setBackgroundDrawable(drawableB);
											dynamicButton.setTextColor(invertColor(colorB));
											dynamicButton.setTag(colorB);
											if (seatFlags[seat] == 1) {
												try {
													dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
												} catch (Exception e) {
													// blinking is optional
												}
												seatButtonIds.add(seat);
											}
											break;
										}
									}
								}
							} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 2) {
								List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
								if (!blockedSeatKeyList.contains("23")) {
									int colorA = Color.parseColor(seatColors[idx]);
									int[] colorsB = new int[]{colorA, colorA};
									GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
									drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
									dynamicButton.setBackgroundDrawable(drawableA);
									dynamicButton.setTextColor(invertColor(colorA));
									dynamicButton.setTag(colorA);
									if (seatFlags[seat] == 1) {
										try {
											dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
										} catch (Exception e) {
											// blinking is optional
										}
										seatButtonIds.add(seat);
									}
									break searchLoop;
								} else {
									for (int i = 0; i < blockedSeatKeyList.size(); i++) {
										if (blockedSeatKeyList.get(i).equals("23")) {
											int colorB = Color.parseColor(seatColors[i]);
											int[] colorsC = new int[]{colorB, colorB};
											GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
											drawableB.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
											dynamicButton.setBackgroundDrawable(drawableB);
											dynamicButton.setTextColor(invertColor(colorB));
											dynamicButton.setTag(colorB);
											if (seatFlags[seat] == 1) {
												try {
													dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
												} catch (Exception e) {
													// blinking is optional
												}
												seatButtonIds.add(seat);
											}
											break;
										}
									}
								}
							} else if (seatTypeCodes[seat].equals("3") && berthPositions[seat] == 3) {
								List<String> blockedSeatKeyList = Arrays.asList(blockedSeatKeys);
								if (!blockedSeatKeyList.contains("24")) {
									int colorA = Color.parseColor(seatColors[idx]);
									int[] colorsB = new int[]{colorA, colorA};
									GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
									drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
									dynamicButton.setBackgroundDrawable(drawableA);
									dynamicButton.setTextColor(invertColor(colorA));
									dynamicButton.setTag(colorA);
									if (seatFlags[seat] == 1) {
										try {
											dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
										} catch (Exception e) {
											// blinking is optional
										}
										seatButtonIds.add(seat);
									}
									break searchLoop;
								} else {
									for (int i = 0; i < blockedSeatKeyList.size(); i++) {
										if (blockedSeatKeyList.get(i).equals("24")) {
											int colorB = Color.parseColor(seatColors[i]);
											int[] colorsC = new int[]{colorB, colorB};
											GradientDrawable drawableB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsC);
											drawableB.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
											dynamicButton.setBackgroundDrawable(drawableB);
											dynamicButton.setTextColor(invertColor(colorB));
											dynamicButton.setTag(colorB);
											if (seatFlags[seat] == 1) {
												try {
													dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
												} catch (Exception e) {
													// blinking is optional
												}
												seatButtonIds.add(seat);
											}
											break;
										}
									}
								}
							} else {
								int colorA = Color.parseColor(seatColors[idx]);
								int[] colorsB = new int[]{colorA, colorA};
								GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
								drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
								dynamicButton.setBackgroundDrawable(drawableA);
								dynamicButton.setTextColor(invertColor(colorA));
								dynamicButton.setTag(colorA);
								if (seatFlags[seat] == 1) {
									try {
										dynamicButton.setAnimation(AnimationUtils.loadAnimation(SeatArrangementActivity.this, R.anim.seat_blink));
									} catch (Exception e) {
										// blinking is optional
									}
									seatButtonIds.add(seat);
								}
								break searchLoop;
							}
						} else {
							int colorA = Color.parseColor(settings.getEmptySeatColor());
							int[] colorsB = new int[]{colorA, colorA};
							GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
							drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
							dynamicButton.setBackgroundDrawable(drawableA);
							dynamicButton.setTextColor(invertColor(colorA));
							dynamicButton.setTag(colorA);
							try {
								if (seatLayout.getChildCount() > 0) {
									for (int i = 0; i < seatButtonIds.size(); i++) {
										if (seatButtonIds.get(i) == dynamicButton.getId()) {
											dynamicButton.clearAnimation();
											break;
										}
									}
								}
							} catch (Exception e) {
								// nothing to clear
							}
							break searchLoop;
						}
					} else {
						int colorA = Color.parseColor(settings.getEmptySeatColor());
						int[] colorsB = new int[]{colorA, colorA};
						GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
						drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
						dynamicButton.setBackgroundDrawable(drawableA);
						dynamicButton.setTextColor(invertColor(colorA));
						dynamicButton.setTag(colorA);
						try {
							if (seatLayout.getChildCount() > 0) {
								for (int i = 0; i < seatButtonIds.size(); i++) {
									if (seatButtonIds.get(i) == dynamicButton.getId()) {
										dynamicButton.clearAnimation();
										break;
									}
								}
							}
						} catch (Exception e) {
							// nothing to clear
						}
						break searchLoop;
					}
				}
				idx++;
			}
			// Booking records come only from seats with reservedPhoneFlags 1. Gender codes are
			// compared ignoring case, so "f" counts as "F", and an entry must not be null.
			if (reservedPhoneFlags[seat] == 1) {
				SeatBooking booking = new SeatBooking();
				// In this branch bookedCount never changes. It only grows when otherBranchCount is
				// not 0.
				if (otherBranchCount == 0) {
					if (passengerNames[seat].equalsIgnoreCase("F") && seatFlags[seat] == 0) {
						dynamicButton.setText(seatLabels[seat] + "-F");
						booking.bookingPnrNo = passengerNames2[seat];
						booking.bookingPnrNo = passengerNames2[seat];
						booking.bookingSeatTotal = "1";
						booking.bookingSeatDetail = seatLabels[seat];
						booking.bookingToCity = reservedDropNames[seat];
						booking.bookingRouteName = fromCities[seat] + " To " + reservedDropNames[seat];
						booking.bookingName = boardingPoints[seat];
						booking.bookingPhone = boardingTimes[seat];
						booking.bookingPickupName = dropPoints[seat];
						booking.bookingDropupName = dropA[seat];
						booking.bookingPnrNo = passengerNames2[seat];
						chartBookings.add(booking);
					} else if (passengerNames[seat].length() <= 0 || !passengerNames[seat].equalsIgnoreCase("F")
							|| seatFlags[seat] != 1) {
						// seatFlags other than 0 and 1 record a booking only when hideFlagsC is 3.
						// That seat's label is then appended to seatNameList.
						if (seatFlags[seat] != 0 && seatFlags[seat] != 1) {
							if (hideFlagsC[seat] == 3) {
								booking.bookingPnrNo = passengerNames2[seat];
								booking.bookingPnrNo = passengerNames2[seat];
								booking.bookingSeatTotal = "1";
								booking.bookingSeatDetail = seatLabels[seat];
								booking.bookingToCity = reservedDropNames[seat];
								booking.bookingRouteName = fromCities[seat] + " To " + reservedDropNames[seat];
								booking.bookingName = boardingPoints[seat];
								booking.bookingPhone = boardingTimes[seat];
								booking.bookingPickupName = dropPoints[seat];
								booking.bookingDropupName = dropA[seat];
								booking.bookingPnrNo = passengerNames2[seat];
								chartBookings.add(booking);
								// firstInRow must be true before the first append so that no
								// leading comma is added. With labels A1 and B2 the list becomes "
								// ,  A1,B2".
								if (firstInRow) {
									seatNameList = seatNameList + seatLabels[seat];
									firstInRow = false;
								} else {
									seatNameList = seatNameList + "," + seatLabels[seat];
								}
							}
						} else {
							booking.bookingPnrNo = passengerNames2[seat];
							booking.bookingPnrNo = passengerNames2[seat];
							booking.bookingSeatTotal = "1";
							booking.bookingSeatDetail = seatLabels[seat];
							booking.bookingToCity = reservedDropNames[seat];
							booking.bookingRouteName = fromCities[seat] + " To " + reservedDropNames[seat];
							booking.bookingName = boardingPoints[seat];
							booking.bookingPhone = boardingTimes[seat];
							booking.bookingPickupName = dropPoints[seat];
							booking.bookingDropupName = dropA[seat];
							booking.bookingPnrNo = passengerNames2[seat];
							// Type "9" seats fill a booking but never add it.
							if (!seatTypeCodes[seat].equals("9")) {
								chartBookings.add(booking);
							}
						}
					} else {
						dynamicButton.setText(seatLabels[seat] + "-F");
						booking.bookingPnrNo = passengerNames2[seat];
						booking.bookingPnrNo = passengerNames2[seat];
						booking.bookingSeatTotal = "1";
						booking.bookingSeatDetail = seatLabels[seat];
						booking.bookingToCity = reservedDropNames[seat];
						booking.bookingRouteName = fromCities[seat] + " To " + reservedDropNames[seat];
						booking.bookingName = boardingPoints[seat];
						booking.bookingPhone = boardingTimes[seat];
						booking.bookingPickupName = dropPoints[seat];
						booking.bookingDropupName = dropA[seat];
						booking.bookingPnrNo = passengerNames2[seat];
						chartBookings.add(booking);
					}
				} else if (passengerAges[seat] == otherBranchCount) {
					// Both "F" branches set seatTypeCode and add "-F" to the label. The seatFlags
					// value other than 0 or 1 only counts the seat as booked.
					if (passengerNames[seat].length() > 0 && passengerNames[seat].equalsIgnoreCase("F") && seatFlags[seat] == 0) {
						bookedCount++;
						dynamicButton.setText(seatLabels[seat] + "-F");
						booking.bookingPnrNo = passengerNames2[seat];
						booking.bookingPnrNo = passengerNames2[seat];
						booking.bookingTypeId = seatTypeCodes[seat];
						booking.bookingSeatTotal = "1";
						booking.bookingSeatDetail = seatLabels[seat];
						booking.bookingToCity = reservedDropNames[seat];
						booking.bookingRouteName = fromCities[seat] + " To " + reservedDropNames[seat];
						booking.bookingName = boardingPoints[seat];
						booking.bookingPhone = boardingTimes[seat];
						booking.bookingPickupName = dropPoints[seat];
						booking.bookingDropupName = dropA[seat];
						booking.bookingPnrNo = passengerNames2[seat];
						chartBookings.add(booking);
					} else if (passengerNames[seat].length() > 0 && passengerNames[seat].equalsIgnoreCase("F") && seatFlags[seat] == 1) {
						bookedCount++;
						dynamicButton.setText(seatLabels[seat] + "-F");
						booking.bookingPnrNo = passengerNames2[seat];
						booking.bookingPnrNo = passengerNames2[seat];
						booking.bookingTypeId = seatTypeCodes[seat];
						booking.bookingSeatTotal = "1";
						booking.bookingSeatDetail = seatLabels[seat];
						booking.bookingToCity = reservedDropNames[seat];
						booking.bookingRouteName = fromCities[seat] + " To " + reservedDropNames[seat];
						booking.bookingName = boardingPoints[seat];
						booking.bookingPhone = boardingTimes[seat];
						booking.bookingPickupName = dropPoints[seat];
						booking.bookingDropupName = dropA[seat];
						booking.bookingPnrNo = passengerNames2[seat];
						chartBookings.add(booking);
					} else if (seatFlags[seat] != 0 && seatFlags[seat] != 1) {
						bookedCount++;
					} else {
						bookedCount++;
						booking.bookingPnrNo = passengerNames2[seat];
						booking.bookingPnrNo = passengerNames2[seat];
						booking.bookingSeatTotal = "1";
						booking.bookingSeatDetail = seatLabels[seat];
						booking.bookingToCity = reservedDropNames[seat];
						booking.bookingRouteName = fromCities[seat] + " To " + reservedDropNames[seat];
						booking.bookingName = boardingPoints[seat];
						booking.bookingPhone = boardingTimes[seat];
						booking.bookingPickupName = dropPoints[seat];
						booking.bookingDropupName = dropA[seat];
						booking.bookingPnrNo = passengerNames2[seat];
						chartBookings.add(booking);
					}
					// In this branch any seat with hideFlagsC 3 is appended, whatever its
					// seatFlags.
					if (hideFlagsC[seat] == 3) {
						if (!firstInRow) {
							seatNameList = seatNameList + "," + seatLabels[seat];
						} else {
							seatNameList = seatNameList + seatLabels[seat];
							firstInRow = false;
						}
					}
				}
			}
			// These two are rewritten on every pass, and the last pass leaves the final figures.
			// With 40 entries in reservedPhoneFlags and 12 counted bookings, availableCount is 28.
			totalSeats = reservedPhoneFlags.length;
			availableCount = totalSeats - bookedCount;
			dynamicButton.setOnClickListener(this);
			// Seats with seatFlags 1 get no long-click listener.
			if (seatFlags[seat] != 1) {
				dynamicButton.setOnLongClickListener(this);
			}
			boolean sameCityDuplicate = false;
			for (String label : highlightLabels) {
				if (seatLabels[seat].equals(label) && fromCityIdCharts[seat] == fromCityId) {
					sameCityDuplicate = true;
				}
			}
			// of a repeated seat label only the first entry is shown
			if (seatDetailsMap.get(seatLabels[seat]) != null && !sameCityDuplicate
					&& !passengerNames2[seat].equals(seatDetailsMap.get(seatLabels[seat]).get(0))) {
				// This also skips the markers, fare text and drag listener for this entry.
				continue;
			}
			// Fixed grey for hideFlagsC 3 seats with no positive passengerAges. It overrides the
			// colour chosen above, and "MF" below overrides it in turn.
			if (hideFlagsC[seat] == 3 && passengerAges[seat] <= 0) {
				int colorA = Color.parseColor("#EAEAEA");
				int[] colorsB = new int[]{colorA, colorA};
				GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
				drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
				dynamicButton.setBackgroundDrawable(drawableA);
				dynamicButton.setTextColor(invertColor(colorA));
				dynamicButton.setTag(colorA);
			}
			if (passengerNames[seat].equalsIgnoreCase("MF")) {
				int colorA = Color.parseColor("#6e61a5");
				int[] colorsB = new int[]{colorA, colorA};
				GradientDrawable drawableA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsB);
				drawableA.setStroke(getDefaultSpan(berthId), getSeatColor(berthId));
				dynamicButton.setBackgroundDrawable(drawableA);
				dynamicButton.setTextColor(invertColor(colorA));
				dynamicButton.setTag(colorA);
			}
			// draws a coloured corner over the seat colour for seats marked "F"
			if (!TextUtils.isEmpty(settings.getCdhFemaleSeatHalfColor()) && passengerNames[seat].equalsIgnoreCase("F")
					&& (otherBranchCount == passengerAges[seat] || boardingPointSpinner.getSelectedItemPosition() == 0)
					&& (fromCityId == fromCityIdCharts[seat] || settings.getRadioPrefBookReport().equals("1"))) {
				// The bitmap is always horizontalGapPx by buttonHeightPx, whatever the seat's own
				// size, and BitmapDrawable stretches it to the button. Both gradients use the same
				// colour at each end, so each paints a solid fill and the tile mode has no visible
				// effect.
				Bitmap bitmap = Bitmap.createBitmap(horizontalGapPx, buttonHeightPx, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				Paint paint = new Paint();
				// This reads the tag that the colouring step set as an Integer. Only the colour
				// branches, the grey override and the "MF" override set it, so the seat must have
				// gone through one of them.
				paint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, bitmap.getHeight() / 2.0F - 2.0F,
						(Integer) dynamicButton.getTag(), (Integer) dynamicButton.getTag(),
						Shader.TileMode.MIRROR));
				canvas.drawPaint(paint);
				paint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, bitmap.getHeight() / 2.0F - 2.0F,
						Color.parseColor(settings.getCdhFemaleSeatHalfColor()), Color.parseColor(settings.getCdhFemaleSeatHalfColor()),
						Shader.TileMode.CLAMP));
				// The bottom edge is computed from the width. On a 1080px-wide screen the bitmap
				// is 216×108 and the rect spans x 106 to 216 and y 0 to 106.
				canvas.drawRect(bitmap.getWidth() / 2.0F - 2.0F, 0.0F, bitmap.getWidth(),
						bitmap.getWidth() / 2.0F - 2.0F, paint);
				dynamicButton.setBackground(new BitmapDrawable(getResources(), bitmap));
			}
			// Markers go after any "-F" suffix in this order, so a seat can read "A1-F*#". Only
			// positive hold flags add "#".
			if (this.seatRemarks[seat] != null && !this.seatRemarks[seat].equals("") && this.seatRemarks[seat].length() > 0) {
				dynamicButton.setText(dynamicButton.getText().toString().trim() + "*");
			}
			if (this.onHoldUnholdA[seat] != 0 && this.onHoldUnholdA[seat] > 0) {
				dynamicButton.setText(dynamicButton.getText().toString().trim() + "#");
			}
			// Only unreserved seats show a fare, and only index 0 of fareModes is read. The
			// seatInfoList path needs that list to be index-aligned with the seats.
			if (reservedPhoneFlags[seat] == 0 && settings.getShowRateOnSeat().equals("1")) {
				String fareText;
				if (fareModes[0] == 0) {
					if (settings.getOsDisplayTotalFareOnChart().equals("1")) {
						// The double is printed with Java's default formatting, so 450 shows as
						// "450.0".
						fareText = dynamicButton.getText().toString().trim() + "\n" + fares[seat];
					} else {
						fareText = dynamicButton.getText().toString().trim() + "\n" + seatInfoList.get(seat).getSeatRate();
					}
				} else {
					fareText = dynamicButton.getText().toString().trim() + "\n" + fares[seat];
				}
				SpannableString fareSpannable = new SpannableString(fareText);
				RelativeSizeSpan fareSizeSpan = new RelativeSizeSpan(0.8F);
				// The 0.8 size starts at the newline, just after the trimmed label. For
				// "A1\n450.0" it covers characters 2 to 8.
				fareSpannable.setSpan(fareSizeSpan, dynamicButton.getText().toString().trim().length(), fareText.length(), 0);
				dynamicButton.setText(fareSpannable);
			}
			// One arrow view is created for every seat. Only seats in deck index 1 get a drawable
			// and layout params when decks are active; the rest stay transparent with no params.
			Button arrowButton = new Button(getApplicationContext());
			arrowButton.setBackgroundResource(android.R.color.transparent);
			if (deckIndices[seat] == 1 && hasActiveDecks) {
				RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(buttonHeightPx, buttonHeightPx);
				arrowParams.leftMargin = (columnNumbers[seat] - 1) * frameSizePx + spacingPx;
				arrowParams.topMargin = 0;
				arrowParams.rightMargin = 0;
				arrowParams.bottomMargin = 0;
				// A deck flag of 0 picks arr_ub and any other value picks arr_lb. The inner
				// hasActiveDecks check is always true at this point.
				if (deckFlags[seat] == 0) {
					arrowButton.setBackgroundResource(R.drawable.arr_ub);
					arrowButton.setLayoutParams(arrowParams);
				} else if (hasActiveDecks) {
					arrowButton.setBackgroundResource(R.drawable.arr_lb);
					arrowButton.setLayoutParams(arrowParams);
				}
			}
			// While decks are active, every seat adds its arrow view to seatLayout2, transparent
			// ones included.
			if (hasActiveDecks) {
				seatLayout2.addView(arrowButton);
				seatLayout2.setVisibility(View.VISIBLE);
			} else {
				seatLayout2.setVisibility(View.GONE);
			}
			seatLayout.addView(dynamicButton);
			final int seatIndex = seat;
			// Each seat button accepts drops. Dropping onto a seat with seatLocked 0 asks before
			// moving the booking in selectedSeatInfo there. Any other seatLocked value shows a
			// toast instead.
			dynamicButton.setOnDragListener(new View.OnDragListener() {
				@Override
				public boolean onDrag(View view, DragEvent event) {
					int action = event.getAction();
					if (action != DragEvent.ACTION_DRAG_LOCATION) {
						if (action == DragEvent.ACTION_DROP) {
							if (SeatArrangementActivity.this.seatLocked[seatIndex] == 0) {
								AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(SeatArrangementActivity.this);
								// selectedSeatInfo must already be set when a drop happens. It is
								// read as soon as the dialog is built.
								confirmBuilder.setMessage("Are You Sure Want To Modify Seat No. "
										+ SeatArrangementActivity.this.selectedSeatInfo.seatNo + " To "
										+ SeatArrangementActivity.this.seatLabels[seatIndex] + " ?").setCancelable(false)
										.setNegativeButton("No", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.cancel();
											}
										}).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.cancel();
												// The change string is target label, seatInfo and
												// old seat number, joined by commas, for example
												// "B4,<seatInfo>,A1".
												String seatChange = SeatArrangementActivity.this.seatLabels[seatIndex] + ","
														+ SeatArrangementActivity.this.selectedSeatInfo.seatDetail + ","
														+ SeatArrangementActivity.this.selectedSeatInfo.seatNo;
												SeatArrangementActivity.this.moveSeat(SeatArrangementActivity.this.selectedSeatInfo.pnrNo, seatChange,
														String.valueOf(SeatArrangementActivity.this.selectedSeatInfo.firstValue),
														String.valueOf(SeatArrangementActivity.this.selectedSeatInfo.secondValue));
											}
										});
								confirmBuilder.create().show();
							} else {
								Toast.makeText(SeatArrangementActivity.this, "You can't drop the seat here", Toast.LENGTH_LONG)
										.show();
							}
						}
					} else {
						// scroll while a dragged seat is near the top or bottom
						int dragY = Math.round(view.getY()) + Math.round(event.getY())
								- SeatArrangementActivity.this.dragOffsetY;
						// The thresholds are fixed pixels, not scaled to the screen. Above 50 and
						// below 450 the view does not scroll, and each event outside that band
						// moves it by 30px.
						if (dragY < 50) {
							SeatArrangementActivity.this.scrollView.smoothScrollBy(0, -30);
						}
						if (dragY + 50 > 500) {
							SeatArrangementActivity.this.scrollView.smoothScrollBy(0, 30);
						}
					}
					// Returning true for every action, ACTION_DRAG_STARTED included, keeps this
					// view receiving the rest of the drag events.
					return true;
				}
			});
			// Only buttons that reach this point are kept, so seatButtons and bookedSeatNames can
			// be shorter than seatLabels. Empty or null names are not added.
			seatButtons.add(dynamicButton);
			if (!TextUtils.isEmpty(passengerNames2[seat])) {
				bookedSeatNames.add(passengerNames2[seat]);
			}
		}
		// This is set once, after all seats are built.
		baseHelper.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// fromActivity is only read when the intent carries the "FromActivity" extra.
				if (SeatArrangementActivity.this.getIntent().hasExtra("FromActivity")
						&& (SeatArrangementActivity.this.fromActivity.equals("SetPickupActivity")
						|| SeatArrangementActivity.this.fromActivity.equals("BusScheduleActivity"))) {
					Intent intent = new Intent(SeatArrangementActivity.this, NavigationDrawerActivity.class);
					// NEW_TASK together with CLEAR_TASK empties the task before
					// NavigationDrawerActivity starts, so back from there does not return here.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.putExtra("COMPANY_ID", SeatArrangementActivity.this.companyId);
					intent.putExtra("BRANCH_ID", SeatArrangementActivity.this.branchId);
					intent.putExtra("BRANCHUSER_ID", SeatArrangementActivity.this.branchUserId);
					intent.putExtra("FROMCITY_ID", SeatArrangementActivity.this.fromCityId);
					intent.putExtra("TOCITY_ID", SeatArrangementActivity.this.toCityId);
					intent.putExtra("FROMCITY_NAME", SeatArrangementActivity.this.fromCityName);
					SeatArrangementActivity.this.startActivity(intent);
				} else {
					SeatArrangementActivity.this.finish();
				}
			}
		});
	}

    /**
     * Shows a full-screen, searchable list of route seat details grouped by the code in values.
     */
    public void showChartSummaryDialog(List<RouteSeatDetail> routeSeatDetailList, String values) {
        try {
            Dialog dialog2 = new Dialog(this);
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog2.setCancelable(true);
            dialog2.setContentView(R.layout.dialog_chart_summary);

            RecyclerView rvDetails = dialog2.findViewById(R.id.rvDetails);
            ImageView btnClose = dialog2.findViewById(R.id.img_close);
            TextView tvTitle = dialog2.findViewById(R.id.tvTitle);
            EditText edtSearch = dialog2.findViewById(R.id.edtSearch);

            String title = "";
            // Only the codes "0" to "3" set a title. Any other code leaves the title from the
            // layout. The same code is also passed to BusSearchAdapter.
            switch (values) {
                case "0":
                    title = "Boarding Point Wise Seat";
                    tvTitle.setText(title);
                    break;
                case "1":
                    title = "Drop Point Wise Seat";
                    tvTitle.setText(title);
                    break;
                case "2":
                    title = "Booked By";
                    tvTitle.setText(title);
                    break;
                case "3":
                    title = "Multi Station";
                    tvTitle.setText(title);
                    break;

            }
            // Row clicks are handled by an empty listener, so tapping a row in this dialog does
            // nothing.
            final BusSearchAdapter adapter11 = new BusSearchAdapter(this, routeSeatDetailList, new BusSearchAdapter.BusClickListener() {
                @Override
                public void onBusClick(RouteSeatDetail busRouteSeat, int position) {
                }
            }, values);

            rvDetails.setAdapter(adapter11);
            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The adapter's filter is rerun with the full field text after every edit.
                    // Clearing the field filters with an empty string.
                    adapter11.getFilter().filter(s.toString());
                }
            });

            btnClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog2.dismiss();
                }
            });

            // Full-screen layout is applied only when the dialog has a window.
            if (dialog2.getWindow() != null) {
                dialog2.getWindow()
                        .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            dialog2.show();
        } catch (Exception e) {
            // Any failure while building the dialog is only logged, and the dialog is not shown.
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation before modifying a ticket. On yes, builds remarks from the selected
     * seats and starts bookTicket. On cancel, the notification icon of baseHelper is clicked.
     */
    public void showModifyTicketDialog(Activity activity, final double totalFareD, final String userName) {

        try {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.layout_dialog_modifyticket);
            if (dialog.getWindow() != null) {
                dialog.getWindow()
                        .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            Button btnYes = dialog.findViewById(R.id.btn_yes);
            Button btnNo = dialog.findViewById(R.id.btn_no);
            Button btnCancel = dialog.findViewById(R.id.btn_cancel);

            TextView tvAlertMessage = dialog.findViewById(R.id.txt_message);
            tvAlertMessage.setText("Are You Sure Want To Modify Ticket?");

            btnNo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            btnYes.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // A comma in seatDetail2 means several seats are being modified, and each
                    // listed seat adds one record to remarks. Without a comma, only the seat equal
                    // to intentReportedSeatDetail is recorded.
                    if (seatDetail2.contains(",")) {
                        String[] value;
                        value = seatDetail2.split(",");
                        for (int i = 0; i < value.length; i++) {
                            // seatLabels, passengerNames, fares, reservedSeatFlags and
                            // reservedBookingTimes are read with the same index k, so each must
                            // have at least seatLabels.length entries. The inner loop does not
                            // break, so a label that appears twice in seatLabels gives two
                            // records.
                            for (int k = 0; k < seatLabels.length; k++) {
                                if (seatLabels[k].equals(value[i])) {
                                    // remarks must be non-null here. When it is empty, the first
                                    // record starts the string; otherwise records are joined with
                                    // "*". remarks is not reset beforehand, so any value it
                                    // already holds is extended.
                                    if (remarks.equals("")) {
                                        // The reported seat's record puts userName in place of the
                                        // seat label and totalFareD in place of its own fare. For
                                        // example, with seats "A1,B2" where B2 is the reported
                                        // seat, the result is "A1,P1,450.0,0,0*user,P2,900.0,1,5".
                                        if (seatLabels[k].equals(intentReportedSeatDetail)) {
                                            remarks = userName + "," + passengerNames[k] + ","
                                                    + totalFareD + "," + reservedSeatFlags[k] + "," + reservedBookingTimes[k];
                                        } else {
                                            remarks =
                                                    seatLabels[k] + "," + passengerNames[k] + "," + fares[k] + ","
                                                            + reservedSeatFlags[k] + "," + reservedBookingTimes[k];
                                        }
                                    } else {
                                        if (seatLabels[k].equals(intentReportedSeatDetail)) {
                                            remarks =
                                                    remarks + "*" + userName + "," + passengerNames[k] + ","
                                                            + totalFareD + "," + reservedSeatFlags[k] + "," + reservedBookingTimes[k];
                                        } else {
                                            remarks =
                                                    remarks + "*" + seatLabels[k] + "," + passengerNames[k] + ","
                                                            + fares[k] + "," + reservedSeatFlags[k] + "," + reservedBookingTimes[k];
                                        }

                                    }
                                }
                            }
                        }
                    } else {
                        // This path overwrites remarks with a single record. If no label matches
                        // intentReportedSeatDetail, remarks keeps its previous value and
                        // bookTicket still runs.
                        for (int i = 0; i < seatLabels.length; i++) {
                            if (seatLabels[i].equals(intentReportedSeatDetail)) {
                                remarks = userName + "," + passengerNames[i] + ","
                                        + totalFareD + "," + reservedSeatFlags[i] + "," + reservedBookingTimes[i];
                                break;
                            }
                        }

                    }
                    // The progress bar is shown before bookTicket, which submits the remarks built
                    // above.
                    progressBar.setVisibility(View.VISIBLE);
                    bookTicket();
                }
            });

            btnCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // baseHelper is its own BaseActivity instance, so the click goes to its
                    // notificationIcon, not one belonging to this activity.
                    baseHelper.notificationIcon.performClick();

                }
            });
            // getWindow() is not checked here. If it throws, the outer catch ignores the
            // exception, so the dialog never appears.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();

        } catch (Exception ignored) {
        }
    }

    /**
     * Offers three follow-up screens: bus schedule, kilometer update and quality analysis. Each
     * button closes this dialog before starting its activity.
     */
    public void showKilometerDialog(Context context) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_kilometer);
            // getWindow() is used without a null check. A failure falls to the outer catch, and no
            // dialog is shown.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            Button btnInfo = dialog.findViewById(R.id.btn_bus_schedule);
            Button btnRegister = dialog.findViewById(R.id.btn_update_kilometer);
            Button btnUpdateQA = dialog.findViewById(R.id.btn_update_quality_analysis);


            btnUpdateQA.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only while the dialog is showing avoids acting on a dialog that
                    // is already closed.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Intent intent = new Intent(SeatArrangementActivity.this, QualityAnalysisActivity.class);
                    intent.putExtra("COMPANY_ID", companyId);
                    intent.putExtra("FLAG", "1");
                    intent.putExtra("ROUTE_ID", routeId);
                    intent.putExtra("JOURNEY_DATE", journeyDate2);
                    intent.putExtra("TIME_ID", timeId);
                    intent.putExtra("COMPANY_ID", companyId);
                    startActivity(intent);
                }
            });

            btnInfo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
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
                    // These extras are copied from the launching intent. getExtras() must be
                    // non-null. This runs on click, outside the surrounding try, so a failure here
                    // is not caught.
                    intent.putExtra("COMPANY_NAME", getIntent().getExtras().getString("COMPANY_NAME"));
                    intent.putExtra("BRANCH_NAME", getIntent().getExtras().getString("BRANCH_NAME"));
                    intent.putExtra("BRANCH_CODE", getIntent().getExtras().getString("BRANCH_CODE"));
                    intent.putExtra("PICKUP_ID", getIntent().getExtras().getInt("PICKUP_ID"));

                    startActivity(intent);
                }
            });
            btnRegister.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Intent intent = new Intent(SeatArrangementActivity.this, UpdateKilometerActivity.class);
                    intent.putExtra("BusNo", busNo);
                    intent.putExtra("Kilometer", busTypeText);
                    intent.putExtra("BusId", busId);
                    intent.putExtra("JourneyDate", journeyDate2);
                    intent.putExtra("RouteId", routeId);
                    intent.putExtra("TimeId", timeId);
                    intent.putExtra("FromCityId", fromCityId);
                    intent.putExtra("ToCityId", toCityId);
                    startActivity(intent);
                }
            });
            // This inner catch ensures that a failure to set the animation still lets the dialog
            // be shown.
            try {
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            } catch (Exception ignored) {
            }
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens a booking report for this route and time, or shows a toast when there is nothing to
     * report.
     */
    public void openBookingReport(int reportFlag) {
        // Both conditions are needed: a positive bookedCount and a non-empty passengerList.
        // passengerList is static, so it is shared by every instance of this activity.
        if (!(bookedCount > 0 && passengerList != null && passengerList.size() > 0)) {
            Toast.makeText(SeatArrangementActivity.this, "No Booking Found", Toast.LENGTH_LONG).show();
        } else {
            Intent intent;
            // Only a reportFlag of 1 opens BookingReportAPIActivity. Any other value opens the
            // city-wise report.
            if (reportFlag == 1) {
                intent = new Intent(SeatArrangementActivity.this, BookingReportAPIActivity.class);
            } else {
                intent = new Intent(SeatArrangementActivity.this, CityWiseLatestBookingReportActivity.class);
            }
            // The route time and route name are joined with two spaces.
            intent.putExtra("RouteName", routeTime + "  " + routeName);
            intent.putExtra("BUS_NO", busNo);
            // The target activities read these keys by exact name and case, so the spellings must
            // be kept as they are.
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
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Assumes a non-null result Intent whenever resultCode is RESULT_OK. The UpdateFare 109
        // check must stay ahead of the general request-1 branch, or that result would fall into
        // the seat-count update below.
        if (requestCode == 1 && resultCode == RESULT_OK && data.getIntExtra("UpdateFare", 0) == 109) {
            baseHelper.notificationIcon.performClick();
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // A missing or false flag_modify means seats were reported and the counts are redrawn.
            // A true value means the booking was modified, and only the returned fields are
            // stored.
            if (!data.getBooleanExtra("flag_modify", false)) {
                String reportedSeat = data.getStringExtra("ReportedSeatDetail");
                // Append the newly reported seat(s) to the "label: a,b,c" text
                if (blockedSeatsText.split(":")[1].trim().equals("")) {
                    blockedSeatsText = blockedSeatsText + reportedSeat;
                } else {
                    blockedSeatsText = blockedSeatsText + "," + reportedSeat;
                }
                int intReportedCount = 0;
                // A comma means several seats came back. A single seat, or a null one, goes to the
                // else branch and is matched as a whole string.
                if (reportedSeat != null && reportedSeat.contains(",")) {
                    String[] reportedSeatNos = reportedSeat.split(",");
                    for (int j, i = 0; i < seatButtons.size(); i++) {
                        for (j = 0; j < reportedSeatNos.length; j++) {
                            // Buttons whose text holds a dash are compared by the part before the
                            // first dash, so "12-A" matches "12". Buttons without a dash are
                            // compared on their full, untrimmed text.
                            if (seatButtons.get(i).getText().toString().contains("-")) {
                                if (seatButtons.get(i).getText().toString().trim().split("-")[0].equals(reportedSeatNos[j])) {
                                    seatButtons.get(i).setAnimation(AnimationUtils.loadAnimation(this, R.anim.seat_blink));
                                }
                            } else {
                                if (seatButtons.get(i).getText().toString().equals(reportedSeatNos[j])) {
                                    seatButtons.get(i).setAnimation(AnimationUtils.loadAnimation(this, R.anim.seat_blink));
                                }
                            }
                        }
                    }

                    String[] blockedNo, lockedNo, nonReportedNo;
                    int intNonReportedNo = 0, reportedSeatNos_length;
                    int intBlockedNo = 0, intLockedNo, pendingCount;
                    blockedNo = blockedSeatsText.split(":");
                    lockedNo = lockedSeatsText.split(":");
                    nonReportedNo = nonReportedCount.split(":");
                    if (blockedNo[1].trim().length() != 0) {
                        intBlockedNo = (blockedNo[1].split(",")).length;
                    }
                    if (lockedNo[1].trim().length() == 0) {
                        intLockedNo = 0;
                    } else {
                        intLockedNo = lockedNo[1].split(",").length;
                    }
                    if (nonReportedNo[1].trim().length() != 0) {
                        intNonReportedNo = (nonReportedNo[1].split(",")).length;
                        intReportedCount = reportedSeatNos.length;
                    }
                    reportedSeatNos_length = reportedSeatNos.length;
                    // Loops over a copy, so removing from pendingSeatNumbers inside the loop
                    // cannot throw ConcurrentModificationException. Both sides are trimmed before
                    // comparing.
                    List<String> currentList = new ArrayList<>(pendingSeatNumbers);
                    for (String seatNo : currentList) {
                        for (int k = 0; k < reportedSeatNos.length; k++) {
                            if (reportedSeatNos[k].trim().equals(seatNo.trim())) {
                                pendingSeatNumbers.remove(seatNo);
                            }
                        }
                    }
                    // Each reported seat is added once, so the Reported count stays a count of
                    // distinct entries.
                    for (int j = 0; j < reportedSeatNos_length; j++) {
                        if (!blockedSeatNumbers.contains(reportedSeatNos[j])) {
                            blockedSeatNumbers.add(reportedSeatNos[j]);
                        }
                    }

                    // The Reported and Pending figures come from list sizes. The Total figure is
                    // chartSeatCount, the seat total of the last load.
                    reportedSeatView.setText("Reported Seat :" + blockedSeatNumbers.size());
                    nonReportedSeatView.setText("NonReported Seat : " + intNonReportedNo);
                    pendingSeatView.setText("Pending Seat : " + pendingSeatNumbers.size());
                    seatSummaryView.setText("Total Seats : " + chartSeatCount);
                } else {
                    for (int i = 0; i < seatButtons.size(); i++) {
                        if (seatButtons.get(i).getText().toString().contains("-")) {
                            if (seatButtons.get(i).getText().toString().trim().split("-")[0].equals(reportedSeat)) {
                                seatButtons.get(i).setAnimation(AnimationUtils.loadAnimation(this, R.anim.seat_blink));
                            }
                        } else {
                            if (seatButtons.get(i).getText().toString().equals(reportedSeat)) {
                                seatButtons.get(i).setAnimation(AnimationUtils.loadAnimation(this, R.anim.seat_blink));
                            }
                        }
                    }

                    String[] blockedNo, lockedNo, nonReportedNo;
                    int intBlockedNo, intNonReportedNo = 0, intLockedNo;
                    blockedNo = blockedSeatsText.split(":");
                    lockedNo = lockedSeatsText.split(":");
                    nonReportedNo = nonReportedCount.split(":");

                    if (blockedNo[1].trim().length() == 0) {
                        intBlockedNo = 0;
                    } else {
                        intBlockedNo = blockedNo[1].split(",").length;
                    }
                    if (lockedNo[1].trim().length() == 0) {
                        intLockedNo = 0;
                    } else {
                        intLockedNo = lockedNo[1].split(",").length;
                    }
                    if (nonReportedNo[1].trim().length() == 0) {
                        intNonReportedNo = 0;
                    } else {
                        intNonReportedNo = nonReportedNo[1].split(",").length;
                    }
                    // Also loops over a copy. Here only the pending entry is trimmed; reportedSeat
                    // is compared as returned.
                    List<String> currentList = new ArrayList<>(pendingSeatNumbers);
                    for (String seatNo : currentList) {
                        if (seatNo.trim().equals(reportedSeat)) {
                            pendingSeatNumbers.remove(seatNo);
                        }
                    }
                    if (!blockedSeatNumbers.contains(blockedNo[1])) {
                        blockedSeatNumbers.add(blockedNo[1]);
                    }

                    reportedSeatView.setText("Reported Seat :" + blockedSeatNumbers.size());
                    nonReportedSeatView.setText("NonReported Seat : " + intNonReportedNo);
                    pendingSeatView.setText("Pending Seat : " + pendingSeatNumbers.size());
                    seatSummaryView.setText("Total Seats : " + chartSeatCount);
                }
            } else {
                // A modify result stores the returned booking fields and enables fare changes. No
                // seat counts are redrawn on this path.
                fareChangeAllowed = true;
                fromCityCode = data.getStringExtra("sel_FromCityID");
                endStopId = data.getStringExtra("sel_TOCityID");
                passengerCount = data.getStringExtra("sel_RouteID");
                adultCount = data.getStringExtra("sel_routeTime");
                childCount = data.getStringExtra("sel_PickUpID");
                bookingTypeId = data.getStringExtra("BookingTypeID");
                lastSeatText = data.getStringExtra("PNRNumber");
                fareAmount = data.getStringExtra("TotalAmount");
                seatDetail2 = data.getStringExtra("SeatDetail");
                intentReportedSeatDetail = data.getStringExtra("ReportedSeatDetail");
            }
        } else if (requestCode == 108) {
            if (data != null) {
                boolean flag = false;
                String item2 = "Pnr Not Found", newSeatNo = "";
                // Every index whose name equals the scanned value is checked. Unreported seats are
                // joined as "3,4". The last match decides flag: a later already-reported match
                // sets it false, while newSeatNo keeps the earlier seats. No match leaves "Pnr Not
                // Found" with no Reporting button.
                for (int i = 0; i < passengerNames2.length; i++) {
                    if (passengerNames2[i].equals(data.getStringExtra("data"))) {
                        if (seatFlags[i] == 1) {
                            item2 = "Pnr Already Reported";
                            flag = false;
                        } else {
                            flag = true;
                            if (TextUtils.isEmpty(newSeatNo)) {
                                newSeatNo = seatLabels[i];
                            } else {
                                newSeatNo = newSeatNo + "," + seatLabels[i];
                            }
                            item2 = "PNR Number - " + data.getStringExtra("data") + "\n" + "Seat Number - " + newSeatNo;
                        }
                    }
                }

                final AlertDialog.Builder builder = new AlertDialog.Builder(SeatArrangementActivity.this);
                builder.setTitle("Scan To Reporting");
                builder.setMessage(item2);
                builder.setCancelable(false);
                builder.setPositiveButton("Next Scan",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                baseHelper.leftIcon.performClick();
                            }
                        });
                // The Reporting button is offered only when the last matching seat was not yet
                // reported.
                if (flag) {
                    // Copied into a final local so the anonymous listener can capture it.
                    final String seatNumber = newSeatNo;
                    builder.setNegativeButton("Reporting",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // Local flags are updated only when the PNR is in
                                    // bookedSeatNames. The report service is started either way.
                                    if (bookedSeatNames.contains(data.getStringExtra("data"))) {
                                        // Both arrays are wrapped in ArrayLists so single entries
                                        // can be set by index.
                                        List<Integer> hideFlagList = new ArrayList<>(Arrays.asList(hideFlagsC));
                                        List<Integer> seatFlagList = new ArrayList<>(Arrays.asList(seatFlags));
                                        for (int i = 0; i < passengerNames2.length; i++) {
                                            if (passengerNames2[i].equals(data.getStringExtra("data"))) {
                                                // A reported seat gets hideFlagsC 0 and seatFlags 1.
                                                // A seatFlags value of 1 makes a later scan of the
                                                // same PNR show "Pnr Already Reported".
                                                hideFlagList.set(i, 0);
                                                seatFlagList.set(i, 1);
                                            }
                                        }
                                        // The list has the array's exact length, so toArray writes
                                        // back into the same array and returns it.
                                        hideFlagsC = hideFlagList.toArray(hideFlagsC);
                                        seatFlags = seatFlagList.toArray(seatFlags);
                                    }
                                    Intent intent = new Intent(SeatArrangementActivity.this, ReportSeatService.class);
                                    intent.putExtra("sel_pnrno", data.getStringExtra("data"));
                                    intent.putExtra("cbs_seatno", seatNumber);
                                    intent.putExtra("sel_CompanyID", settings.getCompanyId());
                                    intent.putExtra("sel_RouteID", routeId);
                                    intent.putExtra("sel_TimeID", timeId);
                                    intent.putExtra("sel_FromCityID", fromCityId);
                                    intent.putExtra("sel_DestID", toCityId);
                                    intent.putExtra("sel_BranchID", branchId);
                                    intent.putExtra("sel_BranchUserID", branchUserId);
                                    intent.putExtra("int_flag", 1);
                                    SeatArrangementActivity.this.startService(intent);
                                    baseHelper.leftIcon.performClick();
                                }
                            });
                }
                builder.setNeutralButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                baseHelper.notificationIcon.performClick();
                            }
                        });
                final AlertDialog alert = builder.create();
                // Showing a dialog on a finishing activity can fail with a window token error, so
                // it is shown only while the activity is live.
                if (!isFinishing()) {
                    alert.show();
                }

            } else {
                // With no result Intent, this takes the same notification-icon click as the Cancel
                // button.
                baseHelper.notificationIcon.performClick();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while the progress bar is visible.
        if (progressBar.getVisibility() != View.VISIBLE) {
            if (getIntent().hasExtra("FromActivity")) {
                // fromActivity must be non-null whenever the FromActivity extra is present.
                // Returning from these two screens starts NavigationDrawerActivity as a new task,
                // and CLEAR_TASK drops the existing stack. Every other source simply finishes.
                if (fromActivity.equals("SetPickupActivity") || fromActivity.equals("BusScheduleActivity")) {
                    Intent intent = new Intent(this,
                            NavigationDrawerActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("COMPANY_ID", companyId);
                    intent.putExtra("BRANCH_ID", branchId);
                    intent.putExtra("BRANCHUSER_ID", branchUserId);
                    intent.putExtra("FROMCITY_ID", fromCityId);
                    intent.putExtra("TOCITY_ID", toCityId);
                    intent.putExtra("FROMCITY_NAME", fromCityName);
                    startActivity(intent);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

	@Override
	public void onClick(View view) {
		int id = view.getId();
		String chkTaxString = "";
		if (id == R.id.btnUpdateBooking) {
			// seatTermCodes 1 blocks proceeding to booking here, and it also blocks selecting
			// unlocked seats.
			if (seatTermCodes == 1) {
				Toast.makeText(this, "Route Stop Booking", Toast.LENGTH_SHORT).show();
				return;
			}else {
				List<TripFareDetails> listTripFareDetails = this.passengerList2;
				int j = 0;
				String seatNumber = "";
				String passengerName = "";
				String passengerAge = "";
				String seatCategory = "";
				String seatColor = "";
				String seatFare = "";
				if (listTripFareDetails != null && listTripFareDetails.size() > 0) {
					for (int i = 0; i < this.passengerList2.size(); i++) {
						boolean taxCheck = false;
						// A passenger gets the double-seat discount as its tax amount only when
						// its infant count is one above or one below some id returned by
						// findSeatIds. For example, infant count 5 against ids [4, 9] matches 4.
						// Every passenger's tax amount is rewritten on each press, so with the
						// setting at 0 or below it is always 0.
						if (settings.getCdhDiscountIfDoubleSeatBooked() > 0) {
							List<Integer> adjacentSeat = getSeatIdsForFilter(this.passengerList2.get(i).getMaxSeats(),
									this.passengerList2.get(i).getStopCount());
							for (int element : adjacentSeat) {
								if ((this.passengerList2.get(i).getInfantCount() + 1) == element || (this.passengerList2.get(i)
										.getInfantCount() - 1) == element) {
									taxCheck = true;
									break;
								}
							}
						}
						TripFareDetails currentPassenger = this.passengerList2.get(i);
						j++;
						// The first passenger starts each accumulated string and later ones append
						// with a separator, in passengerList2 order. For two passengers with
						// travel dates "A1" and "A2", dropping points "M" and "F", and ticket
						// prices 500 and 600: seatNumber becomes "A1,M,500 | A2,F,600",
						// passengerAge "A1,A2", passengerName "M,F" and seatColor "500,600".
						if (i == 0) {
							passengerAge = currentPassenger.getTravelDate();
							seatNumber = currentPassenger.getTravelDate() + ","
									+ currentPassenger.getDroppingPoint() + "," + currentPassenger.getTicketPrice();
							seatCategory += currentPassenger.getMinAge();
							seatColor += currentPassenger.getTicketPrice();
							seatFare += currentPassenger.getBaseFare();
							// adultCount is taken from the first passenger only.
							this.adultCount = String.valueOf(currentPassenger.getAdultCount());
							passengerName = currentPassenger.getDroppingPoint();
							TripFareDetails activeTripFareDetails = this.passengerList2.get(i);
							if (taxCheck) {
								activeTripFareDetails.setTaxAmount(settings.getCdhDiscountIfDoubleSeatBooked());
							} else {
								activeTripFareDetails.setTaxAmount(0);
							}
						} else {
							String passengerNumber;
							passengerNumber = passengerAge + "," + currentPassenger.getTravelDate();
							seatNumber += " | " + currentPassenger.getTravelDate() + ","
									+ currentPassenger.getDroppingPoint() + "," + currentPassenger.getTicketPrice();
							seatCategory += "," + currentPassenger.getMinAge();
							seatColor += "," + currentPassenger.getTicketPrice();
							seatFare += "," + currentPassenger.getBaseFare();
							passengerName += "," + currentPassenger.getDroppingPoint();
							this.passengerList2.get(i).setTaxAmount(taxCheck ? settings.getCdhDiscountIfDoubleSeatBooked() : 0);
							passengerAge = passengerNumber;
						}
					}
				}
				// The JSON of the passenger list is stored only while the discount is enabled.
				// Otherwise an empty string overwrites any previously stored list, and this write
				// happens even when no seat is selected.
				if (settings.getCdhDiscountIfDoubleSeatBooked() > 0) {
					chkTaxString = new Gson().toJson(this.passengerList2);
				}
				settings.setSelectedSeatsList(chkTaxString);
				// j equals the number of passengers. seatTermCodes 1 already returned above, so
				// any value other than 0 also ends at the toast.
				if (j > 0 && seatTermCodes == 0) {
					Intent bookIntent = new Intent(this,
							Activity_BookTicket.class);
					bookIntent.putExtra("FROMCITY_NAME", fromCityName);
					bookIntent.putExtra("TOCITY_NAME", toCityName);
					bookIntent.putExtra("COMPANY_ID", companyId);
					bookIntent.putExtra("BRANCH_ID", branchId);
					bookIntent.putExtra("BRANCHUSER_ID", branchUserId);
					bookIntent.putExtra("ROUTE_ID", routeId);
					bookIntent.putExtra("TIME_ID", timeId);
					bookIntent.putExtra("FROMCITY_ID", fromCityId);
					bookIntent.putExtra("TOCITY_ID", toCityId);
					bookIntent.putExtra("Seat_No", seatNumber);
					bookIntent.putExtra("Seat_Gender", passengerName);
					bookIntent.putExtra("SeatNumber", passengerAge);
					bookIntent.putExtra("SeatType", seatCategory);
					bookIntent.putExtra("TotalPax", j);
					bookIntent.putExtra("SeatRate", seatColor);
					bookIntent.putExtra("JOURNEY_DATE", journeyDate2);
					bookIntent.putExtra("JOURNEY_DATE_FOR_QR", journeyDate.getTime());
					bookIntent.putExtra("RouteName", routeName);
					bookIntent.putExtra("ROUTE_TIME", routeTime);
					bookIntent.putExtra("BUS_NO", busNo);
					bookIntent.putExtra("ArrangementId", arrangementId);
					bookIntent.putExtra("CityTime", startTime);
					bookIntent.putExtra("ITSBusSchedulePostion", busSchedulePosition);
					bookIntent.putExtra("SP_BOARDINGPOINT_POSITION", boardingPointPosition);
					bookIntent.putExtra("BoardingDroppingData", boardingDroppingData);
					bookIntent.putExtra("BaseFareString", seatFare);
					// Element 0 of fareModes, fareChangeFlags and seatInfoList is read
					// unconditionally, so all three must be non-empty here, and journeyDate must
					// be set.
					bookIntent.putExtra("IsIncludeTax", fareModes[0]);
					bookIntent.putExtra("OCBR_AllowFareChange", fareChangeFlags[0]);
					bookIntent.putExtra("ServiceTaxRate", seatInfoList.get(0).getServiceTaxRate());
					bookIntent.putExtra("CM_ServiceTaxRoundUp", seatInfoList.get(0).getCMServiceTaxRoundUp());
					bookIntent.putExtra("CM_IsSTBranch", seatInfoList.get(0).getCMIsSTBranch());
					bookIntent.putExtra("CM_IsSTOffline", seatInfoList.get(0).getCMIsSTOffline());
					bookIntent.putExtra("CM_IsSTLogin", seatInfoList.get(0).getCMIsSTLogin());
					bookIntent.putExtra("CM_IsSTBankCard", seatInfoList.get(0).getCMIsSTBankCard());
					bookIntent.putExtra("CM_IsSTITSPLWallet", seatInfoList.get(0).getCMIsSTITSPLWallet());
					bookIntent.putExtra("CM_IsSTRemotePayment", seatInfoList.get(0).getCMIsSTRemotePayment());
					startActivity(bookIntent);
				} else {
					Toast.makeText(getApplicationContext(),
							"Please Select Atleast One Seat", Toast.LENGTH_SHORT).show();
					return;
				}
			}
		} else if (isDefaultFilter){
			// Seat clicks proceed only once isLoading is true, hasSeatData() passes and the
			// default-filter arrays checked below are non-empty. Any failure shows the same reload
			// message.
			if (!this.isLoading) {
				Toast.makeText(this,
						"Reload the screen , unable to fetch response !!!",
						Toast.LENGTH_LONG).show();
			} else if(!hasSeatData()){
				Toast.makeText(this,
						"Reload the screen , unable to fetch response !!!",
						Toast.LENGTH_LONG).show();
			} else if(passengerNames2 == null || passengerNames2.length <= 0){
				Toast.makeText(this,
						"Reload the screen , unable to fetch response !!!",
						Toast.LENGTH_LONG).show();
			} else if(seatLocked == null || seatLocked.length <= 0){
				Toast.makeText(this,
						"Reload the screen , unable to fetch response !!!",
						Toast.LENGTH_LONG).show();
			} else {

				// Seat buttons use their view id as an index into every per-seat array and list
				// read below, so each one must hold an entry for the highest seat id.
				this.routeKey = this.passengerNames2[view.getId()];
				String remark = this.reservedSeatLabelsAlt[view.getId()];
				boolean canOpenPickup = false;

				// Seats flagged 1 or 2 in hideFlagsC ignore clicks entirely.
				if ((this.hideFlagsC[view.getId()].intValue() == 1) || (this.hideFlagsC[view.getId()].intValue() == 2)){
					return;
				}

				// With fare change allowed, a locked seat skips this block and reaches the "Seat
				// Already Booked" toast. Without it, a locked seat goes to the pickup branch
				// below.
				if (!this.fareChangeAllowed || this.seatLocked[view.getId()] != 1) {
					// A passengerNames value of "MF", in any case, marks a held seat: only its
					// details are shown and nothing is selected. This check comes before the
					// stop-booking and locked checks, so held seats never reach them.
					if (this.passengerNames[view.getId()].equalsIgnoreCase("MF")) {
						AlertDialog.Builder holdALert = new AlertDialog.Builder(this);
						holdALert.setTitle("Hold Seat Details");
						holdALert.setMessage(this.holdSeatInfo[view.getId()]
								+ "\n\nPassenger Name : " + this.boardingPoints[view.getId()]
								+ "\nPhone No : " + this.boardingTimes[view.getId()]
								+ "\nEmail ID : " + this.emailsA[view.getId()]
								+ "\nRoute : " + this.fromCities[view.getId()]
								+ " To " + this.reservedDropNames[view.getId()]
								+ "\nRelease Time : " + this.releaseTimes[view.getId()]
								+ "\nPickup : " + this.dropPoints[view.getId()]
								+ "\n");
						holdALert.setPositiveButton("OK", new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
							}
						});
						holdALert.show();
						return;
					}
					// Stop-booking applies only to unlocked seats. "Release" triggers the
					// stop-booking button as if it were tapped.
					if ((seatTermCodes == 1) && (this.seatLocked[view.getId()] != 1)) {
						AlertDialog.Builder stoppageALert = new AlertDialog.Builder(this);
						stoppageALert.setTitle("Route Stop Booking");
						stoppageALert.setMessage("This Route Is Stop Booking");
						stoppageALert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
						DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								stopBookingButton.performClick();
							}
						};
						stoppageALert.setNegativeButton("Release", listener);
						stoppageALert.show();
						return;
					}
					// For a locked seat the pickup screen opens only when canOpenPickup ends true. When the
					// session's route company id differs from its company id: tooltip setting "0"
					// requires the branch user to match the seat's UM user id; "1" with
					// bookingStatus[0] "0" requires a non-zero booked-by company id equal to the
					// session company; "1" with bookingStatus[0] "1" requires defaultFilterIndex 1
					// or a seat type code other than "2"; anything else denies. When the ids
					// match: "1" allows, "0" requires the branch user match, and any other value,
					// empty included, denies.
					if (this.seatLocked[view.getId()] == 1) {

 						canOpenPickup = false;
 						if (!settings.getRouteCompanyId().equals(String.valueOf(settings.getCompanyId()))) {
							if (settings.getGaShowAllToolTip().equals("0")) {
								if (settings.getBranchUserId() == this.seatInfoList.get(view.getId()).getUMUserID())
									canOpenPickup = true;
								else
									canOpenPickup = false;
							} else if ((settings.getGaShowAllToolTip().equals("1")) && (
									(this.bookingStatus != null) && (this.bookingStatus.length > 0))
									&& (this.bookingStatus[0].equals("0"))) {
								if ((this.seatInfoList.get(view.getId()).getJMBookedByCMCompanyID() != 0)
										&& (settings.getCompanyId() == ((this.seatInfoList.get(view.getId())).getJMBookedByCMCompanyID())))
									canOpenPickup = true;
								else
									canOpenPickup = false;
							} else if (settings.getGaShowAllToolTip().equals("1")) {
								if ((this.bookingStatus != null) && (this.bookingStatus.length > 0)) {
									if (this.bookingStatus[0].equals("1")) {
										if ((this.defaultFilterIndex == 1) || (!this.seatTypeCodes[view.getId()].equals("2")))
											canOpenPickup = true;
										else
											canOpenPickup = false;
									} else
										canOpenPickup = false;
								} else
									canOpenPickup = false;
							} else
								canOpenPickup = false;
 						} else {
 							if ((TextUtils.isEmpty(settings.getGaShowAllToolTip()))||(!settings.getGaShowAllToolTip().equals("0"))) {
 								if ((TextUtils.isEmpty(settings.getGaShowAllToolTip())) || (!settings.getGaShowAllToolTip().equals("1")))
 									canOpenPickup = false;
 								else
 									canOpenPickup = true;
 								} else {
 									if (settings.getBranchUserId() == seatInfoList.get(view.getId()).getUMUserID())
 										canOpenPickup = true;
 									else
 										canOpenPickup = false;
 								}
 						}
						if (!canOpenPickup)
							return;
						remark = this.reservedSeatLabelsAlt[view.getId()];
						openSetPickupScreen(view, remark);
						return;
					}
					// Reached only for unlocked seats, so with fare change allowed the click edits
					// the fare instead of selecting the seat.
					if (this.fareChangeAllowed) {
						double d = this.fares[view.getId()];
						String seatNo = this.seatLabels[view.getId()];
						showModifyTicketDialog(this, d, seatNo);
						return;
					}
					// Any exception while building or showing the selection dialog is printed and
					// the click is dropped.
					try {
						AlertDialog.Builder seatDialog;
						// The view's selected state mirrors membership in passengerList2. An
						// unselected seat is added with a gender through addSeat; a selected one
						// can change gender or be removed.
						if (!view.isSelected()) {
							// passengerList2 holds the seats already chosen, so size > 7 means 8
							// are selected and a ninth is refused while the eight-seat setting is
							// "1". Otherwise the cap is 12.
							if ((settings.getLimitEightSeats().equals("1"))
									&& (this.passengerList2.size() > 7)) {
								AlertDialog.Builder seatdialog2 = new AlertDialog.Builder(this);
								seatdialog2
										.setMessage("You Cannot Select More Than 8 Seats")
										.setTitle("Alert!!..")
										.setCancelable(false)
										.setPositiveButton("OK",
												new DialogInterface.OnClickListener() {

													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
														dialog.cancel();
													}


												});
								seatdialog2.show();
								return;
							}

							if (this.passengerList2.size() > 11) {
								AlertDialog.Builder seatdialog2 = new AlertDialog.Builder(this);
								seatdialog2
										.setMessage("You Cannot Select More Than 12 Seats")
										.setTitle("Alert!!..")
										.setCancelable(false)
										.setPositiveButton("OK",
												new DialogInterface.OnClickListener() {

													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
														dialog.cancel();
													}


												});
								seatdialog2.show();
								return;
							}

							seatDialog = new AlertDialog.Builder(this);
							seatDialog.setTitle("Seat Selection");
							seatDialog.setMessage("Set Gender For Seat No: "
									+ this.seatLabels[view.getId()] + "\nSeat Rate: "
									 + this.altSeatInfos.get(view.getId()).getBaseFare());
							seatDialog.setPositiveButton("Male", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									addSeat(view.getId(), "M");
									view.setSelected(true);
									view.setBackgroundResource(R.drawable.btn_seat_blue);
								}
							});
							seatDialog.setNegativeButton("Female", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									addSeat(view.getId(), "F");
									view.setSelected(true);
									view.setBackgroundResource(R.drawable.btn_seat_blue);
								}
							});
							seatDialog.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
								}
							});
						} else {
							TripFareDetails passenger;
							String str;
							// Entries match the clicked seat when their travel date equals its
							// label. The last match decides the shown gender: "M" shows Male and
							// any other value Female. chkTaxString is reused as that label and
							// stays empty if nothing matches.
							for (int i = 0; i < this.passengerList2.size(); i++) {
								passenger = this.passengerList2.get(i);
								str = this.seatLabels[view.getId()];
								if (str.equals(passenger.getTravelDate())) {
									if (passenger.getDroppingPoint().equals("M"))
										chkTaxString = "Male";
									else
										chkTaxString = "Female";
								}
							}
							seatDialog = new AlertDialog.Builder(this);
							seatDialog.setTitle("Seat Selection");
							seatDialog.setMessage("Deselect or Change Gender For Seat No: "
									+ this.seatLabels[view.getId()] + "\nSeat Rate: "
									+ this.seatInfoList.get(view.getId()).getBaseFare()
									+ "\nSelected Gender: " + chkTaxString);
							seatDialog.setPositiveButton("Male", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									int i = 0;
									while (i < passengerList2.size()) {
										TripFareDetails tripObj1 = passengerList2.get(i);
										String seatTitle = seatLabels[view.getId()];
										if (seatTitle.equals(tripObj1.getTravelDate())) {
											passengerList2.get(i).setDroppingPoint("M");
										}
										i++;
									}
									view.setSelected(true);
									view.setBackgroundResource(R.drawable.btn_seat_blue);
								}
							});
							seatDialog.setNegativeButton("Female", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									int i = 0;
									while (i < passengerList2.size()) {
										TripFareDetails tripObj1 = passengerList2.get(i);
										String seatTitle = seatLabels[view.getId()];
											if (seatTitle.equals(tripObj1.getTravelDate())) {
												passengerList2.get(i).setDroppingPoint("F");
											}
										i++;
									}
									view.setSelected(true);
									view.setBackgroundResource(R.drawable.btn_seat_blue);
								}
							});
							// Removes every entry matching the seat label, then restores the
							// background using the seatColors entry whose blockedSeatKeys value
							// equals the seat's type code.
							seatDialog.setNeutralButton("Deselect", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									int i = 0;
									while (i < passengerList2.size()) {
										TripFareDetails tripObj1 = passengerList2.get(i);
										String seatTitle = seatLabels[view.getId()];
											if (seatTitle.equals(tripObj1.getTravelDate())) {
												passengerList2.remove(passengerList2.get(i));
											}
										i++;
									}
									/*Restore the seat's original colour*/
									i = 0;
									// If no key matches, the view keeps its selected state and
									// blue background.
									while (i < blockedSeatKeys.length) {
										if (blockedSeatKeys[i].equals(seatTypeCodes[view.getId()])) {
											// Each seatColors entry must be a colour string that
											// Color.parseColor accepts, such as "#RRGGBB", or it
											// throws IllegalArgumentException.
											int seatColor = Color.parseColor(seatColors[i]);
											int[] priorityColor = { seatColor,seatColor };
											GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, priorityColor);
											gradientDrawable.setStroke(
													getDefaultSpan(lowerBerthIds[view.getId()]),
													getSeatColor(lowerBerthIds[view.getId()]));
											view.setBackgroundDrawable(gradientDrawable);
											view.setSelected(false);
											// Setting i past the length stops the loop after the
											// first matching key.
											i = blockedSeatKeys.length + 1;
										}
										i++;
									}
								}
							});
						}
						seatDialog.show();
						return;
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}
				}
				// Reached only for a locked seat while fare change is allowed.
				Toast.makeText(this, "Seat Already Booked", Toast.LENGTH_SHORT).show();
				return;

			}

		} else {
			// Alternate filter: same flow as the default branch, reading the alternate per-seat
			// arrays, availableSeatItems and bookingStatusAlt.
			if (!this.isLoading) {
				Toast.makeText(this,
						"Reload the screen , unable to fetch response !!!",
						Toast.LENGTH_LONG).show();
			} else if(!hasSeatData()){
				Toast.makeText(this,
						"Reload the screen , unable to fetch response !!!",
						Toast.LENGTH_LONG).show();
			} else if(altStatuses == null || altStatuses.length <= 0){
				Toast.makeText(this,
						"Reload the screen , unable to fetch response !!!",
						Toast.LENGTH_LONG).show();
			} else if(allowProcessFlagsB == null || allowProcessFlagsB.length <= 0){
				Toast.makeText(this,
						"Reload the screen , unable to fetch response !!!",
						Toast.LENGTH_LONG).show();
			} else {

				boolean canOpenPickup = false;
				this.routeKey = this.altStatuses[view.getId()];
				String remark = this.seatCategoryLabels[view.getId()];
				if ((this.altSeatTypes[view.getId()].intValue() == 1) || (this.altSeatTypes[view.getId()].intValue() == 2))
					return;
				if ((!this.fareChangeAllowed) || (this.allowProcessFlagsB[view.getId()] != 1)) {
					if (this.seatGenderCodes[view.getId()].equalsIgnoreCase("MF")) {
						AlertDialog.Builder holdALert = new AlertDialog.Builder(this);
						holdALert.setTitle("Hold Seat Details");
						holdALert.setMessage(this.holdSeatInfoAlt[view.getId()]
								+ "\n\nPassenger Name : " + this.altGenders[view.getId()]
								+ "\nPhone No : " + this.altPassengerNames[view.getId()]
								+ "\nEmail ID : " + this.emailsB[view.getId()]
								+ "\nRoute : " + this.fromCityNamesMidB[view.getId()]
								+ " To " + this.routeToAlt[view.getId()]
								+ "\nRelease Time : " + this.releaseTimesAlt[view.getId()]
								+ "\nPickup : " + this.pickupB2[view.getId()]
								+ "\n");
						holdALert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						});
						holdALert.show();
						return;
					}
					if ((this.seatTermCodes == 1) && (this.allowProcessFlagsB[view.getId()] != 1)) {
						AlertDialog.Builder stoppageALert = new AlertDialog.Builder(this);
						stoppageALert.setTitle("Route Stop Booking");
						stoppageALert.setMessage("This Route Is Stop Booking");
						stoppageALert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						});
						DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								dialog.dismiss();
								stopBookingButton.performClick();
							}
						};
						stoppageALert.setNegativeButton("Release", listener);
						stoppageALert.show();
						return;
					}

					// Same access rules as the locked-seat check in the default branch, with
					// bookingStatusAlt and bookingTypeIdsB in place of bookingStatus and
					// seatTypeCodes.
					if (this.allowProcessFlagsB[view.getId()] == 1) {
						canOpenPickup = false;
						if (!settings.getRouteCompanyId().equals(String.valueOf(settings.getCompanyId()))){
							if (settings.getGaShowAllToolTip().equals("0")) {
								if (settings.getBranchUserId() == this.availableSeatItems.get(view.getId()).getUMUserID())
									canOpenPickup = true;
								else
									canOpenPickup = false;
							} else if (settings.getGaShowAllToolTip().equals("1")) {
								if ((this.bookingStatusAlt != null) && (this.bookingStatusAlt.length > 0)) {
									if (this.bookingStatusAlt[0].equals("0")) {
										if ((this.availableSeatItems.get(view.getId()).getJMBookedByCMCompanyID() != 0)
												&& (settings.getCompanyId() == (this.availableSeatItems.get(view.getId()).getJMBookedByCMCompanyID())))
											canOpenPickup = true;
										else
											canOpenPickup = false;
									} else if (this.bookingStatusAlt[0].equals("1")) {
										if ((this.defaultFilterIndex == 1) || (!this.bookingTypeIdsB[view.getId()].equals("2")))
											canOpenPickup = true;
										else
											canOpenPickup = false;
									} else
										canOpenPickup = false;
								} else
									canOpenPickup = false;
							} else
								canOpenPickup = false;
						} else if ((TextUtils.isEmpty(settings.getGaShowAllToolTip()))
								|| (!settings.getGaShowAllToolTip().equals("0"))) {
							if ((TextUtils.isEmpty(settings.getGaShowAllToolTip()))
									|| (!settings.getGaShowAllToolTip().equals("1")))
								canOpenPickup = false;
							else
								canOpenPickup = true;
						} else if (settings.getBranchUserId() == this.availableSeatItems.get(view.getId()).getUMUserID())
							canOpenPickup = true;
						else
							canOpenPickup = false;
						if (!canOpenPickup)
							return;
						remark = this.seatCategoryLabels[view.getId()];
						openSetPickupScreen(view, remark);
						return;
					}
					if (this.fareChangeAllowed) {
						double d = this.seatFares[view.getId()];
						String seatNo = this.altSeatLabels[view.getId()];
						showModifyTicketDialog(this, d, seatNo);
						return;
					}
					try {
						AlertDialog.Builder seatDialog3;
						if (!view.isSelected()) {
							// Same 8 and 12 seat caps as the default filter.
							if (settings.getLimitEightSeats().equals("1") && (this.passengerList2.size() > 7)) {
								AlertDialog.Builder builder = new AlertDialog.Builder(this);
								builder.setMessage("You Cannot Select More Than 8 Seats")
										.setTitle("Alert!!..")
										.setCancelable(false)
										.setPositiveButton("OK",new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog, int which) {
										dialog.cancel();
										}
									});
								builder.show();
								return;
							}
							if (this.passengerList2.size() > 11) {
								AlertDialog.Builder builder = new AlertDialog.Builder(this);
								builder.setMessage("You Cannot Select More Than 12 Seats")
										.setTitle("Alert!!..")
										.setCancelable(false)
										.setPositiveButton("OK",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.cancel();
										}
									});
								builder.show();
								return;
							}
							seatDialog3 = new AlertDialog.Builder(this);
							seatDialog3.setTitle("Seat Selection");
							seatDialog3.setMessage("Set Gender For Seat No: "
									+ this.altSeatLabels[view.getId()] + "\nSeat Rate: "
									+ this.availableSeatItems.get(view.getId()).getBaseFare());
							seatDialog3.setPositiveButton("Male", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									addSeat(view.getId(), "M");
									view.setSelected(true);
									view.setBackgroundResource(R.drawable.btn_seat_blue);
								}
							});
							seatDialog3.setNegativeButton("Female", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									addSeat(view.getId(), "F");
									view.setSelected(true);
									view.setBackgroundResource(R.drawable.btn_seat_blue);
								}
							});
							seatDialog3.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
								}
							});
						} else {
							TripFareDetails passenger;
							String str;
							String selectedGender = "";

							for (int i = 0; i < this.passengerList2.size(); i++) {
								passenger = this.passengerList2.get(i);
								str = this.altSeatLabels[view.getId()];
								if (str.equals(passenger.getTravelDate())) {
									if (passenger.getDroppingPoint().equals("M"))
										selectedGender = "Male";
									else
										selectedGender = "Female";
								}
							}
							seatDialog3 = new AlertDialog.Builder(this);
							seatDialog3.setTitle("Seat Selection");
							seatDialog3.setMessage("Deselect or Change Gender For Seat No: "
									+ this.altSeatLabels[view.getId()] + "\nSeat Rate: "
									+ this.availableSeatItems.get(view.getId()).getBaseFare()
									+ "\nSelected Gender: " + selectedGender);
							seatDialog3.setPositiveButton("Male", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									int i = 0;
									while (i < passengerList2.size()) {
										TripFareDetails tripObj1 = passengerList2.get(i);
										String seatTitle = altSeatLabels[view.getId()];
											if (seatTitle.equals(tripObj1.getTravelDate())) {
												passengerList2.get(i).setDroppingPoint("M");
											}
										i++;
									}
									view.setSelected(true);
									view.setBackgroundResource(R.drawable.btn_seat_blue);
								}
							});
							seatDialog3.setNegativeButton("Female", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									int i = 0;
									while (i < passengerList2.size()) {
										TripFareDetails tripObj1 = passengerList2.get(i);
										String seatTitle = altSeatLabels[view.getId()];
											if (seatTitle.equals(tripObj1.getTravelDate())) {
												passengerList2.get(i).setDroppingPoint("F");
											}
										i++;
									}
									view.setSelected(true);
									view.setBackgroundResource(R.drawable.btn_seat_blue);
								}
							});
							seatDialog3.setNeutralButton("Deselect", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									int i = 0;
									while (i < passengerList2.size()) {
										TripFareDetails tripObj1 = passengerList2.get(i);
										String seatTitle = altSeatLabels[view.getId()];
											if (seatTitle.equals(tripObj1.getTravelDate())) {
												passengerList2.remove(passengerList2.get(i));
											}
										i++;
									}
									/*Restore the seat's original colour with a red border*/
									i = 0;
									while (i < blockedSeatKeys.length) {
										if (blockedSeatKeys[i].equals(bookingTypeIdsB[view.getId()])) {
											int seatColor = Color.parseColor(seatColors[i]);
											int[] priorityColor = { seatColor,seatColor };
											GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, priorityColor);
											// Under the alternate filter the restored seat always
											// gets a fixed 2-pixel red border, not one derived
											// from its berth.
											gradientDrawable.setStroke(2, redColor);
											view.setBackgroundDrawable(gradientDrawable);
											view.setSelected(false);
											i = blockedSeatKeys.length + 1;
										}
										i++;
									}
								}
							});
						}
						seatDialog3.show();
						return;
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}

				}
				Toast.makeText(this, "Seat Already Booked",
						Toast.LENGTH_SHORT).show();

				return;

			}
		}

	}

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
        baseHelper.fourthLinkText = findViewById(R.id.txtPreviousDateChart);

        baseHelper.dividerOne = findViewById(R.id.view_next_date);
        baseHelper.dividerTwo = findViewById(R.id.view_previous_date);

        // "1" enables the next-day and previous-day chart links. Any other value hides and
        // disables them.
        final String isDateStatus = settings.getDateStatus();
        boolean dateStatus = isDateStatus.equals("1");
        if (!dateStatus) {
            baseHelper.thirdLinkText.setEnabled(false);
            baseHelper.fourthLinkText.setEnabled(false);
            baseHelper.thirdLinkText.setVisibility(View.GONE);
            baseHelper.fourthLinkText.setVisibility(View.GONE);
        } else if (dateStatus) {
            baseHelper.thirdLinkText.setEnabled(true);
            baseHelper.fourthLinkText.setEnabled(true);
            baseHelper.thirdLinkText.setVisibility(View.VISIBLE);
            baseHelper.fourthLinkText.setVisibility(View.VISIBLE);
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
                baseHelper.fourthLinkText.setEnabled(false);
                baseHelper.thirdLinkText.setVisibility(View.GONE);
                baseHelper.fourthLinkText.setVisibility(View.GONE);
            } else if (dateStatus) {
                baseHelper.thirdLinkText.setEnabled(true);
                baseHelper.fourthLinkText.setEnabled(true);
                baseHelper.thirdLinkText.setVisibility(View.VISIBLE);
                baseHelper.fourthLinkText.setVisibility(View.VISIBLE);
            }
        } else {
            if (!dateStatus) {
                baseHelper.thirdLinkText.setEnabled(false);
                baseHelper.fourthLinkText.setEnabled(false);
                baseHelper.thirdLinkText.setVisibility(View.GONE);
                baseHelper.fourthLinkText.setVisibility(View.GONE);
            } else if (dateStatus) {
                baseHelper.thirdLinkText.setEnabled(true);
                baseHelper.fourthLinkText.setEnabled(true);
                baseHelper.thirdLinkText.setVisibility(View.VISIBLE);
                baseHelper.fourthLinkText.setVisibility(View.VISIBLE);
            }
            baseHelper.dividerOne.setVisibility(View.VISIBLE);
        }

        // As above, the links follow dateStatus. Past the back-days limit only dividerTwo is
        // hidden.
        if (totalDays1 >= settings.getBackDays()) {
            if (!dateStatus && totalDays1 >= settings.getBackDays()) {
                baseHelper.thirdLinkText.setEnabled(false);
                baseHelper.fourthLinkText.setEnabled(false);
                baseHelper.thirdLinkText.setVisibility(View.GONE);
                baseHelper.fourthLinkText.setVisibility(View.GONE);
            } else if (dateStatus) {
                baseHelper.thirdLinkText.setEnabled(true);
                baseHelper.fourthLinkText.setEnabled(true);
                baseHelper.thirdLinkText.setVisibility(View.VISIBLE);
                baseHelper.fourthLinkText.setVisibility(View.VISIBLE);
            }
            baseHelper.dividerTwo.setVisibility(View.GONE);
        } else {
            if (!dateStatus) {
                baseHelper.thirdLinkText.setEnabled(false);
                baseHelper.fourthLinkText.setEnabled(false);
                baseHelper.thirdLinkText.setVisibility(View.GONE);
                baseHelper.fourthLinkText.setVisibility(View.GONE);
            } else if (dateStatus) {
                baseHelper.thirdLinkText.setEnabled(true);
                baseHelper.fourthLinkText.setEnabled(true);
                baseHelper.thirdLinkText.setVisibility(View.VISIBLE);
                baseHelper.fourthLinkText.setVisibility(View.VISIBLE);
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
        updateBookingButton = findViewById(R.id.btnUpdateBooking);
        updateBookingButton.setOnClickListener(this);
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
                            settings.saveRouteCompany(String.valueOf(busScheduleList.get(i).getRouteCompanyId()), busScheduleList.get(i).getIsSameDay());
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
                            settings.saveRouteCompany(String.valueOf(busScheduleList.get(i).getRouteCompanyId()), busScheduleList.get(i).getIsSameDay());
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
                    baseHelper.fourthLinkText.setVisibility(View.GONE);
                    baseHelper.dividerTwo.setVisibility(View.GONE);
                } else {
                    baseHelper.fourthLinkText.setVisibility(View.VISIBLE);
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

        baseHelper.fourthLinkText.setOnClickListener(new View.OnClickListener() {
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
                    baseHelper.fourthLinkText.setVisibility(View.GONE);
                    baseHelper.dividerTwo.setVisibility(View.GONE);
                } else {
                    baseHelper.fourthLinkText.setVisibility(View.VISIBLE);
                    baseHelper.dividerTwo.setVisibility(View.VISIBLE);
                }

                // The forward and back links follow dateStatus here. The advance-day count only
                // toggles dividerOne.
                if (totalDays1 >= settings.getAdvanceDateShow()) {
                    if (!dateStatus) {
                        baseHelper.thirdLinkText.setEnabled(false);
                        baseHelper.fourthLinkText.setEnabled(false);
                        baseHelper.thirdLinkText.setVisibility(View.GONE);
                        baseHelper.fourthLinkText.setVisibility(View.GONE);
                    } else if (dateStatus) {
                        baseHelper.thirdLinkText.setEnabled(true);
                        baseHelper.fourthLinkText.setEnabled(true);
                        baseHelper.thirdLinkText.setVisibility(View.VISIBLE);
                        baseHelper.fourthLinkText.setVisibility(View.VISIBLE);
                    }
                    baseHelper.dividerOne.setVisibility(View.GONE);
                } else {
                    if (!dateStatus) {
                        baseHelper.thirdLinkText.setEnabled(false);
                        baseHelper.fourthLinkText.setEnabled(false);
                        baseHelper.thirdLinkText.setVisibility(View.GONE);
                        baseHelper.fourthLinkText.setVisibility(View.GONE);
                    } else if (dateStatus) {
                        baseHelper.thirdLinkText.setEnabled(true);
                        baseHelper.fourthLinkText.setEnabled(true);
                        baseHelper.thirdLinkText.setVisibility(View.VISIBLE);
                        baseHelper.fourthLinkText.setVisibility(View.VISIBLE);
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
                if (stopBookingStatus == 1) {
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
                                                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                                                    }

                                                    @Override
                                                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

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
        setupBoardingFilter();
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
                        pickupId = boardingPointList.get(position - 1).getPSMPickupID();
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
                    pickupId = boardingPointList.get(position - 1).getPSMPickupID();
                    // The drawing methods filter and count the seats of this pickup as otherBranchCount.
                    otherBranchCount = pickupId;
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
                            bookedSeatsView.setText(pickupBranchName + " Booked Seats : " + bookedCount);
                            otherBookedView.setText(" Other Branch Booked Seats : " + (totalBookedSeats - bookedCount));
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
                    otherBranchCount = 0;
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
        baseHelper.notificationIcon = findViewById(R.id.img_referesh);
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
                    if (ActivityCompat.shouldShowRequestPermissionRationale(SeatArrangementActivity.this, Manifest.permission.CAMERA)) {
                        new AlertDialog.Builder(SeatArrangementActivity.this)
                                .setTitle("Permission Request")
                                .setMessage("permission Camera rationale")
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActivityCompat.requestPermissions(SeatArrangementActivity.this,
                                                new String[]{Manifest.permission.CAMERA},
                                                cameraPermissionRequestCode);
                                    }
                                })
                                .setIcon(R.drawable.ic_launcher)
                                .show();
                    } else {
                        ActivityCompat.requestPermissions(SeatArrangementActivity.this, new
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A long press does one of three things: it shows hold details, it refuses, or it starts a
     * drag of the seat. Returning true consumes the press. Returning false leaves it unconsumed,
     * so the view's normal click handling may still follow.
     */
    @Override
    public boolean onLongClick(View view) {
        if (isDefaultFilter) {
            // Every seat whose passengerNames2 entry matches this value, ignoring case, is grouped
            // into seatDetail below.
            routeKey = passengerNames2[view.getId()];

            selectedSeatInfo = new SeatSelection();
            // A seat with status MF is held: show its details and start no drag.
            if (passengerNames[view.getId()].equalsIgnoreCase("MF")) {
                AlertDialog alertDialog = new AlertDialog.Builder(SeatArrangementActivity.this).create();
                alertDialog.setTitle("Hold Seat Details");
                alertDialog.setMessage(holdSeatInfo[view.getId()] + "\n\nPassenger Name : " + boardingPoints[view.getId()] + "\nPhone No : " + boardingTimes[view.getId()] + "\nEmail ID : "
                        + emailsA[view.getId()] + "\nRoute : " + fromCities[view.getId()] + " To "
                        + reservedDropNames[view.getId()] + "\nRelease Time : " + releaseTimes[view.getId()] + "\nPickup : "
                        + dropPoints[view.getId()] + "\n");
                // The button has no action of its own; pressing it only dismisses the dialog.
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                alertDialog.show();
                return false;
            } else if (seatLocked[view.getId()] != 1) {
                return true;
            }

            // The clip carries no payload; the dragged seat's data is kept in selectedSeatInfo
            // instead.
            String shadowString = "";
            seatDetail = "";
            pickupData = "";

            if (passengerNames2 != null) {
                if (passengerNames2.length > 0) {
                    for (int i = 0; i < passengerNames2.length; i++) {
                        // Joins the labels of every matching seat with commas. For example, labels
                        // A1 and A2 under the same key give "A1,A2". The clicked seat matches its
                        // own key, so its label is always included.
                        if (routeKey.equalsIgnoreCase(passengerNames2[i])) {
                            if (seatDetail != null && seatDetail.length() > 0 && !seatDetail.equals("")) {
                                seatDetail = seatDetail + "," + seatLabels[i];
                            } else {
                                seatDetail = seatLabels[i];
                            }
                        }
                    }
                }
            }

            // Lists every seat with its boarding point, not only the clicked one, joined by "#".
            // For example, seats 3 and 4 give "3 @ X#4 @ Y". A null or empty boardingPickupIds leaves
            // pickupData as "".
            if (boardingPickupIds != null) {
                if (boardingPickupIds.length > 0) {
                    for (int i = 0; i < boardingPickupIds.length; i++) {
                        if (pickupData != null && pickupData.length() > 0 && !pickupData.equals("")) {
                            pickupData = pickupData + "#" + boardingPickupIds[i] + " @ " + boardingPointTitles[i];
                        } else {
                            pickupData = boardingPickupIds[i] + " @ " + boardingPointTitles[i];
                        }
                    }
                }
            }
            selectedSeatInfo.busNo = busNo;
            selectedSeatInfo.companyId = companyId;
            selectedSeatInfo.fromCityName = fromCityName;
            selectedSeatInfo.toCityName = reservedDropNames[view.getId()];
            selectedSeatInfo.branchId = branchId;
            selectedSeatInfo.branchUserId = branchUserId;
            selectedSeatInfo.fromCityId = fromCityId;
            selectedSeatInfo.toCityId = toCityId;
            selectedSeatInfo.routeId = routeId;
            selectedSeatInfo.timeId = timeId;
            selectedSeatInfo.seatNo = seatLabels[view.getId()];
            selectedSeatInfo.pnrNo = passengerNames2[view.getId()];
            selectedSeatInfo.paxName = boardingPoints[view.getId()];
            selectedSeatInfo.pickupName = dropPoints[view.getId()];
            selectedSeatInfo.dropName = dropA[view.getId()];
            selectedSeatInfo.paxMobileNo = boardingTimes[view.getId()];
            selectedSeatInfo.passengerAge = passengerAges[view.getId()];
            selectedSeatInfo.routeName = routeName;
            selectedSeatInfo.routeTime = routeTime;
            selectedSeatInfo.seatLocked = seatLocked[view.getId()];
            selectedSeatInfo.seatNameList = seatNameList;
            selectedSeatInfo.journeyDate = journeyDate2;
            selectedSeatInfo.bookingTypeName = bookingTypeNames[view.getId()];
            selectedSeatInfo.seatDetail = seatDetail;
            selectedSeatInfo.boardingPoints = pickupData;
            selectedSeatInfo.bookedBy = bookingUsers[view.getId()];
            selectedSeatInfo.totalAmount = reservedSeatPrices[view.getId()];
            selectedSeatInfo.bookingTypeId = seatTypeCodes[view.getId()];
            // Assumes the launching intent carried extras. getString yields null for an absent
            // key.
            selectedSeatInfo.companyName = getIntent().getExtras().getString("COMPANY_NAME");
            selectedSeatInfo.branchName = getIntent().getExtras().getString("BRANCH_NAME");
            selectedSeatInfo.branchCode = getIntent().getExtras().getString("BRANCH_CODE");
            // An absent PICKUP_ID reads as 0.
            selectedSeatInfo.pickupId = getIntent().getExtras().getInt("PICKUP_ID");
            selectedSeatInfo.selectedRouteName = routeName;
            selectedSeatInfo.busSchedulePosition = busSchedulePosition;
            // This is -1 when the spinner has no selection.
            selectedSeatInfo.boardingPointPosition = boardingPointSpinner.getSelectedItemPosition();
            selectedSeatInfo.seatStatus = passengerNames[view.getId()];
            selectedSeatInfo.firstValue = fromCityIdCharts[view.getId()];
            selectedSeatInfo.secondValue = reservedTaxFlags[view.getId()];

            ClipData data = ClipData.newPlainText(shadowString, shadowString);
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(data, // data to be dragged
                    shadowBuilder, // drag shadow
                    null, // local data about the drag and drop operation
                    0          // no needed flags
            );
        } else {
            // Same flow as the default branch, reading the alternate array set instead.
            routeKey = altStatuses[view.getId()];

            selectedSeatInfo = new SeatSelection();
            if (seatGenderCodes[view.getId()].equalsIgnoreCase("MF")) {
                AlertDialog alertDialog = new AlertDialog.Builder(SeatArrangementActivity.this).create();
                alertDialog.setTitle("Hold Seat Details");
                alertDialog.setMessage(holdSeatInfoAlt[view.getId()] + "\n\nPassenger Name : " + altGenders[view.getId()] + "\nPhone No : " + altPassengerNames[view.getId()] + "\nEmail ID : "
                        + emailsB[view.getId()] + "\nRoute : " + routeToAlt[view.getId()] + " To "
                        + routeToAlt[view.getId()] + "\nRelease Time : " + releaseTimesAlt[view.getId()] + "\nPickup : "
                        + pickupB2[view.getId()] + "\n");
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                alertDialog.show();
                return false;
            } else if (allowProcessFlagsB[view.getId()] != 1) {
                return true;
            }

            String shadowString = "";
            seatDetail = "";
            pickupData = "";

            if (altStatuses != null) {
                if (altStatuses.length > 0) {
                    for (int i = 0; i < altStatuses.length; i++) {
                        if (routeKey.equalsIgnoreCase(altStatuses[i])) {
                            if (seatDetail != null && seatDetail.length() > 0 && !seatDetail.equals("")) {
                                seatDetail = seatDetail + "," + altSeatLabels[i];
                            } else {
                                seatDetail = altSeatLabels[i];
                            }
                        }
                    }
                }
            }


            // Shared with the default branch. The pickup list always comes from boardingPickupIds and
            // boardingPointTitles, whichever filter is active.
            if (boardingPickupIds != null) {
                if (boardingPickupIds.length > 0) {
                    for (int i = 0; i < boardingPickupIds.length; i++) {
                        if (pickupData != null && pickupData.length() > 0 && !pickupData.equals("")) {
                            pickupData = pickupData + "#" + boardingPickupIds[i] + " @ " + boardingPointTitles[i];
                        } else {
                            pickupData = boardingPickupIds[i] + " @ " + boardingPointTitles[i];
                        }
                    }
                }
            }
            selectedSeatInfo.busNo = busNo;
            selectedSeatInfo.companyId = companyId;
            selectedSeatInfo.fromCityName = fromCityName;
            selectedSeatInfo.toCityName = routeToAlt[view.getId()];
            selectedSeatInfo.branchId = branchId;
            selectedSeatInfo.branchUserId = branchUserId;
            selectedSeatInfo.fromCityId = fromCityId;
            selectedSeatInfo.toCityId = toCityId;
            selectedSeatInfo.routeId = routeId;
            selectedSeatInfo.timeId = timeId;
            selectedSeatInfo.seatNo = altSeatLabels[view.getId()];
            selectedSeatInfo.pnrNo = altStatuses[view.getId()];
            selectedSeatInfo.paxName = altGenders[view.getId()];
            selectedSeatInfo.pickupName = pickupB2[view.getId()];
            selectedSeatInfo.dropName = dropB[view.getId()];
            selectedSeatInfo.paxMobileNo = altPassengerNames[view.getId()];
            selectedSeatInfo.passengerAge = altPassengerAges[view.getId()];
            selectedSeatInfo.routeName = routeName;
            selectedSeatInfo.routeTime = routeTime;
            selectedSeatInfo.seatLocked = allowProcessFlagsB[view.getId()];
            selectedSeatInfo.seatNameList = seatNameList;
            selectedSeatInfo.journeyDate = journeyDate2;
            selectedSeatInfo.bookingTypeName = altSeatIds[view.getId()];
            selectedSeatInfo.seatDetail = seatDetail;
            selectedSeatInfo.boardingPoints = pickupData;
            selectedSeatInfo.bookedBy = bookingUsersB[view.getId()];
            selectedSeatInfo.totalAmount = fareAmounts[view.getId()];
            selectedSeatInfo.bookingTypeId = bookingTypeIdsB[view.getId()];
            selectedSeatInfo.companyName = getIntent().getExtras().getString("COMPANY_NAME");
            selectedSeatInfo.branchName = getIntent().getExtras().getString("BRANCH_NAME");
            selectedSeatInfo.branchCode = getIntent().getExtras().getString("BRANCH_CODE");
            selectedSeatInfo.pickupId = getIntent().getExtras().getInt("PICKUP_ID");
            selectedSeatInfo.selectedRouteName = routeName;
            selectedSeatInfo.busSchedulePosition = busSchedulePosition;
            selectedSeatInfo.boardingPointPosition = boardingPointSpinner.getSelectedItemPosition();

            selectedSeatInfo.seatStatus = seatGenderCodes[view.getId()];
            selectedSeatInfo.firstValue = fromCityIdChartsB[view.getId()];
            selectedSeatInfo.secondValue = seatBerthNumbers[view.getId()];

            ClipData data = ClipData.newPlainText(shadowString, shadowString);
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(data, // data to be dragged
                    shadowBuilder, // drag shadow
                    null, // local data about the drag and drop operation
                    0          // no needed flags
            );
        }

        // A started drag also returns false, leaving the press unconsumed.
        return false;
    }

    /**
     * The superclass runs for every request code; only the camera request gets extra handling
     * here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, counts as a denial. On a
        // grant, the scanner starts for result under request code 108, and its result must be
        // matched on that code.
        if (requestCode == cameraPermissionRequestCode) {
            // Check if permission granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Continue with camera task
                startActivityForResult(new Intent(SeatArrangementActivity.this, BarCodeScannerActivity.class), 108);
            } else {
                // A denial only shows a notice. The scanner is not opened and the request is not
                // repeated.
                Toast.makeText(this, "Please give camera permission", Toast.LENGTH_LONG).show();

            }
        }
    }

}
