/*
 * Loads a passenger booking report for one route, departure time and journey date from a Retrofit
 * service, fills header texts from the first booking, and lists the bookings grouped by pickup
 * time and pickup point. onCreate reads the intent extras into fields and calls
 * fetchBookingReport; the refresh icon and the retry dialog call it again with the same
 * parameters. While a request is running, the progress bar is visible, the window ignores touches
 * and back is ignored. The print button runs saveReportImage, which renders the report layout to a
 * bitmap, writes a PNG, sets pdfPath and bitmap, and then calls sharePdf, which reads both fields,
 * so sharePdf must only run after them.
 */
package com.galnofen.its.busconnect.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfDocument.Page;
import android.graphics.pdf.PdfDocument.PageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BookingDetailsResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import app.adapters2.PickupWiseBookingReportAdapter;
import app.network.ApiClient;
import app.request.PassengerBookingReportRequest;
import app.session.SessionPrefs;
import app.ui.binding.BookingReportBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class BookingReportAPIActivity extends BaseActivity {

    /**
     * A separate BaseActivity instance that only holds the refresh icon and back button; both are
     * looked up with this activity's findViewById, so they belong to this screen's layout.
     */
    private final BaseActivity baseHelper = new BaseActivity();

    private SessionPrefs session;

    /**
     * Filled from the intent extras and sent unchanged in every report request; Bundle.getInt
     * gives 0 for a missing key.
     */
    private int routeId, timeId, fromCityId, toCityId;
    /**
     * Sent in the request; the export file names read JOURNEY_DATE from the intent extras again
     * rather than from this field.
     */
    private String journeyDate;

    private BookingReportBinding binding;

    private ApiInterface apiService;

    /**
     * Data list of the last successful non-empty response. Element 0 supplies all header and
     * summary texts, and the dial listeners read element 0 when tapped, so after a refresh they
     * use the new list.
     */
    private List<BookingDetailsResponse.BookingItem> bookingList;

    /**
     * Set by saveReportImage from captureView and read by sharePdf to size and draw the PDF page.
     */
    private Bitmap bitmap;

    /**
     * Full PDF path built by saveReportImage just before it calls sharePdf.
     */
    private String pdfPath;
    /**
     * Reset to 0 at the start of each fetch, then summed from each item's TotalSeats string.
     */
    private int totalSeats = 0;
    /**
     * The retry dialog currently built; showRetryDialog dismisses it before building a new one, so
     * repeated failures do not stack its dialogs.
     */
    private AlertDialog alertDialog = null;

    private boolean hasData = false;

    /**
     * Start as the extras' values and are replaced by the first booking's route name and bus
     * number, or "" when those are blank; busNo is part of both export file names.
     */
    private String routeName = "";
    private String busNo = "";

    /**
     * Keys are "pickupTime | pickupPoint" in first-seen order, values are the bookings with that
     * key in response order. Example: items at 07:00/A, 07:30/B, 07:00/A give two keys, "07:00 |
     * A" holding two items and "07:30 | B" holding one.
     */
    private LinkedHashMap<String, List<BookingDetailsResponse.BookingItem>> hashMap;

    @Override
    public void onBackPressed() {

        // The progress bar is only visible between the start of a request and its callback, so
        // back is swallowed exactly while touches are also blocked.
        if (binding.progressBar.getVisibility() == View.VISIBLE) {
            // back is ignored while the report is loading
        } else {
            this.finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the report layout into the base activity's content container, attaching it
        // there.
        binding = BookingReportBinding.inflate(layoutInflater, contentContainer, true);


        // Sets the process-wide default handler, so uncaught exceptions on any thread go to
        // CrashReportHandler from now on.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, "Activity_BookingReport API"));

        // One service instance is created here and reused for every fetch.
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);

        // The toolbar icon is shown and used as the reload trigger further down.
        baseHelper.notificationIcon = findViewById(R.id.img_referesh);
        baseHelper.notificationIcon.setVisibility(View.VISIBLE);

        baseHelper.backButton = findViewById(R.id.back_btn);
        baseHelper.backButton.setImageResource(R.drawable.ic_action_back);


        // Extras may be null; the ids then stay 0 and journeyDate stays null for the request.
        Bundle extraBundle = getIntent().getExtras();

        session = new SessionPrefs(BookingReportAPIActivity.this);

        baseHelper.backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BookingReportAPIActivity.this.finish();

            }
        });

        if (extraBundle != null) {

            // Keys are case-sensitive and must match the launching intent exactly, including
            // "ToCItyID".
            routeName = extraBundle.getString("RouteName");
            busNo = extraBundle.getString("BUS_NO");
            journeyDate = extraBundle.getString("JOURNEY_DATE");

            routeId = extraBundle.getInt("ROUTE_ID");
            timeId = extraBundle.getInt("TIME_ID");
            fromCityId = extraBundle.getInt("FromCityID");
            toCityId = extraBundle.getInt("ToCItyID");


        }

        // Exports whatever the report layout currently shows, including before the first response
        // arrives.
        binding.printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveReportImage();

            }
        });


        // The first load starts at once; the refresh icon below repeats it with the same fields.
        fetchBookingReport();

        baseHelper.notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fetchBookingReport();

            }
        });
    }

    /**
     * Needs bitmap and pdfPath set by saveReportImage. Builds a one-page PDF whose page equals the
     * bitmap size, so a 1080×2400 capture gives a 1080×2400 page with the image drawn at the
     * origin on a white fill, then writes it and opens a share chooser for it.
     */
    private void sharePdf() {


        PdfDocument document = new PdfDocument();

        // create a page description
        PageInfo pageInfo = new PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();

        // start a page
        Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.white));
        // Fills the whole page white first, so transparent pixels of the capture appear white in
        // the PDF.
        canvas.drawPaint(paint);

        // Requested at the bitmap's own width and height, so the drawn image keeps the captured
        // size.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);

        paint.setColor(Color.BLUE);
        canvas.drawBitmap(scaledBitmap, 0, 0, null);
        document.finishPage(page);


        // Writes to pdfPath, replacing any earlier export with the same bus number and date.
        File myFile = new File(pdfPath);

        try (FileOutputStream pdfOut = new FileOutputStream(myFile)) {
            // If the write fails, a toast is shown and nothing is shared.
            document.writeTo(pdfOut);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something wrong: " + e.toString(),
                    Toast.LENGTH_LONG).show();
            document.close();
            return;
        }

        // close the document
        document.close();

        File file = new File(pdfPath);


        // The authority is the package name, so the manifest's FileProvider must use that
        // authority and its paths must cover the report folder; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri pathUri = FileProvider.getUriForFile(BookingReportAPIActivity.this, getPackageName(), file);

        Intent pdfIntent = new Intent();
        // The read grant on the intent lets the receiving app open the content URI it gets as
        // EXTRA_STREAM.
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        pdfIntent.setAction(Intent.ACTION_SEND);

        pdfIntent.setType("application/pdf");
        pdfIntent.putExtra(Intent.EXTRA_STREAM, pathUri);
        Intent shareIntent = Intent.createChooser(pdfIntent, "Share");

        // Grants read and write access to the URI for each package the package manager resolves
        // for the chooser intent.
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resInfoList) {

            String packageName = resolveInfo.activityInfo.packageName;

            grantUriPermission(packageName, pathUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        }

        startActivity(shareIntent);

    }

    /**
     * Shows a non-cancelable dialog after a failed request: Retry closes it and fetches again with
     * the same parameters, Cancel only closes it. Any exception while building or showing is
     * swallowed, so a failed dialog does not crash the callback; the refresh icon still works.
     */
    private void showRetryDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(BookingReportAPIActivity.this);

            alertDialogBuilder
                    .setMessage(getResources().getString(R.string.title_server_response))
                    .setCancelable(false)

                    .setPositiveButton(getResources().getString(R.string.title_retry), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Both listeners close the dialog through the stored field, which
                            // showRetryDialog set to the dialog they belong to.
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                                alertDialog.cancel();
                            }

                            fetchBookingReport();

                        }
                    });
            alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                        alertDialog.cancel();
                    }

                }
            });

            alertDialog = alertDialogBuilder.create();
            // Showing a dialog on a finishing activity's window can throw, so it is skipped then.
            if (!BookingReportAPIActivity.this.isFinishing()) {

                alertDialog.show();
            }
        } catch (Exception ignored) {

        }
    }


    /**
     * Renders a view into a new ARGB bitmap at its current laid-out size; a view with zero width
     * or height makes createBitmap throw IllegalArgumentException.
     */
    private Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the view's background first, or white if it has none, so the PNG and PDF have an
        // opaque background under the children drawn next.
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }


    /**
     * Needs a non-empty route company id in session, otherwise only a toast is shown. The id is
     * parsed with Integer.parseInt, so a non-numeric value throws NumberFormatException here. The
     * window stays untouchable until onResponse or onFailure clears the flag; Retrofit on Android
     * delivers both on the main thread, so they can touch views directly.
     */
    private void fetchBookingReport() {
        totalSeats = 0;
        if (TextUtils.isEmpty(session.getRouteCompanyId())) {
            Toast.makeText(BookingReportAPIActivity.this, "Unable to fetch details...", Toast.LENGTH_LONG).show();

        } else {
            binding.progressBar.setVisibility(View.VISIBLE);

            try {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } catch (Exception ignored) {

            }

            PassengerBookingReportRequest fetchMasterRequest =
                    new PassengerBookingReportRequest(Integer.parseInt(session.getRouteCompanyId()), session.getBranchUserId(), routeId, timeId, fromCityId, toCityId, session.getCompanyId(), journeyDate, "YOUR_API_KEY", session.getIsSameDay());

            Call<BookingDetailsResponse> call = apiService.Get_PassengerBookingReport(fetchMasterRequest);
            call.enqueue(new Callback<BookingDetailsResponse>() {
                @Override
                public void onResponse(Call<BookingDetailsResponse> call, Response<BookingDetailsResponse> response) {
                    binding.progressBar.setVisibility(View.GONE);

                    try {

                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    } catch (Exception ignored) {

                    }

                    // Outcomes: HTTP success with a body, status 1 and at least one item fills the
                    // report; a body with status 1 and no items, or any other status, shows the
                    // server message and finishes on OK; a null body, an HTTP error or a network
                    // failure shows a toast and the retry dialog.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {

                            if (response.body().getStatus() == 1) {

                                if (response.body().getData() != null && response.body().getData().size() > 0) {

                                    hasData = true;

                                    if (response.body().getData() != null) {
                                        bookingList = response.body().getData();
                                    }

                                    if (hasData) {

                                        if (bookingList != null) {
                                            // Blank TotalSeats values are skipped, so "2", "3" and
                                            // "" add up to 5; a non-numeric value throws
                                            // NumberFormatException inside the callback.
                                            for (int i = 0; i < bookingList.size(); i++) {

                                                if (!TextUtils.isEmpty(bookingList.get(i).getTotalSeats())) {
                                                    totalSeats = totalSeats + Integer.parseInt(bookingList.get(i).getTotalSeats());
                                                }

                                            }

                                            binding.totalBookingSeatText.setText("Total Seats: " + totalSeats);


                                            // Header texts come only from element 0; values on
                                            // later items are not shown. Each text view is hidden
                                            // when its value is null or empty.
                                            if (bookingList.get(0).getPickupManName() != null && !bookingList.get(0).getPickupManName().equals("") && bookingList.get(0).getPickupManName().length() > 0) {
                                                binding.pickupManNameText.setVisibility(View.VISIBLE);
                                                binding.pickupManNameText.setText("PickupManName:  " + bookingList.get(0).getPickupManName() + " - " + bookingList.get(0).getPickupManPhone());
                                            } else {
                                                binding.pickupManNameText.setVisibility(View.GONE);
                                            }


                                            // The phone is shown underlined in blue and opens the
                                            // dialer on tap; ACTION_DIAL only fills the number in
                                            // and places no call.
                                            if (bookingList.get(0).getPickupManPhone() != null && !bookingList.get(0).getPickupManPhone().equals("") && bookingList.get(0).getPickupManPhone().length() > 0) {
                                                binding.pickupManPhoneText.setVisibility(View.VISIBLE);
                                                binding.pickupManPhoneText.setText(bookingList.get(0).getPickupManPhone());

                                                binding.pickupManPhoneText.setText(Html.fromHtml("<u>" + bookingList.get(0).getPickupManPhone() + "</u>"));
                                                binding.pickupManPhoneText.setTextColor(Color.BLUE);

                                                binding.pickupManPhoneText.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                                        // Reads bookingList when tapped, not when the
                                                        // listener was set.
                                                        callIntent.setData(Uri.parse("tel:" + bookingList.get(0).getPickupManPhone()));
                                                        startActivity(callIntent);

                                                    }
                                                });


                                            } else {
                                                binding.pickupManPhoneText.setVisibility(View.GONE);
                                            }

                                            // A blank route name or bus number becomes "", which
                                            // also clears any value taken from the extras.
                                            if (bookingList.get(0).getRouteName() != null && !bookingList.get(0).getRouteName().equals("") && bookingList.get(0).getRouteName().length() > 0) {

                                                routeName = bookingList.get(0).getRouteName();

                                            } else {
                                                routeName = "";
                                            }

                                            if (bookingList.get(0).getBusNo() != null && !bookingList.get(0).getBusNo().equals("") && bookingList.get(0).getBusNo().length() > 0) {

                                                busNo = bookingList.get(0).getBusNo();

                                            } else {
                                                busNo = "";
                                            }

                                            binding.routeLabelText.setText("RouteName:  " + routeName + "\nBusNo:  " + busNo);


                                            // The driver name ends with " - ", so it is shown
                                            // followed by that separator.
                                            if (bookingList.get(0).getDMDriverName1() != null && !bookingList.get(0).getDMDriverName1().equals("") && bookingList.get(0).getDMDriverName1().length() > 0) {
                                                binding.driverNameText.setVisibility(View.VISIBLE);
                                                binding.driverNameText.setText("Driver 1:  " + bookingList.get(0).getDMDriverName1() + " - ");
                                            } else {
                                                binding.driverNameText.setVisibility(View.GONE);
                                            }

                                            if (bookingList.get(0).getDriver2Ph() != null && !bookingList.get(0).getDriver2Ph().equals("") && bookingList.get(0).getDriver2Ph().length() > 0) {
                                                binding.driverPhoneTwoText.setVisibility(View.VISIBLE);
                                                binding.driverPhoneTwoText.setText(bookingList.get(0).getDriver2Ph());

                                                binding.driverPhoneTwoText.setText(Html.fromHtml("<u>" + bookingList.get(0).getDriver2Ph() + "</u>"));
                                                binding.driverPhoneTwoText.setTextColor(Color.BLUE);


                                                binding.driverPhoneTwoText.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                                        callIntent.setData(Uri.parse("tel:" + bookingList.get(0).getDriver2Ph()));
                                                        startActivity(callIntent);

                                                    }
                                                });


                                            } else {
                                                binding.driverPhoneTwoText.setVisibility(View.GONE);
                                            }


                                            if (bookingList.get(0).getDMDriverName2() != null && !bookingList.get(0).getDMDriverName2().equals("") && bookingList.get(0).getDMDriverName2().length() > 0) {
                                                binding.driverNameTwoText.setVisibility(View.VISIBLE);
                                                binding.driverNameTwoText.setText("Driver 2:  " + bookingList.get(0).getDMDriverName2() + " - ");
                                            } else {
                                                binding.driverNameTwoText.setVisibility(View.GONE);
                                            }

                                            if (bookingList.get(0).getDriver1Ph() != null && !bookingList.get(0).getDriver1Ph().equals("") && bookingList.get(0).getDriver1Ph().length() > 0) {
                                                binding.driverPhoneOneText.setVisibility(View.VISIBLE);

                                                binding.driverPhoneOneText.setText(Html.fromHtml("<u>" + bookingList.get(0).getDriver1Ph() + "</u>"));
                                                binding.driverPhoneOneText.setTextColor(Color.BLUE);


                                                binding.driverPhoneOneText.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                                        callIntent.setData(Uri.parse("tel:" + bookingList.get(0).getDriver1Ph()));
                                                        startActivity(callIntent);

                                                    }
                                                });


                                            } else {
                                                binding.driverPhoneOneText.setVisibility(View.GONE);
                                            }

                                            String timeStamp = "";
                                            String pickupPoint = "";

                                            // A fresh map on each successful load keeps groups
                                            // from an earlier load out of the list.
                                            hashMap = new LinkedHashMap<>();

                                            // group bookings by "pickup time | pickup point"
                                            for (BookingDetailsResponse.BookingItem reportItem : bookingList) {

                                                // Items missing pickup time or pickup point are left
                                                // out of the grouped list, though their seats are
                                                // still in the total above.
                                                if (!TextUtils.isEmpty(reportItem.getOPickupTime()) && !TextUtils.isEmpty(reportItem.getOPickup())) {

                                                    timeStamp = reportItem.getOPickupTime();
                                                    pickupPoint = reportItem.getOPickup();

                                                    if (!hashMap.containsKey(timeStamp + " | " + pickupPoint)) {

                                                        List<BookingDetailsResponse.BookingItem> list = new ArrayList<>();
                                                        list.add(reportItem);
                                                        hashMap.put(timeStamp + " | " + pickupPoint, list);

                                                    } else {

                                                        if (hashMap == null)
                                                            continue;
                                                        List<BookingDetailsResponse.BookingItem> list = hashMap.get(timeStamp + " | " + pickupPoint);
                                                        list.add(reportItem);

                                                        hashMap.put(timeStamp + " | " + pickupPoint, list);
                                                    }

                                                }

                                            }

                                            // The adapter is only replaced when at least one group
                                            // exists; if no item had pickup data, the earlier
                                            // adapter stays.
                                            if (hashMap != null && hashMap.size() > 0) {

                                                PickupWiseBookingReportAdapter reportAdapter2 = new PickupWiseBookingReportAdapter(BookingReportAPIActivity.this, hashMap);
                                                binding.reportRecycler.setAdapter(reportAdapter2);

                                            }


                                            // The sub-route seat count is split on '#' and joined
                                            // with line breaks, so "A-10#B-5" shows as two lines;
                                            // a value without '#' is shown as is.
                                            if (bookingList.get(0).getSubRouteSeatCount().contains("#")) {
                                                StringBuilder stringSeat = null;
                                                stringSeat = new StringBuilder();
                                                String[] seats = bookingList.get(0).getSubRouteSeatCount().split("#");

                                                for (int j = 0; j < seats.length; j++) {

                                                    if (j == 0) {
                                                        stringSeat.append(seats[j]);

                                                    } else {
                                                        stringSeat.append("\n");
                                                        stringSeat.append(seats[j]);
                                                    }

                                                }

                                                binding.reportSummaryLabel.setText(stringSeat);
                                            } else {
                                                binding.reportSummaryLabel.setText(bookingList.get(0).getSubRouteSeatCount());
                                            }


                                            // Builds the summary from element 0; any null getter
                                            // result is appended as the text "null" by string
                                            // concatenation.
                                            binding.reportedSummaryText.setText("Reported : " + bookingList.get(0).getReportedSeatList() +
                                                    "\n" + "NonReported : " + bookingList.get(0).getNonReportedSeatList() +
                                                    "\n" + "Pending : " + bookingList.get(0).getPendingSeatList() + "\n\n" +
                                                    bookingList.get(0).getEmptySeat() + "\n" +
                                                    bookingList.get(0).getEmptySleeper() + "\n\n" +
                                                    "Reported Seat : " + bookingList.get(0).getReportedSeat() + "\n" +
                                                    "NonReported Seat : " + bookingList.get(0).getNonReportedSeat() + "\n" +
                                                    "Pending Seat : " + bookingList.get(0).getPendingSeat() + "\n" +
                                                    "Total Seat : " + bookingList.get(0).getTotalSeat() + "\n");


                                        }


                                    }


                                } else {

                                    // Clears the list and shows the server message; the dialog
                                    // cannot be cancelled, and OK closes this activity.
                                    binding.reportRecycler.setAdapter(null);

                                    AlertDialog.Builder builder = new AlertDialog.Builder(BookingReportAPIActivity.this);
                                    builder.setMessage(response.body().getMessage());
                                    builder.setTitle("View Booking Report");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton("Ok",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();

                                                    BookingReportAPIActivity.this.finish();

                                                }
                                            });
                                    AlertDialog alert = builder.create();
                                    alert.show();

                                }

                            } else {

                                // Same handling as above for a status other than 1.
                                binding.reportRecycler.setAdapter(null);

                                AlertDialog.Builder builder = new AlertDialog.Builder(BookingReportAPIActivity.this);
                                builder.setMessage(response.body().getMessage());
                                builder.setTitle("View Booking Report");
                                builder.setCancelable(false);
                                builder.setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();

                                                BookingReportAPIActivity.this.finish();

                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();

                            }

                        } else {
                            // A successful HTTP response without a body is treated like a failed
                            // request: list cleared, toast, retry dialog.
                            binding.reportRecycler.setAdapter(null);

                            Toast.makeText(BookingReportAPIActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();

                            showRetryDialog();

                        }
                    } else {
                        // Non-2xx HTTP responses take the same path.
                        binding.reportRecycler.setAdapter(null);

                        Toast.makeText(BookingReportAPIActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();

                        showRetryDialog();
                    }
                }

                @Override
                public void onFailure(Call<BookingDetailsResponse> call, Throwable t) {
                    // Network or conversion failures end the loading state the same way as a
                    // response, so touches and back work again before the retry dialog appears.
                    binding.progressBar.setVisibility(View.GONE);

                    try {

                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    } catch (Exception ignored) {

                    }
                    binding.reportRecycler.setAdapter(null);

                    Toast.makeText(BookingReportAPIActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();

                    showRetryDialog();

                }
            });


        }
    }


    /**
     * Exports the report as PNG and PDF and then shares the PDF. On API 23 and above it first
     * checks WRITE_EXTERNAL_STORAGE; when it is not granted, it requests it (after a rationale
     * dialog when the system asks for one) and this call ends without exporting. Both branches
     * then run the same steps.
     */
    private void saveReportImage() {

        if (Build.VERSION.SDK_INT >= 23) {

            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new AlertDialog.Builder(this)
                            .setTitle("Permission Request")
                            .setMessage("permission Required")
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Requests write and read storage together with request code
                                    // 0.
                                    ActivityCompat.requestPermissions(BookingReportAPIActivity.this,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                                }
                            }).setIcon(R.drawable.ic_launcher)
                            .show();
                } else {
                    // Request the permission.
                    ActivityCompat.requestPermissions(/* Activity */ this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                }
            } else {


                // The folder sits under public Downloads; mkdir creates only the last level and
                // its result is ignored, so a failed creation shows up later as a logged PNG error
                // and a toasted PDF error.
                File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/BusConnectReport/");

                if (!myDir.exists()) {
                    myDir.mkdir();
                }
                pdfPath = myDir.getAbsolutePath();
                // The PDF and PNG share the base name "BookingReport Bus No." + busNo + " Dt. " +
                // journey date, so bus number "12" gives names starting "BookingReport Bus No.12
                // Dt. ".
                pdfPath = pdfPath + "/" + "BookingReport Bus No." + busNo
                        + " Dt. " + getIntent().getExtras().getString("JOURNEY_DATE") + ".pdf";


                String name = myDir.getAbsolutePath();

                String mFileName = "BookingReport Bus No." + busNo
                        + " Dt. " + getIntent().getExtras().getString("JOURNEY_DATE") + ".png";


                File file = new File(name, mFileName);

                // The capture is kept in the field because sharePdf draws the same bitmap into the
                // PDF.
                this.bitmap = captureView(binding.bookingReportLayout);

                try (FileOutputStream fOut = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value 100 does not change the output. A
                    // failed write is only logged, and the PDF step still runs.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Runs only after pdfPath and bitmap are set above, as sharePdf requires.
                sharePdf();
            }
        } else {


            // Below API 23 storage access is granted at install, so the export runs at once with
            // the same steps as the granted branch.
            File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/BusConnectReport/");

            if (!myDir.exists()) {
                myDir.mkdir();
            }
            pdfPath = myDir.getAbsolutePath();
            pdfPath = pdfPath + "/" + "BookingReport Bus No." + busNo
                    + " Dt. " + getIntent().getExtras().getString("JOURNEY_DATE") + ".pdf";


            String name = myDir.getAbsolutePath();

            String mFileName = "BookingReport Bus No." + busNo
                    + " Dt. " + getIntent().getExtras().getString("JOURNEY_DATE") + ".png";

            File file = new File(name, mFileName);


            this.bitmap = captureView(binding.bookingReportLayout);

            try (FileOutputStream fOut = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }


            sharePdf();
        }


    }

}
