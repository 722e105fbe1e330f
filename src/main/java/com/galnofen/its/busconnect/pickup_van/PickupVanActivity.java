/*
 * Lets the user choose a journey date and enter a mobile number, then asks the server for pickup
 * van trips for that number and date and lists them. selectedDate holds the year-month-day form
 * that is sent, while txtDate shows the day-month-year form to the user. Picking a new date clears
 * the list so trips for an earlier date are not left on screen. A non-cancelable loading dialog is
 * shown before each request and is dismissed in both Retrofit callbacks and in onDestroy. Tapping
 * a trip saves its stage id and journey date in SessionPrefs and then opens
 * PickupVanDetailsActivity.
 */
package com.galnofen.its.busconnect.pickup_van;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.TripListResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.adapters2.TripListAdapter;
import app.network.ApiClient;
import app.request.UserJourneyRequest;
import app.session.SessionPrefs;
import app.ui.binding.PickupVanBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PickupVanActivity extends BaseActivity {

    private TripListAdapter vanListAdapter;
    private List<TripListResponse.TripInfo> vanList;
    /**
     * Journey date sent in the request, kept as yyyy-MM-dd; it starts as today and is replaced
     * whenever a date is picked.
     */
    private String selectedDate;
    private SessionPrefs session;
    private PickupVanBinding binding;
    /**
     * Built once per activity from the shared Retrofit instance; PickupVanByMobileNo is the only
     * endpoint called from here.
     */
    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    private DatePickerDialog datePickerDialog = null;
    /**
     * Created anew for each request; it is kept in a field so the callbacks and onDestroy can
     * dismiss whichever one is showing.
     */
    private ProgressDialog loadingDialog;
    /**
     * A separate BaseActivity object used only to hold references to the header views found in
     * this activity's layout.
     */
    private final BaseActivity headerHelper = new BaseActivity();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with attach set to true into contentContainer, so this screen's views sit
        // inside the base activity's layout.
        binding = PickupVanBinding.inflate(inflater, contentContainer, true);
        // Replaces the process-wide default uncaught exception handler, so crashes on any thread
        // are routed to this handler tagged with the screen name.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, "PickupVan Activity"));

        headerHelper.backButton =  findViewById(R.id.back_btn);
        headerHelper.dateText =  findViewById(R.id.tv_dateday);
        headerHelper.headerLogo =  findViewById(R.id.header_logo);
        // The header's date text and the date/next container are hidden, so the header only shows
        // the title and a back arrow that finishes the activity.
        headerHelper.dateText.setVisibility(View.GONE);
        headerHelper.headerLogo.setText("Pickup Van");
        (findViewById(R.id.llDateAndNextContainer)).setVisibility(View.GONE);
        headerHelper.backButton.setImageResource(R.drawable.ic_action_back);
        headerHelper.backButton.setOnClickListener(v -> finish());

        session = new SessionPrefs(this);
        // The two formats cover the same day: dd-MM-yyyy is shown on screen and yyyy-MM-dd goes
        // into the request.
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        binding.txtDate.setText(simpleDateFormat.format(new Date()));
        selectedDate = spf.format(new Date());
        binding.relativeDate.setOnClickListener(v -> {
            // The picker always opens on today's date, not on the date chosen last time.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            try {
                datePickerDialog = new DatePickerDialog(PickupVanActivity.this, R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's month is zero-based, hence the +1. The string is built
                        // without zero padding and with a trailing space; MM-dd-yyyy parsing still
                        // accepts one-digit fields and ignores text after the year.
                        String date = (monthOfYear + 1) + "-" + dayOfMonth + "-" + year  + " ";
                        SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy",Locale.getDefault());
                        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                        Date dateOnly = null;
                        String todate="";
                        try {
                            dateOnly = format.parse(date);
                            todate= spf.format(dateOnly);

                        } catch (ParseException e) {
                        }
                        // The request date and the shown date are both updated from the same
                        // parsed Date; the adapter is then removed so the old results disappear
                        // until Get Trips is pressed again.
                        selectedDate = todate;
                        binding.txtDate.setText(simpleDateFormat.format(dateOnly));
                        binding.triplistRecycler.setAdapter(null);
                    }
                }, year, month, day);

                datePickerDialog.show();
            } catch (Exception e) {

            }

        });

        binding.btnGetTrips.setOnClickListener(v -> {
            // Checks run in order: an empty field gives the first toast, and fewer than 10
            // characters after trimming gives the second. Only input of 10 or more characters
            // reaches the request, and the check counts characters rather than digits.
            if (binding.edtMobile.getText().toString().trim().equals("") || binding.edtMobile.getText().toString().trim().length() <= 0)
            {
                Toast.makeText(PickupVanActivity.this,"Enter Mobile Number", Toast.LENGTH_SHORT).show();
            }
            else if(binding.edtMobile.getText().toString().trim().length() < 10)
            {
                Toast.makeText(PickupVanActivity.this,"Enter Valid Mobile Number", Toast.LENGTH_SHORT).show();
            }
            else {
                // Hides the soft keyboard so the results list is not covered.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(binding.edtMobile.getWindowToken(), 0);
                String accessKey = "YOUR_ACCESS_KEY";
                try {
                    // Non-cancelable, so the user cannot start another request until a callback
                    // dismisses it.
                    loadingDialog = new ProgressDialog(PickupVanActivity.this);
                    loadingDialog.setMessage(getResources().getString(R.string.loading));
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                } catch (Exception e) {

                }
                // The request carries the company id and branch user id from the session, the
                // trimmed mobile number, the access key and selectedDate.
                UserJourneyRequest tripListRequest = new UserJourneyRequest(session.getCompanyId(), session.getBranchUserId(), binding.edtMobile.getText().toString().trim(), accessKey,selectedDate);

                // Make the API call using Retrofit
                apiService.PickupVanByMobileNo(tripListRequest).enqueue(new Callback<TripListResponse>() {
                    @Override
                    public void onResponse(Call<TripListResponse> call, Response<TripListResponse> response) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // There are three outcomes. A successful body with status 1 and a
                        // non-empty data list fills the list. Any other successful body hides the
                        // list and shows the server's message. An HTTP error or an empty body
                        // shows a toast.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                                vanList = response.body().getData();
                                if(vanList!=null && vanList.size()>0) {
                                    binding.llLabel.setVisibility(View.VISIBLE);
                                    binding.viewLabel.setVisibility(View.VISIBLE);
                                    binding.triplistRecycler.setVisibility(View.VISIBLE);
                                    // A new adapter is built for each response. The click handler
                                    // passes the chosen trip to the details screen only through
                                    // the session state saved by savePickupVanState, since the
                                    // intent carries no extras.
                                    vanListAdapter = new TripListAdapter(PickupVanActivity.this, vanList, new TripListAdapter.OnChartClickListener() {
                                        @Override
                                        public void onChartClick(TripListResponse.TripInfo tripInfo) {
                                            session.savePickupVanState(tripInfo.getStageID(),tripInfo.getJourneyDate());
                                            Intent intent = new Intent(PickupVanActivity.this, PickupVanDetailsActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                    binding.triplistRecycler.setAdapter(vanListAdapter);
                                }else {
                                    binding.triplistRecycler.setVisibility(View.GONE);
                                    binding.llLabel.setVisibility(View.GONE);
                                    binding.viewLabel.setVisibility(View.GONE);
                                    new AlertDialog.Builder(PickupVanActivity.this)
                                            .setTitle("PickVan Report")
                                            .setMessage("No Data Found")
                                            .setCancelable(false)
                                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int which)
                                        {

                                        }
                                    })
                                            .setIcon(R.drawable.ic_launcher).show();

                                }
                            } else {
                                // The list and both label views are hidden and the adapter is
                                // dropped before the server's message is shown.
                                binding.triplistRecycler.setVisibility(View.GONE);
                                binding.triplistRecycler.setAdapter(null);
                                binding.llLabel.setVisibility(View.GONE);
                                binding.viewLabel.setVisibility(View.GONE);
                                // The answer can come after the screen is gone (e.g. rotated),
                                // when the dialog would have no window to show in.
                                if (!isDestroyed()) {
                                    new AlertDialog.Builder(PickupVanActivity.this)
                                            .setTitle("PickVan Report")
                                            .setMessage(response.body().getMessage())
                                            .setCancelable(false)
                                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int which)
                                        {

                                        }
                                    })
                                            .setIcon(R.drawable.ic_launcher).show();
                                }
                            }
                        } else {
                            // Only the adapter is cleared here; the label views keep whatever
                            // visibility an earlier response gave them.
                            binding.triplistRecycler.setAdapter(null);
                            Toast.makeText(PickupVanActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<TripListResponse> call, Throwable t) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // Network or conversion failure: same cleanup and toast as an unsuccessful
                        // HTTP response.
                        binding.triplistRecycler.setAdapter(null);
                        Toast.makeText(PickupVanActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    }
                });
            }

        });

    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the progress dialog from outliving the activity's window if the
        // screen closes while a request is pending.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

}
