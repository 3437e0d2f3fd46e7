package app.report.component;

/**
 * Holds no state. ReportComponent only requires an instance to exist.
 */
public final class ReportModule {
}
