/*
 * Loads the quality checks for one company, route, time and journey date, shows one row per check,
 * and sends back the ticked ones with any attached photos. onCreate reads the ids from the intent
 * extras and calls loadQualityChecks, whose reply fills checks; showChecks then builds rows in the
 * same order, so checks and rows share indexes. onActivityResult and submitQualityAnalysis both
 * rely on that shared index. A photo pick records its check in photoCheck, copies the image into
 * the cache and stores the file on that check, and submission checks each row in turn before
 * anything is sent.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.MessageStatusListResponse;
import com.galnofen.its.busconnect.api.response.QualityListResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import app.request.QualityAnalysisRequest;
import app.request.RouteTimeQuery;
import app.session.SessionPrefs;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Quality analysis of one trip, opened from the seat chart's kilometer dialog. Lists the company's
 * quality checks with what was saved for this route time and date; each check can be ticked, given
 * remarks and, where the check asks for one, a photo. Submit sends the ticked checks and their
 * photos.
 */
public class QualityAnalysisActivity extends BaseActivity {

    /**
     * Request code that ties the chooser's result to onActivityResult, which ignores any other
     * code.
     */
    private static final int PICK_PHOTO = 7;

    private final String logTag = "QualityAnalysisActivity";
    /**
     * Holds only the back button and title views that onCreate looks up on this screen.
     */
    private final BaseActivity header = new BaseActivity();
    /**
     * Built from ApiClient's Retrofit when the activity object is constructed, before onCreate
     * runs.
     */
    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    private SessionPrefs session;

    /**
     * If the extras are missing these stay 0 and journeyDate stays null, and the load request
     * still goes out with those values.
     */
    private int companyId, routeId, timeId;
    private String journeyDate;

