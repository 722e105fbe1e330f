/*
 * Lets the user choose a new pickup point for an existing booking and submit the change to the
 * server. onCreate reads the booking's ids, PNR name and journey date from the intent extras, then
 * calls loadBoardingPoints, which fills the spinner with the pickup entries for that route and
 * time. A spinner selection overwrites pickupId, which requestChangePickup sends when Done is
 * tapped. On success the screen opens PickupVanDetailsActivity and closes itself. Failures show a
 * toast, and for network or HTTP errors also a dialog whose Retry re-sends the request.
 */
package com.galnofen.its.busconnect.pickup_van;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.PickupChangeResponse;
import com.galnofen.its.busconnect.api.response.PickupResponse;
import com.galnofen.its.busconnect.more.BookedSeat;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import app.network.ApiClient;
import app.request.PickupDropByRouteTimeRequest;
import app.request.JourneyRouteRequest;
import com.google.gson.Gson;
import app.session.SessionPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_SetPickUpForPickUpVan extends BaseActivity {

    Spinner boardingPointSpinner;
    ArrayAdapter<String> pickupAdapter;
    SessionPrefs session;
    /**
     * A separate BaseActivity instance used only to hold the header views; the back button and
     * title are looked up in this activity's own layout and stored on it.
     */
    BaseActivity headerHolder = new BaseActivity();
    String blankText = "";
    int pendingIndex = 0;
    Button setPickUpButton;
    private final String activityTag = "SetPickupActivity";
    String pendingValue = "";
    private String pendingBusNo = "";
    private String pendingRouteName = "";
    private final Gson helper = new Gson();
    private long pendingTimestamp = 0;
    private String pendingDate = "";
    private String pendingCountText = "0";
    private String pendingTime = "";
    private String pendingPickupName = "";
    private final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    String pendingSeatNo = "";
    String pendingPickupId = "";
    int pendingCounterA = 0, pendingCounterB = 0;
    private AlertDialog alertDialog;
    Bundle extras;
    private String pnrName;
    private String pickupName;
    /**
     * Pickup id sent by the change request; it starts as the PickUpId extra and is replaced
     * whenever the spinner reports a selection.
     */
    private String pickupId;
    private String seatNo;
    private int companyId;
    private int routeId;
    private int routeTimeId;
    private int fromCityId;
    private int toCityId;
    List<String> pickupNames;
    String selectedPickupLabel, selectedPickupName;
    Integer selectedCompanyId, selectedRouteId, selectedTimeId, selectedFromCityId, selectedToCityId, selectedBranchId, selectedBranchUserId;
    String routeName, routeTime, fromCityName, toCityName, busNo, journeyDate;
    SimpleDateFormat displayFormat, isoFormat;
    String displayDate, isoDate;
    String hint;
    private String requestedJourneyDate;
    List<BookedSeat> busItems;
    String bookByCompanyId;
    private ApiInterface apiService;
    Button doneButton, okButton;
    private ProgressBar progressBar;
    private int boardingPointPosition;
    LinearLayout buttonContainer;
    boolean isReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates this screen's layout into the contentContainer inherited from BaseActivity, so
        // the base layout and its header stay around it.
        inflater.inflate(R.layout.activity_set_pick_up_for_pick_up_van, contentContainer, true);
        // Replaces the process-wide default handler for uncaught exceptions on all threads,
        // tagging reports with this activity's tag.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(Activity_SetPickUpForPickUpVan.this, activityTag));
        session = new SessionPrefs(this);
        extras = getIntent().getExtras();
        // Without extras the ids stay 0 and the strings stay null, and both server requests are
        // still built from those values.
        if (extras != null) {
            requestedJourneyDate = extras.getString("JDate");
            bookByCompanyId = extras.getString("BookByCompanyId");
            pnrName = extras.getString("PNRName");
            pickupName = extras.getString("PickUpName");
            pickupId = extras.getString("PickUpId");
            seatNo = extras.getString("SeatNo");
            // getInt returns 0 when a key is missing, so an absent id silently becomes 0.
            companyId = extras.getInt("COMPANYID");
            routeId = extras.getInt("RouteId");
            routeTimeId = extras.getInt("RouteTimeId");
            fromCityId = extras.getInt("FromCityId");
            toCityId = extras.getInt("ToCityId");
        }
        Log.d(activityTag, "BranchUserID:    " + String.valueOf(session.getBranchId()));
        boardingPointSpinner = findViewById(R.id.sp_BoardingPoint);
        progressBar = findViewById(R.id.progressbar_setpickup);
        buttonContainer = findViewById(R.id.llButtonContainer);
        doneButton = findViewById(R.id.btn_done);
        okButton = findViewById(R.id.btn_Ok);
        headerHolder.backButton = (ImageView) findViewById(R.id.back_btn);
        headerHolder.backButton.setImageResource(R.drawable.ic_action_back);
        doneButton.setVisibility(View.VISIBLE);
        headerHolder.headerLogo = (TextView) findViewById(R.id.header_logo);
        headerHolder.headerLogo.setText("Change PickUp");
        headerHolder.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The OK button only closes the screen, the same as the back arrow; it sends nothing.
        setPickUpButton = findViewById(R.id.btnSetPickUpOK);
        setPickUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        boardingPointSpinner.setVisibility(View.VISIBLE);
        // The service must exist before loadBoardingPoints runs below, since that method enqueues
        // its call on apiService straight away.
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        hint = "";
        isReady = true;
        Date currentDate = new Date();
        // displayDate is today in dd-MM-yyyy, and the change request sends it. The JDate extra
        // loads the pickup points and, after a change, goes on as JOURNEY_DATE.
        displayFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        isoFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        displayDate = displayFormat.format(currentDate);
        isoDate = isoFormat.format(currentDate);
        busItems = new ArrayList<>();
        loadBoardingPoints();
        // Each tap reveals the OK button and sends a new change request; taps are blocked only
        // while a request is in flight, through the not-touchable window flag.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okButton.setVisibility(View.VISIBLE);
                requestChangePickup();
            }
        });

    }

    /**
     * Sends the pickup change for the booking's PNR name. The request carries the intent's ids,
     * the session's branch, user and device ids, today's date and the current pickupId, so
     * whatever the spinner last selected is what the server receives. A response counts as success
     * only with HTTP success, a body, status 1 and a non-empty ChangePickup list.
     */
    private void requestChangePickup() {
        // Block touches while the request is running
        try
        {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }catch (Exception e){}

        progressBar.setVisibility(View.VISIBLE);
        JourneyRouteRequest request = new JourneyRouteRequest(companyId, session.getBranchId(), session.getBranchUserId(), displayDate, routeId, routeTimeId, fromCityId, toCityId, pickupId, pnrName,
                "YOUR_AUTH_KEY",
                session.getOsDeviceId(), session.getRegId());

        apiService.ChangePickup(request).enqueue(new Callback<PickupChangeResponse>() {
            @Override
            public void onResponse(Call<PickupChangeResponse> call, Response<PickupChangeResponse> response) {
                try
                {
                    // Touches are re-enabled and the progress bar hidden first, so every outcome
                    // below leaves the screen usable.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }catch (Exception e){}
                progressBar.setVisibility(View.GONE);
                // Full success returns early. HTTP success with a status other than 1, or an empty
                // list, skips the dialog and shows only the toast at the end. An HTTP error or
                // empty body shows the retry dialog and then the toast.
                if (response.isSuccessful() && response.body() != null)
                {
                    if(response.body().getStatus() == 1 && response.body().getData() !=null && response.body().getData().getChangePickup()!=null && response.body().getData().getChangePickup().size()>0)
                    {
                        Toast.makeText(Activity_SetPickUpForPickUpVan.this, "Pickup change successfully", Toast.LENGTH_LONG).show();
                        try {
                            // Converts the trip's date (JDate) from yyyy-MM-dd to dd-MM-yyyy into
                            // journeyDate. Any exception here leaves journeyDate unchanged.
                            Date date = isoFormat.parse(requestedJourneyDate);
                            journeyDate = displayFormat.format(date);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        // Builds the details screen's extras under its own key names, with
                        // FromActivity set to this activity's tag.
                        Intent intent = new Intent(Activity_SetPickUpForPickUpVan.this, PickupVanDetailsActivity.class);
                        intent.putExtra("COMPANY_ID",selectedCompanyId);
                        intent.putExtra("ROUTE_ID",selectedRouteId);
                        intent.putExtra("TIME_ID",selectedTimeId);
                        intent.putExtra("FROMCITY_ID",selectedFromCityId);
                        intent.putExtra("TOCITY_ID",selectedToCityId);
                        intent.putExtra("BRANCH_ID",selectedBranchId);
                        intent.putExtra("BRANCHUSER_ID",selectedBranchUserId);
                        intent.putExtra("ROUTE_NAME",routeName);
                        intent.putExtra("ROUTE_TIME",routeTime);
                        intent.putExtra("FROMCITY_NAME",fromCityName);
                        intent.putExtra("TOCITY_NAME",toCityName);
                        intent.putExtra("BUS_NO",busNo);
                        intent.putExtra("JOURNEY_DATE",journeyDate);
                        intent.putExtra("FromActivity",activityTag);
                        intent.putExtra("SP_BOARDINGPOINT_POSITION",boardingPointPosition);
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so going back from
                        // the details screen skips it.
                        finish();
                        return;
                    }

                }
                else
                {
                    showRetryDialog("ChangePickup");
                }
                // Reached for any response other than full success, including after the retry
                // dialog was shown.
                Toast.makeText(Activity_SetPickUpForPickUpVan.this, "Unable to change pickup , try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<PickupChangeResponse> call, Throwable t) {
                try
                {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }catch (Exception e){}
                progressBar.setVisibility(View.GONE);
                Toast.makeText(Activity_SetPickUpForPickUpVan.this, "Unable to change pickup , try again", Toast.LENGTH_SHORT).show();
                // Network failures always offer a retry, which rebuilds the request from the
                // current field values.
                showRetryDialog("ChangePickup");
                Log.d("TAG-- error", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Shows a non-cancelable server-error dialog whose Retry action depends on from. Any dialog
     * already showing is dismissed first, so only one is visible. Only the key ChangePickup
     * re-runs a request; any other key just closes the dialog.
     */
    private void showRetryDialog(final String from) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.title_server_response)).setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.title_retry), new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                                alertDialog.cancel();
                            }

                            if (!from.equalsIgnoreCase("Set_NoPickUp")) {
                                if (from.equalsIgnoreCase("ChangePickup")) {
                                    requestChangePickup();
                                } else if (from.equalsIgnoreCase("Set_IsPickUp")) {
                                }
                            }
                        }
                    });
            builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                        alertDialog.cancel();
                    }
                }
            });
            alertDialog = builder.create();
            // Showing a dialog on a finishing activity can fail with a bad window token, so
            // showing is skipped then; exceptions while building or showing are swallowed.
            if (!isFinishing()) {
                alertDialog.show();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Fetches the pickup and drop points for the booking's route, time, cities and the JDate
     * journey date, and fills the spinner. Only entries whose PickupDrop is Pickup, ignoring case,
     * are kept. The spinner shows their pickup times, and a parallel list holds their ids at the
     * same positions. For example, data [Drop A, Pickup B id 7, Pickup C id 9] gives ids [7, 9],
     * so choosing position 1 sets pickupId to 9.
     */
    private void loadBoardingPoints() {

        PickupDropByRouteTimeRequest request = new PickupDropByRouteTimeRequest(requestedJourneyDate,companyId, routeId, routeTimeId, fromCityId, toCityId, bookByCompanyId);


        apiService.GetPickupDropByRouteTime(request).enqueue(new Callback<PickupResponse>() {
            @Override
            public void onResponse(Call<PickupResponse> call, retrofit2.Response<PickupResponse> response) {
                if (response.isSuccessful() && response.body() != null)
                {
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size()>0)
                    {
                        List<PickupResponse.PickupPoint> pick = response.body().getData();
                        List<String> pickupIds;
                        if (pick != null && pick.size() > 0)
                        {
                            // pickupNames is a field, so it is rebuilt from scratch on each
                            // successful load; pickupIds is local and captured by the listener
                            // below.
                            pickupNames = new ArrayList<>();
                            pickupIds = new ArrayList<>();
                            for (int j = 0; j < pick.size(); j++) {

                                if (pick.get(j).getPickupDrop().equalsIgnoreCase("Pickup")) {
                                    pickupNames.add(pick.get(j).getPickUPTime());
                                    pickupIds.add(String.valueOf(pick.get(j).getPSMPickupID()));
                                }
                            }
                            // The application context, rather than the activity, inflates the
                            // spinner rows.
                            pickupAdapter = new ArrayAdapter<>(Activity_SetPickUpForPickUpVan.this.getApplicationContext(), R.layout.spinner_item, pickupNames);
                            boardingPointSpinner.setAdapter(pickupAdapter);
                            // A Spinner normally also reports its initial position once the
                            // adapter is set, so pickupId usually becomes the first pickup's id
                            // even before the user picks one.
                            boardingPointSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    selectedPickupLabel = pickupAdapter.getItem(position);
                                    // Position indexes both lists the same way, because names and
                                    // ids were appended together in the loop above.
                                    pickupId = String.valueOf(pickupIds.get(position));
                                    Log.e("TAG_pickup", "onItemSelected: "+ pickupId);
                                    selectedPickupName = pickupNames.get(position);

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        }
                    }else{
                        // A status other than 1, or empty data, clears the spinner and shows the
                        // server's own message.
                        boardingPointSpinner.setAdapter(null);
                        Toast toast = Toast.makeText(Activity_SetPickUpForPickUpVan.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
                else {
                    boardingPointSpinner.setAdapter(null);
                    Toast toast = Toast.makeText(Activity_SetPickUpForPickUpVan.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG);
                    toast.show();
                }
                // Runs after every response, good or bad, restoring touches and hiding the
                // progress bar.
                try
                {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }catch (Exception e){}
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<PickupResponse> call, Throwable t) {
                // On a network failure the spinner is emptied and a toast shown; no retry is
                // offered, and pickupId keeps its previous value.
                boardingPointSpinner.setAdapter(null);
                Toast toast = Toast.makeText(Activity_SetPickUpForPickUpVan.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG);
                toast.show();

            }
        });

    }

}
