/*
 * Loads the passenger booking report for one route run and journey date, then lets staff act on
 * single bookings or whole pickup groups from the list. initViews reads the route, stop and
 * company ids from the launching intent and starts loadBookingReport, whose callback fills the
 * header from the first booking, groups the rows by pickup time and pickup point into a
 * LinkedHashMap, and hands that map, or a one-key slice of it picked in the spinner, to
 * showBookings. showBookings wires ServiceChartAdapter callbacks to confirmation dialogs that call
 * sendCustomerMessage, markSeatReported, markSeatNonReported, confirmPhoneBooking or showSmsLog.
 * After a seat change or a phone-booking confirmation succeeds, OK clicks refreshButton, which
 * reloads the whole report.
 */
package com.galnofen.its.busconnect.reservation_chart;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.EditableItemAdapter;
import app.adapters2.RemarksAdapter;
import app.network.ApiClient;
import app.request.PassengerBookingRequest;
import app.request.PickupVanRequest;
import app.request.PassengerBookingReportRequest;
import app.request.PnrVerifyRequest;
import app.request.SeatPickUpRequest;
import app.request.SeatNoPickUpRequest;
import app.session.SessionPrefs;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.ArrangementResponse;
import com.galnofen.its.busconnect.api.response.BookingDetailsResponse;
import com.galnofen.its.busconnect.api.response.MessageResponse;
import com.galnofen.its.busconnect.api.response.ObjectListResponse;
import com.galnofen.its.busconnect.api.response.SmsLogResponse;
import com.galnofen.its.busconnect.api.response.SmsResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import androidx.core.view.ViewCompat;

import java.text.ParseException;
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
 * Keeps the loaded report in fields so spinner selections can re-slice it without another request.
 * It also keeps one ProgressDialog reference and one retry-dialog reference, so a new request
 * first dismisses the dialog left by the previous one. Request parameters such as the route, stop
 * and company ids and the journey date are read once in initViews and reused by every request
 * built here.
 */
public class ReservationChartDetailsActivity extends AppCompatActivity {

    /**
     * Auth code placed in the report, SMS-log, phone-confirm, reported and non-reported request
     * bodies. The customer-message request built in sendCustomerMessage does not carry it.
     */
    private static final String APP_AUTH_CODE = "YOUR_APP_AUTH_CODE";

    /**
     * Screen name passed to the CrashReportHandler installed in onCreate.
     */
    private final String screenTag="Reservation_Chart_Details_Activity";

    private ImageButton backButton;
    private ProgressBar progressBar;
    private RecyclerView reservationList;
    private ServiceChartAdapter reservationAdapter;
    private LinearLayout driverOneLayout,driverTwoLayout;
    private TextView driverOneNameText,driverOneNumberText;
    private TextView driverTwoNameText,driverTwoNumberText;
    private TextView serviceNumberText,serviceNameText;
    private TextView subRouteSummaryText,seatSummaryText,seatCountSummaryText;
    private ImageView refreshButton;
    /**
     * Journey date as received in the intent extra, reformatted in initViews to day-month-year.
     * That reformatted string is what the report and non-reported requests send. If parsing fails
     * it keeps the received text, and it stays null when the activity starts without the extra.
     */
    private String journeyDate;
    /**
     * Route, time and stop ids come from intent extras and default to 0 when an extra is empty or
     * the journey-date extra is absent; companyId instead falls back to the session company. The
     * same values go into the report request and into every reported and non-reported request made
     * from this screen. phoneConfirmStatus holds the first row's status from the last
     * phone-confirm reply.
     */
    private int routeId,companyId,routeTime,fromStopId,toStopId,phoneConfirmStatus,isSameDay;
    /**
     * Message from the first row of the last phone-confirm reply, shown in the result dialog
     * whatever that row's status is.
     */
    private String phoneConfirmMessage;

    private ArrayAdapter<String> areaAdapter;
    private Spinner areaFilterSpinner;
    /**
     * Spinner entries: index 0 is "All Pickup" and the rest are group keys in the order their
     * first booking appeared. Entry i, for i > 0, therefore names the same group as the map's (i -
     * 1)th key, because both are built in the same loop with the same key.
     */
    private List<String> areaFilterItems;
    /**
     * Remarks typed in the non-reported dialog. The button handlers set it just before calling
     * markSeatNonReported, because that method reads this field instead of taking remarks as an
     * argument. It is set to an empty string when the session turns remarks off.
     */
    private String remarks = "";
    /**
     * Rows from the last report that returned data. The header, driver panels and grouping read
     * from it, and the driver dial handlers read index 0 again at tap time.
     */
    private List<BookingDetailsResponse.BookingItem> bookings;
    /**
     * bookingsByGroup maps "pickup time | pickup" to that group's bookings in first-seen order and
     * is rebuilt on each load that returns rows. filteredBookings is rebuilt on each spinner
     * selection other than position 0 and holds the same list objects as bookingsByGroup, not
     * copies.
     */
    private LinkedHashMap<String, List<BookingDetailsResponse.BookingItem>> bookingsByGroup, filteredBookings;

    /**
     * Format of journeyDate after initViews, and so of the date sent to the server.
     */
    private final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    /**
     * Format the incoming resJourneyDate extra is parsed with.
     */
    private final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private SessionPrefs session;
    private ApiInterface apiService;
    /**
     * Last dialog built by showRetryDialog. Kept so a newer failure can dismiss it before showing
     * another, and so its own buttons can dismiss it.
     */
    private AlertDialog retryDialog;
    /**
     * Single shared progress dialog for the message, phone-confirm, reported and non-reported
     * requests. Each of those methods dismisses any showing instance before creating a new one,
     * and both of its callbacks dismiss it, so overlapping requests leave the field pointing at
     * the newest dialog.
     */
    private ProgressDialog loadingDialog;