    private ProgressBar progressBar;
    private LinearLayout qualityList;
    private EditText remarksInput;
    /**
     * checks and rows are parallel lists: index i of rows is the view built for index i of checks.
     */
    private final List<QualityListResponse.QualityCheckItem> checks = new ArrayList<>();
    private final List<View> rows = new ArrayList<>();
    /**
     * The check whose photo button was tapped last. It is not cleared after a result, so a second
     * pick for the same check writes to the same cache file.
     */
    private QualityListResponse.QualityCheckItem photoCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activity_quality_analysis, contentContainer, true);
        // The default handler is process-wide, so it covers uncaught exceptions on any thread and
        // replaces any handler set before.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, logTag));
        session = new SessionPrefs(this);

        header.backButton = findViewById(R.id.back_btn);
        header.headerLogo = findViewById(R.id.header_logo);
        header.headerLogo.setText("Quality Analysis");
        header.backButton.setImageResource(R.drawable.ic_action_back);
        header.backButton.setOnClickListener(v -> finish());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            companyId = extras.getInt("COMPANY_ID");
            routeId = extras.getInt("ROUTE_ID");
            timeId = extras.getInt("TIME_ID");
            journeyDate = extras.getString("JOURNEY_DATE");
        }
        ((TextView) findViewById(R.id.txt_route_detail)).setText("Journey Date : " + journeyDate);
        progressBar = findViewById(R.id.progressbar_quality_analysis);
        qualityList = findViewById(R.id.ll_quality_list);
        remarksInput = findViewById(R.id.edt_remarks);
        Button submitButton = findViewById(R.id.btn_submit_quality);
        submitButton.setOnClickListener(v -> submitQualityAnalysis());

        loadQualityChecks();
    }

    private void loadQualityChecks() {
        progressBar.setVisibility(View.VISIBLE);
        // The branch id goes as a string while the other ids are ints.
        RouteTimeQuery query = new RouteTimeQuery(companyId, routeId, timeId, journeyDate, String.valueOf(session.getBranchId()));
        apiService.GetQualityAnalysisMasterByTime(query).enqueue(new Callback<QualityListResponse>() {
            @Override
            public void onResponse(Call<QualityListResponse> call, Response<QualityListResponse> response) {
                progressBar.setVisibility(View.GONE);
                // A reply that passes these tests but has an empty list clears the screen with no
                // toast.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1
                        && response.body().getData() != null) {
                    // Clearing first makes a repeat load replace the checks instead of appending
                    // to them.
                    checks.clear();
                    checks.addAll(response.body().getData());
                    showChecks();
                } else {
                    Toast.makeText(QualityAnalysisActivity.this, "No Quality Check Available", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<QualityListResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(QualityAnalysisActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showChecks() {
        // Both the views and the rows list are reset so their indexes stay aligned with checks.
        qualityList.removeAllViews();
        rows.clear();
        for (QualityListResponse.QualityCheckItem check : checks) {
            View row = getLayoutInflater().inflate(R.layout.item_quality_analysis, qualityList, false);
            CheckBox checkBox = row.findViewById(R.id.chk_quality);
            checkBox.setText(check.getQAMQualityName());
            // Integer.valueOf(1).equals avoids unboxing a null status, so a null counts as
            // unticked instead of throwing.
            checkBox.setChecked(Integer.valueOf(1).equals(check.getQADStatus()));
            ((EditText) row.findViewById(R.id.edt_quality_remarks)).setText(check.getQADRemarks());
            Button photoButton = row.findViewById(R.id.btn_quality_photo);
            // Button visibility is only changed here, so for other checks it stays as the row
            // layout sets it.
            if (Integer.valueOf(1).equals(check.getQAMQualityPhotoAttRequired())) {
                photoButton.setVisibility(View.VISIBLE);
                photoButton.setOnClickListener(v -> {
                    // The lambda captures this row's check, which lets the picked photo be matched
                    // to it later.
                    photoCheck = check;
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "Select Photo"), PICK_PHOTO);
                });
            }
            qualityList.addView(row);
            rows.add(row);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing URI leaves every check unchanged.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null || photoCheck == null) {
            return;
        }
        // The picked image is copied into the cache so that it can be sent as a file part.
        File photo = new File(getCacheDir(), "QAM_" + photoCheck.getQAMID() + ".jpg");
        // Try-with-resources closes both streams whether the copy finishes or throws.
        try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(photo)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream, which ends the loop; each pass copies up
            // to 8192 bytes.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            // The file is stored on the check only after the whole copy has run without an
            // exception.
            photoCheck.setImageFile(photo);
            ((Button) rows.get(checks.indexOf(photoCheck)).findViewById(R.id.btn_quality_photo)).setText("Photo Attached");
        } catch (Exception e) {
            // Any failure in opening, reading or writing lands here, and no file is stored on the
            // check.
            Toast.makeText(this, "Unable to read photo", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Walks checks and rows by their shared index and stops at the first row that breaks a rule,
     * before any request is built.
     */
    private void submitQualityAnalysis() {
        List<QualityAnalysisRequest.QualityAnalysisItem> items = new ArrayList<>();
        List<MultipartBody.Part> images = new ArrayList<>();
        for (int i = 0; i < checks.size(); i++) {
            QualityListResponse.QualityCheckItem check = checks.get(i);
            // Reads the row's current views rather than the loaded QADStatus and QADRemarks, so
            // the user's edits are what count.
            boolean checked = ((CheckBox) rows.get(i).findViewById(R.id.chk_quality)).isChecked();
            String remarks = ((EditText) rows.get(i).findViewById(R.id.edt_quality_remarks)).getText().toString().trim();
            if (!checked) {
                // An unticked required check stops submission; an unticked optional one is
                // skipped. With three checks where the second is required and unticked, the first
                // is checked, then the toast names the second and nothing is sent.
                if (Integer.valueOf(1).equals(check.getQAMQualityRequired())) {
                    Toast.makeText(this, "Check " + check.getQAMQualityName(), Toast.LENGTH_LONG).show();
                    return;
                }
                continue;
            }
            // Remarks and photo rules apply only to ticked checks; whitespace-only remarks count
            // as empty because of the trim above.
            if (Integer.valueOf(1).equals(check.getQAMQualityRemarksRequired()) && TextUtils.isEmpty(remarks)) {
                Toast.makeText(this, "Enter Remarks for " + check.getQAMQualityName(), Toast.LENGTH_LONG).show();
                return;
            }
            boolean photoRequired = Integer.valueOf(1).equals(check.getQAMQualityPhotoAttRequired());
            if (photoRequired && check.getImageFile() == null) {
                Toast.makeText(this, "Attach Photo for " + check.getQAMQualityName(), Toast.LENGTH_LONG).show();
                return;
            }
            QualityAnalysisRequest.QualityAnalysisItem item = new QualityAnalysisRequest.QualityAnalysisItem();
            item.setQadId(check.getQADID());
            item.setQamId(String.valueOf(check.getQAMID()));
            // Both flags are sent as the strings "1" or "0": the first says a photo was required,
            // the second that a file is attached.
            item.setQamIsQualityImage(photoRequired ? "1" : "0");
            item.setIsImageUpload(check.getImageFile() != null ? "1" : "0");
            item.setRemarks(remarks);
            items.add(item);
            if (check.getImageFile() != null) {
                // Every image part uses the field name ImagesList and the cached file's name, sent
                // as image/jpeg, in the same order as their items.
                images.add(MultipartBody.Part.createFormData("ImagesList", check.getImageFile().getName(),
                        RequestBody.create(check.getImageFile(), MediaType.parse("image/jpeg"))));
            }
        }
        // When nothing is ticked and no check is required, the list is empty and no request is
        // sent.
        if (items.isEmpty()) {
            Toast.makeText(this, "Select at least one quality check", Toast.LENGTH_LONG).show();
            return;
        }
        // The screen-level remarks go with the request as a whole, apart from each check's own
        // remarks.
        QualityAnalysisRequest request = new QualityAnalysisRequest(session.getIsSameDay(), companyId, journeyDate,
                remarksInput.getText().toString().trim(), routeId, timeId, session.getBranchUserId(), items);
        // The progress bar stays visible until one of the two callbacks below hides it.
        progressBar.setVisibility(View.VISIBLE);
        apiService.SetQualityAnalysisDetailsV3(images, request).enqueue(new Callback<MessageStatusListResponse>() {
            @Override
            public void onResponse(Call<MessageStatusListResponse> call, Response<MessageStatusListResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1) {
                    // The dialog can't be cancelled, so Ok, which closes this screen, is the only
                    // way out of it.
                    new AlertDialog.Builder(QualityAnalysisActivity.this)
                            .setTitle("Quality Analysis")
                            .setMessage(response.body().getMessage())
                            .setCancelable(false)
                            .setPositiveButton("Ok", (dialog, which) -> finish())
                            .show();
                } else {
                    // An unsuccessful reply from Retrofit usually carries no body, so the generic
                    // message shows; a successful reply with a status other than 1 shows the
                    // server's own message.
                    Toast.makeText(QualityAnalysisActivity.this, response.body() != null ? response.body().getMessage()
                            : "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<MessageStatusListResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // Network errors and replies that can't be parsed end here with the generic
                // message, and the screen stays open for another try.
                Toast.makeText(QualityAnalysisActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
