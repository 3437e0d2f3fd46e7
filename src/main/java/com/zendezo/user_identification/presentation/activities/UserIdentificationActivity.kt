/*
 * Runs the user identification screen: a fixed user-type chooser sits in the top container, and
 * the bottom container shows a fragment that follows the selected user type. In onCreate,
 * dependencies come from the application's component, and the view-model factory is built before
 * the lazy view model is bound. The device link then connects, and onDestroy disconnects it. While
 * resumed, two callbacks watch shared observables: one swaps the bottom fragment when the selected
 * type changes, and the other, once the remember-me flag turns true, passes the activity and the
 * matching role to the attach listener.
 */
package com.zendezo.user_identification.presentation.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import app.calibration.bridge.DeviceAttachListener
import app.calibration.bridge.DeviceLink
import app.calibration.model.UserRole
import app.calibration.provider.CalibrationComponent
import app.login.LoginFragment
import app.login.PinCodeFragment
import app.login.UserFragment
import app.login.UserTypeFragment
import app.identification.ConfirmIdentificationAction
import app.ui.binding.ContentBaseBinding
import app.ui.binding3.ObjectChecks
import app.usertype.SessionFlags
import app.usertype.UserType
import app.usertype.UserTypeSelection
import app.viewmodel.factory2.ViewModelFactory
import app.viewmodel.screen.UserTypeViewModel
import com.zendezo.injector.ServiceNevaApp as App
import com.zendezo.serviceneva.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserIdentificationActivity : AppCompatActivity() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var showMainScreenAction: DeviceAttachListener
    lateinit var peripheryIntegrationContainer: DeviceLink
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Each access runs findViewById, so these only resolve after setContentView in onCreate; only
     * their ids are used, as transaction targets.
     */
    private val topContainer: View get() = findViewById(R.id.topContainer)
    private val bottomContainer: View get() = findViewById(R.id.bottomContainer)

    /**
     * Lazy because the factory is assigned in onCreate. Reading this before that point hits an
     * uninitialized lateinit and throws.
     */
    val viewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(UserTypeViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The application context is cast to App, so any other Application class fails here with
        // ClassCastException.
        val dependencies = ObjectChecks.requireSet((applicationContext as App).getDependencies(), CalibrationComponent::class.java)
        showMainScreenAction = dependencies.getAttachListener()


        viewModelFactory = ViewModelFactory(dependencies.getResults(), dependencies.getConnector())
        peripheryIntegrationContainer = dependencies.getDeviceLink()

        val binding = DataBindingUtil.setContentView<ContentBaseBinding>(this, R.layout.activity_user_identification)

        binding.setContent(viewModel)

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The top chooser is placed once per onCreate. A recreated activity runs this again and
        // replaces it again.
        fragmentTransaction.replace(topContainer.id, UserTypeFragment())
        fragmentTransaction.commit()

        // Shows the bottom fragment for whatever type is already selected, because the change
        // callback is only registered later, in onResume.
        showFragmentForUserType()

        peripheryIntegrationContainer.settings.connect(applicationContext)
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registrations in onResume so the shared observables stop notifying this
        // activity while it is paused.
        SessionFlags.rememberMe.removeOnPropertyChangedCallback(userStatusControlCallBack)
        UserTypeSelection.selectedType.removeOnPropertyChangedCallback(screenRefreshCallback)
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset before the callback is added, so the reset does not trigger it, and a
        // true value left over from earlier cannot launch the main screen.
        SessionFlags.rememberMe.set(false)
        SessionFlags.rememberMe.addOnPropertyChangedCallback(userStatusControlCallBack)
        UserTypeSelection.selectedType.addOnPropertyChangedCallback(screenRefreshCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        peripheryIntegrationContainer.settings.disconnect(applicationContext)
    }

    private fun showPinCodeFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(bottomContainer.id, PinCodeFragment())
        fragmentTransaction.commit()
    }

    private fun showFragmentForUserType() {
        // Any other value, null included, falls to else and leaves the bottom container as it was.
        when (UserTypeSelection.selectedType.get()) {
            UserType.USER -> {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(bottomContainer.id, UserFragment())
                fragmentTransaction.commit()
            }
            UserType.METROLOGY -> {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                val loginFragment = LoginFragment()


                // Only the metrology login gets a success action, built around this activity.
                loginFragment.onLoginSuccess = ConfirmIdentificationAction(this)

                fragmentTransaction.replace(bottomContainer.id, loginFragment)
                fragmentTransaction.commit()
            }
            // Both of these types share the PIN code screen.
            UserType.METROLOGY_SPB,
            UserType.SERVICE -> showPinCodeFragment()
            else -> {}
        }
    }

    /**
     * Property initializers run at construction, so both callbacks exist before the first onResume
     * uses them.
     */
    private val screenRefreshCallback = object :
        Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            showFragmentForUserType()
        }
    }




    private val userStatusControlCallBack = object :
        Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The callback fires on every change, so switching the flag back to false does
            // nothing.
            if (SessionFlags.rememberMe.get()) {
                // Waits 200 ms on a background dispatcher, then switches to Main, because attach
                // receives the activity.
                CoroutineScope(Dispatchers.Default).launch {
                    delay(200)
                    CoroutineScope(Dispatchers.Main).launch {
                        // The type is read after the delay, so the selection at that moment picks
                        // the role; each type maps to the role of the same name.
                        when (UserTypeSelection.selectedType.get()) {
                            UserType.USER -> showMainScreenAction.attach(this@UserIdentificationActivity, UserRole.USER)
                            UserType.METROLOGY -> showMainScreenAction.attach(this@UserIdentificationActivity, UserRole.METROLOGY)
                            UserType.METROLOGY_SPB -> showMainScreenAction.attach(this@UserIdentificationActivity, UserRole.METROLOGY_SPB)
                            UserType.SERVICE -> showMainScreenAction.attach(this@UserIdentificationActivity, UserRole.SERVICE)

                            else -> {}
                        }
                    }
                }


            }
        }
    }
}
