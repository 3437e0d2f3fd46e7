package app.dao;

import h.s.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds only the database handle; it defines no insertion adapter.
 */
public final class CalibrationDaoImpl implements CalibrationDao {
    public final f_2 database;

    public CalibrationDaoImpl(f_2 database) {
        this.database = database;
        new AtomicBoolean(false);
    }
}
