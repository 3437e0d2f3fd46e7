/*
 * Applies system window insets to the control panel. The top inset becomes the toolbar's top
 * margin, and the left, right and bottom insets pad the card list.
 */
package com.zendezo.user_interface.presentation.control

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout

internal class ControlPanelInsetsListener(
    private val toolbar: Toolbar,
    private val layout: LinearLayout
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // The cast needs the toolbar to sit directly inside an AppBarLayout; otherwise it throws
        // ClassCastException.
        val params = toolbar.layoutParams as AppBarLayout.LayoutParams
        params.topMargin = insets.systemWindowInsetTop
        toolbar.layoutParams = params

        // The top padding keeps its value because the top inset is already spent on the toolbar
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
