/*
 * Shows a prepaid branch deposit report for a chosen date range and approval status. onCreate
 * places this screen's layout inside the container that BaseActivity provides and sets today as
 * the default range. It then wires a range picker and a status spinner, whose listeners update the
 * shared fields fromDate, toDate and payModeId. The load button calls loadViewReport, which sends
 * those fields with the session's company and branch ids. On the asynchronous reply it puts a new
 * PrepaidDepositAdapter into the recycler view. Every reply path first empties the list through
 * clearDepositRows, so rows from an earlier load are never left beside a later error message.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.PrePaidBranchRechargeResponse;
import com.galnofen.its.busconnect.more.LoadingDialog;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import app.network.ApiClient;

import app.request.PaymentReportFilterRequest;

import androidx.core.util.Pair;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.session.SessionPrefs;

import app.ui.binding.ViewPrepaidBranchDepositBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapters2.PrepaidDepositAdapter;

public class ViewPrepaidBranchDepositActivity extends BaseActivity {

    ViewPrepaidBranchDepositBinding binding;
    SimpleDateFormat dateFormat;
    SimpleDateFormat dateFormatAlt;
    TextView dateRangeText;
    RelativeLayout dateLayout;
    Spinner statusSpinner;
    private final String reportType = "view";
    private SessionPrefs session;
    /**
     * Created when the activity object is constructed, before onCreate runs, from the shared
     * Retrofit instance.
     */
    private final ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    /**
     * Only used to hold the header views looked up below; nothing here calls this object's
     * lifecycle methods.
     */
    private final BaseActivity baseActivity = new BaseActivity();
    private MaterialDatePicker.Builder datePickerBuilder = null;
    private MaterialDatePicker datePicker = null;
    /**
     * fromDate and toDate use the yyyy-MM-dd request format and are the values loadViewReport
     * sends; the display strings only feed the range label.
     */
    private String fromDate;
    private String toDate;
    private String fromDisplayDate;
    private String toDisplayDate;
    private String fromDisplayDateAlt;
    private String toDisplayDateAlt;
    private Calendar calendar;
    private String payMode;
    /**
     * One "dd/MMM" label per day of the picked range, with both ends included; it is rebuilt on
     * each confirm.
     */
    ArrayList<String> dateLabels = new ArrayList<>();
    /**
     * Whole days between the range ends, so it is one less than the number of labels; it stays 1
     * until a range is picked.
     */
    int dayCount = 1;
    /**
     * Status code sent in the request, set from the spinner: 3 for All, 1 for Approved, 0 for
     * Rejected, and 2 when the selection is cleared.
     */
    int payModeId;

    //Report Data
    ArrayList<PrePaidBranchRechargeResponse.PrePaidBranchRechargeItem> depositItems = new ArrayList<>();
    ArrayList<PrePaidBranchRechargeResponse> reportResponses = new ArrayList<>();
    PrepaidDepositAdapter depositAdapter;

    /**
     * Built with this activity at construction; it is shown for each request and dismissed in both
     * Retrofit callbacks.
     */
    private final LoadingDialog loadingDialog = new LoadingDialog(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run before the inflate below, because BaseActivity's onCreate sets the content
        // view and assigns contentContainer, which this layout is attached into.
        super.onCreate(savedInstanceState);
        binding = ViewPrepaidBranchDepositBinding.inflate((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE), contentContainer, true);
        session = new SessionPrefs(this);

        // Replaces the process-wide default handler for uncaught exceptions on every thread, not
        // just on this screen, and nothing here restores the previous one.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, reportType));

        baseActivity.backButton = findViewById(R.id.back_btn);
        baseActivity.dateText = findViewById(R.id.tv_dateday);
        baseActivity.headerLogo = findViewById(R.id.header_logo);

        LinearLayout dateNextLayout = findViewById(R.id.llDateAndNextContainer);
        // Hides the base layout's date navigation strip, which this report does not use.
        dateNextLayout.setVisibility(View.GONE);

        baseActivity.dateText.setVisibility(View.GONE);
        baseActivity.backButton.setImageResource(R.drawable.ic_action_back);
        baseActivity.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        baseActivity.headerLogo.setText("View");


        dateLayout = findViewById(R.id.rlCalender);
        dateRangeText = findViewById(R.id.tvCalender);
        statusSpinner = findViewById(R.id.spStatusMode);

        datePickerBuilder = MaterialDatePicker.Builder.dateRangePicker();
        datePickerBuilder.setTitleText("Select Date");
        datePickerBuilder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);

        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        // DateValidatorPointBackward.now() disables days after today, so neither end of the range
        // can lie in the future.
        datePickerBuilder.setCalendarConstraints(constraintsBuilder.setValidator(DateValidatorPointBackward.now()).build());

        // Built once and reused: both button listeners below attach to this single instance, so
        // every show shares them.
        datePicker = datePickerBuilder.build();

        // The default range is today to today, so pressing load without picking queries the
        // current day.
        try {
            calendar = Calendar.getInstance();
            dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            dateFormatAlt = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());


            calendar.setTime(calendar.getTime());

            fromDisplayDate = dateFormat.format(calendar.getTime());
            toDisplayDate = dateFormat.format(calendar.getTime());

            fromDisplayDateAlt = dateFormatAlt.format(calendar.getTime());
            toDisplayDateAlt = dateFormatAlt.format(calendar.getTime());

            dateRangeText.setText(fromDisplayDate + " - " + toDisplayDate);

            SimpleDateFormat requestDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            // These first request dates come from the device's local date; after a pick they come
            // from the picker's UTC values instead.
            fromDate = requestDateFormat.format(new Date());
            toDate = requestDateFormat.format(new Date());
            Log.e("date-format", "-" + fromDate + " - - " + toDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.calendarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendars = Calendar.getInstance();
                int yearValue = calendars.get(Calendar.YEAR);
                int monthOfYear = calendars.get(Calendar.MONTH);
                int dayOfMonth = calendars.get(Calendar.DAY_OF_MONTH);
                try {
                    // Any exception from showing the picker is swallowed, so the tap does nothing
                    // instead of crashing.
                    datePicker.show(getSupportFragmentManager(), "DATE_PICKER");
                } catch (Exception ignored) {

                }
            }
        });

        datePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener() {
            @Override
            public void onPositiveButtonClick(Object selection) {
                // A fresh list on each confirm keeps labels from an earlier range from piling up.
                dateLabels = new ArrayList<>();
                // A dateRangePicker's selection is a pair of millisecond values for the start and
                // end days, which matches this cast.
                Pair<Long, Long> range = (Pair<Long, Long>) datePicker.getSelection();

                Log.d("Selected Date : ", " - - " + range.toString());

                Pair<Date, Date> dates = new Pair<>(new Date(range.first), new Date(range.second));

                Date startingDate = dates.first;
                Date endingDate = dates.second;

                SimpleDateFormat formatter;
                formatter = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
                formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                // The picker returns UTC-midnight values, so format them in UTC.
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                // The display formatters also switch to UTC and stay that way for later picks.
                // Only the initial today label was formatted in local time. For example, in UTC-5
                // a UTC-midnight value is 19:00 on the previous local day and would otherwise show
                // one day early.
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                dateFormatAlt.setTimeZone(TimeZone.getTimeZone("UTC"));

                fromDate = formatter.format(startingDate);

                System.out.println(fromDate + " - - " + null);

                Log.e("fromDATE", " -- " + fromDate);

                toDate = formatter.format(endingDate);
                System.out.println(toDate + " - - " + null);

                Log.e("toDATE", " -- " + toDate);

                fromDisplayDate = dateFormat.format(startingDate);
                toDisplayDate = dateFormat.format(endingDate);

                fromDisplayDateAlt = dateFormatAlt.format(startingDate);
                toDisplayDateAlt = dateFormatAlt.format(endingDate);

                dateRangeText.setText(fromDisplayDate + " - " + toDisplayDate);

                // This local calendar shadows the field and walks forward one day at a time from
                // the start of the range.
                Calendar calendar = Calendar.getInstance();

                calendar.setTimeInMillis(range.first);

                Calendar endCalander = Calendar.getInstance();
                endCalander.setTimeInMillis(range.second);

                // For a three-day range the loop adds the first and second days, then stops once
                // the calendar equals the end, and the line after it appends the third. A
                // single-day range skips the loop and gives one label.
                while (calendar.before(endCalander)) {
                    dateLabels.add(DateFormat.format("dd/MMM", calendar.getTimeInMillis()).toString());
                    calendar.add(Calendar.DATE, 1);
                }
                dateLabels.add(DateFormat.format("dd/MMM", endCalander.getTimeInMillis()).toString());

                // For a three-day range the difference is 2 × 86,400,000 ms, which gives 2.
                dayCount = (int) TimeUnit.MILLISECONDS.toDays(range.second - range.first);
                Log.e("DayDiff : ", " - - " + dayCount);
            }
        });

        datePicker.addOnNegativeButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePicker.dismiss();
            }
        });

        // These are parallel lists: the spinner position indexes both the shown label and its
        // status code.
        List<String> statusLabels = new ArrayList<>();
        List<String> statusValues = new ArrayList<>();

        //Pay Mode
        statusLabels.add("All");
        statusLabels.add("Approved");
        statusLabels.add("Rejected");

        statusValues.add("3");
        statusValues.add("1");
        statusValues.add("0");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, statusLabels);
        statusSpinner.setAdapter(dataAdapter);
        statusSpinner.setSelection(0);
        // payMode holds the code as a string; the request uses payModeId instead.
        payMode = "1";
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                payMode = statusValues.get(position);
                Log.d("view", "onItemSelected: --" + binding.statusModeSpinner.getSelectedItem().toString() + "--" + statusValues.get(position));

                String selItem = statusLabels.get(position);
                System.out.println(selItem);

                // The codes are fixed digit strings, so this parse cannot fail.
                payModeId = Integer.parseInt(statusValues.get(position).trim());

                Log.e("INT_PAY_MODE", " -- " + payModeId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // 2 is a code that none of the spinner labels maps to.
                payModeId = 2;
            }
        });


        binding.btnLoadData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header row is shown on the first load and stays visible afterwards.
                binding.headerLayout.setVisibility(View.VISIBLE);
                loadViewReport();
            }
        });

    }

    private void loadViewReport() {
        // The dialog is shown before the call is enqueued, and every callback path dismisses it.
        loadingDialog.show();
        // The request captures the field values at this moment, so later picks do not change a
        // call already in flight.
        PaymentReportFilterRequest request = new PaymentReportFilterRequest(session.getCompanyId(), fromDate, toDate, session.getBranchId(), payModeId);
        // The call is asynchronous; on Android, Retrofit delivers these callbacks on the main
        // thread, so they can update views directly.
        apiInterface.GetViewReport(request).enqueue(new Callback<PrePaidBranchRechargeResponse>() {
            @Override
            public void onResponse(Call<PrePaidBranchRechargeResponse> call, Response<PrePaidBranchRechargeResponse> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // The previous rows are cleared first; the list is filled only when status is
                    // 1 and data is non-empty.
                    clearDepositRows();
                    if (response.body().getStatus() == 1) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            depositItems = new ArrayList<>();
                            depositItems.addAll(response.body().getData());
                            depositAdapter = new PrepaidDepositAdapter(ViewPrepaidBranchDepositActivity.this, depositItems);
                            binding.depositRecyclerView.setAdapter(depositAdapter);
                            depositAdapter.notifyDataSetChanged();
                        }
                    }
                    // This toast appears for every successful HTTP reply, including a non-1 status
                    // or empty data, and uses the server's message.
                    Toast.makeText(ViewPrepaidBranchDepositActivity.this, response.body().getMessage() + "", Toast.LENGTH_SHORT).show();
                } else {
                    // Reached on a non-2xx response or a null body.
                    clearDepositRows();
                    Toast.makeText(ViewPrepaidBranchDepositActivity.this, "Unable to load report", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PrePaidBranchRechargeResponse> call, Throwable t) {
                loadingDialog.dismiss();
                // A network failure clears the rows and shows a message.
                Log.d("view", "onFailure: " + t.getMessage());
                clearDepositRows();
                Toast.makeText(ViewPrepaidBranchDepositActivity.this, "Unable to load report", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void clearDepositRows() {
        // Creates a new empty list and adapter instead of clearing the old ones, so the previous
        // adapter's list is left untouched while the recycler shows no rows.
        depositItems = new ArrayList<>();
        depositAdapter = new PrepaidDepositAdapter(ViewPrepaidBranchDepositActivity.this, depositItems);
        binding.depositRecyclerView.setAdapter(depositAdapter);
    }
}
