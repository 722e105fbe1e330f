package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.more.SeatSelection;

/**
 * Seat map screen. Each seat view's id is also its index into the parallel per-seat arrays below.
 * Ids must stay within every array's bounds, and the arrays of one set must line up by index.
 */
public class SeatArrangementActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {
    RelativeLayout seatLayout;
    private int timeId, companyId;
    int branchUserId;
    private int branchId, routeId;
    private int fromCityId, toCityId;

    private String journeyDate, routeTime;
    private String routeName, fromCityName;
    private String busNo;
    /**
     * Pairs by index with boardingPointNames2. That array must be at least as long, or building
     * pickupData throws.
     */
    private int[] seatNumbers2;
    private String[] seatLabels;
    private String[] seatTypeCodes;
    private String[] passengerNames2;
    private String[] altPassengerNames;
    private String[] boardingPoints;
    private String[] boardingPointNames2;
    private double[] reservedSeatPrices;
    private double[] fareAmounts;
    private String[] boardingTimes;
    private String[] dropPoints;
    private String[] dropA;
    private String[] dropB;
    private int[] seatLocked;
    private int[] allowProcessFlagsB;
    private int[] passengerAges;
    private int[] altPassengerAges;
    private String[] emailsA;
    private String[] emailsB;
    private String[] altGenders;
    private String holdSeatInfo[];
    private String[] fromCities;
    private String[] reservedDropNames;
    private String[] reservedDropNamesB;
    private String[] altSeatLabels;
    private String holdSeatInfoAlt[];
    private String[] altSeatIds;
    private String[] altStatuses;
    private String[] bookingTypeNames;
    private String[] bookingTypeNamesB;
    private String[] bookingTypeIdsA;
    private String[] bookingTypeIdsB;
    private String[] bookingUsersA;
    private String[] bookingUsersB;
    private String[] releaseTimes, releaseTimesAlt;
    private String[] pickupB2, routeToAlt;
    /**
     * Chooses which array set a long press reads. True uses the first set (passengerNames2,
     * seatLocked, altStatuses and the rest); false uses the alternate set (altSeatIds,
     * allowProcessFlagsB, seatTypeCodes and the rest).
     */
    private boolean isDefaultFilter = true;
    Spinner boardingPointSpinner;
    String seatNameList = "  ,  ";
    String routeKey;
    String seatDetail, pickupData;
    private int busSchedulePosition;
    int cameraPermissionRequestCode;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    SeatSelection selectedSeatInfo;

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
            if (altStatuses[view.getId()].equalsIgnoreCase("MF")) {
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
            // For example, seats 3 and 4 give "3 @ X#4 @ Y". A null or empty seatNumbers2 leaves
            // pickupData as "".
            if (seatNumbers2 != null) {
                if (seatNumbers2.length > 0) {
                    for (int i = 0; i < seatNumbers2.length; i++) {
                        if (pickupData != null && pickupData.length() > 0 && !pickupData.equals("")) {
                            pickupData = pickupData + "#" + seatNumbers2[i] + " @ " + boardingPointNames2[i];
                        } else {
                            pickupData = seatNumbers2[i] + " @ " + boardingPointNames2[i];
                        }
                    }
                }
            }
            selectedSeatInfo.busNo = busNo;
            selectedSeatInfo.companyId = companyId;
            selectedSeatInfo.fromCityName = fromCityName;
            selectedSeatInfo.reservedDropName = reservedDropNames[view.getId()];
            selectedSeatInfo.branchId = branchId;
            selectedSeatInfo.branchUserId = branchUserId;
            selectedSeatInfo.fromCityId = fromCityId;
            selectedSeatInfo.toCityId = toCityId;
            selectedSeatInfo.routeId = routeId;
            selectedSeatInfo.timeId = timeId;
            selectedSeatInfo.seatLabel = seatLabels[view.getId()];
            selectedSeatInfo.routeKey = passengerNames2[view.getId()];
            selectedSeatInfo.passengerName = boardingPoints[view.getId()];
            selectedSeatInfo.pickupName = dropPoints[view.getId()];
            selectedSeatInfo.dropName = dropA[view.getId()];
            selectedSeatInfo.phoneNo = boardingTimes[view.getId()];
            selectedSeatInfo.passengerAge = passengerAges[view.getId()];
            selectedSeatInfo.routeName = routeName;
            selectedSeatInfo.routeTime = routeTime;
            selectedSeatInfo.seatLocked = seatLocked[view.getId()];
            selectedSeatInfo.seatNameList = seatNameList;
            selectedSeatInfo.journeyDate = journeyDate;
            selectedSeatInfo.bookingTypeName = bookingTypeNames[view.getId()];
            selectedSeatInfo.seatDetail = seatDetail;
            selectedSeatInfo.pickupData = pickupData;
            selectedSeatInfo.bookingUser = bookingUsersA[view.getId()];
            selectedSeatInfo.fare = reservedSeatPrices[view.getId()];
            selectedSeatInfo.bookingTypeId = bookingTypeIdsA[view.getId()];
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
            selectedSeatInfo.seatStatus = altStatuses[view.getId()];

            ClipData data = ClipData.newPlainText(shadowString, shadowString);
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(data, // data to be dragged
                    shadowBuilder, // drag shadow
                    null, // local data about the drag and drop operation
                    0          // no needed flags
            );
        } else {
            // Same flow as the default branch, reading the alternate array set instead.
            routeKey = altSeatIds[view.getId()];

            selectedSeatInfo = new SeatSelection();
            if (seatTypeCodes[view.getId()].equalsIgnoreCase("MF")) {
                AlertDialog alertDialog = new AlertDialog.Builder(SeatArrangementActivity.this).create();
                alertDialog.setTitle("Hold Seat Details");
                alertDialog.setMessage(holdSeatInfoAlt[view.getId()] + "\n\nPassenger Name : " + altGenders[view.getId()] + "\nPhone No : " + altPassengerNames[view.getId()] + "\nEmail ID : "
                        + emailsB[view.getId()] + "\nRoute : " + routeToAlt[view.getId()] + " To "
                        + reservedDropNamesB[view.getId()] + "\nRelease Time : " + releaseTimesAlt[view.getId()] + "\nPickup : "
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

            if (altSeatIds != null) {
                if (altSeatIds.length > 0) {
                    for (int i = 0; i < altSeatIds.length; i++) {
                        if (routeKey.equalsIgnoreCase(altSeatIds[i])) {
                            if (seatDetail != null && seatDetail.length() > 0 && !seatDetail.equals("")) {
                                seatDetail = seatDetail + "," + altSeatLabels[i];
                            } else {
                                seatDetail = altSeatLabels[i];
                            }
                        }
                    }
                }
            }


            // Shared with the default branch. The pickup list always comes from seatNumbers2 and
            // boardingPointNames2, whichever filter is active.
            if (seatNumbers2 != null) {
                if (seatNumbers2.length > 0) {
                    for (int i = 0; i < seatNumbers2.length; i++) {
                        if (pickupData != null && pickupData.length() > 0 && !pickupData.equals("")) {
                            pickupData = pickupData + "#" + seatNumbers2[i] + " @ " + boardingPointNames2[i];
                        } else {
                            pickupData = seatNumbers2[i] + " @ " + boardingPointNames2[i];
                        }
                    }
                }
            }
            selectedSeatInfo.busNo = busNo;
            selectedSeatInfo.companyId = companyId;
            selectedSeatInfo.fromCityName = fromCityName;
            selectedSeatInfo.reservedDropName = reservedDropNamesB[view.getId()];
            selectedSeatInfo.branchId = branchId;
            selectedSeatInfo.branchUserId = branchUserId;
            selectedSeatInfo.fromCityId = fromCityId;
            selectedSeatInfo.toCityId = toCityId;
            selectedSeatInfo.routeId = routeId;
            selectedSeatInfo.timeId = timeId;
            selectedSeatInfo.seatLabel = altSeatLabels[view.getId()];
            selectedSeatInfo.routeKey = altSeatIds[view.getId()];
            selectedSeatInfo.passengerName = altGenders[view.getId()];
            selectedSeatInfo.pickupName = pickupB2[view.getId()];
            selectedSeatInfo.dropName = dropB[view.getId()];
            selectedSeatInfo.phoneNo = altPassengerNames[view.getId()];
            selectedSeatInfo.passengerAge = altPassengerAges[view.getId()];
            selectedSeatInfo.routeName = routeName;
            selectedSeatInfo.routeTime = routeTime;
            selectedSeatInfo.seatLocked = allowProcessFlagsB[view.getId()];
            selectedSeatInfo.seatNameList = seatNameList;
            selectedSeatInfo.journeyDate = journeyDate;
            selectedSeatInfo.bookingTypeName = bookingTypeNamesB[view.getId()];
            selectedSeatInfo.seatDetail = seatDetail;
            selectedSeatInfo.pickupData = pickupData;
            selectedSeatInfo.bookingUser = bookingUsersB[view.getId()];
            selectedSeatInfo.fare = fareAmounts[view.getId()];
            selectedSeatInfo.bookingTypeId = bookingTypeIdsB[view.getId()];
            selectedSeatInfo.companyName = getIntent().getExtras().getString("COMPANY_NAME");
            selectedSeatInfo.branchName = getIntent().getExtras().getString("BRANCH_NAME");
            selectedSeatInfo.branchCode = getIntent().getExtras().getString("BRANCH_CODE");
            selectedSeatInfo.pickupId = getIntent().getExtras().getInt("PICKUP_ID");
            selectedSeatInfo.selectedRouteName = routeName;
            selectedSeatInfo.busSchedulePosition = busSchedulePosition;
            selectedSeatInfo.boardingPointPosition = boardingPointSpinner.getSelectedItemPosition();

            selectedSeatInfo.seatStatus = seatTypeCodes[view.getId()];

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
