/*
 * Top-level component that implements ComponentInjector by handing each accessor to one of the
 * twelve provider objects it receives at construction. Every accessor asks its provider again on
 * each call and wraps the answer in Objects.requireNonNull, so a provider that returns null makes
 * the call throw NullPointerException with the message shown instead of passing null on. Field
 * names do not follow provider types: for example, getAttachListener goes to authModule, a
 * DeviceProvider. coreComponent serves getResults, getCalibrationSource, getDeviceInfo,
 * getConnector and inject. Whether repeated calls return the same object depends entirely on the
 * provider behind each field.
 */
package app.di2;

import app.calibration.bridge.ConnectionManager;
import app.calibration.bridge.ContextCallback;
import app.calibration.bridge.DeviceAttachListener;
import app.calibration.bridge.DeviceInfoSource;
import app.calibration.bridge.DeviceLink;
import app.calibration.bridge.ErrorCallback;
import app.calibration.bridge.ProgressListener;
import app.calibration.bridge.ResultMarker;
import app.calibration.bridge.ServiceMarker;
import app.calibration.provider.ContextProvider;
import app.calibration.provider.DataModule;
import app.calibration.provider.DataProvider;
import app.calibration.provider.DeviceProvider;
import app.calibration.provider.ErrorProvider;
import app.calibration.provider.MarkerProvider;
import app.calibration.provider.ProgressProvider;
import app.calibration.provider.ReportProvider;
import app.calibration.provider.ResultProvider;
import app.calibration.provider.ServiceProvider;
import app.calibration.provider.StatusProvider;
import app.calibration.provider.ToolMarker;
import app.contract.CredentialValidator;
import app.contract.Notifier;
import app.contract.RecordRepository;

import com.zendezo.injector.ServiceNevaApp;

import java.util.Objects;

public final class AppComponent implements ComponentInjector {
    public final DataProvider coreComponent;
    public final DataModule dataModule;
    public final DeviceProvider authModule;
    public final StatusProvider deviceModule;
    public final MarkerProvider storageModule;
    public final ResultProvider printerModule;
    public final ServiceProvider networkModule;
    public final ToolMarker settingsModule;
    public final ReportProvider bluetoothModule;
    public final ErrorProvider logModule;
    public final ContextProvider timeModule;
    public final ProgressProvider sessionModule;

    /**
     * At the end of the list the argument order differs from the field order: sessionModule
     * (ProgressProvider) comes before timeModule (ContextProvider). Each is assigned by name
     * below. Because their types differ, a call site that swaps the two fails to compile rather
     * than mixing them up.
     */
    public AppComponent(DataProvider coreComponent, DataModule dataModule,
            DeviceProvider authModule, StatusProvider deviceModule,
            MarkerProvider storageModule, ResultProvider printerModule,
            ServiceProvider networkModule, ToolMarker settingsModule,
            ReportProvider bluetoothModule, ErrorProvider logModule,
            ProgressProvider sessionModule, ContextProvider timeModule) {
        this.coreComponent = coreComponent;
        this.dataModule = dataModule;
        this.authModule = authModule;
        this.deviceModule = deviceModule;
        this.storageModule = storageModule;
        this.printerModule = printerModule;
        this.networkModule = networkModule;
        this.settingsModule = settingsModule;
        this.bluetoothModule = bluetoothModule;
        this.logModule = logModule;
        this.timeModule = timeModule;
        this.sessionModule = sessionModule;
    }

    @Override
    public DeviceAttachListener getAttachListener() {
        // The null check runs at the call, so a missing listener fails here rather than later
        // where the listener is used.
        return Objects.requireNonNull(authModule.getAttachListener(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ServiceMarker getMarker() {
        return Objects.requireNonNull(storageModule.getMarker(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Notifier getResults() {
        // When coreComponent is a DependencyGraph, this is the single ToastNotifier that its
        // DoubleCheck provider caches.
        return Objects.requireNonNull(coreComponent.getResults(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CredentialValidator getCalibrationSource() {
        // The return type is CredentialValidator; through DependencyGraph it is a LoginVerifier
        // that is created once and reused.
        return Objects.requireNonNull(coreComponent.getCalibrationSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DeviceLink getDeviceLink() {
        return Objects.requireNonNull(networkModule.getDeviceLink(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RecordRepository getMeasurementSource() {
        return Objects.requireNonNull(bluetoothModule.getMeasurementSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ErrorCallback getErrorCallback() {
        return Objects.requireNonNull(logModule.getErrorCallback(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DeviceInfoSource getDeviceInfo() {
        // Comes from the same coreComponent as the notifier; through DependencyGraph it is a
        // cached PreferencesStorage.
        return Objects.requireNonNull(coreComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public app.core.AppComponent getConnector() {
        // Returns app.core.AppComponent, a different type from this class despite the same simple
        // name, which is why the name is written out in full.
        return Objects.requireNonNull(coreComponent.getConnector(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ResultMarker getResultMarker() {
        return Objects.requireNonNull(printerModule.getResultMarker(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ConnectionManager getStatusSource() {
        // Returns a ConnectionManager taken from the StatusProvider field deviceModule.
        return Objects.requireNonNull(deviceModule.getStatusSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ProgressListener getProgressListener() {
        return Objects.requireNonNull(sessionModule.getProgressListener(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ContextCallback getContextCallback() {
        return Objects.requireNonNull(timeModule.getContextCallback(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(ServiceNevaApp serviceNevaApp) {
        // Fills the app's notifier field from the same source that getResults uses, so both give
        // one object when that provider caches it. The field is filled only when inject is called,
        // so inject has to run before the app reads notifier.
        serviceNevaApp.notifier = Objects.requireNonNull(coreComponent.getResults(), "Cannot return null from a non-@Nullable component method");
    }
}
