/*
 * Shows bus routes filtered by from city, to city, schedule code and one of five status tabs, and
 * opens editing screens for a chosen route. At startup it logs in with the credentials held in
 * SessionPrefs and stores the returned verify token there, then loads the city list; every later
 * request sends that stored token. The selection fields (the city ids, the schedule id and
 * journeyType) are shared state: loadRouteList reads them, and picking a city or schedule code
 * updates them and calls loadScheduleCodes or loadRouteList. Tapping a route row's action control
 * opens a popup menu whose entries either start another activity directly or first call
 * openEditRoute or copyRoute.
 */
package com.galnofen.its.busconnect.selberel.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.selberel.api.ApiInterfaceSelbeRel;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.CityListResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.CopyRouteandTimeResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.DisplayRouteResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.LoginResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.SelbeRelResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.ScheduleCodeResponse;
import com.skydoves.balloon.Balloon;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.skydoves.balloon.BalloonAnimation;

import app.session.SessionPrefs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import app.network.ApiClient;

import app.selberel.adapter.CustomItemAdapter;
import app.selberel.adapter.RouteListingAdapter;

import api.request.BranchLoginRequest;
import api.request.CityFilterRequest;
import api.request.CityPairRequest;
import api.request.CopyFareRequest;
import api.request.JourneyDateRequest;
import api.request.VerifyRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the filter selection and the loaded lookup lists in fields. Every request is started with
 * Retrofit enqueue, and Android Retrofit delivers callbacks on the main thread, so the callbacks
 * update these fields and the views directly.
 */
public class RouteListingActivity extends AppCompatActivity {

    /**
     * These three fields accept both typing and picking. A selection becomes an id only inside
     * each field's item-click listener, so typed text alone never changes the selected ids.
     */
    private AutoCompleteTextView actvFromCity;
    private AutoCompleteTextView actvToCity;
    private AutoCompleteTextView actvScheduleCode;

    private ArrayAdapter<String> fromCityAdapter;
    private ArrayAdapter<String> toCityAdapter;
    private ArrayAdapter<String> scheduleCodeAdapter;

    /**
     * These are parallel lists: index i of a names list pairs with index i of the ids list beside
     * it. Lookups match the shown text against the names and read the id at the same index. The
     * from lists hold the server's cities. The to lists hold the same cities shifted down by one
     * behind an "All" entry whose id is "0".
     */
    private ArrayList<String> fromCityIds;
    private ArrayList<String> fromCityNames;
    private ArrayList<String> toCityIds;
    private ArrayList<String> toCityNames;
    private ArrayList<String> scheduleCodeIds;
    private ArrayList<String> scheduleCodeNames;
    /**
     * Selected ids are strings sent as-is in requests. They stay null until a city is picked or
     * the session supplies one, and the Go and swap handlers reject empty values before any route
     * request is built.
     */
    private String selectedFromCityId;
    private String selectedToCityId;
    /**
     * "0" pairs with the "All Schedule" entry that loadScheduleCodes puts first in its list. It
     * returns to "0" whenever a schedule list loads successfully and whenever the cities are
     * swapped.
     */
    private String selectedScheduleCodeId = "0";
    /**
     * Sent as the first field of the route filter request. The five tabs set it to "3", "2", "1",
     * "0" or "4", and the starting "1" is the value of the tab wired to activeText. The value "3"
     * also switches the route popup menu to its three-entry form and drives the IsDateWise flags
     * passed to later screens.
     */
    private String journeyType = "1";
    private RecyclerView routeRecyclerView;
    private ImageView imgSwap;
    private ApiInterfaceSelbeRel apiInterface;
    private TextView btnGo;
    private TextView totalRouteText;
    private Button btnNewRoute;
    private ImageView imgHome;
    private TextView oneDayWiseText;
    private TextView extraText;
    private TextView activeText;
    private TextView inactiveText;
    private TextView proposedText;
    private SessionPrefs sessionManager;
    private ProgressBar progressBar;
    /**
     * Parallel icon and label lists for the per-route popup menu. They are rebuilt on each
     * successful route load and read whenever a menu opens, so a menu always shows the entries for
     * the journeyType in force at the last successful load.
     */
    private List<Drawable> filterDrawables;
    private List<String> filterLabels;

