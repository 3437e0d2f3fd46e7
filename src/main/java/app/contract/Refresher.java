/*
 * Callback contract with a single hook, invoked when loading has finished.
 */
package app.contract;

public interface Refresher {
    void onLoadingComplete();
}
