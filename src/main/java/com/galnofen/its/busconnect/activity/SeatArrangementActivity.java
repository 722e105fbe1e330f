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
import com.galnofen.its.busconnect.api.response.RouteListResponse;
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

public class SeatArrangementActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

    public static List<SeatBooking> chartBookings;
    private static final int redColor = Color.parseColor("#FF0000");
    /**
     * These colours are static, so one value is shared by every instance of this activity.
     * getSeatColor reads primaryColor, which starts at 0 here.
     */
    private static int primaryColor = 0;
    private static int availableSeatColor = 0;
    private Integer[] seatTypes;
    private String[] seatNames;
    ArrayAdapter<String> boardingAdapter;
    private String busNumber;
    List<BusScheduleItem> busScheduleList;
    private int[] seatRows;
    private String[] seatStatuses;
    TextView bookedSeatsView;
    private RouteListResponse.RouteInfo selectedRoute;
    ProgressBar progressBar;
    private double[] seatFares;
    private String[] passengerMobiles;
    TextView availableSeatsView;
    private String[] bookingCodes;
    private String[] pickupNames;
    TextView totalSeatsView;
    private String[] dropNames;
    private String[] pickupTimes;
    TextView otherBookedView;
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
    private String[] seatBoardingTimes;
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
    private List<BusConnectResponse.RouteTime> routeTimeList;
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
    private String[] remarks;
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
    private int[] seatNumbers2;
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
    private Integer[] berthSeatTypes;
    ArrayList<Button> seatButtons;
    private ImageView issueByIcon;
    private int[] seatIds;
    private String[] seatLabels;
    private int[] berthLowerFlags;
    private int branchUserId;
    private Date journeyDate;
    private int[] seatStatusIds;
    private String[] boardingPointIds;
    private int[] berthSeatIds;
    private String cityNamesCsv;
    int hubId;
    private ShapeableImageView blinkImage;
    private String[] seatBookingUsers;
    private String[] boardingPointNames2;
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
    private LinearLayout seatBottomLayout;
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
    RelativeLayout seatFooterLayout;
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
    private int[] seatFlags;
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
    private boolean isDefaultFilter = true;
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
    int nonReportedCount = 0;
    int pendingCount = 0;
    boolean fromActivity = false;
    String selectedChildFares = "";
    private boolean isLoading = false;
    private long lastClickTime = 0L;
    private String selectedDeckIds = "";
    private long lastRefreshTime = 0L;
    String selectedPickupTimes = "";
    int requestCode = 105;
    private String nonReportedText = "";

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
    private void applyBerthStyle(String seatType, int index, int fallbackColorIndex, Button button, int column) {
        List<String> colorList = Arrays.asList(seatColors);
        styleBerthButton(colorList.contains(seatType) ? colorList.indexOf(seatType) : fallbackColorIndex, berthSeatTypes[index], button, column, index);
    }

    /**
     * Seat counterpart of applyBerthStyle. It reads seatTypes where the berth version reads
     * berthSeatTypes. If seatColors is {"A","B"}, type "B" gives index 1 and type "C" gives the
     * fallback.
     */
    private void applySeatStyle(String seatType, int index, int fallbackColorIndex, Button button, int column) {
        List<String> colorList = Arrays.asList(seatColors);
        styleSeatButton(colorList.contains(seatType) ? colorList.indexOf(seatType) : fallbackColorIndex, seatTypes[index], button, column, index);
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
                            && response.body().getData().getSeatDetails().size() > 0) {
                        List<RouteDetailResponse.RouteSeatDetail> dataList = response.body().getData().getSeatDetails();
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
                            && response.body().getData().getSubRouteSeats().size() > 0) {
                        List<SeatAvailabilityResponse.SubRouteSeat> dataList = response.body().getData().getSubRouteSeats();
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
        seatNumbers2 = new int[]{0};
        boardingPointIds = new String[]{""};
        boardingPointNames2 = new String[]{"Filter Seats By Bording Point"};
        boardingPointAdapter = new ArrayAdapter<>(SeatArrangementActivity.this, R.layout.spinner_item, boardingPointNames2);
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

}
