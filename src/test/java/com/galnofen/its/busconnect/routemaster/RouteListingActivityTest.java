package com.galnofen.its.busconnect.routemaster;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.selberel.activity.RouteListingActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.SessionPrefs;

@RunWith(RobolectricTestRunner.class)
public class RouteListingActivityTest {

    /** After the route master login, Go lists the active route times leaving the branch's city. */
    @Test
    public void listsTheRouteTimesFromTheBranchCity() {
        StubSession.login();
        RouteListingActivity screen = Robolectric.buildActivity(RouteListingActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_route_list);
        TextView total = screen.findViewById(R.id.txt_total_route);

        SessionPrefs session = new SessionPrefs(screen);
        StubSession.waitFor(() -> !"0".equals(session.getSelbeRelVerifyCall()));
        screen.findViewById(R.id.btn_go).performClick();
        StubSession.waitFor(() -> list.getAdapter() != null);

        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Total Route : 4", total.getText().toString());
    }
}
