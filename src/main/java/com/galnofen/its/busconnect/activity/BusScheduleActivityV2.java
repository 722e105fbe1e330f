/*
 * Lets a branch user assign a bus, two drivers, driver phone numbers, a conductor and a pickup man
 * to a route and journey picked on an earlier screen, whose ids and names arrive as intent extras.
 * onCreate reads those extras, wires four scan icons to a barcode scanner whose result
 * onActivityResult routes by scanTarget, and starts loading driver, conductor and pickup man data.
 * submitBusSchedule checks the bus, then sends one save request per entry of scheduleList; the
 * last entry's reply opens showSeatDialog, which can move on to seat arrangement. While a request
 * runs, a progress bar shows and the window ignores touches, and onBackPressed ignores back while
 * that bar is visible.
 */
package com.galnofen.its.busconnect.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BusListResponse;
import com.galnofen.its.busconnect.api.response.RetStatusListResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.SearchableArrayAdapter;

import app.network.ApiClient;
import app.request.BusScheduleSaveRequest;
import app.request.CompanyBranch;
import app.request.ScheduleSearchRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.session.SessionPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.core.app.ActivityCompat;

public class BusScheduleActivityV2 extends BaseActivity
{
    ArrayAdapter<String> busNoAdapter;
    ArrayAdapter<String> driver1Adapter;
    ArrayAdapter<String> driver2Adapter;
    ArrayAdapter<String> conductorAdapter;
    ArrayAdapter<String> driverNoAdapter;
    ArrayAdapter<String> conductorPhoneAdapter;
    private SearchableArrayAdapter busNoSuggestionAdapter;

    AutoCompleteTextView busNoView;
    AutoCompleteTextView driver1View;
    AutoCompleteTextView driver2View;
    AutoCompleteTextView conductorView;
    AutoCompleteTextView pickupManView;
    AutoCompleteTextView pickupManPhoneView;
    AutoCompleteTextView conductorPhoneView;
    MultiAutoCompleteTextView driverNoView;
    MultiAutoCompleteTextView driverNoFirstView;

    ProgressBar progressBar;
    ImageView headerImage;
    private ImageView busNoScanIcon;
    private ImageView driver1ScanIcon;
    private ImageView driver2ScanIcon;
    private ImageView conductorScanIcon;
    LinearLayout pickUpManLayout;
    LinearLayout driverPhoneLayout;
    /**
     * Comma-joined driver phone numbers, rebuilt from the two driver number fields on every
     * submit; null when both fields are blank.
     */
    String driverNumbers;

    SessionPrefs session;

    private ApiInterface apiService;

    /**
     * Route, city, time and branch ids copied from the launching intent in onCreate; each is 0
     * when its extra is absent, and they go unchanged into every save request and into the seat
     * arrangement intent.
     */
    private int companyId;
    private int branchId;
    private int branchUserId;
    private int fromCityId;
    private int toCityId;
    private int routeId;
    private int timeId;
    private int pickupId;
    private String fromCityName;
    private String toCityName;
    private String routeName;
    /**
     * Journey date as received, in the day-month-year form that displayDateFormat parses; it is
     * passed on to seat arrangement in that same form.
     */
    private String journeyDate;
    private String startTime;
    private String routeTime;
    private String companyName;
    private String branchName;
    private String branchCode;

    public String logTag = "BusScheduleActivityV2";
    /**
     * A plain BaseActivity object used only as a holder for the back button and title views found
     * in this activity's layout; it is never started as an activity.
     */
    private final BaseActivity header = new BaseActivity();
    /**
     * Id of the chosen bus, 0 while none is resolved; set by a scan in onActivityResult or by a
     * database lookup in submitBusSchedule, and sent with every save request.
     */
    int busId = 0;
    /**
     * Id of the chosen pickup man, 0 while none is resolved; submitBusSchedule looks it up by name
     * only while it is still 0, so an earlier scan or lookup is kept.
     */
    int pickupManId= 0;

