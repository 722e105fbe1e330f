/*
 * Loads the parcel bookings for one bus journey and shows them in a list together with the total
 * parcel count and total charge. onCreate inflates the view binding, installs a crash handler for
 * the screen's lifetime, reads route, time, city, date and bus from intent extras, then calls
 * loadParcelDetails. That method shows a loading dialog and sends the request asynchronously. On
 * status 1 with rows, it fills ServiceSummaryAdapter and sums the rows; any other status shows the
 * server message in a dialog that closes the screen. onDestroy hands the default crash handler
 * back to whichever one was installed before this screen.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.ParcelBookingResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.LoadingDialog;

import app.adapters2.ServiceSummaryAdapter;
import app.network.ApiClient;
import app.request.BusJourneyRequest;
import app.session.SessionPrefs;
import app.ui.binding.CargoReportBinding;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CargoReportActivity extends  BaseActivity{

    /**
     * Label passed to CrashReportHandler so crashes while this screen exists are reported under
     * it.
     */
    private final String tag = "Cargo Report Activity";

    // Session Manger Class
    private SessionPrefs session;

    /** Api Interface*/
    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);

    /** Progress Dialog Object*/
    private final LoadingDialog progressHelper = new LoadingDialog(this);

    private final BaseActivity baseHelper = new BaseActivity();

    private int routeId;
    private int timeId;
    private int fromCityId;
    private String busId;
    private String journeyDate;
    private String routeDetails;
    private List<ParcelBookingResponse.ParcelBooking> parcels;
    private ServiceSummaryAdapter parcelAdapter;
    private CargoReportBinding binding;
    /**
     * Kept so onDestroy can tell whether its own handler is still installed and put the earlier
     * one back.
     */
    private Thread.UncaughtExceptionHandler previousHandler;
    private Thread.UncaughtExceptionHandler crashHandler;

    public void loadParcelDetails(){

        progressHelper.show();

        // The int ids default to 0 and the strings to null when the intent carried no extras; they
        // are sent as they are.
        BusJourneyRequest request = new BusJourneyRequest(
                session.getCompanyId(),
                routeId,
                timeId,
                busId,
                fromCityId,
                journeyDate,
                "YOUR_API_KEY",
                session.getIsSameDay()
        );
        apiService.GetBusWiseParcelDetails(request).enqueue(new Callback<ParcelBookingResponse>() {
            public void onResponse(Call<ParcelBookingResponse> call, Response<ParcelBookingResponse> response) {
                // Hidden before any branching, so every completed response dismisses the loading
                // dialog.
                progressHelper.hide();
                if (response.isSuccessful() && response.body() != null) {
                    if(response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size()>0){

                        parcels = response.body().getData();

                        if (parcels != null && parcels.size() > 0) {
                            parcelAdapter = new ServiceSummaryAdapter(CargoReportActivity.this,parcels);
                            binding.recyclerCargoReport.setAdapter(parcelAdapter);

                            int count = 0;
                            double totalAmount = 0;
                            // Quantity and charge arrive as strings and are parsed per row; for
                            // quantities "2" and "3" with charges "100.5" and "50", count is 5 and
                            // totalAmount is 150.5.
                            for(int i = 0 ; i<parcels.size();i++){
                                // A non-numeric quantity or charge throws NumberFormatException,
                                // which is not caught in this callback.
                                int parcelCount = Integer.parseInt(parcels.get(i).getTotalQuantity());
                                count = count + parcelCount;
                                totalAmount = totalAmount + Double.parseDouble(parcels.get(i).getTotalCharge());
                            }
                            // Shown as two lines, e.g. "Total Parcel : 5" then "Total Charge :
                            // 150.5", with the charge printed in double's default format.
                            binding.summaryText.setText("Total Parcel : "+count+"\nTotal Charge : "+totalAmount);
                        }
                        else{
                            binding.recyclerCargoReport.setAdapter(null);
                            AlertDialog.Builder builder = new AlertDialog.Builder(CargoReportActivity.this);
                            builder.setMessage("No Parcel Available");
                            builder.setTitle("Cargo Report");
                            // Not cancelable, so OK is the only way out, and it finishes the
                            // screen.
                            builder.setCancelable(false);
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                }
                            });
                            final AlertDialog alert = builder.create();
                            // Skips showing when the activity is already closing, because the
                            // dialog could not attach to its window.
                            if (!isFinishing()) {
                                alert.show();
                            }
                        }
                    }
                    else{
                        AlertDialog.Builder builder = new AlertDialog.Builder(CargoReportActivity.this);
                        builder.setMessage(response.body().getMessage());
                        builder.setTitle("Cargo Report");
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        });
                        final AlertDialog alert = builder.create();
                        if(!isFinishing()) {
                            alert.show();
                        }
                    }

                } else {
                    // An HTTP error or empty body leaves the screen open without a list and only
                    // shows a toast.
                    Toast.makeText(CargoReportActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            public void onFailure(Call<ParcelBookingResponse> call, Throwable t) {
                progressHelper.hide();
                Toast.makeText(CargoReportActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }

        });

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = CargoReportBinding.inflate(inflater, contentContainer, true);

        // Replaces the process-wide default handler while this screen exists, so crashes anywhere
        // are reported under this tag.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        crashHandler = new CrashReportHandler(this, tag);
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);

        session = new SessionPrefs(this);

        //Initialize Back Button
        baseHelper.backButton = (ImageView)findViewById(R.id.back_btn);
        baseHelper.backButton.setImageResource(R.drawable.ic_action_back);
        baseHelper.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Any exception while reading extras is swallowed; fields not yet read keep their defaults
        // and the route label is not set.
        try{
            if (getIntent().getExtras() != null) {

                routeId = getIntent().getExtras().getInt("ROUTE_ID");
                timeId = getIntent().getExtras().getInt("TIME_ID");
                fromCityId = getIntent().getExtras().getInt("FROMCITY_ID");
                journeyDate = getIntent().getExtras().getString("JOURNEY_DATE");
                routeDetails = getIntent().getExtras().getString("ROUTEDETAILS");
                busId = getIntent().getExtras().getString("BusId");

                // Shows the route description passed by the caller above the list.
                binding.routeDetailReport.setText(routeDetails);
            }

        }catch (Exception e){
        }

        // Runs after the binding, session and extras are ready, since the request and callbacks
        // use all three.
        loadParcelDetails();

    }

    @Override
    protected void onDestroy() {
        // Restores only if the default is still this screen's handler, so a handler installed
        // afterwards by another screen is left in place.
        if (Thread.getDefaultUncaughtExceptionHandler() == crashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
        super.onDestroy();
    }
}
