/*
 * Shows the pickup and drop points of one route trip and lets the user shift their times early or
 * late. onCreate reads the route from the launching intent and wires the screen. A radio group
 * picks normal or date-wise mode, and the Load buttons rebuild journeyStartTime before calling
 * loadPickupDropList. That method posts a JourneyStartRequest and either fills the RecyclerView
 * with a PickupDropAdapter or shows the server's message. showUpdateTimeDialog posts a minute
 * offset; listeners share state through fields (journeyStartTime, selectedDate, saveMode,
 * updateType, timeBasis) that are read only when each request is built.
 */
package com.galnofen.its.busconnect.selberel.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.selberel.api.ApiInterfaceSelbeRel;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.SelbeRelPickupResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.UpdateEarlyLateResponse;

import app.selberel.adapter.PickupDropAdapter;
import app.session.SessionPrefs;
import api.request.JourneyStartRequest;
import api.request.UpdateEarlyLatePickupDropRequest;
import app.network.ApiClient;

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

public class PickUpDropListingActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    /**
     * One Retrofit service per activity instance, built from the shared client; both the list
     * request and the update-time request go through it.
     */
    private final ApiInterfaceSelbeRel api = ApiClient.getRetrofit().create(ApiInterfaceSelbeRel.class);
    /**
     * Supplies the verify value placed first in both request bodies; assigned in onCreate before
     * the initial radio check can trigger a load.
     */
    private SessionPrefs session;


    private String routeId;
    private String routeName;
    private String routeTime;
    private String routeTimeId;
    /**
     * Value sent as the journey start in list requests. It holds either the raw extra time or a
     * date, a space, then that time, and the radio and Load handlers rewrite it before each load.
     */
    private String journeyStartTime;
    /**
     * Compared with "1" to choose date-wise behaviour: the date prefix in onCreate, hiding the
     * normal option, and the value passed on to the request and adapter.
     */
    private String isDateWise;
    private String journeyDate;
    /**
     * "0" from the normal radio and the Load button, "1" from Load and Save; passed straight into
     * JourneyStartRequest.
     */
    private String saveMode;
    /**
     * Starts empty so both Load buttons refuse to run until a date is picked; once set it holds a
     * yyyy-MM-dd string.
     */
    private String selectedDate = "";

    private LinearLayout journeyDateLayout, dateWiseContainer;

    private TextView journeyDateText, routeNameText, routeTimeText, routeCodeText;
    private Button loadButton, clearButton, updateTimeButton, loadAndSaveButton;
    private RadioGroup dateModeGroup;
    private RadioButton normalPickupRadio, dateWiseRadio;
    /**
     * Encodes the spinner choice as "1", "2" or "3" for positions 0 to 2; the default "1" matches
     * the first entry, Pickup.
     */
    private String updateType = "1";
    /**
     * "1" when the city-time radio is checked and "0" for pickup time, sent as the time basis of
     * the update request.
     */
    private String timeBasis = "0";
    private DatePickerDialog datePickerDialog = null;


    private List<String> pickTypes;


    /**
     * Kept so handlers can reread the original JourneyStartTime after the journeyStartTime field
     * has been overwritten with a date prefix.
     */
    private Bundle routeExtras;


    // Date formats for the picker display and for the API
    private final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    /**
     * Locale.US keeps the API date digits and pattern independent of the device locale, unlike the
     * display format above.
     */
    private final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up_drop_listing);

        // With no extras every route field stays null, and the text views below show null values.
        routeExtras = getIntent().getExtras();
        if (routeExtras != null) {
            routeId = routeExtras.getString("RouteId");
            routeTimeId = routeExtras.getString("RouteTimeId");
            journeyStartTime = routeExtras.getString("JourneyStartTime");
            isDateWise = routeExtras.getString("IsDateWise");
            journeyDate = routeExtras.getString("JourneyDate");
            routeName = routeExtras.getString("RouteName");
            routeTime = routeExtras.getString("RT_Time");

            // For date-wise trips the start becomes the journey date, one space, then the time,
            // e.g. date D and time T give "D T".
            if (isDateWise.equals("1")) {
                journeyStartTime = journeyDate + " " + journeyStartTime;
            }

        }

        TextView txtHeader = (TextView) findViewById(R.id.txt_toolbar_title);
        txtHeader.setText("Pickup Drop");

        ImageView imgBack = (ImageView) findViewById(R.id.img_action_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        ImageView imgHome = (ImageView) findViewById(R.id.img_home);
        imgHome.setVisibility(View.VISIBLE);
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PickUpDropListingActivity.this, NavigationDrawerActivity.class);
                // These flags clear the existing task so the drawer activity becomes the only
                // screen, and this one finishes as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });


        // Must be created before the radio check at the end of onCreate, because that check can
        // start a load which reads the session.
        session = new SessionPrefs(PickUpDropListingActivity.this);

        progressBar = (ProgressBar) findViewById(R.id.progressbar_pickup_drop_listing);
        dateModeGroup = findViewById(R.id.rg_normal_date_pick_drop);
        dateWiseRadio = findViewById(R.id.rb_date_wise_pick_drop);
        normalPickupRadio = findViewById(R.id.rb_normal_pickup_drop);
        dateWiseContainer = findViewById(R.id.ll_datewise_details_container);
        journeyDateText = findViewById(R.id.txt_journey_date);
        routeNameText = findViewById(R.id.txt_route_name);
        routeTimeText = findViewById(R.id.txt_route_time);
        loadButton = findViewById(R.id.btn_load);
        clearButton = findViewById(R.id.btn_clear);
        loadAndSaveButton = findViewById(R.id.btn_load_and_save);
        journeyDateLayout = findViewById(R.id.ll_journey_date);
        routeCodeText = findViewById(R.id.txt_route_code);
        // Route labels come straight from the intent extras; the route code label shows
        // routeTimeId.
        routeNameText.setText(routeName);
        routeTimeText.setText("Route Time - " + routeTime);
        routeCodeText.setText("Route Code - " + routeTimeId);

        recyclerView = findViewById(R.id.rv_pickup_drop_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        updateTimeButton = findViewById(R.id.btn_update_time);
        updateTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpdateTimeDialog();
            }
        });


        // Clear only detaches the adapter; selectedDate and journeyStartTime keep their values, so
        // Load can be pressed again at once.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.setAdapter(null);
            }
        });


        // Registered before the setChecked calls at the end of onCreate, so the initial check
        // fires this listener too; for non-date-wise trips that starts the first load.
        dateModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_normal_pickup_drop) {
                    dateWiseContainer.setVisibility(View.GONE);
                    recyclerView.setAdapter(null);
                    saveMode = "0";
                    // Rereads the raw extra time, undoing any date prefix added in onCreate or by
                    // a Load button.
                    journeyStartTime = routeExtras.getString("JourneyStartTime");
                    loadPickupDropList(saveMode);
                } else if (checkedId == R.id.rb_date_wise_pick_drop) {
                    // Date-wise mode does not load by itself; it only reveals the date picker and
                    // buttons and waits for Load.
                    dateWiseContainer.setVisibility(View.VISIBLE);
                    recyclerView.setAdapter(null);
                }
            }
        });

        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(selectedDate)) {
                    Toast.makeText(PickUpDropListingActivity.this, "Select Journey Date", Toast.LENGTH_SHORT).show();
                } else {
                    saveMode = "0";
                    journeyStartTime = "";
                    // Joins the picked API date and the raw extra time with a space, e.g.
                    // "yyyy-MM-dd" plus "T" gives "yyyy-MM-dd T".
                    journeyStartTime = selectedDate + " " + routeExtras.getString("JourneyStartTime");

                    loadPickupDropList(saveMode);
                }
            }
        });
        loadAndSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(selectedDate)) {
                    Toast.makeText(PickUpDropListingActivity.this, "Select Journey Date", Toast.LENGTH_SHORT).show();
                } else {
                    // Same as Load except saveMode "1", so the request asks the server to save as
                    // well as list.
                    saveMode = "1";
                    journeyStartTime = "";
                    journeyStartTime = selectedDate + " " + routeExtras.getString("JourneyStartTime");
                    loadPickupDropList(saveMode);
                }
            }
        });

        journeyDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always opens on today's date, not on the last chosen one.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                try {
                    datePickerDialog = new DatePickerDialog(PickUpDropListingActivity.this,
                            R.style.DateDialogTheme,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                    // Builds an unpadded day-month-year string with a trailing
                                    // space; for day 5 and month index 2 it gives "5-3-<year> ",
                                    // and month is shifted by one because DatePicker months start
                                    // at 0.
                                    String selectedDateString = day + "-" + (month + 1) + "-" + year + " ";
                                    try {
                                        // The dd-MM-yyyy pattern accepts single digits, and
                                        // parse(String) ignores the trailing space, so "5-3-<year>
                                        // " becomes <year>-03-05 in API form.
                                        Date date = displayDateFormat.parse(selectedDateString);
                                        selectedDate = apiDateFormat.format(date);
                                    } catch (ParseException e) {
                                        // On a parse failure selectedDate keeps its previous
                                        // value, while the label below still shows the new choice.
                                        e.printStackTrace();
                                    }
                                    // The label shows the unpadded built string, not the formatted
                                    // date.
                                    journeyDateText.setText(selectedDateString);
                                }
                            }, year, month, day);

                    datePickerDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Date-wise trips hide the normal option and check date-wise, which waits for a date.
        // Other trips check normal, and the listener then loads the list at once.
        if (isDateWise.equals("1")) {
            normalPickupRadio.setVisibility(View.GONE);
            dateWiseRadio.setChecked(true);
        } else {
            normalPickupRadio.setChecked(true);
        }

    }

    /**
     * Posts the current route fields, journeyStartTime and the given save mode, then renders the
     * result. It blocks touches on the window until either callback clears the flag.
     */
    public void loadPickupDropList(String saveMode) {
        progressBar.setVisibility(View.VISIBLE);

        try {
            // FLAG_NOT_TOUCHABLE stops taps on the activity window while the call runs, so buttons
            // cannot start a second request; each callback path clears it.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }

        // Argument order: verify value, route id, route time id, start time, save mode, date-wise
        // flag.
        JourneyStartRequest journeyStart = new JourneyStartRequest(
                session.getSelbeRelVerifyCall(), routeId, routeTimeId, journeyStartTime, saveMode, isDateWise
        );
        api.PickupDropList(journeyStart).enqueue(new Callback<SelbeRelPickupResponse>() {
            @Override
            public void onResponse(Call<SelbeRelPickupResponse> call, Response<SelbeRelPickupResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }

                if (response.isSuccessful() && response.body() != null) {
                    // A list is shown only when status is "1", data is present and the detail list
                    // has at least one entry; anything else takes the else branch.
                    if (response.body().getStatus().equals("1") && response.body().getData() != null && response.body().getData().getPickupDropDetails().size() > 0) {

                        // A non-empty message on the first detail row wins: it is shown in a
                        // dialog, no adapter is built, and the recycler keeps whatever adapter it
                        // already had.
                        if (!TextUtils.isEmpty(response.body().getData().getPickupDropDetails().get(0).getSaveEditPickupMessage())) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(PickUpDropListingActivity.this);
                            builder.setMessage(response.body().getData().getPickupDropDetails().get(0).getSaveEditPickupMessage());
                            builder.setTitle("Pickup Drop");
                            builder.setCancelable(false);

                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });

                            AlertDialog alert11 = builder.create();
                            alert11.show();

                        } else {

                            // The adapter gets this activity twice, as context and as a further
                            // argument, plus the route fields. It also gets the picked date and
                            // "1" or "0" for the date-wise radio; the row callback body here is
                            // empty.
                            PickupDropAdapter adapter = new PickupDropAdapter(PickUpDropListingActivity.this, response.body().getData().getPickupDropDetails(), new PickupDropAdapter.PickupActionListener() {
                                @Override
                                public void onPickupSelected(SelbeRelPickupResponse.PickupDropDetail pickup, int position) {

                                }
                            }, PickUpDropListingActivity.this,
                                    routeId,
                                    routeTimeId,
                                    journeyStartTime,
                                    isDateWise,
                                    selectedDate,
                                    dateWiseRadio.isChecked() ? "1" : "0");
                            recyclerView.setAdapter(adapter);
                        }

                    } else {
                        // Status not "1", missing data or an empty list clears the rows and shows
                        // the server's message; any error while building the dialog is swallowed.
                        recyclerView.setAdapter(null);

                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(PickUpDropListingActivity.this);
                            builder.setMessage(response.body().getMessage());
                            builder.setTitle("Pickup Drop");
                            builder.setCancelable(false);

                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });

                            AlertDialog alert11 = builder.create();
                            alert11.show();
                        } catch (Exception e) {

                        }

                    }

                } else {
                    // An HTTP error or an empty body clears the rows and shows a generic retry
                    // toast.
                    recyclerView.setAdapter(null);
                    Toast.makeText(PickUpDropListingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SelbeRelPickupResponse> call, Throwable t) {
                // Network or conversion failure: hide progress, clear rows, restore touches and
                // show the same retry toast.
                progressBar.setVisibility(View.GONE);
                recyclerView.setAdapter(null);

                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }

                Toast.makeText(PickUpDropListingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Builds a new dialog on each call to send a minute offset for pickups, drops or both. The
     * spinner and radio listeners write updateType and timeBasis, which Save reads when it builds
     * the request.
     */
    public void showUpdateTimeDialog() {
        try {
            Dialog dialog = new Dialog(PickUpDropListingActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_update_time_rm);
            ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close);
            EditText edt_minute = (EditText) dialog.findViewById(R.id.edt_minute);
            Button btn_save = (Button) dialog.findViewById(R.id.btn_save);
            Spinner sp_type = (Spinner) dialog.findViewById(R.id.sp_type);
            RadioButton rb_pick_city_time = (RadioButton) dialog.findViewById(R.id.rb_pick_city_time);
            RadioButton rb_pickup_time = (RadioButton) dialog.findViewById(R.id.rb_pickup_time);
            RadioGroup rg_pt_ct = (RadioGroup) dialog.findViewById(R.id.rg_pt_ct);
            ProgressBar progressbar_update_time = (ProgressBar) dialog.findViewById(R.id.progressbar_update_time);

            // Update types
            pickTypes = new ArrayList<>();
            pickTypes.add("Pickup");
            pickTypes.add("Drop");
            pickTypes.add("Pickup/Drop");


            ArrayAdapter<String> pickDropAdapter = new ArrayAdapter<>(getApplicationContext(),
                    R.layout.spinner_item, pickTypes);
            sp_type.setAdapter(pickDropAdapter);
            sp_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Positions map 0 to "1", 1 to "2" and 2 to "3"; no other position can occur
                    // with three entries.
                    if (position == 0) {
                        updateType = "1";
                    } else if (position == 1) {
                        updateType = "2";
                    } else if (position == 2) {
                        updateType = "3";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            rg_pt_ct.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.rb_pick_city_time) {
                        timeBasis = "1";
                    } else if (checkedId == R.id.rb_pickup_time) {
                        timeBasis = "0";
                    }
                }
            });

            // In date-wise mode the city-time option is hidden, leaving pickup time as the only
            // basis.
            if (dateWiseRadio.isChecked()) {
                rb_pick_city_time.setVisibility(View.GONE);
            }
            // Checked after the group listener is attached so the pickup-time basis is the default
            // when the dialog opens.
            rb_pickup_time.setChecked(true);


            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only emptiness is checked after trimming; the text is sent as entered, with
                    // no numeric validation here.
                    if (TextUtils.isEmpty(edt_minute.getText().toString().trim())) {
                        edt_minute.setError("Enter Minute");
                        edt_minute.requestFocus();
                    } else {

                        // The minute value is passed as the trimmed text, together with the
                        // updateType and timeBasis fields set by the dialog's listeners.
                        UpdateEarlyLatePickupDropRequest updateEarlyLatePickupDropRequest = new UpdateEarlyLatePickupDropRequest(
                                session.getSelbeRelVerifyCall(),
                                routeId,
                                routeTimeId,
                                updateType,
                                "0",
                                edt_minute.getText().toString().trim(),
                                timeBasis,
                                ""
                        );

                        progressbar_update_time.setVisibility(View.VISIBLE);
                        // Disabling Save, together with the window touch block, prevents a second
                        // update request while one is in flight.
                        btn_save.setEnabled(false);
                        try {
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        } catch (Exception e) {
                        }

                        api.UpdateEarlyLatePickupDrop(updateEarlyLatePickupDropRequest).enqueue(new Callback<UpdateEarlyLateResponse>() {
                            @Override
                            public void onResponse(Call<UpdateEarlyLateResponse> call, Response<UpdateEarlyLateResponse> response) {
                                progressbar_update_time.setVisibility(View.GONE);
                                // Any response, success or error, closes the dialog, so Save is
                                // not re-enabled on this path; the result appears in a dialog or
                                // toast on the activity.
                                dialog.dismiss();
                                try {
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                } catch (Exception e) {
                                }

                                if (response.isSuccessful() && response.body() != null) {
                                    // A status of "1" with data present shows the server message
                                    // in a dialog; otherwise the message goes to a short toast.
                                    if (response.body().getStatus().equals("1") && response.body().getData() != null) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(PickUpDropListingActivity.this);
                                        builder.setMessage(response.body().getMessage());
                                        builder.setTitle("Update Time");
                                        builder.setCancelable(false);

                                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        });

                                        AlertDialog alert11 = builder.create();
                                        alert11.show();

                                    } else {
                                        Toast.makeText(PickUpDropListingActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    Toast.makeText(PickUpDropListingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<UpdateEarlyLateResponse> call, Throwable t) {
                                progressbar_update_time.setVisibility(View.GONE);
                                // On failure the dialog stays open with Save re-enabled, so the
                                // user can retry with the same minutes.
                                btn_save.setEnabled(true);
                                try {
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                } catch (Exception e) {
                                }
                                Toast.makeText(PickUpDropListingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                            }
                        });


                    }
                }
            });

            // Stretches the dialog to full screen width with height wrapping its content; done
            // before show so the layout applies when it appears.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
