/*
 * Lets the user choose a branch and a date range, requests the branch-wise collection report from
 * the API, and groups the returned rows by branch name into a map that feeds a RecyclerView and a
 * running total. loadReport shows the loading dialog and calls fetchCollectionReport, whose
 * callback fills collectionsByBranch and totalCollection and makes the export icons visible only
 * when the status is "1". The Excel export reads that same map and total, and the PDF export
 * snapshots the heading view into bitmap and path before sharePdfReport writes and shares the
 * file. When storage permission is missing, pendingAction records which export was requested, and
 * onRequestPermissionsResult resumes it after both permissions are granted. fromDate, toDate and
 * branchId are shared by the request, the export file names and the detail screen opened from the
 * total.
 */
package com.galnofen.its.busconnect.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BranchListResponse;
import com.galnofen.its.busconnect.api.response.BranchReportResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.LoadingDialog;

import app.request.BranchWiseCollectionReportRequest;
import app.request.SubCompanyRequest;

import jxl.Workbook;
import jxl.WorkbookSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.session.SessionPrefs;

import app.ui.binding.BranchWiseCollectionSelectionBinding;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapters2.BranchWiseCollectionAdapter;

import app.network.ApiClient;

/**
 * Activity for selecting a branch and a date range and showing the branch-wise collection report.
 * The report can be exported to Excel or shared as a PDF.
 */
public class BranchWiseCollectionReportSelectionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shown before each network request and dismissed in both onResponse and onFailure, so it
     * closes whether the call succeeds or fails.
     */
    private final LoadingDialog loadingDialog = new LoadingDialog(this);
    /**
     * A separate BaseActivity instance used only to hold the header views; the views themselves
     * are found through this activity's findViewById in onCreate.
     */
    private final BaseActivity baseActivity = new BaseActivity();
    /**
     * Snapshot of llCollectionHeading taken by exportPdfReport; sharePdfReport reads it, so it
     * must be set before that method runs.
     */
    private Bitmap bitmap;
    private BranchWiseCollectionSelectionBinding binding;
    private ApiInterface apiService;
    private SessionPrefs baseHelper;
    /**
     * Null until the first report with status "1". Its keys are in the order each branch name
     * first appears in the response, and both the list and the Excel sheet use that order.
     */
    private LinkedHashMap<String, List<BranchReportResponse.BranchReport>> collectionsByBranch;

    private DatePickerDialog datePickerDialog = null;
    /**
     * Dates are kept as yyyy-MM-dd strings. They are sent to the API, used in export file names
     * and passed to the detail screen, and onCreate sets both to today.
     */
    private String fromDate;
    private String toDate;
    private Date currentDate;
    private SimpleDateFormat displayDateFormat;

    /**
     * Sum of every row's gross total from the last loaded report, shown on screen and written into
     * the Excel header.
     */
    private double totalCollection = 0.0;

    /**
     * branchNames and branchIds are parallel lists: index i of one matches index i of the other.
     * Both are filled only when the branch list call succeeds.
     */
    private List<String> branchNames;
    private List<String> branchIds;

    /**
     * Branch sent with the report request. It is "0" when the sub company id is above zero and all
     * branches may be shown; otherwise it is a real branch id.
     */
    private String branchId;

    private ArrayAdapter<String> branchAdapter;
    /**
     * PDF target path, built from the PNG path by swapping the extension. exportPdfReport writes
     * it and sharePdfReport reads it.
     */
    private String path;
    /**
     * Set to 1 by the Excel icon and 2 by the PDF icon before any permission request, so the
     * permission result knows which export to resume.
     */
    private int pendingAction = 0;

    /**
     * Builds a one-page PDF from bitmap, writes it to path, then offers it through a share
     * chooser. It relies on exportPdfReport having set both fields just before.
     */
    private void sharePdfReport() {
        PdfDocument pdfDocument = new PdfDocument();
        // The page is exactly the bitmap's pixel size, so the snapshot maps one to one onto page
        // number 1.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();

        PdfDocument.Page page = pdfDocument.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.white));
        // drawPaint fills the whole page white first, so any transparent pixels in the snapshot
        // show as white.
        canvas.drawPaint(paint);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        canvas.drawBitmap(scaledBitmap, 0, 0, null);
        // The page must be finished before writeTo, or its content is not part of the written
        // document.
        pdfDocument.finishPage(page);

        File file = new File(path);

        // try-with-resources closes the stream. On an IOException the document is closed and the
        // method returns, so a partly written file is never shared.
        try (FileOutputStream pdfOutputStream = new FileOutputStream(file)) {
            pdfDocument.writeTo(pdfOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
            pdfDocument.close();
            return;
        }
        pdfDocument.close();

        final File sharefile = new File(path);
        // FileProvider builds a content URI using the package name as its authority. getUriForFile
        // throws IllegalArgumentException if no configured provider path covers this file.
        Uri photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName(), sharefile);
        Intent shareIntent = new Intent();
        // Grants the receiving app read access to the content URI, which it cannot open without
        // this flag.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * Renders the view's current look into a new ARGB_8888 bitmap of the same size. The view must
     * be laid out first, since Bitmap.createBitmap throws when the width or height is zero.
     */
    private Bitmap getBitmapFromView(View view) {
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        // The background is painted first, or the canvas is filled white when there is none, so
        // the result is never transparent behind the content.
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        // view.draw paints the view and all its children on top of the background.
        view.draw(canvas);
        return bitmap;
    }


    /**
     * On API 23 and above, a missing write permission leads to a request for both read and write
     * access with code 0, and the method returns without exporting; onRequestPermissionsResult
     * resumes the export. Once permission is held, or below API 23, it saves a PNG snapshot of the
     * heading view and calls sharePdfReport.
     */
    private void exportPdfReport() {

        File file;
        String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int permissionCheck;
        if (Build.VERSION.SDK_INT >= 23) {

            // Only the write permission is checked here, even though both read and write are
            // requested below.
            permissionCheck = ContextCompat.checkSelfPermission(this, storagePermission);

            boolean cameraPermission;
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

                // This returns true after an earlier denial that was not marked "don't ask again",
                // so an explanation dialog is shown before asking again.
                cameraPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, storagePermission);

                if (cameraPermission) {

                    // The dialog cannot be cancelled, so the only way out is the yes button, which
                    // sends the same permission request.
                    new AlertDialog.Builder(this)
                            .setTitle("Permission Request")
                            .setMessage("permission Required")
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Request code 0 is the value onRequestPermissionsResult
                                    // checks for both exports.
                                    ActivityCompat.requestPermissions(
                                            BranchWiseCollectionReportSelectionActivity.this,
                                            new String[]{
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                                            0
                                    );

                                }
                            })
                            .setIcon(R.drawable.ic_launcher)
                            .show();

                } else {

                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            0
                    );

                }

            } else {

                // mkdir creates only the last folder, so the public Downloads directory must
                // already exist. If it fails, the PNG write below fails and is only logged.
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/BusConnectReport/");
                if (!folder.exists()) {
                    folder.mkdir();
                }

                String folder_main = String.valueOf(folder.getAbsolutePath());
                // The name has the pattern
                // BranchWiseCollectionReport_<username>_<fromDate>_<toDate>.png. Exporting again
                // with the same user and dates overwrites the earlier files.
                String file_name = "BranchWiseCollectionReport_" + baseHelper.getUsername() + "_" + fromDate + "_" + toDate + ".png";
                file = new File(folder_main, file_name);

                // The snapshot covers only llCollectionHeading, as it is currently drawn on
                // screen.
                bitmap = getBitmapFromView(binding.llCollectionHeading);
                path = file.getAbsolutePath();
                // The PDF gets the same folder and base name as the PNG, with only the extension
                // changed.
                path = path.replace(".png", ".pdf");
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // PNG is lossless, so the quality value of 100 has no effect. A failed write
                    // is only logged, and the PDF is still built from the bitmap held in memory.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Runs right after bitmap and path are set, which is the order sharePdfReport
                // needs.
                sharePdfReport();

            }

        } else {
            // Below API 23, storage permission is granted at install, so the same save and share
            // steps run with no check.
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/BusConnectReport/");
            if (!folder.exists()) {
                folder.mkdir();
            }

            String folder_main = String.valueOf(folder.getAbsolutePath());
            String file_name = "BranchWiseCollectionReport_" + baseHelper.getUsername() + "_" + fromDate + "_" + toDate + ".png";
            file = new File(folder_main, file_name);

            bitmap = getBitmapFromView(binding.llCollectionHeading);
            path = file.getAbsolutePath();
            path = path.replace(".png", ".pdf");
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            sharePdfReport();
        }

    }


    /**
     * check run time permission to read/write
     */
    private void checkPermissionAndExportExcel() {

        // Same permission flow as the PDF export, but a granted permission leads straight to
        // exportExcelReport.
        String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int permissionCheck;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            permissionCheck = ContextCompat.checkSelfPermission(this, storagePermission);

            boolean cameraPermission;
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

                cameraPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, storagePermission);

                if (cameraPermission) {

                    new AlertDialog.Builder(this)
                            .setTitle("Permission Request")
                            .setMessage("permission Required")
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    ActivityCompat.requestPermissions(
                                            BranchWiseCollectionReportSelectionActivity.this,
                                            new String[]{
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                                            0
                                    );

                                }
                            })
                            .setIcon(R.drawable.ic_launcher)
                            .show();

                } else {

                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            0
                    );

                }

            } else {
                // Permission is already held, so the export runs now and
                // onRequestPermissionsResult is not involved.
                exportExcelReport();
            }

        } else {
            exportExcelReport();
        }

    }

    /**
     * Loads and displays the branch-wise collection report for the selected branch and date range.
     */
    private void loadReport() {

        // The layout manager is set again on every load, before the request, so the adapter set in
        // the callback has one to lay out with.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.layoutRv.branchWiseRecyclerView.setLayoutManager(layoutManager);
        loadingDialog.show();
        fetchCollectionReport();
    }

    /**
     * Fetches the branch-wise collection report from the API using the selected branch, date range and date type.
     */
    private void fetchCollectionReport() {
        // The request carries the company, branch, branch user, both dates, the sub company and a
        // date type of "0" when the booking-date radio is checked, otherwise "1".
        BranchWiseCollectionReportRequest reportFilterRequest = new BranchWiseCollectionReportRequest(String.valueOf(baseHelper.getCompanyId()), branchId, String.valueOf(baseHelper.getBranchUserId()), fromDate, toDate, "YOUR_API_TOKEN", baseHelper.getBmSubCompanyId(), binding.radiobtnBookingDate.isChecked() ? "0" : "1");
        apiService.BranchWiseCollectionReport(reportFilterRequest).enqueue(new Callback<BranchReportResponse>() {
            @Override
            public void onResponse(Call<BranchReportResponse> call, Response<BranchReportResponse> response) {
                // The dialog is dismissed before any check. An unsuccessful HTTP response or an
                // empty body then returns silently, leaving the earlier report on screen.
                loadingDialog.dismiss();
                if (!response.isSuccessful() || response.body() == null) return;
                // Status is compared as a string here; any value other than "1" hides the result
                // views and shows the server's message.
                if (response.body().getStatus().equals("1")) {
                    binding.llCollectionHeading.setVisibility(View.VISIBLE);
                    // A new map is made on each load, so rows from an earlier report never mix
                    // with the new one.
                    collectionsByBranch = new LinkedHashMap<>();
                    binding.rlTotalCollection.setVisibility(View.VISIBLE);
                    binding.imgExcel.setVisibility(View.VISIBLE);
                    binding.imgPdf.setVisibility(View.VISIBLE);
                    binding.llDateDetails.setVisibility(View.VISIBLE);
                    totalCollection = 0;
                    // Each gross total must be a numeric string, since parseDouble throws on
                    // anything else. Rows of "150.5" and "200" give 350.5, shown as "Rs.  350.5".
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        totalCollection = totalCollection + Double.parseDouble(response.body().getData().get(i).getGrossTotal());
                    }
                    binding.txtTotalCollection.setText("Rs.  " + totalCollection);

                    binding.txtCompanyName.setText(baseHelper.getCompanyName() + " | " + baseHelper.getUsername());
                    // The date range label comes from the first row, so a status of "1" with no
                    // rows would fail here.
                    binding.txtDateRange.setText(response.body().getData().get(0).getDateRange());
                    for (BranchReportResponse.BranchReport reportItem : response.body().getData()) {

                        // Rows with an empty branch name are left out of the grouping but were
                        // already added to the total above.
                        if (!TextUtils.isEmpty(reportItem.getBranchName())) {
                            List<BranchReportResponse.BranchReport> reportsList;
                            // The first row of a branch starts a new list, and later rows are
                            // added to that list. For rows from branches A, B, A the map becomes
                            // A:[row1,row3], B:[row2]. Putting an existing key again keeps its
                            // first position in the LinkedHashMap.
                            if (!collectionsByBranch.containsKey(reportItem.getBranchName())) {
                                reportsList = new ArrayList<>();
                            } else {
                                if (collectionsByBranch != null) {
                                    reportsList = collectionsByBranch.get(reportItem.getBranchName());
                                } else {
                                    continue;
                                }
                            }
                            reportsList.add(reportItem);
                            collectionsByBranch.put(reportItem.getBranchName(), reportsList);
                        }
                    }
                    // The adapter gets the dates and the grouped map; the map is the same object
                    // the Excel export reads later.
                    BranchWiseCollectionAdapter branchCollectionAdapter = new BranchWiseCollectionAdapter(BranchWiseCollectionReportSelectionActivity.this, fromDate, toDate, collectionsByBranch);
                    binding.layoutRv.branchWiseRecyclerView.setAdapter(branchCollectionAdapter);
                } else {
                    // A non-"1" status hides the total, the heading, both export icons and the
                    // date details, so no export can start from an empty result.
                    binding.rlTotalCollection.setVisibility(View.GONE);
                    binding.llCollectionHeading.setVisibility(View.GONE);
                    binding.imgExcel.setVisibility(View.GONE);
                    binding.imgPdf.setVisibility(View.GONE);
                    binding.llDateDetails.setVisibility(View.GONE);
                    // The dialog shows the server's message, and its Ok button only closes it.
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(BranchWiseCollectionReportSelectionActivity.this);
                    builder.setTitle("Branch Wise Collection Report");
                    builder.setMessage(response.body().getMessage());
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                }
            }

            @Override
            public void onFailure(Call<BranchReportResponse> call, Throwable t) {
                // On a network failure the loading dialog closes and no message is shown.
                loadingDialog.dismiss();

            }
        });
    }

    /**
     * Exports the displayed branch-wise collection report to an Excel (.xls) file.
     * Saves the file to the BusConnectReport folder in the public Downloads directory.
     */
    public void exportExcelReport() {

        // Uses the same BusConnectReport folder as the PDF export. The folder is created only when
        // it is not already a directory.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/BusConnectReport/");

        // Same naming pattern as the PDF export, with .xls, so repeating an export for the same
        // user and dates overwrites the file.
        String file_name = "BranchWiseCollectionReport_" + baseHelper.getUsername() + "_" + fromDate + "_" + toDate + ".xls";

        File wallpaperDirectory = new File(folder.getAbsolutePath());

        if (!wallpaperDirectory.isDirectory()) {
            wallpaperDirectory.mkdir();
        }

        try {

            File file = new File(wallpaperDirectory, file_name);

            WorkbookSettings wbSettings = new WorkbookSettings();
            // Sets the locale that jxl uses when writing the workbook.
            wbSettings.setLocale(new Locale("en", "EN"));
            WritableWorkbook workbook;
            workbook = Workbook.createWorkbook(file, wbSettings);


            //Excel sheet name. 0 represents first sheet
            WritableSheet sheet = workbook.createSheet("BranchWiseCollectionReport_" + baseHelper.getUsername() + "_" + fromDate + "_" + toDate, 0);

            // The second argument of each Label is the row, as it follows tempRowCount. Rows 0 to 2
            // hold the header and row 3 is blank.
            sheet.addCell(new Label(2, 0, "UserName (" + baseHelper.getUsername() + ")"));
            // The total is written with Java's default double text, for example 350.5.
            sheet.addCell(new Label(2, 1, "Total Collection - " + totalCollection));
            sheet.addCell(new Label(2, 2, "Date Range - " + fromDate + " To " + toDate));
            sheet.addCell(new Label(2, 3, ""));

            // Row cursor: the rows before 4 hold the header, and each branch block starts at the
            // cursor.
            int tempRowCount = 4;

            // This blank cell is overwritten by the first branch name when the map has any
            // entries.
            sheet.addCell(new Label(2, tempRowCount, ""));

            // The keys are copied into a list so branches can be visited by index, in the same
            // order as the on-screen list.
            ArrayList<String> keysIterator = new ArrayList<>(collectionsByBranch.keySet());

            int tempSelectionRow;

            // Each branch takes a name row, a column header row, one row per report item and a
            // blank row. A branch with two items starting at row 4 uses row 4 for its name, row 5
            // for headers, rows 6 and 7 for items and row 8 blank, so the next branch starts at
            // row 9.
            for (int i = 0; i < keysIterator.size(); i++) {
                sheet.addCell(new Label(2, tempRowCount, keysIterator.get(i)));
                ++tempRowCount;

                sheet.addCell(new Label(1, tempRowCount, "Sr. No."));
                sheet.addCell(new Label(2, tempRowCount, "Username"));
                sheet.addCell(new Label(3, tempRowCount, "Gross Total"));
                // Serial numbers restart at 1 for each branch.
                tempSelectionRow = 1;
                ++tempRowCount;
                for (int j = 0; j < collectionsByBranch.get(keysIterator.get(i)).size(); j++) {
                    sheet.addCell(new Label(1, tempRowCount, "" + tempSelectionRow));
                    sheet.addCell(new Label(2, tempRowCount, collectionsByBranch.get(keysIterator.get(i)).get(j).getUsers()));
                    sheet.addCell(new Label(3, tempRowCount, collectionsByBranch.get(keysIterator.get(i)).get(j).getGrossTotal()));
                    tempSelectionRow++;
                    ++tempRowCount;
                }

                sheet.addCell(new Label(3, tempRowCount, ""));
                ++tempRowCount;

            }
            // write puts the cells into the file, and close finishes it; the file is not complete
            // until both have run.
            workbook.write();
            workbook.close();
            // The workbook is opened through a content URI, and the intent grants the viewer read
            // and write access to it.
            Uri photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName(), file);

            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(photoURI, "application/vnd.ms-excel");


            try {
                // A missing file produces a toast instead of an empty viewer, and
                // ActivityNotFoundException is turned into a toast when no app can open .xls
                // files.
                if (file.exists()) {
                    startActivity(Intent.createChooser(intent, "Open"));
                } else {
                    Toast.makeText(this, "File is corrupted", Toast.LENGTH_LONG).show();
                }
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No Application available to view excel", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any other failure while building, writing or opening the workbook is only logged, so
            // the user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * Handles click events for date pickers and report generation.
     */
    @Override
    public void onClick(View v) {
        // Clicks are matched by view identity against the bound views, so only these three views
        // are handled here.
        if (v == binding.txtFromDate) {

            // The picker always opens on today's date, not on the date chosen earlier.
            Calendar mcurrentDate = Calendar.getInstance();
            int mYear = mcurrentDate.get(Calendar.YEAR);
            int mMonth = mcurrentDate.get(Calendar.MONTH);
            int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
            try {
                datePickerDialog = new DatePickerDialog(BranchWiseCollectionReportSelectionActivity.this, R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthDayOfYear, int dayOfMonth) {
                        String date = "";
                        // DatePicker months start at 0, so one is added. A month index of 2 and
                        // day 5 give "3-5-<year> ". DateFormat.parse reads from the start of the
                        // text and ignores the trailing space.
                        String selectedDate = (monthDayOfYear + 1) + "-" + dayOfMonth + "-" + year + " ";
                        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
                        SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                        SimpleDateFormat databaseStoreFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        try {
                            Date d = sdf.parse(selectedDate);
                            date = displayDateFormat.format(d);
                            // The screen shows dd-MM-yyyy, while fromDate keeps yyyy-MM-dd for the
                            // API and the file names.
                            fromDate = databaseStoreFormat.format(d);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // If parsing fails, the field is set to an empty string while fromDate
                        // keeps its earlier value.
                        binding.txtFromDate.setText(date);
                    }
                }, mYear, mMonth, mDay);


                datePickerDialog.show();
            } catch (Exception e) {

            }

        } else if (v == binding.txtToDate) {

            // Same as the from-date picker, but the result goes to toDate and txtToDate.
            Calendar mcurrentDate = Calendar.getInstance();
            int mYear = mcurrentDate.get(Calendar.YEAR);
            int mMonth = mcurrentDate.get(Calendar.MONTH);
            int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
            try {
                datePickerDialog = new DatePickerDialog(BranchWiseCollectionReportSelectionActivity.this, R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthDayOfYear, int dayOfMonth) {
                        String date = "";
                        String selectedDate = (monthDayOfYear + 1) + "-" + dayOfMonth + "-" + year + " ";
                        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
                        SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                        SimpleDateFormat databaseStoreFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        try {
                            Date d = sdf.parse(selectedDate);
                            date = displayDateFormat.format(d);
                            // The screen shows dd-MM-yyyy, while toDate keeps yyyy-MM-dd for the
                            // API and the file names.
                            toDate = databaseStoreFormat.format(d);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        binding.txtToDate.setText(date);

                    }
                }, mYear, mMonth, mDay);


                datePickerDialog.show();
            } catch (Exception e) {

            }
        } else if (v == binding.btnGenerateReport) {

            try {
                // Hides the soft keyboard before loading. When nothing has focus, a new unattached
                // View is used, whose window token is null.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = this.getCurrentFocus();
                if (view == null) {
                    view = new View(this);
                }
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {

            }
            // The report uses whatever branchId, dates and date type are set when the button is
            // pressed.
            loadReport();
        }
    }

    /**
     * Initializes the activity and sets up the UI components and listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated straight into BaseActivity's contentContainer and attached to it.
        binding = BranchWiseCollectionSelectionBinding.inflate((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE), contentContainer, true);

        // Replaces the process-wide default handler, so uncaught exceptions on any thread go to
        // CrashReportHandler from this point on.
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashReportHandler(BranchWiseCollectionReportSelectionActivity.this, "BranchWiseCollectionReportSelectionActivity"));

        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        baseHelper = new SessionPrefs(this);

        // The header views belong to this activity's layout and are only stored on the separate
        // baseActivity instance.
        baseActivity.backButton = (ImageView) findViewById(R.id.back_btn);
        baseActivity.dateText = (TextView) findViewById(R.id.tv_dateday);
        baseActivity.headerLogo = (TextView) findViewById(R.id.header_logo);
        baseActivity.dateText.setVisibility(View.GONE);
        baseActivity.headerLogo.setText("UserWise Collection");
        ((LinearLayout) findViewById(R.id.llDateAndNextContainer)).setVisibility(View.GONE);
        baseActivity.backButton.setImageResource(R.drawable.ic_action_back);
        baseActivity.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BranchWiseCollectionReportSelectionActivity.this.finish();
            }
        });

        binding.btnGenerateReport.setOnClickListener(this);

        // The booking-date radio starts checked, so the date type sent is "0" until the user
        // changes it.
        binding.radiobtnBookingDate.setChecked(true);

        // Touching the branch field clears its text, which makes the TextWatcher reset branchId to
        // the user's own branch. Returning false lets normal touch handling, such as showing
        // suggestions, still run.
        binding.actvBranch.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                binding.actvBranch.setText("");
                return false;
            }
        });

        currentDate = new Date();
        displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        SimpleDateFormat databaseFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        // Both dates start at today, so a report can be generated without opening either picker.
        fromDate = databaseFormat.format(currentDate);
        toDate = databaseFormat.format(currentDate);

        binding.txtFromDate.setText(displayDateFormat.format(currentDate));
        binding.txtToDate.setText(displayDateFormat.format(currentDate));

        binding.txtToDate.setOnClickListener(this);
        binding.txtFromDate.setOnClickListener(this);

        binding.imgExcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pendingAction is set before the permission check, so a later permission result
                // knows which export to run.
                pendingAction = 1;
                checkPermissionAndExportExcel();
            }
        });

        binding.imgPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingAction = 2;
                exportPdfReport();
            }
        });

        // The total opens the branch-wise totals for the same branch, dates and date type.
        binding.rlTotalCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen gets the current branch, date type and dates, which may differ
                // from the report shown if they were changed after loading.
                Intent intent = new Intent(BranchWiseCollectionReportSelectionActivity.this, BranchWiseCollectionReportActivity.class);
                intent.putExtra("BranchId", branchId);
                intent.putExtra("DateType", binding.radiobtnBookingDate.isChecked() ? "0" : "1");
                intent.putExtra("FromDate", fromDate);
                intent.putExtra("ToDate", toDate);
                startActivity(intent);
            }
        });

        // Only a value of "1" loads the branch list and leaves the field editable; any other value
        // fixes it to the user's branch.
        if (baseHelper.getShowAllBranchCollection().equals("1")) {


            loadingDialog.show();

            SubCompanyRequest request = new SubCompanyRequest(baseHelper.getCompanyId(), baseHelper.getBmSubCompanyId());

            apiService.GetAllActiveBranchByCompanyID(request).enqueue(new Callback<BranchListResponse>() {
                @Override
                public void onResponse(Call<BranchListResponse> call, Response<BranchListResponse> response) {
                    loadingDialog.dismiss();
                    if (response.isSuccessful() && response.body() != null) {

                        // Here the status is compared as an int, and an empty or null data list is
                        // treated like a failure that shows the server's message.
                        if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {

                            branchNames = new ArrayList<>();
                            branchIds = new ArrayList<>();

                            // Names and ids are added together, which keeps the two lists aligned
                            // by index.
                            for (BranchListResponse.BranchItem r : response.body().getData()) {
                                branchNames.add(r.getBMBranchName());
                                branchIds.add(r.getBMBranchID());
                            }
                            branchAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, branchNames);
                            binding.actvBranch.setAdapter(branchAdapter);

                            // Moves the cursor to the end of any preset text, such as "All
                            // Branch".
                            if (!TextUtils.isEmpty(binding.actvBranch.getText().toString()))
                                binding.actvBranch.setSelection(binding.actvBranch.getText().toString().length());
                        } else {
                            Toast.makeText(BranchWiseCollectionReportSelectionActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }

                    } else {

                        Toast.makeText(BranchWiseCollectionReportSelectionActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(Call<BranchListResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    Toast.makeText(BranchWiseCollectionReportSelectionActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();

                }
            });

            // This runs right after enqueue, before the branch list arrives, so the default branch
            // is set at once. parseInt throws if the sub company id is not numeric.
            if (Integer.parseInt(baseHelper.getBmSubCompanyId()) > 0) {
                branchId = "0";
                binding.actvBranch.setText("All Branch");
            } else {
                branchId = String.valueOf(baseHelper.getBranchId());
                binding.actvBranch.setText(baseHelper.getBranchName());
            }

        } else {
            // The user's own branch is fixed and the field is disabled, so branchId cannot change
            // here.
            branchId = String.valueOf(baseHelper.getBranchId());
            binding.actvBranch.setText(baseHelper.getBranchName());
            binding.actvBranch.setEnabled(false);
        }


        binding.actvBranch.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selected text is matched against branchNames, and the first match wins if
                // two branches share a name.
                for (int i = 0; i < branchNames.size(); i++) {
                    if (binding.actvBranch.getText().toString().equals(branchNames.get(i))) {
                        branchId = branchIds.get(i);
                        break;
                    }
                }

            }
        });

        binding.actvBranch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                // Clearing the field falls back to the user's own branch id, not to "0".
                if (binding.actvBranch.getText().toString().equals("")) {
                    branchId = String.valueOf(baseHelper.getBranchId());
                }

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Both exports use request code 0. The export runs only when both requested permissions
        // come back granted, since 0 equals PERMISSION_GRANTED and two permissions were requested.
        if (i == 0) {
            if (iArr.length == 2 && iArr[0] == 0 && iArr[1] == 0) {


                // A value of 1 runs the Excel export; any other value, including the initial 0,
                // runs the PDF export.
                if (pendingAction == 1) {
                    exportExcelReport();
                } else {
                    exportPdfReport();
                }

            } else {
                Toast.makeText(this, "Storage Permission Required to Export Excel", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
