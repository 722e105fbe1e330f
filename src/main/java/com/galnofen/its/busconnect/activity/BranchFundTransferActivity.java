/*
 * Collects a fund transfer for the signed-in branch and posts it to the server. onCreate builds
 * the header and fills the read-only branch name from SessionPrefs. It links the payment-mode
 * spinner to a numeric code and presets the date to the next day. Listeners then keep selectedType
 * and date in step with the user's picks. On Transfer, a non-empty amount leads to one
 * ChequePaymentRequest built from session ids and the form fields, sent through Retrofit while the
 * loading dialog shows. The reply appears in a dialog or a toast, and the screen closes only
 * through Back, Cancel or a reply item whose status is 1.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.MessageListResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.LoadingDialog;

import app.network.ApiClient;
import app.request.ChequePaymentRequest;
import app.session.SessionPrefs;
import app.ui.binding.BranchFundTransferBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranchFundTransferActivity extends BaseActivity {
    /**
     * Generated view binding, set once in onCreate and then read by every listener and callback
     * below.
     */
    private BranchFundTransferBinding binding;

    /**
     * A separate BaseActivity instance used here only to hold the header view references; the
     * views themselves come from this activity's findViewById.
     */
    private final BaseActivity baseHelper = new BaseActivity();
    private DatePickerDialog datePicker = null;
    /**
     * Date sent with the request, always in yyyy-MM-dd form. The date field shows the same day as
     * dd-MM-yyyy.
     */
    private String date;
    /**
     * Payment mode code sent as the request's type; it starts at "1" to match Cash, the spinner's
     * first entry, before any selection callback runs.
     */
    private String selectedType = "1";

    /**
     * Codes parallel to the spinner labels; the listener looks a code up by the selected position,
     * so both lists must keep the same order and length.
     */
    private List<String> typeCodes;

    private SessionPrefs session;
    /**
     * One Retrofit service, created when the activity's fields are initialized and used for the
     * single transfer call.
     */
    private final ApiInterface apiService =
            ApiClient.getRetrofit().create(ApiInterface.class);

    /**
     * Loading dialog shown just before the transfer is enqueued and hidden first in both
     * onResponse and onFailure, so every reply path removes it.
     */
    private final LoadingDialog progress = new LoadingDialog(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);
        binding = BranchFundTransferBinding.inflate(inflater, contentContainer, true);
        // Replaces the process-wide default handler, so later uncaught exceptions on any thread go
        // to a CrashReportHandler built with this activity and the given label.
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashReportHandler(this, "BranchFund TransferActivity")
        );

        session = new SessionPrefs(this);

        // Header views are looked up in this activity's layout and stored on the helper instance,
        // not on this activity's own fields.
        baseHelper.backButton = (ImageView) findViewById(R.id.back_btn);
        baseHelper.dateText = (TextView) findViewById(R.id.tv_dateday);
        baseHelper.headerLogo = (TextView) findViewById(R.id.header_logo);
        LinearLayout llDateAndNextContainer = findViewById(R.id.llDateAndNextContainer);
        // The date-and-next strip and the header date are hidden because this screen keeps its own
        // date field in the form.
        llDateAndNextContainer.setVisibility(View.GONE);
        baseHelper.headerLogo.setText(getResources().getString(R.string.branch_fund_transfer));
        baseHelper.dateText.setVisibility(View.GONE);
        baseHelper.backButton.setImageResource(R.drawable.ic_action_back);
        baseHelper.backButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Payment mode labels and the codes sent to the server, index for index
        List<String> paymentMode = new ArrayList<>();
        typeCodes = new ArrayList<>();
        paymentMode.add("Cash");
        paymentMode.add("Cheque");
        paymentMode.add("Draft");
        paymentMode.add("RTGS");
        paymentMode.add("Others");
        typeCodes.add("1");
        typeCodes.add("2");
        typeCodes.add("3");
        typeCodes.add("4");
        typeCodes.add("5");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                getApplicationContext(), R.layout.spinner_item, paymentMode);

        binding.spPaymentMode.setAdapter(adapter);
        binding.etBranchName.setText(session.getBranchName());
        // The branch is fixed to the session's branch; the request uses session.getBranchId(), not
        // this text.
        binding.etBranchName.setEnabled(false);
        binding.spPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes typeCodes directly, so picking RTGS at position 3 sets
                // selectedType to "4".
                selectedType = typeCodes.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // If formatting throws, the exception is dropped and both date and the field stay unset.
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            // Moves one day forward; Calendar carries into month and year, so the last day of a
            // month becomes the 1st of the next.
            cal.add(Calendar.DAY_OF_YEAR, 1);
            // date is taken after cal moves forward, so it holds the next day the field shows,
            // until a date is picked.
            date = sdf1.format(cal.getTime());
            binding.edtDate.setText(sdf2.format(cal.getTime()));

        } catch (Exception ignored) {

        }
        binding.edtDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today, not on the day currently shown in the field.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                try {
                    datePicker = new DatePickerDialog(BranchFundTransferActivity.this, R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                            // DatePicker months run 0 to 11, hence selectedMonth + 1. Day 5 of month index 2
                            // gives "3-5-yyyy ", which parses as MM-dd-yyyy; parse(String) leaves
                            // the trailing space unread.
                            String tempDate = (selectedMonth + 1) + "-" + selectedDay + "-" + selectedYear + " ";
                            SimpleDateFormat inputFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
                            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            SimpleDateFormat outputFormat2 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                            String tempDate_tag = "";
                            Date date = null;
                            try {
                                date = inputFormat.parse(tempDate);
                                tempDate_tag = outputFormat.format(date);

                            } catch (ParseException e) {
                            }
                            // The outer field is named in full because the local Date variable
                            // called date hides it; this keeps the request date in step with the
                            // text set next.
                            BranchFundTransferActivity.this.date = tempDate_tag;
                            binding.edtDate.setText(outputFormat2.format(date));
                        }
                    }, year, month, day);
                    datePicker.show();
                } catch (Exception ignored) {

                }
            }
        });

        binding.btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnTransfer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the amount is required; cheque number and remarks may be empty and are sent
                // trimmed.
                if (!binding.etCreditAmount.getText().toString().trim().equals("") && binding.etCreditAmount.getText().toString().trim().length() > 0) {
                    try {
                        // Hides the soft keyboard before the loading dialog appears; when nothing
                        // has focus, a throwaway View supplies the token, and any failure here is
                        // ignored.
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        View focusedView = getCurrentFocus();
                        if (focusedView == null) {
                            focusedView = new View(BranchFundTransferActivity.this);
                        }
                        inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    } catch (Exception ignored) {

                    }
                    progress.showLoading();
                    // The date passed is in yyyy-MM-dd form: either the next-day default from
                    // onCreate or the last day picked.
                    ChequePaymentRequest request = new ChequePaymentRequest(
                            session.getCompanyId(),
                            session.getBranchId(),
                            session.getBranchUserId(),
                            selectedType,
                            binding.etChequeNo.getText().toString().trim(),
                            binding.etCreditAmount.getText().toString().trim(),
                            binding.etRemarks.getText().toString().trim(),
                            date,
                            session.getOsDeviceId(),
                            session.getRegId()
                    );

                    apiService.PrepaidBranchFundTransfer(request).enqueue(new Callback<>() {
                        @Override
                        public void onResponse(Call<MessageListResponse> call, Response<MessageListResponse> response) {
                            progress.hideLoading();
                            String errorMsg;
                            // Two status levels: the body's status chooses between a dialog and a
                            // toast, and the first data item's own status decides whether Ok
                            // closes the screen.
                            if (response.isSuccessful() && response.body() != null) {
                                // A body status of 1 with a null or empty data list falls to the
                                // else branch and shows the body's message.
                                if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                                    String message = response.body().getData().get(0).getMessage();
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(BranchFundTransferActivity.this);
                                    builder1.setMessage(message);
                                    builder1.setTitle(("Branch Fund Transfer"));
                                    builder1.setCancelable(false);

                                    builder1.setPositiveButton(
                                            "Ok",
                                            (dialog, id) -> {
                                                dialog.cancel();
                                                // Read when Ok is pressed, from the response the
                                                // lambda captured; any status other than 1 leaves
                                                // the form open for editing and another try.
                                                int stat = response.body().getData().get(0).getStatus();
                                                if (stat == 1) {
                                                    finish();
                                                }
                                            });
                                    AlertDialog alert11 = builder1.create();
                                    alert11.show();
                                } else {
                                    errorMsg = response.body().getMessage();
                                    Toast.makeText(BranchFundTransferActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                                }
                            } else {
                                // Reached on a non-2xx reply or a missing body; the form stays as
                                // it was.
                                errorMsg = "Oops request can't process , try again !!!";
                                Toast.makeText(BranchFundTransferActivity.this, errorMsg, Toast.LENGTH_LONG).show();

                            }


                        }

                        @Override
                        public void onFailure(Call<MessageListResponse> call, Throwable t) {
                            progress.hideLoading();
                            // Network or conversion failure; the loading dialog is dropped and the
                            // user can press Transfer again.
                            String errorMsg = "Oops request can't process , try again !!!";
                            Toast.makeText(BranchFundTransferActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                        }
                    });

                } else {
                    // An empty or blank amount stops here without any request.
                    Toast.makeText(BranchFundTransferActivity.this, "Enter Amount", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
