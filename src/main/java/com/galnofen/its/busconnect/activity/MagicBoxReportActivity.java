/*
 * Shows a report of bus device status for the session's branch and company, with a spinner to
 * narrow it to one bus. onCreate places the layout in BaseActivity's content container and sets up
 * the header, then setupViews loads the full list. The first non-empty response fills both the
 * spinner (an "All" entry followed by each bus number) and the list. Picking a spinner entry only
 * records selectedBusId; the search button reloads with that id, and each later response replaces
 * only the list.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.MagicBoxAdapter;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BusDeviceStatusResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;

import app.request.BusBranchRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.session.SessionPrefs;

public class MagicBoxReportActivity extends BaseActivity implements MagicBoxAdapter.MagicBoxCallback {

    /**
     * A separate BaseActivity instance used only as a holder for the header views found in this
     * activity's layout.
     */
    private final BaseActivity header = new BaseActivity();
    private String logTag = "MagicBoxActivity";
    private SessionPrefs session;
    private Spinner busSpinner;
    private Button searchButton;
    private RecyclerView dashboardList;
    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    private final LoadingDialog progressDialog = new LoadingDialog(this);
    /**
     * busList is what the list shows and is replaced on each load; allBuses is kept from the first
     * load and is what spinner names are matched against.
     */
    private ArrayList<BusDeviceStatusResponse.BusDeviceStatus> busList, allBuses = new ArrayList<>();
    private MagicBoxAdapter adapter;
    /**
     * Position i here matches spinner position i; index 0 is "All".
     */
    List<String> busNames = new ArrayList<String>();
    /**
     * 0 is sent when "All" is chosen or nothing has been picked yet.
     */
    private int selectedBusId = 0;
    /**
     * Set once the spinner has an adapter, so later loads keep the first bus list and the current
     * selection instead of rebuilding the spinner.
     */
    private boolean spinnerReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The report layout is attached to BaseActivity's content container rather than set as the
        // whole content view.
        inflater.inflate(R.layout.activity_magic_box_report, contentContainer, true);

        // The default handler is process-wide, so from here on uncaught exceptions on any thread
        // go to CrashReportHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(MagicBoxReportActivity.this, "Magic Box Activity"));
        header.backButton = (ImageView) findViewById(R.id.back_btn);
        header.dateText = (TextView) findViewById(R.id.tv_dateday);
        header.headerLogo = (TextView) findViewById(R.id.header_logo);
        header.dateText.setVisibility(View.GONE);
        header.headerLogo.setText(getResources().getString(R.string.magic_box_report));
        LinearLayout viewGroup = findViewById(R.id.llDateAndNextContainer);
        viewGroup.setVisibility(View.GONE);

        header.backButton.setImageResource(R.drawable.ic_action_back);
        header.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setupViews();
    }

    private void loadDashboard() {
        // Sends the selected bus id with the branch, company and branch user ids from the session;
        // the dialog stays up until either callback dismisses it.
        BusBranchRequest request = new BusBranchRequest(
                selectedBusId, session.getBranchId(), session.getCompanyId(), session.getBranchUserId());
        progressDialog.show();
        apiService.GetMagicBoxDashboard(request).enqueue(new Callback<BusDeviceStatusResponse>() {
            @Override
            public void onFailure(Call<BusDeviceStatusResponse> call, Throwable t) {
                // On failure the previous list stays on screen and a message says the load failed.
                progressDialog.dismiss();
                Log.e(logTag, "Magic box dashboard load failed", t);
                Toast.makeText(MagicBoxReportActivity.this, "Unable to load report. Please try again.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<BusDeviceStatusResponse> call, Response<BusDeviceStatusResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // A status other than 1, an empty list or an unsuccessful response leaves list
                    // and spinner as they were, with no message.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        busList = new ArrayList<>();
                        busList.addAll(response.body().getData());

                        // Only the first load builds the spinner entries, e.g. data for buses "A1"
                        // and "B2" gives ["All", "A1", "B2"].
                        if (!spinnerReady) {
                            allBuses = new ArrayList<>();
                            allBuses.addAll(response.body().getData());

                            busNames = new ArrayList<String>();
                            busNames.add("All");
                            for (int i = 0; i < busList.size(); i++) {
                                busNames.add(busList.get(i).getBusNumber());
                            }

                            setupSpinner();
                        }

                        // A new adapter is built on every load, so the list shows exactly this
                        // response's buses.
                        setupRecycler();
                    }
                }
            }
        });
    }

    private void setupViews() {

        session = new SessionPrefs(this);
        busSpinner = findViewById(R.id.spn_busNumber);
        searchButton = findViewById(R.id.btn_SearchReport);
        dashboardList = findViewById(R.id.recycler_magicbox_dashboard_list);

        loadDashboard();

        busSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int busId = 0;
                // Position 0 is "All" and leaves busId at 0; for other positions the name is
                // compared with allBuses ignoring case and the first match wins, e.g. position 2
                // of ["All", "A1", "B2"] takes the id of the bus numbered "B2".
                if (position > 0) {
                    boolean found = false;
                    for (int i = 0; i < allBuses.size(); i++) {
                        Log.e("BusNo : ", " - - " + busNames.get(position) + " - - " + allBuses.get(i).getBusNumber());
                        if (busNames.get(position).equalsIgnoreCase(allBuses.get(i).getBusNumber())) {
                            busId = allBuses.get(i).getBusId();
                            found = true;
                            break;
                        }
                    }
                    // No matching bus: keep the previous selection
                    if (!found) {
                        return;
                    }
                }
                // Only records the choice; nothing is fetched until the search button is pressed.
                selectedBusId = busId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDashboard();
            }
        });
    }

    private void setupRecycler() {
        adapter = new MagicBoxAdapter(this, busList, this);
        dashboardList.setAdapter(adapter);
    }

    private void setupSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter(this, R.layout.spinner_item, busNames);
        busSpinner.setAdapter(adapter);

        // From here on, onResponse skips spinner setup on every later load.
        spinnerReady = true;
    }
}
