/*
 * Fetches a city drop-wise chart for one route, timing and journey date from the server, shows it
 * grouped by drop city, and exports the shown report as a shared PDF. onCreate reads the route
 * details from the launching intent and calls loadReport, which the refresh icon and the retry
 * dialog call again. loadReport posts a ChartRequest, blocks touches while waiting, then fills the
 * header fields and a DropGroupAdapter from the response. The print button runs saveReport, which
 * checks storage permission, snapshots bookingReportLayout into reportBitmap and sets
 * reportFilePath; sharePdf then reads both to write and share the PDF.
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
import android.text.TextUtils;
import android.util.Log;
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
import com.galnofen.its.busconnect.more.CrashReportHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import app.adapters2.DropGroupAdapter;
import app.network.ApiClient;
import app.session.SessionPrefs;
import app.ui.binding.CityDropWiseChartBinding;

import app.models.BookingItem;
import com.galnofen.its.busconnect.api.response.ChartResponse;
import app.request.ChartRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_City_Drop_Wise_Chart extends BaseActivity {
    private SessionPrefs sessionManager;

    private ApiInterface apiService;
    /**
     * Built with new rather than launched by the system, so only its fields are used, as holders
     * for header views found in this activity's layout.
     */
    private final BaseActivity headerViews = new BaseActivity();
    /**
     * The current retry dialog, kept so that a new one can dismiss the old one first.
     */
    private AlertDialog alertDialog;
    /**
     * Journey date in yyyy-MM-dd form as sent in the request; set by loadReport from journeyDate.
     */
    private String formattedDate;
    private String routeName = "", busNo = "",
            journeyDate;
    private int routeId, timeId, loadState = 0, fromCityId, toCityId;
    private List<BookingItem> reportItems;
    private boolean hasReport = false;
    /**
     * Report items keyed by drop city in first-seen order; this map is what DropGroupAdapter
     * receives.
     */
    private LinkedHashMap<String, List<BookingItem>> groupedItems;
    /**
     * Snapshot of the report layout taken by saveReport; sharePdf sizes the PDF page from it, so
     * it must be set before sharePdf runs.
     */
    private Bitmap reportBitmap;
    /**
     * Output path built by saveReport; both the PNG write and the PDF write use this same path.
     */
    private String reportFilePath;
    private CityDropWiseChartBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CityDropWiseChartBinding.inflate(
                (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                contentContainer,
                true);

        // Replaces the default uncaught exception handler for every thread in the process, not
        // only for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(Activity_City_Drop_Wise_Chart.this, "Activity_BookingReport API"));
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        // The refresh icon is made visible here and wired further down to reload the chart.
        headerViews.notificationIcon = findViewById(R.id.img_referesh);
        headerViews.notificationIcon.setVisibility(View.VISIBLE);
        headerViews.backButton = findViewById(R.id.back_btn);
        headerViews.backButton.setImageResource(R.drawable.ic_action_back);
        Bundle extras = getIntent().getExtras();
        sessionManager = new SessionPrefs(Activity_City_Drop_Wise_Chart.this);

        headerViews.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without extras the route fields keep their defaults: empty route name and bus number, a
        // null journey date and zero for every id.
        if (extras != null) {
            routeName = extras.getString("RouteName");
            busNo = extras.getString("BUS_NO");
            journeyDate = extras.getString("JOURNEY_DATE");
            routeId = extras.getInt("ROUTE_ID");
            timeId = extras.getInt("TIME_ID");
            fromCityId = extras.getInt("FromCityID");
            toCityId = extras.getInt("ToCItyID");
        }
        binding.printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveReport();
            }
        });
        // Loads once on start; the refresh icon below repeats the same request.
        loadReport();
        headerViews.notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadReport();
            }
        });
    }

    /**
     * Writes reportBitmap as a one-page PDF to reportFilePath and opens a share chooser for it.
     * The page takes the bitmap's pixel size, so a 1080x2400 snapshot gives a 1080x2400 page.
     * saveReport must have set both fields first.
     */
    private void sharePdf() {

        PdfDocument document = new PdfDocument();

// create a page description
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(reportBitmap.getWidth(), reportBitmap.getHeight(), 1).create();

// start a page
        PdfDocument.Page page = document.startPage(pageInfo);
// draw the captured report on the page
        Canvas canvas = page.getCanvas();
        // Fills the whole page white before the snapshot is drawn, so any transparent parts of the
        // bitmap show white.
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.white));
        canvas.drawPaint(paint);
        // Scaling to the bitmap's own width and height gives a copy of the same size, drawn at the
        // page origin.
        Bitmap bitmapC = Bitmap.createScaledBitmap(reportBitmap, reportBitmap.getWidth(), reportBitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmapC, 0, 0, null);


