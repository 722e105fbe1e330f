/*
 * Shows an amount-range report for the session's company, filtered by a from-city, a to-city and a
 * date range. Setup in onCreate fills the header, sets both dates to today and runs one fetch,
 * then wires the city dropdowns, date pickers and buttons. The fields fromDate, toDate,
 * selectedRouteId and selectedTypeId are the shared state: listeners write them and
 * fetchAmountRangeReport reads them to build each request. A successful reply fills the
 * RecyclerView through SummaryAdapter and fills the totals, while the graph button swaps to
 * AmountRangeReportActivity.
 */
package com.galnofen.its.busconnect.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.RangeSummaryResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.adapters2.SummaryAdapter;

import app.network.ApiClient;

import app.request.TripSearchRequest;

import app.session.SessionPrefs;

import app.ui.binding.ReportViewBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AmountRangeReportViewActivity extends BaseActivity {
    private ReportViewBinding binding;
    /**
     * A separate BaseActivity object used only to hold references to header views that are looked
     * up in this activity's own layout in onCreate.
     */
    private final BaseActivity header = new BaseActivity();
    private SessionPrefs sessionHelper;
    private ApiInterface apiService;
    private BusConnectDatabase database;
    private DatePickerDialog datePickerDialog = null;
    private String fromDate, toDate;
    private List<RangeSummaryResponse.RangeSummary> reportItems;
    private SummaryAdapter reportAdapter;
    /**
     * selectedRouteId holds the chosen from-city id and selectedTypeId the chosen to-city id; 0
     * pairs with the "All" entry put at index 0 of both city lists.
     */
    private int selectedRouteId = 0, selectedTypeId = 0;

    private final LoadingDialog loadingIndicator = new LoadingDialog(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the report layout straight into the base activity's content container (attach
        // is true), so the header views looked up below sit in the same window.
        binding = ReportViewBinding.inflate((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE), contentContainer, true);
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        header.backButton = findViewById(R.id.back_btn);
        header.dateText =findViewById(R.id.tv_dateday);
        header.headerLogo =findViewById(R.id.header_logo);
        header.dateText.setVisibility(View.GONE);
        header.headerLogo.setText(getResources().getString(R.string.amount_range_report));
        ((LinearLayout)findViewById(R.id.llDateAndNextContainer)).setVisibility(View.GONE);
        header.backButton.setImageResource(R.drawable.ic_action_back);
        header.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sessionHelper = new SessionPrefs(this);
        database = BusConnectDatabase.getInstance(this);
        LinearLayoutManager orderListLayoutManager = new LinearLayoutManager(this);
        binding.recyclerRangeReport.setLayoutManager(orderListLayoutManager);
        binding.recyclerRangeReport.setNestedScrollingEnabled(false);
        try {
            final Calendar calendar = Calendar.getInstance();
            // The same dd-MM-yyyy pattern is written by the date pickers, so every date sent in a
            // request has one format.
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            // Both dates default to today
            fromDate = format.format(calendar.getTime());
            toDate = format.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            binding.txtFromDate.setText(fromDate);
            binding.txtToDate.setText(toDate);
        } catch (Exception ignore) {
        }
        // This first fetch runs before any listener is set, so it uses the field defaults: both
        // city ids 0 and today's dates.
        fetchAmountRangeReport();
        final List<String> spFromCityList = database.getBusConnectDao().getCityNames();
        final List<String> spToCityList = database.getBusConnectDao().getCityNames();
        final List<Integer> fromCityList = database.getBusConnectDao().getCityIds();
        final List<Integer> toCityList = database.getBusConnectDao().getCityIds();
        // Names and ids are matched by index, so "All" and 0 are inserted together at index 0 in
        // each pair of lists to keep them aligned.
        spFromCityList.add(0, "All");
        fromCityList.add(0, 0);
        spToCityList.add(0, "All");
        toCityList.add(0, 0);
        // The raw ArrayAdapter constructor gives an unchecked conversion to ArrayAdapter<String>;
        // the dropdown rows use autocomplete_items.
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, spFromCityList);
        dataAdapter1.setDropDownViewResource(R.layout.autocomplete_items);
        binding.spFromCity.setAdapter(dataAdapter1);
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, spToCityList);
        dataAdapter2.setDropDownViewResource(R.layout.autocomplete_items);
        binding.spToCity.setAdapter(dataAdapter2);
        // A choice is mapped back to an id by matching the field's text, not the click position:
        // the loop stops at the first equal name, and if none matches the else branch leaves
        // selectedTypeId at 0. For example, text "All" matches index 0 and yields 0; with
        // duplicate names the first one wins.
        binding.spToCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (int cityIndex = 0; cityIndex < spToCityList.size(); cityIndex++) {
                    if (binding.spToCity.getText().toString().equals(spToCityList.get(cityIndex))) {
                        selectedTypeId = toCityList.get(cityIndex);
                        break;
                    } else {
                        selectedTypeId = 0;
                    }
                }
            }
        });
        // Same text-to-id lookup as the to-city listener, storing the from-city id in
        // selectedRouteId.
        binding.spFromCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (int cityIndex = 0; cityIndex < spFromCityList.size(); cityIndex++) {
                    if (binding.spFromCity.getText().toString().equals(spFromCityList.get(cityIndex))) {
                        selectedRouteId = fromCityList.get(cityIndex);
                        break;
                    } else {
                        selectedRouteId = 0;
                    }
                }
            }
        });
        binding.txtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                try {
                    // The picker always opens on today's date, not on the date already shown in
                    // the field.
                    datePickerDialog = new DatePickerDialog(AmountRangeReportViewActivity.this, R.style.DateDialogTheme,
                            new DatePickerDialog.OnDateSetListener() {
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    // monthOfYear is zero-based, hence the +1. For example
                                    // monthOfYear 2 and dayOfMonth 7 build "3-7-<year> ", which
                                    // MM-dd-yyyy parses and dd-MM-yyyy writes back as
                                    // "07-03-<year>"; parse(String) ignores the trailing space.
                                    String dt = ((monthOfYear + 1) + "-" + dayOfMonth + "-" + year + " ");
                                    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", java.util.Locale.getDefault());
                                    SimpleDateFormat writeFormat = new SimpleDateFormat("dd-MM-yyyy", java.util.Locale.getDefault());
                                    java.util.Date dateFormat = null;
                                    // If parsing fails, payDate stays empty and that empty string
                                    // becomes fromDate and the shown text.
                                    String payDate = "";
                                    try {
                                        dateFormat = sdf.parse(dt);
                                        payDate = writeFormat.format(dateFormat);
                                    } catch (ParseException e) {
                                    }
                                    fromDate = payDate;
                                    binding.txtFromDate.setText(payDate);
                                }
                            }, year, month, day);
                    datePickerDialog.show();
                } catch (Exception ignore) {
                }
            }
        });
        binding.txtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                try {
                    datePickerDialog = new DatePickerDialog(AmountRangeReportViewActivity.this, R.style.DateDialogTheme,
                            new DatePickerDialog.OnDateSetListener() {
                                // Same conversion as the from-date picker, but the result goes to
                                // toDate and txtToDate.
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    String dt = ((monthOfYear + 1) + "-" + dayOfMonth + "-" + year + " ");
                                    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", java.util.Locale.getDefault());
                                    SimpleDateFormat writeFormat = new SimpleDateFormat("dd-MM-yyyy", java.util.Locale.getDefault());
                                    java.util.Date dateFormat = null;
                                    String payDate = "";
                                    try {
                                        dateFormat = sdf.parse(dt);
                                        payDate = writeFormat.format(dateFormat);
                                    } catch (ParseException e) {
                                    }
                                    toDate = payDate;
                                    binding.txtToDate.setText(payDate);
                                }
                            }, year, month, day);
                    datePickerDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.graphviewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the graph view of the report and finishes this screen, so Back from there
                // does not come back here.
                Intent intent = new Intent(AmountRangeReportViewActivity.this, AmountRangeReportActivity.class);
                startActivity(intent);
                finish();
            }
        });
        binding.loadReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Hides the soft keyboard before reloading; if nothing has focus, a fresh View
                    // stands in for the token lookup, and any exception is swallowed.
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    View view = getCurrentFocus();
                    if (view == null)
                        view = new View(AmountRangeReportViewActivity.this);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } catch (Exception ignore) {
                }
                // The item-click listeners only run when an entry is picked, so a field cleared by
                // hand would keep its old id; empty text is reset to 0 here.
                if (binding.spFromCity.getText().toString().trim().equals("")) {
                    selectedRouteId = 0;
                }
                if (binding.spToCity.getText().toString().trim().equals("")) {
                    selectedTypeId = 0;
                }
                fetchAmountRangeReport();
            }
        });
    }

    /**
     * Shows the loading dialog and sends a TripSearchRequest with, in order, company id, from-city
     * id, to-city id, fromDate and toDate, all as strings. The call is enqueued, so it returns at
     * once and the result arrives in the callback; Retrofit on Android runs these callbacks on the
     * main thread, which lets them touch views. Each tap sends a new call, with no check for one
     * already running.
     */
    private void fetchAmountRangeReport() {
        loadingIndicator.show();
        TripSearchRequest request = new TripSearchRequest(String.valueOf(sessionHelper.getCompanyId()),
                String.valueOf(selectedRouteId),
                String.valueOf(selectedTypeId),
                fromDate,
                toDate);
        Call<RangeSummaryResponse> call = apiService.AmountRangeReport_V2(request);
        call.enqueue(new Callback<RangeSummaryResponse>() {
            @Override
            public void onResponse(Call<RangeSummaryResponse> call, Response<RangeSummaryResponse> response) {
                // Dismissed first, so every reply path below leaves the dialog closed.
                loadingIndicator.dismiss();

                if (response.isSuccessful() && response.body() != null) {
                    // Data is shown only when status is 1 and the list is not empty; any other
                    // successful reply shows the server's message instead.
                    if (response.body().getStatus() == 1 && response.body().getData() != null
                            && response.body().getData().size() > 0) {
                        // Each success replaces both the list and the adapter, so the table shows
                        // only the latest reply.
                        reportItems = response.body().getData();
                        if (reportItems != null && reportItems.size() > 0) {
                            //Report Listing
                            reportAdapter = new SummaryAdapter(AmountRangeReportViewActivity.this, reportItems);
                            binding.recyclerRangeReport.setAdapter(reportAdapter);
                            // total seat, amount, average
                            binding.totalAmount.setText("INR  " + reportItems.get(0).getAllTotalAmount());
                            binding.totalSeat.setText(reportItems.get(0).getAllTicketTotal());
                            binding.txtAverage.setText(reportItems.get(0).getAllAverage() + "/Seat");
                        } else {
                            Toast.makeText(AmountRangeReportViewActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(AmountRangeReportViewActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached for a non-2xx status or an empty body.
                    Toast.makeText(AmountRangeReportViewActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RangeSummaryResponse> call, Throwable throwable) {
                // Transport failures, such as no network or a response that cannot be converted,
                // also close the dialog and show the same message.
                loadingIndicator.dismiss();
                Toast.makeText(AmountRangeReportViewActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
