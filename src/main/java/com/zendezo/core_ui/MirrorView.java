/*
 * Adds no behaviour to View. The three constructors pass straight to View's, so it can be created
 * in code or inflated from XML with attributes and a default style, and MirrorAlphaTransition
 * recognises it by its type.
 */
package com.zendezo.core_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view that stands in a layout for the content of the screen on the other side of a
 * shared-element transition, so that the transition has a target to fade.
 */
public class MirrorView extends View {

    public MirrorView(Context context) {
        super(context);
    }

    public MirrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MirrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
