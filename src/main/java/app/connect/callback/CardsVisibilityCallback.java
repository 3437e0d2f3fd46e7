package app.connect.callback;

/**
 * Lets a holder of cards be told to show or hide them.
 */
public interface CardsVisibilityCallback {
    void show();
    void hide();
}
