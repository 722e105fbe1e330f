/*
 * Exercises the PNR search screen against a stub server. A lookup by PNR fills the detail panel,
 * while a lookup by another search type fills a result list whose row opens the detail. The
 * Reported and Non-Reported buttons write seat lists back to the stored booking. fromMenu, which
 * the other ticket tests also use, opens a screen by clicking the home menu button with the given
 * label and following the intent that click starts. Tests wait on detail text or store contents
 * because loads and saves finish asynchronously. Other tests cover reporting with an OTP,
 * downloading and sharing the ticket PDF, and refusing empty or unknown PNRs.
 */
package com.galnofen.its.busconnect.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.Activity_PNRSearch;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Finding a ticket (Activity_PNRSearch): by PNR or by mobile/email/name, and marking its seats. */
@RunWith(RobolectricTestRunner.class)
public class PnrSearchTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubSession.start();
        StubSession.login();
    }

    /** Opens a screen from the home screen's menu, as a user does. */
    public static Activity fromMenu(String label) {
        // A fresh home activity is built on each call, so the screen opened never depends on one
        // opened earlier.
        Activity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        ViewGroup menu = home.findViewById(R.id.menu_list);
        // Every menu child is cast to Button, and its text must equal the label exactly to be
        // clicked.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((Button) menu.getChildAt(i)).getText().toString().equals(label)) {
                menu.getChildAt(i).performClick();
            }
        }
        // StubSession.open turns the intent started by the menu click into the activity handed
        // back to the caller.
        return StubSession.open(StubSession.nextStarted(home));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The booking's seat numbers as a JSON list. */
    static String seatsOf(com.google.gson.JsonObject booking) {
        // Collects each passenger's SeatNo in passenger order; for example, passengers in seats L9
        // and L8 give ["L9","L8"].
        com.google.gson.JsonArray seats = new com.google.gson.JsonArray();
        booking.getAsJsonArray("passengers").forEach(p -> seats.add(p.getAsJsonObject().get("SeatNo")));
        return seats.toString();
    }

    private String seats(String pnr, String key) {
        // String.valueOf turns a missing key's null into the text null, so the contains checks in
        // the waits stay false until the seats are written.
        return String.valueOf(server.store().find("bookings", "PNR", pnr).get(key));
    }

    @Test
    public void findsATicketByPnrAndReportsItsSeats() {
        Activity search = fromMenu("PNR Search");
        // Confirms that the menu label leads to the search activity itself and not to some other
        // screen.
        assertEquals(Activity_PNRSearch.class, search.getClass());
        Screens.type(search, R.id.txtPNRNoSearch, "GT1001");
        search.findViewById(R.id.btnViewPNRDetail).performClick();
        StubSession.waitFor(() -> text(search, R.id.txtName).equals("Amit Desai"));
        assertEquals("L1,L2", text(search, R.id.txtSeatNo));
        assertEquals("Mumbai", text(search, R.id.txtTo));
        assertEquals(View.VISIBLE, search.findViewById(R.id.linearPNRDetail).getVisibility());

        search.findViewById(R.id.btnReported).performClick();
        // Reporting asks for confirmation first, and the positive button is what sends the
        // reported seats.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubSession.waitFor(() -> seats("GT1001", "ReportedSeats").contains("L2"));
        // Both of the PNR's seats end up in ReportedSeats, stored as a JSON list.
        assertEquals("[\"L1\",\"L2\"]", seats("GT1001", "ReportedSeats"));
    }

    @Test
    public void reportsTheSeatsWithThePassengersOtp() {
        // a company that asks the passenger's OTP on reporting, without temperature or RT-PCR
        server.store().find("companies", "CompanyID", 1).getAsJsonObject("settings").addProperty("OS_AskOTPOnReporting", 1);
        // Logs in again after the company setting is changed, so the session starts with that
        // setting in place.
        StubSession.login();
        Activity search = fromMenu("PNR Search");
        Screens.type(search, R.id.txtPNRNoSearch, "GT1001");
        search.findViewById(R.id.btnViewPNRDetail).performClick();
        StubSession.waitFor(() -> text(search, R.id.txtName).equals("Amit Desai"));

        search.findViewById(R.id.btnReported).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the OTP dialog appear before it is fetched as the latest
        // dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog otp = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) otp.findViewById(R.id.edt_otp)).setText("4821");
        // In this company's flow, reporting is sent from the OTP dialog's own button with the
        // typed OTP.
        otp.findViewById(R.id.btn_Reported).performClick();
        StubSession.waitFor(() -> seats("GT1001", "ReportedSeats").contains("L2"));
        assertEquals("[\"L1\",\"L2\"]", seats("GT1001", "ReportedSeats"));
    }

    @Test
    public void findsTicketsByNameAndMarksTheChosenSeatNotReported() {
        Activity search = fromMenu("PNR Search");
        ((Spinner) search.findViewById(R.id.spSearchType)).setSelection(1);
        // The condition is true at once; this wait only lets pending work run after the spinner
        // selection, before the search text is typed.
        StubSession.waitFor(() -> true);
        Screens.type(search, R.id.txtPNRNoSearch, "mehta");
        search.findViewById(R.id.btnViewPNRDetail).performClick();
        RecyclerView list = search.findViewById(R.id.rvPnrList);
        // Results arrive asynchronously, so the test waits for a bound row before counting it and
        // clicking it.
        StubSession.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // Exactly one stored booking matches the typed name.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        StubSession.waitFor(() -> text(search, R.id.txtPNRNo).equals("GT1002"));

        search.findViewById(R.id.btnNonReported).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button of this dialog is the choice that leads to U4 being stored as
        // non-reported.
        confirm.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        StubSession.waitFor(() -> seats("GT1002", "NonReportedSeats").contains("U4"));
        assertEquals("[\"U4\"]", seats("GT1002", "NonReportedSeats"));
    }

    @Test
    public void downloadsTheTicketToShare() {
        // Both storage permissions are granted up front, so the download path runs without asking
        // for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity search = fromMenu("PNR Search");
        Screens.type(search, R.id.txtPNRNoSearch, "GT1004");
        search.findViewById(R.id.btnViewPNRDetail).performClick();
        StubSession.waitFor(() -> text(search, R.id.txtName).equals("Vikram Rao"));
        search.findViewById(R.id.btnPrintPdf).performClick();
        StubSession.waitFor(() -> "Downloading Ticket".equals(ShadowToast.getTextOfLatestToast()));
        DownloadManager downloads = (DownloadManager) search.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download request is queued, and its URI ends in the PNR's PDF under
        // TicketPDF.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("TicketPDF/GT1004.pdf"));

        // As on a device, the public Downloads folder lies in the external storage the file provider shares.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // The completion broadcast is sent by hand, and the screen answers it by starting a share
        // chooser.
        search.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Intent share = StubSession.nextStarted(search);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent ticket = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", ticket.getType());
        // The shared file's URI contains the PNR followed by an underscore.
        assertTrue(ticket.getParcelableExtra(Intent.EXTRA_STREAM).toString().contains("GT1004_"));
    }

    @Test
    public void refusesAnEmptyOrUnknownPnr() {
        Activity search = fromMenu("PNR Search");
        search.findViewById(R.id.btnViewPNRDetail).performClick();
        // The refusal is read with no wait, so an empty PNR is turned away at once.
        assertEquals("Please enter valid PNR No", ShadowToast.getTextOfLatestToast());

        Screens.type(search, R.id.txtPNRNoSearch, "NOSUCH");
        search.findViewById(R.id.btnViewPNRDetail).performClick();
        StubSession.waitFor(() -> "Invalid PNR No !!!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Invalid PNR No !!!", ShadowToast.getTextOfLatestToast());
        // The detail panel stays hidden after an unknown PNR is searched.
        assertTrue(search.findViewById(R.id.linearPNRDetail).getVisibility() != View.VISIBLE);
    }
}
