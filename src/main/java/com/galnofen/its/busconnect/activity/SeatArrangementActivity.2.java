package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.api.response.PickupResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.SeatBooking;
import com.galnofen.its.busconnect.more.TripFareDetails;
import app.request.SeatMapRequest;
import app.request.RouteBookingSameDayRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import app.session.SessionPrefs;

import app.json.JsonConverter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Seat chart screen for one route, time and date. It keeps lower and upper seat data in parallel
 * arrays indexed by seat.
 */
public class SeatArrangementActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Static, so it is shared by every instance. Its contents are cached to the local database
     * after each load.
     */
    public static List<SeatBooking> chartBookings;
    private Integer[] lowerChartFinishStatus;
    private String[] upperPickupTimes;
    private String pickupManName;
    private int[] lowerBusTypes;
    private String[] upperPnrNos;
    TextView availableSeatsView;
    ProgressBar progressBar;
    private double[] lowerSeatRates;
    private String[] upperBranchNames;
    TextView totalSeatsView;
    private String[] lowerBookingDateTimes;
    private String[] upperTicketNos;
    TextView busDetailView;
    private String[] lowerB2COrderNos;
    private String[] upperFromCityIds;
    private int[] lowerPickupIds;
    private String[] upperPhones2;
    TextView busNumberView;
    ApiInterface apiService;
    private int[] lowerDropIds;
    private String[] upperPickupNames;
    TextView driverDetailsView;
    // Pickup and drop points returned for the route
    private List<PickupResponse.PickupPoint> pickupDropItems;
    private int[] lowerIncludeTax;
    private String[] seatLayoutRows;
    TextView bookedSeatsView;
    private List<BookingResponse.BookingRecord> seatInfoList;
    private String[] lowerPickupNames;
    private String[] upperAllowFareChange;
    TextView otherBookedView;
    LinkedList<BookingResponse.BookingRecord> availableSeatItems;
    private String[] lowerDropNames;
    private String[] upperAllowModifyPhone;
    LinkedList<BookingResponse.BookingRecord> altSeatInfos;
    private double[] lowerServiceTaxRates;
    private String[] seatUdTypes;
    int[] seatLockFlags;
    private int[] lowerBranchUserIds;
    private int[] lowerReservationFor;
    private int[] upperSeatStatus;
    private double[] lowerDiscounts;
    private int[] upperIsOnline;
    // Pickup points only, used to build the boarding point spinner
    List<PickupResponse.PickupPoint> boardingPointList;
    private String[] lowerAgentNames;
    private int[] upperUdTypes;
    private int[] lowerBranchIds;
    private int[] upperBusTypes;
    private String[] lowerRemarks;
    private int[] upperRows;
    private String[] lowerPickupTimes;
    private int[] upperCells;
    TextView reportedSeatView;
    private String[] lowerBranchNames;
    private int[] upperRowSpans;
    String selectedFromCityId;
    TextView nonReportedSeatView;
    private String[] lowerTicketNos;
    private int[] upperColSpans;
    TextView pendingSeatView;
    private String[] lowerPnrNos;
    private Integer[] upperBlockTypes;
    private double[] upperSeatRates;
    TextView seatSummaryView;
    private int[] lowerPaymentModes;
    private int[] upperJourneyFrom;
    private int[] upperReservationFor;
    boolean filterSeatsEnabled;
    private BusConnectDatabase localDatabase;
    private double[] lowerBaseFares;
    private int[] upperJourneyTo;
    private double[] upperDiscounts;
    String filterSeatIds;
    SessionPrefs settings;
    private String[] lowerAllowFareChange;
    /**
     * Index 0 is the hint entry with id 0; index i + 1 is the i-th pickup point.
     */
    private int[] boardingPickupIds;
    private double[] upperTotalAmounts;
    private String busId;
    private String[] lowerAllowModifyPhone;
    private int[] upperSeatTypes;
    private double[] lowerTotalAmounts;
    private String busTypeName;
    private String[] lowerSeatNos;
    private String[] upperGenders;
    private Integer[] upperChartFinishStatus;
    private int[] lowerJourneyFrom;
    private String[] upperSeatNos;
    private int[] upperBookingTypeIds;
    private int chartSeatCount;
    private int[] lowerJourneyTo;
    private String[] boardingPointAddresses;
    private int[] upperOrderBy;
    /**
     * Highest cell number in the seat list.
     */
    int maxSeatRow;
    private String[] lowerGenders;
    private String[] boardingPointTitles;
    private int[] lowerOrderBy;
    private int[] lowerSeatStatus;
    private String[] upperPassengerNames;
    private int companyId;
    private String[] seatLayoutColumns;
    private int[] lowerSeatTypes;
    private String[] upperJourneyDates;
    private int routeId;
    private String[] upperBookingDateTimes;
    private int[] lowerUdTypes;
    private String[] upperJourneyDatesForDisplay;
    private int timeId;
    LinearLayout boardingContainer;
    List<String> pendingSeatNumbers;
    private LinearLayout actionLayout;
    private int[] lowerRows;
    private String[] upperEmails;
    private int fromCityId;
    /**
     * Seat numbers parsed from the reported text; may hold duplicates.
     */
    private List<String> blockedSeatNumbers;
    private Button lowerButton;
    private int[] lowerCells;
    private String[] upperDropTimes;
    private int toCityId;
    private Button backToSeatsButton;
    private int[] lowerRowSpans;
    private String[] upperDriverNames;
    private int branchId;
    private String[] upperB2COrderNos;
    RadioButton seatRadio;
    private View rootView;
    private int[] lowerColSpans;
    private String[] upperDriverPhones;
    int branchUserId;
    private int[] upperPickupIds;
    private View emptyStateView;
    private Integer[] lowerBlockTypes;
    private String[] upperHoldReleaseTimes;
    private int bookedCount;
    private int[] upperDropIds;
    private String[] upperAgentNames;
    private String[] lowerPhones;
    private String[] upperBookingTypeNames;
    private int selectedPosition;
    private int[] upperIncludeTax;
    private String[] lowerFromCityIds;
    private String[] upperBookingUsers;
    private int totalSeats;
    private String[] lowerPhones2;
    private String routeTime;
    private int otherBranchFilter;
    private int totalBookedSeats;
    private String[] lowerPassengerNames;
    private String routeCompanyId;
    private String reportedSeatsText;
    private String[] lowerEmails;
    private String busNo;
    private String nonReportedSeatsText;
    private String[] lowerDropTimes;
    private String routeName;
    private String pendingSeatsText;
    Button stopBookingButton;
    private String[] lowerDriverNames;
    RelativeLayout seatLayout;
    private int seatCountPerRow;
    private String[] lowerDriverPhones;
    private String journeyDate2;
    RelativeLayout seatLayout2;
    String infoText;
    private int[] lowerIsOnline;
    RelativeLayout seatBottomLayout;
    private String[] lowerJourneyDates;
    private String[] upperPhones;
    private String[] lowerJourneyDatesForDisplay;
    private String[] upperSeatIds;
    private String[] lowerHoldReleaseTimes;
    private String[] lowerSeatIds;
    List<TripFareDetails> passengerList2;
    private String[] upperDropNames;
    private int[] lowerBookingTypeIds;
    private int[] upperPaymentModes;
    Spinner boardingPointSpinner;
    private double[] upperServiceTaxRates;
    Button fareChangeButton;
    private String[] lowerBookingTypeNames;
    private double[] upperBaseFares;
    private int[] upperBranchUserIds;
    int[] upperBranchIds;
    private String[] lowerBookingUsers;
    private String[] upperRemarks;
    ArrayAdapter<String> boardingPointAdapter;
    final BaseActivity baseHelper = new BaseActivity();
    private int defaultFilterIndex = 0;
    private boolean isDefaultFilter = true;
    private int stopBookingStatus;
    private int boardingPointPosition;
    /**
     * Parses journeyDate2, while apiDateFormat formats the pickup request date. SimpleDateFormat
     * is not thread-safe, so both should be used from the main thread only.
     */
    final SimpleDateFormat displayDateFormat;
    private final SimpleDateFormat apiDateFormat;
    int arrangementId;
    int reportedSeatTally;
    int nonReportedTally;
    int pendingSeatTally;
    private boolean isLoading;
    // Boarding/dropping points as JSON
    private String boardingDroppingData;
    private String blinkText;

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
            newDate = displayDateFormat.parse(journeyDate2);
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
                        JsonConverter jsonHelper = new JsonConverter();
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

                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().getSeatList() != null && response.body().getData().getSeatList().size() > 0) {

                        // Layout type 1 splits seats into lower and upper arrays by UDType.
                        if (settings.getChartLayoutType() == 1) {

                            availableSeatItems = new LinkedList<>();
                            altSeatInfos = new LinkedList<>();
                            isLoading = true;
                            seatInfoList = response.body().getData().getSeatList();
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
                            lowerSeatNos = new String[count];
                            lowerJourneyFrom = new int[count];
                            lowerJourneyTo = new int[count];
                            lowerGenders = new String[count];
                            lowerSeatStatus = new int[count];
                            lowerSeatTypes = new int[count];
                            lowerUdTypes = new int[count];
                            lowerRows = new int[count];
                            lowerCells = new int[count];
                            lowerRowSpans = new int[count];
                            lowerColSpans = new int[count];
                            lowerBlockTypes = new Integer[count];
                            lowerPhones = new String[count];
                            lowerFromCityIds = new String[count];
                            lowerPhones2 = new String[count];
                            lowerPassengerNames = new String[count];
                            lowerEmails = new String[count];
                            lowerDropTimes = new String[count];
                            lowerDriverNames = new String[count];
                            lowerDriverPhones = new String[count];
                            lowerIsOnline = new int[count];
                            lowerJourneyDates = new String[count];
                            lowerJourneyDatesForDisplay = new String[count];
                            lowerHoldReleaseTimes = new String[count];
                            lowerBookingTypeIds = new int[count];
                            lowerBookingTypeNames = new String[count];
                            lowerBookingUsers = new String[count];
                            lowerChartFinishStatus = new Integer[count];
                            lowerBusTypes = new int[count];
                            lowerSeatRates = new double[count];
                            lowerBookingDateTimes = new String[count];
                            lowerB2COrderNos = new String[count];
                            lowerPickupIds = new int[count];
                            lowerDropIds = new int[count];
                            lowerIncludeTax = new int[count];
                            lowerPickupNames = new String[count];
                            lowerDropNames = new String[count];
                            lowerServiceTaxRates = new double[count];
                            lowerBranchUserIds = new int[count];
                            lowerReservationFor = new int[count];
                            lowerDiscounts = new double[count];
                            lowerAgentNames = new String[count];
                            lowerBranchIds = new int[count];
                            lowerRemarks = new String[count];
                            lowerPickupTimes = new String[count];
                            lowerBranchNames = new String[count];
                            lowerTicketNos = new String[count];
                            lowerPnrNos = new String[count];
                            lowerPaymentModes = new int[count];
                            lowerBaseFares = new double[count];
                            lowerAllowFareChange = new String[count];
                            lowerAllowModifyPhone = new String[count];
                            lowerTotalAmounts = new double[count];
                            lowerSeatIds = new String[count];
                            lowerOrderBy = new int[count];

                            upperSeatNos = new String[count2];
                            upperJourneyFrom = new int[count2];
                            upperJourneyTo = new int[count2];
                            upperGenders = new String[count2];
                            upperSeatStatus = new int[count2];
                            upperSeatTypes = new int[count2];
                            upperUdTypes = new int[count2];
                            upperRows = new int[count2];
                            upperCells = new int[count2];
                            upperRowSpans = new int[count2];
                            upperColSpans = new int[count2];
                            upperBlockTypes = new Integer[count2];
                            upperPhones = new String[count2];
                            upperFromCityIds = new String[count2];
                            upperPhones2 = new String[count2];
                            upperPassengerNames = new String[count2];
                            upperEmails = new String[count2];
                            upperDropTimes = new String[count2];
                            upperDriverNames = new String[count2];
                            upperDriverPhones = new String[count2];
                            upperIsOnline = new int[count2];
                            upperJourneyDates = new String[count2];
                            upperJourneyDatesForDisplay = new String[count2];
                            upperHoldReleaseTimes = new String[count2];
                            upperBookingTypeIds = new int[count2];
                            upperBookingTypeNames = new String[count2];
                            upperBookingUsers = new String[count2];
                            upperChartFinishStatus = new Integer[count2];
                            upperBusTypes = new int[count2];
                            upperSeatRates = new double[count2];
                            upperBookingDateTimes = new String[count2];
                            upperB2COrderNos = new String[count2];
                            upperPickupIds = new int[count2];
                            upperDropIds = new int[count2];
                            upperIncludeTax = new int[count2];
                            upperPickupNames = new String[count2];
                            upperDropNames = new String[count2];
                            upperServiceTaxRates = new double[count2];
                            upperBranchUserIds = new int[count2];
                            upperReservationFor = new int[count2];
                            upperDiscounts = new double[count2];
                            upperAgentNames = new String[count2];
                            upperBranchIds = new int[count2];
                            upperRemarks = new String[count2];
                            upperPickupTimes = new String[count2];
                            upperBranchNames = new String[count2];
                            upperTicketNos = new String[count2];
                            upperPnrNos = new String[count2];
                            upperPaymentModes = new int[count2];
                            upperBaseFares = new double[count2];
                            upperAllowFareChange = new String[count2];
                            upperAllowModifyPhone = new String[count2];
                            upperTotalAmounts = new double[count2];
                            upperSeatIds = new String[count2];
                            upperOrderBy = new int[count2];

                            // Header fields are taken from the first seat, since the list is
                            // non-empty here.
                            busTypeName = response.body().getData().getSeatList().get(0).getBusTypeName();
                            busId = response.body().getData().getSeatList().get(0).getBusID();
                            busNo = response.body().getData().getSeatList().get(0).getBusNo();
                            routeName = response.body().getData().getSeatList().get(0).getRouteName();
                            routeTime = response.body().getData().getSeatList().get(0).getRouteTime();
                            routeCompanyId = response.body().getData().getSeatList().get(0).getRouteCompanyID();

                            busDetailView.setText(routeTime + " || " + routeName + " || ");
                            busNumberView.setText(busNo + "\t\t");
                            //blinking
                            if (response.body().getData().getSummaryList() != null && response.body().getData().getSummaryList().size() > 0) {
                                totalSeats = response.body().getData().getSummaryList().get(0).getTotalSeat();
                                totalBookedSeats = response.body().getData().getSummaryList().get(0).getTotalBookedSeat();
                                blinkText = response.body().getData().getSummaryList().get(0).getOnChartSMS();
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
                                        lowerSeatNos[count] = item.getBADSeatNo();
                                        lowerJourneyFrom[count] = item.getJMJourneyFrom();
                                        lowerJourneyTo[count] = item.getJMJourneyTo();
                                        lowerGenders[count] = item.getJPGender();
                                        lowerSeatStatus[count] = item.getSeatStatus();
                                        lowerSeatTypes[count] = item.getCADSeatType();
                                        lowerUdTypes[count] = item.getCADUDType();
                                        lowerRows[count] = item.getCADRow();
                                        lowerCells[count] = item.getCADCell();
                                        lowerRowSpans[count] = item.getCADRowSpan();
                                        lowerColSpans[count] = item.getCADColspan();
                                        lowerBlockTypes[count] = item.getCADBlockType();
                                        lowerPhones[count] = item.getJMPhone1();
                                        lowerFromCityIds[count] = item.getFromCityId();
                                        lowerPhones2[count] = item.getJMPhone2();
                                        lowerPassengerNames[count] = item.getJMPassengerName();
                                        lowerEmails[count] = item.getEmailID();
                                        lowerDropTimes[count] = item.getDropTime();
                                        lowerDriverPhones[count] = item.getDMPhoneNo();
                                        lowerDriverNames[count] = item.getDMDriver1();
                                        lowerIsOnline[count] = item.getCAMIsOnline();
                                        lowerJourneyDates[count] = item.getJourneyDate();
                                        lowerJourneyDatesForDisplay[count] = item.getJourneyDateForDisplay();
                                        lowerHoldReleaseTimes[count] = item.getHoldReleaseDateTime();
                                        lowerBookingTypeIds[count] = item.getBookingTypeID();
                                        lowerBookingTypeNames[count] = item.getBookingTypeName();
                                        lowerBookingUsers[count] = item.getBookingUser();
                                        lowerChartFinishStatus[count] = item.getJPChartFinishStatus();
                                        lowerBusTypes[count] = item.getCADBusType();
                                        lowerSeatRates[count] = item.getSeatRate();
                                        lowerBookingDateTimes[count] = item.getBookingDateTime();
                                        lowerB2COrderNos[count] = item.getB2COrderNo();
                                        lowerPickupIds[count] = item.getPMPickupID();
                                        lowerDropIds[count] = item.getDMDropID();
                                        lowerIncludeTax[count] = item.getIsIncludeTax();
                                        lowerPickupNames[count] = item.getPickupName();
                                        lowerDropNames[count] = item.getDropName();
                                        lowerServiceTaxRates[count] = item.getServiceTaxRate();
                                        lowerReservationFor[count] = item.getReservationFor();
                                        lowerPickupTimes[count] = item.getPickupTime();
                                        lowerBranchNames[count] = item.getBranchName();
                                        lowerTicketNos[count] = item.getTicketNo();
                                        lowerPnrNos[count] = item.getPNRNo();
                                        lowerRemarks[count] = item.getRemarks();
                                        lowerBranchIds[count] = item.getBranchID();
                                        lowerDiscounts[count] = item.getDiscount();
                                        lowerBranchUserIds[count] = item.getBranchUserID();
                                        lowerAgentNames[count] = item.getAgentName();
                                        lowerPaymentModes[count] = item.getPaymentMode();
                                        lowerBaseFares[count] = item.getBaseFare();
                                        lowerAllowFareChange[count] = item.getOCBRAllowFareChange();
                                        lowerAllowModifyPhone[count] = item.getOCBRAllowModifyPhoneOfRouteCompany();
                                        lowerTotalAmounts[count] = item.getTotalAmount();
                                        lowerSeatIds[count] = "" + item.getSeatID();
                                        lowerOrderBy[count] = item.getOrderBy();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    count++;
                                } else if (seatUdTypes[k] != null && seatUdTypes[k].length() > 0 && seatUdTypes[k].equalsIgnoreCase("1")) {
                                    try {
                                        upperSeatNos[count2] = item.getBADSeatNo();
                                        upperJourneyFrom[count2] = item.getJMJourneyFrom();
                                        upperJourneyTo[count2] = item.getJMJourneyTo();
                                        upperGenders[count2] = item.getJPGender();
                                        upperSeatStatus[count2] = item.getSeatStatus();
                                        upperSeatTypes[count2] = item.getCADSeatType();
                                        upperUdTypes[count2] = item.getCADUDType();
                                        upperRows[count2] = item.getCADRow();
                                        upperCells[count2] = item.getCADCell();
                                        upperRowSpans[count2] = item.getCADRowSpan();
                                        upperColSpans[count2] = item.getCADColspan();
                                        upperBlockTypes[count2] = item.getCADBlockType();
                                        upperPhones[count2] = item.getJMPhone1();
                                        upperFromCityIds[count2] = item.getFromCityId();
                                        upperPhones2[count2] = item.getJMPhone2();
                                        upperPassengerNames[count2] = item.getJMPassengerName();
                                        upperEmails[count2] = item.getEmailID();
                                        upperDropTimes[count2] = item.getDropTime();
                                        upperDriverPhones[count2] = item.getDMPhoneNo();
                                        upperDriverNames[count2] = item.getDMDriver1();
                                        upperIsOnline[count2] = item.getCAMIsOnline();
                                        upperJourneyDates[count2] = item.getJourneyDate();
                                        upperJourneyDatesForDisplay[count2] = item.getJourneyDateForDisplay();
                                        upperHoldReleaseTimes[count2] = item.getHoldReleaseDateTime();
                                        upperBookingTypeIds[count2] = item.getBookingTypeID();
                                        upperBookingTypeNames[count2] = item.getBookingTypeName();
                                        upperBookingUsers[count2] = item.getBookingUser();
                                        upperChartFinishStatus[count2] = item.getJPChartFinishStatus();
                                        upperBusTypes[count2] = item.getCADBusType();
                                        upperSeatRates[count2] = item.getSeatRate();
                                        upperBookingDateTimes[count2] = item.getBookingDateTime();
                                        upperB2COrderNos[count2] = item.getB2COrderNo();
                                        upperPickupIds[count2] = item.getPMPickupID();
                                        upperDropIds[count2] = item.getDMDropID();
                                        upperIncludeTax[count2] = item.getIsIncludeTax();
                                        upperPickupNames[count2] = item.getPickupName();
                                        upperDropNames[count2] = item.getDropName();
                                        upperServiceTaxRates[count2] = item.getServiceTaxRate();
                                        upperReservationFor[count2] = item.getReservationFor();
                                        upperPickupTimes[count2] = item.getPickupTime();
                                        upperBranchNames[count2] = item.getBranchName();
                                        upperTicketNos[count2] = item.getTicketNo();
                                        upperPnrNos[count2] = item.getPNRNo();
                                        upperRemarks[count2] = item.getRemarks();
                                        upperBranchIds[count2] = item.getBranchID();
                                        upperDiscounts[count2] = item.getDiscount();
                                        upperBranchUserIds[count2] = item.getBranchUserID();
                                        upperAgentNames[count2] = item.getAgentName();
                                        upperPaymentModes[count2] = item.getPaymentMode();
                                        upperBaseFares[count2] = item.getBaseFare();
                                        upperAllowFareChange[count2] = item.getOCBRAllowFareChange();
                                        upperAllowModifyPhone[count2] = item.getOCBRAllowModifyPhoneOfRouteCompany();
                                        upperTotalAmounts[count2] = item.getTotalAmount();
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
                                arrangementId = item.getArrangementID();
                                reportedSeatsText = item.getReported();
                                nonReportedSeatsText = item.getNonReported();
                                pendingSeatsText = item.getPending();
                                busId = item.getBusID();
                                // Counts seats whose from city equals selectedFromCityId; this
                                // count is shown as the total.
                                if (!TextUtils.isEmpty(item.getFromCityId()) && item.getFromCityId().equals(selectedFromCityId)) {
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
                                            if (seats[j].trim().equals(item.getBADSeatNo()) && item.getFromCityId().equals(selectedFromCityId)) {
                                                nonReportedTally++;
                                            }
                                        }
                                    } else {
                                        if (item.getBADSeatNo().equals(text[1].trim()) && item.getFromCityId().equals(selectedFromCityId)) {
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
                                            if (seats[p].trim().equals(item.getBADSeatNo()) && item.getFromCityId().equals(selectedFromCityId)) {
                                                pendingSeatTally++;
                                                pendingSeatNumbers.add(seats[p]);
                                            }
                                        }
                                    } else {
                                        if (item.getBADSeatNo().equals(text[1].trim()) && item.getFromCityId().equals(selectedFromCityId)) {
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
                                if (item.getJPChartFinishStatus() == 1 && item.getFromCityId().equalsIgnoreCase(selectedFromCityId)) {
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
                                if (settings.getFareChangeRights().equals("1") && upperAllowFareChange != null && upperAllowFareChange.length > 0 && upperAllowFareChange[0].equals("1")) {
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

                            buildSeatCountButtons(boardingContainer, seatLayoutRows, seatLayoutColumns, SeatArrangementActivity.this);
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
                            if (lowerSeatNos.length <= 0) {
                                lowerButton.setVisibility(View.VISIBLE);
                                actionLayout.setVisibility(View.GONE);
                                backToSeatsButton.setVisibility(View.GONE);
                                drawSeatLayout();

                            } else {
                                if (upperSeatNos.length > 0) {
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
                            int B = 0;
                            int C = 0;
                            int D = 0;
                            if (splitReportedSeat != null && splitReportedSeat.length > 1) {
                                if (splitReportedSeat[1].trim().length() != 0) {
                                    String[] seats = splitReportedSeat[1].split(",");
                                    B = seats.length;
                                }
                            }
                            if (splitNonReportedSeat != null && splitNonReportedSeat.length > 1) {
                                if (splitNonReportedSeat[1].trim().length() != 0) {
                                    String[] seats = splitNonReportedSeat[1].split(",");
                                    C = seats.length;
                                }
                            }
                            if (splitPending != null && splitPending.length > 1) {
                                if (splitPending[1].trim().length() != 0) {
                                    String[] seats = splitPending[1].split(",");
                                    D = seats.length;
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
                            seatInfoList = response.body().getData().getSeatList();
                            maxSeatRow = seatInfoList.get(0).getCADCell();

                            altSeatInfos.addAll(seatInfoList);

                            upperSeatNos = new String[seatInfoList.size()];
                            upperJourneyFrom = new int[seatInfoList.size()];
                            upperJourneyTo = new int[seatInfoList.size()];
                            upperGenders = new String[seatInfoList.size()];
                            upperSeatStatus = new int[seatInfoList.size()];
                            upperSeatTypes = new int[seatInfoList.size()];
                            upperUdTypes = new int[seatInfoList.size()];
                            upperRows = new int[seatInfoList.size()];
                            upperCells = new int[seatInfoList.size()];
                            upperRowSpans = new int[seatInfoList.size()];
                            upperColSpans = new int[seatInfoList.size()];
                            upperBlockTypes = new Integer[seatInfoList.size()];
                            upperPhones = new String[seatInfoList.size()];
                            upperFromCityIds = new String[seatInfoList.size()];
                            upperPhones2 = new String[seatInfoList.size()];
                            upperPassengerNames = new String[seatInfoList.size()];
                            upperEmails = new String[seatInfoList.size()];
                            upperDropTimes = new String[seatInfoList.size()];
                            upperDriverNames = new String[seatInfoList.size()];
                            upperDriverPhones = new String[seatInfoList.size()];
                            upperIsOnline = new int[seatInfoList.size()];
                            upperJourneyDates = new String[seatInfoList.size()];
                            upperJourneyDatesForDisplay = new String[seatInfoList.size()];
                            upperHoldReleaseTimes = new String[seatInfoList.size()];
                            upperBookingTypeIds = new int[seatInfoList.size()];
                            upperBookingTypeNames = new String[seatInfoList.size()];
                            upperBookingUsers = new String[seatInfoList.size()];
                            upperChartFinishStatus = new Integer[seatInfoList.size()];
                            upperBusTypes = new int[seatInfoList.size()];
                            upperSeatRates = new double[seatInfoList.size()];
                            upperBookingDateTimes = new String[seatInfoList.size()];
                            upperB2COrderNos = new String[seatInfoList.size()];
                            upperPickupIds = new int[seatInfoList.size()];
                            upperDropIds = new int[seatInfoList.size()];
                            upperIncludeTax = new int[seatInfoList.size()];
                            upperPickupNames = new String[seatInfoList.size()];
                            upperDropNames = new String[seatInfoList.size()];
                            upperServiceTaxRates = new double[seatInfoList.size()];
                            upperBranchUserIds = new int[seatInfoList.size()];
                            upperReservationFor = new int[seatInfoList.size()];
                            upperDiscounts = new double[seatInfoList.size()];
                            upperTotalAmounts = new double[seatInfoList.size()];
                            upperAgentNames = new String[seatInfoList.size()];
                            upperBranchIds = new int[seatInfoList.size()];
                            upperRemarks = new String[seatInfoList.size()];
                            upperPickupTimes = new String[seatInfoList.size()];
                            upperBranchNames = new String[seatInfoList.size()];
                            upperTicketNos = new String[seatInfoList.size()];
                            upperPnrNos = new String[seatInfoList.size()];
                            upperPaymentModes = new int[seatInfoList.size()];
                            upperBaseFares = new double[seatInfoList.size()];
                            upperAllowFareChange = new String[seatInfoList.size()];
                            upperAllowModifyPhone = new String[seatInfoList.size()];
                            upperSeatIds = new String[seatInfoList.size()];
                            upperOrderBy = new int[seatInfoList.size()];

                            busTypeName = response.body().getData().getSeatList().get(0).getBusTypeName();
                            busId = response.body().getData().getSeatList().get(0).getBusID();
                            busNo = response.body().getData().getSeatList().get(0).getBusNo();
                            routeName = response.body().getData().getSeatList().get(0).getRouteName();
                            routeTime = response.body().getData().getSeatList().get(0).getRouteTime();
                            routeCompanyId = response.body().getData().getSeatList().get(0).getRouteCompanyID();

                            busDetailView.setText(routeTime + " || " + routeName + " || ");

                            busNumberView.setText(busNo + "\t\t");
                            //blinking
                            if (response.body().getData().getSummaryList() != null && response.body().getData().getSummaryList().size() > 0) {
                                totalSeats = response.body().getData().getSummaryList().get(0).getTotalSeat();
                                totalBookedSeats = response.body().getData().getSummaryList().get(0).getTotalBookedSeat();
                                blinkText = response.body().getData().getSummaryList().get(0).getOnChartSMS();
                                updateBlinkView();
                            }
                            for (int k = 0; k < seatInfoList.size(); k++) {
                                BookingResponse.BookingRecord item = seatInfoList.get(k);
                                stopBookingStatus = item.getIsStopBooking();
                                pickupManName = item.getPickupManName();
                                arrangementId = item.getArrangementID();
                                reportedSeatsText = item.getReported();
                                nonReportedSeatsText = item.getNonReported();
                                pendingSeatsText = item.getPending();
                                busId = item.getBusID();
                                try {
                                    upperSeatNos[k] = item.getBADSeatNo();
                                    upperJourneyFrom[k] = item.getJMJourneyFrom();
                                    upperJourneyTo[k] = item.getJMJourneyTo();
                                    upperGenders[k] = item.getJPGender();
                                    upperSeatStatus[k] = item.getSeatStatus();
                                    upperSeatTypes[k] = item.getCADSeatType();
                                    upperUdTypes[k] = item.getCADUDType();
                                    upperRows[k] = item.getCADRow();
                                    upperCells[k] = item.getCADCell();
                                    upperRowSpans[k] = item.getCADRowSpan();
                                    upperColSpans[k] = item.getCADColspan();
                                    upperBlockTypes[k] = item.getCADBlockType();
                                    upperPhones[k] = item.getJMPhone1();
                                    upperFromCityIds[k] = item.getFromCityId();
                                    upperPhones2[k] = item.getJMPhone2();
                                    upperPassengerNames[k] = item.getJMPassengerName();
                                    upperEmails[k] = item.getEmailID();
                                    upperDropTimes[k] = item.getDropTime();
                                    upperDriverPhones[k] = item.getDMPhoneNo();
                                    upperDriverNames[k] = item.getDMDriver1();
                                    upperIsOnline[k] = item.getCAMIsOnline();
                                    upperJourneyDates[k] = item.getJourneyDate();
                                    upperJourneyDatesForDisplay[k] = item.getJourneyDateForDisplay();
                                    upperHoldReleaseTimes[k] = item.getHoldReleaseDateTime();
                                    upperBookingTypeIds[k] = item.getBookingTypeID();
                                    upperBookingTypeNames[k] = item.getBookingTypeName();
                                    upperBookingUsers[k] = item.getBookingUser();
                                    upperChartFinishStatus[k] = item.getJPChartFinishStatus();
                                    upperBusTypes[k] = item.getCADBusType();
                                    upperSeatRates[k] = item.getSeatRate();
                                    upperBookingDateTimes[k] = item.getBookingDateTime();
                                    upperB2COrderNos[k] = item.getB2COrderNo();
                                    upperPickupIds[k] = item.getPMPickupID();
                                    upperDropIds[k] = item.getDMDropID();
                                    upperIncludeTax[k] = item.getIsIncludeTax();
                                    upperPickupNames[k] = item.getPickupName();
                                    upperDropNames[k] = item.getDropName();
                                    upperServiceTaxRates[k] = item.getServiceTaxRate();
                                    upperReservationFor[k] = item.getReservationFor();
                                    upperPickupTimes[k] = item.getPickupTime();
                                    upperBranchNames[k] = item.getBranchName();
                                    upperTicketNos[k] = item.getTicketNo();
                                    upperPnrNos[k] = item.getPNRNo();
                                    upperRemarks[k] = item.getRemarks();
                                    upperBranchIds[k] = item.getBranchID();
                                    upperDiscounts[k] = item.getDiscount();
                                    upperTotalAmounts[k] = item.getTotalAmount();
                                    upperBranchUserIds[k] = item.getBranchUserID();
                                    upperAgentNames[k] = item.getAgentName();
                                    upperPaymentModes[k] = item.getPaymentMode();
                                    upperBaseFares[k] = item.getBaseFare();
                                    upperAllowFareChange[k] = item.getOCBRAllowFareChange();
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
                                if (!TextUtils.isEmpty(item.getFromCityId()) && item.getFromCityId().equals(selectedFromCityId)) {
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
                                            if (seats[j].trim().equals(item.getBADSeatNo()) && item.getFromCityId().equals(selectedFromCityId)) {
                                                nonReportedTally++;
                                            }
                                        }
                                    } else {
                                        if (item.getBADSeatNo().equals(text[1].trim()) && item.getFromCityId().equals(selectedFromCityId)) {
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
                                            if (seats[p].trim().equals(item.getBADSeatNo()) && item.getFromCityId().equals(selectedFromCityId)) {
                                                pendingSeatTally++;
                                                pendingSeatNumbers.add(seats[p]);
                                            }
                                        }
                                    } else {
                                        if (item.getBADSeatNo().equals(text[1].trim()) && item.getFromCityId().equals(selectedFromCityId)) {
                                            pendingSeatTally = 1;
                                            pendingSeatNumbers.add(text[1]);
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                                if (maxSeatRow < item.getCADCell()) {
                                    maxSeatRow = item.getCADCell();
                                }
                                if (item.getJPChartFinishStatus() == 1 && item.getFromCityId().equalsIgnoreCase(selectedFromCityId)) {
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
                                if (settings.getFareChangeRights().equals("1") && upperAllowFareChange != null && upperAllowFareChange.length > 0 && upperAllowFareChange[0].equals("1")) {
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
                            buildSeatCountButtons(boardingContainer, seatLayoutRows, seatLayoutColumns, SeatArrangementActivity.this);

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
                            int B = 0;
                            int C = 0;
                            int D = 0;
                            if (splitReportedSeat != null && splitReportedSeat.length > 1) {
                                if (splitReportedSeat[1].trim().length() != 0) {
                                    String[] seats = splitReportedSeat[1].split(",");
                                    B = seats.length;
                                }
                            }
                            if (splitNonReportedSeat != null && splitNonReportedSeat.length > 1) {
                                if (splitNonReportedSeat[1].trim().length() != 0) {
                                    String[] seats = splitNonReportedSeat[1].split(",");
                                    C = seats.length;
                                }
                            }
                            if (splitPending != null && splitPending.length > 1) {
                                if (splitPending[1].trim().length() != 0) {
                                    String[] seats = splitPending[1].split(",");
                                    D = seats.length;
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

}
