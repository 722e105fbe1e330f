package com.galnofen.its.busconnect.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.Activity_BookTicket;
import com.galnofen.its.busconnect.activity.SeatArrangementActivity;
import com.galnofen.its.busconnect.booking.BookTicketTest;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.galnofen.its.busconnect.trips.SeatChartTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** The reports of one trip, as the seat chart opens them: route 1, time 1 (bus GJ01AB1234) on 20-12-2026. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PdfDocumentShadow.class)
public class TripReportsTest {

    @Before
    public void setUp() {
        StubSession.login();
    }

    /** Picks the report on the chart of 20-12-2026, opened from the home search, and taps Load Report. */
    private static Activity open(String report) {
        return open(report, 0);
    }

    /** The same, with the pickup at that place of the chart's list chosen first (0: none). */
    private static Activity open(String report, int pickup) {
        return StubSession.open(StubSession.nextStarted(load(report, pickup, "20-12-2026")));
    }

    /** The chart of that date, opened from the home search, after Load Report of the report with that pickup chosen. */
    private static Activity load(String report, int pickup, String date) {
        Activity chart = StubSession.chart("Ahmedabad", "Mumbai", date);
        StubSession.waitFor(() -> ((ViewGroup) chart.findViewById(R.id.li_Arrangement)).getChildCount() > 0);
        Spinner pickups = chart.findViewById(R.id.sp_BoardingPointdata);
        StubSession.waitFor(() -> pickups.getCount() > pickup);
        pickups.setSelection(pickup);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Spinner reports = chart.findViewById(R.id.sp_ReportName);
        for (int i = 0; i < reports.getCount(); i++) {
            if (report.equals(reports.getItemAtPosition(i))) reports.setSelection(i);
        }
        chart.findViewById(R.id.btnLoadReport).performClick();
        return chart;
    }

    /**
     * Books an upper berth at Ahmedabad Central, the first pickup, on the chart: the chart opens the
     * booking reports once it counts booked seats of the pickup chosen, and it counts the upper
     * deck's. The chart that OK on the ticket goes back to marks it not reported with remarks.
     * Returns its PNR.
     */
    private static String bookAtTheFirstPickup() throws Exception {
        Activity chart = StubSession.chart("Ahmedabad", "Mumbai", "20-12-2026");
        StubSession.waitFor(() -> ((ViewGroup) chart.findViewById(R.id.li_UpperBerth)).getChildCount() > 0);
        chart.findViewById(R.id.btn_upper).performClick();
        Activity_BookTicket booking = BookTicketTest.bookingScreen(chart, "U5");
        BookTicketTest.book(booking, "Confirm", "Asha Patel", "9876512345", R.id.btnConfirmBooking).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SeatArrangementActivity again = StubSession.open(StubSession.nextStarted(booking));
        StubSession.waitFor(() -> ((ViewGroup) again.findViewById(R.id.li_UpperBerth)).getChildCount() > 0);
        again.findViewById(R.id.btn_upper).performClick();
        SeatChartTest.drag(again, "U5", again.findViewById(R.id.btnNonReported));
        Dialog remarks = ShadowDialog.getLatestDialog();
        ((EditText) remarks.findViewById(R.id.edt_remarks)).setText("Not at the pickup");
        remarks.findViewById(R.id.btnReportedConfirm).performClick();
        JsonObject stored = StubSession.start().store().where("bookings", "Mobile", "9876512345").get(0);
        StubSession.waitFor(() -> stored.has("NonReportedRemarks"));
        return stored.get("PNR").getAsString();
    }

