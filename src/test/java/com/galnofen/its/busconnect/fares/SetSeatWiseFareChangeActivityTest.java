package com.galnofen.its.busconnect.fares;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.SetSeatWiseFareChangeActivity;
import com.galnofen.its.busconnect.more.TripFareDetails;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class SetSeatWiseFareChangeActivityTest {

    /** The fare set for a picked seat on a date is stored for that seat, date and every leg. */
    @Test
    public void setsTheSeatFareOnTheDate() {
        StubSession.login();
        TripFareDetails seat = new TripFareDetails();
        seat.setTravelDate("L3");
        ArrayList<TripFareDetails> seats = new ArrayList<>();
        seats.add(seat);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetSeatWiseFareChangeActivity.class)
                .putExtra("type", 1).putExtra("seat_fare", "1250").putExtra("seat_list", seats)
                .putExtra("from_date", "20-12-2026").putExtra("to_date", "20-12-2026").putExtra("selected_dates", "2026-12-20")
                .putExtra("COMPANY_ID", 1).putExtra("ROUTE_ID", 1).putExtra("TIME_ID", 1).putExtra("FROMCITY_ID", 1).putExtra("TOCITY_ID", 4)
                .putExtra("BRANCH_ID", 1).putExtra("BRANCHUSER_ID", 11).putExtra("JOURNEY_DATE", "20-12-2026")
                .putExtra("ARRANGEMENT_ID", "1").putExtra("Is_IncDec", "0");
        SetSeatWiseFareChangeActivity screen = StubSession.open(intent);
        RecyclerView legs = screen.findViewById(R.id.rv_sub_city_data);
        StubSession.waitFor(() -> legs.getAdapter() != null);

        screen.findViewById(R.id.chk_act_all).performClick();
        screen.findViewById(R.id.chk_apply_all).performClick();
        screen.findViewById(R.id.btn_submit).performClick();
        Store store = StubSession.start().store();
        StubSession.waitFor(() -> store.where("seatFares", "SeatNo", "L3").size() == 6);

        store.where("seatFares", "SeatNo", "L3").forEach(row -> assertEquals(1250, row.get("Fare").getAsDouble(), 0.001));
    }
}
