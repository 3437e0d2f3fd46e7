/*
 * Has only a private constructor, so null is the only value of this type.
 */
package app.di.main;

/**
 * Marks MainComponent's constructor as the one the component graph calls; no instance is ever
 * made, so callers pass null.
 */
public final class ConstructionMarker {
    private ConstructionMarker() {
    }
}
