/*
 * Empty module type, used by CardComponentFactory only in a non-null check.
 */
package app.feature.card.module;

public final class CardModule {
}
