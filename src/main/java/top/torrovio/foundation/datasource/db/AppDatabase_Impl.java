/*
 * Concrete AppDatabase that Room instantiates. createOpenHelper wraps a RoomOpenHelper whose
 * delegate builds the six tables, drops them on destructive migration, forwards create and open
 * events to registered callbacks and compares each stored table with the expected columns.
 * createInvalidationTracker names the same six tables, so observers hear about writes to them.
 * Each DAO getter builds its implementation once under a lock on this instance and passes it this
 * database. clearAllTables empties every table in one transaction and then compacts the file.
 */
package top.torrovio.foundation.datasource.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import top.torrovio.foundation.datasource.db.dao.DeviceDao;
import top.torrovio.foundation.datasource.db.dao.DeviceDao_Impl;
import top.torrovio.foundation.datasource.db.dao.DeviceTypeDao;
import top.torrovio.foundation.datasource.db.dao.DeviceTypeDao_Impl;
import top.torrovio.foundation.datasource.db.dao.InspectionDao;
import top.torrovio.foundation.datasource.db.dao.InspectionDao_Impl;
import top.torrovio.foundation.datasource.db.dao.MaintainDao;
import top.torrovio.foundation.datasource.db.dao.MaintainDao_Impl;
import top.torrovio.foundation.datasource.db.dao.OfflineDao;
import top.torrovio.foundation.datasource.db.dao.OfflineDao_Impl;
import top.torrovio.foundation.datasource.db.dao.UpdateDao;
import top.torrovio.foundation.datasource.db.dao.UpdateDao_Impl;

