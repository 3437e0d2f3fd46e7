/*
 * Provider that builds a new EmptyModule on every get; Holder keeps one shared factory, created
 * the first time Holder is used.
 */
package app.di2;

import app.data.EmptyModule;

import javax.inject.Provider;

public final class EmptyFactory implements Provider {

    public static final class Holder {
        public static final EmptyFactory INSTANCE = new EmptyFactory();
    }

    @Override
    public Object get() {
        return new EmptyModule();
    }
}
