/*
 * Loads the fare rows for one route timing from the server, lets the user change one fare column
 * across all rows through generated input boxes, and sends the edited rows back. onCreate reads
 * the route identifiers from the Intent extras, wires the toolbar, select-all checkbox and submit
 * button, then calls loadFares. loadFares keeps the returned rows in fares, copies their loaded
 * values into baseFares, and builds one input box per caption through addFareRow. Focusing a box
 * sets focusedField, which picks the column that the box's text rewrites in every row, either as
 * the loaded value plus the amount or as an absolute value. Submit turns the adapter's rows into
 * request entries for saveFares, which closes the screen after OK when the server returns status
 * 1.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BusDataResponse;
import com.galnofen.its.busconnect.api.response.RouteFareResponse;
import com.galnofen.its.busconnect.more.LoadingDialog;

import app.network.ApiClient;
import app.request.AssociationFareRequest;
import app.request.RouteScheduleRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.session.SessionPrefs;

import app.ui.binding.ActivityAssociationFareBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapters2.QualityAnalysisAdapter;

public class AssociationFareActivity extends AppCompatActivity {
    private ActivityAssociationFareBinding binding;
    /**
     * Shared by both requests: shown before each call and hidden in both the success and failure
     * callbacks.
     */
    private final LoadingDialog progress = new LoadingDialog(this);
    /**
     * One Retrofit service instance per activity, used by loadFares and saveFares.
     */
    private final ApiInterface api = ApiClient.getRetrofit().create(ApiInterface.class);
    private SessionPrefs session;
    /**
     * Copied from the Intent extras in onCreate and sent unchanged in the load request; they stay
     * 0 when there are no extras or a key is absent, because getInt defaults to 0.
     */
    private int companyId, routeId, routeTimeId, fromCityId, toCityId, arrangementId;
    private String journeyDate;
    private Bundle extras;
    /**
     * Id of the last input box that gained focus, which is the caption fare type given to
     * addFareRow. It is 0 until a box is focused, and the text watcher changes fares only for
     * values 1 to 6, so any other value leaves every row untouched.
     */
    private int focusedField = 0;
    private String routeName, mainRouteName;
    private QualityAnalysisAdapter fareAdapter;
    /**
     * The editable rows. The same list is handed to the adapter and changed in place by the text
     * watcher and the select-all checkbox.
     */
    private List<RouteFareResponse.RouteFare> fares;
    /**
     * Loaded fare values, index-aligned with fares and rebuilt on each load. Increase mode always
     * adds to these, so typing "5" and then "50" gives base+50, not base+5+50.
     */
    private List<RouteFareResponse.RouteMatrix> baseFares;

    private void loadFares() {
        progress.show();
        // The request is built from the fields filled in onCreate, so onCreate must read the
        // extras before this runs.
        RouteScheduleRequest routeScheduleFetchRequest = new RouteScheduleRequest(companyId, routeId, routeTimeId, journeyDate, fromCityId, toCityId, arrangementId);
        api.GetAssociationFareRouteTimewise(routeScheduleFetchRequest).enqueue(new Callback<RouteFareResponse>() {
            @Override
            public void onResponse(Call<RouteFareResponse> call, Response<RouteFareResponse> response) {
                progress.hide();
                try {
                    // Any exception from clearing the flag is ignored so the response is still
                    // handled.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    // The table is built only for status 1 with a non-empty fare list. Any other
                    // body, including status 1 with an empty list, shows the server's message
                    // instead. Checking getData for null first keeps the size call from throwing.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().getAssociationdFare().size() > 0) {
                        if (response.body().getData() != null && response.body().getData().getAssociationdFare().size() > 0) {
                            fares = response.body().getData().getAssociationdFare();
                            baseFares = new ArrayList<>();
                            for (int i = 0; i < fares.size(); i++) {
                                // Each row's values go into a separate RouteMatrix object, so
                                // later setter calls on fares leave the loaded values here
                                // unchanged.
                                RouteFareResponse.RouteMatrix routeMatrix = new RouteFareResponse.RouteMatrix();
                                routeMatrix.setMFLAcSeat(fares.get(i).getMFLAcSeat());
                                routeMatrix.setMFLAcSlp(fares.get(i).getMFLAcSlp());
                                routeMatrix.setMFLAcSlmb(fares.get(i).getMFLAcSlmb());
                                routeMatrix.setMFLNonAcSeat(fares.get(i).getMFLNonAcSeat());
                                routeMatrix.setMFLNonAcSlp(fares.get(i).getMFLNonAcSlp());
                                routeMatrix.setMFLNonAcSlmb(fares.get(i).getMFLNonAcSlmb());
                                routeMatrix.setBTMBusTypeID(fares.get(i).getBTMBusTypeID());
                                routeMatrix.setCMCompanyID(fares.get(i).getCMCompanyID());
                                routeMatrix.setRTMFromCityID(fares.get(i).getRTMFromCityID());
                                routeMatrix.setMFLIsActive(fares.get(i).getMFLIsActive());
                                routeMatrix.setRMRouteID(fares.get(i).getRMRouteID());
                                routeMatrix.setRTRouteTimeID(fares.get(i).getRTRouteTimeID());
                                routeMatrix.setRTMToCityID(fares.get(i).getRTMToCityID());
                                baseFares.add(routeMatrix);
                            }
                            // Builds one input box per caption. CACFareType becomes the box id and
                            // therefore the column number, and CACFareValue becomes the label and
                            // hint. For example, a caption with fare type 3 edits MFLAcSlmb.
                            for (int i = 0; i < response.body().getData().getCaptionDetails().size(); i++) {
                                addFareRow(response.body().getData().getCaptionDetails().get(i).getCACFareType(), response.body().getData().getCaptionDetails().get(i).getCACFareValue());
                            }
                            // The adapter gets the same fares list and the captions. Its click
                            // callback does nothing, and it starts with the current focusedField,
                            // normally 0 on first load.
                            fareAdapter = new QualityAnalysisAdapter(binding.rvAssociationFare, AssociationFareActivity.this, fares, response.body().getData().getCaptionDetails(), new QualityAnalysisAdapter.ItemClickListener() {
                                @Override
                                public void onItemClick(RouteFareResponse.RouteFare fare) {

                                }
                            }, focusedField);
                            binding.rvAssociationFare.setAdapter(fareAdapter);
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(AssociationFareActivity.this);
                        builder.setMessage(response.body().getMessage()).setTitle("Association Fare").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alert = builder.create();
                        // The reply can arrive after the screen has started closing, so the dialog
                        // is shown only while the activity is not finishing.
                        if (!isFinishing()) {
                            alert.show();
                        }
                    }
                } else {
                    // Reached on a non-2xx reply or an empty body. No screen state changes.
                    Toast.makeText(AssociationFareActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RouteFareResponse> call, Throwable t) {
                progress.hide();
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                // Network or parsing failure: the progress dialog is hidden and the screen is left
                // as it was.
                Toast.makeText(AssociationFareActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Opens NavigationDrawerActivity with CLEAR_TOP and CLEAR_TASK flags, then finishes this
     * screen.
     */
    private void goHome(View view) {
        Intent intent = new Intent(this, NavigationDrawerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void saveFares(List<AssociationFareRequest.AssociationFareEntry> associationFareEntries) {
        progress.show();
        // Wraps the entries with a fixed key string and the branch user id from the session.
        AssociationFareRequest associationFareRequest = new AssociationFareRequest(associationFareEntries, "YOUR_API_KEY", session.getBranchUserId());
        api.SaveAssociationFare(associationFareRequest).enqueue(new Callback<BusDataResponse>() {
            @Override
            public void onResponse(Call<BusDataResponse> call, Response<BusDataResponse> response) {
                progress.hide();
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AssociationFareActivity.this);
                    builder.setMessage(response.body().getMessage()).setTitle("Association Fare").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // The screen closes only when the user taps OK on a status 1 reply.
                            // Any other status keeps the screen and its edits so the user can
                            // submit again.
                            if (response.body().getStatus() == 1) {
                                finish();
                            }
                        }
                    });
                    AlertDialog alert = builder.create();
                    if (!isFinishing()) {
                        alert.show();
                    }
                } else {
                    Toast.makeText(AssociationFareActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BusDataResponse> call, Throwable t) {
                progress.hide();
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                Toast.makeText(AssociationFareActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds a label-over-input column for one fare caption. The box id is the caption's fare
     * type, which its focus and text listeners use to choose the fare column.
     */
    public void addFareRow(int id, String fareName) {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        LinearLayout cvLayout = new LinearLayout(this);
        cvLayout.setLayoutParams(param);
        cvLayout.setOrientation(LinearLayout.VERTICAL);

        TextView txtView = new TextView(this);
        txtView.setGravity(Gravity.CENTER);
        txtView.setTypeface(Typeface.DEFAULT_BOLD);
        txtView.setText(fareName);

        LinearLayout.LayoutParams editTextLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        editTextLayout.setMargins(3, 3, 3, 3);
        EditText editText = new EditText(this);
        editText.setLayoutParams(editTextLayout);
        editText.setSingleLine(true);
        editText.setMaxLines(1);
        editText.setTextSize(13);
        // The id becomes focusedField when this box gains focus, so it must be 1 to 6 to map to a
        // fare column.
        editText.setId(id);

        editText.setHint(fareName);
        editText.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
        // Allows only digits and '-', up to 5 characters. For example, "-250" is accepted, while a
        // '.' is refused, so fares can only be whole amounts.
        editText.setFilters(new InputFilter[]{numberFilter, new InputFilter.LengthFilter(5)});
        // setTextAlignment exists only from API 17, so older devices centre the text through
        // gravity.
        if (Build.VERSION.SDK_INT < 17) {
            editText.setGravity(Gravity.CENTER);
        } else {
            editText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Acts only on gaining focus. The new column number is passed to the adapter along
                // with the current rows.
                if (hasFocus) {
                    focusedField = editText.getId();
                    if (fareAdapter != null) {
                        fareAdapter.setItems(focusedField, fares);
                    }
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Incomplete input such as a lone "-" is not a number yet
                if (!TextUtils.isEmpty(s)) {
                    try {
                        // The parse only checks the text. Text such as "5-" fails, and the method
                        // returns without touching any row.
                        Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
                // Applies the same text to the chosen column in every row. Columns 1 to 6 are
                // MFLAcSeat, MFLAcSlp, MFLAcSlmb, MFLNonAcSeat, MFLNonAcSlp and MFLNonAcSlmb.
                for (int i = 0; i < fares.size(); i++) {
                    // Example with a loaded value of 500 and increase checked: "50" gives 550 and
                    // "-50" gives 450. With increase unchecked, "50" sets 50. Empty text restores
                    // 500 in increase mode and sets 0 otherwise.
                    if (focusedField == 1) {
                        if (!TextUtils.isEmpty(s)) {
                            // The radio button is read on each text change, so switching modes
                            // changes nothing until the text is edited again.
                            if (binding.rbIncrease.isChecked()) {
                                double mflAcSeat = baseFares.get(i).getMFLAcSeat();
                                fares.get(i).setMFLAcSeat(mflAcSeat + Double.parseDouble(s.toString()));
                            } else {
                                fares.get(i).setMFLAcSeat(Double.parseDouble(s.toString()));
                            }
                        } else {
                            fares.get(i).setMFLAcSeat(binding.rbIncrease.isChecked() ? baseFares.get(i).getMFLAcSeat() : 0.0);
                        }
                    } else if (focusedField == 2) {
                        if (!TextUtils.isEmpty(s)) {
                            if (binding.rbIncrease.isChecked()) {
                                double mflAcSlp = baseFares.get(i).getMFLAcSlp();
                                fares.get(i).setMFLAcSlp(mflAcSlp + Double.parseDouble(s.toString()));
                            } else {
                                fares.get(i).setMFLAcSlp(Double.parseDouble(s.toString()));
                            }
                        } else {
                            fares.get(i).setMFLAcSlp(binding.rbIncrease.isChecked() ? baseFares.get(i).getMFLAcSlp() : 0.0);
                        }
                    } else if (focusedField == 3) {
                        if (!TextUtils.isEmpty(s)) {
                            if (binding.rbIncrease.isChecked()) {
                                double mflAcSlmb = baseFares.get(i).getMFLAcSlmb();
                                fares.get(i).setMFLAcSlmb(mflAcSlmb + Double.parseDouble(s.toString()));
                            } else {
                                fares.get(i).setMFLAcSlmb(Double.parseDouble(s.toString()));
                            }
                        } else {
                            fares.get(i).setMFLAcSlmb(binding.rbIncrease.isChecked() ? baseFares.get(i).getMFLAcSlmb() : 0.0);
                        }
                    } else if (focusedField == 4) {
                        if (!TextUtils.isEmpty(s)) {
                            if (binding.rbIncrease.isChecked()) {
                                double mflNonAcSeat = baseFares.get(i).getMFLNonAcSeat();
                                fares.get(i).setMFLNonAcSeat(mflNonAcSeat + Double.parseDouble(s.toString()));
                            } else {
                                fares.get(i).setMFLNonAcSeat(Double.parseDouble(s.toString()));
                            }
                        } else {
                            fares.get(i).setMFLNonAcSeat(binding.rbIncrease.isChecked() ? baseFares.get(i).getMFLNonAcSeat() : 0.0);
                        }
                    } else if (focusedField == 5) {
                        if (!TextUtils.isEmpty(s)) {
                            if (binding.rbIncrease.isChecked()) {
                                double mflNonAcSlp = baseFares.get(i).getMFLNonAcSlp();
                                fares.get(i).setMFLNonAcSlp(mflNonAcSlp + Double.parseDouble(s.toString()));
                            } else {
                                fares.get(i).setMFLNonAcSlp(Double.parseDouble(s.toString()));
                            }
                        } else {
                            fares.get(i).setMFLNonAcSlp(binding.rbIncrease.isChecked() ? baseFares.get(i).getMFLNonAcSlp() : 0.0);
                        }
                    } else if (focusedField == 6) {
                        if (!TextUtils.isEmpty(s)) {
                            if (binding.rbIncrease.isChecked()) {
                                double mflNonAcSlmb = baseFares.get(i).getMFLNonAcSlmb();
                                fares.get(i).setMFLNonAcSlmb(mflNonAcSlmb + Double.parseDouble(s.toString()));
                            } else {
                                fares.get(i).setMFLNonAcSlmb(Double.parseDouble(s.toString()));
                            }
                        } else {
                            fares.get(i).setMFLNonAcSlmb(binding.rbIncrease.isChecked() ? baseFares.get(i).getMFLNonAcSlmb() : 0.0);
                        }
                    }
                }
                // Pushes the changed rows to the adapter after every accepted edit.
                if (fareAdapter != null) {
                    fareAdapter.setItems(focusedField, fares);
                }
            }
        });

        cvLayout.addView(txtView);
        cvLayout.addView(editText);
        LinearLayout layout;
        // The first three boxes go on the first line and every later box on the second. Six
        // captions give two lines of three.
        if (binding.llFirstLine.getChildCount() == 3) {
            layout = binding.llSecondLine;
        } else {
            layout = binding.llFirstLine;
        }
        layout.addView(cvLayout);
    }

    /**
     * Sets up the screen from the Intent extras and wires every listener before loadFares starts
     * the request.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityAssociationFareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        session = new SessionPrefs(this);
        extras = getIntent().getExtras();
        if (extras != null) {
            companyId = extras.getInt("CompanyId");
            routeId = extras.getInt("RouteId");
            routeTimeId = extras.getInt("RouteTimeId");
            fromCityId = extras.getInt("FromCityId");
            toCityId = extras.getInt("ToCityId");
            arrangementId = extras.getInt("ArrangementId");
            journeyDate = extras.getString("JourneyDate");
            routeName = extras.getString("RouteName2");
            mainRouteName = extras.getString("MainRouteName");
        }

        // With no extras both names are null, and string concatenation shows "null | null".
        binding.tvRouteName.setText(routeName + " | " + mainRouteName);

        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.toolbar.homeButton.setVisibility(View.VISIBLE);
        binding.toolbar.homeButton.setOnClickListener(view -> goHome(view));
        binding.toolbar.titleText.setText("Association Fare");

        // Sets MFLIsActive to 1 or 0 on every loaded row. Before the rows load, only the null
        // checks run.
        binding.chkSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (fares != null) {
                    for (int i = 0; i < fares.size(); i++) {
                        fares.get(i).setMFLIsActive(b ? 1 : 0);
                    }
                }
                if (fareAdapter != null) {
                    fareAdapter.setItems(focusedField, fares);
                }
            }
        });
        // Increase mode is the default, so typed amounts are added to the loaded fares.
        binding.rbIncrease.setChecked(true);

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit does nothing until rows are loaded. fares is then replaced by the
                // adapter's list so the entries reflect the rows as the adapter holds them.
                if (fares != null && fares.size() > 0) {
                    fares = fareAdapter.getItems();
                    List<AssociationFareRequest.AssociationFareEntry> associationFareEntries = new ArrayList<>();
                    // Copies each row's route ids, active flag and six fare values onto the
                    // matching entry setters, for example MFLAcSlp to setAcSleeper.
                    for (int i = 0; i < fareAdapter.getItems().size(); i++) {
                        AssociationFareRequest.AssociationFareEntry associationFareEntry = new AssociationFareRequest.AssociationFareEntry();
                        associationFareEntry.setAcSeat(fares.get(i).getMFLAcSeat());
                        associationFareEntry.setAcSleeper(fares.get(i).getMFLAcSlp());
                        associationFareEntry.setAcSlumber(fares.get(i).getMFLAcSlmb());
                        associationFareEntry.setBusTypeId(fares.get(i).getBTMBusTypeID());
                        associationFareEntry.setCompanyId(fares.get(i).getCMCompanyID());
                        associationFareEntry.setFromCityId(fares.get(i).getRTMFromCityID());
                        associationFareEntry.setIsActive(fares.get(i).getMFLIsActive());
                        associationFareEntry.setNonAcSeat(fares.get(i).getMFLNonAcSeat());
                        associationFareEntry.setNonAcSleeper(fares.get(i).getMFLNonAcSlp());
                        associationFareEntry.setNonAcSlumber(fares.get(i).getMFLNonAcSlmb());
                        associationFareEntry.setRouteId(fares.get(i).getRMRouteID());
                        associationFareEntry.setRouteTimeId(fares.get(i).getRTRouteTimeID());
                        associationFareEntry.setToCityId(fares.get(i).getRTMToCityID());
                        associationFareEntries.add(associationFareEntry);
                    }
                    saveFares(associationFareEntries);
                }
            }
        });

        // Runs after every listener is set, so the reply finds the views ready.
        loadFares();
    }

    /**
     * Field initializers run when the activity is constructed, so this filter already exists when
     * addFareRow first uses it, even though it is declared last.
     */
    private final InputFilter numberFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int i;
            for (i = start; i < end; i++) {
                // Each inserted character is tested alone. One bad character returns "", which
                // drops the whole inserted text, for example a pasted "12a". Returning null keeps
                // the input as typed. The text already in the box is not checked, so '-' can
                // appear at any position.
                if (!Pattern.compile("[0123456789-]*").matcher(String.valueOf(source.charAt(i))).matches()) {
                    return "";
                }
            }
            return null;
        }
    };
}
