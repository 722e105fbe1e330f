/*
 * Drives the bus jobs reached from a trip's seat chart through the kilometer dialog of its bus
 * button. It also covers the Magic Box report opened from the home menu and document viewing
 * picked from the chart's report list. setUp logs in and keeps the StubServer so that tests can
 * seed or read its Store. chart opens the seat chart for one fixed trip, and fromKilometerDialog
 * taps one button of the dialog it shows and returns the screen that starts. Outcomes shown as
 * dialogs are read through dialogSaying, which polls the latest dialog's message until it matches,
 * since a wait dialog comes first.
 */
package com.galnofen.its.busconnect.reports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.DocumentViewActivity;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubs.server.StubServer;

/** The bus's jobs opened from the seat chart or the menu: kilometer reading, devices, documents, quality checks. */
@RunWith(RobolectricTestRunner.class)
public class BusJobsTest {
    /**
     * Kept from setUp so tests can seed and read the stub Store.
     */
    private StubServer server;

    @Before
    public void setUp() {
        StubSession.login();
        server = StubSession.start();
    }

    /** The message of the latest dialog once it reads {@code text} (the wait dialog comes first). */
    private static String dialogSaying(String text) {
        // Waiting for the exact text passes over the wait dialog, whose message differs, and over
        // the moment when no dialog is up yet.
        StubSession.waitFor(() -> text.equals(message()));
        return message();
    }

