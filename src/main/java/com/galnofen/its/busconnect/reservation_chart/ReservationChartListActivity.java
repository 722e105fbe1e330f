/*
 * Shows reservation charts in one of two modes, chosen by a flag kept in the session: a schedule
 * list filtered by from city, to city, journey date and an optional route time, and an
 * area/pickup-wise chart that groups passengers by pickup point for one city, area, pickup time
 * and route. initViews wires every view and listener. Each pick clears the ids and inputs that
 * depend on it, then fetches the next lookup list through Retrofit: cities come from the local
 * database, then areas, pickup times and route times. The load button checks the inputs for the
 * current mode and calls loadReservationCharts or loadAreaWiseCharts. The area-wise result reaches
 * showChartList, whose adapter callbacks open dialogs to mark seats reported or non-reported,
 * message customers, confirm phone bookings or show SMS logs. Ids are shared string fields, where
 * "0" means none and an empty pickupTimeId means no pickup filter.
 */
package com.galnofen.its.busconnect.reservation_chart;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.EditableItemAdapter;
import app.adapters2.RemarksAdapter;
import app.adapters2.SpinnerFilterAdapter;
import app.network.ApiClient;
import app.request.CityAreaLookupRequest;
import app.request.CityAreaRequest;
import app.request.PassengerBookingRequest;
import app.request.PickupVanRequest;
import app.request.PnrVerifyRequest;
import app.request.RoutePickupRequest;
import app.request.SeatPickUpRequest;
import app.request.SeatNoPickUpRequest;
import app.request.SeatInfoRequest;
import app.request.ViewChartRequest;
import app.session.SessionPrefs;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.ArrangementResponse;
import com.galnofen.its.busconnect.api.response.AreaResponse;
import com.galnofen.its.busconnect.api.response.BusConnectResponse.ToCityDetail;
import com.galnofen.its.busconnect.api.response.BusScheduleResponse;
import com.galnofen.its.busconnect.api.response.MessageResponse;
import com.galnofen.its.busconnect.api.response.ObjectListResponse;
import com.galnofen.its.busconnect.api.response.PickupTimeResponse;
import com.galnofen.its.busconnect.api.response.RouteScheduleResponse;
import com.galnofen.its.busconnect.api.response.SeatInfoResponse;
import com.galnofen.its.busconnect.api.response.SeatInfoResponse.PassengerDetail;
import com.galnofen.its.busconnect.api.response.SeatInfoResponse.SeatData;
import com.galnofen.its.busconnect.api.response.SmsLogResponse;
import com.galnofen.its.busconnect.api.response.SmsResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.LoadingDialog;

import androidx.core.view.ViewCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the screen's state in fields shared by the listeners and the Retrofit callbacks.
 * Retrofit's enqueue delivers callbacks on Android's main thread, so the fields are read and
 * written without locking. A maintainer adding a filter must reset the new field in every place
 * where the other ids are reset, or an old id will reach the next request.
 */
public class ReservationChartListActivity extends AppCompatActivity {
    /**
     * Journey date in yyyy-MM-dd form, sent by both chart requests. initViews sets it to today and
     * the date picker replaces it. It is never cleared, so a failed parse in the picker leaves the
     * previous date in place.
     */
    String journeyDate;
    ApiInterface api;
    /**
     * City ids kept as text, because the request objects take strings and the city id is converted
     * with String.valueOf. Each becomes "0" when its input is emptied, when the mode changes or
     * when the view-type spinner changes. In area mode only fromCityId is used, and it is copied
     * into originCityId.
     */
    String fromCityId;
    String toCityId;
    /**
     * Parallel lists filled by loadAreas: index jj of areaNames and index jj of areaIds describe
     * the same area. Both are rebuilt on every successful lookup, so an index never mixes entries
     * from two responses.
     */
    List<String> areaNames;
    List<String> areaIds;
    /**
     * Parallel lists filled by loadPickupTimes. pickupTimeNames holds each entry's Time24 value
     * and pickupTimeIds its Time12 value. The dropdown shows the Time12 list. A pick stores the
     * matching Time24 value in pickupTimeId, and that value is what the route-time and chart
     * requests send.
     */
    List<String> pickupTimeNames;
    List<String> pickupTimeIds;
    AutoCompleteTextView areaNameInput, routeTimeInput, pickupTimeInput;
    /**
     * Selection state read by the loaders. The constructor sets "0" for the ids and "" for
     * pickupTimeId. loadAreaWiseCharts calls Integer.parseInt on routeTimeId and areaId, so both
     * must hold numeric text when the area-mode load runs. routeTimeId receives a time id and
     * routeTimeCode a route id; see the route listeners below.
     */
    String areaId, pickupTimeId, routeTimeId, routeTimeCode;
    /**
     * originCityId is the city whose areas and pickup times are looked up in area mode. It is
     * copied from fromCityId when a city is picked and is parsed as an int by loadAreas,
     * loadPickupTimes and loadAreaWiseCharts. phoneConfirmMessage keeps the text of the last
     * phone-confirm reply for its dialog.
     */
    String originCityId, phoneConfirmMessage;
    /**
     * Per-booking status from the first data entry of the phone-confirm reply. A value of 1 makes
     * the dialog's OK button refresh the chart; any other value only closes the dialog.
     */
    int phoneConfirmStatus;
    TextView headerLogo, fromCityTitle;
    ImageView refreshImage, swapImage, searchImage, closeSearchImage;
    EditText searchInput;
    ImageButton backButton;
    BusConnectDatabase database;
    SessionPrefs session;
    /**
     * buttonContainer is made visible only after an area-wise chart has loaded and chartData is
     * set. Every reset hides it again, so the four category buttons are not reachable after a
     * selection change.
     */
    LinearLayout areaNameLayout, pickupTimeLayout, viewChartLayout, scheduleLayout, fromCityLayout, toCityLayout,
            scheduleSwapLayout, buttonContainer;
    /**
     * Parallel lists filled by loadRouteTimes. routeNames holds the schedule codes shown to the
     * user, routeCodes the matching time ids and routeIds the matching route ids. A pick is
     * matched by name and the id at the same index is read from the other two lists.
     */
    List<String> routeNames, routeIds, routeCodes;
    /**
     * Besides showing progress, its visibility tells onBackPressed that a blocking request is in
     * flight.
     */
    ProgressBar progressBar;
    /**
     * Choices for the view-type spinner. Picking any of them clears the city and route selections
     * through the spinner listener.
     */
    final String[] viewChartOptions = {"All", "From", "To"};
    /**
     * Rebuilt every time the date text is tapped, so the dialog always opens on the current day
     * rather than on the last date picked.
     */
    private DatePickerDialog datePicker = null;
    /**
     * Two patterns for one date: dd-MM-yyyy for the on-screen text and yyyy-MM-dd for journeyDate
     * in requests. Both use the device locale.
     */
    final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    AutoCompleteTextView fromCityInput, toCityInput;
    TextView fromDateText;
    Button loadButton, subRouteButton, reportedButton, pendingButton, nonReportedButton;
    ArrayAdapter<String> routeTimeAdapter, areaAdapter, pickupTimeAdapter, viewChartAdapter;
    RecyclerView reservationList;
    /**
     * Schedule rows from the last loadReservationCharts call. The search box filters only when
     * this list holds items, and it is replaced with an empty list at the start of each load.
     */
    List<BusScheduleResponse.BusSchedule> reservationItems;
    /**
     * reservationTypeDefault is sent unchanged as the reservation type in every ViewChartRequest.
     */
    String reservationTypeDefault = "0", selectedViewType = "";
    /**
     * Schedule-list adapter. Its Filter does the search-box filtering, and a row tap opens the
     * details screen.
     */
    ReservationChartListAdapter reservationAdapter;
    Spinner routeTimeSpinner, viewChartSpinner;

    private String selectedAreaName;
    private List<PassengerDetail> bookings;
    /**
     * bookings and chartData hold the latest successful area-wise reply. The four category buttons
     * read chartData's seat lists, and showSeatDetails passes it whole to PendingDetailsAdapter.
     */
    private SeatData chartData;
    /**
     * Maps a pickup name to its passengers. LinkedHashMap keeps insertion order, so groups appear
     * in the order each pickup first occurs in the reply.
     */
    private LinkedHashMap<String, List<PassengerDetail>> pickupGroups;
    /**
     * Tab labels: "All Pickup" first, then each distinct pickup name in first-seen order.
     */
    private List<String> pickupNames;

    private ReservationChartAdapter chartAdapter;
    /**
     * Remarks for the next non-report call. reportSeatNonReported reads this field instead of
     * taking a parameter, so it must be set just before that call.
     */
    private String nonReportRemarks = "";

    /**
     * Tag passed to CrashReportHandler in onCreate.
     */
    private final String logTag = "Reservation_Chart_List_Activity";