    /** Opens the screen and waits until the view shows something. */
    private static Activity openUntilShown(String report, int id) {
        Activity activity = open(report);
        StubSession.waitFor(() -> text(activity, id).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Laid out on a phone, each cell of the passenger row at that place of that group stands under
     * its column's header on one or two lines, the remarks under the row, and rows fit four a screen;
     * its PNR and booking type are those of the booking.
     */
    private static void assertReadable(Activity report, int group, int place, String pnr) {
        CollectionReportsTest.layOut(report);
        RecyclerView groups = report.findViewById(R.id.recycler_report);
        View row = ((RecyclerView) groups.getChildAt(group).findViewById(R.id.recycler_seat_details)).getChildAt(place);
        for (int id : new int[]{R.id.textViewSrNo, R.id.textViewPNR, R.id.textViewPassengerName, R.id.textViewTotalSeat,
                R.id.textViewPhone, R.id.textViewToCity, R.id.textViewSeatNo, R.id.textViewBookingType}) {
            Screens.assertUnder(report.findViewById(id), row.findViewById(id));
            assertTrue(((TextView) row.findViewById(id)).getLineCount() <= 2);
        }
        Screens.assertUnder(row.findViewById(R.id.textViewSrNo), row.findViewById(R.id.text_remarks));
        assertEquals(pnr + " Confirm", ((TextView) row.findViewById(R.id.textViewPNR)).getText() + " "
                + ((TextView) row.findViewById(R.id.textViewBookingType)).getText());
        assertTrue(4 * row.getHeight() < 1280);
    }

    /** Clicks print and returns the picture the screen saved next to the PDF it shared. */
    static File printed(Activity screen, int printButton) {
        List<File> before = Arrays.asList(picture("").listFiles());
        screen.findViewById(printButton).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        for (File f : picture("").listFiles()) {
            if (f.length() > 0 && !before.contains(f) && !f.getName().endsWith(".pdf")) return f;
        }
        return null;
    }

    /** A file of the reports folder in Downloads, which lies in the external storage as on a device. */
    static File picture(String name) {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // FileProvider keeps the roots it resolved for an earlier test's storage folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        File folder = new File(downloads, "BusConnectReport");
        folder.mkdirs();
        return new File(folder, name);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bookingReportTotalsTheTripAndSharesItAsPdf() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String pnr = bookAtTheFirstPickup();
        Activity report = open("0|4. Booking Report", 1);
        StubSession.waitFor(() -> text(report, R.id.txtTotalBookingSeat).length() > 0);
        assertEquals("Total Seats: 4", text(report, R.id.txtTotalBookingSeat));
        assertEquals("RouteName:  Ahmedabad - Mumbai\nBusNo:  GJ01AB1234", text(report, R.id.txtRouteName));
        assertTrue(text(report, R.id.txtReportSummary).contains("Vadodara - Mumbai : 1"));
        // the empty seats' count, then the empty sleepers by name
        assertTrue(text(report, R.id.txtReportedSummary).contains("\n26\nL3,L4,"));
        // the first pickup's second booking, with remarks
        assertReadable(report, 0, 1, pnr);

        assertEquals(picture("BookingReport Bus No.GJ01AB1234 Dt. 20-12-2026.png"), printed(report, R.id.btn_print));
    }

    @Test
    public void bookingReportOfATripWithoutBookingsSaysSo() {
        Activity chart = load("0|4. Booking Report", 1, "25-12-2026");
        assertEquals("No Booking Found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chart).getNextStartedActivity());
    }

    @Test
    public void ownBookingReportSumsTheUsersBookings() {
        Activity report = openUntilShown("2. Own Booking Report", R.id.tv_TotalData);
        assertEquals("3", text(report, R.id.tv_TotalData));
        assertEquals("2750.0", text(report, R.id.tv_seatTotalAmount));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cityWiseLatestBookingReportCountsTheSeats() throws Exception {
        String pnr = bookAtTheFirstPickup();
        Activity report = open("5. City Wise Latest Booking", 1);
        StubSession.waitFor(() -> text(report, R.id.txtTotalBookingSeat).length() > 0);
        assertEquals("Total Seats: 4", text(report, R.id.txtTotalBookingSeat));
        // the chart's reported, non-reported and pending seats of the trip
        assertTrue(text(report, R.id.txtReportedSummary).startsWith("Reported: \nNonReported: U5\nPending: L1,L2,U4\n\nReported Seat :0"));
        // the three bookings, the latest (booked today, with remarks) first, each under its booking date and city
        RecyclerView rows = report.findViewById(R.id.recycler_report);
        assertEquals(3, rows.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(0));
        rows.getAdapter().bindViewHolder(first, 0);
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + " | Ahmedabad",
                ((TextView) first.itemView.findViewById(R.id.txt_pickup_name)).getText().toString());
        assertReadable(report, 0, 0, pnr);
    }

    @Test
    public void seatWiseChartTotalsFaresAndListsEmptyBerths() {
        // a second booking of two berths, so that the rows run past one screen
        JsonObject more = StubSession.start().store().find("bookings", "PNR", "GT1001").deepCopy();
        more.addProperty("PNR", "GT9101");
        more.getAsJsonArray("passengers").get(0).getAsJsonObject().addProperty("SeatNo", "L5");
        more.getAsJsonArray("passengers").get(1).getAsJsonObject().addProperty("SeatNo", "L6");
        StubSession.start().store().insert("bookings", more, "BookingID");
        Activity chart = openUntilShown("3. Seat Wise Report", R.id.tvTotalAmount);
        assertEquals("Total:- 4700", text(chart, R.id.tvTotalAmount));
        assertEquals("Empty Sleepers:- 25", text(chart, R.id.tvEmptySleepers));
        // laid out on a phone, the page that is shared holds every row and the totals under them
        CollectionReportsTest.layOut(chart);
        RecyclerView rows = chart.findViewById(R.id.rvSeatWiseChart);
        View page = chart.findViewById(R.id.llImageCapture);
        assertEquals(5, rows.getChildCount());
        assertTrue(chart.findViewById(R.id.tvSeatAllocation).getBottom() <= page.getHeight());
    }

    @Test
    public void dropWiseChartGroupsSeatsByDropPoint() {
        Activity chart = openUntilShown("15. City Drop Wise Chart", R.id.txtBusNumber);
        List<String> texts = Screens.texts(chart);
        assertEquals("U4", texts.get(texts.indexOf("Mumbai Highway Point") + 1));
        assertEquals("L1,L2", texts.get(texts.indexOf("Mumbai Central") + 1));
    }

    @Test
    public void dropWiseChartTotalsTheSeatsOfEachCity() {
        Activity chart = openUntilShown("15. City Drop Wise Chart", R.id.txtBusNumber);
        List<String> texts = Screens.texts(chart);
        // Mumbai's two berths at Mumbai Central and one at Mumbai Highway Point
        assertEquals("3", texts.get(texts.indexOf("Mumbai") + 1));
    }

    @Test
    public void branchWiseInquiryTotalsTheBranchBookings() {
        Activity report = openUntilShown("Branch Wise Inquiry Report", R.id.textGrandTotalSeats);
        assertEquals("3", text(report, R.id.textGrandTotalSeats));
        assertEquals("2750.00", text(report, R.id.textGrandTotalFare));
        // a booking's cells and its group's totals stand under the column headers above the rows
        CollectionReportsTest.layOut(report);
        RecyclerView rows = report.findViewById(R.id.recyclerBranchWiseInquiry);
        for (int id : new int[]{R.id.textViewPNRTkt, R.id.textUser, R.id.textTotalSeats, R.id.textSeats, R.id.textCustomerName, R.id.textPhoneNum,
                R.id.textCityName, R.id.textPickupName, R.id.textDropoffName, R.id.textFare, R.id.textSTax, R.id.textBKGFare, R.id.textType}) {
            Screens.assertUnder(report.findViewById(id), rows.getChildAt(1).findViewById(id));
        }
        View total = rows.getChildAt(rows.getChildCount() - 1);
        Screens.assertUnder(report.findViewById(R.id.textTotalSeats), total.findViewById(R.id.textTotalBranchSeats));
        Screens.assertUnder(report.findViewById(R.id.textFare), total.findViewById(R.id.textFare));
    }

    @Test
    public void branchWiseInquiryShowsTheSameRowsWhenTheListBindsThemAgain() {
        Activity report = openUntilShown("Branch Wise Inquiry Report", R.id.textGrandTotalSeats);
        CollectionReportsTest.layOut(report);
        RecyclerView rows = report.findViewById(R.id.recyclerBranchWiseInquiry);
        rows.getAdapter().notifyDataSetChanged();
        CollectionReportsTest.layOut(report);
        assertEquals("Ahmedabad Paldi", ((TextView) rows.getChildAt(0).findViewById(R.id.textViewBranchReportTitle)).getText().toString());
        assertEquals("1002 - GT1002", ((TextView) rows.getChildAt(2).findViewById(R.id.textViewPNRTkt)).getText().toString());
        assertEquals("3", ((TextView) rows.getChildAt(3).findViewById(R.id.textTotalBranchSeats)).getText().toString());
        assertEquals("2750.00", ((TextView) rows.getChildAt(3).findViewById(R.id.textFare)).getText().toString());
    }

    @Test
    public void cargoReportTotalsTheBusParcels() {
        Activity report = openUntilShown("Cargo Report", R.id.txtReportSummary);
        assertEquals("Total Parcel : 4\nTotal Charge : 660.0", text(report, R.id.txtReportSummary));
    }

    @Test
    public void dailyLuggageTotalsTheParcelsBetweenTheCities() {
        Activity report = openUntilShown("Bus Wise Daily Luggage Details Report", R.id.groupTotal);
        assertEquals("3.0", text(report, R.id.groupQTY));
        assertEquals("500.0", text(report, R.id.groupTotal));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(printed(report, R.id.btn_share).getName().startsWith("BookingReport Bus No.1 Dt. 20-12-2026_"));
    }

    /** The picture saved beside the shared PDF is as wide and as tall as the report on screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dailyLuggageSharesAPictureOfTheWholeReport() throws Exception {
        Activity report = openUntilShown("Bus Wise Daily Luggage Details Report", R.id.groupTotal);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CollectionReportsTest.layOut(report);
        View page = report.findViewById(R.id.linearLayoutDailyDetailsReport);
        BufferedImage picture = ImageIO.read(printed(report, R.id.btn_share));
        assertEquals(page.getWidth() + "x" + page.getHeight(), picture.getWidth() + "x" + picture.getHeight());
    }

    @Test
    public void timeWiseBranchMemoTotalsTheCollection() {
        Activity memo = openUntilShown("7. Time Wise Branch Memo", R.id.txt_total_collection);
        assertEquals("\u20b9 2750", text(memo, R.id.txt_total_collection));
        assertEquals("3", text(memo, R.id.txt_seats));
    }
}
