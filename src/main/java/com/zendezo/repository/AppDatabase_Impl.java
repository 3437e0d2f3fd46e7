package com.zendezo.repository;

import android.content.Context;

import app.dao.CalibrationDao;
import app.dao.CalibrationDaoImpl;
import app.dao.CalibrationResultDao;
import app.dao.CalibrationResultDaoImpl;
import app.dao.IdentificationDataDao;
import app.dao.IdentificationDataDaoImpl;
import app.dao.ReportCalibrationDataDao;
import app.dao.ReportCalibrationDataDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile CalibrationResultDao calibrationResultDao;

  public volatile IdentificationDataDao identificationDataDao;

  public volatile ReportCalibrationDataDao reportCalibrationDataDao;

  public volatile CalibrationDao reportDataDao;

  @Override
  public h.u.a.c e(h.s.a config) {
    // The first string argument equals the identity_hash written into room_master_table below, so
    // changing one without the other leaves them out of step.
    final h.s.g_2 _openCallback = new h.s.g_2(config, new h.s.g_2.a(1) {
      // Creates the four tables and room_master_table. IF NOT EXISTS lets this run on a file that
      // already has them, and INSERT OR REPLACE with fixed id 42 keeps a single hash row.
      @Override
      public void a(h.u.a.b _db) {
        // statements run directly on the underlying framework database
        ((h.u.a.f.a) _db).h.execSQL("CREATE TABLE IF NOT EXISTS `CalibrationResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `attr` TEXT NOT NULL, `valueEtalone` REAL NOT NULL, `value` REAL)");
        ((h.u.a.f.a) _db).h.execSQL("CREATE TABLE IF NOT EXISTS `IdentificationData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `login` TEXT, `name` TEXT, `surName` TEXT, `secondName` TEXT, `organization` TEXT)");
        ((h.u.a.f.a) _db).h.execSQL("CREATE TABLE IF NOT EXISTS `ReportCalibrationData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `identificationDataId` INTEGER NOT NULL, `calibrationDataId` INTEGER NOT NULL, `reportId` INTEGER NOT NULL)");
        ((h.u.a.f.a) _db).h.execSQL("CREATE TABLE IF NOT EXISTS `ReportData` (`id` INTEGER NOT NULL, `deviceIu` TEXT NOT NULL, `deviceKi` TEXT NOT NULL, `date` INTEGER NOT NULL, `standType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        ((h.u.a.f.a) _db).h.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((h.u.a.f.a) _db).h.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49c2479005d5b0245f9c144fb7419859')");
      }

      // Checks each table against the schema declared here, in order, and returns on the first
      // mismatch with both the expected and the found description. Only when all four match does
      // it return true.
      @Override
      public h.s.g_2.b b(h.u.a.b _db) {
        final HashMap<String, h.s.k.c.a> _columnsCalibrationResult = new HashMap<String, h.s.k.c.a>(5);
        // These entries must stay in step with the CREATE TABLE in a(): the third argument is true
        // exactly for NOT NULL columns, and the fourth is 1 only for the primary key id.
        _columnsCalibrationResult.put("id", new h.s.k.c.a("id", "INTEGER", false, 1, null, 1));
        _columnsCalibrationResult.put("title", new h.s.k.c.a("title", "TEXT", true, 0, null, 1));
        _columnsCalibrationResult.put("attr", new h.s.k.c.a("attr", "TEXT", true, 0, null, 1));
        _columnsCalibrationResult.put("valueEtalone", new h.s.k.c.a("valueEtalone", "REAL", true, 0, null, 1));
        // value may be null, unlike valueEtalone, matching the REAL column without NOT NULL.
        _columnsCalibrationResult.put("value", new h.s.k.c.a("value", "REAL", false, 0, null, 1));
        // The CREATE statements declare no foreign keys or indices, so these expected sets are
        // empty. Adding one on either side requires the other as well.
        final HashSet<h.s.k.c.b> _foreignKeysCalibrationResult = new HashSet<h.s.k.c.b>(0);
        final HashSet<h.s.k.c.d> _indicesCalibrationResult = new HashSet<h.s.k.c.d>(0);
        final h.s.k.c _infoCalibrationResult = new h.s.k.c("CalibrationResult", _columnsCalibrationResult, _foreignKeysCalibrationResult, _indicesCalibrationResult);
        // Reads the table's actual structure from the open database to compare against.
        final h.s.k.c _existingCalibrationResult = h.s.k.c.a(_db, "CalibrationResult");
        if (! _infoCalibrationResult.equals(_existingCalibrationResult)) {
          return new h.s.g_2.b(false, "CalibrationResult(com.zendezo.core.entities.CalibrationResult).\n"
                  + " Expected:\n" + _infoCalibrationResult + "\n"
                  + " Found:\n" + _existingCalibrationResult);
        }
        final HashMap<String, h.s.k.c.a> _columnsIdentificationData = new HashMap<String, h.s.k.c.a>(6);
        _columnsIdentificationData.put("id", new h.s.k.c.a("id", "INTEGER", false, 1, null, 1));
        _columnsIdentificationData.put("login", new h.s.k.c.a("login", "TEXT", false, 0, null, 1));
        _columnsIdentificationData.put("name", new h.s.k.c.a("name", "TEXT", false, 0, null, 1));
        _columnsIdentificationData.put("surName", new h.s.k.c.a("surName", "TEXT", false, 0, null, 1));
        _columnsIdentificationData.put("secondName", new h.s.k.c.a("secondName", "TEXT", false, 0, null, 1));
        _columnsIdentificationData.put("organization", new h.s.k.c.a("organization", "TEXT", false, 0, null, 1));
        final HashSet<h.s.k.c.b> _foreignKeysIdentificationData = new HashSet<h.s.k.c.b>(0);
        final HashSet<h.s.k.c.d> _indicesIdentificationData = new HashSet<h.s.k.c.d>(0);
        final h.s.k.c _infoIdentificationData = new h.s.k.c("IdentificationData", _columnsIdentificationData, _foreignKeysIdentificationData, _indicesIdentificationData);
        final h.s.k.c _existingIdentificationData = h.s.k.c.a(_db, "IdentificationData");
        if (! _infoIdentificationData.equals(_existingIdentificationData)) {
          return new h.s.g_2.b(false, "IdentificationData(com.zendezo.core.entities.IdentificationData).\n"
                  + " Expected:\n" + _infoIdentificationData + "\n"
                  + " Found:\n" + _existingIdentificationData);
        }
        final HashMap<String, h.s.k.c.a> _columnsReportCalibrationData = new HashMap<String, h.s.k.c.a>(4);
        _columnsReportCalibrationData.put("id", new h.s.k.c.a("id", "INTEGER", false, 1, null, 1));
        // identificationDataId, calibrationDataId and reportId are plain NOT NULL integers, and no
        // foreign keys link them to the other tables.
        _columnsReportCalibrationData.put("identificationDataId", new h.s.k.c.a("identificationDataId", "INTEGER", true, 0, null, 1));
        _columnsReportCalibrationData.put("calibrationDataId", new h.s.k.c.a("calibrationDataId", "INTEGER", true, 0, null, 1));
        _columnsReportCalibrationData.put("reportId", new h.s.k.c.a("reportId", "INTEGER", true, 0, null, 1));
        final HashSet<h.s.k.c.b> _foreignKeysReportCalibrationData = new HashSet<h.s.k.c.b>(0);
        final HashSet<h.s.k.c.d> _indicesReportCalibrationData = new HashSet<h.s.k.c.d>(0);
        final h.s.k.c _infoReportCalibrationData = new h.s.k.c("ReportCalibrationData", _columnsReportCalibrationData, _foreignKeysReportCalibrationData, _indicesReportCalibrationData);
        final h.s.k.c _existingReportCalibrationData = h.s.k.c.a(_db, "ReportCalibrationData");
        if (! _infoReportCalibrationData.equals(_existingReportCalibrationData)) {
          return new h.s.g_2.b(false, "ReportCalibrationData(com.zendezo.core.entities.ReportCalibrationData).\n"
                  + " Expected:\n" + _infoReportCalibrationData + "\n"
                  + " Found:\n" + _existingReportCalibrationData);
        }
        final HashMap<String, h.s.k.c.a> _columnsReportData = new HashMap<String, h.s.k.c.a>(5);
        // Unlike the other three tables, ReportData declares id NOT NULL without AUTOINCREMENT, so
        // the third argument here is true.
        _columnsReportData.put("id", new h.s.k.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsReportData.put("deviceIu", new h.s.k.c.a("deviceIu", "TEXT", true, 0, null, 1));
        _columnsReportData.put("deviceKi", new h.s.k.c.a("deviceKi", "TEXT", true, 0, null, 1));
        _columnsReportData.put("date", new h.s.k.c.a("date", "INTEGER", true, 0, null, 1));
        _columnsReportData.put("standType", new h.s.k.c.a("standType", "TEXT", true, 0, null, 1));
        final HashSet<h.s.k.c.b> _foreignKeysReportData = new HashSet<h.s.k.c.b>(0);
        final HashSet<h.s.k.c.d> _indicesReportData = new HashSet<h.s.k.c.d>(0);
        final h.s.k.c _infoReportData = new h.s.k.c("ReportData", _columnsReportData, _foreignKeysReportData, _indicesReportData);
        final h.s.k.c _existingReportData = h.s.k.c.a(_db, "ReportData");
        if (! _infoReportData.equals(_existingReportData)) {
          return new h.s.g_2.b(false, "ReportData(com.zendezo.core.entities.ReportData).\n"
                  + " Expected:\n" + _infoReportData + "\n"
                  + " Found:\n" + _existingReportData);
        }
        // All four tables matched.
        return new h.s.g_2.b(true, null);
      }
    }, "49c2479005d5b0245f9c144fb7419859", "c062a2c7eb70b08c01763025049a1052");
    final Context _context = config.b;
    final String _name = config.c;
    // A null context is rejected before any configuration object is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final h.u.a.c.b _configuration = new h.u.a.c.b(_context, _name, _openCallback);
    return config.a.a(_configuration);
  }

  @Override
  public h.s.e_2 d() {
    // No shadow tables or views exist. The table names passed below must match the four created in
    // a().
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new h.s.e_2(this, _shadowTablesMap, _viewTables, "CalibrationResult","IdentificationData","ReportCalibrationData","ReportData");
  }

  // Double-checked lazy creation. The volatile field lets the unsynchronized first read see a
  // fully built DAO, and the re-check under the lock keeps a second thread from creating another
  // instance.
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

  // Same double-checked lazy creation as calibrationResultDao().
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

  // Same double-checked lazy creation as calibrationResultDao().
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

  // Same lazy pattern, but the instance is a CalibrationDaoImpl despite the method name.
  @Override
  public CalibrationDao reportDataDao() {
    if (reportDataDao != null) {
      return reportDataDao;
    } else {
      synchronized(this) {
        if(reportDataDao == null) {
          reportDataDao = new CalibrationDaoImpl(this);
        }
        return reportDataDao;
      }
    }
  }
}