    /**
     * Binds the views and wires the listeners, then starts two requests at once. performLogin
     * stores a fresh verify token and, on success, loads cities. loadScheduleCodes does not wait
     * for it: it sends whatever token the session holds at that moment, together with the from and
     * to ids preset from the session, or null ids if none were preset.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_listing);
        // The Retrofit service is created once here and shared by every request method in this
        // class.
        apiInterface = ApiClient.getRetrofit().create(ApiInterfaceSelbeRel.class);
        actvScheduleCode =  findViewById(R.id.actv_schedule_code);

        actvToCity =  findViewById(R.id.actv_to_city);
        actvFromCity =  findViewById(R.id.actv_from_city);
        routeRecyclerView =  findViewById(R.id.rv_route_list);
        // The layout manager is set up front; the adapter is attached only later, when
        // loadRouteList gets a non-empty result.
        routeRecyclerView.setLayoutManager(new LinearLayoutManager(RouteListingActivity.this));
        btnGo =  findViewById(R.id.btn_go);
        imgSwap =  findViewById(R.id.img_swap);
        totalRouteText =  findViewById(R.id.txt_total_route);
        btnNewRoute = findViewById(R.id.btn_new_route);
        imgHome = findViewById(R.id.img_home);
        oneDayWiseText = findViewById(R.id.txt_one_day_wise);
        extraText = findViewById(R.id.txt_extra);
        activeText = findViewById(R.id.txt_active);
        inactiveText = findViewById(R.id.txt_inactive);
        proposedText = findViewById(R.id.txt_proposed);
        progressBar = findViewById(R.id.progressbar_route_listing);

        sessionManager = new SessionPrefs(RouteListingActivity.this);

        TextView txtTitle = (TextView) findViewById(R.id.txt_toolbar_title);
        txtTitle.setText("Route Master");
        ImageView imgBack = findViewById(R.id.img_action_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imgHome.setVisibility(View.VISIBLE);
        // The home icon leaves through openHome, which replaces the whole task instead of just
        // finishing this screen.
        imgHome.setOnClickListener(view ->openHome(view));


        btnNewRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current from-city lists to the new-route screen as JSON strings. If
                // cities have not loaded yet, fromCityNames is null, and Gson writes the JSON
                // literal null for it.
                Intent intent = new Intent(RouteListingActivity.this, NewRouteCitySelectionActivity.class);
                intent.putExtra("CityNameList", new Gson().toJson(fromCityNames));
                intent.putExtra("CityIdList", new Gson().toJson(fromCityIds));
                startActivity(intent);


            }
        });

        // When the session holds a positive city id, it becomes the starting from city and the to
        // side starts as "All" with id "0", so Go works before the user picks anything. For
        // example, session city 12 gives from "12" and to "0".
        if (sessionManager.getCityId() > 0) {
            selectedFromCityId = String.valueOf(sessionManager.getCityId());
            actvFromCity.setText(sessionManager.getCityName());
            selectedToCityId = "0";
            actvToCity.setText("All");

        }

        imgSwap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swap runs the same three checks as Go. Ids are compared as integers, so "012"
                // and "12" count as the same city. A swap then happens only when the to side is a
                // real city, because "All" (id "0") cannot become a from city. For example, from
                // 12 and to 34 becomes from 34 and to 12. The schedule filter drops to "0", and
                // both the schedule codes and the routes reload for the new pair.
                if (TextUtils.isEmpty(selectedFromCityId)) {
                    Toast.makeText(RouteListingActivity.this, "Select From City", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(selectedToCityId)) {
                    Toast.makeText(RouteListingActivity.this, "Select To City", Toast.LENGTH_SHORT).show();
                } else if (Integer.parseInt(selectedFromCityId) == Integer.parseInt(selectedToCityId)) {
                    Toast.makeText(RouteListingActivity.this, "From and To City Can Not be same", Toast.LENGTH_SHORT).show();
                } else {
                    if (!selectedToCityId.equals("0")) {

                        // The to field's name is saved before that field is overwritten. Ids and
                        // texts are swapped separately, and the texts are copied from the fields
                        // rather than looked up again in the lists.
                        String tempCityId = selectedFromCityId;
                        String tempCityName = actvToCity.getText().toString().trim();
                        selectedFromCityId = selectedToCityId;
                        selectedToCityId = tempCityId;
                        actvToCity.setText(actvFromCity.getText().toString().trim());
                        actvFromCity.setText(tempCityName);
                        // Setting text on an AutoCompleteTextView can run its filter and open a
                        // suggestion drop-down, so each drop-down is closed after the texts
                        // change.
                        actvToCity.dismissDropDown();
                        actvFromCity.dismissDropDown();
                        actvScheduleCode.dismissDropDown();
                        selectedScheduleCodeId = "0";
                        loadScheduleCodes();
                        loadRouteList();
                    } else {
                        Toast.makeText(RouteListingActivity.this, "You Can't Swap All In From City", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

       // Each tab handler sets journeyType first, because selectFilterTab ends by clicking Go,
       // which reads journeyType when it builds the route request.
       oneDayWiseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                journeyType = "3";
                selectFilterTab(1);
            }
        });

        extraText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                journeyType = "2";
                selectFilterTab(2);
            }
        });

        activeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               journeyType = "1";
                selectFilterTab(3);
            }
        });

        inactiveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                journeyType = "0";
                selectFilterTab(4);
            }
        });

        proposedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
           journeyType = "4";
                selectFilterTab(5);
            }
        });

        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hides the keyboard before validating. getCurrentFocus() returns null when no
                // view has focus; the empty catch absorbs the resulting exception, so validation
                // and loading still run.
                try {
                    InputMethodManager in = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception ex) {
                }
                if (TextUtils.isEmpty(selectedFromCityId)) {
                    Toast.makeText(RouteListingActivity.this, "Select From City", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(selectedToCityId)) {
                    Toast.makeText(RouteListingActivity.this, "Select To City", Toast.LENGTH_SHORT).show();
                } else if (Integer.parseInt(selectedFromCityId) == Integer.parseInt(selectedToCityId)) {
                    Toast.makeText(RouteListingActivity.this, "From and To City Can Not be same", Toast.LENGTH_SHORT).show();
                } else {
                    loadRouteList();
                }
            }
        });
        // performLogin chains into loadCityList on success. loadScheduleCodes is not chained, so
        // it runs alongside the login.
        performLogin();
        loadScheduleCodes();

    }

    /**
     * Requests the city list with the stored verify token and rebuilds both city drop-downs with
     * their click listeners. It is called only from the login success path, which stores the token
     * first. If the status is not "1" or the list is empty, the server message is shown in a
     * dialog and the earlier lists, adapters and listeners stay in place.
     */
    private void loadCityList() {
        progressBar.setVisibility(View.VISIBLE);
        // Block touches while the request is running
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ex) {
        }
        VerifyRequest verifyRequest = new VerifyRequest(sessionManager.getSelbeRelVerifyCall());
        Call<CityListResponse> call = apiInterface.CityList(verifyRequest);
        call.enqueue(new Callback<CityListResponse>() {
            @Override
            public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // The touch-blocking flag is cleared on every response, successful or not, and
                    // again in onFailure. A path that skipped this would leave the window ignoring
                    // all touches.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    // Success needs status "1", non-null data and at least one city. Anything else
                    // falls to the message dialog.
                    if (response.body().getStatus().equals("1") && response.body().getData() != null && response.body().getData().getCityDetails().size() > 0) {

                        fromCityNames = new ArrayList<String>();
                        fromCityIds = new ArrayList<String>();
                        toCityNames = new ArrayList<String>();
                        toCityIds = new ArrayList<String>();
                        // The to list starts with "All" / "0", so the city at from index i sits at
                        // to index i + 1. For example, cities A(5) and B(7) give from names [A, B]
                        // with ids [5, 7], and to names [All, A, B] with ids [0, 5, 7].
                        toCityNames.add("All");
                        toCityIds.add("0");
                        for (int i = 0; i < response.body().getData().getCityDetails().size(); i++) {
                            fromCityNames.add(response.body().getData().getCityDetails().get(i).getCMCityName());
                            fromCityIds.add(response.body().getData().getCityDetails().get(i).getCMCityID());

                            toCityNames.add(response.body().getData().getCityDetails().get(i).getCMCityName());
                            toCityIds.add(response.body().getData().getCityDetails().get(i).getCMCityID());

                        }

                        // The adapters use the application context and the spinner_item row
                        // layout. Each successful load replaces both the adapters and their
                        // backing lists.
                        fromCityAdapter = new ArrayAdapter<String>(RouteListingActivity.this.getApplicationContext(),
                                R.layout.spinner_item, fromCityNames);

                        actvFromCity.setAdapter(fromCityAdapter);
                        toCityAdapter = new ArrayAdapter<String>(RouteListingActivity.this.getApplicationContext(),
                                R.layout.spinner_item, toCityNames);

                        actvToCity.setAdapter(toCityAdapter);


                        actvFromCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // The id comes from matching the field's text against the full
                                // names list, not from the click position, because that position
                                // indexes the filtered suggestions and does not line up with the
                                // full lists. The first match wins, so two cities sharing a name
                                // resolve to the first one's id.
                                for (int i1 = 0; i1 < fromCityNames.size(); i1++) {
                                    if (fromCityNames.get(i1).equals(actvFromCity.getText().toString())) {
                                        selectedFromCityId = fromCityIds.get(i1);
                                        break;
                                    }
                                }
                                // Picking the same city on both sides only shows a warning.
                                // Otherwise schedule codes reload for the new pair, which also
                                // resets the schedule filter on success. Routes are not reloaded
                                // here; that waits for Go, a tab or a schedule pick.
                                if (selectedFromCityId.equals(selectedToCityId)) {
                                    Toast.makeText(RouteListingActivity.this, "From and To City Can Not be same", Toast.LENGTH_SHORT).show();
                                } else {
                                    loadScheduleCodes();
                                }
                            }
                        });
                        actvToCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                for (int i1 = 0; i1 < toCityNames.size(); i1++) {
                                    if (toCityNames.get(i1).equals(actvToCity.getText().toString())) {
                                        selectedToCityId = toCityIds.get(i1);
                                        break;
                                    }
                                }
                                // TextUtils.equals accepts null on either side, for example when
                                // no from city has been chosen yet.
                                if (TextUtils.equals(selectedFromCityId, selectedToCityId)) {
                                    Toast.makeText(RouteListingActivity.this, "From and To City Can Not be same", Toast.LENGTH_SHORT).show();
                                } else {
                                    loadScheduleCodes();
                                }
                            }
                        });


                    } else {
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(RouteListingActivity.this);
                            builder.setMessage(response.body().getMessage());
                            builder.setTitle("City");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        } catch (Exception ex) {
                        }
                    }
                } else {
                    // Covers a non-2xx status or an empty body. The city lists and listeners are
                    // left untouched.
                    Toast.makeText(RouteListingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CityListResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                Toast.makeText(RouteListingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }

        });

    }

    /**
     * Posts journeyType, the from and to ids, the schedule id and the token. On a non-empty result
     * it shows the count, builds the popup menu lists for the current journeyType and installs a
     * new RouteListingAdapter. Empty results, error statuses, HTTP errors and failures all reset
     * the count to 0 and remove the adapter, so no earlier rows stay visible.
     */
    private void loadRouteList() {
        progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ex) {
        }
        CityFilterRequest cityFilterRequest = new CityFilterRequest(journeyType,
                selectedFromCityId, selectedToCityId,
                selectedScheduleCodeId, sessionManager.getSelbeRelVerifyCall());
        Call<DisplayRouteResponse> call = apiInterface.DisplayRoute(cityFilterRequest);
        call.enqueue(new Callback<DisplayRouteResponse>() {
            @Override
            public void onResponse(Call<DisplayRouteResponse> call, Response<DisplayRouteResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1") && response.body().getData() != null && response.body().getData().getDisplayRoute().size() > 0) {
                        // The count is the number of rows returned; for example, 14 rows show
                        // "Total Route : 14".
                        totalRouteText.setText("Total Route : " + response.body().getData().getDisplayRoute().size());
                        filterDrawables = new ArrayList<Drawable>();
                        filterLabels = new ArrayList<String>();
                        // journeyType "3" gets three menu entries: Time Sub Route, Pickup Drop and
                        // Edit Route, at indices 0, 1 and 2. Every other value gets eleven
                        // entries, with "Edit Route" appearing twice, at indices 1 and 9. The
                        // click handler tells those two apart by position.
                        if(journeyType.equals("3"))
                        {

                            filterDrawables.add(getResources().getDrawable(R.drawable
                                    .ic_time_sub_route_rm));
                            filterLabels.add("Time Sub Route");
                            filterDrawables.add(getResources().getDrawable(R.drawable
                                    .ic_pickup_drop_rm));
                            filterLabels.add("Pickup Drop");
                            filterDrawables.add(getResources().getDrawable(R.drawable
                                    .ic_edit_sub_route_rm));
                            filterLabels.add("Edit Route");

                        }
                        else
                        {
                            filterDrawables.add(getResources().getDrawable(R.drawable
                                    .ic_main_sub_route_rm));
                            filterLabels.add("Main Sub Route");


                            filterDrawables.add(getResources().getDrawable(R.drawable
                                    .ic_edit_sub_route_rm));
                            filterLabels.add("Edit Route");
                            filterDrawables.add(getResources().getDrawable(R.drawable
                                    .ic_time_sub_route_rm));
                            filterLabels.add("Time Sub Route");
                            filterDrawables.add(getResources().getDrawable(R.drawable
                                    .ic_comission_rm));
                            filterLabels.add("Commission");
                            filterDrawables.add(getResources().getDrawable(R.drawable
                                    .ic_new_time_rm));
                            filterLabels.add("Time");
                            filterDrawables.add(getResources().getDrawable(R.drawable
                                    .ic_fare_rm));
                            filterLabels.add("Fare");
                            filterDrawables.add(getResources().getDrawable(R.drawable
                                    .ic_pickup_drop_rm));
                            filterLabels.add("Pickup Drop");
                            filterDrawables.add(getResources().getDrawable(R.drawable
                                    .ic_reverse_route_rm));
                            filterLabels.add("Reverse Route");
                            filterDrawables.add(getResources().getDrawable(R.drawable
                                    .ic_copy_time_rm));
                            filterLabels.add("Copy Route");
                            filterDrawables.add(getResources().getDrawable(R.drawable
                                    .ic_edit_time));
                            filterLabels.add("Edit Route");
                            filterDrawables.add(getResources().getDrawable(R.drawable
                                    .ic_one_day_route));
                            filterLabels.add("Date Wise");
                        }
                        // The callback receives the tapped row's item, its position and the
                        // control to anchor the menu to. journeyType is also passed to the adapter
                        // as its last argument.
                        RouteListingAdapter routeListingAdapter = new RouteListingAdapter(RouteListingActivity.this, response.body().getData().getDisplayRoute(), new RouteListingAdapter.RouteActionListener() {
                            @Override
                            public void onRouteAction(DisplayRouteResponse.DisplayRouteItem item, int position, TextView ic_vertical_dots) {
                                // The keyboard is hidden through the anchor's window token. The
                                // manager is null-checked because getSystemService can return
                                // null.
                                InputMethodManager imm2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                if (imm2 != null) {
                                    imm2.hideSoftInputFromWindow(ic_vertical_dots.getWindowToken(), 0);
                                }
                                // A new balloon is built on every tap. Its content is the
                                // layout_custom_list layout, which holds a RecyclerView, and it
                                // closes when the user touches outside it.
                                Balloon balloon = new Balloon.Builder(RouteListingActivity.this)
                                        .setLayout(R.layout.layout_custom_list)
                                        .setCornerRadius(12f)
                                        .setDismissWhenTouchOutside(true)
                                        .setBackgroundColorResource(R.color.white)
                                        .setBalloonAnimation(BalloonAnimation.FADE)
                                        .build();

                                // Set up RecyclerView inside the balloon
                                CustomItemAdapter customItemAdapter = new CustomItemAdapter(RouteListingActivity.this, filterDrawables, filterLabels, new CustomItemAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(String title, int position) {
                                        // The balloon is dismissed before any branch runs, so the
                                        // menu closes whichever entry was picked, including a
                                        // label that matches no branch.
                                        balloon.dismiss();
                                        // Dispatch goes by label text, and the first matching
                                        // branch wins. Branch order therefore matters wherever a
                                        // label is split by journeyType or, for "Edit Route", by
                                        // position.
                                        if (title.equals("Copy Route")) {
                                            try {
                                                // The copy dialog cannot be closed with back. Cancel
                                                // cancels it and the close icon dismisses it. It
                                                // shows the route display name in two places along
                                                // with the schedule code.
                                                Dialog copyRouteDialog = new Dialog(RouteListingActivity.this);
                                                copyRouteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                copyRouteDialog.setCancelable(false);
                                                copyRouteDialog.setContentView(R.layout.dialog_copy_route_msg);
                                                ImageView imgClose = (ImageView) copyRouteDialog.findViewById(R.id.img_close);
                                                TextView txtRouteNameTitle = (TextView) copyRouteDialog.findViewById(R.id.txt_route_name_title);
                                                TextView txtRouteName = (TextView) copyRouteDialog.findViewById(R.id.txt_route_name);
                                                TextView txtScheduleCode = (TextView) copyRouteDialog.findViewById(R.id.txt_schedule_code);
                                                CheckBox chkCopyDateWise = (CheckBox) copyRouteDialog.findViewById(R.id.chk_copy_date_wise);
                                                CheckBox chkCopyDayWise = (CheckBox) copyRouteDialog.findViewById(R.id.chk_copy_day_wise);
                                                CheckBox chkCopyPickupVan = (CheckBox) copyRouteDialog.findViewById(R.id.chk_copy_pickup_van);
                                                Button btnCopyRoute = (Button) copyRouteDialog.findViewById(R.id.btn_copy_route);
                                                Button btnCancel = (Button) copyRouteDialog.findViewById(R.id.btn_cancel);
                                                txtRouteNameTitle.setText(item.getRMRouteNameDisplay());
                                                txtRouteName.setText(item.getRMRouteNameDisplay());
                                                txtScheduleCode.setText(item.getRTScheduleCode());


                                                btnCopyRoute.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        copyRouteDialog.cancel();
                                                        // Each checkbox becomes "1" when checked and "0"
                                                        // otherwise, sent in the order date-wise, day-wise,
                                                        // pickup-van. For example, ticking only day-wise
                                                        // sends "0", "1", "0". The dialog closes before
                                                        // copyRoute starts, so that request's progress bar
                                                        // and result dialog are not hidden behind it.
                                                        CopyFareRequest copyFareRequest = new CopyFareRequest(sessionManager.getSelbeRelVerifyCall(), item.getRMRouteID(), item.getRTRouteTimeID(), chkCopyDateWise.isChecked() ? "1" : "0", chkCopyDayWise.isChecked() ? "1" : "0", chkCopyPickupVan.isChecked() ? "1" : "0");
                                                        copyRoute(copyFareRequest);
                                                    }
                                                });
                                                btnCancel.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        copyRouteDialog.cancel();
                                                    }
                                                });
                                                imgClose.setOnClickListener(new View.OnClickListener() {
                                                    @Override public void onClick(View v) {
                                                        copyRouteDialog.dismiss();
                                                    }
                                                });
                                                // Widens the dialog to full width with content
                                                // height. The window is null-checked before use.
                                                if (copyRouteDialog.getWindow() != null) {
                                                    copyRouteDialog.getWindow().setLayout(
                                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                                    );
                                                }
                                                copyRouteDialog.show();
                                            } catch (Exception ex) {
                                                // Any exception raised while building the copy
                                                // dialog is printed, and no dialog appears.
                                                ex.printStackTrace();
                                            }
                                        } else if (title.equals("Pickup Drop") && !journeyType.equals("3")) {
                                            // Reached when journeyType is not "3", so IsDateWise
                                            // here is "0". With journeyType "3", the next branch
                                            // takes the label and sends "1". Both branches start
                                            // PickUpDropListingActivity with the same set of
                                            // extras.
                                            Intent intent = new Intent(RouteListingActivity.this, PickUpDropListingActivity.class);
                                            intent.putExtra("RouteId", item.getRMRouteID());
                                            intent.putExtra("RouteTimeId", item.getRTRouteTimeID());
                                            intent.putExtra("JourneyStartTime", item.getRTime());
                                            intent.putExtra("IsDateWise", journeyType.equals("3") ? "1" : "0");
                                            intent.putExtra("JourneyDate", item.getJMJourneyStartDate());
                                            intent.putExtra("RouteName", item.getRMRouteNameDisplay());
                                            intent.putExtra("RT_Time", item.getRTTime());
                                            startActivity(intent);
                                        } else if (title.equals("Pickup Drop")) {
                                            Intent intent = new Intent(RouteListingActivity.this, PickUpDropListingActivity.class);
                                            intent.putExtra("RouteId", item.getRMRouteID());
                                            intent.putExtra("RouteTimeId", item.getRTRouteTimeID());
                                            intent.putExtra("JourneyStartTime", item.getRTime());
                                            intent.putExtra("IsDateWise", journeyType.equals("3") ? "1" : "0");
                                            intent.putExtra("JourneyDate", item.getJMJourneyStartDate());
                                            intent.putExtra("RouteName", item.getRMRouteNameDisplay());
                                            intent.putExtra("RT_Time", item.getRTTime());
                                            startActivity(intent);
                                        } else if (title.equals("Fare")) {
                                            // Fare sends only the route id, the route time id and
                                            // the start time. No city lists or date flag are
                                            // passed.
                                            Intent intent = new Intent(RouteListingActivity.this, RouteFareSettingActivity.class);
                                            intent.putExtra("RouteId", item.getRMRouteID());
                                            intent.putExtra("RouteTimeId", item.getRTRouteTimeID());
                                            intent.putExtra("JourneyStartTime", item.getRTime());

                                            startActivity(intent);


                                        } else if (title.equals("Commission")) {
                                            // Commission (type 2) and Main Sub Route (type 4) go
                                            // through openEditRoute with date-wise flag "0", so
                                            // their next screen opens only after the edit details
                                            // arrive.
                                            openEditRoute(item.getRMRouteID(), item.getJMJourneyStartDate(), item.getFromCity(), item.getToCity(), 2, item.getRTRouteTimeID(), "0");
                                        } else if (title.equals("Main Sub Route")) {
                                            openEditRoute(item.getRMRouteID(), item.getJMJourneyStartDate(), item.getFromCity(), item.getToCity(), 4, item.getRTRouteTimeID(), "0");
                                        } else if (title.equals("Time Sub Route") && !journeyType.equals("3")) {
                                            // Time Sub Route uses intent type 3 in both branches.
                                            // The date-wise flag is "0" here and "1" in the next
                                            // branch, which handles journeyType "3".
                                            openEditRoute(item.getRMRouteID(), item.getJMJourneyStartDate(), item.getFromCity(), item.getToCity(), 3, item.getRTRouteTimeID(), "0");
                                        } else if (title.equals("Time Sub Route")) {
                                            openEditRoute(item.getRMRouteID(), item.getJMJourneyStartDate(), item.getFromCity(), item.getToCity(), 3, item.getRTRouteTimeID(), "1");
                                        } else if (title.equals("Time")) {
                                            // Time, Date Wise, each Edit Route and Reverse Route
                                            // all open CreateRouteStep2Activity with copies of the
                                            // from-city lists serialized as JSON. They differ only
                                            // in IntentType, in IsDateWise and, for Reverse Route,
                                            // in which city is sent as the from city. Time uses
                                            // IntentType 3.
                                            ArrayList<String> cityIds = copyCityList(fromCityIds);
                                            ArrayList<String> cityNames = copyCityList(fromCityNames);
                                            Intent intent = new Intent(RouteListingActivity.this, CreateRouteStep2Activity.class);
                                            intent.putExtra("FromCityName", item.getFromCity());
                                            intent.putExtra("FromCityId", item.getFromCityID());
                                            intent.putExtra("ToCityName", item.getToCity());
                                            intent.putExtra("ToCityId", item.getToCityID());
                                            intent.putExtra("CityNameList", new Gson().toJson(cityNames));
                                            intent.putExtra("CityIdList", new Gson().toJson(cityIds));
                                            intent.putExtra("IntentType", 3);
                                            intent.putExtra("RouteId", item.getRMRouteID());
                                            intent.putExtra("RouteTimeId", item.getRTRouteTimeID());
                                            intent.putExtra("JourneyStartDate", item.getJMJourneyStartDate());
                                            intent.putExtra("IsDateWise", journeyType.equals("3") ? "1" : "0");
                                            startActivity(intent);
                                        }else if (title.equals("Date Wise")) {
                                            ArrayList<String> cityIds = copyCityList(fromCityIds);
                                            ArrayList<String> cityNames = copyCityList(fromCityNames);
                                            Intent intent = new Intent(RouteListingActivity.this, CreateRouteStep2Activity.class);
                                            intent.putExtra("FromCityName", item.getFromCity());
                                            intent.putExtra("FromCityId", item.getFromCityID());
                                            intent.putExtra("ToCityName", item.getToCity());
                                            intent.putExtra("ToCityId", item.getToCityID());
                                            intent.putExtra("CityNameList", new Gson().toJson(cityNames));
                                            intent.putExtra("CityIdList", new Gson().toJson(cityIds));
                                            intent.putExtra("IntentType", 4);
                                            intent.putExtra("RouteId", item.getRMRouteID());
                                            intent.putExtra("RouteTimeId", item.getRTRouteTimeID());
                                            intent.putExtra("JourneyStartDate", item.getJMJourneyStartDate());
                                            intent.putExtra("IsDateWise", "1");
                                            startActivity(intent);
                                        } else if (title.equals("Edit Route") && position == 1 && !journeyType.equals("3")) {

                                            // Reached from the index-1 "Edit Route" of the
                                            // eleven-entry menu, and sends IntentType 5.
                                            ArrayList<String> cityIds = copyCityList(fromCityIds);
                                            ArrayList<String> cityNames = copyCityList(fromCityNames);
                                            Intent intent = new Intent(RouteListingActivity.this, CreateRouteStep2Activity.class);
                                            intent.putExtra("FromCityName", item.getFromCity());
                                            intent.putExtra("FromCityId", item.getFromCityID());
                                            intent.putExtra("ToCityName", item.getToCity());
                                            intent.putExtra("ToCityId", item.getToCityID());
                                            intent.putExtra("CityNameList", new Gson().toJson(cityNames));
                                            intent.putExtra("CityIdList", new Gson().toJson(cityIds));
                                            intent.putExtra("IntentType", 5);
                                            intent.putExtra("RouteId", item.getRMRouteID());
                                            intent.putExtra("RouteTimeId", item.getRTRouteTimeID());
                                            intent.putExtra("JourneyStartDate", item.getJMJourneyStartDate());
                                            intent.putExtra("IsDateWise", journeyType.equals("3") ? "1" : "0");
                                            startActivity(intent);
                                        }else if (title.equals("Edit Route") && position ==9 && !journeyType.equals("3")) {
                                            ArrayList<String> cityIds = copyCityList(fromCityIds);
                                            ArrayList<String> cityNames = copyCityList(fromCityNames);
                                            Intent intent = new Intent(RouteListingActivity.this, CreateRouteStep2Activity.class);
                                            intent.putExtra("FromCityName", item.getFromCity());
                                            intent.putExtra("FromCityId", item.getFromCityID());
                                            intent.putExtra("ToCityName", item.getToCity());
                                            intent.putExtra("ToCityId", item.getToCityID());
                                            intent.putExtra("CityNameList", new Gson().toJson(cityNames));
                                            intent.putExtra("CityIdList", new Gson().toJson(cityIds));
                                            intent.putExtra("IntentType", 6);
                                            intent.putExtra("RouteId", item.getRMRouteID());
                                            intent.putExtra("RouteTimeId", item.getRTRouteTimeID());
                                            intent.putExtra("JourneyStartDate", item.getJMJourneyStartDate());
                                            intent.putExtra("IsDateWise", journeyType.equals("3") ? "1" : "0");
                                            startActivity(intent);

                                        }else if (title.equals("Edit Route")   )
                                        {
                                            // With journeyType "3", both earlier Edit Route
                                            // branches are skipped, so the three-entry menu's Edit
                                            // Route lands here and sends IntentType 7.
                                            ArrayList<String> cityIds = copyCityList(fromCityIds);
                                            ArrayList<String> cityNames = copyCityList(fromCityNames);
                                            Intent intent = new Intent(RouteListingActivity.this, CreateRouteStep2Activity.class);
                                            intent.putExtra("FromCityName", item.getFromCity());
                                            intent.putExtra("FromCityId", item.getFromCityID());
                                            intent.putExtra("ToCityName", item.getToCity());
                                            intent.putExtra("ToCityId", item.getToCityID());
                                            intent.putExtra("CityNameList", new Gson().toJson(cityNames));
                                            intent.putExtra("CityIdList", new Gson().toJson(cityIds));
                                            intent.putExtra("IntentType", 7);
                                            intent.putExtra("RouteId", item.getRMRouteID());
                                            intent.putExtra("RouteTimeId", item.getRTRouteTimeID());
                                            intent.putExtra("JourneyStartDate", item.getJMJourneyStartDate());
                                            intent.putExtra("IsDateWise", journeyType.equals("3") ? "1" : "0");
                                            startActivity(intent);
                                        } else if (title.equals("Reverse Route")) {
                                            // Reverse Route sends the row's to city as the from
                                            // city and its from city as the to city, with
                                            // IntentType 2. For example, a route from city 5 to
                                            // city 7 opens with FromCityId 7 and ToCityId 5. The
                                            // route and time ids are still those of the original
                                            // row.
                                            ArrayList<String> cityIds = copyCityList(fromCityIds);
                                            ArrayList<String> cityNames = copyCityList(fromCityNames);
                                            Intent intent = new Intent(RouteListingActivity.this, CreateRouteStep2Activity.class);
                                            intent.putExtra("FromCityName", item.getToCity());
                                            intent.putExtra("FromCityId", item.getToCityID());
                                            intent.putExtra("ToCityName", item.getFromCity());
                                            intent.putExtra("ToCityId", item.getFromCityID());
                                            intent.putExtra("CityNameList", new Gson().toJson(cityNames));
                                            intent.putExtra("CityIdList", new Gson().toJson(cityIds));
                                            intent.putExtra("IntentType", 2);
                                            intent.putExtra("RouteId", item.getRMRouteID());
                                            intent.putExtra("RouteTimeId", item.getRTRouteTimeID());
                                            intent.putExtra("JourneyStartDate", item.getJMJourneyStartDate());
                                            intent.putExtra("IsDateWise", journeyType.equals("3") ? "1" : "0");
                                            startActivity(intent);
                                        }
                                    }
                                });
                                // The RecyclerView is looked up inside the balloon's content view,
                                // which exists once build() has returned, and the adapter is
                                // attached before the balloon is shown.
                                RecyclerView recyclerView =
                                        balloon.getContentView()
                                                .findViewById(R.id.list_recyclerView);
                                recyclerView.setLayoutManager(new LinearLayoutManager(RouteListingActivity.this));
                                recyclerView.setAdapter(customItemAdapter);

                                // The balloon is shown below the tapped control, which serves as
                                // its anchor.
                                balloon.showAlignBottom(ic_vertical_dots);


                            }
                        },journeyType);
                        routeRecyclerView.setAdapter(routeListingAdapter);
                    } else {
                        // Covers a status other than "1" or an empty row list. The count shows 0,
                        // the adapter is removed, and the server message appears in a dialog
                        // titled "Route" that cannot be closed with back.
                        totalRouteText.setText("Total Route : 0");
                        routeRecyclerView.setAdapter(null);
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(RouteListingActivity.this);
                            builder.setMessage(response.body().getMessage());
                            builder.setTitle("Route");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        } catch (Exception ex) {
                        }
                    }
                } else {
                    routeRecyclerView.setAdapter(null);
                    totalRouteText.setText("Total Route : 0");
                    Toast.makeText(RouteListingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<DisplayRouteResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                routeRecyclerView.setAdapter(null);
                totalRouteText.setText("Total Route : 0");
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                Toast.makeText(RouteListingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }

        });

    }

    /**
     * Fetches schedule codes for the current from and to ids and fills the schedule drop-down
     * behind an "All Schedule" / "0" entry. Unlike the other requests, it blocks touches without
     * showing the progress bar. On success it resets the selection to All Schedule. On an error or
     * empty result, the previous adapter and selectedScheduleCodeId stay as they were.
     */
    private void loadScheduleCodes() {
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ex) {
        }
        // The ids are sent as they stand. At startup they may be the session city and "0", or null
        // if the session had no city.
        CityPairRequest cityPairRequest = new CityPairRequest(sessionManager.getSelbeRelVerifyCall(), selectedFromCityId, selectedToCityId);
        Call<ScheduleCodeResponse> call = apiInterface.GetScheduleCode(cityPairRequest);
        call.enqueue(new Callback<ScheduleCodeResponse>() {
            @Override
            public void onResponse(Call<ScheduleCodeResponse> call, Response<ScheduleCodeResponse> response) {
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1") && response.body().getData() != null && response.body().getData().getSchdeduleCode().size() > 0) {

                        scheduleCodeNames = new ArrayList<String>();
                        scheduleCodeIds = new ArrayList<String>();
                        // For example, codes X(101) and Y(102) give names [All Schedule, X, Y] and
                        // ids [0, 101, 102].
                        scheduleCodeNames.add("All Schedule");
                        scheduleCodeIds.add("0");

                        for (int i = 0; i < response.body().getData().getSchdeduleCode().size(); i++) {
                            scheduleCodeNames.add(response.body().getData().getSchdeduleCode().get(i).getRTRouteTimeCode());
                            scheduleCodeIds.add(response.body().getData().getSchdeduleCode().get(i).getRTRouteTimeID());

                        }

                        scheduleCodeAdapter = new ArrayAdapter<String>(RouteListingActivity.this.getApplicationContext(),
                                R.layout.spinner_item, scheduleCodeNames);

                        actvScheduleCode.setAdapter(scheduleCodeAdapter);
                        actvScheduleCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Uses the same text-to-id lookup as the city fields. Unlike a
                                // city pick, picking a code reloads routes immediately with the
                                // new schedule id.
                                for (int i1 = 0; i1 < scheduleCodeNames.size(); i1++) {
                                    if (scheduleCodeNames.get(i1).equals(actvScheduleCode.getText().toString())) {
                                        selectedScheduleCodeId = scheduleCodeIds.get(i1);
                                        break;
                                    }
                                }
                                loadRouteList();
                            }
                        });

                        // The shown text and the id are reset together, so the field and the
                        // filter agree after every successful reload.
                        actvScheduleCode.setText("All Schedule");
                        selectedScheduleCodeId = "0";

                    } else {
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(RouteListingActivity.this);
                            builder.setMessage(response.body().getMessage());
                            builder.setTitle("Schedule Code");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        } catch (Exception ex) {
                        }
                    }
                } else {
                    Toast.makeText(RouteListingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ScheduleCodeResponse> call, Throwable t) {
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                Toast.makeText(RouteListingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }

        });

    }

    /**
     * Returns a copy of the given city list, or an empty list when cities were never loaded.
     */
    private ArrayList<String> copyCityList(ArrayList<String> list) {
        // The menu branches serialize this copy into intent extras. When no cities have loaded,
        // the empty copy serializes as [].
        return list != null ? new ArrayList<String>(list) : new ArrayList<String>();
    }

    /**
     * CLEAR_TASK combined with NEW_TASK starts NavigationDrawerActivity as the root of a fresh
     * task, removing this screen and any below it. finish() also ends this activity.
     */
    private void openHome(View view) {
        Intent intent = new Intent(RouteListingActivity.this, NavigationDrawerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Logs in with the branch code, username and password held in the session. On status 1 with at
     * least one login detail, it stores the first detail's verify call value in the session and
     * then loads cities. Status here is compared as an int, while the other responses in this
     * class compare the string "1".
     */
    private void performLogin() {
        progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ex) {
        }
        BranchLoginRequest branchLoginRequest = new BranchLoginRequest(sessionManager.getBranchCode(), sessionManager.getUsername(), sessionManager.getPassword());
        Call<LoginResponse> call = apiInterface.Login(branchLoginRequest);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().getLoginDetails().size() > 0) {
                        // This must happen before loadCityList, since that request reads the value
                        // back from the session.
                        sessionManager.setSelbeRelVerifyCall(response.body().getData().getLoginDetails().get(0).getVerifyCall());
                        loadCityList();
                    } else {
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(RouteListingActivity.this);
                            builder.setMessage(response.body().getMessage());
                            builder.setTitle("Login");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        } catch (Exception ex) {
                        }
                    }
                } else {
                    Toast.makeText(RouteListingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                Toast.makeText(RouteListingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }

        });


    }

    /**
     * Highlights one of five filter views (1 oneDayWiseText, 2 extraText, 3 activeText, 4
     * inactiveText, 5 proposedText) with the selected background and white text, and resets the
     * other four to transparent with grey text. It then clicks Go, which validates the city pair
     * and reloads routes using the journeyType set by the caller. Any other tabId changes no
     * colours but still clicks Go.
     */
    private void selectFilterTab(int tabId) {
        if (tabId == 1) {
            oneDayWiseText.setBackgroundColor(getResources().getColor(R.color.bg_selected_route_filter_rm));
            oneDayWiseText.setTextColor(getResources().getColor(R.color.white));
            extraText.setBackgroundColor(getResources().getColor(R.color.transparent));
            activeText.setBackgroundColor(getResources().getColor(R.color.transparent));
            inactiveText.setBackgroundColor(getResources().getColor(R.color.transparent));
            proposedText.setBackgroundColor(getResources().getColor(R.color.transparent));
            extraText.setTextColor(getResources().getColor(R.color.Grey));
            activeText.setTextColor(getResources().getColor(R.color.Grey));
            inactiveText.setTextColor(getResources().getColor(R.color.Grey));
            proposedText.setTextColor(getResources().getColor(R.color.Grey));

        } else if (tabId == 2) {
            extraText.setBackgroundColor(getResources().getColor(R.color.bg_selected_route_filter_rm));
            oneDayWiseText.setBackgroundColor(getResources().getColor(R.color.transparent));
            activeText.setBackgroundColor(getResources().getColor(R.color.transparent));
            inactiveText.setBackgroundColor(getResources().getColor(R.color.transparent));
            proposedText.setBackgroundColor(getResources().getColor(R.color.transparent));
            extraText.setTextColor(getResources().getColor(R.color.white));
            oneDayWiseText.setTextColor(getResources().getColor(R.color.Grey));
            activeText.setTextColor(getResources().getColor(R.color.Grey));
            inactiveText.setTextColor(getResources().getColor(R.color.Grey));
            proposedText.setTextColor(getResources().getColor(R.color.Grey));
        } else if (tabId == 3) {
            activeText.setBackgroundColor(getResources().getColor(R.color.bg_selected_route_filter_rm));
            oneDayWiseText.setBackgroundColor(getResources().getColor(R.color.transparent));
            extraText.setBackgroundColor(getResources().getColor(R.color.transparent));
            inactiveText.setBackgroundColor(getResources().getColor(R.color.transparent));
            proposedText.setBackgroundColor(getResources().getColor(R.color.transparent));
            activeText.setTextColor(getResources().getColor(R.color.white));
            oneDayWiseText.setTextColor(getResources().getColor(R.color.Grey));
            extraText.setTextColor(getResources().getColor(R.color.Grey));
            inactiveText.setTextColor(getResources().getColor(R.color.Grey));
            proposedText.setTextColor(getResources().getColor(R.color.Grey));

        } else if (tabId == 4) {
            inactiveText.setBackgroundColor(getResources().getColor(R.color.bg_selected_route_filter_rm));
            oneDayWiseText.setBackgroundColor(getResources().getColor(R.color.transparent));
            extraText.setBackgroundColor(getResources().getColor(R.color.transparent));
            activeText.setBackgroundColor(getResources().getColor(R.color.transparent));
            proposedText.setBackgroundColor(getResources().getColor(R.color.transparent));
            inactiveText.setTextColor(getResources().getColor(R.color.white));
            oneDayWiseText.setTextColor(getResources().getColor(R.color.Grey));
            extraText.setTextColor(getResources().getColor(R.color.Grey));
            activeText.setTextColor(getResources().getColor(R.color.Grey));
            proposedText.setTextColor(getResources().getColor(R.color.Grey));

        } else if (tabId == 5) {
            proposedText.setBackgroundColor(getResources().getColor(R.color.bg_selected_route_filter_rm));
            oneDayWiseText.setBackgroundColor(getResources().getColor(R.color.transparent));
            extraText.setBackgroundColor(getResources().getColor(R.color.transparent));
            activeText.setBackgroundColor(getResources().getColor(R.color.transparent));
            inactiveText.setBackgroundColor(getResources().getColor(R.color.transparent));
            proposedText.setTextColor(getResources().getColor(R.color.white));
            oneDayWiseText.setTextColor(getResources().getColor(R.color.Grey));
            extraText.setTextColor(getResources().getColor(R.color.Grey));
            activeText.setTextColor(getResources().getColor(R.color.Grey));
            inactiveText.setTextColor(getResources().getColor(R.color.Grey));
        }
        // performClick runs Go's listener synchronously. When the city pair is not valid, a tab
        // change only shows the validation toast, although the tab highlight and journeyType have
        // already changed.
        btnGo.performClick();
    }

    /**
     * Posts the copy request built from the dialog, with touch blocking and the progress bar.
     * Success shows the message of the first copy result; anything else shows the server message
     * or a toast. The route list is not reloaded afterwards.
     */
    private void copyRoute(CopyFareRequest copyFareRequest) {
        progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ex) {
        }
        Call<CopyRouteandTimeResponse> call = apiInterface.CopyRouteandTime(copyFareRequest);
        call.enqueue(new Callback<CopyRouteandTimeResponse>() {
            @Override
            public void onResponse(Call<CopyRouteandTimeResponse> call, Response<CopyRouteandTimeResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("1") && response.body().getData() != null && response.body().getData().getCopyTime().size() > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(RouteListingActivity.this);
                        builder.setMessage(response.body().getData().getCopyTime().get(0).getRetMessage());
                        builder.setTitle("Copy Route");
                        builder.setCancelable(false);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                dialogInterface.cancel();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    } else {
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(RouteListingActivity.this);
                            builder.setMessage(response.body().getMessage());
                            builder.setTitle("Copy Route");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        } catch (Exception ex) {
                        }
                    }
                } else {
                    Toast.makeText(RouteListingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CopyRouteandTimeResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                Toast.makeText(RouteListingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }

        });
    }


    /**
     * Fetches edit details for one route time, then opens RouteTimeMatrixActivity with them.
     * isDateWise goes into the request as well as the extras. intentType and the city names are
     * passed through unchanged from the menu branch that called this method.
     */
    private void openEditRoute(String routeId, String journeyStartDate, String fromCity, String toCity, int intentType, String routeTimeId, String isDateWise) {

        JourneyDateRequest journeyDateRequest = new JourneyDateRequest(sessionManager.getSelbeRelVerifyCall(), routeId, routeTimeId, isDateWise, journeyStartDate);
        progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ex) {
        }
        Call<SelbeRelResponse> call = apiInterface.GetEditRouteDetails(journeyDateRequest);
        call.enqueue(new Callback<SelbeRelResponse>() {
            @Override
            public void onResponse(Call<SelbeRelResponse> call, Response<SelbeRelResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    // Success requires status "1", non-null data and a non-empty commission list.
                    // The extras below then read the first entry of the route time details and of
                    // the route details.
                    if (response.body().getStatus().equals("1") && response.body().getData() != null && response.body().getData().getRouteCommission().size() > 0) {
                        Intent intent = new Intent(RouteListingActivity.this, RouteTimeMatrixActivity.class);
                        // Whole-number doubles are written without a fraction part
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                                    @Override
                                    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                                        // For example, 12.0 equals its long value 12, so it is
                                        // written as 12, while 12.5 does not and is written as
                                        // 12.5. This applies to the boxed Double values in both
                                        // the matrix and the commission JSON.
                                        if (src == src.longValue()) return new JsonPrimitive(src.longValue());
                                        return new JsonPrimitive(src);
                                    }
                                })
                                .create();
                        // journeyType "3" sends the one-day matrix and every other value sends the
                        // regular matrix, both serialized with the same Gson.
                        intent.putExtra("RouteTimeMatrix", gson.toJson(journeyType.equals("3") ? response.body().getData().getOneDayRouteTimeMatrix() : response.body().getData().getRouteTimeMatrix()));
                        intent.putExtra("RouteCommission", gson.toJson(response.body().getData().getRouteCommission()));
                        intent.putExtra("RouteStartTimeHour", response.body().getData().getRouteTimeDetails().get(0).getHour());
                        intent.putExtra("RouteStartTimeMinute", response.body().getData().getRouteTimeDetails().get(0).getMin());
                        intent.putExtra("RouteStartTimeAMPM", response.body().getData().getRouteTimeDetails().get(0).getAmpm());
                        intent.putExtra("ArrangementIdRoute", response.body().getData().getRouteTimeDetails().get(0).getArrangement());
                        intent.putExtra("SelectedFromCityIdRoute", response.body().getData().getRouteDetails().get(0).getFromCityId());
                        intent.putExtra("SelectedToCityIdRoute", response.body().getData().getRouteDetails().get(0).getToCityId());
                        intent.putExtra("RouteType", response.body().getData().getRouteTimeDetails().get(0).getCategory());
                        // The city names come from the tapped row, while the city ids above come
                        // from the response's route details.
                        intent.putExtra("RouteFromCityName", fromCity);
                        intent.putExtra("RouteToCityName", toCity);
                        intent.putExtra("IntentType", intentType);
                        intent.putExtra("JourneyStartDate", journeyStartDate);
                        intent.putExtra("IsDateWise", isDateWise);
                        startActivity(intent);

                    } else {
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(RouteListingActivity.this);
                            builder.setMessage(response.body().getMessage());
                            builder.setTitle("Copy Route");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        } catch (Exception ex) {
                        }
                    }
                } else {
                    Toast.makeText(RouteListingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SelbeRelResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                Toast.makeText(RouteListingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }

        });
    }

}
