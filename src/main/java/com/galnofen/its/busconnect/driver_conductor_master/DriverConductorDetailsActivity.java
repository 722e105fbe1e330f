/*
 * Reads DriverConductorId and IsBlackListed from the launching intent, asks the server for that
 * record by company and id, and fills the text views from the first returned row. The progress bar
 * is shown before the call and hidden first in both callbacks. If the status is not 1 or no rows
 * come back, the server's message appears in a toast. An HTTP error, missing body or network
 * failure shows a generic toast. Either way the views keep their layout text.
 */
package com.galnofen.its.busconnect.driver_conductor_master;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.DriverDetailsResponse;

import app.network.ApiClient;
import app.request.DriverConductorVerifyRequest;
import app.session.SessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
Shows one driver or conductor of the list: contact, licences, insurance and status
 */
public class DriverConductorDetailsActivity extends AppCompatActivity {
    private TextView nameText, codeText, contactText, licenseText, licenseExpiryText, insuranceText, statusText;
    private ProgressBar progressBar;
    private SessionPrefs session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_conductor_details);
        session = new SessionPrefs(this);
        ImageButton backButton = findViewById(R.id.back_btn);
        nameText = findViewById(R.id.txt_driver_name);
        codeText = findViewById(R.id.txt_driver_code);
        contactText = findViewById(R.id.txt_driver_contact);
        licenseText = findViewById(R.id.txt_license_number);
        licenseExpiryText = findViewById(R.id.txt_license_expiry);
        insuranceText = findViewById(R.id.txt_insurance);
        statusText = findViewById(R.id.txt_driver_status);
        progressBar = findViewById(R.id.progressbar_driver_details);
        backButton.setOnClickListener(v -> finish());
        // Either extra may be null. A null id is sent as it is, and a null or empty IsBlackListed
        // lets the server's flag decide.
        loadDetails(getIntent().getStringExtra("DriverConductorId"), getIntent().getStringExtra("IsBlackListed"));
    }

    private void loadDetails(String driverConductorId, String isBlackListed) {
        progressBar.setVisibility(View.VISIBLE);
        ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        // The company comes from the session and the record id from the intent.
        DriverConductorVerifyRequest request = new DriverConductorVerifyRequest(session.getCompanyId(), driverConductorId, "YOUR_API_KEY");
        apiService.ITS_GetDriverConductorByID(request).enqueue(new Callback<DriverDetailsResponse>() {
            @Override
            public void onResponse(Call<DriverDetailsResponse> call, Response<DriverDetailsResponse> response) {
                // Hidden before any branch, so the bar never stays visible after a reply.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    // Status 1 must hold and the list must be non-null and non-empty before get(0)
                    // is reached.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        // Only the first row is shown; any further rows are ignored.
                        DriverDetailsResponse.DriverDetails details = response.body().getData().get(0);
                        nameText.setText(details.getName());
                        // Example: code "C07" with status "X" shows "C07 ( X )".
                        codeText.setText(details.getDriverConductorCode() + " ( " + details.getDriverStatus() + " )");
                        // TextUtils.isEmpty treats null and "" alike. With ContactNo1 empty only
                        // ContactNo shows, otherwise both appear as "A, B".
                        contactText.setText(TextUtils.isEmpty(details.getContactNo1()) ? details.getContactNo() : details.getContactNo() + ", " + details.getContactNo1());
                        licenseText.setText(details.getLicenseNumber1());
                        licenseExpiryText.setText(details.getLicenseExpiryDate1());
                        // Shown as "policy - date"; a missing part prints as the text null in that
                        // place.
                        insuranceText.setText(details.getInsurancePolicyNo() + " - " + details.getInsuranceExpDate());
                        // The list passes IsBlackListed only for its filtered rows; otherwise the server's flag decides.
                        String blackListed = TextUtils.isEmpty(isBlackListed) ? details.getIsBlackListed() : isBlackListed;
                        // Blacklisting is checked before the active flag, so a blacklisted record
                        // shows as blacklisted even when active. A null flag fails "1".equals and
                        // counts as not blacklisted.
                        if ("1".equals(blackListed)) {
                            statusText.setText("Blacked List");
                        } else {
                            // Any IsActive value other than "1", null included, shows as inactive.
                            statusText.setText("1".equals(details.getIsActive()) ? "Active" : "In Active");
                        }
                    } else {
                        // Reached when the status isn't 1 or the row list is null or empty.
                        Toast.makeText(DriverConductorDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(DriverConductorDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<DriverDetailsResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(DriverConductorDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
