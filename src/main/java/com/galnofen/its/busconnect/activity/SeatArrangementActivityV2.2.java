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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.api.response.PickupResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.TripFareDetails;
import app.request.RouteBookingSameDayRequest;
import app.request.SeatMapRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.session.SessionPrefs;

import app.json.JsonConverter;

import app.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeatArrangementActivityV2 extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

    private String[] seatLabels2;
    private String[] seatLabels;

    private String boardingPoint;
    private String arrivalTime;
    private String bookingSource;
    private String journeyDate;
    private String busId;
    private String kilometer;
    private String dropTime;
    private String busNo;
    private String boardingTime;
    private String preselectedSeats;
    private String routeName;
    private String boardingDroppingData = "";
    private String branchName;
    private String journeyDate2;

    private TextView busNumberText;
    private TextView reportedTotalLabel;
    private TextView availableSeatsText;
    private TextView bookedSeatsText;
    private TextView reportedSeatText;
    private TextView fareLabel;
    private TextView totalSeatsText;
    private TextView operatorText;
    private TextView driverDetailsText;
    private TextView busDetailText;
    private TextView pendingSeatText;

    private boolean hasPreselectedSeats;
    private boolean seatsLoaded = false;

    private int routeId, timeId, fromCityId, toCityId;
    private int bookedCount, bookedSeats;
    private int totalSeats;
    private int branchId, branchCount;
    int branchUserId;
    private int boardingIndex = 0;
    private int pageIndex = 0;
    private int reportedSeatTotal;
    private int maxSeatNumber;
    private int companyId;
    private int seatCounter;
    private int pendingCount = 0;
    private int bookingStatus = 0;
    private int boardingPointPosition = 0;

    ArrayAdapter<String> boardingAdapter;
    private Button stopBookingButton;
    private LinearLayout legendLayout;
    private Spinner pickupSpinner;
    private List<Integer> filterIds;
    ProgressBar progressBar;
    private List<PickupResponse.PickupPoint> boardingPoints;
    private List<PickupResponse.PickupPoint> lowerDeckSeats;
    private List<TripFareDetails> tripFareList;
    private List<BookingResponse.BookingRecord> seatList;
    private List<String> filterLabels;
    private BusConnectDatabase database;

    private String fromActivity = "";
    private String passengerName = "";
    final BaseActivity baseHelper = new BaseActivity();
    SessionPrefs session;
    final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);

    private int arrangementId = 0;

    final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Sends two independent requests, the pickup list and the seat arrangement, which can complete
     * in either order. Touches are blocked here, but only the arrangement callback clears that
     * flag. The pickup callback never restores touch.
     */
    private void loadSeatArrangement() {

        // block touches while the seat data is loading
        try {
            // Blocks the window from receiving touches until the arrangement response arrives.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
            // no op
        }
        baseHelper.secondLinkText.setEnabled(false);
        baseHelper.firstLinkText.setEnabled(false);
        baseHelper.thirdLinkText.setEnabled(false);
        baseHelper.fourthLinkText.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        seatsLoaded = false;

        // Converts the dd-MM-yyyy display date to yyyy-MM-dd for the pickup request. If parsing
        // fails, an empty string is sent and the request still goes out.
        String formattedDate;
        try {
            Date parsed = displayDateFormat.parse(journeyDate2);
            formattedDate = apiDateFormat.format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
            formattedDate = "";
        }

        // The session route company id must be numeric, or parseInt throws. By this point touches
        // are already blocked.
        int reqCompanyId = Integer.parseInt(session.getRouteCompanyId());
        RouteBookingSameDayRequest pickupRequest = new RouteBookingSameDayRequest(formattedDate, reqCompanyId, routeId, timeId, fromCityId,
                toCityId, String.valueOf(companyId),session.getIsSameDay());

        apiService.GetPickupDropByRouteTime(pickupRequest).enqueue(new Callback<PickupResponse>() {
            @Override
            public void onResponse(Call<PickupResponse> call, Response<PickupResponse> response) {
                // Only status 1 with a non-empty list counts as success. Anything else clears the
                // spinner and boardingDroppingData.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1
                        && response.body().getData() != null && response.body().getData().size() > 0) {

                    lowerDeckSeats = response.body().getData();
                    boardingPoints = new ArrayList<>();
                    JsonConverter jsonConverter = new JsonConverter();
                    // Keeps the full pickup and drop list as JSON, not only the boarding points.
                    boardingDroppingData = jsonConverter.toJson(lowerDeckSeats);


                    for (int i = 0; i < lowerDeckSeats.size(); i++) {
                        // Only entries marked "Pickup", in any case, become boarding points.
                        if (lowerDeckSeats.get(i).getPickupDrop().equalsIgnoreCase("Pickup")) {
                            boardingPoints.add(lowerDeckSeats.get(i));
                        }
                    }

                    // Index 0 is a placeholder with id 0. This keeps filterIds, filterLabels and
                    // spinner positions aligned. Position i maps to filterIds.get(i).
                    filterIds = new ArrayList<>();
                    filterLabels = new ArrayList<>();
                    filterIds.add(0);
                    filterLabels.add("Filter Seats By Boarding Point");
                    for (int k = 0; k < boardingPoints.size(); k++) {
                        filterIds.add(boardingPoints.get(k).getPSMPickupID());
                        // Spinner labels are pickup times, and the ids are kept in the parallel
                        // list.
                        filterLabels.add(boardingPoints.get(k).getPickUPTime());
                    }

                    boardingAdapter = new ArrayAdapter<>(SeatArrangementActivityV2.this, R.layout.spinner_item, filterLabels);
                    // The placeholder makes the count at least 1, so the adapter is always set
                    // here.
                    if (boardingAdapter.getCount() > 0) {
                        pickupSpinner.setAdapter(boardingAdapter);
                        // Both extras apply the same stored position. Whichever callback runs last
                        // decides it, because the arrangement callback resets
                        // boardingPointPosition to 0. If that callback finishes first, the spinner
                        // lands on the placeholder entry.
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
                    baseHelper.firstLinkText.setEnabled(true);
                    baseHelper.secondLinkText.setEnabled(true);
                    baseHelper.thirdLinkText.setEnabled(true);
                    baseHelper.fourthLinkText.setEnabled(true);
                    pickupSpinner.setAdapter(null);
                    boardingDroppingData = "";
                    if (response.isSuccessful() && response.body() != null)
                        Toast.makeText(SeatArrangementActivityV2.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(SeatArrangementActivityV2.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<PickupResponse> call, Throwable t) {
                baseHelper.firstLinkText.setEnabled(true);
                baseHelper.secondLinkText.setEnabled(true);
                baseHelper.thirdLinkText.setEnabled(true);
                baseHelper.fourthLinkText.setEnabled(true);
                pickupSpinner.setAdapter(null);
                Toast.makeText(SeatArrangementActivityV2.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });

        // These counters accumulate in the arrangement callback, so they are zeroed before each
        // load. branchCount is only read after drawSeatMap().
        branchCount = 0;
        seatCounter = 0;
        boardingIndex = 0;
        pageIndex = 0;
        pendingCount = 0;

        // The seat request sends journeyDate2 unchanged in dd-MM-yyyy. Only the pickup request
        // gets the yyyy-MM-dd form.
        SeatMapRequest seatMapRequest = new SeatMapRequest(companyId, branchId, branchUserId, routeId, timeId, fromCityId,
                toCityId, journeyDate2, "YOUR_VERIFY_CALL_KEY",session.getIsSameDay());


        apiService.Get_Arrangement_V2(seatMapRequest).enqueue(new Callback<BookingResponse>() {
            @Override
            public void onResponse(Call<BookingResponse> call, Response<BookingResponse> response) {

                dropTime = "";
                // Cleared on every response, including unsuccessful ones.
                try {
                    if (tripFareList != null && tripFareList.size() > 0)
                        tripFareList.clear();
                } catch (Exception e) {
                    // no op
                }

                // Replaced before the response is checked, so any failure leaves an empty list
                // rather than the previous one.
                seatList = new ArrayList<>();
                if (response.isSuccessful() && response.body() != null) {

                    if (response.body().getStatus() == 1 && response.body().getData() != null
                            && response.body().getData().getBookingRecords() != null && response.body().getData().getBookingRecords().size() > 0) {

                        seatsLoaded = true;

                        seatList = response.body().getData().getBookingRecords();
                        // Starts from the first record's cell, and the loop raises it to the
                        // largest. For example, cells 3, 7 and 5 give 7.
                        maxSeatNumber = seatList.get(0).getCADCell();

                        kilometer = response.body().getData().getBookingRecords().get(0).getCurrentKM();
                        busId = response.body().getData().getBookingRecords().get(0).getBusID();
                        busNo = response.body().getData().getBookingRecords().get(0).getBusNo();
                        routeName = response.body().getData().getBookingRecords().get(0).getRouteName();
                        journeyDate = response.body().getData().getBookingRecords().get(0).getRouteTime();
                        // Stores the route company from this response. The next call's pickup
                        // request reads it back from the session.
                        session.saveRouteCompany(response.body().getData().getBookingRecords().get(0).getRouteCompanyID(),
                                response.body().getData().getBookingRecords().get(0).getPSIIsSameDay());

                        busDetailText.setText(journeyDate + " || " + routeName + " || ");
                        busNumberText.setText(busNo + "\t\t");

                        if (response.body().getData().getChartSmsSeats() != null
                                && response.body().getData().getChartSmsSeats().size() > 0) {

                            // Totals come from the first chart entry only. Without one, the values
                            // from the previous load stay.
                            totalSeats = response.body().getData().getChartSmsSeats().get(0).getTotalSeat();
                            bookedSeats = response.body().getData().getChartSmsSeats().get(0).getTotalBookedSeat();

                        }

                        for (int i = 0; i < seatList.size(); i++) {
                            BookingResponse.BookingRecord seat = seatList.get(i);

                            // These fields are overwritten on every record. After the loop they
                            // hold the last record's values, so the last record's stop-booking
                            // status drives the button.
                            bookingStatus = seat.getIsStopBooking();

                            dropTime = seat.getPickupManName();
                            bookingStatus = seat.getIsStopBooking();
                            arrangementId = seat.getArrangementID();
                            boardingPoint = seat.getReported();
                            arrivalTime = seat.getNonReported();
                            bookingSource = seat.getPending();
                            busId = seat.getBusID();

                            // Counts records whose from-city matches branchName exactly. The
                            // reported-seat check further down matches ignoring case.
                            if (!TextUtils.isEmpty(seat.getFromCity()) && seat.getFromCity().equals(branchName))
                                seatCounter++;

                            try {
                                // Preselected seat numbers are split on commas and compared
                                // untrimmed and case-sensitively. A match sets the finish status
                                // to 1. This must stay before the check further down, which counts
                                // such seats into boardingIndex.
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

                            try {
                                // NonReported is read as "label:seat,seat". Only the part after
                                // the first colon is checked. For example, "x:4, 7" is split on
                                // commas and trimmed, so seat "7" adds one. A single value with no
                                // comma sets the count to 1 instead of adding. A missing colon or
                                // a null value throws inside the try, and the record is not
                                // counted.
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


                            try {
                                // Pending uses the same "label:seat,seat" rule as NonReported and
                                // feeds pendingCount.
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



                            if (maxSeatNumber < seat.getCADCell())
                                maxSeatNumber = seat.getCADCell();

                            if (seat.getJPChartFinishStatusValue() == 1 && seat.getFromCity()
                                    .equalsIgnoreCase(branchName)) {
                                boardingIndex++;
                            }
                        }

                        // Driver details come from the first record. The phone is appended only
                        // when present.
                        if (!TextUtils.isEmpty(seatList.get(0).getDMPhoneNo()))
                            driverDetailsText.setText(seatList.get(0).getDMDriver1() + " | " + seatList.get(0).getDMPhoneNo());
                        else
                            driverDetailsText.setText(seatList.get(0).getDMDriver1());


                        baseHelper.secondLinkText.setEnabled(true);
                        baseHelper.firstLinkText.setEnabled(true);
                        baseHelper.thirdLinkText.setEnabled(true);
                        baseHelper.fourthLinkText.setEnabled(true);

                        buildSeatTypeRows(legendLayout, seatLabels2, seatLabels, SeatArrangementActivityV2.this);

                        progressBar.setVisibility(View.GONE);

                        try {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        } catch (Exception e) {
                            // no op
                        }

                        // The button is shown when booking is stopped or when reportedSeatTotal is
                        // 1.
                        if (bookingStatus == 1) {
                            stopBookingButton.setVisibility(View.VISIBLE);
                            stopBookingButton.setText("Release \nStop Booking");
                        } else if (reportedSeatTotal == 1)
                            stopBookingButton.setVisibility(View.VISIBLE);
                        else
                            stopBookingButton.setVisibility(View.GONE);

                        // Runs after all counters are final and before the summary texts that read
                        // branchCount.
                        drawSeatMap();

                        try {
                            // Local booking data is dropped after every successful load. Errors
                            // are ignored.
                            database.getBusConnectDao().clearBookingData();
                        } catch (Exception e) {
                            // no op
                        }

                        if (branchCount > 0) {
                            operatorText.setVisibility(View.VISIBLE);

                            totalSeatsText.setText(" Total Seats : " + totalSeats);
                            // Other-branch seats are the overall booked count minus this branch's.
                            // For example, 30 minus 12 gives 18.
                            operatorText.setText(" Other Branch Booked Seats : " + (bookedSeats - bookedCount));
                            // Available seats are the total minus booked. For example, 40 minus 30
                            // gives 10.
                            availableSeatsText.setText(" Available Seats : " + (totalSeats - bookedSeats));

                            // Labels such as "a|b" show only the text after the first pipe. The
                            // pipe is escaped because split takes a regex.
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

                        // Sets the button text again after drawSeatMap(), so this text is the one
                        // shown.
                        if (bookingStatus == 1) {
                            stopBookingButton.setText("Release \nStop Booking");
                        } else
                            stopBookingButton.setText("Stop \nBooking");

                        // Resets the position so a later reload does not reapply the position
                        // passed in with the intent.
                        boardingPointPosition = 0;
                        reportedSeatText.setText("Reported Seat :" + boardingIndex);
                        // fareLabel shows the NonReported count held in pageIndex.
                        fareLabel.setText("NonReported Seat : " + pageIndex);
                        pendingSeatText.setText("Pending Seat : " + pendingCount);
                        reportedTotalLabel.setText("Total Seats : " + seatCounter);

                    } else {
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

                        // A response with a body but a non-1 status or no records ends the screen
                        // when Ok is pressed. Back only dismisses the dialog.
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

                    // Errors without a usable body offer a retry instead of closing the screen.
                    seatsLoaded = false;
                    Toast.makeText(SeatArrangementActivityV2.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    showRetryDialog();
                }
            }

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

}
