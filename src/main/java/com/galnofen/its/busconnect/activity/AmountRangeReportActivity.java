/*
 * Loads an amount-range report from the server and draws it as two bar charts, one of ticket
 * counts and one of amounts, with one bar per range. onCreate builds the header, sets both dates
 * to today, fills the two dropdowns from the local database and makes the first request; the load
 * button repeats it with the current choices. loadAmountRange sends the session's company id with
 * the selected ids and date strings, and on a good reply stores the rows in seatList and labels,
 * configures both charts and calls populateCharts, which turns each row into a bar at its index.
 * The date pickers and dropdown listeners only update fields that the next request reads.
 */
package com.galnofen.its.busconnect.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import app.ui.binding.AmountRangeReportBinding;
import app.network.ApiClient;
import app.request.TripSearchRequest;
import app.session.SessionPrefs;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.RangeSummaryResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.DateLabelFormatter;
import com.galnofen.its.busconnect.more.LoadingDialog;
import com.galnofen.its.busconnect.more.ThousandsAxisFormatter;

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

/**
 * Shows two bar charts per amount range: tickets booked and total amount. The report covers the
 * session's company, the chosen from and to cities, and a from/to date range.
 */
public class AmountRangeReportActivity extends BaseActivity implements OnChartValueSelectedListener {

    /**
     * Scratch rectangle for bar bounds in onValueSelected. Both charts write into it, so each
     * lookup overwrites the last one.
     */
    protected RectF barBounds = new RectF();
    protected BarChart seatsChart;
    protected BarChart amountChart;
    /**
     * Six bar colors. The chart library cycles through them by index, so a seventh range gets the
     * first color again.
     */
    public static final int[] CHART_COLORS = {
            ColorTemplate.rgb("#2ecc71"),
            ColorTemplate.rgb("#f1c40f"),
            ColorTemplate.rgb("#e74c3c"),
            ColorTemplate.rgb("#3498db"),
            ColorTemplate.rgb("#613A32"),
            ColorTemplate.rgb("#04F5FC")
    };
    /**
     * Rows of the last good reply, null until the first reply with data. populateCharts reads it
     * by index, so a bar's x value is its row position.
     */
    private List<RangeSummaryResponse.RangeSummary> seatList;
    private SessionPrefs session;
    /**
     * Range names in the same order as seatList, read by both x-axis formatters. A row whose name
     * lookup throws leaves a null slot.
     */
    private String[] labels;
    private AmountRangeReportBinding binding;
    private BusConnectDatabase database;
    /**
     * Used only as a holder for the back button, date text and title views looked up in onCreate.
     */
    private final BaseActivity header = new BaseActivity();
    private DatePickerDialog datePickerDialog = null;
    /**
     * Ids sent with each request. 0 means no filter, and it is also the id of the "All" dropdown
     * entry. They change only through the dropdown item clicks or the empty-text check on the load
     * button.
     */
    int selectedBusTypeId = 0, selectedRouteId = 0;
    /**
     * Dates sent with the request, in dd-MM-yyyy. Both are set to today in onCreate and replaced
     * by the from and to pickers; an unparsable pick stores an empty string.
     */
    private String fromDate,toDate;
    /**
     * Retrofit service built once, when the activity object is created.
     */
    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    /**
     * Shown at the start of every request and dismissed in both callbacks, so every way out of the
     * call hides it.
     */
    private final LoadingDialog loader = new LoadingDialog(this);

