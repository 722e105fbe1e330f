/*
 * Lets the user pick a from city, a to city and a journey date, then asks the server for a
 * quick-view report and shows its three lists as tabbed pages. onCreate wires the city fields,
 * whose picks and clears keep fromCityId and toCityId current. It also wires the date field, which
 * keeps journeyDate in yyyy-MM-dd for the request while showing dd-MM-yyyy. The generate button
 * checks the two ids and calls requestReport, whose callback stores the lists and passes them as
 * JSON strings to three fragments through setupViewPager. The toolbar stays pinned until a report
 * arrives, and the crash handler set in onCreate is put back in onDestroy.
 */
package com.galnofen.its.busconnect.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BusConnectResponse;
import com.galnofen.its.busconnect.api.response.QuickViewResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.adapters2.SpinnerFilterAdapter;
import app.dalbetia.AgentListFragment;
import app.dalbetia.BranchListFragment;
import app.dalbetia.RouteListFragment;
import com.google.gson.Gson;
import app.network.ApiClient;
import app.request.CityJourneyRequest;
import app.session.SessionPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuickViewReportSelectionActivity extends BaseActivity {

    /**
     * A separate BaseActivity object used here only to hold references to this screen's header
     * views, which onCreate assigns.
     */
    private final BaseActivity headerHolder = new BaseActivity();
    /**
     * previousCrashHandler is the default handler seen in onCreate, kept so onDestroy can restore
     * it while crashHandler is still the installed one.
     */
    private Thread.UncaughtExceptionHandler previousCrashHandler, crashHandler;
    private AutoCompleteTextView cityTxt, toCityTxt;
    /**
     * Rebuilt on each tap of the date field.
     */
    private DatePickerDialog datePickerDialog = null;
    /**
     * "0" means no city chosen; a list pick sets the picked city's id, and clearing the field
     * resets it to "0". journeyDate always holds the API form yyyy-MM-dd.
     */
    private String journeyDate, fromCityId = "0", toCityId = "0";
    private TextView journeyDateTxt;
    /**
     * Shown before the report request and hidden in both the response and failure callbacks.
     */
    private final LoadingDialog progressHelper = new LoadingDialog(this);
    private ApiInterface service;
    private SessionPrefs session;
    /**
     * Each list is replaced on every successful response, and a null list in the response becomes
     * an empty list.
     */
    private List<QuickViewResponse.BranchReport> branchData;
    private List<QuickViewResponse.JourneyDateReport> allData;
    private List<QuickViewResponse.AgentDetail> agentData;
    /**
     * Report area: hidden after any failed or rejected request and shown only when data arrives.
     */
    private LinearLayout ll_container_qr;

    /**
     * viewPager and tabLayout are looked up again on every successful response.
     */
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private AppBarLayout appbarCollapsing;
    private CollapsingToolbarLayout collapsetoolbar;
    /**
     * Hook method called by Android when this Activity is created for the first time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates this screen's layout into contentContainer from BaseActivity and attaches it,
        // so the findViewById calls below can reach its views.
        LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
        inflater.inflate(R.layout.activity_quick_viewreport_selection, this.contentContainer, true);
        // Save the current default handler before replacing it, so onDestroy can put it back.
        previousCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        crashHandler = new CrashReportHandler(QuickViewReportSelectionActivity.this, "QuickViewReportSelectionActivity");
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        appbarCollapsing = findViewById(R.id.appbar_occupancy);
        collapsetoolbar = findViewById(R.id.collapsing_toolbar);
        ll_container_qr = findViewById(R.id.ll_quick_report);
        BusConnectDatabase departmentDatabase = BusConnectDatabase.getInstance(QuickViewReportSelectionActivity.this);
        // With no report yet, the app bar starts pinned; configureToolbarForScrollOn undoes this
        // once data arrives.
        configureToolbarForScrollOff();
        this.headerHolder.backButton = (ImageView) findViewById(R.id.back_btn);
        this.headerHolder.dateText = (TextView) findViewById(R.id.tv_dateday);
        this.headerHolder.headerLogo = (TextView) findViewById(R.id.header_logo);
        // The header date and the date/next row are hidden because this screen picks its date in
        // the form.
        this.headerHolder.dateText.setVisibility(View.GONE);
        this.headerHolder.headerLogo.setText("Quick View");
        LinearLayout llDateAndNextContainer = findViewById(R.id.llDateAndNextContainer);
        llDateAndNextContainer.setVisibility(View.GONE);
        this.headerHolder.backButton.setImageResource(R.drawable.ic_action_back);
        this.headerHolder.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                QuickViewReportSelectionActivity.this.finish();
            }
        });
        session = new SessionPrefs(this);
        cityTxt = findViewById(R.id.actv_city);
        toCityTxt = findViewById(R.id.actv_to_city);
        journeyDateTxt = findViewById(R.id.txt_date);
        Button generateReportBtn = findViewById(R.id.btn_generate_report);
        service = ApiClient.getRetrofit().create(ApiInterface.class);
        // Both fields start at today: dd-MM-yyyy in the default locale for display, and yyyy-MM-dd
        // with Locale.US for the request, so its digits stay ASCII.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        this.journeyDate = apiDateFormat.format(new Date());
        journeyDateTxt.setText(dateFormat.format(new Date()));
        // One adapter, filled with the city list from the local database, serves both fields; its
        // items are ToCityDetail objects, as the click listeners cast them.
        SpinnerFilterAdapter cityAdapter = new SpinnerFilterAdapter(getApplicationContext(), R.layout.spinner_item, departmentDatabase.getBusConnectDao().getCityList());
        cityTxt.setAdapter(cityAdapter);
        toCityTxt.setAdapter(cityAdapter);
        // A tap clears the field, which fires the watcher below and resets the id to "0", so the
        // next pick starts fresh.
        cityTxt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                QuickViewReportSelectionActivity.this.cityTxt.setText("");
            }
        });
        toCityTxt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                QuickViewReportSelectionActivity.this.toCityTxt.setText("");
            }
        });
        // Only afterTextChanged acts, and only on blank text; typed text that matches no list item
        // leaves the last picked id in place.
        cityTxt.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
            }

            public void afterTextChanged(Editable editable) {
                if (QuickViewReportSelectionActivity.this.cityTxt.getText().toString().trim().equals("")) {
                    QuickViewReportSelectionActivity.this.fromCityId = "0";
                }
            }

            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
            }
        });
        toCityTxt.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
            }

            public void afterTextChanged(Editable editable) {
                if (QuickViewReportSelectionActivity.this.toCityTxt.getText().toString().trim().equals("")) {
                    QuickViewReportSelectionActivity.this.toCityId = "0";
                }
            }

            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
            }
        });
        // The id comes from the picked list item, not from the typed text.
        cityTxt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                BusConnectResponse.ToCityDetail city = (BusConnectResponse.ToCityDetail) adapterView.getItemAtPosition(position);
                QuickViewReportSelectionActivity.this.fromCityId = String.valueOf(city.getCMCityID());
            }
        });
        toCityTxt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                BusConnectResponse.ToCityDetail city = (BusConnectResponse.ToCityDetail) adapterView.getItemAtPosition(position);
                QuickViewReportSelectionActivity.this.toCityId = String.valueOf(city.getCMCityID());
            }
        });
        journeyDateTxt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The dialog always opens at today's date, not at the date picked before.
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                try {
                    QuickViewReportSelectionActivity.this.datePickerDialog = new DatePickerDialog(QuickViewReportSelectionActivity.this, R.style.DateDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String formattedDate = "";
                            // monthOfYear is zero-based, hence the +1; monthOfYear 2 and day 5
                            // give "3-5-<year> ", which parses as MM-dd-yyyy and is shown as
                            // "05-03-<year>" and sent as "<year>-03-05".
                            String pickedDate = (monthOfYear + 1) + "-" + dayOfMonth + "-" + year + " ";
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                            SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            try {
                                Date date = simpleDateFormat.parse(pickedDate);
                                formattedDate = dateFormat.format(date);
                                QuickViewReportSelectionActivity.this.journeyDate = apiDateFormat.format(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            QuickViewReportSelectionActivity.this.journeyDateTxt.setText(formattedDate);
                        }
                    }, mYear, mMonth, mDay);
                    QuickViewReportSelectionActivity.this.datePickerDialog.show();
                } catch (Exception e) {
                }
            }
        });
        generateReportBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Hide the keyboard before validating; if nothing has focus, a new unattached
                    // View is passed in place of the focused one.
                    InputMethodManager inputMethodManager = (InputMethodManager) QuickViewReportSelectionActivity.this.getSystemService("input_method");
                    View currentFocus = QuickViewReportSelectionActivity.this.getCurrentFocus();
                    if (currentFocus == null) {
                        currentFocus = new View(QuickViewReportSelectionActivity.this);
                    }
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Rules: a to city chosen with from id "0" asks for a from city; equal ids clear
                // the to city and warn; every other case sends the request, including both ids "0"
                // or only a from city. From "0" and to "7" hit the first branch; from "12" and to
                // "12" hit the second.
                if (!TextUtils.isEmpty(QuickViewReportSelectionActivity.this.toCityId) && Integer.parseInt(QuickViewReportSelectionActivity.this.toCityId) > 0 && !TextUtils.isEmpty(QuickViewReportSelectionActivity.this.fromCityId) && Integer.parseInt(QuickViewReportSelectionActivity.this.fromCityId) == 0) {
                    Toast.makeText(QuickViewReportSelectionActivity.this, "Select From City", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(QuickViewReportSelectionActivity.this.toCityId) && Integer.parseInt(QuickViewReportSelectionActivity.this.toCityId) > 0 && !TextUtils.isEmpty(QuickViewReportSelectionActivity.this.fromCityId) && Integer.parseInt(QuickViewReportSelectionActivity.this.fromCityId) == Integer.parseInt(QuickViewReportSelectionActivity.this.toCityId)) {
                    QuickViewReportSelectionActivity.this.toCityTxt.setText("");
                    QuickViewReportSelectionActivity.this.toCityId = "0";
                    Toast.makeText(QuickViewReportSelectionActivity.this, "From city and to city cannot be same", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the from id and date are passed; requestReport reads toCityId from the
                    // field itself.
                    QuickViewReportSelectionActivity.this.requestReport(QuickViewReportSelectionActivity.this.fromCityId, QuickViewReportSelectionActivity.this.journeyDate);
                }
            }
        });
    }

    /**
     * Scroll flags 0 and no behavior keep the app bar fixed in place.
     */
    private void configureToolbarForScrollOff() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsetoolbar.getLayoutParams();
        params.setScrollFlags(0);
        collapsetoolbar.setLayoutParams(params);
        CoordinatorLayout.LayoutParams appBarParams = (CoordinatorLayout.LayoutParams) appbarCollapsing.getLayoutParams();
        appBarParams.setBehavior(null);
        appbarCollapsing.setLayoutParams(appBarParams);
    }


    /**
     * s is the from city id; the request also carries the session's company id, the fixed key
     * string and the current toCityId.
     */
    private void requestReport(String s, String journeyDate2) {
        this.progressHelper.show();
        CityJourneyRequest quickViewRequest = new CityJourneyRequest(this.session.getCompanyId(),
                s, journeyDate2, "YOUR_API_KEY", toCityId);
        this.service.QuickViewReport(quickViewRequest).enqueue(new Callback<QuickViewResponse>() {
            public void onResponse(Call<QuickViewResponse> call, Response<QuickViewResponse> response) {
                QuickViewReportSelectionActivity.this.progressHelper.hide();
                // Three outcomes: a non-2xx reply or empty body gets a generic toast, a body whose
                // status is not 1 or has no data shows the server's message, and only status 1
                // with data fills the tabs.
                if (!response.isSuccessful() || response.body() == null) {
                    ll_container_qr.setVisibility(View.GONE);
                    Toast.makeText(QuickViewReportSelectionActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                } else if (response.body().getStatus().intValue() != 1 || response.body().getData() == null) {
                    ll_container_qr.setVisibility(View.GONE);
                    Toast.makeText(QuickViewReportSelectionActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    ll_container_qr.setVisibility(View.VISIBLE);
                    configureToolbarForScrollOn();
                    // Null lists become empty lists, so Gson writes "[]" rather than "null" into
                    // the fragment arguments.
                    agentData = response.body().getData().getQuickViewAgentDetail() != null
                            ? response.body().getData().getQuickViewAgentDetail() : new ArrayList<QuickViewResponse.AgentDetail>();
                    branchData = response.body().getData().getQuickViewBranchDetail() != null
                            ? response.body().getData().getQuickViewBranchDetail() : new ArrayList<QuickViewResponse.BranchReport>();
                    allData = response.body().getData().getQuickViewJDateReport() != null
                            ? response.body().getData().getQuickViewJDateReport() : new ArrayList<QuickViewResponse.JourneyDateReport>();
                    // Every successful response builds a new adapter with new fragments, replacing
                    // the previous report's pages.
                    viewPager = findViewById(R.id.viewpager);
                    setupViewPager(viewPager);
                    tabLayout = findViewById(R.id.tabs);
                    tabLayout.setupWithViewPager(viewPager);
                }

            }

            public void onFailure(Call<QuickViewResponse> call, Throwable t) {
                QuickViewReportSelectionActivity.this.progressHelper.hide();
                ll_container_qr.setVisibility(View.GONE);
                Toast.makeText(QuickViewReportSelectionActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Each fragment gets its list as a JSON string under its own key, and the route fragment also
     * gets journeyDate. The order of addFragment calls sets the tab order, and setupWithViewPager
     * takes the tab titles from getPageTitle.
     */
    private void setupViewPager(ViewPager viewPager) {
        Fragment routeFrag = new RouteListFragment();
        Fragment branchFrag = new BranchListFragment();
        Fragment agentFrag = new AgentListFragment();

        Gson jsonConverter = new Gson();

        Bundle bundleAll = new Bundle();
        bundleAll.putString("AllData", jsonConverter.toJson(allData));
        bundleAll.putString("JourneyDate", journeyDate);
        routeFrag.setArguments(bundleAll);

        Bundle bundleBranch = new Bundle();
        bundleBranch.putString("BranchData", jsonConverter.toJson(branchData));
        branchFrag.setArguments(bundleBranch);

        Bundle bundleAgent = new Bundle();
        bundleAgent.putString("AgentData", jsonConverter.toJson(agentData));
        agentFrag.setArguments(bundleAgent);

        TitledFragmentAdapter adapter = new TitledFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(routeFrag, "All Details");
        adapter.addFragment(branchFrag, "Branch Details");
        adapter.addFragment(agentFrag, "Agent Details");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists sharing one index, and getItem returns the
     * instances built beforehand. All addFragment calls must come before setAdapter, because
     * getCount reads the list size. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible
     * page's fragment reaches the resumed state.
     */
    static class TitledFragmentAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> fragmentTitles = new ArrayList<>();

        public TitledFragmentAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.fragmentTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.fragmentTitles.add(title);
        }
    }

    /**
     * Scroll and enter-always let the toolbar scroll off with the content and come back on any
     * upward scroll; the new AppBarLayout.Behavior lets the CoordinatorLayout drive that.
     */
    public void configureToolbarForScrollOn() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsetoolbar.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        collapsetoolbar.setLayoutParams(params);

        CoordinatorLayout.LayoutParams appBarParams = (CoordinatorLayout.LayoutParams) appbarCollapsing.getLayoutParams();
        appBarParams.setBehavior(new AppBarLayout.Behavior());
        appbarCollapsing.setLayoutParams(appBarParams);
    }

    @Override
    protected void onDestroy() {
        // Restore only if this screen's handler is still installed, so a handler set later by
        // other code is not overwritten.
        if (Thread.getDefaultUncaughtExceptionHandler() == crashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousCrashHandler);
        }
        super.onDestroy();
    }
}
