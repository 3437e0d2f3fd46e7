package app.transition2;

import android.animation.TimeInterpolator;

import app.calibration.UtilsKt;
import app.transition.Interpolators;
import app.transition.MirrorAlphaTransition;

import h.w.b;
import h.w.c;
import h.w.p;
import h.w.v;

import java.util.ArrayList;

import k.q.b.g_2;

public final class TransitionsKt {
    /**
     * Only a positive noTransform excludes a view; zero or a negative value excludes nothing. For
     * example, 5 leaves id 5 in the list exactly once, even on repeated calls.
     */
    public static final p createTransition(long duration, int noTransform) {
        v transitionSet = new v();
        transitionSet.u0(0);
        transitionSet.i0(duration);
        transitionSet.k0((TimeInterpolator) Interpolators.fastOutSlowIn.getValue());
        UtilsKt.addTransition(transitionSet, (p) new MirrorAlphaTransition());
        UtilsKt.addTransition(transitionSet, (p) new b());
        p changeTransform = (p) new c();
        // keep the view with the given id out of the change transform
        ArrayList<Integer> excludedIds = changeTransform.n;
        if (noTransform > 0) {
            Integer targetId = noTransform;
            if (excludedIds == null) {
                excludedIds = new ArrayList<>();
            }
            // Skipping an id already present keeps the exclusion list free of duplicates.
            if (!excludedIds.contains(targetId)) {
                excludedIds.add(targetId);
            }
        }
        changeTransform.n = excludedIds;
        g_2.d(changeTransform, "ChangeTransform()\n//    …Target(noTransform, true)");
        UtilsKt.addTransition(transitionSet, changeTransform);
        return transitionSet;
    }

}
