/*
 * Receives the result of a Retrofit call returning DriverPickupResponse and turns it into the
 * local driver-conductor and pickup-man tables and the autocomplete sources of the schedule
 * screen. Both outcomes first hide the progress bar and make the window touchable again. On a
 * usable response the stored rows are replaced, then names and phones are read back through the
 * DAO to set adapters on driver1View, driver2View, driverNoView and conductorView and attach their
 * click handlers. Every HTTP response, good or bad, ends with loadBusScheduleDetail, which
 * onFailure does not call.
 */
package com.galnofen.its.busconnect.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.DriverPickupResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ScheduleLoadCallback implements Callback<DriverPickupResponse> {

    /**
     * Owning screen; its progress bar, window, DAO, views, adapters and driverNumbers are all read
     * or replaced from here, and the listeners created below keep a reference to it through this
     * field.
     */
    final BusScheduleActivityV2 activity;

    ScheduleLoadCallback(BusScheduleActivityV2 activity) {
        this.activity = activity;
    }

    /**
     * Network or conversion failure: interactivity is restored and a toast shown, but no tables or
     * adapters change and loadBusScheduleDetail is not called.
     */
    @Override
    public void onFailure(Call<DriverPickupResponse> call, Throwable t) {

        activity.progressBar.setVisibility(View.GONE);
        // If getWindow or clearFlags throws, the error is ignored so the toast below still shows.
        try {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }

        Toast.makeText(activity, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onResponse(Call<DriverPickupResponse> call, Response<DriverPickupResponse> response) {

        // Done before the body is examined, so the screen is usable again whether or not the
        // response turns out to be valid.
        activity.progressBar.setVisibility(View.GONE);
        try {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }


        // A non-2xx code or empty body takes the else branch with a toast; a 2xx body whose status
        // is not 1, or whose data is null, skips every update and shows nothing.
        if (response.isSuccessful() && response.body() != null) {

            if (response.body().getStatus() == 1 && response.body().getData() != null) {

                List<DriverPickupResponse.DriverConductorItem> conductorItemList = response.body().getData().getDriverConductorList();

                // Delete then insert replaces the stored rows; a null or empty list skips both, so
                // the previous rows stay and the adapters below are built from them.
                if (conductorItemList != null && conductorItemList.size() > 0) {
                    activity.database.getBusConnectDao().deleteDriverConductors();
                    activity.database.getBusConnectDao().insertDriverConductors(conductorItemList);
                }

                List<DriverPickupResponse.PickupManItem> pickupManItemList = response.body().getData().getPickupManList();

                if (pickupManItemList != null && pickupManItemList.size() > 0) {
                    activity.database.getBusConnectDao().deletePickupMen();
                    activity.database.getBusConnectDao().insertPickupMen(pickupManItemList);
                }

                // Adapters are filled from the DAO, not from the response, so they reflect the
                // stored rows after the replacement above. driver1View's adapter is kept in
                // busNoAdapter and its clicks go to CityItemClickListener.
                List<String> list = activity.database.getBusConnectDao().getDriverNames();
                if (list != null && list.size() > 0) {

                    activity.busNoAdapter = new ArrayAdapter<String>(activity.getApplicationContext(),
                            R.layout.spinner_item, list);
                    activity.driver1View.setAdapter(activity.busNoAdapter);
                    activity.driver1View.setOnItemClickListener(new CityItemClickListener(this));

                }


                // getDriverNames is queried again so driver2View gets its own list and adapter,
                // held in driver1Adapter.
                List<String> driver1List = activity.database.getBusConnectDao().getDriverNames();
                if (driver1List != null && driver1List.size() > 0) {
                    activity.driver1Adapter = new ArrayAdapter<String>(activity.getApplicationContext(),
                            R.layout.spinner_item,
                            driver1List);
                    activity.driver2View.setAdapter(activity.driver1Adapter);
                    activity.driver2View.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                            activity.driverNoView.requestFocus();
                            activity.driverNoView.setSelection(activity.driverNoView.getText().length());

                            // The row id comes from the driver name in driver2View, and the same
                            // id is used for every lookup in this handler.
                            int primaryId = activity.database.getBusConnectDao().getDriverRowId(activity.driver2View.getText().toString());
                            String phone = activity.database.getBusConnectDao().getPhone(primaryId);

                            if (!TextUtils.isEmpty(phone) && phone.contains(",")) {
                                String[] myVal = phone.split(",", -1);
                                // Only the first part is shown in driverNoView; the second
                                // survives only in driverNumbers.
                                activity.driverNoView.setText(myVal[0]);

                                // For "111,222" driverNumbers becomes "111" then "111,222"; for
                                // ",222" the first step is skipped and the second gives "222" with
                                // no leading comma; for "111," it stays "111". When both parts are
                                // blank driverNumbers keeps its earlier value.
                                if (activity.driverNoView.getText().toString().trim().length() > 0) {
                                    activity.driverNumbers = (activity.driverNoView.getText().toString().trim());
                                }
                                if (myVal[1].trim().length() > 0) {
                                    activity.driverNumbers = (activity.driverNoView.getText().toString().trim().length() > 0 ? activity.driverNumbers + "," : "") + myVal[1].trim();
                                }

                                if (activity.driverNoView.getText().toString().length() > 0) {
                                    activity.driverNoView.setPaintFlags(activity.driverNoView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                    activity.driverNoView.setTextColor(Color.BLUE);

                                    activity.driverNoView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = null;
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                // The CALL_PHONE grant is checked against the view's
                                                // context; without it the tap does nothing and no
                                                // permission is requested.
                                                if (ContextCompat.checkSelfPermission(activity.driverNoView.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                    return;
                                                } else {
                                                    try {
                                                        intent = new Intent(Intent.ACTION_CALL);
                                                        intent.setData(Uri.parse("tel:" + activity.driverNoView.getText().toString().trim()));
                                                    } catch (Exception e) {
                                                        return;
                                                    }
                                                }
                                            } else {
                                                try {
                                                    intent = new Intent(Intent.ACTION_CALL);
                                                    intent.setData(Uri.parse("tel:" + activity.driverNoView.getText().toString().trim()));
                                                } catch (Exception e) {
                                                    return;
                                                }
                                            }
                                            try {
                                                // A failure to start the call is caught so a tap
                                                // cannot crash the screen, and the user is told.
                                                activity.startActivity(intent);
                                            } catch (Exception e) {
                                                Toast.makeText(activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }

                                // Repeats the setup above with the same test; the second
                                // setOnClickListener replaces the first, so one call listener
                                // stays on driverNoView.
                                if (activity.driverNoView.getText().toString().length() > 0) {
                                    activity.driverNoView.setPaintFlags(activity.driverNoView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                    activity.driverNoView.setTextColor(Color.BLUE);

                                    activity.driverNoView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = null;
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                if (ContextCompat.checkSelfPermission(activity.driverNoView.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                    return;
                                                } else {
                                                    try {
                                                        intent = new Intent(Intent.ACTION_CALL);
                                                        intent.setData(Uri.parse("tel:" + activity.driverNoView.getText().toString().trim()));
                                                    } catch (Exception e) {
                                                        return;
                                                    }
                                                }
                                            } else {
                                                try {
                                                    intent = new Intent(Intent.ACTION_CALL);
                                                    intent.setData(Uri.parse("tel:" + activity.driverNoView.getText().toString().trim()));
                                                } catch (Exception e) {
                                                    return;
                                                }
                                            }
                                            try {
                                                activity.startActivity(intent);
                                            } catch (Exception e) {
                                                Toast.makeText(activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            } else {
                                // Single-number case: the driver phone layout is shown and the
                                // whole phone placed in driverNoView; a blank phone leaves
                                // driverNumbers unchanged.
                                activity.driverPhoneLayout.setVisibility(View.VISIBLE);
                                activity.driverNoView.setText(activity.database.getBusConnectDao().getPhone(primaryId));

                                if (activity.driverNoView.getText().toString().trim().length() > 0) {
                                    activity.driverNumbers = (activity.driverNoView.getText().toString().trim());
                                }

                                // When this row has no driver name its phone and conductor name
                                // are copied into the conductor fields; otherwise, and in the
                                // comma case, those fields are left as they were.
                                if (activity.database.getBusConnectDao().getDriverName(primaryId) == null || activity.database.getBusConnectDao().getDriverName(primaryId).equals("")) {
                                    activity.conductorPhoneView.setText(activity.database.getBusConnectDao().getPhone(primaryId));
                                    activity.conductorView.setText(activity.database.getBusConnectDao().getConductorName(primaryId));

                                    if (activity.conductorPhoneView.getText().toString().length() > 0) {
                                        activity.conductorPhoneView.setPaintFlags(activity.conductorPhoneView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                        activity.conductorPhoneView.setTextColor(Color.BLUE);

                                        activity.conductorPhoneView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = null;
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    if (ContextCompat.checkSelfPermission(activity.conductorPhoneView.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                        return;
                                                    } else {
                                                        try {
                                                            intent = new Intent(Intent.ACTION_CALL);
                                                            intent.setData(Uri.parse("tel:" + activity.conductorPhoneView.getText().toString().trim()));

                                                        } catch (Exception e) {
                                                            return;
                                                        }
                                                    }
                                                } else {
                                                    try {
                                                        intent = new Intent(Intent.ACTION_CALL);
                                                        intent.setData(Uri.parse("tel:" + activity.conductorPhoneView.getText().toString().trim()));
                                                    } catch (Exception e) {
                                                        return;
                                                    }
                                                }
                                                try {
                                                    activity.startActivity(intent);
                                                } catch (Exception e) {
                                                    Toast.makeText(activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    });
                }

                // driverNoView gets the stored phones. With CommaTokenizer each completion
                // replaces only the text after the last comma and is followed by ", ", so several
                // numbers can be entered in one field; picks go to ViaSelectListener, whose
                // handler does nothing.
                List<String> driver2List = activity.database.getBusConnectDao().getDriverPhones();
                if (driver2List != null && driver2List.size() > 0) {
                    activity.driver2Adapter = new ArrayAdapter<String>(activity.getApplicationContext(),
                            R.layout.spinner_item,
                            driver2List);
                    activity.driverNoView.setAdapter(activity.driver2Adapter);
                    activity.driverNoView.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
                    activity.driverNoView.setOnItemClickListener(new ViaSelectListener(this));
                }


                // Conductor names feed conductorView; a pick goes to DetailSelectListener, whose
                // handler is empty.
                List<String> conductorList = activity.database.getBusConnectDao().getConductorNames();
                if (conductorList != null && conductorList.size() > 0) {
                    activity.conductorAdapter = new ArrayAdapter<String>(activity.getApplicationContext(),
                            R.layout.spinner_item,
                            conductorList);
                    activity.conductorView.setAdapter(activity.conductorAdapter);
                    activity.conductorView.setOnItemClickListener(new DetailSelectListener(this));
                }
            }
        } else {
            Toast.makeText(activity, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();

        }

        // Reached after every HTTP response, including error codes and statuses other than 1, and
        // only after the tables and adapters have been updated; a failed request never reaches it.
        activity.loadBusScheduleDetail();
    }
}
