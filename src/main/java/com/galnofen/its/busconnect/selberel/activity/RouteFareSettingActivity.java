/*
 * Lets a user change the fares of one route's stop-to-stop matrix, or stop its bookings, for
 * chosen departure times. onCreate reads the route ids from the intent extras, wires the views and
 * calls loadRouteFareDetails, which fills the departure-time grid, keeps the matrix rows in
 * routeTimes with a parallel list of untouched copies in fareItemSnapshots, then chains
 * loadArrangementCaption to reveal the fare boxes and build the fare list. Typing in a fare box
 * rewrites one fare column in every row of routeTimes, either as the snapshot plus the typed
 * amount or as the typed amount alone. The save button sends the edited rows with the chosen mode,
 * date or weekdays to saveRouteFare, and the stop-booking button sends a date and remarks to
 * stopBookingRoute; each request blocks touches until its reply.
 */
package com.galnofen.its.busconnect.selberel.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.selberel.api.ApiInterfaceSelbeRel;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.ArrangementCaptionResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.DateWiseRouteResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.SelbeRelRouteFareResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.RouteMatrixRecord;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.RouteMatrixResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.selberel.adapter.FareSettingAdapter;
import app.selberel.adapter.RouteTimeAdapter;
import app.network.ApiClient;
import com.google.gson.Gson;
import api.request.CamRouteRequest;
import api.request.RouteCheckRequest;
import api.request.RouteFareRequest;
import api.request.StopBookingRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.session.SessionPrefs;
import app.util.NumberUtils;

/**
 * One screen that holds its view references, the selection state built up by its listeners, and
 * the lists from the fare reply; the Retrofit calls and their callbacks all work on this instance,
 * with callbacks delivered on the Android main thread.
 */
public class RouteFareSettingActivity extends AppCompatActivity {

    private TextView txt_route_name;
    private RecyclerView rv_route_time,rv_fare_setting;
    private RadioGroup rg_fare_type;
    private RadioButton rb_amount_wise,rb_date_wise,rb_day_wise,rb_stop_booking;
    private TextView txt_selection_dates;
    /**
     * Route code taken from the first route detail of the fare reply; stays "0" until that reply
     * arrives, and is sent with a stop-booking request.
     */
    private  String routeCode="0";
    private CheckBox chk_sunday,chk_monday,chk_tuesday,chk_wednesday,
            chk_thursday,chk_friday,chk_saturday;
    private LinearLayout ll_stop_booking_date,ll_caption_container,ll_date_wise;
    private TextView txt_stop_booking_date;
    /**
     * Weekday codes from the seven day boxes, Sunday "0" through Saturday "6"; sent with a save
     * and emptied whenever a mode other than day wise is picked.
     */
    private List<String> selectedDays;
    private List<String> selectedItems;
    private FlexboxLayout flex_days_container;
    private CheckBox chk_select_all;
    private RouteTimeAdapter routeTimeAdapter;
    // "0" = amount wise, "1" = date wise, "2" = day wise
    private String selectedType;
    private ProgressBar progressbar_fare_setting;
    private EditText edt_ac_seat,edt_ac_slp,edt_ac_slmb,edt_nonac_seat,edt_nonac_slp
            ,edt_nonac_slmb,edt_stop_booking_remarks;
    private RadioButton rb_fix_amt,rb_increase_amt;
    private RadioGroup rg_fare_set_type;
    private Button btn_save,btn_cancel;
    // 1 = add the entered amount to the original fare, 2 = use the entered amount as the fare
    private int fareSetType=0;
    private FareSettingAdapter fareAdapter;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Shared by both date pickers; each click builds and shows a new dialog in it.
     */
    private DatePickerDialog datePicker = null;
    /**
     * Stop-booking date in yyyy-MM-dd form, set only by the stop-booking picker; it is null until
     * then, which the stop-booking button rejects.
     */
    private String stopBookingDate;
    /**
     * Fare date in yyyy-MM-dd form for the date-wise mode; reset to empty each time date wise is
     * picked, and the save button rejects empty text in that mode.
     */
    private String journeyDate = "";
    private Bundle extras;
    /**
     * Read from the launching intent's "RouteId" extra and sent with every request; stays null
     * when the intent carries no extras.
     */
    private String routeId;
    /**
     * Read from the "RouteTimeId" extra and sent only with the caption request.
     */
    private String routeTimeId;
    private String journeyStartTime;
    private final Gson jsonConverter = new Gson();
    /**
     * Built from the app's shared Retrofit instance when the activity object is created; the four
     * calls below all go through it.
     */
    private final ApiInterfaceSelbeRel api =
            ApiClient.getRetrofit().create(ApiInterfaceSelbeRel.class);
    private Button btn_stop_booking;

