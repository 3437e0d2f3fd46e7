/*
 * Empty module type, used by ScreenComponentFactory only in a non-null check.
 */
package app.feature.checked.module;

public final class ScreenModule {
}
