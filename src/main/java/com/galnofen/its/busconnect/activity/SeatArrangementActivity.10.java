package com.galnofen.its.busconnect.activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.session.SessionPrefs;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.more.ReportSeatService;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SeatArrangementActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Icon clicks go through this separate BaseActivity instance, not through this activity's own
     * inherited fields.
     */
    final BaseActivity baseHelper = new BaseActivity();
    boolean fareChangeAllowed;
    int branchUserId;
    List<String> bookedSeatNames, pendingSeatNumbers;
    String fromCityCode, endStopId, adultCount, childCount, passengerCount, bookingTypeId, lastSeatText, fareAmount,
            fromActivity, infoText;
    private Integer[] hideFlagsC;
    ArrayList<Button> seatButtons;
    RelativeLayout seatLayout2;
    private String nonReportedCount;
    private List<String> blockedSeatNumbers;
    private View rootView;
    private String[] seatLabels, passengerNames2;
    TextView reportedSeatView, nonReportedSeatView, pendingSeatView, seatSummaryView;
    private Integer[] seatFlags;
    private String seatDetail2;
    SessionPrefs settings;
    private String blockedSeatsText, lockedSeatsText;
    private int companyId;
    private int branchId, seatPendingCount, fromCityId, toCityId, routeId, timeId;
    private String fromCityName;
    ProgressBar progressBar;
    private String intentReportedSeatDetail;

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
                        intLockedNo = (int) (lockedNo[1].split(",")).length;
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
                    // seatPendingCount, which this method never changes.
                    reportedSeatView.setText("Reported Seat :" + blockedSeatNumbers.size());
                    nonReportedSeatView.setText("NonReported Seat : " + intLockedNo);
                    pendingSeatView.setText("Pending Seat : " + pendingSeatNumbers.size());
                    seatSummaryView.setText("Total Seats : " + seatPendingCount);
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
                        intBlockedNo = (int) (blockedNo[1].split(",")).length;
                    }
                    if (lockedNo[1].trim().length() == 0) {
                        intLockedNo = 0;
                    } else {
                        intLockedNo = (int) (lockedNo[1].split(",")).length;
                    }
                    if (nonReportedNo[1].trim().length() == 0) {
                        intNonReportedNo = 0;
                    } else {
                        intNonReportedNo = (int) (nonReportedNo[1].split(",")).length;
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
                    nonReportedSeatView.setText("NonReported Seat : " + intLockedNo);
                    pendingSeatView.setText("Pending Seat : " + pendingSeatNumbers.size());
                    seatSummaryView.setText("Total Seats : " + seatPendingCount);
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
                                        List<Integer> list1 = new ArrayList<>(Arrays.asList(hideFlagsC));
                                        List<Integer> list2 = new ArrayList<>(Arrays.asList(seatFlags));
                                        for (int i = 0; i < passengerNames2.length; i++) {
                                            if (passengerNames2[i].equals(data.getStringExtra("data"))) {
                                                // A reported seat gets hideFlagsC 0 and seatFlags 1.
                                                // A seatFlags value of 1 makes a later scan of the
                                                // same PNR show "Pnr Already Reported".
                                                list1.set(i, 0);
                                                list2.set(i, 1);
                                            }
                                        }
                                        // The list has the array's exact length, so toArray writes
                                        // back into the same array and returns it.
                                        hideFlagsC = list1.toArray(hideFlagsC);
                                        seatFlags = list2.toArray(seatFlags);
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

}
