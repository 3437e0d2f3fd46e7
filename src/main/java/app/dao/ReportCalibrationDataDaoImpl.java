package app.dao;

import app.calibration.model.ReportCalibrationData;

import h.s.b;
import h.s.f_2;

public final class ReportCalibrationDataDaoImpl implements ReportCalibrationDataDao {
    public final f_2 database;
    public final b<ReportCalibrationData> insertionAdapter;

    public ReportCalibrationDataDaoImpl(f_2 database) {
        this.database = database;
        this.insertionAdapter = new b<ReportCalibrationData>(database) {
            @Override
            public String c() {
                // INSERT OR ABORT: a conflicting row aborts this statement with an error instead
                // of being replaced.
                return "INSERT OR ABORT INTO `ReportCalibrationData` (`id`,`identificationDataId`,`calibrationDataId`,`reportId`) VALUES (?,?,?,?)";
            }

            @Override
            public void a(h.u.a.f.f_2 statement, ReportCalibrationData entity) {
                Long id = entity.id;
                if (id == null) {
                    statement.h.bindNull(1);
                } else {
                    long longValue = id;
                    statement.h.bindLong(1, longValue);
                }
                // The three reference ids are primitive longs, so they are always bound; an unset
                // id is stored as 0, never NULL.
                long identificationDataId = entity.identificationDataId;
                statement.h.bindLong(2, identificationDataId);
                long calibrationDataId = entity.calibrationDataId;
                statement.h.bindLong(3, calibrationDataId);
                long reportId = entity.reportId;
                statement.h.bindLong(4, reportId);
            }
        };
    }
}
