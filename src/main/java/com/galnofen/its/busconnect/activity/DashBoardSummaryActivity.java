/*
 * Shows a two-tab screen, a dashboard summary page and an average fare page, and lets the user
 * narrow both through a filter dialog whose choices are stored in SessionPrefs. Tapping the filter
 * icon starts two independent requests, one for route control branches and one for bus categories.
 * Each request sets its own loaded flag and calls tryShowFilterDialog, which opens the dialog only
 * once both flags are true. Inside the dialog, typed or picked city and hub names are turned into
 * ids through the local city table and the parallel hub lists. Reset and Apply write the result to
 * the session and rebuild the pager with new fragment instances, keeping the current tab.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BranchResponse;
import com.galnofen.its.busconnect.api.response.BusCategoryListResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.NetworkChecker;

import app.request.CompanyVerifyRequest;
import app.request.CompanyRequest;

import java.util.ArrayList;
import java.util.List;

import app.session.SessionPrefs;
import app.network.ApiClient;
import app.dalbetia.DalbeTiaFragment;
import app.dalbetia.DashboardSummaryFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashBoardSummaryActivity extends AppCompatActivity {

    // ================= DATA =================
    private ApiInterface apiInterface;

    /**
     * Checked before the branch request; loadBusCategories does not consult it.
     */
    private NetworkChecker networkChecker;
    /**
     * Single shared spinner for both filter requests; whichever callback ends the wait dismisses
     * it through dismissLoadingDialog or tryShowFilterDialog.
     */
    private ProgressDialog loadingDialog;

    private SessionPrefs session;

    /**
     * Local database used for the city name list and for name-to-id lookups in the city text
     * listeners.
     */
    private BusConnectDatabase database;

    /**
     * Refilled from the database each time the dialog opens; it backs both city autocomplete
     * fields.
     */
    private List<String> cityNames;
    /**
     * Filled in step with hubIds, so index i of one list matches index i of the other; the hub
     * listeners rely on this pairing.
     */
    private List<String> hubNames;
    /**
     * A non-empty list, together with loaded categories, lets loadRoutes skip the network call on
     * later filter taps.
     */
    private List<String> hubIds;

    /**
     * Selected names and ids of the current dialog session; an id of "0" with an empty name means
     * no choice, which is what Apply writes for a cleared field.
     */
    private String sourceCity;
    private String destCity;
    private String hubName;

    private String hubId;
    private String sourceCityId;
    private String destCityId;

    // Filter flags (2-API wait logic)
    private boolean routesLoaded;
    /**
     * Both flags are reset on every filter tap and set by the request callbacks; the dialog opens
     * only when both are true.
     */
    private boolean categoriesLoaded;

    // ================= UI =================
    private ViewPager viewPager;
    /**
     * Tabs take their titles from the adapter's getPageTitle through setupWithViewPager.
     */
    private TabLayout tabLayout;

    private ImageButton backButton;
    private TextView headerText;
    private ImageView homeButton;

    /**
     * Visible only while a non-default filter is applied; Apply and Reset update it, and it is
     * hidden at start when filtering is not allowed.
     */
    private TextView filterIndicator;

    /**
     * Kept as a field so a new dialog can dismiss an older one before replacing it, and so the
     * button handlers can close it.
     */
    private Dialog filterDialog;
    private LinearLayout mainLayout;
    private Snackbar snackbar;

    // Category spinner
    private String[] busCategoryIds;
    /**
     * Parallel arrays indexed by spinner position, so position p gives the id, name and code of
     * the same category; an entry stays null when the server sends an empty value.
     */
    private String[] busCategoryNames;
    private String[] busCategoryCodes;

    private ArrayAdapter<String> categoryAdapter;

    /**
     * Written only by the spinner's selection listener and read by Apply when saving the bus
     * category to the session.
     */
    private String selectedCategoryId;
    private String selectedCategoryName;
    private String selectedCategoryCode;
    private int selectedCategoryPosition;

    // Last filter click time, used to ignore double clicks
    private long lastClickTime = 0L;

    /**
     * Back is ignored while either fragment's progress bar is showing, which keeps the screen open
     * until its load finishes; an exception thrown by these checks also leaves the activity open.
     */
    @Override
    public void onBackPressed() {
        try {
            if (DalbeTiaFragment.progressBarDalbeTia.getVisibility() == View.VISIBLE) {
                return;
            }
            if (DashboardSummaryFragment.progressBar.getVisibility() == View.VISIBLE) {
                return;
            }
            finish();
        } catch ( Exception ignored ) {}
    }
    /**
     * Tab to restore after the pager is rebuilt; -1 means no tab is pending, so the pager stays on
     * its default first page.
     */
    private int pendingPageIndex = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board_summary);
        // One Retrofit service instance serves both filter requests.
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        // ===== Toolbar =====
        backButton = findViewById(R.id.back_btn);
        headerText = findViewById(R.id.header_logo);
        homeButton = findViewById(R.id.img_home);
        headerText.setText("Dashboard Summary");

        // Back arrow closes the screen directly, without the progress-bar checks in onBackPressed.
        backButton.setOnClickListener(v -> finish());
        homeButton.setOnClickListener(this::navigateHome);

        database = BusConnectDatabase.getInstance(this);

        // ===== Filter =====
        ImageView filterIcon = findViewById(R.id.img_filter);
        filterIndicator = findViewById(R.id.txt_indicator);

        session = new SessionPrefs(this);
        // Clears the date ranges stored for both fragments, so each visit starts with no dates
        // set.
        session.saveDashboardSummaryFragmentDates("", "");
        session.saveDalbeTiaDates("", "");


        // A show-all-route value of "1" lets the user filter across all cities and starts from
        // all-zero ids; any other value hides the filter and pins the source city to the user's
        // own city id.
        if (!TextUtils.isEmpty(session.getShowAllRoute())
                && session.getShowAllRoute().equalsIgnoreCase("1")) {
            filterIcon.setVisibility(View.VISIBLE);

            session.saveDashboardSummary("0","0","0","","","");
        } else {
            filterIcon.setVisibility(View.GONE);
            filterIndicator.setVisibility(View.GONE);
            session.saveDashboardSummary(String.valueOf(session.getCityId()),"0","0","","","");
        }

        networkChecker = new NetworkChecker(this);

        // ===== Data =====
        mainLayout = findViewById(R.id.linear_main_dashboard_summary);

        viewPager = findViewById(R.id.viewpager);
        // Pager and tabs are built after the session defaults above are written.
        setupPager(viewPager);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        filterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Anti double-click
                    long now = SystemClock.elapsedRealtime();
                    // elapsedRealtime is monotonic, so a clock change cannot defeat this check;
                    // for example, taps at 5000 ms and 5600 ms are 600 ms apart, so the second is
                    // dropped.
                    if (now - lastClickTime < 1000) return;
                    lastClickTime = now;
                } catch ( Exception ignored ) {}

                // load both lists before showing the filter dialog
                routesLoaded = false;
                categoriesLoaded = false;

                // Both calls run side by side; each marks its own flag, and the dialog appears
                // once whichever finishes last has reported.
                loadRoutes();
                loadBusCategories();
            }
        });

        // Default bus category saved for the summary tab with position 0; Apply compares against
        // position 0 to decide whether the filter indicator shows.
        session.saveDashboardBusCategory("1",0,"3","ALL");
        session.saveDalbeTiaBusCategory("1",0);
    }
    private void loadRoutes() {
        // No request and no loading dialog without a connection; the category request started
        // right after this still goes ahead on its own.
        if (networkChecker == null || !networkChecker.isNetworkConnected()) {
            showMessage("Check your network connection !!!");
            return;
        }
        dismissLoadingDialog();
        // Both lists already loaded: show the dialog right away
        if (hubIds != null && !hubIds.isEmpty() && busCategoryIds != null) {
            routesLoaded = true;
            tryShowFilterDialog();
            return;
        }
        try {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getResources().getString(R.string.loading));
            loadingDialog.setCancelable(false);
            loadingDialog.setIndeterminate(true);
            loadingDialog.show();
        } catch ( Exception ignored ) {}

        // Fresh lists are created before the call, so a repeated fetch never appends to old
        // entries, and the dialog's hub adapter gets whatever this call fills.
        hubIds = new ArrayList<>();
        hubNames = new ArrayList<>();

        CompanyVerifyRequest request = new CompanyVerifyRequest(session.getCompanyId(),"YOUR_API_KEY");

        apiInterface.GetRouteControlBranch(request).enqueue(new Callback<BranchResponse>() {
            @Override
            public void onResponse(Call<BranchResponse> call, Response<BranchResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The flag is set as soon as a body arrives, before the status is checked, so
                    // a rejected status still counts this side as finished.
                    routesLoaded = true;
                    if (response.body().getStatus() == 1
                            && response.body().getData() != null
                            && response.body().getData().size() > 0) {

                        // Ids and names are appended together to keep both lists aligned by index.
                        for (BranchResponse.BranchItem item : response.body().getData()) {

                            hubIds.add(item.getRCBID());
                            hubNames.add(item.getRCBBranchName());

                        }

                        tryShowFilterDialog();

                    } else {
                        Toast.makeText(DashBoardSummaryActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    // An HTTP error or an empty body ends the wait here and leaves routesLoaded
                    // false, so the dialog cannot open from this tap.
                    dismissLoadingDialog();
                    Toast.makeText(DashBoardSummaryActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BranchResponse> call, Throwable t) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                Toast.makeText(DashBoardSummaryActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }
    private void loadBusCategories() {
        // Categories are fetched once per activity; after that every tap reports them as ready
        // straight away.
        if (busCategoryIds != null && busCategoryIds.length > 0) {
            categoriesLoaded = true;
            tryShowFilterDialog();

            return;
        }
        CompanyRequest request = new CompanyRequest(session.getCompanyId());
        apiInterface.GetBusCategoryListMaster(request).enqueue(new Callback<BusCategoryListResponse>() {
            @Override
            public void onResponse(Call<BusCategoryListResponse> call, Response<BusCategoryListResponse> response) {
                if (response.isSuccessful() && response.body() != null) {

                    if (response.body().getStatus() == 1
                            && response.body().getData() != null
                            && response.body().getData().size() > 0) {

                        // All three arrays take the response size, so an index from the spinner is
                        // valid in each of them.
                        busCategoryIds = new String[response.body().getData().size()];

                        busCategoryNames = new String[response.body().getData().size()];

                        busCategoryCodes = new String[response.body().getData().size()];
                        // For example, with two items, the first having ID "1" and name "ALL",
                        // index 0 of the id and name arrays gets those values, and a missing
                        // NoOfRow leaves busCategoryCodes[0] null.
                        for (int i = 0; i < response.body().getData().size(); i++) {

                            BusCategoryListResponse.BusCategoryItem item = response.body().getData().get(i);

                            if (!TextUtils.isEmpty(item.getCategoryID())) {
                                busCategoryIds[i] = item.getCategoryID();
                            }

                            if (!TextUtils.isEmpty(item.getBusCategory())) {
                                busCategoryNames[i] = item.getBusCategory();
                            }

                            if (!TextUtils.isEmpty(item.getNoOfRow())) {
                                busCategoryCodes[i] = item.getNoOfRow();
                            }
                        }
                        // Marked ready only after the arrays are complete, so the dialog never
                        // reads a half-filled array.
                        categoriesLoaded = true;
                        tryShowFilterDialog();

                    } else {
                        dismissLoadingDialog();
                        Toast.makeText(DashBoardSummaryActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                    }
                } else {
                    dismissLoadingDialog();
                    Toast.makeText(DashBoardSummaryActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BusCategoryListResponse> call, Throwable t) {
                // A failure here only closes the spinner; categoriesLoaded stays false, so this
                // tap shows no dialog.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }
    private void navigateHome(View view) {
        Intent intent = new Intent(DashBoardSummaryActivity.this, NavigationDrawerActivity.class);
        // Requests a cleared back stack for the drawer screen, and finish removes this activity as
        // well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Holds the pages and their titles in two lists kept in step by addFragment, so page and title
     * share the same position.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() { return fragments.size(); }

        @Override
        public CharSequence getPageTitle(int position) { return titles.get(position); }

        @Override
        public Fragment getItem(int position) { return fragments.get(position); }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment); titles.add(title);
        }
    }

    private void setupPager(ViewPager pager) {
        // New fragment instances are created on every call, which is how Reset and Apply make both
        // tabs start again under the new session values.
        DashboardSummaryFragment summaryFragment = new DashboardSummaryFragment();
        DalbeTiaFragment averageFareFragment = new DalbeTiaFragment();

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(summaryFragment, "Dashboard");
        adapter.addFragment(averageFareFragment, "Average Fare");

        pager.setAdapter(adapter);
        // pendingPageIndex is -1 on the first build from onCreate and holds the current tab on
        // rebuilds, so the user stays on the page they filtered from.
        if (pendingPageIndex != -1) {
            pager.setCurrentItem(pendingPageIndex, true);
        }
    }

    // =====================================================
// ================= FILTER DIALOG ======================
// =====================================================
    private void showFilterDialog(){
        // Dismisses any open dialog first, so repeated filter taps never stack two dialogs.
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
        }
        // City names are read from the local database on every open, so the list reflects the
        // table at that moment.
        cityNames = database.getBusConnectDao().getCityNames();
        try {
            filterDialog=new Dialog(this);
            filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so the dialog closes only through the close, reset and apply
            // buttons.
            filterDialog.setCancelable(false);
            filterDialog.setContentView(R.layout.dialog_dashboard_summary_filter);
            ImageView closeBtn = filterDialog.findViewById(R.id.img_close);
            AutoCompleteTextView sourceCity = filterDialog.findViewById(R.id.actv_SourceCity);
            AutoCompleteTextView destCity = filterDialog.findViewById(R.id.actv_DestiCity);
            AutoCompleteTextView destHub = filterDialog.findViewById(R.id.actv_hub);
            Spinner spinnerCategory =
                    filterDialog.findViewById(R.id.sp_bus_category);
            Button resetBtn = filterDialog.findViewById(R.id.btn_reset);
            Button applyBtn = filterDialog.findViewById(R.id.btn_apply_filter);
            // Fields are prefilled from the last saved filter, with the cursor placed at the end
            // of each text.
            if (!TextUtils.isEmpty(session.getDashboardSummaryFromCityName())) {
                sourceCity.setText(session.getDashboardSummaryFromCityName());
                sourceCity.setSelection(session.getDashboardSummaryFromCityName().length());
            }

            if (!TextUtils.isEmpty(session.getDashboardSummaryToCityName())) {
                destCity.setText(session.getDashboardSummaryToCityName());
                destCity.setSelection(session.getDashboardSummaryToCityName().length());
            }

            if (!TextUtils.isEmpty(session.getDashboardSummaryHubName())) {
                destHub.setText(session.getDashboardSummaryHubName());
                destHub.setSelection(session.getDashboardSummaryHubName().length());
            }

            if (busCategoryNames != null && busCategoryNames.length > 0) {

                categoryAdapter = new ArrayAdapter<>(this,
                        R.layout.spinner_item,
                        busCategoryNames);

                spinnerCategory.setAdapter(categoryAdapter);

                // The saved position is restored only when it is inside the adapter's range, so a
                // position beyond the current category count is ignored.
                if (categoryAdapter != null
                        && session.getDashboardBusCatIdPosition() < categoryAdapter.getCount()) {

                    spinnerCategory.setSelection(session.getDashboardBusCatIdPosition());
                }
            }
            spinnerCategory.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(android.widget.AdapterView<?> parent,
                                           View view,
                                           int position,
                                           long id) {

                    // Guards against an empty category array; the same position indexes all three
                    // parallel arrays.
                    if (busCategoryIds == null || busCategoryIds.length <= 0) return;
                    selectedCategoryId = busCategoryIds[position];
                    selectedCategoryName = busCategoryNames[position];
                    selectedCategoryCode = busCategoryCodes[position];
                    selectedCategoryPosition = position;
                }


                @Override
                public void onNothingSelected(android.widget.AdapterView<?> parent) {
                }

            });
            ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, cityNames);
            destCity.setAdapter(cityAdapter);
            sourceCity.setAdapter(cityAdapter);
            // Inside these lambdas this is the activity, so this.sourceCity and this.destCity
            // reach the fields that the local views of the same name hide.
            sourceCity.setOnItemClickListener((parent, view, position, id) -> {

                // An empty field changes nothing; the text watcher below does the same.
                if (TextUtils.isEmpty(sourceCity.getText().toString().trim()))
                    return;

                if (cityNames != null && cityNames.size() > 0) {
                    // Each non-matching city resets the id to "0", so after the loop the result is
                    // either the matched city or a cleared choice; with cities A, B, C and text B,
                    // index 0 clears and index 1 sets B's id, then the loop stops.
                    for (int i = 0; i < cityNames.size(); i++) {
                        if (cityNames.get(i).equals(sourceCity.getText().toString())) {
                            // Choosing the same city as the destination clears the destination
                            // instead of setting the source, so source and destination never
                            // match.
                            if (destCity.getText().toString().equals(sourceCity.getText().toString())) {
                                destCity.setText("");
                                this.destCity = "";
                                destCityId = "0";
                            }
                            else{
                                sourceCityId = String.valueOf(database.getBusConnectDao().getCityIdByName(cityNames.get(i).trim()));
                                this.sourceCity = cityNames.get(i).trim();
                            }
                            break;
                        } else {
                            sourceCityId = "0";
                            this.sourceCity = "";
                        }
                    }

                    // Adapters are set again on both fields, and focus then moves on to the
                    // destination field.
                    destCity.setAdapter(cityAdapter);
                    sourceCity.setAdapter(cityAdapter);
                    destCity.setSelection(destCity.getText().length());
                    destCity.requestFocus();
                }
            });
            // Catches typed text that exactly matches a city name, so a choice counts even without
            // picking from the dropdown; the typed text is trimmed before comparing, the list name
            // is not.
            sourceCity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (TextUtils.isEmpty(sourceCity.getText().toString().trim()))
                        return;

                    if(cityNames!=null && cityNames.size()>0){
                        for (String cityName :cityNames){
                            if (cityName.compareTo(sourceCity.getText().toString().trim()) == 0){
                                if(destCity.getText().toString().equals(sourceCity.getText().toString())){
                                    destCity.setText("");
                                    // Anonymous classes have their own this, so the activity
                                    // fields are reached through DashBoardSummaryActivity.this.
                                    DashBoardSummaryActivity.this.destCity = "";
                                    DashBoardSummaryActivity.this.destCityId = "";
                                }else {
                                    sourceCityId = String.valueOf(database.getBusConnectDao().getCityIdByName(cityName.trim()));
                                    DashBoardSummaryActivity.this.sourceCity = cityName.trim();
                                }
                                break;
                            }
                            else {
                                sourceCityId = "0";
                                DashBoardSummaryActivity.this.sourceCity = "";
                            }
                        }

                    }



                }
            });
            // Mirrors the source watcher for the destination, clearing the destination when it
            // equals the source text.
            destCity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable editable) {
                    if (TextUtils.isEmpty(destCity.getText().toString().trim()))
                        return;

                    if(cityNames!=null && cityNames.size()>0){
                        for (String cityName :cityNames){
                            if (cityName.compareTo(destCity.getText().toString().trim()) == 0){
                                if(destCity.getText().toString().equals(sourceCity.getText().toString())){
                                    destCity.setText("");
                                    DashBoardSummaryActivity.this.destCity = "";
                                    DashBoardSummaryActivity.this.destCityId = "0";
                                }else {
                                    DashBoardSummaryActivity.this.destCity = cityName.trim();
                                    destCityId = String.valueOf(database.getBusConnectDao().getCityIdByName(cityName.trim()));

                                }
                                break;
                            }
                            else {
                                DashBoardSummaryActivity.this.destCity = "";
                                DashBoardSummaryActivity.this.destCityId = "0";
                            }
                        }

                    }



                }
            });
            // Same lookup as the source click handler; here both texts are trimmed before
            // comparing, and focus then moves to the hub field.
            destCity.setOnItemClickListener((parent, view, position, id) -> {

                if (TextUtils.isEmpty(destCity.getText().toString().trim()))
                    return;

                if (cityNames != null && cityNames.size() > 0) {
                    for (int i = 0; i < cityNames.size(); i++) {
                        if (cityNames.get(i).equals(destCity.getText().toString().trim())) {

                            if (destCity.getText().toString().trim()
                                    .equals(sourceCity.getText().toString().trim())) {
                                destCity.setText("");
                                this.destCity = "";
                                this.destCityId = "0";
                            } else {
                                destCityId = String.valueOf(database.getBusConnectDao().getCityIdByName(cityNames.get(i).trim()));
                                this.destCity = cityNames.get(i).trim();
                            }
                            break;
                        } else {
                            destCityId = "0";
                            this.destCity = "";
                        }
                    }

                    destCity.setAdapter(cityAdapter);
                    sourceCity.setAdapter(cityAdapter);
                    destHub.setSelection(destHub.getText().length());
                    destHub.requestFocus();
                }
            });
            // Uses the hub list from the last branch load; no match leaves hubId at "0".
            destHub.setAdapter(new ArrayAdapter<String>(getApplicationContext(),R.layout.spinner_item,hubNames));
            destHub.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

                @Override

                public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                    if (hubNames != null && hubNames.size() > 0) {
                        for (int i = 0; i < hubNames.size(); i++) {
                            // Hub names are matched trimmed and case-insensitively, and the match
                            // index reads the id from hubIds, the parallel list.
                            if (hubNames.get(i).trim().equalsIgnoreCase(destHub.getText().toString().trim())) {
                                hubId = hubIds.get(i);
                                hubName = hubNames.get(i);
                                break;

                            } else {
                                hubId = "0";
                                hubName = "";
                            }
                        }
                    }

                    try {
                        InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(destHub.getWindowToken(), 0);
                    } catch ( Exception ignored ) {}

                }

            });
            // Typed hub text resolves to an id the same way as a picked hub.
            destHub.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(destHub.getText().toString().trim()))
                        return;

                    if (hubNames != null && hubNames.size() > 0) {
                        for (int i = 0; i < hubNames.size(); i++) {
                            if (hubNames.get(i).trim().equalsIgnoreCase(destHub.getText().toString().trim())) {
                                hubId = hubIds.get(i);
                                hubName = hubNames.get(i);
                                break;

                            } else {
                                hubId = "0";
                                hubName = "";
                            }
                        }
                    }

                }
            });
            // Closes the dialog without saving anything; the fields reset only through Reset or on
            // a later Apply.
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(sourceCity.getWindowToken(), 0);
                        in.hideSoftInputFromWindow(destCity.getWindowToken(), 0);
                        in.hideSoftInputFromWindow(destHub.getWindowToken(), 0);

                    } catch ( Exception ignored ) {}
                    if (filterDialog != null && filterDialog.isShowing())
                        filterDialog.dismiss();
                }
            });
            // Clears the fields and stored names and ids, then writes the same starting summary as
            // onCreate, chosen by the show-all-route flag.
            resetBtn.setOnClickListener(v -> {
                try {
                    InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(sourceCity.getWindowToken(), 0);
                    in.hideSoftInputFromWindow(destCity.getWindowToken(), 0);
                    in.hideSoftInputFromWindow(destHub.getWindowToken(), 0);
                } catch ( Exception ignored ) {}
                if (filterDialog != null && filterDialog.isShowing())
                    filterDialog.dismiss();

                sourceCity.setText("");
                destCity.setText("");
                destHub.setText("");
                this.sourceCity = "";
                this.destCity = "";
                this.hubName = "";
                sourceCityId = "0";
                destCityId = "0";
                hubId = "0";
                if(TextUtils.isEmpty(session.getShowAllRoute()) || (!session.getShowAllRoute().equalsIgnoreCase("1"))){
                    session.saveDashboardSummary(String.valueOf(session.getCityId()),"0","0","","","");
                }
                else{
                    session.saveDashboardSummary("0","0","0","","","");
                }
                filterIndicator.setVisibility(View.GONE);
                // Reset marks the filter as applied and sets the default category again, then
                // rebuilds the pager on the current tab.
                session.setDashboardSummaryFilterApply(true);
                session.saveDashboardBusCategory("1", 0, "3", "ALL");
                pendingPageIndex = viewPager.getCurrentItem();
                setupPager(viewPager);
            });
            applyBtn.setOnClickListener(v -> {
                try {
                    InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(sourceCity.getWindowToken(), 0);
                    in.hideSoftInputFromWindow(destCity.getWindowToken(), 0);
                    in.hideSoftInputFromWindow(destHub.getWindowToken(), 0);

                } catch ( Exception ignored ) {}

                if (filterDialog != null && filterDialog.isShowing())
                    filterDialog.dismiss();

                // Empty fields are forced to id "0" and an empty name, so stale values from an
                // earlier match are not saved.
                if(TextUtils.isEmpty(sourceCity.getText().toString().trim())) {
                    sourceCityId = "0";
                    this.sourceCity = "";
                }

                if(TextUtils.isEmpty(destCity.getText().toString().trim())) {
                    destCityId = "0";
                    this.destCity = "";
                }
                if(TextUtils.isEmpty(destHub.getText().toString().trim())) {
                    hubId = "0";
                    this.hubName = "";

                }

                session.saveDashboardSummary(sourceCityId,destCityId,hubId,this.sourceCity,this.destCity,hubName);

                pendingPageIndex = viewPager.getCurrentItem();
                // Saves the category last chosen on the spinner.
                session.saveDashboardBusCategory(selectedCategoryId,selectedCategoryPosition,selectedCategoryCode,selectedCategoryName);

                // The indicator shows when any name is set or a category other than position 0 is
                // chosen; for example, no cities, no hub and position 2 still counts as filtered.
                if (TextUtils.isEmpty(session.getDashboardSummaryFromCityName())
                        && TextUtils.isEmpty(session.getDashboardSummaryToCityName())
                        && TextUtils.isEmpty(session.getDashboardSummaryHubName())
                        && session.getDashboardBusCatIdPosition() == 0) {

                    filterIndicator.setVisibility(View.GONE);
                    session.setDashboardSummaryFilterApply(false);

                } else {

                    filterIndicator.setVisibility(View.VISIBLE);
                    session.setDashboardSummaryFilterApply(true);

                }

                // Rebuilding after the session writes lets the new fragments start from the saved
                // filter, and pendingPageIndex set above keeps the current tab.
                setupPager(viewPager);
            });
            if (filterDialog.getWindow() != null) {
                // Width fills the screen while the height wraps the form's content.
                filterDialog.getWindow().setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }
            if (filterDialog != null && filterDialog.isShowing()) {
                filterDialog.dismiss();
            }
            filterDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    // =====================================================
// ===== Shows the dialog once both lists have loaded ===
// =====================================================
    private void tryShowFilterDialog() {
        // Both flags must be set, so the first request to finish waits and the second one closes
        // the spinner and opens the dialog.
        if (routesLoaded && categoriesLoaded) {
            dismissLoadingDialog();
            showFilterDialog();
        }
    }
    private void showMessage(String msg) {
        try {
            // Replaces any visible snackbar so messages do not queue behind each other.
            if (snackbar != null && snackbar.isShown()) snackbar.dismiss();
            snackbar = Snackbar.make(mainLayout, msg, Snackbar.LENGTH_LONG);
            snackbar.show();
        } catch ( Exception ignored ) {}
    }
    private void dismissLoadingDialog() {
        // Safe to call when no spinner exists or it is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
