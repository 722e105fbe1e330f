package com.galnofen.its.busconnect.service_category_master;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.galnofen.its.busconnect.R;

import app.servicemaster.ServiceMasterFragment;

/*
Service master report, opened from a service notification: the services of a category with their
stage details due in a date range
 */
public class ServiceNotificationListActivity extends AppCompatActivity {
    private final ServiceMasterFragment serviceFragment = new ServiceMasterFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_notification_list);
        ImageButton backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(v -> finish());
        getSupportFragmentManager().beginTransaction().replace(R.id.service_container, serviceFragment).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fragment's views exist from here on; it loads its categories once told it is shown.
        serviceFragment.setUserVisibleHint(true);
    }
}
