/*
 * Prepares a Room insertion adapter that writes a ReportCalibrationData row, linking an
 * identification record, a calibration record and a report by their ids. The constructor stores
 * the database and builds the adapter once. Callers insert through the public adapter field.
 */
package app.dao;

import app.calibration.model.ReportCalibrationData;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReportCalibrationDataDaoImpl implements ReportCalibrationDataDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<ReportCalibrationData> insertionAdapter;

    public ReportCalibrationDataDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<ReportCalibrationData>(database) {
            @Override
            public String createQuery() {
                // OR ABORT fails the insert on any constraint conflict; the four placeholders
                // follow the listed column order.
                return "INSERT OR ABORT INTO `ReportCalibrationData` (`id`,`identificationDataId`,`calibrationDataId`,`reportId`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ReportCalibrationData entity) {
                Long id = entity.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    long longValue = id;
                    statement.bindLong(1, longValue);
                }
                // The three link ids are primitive longs, so they are always bound as numbers and
                // never as NULL.
                long identificationDataId = entity.identificationDataId;
                statement.bindLong(2, identificationDataId);
                long calibrationDataId = entity.calibrationDataId;
                statement.bindLong(3, calibrationDataId);
                long reportId = entity.reportId;
                statement.bindLong(4, reportId);
            }
        };
    }
}
