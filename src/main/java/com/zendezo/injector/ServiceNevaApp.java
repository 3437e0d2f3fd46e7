/*
 * Creates the dependency graph once in onCreate and wraps it in app.di2.AppComponent, together
 * with each feature module or factory built over the same core graph. It then passes the
 * application to that component's inject method. getDependencies hands out this one component,
 * typed as CalibrationComponent, to screens that cast the application context to AppComponent.
 * Before onCreate has run, it returns null.
 */
package com.zendezo.injector;

import android.app.Application;

import app.calibration.provider.CalibrationComponent;
import app.calibration.repository.CalibrationRepositoryImpl;
import app.contract.Notifier;
import app.core.AppComponent;
import app.di.DependencyModule;
import app.di.NoOpModule;
import app.di.main.MainComponent;
import app.di2.DependencyGraph;
import app.di3.NavigatorConfig;
import app.di3.NavigatorModule;
import app.feature.card.module.CardComponentFactory;
import app.feature.card.module.CardModule;
import app.feature.checked.module.ScreenComponentFactory;
import app.feature.checked.module.ScreenModule;
import app.module.PeripheryModule;
import app.navigation2.ScreenProviderImpl;
import app.report.component.ReportComponent;
import app.report.component.ReportModule;
import app.ui.factory.NavigationFactory;
import app.ui.provider.UpdateFactory;

/**
 * The application: builds the one dependency component from its modules when the process starts,
 * and hands it to every screen through getDependencies.
 */
public class ServiceNevaApp extends Application implements AppComponent {
    public Notifier notifier;
    private app.di2.AppComponent dependencies;

    @Override
    public void onCreate() {
        super.onCreate();
        // Every module below receives this same core, so they all share one graph.
        DependencyGraph core = new DependencyGraph(this);
        dependencies = new app.di2.AppComponent(core, new DependencyModule(new NoOpModule(), core),
                new NavigatorModule(new NavigatorConfig(), core), new CardComponentFactory(new CardModule(), core),
                new ScreenComponentFactory(new ScreenModule(), core), new UpdateFactory(core),
                new ReportComponent(core, new ReportModule()), new CalibrationRepositoryImpl(core),
                new MainComponent(core, null), new NavigationFactory(core), new PeripheryModule(core),
                new ScreenProviderImpl(core));
        // Called last, once every module has been constructed and the component assigned.
        dependencies.inject(this);
    }

    @Override
    public CalibrationComponent getDependencies() {
        return dependencies;
    }
}
