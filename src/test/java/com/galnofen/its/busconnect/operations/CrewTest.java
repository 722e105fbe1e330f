package com.galnofen.its.busconnect.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.DocumentExpiryNotificationListActivity;
import com.galnofen.its.busconnect.driver_conductor_master.DriverConductorDetailsActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Drivers and conductors: the list and its filter, one crew member's details, expiring documents. */
@RunWith(RobolectricTestRunner.class)
public class CrewTest {

    @Test
    public void listFiltersBlacklistedCrewAndOpensTheirDetails() {
        StubSession.login();
        Activity list = Operations.openFromMenu("Driver Conductor Master");
        RecyclerView rows = list.findViewById(R.id.recycler_view_driver_conductor_list);
        StubSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        Operations.layOut(list);
        List<String> shown = Screens.texts(list);
        assertTrue(shown.contains("Ramesh Yadav"));
        assertFalse(shown.contains("Jagdish Rathod"));

        ((Spinner) list.findViewById(R.id.sp_driver_status)).setSelection(3);
        Operations.layOut(list);
        StubSession.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        Operations.layOut(list);
        assertTrue(Screens.texts(list).contains("Jagdish Rathod"));

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity details = StubSession.open(StubSession.nextStarted(list));
        assertEquals(DriverConductorDetailsActivity.class, details.getClass());
        StubSession.waitFor(() -> Screens.texts(details).contains("GJ05 2012 0098765"));
        assertTrue(Screens.texts(details).contains("Blacked List"));
    }

    @Test
    public void documentExpiryListsOnlyCrewWithExpiredDocuments() {
        StubSession.login();
        Activity list = Operations.openFromMenu("Driver Conductor Master");
        list.findViewById(R.id.img_notification).performClick();
        Activity expiry = StubSession.open(StubSession.nextStarted(list));
        assertEquals(DocumentExpiryNotificationListActivity.class, expiry.getClass());
        RecyclerView rows = expiry.findViewById(R.id.recycler_view_document_expiry);
        StubSession.waitFor(() -> rows.getAdapter() != null);
        Operations.layOut(expiry);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(Screens.texts(expiry).contains("Dinesh Parmar"));
    }
}
