/*
 * Fits a collapsing-toolbar screen to the system window insets. The top inset becomes the
 * toolbar's top margin, and the left, right and bottom insets become padding on the content
 * layout.
 */
package com.zendezo.user_interface.presentation.control

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.CollapsingToolbarLayout

internal class CodeInfoInsetsListener(
    private val toolbar: Toolbar,
    private val layout: ConstraintLayout
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // The cast throws ClassCastException unless the toolbar's parent is a
        // CollapsingToolbarLayout.
        val params = toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        params.topMargin = insets.systemWindowInsetTop
        toolbar.layoutParams = params

        // The top padding keeps its value because the top inset already went to the toolbar
        // margin.
        layout.setPadding(
            insets.systemWindowInsetLeft,
            layout.paddingTop,
            insets.systemWindowInsetRight,
            insets.systemWindowInsetBottom
        )

        return insets
    }

}
