package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiQRInterface;
import com.galnofen.its.busconnect.api.response.BusConnectResponse;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import phone.PhoneFormatter;
import app.qrpayment.QRRequest;
import app.session.SessionPrefs;

/**
 * Screen for booking seats. It builds the per-seat strings sent with a booking, asks for the phone
 * booking cancel time, fills customer details from a picked contact and downloads ticket PDFs.
 */
public class Activity_BookTicket extends BaseActivity {


    EditText customerNameInput, customerPhoneInput;


    ImageView contactBookIcon;


    TextView[] seatLabels;

    EditText[] fareFields;
    private RadioGroup[] genderGroups;
    ProgressBar progressBar;

    SessionPrefs bookingConfig;
    private final ApiQRInterface qrApiService;
    private int pageIndex;
    String adultCount, childCount;
    String busType, journeyDate, departureTime;
    private String agentNamesCsv, boardingTime;
    LinearLayout.LayoutParams buttonLayoutParams;
    private String baseFareString;
    Double totalFare;
    private String boardingPointId;
    private List<BusConnectResponse.IdProof> idProofTypes;
    String seatList;
    Spinner[] idProofSpinners;
    EditText[] idNumberFields;
    private LinearLayout bottomContainer, bookingTypeLayout;
    private String bookingTypeCode;
    private String bookingKey, journeyInfoMessage = "";
    private View rootView;
    String couponValue;

    String orderRef;



    // Builds the seat, gender and fare strings of the selected seats and returns how many seats carry a fare
    public int collectSeatDetails(int i) {
        // Counts only seats whose typed fare is above zero. Any exception, such as a seat with no
        // gender checked making findViewById return null, is swallowed, so the fields stay partly
        // built and the count so far is returned.
        int skip = 0;
        try {
            String[] strBackGroundGender = new String[seatLabels.length];
            seatList = "";
            busType2 = "";
            couponValue = "";
            totalFare = 0.0d;
            baseFareString.split(",");

            String selectedSeatsGender = "";
            String selectedGenders = "";
            for (int i1 = 0; i1 < seatLabels.length; i1++) {

                int genderId = genderGroups[i1].getCheckedRadioButtonId();
                strBackGroundGender[i1] = ((RadioButton) findViewById(genderId)).getText().toString();
                double ac_dis = 0;
                // When this config value is positive, findFareByCode gives a percentage per seat
                // label. For example, a fare of 333 at 5% loses 16.65, and rounding gives 316.
                if (bookingConfig.getCdhDiscountIfDoubleSeatBooked() > 0) {
                    ac_dis = findFareByCode(seatLabels[i1].getText().toString().trim());
                }

                double fareAmount = 0d;
                if (fareFields[i1] != null) {
                    if (!TextUtils.isEmpty(fareFields[i1].getText().toString().trim()) && Double.parseDouble(fareFields[i1].getText().toString()) > 0) {
                        fareAmount = Double.parseDouble(fareFields[i1].getText().toString().trim());
                        if (ac_dis > 0 && fareAmount > 0) {
                            double discount = fareAmount * ac_dis / 100;
                            // Math.round returns a whole number, so a discounted fare is always
                            // integral, while an undiscounted one keeps its decimals.
                            fareAmount = Math.round((fareAmount - discount));
                        }
                    }
                }

                // An orderRef containing a comma selects the multi-seat format. Otherwise each
                // seat overwrites the strings, and only the last seat's values survive the loop.
                if (orderRef != null && orderRef.contains(",")) {
                    // Any gender text other than exactly "Male" is sent as "F".
                    selectedSeatsGender += "|" + seatLabels[i1].getText().toString() + "," + (strBackGroundGender[i1].equals("Male") ? "M" : "F");
                    selectedGenders += "," + (strBackGroundGender[i1].equals("Male") ? "M" : "F");
                    // The counted seat is judged by the raw typed fare, but the amount added to
                    // totalFare is the discounted one.
                    if (!TextUtils.isEmpty(fareFields[i1].getText().toString()) && Double.parseDouble(fareFields[i1].getText().toString()) > 0) {
                        totalFare += fareAmount;
                        skip++;
                    }
                    // Entries are joined with "|". For seats 1 (Male, 400) and 2 (Female, 350)
                    // with no discount, seatList becomes "1,M,400.0|2,F,350.0", because fareAmount
                    // is a double.
                    busType2 += seatLabels[i1].getText().toString() + "," + (strBackGroundGender[i1].equals("Male") ? "M" : "F") + "," + fareAmount + "|";
                    // The trailing pipe is trimmed on every pass, so seatList is well formed even
                    // if a later seat throws.
                    seatList = busType2.substring(0, busType2.length() - 1);
                    if (bookingConfig.getIsAskIdProof().equals(1) && !idNumberFields[i1].getText().toString().isEmpty()) {
                        // Id-proof entries are "seat,PMID,number" joined with "*". The trailing
                        // star is removed only when the last seat has an id number.
                        couponValue += seatLabels[i1].getText().toString() + "," + idProofTypes.get(idProofSpinners[i1].getSelectedItemPosition()).getPMID() + "," + idNumberFields[i1].getText().toString() + "*";
                        if (i1 == seatLabels.length - 1) {
                            couponValue = couponValue.substring(0, couponValue.length() - 1);
                        }
                    }
                } else {
                    selectedSeatsGender = seatLabels[i1].getText().toString() + "," + (strBackGroundGender[i1].equals("Male") ? "M" : "F");
                    selectedGenders = strBackGroundGender[i1].equals("Male") ? "M" : "F";
                    seatList = seatLabels[i1].getText().toString() + "," + (strBackGroundGender[i1].equals("Male") ? "M" : "F") + "," + fareAmount;

                    if (bookingConfig.getIsAskIdProof().equals(1) && !idNumberFields[i1].getText().toString().isEmpty()) {
                        couponValue = seatLabels[i1].getText().toString() + "," + idProofTypes.get(idProofSpinners[i1].getSelectedItemPosition()).getPMID() + "," + idNumberFields[i1].getText().toString();
                    }

                    if (!TextUtils.isEmpty(fareFields[i1].getText().toString()) && Double.parseDouble(fareFields[i1].getText().toString()) > 0) {
                        totalFare += fareAmount;
                        skip++;
                    }

                    // A single-seat booking turns off further seat selection.
                    seatSelectionEnabled = false;

                }

            }


            Log.e("SeatDetailCnt :", " - - " + couponValue);

        } catch (Exception ignored) {

        }
        return skip;
    }

