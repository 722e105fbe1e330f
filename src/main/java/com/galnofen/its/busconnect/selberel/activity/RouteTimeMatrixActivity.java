/*
 * Lets a user edit one bus route's time-matrix rows (six seat-class fares, active and API/B2C
 * flags) and its agent/branch commission rows, then save them in one request. The mode comes from
 * the launching Intent's "IntentType" (1 to 5), along with both lists as JSON that Gson decodes.
 * The mode decides which section is shown and which lookups run at start. Header inputs write
 * straight into the shared lists routeMatrixEntries and commissionList, which the two adapters
 * display. Add and Add All copy matrix entries into selectedRoutes and build routeMatrixAdapter,
 * and submit reads the rows back from the adapters. Each network call shows progressBar and blocks
 * touches on the window until its callback clears the flag.
 */
package com.galnofen.its.busconnect.selberel.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.selberel.api.ApiInterfaceSelbeRel;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.ArrangementCaptionResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.ChangeRouteFareSettingResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.ExistingRouteResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.GSTCalculatorResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.RouteMatrixWrapperResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.RouteTimeMatrixResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.selberel.adapter.AgentCommissionAdapter;
import app.selberel.adapter.RouteTimingAdapter;
import app.network.ApiClient;
import api.request.AmountRequest;
import api.request.CamRouteRequest;
import api.request.RouteCommissionRequest;
import api.request.RouteFareSelectRequest;
import api.request.RouteIdRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.session.SessionPrefs;

public class RouteTimeMatrixActivity extends AppCompatActivity {

    /**
     * Add appends only the rows matching the chosen from/to cities, while Add All takes every row;
     * both rebuild the matrix adapter.
     */
    private Button addButton;
    private Button addAllButton;

    /**
     * Six fare inputs, one per fare-type code "1" to "6" in the arrangement captions;
     * loadArrangementCaption sets their hints and makes them visible.
     */
    EditText acSeatEdit;
    EditText acSleeperEdit;
    EditText acMultiBerthEdit;
    EditText nonAcSeatEdit;
    EditText nonAcSleeperEdit;
    EditText nonAcMultiBerthEdit;

    RecyclerView routeListRecycler;
    RecyclerView commissionRecycler;

    /**
     * Stays null until Add or Add All is pressed, so every reader below checks it or is guarded by
     * the submit check.
     */
    RouteTimingAdapter routeMatrixAdapter;
    /**
     * Built once in onCreate over commissionList; submit reads its items back through getItems().
     */
    AgentCommissionAdapter routeCommissionAdapter;

    TextView routeNameText;
    TextView routeTypeText;
    TextView gstCalculatorLink;

    LinearLayout fromToContainer;
    LinearLayout commissionContainer;
    LinearLayout matrixContainer;

    RadioGroup typeGroup;
    RadioButton routeMatrixRadio;
    RadioButton routeCommissionRadio;
    RadioGroup agentAmountTypeGroup;
    RadioButton agentAmountRadio;
    RadioButton agentPercentRadio;
    RadioGroup branchAmountTypeGroup;
    RadioButton branchAmountRadio;
    RadioButton branchPercentRadio;

    /**
     * Both city boxes share one name list; their item listeners turn the picked text back into
     * fromCityId and toCityId.
     */
    AutoCompleteTextView fromCityView;
    AutoCompleteTextView toCityView;
    /**
     * Filled by selectRouteForFare with existing routes; picking one copies that route's fares
     * into the rows already added.
     */
    AutoCompleteTextView routeFareSettingView;
    AutoCompleteTextView fareAmountView;

    EditText agentAmountEdit;
    EditText branchAmountEdit;

    CheckBox apiB2cCheckBox;
    CheckBox activeCheckBox;
    CheckBox activeRouteCommCheckBox;

    Button cancelButton;
    Button submitButton;

    ImageView deleteImage;

    ProgressBar progressBar;

    SessionPrefs session;
    Gson gsonHelper = new Gson();

    /**
     * Commission rows decoded from the "RouteCommission" extra; modes 3 and 4 replace the list
     * with an empty one. The header controls change every row in it at once.
     */
    List<RouteTimeMatrixResponse.RouteCommissionEntry> commissionList;
    /**
     * All matrix rows decoded from the "RouteTimeMatrix" extra, or an empty list in mode 2. The
     * fare watchers and checkboxes write to every entry here.
     */
    List<RouteTimeMatrixResponse.RouteTimeMatrixEntry> routeMatrixEntries;
    /**
     * The rows chosen for display and submit. It holds the same entry objects as
     * routeMatrixEntries, so a header edit to an entry also changes the row shown for it.
     */
    List<RouteTimeMatrixResponse.RouteTimeMatrixEntry> selectedRoutes;
    /**
     * Caption items from loadArrangementCaption. The list is passed to each new
     * RouteTimingAdapter, so an adapter built before the call returns gets the value the field
     * held at that moment.
     */
    List<ArrangementCaptionResponse.ArrangementCaptionItem> captionFields;
    /**
     * Parallel to cityNames: cityIds.get(i) is the id for cityNames.get(i). The lists are built in
     * onCreate and deduplicated by name only.
     */
    List<String> cityIds;
    List<String> cityNames;

    ArrayAdapter<String> fromCityAdapter;
    ArrayAdapter<String> toCityAdapter;

    private ApiInterfaceSelbeRel apiService;

    /**
     * Set only by the city dropdown listeners; Add refuses to run while either one is empty or
     * null.
     */
    String fromCityId;
    String toCityId;
    String selectedFromCityName;
    String selectedToCityName;
    /**
     * Set when a fare-setting route is picked, and reset to "0" if no matrix rows exist yet.
     */
    String selectedRouteId;
    /**
     * Sent unchanged in the save request; in mode 1 a value of "1" also picks the trailing flags.
     */
    String isDateWise;
    String selectedRouteName;
    String journeyStartDate;
    String fromCityName;
    String toCityName;
    String routeType;
    /**
     * Defaults apply only when the Intent has no extras; otherwise the extras overwrite them, with
     * null for any missing key.
     */
    String arrangementId = "0";
    String routeFromCityIdValue = "0";
    String routeToCityIdValue = "";

    /**
     * Passed to each RouteTimingAdapter and never changed in this class.
     */
    int routeDayIndex = 1;
    /**
     * Route start time parsed from the extras and handed to the adapter along with startAmPm.
     */
    int startMinute = 0;
    int startHour = 0;
    String startAmPm = "";
    /**
     * Screen mode from "IntentType": 1 and 5 show both sections, 2 shows commission only, 3 and 4
     * show the matrix only. It stays 0 when the Intent has no extras, and submit then does
     * nothing.
     */
    int intentType = 0;

    Bundle extras;

