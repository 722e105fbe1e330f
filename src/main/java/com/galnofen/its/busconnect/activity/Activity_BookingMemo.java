/*
 * Shows a booking memo for one route, time and journey date as a printable-style table. onCreate
 * reads the route parameters from intent extras and calls loadBookingMemo. loadBookingMemo posts
 * them with Retrofit and, on a status-1 reply with data, fills the header from the first item and
 * the footer with the totals. It then calls addBookingRow for each item in order. addBookingRow
 * keeps running state in fields (lastGroupKey, groupQuantity, groupAmount) across calls, so it
 * must be called once per index in ascending order. Failures open a retry dialog that re-runs
 * loadBookingMemo.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.network.ApiClient;
import app.request.JourneyRequest;
import app.session.SessionPrefs;
import app.ui.binding.DisplayBookingMemoBinding;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.RouteBookingReportResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_BookingMemo extends BaseActivity {

    /**
     * Filled from intent extras in onCreate; a missing key leaves 0 (or null for journeyDate), and
     * if getExtras() returns null the exception is swallowed and no request is sent.
     */
    private int companyId;
    private int routeId;
    private int timeId;
    private int fromCityId;
    private int branchUserId;
    private String journeyDate;

    /**
     * Holds only the server-error dialog built in showServerErrorDialog; its button handlers check
     * this field rather than the dialog passed to them.
     */
    private AlertDialog dialog;
    private ApiInterface apiInterface;
    private SessionPrefs sessionManager;

    private DisplayBookingMemoBinding binding;
    private List<RouteBookingReportResponse.BookingReportItem> bookingList;
    private final String TAG = "Activity_BookingMemo";
    private final BaseActivity baseHelper = new BaseActivity();

    /**
     * Memo-wide sums over every returned item, added up once in onResponse and written to the
     * footer.
     */
    private int totalQuantity = 0;
    private double totalAmount = 0;
    /**
     * Running sums for the current group, reset when a group header is added and printed in that
     * group's total row.
     */
    private int groupQuantity = 0;
    private double groupAmount = 0.0;
    /**
     * orderBY of the previous row. Starting at 0 means the first item gets a group header unless
     * its own orderBY is 0.
     */
    private int lastGroupKey = 0;

    /**
     * Replaces any open error dialog with a non-cancelable one offering retry or cancel.
     */
    private void showServerErrorDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.title_server_response))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.title_retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Both handlers act only while the stored dialog is showing; retry
                            // dismisses it and re-runs the whole request.
                            if (Activity_BookingMemo.this.dialog != null && Activity_BookingMemo.this.dialog.isShowing()) {
                                Activity_BookingMemo.this.dialog.dismiss();
                                Activity_BookingMemo.this.dialog.cancel();
                                loadBookingMemo();
                            }
                        }
                    });
            builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    if (Activity_BookingMemo.this.dialog != null && Activity_BookingMemo.this.dialog.isShowing()) {
                        Activity_BookingMemo.this.dialog.dismiss();
                        Activity_BookingMemo.this.dialog.cancel();
                    }
                }
            });
            Activity_BookingMemo.this.dialog = builder.create();
            // Showing a dialog on a finishing activity can throw, so it is skipped then.
            if (!isFinishing())
                dialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Blocks input and shows the progress bar, then sends the request. Both callbacks undo the
     * blocking before handling the result.
     */
    private void loadBookingMemo() {

        try {
            // FLAG_NOT_TOUCHABLE stops taps while the request is in flight; onFailure and
            // onResponse each clear it again.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ignored) {
        }

        binding.progressbarBookingMemo.setVisibility(View.VISIBLE);

        // The request carries the extras read in onCreate plus the same-day flag stored in the
        // session.
        JourneyRequest journeyRequest = new JourneyRequest(companyId, branchUserId, journeyDate, routeId, timeId, fromCityId, "YOUR_API_KEY",sessionManager.getIsSameDay());

        Call<RouteBookingReportResponse> call = apiInterface.GetRouteTimeBookingMemo(journeyRequest);

        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // touch views and show dialogs directly.
        call.enqueue(new Callback<RouteBookingReportResponse>() {
            @Override
            public void onFailure(Call<RouteBookingReportResponse> call, Throwable t) {
                binding.progressbarBookingMemo.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                Toast.makeText(Activity_BookingMemo.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                showServerErrorDialog();
            }

            @Override
            public void onResponse(Call<RouteBookingReportResponse> call, Response<RouteBookingReportResponse> response) {

                binding.progressbarBookingMemo.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                if (response.isSuccessful() && response.body() != null) {

                    // Only status 1 leads to the table; any other status shows the server's
                    // message, and OK closes the activity.
                    if (response.body().getStatus() == 1) {

                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            bookingList = response.body().getData();
                            try {
                                // Sums seats and amounts over all items. For example, items with
                                // seats 2 and 3 and amounts 100.0 and 150.0 give a footer of 5 and
                                // 250.0.
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    RouteBookingReportResponse.BookingReportItem item = response.body().getData().get(i);
                                    totalQuantity += item.getTotalSeat();
                                    totalAmount += item.getTotalAmount();
                                }

                                //Header Data
                                if (totalQuantity > (0) && totalAmount > (0)) {

                                    binding.containerLayout.setVisibility(View.VISIBLE);
                                    if (bookingList != null && bookingList.size() > 0) {
                                        // Header fields come from the first item only, on the
                                        // assumption that all items share company, route and
                                        // vehicle.
                                        binding.txtCompanyName.setText(bookingList.get(0).getCompanyName());
                                        binding.txtCompanyAddress.setText(bookingList.get(0).getCompanyAddress());
                                        binding.txtMemoName.setText(bookingList.get(0).getMemo());
                                        binding.txtVehicleNo.setText(bookingList.get(0).getBMBusNo());
                                        binding.txtRouteDate.setText(bookingList.get(0).getJDate());
                                        binding.txtRouteTime.setText(bookingList.get(0).getRouteTime());
                                        binding.txtFrom.setText(bookingList.get(0).getRouteFromCity());
                                        binding.txtTo.setText(bookingList.get(0).getRouteToCity());
                                    }

                                    //Footer data
                                    binding.txtReportNetTotalSeat.setText(String.valueOf(totalQuantity));
                                    binding.txtReportNetTotalAmount.setText(String.valueOf(totalAmount));

                                    if (bookingList != null && bookingList.size() > 0) {
                                        for (int i = 0; i < bookingList.size(); i++) {
                                            // Rows are added strictly in list order; the group
                                            // logic in addBookingRow depends on items with equal
                                            // orderBY being adjacent.
                                            addBookingRow(binding.linearLayoutChildData, bookingList, i);
                                        }
                                    }
                                }

                            } catch (Exception ignored) {
                            }
                        } else {

                            // Status 1 with a null or empty list shows a no-data message, and OK
                            // closes the activity.
                            AlertDialog.Builder builder = new AlertDialog.Builder(Activity_BookingMemo.this);
                            builder.setMessage(getResources().getString(R.string.no_data_available)).setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    Activity_BookingMemo.this.finish();
                                }
                            });
                            AlertDialog alert = builder.create();
                            try {
                                alert.show();
                            } catch (Exception ignored) {
                            }
                        }

                    } else {
                        try {
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(Activity_BookingMemo.this);
                            builder1.setMessage(response.body().getMessage());
                            builder1.setTitle("Booking Memo");
                            builder1.setCancelable(false);

                            builder1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                    Activity_BookingMemo.this.finish();
                                }
                            });
                            AlertDialog alert11 = builder1.create();
                            alert11.show();

                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    // A non-2xx reply or a null body is treated like a network failure and offers
                    // a retry.
                    Toast.makeText(Activity_BookingMemo.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                    showServerErrorDialog();
                }
            }
        });
    }

    /**
     * Appends one passenger row to the container, preceded by a group header when orderBY changes
     * and followed by a group-total row when the group ends. For example, with orderBY values [2,
     * 2, 5], index 0 adds header, row and no total. Index 1 adds a row and the total of items 0
     * and 1. Index 2 adds header, row and its own total.
     */
    public void addBookingRow(LinearLayout LinearLayoutData, List<RouteBookingReportResponse.BookingReportItem> bookingList, int i) {
        LinearLayout Row = null;
        //each column of a row
        LinearLayout.LayoutParams columnweightParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //totalRowColumnwise
        LinearLayout.LayoutParams rowColumns = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Seven cells per row: serial, passenger, from city, amount, seat no, total seat and total
        // amount.
        final int columnCount = 7;//on each row
        // Both branches of the inner condition require lastGroupKey to differ from this item's
        // orderBY, so in effect a header is added whenever the key changes. When that happens, the
        // group sums restart at zero.
        if (i <= bookingList.size())
            if (bookingList.size() != (i + 1) && lastGroupKey != bookingList.get(i).getOrderBY() //if next data is of a different group add sub group header
                    || (i + 1) == bookingList.size() && lastGroupKey != bookingList.get(i).getOrderBY() //if last data is different add sub group header
            ) {
                groupQuantity = 0;
                groupAmount = 0.0;
                TextView tv = new TextView(this);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setText("" + bookingList.get(i).getGroupByType());
                tv.setTypeface(null, Typeface.BOLD);//setting bold font to header
                tv.setTextColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getColor(R.color.bg_button_light) : getResources().getColor(R.color.bg_button_light));//setting text color
                LinearLayoutData.addView(tv);
            }

        // A new horizontal row is created when columnNumber is 0, and every cell is then added to
        // it.
        for (int columnNumber = 0; columnNumber < columnCount; columnNumber++) {
            //if columnNumber==0 , create new row
            if (columnNumber == 0) {
                Row = new LinearLayout(this);
                Row.setOrientation(LinearLayout.HORIZONTAL);
                Row.setLayoutParams(rowColumns);
                Row.setGravity(Gravity.CENTER_HORIZONTAL);
            }

            TextView tv = new TextView(this);

            //serial number
            if (columnNumber == 0)
                tv.setText("" + (i + 1));
            else if (columnNumber == 1)
                tv.setText("" + (bookingList.get(i).getPassengerName()));
            else if (columnNumber == 2)
                tv.setText("" + (bookingList.get(i).getFromCityName()));
            else if (columnNumber == 3)
                tv.setText("" + (bookingList.get(i).getAmount()));
            else if (columnNumber == 4)
                tv.setText("" + (bookingList.get(i).getSeatNo()));
            else if (columnNumber == 5) {
                // Only columns 5 and 6 feed the group sums, so each item is counted exactly once
                // per call.
                tv.setText("" + bookingList.get(i).getTotalSeat());
                groupQuantity += bookingList.get(i).getTotalSeat();
            } else {
                tv.setText("" + bookingList.get(i).getTotalAmount());
                groupAmount += bookingList.get(i).getTotalAmount();
            }
            // One params object with weight 1 is shared by every cell, giving seven equal-width
            // columns that line up across rows.
            columnweightParam.weight = 1.0f;//for equal weight
            tv.setGravity(Gravity.CENTER);

            tv.setLayoutParams(columnweightParam);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            Row.addView(tv);
        }

        LinearLayoutData.addView(Row);
        // Records this item's key so the next call can tell whether a new group starts.
        lastGroupKey = bookingList.get(i).getOrderBY();//for decide group is different or not

        //group total row after the last item of a group
        if (i <= bookingList.size())
            if (bookingList.size() != (i + 1) &&
                    !bookingList.get(i).getOrderBY().equals(bookingList.get(i + 1).getOrderBY())
                    || (i + 1) == bookingList.size())
            {
                // The total row is added when the next item has a different orderBY or this is the
                // last item. For the last index, size != i + 1 is false, so the && short-circuits
                // before get(i + 1) could go out of range.
                for (int columnNumber = 0; columnNumber < columnCount; columnNumber++) {
                    //if columnNumber==0 , create new row
                    if (columnNumber == 0) {
                        Row = new LinearLayout(this);
                        Row.setOrientation(LinearLayout.HORIZONTAL);
                        Row.setLayoutParams(rowColumns);
                        Row.setGravity(Gravity.CENTER_HORIZONTAL);
                    }

                    TextView tv = new TextView(this);
                    if (columnNumber == 0) {
                        // INVISIBLE keeps the cell's width, unlike GONE, so the label, seat sum
                        // and amount sum stay under the seat no, total seat and total amount
                        // columns.
                        tv.setVisibility(View.INVISIBLE);
                        columnweightParam.weight = 1.0f;
                    } else if (columnNumber == 1) {
                        tv.setVisibility(View.INVISIBLE);
                        columnweightParam.weight = 1.0f;
                    } else if (columnNumber == 2) {
                        tv.setVisibility(View.INVISIBLE);
                        columnweightParam.weight = 1.0f;
                    } else if (columnNumber == 3) {
                        tv.setVisibility(View.INVISIBLE);
                        columnweightParam.weight = 1.0f;
                    } else if (columnNumber == 4) {
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(getResources().getString(R.string.group_total));
                        tv.setTypeface(null, Typeface.BOLD);//setting bold font to header
                        columnweightParam.weight = 1.0f;
                    } else if (columnNumber == 5) {
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(String.valueOf(groupQuantity));
                        tv.setTypeface(null, Typeface.BOLD);//setting bold font to header
                        columnweightParam.weight = 1.0f;
                    } else {
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(String.valueOf(groupAmount));
                        tv.setTypeface(null, Typeface.BOLD);//setting bold font to header
                        columnweightParam.weight = 1.0f;
                    }
                    tv.setGravity(Gravity.CENTER);
                    tv.setLayoutParams(columnweightParam);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    Row.addView(tv);
                }
                LinearLayoutData.addView(Row);
            }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the progress bar is visible, i.e. while a request is in flight.
        // The toolbar back button has no such check.
        if (binding.progressbarBookingMemo.getVisibility() == View.VISIBLE)
            return;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DisplayBookingMemoBinding.inflate(inflater, contentContainer, true);

        // Routes uncaught exceptions on every thread to CrashReportHandler with this activity's
        // tag.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, TAG));

        // The back button and title are looked up in the inflated layout and stored on baseHelper.
        baseHelper.backButton = findViewById(R.id.back_btn);
        baseHelper.backButton.setImageResource(R.drawable.ic_action_back); // Set back button icon

        // Set OnClickListener for back button to finish the activity
        baseHelper.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); // Finish the current activity when back button is clicked
            }
        });

        // Creates the Retrofit service used by loadBookingMemo; it must exist before the request
        // below is sent.
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        sessionManager = new SessionPrefs(this);

        // Find the header logo TextView and set its text from string resources
        baseHelper.headerLogo = findViewById(R.id.header_logo);
        baseHelper.headerLogo.setText(getResources().getString(R.string.booking_memo));

        try {
            // getInt returns 0 for a missing key, so only a null extras bundle stops the load.
            companyId = getIntent().getExtras().getInt("COMPANY_ID");
            routeId = getIntent().getExtras().getInt("ROUTE_ID");
            timeId = getIntent().getExtras().getInt("TIME_ID");
            fromCityId = getIntent().getExtras().getInt("FROMCITY_ID");
            branchUserId = getIntent().getExtras().getInt("BRANCHUSER_ID");
            journeyDate = getIntent().getExtras().getString("JOURNEY_DATE");
            loadBookingMemo();
        } catch (Exception ignored) {
        }
    }
}
