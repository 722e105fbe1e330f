/*
 * Draws one trip's seat map as positioned buttons. It lets the user book free seats, open existing
 * bookings, report scanned tickets and move a booking by dragging its seat onto a free one.
 * onCreate reads the trip from extras and the session, wires the controls and calls
 * loadSeatArrangement. That method requests the pickup list for the filter spinner and the seat
 * records that fill seatList, then drawSeatMap renders them. Each seat button's view id is its
 * index in seatList, so the click, long-click and drop handlers look records up by id. Chosen
 * seats gather in arrangedSeats until the update-booking button hands them to the booking screen.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import app.network.ApiClient;
import app.session.SessionPrefs;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.api.response.PickupResponse;
import com.galnofen.its.busconnect.api.response.ScheduleResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.BusScheduleItem;
import com.galnofen.its.busconnect.more.NetworkChecker;
import com.galnofen.its.busconnect.more.SeatSelection;
import com.galnofen.its.busconnect.more.TripFareDetails;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;
import app.request.RouteBookingSameDayRequest;
import app.request.SeatMapRequest;
import java.text.ParseException;
import java.util.Date;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.galnofen.its.busconnect.api.response.SeatDragAndDropV2Response;
import app.request.PnrBookingRequest;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.galnofen.its.busconnect.api.response.ObjectListResponse;
import app.request.SeatPickUpRequest;
import java.util.Arrays;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.DragEvent;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import java.util.HashMap;
import java.util.Map;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import com.galnofen.its.busconnect.more.ReportSeatService;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import androidx.core.content.ContextCompat;
import com.galnofen.its.busconnect.api.response.StatusListResponse;
import com.galnofen.its.busconnect.api.response.StopBookingStatusResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;
import androidx.core.app.ActivityCompat;
import app.request.JourneyBookingRequest;
import app.request.JourneyTimeRequest;
import android.content.ClipData;

/**
 * Seat map screen. It draws seat buttons from booking records, colours them by booking type and
 * pickup, and moves a booking to another seat by drag and drop.
 * Trip seat-arrangement screen. Trip fields are passed on unchanged as extras to the report,
 * schedule, kilometer, quality and reporting screens.
 * Seat map for one trip. Tapping a seat button shows hold details, opens the booking on a booked
 * seat, or selects a free seat with a gender. The update-booking button sends the selection on to
 * Activity_BookTicket.
 * This screen shows the seat map for one route, time and journey date. It lets the user step
 * between routes and dates, filter by pickup, switch between booking and reporting views, and set
 * or release stop booking.
 * Long-pressing a seat either shows its hold details or starts a drag that carries the seat's
 * booking in bookingInfo.
 */
