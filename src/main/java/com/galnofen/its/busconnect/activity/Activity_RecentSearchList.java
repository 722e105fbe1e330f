/*
 * Shows stored customer search records from the local BusConnectDatabase in a list, or closes at
 * once with a toast when there are none. All of it runs in onCreate: header setup, a synchronous
 * DAO read of every record, then binding through a RecentSearchAdapter.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.CustomerRecord;

import java.util.List;

import app.adapters2.RecentSearchAdapter;
import app.ui.binding.RecentSearchBinding;

public class Activity_RecentSearchList extends BaseActivity {

    /**
     * Built directly rather than launched, so it only holds references to this screen's header
     * views.
     */
    private final BaseActivity headerViews = new BaseActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecentSearchBinding binding = RecentSearchBinding.inflate(
                (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                contentContainer,
                true
        );
        // Replaces the default uncaught exception handler for every thread in the process, tagged
        // with this screen's name.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(Activity_RecentSearchList.this, "Activity_RecentSearchList"));
        BusConnectDatabase db = BusConnectDatabase.getInstance(Activity_RecentSearchList.this);

        headerViews.backButton = findViewById(R.id.back_btn);
        headerViews.backButton.setImageResource(R.drawable.ic_action_back);
        headerViews.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        headerViews.headerLogo = findViewById(R.id.header_logo);
        headerViews.headerLogo.setText("Recent Search");


        List<CustomerRecord> data = db.getBusConnectDao().getAllCustomerRecords();
        // A null or empty result skips the adapter entirely; the toast still appears after finish
        // because toasts are not tied to the activity's window.
        if (data!=null && data.size()>0) {
            RecentSearchAdapter adapter = new RecentSearchAdapter(data, Activity_RecentSearchList.this);
            binding.recentSearchList.setAdapter(adapter);
        }else {
            Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

}
