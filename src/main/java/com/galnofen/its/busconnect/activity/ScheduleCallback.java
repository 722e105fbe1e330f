/*
 * Receives the bus schedule response for BusScheduleActivityV2. Both outcomes first hide the
 * progress bar and lift the touch lock. A failure, an error code or an empty body then shows a
 * generic toast, and any status other than 1 shows the server's message. A status-1 list is walked
 * row by row: each row inflates a pickup-man view into pickUpManLayout and copies bus, driver and
 * conductor values into the activity's shared views. Rows for the session's own city, or with
 * sub-city 0, get editable pickup fields wired to DAO suggestions and a scanner; other rows are
 * read-only.
 */
package com.galnofen.its.busconnect.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.BusListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ScheduleCallback implements Callback<BusListResponse> {
    /**
     * The screen whose views and fields these callbacks fill.
     */
    final BusScheduleActivityV2 activity;

    ScheduleCallback(BusScheduleActivityV2 activity) {
        this.activity = activity;
    }

    /**
     * Retrofit calls this when no HTTP response was obtained or it could not be processed, so only
     * the generic toast can be shown.
     */
    @Override
    public void onFailure(Call<BusListResponse> call, Throwable t) {
        // Hides the progress bar and clears window flag FLAG_NOT_TOUCHABLE
        // so the screen accepts touches again. An exception from the window is ignored so the
        // toast still shows.
        this.activity.progressBar.setVisibility(View.GONE);
        try {
            this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }
        Toast.makeText(this.activity, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
    }

    /**
     * Retrofit also calls this for HTTP error codes, so the success flag and the body are checked
     * before anything is read.
     */
    @Override
    public void onResponse(Call<BusListResponse> call, Response<BusListResponse> response) {
        this.activity.progressBar.setVisibility(View.GONE);
        // The touch lock is lifted before any of the returns below, so a rejected or empty
        // response does not leave the screen untouchable.
        try {
            this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }
        // A non-2xx code or a missing body gets the same toast as a network failure.
        if (!response.isSuccessful() || response.body() == null) {
            Toast.makeText(this.activity, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            return;
        }
        // Only status 1 with at least one row fills the screen; any other status shows the
        // server's own message at the end.
        if (response.body().getStatus().intValue() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
            this.activity.isLoading = true;
            this.activity.scheduleList = response.body().getData();
            if (this.activity.isLoading && this.activity.scheduleList != null && this.activity.scheduleList.size() > 0) {
                for (BusListResponse.BusInfo mData : this.activity.scheduleList) {
                    // Each row gets its own pickup view, inflated without a parent; it is attached
                    // to pickUpManLayout only after its fields are set.
                    View layoutView = this.activity.getLayoutInflater().inflate(R.layout.pickman_layout_inflater, null);
                    TextView tvPickUPCityName = layoutView.findViewById(R.id.tvPickUPCityName);
                    AutoCompleteTextView actvPickupMan = layoutView.findViewById(R.id.actvPickupMan);
                    AutoCompleteTextView actvPickupPhone = layoutView.findViewById(R.id.actvPickupPhone);
                    ImageView imgScanPickupName = layoutView.findViewById(R.id.img_scan_pickup_name);
                    tvPickUPCityName.setText(mData.getCMCityName());
                    // Logs the session city next to the row's city, sub-city flag and pickup man,
                    // the values that the branch below tests.
                    Log.d("Pref : ", " - - " + this.activity.session.getCityName() + " - - " + mData.getCMCityName() + " - - " + mData.getBusSubCity() + " - - " + mData.getPickUpManName());
                    // Pickup fields are read-only for other cities' stops
                    if (!this.activity.session.getCityName().equals(mData.getCMCityName()) && mData.getBusSubCity().intValue() != 0) {
                        // Stops in other cities with a non-zero sub-city flag keep their pickup
                        // man and phone, but those fields cannot be edited or scanned.
                        actvPickupMan.setEnabled(false);
                        actvPickupPhone.setEnabled(false);
                        imgScanPickupName.setEnabled(false);
                        // Bus number and crew values from this row replace the activity's shared
                        // fields only when non-blank, so with several rows the last non-blank
                        // value wins.
                        if (!mData.getBMBusNo().trim().equals("")) {
                            this.activity.busNoView.setText(mData.getBMBusNo().trim());
                            // The cursor goes to the end and the dropdown is closed, since setText
                            // on an AutoCompleteTextView can open its suggestion list.
                            this.activity.busNoView.setSelection(this.activity.busNoView.getText().length());
                            this.activity.busNoView.dismissDropDown();
                        }
                        if (!mData.getDMDriver1().trim().equals("")) {
                            this.activity.driver1View.setText(mData.getDMDriver1().trim());
                        }
                        if (!mData.getDMConductorPhone().trim().equals("")) {
                            this.activity.conductorPhoneView.setText(mData.getDMConductorPhone().trim());
                        }
                        if (!mData.getDMDriver2().trim().equals("")) {
                            // In this branch driver 2, driver phone and conductor are copied
                            // untrimmed; only the blank test trims them.
                            this.activity.driver2View.setText(mData.getDMDriver2());
                        }
                        if (!mData.getDMPhoneNo().trim().equals("")) {
                            this.activity.driverNoView.setText(mData.getDMPhoneNo());
                        }
                        if (!mData.getDMConductor().trim().equals("")) {
                            this.activity.conductorView.setText(mData.getDMConductor());
                        }
                        // A blank pickup man or phone leaves the freshly inflated field as it came
                        // from the layout.
                        if (!mData.getPickUpManName().trim().equals("")) {
                            actvPickupMan.setText(mData.getPickUpManName());
                        }
                        if (!mData.getPMPhoneNo().equals("")) {
                            actvPickupPhone.setText(mData.getPMPhoneNo());
                        }
                        // A filled pickup phone is underlined, coloured blue and made clickable
                        // through SelectedPhoneClickListener, which receives this field.
                        if (actvPickupPhone.getText().toString().length() > 0) {
                            actvPickupPhone.setPaintFlags(actvPickupPhone.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            actvPickupPhone.setTextColor(Color.BLUE);
                            actvPickupPhone.setOnClickListener(new SelectedPhoneClickListener(this, actvPickupPhone));
                        }
                    } else {
                        // For the session's own city, or sub-city 0, the row stays editable and
                        // becomes the activity's current pickup row; if several rows qualify, the
                        // last one is kept in pickupManView, pickupManPhoneView and headerImage.
                        actvPickupMan.setEnabled(true);
                        actvPickupPhone.setEnabled(true);
                        imgScanPickupName.setEnabled(true);
                        this.activity.pickupManView = actvPickupMan;
                        this.activity.pickupManPhoneView = actvPickupPhone;
                        this.activity.headerImage = imgScanPickupName;
                        // Pickup name and phone suggestions come from the local DAO, and the
                        // adapters are kept on the activity in driverNoAdapter and
                        // conductorPhoneAdapter.
                        this.activity.driverNoAdapter = new ArrayAdapter<>(this.activity, R.layout.spinner_item, this.activity.database.getBusConnectDao().getPickupManNames());
                        actvPickupMan.setAdapter(this.activity.driverNoAdapter);
                        // The scan icon's listener receives the name field, the phone field and
                        // the icon, and choosing a name passes both fields to StopSelectListener.
                        imgScanPickupName.setOnClickListener(new ScannerClickListener(this, actvPickupMan, actvPickupPhone, imgScanPickupName));
                        actvPickupMan.setOnItemClickListener(new StopSelectListener(this, actvPickupMan, actvPickupPhone));
                        this.activity.conductorPhoneAdapter = new ArrayAdapter<>(this.activity, R.layout.spinner_item, this.activity.database.getBusConnectDao().getPickupManPhones());
                        actvPickupPhone.setAdapter(this.activity.conductorPhoneAdapter);
                        actvPickupPhone.setOnItemClickListener(new HideKeyboardOnItemClickListener(this, actvPickupPhone));
                        if (!mData.getBMBusNo().trim().equals("")) {
                            this.activity.busNoView.setText(mData.getBMBusNo().trim());
                            this.activity.busNoView.setSelection(this.activity.busNoView.getText().length());
                            this.activity.busNoView.dismissDropDown();
                        }
                        if (!mData.getDMDriver1().trim().equals("")) {
                            this.activity.driver1View.setText(mData.getDMDriver1().trim());
                        }
                        if (!mData.getDMConductorPhone().trim().equals("")) {
                            this.activity.conductorPhoneView.setText(mData.getDMConductorPhone().trim());
                        }
                        if (!mData.getDMDriver2().trim().equals("")) {
                            this.activity.driver2View.setText(mData.getDMDriver2().trim());
                        }
                        // A driver phone with a comma is split across the two driver number views,
                        // while one without a comma goes into the first view alone.
                        String driverPhoneNumber = mData.getDMPhoneNo();
                        if (mData.getDMPhoneNo().contains(",")) {
                            if (!TextUtils.isEmpty(driverPhoneNumber) && driverPhoneNumber.contains(",")) {
                                // With the -1 limit, "98,97" gives driverNoFirstView "98",
                                // driverNoView "97" and driverNumbers "98,97", and "98," still
                                // yields an empty second part instead of a short array.
                                String[] phoneNumbers = driverPhoneNumber.split(",", -1);
                                this.activity.driverNoFirstView.setText(phoneNumbers[0]);
                                this.activity.driverNoView.setText(phoneNumbers[1]);
                                if (this.activity.driverNoFirstView.getText().toString().trim().length() > 0) {
                                    this.activity.driverNumbers = this.activity.driverNoFirstView.getText().toString().trim();
                                }
                                if (this.activity.driverNoView.getText().toString().trim().length() > 0) {
                                    this.activity.driverNumbers = new StringBuilder(String.valueOf(this.activity.driverNumbers)).append(",").append(this.activity.driverNoView.getText().toString().trim()).toString();
                                }
                                // Only the first view is styled here; driverNoView gets its
                                // underline and listener after the row is added.
                                if (this.activity.driverNoFirstView.getText().toString().length() > 0) {
                                    this.activity.driverNoFirstView.setPaintFlags(this.activity.driverNoFirstView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                    this.activity.driverNoFirstView.setTextColor(Color.BLUE);
                                    this.activity.driverNoFirstView.setOnClickListener(new FirstPhoneClickListener(this));
                                }
                            }
                        } else {
                            // For a single number the layout is shown.
                            // driverNoView keeps its earlier text, and that text is still appended
                            // to driverNumbers when non-blank.
                            this.activity.driverPhoneLayout.setVisibility(View.VISIBLE);
                            this.activity.driverNoFirstView.setText(mData.getDMPhoneNo());
                            if (this.activity.driverNoFirstView.getText().toString().length() > 0) {
                                this.activity.driverNoFirstView.setPaintFlags(this.activity.driverNoFirstView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                this.activity.driverNoFirstView.setTextColor(Color.BLUE);
                                // The single number uses SecondPhoneClickListener, a different
                                // listener from the split case.
                                this.activity.driverNoFirstView.setOnClickListener(new SecondPhoneClickListener(this));
                            }
                            if (this.activity.driverNoFirstView.getText().toString().trim().length() > 0) {
                                this.activity.driverNumbers = this.activity.driverNoFirstView.getText().toString().trim();
                            }
                            if (this.activity.driverNoView.getText().toString().trim().length() > 0) {
                                this.activity.driverNumbers = new StringBuilder(String.valueOf(this.activity.driverNumbers)).append(",").append(this.activity.driverNoView.getText().toString().trim()).toString();
                            }
                        }
                        if (!mData.getDMConductor().trim().equals("")) {
                            this.activity.conductorView.setText(mData.getDMConductor());
                        }
                        if (!mData.getPickUpManName().trim().equals("")) {
                            actvPickupMan.setText(mData.getPickUpManName());
                        }
                        if (!mData.getPMPhoneNo().trim().equals("")) {
                            actvPickupPhone.setText(mData.getPMPhoneNo());
                        }
                        // The pickup phone of an editable row is made clickable through
                        // PhoneFieldClickListener.
                        if (actvPickupPhone.getText().toString().length() > 0) {
                            actvPickupPhone.setPaintFlags(actvPickupPhone.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            actvPickupPhone.setTextColor(Color.BLUE);
                            actvPickupPhone.setOnClickListener(new PhoneFieldClickListener(this, actvPickupPhone));
                        }
                    }
                    // Rows are appended in list order, and nothing here clears pickUpManLayout, so
                    // rows added earlier stay in it.
                    this.activity.pickUpManLayout.addView(layoutView);
                    // Driver number and conductor phone styling runs after every row, so each pass
                    // restyles them and replaces their click listeners with new ones built from
                    // this callback.
                    if (this.activity.driverNoView.getText().toString().length() > 0) {
                        this.activity.driverNoView.setPaintFlags(this.activity.driverNoView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        this.activity.driverNoView.setTextColor(Color.BLUE);
                        this.activity.driverNoView.setOnClickListener(new ThirdPhoneClickListener(this));
                    }
                    if (this.activity.conductorPhoneView.getText().toString().length() > 0) {
                        this.activity.conductorPhoneView.setPaintFlags(this.activity.conductorPhoneView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        this.activity.conductorPhoneView.setTextColor(Color.BLUE);
                        this.activity.conductorPhoneView.setOnClickListener(new FourthPhoneClickListener(this));
                    }
                }
                return;
            }
            Toast.makeText(this.activity, "Oops schedule data unavailable !!!", Toast.LENGTH_LONG).show();
            return;
        }
        // A status other than 1, or an empty row list, shows the message the server sent.
        Toast.makeText(this.activity, response.body().getMessage(), Toast.LENGTH_LONG).show();
    }
}