    /**
     * Sends one report request and redraws the charts when it returns. Each call enqueues a new
     * request, and every good reply it gets replaces the values in both charts.
     */
    private void loadAmountRange() {
        loader.show();
        // Ids go out as strings. A from or to city of 0 asks for all of them.
        TripSearchRequest request = new TripSearchRequest(
                String.valueOf(session.getCompanyId()),
                String.valueOf(selectedRouteId),
                String.valueOf(selectedBusTypeId),
                fromDate,
                toDate
        );
        // Retrofit runs the call off the main thread and delivers both callbacks on Android's main
        // thread, so the views can be touched directly inside them.
        apiService.AmountRangeReport_V2(request).enqueue(new Callback<RangeSummaryResponse>() {
            @Override
            public void onResponse(@NonNull Call<RangeSummaryResponse> call, @NonNull Response<RangeSummaryResponse> response) {
                loader.dismiss();
                // An HTTP error or an empty body goes to the generic toast below. A body whose
                // status is not 1, or that has no rows, shows the server's message instead.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        // Extracting data from response
                        seatList = response.body().getData();

                        // One label per row, indexed like seatList. For example, three rows give
                        // labels[0..2], which match the bars at x 0, 1 and 2.
                        labels = new String[seatList.size()];
                        for(int i=0; i<seatList.size(); i++){
                            try {
                                labels[i] = seatList.get(i).getRangeName();
                            }catch (Exception e){

                            }
                        }
                        if(seatList.size() > 0){
                            // The chart views are looked up, given this listener and given the
                            // full configuration again on every good reply.
                            seatsChart = findViewById(R.id.chart1);
                            seatsChart.setOnChartValueSelectedListener(AmountRangeReportActivity.this);

                            amountChart = findViewById(R.id.chart2);
                            amountChart.setOnChartValueSelectedListener(AmountRangeReportActivity.this);
                            // Values are drawn above the bars, with no grey shadow behind them,
                            // and the built-in description label is turned off on both charts.
                            seatsChart.setDrawBarShadow(false);
                            seatsChart.setDrawValueAboveBar(true);

                            seatsChart.getDescription().setEnabled(false);

                            amountChart.getDescription().setEnabled(false);

                            amountChart.setDrawBarShadow(false);
                            amountChart.setDrawValueAboveBar(true);

                            // Ensuring the Maximum value count is proper
                            seatsChart.setMaxVisibleValueCount(60);
                            amountChart.setMaxVisibleValueCount(60);

                            // Disable pinch mode zoom
                            seatsChart.setPinchZoom(false);
                            amountChart.setPinchZoom(false);

                            // Disable scaling
                            seatsChart.setScaleEnabled(false);
                            amountChart.setScaleEnabled(false);

                            seatsChart.setDrawGridBackground(false);
                            amountChart.setDrawGridBackground(false);

                            seatsChart.getAxisRight().setDrawGridLines(false);
                            seatsChart.getAxisLeft().setDrawGridLines(false);
                            seatsChart.getXAxis().setDrawGridLines(false);

                            amountChart.getAxisRight().setDrawGridLines(false);
                            amountChart.getAxisLeft().setDrawGridLines(false);
                            amountChart.getXAxis().setDrawGridLines(false);


                            // for X axis
                            DateLabelFormatter formatter = new DateLabelFormatter(seatsChart, labels);
                            // Granularity 1 stops the axis from placing labels at fractional x
                            // values between bars. Each label then sits on a whole index that the
                            // formatter can look up in labels.
                            XAxis xAxis = seatsChart.getXAxis();
                            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                            xAxis.setDrawGridLines(false);
                            xAxis.setGranularity(1f);
                            xAxis.setLabelCount(5);
                            xAxis.setValueFormatter(formatter);

                            // for Y Left axis
                            ThousandsAxisFormatter valueFormatter = new ThousandsAxisFormatter();
                            // The count axis starts at 0 with 15 percent headroom above the
                            // tallest bar, so value labels drawn above the bars stay inside the
                            // chart.
                            YAxis leftAxis = seatsChart.getAxisLeft();
                            leftAxis.setLabelCount(5, false);
                            leftAxis.setValueFormatter(valueFormatter);
                            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                            leftAxis.setSpaceTop(15f);
                            leftAxis.setAxisMinimum(0f);


                            // for Y Right axis
                            YAxis rightAxis = seatsChart.getAxisRight();
                            // The right axis gets the same scale settings but is then disabled, so
                            // only the left axis is drawn.
                            rightAxis.setDrawGridLines(false);
                            rightAxis.setLabelCount(4, false);
                            rightAxis.setValueFormatter(valueFormatter);
                            rightAxis.setSpaceTop(15f);
                            rightAxis.setAxisMinimum(0f);
                            rightAxis.setEnabled(false);

                            // The legend sits below the chart, left aligned, with a small square
                            // for the single data set.
                            Legend seatLegend = seatsChart.getLegend();
                            seatLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                            seatLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                            seatLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                            seatLegend.setDrawInside(false);
                            seatLegend.setForm(Legend.LegendForm.SQUARE);
                            seatLegend.setFormSize(9f);
                            seatLegend.setTextSize(11f);
                            seatLegend.setXEntrySpace(4f);

                            // Fills the data of both charts, not just the seat chart. On the first
                            // reply each chart has no data yet, so each gets a new data set here.
                            populateCharts( 6, 10f);
                            // Redraws the seat chart with the axis and legend settings above.
                            seatsChart.invalidate();

                            // for X axis
                            DateLabelFormatter amountLabelFormatter = new DateLabelFormatter(amountChart, labels);
                            // The amount chart gets its own formatter over the same labels array,
                            // so both x axes show the same range names.
                            XAxis amountXAxis = amountChart.getXAxis();
                            amountXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                            amountXAxis.setDrawGridLines(false);
                            amountXAxis.setGranularity(1f);
                            amountXAxis.setLabelCount(5);
                            amountXAxis.setValueFormatter(amountLabelFormatter);

                            // for Y Left axis
                            ThousandsAxisFormatter amountValueFormatter = new ThousandsAxisFormatter();
                            // Same axis layout as the seat chart: values start at zero, with 15
                            // percent headroom and labels outside the chart.
                            YAxis amountLeftAxis = amountChart.getAxisLeft();
                            amountLeftAxis.setLabelCount(5, false);
                            amountLeftAxis.setValueFormatter(amountValueFormatter);
                            amountLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                            amountLeftAxis.setSpaceTop(15f);
                            amountLeftAxis.setAxisMinimum(0f);


                            // for Y Right axis
                            YAxis amountRightAxis = amountChart.getAxisRight();
                            amountRightAxis.setDrawGridLines(false);
                            amountRightAxis.setLabelCount(4, false);
                            amountRightAxis.setValueFormatter(valueFormatter);
                            amountRightAxis.setSpaceTop(15f);
                            amountRightAxis.setAxisMinimum(0f);
                            amountRightAxis.setEnabled(false);

                            // Same legend placement as the seat chart.
                            Legend amountLegend = amountChart.getLegend();
                            amountLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                            amountLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                            amountLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                            amountLegend.setDrawInside(false);
                            amountLegend.setForm(Legend.LegendForm.SQUARE);
                            amountLegend.setFormSize(9f);
                            amountLegend.setTextSize(11f);
                            amountLegend.setXEntrySpace(4f);

                            // Both charts now have data, so populateCharts takes the update
                            // branch. It swaps the values of each first data set and restarts both
                            // animations.
                            populateCharts( 6, 10f);
                            amountChart.invalidate();

                        }

                    } else {
                        // The charts keep whatever they showed before; only the server's message
                        // is shown.
                        Toast.makeText(AmountRangeReportActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(AmountRangeReportActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<RangeSummaryResponse> call, @NonNull Throwable t) {
                // On a network or conversion failure the loader is hidden and the charts keep
                // their old contents.
                loader.dismiss();// Hide loader
                Toast.makeText(AmountRangeReportActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Builds one bar per row of seatList for each chart. A chart that already has a data set keeps
     * it and only swaps the values, so its label, colors and bar width stay. Otherwise a new set
     * with those settings is created. Both charts then animate.
     */
    private void populateCharts(int count, float range) {
        // Booked seats per range
        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < seatList.size(); i++) {
             // Ticket totals arrive as strings and are parsed as whole numbers. For example, "12"
             // becomes a bar of height 12 at x i; a non-integer string throws
             // NumberFormatException.
             values.add(new BarEntry(i, Integer.parseInt(seatList.get(i).getTotalTickets())));
        }

        // Update the existing data set or create a new one
        if (seatsChart.getData() != null &&
                seatsChart.getData().getDataSetCount() > 0) {
            // Both notify calls are needed. The first recomputes the data's minimum and maximum,
            // and the second makes the chart recompute its axes from them before the next draw.
            BarDataSet beerSet = (BarDataSet) seatsChart.getData().getDataSetByIndex(0);
            beerSet.setValues(values);
            seatsChart.getData().notifyDataChanged();
            seatsChart.notifyDataSetChanged();
        }
        else {
            BarDataSet set1 = new BarDataSet(values, "Total Seats");
            set1.setDrawIcons(false);
            set1.setColors(CHART_COLORS);

            ArrayList<IBarDataSet> all = new ArrayList<>();
            all.add(set1);
            BarData data = new BarData(all);
            data.setValueTextSize(10f);
            // A width of 0.9 on one-unit x spacing leaves a 0.1 gap between neighbouring bars.
            data.setBarWidth(0.9f);

            seatsChart.setData(data);
        }

        // Total amount per range
        ArrayList<BarEntry> value = new ArrayList<>();
        for (int i = 0; i < seatList.size(); i++) {
            // Amounts are parsed as floats, so a decimal amount such as "1500.50" keeps its
            // fraction.
            value.add(new BarEntry(i, Float.parseFloat(seatList.get(i).getTotalAmount())));
        }

        if (amountChart.getData() != null &&
                amountChart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) amountChart.getData().getDataSetByIndex(0);
            set.setValues(value);
            amountChart.getData().notifyDataChanged();
            amountChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(value, "Total Amount");
            set1.setDrawIcons(false);
            set1.setColors(CHART_COLORS);

            ArrayList<IBarDataSet> all = new ArrayList<>();
            all.add(set1);
            BarData data = new BarData(all);
            data.setValueTextSize(10f);
            data.setBarWidth(0.9f);

            amountChart.setData(data);
        }

        // Both charts animate along x and y over 1000 ms each, and the animation also redraws
        // them.
        amountChart.animateXY(1000, 1000);
        seatsChart.animateXY(1000,1000);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated into BaseActivity's contentContainer and attached there, so the
        // header views from the base layout stay around it.
        binding = AmountRangeReportBinding.inflate(inflater, contentContainer, true);

        //region Header
        header.backButton = findViewById(R.id.back_btn);
        header.dateText = findViewById(R.id.tv_dateday);
        header.headerLogo = findViewById(R.id.header_logo);
        // The day/date text and the date-and-next container are hidden, because this screen has
        // its own date fields.
        header.dateText.setVisibility(View.GONE);
        header.headerLogo.setText("Amount Range Report");
        findViewById(R.id.llDateAndNextContainer).setVisibility(View.GONE);

        // Back button click listener
        header.backButton.setImageResource(R.drawable.ic_action_back);
        // The back button closes the screen.
        header.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        database = BusConnectDatabase.getInstance(this);
        session = new SessionPrefs(this);
        // Opens the report view screen and finishes this one, so going back from there does not
        // return here.
        binding.reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AmountRangeReportActivity.this,
                        AmountRangeReportViewActivity.class);
                startActivity(intent);
                finish();
            }
        });

        //region DatePicker
        try {
            // Get the current date
            Calendar calendar = Calendar.getInstance();
            // Format for the current date
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            // Both dates default to today in the format "dd-MM-yyyy"
            fromDate = sdf.format(calendar.getTime());
            toDate = sdf.format(calendar.getTime());

            calendar.add(Calendar.DAY_OF_YEAR, 1);
            // Both fields show today, matching the fromDate and toDate that the first request
            // sends.
            binding.txtFromDate.setText(fromDate);
            binding.txtToDate.setText(toDate);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        // Load Data from API
        loadAmountRange();

        // This picker only writes the picked date into txtDate. It does not change fromDate or
        // toDate.
        binding.txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int mYear, mMonth, mDay;
                // The dialog opens on today's date each time, not on the previous pick.
                Calendar mcurrentDate = Calendar.getInstance();
                mYear = mcurrentDate.get(Calendar.YEAR);
                mMonth = mcurrentDate.get(Calendar.MONTH);
                mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                try {
                    datePickerDialog = new DatePickerDialog(AmountRangeReportActivity.this,R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // DatePicker months are zero-based, hence the +1. The string is built
                            // as M-d-yyyy with a trailing space; for example, monthOfYear 2 and
                            // dayOfMonth 5 give "3-5-" followed by the year and a space.
                            String inputDate = (monthOfYear + 1 + "-" + dayOfMonth + "-" + year + " ");
                            // format for parsing the input date
                            SimpleDateFormat inputFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
                            // format for the desired output
                            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

                            String formattedDate = "";
                            // parse reads from the start and stops after the year, so the trailing
                            // space and one-digit month or day are accepted. The output pads them
                            // to two digits, so the example above becomes "05-03-" followed by the
                            // year. On ParseException the empty string is kept and shown.
                            try {
                                // Parse the input date
                                Date date = inputFormat.parse(inputDate);
                                // Format the date in "dd-MM-yyyy" format
                                formattedDate = outputFormat.format(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            binding.txtDate.setText(formattedDate);

                        }
                    }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }catch (Exception e){

                }

            }
        });
        //endregion

        List<String> RouteCityStringlist = database.getBusConnectDao().getRouteCityNames();
        // Both dropdowns are filled from the same route city names and ids.
        List<String> BusTypeStringlist = database.getBusConnectDao().getRouteCityNames();
        // Names and ids come from separate queries and are treated as parallel lists, so the name
        // at index n is paired with the id at index n.
        List<Integer> RouteCityIdlist = database.getBusConnectDao().getRouteCityIds();
        List<Integer> BusTypeIdlist = database.getBusConnectDao().getRouteCityIds();

        //region dropdown
        RouteCityStringlist.add(0, "All");
        // Putting "All" with id 0 at the front of each list keeps names and ids aligned. The DAO
        // has to return mutable lists, because add throws on a fixed-size or read-only list.
        RouteCityIdlist.add(0, 0);
        BusTypeStringlist.add(0, "All");
        BusTypeIdlist.add(0, 0);


        // Built with the application context. Items use spinner_item and the dropdown rows use
        // autocomplete_items.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (getApplicationContext(),R.layout.spinner_item,
                        RouteCityStringlist);

