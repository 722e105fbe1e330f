/*
 * Declares the local database operations, grouped by table: insert a downloaded list, empty a
 * table, and read lists or single values back. Single-value lookups by name or id return one
 * matching row's value. BusDaoImpl answers an int lookup with 0, and an object or string lookup
 * with null, when nothing matches. Each default method only forwards to one abstract method.
 */
package app.session;

import com.galnofen.its.busconnect.api.response.BusConnectResponse.BusNoDetail;
import com.galnofen.its.busconnect.api.response.BusConnectResponse.ToCityDetail;
import com.galnofen.its.busconnect.api.response.CityRouteResponse;
import com.galnofen.its.busconnect.api.response.DriverPickupResponse;
import com.galnofen.its.busconnect.api.response.ScheduleResponse;
import com.galnofen.its.busconnect.more.BookingEntity;
import com.galnofen.its.busconnect.more.CustomerRecord;
import com.galnofen.its.busconnect.more.RouteMatrixData;
import com.galnofen.its.busconnect.more.SeatBooking;

import java.util.List;

/**
 * The app's local tables: the masters saved at branch login, the schedules of the last search,
 * the seat chart's bookings, recent searches, notifications and main routes. BusDaoImpl runs it
 * over BusConnectDatabase. The default methods are the other names screens call the same query by.
 */
public interface BusConnectDao {

    /* ToCityDetail */

    void insertCityDetails(List<ToCityDetail> cities);

    /**
     * insertCityDetails appends rows rather than replacing them, so inserting a fresh list without
     * this call first leaves the old cities beside the new ones.
     */
    void deleteAllCityDetails();

    List<ToCityDetail> getAllCities();

    default List<ToCityDetail> getCityList() {
        return getAllCities();
    }

    default List<ToCityDetail> getCities() {
        return getAllCities();
    }

    default List<ToCityDetail> getToCities() {
        return getAllCities();
    }

    List<String> getCityNames();

    List<Integer> getCityIds();

    default List<String> getRouteCityNames() {
        return getCityNames();
    }

    default List<Integer> getRouteCityIds() {
        return getCityIds();
    }

    /**
     * Matches the city name exactly and returns that row's cMCityID; with no match BusDaoImpl
     * returns 0, which looks the same as a stored id of 0.
     */
    int getIdByName(String cityName);

    default int getCityIdByName(String cityName) {
        return getIdByName(cityName);
    }

    /* BusNoDetail */

    void insertBusNoDetails(List<BusNoDetail> buses);

    void deleteAllBusNoDetails();

    List<String> getBusNumbers();

    default List<String> vehicleNumbers() {
        return getBusNumbers();
    }

    List<BusNoDetail> busNoDetails();

    /**
     * Exact match on bMBusNo; 0 when no bus has that number.
     */
    int getBusIdByNumber(String busNo);

    default int getBusId(String busNo) {
        return getBusIdByNumber(busNo);
    }

    /**
     * Null when no bus has that id or its number is NULL.
     */
    String getBusNumberById(int busId);

    /**
     * The whole bus row, including its driverConductorID and driver fields, or null when no row
     * has that number.
     */
    BusNoDetail getBusDetail(String busNo);

    /* PickUpManDetail */

    int getPickupManIdByName(String name);

    String getPickupManNameById(int pickUpManId);

    String getPickupManPhoneByName(String name);

    /* BookingDetail */

    void insertBookings(List<BookingEntity> bookings);

    List<BookingEntity> getAllBookings();

    void deleteAllBookingData();

    /* BookingReportDetail */

    void insertSeatBookings(List<SeatBooking> seatBookings);

    default void insertAll(List<SeatBooking> seatBookings) {
        insertSeatBookings(seatBookings);
    }

    List<SeatBooking> getAllSeatBookings();

    void clearSeatBookings();

    default void clearSeatData() {
        clearSeatBookings();
    }

    default void clearBookingData() {
        clearSeatBookings();
    }

    default void deleteAll() {
        clearSeatBookings();
    }

    /* BusScheduleDetail */

    void insertSchedules(List<ScheduleResponse.RouteDetail> schedules);

    void deleteSchedules();

    default void clearAll() {
        deleteSchedules();
    }

    List<ScheduleResponse.RouteDetail> getAll();

    /**
     * Matches the stored RouteSelectPosition column, not an index into getAll; the first matching
     * schedule is returned, or null if none.
     */
    ScheduleResponse.RouteDetail getByPosition(int routeSelectPosition);

    default ScheduleResponse.RouteDetail getRouteByPosition(int routeSelectPosition) {
        return getByPosition(routeSelectPosition);
    }

    /* RecentSearchDetail */

    void insertRecentSearches(List<CustomerRecord> searches);

    /**
     * Both ids must match, so a search in the reverse direction is a different entry.
     */
    List<CustomerRecord> getRecentSearch(int fromId, int toId);

    List<CustomerRecord> getAllCustomerRecords();

    /* Notification */

    List<RouteMatrixData> getNotificationsByStatus(List<String> notificationTypes);

    /**
     * Deletes the one notification with this autoId, as returned by getNotificationsByStatus.
     */
    void deleteNotification(long autoId);

    void deleteNotificationsByStatus(List<String> notificationTypes);

    /**
     * Writes one unread notification from the four strings; nothing else is read from the caller.
     */
    void insertNotification(String title, String description, String dateTime, String notificationType);

    /* MainRouteListData */

    void insertMainRoutes(List<CityRouteResponse.CityRoute> routes);

    void deleteMainRoutes();

    List<String> getMainRouteNames();

    /**
     * Looks up by the cityName column; 0 when no route has that name.
     */
    int getMainRouteId(String cityName);

    /** Empties the PickUpManDetail and DriverConductorDetail masters. */
    void deleteAllMasterData();

    /* DriverConductorDetail and PickUpManDetail, as the bus schedule screen fills and reads them.
       A driver's row is found by its driverConductorID, which a bus row also names. */

    void insertDriverConductors(List<DriverPickupResponse.DriverConductorItem> driverConductors);

    void deleteDriverConductors();

    void insertPickupMen(List<DriverPickupResponse.PickupManItem> pickupMen);

    void deletePickupMen();

    List<String> getDriverNames();

    List<String> getDriverPhones();

    List<String> getConductorNames();

    /**
     * Returns the row's driverConductorID, not its own id column, which is the key getPhone,
     * getDriverName and getConductorName take.
     */
    int getDriverRowId(String driverName);

    /**
     * Reads the driverConductorID stored on the bus row; passing it to getDriverName or getPhone
     * gives the driver assigned to that bus.
     */
    int getBusRowId(String busNo);

    String getPhone(int driverConductorId);

    String getDriverName(int driverConductorId);

    String getConductorName(int driverConductorId);

    List<String> getPickupManNames();

    List<String> getPickupManPhones();
}
