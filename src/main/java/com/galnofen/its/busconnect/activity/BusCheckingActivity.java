/*
 * Runs a bus check screen for today's date. It first fetches the company's scheduled buses into a
 * searchable bus-number dropdown, and choosing a bus fetches that schedule's route check list.
 * Each check-list row is copied into a schedule record, and those records replace the locally
 * stored schedules in both the database and the session as JSON before the list is shown. Tapping
 * a row marks it selected, stores its route and time ids in fields and reveals the passenger and
 * remarks inputs, while the row's book action opens a seat arrangement screen with that route's
 * details. The submit button validates those inputs and posts the count and remarks, and a
 * confirmed save shows the server message and closes the screen.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BusCheckListResponse;
import com.galnofen.its.busconnect.api.response.ScheduledBusResponse;
import com.galnofen.its.busconnect.api.response.BusCheckListDetailsResponse;
import com.galnofen.its.busconnect.api.response.ScheduleResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.LoadingDialog;
import com.galnofen.its.busconnect.more.SearchableArrayAdapter;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import app.request.SeatLayoutRequest;
import app.request.ScheduleDateRequest;
import app.request.BusCheckListRequest;

import app.network.ApiClient;
import app.session.SessionPrefs;
import com.google.gson.Gson;
import app.ui.binding.BusCheckingBinding;
import app.adapters2.RouteAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity so its layout is placed inside the inherited content container, under the
 * shared header.
 */
public class BusCheckingActivity extends BaseActivity {

    /**
     * View binding inflated into the base activity's contentContainer; the dropdown, route list,
     * inputs and submit button are all reached through it.
     */
    private BusCheckingBinding binding;
    private ApiInterface api;
    private SessionPrefs session;
    private BusConnectDatabase database;
    /**
     * A separate BaseActivity instance whose view fields hold this screen's header views; only
     * those fields are used here.
     */
    private final BaseActivity headerBar = new BaseActivity();
    private RouteAdapter routeAdapter;
    /**
     * Loading overlay shown at the start of each of the three requests and hidden in both the
     * success and failure callbacks.
     */
    private final LoadingDialog loadingHelper = new LoadingDialog(this);

    /**
     * Route and time ids of the tapped check-list row, kept as the strings the server sent; set
     * only in onRouteClick and sent by submitBusCheck.
     */
    private String routeId;
    private String timeId;
    /**
     * Id of the bus picked in the dropdown, taken from the id list parallel to the bus numbers; 0
     * until a bus is chosen, and sent with both the check-list request and the submit.
     */
    private int scheduleId;
    /**
     * Index of the row whose book action was last used; -1 means none yet.
     */
    private int selectedPosition = -1;
    /**
     * Rebuilt from scratch on every successful check-list load, so it holds only the current bus's
     * rows.
     */
    private List<ScheduleResponse.RouteDetail> routeList;

    /**
     * Request dates use year-month-day with dashes, while the journey date handed to the seat
     * screen is day-month-year; both use the device locale.
     */
    private final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private SearchableArrayAdapter spinnerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing true attaches this screen's layout to contentContainer from BaseActivity rather
        // than replacing the whole content view.
        binding = BusCheckingBinding.inflate(
                (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                contentContainer, true);

        // Replaces the process-wide default handler for uncaught exceptions on every thread, each
        // time this screen is created, with one tagged with this screen's name.
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashReportHandler(this, "BusCheckingActivity"));

        database = BusConnectDatabase.getInstance(this);
        api = ApiClient.getRetrofit().create(ApiInterface.class);
        session = new SessionPrefs(this);

        // Header views are looked up in this activity's layout and stored on the holder instance;
        // the date text and the date/next row are hidden because every request here uses today's
        // date.
        headerBar.backButton = findViewById(R.id.back_btn);
        headerBar.dateText = findViewById(R.id.tv_dateday);
        headerBar.headerLogo = findViewById(R.id.header_logo);

