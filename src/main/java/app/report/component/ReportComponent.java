/*
 * Wires the objects behind getDeviceLink: ModelProvider pulls an AppComponent out of the supplied
 * DataProvider, AppFactory is built on that provider, and DoubleCheck wraps the factory. As a
 * result, the first DeviceLink created is kept and returned on every later call.
 */
package app.report.component;

import app.core.AppComponent;
import app.calibration.bridge.DeviceLink;
import app.calibration.provider.DataProvider;
import app.calibration.provider.ServiceProvider;
import app.main.link.AppFactory;
import app.main.link.AppIntegration;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ReportComponent implements ServiceProvider {
  public Provider<AppComponent> provideWorkbookProvider;

  public Provider<AppIntegration> reportExporterProvider;

  public Provider<DeviceLink> provideReportServiceProvider;

  public ReportComponent(DataProvider contextModule,
      ReportModule appModule) {

    ModelProvider modelProvider = new ModelProvider(contextModule);
    this.provideWorkbookProvider = modelProvider;
    this.reportExporterProvider = new AppFactory(modelProvider);
    // DoubleCheck.provider memoizes the factory, so AppFactory produces at most one instance per
    // ReportComponent.
    this.provideReportServiceProvider = (Provider) DoubleCheck.provider(reportExporterProvider);
  }

  @Override
  public DeviceLink getDeviceLink() {
    return provideReportServiceProvider.get();
  }

  public static class ModelProvider implements Provider {
    public final DataProvider contextModule;

    public ModelProvider(DataProvider contextModule) {
      this.contextModule = contextModule;
    }

    @Override
    public Object get() {
      // The DataProvider is asked again on each get(), and a null connector is turned into a
      // NullPointerException instead of being passed on.
      AppComponent result = contextModule.getConnector();

      if (result != null)
        return result;
      else
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
  }

}
