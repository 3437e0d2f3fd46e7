/*
 * Implements CalibrationDao by keeping the Room database it is built with; it declares no queries,
 * so nothing here reads or writes that database.
 */
package app.calibration.db.dao;

import app.dao.CalibrationDao;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds only the database handle; it defines no insertion adapter.
 */
public final class ReportDataDaoImpl implements CalibrationDao {
    public final RoomDatabase db;

    public ReportDataDaoImpl(RoomDatabase database) {
        this.db = database;
        new AtomicBoolean(false);
    }
}
