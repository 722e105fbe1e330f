package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.more.ReportSeatService;
import com.galnofen.its.busconnect.more.TripFareDetails;
import java.util.List;

import app.session.SessionPrefs;

/**
 * Trip seat-arrangement screen. Trip fields are passed on unchanged as extras to the report,
 * schedule, kilometer, quality and reporting screens.
 */
public class SeatArrangementActivityV2 extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

    private int dragOffsetY;
    private int companyId;
    private int branchId;
    int branchUserId;
    private int fromCityId;
    private int toCityId;
    private int routeId;
    private int timeId;
    private String fromCityName;
    private String toCityName;
    private String startTime;
    private String journeyDate;
    private String arrivalTime;
    private String dropTime;
    private String journeyDate2;
    private String routeName;
    private String busNo;
    private String kilometer;
    private String busId;

    ProgressBar progressBar;
    SessionPrefs session;
    private List<String> boardingPointNames;

    final BaseActivity baseHelper = new BaseActivity();

    private int arrangementId = 0;
    private String boardingPoint;
    private String bookingSource;
    private String fromActivity = "";

    private List<BookingResponse.BookingRecord> seatList;
    private List<TripFareDetails> arrangedSeats;
    private int bookedSeats;

    private List<Integer> seatIds;

    /**
     * Offers quality analysis, bus schedule and kilometer update for the current trip. Any
     * exception during setup is swallowed, and then no dialog appears.
     */
    public void showKilometerDialog(Context context) {
        try {
            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            dialog.setContentView(R.layout.dialog_kilometer);
            // getWindow can be null before the dialog is attached, so layout and animation are set
            // only when it exists.
            if(dialog.getWindow()!=null)
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);

            Button btnBusSchedule = (Button) dialog.findViewById(R.id.btn_bus_schedule);
            Button btnUpdateKilometer = (Button) dialog.findViewById(R.id.btn_update_kilometer);
            Button btnUpdateQualityAnalysis=(Button)dialog.findViewById(R.id.btn_update_quality_analysis);

            btnUpdateQualityAnalysis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Each button dismisses the dialog before starting its screen, so it is not
                    // left open behind it.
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
                    // Assumes this activity was started with extras. getExtras would be null
                    // otherwise and the click would throw.
                    intent.putExtra("COMPANY_NAME", getIntent().getExtras().getString("COMPANY_NAME"));
                    intent.putExtra("BRANCH_NAME", getIntent().getExtras().getString("BRANCH_NAME"));
                    intent.putExtra("BRANCH_CODE", getIntent().getExtras().getString("BRANCH_CODE"));
                    // getInt yields 0 when PICKUP_ID is absent.
                    intent.putExtra("PICKUP_ID", getIntent().getExtras().getInt("PICKUP_ID"));

                    startActivity(intent);
                }
            });

            btnUpdateKilometer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (dialog.isShowing())
                        dialog.dismiss();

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
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                } catch (Exception ignored) {
                }

            dialog.show();

        } catch (Exception ignored) {
        }
    }

    /**
     * Opens a report only when at least one seat is booked, and shows a toast otherwise. A value
     * of 1 opens the booking report, and any other value opens the city-wise report.
     */
    public void showBookingReport(int bookingreport) {
        if (bookedSeats > 0) {
            Intent intent;
            if (bookingreport == 1) {
                intent = new Intent(this, BookingReportAPIActivity.class);
            } else {
                intent = new Intent(this, CityWiseLatestBookingReportActivity.class);
            }

            // RouteName is journeyDate and routeName joined by two spaces.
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
     * Same extras as the booking reports, plus the arrangement id. That id is 0 unless set
     * elsewhere.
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
        // arrangementId keeps its default of 0 until assigned.
        intent.putExtra("ArrangementID", arrangementId);
        startActivity(intent);
    }

    /**
     * Copies seat row i into a new TripFareDetails and appends it to arrangedSeats. i must be a
     * valid index into seatList. Nothing stops the same row being added twice.
     */
    void addArrangementSeat(int i, String destCityId) {
        TripFareDetails tripFareDetails = new TripFareDetails();

        tripFareDetails.setTravelDate(seatList.get(i).getBADSeatNo());
        tripFareDetails.setLuggageCount(seatList.get(i).getSeatStatus());
        tripFareDetails.setMinAge(seatList.get(i).getCADSeatType());
        tripFareDetails.setChildCount(seatList.get(i).getCADBlockType());
        tripFareDetails.setPassengerName(seatList.get(i).getPnr());
        tripFareDetails.setSeatNumbers(seatList.get(i).getJMPassengerName());
        tripFareDetails.setBoardingPoint(seatList.get(i).getJMPhone1());
        tripFareDetails.setAdultCount(seatList.get(i).getPMPickupID());
        // The dropping point is taken from destCityId, not from the seat row.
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

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the PNR scan
        if (requestCode == 108) {
            // A null result skips the dialog and goes straight to the notification icon click.
            if(data!=null){

                // The last seat row matching the scanned PNR decides the outcome. If it is already
                // reported, flag1 ends false and the Reporting button is not offered, even if
                // earlier rows matched.
                boolean flag1 = false;
                String seatnumber = "";

                // Stays "Pnr Not Found" when no row matches, so only Next Scan and Cancel are
                // shown.
                String toastmessage = "Pnr Not Found";

                for (int i = 0; i < seatList.size(); i++) {
                    if (seatList.get(i).getPnr().equals(data.getStringExtra("data"))) {
                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                            flag1 = false;
                            toastmessage = "Pnr Already Reported";
                        }else{
                            flag1 = true;
                            // Collects every unreported seat under the same PNR as a comma list,
                            // such as "4,5" for two seats.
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

                alertDialogBuilder.setPositiveButton("Next Scan", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        baseHelper.leftIcon.performClick();

                    }
                });

                if (flag1) {
                    // Copied to a final local so the anonymous click listener can read it.
                    final String finalSeatnumber = seatnumber;
                    alertDialogBuilder.setNegativeButton("Reporting", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();

                            // The local seat rows are updated only when the PNR is in
                            // boardingPointNames. The report service below is started either way.
                            if (boardingPointNames.contains(data.getStringExtra("data"))) {
                                for (int i = 0; i < seatList.size(); i++) {
                                    if (seatList.get(i).getPnr().equals(data.getStringExtra("data"))) {
                                        // Marks the rows as reported, so a repeat scan of this PNR
                                        // shows "Pnr Already Reported".
                                        seatList.get(i).setCADBlockType(0);
                                        seatList.get(i).setJPChartFinishStatus(1);

                                    }
                                }
                            }


                            Intent intent1 = new Intent(SeatArrangementActivityV2.this, ReportSeatService.class);
                            intent1.putExtra("sel_pnrno", data.getStringExtra("data"));
                            intent1.putExtra("cbs_seatno", finalSeatnumber);
                            // Company id comes from the session here, not from the companyId field
                            // used for the other screens.
                            intent1.putExtra("sel_CompanyID", session.getCompanyId());
                            intent1.putExtra("sel_RouteID", routeId);
                            intent1.putExtra("sel_TimeID", timeId);
                            intent1.putExtra("sel_FromCityID", fromCityId);
                            intent1.putExtra("sel_DestID", toCityId);
                            intent1.putExtra("sel_BranchID", branchId);
                            intent1.putExtra("sel_BranchUserID", branchUserId);
                            intent1.putExtra("int_flag", 1);
                            startService(intent1);

                            baseHelper.leftIcon.performClick();
                        }
                    });
                }

                alertDialogBuilder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        baseHelper.notificationIcon.performClick();
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();

                // Showing a dialog on a finishing activity throws, so the result is dropped in
                // that case.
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
        // Back does nothing while a load is in progress, so the request is not abandoned halfway.
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }

        // fromActivity starts as "", so equals never sees null. Arriving from the pickup or
        // schedule screen rebuilds the task at the drawer screen. Any other origin simply
        // finishes.
        if (getIntent().hasExtra("FromActivity") && (fromActivity.equals("SetPickupActivity") || fromActivity.equals("BusScheduleActivity"))) {
            Intent intent = new Intent(this, NavigationDrawerActivity.class);
            // CLEAR_TASK with NEW_TASK removes every activity below, so back from the drawer does
            // not return here.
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
}
