package com.zendezo.user_interface.presentation.control

import android.view.View
import androidx.cardview.widget.CardView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.zendezo.serviceneva.R

internal class ControlPanelClickListener(
    private val index: Int,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 ->
                Navigation.findNavController(view).navigate(
                    ActionOnlyNavDirections(R.id.action_start_diagnostic),
                    FragmentNavigatorExtras((target as CardView) to "diagnostic_background")
                )

            1 ->
                Navigation.findNavController(view).navigate(
                    ActionOnlyNavDirections(R.id.action_start_initialize),
                    FragmentNavigatorExtras((target as CardView) to "initialize_background")
                )

            2 ->
                Navigation.findNavController(view).navigate(
                    ActionOnlyNavDirections(R.id.action_start_code_info),
                    FragmentNavigatorExtras((target as CardView) to "code_info_background")
                )
            3 -> {
                (target as ControlPanelFragment).requireActivity().finish()
            }
        }
    }
}
