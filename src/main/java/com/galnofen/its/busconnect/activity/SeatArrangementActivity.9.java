package com.galnofen.its.busconnect.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import app.adapters2.BusSearchAdapter;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.response.RouteDetailResponse.RouteSeatDetail;
import com.galnofen.its.busconnect.more.SeatBooking;
import java.util.List;

public class SeatArrangementActivity extends BaseActivity implements OnClickListener, OnLongClickListener {

    final BaseActivity baseHelper = new BaseActivity();
    public static List<SeatBooking> passengerList;

    private String[] passengerNames;
    private String[] seatLabels, seatLabels2;
    private double[] fares;
    private String seatDetail2;
    String remarks;
    private int[] altSeatStatusCodes;
    private int[] reservedSeatFlags;
    private int[] reservedBookingTimes;
    private int bookedSeatCount;
    String infoText;

    private String blockedSeatsText;
    private String lockedSeatsText;

    String fromActivity;
    private String startTime;
    private int companyId;

    private int branchId;
    int branchUserId;
    private int fromCityId;
    private int toCityId;
    private String fromCityName;
    String toCityName;
    private String journeyDate2;

    private String routeName;
    private int routeId;
    private int timeId;
    private String routeTime;
    private String pickupManName;
    private String nonReportedCount;

    private String busNo;
    private String busId;
    private String busTypeText;
    private String intentReportedSeatDetail;

    ProgressBar progressBar;
    RadioButton seatRadio;
    RelativeLayout seatLayout2;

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
        // Both conditions are needed: a positive bookedSeatCount and a non-empty passengerList.
        // passengerList is static, so it is shared by every instance of this activity.
        if (!(bookedSeatCount > 0 && passengerList != null && passengerList.size() > 0)) {
            Toast.makeText(SeatArrangementActivity.this, "No Booking Found", Toast.LENGTH_LONG).show();
        } else {
            Intent intent1;
            // Only a reportFlag of 1 opens BookingReportAPIActivity. Any other value opens the
            // city-wise report.
            if (reportFlag == 1) {
                intent1 = new Intent(SeatArrangementActivity.this, BookingReportAPIActivity.class);
            } else {
                intent1 = new Intent(SeatArrangementActivity.this, CityWiseLatestBookingReportActivity.class);
            }
            // The route time and route name are joined with two spaces.
            intent1.putExtra("RouteName", routeTime + "  " + routeName);
            intent1.putExtra("BUS_NO", busNo);
            // The target activities read these keys by exact name and case, so the spellings must
            // be kept as they are.
            intent1.putExtra("COMPANY_ID", companyId);
            intent1.putExtra("FROMCITY_NAME", fromCityName);
            intent1.putExtra("TOCITY_NAME", toCityName);
            intent1.putExtra("BRANCH_ID", branchId);
            intent1.putExtra("BRANCHUSER_ID", branchUserId);
            intent1.putExtra("FROMCITY_ID", fromCityId);
            intent1.putExtra("TOCITY_ID", toCityId);
            intent1.putExtra("ROUTE_ID", routeId);
            intent1.putExtra("TIME_ID", timeId);
            intent1.putExtra("ROUTE_NAME", routeName);
            intent1.putExtra("ROUTE_TIME", routeTime);
            intent1.putExtra("FROMCITY_NAME", fromCityName);
            intent1.putExtra("JOURNEY_DATE", journeyDate2);
            intent1.putExtra("FromActivity", fromActivity);
            intent1.putExtra("PickupManName", pickupManName);
            intent1.putExtra("Reported", blockedSeatsText);
            intent1.putExtra("NonReported", nonReportedCount);
            intent1.putExtra("Pending", lockedSeatsText);
            intent1.putExtra("FromCityID", fromCityId);
            intent1.putExtra("ToCItyID", toCityId);
            startActivity(intent1);
        }
    }

}
