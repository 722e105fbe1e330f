package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.more.SeatSelection;
import java.util.List;

/**
 * Long-pressing a seat either shows its hold details or starts a drag that carries the seat's
 * booking in bookingInfo.
 */
public class SeatArrangementActivityV2 extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

    private TextView bookedSeatsText;

    private int companyId, routeId, branchId, fromCityId, toCityId, timeId;

    private List<BookingResponse.BookingRecord> seatList;
    private int boardingPosition = 0;

    private String routeName, busNo, journeyDate, journeyDate2;
    private List<Integer> filterIds;
    private List<String> filterLabels;
    private StringBuilder pickupData;
    private String fromCityName;

    private Spinner pickupSpinner;
    private String passengerName = "";
    int branchUserId;

    private final StringBuilder extraInfoText = new StringBuilder();
    private StringBuilder priceBuilder;
    SeatSelection bookingInfo;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onLongClick(View v) {

        // The view id is used as the index into seatList, so each seat view's id must equal its
        // position in that list. passengerName holds the ticket number here.
        passengerName = seatList.get(v.getId()).getTicketNo();
        // Replaced on every long press; in the hold branch it stays empty.
        bookingInfo = new SeatSelection();

        // Seats whose gender is "MF" (ignoring case) only get the hold details dialog, never a
        // drag.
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
                public void onClick(DialogInterface dialog, int p1) {

                }
            });
            builder.show();
            // Returning false leaves the long click unconsumed.
            return false;
        } else {

                // Only seats with IsAllowProcess == 1 start a drag; other seats consume the long
                // click and do nothing else.
                if (seatList.get(v.getId()).getIsAllowProcess() == 1) {
                    priceBuilder = new StringBuilder();
                    pickupData = new StringBuilder();

                    if (seatList != null && seatList.size() > 0) {

                        // Collect the seat numbers that belong to the same ticket
                        for (int i = 0; i < seatList.size(); i++) {
                            // This includes the pressed seat itself; seats 3 and 4 on one ticket
                            // give "3,4".
                            if (passengerName.equalsIgnoreCase(seatList.get(i).getTicketNo())) {
                                if (TextUtils.isEmpty(priceBuilder.toString())) {
                                    priceBuilder.append(seatList.get(i).getBADSeatNo());
                                } else {
                                    priceBuilder.append(",").append(seatList.get(i).getBADSeatNo());
                                }
                            }
                        }
                    }

                    // filterIds and filterLabels are read as parallel lists, so filterLabels must
                    // be at least as long. Ids 5 and 7 with labels A and B give "5 @ A#7 @ B".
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
                    bookingInfo.ticketNo = seatList.get(v.getId()).getTicketNo();
                    bookingInfo.passengerName = seatList.get(v.getId()).getJMPassengerName();
                    bookingInfo.pickupTime = seatList.get(v.getId()).getPickUPTime();

                    bookingInfo.phone = seatList.get(v.getId()).getJMPhone1();
                    bookingInfo.passengerPickupId = seatList.get(v.getId()).getPMPickupID();

                    bookingInfo.routeName = routeName;
                    bookingInfo.journeyDate = journeyDate;
                    bookingInfo.isAllowProcess = seatList.get(v.getId()).getIsAllowProcess();
                    bookingInfo.extraInfo = extraInfoText.toString();
                    bookingInfo.journeyDate2 = journeyDate2;
                    bookingInfo.bookingTypeName = seatList.get(v.getId()).getBookingTypeName();
                    bookingInfo.seatNumbers = priceBuilder.toString();
                    bookingInfo.pickupData = pickupData.toString();
                    bookingInfo.bookingUser = seatList.get(v.getId()).getBookingUser();
                    bookingInfo.totalAmount = seatList.get(v.getId()).getTotalAmount();
                    bookingInfo.bookingTypeId = seatList.get(v.getId()).getBookingTypeID();
                    // The launch intent must carry extras, or getExtras() is null. A missing
                    // PICKUP_ID reads as 0 and a missing string key as null.
                    bookingInfo.companyName = getIntent().getExtras().getString("COMPANY_NAME");
                    bookingInfo.branchName = getIntent().getExtras().getString("BRANCH_NAME");
                    bookingInfo.branchCode = getIntent().getExtras().getString("BRANCH_CODE");
                    bookingInfo.pickupId = getIntent().getExtras().getInt("PICKUP_ID");

                    bookingInfo.routeNameCopy = routeName;
                    bookingInfo.boardingPosition = boardingPosition;
                    // pickupSpinner must be set up before any seat can be long-pressed.
                    bookingInfo.pickupPosition = pickupSpinner.getSelectedItemPosition();

                    bookingInfo.gender = seatList.get(v.getId()).getJPGender();

                    // The clip data is empty; the seat details stay in bookingInfo.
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
        // Only the first grant result is checked. Request code 108 must match whatever handles the
        // scanner result.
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
