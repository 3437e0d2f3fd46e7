/*
 * Empty final class with no state; NavigatorModule keeps a reference to one.
 */
package app.di3;

public final class NavigatorConfig {
}
