/*
 * Loads the bus schedules for the city pair and journey date read from the launching intent,
 * caches them and lists them in a text-filterable list. onCreate reads the extras, wires the
 * header and filter box, then calls fetchSchedules. That request's callback builds schedules and
 * routeAdapter, which both the filter watcher and the row click listener depend on. A failed or
 * unreadable reply leads to showRetryDialog, whose Retry button runs fetchSchedules again. While a
 * request is in flight the window ignores touches and the back key does nothing. A tap saves a
 * recent search, writes the chosen schedule's details to the session and opens a seat chart
 * screen.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters2.RouteListAdapter;
import com.google.gson.Gson;
import app.network.ApiClient;
import app.request.AvailabilityRequest;
import app.session.SessionPrefs;
import app.ui.binding.RouteListOrangeBinding;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.ScheduleResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.CustomerRecord;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the bus schedules for the city pair and journey date passed in the extras. Tapping a
 * schedule opens SeatArrangementActivity (SeatArrangementActivityV2 for a company without the
 * upper/lower chart) with that schedule's details.
 */
public class RouteListActivityOrange extends BaseActivity {
    private RouteListOrangeBinding binding;
    private int companyId, branchId, branchUserId, fromCityId, toCityId, pickupId;
    private String journeyDate, fromCityName, toCityName, companyName, branchCode, branchName;
    private SessionPrefs session;
    private BusConnectDatabase database;
    private ApiInterface apiService;
    private AlertDialog errorDialog;
    /**
     * Separate BaseActivity instance used only to hold references to this screen's header views
     * (back button, date text, title), which onCreate looks up in this activity's layout and
     * assigns to it.
     */
    private final BaseActivity baseHeader = new BaseActivity();
    /**
     * Stays null until the first successful fetch; the filter watcher checks it so typing before
     * then never touches a missing adapter.
     */
    private List<ScheduleResponse.RouteDetail> schedules;
    /**
     * -1 until a row is tapped, then the adapter position of that tap.
     */
    private int selectedIndex = -1;
    /**
     * Elapsed-realtime milliseconds of the last accepted tap; starting at 0 lets the first tap
     * through.
     */
    private long lastClickTime = 0;
    private RouteListAdapter routeAdapter;

