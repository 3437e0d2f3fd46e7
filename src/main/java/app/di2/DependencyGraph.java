/*
 * Implements DataProvider from a single app.core.AppComponent, building Dagger providers in the
 * constructor. The notifier, validator and DeviceInfoSource providers are wrapped in DoubleCheck,
 * so each object is created on its first get and the same object is returned after that, for this
 * graph only. getConnector returns the app itself, and the notifier and storage factories reach
 * the app through appProvider, so all of them see the same instance.
 */
package app.di2;

import app.calibration.bridge.DeviceInfoSource;
import app.calibration.provider.DataProvider;
import app.contract.CredentialValidator;
import app.contract.Notifier;
import app.core.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

public final class DependencyGraph implements DataProvider {
    public final AppComponent app;
    public Provider<AppComponent> appProvider;
    public Provider<Notifier> notifierProvider;
    public Provider<CredentialValidator> validatorProvider;
    public Provider<DeviceInfoSource> credentialsProvider;

    public DependencyGraph(AppComponent app) {
        this.app = app;
        // The empty module's provider is looked up but never kept.
        EmptyFactory emptyFactory = EmptyFactory.Holder.INSTANCE;
        if ((Object) emptyFactory instanceof DoubleCheck) {
        }
        // A null app stops construction here with this message, before any provider is built.
        Objects.requireNonNull(app, "instance cannot be null");
        // InstanceFactory hands out this exact instance on every get, so the factories below share
        // one app.
        this.appProvider = InstanceFactory.create(app);
        this.notifierProvider = DoubleCheck.provider(new NotifierFactory(this.appProvider));
        // SettingsFactory needs no app, so the shared Holder instance is used; DoubleCheck still
        // keeps one LoginVerifier per graph.
        this.validatorProvider = DoubleCheck.provider(SettingsFactory.Holder.INSTANCE);
        this.credentialsProvider = DoubleCheck.provider(new StorageFactory(this.appProvider));
    }

    @Override
    public Notifier getResults() {
        return this.notifierProvider.get();
    }

    @Override
    public CredentialValidator getCalibrationSource() {
        return this.validatorProvider.get();
    }

    @Override
    public DeviceInfoSource getDeviceInfo() {
        return this.credentialsProvider.get();
    }

    @Override
    public AppComponent getConnector() {
        return this.app;
    }
}
