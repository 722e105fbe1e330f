/*
 * Lets a branch user find an existing booking and hand it to a seat-chart screen for modification.
 * A lookup starts from a PNR number through loadPnrDetails, or from a mobile, email or name
 * through searchByMobileEmailName, whose listed matches feed back into loadPnrDetails when tapped.
 * A successful PNR load copies the first booking record into fields and views, looks up the from
 * and to city ids in the local database, and calls loadSchedules, which fills a set of parallel
 * arrays and the journey time spinner and preselects the schedule matching the booking. Picking a
 * new journey date also reloads the schedules, and choosing a spinner entry copies one index of
 * those arrays into the single-schedule fields. The modify button proceeds only when the loaded
 * booking allows modification and a city pair, date and schedule are all set; it then passes
 * booking, schedule and session values as extras to PNRModifyChartActivity.
 */
package com.galnofen.its.busconnect.modifyticket;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.SearchableTripAdapter;
import app.adapters2.StringSpinnerAdapter;
import app.network.ApiClient;
import androidx.core.app.ActivityCompat;
import app.request.AvailabilityRequest;
import app.request.MobileEmailVerifyRequest;
import app.request.PnrBranchRequest;
import app.session.SessionPrefs;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.AgentBookingResponse;
import com.galnofen.its.busconnect.api.response.PnrSearchResponse;
import com.galnofen.its.busconnect.api.response.ScheduleResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All state lives in instance fields shared by the click handlers and the Retrofit callbacks;
 * enqueue delivers those callbacks on the Android main thread, so they update fields and views
 * directly.
 */
public class ModifyTicketActivity extends AppCompatActivity {

    private SessionPrefs session;
    private BusConnectDatabase database;
    private ProgressBar progressBar;
    /**
     * Read from the session in onCreate and sent with both the PNR lookup and the
     * mobile/email/name search.
     */
    private int sessionCompanyId;
    private int sessionBranchId;
    private int sessionBranchUserId;
    /**
     * Also read from the session, at the end of onCreate; these feed the schedule request and the
     * extras of the chart screen.
     */
    private int companyId;
    private int branchId;
    private int branchUserId;
    /**
     * Both come from the chosen spinner entry; timeId must be non-zero for the modify button to
     * proceed.
     */
    private int routeId;
    private int timeId;
    /**
     * Local ids found by city name after a PNR load; while either is zero the modify button shows
     * an invalid city message.
     */
    private int fromCityId;
    private int toCityId;

    private EditText pnrSearchInput;
    private EditText journeyDateInput;
    private Spinner searchTypeSpinner;
    private Button clearButton;
    private Button viewPnrButton;
    private Button cancelButton;
    private Button modifyButton;
    private ImageButton backButton;
    private TextView headerLogo;

    /**
     * The month-first format parses the picker's output and the day-first format produces the text
     * shown and sent; both use the device locale.
     */
    private SimpleDateFormat timeFormatMonthFirst;
    private SimpleDateFormat timeFormatDayFirst;

    /**
     * The response list and the arrays below are parallel, share one length and are indexed by
     * spinner position; a successful schedule load rebuilds them together.
     */
    private List<ScheduleResponse.RouteDetail> schedules;
    private StringSpinnerAdapter scheduleAdapter;
    private String[] scheduleLabels;
    /**
     * Despite its name this array holds each schedule's route time id, which the spinner listener
     * copies into timeId.
     */
    private int[] scheduleCompanyIds;
    private int[] scheduleRouteIds;
    private String[] scheduleRouteTimeNames;
    private String[] scheduleRouteNames;
    private String[] scheduleBusNos;
    private String[] scheduleStartTimes;
    private String[] scheduleBusIds;
    private String[] scheduleKilometers;
    private String[] scheduleRouteCompanyIds;
    /**
     * Boxed so it takes the response's same-day value as given; it is unboxed into psiIsSameDay
     * when an entry is selected.
     */
    private Integer[] schedulePsiSameDay;
    private String[] scheduleMainTimes;

    /**
     * Holds either the day-first value from the picker or, after a PNR load, the response's
     * journey date string as given; loadSchedules sends it as is.
     */
    private String journeyDate;
    private String busNo;
    private String startTime;
    private String mainTime;
    private String busId;
    private String kilometer;
    private String routeName;
    private String routeTime;
    private String busNoValue;
    private String bookingTypeId;
    private String camIsOnline;
    private String parametersOut;
    /**
     * psiIsSameDay comes from the chosen schedule, while ticketSeqNo holds the booking's same-day
     * value and, with the route ids, picks the schedule to preselect.
     */
    private int psiIsSameDay;
    private int ticketSeqNo;
    private String routeCompanyId;