/**
 * Room implementation of AppDatabase, version 1. createAllTables holds the schema that the DAO
 * implementations read and write; a stored schema that differs from it fails validation on open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile so a thread that reads it outside the lock sees a fully built
  // object; it stays null until its getter first runs.
  private volatile DeviceDao _deviceDao;

  private volatile DeviceTypeDao _deviceTypeDao;

  private volatile InspectionDao _inspectionDao;

  private volatile MaintainDao _maintainDao;

  private volatile OfflineDao _offlineDao;

  private volatile UpdateDao _updateDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 1 is the schema version compared with the one stored in the file; the two hash strings after
    // the delegate must match the identity hash kept in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // qrCode is the primary key of device_info, so two rows can't share a QR code. Every
        // INTEGER column is NOT NULL, and apart from qrCode the TEXT columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_info` (`qrCode` TEXT NOT NULL, `code` TEXT, `deviceId` INTEGER NOT NULL, `deviceNameCode` TEXT, `deviceParams` TEXT, `deviceTypeId` INTEGER NOT NULL, `image` TEXT, `inspectionGuide` TEXT, `installDate` TEXT, `location` TEXT, `maintainGuide` TEXT, `manufacturer` TEXT, `name` TEXT, `unitType` TEXT, `communityId` INTEGER NOT NULL, PRIMARY KEY(`qrCode`))");
        // device_type is keyed by an id the caller supplies; there is no AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_type` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // inspection and maintain have the same layout; with AUTOINCREMENT, SQLite never reuses an
        // id after a row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inspection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceTypeId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `itemName` TEXT, `itemStatus` INTEGER NOT NULL, `itemStatusName` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `maintain` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceTypeId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `itemName` TEXT, `itemStatus` INTEGER NOT NULL, `itemStatusName` TEXT)");
        // offline_table has 19 columns; flags and states such as isOffLine, dealType and
        // uploadStatus are INTEGER NOT NULL, while imgList and infoItemList are plain TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offline_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dealResult` TEXT, `dealTime` TEXT, `dealType` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `electricity` TEXT, `exceptionDescription` TEXT, `isOffLine` INTEGER NOT NULL, `repairUserId` INTEGER NOT NULL, `temperature` TEXT, `deviceNameCode` TEXT, `location` TEXT, `code` TEXT, `type` INTEGER NOT NULL, `voltage` TEXT, `waterPressure` TEXT, `imgList` TEXT, `infoItemList` TEXT, `uploadStatus` INTEGER NOT NULL)");
        // update_table is keyed by communityId, so it holds at most one row per community; id is
        // NOT NULL but not a key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `update_table` (`communityId` INTEGER NOT NULL, `communityName` TEXT, `id` INTEGER NOT NULL, `isNeedUpdate` INTEGER NOT NULL, `url` TEXT, `status` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`communityId`))");
        // room_master_table keeps the identity hash in the row with id 42; on open Room compares
        // it with the hash passed to RoomOpenHelper to catch a schema change made without a
        // version change.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6cf2009a443f90482616e15e1433b56b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only on destructive migration; Room then calls createAllTables to rebuild the
        // tables empty.
        db.execSQL("DROP TABLE IF EXISTS `device_info`");
        db.execSQL("DROP TABLE IF EXISTS `device_type`");
        db.execSQL("DROP TABLE IF EXISTS `inspection`");
        db.execSQL("DROP TABLE IF EXISTS `maintain`");
        db.execSQL("DROP TABLE IF EXISTS `offline_table`");
        db.execSQL("DROP TABLE IF EXISTS `update_table`");
        // mCallbacks is read into a local once, so the loop walks one list even if the field is
        // replaced meanwhile.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs once, when the database file is first created, after createAllTables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before anything else, so callbacks below already work on an open
        // database.
        mDatabase = db;
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks run in registration order, after tracking is in place.
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops FTS sync triggers before migrating; createAllTables makes no FTS table, so none
        // are expected.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected columns of device_info. Each Column takes name, type affinity, NOT NULL,
        // primary key position (1 for the key, 0 otherwise) and default value; qrCode, for
        // example, is TEXT, NOT NULL and first key column, with no default.
        final HashMap<String, TableInfo.Column> _columnsDeviceInfo = new HashMap<String, TableInfo.Column>(15);
        _columnsDeviceInfo.put("qrCode", new TableInfo.Column("qrCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("deviceNameCode", new TableInfo.Column("deviceNameCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("deviceParams", new TableInfo.Column("deviceParams", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("deviceTypeId", new TableInfo.Column("deviceTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("inspectionGuide", new TableInfo.Column("inspectionGuide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("installDate", new TableInfo.Column("installDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("maintainGuide", new TableInfo.Column("maintainGuide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("unitType", new TableInfo.Column("unitType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("communityId", new TableInfo.Column("communityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so the stored table must have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceInfo = new TableInfo("device_info", _columnsDeviceInfo, _foreignKeysDeviceInfo, _indicesDeviceInfo);
        // TableInfo.read describes the stored table the same way; equals compares columns, foreign
        // keys and indices, so an added, missing or retyped column fails here.
        final TableInfo _existingDeviceInfo = TableInfo.read(db, "device_info");
        if (!_infoDeviceInfo.equals(_existingDeviceInfo)) {
          // Validation stops at the first mismatch and reports both descriptions; later tables are
          // not checked then.
          return new RoomOpenHelper.ValidationResult(false, "device_info(top.torrovio.foundation.datasource.db.entity.DeviceInfo).\n"
                  + " Expected:\n" + _infoDeviceInfo + "\n"
                  + " Found:\n" + _existingDeviceInfo);
        }
        // device_type: id is the one key column.
        final HashMap<String, TableInfo.Column> _columnsDeviceType = new HashMap<String, TableInfo.Column>(2);
        _columnsDeviceType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceType = new TableInfo("device_type", _columnsDeviceType, _foreignKeysDeviceType, _indicesDeviceType);
        final TableInfo _existingDeviceType = TableInfo.read(db, "device_type");
        if (!_infoDeviceType.equals(_existingDeviceType)) {
          return new RoomOpenHelper.ValidationResult(false, "device_type(top.torrovio.foundation.datasource.db.entity.DeviceType).\n"
                  + " Expected:\n" + _infoDeviceType + "\n"
                  + " Found:\n" + _existingDeviceType);
        }
        // inspection: the AUTOINCREMENT id is NOT NULL with key position 1.
        final HashMap<String, TableInfo.Column> _columnsInspection = new HashMap<String, TableInfo.Column>(6);
        _columnsInspection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("deviceTypeId", new TableInfo.Column("deviceTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("itemStatus", new TableInfo.Column("itemStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("itemStatusName", new TableInfo.Column("itemStatusName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInspection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInspection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInspection = new TableInfo("inspection", _columnsInspection, _foreignKeysInspection, _indicesInspection);
        final TableInfo _existingInspection = TableInfo.read(db, "inspection");
        if (!_infoInspection.equals(_existingInspection)) {
          return new RoomOpenHelper.ValidationResult(false, "inspection(top.torrovio.foundation.datasource.db.entity.Inspection).\n"
                  + " Expected:\n" + _infoInspection + "\n"
                  + " Found:\n" + _existingInspection);
        }
        // maintain is checked against the same six columns as inspection.
        final HashMap<String, TableInfo.Column> _columnsMaintain = new HashMap<String, TableInfo.Column>(6);
        _columnsMaintain.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintain.put("deviceTypeId", new TableInfo.Column("deviceTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintain.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintain.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintain.put("itemStatus", new TableInfo.Column("itemStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintain.put("itemStatusName", new TableInfo.Column("itemStatusName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaintain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaintain = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaintain = new TableInfo("maintain", _columnsMaintain, _foreignKeysMaintain, _indicesMaintain);
        final TableInfo _existingMaintain = TableInfo.read(db, "maintain");
        if (!_infoMaintain.equals(_existingMaintain)) {
          return new RoomOpenHelper.ValidationResult(false, "maintain(top.torrovio.foundation.datasource.db.entity.Maintain).\n"
                  + " Expected:\n" + _infoMaintain + "\n"
                  + " Found:\n" + _existingMaintain);
        }
        // offline_table: 19 expected columns matching the CREATE statement above; changing one
        // without the other fails validation on open.
        final HashMap<String, TableInfo.Column> _columnsOfflineTable = new HashMap<String, TableInfo.Column>(19);
        _columnsOfflineTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTable.put("dealResult", new TableInfo.Column("dealResult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTable.put("dealTime", new TableInfo.Column("dealTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTable.put("dealType", new TableInfo.Column("dealType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTable.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTable.put("electricity", new TableInfo.Column("electricity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTable.put("exceptionDescription", new TableInfo.Column("exceptionDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTable.put("isOffLine", new TableInfo.Column("isOffLine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTable.put("repairUserId", new TableInfo.Column("repairUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTable.put("temperature", new TableInfo.Column("temperature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTable.put("deviceNameCode", new TableInfo.Column("deviceNameCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTable.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTable.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTable.put("voltage", new TableInfo.Column("voltage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTable.put("waterPressure", new TableInfo.Column("waterPressure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTable.put("imgList", new TableInfo.Column("imgList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTable.put("infoItemList", new TableInfo.Column("infoItemList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineTable.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineTable = new TableInfo("offline_table", _columnsOfflineTable, _foreignKeysOfflineTable, _indicesOfflineTable);
        final TableInfo _existingOfflineTable = TableInfo.read(db, "offline_table");
        if (!_infoOfflineTable.equals(_existingOfflineTable)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_table(top.torrovio.foundation.datasource.db.entity.OfflineTable).\n"
                  + " Expected:\n" + _infoOfflineTable + "\n"
                  + " Found:\n" + _existingOfflineTable);
        }
        // update_table: communityId is the key, while id is NOT NULL but not part of it.
        final HashMap<String, TableInfo.Column> _columnsUpdateTable = new HashMap<String, TableInfo.Column>(7);
        _columnsUpdateTable.put("communityId", new TableInfo.Column("communityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateTable.put("communityName", new TableInfo.Column("communityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateTable.put("isNeedUpdate", new TableInfo.Column("isNeedUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateTable.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateTable = new TableInfo("update_table", _columnsUpdateTable, _foreignKeysUpdateTable, _indicesUpdateTable);
        final TableInfo _existingUpdateTable = TableInfo.read(db, "update_table");
        if (!_infoUpdateTable.equals(_existingUpdateTable)) {
          return new RoomOpenHelper.ValidationResult(false, "update_table(top.torrovio.foundation.datasource.db.entity.UpdateTable).\n"
                  + " Expected:\n" + _infoUpdateTable + "\n"
                  + " Found:\n" + _existingUpdateTable);
        }
        // Reached only when all six tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6cf2009a443f90482616e15e1433b56b", "6cf2009a443f90482616e15e1433b56b");
    // The helper uses the file name from config, and config's factory chooses the SQLite
    // implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables listed here can be observed; a new table has to be added here, in
    // createAllTables and in onValidateSchema.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_info","device_type","inspection","maintain","offline_table","update_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The six DELETEs commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `device_info`");
      _db.execSQL("DELETE FROM `device_type`");
      _db.execSQL("DELETE FROM `inspection`");
      _db.execSQL("DELETE FROM `maintain`");
      _db.execSQL("DELETE FROM `offline_table`");
      _db.execSQL("DELETE FROM `update_table`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction rolls back if setTransactionSuccessful was not reached, for example when a
      // DELETE throws.
      super.endTransaction();
      // A full checkpoint moves write-ahead log pages into the main file; the cursor is closed at
      // once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // No DAO needs a type converter class.
    return new HashMap<Class<?>, List<Class<?>>>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist for version 1.
    return new ArrayList<Migration>();
  }

  @Override
  public DeviceDao mDeviceDao() {
    // Fast path without locking once the DAO exists.
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      // The second null check inside the lock keeps two threads that both saw null from creating
      // two DAO instances.
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  @Override
  public DeviceTypeDao mDeviceTypeDao() {
    // Same lazy, locked creation as mDeviceDao.
    if (_deviceTypeDao != null) {
      return _deviceTypeDao;
    } else {
      synchronized(this) {
        if(_deviceTypeDao == null) {
          _deviceTypeDao = new DeviceTypeDao_Impl(this);
        }
        return _deviceTypeDao;
      }
    }
  }

  @Override
  public InspectionDao mInspectionDao() {
    // Same lazy, locked creation as mDeviceDao.
    if (_inspectionDao != null) {
      return _inspectionDao;
    } else {
      synchronized(this) {
        if(_inspectionDao == null) {
          _inspectionDao = new InspectionDao_Impl(this);
        }
        return _inspectionDao;
      }
    }
  }

  @Override
  public MaintainDao mMaintainDao() {
    // Same lazy, locked creation as mDeviceDao.
    if (_maintainDao != null) {
      return _maintainDao;
    } else {
      synchronized(this) {
        if(_maintainDao == null) {
          _maintainDao = new MaintainDao_Impl(this);
        }
        return _maintainDao;
      }
    }
  }

  @Override
  public OfflineDao mOfflineDao() {
    // Same lazy, locked creation as mDeviceDao.
    if (_offlineDao != null) {
      return _offlineDao;
    } else {
      synchronized(this) {
        if(_offlineDao == null) {
          _offlineDao = new OfflineDao_Impl(this);
        }
        return _offlineDao;
      }
    }
  }

  @Override
  public UpdateDao mUpdateDao() {
    // Same lazy, locked creation as mDeviceDao.
    if (_updateDao != null) {
      return _updateDao;
    } else {
      synchronized(this) {
        if(_updateDao == null) {
          _updateDao = new UpdateDao_Impl(this);
        }
        return _updateDao;
      }
    }
  }
}
