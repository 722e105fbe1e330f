/*
 * Looks up a bus booking either by PNR number or by mobile, email or name, shows its details, and
 * lets staff mark its seats as reported or non-reported or download the ticket PDF. onCreate finds
 * the views and attaches the button handlers. A PNR search fills the booking fields and builds a
 * tappable seat grid that feeds the shared selectedSeats list. The reported and non-reported
 * handlers join that list into selectedSeatNos, may collect per-seat entries, remarks or an OTP
 * through dialogs, then post through submitPickUp or submitNonPickUp. The PDF path runs
 * requestTicketPdf, downloadTicket and a download-complete receiver that opens a share chooser,
 * and permission results come back through onRequestPermissionsResult.
 */
package com.galnofen.its.busconnect.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.AgentBookingResponse;
import com.galnofen.its.busconnect.api.response.ArrangementResponse;
import com.galnofen.its.busconnect.api.response.PnrSearchResponse;
import com.galnofen.its.busconnect.api.response.ErrorResponse;
import com.galnofen.its.busconnect.api.response.ObjectListResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.BookedSeat;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.LoadingDialog;

import app.network.ApiClient;
import app.request.CompanyPnrRequest;
import app.request.MobileEmailVerifyRequest;
import app.request.PnrBranchRequest;
import app.request.SeatPickUpRequest;
import app.request.SeatNoPickUpRequest;

import app.session.SessionPrefs;
import app.adapters2.EditableItemAdapter;
import app.adapters2.SearchableTripAdapter;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity, whose contentContainer receives this screen's layout in onCreate. Values
 * from the last PNR search are kept in fields and reused by the reported, non-reported and PDF
 * requests, so each of those actions works on whichever booking was loaded last.
 */
public class Activity_PNRSearch extends BaseActivity {

    /**
     * Passed to CrashReportHandler in onCreate along with this activity.
     */
    private final String tag = "Activity PNRSearch";
    /**
     * A separately constructed BaseActivity whose only use here is its backButton field; onCreate
     * stores this screen's back button view in it and attaches the click listener through it.
     */
    private final BaseActivity base = new BaseActivity();

    /**
     * Used to turn the from and to station names of the loaded booking into ids for the reported
     * and non-reported requests.
     */
    private BusConnectDatabase database;
    /**
     * Read once from SessionPrefs in onCreate and sent with the search, reported and non-reported
     * requests.
     */
    private int companyId;
    private int branchId;
    private int userId;

    private EditText pnrSearchField;
    private TextView pnrNoView;
    private TextView scheduleCodeView;
    private TextView totalAmountView;
    private TextView passengerNameView;
    private TextView fromView;
    private TextView toView;
    private TextView timeView;
    private TextView mobileView;
    private TextView bookingTypeView;
    private TextView seatNoView;
    private TextView bookingByView;
    private TextView pickupNameView;
    private TextView journeyDateView;
    private TextView bookingDateView;
    private TextView ticketStatusView;
    private TextView busNoView;
    private Button reportedButton;
    private Button nonReportedButton;
    /**
     * Shown or hidden after each PNR search depending on the booking type id; its click starts the
     * PDF permission check.
     */
    Button printPdfButton;
    /**
     * Lists the bookings found by a mobile, email or name search; tapping one hides the list and
     * runs a PNR search for it.
     */
    RecyclerView pnrListView;
    private Spinner searchTypeSpinner;
    private Button viewDetailButton;
    private Button scanButton;
    /**
     * Holds the seat grid; its old content is removed and the new grid added only after a grid has
     * been fully built.
     */
    private LinearLayout seatContainer;
    /**
     * Shown after a PNR search returns a record and hidden on any failed search or when the search
     * type changes.
     */
    private LinearLayout pnrDetailLayout;

    /**
     * Copied from the first record of the last PNR search. searchPnrByNumber blanks these
     * thirteen, from pnrNo to passengerMobile, before it sends its request, so a search that
     * returns nothing leaves them empty rather than holding the previous booking.
     */
    private String pnrNo = "";
    private String bookingDate = "";
    private String journeyDate = "";
    private String fromStation = "";
    private String toStation = "";
    private String departureTime = "";
    private String seatNumbers = "";
    private String totalAmount = "";
    private String bookingBy = "";
    private String pickupName = "";
    private String bookingType = "";
    private String passengerName = "";
    private String passengerMobile = "";
    private String ticketStatus = "";
    /**
     * Remarks typed in the non-reported dialog, or empty when remarks are turned off in prefs;
     * sent by submitNonPickUp as its own argument, apart from the method's parameter of the same
     * name.
     */
    private String remarks = "";
    private String busNo;
    /**
     * Filled from the record's RMRouteID and RTRouteTimeID values and turned into ints with
     * Integer.parseInt when each reported or non-reported request is built, so a null or
     * non-numeric value throws NumberFormatException at that point.
     */
    private String adultCount;
    private String childCount;
    /**
     * Raw Reported and NonReported strings from the record. The grid builder splits each on ':'
     * and then the part after the first colon on ',' to get seat names, so "X:A1,A2" gives the
     * seats A1 and A2.
     */
    private String pickupInfoRaw;
    private String dropInfoRaw;
    private String[] pickupInfo;
    private String[] pickupSeatsChecked;
    private String[] dropInfo;
    private String[] dropSeatsChecked;
    /**
     * Comma-joined names of the ticked seats, built fresh by the reported and non-reported button
     * handlers just before they open their dialogs.
     */
    private String selectedSeatNos;
    /**
     * The record's BookingTypeID. It is compared with literal codes to decide which buttons to
     * show, and reset to "" before each PNR request.
     */
    private String bookingStatus;

    /**
     * 1 when the ticked seats, joined, match the booking's seat string exactly, otherwise 2; set
     * by the reported handler and sent in every SeatPickUpRequest.
     */
    private int seatStatus;
    /**
     * Seats currently ticked in the grid. Each search replaces it with a new list holding every
     * seat, and a tap on a seat removes or adds it.
     */
    private List<BookedSeat> selectedSeats;
    /**
     * The row being filled while the grid is built, and the vertical grid that collects the rows.
     */
    private LinearLayout seatRow;
    private LinearLayout seatGrid;

    private ApiInterface apiService;
    /**
     * Built at field set-up with this activity. It is shown before each request and dismissed in
     * the callbacks, except on the PDF download path, where the download receiver dismisses it.
     */
    private final LoadingDialog progressHelper = new LoadingDialog(Activity_PNRSearch.this);


    /**
     * Requested together with code 470; the result handler needs exactly two grants, in this
     * order, before it fetches the PDF.
     */
    private final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * The download-complete receiver from the latest downloadTicket call. The back button,
     * onBackPressed and onDestroy unregister it.
     */
    private BroadcastReceiver downloadReceiver;

    private SessionPrefs pref;

    private TextInputLayout otpInputLayout = null;