        headerBar.dateText.setVisibility(View.GONE);
        headerBar.headerLogo.setText("Bus Check List");

        LinearLayout currentDateLayout = findViewById(R.id.llDateAndNextContainer);
        currentDateLayout.setVisibility(View.GONE);

        headerBar.backButton.setImageResource(R.drawable.ic_action_back);
        headerBar.backButton.setOnClickListener(view -> finish());

        // Inputs stay hidden until a check-list row is tapped, which also sets routeId and timeId;
        // loadRoutes hides them again whenever a new bus is chosen.
        binding.inputContainer.setVisibility(View.GONE);
        // Opening the suggestions on any touch shows the bus list without typing; returning false
        // lets normal touch handling, such as cursor placement, still run.
        binding.busNoInput.setOnTouchListener((v, event) -> {
            binding.busNoInput.showDropDown();
            return false;
        });
        binding.submitButton.setOnClickListener(v -> {
            // Checks run in order and stop at the first failure: no route picked, an empty count
            // after trimming, then a count of zero or below, so an input of "0" or "-2" shows the
            // valid-count message and nothing is sent.
            if (TextUtils.isEmpty(routeId)) {
                Toast.makeText(BusCheckingActivity.this, "Select Route ", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(binding.totalPassengerInput.getText().toString().trim())) {
                Toast.makeText(BusCheckingActivity.this, "Enter Total Passenger", Toast.LENGTH_SHORT).show();
            } else if (Integer.parseInt(binding.totalPassengerInput.getText().toString().trim()) <= 0) {
                Toast.makeText(BusCheckingActivity.this, "Enter Valid Total Passenger", Toast.LENGTH_SHORT).show();
            } else {
                submitBusCheck();
            }
        });

        // Only the bus list is fetched on start; routes load once a bus is chosen from it.
        loadScheduledBuses();
    }

