/*
 * Animates alpha only for shared-element pairs in which one side is a MirrorView. Both capture
 * methods record the view's current alpha, and createAnimator picks a direction from which side
 * holds the mirror. A mirror at the end fades out from the start view's alpha, and a real view
 * replacing a mirror fades in from zero. The view is set to its start alpha before the animator is
 * returned, so it does not show its final alpha before the animation begins.
 */
package app.transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import com.zendezo.core_ui.MirrorView;

/**
 * Cross-fades a shared element and its mirror: a MirrorView fades out, and a view that takes the
 * place of a MirrorView fades in to its own alpha. Pairs without a MirrorView are left alone.
 */
public final class MirrorAlphaTransition extends Transition {
    private static final String PROPNAME_ALPHA = "app.transition:MirrorAlphaTransition:alpha";

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        transitionValues.values.put(PROPNAME_ALPHA, transitionValues.view.getAlpha());
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        transitionValues.values.put(PROPNAME_ALPHA, transitionValues.view.getAlpha());
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // A view present in only one scene has no pair, so it gets no animation.
        if (startValues == null || endValues == null) {
            return null;
        }
        View view = endValues.view;
        float startAlpha;
        float endAlpha;
        if (view instanceof MirrorView) {
            startAlpha = (Float) startValues.values.get(PROPNAME_ALPHA);
            endAlpha = 0f;
        } else if (startValues.view instanceof MirrorView) {
            // Example: the start is a mirror and the end view was captured at alpha 0.8, so the
            // view is set to 0 and animates from 0 to 0.8.
            startAlpha = 0f;
            endAlpha = (Float) endValues.values.get(PROPNAME_ALPHA);
        } else {
            return null;
        }
        view.setAlpha(startAlpha);
        return ObjectAnimator.ofFloat(view, View.ALPHA, startAlpha, endAlpha);
    }
}
