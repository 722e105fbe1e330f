package com.galnofen.its.busconnect.reports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.DocumentActivity;
import com.galnofen.its.busconnect.activity.DocumentViewActivity;
import com.galnofen.its.busconnect.activity.MagicBoxReportActivity;
import com.galnofen.its.busconnect.activity.QualityAnalysisActivity;
import com.galnofen.its.busconnect.activity.UpdateKilometerActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import com.google.gson.JsonArray;

import stubs.server.StubServer;

/** The bus's jobs opened from the seat chart or the menu: kilometer reading, devices, documents, quality checks. */
@RunWith(RobolectricTestRunner.class)
public class BusJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        StubSession.login();
        server = StubSession.start();
    }

    /** The message of the latest dialog once it reads {@code text} (the wait dialog comes first). */
    private static String dialogSaying(String text) {
        StubSession.waitFor(() -> text.equals(message()));
        return message();
    }

    private static String message() {
        TextView message = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void kilometerReadingMustExceedTheLastOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateKilometerActivity.class)
                .putExtra("BusId", "1").putExtra("JourneyDate", "20-12-2026").putExtra("RouteId", 1).putExtra("TimeId", 1);
        Activity screen = Robolectric.buildActivity(UpdateKilometerActivity.class, intent).setup().get();
        TextView past = screen.findViewById(R.id.txtPassReadingValue);
        StubSession.waitFor(() -> past.getText().length() > 0);
        assertEquals("125400", past.getText().toString());

        Screens.type(screen, R.id.EdtKilometer, "125000");
        screen.findViewById(R.id.btnUpdateKilometer).performClick();
        assertEquals("Enter Kilometer Greater Than Past Kilometer", ShadowToast.getTextOfLatestToast());

        Screens.type(screen, R.id.EdtKilometer, "125650");
        screen.findViewById(R.id.btnUpdateKilometer).performClick();
        assertEquals("Kilometer Update Successful", dialogSaying("Kilometer Update Successful"));
        JsonArray readings = server.store().table("busKmReadings");
        assertEquals("125650", readings.get(readings.size() - 1).getAsJsonObject().get("CurrentKM").getAsString());
    }

    @Test
    public void magicBoxShowsEveryBusAndThenThePickedOne() {
        Activity screen = Robolectric.buildActivity(MagicBoxReportActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_magicbox_dashboard_list);
        StubSession.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());

        ((Spinner) screen.findViewById(R.id.spn_busNumber)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.Adapter<?> all = list.getAdapter();
        screen.findViewById(R.id.btn_SearchReport).performClick();
        StubSession.waitFor(() -> list.getAdapter() != all);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aDocumentTypeOpensItsDocuments() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentActivity.class)
                .putExtra("BusID", "1").putExtra("BusNo", "GJ01AB1234");
        Activity screen = Robolectric.buildActivity(DocumentActivity.class, intent).setup().get();
        RecyclerView types = screen.findViewById(R.id.recycler_document);
        StubSession.waitFor(() -> types.getAdapter() != null);
        CollectionReportsTest.layOut(screen);
        assertEquals("Insurance", ((TextView) types.getChildAt(1).findViewById(R.id.txt_document_type)).getText().toString());
        types.getChildAt(1).performClick();

        Intent next = StubSession.nextStarted(screen);
        assertEquals(DocumentViewActivity.class.getName(), next.getComponent().getClassName());
        Activity documents = StubSession.open(next);
        assertEquals(2, ((RecyclerView) documents.findViewById(R.id.recycler_document_view)).getAdapter().getItemCount());
    }

    private static Activity qualityScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QualityAnalysisActivity.class)
                .putExtra("COMPANY_ID", 1).putExtra("FLAG", "1").putExtra("ROUTE_ID", 1).putExtra("TIME_ID", 2)
                .putExtra("JOURNEY_DATE", "21-12-2026");
        Activity screen = Robolectric.buildActivity(QualityAnalysisActivity.class, intent).setup().get();
        LinearLayout rows = screen.findViewById(R.id.ll_quality_list);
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

        row(screen, 2).findViewById(R.id.btn_quality_photo).performClick();
        File photo = File.createTempFile("extinguisher", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        screen.findViewById(R.id.btn_submit_quality).performClick();
        assertEquals("Quality Analysis Saved Successfully", dialogSaying("Quality Analysis Saved Successfully"));
        assertEquals(3, server.store().where("qualityDetails", "RouteTimeID", "2").size());
        assertEquals("QAM_3.jpg", server.store().where("qualityDetails", "QAM_ID", "3").get(0).get("ImgPath").getAsString());
    }
}
