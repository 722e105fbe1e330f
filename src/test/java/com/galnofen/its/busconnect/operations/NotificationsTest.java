/*
 * Tests two things: how push messages reach the notification list, and the service master report.
 * push feeds a message straight to the app's push service, then follows the notification it posts
 * to the list screen it opens. serviceMasterOnFirstCategory logs in, opens Service Master and
 * waits until the category spinner has enough entries for the test. The service master tests first
 * add rows to the stub Store, such as a new category or entries dated today, so that the report
 * has something to filter on.
 */
package com.galnofen.its.busconnect.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.NotificationListActivity;
import com.galnofen.its.busconnect.more.PushMessagingService;
import com.galnofen.its.busconnect.service_category_master.ServiceCategoryMaster;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubs.server.Store;

/** Push messages into the notification list, old ones dropped; the service master report. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Formats the send time for the message's timestamp extra in the pattern yyyy-MM-dd HH:mm:ss,
     * using the device locale.
     */
    private static final SimpleDateFormat STAMP = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /** Hands the push service a message, as the push service does, and taps the notification it shows: the screen opened. */
    private static Activity push(String message, Date sent) {
        Context app = RuntimeEnvironment.getApplication();
        // The action and the title, message, timestamp and type extras make up the push message
        // the service receives.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("title", "Route late").putExtra("message", message)
                .putExtra("timestamp", STAMP.format(sent)).putExtra("type", "0");
        // Building and creating the service, then calling startCommand, hands it the intent with
        // start ID 1, as a delivered message does.
        Robolectric.buildService(PushMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification may be posted after startCommand returns, so the test waits for it;
        // Robolectric clears notifications between tests, so get(0) is this message.
        StubSession.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The shadow gives back the intent stored in the notification's content PendingIntent,
        // which is what a tap on it sends.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotificationListActivity.class.getName(), opens.getComponent().getClassName());
        Activity list = StubSession.open(opens);
        Operations.layOut(list);
        return list;
    }

    /** Logs in, opens Service Master from the menu and picks its first category once more than that many are listed. */
    private static Activity serviceMasterOnFirstCategory(int listed) {
        StubSession.login();
        Activity host = Operations.openFromMenu("Service Master");
        Spinner category = host.findViewById(R.id.sp_category);
        // The wait needs more than listed entries, so a caller that added its own category passes
        // a larger count, and the spinner holds that category before anything is picked.
        StubSession.waitFor(() -> category.getAdapter() != null && category.getAdapter().getCount() > listed);
        category.setSelection(1);
        // Laying out is what reports the new selection to the spinner's listener.
        Operations.layOut(host);
        return host;
    }

    @Test
    public void pushMessageIsShownAndListedToday() {
        Activity list = push("AHM-MUM 21:30 leaves 30 minutes late", new Date());
        assertTrue(Screens.texts(list).contains("AHM-MUM 21:30 leaves 30 minutes late"));
    }

    @Test
    public void notificationsTwoDaysOldAreDeleted() {
        // 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, three days back; the L keeps the product in
        // long arithmetic.
        Activity list = push("Three days ago", new Date(System.currentTimeMillis() - 3L * 24 * 60 * 60 * 1000));
        list.findViewById(R.id.btn_past).performClick();
        Operations.layOut(list);
        assertFalse(Screens.texts(list).contains("Three days ago"));
    }

    @Test
    public void serviceMasterListsEntriesExpiringTodayAndOpensOne() {
        Store store = StubSession.start().store();
        // The copy leaves the seeded entry SD_ID 1 unchanged; the new entry 91 expires today, in
        // the dd-MM-yyyy form the screen shows.
        JsonObject entry = store.find("serviceDetails", "SD_ID", "1").deepCopy();
        entry.addProperty("SD_ID", "91");
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        entry.addProperty("SD_ExpiryDate", today);
        entry.addProperty("SD_Remarks", "Due today");
        store.insert("serviceDetails", entry);
        Activity host = serviceMasterOnFirstCategory(1);
        StubSession.waitFor(() -> true);
        // Tapping entry date first means the tap on expiry date changes which radio button is
        // checked, since tapping a button that is already checked does nothing.
        host.findViewById(R.id.rb_entry_date).performClick();
        host.findViewById(R.id.rb_expiry_date).performClick();
        host.findViewById(R.id.btn_load).performClick();
        RecyclerView rows = host.findViewById(R.id.rv_service_master);
        StubSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        Operations.layOut(host);
        assertTrue(Screens.texts(host).contains("Remarks : Due today"));
        // The seeded entry is not listed, which shows the report keeps only the entries that
        // expire today.
        assertFalse(Screens.texts(host).contains("Remarks : Castrol 15W-40"));

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_edit).performClick();
        Activity edit = StubSession.open(StubSession.nextStarted(host));
        assertEquals(ServiceCategoryMaster.class, edit.getClass());
        assertTrue(Screens.texts(edit).contains("GJ01AB1234"));
        // The edit screen opens with the entry's expiry date, today.
        assertEquals(today, ((TextView) edit.findViewById(R.id.txt_expiry_date)).getText().toString());
    }

    @Test
    public void serviceMasterLoadsEveryServiceOfACategoryWithNoServiceList() {
        Store store = StubSession.start().store();
        JsonObject staff = new JsonObject();
        // Adds a fourth category, Staff Room (CT_ID 3), to the seeded ones; the entry below is
        // filed under it with service 9.
        staff.addProperty("CT_ID", "3");
        staff.addProperty("CompanyID", 1);
        staff.addProperty("CT_Name", "Staff Room");
        store.insert("serviceCategories", staff);
        JsonObject entry = store.find("serviceDetails", "SD_ID", "1").deepCopy();
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        entry.addProperty("SD_ID", "92");
        entry.addProperty("CT_ID", "3");
        entry.addProperty("SM_ID", "9");
        entry.addProperty("SD_EntryDate", today);
        entry.addProperty("SD_ExpiryDate", today);
        entry.addProperty("SD_Remarks", "Water cooler");
        store.insert("serviceDetails", entry);
        // Passing 3 waits until index 3 exists, so the spinner holds the added Staff Room before
        // it is picked below.
        Activity host = serviceMasterOnFirstCategory(3);
        Spinner category = host.findViewById(R.id.sp_category);
        Spinner service = host.findViewById(R.id.sp_service);
        StubSession.waitFor(() -> service.getAdapter() != null && service.getAdapter().getCount() > 2);
        service.setSelection(2);
        Operations.layOut(host);
        // Staff Room has no services to list, so the load asks for all of its entries, not for
        // Bus Maintenance's Fire Extinguisher Refill picked before.
        category.setSelection(3);
        Operations.layOut(host);
        // The toast shows that the category change ran and found no services, so the load after it
        // runs with the new category.
        StubSession.waitFor(() -> "No Service Found".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        host.findViewById(R.id.btn_load).performClick();
        RecyclerView rows = host.findViewById(R.id.rv_service_master);
        StubSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        Operations.layOut(host);
        // The list of texts is the failure message, so a failing run shows what was on the screen.
        assertTrue(Screens.texts(host).toString(), Screens.texts(host).contains("Remarks : Water cooler"));
    }
}