    /**
     * Fetches the check list for scheduleId on today's date, using the session's company, branch
     * and branch-user ids. The count and remarks typed for the previous bus are cleared and the
     * inputs hidden until a row of the new list is tapped.
     */
    private void loadRoutes() {
        loadingHelper.showLoading();
        binding.inputContainer.setVisibility(View.GONE);
        binding.remarksInput.setText("");
        binding.totalPassengerInput.setText("");
        BusCheckListRequest request = new BusCheckListRequest(session.getCompanyId(), scheduleId,
                session.getBranchId(), session.getBranchUserId(), apiDateFormat.format(new Date()), "API_KEY_PLACEHOLDER");

        api.GetBusCheckListDetails(request).enqueue(new Callback<BusCheckListDetailsResponse>() {
            @Override
            public void onResponse(@NonNull Call<BusCheckListDetailsResponse> call, @NonNull Response<BusCheckListDetailsResponse> response) {
                loadingHelper.hideLoading();
                // A status of "1" with a non-empty list shows the rows; any other successful body
                // shows the server message in a dialog that closes the screen, and an HTTP error
                // or a missing body only shows a toast and leaves the screen open.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1") && response.body().getData() != null && response.body().getData().getBusCheckList().size() > 0) {
                        if (response.body().getData().getBusCheckList() != null && response.body().getData().getBusCheckList().size() > 0) {
                            List<BusCheckListDetailsResponse.BusCheckItem> routes = response.body().getData().getBusCheckList();

                            // Each row's index is stored as its select position, so the first row
                            // gets 0 and the third gets 2, matching the order the adapter shows
                            // them in.
                            routeList = new ArrayList<>();

                            // Map each route into a schedule item for local storage
                            for (int i = 0; i < routes.size(); i++) {
                                ScheduleResponse.RouteDetail item = new ScheduleResponse.RouteDetail();
                                // Route and time ids arrive as strings and are parsed to int for
                                // the schedule record, while the kilometer reading is stored in
                                // its string form.
                                item.setRouteTimeID(Integer.parseInt(routes.get(i).getRouteTimeID()));
                                item.setRouteID(Integer.parseInt(routes.get(i).getRouteID()));
                                item.setRouteTime(routes.get(i).getRouteTime());
                                item.setRouteName(routes.get(i).getRouteName());
                                item.setBusNo(routes.get(i).getBusNo());
                                item.setStartTime(routes.get(i).getStartTime());
                                item.setOrderBy(routes.get(i).getOrderBy());
                                item.setRouteCompanyID(routes.get(i).getRouteCompanyID());
                                item.setBusID(routes.get(i).getBusID());
                                item.setCurrentKM(String.valueOf(routes.get(i).getCurrentKM()));
                                item.setRTScheduleCode(routes.get(i).getRTScheduleCode());
                                item.setIsStopBooking(routes.get(i).getIsStopBooking());
                                item.setAvailability(routes.get(i).getAvailability());
                                item.setMainTime(routes.get(i).getMainTime());
                                item.setAutoDeletePhoneBookMinutes(routes.get(i).getAutoDeletePhoneBookMinutes());
                                item.setCDHAutoDeletePhoneTime(routes.get(i).getCDHAutoDeletePhoneTime());
                                item.setIsSameDay(routes.get(i).getIsSameDay());
                                item.setRMRouteNameDisplay(routes.get(i).getRMRouteNameDisplay());
                                item.setFromCityID(routes.get(i).getFromCityID());
                                item.setToCityID(routes.get(i).getToCityID());
                                item.setFromCity(routes.get(i).getFromCity());
                                item.setToCity(routes.get(i).getToCity());
                                item.setRouteSelectPosition(i);
                                routeList.add(item);
                            }

                            // Old schedules are deleted before the new ones are inserted, so the
                            // table and the session JSON both hold just this bus's rows, in the
                            // same order.
                            database.getBusConnectDao().deleteSchedules();
                            Gson converter = new Gson();
                            String scheduleJson = converter.toJson(routeList);
                            session.setScheduleList(scheduleJson);
                            database.getBusConnectDao().insertSchedules(routeList);

                            // The adapter gets the raw response rows rather than routeList, so the
                            // selection flags set in onRouteClick live on those row objects.
                            routeAdapter = new RouteAdapter(BusCheckingActivity.this, routes, new RouteAdapter.OnRouteClickListener() {
                                @Override
                                public void onBookTicket(BusCheckListDetailsResponse.BusCheckItem route, int index) {
                                    // The tapped index is written to the session, where it lines
                                    // up with the select position stored on the matching schedule
                                    // record.
                                    selectedPosition = index;
                                    session.setItsBusSchedulePosition(selectedPosition);
                                    // As in the trip search: the newer chart for a company without the upper/lower chart.
                                    Intent intent = new Intent(BusCheckingActivity.this, session.getIsUpperLowerChartInBusConnect() == 1 ? SeatArrangementActivity.class : SeatArrangementActivityV2.class);
                                    intent.putExtra("FROMCITY_NAME", route.getFromCity());
                                    intent.putExtra("TOCITY_NAME", route.getToCity());
                                    intent.putExtra("COMPANY_ID", session.getCompanyId());
                                    intent.putExtra("ROUTE_ID", Integer.parseInt(route.getRouteID()));
                                    intent.putExtra("TIME_ID", Integer.parseInt(route.getRouteTimeID()));
                                    intent.putExtra("FROMCITY_ID", route.getFromCityID());
                                    intent.putExtra("TOCITY_ID", route.getToCityID());
                                    intent.putExtra("BRANCH_ID", session.getBranchId());
                                    intent.putExtra("BRANCHUSER_ID", session.getBranchUserId());
                                    intent.putExtra("ROUTE_NAME", route.getRouteName());
                                    intent.putExtra("BUS_NO", route.getBusNo());
                                    intent.putExtra("ROUTE_TIME", route.getRouteTime());
                                    // The journey date is today in the day-first display format,
                                    // unlike the year-first format used in requests.
                                    intent.putExtra("JOURNEY_DATE", displayDateFormat.format(new Date()));
                                    intent.putExtra("COMPANY_NAME", session.getCompanyName());
                                    intent.putExtra("BRANCH_NAME", session.getBranchName());
                                    intent.putExtra("BRANCH_CODE", session.getBranchCode());
                                    intent.putExtra("PICKUP_ID", session.getPickupId());
                                    intent.putExtra("START_TIME", route.getStartTime());
                                    intent.putExtra("BusID", route.getBusID());
                                    intent.putExtra("Kilometer", String.valueOf(route.getCurrentKM()));
                                    // Start time, main time, route company, same-day flag and
                                    // auto-delete settings are also saved to the session before
                                    // the seat screen starts.
                                    session.setStartTime(route.getStartTime());
                                    session.setSelectedRouteMainTime(route.getMainTime());
                                    session.saveRouteCompany(route.getRouteCompanyID(), route.getIsSameDay());
                                    session.saveAutoDeletePhoneSettings(route.getAutoDeletePhoneBookMinutes(), route.getCDHAutoDeletePhoneTime());
                                    startActivity(intent);
                                }

                                @Override
                                public void onRouteClick(BusCheckListDetailsResponse.BusCheckItem busCheckItem, int selectPos) {
                                    // The tapped row is flagged and every other row cleared: for a
                                    // tap on index 2 of four rows, row 2 gets 1, rows 0, 1 and 3
                                    // get 0, and only row 2's ids land in routeId and timeId.
                                    for (int i = 0; i < routes.size(); i++) {
                                        BusCheckListDetailsResponse.BusCheckItem row = routes.get(i);
                                        if (i == selectPos) {
                                            row.setIsSelected(1);  // selected
                                            binding.inputContainer.setVisibility(View.VISIBLE);
                                            routeId = routes.get(i).getRouteID();
                                            timeId = routes.get(i).getRouteTimeID();
                                        } else {
                                            row.setIsSelected(0);
                                        }
                                    }
                                    // The adapter is told its whole data set changed so every row
                                    // redraws with its new selection flag.
                                    routeAdapter.notifyDataSetChanged(); // refresh the selection state
                                }
                            });
                            binding.routeList.setAdapter(routeAdapter);
                        }
                    } else {
                        // The dialog is non-cancelable so the only way out is OK, which finishes
                        // the activity; the isFinishing check skips showing it on a screen that is
                        // already closing.
                        AlertDialog.Builder builder = new AlertDialog.Builder(BusCheckingActivity.this);
                        builder.setMessage(response.body().getMessage());
                        builder.setTitle("Route List");
                        builder.setCancelable(false);

                        builder.setPositiveButton(
                                "OK",
                                (dialog, which) -> {
                                    finish();
                                });

                        AlertDialog alert = builder.create();
                        if (!isFinishing())
                            alert.show();
                    }
                } else {
                    Toast.makeText(BusCheckingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BusCheckListDetailsResponse> call, @NonNull Throwable t) {
                loadingHelper.hideLoading();
                Toast.makeText(BusCheckingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches the company's buses scheduled for today and fills the dropdown; nothing else is
     * requested until the user picks one.
     */
    private void loadScheduledBuses() {
        loadingHelper.showLoading();
        ScheduleDateRequest request = new ScheduleDateRequest(session.getCompanyId(), apiDateFormat.format(new Date()));

        api.GetScheduledBusDetails(request).enqueue(new Callback<ScheduledBusResponse>() {
            @Override
            public void onResponse(@NonNull Call<ScheduledBusResponse> call, @NonNull Response<ScheduledBusResponse> response) {
                loadingHelper.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1") && response.body().getData() != null && response.body().getData().getBusScheduleDetail().size() > 0) {
                        if (response.body().getData().getBusScheduleDetail() != null && response.body().getData().getBusScheduleDetail().size() > 0) {
                            // Bus numbers and ids are built as parallel lists, so index i of one
                            // belongs to index i of the other.
                            ArrayList<String> busNumbers = new ArrayList<>();
                            ArrayList<Integer> busIds = new ArrayList<>();

                            for (int i = 0; i < response.body().getData().getBusScheduleDetail().size(); i++) {
                                busNumbers.add(response.body().getData().getBusScheduleDetail().get(i).getBusNumber());
                                busIds.add(response.body().getData().getBusScheduleDetail().get(i).getBusId());
                            }

                            spinnerAdapter = new SearchableArrayAdapter(getApplicationContext(), R.layout.spinner_item, busNumbers);
                            binding.busNoInput.setAdapter(spinnerAdapter);

                            binding.busNoInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The id is found by matching the text now in the field
                                    // against every number; if two buses share a number, the later
                                    // one's id wins because the loop does not stop at the first
                                    // match.
                                    for (int i = 0; i < busNumbers.size(); i++) {
                                        if (binding.busNoInput.getText().toString().equals(busNumbers.get(i))) {
                                            scheduleId = busIds.get(i);
                                        }
                                    }

                                    // The keyboard is closed before the check list for the chosen
                                    // bus is loaded.
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(binding.busNoInput.getWindowToken(), 0);
                                    loadRoutes();
                                }
                            });
                        }
                    } else {
                        // An empty bus list or a status other than "1" shows the server message,
                        // and OK closes the screen, as with the check list.
                        AlertDialog.Builder builder = new AlertDialog.Builder(BusCheckingActivity.this);
                        builder.setMessage(response.body().getMessage());
                        builder.setTitle("Route List");
                        builder.setCancelable(false);

                        builder.setPositiveButton(
                                "OK",
                                (dialog, which) -> {
                                    finish();
                                });

                        AlertDialog alert = builder.create();
                        if (!isFinishing())
                            alert.show();
                    }
                } else {
                    Toast.makeText(BusCheckingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ScheduledBusResponse> call, @NonNull Throwable t) {
                loadingHelper.hideLoading();
                Toast.makeText(BusCheckingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posts the check with the company, chosen route, time and schedule ids, the trimmed count and
     * remarks, today's date and the branch user id.
     */
    private void submitBusCheck() {
        // Same year-first pattern as apiDateFormat, built anew on each call.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        loadingHelper.showLoading();
        SeatLayoutRequest request = new SeatLayoutRequest(session.getCompanyId(), routeId, timeId, scheduleId, binding.totalPassengerInput.getText().toString().trim(), df.format(new Date()), binding.remarksInput.getText().toString().trim(), session.getBranchUserId(), 1);
        api.InsertBusCheckListDetails(request).enqueue(new Callback<BusCheckListResponse>() {
            @Override
            public void onResponse(@NonNull Call<BusCheckListResponse> call, @NonNull Response<BusCheckListResponse> response) {
                loadingHelper.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    // Success needs status "1" and at least one returned row; the message shown
                    // comes from the first row only.
                    if (response.body().getStatus().equals("1") && response.body().getData() != null && response.body().getData().getBusCheckList().size() > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(BusCheckingActivity.this);
                        builder.setMessage(response.body().getData().getBusCheckList().get(0).getReturnMsg());
                        builder.setTitle("Bus Check List");
                        builder.setCancelable(false);

                        builder.setPositiveButton(
                                "OK",
                                (dialog, which) -> {
                                    finish();
                                });

                        AlertDialog alert = builder.create();
                        if (!isFinishing())
                            alert.show();
                    } else {
                        // Any other status keeps the screen open with the entered values, so the
                        // user can submit again.
                        Toast.makeText(BusCheckingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(BusCheckingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BusCheckListResponse> call, @NonNull Throwable t) {
                // A failed send leaves the selected route and typed values in place, so pressing
                // submit retries with the same data.
                loadingHelper.hideLoading();
                Toast.makeText(BusCheckingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
