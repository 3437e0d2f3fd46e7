/*
 * Stateless click handler that navigates up from the clicked view's NavController.
 */
package com.zendezo.user_interface.presentation.control

import android.view.View
import androidx.navigation.Navigation

internal object DiagnosticBackListener : View.OnClickListener {

    override fun onClick(view: View) {
        Navigation.findNavController(view).navigateUp()
    }

}
