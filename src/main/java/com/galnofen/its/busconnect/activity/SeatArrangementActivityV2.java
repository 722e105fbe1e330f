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
import com.galnofen.its.busconnect.api.response.RouteListResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.BusScheduleItem;
import com.galnofen.its.busconnect.more.NetworkChecker;
import com.galnofen.its.busconnect.more.SeatSelection;
import com.galnofen.its.busconnect.more.TripFareDetails;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SeatArrangementActivityV2 extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

    private int boardingIndex;
    private TextView fareLabel;
    private int minSeatCount;
    private boolean seatsLoaded;
    private int pageIndex;
    private int bookingStatus;
    private List<BusScheduleItem> passengerList;
    private int maxSeatNumber;
    ProgressBar progressBar;
    private int boardingPosition;
    private int branchCount;
    int branchUserId;
    private AlertDialog activeDialog;
    private int branchId;
    private int companyId;
    private List<PickupResponse.PickupPoint> lowerDeckSeats;
    private List<BookingResponse.BookingRecord> seatList;
    private List<BookingResponse.BookingRecord> bookedSeatItems;
    private int routeIdValue;
    private int timeId;
    private int fromCityIdValue;
    private List<PickupResponse.PickupPoint> boardingPoints;
    private List<String> boardingPointNames;
    private int reportedSeatTotal;
    private BusConnectDatabase database;
    private int dragOffsetY;
    private RelativeLayout seatContainer;
    SessionPrefs session;
    private RelativeLayout legendContainer;
    private List<TripFareDetails> arrangedSeats;
    private List<String> filterLabels;
    private Spinner pickupSpinner;
    private List<Integer> filterIds;
    private Spinner boardingSpinner;
    private String routeName;
    ArrayAdapter<String> boardingAdapter;
    private TextView operatorText;
    private String kilometer;
    private TextView availableSeatsText;
    private String boardingDroppingData;
    private TextView bookedSeatsText;
    private String pickupData;
    private TextView pendingSeatText;
    private String fromCityName;
    private TextView totalSeatsText;
    private String toCityName;
    private TextView reportedSeatText;
    private String boardingPointName;
    private TextView reportedTotalLabel;
    private String boardingPoint;
    private TextView driverDetailsText;
    private String boardingTime;
    private String dropLabel;
    private NetworkChecker seatAdapter;
    private String[] seatLabels;
    private String journeyDate;
    private String[] upperSeatLabels;
    private String journeyDateDisplay;
    private LinearLayout legendLayout;
    private Button stopBookingButton;
    String startTime;
    private RouteListResponse.RouteDetail seatDetail;
    private String[] routeTimeParts;
    private StringBuilder pickupBuilder;
    private List<Integer> seatIds;
    private StringBuilder priceBuilder;
    SeatSelection seatSelection;
    private String routeId;
    private String routeTimeId;
    private NestedScrollView scrollView;
    private TextView busNumberText;
    private String busId;
    private String busNo;
    private TextView busNameText;
    private TextView busDetailText;
    final BaseActivity baseHelper = new BaseActivity();
    private String passengerName = "";
    private String arrivalTimeText = "";
    String reservedSeatData = "";
    private int seatCounter = 0;
    private int pendingCount = 0;
    private int bookedCount = 0;
    private int totalSeats = 0;
    private int bookedSeats = 0;
    private int availableSeats = 0;
    private int arrangementIdValue = 0;
    private int boardingPointPosition = 0;
    private final StringBuilder reservedSeatsBuilder = new StringBuilder();
    private final int redColor = Color.parseColor("#FF0000");
    final SimpleDateFormat displayDateFormat =
            new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private final SimpleDateFormat apiDateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private boolean bookedOnly = false;
    private boolean hasPreselectedSeats = false;
    private long lastClickTime = 0L;
    final ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    private String bookingSource = "";
    private long lastNavigationClick = 0L;
    private final int requestCode;

    public SeatArrangementActivityV2() {
        // Request code kept final and fixed at 105 for every instance.
        requestCode = 105;
    }

    private void showRetryDialog() {
        // Dismissing any earlier dialog first keeps at most one dialog open when this runs again
        // after repeated failures.
        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.dismiss();
        }

        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(SeatArrangementActivityV2.this);
            // Not cancelable, so the user must pick Retry or Cancel; back or an outside touch
            // cannot close it.
            alertDialog.setMessage(getResources().getString(R.string.title_server_response))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.title_retry), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (activeDialog != null && activeDialog.isShowing()) {
                                activeDialog.dismiss();
                                activeDialog.cancel();
                            }
                            // Retry dismisses this dialog before reloading, so a new failure can
                            // open a fresh one.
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
            // Showing a dialog on a finishing activity throws because its window is gone, so the
            // dialog is built but not shown then.
            if (!isFinishing()) {
                activeDialog.show();
            }
        } catch (Exception e) {
            // The dialog could not be shown; ignored.
        }
    }

    // Inverts the red, green and blue channels and keeps the alpha channel.
    private int invertColor(int colorRgb) {
        // Every channel gets the same treatment, so which byte is named red does not change the
        // result.
        final int r = 255 - (colorRgb & 0xFF);
        final int g = 255 - ((colorRgb >> 8) & 0xFF);
        final int b = 255 - ((colorRgb >> 16) & 0xFF);
        final int a = (colorRgb >> 24) & 0xFF;
        // Each channel is 255 minus itself and alpha is kept, so 0xFF102030 becomes 0xFFEFDFCF.
        // The four parts never overlap, so adding them equals OR-ing them, and an alpha of 128 or
        // more lands in the sign bit and gives the negative int Android uses for opaque colors.
        return r + (g << 8) + (b << 16) + (a << 24);
    }

    private void setupFilterSpinner() {
        filterIds = new ArrayList<Integer>();
        filterLabels = new ArrayList<String>();

        // Index 0 is a placeholder with id 0; filterIds and filterLabels are parallel, so an
        // entry's id and label must be added at the same index.
        filterIds.add(0);
        filterLabels.add("Filter Seats By Boarding Point");

        // The adapter is built over filterLabels itself, so later changes to that list show up
        // only after the adapter is told the data changed.
        boardingAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, filterLabels);
        pickupSpinner.setAdapter(boardingAdapter);
    }

    private boolean hasSeatStatuses() {
        // False for both a null and an empty list, so callers need no separate null check.
        return seatList != null && seatList.size() > 0;
    }

    private void openCancelReport(String journeyDate, String startTime, String routeId,
                                  String routeTimeId, String fromCityId) {
        Intent intent = new Intent(SeatArrangementActivityV2.this,
                CancelReportByRouteTimeActivity.class);
        // These extra keys must match the ones the cancel report screen reads, and every value is
        // passed as a String, including the ids.
        intent.putExtra("JourneyDate", journeyDate);
        intent.putExtra("JourneyStartTime", startTime);
        intent.putExtra("RouteId", routeId);
        intent.putExtra("RouteTimeId", routeTimeId);
        intent.putExtra("FromCityId", fromCityId);
        startActivity(intent);
    }

}