    /**
     * Fetches the route, its departure times and its fare matrix. On status "1" it sets the title
     * from the first route detail, fills the time grid, keeps the matrix rows in routeTimes and a
     * field-by-field copy of each in fareItemSnapshots, then starts loadArrangementCaption with
     * that detail's company arrangement ID. Any other status shows the server's message; an
     * unsuccessful reply, an empty body or a network failure shows a toast.
     */
    private void loadRouteFareDetails(RouteCheckRequest routeCheckRequest){
        // The spinner and FLAG_NOT_TOUCHABLE keep the user from pressing anything while the
        // request runs; both callbacks undo them, so any new branch in either callback has to do
        // the same or the screen stays frozen.
        progressbar_fare_setting.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request carries the session's verify value and routeId.
        api.GetRouteFareDetails(routeCheckRequest).enqueue(new Callback<SelbeRelRouteFareResponse>() {
            @Override
            public void onResponse(Call<SelbeRelRouteFareResponse> call, Response<SelbeRelRouteFareResponse> response) {
                progressbar_fare_setting.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {

                }
                if (response.isSuccessful() && response.body() != null){
                    // Only status "1" with data counts as success; any other status falls through
                    // to the message dialog below.
                    if (response.body().getStatus().equals("1") && response.body().getData() != null){
                        // Reads the first entry of the route details, so a successful reply has to
                        // hold at least one.
                        txt_route_name.setText(response.body().getData().getRouteDetails().get(0).getRMRouteNameDisplay());
                        routeCode=response.body()
                                .getData().getRouteDetails().get(0).getRouteCode();
                        // The grid's click listener does nothing; the chosen times are read later
                        // through getSelectedRouteTimes when a button is pressed.
                        routeTimeAdapter = new RouteTimeAdapter(RouteFareSettingActivity.this,
                                response.body().getData().getRouteTimeDetails(), new RouteTimeAdapter.RouteTimeListener() {
                            @Override
                            public void onRouteTimeClick(SelbeRelRouteFareResponse.RouteTimeDetail routeTime, int position) {
                            }
                        });
                        rv_route_time.setAdapter(routeTimeAdapter);
                        // These are the rows that the fare watchers and the select-all box rewrite
                        // in place.
                        routeTimes = response.body().getData().getRouteMatrixDetails();
                        // Each copy is a new object, so later edits to routeTimes leave the base
                        // fares here intact; the watchers index both lists by the same position,
                        // so the two must keep the same length and order. Example: a snapshot AC
                        // seat of "500" stays "500" while the row shows "550.0" after typing 50 in
                        // add mode.
                        fareItemSnapshots=new ArrayList<>();
                        for (int i=0;i<routeTimes.size();i++){
                            RouteMatrixRecord fareItemSnapshot=new RouteMatrixRecord();
                            fareItemSnapshot.setMRMainRouteID(routeTimes.get(i).getMRMainRouteID());
                            fareItemSnapshot.setRTMRouteTimeMatrixID(routeTimes.get(i).getRTMRouteTimeMatrixID());
                            fareItemSnapshot.setRMRouteMatrixID(routeTimes.get(i).getRMRouteMatrixID());
                            fareItemSnapshot.setRMRouteID(routeTimes.get(i).getRMRouteID());
                            fareItemSnapshot.setRTMFromCityID(routeTimes.get(i).getRTMFromCityID());
                            fareItemSnapshot.setRTMToCityID(routeTimes.get(i).getRTMToCityID());
                            fareItemSnapshot.setRTMAcSeat(routeTimes.get(i).getRTMAcSeat());
                            fareItemSnapshot.setRTMAcSLP(routeTimes.get(i).getRTMAcSLP());
                            fareItemSnapshot.setRTMAcSlmb(routeTimes.get(i).getRTMAcSlmb());
                            fareItemSnapshot.setRTMNonAcSeat(routeTimes.get(i).getRTMNonAcSeat());
                            fareItemSnapshot.setRTMNonAcSLP(routeTimes.get(i).getRTMNonAcSLP());
                            fareItemSnapshot.setRTMNonAcSlmb(routeTimes.get(i).getRTMNonAcSlmb());
                            fareItemSnapshot.setRTMIsActive(routeTimes.get(i).getRTMIsActive());
                            fareItemSnapshot.setFromMiddleCity(routeTimes.get(i).getFromMiddleCity());
                            fareItemSnapshot.setAllCityName(routeTimes.get(i).getAllCityName());
                            fareItemSnapshot.setBCMBusCategoryID(routeTimes.get(i).getBCMBusCategoryID());
                            fareItemSnapshot.setMFLAcSeat(routeTimes.get(i).getMFLAcSeat());
                            fareItemSnapshot.setMFLAcSlmb(routeTimes.get(i).getMFLAcSlmb());
                            fareItemSnapshot.setMFLAcSlp(routeTimes.get(i).getMFLAcSlp());
                            fareItemSnapshot.setMFLNonAcSlp(routeTimes.get(i).getMFLNonAcSlp());
                            fareItemSnapshot.setMFLNonAcSlmb(routeTimes.get(i).getMFLNonAcSlmb());
                            fareItemSnapshot.setMFLNonAcSeat(routeTimes.get(i).getMFLNonAcSeat());
                            fareItemSnapshots.add(fareItemSnapshot);
                        }
                        // The caption request needs the arrangement ID from this reply, so the
                        // fare list appears only after two round trips.
                        CamRouteRequest camRouteRequest=new CamRouteRequest(
                                session.getSelbeRelVerifyCall(),routeId,routeTimeId,
                                response.body().getData().getRouteDetails().get(0).getCSAMCompanyArrangementID());
                        loadArrangementCaption(camRouteRequest);
                    }else {
                        // Shows the server's message for a non-success status; OK only closes the
                        // dialog, and the screen stays open with no rows loaded.
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(RouteFareSettingActivity.this);
                            builder.setMessage(response.body().getMessage());
                            builder.setTitle("Arrangement Caption");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();

                        } catch (Exception uu) {
                            uu.printStackTrace();
                        }
                    }

                }else {
                    // Reached on a non-2xx code or an empty body.
                    Toast.makeText(RouteFareSettingActivity.this,"Oops request can't process , try again !!!",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SelbeRelRouteFareResponse> call, Throwable t) {
                progressbar_fare_setting.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {

                }
                Toast.makeText(RouteFareSettingActivity.this,"Oops request can't process , try again !!!",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posts the edited fare rows. Whatever the status, the server's message appears in a dialog
     * that only OK can close; pressing OK closes the screen only when the status is "1", so other
     * statuses leave the user's edits in place for another try.
     */
    private void saveRouteFare(RouteFareRequest routeFareRequest){

        progressbar_fare_setting.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        api.SaveRouteFareDetails(routeFareRequest).enqueue(new Callback<RouteMatrixResponse>() {
            @Override
            public void onResponse(Call<RouteMatrixResponse> call, Response<RouteMatrixResponse> response) {
                progressbar_fare_setting.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {

                }
                // Any status in a readable body reaches the dialog; only a non-2xx code, an empty
                // body or a network failure uses the toast.
                if (response.isSuccessful() && response.body() != null){
                    AlertDialog.Builder builder = new AlertDialog.Builder(RouteFareSettingActivity.this);
                    builder.setMessage(response.body().getMessage());
                    builder.setTitle("Fare Change");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // The status is read when OK is pressed, from the reply this
                                    // callback captured.
                                    if (response.body().getStatus().equals("1")){
                                        finish();
                                    }
                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }else {
                    Toast.makeText(RouteFareSettingActivity.this,"Oops request can't process , try again !!!",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RouteMatrixResponse> call, Throwable t) {
                progressbar_fare_setting.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {

                }
                Toast.makeText(RouteFareSettingActivity.this,"Oops request can't process , try again !!!",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends a stop-booking request for the chosen times and date, handled the same way as a save:
     * the server's message in a dialog, and the screen closes after OK only for status "1".
     */
    private void stopBookingRoute(StopBookingRequest stopBookingRequest){

        progressbar_fare_setting.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        api.StopBookingRoute(stopBookingRequest)
                .enqueue(new Callback<DateWiseRouteResponse>() {
                    @Override
                    public void onResponse(Call<DateWiseRouteResponse> call, Response<DateWiseRouteResponse> response) {
                        progressbar_fare_setting.setVisibility(View.GONE);
                        try {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        } catch (Exception e) {

                        }
                        if (response.isSuccessful() && response.body() != null){
                            AlertDialog.Builder builder = new AlertDialog.Builder(RouteFareSettingActivity.this);
                            builder.setMessage(response.body().getMessage());
                            builder.setTitle("Stop Booking");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            if (response.body().getStatus().equals("1")){
                                                finish();
                                            }
                                        }
                                    });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }else {
                            Toast.makeText(RouteFareSettingActivity.this,"Oops request can't process , try again !!!",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DateWiseRouteResponse> call, Throwable t) {
                        progressbar_fare_setting.setVisibility(View.GONE);
                        try {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        } catch (Exception e) {

                        }
                        Toast.makeText(RouteFareSettingActivity.this,"Oops request can't process , try again !!!",Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Fetches the fare captions of the company arrangement. Each caption's fare type "1" to "6"
     * picks one of the six fare boxes, whose hint becomes the caption value and which is made
     * visible; a box with no caption keeps the visibility the layout gave it. It then builds the
     * fare list adapter over routeTimes with the captions and the current fareSetType.
     */
    private void loadArrangementCaption(CamRouteRequest camRouteRequest){
        progressbar_fare_setting.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        api.ArrangementCaption(camRouteRequest)
                .enqueue(new Callback<ArrangementCaptionResponse>() {
                    @Override
                    public void onResponse(Call<ArrangementCaptionResponse> call,
                                           Response<ArrangementCaptionResponse> response) {
                        progressbar_fare_setting.setVisibility(View.GONE);
                        try {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        } catch (Exception e) {

                        }
                        if (response.isSuccessful() && response.body() != null){
                            if (response.body().getStatus().equals("1") && response.body().getData() != null){
                                // If several captions share a fare type, the last one's value is
                                // left as the hint.
                                for (int i=0;i<response.body().getData().getArrangementCaption().size();i++){
                                    // Uses the same fare-type numbering as the FareTextWatcher
                                    // keys in onCreate: "1" AC seat, "2" AC SLP, "3" AC SLMB, "4"
                                    // non-AC seat, "5" non-AC SLP, "6" non-AC SLMB.
                                    if (response.body().getData().getArrangementCaption().get(i).getCACFareType().equals("1")){
                                        edt_ac_seat.setHint(response.body().getData().getArrangementCaption().get(i).getCACFareValue());
                                        edt_ac_seat.setVisibility(View.VISIBLE);
                                    }
                                    if (response.body().getData().getArrangementCaption().get(i).getCACFareType().equals("2")){
                                        edt_ac_slp.setHint(response.body().getData().getArrangementCaption().get(i).getCACFareValue());
                                        edt_ac_slp.setVisibility(View.VISIBLE);
                                    }
                                    if (response.body().getData().getArrangementCaption().get(i).getCACFareType().equals("3")){
                                        edt_ac_slmb.setHint(response.body().getData().getArrangementCaption().get(i).getCACFareValue());
                                        edt_ac_slmb.setVisibility(View.VISIBLE);
                                    }
                                    if (response.body().getData().getArrangementCaption().get(i).getCACFareType().equals("4")){
                                        edt_nonac_seat.setHint(response.body().getData().getArrangementCaption().get(i).getCACFareValue());
                                        edt_nonac_seat.setVisibility(View.VISIBLE);
                                    }
                                    if (response.body().getData().getArrangementCaption().get(i).getCACFareType().equals("5")){
                                        edt_nonac_slp.setHint(response.body().getData().getArrangementCaption().get(i).getCACFareValue());
                                        edt_nonac_slp.setVisibility(View.VISIBLE);
                                    }
                                    if (response.body().getData().getArrangementCaption().get(i).getCACFareType().equals("6")){
                                        edt_nonac_slmb.setHint(response.body().getData().getArrangementCaption().get(i).getCACFareValue());
                                        edt_nonac_slmb.setVisibility(View.VISIBLE);
                                    }

                                }

                                // fareSetType is an int, so the adapter receives the value current
                                // at this moment rather than a link to the field.
                                fareAdapter = new FareSettingAdapter(
                                        RouteFareSettingActivity.this, routeTimes,
                                        response.body().getData().getArrangementCaption(),fareSetType, new FareSettingAdapter.OnFareClickListener() {
                                    @Override
                                    public void onFareClick(SelbeRelRouteFareResponse.RouteMatrixDetail routeMatrixRecord, int position) {

                                    }
                                });
                                rv_fare_setting.setAdapter(fareAdapter);
                            }else {
                                try {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(RouteFareSettingActivity.this);
                                    builder.setMessage(response.body().getMessage());
                                    builder.setTitle("Arrangement Caption");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton("Ok",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            });
                                    AlertDialog alertDialog = builder.create();
                                    alertDialog.show();

                                } catch (Exception uu) {
                                    uu.printStackTrace();
                                }
                            }
                        }else {
                            Toast.makeText(RouteFareSettingActivity.this,"Oops request can't process , try again !!!",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrangementCaptionResponse> call, Throwable t) {
                        progressbar_fare_setting.setVisibility(View.GONE);
                        try {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        } catch (Exception e) {

                        }
                        Toast.makeText(RouteFareSettingActivity.this,"Oops request can't process , try again !!!",Toast.LENGTH_LONG).show();
                    }
                });
    }
    /**
     * Created in onCreate before the first request; supplies the verify value that every request
     * carries.
     */
    private SessionPrefs session;
    /**
     * Fare matrix rows from the fare reply; null until it arrives, and while null the watchers and
     * the select-all box do nothing.
     */
    private List<SelbeRelRouteFareResponse.RouteMatrixDetail> routeTimes;
    /**
     * Copies of the routeTimes rows taken when the fare reply arrived, in the same order; the
     * watchers read base fares from here.
     */
    private List<RouteMatrixRecord> fareItemSnapshots;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_fare_setting);
        session=new SessionPrefs(this);
        extras = getIntent().getExtras();
        // Without extras, all three ids stay null.
        if (extras!=null){
            routeId= extras.getString("RouteId");
            routeTimeId=extras.getString("RouteTimeId");
            journeyStartTime=extras.getString("JourneyStartTime");
        }
         txt_route_name=findViewById(R.id.txt_route_name);
         rv_route_time=findViewById(R.id.rv_route_time);
         rv_fare_setting=findViewById(R.id.rv_fare_setting);
         rg_fare_type=findViewById(R.id.rg_fare_type);
         rb_amount_wise=findViewById(R.id.rb_amount_wise);
         rb_date_wise=findViewById(R.id.rb_date_wise);
         rb_day_wise=findViewById(R.id.rb_day_wise);
         rb_stop_booking=findViewById(R.id.rb_stop_booking);
         txt_selection_dates=findViewById(R.id.txt_selection_dates);
         chk_sunday=findViewById(R.id.chk_sunday);
         chk_monday=findViewById(R.id.chk_monday);
         chk_tuesday=findViewById(R.id.chk_tuesday);
         chk_wednesday=findViewById(R.id.chk_wednesday);
         chk_thursday=findViewById(R.id.chk_thursday);
         chk_friday=findViewById(R.id.chk_friday);
         chk_saturday=findViewById(R.id.chk_saturday);
         ll_stop_booking_date=findViewById(R.id.ll_stop_booking_date);
         txt_stop_booking_date=findViewById(R.id.txt_stop_booking_date);
        flex_days_container=findViewById(R.id.flex_days_container);
         ll_date_wise=findViewById(R.id.ll_date_wise);
         progressbar_fare_setting=findViewById(R.id.progressbar_fare_setting);
        edt_ac_seat=findViewById(R.id.edt_ac_seat);
        edt_ac_slp=findViewById(R.id.edt_ac_slp);
        edt_ac_slmb=findViewById(R.id.edt_ac_slmb);
        edt_nonac_seat=findViewById(R.id.edt_nonac_seat);
        edt_nonac_slp=findViewById(R.id.edt_nonac_slp);
        edt_nonac_slmb=findViewById(R.id.edt_nonac_slmb);
        rb_fix_amt=findViewById(R.id.rb_fix_amt);
        rb_increase_amt=findViewById(R.id.rb_increase_amt);
        rg_fare_set_type=findViewById(R.id.rg_fare_set_type);
        btn_save=findViewById(R.id.btn_save);
        btn_cancel=findViewById(R.id.btn_cancel);
        chk_select_all=findViewById(R.id.chk_select_all);
        ll_caption_container=findViewById(R.id.ll_caption_container);
        edt_stop_booking_remarks=findViewById(R.id.edt_stop_booking_remarks);
        btn_stop_booking=findViewById(R.id.btn_stop_booking);
        // Filled by the day boxes; it must exist before the rg_fare_type listener can clear it.
        selectedDays=new ArrayList<>();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Clearing the six boxes runs each FareTextWatcher with empty text, which restores every
        // row's fares from the snapshots, so switching modes never stacks one mode's result on top
        // of the other's.
        rg_fare_set_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_increase_amt maps to 1 (add to the snapshot) and rb_fix_amt to 2 (replace
                // it); the watchers read this value on every keystroke.
                if (checkedId==R.id.rb_increase_amt){
                    fareSetType=1;
                }else if (checkedId==R.id.rb_fix_amt){
                    fareSetType=2;
                }
                edt_ac_seat.setText("");
                edt_ac_slmb.setText("");
                edt_ac_slp.setText("");
                edt_nonac_seat.setText("");
                edt_nonac_slmb.setText("");
                edt_nonac_slp.setText("");
            }
        });

        ImageView imgHome = findViewById(R.id.img_home);
        imgHome.setVisibility(View.VISIBLE);
        // Clears the task, starts the navigation drawer activity as its new root, and finishes
        // this screen.
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iHome = new Intent(RouteFareSettingActivity.this, NavigationDrawerActivity.class);
                iHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(iHome);
                finish();
            }
        });
        // Runs the listener above, giving fareSetType its starting value of 1; the watchers are
        // not attached yet, so the box clears in it touch no rows.
        rb_increase_amt.setChecked(true);
        rv_fare_setting.setLayoutManager(new LinearLayoutManager(this));
        // Departure times are shown three per row.
        rv_route_time.setLayoutManager(new GridLayoutManager(this,3));
        TextView toolbarTitle =  (TextView) findViewById(R.id.txt_toolbar_title);
        toolbarTitle.setText("Route Fare");

        ImageView imagebtnBack = findViewById(R.id.img_action_back);
        imagebtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Monday adds "1" to selectedDays and unchecking removes it; the contains check keeps a
        // code from being added twice.
        chk_monday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !selectedDays.contains("1")) {
                    selectedDays.add("1");
                } else {
                    selectedDays.remove("1");
                }
            }
        });

        // Sunday uses "0"; the remaining boxes continue through Saturday "6".
        chk_sunday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !selectedDays.contains("0")) {
                    selectedDays.add("0");
                } else {
                    selectedDays.remove("0");
                }
            }
        });

        chk_tuesday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !selectedDays.contains("2")) {
                    selectedDays.add("2");
                } else {
                    selectedDays.remove("2");
                }
            }
        });

