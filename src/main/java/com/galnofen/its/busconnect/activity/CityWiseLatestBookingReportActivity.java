/*
 * Shows a bus trip's latest bookings, grouped by booking time and pickup city, and lets the user
 * share the report as a PDF. onCreate reads the trip ids and the Reported, NonReported and Pending
 * summary strings from the intent extras, shows saved seat summaries from the local database, then
 * calls loadBookingReport. That method posts one request through Retrofit; the success callback
 * fills the header views and builds the map that the RecyclerView adapter displays. The print
 * button calls exportReport, which captures the report layout as a bitmap, writes a PNG, then
 * calls sharePdf to wrap the bitmap in a one-page PDF and offer it to other apps.
 */
package com.galnofen.its.busconnect.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BookingDetailsResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.SeatBooking;

import app.network.ApiClient;
import app.request.PassengerBookingReportRequest;
import app.session.SessionPrefs;
import app.adapters2.BookingReportAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityWiseLatestBookingReportActivity extends BaseActivity {

    /**
     * Each array holds its intent string split on ":", so index 1 is the comma-separated seat list
     * that loadBookingReport counts.
     */
    private String[] pendingParts;
    private String[] nonReportedParts;
    private String[] reportedParts;
    private TextView routeNameView, pickupManNameView, totalSeatsView, reportSummaryView, reportedSummaryView;

    private List<BookingDetailsResponse.BookingItem> bookingItems;

    private ProgressBar progressBar;

    /**
     * These start empty, but onCreate replaces them with the extras, and the response handler
     * joins them into the reported summary.
     */
    private String reportedText = "", nonReportedText = "", pendingText = "";

    private ApiInterface apiService;
    private Button printButton;

    /**
     * A separate BaseActivity instance, used here only to hold the refresh and back icons that
     * onCreate finds in this layout.
     */
    private final BaseActivity baseHelper = new BaseActivity();

    private final String tag = "CityWiseLatestBookingReportActivity";
    private int totalSeats = 0;

    private int fromCityId;
    private int toCityId;

    private TextView driverNameView, driverPhoneOneView, driverPhoneTwoView, driverNameTwoView, pickupManPhoneView;
    /**
     * Keys have the form "bookingDatetime | fromCity". The linked map keeps keys in first-seen
     * order, which after the sort puts groups in descending booking-time order.
     */
    private LinkedHashMap<String, List<BookingDetailsResponse.BookingItem>> bookingsByRoute;

    private RecyclerView reportList;

    private LinearLayout reportLayout;

    private Bundle extras;
    private AlertDialog retryDialog;
    private BusConnectDatabase database;
    private List<SeatBooking> summaryRows;
    private SessionPrefs userSession;
    private boolean hasBookings = false;
    /**
     * Set by exportReport just before sharePdf reads it, so sharePdf must not run before an export
     * has set this path and reportBitmap.
     */
    private String pdfPath;
    private Bitmap reportBitmap;
    private int routeId;
    private int timeId;

    private String pickupManName;
    private String journeyDate;
    private final int defaultCount = 0;

    private String busNo = "";

    /**
     * Starts from the "RouteName" extra and is replaced by the first booking's route name once a
     * report loads.
     */
    private String routeName = "";

    /**
     * Turns reportBitmap into a single-page PDF at pdfPath, then opens the system share chooser
     * for it.
     */
    private void sharePdf() {
        PdfDocument pdfDocument = new PdfDocument();
        // The page is exactly the bitmap's pixel size, so the capture is drawn at 1:1 with no
        // scaling or cropping.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(reportBitmap.getWidth(), reportBitmap.getHeight(), 1).create();
        PdfDocument.Page page = pdfDocument.startPage(pageInfo);

        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        // The page is first filled white, so any transparent pixels in the capture come out white
        // in the PDF.
        paint.setColor(getResources().getColor(R.color.white));
        canvas.drawPaint(paint);

        // The target size equals the source size, so this produces a same-size bitmap rather than
        // resizing it.
        Bitmap bitmap = Bitmap.createScaledBitmap(reportBitmap, reportBitmap.getWidth(), reportBitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        pdfDocument.finishPage(page);

        // Writing to the same path replaces any earlier report for the same bus number and journey
        // date.
        File file = new File(pdfPath);
        try (FileOutputStream out = new FileOutputStream(file)) {
            pdfDocument.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
            pdfDocument.close();
            return;
        }
        // If writing fails, the toast is shown and nothing is shared.
        pdfDocument.close();

        File pdfFile = new File(pdfPath);
        // The authority passed here is the package name, so the manifest must declare a
        // FileProvider with that authority that covers this folder; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri pdfUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName(), pdfFile);

        Intent intent = new Intent();
        // Lets the app chosen from the chooser read the content URI without needing storage
        // permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, pdfUri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Shows a non-cancelable dialog after a failed load. Retry calls loadBookingReport again, and
     * Cancel only closes the dialog.
     */
    private void showRetryDialog() {
        // An earlier dialog still on screen is closed first, so repeated failures never stack
        // several dialogs.
        if (retryDialog != null && retryDialog.isShowing()) {
            retryDialog.dismiss();
        }

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage(getResources().getString(R.string.title_server_response))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.title_retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (retryDialog != null && retryDialog.isShowing()) {
                                retryDialog.dismiss();
                                retryDialog.cancel();
                            }
                            // Retrying goes back through the full load path, so the progress bar
                            // and the touch block are applied again.
                            loadBookingReport();
                        }
                    });

            builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    if (retryDialog != null && retryDialog.isShowing()) {
                        retryDialog.dismiss();
                        retryDialog.cancel();
                    }
                }
            });

            retryDialog = builder.create();
            // Showing a dialog on an activity that is finishing can throw because its window is
            // gone, so the dialog is only shown while the activity is live.
            if (!isFinishing()) {
                retryDialog.show();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Captures the current view as a Bitmap.
     *
     * @param view The view to capture.
     * @return The captured Bitmap.
     */
    private Bitmap captureView(View view) {
        // The view must already be laid out: createBitmap throws IllegalArgumentException when the
        // width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts fully transparent, so the background, or plain white, is
        // painted first so that the exported image is not see-through behind the content.
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Loads the booking report from the server.
     */
    private void loadBookingReport() {
        // Posts the booking-report request and handles the reply on the main thread. Success with
        // data fills the views, a server-side "no data" status shows the server's message and
        // closes the screen on OK, and HTTP or network errors offer a retry.
        progressBar.setVisibility(View.VISIBLE);

        // Block touches while the request is running
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ex) {
        }

        // Company and branch user ids come from the saved session and the trip ids come from the
        // extras, so onCreate must read the extras first. parseInt throws NumberFormatException if
        // the stored route company id is not numeric.
        PassengerBookingReportRequest req = new PassengerBookingReportRequest(
                userSession.getCompanyId(),
                userSession.getBranchUserId(),
                routeId,
                timeId,
                fromCityId,
                toCityId,
                Integer.parseInt(userSession.getRouteCompanyId()),
                journeyDate,
                "YOUR_API_KEY",
                userSession.getIsSameDay()
        );

        Call<BookingDetailsResponse> call = apiService.Get_PassengerBookingReport(req);
        call.enqueue(new Callback<BookingDetailsResponse>() {
            @Override
            public void onResponse(Call<BookingDetailsResponse> call, Response<BookingDetailsResponse> response) {
                // Both callbacks hide the progress bar and clear FLAG_NOT_TOUCHABLE first.
                // Otherwise the screen would stay frozen, and onBackPressed would keep ignoring
                // back presses while the bar is visible.
                progressBar.setVisibility(View.GONE);

                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }

                // This branch needs HTTP 2xx and a parsed body. Any other reply goes to the
                // toast-and-retry path at the bottom.
                if (response.isSuccessful() && response.body() != null) {
                    // Status 1 with at least one item is the only case that is rendered. Any other
                    // status, or an empty list, falls to the dialog that shows the server's
                    // message.
                    if (response.body().getStatus().intValue() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        hasBookings = true;
                        bookingItems = response.body().getData();

                        if (hasBookings) {
                            if (bookingItems != null) {
                                int reportedCount, nonReportedCount, pendingCount;

                                // A blank list counts as 0. Otherwise the count is the number of
                                // comma-separated entries, so "Reported: 4,5,6" gives parts[1] "
                                // 4,5,6" and a count of 3. The source string needs at least one
                                // colon for index 1 to exist.
                                if (reportedParts[1].trim().length() == 0) {
                                    reportedCount = 0;
                                } else {
                                    reportedCount = reportedParts[1].split(",").length;
                                }

                                if (nonReportedParts[1].trim().length() == 0) {
                                    nonReportedCount = 0;
                                } else {
                                    nonReportedCount = nonReportedParts[1].split(",").length;
                                }

                                if (pendingParts[1].trim().length() == 0) {
                                    pendingCount = 0;
                                } else {
                                    pendingCount = pendingParts[1].split(",").length;
                                }

                                // The reset stops a reload from adding onto the previous total.
                                // Each item's seat count is a numeric string, so items "2" and "3"
                                // give 5, and a non-numeric value throws NumberFormatException.
                                totalSeats = 0;
                                for (int j = 0; j < bookingItems.size(); j++) {
                                    totalSeats = totalSeats + Integer.parseInt(bookingItems.get(j).getTotalSeats());
                                }

                                totalSeatsView.setText("Total Seats: " + totalSeats);
                                reportedSummaryView.setText(reportedText + "\n" + nonReportedText + "\n" + pendingText +
                                        "\n\nReported Seat :" + reportedCount + "\nNonReported Seat : " + nonReportedCount +
                                        "\nPending Seat : " + pendingCount + "\nTotal Seats : " + totalSeats);

                                // All header fields come from the first item in the server's
                                // order, because the list is only sorted further down.
                                if (bookingItems.get(0).getPickupManName() != null && !bookingItems.get(0).getPickupManName().equals("") && bookingItems.get(0).getPickupManName().length() > 0) {
                                    pickupManNameView.setVisibility(View.VISIBLE);
                                    pickupManNameView.setText("PickupManName:  " + bookingItems.get(0).getPickupManName() + " - " + bookingItems.get(0).getPickupManPhone());
                                } else {
                                    pickupManNameView.setVisibility(View.GONE);
                                }

                                if (bookingItems.get(0).getPickupManPhone() != null && !bookingItems.get(0).getPickupManPhone().equals("") && bookingItems.get(0).getPickupManPhone().length() > 0) {
                                    pickupManPhoneView.setVisibility(View.VISIBLE);
                                    pickupManPhoneView.setText(bookingItems.get(0).getPickupManPhone());
                                    // The second setText replaces the plain number with an
                                    // underlined copy. With the blue colour, this marks the number
                                    // as tappable.
                                    pickupManPhoneView.setText(Html.fromHtml("<u>" + bookingItems.get(0).getPickupManPhone() + "</u>"));
                                    pickupManPhoneView.setTextColor(Color.BLUE);

                                    // The dial listeners use the number read here, before the
                                    // sort below, so they dial the number shown.
                                    // ACTION_DIAL only opens the dialer, so no call permission is
                                    // needed.
                                    final String pickupManPhone = bookingItems.get(0).getPickupManPhone();
                                    pickupManPhoneView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                            callIntent.setData(Uri.parse("tel:" + pickupManPhone));
                                            startActivity(callIntent);
                                        }
                                    });
                                } else {
                                    pickupManPhoneView.setVisibility(View.GONE);
                                }

                                // A missing or empty route name or bus number becomes "", so the
                                // header never shows "null". busNo also names the exported files.
                                if (bookingItems.get(0).getRouteName() != null && !bookingItems.get(0).getRouteName().equals("") && bookingItems.get(0).getRouteName().length() > 0) {
                                    routeName = bookingItems.get(0).getRouteName();
                                } else {
                                    routeName = "";
                                }

                                if (bookingItems.get(0).getBusNo() != null && !bookingItems.get(0).getBusNo().equals("") && bookingItems.get(0).getBusNo().length() > 0) {
                                    busNo = bookingItems.get(0).getBusNo();
                                } else {
                                    busNo = "";
                                }

                                // This overwrites the route and bus number taken from the extras,
                                // so from here on the export file names use the server's bus
                                // number.
                                routeNameView.setText("RouteName:  " + routeName + "\nBusNo:  " + busNo);

                                if (bookingItems.get(0).getDMDriverName1() != null && !bookingItems.get(0).getDMDriverName1().equals("") && bookingItems.get(0).getDMDriverName1().length() > 0) {
                                    driverNameView.setVisibility(View.VISIBLE);
                                    driverNameView.setText("Driver 1:  " + bookingItems.get(0).getDMDriverName1() + " - ");
                                } else {
                                    driverNameView.setVisibility(View.GONE);
                                }

                                if (bookingItems.get(0).getDriver2Ph() != null && !bookingItems.get(0).getDriver2Ph().equals("") && bookingItems.get(0).getDriver2Ph().length() > 0) {
                                    driverPhoneTwoView.setVisibility(View.VISIBLE);
                                    driverPhoneTwoView.setText(bookingItems.get(0).getDriver2Ph());
                                    driverPhoneTwoView.setText(Html.fromHtml("<u>" + bookingItems.get(0).getDriver2Ph() + "</u>"));
                                    driverPhoneTwoView.setTextColor(Color.BLUE);
                                    final String driver2Phone = bookingItems.get(0).getDriver2Ph();
                                    driverPhoneTwoView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                            callIntent.setData(Uri.parse("tel:" + driver2Phone));
                                            startActivity(callIntent);
                                        }
                                    });
                                } else {
                                    driverPhoneTwoView.setVisibility(View.GONE);
                                }

                                if (bookingItems.get(0).getDMDriverName2() != null && !bookingItems.get(0).getDMDriverName2().equals("") && bookingItems.get(0).getDMDriverName2().length() > 0) {
                                    driverNameTwoView.setVisibility(View.VISIBLE);
                                    driverNameTwoView.setText("Driver 2:  " + bookingItems.get(0).getDMDriverName2() + " - ");
                                } else {
                                    driverNameTwoView.setVisibility(View.GONE);
                                }

                                if (bookingItems.get(0).getDriver1Ph() != null && !bookingItems.get(0).getDriver1Ph().equals("") && bookingItems.get(0).getDriver1Ph().length() > 0) {
                                    driverPhoneOneView.setVisibility(View.VISIBLE);
                                    driverPhoneOneView.setText(Html.fromHtml("<u>" + bookingItems.get(0).getDriver1Ph() + "</u>"));
                                    driverPhoneOneView.setTextColor(Color.BLUE);
                                    final String driver1Phone = bookingItems.get(0).getDriver1Ph();
                                    driverPhoneOneView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                            callIntent.setData(Uri.parse("tel:" + driver1Phone));
                                            startActivity(callIntent);
                                        }
                                    });
                                } else {
                                    driverPhoneOneView.setVisibility(View.GONE);
                                }

                                // A new map on every successful load, so a refresh rebuilds the
                                // groups instead of adding to the old ones.
                                bookingsByRoute = new LinkedHashMap<>();

                                try {
                                    // The comparator puts o2 before o1, so items come out in
                                    // descending order of getBookingDatetime24. If the compare
                                    // throws, for example on a null value, the error is swallowed
                                    // and the list order is not guaranteed.
                                    Collections.sort(bookingItems, new Comparator<BookingDetailsResponse.BookingItem>() {
                                        @Override
                                        public int compare(BookingDetailsResponse.BookingItem o1, BookingDetailsResponse.BookingItem o2) {
                                            return o2.getBookingDatetime24().compareTo(o1.getBookingDatetime24());
                                        }
                                    });
                                } catch (Exception ex) {
                                }

                                // Items with an empty booking time or pickup city are left out of
                                // every group, so they never reach the adapter even though their
                                // seats were counted in the total.
                                for (BookingDetailsResponse.BookingItem booking : bookingItems) {
                                    if (!TextUtils.isEmpty(booking.getBookingDatetime()) && !TextUtils.isEmpty(booking.getFromCity())) {
                                        List<BookingDetailsResponse.BookingItem> bookingGroup;

                                        // Bookings that share both the time and the city go into
                                        // one list. For example, two items at the same time from
                                        // the same city become one key with two bookings, in
                                        // sorted order.
                                        if (!bookingsByRoute.containsKey(booking.getBookingDatetime() + " | " + booking.getFromCity())) {
                                            bookingGroup = new ArrayList<>();
                                            bookingGroup.add(booking);
                                            bookingsByRoute.put(booking.getBookingDatetime() + " | " + booking.getFromCity(), bookingGroup);
                                        } else if (bookingsByRoute != null && bookingsByRoute.size() > 0) {
                                            bookingGroup = bookingsByRoute.get(booking.getBookingDatetime() + " | " + booking.getFromCity());
                                            bookingGroup.add(booking);
                                            bookingsByRoute.put(booking.getBookingDatetime() + " | " + booking.getFromCity(), bookingGroup);
                                        }
                                    }
                                }

                                // With no groups (every item was skipped), no new adapter is set,
                                // so the list keeps whatever adapter it had before.
                                if (bookingsByRoute != null && bookingsByRoute.size() > 0) {
                                    BookingReportAdapter adapter = new BookingReportAdapter(CityWiseLatestBookingReportActivity.this, bookingsByRoute);
                                    reportList.setAdapter(adapter);
                                }
                            }
                        }
                    } else {
                        // The old rows are cleared so that a failed reload does not leave stale
                        // bookings under the message dialog.
                        reportList.setAdapter(null);

                        AlertDialog.Builder builder = new AlertDialog.Builder(CityWiseLatestBookingReportActivity.this);
                        builder.setMessage(response.body().getMessage());
                        builder.setTitle("City Wise Latest Booking");
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Acknowledging the server's message closes this screen, because
                                // there is no report to show.
                                finish();
                            }
                        });

                        AlertDialog dialog = builder.create();
                        if (!isFinishing()) {
                            dialog.show();
                        }
                    }
                } else {
                    // HTTP errors and empty bodies are handled the same way as network failures:
                    // the list is cleared, a toast is shown and the retry dialog opens.
                    reportList.setAdapter(null);
                    Toast.makeText(CityWiseLatestBookingReportActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    showRetryDialog();
                }
            }

            @Override
            public void onFailure(Call<BookingDetailsResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                }
                reportList.setAdapter(null);
                Toast.makeText(CityWiseLatestBookingReportActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                showRetryDialog();
            }
        });
    }

    /**
     * Saves a PNG of the report layout to Downloads/BusConnectReport, then shares it as a PDF
     * through sharePdf. The file names combine busNo and the JOURNEY_DATE extra, so they read as
     * "BookingReport Bus No.<busNo> Dt. <date>". The two branches differ only in the runtime
     * permission check on API 23 and above.
     */
    private void exportReport() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When write permission is missing, the user is asked for it, with an explanation
            // dialog first if the system says one should be shown, and nothing is exported on this
            // call.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new AlertDialog.Builder(this)
                            .setTitle("Permission Request")
                            .setMessage("permission Required")
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(CityWiseLatestBookingReportActivity.this,
                                            new String[]{
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                            }
                                            , 0);
                                }
                            })
                            .setIcon(R.drawable.ic_launcher)
                            .show();
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            }
                            , 0);
                }
                // Returns before any file is touched; once permission is granted, the export only
                // happens on a later call of this method.
                return;
            }

            // mkdir creates only this last folder and its result is ignored; if it fails, the PNG
            // write below fails inside its catch.
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/BusConnectReport/");
            if (!folder.exists()) {
                folder.mkdir();
            }

            pdfPath = folder.getAbsolutePath();
            // JOURNEY_DATE is read again from the intent here, and busNo is whatever the last
            // successful load set, so the name matches the report on screen.
            pdfPath = pdfPath + "/BookingReport Bus No."+busNo+" Dt. "+getIntent().getExtras().getString("JOURNEY_DATE")+".pdf";

            String path = folder.getAbsolutePath();
            String name = "BookingReport Bus No."+busNo+" Dt. "+getIntent().getExtras().getString("JOURNEY_DATE")+".png";
            File file = new File(path, name);

            // Captures the layout as currently drawn, so exporting before a load finishes saves
            // whatever the views show at that moment.
            reportBitmap = captureView(reportLayout);

            try {
                FileOutputStream outs = new FileOutputStream(file);
                // PNG is lossless, so the quality value of 100 has no effect on output size. A
                // failed write is only logged, and the PDF share still goes ahead.
                reportBitmap.compress(Bitmap.CompressFormat.PNG, 100, outs);
                outs.flush();
                outs.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The same bitmap feeds the PDF, so the PNG and the PDF show identical content.
            sharePdf();
        }
        else
        {
            // Below API 23, storage permission is granted at install time, so this branch goes
            // straight to saving.
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/BusConnectReport/");
            if (!folder.exists()) {
                folder.mkdir();
            }

            pdfPath = folder.getAbsolutePath();
            pdfPath = pdfPath + "/BookingReport Bus No."+busNo+" Dt. "+getIntent().getExtras().getString("JOURNEY_DATE")+".pdf";

            String path = folder.getAbsolutePath();
            String name = "BookingReport Bus No."+busNo+" Dt. "+getIntent().getExtras().getString("JOURNEY_DATE")+".png";
            File file = new File(path, name);

            reportBitmap = captureView(reportLayout);

            try {
                FileOutputStream outs = new FileOutputStream(file);
                reportBitmap.compress(Bitmap.CompressFormat.PNG, 100, outs);
                outs.flush();
                outs.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            sharePdf();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a request is in flight, so the screen cannot close before the
        // callback touches its views.
        if (progressBar.getVisibility() == View.VISIBLE)
            return;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class supplies contentContainer, and this screen's layout is inflated into it,
        // so every findViewById below searches that inflated content.
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activity_city_wise_latest_booking_report, contentContainer, true);

        // Every uncaught exception from here on, in any thread, goes to CrashReportHandler tagged
        // with this screen's name.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, tag));

        progressBar = (ProgressBar) findViewById(R.id.progressbar_citywise_booking_report);

        totalSeatsView = (TextView) findViewById(R.id.txtTotalBookingSeat);
        routeNameView = (TextView) findViewById(R.id.txtRouteName);
        pickupManNameView = (TextView) findViewById(R.id.txtPickupManName);
        reportSummaryView = (TextView) findViewById(R.id.txtReportSummary);
        reportedSummaryView = (TextView) findViewById(R.id.txtReportedSummary);

        // Shows the refresh icon on the shared toolbar; its click handler at the end of onCreate
        // reloads the report.
        baseHelper.notificationIcon=(ImageView) findViewById(R.id.img_referesh);
        baseHelper.notificationIcon.setVisibility(View.VISIBLE);
        baseHelper.backButton = (ImageView) findViewById(R.id.back_btn);

        baseHelper.backButton.setImageResource(R.drawable.ic_action_back);

        // Kept in a field; exportReport reads JOURNEY_DATE straight from the intent instead.
        extras = getIntent().getExtras();
        database = BusConnectDatabase.getInstance(this);
        userSession = new SessionPrefs(this);
        printButton = (Button) findViewById(R.id.btn_print);
        reportLayout = (LinearLayout) findViewById(R.id.linearLayoutBookingReport);
        driverNameView = (TextView) findViewById(R.id.txtDrivername);
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        driverPhoneTwoView = (TextView) findViewById(R.id.txtDriverphone_two);
        driverNameTwoView = (TextView) findViewById(R.id.txtDrivername_two);
        driverPhoneOneView = (TextView) findViewById(R.id.txtDriverphone_one);
        pickupManPhoneView = (TextView) findViewById(R.id.txtPickupManPhone);

        reportList = (RecyclerView) findViewById(R.id.recycler_report);
        reportList.setLayoutManager(new LinearLayoutManager(this));
        reportList.setItemAnimator(new DefaultItemAnimator());

        baseHelper.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The ids read here are used by the request, and the three summary strings by the seat
        // counts, so this must run before loadBookingReport. "ToCItyID" is the exact key that is
        // read.
        if (extras != null) {
            routeName = extras.getString("RouteName");
            busNo = extras.getString("BUS_NO");
            pickupManName = extras.getString("PickupManName");
            journeyDate = extras.getString("JOURNEY_DATE");
            routeId = extras.getInt("ROUTE_ID");
            timeId = extras.getInt("TIME_ID");
            fromCityId = extras.getInt("FromCityID");
            toCityId = extras.getInt("ToCItyID");
            reportedText = extras.getString("Reported");
            nonReportedText = extras.getString("NonReported");
            pendingText = extras.getString("Pending");

            // The limit of -1 keeps trailing empty strings, so "Pending:" splits into two parts
            // with an empty second part, which later counts as 0 seats instead of failing on index
            // 1.
            reportedParts = reportedText.split(":", -1);
            nonReportedParts = nonReportedText.split(":", -1);
            pendingParts = pendingText.split(":", -1);
        }

        // Local seat-booking rows, each shown on its own line as "name:    detail". With no rows,
        // the summary view keeps its layout text.
        summaryRows = database.getBusConnectDao().getAllSeatBookings();
        if (summaryRows != null && summaryRows.size() > 0) {
            StringBuilder summaryText = new StringBuilder();
            for (int j = 0; j < summaryRows.size(); j++) {
                SeatBooking booking = summaryRows.get(j);
                if (j != 0) {
                    summaryText.append("\n");
                }
                summaryText.append(booking.bookingName).append(":    ").append(booking.bookingSeatDetail);
            }
            reportSummaryView.setText(summaryText.toString());
        }

        // Export captures the views as they are when tapped, so tapping before a report loads
        // shares an empty report.
        printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportReport();
            }
        });

        // The first load starts as soon as the views are wired; the refresh icon repeats the same
        // request with the same extras and session values.
        loadBookingReport();
        baseHelper.notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBookingReport();
            }
        });
    }
}
