package app.transition2;

import android.animation.TimeInterpolator;

import app.core.UtilsKt;
import app.transition.Interpolators;
import app.transition.MirrorAlphaTransition;

import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import k.q.b.g_2;

public final class TransitionsKt {
    /**
     * Only a positive noTransform excludes a view; zero or a negative value excludes nothing. For
     * example, 5 leaves id 5 in the list exactly once, even on repeated calls.
     */
    public static final Transition createTransition(long duration, int noTransform) {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
        transitionSet.setDuration(duration);
        transitionSet.setInterpolator((TimeInterpolator) Interpolators.fastOutSlowIn.getValue());
        UtilsKt.addTransition(transitionSet, new MirrorAlphaTransition());
        UtilsKt.addTransition(transitionSet, new ChangeBounds());
        Transition changeTransform = new ChangeTransform();
        // keep the view with the given id out of the change transform
        if (noTransform > 0) {
            // excludeTarget skips an id already present, which keeps the exclusion list free of
            // duplicates.
            changeTransform.excludeTarget(noTransform, true);
        }
        g_2.d(changeTransform, "ChangeTransform()\n//    …Target(noTransform, true)");
        UtilsKt.addTransition(transitionSet, changeTransform);
        return transitionSet;
    }

}
