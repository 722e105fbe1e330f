/*
 * Checks, on a Robolectric application context, that the DAO from BusConnectDatabase stores city
 * rows and finds their ids by name. It also checks that a recent search saved as a CustomerRecord
 * comes back only for its own id pair, in the order it was saved.
 */
package com.galnofen.its.busconnect.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;


import com.galnofen.its.busconnect.api.response.BusConnectResponse.ToCityDetail;
import com.galnofen.its.busconnect.more.CustomerRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.session.BusConnectDao;

@RunWith(RobolectricTestRunner.class)
public class BusConnectDatabaseTest {

    @Test
    public void storesCitiesAndRecentSearches() {
        Context context = RuntimeEnvironment.getApplication();
        BusConnectDao dao = BusConnectDatabase.getInstance(context).getBusConnectDao();

        dao.insertCityDetails(Arrays.asList(city(11, "Surat"), city(12, "Vapi")));
        assertEquals(12, dao.getIdByName("Vapi"));
        // A name with no stored city gives 0 rather than throwing.
        assertEquals(0, dao.getIdByName("Nowhere"));
        assertEquals(Arrays.asList("Surat", "Vapi"), dao.getCityNames());

        CustomerRecord search = new CustomerRecord();
        // The record's fields carry a search: name and address hold the from and to city ids as
        // text, city and state hold their names, and country holds the travel date.
        search.setName("11");
        search.setAddress("12");
        search.setCity("Surat");
        search.setState("Vapi");
        search.setCountry("01-02-2026");
        dao.insertRecentSearches(Collections.singletonList(search));

        assertEquals(1, dao.getRecentSearch(11, 12).size());
        // The swapped pair finds nothing, so the lookup depends on direction.
        assertEquals(0, dao.getRecentSearch(12, 11).size());
        List<CustomerRecord> stored = dao.getAllCustomerRecords();
        assertEquals("Vapi", stored.get(0).getState());
        assertEquals("01-02-2026", stored.get(0).getCountry());
    }

    private static ToCityDetail city(int id, String name) {
        ToCityDetail city = new ToCityDetail();
        city.setCMCityID(id);
        city.setCMCityName(name);
        return city;
    }
}