    /**
     * Asks the server for the fare setting of the route chosen in routeFareSettingView and copies
     * its six fares onto matching displayed rows. Rows match when both the from-city id and the
     * to-city id are equal. For example, an adapter row from city 12 to city 40 takes the fares of
     * a returned row with RMFromCityID "12" and RMToCityID "40". Rows without a match keep their
     * fares, and if several returned rows match, the last one wins.
     */
    private void changeRouteFareSetting(RouteIdRequest request) {
        progressBar.setVisibility(View.VISIBLE);
        // Blocks all touches on the activity window while the request runs, so no second tap can
        // start another action; both callbacks clear the flag.
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ignored) {
        }
        // Retrofit's enqueue runs the call in the background and delivers the callbacks on the
        // main thread, which is why the views can be touched inside them.
        Call<ChangeRouteFareSettingResponse> call = apiService.ChangeRouteFareSetting(request);
        call.enqueue(new Callback<ChangeRouteFareSettingResponse>() {
            @Override
            public void onResponse(Call<ChangeRouteFareSettingResponse> call, Response<ChangeRouteFareSettingResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                // Only a 2xx reply with a body is examined; anything else falls through to the
                // toast below.
                if (response.isSuccessful() && response.body() != null) {
                    // Status "1" with data present means success; any other status shows the
                    // server's message in a dialog and leaves the rows unchanged.
                    if (!response.body().getStatus().equals("1") || response.body().getData() == null) {
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(RouteTimeMatrixActivity.this);
                            builder.setMessage(response.body().getMessage());
                            builder.setTitle("Route Fare Setting");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            builder.create().show();
                        } catch (Exception ignored) {
                        }
                        return;
                    }
                    // The rows to update live in the adapter, which exists only after Add or Add
                    // All.
                    if (routeMatrixAdapter == null) {
                        return;
                    }
                    int index = 0;
                    // Compares every adapter row against every returned fare row; the work is rows
                    // times fare rows, and the setters change the entry objects in place.
                    while (index < routeMatrixAdapter.getRoutes().size()) {
                        int position = 0;
                        while (position < response.body().getData().getRouteFare().size()) {
                            if (routeMatrixAdapter.getRoutes().get(index).getRTMFromCityID()
                                    .equals(response.body().getData().getRouteFare().get(position).getRMFromCityID())
                                    && routeMatrixAdapter.getRoutes().get(index).getRTMToCityID()
                                    .equals(response.body().getData().getRouteFare().get(position).getRMToCityID())) {
                                routeMatrixAdapter.getRoutes().get(index).setRTMAcSeat(response.body().getData().getRouteFare().get(position).getRMAcSeat());
                                routeMatrixAdapter.getRoutes().get(index).setRTMAcSLP(response.body().getData().getRouteFare().get(position).getRMAcSLP());
                                routeMatrixAdapter.getRoutes().get(index).setRTMAcSlmb(response.body().getData().getRouteFare().get(position).getRMAcSlmb());
                                routeMatrixAdapter.getRoutes().get(index).setRTMNonAcSeat(response.body().getData().getRouteFare().get(position).getRMNonAcSeat());
                                routeMatrixAdapter.getRoutes().get(index).setRTMNonAcSLP(response.body().getData().getRouteFare().get(position).getRMNonAcSLP());
                                routeMatrixAdapter.getRoutes().get(index).setRTMNonAcSlmb(response.body().getData().getRouteFare().get(position).getRMNonAcSlmb());
                            }
                            position++;
                        }
                        index++;
                    }
                    // The setters change the entries but not the views, so the adapter must be
                    // told to rebind.
                    refreshMatrixAdapter();
                    return;
                }
                Toast.makeText(RouteTimeMatrixActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<ChangeRouteFareSettingResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                Toast.makeText(RouteTimeMatrixActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posts the request built by the submit button. On status "1" it shows a mode-specific success
     * message, and its OK button opens the route listing screen. Any other status shows the server
     * message and keeps the screen open so the user can change the data and submit again.
     */
    private void saveRouteMatrix(RouteCommissionRequest request) {
        progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ignored) {
        }
        Call<RouteMatrixWrapperResponse> call = apiService.SaveRouteMatrix(request);
        call.enqueue(new Callback<RouteMatrixWrapperResponse>() {
            @Override
            public void onResponse(Call<RouteMatrixWrapperResponse> call, Response<RouteMatrixWrapperResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                // A non-2xx reply or an empty body gets only a toast; no dialog and no navigation.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(RouteTimeMatrixActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    return;
                }
                // Success needs both status "1" and non-null data; either check failing takes the
                // else branch.
                if (response.body().getStatus().equals("1") && response.body().getData() != null) {
                    try {
                        String message = "";
                        // The success text depends on the mode. Modes with no branch here show
                        // the dialog with an empty message.
                        if (intentType == 1 || intentType == 5) {
                            message = "Route matrix Saved Successfully";
                        } else if (intentType == 2) {
                            message = "Route Commission Saved Successfully";
                        } else if (intentType == 3 || intentType == 4) {
                            message = "Route matrix Saved Successfully";
                        }
                        // The dialog cannot be cancelled, so the only way on is OK, which always
                        // navigates.
                        AlertDialog.Builder builder = new AlertDialog.Builder(RouteTimeMatrixActivity.this);
                        builder.setMessage(message);
                        builder.setTitle("Route Matrix");
                        builder.setCancelable(false);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // The listing screen is started as a new task and the old task is
                                // cleared, so this activity and everything under it are gone.
                                Intent intent = new Intent(RouteTimeMatrixActivity.this, RouteListingActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        });
                        builder.create().show();
                    } catch (Exception ignored) {
                    }
                } else {
                    // Failure dialog with the server's text; dismissing it leaves all edits in
                    // place.
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(RouteTimeMatrixActivity.this);
                        builder.setMessage(response.body().getMessage());
                        builder.setTitle("Route Matrix");
                        builder.setCancelable(false);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.create().show();
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onFailure(Call<RouteMatrixWrapperResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                Toast.makeText(RouteTimeMatrixActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads existing routes that run between the same pair of city ids and lists their display
     * names in routeFareSettingView. Picking one calls changeRouteFareSetting, but only once at
     * least one matrix row has been added.
     */
    private void selectRouteForFare(RouteFareSelectRequest request) {
        progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ignored) {
        }
        Call<ExistingRouteResponse> call = apiService.SelectRouteForFare(request);
        call.enqueue(new Callback<ExistingRouteResponse>() {
            @Override
            public void onResponse(Call<ExistingRouteResponse> call, Response<ExistingRouteResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                // A non-2xx reply or an empty body means the dropdown is never filled.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(RouteTimeMatrixActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    return;
                }
                // A status other than "1" or missing data shows the server message and leaves the
                // dropdown unchanged.
                if (!response.body().getStatus().equals("1") || response.body().getData() == null) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(RouteTimeMatrixActivity.this);
                        builder.setMessage(response.body().getMessage());
                        builder.setTitle("Route List");
                        builder.setCancelable(false);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.create().show();
                    } catch (Exception ignored) {
                    }
                    return;
                }
                // routeIds.get(i) belongs to routeNames.get(i); the click listener below depends
                // on this pairing.
                List<String> routeNames = new ArrayList<>();
                List<String> routeIds = new ArrayList<>();
                int index = 0;
                while (index < response.body().getData().getExistingRouteFromCity().size()) {
                    routeIds.add(response.body().getData().getExistingRouteFromCity().get(index).getRMRouteID());
                    routeNames.add(response.body().getData().getExistingRouteFromCity().get(index).getRMRouteNameDisplay());
                    index++;
                }
                // A new adapter replaces any earlier one on each successful call.
                ArrayAdapter<String> adapter =
                        new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, routeNames);
                routeFareSettingView.setAdapter(adapter);
                // Finds the route by the text now in the box rather than by position, since
                // position counts within the dropdown's filtered list. If two routes share a
                // display name, the first one is used.
                routeFareSettingView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        int index = 0;
                        while (index < routeNames.size()) {
                            if (routeNames.get(index).equals(routeFareSettingView.getText().toString())) {
                                selectedRouteId = routeIds.get(index);
                                selectedRouteName = routeNames.get(index);
                                // Fares are copied onto rows that are already shown, so with no
                                // adapter or no rows the choice is undone, a toast asks for a row,
                                // and no request is sent.
                                if (routeMatrixAdapter == null || routeMatrixAdapter.getRoutes().size() <= 0) {
                                    selectedRouteId = "0";
                                    selectedRouteName = "";
                                    Toast.makeText(RouteTimeMatrixActivity.this, "Add At Least One ROute Matrix", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Only the picked route id and the session value go to the
                                    // server; the reply is matched to rows by city ids.
                                    RouteIdRequest routeRequest = new RouteIdRequest(
                                            session.getSelbeRelVerifyCall(), selectedRouteId);
                                    changeRouteFareSetting(routeRequest);
                                }
                                break;
                            }
                            index++;
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<ExistingRouteResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                Toast.makeText(RouteTimeMatrixActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches the seat-arrangement captions for arrangementId and keeps them in captionFields. For
     * each caption whose fare-type code is "1" to "6", the matching fare input gets the caption
     * value as its hint and is made visible. Inputs whose code never appears keep the visibility
     * the layout gives them.
     */
    private void loadArrangementCaption(CamRouteRequest request) {
        progressBar.setVisibility(View.VISIBLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ignored) {
        }
        Call<ArrangementCaptionResponse> call = apiService.ArrangementCaption(request);
        call.enqueue(new Callback<ArrangementCaptionResponse>() {
            @Override
            public void onResponse(Call<ArrangementCaptionResponse> call, Response<ArrangementCaptionResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                // A transport error or empty body leaves the captions and the inputs untouched.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(RouteTimeMatrixActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!response.body().getStatus().equals("1") || response.body().getData() == null) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(RouteTimeMatrixActivity.this);
                        builder.setMessage(response.body().getMessage());
                        builder.setTitle("Arrangement Caption");
                        builder.setCancelable(false);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.create().show();
                    } catch (Exception ignored) {
                    }
                    return;
                }
                // Stored before the loop so later adapters receive the captions even if no code
                // matches.
                captionFields = response.body().getData().getArrangementCaption();
                int index = 0;
                while (index < response.body().getData().getArrangementCaption().size()) {
                    // Each caption is tested against all six codes independently. For example, a
                    // caption with CACFareType "2" sets the hint of acSleeperEdit and shows it,
                    // and the other five tests fail for it. A code outside "1" to "6" changes
                    // nothing.
                    if (response.body().getData().getArrangementCaption().get(index).getCACFareType().equals("1")) {
                        acSeatEdit.setHint(response.body().getData().getArrangementCaption().get(index).getCACFareValue());
                        acSeatEdit.setVisibility(View.VISIBLE);
                    }
                    if (response.body().getData().getArrangementCaption().get(index).getCACFareType().equals("2")) {
                        acSleeperEdit.setHint(response.body().getData().getArrangementCaption().get(index).getCACFareValue());
                        acSleeperEdit.setVisibility(View.VISIBLE);
                    }
                    if (response.body().getData().getArrangementCaption().get(index).getCACFareType().equals("3")) {
                        acMultiBerthEdit.setHint(response.body().getData().getArrangementCaption().get(index).getCACFareValue());
                        acMultiBerthEdit.setVisibility(View.VISIBLE);
                    }
                    if (response.body().getData().getArrangementCaption().get(index).getCACFareType().equals("4")) {
                        nonAcSeatEdit.setHint(response.body().getData().getArrangementCaption().get(index).getCACFareValue());
                        nonAcSeatEdit.setVisibility(View.VISIBLE);
                    }
                    if (response.body().getData().getArrangementCaption().get(index).getCACFareType().equals("5")) {
                        nonAcSleeperEdit.setHint(response.body().getData().getArrangementCaption().get(index).getCACFareValue());
                        nonAcSleeperEdit.setVisibility(View.VISIBLE);
                    }
                    if (response.body().getData().getArrangementCaption().get(index).getCACFareType().equals("6")) {
                        nonAcMultiBerthEdit.setHint(response.body().getData().getArrangementCaption().get(index).getCACFareValue());
                        nonAcMultiBerthEdit.setVisibility(View.VISIBLE);
                    }
                    index++;
                }
            }

            @Override
            public void onFailure(Call<ArrangementCaptionResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                Toast.makeText(RouteTimeMatrixActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Rebinds commission rows after a header control has changed commissionList; the null check
     * covers calls made before the adapter exists.
     */
    public void refreshCommissionAdapter() {
        if (routeCommissionAdapter != null) {
            routeCommissionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebinds matrix rows after bulk edits; before Add or Add All there is no adapter, and this
     * does nothing.
     */
    public void refreshMatrixAdapter() {
        if (routeMatrixAdapter != null) {
            routeMatrixAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a dialog in which the user enters an amount and the server returns the fare breakdown.
     * Calculate posts the trimmed amount and fills base fare, service tax, round-up and payable
     * amount from the first returned row. An empty amount, whether typed or left in place at
     * Calculate, resets all four results to "0". Any exception while building the dialog is
     * printed and no dialog appears.
     */
    public void showGstCalculator() {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_gst_calculator_rm);

            ImageView closeImage = dialog.findViewById(R.id.img_close);
            final EditText amountEdit = dialog.findViewById(R.id.edt_amount);
            Button calculateButton = dialog.findViewById(R.id.btn_calculate);
            Button okButton = dialog.findViewById(R.id.btn_ok);
            final TextView baseFareText = dialog.findViewById(R.id.txt_base_fare);
            final TextView serviceTaxText = dialog.findViewById(R.id.txt_service_tax);
            final TextView roundUpText = dialog.findViewById(R.id.txt_round_up);
            final TextView payableText = dialog.findViewById(R.id.txt_payable_amount);
            // This local progressBar hides the activity's field of the same name, so the spinner
            // inside the dialog is the one shown during the calculation.
            final ProgressBar progressBar = dialog.findViewById(R.id.progressbar_gst_calculator);

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Only clearing the box resets the results; typing a new amount keeps the old figures
            // until Calculate is pressed again.
            amountEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() == 0) {
                        baseFareText.setText("0");
                        payableText.setText("0");
                        roundUpText.setText("0");
                        serviceTaxText.setText("0");
                    }
                }
            });

            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            calculateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Whitespace-only input counts as empty because of the trim, so no request is
                    // sent for it.
                    if (TextUtils.isEmpty(amountEdit.getText().toString().trim())) {
                        amountEdit.setError("Enter Amount");
                        amountEdit.requestFocus();
                        baseFareText.setText("0");
                        payableText.setText("0");
                        roundUpText.setText("0");
                        serviceTaxText.setText("0");
                        return;
                    }

                    // The amount is sent as the trimmed text, unparsed; the server's reply decides
                    // whether it is a valid number.
                    AmountRequest amountRequest = new AmountRequest(session.getSelbeRelVerifyCall(),
                            amountEdit.getText().toString().trim(), "0", "0");
                    progressBar.setVisibility(View.VISIBLE);
                    try {
                        // getWindow() here resolves to the activity's window, not the dialog's.
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    } catch (Exception ignored) {
                    }

                    Call<GSTCalculatorResponse> call = apiService.GSTCalculator(amountRequest);
                    call.enqueue(new Callback<GSTCalculatorResponse>() {
                        @Override
                        public void onResponse(Call<GSTCalculatorResponse> call, Response<GSTCalculatorResponse> response) {
                            progressBar.setVisibility(View.GONE);
                            try {
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            } catch (Exception ignored) {
                            }
                            if (response.isSuccessful() && response.body() != null) {
                                // Only the first element of the GSTCalculator list is read, and it
                                // fills all four fields.
                                if (response.body().getStatus().equals("1") && response.body().getData() != null) {
                                    baseFareText.setText(response.body().getData().getGSTCalculator().get(0).getBaseFare());
                                    serviceTaxText.setText(response.body().getData().getGSTCalculator().get(0).getServiceTax());
                                    roundUpText.setText(response.body().getData().getGSTCalculator().get(0).getRoundUp());
                                    payableText.setText(response.body().getData().getGSTCalculator().get(0).getPayableAmt());
                                } else {
                                    // The server's message is shown, prefixed with "" so that a
                                    // null message prints as text.
                                    Toast.makeText(RouteTimeMatrixActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(RouteTimeMatrixActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<GSTCalculatorResponse> call, Throwable t) {
                            progressBar.setVisibility(View.GONE);
                            try {
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            } catch (Exception ignored) {
                            }
                            Toast.makeText(RouteTimeMatrixActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            });

            // The width is set after setContentView and before show, so the dialog opens at full
            // screen width and the height of its content.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the screen. It binds the views, reads the mode and data from the Intent, starts the
     * mode's lookups, builds the city lists and then registers every listener. The listeners read
     * and write the shared lists, and submit turns the adapters' rows into a save request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_time_matrix_new);

        session = new SessionPrefs(this);
        // One Retrofit service instance serves every call made from this activity.
        apiService = ApiClient.getRetrofit().create(ApiInterfaceSelbeRel.class);

        fromCityView = findViewById(R.id.actv_from_city);
        toCityView = findViewById(R.id.actv_to_city);
        addButton = findViewById(R.id.btn_add);
        addAllButton = findViewById(R.id.btn_add_all);
        typeGroup = findViewById(R.id.rg_rm_rc);
        routeMatrixRadio = findViewById(R.id.rb_route_matrix);
        routeCommissionRadio = findViewById(R.id.rb_route_commission);
        routeNameText = findViewById(R.id.txt_route_name);
        routeTypeText = findViewById(R.id.txt_route_type);
        progressBar = findViewById(R.id.progressbar_rtm);
        acSeatEdit = findViewById(R.id.edt_ac_seat);
        acSleeperEdit = findViewById(R.id.edt_ac_slp);
        acMultiBerthEdit = findViewById(R.id.edt_ac_slmb);
        nonAcMultiBerthEdit = findViewById(R.id.edt_nonac_slmb);
        nonAcSleeperEdit = findViewById(R.id.edt_nonac_slp);
        nonAcSeatEdit = findViewById(R.id.edt_nonac_seat);
        routeFareSettingView = findViewById(R.id.actv_route_fare_setting);
        fareAmountView = findViewById(R.id.actv_fare_amount);
        deleteImage = findViewById(R.id.img_delete);
        apiB2cCheckBox = findViewById(R.id.chk_api_b2c);
        activeCheckBox = findViewById(R.id.chk_is_active);
        activeRouteCommCheckBox = findViewById(R.id.chk_as_active_route_comm);
        routeListRecycler = findViewById(R.id.rv_route_list);
        gstCalculatorLink = findViewById(R.id.txt_gst_calculator);
        commissionRecycler = findViewById(R.id.rv_route_comm_rtm);
        commissionContainer = findViewById(R.id.ll_route_commission_container);
        matrixContainer = findViewById(R.id.ll_route_matrix_container);
        agentAmountTypeGroup = findViewById(R.id.rg_agent_amt_per);
        branchAmountTypeGroup = findViewById(R.id.rg_branch_amt_per);
        agentAmountRadio = findViewById(R.id.rb_agent_amt);
        agentPercentRadio = findViewById(R.id.rb_agent_per);
        branchAmountRadio = findViewById(R.id.rb_branch_amt);
        branchPercentRadio = findViewById(R.id.rb_branch_per);
        agentAmountEdit = findViewById(R.id.et_amount_per_agent);
        branchAmountEdit = findViewById(R.id.et_amount_per_branch);
        cancelButton = findViewById(R.id.btn_cancel);
        submitButton = findViewById(R.id.btn_submit);

        // Each RecyclerView needs a layout manager before it can show items; both use a plain
        // vertical list.
        commissionRecycler.setLayoutManager(new LinearLayoutManager(this));
        routeListRecycler.setLayoutManager(new LinearLayoutManager(this));

        fromToContainer = findViewById(R.id.ll_from_to_container);

        // Setup header
        ImageView back = findViewById(R.id.img_action_back);
        TextView title = findViewById(R.id.txt_toolbar_title);
        title.setText("Route Matrix");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ImageView home = findViewById(R.id.img_home);
        home.setVisibility(View.VISIBLE);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RouteTimeMatrixActivity.this, NavigationDrawerActivity.class);
                // CLEAR_TASK with NEW_TASK leaves the home screen as the only activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

        // Every field below is filled only when the Intent has extras; otherwise the defaults
        // stay, and the lists remain null.
        extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is missing, which matches no mode branch below or in
            // submit.
            intentType = extras.getInt("IntentType");
            String commissionJson = extras.getString("RouteCommission");
            String matrixJson = extras.getString("RouteTimeMatrix");
            // A TypeToken keeps the generic element type that erasure would drop, so Gson builds
            // typed entries rather than maps.
            Type type = new TypeToken<List<RouteTimeMatrixResponse.RouteCommissionEntry>>() {
            }.getType();
            commissionList = (List<RouteTimeMatrixResponse.RouteCommissionEntry>) gsonHelper.fromJson(commissionJson, type);
            type = new TypeToken<List<RouteTimeMatrixResponse.RouteTimeMatrixEntry>>() {
            }.getType();
            routeMatrixEntries = (List<RouteTimeMatrixResponse.RouteTimeMatrixEntry>) gsonHelper.fromJson(matrixJson, type);
            routeFromCityIdValue = extras.getString("SelectedFromCityIdRoute");
            routeToCityIdValue = extras.getString("SelectedToCityIdRoute");
            fromCityName = extras.getString("RouteFromCityName");
            toCityName = extras.getString("RouteToCityName");
            // The start hour and minute arrive as strings; parseInt throws NumberFormatException
            // if either is missing or not numeric.
            startHour = Integer.parseInt(extras.getString("RouteStartTimeHour"));
            startMinute = Integer.parseInt(extras.getString("RouteStartTimeMinute"));
            startAmPm = extras.getString("RouteStartTimeAMPM");
            arrangementId = extras.getString("ArrangementIdRoute");
            routeType = extras.getString("RouteType");
            journeyStartDate = extras.getString("JourneyStartDate");
            isDateWise = extras.getString("IsDateWise");

            // Modes 1 and 5 keep both sections and start the caption and fare-route lookups in
            // parallel; their callbacks may finish in either order.
            if (intentType == 1 || intentType == 5) {
                loadArrangementCaption(new CamRouteRequest(session.getSelbeRelVerifyCall(), "0", "0", arrangementId));
                RouteFareSelectRequest request = new RouteFareSelectRequest(session.getSelbeRelVerifyCall(), routeFromCityIdValue, routeToCityIdValue);
                selectRouteForFare(request);
            } else if (intentType == 2) {
                routeMatrixEntries = new ArrayList<>();
                matrixContainer.setVisibility(View.GONE);
                routeMatrixRadio.setVisibility(View.GONE);
                fromToContainer.setVisibility(View.GONE);
            } else if (intentType == 3) {
                loadArrangementCaption(new CamRouteRequest(session.getSelbeRelVerifyCall(), "0", "0", arrangementId));
                RouteFareSelectRequest request = new RouteFareSelectRequest(session.getSelbeRelVerifyCall(), routeFromCityIdValue, routeToCityIdValue);
                selectRouteForFare(request);
                commissionList = new ArrayList<>();
                commissionContainer.setVisibility(View.GONE);
                routeCommissionRadio.setVisibility(View.GONE);
            } else if (intentType == 4) {
                loadArrangementCaption(new CamRouteRequest(session.getSelbeRelVerifyCall(), "0", "0", arrangementId));
                RouteFareSelectRequest request = new RouteFareSelectRequest(session.getSelbeRelVerifyCall(), routeFromCityIdValue, routeToCityIdValue);
                selectRouteForFare(request);
                commissionList = new ArrayList<>();
                commissionContainer.setVisibility(View.GONE);
                routeCommissionRadio.setVisibility(View.GONE);
            }
        }

        // The heading and route type come straight from the extras with no formatting.
        routeNameText.setText(fromCityName + " To " + toCityName);
        routeTypeText.setText("Route Type - " + routeType);

        // Builds the city dropdown from every row's from and to city, adding each name once. For
        // example, rows A->B and B->C give names [A, B, C] with the matching ids. A name is
        // skipped if it was seen before, even when it carries a different id.
        cityNames = new ArrayList<>();
        cityIds = new ArrayList<>();
        selectedRoutes = new ArrayList<>();
        int index = 0;
        while (index < routeMatrixEntries.size()) {
            if (!cityNames.contains(routeMatrixEntries.get(index).getRTMFromCityName())) {
                cityNames.add(routeMatrixEntries.get(index).getRTMFromCityName());
                cityIds.add(routeMatrixEntries.get(index).getRTMFromCityID());
            }
            if (!cityNames.contains(routeMatrixEntries.get(index).getRTMToCityName())) {
                cityNames.add(routeMatrixEntries.get(index).getRTMToCityName());
                cityIds.add(routeMatrixEntries.get(index).getRTMToCityID());
            }
            index++;
        }

        // Both adapters wrap the same cityNames list, so the two dropdowns offer the same choices.
        fromCityAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, cityNames);
        fromCityView.setAdapter(fromCityAdapter);

        toCityAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, cityNames);
        toCityView.setAdapter(toCityAdapter);

        // Matches by the chosen text rather than by position, because the position counts within
        // the filtered suggestions. Typing a name without picking it leaves fromCityId unchanged.
        fromCityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int i = 0;
                while (i < cityNames.size()) {
                    if (cityNames.get(i).equals(fromCityView.getText().toString())) {
                        fromCityId = cityIds.get(i);
                        selectedFromCityName = cityNames.get(i);
                        break;
                    }
                    i++;
                }
            }
        });

        toCityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int i = 0;
                while (i < cityNames.size()) {
                    if (cityNames.get(i).equals(toCityView.getText().toString())) {
                        toCityId = cityIds.get(i);
                        selectedToCityName = cityNames.get(i);
                        break;
                    }
                    i++;
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Validates the chosen cities, then appends every matrix row with that exact from/to id
        // pair that is not already selected. For example, choosing A then C adds the A->C rows;
        // choosing the same pair again adds nothing new. The adapter is rebuilt with the current
        // captions and start time.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(fromCityId)) {
                    Toast.makeText(RouteTimeMatrixActivity.this, "Enter From City", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(toCityId)) {
                    Toast.makeText(RouteTimeMatrixActivity.this, "Enter To City", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A route from a city to itself is refused before any row is searched.
                if (toCityId.equals(fromCityId)) {
                    Toast.makeText(RouteTimeMatrixActivity.this, "Invalid City", Toast.LENGTH_SHORT).show();
                    return;
                }
                // contains uses the entry class's equals, so duplicate checks follow that class's
                // notion of equality.
                int index = 0;
                while (index < routeMatrixEntries.size()) {
                    if (routeMatrixEntries.get(index).getRTMFromCityID().equals(fromCityId)
                            && routeMatrixEntries.get(index).getRTMToCityID().equals(toCityId)
                            && !selectedRoutes.contains(routeMatrixEntries.get(index))) {
                        selectedRoutes.add(routeMatrixEntries.get(index));
                    }
                    index++;
                }

                // A new adapter is built on every click over the same selectedRoutes list, and it
                // is attached to the RecyclerView each time.
                routeMatrixAdapter = new RouteTimingAdapter(RouteTimeMatrixActivity.this, selectedRoutes,
                        routeFromCityIdValue, routeDayIndex, startMinute, startHour, startAmPm, captionFields,
                        new RouteTimingAdapter.OnDeleteRequestListener() {
                            // The adapter reports a delete here. Add copies entries into
                            // selectedRoutes without taking them out of routeMatrixEntries, so the
                            // check keeps an entry from being listed twice.
                            @Override
                            public void onDeleteRequested(RouteTimeMatrixResponse.RouteTimeMatrixEntry entry, int index) {
                                if (!routeMatrixEntries.contains(entry)) {
                                    routeMatrixEntries.add(entry);
                                }
                            }
                        });

                // The fresh adapter must be attached, since the attached one is no longer held.
                routeListRecycler.setAdapter(routeMatrixAdapter);
            }
        });

        // Replaces selectedRoutes with a new list holding every matrix row, which drops any
        // earlier Add choice. Later Add clicks append to this new list. The entries are the same
        // objects as in routeMatrixEntries, so header fare edits still reach the displayed rows.
        addAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedRoutes = new ArrayList<>();
                selectedRoutes.addAll(routeMatrixEntries);
                routeMatrixAdapter = new RouteTimingAdapter(RouteTimeMatrixActivity.this, selectedRoutes,
                        routeFromCityIdValue, routeDayIndex, startMinute, startHour, startAmPm, captionFields,
                        new RouteTimingAdapter.OnDeleteRequestListener() {
                            @Override
                            public void onDeleteRequested(RouteTimeMatrixResponse.RouteTimeMatrixEntry entry, int index) {
                                if (!routeMatrixEntries.contains(entry)) {
                                    routeMatrixEntries.add(entry);
                                }
                            }
                        });
                routeListRecycler.setAdapter(routeMatrixAdapter);
            }
        });

        gstCalculatorLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGstCalculator();
            }
        });

        // Built over commissionList once; in modes 3 and 4 that list was replaced with an empty
        // one above, so nothing is shown. The click callback is empty.
        routeCommissionAdapter = new AgentCommissionAdapter(this, commissionList, new AgentCommissionAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RouteTimeMatrixResponse.RouteCommissionEntry item, int position) {
            }
        });
        commissionRecycler.setAdapter(routeCommissionAdapter);

        // Switching the radio only swaps which section is visible; the data in both sections is
        // kept.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_route_commission) {
                    matrixContainer.setVisibility(View.GONE);
                    commissionContainer.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_route_matrix) {
                    matrixContainer.setVisibility(View.VISIBLE);
                    commissionContainer.setVisibility(View.GONE);
                }
            }
        });