public class SeatArrangementActivityV2 extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Counter rebuilt on each seat load. loadSeatArrangement counts this branch's seats whose
     * JPChartFinishStatus is 1 here and shows the result as the reported total. submitSeatDragDrop
     * instead counts this branch's matches in the NonReported list here and shows that as the
     * non-reported total.
     */
    private int boardingIndex;
    /**
     * Bound to the Non_reported_seat view, so it shows the non-reported seat count rather than a
     * fare.
     */
    private TextView fareLabel;
    /**
     * Read from the temprefresh extra. When it is 1, onCreate relaunches this screen without that
     * extra instead of loading, and the relaunched instance does the load.
     */
    private int minSeatCount;
    /**
     * True only after a seat response with records has been stored. Seat taps, and redraws from
     * the radio buttons and the pickup spinner, are refused while it is false, including while a
     * reload is in flight.
     */
    private boolean seatsLoaded;
    /**
     * Counterpart of boardingIndex. loadSeatArrangement counts matches in the NonReported list
     * here, while submitSeatDragDrop counts reported seats here.
     */
    private int pageIndex;
    /**
     * IsStopBooking of the last record read in a seat load. A value of 1 means booking is stopped
     * for the route: seat selection and the update-booking button are refused, and the
     * stop-booking button offers a release.
     */
    private int bookingStatus;
    /**
     * Schedule entries from the session. Stepping to another route searches this list for the
     * entry with the new route id, then stores that entry's route time and cities in the session.
     */
    private List<BusScheduleItem> passengerList;
    /**
     * Largest CADCell over all records, seeded from the first one. drawSeatMap uses it to pick
     * seat sizes: above 9 columns the buttons, spacing and text shrink.
     */
    private int maxSeatNumber;
    ProgressBar progressBar;
    /**
     * Position of the current route in the stored schedule. onCreate takes it from the session
     * after reading the extra, and the route links step it by one. It is forwarded as
     * ITSBusSchedulePostion.
     */
    private int boardingPosition;
    /**
     * Pickup id chosen in the filter spinner (PSMPickupID), or 0 for the prompt entry. drawSeatMap
     * compares it with each record's PMPickupID to decide which seats keep their booking colour.
     * The update-booking button also overwrites it with the first chosen seat's PMPickupID.
     */
    private int branchCount;
    int branchUserId;
    /**
     * Retry dialog currently shown, kept so that a new retry closes the old one before opening.
     */
    private AlertDialog activeDialog;
    private int branchId;
    private int companyId;
    /**
     * Despite its name, holds every pickup and drop point from the pickup response. The Pickup
     * entries are copied into boardingPoints.
     */
    private List<PickupResponse.PickupPoint> lowerDeckSeats;
    /**
     * Seat records of the current load. A button's id is its index here, so the list must keep its
     * order while buttons from a draw remain on screen.
     */
    private List<BookingResponse.BookingRecord> seatList;
    /**
     * Seat arrangement returned by a drag-and-drop update. Its records are copied into seatList.
     */
    private List<BookingResponse.BookingRecord> bookedSeatItems;
    private int routeIdValue;
    private int timeId;
    private int fromCityIdValue;
    /**
     * Pickup-type points in response order. Spinner position p above 0 maps to
     * boardingPoints.get(p - 1), because position 0 is the prompt entry.
     */
    private List<PickupResponse.PickupPoint> boardingPoints;
    /**
     * PNRs reported through the scanner while this instance is open.
     */
    private List<String> boardingPointNames;
    private int reportedSeatTotal;
    private BusConnectDatabase database;
    /**
     * Current vertical scroll of scrollView. The scroll listener keeps it up to date so that drag
     * positions can be turned into on-screen offsets.
     */
    private int dragOffsetY;
    private RelativeLayout seatContainer;
    SessionPrefs session;
    private RelativeLayout legendContainer;
    /**
     * Seats the user has picked, one TripFareDetails per seat, built by addArrangementSeat. It is
     * cleared whenever the map is rebuilt for a filter or view change.
     */
    private List<TripFareDetails> arrangedSeats;
    /**
     * Spinner labels, parallel to filterIds. Index 0 is the prompt text and the rest are
     * getPickUPTime values.
     */
    private List<String> filterLabels;
    /**
     * Boarding-point filter. Its position drives branchCount, and it is forwarded so that other
     * screens can return to the same filter.
     */
    private Spinner pickupSpinner;
    /**
     * Pickup ids parallel to filterLabels, with 0 for the prompt entry. Both lists are joined into
     * the pickup data string sent to other screens.
     */
    private List<Integer> filterIds;
    /**
     * Holds the report names (sp_ReportName), not boarding points.
     */
    private Spinner boardingSpinner;
    private String routeName;
    ArrayAdapter<String> boardingAdapter;
    private TextView operatorText;
    private String kilometer;
    private TextView availableSeatsText;
    /**
     * JSON of the whole pickup and drop list from the last pickup response, passed to the booking
     * screen. It is empty after a pickup load that returned nothing usable.
     */
    private String boardingDroppingData;
    private TextView bookedSeatsText;
    private TextView pendingSeatText;
    private String fromCityName;
    private TextView totalSeatsText;
    private String toCityName;
    private TextView reportedSeatText;
    /**
     * Text after the first '|' in the chosen pickup's name, shown in front of the booked count.
     */
    private String boardingPointName;
    private TextView reportedTotalLabel;
    /**
     * Reported string of the last record read, forwarded as Reported and ReportedSeatString.
     */
    private String boardingPoint;
    private TextView driverDetailsText;
    /**
     * Comment typed in the stop-booking dialog, sent with the stop request.
     */
    private String boardingTime;
    /**
     * FROMCITY_NAME extra, forwarded to the block-seat screen and to this screen's relaunches.
     */
    private String dropLabel;
    /**
     * Supplies the connectivity check run before the first load and before each route step.
     */
    private NetworkChecker seatAdapter;
    /**
     * Colour strings of the configured booking types. They are parallel to boardingPointIds (ids)
     * and seatLabels2 (names), so index k of one belongs to index k of the others.
     */
    private String[] seatLabels;
    /**
     * Route time text shown before the route name in the header. Despite its name it comes from
     * ROUTE_TIME and getRouteTime, while journeyDate2 holds the date; a drag-and-drop reply sets
     * it from getJourneyDate.
     */
    private String journeyDate;
    private String[] upperSeatLabels;
    private String journeyDateDisplay;
    private LinearLayout legendLayout;
    /**
     * Shown when booking is stopped, where it offers a release. Its click runs the stop or release
     * flow set up in onCreate.
     */
    private Button stopBookingButton;
    String startTime;
    private ScheduleResponse.RouteDetail seatDetail;
    private String[] routeTimeParts;
    private StringBuilder pickupBuilder;
    /**
     * Indexes (view ids) of seats styled as reported, which carry the blink animation. Handlers
     * that remove seat views clear those animations first. The list is rebuilt on each draw.
     */
    private List<Integer> seatIds;
    /**
     * Comma-separated seat numbers that share the tapped or dragged seat's PNR, in record order.
     * It holds no prices.
     */
    private StringBuilder priceBuilder;
    SeatSelection seatSelection;
    private String routeTimeId;
    private NestedScrollView scrollView;
    private TextView busNumberText;
    private String busId;
    private String busNo;
    private TextView busNameText;
    private TextView busDetailText;
    /**
     * Holder for the toolbar and navigation views. onCreate fills its fields from this activity's
     * layout, and the methods here reach those views through it, so its fields must be assigned
     * before any of them run.
     */
    final BaseActivity baseHelper = new BaseActivity();
    /**
     * Set to getJMPNRNO of the last tapped or long-pressed seat and used to find the other seats
     * of that PNR. A drag-and-drop update overwrites it with passenger names from the new
     * arrangement.
     */
    private String passengerName = "";
    private String arrivalTimeText = "";
    String reservedSeatData = "";
    /**
     * This branch's records in the last load, shown as the reporting Total Seats.
     */
    private int seatCounter = 0;
    /**
     * Pending seats of this branch in the last load.
     */
    private int pendingCount = 0;
    /**
     * Booked seats at the chosen pickup. drawSeatMap counts them while it styles buttons, and the
     * spinner listener resets the count before a filtered redraw.
     */
    private int bookedCount = 0;
    /**
     * Totals from the summary table of the last load. Route and date steps zero them first, and a
     * response without that table leaves them at their earlier values.
     */
    private int totalSeats = 0;
    private int bookedSeats = 0;
    private int availableSeats = 0;
    private int arrangementIdValue = 0;
    /**
     * Spinner position to restore once the pickup list arrives. While it is nonzero the spinner
     * listener only sets branchCount and does not redraw. The seat callback resets it to 0 once
     * the seats are in.
     */
    private int boardingPointPosition = 0;
    private final StringBuilder reservedSeatsBuilder = new StringBuilder();
    /**
     * Border colour for seat buttons and legend labels.
     */
    private final int redColor = Color.parseColor("#FF0000");
    /**
     * Format of journeyDate2 and of the date links, dd-MM-yyyy.
     */
    final SimpleDateFormat displayDateFormat =
            new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    /**
     * Pickup requests need the date as yyyy-MM-dd, so journeyDate2 is reparsed with
     * displayDateFormat and rewritten with this format.
     */
    private final SimpleDateFormat apiDateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * When true, processable seats answer a tap with Seat Already Booked. The route links reset it
     * to false.
     */
    private boolean bookedOnly = false;
    /**
     * True when the ReportedSeatDetail extra is present. Each load then marks those seat numbers
     * as reported.
     */
    private boolean hasPreselectedSeats = false;
    private long lastClickTime = 0L;
    final ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    /**
     * Pending string of the last record read, forwarded as Pending.
     */
    private String bookingSource = "";
    /**
     * Time of the last date or route link click. A second click within 1000 ms is ignored so that
     * a load in progress is not restarted.
     */
    private long lastNavigationClick = 0L;
    /**
     * Set to 105, the code the camera permission request uses.
     */
    private final int requestCode;

    public SeatArrangementActivityV2() {
        requestCode = 105;
    }

    /**
     * Offers a retry after a failed seat load. The dialog is not cancelable. Retry reruns
     * loadSeatArrangement, which sends both requests again, and Cancel only closes it, leaving the
     * map empty. Any retry dialog already on screen is closed first so that repeated failures do
     * not stack dialogs.
     */
    private void showRetryDialog() {
        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.dismiss();
        }

        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(SeatArrangementActivityV2.this);
            alertDialog.setMessage(getResources().getString(R.string.title_server_response))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.title_retry), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (activeDialog != null && activeDialog.isShowing()) {
                                activeDialog.dismiss();
                                activeDialog.cancel();
                            }
                            // The reload starts after the dialog is closed, so a fresh failure can
                            // open a new retry dialog.
                            loadSeatArrangement();
                        }
                    });
            alertDialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (activeDialog != null && activeDialog.isShowing()) {
                        activeDialog.dismiss();
                        activeDialog.cancel();
                    }
                }
            });
            activeDialog = alertDialog.create();
            // Showing a dialog for a finishing activity would fail, so it is skipped. Any other
            // failure to show is absorbed by the catch.
            if (!isFinishing()) {
                activeDialog.show();
            }
        } catch (Exception e) {
            // The dialog could not be shown; ignored.
        }
    }

    // Inverts the red, green and blue channels and keeps the alpha channel.
    private int invertColor(int colorRgb) {
        // Example: 0xFF336699 gives 255 - 0x99 = 0x66 in the low byte, 255 - 0x66 = 0x99 in the
        // middle byte and 255 - 0x33 = 0xCC in the high colour byte, so the result is 0xFFCC9966.
        // styleButton uses it as the text colour against the seat's fill.
        final int r = 255 - (colorRgb & 0xFF);
        final int g = 255 - ((colorRgb >> 8) & 0xFF);
        final int b = 255 - ((colorRgb >> 16) & 0xFF);
        final int a = (colorRgb >> 24) & 0xFF;
        // The four parts occupy separate bytes, so adding them gives the same value as OR-ing
        // them.
        return r + (g << 8) + (b << 16) + (a << 24);
    }

    /**
     * Seeds the pickup spinner with only the prompt entry, id 0, so position 0 means no pickup
     * filter before the pickup list arrives. loadSeatArrangement later rebuilds both lists in the
     * same shape.
     */
    private void setupFilterSpinner() {
        filterIds = new ArrayList<Integer>();
        filterLabels = new ArrayList<String>();

        filterIds.add(0);
        filterLabels.add("Filter Seats By Boarding Point");

        boardingAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, filterLabels);
        pickupSpinner.setAdapter(boardingAdapter);
    }

    /**
     * Guard used before drawing or reading seats. It is false before the first seat response and
     * after a response without records, because each seat response starts seatList as an empty
     * list.
     */
    private boolean hasSeatStatuses() {
        return seatList != null && seatList.size() > 0;
    }

    /**
     * Opens the cancel report for this route time. The ids arrive as strings from the report
     * button.
     */
    private void openCancelReport(String journeyDate, String startTime, String routeId,
                                  String routeTimeId, String fromCityId) {
        Intent intent = new Intent(SeatArrangementActivityV2.this,
                CancelReportByRouteTimeActivity.class);
        intent.putExtra("JourneyDate", journeyDate);
        intent.putExtra("JourneyStartTime", startTime);
        intent.putExtra("RouteId", routeId);
        intent.putExtra("RouteTimeId", routeTimeId);
        intent.putExtra("FromCityId", fromCityId);
        startActivity(intent);
    }


    /**
     * Booking type names, parallel to boardingPointIds and seatLabels. They label the legend.
     */
    private String[] seatLabels2;
    /**
     * NonReported string of the last record read, forwarded as NonReported.
     */
    private String arrivalTime;
    /**
     * Despite its name, holds getPickupManName of the last record from a seat load. It is emptied
     * when a seat response arrives and forwarded as PickupManName.
     */
    private String dropTime;
    /**
     * Comma-separated seat numbers from ReportedSeatDetail. A load marks records whose seat number
     * equals one of them as reported.
     */
    private String preselectedSeats;
    /**
     * BRANCH_NAME extra. It is compared with each record's FromCity or BranchName to count this
     * branch's seats and, in the reporting view, to decide which seats keep their colour.
     */
    private String branchName;
    /**
     * Journey date as dd-MM-yyyy. onCreate normalises it and the date links move it by one day. It
     * goes into seat requests and into the extras of most screens started from here.
     */
    private String journeyDate2;

    /**
     * Trip ids. routeId and timeId change when the route links step to another schedule entry; the
     * city ids do not.
     */
    private int routeId, fromCityId, toCityId;
    /**
     * Cleared at the start of each seat response.
     */
    private List<TripFareDetails> tripFareList;

    /**
     * FromActivity extra. When the caller was SetPickupActivity or BusScheduleActivity, back
     * navigation starts a fresh drawer screen instead of finishing.
     */
    private String fromActivity = "";
    final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);

    /**
     * ArrangementID of the last record read, forwarded to the legend's detail screen, the memo
     * screen and the booking screens.
     */
    private int arrangementId = 0;

    /**
     * Starts two independent requests for the current route, time and date. The pickup list fills
     * the filter spinner; the seat records fill seatList, the counters and the summary, then draw
     * the map. Retrofit delivers both callbacks on the main thread in whichever order they finish,
     * so the seat callback reads the spinner as it stands at that moment. The seat callback undoes
     * the touch blocking and link disabling set here on every path, while the pickup callback
     * re-enables the links only when it fails.
     */
    private void loadSeatArrangement() {

        // block touches while the seat data is loading
        try {
            // FLAG_NOT_TOUCHABLE stays set until the seat callback clears it, whichever branch
            // that callback takes.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
            // no op
        }
        // The four date and route links are disabled so that a second load cannot start half-way.
        // They come back when the seat response or failure arrives.
        baseHelper.secondLinkText.setEnabled(false);
        baseHelper.firstLinkText.setEnabled(false);
        baseHelper.thirdLinkText.setEnabled(false);
        baseHelper.fourthLinkText.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        // Cleared now so that taps and redraws wait for the new data.
        seatsLoaded = false;

        String formattedDate;
        // journeyDate2 is reparsed as dd-MM-yyyy and rewritten as yyyy-MM-dd for the pickup API.
        // If parsing fails, the request is sent with an empty date.
        try {
            Date parsed = displayDateFormat.parse(journeyDate2);
            formattedDate = apiDateFormat.format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
            formattedDate = "";
        }

        // The route company id is stored as a string in the session. A value that is not an
        // integer throws here, before either request is sent.
        int reqCompanyId = Integer.parseInt(session.getRouteCompanyId());
        RouteBookingSameDayRequest pickupRequest = new RouteBookingSameDayRequest(formattedDate, reqCompanyId, routeId, timeId, fromCityId,
                toCityId, String.valueOf(companyId),session.getIsSameDay());

        apiService.GetPickupDropByRouteTime(pickupRequest).enqueue(new Callback<PickupResponse>() {
            @Override
            public void onResponse(Call<PickupResponse> call, Response<PickupResponse> response) {
                // A usable pickup response needs status 1 and a non-empty data list. Anything else
                // clears the spinner.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1
                        && response.body().getData() != null && response.body().getData().size() > 0) {

                    lowerDeckSeats = response.body().getData();
                    boardingPoints = new ArrayList<>();
                    Gson jsonConverter = new Gson();
                    // The complete list, drops included, is serialised for the booking screen
                    // before it is filtered.
                    boardingDroppingData = jsonConverter.toJson(lowerDeckSeats);


                    // Only entries whose PickupDrop is Pickup, ignoring case, become filter
                    // choices.
                    for (int i = 0; i < lowerDeckSeats.size(); i++) {
                        if (lowerDeckSeats.get(i).getPickupDrop().equalsIgnoreCase("Pickup")) {
                            boardingPoints.add(lowerDeckSeats.get(i));
                        }
                    }

                    // Both lists are rebuilt together so that index k of filterIds and
                    // filterLabels describes the same choice, with the prompt at 0. Example: two
                    // pickups with ids 17 and 23 give ids [0, 17, 23], and spinner position 2
                    // selects boardingPoints.get(1), id 23.
                    filterIds = new ArrayList<>();
                    filterLabels = new ArrayList<>();
                    filterIds.add(0);
                    filterLabels.add("Filter Seats By Boarding Point");
                    for (int k = 0; k < boardingPoints.size(); k++) {
                        filterIds.add(boardingPoints.get(k).getPSMPickupID());
                        filterLabels.add(boardingPoints.get(k).getPickUPTime());
                    }

                    boardingAdapter = new ArrayAdapter<>(SeatArrangementActivityV2.this, R.layout.spinner_item, filterLabels);
                    // Restores the position handed in through SP_BOARDINGPOINT_POSITION or
                    // PICKUP_POSITION, but only when it fits the new list; otherwise the spinner
                    // stays at the prompt entry. The spinner listener does not redraw for this
                    // selection while boardingPointPosition is still nonzero.
                    if (boardingAdapter.getCount() > 0) {
                        pickupSpinner.setAdapter(boardingAdapter);
                        if (getIntent().hasExtra("SP_BOARDINGPOINT_POSITION")) {
                            if (boardingAdapter.getCount() > boardingPointPosition)
                                pickupSpinner.setSelection(boardingPointPosition);
                        } else {
                            if (getIntent().hasExtra("PICKUP_POSITION")) {
                                if (boardingAdapter.getCount() > boardingPointPosition)
                                    pickupSpinner.setSelection(boardingPointPosition);
                            }
                        }
                    }

                } else {
                    // Without pickups the links come back and the spinner loses its adapter. Touch
                    // blocking is still left for the seat callback to clear.
                    baseHelper.firstLinkText.setEnabled(true);
                    baseHelper.secondLinkText.setEnabled(true);
                    baseHelper.thirdLinkText.setEnabled(true);
                    baseHelper.fourthLinkText.setEnabled(true);
                    pickupSpinner.setAdapter(null);
                    boardingDroppingData = "";
                    // A successful HTTP response carries the server's own message, and a failed
                    // one gets the generic text.
                    if (response.isSuccessful() && response.body() != null)
                        Toast.makeText(SeatArrangementActivityV2.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(SeatArrangementActivityV2.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<PickupResponse> call, Throwable t) {
                // Network failure gets the same clean-up as an empty response, except that
                // boardingDroppingData keeps its previous value.
                baseHelper.firstLinkText.setEnabled(true);
                baseHelper.secondLinkText.setEnabled(true);
                baseHelper.thirdLinkText.setEnabled(true);
                baseHelper.fourthLinkText.setEnabled(true);
                pickupSpinner.setAdapter(null);
                Toast.makeText(SeatArrangementActivityV2.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });

        // Counters are zeroed before the seat request so that its callback counts from scratch.
        branchCount = 0;
        seatCounter = 0;
        boardingIndex = 0;
        pageIndex = 0;
        pendingCount = 0;

        // Unlike the pickup request, the seat request sends journeyDate2 in its dd-MM-yyyy form.
        SeatMapRequest seatMapRequest = new SeatMapRequest(companyId, branchId, branchUserId, routeId, timeId, fromCityId,
                toCityId, journeyDate2, "YOUR_VERIFY_CALL_KEY",session.getIsSameDay());


        apiService.Get_Arrangement_V2(seatMapRequest).enqueue(new Callback<BookingResponse>() {
            @Override
            public void onResponse(Call<BookingResponse> call, Response<BookingResponse> response) {

                // dropTime and the trip fare list are cleared whatever the response turns out to
                // be.
                dropTime = "";
                try {
                    if (tripFareList != null && tripFareList.size() > 0)
                        tripFareList.clear();
                } catch (Exception e) {
                    // no op
                }

                // seatList starts empty for this response. A failed or empty response therefore
                // makes hasSeatStatuses false, and later taps and redraws are refused.
                seatList = new ArrayList<>();
                if (response.isSuccessful() && response.body() != null) {

                    // Records are used only when status is 1 and Table has at least one record.
                    if (response.body().getStatus() == 1 && response.body().getData() != null
                            && response.body().getData().getTable() != null && response.body().getData().getTable().size() > 0) {

                        seatsLoaded = true;

                        seatList = response.body().getData().getTable();
                        // Seeds the column maximum with the first record; the loop below raises
                        // it.
                        maxSeatNumber = seatList.get(0).getCADCell();

                        kilometer = response.body().getData().getTable().get(0).getCurrentKM();
                        busId = response.body().getData().getTable().get(0).getBusID();
                        busNo = response.body().getData().getTable().get(0).getBusNo();
                        routeName = response.body().getData().getTable().get(0).getRouteName();
                        // The header's first part becomes the route time of the first record.
                        journeyDate = response.body().getData().getTable().get(0).getRouteTime();
                        // Stores the route company id and same-day flag for later requests; the
                        // next pickup request parses that id.
                        session.saveRouteCompany(response.body().getData().getTable().get(0).getRouteCompanyID(),
                                response.body().getData().getTable().get(0).getPSIIsSameDay());

                        busDetailText.setText(journeyDate + " || " + routeName + " || ");
                        busNumberText.setText(busNo + "\t\t");

                        // Totals come from the first row of Table1. Without it the totals keep
                        // their previous values.
                        if (response.body().getData().getTable1() != null
                                && response.body().getData().getTable1().size() > 0) {

                            totalSeats = response.body().getData().getTable1().get(0).getTotalSeat();
                            bookedSeats = response.body().getData().getTable1().get(0).getTotalBookedSeat();

                        }

                        // Per-record pass. The scalar fields set at the top of the body are
                        // overwritten by each record, so after the loop they hold the last
                        // record's values. The counters below add up this branch's seats.
                        for (int i = 0; i < seatList.size(); i++) {
                            BookingResponse.BookingRecord seat = seatList.get(i);

                            bookingStatus = seat.getIsStopBooking();

                            dropTime = seat.getPickupManName();
                            bookingStatus = seat.getIsStopBooking();
                            arrangementId = seat.getArrangementID();
                            boardingPoint = seat.getReported();
                            arrivalTime = seat.getNonReported();
                            bookingSource = seat.getPending();
                            busId = seat.getBusID();

                            // A record counts toward this branch when its FromCity equals
                            // branchName exactly.
                            if (!TextUtils.isEmpty(seat.getFromCity()) && seat.getFromCity().equals(branchName))
                                seatCounter++;

                            // Seats named in ReportedSeatDetail are marked reported locally, so
                            // drawSeatMap makes them blink and does not let them be dragged.
                            // Example: preselectedSeats 4,7 marks the records numbered 4 and 7. A
                            // list written as 4, 7 would leave ' 7', which does not equal 7,
                            // because the parts are not trimmed.
                            try {
                                if (hasPreselectedSeats) {
                                    String[] seatNos = preselectedSeats.split(",");
                                    for (String no : seatNos) {
                                        if (no.equals(seat.getBADSeatNo()))
                                            seat.setJPChartFinishStatus(1);
                                    }
                                }
                            } catch (Exception e) {
                                // no op
                            }

                            // The NonReported text is read as a label, a colon and a list of seat
                            // numbers. Example: text:4, 5 splits into 4 and ' 5', and a record of
                            // this branch with seat 5 adds one after trimming. A list without
                            // commas sets the count to 1 when it equals this seat. Text without a
                            // colon has no second part, throws inside the try and counts nothing.
                            try {
                                String[] parts = seat.getNonReported().split(":");
                                if (parts[1].contains(",")) {
                                    String[] nums = parts[1].split(",");

                                    for (String nu : nums) {

                                        if (nu.trim().equals(seat.getBADSeatNo()) && seat.getFromCity().equals(branchName))
                                            pageIndex++;
                                    }
                                } else {
                                    if ((seat.getBADSeatNo().equals(parts[1].trim())) && seat.getFromCity().equals(branchName))
                                        pageIndex = 1;
                                }
                            } catch (Exception e) {
                                // no op
                            }


                            // Same parsing as above, applied to the Pending text and counted into
                            // pendingCount.
                            try {
                                String[] parts = seat.getPending().split(":");
                                if (parts[1].contains(",")) {
                                    String[] nums = parts[1].split(",");

                                    for (String nu : nums) {

                                        if (nu.trim().equals(seat.getBADSeatNo()) && seat.getFromCity().equals(branchName))
                                            pendingCount++;
                                    }
                                } else {
                                    if ((seat.getBADSeatNo().equals(parts[1].trim())) && seat.getFromCity().equals(branchName))
                                        pendingCount = 1;
                                }
                            } catch (Exception e) {
                                // no op
                            }



                            // Keeps maxSeatNumber as the largest cell over all records for
                            // drawSeatMap's sizing.
                            if (maxSeatNumber < seat.getCADCell())
                                maxSeatNumber = seat.getCADCell();

                            // Reported seats of this branch, including those just marked from
                            // ReportedSeatDetail, are counted into boardingIndex, which is shown
                            // as the reported total.
                            if (seat.getJPChartFinishStatus() == 1 && seat.getFromCity()
                                    .equalsIgnoreCase(branchName)) {
                                boardingIndex++;
                            }
                        }

                        // The driver line comes from the first record, with the phone number
                        // appended only when present.
                        if (!TextUtils.isEmpty(seatList.get(0).getDMPhoneNo()))
                            driverDetailsText.setText(seatList.get(0).getDMDriver1() + " | " + seatList.get(0).getDMPhoneNo());
                        else
                            driverDetailsText.setText(seatList.get(0).getDMDriver1());


                        baseHelper.secondLinkText.setEnabled(true);
                        baseHelper.firstLinkText.setEnabled(true);
                        baseHelper.thirdLinkText.setEnabled(true);
                        baseHelper.fourthLinkText.setEnabled(true);

                        // The legend counts are taken from seatList, so the legend is rebuilt only
                        // after the new records are stored.
                        buildSeatTypeRows(legendLayout, seatLabels2, seatLabels, SeatArrangementActivityV2.this);

                        progressBar.setVisibility(View.GONE);

                        try {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        } catch (Exception e) {
                            // no op
                        }

                        // When booking is stopped the button is shown and labelled as a release.
                        if (bookingStatus == 1) {
                            stopBookingButton.setVisibility(View.VISIBLE);
                            stopBookingButton.setText("Release \nStop Booking");
                        } else if (reportedSeatTotal == 1)
                            stopBookingButton.setVisibility(View.VISIBLE);
                        else
                            stopBookingButton.setVisibility(View.GONE);

                        // drawSeatMap runs before the summary below because it counts bookedCount
                        // for the chosen pickup while styling buttons.
                        drawSeatMap();

                        try {
                            // Clears locally cached booking data once the map is drawn; failures
                            // are ignored.
                            database.getBusConnectDao().clearBookingData();
                        } catch (Exception e) {
                            // no op
                        }

                        // With a pickup chosen, booked seats are split into that pickup's own
                        // count, taken from drawSeatMap, and the rest, shown as other branches.
                        // Example: bookedSeats 30 and bookedCount 8 show 22 other-branch seats,
                        // and totalSeats 40 shows 10 available.
                        if (branchCount > 0) {
                            operatorText.setVisibility(View.VISIBLE);

                            totalSeatsText.setText(" Total Seats : " + totalSeats);
                            operatorText.setText(" Other Branch Booked Seats : " + (bookedSeats - bookedCount));
                            availableSeatsText.setText(" Available Seats : " + (totalSeats - bookedSeats));

                            // A spinner label containing '|' shows only its second part before the
                            // booked count.
                            if (pickupSpinner.getSelectedItem().toString().contains("|")) {
                                String[] parts = pickupSpinner.getSelectedItem().toString().split("\\|");
                                bookedSeatsText.setText(parts[1] + " Booked Seats : " + bookedCount);
                            } else {
                                bookedSeatsText.setText(pickupSpinner.getSelectedItem().toString() + " Booked Seats : " + bookedCount);
                            }
                        } else {
                            totalSeatsText.setText(" Total Seats : " + totalSeats);
                            bookedSeatsText.setText(" Booked Seats : " + bookedSeats);
                            operatorText.setVisibility(View.GONE);
                            availableSeatsText.setText(" Available Seats : " + (totalSeats - bookedSeats));
                        }

                        // The label is set again here, so a route without stop booking reads Stop
                        // Booking.
                        if (bookingStatus == 1) {
                            stopBookingButton.setText("Release \nStop Booking");
                        } else
                            stopBookingButton.setText("Stop \nBooking");

                        // The restore position has now been used, so later spinner selections
                        // redraw the map.
                        boardingPointPosition = 0;
                        // Here the reporting summary shows boardingIndex as reported and pageIndex
                        // as non-reported.
                        reportedSeatText.setText("Reported Seat :" + boardingIndex);
                        fareLabel.setText("NonReported Seat : " + pageIndex);
                        pendingSeatText.setText("Pending Seat : " + pendingCount);
                        reportedTotalLabel.setText("Total Seats : " + seatCounter);

                    } else {
                        // Status other than 1, or no records: the server message is shown and its
                        // OK button closes this screen. The dialog can still be dismissed with
                        // back, which leaves the empty screen open.
                        baseHelper.firstLinkText.setEnabled(true);
                        baseHelper.secondLinkText.setEnabled(true);
                        baseHelper.thirdLinkText.setEnabled(true);
                        baseHelper.fourthLinkText.setEnabled(true);

                        progressBar.setVisibility(View.GONE);

                        try {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        } catch (Exception e) {
                            // no op
                        }

                        seatsLoaded = false;
                        AlertDialog.Builder builder = new AlertDialog.Builder(SeatArrangementActivityV2.this);
                        builder.setMessage(response.body().getMessage());
                        builder.setTitle("Seat Arrangement");
                        builder.setCancelable(true);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                finish();
                            }
                        });
                        builder.create().show();

                    }

                } else {
                    // HTTP error: generic toast followed by a retry dialog.
                    baseHelper.firstLinkText.setEnabled(true);
                    baseHelper.secondLinkText.setEnabled(true);
                    baseHelper.thirdLinkText.setEnabled(true);
                    baseHelper.fourthLinkText.setEnabled(true);

                    progressBar.setVisibility(View.GONE);

                    try {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    } catch (Exception e) {
                        // no op
                    }

                    seatsLoaded = false;
                    Toast.makeText(SeatArrangementActivityV2.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    showRetryDialog();
                }
            }

            // Network failure: same recovery as an HTTP error, including the retry dialog.
            @Override
            public void onFailure(Call<BookingResponse> call, Throwable t) {
                baseHelper.firstLinkText.setEnabled(true);
                baseHelper.secondLinkText.setEnabled(true);
                baseHelper.thirdLinkText.setEnabled(true);
                baseHelper.fourthLinkText.setEnabled(true);

                progressBar.setVisibility(View.GONE);

                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                    // no op
                }

                seatsLoaded = false;
                Toast.makeText(SeatArrangementActivityV2.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                showRetryDialog();
            }
        });
    }
    private int stopBookingPermission;
    private String fromActivityValue = "", passengerNameValue = "";


    /**
     * Sends a seat move to the drag-and-drop API. When the reply holds both a seat block and a new
     * arrangement, it replaces seatList with that arrangement, recounts, redraws and then shows
     * the server's status message. The drop handler passes the dragged booking's PNR as
     * requestDate, the target seat plus source seats as pickupBoardingId, and
     * bookingInfo.firstValue and secondValue as seatLevel and seatStatus, so the parameter names
     * do not describe their contents. The remaining request fields come from the session.
     */
    private void submitSeatDragDrop(String requestDate, String pickupBoardingId, String seatLevel, String seatStatus) {
        // Touches are blocked until the reply or failure arrives; both callbacks clear the flag.
        try {
            // block touches while the request runs
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {

        }
        progressBar.setVisibility(View.VISIBLE);
        PnrBookingRequest pnrBookingRequest = new PnrBookingRequest(requestDate,String.valueOf(session.getCompanyId()),
                session.getRouteCompanyId(),session.getBranchId(),session.getBranchUserId(),pickupBoardingId,seatLevel,seatStatus,
                session.getOsDeviceId(),session.getRegId());

        Call<SeatDragAndDropV2Response> seatResponse = apiService.SeatDragAndDropV2(pnrBookingRequest);
        seatResponse.enqueue(new Callback<SeatDragAndDropV2Response>() {
            @Override
            public void onResponse(Call<SeatDragAndDropV2Response>call,final Response<SeatDragAndDropV2Response> response) {
                // hide progressBar
                progressBar.setVisibility(View.GONE);
                // Touches are released before any branch runs, so the dialogs below can be used.
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {

                }
                AlertDialog okDialog;
                if (response.isSuccessful() && response.body() != null) {
                    // A move counts as applied only when status is 1 and SeatBlock is non-empty.
                    // Otherwise a Ticket Detail message is shown and the map is left as it was.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().getSeatBlock()!= null && response.body().getData().getSeatBlock().size()>0) {
                        passengerName = "";

                        // Seats picked for booking refer to the old arrangement, so they are
                        // dropped.
                        try {
                            if (arrangedSeats != null && arrangedSeats.size() >0)
                                arrangedSeats.clear();
                        }catch (Exception e){

                        }

                        bookedSeatItems = new ArrayList<>();

                        // Deck markers are removed up front; drawSeatMap adds them back if the new
                        // arrangement is drawn.
                        if(legendContainer.getChildCount() >0)
                            legendContainer.removeAllViews();

                        if (response.isSuccessful() && response.body() != null) {

                            if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().getSeatArrangement() != null && response.body().getData().getSeatArrangement().size() >0) {


                                // Blink animations on reported seats are cleared before the seat
                                // views are removed.
                                try {
                                    if (seatContainer.getChildCount() > 0) {
                                        for (int j = 0; j < seatContainer.getChildCount(); j++) {
                                            View childView = seatContainer.getChildAt(j);
                                            for(int k = 0; k < seatIds.size(); k++) {
                                                int id = seatIds.get(k);

                                                if (id == childView.getId()) {
                                                    childView.clearAnimation();
                                                    break;
                                                }
                                            }

                                        }

                                        seatContainer.removeAllViews();
                                        legendContainer.removeAllViews();
                                    }
                                } catch (Exception e) {

                                }

                                // Counters and totals restart at zero because this reply replaces
                                // the arrangement entirely.
                                bookedSeats = 0;
                                totalSeats = 0;
                                pageIndex = 0;
                                boardingIndex = 0;
                                pendingCount = 0;
                                seatCounter = 0;
                                seatsLoaded = true;

                                // The check above guarantees a non-empty SeatArrangement. Its
                                // records are copied into the existing seatList object, so the
                                // list reference stays the same.
                                bookedSeatItems = response.body().getData().getSeatArrangement();

                                maxSeatNumber = bookedSeatItems.get(0).getCADCell();

                                seatList.clear();
                                seatList.addAll(bookedSeatItems);

                                kilometer = response.body().getData().getSeatArrangement().get(0).getCurrentKM();

                                busId = response.body().getData().getSeatArrangement().get(0).getBusID();
                                busNo = response.body().getData().getSeatArrangement().get(0).getBusNo();
                                routeName = response.body().getData().getSeatArrangement().get(0).getRouteName();
                                journeyDate = response.body().getData().getSeatArrangement().get(0).getJourneyDate();



                                // The route company and same-day flag of the new arrangement are
                                // saved for later requests, as in a normal load.
                                session.saveRouteCompany(response.body().getData().getSeatArrangement().get(0).getRouteCompanyID(),response.body().getData().getSeatArrangement().get(0).getPSIIsSameDay());

                                busDetailText.setText(journeyDate + " || " + routeName + " || ");
                                busNumberText.setText(busNo + "\t\t");


                                // Totals come from the first row of BookseatList when present;
                                // otherwise they stay at zero.
                                if (response.body().getData().getBookseatList() != null && response.body().getData().getBookseatList().size() > 0) {
                                    totalSeats = response.body().getData().getBookseatList().get(0).getTotalSeat();
                                    bookedSeats = response.body().getData().getBookseatList().get(0).getTotalBookedSeat();
                                }


                                // Same per-record pass as in loadSeatArrangement, but this branch
                                // is matched on getBranchName instead of getFromCity, and
                                // passengerName ends up holding the last record's passenger name.
                                for (int index = 0; index < bookedSeatItems.size(); index++) {
                                    BookingResponse.BookingRecord record = bookedSeatItems.get(index);



                                    bookingStatus = record.getIsStopBooking();
                                    passengerName = record.getJMPassengerName();
                                    bookingStatus = record.getIsStopBooking();

                                    arrangementId = record.getArrangementID();
                                    boardingPoint = record.getReported();
                                    arrivalTime = record.getNonReported();
                                    bookingSource = record.getPending();
                                    busId = record.getBusID();

                                    if (!TextUtils.isEmpty(record.getBranchName()) && record.getBranchName().equals(branchName)) {
                                        seatCounter++;
                                    }
                                    try {
                                        if (hasPreselectedSeats) {
                                            String[] split = preselectedSeats.split(",");

                                            for (String preselectedSeat : split) {
                                                if (preselectedSeat.equals(record.getBADSeatNo())) {
                                                    record.setJPChartFinishStatus(1);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {

                                    }

                                    // count this branch's seats listed after the ':' as non-reported
                                    try {
                                        String[] split = record.getNonReported().split(":");
                                        if (split[1].contains(",")) {
                                            String[] seatNos = split[1].split(",");
                                            for (String seat : seatNos) {
                                                if (seat.trim().equals(record.getBADSeatNo()) && record.getBranchName().equals(branchName)) {
                                                    boardingIndex += 1;
                                                }
                                            }
                                        } else {
                                            // A single seat number after the colon sets the count
                                            // to 1 when it matches this seat.
                                            if (record.getBADSeatNo().equals(split[1].trim()) && record.getBranchName().equals(branchName)) {
                                                boardingIndex = 1;
                                            }
                                        }
                                    } catch (Exception e) {

                                    }

                                    // count this branch's seats listed after the ':' as pending
                                    try {
                                        String[] split = record.getPending().split(":");

                                        if (split[1].contains(",")) {
                                            String[] seatNos = split[1].split(",");
                                            for (String seat : seatNos) {
                                                if (seat.trim().equals(record.getBADSeatNo()) && record.getBranchName().equals(branchName)) {
                                                    pendingCount= pendingCount+1;
                                                }
                                            }

                                        } else {
                                            if (record.getBADSeatNo().equals(split[1].trim()) && record.getBranchName().equals(branchName)) {
                                                pendingCount = 1;
                                            }
                                        }
                                    } catch (Exception e) {

                                    }

                                    if(maxSeatNumber < record.getCADCell())
                                        maxSeatNumber = record.getCADCell();

                                    // Here pageIndex counts this branch's reported seats and is
                                    // shown as reported, while boardingIndex above holds the
                                    // non-reported count.
                                    if (record.getJPChartFinishStatus() == 1) {
                                        if (record.getBranchName().equalsIgnoreCase(branchName)) {
                                            pageIndex = pageIndex+1;
                                        }
                                    }

                                }

                                if (!TextUtils.isEmpty(seatList.get(0).getDMPhoneNo())) {
                                    driverDetailsText.setText(seatList.get(0).getDMDriver1() + " | " + seatList.get(0).getDMPhoneNo());
                                }else {
                                    driverDetailsText.setText(seatList.get(0).getDMDriver1());
                                }

                                // enable click listener
                                baseHelper.secondLinkText.setEnabled(true);
                                // Links, legend and touches are restored in the same order as
                                // after a normal load.
                                baseHelper.firstLinkText.setEnabled(true);
                                baseHelper.thirdLinkText.setEnabled(true);
                                baseHelper.fourthLinkText.setEnabled(true);

                                buildSeatTypeRows(legendLayout, seatLabels2,seatLabels,  SeatArrangementActivityV2.this);

                                // hide progressBar
                                progressBar.setVisibility(View.GONE);
                                try {
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                } catch (Exception e) {

                                }


                                // Booking stopped: the button is shown and offers a release.
                                if (bookingStatus == 1) {
                                    stopBookingButton.setVisibility(View.VISIBLE);
                                    stopBookingButton.setText("Release \nStop Booking");

                                }else{
                                    if(stopBookingPermission == 1) {
                                        stopBookingButton.setVisibility(View.VISIBLE);
                                    }else{
                                        stopBookingButton.setVisibility(View.GONE);
                                    }
                                }
                                // The redraw runs before the summary, which uses the bookedCount
                                // counted during drawing.
                                drawSeatMap();


                                try {
                                    // Clears the local seat cache after redrawing; failures are
                                    // ignored.
                                    database.getBusConnectDao().clearSeatData();
                                } catch (Exception e) {

                                }

                                // Same split of booked seats by chosen pickup as in
                                // loadSeatArrangement.
                                if (branchCount > 0) {
                                    operatorText.setVisibility(View.VISIBLE);
                                    totalSeatsText.setText(" Total Seats : " + totalSeats);
                                    operatorText.setText(" Other Branch Booked Seats : " + (bookedSeats -bookedCount ));
                                    availableSeatsText.setText(" Available Seats : " + (totalSeats - bookedSeats));

                                    if(pickupSpinner.getSelectedItem().toString().contains("|")) {
                                        String[] split = pickupSpinner.getSelectedItem().toString().split("\\|");

                                        bookedSeatsText.setText(split[1] + " Booked Seats : " + bookedCount);
                                    }
                                    else
                                        bookedSeatsText.setText(pickupSpinner.getSelectedItem().toString() + " Booked Seats : " + bookedCount);
                                } else {
                                    totalSeatsText.setText(" Total Seats : " + totalSeats);
                                    bookedSeatsText.setText(" Booked Seats : " + bookedSeats);
                                    operatorText.setVisibility(View.GONE);

                                    availableSeatsText.setText(" Available Seats : " + (totalSeats - bookedSeats));
                                }

                                if(bookingStatus == 1){
                                    stopBookingButton.setText("Release \nStop Booking");

                                }else{
                                    stopBookingButton.setText("Stop \nBooking");
                                }


                                boardingPointPosition = 0;

                                // Reported shows pageIndex and non-reported shows boardingIndex,
                                // matching how this reply counted them.
                                reportedSeatText.setText("Reported Seat :" + (pageIndex));
                                fareLabel.setText("NonReported Seat : "+ boardingIndex);

                                pendingSeatText.setText("Pending Seat : "+ pendingCount);


                                reportedTotalLabel.setText("Total Seats : " + seatCounter);
                            }
                            else {
                                // Seat block present but no arrangement: the old seat buttons stay
                                // on screen, the deck markers are already gone, and seatsLoaded
                                // turns false, so seat taps and redraws are refused until a
                                // reload. The Modify Ticket dialog below still follows the toast.
                                baseHelper.firstLinkText.setEnabled(true);
                                baseHelper.secondLinkText.setEnabled(true);
                                baseHelper.thirdLinkText.setEnabled(true);
                                baseHelper.fourthLinkText.setEnabled(true);

                                // hide progressBar
                                progressBar.setVisibility(View.GONE);
                                try {
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                } catch (Exception e) {

                                }
                                seatsLoaded = false;
                                Toast.makeText(SeatArrangementActivityV2.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            baseHelper.firstLinkText.setEnabled(true);
                            baseHelper.secondLinkText.setEnabled(true);
                            baseHelper.thirdLinkText.setEnabled(true);
                            baseHelper.fourthLinkText.setEnabled(true);

                            // hide progressBar
                            progressBar.setVisibility(View.GONE);
                            try {
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            } catch (Exception e) {

                            }
                            seatsLoaded = false;
                            Toast.makeText(SeatArrangementActivityV2.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();

                            showRetryDialog();
                        }

                        // After a move, the first seat block's status message is shown under
                        // Modify Ticket.
                        AlertDialog.Builder builder = new AlertDialog.Builder(SeatArrangementActivityV2.this);
                        builder.setTitle("Modify Ticket");
                        builder.setMessage(response.body().getData().getSeatBlock().get(0).getStatusMSG());
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        okDialog = builder.create();
                        // display dialog if not finishing
                        if (isFinishing()) {
                            return;
                        }
                    } else {
                        // Status not 1, or no seat block: the seat block's message is preferred,
                        // otherwise the response message. The map is left unchanged.
                        AlertDialog.Builder builder = new AlertDialog.Builder(SeatArrangementActivityV2.this);
                        builder.setTitle("Ticket Detail");
                        builder.setMessage(response.body().getData() != null && response.body().getData().getSeatBlock() != null && response.body().getData().getSeatBlock().size() > 0
                                ? response.body().getData().getSeatBlock().get(0).getStatusMSG() : response.body().getMessage());
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        okDialog = builder.create();
                        // display dialog if not finishing
                        if (isFinishing()) {
                            return;
                        }
                    }
                } else {
                    // HTTP error: a fixed failure message.
                    AlertDialog.Builder builder = new AlertDialog.Builder(SeatArrangementActivityV2.this);
                    builder.setTitle("Ticket Detail");
                    builder.setMessage("Unable to book ticket , try again");
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    okDialog = builder.create();
                    // display dialog if not finishing
                    if (isFinishing()) {
                        return;
                    }
                }
                // All three branches assign okDialog and return early when the activity is
                // finishing, so the dialog is shown once here.
                okDialog.show();
            }

            @Override
            public void onFailure(Call<SeatDragAndDropV2Response> call, Throwable t) {
                // hide progressBar
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {

                }
                // Network failure leaves the map as it was.
                AlertDialog.Builder builder = new AlertDialog.Builder(SeatArrangementActivityV2.this);
                builder.setTitle("Seat Modify");
                builder.setMessage("Unable to book ticket , try again");
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                final AlertDialog okDialog = builder.create();
                // display dialog if not finishing
                if (!isFinishing()) {
                    okDialog.show();
                }
            }
        });


    }
    /**
     * Booking type ids from the session, parallel to seatLabels and seatLabels2. They stay null
     * when the session lacks any of the three settings, and drawSeatMap then styles no seat by
     * type.
     */
    private String[] boardingPointIds;

    /**
     * Rebuilds the legend as one coloured label per booking type, reading name - count, three per
     * row. Counts come from seatList, so it must run after the records are stored. texts and
     * colors are seatLabels2 and seatLabels, and boardingPointIds is read at the same index, so
     * the three arrays must be the same length. Tapping a label with a nonzero count opens that
     * type's PNR list.
     */
    public void buildSeatTypeRows(LinearLayout parentLayout, String[] texts, String[] colors, SeatArrangementActivityV2 seatArrangementActivity) {
        int rowLinePerButton = 3;
        int count = 0;
        int numOfButtons = texts.length;


        LinearLayout rowLayout = null;


        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        buttonParams.setMargins(5, 5, 5, 5);

        buttonParams.weight = 1;


        parentLayout.removeAllViews();

        int line = 1;
        // line is the slot in the current row, from 1 to 3. When it reaches 3, or the last type
        // has been placed, the row is attached and line restarts at 1. Example: seven types give
        // rows of 3, 3 and 1.
        for (int i = 0; line <= rowLinePerButton && count < numOfButtons; i++, count++) {
            if (line == 1) {

                rowLayout = new LinearLayout(seatArrangementActivity);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(parentParams);
                rowLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                // The row's id and tag are the index of its first label.
                rowLayout.setId(count);
                rowLayout.setTag(count);
            }

            TextView textView = new TextView(seatArrangementActivity);
            int typeSeatCount = 0;
            // List view of the ids, used to test whether a sub-type has its own label.
            List<String> stringList = Arrays.asList(boardingPointIds);
            // Booking type "3" is split into sub types 21-24; sub types without their own row are counted under "3"
            for (int a = 0; a < seatList.size(); a++) {
                // Example: with ids 1,3,21, a type 3 record with CAMIsOnline 0 is counted under
                // 21, and one with CAMIsOnline 2 is counted under 3 because 23 has no label. Type
                // 3 records are counted whatever their SeatStatus.
                if (seatList.get(a).getBookingTypeID().equals("3")) {
                    if (seatList.get(a).getCAMIsOnline() == 0 && boardingPointIds[i].equals("21")) {
                        typeSeatCount++;
                    } else if (seatList.get(a).getCAMIsOnline() == 1 && boardingPointIds[i].equals("22")) {
                        typeSeatCount++;
                    } else if (seatList.get(a).getCAMIsOnline() == 2 && boardingPointIds[i].equals("23")) {
                        typeSeatCount++;
                    } else if (seatList.get(a).getCAMIsOnline() == 3 && boardingPointIds[i].equals("24")) {
                        typeSeatCount++;
                    } else if (boardingPointIds[i].equals("3")) {
                        if (seatList.get(a).getCAMIsOnline() == 0 && !stringList.contains("21") ||
                                seatList.get(a).getCAMIsOnline() == 2 && !stringList.contains("23") ||
                                seatList.get(a).getCAMIsOnline() == 3 && !stringList.contains("24") ||
                                seatList.get(a).getCAMIsOnline() == 1 && !stringList.contains("22")) {
                            typeSeatCount++;
                        }
                    }
                } else {
                    // Other types count only records whose SeatStatus is not 3.
                    if (boardingPointIds[i].equals(seatList.get(a).getBookingTypeID()) && seatList.get(a).getSeatStatus() != 3) {
                        typeSeatCount++;
                    }
                }
            }


            textView.setText(texts[i] + " - " + typeSeatCount);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setPadding(5, 5, 5, 5);
            textView.setLayoutParams(buttonParams);

            // colors[i] must be a string Color.parseColor accepts, or this throws.
            int typeColor = Color.parseColor(colors[i]);
            int[] gradientColors = new int[]{typeColor, typeColor};
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
            // 1 px red border, thinner than the seat buttons' 2 px.
            gradientDrawable.setStroke(1, redColor);
            textView.setBackground(gradientDrawable);
            // The count is captured so the click can tell an empty type from one with bookings.
            int finalCount = typeSeatCount;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click recovers the type id by matching the label's name part against
                    // texts. The first equal name wins, and value stays 0 when none matches.
                    String[] textArray = textView.getText().toString().trim().split(" - ");
                    String value = "0";


                    if (texts != null && texts.length > 0 && textArray != null && textArray.length > 0) {
                        for (int i = 0; i < texts.length; i++) {
                            if (textArray[0].equals(texts[i])) {
                                if (boardingPointIds != null && boardingPointIds.length > 0 && i < boardingPointIds.length) {
                                    value = boardingPointIds[i];
                                    break;
                                }
                            }
                        }
                    }


                    // Types with no bookings, and type 12, show a toast instead of opening
                    // details.
                    if ((finalCount > 0) && !TextUtils.isEmpty(value) && Integer.parseInt(value) != 12) {
                        String finalBookingTypeId = value;
                        // Sub-types 21 to 24 are sent as 3, the booking type their records carry.
                        if (value.equals("21") ||
                                value.equals("22") ||
                                value.equals("23") ||
                                value.equals("24")) {
                            finalBookingTypeId = "3";
                        }
                        // The details screen gets the journey date, route, time, arrangement and
                        // source city of this trip.
                        Intent intent = new Intent(seatArrangementActivity, BookingTypeWisePNRDetailsActivity.class);
                        intent.putExtra("BookingTypeID", finalBookingTypeId);
                        intent.putExtra("JourneyDate", journeyDate2);
                        intent.putExtra("RouteID", routeId);
                        intent.putExtra("TimeID", timeId);
                        intent.putExtra("TimeID", timeId);
                        intent.putExtra("ArrangementID", arrangementId);
                        intent.putExtra("FromCityID", fromCityId);
                        startActivity(intent);
                    } else {
                        Toast.makeText(seatArrangementActivity, "No Booking Details Found", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // rowLayout is already set on the first pass because line starts at 1.
            rowLayout.addView(textView);

            if (line == 3 || count == numOfButtons - 1) {  // If it's the last button or the end of a row

                parentLayout.addView(rowLayout);

                line = 0;
            }

            line++;
        }

    }

    /**
     * Reprices chosen seats from neighbouring seats. For each chosen seat it finds the seat's
     * record by seat number and row, then every record in the same row one cell to either side
     * that has SeatStatus other than 3, CADSeatType 4, CADBlockType 0 and the chosen seat's
     * CADUDType. The chosen price becomes that neighbour's BaseFare plus (BaseFare / 100) ×
     * CDHSocialDistancePercentage when the neighbour is not chosen; with two qualifying neighbours
     * the later record wins. TripFareDetails holds seat data: TravelDate is the seat number,
     * MaxSeats the row, InfantCount the cell and StopCount the CADUDType.
     */
    public void applyFareAdjustments() {
        List<String> seats = new ArrayList<>();
        for (int i = 0; i < arrangedSeats.size(); i++) {
            seats.add(arrangedSeats.get(i).getTravelDate());
        }
        for (int j = 0; j < arrangedSeats.size(); j++) {
            for (int i = 0; i < seatList.size(); i++) {

                // Finds the chosen seat's record. The row check stops a repeated seat number on
                // another row from matching.
                if (seatList.get(i).getBADSeatNo().equals(arrangedSeats.get(j).getTravelDate()) &&
                        seatList.get(i).getCADRow().intValue() == arrangedSeats.get(j).getMaxSeats()) {
                    for (int k = 0; k < seatList.size(); k++) {
                        if (seatList.get(i).getCADRow().equals(seatList.get(k).getCADRow()) &&
                                (
                                        seatList.get(k).getCADCell() + 1 == arrangedSeats.get(j).getInfantCount() ||
                                                seatList.get(k).getCADCell() - 1 == arrangedSeats.get(j).getInfantCount()) &&
                                seatList.get(k).getSeatStatus() != 3 &&
                                seatList.get(k).getCADSeatType() == 4 &&
                                seatList.get(k).getCADBlockType() == 0 &&
                                seatList.get(k).getCADUDType() == arrangedSeats.get(j).getStopCount()
                        ) {
                            // Example: an unchosen neighbour with BaseFare 500 and percentage 50
                            // gives 500 / 100 × 50 = 250, so the price becomes 750. If that
                            // neighbour is also chosen, the price is 500.
                            if (!seats.contains(seatList.get(k).getBADSeatNo())) {
                                double val = (seatList.get(k).getBaseFare() / 100) * seatList.get(k).getCDHSocialDistancePercentage();
                                arrangedSeats.get(j).setTicketPrice((seatList.get(k).getBaseFare() + val));
                            } else {
                                arrangedSeats.get(j).setTicketPrice(seatList.get(k).getBaseFare());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a pickup flag update. On success or failure it hides the progress bar and clicks the
     * refresh icon, which relaunches this screen with the current trip and filter. The response
     * body is not inspected.
     */
    public void setPickUp(SeatPickUpRequest bookingRequest) {

        apiService.Set_IsPickUp(bookingRequest).enqueue(new Callback<ObjectListResponse>() {
            @Override
            public void onResponse(Call<ObjectListResponse> call, Response<ObjectListResponse> response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        baseHelper.notificationIcon.performClick();
                    }
                });
            }

            @Override
            public void onFailure(Call<ObjectListResponse> call, Throwable t) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        baseHelper.notificationIcon.performClick();
                    }
                });
            }
        });

    }

    /**
     * Gives a seat button a flat fill of colorStr, a 2 px red border and the inverted colour for
     * its text. The fill colour is also stored as an Integer tag, which drawSeatMap reads back
     * when it paints the female half colour. With blink 1 the seat_blink animation is attached;
     * drawSeatMap passes the record's JPChartFinishStatus, so reported seats blink.
     */
    public void styleButton(Button btn, String colorStr, int blink) {
        int color = Color.parseColor(colorStr);
        int[] colors = new int[]{color, color};
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, colors);

        gradientDrawable.setStroke(2, redColor);
        btn.setBackground(gradientDrawable);
        int textColor = invertColor(color);
        btn.setTextColor(textColor);
        btn.setTag(color);
        if (blink == 1) {
            try {
                // A failure to load the animation leaves the colours already applied.
                Animation blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.seat_blink);
                btn.setAnimation(blinkAnimation);
            } catch (Exception ex) {
            }
        }
    }
    /**
     * Comma-separated seat numbers of booked seats whose CADBlockType is 3, appended by
     * drawSeatMap and passed to a drag as seatNameList.
     */
    private final StringBuilder extraInfoText = new StringBuilder();
    /**
     * Seat numbers of the buttons drawSeatMap has added.
     */
    private List<String> bookedSeatIds = new ArrayList<>();
    /**
     * Pickup choices joined for other screens as id @ label entries separated by #. Example: ids
     * [0, 17] with labels [A, B] give 0 @ A#17 @ B.
     */
    private StringBuilder pickupData;
    /**
     * Booking of the seat being dragged, filled by onLongClick. Drop handlers read it instead of
     * the drag event's data, and a new long press replaces it.
     */
    SeatSelection bookingInfo;

    /**
     * Adds one button per record to seatContainer, placed by CADCell and CADRow, sized by its span
     * and coloured by booking type, by view mode (session RadioPrefBookReport 1 for booking, 2 for
     * reporting) and by the pickup filter. It never removes earlier views, so the navigation,
     * radio and spinner handlers clear seatContainer and legendContainer before a redraw. Button
     * ids are seatList indexes. It also rebuilds seatIds, counts bookedCount for the chosen
     * pickup, adds deck markers for two-deck layouts and gives each added button a drop listener.
     */
    public void drawSeatMap() {
        if (!hasSeatStatuses()) {
            return;
        }

        // Counts how often each seat number occurs. Numbers that occur more than once become keys
        // of duplicateSeatIdMap, and their buttons are styled but not added to seatContainer.
        // Example: two records both numbered 12 produce no visible seat 12.
        Map<String, Integer> labelCountMap = new HashMap<>();

        for (BookingResponse.BookingRecord seatRecord : seatList) {
            String label = seatRecord.getBADSeatNo();
            if (labelCountMap.containsKey(label)) {
                int count = labelCountMap.get(label);
                labelCountMap.put(label, count + 1);
            } else {
                labelCountMap.put(label, 1);
            }
        }

        List<String> duplicateLabels = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : labelCountMap.entrySet()) {
            String label = entry.getKey();
            int count = entry.getValue();
            if (count > 1) {
                duplicateLabels.add(label);
            }
        }

        Map<String, List<Object>> duplicateSeatIdMap = new HashMap<>();

        for (String label : duplicateLabels) {
            List<Object> seatIdList = new ArrayList<>();
            for (int j = 0; j < seatList.size(); j++) {
                if (label.equals(seatList.get(j).getBADSeatNo())) {
                    seatIdList.add(seatList.get(j).getBADSeatNo());
                }
            }
            duplicateSeatIdMap.put(label, seatIdList);
        }

        // Rebuilt per draw; it holds the indexes of buttons styled with blink.
        seatIds = new ArrayList<>();
        // Set when any record has CADUDType 0. Row-1 seats then get a deck marker, arr_ub for
        // CADUDType 0 and arr_lb otherwise, and legendContainer is shown.
        boolean isTwoDeck = false;
        for (int rowIndex = 0; rowIndex < seatList.size(); ++rowIndex) {
            if (seatList.get(rowIndex).getCADUDType() == 0) {
                isTwoDeck = true;
                break;
            }
        }

        for (int i = 0; i < seatList.size(); i++) {
            Button seatButton = new Button(this);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // Sizes follow the screen width. Example at 1080 px with more than 9 columns: wide
            // side 216, narrow side 108, spacing 119. With 9 columns or fewer: 270, 120 and 134.
            // Spacing is the distance between neighbouring cells or rows.
            int screenWidth = displayMetrics.widthPixels;
            int wideButtonWidth = screenWidth / 5;
            int wideButtonHeight = screenWidth / 10;

            int spacing = screenWidth / 9 - 1;
            if (maxSeatNumber <= 9) {
                wideButtonWidth = screenWidth / 4;
                wideButtonHeight = screenWidth / 9;
                spacing = screenWidth / 8 - 1;
            }

            // Text size in pixels. Example at 1080 px: 1080 / 6 / 4 = 45, minus 10 gives 35 for
            // more than 9 columns and minus 5 gives 40, which the cap below lowers to 39.
            int textSize = ((screenWidth / 6) / 4) - (maxSeatNumber > 9 ? 10 : 5);

            seatButton.setPadding(-4, -4, -4, -4);

            if (textSize > 39) {
                textSize = 39;
            }

            // Free seats (SeatStatus 0) with CADBlockType 3 get no button at all when the
            // session's DisplayTableSeat setting is 0.
            if (!(seatList.get(i).getCADBlockType() == 3 && seatList.get(i).getSeatStatus() == 0 && session.getDisplayTableSeat().equals("0"))) {

                RelativeLayout.LayoutParams seatParams;

                // CADColspan above 0 makes a wide seat, CADRowSpan above 0 a tall one, and
                // anything else a square of the narrow side. Example at 1080 px with more than 9
                // columns: 216x108, 108x216 and 108x108.
                if (seatList.get(i).getCADColspan() > 0) {
                    seatParams = new RelativeLayout.LayoutParams(wideButtonWidth, wideButtonHeight);
                } else {
                    if (seatList.get(i).getCADRowSpan() > 0) {
                        seatParams = new RelativeLayout.LayoutParams(wideButtonHeight, wideButtonWidth);
                    } else {
                        seatParams = new RelativeLayout.LayoutParams(wideButtonHeight, wideButtonHeight);
                    }
                }

                // Set position
                seatParams.setMargins(
                        (seatList.get(i).getCADCell() - 1) * spacing + 10,
                        (seatList.get(i).getCADRow() - 1) * spacing + 10,
                        0,
                        0
                );

                // The margins above are a 10 px inset plus cell and row offsets. Example: cell 3,
                // row 2, spacing 119 gives left 248 and top 129. The id equals the record's index,
                // which onClick, onLongClick and the drop listener use to find the record.
                seatButton.setId(i);
                seatButton.setLayoutParams(seatParams);
                seatButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                seatButton.setTypeface(null, Typeface.BOLD);
                seatButton.setText(seatList.get(i).getBADSeatNo());
                seatButton.clearAnimation();

                // Colouring picks the booking type whose id equals the record's BookingTypeID. In
                // the booking view without a pickup filter, typed seats keep their type colour;
                // with a filter, only booked seats at the chosen pickup do, and the rest take the
                // session's empty-seat colour. In the reporting view a seat keeps its colour only
                // when its FromCity is this branch and, with a filter, only when it is also booked
                // at the chosen pickup. Seats whose type is not configured get no type styling.
                if (boardingPointIds != null && boardingPointIds.length > 0) {
                    for (int j = 0; j < boardingPointIds.length; j++) {
                        if (boardingPointIds[j].equals(seatList.get(i).getBookingTypeID())) {
                            if (session.getRadioPrefBookReport().equals("1")) {
                                if (branchCount == 0) {
                                    // Type 3 records are coloured by sub-type: CAMIsOnline 0 to 3
                                    // use the colour configured for 21 to 24 when that id exists,
                                    // found by searching boardingPointIds, and the type 3 colour
                                    // otherwise. A styled record with JPChartFinishStatus 1 joins
                                    // seatIds. The same pattern repeats in the branches below.
                                    if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 0) {
                                        List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                        if (boardingPointList.contains("21")) {
                                            for (int k = 0; k < boardingPointList.size(); k++) {
                                                if (boardingPointList.get(k).equals("21")) {
                                                    styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                    if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                        seatIds.add(i);
                                                    }
                                                    break;
                                                }
                                            }
                                        } else {
                                            styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                            if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                seatIds.add(i);
                                            }
                                            break;
                                        }
                                    } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 1) {
                                        List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                        if (boardingPointList.contains("22")) {
                                            for (int k = 0; k < boardingPointList.size(); k++) {
                                                if (boardingPointList.get(k).equals("22")) {
                                                    styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                    if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                        seatIds.add(i);
                                                    }
                                                    break;
                                                }
                                            }
                                        } else {
                                            styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                            if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                seatIds.add(i);
                                            }
                                            break;
                                        }
                                    } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 2) {
                                        List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                        if (boardingPointList.contains("23")) {
                                            for (int k = 0; k < boardingPointList.size(); k++) {
                                                if (boardingPointList.get(k).equals("23")) {
                                                    styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                    if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                        seatIds.add(i);
                                                    }
                                                    break;
                                                }
                                            }
                                        } else {
                                            styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                            if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                seatIds.add(i);
                                            }
                                            break;
                                        }
                                    } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 3) {
                                        List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                        if (boardingPointList.contains("24")) {
                                            for (int k = 0; k < boardingPointList.size(); k++) {
                                                if (boardingPointList.get(k).equals("24")) {
                                                    styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                    if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                        seatIds.add(i);
                                                    }
                                                    break;
                                                }
                                            }
                                        } else {
                                            styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                            if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                seatIds.add(i);
                                            }
                                            break;
                                        }
                                    } else {
                                        styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                            seatIds.add(i);
                                        }
                                        break;
                                    }
                                } else {
                                    // With a pickup filter, only booked seats (SeatStatus 1) whose
                                    // PMPickupID is the chosen pickup keep a type colour.
                                    if (seatList.get(i).getPMPickupID() == branchCount && seatList.get(i).getSeatStatus() == 1) {
                                        if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 0) {
                                            List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                            if (boardingPointList.contains("21")) {
                                                for (int k = 0; k < boardingPointList.size(); k++) {
                                                    if (boardingPointList.get(k).equals("21")) {
                                                        styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                            seatIds.add(i);
                                                        }
                                                        break;
                                                    }
                                                }
                                            } else {
                                                styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                                if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                    seatIds.add(i);
                                                }
                                                break;
                                            }
                                        } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 1) {
                                            List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                            if (boardingPointList.contains("22")) {
                                                for (int k = 0; k < boardingPointList.size(); k++) {
                                                    if (boardingPointList.get(k).equals("22")) {
                                                        styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                            seatIds.add(i);
                                                        }
                                                        break;
                                                    }
                                                }
                                            } else {
                                                styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                                if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                    seatIds.add(i);
                                                }
                                                break;
                                            }
                                        } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 2) {
                                            List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                            if (boardingPointList.contains("23")) {
                                                for (int k = 0; k < boardingPointList.size(); k++) {
                                                    if (boardingPointList.get(k).equals("23")) {
                                                        styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                            seatIds.add(i);
                                                        }
                                                        break;
                                                    }
                                                }
                                            } else {
                                                styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                                if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                    seatIds.add(i);
                                                }
                                                break;
                                            }
                                        } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 3) {
                                            List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                            if (boardingPointList.contains("24")) {
                                                for (int k = 0; k < boardingPointList.size(); k++) {
                                                    if (boardingPointList.get(k).equals("24")) {
                                                        styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                            seatIds.add(i);
                                                        }
                                                        break;
                                                    }
                                                }
                                            } else {
                                                styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                                if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                    seatIds.add(i);
                                                }
                                                break;
                                            }
                                        } else {
                                            styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                            if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                seatIds.add(i);
                                            }
                                            break;
                                        }
                                    } else {
                                        // Seats outside the filter take the session's empty-seat
                                        // colour, so the chosen pickup's bookings stand out.
                                        styleButton(seatButton, session.getEmptySeatColor(), seatList.get(i).getJPChartFinishStatus());
                                        try {
                                            if (seatContainer.getChildCount() > 0) {
                                                for (int k = 0; k < seatIds.size(); k++) {
                                                    if (seatIds.get(k) == seatButton.getId()) {
                                                        seatButton.clearAnimation();
                                                        break;
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                        break;
                                    }
                                }
                            } else if (branchCount == 0 && session.getRadioPrefBookReport().equals("2") && seatList.get(i).getFromCity().equals(branchName)) {
                                // Reporting view without a filter, seat from this branch: it is
                                // coloured by type as in the booking view. Seats from other
                                // branches fall through to the final else and look empty.
                                if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 0) {
                                    List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                    if (boardingPointList.contains("21")) {
                                        for (int k = 0; k < boardingPointList.size(); k++) {
                                            if (boardingPointList.get(k).equals("21")) {
                                                styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                    seatIds.add(i);
                                                }
                                                break;
                                            }
                                        }
                                    } else {
                                        styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                            seatIds.add(i);
                                        }
                                        break;
                                    }
                                } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 1) {
                                    List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                    if (boardingPointList.contains("22")) {
                                        for (int k = 0; k < boardingPointList.size(); k++) {
                                            if (boardingPointList.get(k).equals("22")) {
                                                styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                    seatIds.add(i);
                                                }
                                                break;
                                            }
                                        }
                                    } else {
                                        styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                            seatIds.add(i);
                                        }
                                        break;
                                    }
                                } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 2) {
                                    List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                    if (boardingPointList.contains("23")) {
                                        for (int k = 0; k < boardingPointList.size(); k++) {
                                            if (boardingPointList.get(k).equals("23")) {
                                                styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                    seatIds.add(i);
                                                }
                                                break;
                                            }
                                        }
                                    } else {
                                        styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                            seatIds.add(i);
                                        }
                                        break;
                                    }
                                } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 3) {
                                    List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                    if (boardingPointList.contains("24")) {
                                        for (int k = 0; k < boardingPointList.size(); k++) {
                                            if (boardingPointList.get(k).equals("24")) {
                                                styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                    seatIds.add(i);
                                                }
                                                break;
                                            }
                                        }
                                    } else {
                                        styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                            seatIds.add(i);
                                        }
                                        break;
                                    }
                                } else {
                                    styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                    if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                        seatIds.add(i);
                                    }
                                    break;
                                }
                            } else {
                                // Reporting view with a filter: the seat keeps its colour only
                                // when booked at the chosen pickup and from this branch. Other
                                // seats reaching here look empty.
                                if (seatList.get(i).getPMPickupID() == branchCount && seatList.get(i).getSeatStatus() == 1 && session.getRadioPrefBookReport().equals("2") && seatList.get(i).getFromCity().equals(branchName)) {
                                    if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 0) {
                                        List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                        if (boardingPointList.contains("21")) {
                                            for (int k = 0; k < boardingPointList.size(); k++) {
                                                if (boardingPointList.get(k).equals("21")) {
                                                    styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                    if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                        seatIds.add(i);
                                                    }
                                                    break;
                                                }
                                            }
                                        } else {
                                            styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                            if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                seatIds.add(i);
                                            }
                                            break;
                                        }
                                    } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 1) {
                                        List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                        if (boardingPointList.contains("22")) {
                                            for (int k = 0; k < boardingPointList.size(); k++) {
                                                if (boardingPointList.get(k).equals("22")) {
                                                    styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                    if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                        seatIds.add(i);
                                                    }
                                                    break;
                                                }
                                            }
                                        } else {
                                            styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                            if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                seatIds.add(i);
                                            }
                                            break;
                                        }
                                    } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 2) {
                                        List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                        if (boardingPointList.contains("23")) {
                                            for (int k = 0; k < boardingPointList.size(); k++) {
                                                if (boardingPointList.get(k).equals("23")) {
                                                    styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                    if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                        seatIds.add(i);
                                                    }
                                                    break;
                                                }
                                            }
                                        } else {
                                            styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                            if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                seatIds.add(i);
                                            }
                                            break;
                                        }
                                    } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 3) {
                                        List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                        if (boardingPointList.contains("24")) {
                                            for (int k = 0; k < boardingPointList.size(); k++) {
                                                if (boardingPointList.get(k).equals("24")) {
                                                    styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                    if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                        seatIds.add(i);
                                                    }
                                                    break;
                                                }
                                            }
                                        } else {
                                            styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                            if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                seatIds.add(i);
                                            }
                                            break;
                                        }
                                    } else {
                                        styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                            seatIds.add(i);
                                        }
                                        break;
                                    }
                                } else {
                                    styleButton(seatButton, session.getEmptySeatColor(), seatList.get(i).getJPChartFinishStatus());
                                    try {
                                        if (seatContainer.getChildCount() > 0) {
                                            for (int k = 0; k < seatIds.size(); k++) {
                                                if (seatIds.get(k) == seatButton.getId()) {
                                                    seatButton.clearAnimation();
                                                    break;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }

                // Booked seats get markers and counts. Female passengers get -F after the seat
                // number. With a pickup filter, booked seats whose PMPickupID is the chosen pickup
                // each add one to bookedCount, which the summary then shows. Booked seats with
                // CADBlockType 3 are added to extraInfoText.
                if (seatList.get(i).getSeatStatus() == 1) {
                    if (branchCount == 0) {
                        if (seatList.get(i).getJPGender().equalsIgnoreCase("F") && seatList.get(i).getJPChartFinishStatus() == 0) {
                            seatButton.setText(seatList.get(i).getBADSeatNo() + "-F");
                        } else if (seatList.get(i).getJPGender().length() > 0 && seatList.get(i).getJPGender().equalsIgnoreCase("F") && seatList.get(i).getJPChartFinishStatus() == 1) {
                            seatButton.setText(seatList.get(i).getBADSeatNo() + "-F");
                        } else {
                            if (seatList.get(i).getCADBlockType() == 3) {
                                if (TextUtils.isEmpty(extraInfoText.toString())) {
                                    extraInfoText.append(seatList.get(i).getBADSeatNo());
                                } else {
                                    extraInfoText.append(",").append(seatList.get(i).getBADSeatNo());
                                }
                            }
                        }
                    } else {
                        if (seatList.get(i).getPMPickupID() == branchCount) {
                            if (seatList.get(i).getJPGender().length() > 0 && seatList.get(i).getJPGender().equalsIgnoreCase("F") && seatList.get(i).getJPChartFinishStatus() == 0) {
                                bookedCount++;
                                seatButton.setText(seatList.get(i).getBADSeatNo() + "-F");
                            } else if (seatList.get(i).getJPGender().length() > 0 && seatList.get(i).getJPGender().equalsIgnoreCase("F") && seatList.get(i).getJPChartFinishStatus() == 1) {
                                bookedCount++;
                                seatButton.setText(seatList.get(i).getBADSeatNo() + "-F");
                            } else {
                                if (seatList.get(i).getJPChartFinishStatus() == 0) {
                                } else if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                }
                                bookedCount++;
                            }
                            if (seatList.get(i).getCADBlockType() == 3) {
                                if (!TextUtils.isEmpty(extraInfoText.toString())) {
                                    extraInfoText.append(",").append(seatList.get(i).getBADSeatNo());
                                } else {
                                    extraInfoText.append(seatList.get(i).getBADSeatNo());
                                }
                            }
                        }
                    }
                }

                // Taps on seat buttons go to onClick. Reported seats get no long-click listener,
                // so they cannot be dragged.
                seatButton.setOnClickListener(this);
                if (seatList.get(i).getJPChartFinishStatus() != 1) {
                    seatButton.setOnLongClickListener(this);
                }

                // The overrides below, and adding the button to the map, apply only to seat
                // numbers that occur once.
                if (duplicateSeatIdMap.get(seatList.get(i).getBADSeatNo()) == null) {
                    // Block type 3 seats without a pickup (PMPickupID 0 or less) are greyed,
                    // replacing the type colour.
                    if (seatList.get(i).getCADBlockType() == 3 && seatList.get(i).getPMPickupID() <= 0) {
                        styleButton(seatButton, "#EAEAEA", seatList.get(i).getJPChartFinishStatus());
                    }

                    // MF marks a held seat, the same value onClick checks before showing hold
                    // details. It gets a fixed purple.
                    if (seatList.get(i).getJPGender().equalsIgnoreCase("MF")) {
                        styleButton(seatButton, "#6e61a5", seatList.get(i).getJPChartFinishStatus());
                    }

                    // When the session defines a female half colour, female seats get a two-tone
                    // background if they match the filter (or the prompt entry is selected) and
                    // either board at this fromCityId or are shown in the booking view.
                    if (!TextUtils.isEmpty(session.getCdhFemaleSeatHalfColor())) {
                        if (seatList.get(i).getJPGender().equalsIgnoreCase("F") && (branchCount == seatList.get(i).getPMPickupID() || pickupSpinner.getSelectedItemPosition() == 0) && (fromCityId == seatList.get(i).getJMJourneyFrom() || session.getRadioPrefBookReport().equals("1"))) {
                            // The bitmap has the wide seat size whatever the seat's own size. It
                            // is filled with the colour that styleButton stored in the tag, then a
                            // rectangle in the half colour is drawn from x = width / 2 - 2 to the
                            // right edge and from the top to width / 2 - 2. Example 216x108: x 106
                            // to 216 and y 0 to 106, nearly the whole right half.
                            Bitmap bitmap = Bitmap.createBitmap(wideButtonWidth, wideButtonHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            Paint paint = new Paint();

                            Shader gradientShader = new LinearGradient(0, 0, 0, bitmap.getHeight() / 2.0f - 2.0f, (Integer) seatButton.getTag(), (Integer) seatButton.getTag(), Shader.TileMode.MIRROR);
                            paint.setShader(gradientShader);
                            canvas.drawPaint(paint);
                            Shader gradientShader2 = new LinearGradient(0, 0, 0, bitmap.getHeight() / 2.0f - 2.0f, Color.parseColor(session.getCdhFemaleSeatHalfColor()), Color.parseColor(session.getCdhFemaleSeatHalfColor()), Shader.TileMode.CLAMP);
                            paint.setShader(gradientShader2);
                            canvas.drawRect(bitmap.getWidth() / 2.0f - 2.0f, 0, bitmap.getWidth(), bitmap.getWidth() / 2.0f - 2.0f, paint);

                            seatButton.setBackground(new BitmapDrawable(getResources(), bitmap));
                        }
                    }

                    // A * after the text marks a seat with remarks.
                    if (seatList.get(i).getRemarks() != null && !seatList.get(i).getRemarks().equals("") && seatList.get(i).getRemarks().length() > 0) {
                        seatButton.setText(seatButton.getText().toString().trim() + "*");
                    }

                    // A # marks a booking whose JMPhoneOnHold is above 0.
                    if (seatList.get(i).getJMPhoneOnHold() != 0 && seatList.get(i).getJMPhoneOnHold() > 0) {
                        seatButton.setText(seatButton.getText().toString().trim() + "#");
                    }

                    // Free seats show their rate on a second text line at 80 % size when the
                    // session's ShowRateOnSeat setting is 1.
                    if (seatList.get(i).getSeatStatus() == 0) {
                        if (session.getShowRateOnSeat().equals("1")) {
                            SpannableString spannableString = new SpannableString(seatButton.getText().toString().trim() + "\n" + seatList.get(i).getSeatRate());
                            spannableString.setSpan(new RelativeSizeSpan(0.8f), seatButton.getText().toString().trim().length(), spannableString.toString().length(), 0);
                            seatButton.setText(spannableString);
                        }
                    }

                    // Deck markers: a transparent button is made for each drawn seat and added to
                    // legendContainer when the layout has two decks, but only row-1 seats get a
                    // position above their column and a deck drawable.
                    Button label = new Button(this);

                    label.setBackgroundResource(android.R.color.transparent);
                    if (seatList.get(i).getCADRow() == 1 && isTwoDeck) {
                        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(wideButtonHeight, wideButtonHeight);
                        labelParams.leftMargin = (seatList.get(i).getCADCell() - 1) * spacing + 10;
                        labelParams.topMargin = 0;
                        labelParams.rightMargin = 0;
                        labelParams.bottomMargin = 0;
                        label.setBackgroundResource(seatList.get(i).getCADUDType() == 0
                                ? R.drawable.arr_ub
                                : R.drawable.arr_lb);
                        label.setLayoutParams(labelParams);
                    }
                    if (isTwoDeck) {
                        legendContainer.addView(label);
                        legendContainer.setVisibility(View.VISIBLE);
                    } else {
                        legendContainer.setVisibility(View.GONE);
                    }

                    seatContainer.addView(seatButton);

                    final int seatPos = i;

                    // Each drawn seat is also a drop target for a seat dragged from onLongClick.
                    // Returning true for every event keeps this view receiving the rest of the
                    // drag.
                    seatButton.setOnDragListener(new View.OnDragListener() {
                        @Override
                        public boolean onDrag(View v, DragEvent event) {
                            switch (event.getAction()) {
                                case DragEvent.ACTION_DRAG_ENTERED:
                                    break;

                                case DragEvent.ACTION_DRAG_LOCATION:
                                    // Scroll the seat map while a seat is dragged near its edges
                                    int y = (Math.round(v.getY()) + Math.round(event.getY()) - dragOffsetY);
                                    // y is the pointer's vertical position within the visible
                                    // area: the view's top plus the event's y, minus the scroll
                                    // offset. Within 50 px of the top the map scrolls up 30 px,
                                    // and past 450 px it scrolls down 30. Example: view top 600,
                                    // event y 60 and scroll 200 give 460, so the map scrolls down.
                                    if (y < 50) {
                                        scrollView.smoothScrollBy(0, -30);
                                    }
                                    if ((y + 50) > 500) {
                                        scrollView.smoothScrollBy(0, 30);
                                    }

                                    break;

                                case DragEvent.ACTION_DRAG_EXITED:
                                    break;

                                case DragEvent.ACTION_DROP:
                                    // Drops are accepted only on free seats (SeatStatus 0), and
                                    // each needs confirmation.
                                    if (seatList.get(seatPos).getSeatStatus() == 0) {

                                        AlertDialog.Builder builder = new AlertDialog.Builder(SeatArrangementActivityV2.this);
                                        builder.setMessage("Are You Sure Want To Modify Seat No. " + bookingInfo.seatNo + " To " + seatList.get(seatPos).getBADSeatNo() + " ?")
                                                .setCancelable(false)
                                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        //  Action for 'NO' Button
                                                        dialog.cancel();
                                                    }
                                                })
                                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        // The move is sent as the target seat, the PNR's
                                                        // seat list and the dragged seat. Example: seat 5 of
                                                        // a PNR holding 5 and 6, dropped on 9, gives
                                                        // 9,5,6,5.
                                                        String availableSeat = seatList.get(seatPos).getBADSeatNo() + "," + bookingInfo.seatDetail + "," + bookingInfo.seatNo;


                                                        submitSeatDragDrop(bookingInfo.pnrNo,
                                                                availableSeat,
                                                                String.valueOf(bookingInfo.firstValue),
                                                                String.valueOf(bookingInfo.secondValue));


                                                    }
                                                });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                    } else {
                                        Toast.makeText(SeatArrangementActivityV2.this, "You can't drop the seat here", Toast.LENGTH_LONG).show();
                                    }
                                // A drop falls through to the break under default.
                                case DragEvent.ACTION_DRAG_ENDED:

                                default:
                                    break;
                            }
                            return true;
                        }
                    });

                    if (!TextUtils.isEmpty(seatList.get(i).getBADSeatNo())) {
                        bookedSeatIds.add(seatList.get(i).getBADSeatNo());
                    }

                }
            }
        }

        // The back button's handler is set again on each draw. It follows the same rules as
        // onBackPressed but does not wait for a running load.
        baseHelper.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the caller was the pickup or schedule screen, a fresh drawer screen is
                // started with the task cleared, carrying the trip's company, branch and cities.
                // Any other caller is returned to by finishing.
                if (getIntent().hasExtra("FromActivity") && (fromActivity.equals("SetPickupActivity") || fromActivity.equals("BusScheduleActivity"))) {
                    Intent intent = new Intent(SeatArrangementActivityV2.this, NavigationDrawerActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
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

    /**
     * Shows a dialog with three actions for an assigned bus: quality analysis, bus schedule and
     * kilometer update. Each action closes the dialog before starting its screen with the current
     * trip's fields. Errors while building or showing the dialog are swallowed, so nothing
     * appears.
     */
    public void showKilometerDialog(Context context) {
        try {
            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            dialog.setContentView(R.layout.dialog_kilometer);
            if(dialog.getWindow()!=null)
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);

            Button btnBusSchedule = dialog.findViewById(R.id.btn_bus_schedule);
            Button btnUpdateKilometer = dialog.findViewById(R.id.btn_update_kilometer);
            Button btnUpdateQualityAnalysis=dialog.findViewById(R.id.btn_update_quality_analysis);

            btnUpdateQualityAnalysis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (dialog.isShowing())
                        dialog.dismiss();

                    Intent intent = new Intent(SeatArrangementActivityV2.this, QualityAnalysisActivity.class);
                    intent.putExtra("COMPANY_ID", companyId);
                    intent.putExtra("FLAG","1");
                    intent.putExtra("ROUTE_ID", routeId);
                    intent.putExtra("JOURNEY_DATE", journeyDate2);
                    intent.putExtra("TIME_ID", timeId);
                    intent.putExtra("COMPANY_ID", companyId);
                    startActivity(intent);
                }
            });

            btnBusSchedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // here active the bus schedule to select the bus
                    if (dialog.isShowing())
                        dialog.dismiss();

                    Intent intent = new Intent(SeatArrangementActivityV2.this, BusScheduleActivityV2.class);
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
                    intent.putExtra("ROUTE_NAME", routeName);
                    // These read the extras of the intent that opened this screen, so they carry
                    // whatever the caller sent.
                    intent.putExtra("COMPANY_NAME", getIntent().getExtras().getString("COMPANY_NAME"));
                    intent.putExtra("BRANCH_NAME", getIntent().getExtras().getString("BRANCH_NAME"));
                    intent.putExtra("BRANCH_CODE", getIntent().getExtras().getString("BRANCH_CODE"));
                    intent.putExtra("PICKUP_ID", getIntent().getExtras().getInt("PICKUP_ID"));

                    startActivity(intent);
                }
            });

            btnUpdateKilometer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (dialog.isShowing())
                        dialog.dismiss();

                    // The kilometer screen gets the bus number, the bus id and the CurrentKM value
                    // of the first record from the last load.
                    Intent intent = new Intent(SeatArrangementActivityV2.this, UpdateKilometerActivity.class);
                    intent.putExtra("BusNo", busNo);
                    intent.putExtra("Kilometer", kilometer);
                    intent.putExtra("BusId", busId);

                    intent.putExtra("JourneyDate", journeyDate2);
                    intent.putExtra("RouteId", routeId);
                    intent.putExtra("TimeId", timeId);
                    intent.putExtra("FromCityId", fromCityId);
                    intent.putExtra("ToCityId", toCityId);

                    startActivity(intent);
                }
            });

            if (dialog.getWindow()!=null)
                try {
                    // The window animation comes from the DialogAnimation style.
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                } catch (Exception ignored) {
                }

            dialog.show();

        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the booking report for flag 1 and the city-wise latest booking report otherwise, but
     * only when the last load reported booked seats. The extras include the last record's
     * PickupManName, Reported, NonReported and Pending strings kept by the load.
     */
    public void showBookingReport(int bookingreport) {
        if (bookedSeats > 0) {
            Intent intent;
            if (bookingreport == 1) {
                intent = new Intent(this, BookingReportAPIActivity.class);
            } else {
                intent = new Intent(this, CityWiseLatestBookingReportActivity.class);
            }

            intent.putExtra("RouteName", journeyDate + "  " + routeName);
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
            intent.putExtra("ROUTE_TIME", journeyDate);
            intent.putExtra("FROMCITY_NAME", fromCityName);
            intent.putExtra("JOURNEY_DATE", journeyDate2);
            intent.putExtra("FromActivity", fromActivity);
            intent.putExtra("PickupManName", dropTime);
            intent.putExtra("Reported", boardingPoint);
            intent.putExtra("NonReported", arrivalTime);
            intent.putExtra("Pending", bookingSource);
            intent.putExtra("FromCityID", fromCityId);
            intent.putExtra("ToCItyID", toCityId);

            startActivity(intent);
        } else
            Toast.makeText(this, bookingreport == 1 ? "Sorry, unable to view booking report" : "Sorry, unable to view city wise booking report", Toast.LENGTH_LONG).show();
    }

    /**
     * Opens the time-wise branch memo with the same extras as the booking report plus
     * ArrangementID, without checking for bookings.
     */
    public void openTimeWiseBranchMemo() {
        Intent intent = new Intent(this, TimeWiseBranchMemoActivity.class);
        intent.putExtra("RouteName", journeyDate + "  " + routeName);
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
        intent.putExtra("ROUTE_TIME", journeyDate);
        intent.putExtra("FROMCITY_NAME", fromCityName);
        intent.putExtra("JOURNEY_DATE", journeyDate2);
        intent.putExtra("FromActivity", fromActivity);
        intent.putExtra("PickupManName", dropTime);
        intent.putExtra("Reported", boardingPoint);
        intent.putExtra("NonReported", arrivalTime);
        intent.putExtra("Pending", bookingSource);
        intent.putExtra("FromCityID", fromCityId);
        intent.putExtra("ToCItyID", toCityId);
        intent.putExtra("ArrangementID", arrangementId);
        startActivity(intent);
    }

    /**
     * Adds the record at index i (a button id) to arrangedSeats. The TripFareDetails setters do
     * not match what they store: TravelDate holds the seat number, DroppingPoint the gender letter
     * passed as destCityId, LuggageCount SeatStatus, MinAge CADSeatType, ChildCount CADBlockType,
     * PassengerName the PNR, SeatNumbers the passenger name, BoardingPoint the phone, AdultCount
     * PMPickupID, StopCount CADUDType, MaxSeats CADRow, InfantCount CADCell, TicketPrice SeatRate
     * and Pnr the booking type name. applyFareAdjustments and onClick read them back through the
     * matching getters.
     */
    void addArrangementSeat(int i, String destCityId) {
        TripFareDetails tripFareDetails = new TripFareDetails();

        tripFareDetails.setTravelDate(seatList.get(i).getBADSeatNo());
        tripFareDetails.setLuggageCount(seatList.get(i).getSeatStatus());
        tripFareDetails.setMinAge(seatList.get(i).getCADSeatType());
        tripFareDetails.setChildCount(seatList.get(i).getCADBlockType());
        tripFareDetails.setPassengerName(seatList.get(i).getJMPNRNO());
        tripFareDetails.setSeatNumbers(seatList.get(i).getJMPassengerName());
        tripFareDetails.setBoardingPoint(seatList.get(i).getJMPhone1());
        tripFareDetails.setAdultCount(seatList.get(i).getPMPickupID());
        tripFareDetails.setDroppingPoint(destCityId);
        tripFareDetails.setStopCount(seatList.get(i).getCADUDType());
        tripFareDetails.setMaxSeats(seatList.get(i).getCADRow());
        tripFareDetails.setInfantCount(seatList.get(i).getCADCell());
        tripFareDetails.setAdultCount(seatList.get(i).getPMPickupID());
        tripFareDetails.setMinAge(seatList.get(i).getCADSeatType());
        tripFareDetails.setTicketPrice(seatList.get(i).getSeatRate());
        tripFareDetails.setBaseFare(seatList.get(i).getBaseFare());
        tripFareDetails.setPnr(seatList.get(i).getBookingTypeName());
        arrangedSeats.add(tripFareDetails);
    }

    /**
     * Handles the scanner's result; the scanned PNR arrives in the data extra.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the PNR scan
        if (requestCode == 108) {
            // When the scanner returns no data, the screen is refreshed instead.
            if(data!=null){

                // The last seat row matching the scanned PNR decides the outcome. If it is already
                // reported, canReport ends false and the Reporting button is not offered, even if
                // earlier rows matched.
                boolean canReport = false;
                String seatnumber = "";

                String toastmessage = "Pnr Not Found";

                // Example: a PNR whose records are seat 4 (reported) and then seat 5 gives the
                // Reporting option for 5. With seat 5 first and the reported seat 4 last, the
                // dialog says Pnr Already Reported and offers no Reporting option, although seat 5
                // was still collected.
                for (int i = 0; i < seatList.size(); i++) {
                    if (seatList.get(i).getJMPNRNO().equals(data.getStringExtra("data"))) {
                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                            canReport = false;
                            toastmessage = "Pnr Already Reported";
                        }else{
                            canReport = true;
                            if (TextUtils.isEmpty(seatnumber)) {
                                seatnumber = seatList.get(i).getBADSeatNo();
                            } else {
                                seatnumber = seatnumber + "," + seatList.get(i).getBADSeatNo();
                            }

                            toastmessage = "PNR Number - " + data.getStringExtra("data") + "\nSeat Number - " + seatnumber;
                        }
                    }
                }

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

                alertDialogBuilder.setTitle("Scan To Reporting");

                alertDialogBuilder.setMessage(toastmessage);
                alertDialogBuilder.setCancelable(false);

                // Next Scan clicks the scan icon, which checks the camera permission and opens the
                // scanner again.
                alertDialogBuilder.setPositiveButton("Next Scan", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        baseHelper.leftIcon.performClick();

                    }
                });

                if (canReport) {
                    final String finalSeatnumber = seatnumber;
                    alertDialogBuilder.setNegativeButton("Reporting", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();

                            // The scanned PNR is recorded in boardingPointNames and its local seat
                            // rows are updated. The report service below is started either way.
                            boardingPointNames.add(data.getStringExtra("data"));
                            if (boardingPointNames.contains(data.getStringExtra("data"))) {
                                for (int i = 0; i < seatList.size(); i++) {
                                    if (seatList.get(i).getJMPNRNO().equals(data.getStringExtra("data"))) {
                                        seatList.get(i).setCADBlockType(0);
                                        seatList.get(i).setJPChartFinishStatus(1);

                                    }
                                }
                            }


                            // The service gets the PNR, the unreported seats collected above and
                            // the trip and branch ids, with int_flag 1. The map is not redrawn
                            // here, so the buttons keep their old look until the next draw.
                            Intent intent = new Intent(SeatArrangementActivityV2.this, ReportSeatService.class);
                            intent.putExtra("sel_pnrno", data.getStringExtra("data"));
                            intent.putExtra("cbs_seatno", finalSeatnumber);
                            intent.putExtra("sel_CompanyID", session.getCompanyId());
                            intent.putExtra("sel_RouteID", routeId);
                            intent.putExtra("sel_TimeID", timeId);
                            intent.putExtra("sel_FromCityID", fromCityId);
                            intent.putExtra("sel_DestID", toCityId);
                            intent.putExtra("sel_BranchID", branchId);
                            intent.putExtra("sel_BranchUserID", branchUserId);
                            intent.putExtra("int_flag", 1);
                            startService(intent);

                            // The scanner then opens again for the next ticket.
                            baseHelper.leftIcon.performClick();
                        }
                    });
                }

                // Cancel refreshes the whole screen through the refresh icon.
                alertDialogBuilder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        baseHelper.notificationIcon.performClick();
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();

                // Dialogs are not shown on a finishing activity.
                if (!isFinishing()) {
                    alertDialog.show();
                }
            } else {
                baseHelper.notificationIcon.performClick();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a load shows the progress bar.
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }

        // Same destination rules as the back button handler set in drawSeatMap.
        if (getIntent().hasExtra("FromActivity") && (fromActivity.equals("SetPickupActivity") || fromActivity.equals("BusScheduleActivity"))) {
            Intent intent = new Intent(this, NavigationDrawerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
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

	private TextView txtBoard, txtBookingStatus;
	private String mfSeatNo;
	private String layoutName;
	private final StringBuilder tableSeatBuilder = new StringBuilder();

	/**
	 * Handles the update-booking button and the seat buttons, told apart by id, since seat ids are
	 * seatList indexes. For a seat, its record decides the outcome: block types 1 and 2 ignore the
	 * tap, held seats show hold details, a stopped route offers a release, existing bookings open
	 * SetPickupActivity, and free seats are selected, changed or deselected through gender
	 * dialogs.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btnUpdateBooking) {
			if (bookingStatus == 1) {
				Toast.makeText(this, "Route Stop Booking", Toast.LENGTH_SHORT)
						.show();
			} else {
				// Each builder keeps the chosen seats in arrangedSeats order; entries after the
				// first are joined with a comma or, for Seat_No, with ' | '. Example: seats 4 (M)
				// and 5 (F) give SeatNumber 4,5, Seat_Gender M,F and Seat_No 4,M,<rate> |
				// 5,F,<rate>.
				StringBuilder seatNoBuilder = new StringBuilder();
				StringBuilder seatTypeBuilder = new StringBuilder();
				StringBuilder seatRateBuilder = new StringBuilder();
				StringBuilder seatNumberBuilder = new StringBuilder();
				StringBuilder seatGenderBuilder = new StringBuilder();
				StringBuilder baseFareBuilder = new StringBuilder();
				int passengerCount = 0;
				if (arrangedSeats != null && arrangedSeats.size() > 0) {

					// When the first record's ServiceTaxRate is 4, the neighbour-based prices are
					// applied before the rates are read.
					if (this.seatList.get(0).getServiceTaxRate() == 4)
						applyFareAdjustments();
					for (int i = 0; i < arrangedSeats.size(); i++) {
						TripFareDetails seat = arrangedSeats.get(i);
						passengerCount++;
						if (i == 0) {
							seatNoBuilder.append(seat.getTravelDate())
									.append(",")
									.append(seat.getDroppingPoint())
									.append(",").append(seat.getTicketPrice());
							seatTypeBuilder.append(seat.getMinAge());
							seatRateBuilder.append(seat.getTicketPrice());
							seatNumberBuilder.append(seat.getTravelDate());
							seatGenderBuilder.append(seat.getDroppingPoint());
							baseFareBuilder.append(seat.getBaseFare());
							// branchCount takes the first chosen seat's PMPickupID, which is
							// stored in AdultCount.
							branchCount = seat.getAdultCount();
						} else {
							seatNoBuilder.append(" | ").append(seat.getTravelDate()).append(",")
									.append(seat.getDroppingPoint()).append(",")
									.append(seat.getTicketPrice());
							seatTypeBuilder.append(",").append(seat.getMinAge());
							seatRateBuilder.append(",").append(seat.getTicketPrice());
							seatNumberBuilder.append(",").append(seat.getTravelDate());
							seatGenderBuilder.append(",").append(seat.getDroppingPoint());
							baseFareBuilder.append(",").append(seat.getBaseFare());
						}
					}
				}
				// The booking screen opens only with at least one chosen seat and with
				// IsStopBooking at 0.
				if (passengerCount > 0 && bookingStatus == 0) {
					Intent intent = new Intent(this, Activity_BookTicket.class);
					intent.putExtra("FROMCITY_NAME", fromCityName);
					intent.putExtra("TOCITY_NAME", toCityName);
					intent.putExtra("COMPANY_ID", companyId);
					intent.putExtra("BRANCH_ID", branchId);
					intent.putExtra("BRANCHUSER_ID", branchUserId);
					intent.putExtra("ROUTE_ID", routeId);
					intent.putExtra("TIME_ID", timeId);
					intent.putExtra("FROMCITY_ID", fromCityId);
					intent.putExtra("TOCITY_ID", toCityId);
					intent.putExtra("Seat_No", seatNoBuilder.toString());
					intent.putExtra("Seat_Gender", seatGenderBuilder.toString());
					intent.putExtra("SeatNumber", seatNumberBuilder.toString());
					intent.putExtra("SeatType", seatTypeBuilder.toString());
					intent.putExtra("TotalPax", passengerCount);
					intent.putExtra("SeatRate", seatRateBuilder.toString());
					intent.putExtra("JOURNEY_DATE", journeyDate2);
					// The journey date is also sent as epoch milliseconds; if parsing fails, that
					// extra is left out.
					try { intent.putExtra("JOURNEY_DATE_FOR_QR", displayDateFormat.parse(journeyDate2).getTime()); } catch (ParseException e) { e.printStackTrace(); }
					intent.putExtra("RouteName", routeName);
					intent.putExtra("ROUTE_TIME", journeyDate);
					intent.putExtra("BUS_NO", busNo);
					intent.putExtra("ArrangementId", arrangementId);
					intent.putExtra("CityTime", startTime);
					intent.putExtra("ITSBusSchedulePostion", boardingPosition);
					intent.putExtra("SP_BOARDINGPOINT_POSITION", boardingPointPosition);
					intent.putExtra("BoardingDroppingData", boardingDroppingData);
					// The fare and tax settings are the first seat row's, as the older chart sends them.
					intent.putExtra("BaseFareString", baseFareBuilder.toString());
					intent.putExtra("IsIncludeTax", seatList.get(0).getIsIncludeTax().intValue());
					intent.putExtra("OCBR_AllowFareChange", seatList.get(0).getOCBRAllowFareChange());
					intent.putExtra("ServiceTaxRate", seatList.get(0).getServiceTaxRate());
					intent.putExtra("CM_ServiceTaxRoundUp", seatList.get(0).getCMServiceTaxRoundUp());
					intent.putExtra("CM_IsSTBranch", seatList.get(0).getCMIsSTBranch());
					intent.putExtra("CM_IsSTOffline", seatList.get(0).getCMIsSTOffline());
					intent.putExtra("CM_IsSTLogin", seatList.get(0).getCMIsSTLogin());
					intent.putExtra("CM_IsSTBankCard", seatList.get(0).getCMIsSTBankCard());
					intent.putExtra("CM_IsSTITSPLWallet", seatList.get(0).getCMIsSTITSPLWallet());
					intent.putExtra("CM_IsSTRemotePayment", seatList.get(0).getCMIsSTRemotePayment());
					startActivity(intent);
				} else {
					Toast.makeText(getApplicationContext(), "Please Select Atleast One Seat", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			// Seat taps need a completed load.
			if (seatsLoaded && hasSeatStatuses()) {
				if (seatList != null && seatList.size() > 0) {
					// The tapped seat's PNR is kept to collect the other seats of the same ticket.
					passengerName = seatList.get(view.getId()).getJMPNRNO();
					String remarks = seatList.get(view.getId()).getRemarks();
					// Seats with CADBlockType 1 or 2 ignore taps.
					if (seatList.get(view.getId()).getCADBlockType() == 1
							|| seatList.get(view.getId()).getCADBlockType() == 2) {
						return;
					} else if (!(bookedOnly && seatList.get(view.getId()).getIsAllowProcess() == 1)) {
						AlertDialog.Builder builder;
						if (seatList.get(view.getId()).getJPGender()
								.equalsIgnoreCase("MF")) { // held seat: show hold details
							builder = new AlertDialog.Builder(
									this);
							// The message lists who holds the seat, the passenger's contact, route
							// and pickup, and the release time. OK only closes it.
							builder.setTitle("Hold Seat Details");
							builder.setMessage(seatList.get(view.getId())
									.getSeatHoldBy()
									+ "\n\nPassenger Name : "
									+ seatList.get(view.getId())
											.getJMPassengerName()
									+ "\nPhone No : "
									+ seatList.get(view.getId()).getJMPhone1()
									+ "\nEmail ID : "
									+ seatList.get(view.getId()).getEmailID()
									+ "\nRoute : "
									+ seatList.get(view.getId()).getFromCity()
									+ " To "
									+ seatList.get(view.getId()).getToCity()
									+ "\nRelease Time : "
									+ seatList.get(view.getId())
											.getHoldReleaseDateTime()
									+ "\nPickup : "
									+ seatList.get(view.getId()).getPickUPTime()
									+ "\n");
							builder.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog, int which) {

										}
									});
						} else {
							// On a stopped route, any other seat tap shows this notice. Release
							// hands over to the stop-booking button, which asks for confirmation
							// before sending anything.
							if (bookingStatus == 1) {
								builder = new AlertDialog.Builder(
										this);
								builder.setTitle("Route Stop Booking");
								builder.setMessage("This Route Is Stop Booking");
								builder.setPositiveButton("OK",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {

											}
										});
								builder.setNegativeButton("Release",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int i) {
												dialog.dismiss();
												stopBookingButton
														.performClick();
											}
										});
							} else {
								// IsAllowProcess 1 marks an existing booking, which opens
								// SetPickupActivity. Booking type 2 always does so. Other types do
								// when GaShowAllToolTip is 1, or, when it is 0, only for seats
								// booked by this user's branch. The three branches build the same
								// extras.
								if (seatList.get(view.getId())
										.getIsAllowProcess() == 1) {
									Intent intent = null;
									boolean hideBtn;
									if (seatList.get(view.getId()).getBookingTypeID().equals("2")) {
										priceBuilder = new StringBuilder();
										pickupData = new StringBuilder();
										StringBuilder seatgenderBuilder = new StringBuilder();
										StringBuilder seatrateBuilder = new StringBuilder();
										StringBuilder serviceTaxBuilder = new StringBuilder();

										// Collects, in record order, the seat numbers, rates,
										// include-tax flags and genders of every record with the
										// same PNR (case ignored), each comma-joined. Example: a
										// PNR on seats 4 and 5 gives SEATDETAIL 4,5.
										for (int index = 0; index < seatList
												.size(); index++) {
											if (passengerName
													.equalsIgnoreCase(seatList
															.get(index)
															.getJMPNRNO())) {
												if (TextUtils
														.isEmpty(priceBuilder
																.toString()))
													priceBuilder
															.append(seatList
																	.get(index)
																	.getBADSeatNo());
												else
													priceBuilder
															.append(",")
															.append(seatList
																	.get(index)
																	.getBADSeatNo());
											}
											if (passengerName
													.equalsIgnoreCase(seatList
															.get(index)
															.getJMPNRNO())) {
												if (!TextUtils
														.isEmpty(seatrateBuilder))
													seatrateBuilder.append(",");
												seatrateBuilder.append(seatList
														.get(index)
														.getSeatRate());
											}
											if (passengerName
													.equalsIgnoreCase(seatList
															.get(index)
															.getJMPNRNO())) {
												if (!TextUtils
														.isEmpty(serviceTaxBuilder))
													serviceTaxBuilder
															.append(",");
												serviceTaxBuilder
														.append(seatList
																.get(index)
																.getIsIncludeTax());
											}
											if (passengerName
													.equalsIgnoreCase(seatList
															.get(index)
															.getJMPNRNO())) {
												if (!TextUtils
														.isEmpty(seatgenderBuilder))
													seatgenderBuilder
															.append(",");
												seatgenderBuilder
														.append(seatList
																.get(index)
																.getJPGender());
											}
										}
										// Pickup choices go along as PICKUPDATA, the prompt entry
										// included.
										if (filterIds != null
												&& filterIds.size() > 0) {
											for (int index = 0; index < filterIds
													.size(); index++) {
												if (TextUtils.isEmpty(pickupData
														.toString()))
													pickupData
															.append(filterIds
																	.get(index))
															.append(" @ ")
															.append(filterLabels
																	.get(index));
												else
													pickupData
															.append("#")
															.append(filterIds
																	.get(index))
															.append(" @ ")
															.append(filterLabels
																	.get(index));
											}
										}

										intent = new Intent(this,
												SetPickupActivity.class);
										intent.putExtra("BUS_NO", busNo);
										intent.putExtra("IncludeServiceText",
												serviceTaxBuilder.toString());
										intent.putExtra("COMPANY_ID",
												companyId);
										intent.putExtra("FROMCITY_NAME",
												fromCityName);
										intent.putExtra("TOCITY_NAME",
												toCityName);
										intent.putExtra("TOCITY_NAME_MID",
												seatList.get(view.getId())
														.getToCity());
										intent.putExtra("FROMCITY_NAME_MID",
												seatList.get(view.getId())
														.getFromCity());
										intent.putExtra("TOCITY_ID_MID", 0);
										intent.putExtra("BRANCH_ID", branchId);
										intent.putExtra("BRANCHUSER_ID",
												branchUserId);
										intent.putExtra("FROMCITY_ID",
												fromCityId);
										intent.putExtra("TOCITY_ID", toCityId);
										intent.putExtra("ROUTE_ID", routeId);
										intent.putExtra("TIME_ID", timeId);
										intent.putExtra("START_TIME", startTime);
										intent.putExtra("SEAT", seatList
												.get(view.getId())
												.getBADSeatNo());
										intent.putExtra("PNRNO", seatList.get(
												view.getId()).getJMPNRNO());
										intent.putExtra("PAX_NAME", seatList
												.get(view.getId())
												.getJMPassengerName());
										intent.putExtra("PICKUP_NAME", seatList
												.get(view.getId())
												.getPickUPTime());
										intent.putExtra("DROPUP_NAME", seatList.get(view.getId()).getDropName());
										intent.putExtra("PAX_NUM", seatList.get(
												view.getId()).getJMPhone1());
										intent.putExtra("PICKUP_ID", seatList
												.get(view.getId())
												.getPMPickupID());
										intent.putExtra("ROUTE_NAME",
												routeName);
										intent.putExtra("ROUTE_TIME",
												journeyDate);
										intent.putExtra("ISALLOWPROCESS",
												seatList.get(view.getId())
														.getIsAllowProcess());
										intent.putExtra("tableSeatNo",
												tableSeatBuilder.toString());
										intent.putExtra("JOURNEY_DATE",
												journeyDate2);

										intent.putExtra(
												"BOOKINGTYPENAME",
												seatList.get(view.getId())
														.getBookingTypeName());
										intent.putExtra("SEATDETAIL",
												priceBuilder.toString());
										intent.putExtra("SEATGENDER",
												seatgenderBuilder.toString());
										intent.putExtra("SEATRATE",
												seatrateBuilder.toString());
										intent.putExtra("PICKUPDATA",
												pickupData.toString());

										intent.putExtra("BOOKINGUSER",
												seatList.get(view.getId())
														.getBookingUser());
										intent.putExtra("TOTALAMOUNT",
												seatList.get(view.getId())
														.getTotalAmount());
										intent.putExtra("BOOKINGTYPEID",
												seatList.get(view.getId())
														.getBookingTypeID());
										intent.putExtra("COMPANY_NAME",
												getIntent().getExtras()
														.getString(
																"COMPANY_NAME"));
										intent.putExtra("BRANCH_NAME",
												getIntent().getExtras()
														.getString(
																"BRANCH_NAME"));
										intent.putExtra("BRANCH_CODE",
												getIntent().getExtras()
														.getString(
																"BRANCH_CODE"));
										intent.putExtra("RouteName", routeName);
										intent.putExtra("Remarks", remarks);
										intent.putExtra("ArrangementID",
												arrangementId);
										intent.putExtra(
												"ITSBusSchedulePostion",
												boardingPosition);
										intent.putExtra("ReportedSeatString",
												boardingPoint);
										// The spinner position is passed so the next screen can
										// return to the same filter.
										intent.putExtra(
												"SP_BOARDINGPOINT_POSITION",
												pickupSpinner
														.getSelectedItemPosition());

										intent.putExtra(
												"ISonHoldUnhold",
												seatList.get(view.getId())
														.getJMPhoneOnHold());
										intent.putExtra(
												"BookingDateTime",
												seatList.get(view.getId())
														.getBookingDateTime());
										intent.putExtra("B2COrderNo",
												seatList.get(view.getId())
														.getB2COrderNo());
										intent.putExtra(
												"WalletTypeID",
												seatList.get(view.getId())
														.getWalletTypeID());
										intent.putExtra(
												"JourneyDate",
												seatList.get(view.getId())
														.getJourneyDate());

										// Hide_Button is set for seats that are reported
										// (JPChartFinishStatus 1) and unblocked (CADBlockType 0).
										if ((seatList.get(view.getId())
												.getCADBlockType() == 0)
												&& (seatList.get(view.getId())
														.getJPChartFinishStatus() == 1)) {
											hideBtn = true;
										} else {
											hideBtn = false;
										}
									} else if ((!seatList.get(view.getId())
											.getBookingTypeID().equals("2"))
											&& (session.getGaShowAllToolTip() != null)
											&& !(session.getGaShowAllToolTip().equals(""))
											&& (session.getGaShowAllToolTip().equals("1"))) {
										// Same data collection as for booking type 2, reached when
										// the session shows details for all booking types.
										priceBuilder = new StringBuilder();
										pickupData = new StringBuilder();
										StringBuilder seatgenderBuilder = new StringBuilder();
										StringBuilder seatrateBuilder = new StringBuilder();
										StringBuilder serviceTaxBuilder = new StringBuilder();

										for (int index = 0; index < seatList
												.size(); index++) {
											if (passengerName
													.equalsIgnoreCase(seatList
															.get(index)
															.getJMPNRNO())) {
												if (TextUtils
														.isEmpty(priceBuilder
																.toString()))
													priceBuilder
															.append(seatList
																	.get(index)
																	.getBADSeatNo());
												else
													priceBuilder
															.append(",")
															.append(seatList
																	.get(index)
																	.getBADSeatNo());
											}
											if (passengerName
													.equalsIgnoreCase(seatList
															.get(index)
															.getJMPNRNO())) {
												if (!TextUtils
														.isEmpty(seatrateBuilder))
													seatrateBuilder.append(",");
												seatrateBuilder.append(seatList
														.get(index)
														.getSeatRate());
											}
											if (passengerName
													.equalsIgnoreCase(seatList
															.get(index)
															.getJMPNRNO())) {
												if (!TextUtils
														.isEmpty(serviceTaxBuilder))
													serviceTaxBuilder
															.append(",");
												serviceTaxBuilder
														.append(seatList
																.get(index)
																.getIsIncludeTax());
											}
											if (passengerName
													.equalsIgnoreCase(seatList
															.get(index)
															.getJMPNRNO())) {
												if (!TextUtils
														.isEmpty(seatgenderBuilder))
													seatgenderBuilder
															.append(",");
												seatgenderBuilder
														.append(seatList
																.get(index)
																.getJPGender());
											}
										}
										if (filterIds != null
												&& filterIds.size() > 0) {
											for (int index = 0; index < filterIds
													.size(); index++) {
												if (TextUtils.isEmpty(pickupData
														.toString()))
													pickupData
															.append(filterIds
																	.get(index))
															.append(" @ ")
															.append(filterLabels
																	.get(index));
												else
													pickupData
															.append("#")
															.append(filterIds
																	.get(index))
															.append(" @ ")
															.append(filterLabels
																	.get(index));

											}
										}

										intent = new Intent(this,
												SetPickupActivity.class);
										intent.putExtra("BUS_NO", busNo);
										intent.putExtra("IncludeServiceText",
												serviceTaxBuilder.toString());
										intent.putExtra("COMPANY_ID",
												companyId);
										intent.putExtra("FROMCITY_NAME",
												fromCityName);
										intent.putExtra("TOCITY_NAME",
												toCityName);
										intent.putExtra("TOCITY_NAME_MID",
												seatList.get(view.getId())
														.getToCity());
										intent.putExtra("FROMCITY_NAME_MID",
												seatList.get(view.getId())
														.getFromCity());
										intent.putExtra("TOCITY_ID_MID", 0);
										intent.putExtra("BRANCH_ID", branchId);
										intent.putExtra("BRANCHUSER_ID",
												branchUserId);
										intent.putExtra("FROMCITY_ID",
												fromCityId);
										intent.putExtra("TOCITY_ID", toCityId);
										intent.putExtra("ROUTE_ID", routeId);
										intent.putExtra("TIME_ID", timeId);
										intent.putExtra("START_TIME", startTime);
										intent.putExtra("SEAT", seatList
												.get(view.getId())
												.getBADSeatNo());
										intent.putExtra("PNRNO", seatList.get(
												view.getId()).getJMPNRNO());
										intent.putExtra("PAX_NAME", seatList
												.get(view.getId())
												.getJMPassengerName());
										intent.putExtra("PICKUP_NAME", seatList
												.get(view.getId())
												.getPickUPTime());
										intent.putExtra("DROPUP_NAME", seatList.get(view.getId()).getDropName());
										intent.putExtra("PAX_NUM", seatList.get(
												view.getId()).getJMPhone1());
										intent.putExtra("PICKUP_ID", seatList
												.get(view.getId())
												.getPMPickupID());
										intent.putExtra("ROUTE_NAME",
												routeName);
										intent.putExtra("ROUTE_TIME",
												journeyDate);
										intent.putExtra("ISALLOWPROCESS",
												seatList.get(view.getId())
														.getIsAllowProcess());
										intent.putExtra("tableSeatNo",
												tableSeatBuilder.toString());
										intent.putExtra("JOURNEY_DATE",
												journeyDate2);

										intent.putExtra(
												"BOOKINGTYPENAME",
												seatList.get(view.getId())
														.getBookingTypeName());
										intent.putExtra("SEATDETAIL",
												priceBuilder.toString());
										intent.putExtra("SEATGENDER",
												seatgenderBuilder.toString());
										intent.putExtra("SEATRATE",
												seatrateBuilder.toString());
										intent.putExtra("PICKUPDATA",
												pickupData.toString());

										intent.putExtra("BOOKINGUSER",
												seatList.get(view.getId())
														.getBookingUser());
										intent.putExtra("TOTALAMOUNT",
												seatList.get(view.getId())
														.getTotalAmount());
										intent.putExtra("BOOKINGTYPEID",
												seatList.get(view.getId())
														.getBookingTypeID());
										intent.putExtra("COMPANY_NAME",
												getIntent().getExtras()
														.getString(
																"COMPANY_NAME"));
										intent.putExtra("BRANCH_NAME",
												getIntent().getExtras()
														.getString(
																"BRANCH_NAME"));
										intent.putExtra("BRANCH_CODE",
												getIntent().getExtras()
														.getString(
																"BRANCH_CODE"));
										intent.putExtra("RouteName", routeName);
										intent.putExtra("Remarks", remarks);
										intent.putExtra("ArrangementID",
												arrangementId);
										intent.putExtra(
												"ITSBusSchedulePostion",
												boardingPosition);
										intent.putExtra("ReportedSeatString",
												boardingPoint);
										intent.putExtra(
												"SP_BOARDINGPOINT_POSITION",
												pickupSpinner
														.getSelectedItemPosition());
										intent.putExtra(
												"ISonHoldUnhold",
												seatList.get(view.getId())
														.getJMPhoneOnHold());
										intent.putExtra(
												"BookingDateTime",
												seatList.get(view.getId())
														.getBookingDateTime());
										intent.putExtra("B2COrderNo",
												seatList.get(view.getId())
														.getB2COrderNo());
										intent.putExtra(
												"WalletTypeID",
												seatList.get(view.getId())
														.getWalletTypeID());
										intent.putExtra(
												"JourneyDate",
												seatList.get(view.getId())
														.getJourneyDate());

										if ((seatList.get(view.getId())
												.getCADBlockType() == 0)
												&& (seatList.get(view.getId())
														.getJPChartFinishStatus() == 1)) {
											hideBtn = true;
										} else {
											hideBtn = false;
										}

									} else if ((!seatList.get(view.getId())
											.getBookingTypeID().equals("2"))
											&& (session.getGaShowAllToolTip() != null)
											&& !(session.getGaShowAllToolTip().equals(""))
											&& (session.getGaShowAllToolTip().equals("0"))) {

										// only seats booked by the user's own branch
										if ((seatList.get(view.getId())
												.getBMBranchID() != null)
												&& (!seatList.get(view.getId())
														.getBMBranchID().equals(""))
												&& (session.getBranchId() == Integer
														.parseInt(seatList
																.get(view
																		.getId())
																.getBMBranchID()))) {

											// Reached only when the seat's BMBranchID, parsed as
											// an integer, equals the session branch id; bookings
											// of other branches open nothing.
											priceBuilder = new StringBuilder();
											pickupData = new StringBuilder();
											StringBuilder seatgenderBuilder = new StringBuilder();
											StringBuilder seatrateBuilder = new StringBuilder();
											StringBuilder serviceTaxBuilder = new StringBuilder();

											for (int index = 0; index < seatList
													.size(); index++) {
												if (passengerName
														.equalsIgnoreCase(seatList
																.get(index)
																.getJMPNRNO())) {
													if (TextUtils
															.isEmpty(priceBuilder
																	.toString()))
														priceBuilder
																.append(seatList
																		.get(index)
																		.getBADSeatNo());
													else
														priceBuilder
																.append(",")
																.append(seatList
																		.get(index)
																		.getBADSeatNo());
												}
												if (passengerName
														.equalsIgnoreCase(seatList
																.get(index)
																.getJMPNRNO())) {
													if (!TextUtils
															.isEmpty(seatrateBuilder))
														seatrateBuilder
																.append(",");
													seatrateBuilder
															.append(seatList
																	.get(index)
																	.getSeatRate());
												}
												if (passengerName
														.equalsIgnoreCase(seatList
																.get(index)
																.getJMPNRNO())) {
													if (!TextUtils
															.isEmpty(serviceTaxBuilder))
														serviceTaxBuilder
																.append(",");
													serviceTaxBuilder
															.append(seatList
																	.get(index)
																	.getIsIncludeTax());
												}
												if (passengerName
														.equalsIgnoreCase(seatList
																.get(index)
																.getJMPNRNO())) {
													if (!TextUtils
															.isEmpty(seatgenderBuilder))
														seatgenderBuilder
																.append(",");
													seatgenderBuilder
															.append(seatList
																	.get(index)
																	.getJPGender());
												}
											}
											if (filterIds != null
													&& filterIds.size() > 0) {
												for (int index = 0; index < filterIds
														.size(); index++) {
													if (TextUtils
															.isEmpty(pickupData
																	.toString()))
														pickupData
																.append(filterIds
																		.get(index))
																.append(" @ ")
																.append(filterLabels
																		.get(index));

													else
														pickupData
																.append("#")
																.append(filterIds
																		.get(index))
																.append(" @ ")
																.append(filterLabels
																		.get(index));
												}
											}

											intent = new Intent(this,
													SetPickupActivity.class);
											intent.putExtra("BUS_NO", busNo);
											intent.putExtra(
													"IncludeServiceText",
													serviceTaxBuilder
															.toString());
											intent.putExtra("COMPANY_ID",
													companyId);
											intent.putExtra("FROMCITY_NAME",
													fromCityName);
											intent.putExtra("TOCITY_NAME",
													toCityName);
											intent.putExtra("TOCITY_NAME_MID",
													seatList.get(view.getId())
															.getToCity());
											intent.putExtra(
													"FROMCITY_NAME_MID",
													seatList.get(view.getId())
															.getFromCity());
											intent.putExtra("TOCITY_ID_MID", 0);
											intent.putExtra("BRANCH_ID",
													branchId);
											intent.putExtra("BRANCHUSER_ID",
													branchUserId);
											intent.putExtra("FROMCITY_ID",
													fromCityId);
											intent.putExtra("TOCITY_ID",
													toCityId);
											intent.putExtra("ROUTE_ID", routeId);
											intent.putExtra("TIME_ID", timeId);
											intent.putExtra("START_TIME",
													startTime);
											intent.putExtra("SEAT", seatList
													.get(view.getId())
													.getBADSeatNo());
											intent.putExtra("PNRNO", seatList
													.get(view.getId())
													.getJMPNRNO());
											intent.putExtra("PAX_NAME",
													seatList.get(view.getId())
															.getJMPassengerName());
											intent.putExtra("PICKUP_NAME",
													seatList.get(view.getId())
															.getPickUPTime());
											intent.putExtra("DROPUP_NAME", seatList.get(view.getId()).getDropName());
											intent.putExtra("PAX_NUM", seatList
													.get(view.getId())
													.getJMPhone1());
											intent.putExtra("PICKUP_ID",
													seatList.get(view.getId())
															.getPMPickupID());
											intent.putExtra("ROUTE_NAME",
													routeName);
											intent.putExtra("ROUTE_TIME",
													journeyDate);
											intent.putExtra(
													"ISALLOWPROCESS",
													seatList.get(view.getId())
															.getIsAllowProcess());
											intent.putExtra("tableSeatNo",
													tableSeatBuilder.toString());
											intent.putExtra("JOURNEY_DATE",
													journeyDate2);

											intent.putExtra(
													"BOOKINGTYPENAME",
													seatList.get(view.getId())
															.getBookingTypeName());
											intent.putExtra("SEATDETAIL",
													priceBuilder.toString());
											intent.putExtra("SEATGENDER",
													seatgenderBuilder
															.toString());
											intent.putExtra("SEATRATE",
													seatrateBuilder.toString());
											intent.putExtra("PICKUPDATA",
													pickupData.toString());
											intent.putExtra("BOOKINGUSER",
													seatList.get(view.getId())
															.getBookingUser());
											intent.putExtra("TOTALAMOUNT",
													seatList.get(view.getId())
															.getTotalAmount());
											intent.putExtra(
													"BOOKINGTYPEID",
													seatList.get(view.getId())
															.getBookingTypeID());
											intent.putExtra("COMPANY_NAME",
													getIntent().getExtras()
															.getString(
																	"COMPANY_NAME"));
											intent.putExtra("BRANCH_NAME",
													getIntent().getExtras()
															.getString(
																	"BRANCH_NAME"));
											intent.putExtra("BRANCH_CODE",
													getIntent().getExtras()
															.getString(
																	"BRANCH_CODE"));
											intent.putExtra("RouteName",
													routeName);
											intent.putExtra("Remarks", remarks);
											intent.putExtra("ArrangementID",
													arrangementId);
											intent.putExtra(
													"ITSBusSchedulePostion",
													boardingPosition);
											intent.putExtra(
													"ReportedSeatString",
													boardingPoint);
											intent.putExtra(
													"SP_BOARDINGPOINT_POSITION",
													pickupSpinner
															.getSelectedItemPosition());
											intent.putExtra(
													"ISonHoldUnhold",
													seatList.get(view.getId())
															.getJMPhoneOnHold());
											intent.putExtra(
													"BookingDateTime",
													seatList.get(view.getId())
															.getBookingDateTime());
											intent.putExtra("B2COrderNo",
													seatList.get(view.getId())
															.getB2COrderNo());
											intent.putExtra(
													"WalletTypeID",
													seatList.get(view.getId())
															.getWalletTypeID());
											intent.putExtra(
													"JourneyDate",
													seatList.get(view.getId())
															.getJourneyDate());

											if ((seatList.get(view.getId())
													.getCADBlockType() == 0)
													&& (seatList
															.get(view.getId())
															.getJPChartFinishStatus() == 1)) {
												hideBtn = true;
											} else {
												hideBtn = false;
											}
										} else {
											return;
										}
									} else {
										return;
									}

									// The screen is started with request code 1. onActivityResult
									// here acts only on 108, so its result is not handled on this
									// screen.
									intent.putExtra("Hide_Button", hideBtn);
									startActivityForResult(intent, 1);
								} else {
									// Free seats: an unselected button offers gender choices and a
									// selected one offers a change or deselect. Selection state
									// lives in the button's selected flag and in arrangedSeats.
									try {
										if (!view.isSelected()) {
											AlertDialog.Builder seatDialog;
											// Example: with LimitEightSeats 1 and eight seats
											// already chosen, a ninth is refused. Without that
											// setting the limit is twelve.
											if (session.getLimitEightSeats().equals("1")
													&& arrangedSeats.size() > 7) {
												seatDialog = new AlertDialog.Builder(
														this);
												seatDialog.setMessage(
														"You Cannot Select More Than 8 Seats")
														.setTitle("Alert!!..")
														.setCancelable(false)
														.setPositiveButton(
																"OK",
																new DialogInterface.OnClickListener() {
																	@Override
																	public void onClick(
																			DialogInterface dialog,
																			int id) {
																		dialog.cancel();
																	}
																});
											} else {
												if (arrangedSeats.size() > 11) {
													seatDialog = new AlertDialog.Builder(
															this);
													seatDialog.setMessage(
															"You Cannot Select More Than 12 Seats")
															.setTitle(
																	"Alert!!..")
															.setCancelable(
																	false)
															.setPositiveButton(
																	"OK",
																	new DialogInterface.OnClickListener() {
																		@Override
																		public void onClick(
																				DialogInterface dialog,
																				int id) {
																			dialog.cancel();
																		}
																	});
												} else {
													seatDialog = new AlertDialog.Builder(
															this);
													seatDialog.setTitle("Seat Selection");
													seatDialog.setMessage("Set Gender For Seat No: "
															+ seatList
																	.get(view
																			.getId())
																	.getBADSeatNo()
															+ "\nSeat Rate: "
															+ seatList
																	.get(view
																			.getId())
																	.getSeatRate());
													seatDialog.setPositiveButton(
															"Male",
															new DialogInterface.OnClickListener() {
																@Override
																public void onClick(
																		DialogInterface dialog,
																		int which) {
																	// Adds the seat with gender M and shows it in blue
																	// as selected.
																	addArrangementSeat(
																			view.getId(),
																			"M");
																	view.setSelected(true);
																	view.setBackgroundResource(R.drawable.btn_seat_blue);
																}
															});
													seatDialog.setNegativeButton(
															"Female",
															new DialogInterface.OnClickListener() {
																@Override
																public void onClick(
																		DialogInterface dialog,
																		int which) {
																	addArrangementSeat(
																			view.getId(),
																			"F");
																	view.setSelected(true);
																	view.setBackgroundResource(R.drawable.btn_seat_blue);
																}
															});
													seatDialog.setNeutralButton(
															"Cancel",
															new DialogInterface.OnClickListener() {
																@Override
																public void onClick(
																		DialogInterface dialog,
																		int which) {
																}
															});
												}
											}

											AlertDialog alertpop = seatDialog
													.create();
											alertpop.show();
										} else if (view.isSelected()) {
											// Looks up the seat's current gender from its entry,
											// whose DroppingPoint holds the letter.
											String seat_gender = "";
											for (int j = 0; j < arrangedSeats
													.size(); j++) {
												TripFareDetails seat = arrangedSeats
														.get(j);
												if (seatList.get(view.getId())
														.getBADSeatNo()
														.equals(seat
																.getTravelDate())) {
													if (seat.getDroppingPoint()
															.equals("M")) {
														seat_gender = "Male";
													} else {
														seat_gender = "Female";
													}

												}
											}

											AlertDialog.Builder seatDialog = new AlertDialog.Builder(
													this);
											seatDialog.setTitle("Seat Selection");
											seatDialog.setMessage("Deselect or Change Gender For Seat No: "
													+ seatList.get(
															view.getId())
															.getBADSeatNo()
													+ "\nSeat Rate: "
													+ seatList.get(
															view.getId())
															.getSeatRate()
													+ "\nSelected Gender: "
													+ seat_gender);
											seatDialog.setPositiveButton(
													"Male",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															// Changes the stored gender in place; the seat stays
															// selected.
															for (int j = 0; j < arrangedSeats
																	.size(); j++) {
																TripFareDetails seat = arrangedSeats
																		.get(j);
																if (seatList
																		.get(view
																				.getId())
																		.getBADSeatNo()
																		.equals(seat
																				.getTravelDate())) {
																	arrangedSeats
																			.get(j).setDroppingPoint(
																					"M");
																}
															}

															view.setSelected(true);
															view.setBackgroundResource(R.drawable.btn_seat_blue);
														}
													});

											seatDialog.setNegativeButton(
													"Female",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															for (int j = 0; j < arrangedSeats
																	.size(); j++) {
																TripFareDetails seat = arrangedSeats
																		.get(j);
																if (seatList
																		.get(view
																				.getId())
																		.getBADSeatNo()
																		.equals(seat
																				.getTravelDate())) {
																	arrangedSeats
																			.get(j).setDroppingPoint(
																					"F");
																}
															}

															view.setSelected(true);
															view.setBackgroundResource(R.drawable.btn_seat_blue);
														}
													});
											seatDialog.setNeutralButton(
													"Deselect",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															// Drops the seat's entry from arrangedSeats.
															for (int j = 0; j < arrangedSeats
																	.size(); j++) {
																TripFareDetails seat = arrangedSeats
																		.get(j);
																if (seatList
																		.get(view
																				.getId())
																		.getBADSeatNo()
																		.equals(seat
																				.getTravelDate())) {
																	arrangedSeats
																			.remove(arrangedSeats
																					.get(j));
																}
															}

															// restore the colour of the seat's booking type
															for (int index = 0; index < boardingPointIds.length; index++) {
																// Repaints the seat in its booking type's colour
																// with a 2 px red border and clears its selected
																// flag when its type is configured.
																if (boardingPointIds[index]
																		.equals(seatList
																				.get(view
																						.getId())
																				.getBookingTypeID())) {

																	int typeColor = Color
																			.parseColor(seatLabels[index]);

																	int[] colors = { typeColor,
																			typeColor };
																	GradientDrawable gd = new GradientDrawable(
																			GradientDrawable.Orientation.LEFT_RIGHT,
																			colors);
																	gd.setStroke(
																			2,
																			redColor);

																	view.setBackground(gd);
																	view.setSelected(false);
																	break;
																}
															}
														}
													});
											AlertDialog alertpop = seatDialog
													.create();
											alertpop.show();
										}
									} catch (Exception e) {
										e.printStackTrace();
									}

								}
								// Both the existing-booking path and the free-seat path return
								// here, so builder.show below runs only for the hold and
								// stop-booking dialogs.
								return;
							}
						}

						builder.show();
					} else {
						Toast.makeText(this, "Seat Already Booked",
								Toast.LENGTH_SHORT).show();
					}

				} else
					Toast.makeText(this,
							"Reload the screen , unable to fetch response !!!",
							Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this,"Reload the screen , unable to fetch response !!!",Toast.LENGTH_LONG).show();
			}
		}
	}

    // ─────────────────────────────────────────────────────────
    // SESSION & DATABASE
    // ─────────────────────────────────────────────────────────

    /* ══════════════════════════════════════════════════════════
       VIEW REFERENCES
       ══════════════════════════════════════════════════════════ */
    private int seatViewSetting;
    /**
     * ReportedSeatDetail extra as received.
     */
    private String reportedSeatDetail;
    String seatSummary, selectedDateText;
    /**
     * Schedule row of the neighbouring route, read from the local database by the route links.
     */
    private ScheduleResponse.RouteDetail routeDetail;
    /**
     * Time of the last bus tracking tap; taps within 3000 ms are ignored.
     */
    private long lastBusTrackClick = 0;

    /* ══════════════════════════════════════════════════════════
       BASE HELPER  — exposes toolbar fields from BaseActivity
       ══════════════════════════════════════════════════════════ */

    // ═══════════════════════════════════════════════════════════
    //  ON CREATE
    // ═══════════════════════════════════════════════════════════
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the screen in a set order: views, extras, date link bounds, booking type colours,
        // click and radio listeners, the pickup spinner and only then the first load, because the
        // load's callbacks use the spinner, the progress bar and the navigation links. Listeners
        // attached after the load starts, such as the pickup spinner's and the refresh icon's, are
        // in place before those callbacks run, since the callbacks arrive on the main thread after
        // onCreate returns.
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);
        // The layout goes into BaseActivity's contentContainer instead of replacing the content
        // view.
        inflater.inflate(R.layout.activity_seat_arrangement, contentContainer, true);

        // Installs a process-wide handler for uncaught exceptions, tagged with this screen's name.
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashReportHandler(this, "SeatArrangementActivity"));

        boardingPoints = new ArrayList<>();
        database      = BusConnectDatabase.getInstance(this);
        session       = new SessionPrefs(this);
        seatAdapter   = new NetworkChecker(this);

        progressBar          = findViewById(R.id.progressbar_seat_arrangement);
        stopBookingButton    = findViewById(R.id.btnstopbooking);
        // Toolbar links: the first and second step through routes, the third and fourth through
        // dates.
        baseHelper.firstLinkText = findViewById(R.id.txtPrevDate);
        baseHelper.secondLinkText = findViewById(R.id.txtNextDate);
        baseHelper.leftIcon  = findViewById(R.id.img_scan);
        baseHelper.firstLinkText.setVisibility(View.VISIBLE);
        baseHelper.secondLinkText.setVisibility(View.VISIBLE);
        baseHelper.thirdLinkText  = findViewById(R.id.txtNextDayChart);
        baseHelper.fourthLinkText = findViewById(R.id.txtPreviousDateChart);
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

        scrollView = findViewById(R.id.scrollview_seat_arrangement);
        // Keeps dragOffsetY equal to the scroll position for the drag listeners.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldX, int oldY) {
                dragOffsetY = scrollY;
            }
        });

        Button   reportedButton     = findViewById(R.id.btnReported);
        Button   nonReportedButton  = findViewById(R.id.btnNonReported);
        // When GaAllowNonReported is 0 the non-reported drop target is hidden.
        if (session.getGaAllowNonReported().equals("0")) {
            nonReportedButton.setVisibility(View.GONE);
        }
        Button   changePickupButton = findViewById(R.id.btnChangePickup);
        Button   cancelTicketButton = findViewById(R.id.btnCancelTicket);
        RadioButton reportingRadio  = findViewById(R.id.Radio_Reporting);
        RadioButton bookingRadio    = findViewById(R.id.Radio_Booking);

        legendContainer     = findViewById(R.id.li_UpLower);
        reportedSeatText    = findViewById(R.id.Reported_seat);
        fareLabel           = findViewById(R.id.Non_reported_seat);
        pendingSeatText     = findViewById(R.id.Pending_seat);
        reportedTotalLabel  = findViewById(R.id.Total_seat);

        Button btnFareChange  = findViewById(R.id.btn_fare_change);
        Button btnBlockSeat   = findViewById(R.id.btn_block_Seat);
        LinearLayout busNumberLayout = findViewById(R.id.ll_bus_number);

        // A missing extras bundle throws on the first read, and the catch leaves every later field
        // at its default. PICKUP_POSITION is read after SP_BOARDINGPOINT_POSITION, so it wins when
        // both are present.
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
            branchName    = getIntent().getExtras().getString("BRANCH_NAME");
            busNo         = getIntent().getExtras().getString("BUS_NO");
            journeyDate2  = getIntent().getExtras().getString("JOURNEY_DATE");
            fromActivity  = getIntent().getExtras().getString("FromActivity");
            startTime     = getIntent().getExtras().getString("START_TIME");
            boardingPosition = getIntent().getExtras().getInt("ITSBusSchedulePostion");
            passengerList = session.getScheduleList();
            if (getIntent().hasExtra("SP_BOARDINGPOINT_POSITION")) {
                boardingPointPosition = getIntent().getExtras().getInt("SP_BOARDINGPOINT_POSITION");
            }
            if (getIntent().hasExtra("PICKUP_POSITION")) {
                boardingPointPosition = getIntent().getExtras().getInt("PICKUP_POSITION");
            }
            if (getIntent().hasExtra("ReportedSeatDetail")) {
                reportedSeatDetail    = getIntent().getExtras().getString("ReportedSeatDetail");
                preselectedSeats      = reportedSeatDetail;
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
            // Block-seat access depends on the session's IsAllowBlockSeat setting; the button
            // keeps its space when hidden.
            btnBlockSeat.setVisibility(View.VISIBLE);
        } else {
            btnBlockSeat.setVisibility(View.INVISIBLE);
        }

        // ── JOURNEY DATE NAVIGATION VISIBILITY ───────────────
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // The journey date is parsed here to work out which date links may show.
        Date   date     = null;
        try { date = sdf.parse(journeyDate2); } catch (ParseException e) { e.printStackTrace(); }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // journeyDate2 is rewritten in the same format, which normalises it.
        journeyDate2 = sdf.format(cal.getTime());

        // daysAhead is the whole number of days from now to the journey date, plus one; toDays
        // truncates toward zero. Example: a journey on the current day, viewed at 10:00, gives -10
        // h, 0 days and daysAhead 1, so with AdvanceDateShow 1 the next-day link is hidden. The
        // previous-day link hides once the date is BackDays or more whole days past.
        long dateDiff        = cal.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        long daysAhead       = TimeUnit.MILLISECONDS.toDays(dateDiff) + 1;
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
                // The block-seat screen gets the trip, the session's company and branch names and
                // the chosen pickup id.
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
                intent.putExtra("PICKUP_ID",      branchCount);
                intent.putExtra("START_TIME",     startTime);
                intent.putExtra("BusID",          busId);
                intent.putExtra("Kilometer",      kilometer);
                startActivity(intent);
            }
        };
        btnBlockSeat.setOnClickListener(blockSeatListener);

        legendLayout = findViewById(R.id.linearSeatTitleMain);

        arrangedSeats = new LinkedList<TripFareDetails>();

        // Booking types come from three comma-separated session strings read in parallel: ids,
        // colours and names. A single value without a comma becomes a one-element array. If any of
        // the three is missing, the arrays stay null.
        if (session.getItsBookingTypeId() != null && session.getItsBookingTypeId().length() > 0
                && session.getItsBookingTypeColor() != null && session.getItsBookingTypeColor().length() > 0
                && session.getItsBookingTypeName()  != null && session.getItsBookingTypeName().length() > 0) {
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

        baseHelper.backButton = findViewById(R.id.back_btn);
        baseHelper.backButton.setImageResource(R.drawable.ic_action_back);
        busDetailText         = findViewById(R.id.tv_busDetail);
        busNameText           = findViewById(R.id.tv_Journey_Date);
        busNumberText         = findViewById(R.id.txt_bus_number);
        totalSeatsText        = findViewById(R.id.tv_total);
        bookedSeatsText       = findViewById(R.id.tv_booked);
        operatorText          = findViewById(R.id.tv_otherbooked);
        availableSeatsText    = findViewById(R.id.tv_available);
        driverDetailsText     = findViewById(R.id.txt_driver_details);

        Button btnUpdateBooking  = findViewById(R.id.btnUpdateBooking);
        // The update-booking button shares onClick with the seats; onClick tells it apart by its
        // layout id.
        btnUpdateBooking.setOnClickListener(this);

        Button btnLoadReport  = findViewById(R.id.btnLoadReport);
        Button btnBusSchedule = findViewById(R.id.btnBusSchedule);
        seatContainer         = findViewById(R.id.li_Arrangement);

        busDetailText.setText(journeyDate + " || " + routeName + " || ");
        busNameText.setText(journeyDate2);
        busNumberText.setText(busNo + "\t\t");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            minSeatCount = extras.getInt("temprefresh");
        }

        seatViewSetting  = session.getIsAllowStopBooking();
        // The session's schedule position replaces the ITSBusSchedulePostion extra read above.
        boardingPosition = session.getItsBusSchedulePosition();

        // The radios are set before their listeners are attached, so this does not trigger a
        // redraw.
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
                // Tracking needs a bus id above 0.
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
                    // Switching to the reporting view stores preference 2, resets the spinner to
                    // the prompt entry, drops chosen seats and redraws with the reporting colours.
                    // The booking radio below mirrors this with preference 1.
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
                    // The clearing is repeated outside the try so that the views go even if the
                    // animation loop throws.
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
            // Previous route: reads the schedule row before the current position from the local
            // database and accepts it only if its RouteSelectPosition is lower. The new position
            // is saved to the session, the map and totals are cleared, the header and route ids
            // are updated, the route time and cities are stored from the matching schedule entry,
            // and the seats are reloaded. fromCityId and toCityId stay unchanged.
            @Override
            public void onClick(View v) {
                try {
                    if (SystemClock.elapsedRealtime() - lastNavigationClick < 1000) return;
                    lastNavigationClick = SystemClock.elapsedRealtime();
                } catch (Exception ignored) {}
                bookedOnly       = false;
                boardingPosition = session.getItsBusSchedulePosition();
                // Position 0 or below has nothing before it.
                if (boardingPosition <= 0) {
                    Toast.makeText(SeatArrangementActivityV2.this, "No previous route available", Toast.LENGTH_LONG).show();
                    return;
                }
                if (seatAdapter.isNetworkConnected()) {
                    // Network state is checked before the local lookup, so an offline tap changes
                    // nothing.
                    routeDetail = database.getBusConnectDao().getByPosition(boardingPosition - 1);
                    if (routeDetail != null && routeDetail.getRouteName().length() > 0
                            && routeDetail.getRouteSelectPosition() < boardingPosition) {
                        boardingPosition = routeDetail.getRouteSelectPosition();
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
                        routeId = routeDetail.getRouteID();
                        timeId  = routeDetail.getRouteTimeID();
                        // The schedule list gives the route time and city ids saved to the session
                        // for later requests.
                        if (passengerList != null && passengerList.size() > 0) {
                            for (int i = 0; i < passengerList.size(); i++) {
                                if (String.valueOf(routeId).equals(passengerList.get(i).getRouteId())) {
                                    session.setRouteTime(String.valueOf(passengerList.get(i).getRouteTimeId()), passengerList.get(i).getRouteTime());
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
            // Next route: the same steps with the row after the current position, accepted only if
            // its RouteSelectPosition is higher.
            @Override
            public void onClick(View v) {
                try {
                    if (SystemClock.elapsedRealtime() - lastNavigationClick < 1000) return;
                    lastNavigationClick = SystemClock.elapsedRealtime();
                } catch (Exception ignored) {}
                bookedOnly       = false;
                boardingPosition = session.getItsBusSchedulePosition();
                if (seatAdapter.isNetworkConnected()) {
                    routeDetail = database.getBusConnectDao().getByPosition(boardingPosition + 1);
                    if (routeDetail != null && routeDetail.getRouteName().length() > 0
                            && routeDetail.getRouteSelectPosition() > boardingPosition) {
                        boardingPosition = routeDetail.getRouteSelectPosition();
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
                        routeId = routeDetail.getRouteID();
                        timeId  = routeDetail.getRouteTimeID();
                        if (passengerList != null && passengerList.size() > 0) {
                            for (int i = 0; i < passengerList.size(); i++) {
                                if (String.valueOf(routeId).equals(passengerList.get(i).getRouteId())) {
                                    session.setRouteTime(String.valueOf(passengerList.get(i).getRouteTimeId()), passengerList.get(i).getRouteTime());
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
            // Next day: moves journeyDate2 forward one day, recomputes which date links may show,
            // clears the map and reloads the same route. Example: moving to the following day at
            // 10:00 gives 14 h, 0 whole days ahead, so the next-day link stays while
            // AdvanceDateShow is above 0.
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
            // Previous day: moves one day back with the same visibility rules, clears the map and
            // reloads.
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
            // Stop booking toggle. When booking is stopped, it confirms and sends a release built
            // from session ids; if status 1 comes back, OK refreshes the screen. Otherwise it
            // checks that company, route, cities, branch, user and date are set, asks for a
            // comment, confirms and sends a stop request; on success the screen relaunches itself
            // with the current trip and filter.
            @Override
            public void onClick(View v) {
                if (bookingStatus == 1) {
                    AlertDialog.Builder b = new AlertDialog.Builder(SeatArrangementActivityV2.this);
                    b.setMessage("Are You Sure Want To Release Stop Booking?")
                            .setCancelable(false)
                            .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    progressBar.setVisibility(View.VISIBLE);
                                    // The release request takes company, branch and user from the
                                    // session rather than from the fields.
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
                                                            // The returned StopBookingStatus decides whether OK
                                                            // refreshes the screen (1) or only closes the
                                                            // dialog.
                                                            final int msgId = resp.body().getData().get(0).getStopBookingStatus();
                                                            AlertDialog.Builder alert = new AlertDialog.Builder(SeatArrangementActivityV2.this);
                                                            alert.setMessage(resp.body().getData().get(0).getStatusMsg())
                                                                    .setCancelable(false)
                                                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int id) {
                                                                            if (msgId == 1) {
                                                                                baseHelper.notificationIcon.performClick();
                                                                            } else {
                                                                                dialog.dismiss();
                                                                            }
                                                                        }
                                                                    });
                                                            AlertDialog alertDialog = alert.create();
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
                    // Each missing id stops the flow with its own toast before the dialog opens.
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
                        final EditText commentEdit = dialog.findViewById(R.id.et_Comment);
                        Button btnCancel    = dialog.findViewById(R.id.btn_cancel);
                        Button btnSubmit    = dialog.findViewById(R.id.btn_submit);
                        btnSubmit.setText("Stop Booking");
                        final TextView counterText = dialog.findViewById(R.id.txt_counter);
                        commentEdit.addTextChangedListener(new TextWatcher() {
                            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
                            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                            // Shows the typed length against 200.
                            @Override public void afterTextChanged(Editable s) {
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
                                boardingTime = commentEdit.getText().toString();
                                AlertDialog.Builder b = new AlertDialog.Builder(SeatArrangementActivityV2.this);
                                b.setMessage("Are You Sure. You Want To Set STOP BOOKING Flag For Selected ROUTE?")
                                        .setCancelable(false)
                                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                progressBar.setVisibility(View.VISIBLE);
                                                // The stop request carries the trip fields and the
                                                // typed comment.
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
                                                                        // A stop status of 1 relaunches this screen so that
                                                                        // the map and the button reflect the stopped route.
                                                                        // Other statuses only show the message.
                                                                        if (resp.body().getData().get(0).getStopBookingStatus() == 1) {
                                                                            Toast.makeText(SeatArrangementActivityV2.this,
                                                                                    "" + resp.body().getData().get(0).getStatusMsg(),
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
                                                                            intent.putExtra("PICKUP_POSITION", pickupSpinner.getSelectedItemPosition());
                                                                            startActivity(intent);
                                                                            finish();
                                                                        } else {
                                                                            Toast.makeText(SeatArrangementActivityV2.this,
                                                                                    "" + resp.body().getData().get(0).getStatusMsg(),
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
                        // Made non-cancelable after all, so the dialog closes only through its
                        // buttons.
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                }
            }
        });

        // ── SPINNERS ─────────────────────────────────────────
        pickupSpinner = findViewById(R.id.sp_BoardingPointdata);
        // The spinner exists and holds the prompt entry before the first load, which sets its
        // adapter again.
        setupFilterSpinner();

        if (seatAdapter.isNetworkConnected()) {
            // temprefresh 1 makes this instance relaunch itself without that extra and finish, so
            // the relaunched screen does the load.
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
            // Offline: the screen closes, though the rest of onCreate still runs while it
            // finishes.
            Toast.makeText(SeatArrangementActivityV2.this,
                    getResources().getString(R.string.interneterror), Toast.LENGTH_LONG).show();
            finish();
        }

        // ── REPORT SPINNER ───────────────────────────────────
        boardingSpinner = findViewById(R.id.sp_ReportName);
        // The report names double as keys: the load button compares the chosen text with these
        // exact strings, so a change must be made in both places.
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
                // Dispatches on the chosen report's text.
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
                    // Documents need an assigned bus; without one nothing happens.
                    if (!TextUtils.isEmpty(busId) && !busId.equals("0")) {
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
                // With a bus assigned, the kilometer dialog offers schedule, kilometer and quality
                // actions. Without one, the schedule screen opens directly.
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
                // Any real pickup sets branchCount, even while a restore is in progress.
                if (position > 0 && boardingPoints != null && boardingPoints.size() > 0) {
                    branchCount = boardingPoints.get(position - 1).getPSMPickupID();
                }
                // A redraw happens only outside a restore (boardingPointPosition 0). bookedCount
                // restarts so that drawSeatMap counts just this pickup.
                if (position > 0 && boardingPointPosition == 0 && boardingPoints != null && boardingPoints.size() > 0) {
                    bookedCount  = 0;
                    branchCount  = boardingPoints.get(position - 1).getPSMPickupID();
                    if (branchCount > 0) {
                        String pickupName   = boardingPoints.get(position - 1).getPickupName();
                        // The summary shows the part of the pickup name after the first '|'.
                        String[] pickupParts = pickupName.split("\\|");
                        boardingPointName = pickupParts[1];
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
                        // Asks the database's invalidation tracker to recheck its tables so that
                        // observers see current data; errors are ignored.
                        try { database.getInvalidationTracker().refreshVersionsAsync(); }
                        catch (Exception ignored) {}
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
                    // Returning to the prompt entry after a filter clears branchCount and redraws
                    // the full map. While branchCount is already 0, selecting it again does
                    // nothing.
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
                        try { database.getInvalidationTracker().refreshVersionsAsync(); } catch (Exception ignored) {}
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
        baseHelper.notificationIcon = findViewById(R.id.img_referesh);
        baseHelper.notificationIcon.setVisibility(View.VISIBLE);
        baseHelper.notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh relaunches this screen with the current trip, pickup id and spinner
                // position, then finishes this instance. setPickUp, a released stop booking and
                // the scan dialog's Cancel also refresh through this click.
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
        reportedButton.setOnDragListener(new SeatDropListener(this));
        // The four action buttons take drops from a seat dragged in onLongClick; each listener is
        // built with this activity.
        nonReportedButton.setOnDragListener(new NonReportedDragListenerV2(this));
        changePickupButton.setOnDragListener(new ChangePickupDragListenerV2(this));
        cancelTicketButton.setOnDragListener(new CancelTicketDragListenerV2(this));

        // ── FARE CHANGE ───────────────────────────────────────
        btnFareChange.setOnClickListener(new View.OnClickListener() {
            // The fare screen gets the trip ids and names; RouteName2 carries the route time text.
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
                // The scanner needs the camera. Without permission, it is requested with code 105,
                // after a rationale dialog when the system asks for one.
                if (ContextCompat.checkSelfPermission(SeatArrangementActivityV2.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(SeatArrangementActivityV2.this,
                            Manifest.permission.CAMERA)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SeatArrangementActivityV2.this);
                        builder.setTitle("Permission Request").setMessage("permission Camera rationale")
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int i) {
                                        ActivityCompat.requestPermissions(
                                                SeatArrangementActivityV2.this,
                                                new String[]{Manifest.permission.CAMERA}, 105);
                                    }
                                }).setIcon(R.drawable.ic_launcher).show();
                    } else {
                        ActivityCompat.requestPermissions(SeatArrangementActivityV2.this,
                                new String[]{Manifest.permission.CAMERA}, 105);
                    }
                } else {
                    try {
                        // The keyboard is hidden first; a throwaway view supplies a window token
                        // when nothing has focus.
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        View focusView = getCurrentFocus();
                        if (focusView == null) focusView = new View(SeatArrangementActivityV2.this);
                        if (imm != null) imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                    } catch (Exception ignored) {}
                    Intent scanIntent = new Intent(SeatArrangementActivityV2.this, BarCodeScannerActivity.class);
                    // Request code 108 routes the scanned PNR to onActivityResult.
                    startActivityForResult(scanIntent, 108);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Long press on a seat. A held seat (MF) shows its hold details. A processable seat copies its
     * booking into a new bookingInfo and starts a drag, which the seat buttons and action buttons
     * receive. Other seats do nothing.
     */
    @Override
    public boolean onLongClick(View v) {

        // passengerName takes the seat's PNR, used below to find the ticket's other seats.
        passengerName = seatList.get(v.getId()).getJMPNRNO();
        bookingInfo = new SeatSelection();

        if (seatList.get(v.getId()).getJPGender().equalsIgnoreCase("MF")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Hold Seat Details");
            builder.setMessage(seatList.get(v.getId()).getSeatHoldBy()
                    + "\n\nPassenger Name : " + seatList.get(v.getId()).getJMPassengerName()
                    + "\nPhone No : " + seatList.get(v.getId()).getJMPhone1()
                    + "\nEmail ID : " + seatList.get(v.getId()).getEmailID()
                    + "\nRoute : " + seatList.get(v.getId()).getFromCity() + " To " + seatList.get(v.getId()).getToCity()
                    + "\nRelease Time : " + seatList.get(v.getId()).getHoldReleaseDateTime()
                    + "\nPickup : " + seatList.get(v.getId()).getPickUPTime()
                    + "\n");

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
            return false;
        } else {

                // Only processable seats can be dragged; for others, returning true consumes the
                // press without action.
                if (seatList.get(v.getId()).getIsAllowProcess() == 1) {
                    priceBuilder = new StringBuilder();
                    pickupData = new StringBuilder();

                    if (seatList != null && seatList.size() > 0) {

                        // Collect the seat numbers that belong to the same ticket
                        for (int i = 0; i < seatList.size(); i++) {
                            if (passengerName.equalsIgnoreCase(seatList.get(i).getJMPNRNO())) {
                                if (TextUtils.isEmpty(priceBuilder.toString())) {
                                    priceBuilder.append(seatList.get(i).getBADSeatNo());
                                } else {
                                    priceBuilder.append(",").append(seatList.get(i).getBADSeatNo());
                                }
                            }
                        }
                    }

                    // Pickup choices are joined for the drag's boardingPoints in the same id @
                    // label # form as elsewhere.
                    if (filterIds != null && filterIds.size() > 0) {
                        for (int i = 0; i < filterIds.size(); i++) {

                                if (TextUtils.isEmpty(pickupData.toString())) {
                                    pickupData.append(filterIds.get(i)).append(" @ ").append(filterLabels.get(i));
                                } else {
                                    pickupData.append("#").append(filterIds.get(i)).append(" @ ").append(filterLabels.get(i));
                                }
                        }
                    }

                    bookingInfo.busNo = busNo;
                    bookingInfo.companyId = companyId;
                    bookingInfo.fromCityName = fromCityName;
                    bookingInfo.toCityName = seatList.get(v.getId()).getToCity();
                    bookingInfo.branchId = branchId;
                    bookingInfo.branchUserId = branchUserId;
                    bookingInfo.fromCityId = fromCityId;
                    bookingInfo.toCityId = toCityId;
                    bookingInfo.routeId = routeId;
                    bookingInfo.timeId = timeId;

                    bookingInfo.seatNo = seatList.get(v.getId()).getBADSeatNo();
                    bookingInfo.pnrNo = seatList.get(v.getId()).getJMPNRNO();
                    bookingInfo.paxName = seatList.get(v.getId()).getJMPassengerName();
                    bookingInfo.pickupTime = seatList.get(v.getId()).getPickUPTime();

                    bookingInfo.paxMobileNo = seatList.get(v.getId()).getJMPhone1();
                    // passengerAge carries PMPickupID, the seat's pickup id.
                    bookingInfo.passengerAge = seatList.get(v.getId()).getPMPickupID();

                    bookingInfo.routeName = routeName;
                    bookingInfo.journeyDate = journeyDate;
                    bookingInfo.seatLocked = seatList.get(v.getId()).getIsAllowProcess();
                    bookingInfo.seatNameList = extraInfoText.toString();
                    // journeyDate is set twice; the date from journeyDate2 is what remains.
                    bookingInfo.journeyDate = journeyDate2;
                    bookingInfo.bookingTypeName = seatList.get(v.getId()).getBookingTypeName();
                    bookingInfo.seatDetail = priceBuilder.toString();
                    bookingInfo.boardingPoints = pickupData.toString();
                    bookingInfo.bookedBy = seatList.get(v.getId()).getBookingUser();
                    bookingInfo.totalAmount = seatList.get(v.getId()).getTotalAmount();
                    bookingInfo.bookingTypeId = seatList.get(v.getId()).getBookingTypeID();
                    bookingInfo.companyName = getIntent().getExtras().getString("COMPANY_NAME");
                    bookingInfo.branchName = getIntent().getExtras().getString("BRANCH_NAME");
                    bookingInfo.branchCode = getIntent().getExtras().getString("BRANCH_CODE");
                    bookingInfo.pickupId = getIntent().getExtras().getInt("PICKUP_ID");

                    bookingInfo.selectedRouteName = routeName;
                    bookingInfo.busSchedulePosition = boardingPosition;
                    bookingInfo.boardingPointPosition = pickupSpinner.getSelectedItemPosition();

                    // seatStatus carries the passenger gender.
                    bookingInfo.seatStatus = seatList.get(v.getId()).getJPGender();

                    // The drag shadow is the seat itself. The clip data is empty and no local
                    // state is passed, so receivers must read bookingInfo.
                    v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), null, 0);

                    return false;
                } else {
                    return true;
                }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 105 is the camera request made from the scan icon; when it is granted, the scanner
        // opens at once.
        if (requestCode == 105) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(SeatArrangementActivityV2.this, BarCodeScannerActivity.class);
                startActivityForResult(intent, 108);
            } else {
                Toast.makeText(this, "Please give camera permission", Toast.LENGTH_LONG).show();
            }
        }
    }
}
