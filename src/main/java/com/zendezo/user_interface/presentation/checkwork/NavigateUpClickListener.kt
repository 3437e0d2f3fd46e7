/*
 * Shared click handler that navigates up from the clicked view's NavController; a null view
 * throws.
 */
package com.zendezo.user_interface.presentation.checkwork

import android.view.View
import androidx.navigation.Navigation

object NavigateUpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        Navigation.findNavController(view!!).navigateUp()
    }
}
