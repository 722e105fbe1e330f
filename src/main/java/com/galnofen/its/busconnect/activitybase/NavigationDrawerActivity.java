package com.galnofen.its.busconnect.activitybase;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.session.SessionPrefs;
import app.ui.binding.NavigationDrawerBinding;

/**
 * The home screen: the trip search and the main menu, with the same menu in the drawer.
 */
public class NavigationDrawerActivity extends AppCompatActivity {

    /** The screens that the main menu opens: label and screen, one line each. */
    static final Object[][] MENU = {
        {"Reservation Chart", com.galnofen.its.busconnect.reservation_chart.ReservationChartListActivity.class},
        {"Pickup Van", com.galnofen.its.busconnect.pickup_van.PickupVanActivity.class},
        {"Driver Conductor Master", com.galnofen.its.busconnect.driver_conductor_master.DriverConductorListActivity.class},
        {"Vehicle Accident Details", com.galnofen.its.busconnect.activity.VehicleAccidentDetailsActivity.class},
        {"Notification Settings", com.galnofen.its.busconnect.activity.SettingActivity.class},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavigationDrawerBinding binding = NavigationDrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SessionPrefs session = new SessionPrefs(this);
        binding.appBarLayout.titleText.setText(session.getBranchName());
        for (Object[] entry : MENU) {
            String label = (String) entry[0];
            Intent intent = new Intent(this, (Class<?>) entry[1]);
            Button button = new Button(this);
            button.setText(label);
            button.setOnClickListener(v -> startActivity(intent));
            binding.menuLayout.menuList.addView(button);
            binding.navView.getMenu().add(label).setIntent(intent);
        }
    }
}
