/*
 * A class with no members, passed to the DependencyModule constructor.
 */
package app.di;

public final class NoOpModule {
}