        adapter.setDropDownViewResource(R.layout.autocomplete_items);
        binding.spFromCity.setAdapter(adapter);

        ArrayAdapter<String> bus = new ArrayAdapter<>(
                getApplicationContext(),R.layout.spinner_item,
                BusTypeStringlist);

        bus.setDropDownViewResource(R.layout.autocomplete_items);
        binding.spToCity.setAdapter(bus);

        binding.spToCity.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Walks the labels and takes the id of the first label equal to the
                        // field's text. Each index that does not match resets the id to 0 before
                        // the next check, so text with no match ends at 0. For example, text equal
                        // to the label at index 2 sets 0 twice, then the id at index 2, and the
                        // loop stops.
                        for (int index = 0; index < BusTypeStringlist.size(); index++) {
                            // Match the entered text against the list labels
                            if (binding.spToCity.getText().toString().equals(BusTypeStringlist.get(index))) {
                                selectedBusTypeId = (BusTypeIdlist.get(index));
                                break;
                            }
                            selectedBusTypeId = 0;
                        }
                    }
                });
        binding.spFromCity.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Same matching as for the to-city field, but it writes selectedRouteId
                        // from the route city lists.
                        for (int index = 0; index < RouteCityStringlist.size(); index++) {
                            // Match the entered text against the list labels
                            if (binding.spFromCity.getText().toString().equals(RouteCityStringlist.get(index))) {
                                selectedRouteId = (RouteCityIdlist.get(index));
                                break;
                            }
                            selectedRouteId = 0;
                        }
                    }
                });
        // Stores the picked date in fromDate as well as in the field, so the next load uses it.
        // The conversion to dd-MM-yyyy is the same as in the txtDate picker.
        binding.txtFromDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int mYear, mMonth, mDay;
                Calendar mcurrentDate = Calendar.getInstance();
                mYear = mcurrentDate.get(Calendar.YEAR);
                mMonth = mcurrentDate.get(Calendar.MONTH);
                mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                try {
                    datePickerDialog = new DatePickerDialog(AmountRangeReportActivity.this,R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String inputDate = (monthOfYear + 1 + "-" + dayOfMonth + "-" + year + " ");
                            // format for parsing the input date
                            SimpleDateFormat inputFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
                            // format for the desired output
                            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

                            String formattedDate = "";
                            try {
                                // Parse the input date
                                Date date = inputFormat.parse(inputDate);
                                // Format the date in "dd-MM-yyyy" format
                                formattedDate = outputFormat.format(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                          fromDate = formattedDate;
                            binding.txtFromDate.setText(formattedDate);
                        }
                    }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }catch (Exception e){

                }

            }
        });
        // Same as the from-date picker, but it writes toDate.
        binding.txtToDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int mYear, mMonth, mDay;
                Calendar mcurrentDate = Calendar.getInstance();
                mYear = mcurrentDate.get(Calendar.YEAR);
                mMonth = mcurrentDate.get(Calendar.MONTH);
                mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                try {
                    datePickerDialog = new DatePickerDialog(AmountRangeReportActivity.this,R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String inputDate = (monthOfYear + 1 + "-" + dayOfMonth + "-" + year + " ");
                            // format for parsing the input date
                            SimpleDateFormat inputFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
                            // format for the desired output
                            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

                            String formattedDate = "";
                            try {
                                // Parse the input date
                                Date date = inputFormat.parse(inputDate);
                                // Format the date in "dd-MM-yyyy" format
                                formattedDate = outputFormat.format(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            toDate = formattedDate;
                            binding.txtToDate.setText(formattedDate);
                        }
                    }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }catch (Exception e){

                }

            }
        });
        //endregion

        //region Load Report Button
        binding.loadReport.setOnClickListener(view -> {
            // Hides the keyboard first. With no focused view a fresh View stands in, and its
            // window token is null; any exception here is ignored so the request still goes out.
            try {
                // Using InputMethodManager to hide the keyboard
                InputMethodManager inputMethodManager =
                        (InputMethodManager) AmountRangeReportActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);

                View v = getCurrentFocus();
                if (v == null) v = new View(AmountRangeReportActivity.this);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            } catch (Exception ignored) {
            }


            // Empty fields fall back to "All"
            if(binding.spFromCity.getText().toString().trim().equals("")){
                selectedRouteId = 0;
            }
            if(binding.spToCity.getText().toString().trim().equals("")){
                selectedBusTypeId = 0;
            }

            // Requests again with the current ids and dates. The reply replaces the values in both
            // charts.
            loadAmountRange();

        });
        //endregion
        binding.txtTotalAmt.setText("Total Amount");
        // The axis titles are turned 90 degrees to run along the charts' vertical axes.
        binding.txtTotalAmt.setRotation(90);
        binding.txt.setText("No. of Seats");
        binding.txt.setRotation(90);


    }

    /**
     * Called by either chart when a bar is tapped. The entry is cast to BarEntry, which holds
     * because both charts contain only bar entries. The same entry's bounds and pixel position are
     * then computed on both charts, and each position is taken from the MPPointF pool and handed
     * straight back with recycleInstance.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        if (e == null)
            return;


        // bounds is the shared barBounds, so the amount chart's call below overwrites what the
        // seat chart wrote.
        RectF bounds = barBounds;
        BarEntry entry = (BarEntry) e;

        //seat chart
        seatsChart.getBarBounds(entry, bounds);
        MPPointF position = seatsChart.getPosition(e, YAxis.AxisDependency.LEFT);

        MPPointF.recycleInstance(position);

        //amount chart
        bounds = barBounds;
        amountChart.getBarBounds(entry, bounds);
        position = amountChart.getPosition(e, YAxis.AxisDependency.LEFT);

        MPPointF.recycleInstance(position);


    }

    /**
     * Clearing a selection needs no action.
     */
    @Override
    public void onNothingSelected() {
    }
}