    public void collectSeatProofDetails() {
        try {
            // Same strings as collectSeatDetails, but the fare text is sent exactly as typed, with
            // no discount and no count. An empty or non-numeric fare throws and leaves the fields
            // partly built.
            String[] strBackGroundGender = new String[seatLabels.length];
            seatList = "";
            couponValue = "";
            busType2 = "";
            totalFare = 0.0d;
            for (int i1 = 0; i1 < seatLabels.length; i1++) {

                int genderId = genderGroups[i1].getCheckedRadioButtonId();
                strBackGroundGender[i1] = ((RadioButton) findViewById(genderId)).getText().toString();
                if (orderRef != null && orderRef.contains(",")) {
                    totalFare += Double.parseDouble(fareFields[i1].getText().toString());
                    busType2 += seatLabels[i1].getText().toString() + "," + (strBackGroundGender[i1].equals("Male") ? "M" : "F") + "," + fareFields[i1].getText().toString() + "|";
                    seatList = busType2.substring(0, busType2.length() - 1);
                    if (bookingConfig.getIsAskIdProof().equals(1) && !idNumberFields[i1].getText().toString().isEmpty()) {
                        couponValue += seatLabels[i1].getText().toString() + "," + idProofTypes.get(idProofSpinners[i1].getSelectedItemPosition()).getPMID() + "," + idNumberFields[i1].getText().toString() + "*";
                        if (i1 == seatLabels.length - 1) {
                            couponValue = couponValue.substring(0, couponValue.length() - 1);
                        }
                    }

                } else {
                    seatList = seatLabels[i1].getText().toString() + "," + (strBackGroundGender[i1].equals("Male") ? "M" : "F") + "," + fareFields[i1].getText().toString();

                    if (bookingConfig.getIsAskIdProof().equals(1) && !idNumberFields[i1].getText().toString().isEmpty()) {
                        couponValue = seatLabels[i1].getText().toString() + "," + idProofTypes.get(idProofSpinners[i1].getSelectedItemPosition()).getPMID() + "," + idNumberFields[i1].getText().toString();
                    }
                    // In single-seat mode totalFare holds only the last seat's fare rather than a
                    // sum.
                    totalFare = Double.parseDouble(fareFields[i1].getText().toString());
                    seatSelectionEnabled = false;
                }

            }
            Log.e("SeatProofSeatDetail :", " - - " + couponValue);

        } catch (Exception ignored) {

        }
    }

    String busType2;


