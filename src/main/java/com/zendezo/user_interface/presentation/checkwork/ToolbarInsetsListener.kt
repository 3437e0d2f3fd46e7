/*
 * Applies window insets to a screen with a collapsing toolbar: the top inset becomes the toolbar's
 * top margin, and the side and bottom insets become the layout's padding.
 */
package com.zendezo.user_interface.presentation.checkwork

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.CollapsingToolbarLayout

class ToolbarInsetsListener(
    private val toolbar: Toolbar,
    private val layout: ConstraintLayout
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Throws ClassCastException unless the toolbar's layout params are
        // CollapsingToolbarLayout.LayoutParams.
        toolbar.layoutParams = (toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams).apply {
            topMargin = insets.systemWindowInsetTop
        }
        // The layout's current top padding is kept because the toolbar margin already covers the
        // top inset.
        layout.setPadding(
            insets.systemWindowInsetLeft,
            layout.paddingTop,
            insets.systemWindowInsetRight,
            insets.systemWindowInsetBottom
        )
        // Insets are returned as received, so other listeners still get them.
        return insets
    }
}
