/*
 * Shows a seat-number-wise booking chart for one journey and lets the user share it as a one-page
 * PDF. onCreate reads the journey filters from the launching intent and posts them in a single
 * request. A successful response fills a RecyclerView and several summary text views, with the
 * summary values taken from the first returned row. The share button runs saveReportImage, which
 * checks storage permission and re-enters from onRequestPermissionsResult once it is granted. It
 * then renders captureLayout into reportBitmap, writes a PNG and sets pdfPath; sharePdf reads both
 * fields to build the PDF and open a share chooser, so it must run after saveReportImage.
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BookingListResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.LoadingDialog;

import app.network.ApiClient;
import app.request.BookingReportBySeatNoRequest;
import app.session.SessionPrefs;
import app.adapters2.SeatWiseChartAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeatWiseChartActivity extends BaseActivity {


    private SessionPrefs userSession;
    private final String logTag = "SeatWiseChartActivity";
    private final BaseActivity baseActivity = new BaseActivity();
    private LayoutInflater inflater;
    private RecyclerView seatChartList;
    /**
     * Read once in onCreate from intent extras; any missing int extra becomes 0 and is still sent
     * in the request.
     */
    private int companyId, branchUserId, fromCityId, toCityId, routeId, timeId;
    private String journeyDate, routeDetails;
    private TextView routeDetailView;
    private Button shareButton;
    private String pdfPath;
    /**
     * Set by saveReportImage and read by sharePdf; it stays null until the share flow has captured
     * the layout, which is why sharePdf is only called from saveReportImage.
     */
    private Bitmap reportBitmap;
    /**
     * Accumulated with += in onResponse and never reset, so it starts at 0 for each new activity
     * instance.
     */
    private double totalAmount = 0;
    /**
     * Matched in onRequestPermissionsResult to recognise the result of this screen's storage
     * permission request.
     */
    private final int permissionRequestCode = 152;
    private String busNumber;
    private LinearLayout captureLayout;

    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);


     /**
      * Created with this during construction, before onCreate runs; it is shown just before the
      * request is queued and dismissed in both callbacks.
      */
     private final LoadingDialog loadingDialog = new LoadingDialog(this);

    /**
     * The page takes the capture's pixel size, so a 720x1800 capture gives a 720x1800 page, and
     * page number 1 makes it a single-page document.
     */
    private void sharePdf() {
        // create a new document
        PdfDocument document = new PdfDocument();

        // create a page description
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(reportBitmap.getWidth(), reportBitmap.getHeight(), 1).create();

        // start a page
        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        // Fills the whole page with the white colour resource before the capture is drawn over it.
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.white));
        canvas.drawPaint(paint);

        // Scaling to the capture's own width and height keeps its pixel size, so drawing it at the
        // origin covers the page exactly.
        Bitmap bitmap = Bitmap.createScaledBitmap(reportBitmap, reportBitmap.getWidth(), reportBitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        document.finishPage(page);

        // Opening a FileOutputStream replaces any earlier PDF with the same bus number and journey
        // date.
        File file = new File(pdfPath);
        // If the write fails, only a toast is shown and nothing is shared.
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
            document.close();
            return;
        }

        // close the document
        document.close();

        File shareFile = new File(pdfPath);
        // The authority is the app's package name, so a FileProvider with that authority must be
        // declared and its paths must cover the BusConnect download folder, or getUriForFile
        // throws IllegalArgumentException.
        Uri imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName(), shareFile);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        Intent chooser = Intent.createChooser(intent, "Share");

        // Every activity that can take the chooser is granted read and write access to the URI, on
        // top of the read flag carried by the intent itself.
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(chooser);
    }

    /**
     * The bitmap uses the view's current laid-out size. A 720x1800 view in ARGB_8888 takes
     * 720*1800*4 = 5,184,000 bytes, and a zero width or height makes createBitmap throw. The
     * background is painted first, or plain white when the view has none, and then the view draws
     * its content on top.
     */
    private Bitmap captureView(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        v.draw(canvas);
        return bitmap;
    }

    /**
     * On API 23 and above, a missing write permission leads to a request and nothing is saved yet;
     * the save restarts from onRequestPermissionsResult. Below API 23 there is no runtime check
     * and saving starts at once.
     */
    private void saveReportImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(SeatWiseChartActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // The dialog cannot be cancelled and offers only a positive button, so
                    // dismissing it always leads to the permission request.
                    new AlertDialog.Builder(this)

                            .setTitle("Permission Request")
                            .setMessage("permission Required")
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                                // Write permission is placed first because
                                // onRequestPermissionsResult checks only grantResults[0].
                                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
                                ActivityCompat.requestPermissions(SeatWiseChartActivity.this, permissions, permissionRequestCode);
                            })

                            .setIcon(R.drawable.ic_launcher)
                            .show();
                } else {

                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(SeatWiseChartActivity.this, permissions, permissionRequestCode);
                }

            } else {


                // mkdir creates only the last folder level, so the public Downloads directory
                // itself is expected to exist already.
                File pdfFileFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/BusConnect");
                if (!pdfFileFolder.exists()) {
                    pdfFileFolder.mkdir();
                }
                pdfPath = pdfFileFolder.getAbsolutePath();
                // For bus number 7 this gives ".../BusConnect/SeatWiseChartReport Bus No.7 Dt. "
                // followed by journeyDate and ".pdf"; a null bus number or date appears as the
                // text "null".
                pdfPath += "/SeatWiseChartReport Bus No." + busNumber + " Dt. " + journeyDate + ".pdf";

                String path = pdfFileFolder.getAbsolutePath();
                // The PNG uses the same base name and folder as the PDF, with only the extension
                // changed.
                String fileName = "SeatWiseChartReport Bus No." + busNumber + " Dt. " + journeyDate + ".png";

                File file = new File(path, fileName);
                // Render the report layout into a bitmap

                reportBitmap = captureView(captureLayout);

                // A failed PNG write is only logged, and sharePdf still runs because the PDF is
                // built from reportBitmap in memory, not from the PNG file.
                try {

                    FileOutputStream fOut = new FileOutputStream(file);
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    reportBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sharePdf();
            }
        } else {
            // Below API 23 the same folder, name, capture and PNG steps run without a runtime
            // permission check.
            File pdfFileFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/BusConnect");
            if (!pdfFileFolder.exists()) {
                pdfFileFolder.mkdir();
            }
            pdfPath = pdfFileFolder.getAbsolutePath();
            pdfPath += "/SeatWiseChartReport Bus No." + busNumber + " Dt. " + journeyDate + ".pdf";
            String path = pdfFileFolder.getAbsolutePath();
            String fileName = "SeatWiseChartReport Bus No." + busNumber + " Dt. " + journeyDate + ".png";

            File file = new File(path, fileName);
            // Render the report layout into a bitmap

            reportBitmap = captureView(captureLayout);

            try {

                FileOutputStream fOut = new FileOutputStream(file);
                reportBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            sharePdf();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The screen layout is inflated straight into the contentContainer inherited from
        // BaseActivity, with attachToRoot set to true.
        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activity_seat_wise_chart, contentContainer, true);

        // Replaces the process-wide default uncaught exception handler each time this screen is
        // created.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, logTag));
        userSession = new SessionPrefs(this);

        // The header views are found in this activity's layout but stored on the separate
        // BaseActivity instance held in baseActivity, which only serves as a holder for them.
        baseActivity.backButton = findViewById(R.id.back_btn);
        baseActivity.backButton.setImageResource(R.drawable.ic_action_back);
        baseActivity.headerLogo = findViewById(R.id.header_logo);
        baseActivity.headerLogo.setText("Seat Number Wise Chart");


        baseActivity.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        routeDetailView = findViewById(R.id.rvRouteDetail);
        shareButton = findViewById(R.id.btnShare);
        captureLayout = findViewById(R.id.llImageCapture);

        companyId = getIntent().getIntExtra("COMPANY_ID", 0);
        branchUserId = getIntent().getIntExtra("BRANCHUSER_ID", 0);
        fromCityId = getIntent().getIntExtra("FROMCITY_ID", 0);
        toCityId = getIntent().getIntExtra("TOCITY_ID", 0);
        routeId = getIntent().getIntExtra("ROUTE_ID", 0);
        timeId = getIntent().getIntExtra("TIME_ID", 0);
        journeyDate = getIntent().getStringExtra("JOURNEY_DATE");
        routeDetails = getIntent().getStringExtra("ROUTEDETAILS");
        // Unlike the getIntExtra calls above, this call needs the intent to carry extras, because
        // getExtras() returns null when it has none.
        busNumber = getIntent().getExtras().getString("sel_BusNo");

        routeDetailView.setText(routeDetails);

        seatChartList = findViewById(R.id.rvSeatWiseChart);

         loadingDialog.show();

        // Besides the intent filters, the request carries the session's city id and same-day flag.
        BookingReportBySeatNoRequest bookingListRequest = new BookingReportBySeatNoRequest(companyId, branchUserId, journeyDate, routeId, timeId, fromCityId, toCityId, userSession.getCityId(), "API_KEY_PLACEHOLDER", userSession.getIsSameDay());

        // Retrofit on Android delivers these callbacks on the main thread, which lets them update
        // views and show dialogs directly.
        apiService.BookingReportBySeatNo(bookingListRequest).enqueue(new Callback<BookingListResponse>() {

            @Override
            public void onFailure(Call<BookingListResponse> call, Throwable t) {


                // A network or conversion failure only shows a toast, and the chart stays empty
                // while the screen remains open.
                loadingDialog.dismiss();

                Toast.makeText(SeatWiseChartActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<BookingListResponse> call, Response<BookingListResponse> response) {

                loadingDialog.dismiss();

                if (response.isSuccessful() && response.body() != null) {
                    // Only status 1 with a non-empty data list fills the screen; every other body
                    // goes to the dialog below.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {

                        // Sums getAmount over all rows, so amounts of 500, 650 and 500 give 1650.
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            totalAmount += response.body().getData().get(i).getAmount();
                        }


                        SeatWiseChartAdapter rvRouteData = new SeatWiseChartAdapter(SeatWiseChartActivity.this, response.body().getData());

                        seatChartList.setAdapter(rvRouteData);

                        TextView totalAmt = findViewById(R.id.tvTotalAmount);
                        // "%.0f" rounds half up to a whole number, so a total of 1649.5 is shown
                        // as "Total:- 1650".
                        totalAmt.setText("Total:- " + String.format("%.0f", totalAmount));

                        TextView emptySeater = findViewById(R.id.tvEmptySeaters);
                        // This size check repeats the one already passed on entry, so it always
                        // succeeds; all the summary values below come from the first row only.
                        if (response.body().getData().size() > 0) {
                            emptySeater.setText("Empty Seaters:- " + response.body().getData().get(0).getTotalEmptySeat());
                        }
                        TextView emptySeaterList = findViewById(R.id.tvEmptySeaterList);
                        if (response.body().getData().size() > 0) {
                            emptySeaterList.setText(response.body().getData().get(0).getEmptySeat());
                        }

                        TextView emptySleeper = findViewById(R.id.tvEmptySleepers);
                        if (response.body().getData().size() > 0) {
                            emptySleeper.setText("Empty Sleepers:- " + response.body().getData().get(0).getTotalEmptySleeper());
                        }
                        TextView emptySleeperList = findViewById(R.id.tvEmptySleeperList);
                        if (response.body().getData().size() > 0) {
                            emptySleeperList.setText("" + response.body().getData().get(0).getEmptySleeper());
                        }

                        TextView remarkDetail = findViewById(R.id.tvRemarkDetail);
                        if (response.body().getData().size() > 0) {
                            remarkDetail.setText(response.body().getData().get(0).getRemarkDetail());
                        }

                        // The seat allocation text is taken from the first row's getFromCitySeat
                        // value.
                        TextView totalSeater = findViewById(R.id.tvSeatAllocation);
                        if (response.body().getData().size() > 0) {
                            totalSeater.setText(response.body().getData().get(0).getFromCitySeat());
                        }

                    } else {
                        // The body is known to be non-null here because of the outer check. The
                        // server message is shown in a non-cancellable dialog, and pressing OK
                        // closes this screen.
                        AlertDialog.Builder builder = new AlertDialog.Builder(SeatWiseChartActivity.this);
                        builder.setMessage(response.body().getMessage())
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        finish();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }


                } else {


                    // An HTTP error or an empty body only shows a toast and leaves the screen open
                    // with no data.
                    Toast.makeText(SeatWiseChartActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Share can be tapped before the response arrives, in which case the capture holds
        // whatever the layout shows at that moment.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveReportImage();
            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only a granted first result, the write permission in both request arrays, restarts the
        // save; a denial shows a toast and nothing is written or shared.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveReportImage();
            } else {
                Toast.makeText(this, "Permission required for share report", Toast.LENGTH_LONG).show();
            }
        }
    }


}
