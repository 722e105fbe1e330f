/*
 * Lets the user set a seat-wise fare for one route time and send it for the chosen dates or days.
 * onCreate reads route, branch, fare and date parameters from the launching intent, then loadFares
 * fetches the route's seat fares, gives each row the passed-in fare, and hands the list to a
 * SeatFareAdapter. The fare input and the two "all" check boxes change fields on that shared fares
 * list and refresh the adapter. Submit takes the adapter's set selections, and submitFares sends
 * one request per row. It counts pendingRequests down so that only the last callback unlocks the
 * screen, reports the result and, on success, returns to SeatArrangementActivity.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.RouteTimeFareResponse;
import com.galnofen.its.busconnect.api.response.ResultResponse;
import com.galnofen.its.busconnect.more.TripFareDetails;

import app.adapters2.SeatFareAdapter;
import app.network.ApiClient;
import app.request.RouteSearchRequest;
import app.request.SeatArrangementRequest;
import app.session.SessionPrefs;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All state lives in fields because the Retrofit callbacks, the view listeners and the submit loop
 * read and write it; Retrofit delivers enqueue callbacks on the Android main thread, so these
 * accesses do not overlap.
 */
public class SetSeatWiseFareChangeActivity extends AppCompatActivity {
    private ImageButton backButton;
    private ImageView homeButton;
    private TextView headerLogo;
    private EditText seatFareInput;
    private RecyclerView cityRecyclerView;
    private SeatFareAdapter fareAdapter;
    private ProgressBar progressBar;
    private TextView fromDateView;
    private TextView toDateView;

    /**
     * Same list instance that the adapter displays; the text watcher and check boxes mutate its
     * elements in place, so notifyDataSetChanged is enough to show their edits.
     */
    private List<RouteTimeFareResponse.SeatFare> fares;

    private Bundle extras;
    /**
     * Taken from "selected_dates" for type 1 or 2 and from "selected_dayes" for type 3; for any
     * other type it stays null, and it is sent unchanged in every submit request.
     */
    private String selectedDates;
    private String fromDate;
    private String toDate;
    private int type;
    private SessionPrefs session;

    private int companyId;
    private int routeId;
    private int timeId;
    private int fromCityId;
    private int toCityId;
    private int branchId;
    private int branchUserId;
    private String journeyDate;
    private String busNo;
    private String routeTime;
    private String routeName;
    private String arrangementId;
    /**
     * Read from the "Is_IncDec" extra and passed through to each SeatArrangementRequest without
     * being inspected here.
     */
    private String isIncDec;

    // UI controls
    private CheckBox checkAllBox;
    private CheckBox applyAllBox;

