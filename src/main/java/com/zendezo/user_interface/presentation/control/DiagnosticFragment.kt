/*
 * Shows firmware upload state for two devices. Dependencies arrive in onAttach and the binding is
 * inflated in onCreateView. onViewCreated then ties each observable field of
 * FirmwareUpdateViewModel to one view through watch, and asks for a pair last. Field changes are
 * pushed onto the main-thread scope, whatever thread raises them. The callbacks live only as long
 * as the view and are removed in onDestroyView. The picked pair is only handed to DeviceLink; no
 * view model call is made here.
 */
package com.zendezo.user_interface.presentation.control

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.calibration.bridge.DeviceLink
import app.core.AppComponent
import app.firmware.update.FirmwareUpdateViewModel
import app.ui.binding4.ProgressBinding
import app.ui.viewmodel.factory.ViewModelFactory
import com.zendezo.serviceneva.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Diagnostic: writes the firmware images to the IU and the KI of a pair chosen in the device picker
 * (FirmwareUpdateViewModel drives the steps), showing each device's status, wait spinner and progress.
 */
class DiagnosticFragment : Fragment() {

    /** Views change here, on the main thread; the view model's steps run on IO threads. */
    val scope = CoroutineScope(Dispatchers.Main)
    /** False while a firmware file is being written (DiagnosticFileWriteListener sets it). */
    var isWriteFinished = true
    /**
     * Both lateinit fields are set in onAttach; reading either before then throws.
     */
    private lateinit var deviceLink: DeviceLink
    private lateinit var viewModelFactory: ViewModelFactory
    /**
     * Lazy, so the factory assigned in onAttach exists when the view model is first read in
     * onViewCreated. The provider returns the same instance for this fragment across view
     * rebuilds.
     */
    private val viewModel: FirmwareUpdateViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[FirmwareUpdateViewModel::class.java]
    }
    /**
     * Every callback added by watch, kept so onDestroyView can remove it from its field.
     */
    private val watched = mutableListOf<Pair<Observable, Observable.OnPropertyChangedCallback>>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application must implement AppComponent, or this cast throws.
        val component = (context.applicationContext as AppComponent).getDependencies()
        deviceLink = component.getDeviceLink()
        viewModelFactory = ViewModelFactory(component.getConnector(), deviceLink, component.getDeviceInfo(),
            component.getMeasurementSource())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ProgressBinding>(inflater, R.layout.fragment_diagnostic_old, container, false)
        // ProgressBinding's expressions are stripped (it writes empty texts and no progress): its pass
        // runs now, before the fragment shows the view model's values in its views.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        view.transitionName = "diagnostic_background"
        ViewCompat.setOnApplyWindowInsetsListener(view, DiagnosticInsetsListener(toolbar, view.findViewById<ConstraintLayout>(R.id.content)))
        toolbar.setNavigationOnClickListener(DiagnosticBackListener)

        // The view was inflated through DataBindingUtil in onCreateView, so a binding is attached
        // and the !! does not fail.
        val binding = DataBindingUtil.getBinding<ProgressBinding>(view)!!
        val model = viewModel
        // IU fields drive titleText, progressOne and progressThree; KI fields drive valueText,
        // progressTwo and progressFour. progressThree and progressFour each take both a progress
        // value and a visibility.
        watch(model.iuStatusText) { binding.titleText.text = it.get() }
        watch(model.iuWaitVisibility) { binding.progressOne.visibility = it.get() }
        watch(model.iuProgress) { binding.progressThree.progress = it.get() }
        watch(model.iuSpinnerVisibility) { binding.progressThree.visibility = it.get() }
        watch(model.kiStatusText) { binding.valueText.text = it.get() }
        watch(model.kiWaitVisibility) { binding.progressTwo.visibility = it.get() }
        watch(model.kiProgress) { binding.progressFour.progress = it.get() }
        watch(model.kiSpinnerVisibility) { binding.progressFour.visibility = it.get() }

        // The picker is asked for last, so the views already show the model's values when it
        // returns.
        pickPair(savedInstanceState)
    }

    /** Shows the field now and again on the main thread after each change. */
    private fun <T : Observable> watch(field: T, show: (T) -> Unit) {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Only the show is posted to the main thread, so the thread that raised the change
                // does not matter.
                scope.launch { show(field) }
            }
        }
        // Registering before the first show means a change that lands in between is still shown
        // afterwards.
        field.addOnPropertyChangedCallback(callback)
        watched += field to callback
        // This immediate call fills the view with the value the field already holds.
        show(field)
    }

    /** The pair chosen in the picker is connected; the view model starts each device's upload once it is. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val (first, second) = pickedPair(requestCode, resultCode, data) ?: return
        // Both devices go to the link, first then second; a cancelled pick has already returned
        // above.
        deviceLink.settings.selectDevice(first.name, first.address)
        deviceLink.settings.selectDevice(second.name, second.address)
    }

    override fun onDestroyView() {
        // The view model outlives the view, so without this its fields would keep calling into a
        // discarded binding. Clearing the list lets the next view's watch calls start fresh.
        watched.forEach { (field, callback) -> field.removeOnPropertyChangedCallback(callback) }
        watched.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any posted show still queued after the fragment is gone.
        scope.cancel()
    }
}
