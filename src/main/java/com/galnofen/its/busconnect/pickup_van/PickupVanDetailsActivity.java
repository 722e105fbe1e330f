/*
 * Shows the passengers waiting for a pickup van, grouped by pickup time and area, and lets staff
 * mark seats reported or non-reported, confirm phone bookings and send customer messages. Loading
 * starts from a simulated tap on the refresh button. Its callback groups the stage report into
 * areaMap, then either builds a fresh PickupVanGroupAdapter through the spinner listener or, on a
 * reload, pushes regrouped data into the existing adapter. Row actions come back through the
 * adapter's SeatActionListener. A barcode scan instead fetches one PNR record into activity fields
 * that a choice dialog's buttons read later. All requests share the single progressDialog field,
 * and a successful report, non-report or confirmed phone booking sets reloadRequested and taps
 * refresh again.
 */
package com.galnofen.its.busconnect.pickup_van;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.EditableItemAdapter;
import app.adapters2.RemarksAdapter;
import app.network.ApiClient;
import androidx.core.app.ActivityCompat;
import app.request.SeatNoPickUpRequest;
import app.request.PassengerBookingRequest;
import app.request.PickupVanRequest;
import app.request.PnrBranchRequest;
import app.request.PnrVerifyRequest;
import app.request.SeatPickUpRequest;
import app.request.StageRequest;
import app.session.SessionPrefs;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.BarCodeScannerActivity;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.AgentBookingResponse;
import com.galnofen.its.busconnect.api.response.ArrangementResponse;
import com.galnofen.its.busconnect.api.response.MessageResponse;
import com.galnofen.its.busconnect.api.response.ObjectListResponse;
import com.galnofen.its.busconnect.api.response.SeatBookingResponse;
import com.galnofen.its.busconnect.api.response.SmsLogResponse;
import com.galnofen.its.busconnect.api.response.SmsResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the stage id and journey date it works on from SessionPrefs in onCreate, so whoever starts
 * this screen must have stored both values in the session first.
 */
public class PickupVanDetailsActivity extends AppCompatActivity {
    private SessionPrefs userSession;
    private ImageButton backButton;
    private ImageView scanButton, refreshButton;
    private Spinner areaSpinner;
    private ArrayAdapter<String> areaAdapter;
    private List<String> areaNames;
    private ProgressDialog progressDialog;
    /**
     * Rows of the latest stage report. The field is reset to an empty list at the start of every
     * onResponse, so after an HTTP error or a status other than 1 it holds nothing.
     */
    private List<SeatBookingResponse.SeatBooking> passengerList;
    /**
     * Copied from the session's pickup van stage id and journey date in onCreate. The refresh
     * handler reads them each time it builds a StageRequest.
     */
    private String routeId, tripId;
    /**
     * fetchPnrDetails fills agentId, companyId and branchId from the session's company id, branch
     * id and branch user id, in that order. pickupStopId and dropStopId come from the scanned
     * record's journey-from and journey-to values.
     */
    private int agentId, companyId, branchId,pickupStopId, dropStopId;
    /**
     * Hold the last scanned PNR record. The scan dialog's buttons read these fields when clicked,
     * not when the dialog opens, so a later scan replaces what an earlier dialog would send.
     * fromStageId and toStageId carry the route id and route time id as text and are parsed with
     * Integer.parseInt when sent.
     */
    private String pnrNumber, bookingRef, seatNumbers, fromStageId, toStageId;
    private ApiInterface apiService;
    /**
     * Every group of the latest report, keyed "pickupTime | areaName" in first-seen order. It is
     * rebuilt from scratch on each successful response with data.
     */
    private LinkedHashMap<String, List<SeatBookingResponse.SeatBooking>> areaMap; // Store SeatBookingResponse.SeatBooking objects
    private RecyclerView recyclerView;
    private PickupVanGroupAdapter pickupVanAdapter;
    /**
     * The groups matching the spinner's current label. On a reload with "All Area" selected it is
     * a full copy of areaMap. refreshAdapter pushes this map, so it must be rebuilt before that
     * call.
     */
    private LinkedHashMap<String, List<SeatBookingResponse.SeatBooking>> filteredAreaMap;
    /**
     * Ties onRequestPermissionsResult to the camera request. Scanner results use a separate
     * request code, 108.
     */
    private final int cameraPermissionRequestCode = 101;
    /**
     * Shared by all non-reported dialogs and read when SeatNoPickUpRequest is built.
     */
    private String remarks="";
    /**
     * Status from the first data row of the last phone-confirm reply. Only 1 leads to a reload.
     */
    private int phoneConfirmFlag;
    private String phoneConfirmMessage;
    /**
     * Set by the OK buttons of the report, non-report and confirmed phone-booking dialogs. When
     * true, the refresh callback updates the existing adapter instead of giving the spinner a new
     * adapter. Nothing resets it, so after the first status change every refresh, manual taps
     * included, takes the reload path.
     */
    private boolean reloadRequested = false;

    @Override
    public void onBackPressed() {
        // The session's from-pickup-van flag is cleared before closing. The toolbar back button
        // wired in onCreate finishes without touching that flag.
        userSession.setFromPickupVan(false);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_van_details);
        // Sets the process-wide default handler for uncaught exceptions, tagged with this screen's
        // name. It replaces whatever default handler was installed before.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, "PickupVan Details Activity"));

        userSession = new SessionPrefs(this);

        areaSpinner = findViewById(R.id.edt_filter_text);
        backButton = findViewById(R.id.back_btn);
        ImageView homeButton = findViewById(R.id.img_home);

