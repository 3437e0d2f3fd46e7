/*
 * Provider that returns a new LoginVerifier on each get; Holder keeps one shared factory instance.
 */
package app.di2;

import app.data.LoginVerifier;

import javax.inject.Provider;

public final class SettingsFactory implements Provider {

    public static final class Holder {
        public static final SettingsFactory INSTANCE = new SettingsFactory();
    }

    @Override
    public Object get() {
        return new LoginVerifier();
    }
}