    /**
     * Fetches the SMS log for one PNR and shows it in a non-cancelable dialog whose list is drawn
     * by RemarksAdapter. The progress bar is shown and touches are blocked until either callback
     * clears them. A status of 1 with a non-empty log opens the dialog. Any other status shows the
     * server's message as a toast, and a failed or empty HTTP reply shows a generic retry toast.
     */
    private void showSmsLog(String pnrNo) {
        progressBar.setVisibility(View.VISIBLE);

        try {
            // FLAG_NOT_TOUCHABLE makes the whole window ignore touches, which keeps the user from
            // starting a second request while this one runs. Every callback path below clears it
            // again; a path that skipped that step would leave the screen frozen.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }

        // The company id is turned into text with string concatenation because PnrVerifyRequest
        // takes it as a String here.
        PnrVerifyRequest pvr = new PnrVerifyRequest("YOUR_API_KEY", "" + session.getCompanyId(), pnrNo);
        api.GETPNRSMS(pvr).enqueue(new Callback<SmsLogResponse>() {
            @Override
            public void onResponse(Call<SmsLogResponse> call, Response<SmsLogResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // Touches are re-enabled before the body is checked, so the screen unlocks
                    // whether the reply is good or bad.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }

                if (response.isSuccessful() && response.body() != null) {
                    // Status 1 alone is not enough to open the dialog: the log list must also be
                    // non-null and hold at least one entry. Otherwise the server's message is
                    // toasted.
                    if (response.body().getStatus() == 1 && response.body().getData().getSMSLog() != null && response.body().getData().getSMSLog().size() > 0) {
                        try {
                            final Dialog dialog = new Dialog(ReservationChartListActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // Not cancelable, so Back and outside taps do nothing and only the
                            // close icon dismisses the dialog.
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_sms_log);

                            RecyclerView smsLogRecycler = dialog.findViewById(R.id.recycler_view_sms_log);
                            LinearLayoutManager smsLogLayoutManager = new LinearLayoutManager(ReservationChartListActivity.this);
                            smsLogRecycler.setLayoutManager(smsLogLayoutManager);

                            ImageView imgClose = dialog.findViewById(R.id.img_close);

                            TextView txtPnr = dialog.findViewById(R.id.txt_pnr_number);
                            txtPnr.setText(pnrNo + " SMS Log");

                            RemarksAdapter smsLogAdapter = new RemarksAdapter(ReservationChartListActivity.this, response.body().getData().getSMSLog());
                            smsLogRecycler.setAdapter(smsLogAdapter);

                            imgClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            // The width is set after setContentView so the dialog spans the screen
                            // width and is only as tall as its content.
                            if (dialog.getWindow() != null) {
                                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            }
                            dialog.show();

                        } catch (Exception e) {
                            // Any error while building the dialog is only printed, so the user
                            // sees nothing and the screen stays usable.
                            e.printStackTrace();
                        }

                    } else {
                        Toast.makeText(ReservationChartListActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }

                } else
                    Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<SmsLogResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }

                Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Looks up every view, creates the API client and the session, fills both city dropdowns from
     * the local city table and registers all listeners. Partway through, it lays out the screen
     * for the mode stored in the session, so the screen reopens in the last chosen mode. It must
     * run after setContentView, which onCreate ensures, because every findViewById here depends on
     * the inflated layout.
     */
    private void initViews() {
        // One Retrofit service instance is shared by every loader in this screen.
        api = ApiClient.getRetrofit().create(ApiInterface.class);
        session = new SessionPrefs(this);
        backButton = findViewById(R.id.back_btn);
        refreshImage = findViewById(R.id.img_referesh);
        searchImage = findViewById(R.id.img_search);
        closeSearchImage = findViewById(R.id.imgClose);
        searchInput = findViewById(R.id.txtSearchDriver);
        headerLogo = findViewById(R.id.header_logo);
        swapImage = findViewById(R.id.img_Swap);
        progressBar = findViewById(R.id.progressbar_splash);

        areaNameInput = findViewById(R.id.actv_area_name);
        pickupTimeInput = findViewById(R.id.actv_pickup_time);
        viewChartLayout = findViewById(R.id.ll_view_chart);
        pickupTimeLayout = findViewById(R.id.ll_pickup_time);
        areaNameLayout = findViewById(R.id.ll_area_name);
        scheduleLayout = findViewById(R.id.ll_schedule);
        scheduleSwapLayout = findViewById(R.id.ll_schedule_swap);

        routeTimeSpinner = findViewById(R.id.sp_route_time);


        pendingButton = findViewById(R.id.btn_pending);
        subRouteButton = findViewById(R.id.btn_sub_route);
        reportedButton = findViewById(R.id.btn_reported);
        nonReportedButton = findViewById(R.id.btn_non_reported);
        buttonContainer = findViewById(R.id.ll_btn_container);

        toCityLayout = findViewById(R.id.llToCity);
        fromCityLayout = findViewById(R.id.llFromCity);
        fromCityTitle = findViewById(R.id.tvFromCityTitle);
        viewChartSpinner = findViewById(R.id.spn_view_chart);
        fromCityInput = findViewById(R.id.actv_City);
        toCityInput = findViewById(R.id.actv_To_City);
        fromDateText = findViewById(R.id.txt_from_date);
        loadButton = findViewById(R.id.btn_load);
        reservationList = findViewById(R.id.rv_reservation_list);
        routeTimeInput = findViewById(R.id.actv_route_time);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        reservationList.setLayoutManager(layoutManager);
        // Turns off nested scrolling for the list, so it does not take part in nested scrolling
        // with a scrolling parent.
        ViewCompat.setNestedScrollingEnabled(reservationList, false);

        database = BusConnectDatabase.getInstance(this);
        // The city list is read once from the local database. Both inputs share one adapter, so
        // they offer the same cities.
        List<ToCityDetail> citiesList = database.getBusConnectDao().getAllCities();
        new ToCityDetail();
        SpinnerFilterAdapter adapter = new SpinnerFilterAdapter(this.getApplicationContext(), R.layout.spinner_item, citiesList);
        fromCityInput.setAdapter(adapter);
        toCityInput.setAdapter(adapter);
        viewChartAdapter = new ArrayAdapter<>(this.getApplicationContext(), R.layout.spinner_item, viewChartOptions);
        viewChartSpinner.setAdapter(viewChartAdapter);
        // Opening search hides the refresh, logo and swap controls so the search box takes the
        // header. The close icon restores them.
        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshImage.setVisibility(View.GONE);
                headerLogo.setVisibility(View.GONE);
                searchInput.setVisibility(View.VISIBLE);
                searchInput.requestFocus();
                closeSearchImage.setVisibility(View.VISIBLE);
                swapImage.setVisibility(View.GONE);
            }
        });

        // Flips the mode, saves it in the session, and resets every input and id that the other
        // mode uses so no stale id reaches the next request. Each branch also clears the loaded
        // list and hides the category buttons, because the old results belong to the previous
        // mode.
        swapImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (session.isReservationChartSwapped()) {
                    // change to reservation schedule page
                    session.setReservationChartSwapped(false);
                    pickupTimeLayout.setVisibility(View.GONE);
                    areaNameLayout.setVisibility(View.GONE);
                    scheduleSwapLayout.setVisibility(View.GONE);
                    scheduleLayout.setVisibility(View.VISIBLE);
                    // The area-mode ids are cleared. originCityId becomes "" here, unlike "0" in
                    // the startup branch. Schedule-mode requests do not send it, and picking a
                    // city in area mode sets it again before it is parsed.
                    areaId = "0";
                    originCityId = "";
                    pickupTimeId = "";
                    areaNameInput.setText("");
                    pickupTimeInput.setText("");
                    fromCityInput.setText("");
                    toCityInput.setText("");
                    routeTimeInput.setText("");
                    // Both route pickers lose their adapters, because route lists fetched for one
                    // mode use filters from that mode.
                    routeTimeInput.setAdapter(null);
                    routeTimeSpinner.setAdapter(null);
                    reservationList.setAdapter(null);
                    headerLogo.setText("Reservation Chart");
                    searchImage.setVisibility(View.VISIBLE);
                    buttonContainer.setVisibility(View.GONE);
                    fromCityTitle.setText("From City");
                    fromCityInput.setHint("Type From City Name");
                    fromCityLayout.setVisibility(View.VISIBLE);
                    toCityLayout.setVisibility(View.VISIBLE);

                } else {
                    // change to area/pickup wise chart page
                    session.setReservationChartSwapped(true);
                    pickupTimeLayout.setVisibility(View.VISIBLE);
                    areaNameLayout.setVisibility(View.VISIBLE);
                    scheduleSwapLayout.setVisibility(View.VISIBLE);
                    scheduleLayout.setVisibility(View.GONE);
                    fromCityInput.setText("");
                    toCityInput.setText("");
                    routeTimeInput.setText("");
                    routeTimeInput.setAdapter(null);
                    routeTimeSpinner.setAdapter(null);
                    // Area mode uses a single city, so both city ids go back to "0". The to-city
                    // row is hidden below.
                    fromCityId = "0";
                    toCityId = "0";
                    reservationList.setAdapter(null);
                    buttonContainer.setVisibility(View.GONE);
                    headerLogo.setText("Area/PickUp Wise Chart");
                    searchImage.setVisibility(View.GONE);
                    fromCityTitle.setText("City");
                    fromCityLayout.setVisibility(View.VISIBLE);
                    toCityLayout.setVisibility(View.GONE);
                    fromCityInput.setHint("Type City Name");
                }
            }
        });

        closeSearchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide keyboard
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                } catch (Exception e) {
                }

                // Clearing the text fires the search watcher with an empty string, so the schedule
                // list is filtered again with an empty query.
                if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                    searchInput.setText("");
                }

                refreshImage.setVisibility(View.VISIBLE);
                searchInput.clearFocus();
                searchInput.setVisibility(View.GONE);
                closeSearchImage.setVisibility(View.GONE);
                headerLogo.setVisibility(View.VISIBLE);
                // Scrolls back to the first row because the filtered position no longer matches
                // the full list.
                reservationList.scrollToPosition(0);
                swapImage.setVisibility(View.VISIBLE);
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters only when schedule rows have loaded and their adapter exists. The
                // matching itself is done by ReservationChartListAdapter's Filter.
                if (reservationItems != null && reservationItems.size() > 0) {
                    // perform search
                    if (reservationAdapter != null)
                        reservationAdapter.getFilter()
                                .filter(s.toString());
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sets both forms of today's date: the display text and the yyyy-MM-dd journeyDate used by
        // requests.
        try {
            fromDateText.setText(displayDateFormat.format(new Date()));
            journeyDate = apiDateFormat.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Startup layout for the mode saved in the session. It mirrors the two branches of the
        // swap listener, except that schedule mode starts with originCityId "0" rather than "".
        if (session.isReservationChartSwapped()) {
            pickupTimeLayout.setVisibility(View.VISIBLE);
            areaNameLayout.setVisibility(View.VISIBLE);
            scheduleSwapLayout.setVisibility(View.VISIBLE);
            scheduleLayout.setVisibility(View.GONE);
            fromCityInput.setText("");
            toCityInput.setText("");
            fromCityId = "0";
            toCityId = "0";
            reservationList.setAdapter(null);

            headerLogo.setText("Area/PickUp Wise Chart");
            searchImage.setVisibility(View.GONE);
            fromCityTitle.setText("City");
            fromCityLayout.setVisibility(View.VISIBLE);
            toCityLayout.setVisibility(View.GONE);
            fromCityInput.setHint("Type City Name");
        } else {
            scheduleSwapLayout.setVisibility(View.GONE);
            scheduleLayout.setVisibility(View.VISIBLE);
            pickupTimeLayout.setVisibility(View.GONE);
            areaNameLayout.setVisibility(View.GONE);
            areaId = "0";
            originCityId = "0";
            pickupTimeId = "";
            areaNameInput.setText("");
            pickupTimeInput.setText("");
            fromCityInput.setText("");
            toCityInput.setText("");
            reservationList.setAdapter(null);
            buttonContainer.setVisibility(View.GONE);
            headerLogo.setText("Reservation Chart");
            searchImage.setVisibility(View.VISIBLE);
            fromCityTitle.setText("From City");
            fromCityInput.setHint("Type From City Name");
            fromCityLayout.setVisibility(View.VISIBLE);
            toCityLayout.setVisibility(View.VISIBLE);
        }
        fromDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide keyboard
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    View view = getCurrentFocus();
                    if (view == null) {
                        view = new View(ReservationChartListActivity.this);
                    }
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } catch (Exception e) {
                }
                // Reads today's year, month and day from the calendar. The picker starts on these
                // values, not on journeyDate.
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                // date picker dialog
                try {
                    // create instance of datepickerdialog
                    datePicker = new DatePickerDialog(ReservationChartListActivity.this,
                            R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // monthOfYear is zero-based, hence the +1. The text is built as
                            // M-d-yyyy plus a space and parsed with MM-dd-yyyy, which accepts
                            // single-digit fields and ignores the trailing space. For example,
                            // month index 2, day 7 and year Y give "3-7-Y ", which becomes
                            // "07-03-Y" on screen and "Y-03-07" in journeyDate.
                            String date = (monthOfYear + 1) + "-" + dayOfMonth + "-" + year + " ";
                            SimpleDateFormat dateformat = new SimpleDateFormat(
                                    "MM-dd-yyyy", Locale.getDefault());
                            // If parsing fails, the display text is set to "" while journeyDate
                            // keeps its previous value.
                            String dateString = "";
                            try {
                                Date dt = dateformat.parse(date);
                                dateString = displayDateFormat.format(dt);
                                // set date in yyyy-MM-dd formate
                                journeyDate = apiDateFormat.format(dt);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Display Selected date in textbox
                            fromDateText.setText(dateString);
                            // Results loaded for the old date are removed, and the category
                            // buttons are hidden until the next load.
                            reservationList.setAdapter(null);
                            buttonContainer.setVisibility(View.GONE);

                        }
                    }, year, month, day);
                    datePicker.show();
                } catch (Exception e) {
                }
            }
        });
        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decides the route ids before the mode-specific checks run. Both branches only
                // ever set them back to "0"; a real route id comes only from a dropdown or spinner
                // pick.
                if (session.isReservationChartSwapped()) {
                    // In area mode, an empty route spinner forces the route ids back to "0" at
                    // load time. A selected route keeps the ids set by the spinner selection.
                    if (routeTimeSpinner.getSelectedItemPosition() == AdapterView.INVALID_POSITION) {
                        routeTimeId = "0";
                        routeTimeCode = "0";
                    }
                } else {
                    // In schedule mode, an empty route input means there is no route filter. Text
                    // that was typed but never picked from the dropdown keeps whatever ids the
                    // last pick set.
                    if (routeTimeInput.getText().toString().trim().equals("") || routeTimeInput.getText().toString().trim().length() <= 0) {
                        routeTimeId = "0";
                        routeTimeCode = "0";
                    }
                }

                if (session.isReservationChartSwapped()) {
                    // The id check only catches null or empty text. A cleared city holds "0" and
                    // passes it, so the trimmed input text is what rejects a missing city.
                    if (fromCityInput.getText().toString().trim().equals("") || fromCityInput.getText().toString().trim().length() <= 0 || TextUtils.isEmpty(fromCityId)) {
                        // check for valid city name
                        Toast.makeText(ReservationChartListActivity.this, "Select valid city !!!", Toast.LENGTH_SHORT).show();
                    } else {
                        // check for pickup time
                        if (pickupTimeInput.getText().toString().trim().equals(""))
                            pickupTimeId = "";

                        // validate area and pickuptime
                        if (TextUtils.isEmpty(areaNameInput.getText().toString().trim()) || (!TextUtils.isEmpty(areaId) && Integer.parseInt(areaId) == 0))
                            Toast.makeText(ReservationChartListActivity.this, "Select Area", Toast.LENGTH_SHORT).show();
                        else {

                            // hide keyboard
                            try {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(fromCityInput.getWindowToken(), 0);
                            } catch (Exception e) {
                            }
                            // load view chart
                            loadAreaWiseCharts();
                        }
                    }
                } else {
                    // hide keyboard
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(fromCityInput.getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    // load schedule charts
                    loadReservationCharts("0", "0", pickupTimeId);
                }
            }
        });
        // The picked object comes from the shared city adapter, and its id is stored as text.
        fromCityInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                ToCityDetail selectedCity = (ToCityDetail) parent.getItemAtPosition(pos);
                fromCityId = String.valueOf(selectedCity.getCMCityID());


                // hide keyboard
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(fromCityInput.getWindowToken(), 0);
                } catch (Exception e) {
                }

                // A from city equal to the to city is rejected. Clearing the text also fires the
                // from-city watcher, which sets the id to "0" as well.
                if (!TextUtils.isEmpty(toCityId) && fromCityId.equals(toCityId)) {
                    // from and to city cannot be same
                    fromCityInput.setText("");
                    fromCityId = "0";
                    Toast.makeText(ReservationChartListActivity.this, "From and to city cannnot be same", Toast.LENGTH_SHORT).show();
                }

                if (session.isReservationChartSwapped()) {
                    // load areas on city select
                    originCityId = fromCityId;
                    loadAreas(originCityId);

                    // clear area name and pickuptime
                    areaNameInput.setText("");
                    areaId = "0";
                    selectedAreaName = "";

                    pickupTimeInput.setText("");
                    pickupTimeId = "";

                    routeTimeInput.setText("");
                    routeTimeInput.setAdapter(null);
                    routeTimeSpinner.setAdapter(null);
                    routeTimeCode = "0";
                    routeTimeId = "0";
                    reservationList.setAdapter(null);
                    buttonContainer.setVisibility(View.GONE);
                } else {
                    // clear route time input
                    routeTimeInput.setText("");
                    routeTimeInput.setAdapter(null);
                    routeTimeSpinner.setAdapter(null);
                    routeTimeId = "0";
                    routeTimeCode = "0";
                    reservationList.setAdapter(null);
                    buttonContainer.setVisibility(View.GONE);
                    // fetch route time
                    loadRouteTimes("0", fromCityId, toCityId, "0", "0", "");
                }

            }
        });
        // on select to city
        toCityInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                ToCityDetail selectedCity = (ToCityDetail) parent.getItemAtPosition(pos);
                toCityId = String.valueOf(selectedCity.getCMCityID());

                // hide keyboard
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(toCityInput.getWindowToken(), 0);
                } catch (Exception e) {
                }

                // Same same-city rule as for the from city; the to city is the one cleared this
                // time.
                if (!TextUtils.isEmpty(fromCityId) && fromCityId.equals(toCityId)) {
                    // from and to city cannot be same
                    toCityInput.setText("");
                    toCityId = "0";
                    Toast.makeText(ReservationChartListActivity.this, "From and to city cannnot be same", Toast.LENGTH_SHORT).show();
                }
            }
        });

        toCityInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Resets the id only when the box is fully empty. Editing the text without
                // clearing it keeps the last picked id.
                if (s.length() == 0) {
                    // reset city id
                    toCityId = "0";
                }
            }
        });

        fromCityInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    // reset city id
                    fromCityId = "0";
                }
            }
        });


        // view chart selection
        areaNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentView,
                                    View selectedItemView, int position, long id) {
                // Finds the picked area by comparing the input text with each name; the first
                // equal name wins if names repeat. Each non-matching entry before the match sets
                // areaId to "0", so if no name matches, areaId ends at "0" and the load button
                // asks for an area.
                if (areaNames != null && areaNames.size() > 0) {
                    for (int jj = 0; jj < areaNames.size(); jj++) {
                        if (areaNames.get(jj).equals(areaNameInput.getText().toString())) {
                            try {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(fromCityInput.getWindowToken(), 0);
                            } catch (Exception e) {
                            }
                            selectedAreaName = areaNames.get(jj);
                            areaId = areaIds.get(jj);
                            // clear pickup time and route time on area selection
                            pickupTimeInput.setText("");
                            pickupTimeId = "";
                            routeTimeInput.setText("");
                            routeTimeInput.setAdapter(null);
                            routeTimeSpinner.setAdapter(null);
                            routeTimeId = "0";
                            routeTimeCode = "0";
                            reservationList.setAdapter(null);
                            buttonContainer.setVisibility(View.GONE);
                            // load pickup times
                            loadPickupTimes(originCityId, areaId);
                            break;
                        } else {
                            areaId = "0";
                            selectedAreaName = "";
                        }
                    }
                }
            }
        });

        // set on item click listener for route time input
        routeTimeInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Matches the route input text against routeNames and reads the ids at the same
                // index. routeTimeId takes the routeCodes value, which is a time id, and
                // routeTimeCode takes the routeIds value, which is a route id. For example, with
                // codes ["11","12"] and ids ["5","6"], picking the second name gives routeTimeId
                // "12" and routeTimeCode "6".
                if (routeNames != null && routeNames.size() > 0) {
                    for (int jj = 0; jj < routeNames.size(); jj++) {
                        if (routeNames.get(jj).equals(routeTimeInput.getText().toString())) {
                            routeTimeId = routeCodes.get(jj);
                            routeTimeCode = routeIds.get(jj);
                            try {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(routeTimeInput.getWindowToken(), 0);
                            } catch (Exception e) {
                            }
                            break;
                        } else {
                            routeTimeId = "0";
                            routeTimeCode = "0";
                        }
                    }
                }
            }
        });

        // on item click for pickup time input
        pickupTimeInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentView,
                                    View selectedItemView, int position, long id) {
                // The dropdown shows pickupTimeIds, the Time12 values, so the text is matched
                // against that list. The Time24 value at the same index, from pickupTimeNames, is
                // stored as pickupTimeId. If no entry matches, pickupTimeId ends at "".
                if (pickupTimeIds != null && pickupTimeIds.size() > 0) {
                    for (int jj = 0; jj < pickupTimeIds.size(); jj++) {
                        if (pickupTimeIds.get(jj).equals(pickupTimeInput.getText().toString())) {
                            pickupTimeId = pickupTimeNames.get(jj);
                            try {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(routeTimeInput.getWindowToken(), 0);
                            } catch (Exception e) {
                            }
                            // A new pickup time clears the route choices and the chart, because
                            // route times are fetched per pickup time.
                            routeTimeInput.setText("");
                            routeTimeInput.setAdapter(null);
                            routeTimeSpinner.setAdapter(null);
                            routeTimeCode = "0";
                            reservationList.setAdapter(null);
                            buttonContainer.setVisibility(View.GONE);
                            // load route times
                            loadRouteTimes("0", fromCityId, toCityId, originCityId, areaId, pickupTimeId);
                            break;
                        } else {
                            pickupTimeId = "";
                        }
                    }
                }
            }
        });

        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh reuses the load button, so it gets the same validation and mode
                // branching. The success dialogs also call it to reload after an update.
                loadButton.performClick();
            }
        });

        viewChartSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
                // Changing the view type clears both cities and the route selection, so the next
                // load starts from fresh filters.
                fromCityInput.setText("");
                toCityInput.setText("");
                routeTimeInput.setText("");
                routeTimeInput.setAdapter(null);
                routeTimeSpinner.setAdapter(null);
                routeTimeCode = "0";
                routeTimeId = "0";
                selectedViewType = "0";
                toCityId = "0";
                fromCityId = "0";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        // selection
        routeTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Spinner counterpart of the route-input listener, used in area mode. It uses the
                // same index mapping: routeTimeId from routeCodes and routeTimeCode from routeIds.
                if (routeNames != null && routeNames.size() > 0) {
                    for (int jj = 0; jj < routeNames.size(); jj++) {
                        if (routeNames.get(jj).equals(routeTimeSpinner.getSelectedItem().toString())) {
                            routeTimeId = routeCodes.get(jj);
                            routeTimeCode = routeIds.get(jj);
                            try {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(routeTimeSpinner.getWindowToken(), 0);
                            } catch (Exception e) {
                            }
                            break;
                        } else {
                            routeTimeId = "0";
                            routeTimeCode = "0";
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        nonReportedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the first entry of the non-reported list as that category's total and opens
                // the list only if it is above zero. chartData comes from loadAreaWiseCharts, and
                // buttonContainer is made visible only after it has been set.
                if (chartData.getNonReportedSeats().get(0).getTotalSeats() > 0) {
                    // non reported details
                    showSeatDetails(2);

                } else {
                    Toast.makeText(ReservationChartListActivity.this, "NonReported Seat Details Not Found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        pendingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pending seats follow the same rule: the first entry's total must be above zero.
                if (chartData.getPendingSeats().get(0).getTotalSeats() > 0) {
                    // pending details
                    showSeatDetails(3);
                } else {
                    Toast.makeText(ReservationChartListActivity.this, "Pending Seat Details Not Found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        subRouteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sub-route seats follow the same rule: the first entry's total must be above
                // zero.
                if (chartData.getSubRoute().get(0).getTotalSeats() > 0) {
                    // subroute details
                    showSeatDetails(4);
                } else {
                    Toast.makeText(ReservationChartListActivity.this, "SubRoute Seat Details Not Found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        reportedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reported seats follow the same rule: the first entry's total must be above zero.
                if (chartData.getReportedSeats().get(0).getTotalSeats() > 0) {
                    // reported details
                    showSeatDetails(1);
                } else {
                    Toast.makeText(ReservationChartListActivity.this, "Reported Seat Details Not Found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        areaNameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // reset pickuptime id and other details on empty area name
                if (s.toString().length() == 0) {
                    pickupTimeInput.setText("");
                    routeTimeSpinner.setAdapter(null);
                    pickupTimeId = "";
                    routeTimeId = "0";
                }
            }
        });

        // add text changed listener on pickup time input
        pickupTimeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the pickup time removes the route spinner's list and resets routeTimeId
                // to "0".
                if (s.toString().length() == 0) {
                    // reset route id
                    routeTimeSpinner.setAdapter(null);
                    routeTimeId = "0";
                }
            }
        });
    }

    /**
     * Sends a customer message for one PNR or for a comma-joined list of PNRs. Callers in this
     * screen pass flag 1 for the alert message, 2 for not reachable, 3 for no-show, 4 for bulk and
     * 5 for custom text. For flags 1 to 4 the msg argument carries the passenger's mobile number;
     * for flag 5 it carries the typed text. The LoadingDialog is used here instead of the progress
     * bar, so the window is not locked.
     */
    private void sendCroMessage(String multiPnr, String cmpId, String msg, String flag, String VanPickupTime) {
        loader.showLoader();
        PickupVanRequest pvr = new PickupVanRequest(cmpId, flag, msg, multiPnr, VanPickupTime);
        api.GETCROMessageTypeTocustomer(pvr).enqueue(new Callback<SmsResponse>() {
            @Override
            public void onResponse(Call<SmsResponse> call, Response<SmsResponse> response) {
                loader.hideLoader();
                if (response.isSuccessful() && response.body() != null) {
                    // Success needs status 1 and at least one data entry; the first entry's RetMsg
                    // is shown.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        // success
                        if (!ReservationChartListActivity.this.isFinishing()) {
                            new AlertDialog.Builder(ReservationChartListActivity.this)
                                    .setTitle("Message Send Status")
                                    .setMessage(response.body().getData().get(0).getRetMsg())
                                    .setIcon(R.drawable.ic_launcher)
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).setIcon(R.drawable.ic_launcher).show();
                        }
                    } else {
                        // failed
                        Toast.makeText(ReservationChartListActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else
                    Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<SmsResponse> call, Throwable t) {
                loader.hideLoader();
                Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * flag 1 is reported, 2 non-reported, 3 pending and 4 sub-route. The same number is passed to
     * PendingDetailsAdapter. Any other value leaves the title unset.
     */
    private void showSeatDetails(Integer flag) {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_rpt_nonrpt_pend_seat_reservation_chart);

            RecyclerView rcv = dialog.findViewById(R.id.recycler_details);

            rcv.setLayoutManager(new LinearLayoutManager(this));

            ImageView imgClose = dialog.findViewById(R.id.img_close);

            TextView txtTitle = dialog.findViewById(R.id.txt_title);

            // flag is an Integer, so each == against an int literal unboxes it before comparing.
            if (flag == 1) {
                txtTitle.setText("Reported Seat Details");
            } else if (flag == 2) {
                txtTitle.setText("NonReported Seat Details");
            } else if (flag == 3) {
                txtTitle.setText("Pending Seat Details");
            } else if (flag == 4) {
                txtTitle.setText("Sub Route Seat Details");
            }

            // The adapter receives the whole chartData and the flag, and picks the matching seat
            // category itself.
            PendingDetailsAdapter adapter = new PendingDetailsAdapter(chartData, flag);
            rcv.setAdapter(adapter);

            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
    }

    /**
     * Fetches the areas of one city and installs them in the area dropdown, filling areaNames and
     * areaIds in parallel. originCityId is parsed to an int before the request is built, so it
     * must be numeric text. The last request argument is fixed at 0. A status other than 1, or an
     * empty area list, removes the dropdown list and toasts the server's message.
     */
    private void loadAreas(final String originCityId) {

        progressBar.setVisibility(View.VISIBLE);

        try {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }
        CityAreaRequest car = new CityAreaRequest("YOUR_API_KEY", session.getCompanyId(), Integer.parseInt(originCityId), 0);
        api.GetAreaMaster(car).enqueue(new Callback<AreaResponse>() {
            @Override
            public void onResponse(Call<AreaResponse> call, Response<AreaResponse> response) {

                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                // response
                if (response != null && response.isSuccessful() && response.body() != null) {
                    // Status 1 needs a non-null, non-empty area list. The inner check repeats the
                    // size test, so its else branch only runs if the list size changes in between.
                    if (response.body().getStatus() == 1 && response.body().getData().getArea() != null && response.body().getData().getArea().size() > 0) {
                        // parse response
                        if (response.body().getData() != null && response.body().getData().getArea().size() > 0) {
                            // New lists on every success, so indices from an older reply never mix
                            // with this one.
                            areaNames = new ArrayList<>();
                            areaIds = new ArrayList<>();
                            for (int jj = 0; jj < response.body().getData().getArea().size(); jj++) {
                                areaNames.add(response.body().getData().getArea().get(jj).getAreaName());
                                areaIds.add(response.body().getData().getArea().get(jj).getAreaID());
                            }
                            areaAdapter = new ArrayAdapter<>(ReservationChartListActivity.this.getApplicationContext(), R.layout.spinner_item, areaNames);
                            areaNameInput.setAdapter(areaAdapter);
                        } else {
                            // clear adapter
                            areaNameInput.setAdapter(null);
                        }
                    } else {
                        // Stops before touching views or showing a toast once the activity is
                        // finishing.
                        if (ReservationChartListActivity.this.isFinishing()) {
                            return;
                        }
                        // clear adapter
                        areaNameInput.setAdapter(null);
                        Toast.makeText(ReservationChartListActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else
                    Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<AreaResponse> call, Throwable t) {
                // A network failure also clears the chart list and hides the category buttons,
                // besides unlocking the window.
                reservationList.setAdapter(null);
                buttonContainer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    // method to fetch pickup times
    private void loadPickupTimes(final String originCityId, final String areaId) {

        progressBar.setVisibility(View.VISIBLE);

        try {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }

        // Both the city and the area are parsed to ints, so neither may be "" when this runs.
        CityAreaLookupRequest clr = new CityAreaLookupRequest("YOUR_API_KEY",
                session.getCompanyId(), Integer.parseInt(originCityId), Integer.parseInt(areaId));
        api.GetAreaWisePickupTime(clr).enqueue(new Callback<PickupTimeResponse>() {
            @Override
            public void onResponse(Call<PickupTimeResponse> call, Response<PickupTimeResponse> response) {

                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                // response
                if (response != null && response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 && response.body().getData().getPickupTime() != null && response.body().getData().getPickupTime().size() > 0) {
                        // parse response
                        if (response.body().getData() != null && response.body().getData().getPickupTime().size() > 0) {
                            pickupTimeNames = new ArrayList<>();
                            pickupTimeIds = new ArrayList<>();
                            for (int jj = 0; jj < response.body().getData().getPickupTime().size(); jj++) {
                                // Fills pickupTimeNames with each entry's Time24 value and
                                // pickupTimeIds with its Time12 value. The adapter built next
                                // shows only the Time12 list.
                                pickupTimeNames.add(response.body().getData().getPickupTime().get(jj).getPickupTimeTime24());
                                pickupTimeIds.add(response.body().getData().getPickupTime().get(jj).getPickupTimeTime12());
                            }
                            pickupTimeAdapter = new ArrayAdapter<>(ReservationChartListActivity.this.getApplicationContext(), R.layout.spinner_item, pickupTimeIds);
                            pickupTimeInput.setAdapter(pickupTimeAdapter);
                        } else {
                            // clear adapter
                            pickupTimeInput.setAdapter(null);
                        }
                    } else {
                        if (ReservationChartListActivity.this.isFinishing()) {
                            return;
                        }
                        // clear adapter
                        pickupTimeInput.setAdapter(null);
                        Toast.makeText(ReservationChartListActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else
                    Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<PickupTimeResponse> call, Throwable t) {
                reservationList.setAdapter(null);
                buttonContainer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    // method to load reservation chart details
    private void loadReservationCharts(String routeId, String cityId, String timeId) {
        // init reservation records
        reservationItems = new ArrayList<>();
        // hide buttons
        buttonContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }

        // Besides the arguments, the request takes the company and branch user from the session,
        // journeyDate, both city ids, the fixed reservation type and routeTimeId. routeTimeId
        // holds the time id picked from the route dropdown, or "0".
        ViewChartRequest vcr = new ViewChartRequest(session.getCompanyId(), session.getBranchUserId(), journeyDate, fromCityId, toCityId, reservationTypeDefault, routeTimeId, routeId, cityId, timeId);

        api.GetReservationCharts(vcr).enqueue(new Callback<BusScheduleResponse>() {
            @Override
            public void onResponse(Call<BusScheduleResponse> call, Response<BusScheduleResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }

                if (response.isSuccessful() && response.body() != null) {
                    // Rows are shown only for status 1 with a non-null, non-empty list. Any other
                    // status clears the list and toasts the server's message.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        // get reservation items, set adapter
                        reservationItems = response.body().getData();

                        if (reservationItems != null && reservationItems.size() > 0) {
                            // adapter
                            reservationAdapter = new ReservationChartListAdapter(ReservationChartListActivity.this, reservationItems, new ReservationChartListAdapter.ReservationItemListener() {
                                @Override
                                public void onReservationSelected(BusScheduleResponse.BusSchedule item) {

                                    Intent i = new Intent(ReservationChartListActivity.this, ReservationChartDetailsActivity.class);
                                    i.putExtra("resJourneyDate", item.getJourneyDate());
                                    i.putExtra("resRouteId", item.getRMRouteID());
                                    i.putExtra("resRouteTime", item.getRTRouteTimeID());
                                    i.putExtra("resFrom", item.getFromCityID());
                                    i.putExtra("resTo", item.getToCityID());
                                    i.putExtra("resCmpId", item.getCMCompanyID());
                                    i.putExtra("IsSameDay", item.getIsSameDay());
                                    startActivity(i);
                                }
                            });
                            reservationList.setAdapter(reservationAdapter);
                        } else {
                            // The inner empty branch repeats the check above; it stops if the
                            // activity is finishing and otherwise clears the list with a fixed
                            // message.
                            if (ReservationChartListActivity.this.isFinishing()) {
                                return;
                            }
                            // clear adapter
                            reservationList.setAdapter(null);
                            buttonContainer.setVisibility(View.GONE);

                            Toast.makeText(ReservationChartListActivity.this, "Reservation chart data unavailable !!!", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (ReservationChartListActivity.this.isFinishing()) {
                            return;
                        }
                        // clear adapter
                        reservationList.setAdapter(null);
                        buttonContainer.setVisibility(View.GONE);

                        Toast.makeText(ReservationChartListActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // clear adapter
                    reservationList.setAdapter(null);
                    buttonContainer.setVisibility(View.GONE);

                    Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BusScheduleResponse> call, Throwable t) {
                // clear adapter
                reservationList.setAdapter(null);
                buttonContainer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }

                Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    // method to load route time details
    private void loadRouteTimes(String routeId, String fromCityId, String toCityId, String originCityId, String areaId, String pickupTimeId) {

        progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }


        // Company id is converted to text here. Schedule mode sends "0" for the origin city and
        // area and "" for the pickup time, while area mode sends the real values.
        RoutePickupRequest vcr = new RoutePickupRequest("YOUR_API_KEY", String.valueOf(session.getCompanyId()), routeId, fromCityId, toCityId, originCityId, areaId, pickupTimeId);
        api.GetRouteTime(vcr).enqueue(new Callback<RouteScheduleResponse>() {

            @Override
            public void onResponse(Call<RouteScheduleResponse> call, Response<RouteScheduleResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }

                // response
                if (response != null && response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {

                        // parse response
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            routeNames = new ArrayList<>();
                            routeIds = new ArrayList<>();
                            routeCodes = new ArrayList<>();
                            // Fills the three parallel lists from one loop, so index jj refers to
                            // the same schedule in all of them.
                            for (int jj = 0; jj < response.body().getData().size(); jj++) {
                                routeNames.add(response.body().getData().get(jj).getScheduleCode());
                                routeCodes.add(response.body().getData().get(jj).getTimeID());
                                routeIds.add(response.body().getData().get(jj).getRouteID());
                            }
                            routeTimeAdapter = new ArrayAdapter<>(ReservationChartListActivity.this.getApplicationContext(), R.layout.spinner_item, routeNames);
                            // set adapter
                            if (session.isReservationChartSwapped()) {
                                routeTimeSpinner.setAdapter(routeTimeAdapter);
                                // show route spinner
                                scheduleSwapLayout.setVisibility(View.VISIBLE);
                                scheduleLayout.setVisibility(View.GONE);
                            } else {
                                scheduleSwapLayout.setVisibility(View.GONE);
                                scheduleLayout.setVisibility(View.VISIBLE);
                                routeTimeInput.setAdapter(routeTimeAdapter);
                            }

                        } else {
                            // no route time details available clear all input
                            routeTimeInput.setAdapter(null);
                            routeTimeSpinner.setAdapter(null);
                        }
                    } else {

                        // Stops if the activity is finishing; otherwise both route pickers are
                        // emptied and the server's message is toasted.
                        if (ReservationChartListActivity.this.isFinishing()) {
                            return;
                        }

                        // no route time details available clear all input
                        routeTimeInput.setAdapter(null);
                        routeTimeSpinner.setAdapter(null);
                        Toast.makeText(ReservationChartListActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RouteScheduleResponse> call, Throwable t) {
                // clear adapter
                reservationList.setAdapter(null);
                buttonContainer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Confirms a phone booking for one PNR, adding the branch, user, device id and registration id
     * from the session. Uses the LoadingDialog, so the window stays touchable. The reply's own
     * status must be 1 with data, and then the first data entry's status picks between a dialog
     * whose OK reloads the chart and one whose OK does nothing.
     */
    private void phoneToConfirmBooking(int companyId, String pnrNo, int bookingTypeId, String totalPax, int bookedByCompanyId, String seatNos) {

        loader.showLoader();
        PassengerBookingRequest pbr = new PassengerBookingRequest(companyId, pnrNo, bookingTypeId, totalPax, bookedByCompanyId, session.getBranchId(), session.getBranchUserId(), seatNos,
                "", "YOUR_API_KEY", session.getOsDeviceId(), session.getRegId());

        api.PhoneToConfirmBooking_V2(pbr).enqueue(new Callback<MessageResponse>() {
            @Override
            public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                loader.hideLoader();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        // show success message
                        phoneConfirmStatus = response.body().getData().get(0).getStatus();
                        phoneConfirmMessage = response.body().getData().get(0).getMessage();
                        // show popup after getting response
                        AlertDialog.Builder phoneConfirmDialog;
                        DialogInterface.OnClickListener okListener;
                        if (phoneConfirmStatus == 1) {
                            phoneConfirmDialog = new AlertDialog.Builder(ReservationChartListActivity.this)
                                    .setTitle("Phone To Confirm")
                                    .setMessage(phoneConfirmMessage)
                                    .setIcon(R.drawable.ic_launcher)
                                    .setCancelable(false);
                            okListener = new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // Reloading through refresh shows the booking's new state in
                                    // the chart.
                                    refreshImage.performClick();
                                }
                            };
                        } else {
                            phoneConfirmDialog = new AlertDialog.Builder(ReservationChartListActivity.this)
                                    .setTitle("Phone To Confirm")
                                    .setIcon(R.drawable.ic_launcher)
                                    .setMessage(phoneConfirmMessage)
                                    .setCancelable(false);
                            okListener = new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // do nothing
                                }
                            };
                        }

                        // Both variants get the same OK button; only the listener differs.
                        phoneConfirmDialog.setPositiveButton("OK", okListener).setIcon(R.drawable.ic_launcher).show();
                    } else {
                        // booking failed
                        Toast.makeText(ReservationChartListActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else
                    Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<MessageResponse> call, Throwable t) {
                loader.hideLoader();
                Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    // method to load view chart details on area and from city
    private void loadAreaWiseCharts() {

        progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }

        // Parses routeTimeId, areaId and originCityId to ints, so each must be numeric text; the
        // load button and the selection resets keep them at "0" or a picked id. pickupTimeId goes
        // as text and is "" when no pickup time is picked.
        SeatInfoRequest simpleSeatInfoRequest = new SeatInfoRequest(session.getCompanyId(), session.getBranchUserId(), journeyDate, Integer.parseInt(routeTimeId), Integer.parseInt(areaId), Integer.parseInt(originCityId), pickupTimeId);
        api.ReservationChartsAreaWise(simpleSeatInfoRequest).enqueue(new Callback<SeatInfoResponse>() {
            @Override
            public void onResponse(Call<SeatInfoResponse> call, Response<SeatInfoResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }

                // response
                if (response != null && response.isSuccessful() && response.body() != null) {
                    // Status 1 needs a non-empty passenger list. Any other status clears the
                    // chart, hides the buttons and toasts the server's message.
                    if (response.body().getStatus() == 1 && response.body().getData().getPassengerDetails() != null && response.body().getData().getPassengerDetails().size() > 0) {
                        // parse response
                        if (response.body().getData() != null && response.body().getData().getPassengerDetails().size() > 0) {
                            bookings = response.body().getData().getPassengerDetails();
                            chartData = response.body().getData();

                            // show chart when bookings are available
                            if (bookings != null && bookings.size() > 0 && bookings.get(0).getTotalPax() > 0) {
                                // create list of all pickup area , for tab display
                                pickupNames = new ArrayList<>();
                                pickupNames.add("All Pickup");
                                // create map of pickup name and list of related passengers
                                pickupGroups = new LinkedHashMap<>();

                                // Groups passengers by pickup name in one pass. For pickups A, B,
                                // A, pickupNames becomes All Pickup, A, B and pickupGroups becomes
                                // A with the first and third passengers and B with the second.
                                for (PassengerDetail item : bookings) {
                                    if (!pickupNames.contains(item.getPickupName())) {
                                        pickupNames.add(item.getPickupName());
                                    }
                                    List<PassengerDetail> pickupGroupList;
                                    // A pickup name not yet in the map gets a new list. Otherwise
                                    // the existing list is reused, so the put below stores the
                                    // same list again.
                                    if (!pickupGroups.containsKey(item.getPickupName())) {
                                        pickupGroupList = new ArrayList<>();
                                    } else if (pickupGroups != null && pickupGroups.size() > 0) {
                                        pickupGroupList = pickupGroups.get(item.getPickupName());
                                    } else {
                                        continue;
                                    }
                                    pickupGroupList.add(item);
                                    pickupGroups.put(item.getPickupName(), pickupGroupList);
                                }
                                // show buttons
                                buttonContainer.setVisibility(View.VISIBLE);
                                // display content
                                showChartList(pickupGroups);
                            } else {
                                // clear adapter
                                reservationList.setAdapter(null);
                                buttonContainer.setVisibility(View.GONE);

                                AlertDialog.Builder builder = new AlertDialog.Builder(ReservationChartListActivity.this);
                                builder.setMessage("No Booking Details Found");
                                builder.setTitle("Reservation Chart");
                                builder.setCancelable(false);
                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                                AlertDialog alertDialog = builder.create();
                                // The dialog is shown only while the activity is not finishing.
                                if (!ReservationChartListActivity.this.isFinishing()) {
                                    alertDialog.show();
                                }
                            }
                        } else {
                            // clear adapter
                            reservationList.setAdapter(null);
                            buttonContainer.setVisibility(View.GONE);
                        }
                    } else {

                        if (ReservationChartListActivity.this.isFinishing()) {
                            return;
                        }

                        // clear adapter
                        reservationList.setAdapter(null);
                        buttonContainer.setVisibility(View.GONE);
                        Toast.makeText(ReservationChartListActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SeatInfoResponse> call, Throwable t) {
                // clear adapter
                reservationList.setAdapter(null);
                buttonContainer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Marks one PNR's seats as reported. qty is 1 for a single seat and 2 when seatNos contains a
     * comma. remarks is "" from the plain confirm, or one record per seat joined by "|" from the
     * temperature dialog. Branch, user, device and registration come from the session. Success
     * shows a dialog whose OK reloads the chart.
     */
    private void reportSeatReported(int compnyId, int routeId, int timeId, int fromCityId, int toCityId, int qty, String pnrNos, String seatNos, String remarks) {
        loader.showLoader();
        SeatPickUpRequest sbr = new SeatPickUpRequest(compnyId, session.getBranchId(), session.getBranchUserId(), routeId, timeId, fromCityId,
                toCityId, qty, pnrNos, "YOUR_API_KEY", seatNos, remarks, session.getOsDeviceId(), session.getRegId(), "0", "");
        api.Set_IsPickUp(sbr).enqueue(new Callback<ObjectListResponse>() {
            @Override
            public void onResponse(Call<ObjectListResponse> call, Response<ObjectListResponse> response) {
                loader.hideLoader();
                if (response.isSuccessful() && response.body() != null) {
                    // success
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        // show success message
                        if (!ReservationChartListActivity.this.isFinishing()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ReservationChartListActivity.this);
                            builder.setMessage("Reported Successful");
                            builder.setTitle("Seat Reported");
                            builder.setIcon(R.drawable.ic_launcher);
                            builder.setCancelable(true);
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // Reloads through the refresh button so the seat shows its new
                                    // status.
                                    refreshImage.performClick();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    } else {
                        Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ObjectListResponse> call, Throwable t) {
                loader.hideLoader();
                Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    // service for non reported
    private void reportSeatNonReported(String isMsg, int companyId, String pnrNos, String seatNos, String noShowMsg, int routeId, int timeId, int fromCityId, int toCityId) {
        loader.showLoader();
        // isMsg is "1" from the "Non Reported With Message" button and "0" from the plain "Non
        // Reported" button. The remarks come from nonReportRemarks, which the dialog sets just
        // before this call.
        SeatNoPickUpRequest sbRequest = new SeatNoPickUpRequest(isMsg, companyId, session.getBranchId(), session.getBranchUserId(), pnrNos, seatNos, noShowMsg, routeId, timeId, fromCityId, toCityId,
                "YOUR_API_KEY", nonReportRemarks, session.getOsDeviceId(), session.getRegId(), "0");
        api.Set_NoPickUp_v2(sbRequest).enqueue(new Callback<ArrangementResponse>() {
            @Override
            public void onResponse(Call<ArrangementResponse> call, Response<ArrangementResponse> response) {
                loader.hideLoader();
                if (response.isSuccessful() && response.body() != null) {
                    // success
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().getArrangement() != null && response.body().getData().getArrangement().size() > 0) {
                        // show success message
                        if (!ReservationChartListActivity.this.isFinishing()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ReservationChartListActivity.this);
                            builder.setMessage("NonReported Successful");
                            builder.setTitle("Seat NonReported");
                            builder.setIcon(R.drawable.ic_launcher);
                            builder.setCancelable(true);
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // Reloads through the refresh button so the seat shows its new
                                    // status.
                                    refreshImage.performClick();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    } else {
                        Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ArrangementResponse> call, Throwable t) {
                loader.hideLoader();
                Toast.makeText(ReservationChartListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shared by the send-message, phone-confirm and seat-report calls. Unlike the progress bar, it
     * does not lock the window or block Back.
     */
    private final LoadingDialog loader;

    /**
     * Sets the id defaults before initViews runs, so a first load or parse sees "0" for numeric
     * ids and "" for the pickup time. Declared fields with initializers are assigned before this
     * body, and the LoadingDialog receives this activity here.
     */
    public ReservationChartListActivity() {
        routeTimeId = "0";
        routeTimeCode = "0";
        pickupTimeId = "";
        areaId = "0";
        originCityId = "0";
        nonReportRemarks = "";
        loader = new LoadingDialog(this);
    }

    // method to show view chart list
    public void showChartList(LinkedHashMap<String, List<PassengerDetail>> chartList) {

        if (chartList != null && chartList.size() > 0) {
            // create instance of chart adapter
            chartAdapter = new ReservationChartAdapter(this, chartList, new ReservationChartAdapter.ReservationActionListener() {
                @Override
                public void onReportedChanged(final PassengerDetail item, boolean isChecked) {
                    // Picks the flow from SeatStatus and the toggle state. Both SeatStatus
                    // branches run the same steps, so isChecked alone decides between reporting
                    // and non-reporting. Any change to a flow has to be made in both of its
                    // copies.
                    if (item.getSeatStatus().equals("1") && !isChecked) {
                        // already non reported
                        if (!TextUtils.isEmpty(item.getReportedNonReportedMsg())) {
                            String[] msgSplit = item.getReportedNonReportedMsg().split("\\|");
                            String msg = msgSplit[0];
                            if (!TextUtils.isEmpty(msg) && Integer.parseInt(msg) == 3) {
                                // show message
                                Toast.makeText(ReservationChartListActivity.this, msgSplit[1], Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // show remarks textbox
                            FrameLayout frameLayout = null;
                            final AlertDialog alertDialog;
                            Button mNeutral;
                            EditText remarksInput = null;
                            // The remarks box is built only when the session requires remarks.
                            // Otherwise frameLayout stays null and the dialog has no custom view.
                            if (session.getIsNonReportedRemarks().equals("1")) {
                                // add remarks textbox
                                remarksInput = new EditText(ReservationChartListActivity.this);
                                remarksInput.setHint("Remarks");
                                remarksInput.setSingleLine();
                                remarksInput.setMaxLines(1);
                                // Limits remarks to 98 characters.
                                remarksInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(98)});
                                frameLayout = new FrameLayout(ReservationChartListActivity.this);
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT);
                                params.leftMargin = getResources().getDimensionPixelSize(
                                        R.dimen.dialog_margin);
                                remarksInput.setLayoutParams(params);
                                frameLayout.addView(remarksInput);
                            }
                            // show dialog
                            if (session.getShowButtonNonReportedWithMsg().equals("1")) {
                                // The buttons get null listeners and are wired after show(),
                                // because getButton returns them only once the dialog is shown. A
                                // View.OnClickListener on the button also keeps the dialog open
                                // when remarks validation fails.
                                alertDialog = new AlertDialog.Builder(ReservationChartListActivity.this)
                                        .setTitle("Non Reported Seat")
                                        .setView(frameLayout)
                                        .setMessage("Are You Sure Want To Set Seat NonReported?")
                                        .setPositiveButton("Non Reported With Message", null)
                                        .setNeutralButton("Non Reported", null)
                                        .setNegativeButton("No", null)
                                        .setCancelable(false)
                                        .setIcon(R.drawable.ic_launcher)
                                        .show();
                                // remarksInput is copied into a final local for the inner class.
                                // It is null when remarks are off, but it is only read after the
                                // remarks flag check succeeds, and the && stops evaluation before
                                // that when the flag is off.
                                final EditText finalRemarksInput = remarksInput;
                                Button mPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                mPositive.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // validate remarks
                                        if (session.getIsNonReportedRemarks().equals("1") && TextUtils.isEmpty(finalRemarksInput.getText().toString().trim())) {
                                            // show error in remarks textbox
                                            finalRemarksInput.setError("Enter Remarks...");
                                        } else {
                                            alertDialog.cancel();
                                            // The remarks are stored in the field before the call
                                            // because reportSeatNonReported reads them from there.
                                            nonReportRemarks = session.getIsNonReportedRemarks().equals("1") ? finalRemarksInput.getText().toString().trim() : "";
                                            // set non reported api
                                            reportSeatNonReported("1", item.getCompanyID(), item.getPNRNO(), item.getSeatNo(),
                                                    item.getNoShowMessage(), item.getRouteID(), item.getTimeID(), item.getFromCityID(), item.getToCityID());
                                        }
                                    }
                                });

                                mNeutral = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                                final EditText finalRemarksInput1 = remarksInput;
                                mNeutral.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // validate remarks
                                        if (session.getIsNonReportedRemarks().equals("1") && TextUtils.isEmpty(finalRemarksInput1.getText().toString().trim())) {
                                            // show error in remarks textbox
                                            finalRemarksInput1.setError("Enter Remarks...");
                                        } else {
                                            alertDialog.cancel();
                                            nonReportRemarks = session.getIsNonReportedRemarks().equals("1") ? finalRemarksInput1.getText().toString().trim() : "";
                                            // set non reported api
                                            reportSeatNonReported("0", item.getCompanyID(), item.getPNRNO(), item.getSeatNo(),
                                                    item.getNoShowMessage(), item.getRouteID(), item.getTimeID(), item.getFromCityID(), item.getToCityID());
                                        }
                                    }
                                });
                            } else {
                                // non reported button
                                alertDialog = new AlertDialog.Builder(ReservationChartListActivity.this)
                                        .setTitle("Non Reported Seat")
                                        .setView(frameLayout)
                                        .setMessage("Are You Sure Want To Set Seat NonReported?")
                                        .setNeutralButton("Non Reported", null)
                                        .setNegativeButton("No", null)
                                        .setCancelable(false)
                                        .setIcon(R.drawable.ic_launcher)
                                        .show();

                                mNeutral = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                                final EditText finalRemarksInput2 = remarksInput;
                                mNeutral.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // validate remarks
                                        if (session.getIsNonReportedRemarks().equals("1") && TextUtils.isEmpty(finalRemarksInput2.getText().toString().trim())) {
                                            // show error in remarks textbox
                                            finalRemarksInput2.setError("Enter Remarks...;");
                                        } else {
                                            alertDialog.cancel();
                                            nonReportRemarks = session.getIsNonReportedRemarks().equals("1") ? finalRemarksInput2.getText().toString().trim() : "";
                                            // set non reported api
                                            reportSeatNonReported("0", item.getCompanyID(), item.getPNRNO(), item.getSeatNo(),
                                                    item.getNoShowMessage(), item.getRouteID(), item.getTimeID(), item.getFromCityID(), item.getToCityID());
                                        }
                                    }
                                });
                            }

                            Button mNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                            mNegative.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.cancel();
                                }
                            });
                        }
                    } else if (item.getSeatStatus().equals("1") && isChecked) {
                        // already non reported
                        if (!TextUtils.isEmpty(item.getReportedNonReportedMsg())) {
                            String[] msgSplit = item.getReportedNonReportedMsg().split("\\|");
                            String msg = msgSplit[0];
                            if (!TextUtils.isEmpty(msg) && Integer.parseInt(msg) == 1) {
                                // show message
                                Toast.makeText(ReservationChartListActivity.this, msgSplit[1], Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A per-seat entry dialog opens when temperature capture or RT-PCR
                            // capture is on; otherwise a plain confirmation is shown.
                            if (session.getIsCaptureTemp().equals("1") || session.getCaptureRtPcrReport().equals("1")) {
                                // show seat list
                                List<String> seats = new ArrayList<>();
                                // Seat numbers are split on commas, so "12,13" gives two rows,
                                // while a single seat gives one.
                                if (item.getSeatNo().contains(",")) {
                                    seats.addAll(Arrays.asList(item.getSeatNo().split(",")));
                                } else {
                                    seats.add(item.getSeatNo());
                                }
                                // show seat reported popup
                                try {
                                    final Dialog dialog = new Dialog(ReservationChartListActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(false);
                                    dialog.setContentView(R.layout.dialog_seat_reported_custom);

                                    RecyclerView rcv = dialog.findViewById(R.id.recycler_view_seat_list);
                                    LinearLayoutManager mng = new LinearLayoutManager(ReservationChartListActivity.this);
                                    rcv.setLayoutManager(mng);

                                    ImageView imgClose = dialog.findViewById(R.id.img_close);

                                    Button btnReported = dialog.findViewById(R.id.btn_Reported);

                                    TextView pnrNo = dialog.findViewById(R.id.txt_pnr_number);
                                    pnrNo.setText("PNR No. - " + item.getPNRNO());

                                    TextView txtLabel = dialog.findViewById(R.id.txt_label);
                                    txtLabel.setText(session.getTempLabel());

                                    // The row callback does nothing. The entries are read from the
                                    // adapter when Reported is tapped.
                                    final EditableItemAdapter adapter = new EditableItemAdapter(ReservationChartListActivity.this, seats, (seatNo, position) -> {

                                    });
                                    rcv.setAdapter(adapter);

                                    btnReported.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Checks each entry in order. A negative amount is
                                            // rejected only when temperature capture is on, while
                                            // an amount above 120 is always rejected. The first
                                            // bad entry gets an error and focus, and nothing is
                                            // sent.
                                            if (adapter.getItemCount() > 0) {
                                                StringBuilder stringBuilder = new StringBuilder();
                                                for (int jj = 0; jj < adapter.getEntries().size(); jj++) {
                                                    // validate temprature even its mandatory or not
                                                    if ((session.getIsCaptureTemp().equals("1") && adapter.getEntries().get(jj).getAmount() < 0)) {
                                                        // pax temprature cannot be less than 0
                                                        adapter.getEntries().get(jj).getEmailInput().setError("Temp Between 0 and 120");
                                                        adapter.getEntries().get(jj).getEmailInput().requestFocus();
                                                        return;
                                                    } else if (adapter.getEntries().get(jj).getAmount() > 120) {
                                                        // pax temprature cannot be more than 120
                                                        adapter.getEntries().get(jj).getEmailInput().setError("Temp Between 0 and 120");
                                                        adapter.getEntries().get(jj).getEmailInput().requestFocus();
                                                        return;
                                                    }


                                                    // append seat no, checked flag, temperature and RTPCR
                                                    stringBuilder.append(adapter.getEntries().get(jj).getFieldName())
                                                            .append(",")
                                                            .append(adapter.getEntries().get(jj).getHint())
                                                            .append(",")
                                                            .append(adapter.getEntries().get(jj).getAmount()).append(",")
                                                            .append(adapter.getEntries().get(jj).getMaxLength())
                                                            .append("|");
                                                }
                                                dialog.dismiss();
                                                // qty is 2 for a comma-separated seat list and 1
                                                // otherwise, matching reportSeatReported's
                                                // parameter.
                                                int multiSeat = 1;
                                                if (item.getSeatNo() != null && item.getSeatNo().contains(",")) {
                                                    multiSeat = 2;
                                                }
                                                // call reported api
                                                reportSeatReported(item.getCompanyID(), item.getRouteID(), item.getTimeID(), item.getFromCityID(), item.getToCityID(),
                                                        multiSeat, item.getPNRNO(), item.getSeatNo(), stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
                                            }
                                        }
                                    });

                                    imgClose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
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
                                // show popup
                                new AlertDialog.Builder(ReservationChartListActivity.this)
                                        .setTitle("Set Seat Reported")
                                        .setIcon(R.drawable.ic_launcher)
                                        .setMessage("Are you sure want to seat reported?")
                                        .setCancelable(false)
                                        .setPositiveButton("Reported", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                // The plain confirmation path sends the same qty
                                                // rule with empty remarks.
                                                int multiSeat = 1;
                                                if (item.getSeatNo() != null && item.getSeatNo().contains(",")) {
                                                    multiSeat = 2;
                                                }
                                                // call reported api
                                                reportSeatReported(item.getCompanyID(), item.getRouteID(), item.getTimeID(), item.getFromCityID(), item.getToCityID(),
                                                        multiSeat, item.getPNRNO(), item.getSeatNo(), "");
                                            }
                                        })
                                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                // do nothing
                                            }
                                        }).show();
                            }
                        }
                    } else if (isChecked) {
                        // reported action
                        if (!TextUtils.isEmpty(item.getReportedNonReportedMsg())) {
                            // show message
                            String[] msgSplit = item.getReportedNonReportedMsg().split("\\|");
                            String msg = msgSplit[0];
                            // Reporting a seat with a stored message works the same way: code 1
                            // toasts the message, and any other code does nothing.
                            if (!TextUtils.isEmpty(msg) && Integer.parseInt(msg) == 1) {
                                // show message
                                Toast.makeText(ReservationChartListActivity.this, msgSplit[1], Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // show dialog
                            if (session.getIsCaptureTemp().equals("1") || session.getCaptureRtPcrReport().equals("1")) {
                                List<String> seats = new ArrayList<>();
                                if (item.getSeatNo().contains(",")) {
                                    seats.addAll(Arrays.asList(item.getSeatNo().split(",")));
                                } else {
                                    seats.add(item.getSeatNo());
                                }

                                // show seat reported popup
                                try {
                                    final Dialog dialog = new Dialog(ReservationChartListActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(false);
                                    dialog.setContentView(R.layout.dialog_seat_reported_custom);

                                    RecyclerView rcv = dialog.findViewById(R.id.recycler_view_seat_list);
                                    LinearLayoutManager mng = new LinearLayoutManager(ReservationChartListActivity.this);
                                    rcv.setLayoutManager(mng);

                                    ImageView imgClose = dialog.findViewById(R.id.img_close);

                                    Button btnReported = dialog.findViewById(R.id.btn_Reported);

                                    TextView pnrNo = dialog.findViewById(R.id.txt_pnr_number);
                                    pnrNo.setText("PNR No. - " + item.getPNRNO());

                                    TextView txtLabel = dialog.findViewById(R.id.txt_label);
                                    txtLabel.setText(session.getTempLabel());

                                    final EditableItemAdapter adapter = new EditableItemAdapter(ReservationChartListActivity.this, seats, (seatNo, position) -> {

                                    });
                                    rcv.setAdapter(adapter);

                                    btnReported.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (adapter.getItemCount() > 0) {
                                                // validate temprature
                                                StringBuilder stringBuilder = new StringBuilder();
                                                for (int jj = 0; jj < adapter.getEntries().size(); jj++) {
                                                    // validate temprature even its mandatory or not
                                                    if ((session.getIsCaptureTemp().equals("1") && adapter.getEntries().get(jj).getAmount() < 0)) {
                                                        // pax temprature cannot be less than 0
                                                        adapter.getEntries().get(jj).getEmailInput().setError("Temp Between 0 and 120");
                                                        adapter.getEntries().get(jj).getEmailInput().requestFocus();
                                                        return;
                                                    } else if (adapter.getEntries().get(jj).getAmount() > 120) {
                                                        // pax temprature cannot be more than 120
                                                        adapter.getEntries().get(jj).getEmailInput().setError("Temp Between 0 and 120");
                                                        adapter.getEntries().get(jj).getEmailInput().requestFocus();
                                                        return;
                                                    }


                                                    // append seat no, checked flag, temperature and RTPCR
                                                    stringBuilder.append(adapter.getEntries().get(jj).getFieldName())
                                                            .append(",")
                                                            .append(adapter.getEntries().get(jj).getHint())
                                                            .append(",")
                                                            .append(adapter.getEntries().get(jj).getAmount()).append(",")
                                                            .append(adapter.getEntries().get(jj).getMaxLength())
                                                            .append("|");
                                                }
                                                dialog.dismiss();
                                                int multiSeat = 1;
                                                if (item.getSeatNo() != null && item.getSeatNo().contains(",")) {
                                                    multiSeat = 2;
                                                }
                                                // call reported api
                                                reportSeatReported(item.getCompanyID(), item.getRouteID(), item.getTimeID(), item.getFromCityID(), item.getToCityID(),
                                                        multiSeat, item.getPNRNO(), item.getSeatNo(), stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
                                            }
                                        }
                                    });

                                    imgClose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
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
                                // show popup
                                new AlertDialog.Builder(ReservationChartListActivity.this)
                                        .setTitle("Set Seat Reported")
                                        .setIcon(R.drawable.ic_launcher)
                                        .setMessage("Are you sure want to seat reported?")
                                        .setCancelable(false)
                                        .setPositiveButton("Reported", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                int multiSeat = 1;
                                                if (item.getSeatNo() != null && item.getSeatNo().contains(",")) {
                                                    multiSeat = 2;
                                                }
                                                // call reported api
                                                reportSeatReported(item.getCompanyID(), item.getRouteID(), item.getTimeID(), item.getFromCityID(), item.getToCityID(),
                                                        multiSeat, item.getPNRNO(), item.getSeatNo(), "");
                                            }
                                        })
                                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                // do nothing
                                            }
                                        }).show();
                            }
                        }
                    } else {
                        // open remarks dialog
                        if (!TextUtils.isEmpty(item.getReportedNonReportedMsg())) {
                            // show message
                            String[] msgSplit = item.getReportedNonReportedMsg().split("\\|");
                            String msg = msgSplit[0];
                            // When unchecking, code 3 toasts the stored message, as in the
                            // SeatStatus "1" branch above.
                            if (!TextUtils.isEmpty(msg) && Integer.parseInt(msg) == 3) {
                                // show message
                                Toast.makeText(ReservationChartListActivity.this, msgSplit[1], Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // This block repeats the non-report dialog of the SeatStatus "1"
                            // branch, including the remarks box and the deferred button wiring.
                            FrameLayout frameLayout = null;
                            final AlertDialog alertDialog;
                            Button mNeutral;
                            EditText remarksInput = null;
                            if (session.getIsNonReportedRemarks().equals("1")) {
                                // add remarks textbox
                                remarksInput = new EditText(ReservationChartListActivity.this);
                                remarksInput.setHint("Remarks");
                                remarksInput.setSingleLine();
                                remarksInput.setMaxLines(1);
                                remarksInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(98)});
                                frameLayout = new FrameLayout(ReservationChartListActivity.this);
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT);
                                params.leftMargin = getResources().getDimensionPixelSize(
                                        R.dimen.dialog_margin);
                                remarksInput.setLayoutParams(params);
                                frameLayout.addView(remarksInput);
                            }
                            // show dialog
                            if (session.getShowButtonNonReportedWithMsg().equals("1")) {
                                alertDialog = new AlertDialog.Builder(ReservationChartListActivity.this)
                                        .setTitle("Non Reported Seat")
                                        .setView(frameLayout)
                                        .setMessage("Are You Sure Want To Set Seat NonReported?")
                                        .setPositiveButton("Non Reported With Message", null)
                                        .setNeutralButton("Non Reported", null)
                                        .setNegativeButton("No", null)
                                        .setCancelable(false)
                                        .setIcon(R.drawable.ic_launcher)
                                        .show();
                                final EditText finalRemarksInput = remarksInput;
                                Button mPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                mPositive.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // validate remarks
                                        if (session.getIsNonReportedRemarks().equals("1") && TextUtils.isEmpty(finalRemarksInput.getText().toString().trim())) {
                                            // show error in remarks textbox
                                            finalRemarksInput.setError("Enter Remarks...");
                                        } else {
                                            alertDialog.cancel();
                                            nonReportRemarks = session.getIsNonReportedRemarks().equals("1") ? finalRemarksInput.getText().toString().trim() : "";
                                            // set non reported api
                                            reportSeatNonReported("1", item.getCompanyID(), item.getPNRNO(), item.getSeatNo(),
                                                    item.getNoShowMessage(), item.getRouteID(), item.getTimeID(), item.getFromCityID(), item.getToCityID());
                                        }
                                    }
                                });

                                mNeutral = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                                final EditText finalRemarksInput1 = remarksInput;
                                mNeutral.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // validate remarks
                                        if (session.getIsNonReportedRemarks().equals("1") && TextUtils.isEmpty(finalRemarksInput1.getText().toString().trim())) {
                                            // show error in remarks textbox
                                            finalRemarksInput1.setError("Enter Remarks...");
                                        } else {
                                            alertDialog.cancel();
                                            nonReportRemarks = session.getIsNonReportedRemarks().equals("1") ? finalRemarksInput1.getText().toString().trim() : "";
                                            // set non reported api
                                            reportSeatNonReported("0", item.getCompanyID(), item.getPNRNO(), item.getSeatNo(),
                                                    item.getNoShowMessage(), item.getRouteID(), item.getTimeID(), item.getFromCityID(), item.getToCityID());
                                        }
                                    }
                                });
                            } else {
                                // non reported button
                                alertDialog = new AlertDialog.Builder(ReservationChartListActivity.this)
                                        .setTitle("Non Reported Seat")
                                        .setView(frameLayout)
                                        .setMessage("Are You Sure Want To Set Seat NonReported?")
                                        .setNeutralButton("Non Reported", null)
                                        .setNegativeButton("No", null)
                                        .setCancelable(false)
                                        .setIcon(R.drawable.ic_launcher)
                                        .show();

                                mNeutral = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                                final EditText finalRemarksInput2 = remarksInput;
                                mNeutral.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // validate remarks
                                        if (session.getIsNonReportedRemarks().equals("1") && TextUtils.isEmpty(finalRemarksInput2.getText().toString().trim())) {
                                            // show error in remarks textbox
                                            finalRemarksInput2.setError("Enter Remarks...;");
                                        } else {
                                            alertDialog.cancel();
                                            nonReportRemarks = session.getIsNonReportedRemarks().equals("1") ? finalRemarksInput2.getText().toString().trim() : "";
                                            // set non reported api
                                            reportSeatNonReported("0", item.getCompanyID(), item.getPNRNO(), item.getSeatNo(),
                                                    item.getNoShowMessage(), item.getRouteID(), item.getTimeID(), item.getFromCityID(), item.getToCityID());
                                        }
                                    }
                                });
                            }

                            Button mNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                            mNegative.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.cancel();
                                }
                            });

                        }
                    }
                }

                @Override
                public void onTextMessage(PassengerDetail item) {
                    // send text msg to customer
                    try {
                        // Shows the passenger's location message. Yes sends flag 1 with the
                        // passenger's mobile number as the message argument.
                        new AlertDialog.Builder(ReservationChartListActivity.this)
                                .setTitle("Alert Message!")
                                .setIcon(R.drawable.ic_launcher)
                                .setMessage(item.getLocationMessage())
                                .setCancelable(false)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // send text message
                                        sendCroMessage(item.getPNRNO(), String.valueOf(item.getCompanyID()), item.getPAXMobileNo(), "1", String.valueOf(item.getPickupTime()));
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // do nothing
                                    }
                                }).show();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onCall(final PassengerDetail item, final List<PassengerDetail> additionalList) {
                    // open dialog to send message

                    try {
                        // Cancelable dialog for a typed message. Send targets this passenger, and
                        // Bulk targets every passenger in additionalList.
                        final Dialog dialog = new Dialog(ReservationChartListActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.dialog_pickup_van_user_custom_text_message);
                        // getWindow is called without a null check. Any exception here is
                        // swallowed by the outer catch, and then no dialog appears.
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        // init button
                        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
                        Button btnSend = dialog.findViewById(R.id.btn_send_message);
                        Button btnBulk = dialog.findViewById(R.id.btn_bulk_message);
                        final EditText etCtMessage = dialog.findViewById(R.id.et_ct_message);
                        final TextView txtCounter = dialog.findViewById(R.id.txt_counter);

                        etCtMessage.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // set counter
                                txtCounter.setText(s.toString().length() + " /200");
                            }
                        });

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // hide keyboard
                                try {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(etCtMessage.getWindowToken(), 0);
                                } catch (Exception e) {
                                }
                                dialog.cancel();
                            }
                        });

                        btnSend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // validate message
                                if (TextUtils.isEmpty(etCtMessage.getText().toString().trim())) {
                                    etCtMessage.setError("Type valid message !!!");
                                } else {
                                    // hide keyboard
                                    try {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(etCtMessage.getWindowToken(), 0);
                                    } catch (Exception e) {
                                    }
                                    dialog.cancel();
                                    // call send message api
                                    sendCroMessage(item.getPNRNO(), String.valueOf(item.getCompanyID()), etCtMessage.getText().toString().trim(), "5", String.valueOf(item.getPickupTime()));
                                }
                            }
                        });

                        btnBulk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // validate message
                                if (TextUtils.isEmpty(etCtMessage.getText().toString().trim())) {
                                    etCtMessage.setError("Type valid message !!!");
                                } else {
                                    // hide keyboard
                                    try {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(etCtMessage.getWindowToken(), 0);
                                    } catch (Exception e) {
                                    }
                                    dialog.cancel();
                                    // call send message api

                                    StringBuilder str = new StringBuilder();
                                    String pax;
                                    pax = "";
                                    // Joins the PNRs of additionalList with commas and takes the
                                    // company id from the first passenger. For PNRs P1, P2, P3 the
                                    // first argument is "P1,P2,P3". An empty list sends "" for
                                    // both.
                                    for (int jj = 0; jj < additionalList.size(); jj++) {
                                        if (jj == 0) {
                                            str.append(additionalList.get(jj).getPNRNO());
                                            pax = String.valueOf(additionalList.get(jj).getCompanyID());
                                        } else {
                                            str.append(",")
                                                    .append(additionalList.get(jj).getPNRNO());
                                        }
                                    }
                                    // The pickup time comes from the tapped passenger, not from
                                    // the bulk list.
                                    sendCroMessage(str.toString(), pax, etCtMessage.getText().toString().trim(), "5", String.valueOf(item.getPickupTime()));
                                }
                            }
                        });

                        try {
                            // The window animation is set inside its own try, so a missing window
                            // does not stop show().
                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                        } catch (Exception e) {
                        }

                        dialog.show();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onSmsLog(PassengerDetail item, List<PassengerDetail> additionalPassengerDetails) {
                    // create dialog
                    showSmsLog(item.getPNRNO());
                }

                @Override
                public void onNotReachable(PassengerDetail item) {
                    // send text msg to customer
                    try {
                        // Shows the not-reachable text. Yes sends flag 2 with the passenger's
                        // mobile number.
                        new AlertDialog.Builder(ReservationChartListActivity.this)
                                .setTitle("Not Reachable Message!")
                                .setIcon(R.drawable.ic_launcher)
                                .setMessage(item.getNotReachable())
                                .setCancelable(false)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // send text message
                                        sendCroMessage(item.getPNRNO(), String.valueOf(item.getCompanyID()), item.getPAXMobileNo(), "2", String.valueOf(item.getPickupTime()));
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // do nothing
                                    }
                                }).show();
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onNotShow(PassengerDetail item) {
                    // send text msg to customer
                    try {
                        // "[Current Time]" in the no-show text is replaced with the current time
                        // as hh:mm a before display. Yes sends flag 3 with the mobile number; the
                        // sent text is not taken from this dialog.
                        new AlertDialog.Builder(ReservationChartListActivity.this)
                                .setTitle("No-Show Message!")
                                .setIcon(R.drawable.ic_launcher)
                                .setMessage(item.getNoShowMessage().replace("[Current Time]", new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date())))
                                .setCancelable(false)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // send text message
                                        sendCroMessage(item.getPNRNO(), String.valueOf(item.getCompanyID()), item.getPAXMobileNo(), "3", String.valueOf(item.getPickupTime()));
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // do nothing
                                    }
                                }).show();
                    } catch (Exception e) {
                    }


                }
            }, new ReservationChartAdapter.PhoneConfirmListener() {
                @Override
                public void onPhoneConfirm(final PassengerDetail item) {
                    try {
                        // Asks before confirming. Yes passes the PNR, booking type, pax count,
                        // booked-by company and seats to phoneToConfirmBooking.
                        new AlertDialog.Builder(ReservationChartListActivity.this)
                                .setTitle("Confirm Phone Booking")
                                .setIcon(R.drawable.ic_launcher)
                                .setMessage("Are you sure want to confirm phone booking?")
                                .setCancelable(false)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        phoneToConfirmBooking(item.getCompanyID(), item.getPNRNO(), item.getBookingTypeID(), String.valueOf(item.getTotalPax()),
                                                item.getBookedByCompanyID(), item.getSeatNo());
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // do nothing
                                    }
                                }).show();
                    } catch (Exception e) {
                    }
                }
            }, new ReservationChartAdapter.MassMessageListener() {
                @Override
                public void onMassMessage(final List<PassengerDetail> additionalPassengerDetails) {
                    try {
                        // The dialog shows the first passenger's bulk text. Yes sends flag 4 with
                        // every PNR joined by commas, plus the company id and mobile number of the
                        // first passenger; for PNRs P1 and P2 the first argument is "P1,P2".
                        new AlertDialog.Builder(ReservationChartListActivity.this)
                                .setTitle("Are you sure send bulk message?")
                                .setIcon(R.drawable.ic_launcher)
                                .setMessage(additionalPassengerDetails.get(0).getMassMessage())
                                .setCancelable(false)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                        // send msg to all
                                        StringBuilder str = new StringBuilder();
                                        String pax, mobile;
                                        pax = "";
                                        mobile = "";
                                        for (int jj = 0; jj < additionalPassengerDetails.size(); jj++) {
                                            if (jj == 0) {
                                                str.append(additionalPassengerDetails.get(jj).getPNRNO());
                                                pax = String.valueOf(additionalPassengerDetails.get(jj).getCompanyID());
                                                mobile = additionalPassengerDetails.get(jj).getPAXMobileNo();
                                            } else {
                                                str.append(",")
                                                        .append(additionalPassengerDetails.get(jj).getPNRNO());
                                            }
                                        }
                                        // call send cro message
                                        sendCroMessage(str.toString(), pax, mobile, "4", String.valueOf(additionalPassengerDetails.get(0).getPickupTime()));
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // do nothing
                                    }
                                }).show();
                    } catch (Exception e) {
                    }
                }
            });

            // Replaces whatever adapter the list had, including the schedule adapter from the
            // other mode.
            reservationList.setAdapter(chartAdapter);
        } else {
            // clear adapter
            reservationList.setAdapter(null);
            buttonContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        session.setFromReservationChartVan(false);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_chart_list);

        // Replaces the process-wide default handler, so uncaught exceptions on any thread go to
        // CrashReportHandler with this screen's tag.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, logTag));

        initViews();
    }
}
