/*
 * Shows a growing list of device responses. On attach it registers a MessageDispatcher wrapping
 * DeviceObserver with the application's command sender, and on detach it removes that same
 * instance. The observer writes through the fragment's public scope, adapter and deviceTag, so
 * these exist from construction, before any message can arrive. The view wires the adapter into
 * the list, names the shared elements and sets up insets and the up button. The scope is cancelled
 * in onDestroy.
 */
package com.zendezo.user_interface.presentation.checkwork

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ResponseAdapter
import app.calibration.bridge.DeviceLink
import app.core.AppComponent
import app.device.periphery.MessageDispatcher
import app.transition2.TransitionsKt.createTransition
import com.zendezo.core_ui.MirrorView
import com.zendezo.serviceneva.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * Device check: lists, one line each, what the connected devices report through the service
 * (DeviceObserver writes the lines). Opened from the work card of CheckWorkFragment.
 */
class CheckDeviceResponseFragment : Fragment() {

    /** DeviceObserver adds its lines here, on the main thread. */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Starts empty and belongs to the fragment rather than the view, so lines gathered before a
     * view is recreated are kept.
     */
    val adapter = ResponseAdapter(arrayListOf<String>(), 1)
    /** Leads every line, as the tag the device responses are logged under. */
    val deviceTag = "DeviceDriverResponse"

    private lateinit var deviceLink: DeviceLink
    /**
     * One instance for the fragment's life, so removeIntegration in onDetach gets the same object
     * that onAttach added.
     */
    private val observer = MessageDispatcher(DeviceObserver(this))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application must implement AppComponent, or this cast throws.
        deviceLink = (requireActivity().applicationContext as AppComponent).getDependencies().getDeviceLink()
        deviceLink.settings.addIntegration(observer)
    }

    override fun onDetach() {
        // onDetach always follows onAttach, so the lateinit link is set by now.
        deviceLink.settings.removeIntegration(observer)
        super.onDetach()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        sharedElementEnterTransition = createTransition(200L, R.id.workMirror)
        sharedElementReturnTransition = createTransition(150L, R.id.card_mirror)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_check_device_response, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val content = view.findViewById<ConstraintLayout>(R.id.content)
        val background = view.findViewById<FrameLayout>(R.id.background)
        val container = view.findViewById<CoordinatorLayout>(R.id.coordinator)
        val cardMirrorView = view.findViewById<MirrorView>(R.id.card_mirror)

        // The names CheckWorkFragment pairs with its work card for action_check_device_response.
        background.transitionName = "work_background"
        container.transitionName = "work_content"
        cardMirrorView.transitionName = "work_card_content"
        // Treats the coordinator and its children as one unit in transitions instead of animating
        // each child.
        container.isTransitionGroup = true

        ViewCompat.setOnApplyWindowInsetsListener(view, ToolbarInsetsListener(toolbar, content))
        toolbar.setNavigationOnClickListener(NavigateUpClickListener)
        view.findViewById<RecyclerView>(R.id.rvResponse).adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled once the fragment is destroyed, while the observer stays registered until
        // onDetach.
        scope.cancel()
    }
}