    public void  downloadTicket(String PDF, String x) {
        // The timestamp suffix keeps repeated downloads of the same ticket from sharing a file
        // name under Downloads/BusConnect/Tickets/PDF.
        File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/BusConnect/Tickets/PDF/" + PDF + "_" + System.currentTimeMillis() + ".pdf");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(x));
        request.allowScanningByMediaScanner();
        request.setMimeType("application/pdf");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(path));
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        if (manager != null)
            manager.enqueue(request);

        // The toast is shown even when no DownloadManager was obtained and nothing was queued.
        Toast.makeText(Activity_BookTicket.this, "Downloading Ticket", Toast.LENGTH_LONG).show();


    }

    public void submitBooking(String bookingKey, String remarks, String CouponCode) {

        // Failures inside the request are only printed, and nothing is reported back to the
        // caller.
        QRRequest qrRequest = new QRRequest(bookingKey, remarks, CouponCode, Activity_BookTicket.this);
        try {
            qrRequest.run();
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    // Rounds value to the nearest multiple of n
    double roundToMultiple(double value, int n) {

        // Adding half of n before flooring rounds halves upward. With n = 5, 237 gives 235, and
        // both 237.5 and 238 give 240. n must be positive, because 0 makes the division yield NaN
        // or infinity.
        double halfN = (double) n / 2;

        return Math.floor((value + halfN) / n) * n;
    }

    boolean seatSelectionEnabled = true;

    Calendar calendar;

    public void showCancelTimeDialog() {

        try {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so only the Cancel and Set Time buttons close the dialog.
            dialog.setCancelable(false);

            dialog.setContentView(R.layout.dialog_phone_booking_cancel_time);

            EditText edtHour, edtMinute;

            TextView txtCancelDateTime, txtError;
            edtHour = dialog.findViewById(R.id.edt_hour);
            edtMinute = dialog.findViewById(R.id.edt_minute);
            txtCancelDateTime = dialog.findViewById(R.id.txt_cancel_date_time);

            txtError = dialog.findViewById(R.id.txt_error);
            Button btnCancel, btnSetTime;
            ImageView imgHourPlus, imgHourMinus, imgbtnPlus, imgbtnMinus;
            btnCancel = dialog.findViewById(R.id.btn_Cancel);
            btnSetTime = dialog.findViewById(R.id.btn_SetTime);
            imgHourPlus = dialog.findViewById(R.id.img_hour_plus);
            imgHourMinus = dialog.findViewById(R.id.img_hour_minus);
            imgbtnPlus = dialog.findViewById(R.id.img_minute_plus);
            imgbtnMinus = dialog.findViewById(R.id.img_minute_minus);

            imgHourPlus.setOnClickListener(v -> {
                // The plus buttons turn an empty or zero field into 1, and the minus buttons below
                // never go under 0.
                if (TextUtils.isEmpty(edtHour.getText().toString().trim()) || Integer.parseInt(edtHour.getText().toString().trim()) == 0) {
                    edtHour.setText("1");
                } else {

                    int minute = Integer.parseInt(edtHour.getText().toString().trim());
                    edtHour.setText("" + ++minute);

                }
            });
            imgHourMinus.setOnClickListener(v -> {
                if (TextUtils.isEmpty(edtHour.getText().toString().trim())) {
                    edtHour.setText("0");
                } else {

                    if (Integer.parseInt(edtHour.getText().toString().trim()) == 0)
                        return;
                    int minute = Integer.parseInt(edtHour.getText().toString().trim());
                    edtHour.setText("" + --minute);

                }
            });
            imgbtnPlus.setOnClickListener(v -> {
                if (TextUtils.isEmpty(edtMinute.getText().toString().trim()) || Integer.parseInt(edtMinute.getText().toString().trim()) == 0) {
                    edtMinute.setText("1");
                } else {

                    int minute = Integer.parseInt(edtMinute.getText().toString().trim());
                    edtMinute.setText("" + ++minute);

                }
            });
            imgbtnMinus.setOnClickListener(v -> {
                if (TextUtils.isEmpty(edtMinute.getText().toString().trim())) {
                    edtMinute.setText("0");
                } else {

                    if (Integer.parseInt(edtMinute.getText().toString().trim()) == 0)
                        return;
                    int minute = Integer.parseInt(edtMinute.getText().toString().trim());
                    edtMinute.setText("" + --minute);

                }
            });
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());


            Date date;
            String time1;

            calendar = Calendar.getInstance();

            // Type 1 counts the cancel time back from departure, parsed from journeyDate and
            // departureTime as dd-MM-yyyy HH:mm. Any other type counts forward from now.
            if (bookingConfig.getPhoneCancelTimeType() == 1) {

                date = sdf.parse(journeyDate + " " + departureTime);
                calendar.setTime(date);
                // The configured minutes are split into hours and minutes. For example, 135
                // becomes 2 hours and 15 minutes.
                calendar.add(Calendar.HOUR_OF_DAY, -(bookingConfig.getAutoDeletePhoneBookMinutes() / 60));
                calendar.add(Calendar.MINUTE, -(bookingConfig.getAutoDeletePhoneBookMinutes() % 60));
                time1 = sdf1.format(calendar.getTime());

            } else {
                calendar.add(Calendar.HOUR_OF_DAY, (bookingConfig.getAutoDeletePhoneBookMinutes() / 60));
                calendar.add(Calendar.MINUTE, (bookingConfig.getAutoDeletePhoneBookMinutes() % 60));
                time1 = sdf1.format(calendar.getTime());

            }

            txtCancelDateTime.setText(time1);


            // The fields are filled before the watchers are attached, so these initial values do
            // not recompute the label already set above.
            edtHour.setText("" + (bookingConfig.getAutoDeletePhoneBookMinutes() / 60));


            edtMinute.setText("" + (bookingConfig.getAutoDeletePhoneBookMinutes() % 60));

            edtMinute.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    txtError.setVisibility(View.GONE);
                    int hour = 0, minute = 0;
                    if (!TextUtils.isEmpty(edtHour.getText().toString().trim())) {
                        hour = Integer.parseInt(edtHour.getText().toString().trim());

                    }

                    if (!TextUtils.isEmpty(edtMinute.getText().toString().trim())) {
                        minute = Integer.parseInt(edtMinute.getText().toString().trim());
                        // Resetting to "0" fires this watcher again, which then recomputes the
                        // label with zero minutes.
                        if (minute > 59) {
                            edtMinute.setText("0");
                        }
                    }
                    if (bookingConfig.getPhoneCancelTimeType() == 1) {
                        try {
                            Date date = sdf.parse(journeyDate + " " + departureTime);
                            // The shared calendar is reset from departure on each change, so
                            // offsets never accumulate. The other branch recreates it from the
                            // current time for the same reason.
                            calendar.setTime(date);
                            calendar.add(Calendar.MINUTE, -minute);
                            calendar.add(Calendar.HOUR_OF_DAY, -hour);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        calendar = Calendar.getInstance();
                        calendar.add(Calendar.MINUTE, minute);
                        calendar.add(Calendar.HOUR_OF_DAY, hour);
                    }

                    txtCancelDateTime.setText(sdf1.format(calendar.getTime()));
                }
            });


            edtHour.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    txtError.setVisibility(View.GONE);
                    int hour = 0, minute = 0;
                    if (!TextUtils.isEmpty(edtHour.getText().toString().trim())) {
                        hour = Integer.parseInt(edtHour.getText().toString().trim());

                    }

                    if (!TextUtils.isEmpty(edtMinute.getText().toString().trim())) {
                        minute = Integer.parseInt(edtMinute.getText().toString().trim());

                    }
                    if (bookingConfig.getPhoneCancelTimeType() == 1) {
                        try {
                            Date date = sdf.parse(journeyDate + " " + departureTime);
                            calendar.setTime(date);
                            calendar.add(Calendar.HOUR_OF_DAY, -hour);
                            calendar.add(Calendar.MINUTE, -minute);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        calendar = Calendar.getInstance();
                        calendar.add(Calendar.HOUR_OF_DAY, hour);
                        calendar.add(Calendar.MINUTE, minute);

                    }

                    txtCancelDateTime.setText(sdf1.format(calendar.getTime()));
                }
            });


            btnSetTime.setOnClickListener(v -> {
                // totalTime is in minutes: hours times 60 plus minutes.
                int totalTime = 0, hour = 0, minute = 0;
                if (!TextUtils.isEmpty(edtHour.getText().toString().trim())) {
                    hour = Integer.parseInt(edtHour.getText().toString().trim());
                    totalTime += hour * 60;
                }
                if (!TextUtils.isEmpty(edtMinute.getText().toString().trim())) {
                    minute = Integer.parseInt(edtMinute.getText().toString().trim());
                    totalTime += minute;
                }

                if (bookingConfig.getPhoneCancelTimeType() == 1) {

                    // With the flag at "0", type 1 rejects totals below the configured minutes and
                    // type 0 rejects totals above them. For any other type value the button does
                    // nothing.
                    if (totalTime < bookingConfig.getAutoDeletePhoneBookMinutes() && bookingConfig.getGaAllowToSetLessPhoneCancelTime().equals("0")) {
                        txtError.setVisibility(View.VISIBLE);
                        txtError.setText("Sorry, You can not set more minutes set by company \n Maximum Time Required " + bookingConfig.getAutoDeletePhoneBookMinutes() + " Minutes");
                        return;
                    } else {
                        dialog.dismiss();
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                        bookingKey = journeyInfoMessage = "";
                        pageIndex = 0;
                        // adultCount receives the minute text and childCount the hour text, each
                        // "0" when empty. The booking key, journey message and page index are
                        // cleared before confirmBooking runs.
                        if (TextUtils.isEmpty(edtMinute.getText().toString().trim())) {
                            adultCount = "0";
                        } else {
                            adultCount = edtMinute.getText().toString().trim();
                        }
                        if (TextUtils.isEmpty(edtHour.getText().toString().trim())) {
                            childCount = "0";
                        } else {
                            childCount = edtHour.getText().toString().trim();
                        }
                        // A duplicate seat abandons the booking and leaves the screen instead of
                        // confirming.
                        if (!hasDuplicateSeat()) {
                            confirmBooking(false, false, false);
                        }else
                            onBackPressed();
                    }
                } else if (bookingConfig.getPhoneCancelTimeType() == 0) {

                    if (totalTime > bookingConfig.getAutoDeletePhoneBookMinutes() && bookingConfig.getGaAllowToSetLessPhoneCancelTime().equals("0")) {
                        txtError.setVisibility(View.VISIBLE);
                        txtError.setText("Sorry, You can not set less minutes set by company \n Minimum Time Required " + bookingConfig.getAutoDeletePhoneBookMinutes() + " Minutes");
                        return;
                    } else {
                        dialog.dismiss();
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        bookingKey = journeyInfoMessage = "";
                        pageIndex = 0;
                        if (TextUtils.isEmpty(edtMinute.getText().toString().trim())) {
                            adultCount = "0";
                        } else {
                            adultCount = edtMinute.getText().toString().trim();
                        }
                        if (TextUtils.isEmpty(edtHour.getText().toString().trim())) {
                            childCount = "0";
                        } else {
                            childCount = edtHour.getText().toString().trim();
                        }
                        if (!hasDuplicateSeat()) {
                            confirmBooking(false, false, false);
                        }else
                            onBackPressed();

                    }
                }
            });
            btnCancel.setOnClickListener(v -> dialog.dismiss());

            // The flashing animation draws attention to the computed cancel date and time.
            txtCancelDateTime.setAnimation(AnimationUtils.loadAnimation(this, R.anim.flash_leave_now));
            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            }
            // Showing a dialog for an activity that is finishing would fail, so it is skipped.
            if (!isFinishing())
                dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // Request 0 returns a scanned value in the SCAN_RESULT extra, which is stored as
                // the boarding point id.
                boardingPointId = data.getStringExtra("SCAN_RESULT");

            }
        } else if (requestCode == 1) {

            if (resultCode == RESULT_OK) {
                try {
                    Cursor cursor;
                    String phoneNo = null;

                    Uri uri = data.getData();

                    // Request 1 returns a picked contact. Its id is used to look up phone numbers,
                    // and only the first number found is formatted and used.
                    cursor = getContentResolver().query(uri, null, null, null, null);
                    if (cursor.moveToFirst()) {

                        int phoneIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID);

                        String id = cursor.getString(phoneIndex);
                        String hasPhone;


                        int hasPhoneIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER);
                        hasPhone = cursor.getString(hasPhoneIndex);
                        // The contacts provider reports HAS_PHONE_NUMBER as "1" when the contact
                        // has at least one number.
                        if (hasPhone.equalsIgnoreCase("1")) {
                            Cursor phones = getContentResolver().
                                    query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{String.valueOf(id)}, null);

                            if (phones.moveToFirst()) {

                                int number = phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
                                phoneNo = phones.getString(number);
                                phones.close();
                                phoneNo = PhoneFormatter.formatPhoneNumber(phoneNo);
                                customerPhoneInput.setText(phoneNo);
                            }


                        }
                        // The name is filled even when the contact has no phone number.
                        int nameIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME);

                        String name = cursor.getString(nameIndex);
                        cursor.close();
                        customerNameInput.setText(name);


                    }
                } catch (Exception e) {
                    Log.e("Exception : ", e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Back is ignored while the progress bar is visible, so the screen cannot be left
        // mid-request.
        if (progressBar.getVisibility() == View.VISIBLE)
            return;

        super.onBackPressed();
    }
}
