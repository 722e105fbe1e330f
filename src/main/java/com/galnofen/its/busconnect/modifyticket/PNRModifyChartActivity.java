/*
 * Lets a user change an existing ticket, identified by its PNR, by picking new seats, a boarding
 * and dropping point, passenger details and a booking type, then posts the change to the server.
 * onCreate reads the trip and ticket from intent extras, including the ticket's current seats in a
 * "*"-separated string. It then starts two independent Retrofit requests: loadSeatArrangement,
 * which fills seats and draws one button per seat, and loadBoardingPoints, which fills the two
 * spinners. Each seat button's id is its index in seats, so onClick and addPassenger find the seat
 * row from the tapped view and record picks in selectedPassengers. The modify button validates the
 * form and calls submitModification; when the server reports row status 1, SeatArrangementActivity
 * is started and the back stack is cleared.
 */
package com.galnofen.its.busconnect.modifyticket;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.SeatArrangementActivity;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.api.response.BranchUserResponse;
import com.galnofen.its.busconnect.api.response.BusConnectResponse;
import com.galnofen.its.busconnect.api.response.PickupResponse;
import com.galnofen.its.busconnect.api.response.TableResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.NetworkChecker;
import com.galnofen.its.busconnect.more.RelativeRadioGroup;
import com.galnofen.its.busconnect.more.TripFareDetails;

import app.network.ApiClient;

import app.request.BookingRequest;
import app.request.BranchRequest;
import app.request.RouteBookingSameDayRequest;
import app.request.SeatMapRequest;

import app.session.SessionPrefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener for every seat button, so onClick has to read the tapped
 * seat from view.getId() rather than from a per-button closure.
 */
public class PNRModifyChartActivity extends BaseActivity implements View.OnClickListener {

    /**
     * A separate BaseActivity instance used only to hold view references. onCreate stores this
     * screen's back button, refresh icon and two link texts in its fields, and the drawing methods
     * set the back button's listener through it.
     */
    BaseActivity baseHelper = new BaseActivity();

    /**
     * Seat rows from the last seat-map response, or null before the first response. An element's
     * index is also the id of its button, and onClick, addPassenger and the Deselect handler all
     * look seats up by that id.
     */
    private List<BookingResponse.BookingRecord> seats;

    RelativeLayout seatContainer, upperLowerContainer;

    List<String> seatLabelList;

    /**
     * Every seat button drawn, in drawing order. Seats skipped by the hidden-seat rule in the
     * drawing methods are not in it, so its positions do not line up with indexes in seats.
     */
    ArrayList<Button> seatButtons;

    TextView busDetailView;

    Spinner boardingSpinner, droppingSpinner;

    RadioButton confirmRadio, guestBookingRadio, phoneRadio, agentRadio, branchBookingRadio;

    EditText passengerNameView, mobileView, emailView, remarksView,
            agentTicketNoView, branchTicketNoView;

    ArrayAdapter<String> boardingAdapter, droppingAdapter, agentNameAdapter, branchNameAdapter;

    Button modifyButton;

    /**
     * boardingPointId and droppingPointId hold the id at the chosen spinner position, where
     * position 0 is a placeholder with id 0; the modify button refuses to submit while
     * boardingPointId is 0. selectedGroupId is reset to 0 on every seat-map load, and the drawing
     * methods choose their coloring branch by whether it is 0.
     */
    private int boardingPointId, droppingPointId = 0, selectedGroupId = 0;

    /**
     * lastSeatNumber ends up as getArrangementID of the last row in seats and is sent in the
     * modify request. maxSeatRow is the largest getCADCell and chooses the layout. The two
     * preselect indexes are spinner positions of the ticket's current pickup and drop, and 0 means
     * no preselection.
     */
    int lastSeatNumber = 0, maxSeatRow, boardingPreselectIndex = 0, droppingPreselectIndex = 0;

    /**
     * selectedSeatIndices is rebuilt by each drawing pass and holds the seats index of every seat
     * with getJPChartFinishStatus 1 that received the blink animation.
     */
    private List<Integer> boardingPointIds, droppingPointIds, selectedSeatIndices;

    private List<PickupResponse.PickupPoint> routePoints;

    private List<String> boardingPointLabels, droppingPointLabels;

    /**
     * Field 4 of every entry in the ticket's passenger string, in entry order. submitModification
     * pairs seatFareList.get(x) with selectedPassengers.get(x) by position, so it needs at least
     * as many fares as there are selected passengers.
     */
    List<String> seatFareList;

    private List<String> boardingPointNames, droppingPointNames;

    /**
     * seatCodes, seatColors and seatTypes are parallel arrays split from session strings: a seat
     * whose getBookingTypeID equals seatCodes[i] is painted seatColors[i]. agentIds and agentNames
     * are parallel in the same way, and agentIds[i] is the id for the name agentNames[i].
     */
    String[] seatCodes, seatColors, seatTypes, agentIds, agentNames;

    private ProgressBar progressBar;

    String preselectedSeats, fromActivity = "", selectedPassengerName = "", bookingTypeId, pnrNo, passengerParams,
            passengerMobile, passengerEmail, routeTime, fromCityName, toCityName, branchName, totalAmount,
            branchTicketNo, agentName, agentTicketNo, agentId, bookedBranchId, bookedBranchUserId, pickupId,
            passengerName, isOnline, remarks, dropId, routeTimeId, mainTime, branchUserName;

    private String startTime, busNo, routeName, journeyDate, routeCompanyId;

    private int companyId, routeId, timeId, fromCityId, toCityId, branchId, branchUserId;

    int totalPassengers;

    private int sameDayFlag;

    NetworkChecker networkHelper;

    /**
     * journeyDate arrives as day-month-year with dashes. loadBoardingPoints and submitModification
     * parse it with this format and send it on as year-month-day with apiDateFormat.
     * loadSeatArrangement sends journeyDate unconverted.
     */
    private final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * selectedPassengers gets one entry per seat chosen on the map. existingPassengers holds the
     * ticket's current seats parsed in onCreate, and the modify button submits it when no seat has
     * been chosen and the trip time is unchanged.
     */
    List<TripFareDetails> selectedPassengers, existingPassengers;

    private AlertDialog alertDialog;

