package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.api.response.SeatLayoutResponse2;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.TripFareDetails;
import app.network.ApiClient;
import app.request.PnrBookingRequest;
import app.session.SessionPrefs;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeatArrangementActivityV2 extends BaseActivity  implements View.OnClickListener, View.OnLongClickListener{
    final BaseActivity baseHelper = new BaseActivity();
    private int totalSeats,bookedSeats;
    private TextView totalSeatsText, bookedSeatsText, availableSeatsText,operatorText, busNumberText, busDetailText, driverDetailsText;
    private String kilometer,busNo, arrivalTime, busId, toCityName, routeName, preselectedSeats;
    private int branchCount, bookedCount;
    private Spinner pickupSpinner;
    SessionPrefs session;
    private List<TripFareDetails> arrangedSeats;
    private List<BookingResponse.BookingRecord> bookedSeatItems;
    private boolean hasPreselectedSeats;
    ProgressBar progressBar;
    private String bookingSource;
    private List<Integer> seatIds,filterIds;
    private int companyId,stopBookingPermission;
    private  BusConnectDatabase database;
    private String journeyDate,fromActivity,branchName;
    private String[] seatLabels,seatLabels2;
    private String fromActivityValue = "", boardingPoint, passengerNameValue = "", passengerName;
    private int bookingStatus = 0, arrangementId = 0,boardingPointPosition = 0;
    private int seatCounter ;
    private List<BookingResponse.BookingRecord> seatList;
    private TextView reportedTotalLabel,pendingSeatText,fareLabel,reportedSeatText;
    private int pageIndex=0,maxSeatNumber,boardingIndex=0,pendingCount=0;
    private Button stopBookingButton;
    private RelativeLayout seatContainer, legendContainer;
    private LinearLayout legendLayout;
    private final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private boolean seatsLoaded = false;

    final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);


    /**
     * Sends a seat drag-and-drop change for the given date, pickup or boarding id, seat level and
     * status. Touches stay blocked until a reply or a failure arrives. A status-1 reply with at
     * least one message rebuilds the seat layout and counters and then shows the first message in
     * a dialog.
     */
    private void submitSeatDragDrop(String requestDate, String pickupBoardingId, String seatLevel, String seatStatus) {
        // Touch blocking is set before the request and cleared on every callback path. A failure
        // to set the flag is ignored, and the request is still sent.
        try {
            // block touches while the request runs
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {

        }
        progressBar.setVisibility(View.VISIBLE);
        PnrBookingRequest pnrBookingRequest = new PnrBookingRequest(requestDate,String.valueOf(session.getCompanyId()),
                session.getRouteCompanyId(),session.getBranchId(),session.getBranchUserId(),pickupBoardingId,seatLevel,seatStatus,
                session.getOsDeviceId(),session.getRegId());

        Call<SeatLayoutResponse2> seatResponse = apiService.SeatDragAndDropV2(pnrBookingRequest);
        seatResponse.enqueue(new Callback<SeatLayoutResponse2>() {
            @Override
            public void onResponse(Call<SeatLayoutResponse2>call,final Response<SeatLayoutResponse2> response) {
                // hide progressBar
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {

                }
                AlertDialog okDialog;
                if (response.isSuccessful() && response.body() != null) {
                    // The layout is rebuilt only when the status is 1 and the message list is
                    // non-empty, because the first message is shown in the dialog built after the
                    // rebuild.
                    if (response.body().getStatus() == 1 && response.body().getData().getMessages()!= null && response.body().getData().getMessages().size()>0) {
                        passengerName = "";

                        try {
                            if (arrangedSeats != null && arrangedSeats.size() >0)
                                arrangedSeats.clear();
                        }catch (Exception e){

                        }

                        // This is replaced with an empty list before the seat check, so a reply
                        // with no seats leaves it empty rather than holding the previous seats.
                        bookedSeatItems = new ArrayList<>();

                        if(legendContainer.getChildCount() >0)
                            legendContainer.removeAllViews();

                        if (response.isSuccessful() && response.body() != null) {

                            if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().getSeats() != null && response.body().getData().getSeats().size() >0) {


                                // Animations are cleared on views whose id is in seatIds before
                                // everything is removed. This cleanup only runs when the container
                                // already has children.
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

                                // Every counter is reset before the loop recounts it, so a second
                                // successful response replaces the previous figures instead of
                                // adding to them.
                                bookedSeats = 0;
                                totalSeats = 0;
                                pageIndex = 0;
                                boardingIndex = 0;
                                pendingCount = 0;
                                seatCounter = 0;
                                seatsLoaded = true;

                                bookedSeatItems = response.body().getData().getSeats();

                                // This starts from the first seat's index, and the loop below
                                // raises it to the largest seatIndex in the list.
                                maxSeatNumber = bookedSeatItems.get(0).getSeatIndex();

                                // The existing seatList object is kept and only its contents are
                                // replaced, so anything holding this list sees the new seats.
                                // seatList must already be non-null here.
                                seatList.clear();
                                seatList.addAll(bookedSeatItems);

                                // Bus, route, date and kilometer come from the first seat only.
                                // The list is non-empty because of the size check above.
                                kilometer = response.body().getData().getSeats().get(0).getKilometer();

                                busId = response.body().getData().getSeats().get(0).getBusId();
                                busNo = response.body().getData().getSeats().get(0).getBusNo();
                                routeName = response.body().getData().getSeats().get(0).getRouteName();
                                journeyDate = response.body().getData().getSeats().get(0).getJourneyDate();



                                // The route company id and name of the first seat are written to
                                // the session, which also supplies getRouteCompanyId for the
                                // request built in this method.
                                session.saveRouteCompany(response.body().getData().getSeats().get(0).getRouteCompanyId(),response.body().getData().getSeats().get(0).getRouteCompanyName());

                                busDetailText.setText(journeyDate + " || " + routeName + " || ");
                                busNumberText.setText(busNo + "\t\t");


                                // Totals are only overwritten when seat counts are present.
                                // Otherwise they stay at the 0 set by the reset above, and both
                                // labels show 0.
                                if (response.body().getData().getSeatCounts() != null && response.body().getData().getSeatCounts().size() > 0) {
                                    totalSeats = response.body().getData().getSeatCounts().get(0).getTotalSeats();
                                    bookedSeats = response.body().getData().getSeatCounts().get(0).getBookedSeats();
                                }


                                // The scalar fields (bookingStatus, passengerName, arrangementId,
                                // boardingPoint, arrivalTime, bookingSource, busId) are
                                // overwritten on every pass, so after the loop they hold the last
                                // record's values. The stop-booking button below is therefore
                                // decided by the last seat only.
                                for (int index = 0; index < bookedSeatItems.size(); index++) {
                                    BookingResponse.BookingRecord record = bookedSeatItems.get(index);



                                    bookingStatus = record.getBookingStatus();
                                    passengerName = record.getPassengerName();
                                    bookingStatus = record.getBookingStatus();

                                    arrangementId = record.getArrangementId();
                                    boardingPoint = record.getBoardingPoint();
                                    arrivalTime = record.getNonReportedSeats();
                                    bookingSource = record.getPendingSeats();
                                    busId = record.getBusId();

                                    // seatCounter counts records whose branch name matches this
                                    // branch exactly. Records with an empty branch name are never
                                    // counted.
                                    if (!TextUtils.isEmpty(record.getBranchName()) && record.getBranchName().equals(branchName)) {
                                        seatCounter++;
                                    }
                                    try {
                                        // preselectedSeats is split on ',' without trimming, so
                                        // "3,4" marks seats "3" and "4" but "3, 4" marks only "3".
                                        // A split failure is caught and leaves the record
                                        // unmarked.
                                        if (hasPreselectedSeats) {
                                            String[] split = preselectedSeats.split(",");

                                            for (String preselectedSeat : split) {
                                                if (preselectedSeat.equals(record.getSeatNo())) {
                                                    record.setPreselected(1);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {

                                    }

                                    // count this branch's seats listed after the ':' as non-reported
                                    try {
                                        String[] split = record.getNonReportedSeats().split(":");
                                        if (split[1].contains(",")) {
                                            String[] split1 = split[1].split(",");
                                            for (String seat : split1) {
                                                if (seat.trim().equals(record.getSeatNo()) && record.getBranchName().equals(branchName)) {
                                                    boardingIndex += 1;
                                                }
                                            }
                                        } else {
                                            if (record.getSeatNo().equals(split[1].trim()) && record.getBranchName().equals(branchName)) {
                                                boardingIndex = 1;
                                            }
                                        }
                                    } catch (Exception e) {

                                    }

                                    // count this branch's seats listed after the ':' as pending
                                    try {
                                        String[] split = record.getPendingSeats().split(":");

                                        if (split[1].contains(",")) {
                                            String[] split1 = split[1].split(",");
                                            for (String seat : split1) {
                                                if (seat.trim().equals(record.getSeatNo()) && record.getBranchName().equals(branchName)) {
                                                    pendingCount= pendingCount+1;
                                                }
                                            }

                                        } else {
                                            if (record.getSeatNo().equals(split[1].trim()) && record.getBranchName().equals(branchName)) {
                                                pendingCount = 1;
                                            }
                                        }
                                    } catch (Exception e) {

                                    }

                                    if(maxSeatNumber < record.getSeatIndex())
                                        maxSeatNumber = record.getSeatIndex();

                                    // Reported seats count only for this branch. This comparison
                                    // ignores case, while the other branch checks in the loop use
                                    // exact equals.
                                    if (record.getReported() == 1) {
                                        if (record.getBranchName().equalsIgnoreCase(branchName)) {
                                            pageIndex = pageIndex+1;
                                        }
                                    }

                                }

                                // The driver line comes from the first seat. The contact and its
                                // separator are added only when the contact is non-empty.
                                if (!TextUtils.isEmpty(seatList.get(0).getDriverContact())) {
                                    driverDetailsText.setText(seatList.get(0).getDriverName() + " | " + seatList.get(0).getDriverContact());
                                }else {
                                    driverDetailsText.setText(seatList.get(0).getDriverName());
                                }

                                // enable click listener
                                baseHelper.secondLinkText.setEnabled(true);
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


                                // The button is always shown as "Release" when bookingStatus is 1.
                                // Otherwise it is visible only when stopBookingPermission is 1.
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
                                // The map is drawn after the counters, seatList, the legend and
                                // the button state have all been updated from this reply.
                                drawSeatMap();


                                try {
                                    // Local seat data is cleared after the new map is drawn. A
                                    // database failure is ignored and does not stop the labels
                                    // below from updating.
                                    database.getBusConnectDao().clearSeatData();
                                } catch (Exception e) {

                                }

                                // When branchCount > 0, seats booked by other branches are
                                // bookedSeats minus bookedCount. For example, 30 booked with 12
                                // from this branch shows 18, and 40 total leaves 10 available.
                                if (branchCount > 0) {
                                    operatorText.setVisibility(View.VISIBLE);
                                    totalSeatsText.setText(" Total Seats : " + totalSeats);
                                    operatorText.setText(" Other Branch Booked Seats : " + (bookedSeats -bookedCount ));
                                    availableSeatsText.setText(" Available Seats : " + (totalSeats - bookedSeats));

                                    // A spinner item such as "12|Main" shows only the part after
                                    // the first '|', giving "Main Booked Seats : n". The '|' is
                                    // escaped because split takes a regex, where a bare '|' means
                                    // alternation.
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

                                // The button text is set again after the branch labels, matching
                                // the state chosen above.
                                if(bookingStatus == 1){
                                    stopBookingButton.setText("Release \nStop Booking");

                                }else{
                                    stopBookingButton.setText("Stop \nBooking");
                                }


                                boardingPointPosition = 0;

                                // Each label takes a different counter: pageIndex holds reported
                                // seats, boardingIndex non-reported, pendingCount pending and
                                // seatCounter this branch's total records.
                                reportedSeatText.setText("Reported Seat :" + (pageIndex));
                                fareLabel.setText("NonReported Seat : "+ boardingIndex);

                                pendingSeatText.setText("Pending Seat : "+ pendingCount);


                                reportedTotalLabel.setText("Total Seats : " + seatCounter);
                            }
                            else {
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
                                // A status-1 reply with no seats marks the layout as not loaded
                                // and shows the server's status message.
                                seatsLoaded = false;
                                Toast.makeText(SeatArrangementActivityV2.this, response.body().getStatusMessage(), Toast.LENGTH_LONG).show();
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

                        // This dialog is built after the layout update and carries the first
                        // server message. It is shown only at the end of onResponse, and an early
                        // return skips it when the activity is finishing.
                        AlertDialog.Builder builder = new AlertDialog.Builder(SeatArrangementActivityV2.this);
                        builder.setTitle("Modify Ticket");
                        builder.setMessage(response.body().getData().getMessages().get(0).getMessage());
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
                        AlertDialog.Builder builder = new AlertDialog.Builder(SeatArrangementActivityV2.this);
                        builder.setTitle("Ticket Detail");
                        builder.setMessage(response.body().getData().getMessages().get(0).getMessage());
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
                    // This branch handles an unsuccessful HTTP reply or an empty body. No layout
                    // data changes here.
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
                // Each branch assigns okDialog before reaching this point, and the finishing
                // checks return before it, so a dialog is only ever shown on a live activity.
                okDialog.show();
            }

            // A network or parsing failure releases touches and shows a dialog if the activity is
            // not finishing. Seat data, counters and link states are left as they were.
            @Override
            public void onFailure(Call<SeatLayoutResponse2> call, Throwable t) {
                // hide progressBar
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {

                }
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


}
