package app.connect.callback;

/**
 * Tells a holder of cards that a file write starts and that it ends.
 */
public interface CardsVisibilityCallback {
    void onFileWriteStart();
    void onFileWriteEnd();
}
