package app.connect.callback;

/**
 * Lets a holder of cards be told when a file write starts and when it ends.
 */
public interface CardsVisibilityCallback {
    void onFileWriteStart();
    void onFileWriteEnd();
}
