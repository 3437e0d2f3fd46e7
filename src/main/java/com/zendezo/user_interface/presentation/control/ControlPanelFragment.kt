/*
 * Hosts the main control panel. onCreate checks Bluetooth and sets the fade transitions.
 * onViewCreated adjusts the toolbar and content for system insets and wires three cards and the
 * navigation icon to ControlPanelClickListener. Each card's transitionName equals the
 * shared-element name its listener passes, so the card can animate into the next screen.
 */
package com.zendezo.user_interface.presentation.control

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.transition.Fade
import app.transition.Interpolators
import com.zendezo.serviceneva.R

class ControlPanelFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.control_panel_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the device lacks the Bluetooth LE feature, the adapter is never queried and
        // isBleOff stays false, so no prompt appears.
        val isNoBle = !requireActivity().applicationContext.packageManager.hasSystemFeature(
            PackageManager.FEATURE_BLUETOOTH_LE
        )
        var isBleOff = false
        if (isNoBle.not()) {
            val bluetoothManager =
                requireActivity().applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter = bluetoothManager.adapter
            isBleOff = bluetoothAdapter.isEnabled.not()
        }

        // Only a device with BLE support whose adapter is switched off gets the prompt
        if (isBleOff) {
            // This shows a long toast and then triggers back navigation; the rest of onCreate
            // still runs afterwards.
            Toast.makeText(requireActivity(), "Включите Bluetooth", Toast.LENGTH_LONG).show()
            requireActivity().onBackPressed()
        }


        // The panel fades out over 100 ms when another destination replaces it.
        exitTransition = Fade(Fade.OUT).apply {
            duration = 100L
            interpolator = Interpolators.fastOutLinearIn.value
        }

        // On return, the fade-in waits 75 ms and then lasts 75 ms, so it finishes 150 ms after the
        // transition starts.
        reenterTransition = Fade(Fade.IN).apply {
            duration = 75L
            interpolator = Interpolators.linearOutSlowIn.value
            startDelay = 75L
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val layout = view.findViewById<LinearLayout>(R.id.controlContent)

        val diagnosticCard = view.findViewById<CardView>(R.id.diagnosticCard)
        val initializeCard = view.findViewById<CardView>(R.id.initializeCard)
        val codeInfoCard = view.findViewById<CardView>(R.id.codeInfoCard)

        // The listener goes on the parent rather than on this view, so the cast needs the inflated
        // view to already have a View parent.
        ViewCompat.setOnApplyWindowInsetsListener(
            view.parent as View,
            ControlPanelInsetsListener(toolbar, layout)
        )
        diagnosticCard.transitionName = "diagnostic_background"
        initializeCard.transitionName = "initialize_background"
        codeInfoCard.transitionName = "code_info_background"

        // The index chooses the navigation action, and each card passes itself as the shared
        // element.
        diagnosticCard.setOnClickListener(ControlPanelClickListener(0, diagnosticCard))
        initializeCard.setOnClickListener(ControlPanelClickListener(1, initializeCard))
        codeInfoCard.setOnClickListener(ControlPanelClickListener(2, codeInfoCard))

        // Index 3 with the fragment as target makes the toolbar's navigation icon finish the
        // activity.
        toolbar.setNavigationOnClickListener(ControlPanelClickListener(3, this))
    }

    override fun onDetach() {
        super.onDetach()
    }
}
