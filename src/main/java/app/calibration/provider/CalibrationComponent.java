/*
 * Merges twelve provider and marker interfaces into one type and declares no members of its own.
 */
package app.calibration.provider;

public interface  CalibrationComponent extends DataProvider, DataModule, DeviceProvider,
        StatusProvider, MarkerProvider, ResultProvider, ServiceProvider, ToolMarker, ReportProvider,
        ErrorProvider, ContextProvider , ProgressProvider
{

}