// finish the page
        document.finishPage(page);

// write the document content
        File pdfFile = new File(reportFilePath);
        // On a write error a toast is shown, the document is closed and nothing is shared.
        try (FileOutputStream pdfStream = new FileOutputStream(pdfFile)) {
            document.writeTo(pdfStream);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(Activity_City_Drop_Wise_Chart.this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
            document.close();
            return;
        }

// close the document
        document.close();
        // This is the path just written; getUriForFile uses the package name as the provider
        // authority and throws IllegalArgumentException if no configured provider path covers the
        // file.
        File fileToShare = new File(reportFilePath);
        Uri bmpUri = FileProvider.getUriForFile(
                Activity_City_Drop_Wise_Chart.this, getPackageName() + "", fileToShare);
        Intent shareIntent = new Intent();
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);

        Intent chooser = Intent.createChooser(shareIntent, "Share");

        // Every activity that resolves the chooser intent is granted read and write access on the
        // URI, on top of the read flag already set on the intent.
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, bmpUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        startActivity(chooser);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a load is in progress, matching the touch block that loadReport
        // sets on the window.
        if (binding.progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        finish();
    }

    /**
     * Shows one non-cancelable dialog offering to retry loadReport. Any earlier dialog is
     * dismissed first so they do not stack, the dialog is skipped when the activity is finishing,
     * and errors while building or showing it are swallowed.
     */
    private void showRetryDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        try {
            AlertDialog.Builder allertDialogBuilder = new AlertDialog.Builder(Activity_City_Drop_Wise_Chart.this);
            allertDialogBuilder.setMessage(getResources().getString(R.string.title_server_response)).setCancelable(false).
                    setPositiveButton(getResources().getString(R.string.title_retry),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    if (alertDialog != null && alertDialog.isShowing()) {
                                        alertDialog.dismiss();
                                        alertDialog.cancel();
                                    }
                                    // Retry runs the full load again, including the company id
                                    // check.
                                    loadReport();
                                }
                            });
            allertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                                alertDialog.cancel();
                            }
                        }
                    });
            // create alert dialog
            alertDialog = allertDialogBuilder.create();
            // show it
            if (!isFinishing())
                alertDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Renders a view into a new ARGB bitmap of its current laid-out size: the background drawable
     * first, or white when there is none, then the view's own drawing on top. A view with zero
     * width or height makes createBitmap throw IllegalArgumentException.
     */
    private Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Drawable drawable = view.getBackground();
        if (drawable != null) {
            drawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }

        view.draw(canvas);
        return bitmap;
    }

    /**
     * Sends the chart request and turns the asynchronous reply into screen content, a server
     * message dialog or a retry offer. The progress bar and the touch block stay on until one of
     * the two callbacks runs.
     */
    private void loadReport() {
        loadState = 0;
        // A missing route company id stops the load before any request is sent; the id must also
        // be numeric, because Integer.parseInt below throws NumberFormatException otherwise.
        if (TextUtils.isEmpty(sessionManager
                .getRouteCompanyId())) {
            Toast.makeText(Activity_City_Drop_Wise_Chart.this, "Unable to fetch details...", Toast.LENGTH_LONG).show();
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        try {
            // Blocks all touches on the window until a callback clears the flag; a failure to set
            // it is ignored.
            getWindow()
                    .setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        } catch (Exception e) {
        }
        String dateStrPri = journeyDate;
        Log.d("TAG--date", "onCreate: " + dateStrPri);
        // Reorders the intent date from day-month-year to year-month-day for the request. On a
        // ParseException formattedDate keeps its earlier value, which is null on the first load.
        DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;
        try {
            date = format.parse(dateStrPri);
            SimpleDateFormat presentFormat = new SimpleDateFormat("yyyy-MM-dd");
            formattedDate = presentFormat.format(date);

            Log.d("TAG--date--format", "onCreate: " + formattedDate);
        } catch (ParseException e) {
        }

        ChartRequest request =
                new ChartRequest(Integer.parseInt(sessionManager.getRouteCompanyId()), formattedDate,
                        routeId, timeId, sessionManager.getBranchUserId(),
                        sessionManager.getCompanyId(), sessionManager.getIsSameDay());
        Log.d("TAG--m", "get_PassengerBookingReportApiCall: " + request);
        apiService.GET_CITY_DROP_WISE_CHART_REPORT_RESPONSE_CALL(request).enqueue(new Callback<ChartResponse>() {
            @Override
            public void onFailure(Call<ChartResponse> call, Throwable t) {

                // On a transport failure the report is hidden, touches are restored, the list is
                // emptied and the retry dialog is offered.
                binding.progressBar.setVisibility(View.GONE);
                binding.bookingReportLayout.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                binding.reportRecycler.setAdapter(null);
                Toast.makeText(Activity_City_Drop_Wise_Chart.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                showRetryDialog();
                Log.d("TAG-fail", "onFailure: " + t.getMessage());
            }

            @Override
            public void onResponse(Call<ChartResponse> call, Response<ChartResponse> response) {
                // Touches are restored and the report made visible before the body is checked.
                binding.progressBar.setVisibility(View.GONE);
                binding.bookingReportLayout.setVisibility(View.VISIBLE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                // Three outcomes: status 1 with a non-empty list fills the screen; any other
                // status shows the server message and closes the screen on OK; an unsuccessful
                // HTTP response or missing body offers a retry.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        hasReport = true;
                        reportItems = response.body().getData();
                        if (hasReport && reportItems != null) {
                            // All header labels come from the first item; the size check above
                            // makes sure it exists.
                            binding.companyName.setText(reportItems.get(0).getCompanyName());
                            binding.routeAddress.setText(reportItems.get(0).getAddress());

                            binding.routeHeader.setText(reportItems.get(0).getHeader());
                            binding.routeName.setText("Route:" + reportItems.get(0).getRouteName());
                            binding.routeTime.setText("Route Time:" + reportItems.get(0).getRouteTime());
                            binding.routeDate.setText("Route Date:" + reportItems.get(0).getRouteDate());
                            binding.busNumber.setText("Bus No:" + reportItems.get(0).getBusNo());
                            binding.printedBy.setText("Print By:" + reportItems.get(0).getPrintBy());
                            // group the items by drop city, keeping the response order
                            groupedItems = new LinkedHashMap<>();
                            // Grouping example: drop cities A, B, A and an empty one give {A:
                            // [item1, item3], B: [item2]}; items without a drop city are left out
                            // of the chart.
                            List<BookingItem> filteredData;
                            for (BookingItem item : reportItems) {
                                item.getDetails();
                                if (!TextUtils.isEmpty(item.getDropCity())) {
                                    if (!groupedItems.containsKey(item.getDropCity())) {
                                        filteredData = new ArrayList<>();
                                    } else {
                                        if (groupedItems == null)
                                            continue;
                                        filteredData = groupedItems.get(item.getDropCity());
                                    }
                                    filteredData.add(item);
                                    // Putting an existing key again keeps its original position in
                                    // the LinkedHashMap, so group order follows the first item of
                                    // each city.
                                    groupedItems.put(item.getDropCity(), filteredData);
                                }
                            }
                            // If no item has a drop city the map is empty, setAdapter is not
                            // called and the recycler keeps whatever adapter it had.
                            if (groupedItems != null && groupedItems.size() > 0) {
                                DropGroupAdapter adapter = new DropGroupAdapter(Activity_City_Drop_Wise_Chart.this, groupedItems);
                                binding.reportRecycler.setAdapter(adapter);
                            }
                        }
                    } else {
                        // Errors while building or showing this dialog are ignored.
                        try {
                            AlertDialog.Builder adb = new AlertDialog.Builder(Activity_City_Drop_Wise_Chart.this);
                            adb.setMessage(response.body().getMessage());
                            adb.setTitle("Daily Luggage Details");
                            adb.setCancelable(false);
                            adb.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    finish();
                                }
                            });
                            adb.create().show();

                        } catch (Exception e) {
                        }
                    }
                } else {
                    Toast.makeText(Activity_City_Drop_Wise_Chart.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    showRetryDialog();
                    binding.bookingReportLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Snapshots the report layout and hands off to sharePdf, after making sure the storage
     * permission is held on API 23 (M) and later. When the permission is missing this tap only
     * requests it, through a rationale dialog if the system asks for one, and saves nothing.
     */
    private void saveReport() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
// Marshmallow+
            if (ContextCompat.checkSelfPermission(Activity_City_Drop_Wise_Chart.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(Activity_City_Drop_Wise_Chart.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new AlertDialog.Builder(Activity_City_Drop_Wise_Chart.this)
                            .setTitle("Permission Request").setMessage("permission Required")
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(Activity_City_Drop_Wise_Chart.this,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                                }
                            })
                            .setIcon(R.drawable.ic_launcher)
                            .show();
                } else {

                    ActivityCompat.requestPermissions(Activity_City_Drop_Wise_Chart.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                }


            } else {
                // Target folder under the public Downloads directory; mkdir creates only this last
                // level.
                File saveFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + "BusConnectReport" + "/");

                if (!saveFolder.exists()) {
                    saveFolder.mkdir();
                }

                reportFilePath = saveFolder.getAbsolutePath();
                // The name joins the bus number, the raw intent date and the current time in
                // milliseconds, so repeated prints give distinct files; the launching intent must
                // carry extras or getExtras() returns null here.
                reportFilePath += "/" + "BookingReport Bus No." + busNo + " Dt. " + getIntent().getExtras().getString("JOURNEY_DATE") + "_" + System.currentTimeMillis() + "" + ".pdf";

                File sampleFile = new File(reportFilePath);

// Capture the report view and save it in png format
                reportBitmap = captureView(binding.bookingReportLayout);
                try {
                    FileOutputStream stream = null;
                    stream = new FileOutputStream(sampleFile);
                    // The PNG goes to the same .pdf path that sharePdf then overwrites with the
                    // PDF document.
                    reportBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.flush();
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                sharePdf();

            }
        } else {
            // Below API 23 the storage permission is granted at install time, so the same save
            // steps run without a check.
            File saveFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + "BusConnectReport" + "/");

            if (!saveFolder.exists()) {
                saveFolder.mkdir();
            }

            reportFilePath = saveFolder.getAbsolutePath();
            reportFilePath += "/" + "BookingReport Bus No." + busNo + " Dt. " + getIntent().getExtras().getString("JOURNEY_DATE") + "_" + System.currentTimeMillis() + "" + ".pdf";

            File sampleFile = new File(reportFilePath);

// Capture the report view and save it in png format
            reportBitmap = captureView(binding.bookingReportLayout);
            try {
                FileOutputStream stream = null;
                stream = new FileOutputStream(sampleFile);
                reportBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.flush();
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            sharePdf();

        }
    }
}
