package com.galnofen.its.busconnect.fares;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.robolectric.shadows.ShadowAlertDialog;

import com.galnofen.its.busconnect.R;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.activity.AssociationFareActivity;
import com.galnofen.its.busconnect.activity.SeatArrangementActivity;
import app.adapters2.QualityAnalysisAdapter;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class AssociationFareActivityTest {

    /** The association-fare screen opened from the seat chart's button with the company's association fare on, once its first line of fare boxes shows. */
    private static AssociationFareActivity fromTheChart(Store store) {
        store.find("companies", "CompanyID", 1).getAsJsonObject("settings").addProperty("IsAssociationFare", "1");
        SeatArrangementActivity chart = FareChangeActivityTest.chartFromTheHomeSearch();
        chart.findViewById(R.id.btnAssFare).performClick();
        AssociationFareActivity screen = StubSession.open(StubSession.nextStarted(chart));
        LinearLayout firstLine = screen.findViewById(R.id.llFirstLine);
        StubSession.waitFor(() -> firstLine.getChildCount() > 0);
        return screen;
    }

    /** The seat chart's association-fare button lists the trip's legs; raising the AC seat column by 50 raises every leg's association minimum by 50 in the store. */
    @Test
    public void increasesTheSeatMinimumOfEveryLeg() {
        Store store = StubSession.start().store();
        AssociationFareActivity screen = fromTheChart(store);
        List<JsonObject> legs = store.where("routeFares", "RouteTimeID", 1);
        List<Double> before = legs.stream().map(leg -> leg.get("MFL_AcSeat").getAsDouble()).collect(Collectors.toList());

        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        RecyclerView rows = screen.findViewById(R.id.rvAssociationFare);
        assertTrue(rows.getChildCount() > 0);
        EditText seatFare = screen.findViewById(1);
        assertTrue(seatFare.requestFocus());
        seatFare.setText("50");
        screen.findViewById(R.id.btnSubmit).performClick();
        // The answer's message dialog comes after the store changed; waiting for it keeps the
        // answer from landing in the next test.
        StubSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Association Fare".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));

        for (int i = 0; i < legs.size(); i++) assertEquals(before.get(i) + 50, legs.get(i).get("MFL_AcSeat").getAsDouble(), 0.001);
    }

    /** A raise typed into the AC seat box and deleted again leaves every leg's association minimum as loaded when saved. */
    @Test
    public void aRaiseTypedAndDeletedKeepsTheLoadedFares() {
        Store store = StubSession.start().store();
        AssociationFareActivity screen = fromTheChart(store);
        List<JsonObject> legs = store.where("routeFares", "RouteTimeID", 1);
        List<Double> before = legs.stream().map(leg -> leg.get("MFL_AcSeat").getAsDouble()).collect(Collectors.toList());

        EditText seatFare = screen.findViewById(1);
        assertTrue(seatFare.requestFocus());
        seatFare.setText("50");
        seatFare.setText("");
        screen.findViewById(R.id.btnSubmit).performClick();
        StubSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Association Fare".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));

        for (int i = 0; i < legs.size(); i++) assertEquals(before.get(i), legs.get(i).get("MFL_AcSeat").getAsDouble(), 0.001);
    }

    /** A minus sign alone typed into the first leg's AC seat box leaves that leg's fare as loaded. */
    @Test
    public void aMinusAloneInALegsBoxKeepsItsFare() {
        AssociationFareActivity screen = fromTheChart(StubSession.start().store());
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        RecyclerView rows = screen.findViewById(R.id.rvAssociationFare);
        QualityAnalysisAdapter.QualityHolder first = (QualityAnalysisAdapter.QualityHolder) rows.findViewHolderForAdapterPosition(0);
        EditText seatFare = (EditText) ((ViewGroup) ((ViewGroup) first.itemView.findViewById(R.id.llFirstLine)).getChildAt(0)).getChildAt(1);
        double before = ((QualityAnalysisAdapter) rows.getAdapter()).getItems().get(0).getMFLAcSeat();

        seatFare.setText("-");

        assertEquals(before, ((QualityAnalysisAdapter) rows.getAdapter()).getItems().get(0).getMFLAcSeat(), 0.001);
    }
}
