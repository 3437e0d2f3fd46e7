package app.dao;

/**
 * Data Access Object
 */
public interface CalibrationResultDao {
}
