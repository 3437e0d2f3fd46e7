/*
 * Prepares a Room insertion adapter that writes a CalibrationResult as one row of the
 * CalibrationResult table. The constructor keeps the database and builds the adapter once. Callers
 * insert through the public adapter field, which uses createQuery for the SQL and bind to fill its
 * five placeholders from the entity's fields.
 */
package app.dao;

import app.calibration.model.CalibrationResult;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CalibrationResultDaoImpl implements CalibrationResultDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<CalibrationResult> insertionAdapter;

    public CalibrationResultDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<CalibrationResult>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes any constraint conflict fail the statement rather than replace a
                // row; placeholders 1 to 5 match the column list in order.
                return "INSERT OR ABORT INTO `CalibrationResult` (`id`,`title`,`attr`,`valueEtalone`,`value`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CalibrationResult entity) {
                Long id = entity.id;
                // Nullable boxed fields are bound as SQL NULL instead of being unboxed, which
                // would throw a NullPointerException.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    long longValue = id;
                    statement.bindLong(1, longValue);
                }
                String title = entity.title;
                if (title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, title);
                }
                String attr = entity.attr;
                if (attr == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, attr);
                }
                // The field etalone is stored in the valueEtalone column and, as a primitive, is
                // always bound directly.
                double etalone = entity.etalone;
                statement.bindDouble(4, etalone);
                Double value = entity.value;
                if (value == null) {
                    statement.bindNull(5);
                } else {
                    double doubleValue = value;
                    statement.bindDouble(5, doubleValue);
                }
            }
        };
    }
}