    /**
     * Installs the crash handler before initViews, so exceptions thrown while reading the extras
     * or during the first load reach it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_chart_details);

        // setDefaultUncaughtExceptionHandler is process-wide, so this replaces any default handler
        // set earlier, for all threads, until something else replaces it.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(ReservationChartDetailsActivity.this,screenTag));

        initViews();
    }

    /**
     * Binds views, reads the launch extras into fields, wires the toolbar buttons and starts the
     * first load. loadBookingReport is called last because it needs apiService, session, the
     * parsed ids, journeyDate and progressBar to be set already.
     */
    private void initViews() {
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        driverOneLayout = (LinearLayout) findViewById(R.id.driver_one_details);
        driverTwoLayout = (LinearLayout) findViewById(R.id.driver_two_details);
        driverOneNameText = (TextView) findViewById(R.id.txt_driver_name_one);
        driverOneNumberText = (TextView) findViewById(R.id.txt_driver_one_number);
        driverTwoNameText = (TextView) findViewById(R.id.txt_driver_two_name);
        driverTwoNumberText = (TextView) findViewById(R.id.txt_driver_two_number);
        areaFilterSpinner = (Spinner) findViewById(R.id.sp_filter_area);
        serviceNumberText = (TextView) findViewById(R.id.txt_service_number);
        serviceNameText = (TextView) findViewById(R.id.txt_service_name);
        subRouteSummaryText = (TextView) findViewById(R.id.txt_sub_route_summary);
        seatSummaryText = (TextView) findViewById(R.id.txt_seat_summary);
        seatCountSummaryText = (TextView) findViewById(R.id.txt_seat_count_summary);
        // Created before the extras are read because companyId falls back to the session company
        // id, and the first load needs it too.
        session = new SessionPrefs(ReservationChartDetailsActivity.this);
        // Without this extra none of the ids are read, so they keep their default of 0 and
        // journeyDate stays null for every later request.
        if (getIntent().hasExtra("resJourneyDate")) {
            Bundle bundle = getIntent().getExtras();
            journeyDate = bundle.getString("resJourneyDate");

            // Converts the year-month-day extra to day-month-year. A value that does not parse is
            // left as received and only the stack trace is printed, so the request then sends the
            // original text.
            try {
                Date originalDate = apiDateFormat.parse(journeyDate);
                journeyDate = displayDateFormat.format(originalDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Each id extra is a decimal string parsed with Integer.parseInt; an empty or absent
            // string gives 0 without attempting the parse.
            if (!TextUtils.isEmpty(bundle.getString("resRouteId")))
                routeId = Integer.parseInt(bundle.getString("resRouteId"));
            else
                routeId = 0;
            if (!TextUtils.isEmpty(bundle.getString("resRouteTime")))
                routeTime = Integer.parseInt(bundle.getString("resRouteTime"));
            else
                routeTime = 0;
            if (!TextUtils.isEmpty(bundle.getString("resFrom")))
                fromStopId = Integer.parseInt(bundle.getString("resFrom"));
            else
                fromStopId = 0;
            if (!TextUtils.isEmpty(bundle.getString("resTo")))
                toStopId = Integer.parseInt(bundle.getString("resTo"));
            else
                toStopId = 0;
            // Unlike the other ids, an empty company extra falls back to the logged-in company
            // from the session.
            if (!TextUtils.isEmpty(bundle.getString("resCmpId")))
                companyId = Integer.parseInt(bundle.getString("resCmpId"));
            else
                companyId = session.getCompanyId();

            // Read as an int, not a string like the other extras; Bundle.getInt returns 0 when the
            // key is absent.
            isSameDay = bundle.getInt("IsSameDay");
        }

        progressBar = (ProgressBar) findViewById(R.id.progressbar_booking_report);
        reservationList = (RecyclerView) findViewById(R.id.rv_reservation_list);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ReservationChartDetailsActivity.this);
        reservationList.setLayoutManager(layoutManager);
        reservationList.setItemAnimator(new DefaultItemAnimator());
        // Disables nested scrolling for the list, the usual setting when a RecyclerView sits
        // inside another scrolling container.
        ViewCompat.setNestedScrollingEnabled(reservationList, false);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        refreshButton = (ImageView) findViewById(R.id.img_referesh);
        ImageView homeButton = (ImageView) findViewById(R.id.img_home);

        // Reloads the report with the same ids and date. The success dialogs for seat changes and
        // phone-booking confirmation trigger this listener through performClick, so a reload
        // always goes through here.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBookingReport();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Home clears back to the navigation drawer screen; see goToHome.
        homeButton.setOnClickListener((view)-> goToHome(view));

        // First load; later loads come from refresh, the retry dialog or a successful update.
        loadBookingReport();
    }

    /**
     * Requests the booking report for the stored ids and date and rebuilds the header, grouping,
     * spinner and list from the reply. Touch input on the window stays blocked until either
     * callback runs, and back is ignored meanwhile because progressBar is visible. A reply with
     * status other than 1, or with no rows, shows the server message and closes the screen on OK;
     * a bad HTTP status or a network failure offers a retry instead.
     */
    private void loadBookingReport() {
        progressBar.setVisibility(View.VISIBLE);
        // Block touches while the report is loading
        try {
            // Any exception from changing the window flags is ignored and the request still goes
            // out.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e3) {
        }
        // Sends both the session company and the screen's companyId, which may come from the
        // intent, along with the branch user, route, time, stops, day-month-year date and same-day
        // flag.
        PassengerBookingReportRequest bodyParameters = new PassengerBookingReportRequest(
                session.getCompanyId(),
                session.getBranchUserId(),
                routeId,
                routeTime,
                fromStopId,
                toStopId,
                companyId,
                journeyDate,
                APP_AUTH_CODE,
                isSameDay);

        Call<BookingDetailsResponse> call = apiService.Get_PassengerBookingReport(bodyParameters);

        // Retrofit runs the call off the main thread and on Android delivers onResponse and
        // onFailure on the main thread, so the view and field updates inside can run directly.
        call.enqueue(new Callback<BookingDetailsResponse>() {

            @Override
            public void onResponse(Call<BookingDetailsResponse> call, Response<BookingDetailsResponse> response) {

                // The spinner and the touch block are cleared before any branching, so every
                // response path, including the error dialogs, leaves the window touchable.
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e2) {
                }

                // A 2xx reply with a body goes on to the status check; any other reply falls
                // through to the toast and retry dialog at the end.
                if (response.isSuccessful() && response.body() != null) {
                    // Status 1 with at least one row renders the chart. Status 1 with no rows, or
                    // any other status, shows the body's message in a non-cancelable dialog whose
                    // OK closes the activity.
                    if (response.body().getStatus() == 1 && response.body().getData() != null
                            && response.body().getData().size() > 0) {
                        List<BookingDetailsResponse.BookingItem> bookingReportList = response.body().getData();
                        if (bookingReportList != null && bookingReportList.size() > 0) {

                            // Replaces the previous report; the filter list and group map are
                            // rebuilt from scratch, so a reload does not keep groups from an
                            // earlier reply.
                            bookings = bookingReportList;
                            areaFilterItems = new ArrayList<>();
                            areaFilterItems.add("All Pickup");
                            bookingsByGroup = new LinkedHashMap<>();

                            // Driver details come from the first booking only, and a driver panel
                            // is made visible only when that driver's name is non-empty.
                            if (!TextUtils.isEmpty(bookings.get(0).getDMDriverName1())) {
                                driverOneLayout.setVisibility(View.VISIBLE);
                                driverOneNameText.setText("Driver 1:  " + bookings.get(0).getDMDriverName1());
                                driverOneNumberText.setText(bookings.get(0).getDriver1Ph());
                                // The number is shown as underlined HTML text, which replaces the
                                // plain text set just before it.
                                driverOneNumberText.setText(Html.fromHtml("<u>" + bookings.get(0).getDriver1Ph() + "</u>"));
                                driverOneNumberText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // ACTION_DIAL opens the dialer with the number filled in
                                        // and does not place the call, so no call permission is
                                        // needed. The number is read from bookings at tap time, so
                                        // after a reload it dials the current first row's number.
                                        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bookings.get(0).getDriver1Ph()));
                                        startActivity(i);
                                    }
                                });
                            }

                            // The second driver panel follows the same rule as the first, keyed on
                            // the second driver's name and phone.
                            if (!TextUtils.isEmpty(bookings.get(0).getDMDriverName2())) {
                                driverTwoLayout.setVisibility(View.VISIBLE);
                                driverTwoNameText.setText("Driver 2:  " + bookings.get(0).getDMDriverName2());
                                driverTwoNumberText.setText(Html.fromHtml("<u>" + bookings.get(0).getDriver2Ph() + "</u>"));
                                driverTwoNumberText.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bookings.get(0).getDriver2Ph()));
                                        startActivity(i);
                                    }
                                });
                            }

                            // Group bookings by "pickup time | pickup" for the area filter
                            for (BookingDetailsResponse.BookingItem item : bookings) {

                                // The key is pickup time, " | ", pickup point. Example: rows
                                // (T1,P1), (T2,P2), (T1,P1) give spinner entries ["All Pickup",
                                // "T1 | P1", "T2 | P2"]; the contains check keeps the repeated key
                                // out.
                                if (!areaFilterItems.contains(item.getOPickupTime() + " | " + item.getOPickup())) {
                                    areaFilterItems.add(item.getOPickupTime() + " | " + item.getOPickup());
                                }


                                List<BookingDetailsResponse.BookingItem> tempList = new ArrayList<>();
                                // Uses the same key as the spinner entry. A new key gets a fresh
                                // one-row list and an existing key has the row appended to its
                                // list, so the example above yields {"T1 | P1": [row1, row3], "T2
                                // | P2": [row2]} in first-seen order.
                                if (!bookingsByGroup.containsKey(item.getOPickupTime() + " | " + item.getOPickup())) {
                                    tempList = new ArrayList<>();
                                    tempList.add(item);
                                    bookingsByGroup.put(item.getOPickupTime() + " | " + item.getOPickup(), tempList);
                                } else {
                                    if (bookingsByGroup != null && bookingsByGroup.size() > 0) {
                                        tempList = bookingsByGroup.get(item.getOPickupTime() + " | " + item.getOPickup());
                                        tempList.add(item);
                                        bookingsByGroup.put(item.getOPickupTime() + " | " + item.getOPickup(), tempList);
                                    }
                                }
                            }

                            // A new adapter is made on each load because areaFilterItems is a new
                            // list each time; it uses the application context and the custom
                            // spinner_item layout.
                            areaAdapter = new ArrayAdapter<String>(ReservationChartDetailsActivity.this.getApplicationContext(), R.layout.spinner_item, areaFilterItems);
                            areaFilterSpinner.setAdapter(areaAdapter);


                            if (areaFilterItems != null && bookings != null && bookings.size() > 0) {

                                // Header fields again come from the first row; the service number
                                // is shown with a trailing " | " separator.
                                serviceNameText.setText(bookings.get(0).getServiceName());
                                serviceNumberText.setText(bookings.get(0).getServiceNo() + " | ");

                                // A "#"-separated seat-count string is shown one part per line,
                                // e.g. "A#B#C" becomes "A\nB\nC"; a string without "#" is shown as
                                // received.
                                if (bookings.get(0).getSubRouteSeatCount().contains("#")) {
                                    String[] subRoutes = bookings.get(0).getSubRouteSeatCount().split("#");

                                    String temp="";
                                    for (int i=0;i<subRoutes.length;i++){
                                        if (i==0){
                                            temp=subRoutes[i];
                                        }else {
                                            temp=temp+"\n"+subRoutes[i];
                                        }
                                    }
                                    subRouteSummaryText.setText(temp);
                                } else {
                                    subRouteSummaryText.setText(bookings.get(0).getSubRouteSeatCount());
                                }
                                // Seat lists and counts are shown as received from the first row,
                                // one labelled line each, and the count text ends with a newline.
                                seatSummaryText.setText("Reported : " + bookings.get(0).getReportedSeatList()
                                        + "\nNonReported : " + bookings.get(0).getNonReportedSeatList()
                                        + "\nPending : " + bookings.get(0).getPendingSeatList()
                                );
                                seatCountSummaryText.setText("Reported Seat : " + bookings.get(0).getReportedSeat()
                                        + "\nNonReported Seat : " + bookings.get(0).getNonReportedSeat()
                                        + "\nPending Seat : " + bookings.get(0).getPendingSeat()
                                        + "\nTotal Seat : " + bookings.get(0).getTotalSeat() + "\n"
                                );
                            }

                            // Set after the groups are built, since the handler reads
                            // bookingsByGroup and the spinner's selected item.
                            areaFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                                    LinkedHashMap<String, List<BookingDetailsResponse.BookingItem>> group = null;
                                    // Position 0 is "All Pickup" and shows every group; any other
                                    // position builds a map holding just the matching group.
                                    if (position == 0) {
                                        group = bookingsByGroup;
                                    } else {
                                        ArrayList<String> temp = new ArrayList<>(bookingsByGroup.keySet());
                                        filteredBookings = new LinkedHashMap<String, List<BookingDetailsResponse.BookingItem>>();
                                        for (int i = 0; i < temp.size(); i++) {
                                            // The selected text is matched case-insensitively
                                            // against each whole key, so only the chosen key
                                            // matches. "07:30 | X" does not pull in "07:30 | X 2".
                                            if (temp.get(i).equalsIgnoreCase(areaFilterSpinner.getSelectedItem().toString())) {
                                                // Keys that differ from the selected text only in
                                                // letter case would also be copied; the value put
                                                // here is the same list object held in
                                                // bookingsByGroup.
                                                filteredBookings.put(temp.get(i), bookingsByGroup.get(temp.get(i)));
                                            }
                                        }
                                        group = filteredBookings;
                                    }
                                    // showBookings builds a fresh adapter for the chosen map, or
                                    // clears the list when the map is empty.
                                    showBookings(group);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                            // Shows every group right away instead of waiting for a spinner
                            // selection callback.
                            showBookings(bookingsByGroup);

                        } else {
                            reservationList.setAdapter(null);
                            AlertDialog.Builder dialog = new AlertDialog.Builder(ReservationChartDetailsActivity.this);
                            dialog.setMessage("No Booking Details Found");
                            dialog.setTitle("Reservation Chart");
                            dialog.setCancelable(false);
                            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    finish();
                                }
                            });
                            AlertDialog alert = dialog.create();
                            if (!isFinishing()) {
                                alert.show();
                            }

                        }
                    } else {
                        reservationList.setAdapter(null);
                        AlertDialog.Builder dialog = new AlertDialog.Builder(ReservationChartDetailsActivity.this);
                        dialog.setMessage(response.body().getMessage());
                        dialog.setTitle("Reservation Chart");
                        dialog.setCancelable(false);
                        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                finish();
                            }
                        });
                        AlertDialog alert = dialog.create();
                        // The isFinishing check keeps a dialog from being shown on an activity
                        // that is already closing, whose window would reject it.
                        if (!isFinishing()) {
                            alert.show();
                        }
                    }
                } else {
                    // A non-2xx status or an empty body gives a toast and then the retry dialog,
                    // leaving any chart from an earlier load on screen.
                    Toast.makeText(ReservationChartDetailsActivity.this, "Oops request can't process , try again !!!",
                            Toast.LENGTH_LONG).show();
                    showRetryDialog();
                }
            }

            @Override
            public void onFailure(Call<BookingDetailsResponse> call, Throwable t) {
                // A network or conversion failure gets the same recovery as a bad HTTP status:
                // clear the spinner and touch block, toast, then offer retry.
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e2) {
                }
                Toast.makeText(ReservationChartDetailsActivity.this, "Oops request can't process , try again !!!",
                        Toast.LENGTH_LONG).show();
                showRetryDialog();
            }
        });

    }

    /**
     * Builds a new ServiceChartAdapter over the given group map and wires its callbacks to the
     * dialogs below; a null or empty map clears the list instead. The adapter gets three listener
     * objects: one for per-booking actions, one for phone-booking confirmation and one for mass
     * messaging. Most handlers wrap their dialog code in a catch-all that ignores exceptions, so a
     * failure there shows nothing to the user.
     */
    public void showBookings(LinkedHashMap<String, List<BookingDetailsResponse.BookingItem>> group) {
        if (group != null && group.size() > 0) {
            reservationAdapter = new ServiceChartAdapter(ReservationChartDetailsActivity.this, group, new ServiceChartAdapter.ServiceReservationActionListener() {
                // Opens a free-text message dialog for one booking. Send messages only this
                // booking's PNR; Bulk sends the same text for every booking in the list passed
                // with the call. Both trim the text, reject an empty result with a field error,
                // hide the keyboard and close the dialog before calling sendCustomerMessage with
                // type code "5".
                @Override
                public void onCall(BookingDetailsResponse.BookingItem bookingItem, List<BookingDetailsResponse.BookingItem> bookingItems) {
                    try {
                        final Dialog dialog = new Dialog(ReservationChartDetailsActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.dialog_pickup_van_user_custom_text_message);
                        // Sized after setContentView so the dialog spans the screen width and
                        // wraps its height.
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        Button cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
                        Button sendButton = (Button) dialog.findViewById(R.id.btn_send_message);
                        Button bulkMessageButton = (Button) dialog.findViewById(R.id.btn_bulk_message);
                        EditText messageEditText = (EditText) dialog.findViewById(R.id.et_ct_message);
                        TextView characterCountTextView = (TextView) dialog.findViewById(R.id.txt_counter);

                        messageEditText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Only the counter label is updated, as "<length> /200"; e.g. 37
                                // characters show "37 /200". This watcher itself does not stop
                                // input past 200.
                                characterCountTextView.setText(s.toString().length() + " " + "/200");
                            }
                        });

                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Hides the soft keyboard using the field's window token
                                    // before the dialog goes; any failure here is ignored.
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
                                } catch (Exception e) {
                                }
                                dialog.cancel();
                            }
                        });

                        sendButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (TextUtils.isEmpty(messageEditText.getText().toString().trim())) {
                                    messageEditText.setError("Type valid message !!!");
                                } else {
                                    try {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
                                    } catch (Exception e) {
                                    }
                                    dialog.cancel();
                                    // Sends the booking's PNR, company and pickup-van flag with
                                    // the trimmed text; the pickup-van value is turned into a
                                    // string for the request.
                                    sendCustomerMessage(bookingItem.getJM_PNRNo(), bookingItem.getCompanyID(),
                                            messageEditText.getText().toString().trim(), "5", String.valueOf(bookingItem.getIsPickupVan()));
                                }
                            }
                        });


                        bulkMessageButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (TextUtils.isEmpty(messageEditText.getText().toString().trim())) {
                                    messageEditText.setError("Type valid message !!!");
                                } else {
                                    try {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
                                    } catch (Exception e) {
                                    }
                                    dialog.cancel();
                                    // PNRs are joined with commas in list order, e.g. P1, P2, P3
                                    // give "P1,P2,P3". The company id comes from the first booking
                                    // only, while the pickup-van flag comes from the tapped
                                    // booking; an empty list leaves both the PNR string and the
                                    // company id empty.
                                    StringBuilder pnrNumbers = new StringBuilder();
                                    String cmpId = "";
                                    for (int i = 0; i < bookingItems.size(); i++) {
                                        if (i == 0) {
                                            pnrNumbers.append(bookingItems.get(i).getJM_PNRNo());
                                            cmpId = String.valueOf(bookingItems.get(i).getCompanyID());
                                        } else {
                                            pnrNumbers.append(",");
                                            pnrNumbers.append(bookingItems.get(i).getJM_PNRNo());
                                        }
                                    }
                                    sendCustomerMessage(pnrNumbers.toString(), cmpId,
                                            messageEditText.getText().toString().trim(), "5", String.valueOf(bookingItem.getIsPickupVan()));
                                }
                            }
                        });

                        try {
                            // Applies the dialog animation style before show; an exception here is
                            // ignored and the dialog still opens.
                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                        } catch (Exception e) {
                        }
                        dialog.show();
                    } catch (Exception ex) {
                    }
                }

                // Confirms and sends the booking's location message with type code "1". The dialog
                // body shows getLocationMessage, while the request's message argument is the
                // booking's phone number.
                @Override
                public void onTextMessage(BookingDetailsResponse.BookingItem bookingItem) {
                    try {
                        new AlertDialog.Builder(ReservationChartDetailsActivity.this)
                                .setTitle("Alert Message!")
                                .setIcon(R.drawable.ic_launcher)
                                .setMessage(bookingItem.getLocationMessage())
                                .setCancelable(false)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                        sendCustomerMessage(bookingItem.getJM_PNRNo(), bookingItem.getCompanyID(),
                                                bookingItem.getPhone(), "1", String.valueOf(bookingItem.getIsPickupVan()));

                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                }).show();
                    } catch (Exception ex) {
                    }
                }

                // Same flow as onTextMessage, with getNotReachable as the dialog text and type
                // code "2".
                @Override
                public void onNotReachable(BookingDetailsResponse.BookingItem bookingItem) {
                    try {
                        new AlertDialog.Builder(ReservationChartDetailsActivity.this)
                                .setTitle("Not Reachable Message!")
                                .setIcon(R.drawable.ic_launcher)
                                .setMessage(bookingItem.getNotReachable())
                                .setCancelable(false)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                        sendCustomerMessage(bookingItem.getJM_PNRNo(), bookingItem.getCompanyID(),
                                                bookingItem.getPhone(), "2", String.valueOf(bookingItem.getIsPickupVan()));

                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                }).show();
                    } catch (Exception ex) {
                    }
                }

                // Same flow with type code "3". Before showing, each "[Current Time]" in the
                // no-show text is replaced by the device's current time formatted as hh:mm a, e.g.
                // "08:05 PM".
                @Override
                public void onNotShow(BookingDetailsResponse.BookingItem bookingItem) {
                    try {
                        new AlertDialog.Builder(ReservationChartDetailsActivity.this)
                                .setTitle("No-Show Message!")
                                .setIcon(R.drawable.ic_launcher)
                                .setMessage(bookingItem.getNoShowMessage().replace("[Current Time]",
                                        new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date())))
                                .setCancelable(false)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                        sendCustomerMessage(bookingItem.getJM_PNRNo(), bookingItem.getCompanyID(),
                                                bookingItem.getPhone(), "3", String.valueOf(bookingItem.getIsPickupVan()));

                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                }).show();
                    } catch (Exception ex) {
                    }
                }

                // Opens the SMS log for the tapped booking's PNR.
                @Override
                public void onSmsLog(BookingDetailsResponse.BookingItem bookingItem, List<BookingDetailsResponse.BookingItem> bookingItems) {
                    showSmsLog(bookingItem.getJM_PNRNo());
                }

                // Handles a reported or non-reported toggle. If the booking carries a
                // ReportedNonReportedMsg, that text decides the outcome and no dialog opens.
                // Otherwise turning reported on opens the reported flow and turning it off opens
                // the non-reported dialog. The first and last branches run the same code and
                // differ only in whether SeatStatus is "1".
                @Override
                public void onReportedChanged(BookingDetailsResponse.BookingItem bookingItem, boolean isReported) {
                    if (bookingItem.getSeatStatus().equals("1") && !isReported) {
                        if (!TextUtils.isEmpty(bookingItem.getReportedNonReportedMsg())) {
                            String[] tempString = null;
                            // Example: "3|text" splits into ["3", "text"]; code 3 shows "text" as
                            // a toast when unreporting, while any other code, or an empty code,
                            // does nothing.
                            tempString = bookingItem.getReportedNonReportedMsg().split("\\|");
                            if (!TextUtils.isEmpty(tempString[0])) {
                                if (Integer.parseInt(tempString[0]) == 3) {
                                    Toast.makeText(ReservationChartDetailsActivity.this, tempString[1], Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            EditText remarksEditText = null;
                            FrameLayout container = null;
                            // The remarks input is built only when the session's
                            // non-reported-remarks setting is "1"; otherwise container stays null
                            // and the dialog has no input.
                            if (session.getIsNonReportedRemarks().equals("1")) {
                                remarksEditText = new EditText(ReservationChartDetailsActivity.this);
                                remarksEditText.setHint("Remarks");
                                remarksEditText.setSingleLine();
                                remarksEditText.setMaxLines(1);
                                // Caps remarks at 98 characters; setSingleLine keeps the field to
                                // one line.
                                remarksEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(98)});
                                container = new FrameLayout(ReservationChartDetailsActivity.this);
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
                                remarksEditText.setLayoutParams(params);
                                container.addView(remarksEditText);
                            }

                            AlertDialog alertDialog = null;
                            // The session setting decides whether a "Non Reported With Message"
                            // button appears beside "Non Reported" and "No".
                            if (session.getShowButtonNonReportedWithMsg().equals("1")) {
                                // Buttons are created with null listeners and wired after show(),
                                // since getButton returns them only once the dialog is shown.
                                // Listeners set this way do not dismiss the dialog on their own,
                                // which lets an empty remark keep it open with an error.
                                alertDialog = new AlertDialog.Builder(ReservationChartDetailsActivity.this)
                                        .setTitle("Non Reported Seat")
                                        .setView(container)
                                        .setMessage("Are You Sure Want To Set Seat NonReported?")
                                        .setPositiveButton("Non Reported With Message", null)
                                        .setNeutralButton("Non Reported", null)
                                        .setNegativeButton("No", null)
                                        .setCancelable(false)
                                        .setIcon(R.drawable.ic_launcher)
                                        .show();


                                // Anonymous inner classes can only capture effectively final
                                // locals, so the remarks field and the dialog are copied into
                                // final variables here.
                                EditText finalRemarksEditText = remarksEditText;
                                AlertDialog finalAlertDialog = alertDialog;
                                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // With remarks required, an empty trimmed remark sets an
                                        // error on the field and returns, keeping the dialog open.
                                        if (session.getIsNonReportedRemarks().equals("1")) {
                                            if (TextUtils.isEmpty(finalRemarksEditText.getText().toString().trim())) {
                                                finalRemarksEditText.setError("Enter Remarks...");
                                                return;
                                            }
                                        }
                                        finalAlertDialog.cancel();
                                        // remarks must be assigned before markSeatNonReported,
                                        // which reads the field when building its request.
                                        remarks = session.getIsNonReportedRemarks().equals("1") ? finalRemarksEditText.getText().toString().trim() : "";
                                        // hasMsg "1" marks the with-message choice, while the
                                        // neutral button sends "0". The company id is parsed from
                                        // a string and must be a decimal number.
                                        markSeatNonReported("1", Integer.parseInt(bookingItem.getCompanyID()), bookingItem.getJM_PNRNo(), bookingItem.getSeatNo(), journeyDate,
                                                routeId, routeTime, fromStopId, toStopId);
                                    }
                                });

                                alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (session.getIsNonReportedRemarks().equals("1")) {
                                            if (TextUtils.isEmpty(finalRemarksEditText.getText().toString().trim())) {
                                                finalRemarksEditText.setError("Enter Remarks...");
                                                return;
                                            }
                                        }
                                        finalAlertDialog.cancel();
                                        remarks = session.getIsNonReportedRemarks().equals("1") ? finalRemarksEditText.getText().toString().trim() : "";
                                        markSeatNonReported("0", Integer.parseInt(bookingItem.getCompanyID()), bookingItem.getJM_PNRNo(), bookingItem.getSeatNo(), journeyDate,
                                                routeId, routeTime, fromStopId, toStopId);

                                    }
                                });

                                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finalAlertDialog.cancel();
                                    }
                                });
                            } else {
                                // Without the setting, only "Non Reported", sending hasMsg "0",
                                // and "No" are offered.
                                alertDialog = new AlertDialog.Builder(ReservationChartDetailsActivity.this)
                                        .setTitle("Non Reported Seat")
                                        .setView(container)
                                        .setMessage("Are You Sure Want To Set Seat NonReported?")
                                        .setNeutralButton("Non Reported", null)
                                        .setNegativeButton("No", null)
                                        .setCancelable(false)
                                        .setIcon(R.drawable.ic_launcher)
                                        .show();


                                EditText finalRemarksEditText1 = remarksEditText;
                                AlertDialog finalAlertDialog1 = alertDialog;
                                alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (session.getIsNonReportedRemarks().equals("1")) {
                                            if (TextUtils.isEmpty(finalRemarksEditText1.getText().toString().trim())) {
                                                finalRemarksEditText1.setError("Enter Remarks...;");
                                                return;
                                            }
                                        }
                                        finalAlertDialog1.cancel();
                                        remarks = session.getIsNonReportedRemarks().equals("1") ? finalRemarksEditText1.getText().toString().trim() : "";

                                        markSeatNonReported("0", Integer.parseInt(bookingItem.getCompanyID()), bookingItem.getJM_PNRNo(), bookingItem.getSeatNo(), journeyDate,
                                                routeId, routeTime, fromStopId, toStopId);

                                    }
                                });

                                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finalAlertDialog1.cancel();
                                    }
                                });
                            }
                        }
                    } else if (isReported) {
                        // When reported is turned on and a ReportedNonReportedMsg is present, code
                        // 1 shows its text as a toast and no confirmation opens.
                        if (!TextUtils.isEmpty(bookingItem.getReportedNonReportedMsg())) {
                            String[] tempString = null;
                            tempString = bookingItem.getReportedNonReportedMsg().split("\\|");
                            if (!TextUtils.isEmpty(tempString[0])) {
                                if (Integer.parseInt(tempString[0]) == 1) {
                                    Toast.makeText(ReservationChartDetailsActivity.this, tempString[1], Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // When neither temperature capture nor RT-PCR capture is "1" in the
                            // session, a plain confirmation reports the seat with empty user
                            // input; otherwise the per-seat capture dialog below is used.
                            if (!session.getIsCaptureTemp().equals("1") && !session.getCaptureRtPcrReport().equals("1")) {
                                new AlertDialog.Builder(ReservationChartDetailsActivity.this)
                                        .setTitle("Set Seat Reported")
                                        .setIcon(R.drawable.ic_launcher)
                                        .setMessage("Are you sure want to seat reported?")
                                        .setCancelable(false)
                                        .setPositiveButton("Reported", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                // Ticket type is 2 when the seat string lists
                                                // several seats and 1 otherwise, e.g. "12,13" gives
                                                // 2, "12" gives 1, and a null seat gives 1.
                                                int tktType = (bookingItem.getSeatNo() != null && bookingItem.getSeatNo().contains(",")) ? 2 : 1;
                                                markSeatReported(Integer.parseInt(bookingItem.getCompanyID()), routeId, routeTime, fromStopId, toStopId, tktType,
                                                        bookingItem.getJM_PNRNo(), bookingItem.getSeatNo(), "");
                                            }
                                        })
                                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                            }
                                        }).show();
                            } else {
                                // One editable row per seat: "12,13" becomes rows for "12" and
                                // "13", and a single seat gives one row.
                                List<String> tempList = new ArrayList<>();
                                if (bookingItem.getSeatNo().contains(",")) {
                                    tempList.addAll(Arrays.asList(bookingItem.getSeatNo().split(",")));
                                } else {
                                    tempList.add(bookingItem.getSeatNo());
                                }

                                try {

                                    // Not cancelable by back; it closes through the close icon or
                                    // a Reported tap that passes validation.
                                    final Dialog dialog = new Dialog(ReservationChartDetailsActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(false);
                                    dialog.setContentView(R.layout.dialog_seat_reported_custom);

                                    RecyclerView seatNumberRecyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view_seat_list);
                                    seatNumberRecyclerView.setLayoutManager(new LinearLayoutManager(ReservationChartDetailsActivity.this));
                                    ImageView closeImageView = (ImageView) dialog.findViewById(R.id.img_close);
                                    Button reportedButton = (Button) dialog.findViewById(R.id.btn_Reported);
                                    TextView pnrNumberTextView = (TextView) dialog.findViewById(R.id.txt_pnr_number);

                                    pnrNumberTextView.setText("PNR No. - " + bookingItem.getJM_PNRNo());


                                    TextView label = (TextView) dialog.findViewById(R.id.txt_label);

                                    // The label text comes from the session.
                                    label.setText(session.getTempLabel());
                                    // The row click callback is empty; values are read back from
                                    // adapter.getEntries() when Reported is tapped.
                                    EditableItemAdapter adapter = new EditableItemAdapter(ReservationChartDetailsActivity.this, tempList, new EditableItemAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(String fieldName, int position) {
                                        }
                                    });

                                    seatNumberRecyclerView.setAdapter(adapter);

                                    reportedButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // With no rows, Reported does nothing and the dialog
                                            // stays open.
                                            if (adapter.getItemCount() > 0) {
                                                StringBuilder seatDetails = new StringBuilder();
                                                for (int i = 0; i < adapter.getEntries().size(); i++) {
                                                    // The temperature check applies only when
                                                    // temperature capture is "1": a value below 0 or
                                                    // above 120 sets an error on that row, focuses it
                                                    // and returns without sending, so 0 and 120 pass
                                                    // while 121 is rejected.
                                                    if (session.getIsCaptureTemp().equals("1") && (adapter.getEntries().get(i).getAmount() < 0
                                                            || adapter.getEntries().get(i).getAmount() > 120)) {
                                                        adapter.getEntries().get(i).getEmailInput().setError("Temp Between 0 and 120");
                                                        adapter.getEntries().get(i).getEmailInput().requestFocus();
                                                        return;
                                                    }
                                                    // Each row adds fieldName, hint, amount and
                                                    // maxLength separated by commas, then "|".
                                                    seatDetails.append(adapter.getEntries().get(i).getFieldName());
                                                    seatDetails.append(",");
                                                    seatDetails.append(adapter.getEntries().get(i).getHint());
                                                    seatDetails.append(",");
                                                    seatDetails.append(adapter.getEntries().get(i).getAmount());
                                                    seatDetails.append(",");
                                                    seatDetails.append(adapter.getEntries().get(i).getMaxLength());
                                                    seatDetails.append("|");
                                                }
                                                dialog.dismiss();
                                                int tktType = (bookingItem.getSeatNo() != null && bookingItem.getSeatNo().contains(",")) ? 2 : 1;
                                                // The trailing "|" is cut off before sending, so two
                                                // rows give "a,b,c,d|e,f,g,h".
                                                markSeatReported(Integer.parseInt(bookingItem.getCompanyID()), routeId, routeTime, fromStopId, toStopId, tktType,
                                                        bookingItem.getJM_PNRNo(), bookingItem.getSeatNo(), seatDetails.toString().substring(0, seatDetails.toString().length() - 1));
                                            }
                                        }
                                    });


                                    closeImageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    // The full-width layout is applied only when the dialog has a
                                    // window.
                                    if (dialog.getWindow() != null)
                                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.show();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }


                            }
                        }
                    } else {
                        // Turning reported off while SeatStatus is not "1" runs the same
                        // non-reported flow as the first branch, including the code-3 toast.
                        if (!TextUtils.isEmpty(bookingItem.getReportedNonReportedMsg())) {
                            String[] tempString = null;
                            tempString = bookingItem.getReportedNonReportedMsg().split("\\|");
                            if (!TextUtils.isEmpty(tempString[0])) {
                                if (Integer.parseInt(tempString[0]) == 3) {
                                    Toast.makeText(ReservationChartDetailsActivity.this, tempString[1], Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {

                            EditText remarksEditText = null;
                            FrameLayout container = null;
                            if (session.getIsNonReportedRemarks().equals("1")) {
                                remarksEditText = new EditText(ReservationChartDetailsActivity.this);
                                remarksEditText.setHint("Remarks");
                                remarksEditText.setSingleLine();
                                remarksEditText.setMaxLines(1);
                                remarksEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(98)});
                                container = new FrameLayout(ReservationChartDetailsActivity.this);
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
                                remarksEditText.setLayoutParams(params);
                                container.addView(remarksEditText);
                            }

                            AlertDialog alertDialog = null;
                            if (session.getShowButtonNonReportedWithMsg().equals("1")) {
                                alertDialog = new AlertDialog.Builder(ReservationChartDetailsActivity.this)
                                        .setTitle("Non Reported Seat")
                                        .setView(container)
                                        .setMessage("Are You Sure Want To Set Seat NonReported?")
                                        .setPositiveButton("Non Reported With Message", null)
                                        .setNeutralButton("Non Reported", null)
                                        .setNegativeButton("No", null)
                                        .setCancelable(false)
                                        .setIcon(R.drawable.ic_launcher)
                                        .show();

                                EditText finalRemarksEditText2 = remarksEditText;
                                AlertDialog finalAlertDialog2 = alertDialog;
                                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (session.getIsNonReportedRemarks().equals("1")) {
                                            if (TextUtils.isEmpty(finalRemarksEditText2.getText().toString().trim())) {
                                                finalRemarksEditText2.setError("Enter Remarks...");
                                                return;
                                            }
                                        }
                                        finalAlertDialog2.cancel();

                                        remarks = session.getIsNonReportedRemarks().equals("1") ? finalRemarksEditText2.getText().toString().trim() : "";

                                        markSeatNonReported("1", Integer.parseInt(bookingItem.getCompanyID()), bookingItem.getJM_PNRNo(), bookingItem.getSeatNo(), journeyDate,
                                                routeId, routeTime, fromStopId, toStopId);
                                    }
                                });

                                EditText finalRemarksEditText3 = remarksEditText;
                                AlertDialog finalAlertDialog3 = alertDialog;
                                alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (session.getIsNonReportedRemarks().equals("1")) {
                                            if (TextUtils.isEmpty(finalRemarksEditText3.getText().toString().trim())) {
                                                finalRemarksEditText3.setError("Enter Remarks...");
                                                return;
                                            }
                                        }
                                        finalAlertDialog3.cancel();
                                        remarks = session.getIsNonReportedRemarks().equals("1") ? finalRemarksEditText3.getText().toString().trim() : "";

                                        markSeatNonReported("0", Integer.parseInt(bookingItem.getCompanyID()), bookingItem.getJM_PNRNo(), bookingItem.getSeatNo(), journeyDate,
                                                routeId, routeTime, fromStopId, toStopId);

                                    }
                                });

                                AlertDialog finalAlertDialog4 = alertDialog;
                                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finalAlertDialog4.cancel();
                                    }
                                });
                            } else {
                                alertDialog = new AlertDialog.Builder(ReservationChartDetailsActivity.this)
                                        .setTitle("Non Reported Seat")
                                        .setView(container)
                                        .setMessage("Are You Sure Want To Set Seat NonReported?")
                                        .setNeutralButton("Non Reported", null)
                                        .setNegativeButton("No", null)
                                        .setCancelable(false)
                                        .setIcon(R.drawable.ic_launcher)
                                        .show();

                                EditText finalRemarksEditText = remarksEditText;
                                AlertDialog finalAlertDialog = alertDialog;
                                // -3 is DialogInterface.BUTTON_NEUTRAL, the "Non Reported" button,
                                // which sends hasMsg "0".
                                alertDialog.getButton(-3).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (session.getIsNonReportedRemarks().equals("1")) {
                                            if (TextUtils.isEmpty(finalRemarksEditText.getText().toString().trim())) {
                                                finalRemarksEditText.setError("Enter Remarks...;");
                                                return;
                                            }
                                        }
                                        finalAlertDialog.cancel();
                                        remarks = session.getIsNonReportedRemarks().equals("1") ? finalRemarksEditText.getText().toString().trim() : "";

                                        markSeatNonReported("0", Integer.parseInt(bookingItem.getCompanyID()), bookingItem.getJM_PNRNo(), bookingItem.getSeatNo(), journeyDate,
                                                routeId, routeTime, fromStopId, toStopId);

                                    }
                                });

                                AlertDialog finalAlertDialog1 = alertDialog;
                                // -2 is DialogInterface.BUTTON_NEGATIVE, the "No" button, which
                                // only closes the dialog.
                                alertDialog.getButton(-2).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finalAlertDialog1.cancel();
                                    }
                                });
                            }
                        }
                    }

                }
            }, new ServiceChartAdapter.ServicePhoneConfirmListener() {
                // After Yes, confirmPhoneBooking receives the company, booking type and booked-by
                // company ids parsed from strings, plus the PNR, total seats and seat numbers as
                // strings.
                @Override
                public void onPhoneConfirm(BookingDetailsResponse.BookingItem bookingItem) {
                    try {
                        new AlertDialog.Builder(ReservationChartDetailsActivity.this)
                                .setTitle("Confirm Phone Booking")
                                .setIcon(R.drawable.ic_launcher)
                                .setMessage("Are you sure want to confirm phone booking?")
                                .setCancelable(false)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        confirmPhoneBooking(Integer.parseInt(bookingItem.getCompanyID()), bookingItem.getJM_PNRNo(),
                                                Integer.parseInt(bookingItem.getBookingTypeID()), bookingItem.getTotalSeats(),
                                                Integer.parseInt(bookingItem.getBookedByCompanyID()), bookingItem.getSeatNo());
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                }).show();
                    } catch (Exception ex) {
                    }
                }
            }, new ServiceChartAdapter.ServiceMassMessageListener() {
                // Bulk-message confirmation for a list of bookings; the dialog text is the first
                // booking's mass message.
                @Override
                public void onMassMessage(List<BookingDetailsResponse.BookingItem> bookingItems) {
                    try {
                        new AlertDialog.Builder(ReservationChartDetailsActivity.this)
                                .setTitle("Are you sure send bulk message?")
                                .setIcon(R.drawable.ic_launcher)
                                .setMessage(bookingItems.get(0).getMassMessage())
                                .setCancelable(false)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // PNRs are comma-joined in list order, e.g. P1 and P2 give
                                        // "P1,P2". The company id and phone come from the first
                                        // booking only, and the request uses type code "4" with
                                        // the first booking's pickup-van flag.
                                        StringBuilder pnrNumbers = new StringBuilder();
                                        String cmpId = "";
                                        String phoneNumber = "";
                                        for (int i = 0; i < bookingItems.size(); i++) {
                                            if (i == 0) {
                                                pnrNumbers.append(bookingItems.get(i).getJM_PNRNo());
                                                cmpId = String.valueOf(bookingItems.get(i).getCompanyID());
                                                phoneNumber = bookingItems.get(i).getPhone();
                                            } else {
                                                pnrNumbers.append(",");
                                                pnrNumbers.append(bookingItems.get(i).getJM_PNRNo());
                                            }
                                        }
                                        sendCustomerMessage(pnrNumbers.toString(), cmpId,
                                                phoneNumber, "4", String.valueOf(bookingItems.get(0).getIsPickupVan()));
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                }).show();

                    } catch (Exception ex) {
                    }
                }
            });

            reservationList.setAdapter(reservationAdapter);

        } else {
            // A null or empty map, e.g. one whose filter matched nothing, clears the list.
            reservationList.setAdapter(null);
        }
    }

    /**
     * Fetches SMS history for one PNR and shows it in a dialog. As with the report load, touch is
     * blocked and back is ignored while the request runs, and both callbacks clear the block.
     */
    private void showSmsLog(String pnrNumber) {
        progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e3) {
        }
        // Uses the session company id, not the booking's company.
        PnrVerifyRequest requestBody = new PnrVerifyRequest(APP_AUTH_CODE, String.valueOf(session.getCompanyId()), pnrNumber);
        Call<SmsLogResponse> call = apiService.GETPNRSMS(requestBody);
        call.enqueue(new Callback<SmsLogResponse>() {
            @Override
            public void onResponse(Call<SmsLogResponse> call, Response<SmsLogResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e1) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    // The rows sit one level deeper here, under getData().getSMSLog().
                    if (response.body().getStatus() == 1 && response.body().getData().getSMSLog() != null &&
                            response.body().getData().getSMSLog().size() > 0) {
                        // Status 1 with at least one SMS-log row opens the log dialog; status 1
                        // with no rows, or any other status, shows the server message as a toast.
                        try {
                            final Dialog dialog = new Dialog(ReservationChartDetailsActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // Not cancelable, so it closes only through the close icon.
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_sms_log);

                            RecyclerView remarksRecyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view_sms_log);
                            remarksRecyclerView.setLayoutManager(new LinearLayoutManager(ReservationChartDetailsActivity.this));
                            ImageView closeImageView = (ImageView) dialog.findViewById(R.id.img_close);
                            TextView pnrNumberTextView = (TextView) dialog.findViewById(R.id.txt_pnr_number);
                            pnrNumberTextView.setText(pnrNumber + " SMS Log");
                            // The log rows are handed to RemarksAdapter directly from the
                            // response.
                            RemarksAdapter adapter = new RemarksAdapter(ReservationChartDetailsActivity.this, response.body().getData().getSMSLog());
                            remarksRecyclerView.setAdapter(adapter);
                            closeImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            if (dialog.getWindow() != null)
                                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialog.show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        Toast.makeText(ReservationChartDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ReservationChartDetailsActivity.this, "Oops request can't process , try again !!!",
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SmsLogResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e1) {
                }
                Toast.makeText(ReservationChartDetailsActivity.this, "Oops request can't process , try again !!!",
                        Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Sends a customer message request and shows the server's reply. pnrNumber is one PNR or a
     * comma-joined list, and message holds either typed text or a phone number depending on the
     * caller: type codes "1" to "3" carry the booking phone, "4" the first bulk booking's phone,
     * and "5" typed text.
     */
    private void sendCustomerMessage(String pnrNumber, String cmpId, String message, String msgType, String isPickUpVan) {
        // Any previous progress dialog is dismissed before the shared reference is replaced, so
        // the older one is not left on screen.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        try {
            loadingDialog = new ProgressDialog(ReservationChartDetailsActivity.this);
            loadingDialog.setMessage("Loading....");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } catch (Exception ex) {
        }
        // The body holds the company, type code, message, PNR or PNRs and pickup-van flag; no
        // session or auth values are added here.
        PickupVanRequest bodyParameters = new PickupVanRequest(cmpId, msgType, message, pnrNumber, isPickUpVan);
        Call<SmsResponse> call = apiService.GETCROMessageTypeTocustomer(bodyParameters);
        call.enqueue(new Callback<SmsResponse>() {
            @Override
            public void onResponse(Call<SmsResponse> call, Response<SmsResponse> response) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (response.isSuccessful() && response.body() != null) {
                    // Success needs status 1 and at least one data row, and the first row's RetMsg
                    // is shown in the status dialog.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        if (!isFinishing()) {
                            new AlertDialog.Builder(ReservationChartDetailsActivity.this)
                                    .setTitle("Message Send Status")
                                    .setMessage(response.body().getData().get(0).getRetMsg())
                                    .setIcon(R.drawable.ic_launcher)
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).setIcon(R.drawable.ic_launcher).show();
                        }
                    } else {
                        // A 2xx reply with another status, or with no rows, shows the server
                        // message; HTTP errors and network failures show a generic retry text.
                        Toast.makeText(ReservationChartDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ReservationChartDetailsActivity.this, "Oops request can't process , try again !!!",
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SmsResponse> call, Throwable t) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(ReservationChartDetailsActivity.this, "Oops request can't process , try again !!!",
                        Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Confirms a phone booking on the server for one PNR. The reply is checked at two levels, and
     * only a first-row status of 1 reloads the report when OK is tapped.
     */
    private void confirmPhoneBooking(int companyId, String pnr, int bookingTypeId, String totalSeat, int bookedByCompanyId, String seatNo) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        try {
            loadingDialog = new ProgressDialog(ReservationChartDetailsActivity.this);
            loadingDialog.setMessage("Loading....");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } catch (Exception ex) {
        }

        // Branch, user, device and registration ids come from the session; the seat numbers and
        // total seats are passed through as given.
        PassengerBookingRequest bodyParameters = new PassengerBookingRequest(
                companyId,
                pnr,
                bookingTypeId,
                totalSeat,
                bookedByCompanyId,
                session.getBranchId(),
                session.getBranchUserId(),
                seatNo,
                "",
                APP_AUTH_CODE,
                session.getOsDeviceId(),
                session.getRegId()
        );

        Call<MessageResponse> call = apiService.PhoneToConfirmBooking_V2(bodyParameters);
        call.enqueue(new Callback<MessageResponse>() {
            @Override
            public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        // The body's status must be 1 with at least one row, and then the first
                        // row's own status and message decide which dialog appears.
                        phoneConfirmStatus = response.body().getData().get(0).getStatus();
                        phoneConfirmMessage = response.body().getData().get(0).getMessage();
                        // A row status of 1 reloads the report on OK; any other row status shows
                        // the message with an OK that only closes the dialog.
                        if (phoneConfirmStatus == 1) {
                            new AlertDialog.Builder(ReservationChartDetailsActivity.this)
                                    .setTitle("Phone To Confirm")
                                    .setMessage(phoneConfirmMessage)
                                    .setIcon(R.drawable.ic_launcher)
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            refreshButton.performClick();
                                        }
                                    })
                                    .setIcon(R.drawable.ic_launcher).show();

                        } else {
                            new AlertDialog.Builder(ReservationChartDetailsActivity.this)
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
                        Toast.makeText(ReservationChartDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ReservationChartDetailsActivity.this, "Oops request can't process , try again !!!",
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<MessageResponse> call, Throwable t) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(ReservationChartDetailsActivity.this, "Oops request can't process , try again !!!",
                        Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Marks a booking's seats as reported. userInput is empty for the plain confirmation or the
     * joined per-seat capture string, and tktTypeId is 1 or 2 as worked out by the caller from the
     * seat list.
     */
    private void markSeatReported(int companyId, int routeId, int routeTime, int fromId, int toId, int tktTypeId, String pnrNumber,
                                  String seatNo, String userInput) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        try {
            loadingDialog = new ProgressDialog(ReservationChartDetailsActivity.this);
            loadingDialog.setMessage("Loading....");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } catch (Exception ex) {
        }
        SeatPickUpRequest bodyParameters = new SeatPickUpRequest(companyId, session.getBranchId(),
                session.getBranchUserId(), routeId,
                routeTime, fromId, toId, tktTypeId,
                pnrNumber,
                APP_AUTH_CODE,
                seatNo,
                userInput,
                session.getOsDeviceId(),
                session.getRegId(),
                "0",
                "");
        Call<ObjectListResponse> call = apiService.Set_IsPickUp(bodyParameters);
        call.enqueue(new Callback<ObjectListResponse>() {
            @Override
            public void onResponse(Call<ObjectListResponse> call, Response<ObjectListResponse> response) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Success needs a 2xx reply with status 1 and at least one data row; anything else
                // shows a generic error toast.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                    if (!isFinishing()) {
                        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(ReservationChartDetailsActivity.this);
                        dialog.setMessage("Reported Successful");
                        dialog.setTitle("Seat Reported");
                        dialog.setIcon(R.drawable.ic_launcher);
                        // Cancelable, so closing it with back skips the refresh that OK triggers.
                        dialog.setCancelable(true);
                        dialog.setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        refreshButton.performClick();
                                    }
                                });
                        android.app.AlertDialog alert = dialog.create();
                        alert.show();
                    }
                } else {
                    Toast.makeText(ReservationChartDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ObjectListResponse> call, Throwable t) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(ReservationChartDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Marks a booking's seats as non-reported. hasMsg is "1" or "0" depending on the dialog
     * button, and the remarks field is read here, so callers assign it first.
     */
    private void markSeatNonReported(String hasMsg, int companyId, String pnr, String seatNo, String jDate,
                                     int routeId, int routeTime, int fromStopId, int toStopId) {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        try {
            loadingDialog = new ProgressDialog(ReservationChartDetailsActivity.this);
            loadingDialog.setMessage("Loading....");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } catch (Exception ex) {
        }
        // remarks is read from the field at this point, and jDate is the day-month-year
        // journeyDate.
        SeatNoPickUpRequest bodyParameters = new SeatNoPickUpRequest(hasMsg, companyId, session.getBranchId(),
                session.getBranchUserId(), pnr,
                seatNo, jDate, routeId, routeTime, fromStopId, toStopId,
                APP_AUTH_CODE, remarks, session.getOsDeviceId(), session.getRegId(), "0");
        Call<ArrangementResponse> call = apiService.Set_NoPickUp_v2(bodyParameters);
        call.enqueue(new Callback<ArrangementResponse>() {
            @Override
            public void onResponse(Call<ArrangementResponse> call, Response<ArrangementResponse> response) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Here the rows sit under getData().getSMSLog(), and both levels must be non-null
                // for success.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().getArrangement() != null && response.body().getData().getArrangement().size() > 0) {
                    // Reached when the reply has status 1 and getData().getArrangement() holds at
                    // least one row; a null data object or arrangement list falls to the generic
                    // error toast.
                    if (!isFinishing()) {
                        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(ReservationChartDetailsActivity.this);
                        dialog.setMessage("NonReported Successful");
                        dialog.setTitle("Seat NonReported");
                        dialog.setIcon(R.drawable.ic_launcher);
                        dialog.setCancelable(true);
                        dialog.setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        // OK reloads the report through refreshButton's listener
                                        // so the seat's new state is shown.
                                        refreshButton.performClick();
                                    }
                                });
                        android.app.AlertDialog alert = dialog.create();
                        alert.show();
                    }
                } else {
                    Toast.makeText(ReservationChartDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ArrangementResponse> call, Throwable t) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(ReservationChartDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Returns to NavigationDrawerActivity with the clear-top and clear-task flags and then
     * finishes this screen.
     */
    private void goToHome(View view) {
        Intent i = new Intent(ReservationChartDetailsActivity.this, NavigationDrawerActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Shows a non-cancelable dialog offering Retry, which calls loadBookingReport again, or
     * Cancel, which closes it and leaves the screen as it is. Only the report load uses it; the
     * other requests show a toast on failure.
     */
    private void showRetryDialog() {
        // A still-visible earlier dialog is dismissed first, so repeated failures show one dialog
        // at a time.
        if (retryDialog != null && retryDialog.isShowing()) {
            retryDialog.dismiss();
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(ReservationChartDetailsActivity.this);
            builder.setMessage(getResources().getString(R.string.title_server_response)).setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.title_retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (retryDialog != null && retryDialog.isShowing()) {
                                retryDialog.dismiss();
                                retryDialog.cancel();
                            }
                            // Retry reuses the ids and date already stored in fields.
                            loadBookingReport();
                        }
                    });
            builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (retryDialog != null && retryDialog.isShowing()) {
                                retryDialog.dismiss();
                                retryDialog.cancel();
                            }
                        }
                    });
            retryDialog = builder.create();

            // Skipped when the activity is finishing, since the dialog needs a live activity
            // window.
            if (!isFinishing()) {
                retryDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Back is ignored while progressBar is visible, that is while the report or an SMS log is
     * loading; otherwise the activity finishes directly.
     */
    @Override
    public void onBackPressed() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        finish();
    }
}
