/*
 * Adds nothing to TagAlphaListener; it only gives fadeVisibility's animator its own listener type
 * with the same constructor.
 */
package app.transition;

import android.view.View;

/**
 * Listener of the alpha animator that UtilsKt.fadeVisibility starts: the same tag handling as
 * TagAlphaListener (target visibility in the view's tag while the fade runs, applied at its end).
 */
public final class TagVisibilityListener extends TagAlphaListener {

    public TagVisibilityListener(View view, int visibility) {
        super(view, visibility);
    }
}