    /**
     * Shown when storage permission is refused. It can't be cancelled, and its only button closes
     * this screen, so the user leaves without a download.
     */
    private void showStoragePermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission Request")
                .setMessage("To Download Ticket Storage Permission Required")
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Activity_PNRSearch.this.finish();
                    }
                }).show();
    }

    /**
     * Returns false as soon as one permission isn't granted. Below Android M, or with a null
     * context or array, it returns true without checking, and an empty array also gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * This is assigned when the seat entry dialog is built in the reported handler, and cleared on
     * the plain confirmation path. showOtpDialog reads its entries to rebuild the per-seat details.
     */
    private EditableItemAdapter seatAdapter;

    /**
     * Asks for the passenger's OTP in a dialog that can't be cancelled, with the phone number and
     * PNR from the last search shown. On submit it stores the OTP, turns seatAdapter's rows into
     * the detail string and hands this dialog to submitPickUp, so a successful report closes it.
     */
    private void showOtpDialog() {
        try {
            Dialog reportedDialog = new Dialog(Activity_PNRSearch.this);
            reportedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            reportedDialog.setCancelable(false);
            reportedDialog.setContentView(R.layout.dialog_seat_otp_reported);

            ImageView imageViewClose = reportedDialog.findViewById(R.id.img_close);
            TextInputLayout txtInputOtp = reportedDialog.findViewById(R.id.txt_input_otp);
            EditText edtOtp = reportedDialog.findViewById(R.id.edt_otp);
            Button btnSubmitOtp = reportedDialog.findViewById(R.id.btn_submit_otp);
            Button btnReported = reportedDialog.findViewById(R.id.btn_Reported);
            TextView txtPhoneNo = reportedDialog.findViewById(R.id.txt_passenger_otp_phone);
            txtPhoneNo.setText("Passenger Phone No. " + passengerMobile);

            TextView txtPnrNo = reportedDialog.findViewById(R.id.txt_pnr_number);
            txtPnrNo.setText("PNR No. - " + pnrNo);


            btnReported.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String strOtp = edtOtp.getText().toString();
                    // An empty OTP marks the field with an error and leaves the dialog open,
                    // without a request.
                    if (strOtp.isEmpty()) {
                        txtInputOtp.setErrorEnabled(true);
                        txtInputOtp.setError("Please enter valid otp");
                    } else {
                        // Goes on when there is no entry adapter, as on the plain confirmation
                        // path, or when it has at least one row; an adapter with no rows makes the
                        // button do nothing.
                        if (seatAdapter == null || seatAdapter.getItemCount() > 0) {
                            // Kept in the field so the request below, and any later request built
                            // by this activity, carries the last OTP typed.
                            otp = edtOtp.getText().toString();
                            StringBuilder sb = new StringBuilder();
                            // The null test in the loop condition lets the plain path skip the
                            // loop, so the detail string stays empty.
                            for (int i = 0; seatAdapter != null && i < seatAdapter.getEntries().size(); i++) {
                                // With temperature capture on ("1"), an amount below 0 fails; an
                                // amount above 120 fails whatever the setting. So 121 fails, 98
                                // passes, and -1 fails only when capture is on. The first failing
                                // row gets the error and focus, and the whole submit stops before
                                // any request is sent.
                                if (((pref.getIsCaptureTemp().equals("1") && seatAdapter.getEntries().get(i).getAmount() < 0)
                                        || seatAdapter.getEntries().get(i).getAmount() > 120)) {

                                    seatAdapter.getEntries().get(i).getEmailInput().setError("Temp Between 0 and 120");
                                    seatAdapter.getEntries().get(i).getEmailInput().requestFocus();
                                    return;

                                } else {

                                    // Each row adds "fieldName,hint,amount,maxLength|"; two rows
                                    // give "F1,H1,98,M1|F2,H2,99,M2|".
                                    sb.append(seatAdapter.getEntries().get(i).getFieldName());
                                    sb.append(",");
                                    sb.append(seatAdapter.getEntries().get(i).getHint());
                                    sb.append(",");
                                    sb.append(seatAdapter.getEntries().get(i).getAmount());
                                    sb.append(",");
                                    sb.append(seatAdapter.getEntries().get(i).getMaxLength());
                                    sb.append("|");
                                }
                            }
                            progressHelper.show();

                            // The trailing "|" is cut only when something was appended, so the
                            // plain path sends "" and the example above becomes
                            // "F1,H1,98,M1|F2,H2,99,M2".
                            SeatPickUpRequest requestMain = new SeatPickUpRequest(companyId,
                                    branchId, userId, Integer.parseInt(adultCount), Integer.parseInt(childCount),
                                    database.getBusConnectDao().getIdByName(fromStation), database.getBusConnectDao().getIdByName(toStation),
                                    seatStatus, pnrNo, "YOUR_API_HASH_KEY", selectedSeatNos, sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "", pref.getOsDeviceId(), pref.getRegId(), "0", otp);

                            // The progress dialog shown just above is dismissed inside
                            // submitPickUp's callbacks.
                            submitPickUp(requestMain, reportedDialog);
                        }
                    }
                }
            });

            imageViewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportedDialog.dismiss();
                }
            });
            // Sets the width to fill the screen once the content is set; when getWindow returns
            // null the dialog keeps its default size.
            if (reportedDialog.getWindow() != null) {
                reportedDialog.getWindow().
                        setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }

            reportedDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the ticket PDF at venderTicketUrl with the system DownloadManager, then registers a
     * receiver that, on a completion broadcast, shares the file through a chooser. It is reached
     * from requestTicketPdf, which leaves the progress dialog showing until the receiver runs.
     */
    public void downloadTicket(String pnrNo, String venderTicketUrl) {

        String timeStamp = DateFormat.getDateTimeInstance().format(new Date());
        // The target is Downloads/BusConnect/Tickets/PDF/<pnr>_<millis>.pdf; the millisecond
        // suffix gives repeated downloads of one PNR different names, such as 12345_<millis>.pdf.
        File crashReportDirectory = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                ).getPath() + "/BusConnect/Tickets/PDF/"
                        + pnrNo + "_" + System.currentTimeMillis() + ".pdf");


        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(venderTicketUrl));
        // The system notification stays visible after completion so the user can open the file
        // from it.
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(crashReportDirectory));
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // With no DownloadManager service nothing is queued, but the toast below and the receiver
        // are still set up.
        if (manager != null) {
            manager.enqueue(request);
        }
        Toast.makeText(this, "Downloading Ticket", Toast.LENGTH_LONG).show();

        // Unregisters the receiver from an earlier download before it is replaced, so only one is
        // held; if it was already unregistered, the IllegalArgumentException is ignored.
        if (downloadReceiver != null) {
            try {
                unregisterReceiver(downloadReceiver);
            } catch (IllegalArgumentException ignored) {
            }
        }

        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Dismissed here and not in requestTicketPdf, because the download runs after that
                // callback has returned.
                progressHelper.dismiss();

                // FileProvider gives a content URI, with the app's package name as authority, for
                // the same file the download was written to; it throws IllegalArgumentException if
                // no configured provider path covers that file.
                Uri fileUri = FileProvider.getUriForFile(Activity_PNRSearch.this, Activity_PNRSearch.this.getPackageName(),
                        crashReportDirectory);
                Intent intentShareFile = new Intent();
                // The read and write grant flags on the send intent, together with the explicit
                // grants below, let the receiving app open the file through the content URI.
                intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intentShareFile.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intentShareFile.setAction(Intent.ACTION_SEND);

                intentShareFile.setType("application/pdf");

                intentShareFile.putExtra(Intent.EXTRA_STREAM, fileUri);

                Intent chooserIntent = Intent.createChooser(intentShareFile, "Share");

                // Grants URI access to each activity that can handle the chooser, since the target
                // app is not known until the user picks one.
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(
                        chooserIntent, PackageManager.MATCH_DEFAULT_ONLY);

                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    Activity_PNRSearch.this.grantUriPermission(packageName, fileUri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                startActivity(chooserIntent);

            }
        };

        // A new receiver is registered on each download after the earlier one is unregistered. It
        // is unregistered from the back-press paths and at destroy, which catch
        // IllegalArgumentException for a receiver that is not registered.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    /**
     * Asks the server for the ticket of the loaded pnrNo, with company id and name from prefs.
     * Depending on the reply it shows a server message, starts a download, or just hides the
     * progress dialog.
     */
    public void requestTicketPdf() {

        progressHelper.show();

        CompanyPnrRequest requestMain = new CompanyPnrRequest(pref.getCompanyId(),
                pref.getCompanyName(),
                pnrNo);

        apiService.TicketPrintPDF(requestMain).enqueue(new Callback<ErrorResponse>() {
            @Override
            public void onResponse(Call<ErrorResponse> call, Response<ErrorResponse> response) {


                // A non-empty message wins over a download URL: it is shown in an alert that can't
                // be cancelled, and its OK closes this screen.
                if (response.body() != null && !TextUtils.isEmpty(response.body().getData().getMessage())) {
                    progressHelper.dismiss();

                    AlertDialog.Builder builder = new AlertDialog.Builder(Activity_PNRSearch.this);
                    builder.setMessage(response.body().getData().getMessage());
                    builder.setTitle("Ticket Download");
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Activity_PNRSearch.this.finish();
                        }
                    });
                    AlertDialog alert = builder.create();
                    // Skips showing the alert when the activity is already closing, where a dialog
                    // can't be attached.
                    if (!isFinishing()) {
                        alert.show();
                    }

                } else if (response.body() != null && !TextUtils.isEmpty(response.body().getData().getDownloadUrl())) {
                    // The progress dialog stays up on this path until downloadTicket's receiver
                    // dismisses it.
                    downloadTicket(pnrNo, response.body().getData().getDownloadUrl());
                } else {
                    // A body with neither a message nor a URL, or no body at all, only hides the
                    // progress dialog.
                    progressHelper.dismiss();
                }

            }

            @Override
            public void onFailure(Call<ErrorResponse> call, Throwable t) {

                // A network or conversion failure only shows a toast; the screen stays open.
                progressHelper.dismiss();
                Toast.makeText(Activity_PNRSearch.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Fetches every detail for one PNR, fills the detail views from the first record, picks button
     * visibility from the booking type id and prefs, and builds the seat grid that feeds
     * selectedSeats. It is reached from the View button, the scanner result and a tap in the
     * mobile/email result list.
     */
    public void searchPnrByNumber(String pnrNo1) {

        // Hides the keyboard so the detail views below are not covered.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(pnrSearchField.getWindowToken(), 0);
        }
        pnrNo = "";
        bookingDate = "";
        journeyDate = "";
        fromStation = "";
        toStation = "";
        departureTime = "";
        seatNumbers = "";
        totalAmount = "";
        bookingBy = "";
        pickupName = "";
        bookingType = "";
        passengerName = "";
        passengerMobile = "";

        progressHelper.show();

        PnrBranchRequest requestMain = new PnrBranchRequest(companyId, branchId, userId,
                pnrNo1, "YOUR_API_HASH_KEY");

        // Reset before the request so that, if the getters below throw before it is assigned, the
        // code checks further down compare against "" and not against the previous booking's code.
        bookingStatus = "";
        apiService.GetPNRAllDetails(requestMain).enqueue(new Callback<AgentBookingResponse>() {
            @Override
            public void onResponse(Call<AgentBookingResponse> call, Response<AgentBookingResponse> response) {

                progressHelper.dismiss();

                if (response.isSuccessful() && response.body() != null) {

                    // Needs status 1 and at least one record; only the first record is used, even
                    // when several come back.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {

                        AgentBookingResponse.BookingRecord bookingRecord = response.body().getData().get(0);
                        pnrDetailLayout.setVisibility(View.VISIBLE);

                        // An exception from any getter is swallowed. Fields assigned before it
                        // hold the new booking, and later ones keep their blanked or earlier
                        // values.
                        try {

                            pnrNo = bookingRecord.getPNRNO();
                            bookingDate = bookingRecord.getBookingDate();
                            journeyDate = bookingRecord.getJourneyDate();
                            fromStation = bookingRecord.getFromCity();
                            toStation = bookingRecord.getToCity();
                            departureTime = bookingRecord.getJourneyTime();
                            seatNumbers = bookingRecord.getSeatNo();
                            totalAmount = bookingRecord.getTotalAmount();
                            bookingBy = bookingRecord.getBookedBy();
                            pickupName = bookingRecord.getPickupName();
                            bookingType = bookingRecord.getBookingType();
                            passengerName = bookingRecord.getPassengerName();
                            passengerMobile = bookingRecord.getPhoneNo();
                            ticketStatus = bookingRecord.getTicketStatus();
                            busNo = bookingRecord.getBusNo();
                            adultCount = bookingRecord.getRMRouteID();
                            childCount = bookingRecord.getRTRouteTimeID();
                            pickupInfoRaw = bookingRecord.getReported();
                            dropInfoRaw = bookingRecord.getNonReported();
                            bookingStatus = bookingRecord.getBookingTypeID();

                        } catch (Exception ignored) {
                        }

                        // Booking type ids 19 and 2 hide the PDF button; every other id shows it.
                        if (bookingStatus.equals("19") || bookingStatus.equals("2")) {
                            printPdfButton.setVisibility(View.GONE);
                        } else {
                            printPdfButton.setVisibility(View.VISIBLE);
                        }


                        pnrNoView.setText(pnrNo);
                        totalAmountView.setText(totalAmount);
                        passengerNameView.setText(passengerName);
                        fromView.setText(fromStation);
                        toView.setText(toStation);
                        timeView.setText(departureTime);
                        if (!TextUtils.isEmpty(bookingRecord.getScheduleCode())) {
                            scheduleCodeView.setText(bookingRecord.getScheduleCode());
                        } else {
                            scheduleCodeView.setText("--");
                        }

                        // Ids 2, 8, 9 and 15 hide both the reported and non-reported buttons; any
                        // other id shows them.
                        if ((!TextUtils.isEmpty(bookingStatus) && (bookingStatus.equalsIgnoreCase("2"))
                                || bookingStatus.equalsIgnoreCase("8")
                                || bookingStatus.equalsIgnoreCase("9")
                                || bookingStatus.equalsIgnoreCase("15"))
                        ) {
                            reportedButton.setVisibility(View.GONE);
                            nonReportedButton.setVisibility(View.GONE);
                        } else {
                            reportedButton.setVisibility(View.VISIBLE);
                            nonReportedButton.setVisibility(View.VISIBLE);
                        }

                        // Checked after the id test, so this pref hides the non-reported button
                        // even when the id would show it.
                        if (pref.getGaAllowNonReported().equals("0")) {
                            nonReportedButton.setVisibility(View.GONE);
                        }

                        // With the phone number hidden by prefs the label reads "Call", but a tap
                        // still dials passengerMobile.
                        if (pref.getIsHidePhoneNo().equals("1")) {
                            mobileView.setText("Call");
                        } else {
                            mobileView.setText("" + passengerMobile);
                        }

                        bookingTypeView.setText(bookingType);
                        seatNoView.setText(seatNumbers);
                        bookingByView.setText(bookingBy);
                        pickupNameView.setText(pickupName);
                        bookingDateView.setText(bookingDate);
                        journeyDateView.setText(journeyDate);
                        ticketStatusView.setText(ticketStatus);
                        busNoView.setText(busNo);

                        // Link styling and the dial action are added only when the label has text,
                        // so an empty number with hiding off gets neither.
                        if (mobileView.getText().toString().length() > 0) {
                            mobileView.setPaintFlags(mobileView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            mobileView.setTextColor(Color.BLUE);

                            mobileView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // On Android M and above the call needs CALL_PHONE at runtime.
                                    // Request code 100 has no branch in
                                    // onRequestPermissionsResult, so after granting, the user taps
                                    // again to place the call.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                        if (ContextCompat.checkSelfPermission(Activity_PNRSearch.this,
                                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions
                                                    (Activity_PNRSearch.this, new String[]{Manifest.permission.CALL_PHONE},
                                                            100);
                                            return;
                                        }


                                        try {
                                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                                            callIntent.setData(Uri.parse("tel:" + passengerMobile));
                                            startActivity(callIntent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                                            callIntent.setData(Uri.parse("tel:" + passengerMobile));
                                            startActivity(callIntent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            });
                        }

                        // Split on commas without trimming, so "A1, A2" gives "A1" and " A2"; the
                        // pickup and drop matching below trims both sides before comparing.
                        final String[] strSeatsPNR = seatNumbers.split(",");
                        // A new list for each search; every seat is added while its view is built,
                        // so all seats start ticked.
                        selectedSeats = new ArrayList<>();

                        // Any exception while building the grid is swallowed, and seatContainer
                        // keeps the previous grid, since it is cleared only after the loop.
                        try {

                            LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                            buttonParams.weight = 1;
                            // Works out spacing from the screen width capped at 1080. At 1080 or
                            // wider: 1080 / 6 = 180, 180 / 4 - 5 = 40, and margins of 40 / 2 = 20.
                            // At 720: 120, then 30 - 5 = 25, and margins of 12 after integer
                            // division.
                            WindowManager wm = (WindowManager) getSystemService(Activity.WINDOW_SERVICE);
                            Display display = wm.getDefaultDisplay();
                            int width = display.getWidth();
                            if (width > 1080) {
                                width = 1080;
                            }
                            int singleButtonWidth = width / 6;
                            int leftSpace = (singleButtonWidth / 4) - 5;
                            mainParams.setMargins(0, leftSpace / 2, 0, 0);
                            buttonParams.setMargins(0, 0, leftSpace / 2, 0);

                            seatGrid = new LinearLayout(Activity_PNRSearch.this);

                            seatGrid.setOrientation(LinearLayout.VERTICAL);
                            seatGrid.setLayoutParams(mainParams);
                            seatGrid.setGravity(Gravity.CENTER_HORIZONTAL);

                            if (strSeatsPNR != null && strSeatsPNR.length > 0) {

                                // rowCount counts seats in the current row, from 0 to 3;
                                // totalCounter counts seats handled so far, so the last, partly
                                // filled row can be added.
                                int rowCount = 0;
                                int totalCounter = 0;
                                for (int i = 0; i < strSeatsPNR.length; i++) {


                                    totalCounter++;

                                    // Reset at the start of the next seat, not right after the
                                    // third, so after the loop rowCount is between 1 and 3
                                    // whenever at least one seat was built.
                                    if (rowCount == 3) {
                                        rowCount = 0;
                                    }


                                    // A new horizontal row starts with every first seat of a group
                                    // of three.
                                    if (rowCount == 0) {
                                        seatRow = new LinearLayout(Activity_PNRSearch.this);
                                        seatRow.setOrientation(LinearLayout.HORIZONTAL);
                                        seatRow.setLayoutParams(mainParams);

                                        // Gravity.START needs API 14 or higher, so older versions
                                        // fall back to Gravity.LEFT.
                                        if (Build.VERSION.SDK_INT > 13)

                                        {
                                            seatRow.setGravity(Gravity.START);

                                        } else {
                                            // below API 14
                                            seatRow.setGravity(Gravity.LEFT);
                                        }

                                        seatRow.setWeightSum(3.0f);
                                    }


                                    final TextView seatView = new TextView(Activity_PNRSearch.this);
                                    // The seat's index in the split array is used as both view id
                                    // and tag.
                                    seatView.setId(i);
                                    seatView.setTag(i);
                                    seatView.setText(strSeatsPNR[i]);
                                    seatView.setGravity(Gravity.CENTER_VERTICAL);

                                    seatView.setTextSize(20);
                                    seatView.setPadding(5, 0, 0, 0);

                                    seatView.setTypeface(null, Typeface.BOLD);
                                    // Starts with the ticked drawable to match the seat being
                                    // added to selectedSeats just below.
                                    seatView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_checked, 0, 0, 0);

                                    BookedSeat bookedSeat1 = new BookedSeat();
                                    bookedSeat1.seatName = strSeatsPNR[i];


                                    if (!selectedSeats.contains(bookedSeat1)) {
                                        selectedSeats.add(bookedSeat1);
                                    }


                                    // A tap toggles the seat. If its name is found in
                                    // selectedSeats it is removed and shown unticked; otherwise it
                                    // is added and shown ticked. The reported and non-reported
                                    // handlers read this list when pressed.
                                    seatView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            if (selectedSeats != null && selectedSeats.size() > 0) {

                                                BookedSeat bookedSeat = null;

                                                for (int j = 0; j < selectedSeats.size(); j++) {

                                                    bookedSeat = new BookedSeat();
                                                    bookedSeat = selectedSeats.get(j);
                                                    // The match is by seatName against the view's text,
                                                    // so the first entry with the same name is the one
                                                    // removed.
                                                    if (bookedSeat.seatName.equals(seatView.getText().toString())) {
                                                        selectedSeats.remove(bookedSeat);
                                                        seatView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_checkbox, 0, 0, 0);
                                                        return;
                                                    }
                                                }

                                                // Reached only when the loop found no entry with
                                                // this name, so the seat is being ticked again.
                                                BookedSeat bookedSeat1 = new BookedSeat();
                                                bookedSeat1.seatName = seatView.getText().toString();
                                                if (!selectedSeats.contains(bookedSeat1)) {
                                                    selectedSeats.add(bookedSeat1);
                                                }


                                            } else {
                                                BookedSeat bookedSeat1 = new BookedSeat();
                                                bookedSeat1.seatName = seatView.getText().toString();
                                                if (!selectedSeats.contains(bookedSeat1)) {
                                                    selectedSeats.add(bookedSeat1);
                                                }
                                            }
                                            // Shown ticked on both add paths; the remove path
                                            // returned earlier with the unticked drawable.
                                            seatView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_checked, 0, 0, 0);


                                        }
                                    });

                                    if (pickupInfo != null && pickupInfo.length > 1) {
                                        if (pickupInfo[1] != null && !pickupInfo[1].trim().equals("")) {
                                            pickupSeatsChecked = pickupInfo[1].split(",");
                                        }

                                        if (pickupSeatsChecked != null && pickupSeatsChecked.length > 0) {
                                            for (int x = 0; x < strSeatsPNR.length; x++) {
                                                for (String s : pickupSeatsChecked) {
                                                    if (strSeatsPNR[i].trim().equals(s.trim())) {
                                                        seatView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_checked, 0, 0, 0);

                                                        BookedSeat bookedSeat2 = new BookedSeat();
                                                        bookedSeat2.seatName = strSeatsPNR[i];

                                                        selectedSeats.contains(bookedSeat2);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Parses the Reported string for this seat, e.g. "X:A1,A2"
                                    // gives "A1" and "A2". When this seat's trimmed name is in
                                    // that part it is drawn ticked.
                                    pickupInfo = pickupInfoRaw != null ? pickupInfoRaw.trim().split(":") : null;

                                    if (pickupInfo != null && pickupInfo.length > 1) {
                                        if (pickupInfo[1] != null && !pickupInfo[1].trim().equals("")) {
                                            pickupSeatsChecked = pickupInfo[1].split(",");
                                        }

                                        if (pickupSeatsChecked != null && pickupSeatsChecked.length > 0) {
                                            for (int x = 0; x < strSeatsPNR.length; x++) {
                                                for (String s : pickupSeatsChecked) {
                                                    if (strSeatsPNR[i].trim().equals(s.trim())) {
                                                        seatView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_checked, 0, 0, 0);

                                                        BookedSeat bookedSeat2 = new BookedSeat();
                                                        bookedSeat2.seatName = strSeatsPNR[i];

                                                        selectedSeats.contains(bookedSeat2);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Same parsing for the NonReported string: a seat named there
                                    // is drawn ticked, and selectedSeats is left unchanged.
                                    dropInfo = dropInfoRaw != null ? dropInfoRaw.trim().split(":") : null;
                                    if (dropInfo != null && dropInfo.length > 1) {
                                        if (dropInfo[1] != null && !dropInfo[1].trim().equals("")) {
                                            dropSeatsChecked = dropInfo[1].split(",");
                                        }

                                        if (dropSeatsChecked != null && dropSeatsChecked.length > 0) {
                                            for (int x = 0; x < strSeatsPNR.length; x++) {
                                                for (String s : dropSeatsChecked) {
                                                    if (strSeatsPNR[i].trim().equals(s.trim())) {
                                                        seatView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_checked, 0, 0, 0);

                                                    }
                                                }
                                            }
                                        }
                                    }


                                    // A row goes into the grid once it holds three seats or when
                                    // the last seat is placed. With four seats, A1 to A3 fill the
                                    // first row, added at the third, and A4 forms a second row,
                                    // added because totalCounter reaches 4.
                                    seatRow.addView(seatView);
                                    rowCount++;

                                    if (rowCount == 3 || totalCounter == strSeatsPNR.length) {
                                        seatGrid.addView(seatRow);
                                    }
                                }
                                // The container is replaced only after the whole grid is built, so
                                // a failure partway keeps the old grid.
                                if (rowCount != 0) {

                                    seatContainer.removeAllViews();
                                    seatContainer.addView(seatGrid);

                                }

                            } else {
                                Toast.makeText(getApplicationContext(), "no data found", Toast.LENGTH_LONG).show();
                            }


                        } catch (Exception e) {
                        }
                    } else {
                        // A reply with status other than 1 or with no records hides the details
                        // and reports an invalid PNR.
                        pnrDetailLayout.setVisibility(View.GONE);
                        Toast.makeText(Activity_PNRSearch.this, "Invalid PNR No !!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // An HTTP error or a missing body hides the details with a generic message.
                    pnrDetailLayout.setVisibility(View.GONE);
                    Toast.makeText(Activity_PNRSearch.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AgentBookingResponse> call, Throwable t) {
                // On a network failure the detail block is hidden as well, so no stale booking
                // stays on screen.
                progressHelper.dismiss();
                pnrDetailLayout.setVisibility(View.GONE);
                Toast.makeText(Activity_PNRSearch.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Sends the trimmed search text as mobile, email or name and shows matching bookings in
     * pnrListView. Choosing one runs searchPnrByNumber, which then fills the detail block.
     */
    public void searchPnrByMobileEmailName() {

        progressHelper.show();

        MobileEmailVerifyRequest requestMain = new MobileEmailVerifyRequest(companyId, branchId, userId,
                pnrSearchField.getText().toString().trim(), "YOUR_API_HASH_KEY");

        apiService.GetPNRAllDetailsByMobileEmailName(requestMain).enqueue(new Callback<PnrSearchResponse>() {
            @Override
            public void onResponse(Call<PnrSearchResponse> call, Response<PnrSearchResponse> response) {

                progressHelper.dismiss();

                if (response.isSuccessful() && response.body() != null) {
                    // This reply's status is a string compared with "1", unlike the int status in
                    // the other responses.
                    if (response.body().getStatus().equals("1") && response.body().getData() != null && response.body().getData().size() > 0) {

                        // The list and the detail block are shown one at a time: the list here,
                        // the details after a tap.
                        pnrListView.setVisibility(View.VISIBLE);
                        pnrDetailLayout.setVisibility(View.GONE);
                        // A tap hides the list and searches that booking's PNR, which shows the
                        // detail block if the record is found.
                        SearchableTripAdapter adapter = new SearchableTripAdapter(Activity_PNRSearch.this, response.body().getData(), new SearchableTripAdapter.OnTicketClickListener() {
                            @Override
                            public void onTicketClick(PnrSearchResponse.BookingDetail booking, int position) {
                                pnrListView.setVisibility(View.GONE);
                                searchPnrByNumber(booking.getPnrNo());
                            }
                        });
                        pnrListView.setAdapter(adapter);
                    } else {
                        // No matches clears the adapter and hides both the list and the details,
                        // then shows the server's message.
                        pnrListView.setAdapter(null);
                        pnrListView.setVisibility(View.GONE);
                        pnrDetailLayout.setVisibility(View.GONE);
                        Toast.makeText(Activity_PNRSearch.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // On an HTTP failure the list and the details are left as they were, and only
                    // a toast appears.
                    Toast.makeText(Activity_PNRSearch.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<PnrSearchResponse> call, Throwable t) {
                progressHelper.dismiss();
                Toast.makeText(Activity_PNRSearch.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Set only when an OTP is submitted in showOtpDialog; the other report paths send whatever it
     * holds, which is "" until an OTP has been entered on this screen.
     */
    private String otp = "";

    /**
     * Posts a seat-reported request. Callers show the progress dialog first, and this method
     * dismisses it in both callbacks. reportedDialog is the OTP dialog to close on success, or
     * null when there is none.
     */
    public void submitPickUp(SeatPickUpRequest requestMain2, final Dialog reportedDialog) {

        apiService.Set_IsPickUp(requestMain2).enqueue(new Callback<ObjectListResponse>() {
            @Override
            public void onResponse(Call<ObjectListResponse> call, Response<ObjectListResponse> response) {

                progressHelper.dismiss();

                if (response.isSuccessful() && response.body() != null) {
                    // Success needs status 1 and a non-empty data list; anything else shows the
                    // server's message and keeps any open dialog.
                    if ((response.body().getStatus()) == 1 && response.body().getData() != null && response.body().getData().size() > 0) {

                        // Null when called from the plain or entry-dialog paths, whose dialogs are
                        // already gone.
                        if (reportedDialog != null) {
                            reportedDialog.dismiss();
                        }

                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Activity_PNRSearch.this);
                            builder.setMessage("Reported Successful");
                            builder.setTitle("Seat Reported");
                            builder.setCancelable(true);
                            builder.setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {


                                            dialog.cancel();
                                            // Starting this screen again with its own intent and
                                            // then finishing opens a fresh copy with no booking
                                            // loaded.
                                            startActivity(getIntent());
                                            finish();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } catch (Exception e) {
                        }
                    } else {
                        Toast.makeText(Activity_PNRSearch.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(Activity_PNRSearch.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ObjectListResponse> call, Throwable t) {
                progressHelper.dismiss();
                Toast.makeText(Activity_PNRSearch.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posts a non-reported request for selectedSeatNos. The parameter is "1" from the "Non
     * Reported With Message" button and "0" from "Non Reported", and the remarks field goes as a
     * separate argument. Like submitPickUp, it parses adultCount and childCount and looks up
     * station ids.
     */
    public void submitNonPickUp(String remarks) {

        progressHelper.show();

        SeatNoPickUpRequest nonPickupRequestMain = new SeatNoPickUpRequest(remarks,
                companyId, branchId, userId, pnrNo, selectedSeatNos, journeyDate, Integer.parseInt(adultCount), Integer.parseInt(childCount),
                database.getBusConnectDao().getIdByName(fromStation), database.getBusConnectDao().getIdByName(toStation),
                "YOUR_API_HASH_KEY",
                Activity_PNRSearch.this.remarks,
                pref.getOsDeviceId(), pref.getRegId(), "0");

        apiService.Set_NoPickUp_v2(nonPickupRequestMain).enqueue(new Callback<ArrangementResponse>() {
            @Override
            public void onResponse(Call<ArrangementResponse> call, Response<ArrangementResponse> response) {

                progressHelper.dismiss();

                if (response.isSuccessful() && response.body() != null) {
                    // Success needs status 1 and a non-empty arrangement list in the data.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().getArrangement().size() > 0) {
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Activity_PNRSearch.this);
                            builder.setMessage("NonReported Successful");
                            builder.setTitle("Seat NonReported");
                            builder.setCancelable(true);
                            builder.setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {

                                            dialog.cancel();
                                            // OK closes the screen, while a successful report
                                            // instead reopens it.
                                            Activity_PNRSearch.this.finish();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } catch (Exception e) {
                        }

                    } else {
                        // Here a non-success status shows the generic message, not the server's
                        // text.
                        Toast.makeText(Activity_PNRSearch.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(Activity_PNRSearch.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ArrangementResponse> call, Throwable t) {
                progressHelper.dismiss();
                Toast.makeText(Activity_PNRSearch.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Request code 108 is the barcode scanner started by the scan button and by the camera
     * permission result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 108) {

            if (data != null) {
                pnrSearchField.setText(data.getStringExtra("data"));
                // Puts the scanned text in the search field and clicks View, so the spinner's
                // current mode decides whether it is searched as a PNR or as mobile, email or
                // name.
                viewDetailButton.performClick();
            }
        }

    }

    /**
     * Unregisters the download receiver before leaving; the exception thrown for a receiver that
     * isn't registered is printed and ignored.
     */
    @Override
    public void onBackPressed() {
        try {
            if (downloadReceiver != null) {
                unregisterReceiver(downloadReceiver);
            }
        } catch (IllegalArgumentException ignored) {
            ignored.printStackTrace();
        }
        super.onBackPressed();
    }

    /**
     * Same unregister on destroy, covering exits that don't go through the back paths.
     */
    @Override
    protected void onDestroy() {
        try {
            if (downloadReceiver != null) {
                unregisterReceiver(downloadReceiver);
            }
        } catch (IllegalArgumentException ignored) {
        }
        super.onDestroy();
    }

    /**
     * Sets up the screen: inflates the layout into BaseActivity's container, installs the crash
     * handler, reads the session ids, finds the views, and attaches every handler. Handlers that
     * use pnrDetailLayout or nonReportedButton are attached before those views are found further
     * down; they only read them when clicked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // Inflated into contentContainer from BaseActivity with attachToRoot true, so the views
        // below can be found with findViewById.
        layoutInflater.inflate(R.layout.activity_pnrsearch, contentContainer, true);
        // Thread.setDefaultUncaughtExceptionHandler is process-wide, so from here on uncaught
        // exceptions on any thread go to this handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, tag));

        pref = new SessionPrefs(this);

        database = BusConnectDatabase.getInstance(this);
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        // The back button lives in this screen's layout, but the reference is kept on the separate
        // base instance.
        base.backButton = (ImageView) findViewById(R.id.back_btn);
        base.backButton.setImageResource(R.drawable.ic_action_back);

        // Forces the keyboard up so the search field can be typed in at once; exceptions here are
        // ignored.
        try {
            InputMethodManager keyboard = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);

            keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        } catch (Exception e) {
        }

        // Read once at creation; a change in prefs later is not seen by this screen until it is
        // created again.
        companyId = pref.getCompanyId();
        branchId = pref.getBranchId();
        userId = pref.getBranchUserId();


        pnrSearchField = (EditText) findViewById(R.id.txtPNRNoSearch);
        pnrNoView = (TextView) findViewById(R.id.txtPNRNo);
        scheduleCodeView = (TextView) findViewById(R.id.tvScheduleCode);
        totalAmountView = (TextView) findViewById(R.id.txtTotalAmount);
        passengerNameView = (TextView) findViewById(R.id.txtName);
        fromView = (TextView) findViewById(R.id.txtFrom);
        toView = (TextView) findViewById(R.id.txtTo);
        timeView = (TextView) findViewById(R.id.txtTime);
        mobileView = (TextView) findViewById(R.id.txtMobile);
        bookingTypeView = (TextView) findViewById(R.id.txtBookingType);
        seatNoView = (TextView) findViewById(R.id.txtSeatNo);
        bookingByView = (TextView) findViewById(R.id.txtBookingBy);
        pickupNameView = (TextView) findViewById(R.id.txtPickupName);
        journeyDateView = (TextView) findViewById(R.id.txtJourneyDate);
        bookingDateView = (TextView) findViewById(R.id.txtBookingDate);
        ticketStatusView = (TextView) findViewById(R.id.txtTicketStatus);
        busNoView = (TextView) findViewById(R.id.txtbusno);
        reportedButton = (Button) findViewById(R.id.btnReported);
        seatContainer = (LinearLayout) findViewById(R.id.ll_seatNo);
        printPdfButton = (Button) findViewById(R.id.btnPrintPdf);
        searchTypeSpinner = (Spinner) findViewById(R.id.spSearchType);
        pnrListView = (RecyclerView) findViewById(R.id.rvPnrList);

        // Position 0 is PNR search and position 1 is mobile/email/name search; the View button
        // checks these positions.
        List<String> strings = new ArrayList<>();
        strings.add("PNR No.");
        strings.add("Mobile/Email/Name");

        ArrayAdapter<String> aa = new ArrayAdapter<>(this, R.layout.spinner_item, strings);
        //Setting the ArrayAdapter data on the Spinner
        searchTypeSpinner.setAdapter(aa);

        searchTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Switching mode clears the field and hides the details; only the PNR mode also
                // hides the result list.
                if (position == 0) {
                    pnrSearchField.setHint("PNR No");
                    pnrListView.setVisibility(View.GONE);
                    pnrDetailLayout.setVisibility(View.GONE);
                    pnrSearchField.setText("");
                } else if (position == 1) {
                    pnrDetailLayout.setVisibility(View.GONE);
                    pnrSearchField.setText("");
                    pnrSearchField.setHint("Mobile/Name/Email");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Both timestamps are only written to the log.
        String timeStamp = DateFormat.getDateTimeInstance().format(new Date());
        String timeStampNew = String.valueOf(System.currentTimeMillis());

        Log.e("TAG_0", "onResponse: PNR_testing" + timeStamp);
        Log.e("TAG_1", "onResponse: PNR_testing" + timeStampNew);

        // On Android M and above the PDF is fetched only when both storage permissions are held;
        // otherwise they are requested with code 470 and the result handler continues.
        printPdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (hasPermissions(Activity_PNRSearch.this, storagePermissions)) {
                        requestTicketPdf();
                    } else {
                        ActivityCompat.requestPermissions(Activity_PNRSearch.this, storagePermissions
                                , 470);

                    }
                } else {

                    requestTicketPdf();

                }


            }
        });

        // Joins the ticked seats, sets seatStatus, and then, depending on prefs, confirms with a
        // simple dialog or opens a dialog with one entry row per seat, with an optional OTP step
        // after either.
        reportedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds the comma list from selectedSeats in list order, so ticked A1 and A3 give
                // "A1,A3".
                StringBuilder strSeatId = new StringBuilder();

                BookedSeat selectedSeat;
                if (selectedSeats.size() > 0) {
                    for (int i = 0; i < selectedSeats.size(); i++) {
                        selectedSeat = selectedSeats.get(i);

                        if (i == 0) {
                            strSeatId = new StringBuilder(selectedSeat.seatName);

                        } else {
                            strSeatId.append(",").append(selectedSeat.seatName);

                        }
                    }
                }

                selectedSeatNos = strSeatId.toString();

                try {

                    // With seatNumbers "A1,A2,A3" and every seat still ticked in build order the
                    // join matches and seatStatus is 1; after unticking A2 it is "A1,A3" and 2. A
                    // seat unticked and ticked again is appended at the end, so "A1,A3,A2" also
                    // gives 2.
                    if (selectedSeatNos.equals(seatNumbers)) {
                        seatStatus = 1;
                    } else {
                        seatStatus = 2;
                    }
                } catch (Exception e) {
                }


                // With nothing ticked a toast asks for a seat selection and no dialog opens.
                if (selectedSeatNos != null && !selectedSeatNos.equals("")) {

                    // With neither temperature capture nor RT-PCR capture set to "1", a yes/no
                    // dialog is enough and no per-seat entries are collected.
                    if (!pref.getIsCaptureTemp().equals("1") && !pref.getCaptureRtPcrReport().equals(
                            "1")) {
                        new AlertDialog.Builder(Activity_PNRSearch.this)
                                .setTitle("Reported Seat")
                                .setMessage("Are You Sure Want To Set Seat Reported?")
                                .setCancelable(false)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {


                                        // The OTP step clears seatAdapter so showOtpDialog sends
                                        // an empty detail string; without OTP the request goes out
                                        // at once with "" as details.
                                        if (pref.getIsAskOtpOnReporting() == 1) {
                                            seatAdapter = null;
                                            showOtpDialog();
                                        } else {
                                            progressHelper.show();

                                            SeatPickUpRequest requestMain = new SeatPickUpRequest(companyId,
                                                    branchId, userId, Integer.parseInt(adultCount), Integer.parseInt(childCount),
                                                    database.getBusConnectDao().getIdByName(fromStation), database.getBusConnectDao().getIdByName(toStation),
                                                    seatStatus, pnrNo, "YOUR_API_HASH_KEY", selectedSeatNos, "", pref.getOsDeviceId(), pref.getRegId(), "0", otp);
                                            submitPickUp(requestMain, null);

                                        }
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                                .setIcon(R.drawable.ic_launcher)
                                .show();
                    } else {
                        // A single seat has no comma, so it is added whole; otherwise the list is
                        // split into one name per row.
                        final List<String> seatNoList = new ArrayList<>();

                        if (selectedSeatNos.contains(",")) {

                            seatNoList.addAll(Arrays.asList(selectedSeatNos.split(",")));
                        } else {
                            seatNoList.add(selectedSeatNos);
                        }

                        try {
                            Dialog reportedDialog = new Dialog(Activity_PNRSearch.this);
                            reportedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            reportedDialog.setCancelable(false);
                            reportedDialog.setContentView(R.layout.dialog_seat_reported_custom);

                            RecyclerView rvSeatList = reportedDialog.findViewById(R.id.recycler_view_seat_list);
                            rvSeatList.setLayoutManager(new LinearLayoutManager(Activity_PNRSearch.this));

                            ImageView imageViewClose = reportedDialog.findViewById(R.id.img_close);
                            Button btnReported = reportedDialog.findViewById(R.id.btn_Reported);

                            TextView txtLable = reportedDialog.findViewById(R.id.txt_pnr_number);
                            txtLable.setText("PNR No. - " + pnrNo);

                            TextView txtLable2 = reportedDialog.findViewById(R.id.txt_label);
                            txtLable2.setText(pref.getTempLabel());


                            // One editable row per ticked seat; the item click callback does
                            // nothing.
                            final EditableItemAdapter entryAdapter = new EditableItemAdapter(Activity_PNRSearch.this, seatNoList, new EditableItemAdapter.OnItemClickListener() {

                                @Override
                                public void onItemClick(String item, int position) {

                                }
                            });
                            rvSeatList.setAdapter(entryAdapter);
                            // Kept in the field so showOtpDialog can rebuild the detail string
                            // from these rows after this dialog closes.
                            seatAdapter = entryAdapter;
                            btnReported.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Runs the same row checks and
                                    // "fieldName,hint,amount,maxLength|" format as showOtpDialog,
                                    // stopping at the first row that fails.
                                    if (entryAdapter.getItemCount() > 0) {

                                        StringBuilder sb = new StringBuilder();
                                        for (int i = 0; i < entryAdapter.getEntries().size(); i++) {
                                            if ((pref.getIsCaptureTemp().equals("1") && entryAdapter.getEntries().get(i).getAmount() < 0)
                                                    || entryAdapter.getEntries().get(i).getAmount() > 120) {
                                                entryAdapter.getEntries().get(i).getEmailInput().setError("Temp Between 0 and 120");
                                                entryAdapter.getEntries().get(i).getEmailInput().requestFocus();
                                                return;

                                            } else {

                                                sb.append(entryAdapter.getEntries().get(i).getFieldName());
                                                sb.append(",");
                                                sb.append(entryAdapter.getEntries().get(i).getHint());
                                                sb.append(",");
                                                sb.append(entryAdapter.getEntries().get(i).getAmount());
                                                sb.append(",");
                                                sb.append(entryAdapter.getEntries().get(i).getMaxLength());
                                                sb.append("|");
                                            }
                                        }
                                        // Closed before the OTP step. On that path the string
                                        // built here is dropped and showOtpDialog rebuilds it from
                                        // seatAdapter.
                                        reportedDialog.dismiss();
                                        if (pref.getIsAskOtpOnReporting() == 1) {
                                            showOtpDialog();
                                        } else {

                                            progressHelper.show();

                                            // The substring cuts the trailing "|" left by the last
                                            // row.
                                            SeatPickUpRequest requestMain = new SeatPickUpRequest(companyId,
                                                    branchId, userId, Integer.parseInt(adultCount), Integer.parseInt(childCount),
                                                    database.getBusConnectDao().getIdByName(fromStation), database.getBusConnectDao().getIdByName(toStation),
                                                    seatStatus, pnrNo, "YOUR_API_HASH_KEY", selectedSeatNos, (sb.toString()).substring(0, sb.toString().length() - 1), pref.getOsDeviceId(), pref.getRegId(), "0", otp);

                                            submitPickUp(requestMain, null);

                                        }
                                    }
                                }
                            });

                            imageViewClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reportedDialog.dismiss();
                                }
                            });
                            if (reportedDialog.getWindow() != null) {
                                reportedDialog.getWindow().
                                        setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            }

                            reportedDialog.show();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Please select seats for requested action.", Toast.LENGTH_LONG).show();
                }

            }
        });

        // Hidden right away when prefs turn off non-reported; a later PNR search applies the same
        // pref again after its own visibility check.
        nonReportedButton = (Button) findViewById(R.id.btnNonReported);

        if (pref.getGaAllowNonReported().equals("0")) {
            nonReportedButton.setVisibility(View.GONE);
        }
        nonReportedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the ticked seats the same way as the reported handler, but does not touch
                // seatStatus.
                StringBuilder strSeatId = new StringBuilder();

                BookedSeat bookedSeat = null;
                for (int i = 0; i < selectedSeats.size(); i++) {
                    bookedSeat = selectedSeats.get(i);

                    if (i == 0) {
                        strSeatId = new StringBuilder(bookedSeat.seatName);

                    } else {
                        strSeatId.append(",").append(bookedSeat.seatName);

                    }
                }

                selectedSeatNos = strSeatId.toString();

                if (selectedSeatNos != null && !selectedSeatNos.equals("")) {

                    EditText et;
                    FrameLayout container;
                    // A single-line remarks field, limited to 98 characters, is added only when
                    // prefs ask for remarks; the FrameLayout gives it a left margin inside the
                    // dialog.
                    if (pref.getIsNonReportedRemarks().equals("1")) {
                        et = new EditText(Activity_PNRSearch.this);

                        et.setHint("Remarks");
                        et.setSingleLine();
                        et.setMaxLines(1);
                        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(98)});

                        container = new FrameLayout(Activity_PNRSearch.this);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
                        et.setLayoutParams(params);
                        container.addView(et);
                    } else {
                        // With remarks off et stays null. Every later check tests the pref first,
                        // so the && short-circuits before et is read.
                        container = null;
                        et = null;
                    }

                    AlertDialog dialog;
                    // This pref adds a "Non Reported With Message" button, which sends "1"; the
                    // other layout only has "Non Reported", which sends "0".
                    if (pref.getShowButtonNonReportedWithMsg().equals("1")) {
                        dialog = new AlertDialog.Builder(Activity_PNRSearch.this)
                                .setTitle("Non Reported Seat")
                                .setView(container)
                                .setMessage("Are You Sure Want To Set Seat NonReported?")
                                .setPositiveButton("Non Reported With Message", null) //Set to null. We override the onclick
                                .setNeutralButton("Non Reported", null)
                                .setNegativeButton("No", null)
                                .setCancelable(false)
                                .setIcon(R.drawable.ic_launcher)
                                .show();

                        final EditText finalEt = et;
                        final AlertDialog finalDialog = dialog;

                        // Listeners are set on the buttons of the shown dialog, not through the
                        // builder, so a click that fails the remarks check leaves the dialog open;
                        // each handler closes it itself with cancel.
                        Button buttonPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        buttonPositive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Goes on unless remarks are required and the trimmed text is
                                // empty; remarks off stores "" and goes on.
                                if (!(pref.getIsNonReportedRemarks().equals("1")
                                        && TextUtils.isEmpty(finalEt.getText().toString().trim()))) {


                                    finalDialog.cancel();
                                    if (pref.getIsNonReportedRemarks().equals("1")) {

                                        remarks = finalEt.getText().toString().trim();
                                    } else {
                                        remarks = "";
                                    }

                                    submitNonPickUp("1");
                                } else {
                                    finalEt.setError("Enter Remarks...");
                                }


                            }
                        });
                        Button buttonNeutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                        buttonNeutral.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (!(pref.getIsNonReportedRemarks().equals("1") && TextUtils.isEmpty(finalEt.getText().toString().trim()))) {

                                    finalDialog.cancel();
                                    if (pref.getIsNonReportedRemarks().equals("1")) {

                                        remarks = finalEt.getText().toString().trim();
                                    } else {
                                        remarks = "";
                                    }
                                    submitNonPickUp("0");
                                } else {
                                    finalEt.setError("Enter Remarks...");
                                }


                            }
                        });


                    } else {
                        // Without the with-message pref only "Non Reported" and "No" are offered,
                        // with the same remarks rule.
                        dialog = new AlertDialog.Builder(Activity_PNRSearch.this)
                                .setTitle("Non Reported Seat")
                                .setView(container)
                                .setMessage("Are You Sure Want To Set Seat NonReported?")
                                .setNeutralButton("Non Reported", null)
                                .setNegativeButton("No", null)
                                .setCancelable(false)
                                .setIcon(R.drawable.ic_launcher)
                                .show();

                        final EditText finalEt1 = et;
                        final AlertDialog finalDialog1 = dialog;


                        Button buttonNeutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                        buttonNeutral.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (!(pref.getIsNonReportedRemarks().equals("1") && TextUtils.isEmpty(finalEt1.getText().toString().trim()))) {


                                    finalDialog1.cancel();
                                    if (pref.getIsNonReportedRemarks().equals("1")) {

                                        remarks = finalEt1.getText().toString().trim();
                                    } else {
                                        remarks = "";
                                    }
                                    submitNonPickUp("0");
                                } else {
                                    finalEt1.setError("Enter Remarks...;");
                                }


                            }
                        });

                    }

                    // The negative button only closes the dialog, with no request.
                    final AlertDialog finalDialog2 = dialog;
                    Button buttonNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    buttonNegative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalDialog2.cancel();
                        }
                    });

                } else {
                    Toast.makeText(getApplicationContext(),
                            "Please select seats for requested action.", Toast.LENGTH_LONG).show();
                }

            }
        });

        // Found after the listeners that use it were attached; they read it only when their events
        // fire.
        pnrDetailLayout = (LinearLayout) findViewById(R.id.linearPNRDetail);
        viewDetailButton = (Button) findViewById(R.id.btnViewPNRDetail);
        scanButton = (Button) findViewById(R.id.btnScan);
        // Opens the barcode scanner if the camera is allowed. Otherwise it requests the camera
        // with code 101, first showing a rationale dialog when Android says one is due.
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(Activity_PNRSearch.this, Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale
                            (Activity_PNRSearch.this, Manifest.permission.CAMERA)) {

                        final AlertDialog.Builder builder = new AlertDialog.Builder(Activity_PNRSearch.this);
                        builder.setTitle("Permission Request")
                                .setMessage("permission Camera rationale")
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //re-request
                                        ActivityCompat.requestPermissions(Activity_PNRSearch.this,
                                                new String[]{Manifest.permission.CAMERA},
                                                101);
                                    }
                                }).setIcon(R.drawable.ic_launcher).show();
                    } else {
                        ActivityCompat.requestPermissions
                                (Activity_PNRSearch.this,
                                        new String[]{Manifest.permission.CAMERA},
                                        101);
                    }
                } else {


                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        View view = getCurrentFocus();

                        // When nothing has focus a new View is used, so the hide call still has a
                        // view to take a window token from.
                        if (view == null)
                            view = new View(Activity_PNRSearch.this);

                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    } catch (Exception e) {
                    }

                    // Code 108 sends the scanned text back to onActivityResult.
                    Intent startScan = new Intent(Activity_PNRSearch.this, BarCodeScannerActivity.class);
                    startActivityForResult(startScan, 108);

                }
            }
        });
        pnrSearchField.requestFocus();
        // An empty field shows a mode-specific toast; otherwise spinner position 0 runs the PNR
        // search and 1 runs the mobile/email/name search.
        viewDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (searchTypeSpinner.getSelectedItemPosition() == 0 && pnrSearchField.getText().toString().trim().length() <= 0) {
                    Toast.makeText(Activity_PNRSearch.this, "Please enter valid PNR No", Toast.LENGTH_LONG).show();

                } else if (searchTypeSpinner.getSelectedItemPosition() == 1 && TextUtils.isEmpty(pnrSearchField.getText().toString().trim())) {
                    Toast.makeText(Activity_PNRSearch.this, "Enter Mobile/Name/Email", Toast.LENGTH_SHORT).show();
                } else if (searchTypeSpinner.getSelectedItemPosition() == 0) {
                    searchPnrByNumber(pnrSearchField.getText().toString().trim());
                } else if (searchTypeSpinner.getSelectedItemPosition() == 1) {
                    //search by mobile
                    searchPnrByMobileEmailName();
                }

            }
        });

        // Unregisters the download receiver and closes the screen; the exception thrown for a
        // receiver that isn't registered is printed and ignored.
        base.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try {


                    if (downloadReceiver != null) {


                        unregisterReceiver(downloadReceiver);
                    }

                } catch (IllegalArgumentException ignored) {
                    ignored.printStackTrace();
                }
                Activity_PNRSearch.this.finish();
            }
        });


    }

    /**
     * Code 101 opens the scanner once the camera is granted, and code 470 fetches the PDF once
     * storage is granted; other codes, including the 100 used for calling, are not handled here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            // Received permission result for camera permission.
            // We have been granted the camera permission, so open the camera.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Intent startScan = new Intent(this, BarCodeScannerActivity.class);
                startActivityForResult(startScan, 108);

            } else {
                // We have not been granted the camera permission, so we need
                // to inform the user that they will be unable to use some
                // features of the app.
                Toast.makeText(this, "Please give camera permission", Toast.LENGTH_LONG).show();
            }

        } else if (requestCode == 470) {// Received permission result for storage permission.
            // Both storage grants are needed; a partial or empty result shows the dialog whose
            // only button closes this screen.
            if (grantResults.length == 2
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                requestTicketPdf();
            } else {
                showStoragePermissionDialog();
            }
        }

    }
}
