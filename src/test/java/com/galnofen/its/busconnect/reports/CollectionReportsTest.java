/*
 * Tests the user-wise collection report: its total for a day, Excel and PDF export, drill-down to
 * a user's bookings and summary, branch totals, and the refund line after a cancellation. setUp
 * opens the report from the home menu and seeds three bookings copied from an existing one, plus
 * one cancellation charge. tearDown removes every booking and cancellation whose PNR starts with
 * GT900, so reports in other tests keep their counts. Dates are set through the real date pickers,
 * the report is generated, and the screen is laid out at phone size so list rows exist before
 * their cells are read. PdfDocumentShadow replaces the platform's PDF class during these tests.
 */
package com.galnofen.its.busconnect.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.BranchWiseCollectionDetailsActivity;
import com.galnofen.its.busconnect.activity.BranchWiseCollectionReportActivity;
import com.galnofen.its.busconnect.activity.BranchWiseCollectionReportSelectionActivity;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.galnofen.its.busconnect.ticket.PnrSearchTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jxl.Sheet;
import jxl.Workbook;
import stubs.server.Store;

/** The user-wise collection report, opened from the home screen menu, with its export and drill-downs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PdfDocumentShadow.class)
public class CollectionReportsTest {
    /**
     * The report activity under test. One test replaces it with a new copy opened from the menu
     * again.
     */
    private Activity report;

    @Before
    public void setUp() {
        StubSession.login();
        Activity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        LinearLayout menu = home.findViewById(R.id.menu_list);
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Menu entries here are Buttons, matched by their label.
            if (((Button) menu.getChildAt(i)).getText().toString().equals("User Wise Collection")) menu.getChildAt(i).performClick();
        }
        report = StubSession.open(StubSession.nextStarted(home));
        // Three bookings of branch 1 made by branch1 for a trip on a day that no other test uses,
        // Confirm, Agent, Confirm in store order, the first with GST, a round-up and a cancelled seat's charge;
        // they are taken out again after the test, as other tests' reports count every booking.
        Store store = StubSession.start().store();
        // Each array holds PNR, PaymentMode, NetAmount, BookingTypeID, ServiceTax and TotalAmount,
        // in that order. For example, GT9001 is payment mode 1 with net 700, type 1, tax 35 and
        // total 660. The three net amounts, 700, 300 and 500, add up to the 1500 the report
        // expects.
        for (String[] b : new String[][]{{"GT9001", "1", "700", "1", "35", "660"}, {"GT9002", "3", "300", "3", "0", "300"}, {"GT9003", "1", "500", "1", "0", "500"}}) {
            // Each copy starts from GT1001, so only the fields set below differ from it.
            JsonObject booking = store.find("bookings", "PNR", "GT1001").deepCopy();
            booking.addProperty("PNR", b[0]);
            booking.addProperty("PaymentMode", b[1]);
            booking.addProperty("NetAmount", Integer.parseInt(b[2]));
            booking.addProperty("BookingTypeID", b[3]);
            booking.addProperty("ServiceTax", Integer.parseInt(b[4]));
            booking.addProperty("TotalAmount", Integer.parseInt(b[5]));
            booking.addProperty("BookingDate", "05-11-2026");
            booking.addProperty("JourneyDate", "05-11-2026");
            store.insert("bookings", booking, "BookingID");
        }
        // The 50 charge on GT9001 is what appears in that booking's row, in the column before its
        // total.
        store.insert("cancellations", JsonParser.parseString("{PNR: 'GT9001', CompanyID: 1, RefundCharges: 50}").getAsJsonObject());
    }

    @After
    public void tearDown() {
        Store store = StubSession.start().store();
        // The GT900 prefix catches the seeded bookings and also any GT900x booking a test adds.
        store.table("bookings").asList().removeIf(b -> b.getAsJsonObject().get("PNR").getAsString().startsWith("GT900"));
        store.table("cancellations").asList().removeIf(c -> c.getAsJsonObject().get("PNR").getAsString().startsWith("GT900"));
    }

    /**
     * DatePickerDialog.updateDate takes a zero-based month, so 10 means November.
     */
    private void pickDate(int field, int year, int month, int day) {
        report.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the screen out at a phone's size, so that lists create their rows. */
    static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** The texts of a table row's cells, in column order. */
    private static String cells(View row) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ((LinearLayout) row).getChildCount(); i++) {
            // Empty cells still add a separator, which is why the expected strings contain runs of
            // bars.
            out.append(i == 0 ? "" : "|").append(((TextView) ((LinearLayout) row).getChildAt(i)).getText());
        }
        return out.toString();
    }

    private String total() {
        report.findViewById(R.id.btn_generate_report).performClick();
        TextView total = report.findViewById(R.id.txt_total_collection);
        // The total appears only after the server answers, so the wait is for the view to be
        // shown.
        StubSession.waitFor(() -> total.isShown());
        return total.getText().toString();
    }

    /** Generates the report for 5 Nov 2026 to 5 Nov 2026 and lays it out: its list of branches. */
    private RecyclerView branchesOnTheFifth() {
        pickDate(R.id.txt_from_date, 2026, 10, 5);
        pickDate(R.id.txt_to_date, 2026, 10, 5);
        total();
        layOut(report);
        RecyclerView branches = report.findViewById(R.id.recyclerview_branch_wisecollection);
        // A second layout pass gives the user lists nested inside the new branch rows their own
        // pass.
        layOut(report);
        return branches;
    }

    @Test
    public void collectionOfTheBranchOverTheDatesExportsToAWorkbookAndAPdf() throws Exception {
        pickDate(R.id.txt_from_date, 2026, 10, 5);
        pickDate(R.id.txt_to_date, 2026, 10, 5);
        assertEquals("05-11-2026", ((TextView) report.findViewById(R.id.txt_from_date)).getText().toString());
        // 700 + 300 + 500 = 1500, shown as "Rs." with two spaces and one decimal.
        assertEquals("Rs.  1500.0", total());

        // The Excel export writes to storage, so the permission is granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TripReportsTest.picture("").mkdirs();
        report.findViewById(R.id.img_excel).performClick();
        // The file name joins the report name, the user and the from and to dates.
        File xls = TripReportsTest.picture("BranchWiseCollectionReport_branch1_2026-11-05_2026-11-05.xls");
        Sheet sheet = Workbook.getWorkbook(xls).getSheet(0);
        // jxl's getCell takes the column first, so this is column 2 of row 1.
        assertEquals("Total Collection - 1500.0", sheet.getCell(2, 1).getContents());
        assertEquals("Ahmedabad Paldi", sheet.getCell(2, 4).getContents());
        assertEquals("branch1", sheet.getCell(2, 6).getContents());

        // Takes the intent left by the Excel export, so the next started intent read belongs to
        // the PDF.
        shadowOf(report).getNextStartedActivity();
        layOut(report);
        report.findViewById(R.id.img_pdf).performClick();
        // The PDF is shared through a chooser whose EXTRA_INTENT carries the application/pdf
        // share.
        Intent share = shadowOf(report).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aUserRowOpensTheUsersDetailsAndTheTotalOpensTheBranchTotals() {
        RecyclerView branches = branchesOnTheFifth();
        RecyclerView users = branches.getChildAt(0).findViewById(R.id.rv_branch_user_list);
        users.getChildAt(0).performClick();
        Intent details = StubSession.nextStarted(report);
        assertEquals(BranchWiseCollectionDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The user's id is 11, and the from date is passed in year-month-day form.
        assertEquals(11L, details.getLongExtra("BranchUserId", 0));
        assertEquals("2026-11-05", details.getStringExtra("SelectedFromDate"));
        Activity userDetails = StubSession.open(details);
        RecyclerView summary = userDetails.findViewById(R.id.rcv_total_amount_in_details);
        StubSession.waitFor(() -> summary.getAdapter() != null);
        layOut(userDetails);
        // the header row above the bookings, each booking's figures under their column
        RecyclerView bookings = userDetails.findViewById(R.id.rcv_branchuser_wise_details);
        assertTrue(userDetails.findViewById(R.id.tv_PNR_TicketNO_title).isShown());
        assertTrue(((View) userDetails.findViewById(R.id.ll_header_data_item)).getBottom() <= ((View) bookings.getParent()).getTop() + bookings.getTop());
        // Row 0 is the Confirm title. Row 1 is GT9001: 2 seats, charge 50, total 660, tax 35 and
        // net 700.
        assertEquals("1|branch1|GT9001|Confirm|05-11-2026|21:30|Ahmedabad - Mumbai|2|50|660|35|700", cells(bookings.getChildAt(1)));
        // each booking type's rows together under its title, then their totals
        assertEquals("Total|||||||4||1160.00|35.00|1200.00", cells(bookings.getChildAt(3)));
        assertEquals("Agent", ((TextView) bookings.getChildAt(4).findViewById(R.id.textViewBranchReportTitle)).getText().toString());
        assertEquals("3|branch1|GT9002|Agent|05-11-2026|21:30|Ahmedabad - Mumbai|2|0|300|0|300", cells(bookings.getChildAt(5)));
        // the summary: cash 1200 and card 300 of the user's bookings make the branch booking 1500, all received
        assertEquals("COLLECTION (CASH)|1200|||", cells(summary.getChildAt(0)));
        assertEquals("BRANCH BOOKING|1500|||", cells(summary.getChildAt(1)));
        assertEquals("COLLECTION (CREDIT/DEBIT CARD)|300|||", cells(summary.getChildAt(3)));
        assertEquals("PENDING / RECEIVED AMOUNT|||0|1500", cells(summary.getChildAt(6)));
        assertEquals("TOTAL|1200|1500|0|1500", cells(summary.getChildAt(11)));
        // on a phone each line's type and figures read whole under the column titles
        LinearLayout titles = userDetails.findViewById(R.id.ll_header_collection_item);
        for (int c = 0; c < titles.getChildCount(); c++) {
            Screens.assertWhole((TextView) titles.getChildAt(c));
            for (int i = 0; i < summary.getChildCount(); i++) {
                Screens.assertUnder(titles.getChildAt(c), ((LinearLayout) summary.getChildAt(i)).getChildAt(c));
                Screens.assertWhole((TextView) ((LinearLayout) summary.getChildAt(i)).getChildAt(c));
            }
        }

        // Tapping the total opens the branch totals, which hold the single branch.
        report.findViewById(R.id.rl_total_collection).performClick();
        BranchWiseCollectionReportActivity branchTotals = StubSession.open(StubSession.nextStarted(report));
        RecyclerView rows = branchTotals.findViewById(R.id.recyclerview_branch_wisecollection);
        StubSession.waitFor(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getItemCount());

        // the user cancels a PNR today through the app: its refund shows in REFUND once the dates reach today
        Activity cancel = PnrSearchTest.fromMenu("PNR Cancellation");
        Screens.type(cancel, R.id.edt_pnr_no, "GT1002");
        cancel.findViewById(R.id.btn_Load_PNR).performClick();
        StubSession.waitFor(() -> ((TextView) cancel.findViewById(R.id.seat_number_txt)).length() > 0);
        Screens.type(cancel, R.id.edt_cancellation_charges, "100");
        // The cancellation of GT1002 with a charge of 100 is made through the app's own PNR
        // cancellation screen.
        cancel.findViewById(R.id.btn_Cancel_Ticket).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for a dialog other than the confirmation shows that the cancellation's answer
        // has arrived.
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        report = PnrSearchTest.fromMenu("User Wise Collection");
        pickDate(R.id.txt_from_date, 2026, 10, 5);
        total();
        layOut(report);
        ((RecyclerView) ((RecyclerView) report.findViewById(R.id.recyclerview_branch_wisecollection)).getChildAt(0)
                .findViewById(R.id.rv_branch_user_list)).getChildAt(0).performClick();
        Activity refunds = StubSession.open(StubSession.nextStarted(report));
        RecyclerView lines = refunds.findViewById(R.id.rcv_total_amount_in_details);
        StubSession.waitFor(() -> lines.getAdapter() != null);
        layOut(refunds);
        assertEquals("REFUND||750||", cells(lines.getChildAt(5)));
    }

    @Test
    public void aUsersBookingsKeepTheirGroupsAndTotalsWhenTheListBindsThemAgain() {
        RecyclerView branches = branchesOnTheFifth();
        ((RecyclerView) branches.getChildAt(0).findViewById(R.id.rv_branch_user_list)).getChildAt(0).performClick();
        Activity userDetails = StubSession.open(StubSession.nextStarted(report));
        RecyclerView bookings = userDetails.findViewById(R.id.rcv_branchuser_wise_details);
        StubSession.waitFor(() -> bookings.getAdapter() != null);
        layOut(userDetails);
        // Rebinding every row must bring back the same titles, rows and totals. This shows the
        // grouping does not depend on the order in which rows are bound.
        bookings.getAdapter().notifyDataSetChanged();
        layOut(userDetails);
        assertEquals("1|branch1|GT9001|Confirm|05-11-2026|21:30|Ahmedabad - Mumbai|2|50|660|35|700", cells(bookings.getChildAt(1)));
        assertEquals("Total|||||||4||1160.00|35.00|1200.00", cells(bookings.getChildAt(3)));
        assertEquals("Agent", ((TextView) bookings.getChildAt(4).findViewById(R.id.textViewBranchReportTitle)).getText().toString());
        assertEquals("3|branch1|GT9002|Agent|05-11-2026|21:30|Ahmedabad - Mumbai|2|0|300|0|300", cells(bookings.getChildAt(5)));
    }

    @Test
    public void datesWithoutBookingsShowTheServersAnswer() {
        // The report is generated with the screen's starting dates, for which the server has no
        // bookings.
        report.findViewById(R.id.btn_generate_report).performClick();
        // The wait is for an appcompat AlertDialog, which is the dialog type asserted as the
        // server's answer here.
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        // With nothing to list, the collection heading stays hidden.
        assertEquals(View.GONE, report.findViewById(R.id.ll_collection_heading).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
