/*
 * Relies on Animator calling onAnimationEnd even after a cancel. The canceled flag is set once and
 * never reset, and it stops that final call from overwriting the visibility and tag that a newer
 * fade has set. One listener therefore serves one run of one animator.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Listener of the alpha animator that UtilsKt.animateVisibility starts. While the fade runs, the
 * view's tag holds the visibility the fade is heading for, which animateVisibility reads in place
 * of the view's own; when the fade ends the view gets that visibility and the tag is cleared. A fade
 * cancelled by a newer one leaves view and tag to the newer fade.
 */
public class TagAlphaListener extends AnimatorListenerAdapter {
    public final View view;
    public final int visibility;
    private boolean canceled;

    public TagAlphaListener(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setTag(visibility);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!canceled) {
            // Visibility changes only at the end, so a fading-out view stays visible while its
            // alpha falls.
            view.setVisibility(visibility);
            view.setTag(null);
        }
    }
}
