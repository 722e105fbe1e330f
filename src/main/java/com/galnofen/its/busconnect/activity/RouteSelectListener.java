/*
 * Reacts to an item click by looking up the bus whose number is in busNoView and writing that
 * row's driver, conductor and phone data straight into the activity's fields through its DAO. The
 * phone stored for the row is either split on a comma into two driver numbers or shown as one, and
 * the shared driverNumbers string is rebuilt from the number fields. A row with no driver name
 * fills the conductor fields and clears the driver fields; otherwise the reverse. Number fields
 * left with text are underlined in blue and place a direct phone call when tapped.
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
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

class RouteSelectListener implements AdapterView.OnItemClickListener {

    /**
     * Screen whose views, DAO and shared fields (busId, driverNumbers) this listener reads and
     * overwrites; every lookup and UI change goes through it, and the tap listeners created below
     * keep it as well.
     */
    final BusScheduleActivityV2 activity;

    RouteSelectListener(BusScheduleActivityV2 activity) {
        this.activity = activity;
    }

    /**
     * The clicked position and id are ignored; the method works only from the text currently in
     * busNoView, so every result depends on that field already holding the chosen bus number.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // busId and primaryId are both keyed by the same busNoView text; primaryId picks the row
        // whose phone, driver name and conductor name are read below.
        activity.busId = activity.database.getBusConnectDao().getBusIdByNumber(activity.busNoView.getText().toString());
        int primaryId = activity.database.getBusConnectDao().getBusRowId(activity.busNoView.getText().toString());
        // This copy of the phone decides the comma split further down, while the fields below call
        // getPhone again for the same row.
        String phone = activity.database.getBusConnectDao().getPhone(primaryId);

        // A null or empty driver name puts the screen in conductor mode. The four driver fields
        // are cleared here, before the comma split below, so a phone such as "111,222" still
        // refills both driver number fields afterwards.
        if (activity.database.getBusConnectDao().getDriverName(primaryId) == null || activity.database.getBusConnectDao().getDriverName(primaryId).equals("")) {
            activity.conductorPhoneView.setText(activity.database.getBusConnectDao().getPhone(primaryId));

            // Only a non-empty number gets the underline, blue colour and call action; an empty
            // field keeps whatever look and listener it had before.
            if (activity.conductorPhoneView.getText().toString().length() > 0) {
                activity.conductorPhoneView.setPaintFlags(activity.conductorPhoneView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                activity.conductorPhoneView.setTextColor(Color.BLUE);

                activity.conductorPhoneView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = null;
                        // From API 23 (M) CALL_PHONE is a runtime permission, so the tap does
                        // nothing unless it was already granted; no request is made here. Older
                        // versions grant it at install and go straight to building the intent.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                try {
                                    // ACTION_CALL with a tel: URI dials the trimmed text at once
                                    // instead of opening the dialer; if building it throws, the
                                    // tap is abandoned.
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
                        // startActivity can throw, for example when no app handles the call, so
                        // the error is caught and reported with a toast.
                        try {
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            // The conductor name comes from the same row as the phone just shown.
            activity.conductorView.setText(activity.database.getBusConnectDao().getConductorName(primaryId));

            // These clears keep driver data from an earlier pick from staying next to the
            // conductor data.
            activity.driver1View.setText("");
            activity.driver2View.setText("");
            activity.driverNoView.setText("");
            activity.driverNoFirstView.setText("");

        } else {
            // With a driver name only driver1View is filled and the conductor fields are emptied;
            // driver2View is left unchanged.
            activity.driver1View.setText(activity.database.getBusConnectDao().getDriverName(primaryId));
            activity.conductorPhoneView.setText("");
            activity.conductorView.setText("");

        }

        // the stored phone may hold two driver numbers separated by a comma
        if (!TextUtils.isEmpty(phone) && phone.contains(",")) {
            // With limit -1 trailing empty parts are kept, so "111," gives ["111", ""] and index 1
            // always exists once the contains check has passed. A third part, as in "1,2,3", is
            // dropped.
            String[] myVal = phone.split(",", -1);
            activity.driverNoFirstView.setText(myVal[0]);
            activity.driverNoView.setText(myVal[1]);

            // driverNumbers ends up as the two numbers joined by a comma, for example "111,222".
            // If the first part is blank, driverNumbers is reset and only becomes
            // ",222".
            if (activity.driverNoFirstView.getText().toString().trim().length() > 0) {
                activity.driverNumbers = (activity.driverNoFirstView.getText().toString().trim());
            } else {
                activity.driverNumbers = "";
            }
            if (activity.driverNoView.getText().toString().trim().length() > 0) {
                activity.driverNumbers += ("," + activity.driverNoView.getText().toString().trim());
            }

            // Whatever listener is set on driverNoFirstView here is replaced by the one set after
            // the focus change at the end of the method, which uses the same test.
            if (activity.driverNoFirstView.getText().toString().length() > 0) {
                activity.driverNoFirstView.setPaintFlags(activity.driverNoFirstView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                activity.driverNoFirstView.setTextColor(Color.BLUE);

                activity.driverNoFirstView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                try {
                                    intent = new Intent(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse("tel:" + activity.driverNoFirstView.getText().toString().trim()));
                                } catch (Exception e) {
                                    return;
                                }
                            }
                        } else {
                            try {
                                intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + activity.driverNoFirstView.getText().toString().trim()));
                            } catch (Exception e) {
                                return;
                            }
                        }
                        // A failure to start the call is caught so a tap cannot crash the
                        // screen, and the user is told.
                        try {
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            // driverNoView keeps the listener set here; unlike driverNoFirstView it is not rewired
            // later in the method.
            if (activity.driverNoView.getText().toString().length() > 0) {
                activity.driverNoView.setPaintFlags(activity.driverNoView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                activity.driverNoView.setTextColor(Color.BLUE);

                activity.driverNoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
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
            // Only this branch changes driverPhoneLayout's visibility; the comma branch leaves it
            // as it was. The single number goes into driverNoFirstView and driverNoView is
            // emptied.
            activity.driverPhoneLayout.setVisibility(View.VISIBLE);
            activity.driverNoFirstView.setText(activity.database.getBusConnectDao().getPhone(primaryId));
            activity.driverNoView.setText("");

            // A blank phone leaves driverNumbers holding its value from an earlier click instead
            // of clearing it.
            if (activity.driverNoFirstView.getText().toString().trim().length() > 0) {
                activity.driverNumbers = (activity.driverNoFirstView.getText().toString().trim());
            }
            // driverNoView is cleared above, so no text left in it from an earlier
            // choice is appended to driverNumbers.
            if (activity.driverNoView.getText().toString().trim().length() > 0) {
                activity.driverNumbers += ("," + activity.driverNoView.getText().toString().trim());
            }

            // Same driver-name test on the same row as at the top. In conductor mode the clears
            // below also wipe the number just put in driverNoFirstView, so for a phone "555" with
            // no driver name the field ends empty while driverNumbers stays "555".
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
                                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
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

                activity.driver1View.setText("");
                activity.driver2View.setText("");
                activity.driverNoView.setText("");
                activity.driverNoFirstView.setText("");

            } else {
                // With a driver name the conductor fields are emptied and driverNoFirstView keeps
                // the number set above.
                activity.driver1View.setText(activity.database.getBusConnectDao().getDriverName(primaryId));
                activity.conductorPhoneView.setText("");
                activity.conductorView.setText("");

            }

        }

        // Whatever branch ran, focus moves to driver1View with the cursor after its last
        // character.
        activity.driver1View.requestFocus();
        activity.driver1View.setSelection(activity.driver1View.getText().length());

        // Runs after both branches, so it sees the final text of driverNoFirstView and replaces
        // any call listener set on it earlier. Unlike the other tap handlers, a failed
        // startActivity here is swallowed without a toast.
        if (activity.driverNoFirstView.getText().toString().length() > 0) {
            activity.driverNoFirstView.setPaintFlags(activity.driverNoFirstView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            activity.driverNoFirstView.setTextColor(Color.BLUE);

            activity.driverNoFirstView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        } else {
                            try {
                                intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + activity.driverNoFirstView.getText().toString().trim()));
                            } catch (Exception e) {
                                return;
                            }
                        }
                    } else {
                        try {
                            intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + activity.driverNoFirstView.getText().toString().trim()));
                        } catch (Exception e) {
                            return;
                        }
                    }
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
        }

    }
}
