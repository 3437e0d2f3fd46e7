/*
 * Supplies the concrete Room database: it builds the open helper, the change tracker and one DAO
 * per accessor, all over four tables at schema version 1. Room passes a DatabaseConfiguration to
 * createOpenHelper, whose delegate creates or drops the tables and checks their live shape in
 * onValidateSchema. On open, the delegate stores the connection and starts invalidation tracking
 * before registered callbacks run. The same four table names appear in the CREATE, DROP,
 * validation, tracker and DELETE statements, so a table added or renamed must change in each.
 * clearAllTables empties everything in one transaction and then checkpoints and compacts the file.
 */
package com.zendezo.repository;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.CalibrationDao;
import app.dao.CalibrationResultDao;
import app.dao.CalibrationResultDaoImpl;
import app.dao.IdentificationDataDao;
import app.dao.IdentificationDataDaoImpl;
import app.dao.ReportCalibrationDataDao;
import app.dao.ReportCalibrationDataDaoImpl;
import app.calibration.db.dao.ReportDataDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each of these four DAO fields starts null and is filled on the first call to its accessor;
  // volatile lets the unlocked fast-path read see an instance fully constructed by another thread.
  public volatile CalibrationResultDao calibrationResultDao;

  public volatile IdentificationDataDao identificationDataDao;

  public volatile ReportCalibrationDataDao reportCalibrationDataDao;

  public volatile CalibrationDao reportDataDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1. The first of the two strings passed after the
    // delegate equals the value createAllTables stores in room_master_table, so the two must be
    // changed together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // CREATE TABLE IF NOT EXISTS does nothing for a table already present, so an existing
        // table with a different shape is left as it is and is caught only by onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CalibrationResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `attr` TEXT NOT NULL, `valueEtalone` REAL NOT NULL, `value` REAL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IdentificationData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `login` TEXT, `name` TEXT, `surName` TEXT, `secondName` TEXT, `organization` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReportCalibrationData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `identificationDataId` INTEGER NOT NULL, `calibrationDataId` INTEGER NOT NULL, `reportId` INTEGER NOT NULL)");
        // Unlike the other three tables, ReportData declares id NOT NULL and omits AUTOINCREMENT,
        // and onValidateSchema mirrors this.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReportData` (`id` INTEGER NOT NULL, `deviceIu` TEXT NOT NULL, `deviceKi` TEXT NOT NULL, `date` INTEGER NOT NULL, `standType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // room_master_table holds a single row with id 42 carrying the identity string; INSERT OR
        // REPLACE overwrites an earlier row with that id instead of failing on the duplicate key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49c2479005d5b0245f9c144fb7419859')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the four tables that createAllTables makes, and IF EXISTS avoids an error when one
        // is already gone; room_master_table is not dropped here.
        _db.execSQL("DROP TABLE IF EXISTS `CalibrationResult`");
        _db.execSQL("DROP TABLE IF EXISTS `IdentificationData`");
        _db.execSQL("DROP TABLE IF EXISTS `ReportCalibrationData`");
        _db.execSQL("DROP TABLE IF EXISTS `ReportData`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // A null mCallbacks skips the loop; otherwise each registered callback's onCreate runs in
        // list order with the new database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker and the callbacks run, so anything they do
        // through this database already sees the opened connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration and removes FTS content sync triggers; none of the four tables
        // declared here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds an expected TableInfo for each table, reads the live one with TableInfo.read, and
      // returns a failed result at the first mismatch, in the order CalibrationResult,
      // IdentificationData, ReportCalibrationData, ReportData. A mismatch in CalibrationResult
      // therefore hides any problem in the later tables.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCalibrationResult = new HashMap<String, TableInfo.Column>(5);
        // These entries must stay in step with the CREATE TABLE in createAllTables(): the third argument is true
        // exactly for NOT NULL columns, and the fourth is 1 only for the primary key id.
        _columnsCalibrationResult.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsCalibrationResult.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsCalibrationResult.put("attr", new TableInfo.Column("attr", "TEXT", true, 0, null, 1));
        _columnsCalibrationResult.put("valueEtalone", new TableInfo.Column("valueEtalone", "REAL", true, 0, null, 1));
        // value is REAL without NOT NULL, so it gets false, while valueEtalone gets true; swapping
        // the two would fail validation against any database created by createAllTables.
        _columnsCalibrationResult.put("value", new TableInfo.Column("value", "REAL", false, 0, null, 1));
        // Empty sets, because the expected schema declares no foreign keys or indices for this
        // table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalibrationResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalibrationResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalibrationResult = new TableInfo("CalibrationResult", _columnsCalibrationResult, _foreignKeysCalibrationResult, _indicesCalibrationResult);
        final TableInfo _existingCalibrationResult = TableInfo.read(_db, "CalibrationResult");
        // The comparison fails when the live table differs, for example when a column is missing,
        // retyped or has changed nullability; the message then prints both the expected and the
        // found table.
        if (! _infoCalibrationResult.equals(_existingCalibrationResult)) {
          return new RoomOpenHelper.ValidationResult(false, "CalibrationResult(com.zendezo.core.entities.CalibrationResult).\n"
                  + " Expected:\n" + _infoCalibrationResult + "\n"
                  + " Found:\n" + _existingCalibrationResult);
        }
        final HashMap<String, TableInfo.Column> _columnsIdentificationData = new HashMap<String, TableInfo.Column>(6);
        // Every IdentificationData column is nullable, id included, matching the CREATE TABLE,
        // where none is marked NOT NULL.
        _columnsIdentificationData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsIdentificationData.put("login", new TableInfo.Column("login", "TEXT", false, 0, null, 1));
        _columnsIdentificationData.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsIdentificationData.put("surName", new TableInfo.Column("surName", "TEXT", false, 0, null, 1));
        _columnsIdentificationData.put("secondName", new TableInfo.Column("secondName", "TEXT", false, 0, null, 1));
        _columnsIdentificationData.put("organization", new TableInfo.Column("organization", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIdentificationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIdentificationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIdentificationData = new TableInfo("IdentificationData", _columnsIdentificationData, _foreignKeysIdentificationData, _indicesIdentificationData);
        final TableInfo _existingIdentificationData = TableInfo.read(_db, "IdentificationData");
        if (! _infoIdentificationData.equals(_existingIdentificationData)) {
          return new RoomOpenHelper.ValidationResult(false, "IdentificationData(com.zendezo.core.entities.IdentificationData).\n"
                  + " Expected:\n" + _infoIdentificationData + "\n"
                  + " Found:\n" + _existingIdentificationData);
        }
        final HashMap<String, TableInfo.Column> _columnsReportCalibrationData = new HashMap<String, TableInfo.Column>(4);
        _columnsReportCalibrationData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        // The three link columns are NOT NULL integers, but no foreign key ties them to the other
        // tables, so the database does not check that the ids they hold exist.
        _columnsReportCalibrationData.put("identificationDataId", new TableInfo.Column("identificationDataId", "INTEGER", true, 0, null, 1));
        _columnsReportCalibrationData.put("calibrationDataId", new TableInfo.Column("calibrationDataId", "INTEGER", true, 0, null, 1));
        _columnsReportCalibrationData.put("reportId", new TableInfo.Column("reportId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportCalibrationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportCalibrationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportCalibrationData = new TableInfo("ReportCalibrationData", _columnsReportCalibrationData, _foreignKeysReportCalibrationData, _indicesReportCalibrationData);
        final TableInfo _existingReportCalibrationData = TableInfo.read(_db, "ReportCalibrationData");
        if (! _infoReportCalibrationData.equals(_existingReportCalibrationData)) {
          return new RoomOpenHelper.ValidationResult(false, "ReportCalibrationData(com.zendezo.core.entities.ReportCalibrationData).\n"
                  + " Expected:\n" + _infoReportCalibrationData + "\n"
                  + " Found:\n" + _existingReportCalibrationData);
        }
        final HashMap<String, TableInfo.Column> _columnsReportData = new HashMap<String, TableInfo.Column>(5);
        _columnsReportData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsReportData.put("deviceIu", new TableInfo.Column("deviceIu", "TEXT", true, 0, null, 1));
        _columnsReportData.put("deviceKi", new TableInfo.Column("deviceKi", "TEXT", true, 0, null, 1));
        _columnsReportData.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsReportData.put("standType", new TableInfo.Column("standType", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportData = new TableInfo("ReportData", _columnsReportData, _foreignKeysReportData, _indicesReportData);
        final TableInfo _existingReportData = TableInfo.read(_db, "ReportData");
        if (! _infoReportData.equals(_existingReportData)) {
          return new RoomOpenHelper.ValidationResult(false, "ReportData(com.zendezo.core.entities.ReportData).\n"
                  + " Expected:\n" + _infoReportData + "\n"
                  + " Found:\n" + _existingReportData);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "49c2479005d5b0245f9c144fb7419859", "c062a2c7eb70b08c01763025049a1052");
    final Context _context = config.context;
    final String _name = config.name;
    // The context check runs after the callback is built but before the factory is called, so a
    // null context throws IllegalArgumentException before any helper exists.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The helper gets the configured name and the callback above; config.sqliteOpenHelperFactory
    // picks the concrete helper, and the delegate's create, validate and open steps run when that
    // helper opens the database.
    final SupportSQLiteOpenHelper.Configuration _configuration = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_configuration);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist. The table names passed below must match the four created in
    // createAllTables().
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CalibrationResult","IdentificationData","ReportCalibrationData","ReportData");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, so callers must run this blocking clear on a
    // background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All four DELETEs share one transaction: if any of them throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back, leaving every table unchanged. With no foreign keys
    // declared, the order of the deletes has no effect.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CalibrationResult`");
      _db.execSQL("DELETE FROM `IdentificationData`");
      _db.execSQL("DELETE FROM `ReportCalibrationData`");
      _db.execSQL("DELETE FROM `ReportData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after endTransaction whether or not the deletes succeeded; the cursor
      // the query returns is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when clearAllTables is called from inside another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The fast path returns the cached DAO without locking; otherwise it locks on this database and
  // checks again, so two threads racing here still end up sharing one CalibrationResultDaoImpl
  // bound to this database.
  @Override
  public CalibrationResultDao calibrationResultDao() {
    if (calibrationResultDao != null) {
      return calibrationResultDao;
    } else {
      synchronized(this) {
        if(calibrationResultDao == null) {
          calibrationResultDao = new CalibrationResultDaoImpl(this);
        }
        return calibrationResultDao;
      }
    }
  }

  // Same double-checked creation, yielding a single IdentificationDataDaoImpl per database
  // instance.
  @Override
  public IdentificationDataDao identificationDataDao() {
    if (identificationDataDao != null) {
      return identificationDataDao;
    } else {
      synchronized(this) {
        if(identificationDataDao == null) {
          identificationDataDao = new IdentificationDataDaoImpl(this);
        }
        return identificationDataDao;
      }
    }
  }

  @Override
  public ReportCalibrationDataDao reportCalibrationDataDao() {
    if (reportCalibrationDataDao != null) {
      return reportCalibrationDataDao;
    } else {
      synchronized(this) {
        if(reportCalibrationDataDao == null) {
          reportCalibrationDataDao = new ReportCalibrationDataDaoImpl(this);
        }
        return reportCalibrationDataDao;
      }
    }
  }

  // Same lazy pattern; the instance is a ReportDataDaoImpl.
  @Override
  public CalibrationDao reportDataDao() {
    if (reportDataDao != null) {
      return reportDataDao;
    } else {
      synchronized(this) {
        if(reportDataDao == null) {
          reportDataDao = new ReportDataDaoImpl(this);
        }
        return reportDataDao;
      }
    }
  }
}
