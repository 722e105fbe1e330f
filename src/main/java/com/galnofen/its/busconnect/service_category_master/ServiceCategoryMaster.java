/*
 * Shows one service stage detail from the launching Intent's "data" Bundle: its texts fill the
 * bus, city, dates, expiry days, quantity and remarks views, and a non-empty image URL is loaded
 * into the photo view with Glide.
 */
package com.galnofen.its.busconnect.service_category_master;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.galnofen.its.busconnect.R;

/*
One stage detail of a service, as the service master list passes it under "data"
 */
public class ServiceCategoryMaster extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_category_master);
        ImageButton backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(v -> finish());
        Bundle data = getIntent().getBundleExtra("data");
        // finish() only schedules the close and onCreate keeps running, so the return stops the
        // getString calls below from running on a null Bundle.
        if (data == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.txt_bus_no)).setText(data.getString("BM_BusNO"));
        ((TextView) findViewById(R.id.txt_city)).setText(data.getString("CM_CityName"));
        ((TextView) findViewById(R.id.txt_entry_date)).setText(data.getString("SD_EntryDate"));
        ((TextView) findViewById(R.id.txt_expiry_date)).setText(data.getString("SD_ExpiryDate"));
        ((TextView) findViewById(R.id.txt_expiry_days)).setText(data.getString("SD_ExpiryDays"));
        ((TextView) findViewById(R.id.txt_qty)).setText(data.getString("SD_Qty"));
        ((TextView) findViewById(R.id.txt_remarks)).setText(data.getString("SD_Remarks"));
        // isEmpty is true for both a missing key and "", so Glide runs only with non-empty text.
        if (!TextUtils.isEmpty(data.getString("SD_ImageURL"))) {
            Glide.with(this).load(data.getString("SD_ImageURL")).into((ImageView) findViewById(R.id.img_service_photo));
        }
    }
}
