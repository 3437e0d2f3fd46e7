/*
 * Routes control-panel clicks by index. Indexes 0 to 2 navigate with the clicked card as a shared
 * element whose name matches the transitionName that ControlPanelFragment sets, and index 3
 * finishes the hosting activity.
 */
package com.zendezo.user_interface.presentation.control

import android.view.View
import androidx.cardview.widget.CardView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.zendezo.serviceneva.R

/**
 * For indexes 0 to 2, target must be a CardView, and for index 3 it must be a
 * ControlPanelFragment; a mismatch throws ClassCastException when the view is clicked.
 */
internal class ControlPanelClickListener(
    private val index: Int,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        // An index outside 0 to 3 makes the click do nothing.
        when (index) {
            0 ->
                Navigation.findNavController(view).navigate(
                    ActionOnlyNavDirections(R.id.action_start_diagnostic),
                    FragmentNavigator.Extras.Builder().addSharedElement(target as CardView, "diagnostic_background").build()
                )

            1 ->
                Navigation.findNavController(view).navigate(
                    ActionOnlyNavDirections(R.id.action_start_initialize),
                    FragmentNavigator.Extras.Builder().addSharedElement(target as CardView, "initialize_background").build()
                )

            2 ->
                Navigation.findNavController(view).navigate(
                    ActionOnlyNavDirections(R.id.action_start_code_info),
                    FragmentNavigator.Extras.Builder().addSharedElement(target as CardView, "code_info_background").build()
                )
            // This closes the whole activity rather than navigating up.
            3 -> {
                (target as ControlPanelFragment).requireActivity().finish()
            }
        }
    }
}
