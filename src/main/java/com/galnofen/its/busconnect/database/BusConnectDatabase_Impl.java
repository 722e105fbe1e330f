/*
 * Defines the concrete Room database behind BusConnectDatabase, covering ten tables plus Room's
 * own room_master_table. On open, Room drives the helper built in createOpenHelper: it runs
 * createAllTables for a new file, or the migration hooks for an old one. It checks existing tables
 * with onValidateSchema, then calls onOpen, which stores the connection and starts the
 * invalidation tracker built over the same ten table names. Callers reach data through the single
 * DAO returned by getBusConnectDao. The ten table names are repeated in creation, dropping,
 * tracking, validation and clearing, so adding or removing an entity means editing all five places
 * together.
 */
package com.galnofen.its.busconnect.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.session.BusConnectDao;
import app.session.BusDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final concrete subclass that supplies the DAO, the open helper, the change tracker, the clear
 * operation and the converter list. Its superclass calls these through the overridden hooks rather
 * than callers constructing any of them directly.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BusConnectDatabase_Impl extends BusConnectDatabase {
  // Built on first request and then reused for the life of this database object. It is volatile so
  // a thread that takes the unlocked fast path sees a fully constructed DAO published by another
  // thread, not a half-initialised reference.
  private volatile BusConnectDao busConnectDao;

  // Returns one shared BusDaoImpl per database instance, using double-checked locking so that only
  // the first calls pay for synchronisation.
  @Override
  public BusConnectDao getBusConnectDao() {
    // Fast path: once the field is set, every later call returns it without taking the lock.
    if (busConnectDao != null) {
      return busConnectDao;
    } else {
      synchronized(this) {
        // Second check under the lock. Two threads that both saw null above would otherwise each
        // build a BusDaoImpl, and the second assignment would replace the instance already handed
        // to the first caller, leaving two DAOs bound to one database.
        if(busConnectDao == null) {
          busConnectDao = new BusDaoImpl(this);
        }
        return busConnectDao;
      }
    }
  }

  // Builds the tracker that records which tables a write touched, so that observers of those
  // tables can be told to re-query.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no listed table is treated as standing in for another and no view is
    // followed. The tracker watches exactly the ten base tables named in the array below.
    HashMap<String,String> typeConverters = new HashMap<String,String>(0);
    HashMap<String, Set<String>> autoMigrationSpecs = new HashMap<String,Set<String>>(0);
    // Each name must match a table created in createAllTables. A table left out here would still
    // accept writes, but observers of that table would never be notified of those changes.
    return new InvalidationTracker(this, typeConverters, autoMigrationSpecs, new String[] {"ToCityDetail","BusNoDetail","DriverConductorDetail","PickUpManDetail","BookingDetail","BookingReportDetail","BusScheduleDetail","RecentSearchDetail","Notification","MainRouteListData"});
  }

  // Wraps a RoomOpenHelper around the table definitions below and hands it to the configured
  // SQLite helper factory. The returned helper is what actually opens the file and fires these
  // callbacks.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 9 is the schema version handed to the helper. The two hash strings after the delegate
    // are what RoomOpenHelper compares with the identity row stored in the file. A file at the
    // same version but with a different stored hash is refused rather than opened against tables
    // of an unknown layout.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every statement uses IF NOT EXISTS, so running creation against a file that already
        // holds some of these tables adds only the missing ones and leaves existing tables and
        // their rows untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ToCityDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cMCityID` INTEGER, `cMCityName` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BusNoDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bMBusID` INTEGER, `bMBusNo` TEXT, `driverConductorID` INTEGER, `driverName` TEXT, `driverContactNo` TEXT, `driverContactNo1` TEXT, `conductorName` TEXT, `BM_BusInsuranceExpireDate` TEXT, `BM_BusPolicyType` TEXT, `BM_PolicyNumber` TEXT, `BM_BusInsurenceFromCompany` TEXT, `bmTaxExpire` TEXT, `bmTaxExpire2` TEXT, `bmFitnessExpire` TEXT, `bmAuthorizationExpire` TEXT, `bmPermitExpire` TEXT, `bmPUCExpire` TEXT, `bmFCValidTo` TEXT, `bmRCExpire` TEXT, `bmEnvironmentTaxExpire` TEXT, `bmEngineNumber` TEXT, `bmChassisNumber` TEXT, `bmVehicleTypeID` TEXT, `bmVehicleType` TEXT, `bmMinMileage` TEXT, `bmMaxMileage` TEXT, `bmRegistrationDate` TEXT, `bmModelNumber` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DriverConductorDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `driverConductorID` INTEGER, `driverName` TEXT, `conductorName` TEXT, `dCMContactNo` TEXT, `dCMContactNo1` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PickUpManDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pickUpManID` INTEGER, `pickUpManName` TEXT, `pickUpManPhoneNo1` TEXT, `pickUpManPhoneNo2` TEXT)");
        // PASSENGER_ID is the only NOT NULL column here besides the key, so inserting a booking
        // row with a null passenger id fails with a constraint error while every other field may
        // be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BookingDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PASSENGER_ID` INTEGER NOT NULL, `PASSENGER_NAME` TEXT, `PASSENGER_PHONE` TEXT, `SEATLIST` TEXT, `TOTALSEAT` TEXT, `TOTALAMOUNT` TEXT, `PNRNO` TEXT, `JOURNEYDATE` TEXT, `ROUTENAME` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BookingReportDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `BookingTypeID` TEXT, `BookingPNRNo` TEXT, `BookingSeatTotal` TEXT, `BookingName` TEXT, `BookingPhone` TEXT, `BookingSeatDetail` TEXT, `BookingType` TEXT, `BookingToCity` TEXT, `BookingPickupName` TEXT, `BookingDropupName` TEXT, `BookingFromCity` TEXT, `BookingRouteName` TEXT, `seatBookingType` TEXT)");
        // Six INTEGER columns here are NOT NULL (the two auto-delete values, IsSameDay, both city
        // ids and HubID), while RouteSelectPosition is a nullable INTEGER. The validation map
        // below must keep these flags in step with this statement.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BusScheduleDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `routeTimeID` INTEGER, `routeID` INTEGER, `routeTime` TEXT, `routeName` TEXT, `busNo` TEXT, `startTime` TEXT, `orderBy` TEXT, `routeCompanyID` TEXT, `busID` TEXT, `currentKM` TEXT, `rTScheduleCode` TEXT, `isStopBooking` TEXT, `RM_RouteNameDisplay` TEXT, `Availability` TEXT, `MainTime` TEXT, `FromCityToCity` TEXT, `AutoDeletePhoneBookMinutes` INTEGER NOT NULL, `CDH_AutoDeletePhoneTime` INTEGER NOT NULL, `IsSameDay` INTEGER NOT NULL, `FromCityID` INTEGER NOT NULL, `ToCityID` INTEGER NOT NULL, `FromCity` TEXT, `ToCity` TEXT, `FareString` TEXT, `HubID` INTEGER NOT NULL, `RouteSelectPosition` INTEGER, `spinner_adpt` TEXT)");
        // The key column is declared last here, which is harmless: validation compares columns by
        // name through a map, not by position.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearchDetail` (`FROM_ID` TEXT, `TO_ID` TEXT, `FROM_CITY` TEXT, `TO_CITY` TEXT, `DATE` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // In this table id is required but not unique; autoId is the key. Two notification rows
        // may therefore carry the same id value, each with its own autoId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER NOT NULL, `title` TEXT, `attech_file` TEXT, `big_icon` TEXT, `description` TEXT, `image_banner` TEXT, `is_read` INTEGER NOT NULL, `date_time` TEXT, `serial_no` INTEGER NOT NULL, `COLUMN_NotificationType` TEXT, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MainRouteListData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mainRouteID` INTEGER, `cityName` TEXT, `fromCityID` INTEGER, `toCityID` INTEGER, `fromCityName` TEXT)");
        // Room's bookkeeping table holds the schema identity. It is absent from dropAllTables and
        // clearAllTables, so it survives both.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the single row keyed 42 overwrites a stored hash instead of failing
        // on the existing key. After a destructive rebuild, the file therefore ends up recording
        // the current identity hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '79ea6869c46c9e98cf52faa494f9da2d')");
      }

      // Used by destructive migration: it removes every entity table so that createAllTables can
      // rebuild them empty.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // The drop order is free because none of these tables declares foreign keys, so no table
        // depends on another being dropped first.
        db.execSQL("DROP TABLE IF EXISTS `ToCityDetail`");
        db.execSQL("DROP TABLE IF EXISTS `BusNoDetail`");
        db.execSQL("DROP TABLE IF EXISTS `DriverConductorDetail`");
        db.execSQL("DROP TABLE IF EXISTS `PickUpManDetail`");
        db.execSQL("DROP TABLE IF EXISTS `BookingDetail`");
        db.execSQL("DROP TABLE IF EXISTS `BookingReportDetail`");
        db.execSQL("DROP TABLE IF EXISTS `BusScheduleDetail`");
        db.execSQL("DROP TABLE IF EXISTS `RecentSearchDetail`");
        db.execSQL("DROP TABLE IF EXISTS `Notification`");
        db.execSQL("DROP TABLE IF EXISTS `MainRouteListData`");
        // Registered callbacks are told only after all ten drops have run, so any work they do
        // sees a file with no entity tables.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // RoomOpenHelper has already run createAllTables by the time this fires, so callbacks
      // registered on the builder see the full, empty schema.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Called each time the file is opened, after creation or migration and validation have
      // finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored first, and the tracker initialised second, before any callback
        // runs. A callback that queries through the database then uses this connection with change
        // tracking already in place.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Nothing needs restoring after migration, since no table in this schema is a full-text
      // table with sync triggers.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Removes the triggers Room keeps for full-text tables before migration SQL runs, so that
      // altering or copying tables cannot fire them midway.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // For each of the ten tables, builds the expected layout, reads the real one from the file
      // with TableInfo.read and compares the two, returning at the first mismatch. For example, if
      // an installed BusNoDetail lacked bmModelNumber, its 28 columns would not equal the 29
      // expected, and the result would be false, naming BusNoDetail. Later tables would not be
      // checked. Only when all ten match is a success result returned.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsToCityDetail = new HashMap<String, TableInfo.Column>(3);
        // The Column arguments are name, declared type, the not-null flag, position within the
        // primary key (1 for the sole key column, 0 for none) and the default value (null means
        // none). They must agree with the CREATE statement above, or validation fails on every
        // open.
        _columnsToCityDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsToCityDetail.put("cMCityID", new TableInfo.Column("cMCityID", "INTEGER", false, 0, null, 1));
        _columnsToCityDetail.put("cMCityName", new TableInfo.Column("cMCityName", "TEXT", false, 0, null, 1));
        // Empty foreign-key and index sets mean the expected layout declares neither for this
        // table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysToCityDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToCityDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToCityDetail = new TableInfo("ToCityDetail", _columnsToCityDetail, _foreignKeysToCityDetail, _indicesToCityDetail);
        final TableInfo _existingToCityDetail = TableInfo.read(db, "ToCityDetail");
        // A false result makes the open fail with this text. The text names the table and its
        // mapped class, followed by the expected and found layouts, so the differing column can be
        // read off directly.
        if (! _infoToCityDetail.equals(_existingToCityDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "ToCityDetail(com.galnofen.its.busconnect.api.response.BranchLoginVerifyResponse.ToCityDetail).\n"
                  + " Expected:\n" + _infoToCityDetail + "\n"
                  + " Found:\n" + _existingToCityDetail);
        }
        // The initial capacity equals the column count, 29, counting id. The same holds for every
        // other table's map.
        final HashMap<String, TableInfo.Column> _columnsBusNoDetail = new HashMap<String, TableInfo.Column>(29);
        _columnsBusNoDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBusNoDetail.put("bMBusID", new TableInfo.Column("bMBusID", "INTEGER", false, 0, null, 1));
        _columnsBusNoDetail.put("bMBusNo", new TableInfo.Column("bMBusNo", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("driverConductorID", new TableInfo.Column("driverConductorID", "INTEGER", false, 0, null, 1));
        _columnsBusNoDetail.put("driverName", new TableInfo.Column("driverName", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("driverContactNo", new TableInfo.Column("driverContactNo", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("driverContactNo1", new TableInfo.Column("driverContactNo1", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("conductorName", new TableInfo.Column("conductorName", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("BM_BusInsuranceExpireDate", new TableInfo.Column("BM_BusInsuranceExpireDate", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("BM_BusPolicyType", new TableInfo.Column("BM_BusPolicyType", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("BM_PolicyNumber", new TableInfo.Column("BM_PolicyNumber", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("BM_BusInsurenceFromCompany", new TableInfo.Column("BM_BusInsurenceFromCompany", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("bmTaxExpire", new TableInfo.Column("bmTaxExpire", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("bmTaxExpire2", new TableInfo.Column("bmTaxExpire2", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("bmFitnessExpire", new TableInfo.Column("bmFitnessExpire", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("bmAuthorizationExpire", new TableInfo.Column("bmAuthorizationExpire", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("bmPermitExpire", new TableInfo.Column("bmPermitExpire", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("bmPUCExpire", new TableInfo.Column("bmPUCExpire", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("bmFCValidTo", new TableInfo.Column("bmFCValidTo", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("bmRCExpire", new TableInfo.Column("bmRCExpire", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("bmEnvironmentTaxExpire", new TableInfo.Column("bmEnvironmentTaxExpire", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("bmEngineNumber", new TableInfo.Column("bmEngineNumber", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("bmChassisNumber", new TableInfo.Column("bmChassisNumber", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("bmVehicleTypeID", new TableInfo.Column("bmVehicleTypeID", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("bmVehicleType", new TableInfo.Column("bmVehicleType", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("bmMinMileage", new TableInfo.Column("bmMinMileage", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("bmMaxMileage", new TableInfo.Column("bmMaxMileage", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("bmRegistrationDate", new TableInfo.Column("bmRegistrationDate", "TEXT", false, 0, null, 1));
        _columnsBusNoDetail.put("bmModelNumber", new TableInfo.Column("bmModelNumber", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBusNoDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBusNoDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusNoDetail = new TableInfo("BusNoDetail", _columnsBusNoDetail, _foreignKeysBusNoDetail, _indicesBusNoDetail);
        final TableInfo _existingBusNoDetail = TableInfo.read(db, "BusNoDetail");
        if (! _infoBusNoDetail.equals(_existingBusNoDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "BusNoDetail(com.galnofen.its.busconnect.api.response.BranchLoginVerifyResponse.BusNoDetail).\n"
                  + " Expected:\n" + _infoBusNoDetail + "\n"
                  + " Found:\n" + _existingBusNoDetail);
        }
        // Crew details: a single nullable driverConductorID with names and two contact numbers,
        // all optional apart from the key.
        final HashMap<String, TableInfo.Column> _columnsDriverConductorDetail = new HashMap<String, TableInfo.Column>(6);
        _columnsDriverConductorDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDriverConductorDetail.put("driverConductorID", new TableInfo.Column("driverConductorID", "INTEGER", false, 0, null, 1));
        _columnsDriverConductorDetail.put("driverName", new TableInfo.Column("driverName", "TEXT", false, 0, null, 1));
        _columnsDriverConductorDetail.put("conductorName", new TableInfo.Column("conductorName", "TEXT", false, 0, null, 1));
        _columnsDriverConductorDetail.put("dCMContactNo", new TableInfo.Column("dCMContactNo", "TEXT", false, 0, null, 1));
        _columnsDriverConductorDetail.put("dCMContactNo1", new TableInfo.Column("dCMContactNo1", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDriverConductorDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDriverConductorDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDriverConductorDetail = new TableInfo("DriverConductorDetail", _columnsDriverConductorDetail, _foreignKeysDriverConductorDetail, _indicesDriverConductorDetail);
        final TableInfo _existingDriverConductorDetail = TableInfo.read(db, "DriverConductorDetail");
        if (! _infoDriverConductorDetail.equals(_existingDriverConductorDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "DriverConductorDetail(com.galnofen.its.busconnect.api.response.GetDriverConductorAndPickupManResponse.DriverConductorDetail).\n"
                  + " Expected:\n" + _infoDriverConductorDetail + "\n"
                  + " Found:\n" + _existingDriverConductorDetail);
        }
        // Five columns in all, the key plus four nullable ones, matching the CREATE statement for
        // PickUpManDetail.
        final HashMap<String, TableInfo.Column> _columnsPickUpManDetail = new HashMap<String, TableInfo.Column>(5);
        _columnsPickUpManDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPickUpManDetail.put("pickUpManID", new TableInfo.Column("pickUpManID", "INTEGER", false, 0, null, 1));
        _columnsPickUpManDetail.put("pickUpManName", new TableInfo.Column("pickUpManName", "TEXT", false, 0, null, 1));
        _columnsPickUpManDetail.put("pickUpManPhoneNo1", new TableInfo.Column("pickUpManPhoneNo1", "TEXT", false, 0, null, 1));
        _columnsPickUpManDetail.put("pickUpManPhoneNo2", new TableInfo.Column("pickUpManPhoneNo2", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPickUpManDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPickUpManDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPickUpManDetail = new TableInfo("PickUpManDetail", _columnsPickUpManDetail, _foreignKeysPickUpManDetail, _indicesPickUpManDetail);
        final TableInfo _existingPickUpManDetail = TableInfo.read(db, "PickUpManDetail");
        if (! _infoPickUpManDetail.equals(_existingPickUpManDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "PickUpManDetail(com.galnofen.its.busconnect.api.response.GetDriverConductorAndPickupManResponse.PickUpManDetail).\n"
                  + " Expected:\n" + _infoPickUpManDetail + "\n"
                  + " Found:\n" + _existingPickUpManDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsBookingDetail = new HashMap<String, TableInfo.Column>(10);
        _columnsBookingDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // Here the not-null flag is true while the key position is 0, matching the PASSENGER_ID
        // NOT NULL column that is not part of the key.
        _columnsBookingDetail.put("PASSENGER_ID", new TableInfo.Column("PASSENGER_ID", "INTEGER", true, 0, null, 1));
        _columnsBookingDetail.put("PASSENGER_NAME", new TableInfo.Column("PASSENGER_NAME", "TEXT", false, 0, null, 1));
        _columnsBookingDetail.put("PASSENGER_PHONE", new TableInfo.Column("PASSENGER_PHONE", "TEXT", false, 0, null, 1));
        _columnsBookingDetail.put("SEATLIST", new TableInfo.Column("SEATLIST", "TEXT", false, 0, null, 1));
        _columnsBookingDetail.put("TOTALSEAT", new TableInfo.Column("TOTALSEAT", "TEXT", false, 0, null, 1));
        _columnsBookingDetail.put("TOTALAMOUNT", new TableInfo.Column("TOTALAMOUNT", "TEXT", false, 0, null, 1));
        _columnsBookingDetail.put("PNRNO", new TableInfo.Column("PNRNO", "TEXT", false, 0, null, 1));
        _columnsBookingDetail.put("JOURNEYDATE", new TableInfo.Column("JOURNEYDATE", "TEXT", false, 0, null, 1));
        _columnsBookingDetail.put("ROUTENAME", new TableInfo.Column("ROUTENAME", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookingDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookingDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookingDetail = new TableInfo("BookingDetail", _columnsBookingDetail, _foreignKeysBookingDetail, _indicesBookingDetail);
        final TableInfo _existingBookingDetail = TableInfo.read(db, "BookingDetail");
        if (! _infoBookingDetail.equals(_existingBookingDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "BookingDetail(com.galnofen.its.busconnect.more.BookingInfoBean).\n"
                  + " Expected:\n" + _infoBookingDetail + "\n"
                  + " Found:\n" + _existingBookingDetail);
        }
        // Every column except the key is nullable TEXT, including BookingTypeID and
        // BookingSeatTotal, so numeric-looking values are stored and compared as text.
        final HashMap<String, TableInfo.Column> _columnsBookingReportDetail = new HashMap<String, TableInfo.Column>(14);
        _columnsBookingReportDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBookingReportDetail.put("BookingTypeID", new TableInfo.Column("BookingTypeID", "TEXT", false, 0, null, 1));
        _columnsBookingReportDetail.put("BookingPNRNo", new TableInfo.Column("BookingPNRNo", "TEXT", false, 0, null, 1));
        _columnsBookingReportDetail.put("BookingSeatTotal", new TableInfo.Column("BookingSeatTotal", "TEXT", false, 0, null, 1));
        _columnsBookingReportDetail.put("BookingName", new TableInfo.Column("BookingName", "TEXT", false, 0, null, 1));
        _columnsBookingReportDetail.put("BookingPhone", new TableInfo.Column("BookingPhone", "TEXT", false, 0, null, 1));
        _columnsBookingReportDetail.put("BookingSeatDetail", new TableInfo.Column("BookingSeatDetail", "TEXT", false, 0, null, 1));
        _columnsBookingReportDetail.put("BookingType", new TableInfo.Column("BookingType", "TEXT", false, 0, null, 1));
        _columnsBookingReportDetail.put("BookingToCity", new TableInfo.Column("BookingToCity", "TEXT", false, 0, null, 1));
        _columnsBookingReportDetail.put("BookingPickupName", new TableInfo.Column("BookingPickupName", "TEXT", false, 0, null, 1));
        _columnsBookingReportDetail.put("BookingDropupName", new TableInfo.Column("BookingDropupName", "TEXT", false, 0, null, 1));
        _columnsBookingReportDetail.put("BookingFromCity", new TableInfo.Column("BookingFromCity", "TEXT", false, 0, null, 1));
        _columnsBookingReportDetail.put("BookingRouteName", new TableInfo.Column("BookingRouteName", "TEXT", false, 0, null, 1));
        _columnsBookingReportDetail.put("seatBookingType", new TableInfo.Column("seatBookingType", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookingReportDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookingReportDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookingReportDetail = new TableInfo("BookingReportDetail", _columnsBookingReportDetail, _foreignKeysBookingReportDetail, _indicesBookingReportDetail);
        final TableInfo _existingBookingReportDetail = TableInfo.read(db, "BookingReportDetail");
        if (! _infoBookingReportDetail.equals(_existingBookingReportDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "BookingReportDetail(com.galnofen.its.busconnect.more.BookingReportBean).\n"
                  + " Expected:\n" + _infoBookingReportDetail + "\n"
                  + " Found:\n" + _existingBookingReportDetail);
        }
        // The largest check after BusNoDetail, at 28 columns. It mixes nullable TEXT with the six
        // required INTEGER columns declared in creation.
        final HashMap<String, TableInfo.Column> _columnsBusScheduleDetail = new HashMap<String, TableInfo.Column>(28);
        _columnsBusScheduleDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBusScheduleDetail.put("routeTimeID", new TableInfo.Column("routeTimeID", "INTEGER", false, 0, null, 1));
        _columnsBusScheduleDetail.put("routeID", new TableInfo.Column("routeID", "INTEGER", false, 0, null, 1));
        _columnsBusScheduleDetail.put("routeTime", new TableInfo.Column("routeTime", "TEXT", false, 0, null, 1));
        _columnsBusScheduleDetail.put("routeName", new TableInfo.Column("routeName", "TEXT", false, 0, null, 1));
        _columnsBusScheduleDetail.put("busNo", new TableInfo.Column("busNo", "TEXT", false, 0, null, 1));
        _columnsBusScheduleDetail.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
        _columnsBusScheduleDetail.put("orderBy", new TableInfo.Column("orderBy", "TEXT", false, 0, null, 1));
        _columnsBusScheduleDetail.put("routeCompanyID", new TableInfo.Column("routeCompanyID", "TEXT", false, 0, null, 1));
        _columnsBusScheduleDetail.put("busID", new TableInfo.Column("busID", "TEXT", false, 0, null, 1));
        _columnsBusScheduleDetail.put("currentKM", new TableInfo.Column("currentKM", "TEXT", false, 0, null, 1));
        _columnsBusScheduleDetail.put("rTScheduleCode", new TableInfo.Column("rTScheduleCode", "TEXT", false, 0, null, 1));
        _columnsBusScheduleDetail.put("isStopBooking", new TableInfo.Column("isStopBooking", "TEXT", false, 0, null, 1));
        _columnsBusScheduleDetail.put("RM_RouteNameDisplay", new TableInfo.Column("RM_RouteNameDisplay", "TEXT", false, 0, null, 1));
        _columnsBusScheduleDetail.put("Availability", new TableInfo.Column("Availability", "TEXT", false, 0, null, 1));
        _columnsBusScheduleDetail.put("MainTime", new TableInfo.Column("MainTime", "TEXT", false, 0, null, 1));
        _columnsBusScheduleDetail.put("FromCityToCity", new TableInfo.Column("FromCityToCity", "TEXT", false, 0, null, 1));
        // This and the next four lines, together with HubID, are the six not-null INTEGER columns.
        // Changing any of them to nullable in the entity without a migration makes validation fail
        // here.
        _columnsBusScheduleDetail.put("AutoDeletePhoneBookMinutes", new TableInfo.Column("AutoDeletePhoneBookMinutes", "INTEGER", true, 0, null, 1));
        _columnsBusScheduleDetail.put("CDH_AutoDeletePhoneTime", new TableInfo.Column("CDH_AutoDeletePhoneTime", "INTEGER", true, 0, null, 1));
        _columnsBusScheduleDetail.put("IsSameDay", new TableInfo.Column("IsSameDay", "INTEGER", true, 0, null, 1));
        _columnsBusScheduleDetail.put("FromCityID", new TableInfo.Column("FromCityID", "INTEGER", true, 0, null, 1));
        _columnsBusScheduleDetail.put("ToCityID", new TableInfo.Column("ToCityID", "INTEGER", true, 0, null, 1));
        _columnsBusScheduleDetail.put("FromCity", new TableInfo.Column("FromCity", "TEXT", false, 0, null, 1));
        _columnsBusScheduleDetail.put("ToCity", new TableInfo.Column("ToCity", "TEXT", false, 0, null, 1));
        _columnsBusScheduleDetail.put("FareString", new TableInfo.Column("FareString", "TEXT", false, 0, null, 1));
        _columnsBusScheduleDetail.put("HubID", new TableInfo.Column("HubID", "INTEGER", true, 0, null, 1));
        _columnsBusScheduleDetail.put("RouteSelectPosition", new TableInfo.Column("RouteSelectPosition", "INTEGER", false, 0, null, 1));
        _columnsBusScheduleDetail.put("spinner_adpt", new TableInfo.Column("spinner_adpt", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBusScheduleDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBusScheduleDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusScheduleDetail = new TableInfo("BusScheduleDetail", _columnsBusScheduleDetail, _foreignKeysBusScheduleDetail, _indicesBusScheduleDetail);
        final TableInfo _existingBusScheduleDetail = TableInfo.read(db, "BusScheduleDetail");
        if (! _infoBusScheduleDetail.equals(_existingBusScheduleDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "BusScheduleDetail(com.galnofen.its.busconnect.api.response.Get_BusSchedules_V2Response.Datum).\n"
                  + " Expected:\n" + _infoBusScheduleDetail + "\n"
                  + " Found:\n" + _existingBusScheduleDetail);
        }
        // Six columns, with the key added to the map last.
        final HashMap<String, TableInfo.Column> _columnsRecentSearchDetail = new HashMap<String, TableInfo.Column>(6);
        _columnsRecentSearchDetail.put("FROM_ID", new TableInfo.Column("FROM_ID", "TEXT", false, 0, null, 1));
        _columnsRecentSearchDetail.put("TO_ID", new TableInfo.Column("TO_ID", "TEXT", false, 0, null, 1));
        _columnsRecentSearchDetail.put("FROM_CITY", new TableInfo.Column("FROM_CITY", "TEXT", false, 0, null, 1));
        _columnsRecentSearchDetail.put("TO_CITY", new TableInfo.Column("TO_CITY", "TEXT", false, 0, null, 1));
        _columnsRecentSearchDetail.put("DATE", new TableInfo.Column("DATE", "TEXT", false, 0, null, 1));
        // The key column is inserted into the map last, mirroring its position in the CREATE
        // statement. Since the map is keyed by name, its position has no effect on the comparison.
        _columnsRecentSearchDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearchDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearchDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearchDetail = new TableInfo("RecentSearchDetail", _columnsRecentSearchDetail, _foreignKeysRecentSearchDetail, _indicesRecentSearchDetail);
        final TableInfo _existingRecentSearchDetail = TableInfo.read(db, "RecentSearchDetail");
        if (! _infoRecentSearchDetail.equals(_existingRecentSearchDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentSearchDetail(com.galnofen.its.busconnect.more.RecentSearchBean).\n"
                  + " Expected:\n" + _infoRecentSearchDetail + "\n"
                  + " Found:\n" + _existingRecentSearchDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(11);
        // Required but not part of the key (position 0). The key is autoId, entered below with
        // position 1.
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNotification.put("attech_file", new TableInfo.Column("attech_file", "TEXT", false, 0, null, 1));
        _columnsNotification.put("big_icon", new TableInfo.Column("big_icon", "TEXT", false, 0, null, 1));
        _columnsNotification.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsNotification.put("image_banner", new TableInfo.Column("image_banner", "TEXT", false, 0, null, 1));
        _columnsNotification.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("date_time", new TableInfo.Column("date_time", "TEXT", false, 0, null, 1));
        _columnsNotification.put("serial_no", new TableInfo.Column("serial_no", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("COLUMN_NotificationType", new TableInfo.Column("COLUMN_NotificationType", "TEXT", false, 0, null, 1));
        // autoId carries key position 1, making it the sole primary-key column of Notification,
        // with AUTOINCREMENT from the CREATE statement.
        _columnsNotification.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(db, "Notification");
        if (! _infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "Notification(com.galnofen.its.busconnect.more.NotificationModel).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // Six columns: the key, with city and route fields that are all nullable.
        final HashMap<String, TableInfo.Column> _columnsMainRouteListData = new HashMap<String, TableInfo.Column>(6);
        _columnsMainRouteListData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMainRouteListData.put("mainRouteID", new TableInfo.Column("mainRouteID", "INTEGER", false, 0, null, 1));
        _columnsMainRouteListData.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, 1));
        _columnsMainRouteListData.put("fromCityID", new TableInfo.Column("fromCityID", "INTEGER", false, 0, null, 1));
        _columnsMainRouteListData.put("toCityID", new TableInfo.Column("toCityID", "INTEGER", false, 0, null, 1));
        _columnsMainRouteListData.put("fromCityName", new TableInfo.Column("fromCityName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMainRouteListData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMainRouteListData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMainRouteListData = new TableInfo("MainRouteListData", _columnsMainRouteListData, _foreignKeysMainRouteListData, _indicesMainRouteListData);
        final TableInfo _existingMainRouteListData = TableInfo.read(db, "MainRouteListData");
        if (! _infoMainRouteListData.equals(_existingMainRouteListData)) {
          return new RoomOpenHelper.ValidationResult(false, "MainRouteListData(com.galnofen.its.busconnect.api.response.GetMainRouteList_Response.Datum).\n"
                  + " Expected:\n" + _infoMainRouteListData + "\n"
                  + " Found:\n" + _existingMainRouteListData);
        }
        // Reached only when all ten tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "79ea6869c46c9e98cf52faa494f9da2d", "f6c62a483e19ed9409e83bb6474dadb9");
    // Binds the file name and the open callback. Under the SupportSQLite contract, a null name
    // from the configuration opens an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build();
    // The factory comes from the configuration, so whichever SQLite helper implementation the
    // builder was given is the one that opens the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Empties all ten entity tables in one transaction and then compacts the file. The schema and
  // the identity row in room_master_table stay in place.
  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, unless the builder allowed main-thread queries,
    // because deleting and vacuuming can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begun through the database class rather than on the connection, so its transaction
      // bookkeeping, including the change tracker's setup, runs before the deletes.
      super.beginTransaction();
      // DELETE without a WHERE clause removes the rows but leaves AUTOINCREMENT counters in
      // sqlite_sequence untouched. After clearing a table whose highest id was 5, the next
      // inserted row gets id 6, not 1.
      _db.execSQL("DELETE FROM `ToCityDetail`");
      _db.execSQL("DELETE FROM `BusNoDetail`");
      _db.execSQL("DELETE FROM `DriverConductorDetail`");
      _db.execSQL("DELETE FROM `PickUpManDetail`");
      _db.execSQL("DELETE FROM `BookingDetail`");
      _db.execSQL("DELETE FROM `BookingReportDetail`");
      _db.execSQL("DELETE FROM `BusScheduleDetail`");
      _db.execSQL("DELETE FROM `RecentSearchDetail`");
      _db.execSQL("DELETE FROM `Notification`");
      _db.execSQL("DELETE FROM `MainRouteListData`");
      // Marked successful only if all ten deletes ran. Any exception skips this, and
      // endTransaction then rolls back, leaving every table as it was.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint writes the write-ahead log back into the main file, so the VACUUM that
      // follows works on all the changes. The returned cursor is closed at once because only the
      // side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open,
      // the endTransaction above only closed the nested one, so compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Reports which type converters the DAO needs, so that the database can check at build time that
  // each one was supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The list comes from BusDaoImpl itself, keyed by the DAO interface it implements.
    _typeConvertersMap.put(BusConnectDao.class, BusDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
