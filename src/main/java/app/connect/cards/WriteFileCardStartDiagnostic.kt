/*
 * Moves a WriteFileCardFragment into its running state using views it already holds, so it must
 * run after the fragment's view exists, since requireView() throws otherwise.
 */
package app.connect.cards

import android.view.View
import android.widget.ProgressBar
import com.zendezo.serviceneva.R

// Switches the card to its in-progress state when the diagnostic starts.
internal fun WriteFileCardStartDiagnostic(cardFragment: WriteFileCardFragment) = with(cardFragment) {
    statusView.text = "\u0418\u0434\u0435\u0442 ${currentStep.title.lowercase()}, \u043f\u043e\u0434\u043e\u0436\u0434\u0438\u0442\u0435"

    val indicator: ProgressBar = requireView().findViewById(R.id.pbUpdate)
    indicator.visibility = View.VISIBLE
    // Same pbUpdate bar as above, so progress restarts at 0 on the bar just shown.
    val indicator1: ProgressBar = requireView().findViewById(R.id.pbUpdate)
    indicator1.progress = 0

    actionView.visibility = View.INVISIBLE
  }
