/*
 * Lists the bookings stored in the local BusConnectDatabase and closes itself through a dialog
 * when there are none. onCreate does all the work: it wires the back button, sets the header
 * title, reads every booking through the DAO on the calling thread and binds them with a
 * MoreItemAdapter.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.BookingEntity;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import java.util.List;

import app.adapters2.MoreItemAdapter;
import app.ui.binding.RecentBookingBinding;

public class Activity_RecentBooking extends BaseActivity {

    /**
     * Built directly rather than launched, so it only holds references to this screen's header
     * views.
     */
    private final BaseActivity headerViews = new BaseActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecentBookingBinding binding = RecentBookingBinding.inflate((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                , contentContainer, true);
        // Sets the process-wide default handler for uncaught exceptions, tagged with this screen's
        // name.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(Activity_RecentBooking.this, "Activity_RecentBooking"));
        BusConnectDatabase db = BusConnectDatabase.getInstance(Activity_RecentBooking.this);

        headerViews.backButton = findViewById(R.id.back_btn);
        headerViews.backButton.setImageResource(R.drawable.ic_action_back);
        headerViews.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        headerViews.headerLogo = findViewById(R.id.header_logo);
        headerViews.headerLogo.setText("Recent Booking");


        // The query runs synchronously inside onCreate, before the screen is first drawn.
        List<BookingEntity> data = db.getBusConnectDao().getAllBookings();
        MoreItemAdapter adapter = new MoreItemAdapter(Activity_RecentBooking.this, data);
        binding.recentBookingList.setAdapter(adapter);

        // An empty result leaves an empty list behind a non-cancelable dialog whose OK button
        // closes the screen.
        if (adapter.getItemCount() > 0) {
            binding.recentBookingList.setAdapter(adapter);
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(Activity_RecentBooking.this);
            builder.setMessage("No Recent Booking !!!").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id) {

                    dialog.cancel();
                    finish();

                }
            });
            builder.create().show();

        }
    }
}