        backButton.setImageResource(R.drawable.ic_action_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickupVanDetailsActivity.this.finish();
            }
        });

        homeButton.setOnClickListener(v -> goToHome(v));

        scanButton = findViewById(R.id.img_scan);
        // The Retrofit service must exist before the first simulated refresh tap, because that tap
        // enqueues a call on it.
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        refreshButton = findViewById(R.id.img_referesh);
        refreshButton.setVisibility(View.VISIBLE);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A new ProgressDialog is created on every tap. Any failure while creating or
                    // showing it is swallowed, so the request still goes out.
                    progressDialog = new ProgressDialog(PickupVanDetailsActivity.this);
                    progressDialog.setMessage(getResources().getString(R.string.loading));
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } catch (Exception e) {
                }

                // routeId and tripId are read at tap time, not when the listener is set. That is
                // why they can be assigned further down, as long as it happens before
                // performClick.
                StageRequest stageRequest = new StageRequest(userSession.getCompanyId(), userSession.getBranchUserId(), routeId, tripId, "YOUR_API_HASH");
                // The reply either builds the first spinner and adapter or, when reloadRequested
                // is set, regroups the data into the existing adapter.
                apiService.PickupVanStageReport(stageRequest).enqueue(new Callback<SeatBookingResponse>() {
                    @Override
                    public void onResponse(Call<SeatBookingResponse> call, Response<SeatBookingResponse> response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Reset before any branch is taken, so a failed or empty reply leaves no
                        // stale rows in the field.
                        passengerList = new ArrayList<>();

                        // HTTP errors and empty bodies only show a toast. The list already on
                        // screen stays as it was.
                        if (!response.isSuccessful() || response.body() == null) {
                            Toast.makeText(PickupVanDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                        } else if (response.body().getStatus() == 1) {
                            if (response.body().getData() != null && response.body().getData().size() > 0) {
                                // Spinner labels start with "All Area" at index 0, which the
                                // position-0 checks rely on, followed by each distinct key in
                                // first-seen order. Rows A (07:30, Ring Road), B (07:45, Market)
                                // and C (07:30, Ring Road) give the labels All Area, 07:30 | Ring
                                // Road and 07:45 | Market. areaMap then maps Ring Road's key to
                                // [A, C] and Market's key to [B].
                                areaNames = new ArrayList<>();
                                areaNames.add("All Area");
                                passengerList = response.body().getData();
                                if (passengerList != null && passengerList.size() > 0) {
                                    areaMap = new LinkedHashMap<>();
                                    for (SeatBookingResponse.SeatBooking passenger : passengerList) {
                                        if (!areaNames.contains(passenger.getPickupTime() + " | " + passenger.getAreaName())) {
                                            areaNames.add((passenger.getPickupTime() + " | " + passenger.getAreaName()));
                                        }
                                        // This local list shadows the passengerList field. It is
                                        // the group's existing list, or a new one for the first
                                        // row seen, and put stores it back under the key.
                                        List<SeatBookingResponse.SeatBooking> passengerList = areaMap.containsKey(passenger.getPickupTime() + " | " + passenger.getAreaName()) ?
                                                areaMap.get(passenger.getPickupTime() + " | " + passenger.getAreaName()) : new ArrayList<>();
                                        passengerList.add(passenger);
                                        areaMap.put(passenger.getPickupTime() + " | " + passenger.getAreaName(), passengerList);
                                    }
                                    // On a reload the spinner keeps its adapter, labels and
                                    // selection from the first load. Only the groups are
                                    // recomputed for whatever label is still selected.
                                    if(reloadRequested){
                                        // Position 0 is "All Area", so every group is copied into
                                        // filteredAreaMap in areaMap's order.
                                        if(areaSpinner.getSelectedItemPosition()==0){
                                            ArrayList<String> mapList = new ArrayList<>(areaMap.keySet()); // Convert keys to an ArrayList
                                            filteredAreaMap = new LinkedHashMap<>();
                                            for(int i=0;i<mapList.size();i++){
                                                filteredAreaMap.put(mapList.get(i), areaMap.get(mapList.get(i)));
                                            }
                                        }else{
                                            // Keys are unique in areaMap, so at most one group
                                            // matches. If the selected label no longer occurs in
                                            // the new report, the map passed on is empty.
                                            ArrayList<String> mapList = new ArrayList<>(areaMap.keySet()); // Convert keys to an ArrayList
                                            filteredAreaMap = new LinkedHashMap<>();
                                            for(int i=0;i<mapList.size();i++){
                                                // A key matches when it equals the selected label,
                                                // compared case-insensitively, so "07:30 | Ring"
                                                // does not match "07:30 | Ring Road".
                                                if(mapList.get(i).equalsIgnoreCase(areaSpinner.getSelectedItem().toString())) {
                                                    filteredAreaMap.put(mapList.get(i), areaMap.get(mapList.get(i)));
                                                }
                                            }
                                        }
                                        // Does nothing while no adapter has been built yet.
                                        refreshAdapter();
                                    }else {
                                        // First load: the labels go to a new spinner adapter. The
                                        // list itself is built only by the selection listener
                                        // below, so it stays empty until the spinner reports a
                                        // selection.
                                        areaAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, areaNames);
                                        areaSpinner.setAdapter(areaAdapter);

                                        areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                LinkedHashMap<String, List<SeatBookingResponse.SeatBooking>> temp;
                                                // Position 0 hands the live areaMap itself to the
                                                // new adapter, not a copy, so the adapter and the
                                                // activity share that map.
                                                if (position == 0) {
                                                    temp = areaMap;
                                                } else {
                                                    ArrayList<String> mapList = new ArrayList<>(areaMap.keySet()); // Convert keys to an ArrayList
                                                    filteredAreaMap = new LinkedHashMap<>();
                                                    for(int i=0;i<mapList.size();i++){
                                                        // Spinner labels are built from the same strings as
                                                        // the keys, so this picks exactly the selected
                                                        // group.
                                                        if(mapList.get(i).equalsIgnoreCase(areaSpinner.getSelectedItem().toString())) {
                                                            filteredAreaMap.put(mapList.get(i), areaMap.get(mapList.get(i)));
                                                        }
                                                    }
                                                    temp = filteredAreaMap;
                                                }
                                                // Each selection builds a fresh adapter instead of
                                                // updating the current one.
                                                setupVanAdapter(temp);
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {
                                            }
                                        });
                                    }
                                } else {
                                    // The dialog cannot be cancelled, so its OK button, which
                                    // closes this screen, is the only way out.
                                    AlertDialog alertDialog = new AlertDialog.Builder(PickupVanDetailsActivity.this)
                                            .setTitle("PickVan Report")
                                            .setIcon(R.drawable.ic_launcher)
                                            .setMessage("No Data Found")
                                            .setCancelable(false)
                                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {

                                                    PickupVanDetailsActivity.this.finish();

                                                }
                                            })
                                            .setIcon(R.drawable.ic_launcher).show();
                                }
                            } else {
                                Toast.makeText(PickupVanDetailsActivity.this, "Oops no data available !!!", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // A status other than 1 is reported with the same toast as a reply
                            // without rows.
                            Toast.makeText(PickupVanDetailsActivity.this, "Oops no data available !!!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SeatBookingResponse> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(PickupVanDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

        // This must run before performClick, because the refresh handler reads both fields when it
        // builds its StageRequest.
        routeId = userSession.getPickupVanStageId();
        tripId = userSession.getPickupVanJourneyDate();

        // Only the layout manager is attached here. The adapter is attached later from the spinner
        // listener, once data has arrived.
        recyclerView = findViewById(R.id.recycler_van_details);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Trigger refresh button click
        refreshButton.performClick();

        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission the scanner does not start from this tap. It starts
                // from onRequestPermissionsResult once the user grants the permission.
                if (ContextCompat.checkSelfPermission(PickupVanDetailsActivity.this, android.Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // When Android reports that a rationale should be shown, a non-cancelable
                    // dialog comes first, and its OK button makes the same permission request.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(PickupVanDetailsActivity.this, android.Manifest.permission.CAMERA)) {
                        new AlertDialog.Builder(PickupVanDetailsActivity.this)
                                .setTitle("Permission Request")
                                .setMessage("permission Camera rationale")
                                .setIcon(R.drawable.ic_launcher)
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        ActivityCompat.requestPermissions(PickupVanDetailsActivity.this,
                                                new String[]{android.Manifest.permission.CAMERA},
                                                cameraPermissionRequestCode);
                                    }
                                })
                                .setIcon(R.drawable.ic_launcher).show();
                    } else {
                        ActivityCompat.requestPermissions(PickupVanDetailsActivity.this, new String[]{android.Manifest.permission.CAMERA}, cameraPermissionRequestCode);
                    }
                } else {
                    // Hide soft keyboard before opening camera
                    try {
                        // Hides the keyboard before the scanner opens, then starts it with request
                        // code 108, the code onActivityResult checks. If nothing has focus, a
                        // throwaway View supplies the window token. Any failure here is ignored,
                        // so the scanner still opens.
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        View focusedView = getCurrentFocus();
                        if (focusedView == null)
                            focusedView = new View(PickupVanDetailsActivity.this);
                        inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    } catch (Exception ignored) {}
                    // Create new Intent
                    Intent myIntent = new Intent(PickupVanDetailsActivity.this, BarCodeScannerActivity.class);
                    // Call Barcode Scanner Activity
                    startActivityForResult(myIntent, 108);
                }
            }
        });
    }

    /**
     * Pushes filteredAreaMap into the existing adapter, so callers rebuild that map first. The
     * call does nothing while pickupVanAdapter is still null.
     */
    private void refreshAdapter() {
        if (pickupVanAdapter != null) {
            pickupVanAdapter.updateGroups(filteredAreaMap);
        }
    }

    /**
     * Builds a new group adapter over temp, wires every row action to a dialog or request in this
     * activity, and attaches it to the list. temp is used as given, so passing areaMap shares the
     * activity's map with the adapter.
     */
    private void setupVanAdapter(LinkedHashMap<String, List<SeatBookingResponse.SeatBooking>> temp) {
        pickupVanAdapter = new PickupVanGroupAdapter(PickupVanDetailsActivity.this, temp, new PickupVanGroupAdapter.SeatActionListener() {
            @Override
            public void sendMassMessage(List<SeatBookingResponse.SeatBooking> massMessage) {
                try {
                    // The dialog text comes from the first row. An empty group makes get(0) throw,
                    // the catch below swallows it, and no dialog appears.
                    new AlertDialog.Builder(PickupVanDetailsActivity.this)
                            .setTitle("Are you sure send bulk message?")
                            .setIcon(R.drawable.ic_launcher)
                            .setMessage(massMessage.get(0).getMassMessage())
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Joins every ticket number with commas, so T1, T2 and T3
                                    // become "T1,T2,T3". Company id and phone come from the first
                                    // row only. Callers pass type "4" for this bulk send, "1" for
                                    // the location alert, "2" for not reachable, "3" for no-show
                                    // and "5" for typed text.
                                    StringBuilder ticketNo = new StringBuilder();
                                    String companyId = "";
                                    String phone = "";
                                    for (int i = 0; i < massMessage.size(); i++) {
                                        if (i == 0) {
                                            ticketNo.append(massMessage.get(i).getTicketNo());
                                            companyId = String.valueOf(massMessage.get(i).getCompanyID());
                                            phone = massMessage.get(i).getPhone();
                                        } else {
                                            ticketNo.append(",");
                                            ticketNo.append(massMessage.get(i).getTicketNo());
                                        }
                                    }
                                    sendCustomerMessage(ticketNo.toString(), companyId, phone, "4");
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            })
                            .show();
                } catch (Exception e) {
                }
            }

            @Override
            public void markReported(SeatBookingResponse.SeatBooking seatBooking, boolean reported) {
                // reported false opens the non-reported dialog. true opens either the per-seat
                // capture dialog or a plain confirmation.
                if (!reported) {//set seat non reported
                    EditText remarksInput = null;
                    FrameLayout container = null;
                    AlertDialog dialog = null;
                    // The remarks input appears only when the session's non-reported remarks flag
                    // is "1". Otherwise container stays null and the dialog has no custom view.
                    // The input is a single line of at most 98 characters.
                    if (userSession.getIsNonReportedRemarks().equals("1")) {
                        remarksInput = new EditText(PickupVanDetailsActivity.this);
                        remarksInput.setHint("Remarks");
                        remarksInput.setSingleLine();
                        remarksInput.setMaxLines(1);
                        remarksInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(98)});
                        container = new FrameLayout(PickupVanDetailsActivity.this);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
                        remarksInput.setLayoutParams(params);
                        container.addView(remarksInput);
                    }
                    // With the with-message flag on, three buttons are offered: positive sends
                    // "1", neutral sends "0", and negative just closes the dialog.
                    if (userSession.getShowButtonNonReportedWithMsg().equals("1")) {

                        // The buttons get null listeners when built and are rewired through
                        // getButton after show(). getButton returns null before show, and a View
                        // listener set this way keeps the dialog open until the code cancels it,
                        // which is what lets it stay up while remarks are missing.
                        AlertDialog toneDialog = dialog = new AlertDialog.Builder(PickupVanDetailsActivity.this)
                                .setTitle("Non Reported Seat")
                                .setView(container)
                                .setMessage("Are You Sure Want To Set Seat NonReported?")
                                .setPositiveButton("Non Reported With Message", null)
                                .setNeutralButton("Non Reported", null)
                                .setNegativeButton("No", null)
                                .setCancelable(false)
                                .setIcon(R.drawable.ic_launcher).show();
                        // Effectively final copies let the anonymous listeners capture the input
                        // and the dialog. The input copy is null when remarks are off.
                        EditText finalRemarksInput = remarksInput;
                        AlertDialog finalDialog = dialog;
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The flag test comes first, so the null input is never read when
                                // remarks are off.
                                if (userSession.getIsNonReportedRemarks().equals("1") && TextUtils.isEmpty(finalRemarksInput.getText().toString().trim())) {
                                    finalRemarksInput.setError("Enter Remarks...");
                                } else {
                                    finalDialog.cancel();
                                    // remarks must be set before setNonReported, which reads the
                                    // field when it builds its request. With remarks off, the
                                    // field is reset to an empty string.
                                    remarks = userSession.getIsNonReportedRemarks().equals("1") ? finalRemarksInput.getText().toString().trim() : "";
                                    // Arguments go in by position: company id, ticket, seat
                                    // string, journey start date, route id, time id, from city and
                                    // to city.
                                    setNonReported("1", seatBooking.getCompanyID(), seatBooking.getTicketNo(), seatBooking.getSeatNo(), seatBooking.getJourneyStartDate(), seatBooking.getRouteID(), seatBooking.getTimeID(), seatBooking.getFromCityID(), seatBooking.getToCityID());
                                }
                            }
                        });
                        toneDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (userSession.getIsNonReportedRemarks().equals("1") && TextUtils.isEmpty(finalRemarksInput.getText().toString().trim())) {
                                    finalRemarksInput.setError("Enter Remarks...");
                                } else {
                                    finalDialog.cancel();
                                    remarks = userSession.getIsNonReportedRemarks().equals("1") ? finalRemarksInput.getText().toString().trim() : "";
                                    // Same checks as the positive button, but sends "0", the plain
                                    // non-reported choice.
                                    setNonReported("0", seatBooking.getCompanyID(), seatBooking.getTicketNo(), seatBooking.getSeatNo(), seatBooking.getJourneyStartDate(), seatBooking.getRouteID(), seatBooking.getTimeID(), seatBooking.getFromCityID(), seatBooking.getToCityID());
                                }
                            }
                        });
                        toneDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finalDialog.cancel();
                            }
                        });
                    } else {
                        // Without the with-message flag, only the plain non-reported and No
                        // buttons exist. They are rewired after show() in the same way as above.
                        AlertDialog toneDialog = dialog = new AlertDialog.Builder(PickupVanDetailsActivity.this)
                                .setTitle("Non Reported Seat")
                                .setView(container)
                                .setMessage("Are You Sure Want To Set Seat NonReported?")
                                .setNeutralButton("Non Reported", null)
                                .setNegativeButton("No", null)
                                .setCancelable(false)
                                .setIcon(R.drawable.ic_launcher).show();
                        EditText finalRemarksInput = remarksInput;
                        AlertDialog finalDialog1 = dialog;
                        toneDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (userSession.getIsNonReportedRemarks().equals("1") && TextUtils.isEmpty(finalRemarksInput.getText().toString().trim())) {
                                    finalRemarksInput.setError("Enter Remarks...;");
                                } else {
                                    finalDialog1.cancel();
                                    remarks = userSession.getIsNonReportedRemarks().equals("1") ? finalRemarksInput.getText().toString().trim() : "";
                                    setNonReported("0", seatBooking.getCompanyID(), seatBooking.getTicketNo(), seatBooking.getSeatNo(), seatBooking.getJourneyStartDate(), seatBooking.getRouteID(), seatBooking.getTimeID(), seatBooking.getFromCityID(), seatBooking.getToCityID());
                                }
                            }
                        });
                        toneDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finalDialog1.cancel();
                            }
                        });
                    }
                } else {
                    // Either the temperature flag or the RT-PCR flag switches to the per-seat
                    // entry dialog. With neither flag set, a plain confirmation follows instead.
                    if (userSession.getIsCaptureTemp().equals("1")||userSession.getCaptureRtPcrReport().equals("1")) {
                        List<String> seat = new ArrayList<>();
                        // A comma-separated seat string becomes one row per seat, so "12,13" gives
                        // rows for "12" and "13". split does not trim, so spaces around commas
                        // stay in the seat values.
                        if (seatBooking.getSeatNo().contains(",")) {
                            seat.addAll(Arrays.asList(seatBooking.getSeatNo().split(",")));
                        } else {
                            seat.add(seatBooking.getSeatNo());
                        }
                        try {
                            Dialog dialog = new Dialog(PickupVanDetailsActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_seat_reported_custom);
                            RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view_seat_list);
                            recyclerView.setLayoutManager(new LinearLayoutManager(PickupVanDetailsActivity.this));
                            ImageView closeImage = dialog.findViewById(R.id.img_close);
                            Button btnReportedConfirm = dialog.findViewById(R.id.btn_Reported);
                            TextView pnrText = dialog.findViewById(R.id.txt_pnr_number);
                            pnrText.setText("PNR No. - " + seatBooking.getTicketNo());
                            TextView tempLabel = dialog.findViewById(R.id.txt_label);
                            tempLabel.setText(userSession.getTempLabel());

                            // The row callback is empty. Entered values are read back through
                            // getEntries() when the user confirms.
                            EditableItemAdapter adapter = new EditableItemAdapter(PickupVanDetailsActivity.this, seat, (seatNo, position) -> {
                            });
                            recyclerView.setAdapter(adapter);

                            btnReportedConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // With no rows, the tap does nothing and the dialog stays
                                    // open.
                                    if (adapter.getItemCount() > 0) {
                                        StringBuilder entries = new StringBuilder();
                                        for (int i = 0; i < adapter.getEntries().size(); i++) {
                                            // Negative values are rejected only when temperature
                                            // capture is on, but any value over 120 is rejected
                                            // under either flag. The first bad row gets the error
                                            // and focus, and return leaves the dialog open with
                                            // nothing sent.
                                            if ((userSession.getIsCaptureTemp().equals("1") &&
                                                            adapter.getEntries().get(i).getAmount() < 0) ||
                                                    adapter.getEntries().get(i).getAmount() > 120
                                            ) {
                                                adapter.getEntries().get(i).getEmailInput().setError("Temp Between 0 and 120");
                                                adapter.getEntries().get(i).getEmailInput().requestFocus();
                                                return;
                                            }
                                            // Each row adds fieldName, hint, amount and maxLength,
                                            // separated by commas and followed by "|". Two rows
                                            // give "f1,h1,a1,m1|f2,h2,a2,m2|", and the trailing
                                            // bar is cut off before sending.
                                            entries.append(adapter.getEntries().get(i).getFieldName());
                                            entries.append(",");
                                            entries.append(adapter.getEntries().get(i).getHint());
                                            entries.append(",");
                                            entries.append(adapter.getEntries().get(i).getAmount());
                                            entries.append(",");
                                            entries.append(adapter.getEntries().get(i).getMaxLength());
                                            entries.append("|");
                                        }
                                        dialog.dismiss();
                                        // The count is 2 whenever the seat string holds a comma
                                        // and 1 otherwise, so "12,13,14" also gives 2. A null seat
                                        // string gives 1.
                                        int seatCount = seatBooking.getSeatNo()!=null && seatBooking.getSeatNo().contains(",")?2:1;
                                        // Arguments by position: company, route, time, from city,
                                        // to city, the count, ticket, seat string, and the entries
                                        // without their final "|".
                                        setSeatReported(seatBooking.getCompanyID(), seatBooking.getRouteID(), seatBooking.getTimeID(), seatBooking.getFromCityID(), seatBooking.getToCityID(), seatCount, seatBooking.getTicketNo(), seatBooking.getSeatNo(), entries.toString().substring(0, entries.toString().length() - 1));
                                    }
                                }
                            });

                            closeImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            if (dialog.getWindow() != null) {
                                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            }
                            dialog.show();
                        } catch (Exception e) {
                            // If a layout or view lookup fails, the exception is only printed. No
                            // dialog is shown and no request is sent.
                            e.printStackTrace();
                        }
                    } else {
                        // The Cancel listener is empty, since AlertDialog buttons set through the
                        // builder dismiss the dialog by themselves.
                        DialogInterface.OnClickListener d = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // do nothing.
                            }
                        };
                        AlertDialog ad = new AlertDialog.Builder(PickupVanDetailsActivity.this)
                                .setTitle("Set Seat Reported")
                                .setIcon(R.drawable.ic_launcher)
                                .setMessage("Are you sure want to seat reported?")
                                .setCancelable(false)
                                .setPositiveButton("Reported", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Same seat-count rule as the capture path. Seat details
                                        // are empty because nothing was captured.
                                        int seatNo = seatBooking.getSeatNo()!=null && seatBooking.getSeatNo().contains(",")?2:1;
                                        setSeatReported(seatBooking.getCompanyID(), seatBooking.getRouteID(), seatBooking.getTimeID(), seatBooking.getFromCityID(), seatBooking.getToCityID(), seatNo, seatBooking.getTicketNo(), seatBooking.getSeatNo(), "");
                                    }
                                })
                                .setNegativeButton("Cancel", d)
                                .show();
                    }
                }
            }

            @Override
            public void onTextMessage(SeatBookingResponse.SeatBooking seatBooking) {
                try {
                    new AlertDialog.Builder(PickupVanDetailsActivity.this)
                            .setTitle("Alert Message!")
                            .setIcon(R.drawable.ic_launcher)
                            .setMessage(seatBooking.getLocationMessage())
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Yes sends type "1" with the seat's phone as the mobile
                                    // number.
                                    sendCustomerMessage(seatBooking.getTicketNo(), String.valueOf(seatBooking.getCompanyID()), seatBooking.getPhone(), "1");
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            })
                            .show();
                } catch (Exception e) {
                }
            }

            @Override
            public void onConfirmPhone(SeatBookingResponse.SeatBooking seatBooking) {
                try {
                    new AlertDialog.Builder(PickupVanDetailsActivity.this)
                            .setTitle("Confirm Phone Booking")
                            .setIcon(R.drawable.ic_launcher)
                            .setMessage("Are you sure want to confirm phone booking?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Yes goes straight to the phone-confirm request. No only
                                    // dismisses the dialog.
                                    phoneToConfirmBooking(seatBooking.getCompanyID(), seatBooking.getTicketNo(), seatBooking.getBookingTypeID(), seatBooking.getTotalPassengers(), seatBooking.getBookedByCompanyID(), seatBooking.getSeatNo());
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } catch (Exception e) {
                }
            }

            @Override
            public void onCallClick(SeatBookingResponse.SeatBooking seatBooking, List<SeatBookingResponse.SeatBooking> passengerList) {
                try {
                    // Any exception while building this dialog is swallowed by the outer catch,
                    // and then nothing shows. Unlike most dialogs here, this one can be cancelled
                    // with back or an outside tap.
                    Dialog dialog = new Dialog(PickupVanDetailsActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.dialog_pickup_van_user_custom_text_message);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    Button cancel = dialog.findViewById(R.id.btn_cancel);
                    Button send_message = dialog.findViewById(R.id.btn_send_message);
                    Button bulk_message = dialog.findViewById(R.id.btn_bulk_message);
                    EditText et_message = dialog.findViewById(R.id.et_ct_message);
                    TextView txt_counter = dialog.findViewById(R.id.txt_counter);

                    et_message.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // The counter shows the current length against 200. For example, 37
                            // typed characters display "37 /200".
                            txt_counter.setText(s.toString().length() + " /200");
                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0);
                            } catch (Exception ignored) {
                            }
                            dialog.cancel();
                        }
                    });

                    send_message.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Text that is blank or only spaces sets an error and keeps the dialog
                            // open.
                            if (TextUtils.isEmpty(et_message.getText().toString().trim())) {
                                et_message.setError("Type valid message !!!");
                            } else {
                                try {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0);
                                } catch (Exception ignored) {
                                }
                                dialog.cancel();
                                // The typed text travels in the mobile-number slot with type "5".
                                // The keyboard is hidden before the dialog closes.
                                sendCustomerMessage(seatBooking.getTicketNo(), String.valueOf(seatBooking.getCompanyID()), et_message.getText().toString().trim(), "5");
                            }
                        }
                    });

                    bulk_message.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(et_message.getText().toString().trim())) {
                                et_message.setError("Type valid message !!!");
                            } else {
                                try {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0);
                                } catch (Exception ignored) {
                                }
                                dialog.cancel();
                                // Every ticket in the group is joined with commas, and the company
                                // id comes from the first row. An empty group sends an empty
                                // ticket string and an empty company id.
                                StringBuilder ticketNo = new StringBuilder();
                                String companyId = "";
                                for (int i = 0; i < passengerList.size(); i++) {
                                    if (i == 0) {
                                        ticketNo.append(passengerList.get(i).getTicketNo());
                                        companyId = String.valueOf(passengerList.get(i).getCompanyID());
                                    } else {
                                        ticketNo.append(",");
                                        ticketNo.append(passengerList.get(i).getTicketNo());
                                    }
                                }
                                sendCustomerMessage(ticketNo.toString(), companyId, et_message.getText().toString().trim(), "5");
                            }
                        }
                    });
                    try {
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    } catch (Exception ignored) {
                    }
                    dialog.show();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNotReachable(SeatBookingResponse.SeatBooking seatBooking) {
                try {
                    new AlertDialog.Builder(PickupVanDetailsActivity.this)
                            .setTitle("Not Reachable Message!")
                            .setIcon(R.drawable.ic_launcher)
                            .setMessage(seatBooking.getNotReachable())
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Yes sends type "2" with the seat's phone.
                                    sendCustomerMessage(seatBooking.getTicketNo(), String.valueOf(seatBooking.getCompanyID()), seatBooking.getPhone(), "2");
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            })
                            .show();
                } catch (Exception e) {
                }
            }

            @Override
            public void onNotShow(SeatBookingResponse.SeatBooking seatBooking) {
                try {
                    // "[Current Time]" in the no-show text is replaced with the device clock in
                    // HH:mm form, such as 14:05, when the dialog opens. Yes then sends type "3".
                    new AlertDialog.Builder(PickupVanDetailsActivity.this)
                            .setTitle("No-Show Message!")
                            .setIcon(R.drawable.ic_launcher)
                            .setMessage(seatBooking.getNoShowMessage().replace("[Current Time]", new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date())))
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    sendCustomerMessage(seatBooking.getTicketNo(), String.valueOf(seatBooking.getCompanyID()), seatBooking.getPhone(), "3");
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            })
                            .show();
                } catch (Exception e) {
                }
            }

            @Override
            public void onSmsLog(SeatBookingResponse.SeatBooking seatBooking) {
                // Opens this ticket's SMS history in a dialog.
                showSmsLog(seatBooking.getTicketNo());
            }
        });
        recyclerView.setAdapter(pickupVanAdapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request is handled here. A grant starts the scanner with code 108, but
        // unlike the direct path it does not hide the keyboard first.
        if (requestCode == cameraPermissionRequestCode) {
            // An empty result array, which Android delivers when the request is interrupted,
            // counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                Intent intent = new Intent(this, BarCodeScannerActivity.class);
                startActivityForResult(intent, 108);
            } else {
                // Permission denied
                Toast.makeText(this, "Please give camera permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Fetches the SMS log for one ticket under the session's company id and lists it in a closable
     * dialog. Status 1 with an empty log, or any other status, shows the server's message as a
     * toast.
     */
    private void showSmsLog(String ticketNo) {
        try {
            progressDialog = new ProgressDialog(PickupVanDetailsActivity.this);
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
        }
        PnrVerifyRequest loginRequest = new PnrVerifyRequest("YOUR_API_HASH", String.valueOf(userSession.getCompanyId()), ticketNo);
        apiService.GETPNRSMS(loginRequest).enqueue(new retrofit2.Callback<SmsLogResponse>() {
            @Override
            public void onResponse(Call<SmsLogResponse> call, Response<SmsLogResponse> response) {
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(PickupVanDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                } else if (response.body().getStatus() == 1) {
                    if (response.body().getData().getSMSLog() != null && response.body().getData().getSMSLog().size() > 0) {
                        try {
                            Dialog dialog = new Dialog(PickupVanDetailsActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // The dialog cannot be cancelled, so the close image is the only way
                            // to dismiss it.
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_sms_log);
                            RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view_sms_log);
                            recyclerView.setLayoutManager(new LinearLayoutManager(PickupVanDetailsActivity.this));
                            ImageView closeImage = dialog.findViewById(R.id.img_close);
                            TextView pnrText = dialog.findViewById(R.id.txt_pnr_number);
                            pnrText.setText(ticketNo + " SMS Log");
                            RemarksAdapter adapter = new RemarksAdapter(PickupVanDetailsActivity.this, response.body().getData().getSMSLog());
                            recyclerView.setAdapter(adapter);
                            closeImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            if (dialog.getWindow() != null) {
                                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            }
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(PickupVanDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(PickupVanDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SmsLogResponse> call, Throwable t) {
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                Toast.makeText(PickupVanDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Looks up the scanned code. When a record with a PNR comes back, it offers reported,
     * non-reported and non-reported-with-message choices for that record. The first record is
     * copied into activity fields that the buttons read when clicked.
     */
    private void fetchPnrDetails(String code) {
        // Any progress dialog still showing is closed before a new one replaces the field, so two
        // never stack.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            progressDialog = new ProgressDialog(PickupVanDetailsActivity.this);
            progressDialog.setMessage("Fetch PNR Detail....");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception ignored) {
        }
        // The names do not follow their values: the session's company id goes into agentId, its
        // branch id into companyId and its branch user id into branchId. agentId is later sent as
        // the company id.
        agentId = userSession.getCompanyId();
        companyId = userSession.getBranchId();
        branchId = userSession.getBranchUserId();
        PnrBranchRequest pnrRequest = new PnrBranchRequest(agentId, companyId, branchId, code, "YOUR_API_HASH");
        apiService.GetPNRAllDetails(pnrRequest).enqueue(new Callback<AgentBookingResponse>() {
            @Override
            public void onResponse(Call<AgentBookingResponse> call, Response<AgentBookingResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(PickupVanDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                } else if (response.body().getStatus() == 1) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        // Only the first record is used, even when several come back.
                        AgentBookingResponse.BookingRecord record = response.body().getData().get(0);
                        pnrNumber = record.getPNRNO();
                        bookingRef = record.getJourneyDate();
                        pickupStopId = record.getJMJourneyFrom();
                        dropStopId = record.getJMJourneyTo();
                        seatNumbers = record.getSeatNo();
                        fromStageId = record.getRMRouteID();
                        toStageId = record.getRTRouteTimeID();
                        // A record with an empty PNR is treated the same as no data.
                        if (!TextUtils.isEmpty(pnrNumber)) {
                            try {
                                Dialog dialog = new Dialog(PickupVanDetailsActivity.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(true);
                                dialog.setContentView(R.layout.dialog_non_reported_pickupvan);
                                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                Button btnReportedConfirm = dialog.findViewById(R.id.btnReportedConfirm);
                                Button btnNonReported = dialog.findViewById(R.id.btnNonReported);
                                Button btnNonReportedWithMsg = dialog.findViewById(R.id.btnNonReportedWithMsg);
                                Button btnReportedcancel = dialog.findViewById(R.id.btnReportedCancel);
                                final EditText remarksInput = dialog.findViewById(R.id.edt_remarks);
                                // With remarks off, the input is hidden and remarks is cleared
                                // now, so a value left over from an earlier dialog is not sent.
                                if (userSession.getIsNonReportedRemarks().equals("1")) {
                                    remarksInput.setVisibility(View.VISIBLE);
                                } else {
                                    remarksInput.setVisibility(View.GONE);
                                    remarks = "";
                                }

                                // The with-message button appears under the same session flag that
                                // the row dialog uses.
                                if (userSession.getShowButtonNonReportedWithMsg().equals("1")) {
                                    btnNonReportedWithMsg.setVisibility(View.VISIBLE);
                                } else {
                                    btnNonReportedWithMsg.setVisibility(View.GONE);

                                }

                                btnReportedConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The choice dialog closes first. If a capture flag is on,
                                        // the per-seat dialog replaces it.
                                        try {
                                            dialog.cancel();
                                        } catch (Exception ignored) {
                                        }
                                        if (userSession.getIsCaptureTemp().equals("1")||userSession.getCaptureRtPcrReport().equals("1")) {
                                            List<String> seat = new ArrayList<>();
                                            // Uses the scanned record's seat string, split on
                                            // commas as in markReported.
                                            if (seatNumbers.contains(",")) {
                                                seat.addAll(Arrays.asList(seatNumbers.split(",")));
                                            } else {
                                                seat.add(seatNumbers);
                                            }
                                            try {
                                                // This dialog and its confirm button shadow the
                                                // outer ones, so dismiss() inside the confirm
                                                // handler closes this per-seat dialog.
                                                Dialog dialog = new Dialog(PickupVanDetailsActivity.this);
                                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                dialog.setCancelable(false);
                                                dialog.setContentView(R.layout.dialog_seat_reported_custom);
                                                RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view_seat_list);
                                                recyclerView.setLayoutManager(new LinearLayoutManager(PickupVanDetailsActivity.this));
                                                ImageView closeImage = dialog.findViewById(R.id.img_close);
                                                Button btnReportedConfirm = dialog.findViewById(R.id.btn_Reported);
                                                TextView pnrText = dialog.findViewById(R.id.txt_pnr_number);
                                                pnrText.setText("PNR No. - " + pnrNumber);
                                                TextView tempLabel = dialog.findViewById(R.id.txt_label);
                                                tempLabel.setText(userSession.getTempLabel());

                                                EditableItemAdapter adapter = new EditableItemAdapter(PickupVanDetailsActivity.this, seat, (seatNo, position) -> {
                                                });
                                                recyclerView.setAdapter(adapter);

                                                btnReportedConfirm.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (adapter.getItemCount() > 0) {
                                                            StringBuilder entries = new StringBuilder();
                                                            for (int i = 0; i < adapter.getEntries().size(); i++) {
                                                                // Same validation as the row flow: negatives are
                                                                // rejected only under temperature capture, values
                                                                // over 120 always.
                                                                if ((userSession.getIsCaptureTemp().equals("1") &&
                                                                        adapter.getEntries().get(i).getAmount() < 0) ||
                                                                        adapter.getEntries().get(i).getAmount() > 120
                                                                ) {
                                                                    adapter.getEntries().get(i).getEmailInput().setError("Temp Between 0 and 120");
                                                                    adapter.getEntries().get(i).getEmailInput().requestFocus();
                                                                    return;
                                                                }
                                                                entries.append(adapter.getEntries().get(i).getFieldName());
                                                                entries.append(",");
                                                                entries.append(adapter.getEntries().get(i).getHint());
                                                                entries.append(",");
                                                                entries.append(adapter.getEntries().get(i).getAmount());
                                                                entries.append(",");
                                                                entries.append(adapter.getEntries().get(i).getMaxLength());
                                                                entries.append("|");
                                                            }
                                                            dialog.dismiss();
                                                            // The count is 2 when seatNumbers is non-empty and
                                                            // holds a comma, and 1 otherwise.
                                                            int seatNo = !TextUtils.isEmpty(seatNumbers) && seatNumbers.contains(",") ? 2 : 1;
                                                            // fromStageId and toStageId are parsed here. A
                                                            // non-numeric value throws NumberFormatException
                                                            // from this click handler.
                                                            setSeatReported(agentId, Integer.parseInt(fromStageId), Integer.parseInt(toStageId), pickupStopId, dropStopId, seatNo, pnrNumber, seatNumbers, entries.toString().substring(0, entries.toString().length() - 1));
                                                        }
                                                    }
                                                });

                                                closeImage.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        dialog.dismiss();
                                                    }
                                                });

                                                if (dialog.getWindow() != null) {
                                                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                                }
                                                dialog.show();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            int seatNo = !TextUtils.isEmpty(seatNumbers) && seatNumbers.contains(",") ? 2 : 1;
                                            // Without capture flags, the seats are reported at
                                            // once with empty seat details. The choice dialog is
                                            // the only confirmation.
                                            setSeatReported(agentId, Integer.parseInt(fromStageId), Integer.parseInt(toStageId), pickupStopId, dropStopId, seatNo, pnrNumber, seatNumbers, "");
                                        }
                                    }
                                });
                                btnNonReported.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Missing remarks show a toast here instead of a field
                                        // error, and the dialog stays open.
                                        if (userSession.getIsNonReportedRemarks().equals("1") && TextUtils.isEmpty(remarksInput.getText().toString().trim())) {
                                            Toast.makeText(PickupVanDetailsActivity.this, "Enter Remarks", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // remarks is set before the call because
                                            // setNonReported reads the field.
                                            remarks = userSession.getIsNonReportedRemarks().equals("1") ? remarksInput.getText().toString().trim() : "";
                                            try {
                                                dialog.cancel();
                                            } catch (Exception ignored) {
                                            }
                                            // Arguments by position: company id, PNR, seats,
                                            // journey date, route id, route time id, journey-from
                                            // and journey-to. "0" is the plain choice; the
                                            // with-message button sends "1".
                                            setNonReported("0", agentId, pnrNumber, seatNumbers, bookingRef, Integer.parseInt(fromStageId), Integer.parseInt(toStageId), pickupStopId, dropStopId);
                                        }
                                    }
                                });
                                btnNonReportedWithMsg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (userSession.getIsNonReportedRemarks().equals("1") && TextUtils.isEmpty(remarksInput.getText().toString().trim())) {
                                            Toast.makeText(PickupVanDetailsActivity.this, "Enter Remarks", Toast.LENGTH_SHORT).show();
                                        } else {
                                            remarks = userSession.getIsNonReportedRemarks().equals("1") ? remarksInput.getText().toString().trim() : "";
                                            try {
                                                dialog.cancel();
                                            } catch (Exception ignored) {
                                            }
                                            setNonReported("1", agentId, pnrNumber, seatNumbers, bookingRef, Integer.parseInt(fromStageId), Integer.parseInt(toStageId), pickupStopId, dropStopId);
                                        }
                                    }
                                });
                                btnReportedcancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.cancel();
                                    }
                                });
                                try {
                                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                                } catch (Exception ignored) {
                                }
                                dialog.show();
                            } catch (Exception e) {
                                // If building the dialog fails, the method returns silently with
                                // no toast.
                                return;
                            }
                        } else {
                            // An empty PNR, no records and a status other than 1 all show this
                            // same toast.
                            Toast.makeText(PickupVanDetailsActivity.this, "Scan valid PNR details", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PickupVanDetailsActivity.this, "Scan valid PNR details", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PickupVanDetailsActivity.this, "Scan valid PNR details", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AgentBookingResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(PickupVanDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Parameters reach SeatPickUpRequest by position. Callers fill them with company id, route
     * id, route time id, from city id and to city id in that order, whatever the names say. seatNo
     * is a count, not a seat.
     */
    private void setSeatReported(int agentId, int fromStageId, int toStageId, int pickupStopId, int dropStopId, int seatNo, String pnrNumber, String seatNumbers, String seatDetails) {
        // A progress dialog still showing from an earlier step is closed before this one replaces
        // the field.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            progressDialog = new ProgressDialog(PickupVanDetailsActivity.this);
            progressDialog.setMessage("Loading....");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception ignored) {
        }
        // Besides the caller's values, the request carries the session's branch id, branch user
        // id, getOsDeviceId and getRegId values.
        SeatPickUpRequest request = new SeatPickUpRequest(agentId, userSession.getBranchId(), userSession.getBranchUserId(), fromStageId, toStageId, pickupStopId, dropStopId, seatNo, pnrNumber, "YOUR_API_HASH", seatNumbers, seatDetails, userSession.getOsDeviceId(), userSession.getRegId(), "1", "");
        apiService.Set_IsPickUp(request).enqueue(new Callback<ObjectListResponse>() {
            @Override
            public void onResponse(Call<ObjectListResponse> call, Response<ObjectListResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Success needs HTTP success, status 1 and a non-empty data list. Anything else,
                // including status 1 with no data, shows the generic error toast.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                    // No dialog is shown while the activity is finishing, and so no reload happens
                    // either.
                    if (!isFinishing()) {
                        AlertDialog.Builder myBuilder = new AlertDialog.Builder(PickupVanDetailsActivity.this);
                        myBuilder.setMessage("Reported Successful");
                        myBuilder.setTitle("Seat Reported");
                        myBuilder.setIcon(R.drawable.ic_launcher);
                        myBuilder.setCancelable(true);
                        myBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // OK marks the next refresh as a reload and triggers it. The
                                // report is regrouped, but the spinner keeps its labels and
                                // selection.
                                reloadRequested = true;
                                refreshButton.performClick();
                            }
                        });
                        AlertDialog myAlert = myBuilder.create();
                        myAlert.show();
                    }
                } else {
                    Toast.makeText(PickupVanDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ObjectListResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(PickupVanDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends a seat's non-reported status along with the remarks field. The first argument is "1"
     * for non-reported with message and "0" for plain. Success needs a non-empty arrangement list
     * in the reply, after which OK reloads the list as setSeatReported does.
     */
    private void setNonReported(String dialogViewMessage, int companyId, String PNR, String SeatNo, String JourneyStartDate, int Fromid, int Time, int FromCity, int ToCity) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            progressDialog = new ProgressDialog(PickupVanDetailsActivity.this);
            progressDialog.setMessage("Loading....");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception ignored) {
        }
        // remarks is read from the field, and every caller assigns it just before calling here.
        SeatNoPickUpRequest requestData = new SeatNoPickUpRequest(dialogViewMessage, companyId, userSession.getBranchId(), userSession.getBranchUserId(), PNR, SeatNo, JourneyStartDate, Fromid, Time, FromCity, ToCity, "YOUR_API_HASH", remarks, userSession.getOsDeviceId(), userSession.getRegId(), "1");
        apiService.Set_NoPickUp_v2(requestData).enqueue(new Callback<ArrangementResponse>() {
            @Override
            public void onResponse(Call<ArrangementResponse> call, Response<ArrangementResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().getArrangement() != null && response.body().getData().getArrangement().size() > 0) {
                    if (!isFinishing()) {
                        AlertDialog.Builder myBuilder = new AlertDialog.Builder(PickupVanDetailsActivity.this);
                        myBuilder.setMessage("NonReported Successful");
                        myBuilder.setTitle("Seat NonReported");
                        myBuilder.setIcon(R.drawable.ic_launcher);
                        myBuilder.setCancelable(true);
                        myBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // Same reload as after a successful report.
                                reloadRequested = true;
                                refreshButton.performClick();
                            }
                        });
                        AlertDialog myAlert = myBuilder.create();
                        myAlert.show();
                    }
                } else {
                    // If any part of the success chain is missing, the generic toast is shown.
                    Toast.makeText(PickupVanDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ArrangementResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(PickupVanDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Values reach PassengerBookingRequest by position. The one caller fills them with company id,
     * ticket, booking type id, total passengers, booked-by company id and seat number, in that
     * order, whatever the names say.
     */
    private void phoneToConfirmBooking(int branchId, String pnrNumber, int branchUserId, String seatNo, int companyId, String journeyDate) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            progressDialog = new ProgressDialog(PickupVanDetailsActivity.this);
            progressDialog.setMessage("Loading....");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception ignored) {
        }
        // The session's branch id and branch user id follow the caller's values, with
        // getOsDeviceId and getRegId at the end.
        PassengerBookingRequest pnrRequest = new PassengerBookingRequest(branchId, pnrNumber, branchUserId, seatNo, companyId, userSession.getBranchId(), userSession.getBranchUserId(), journeyDate, "", "YOUR_API_HASH", userSession.getOsDeviceId(), userSession.getRegId());
        apiService.PhoneToConfirmBooking_V2(pnrRequest).enqueue(new Callback<MessageResponse>() {
            @Override
            public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(PickupVanDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                } else if (response.body().getStatus() == 1) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        // Status and message of the first data row decide the outcome. Status 1
                        // reloads the list when OK is tapped; any other status only shows the
                        // message.
                        phoneConfirmFlag = response.body().getData().get(0).getStatus();
                        phoneConfirmMessage = response.body().getData().get(0).getMessage();
                        if (phoneConfirmFlag == 1) {
                            AlertDialog alertDialog = new AlertDialog.Builder(PickupVanDetailsActivity.this)
                                    .setTitle("Phone To Confirm")
                                    .setMessage(phoneConfirmMessage)
                                    .setIcon(R.drawable.ic_launcher)
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            reloadRequested = true;
                                            refreshButton.performClick();
                                        }
                                    })
                                    .setIcon(R.drawable.ic_launcher).show();
                        } else {
                            AlertDialog alertDialog = new AlertDialog.Builder(PickupVanDetailsActivity.this)
                                    .setTitle("Phone To Confirm")
                                    .setIcon(R.drawable.ic_launcher)
                                    .setMessage(phoneConfirmMessage)
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                        }
                                    })
                                    .setIcon(R.drawable.ic_launcher).show();
                        }
                    } else {
                        Toast.makeText(PickupVanDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(PickupVanDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<MessageResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(PickupVanDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends one customer message request. mobileNo carries the phone for types "1" to "4" and the
     * typed text for type "5", and pnr may be a comma-joined list for bulk sends. The first RetMsg
     * of the reply is shown in a dialog.
     */
    private void sendCustomerMessage(String pnr, String companyId, String mobileNo, String msgType) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading....");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
        }
        PickupVanRequest loginRequest = new PickupVanRequest(companyId, msgType, mobileNo, pnr, "1");
        apiService.GETCROMessageTypeTocustomer(loginRequest).enqueue(new Callback<SmsResponse>() {
            @Override
            public void onResponse(Call<SmsResponse> call, retrofit2.Response<SmsResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(PickupVanDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                } else if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                    // No dialog is shown while the activity is finishing.
                    if (!isFinishing()) {
                        AlertDialog ad = new AlertDialog.Builder(PickupVanDetailsActivity.this)
                                .setTitle("Message Send Status")
                                .setMessage(response.body().getData().get(0).getRetMsg())
                                .setIcon(R.drawable.ic_launcher)
                                .setCancelable(false)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setIcon(R.drawable.ic_launcher)
                                .show();
                    }
                } else {
                    // A status other than 1, or status 1 with no data, shows the server's message.
                    Toast.makeText(PickupVanDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SmsResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(PickupVanDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    // Navigate user to the home screen, clearing the activity stack
    private void goToHome(View v) {
        Intent intent = new Intent(this, NavigationDrawerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 108 comes from the scanner. resultCode is not checked, so any returned Intent
        // triggers a lookup of its "data" extra.
        if (requestCode == 108) {
            if (data != null) {
                // pnrNumber is cleared so no earlier PNR remains while the lookup runs.
                // fetchPnrDetails sets it again from the reply.
                pnrNumber = "";
                fetchPnrDetails(data.getStringExtra("data"));
            }
        }
    }
}
