/*
 * Shows one bus's daily luggage report from a server and lets the user share it as a one-page PDF.
 * onCreate reads the company, city, branch-user, date and bus values from the launching intent,
 * turns the day-month-year journey date into year-month-day, and calls loadReport. loadReport
 * posts one Retrofit request; on success it sums the money and quantity columns over the returned
 * rows, fills the header labels from the first row and gives the rows to a list adapter. The share
 * button runs saveReport, which snapshots the report layout, sets pdfPath and reportBitmap, then
 * calls sharePdf to write the PDF and open a share chooser. While a request is pending, the window
 * ignores touches and back presses do nothing; a server or network failure offers a retry dialog
 * that calls loadReport again.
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
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.LuggageReportResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import app.network.ApiClient;
import app.request.BusReportRequest;
import app.session.SessionPrefs;
import app.ui.binding.DailyLuggageReportBinding;
import app.adapters2.LuggageDetailsAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyLuggageDetailsReportActivity extends BaseActivity
{
    /**
     * Label handed to the crash handler installed in onCreate.
     */
    private final String tag = "Activity_DailyLuggageDetails";
    private int companyId;
    /**
     * Full path of the PDF, set by saveReport just before sharePdf reads it.
     */
    private String pdfPath;
    private String journeyDate;
    private String busId;
    private int fromCityId, toCityId;
    /**
     * Journey date as year-month-day for the request; stays empty when parsing fails, and
     * loadReport then sends the raw journeyDate instead.
     */
    private String apiDate = "";
    /**
     * Snapshot of the report layout, set by saveReport and drawn onto the PDF page by sharePdf.
     */
    private Bitmap reportBitmap;
    /**
     * Separate BaseActivity instance used here only to hold the back button and header title views
     * found in onCreate.
     */
    private final BaseActivity baseHelper = new BaseActivity();
    /**
     * Last retry dialog built; showRetryDialog dismisses it if it is still showing before building
     * the next, and its button handlers act only through this field.
     */
    private AlertDialog retryDialog;
    private ApiInterface apiInterface;
    private SessionPrefs activityHelper;
    private int retryCount = 0;
    private int branchUserId;
    private double grandTotal = 0.00;
    /**
     * Rows from the last successful response; the first row supplies the header texts.
     */
    private List<LuggageReportResponse.LuggageItem> luggageList;
    private int currentPage = 1;
    private double totalQuantity = 0.00, totalWeight = 0.00;
    private int scrollPosition = 0;
    /**
     * List the adapter shows; replaced by a new list on each successful load.
     */
    ArrayList<LuggageReportResponse.LuggageItem> luggageItems = new ArrayList<>();
    LuggageDetailsAdapter adapter;

    /**
     * Inflated into the base activity's contentContainer in onCreate; every report view is reached
     * through it.
     */
    private DailyLuggageReportBinding binding;

    /**
     * Builds a one-page PDF as wide as the recycler and as tall as the report root, paints it
     * white, draws reportBitmap at the top-left corner, writes it to pdfPath and then shares that
     * path. saveReport must set reportBitmap and pdfPath before this runs. If writing fails, a
     * toast is shown and nothing is shared.
     */
    private void sharePdf()
    {
        // The page takes its width from the recycler and its height from the report root, while
        // the bitmap comes from another layout, so any part of the bitmap beyond these bounds
        // falls off the page.
        final int pageWidth = binding.recyclerDailyLuggageDetails.getWidth();
        final int pageHeight = binding.llDailyDetailsReport.getHeight();
        final PdfDocument document = new PdfDocument();
        // A single page numbered 1; the whole report goes on it as one image.
        final PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
        final PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.white));
        canvas.drawPaint(paint);
        // The requested size equals the source size, so the drawn bitmap keeps reportBitmap's
        // pixel dimensions.
        final Bitmap bitmap = Bitmap.createScaledBitmap(reportBitmap, reportBitmap.getWidth(), reportBitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        document.finishPage(page);
        File _pdf = new File(pdfPath);
        // try-with-resources closes the stream; the document is closed on both the failure path
        // and the normal path, so its resources are released before either return.
        try (FileOutputStream pdfOut = new FileOutputStream(_pdf)) {
            document.writeTo(pdfOut);
        }
        catch (IOException ioException)
        {
            ioException.printStackTrace();
            Toast.makeText(this, "Something wrong: " + ioException.toString(), Toast.LENGTH_LONG).show();
            document.close();
            return;
        }
        document.close();
        // Reached only after the PDF was written without an IOException.
        sharePdf(pdfPath);
    }

    /**
     * Wraps the file in a content URI whose FileProvider authority is the package name.
     * getUriForFile throws IllegalArgumentException if no provider with that authority covers this
     * path.
     */
    private void sharePdf(final String filePath)
    {
        final File _pdf = new File(filePath);
        final Uri photoURI = FileProvider.getUriForFile(this, this.getPackageName(), _pdf);
        Intent _intent = new Intent();
        // The read flag on the intent lets the app the user picks open the URI.
        _intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        _intent.setAction(android.content.Intent.ACTION_SEND);
        _intent.setType("application/pdf");
        _intent.putExtra(Intent.EXTRA_STREAM, photoURI);
        Intent chooser = Intent.createChooser(_intent, "Share");

        // Grants read and write on the URI to every package the chooser query resolves, on top of
        // the flag carried by the intent.
        List<ResolveInfo> resInfoList = this.getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList)
            grantUriPermission(resolveInfo.activityInfo.packageName, photoURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        this.startActivity(chooser);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to contentContainer places the report inside the base activity's layout, next
        // to the shared back button and header title.
        binding = DailyLuggageReportBinding.inflate(inflater, this.contentContainer, true);
        // Sets the default handler for uncaught exceptions in the whole process, replacing any
        // earlier default each time this activity is created.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, tag));
        baseHelper.backButton  = findViewById(R.id.back_btn);
        baseHelper.backButton.setImageResource(R.drawable.ic_action_back);
        baseHelper.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    finish();
                } catch (Exception e) {
                }
            }
        });
        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveReport();
            }
        });
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        activityHelper = new SessionPrefs(DailyLuggageDetailsReportActivity.this);
        baseHelper.headerLogo = findViewById(R.id.header_logo);
        baseHelper.headerLogo.setText("Daily Luggage Details");

        try {
            // Converting the int to text and parsing it back yields the same value. If getExtras()
            // returns null, the resulting NullPointerException reaches the outer catch and
            // loadReport never runs.
            companyId = Integer.parseInt(getIntent().getExtras().getInt("COMPANY_ID") + "");
            // getInt returns 0 for a missing key, and getString returns null.
            fromCityId = getIntent().getExtras().getInt("FROMCITY_ID");
            toCityId = getIntent().getExtras().getInt("TOCITY_ID");
            branchUserId = getIntent().getExtras().getInt("BRANCHUSER_ID");
            journeyDate = getIntent().getExtras().getString("JOURNEY_DATE");
            busId = getIntent().getExtras().getString("BUS_ID");

            apiDate = "";
            // Parsing uses the device locale; output uses Locale.US so the request date keeps
            // ASCII digits whatever the device locale.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            SimpleDateFormat resultdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            // On a ParseException apiDate stays empty, and the request falls back to the raw date.
            try {
                Date date = sdf.parse(journeyDate);
                apiDate = resultdf.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            System.out.println("API date -> " + apiDate + " real date -> " + journeyDate);
            System.out.println(companyId + "--" + fromCityId + "--" + toCityId + "--" + branchUserId + "--" + journeyDate + "--" + busId);

            // Runs only if every extra was read and no exception reached the outer catch.
            loadReport();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Block back navigation while the report is loading
        if (binding.progressbarDailyLuggage.getVisibility() == View.VISIBLE) {

        } else {
            finish();
        }
    }

    /**
     * Builds a non-cancelable dialog: retry dismisses it and calls loadReport again, and cancel
     * only dismisses it, leaving the report hidden. Any exception while building or showing it is
     * swallowed.
     */
    private void showRetryDialog() {
        if (retryDialog != null) {
            if (retryDialog.isShowing()) {
                retryDialog.dismiss();
            }
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(DailyLuggageDetailsReportActivity.this);
            builder.setMessage(getResources().getString(R.string.title_server_response)).setCancelable(false).setPositiveButton(getResources().getString(R.string.title_retry), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Retry reloads only while retryDialog is the dialog being shown; the button
                    // runs before the dialog closes, so that check holds on a normal tap.
                    if (retryDialog != null) {
                        if (retryDialog.isShowing()) {
                            retryDialog.dismiss();
                            retryDialog.cancel();
                            loadReport();
                        }
                    }
                }
            });

            builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (retryDialog != null) {
                        if (retryDialog.isShowing()) {
                            retryDialog.dismiss();
                            retryDialog.cancel();
                        }
                    }
                }
            });

            retryDialog = builder.create();
            // Skips showing once the activity is finishing, since the dialog needs a live window.
            if (!isFinishing()) {
                retryDialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Draws the view at its current laid-out size onto an ARGB_8888 bitmap: the background
     * drawable first, or white when there is none, then the view itself. Bitmap.createBitmap
     * throws IllegalArgumentException for zero width or height, so the view must already be laid
     * out. At 4 bytes per pixel, a 1080 by 3000 view takes 12,960,000 bytes.
     */
    public static Bitmap captureView(View view)
    {
        int bitmapWidth = view.getWidth();
        int bitmapHeight = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(bitmapWidth,bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        // Paints the view and its children over the background just drawn.
        view.draw(canvas);
        return bmp;
    }

    /**
     * From API 23 on, WRITE_EXTERNAL_STORAGE must be granted before anything is written. When it
     * is not, permission is requested with code 0 (after a rationale dialog if the system advises
     * one) and nothing is shared on that call; a later tap, with permission held, does the save
     * and share.
     */
    private void saveReport()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    new android.app.AlertDialog.Builder(this).setTitle("Permission Request").setMessage("permission Required")
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i)
                                {
                                    ActivityCompat.requestPermissions(DailyLuggageDetailsReportActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                                }
                            }).setIcon(R.drawable.ic_launcher).show();
                else
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }
            else
            {
                // Report folder under the public Downloads directory; mkdir creates only this last
                // level.
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/BusConnectReport/");
                if (!folder.exists())
                    folder.mkdir();
                pdfPath = folder.getAbsolutePath();
                // The name carries busId, the raw JOURNEY_DATE extra and the current time in
                // milliseconds, so repeated shares write new files instead of overwriting old
                // ones.
                pdfPath= pdfPath+"/" + "BookingReport Bus No."+busId+" Dt. "+getIntent().getExtras().getString("JOURNEY_DATE")+"_"+System.currentTimeMillis()+".pdf";
                String folderPath = folder.getAbsolutePath();
                File file = new File(folderPath, "BookingReport Bus No."+busId+" Dt. "+getIntent().getExtras().getString("JOURNEY_DATE")+"_"+System.currentTimeMillis()+".png");
                // The snapshot is taken when the tap happens, so it shows the report as it is on
                // screen at that moment.
                final Bitmap bitmap = captureView(binding.linearLayoutDailyDetailsReport);
                FileOutputStream fileOutputStream;
                // The PNG is written at quality 100, a value PNG ignores because it is lossless;
                // on failure the stack trace is printed and sharing still goes on.
                try
                {
                    fileOutputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
                catch (Exception exception)
                {
                    exception.printStackTrace();
                }
                // Must be set before sharePdf, which draws this bitmap.
                reportBitmap = bitmap;
                sharePdf();
            }
        }
        else {
            // Below API 23 storage permission is granted at install, so the steps run with no
            // runtime check.
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/BusConnectReport/");
            if (!folder.exists())
                folder.mkdir();
            pdfPath = folder.getAbsolutePath();
            pdfPath= pdfPath+"/" + "BookingReport Bus No."+busId+" Dt. "+getIntent().getExtras().getString("JOURNEY_DATE")+"_"+System.currentTimeMillis()+".pdf";
            String folderPath = folder.getAbsolutePath();
            File file = new File(folderPath, "BookingReport Bus No."+busId+" Dt. "+getIntent().getExtras().getString("JOURNEY_DATE")+"_"+System.currentTimeMillis()+".png");
            final Bitmap bitmap = captureView(binding.linearLayoutDailyDetailsReport);
            FileOutputStream fileOutputStream;
            try
            {
                fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
            // Set before sharePdf for the same reason as the branch above.
            reportBitmap = bitmap;
            sharePdf();
        }
    }

    /**
     * Makes the window ignore touches and shows the progress bar; each callback path hides the bar
     * and clears the flag again.
     */
    public void loadReport()
    {
        try
        {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        catch (Exception e) {
        }
        binding.progressbarDailyLuggage.setVisibility(View.VISIBLE);
        BusReportRequest request;
        // Sends the same date as both range ends, so the report covers one day.
        if (apiDate.equals("")) {
            // busId must hold a decimal integer, or Integer.parseInt throws NumberFormatException.
            request = new BusReportRequest(companyId, journeyDate, journeyDate, branchUserId, fromCityId, toCityId, Integer.parseInt(busId));
        } else {
            request = new BusReportRequest(companyId, apiDate, apiDate, branchUserId, fromCityId, toCityId, Integer.parseInt(busId));
        }
        Call<LuggageReportResponse> bookingCall = apiInterface.getBusWiseDailyLuggageDetailsReport(request);
        // enqueue returns at once; Retrofit on Android runs these callbacks on the main thread, so
        // they can touch views directly.
        bookingCall.enqueue(new Callback<LuggageReportResponse>() {
            @Override
            public void onResponse(Call<LuggageReportResponse> call, Response<LuggageReportResponse> response) {
                binding.progressbarDailyLuggage.setVisibility(View.GONE);
                try
                {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
                catch (Exception e) {
                }
                // A success status with a body goes on; status 1 with rows shows them, status 1
                // with no rows shows a no-data dialog, and any other status shows the server's
                // message. Both dialogs finish the activity when OK is tapped.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        binding.llDailyDetailsReport.setVisibility(View.VISIBLE);
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            luggageList = response.body().getData();
                            try {
                                double groupQty = 0.00;
                                double groupFreight = 0.00;
                                double groupCartage = 0.00;
                                double groupLabour = 0.00;
                                double groupTotal = 0.00;
                                // Sums each column over all rows. Two rows with quantities 2 and 3
                                // and freight 100 and 50 give 5.0 and 150.0.
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    LuggageReportResponse.LuggageItem groupLuggageModel = response.body().getData().get(i);
                                    double quantity = groupLuggageModel.getPBMTotalQuentity();
                                    groupQty = groupQty + quantity;
                                    double freight = groupLuggageModel.getPBMFreightAmount();
                                    groupFreight = groupFreight + freight;
                                    double cartage = groupLuggageModel.getPBMLocalTransportationCharge();
                                    groupCartage = groupCartage + cartage;
                                    double labour = groupLuggageModel.getPBMLoadingCharge();
                                    groupLabour = groupLabour + labour;
                                    double total = groupLuggageModel.getPBMTotalAmount();
                                    groupTotal = groupTotal + total;
                                }
                                // Adding a double to text prints the raw value, so 150 shows as
                                // "150.0", and 0.1 plus 0.2 shows as "0.30000000000000004".
                                binding.groupQTY.setText(groupQty + "");
                                binding.groupFreight.setText(groupFreight + "");
                                binding.groupCartage.setText(groupCartage + "");
                                binding.groupLabour.setText(groupLabour + "");
                                binding.groupTotal.setText(groupTotal + "");
                                binding.llDailyDetailsReport.setVisibility(View.VISIBLE);
                                // Company, header, date range, printer and destination branch are
                                // all taken from the first row.
                                if (luggageList != null)
                                {
                                    if(luggageList.size() > 0)
                                    {
                                        binding.txtCompanyName.setText(luggageList.get(0).getCMCompanyName() );
                                        binding.txtHeaderName.setText(luggageList.get(0).getHeader());
                                        binding.textFromTo.setText(luggageList.get(0).getDateRange());
                                        binding.textViewPrintBy.setText(luggageList.get(0).getPrintBy());
                                        binding.toBranchName.setText(luggageList.get(0).getPBMToBranchName());
                                        // Selecting the view lets it run a marquee if its layout
                                        // enables one.
                                        binding.textFromTo.setSelected(true);
                                    }
                                }
                                // A fresh list and adapter on each load mean rows from an earlier
                                // load are not kept.
                                luggageItems=new ArrayList<>();
                                luggageItems.addAll(response.body().getData());
                                adapter=new LuggageDetailsAdapter(DailyLuggageDetailsReportActivity.this,luggageItems);
                                binding.recyclerDailyLuggageDetails.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                            }

                        } else {
                            // Status 1 with no rows: the OK button closes the report screen.
                            AlertDialog.Builder builder = new AlertDialog.Builder(DailyLuggageDetailsReportActivity.this);
                            builder.setMessage(getResources().getString(R.string.no_data_available)).setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    finish();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    } else {
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(DailyLuggageDetailsReportActivity.this);
                            // The server's message is shown as is, and OK closes the activity.
                            builder.setMessage(response.body().getMessage());
                            builder.setTitle("Daily Luggage Details");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    finish();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } catch (Exception e) {
                        }
                    }
                } else {
                    // A non-success HTTP status or an empty body hides the report and offers a
                    // retry.
                    Toast.makeText(DailyLuggageDetailsReportActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    showRetryDialog();
                    binding.llDailyDetailsReport.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<LuggageReportResponse> call, Throwable t) {
                // A network or conversion error is handled like a non-success response: report
                // hidden, touches restored, retry offered.
                binding.progressbarDailyLuggage.setVisibility(View.GONE);
                binding.llDailyDetailsReport.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                Toast.makeText(DailyLuggageDetailsReportActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                showRetryDialog();
            }
        });
    }
}