        chk_wednesday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !selectedDays.contains("3")) {
                    selectedDays.add("3");
                } else {
                    selectedDays.remove("3");
                }
            }
        });

        chk_thursday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !selectedDays.contains("4")) {
                    selectedDays.add("4");
                } else {
                    selectedDays.remove("4");
                }
            }
        });

        chk_friday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !selectedDays.contains("5")) {
                    selectedDays.add("5");
                } else {
                    selectedDays.remove("5");
                }
            }
        });

        chk_saturday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !selectedDays.contains("6")) {
                    selectedDays.add("6");
                } else {
                    selectedDays.remove("6");
                }
            }
        });

        // Switches the screen among four modes. The three fare modes show the fare boxes, the fare
        // list and the save button, and set selectedType; stop booking hides them, shows the
        // stop-booking date row and button, and leaves selectedType at its previous value.
        rg_fare_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Leaving day wise unchecks every day box, and each uncheck runs its own listener;
                // the clear afterwards makes sure the list ends empty.
                if (checkedId != R.id.rb_day_wise){
                    chk_sunday.setChecked(false);
                    chk_monday.setChecked(false);
                    chk_tuesday.setChecked(false);
                    chk_wednesday.setChecked(false);
                    chk_thursday.setChecked(false);
                    chk_friday.setChecked(false);
                    chk_saturday.setChecked(false);
                    selectedDays.clear();
                }

                if (checkedId==R.id.rb_amount_wise){
                    if (selectedItems != null && selectedItems.size() > 0) {
                        selectedItems.clear();
                    }
                    ll_date_wise.setVisibility(View.GONE);
                    flex_days_container.setVisibility(View.GONE);
                    ll_stop_booking_date.setVisibility(View.GONE);
                    ll_caption_container.setVisibility(View.VISIBLE);
                    rv_fare_setting.setVisibility(View.VISIBLE);
                    btn_save.setVisibility(View.VISIBLE);
                    btn_stop_booking.setVisibility(View.GONE);
                    selectedType="0";
                }else if (checkedId==R.id.rb_date_wise){
                    txt_selection_dates.setText("");
                    journeyDate = "";
                    if (selectedItems != null && selectedItems.size() > 0) {
                        selectedItems.clear();
                    }
                    ll_date_wise.setVisibility(View.VISIBLE);
                    flex_days_container.setVisibility(View.GONE);
                    ll_stop_booking_date.setVisibility(View.GONE);
                    ll_caption_container.setVisibility(View.VISIBLE);
                    rv_fare_setting.setVisibility(View.VISIBLE);
                    btn_save.setVisibility(View.VISIBLE);
                    btn_stop_booking.setVisibility(View.GONE);
                    selectedType="1";
                }else if (checkedId==R.id.rb_day_wise){
                    if (selectedItems != null && selectedItems.size() > 0) {
                        selectedItems.clear();
                    }
                    ll_date_wise.setVisibility(View.GONE);
                    flex_days_container.setVisibility(View.VISIBLE);
                    ll_caption_container.setVisibility(View.VISIBLE);
                    ll_stop_booking_date.setVisibility(View.GONE);
                    rv_fare_setting.setVisibility(View.VISIBLE);
                    btn_save.setVisibility(View.VISIBLE);
                    btn_stop_booking.setVisibility(View.GONE);
                    selectedType="2";
                }else if (checkedId==R.id.rb_stop_booking){
                    if (selectedItems != null && selectedItems.size() > 0) {
                        selectedItems.clear();
                    }
                    ll_date_wise.setVisibility(View.GONE);
                    flex_days_container.setVisibility(View.GONE);
                    ll_stop_booking_date.setVisibility(View.VISIBLE);
                    ll_caption_container.setVisibility(View.GONE);
                    rv_fare_setting.setVisibility(View.GONE);
                    btn_save.setVisibility(View.GONE);
                    btn_stop_booking.setVisibility(View.VISIBLE);
                }
            }
        });

        // Opens a date picker starting at today's date; the chosen day becomes journeyDate for a
        // date-wise save.
        txt_selection_dates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                try {
                    datePicker = new DatePickerDialog(
                            RouteFareSettingActivity.this,
                            R.style.DateDialogTheme,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    // monthOfYear is zero-based, hence the +1. Example: day 5 of
                                    // the third month gives dayOfMonth 5 and monthOfYear 2, so the
                                    // text starts "5-3-" and ends with the year and a space.
                                    String date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year + " ";

                                    // Single-digit days and months still parse under dd-MM-yyyy
                                    // because the dashes separate the fields, and parse(String)
                                    // ignores the trailing space once the date has been read.
                                    SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy",
                                            Locale.getDefault());
                                    // Locale.US keeps the digits ASCII in the value sent to the
                                    // server; the example above becomes the year followed by
                                    // "-03-05", zero-padded.
                                    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd",
                                            Locale.US);

                                    try {
                                        Date d = inputFormat.parse(date);
                                        journeyDate = outputFormat.format(d);
                                    } catch (ParseException e) {
                                        // A failed parse leaves journeyDate at its earlier value,
                                        // while the label below still shows the new pick.
                                        e.printStackTrace();
                                    }
                                    // The label shows the unpadded day-month-year text, not the
                                    // value that is sent.
                                    txt_selection_dates.setText(date);
                                }
                            }, year, month, day);
                    datePicker.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The same picker flow, but for the stop-booking date: it writes stopBookingDate and the
        // stop-booking label.
        ll_stop_booking_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                try {
                    datePicker = new DatePickerDialog(
                            RouteFareSettingActivity.this,
                            R.style.DateDialogTheme,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    String date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year + " ";

                                    SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy",
                                            Locale.getDefault());
                                    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd",
                                            Locale.US);

                                    try {
                                        Date d = inputFormat.parse(date);
                                        stopBookingDate = outputFormat.format(d);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    txt_stop_booking_date.setText(date);
                                }
                            }, year, month, day);
                    datePicker.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Runs after the listeners are set, but its reply is delivered later on the main thread,
        // so the watchers and buttons below are in place before it arrives.
        loadRouteFareDetails(new RouteCheckRequest(
                session.getSelbeRelVerifyCall(),
                routeId));

        // Each box gets its own watcher, keyed by the same fare-type numbering used for the
        // captions.
        FareTextWatcher acSeatWatcher = new FareTextWatcher("1");
        edt_ac_seat.addTextChangedListener(acSeatWatcher);
        FareTextWatcher acSlpWatcher = new FareTextWatcher("2");
        edt_ac_slp.addTextChangedListener(acSlpWatcher);
        FareTextWatcher acSlmbWatcher = new FareTextWatcher("3");
        edt_ac_slmb.addTextChangedListener(acSlmbWatcher);
        FareTextWatcher nonAcSeatWatcher = new FareTextWatcher("4");
        edt_nonac_seat.addTextChangedListener(nonAcSeatWatcher);
        FareTextWatcher nonAcSlpWatcher = new FareTextWatcher("5");
        edt_nonac_slp.addTextChangedListener(nonAcSlpWatcher);
        FareTextWatcher nonAcSlmbWatcher = new FareTextWatcher("6");
        edt_nonac_slmb.addTextChangedListener(nonAcSlmbWatcher);

        // Checks, in order, that at least one departure time is chosen, that a date is set in
        // date-wise mode and that at least one day is ticked in day-wise mode, then saves;
        // amount-wise mode needs neither date nor days.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to an empty list when the grid isn't built yet, so the check below
                // rejects the save.
                List<String> selectedRouteTimes = new ArrayList<>();
                if (routeTimeAdapter != null && routeTimeAdapter.getSelectedRouteTimes() != null) {
                    selectedRouteTimes = routeTimeAdapter.getSelectedRouteTimes();
                }

                if (selectedRouteTimes.size() == 0) {
                    Toast.makeText(RouteFareSettingActivity.this,
                            "Select At Least One Time", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The starting amount-wise check sets selectedType to "0", so it holds a value by
                // the time this button can be pressed.
                if (selectedType.equals("1")){
                    if (TextUtils.isEmpty(journeyDate)){
                        Toast.makeText(RouteFareSettingActivity.this,
                                "Select Date", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else if (selectedType.equals("2")){
                    if (selectedDays.size()==0){
                        Toast.makeText(RouteFareSettingActivity.this,
                                "Select At Least One Day", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Copies each edited row into a request entry, keeping only the route, matrix,
                // city, fare and active fields.
                List<RouteFareRequest.RouteMatrixEntry> rtmFares=new ArrayList<>();
                // With no fare adapter yet, the request goes out with an empty fare list.
                if (fareAdapter!=null && fareAdapter.getFares()!=null){
                    for (int i=0;i<fareAdapter.getFares().size();i++){
                        SelbeRelRouteFareResponse.RouteMatrixDetail dataItem =
                                fareAdapter.getFares().get(i);
                        RouteFareRequest.RouteMatrixEntry entry =
                                new RouteFareRequest.RouteMatrixEntry();
                        entry.setRMRouteID(dataItem.getRMRouteID());
                        entry.setRMRouteMatrixID(dataItem.getRMRouteMatrixID());
                        entry.setRTMAcSeat(dataItem.getRTMAcSeat());
                        entry.setRTMAcSLP(dataItem.getRTMAcSLP());
                        entry.setRTMAcSlmb(dataItem.getRTMAcSlmb());
                        entry.setRTMFromCityID(dataItem.getRTMFromCityID());
                        entry.setRTMIsActive(dataItem.getRTMIsActive());
                        entry.setRTMNonAcSeat(dataItem.getRTMNonAcSeat());
                        entry.setRTMNonAcSlmb(dataItem.getRTMNonAcSlmb());
                        entry.setRTMNonAcSLP(dataItem.getRTMNonAcSLP());
                        entry.setRTMRouteTimeMatrixID(dataItem.getRTMRouteTimeMatrixID());
                        entry.setRTMToCityID(dataItem.getRTMToCityID());
                        rtmFares.add(entry);
                    }
                }

                // journeyDate goes out empty unless date wise was picked and a date chosen, and
                // selectedDays is empty unless day wise is active.
                RouteFareRequest routeFareRequest = new RouteFareRequest(
                        session.getSelbeRelVerifyCall(),
                        routeId, selectedType, journeyDate, selectedRouteTimes,
                        rtmFares, selectedDays);
                saveRouteFare(routeFareRequest);
            }
        });

        // Marks every matrix row active "1" or inactive "0" and redraws the list; it does nothing
        // until both the rows and the fare adapter exist.
        chk_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (routeTimes != null && fareAdapter != null) {
                    for (int i = 0; i < routeTimes.size(); i++) {
                        routeTimes.get(i).setRTMIsActive(isChecked ? "1" : "0");
                    }
                    fareAdapter.notifyDataSetChanged();
                }
            }
        });

        // The fare reply cannot have arrived yet, so this only leaves the box checked, and the
        // rows keep the active flags the server sent.
        chk_select_all.setChecked(true);
        // Runs the mode listener, which sets selectedType to "0" and shows the amount-wise layout.
        rb_amount_wise.setChecked(true);

        // Checks that at least one time is chosen, a date is picked and the remarks are not blank,
        // then sends them with routeCode; the trimmed remarks are what is sent.
        btn_stop_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> selectedRouteTimes = new ArrayList<>();
                if (routeTimeAdapter != null && routeTimeAdapter.getSelectedRouteTimes() != null) {
                    selectedRouteTimes = routeTimeAdapter.getSelectedRouteTimes();
                }

                if (selectedRouteTimes.size() == 0) {
                    Toast.makeText(RouteFareSettingActivity.this,
                            "Select At Least One Time", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(stopBookingDate)) {
                    Toast.makeText(RouteFareSettingActivity.this,
                            "Select Date For Stop Booking", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(edt_stop_booking_remarks.getText().toString().trim())) {
                    Toast.makeText(RouteFareSettingActivity.this,
                            "Enter Stop Booking Remarks", Toast.LENGTH_SHORT).show();
                    return;
                }

                StopBookingRequest stopBookingRequest=new StopBookingRequest(session.getSelbeRelVerifyCall(),
                        routeId, stopBookingDate, selectedRouteTimes,
                        edt_stop_booking_remarks.getText().toString().trim(),routeCode);
                stopBookingRoute(stopBookingRequest);
            }
        });
    }
    /**
     * Recomputes one fare column for all rows whenever its box changes, always starting from the
     * snapshots rather than from the current row value, so each keystroke replaces the last result
     * instead of adding to it. Example in add mode with a snapshot of 500: typing "5" sets
     * "505.0", typing a further "0" makes "50" and sets "550.0", and clearing the box restores
     * "500".
     */
    private class FareTextWatcher implements TextWatcher {

        /**
         * Fare type "1" to "6", naming the column this watcher writes.
         */
        private final String fareKey;

        FareTextWatcher(String fareKey) {
            this.fareKey = fareKey;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Does nothing until both replies have arrived.
            if (routeTimes == null || fareAdapter == null) {
                return;
            }
            // Text that is not a number yet, such as a lone ".", leaves the rows as they are.
            if (s.length() > 0 && fareSetType == 1 && !NumberUtils.isNumeric(s.toString())) {
                return;
            }
            // One pass over all rows, with the switch picking the column each time.
            for (int i = 0; i < routeTimes.size(); i++) {
                switch (fareKey) {
                    case "1": // AC Seat
                        // Empty text puts the snapshot value back, in either mode.
                        if (s.length() == 0) {
                            routeTimes.get(i).setRTMAcSeat(fareItemSnapshots.get(i).getRTMAcSeat());
                        } else if (fareSetType == 1) {
                            double amount = Double.parseDouble(fareItemSnapshots.get(i).getRTMAcSeat())
                                    + Double.parseDouble(s.toString());
                            routeTimes.get(i).setRTMAcSeat("" + amount);
                        } else if (fareSetType == 2) {
                            routeTimes.get(i).setRTMAcSeat(s.toString());
                        }
                        break;
                    case "2": // AC SLP
                        if (s.length() == 0) {
                            routeTimes.get(i).setRTMAcSLP(fareItemSnapshots.get(i).getRTMAcSLP());
                        } else if (fareSetType == 1) {
                            double amount = Double.parseDouble(fareItemSnapshots.get(i).getRTMAcSLP())
                                    + Double.parseDouble(s.toString());
                            routeTimes.get(i).setRTMAcSLP("" + amount);
                        } else if (fareSetType == 2) {
                            routeTimes.get(i).setRTMAcSLP(s.toString());
                        }
                        break;
                    case "3": // AC SLMB
                        if (s.length() == 0) {
                            routeTimes.get(i).setRTMAcSlmb(fareItemSnapshots.get(i).getRTMAcSlmb());
                        } else if (fareSetType == 1) {
                            double amount = Double.parseDouble(fareItemSnapshots.get(i).getRTMAcSlmb())
                                    + Double.parseDouble(s.toString());
                            routeTimes.get(i).setRTMAcSlmb("" + amount);
                        } else if (fareSetType == 2) {
                            routeTimes.get(i).setRTMAcSlmb(s.toString());
                        }
                        break;
                    case "4": // Non-AC Seat
                        if (s.length() == 0) {
                            routeTimes.get(i).setRTMNonAcSeat(fareItemSnapshots.get(i).getRTMNonAcSeat());
                        } else if (fareSetType == 1) {
                            double amount = Double.parseDouble(fareItemSnapshots.get(i).getRTMNonAcSeat())
                                    + Double.parseDouble(s.toString());
                            routeTimes.get(i).setRTMNonAcSeat("" + amount);
                        } else if (fareSetType == 2) {
                            routeTimes.get(i).setRTMNonAcSeat(s.toString());
                        }
                        break;
                    case "5": // Non-AC SLP
                        if (s.length() == 0) {
                            routeTimes.get(i).setRTMNonAcSLP(fareItemSnapshots.get(i).getRTMNonAcSLP());
                        } else if (fareSetType == 1) {
                            double amount = Double.parseDouble(fareItemSnapshots.get(i).getRTMNonAcSLP())
                                    + Double.parseDouble(s.toString());
                            routeTimes.get(i).setRTMNonAcSLP("" + amount);
                        } else if (fareSetType == 2) {
                            routeTimes.get(i).setRTMNonAcSLP(s.toString());
                        }
                        break;
                    case "6": // Non-AC SLMB
                        if (s.length() == 0) {
                            routeTimes.get(i).setRTMNonAcSlmb(fareItemSnapshots.get(i).getRTMNonAcSlmb());
                        } else if (fareSetType == 1) {
                            double amount = Double.parseDouble(fareItemSnapshots.get(i).getRTMNonAcSlmb())
                                    + Double.parseDouble(s.toString());
                            routeTimes.get(i).setRTMNonAcSlmb("" + amount);
                        } else if (fareSetType == 2) {
                            routeTimes.get(i).setRTMNonAcSlmb(s.toString());
                        }
                        break;
                }
            }
            // A single redraw after all rows have been updated.
            fareAdapter.notifyDataSetChanged();
        }
    }

}
