/*
 * Builds the home screen from one view binding and the session. onCreate wires the drawer toggle
 * to the toolbar, shows the branch name, starts the booking-type request and fills the trip search
 * form. It then turns each MENU row into a button in the menu list and a matching drawer item. The
 * booking-type request runs in the background and writes only to the session, so the screen is
 * usable before it returns. The trip search reads city names and IDs from the local database
 * through the DAO on the calling thread.
 */
package com.galnofen.its.busconnect.activitybase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.galnofen.its.busconnect.activity.RouteListActivityOrange;
import com.galnofen.its.busconnect.api.response.BookingTypeResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.CustomerRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.network.ApiClient;
import app.request.BookingTypeRequest;
import app.session.BusConnectDao;

import app.session.SessionPrefs;
import app.ui.binding.BusSearchBinding;
import app.ui.binding.NavigationDrawerBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen: the trip search and the main menu, with the same menu in the drawer.
 */
public class NavigationDrawerActivity extends AppCompatActivity {

    /** The screens that the main menu opens: label and screen, one line each. */
    static final Object[][] MENU = {
            {"Recent Booking", com.galnofen.its.busconnect.activity.Activity_RecentBooking.class},
            {"Dashboard Summary", com.galnofen.its.busconnect.activity.DashBoardSummaryActivity.class},
            {"Business Share Report", com.galnofen.its.busconnect.activity.BusinessShareReportActivity.class},
            {"Business Share Month by Month", com.galnofen.its.busconnect.activity.BusinessShareReportActivityV2.class},
            {"Business Share State/City", com.galnofen.its.busconnect.activity.BusinessShareSatateWithCityFilterActivity.class},
            {"Business Comparison Report", com.galnofen.its.busconnect.activity.BusinessComparisonReportActivity.class},
            {"Comparison Average Price", com.galnofen.its.busconnect.activity.ComparisonAveragePriceActivity.class},
            {"Average Ticket Price", com.galnofen.its.busconnect.activity.AverageTicketPriceActivity.class},
            {"Quick View Report", com.galnofen.its.busconnect.activity.QuickViewReportSelectionActivity.class},
            {"Amount Range Report", com.galnofen.its.busconnect.activity.AmountRangeReportActivity.class},
            {"Amount Range Report (Table)", com.galnofen.its.busconnect.activity.AmountRangeReportViewActivity.class},
            {"Occupancy Revenue Dashboard", com.galnofen.its.busconnect.activity.OccupancyRevenueDashboardActivity.class},
            {"Occupancy Forecast", com.galnofen.its.busconnect.activity.OccupancyForcastActivity.class},
            {"Seat Occupancy", com.galnofen.its.busconnect.activity.OccupancyActivity.class},
            {"PNR Search", com.galnofen.its.busconnect.activity.Activity_PNRSearch.class},
            {"PNR Cancellation", com.galnofen.its.busconnect.activity.PolicyTicketCancelActivity.class},
            {"Baggage Insurance", com.galnofen.its.busconnect.activity.BaggagePremiumActivity.class},
            {"Passenger Luggage", com.galnofen.its.busconnect.activity.PassengerLuggageActivity.class},
            {"Hold Seat Log", com.galnofen.its.busconnect.activity.HoldSeatLogActivity.class},
            {"Modify Ticket", com.galnofen.its.busconnect.modifyticket.ModifyTicketActivity.class},
            {"Route Master", com.galnofen.its.busconnect.selberel.activity.RouteListingActivity.class},
            {"Recent Search", com.galnofen.its.busconnect.activity.Activity_RecentSearchList.class},
            {"User Wise Collection", com.galnofen.its.busconnect.activity.BranchWiseCollectionReportSelectionActivity.class},
            {"Magic Box Report", com.galnofen.its.busconnect.activity.MagicBoxReportActivity.class},
            {"Daily Out Standing", com.galnofen.its.busconnect.dailyoutstanding.activity.DailyOutstandingMenuActivity.class},
            {"Agent Recharge", com.galnofen.its.busconnect.activity.AgentRechargeActivity.class},
            {"Agent Recharge Request", com.galnofen.its.busconnect.activity.AgentRechargeRequestActivity.class},
            {"Agent Credit Entry", com.galnofen.its.busconnect.activity.AgentCreditEntryActivity.class},
            {"Branch Recharge", com.galnofen.its.busconnect.activity.BranchRechargeActivity.class},
            {"Branch Fund Transfer", com.galnofen.its.busconnect.activity.BranchFundTransferActivity.class},
            {"Parcel Branch Recharge", com.galnofen.its.busconnect.activity.ParcelBranchRechargeActivity.class},
            {"Branch Recharge Request", com.galnofen.its.busconnect.activity.PrepaidBranchRechargeActivity.class},
            {"Expense Balance Transfer", com.galnofen.its.busconnect.activity.ExpenseBalanceTransferActivity.class},
            {"Agent Outstanding", com.galnofen.its.busconnect.activity.AgentOutstandingActivity.class},
            {"General CR", com.galnofen.its.busconnect.activity.GeneralCRActivity.class},
            {"Prepaid Branch Deposit", com.galnofen.its.busconnect.activity.Activity_PrepaidBranchDeposit.class},
            {"Reservation Chart", com.galnofen.its.busconnect.reservation_chart.ReservationChartListActivity.class},
            {"Pickup Van", com.galnofen.its.busconnect.pickup_van.PickupVanActivity.class},
            {"Driver Conductor Master", com.galnofen.its.busconnect.driver_conductor_master.DriverConductorListActivity.class},
            {"Bus Checking", com.galnofen.its.busconnect.activity.BusCheckingActivity.class},
            {"Route Occupancy", com.galnofen.its.busconnect.activity.RouteOccupancyReportActivity.class},
            {"Driver Bar", com.galnofen.its.busconnect.activity.DriverBarActivity.class},
            {"Driver Loss Recovery", com.galnofen.its.busconnect.activity.DriverLossRecoveryActivity.class},
            {"Vehicle Accident Details", com.galnofen.its.busconnect.activity.VehicleAccidentDetailsActivity.class},
            {"Vehicle Details", com.galnofen.its.busconnect.activity.VehicleDetailsActivity.class},
            {"Notification Settings", com.galnofen.its.busconnect.activity.SettingActivity.class},
            {"Service Master", com.galnofen.its.busconnect.service_category_master.ServiceNotificationListActivity.class},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavigationDrawerBinding binding = NavigationDrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The two string resources are the accessibility descriptions for opening and closing the
        // drawer, and the toolbar passed here gets the toggle's navigation icon.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.appBarLayout.toolbar,
                com.galnofen.its.busconnect.R.string.home_drawer_open, com.galnofen.its.busconnect.R.string.home_drawer_close);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        // syncState has to follow setup so the icon matches whether the drawer is open. Without
        // the listener added above, the icon would not follow the drawer's movement.
        drawerToggle.syncState();
        SessionPrefs session = new SessionPrefs(this);
        binding.appBarLayout.titleText.setText(session.getBranchName());
        // This returns at once, and Retrofit handles the reply later on the main thread.
        loadBookingTypes(session);
        bindTripSearch(binding.appBarLayout.viewContainer, session);
        // Rows are read in array order, so the button order and the drawer order both follow MENU.
        // Each row must hold a String and then a Class, or the casts below throw
        // ClassCastException.
        for (Object[] entry : MENU) {
            String label = (String) entry[0];
            // One intent is built per row and reused on every tap.
            Intent intent = new Intent(this, (Class<?>) entry[1]);
            Button button = new Button(this);
            button.setText(label);
            button.setOnClickListener(v -> startActivity(intent));
            binding.menuLayout.menuList.addView(button);
            // The drawer item only clicks the matching button, so both paths start the same
            // intent. performClick returns true because a listener is set, which marks the menu
            // click as handled.
            binding.navView.getMenu().add(label).setOnMenuItemClickListener(item -> button.performClick());
        }
    }

    /** The booking types and their colours, which the seat charts draw from the session. */
    private void loadBookingTypes(SessionPrefs session) {
        ApiClient.getApiService().GetBookingType(new BookingTypeRequest(String.valueOf(session.getCompanyId()), "YOUR_API_KEY"))
                .enqueue(new Callback<BookingTypeResponse>() {
                    @Override
                    public void onResponse(Call<BookingTypeResponse> call, Response<BookingTypeResponse> response) {
                        // A failed reply, a missing body or missing data leaves the session's
                        // booking types as they were. An empty data list still overwrites them
                        // with three empty strings.
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            // The three lists are filled in step, so position i in each belongs to
                            // the same booking type. For two types with IDs 1 and 2, colours #F00
                            // and #0F0 and names A and B, the saved strings are "1,2", "#F00,#0F0"
                            // and "A,B". A value that itself holds a comma would break that
                            // alignment for anything that splits on commas.
                            List<String> ids = new ArrayList<>(), colors = new ArrayList<>(), names = new ArrayList<>();
                            for (BookingTypeResponse.BookingType type : response.body().getData()) {
                                ids.add(type.getBookingTypeID());
                                colors.add(type.getBookingTypeColor());
                                names.add(type.getBookingTypeName());
                            }
                            session.saveItsBookingType(TextUtils.join(",", ids), TextUtils.join(",", colors), TextUtils.join(",", names));
                        }
                    }

                    @Override
                    public void onFailure(Call<BookingTypeResponse> call, Throwable t) {
                    }
                });
    }

    /** From city, to city and date open the schedules of that day (RouteListActivityOrange). */
    private void bindTripSearch(BusSearchBinding search, SessionPrefs session) {
        BusConnectDao dao = BusConnectDatabase.getInstance(this).getBusConnectDao();
        // One adapter serves both city fields, so they offer the same list, read once when the
        // screen is created.
        ArrayAdapter<String> cities = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, dao.getCityNames());
        search.actvSourceCity.setAdapter(cities);
        search.actvDestiCity.setAdapter(cities);
        // By default the origin is the session's city and the date is today, written
        // day-month-year with a two-digit day and month. The "data" extra below overrides these
        // defaults.
        search.actvSourceCity.setText(session.getCityName());
        search.etJourneyDate.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()));
        // When the screen is opened with a CustomerRecord under "data", its city, state and
        // country values fill the origin, the destination and the date, in that order.
        CustomerRecord recent = (CustomerRecord) getIntent().getSerializableExtra("data");
        if (recent != null) {
            search.actvSourceCity.setText(recent.getCity());
            search.actvDestiCity.setText(recent.getState());
            search.etJourneyDate.setText(recent.getCountry());
        }
        // The fields are read when the button is tapped, not when the screen opens, so edits made
        // after loading count.
        search.btnFindBuses.setOnClickListener(v -> {
            String fromCity = search.actvSourceCity.getText().toString().trim();
            String toCity = search.actvDestiCity.getText().toString().trim();
            // Along with the search choices, the session's company, branch, user and pickup
            // identity go to the schedule list as extras.
            Intent intent = new Intent(this, RouteListActivityOrange.class);
            intent.putExtra("COMPANY_ID", session.getCompanyId());
            intent.putExtra("COMPANY_NAME", session.getCompanyName());
            intent.putExtra("BRANCH_ID", session.getBranchId());
            intent.putExtra("BRANCH_NAME", session.getBranchName());
            intent.putExtra("BRANCH_CODE", session.getBranchCode());
            intent.putExtra("BRANCHUSER_ID", session.getBranchUserId());
            intent.putExtra("PICKUP_ID", session.getPickupId());
            intent.putExtra("JOURNEY_DATE", search.etJourneyDate.getText().toString().trim());
            // City IDs are looked up through the DAO from the trimmed text on each tap, on the
            // main thread.
            intent.putExtra("FROMCITY_ID", dao.getIdByName(fromCity));
            intent.putExtra("FROMCITY_NAME", fromCity);
            intent.putExtra("TOCITY_ID", dao.getIdByName(toCity));
            intent.putExtra("TOCITY_NAME", toCity);
            startActivity(intent);
        });
    }
}