    /**
     * Built during field initialization, before onCreate runs, so every request method can use it
     * without setup.
     */
    ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);

    RelativeRadioGroup bookingTypeGroup;

    LinearLayout seatTitleLayout;

    /**
     * The stroke color given to each GradientDrawable seat background built in this class, in both
     * drawing methods and in the Deselect handler.
     */
    private final int holdColor = Color.parseColor("#FF0000");

    boolean hasPreselectedSeats;

    private SessionPrefs sessionManager;

    /**
     * Set from the first seat row's getCADBusType on each successful seat-map load.
     * submitModification writes it as the fourth field of every seat entry.
     */
    Integer totalFare = 0;

    private String allowedBookingTypes = "";

    private String allowedSources = "";

    LinearLayout agentDetailsLayout;

    LinearLayout branchDetailsLayout;

    String selectedBranchId = "0";

    String selectedBranchName = "";

    String selectedBranchUserId = "0";

    private String agentIdsCsv = "";

    private String agentNamesCsv = "";

    String selectedAgentId = "0";

    AutoCompleteTextView branchUserView, branchNameView;

    private AutoCompleteTextView agentNameView;

    /**
     * True only after a seat-map response with status 1 and a non-empty table. onClick refuses
     * every seat tap while it is false, which covers the time while a reload is pending and any
     * failed load.
     */
    private boolean seatsLoaded = false;

    /**
     * Dismisses any dialog already kept in alertDialog, then builds and keeps a retry dialog.
     * Retry dismisses it and calls loadSeatArrangement again, while cancel only dismisses it. The
     * dialog is not cancelable, so the back key cannot close it. Any exception while building it
     * is swallowed and no dialog appears.
     */
    private void showRetryDialog(final PNRModifyChartActivity activity) {
        if (activity.alertDialog != null && activity.alertDialog.isShowing())
            activity.alertDialog.dismiss();
        try {
            AlertDialog.Builder a_builder = new AlertDialog.Builder(activity);

            a_builder.setMessage(activity.getResources().getString(R.string.title_server_response)).setCancelable(false).setPositiveButton(activity.getResources().getString(R.string.title_retry),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                                activity.alertDialog.dismiss();
                                activity.alertDialog.cancel();
                            }
                            loadSeatArrangement();
                        }
                    });
            a_builder.setNegativeButton(activity.getResources().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                                activity.alertDialog.dismiss();
                                activity.alertDialog.cancel();
                            }
                        }
                    });
            activity.alertDialog = a_builder.create();
            // Showing a dialog on an activity that is finishing would fail because its window is
            // being torn down, so the dialog is only shown while the activity is alive.
            if (!activity.isFinishing())
                activity.alertDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the active users of selectedBranchId and binds them to branchUserView. The window
     * ignores touches while the request is pending, and every outcome hides the progress bar and
     * clears the flag again. It is called from the branch-name watcher in onCreate, and only when
     * the typed text exactly matches a branch name.
     */
    private void loadBranchUsers() {
        progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ignored) {
        }
        // Reads selectedBranchId at call time, so the caller has to set it first; the branch
        // watcher does this just before calling.
        BranchRequest branchRequest = new BranchRequest(sessionManager.getCompanyId(), selectedBranchId);

        apiService.GetActiveBranchUser(branchRequest).enqueue(new Callback<BranchUserResponse>() {
            @Override
            public void onResponse(Call<BranchUserResponse> call, Response<BranchUserResponse> response) {

                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }

                if (response.isSuccessful() && response.body() != null) {
                    // Users are bound only for status 1 with a non-empty list. Any other result
                    // clears the adapter and resets selectedBranchUserId to "0", so a branch
                    // booking then fails the modify check with "Select Branch User" until a user
                    // is matched.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {

                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            // Parallel lists: branchUserIds.get(i) is the id of the user whose
                            // full name is branchUserNames.get(i), and the watcher below relies on
                            // this pairing.
                            List<String> branchUserNames = new ArrayList<>();
                            List<String> branchUserIds = new ArrayList<>();
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                branchUserNames.add(response.body().getData().get(i).getFullName());
                                branchUserIds.add(response.body().getData().get(i).getBranchUserID());
                            }
                            ArrayAdapter<String> branchUserAdapter = new ArrayAdapter<String>(
                                    getApplicationContext(), R.layout.spinner_item, branchUserNames);
                            branchUserView.setAdapter(branchUserAdapter);

                            // A watcher is attached on each successful load, in addition to any
                            // attached by earlier loads, and every attached watcher runs on each
                            // edit of branchUserView.
                            branchUserView.addTextChangedListener(new TextWatcher() {

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count,
                                                              int after) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // The id is set only when the trimmed text equals a name
                                    // exactly, with case counted; every name that does not match
                                    // writes "0" first. For names ["A","B"] and text "B", i=0
                                    // writes "0", then i=1 matches, writes B's id and breaks. For
                                    // text "b" the result is "0".
                                    for (int i = 0; i < branchUserNames.size(); i++) {
                                        if (!s.toString().trim().equals("") && s.toString().trim().equals(branchUserNames.get(i))) {
                                            selectedBranchUserId = branchUserIds.get(i);
                                            branchUserView.requestFocus();
                                            break;
                                        } else {
                                            selectedBranchUserId = "0";
                                        }
                                    }
                                }
                            });

                            // Opens the full suggestion list on any touch. Returning false lets
                            // the normal touch handling, such as focus and cursor placement, still
                            // run.
                            branchUserView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    branchUserView.showDropDown();
                                    return false;
                                }
                            });
                        }
                    } else {
                        branchUserView.setAdapter(null);
                        selectedBranchUserId = "0";
                        Toast.makeText(PNRModifyChartActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    branchUserView.setAdapter(null);
                    selectedBranchUserId = "0";
                    Toast.makeText(PNRModifyChartActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BranchUserResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                Toast.makeText(PNRModifyChartActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Requests the pickup and drop points of this trip and fills both spinners. Each spinner gets
     * a placeholder at position 0 with id 0, followed by the points in response order. The
     * spinners display the getPickUPTime label of each point. The ticket's current pickupId and
     * dropId are selected when present.
     */
    private void loadBoardingPoints() {
        // If journeyDate cannot be parsed, date stays "" and the request is still sent with that
        // empty date.
        String date = "";
        try {
            Date dt = displayDateFormat.parse(journeyDate);
            date = apiDateFormat.format(dt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // routeCompanyId has to be a numeric string here. Integer.parseInt throws
        // NumberFormatException for null or non-digits, and nothing in this method catches it, so
        // no request is sent.
        RouteBookingSameDayRequest pickupRequest = new RouteBookingSameDayRequest(date, Integer.parseInt(routeCompanyId), routeId, timeId, fromCityId, toCityId, String.valueOf(companyId), sameDayFlag);
        apiService.GetPickupDropByRouteTime(pickupRequest).enqueue(new Callback<PickupResponse>() {
            @Override
            public void onResponse(Call<PickupResponse> call, Response<PickupResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {

                        // Kept as a field, but only read inside this callback to build the
                        // parallel lists below.
                        routePoints = response.body().getData();

                        boardingPointIds = new ArrayList<>();
                        boardingPointNames = new ArrayList<>();
                        boardingPointLabels = new ArrayList<>();

                        droppingPointIds = new ArrayList<>();
                        droppingPointNames = new ArrayList<>();
                        droppingPointLabels = new ArrayList<>();

                        // The placeholder keeps spinner positions and list indexes aligned:
                        // position n maps to boardingPointIds.get(n), and picking the placeholder
                        // stores id 0, which the modify button rejects.
                        boardingPointIds.add(0);
                        boardingPointLabels.add("- Select Boarding Point -");
                        boardingPointNames.add("- Select Boarding Point -");

                        droppingPointIds.add(0);
                        droppingPointLabels.add("- Select Dropping Point -");
                        droppingPointNames.add("- Select Dropping Point -");
                        if (routePoints != null && routePoints.size() > 0) {
                            for (int i = 0; i < routePoints.size(); i++) {
                                // Only rows whose getPickupDrop equals "Pickup", ignoring case,
                                // become boarding points; every other row, whatever its value,
                                // becomes a dropping point.
                                if (routePoints.get(i).getPickupDrop().equalsIgnoreCase("Pickup")) {
                                    boardingPointIds.add(routePoints.get(i).getPSMPickupID());
                                    boardingPointNames.add(routePoints.get(i).getPMAddress());
                                    boardingPointLabels.add(routePoints.get(i).getPickUPTime());
                                    // The preselect index is the position of the just-added point,
                                    // that is size minus 1. For rows [drop, pickup id 7] with
                                    // pickupId "7", the pickup is appended at index 1 of [0, 7],
                                    // so index 1 is chosen. When the first row matches, both
                                    // branches give 1. pickupId has to be numeric or parseInt
                                    // throws.
                                    if (!TextUtils.isEmpty(pickupId) && Integer.parseInt(pickupId) > 0) {
                                        if (routePoints.get(i).getPSMPickupID() == Integer.parseInt(pickupId)) {
                                            if ((i == 0)) {
                                                boardingPreselectIndex = 1;
                                            } else {
                                                boardingPreselectIndex = (boardingPointIds.size() - 1);
                                            }
                                        }
                                    }

                                } else {
                                    droppingPointIds.add(routePoints.get(i).getPSMPickupID());
                                    droppingPointNames.add(routePoints.get(i).getPMAddress());
                                    droppingPointLabels.add(routePoints.get(i).getPickUPTime());
                                    // Same rule as the boarding side, applied to dropId and the
                                    // dropping lists. For rows [pickup, drop id 4, drop id 9] with
                                    // dropId "9", droppingPointIds becomes [0, 4, 9], and 2 is
                                    // chosen.
                                    if (!TextUtils.isEmpty(dropId) && Integer.parseInt(dropId) > 0) {
                                        if (routePoints.get(i).getPSMPickupID() == Integer.parseInt(dropId)) {
                                            if ((i == 0)) {
                                                droppingPreselectIndex = 1;
                                            } else {
                                                droppingPreselectIndex = (droppingPointIds.size() - 1);
                                            }
                                        }
                                    }
                                }
                            }


                            // Each spinner displays the label list, so users pick by the time text
                            // while the id list supplies the value.
                            boardingAdapter = new ArrayAdapter<>(PNRModifyChartActivity.this, R.layout.spinner_item, boardingPointLabels);
                            boardingSpinner.setAdapter(boardingAdapter);

                            droppingAdapter = new ArrayAdapter<>(PNRModifyChartActivity.this, R.layout.spinner_item, droppingPointLabels);
                            droppingSpinner.setAdapter(droppingAdapter);

                            // The listeners are attached before setSelection below, so the
                            // preselected position also runs onItemSelected and writes
                            // boardingPointId and droppingPointId.
                            boardingSpinner.setOnItemSelectedListener(
                                    new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View viw, int position, long id) {
                                            boardingPointId = boardingPointIds.get(position);
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {
                                        }
                                    }
                            );

                            droppingSpinner.setOnItemSelectedListener(
                                    new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View viw, int position, long id) {
                                            droppingPointId = droppingPointIds.get(position);
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {
                                        }
                                    }
                            );

                            // Only positive indexes move the spinner off the placeholder, so a
                            // ticket without a matching point starts with id 0 and has to be
                            // chosen by hand.
                            if (boardingPreselectIndex > 0) {
                                boardingSpinner.setSelection(boardingPreselectIndex);
                            }

                            if (droppingPreselectIndex > 0) {
                                droppingSpinner.setSelection(droppingPreselectIndex);
                            }
                        }
                    } else {
                        // With no adapter nothing can be selected, so boardingPointId keeps its
                        // previous value, which is 0 on a first load, and the modify button then
                        // asks for a boarding point.
                        boardingSpinner.setAdapter(null);
                        droppingSpinner.setAdapter(null);
                        Toast.makeText(PNRModifyChartActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    droppingSpinner.setAdapter(null);
                    boardingSpinner.setAdapter(null);
                    Toast.makeText(PNRModifyChartActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<PickupResponse> call, Throwable t) {
                droppingSpinner.setAdapter(null);
                boardingSpinner.setAdapter(null);
                Toast.makeText(PNRModifyChartActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * True only for a non-null, non-empty seat list; onClick uses it together with seatsLoaded.
     */
    private boolean hasSeatList() {
        if (seats != null && seats.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Sends the modified ticket. Each selected passenger becomes one comma entry with seat number,
     * gender, fare, totalFare, seat type, 0 and 0, and the entries are joined by "*". Touches are
     * blocked until the callback runs. A successful result shows a dialog, and its OK button moves
     * to the seat arrangement screen.
     */
    private void submitModification() {
        progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ignored) {
        }
        StringBuilder strSeats = new StringBuilder();
        // Reads seat number from getTravelDate, gender from getDroppingPoint and seat type from
        // getMinAge, the slots addPassenger and onCreate write them to. Two seats "5"/M and "6"/F
        // with fares "500", totalFare 2 and type 1 give "5,M,500,2,1,0,0*6,F,500,2,1,0,0".
        for (int x = 0; x < selectedPassengers.size(); x++) {
            if (strSeats.length() > 0) {
                strSeats.append("*");
            }
            strSeats.append(selectedPassengers.get(x).getTravelDate()).append(",")
                    .append(selectedPassengers.get(x).getDroppingPoint()).append(",").append(seatFareList.get(x)).append(",")
                    .append(totalFare).append(",").append(selectedPassengers.get(x).getMinAge()).append(",").append(0)
                    .append(",").append(0);
        }
        String date = "";
        // An unparsable journeyDate leaves date as "", and the request is still sent.
        try {
            Date dt = displayDateFormat.parse(journeyDate);
            date = apiDateFormat.format(dt);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String agentTicket, branchTicket;
        // A hidden booking-type group means the user could not change the agent or branch. The
        // ticket's original agent, branch, branch user and ticket numbers from the extras are
        // sent, and they also overwrite the selected* fields. Otherwise the values the user
        // entered are used.
        if (bookingTypeGroup.getVisibility() == View.GONE) {
            agentTicket = agentTicketNo;
            branchTicket = branchTicketNo;
            selectedAgentId = agentId;
            selectedBranchId = bookedBranchId;
            selectedBranchUserId = bookedBranchUserId;
        } else {
            agentTicket = agentTicketNoView.getText().toString();
            branchTicket = branchTicketNoView.getText().toString().trim();
        }

        // Arguments are positional and several neighbours share a type, so swapping two ints such
        // as timeId and routeId would still compile but send wrong values. selectedAgentId,
        // selectedBranchId, selectedBranchUserId, bookingTypeId and routeCompanyId must all be
        // numeric strings or parseInt throws here.
        BookingRequest modifyRequest = new BookingRequest(
                pnrNo,
                "",
                passengerNameView.getText().toString().trim(),
                totalPassengers,
                totalAmount,
                boardingPointId,
                droppingPointId,
                mobileView.getText().toString().trim(),
                emailView.getText().toString().trim(),
                strSeats.toString(),
                "YOUR_API_KEY",
                sessionManager.getCompanyId(),
                0.0,
                date,
                Integer.parseInt(routeCompanyId),
                mainTime,
                startTime,
                lastSeatNumber,
                timeId,
                routeId,
                toCityId,
                fromCityId,
                sessionManager.getBranchId(),
                Integer.parseInt(bookingTypeId),
                sessionManager.getBranchUserId(),
                Integer.parseInt(selectedAgentId),
                agentTicket,
                Integer.parseInt(selectedBranchId),
                Integer.parseInt(selectedBranchUserId),
                branchTicket,
                remarksView.getText().toString().trim(),
                sameDayFlag,
                sessionManager.getOsDeviceId(),
                sessionManager.getRegId()
        );

        apiService.AllBooking_Reschedule(modifyRequest).enqueue(new Callback<TableResponse>() {
            @Override
            public void onResponse(Call<TableResponse> call, Response<TableResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }

                if (response.isSuccessful() && response.body() != null) {
                    // Success needs status 1 and at least one table row. The first row's own
                    // status then decides the dialog text.
                    if (response.body().getStatus() == 1 &&
                            response.body().getData().getTable() != null &&
                            response.body().getData().getTable().size() > 0) {
                        String msg;
                        // Row status "1" shows the fixed success text. Any other non-empty numeric
                        // status, or an empty status, shows the row's message. A non-numeric
                        // status makes parseInt throw inside this callback.
                        if (!TextUtils.isEmpty(response.body().getData().getTable().get(0).getStatus()) &&
                                Integer.parseInt(response.body().getData().getTable().get(0).getStatus()) == 1) {
                            msg = "Ticket Modified Successfully";
                        } else {
                            msg = response.body().getData().getTable().get(0).getMessage();
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(PNRModifyChartActivity.this);
                        builder.setMessage(msg)
                                .setTitle("Ticket Modification").setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        // Only a row status of 1 leaves the screen, and other
                                        // results just close the dialog so the user can adjust and
                                        // resend. NEW_TASK together with CLEAR_TASK removes the
                                        // existing back stack, so back from the next screen does
                                        // not return here.
                                        if (!isFinishing() && !(TextUtils.isEmpty(response.body().getData().getTable().get(0).getStatus())) &&
                                                (Integer.parseInt(response.body().getData().getTable().get(0).getStatus()) == 1)) {
                                            Intent intent = new Intent(PNRModifyChartActivity.this, SeatArrangementActivity.class);
                                            intent.putExtra("COMPANY_ID", companyId);
                                            intent.putExtra("ROUTE_ID", routeId);
                                            intent.putExtra("TIME_ID", timeId);
                                            intent.putExtra("FROMCITY_ID", fromCityId);
                                            intent.putExtra("TOCITY_ID", toCityId);
                                            intent.putExtra("BRANCH_ID", branchId);
                                            intent.putExtra("BRANCHUSER_ID", branchUserId);
                                            intent.putExtra("ROUTE_NAME", routeName);
                                            intent.putExtra("ROUTE_TIME", routeTime);
                                            intent.putExtra("FROMCITY_NAME", fromCityName);
                                            intent.putExtra("TOCITY_NAME", toCityName);
                                            intent.putExtra("BUS_NO", busNo);
                                            intent.putExtra("JOURNEY_DATE", journeyDate);
                                            intent.putExtra("FromActivity", "SetPickupActivity");
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                });
                        builder.show();
                    } else {
                        Toast.makeText(PNRModifyChartActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(PNRModifyChartActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<TableResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                Toast.makeText(PNRModifyChartActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads the seat map for this trip. Touches are blocked, seatsLoaded and selectedGroupId are
     * reset, and journeyDate is sent as it arrived. A non-empty result fills seats, marks
     * preselected seats and draws the buttons. HTTP failures, a null body and network failures
     * also offer the retry dialog; a response with status other than 1 or an empty table only
     * shows its message.
     */
    private void loadSeatArrangement() {
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ignored) {
        }
        progressBar.setVisibility(View.VISIBLE);
        seatsLoaded = false;
        selectedGroupId = 0;

        SeatMapRequest seatRequest = new SeatMapRequest(
                companyId,
                branchId,
                branchUserId,
                routeId,
                timeId,
                fromCityId,
                toCityId,
                journeyDate,
                "YOUR_API_KEY",
                sameDayFlag
        );

        apiService.Get_Arrangement_V2(seatRequest).enqueue(new Callback<BookingResponse>() {
            @Override
            public void onResponse(Call<BookingResponse> call, Response<BookingResponse> response) {
                // Replaced with an empty list before the result is checked, so no path leaves rows
                // from an earlier load in place; hasSeatList is false for every failure path.
                seats = new ArrayList<>();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 &&
                            response.body().getData() != null &&
                            response.body().getData().getTable() != null &&
                            response.body().getData().getTable().size() > 0) {
                        seatsLoaded = true;
                        seats = response.body().getData().getTable();

                        // maxSeatRow starts at the first row's cell and is raised in the loop to
                        // the largest cell. totalFare and the route company saved to the session
                        // both come from the first row only.
                        maxSeatRow = seats.get(0).getCADCell();
                        totalFare = seats.get(0).getCADBusType();
                        sessionManager.saveRouteCompany(response.body().getData().getTable().get(0).getRouteCompanyID(), response.body().getData().getTable().get(0).getPSIIsSameDay());
                        for (int i = 0; i < seats.size(); i++) {
                            BookingResponse.BookingRecord seat = seats.get(i);
                            // Overwritten on each iteration, so it ends as the last row's
                            // getArrangementID, not the largest.
                            lastSeatNumber = seat.getArrangementID();
                            try {
                                // Every seat whose getBADSeatNo exactly equals an entry of the
                                // comma list preselectedSeats is marked with
                                // getJPChartFinishStatus 1, which the drawing methods then blink.
                                // Any exception here, such as a null list, is ignored for that
                                // seat only.
                                if (hasPreselectedSeats) {
                                    String[] seatnumbers = preselectedSeats.split(",");
                                    for (int ind = 0; ind < seatnumbers.length; ind++) {
                                        if (seatnumbers[ind].equals(seat.getBADSeatNo())) {
                                            seat.setJPChartFinishStatus(1);
                                        }
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                            if (maxSeatRow < seat.getCADCell()) {
                                maxSeatRow = seat.getCADCell();
                            }
                        }
                        progressBar.setVisibility(View.GONE);
                        try {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        } catch (Exception ignored) {
                        }
                        // The widest column decides the layout: cells up to 8 use the larger
                        // small-grid buttons, while 9 or more use the denser large grid. For
                        // example, cells 1 to 10 give maxSeatRow 10 and drawSeatsLarge.
                        if (maxSeatRow < 9) {
                            drawSeatsSmall();
                        } else {
                            drawSeatsLarge();
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                        try {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        } catch (Exception ignored) {
                        }
                        seatsLoaded = false;
                        Toast.makeText(PNRModifyChartActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    try {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    } catch (Exception ignored) {
                    }
                    seatsLoaded = false;
                    Toast.makeText(PNRModifyChartActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    showRetryDialog(PNRModifyChartActivity.this);
                }
            }

            @Override
            public void onFailure(Call<BookingResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                seatsLoaded = false;
                Toast.makeText(PNRModifyChartActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                showRetryDialog(PNRModifyChartActivity.this);
            }
        });
    }

    /**
     * setAnimation attaches the blink animation so that it starts when the button is next drawn; a
     * failure to load the animation resource is ignored and the seat simply does not blink.
     */
    private void blinkSeat(Button btn) {
        try {
            Animation anime = AnimationUtils.loadAnimation(this, R.anim.seat_blink);
            btn.setAnimation(anime);
        } catch (Exception ignored) {
        }
    }

    /**
     * Adds one button per seat row to seatContainer. Sizes are fractions of the screen width, the
     * position comes from the row's cell and row, and colors and label suffixes come from the row
     * and session settings. It sets each button's id to the row index, which onClick depends on.
     * With any upper/lower deck type present, it also adds an arrow view per seat to
     * upperLowerContainer.
     */
    public void drawSeatsSmall() {
        selectedSeatIndices = new ArrayList<>();
        // True as soon as any seat has getCADUDType 0; it decides whether the arrow container is
        // shown and filled.
        boolean hasLowerDeck = false;
        for (int x = 0; x < seats.size(); x++) {
            if (seats.get(x).getCADUDType() == 0) {
                hasLowerDeck = true;
                break;
            }
        }

        for (int count = 0; count < seats.size(); count++) {
            Button bttn = new Button(this);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            int screenWidth = outMetrics.widthPixels;

            // For a 1080-pixel-wide screen: span 270, seat 120, gap 134, and text 1080/6/4 minus
            // 5, which is 40, capped below to 39.
            int spanSize = screenWidth / 4;
            int seatSize = screenWidth / 9;
            int seatGap = screenWidth / 8 - 1;
            int textSize = screenWidth / 6 / 4 - 5;
            bttn.setPadding(-4, -4, -4, -4);

            if (textSize > 39) {
                textSize = 39;
            }

            // Seats with block type 3, status 0, and a session display-table setting of "0" get no
            // button at all. Their seats index is then missing from the ids on screen.
            if (seats.get(count).getCADBlockType() == 3 && seats.get(count).getSeatStatus() == 0 && sessionManager.getDisplayTableSeat().equals("0")) {
                continue;
            }
            RelativeLayout.LayoutParams params;
            // A column span gives a wide button (span by seat size), a row span a tall one (seat
            // by span), and anything else a square.
            if (seats.get(count).getCADColspan() > 0) {
                params = new RelativeLayout.LayoutParams(spanSize, seatSize);
            } else if (seats.get(count).getCADRowSpan() > 0) {
                params = new RelativeLayout.LayoutParams(seatSize, spanSize);
            } else {
                params = new RelativeLayout.LayoutParams(seatSize, seatSize);
            }
            // Cells and rows are counted from 1, so cell 3 row 2 on a 1080-pixel screen is placed
            // at left 2*134+10 = 278 and top 1*134+10 = 144.
            params.setMargins(((seats.get(count).getCADCell() - 1) * seatGap) + 10, ((seats.get(count).getCADRow() - 1) * seatGap) + 10, 0, 0);
            bttn.setId(count);
            bttn.setLayoutParams(params);
            bttn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            bttn.setTypeface(null, Typeface.BOLD);
            bttn.setText(seats.get(count).getBADSeatNo());
            bttn.setTextColor(Color.BLACK);
            bttn.clearAnimation();

            // The first seatCodes entry equal to the seat's booking type id decides the color, and
            // every branch breaks after it. A seat whose type matches no entry keeps the default
            // button background.
            if (seatCodes != null && seatCodes.length > 0) {
                for (int index = 0; index < seatCodes.length; index++) {
                    if (seatCodes[index].equals(seats.get(count).getBookingTypeID())) {

                        // With the session report setting "1" and no group selected, a seat gets
                        // its booking type's color, and a preselected seat also blinks and is
                        // recorded.
                        if (sessionManager.getRadioPrefBookReport().equals("1")) {
                            if (selectedGroupId == 0) {
                                final int color = Color.parseColor(seatColors[index]);
                                final int[] colors = {color, color};
                                final GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                                gd.setStroke(2, holdColor);
                                bttn.setBackground(gd);
                                if (seats.get(count).getJPChartFinishStatus() == 1) {
                                    blinkSeat(bttn);
                                    selectedSeatIndices.add(count);
                                }
                                break;
                            } else {
                                // With a group selected, only seats in that group with status 1
                                // keep their type color; all others get the session's empty-seat
                                // color, and the loop below clears any animation on the button.
                                if ((seats.get(count).getPMPickupID() == selectedGroupId) && (seats.get(count).getSeatStatus() == 1)) {

                                    final int color = Color.parseColor(seatColors[index]);
                                    final int[] colors = {color, color};
                                    final GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                                    gd.setStroke(2, holdColor);
                                    bttn.setBackground(gd);
                                    if (seats.get(count).getJPChartFinishStatus() == 1) {
                                        blinkSeat(bttn);
                                        selectedSeatIndices.add(count);
                                    }
                                    break;

                                } else {

                                    final int color = Color.parseColor(sessionManager.getEmptySeatColor());
                                    final int[] colors = {color, color};
                                    final GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                                    gd.setStroke(2, holdColor);
                                    bttn.setBackground(gd);
                                    try {
                                        if (seatContainer.getChildCount() > 0) {
                                            for (int i = 0; i < selectedSeatIndices.size(); i++) {
                                                if (selectedSeatIndices.get(i) == bttn.getId()) {
                                                    bttn.clearAnimation();
                                                    break;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                            }
                        } else {
                            // Under any other report setting, a seat is type-colored only when the
                            // setting is "2" and its getFromCity equals fromCityName. Under
                            // setting "2", a seat from another city falls to the else branch and
                            // gets the empty-seat color.
                            if (selectedGroupId == 0 && sessionManager.getRadioPrefBookReport().equals("2") && seats.get(count).getFromCity().equals(fromCityName)) {
                                final int color = Color.parseColor(seatColors[index]);
                                final int[] colors = {color, color};
                                final GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                                gd.setStroke(2, holdColor);
                                bttn.setBackground(gd);
                                if (seats.get(count).getJPChartFinishStatus() == 1) {
                                    blinkSeat(bttn);
                                    selectedSeatIndices.add(count);
                                }
                                break;
                            } else {
                                if ((seats.get(count).getPMPickupID() == selectedGroupId) && (seats.get(count).getSeatStatus() == 1) && sessionManager.getRadioPrefBookReport().equals("2") && seats.get(count).getFromCity().equals(fromCityName)) {
                                    final int color = Color.parseColor(seatColors[index]);
                                    final int[] colors = {color, color};
                                    final GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                                    gd.setStroke(2, holdColor);
                                    bttn.setBackground(gd);

                                    if (seats.get(count).getJPChartFinishStatus() == 1) {
                                        blinkSeat(bttn);
                                        selectedSeatIndices.add(count);
                                    }
                                    break;
                                } else {
                                    final int color = Color.parseColor(sessionManager.getEmptySeatColor());
                                    final int[] colors = {color, color};
                                    final GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                                    gd.setStroke(2, holdColor);
                                    bttn.setBackground(gd);
                                    try {
                                        if (seatContainer.getChildCount() > 0) {
                                            for (int i = 0; i < selectedSeatIndices.size(); i++) {
                                                if (selectedSeatIndices.get(i) == bttn.getId()) {
                                                    bttn.clearAnimation();
                                                    break;
                                                }
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            if (seats.get(count).getSeatStatus() == 1 && selectedGroupId != 0 && seats.get(count).getPMPickupID() == selectedGroupId) {
                if (seats.get(count).getJPGender().length() > 0 &&
                        seats.get(count).getJPGender().equalsIgnoreCase("F") &&
                        seats.get(count).getJPChartFinishStatus() == 0) {
                    bttn.setText(seats.get(count).getBADSeatNo() + "-F");
                } else if (seats.get(count).getJPGender().length() > 0 &&
                        seats.get(count).getJPGender().equalsIgnoreCase("F") &&
                        seats.get(count).getJPChartFinishStatus() == 1) {
                    bttn.setText(seats.get(count).getBADSeatNo() + "-F");
                }
            }

            bttn.setOnClickListener(this);
            // Applied after the type coloring, so it replaces it: block type 3 without a positive
            // pickup id always gets this fixed background.
            if (seats.get(count).getCADBlockType() == 3 && seats.get(count).getPMPickupID() <= 0) {
                final int color = Color.parseColor("#EAEAEA");
                final int[] colors = {color, color};
                final GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                gd.setStroke(2, holdColor);
                bttn.setBackground(gd);
            }

            // A gender value of "MF" always gets this fixed background, replacing any earlier one;
            // onClick answers taps on such seats with "Seat On Hold".
            if (seats.get(count).getJPGender().equalsIgnoreCase("MF")) {
                final int color = Color.parseColor("#6e61a5");
                final int[] colors = {color, color};
                final GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                gd.setStroke(2, holdColor);
                bttn.setBackground(gd);
            }

            // The suffixes are appended in a fixed order: "-F" for gender F, "*" for non-empty
            // remarks, "#" for a positive phone hold. A female seat "7" with remarks and a hold
            // reads "7-F*#".
            if (seats.get(count).getJPGender().equalsIgnoreCase("F")) {
                bttn.setText(bttn.getText().toString().trim() + "-F");
            }
            if (seats.get(count).getRemarks() != null && !seats.get(count).getRemarks().equals("") && seats.get(count).getRemarks().length() > 0) {
                bttn.setText(bttn.getText().toString().trim() + "*");
            }
            if (seats.get(count).getJMPhoneOnHold() != 0 && seats.get(count).getJMPhoneOnHold() > 0) {
                bttn.setText(bttn.getText().toString().trim() + "#");
            }

            // Only status 0 seats show their rate, on a second line drawn at 0.8 size. For "7"
            // with rate 450.0 the label is "7\n450.0", and the span covers from index 1, the
            // newline, to the end.
            if (seats.get(count).getSeatStatus() == 0 && sessionManager.getShowRateOnSeat().equals("1")) {
                String labelWithRate = bttn.getText().toString().trim() + "\n" + seats.get(count).getSeatRate();
                Spannable WordtoSpan = new SpannableString(labelWithRate);
                WordtoSpan.setSpan(new RelativeSizeSpan(0.8f), bttn.getText().toString().trim().length(), labelWithRate.length(), 0);
                bttn.setText(WordtoSpan);
            }

            // One arrow view is created per seat. Only row-1 seats get a size, a position above
            // their column, and an arrow drawable: arr_ub for deck type 0 and arr_lb otherwise.
            Button bttnArrow = new Button(this);
            bttnArrow.setBackgroundResource(android.R.color.transparent);
            if (seats.get(count).getCADRow() == 1) {
                if (hasLowerDeck) {
                    RelativeLayout.LayoutParams paramsArrow = new RelativeLayout.LayoutParams(seatSize, seatSize);
                    paramsArrow.leftMargin = ((seats.get(count).getCADCell() - 1) * seatGap) + 10;
                    paramsArrow.topMargin = 0;
                    paramsArrow.rightMargin = 0;
                    paramsArrow.bottomMargin = 0;
                    if (seats.get(count).getCADUDType() == 0) {
                        bttnArrow.setBackgroundResource(R.drawable.arr_ub);
                        bttnArrow.setLayoutParams(paramsArrow);
                    } else if (hasLowerDeck) {
                        bttnArrow.setBackgroundResource(R.drawable.arr_lb);
                        bttnArrow.setLayoutParams(paramsArrow);
                    }
                }
            }
            if (hasLowerDeck) {
                upperLowerContainer.addView(bttnArrow);
                upperLowerContainer.setVisibility(View.VISIBLE);
            } else {
                upperLowerContainer.setVisibility(View.GONE);
            }

            seatContainer.addView(bttn);
            seatButtons.add(bttn);
        }

        // Set after every drawing pass; each call replaces the listener with the same action,
        // closing the screen.
        baseHelper.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Draws the seats under the same rules as drawSeatsSmall, but with smaller fractions of the
     * screen width for grids of 9 or more columns. For a 1080-pixel screen: span 216, seat 108,
     * gap 119, and text 45 minus 10, which is 35.
     */
    public void drawSeatsLarge() {
        selectedSeatIndices = new ArrayList<>();
        boolean hasLowerDeck = false;
        for (int x = 0; x < seats.size(); x++) {
            if (seats.get(x).getCADUDType() == 0) {
                hasLowerDeck = true;
                break;
            }
        }

        for (int count = 0; count < seats.size(); count++) {
            Button bttn = new Button(this);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            int screenWidth = outMetrics.widthPixels;

            int spanSize = screenWidth / 5;
            int seatSize = screenWidth / 10;
            int seatGap = screenWidth / 9 - 1;
            int textSize = screenWidth / 6 / 4 - 10;
            bttn.setPadding(-4, -4, -4, -4);

            if (textSize > 39) {
                textSize = 39;
            }

            if (seats.get(count).getCADBlockType() == 3 && seats.get(count).getSeatStatus() == 0 && sessionManager.getDisplayTableSeat().equals("0")) {
                continue;
            }
            RelativeLayout.LayoutParams params;
            if (seats.get(count).getCADColspan() > 0) {
                params = new RelativeLayout.LayoutParams(spanSize, seatSize);
            } else if (seats.get(count).getCADRowSpan() > 0) {
                params = new RelativeLayout.LayoutParams(seatSize, spanSize);
            } else {
                params = new RelativeLayout.LayoutParams(seatSize, seatSize);
            }
            params.setMargins(((seats.get(count).getCADCell() - 1) * seatGap) + 10, ((seats.get(count).getCADRow() - 1) * seatGap) + 10, 0, 0);
            bttn.setId(count);
            bttn.setLayoutParams(params);
            bttn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            bttn.setTypeface(null, Typeface.BOLD);
            bttn.setText(seats.get(count).getBADSeatNo());
            bttn.setTextColor(Color.BLACK);
            bttn.clearAnimation();

            if (seatCodes != null && seatCodes.length > 0) {
                for (int index = 0; index < seatCodes.length; index++) {
                    if (seatCodes[index].equals(seats.get(count).getBookingTypeID())) {

                        if (sessionManager.getRadioPrefBookReport().equals("1")) {
                            if (selectedGroupId == 0) {
                                final int color = Color.parseColor(seatColors[index]);
                                final int[] colors = {color, color};
                                final GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                                gd.setStroke(2, holdColor);
                                bttn.setBackground(gd);
                                if (seats.get(count).getJPChartFinishStatus() == 1) {
                                    blinkSeat(bttn);
                                    selectedSeatIndices.add(count);
                                }
                                break;
                            } else {
                                if ((seats.get(count).getPMPickupID() == selectedGroupId) && (seats.get(count).getSeatStatus() == 1)) {

                                    final int color = Color.parseColor(seatColors[index]);
                                    final int[] colors = {color, color};
                                    final GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                                    gd.setStroke(2, holdColor);
                                    bttn.setBackground(gd);
                                    if (seats.get(count).getJPChartFinishStatus() == 1) {
                                        blinkSeat(bttn);
                                        selectedSeatIndices.add(count);
                                    }
                                    break;

                                } else {

                                    final int color = Color.parseColor(sessionManager.getEmptySeatColor());
                                    final int[] colors = {color, color};
                                    final GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                                    gd.setStroke(2, holdColor);
                                    bttn.setBackground(gd);
                                    try {
                                        if (seatContainer.getChildCount() > 0) {
                                            for (int i = 0; i < selectedSeatIndices.size(); i++) {
                                                if (selectedSeatIndices.get(i) == bttn.getId()) {
                                                    bttn.clearAnimation();
                                                    break;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                            }
                        } else {
                            if (selectedGroupId == 0 && sessionManager.getRadioPrefBookReport().equals("2") && seats.get(count).getFromCity().equals(fromCityName)) {
                                final int color = Color.parseColor(seatColors[index]);
                                final int[] colors = {color, color};
                                final GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                                gd.setStroke(2, holdColor);
                                bttn.setBackground(gd);
                                if (seats.get(count).getJPChartFinishStatus() == 1) {
                                    blinkSeat(bttn);
                                    selectedSeatIndices.add(count);
                                }
                                break;
                            } else {
                                if ((seats.get(count).getPMPickupID() == selectedGroupId) && (seats.get(count).getSeatStatus() == 1) && sessionManager.getRadioPrefBookReport().equals("2") && seats.get(count).getFromCity().equals(fromCityName)) {
                                    final int color = Color.parseColor(seatColors[index]);
                                    final int[] colors = {color, color};
                                    final GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                                    gd.setStroke(2, holdColor);
                                    bttn.setBackground(gd);

                                    if (seats.get(count).getJPChartFinishStatus() == 1) {
                                        blinkSeat(bttn);
                                        selectedSeatIndices.add(count);
                                    }
                                    break;
                                } else {
                                    final int color = Color.parseColor(sessionManager.getEmptySeatColor());
                                    final int[] colors = {color, color};
                                    final GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                                    gd.setStroke(2, holdColor);
                                    bttn.setBackground(gd);
                                    try {
                                        if (seatContainer.getChildCount() > 0) {
                                            for (int i = 0; i < selectedSeatIndices.size(); i++) {
                                                if (selectedSeatIndices.get(i) == bttn.getId()) {
                                                    bttn.clearAnimation();
                                                    break;
                                                }
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            if (seats.get(count).getSeatStatus() == 1 && selectedGroupId != 0 && seats.get(count).getPMPickupID() == selectedGroupId) {
                if (seats.get(count).getJPGender().length() > 0 &&
                        seats.get(count).getJPGender().equalsIgnoreCase("F") &&
                        seats.get(count).getJPChartFinishStatus() == 0) {
                    bttn.setText(seats.get(count).getBADSeatNo() + "-F");
                } else if (seats.get(count).getJPGender().length() > 0 &&
                        seats.get(count).getJPGender().equalsIgnoreCase("F") &&
                        seats.get(count).getJPChartFinishStatus() == 1) {
                    bttn.setText(seats.get(count).getBADSeatNo() + "-F");
                }
            }

            bttn.setOnClickListener(this);
            if (seats.get(count).getCADBlockType() == 3 && seats.get(count).getPMPickupID() <= 0) {
                final int color = Color.parseColor("#EAEAEA");
                final int[] colors = {color, color};
                final GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                gd.setStroke(2, holdColor);
                bttn.setBackground(gd);
            }

            if (seats.get(count).getJPGender().equalsIgnoreCase("MF")) {
                final int color = Color.parseColor("#6e61a5");
                final int[] colors = {color, color};
                final GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                gd.setStroke(2, holdColor);
                bttn.setBackground(gd);
            }

            if (seats.get(count).getJPGender().equalsIgnoreCase("F")) {
                bttn.setText(bttn.getText().toString().trim() + "-F");
            }
            if (seats.get(count).getRemarks() != null && !seats.get(count).getRemarks().equals("") && seats.get(count).getRemarks().length() > 0) {
                bttn.setText(bttn.getText().toString().trim() + "*");
            }
            if (seats.get(count).getJMPhoneOnHold() != 0 && seats.get(count).getJMPhoneOnHold() > 0) {
                bttn.setText(bttn.getText().toString().trim() + "#");
            }

            if (seats.get(count).getSeatStatus() == 0 && sessionManager.getShowRateOnSeat().equals("1")) {
                String labelWithRate = bttn.getText().toString().trim() + "\n" + seats.get(count).getSeatRate();
                Spannable WordtoSpan = new SpannableString(labelWithRate);
                WordtoSpan.setSpan(new RelativeSizeSpan(0.8f), bttn.getText().toString().trim().length(), labelWithRate.length(), 0);
                bttn.setText(WordtoSpan);
            }

            Button bttnArrow = new Button(this);
            bttnArrow.setBackgroundResource(android.R.color.transparent);
            if (seats.get(count).getCADRow() == 1) {
                if (hasLowerDeck) {
                    RelativeLayout.LayoutParams paramsArrow = new RelativeLayout.LayoutParams(seatSize, seatSize);
                    paramsArrow.leftMargin = ((seats.get(count).getCADCell() - 1) * seatGap) + 10;
                    paramsArrow.topMargin = 0;
                    paramsArrow.rightMargin = 0;
                    paramsArrow.bottomMargin = 0;
                    if (seats.get(count).getCADUDType() == 0) {
                        bttnArrow.setBackgroundResource(R.drawable.arr_ub);
                        bttnArrow.setLayoutParams(paramsArrow);
                    } else if (hasLowerDeck) {
                        bttnArrow.setBackgroundResource(R.drawable.arr_lb);
                        bttnArrow.setLayoutParams(paramsArrow);
                    }
                }
            }
            if (hasLowerDeck) {
                upperLowerContainer.addView(bttnArrow);
                upperLowerContainer.setVisibility(View.VISIBLE);
            } else {
                upperLowerContainer.setVisibility(View.GONE);
            }

            seatContainer.addView(bttn);
            seatButtons.add(bttn);
        }

        baseHelper.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Records the seat at index positionId as a selected passenger with the given gender. Seat
     * number goes into the travel-date slot, gender into the dropping-point slot, and seat type
     * into the min-age slot; submitModification reads these slots back. The seat rate is stored as
     * the ticket price.
     */
    void addPassenger(int positionId, String gender) {
        TripFareDetails custs = new TripFareDetails();
        custs.setTravelDate(seats.get(positionId).getBADSeatNo());
        custs.setLuggageCount(seats.get(positionId).getSeatStatus());
        custs.setMinAge(seats.get(positionId).getCADSeatType());
        custs.setChildCount(seats.get(positionId).getCADBlockType());
        custs.setPassengerName(seats.get(positionId).getJMPassengerName());
        custs.setSeatNumbers(seats.get(positionId).getJMPassengerName());
        custs.setBoardingPoint(seats.get(positionId).getJMPhone1());
        custs.setAdultCount(seats.get(positionId).getPMPickupID());
        custs.setDroppingPoint(gender);
        custs.setMinAge(seats.get(positionId).getCADSeatType());
        custs.setTicketPrice(seats.get(positionId).getSeatRate());
        custs.setPnr(seats.get(positionId).getBookingTypeName());

        selectedPassengers.add(custs);
    }

    /**
     * Handles a tap on a seat button, whose id is its index in seats. Taps are refused until a
     * seat map is loaded. Block types 1 and 2 are ignored, "MF" seats report hold, and only seats
     * with getIsAllowProcess 0 open a dialog. A selected seat can change gender or be deselected;
     * an unselected one can be added with a gender while fewer than totalPassengers are picked.
     */
    @Override
    public void onClick(View view) {
        if (!seatsLoaded || !hasSeatList()) {
            Toast.makeText(PNRModifyChartActivity.this, "Reload the screen , unable to fetch response !!!", Toast.LENGTH_LONG).show();
        } else {
            if (seats != null && seats.size() > 0) {
                selectedPassengerName = seats.get(view.getId()).getJMPassengerName();
            }

            if (seats != null && seats.get(view.getId()).getCADBlockType() == 1 || seats.get(view.getId()).getCADBlockType() == 2) {
                // these block types cannot be selected
            } else {
                if (seats != null && seats.get(view.getId()).getJPGender().equalsIgnoreCase("MF")) {
                    Toast.makeText(PNRModifyChartActivity.this, "Seat On Hold", Toast.LENGTH_SHORT).show();
                } else {
                    if (seats != null && seats.get(view.getId()).getIsAllowProcess() == 0) {
                        try {
                            AlertDialog.Builder builder;
                            // The selected state of the view records whether the seat is already
                            // in selectedPassengers, since each add sets it to true and Deselect
                            // sets it to false.
                            if (view.isSelected()) {
                                builder = new AlertDialog.Builder(PNRModifyChartActivity.this);
                                builder.setTitle("Seat Selection")
                                        .setMessage("Deselect or Change Gender For Seat No: " + seats.get(view.getId()).getBADSeatNo() + "\nSeat Rate: " + seats.get(view.getId()).getSeatRate())
                                        .setPositiveButton("Male", new DialogInterface.OnClickListener() {@Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // Changes the gender of every selected entry with this
                                            // seat number; the seat stays selected.
                                            for (int x = 0; x < selectedPassengers.size(); x++) {
                                                TripFareDetails seat = selectedPassengers.get(x);
                                                if (seats.get(view.getId()).getBADSeatNo().equals(seat.getTravelDate())) {
                                                    selectedPassengers.get(x).setDroppingPoint("M");
                                                }
                                            }

                                            view.setSelected(true);
                                            view.setBackgroundResource(R.drawable.btn_seat_blue);
                                        }
                                        }).setNegativeButton("Female", new DialogInterface.OnClickListener() {@Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            for (int x = 0; x < selectedPassengers.size(); x++) {
                                                TripFareDetails seat = selectedPassengers.get(x);
                                                if (seats.get(view.getId()).getBADSeatNo().equals(seat.getTravelDate())) {
                                                    selectedPassengers.get(x).setDroppingPoint("F");
                                                }
                                            }

                                            view.setSelected(true);
                                            view.setBackgroundResource(R.drawable.btn_seat_blue);
                                        }
                                        }).setNeutralButton("Deselect", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Removes the entries for this seat number, then repaints
                                        // the button in its booking type's color from seatCodes
                                        // and seatColors and clears its selected state.
                                        for (int x = 0; x < selectedPassengers.size(); x++) {
                                            TripFareDetails cust = selectedPassengers.get(x);
                                            if (seats.get(view.getId()).getBADSeatNo().equals(cust.getTravelDate())) {
                                                selectedPassengers.remove(selectedPassengers.get(x));
                                            }
                                        }

                                        for (int codeIndex = 0; codeIndex < seatCodes.length; codeIndex++) {
                                            if (seatCodes[codeIndex].equals(seats.get(view.getId()).getBookingTypeID())) {
                                                final int color = Color.parseColor(seatColors[codeIndex]);
                                                final int[] colors = {color, color};
                                                final GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                                                gd.setStroke(2, holdColor);
                                                view.setBackground(gd);
                                                view.setSelected(false);
                                                break;
                                            }
                                        }
                                    }
                                });
                            } else {
                                // Blocks new picks once the limit is reached: with totalPassengers
                                // 2 and two seats already picked, a third tap shows the alert and
                                // returns without opening the gender dialog.
                                if (selectedPassengers.size() >= totalPassengers) {
                                    AlertDialog.Builder limitBuilder = new AlertDialog.Builder(PNRModifyChartActivity.this);
                                    limitBuilder.setMessage("Selected PNR Total Seat Is " + totalPassengers)
                                            .setTitle("Alert!!..").setCancelable(false)
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            });
                                    limitBuilder.show();
                                    return;
                                }
                                builder = new AlertDialog.Builder(PNRModifyChartActivity.this);
                                builder.setTitle("Seat Selection")
                                        .setMessage("Set Gender For Seat No: " + seats.get(view.getId()).getBADSeatNo() + "\nSeat Rate: " + seats.get(view.getId()).getSeatRate())
                                        .setPositiveButton("Male", new DialogInterface.OnClickListener() {@Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Adds the seat with gender M, then marks the view
                                            // selected so the next tap opens the change/deselect
                                            // dialog. Cancel leaves everything unchanged.
                                            addPassenger(view.getId(), "M");

                                            view.setSelected(true);
                                            view.setBackgroundResource(R.drawable.btn_seat_blue);
                                        }
                                        }).setNegativeButton("Female", new DialogInterface.OnClickListener() {@Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            addPassenger(view.getId(), "F");

                                            view.setSelected(true);
                                            view.setBackgroundResource(R.drawable.btn_seat_blue);
                                        }
                                        }).setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                            }
                            builder.show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }

                }
            }
        }
    }

    /**
     * Builds the screen in a fixed order. It inflates the layout, installs the crash handler,
     * finds views, shows the allowed booking-type radios, and reads extras. It then parses the
     * ticket's seats, prefills the form and sets up the booking-type, branch and agent inputs.
     * Finally it builds the seat color tables, starts both loads and wires the refresh and modify
     * buttons. The seat color arrays are ready before loadSeatArrangement starts, which the
     * drawing methods use when the response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into contentContainer, inherited from BaseActivity, and attaches the result to
        // it, so the base layout stays around this screen's content.
        inflater.inflate(R.layout.pnr_modify_chart_activity, contentContainer, true);

        // Replaces the default handler for uncaught exceptions on all threads of the process,
        // tagging reports with this screen's name.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, "PNR_Modify_Seat_Arrangement_Activity"));
        sessionManager = new SessionPrefs(PNRModifyChartActivity.this);
        networkHelper = new NetworkChecker(PNRModifyChartActivity.this);
        progressBar = findViewById(R.id.progressbar_seat_arrangement);
        baseHelper.firstLinkText = findViewById(R.id.txtPrevDate);
        baseHelper.secondLinkText = findViewById(R.id.txtNextDate);
        upperLowerContainer = findViewById(R.id.li_UpLower);

        seatButtons = new ArrayList<>();
        seatLabelList = new ArrayList<>();

        passengerNameView = findViewById(R.id.edt_passenger_name);
        mobileView = findViewById(R.id.edt_mobile_number);
        emailView = findViewById(R.id.edt_email);

        seatTitleLayout = findViewById(R.id.linearSeatTitleMain);

        boardingSpinner = findViewById(R.id.sp_BoardingPoint);
        droppingSpinner = findViewById(R.id.sp_dropping_point);
        remarksView = findViewById(R.id.edt_remarks);
        modifyButton = findViewById(R.id.btn_ModifyTicket);
        bookingTypeGroup = findViewById(R.id.radio_grp_booking_type);
        confirmRadio = findViewById(R.id.rb_confirm_booking);
        phoneRadio = findViewById(R.id.rb_phone_booking);
        agentRadio = findViewById(R.id.rb_agent_booking);
        guestBookingRadio = findViewById(R.id.rb_guest_booking);
        branchBookingRadio = findViewById(R.id.rb_branch_booking);
        agentDetailsLayout = findViewById(R.id.ll_agent_details);
        branchDetailsLayout = findViewById(R.id.ll_branch_details);
        branchNameView = findViewById(R.id.actv_BranchName);
        branchUserView = findViewById(R.id.actv_BranchUser);
        agentTicketNoView = findViewById(R.id.edt_agent_ticket_no);
        agentNameView = findViewById(R.id.actv_AgentName);
        branchTicketNoView = findViewById(R.id.edt_branch_ticket_no);
        seatFareList = new ArrayList<>();


        allowedBookingTypes = sessionManager.getBookingTypeId();
        allowedSources = sessionManager.getBookingType();

        // Makes visible only the radios whose codes appear in the session's comma list; for "1,3"
        // the confirm and agent radios are shown. Codes outside 1 to 5 are ignored, and unlisted
        // radios keep their layout visibility.
        if (allowedBookingTypes != null && allowedBookingTypes.length() > 0) {
            String[] bookingTypesArray;
            if (allowedBookingTypes.contains(",")) {
                bookingTypesArray = allowedBookingTypes.split(",");
            } else {
                bookingTypesArray = new String[1];
                bookingTypesArray[0] = allowedBookingTypes;
            }
            for (String bookingType : bookingTypesArray) {
                if (bookingType.equalsIgnoreCase("1")) {
                    confirmRadio.setVisibility(View.VISIBLE);
                } else if (bookingType.equalsIgnoreCase("2")) {
                    phoneRadio.setVisibility(View.VISIBLE);
                } else if (bookingType.equalsIgnoreCase("3")) {
                    agentRadio.setVisibility(View.VISIBLE);
                } else if (bookingType.equalsIgnoreCase("4")) {
                    branchBookingRadio.setVisibility(View.VISIBLE);
                } else if (bookingType.equalsIgnoreCase("5")) {
                    guestBookingRadio.setVisibility(View.VISIBLE);
                }
            }
        }

        // Any exception in this block, such as missing extras or a short passenger entry, skips
        // the rest of it, including the creation of selectedPassengers. onCreate then carries on
        // after the catch.
        try {
            fromCityName = getIntent().getExtras().getString("FROMCITY_NAME");
            toCityName = getIntent().getExtras().getString("TOCITY_NAME");
            companyId = getIntent().getExtras().getInt("COMPANY_ID");
            routeId = getIntent().getExtras().getInt("ROUTE_ID");
            timeId = getIntent().getExtras().getInt("TIME_ID");
            fromCityId = getIntent().getExtras().getInt("FROMCITY_ID");
            toCityId = getIntent().getExtras().getInt("TOCITY_ID");
            branchId = getIntent().getExtras().getInt("BRANCH_ID");
            branchUserId = getIntent().getExtras().getInt("BRANCHUSER_ID");
            routeName = getIntent().getExtras().getString("ROUTE_NAME");
            startTime = getIntent().getExtras().getString("START_TIME");
            busNo = getIntent().getExtras().getString("BUS_NO");
            journeyDate = getIntent().getExtras().getString("JOURNEY_DATE");
            fromActivity = getIntent().getExtras().getString("FromActivity");
            passengerMobile = getIntent().getExtras().getString("PassengerMobile");
            passengerName = getIntent().getExtras().getString("PassengerName");
            passengerEmail = getIntent().getExtras().getString("PassengerEmail");
            remarks = getIntent().getExtras().getString("Remarks");
            pickupId = getIntent().getExtras().getString("PickUpId");
            dropId = getIntent().getExtras().getString("DropId");
            pnrNo = getIntent().getExtras().getString("PNRNo");
            totalPassengers = getIntent().getExtras().getInt("TotalPassenger");
            totalAmount = getIntent().getExtras().getString("TotalAmount");
            routeTimeId = getIntent().getExtras().getString("RT_RouteTimeID");
            bookingTypeId = getIntent().getExtras().getString("BookingTypeId");
            isOnline = getIntent().getExtras().getString("CAM_IsOnline");
            passengerParams = getIntent().getExtras().getString("ParametersOut");
            mainTime = getIntent().getExtras().getString("MainTime");
            routeTime = getIntent().getExtras().getString("ROUTE_TIME");
            bookedBranchId = getIntent().getExtras().getString("PnrDetails_BM_BranchID");
            branchName = getIntent().getExtras().getString("PnrDetails_BM_BranchName");
            branchTicketNo = getIntent().getExtras().getString("PnrDetails_BBI_TicketNo");
            agentId = getIntent().getExtras().getString("PnrDetails_AM_AgentID");
            agentName = getIntent().getExtras().getString("PnrDetails_AM_AgentName");
            agentTicketNo = getIntent().getExtras().getString("PnrDetails_ABI_AgentTicketNo");
            bookedBranchUserId = getIntent().getExtras().getString("PnrDetails_BUM_BranchUserID");
            branchUserName = getIntent().getExtras().getString("PnrDetails_BUM_FullName");
            routeCompanyId = getIntent().getExtras().getString("RouteCompanyId");
            sameDayFlag = getIntent().getExtras().getInt("PSI_IsSameDay");

            selectedPassengers = new LinkedList<>();
            existingPassengers = new LinkedList<>();

            // Each "*"-separated entry is split on commas into a local array that holds one
            // entry's fields, not the seat list. Field 4 always goes to seatFareList. Only when
            // the ticket's route time id equals timeId are fields 0, 1, 4 and 6 kept as seat
            // number, gender, price and seat type. An entry "12,M,a,b,500,c,1" gives seat 12,
            // gender M, price 500.0 and type 1.
            if (!TextUtils.isEmpty(passengerParams)) {
                String[] passengerParamsArray = passengerParams.split("\\*");
                for (int i = 0; i < passengerParamsArray.length; i++) {
                    TripFareDetails passenger = new TripFareDetails();
                    String[] seats = passengerParamsArray[i].split(",");
                    seatFareList.add(seats[4]);
                    if (routeTimeId.equals(String.valueOf(timeId))) {
                        passenger.setTravelDate(seats[0]);
                        passenger.setDroppingPoint(seats[1]);
                        passenger.setTicketPrice(Double.parseDouble(seats[4]));
                        passenger.setMinAge(Integer.parseInt(seats[6]));
                        existingPassengers.add(passenger);
                    }
                }
            }

            passengerNameView.setText(passengerName);
            mobileView.setText(passengerMobile);
            emailView.setText(passengerEmail);
            remarksView.setText(remarks);
            // Booking types 1, 5, 6, 7, 18 and 19 hide the type selector, so submitModification
            // resends the original agent and branch data. For other types, a negative isOnline
            // checks the matching radio and prefills the agent or branch section, and a positive
            // one hides the selector. A zero isOnline leaves it visible with nothing checked here.
            if (!TextUtils.isEmpty(bookingTypeId)) {
                if (bookingTypeId.equals("1") || bookingTypeId.equals("5") || bookingTypeId.equals("6") || bookingTypeId.equals("7") || bookingTypeId.equals("18") || bookingTypeId.equals("19")) {
                    bookingTypeGroup.setVisibility(View.GONE);
                } else {
                    if (Integer.parseInt(isOnline) < 0) {
                        // These setChecked calls run before the change listener below is attached,
                        // so they do not overwrite bookingTypeId.
                        if (bookingTypeId.equalsIgnoreCase("3")) {
                            agentRadio.setChecked(true);
                            agentDetailsLayout.setVisibility(View.VISIBLE);
                            agentNameView.setText(agentName);
                            agentTicketNoView.setText(agentTicketNo);
                            selectedBranchId = bookedBranchId;
                            selectedBranchUserId = bookedBranchUserId;
                            selectedAgentId = agentId;
                        } else if (bookingTypeId.equalsIgnoreCase("1")) {
                            confirmRadio.setChecked(true);
                        } else if (bookingTypeId.equalsIgnoreCase("2")) {
                            phoneRadio.setChecked(true);
                        } else if (bookingTypeId.equalsIgnoreCase("5")) {
                            guestBookingRadio.setChecked(true);
                        } else if (bookingTypeId.equalsIgnoreCase("4")) {
                            branchBookingRadio.setChecked(true);
                            branchDetailsLayout.setVisibility(View.VISIBLE);
                            branchNameView.setText(branchName);
                            branchTicketNoView.setText(branchTicketNo);
                            branchUserView.setText(branchUserName);
                            selectedBranchId = bookedBranchId;
                            selectedBranchUserId = bookedBranchUserId;
                            selectedAgentId = agentId;
                        }

                    } else if (Integer.parseInt(isOnline) > 0) {
                        bookingTypeGroup.setVisibility(View.GONE);
                    }
                }
            }

            // Maps the checked radio's visible text to a booking type id and shows the matching
            // detail section. Matching is by the label text, so any other text leaves
            // bookingTypeId and the sections unchanged.
            bookingTypeGroup.setOnCheckedChangeListener(new RelativeRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RelativeRadioGroup relativeGroup, int checkedId) {
                    int radioButtonID = bookingTypeGroup.getCheckedRadioButtonId();
                    RadioButton rb = (RadioButton) findViewById(radioButtonID);
                    if (rb.getText().toString().equalsIgnoreCase("Confirm")) {
                        agentDetailsLayout.setVisibility(View.GONE);
                        branchDetailsLayout.setVisibility(View.GONE);
                        bookingTypeId = "1";
                    } else if (rb.getText().toString().equalsIgnoreCase("Phone")) {
                        agentDetailsLayout.setVisibility(View.GONE);
                        branchDetailsLayout.setVisibility(View.GONE);
                        bookingTypeId = "2";
                    } else if (rb.getText().toString().equalsIgnoreCase("Guest")) {
                        agentDetailsLayout.setVisibility(View.GONE);
                        branchDetailsLayout.setVisibility(View.GONE);
                        bookingTypeId = "5";
                    } else if (rb.getText().toString().equalsIgnoreCase("Agent")) {
                        agentDetailsLayout.setVisibility(View.VISIBLE);
                        branchDetailsLayout.setVisibility(View.GONE);
                        bookingTypeId = "3";
                    } else if (rb.getText().toString().equalsIgnoreCase("Branch")) {
                        agentDetailsLayout.setVisibility(View.GONE);
                        branchDetailsLayout.setVisibility(View.VISIBLE);
                        bookingTypeId = "4";
                    }
                }
            });

            List<BusConnectResponse.BranchMaster> branchList;
            branchList = sessionManager.getBranchList();
            // When the session's prepaid fund-transfer setting is "1", the user's own branch is
            // left out of the choices; otherwise every branch is offered. branchNames and
            // branchIds stay parallel.
            if (branchList != null && branchList.size() > 0) {
                final List<String> branchNames = new ArrayList<>();
                final List<String> branchIds = new ArrayList<>();
                for (int i = 0; i < branchList.size(); i++) {
                    if (sessionManager.getPrepaidBranchFundTransfer().equals("1")) {
                        if (!branchList.get(i).getBranchID().equals(String.valueOf(sessionManager.getBranchId()))) {
                            branchNames.add(branchList.get(i).getBranchName());
                            branchIds.add(branchList.get(i).getBranchID());
                        }
                    } else {
                        branchNames.add(branchList.get(i).getBranchName());
                        branchIds.add(branchList.get(i).getBranchID());
                    }
                }

                branchNameAdapter = new ArrayAdapter<String>(
                        getApplicationContext(), R.layout.spinner_item, branchNames);
                branchNameView.setAdapter(branchNameAdapter);

                // Attached after the branch name was prefilled above, so that prefill does not
                // trigger a branch-user load.
                branchNameView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Only an exact, case-sensitive match of the trimmed text selects a branch
                        // and starts loadBranchUsers, so typing "Cen" toward "Central" loads
                        // nothing until the full name is present. Clearing the field empties the
                        // branch user but leaves selectedBranchId as it was.
                        if (s.toString().length() > 0) {
                            for (int i = 0; i < branchNames.size(); i++) {
                                if (!s.toString().trim().equals("") && s.toString().trim().equals(branchNames.get(i))) {
                                    selectedBranchId = branchIds.get(i);
                                    selectedBranchName = branchNames.get(i);
                                    branchNameView.requestFocus();
                                    loadBranchUsers();
                                    break;
                                } else {
                                    selectedBranchId = "0";
                                }
                            }
                        } else {
                            branchUserView.setText("");
                            selectedBranchUserId = "0";
                        }
                    }
                });

                // Runs after the chosen name has been placed in the field and has gone through the
                // watcher, so the user field starts empty for the freshly loaded branch's users.
                branchNameView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        branchUserView.setText("");
                        selectedBranchUserId = "0";
                    }
                });
            }

            agentIdsCsv = sessionManager.getAgentTypeId();
            agentNamesCsv = sessionManager.getAgentNameType();
            // The agent id and name lists are split separately and used by index, so both session
            // strings need the same number of entries in the same order.
            if (agentIdsCsv != null && agentIdsCsv.length() > 0) {
                if (agentIdsCsv.contains(",")) {
                    agentIds = agentIdsCsv.split(",");
                    agentNames = agentNamesCsv.split(",");
                } else {
                    agentIds = new String[1];
                    agentIds[0] = agentIdsCsv;
                    agentNames = new String[1];
                    agentNames[0] = agentNamesCsv;
                }
            }


            if (agentNames != null && agentNames.length > 0) {
                agentNameAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, agentNames);
                agentNameView.setAdapter(agentNameAdapter);

                agentNameView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Same exact-match rule as the branch watcher: a match stores the agent's
                        // id and moves focus to the ticket number, and anything else leaves "0",
                        // which the modify button rejects for agent bookings.
                        for (int i = 0; i < agentNames.length; i++) {
                            if (!editable.toString().trim().equals("") && editable.toString().trim().equals(agentNames[i])) {
                                selectedAgentId = agentIds[i];
                                agentTicketNoView.requestFocus();
                                break;
                            } else {
                                selectedAgentId = "0";
                            }
                        }
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String itsBookingTypeIds = sessionManager.getItsBookingTypeId();
        String itsBookingTypeColors = sessionManager.getItsBookingTypeColor();
        String itsBookingTypeNames = sessionManager.getItsBookingTypeName();

        // The three session strings are split separately and used by index, so they need the same
        // count and order, and each color must be a string Color.parseColor accepts. If any string
        // is empty, seatCodes stays null and seats keep default backgrounds.
        if (itsBookingTypeIds != null && itsBookingTypeIds.length() > 0 &&
                itsBookingTypeColors != null && itsBookingTypeColors.length() > 0 &&
                itsBookingTypeNames != null && itsBookingTypeNames.length() > 0
        ) {
            if (itsBookingTypeIds.contains(",")) {
                seatCodes = itsBookingTypeIds.split(",");
                seatColors = itsBookingTypeColors.split(",");
                seatTypes = itsBookingTypeNames.split(",");
            } else {
                seatCodes = new String[1];
                seatCodes[0] = itsBookingTypeIds;

                seatColors = new String[1];
                seatColors[0] = itsBookingTypeColors;

                seatTypes = new String[1];
                seatTypes[0] = itsBookingTypeNames;
            }
        }
        // Assigned before the seat map request is started, because the drawing methods set this
        // button's listener when the response arrives.
        baseHelper.backButton = findViewById(R.id.back_btn);
        baseHelper.backButton.setImageResource(R.drawable.ic_action_back);
        busDetailView = findViewById(R.id.tv_busDetail);
        seatContainer = findViewById(R.id.li_Arrangement);

        busDetailView.setText(busNo + "\t\t" + routeTime + " || " + routeName + " || " + journeyDate);

        // finish() does not return from onCreate, so the setup below, including the pickup
        // request, still runs when offline.
        if (networkHelper.isNetworkConnected()) {
            loadSeatArrangement();
        } else {
            Toast.makeText(PNRModifyChartActivity.this,
                    getResources().getString(R.string.interneterror),
                    Toast.LENGTH_LONG).show();
            finish();
        }
        baseHelper.notificationIcon = findViewById(R.id.img_referesh);

        baseHelper.notificationIcon.setVisibility(View.VISIBLE);
        // The refresh relaunches this screen with all extras it was started with, plus the route
        // and trip extras listed here, then finishes the current instance.
        baseHelper.notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PNRModifyChartActivity.this, PNRModifyChartActivity.class);
                intent.putExtras(getIntent());
                intent.putExtra("FROMCITY_NAME", fromCityName);
                intent.putExtra("TOCITY_NAME", toCityName);
                intent.putExtra("COMPANY_ID", companyId);
                intent.putExtra("ROUTE_ID", routeId);
                intent.putExtra("TIME_ID", timeId);
                intent.putExtra("FROMCITY_ID", fromCityId);
                intent.putExtra("TOCITY_ID", toCityId);
                intent.putExtra("BRANCH_ID", branchId);
                intent.putExtra("BRANCHUSER_ID", branchUserId);
                intent.putExtra("ROUTE_NAME", routeName);
                intent.putExtra("BUS_NO", busNo);
                intent.putExtra("JOURNEY_DATE", journeyDate);
                startActivity(intent);
                finish();
            }
        });

        // Runs in parallel with the seat map request; neither depends on the other's result.
        loadBoardingPoints();

        // The checks run in order and only the first failing one is reported. Agent and branch
        // checks apply only while the type selector is visible, because a hidden selector means
        // the original values are resent.
        modifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (boardingPointId == 0) {
                    Toast.makeText(PNRModifyChartActivity.this, "Select Boarding Point", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(passengerNameView.getText().toString().trim())) {
                    Toast.makeText(PNRModifyChartActivity.this, "Enter Passenger Name", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mobileView.getText().toString().trim())) {
                    Toast.makeText(PNRModifyChartActivity.this, "Enter Passenger Mobile Number", Toast.LENGTH_SHORT).show();
                } else if (bookingTypeId.equals("3") && bookingTypeGroup.getVisibility() == View.VISIBLE && (TextUtils.isEmpty(selectedAgentId) || (Integer.parseInt(selectedAgentId) == 0))) {
                    Toast.makeText(PNRModifyChartActivity.this, "Select Agent", Toast.LENGTH_SHORT).show();
                } else if (bookingTypeId.equals("3") && bookingTypeGroup.getVisibility() == View.VISIBLE && TextUtils.isEmpty(agentTicketNoView.getText().toString().trim())) {
                    Toast.makeText(PNRModifyChartActivity.this, "Enter Agent Ticket Number", Toast.LENGTH_SHORT).show();
                } else if (bookingTypeId.equals("4") && bookingTypeGroup.getVisibility() == View.VISIBLE && (TextUtils.isEmpty(selectedBranchId) || Integer.parseInt(selectedBranchId) == 0)) {
                    Toast.makeText(PNRModifyChartActivity.this, "Select Branch", Toast.LENGTH_SHORT).show();
                } else if (bookingTypeId.equals("4") && bookingTypeGroup.getVisibility() == View.VISIBLE && (TextUtils.isEmpty(selectedBranchUserId) || Integer.parseInt(selectedBranchUserId) == 0)) {
                    Toast.makeText(PNRModifyChartActivity.this, "Select Branch User", Toast.LENGTH_SHORT).show();
                } else if (bookingTypeId.equals("4") && bookingTypeGroup.getVisibility() == View.VISIBLE && TextUtils.isEmpty(branchTicketNoView.getText().toString().trim())) {
                    Toast.makeText(PNRModifyChartActivity.this, "Enter  Branch Ticket Number", Toast.LENGTH_SHORT).show();
                } else {
                    // When the trip time is unchanged and no seat was picked, the ticket's own
                    // seats are submitted. For a two-seat ticket where only the boarding point
                    // changes, existingPassengers supplies both seats and the count check passes.
                    // On a different trip time, exactly totalPassengers seats have to be picked on
                    // the map.
                    if (routeTimeId.equals(String.valueOf(timeId))) {
                        if (selectedPassengers.size() == 0) {
                            selectedPassengers = new LinkedList<>();
                            selectedPassengers.addAll(existingPassengers);
                        }
                    }
                    // The seat count must equal the ticket's passenger count exactly, whether the
                    // seats were picked on the map or copied from the existing ticket.
                    if (selectedPassengers.size() != totalPassengers) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(PNRModifyChartActivity.this);
                        builder.setMessage("Selected seats and total seats must be same")
                                .setTitle("Alert!!..").setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        builder.show();
                    } else {
                        submitModification();
                    }
                }
            }
        });
    }
}