    /**
     * Display fields start as empty strings so the text views never receive null before a load;
     * loadPnrDetails resets most of them before each request.
     */
    private String pnrNo = "";
    private String bookingDate = "";
    private String journeyDateLabel = "";
    private String fromCity = "";
    private String toCity = "";
    private String departureTime = "";
    private String seatNo = "";
    private String totalAmount = "";
    private String bookingBy = "";
    private String pickupName = "";
    private String bookingType = "";
    /**
     * The booking's route and route time ids, kept as strings and compared with each schedule's
     * numeric ids after String.valueOf.
     */
    private String pnrRouteTimeId;
    private String pnrRouteId;
    private String passengerName = "";
    private String passengerMobile = "";
    private String passengerEmail = "";
    private String remarks = "";
    /**
     * Pickup and drop ids stay "0" until a successful PNR load replaces them.
     */
    private String pickUpId = "0";
    private String dropId = "0";
    private int totalPassengers;
    private String pnrBranchId;
    private String pnrBranchName;
    private String pnrTicketNo;
    private String agentId;
    private String agentName;
    private String agentTicketNo;
    private String pnrBranchUserId;
    private String branchUserFullName;
    /**
     * Set from the booking's modify flag; the modify button requires it to be numeric text equal
     * to 1.
     */
    private String canModify;
    private String ticketStatus = "";

    private LinearLayout pnrDetailLayout;
    private TextView pnrNoText;
    private TextView bookingDateText;
    private TextView journeyDateText;
    private TextView fromCityText;
    private TextView toCityText;
    private TextView departureTimeText;
    private TextView seatNoText;
    private TextView totalAmountText;
    private TextView pickupNameText;
    private TextView bookingByText;
    private TextView bookingTypeText;
    private TextView passengerNameText;
    private TextView busNoText;
    private TextView ticketStatusText;
    private TextView mobileText;
    /**
     * Shows the matches of a mobile/email/name search; hidden when a match is tapped or when
     * switching back to PNR search.
     */
    RecyclerView pnrListView;

    /**
     * Kept as a field so the date-set callback can read the picker's minimum and maximum dates.
     */
    private DatePickerDialog journeyDatePicker = null;
    private Spinner journeyTimeSpinner;

    /**
     * Spinner position whose values sit in the single-schedule fields, or -1 when none; a new date
     * pick and every failed schedule load reset it.
     */
    private int selectedScheduleIndex = -1;
    private boolean schedulesLoaded = false;
    /**
     * One Retrofit service instance serves the three requests made here.
     */
    private final ApiInterface apiService =
            ApiClient.getRetrofit().create(ApiInterface.class);
    /**
     * Position to preselect in the spinner; reset to 0 at the start of each successful load and
     * moved to the schedule matching the booking.
     */
    private int selectedSchedulePosition = 0;