        // The checked-change listener is registered first so that these setChecked calls also set
        // the container visibility. Mode 4 preselects nothing.
        if (intentType == 1 || intentType == 5) {
            routeMatrixRadio.setChecked(true);
        } else if (intentType == 2) {
            routeCommissionRadio.setChecked(true);
        } else if (intentType == 3) {
            routeMatrixRadio.setChecked(true);
        }

        // Moves the current agent text into the chosen field and zeroes the other in every
        // commission row. For example, with "5" typed, picking amount gives Amt "5" and Per "0",
        // and picking percent gives Per "5" and Amt "0".
        agentAmountTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int index = 0;
                while (index < commissionList.size()) {
                    if (agentAmountRadio.isChecked()) {
                        commissionList.get(index).setRCAgentCommissionPer("0");
                        commissionList.get(index).setRCAgentCommissionAmt(agentAmountEdit.getText().toString());
                    } else if (agentPercentRadio.isChecked()) {
                        commissionList.get(index).setRCAgentCommissionPer(agentAmountEdit.getText().toString());
                        commissionList.get(index).setRCAgentCommissionAmt("0");
                    }
                    index++;
                }
                refreshCommissionAdapter();
            }
        });

        // Same as the agent group, applied to the branch amount and percent fields.
        branchAmountTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int index = 0;
                while (index < commissionList.size()) {
                    if (branchAmountRadio.isChecked()) {
                        commissionList.get(index).setRCBranchCommissionPer("0");
                        commissionList.get(index).setRCBranchCommissionAmt(branchAmountEdit.getText().toString());
                    } else if (branchPercentRadio.isChecked()) {
                        commissionList.get(index).setRCBranchCommissionPer(branchAmountEdit.getText().toString());
                        commissionList.get(index).setRCBranchCommissionAmt("0");
                    }
                    index++;
                }
                refreshCommissionAdapter();
            }
        });

        // Copies each edit into every commission row: into Amt when the amount radio is checked,
        // otherwise into Per, which includes the case where neither radio is checked. The other
        // field is left as it is.
        agentAmountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int index = 0;
                while (index < commissionList.size()) {
                    if (agentAmountRadio.isChecked()) {
                        commissionList.get(index).setRCAgentCommissionAmt(agentAmountEdit.getText().toString());
                    } else {
                        commissionList.get(index).setRCAgentCommissionPer(agentAmountEdit.getText().toString());
                    }
                    index++;
                }
                refreshCommissionAdapter();
            }
        });

        // Unlike the agent watcher, nothing is written while neither branch radio is checked.
        branchAmountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int index = 0;
                while (index < commissionList.size()) {
                    if (branchAmountRadio.isChecked()) {
                        commissionList.get(index).setRCBranchCommissionAmt(branchAmountEdit.getText().toString());
                    } else if (branchPercentRadio.isChecked()) {
                        commissionList.get(index).setRCBranchCommissionPer(branchAmountEdit.getText().toString());
                    }
                    index++;
                }
                refreshCommissionAdapter();
            }
        });

        // Sets every commission row active "1" or inactive "0" at once, overwriting any value set
        // per row.
        activeRouteCommCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int index = 0;
                while (index < commissionList.size()) {
                    commissionList.get(index).setRCIsActive(isChecked ? "1" : "0");
                    index++;
                }
                refreshCommissionAdapter();
            }
        });

        // Writes the trimmed text into the AC seat fare of every matrix row, selected or not. The
        // shown rows are the same objects, so refreshing displays the change. Clearing the box
        // stores "" rather than "0".
        acSeatEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int index = 0;
                while (index < routeMatrixEntries.size()) {
                    routeMatrixEntries.get(index).setRTMAcSeat(acSeatEdit.getText().toString().trim());
                    index++;
                }
                refreshMatrixAdapter();
            }
        });

        // Same bulk write for the AC sleeper fare, fare-type code "2".
        acSleeperEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int index = 0;
                while (index < routeMatrixEntries.size()) {
                    routeMatrixEntries.get(index).setRTMAcSLP(acSleeperEdit.getText().toString().trim());
                    index++;
                }
                refreshMatrixAdapter();
            }
        });

        // Same bulk write for the AC multi-berth fare, fare-type code "3".
        acMultiBerthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int index = 0;
                while (index < routeMatrixEntries.size()) {
                    routeMatrixEntries.get(index).setRTMAcSlmb(acMultiBerthEdit.getText().toString().trim());
                    index++;
                }
                refreshMatrixAdapter();
            }
        });

        // Same bulk write for the non-AC seat fare, fare-type code "4".
        nonAcSeatEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int index = 0;
                while (index < routeMatrixEntries.size()) {
                    routeMatrixEntries.get(index).setRTMNonAcSeat(nonAcSeatEdit.getText().toString().trim());
                    index++;
                }
                refreshMatrixAdapter();
            }
        });

        // Same bulk write for the non-AC sleeper fare, fare-type code "5".
        nonAcSleeperEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int index = 0;
                while (index < routeMatrixEntries.size()) {
                    routeMatrixEntries.get(index).setRTMNonAcSLP(nonAcSleeperEdit.getText().toString().trim());
                    index++;
                }
                refreshMatrixAdapter();
            }
        });

        // Same bulk write for the non-AC multi-berth fare, fare-type code "6".
        nonAcMultiBerthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int index = 0;
                while (index < routeMatrixEntries.size()) {
                    routeMatrixEntries.get(index).setRTMNonAcSlmb(nonAcMultiBerthEdit.getText().toString().trim());
                    index++;
                }
                refreshMatrixAdapter();
            }
        });

        // Marks every matrix row active "1" or inactive "0", replacing values set per row.
        activeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int index = 0;
                if (isChecked) {
                    while (index < routeMatrixEntries.size()) {
                        routeMatrixEntries.get(index).setRTMIsActive("1");
                        index++;
                    }
                } else {
                    while (index < routeMatrixEntries.size()) {
                        routeMatrixEntries.get(index).setRTMIsActive("0");
                        index++;
                    }
                }
                refreshMatrixAdapter();
            }
        });

        // Sets the API/B2C flag to "1" or "0" on every matrix row.
        apiB2cCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int index = 0;
                if (isChecked) {
                    while (index < routeMatrixEntries.size()) {
                        routeMatrixEntries.get(index).setRTMIsAPIB2C("1");
                        index++;
                    }
                } else {
                    while (index < routeMatrixEntries.size()) {
                        routeMatrixEntries.get(index).setRTMIsAPIB2C("0");
                        index++;
                    }
                }
                refreshMatrixAdapter();
            }
        });

        // Builds the save request for the current mode from the adapters' rows and passes it to
        // saveRouteMatrix. Matrix modes refuse to run before any row is added. Modes 1 and 5 also
        // need a price that is not "0". A mode outside 1 to 5 sends nothing.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every mode that sends matrix rows needs the adapter that Add or Add All creates.
                if ((intentType == 1 || intentType == 3 || intentType == 4 || intentType == 5)
                        && routeMatrixAdapter == null) {
                    Toast.makeText(RouteTimeMatrixActivity.this, "Add At Least One ROute Matrix", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the first displayed row is checked: if all six of its fares equal "0", the
                // submit stops. A fare stored as "" does not equal "0" and passes this check.
                if ((intentType == 1 || intentType == 5)
                        && routeMatrixAdapter.getRoutes().get(0).getRTMAcSeat().equals("0")
                        && routeMatrixAdapter.getRoutes().get(0).getRTMAcSLP().equals("0")
                        && routeMatrixAdapter.getRoutes().get(0).getRTMAcSlmb().equals("0")
                        && routeMatrixAdapter.getRoutes().get(0).getRTMNonAcSeat().equals("0")
                        && routeMatrixAdapter.getRoutes().get(0).getRTMNonAcSLP().equals("0")
                        && routeMatrixAdapter.getRoutes().get(0).getRTMNonAcSlmb().equals("0")) {
                    Toast.makeText(RouteTimeMatrixActivity.this, "Enter At Least One Price", Toast.LENGTH_SHORT).show();
                    return;
                }

                RouteCommissionRequest request;
                if (intentType == 1) {
                    // Mode 1 sends the matrix rows and the commission rows together.
                    List<RouteCommissionRequest.RouteDaywiseMatrixRow> routeList = new ArrayList<>();
                    List<RouteCommissionRequest.RouteCommissionEntry> commissionList = new ArrayList<>();
                    int index = 0;
                    while (index < routeMatrixAdapter.getRoutes().size()) {
                        RouteCommissionRequest.RouteDaywiseMatrixRow row = new RouteCommissionRequest.RouteDaywiseMatrixRow();
                        row.setAPIB2C(routeMatrixAdapter.getRoutes().get(index).getRTMIsAPIB2C());
                        // The company id comes from the session rather than from the row, so every
                        // row carries the logged-in company.
                        row.setCMCompanyID(String.valueOf(session.getCompanyId()));
                        row.setCUMUserID(routeMatrixAdapter.getRoutes().get(index).getCUMUserID());
                        row.setRMAcSeat(routeMatrixAdapter.getRoutes().get(index).getRTMAcSeat());
                        row.setRMAcSLP(routeMatrixAdapter.getRoutes().get(index).getRTMAcSLP());
                        row.setRMAcSlmb(routeMatrixAdapter.getRoutes().get(index).getRTMAcSlmb());
                        row.setRMNonAcSeat(routeMatrixAdapter.getRoutes().get(index).getRTMNonAcSeat());
                        row.setRMNonAcSLP(routeMatrixAdapter.getRoutes().get(index).getRTMNonAcSLP());
                        row.setRMNonAcSlmb(routeMatrixAdapter.getRoutes().get(index).getRTMNonAcSlmb());
                        row.setRMFromCityID(routeMatrixAdapter.getRoutes().get(index).getRTMFromCityID());
                        row.setRMFromCityName(routeMatrixAdapter.getRoutes().get(index).getRTMFromCityName());
                        row.setRMIsActive(routeMatrixAdapter.getRoutes().get(index).getRTMIsActive());
                        row.setRMKM(routeMatrixAdapter.getRoutes().get(index).getRTMKilometer());
                        row.setRMHour(routeMatrixAdapter.getRoutes().get(index).getRTMHour());
                        row.setRMMin(routeMatrixAdapter.getRoutes().get(index).getRTMMinute());
                        // Total travel time in minutes, computed as minute + hour × 60. For
                        // example, hour "2" and minute "15" give "135". Non-numeric values throw
                        // NumberFormatException.
                        row.setRMMinute(String.valueOf(
                                Integer.parseInt(routeMatrixAdapter.getRoutes().get(index).getRTMMinute())
                                        + (Integer.parseInt(routeMatrixAdapter.getRoutes().get(index).getRTMHour()) * 60)));
                        row.setRMRouteID(routeMatrixAdapter.getRoutes().get(index).getRMRouteID());
                        // The row's route-time-matrix id fills both RMRouteMatrixID and
                        // RTMRouteTimeMatrixID.
                        row.setRMRouteMatrixID(routeMatrixAdapter.getRoutes().get(index).getRTMRouteTimeMatrixID());
                        row.setRMTime(routeMatrixAdapter.getRoutes().get(index).getRTMTime());
                        row.setRMToCityID(routeMatrixAdapter.getRoutes().get(index).getRTMToCityID());
                        row.setRMToCityName(routeMatrixAdapter.getRoutes().get(index).getRTMToCityName());
                        row.setRTMRouteTimeMatrixID(routeMatrixAdapter.getRoutes().get(index).getRTMRouteTimeMatrixID());
                        row.setRTRouteTimeID(routeMatrixAdapter.getRoutes().get(index).getRTRouteTimeID());
                        row.setDW_RouteTimeID(routeMatrixAdapter.getRoutes().get(index).getDWRouteTimeID());
                        routeList.add(row);
                        index++;
                    }
                    index = 0;
                    // Copies each commission item field by field into the request's own entry
                    // type.
                    while (index < routeCommissionAdapter.getItems().size()) {
                        RouteCommissionRequest.RouteCommissionEntry entry = new RouteCommissionRequest.RouteCommissionEntry();
                        entry.setCMCompanyID(routeCommissionAdapter.getItems().get(index).getCMCompanyID());
                        entry.setCUMUserID(routeCommissionAdapter.getItems().get(index).getCUMUserID());
                        entry.setRCAgentCommissionAmt(routeCommissionAdapter.getItems().get(index).getRCAgentCommissionAmt());
                        entry.setRCAgentCommissionPer(routeCommissionAdapter.getItems().get(index).getRCAgentCommissionPer());
                        entry.setRCBranchCommissionAmt(routeCommissionAdapter.getItems().get(index).getRCBranchCommissionAmt());
                        entry.setRCBranchCommissionPer(routeCommissionAdapter.getItems().get(index).getRCBranchCommissionPer());
                        entry.setRCFromCityID(routeCommissionAdapter.getItems().get(index).getRCFromCityID());
                        entry.setRCFromCityName(routeCommissionAdapter.getItems().get(index).getRCFromCityName());
                        entry.setRCIsActive(routeCommissionAdapter.getItems().get(index).getRCIsActive());
                        entry.setRCRouteCommissionID(routeCommissionAdapter.getItems().get(index).getRCRouteCommissionID());
                        entry.setRCToCityID(routeCommissionAdapter.getItems().get(index).getRCToCityID());
                        entry.setRCToCityName(routeCommissionAdapter.getItems().get(index).getRCToCityName());
                        entry.setRMCSrNo(routeCommissionAdapter.getItems().get(index).getRMCSrNo());
                        entry.setRMRouteID(routeCommissionAdapter.getItems().get(index).getRMRouteID());
                        commissionList.add(entry);
                        index++;
                    }
                    // The last three arguments depend on isDateWise: "1" sends "0","0","0", and
                    // any other value sends "1","1","1". A null isDateWise throws here.
                    if (isDateWise.equals("1")) {
                        request = new RouteCommissionRequest(session.getSelbeRelVerifyCall(), isDateWise,
                                journeyStartDate, routeList, commissionList, "0", "0", "0");
                    } else {
                        request = new RouteCommissionRequest(session.getSelbeRelVerifyCall(), isDateWise,
                                journeyStartDate, routeList, commissionList, "1", "1", "1");
                    }
                } else if (intentType == 2) {
                    List<RouteCommissionRequest.RouteCommissionEntry> commissionList = new ArrayList<>();
                    int index = 0;
                    while (index < routeCommissionAdapter.getItems().size()) {
                        RouteCommissionRequest.RouteCommissionEntry entry = new RouteCommissionRequest.RouteCommissionEntry();
                        entry.setCMCompanyID(routeCommissionAdapter.getItems().get(index).getCMCompanyID());
                        entry.setCUMUserID(routeCommissionAdapter.getItems().get(index).getCUMUserID());
                        entry.setRCAgentCommissionAmt(routeCommissionAdapter.getItems().get(index).getRCAgentCommissionAmt());
                        entry.setRCAgentCommissionPer(routeCommissionAdapter.getItems().get(index).getRCAgentCommissionPer());
                        entry.setRCBranchCommissionAmt(routeCommissionAdapter.getItems().get(index).getRCBranchCommissionAmt());
                        entry.setRCBranchCommissionPer(routeCommissionAdapter.getItems().get(index).getRCBranchCommissionPer());
                        entry.setRCFromCityID(routeCommissionAdapter.getItems().get(index).getRCFromCityID());
                        entry.setRCFromCityName(routeCommissionAdapter.getItems().get(index).getRCFromCityName());
                        entry.setRCIsActive(routeCommissionAdapter.getItems().get(index).getRCIsActive());
                        entry.setRCRouteCommissionID(routeCommissionAdapter.getItems().get(index).getRCRouteCommissionID());
                        entry.setRCToCityID(routeCommissionAdapter.getItems().get(index).getRCToCityID());
                        entry.setRCToCityName(routeCommissionAdapter.getItems().get(index).getRCToCityName());
                        entry.setRMCSrNo(routeCommissionAdapter.getItems().get(index).getRMCSrNo());
                        entry.setRMRouteID(routeCommissionAdapter.getItems().get(index).getRMRouteID());
                        commissionList.add(entry);
                        index++;
                    }
                    request = new RouteCommissionRequest(session.getSelbeRelVerifyCall(), isDateWise,
                            journeyStartDate, new ArrayList<>(), commissionList, "0", "0", "1");
                } else if (intentType == 3) {
                    List<RouteCommissionRequest.RouteDaywiseMatrixRow> routeList = new ArrayList<>();
                    int index = 0;
                    while (index < routeMatrixAdapter.getRoutes().size()) {
                        RouteCommissionRequest.RouteDaywiseMatrixRow row = new RouteCommissionRequest.RouteDaywiseMatrixRow();
                        row.setAPIB2C(routeMatrixAdapter.getRoutes().get(index).getRTMIsAPIB2C());
                        row.setCMCompanyID(String.valueOf(session.getCompanyId()));
                        row.setCUMUserID(routeMatrixAdapter.getRoutes().get(index).getCUMUserID());
                        row.setRMAcSeat(routeMatrixAdapter.getRoutes().get(index).getRTMAcSeat());
                        row.setRMAcSLP(routeMatrixAdapter.getRoutes().get(index).getRTMAcSLP());
                        row.setRMAcSlmb(routeMatrixAdapter.getRoutes().get(index).getRTMAcSlmb());
                        row.setRMNonAcSeat(routeMatrixAdapter.getRoutes().get(index).getRTMNonAcSeat());
                        row.setRMNonAcSLP(routeMatrixAdapter.getRoutes().get(index).getRTMNonAcSLP());
                        row.setRMNonAcSlmb(routeMatrixAdapter.getRoutes().get(index).getRTMNonAcSlmb());
                        row.setRMFromCityID(routeMatrixAdapter.getRoutes().get(index).getRTMFromCityID());
                        row.setRMFromCityName(routeMatrixAdapter.getRoutes().get(index).getRTMFromCityName());
                        row.setRMIsActive(routeMatrixAdapter.getRoutes().get(index).getRTMIsActive());
                        row.setRMKM(routeMatrixAdapter.getRoutes().get(index).getRTMKilometer());
                        row.setRMHour(routeMatrixAdapter.getRoutes().get(index).getRTMHour());
                        row.setRMMin(routeMatrixAdapter.getRoutes().get(index).getRTMMinute());
                        row.setRMMinute(String.valueOf(
                                Integer.parseInt(routeMatrixAdapter.getRoutes().get(index).getRTMMinute())
                                        + (Integer.parseInt(routeMatrixAdapter.getRoutes().get(index).getRTMHour()) * 60)));
                        row.setRMRouteID(routeMatrixAdapter.getRoutes().get(index).getRMRouteID());
                        row.setRMRouteMatrixID(routeMatrixAdapter.getRoutes().get(index).getRTMRouteTimeMatrixID());
                        row.setRMTime(routeMatrixAdapter.getRoutes().get(index).getRTMTime());
                        row.setRMToCityID(routeMatrixAdapter.getRoutes().get(index).getRTMToCityID());
                        row.setRMToCityName(routeMatrixAdapter.getRoutes().get(index).getRTMToCityName());
                        row.setRTMRouteTimeMatrixID(routeMatrixAdapter.getRoutes().get(index).getRTMRouteTimeMatrixID());
                        row.setRTRouteTimeID(routeMatrixAdapter.getRoutes().get(index).getRTRouteTimeID());
                        row.setDW_RouteTimeID(routeMatrixAdapter.getRoutes().get(index).getDWRouteTimeID());
                        routeList.add(row);
                        index++;
                    }
                    request = new RouteCommissionRequest(session.getSelbeRelVerifyCall(), isDateWise,
                            journeyStartDate, routeList, new ArrayList<>(), "0", "1", "0");
                } else if (intentType == 4) {
                    List<RouteCommissionRequest.RouteDaywiseMatrixRow> routeList = new ArrayList<>();
                    int index = 0;
                    while (index < routeMatrixAdapter.getRoutes().size()) {
                        RouteCommissionRequest.RouteDaywiseMatrixRow row = new RouteCommissionRequest.RouteDaywiseMatrixRow();
                        row.setAPIB2C(routeMatrixAdapter.getRoutes().get(index).getRTMIsAPIB2C());
                        row.setCMCompanyID(String.valueOf(session.getCompanyId()));
                        row.setCUMUserID(routeMatrixAdapter.getRoutes().get(index).getCUMUserID());
                        row.setRMAcSeat(routeMatrixAdapter.getRoutes().get(index).getRTMAcSeat());
                        row.setRMAcSLP(routeMatrixAdapter.getRoutes().get(index).getRTMAcSLP());
                        row.setRMAcSlmb(routeMatrixAdapter.getRoutes().get(index).getRTMAcSlmb());
                        row.setRMNonAcSeat(routeMatrixAdapter.getRoutes().get(index).getRTMNonAcSeat());
                        row.setRMNonAcSLP(routeMatrixAdapter.getRoutes().get(index).getRTMNonAcSLP());
                        row.setRMNonAcSlmb(routeMatrixAdapter.getRoutes().get(index).getRTMNonAcSlmb());
                        row.setRMFromCityID(routeMatrixAdapter.getRoutes().get(index).getRTMFromCityID());
                        row.setRMFromCityName(routeMatrixAdapter.getRoutes().get(index).getRTMFromCityName());
                        row.setRMIsActive(routeMatrixAdapter.getRoutes().get(index).getRTMIsActive());
                        row.setRMKM(routeMatrixAdapter.getRoutes().get(index).getRTMKilometer());
                        row.setRMHour(routeMatrixAdapter.getRoutes().get(index).getRTMHour());
                        row.setRMMin(routeMatrixAdapter.getRoutes().get(index).getRTMMinute());
                        row.setRMMinute(String.valueOf(
                                Integer.parseInt(routeMatrixAdapter.getRoutes().get(index).getRTMMinute())
                                        + (Integer.parseInt(routeMatrixAdapter.getRoutes().get(index).getRTMHour()) * 60)));
                        row.setRMRouteID(routeMatrixAdapter.getRoutes().get(index).getRMRouteID());
                        row.setRMRouteMatrixID(routeMatrixAdapter.getRoutes().get(index).getRTMRouteTimeMatrixID());
                        row.setRMTime(routeMatrixAdapter.getRoutes().get(index).getRTMTime());
                        row.setRMToCityID(routeMatrixAdapter.getRoutes().get(index).getRTMToCityID());
                        row.setRMToCityName(routeMatrixAdapter.getRoutes().get(index).getRTMToCityName());
                        row.setRTMRouteTimeMatrixID(routeMatrixAdapter.getRoutes().get(index).getRTMRouteTimeMatrixID());
                        row.setRTRouteTimeID(routeMatrixAdapter.getRoutes().get(index).getRTRouteTimeID());
                        row.setDW_RouteTimeID(routeMatrixAdapter.getRoutes().get(index).getDWRouteTimeID());
                        routeList.add(row);
                        index++;
                    }
                    request = new RouteCommissionRequest(session.getSelbeRelVerifyCall(), isDateWise,
                            journeyStartDate, routeList, new ArrayList<>(), "1", "0", "0");
                } else if (intentType == 5) {
                    List<RouteCommissionRequest.RouteDaywiseMatrixRow> routeList = new ArrayList<>();
                    List<RouteCommissionRequest.RouteCommissionEntry> commissionList = new ArrayList<>();
                    int index = 0;
                    while (index < routeMatrixAdapter.getRoutes().size()) {
                        RouteCommissionRequest.RouteDaywiseMatrixRow row = new RouteCommissionRequest.RouteDaywiseMatrixRow();
                        row.setAPIB2C(routeMatrixAdapter.getRoutes().get(index).getRTMIsAPIB2C());
                        row.setCMCompanyID(String.valueOf(session.getCompanyId()));
                        row.setCUMUserID(routeMatrixAdapter.getRoutes().get(index).getCUMUserID());
                        row.setRMAcSeat(routeMatrixAdapter.getRoutes().get(index).getRTMAcSeat());
                        row.setRMAcSLP(routeMatrixAdapter.getRoutes().get(index).getRTMAcSLP());
                        row.setRMAcSlmb(routeMatrixAdapter.getRoutes().get(index).getRTMAcSlmb());
                        row.setRMNonAcSeat(routeMatrixAdapter.getRoutes().get(index).getRTMNonAcSeat());
                        row.setRMNonAcSLP(routeMatrixAdapter.getRoutes().get(index).getRTMNonAcSLP());
                        row.setRMNonAcSlmb(routeMatrixAdapter.getRoutes().get(index).getRTMNonAcSlmb());
                        row.setRMFromCityID(routeMatrixAdapter.getRoutes().get(index).getRTMFromCityID());
                        row.setRMFromCityName(routeMatrixAdapter.getRoutes().get(index).getRTMFromCityName());
                        row.setRMIsActive(routeMatrixAdapter.getRoutes().get(index).getRTMIsActive());
                        row.setRMKM(routeMatrixAdapter.getRoutes().get(index).getRTMKilometer());
                        row.setRMHour(routeMatrixAdapter.getRoutes().get(index).getRTMHour());
                        row.setRMMin(routeMatrixAdapter.getRoutes().get(index).getRTMMinute());
                        row.setRMMinute(String.valueOf(
                                Integer.parseInt(routeMatrixAdapter.getRoutes().get(index).getRTMMinute())
                                        + (Integer.parseInt(routeMatrixAdapter.getRoutes().get(index).getRTMHour()) * 60)));
                        row.setRMRouteID(routeMatrixAdapter.getRoutes().get(index).getRMRouteID());
                        row.setRMRouteMatrixID(routeMatrixAdapter.getRoutes().get(index).getRTMRouteTimeMatrixID());
                        row.setRMTime(routeMatrixAdapter.getRoutes().get(index).getRTMTime());
                        row.setRMToCityID(routeMatrixAdapter.getRoutes().get(index).getRTMToCityID());
                        row.setRMToCityName(routeMatrixAdapter.getRoutes().get(index).getRTMToCityName());
                        row.setRTMRouteTimeMatrixID(routeMatrixAdapter.getRoutes().get(index).getRTMRouteTimeMatrixID());
                        row.setRTRouteTimeID(routeMatrixAdapter.getRoutes().get(index).getRTRouteTimeID());
                        row.setDW_RouteTimeID(routeMatrixAdapter.getRoutes().get(index).getDWRouteTimeID());
                        routeList.add(row);
                        index++;
                    }
                    index = 0;
                    while (index < routeCommissionAdapter.getItems().size()) {
                        RouteCommissionRequest.RouteCommissionEntry entry = new RouteCommissionRequest.RouteCommissionEntry();
                        entry.setCMCompanyID(routeCommissionAdapter.getItems().get(index).getCMCompanyID());
                        entry.setCUMUserID(routeCommissionAdapter.getItems().get(index).getCUMUserID());
                        entry.setRCAgentCommissionAmt(routeCommissionAdapter.getItems().get(index).getRCAgentCommissionAmt());
                        entry.setRCAgentCommissionPer(routeCommissionAdapter.getItems().get(index).getRCAgentCommissionPer());
                        entry.setRCBranchCommissionAmt(routeCommissionAdapter.getItems().get(index).getRCBranchCommissionAmt());
                        entry.setRCBranchCommissionPer(routeCommissionAdapter.getItems().get(index).getRCBranchCommissionPer());
                        entry.setRCFromCityID(routeCommissionAdapter.getItems().get(index).getRCFromCityID());
                        entry.setRCFromCityName(routeCommissionAdapter.getItems().get(index).getRCFromCityName());
                        entry.setRCIsActive(routeCommissionAdapter.getItems().get(index).getRCIsActive());
                        entry.setRCRouteCommissionID(routeCommissionAdapter.getItems().get(index).getRCRouteCommissionID());
                        entry.setRCToCityID(routeCommissionAdapter.getItems().get(index).getRCToCityID());
                        entry.setRCToCityName(routeCommissionAdapter.getItems().get(index).getRCToCityName());
                        entry.setRMCSrNo(routeCommissionAdapter.getItems().get(index).getRMCSrNo());
                        entry.setRMRouteID(routeCommissionAdapter.getItems().get(index).getRMRouteID());
                        commissionList.add(entry);
                        index++;
                    }
                    request = new RouteCommissionRequest(session.getSelbeRelVerifyCall(), isDateWise,
                            journeyStartDate, routeList, commissionList, "1", "0", "1");
                } else {
                    // Any other mode, including 0 when the Intent had no extras, leaves the button
                    // with no effect.
                    return;
                }

                // The request goes out once; the result dialog in saveRouteMatrix decides whether
                // the screen closes.
                saveRouteMatrix(request);
            }
        });
    }
}