    boolean isLoading=false;
    /**
     * Schedule entries to save, one save request each; this class itself only creates it empty in
     * onCreate and reads it in submitBusSchedule, which refuses to save while it is empty.
     */
    List<BusListResponse.BusInfo> scheduleList;
    private Button setScheduleButton;
    BusConnectDatabase database;
    /**
     * displayDateFormat reads the incoming journey date and apiDateFormat writes the form sent to
     * the server; both follow the device's default locale.
     */
    private final SimpleDateFormat displayDateFormat =
            new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private final SimpleDateFormat apiDateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Journey date in year-month-day form for the schedule search request; stays empty if the
     * incoming date cannot be parsed.
     */
    private String formattedJourneyDate = "";
    /**
     * Return status of the last save reply, as text; showSeatDialog moves on to seat arrangement
     * only when it equals "1".
     */
    private String seatCheckResult = "";
    /**
     * Which field the next scan fills: 1 bus number, 2 first driver, 3 second driver, 4 conductor,
     * 5 pickup man, matching the cases in onActivityResult; it must be set before the scanner
     * starts, since the result carries no target of its own.
     */
    int scanTarget = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_bus_schedulev2, contentContainer, true);
        // From here on, an uncaught exception on any thread of the app is handed to
        // CrashReportHandler together with this activity and logTag.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this,logTag));
        session = new SessionPrefs(this);
        header.backButton = findViewById(R.id.back_btn);
        header.backButton.setImageResource(R.drawable.ic_action_back);
        header.headerLogo = findViewById(R.id.header_logo);
        header.headerLogo.setText("Bus Schedule");
        // Back in the header simply closes the screen, unlike the system back key, which
        // onBackPressed ignores while a request runs.
        header.backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        // One Retrofit service object serves every request of this screen: the driver and
        // conductor load, the schedule search and the saves.
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        database = BusConnectDatabase.getInstance(this);

        busNoScanIcon = findViewById(R.id.img_scan_busno);
        driver1ScanIcon = findViewById(R.id.img_scan_driver1);
        driver2ScanIcon = findViewById(R.id.img_scan_driver2);
        conductorScanIcon = findViewById(R.id.img_scan_conductor);

        // Bus number scan: records target 1, then opens the scanner if the camera is already
        // allowed, otherwise asks for the camera permission, explaining first when Android says a
        // rationale should be shown.
        busNoScanIcon.setOnClickListener(v ->
        {
            scanTarget = 1;
            if (ContextCompat.checkSelfPermission(BusScheduleActivityV2.this,
                    Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED)
            {
                try
                {
                    // Hides the soft keyboard before the scanner opens; with no focused view a
                    // fresh unattached View supplies the window token, and any failure here is
                    // ignored so the scan still starts.
                    InputMethodManager inputManager = (InputMethodManager) this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    View focusedView = this.getCurrentFocus();
                    if (focusedView == null)
                    {
                        focusedView = new View(this);
                    }
                    inputManager.hideSoftInputFromWindow(
                            focusedView.getWindowToken(), 0);
                } catch (Exception ignored)
                {
                }
                // Request code 108 is the one onActivityResult checks before reading the scanned
                // text.
                Intent intent = new Intent(BusScheduleActivityV2.this, BarCodeScannerActivity.class);
                startActivityForResult(intent, 108);
            }
            else
            {
                // The rationale dialog cannot be dismissed and has only a positive button, which
                // repeats the permission request with code 101.
                if (ActivityCompat.shouldShowRequestPermissionRationale(BusScheduleActivityV2.this, Manifest.permission.CAMERA))
                {
                    new AlertDialog.Builder(BusScheduleActivityV2.this)
                            .setTitle("Permission Request")
                            .setMessage("permission Camera rationale")
                            .setIcon(R.drawable.ic_launcher)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    ActivityCompat.requestPermissions(BusScheduleActivityV2.this, new String[]{Manifest.permission.CAMERA}, 101);
                                }
                            }).setIcon(R.drawable.ic_launcher).show();

                }
                else
                {
                    // Code 101 brings the answer to onRequestPermissionsResult, which opens the
                    // scanner for the target already stored in scanTarget.
                    ActivityCompat.requestPermissions(BusScheduleActivityV2.this, new String[]{Manifest.permission.CAMERA}, 101);
                }
            }
        });

        // Same flow as the bus number icon, with target 2 so the scan fills the first driver
        // field.
        driver1ScanIcon.setOnClickListener(v ->
        {
            scanTarget = 2;
            if (ContextCompat.checkSelfPermission(BusScheduleActivityV2.this,
                    Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED)
            {
                try
                {
                    InputMethodManager inputManager = (InputMethodManager) this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    View focusedView = this.getCurrentFocus();
                    if (focusedView == null)
                    {
                        focusedView = new View(this);
                    }
                    inputManager.hideSoftInputFromWindow(
                            focusedView.getWindowToken(), 0);
                } catch (Exception ignored)
                {
                }
                Intent intent = new Intent(BusScheduleActivityV2.this, BarCodeScannerActivity.class);
                startActivityForResult(intent, 108);
            }
            else
            {
                if (ActivityCompat.shouldShowRequestPermissionRationale(BusScheduleActivityV2.this, Manifest.permission.CAMERA))
                {
                    new AlertDialog.Builder(BusScheduleActivityV2.this)
                            .setTitle("Permission Request")
                            .setMessage("permission Camera rationale")
                            .setIcon(R.drawable.ic_launcher)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    ActivityCompat.requestPermissions(BusScheduleActivityV2.this, new String[]{Manifest.permission.CAMERA}, 101);
                                }
                            }).setIcon(R.drawable.ic_launcher).show();

                }
                else
                {
                    ActivityCompat.requestPermissions(BusScheduleActivityV2.this, new String[]{Manifest.permission.CAMERA}, 101);
                }
            }
        });

        // Same flow as the bus number icon, with target 3 so the scan fills the second driver
        // field.
        driver2ScanIcon.setOnClickListener(v ->
        {
            scanTarget = 3;
            if (ContextCompat.checkSelfPermission(BusScheduleActivityV2.this,
                    Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED)
            {
                try
                {
                    InputMethodManager inputManager = (InputMethodManager) this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    View focusedView = this.getCurrentFocus();
                    if (focusedView == null)
                    {
                        focusedView = new View(this);
                    }
                    inputManager.hideSoftInputFromWindow(
                            focusedView.getWindowToken(), 0);
                } catch (Exception ignored)
                {
                }
                Intent intent = new Intent(BusScheduleActivityV2.this, BarCodeScannerActivity.class);
                startActivityForResult(intent, 108);
            }
            else
            {
                if (ActivityCompat.shouldShowRequestPermissionRationale(BusScheduleActivityV2.this, Manifest.permission.CAMERA))
                {
                    new AlertDialog.Builder(BusScheduleActivityV2.this)
                            .setTitle("Permission Request")
                            .setMessage("permission Camera rationale")
                            .setIcon(R.drawable.ic_launcher)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    ActivityCompat.requestPermissions(BusScheduleActivityV2.this, new String[]{Manifest.permission.CAMERA}, 101);
                                }
                            }).setIcon(R.drawable.ic_launcher).show();

                }
                else
                {
                    ActivityCompat.requestPermissions(BusScheduleActivityV2.this, new String[]{Manifest.permission.CAMERA}, 101);
                }
            }
        });

        // Same flow as the bus number icon, with target 4 so the scan fills the conductor field.
        conductorScanIcon.setOnClickListener(v ->
        {
            scanTarget = 4;
            if (ContextCompat.checkSelfPermission(BusScheduleActivityV2.this,
                    Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED)
            {
                try
                {
                    InputMethodManager inputManager = (InputMethodManager) this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    View focusedView = this.getCurrentFocus();
                    if (focusedView == null)
                    {
                        focusedView = new View(this);
                    }
                    inputManager.hideSoftInputFromWindow(
                            focusedView.getWindowToken(), 0);
                } catch (Exception ignored)
                {
                }
                Intent intent = new Intent(BusScheduleActivityV2.this, BarCodeScannerActivity.class);
                startActivityForResult(intent, 108);
            }
            else
            {
                if (ActivityCompat.shouldShowRequestPermissionRationale(BusScheduleActivityV2.this, Manifest.permission.CAMERA))
                {
                    new AlertDialog.Builder(BusScheduleActivityV2.this)
                            .setTitle("Permission Request")
                            .setMessage("permission Camera rationale")
                            .setIcon(R.drawable.ic_launcher)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    ActivityCompat.requestPermissions(BusScheduleActivityV2.this, new String[]{Manifest.permission.CAMERA}, 101);
                                }
                            }).setIcon(R.drawable.ic_launcher).show();

                }
                else
                {
                    ActivityCompat.requestPermissions(BusScheduleActivityV2.this, new String[]{Manifest.permission.CAMERA}, 101);
                }
            }
        });

        // get intent
        companyId = getIntent().getIntExtra("COMPANY_ID", 0);
        // Missing integer extras become 0 and missing text extras become null; these values are
        // sent on as they are.
        branchId = getIntent().getIntExtra("BRANCH_ID", 0);
        branchUserId = getIntent().getIntExtra("BRANCHUSER_ID", 0);
        fromCityId = getIntent().getIntExtra("FROMCITY_ID", 0);
        toCityId = getIntent().getIntExtra("TOCITY_ID", 0);
        routeId = getIntent().getIntExtra("ROUTE_ID", 0);
        timeId = getIntent().getIntExtra("TIME_ID", 0);
        fromCityName = getIntent().getStringExtra("FROMCITY_NAME");
        toCityName = getIntent().getStringExtra("TOCITY_NAME");
        journeyDate = getIntent().getStringExtra("JOURNEY_DATE");
        startTime = getIntent().getStringExtra("START_TIME");
        routeTime = getIntent().getStringExtra("ROUTE_TIME");
        routeName = getIntent().getStringExtra("ROUTE_NAME");
        companyName = getIntent().getStringExtra("COMPANY_NAME");
        branchName = getIntent().getStringExtra("BRANCH_NAME");
        branchCode = getIntent().getStringExtra("BRANCH_CODE");
        pickupId = getIntent().getIntExtra("PICKUP_ID", 0);
        scheduleList = new ArrayList<>();
        progressBar = findViewById(R.id.progressbar_bus_schedule_v2);
        busNoView = findViewById(R.id.actvBusNo);
        driver1View = findViewById(R.id.actvDriver1);
        driver2View = findViewById(R.id.actvDriver2);
        driverNoView = findViewById(R.id.actvDriverNo);
        conductorView = findViewById(R.id.actvConductore);
        pickUpManLayout = findViewById(R.id.pickUpManLayout);
        setScheduleButton = findViewById(R.id.btnSetBusSchedule);
        conductorPhoneView = findViewById(R.id.actvConductore_phone);
        driverPhoneLayout = findViewById(R.id.default_ll_driver_phone);
        // This view holds the first driver number and driverNoView the next ones;
        // submitBusSchedule joins them in that order.
        driverNoFirstView = findViewById(R.id.actvDriverNo_first);

        // Every submit rereads all fields, so edits made after a scan are what gets sent.
        setScheduleButton.setOnClickListener(view1 -> submitBusSchedule());

        try
        {
            // Turns the day-month-year journey date into year-month-day for the API; with a null
            // or unparsable date the exception is swallowed and formattedJourneyDate stays empty.
            formattedJourneyDate = apiDateFormat.format(
                    displayDateFormat.parse(journeyDate));
        }
        catch (Exception ignored) {}

        // Runs on every creation, so the screen starts with the progress bar shown and touches
        // blocked.
        loadDriverConductor();

        // Bus numbers from the local database become sorted suggestions for the bus number field;
        // with none stored the field gets no adapter and no item listener.
        List<String> spinnerArray = database.getBusConnectDao().getBusNumbers();
        Collections.sort(spinnerArray);
        if (spinnerArray != null && spinnerArray.size() > 0)
        {
            // The cast needs the list returned by the DAO to be an ArrayList at runtime, or it
            // throws here.
            busNoSuggestionAdapter = new SearchableArrayAdapter(getApplicationContext(),
                    R.layout.spinner_item, (ArrayList<String>) spinnerArray);

            busNoView.setAdapter(busNoSuggestionAdapter);
            busNoView.setOnItemClickListener(new RouteSelectListener(this));
        }
    }

    /**
     * Shows the progress bar, blocks touches on the window and asks the server for driver,
     * conductor and pickup man data for the company and the session's branch; ScheduleLoadCallback
     * receives the reply with this activity.
     */
    private void loadDriverConductor()
    {
        progressBar.setVisibility(View.VISIBLE);
        try
        {
            // FLAG_NOT_TOUCHABLE makes the window ignore all touches until the flag is cleared
            // again, so fields cannot be edited while a request runs.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
        }
        catch (Exception ignored) {}

        // The branch id here comes from the session, while the save requests use the branch id
        // from the intent.
        CompanyBranch scheduleSearchRequest = new CompanyBranch(companyId,session.getBranchId());
        apiService.GetDriverConductorAndPickupMan(scheduleSearchRequest).enqueue(new ScheduleLoadCallback(this));
    }

    /**
     * Shows the progress bar, blocks touches and requests the schedule detail for the company,
     * cities, route, time and formatted journey date, with the session's same-day flag;
     * ScheduleCallback gets this activity to deliver the reply.
     */
    final void loadBusScheduleDetail()
    {
        progressBar.setVisibility(View.VISIBLE);  //To show ProgressBar
        isLoading = false;
        try
        {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
        }
        catch (Exception ignored) {}

        // The date sent is formattedJourneyDate, so it is empty when the incoming date could not
        // be parsed in onCreate.
        ScheduleSearchRequest scheduleSearchRequest = new ScheduleSearchRequest(companyId,fromCityId,
                toCityId,routeId,timeId,formattedJourneyDate,"YOUR_API_KEY",session.getIsSameDay());

        apiService.Get_BusScheduleDetail(scheduleSearchRequest).enqueue(new ScheduleCallback(BusScheduleActivityV2.this));

    }

    /**
     * Gathers the field values, resolves bus and pickup man ids, checks them in order (bus text
     * entered, bus id found, schedule entries present), then sends one save request per schedule
     * entry, all enqueued at once. Only the first failed check is reported, by a field error or a
     * toast, and nothing is sent in that case.
     */
    public void submitBusSchedule()
    {
        String selectedBusNo = busNoView.getText().toString();
        String driver1 = driver1View.getText().toString();
        String driver2 = driver2View.getText().toString();

        // Joins the two driver number fields with a comma: "98" and "76" give "98,76", only the
        // second filled gives "76", and both blank leave null.
        driverNumbers = null;
        if (driverNoFirstView.getText().toString().trim().length()>0)
        {
            driverNumbers = driverNoFirstView.getText().toString().trim();
        }

        if (!TextUtils.isEmpty(driverNumbers))
        {
            if (driverNoView.getText().toString().trim().length() > 0)
            {
                driverNumbers = driverNumbers + "," + driverNoView.getText().toString().trim();
            }
        }
        else
        {
            if (driverNoView.getText().toString().trim().length() > 0)
            {
                driverNumbers = driverNoView.getText().toString().trim();
            }
        }

        // Both values default to empty text, so a null view sends "" instead of failing.
        String cond = "";
        String cond_phone = "";
        if (conductorView != null)
        {
            cond = conductorView.getText().toString();
        }

        // cond_phone is taken from the pickup man phone field, not from the conductor phone field.
        if (pickupManPhoneView != null)
        {
            cond_phone = pickupManPhoneView.getText().toString();
        }

        // A nonzero busId is kept while the field still shows its bus number. Otherwise the typed
        // text is resolved through the local database, and 0 means no match.
        if (busId == 0 || !busNoView.getText().toString().equals(database.getBusConnectDao().getBusNumberById(busId)))
        {
            busId = database.getBusConnectDao().getBusIdByNumber(busNoView.getText().toString());
        }

        // The name lookup is tried only while no pickup man id is known; any exception, such as
        // from a null view, leaves the id at 0 and the save goes ahead.
        if (pickupManId == 0)
        {
            try
            {
                pickupManId = database.getBusConnectDao().getPickupManIdByName(pickupManView.getText().toString().trim());
            }
            catch (Exception ignored)
            {

            }
        }
        // The checks run in this order, so an empty bus field is reported on the field itself
        // before the id is looked at.
        if (selectedBusNo.trim().equals(""))
        {
            busNoView.setError("Enter Bus No.");
            busNoView.requestFocus();

        }
        else if (busId == 0)
        {
            Toast.makeText(this,"Please select valid bus no.",Toast.LENGTH_SHORT).show();

        }
        else if (scheduleList != null && scheduleList.size() > 0)
        {
            // The overlay set here is cleared only by the last entry's callbacks, so it stays up
            // until that reply or failure arrives.
            progressBar.setVisibility(View.VISIBLE);  //To show ProgressBar
            try
            {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                );
            }
            catch (Exception ignored) {}

            // Counts entries so the loop knows which one is last; with three entries only index 2
            // gets the full callback.
            int scheduleCount = 0;
            // All requests are enqueued at once and their responses can arrive in any order. The
            // last entry's dialog may therefore appear before earlier saves have finished. Earlier
            // entries report only a failed or rejected save, by a toast.
            for(BusListResponse.BusInfo list : scheduleList)
            {
                // For each entry, the pickup man is the one from this screen when the session's
                // branch city equals the entry's city or the entry's sub city is 0; otherwise the
                // entry's own pickup man id and phone are sent.
                Call<RetStatusListResponse> call;
                // only the last request reports its full result to the user
                if (scheduleCount == (scheduleList.size() -1))
                {
                    if (session.getBranchCityName().equals(list.getCMCityName()) || list.getBusSubCity() == 0)
                    {
                        // Same bus, drivers, driver numbers and conductor for every entry; only
                        // the sub city, route start date and possibly the pickup man differ
                        // between entries.
                        BusScheduleSaveRequest busScheduleSaveRequest = new BusScheduleSaveRequest(
                                branchId, companyId, fromCityId, toCityId, timeId, routeId,
                                busId, pickupManId, branchUserId, list.getBusSubCity(), driver1, driver2, driverNumbers, cond_phone,
                                list.getRouteStartDate(), cond,
                                "YOUR_API_KEY", session.getIsSameDay(), session.getOsDeviceId(), session.getRegId());

                        call = apiService.InsertBusSchedule(busScheduleSaveRequest);
                        call.enqueue(new Callback<RetStatusListResponse>()
                        {
                            @Override
                            public void onResponse(Call<RetStatusListResponse> call, Response<RetStatusListResponse> response)
                            {
                                // Clearing the overlay first means the screen is usable again
                                // whatever the reply says.
                                progressBar.setVisibility(View.GONE);
                                try
                                {
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                } catch (Exception ignored) {}
                                if (response.isSuccessful() && response.body() != null)
                                {
                                    // A save counts as answered only with status 1 and at least
                                    // one data row; the first row's status and message drive the
                                    // dialog, and any other reply shows the server's message.
                                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0)
                                    {
                                        // Stored before the dialog opens, because the dialog's OK
                                        // button reads this field to decide whether to move on.
                                        seatCheckResult = String.valueOf(response.body().getData().get(0).getRetStatus());
                                        showSeatDialog(response.body().getData().get(0).getReturnMSG());
                                    }
                                    else
                                    {
                                        Toast.makeText(BusScheduleActivityV2.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                                else
                                {
                                    Toast.makeText(BusScheduleActivityV2.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<RetStatusListResponse> call, Throwable t)
                            {
                                progressBar.setVisibility(View.GONE);
                                try
                                {
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                } catch (Exception ignored) {}
                                Toast.makeText(BusScheduleActivityV2.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                            }
                        });//ends
                    }
                    else
                    {
                        // The entry's city differs from the branch city and it has a sub city, so
                        // its own pickup man id and phone replace the ones from this screen.
                        BusScheduleSaveRequest busScheduleSaveRequest = new BusScheduleSaveRequest(
                                branchId, companyId, fromCityId, toCityId, timeId, routeId,
                                busId, list.getPMPickupManID(), branchUserId, list.getBusSubCity(), driver1, driver2, driverNumbers, list.getPMPhoneNo(),
                                list.getRouteStartDate(), cond,
                                "YOUR_API_KEY", session.getIsSameDay(), session.getOsDeviceId(), session.getRegId());

                        call = apiService.InsertBusSchedule(busScheduleSaveRequest);
                        call.enqueue(new Callback<RetStatusListResponse>()
                        {
                            @Override
                            public void onResponse(Call<RetStatusListResponse> call, Response<RetStatusListResponse> response)
                            {
                                // Handles the reply exactly like the branch above: overlay
                                // cleared, then a dialog on status 1 with data, otherwise a toast.
                                progressBar.setVisibility(View.GONE);
                                try
                                {
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                } catch (Exception ignored) {}
                                if (response.isSuccessful() && response.body() != null)
                                {
                                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0)
                                    {
                                        seatCheckResult = String.valueOf(response.body().getData().get(0).getRetStatus());
                                        showSeatDialog(response.body().getData().get(0).getReturnMSG());
                                    }
                                    else
                                    {
                                        Toast.makeText(BusScheduleActivityV2.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                                else
                                {
                                    Toast.makeText(BusScheduleActivityV2.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<RetStatusListResponse> call, Throwable t)
                            {
                                progressBar.setVisibility(View.GONE);
                                try
                                {
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                } catch (Exception ignored) {}
                                Toast.makeText(BusScheduleActivityV2.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                            }
                        });//ends
                    }
                }
                else
                {
                    // The same pickup man choice as for the last entry applies here, but the
                    // callbacks only report a failed or rejected save.
                    if (session.getBranchCityName().equals(list.getCMCityName()) || list.getBusSubCity() == 0)
                    {
                        BusScheduleSaveRequest busScheduleSaveRequest = new BusScheduleSaveRequest(
                                branchId, companyId, fromCityId, toCityId, timeId, routeId,
                                busId, pickupManId, branchUserId, list.getBusSubCity(), driver1, driver2, driverNumbers, cond_phone,
                                list.getRouteStartDate(), cond,
                                "YOUR_API_KEY", session.getIsSameDay(), session.getOsDeviceId(), session.getRegId());

                        call = apiService.InsertBusSchedule(busScheduleSaveRequest);
                        call.enqueue(new Callback<RetStatusListResponse>()
                        {
                            @Override
                            public void onResponse(Call<RetStatusListResponse> call, Response<RetStatusListResponse> response)
                            {
                                // Earlier entries stay silent on success and neither touch the
                                // overlay nor seatCheckResult; a transport error, an empty body, a
                                // non-1 status or missing data each give a toast.
                                if (!response.isSuccessful() || response.body() == null)
                                {
                                    Toast.makeText(BusScheduleActivityV2.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                                }
                                else if (response.body().getStatus() != 1 || response.body().getData() == null || response.body().getData().size() == 0)
                                {
                                    Toast.makeText(BusScheduleActivityV2.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<RetStatusListResponse> call, Throwable t)
                            {
                                Toast.makeText(BusScheduleActivityV2.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                    else
                    {
                        // Same as the branch above, but with the entry's own pickup man id and
                        // phone.
                        BusScheduleSaveRequest busScheduleSaveRequest = new BusScheduleSaveRequest(
                                branchId, companyId, fromCityId, toCityId, timeId, routeId,
                                busId, list.getPMPickupManID(), branchUserId, list.getBusSubCity(), driver1, driver2, driverNumbers, list.getPMPhoneNo(),
                                list.getRouteStartDate(), cond,
                                "YOUR_API_KEY", session.getIsSameDay(), session.getOsDeviceId(), session.getRegId());

                        call = apiService.InsertBusSchedule(busScheduleSaveRequest);
                        call.enqueue(new Callback<RetStatusListResponse>()
                        {
                            @Override
                            public void onResponse(Call<RetStatusListResponse> call, Response<RetStatusListResponse> response)
                            {
                                if (!response.isSuccessful() || response.body() == null)
                                {
                                    Toast.makeText(BusScheduleActivityV2.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                                }
                                else if (response.body().getStatus() != 1 || response.body().getData() == null || response.body().getData().size() == 0)
                                {
                                    Toast.makeText(BusScheduleActivityV2.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<RetStatusListResponse> call, Throwable t)
                            {
                                Toast.makeText(BusScheduleActivityV2.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
                // Incremented after each entry, so the last-entry test compares with size minus 1.
                scheduleCount++;
            }
        }
        else
        {
            // Reached when the bus checks pass but there are no schedule entries to save.
            Toast.makeText(this,"Bus schedule details data unavailable !!!",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the server's message in a dialog that can only be closed with OK; OK opens seat
     * arrangement when the last save returned status "1", and otherwise just closes the dialog.
     */
    public void showSeatDialog(String message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // Empty and non-"1" results take the same path: the dialog closes and the
                        // user stays on this screen.
                        if (!TextUtils.isEmpty(seatCheckResult))
                        {
                            if (seatCheckResult.equals("1"))
                            {
                                dialog.cancel();
                                // Passes on the route, branch and journey data this screen
                                // received, plus the bus number as shown in the field and the
                                // resolved bus id.
                                Intent i = new Intent(BusScheduleActivityV2.this,SeatArrangementActivity.class);
                                // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
                                // seat arrangement screen in the back stack instead of stacking a
                                // second copy on top.
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i.putExtra("FROMCITY_NAME", fromCityName);
                                i.putExtra("TOCITY_NAME", toCityName);
                                i.putExtra("COMPANY_ID", companyId);
                                i.putExtra("ROUTE_ID", routeId);
                                i.putExtra("TIME_ID", timeId);
                                i.putExtra("FROMCITY_ID", fromCityId);
                                i.putExtra("TOCITY_ID", toCityId);
                                i.putExtra("BRANCH_ID", branchId);
                                i.putExtra("BRANCHUSER_ID", branchUserId);
                                i.putExtra("ROUTE_NAME", routeName);
                                i.putExtra("BUS_NO", busNoView.getText().toString());
                                i.putExtra("ROUTE_TIME", routeTime);
                                i.putExtra("JOURNEY_DATE", journeyDate);
                                i.putExtra("COMPANY_NAME", companyName);
                                i.putExtra("BRANCH_NAME", branchName);
                                i.putExtra("BRANCH_CODE", branchCode);
                                i.putExtra("PICKUP_ID", pickupId);
                                i.putExtra("START_TIME",startTime);
                                i.putExtra("FromActivity","BusScheduleActivity");
                                // The bus id is sent as text, unlike the other ids, which are sent
                                // as integers.
                                i.putExtra("BusID",String.valueOf(busId));
                                startActivity(i);
                                // This screen closes after the hand-off, so back from seat
                                // arrangement does not return here.
                                finish();
                            }
                            else
                            {
                                dialog.cancel();
                            }
                        }
                        else
                        {
                            dialog.cancel();
                        }
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Receives the scanner result; only request code 108 with returned data is handled, and the
     * scanned text, read from the "data" extra, goes to the field chosen by scanTarget.
     */
    @Override
    protected void onActivityResult(int code, int result, Intent data) {
        super.onActivityResult(code, result, data);
        if (code == 108 && data != null) {
            String qrCodeData = data.getStringExtra("data");
            switch (scanTarget) {
                case 1: {
                    // For the bus and pickup man targets, the scanned text must be an integer id.
                    // Anything else is reported as an invalid bus no or pickup man.
                    String busNo = null;
                    try
                    {
                        busNo = database.getBusConnectDao().getBusNumberById(Integer.parseInt(qrCodeData));
                    }
                    catch (NumberFormatException ignored) {}
                    // On a match the bus number is shown, the cursor moved to its end and the
                    // suggestion list closed; the scanned id becomes busId, so submitBusSchedule
                    // keeps it while the field still shows this number.
                    if (!TextUtils.isEmpty(busNo)) {
                        busNoView.setText(busNo);
                        busNoView.setSelection(busNoView.getText().toString().trim().length());
                        busNoView.dismissDropDown();
                        busId = Integer.parseInt(qrCodeData);
                    } else {
                        // A failed scan clears the field but leaves busId as it was; the next
                        // submit then sees the empty field and stops at the first check.
                        Toast.makeText(this, "Scan valid bus no !!!", Toast.LENGTH_SHORT).show();
                        busNoView.setText("");
                    }
                    break;
                }
                case 2: {
                    // Driver and conductor scans are put into the fields as plain text with no
                    // lookup, and the cursor moves to the end.
                    driver1View.setText(qrCodeData);
                    driver1View.setSelection(driver1View.getText().toString().length());
                    break;
                }
                case 3: {
                    driver2View.setText(qrCodeData);
                    driver2View.setSelection(driver2View.getText().toString().length());
                    break;
                }
                case 4: {
                    conductorView.setText(qrCodeData);
                    conductorView.setSelection(conductorView.getText().toString().length());
                    break;
                }
                case 5: {
                    // Pickup man scan: the text must parse as an integer id with a stored name, or
                    // a toast appears and the field is cleared.
                    String pickUpName = null;
                    try
                    {
                        pickUpName = database.getBusConnectDao().getPickupManNameById(Integer.parseInt(qrCodeData));
                    }
                    catch (NumberFormatException ignored) {}
                    if (!TextUtils.isEmpty(pickUpName)) {
                        pickupManView.setText(pickUpName);
                        // Setting pickupManId here means submitBusSchedule skips its own name
                        // lookup.
                        pickupManId = Integer.parseInt(qrCodeData);

                        // The phone is looked up by the name just placed in the field, not by the
                        // scanned id.
                        pickupManPhoneView.setText(database.getBusConnectDao().getPickupManPhoneByName(pickupManView.getText().toString()));
                        pickupManPhoneView.setSelection(pickupManPhoneView.getText().length());
                        pickupManPhoneView.requestFocus();
                        // A non-empty phone is underlined in blue and made tappable; with an empty
                        // phone the field gets no call listener.
                        if (pickupManPhoneView.getText().toString().length() > 0) {
                            pickupManPhoneView.setPaintFlags(pickupManPhoneView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            pickupManPhoneView.setTextColor(Color.BLUE);
                            pickupManPhoneView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // From Android 6.0 on, the call is placed only when CALL_PHONE
                                    // is already granted; otherwise the tap does nothing and no
                                    // permission is requested.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (ContextCompat.checkSelfPermission(BusScheduleActivityV2.this,
                                                android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                            try {
                                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                                callIntent.setData(Uri.parse("tel:" + pickupManPhoneView.getText().toString().trim()));
                                                startActivity(callIntent);
                                            } catch (Exception exception) {
                                                Toast.makeText(BusScheduleActivityV2.this, "Unable to place the call", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } else {
                                        // Before Android 6.0 dangerous permissions are granted at
                                        // install time, so the call is placed directly; a failure
                                        // to start it shows a toast.
                                        try {
                                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                                            callIntent.setData(Uri.parse("tel:" + pickupManPhoneView.getText().toString().trim()));
                                            startActivity(callIntent);
                                        } catch (Exception exception) {
                                            Toast.makeText(BusScheduleActivityV2.this, "Unable to place the call", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        Toast.makeText(this, "Scan valid pickup man !!!", Toast.LENGTH_SHORT).show();
                        pickupManView.setText("");
                    }
                    break;
                }
            }
        }
    }

    /**
     * While the progress bar is visible, back is ignored, matching the touch block set during
     * requests; otherwise the screen closes.
     */
    @Override
    public void onBackPressed()
    {
        if (progressBar.getVisibility() == View.VISIBLE)
        {
            return;
        }
        else
        {
            finish();
        }
    }

    /**
     * Handles the camera permission request (code 101) sent from any scan icon; a grant opens the
     * scanner at once, using the scanTarget stored when the icon was tapped.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case 101:
            {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    Intent intent = new Intent(BusScheduleActivityV2.this, BarCodeScannerActivity.class);
                    startActivityForResult(intent, 108);
                }
                else
                {
                    // A refusal only shows a toast; tapping a scan icon again repeats the
                    // permission check.
                    Toast.makeText(this, "Please give camera permission", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }

    }
}
