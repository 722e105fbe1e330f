/*
 * Builds a route occupancy report for one main route and date. On open it clears the locally
 * stored main routes, fetches them again and fills a city dropdown from the database, and sets the
 * date field to today. Generate looks up the typed route name's id and requests the report for
 * journeyDate. Results go to a list whose taps copy the entry to the clipboard. journeyDate is
 * shared between the date picker and the search. The app bar's collapsing behaviour is switched on
 * only while results are shown.
 */
package com.galnofen.its.busconnect.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.adapters2.ItemListAdapter;
import app.network.ApiClient;
import app.request.CityJourneyQuery;
import app.request.CompanyIdRequest;
import app.session.SessionPrefs;
import app.ui.binding.RouteOccupancyReportBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.CityRouteResponse;
import com.galnofen.its.busconnect.api.response.RouteOccupancyResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.LoadingDialog;
import com.galnofen.its.busconnect.more.NetworkChecker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RouteOccupancyReportActivity extends BaseActivity {

    private RouteOccupancyReportBinding binding;
    /**
     * Created when the activity is constructed, so it exists before onCreate calls loadMainRoutes.
     */
    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    private SessionPrefs session;
    private LoadingDialog loadingHelper;
    private NetworkChecker networkChecker;

    private BusConnectDatabase database;
    /**
     * Starts as an empty list passed to the adapter; a successful search replaces it with the
     * server's list.
     */
    private List<RouteOccupancyResponse.RouteOccupancyItem> routes;
    private ItemListAdapter routeListAdapter;
    private DatePickerDialog datePicker = null;
    /**
     * Held as yyyy-MM-dd for the request, while the field shows dd-MM-yyyy.
     */
    private String journeyDate = "";

    private void returnToNavigationDrawer(View view) {
        finish();
    }

    /**
     * The dropdown shows the route names currently stored in the database, so it is empty until
     * loadMainRoutes has stored data.
     */
    private void loadCities() {
        List<String> cities = database.getBusConnectDao().getMainRouteNames();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, cities);
        binding.actvCity.setAdapter(adapter);
    }

    private void setupDateField() {
        // Setup date field
        Date today = new Date();
        // The first format only parses the string built in onDateSet, which is month first; the
        // other two produce the request and display forms.
        SimpleDateFormat apiDateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        SimpleDateFormat fetchDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        binding.txtDate.setText(displayFormat.format(today));
        // Set here, synchronously, so a search made without opening the picker uses today's date.
        journeyDate = fetchDateFormat.format(today);
        binding.txtDate.setOnClickListener(v -> showDatePicker(apiDateFormat, fetchDateFormat, displayFormat,v));
    }

    /**
     * Html.fromHtml with a mode flag needs Android N or later; older versions use the
     * single-argument form. Either way, only the text is kept, with the markup removed.
     */
    private String stripHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            return Html.fromHtml(html).toString();
        }
    }

    /**
     * Without a network only a toast is shown and the dropdown stays as filled from the database.
     * On success the routes are stored and the dropdown rebuilt from the database. A bad reply, a
     * status other than 1 or empty data gives a toast and stores nothing.
     */
    private void loadMainRoutes() {
        if (networkChecker.isNetworkConnected()) {
            loadingHelper.showLoading();
            CompanyIdRequest request = new CompanyIdRequest(session.getCompanyId());
            Call<CityRouteResponse> call = apiService.GetMainRouteList(request);
            call.enqueue(new Callback<CityRouteResponse>() {
                @Override
                public void onResponse(Call<CityRouteResponse> call, Response<CityRouteResponse> response) {
                    loadingHelper.hideLoading();
                    if (!response.isSuccessful() || response.body() == null) {
                        Toast.makeText(RouteOccupancyReportActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (response.body().getStatus() != 1 || response.body().getData() == null || response.body().getData().size() <= 0) {
                        Toast.makeText(RouteOccupancyReportActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        return;
                    }

                    database.getBusConnectDao().insertMainRoutes(response.body().getData());
                    loadCities();
                }

                @Override
                public void onFailure(Call<CityRouteResponse> call, Throwable t) {
                    loadingHelper.hideLoading();
                    Toast.makeText(RouteOccupancyReportActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Closes the keyboard, then requires a network and a typed name that matches a stored main
     * route. An id of 0 from the lookup means no match and falls through to the Select Valid City
     * Name toast.
     */
    private void searchRoutes(View view) {

        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }catch (Exception ex){}

        if (networkChecker.isNetworkConnected()) {

            if (!TextUtils.isEmpty(binding.actvCity.getText().toString().trim())) {
                int selectedCityID = database.getBusConnectDao().getMainRouteId(binding.actvCity.getText().toString().trim());
                if (selectedCityID != 0) {
                    loadingHelper.showLoading();
                    // Collapsing is switched off while loading and switched back on only if data
                    // arrives.
                    hideResultList();
                    CityJourneyQuery request = new CityJourneyQuery(journeyDate, session.getCompanyId(), selectedCityID);
                    Call<RouteOccupancyResponse> call = apiService.GetRouteOccupancyReport(request);
                    call.enqueue(new Callback<RouteOccupancyResponse>() {
                        @Override
                        public void onResponse(Call<RouteOccupancyResponse> call, Response<RouteOccupancyResponse> response) {
                            // The list is cleared first, so a bad reply or an empty result leaves
                            // the adapter showing nothing. A network failure skips this and keeps
                            // the previous results.
                            routes.clear();
                            loadingHelper.hideLoading();
                            if (!response.isSuccessful() || response.body() == null) {
                                Toast.makeText(RouteOccupancyReportActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                            } else {
                                if (response.body().getStatus() != 1 || response.body().getData() == null || response.body().getData().size() <= 0) {
                                    Toast.makeText(RouteOccupancyReportActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                } else {
                                    routes = response.body().getData();
                                    showResultList();
                                }
                            }
                            routeListAdapter.replaceItems(routes);
                        }

                        @Override
                        public void onFailure(Call<RouteOccupancyResponse> call, Throwable t) {
                            loadingHelper.hideLoading();
                            Toast.makeText(RouteOccupancyReportActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                        }
                    });
                    return;
                }
            }

            Toast.makeText(this, "Select Valid City Name", Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Rebuilds the picked date as month-day-year, shifting the zero-based month by one. For the
     * third day of month index 0 the string starts with 1-3- and is then parsed with the
     * month-first format and written out in yyyy-MM-dd for journeyDate and dd-MM-yyyy for the
     * field. If parsing fails, journeyDate keeps its old value and the field is set to an empty
     * string.
     */
    private void onDateSet(SimpleDateFormat apiDateFormat, SimpleDateFormat fetchDateFormat, SimpleDateFormat displayFormat,
                           DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        String selectedDate = (monthOfYear + 1) + "-" + dayOfMonth + "-" + year + " ";
        String displayDate="";
        try {
            Date drDate = apiDateFormat.parse(selectedDate);
            journeyDate = fetchDateFormat.format(drDate);
            displayDate = displayFormat.format(drDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        binding.txtDate.setText(displayDate);

    }

    /**
     * Opens the picker on the current date each time, not on the date already chosen.
     */
    private void showDatePicker(SimpleDateFormat apiDateFormat, SimpleDateFormat fetchDateFormat, SimpleDateFormat displayFormat,View view) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        try {
            datePicker = new DatePickerDialog(this, R.style.DateDialogTheme, (tDatePicker, tYear, tMonthOfYear, tDayOfMonth) -> onDateSet(apiDateFormat, fetchDateFormat, displayFormat,tDatePicker, tYear, tMonthOfYear, tDayOfMonth), year, month, day);
            datePicker.show();
        } catch (Exception ex) {

        }

    }

    /**
     * Copies the route and its three utilization values as plain text, one per line. Any exception
     * is swallowed and no toast appears.
     */
    private void copyRouteData(RouteOccupancyResponse.RouteOccupancyItem item) {
        try {
            String route = stripHtml(item.getRoute());
            String outUtilization = "\n" + stripHtml(item.getOutUtilization());
            String inOutUtilization = "\n" + stripHtml(item.getInOutUtilization());
            String inUtilization = "\n" + stripHtml(item.getInUtilization());
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Route Occupancy Data", route + outUtilization + inOutUtilization + inUtilization);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Data Copied", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {

        }
    }

    /**
     * Returning false leaves the touch to the field's normal handling, such as focus and cursor,
     * while the dropdown opens.
     */
    private boolean onCityFieldTouch(View view, MotionEvent event) {
        binding.actvCity.showDropDown();
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RouteOccupancyReportBinding.inflate((LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE), contentContainer, true);
        backButton = findViewById(R.id.back_btn);
        dateText = findViewById(R.id.tv_dateday);
        headerLogo = findViewById(R.id.header_logo);
        dateText.setVisibility(View.GONE);
        headerLogo.setText(getResources().getString(R.string.route_occupancy));
        footerLayout.setVisibility(View.GONE);
        backButton.setImageResource(R.drawable.ic_action_back);
        backButton.setOnClickListener(view -> returnToNavigationDrawer(view));
        session = new SessionPrefs(this);
        loadingHelper = new LoadingDialog(RouteOccupancyReportActivity.this);
        networkChecker = new NetworkChecker(RouteOccupancyReportActivity.this);
        database = BusConnectDatabase.getInstance(RouteOccupancyReportActivity.this);
        // Stored main routes are deleted before loadMainRoutes, so the dropdown lists only what
        // this fetch returns.
        database.getBusConnectDao().deleteMainRoutes();

        this.routes = new ArrayList<>();
        routeListAdapter = new ItemListAdapter(this.routes, item -> copyRouteData(item));
        binding.rvRouteOccupancy.setAdapter(routeListAdapter);
        hideResultList();
        loadMainRoutes();
        setupDateField();
        binding.actvCity.setOnTouchListener((view, event) -> onCityFieldTouch(view, event));
        binding.btnGenerateReport.setOnClickListener(view -> searchRoutes(view));

    }

    /**
     * Lets the collapsing toolbar scroll away with the list and come back on any upward scroll,
     * using the standard AppBarLayout behaviour.
     */
    public void showResultList() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        binding.collapsingToolbar.setLayoutParams(params);
        CoordinatorLayout.LayoutParams appBarParams = (CoordinatorLayout.LayoutParams) binding.appbarOccupancy.getLayoutParams();
        appBarParams.setBehavior(new AppBarLayout.Behavior());
        binding.appbarOccupancy.setLayoutParams(appBarParams);
    }

    /**
     * Clearing the scroll flags and removing the behaviour keeps the app bar fixed while there are
     * no results to scroll.
     */
    public void hideResultList() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
        params.setScrollFlags(0);
        binding.collapsingToolbar.setLayoutParams(params);
        CoordinatorLayout.LayoutParams appBarParams = (CoordinatorLayout.LayoutParams) binding.appbarOccupancy.getLayoutParams();
        appBarParams.setBehavior(null);
        binding.appbarOccupancy.setLayoutParams(appBarParams);
    }
}
