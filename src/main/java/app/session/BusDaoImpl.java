/*
 * Implements BusConnectDao with Room's low-level classes over one RoomDatabase. Writes go through
 * two helpers: insert runs an EntityInsertionAdapter over a whole list in one transaction, and
 * execute runs a pooled SharedSQLiteStatement in one. Reads go through query, which runs a
 * RoomSQLiteQuery, turns each cursor row into an object with a RowReader, and always closes the
 * cursor and releases the query. first and firstInt reduce those lists to a single value, null or
 * 0 when nothing matched. The notification methods build their own statements because their SQL or
 * bound values differ from call to call.
 */
package app.session;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galnofen.its.busconnect.api.response.BusConnectResponse.BusNoDetail;
import com.galnofen.its.busconnect.api.response.BusConnectResponse.ToCityDetail;
import com.galnofen.its.busconnect.api.response.CityRouteResponse;
import com.galnofen.its.busconnect.api.response.DriverPickupResponse;
import com.galnofen.its.busconnect.api.response.ScheduleResponse;
import com.galnofen.its.busconnect.more.BookingEntity;
import com.galnofen.its.busconnect.more.CustomerRecord;
import com.galnofen.its.busconnect.more.RouteMatrixData;
import com.galnofen.its.busconnect.more.SeatBooking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * BusConnectDao over the tables that BusConnectDatabase_Impl creates, in the form Room generates:
 * insertion adapters and shared statements built once, queries bound through RoomSQLiteQuery.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BusDaoImpl implements BusConnectDao {
  // Every transaction, assertion and compiled statement goes through this database; the
  // constructor binds each adapter and shared statement to it.
  private final RoomDatabase __db;

  // Each adapter holds one INSERT for its table and reuses the compiled statement across rows,
  // binding and running it once per entity in the list.
  private final EntityInsertionAdapter<ToCityDetail> __insertionAdapterOfToCityDetail;
  private final EntityInsertionAdapter<BusNoDetail> __insertionAdapterOfBusNoDetail;
  private final EntityInsertionAdapter<BookingEntity> __insertionAdapterOfBookingEntity;
  private final EntityInsertionAdapter<SeatBooking> __insertionAdapterOfSeatBooking;
  private final EntityInsertionAdapter<ScheduleResponse.RouteDetail> __insertionAdapterOfRouteDetail;
  private final EntityInsertionAdapter<CustomerRecord> __insertionAdapterOfCustomerRecord;
  private final EntityInsertionAdapter<CityRouteResponse.CityRoute> __insertionAdapterOfCityRoute;
  private final EntityInsertionAdapter<DriverPickupResponse.DriverConductorItem> __insertionAdapterOfDriverConductorItem;
  private final EntityInsertionAdapter<DriverPickupResponse.PickupManItem> __insertionAdapterOfPickupManItem;

  // Fixed DELETE statements that Room compiles once and hands out through acquire and release;
  // only the notification one takes a parameter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCityDetails;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBusNoDetails;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBookingData;
  private final SharedSQLiteStatement __preparedStmtOfClearSeatBookings;
  private final SharedSQLiteStatement __preparedStmtOfDeleteSchedules;
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotification;
  private final SharedSQLiteStatement __preparedStmtOfDeleteMainRoutes;
  private final SharedSQLiteStatement __preparedStmtOfDeletePickUpMen;
  private final SharedSQLiteStatement __preparedStmtOfDeleteDriverConductors;

  // Builds every adapter and shared statement once; Room compiles their SQL only when a statement
  // is first acquired, so construction does not touch the database.
  public BusDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfToCityDetail = new EntityInsertionAdapter<ToCityDetail>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an unset id of 0 into NULL, which for an integer primary key lets
        // SQLite choose the row id; a nonzero id is written as given, and INSERT OR ABORT then
        // fails the statement on a clash.
        return "INSERT OR ABORT INTO `ToCityDetail` (`id`,`cMCityID`,`cMCityName`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ToCityDetail value) {
        // The id is a primitive and is bound directly. The boxed and string fields go through
        // bindInteger and bindString, so a null field is stored as NULL instead of throwing.
        stmt.bindLong(1, value.getId());
        bindInteger(stmt, 2, value.getCMCityID());
        bindString(stmt, 3, value.getCMCityName());
      }
    };
    this.__insertionAdapterOfBusNoDetail = new EntityInsertionAdapter<BusNoDetail>(__db) {
      @Override
      protected String createQuery() {
        // The column list and the bind indexes below must stay in step one for one: 29 columns,
        // with id first as index 1 and bmModelNumber last as index 29.
        return "INSERT OR ABORT INTO `BusNoDetail` (`id`,`bMBusID`,`bMBusNo`,`driverConductorID`,`driverName`,`driverContactNo`,`driverContactNo1`,`conductorName`,`BM_BusInsuranceExpireDate`,`BM_BusPolicyType`,`BM_PolicyNumber`,`BM_BusInsurenceFromCompany`,`bmTaxExpire`,`bmTaxExpire2`,`bmFitnessExpire`,`bmAuthorizationExpire`,`bmPermitExpire`,`bmPUCExpire`,`bmFCValidTo`,`bmRCExpire`,`bmEnvironmentTaxExpire`,`bmEngineNumber`,`bmChassisNumber`,`bmVehicleTypeID`,`bmVehicleType`,`bmMinMileage`,`bmMaxMileage`,`bmRegistrationDate`,`bmModelNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BusNoDetail value) {
        stmt.bindLong(1, value.getId());
        bindInteger(stmt, 2, value.getBMBusID());
        bindString(stmt, 3, value.getBMBusNo());
        bindInteger(stmt, 4, value.getDriverConductorID());
        bindString(stmt, 5, value.getDriverName());
        bindString(stmt, 6, value.getDriverContactNo());
        bindString(stmt, 7, value.getDriverContactNo1());
        bindString(stmt, 8, value.getConductorName());
        bindString(stmt, 9, value.getBMBusInsuranceExpireDate());
        bindString(stmt, 10, value.getBMBusPolicyType());
        bindString(stmt, 11, value.getBMPolicyNumber());
        bindString(stmt, 12, value.getBMBusInsurenceFromCompany());
        bindString(stmt, 13, value.getBmTaxExpire());
        bindString(stmt, 14, value.getBmTaxExpire2());
        bindString(stmt, 15, value.getBmFitnessExpire());
        bindString(stmt, 16, value.getBmAuthorizationExpire());
        bindString(stmt, 17, value.getBmPermitExpire());
        bindString(stmt, 18, value.getBmPUCExpire());
        bindString(stmt, 19, value.getBmFCValidTo());
        bindString(stmt, 20, value.getBmRCExpire());
        bindString(stmt, 21, value.getBmEnvironmentTaxExpire());
        bindString(stmt, 22, value.getBmEngineNumber());
        bindString(stmt, 23, value.getBmChassisNumber());
        bindString(stmt, 24, value.getBmVehicleTypeID());
        bindString(stmt, 25, value.getBmVehicleType());
        bindString(stmt, 26, value.getBmMinMileage());
        bindString(stmt, 27, value.getBmMaxMileage());
        bindString(stmt, 28, value.getBmRegistrationDate());
        bindString(stmt, 29, value.getBmModelNumber());
      }
    };
    this.__insertionAdapterOfBookingEntity = new EntityInsertionAdapter<BookingEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same nullif pattern for id; PASSENGER_ID is bound from a primitive, so unlike the text
        // columns it is never NULL.
        return "INSERT OR ABORT INTO `BookingDetail` (`id`,`PASSENGER_ID`,`PASSENGER_NAME`,`PASSENGER_PHONE`,`SEATLIST`,`TOTALSEAT`,`TOTALAMOUNT`,`PNRNO`,`JOURNEYDATE`,`ROUTENAME`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BookingEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPassengerId());
        bindString(stmt, 3, value.getPassengerName());
        bindString(stmt, 4, value.getPassengerPhone());
        bindString(stmt, 5, value.getSeatDetail());
        bindString(stmt, 6, value.getTotalSeat());
        bindString(stmt, 7, value.getTotalAmount());
        bindString(stmt, 8, value.getPnr());
        bindString(stmt, 9, value.getJourneyDate());
        bindString(stmt, 10, value.getRouteName());
      }
    };
    this.__insertionAdapterOfSeatBooking = new EntityInsertionAdapter<SeatBooking>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `BookingReportDetail` (`id`,`BookingTypeID`,`BookingPNRNo`,`BookingSeatTotal`,`BookingName`,`BookingPhone`,`BookingSeatDetail`,`BookingType`,`BookingToCity`,`BookingPickupName`,`BookingDropupName`,`BookingFromCity`,`BookingRouteName`,`seatBookingType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SeatBooking value) {
        // SeatBooking is read through public fields rather than getters, and getAllSeatBookings
        // writes the same fields back.
        stmt.bindLong(1, value.id);
        bindString(stmt, 2, value.bookingTypeId);
        bindString(stmt, 3, value.bookingPnrNo);
        bindString(stmt, 4, value.bookingSeatTotal);
        bindString(stmt, 5, value.bookingName);
        bindString(stmt, 6, value.bookingPhone);
        bindString(stmt, 7, value.bookingSeatDetail);
        bindString(stmt, 8, value.bookingType);
        bindString(stmt, 9, value.bookingToCity);
        bindString(stmt, 10, value.bookingPickupName);
        bindString(stmt, 11, value.bookingDropupName);
        bindString(stmt, 12, value.bookingFromCity);
        bindString(stmt, 13, value.bookingRouteName);
        bindString(stmt, 14, value.seatBookingType);
      }
    };
    this.__insertionAdapterOfRouteDetail = new EntityInsertionAdapter<ScheduleResponse.RouteDetail>(__db) {
      @Override
      protected String createQuery() {
        // Twenty-eight columns; RouteSelectPosition, index 27, is the value getByPosition later
        // filters on.
        return "INSERT OR ABORT INTO `BusScheduleDetail` (`id`,`routeTimeID`,`routeID`,`routeTime`,`routeName`,`busNo`,`startTime`,`orderBy`,`routeCompanyID`,`busID`,`currentKM`,`rTScheduleCode`,`isStopBooking`,`RM_RouteNameDisplay`,`Availability`,`MainTime`,`FromCityToCity`,`AutoDeletePhoneBookMinutes`,`CDH_AutoDeletePhoneTime`,`IsSameDay`,`FromCityID`,`ToCityID`,`FromCity`,`ToCity`,`FareString`,`HubID`,`RouteSelectPosition`,`spinner_adpt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ScheduleResponse.RouteDetail value) {
        stmt.bindLong(1, value.getId());
        bindInteger(stmt, 2, value.getRouteTimeID());
        bindInteger(stmt, 3, value.getRouteID());
        bindString(stmt, 4, value.getRouteTime());
        bindString(stmt, 5, value.getRouteName());
        bindString(stmt, 6, value.getBusNo());
        bindString(stmt, 7, value.getStartTime());
        bindString(stmt, 8, value.getOrderBy());
        bindString(stmt, 9, value.getRouteCompanyID());
        bindString(stmt, 10, value.getBusID());
        bindString(stmt, 11, value.getCurrentKM());
        bindString(stmt, 12, value.getRTScheduleCode());
        bindString(stmt, 13, value.getIsStopBooking());
        bindString(stmt, 14, value.getRMRouteNameDisplay());
        bindString(stmt, 15, value.getAvailability());
        bindString(stmt, 16, value.getMainTime());
        bindString(stmt, 17, value.getFromCityToCity());
        // This column and the next four, plus HubID at index 26, come from primitive getters and
        // are bound with bindLong, so they are never NULL; ROUTE_DETAIL reads them back without a
        // null check.
        stmt.bindLong(18, value.getAutoDeletePhoneBookMinutes());
        stmt.bindLong(19, value.getCDHAutoDeletePhoneTime());
        stmt.bindLong(20, value.getIsSameDay());
        stmt.bindLong(21, value.getFromCityID());
        stmt.bindLong(22, value.getToCityID());
        bindString(stmt, 23, value.getFromCity());
        bindString(stmt, 24, value.getToCity());
        bindString(stmt, 25, value.getFareString());
        stmt.bindLong(26, value.getHubID());
        bindInteger(stmt, 27, value.getRouteSelectPosition());
        bindString(stmt, 28, value.getSpinnerAdpt());
      }
    };
    this.__insertionAdapterOfCustomerRecord = new EntityInsertionAdapter<CustomerRecord>(__db) {
      @Override
      protected String createQuery() {
        // Here id is the last column, so its nullif placeholder is index 6 and the five text
        // values take indexes 1 to 5.
        return "INSERT OR ABORT INTO `RecentSearchDetail` (`FROM_ID`,`TO_ID`,`FROM_CITY`,`TO_CITY`,`DATE`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CustomerRecord value) {
        // A recent search rides in CustomerRecord: name and address hold the two city ids, city
        // and state the two city names, country the journey date.
        bindString(stmt, 1, value.getName());
        bindString(stmt, 2, value.getAddress());
        bindString(stmt, 3, value.getCity());
        bindString(stmt, 4, value.getState());
        bindString(stmt, 5, value.getCountry());
        stmt.bindLong(6, value.getCustomerId());
      }
    };
    this.__insertionAdapterOfCityRoute = new EntityInsertionAdapter<CityRouteResponse.CityRoute>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `MainRouteListData` (`id`,`mainRouteID`,`cityName`,`fromCityID`,`toCityID`,`fromCityName`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CityRouteResponse.CityRoute value) {
        stmt.bindLong(1, value.getId());
        bindInteger(stmt, 2, value.getMainRouteID());
        bindString(stmt, 3, value.getCityName());
        bindInteger(stmt, 4, value.getFromCityID());
        bindInteger(stmt, 5, value.getToCityID());
        bindString(stmt, 6, value.getFromCityName());
      }
    };
    this.__insertionAdapterOfDriverConductorItem = new EntityInsertionAdapter<DriverPickupResponse.DriverConductorItem>(__db) {
      @Override
      protected String createQuery() {
        // driverConductorID, index 2, is the key that getDriverRowId returns and that getPhone,
        // getDriverName and getConductorName match on.
        return "INSERT OR ABORT INTO `DriverConductorDetail` (`id`,`driverConductorID`,`driverName`,`conductorName`,`dCMContactNo`,`dCMContactNo1`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DriverPickupResponse.DriverConductorItem value) {
        stmt.bindLong(1, value.getId());
        bindInteger(stmt, 2, value.getDriverConductorID());
        bindString(stmt, 3, value.getDriverName());
        bindString(stmt, 4, value.getConductorName());
        bindString(stmt, 5, value.getDCMContactNo());
        bindString(stmt, 6, value.getDCMContactNo1());
      }
    };
    this.__insertionAdapterOfPickupManItem = new EntityInsertionAdapter<DriverPickupResponse.PickupManItem>(__db) {
      @Override
      protected String createQuery() {
        // Only pickUpManPhoneNo1 is ever read back, by getPickupManPhoneByName and
        // getPickupManPhones; pickUpManPhoneNo2 is only stored.
        return "INSERT OR ABORT INTO `PickUpManDetail` (`id`,`pickUpManID`,`pickUpManName`,`pickUpManPhoneNo1`,`pickUpManPhoneNo2`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DriverPickupResponse.PickupManItem value) {
        stmt.bindLong(1, value.getId());
        bindInteger(stmt, 2, value.getPickUpManID());
        bindString(stmt, 3, value.getPickUpManName());
        bindString(stmt, 4, value.getPickUpManPhoneNo1());
        bindString(stmt, 5, value.getPickUpManPhoneNo2());
      }
    };
    // Each DELETE without a WHERE clause empties its whole table; the notification statement's
    // autoId is bound per call in deleteNotification.
    this.__preparedStmtOfDeleteAllCityDetails = sharedStatement(__db, "DELETE FROM ToCityDetail");
    this.__preparedStmtOfDeleteAllBusNoDetails = sharedStatement(__db, "DELETE FROM BusNoDetail");
    this.__preparedStmtOfDeleteAllBookingData = sharedStatement(__db, "DELETE FROM BookingDetail");
    this.__preparedStmtOfClearSeatBookings = sharedStatement(__db, "DELETE FROM BookingReportDetail");
    this.__preparedStmtOfDeleteSchedules = sharedStatement(__db, "DELETE FROM BusScheduleDetail");
    this.__preparedStmtOfDeleteNotification = sharedStatement(__db, "DELETE FROM Notification WHERE autoId = ?");
    this.__preparedStmtOfDeleteMainRoutes = sharedStatement(__db, "DELETE FROM MainRouteListData");
    this.__preparedStmtOfDeletePickUpMen = sharedStatement(__db, "DELETE FROM PickUpManDetail");
    this.__preparedStmtOfDeleteDriverConductors = sharedStatement(__db, "DELETE FROM DriverConductorDetail");
  }

  /* ----------------------------- ToCityDetail ----------------------------- */

  @Override
  public void insertCityDetails(final List<ToCityDetail> cities) {
    // The whole list goes in one transaction, so one aborting row leaves none of this call's
    // cities stored.
    insert(__insertionAdapterOfToCityDetail, cities);
  }

  @Override
  public void deleteAllCityDetails() {
    execute(__preparedStmtOfDeleteAllCityDetails);
  }

  @Override
  public List<ToCityDetail> getAllCities() {
    // A new zero-argument query per call; query releases it back to Room's pool once the rows are
    // read.
    return query(RoomSQLiteQuery.acquire("SELECT * FROM ToCityDetail", 0), new RowReader<ToCityDetail>() {
      @Override
      public ToCityDetail read(Cursor cursor) {
        final ToCityDetail _item = new ToCityDetail();
        // The id column is read without a null check, as it is the row's key and is always set.
        _item.setId(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
        _item.setCMCityID(readInteger(cursor, "cMCityID"));
        _item.setCMCityName(readString(cursor, "cMCityName"));
        return _item;
      }
    });
  }

  @Override
  public List<String> getCityNames() {
    // A single-column select, so STRING_COLUMN's fixed read of index 0 is this column.
    return query(RoomSQLiteQuery.acquire("SELECT cMCityName FROM ToCityDetail", 0), STRING_COLUMN);
  }

  @Override
  public List<Integer> getCityIds() {
    return query(RoomSQLiteQuery.acquire("SELECT cMCityID FROM ToCityDetail", 0), INTEGER_COLUMN);
  }

  @Override
  public int getIdByName(final String cityName) {
    // An unknown name gives an empty list and firstInt returns 0; if two cities share a name, the
    // first row returned wins.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT cMCityID FROM ToCityDetail WHERE cMCityName = ?", 1);
    bindString(_statement, 1, cityName);
    return firstInt(query(_statement, INTEGER_COLUMN));
  }

  /* ----------------------------- BusNoDetail ----------------------------- */

  @Override
  public void insertBusNoDetails(final List<BusNoDetail> buses) {
    insert(__insertionAdapterOfBusNoDetail, buses);
  }

  @Override
  public void deleteAllBusNoDetails() {
    execute(__preparedStmtOfDeleteAllBusNoDetails);
  }

  @Override
  public List<String> getBusNumbers() {
    return query(RoomSQLiteQuery.acquire("SELECT bMBusNo FROM BusNoDetail", 0), STRING_COLUMN);
  }

  @Override
  public List<BusNoDetail> busNoDetails() {
    // Shares the BUS_NO_DETAIL reader with getBusDetail, so both return identically filled
    // objects.
    return query(RoomSQLiteQuery.acquire("SELECT * FROM BusNoDetail", 0), BUS_NO_DETAIL);
  }

  @Override
  public int getBusIdByNumber(final String busNo) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT bMBusID FROM BusNoDetail WHERE bMBusNo = ?", 1);
    bindString(_statement, 1, busNo);
    return firstInt(query(_statement, INTEGER_COLUMN));
  }

  @Override
  public String getBusNumberById(final int busId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT bMBusNo FROM BusNoDetail WHERE bMBusID = ?", 1);
    // The int id widens to the long that bindLong takes; no null case is possible here.
    _statement.bindLong(1, busId);
    return first(query(_statement, STRING_COLUMN));
  }

  @Override
  public BusNoDetail getBusDetail(final String busNo) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BusNoDetail WHERE bMBusNo = ?", 1);
    bindString(_statement, 1, busNo);
    return first(query(_statement, BUS_NO_DETAIL));
  }

  /* ----------------------------- PickUpManDetail ----------------------------- */

  @Override
  public int getPickupManIdByName(final String name) {
    // Exact name match; 0 when no pickup man has that name or his id is NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT pickUpManID FROM PickUpManDetail WHERE pickUpManName = ?", 1);
    bindString(_statement, 1, name);
    return firstInt(query(_statement, INTEGER_COLUMN));
  }

  @Override
  public String getPickupManNameById(final int pickUpManId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT pickUpManName FROM PickUpManDetail WHERE pickUpManID = ?", 1);
    _statement.bindLong(1, pickUpManId);
    return first(query(_statement, STRING_COLUMN));
  }

  @Override
  public String getPickupManPhoneByName(final String name) {
    // Reads only pickUpManPhoneNo1; null when the name is absent or that phone is NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT pickUpManPhoneNo1 FROM PickUpManDetail WHERE pickUpManName = ?", 1);
    bindString(_statement, 1, name);
    return first(query(_statement, STRING_COLUMN));
  }

  /* ----------------------------- BookingDetail ----------------------------- */

  @Override
  public void insertBookings(final List<BookingEntity> bookings) {
    insert(__insertionAdapterOfBookingEntity, bookings);
  }

  @Override
  public List<BookingEntity> getAllBookings() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM BookingDetail", 0), new RowReader<BookingEntity>() {
      @Override
      public BookingEntity read(Cursor cursor) {
        final BookingEntity _item = new BookingEntity();
        _item.setId(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
        // Read with getInt directly, matching the primitive bindLong used on insert.
        _item.setPassengerId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "PASSENGER_ID")));
        _item.setPassengerName(readString(cursor, "PASSENGER_NAME"));
        _item.setPassengerPhone(readString(cursor, "PASSENGER_PHONE"));
        _item.setSeatDetail(readString(cursor, "SEATLIST"));
        _item.setTotalSeat(readString(cursor, "TOTALSEAT"));
        _item.setTotalAmount(readString(cursor, "TOTALAMOUNT"));
        _item.setPnr(readString(cursor, "PNRNO"));
        _item.setJourneyDate(readString(cursor, "JOURNEYDATE"));
        _item.setRouteName(readString(cursor, "ROUTENAME"));
        return _item;
      }
    });
  }

  @Override
  public void deleteAllBookingData() {
    execute(__preparedStmtOfDeleteAllBookingData);
  }

  /* ----------------------------- BookingReportDetail ----------------------------- */

  @Override
  public void insertSeatBookings(final List<SeatBooking> seatBookings) {
    insert(__insertionAdapterOfSeatBooking, seatBookings);
  }

  @Override
  public List<SeatBooking> getAllSeatBookings() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM BookingReportDetail", 0), new RowReader<SeatBooking>() {
      @Override
      public SeatBooking read(Cursor cursor) {
        final SeatBooking _item = new SeatBooking();
        // Fills public fields in the same order the insertion adapter binds them, so a written row
        // reads back unchanged.
        _item.id = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
        _item.bookingTypeId = readString(cursor, "BookingTypeID");
        _item.bookingPnrNo = readString(cursor, "BookingPNRNo");
        _item.bookingSeatTotal = readString(cursor, "BookingSeatTotal");
        _item.bookingName = readString(cursor, "BookingName");
        _item.bookingPhone = readString(cursor, "BookingPhone");
        _item.bookingSeatDetail = readString(cursor, "BookingSeatDetail");
        _item.bookingType = readString(cursor, "BookingType");
        _item.bookingToCity = readString(cursor, "BookingToCity");
        _item.bookingPickupName = readString(cursor, "BookingPickupName");
        _item.bookingDropupName = readString(cursor, "BookingDropupName");
        _item.bookingFromCity = readString(cursor, "BookingFromCity");
        _item.bookingRouteName = readString(cursor, "BookingRouteName");
        _item.seatBookingType = readString(cursor, "seatBookingType");
        return _item;
      }
    });
  }

  @Override
  public void clearSeatBookings() {
    execute(__preparedStmtOfClearSeatBookings);
  }

  /* ----------------------------- BusScheduleDetail ----------------------------- */

  @Override
  public void insertSchedules(final List<ScheduleResponse.RouteDetail> schedules) {
    insert(__insertionAdapterOfRouteDetail, schedules);
  }

  @Override
  public void deleteSchedules() {
    execute(__preparedStmtOfDeleteSchedules);
  }

  @Override
  public List<ScheduleResponse.RouteDetail> getAll() {
    // Rows come back in whatever order SQLite returns them, since there is no ORDER BY.
    return query(RoomSQLiteQuery.acquire("SELECT * FROM BusScheduleDetail", 0), ROUTE_DETAIL);
  }

  @Override
  public ScheduleResponse.RouteDetail getByPosition(final int routeSelectPosition) {
    // Filters on the stored RouteSelectPosition; if several rows share it the first returned is
    // used, and none gives null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BusScheduleDetail WHERE RouteSelectPosition = ?", 1);
    _statement.bindLong(1, routeSelectPosition);
    return first(query(_statement, ROUTE_DETAIL));
  }

  /* ----------------------------- RecentSearchDetail ----------------------------- */

  @Override
  public void insertRecentSearches(final List<CustomerRecord> searches) {
    insert(__insertionAdapterOfCustomerRecord, searches);
  }

  @Override
  public List<CustomerRecord> getRecentSearch(final int fromId, final int toId) {
    // The two placeholders take fromId then toId; acquire's argument count of 2 must match them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RecentSearchDetail WHERE FROM_ID = ? AND TO_ID = ?", 2);
    _statement.bindLong(1, fromId);
    _statement.bindLong(2, toId);
    return query(_statement, CUSTOMER_RECORD);
  }

  @Override
  public List<CustomerRecord> getAllCustomerRecords() {
    // Reads through the same CUSTOMER_RECORD mapping as getRecentSearch, without a filter.
    return query(RoomSQLiteQuery.acquire("SELECT * FROM RecentSearchDetail", 0), CUSTOMER_RECORD);
  }

  /* ----------------------------- Notification ----------------------------- */

  @Override
  public List<RouteMatrixData> getNotificationsByStatus(final List<String> notificationTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Example: for types ["A", "B"], appendPlaceholders writes "?,?", giving IN (?,?), and the
    // loop binds A at index 1 and B at index 2; acquire is given the list size so the query has
    // room for every argument.
    _stringBuilder.append("SELECT * FROM Notification WHERE COLUMN_NotificationType IN (");
    StringUtil.appendPlaceholders(_stringBuilder, notificationTypes.size());
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), notificationTypes.size());
    for (int _i = 0; _i < notificationTypes.size(); _i++) {
      bindString(_statement, _i + 1, notificationTypes.get(_i));
    }
    return query(_statement, new RowReader<RouteMatrixData>() {
      @Override
      public RouteMatrixData read(Cursor cursor) {
        // The notification list shows title as the heading, label as the body and address as the
        // date and time.
        final RouteMatrixData _item = new RouteMatrixData();
        // The key that deleteNotification takes to remove this one entry.
        _item.setAutoId(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "autoId")));
        _item.setTitle(readString(cursor, "title"));
        _item.setLabel(readString(cursor, "description"));
        _item.setAddress(readString(cursor, "date_time"));
        _item.setType(readString(cursor, "COLUMN_NotificationType"));
        return _item;
      }
    });
  }

  @Override
  public void deleteNotification(final long autoId) {
    // Same shape as execute, but autoId is bound to the shared statement before the transaction;
    // the outer finally returns the statement to the pool even if the delete throws.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotification.acquire();
    _stmt.bindLong(1, autoId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteNotification.release(_stmt);
    }
  }

  @Override
  public void deleteNotificationsByStatus(final List<String> notificationTypes) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Notification WHERE COLUMN_NotificationType IN (");
    StringUtil.appendPlaceholders(_stringBuilder, notificationTypes.size());
    _stringBuilder.append(")");
    // Compiled fresh on each call because the number of placeholders depends on the list size, so
    // no shared statement fits.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    for (int _i = 0; _i < notificationTypes.size(); _i++) {
      bindString(_stmt, _i + 1, notificationTypes.get(_i));
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertNotification(final String title, final String description, final String dateTime, final String notificationType) {
    __db.assertNotSuspendingTransaction();
    // is_read and serial_no are written as 0, and so is the id column; the four placeholders take
    // title, description, date_time and the type, in that order.
    final SupportSQLiteStatement _stmt = __db.compileStatement("INSERT INTO Notification (`id`,`title`,`description`,`is_read`,`date_time`,`serial_no`,`COLUMN_NotificationType`) VALUES (0,?,?,0,?,0,?)");
    bindString(_stmt, 1, title);
    bindString(_stmt, 2, description);
    bindString(_stmt, 3, dateTime);
    bindString(_stmt, 4, notificationType);
    __db.beginTransaction();
    try {
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /* ----------------------------- MainRouteListData ----------------------------- */

  @Override
  public void insertMainRoutes(final List<CityRouteResponse.CityRoute> routes) {
    insert(__insertionAdapterOfCityRoute, routes);
  }

  @Override
  public void deleteMainRoutes() {
    execute(__preparedStmtOfDeleteMainRoutes);
  }

  @Override
  public List<String> getMainRouteNames() {
    return query(RoomSQLiteQuery.acquire("SELECT cityName FROM MainRouteListData", 0), STRING_COLUMN);
  }

  @Override
  public int getMainRouteId(final String cityName) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT mainRouteID FROM MainRouteListData WHERE cityName = ?", 1);
    bindString(_statement, 1, cityName);
    return firstInt(query(_statement, INTEGER_COLUMN));
  }

  @Override
  public void deleteAllMasterData() {
    // The outer transaction wraps both deletes. Each execute's own begin and end nest inside it,
    // so the two tables are emptied together, or, if either delete fails, the whole transaction is
    // rolled back.
    __db.beginTransaction();
    try {
      execute(__preparedStmtOfDeletePickUpMen);
      execute(__preparedStmtOfDeleteDriverConductors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /* ------------------- DriverConductorDetail and PickUpManDetail ------------------- */

  @Override
  public void insertDriverConductors(final List<DriverPickupResponse.DriverConductorItem> driverConductors) {
    // One transaction for the list, as with the other inserts.
    insert(__insertionAdapterOfDriverConductorItem, driverConductors);
  }

  @Override
  public void deleteDriverConductors() {
    execute(__preparedStmtOfDeleteDriverConductors);
  }

  @Override
  public void insertPickupMen(final List<DriverPickupResponse.PickupManItem> pickupMen) {
    insert(__insertionAdapterOfPickupManItem, pickupMen);
  }

  @Override
  public void deletePickupMen() {
    execute(__preparedStmtOfDeletePickUpMen);
  }

  @Override
  public List<String> getDriverNames() {
    // The name, phone and conductor lists come from separate selects of the same table, each with
    // no ORDER BY.
    return query(RoomSQLiteQuery.acquire("SELECT driverName FROM DriverConductorDetail", 0), STRING_COLUMN);
  }

  @Override
  public List<String> getDriverPhones() {
    return query(RoomSQLiteQuery.acquire("SELECT dCMContactNo FROM DriverConductorDetail", 0), STRING_COLUMN);
  }

  @Override
  public List<String> getConductorNames() {
    return query(RoomSQLiteQuery.acquire("SELECT conductorName FROM DriverConductorDetail", 0), STRING_COLUMN);
  }

  @Override
  public int getDriverRowId(final String driverName) {
    // Returns driverConductorID, not the id column; 0 if no driver has that name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT driverConductorID FROM DriverConductorDetail WHERE driverName = ?", 1);
    bindString(_statement, 1, driverName);
    return firstInt(query(_statement, INTEGER_COLUMN));
  }

  @Override
  public int getBusRowId(final String busNo) {
    // Reads driverConductorID from BusNoDetail, not bMBusID, so the value can be passed to the
    // DriverConductorDetail lookups below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT driverConductorID FROM BusNoDetail WHERE bMBusNo = ?", 1);
    bindString(_statement, 1, busNo);
    return firstInt(query(_statement, INTEGER_COLUMN));
  }

  @Override
  public String getPhone(final int driverConductorId) {
    // Only dCMContactNo is read; null when the id is absent.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT dCMContactNo FROM DriverConductorDetail WHERE driverConductorID = ?", 1);
    _statement.bindLong(1, driverConductorId);
    return first(query(_statement, STRING_COLUMN));
  }

  @Override
  public String getDriverName(final int driverConductorId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT driverName FROM DriverConductorDetail WHERE driverConductorID = ?", 1);
    _statement.bindLong(1, driverConductorId);
    return first(query(_statement, STRING_COLUMN));
  }

  @Override
  public String getConductorName(final int driverConductorId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT conductorName FROM DriverConductorDetail WHERE driverConductorID = ?", 1);
    _statement.bindLong(1, driverConductorId);
    return first(query(_statement, STRING_COLUMN));
  }

  @Override
  public List<String> getPickupManNames() {
    return query(RoomSQLiteQuery.acquire("SELECT pickUpManName FROM PickUpManDetail", 0), STRING_COLUMN);
  }

  @Override
  public List<String> getPickupManPhones() {
    return query(RoomSQLiteQuery.acquire("SELECT pickUpManPhoneNo1 FROM PickUpManDetail", 0), STRING_COLUMN);
  }

  // No type converters are needed, as every column is bound and read as a plain string or number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /* ----------------------------- row readers ----------------------------- */

  private interface RowReader<T> {
    /**
     * Maps the cursor's current row to one object; query moves the cursor and calls this once per
     * row, so implementations must not move it.
     */
    T read(Cursor cursor);
  }

  // Reads column 0 by position, so it fits only single-column selects; a NULL value stays null.
  private static final RowReader<String> STRING_COLUMN = new RowReader<String>() {
    @Override
    public String read(Cursor cursor) {
      return cursor.isNull(0) ? null : cursor.getString(0);
    }
  };

  // Like STRING_COLUMN but as an Integer, so a NULL stays null here and firstInt turns it into 0.
  private static final RowReader<Integer> INTEGER_COLUMN = new RowReader<Integer>() {
    @Override
    public Integer read(Cursor cursor) {
      return cursor.isNull(0) ? null : cursor.getInt(0);
    }
  };

  // Looks each column up by name, so it works for SELECT * whatever the column order, and throws
  // if the table lacks one of these columns.
  private static final RowReader<BusNoDetail> BUS_NO_DETAIL = new RowReader<BusNoDetail>() {
    @Override
    public BusNoDetail read(Cursor cursor) {
      final BusNoDetail _item = new BusNoDetail();
      _item.setId(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
      _item.setBMBusID(readInteger(cursor, "bMBusID"));
      _item.setBMBusNo(readString(cursor, "bMBusNo"));
      _item.setDriverConductorID(readInteger(cursor, "driverConductorID"));
      _item.setDriverName(readString(cursor, "driverName"));
      _item.setDriverContactNo(readString(cursor, "driverContactNo"));
      _item.setDriverContactNo1(readString(cursor, "driverContactNo1"));
      _item.setConductorName(readString(cursor, "conductorName"));
      _item.setBMBusInsuranceExpireDate(readString(cursor, "BM_BusInsuranceExpireDate"));
      _item.setBMBusPolicyType(readString(cursor, "BM_BusPolicyType"));
      _item.setBMPolicyNumber(readString(cursor, "BM_PolicyNumber"));
      _item.setBMBusInsurenceFromCompany(readString(cursor, "BM_BusInsurenceFromCompany"));
      _item.setBmTaxExpire(readString(cursor, "bmTaxExpire"));
      _item.setBmTaxExpire2(readString(cursor, "bmTaxExpire2"));
      _item.setBmFitnessExpire(readString(cursor, "bmFitnessExpire"));
      _item.setBmAuthorizationExpire(readString(cursor, "bmAuthorizationExpire"));
      _item.setBmPermitExpire(readString(cursor, "bmPermitExpire"));
      _item.setBmPUCExpire(readString(cursor, "bmPUCExpire"));
      _item.setBmFCValidTo(readString(cursor, "bmFCValidTo"));
      _item.setBmRCExpire(readString(cursor, "bmRCExpire"));
      _item.setBmEnvironmentTaxExpire(readString(cursor, "bmEnvironmentTaxExpire"));
      _item.setBmEngineNumber(readString(cursor, "bmEngineNumber"));
      _item.setBmChassisNumber(readString(cursor, "bmChassisNumber"));
      _item.setBmVehicleTypeID(readString(cursor, "bmVehicleTypeID"));
      _item.setBmVehicleType(readString(cursor, "bmVehicleType"));
      _item.setBmMinMileage(readString(cursor, "bmMinMileage"));
      _item.setBmMaxMileage(readString(cursor, "bmMaxMileage"));
      _item.setBmRegistrationDate(readString(cursor, "bmRegistrationDate"));
      _item.setBmModelNumber(readString(cursor, "bmModelNumber"));
      return _item;
    }
  };

  private static final RowReader<ScheduleResponse.RouteDetail> ROUTE_DETAIL = new RowReader<ScheduleResponse.RouteDetail>() {
    @Override
    public ScheduleResponse.RouteDetail read(Cursor cursor) {
      final ScheduleResponse.RouteDetail _item = new ScheduleResponse.RouteDetail();
      _item.setId(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
      _item.setRouteTimeID(readInteger(cursor, "routeTimeID"));
      _item.setRouteID(readInteger(cursor, "routeID"));
      _item.setRouteTime(readString(cursor, "routeTime"));
      _item.setRouteName(readString(cursor, "routeName"));
      _item.setBusNo(readString(cursor, "busNo"));
      _item.setStartTime(readString(cursor, "startTime"));
      _item.setOrderBy(readString(cursor, "orderBy"));
      _item.setRouteCompanyID(readString(cursor, "routeCompanyID"));
      _item.setBusID(readString(cursor, "busID"));
      _item.setCurrentKM(readString(cursor, "currentKM"));
      _item.setRTScheduleCode(readString(cursor, "rTScheduleCode"));
      _item.setIsStopBooking(readString(cursor, "isStopBooking"));
      _item.setRMRouteNameDisplay(readString(cursor, "RM_RouteNameDisplay"));
      _item.setAvailability(readString(cursor, "Availability"));
      _item.setMainTime(readString(cursor, "MainTime"));
      _item.setFromCityToCity(readString(cursor, "FromCityToCity"));
      // Read without a null check, matching the primitive bindLong columns in the insertion
      // adapter.
      _item.setAutoDeletePhoneBookMinutes(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "AutoDeletePhoneBookMinutes")));
      _item.setCDHAutoDeletePhoneTime(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "CDH_AutoDeletePhoneTime")));
      _item.setIsSameDay(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "IsSameDay")));
      _item.setFromCityID(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "FromCityID")));
      _item.setToCityID(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "ToCityID")));
      _item.setFromCity(readString(cursor, "FromCity"));
      _item.setToCity(readString(cursor, "ToCity"));
      _item.setFareString(readString(cursor, "FareString"));
      _item.setHubID(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "HubID")));
      _item.setRouteSelectPosition(readInteger(cursor, "RouteSelectPosition"));
      _item.setSpinnerAdpt(readString(cursor, "spinner_adpt"));
      return _item;
    }
  };

  // Reverses the insert's column-to-field mapping: FROM_ID back into name, TO_ID into address and
  // so on, so a stored search reads back into the same fields.
  private static final RowReader<CustomerRecord> CUSTOMER_RECORD = new RowReader<CustomerRecord>() {
    @Override
    public CustomerRecord read(Cursor cursor) {
      final CustomerRecord _item = new CustomerRecord();
      _item.setName(readString(cursor, "FROM_ID"));
      _item.setAddress(readString(cursor, "TO_ID"));
      _item.setCity(readString(cursor, "FROM_CITY"));
      _item.setState(readString(cursor, "TO_CITY"));
      _item.setCountry(readString(cursor, "DATE"));
      _item.setCustomerId(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
      return _item;
    }
  };

  /* ----------------------------- helpers ----------------------------- */

  private static SharedSQLiteStatement sharedStatement(RoomDatabase database, final String sql) {
    // Wraps fixed SQL in a SharedSQLiteStatement that Room compiles on first acquire and reuses
    // while no other caller holds it.
    return new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return sql;
      }
    };
  }

  // setTransactionSuccessful is reached only if every row inserts, so an aborting row makes
  // endTransaction roll back the rows this call already wrote. An empty list commits an empty
  // transaction.
  private <T> void insert(EntityInsertionAdapter<T> adapter, List<T> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      adapter.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private void execute(SharedSQLiteStatement statement) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the try, so the outer finally releases only a statement actually handed out.
    final SupportSQLiteStatement _stmt = statement.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }

  // Runs on the calling thread and returns an empty list, never null, when nothing matches. The
  // finally closes the cursor and releases the RoomSQLiteQuery to Room's pool, so the statement
  // must not be reused after this returns.
  private <T> List<T> query(RoomSQLiteQuery statement, RowReader<T> reader) {
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is rather than a copied one; null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      // The capacity is the cursor's row count, so the list never grows while rows are added.
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(reader.read(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  /** The first row's value, or null when the query found no row. */
  private static <T> T first(List<T> rows) {
    return rows.isEmpty() ? null : rows.get(0);
  }

  /** The first row's number, or 0 when the query found no row or a null. */
  private static int firstInt(List<Integer> rows) {
    // Example: getIdByName for a missing city gives an empty list, first returns null, and this
    // returns 0, the same as a city stored with id 0.
    final Integer _value = first(rows);
    return _value == null ? 0 : _value;
  }

  private static String readString(Cursor cursor, String column) {
    // getColumnIndexOrThrow throws IllegalArgumentException when the column is not in the result,
    // rather than returning -1.
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(_index) ? null : cursor.getString(_index);
  }

  private static Integer readInteger(Cursor cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    // The isNull check keeps a NULL column as null instead of reading it as a number.
    return cursor.isNull(_index) ? null : cursor.getInt(_index);
  }

  // Takes SupportSQLiteProgram so it serves both RoomSQLiteQuery arguments and compiled
  // statements; null is bound as SQL NULL, since bindString does not accept null.
  private static void bindString(androidx.sqlite.db.SupportSQLiteProgram program, int index, String value) {
    if (value == null) {
      program.bindNull(index);
    } else {
      program.bindString(index, value);
    }
  }

  // A non-null Integer widens to long; null becomes SQL NULL instead of failing on unboxing.
  private static void bindInteger(androidx.sqlite.db.SupportSQLiteProgram program, int index, Integer value) {
    if (value == null) {
      program.bindNull(index);
    } else {
      program.bindLong(index, value);
    }
  }
}