    // Submit
    private Button submitButton;
    /**
     * Set to 1 when the submit loop reaches the final index.
     */
    private int isLastBatch;
    /**
     * Adapter's set selections captured at submit time; its size fixes how many requests are sent
     * and the starting value of pendingRequests.
     */
    private List<RouteTimeFareResponse.SeatFare> selectedFares;
    private String seatFare;
    private List<TripFareDetails> seatList;
    /**
     * Comma-joined travel dates of the "seat_list" entries, built once in onCreate; it remains the
     * empty string when no list was passed, and every submit request carries it.
     */
    private String seatIds = "";
    /**
     * Outstanding SetSeatWiseFare calls; each callback decrements it, and the one that reaches 0
     * ends the batch, e.g. three selections count 3, 2, 1, 0 and the third callback reports.
     */
    private int pendingRequests;
    /**
     * Becomes true once any submit call fails without a response; it is cleared at the start of
     * each batch.
     */
    private boolean requestFailed;
    /**
     * First response in the batch that did not report success; later bad responses do not replace
     * it.
     */
    private Response<ResultResponse> errorResponse;
    /**
     * Built once per activity instance from the shared Retrofit client and used for both the fare
     * load and the submit calls.
     */
    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);


    /**
     * Replaces fares with an empty list before the request, so listeners that fire before the
     * reply see no rows and skip their work.
     */
    private void loadFares() {
        fares = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);
        try {
            // Passing the same value as flag and mask turns FLAG_NOT_TOUCHABLE on, so the window
            // ignores touches until a callback clears it; any exception here is ignored.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
        } catch (Exception e) {

        }
        // Query uses the route, time and city ids from the intent plus the session's same-day
        // setting.
        RouteSearchRequest routeSearchRequest = new RouteSearchRequest(companyId, fromCityId, toCityId, routeId, timeId, journeyDate, session.getIsSameDay());
        apiService.GetRouteTimeFare(routeSearchRequest).enqueue(new Callback<RouteTimeFareResponse>() {
            @Override
            public void onResponse(Call<RouteTimeFareResponse> call, Response<RouteTimeFareResponse> response) {
                // Progress bar and touch lock are released before the body is checked, so every
                // outcome below leaves the screen usable.
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    );
                } catch (Exception e) {

                }
                if (response.isSuccessful() && response.body() != null) {
                    // Rows are shown only when status is 1 and data is present; any other status
                    // shows the server's message instead.
                    if (response.body().getStatus() == 1 && response.body().getData() != null) {
                        if (response.body().getData().size() > 0) {
                            fares = response.body().getData();
                            // Every row starts with the fare passed in as "seat_fare", overwriting
                            // whatever the server returned; if that extra was absent, each row
                            // gets null.
                            for (RouteTimeFareResponse.SeatFare fareList : fares) {
                                fareList.setAcSeat(seatFare);
                            }
                            // A new adapter is built over the same fares list, so later in-place
                            // edits to that list show up in this adapter.
                            fareAdapter = new SeatFareAdapter(SetSeatWiseFareChangeActivity.this, fares);
                            cityRecyclerView.setAdapter(fareAdapter);
                        } else {
                            // An empty data list with status 1 is treated like a failure and only
                            // the server message is shown.
                            Toast.makeText(SetSeatWiseFareChangeActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(SetSeatWiseFareChangeActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(SetSeatWiseFareChangeActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RouteTimeFareResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    );
                } catch (Exception e) {

                }
                Toast.makeText(SetSeatWiseFareChangeActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Called only after the submit button has confirmed at least one set selection, so
     * selectedFares is non-empty here.
     */
    private void submitFares() {
        try {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
        } catch (Exception e) {

        }
        progressBar.setVisibility(View.VISIBLE);
        int counter = 0;
        // Counter and flags are reset before any call is enqueued, so an early callback cannot
        // finish the batch while requests are still being added.
        pendingRequests = selectedFares.size();
        requestFailed = false;
        errorResponse = null;
        // counter and i move in step, so seatIndex and the last-request check both follow the loop
        // index.
        for (int i = 0; i < selectedFares.size(); i++) {
            // marks the last request of the batch
            if (counter == (selectedFares.size() - 1)) {
                isLastBatch = 1;
            }
            // Prefers the session's branch user id and falls back to the admin user id when it is 0;
            // this overwrites the value read from the intent, and the new value is also what goes
            // back to SeatArrangementActivity.
            branchUserId = session.getBranchUserId() != 0 ? session.getBranchUserId() : session.getAdminUserId();
            SeatArrangementRequest seatArrangementRequest;
            final int seatIndex = counter;
            // Each request carries its row's route, time and city ids, its active flag as "1" or
            // "0", and its AC seat fare; selectedDates, seatIds, isIncDec and the session's device
            // data are the same for every row.
            seatArrangementRequest = new SeatArrangementRequest(companyId, branchId, branchUserId, selectedFares.get(i).getRouteID(), selectedFares.get(i).getRouteTimeID(), arrangementId, selectedFares.get(i).getFromCityID(), selectedFares.get(i).getToCityID(), selectedFares.get(i).getCheckBoxIsAct() == 1 ? "1" : "0",
                    selectedFares.get(i).getAcSeat(), isIncDec, selectedDates, seatIds, "API_KEY_PLACEHOLDER", session.getRegImei(), session.getOsDeviceId(), session.getIsSameDay(), session.getRegDeviceId(), session.getRegId());

            apiService.SetSeatWiseFare(seatArrangementRequest).enqueue(new Callback<ResultResponse>() {
                @Override
                public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                    // All requests are enqueued at once and may answer in any order; the first
                    // error response is kept, and the callback that completes the batch releases
                    // the screen and shows the outcome.
                    if (!(response.isSuccessful() && response.body() != null && response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0 && response.body().getData().get(0).getResult() == 1) && errorResponse == null) {
                        // Example: with results success, status 0, success in that order, the
                        // status-0 response is kept and decides the final message.
                        errorResponse = response;
                    }
                    if (--pendingRequests == 0) {
                        progressBar.setVisibility(View.GONE);
                        try {
                            getWindow().clearFlags(
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            );
                        } catch (Exception e) {

                        }
                        // A kept error response takes priority over a transport failure; when
                        // neither exists, the final response itself, which succeeded, is shown.
                        if (errorResponse != null) {
                            response = errorResponse;
                        } else if (requestFailed) {
                            Toast.makeText(SetSeatWiseFareChangeActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // For a kept error response, a body with data falls through to the toast
                        // with its message, and anything else gets the generic toast.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                                if (response.body().getData().get(0).getResult() == 1) {
                                    // Success dialog cannot be dismissed by back or outside taps,
                                    // so leaving goes through Ok and the return to
                                    // SeatArrangementActivity.
                                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SetSeatWiseFareChangeActivity.this);
                                    dialogBuilder.setMessage(response.body().getData().get(0).getMSG());
                                    dialogBuilder.setTitle("Set Fare");
                                    dialogBuilder.setCancelable(false);
                                    dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            Intent intent = new Intent(SetSeatWiseFareChangeActivity.this, SeatArrangementActivity.class);
                                            // CLEAR_TOP brings back an existing
                                            // SeatArrangementActivity in the stack and removes the
                                            // activities above it, including this one.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("COMPANY_ID", companyId);
                                            intent.putExtra("ROUTE_ID", routeId);
                                            intent.putExtra("TIME_ID", timeId);
                                            intent.putExtra("FROMCITY_ID", fromCityId);
                                            intent.putExtra("TOCITY_ID", toCityId);
                                            intent.putExtra("BRANCH_ID", branchId);
                                            intent.putExtra("BRANCHUSER_ID", branchUserId);
                                            intent.putExtra("JOURNEY_DATE", journeyDate);
                                            intent.putExtra("BUS_NO", busNo);
                                            intent.putExtra("ROUTE_TIME", routeTime);
                                            intent.putExtra("ROUTE_NAME", routeName);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                    AlertDialog alert = dialogBuilder.create();
                                    // Showing a dialog on a finishing activity is skipped, since
                                    // its window may already be going away.
                                    if (!isFinishing()) {
                                        if ((alert != null) && alert.isShowing()) {
                                            alert.dismiss();
                                        }
                                        alert.show();
                                    }
                                } else {
                                    Toast.makeText(SetSeatWiseFareChangeActivity.this, response.body().getData().get(0).getMSG(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(SetSeatWiseFareChangeActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(SetSeatWiseFareChangeActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResultResponse> call, Throwable t) {
                    // A failure is recorded; the callback that completes the batch releases the
                    // screen and shows the error.
                    requestFailed = true;
                    // When the last callback to arrive is a failure, only the generic toast is
                    // shown, even if an error response was kept earlier.
                    if (--pendingRequests == 0) {
                        progressBar.setVisibility(View.GONE);
                        try {
                            getWindow().clearFlags(
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            );
                        } catch (Exception e) {

                        }
                        Toast.makeText(SetSeatWiseFareChangeActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            counter++;
        }
    }

    /**
     * Back is ignored while the progress bar is visible, i.e. during the fare load or a submit
     * batch, which matches the touch lock.
     */
    @Override
    public void onBackPressed() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        finish();
    }

    /**
     * Opens the navigation drawer screen with clear-top and clear-task flags and finishes this
     * screen.
     */
    private void goHome(View view) {
        Intent intent = new Intent(this, NavigationDrawerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_seatwise_fare_change_activity);
        backButton = findViewById(R.id.back_btn);
        homeButton = findViewById(R.id.img_home);
        headerLogo = findViewById(R.id.header_logo);
        headerLogo.setText("Set Fare");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        homeButton.setOnClickListener(v -> goHome(v));
        seatFareInput = findViewById(R.id.et_seatwise_seat_fare);
        progressBar = findViewById(R.id.progressbar_fare_insert);
        checkAllBox = findViewById(R.id.chk_act_all);
        applyAllBox = findViewById(R.id.chk_apply_all);
        submitButton = findViewById(R.id.btn_submit);
        cityRecyclerView = findViewById(R.id.rv_sub_city_data);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        cityRecyclerView.setLayoutManager(llm);
        ViewCompat.setNestedScrollingEnabled(cityRecyclerView, false);
        fromDateView = findViewById(R.id.txt_from_date);
        toDateView = findViewById(R.id.txt_to_date);
        session = new SessionPrefs(this);

        // Extras are read only when "type" is present; otherwise every id stays 0, the strings
        // stay null, and the fare query runs with those defaults.
        if (getIntent().hasExtra("type")) {
            extras = getIntent().getExtras();
            seatFare = extras.getString("seat_fare");
            // Unchecked cast of the serialized list; entries that are not TripFareDetails would
            // fail only when the loop below reads them.
            seatList = (List<TripFareDetails>) getIntent().getSerializableExtra("seat_list");
            fromDate = extras.getString("from_date");
            toDate = extras.getString("to_date");
            type = extras.getInt("type");
            if (type == 1 || type == 2) {
                selectedDates = extras.getString("selected_dates");
            } else if (type == 3) {
                selectedDates = extras.getString("selected_dayes");
            }
            companyId = extras.getInt("COMPANY_ID");
            routeId = extras.getInt("ROUTE_ID");
            timeId = extras.getInt("TIME_ID");
            fromCityId = extras.getInt("FROMCITY_ID");
            toCityId = extras.getInt("TOCITY_ID");
            branchId = extras.getInt("BRANCH_ID");
            branchUserId = extras.getInt("BRANCHUSER_ID");
            journeyDate = extras.getString("JOURNEY_DATE");
            busNo = extras.getString("BUS_NO");
            routeTime = extras.getString("ROUTE_TIME");
            routeName = extras.getString("ROUTE_NAME");
            arrangementId = extras.getString("ARRANGEMENT_ID");
            isIncDec = extras.getString("Is_IncDec");
        }
        if (seatList != null && seatList.size() > 0) {
            for (TripFareDetails seats : seatList) {
                // Example: entries with travel dates "a" and "b" give "a,b"; the first entry is
                // taken alone because seatIds starts empty.
                seatIds = TextUtils.isEmpty(seatIds) ? seats.getTravelDate() : seatIds + "," + seats.getTravelDate();
            }
        }


        if (!TextUtils.isEmpty(fromDate)) {
            fromDateView.setText(fromDate);
        }
        if (!TextUtils.isEmpty(toDate)) {
            toDateView.setText(toDate);
        }
        if (!TextUtils.isEmpty(seatFare)) {
            seatFareInput.setText(seatFare);
            // Cursor is placed after the prefilled fare so typing appends to it.
            seatFareInput.setSelection(seatFareInput.getText().toString().length());
        }
        seatFareInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text becomes every row's AC seat fare, and clearing the field sets
                // every row to "0"; before the fares arrive, or with no adapter, nothing changes.
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (fares != null && fares.size() > 0 && fareAdapter != null) {
                        for (int i = 0; i < fares.size(); i++) {
                            fares.get(i).setAcSeat(editable.toString());
                        }
                    } else {
                        return;
                    }

                } else {
                    if (fares != null && fares.size() > 0 && fareAdapter != null) {
                        for (int i = 0; i < fares.size(); i++) {
                            fares.get(i).setAcSeat("0");
                        }
                    } else {
                        return;
                    }
                }
                fareAdapter.notifyDataSetChanged(); // 🔥 refresh recycler
            }
        });

        // Checking marks every row active and has the adapter reset its active selections;
        // unchecking clears each row's active flag and the adapter's active selections.
        checkAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (fares != null && fares.size() > 0) {
                        for (int i = 0; i < fares.size(); i++) {
                            fares.get(i).setCheckBoxIsAct(1);
                            fares.get(i).setAcSeat(fares.get(i).getAcSeat());
                        }
                        fareAdapter.resetActiveSelections();

                    }

                } else {
                    for (int i = 0; i < fares.size(); i++) {
                        fares.get(i).setCheckBoxIsAct(0);
                    }
                    if (fareAdapter != null) {
                        fareAdapter.clearActiveSelections();
                    }
                }
                if (fareAdapter != null) {
                    fareAdapter.notifyDataSetChanged(); // 🔥 refresh recycler
                }
            }
        });

        // Checking sets every row's set flag and calls resetSetSelections; unchecking clears the
        // flags and calls clearSetSelections, which changes what getSetSelections returns for
        // submit.
        applyAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (fares != null && fares.size() > 0) {
                        for (int i = 0; i < fares.size(); i++) {
                            fares.get(i).setCheckBoxIsSet(1);
                            fares.get(i).setAcSeat(fares.get(i).getAcSeat());
                        }
                        fareAdapter.resetSetSelections();
                    }

                } else {
                    for (int i = 0; i < fares.size(); i++) {
                        fares.get(i).setCheckBoxIsSet(0);
                    }
                    if (fareAdapter != null) {
                        fareAdapter.clearSetSelections();
                    }
                }
                if (fareAdapter != null) {
                    fareAdapter.notifyDataSetChanged(); // 🔥 refresh recycler
                }
            }
        });

        // Load data
        loadFares();
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit needs at least one row in the adapter's set selections; otherwise only a
                // short toast is shown.
                if (fareAdapter != null && fareAdapter.getSetSelections() != null && fareAdapter.getSetSelections().size() > 0) {
                    // The adapter's list is used directly, so pendingRequests and the request loop
                    // both follow its size at this moment.
                    selectedFares = fareAdapter.getSetSelections();
                    submitFares();
                } else {
                    Toast.makeText(SetSeatWiseFareChangeActivity.this, "Select valid set checked data !!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
