/*
 * Fetches the company's driver and conductor list, shows it in a RecyclerView, and narrows it with
 * a status spinner and a search box. loadDriverList fills allDrivers with every row and
 * unblockedDrivers with rows whose IsBlackListed is "0", then shows the latter. The spinner
 * listener swaps in a new DriverListAdapter over unblockedDrivers or over a filtered copy of
 * allDrivers, and search filters whichever adapter is current. Both controls do nothing until a
 * load has returned rows. Tapping a row opens DriverConductorDetailsActivity with its id.
 */
package com.galnofen.its.busconnect.driver_conductor_master;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.DocumentExpiryNotificationListActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.DriverExpiryResponse;

import app.adapters2.DriverListAdapter;
import app.network.ApiClient;
import app.request.BlacklistFilterRequest;
import app.session.SessionPrefs;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
Lists drivers and conductors, filterable by status and searchable by text
 */
public class DriverConductorListActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private TextView headerLogo;

    private Button cancelButton, loadButton;
    private ImageButton backButton;

    private Spinner statusSpinner;
    /**
     * The spinner listener tests these positions by number (1, 2, 3), so reordering or adding
     * options needs the same change there.
     */
    private String[] statusOptions = {"All", "Active", "In Active", "Blacked List"};
    private ArrayAdapter<String> statusAdapter;

    private ImageView notificationImage, searchImage, closeImage;

    private EditText searchInput;
    private ProgressBar progressBar;

    /**
     * allDrivers holds every row of the last successful load and unblockedDrivers the subset with
     * IsBlackListed "0"; filteredDrivers is rebuilt on each non-zero spinner selection.
     * loadDriverList replaces the first two with new empty lists before each request.
     */
    private List<DriverExpiryResponse.DriverExpiryStatus> allDrivers, unblockedDrivers, filteredDrivers;
    private DriverListAdapter adapter;
    /**
     * Shared by the cancel and load buttons, so a tap on either within 1000 ms of the last
     * accepted tap on either is dropped. For example, load at 5000 ms and then cancel at 5600 ms
     * gives 600 < 1000, so the cancel is ignored.
     */
    private long lastClickTime=0;

    private ApiInterface apiService;

    /**
     * True only after a load returned status 1 with at least one row; the search box does nothing
     * while it is false.
     */
    private boolean dataLoaded = false;

    private SessionPrefs session;

    /**
     * Creates apiService and session as well as finding views, and loadDriverList depends on both.
     */
    private void setupViews() {
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        //session data
        session = new SessionPrefs(DriverConductorListActivity.this);


        backButton = findViewById(R.id.back_btn);
        headerLogo = findViewById(R.id.header_logo);
        searchInput = findViewById(R.id.txtSearchDriver);
        closeImage = findViewById(R.id.imgClose);
        searchImage = findViewById(R.id.img_search);
        notificationImage = findViewById(R.id.img_notification);
        statusSpinner = findViewById(R.id.sp_driver_status);
        progressBar = findViewById(R.id.progressbar_driver_conductor_master);

        cancelButton = findViewById(R.id.btnCancelDriverData);
        loadButton = findViewById(R.id.btnLoadDriveData);

        recyclerView = findViewById(R.id.recycler_view_driver_conductor_list);
        statusAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, statusOptions);
        statusSpinner.setAdapter(statusAdapter); // Set the adapter for the spinner

        // Set up the RecyclerView
        LinearLayoutManager layoutManagers = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManagers);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        headerLogo.setText("Driver Conductor List");

        // Set click listener for the back button
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The first load starts here, after apiService, session and progressBar are set, because
        // loadDriverList uses all three. Retrofit delivers its callback on the main thread only
        // after this method returns, so the listeners below are in place by then.
        loadDriverList();

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                }catch (Exception e){}

                finish();
            }
        });

        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                }catch (Exception e){}

                // Reloads from the server; the spinner keeps its position and is reapplied once
                // the rows arrive.
                loadDriverList();
            }
        });

        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the header for the search box; typed text goes to the TextWatcher below.
                notificationImage.setVisibility(View.GONE);
                headerLogo .setVisibility(View.GONE);
                searchInput.setVisibility(View.VISIBLE);
                searchInput.requestFocus();
                closeImage.setVisibility(View.VISIBLE);
            }
        });

        notificationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DriverConductorListActivity.this, DocumentExpiryNotificationListActivity.class);
                startActivity(intent);
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //to hide keyboard from screen
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                }catch (Exception e){}

                // Clearing the text fires afterTextChanged with an empty string, which reaches the
                // current adapter's filter once data is loaded. The check skips this when the box
                // is empty or holds only spaces.
                if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                    searchInput.setText("");
                }

                notificationImage.setVisibility(View.VISIBLE);
                searchInput.clearFocus();
                searchInput.setVisibility(View.GONE);
                closeImage.setVisibility(View.GONE);
                headerLogo .setVisibility(View.VISIBLE);
                recyclerView.scrollToPosition(0);
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters only the adapter currently set, so search narrows whichever spinner list
                // is shown. It is skipped during a load or after one that gave no rows, which also
                // keeps adapter from being used before any successful load has created it.
                if(allDrivers!=null && allDrivers.size()>0 && dataLoaded) {
                    adapter.getFilter().filter(s.toString());
                }
            }
        });

        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A selection that arrives while allDrivers is empty, such as one during a load or
                // after a failed one, changes nothing.
                if(allDrivers!=null && allDrivers.size()>0) {
                    filteredDrivers = new ArrayList<>();
                    // Position 0 reuses unblockedDrivers from the last load instead of scanning
                    // allDrivers, and its click handler passes only the id.
                    if (position == 0) {
                        adapter = new DriverListAdapter(DriverConductorListActivity.this, unblockedDrivers, new DriverListAdapter.OnDriverClickListener()
                        {
                            @Override
                            public void onItemClick(DriverExpiryResponse.DriverExpiryStatus data, int position)
                            {
                                Intent intent = new Intent(DriverConductorListActivity.this, DriverConductorDetailsActivity.class);
                                intent.putExtra("DriverConductorId", data.getDriverConductorId());
                                startActivity(intent);
                            }
                        });
                        recyclerView.setAdapter(adapter);
                    } else {
                        // A row matches position 3 when IsBlackListed is "1", whatever its
                        // IsActive; positions 1 and 2 also need IsBlackListed "0", with IsActive
                        // "1" or "0". Rows with an empty or other flag value match nothing. For
                        // example, IsActive "1" with IsBlackListed "1" shows only under position
                        // 3.
                        for (DriverExpiryResponse.DriverExpiryStatus data : allDrivers) {
                            //if spinner selected  blacklisted
                            if ((statusSpinner.getSelectedItemPosition()==3 &&  !TextUtils.isEmpty(data.getIsBlackListed()) && data.getIsBlackListed().equalsIgnoreCase("1"))
                                //if spinner selected Active
                                || (statusSpinner.getSelectedItemPosition()==1 && !TextUtils.isEmpty(data.getIsActive()) && data.getIsActive().equalsIgnoreCase("1") && !TextUtils.isEmpty(data.getIsBlackListed()) && data.getIsBlackListed().equalsIgnoreCase("0"))
                                // if spinner selected Inactive
                                || (statusSpinner.getSelectedItemPosition()==2 && !TextUtils.isEmpty(data.getIsActive()) && data.getIsActive().equalsIgnoreCase("0")  && !TextUtils.isEmpty(data.getIsBlackListed()) && data.getIsBlackListed().equalsIgnoreCase("0"))){
                                filteredDrivers.add(data);
                            }

                        }
                        // An empty match clears the list and shows a toast instead of keeping the
                        // previous adapter.
                        if(filteredDrivers!=null && filteredDrivers.size()>0) {
                            adapter = new DriverListAdapter(DriverConductorListActivity.this, filteredDrivers, new DriverListAdapter.OnDriverClickListener() {
                                @Override
                                public void onItemClick(DriverExpiryResponse.DriverExpiryStatus data, int position) {
                                    Intent intent = new Intent(DriverConductorListActivity.this, DriverConductorDetailsActivity.class);
                                    intent.putExtra("DriverConductorId", data.getDriverConductorId());
                                    // Only rows reached through positions 1 to 3 also pass
                                    // IsBlackListed to the details screen.
                                    intent.putExtra("IsBlackListed", data.getIsBlackListed());
                                    startActivity(intent);
                                }
                            });
                            recyclerView.setAdapter(adapter);

                        }else{
                            recyclerView.setAdapter(null);
                            Toast.makeText(DriverConductorListActivity.this, "No data available !!!", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

    }

    private void loadDriverList() {
        // Clearing dataLoaded and replacing both lists disables search and the spinner until this
        // request succeeds; the recycler keeps its current adapter meanwhile.
        dataLoaded = false;
        allDrivers = new ArrayList<>();
        unblockedDrivers = new ArrayList<>();
        try {
            // FLAG_NOT_TOUCHABLE blocks all touches on the window until onResponse or onFailure
            // clears it.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
        }
        progressBar.setVisibility(View.VISIBLE);
        BlacklistFilterRequest blacklistFilterRequest = new BlacklistFilterRequest(session.getCompanyId(), 2, 2, "YOUR_API_KEY");
        Call<DriverExpiryResponse> call = apiService.ITS_GetDriverConductorList(blacklistFilterRequest);
        call.enqueue(new Callback<DriverExpiryResponse>() {
            @Override
            public void onResponse(Call<DriverExpiryResponse> call, Response<DriverExpiryResponse> response) {
                // Both callbacks hide the progress bar and restore touch first, so the screen is
                // usable again whatever the outcome.
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    // Only status 1 with a non-null, non-empty list counts as success. Any other
                    // status or an empty list shows the server's message and leaves allDrivers
                    // empty.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                        dataLoaded = true;
                        for (DriverExpiryResponse.DriverExpiryStatus driverList : response.body().getData()) {
                            allDrivers.add(driverList);
                            // Rows whose IsBlackListed is empty, null or anything but "0" go only
                            // into allDrivers.
                            if (!TextUtils.isEmpty(driverList.getIsBlackListed()) && driverList.getIsBlackListed().equalsIgnoreCase("0")) {
                                unblockedDrivers.add(driverList);
                            }
                        }

                        // After a load, the list shows only non-blacklisted rows, the same list
                        // the spinner's position 0 branch uses. Any other spinner status is then
                        // applied again to the fresh rows.
                        adapter = new DriverListAdapter(DriverConductorListActivity.this, unblockedDrivers, new DriverListAdapter.OnDriverClickListener() {
                            @Override
                            public void onItemClick(DriverExpiryResponse.DriverExpiryStatus data, int position) {
                                Intent intent = new Intent(DriverConductorListActivity.this, DriverConductorDetailsActivity.class);
                                intent.putExtra("DriverConductorId", data.getDriverConductorId());
                                startActivity(intent);
                            }
                        });
                        recyclerView.setAdapter(adapter);
                        // Calls the listener directly with the current selection so a non-zero
                        // status is applied to the fresh rows. Position 0 is skipped because the
                        // adapter just set already shows that list.
                        if (statusSpinner.getSelectedItemPosition() != 0 && statusSpinner.getOnItemSelectedListener() != null) {
                            statusSpinner.getOnItemSelectedListener().onItemSelected(statusSpinner, statusSpinner.getSelectedView(), statusSpinner.getSelectedItemPosition(), statusSpinner.getSelectedItemId());
                        }
                    } else {
                        Toast.makeText(DriverConductorListActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Reached for a non-2xx reply or a null body.
                    Toast.makeText(DriverConductorListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<DriverExpiryResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                }
                // Reached when the call fails outright, such as on a network error, rather than
                // returning a reply.
                Toast.makeText(DriverConductorListActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupViews looks up its views.
        setContentView(R.layout.driver_conductor_list_activity);
        setupViews();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a load is running, matching the touch block set in loadDriverList.
        if(progressBar.getVisibility()==View.VISIBLE){
            return;
        }
        finish();
    }

}
