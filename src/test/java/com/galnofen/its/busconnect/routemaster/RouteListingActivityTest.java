package com.galnofen.its.busconnect.routemaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.selberel.activity.RouteListingActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.session.SessionPrefs;
import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class RouteListingActivityTest {

    private RouteListingActivity listed() {
        StubSession.login();
        RouteListingActivity screen = Robolectric.buildActivity(RouteListingActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_route_list);
        SessionPrefs session = new SessionPrefs(screen);
        StubSession.waitFor(() -> !"0".equals(session.getSelbeRelVerifyCall()));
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
        RecyclerView list = screen.findViewById(R.id.rv_route_list);
        layOut(list);
        Store store = StubSession.start().store();
        int before = store.where("routeTimes", "RouteID", 1).size();
        list.getChildAt(0).findViewById(R.id.txt_actions).performClick();
        StubSession.waitFor(() -> shadowOf(screen.getApplication()).getLatestPopupWindow() != null);
        View menu = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView items = menu.findViewById(R.id.list_recyclerView);
        layOut(menu);
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView title = items.getChildAt(i).findViewById(R.id.item_custom_title);
            if (title.getText().toString().equals("Copy Route")) items.getChildAt(i).performClick();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_copy_route).performClick();
        StubSession.waitFor(() -> store.where("routeTimes", "RouteID", 1).size() > before);

        assertEquals(before + 1, store.where("routeTimes", "RouteID", 1).size());
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
