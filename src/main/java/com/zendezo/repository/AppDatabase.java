/*
 * Abstract Room database whose four abstract accessors hand out DAO instances; AppDatabase_Impl in
 * the same package implements each one lazily and defines the tables and schema checks behind
 * them.
 */
package com.zendezo.repository;

import app.dao.CalibrationDao;
import app.dao.CalibrationResultDao;
import app.dao.IdentificationDataDao;
import app.dao.ReportCalibrationDataDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract CalibrationResultDao calibrationResultDao();
    public abstract IdentificationDataDao identificationDataDao();
    public abstract ReportCalibrationDataDao reportCalibrationDataDao();
    /**
     * Named reportDataDao but typed CalibrationDao; the implementation returns a
     * ReportDataDaoImpl.
     */
    public abstract CalibrationDao reportDataDao();
}
