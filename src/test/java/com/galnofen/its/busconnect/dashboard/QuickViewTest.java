/*
 * Exercises the quick view report screen and the route summary it opens, against the stub with one
 * three-seat agent booking for today. The tab helper switches the view pager, forces a layout pass
 * so its pages are attached, and returns the root view of a fragment of the requested type; tests
 * then read its lists through TodaySales.row. One test follows a route row into the summary, one
 * checks that a text filter holds after a sort, and one removes the booking to get the server's
 * refusal.
 */
package com.galnofen.its.busconnect.dashboard;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.QuickViewReportSelectionActivity;
import com.galnofen.its.busconnect.activity.QuickViewRouteSummaryActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dalbetia.AgentListFragment;
import app.dalbetia.RouteListFragment;
import stubs.server.Store;

/** The quick view of today's bookings by route, branch and agent, and a route's seat summary. */
@RunWith(RobolectricTestRunner.class)
public class QuickViewTest {
    /**
     * Stub server tables for the current test.
     */
    private Store store;
    /**
     * Kept so the refusal test can remove today's only booking from the bookings table.
     */
    private JsonObject agentSale;

    @Before
    public void setUp() {
        store = TodaySales.open();
        agentSale = TodaySales.booking(store, 1);
    }

    @After
    public void tearDown() {
        TodaySales.close(store);
    }

    /**
     * Selects the page, lays the window out at 720 × 1280 so the pager attaches its pages, and
     * returns the view of the first fragment of the given type that has one; throws AssertionError
     * if none does.
     */
    private static View tab(QuickViewReportSelectionActivity activity, Class<? extends Fragment> type, int page) {
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(page);
        // The pager adds its pages on its first layout pass.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // Waits only for some fragment to be added; the loop below skips fragments of other types
        // or without a view yet.
        StubSession.waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void quickViewListsTodaysRouteAndAgentAndOpensTheRouteSummary() {
        QuickViewReportSelectionActivity activity = Robolectric.buildActivity(QuickViewReportSelectionActivity.class).setup().get();
        activity.findViewById(R.id.btn_generate_report).performClick();
        // The report section becomes visible only after the server answers.
        StubSession.waitFor(() -> activity.findViewById(R.id.ll_quick_report).getVisibility() == View.VISIBLE);

        RecyclerView routes = tab(activity, RouteListFragment.class, 0).findViewById(R.id.recycler_view_all_detail);
        View route = TodaySales.row(routes, 0);
        assertEquals("Ahmedabad - Mumbai", TodaySales.text(route, R.id.route_name_txt));
        // Page 2 is the agent tab; the single agent sold today's booking.
        RecyclerView agents = tab(activity, AgentListFragment.class, 2).findViewById(R.id.quickViewAgentDetail_Recycler);
        assertEquals(1, agents.getAdapter().getItemCount());

        // The detached row built by TodaySales.row still runs the click listener its adapter set
        // when binding.
        route.performClick();
        // Captures the intent the click started and opens it as the next activity.
        Intent next = StubSession.nextStarted(activity);
        assertEquals(QuickViewRouteSummaryActivity.class.getName(), next.getComponent().getClassName());
        QuickViewRouteSummaryActivity summary = StubSession.open(next);
        TextView booked = summary.findViewById(R.id.txt_total_booked_seats);
        StubSession.waitFor(() -> booked.getText().length() > 0);
        // 3 booked and 27 empty of the bus's 30 sleepers.
        assertEquals("3", booked.getText().toString());
        assertEquals("27", ((TextView) summary.findViewById(R.id.txt_total_empty_sleeper)).getText().toString());
    }

    @Test
    public void quickViewRouteFilterHoldsAfterASort() {
        QuickViewReportSelectionActivity activity = Robolectric.buildActivity(QuickViewReportSelectionActivity.class).setup().get();
        activity.findViewById(R.id.btn_generate_report).performClick();
        StubSession.waitFor(() -> activity.findViewById(R.id.ll_quick_report).getVisibility() == View.VISIBLE);
        View tab = tab(activity, RouteListFragment.class, 0);
        RecyclerView routes = tab.findViewById(R.id.recycler_view_all_detail);
        ((TextView) tab.findViewById(R.id.edt_filter_text)).setText("Surat");
        StubSession.waitFor(() -> routes.getAdapter().getItemCount() == 0);

        tab.findViewById(R.id.relative_sorting).performClick();
        // The sort must order the filtered list, so the count stays at 0.
        StubSession.waitFor(() -> routes.getAdapter().getItemCount() == 0);
        assertEquals(0, routes.getAdapter().getItemCount());
    }

    @Test
    public void quickViewShowsTheServersRefusalForADayWithoutBookings() {
        // Without the agent's booking company 2 has no booking today.
        store.table("bookings").remove(agentSale);
        QuickViewReportSelectionActivity activity = Robolectric.buildActivity(QuickViewReportSelectionActivity.class).setup().get();
        activity.findViewById(R.id.btn_generate_report).performClick();
        StubSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No booking found for this date", ShadowToast.getTextOfLatestToast());
        // The report section stays hidden when the request is refused.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_quick_report).getVisibility());
    }
}
