/*
 * Fetches the company's whole driver and conductor list, keeps only the entries flagged as having
 * an expired or expiring document, and shows them with DriverListAdapter. onCreate binds the views
 * and starts one load. The Retrofit callback hides the progress bar and then either filters the
 * data and sets a fresh adapter, or shows a toast. A row tap opens DriverConductorDetailsActivity
 * for that crew member.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.DriverExpiryResponse;
import com.galnofen.its.busconnect.driver_conductor_master.DriverConductorDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.adapters2.DriverListAdapter;
import app.network.ApiClient;
import app.request.BlacklistFilterRequest;
import app.session.SessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
Lists the drivers and conductors whose documents have expired or expire soon
 */
public class DocumentExpiryNotificationListActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView emptyText;
    /**
     * Read only for the company id that goes into the list request.
     */
    private SessionPrefs session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_expiry_notification_list);
        session = new SessionPrefs(this);
        ImageButton backButton = findViewById(R.id.back_btn);
        progressBar = findViewById(R.id.progressbar_document_expiry);
        emptyText = findViewById(R.id.txt_no_data);
        recyclerView = findViewById(R.id.recycler_view_document_expiry);
        // The layout manager is set here, before any adapter exists, because a RecyclerView with
        // no layout manager lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        backButton.setOnClickListener(v -> finish());
        // onCreate runs again whenever the activity is recreated, so the list is fetched again
        // each time.
        loadExpiringDocuments();
    }

    private void loadExpiringDocuments() {
        // The bar stays visible until one of the two callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);
        ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        // 2 and 2: every crew member, blacklisted or not, active or not.
        BlacklistFilterRequest request = new BlacklistFilterRequest(session.getCompanyId(), 2, 2, "YOUR_API_KEY");
        apiService.ITS_GetDriverConductorList(request).enqueue(new Callback<DriverExpiryResponse>() {
            @Override
            public void onResponse(Call<DriverExpiryResponse> call, Response<DriverExpiryResponse> response) {
                progressBar.setVisibility(View.GONE);
                // All four conditions must hold: an HTTP 2xx code, a body, status 1 and a non-null
                // data list. Anything else goes to the toast branch.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1 && response.body().getData() != null) {
                    List<DriverExpiryResponse.DriverExpiryStatus> expiring = new ArrayList<>();
                    for (DriverExpiryResponse.DriverExpiryStatus driver : response.body().getData()) {
                        // Each flag is compared as the string "1", and the literal comes first, so
                        // a null flag counts as not set instead of throwing. For example, expired
                        // "0" and expiring "1" keeps the entry, while "0" and "0" drops it.
                        if ("1".equals(driver.getIsDocumentExpired()) || "1".equals(driver.getIsDocumentExpiring())) {
                            expiring.add(driver);
                        }
                    }
                    // An adapter is still set when the filtered list is empty, so rows from an
                    // earlier load are replaced.
                    emptyText.setVisibility(expiring.isEmpty() ? View.VISIBLE : View.GONE);
                    recyclerView.setAdapter(new DriverListAdapter(DocumentExpiryNotificationListActivity.this, expiring, new DriverListAdapter.OnDriverClickListener() {
                        @Override
                        public void onItemClick(DriverExpiryResponse.DriverExpiryStatus data, int position) {
                            Intent intent = new Intent(DocumentExpiryNotificationListActivity.this, DriverConductorDetailsActivity.class);
                            // The details screen gets the id and the blacklist flag as extras.
                            intent.putExtra("DriverConductorId", data.getDriverConductorId());
                            intent.putExtra("IsBlackListed", data.getIsBlackListed());
                            startActivity(intent);
                        }
                    }));
                } else {
                    // The server's message is used only when there is a body and its message is
                    // not empty. An HTTP error arrives with a null body, so it gets the generic
                    // text.
                    String message = response.body() != null && !TextUtils.isEmpty(response.body().getMessage()) ? response.body().getMessage() : "Oops request can't process , try again !!!";
                    Toast.makeText(DocumentExpiryNotificationListActivity.this, message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<DriverExpiryResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // A network or parsing failure shows the same generic text.
                Toast.makeText(DocumentExpiryNotificationListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