    /**
     * Builds a non-cancelable error dialog whose Retry button reruns fetchSchedules and whose
     * Cancel button only closes it, so the user must pick one. Any dialog already showing is
     * dismissed first, so repeated failures leave a single dialog on screen.
     */
    private void showRetryDialog() {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.title_server_response))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.title_retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (errorDialog != null && errorDialog.isShowing()) {
                                errorDialog.dismiss();
                                errorDialog.cancel();
                            }

                            fetchSchedules();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int id) {
                            if (errorDialog != null && errorDialog.isShowing()) {
                                errorDialog.dismiss();
                                errorDialog.cancel();
                            }
                        }
                    });
            errorDialog = builder.create();
            // Showing a dialog on an activity that is finishing has no window to attach to, so the
            // dialog is built but not shown in that case.
            if (!isFinishing()) {
                errorDialog.show();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Shows the progress bar and blocks touches, then sends the availability request
     * asynchronously. Both callbacks hide the progress bar and clear the touch block before any
     * other step or early return, so the screen is never left locked.
     */
    private void fetchSchedules() {
        binding.progressBar.setVisibility(View.VISIBLE);
        try {
            // block touches while the request is running
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ex) {

        }
        // The ids are sent as strings; the last argument is a route availability setting read from
        // the session.
        AvailabilityRequest request = new AvailabilityRequest(
                String.valueOf(companyId),
                String.valueOf(branchId),
                String.valueOf(branchUserId),
                String.valueOf(fromCityId),
                String.valueOf(toCityId),
                "API_KEY_PLACEHOLDER",
                journeyDate,
                session.getIsAvailableRoutesDd()
        );
        Call<ScheduleResponse> call = apiService.Get_BusSchedules_V2(request);
        call.enqueue(new Callback<ScheduleResponse>() {
            @Override
            public void onFailure(Call<ScheduleResponse> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {

                }

                // The toast is skipped for a finishing activity, but showRetryDialog is still
                // called since it does its own isFinishing check.
                if (!isFinishing()) {
                    Toast.makeText(RouteListActivityOrange.this, "Oops schedule data unavailable !!!", Toast.LENGTH_LONG).show();
                }
                showRetryDialog();
            }

            @Override
            public void onResponse(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
                binding.progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {

                }
                // A non-2xx reply or an empty body offers a retry.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(RouteListActivityOrange.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    showRetryDialog();
                    return;
                }

                // A status other than 1 or an empty data list shows the server's own message with
                // no retry, and any list already shown stays as it was.
                if (response.body().getStatus() != 1 || response.body().getData() == null || response.body().getData().size() <= 0) {
                    Toast.makeText(RouteListActivityOrange.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }

                // Each item records its index in the server's list, so the third item gets 2.
                schedules = new ArrayList<>();
                for (int i = 0; i < response.body().getData().size(); i++) {
                    ScheduleResponse.RouteDetail item = response.body().getData().get(i);
                    item.setRouteSelectPosition(i);
                    schedules.add(item);
                }

                if (schedules != null && schedules.size() > 0) {
                    // The schedule table is cleared before the insert so it holds only this
                    // fetch's rows; the same list is also saved to the session as JSON.
                    database.getBusConnectDao().deleteSchedules();
                    Gson jsonConverter = new Gson();
                    String json = jsonConverter.toJson(schedules);
                    session.setScheduleList(json);
                    database.getBusConnectDao().insertSchedules(schedules);

                    // A new adapter is made on every successful fetch, replacing the previous one,
                    // so the filter watcher always filters the latest list.
                    routeAdapter = new RouteListAdapter(RouteListActivityOrange.this, schedules, new RouteListAdapter.RouteClickListener() {
                        @Override
                        public void onItemClick(ScheduleResponse.RouteDetail schedule, int position) {
                            try {
                                // ignore taps within a second of the previous one
                                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                                    return;
                                }
                                lastClickTime = SystemClock.elapsedRealtime();
                            } catch (Exception ex) {
                            }
                            // Closes the keyboard, which may still be open from the filter box,
                            // before the next screen opens.
                            try {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                                }
                            } catch (Exception ex) {
                            }

                            try {
                                // The recent search is stored as a CustomerRecord whose fields
                                // carry, in order, the from-city id, to-city id, from-city name,
                                // to-city name and journey date.
                                CustomerRecord customer = new CustomerRecord();
                                customer.setName(String.valueOf(fromCityId));
                                customer.setAddress(String.valueOf(toCityId));
                                customer.setCity(fromCityName);
                                customer.setState(toCityName);
                                customer.setCountry(journeyDate);
                                List<CustomerRecord> dd = new ArrayList<>();
                                dd.add(customer);

                                // save the search only once per city pair
                                if (database.getBusConnectDao().getRecentSearch(fromCityId, toCityId).size() <= 0) {
                                    database.getBusConnectDao().insertRecentSearches(dd);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }


                            // The tapped position is kept in the field and in the session as the
                            // schedule position.
                            selectedIndex = position;
                            session.setItsBusSchedulePosition(selectedIndex);


                            // These keys mirror the ones this activity reads in onCreate, plus the
                            // chosen schedule's own fields. A company without the upper/lower chart
                            // gets the newer chart, which draws both decks on one map.
                            Intent intent = new Intent(RouteListActivityOrange.this, session.getIsUpperLowerChartInBusConnect() == 1 ? SeatArrangementActivity.class : SeatArrangementActivityV2.class);
                            intent.putExtra("FROMCITY_NAME", fromCityName);
                            intent.putExtra("TOCITY_NAME", toCityName);

                            intent.putExtra("COMPANY_ID", companyId);
                            intent.putExtra("ROUTE_ID", schedule.getRouteID());
                            intent.putExtra("TIME_ID", schedule.getRouteTimeID());
                            intent.putExtra("FROMCITY_ID", fromCityId);
                            intent.putExtra("TOCITY_ID", toCityId);
                            intent.putExtra("BRANCH_ID", branchId);
                            intent.putExtra("BRANCHUSER_ID", branchUserId);
                            intent.putExtra("ROUTE_NAME", schedule.getRouteName());
                            intent.putExtra("BUS_NO", schedule.getBusNo());
                            intent.putExtra("ROUTE_TIME", schedule.getRouteTime());
                            intent.putExtra("JOURNEY_DATE", journeyDate);
                            intent.putExtra("COMPANY_NAME", companyName);
                            intent.putExtra("BRANCH_NAME", branchName);
                            intent.putExtra("BRANCH_CODE", branchCode);
                            intent.putExtra("PICKUP_ID", pickupId);
                            intent.putExtra("START_TIME", schedule.getStartTime());
                            intent.putExtra("BusID", schedule.getBusID());
                            intent.putExtra("Kilometer", schedule.getCurrentKM());
                            // These session values are written before startActivity. They carry
                            // the chosen schedule's start time, main time, route company, same-day
                            // flag and phone-book auto-delete settings, which are not put in the
                            // extras.
                            session.setStartTime(schedule.getStartTime());
                            session.setSelectedRouteMainTime(schedule.getMainTime());
                            session.saveRouteCompany(schedule.getRouteCompanyID(), schedule.getIsSameDay());
                            session.saveAutoDeletePhoneSettings(schedule.getAutoDeletePhoneBookMinutes(), schedule.getCDHAutoDeletePhoneTime());
                            startActivity(intent);
                        }
                    });
                    binding.routeListRecycler.setAdapter(routeAdapter);
                }
            }
        });
    }

    /**
     * Back is ignored while the progress bar is visible, which is while a request is running;
     * otherwise the activity just finishes.
     */
    @Override
    public void onBackPressed() {
        if (binding.progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into contentContainer, which comes from BaseActivity, attached at
        // once.
        binding = RouteListOrangeBinding.inflate((LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE), contentContainer, true);
        // Sets the default uncaught exception handler for the whole process, not just this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, "RouteListActivityOrange"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.routeListRecycler.setLayoutManager(linearLayoutManager);
        session = new SessionPrefs(this);
        Bundle extras = getIntent().getExtras();


        // apiService and database must exist before fetchSchedules runs at the end of onCreate.
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        database = BusConnectDatabase.getInstance(this);


        binding.edtOtt.addTextChangedListener(new TextWatcher() {
                                                  @Override
                                                  public void beforeTextChanged(CharSequence s, int st, int count, int af) {
                                                  }

                                                  @Override
                                                  public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                  }

                                                  @Override
                                                  public void afterTextChanged(Editable s) {
                                                      // Filters only after a successful fetch has created
                                                      // routeAdapter; text typed earlier is not applied
                                                      // later, because the new adapter starts unfiltered.
                                                      if (schedules != null && schedules.size() > 0) {
                                                          routeAdapter.getFilter().filter(s);
                                                      }
                                                  }
                                              }
        );


        baseHeader.backButton = findViewById(R.id.back_btn);
        baseHeader.dateText = findViewById(R.id.tv_dateday);
        baseHeader.headerLogo = findViewById(R.id.header_logo);
        baseHeader.dateText.setVisibility(View.GONE);

        LinearLayout llDateAndNextContainer = findViewById(R.id.llDateAndNextContainer);
        llDateAndNextContainer.setVisibility(View.GONE);

        baseHeader.backButton.setImageResource(R.drawable.ic_action_back);
        baseHeader.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no extras, the ids stay 0 and the names and date stay null, yet fetchSchedules
        // still runs with those values.
        if (extras != null) {
            companyId = extras.getInt("COMPANY_ID");
            branchId = extras.getInt("BRANCH_ID");
            branchUserId = extras.getInt("BRANCHUSER_ID");
            journeyDate = extras.getString("JOURNEY_DATE");
            fromCityId = extras.getInt("FROMCITY_ID");
            toCityId = extras.getInt("TOCITY_ID");
            fromCityName = extras.getString("FROMCITY_NAME");
            toCityName = extras.getString("TOCITY_NAME");
            companyName = extras.getString("COMPANY_NAME");
            branchCode = extras.getString("BRANCH_CODE");
            branchName = extras.getString("BRANCH_NAME");
            pickupId = extras.getInt("PICKUP_ID");
            baseHeader.headerLogo.setText(fromCityName + " To " + toCityName);
        }
        // Called last, after all extras are read, because the request is built from those fields.
        fetchSchedules();
    }

}
