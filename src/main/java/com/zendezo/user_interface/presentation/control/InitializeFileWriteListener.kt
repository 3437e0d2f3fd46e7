/*
 * Tracks file writing in the fragment's isWriteFinished flag. The flag is false from a start until
 * the matching end, and each change is launched as a coroutine in fragment.scope.
 */
package com.zendezo.user_interface.presentation.control

import app.connect.callback.CardsVisibilityCallback
import kotlinx.coroutines.launch

internal class InitializeFileWriteListener(
    private val fragment: InitializeFragment
) : CardsVisibilityCallback {

    override fun onFileWriteStart() {
        fragment.scope.launch {
            fragment.isWriteFinished = false
        }
    }

    override fun onFileWriteEnd() {
        fragment.scope.launch {
            fragment.isWriteFinished = true
        }
    }

}