    /**
     * Shared by the load and modify buttons and refreshed when a booking appears, so a tap within
     * one second of any of these events is ignored.
     */
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_ticket_activity);

        pnrSearchInput = findViewById(R.id.txtPNRNoSearch);

        timeFormatMonthFirst = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
        timeFormatDayFirst = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        // The session supplies ids, names, date limits and display settings that the rest of the
        // activity reads.
        session = new SessionPrefs(this);
        database = BusConnectDatabase.getInstance(this);

        progressBar = findViewById(R.id.progressbar_modify_ticket);
        pnrDetailLayout = findViewById(R.id.linearPNRDetail);

        pnrSearchInput = findViewById(R.id.txtPNRNoSearch);
        pnrNoText = findViewById(R.id.txtPNRNo);
        totalAmountText = findViewById(R.id.txtTotalAmount);
        passengerNameText = findViewById(R.id.txtName);
        fromCityText = findViewById(R.id.txtFrom);
        toCityText = findViewById(R.id.txtTo);
        departureTimeText = findViewById(R.id.txtTime);
        mobileText = findViewById(R.id.txtMobile);
        bookingTypeText = findViewById(R.id.txtBookingType);
        seatNoText = findViewById(R.id.txtSeatNo);
        bookingByText = findViewById(R.id.txtBookingBy);
        pickupNameText = findViewById(R.id.txtPickupName);
        journeyDateText = findViewById(R.id.txtJourneyDate);
        bookingDateText = findViewById(R.id.txtBookingDate);
        ticketStatusText = findViewById(R.id.txtTicketStatus);
        busNoText = findViewById(R.id.txtbusno);
        journeyDateInput = findViewById(R.id.et_journeyDate);
        journeyTimeSpinner = findViewById(R.id.et_journeyTime);

        backButton = findViewById(R.id.back_btn);
        headerLogo = findViewById(R.id.header_logo);
        ImageView homeImage = findViewById(R.id.img_home);
        searchTypeSpinner = findViewById(R.id.spSearchType);
        pnrListView = findViewById(R.id.rvPnrList);
        // Position 0 is PNR search and position 1 is mobile/email/name search; the load button's
        // handler branches on these positions.
        List<String> spinnerArray = new ArrayList<>();
        spinnerArray.add("PNR No.");
        spinnerArray.add("Mobile/Email/Name");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,  R.layout.spinner_item, spinnerArray);
        searchTypeSpinner.setAdapter(adapter);
        searchTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Switching type clears the input and hides the booking detail; only PNR mode also
                // hides the result list, so a list from an earlier search stays visible in mode 1.
                switch (position){
                    case 0:
                        pnrSearchInput.setHint("PNR No");
                        pnrListView.setVisibility(View.GONE);
                        pnrDetailLayout.setVisibility(View.GONE);
                        pnrSearchInput.setText("");
                        viewPnrButton.setText("Load PNR");
                        break;
                    case 1:
                        pnrDetailLayout.setVisibility(View.GONE);
                        pnrSearchInput.setText("");
                        pnrSearchInput.setHint("Mobile/Name/Email");
                        viewPnrButton.setText("View Detail");
                        break;
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        headerLogo.setText("Modify Ticket");
        backButton.setOnClickListener(v -> finish());
        homeImage.setOnClickListener(v -> openHome(v));

        clearButton = findViewById(R.id.btnClear);
        viewPnrButton = findViewById(R.id.btnViewPNRDetail);

        // Captured once here; a session change after onCreate does not reach the two lookup
        // requests.
        sessionCompanyId = session.getCompanyId();
        sessionBranchId = session.getBranchId();
        sessionBranchUserId = session.getBranchUserId();

        clearButton.setOnClickListener(v -> {
            pnrSearchInput.setText("");
        });

        viewPnrButton.setOnClickListener(v -> {
            // An exception from the timing check is swallowed and the lookup still runs. For
            // example, a tap at 5000 ms of uptime followed by one at 5600 ms gives 600, below
            // 1000, so the second tap does nothing.
            try {
                // Prevent double-click within 1 second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
            } catch (Exception ignored) {
            }

            // In PNR mode the trimmed text is sent as the PNR number; blank input only shows a
            // toast.
            if(searchTypeSpinner.getSelectedItemPosition()==0){
                if(pnrSearchInput.getText().toString().trim().length()>0){
                    String pnrNumber = pnrSearchInput.getText().toString().trim();
                    loadPnrDetails(pnrNumber);
                }else{
                    Toast.makeText(ModifyTicketActivity.this,"Please enter valid PNR No",Toast.LENGTH_LONG).show();
                }
            }else{
                // Here the position is not 0, so a search is made unless mode 1 has blank input.
                if(searchTypeSpinner.getSelectedItemPosition()!=1 || !TextUtils.isEmpty(pnrSearchInput.getText().toString().trim())){
                    searchByMobileEmailName();
                }else{
                    Toast.makeText(ModifyTicketActivity.this,"Please enter Mobile/Name/Email",Toast.LENGTH_SHORT).show();
                }
            }
        });

        cancelButton = findViewById(R.id.btnCancel);
        // Only hides the detail panel; the loaded booking fields and schedules are kept.
        cancelButton.setOnClickListener(v -> {
            pnrDetailLayout.setVisibility(View.GONE);
        });

        modifyButton = findViewById(R.id.btnModifyTicket);
        modifyButton.setOnClickListener(v -> {
            // canModify comes from the last PNR load; when it is empty or not 1, the dialog below
            // refuses modification and nothing is sent on.
            if(!TextUtils.isEmpty(canModify) && Integer.parseInt(canModify)==1){
                try {
                    // Prevent double-click within 1 second
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                } catch (Exception ignored) {
                }

                // The city ids stay zero until a PNR load sets them from the database.
                if (fromCityId != 0 && toCityId != 0) {
                    // A date, a non-zero time id and a chosen spinner entry are all needed; a
                    // failed schedule load or a new date pick sets the index to -1, which blocks
                    // this branch.
                    if (journeyDate != null && journeyDate.length() > 0 && timeId != 0 && selectedScheduleIndex >= 0) {
                        // The chart screen receives values from three sources: the chosen
                        // schedule, the loaded booking and the session.
                        Intent intent = new Intent(ModifyTicketActivity.this, PNRModifyChartActivity.class);

                        // Add the required extras
                        intent.putExtra("FROMCITY_NAME", fromCity);
                        intent.putExtra("TOCITY_NAME", toCity);
                        intent.putExtra("COMPANY_ID", companyId);
                        intent.putExtra("ROUTE_ID", routeId);
                        intent.putExtra("TIME_ID", timeId);
                        intent.putExtra("FROMCITY_ID", fromCityId);
                        intent.putExtra("TOCITY_ID", toCityId);
                        intent.putExtra("BRANCH_ID", branchId);
                        intent.putExtra("BRANCHUSER_ID", branchUserId);
                        intent.putExtra("ROUTE_NAME", routeName);
                        intent.putExtra("BUS_NO", busNoValue);
                        intent.putExtra("ROUTE_TIME", routeTime);
                        intent.putExtra("JOURNEY_DATE", journeyDate);
                        // Company and branch names and the branch code come from the session, not
                        // from the booking.
                        intent.putExtra("COMPANY_NAME", session.getCompanyName());
                        intent.putExtra("BRANCH_NAME", session.getBranchName());
                        intent.putExtra("BRANCH_CODE", session.getBranchCode());
                        intent.putExtra("START_TIME", startTime);
                        intent.putExtra("BusID", busId);
                        intent.putExtra("Kilometer", kilometer);

                        // Passenger, contact, pickup, drop and amount values come from the loaded
                        // booking, not from the chosen schedule.
                        intent.putExtra("PassengerName", passengerName);
                        intent.putExtra("PassengerMobile", passengerMobile);
                        intent.putExtra("PassengerEmail", passengerEmail);
                        intent.putExtra("Remarks", remarks);

                        intent.putExtra("PickUpId", pickUpId);
                        intent.putExtra("DropId", dropId);

                        intent.putExtra("PNRNo", pnrNo);

                        intent.putExtra("TotalPassenger", totalPassengers);
                        intent.putExtra("TotalAmount", totalAmount);

                        // This is the booking's original route time id, separate from TIME_ID,
                        // which belongs to the newly chosen schedule.
                        intent.putExtra("RT_RouteTimeID", pnrRouteTimeId);

                        intent.putExtra("BookingTypeId", bookingTypeId);
                        intent.putExtra("CAM_IsOnline", camIsOnline);
                        intent.putExtra("ParametersOut", parametersOut);

                        intent.putExtra("MainTime", mainTime);

                        intent.putExtra("SeatNo", seatNo);
                        intent.putExtra("ROUTE_TIME", routeTime);

                        intent.putExtra("PSI_IsSameDay", psiIsSameDay);
                        intent.putExtra("RouteCompanyId", routeCompanyId);

                        // Branch, agent and branch-user details of the original booking, passed
                        // through unchanged.
                        intent.putExtra("PnrDetails_BM_BranchID", pnrBranchId);
                        intent.putExtra("PnrDetails_BM_BranchName", pnrBranchName);
                        intent.putExtra("PnrDetails_BBI_TicketNo", pnrTicketNo);
                        intent.putExtra("PnrDetails_AM_AgentID", agentId);
                        intent.putExtra("PnrDetails_AM_AgentName", agentName);
                        intent.putExtra("PnrDetails_ABI_AgentTicketNo", agentTicketNo);
                        intent.putExtra("PnrDetails_BUM_BranchUserID", pnrBranchUserId);
                        intent.putExtra("PnrDetails_BUM_FullName", branchUserFullName);

                        session.setStartTime(startTime);
                        session.setStartTime(mainTime);
                        startActivity(intent);
                    } else {
                        Toast.makeText(ModifyTicketActivity.this, "Please select valid journey date and time !", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ModifyTicketActivity.this, "Invalid city !", Toast.LENGTH_LONG).show();
                }
            }else{
                // The dialog cannot be dismissed by back or an outside touch; its OK button clears
                // the input and hides the detail panel.
                AlertDialog.Builder builder = new AlertDialog.Builder(ModifyTicketActivity.this);
                builder.setTitle("Ticket Modification");
                builder.setMessage("You Cannot Modify This PNR");
                builder.setCancelable(false);

                builder.setPositiveButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                pnrSearchInput.setText("");
                                pnrDetailLayout.setVisibility(View.GONE);
                            }
                        });

                AlertDialog alert11 = builder.create();
                // Showing a dialog on a finishing activity can fail with a window error, so it is
                // shown only while the activity is live.
                if (!isFinishing()) {
                    alert11.show();
                }
            }
        });

        // Journey Date Input
        journeyDateInput.setOnClickListener(v -> {
            // Opening the picker clears the chosen schedule, so modification stays blocked until
            // an entry is selected again or a new load selects one.
            selectedScheduleIndex = -1;

            // The picker always opens on today's date, whatever journey date is shown.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            try {
                journeyDatePicker = new DatePickerDialog(
                        ModifyTicketActivity.this,
                        R.style.DateDialogTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                                // The picker's month is zero-based, hence the +1; the values are
                                // unpadded and end with a space, which the lenient month-first
                                // parse accepts and ignores.
                                String inputDate = (selectedMonth + 1) + "-" + selectedDay + "-" + selectedYear + " ";
                                String formattedDate = "";

                                try {
                                    Date date = timeFormatMonthFirst.parse(inputDate);
                                    formattedDate = timeFormatDayFirst.format(date);

                                    // Get min/max dates from the date picker
                                    final Date minDate = timeFormatMonthFirst.parse(
                                            timeFormatMonthFirst.format(new Date(journeyDatePicker.getDatePicker().getMinDate())));
                                    final Date maxDate = timeFormatMonthFirst.parse(
                                            timeFormatMonthFirst.format(new Date(journeyDatePicker.getDatePicker().getMaxDate())));

                                    // Validate date range
                                    if (date.getTime() < minDate.getTime()) {
                                        Toast.makeText(ModifyTicketActivity.this,
                                                "You don't have rights to select this date", Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                    if (date.getTime() > maxDate.getTime()) {
                                        Toast.makeText(ModifyTicketActivity.this,
                                                "You don't have rights to select this date", Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                } catch (ParseException e) {
                                    // On a parse failure formattedDate stays empty, and that empty
                                    // value is still written to the field and used for the
                                    // schedule load.
                                    e.printStackTrace();
                                }

                                // journeyDate is read back from the field so the stored value
                                // matches the text shown.
                                journeyDateInput.setText(formattedDate);
                                journeyDate = journeyDateInput.getText().toString();
                                // Each accepted date reloads the schedule list for the current
                                // city pair.
                                loadSchedules();
                            }
                        },
                        year, month, day
                );

                // Set min and max date range
                try {
                    // Set max date (current date + advance days)
                    calendar.add(Calendar.DATE, session.getAdvanceDateShow());
                    long maxDate = calendar.getTimeInMillis();
                    journeyDatePicker.getDatePicker().setMaxDate(maxDate);

                    // Set min date (current date - back days)
                    calendar.add(Calendar.DATE, -(session.getAdvanceDateShow() + session.getBackDays()));
                    long minDate = calendar.getTimeInMillis();
                    journeyDatePicker.getDatePicker().setMinDate(minDate);
                } catch (Exception e) {
                }

                // Any failure while setting the range is ignored above, and the dialog still
                // opens.
                journeyDatePicker.show();
            } catch (Exception ignored) {
            }
        });

        // Journey Time Spinner
        journeyTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Copies one index of every parallel array into the single-schedule fields; the
                // adapter is built from scheduleLabels, which has the same length, so each
                // position the spinner reports is in range for the current load.
                routeId = scheduleRouteIds[position];
                timeId = scheduleCompanyIds[position];
                routeTime = scheduleRouteTimeNames[position];
                routeName = scheduleRouteNames[position];
                busNoValue = scheduleBusNos[position];
                startTime = scheduleStartTimes[position];

                busId = scheduleBusIds[position];
                kilometer = scheduleKilometers[position];

                // Marks a schedule as chosen; the modify button requires this index to be at least
                // 0.
                selectedScheduleIndex = position;

                mainTime = scheduleMainTimes[position];
                routeCompanyId = scheduleRouteCompanyIds[position];
                psiIsSameDay = schedulePsiSameDay[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Same session values as the session-prefixed ids, kept separately for the schedule
        // request and the chart screen.
        companyId = session.getCompanyId();
        branchId = session.getBranchId();
        branchUserId = session.getBranchUserId();
    }

    // Method for load pnr details
    private void loadPnrDetails(String pnrNo) {
        // Hide keyboard
        try {
            // The keyboard is hidden so the detail panel is visible when the reply arrives; a
            // failure here is ignored.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(pnrSearchInput.getWindowToken(), 0);
        } catch (Exception ignored) {
        }

        // Reset the PNR detail values
        this.pnrNo = "";
        // Only these display fields are reset; ids such as pickUpId, canModify and the route ids
        // keep the previous booking's values until a successful reply replaces them.
        this.bookingDate = "";
        this.journeyDateLabel = "";
        this.fromCity = "";
        this.toCity = "";
        this.departureTime = "";
        this.seatNo = "";
        this.totalAmount = "";
        this.bookingBy = "";
        this.pickupName = "";
        this.bookingType = "";
        this.passengerName = "";
        this.passengerMobile = "";

        // The progress bar stays visible until either callback hides it.
        progressBar.setVisibility(View.VISIBLE);

        // Block touches while loading
        try {
            // Both callbacks clear this flag, so the window does not stay untouchable after a
            // reply or a network failure.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ignored) {
        }

        // The parameter pnrNo shadows the field of the same name, which is why the callback writes
        // ModifyTicketActivity.this.pnrNo; the ids are the session values captured in onCreate.
        PnrBranchRequest pnrBranchRequest = new PnrBranchRequest(sessionCompanyId, sessionBranchId, sessionBranchUserId, pnrNo, "YOUR_API_KEY");
        apiService.GetPNRAllDetails(pnrBranchRequest).enqueue(new Callback<AgentBookingResponse>() {
            @Override
            public void onResponse(Call<AgentBookingResponse> call, Response<AgentBookingResponse> response) {
                // Loading state is undone first, whatever the outcome of the checks below.
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }

                // Three checks in turn: HTTP success with a body, status 1, and a non-empty data
                // list; only the first record is used.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            if (response.body().getData() != null && response.body().getData().size() > 0) {
                                // Every booking field is copied from the first record before any
                                // view changes, so the modify button later sees one booking's
                                // values together.
                                bookingTypeId = response.body().getData().get(0).getBookingTypeID();
                                toCity = response.body().getData().get(0).getToCity();
                                journeyDateLabel = response.body().getData().get(0).getJourneyDate();
                                bookingDate = response.body().getData().get(0).getBookingDate();
                                pnrRouteId = response.body().getData().get(0).getRMRouteID();
                                ModifyTicketActivity.this.pnrNo = response.body().getData().get(0).getPNRNO();
                                totalAmount = response.body().getData().get(0).getTotalAmount();
                                fromCity = response.body().getData().get(0).getFromCity();
                                bookingBy = response.body().getData().get(0).getBookedBy();
                                bookingType = response.body().getData().get(0).getBookingType();
                                busNo = response.body().getData().get(0).getBusNo();
                                pnrRouteTimeId = response.body().getData().get(0).getRTRouteTimeID();
                                seatNo = response.body().getData().get(0).getSeatNo();
                                departureTime = response.body().getData().get(0).getJourneyTime();
                                pickupName = response.body().getData().get(0).getPickupName();
                                passengerMobile = response.body().getData().get(0).getPhoneNo();
                                ticketStatus = response.body().getData().get(0).getTicketStatus();
                                passengerName = response.body().getData().get(0).getPassengerName();
                                passengerEmail = response.body().getData().get(0).getJMEmailID();
                                remarks = response.body().getData().get(0).getJMRemarks();
                                pickUpId = response.body().getData().get(0).getPMPickupID();
                                dropId = response.body().getData().get(0).getDMDropID();
                                totalPassengers = response.body().getData().get(0).getTotalSeat();
                                camIsOnline = response.body().getData().get(0).getCAMIsOnline();
                                canModify = response.body().getData().get(0).getAllowModifyPNR();
                                // A null parameters value becomes an empty string and a null
                                // same-day value becomes 0, which the schedule match then compares
                                // against.
                                parametersOut = response.body().getData().get(0).getParametersOut() == null ? ""
                                        : response.body().getData().get(0).getParametersOut();
                                ticketSeqNo = response.body().getData().get(0).getPSIIsSameDay() == null ? 0
                                        : response.body().getData().get(0).getPSIIsSameDay();
                                pnrBranchId = response.body().getData().get(0).getBMBranchID();
                                pnrBranchName = response.body().getData().get(0).getBMBranchName();
                                pnrTicketNo = response.body().getData().get(0).getBBITicketNo();
                                agentId = response.body().getData().get(0).getAMAgentID();
                                agentName = response.body().getData().get(0).getAMAgentName();
                                agentTicketNo = response.body().getData().get(0).getABIAgentTicketNo();
                                pnrBranchUserId = response.body().getData().get(0).getBUMBranchUserID();
                                branchUserFullName = response.body().getData().get(0).getBUMFullName();

                                // An empty PNR number in the record counts as not found: the panel
                                // is hidden, yet the views and city ids below are still updated
                                // and no schedules load.
                                if (ModifyTicketActivity.this.pnrNo.length() > 0) {
                                    pnrDetailLayout.setVisibility(View.VISIBLE);
                                    // Refreshing the click time means a modify tap within one
                                    // second of the panel appearing is ignored.
                                    lastClickTime = SystemClock.elapsedRealtime();
                                } else {
                                    Toast.makeText(ModifyTicketActivity.this, "Invalid PNR No !!!", Toast.LENGTH_LONG).show();
                                    pnrDetailLayout.setVisibility(View.GONE);
                                }

                                pnrNoText.setText(ModifyTicketActivity.this.pnrNo);
                                totalAmountText.setText(ModifyTicketActivity.this.totalAmount);
                                passengerNameText.setText(ModifyTicketActivity.this.passengerName);
                                fromCityText.setText(ModifyTicketActivity.this.fromCity);
                                toCityText.setText(ModifyTicketActivity.this.toCity);
                                departureTimeText.setText(ModifyTicketActivity.this.departureTime);

                                // With the hide setting on, the row shows "Call" instead of the
                                // number; tapping it still dials passengerMobile.
                                if (session.getIsHidePhoneNo().equals("1")) {
                                    mobileText.setText("Call");
                                } else {
                                    mobileText.setText("" + ModifyTicketActivity.this.passengerMobile);
                                }

                                bookingTypeText.setText(ModifyTicketActivity.this.bookingType);
                                seatNoText.setText(ModifyTicketActivity.this.seatNo);
                                bookingByText.setText(ModifyTicketActivity.this.bookingBy);
                                pickupNameText.setText(ModifyTicketActivity.this.pickupName);
                                journeyDateText.setText(ModifyTicketActivity.this.journeyDateLabel);
                                bookingDateText.setText(ModifyTicketActivity.this.bookingDate);
                                ticketStatusText.setText(ModifyTicketActivity.this.ticketStatus);
                                busNoText.setText(ModifyTicketActivity.this.busNo);

                                // Look up the local city ids of the PNR's from and to cities for the schedule request
                                fromCityId = database.getBusConnectDao().getCityIdByName(fromCity);
                                toCityId = database.getBusConnectDao().getCityIdByName(toCity);

                                try {
                                    // The journey date is taken from the response without
                                    // reformatting and becomes the date sent by loadSchedules.
                                    journeyDate = journeyDateLabel;
                                    journeyDateInput.setText(journeyDate);
                                } catch (Exception ignored) {
                                }

                                // Schedules are requested only for a real PNR number, using the
                                // city ids just looked up.
                                if (!TextUtils.isEmpty(ModifyTicketActivity.this.pnrNo)) {
                                    loadSchedules();
                                }

                                // The number or "Call" text is styled as a link, and each load
                                // sets the listener again, replacing the previous one.
                                if (mobileText.getText().toString().length() > 0) {
                                    mobileText.setPaintFlags(mobileText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                    mobileText.setTextColor(Color.BLUE);
                                    mobileText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // From Android M, CALL_PHONE is a runtime permission:
                                            // without it this tap only requests it with code 100
                                            // and places no call.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                int permissionCheck = ContextCompat.checkSelfPermission(ModifyTicketActivity.this,
                                                        Manifest.permission.CALL_PHONE);
                                                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                                                    ActivityCompat.requestPermissions(ModifyTicketActivity.this,
                                                            new String[]{Manifest.permission.CALL_PHONE},
                                                            100);
                                                } else {
                                                    try {
                                                        // ACTION_CALL starts dialing straight away; a
                                                        // failure to start it is only logged.
                                                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                                                        callIntent.setData(Uri.parse("tel:" + passengerMobile));
                                                        startActivity(callIntent);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } else {
                                                // Before M the permission is granted at install
                                                // time, so the call starts directly.
                                                try {
                                                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                                                    callIntent.setData(Uri.parse("tel:" + passengerMobile));
                                                    startActivity(callIntent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });
                                }
                            } else {
                                pnrDetailLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // A reply with status 1 but no data hides the panel and shows the
                            // server's message.
                            pnrDetailLayout.setVisibility(View.GONE);
                            Toast.makeText(ModifyTicketActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Any status other than 1 hides the panel and shows the server's message.
                        pnrDetailLayout.setVisibility(View.GONE);
                        Toast.makeText(ModifyTicketActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // An HTTP error or an empty body hides the panel and shows a generic message.
                    pnrDetailLayout.setVisibility(View.GONE);
                    Toast.makeText(ModifyTicketActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AgentBookingResponse> call, Throwable t) {
                // On a network failure the loading state is undone; the reset fields stay empty
                // while the views keep their earlier text.
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                Toast.makeText(ModifyTicketActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Requests the bus schedules for the current city pair and journeyDate, then rebuilds the
     * parallel arrays and the time spinner from the reply. It runs after each PNR load and each
     * accepted date pick, and reads companyId, branchId and branchUserId, which onCreate sets.
     */
    private void loadSchedules() {
        progressBar.setVisibility(View.VISIBLE);
        // Every id is sent as a string; the last argument is a session setting.
        AvailabilityRequest availabilityRequest = new AvailabilityRequest(
                String.valueOf(companyId),
                String.valueOf(branchId),
                String.valueOf(branchUserId),
                String.valueOf(fromCityId),
                String.valueOf(toCityId),
                "YOUR_API_KEY",
                journeyDate,
                session.getIsAvailableRoutesDd()
        );

        apiService.Get_BusSchedules_V2(availabilityRequest).enqueue(new Callback<ScheduleResponse>() {
            @Override
            public void onResponse(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // This request sets no touch block of its own; clearing a flag that is not set
                    // has no effect.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }

                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        // With status 1, the DAO's clearAll runs before the list is checked, so it
                        // runs even when no schedules come back.
                        database.getBusConnectDao().clearAll();
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            // Preselection restarts at position 0 for every load.
                            schedulesLoaded = true;
                            selectedSchedulePosition = 0;
                            schedules = response.body().getData();

                            // Each array gets the list's length, so one spinner position indexes
                            // all of them.
                            scheduleCompanyIds = new int[response.body().getData().size()];
                            scheduleRouteIds = new int[response.body().getData().size()];
                            scheduleRouteTimeNames = new String[response.body().getData().size()];
                            scheduleRouteNames = new String[response.body().getData().size()];
                            scheduleBusNos = new String[response.body().getData().size()];
                            scheduleStartTimes = new String[response.body().getData().size()];
                            scheduleLabels = new String[response.body().getData().size()];
                            scheduleBusIds = new String[response.body().getData().size()];
                            scheduleKilometers = new String[response.body().getData().size()];
                            scheduleRouteCompanyIds = new String[response.body().getData().size()];
                            schedulePsiSameDay = new Integer[response.body().getData().size()];
                            scheduleMainTimes = new String[response.body().getData().size()];

                            for (int nCounter = 0; nCounter < schedules.size(); ++nCounter) {
                                scheduleCompanyIds[nCounter] = schedules.get(nCounter).getRouteTimeID();
                                scheduleRouteIds[nCounter] = schedules.get(nCounter).getRouteID();
                                scheduleRouteTimeNames[nCounter] = schedules.get(nCounter).getRouteTime();
                                scheduleRouteNames[nCounter] = schedules.get(nCounter).getRouteName();
                                scheduleBusNos[nCounter] = schedules.get(nCounter).getBusNo();
                                scheduleStartTimes[nCounter] = schedules.get(nCounter).getStartTime();

                                // Each label is two spaces, the route time, " || " and the route
                                // name.
                                scheduleLabels[nCounter] = "  " + schedules.get(nCounter).getRouteTime() + " || "
                                        + schedules.get(nCounter).getRouteName();
                                scheduleBusIds[nCounter] = schedules.get(nCounter).getBusID();
                                scheduleKilometers[nCounter] = schedules.get(nCounter).getCurrentKM();
                                scheduleRouteCompanyIds[nCounter] = schedules.get(nCounter).getRouteCompanyID();
                                schedulePsiSameDay[nCounter] = schedules.get(nCounter).getIsSameDay();
                                scheduleMainTimes[nCounter] = schedules.get(nCounter).getMainTime();

                                // Check if this matches the selected PNR trip
                                if (!TextUtils.isEmpty(pnrRouteId) && pnrRouteId.equals(String.valueOf(schedules.get(nCounter).getRouteID())) &&
                                        !TextUtils.isEmpty(pnrRouteTimeId) && pnrRouteTimeId.equals(String.valueOf(schedules.get(nCounter).getRouteTimeID())) &&
                                        ticketSeqNo == schedules.get(nCounter).getIsSameDay()) {
                                    // A schedule matches when its route id, route time id and
                                    // same-day value all equal the booking's; if several match,
                                    // the last one wins. For example, with three schedules and a
                                    // match at index 2, the spinner is set to 2.
                                    selectedSchedulePosition = nCounter;
                                }
                            }

                            if (schedulesLoaded) {
                                // A new adapter replaces the previous list; its items are the
                                // labels built above.
                                scheduleAdapter = new StringSpinnerAdapter(ModifyTicketActivity.this, scheduleLabels);
                                journeyTimeSpinner.setAdapter(scheduleAdapter);

                                if (scheduleAdapter != null && scheduleAdapter.getCount() > 0) {
                                    // Position 0 is the spinner's default once the adapter is set
                                    // and its listener fills the fields for it, so only a later
                                    // match needs setSelection.
                                    if (selectedSchedulePosition > 0 && journeyTimeSpinner.getAdapter().getCount() > selectedSchedulePosition) {
                                        journeyTimeSpinner.setSelection(selectedSchedulePosition);
                                    }
                                }
                            } else {
                                Toast.makeText(ModifyTicketActivity.this,
                                        getResources().getString(R.string.title_server_response),
                                        Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Clearing the adapter empties the spinner. The arrays keep their
                            // old values, but the chosen schedule is cleared.
                            journeyTimeSpinner.setAdapter(null);
                            selectedScheduleIndex = -1;
                            // The toast is skipped when the activity is already finishing.
                            if (!isFinishing()) {
                                Toast.makeText(ModifyTicketActivity.this, "Oops schedule data unavailable !!!", Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        // A status other than 1 empties the spinner and clears the chosen
                        // schedule, as for an empty list.
                        journeyTimeSpinner.setAdapter(null);
                        selectedScheduleIndex = -1;
                        if (!isFinishing()) {
                            Toast.makeText(ModifyTicketActivity.this, "Oops schedule data unavailable !!!", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // An HTTP error or an empty body gets the same handling.
                    journeyTimeSpinner.setAdapter(null);
                    selectedScheduleIndex = -1;
                    if (!isFinishing()) {
                        Toast.makeText(ModifyTicketActivity.this, "Oops schedule data unavailable !!!", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ScheduleResponse> call, Throwable t) {
                // On a network failure the spinner is emptied and the index reset, so modification
                // stays blocked until a later load succeeds.
                progressBar.setVisibility(View.GONE);
                journeyTimeSpinner.setAdapter(null);
                selectedScheduleIndex = -1;
                if (!isFinishing()) {
                    Toast.makeText(ModifyTicketActivity.this, "Oops schedule data unavailable !!!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Starts the drawer activity with flags that clear the activities above it, then finishes this
     * screen so it does not stay in the back stack.
     */
    private void openHome(View v) {
        Intent intent = new Intent(this, NavigationDrawerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Sends the trimmed input as a mobile, email or name search and lists the matching bookings.
     * Tapping a match hides the list and calls loadPnrDetails with its PNR number, so the detail
     * flow is the same as a PNR search. Unlike the PNR lookup, this request does not block touches
     * while it runs.
     */
    public void searchByMobileEmailName() {
            progressBar.setVisibility(View.VISIBLE);
            // Uses the session ids captured in onCreate.
            MobileEmailVerifyRequest mobileEmailVerifyRequest = new MobileEmailVerifyRequest(
                    this.sessionCompanyId,
                    this.sessionBranchId,
                    this.sessionBranchUserId,
                    pnrSearchInput.getText().toString().trim(),
                    "YOUR_API_KEY"
            );
            apiService.GetPNRAllDetailsByMobileEmailName(mobileEmailVerifyRequest).enqueue(new Callback<PnrSearchResponse>() {
                @Override
                public void onResponse(Call<PnrSearchResponse> call, Response<PnrSearchResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        // This endpoint gives its status as a string, compared with "1", while the
                        // other two compare an int.
                        if (response.body().getStatus().equals("1")) {
                            if (response.body().getData() != null && response.body().getData().size() > 0) {
                                pnrListView.setVisibility(View.VISIBLE);
                                pnrDetailLayout.setVisibility(View.GONE);
                                // The adapter receives the response list; each row tap passes that
                                // row's PNR number on.
                                SearchableTripAdapter searchableTripAdapter = new SearchableTripAdapter(ModifyTicketActivity.this, response.body().getData(), new SearchableTripAdapter.OnTicketClickListener() {
                                    @Override
                                    public void onTicketClick(PnrSearchResponse.BookingDetail detail, int position) {
                                        pnrListView.setVisibility(View.GONE);
                                        loadPnrDetails(detail.getPnrNo());
                                    }
                                });
                                pnrListView.setAdapter(searchableTripAdapter);
                            } else {
                                // No matches: the list is emptied, both panels are hidden and the
                                // server's message is shown.
                                pnrListView.setAdapter(null);
                                pnrListView.setVisibility(View.GONE);
                                pnrDetailLayout.setVisibility(View.GONE);
                                Toast.makeText(ModifyTicketActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // A status other than "1" gets the same reset and message.
                            pnrListView.setAdapter(null);
                            pnrListView.setVisibility(View.GONE);
                            pnrDetailLayout.setVisibility(View.GONE);
                            Toast.makeText(ModifyTicketActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // An HTTP error or an empty body only shows a message; the list keeps
                        // whatever it showed before.
                        Toast.makeText(ModifyTicketActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<PnrSearchResponse> call, Throwable t) {
                    // On a network failure only the progress bar is hidden and a generic message
                    // shown.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(ModifyTicketActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            });

    }
}
