package app.dao;

import app.calibration.model.CalibrationResult;

import h.s.b;
import h.s.f_2;

public final class CalibrationResultDaoImpl implements CalibrationResultDao {
    public final f_2 database;

    public final b<CalibrationResult> insertionAdapter;

    public CalibrationResultDaoImpl(f_2 database) {
        this.database = database;
        this.insertionAdapter = new b<CalibrationResult>(database) {
            @Override
            public String c() {
                // INSERT OR ABORT: a constraint conflict aborts this statement and raises an error
                // instead of replacing the row.
                return "INSERT OR ABORT INTO `CalibrationResult` (`id`,`title`,`attr`,`valueEtalone`,`value`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void a(h.u.a.f.f_2 statement, CalibrationResult entity) {
                Long id = entity.id;
                if (id == null) {
                    statement.h.bindNull(1);
                } else {
                    long longValue = id;
                    statement.h.bindLong(1, longValue);
                }
                String title = entity.title;
                if (title == null) {
                    statement.h.bindNull(2);
                } else {
                    statement.h.bindString(2, title);
                }
                String attr = entity.attr;
                if (attr == null) {
                    statement.h.bindNull(3);
                } else {
                    statement.h.bindString(3, attr);
                }
                // etalone is primitive, so it is always bound and never stored as NULL; only id,
                // title, attr and value can be.
                double etalone = entity.etalone;
                statement.h.bindDouble(4, etalone);
                Double value = entity.value;
                if (value == null) {
                    statement.h.bindNull(5);
                } else {
                    double doubleValue = value;
                    statement.h.bindDouble(5, doubleValue);
                }
            }
        };
    }
}
