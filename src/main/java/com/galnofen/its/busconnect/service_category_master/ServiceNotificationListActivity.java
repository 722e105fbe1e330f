package com.galnofen.its.busconnect.service_category_master;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnofen.its.busconnect.R;

import app.servicemaster.ServiceMasterFragment;

/*
Service master report, opened from a service notification: the services of a category with their
stage details due in a date range
 */
public class ServiceNotificationListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_notification_list);
        ImageButton backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(v -> finish());
        ViewPager servicePager = findViewById(R.id.vp_service);
        // The fragment loads its categories when its page becomes visible.
        servicePager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return new ServiceMasterFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }
}
