/*
 * Loads a branch-wise inquiry report for one journey and shows it grouped on screen. onCreate
 * reads journey and branch IDs from the launching intent, turns the date from day-month-year into
 * year-month-day, and calls loadReport. loadReport sends one Retrofit request and blocks touches
 * while it runs. A reply with status 1 and rows has its rows grouped by their group-by key in
 * first-seen order, its totals summed, header fields taken from the first row, and the groups
 * handed to an adapter. An empty reply or another status shows a dialog that closes the activity,
 * and a network failure shows a toast.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.PassengerBookingResponse;
import com.galnofen.its.busconnect.api.response.PassengerBookingResponse.PassengerBooking;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import app.adapters2.BranchWiseInquiryAdapter;
import app.ui.binding.BranchWiseInquiryReportBinding;
import app.network.ApiClient;
import app.request.JourneyArrangementRequest;
import app.session.SessionPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranchWiseInquiryReportActivity extends BaseActivity {

    private BranchWiseInquiryReportBinding binding;

    private ApiInterface apiService;
    private SessionPrefs sessionHelper;

    /**
     * Holds the row list from the latest reply with data; it is only set inside onResponse.
     */
    private List<PassengerBooking> reportRows;
    private String journeyDate, extraInfo;
    /**
     * Filled from intent extras in onCreate; Bundle.getInt gives 0 for any missing key, so absent
     * IDs are sent to the server as 0.
     */
    private int companyId, fromCityId, branchUserId, arrangementId, toCityId, branchId, routeId, timeId;
    private final String logTag = "Activity_BranchWiseInquiry";
    /**
     * A separate BaseActivity instance used only to hold the back button and header title views,
     * which are looked up through this activity's findViewById.
     */
    private final BaseActivity headerHelper = new BaseActivity();
    private int pageIndex = 0;
    private double totalAmount = 0;
    ArrayList<PassengerBooking> reportRowBuffer=new ArrayList<>();
    private int pageCount = 1;
    private double totalFare = 0.0, totalWeight = 0.0;
    private int selectedIndex=0;
    /**
     * Rebuilt on every reply that has rows.
     */
    BranchWiseInquiryAdapter groupAdapter;

    /**
     * API 24 and later use the two-argument fromHtml in legacy mode, and older versions use the
     * single-argument form; either way the markup is dropped and only the text is returned.
     */
    private String htmlToText(String html) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
                : Html.fromHtml(html).toString();
    }

    @Override
    public void onBackPressed() {
        // Ignore back while a request is in progress
        if (binding.progressBarBranchWiseInquiry.getVisibility() == View.VISIBLE) {
            return;
        }
        else{
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the report layout into BaseActivity's contentContainer with attach set to true,
        // so it sits inside the base screen's frame.
        binding = BranchWiseInquiryReportBinding.inflate(inflater, contentContainer, true);

        // Thread.setDefaultUncaughtExceptionHandler applies to every thread in the process, not
        // only this activity.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, logTag));

        // Header setup
        headerHelper.backButton = findViewById(R.id.back_btn);
        headerHelper.backButton.setImageResource(R.drawable.ic_action_back);
        // This header arrow finishes directly and does not pass through onBackPressed, so it
        // closes the screen even while a request is loading.
        headerHelper.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Each activity instance builds its own ApiInterface proxy from the shared Retrofit
        // client.
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        sessionHelper = new SessionPrefs(this);

        headerHelper.headerLogo = findViewById(R.id.header_logo);
        headerHelper.headerLogo.setText("Daily Luggage Details");

        // Any exception here, such as null extras or an unparsable date, shows the toast, and no
        // request is sent in that case.
        try {
            journeyDate = getIntent().getExtras().getString("JOURNEY_DATE");
            companyId = getIntent().getExtras().getInt("COMPANY_ID");
            routeId = getIntent().getExtras().getInt("ROUTE_ID");
            timeId = getIntent().getExtras().getInt("TIME_ID");
            fromCityId = getIntent().getExtras().getInt("FROMCITY_ID");
            toCityId = getIntent().getExtras().getInt("TOCITY_ID");
            arrangementId = getIntent().getExtras().getInt("ArrangementId");
            branchId = getIntent().getExtras().getInt("BRANCH_ID");
            branchUserId = getIntent().getExtras().getInt("BRANCHUSER_ID");


            // Reformats the date from day-month-year to year-month-day. SimpleDateFormat is
            // lenient by default, so out-of-range parts roll over instead of throwing, while a
            // null date throws and is caught below.
            SimpleDateFormat sdfSource = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = sdfSource.parse(journeyDate);
            journeyDate = sdfDate.format(date);

            System.out.println(companyId + "--" + fromCityId +"--" + toCityId +"--" + branchUserId + "--" + journeyDate + "--" + extraInfo);

            // The content stays hidden until a reply with rows makes it visible.
            binding.contentLayout.setVisibility(View.GONE);

            loadReport();
        } catch (Exception e) {
            Toast.makeText(this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
        }

        // Runs after the try block, so it also logs when loading failed, and the values may then
        // be only partly set.
        Log.d("Bundle Data :", " - - " + journeyDate + " - " + companyId + " - " + routeId + " - " + timeId + " - " + fromCityId + " - " + toCityId + " - " + arrangementId + " - " + branchId +
                " - " + branchUserId + " - " + sessionHelper.getIsSameDay());
    }

    @SuppressWarnings("ConstantConditions")
    public void loadReport()
    {
        try {
            // FLAG_NOT_TOUCHABLE makes the window ignore all touch input until onResponse or
            // onFailure clears it.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }

        binding.progressBarBranchWiseInquiry.setVisibility(View.VISIBLE);

        // The constructor arguments are positional; fromCityId and companyId are each passed
        // twice, so any reordering must match JourneyArrangementRequest's parameter list.
        JourneyArrangementRequest journeyArrangementRequest = new JourneyArrangementRequest(arrangementId, toCityId, companyId, fromCityId,
                branchUserId, fromCityId, timeId, sessionHelper.getIsSameDay(), journeyDate, routeId, branchId, companyId);

        // enqueue returns at once, and Retrofit on Android delivers the callbacks on the main
        // thread, so they may touch views.
        apiService.getBranchWiseInquiryReport(journeyArrangementRequest).enqueue(new Callback<PassengerBookingResponse>() {
            @Override
            public void onResponse(Call<PassengerBookingResponse> call, Response<PassengerBookingResponse> response) {
                // The progress bar and the touch block are cleared before any checks, so every
                // reply path unblocks the screen. An unsuccessful reply or a null body does
                // nothing more: the content stays hidden and no message appears.
                binding.progressBarBranchWiseInquiry.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {}
                if (response.isSuccessful() && response.body() != null) {
                    // Only status 1 is treated as success; any other value shows the server's
                    // message instead.
                    if (response.body().getStatus()==1) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            binding.contentLayout.setVisibility(View.VISIBLE);
                            reportRows = response.body().getData();
                            try {
                                ArrayList<String> arrGroupBy = new ArrayList<>();
                                // Collects the distinct group-by keys in first-seen order with a
                                // linear contains check; for keys A, B, A the list becomes [A, B].
                                List<String> pnrNum =new ArrayList<>();
                                for (int i = 0; i < reportRows.size(); i++){
                                    if(!pnrNum.contains(reportRows.get(i).getGroupBy()))
                                        pnrNum.add(reportRows.get(i).getGroupBy());
                                }
                                Log.e("GroupBySize : ", "onResponse: "+ pnrNum.size() );
                                // A LinkedHashMap keeps the keys in the same order as pnrNum. For
                                // rows r1(A), r2(B), r3(A) it holds A:[r1, r3] and B:[r2], with
                                // each group in the original row order.
                                LinkedHashMap<String, List<PassengerBooking>> hashMap =
                                        new LinkedHashMap<String, List<PassengerBooking>>();

                                for (String PNRNO : pnrNum) {
                                    List<PassengerBooking> arrayList = new ArrayList<PassengerBooking>();
                                    for (int i = 0; i < reportRows.size(); i++) {
                                        if (PNRNO.equals(reportRows.get(i).getGroupBy())) {
                                            arrayList.add(reportRows.get(i));
                                        }
                                    }

                                    // The keys are already distinct, so this check always passes.
                                    if (!hashMap.containsKey(PNRNO)) {
                                        hashMap.put(PNRNO, arrayList);
                                    }
                                }
                                Log.e("BranchInqSize : ", "onResponse: "+ hashMap.size() );
                                // Indexing pnrNum by the map size works because both hold the same
                                // distinct keys.
                                for(int i=0;i<hashMap.size();i++) {
                                    for (PassengerBooking value : hashMap.get(pnrNum.get(i))) {
                                        Log.e("HashBranchInq : ", " PNR : "+value.getJMPNRNO() +" GroupBy : "+value.getGroupBy());
                                    }
                                }

                                // Sums over every row, not per group. For example, fares of 100.5
                                // and 200 give 300.50 once formatted below. The seat total is an
                                // int.
                                int totalSeats = 0;
                                double totalFareAmt = 0, totalSTax = 0, totalBkgFare = 0;
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    PassengerBooking passengerBooking = response.body().getData().get(i);
                                    totalSeats += passengerBooking.getJMTotalPassengers();
                                    totalFareAmt += passengerBooking.getFare();
                                    totalSTax += passengerBooking.getSTAX();
                                    totalBkgFare += passengerBooking.getBKGFARE();
                                }

                                binding.contentLayout.setVisibility(View.VISIBLE);
                                if (reportRows != null && reportRows.size() > 0) {
                                    binding.txtCompanyName.setText(reportRows.get(0).getCMCompanyName());
                                    binding.txtHeaderName.setText(reportRows.get(0).getBUMUserName());
                                    binding.textBusNumber.setText("Coach No. : " + reportRows.get(0).getBusNo());
                                    binding.textPickupMan.setText("PickUp Man : " + reportRows.get(0).getPickupManName());
                                    binding.textDriverName.setText("Driver Name :" + reportRows.get(0).getDMDriverName1());
                                    binding.textDriverPhone.setText("Phone :" + reportRows.get(0).getDMPhoneNo());
                                    binding.textConductorName.setText("Conductor Name :" + reportRows.get(0).getDMConductor1());

                                    binding.textGrandTotalSeats.setText("" + totalSeats);
                                    // String.format without a locale uses the device default, so
                                    // the decimal separator can be a comma on some devices.
                                    binding.textGrandTotalFare.setText("" + String.format("%.2f", totalFareAmt));
                                    binding.textGrandTotalSTax.setText("" + String.format("%.2f", totalSTax));
                                    binding.textGrandTotalBkgFare.setText("" + String.format("%.2f", totalBkgFare));
                                    // Selecting the views lets marquee ellipsizing scroll long
                                    // totals, if the layout sets it.
                                    binding.textGrandTotalFare.setSelected(true);
                                    binding.textGrandTotalSTax.setSelected(true);
                                    binding.textGrandTotalBkgFare.setSelected(true);

                                    binding.textAgentQuota.setText(htmlToText(reportRows.get(0).getAgentQuota()));
                                    binding.textRemarks.setText(htmlToText(reportRows.get(0).getRemarks()));
                                }
                                // The adapter gets both the grouped map and the ordered key list,
                                // which carries the first-seen group order.
                                groupAdapter = new BranchWiseInquiryAdapter(BranchWiseInquiryReportActivity.this, hashMap,pnrNum);
                                binding.recyclerBranchWiseInquiry.setAdapter(groupAdapter);
                                groupAdapter.notifyDataSetChanged();


                            } catch (Exception je) {
                                je.printStackTrace();
                                Toast.makeText(BranchWiseInquiryReportActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Shown when status is 1 but there are no rows. Since it cannot be
                            // cancelled, only OK dismisses it, and OK also closes the activity.
                            AlertDialog.Builder builder = new AlertDialog.Builder(BranchWiseInquiryReportActivity.this);
                            builder.setMessage(getResources().getString(R.string.no_data_available))
                                    .setCancelable(false)
                                    .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            finish();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    } else {
                        // Shows the server's message for any status other than 1. If building or
                        // showing the dialog throws, the exception is ignored and the activity
                        // stays open with its content hidden.
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(BranchWiseInquiryReportActivity.this);
                            builder.setMessage(response.body().getMessage())
                                    .setTitle("Branch Wise Inquiry")
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            finish();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } catch (Exception ex) {}
                    }
                }
            }

            @Override
            public void onFailure(Call<PassengerBookingResponse> call, Throwable t) {
                // On a network failure the content is hidden, touch is restored and a toast is
                // shown, and the activity stays open.
                binding.progressBarBranchWiseInquiry.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                Toast.makeText(BranchWiseInquiryReportActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
