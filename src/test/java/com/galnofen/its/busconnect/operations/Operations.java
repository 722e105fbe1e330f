package com.galnofen.its.busconnect.operations;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import stubs.server.Store;

/** What the operations tests share: a booking for today, the home menu, laying out lists, dialogs. */
final class Operations {
    private Operations() {
    }

    /** Stores a copy of the seeded booking GT1001 for today under pnr, boarding at pickupId. */
    static Store todayBooking(String pnr, int routeTimeId, int pickupId) {
        Store store = StubSession.start().store();
        if (store.find("bookings", "PNR", pnr) == null) {
            JsonObject b = store.find("bookings", "PNR", "GT1001").deepCopy();
            b.addProperty("PNR", pnr);
            b.addProperty("RouteTimeID", routeTimeId);
            b.addProperty("PickupID", pickupId);
            b.addProperty("JourneyDate", LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
            store.insert("bookings", b, "BookingID");
        }
        return store;
    }

    /** Opens the home screen, taps its menu entry and opens the screen it starts. */
    static Activity openFromMenu(String label) {
        Activity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        ViewGroup menu = home.findViewById(R.id.menu_list);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((Button) menu.getChildAt(i)).getText().toString().equals(label)) {
                menu.getChildAt(i).performClick();
                return StubSession.open(StubSession.nextStarted(home));
            }
        }
        throw new AssertionError("no menu entry " + label);
    }

    /** Measures and lays the screen out, so that lists bind their rows. */
    static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, root.getMeasuredHeight());
    }

    /** The passenger row of a PNR in a chart grouped by pickup. */
    static View seatRow(RecyclerView groups, String pnr) {
        for (int g = 0; g < groups.getAdapter().getItemCount(); g++) {
            RecyclerView seats = groups.findViewHolderForAdapterPosition(g).itemView.findViewById(R.id.recycler_seat_details);
            for (int i = 0; i < seats.getAdapter().getItemCount(); i++) {
                View row = seats.findViewHolderForAdapterPosition(i).itemView;
                if (((TextView) row.findViewById(R.id.txt_ticket_number)).getText().toString().equals(pnr)) return row;
            }
        }
        throw new AssertionError("no row for " + pnr);
    }

    /** Taps the positive button of the dialog shown last. */
    static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog shown", dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Picks the drop-down entry with that text, as a tap on it does. */
    static void choose(AutoCompleteTextView box, String text) {
        ListAdapter adapter = box.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).toString().equals(text) || text.equals(label(adapter.getItem(i)))) {
                box.setText(text);
                ListView list = new ListView(box.getContext());
                list.setAdapter(adapter);
                box.getOnItemClickListener().onItemClick(list, null, i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    private static String label(Object item) {
        return item instanceof com.galnofen.its.busconnect.api.response.BusConnectResponse.ToCityDetail
                ? ((com.galnofen.its.busconnect.api.response.BusConnectResponse.ToCityDetail) item).getCMCityName() : null;
    }
}
