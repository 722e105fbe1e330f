package com.galnofen.its.busconnect.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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

/**
 * Retrofit callback for the bus schedule request. For each returned entry it inflates one pickup
 * row into pickUpManLayout and copies bus, driver and conductor details into the activity's shared
 * views.
 */
class BusScheduleActivityV2$ScheduleCallback implements Callback<BusListResponse> {
    final BusScheduleActivityV2 this$0;

    BusScheduleActivityV2$ScheduleCallback(BusScheduleActivityV2 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onFailure(Call<BusListResponse> call, Throwable t) {
        // Hides the progress bar (8 is View.GONE) and clears window flag 16 (FLAG_NOT_TOUCHABLE)
        // so the screen accepts touches again. An exception from the window is ignored so the
        // toast still shows.
        this.this$0.progressBar.setVisibility(8);
        try {
            this.this$0.getWindow().clearFlags(16);
        } catch (Exception e) {
        }
        Toast.makeText(this.this$0, "Oops request can't process , try again !!!", 1).show();
    }

    @Override
    public void onResponse(Call<BusListResponse> call, Response<BusListResponse> response) {
        // Same cleanup as onFailure. It runs before any branch, so every outcome leaves the screen
        // usable.
        this.this$0.progressBar.setVisibility(8);
        try {
            this.this$0.getWindow().clearFlags(16);
        } catch (Exception e) {
        }
        // A non-2xx reply or an empty body gets the generic error toast, and no view is changed.
        if (!response.isSuccessful() || response.body() == null) {
            Toast.makeText(this.this$0, "Oops request can't process , try again !!!", 1).show();
            return;
        }
        // Only status 1 with at least one entry counts as data. Any other reply shows the server's
        // own message at the end instead.
        if (response.body().getStatus().intValue() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
            this.this$0.isLoading = true;
            this.this$0.scheduleList = response.body().getData();
            if (this.this$0.isLoading && this.this$0.scheduleList != null && this.this$0.scheduleList.size() > 0) {
                // Rows are only appended here. Nothing removes rows that an earlier response added
                // to pickUpManLayout.
                for (BusListResponse.BusInfo mData : this.this$0.scheduleList) {
                    View layoutView = this.this$0.getLayoutInflater().inflate(R.layout.pickman_layout_inflater, null);
                    TextView tvPickUPCityName = (TextView) layoutView.findViewById(R.id.tvPickUPCityName);
                    AutoCompleteTextView actvPickupMan = (AutoCompleteTextView) layoutView.findViewById(R.id.actvPickupMan);
                    AutoCompleteTextView actvPickupPhone = (AutoCompleteTextView) layoutView.findViewById(R.id.actvPickupPhone);
                    ImageView imgScanPickupName = (ImageView) layoutView.findViewById(R.id.img_scan_pickup_name);
                    tvPickUPCityName.setText(mData.getCMCityName());
                    // An entry from another city whose BusSubCity is 0 takes the editable branch
                    // below, the same as the session city's own entries.
                    Log.d("Pref : ", " - - " + this.this$0.session.getCityName() + " - - " + mData.getCMCityName() + " - - " + mData.getBusSubCity() + " - - " + mData.getPickUpManName());
                    // Pickup fields are read-only for other cities' stops
                    if (!this.this$0.session.getCityName().equals(mData.getCMCityName()) && mData.getBusSubCity().intValue() != 0) {
                        actvPickupMan.setEnabled(false);
                        actvPickupPhone.setEnabled(false);
                        imgScanPickupName.setEnabled(false);
                        // The bus, driver and conductor views are shared by all entries. Each
                        // entry with a non-blank value overwrites them, so the last such entry
                        // wins.
                        if (!mData.getBMBusNo().trim().equals("")) {
                            this.this$0.busNoView.setText(mData.getBMBusNo().trim());
                            // Puts the cursor at the end and closes any suggestion dropdown the
                            // new text opened.
                            this.this$0.busNoView.setSelection(this.this$0.busNoView.getText().length());
                            this.this$0.busNoView.dismissDropDown();
                        }
                        if (!mData.getDMDriver1().trim().equals("")) {
                            this.this$0.driver1View.setText(mData.getDMDriver1().trim());
                        }
                        if (!mData.getDMConductorPhone().trim().equals("")) {
                            this.this$0.conductorPhoneView.setText(mData.getDMConductorPhone().trim());
                        }
                        if (!mData.getDMDriver2().trim().equals("")) {
                            this.this$0.driver2View.setText(mData.getDMDriver2());
                        }
                        if (!mData.getDMPhoneNo().trim().equals("")) {
                            this.this$0.driverNoView.setText(mData.getDMPhoneNo());
                        }
                        if (!mData.getDMConductor().trim().equals("")) {
                            this.this$0.conductorView.setText(mData.getDMConductor());
                        }
                        if (!mData.getPickUpManName().trim().equals("")) {
                            actvPickupMan.setText(mData.getPickUpManName());
                        }
                        if (!mData.getPMPhoneNo().equals("")) {
                            actvPickupPhone.setText(mData.getPMPhoneNo());
                        }
                        // A pickup phone is styled as a link only when it is non-empty. Paint flag
                        // 8 underlines it, and it gets blue text and a tap handler.
                        if (actvPickupPhone.getText().toString().length() > 0) {
                            actvPickupPhone.setPaintFlags(actvPickupPhone.getPaintFlags() | 8);
                            actvPickupPhone.setTextColor(Color.BLUE);
                            actvPickupPhone.setOnClickListener(new BusScheduleActivityV2$ScheduleCallback$SelectedPhoneClickListener(this, actvPickupPhone));
                        }
                    } else {
                        actvPickupMan.setEnabled(true);
                        actvPickupPhone.setEnabled(true);
                        imgScanPickupName.setEnabled(true);
                        // The activity keeps this row's views. If several entries are editable,
                        // only the last row's views are kept.
                        this.this$0.pickupManView = actvPickupMan;
                        this.this$0.pickupManPhoneView = actvPickupPhone;
                        this.this$0.headerImage = imgScanPickupName;
                        // Both suggestion lists are read from the local database again for every
                        // editable row.
                        this.this$0.driverNoAdapter = new ArrayAdapter<>(this.this$0, R.layout.spinner_item, this.this$0.database.dao().getPickupManNames());
                        actvPickupMan.setAdapter(this.this$0.driverNoAdapter);
                        imgScanPickupName.setOnClickListener(new BusScheduleActivityV2$ScheduleCallback$ScannerClickListener(this, actvPickupMan, actvPickupPhone, imgScanPickupName));
                        actvPickupMan.setOnItemClickListener(new BusScheduleActivityV2$ScheduleCallback$StopSelectListener(this, actvPickupMan, actvPickupPhone));
                        this.this$0.conductorPhoneAdapter = new ArrayAdapter<>(this.this$0, R.layout.spinner_item, this.this$0.database.dao().getPickupManPhones());
                        actvPickupPhone.setAdapter(this.this$0.conductorPhoneAdapter);
                        actvPickupPhone.setOnItemClickListener(new BusScheduleActivityV2$ScheduleCallback$HideKeyboardOnItemClickListener(this, actvPickupPhone));
                        if (!mData.getBMBusNo().trim().equals("")) {
                            this.this$0.busNoView.setText(mData.getBMBusNo().trim());
                            this.this$0.busNoView.setSelection(this.this$0.busNoView.getText().length());
                            this.this$0.busNoView.dismissDropDown();
                        }
                        if (!mData.getDMDriver1().trim().equals("")) {
                            this.this$0.driver1View.setText(mData.getDMDriver1().trim());
                        }
                        if (!mData.getDMConductorPhone().trim().equals("")) {
                            this.this$0.conductorPhoneView.setText(mData.getDMConductorPhone().trim());
                        }
                        if (!mData.getDMDriver2().trim().equals("")) {
                            this.this$0.driver2View.setText(mData.getDMDriver2().trim());
                        }
                        // A comma means two numbers. "111,222" puts "111" in driverNoFirstView and
                        // "222" in driverNoView, giving driverNumbers "111,222". Any parts after
                        // the second are ignored.
                        String driverPhoneNumber = mData.getDMPhoneNo();
                        if (mData.getDMPhoneNo().contains(",")) {
                            if (!TextUtils.isEmpty(driverPhoneNumber) && driverPhoneNumber.contains(",")) {
                                String[] phoneNumbers = driverPhoneNumber.split(",");
                                this.this$0.driverNoFirstView.setText(phoneNumbers[0]);
                                this.this$0.driverNoView.setText(phoneNumbers[1]);
                                if (this.this$0.driverNoFirstView.getText().toString().trim().length() > 0) {
                                    this.this$0.driverNumbers = this.this$0.driverNoFirstView.getText().toString().trim();
                                }
                                if (this.this$0.driverNoView.getText().toString().trim().length() > 0) {
                                    BusScheduleActivityV2 busScheduleActivityV2 = this.this$0;
                                    busScheduleActivityV2.driverNumbers = new StringBuilder(String.valueOf(busScheduleActivityV2.driverNumbers)).append(",").append(this.this$0.driverNoView.getText().toString().trim()).toString();
                                }
                                if (this.this$0.driverNoFirstView.getText().toString().length() > 0) {
                                    this.this$0.driverNoFirstView.setPaintFlags(this.this$0.driverNoFirstView.getPaintFlags() | 8);
                                    this.this$0.driverNoFirstView.setTextColor(Color.BLUE);
                                    this.this$0.driverNoFirstView.setOnClickListener(new BusScheduleActivityV2$ScheduleCallback$FirstPhoneClickListener(this));
                                }
                            }
                        } else {
                            // For a single number the layout is shown (0 is View.VISIBLE).
                            // driverNoView keeps its earlier text, and that text is still appended
                            // to driverNumbers when non-blank.
                            this.this$0.driverPhoneLayout.setVisibility(0);
                            this.this$0.driverNoFirstView.setText(mData.getDMPhoneNo());
                            if (this.this$0.driverNoFirstView.getText().toString().length() > 0) {
                                this.this$0.driverNoFirstView.setPaintFlags(this.this$0.driverNoFirstView.getPaintFlags() | 8);
                                this.this$0.driverNoFirstView.setTextColor(Color.BLUE);
                                this.this$0.driverNoFirstView.setOnClickListener(new BusScheduleActivityV2$ScheduleCallback$SecondPhoneClickListener(this));
                            }
                            if (this.this$0.driverNoFirstView.getText().toString().trim().length() > 0) {
                                this.this$0.driverNumbers = this.this$0.driverNoFirstView.getText().toString().trim();
                            }
                            if (this.this$0.driverNoView.getText().toString().trim().length() > 0) {
                                BusScheduleActivityV2 busScheduleActivityV2 = this.this$0;
                                busScheduleActivityV2.driverNumbers = new StringBuilder(String.valueOf(busScheduleActivityV2.driverNumbers)).append(",").append(this.this$0.driverNoView.getText().toString().trim()).toString();
                            }
                        }
                        if (!mData.getDMConductor().trim().equals("")) {
                            this.this$0.conductorView.setText(mData.getDMConductor());
                        }
                        if (!mData.getPickUpManName().trim().equals("")) {
                            actvPickupMan.setText(mData.getPickUpManName());
                        }
                        if (!mData.getPMPhoneNo().trim().equals("")) {
                            actvPickupPhone.setText(mData.getPMPhoneNo());
                        }
                        if (actvPickupPhone.getText().toString().length() > 0) {
                            actvPickupPhone.setPaintFlags(actvPickupPhone.getPaintFlags() | 8);
                            actvPickupPhone.setTextColor(Color.BLUE);
                            actvPickupPhone.setOnClickListener(new BusScheduleActivityV2$ScheduleCallback$PhoneFieldClickListener(this, actvPickupPhone));
                        }
                    }
                    this.this$0.pickUpManLayout.addView(layoutView);
                    // This check runs after every row, so these links follow whatever the shared
                    // views hold at that point.
                    if (this.this$0.driverNoView.getText().toString().length() > 0) {
                        this.this$0.driverNoView.setPaintFlags(this.this$0.driverNoView.getPaintFlags() | 8);
                        this.this$0.driverNoView.setTextColor(Color.BLUE);
                        this.this$0.driverNoView.setOnClickListener(new BusScheduleActivityV2$ScheduleCallback$ThirdPhoneClickListener(this));
                    }
                    if (this.this$0.conductorPhoneView.getText().toString().length() > 0) {
                        this.this$0.conductorPhoneView.setPaintFlags(this.this$0.conductorPhoneView.getPaintFlags() | 8);
                        this.this$0.conductorPhoneView.setTextColor(Color.BLUE);
                        this.this$0.conductorPhoneView.setOnClickListener(new BusScheduleActivityV2$ScheduleCallback$FourthPhoneClickListener(this));
                    }
                }
                return;
            }
            Toast.makeText(this.this$0, "Oops schedule data unavailable !!!", 1).show();
            return;
        }
        Toast.makeText(this.this$0, response.body().getMessage(), 1).show();
    }
}
