/*
 * Pushes one progress value to the update bar and status text; toInt() truncates the Double, so
 * 42.9 shows as 42 in both places.
 */
package app.connect.cards

import android.widget.ProgressBar
import com.zendezo.serviceneva.R

class OnProgressCoroutine(
    private val fragment: WriteFileCardFragment,
    private val progress: Double
) : DeviceEventListener {

    override suspend fun invoke() {
        fragment.apply {
            requireView().findViewById<ProgressBar>(R.id.pbUpdate).progress =
                progress.toInt()
            statusText.text = "${deviceInfo.name}: ${progress.toInt()} %"
        }
    }
}
