package com.galnofen.its.busconnect.routemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.selberel.activity.CreateRouteStep2Activity;
import com.galnofen.its.busconnect.selberel.activity.RouteListingActivity;
import com.galnofen.its.busconnect.selberel.activity.RouteTimeMatrixActivity;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.RouteTimeMatrixResponse.RouteTimeMatrixEntry;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.selberel.adapter.RouteTimingAdapter;
import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class RouteListingActivityTest {

    /** Route Master on the home menu, and Go. */
    public static RouteListingActivity listed() {
        StubSession.login();
        NavigationDrawerActivity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        ViewGroup menu = home.findViewById(R.id.menu_list);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if ("Route Master".contentEquals(((TextView) menu.getChildAt(i)).getText())) menu.getChildAt(i).performClick();
        }
        RouteListingActivity screen = StubSession.open(StubSession.nextStarted(home));
        RecyclerView list = screen.findViewById(R.id.rv_route_list);
        AutoCompleteTextView cities = screen.findViewById(R.id.actv_from_city);
        StubSession.waitFor(() -> cities.getAdapter() != null);
        screen.findViewById(R.id.btn_go).performClick();
        StubSession.waitFor(() -> list.getAdapter() != null);
        return screen;
    }

    /** After the route master login, Go lists the active route times leaving the branch's city. */
    @Test
    public void listsTheRouteTimesFromTheBranchCity() {
        RouteListingActivity screen = listed();
        RecyclerView list = screen.findViewById(R.id.rv_route_list);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Total Route : 4", ((TextView) screen.findViewById(R.id.txt_total_route)).getText().toString());
    }

    /** Copy Route in a row's menu stores a new schedule of that route time. */
    @Test
    public void copyRouteAddsAScheduleOfTheRouteTime() {
        RouteListingActivity screen = listed();
        Store store = StubSession.start().store();
        int before = store.where("routeTimes", "RouteID", 1).size();
        choose(screen, "Copy Route", 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_copy_route).performClick();
        // until the answer is shown here, not in the next test
        View progress = screen.findViewById(R.id.progressbar_route_listing);
        StubSession.waitFor(() -> progress.getVisibility() != View.VISIBLE);

        assertEquals(before + 1, store.where("routeTimes", "RouteID", 1).size());
    }

    /** Commission opens the route time's matrix, whose GST calculator adds 5 % and rounds the payable up. */
    @Test
    public void commissionOpensTheMatrixWithItsGstCalculator() {
        RouteListingActivity screen = listed();
        choose(screen, "Commission", 0);
        RouteTimeMatrixActivity matrix = StubSession.open(StubSession.nextStarted(screen));
        matrix.findViewById(R.id.txt_gst_calculator).performClick();
        Dialog gst = ShadowDialog.getLatestDialog();
        ((EditText) gst.findViewById(R.id.edt_amount)).setText("999");
        gst.findViewById(R.id.btn_calculate).performClick();
        TextView payable = gst.findViewById(R.id.txt_payable_amount);
        StubSession.waitFor(() -> payable.getText().toString().equals("1049.00"));

        assertEquals("49.95", ((TextView) gst.findViewById(R.id.txt_service_tax)).getText().toString());
    }

    /**
     * Edit Route opens the route form filled from the stored route time; Next, nothing changed, opens the time
     * matrix and saves the route in place: its end and middle cities kept, no route time added, the opened one's
     * time and its legs' fares kept.
     */
    @Test
    public void editRouteFillsTheFormAndSavesTheRouteInPlace() {
        RouteListingActivity screen = listed();
        Store store = StubSession.start().store();
        int times = store.table("routeTimes").size();
        choose(screen, "Edit Route", 0);
        CreateRouteStep2Activity form = StubSession.open(StubSession.nextStarted(screen));
        TextView busType = form.findViewById(R.id.actv_bus_type);
        StubSession.waitFor(() -> busType.getText().length() > 0);

        assertEquals("AC Sleeper 2+1", busType.getText().toString());
        assertEquals("1-2+1 Sleeper", ((TextView) form.findViewById(R.id.actv_seat_arrangement)).getText().toString());
        assertEquals("Seater / Sleeper", ((TextView) form.findViewById(R.id.actv_bus_category)).getText().toString());
        JsonArray fares = store.table("routeFares").deepCopy();
        assertEquals(RouteTimeMatrixActivity.class.getName(), next(form).getComponent().getClassName());
        assertEquals(fares, store.table("routeFares"));
        JsonObject route = store.find("routes", "RouteID", 1);
        assertEquals("1 4 [2,3]", route.get("FromCityID") + " " + route.get("ToCityID") + " " + route.get("ViaCityIDs"));
        assertEquals(times, store.table("routeTimes").size());
        assertEquals("21:30", store.find("routeTimes", "RouteTimeID", 1).get("DepartureTime").getAsString());
    }

    /**
     * The second Edit Route of the route's second (non-AC) time, nothing changed, leaves the route as stored, and the
     * time's bus, bus type, sub company, control branch, API / B2C / Agent Login and Active as they were, and opens its
     * time matrix without commission rows, showing on the screen and in a leg's row just the fare fields of the classes
     * the time's fares are stored in; the route picked for fares shows its stored non-AC fare, which only that later
     * time carries; a leg's fare typed in its row is stored on that route time, its other non-AC fares as they were.
     */
    @Test
    public void editRouteTimeStoresALegFareFromItsMatrix() {
        RouteListingActivity screen = listed();
        Store store = StubSession.start().store();
        choose(screen, 1, "Edit Route", 1);
        CreateRouteStep2Activity form = StubSession.open(StubSession.nextStarted(screen));
        TextView busType = form.findViewById(R.id.actv_bus_type);
        StubSession.waitFor(() -> busType.getText().length() > 0);
        JsonObject route = store.find("routes", "RouteID", 1).deepCopy();
        JsonObject time = store.find("routeTimes", "RouteTimeID", 2).deepCopy();
        RouteTimeMatrixActivity matrix = StubSession.open(next(form));
        assertEquals(route, store.find("routes", "RouteID", 1));
        for (String kept : new String[]{"BM_BusID", "BTM_BusTypeID", "RT_SubCompanyID", "RCB_ID", "RT_API", "RT_B2C", "RT_AgentLogin", "RT_IsActive"}) {
            assertEquals(kept, time.get(kept), store.find("routeTimes", "RouteTimeID", 2).get(kept));
        }
        JsonArray stored = new JsonArray();
        store.where("routeFares", "RouteTimeID", 2).forEach(leg -> stored.add(leg.deepCopy()));
        View progress = matrix.findViewById(R.id.progressbar_rtm);
        StubSession.waitFor(() -> progress.getVisibility() != View.VISIBLE);

        matrix.findViewById(R.id.btn_add_all).performClick();
        AutoCompleteTextView fares = matrix.findViewById(R.id.actv_route_fare_setting);
        StubSession.waitFor(() -> fares.getOnItemClickListener() != null);
        fares.setText("Ahmedabad - Mumbai");
        fares.getOnItemClickListener().onItemClick(null, null, 0, 0);
        StubSession.waitFor(() -> progress.getVisibility() != View.VISIBLE);
        layOut(matrix.getWindow().getDecorView());
        RecyclerView legs = matrix.findViewById(R.id.rv_route_list);
        JsonObject first = stored.get(0).getAsJsonObject();
        String[] classes = {"AcSeat", "AcSLP", "AcSlmb", "NonAcSeat", "NonAcSLP", "NonAcSlmb"};
        int[] fields = {R.id.edt_ac_seat, R.id.edt_ac_slp, R.id.edt_ac_slmb, R.id.edt_nonac_seat, R.id.edt_nonac_slp, R.id.edt_nonac_slmb};
        for (int i = 0; i < classes.length; i++) {
            int shown = first.get(classes[i]).getAsInt() > 0 ? View.VISIBLE : View.GONE;
            assertEquals(classes[i], shown, matrix.findViewById(fields[i]).getVisibility());
            assertEquals(classes[i], shown, legs.getChildAt(0).findViewById(fields[i]).getVisibility());
        }
        TextView nonAcSeat = legs.getChildAt(0).findViewById(R.id.edt_nonac_seat);
        assertEquals(first.get("NonAcSeat").getAsString(), nonAcSeat.getText().toString());
        nonAcSeat.setText("1111");
        matrix.findViewById(R.id.btn_submit).performClick();
        StubSession.waitFor(() -> "1111".equals(store.where("routeFares", "RouteTimeID", 2).get(0).get("NonAcSeat").getAsString()));

        first.addProperty("NonAcSeat", "1111");
        for (int i = 0; i < stored.size(); i++) {
            for (String fare : new String[]{"NonAcSeat", "NonAcSLP"}) {
                assertEquals(fare, stored.get(i).getAsJsonObject().get(fare), store.where("routeFares", "RouteTimeID", 2).get(i).get(fare));
            }
        }
    }

    /** Edit Route's form with a lone decimal point as the surcharge: Next says the surcharge is invalid and opens nothing. */
    @Test
    public void editRouteRefusesALoneDecimalPointAsTheSurcharge() {
        RouteListingActivity screen = listed();
        choose(screen, "Edit Route", 0);
        CreateRouteStep2Activity form = StubSession.open(StubSession.nextStarted(screen));
        TextView busType = form.findViewById(R.id.actv_bus_type);
        StubSession.waitFor(() -> busType.getText().length() > 0);
        Screens.type(form, R.id.edt_surcharge, ".");
        form.findViewById(R.id.btn_next).performClick();

        assertEquals("Invalid Surcharge Percentage", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form.getApplication()).getNextStartedActivity());
    }

    /** Main Sub Route's time matrix, Submit pressed before Add or Add All: it asks for a route matrix and sends nothing. */
    @Test
    public void mainSubRouteSubmitBeforeAddAsksForARouteMatrix() {
        RouteListingActivity screen = listed();
        choose(screen, "Main Sub Route", 0);
        RouteTimeMatrixActivity matrix = StubSession.open(StubSession.nextStarted(screen));
        View progress = matrix.findViewById(R.id.progressbar_rtm);
        StubSession.waitFor(() -> progress.getVisibility() != View.VISIBLE);
        matrix.findViewById(R.id.btn_submit).performClick();

        assertEquals("Add At Least One ROute Matrix", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress.getVisibility());
    }

    /** Main Sub Route's time matrix after Add All: a leg's delete icon tells the matrix's delete listener which leg it is. */
    @Test
    public void aLegsDeleteIconTellsTheDeleteListener() {
        RouteListingActivity screen = listed();
        choose(screen, "Main Sub Route", 0);
        RouteTimeMatrixActivity matrix = StubSession.open(StubSession.nextStarted(screen));
        View progress = matrix.findViewById(R.id.progressbar_rtm);
        StubSession.waitFor(() -> progress.getVisibility() != View.VISIBLE);
        matrix.findViewById(R.id.btn_add_all).performClick();
        RecyclerView legs = matrix.findViewById(R.id.rv_route_list);
        List<RouteTimeMatrixEntry> told = new ArrayList<>();
        RouteTimingAdapter rows = new RouteTimingAdapter(matrix, ((RouteTimingAdapter) legs.getAdapter()).getRoutes(), "0", 1, 0, 7, "AM",
                new ArrayList<>(), (leg, index) -> told.add(leg));
        legs.setAdapter(rows);
        layOut(matrix.getWindow().getDecorView());
        RouteTimeMatrixEntry first = rows.getRoutes().get(0);
        legs.getChildAt(0).findViewById(R.id.img_delete).performClick();

        assertEquals(Collections.singletonList(first), told);
    }

    /** Edit Route with no amenities in the lookup: Next, nothing changed, still saves the route and opens its time matrix. */
    @Test
    public void editRouteWithNoAmenitiesStillOpensTheTimeMatrix() {
        RouteListingActivity screen = listed();
        JsonArray amenities = StubSession.start().store().table("amenities");
        while (amenities.size() > 0) amenities.remove(0);
        choose(screen, "Edit Route", 0);
        CreateRouteStep2Activity form = StubSession.open(StubSession.nextStarted(screen));
        TextView busType = form.findViewById(R.id.actv_bus_type);
        AutoCompleteTextView category = form.findViewById(R.id.actv_bus_category);
        StubSession.waitFor(() -> busType.getText().length() > 0 && category.getAdapter() != null);

        assertEquals(RouteTimeMatrixActivity.class.getName(), next(form).getComponent().getClassName());
    }

    /** Next on the route form as the stored route time filled it. */
    private static Intent next(CreateRouteStep2Activity form) {
        form.findViewById(R.id.btn_next).performClick();
        return StubSession.nextStarted(form);
    }

    private static void choose(RouteListingActivity screen, String title, int skip) {
        choose(screen, 0, title, skip);
    }

    /** Opens that row's menu and picks the item with that title (the one after skip others of that title). */
    public static void choose(RouteListingActivity screen, int row, String title, int skip) {
        RecyclerView list = screen.findViewById(R.id.rv_route_list);
        layOut(list);
        list.getChildAt(row).findViewById(R.id.txt_actions).performClick();
        StubSession.waitFor(() -> shadowOf(screen.getApplication()).getLatestPopupWindow() != null);
        View menu = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView items = menu.findViewById(R.id.list_recyclerView);
        layOut(menu);
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView item = items.getChildAt(i).findViewById(R.id.item_custom_title);
            if (item.getText().toString().equals(title) && skip-- == 0) {
                items.getChildAt(i).performClick();
                return;
            }
        }
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** On a device whose locale writes AM/PM otherwise (Tamil), Edit Route shows the stored end time and Next, nothing changed, keeps the route time's 07:00 arrival. */
    @Test
    public void editRouteKeepsTheArrivalOnADeviceWithOtherAmPmMarkers() {
        Locale device = Locale.getDefault();
        Locale.setDefault(new Locale("ta", "IN"));
        try {
            RouteListingActivity screen = listed();
            Store store = StubSession.start().store();
            choose(screen, "Edit Route", 0);
            CreateRouteStep2Activity form = StubSession.open(StubSession.nextStarted(screen));
            TextView busType = form.findViewById(R.id.actv_bus_type);
            StubSession.waitFor(() -> busType.getText().length() > 0);
            assertEquals("2,07:00 AM", ((TextView) form.findViewById(R.id.txt_end_time)).getText().toString());
            assertEquals(RouteTimeMatrixActivity.class.getName(), next(form).getComponent().getClassName());
            assertEquals("07:00", store.find("routeTimes", "RouteTimeID", 1).get("ArrivalTime").getAsString());
        } finally {
            Locale.setDefault(device);
        }
    }
}
