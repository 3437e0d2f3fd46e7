package app.dao;

/**
 * Data Access Object
 */
public interface ReportCalibrationDataDao {
}
