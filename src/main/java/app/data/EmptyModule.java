/*
 * Class with no members; EmptyFactory returns a new instance on every get.
 */
package app.data;

public final class EmptyModule {
}
