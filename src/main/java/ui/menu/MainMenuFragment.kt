/*
 * Shows the main menu as cards that open the app's sections, with the UserRole given at
 * construction deciding which cards open anything. onCreateView inflates the layout through data
 * binding. onViewCreated hands the role to the binding, routes all seven cards to onClick, makes
 * toolbar navigation act as back, and runs ObjectChecks.requireSet for CalibrationComponent on the
 * app's dependencies. In onClick, each permitted card starts its activity and returns, and a card
 * not allowed for the role falls through to a toast showing the role's label. The command card
 * first opens a device-choice screen with request code 2102, and onActivityResult passes the
 * chosen devices on to CommandActivity.
 */
package ui.menu

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.calibration.model.UserRole
import app.calibration.provider.CalibrationComponent
import com.zendezo.injector.ServiceNevaApp as App
import app.ui.binding2.MainMenuBindingBase
import app.ui.binding3.ObjectChecks
import com.zendezo.serviceneva.R
import com.zendezo.user_interface.presentation.ConnectToDevicesActivity
import com.zendezo.user_interface.presentation.checkwork.CheckWorkActivity
import com.zendezo.user_interface.presentation.command.CommandActivity
import com.zendezo.user_interface.presentation.control.ControlActivity
import com.zendezo.user_interface.presentation.documentation.DocumentationActivity
import com.zendezo.user_interface.presentation.info.InformationActivity
import com.zendezo.user_interface.presentation.metrology.MetrologyActivity
import com.zendezo.user_interface.presentation.service.ServiceActivity
import android.bluetooth.BluetoothDevice

/**
 * The role is fixed for the fragment's lifetime and drives both the binding and every role branch
 * in onClick.
 */
internal class MainMenuFragment(private val userType: UserRole) : Fragment(), View.OnClickListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // findBinding gives null if the view was not inflated by data binding, and then the role
        // is not set on the layout.
        val binding = DataBindingUtil.findBinding<MainMenuBindingBase>(view)
        binding?.setType(userType)

        requireView().findViewById<CardView>(R.id.cvInformation).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cvCheckWork).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cvControl).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cvCommand).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cvMetrology).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cvService).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cvDocumentation).setOnClickListener(this)

        requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            requireActivity().onBackPressed() }

        val appComponent = requireContext().applicationContext as App
        // This check runs each time the view is created, after the click listeners are already
        // attached.
        ObjectChecks.requireSet(appComponent.dependencies, CalibrationComponent::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<MainMenuBindingBase>(inflater, R.layout.user_work_fragment_new, container, false).root
    }

    override fun onClick(view: View?) {
        // The clicked view is compared with each card, looked up again for each branch. Branches
        // that start an activity return. A role branch that ends in else -> {} drops out of the
        // when to the toast below. An unknown view returns silently.
        when (view) {
            // The card is paired with the transition name "cvInformation" so the scene transition
            // can animate from it.
            requireView().findViewById<CardView>(R.id.cvInformation) -> {
                Intent(requireContext(), InformationActivity::class.java).also {
                    startActivity(
                        it,
                        ActivityOptions
                            .makeSceneTransitionAnimation(
                                requireActivity(),
                                Pair.create(requireView().findViewById(R.id.cvInformation) as View, "cvInformation"))
                            .toBundle()
                    ) }
                return
            }
            requireView().findViewById<CardView>(R.id.cvCheckWork) -> {
                Intent(requireContext(), CheckWorkActivity::class.java).also {
                    startActivity(it, null) }
                return
            }
            requireView().findViewById<CardView>(R.id.cvControl) -> {
                // Only SERVICE opens Control. For example, METROLOGY reaches the toast instead.
                when (userType) {
                    UserRole.SERVICE -> {
                        Intent(requireContext(), ControlActivity::class.java).also {
                            startActivity(it, null) }
                        return
                    }
                    else -> {}
                }
            }
            requireView().findViewById<CardView>(R.id.cvCommand) -> {
                when (userType) {
                    // METROLOGY, SERVICE and METROLOGY_SPB may issue commands, but only after
                    // choosing devices.
                    UserRole.METROLOGY, UserRole.SERVICE, UserRole.METROLOGY_SPB -> {
                        Intent(requireContext(), ConnectToDevicesActivity::class.java).also {
                            // 2102 is the request code that onActivityResult checks before opening
                            // CommandActivity.
                            startActivityForResult(it, 2102) }
                        return
                    }
                    else -> {}
                }
            }
            requireView().findViewById<CardView>(R.id.cvMetrology) -> {
                when (userType) {
                    UserRole.METROLOGY, UserRole.SERVICE, UserRole.METROLOGY_SPB -> {
                        Intent(requireContext(), MetrologyActivity::class.java).also {
                            // The role code is stored under the key "UserRole", which is the
                            // simple name of the class.
                            it.putExtra(UserRole::class.simpleName, userType.code)
                            startActivity(it, null) }
                        return
                    }
                    else -> {}
                }
            }
            requireView().findViewById<CardView>(R.id.cvService) -> {
                when (userType) {
                    UserRole.SERVICE -> {
                        Intent(requireContext(), ServiceActivity::class.java).also {
                            // The role goes on to the stand choice, as Metrology's does.
                            it.putExtra(UserRole::class.simpleName, userType.code)
                            startActivity(it, null) }
                        return
                    }
                    else -> {}
                }
            }
            requireView().findViewById<CardView>(R.id.cvDocumentation) -> {
                Intent(requireContext(), DocumentationActivity::class.java).also {
                    startActivity(it, null) }
                return
            }
            else -> return
        }
        // This is reached only through an else -> {} branch, that is, a role-restricted card
        // clicked by a role that may not use it.
        Toast.makeText(
            requireContext(),
            "Не доступно в режиме ${userType.label}",
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results and other request codes do nothing.
        if (requestCode == 2102 && resultCode == Activity.RESULT_OK) {
            // Either device may be null if the chooser did not set that extra; the values are
            // forwarded as they are.
            val device1: BluetoothDevice? = data?.getParcelableExtra("deviceFirst")
            val device2: BluetoothDevice? = data?.getParcelableExtra("deviceSecond")
            Intent(requireContext(), CommandActivity::class.java).also {
                it.putExtra("deviceFirst", device1)
                it.putExtra("deviceSecond", device2)
                startActivity(it, null)
            }
        }
    }

    /**
     * This only logs the attach and does nothing else.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        Log.d("DEBUG", "onAttachFragment")
    }
}