    private static String message() {
        // Gives null when no dialog has been shown yet, or when the latest dialog has no standard
        // message view.
        TextView message = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void kilometerReadingMustExceedTheLastOne() {
        Activity screen = fromKilometerDialog(R.id.btn_update_kilometer);
        TextView past = screen.findViewById(R.id.txtPassReadingValue);
        // The past reading comes from the server; the seeded bus starts at 125400.
        StubSession.waitFor(() -> past.getText().length() > 0);
        assertEquals("125400", past.getText().toString());

        // 125000 is below 125400, so the screen refuses it with a toast and sends nothing.
        Screens.type(screen, R.id.EdtKilometer, "125000");
        screen.findViewById(R.id.btnUpdateKilometer).performClick();
        assertEquals("Enter Kilometer Greater Than Past Kilometer", ShadowToast.getTextOfLatestToast());

        // 125650 is above the past reading, so it is saved and becomes the last row of
        // busKmReadings.
        Screens.type(screen, R.id.EdtKilometer, "125650");
        screen.findViewById(R.id.btnUpdateKilometer).performClick();
        assertEquals("Kilometer Update Successful", dialogSaying("Kilometer Update Successful"));
        JsonArray readings = server.store().table("busKmReadings");
        assertEquals("125650", readings.get(readings.size() - 1).getAsJsonObject().get("CurrentKM").getAsString());
    }

    @Test
    public void aKilometerRetriedAfterARefusalIsSentWithTheTripDate() {
        Activity screen = fromKilometerDialog(R.id.btn_update_kilometer);
        TextView past = screen.findViewById(R.id.txtPassReadingValue);
        StubSession.waitFor(() -> past.getText().length() > 0);
        // another user records 126000 meanwhile, so the server refuses 125650
        JsonObject other = server.store().table("busKmReadings").get(0).getAsJsonObject().deepCopy();
        other.addProperty("CurrentKM", "126000");
        server.store().insert("busKmReadings", other, "ReadingID");
        Screens.type(screen, R.id.EdtKilometer, "125650");
        screen.findViewById(R.id.btnUpdateKilometer).performClick();
        // Waits for the latest dialog to close, so the refused request has finished before the
        // retry.
        StubSession.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        Screens.type(screen, R.id.EdtKilometer, "126500");
        screen.findViewById(R.id.btnUpdateKilometer).performClick();
        assertEquals("Kilometer Update Successful", dialogSaying("Kilometer Update Successful"));
        JsonArray readings = server.store().table("busKmReadings");
        // The retried row must carry JDate as the chart trip's date in year-month-day form, as the
        // test name says.
        assertEquals("2026-12-20", readings.get(readings.size() - 1).getAsJsonObject().get("JDate").getAsString());
    }

    @Test
    public void aBusWithAnEmptyReadingTakesAnyKilometer() {
        // An empty CurrentKM leaves no past reading to compare against, so even 100 is accepted.
        server.store().table("busKmReadings").get(0).getAsJsonObject().addProperty("CurrentKM", "");
        Activity screen = fromKilometerDialog(R.id.btn_update_kilometer);
        TextView busNo = screen.findViewById(R.id.txtBusNumnerValue);
        // The wait is on the bus number rather than the past reading, because the past reading
        // stays empty in this test.
        StubSession.waitFor(() -> busNo.getText().length() > 0);

        Screens.type(screen, R.id.EdtKilometer, "100");
        screen.findViewById(R.id.btnUpdateKilometer).performClick();
        assertEquals("Kilometer Update Successful", dialogSaying("Kilometer Update Successful"));
    }

    @Test
    public void magicBoxShowsEveryBusAndThenThePickedOne() {
        // The home screen is built directly, and its menu entry is found by label.
        Activity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        ViewGroup menu = home.findViewById(R.id.menu_list);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i)).getText().toString().equals("Magic Box Report")) menu.getChildAt(i).performClick();
        }
        Activity screen = StubSession.open(StubSession.nextStarted(home));
        RecyclerView list = screen.findViewById(R.id.recycler_magicbox_dashboard_list);
        StubSession.waitFor(() -> list.getAdapter() != null);
        // Before any search the list holds two rows, one for each bus the stub serves.
        assertEquals(2, list.getAdapter().getItemCount());

        ((Spinner) screen.findViewById(R.id.spn_busNumber)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The search replaces the list's adapter, so waiting for a different instance is how the
        // test knows the filtered answer has arrived.
        RecyclerView.Adapter<?> all = list.getAdapter();
        screen.findViewById(R.id.btn_SearchReport).performClick();
        StubSession.waitFor(() -> list.getAdapter() != all);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aDocumentTypeOpensItsDocuments() {
        Activity chart = chart();
        Spinner reports = chart.findViewById(R.id.sp_ReportName);
        for (int i = 0; i < reports.getCount(); i++) {
            // The report is picked by its label, so the test does not depend on where it sits in
            // the spinner.
            if ("View Documents".equals(reports.getItemAtPosition(i))) reports.setSelection(i);
        }
        chart.findViewById(R.id.btnLoadReport).performClick();
        Activity screen = StubSession.open(StubSession.nextStarted(chart));
        RecyclerView types = screen.findViewById(R.id.recycler_document);
        StubSession.waitFor(() -> types.getAdapter() != null);
        // The shared layout helper creates the list's rows. The row at index 1 is the Insurance
        // type.
        CollectionReportsTest.layOut(screen);
        assertEquals("Insurance", ((TextView) types.getChildAt(1).findViewById(R.id.txt_document_type)).getText().toString());
        types.getChildAt(1).performClick();

        Intent next = StubSession.nextStarted(screen);
        assertEquals(DocumentViewActivity.class.getName(), next.getComponent().getClassName());
        Activity documents = StubSession.open(next);
        // The Insurance type has two documents in the stub data.
        assertEquals(2, ((RecyclerView) documents.findViewById(R.id.recycler_document_view)).getAdapter().getItemCount());
    }

    /** The seat chart of the first Ahmedabad - Mumbai trip of 20-12-2026 (bus 1), opened from the home search. */
    private static Activity chart() {
        Activity chart = StubSession.chart("Ahmedabad", "Mumbai", "20-12-2026");
        // The seat arrangement gains children only after the chart's data has loaded.
        StubSession.waitFor(() -> ((ViewGroup) chart.findViewById(R.id.li_Arrangement)).getChildCount() > 0);
        return chart;
    }

    /** Taps the chart's bus button, then that button of the kilometer dialog it shows: the screen opened. */
    private static Activity fromKilometerDialog(int button) {
        Activity chart = chart();
        chart.findViewById(R.id.btnBusSchedule).performClick();
        // The bus button's dialog holds the job buttons, and the id passed in decides which screen
        // starts.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return StubSession.open(StubSession.nextStarted(chart));
    }

    private static Activity qualityScreen() {
        Activity screen = fromKilometerDialog(R.id.btn_update_quality_analysis);
        LinearLayout rows = screen.findViewById(R.id.ll_quality_list);
        // The stub serves three quality items, each drawn as one row in the order served.
        StubSession.waitFor(() -> rows.getChildCount() == 3);
        return screen;
    }

    private static LinearLayout row(Activity screen, int index) {
        return (LinearLayout) ((LinearLayout) screen.findViewById(R.id.ll_quality_list)).getChildAt(index);
    }

    @Test
    public void qualityChecksAreSavedWithRemarksAndPhoto() throws Exception {
        Activity screen = qualityScreen();
        ((CheckBox) row(screen, 1).findViewById(R.id.chk_quality)).setChecked(true);
        ((CheckBox) row(screen, 2).findViewById(R.id.chk_quality)).setChecked(true);
        screen.findViewById(R.id.btn_submit_quality).performClick();
        assertEquals("Check Bus Cleanliness", ShadowToast.getTextOfLatestToast());

        ((CheckBox) row(screen, 0).findViewById(R.id.chk_quality)).setChecked(true);
        screen.findViewById(R.id.btn_submit_quality).performClick();
        assertEquals("Enter Remarks for Blankets and Pillows", ShadowToast.getTextOfLatestToast());

        ((EditText) row(screen, 1).findViewById(R.id.edt_quality_remarks)).setText("Two sets short");
        screen.findViewById(R.id.btn_submit_quality).performClick();
        assertEquals("Attach Photo for Fire Extinguisher", ShadowToast.getTextOfLatestToast());

        // The photo button starts an activity for a result. The test answers it with RESULT_OK and
        // a file Uri to a small temp file, standing in for what a camera or gallery returns.
        row(screen, 2).findViewById(R.id.btn_quality_photo).performClick();
        File photo = File.createTempFile("extinguisher", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        screen.findViewById(R.id.btn_submit_quality).performClick();
        assertEquals("Quality Analysis Saved Successfully", dialogSaying("Quality Analysis Saved Successfully"));
        // Three detail rows are saved for route time 1, one per item. The photo's stored path is
        // named after its item id.
        assertEquals(3, server.store().where("qualityDetails", "RouteTimeID", "1").size());
        assertEquals("QAM_3.jpg", server.store().where("qualityDetails", "QAM_ID", "3").get(0).get("ImgPath").getAsString());
    }
}
