/*
 * On a finished write, shows success, hides the update bar and result view, stops the progress
 * helper and hands the file's bookkeeping to a delayed job.
 */
package app.connect.cards

import android.view.View
import android.widget.ProgressBar
import com.zendezo.serviceneva.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnWriteCompleteCoroutine(
    private val fragment: WriteFileCardFragment,
    private val fileName: String
) : DeviceEventListener {

    override suspend fun invoke() {
        fragment.apply {
            statusText.text = "${deviceInfo.name} успешно завершена"
            requireView().findViewById<ProgressBar>(R.id.pbUpdate)
                .visibility = View.INVISIBLE
            resultView.visibility = View.INVISIBLE
            progressHelper.stop()
            // Runs on the fragment's own scope, one second after completion
            scope.launch {
                // invoke returns before this delay ends; if scope is cancelled meanwhile, neither
                // controller call runs.
                delay(1000)
                // markWritten always precedes complete for the same fileName.
                fileWriter.controller().markWritten(fileName)
                fileWriter.controller().complete(fileName)
            }
        }
    }
}
