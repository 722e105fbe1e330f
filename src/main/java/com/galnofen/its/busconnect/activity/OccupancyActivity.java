/*
 * Shows a seat occupancy report for a route and day, fetched from the server, with arrows to step
 * the day and header images that sort the list. onCreate takes the from-city, to-city and date
 * from the intent extras, or from defaults, and shows the date as dd-MM-yyyy in dateText. It then
 * calls loadSeatStatus with the yyyy-MM-dd form. loadSeatStatus sends a SeatEmptyPercentRequest
 * through Retrofit and, on a usable reply, stores the rows in seats and binds a StatsAdapter. The
 * arrow handlers read the shown date back from dateText, so that text carries the current day from
 * one request to the next. Each sort image toggles its own flag and sorts seats in place before
 * asking the adapter to redraw.
 */
package com.galnofen.its.busconnect.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters2.StatsAdapter;
import app.ui.binding.OccupancyBinding;
import app.network.ApiClient;
import app.request.SeatEmptyPercentRequest;
import app.session.SessionPrefs;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.SeatStatusReportResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OccupancyActivity extends BaseActivity {
    /**
     * Label passed to CrashReportHandler so crash reports name this screen.
     */
    private final String screenTitle = "Occupancy Activity";
    private final BaseActivity baseActivity = new BaseActivity();
    private OccupancyBinding binding;
    private Bundle extras;
    private int fromCityId, toCityId;
    private String fromDate;
    private LoadingDialog loadingDialog;
    private List<SeatStatusReportResponse.BusInfo> seats;
    private ApiInterface apiService;
    /**
     * Session preferences; each request reads the company id from it, so it must be set before the
     * first loadSeatStatus call.
     */
    private SessionPrefs seatAdapter;
    private Calendar selectedCalendar;
    /**
     * One direction flag per sort image (A booked, B occupancy, C empty, D total); all start
     * false. They are not reset when a new day loads, so the next click keeps alternating from
     * where it left off.
     */
    private boolean sortedByA, sortedByB, sortedByC, sortedByD;

    public OccupancyActivity() {
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * Expects date as yyyy-MM-dd. The dialog is dismissed on every outcome. seats is cleared here
     * and set again only on success, so the sort images do nothing while the list has no adapter.
     */
    private void loadSeatStatus(String date) {
        loadingDialog.show();
        seats = null;
        // Built from the company id in the session and the route fields; only the date changes
        // from call to call.
        SeatEmptyPercentRequest request = new SeatEmptyPercentRequest(seatAdapter.getCompanyId(), fromCityId, toCityId, date, 0, 0, 0);
        apiService.SeatStatusReport(request)
                .enqueue(new Callback<SeatStatusReportResponse>() {
                    @Override
                    public void onResponse(Call<SeatStatusReportResponse> call, Response<SeatStatusReportResponse> response) {
                        loadingDialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            // Rows are bound only when status is 1 and data is non-empty;
                            // otherwise the list is emptied and the server's message is shown.
                            if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                                seats = response.body().getData();
                                binding.occupancyRecycler.setAdapter(new StatsAdapter(OccupancyActivity.this, seats));
                            } else {
                                // Removing the adapter keeps the previous day's rows from showing
                                // under the new date.
                                binding.occupancyRecycler.setAdapter(null);
                                Toast.makeText(OccupancyActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            binding.occupancyRecycler.setAdapter(null);
                            Toast.makeText(OccupancyActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SeatStatusReportResponse> call, Throwable t) {
                        loadingDialog.dismiss();
                        binding.occupancyRecycler.setAdapter(null);
                        Toast.makeText(OccupancyActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OccupancyBinding.inflate((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE), contentContainer, true);
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(OccupancyActivity.this, screenTitle));
        extras = getIntent().getExtras();
        // Opened from the home menu without extras: from the branch's city to any city, today.
        if (extras == null) {
            extras = new Bundle();
            extras.putInt("FromCityId", new SessionPrefs(this).getCityId());
            // Defaults to today in yyyy-MM-dd, the form the parse below and the request both
            // expect.
            extras.putString("FromDate", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        }
        this.fromCityId = extras.getInt("FromCityId");
        // Bundle.getInt gives 0 for a missing key, which is the value the default path leaves for
        // ToCityId.
        this.toCityId = extras.getInt("ToCityId");
        this.fromDate = extras.getString("FromDate");
        SimpleDateFormat format_ = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        SimpleDateFormat sdfOld_ = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Converts yyyy-MM-dd to dd-MM-yyyy for display. If parsing fails, dateText keeps its
        // layout text, and the arrows can step the day only once that text is a dd-MM-yyyy date.
        try {
            Date ChangeDate = sdfOld_.parse(extras.getString("FromDate"));
            binding.dateText.setText(format_.format(ChangeDate));
        } catch (ParseException e) {
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OccupancyActivity.this);
        binding.occupancyRecycler.setLayoutManager(linearLayoutManager);
        // Must be set before loadSeatStatus at the end of onCreate, which reads the company id
        // from it.
        seatAdapter = new SessionPrefs(OccupancyActivity.this);
        baseActivity.backButton = findViewById(R.id.back_btn);
        baseActivity.dateText = findViewById(R.id.tv_dateday);
        baseActivity.headerLogo = findViewById(R.id.header_logo);
        baseActivity.dateText.setVisibility(View.GONE);
        baseActivity.headerLogo.setText("Seat Occupancy");
        LinearLayout llDateAndNextContainer = findViewById(R.id.llDateAndNextContainer);
        llDateAndNextContainer.setVisibility(View.GONE);
        baseActivity.backButton.setImageResource(R.drawable.ic_action_back);
        baseActivity.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Created before the first load because loadSeatStatus uses it straight away.
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        loadSeatStatus(fromDate);

        binding.nextDayArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                SimpleDateFormat sdfOld = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    // Calendar.add carries over month and year ends, so the last day of a month
                    // plus one becomes the first day of the next month.
                    Date tomorrow = format.parse(binding.dateText.getText().toString().trim());
                    selectedCalendar = Calendar.getInstance();
                    selectedCalendar.setTime(tomorrow);
                    selectedCalendar.add(Calendar.DAY_OF_YEAR, 1);
                    String newDate = format.format(selectedCalendar.getTime());
                    // The new day is parsed back and reformatted as yyyy-MM-dd for the request,
                    // while dateText keeps the dd-MM-yyyy form.
                    Date sendData = format.parse(newDate);
                    String requestDate = sdfOld.format(sendData);
                    // The text is updated before the request returns, so a further click steps
                    // from the new day even if loading fails.
                    binding.dateText.setText("" + newDate);
                    loadSeatStatus(requestDate);
                } catch (ParseException e) {
                }
            }
        });
        binding.previousDateArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                SimpleDateFormat sdfOld = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    Date tomorrow = format.parse(binding.dateText.getText().toString().trim());
                    selectedCalendar = Calendar.getInstance();
                    selectedCalendar.setTime(tomorrow);
                    // Same path as the next-day arrow, stepping back one day.
                    selectedCalendar.add(Calendar.DAY_OF_YEAR, -1);
                    String newDate = format.format(selectedCalendar.getTime());
                    Date sendData = format.parse(newDate);
                    String requestDate = sdfOld.format(sendData);
                    binding.dateText.setText("" + newDate);
                    loadSeatStatus(requestDate);
                } catch (ParseException e) {
                }
            }
        });

        binding.bookedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // seats is null while a request is pending or after one fails, and the list then
                // has no adapter, so the click is ignored.
                if (seats != null && seats.size() > 0) {
                    // Because the flag starts false, the first click sorts by getBS() from high to
                    // low; the next sorts low to high, and so on alternately.
                    if (sortedByA) {
                        Collections.sort(seats, new Comparator<SeatStatusReportResponse.BusInfo>() {
                            @Override
                            public int compare(SeatStatusReportResponse.BusInfo a, SeatStatusReportResponse.BusInfo b) {
                                return Integer.compare(a.getBS(), b.getBS());
                            }
                        });
                        sortedByA = false;
                    } else {
                        Collections.sort(seats, new Comparator<SeatStatusReportResponse.BusInfo>() {
                            @Override
                            public int compare(SeatStatusReportResponse.BusInfo a, SeatStatusReportResponse.BusInfo b) {
                                return Integer.compare(b.getBS(), a.getBS());
                            }
                        });
                        sortedByA = true;
                    }
                    // The sort reorders seats in place; this asks the bound adapter to redraw all
                    // rows.
                    binding.occupancyRecycler.getAdapter().notifyDataSetChanged();
                }
            }
        });

        binding.emptyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seats != null && seats.size() > 0) {
                    // Same toggle as the booked image, ordering by getES() and tracked by
                    // sortedByC.
                    if (sortedByC) {
                        Collections.sort(seats, new Comparator<SeatStatusReportResponse.BusInfo>() {
                            @Override
                            public int compare(SeatStatusReportResponse.BusInfo a, SeatStatusReportResponse.BusInfo b) {
                                return Integer.compare(a.getES(), b.getES());
                            }
                        });
                        sortedByC = false;
                    } else {
                        Collections.sort(seats, new Comparator<SeatStatusReportResponse.BusInfo>() {
                            @Override
                            public int compare(SeatStatusReportResponse.BusInfo a, SeatStatusReportResponse.BusInfo b) {
                                return Integer.compare(b.getES(), a.getES());
                            }
                        });
                        sortedByC = true;
                    }
                    binding.occupancyRecycler.getAdapter().notifyDataSetChanged();
                }
            }
        });
        binding.occupancyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seats != null && seats.size() > 0) {
                    if (sortedByB) {
                        Collections.sort(seats, new Comparator<SeatStatusReportResponse.BusInfo>() {
                            @Override
                            public int compare(SeatStatusReportResponse.BusInfo a, SeatStatusReportResponse.BusInfo b) {
                                // getBookedPer() is a string parsed on every comparison; a value
                                // that is not a number makes parseDouble throw
                                // NumberFormatException, and null makes it throw
                                // NullPointerException.
                                return Double.compare(Double.parseDouble(a.getBookedPer()), Double.parseDouble(b.getBookedPer()));
                            }
                        });
                        sortedByB = false;
                    } else {
                        Collections.sort(seats, new Comparator<SeatStatusReportResponse.BusInfo>() {
                            @Override
                            public int compare(SeatStatusReportResponse.BusInfo a, SeatStatusReportResponse.BusInfo b) {
                                return Double.compare(Double.parseDouble(b.getBookedPer()), Double.parseDouble(a.getBookedPer()));
                            }
                        });
                        sortedByB = true;
                    }
                    binding.occupancyRecycler.getAdapter().notifyDataSetChanged();
                }
            }
        });
        binding.totalImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seats != null && seats.size() > 0) {
                    // Same toggle again, ordering by getTS() and tracked by sortedByD.
                    if (sortedByD) {
                        Collections.sort(seats, new Comparator<SeatStatusReportResponse.BusInfo>() {
                            @Override
                            public int compare(SeatStatusReportResponse.BusInfo a, SeatStatusReportResponse.BusInfo b) {
                                return Integer.compare(a.getTS(), b.getTS());
                            }
                        });
                        sortedByD = false;
                    } else {
                        Collections.sort(seats, new Comparator<SeatStatusReportResponse.BusInfo>() {
                            @Override
                            public int compare(SeatStatusReportResponse.BusInfo a, SeatStatusReportResponse.BusInfo b) {
                                return Integer.compare(b.getTS(), a.getTS());
                            }
                        });
                        sortedByD = true;
                    }
                    binding.occupancyRecycler.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }
}
