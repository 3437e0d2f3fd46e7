/*
 * Shows one form field bound to a FormViewModel and submits it on the keyboard's Next action.
 * onAttach builds the view-model factory from app dependencies before the lazy view model is first
 * read in onViewCreated, and a true result from submitField closes the host activity.
 */
package com.zendezo.work.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zendezo.injector.ServiceNevaApp as App
import app.ui.binding4.EditTextBinding
import app.ui.viewmodel.factory.ViewModelFactory
import app.firmware.update.FormViewModel
import com.zendezo.serviceneva.R
import javax.inject.Inject

class FillFormFragment : Fragment() {

  @Inject
  lateinit var viewModelFactory: ViewModelFactory
  /**
   * Lazy, so the provider is only asked after onAttach has set viewModelFactory, because reading
   * the lateinit earlier would throw.
   */
  private val viewModel: FormViewModel by lazy {
    ViewModelProvider(this, viewModelFactory)[FormViewModel::class.java]
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    val appComponent = (context.applicationContext as App).getDependencies()
    viewModelFactory = ViewModelFactory(appComponent.getConnector(), appComponent.getDeviceLink(),
      appComponent.getDeviceInfo(), appComponent.getMeasurementSource())
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = DataBindingUtil.inflate<EditTextBinding>(inflater, R.layout.fragment_fill_form, container, false).root

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // getBinding gives null if the view was not inflated through data binding, and then no model
    // is set.
    val binding = DataBindingUtil.getBinding<EditTextBinding>(view)
    binding?.let {
      it.setEditModel(viewModel)
    }

    val fillEditText = requireView().findViewById<EditText>(R.id.etTextFillForm)
    fillEditText.setOnEditorActionListener { v, actionId, event ->
      return@setOnEditorActionListener when (actionId) {
        EditorInfo.IME_ACTION_NEXT -> {
          // Stores the entered value; true once the last field is filled and the form is sent
          if(viewModel.submitField()) {
            requireActivity().finish()
          }
          // Next is consumed whether or not the form finished, while other actions return false to
          // keep their default handling.
          true
        }
        else -> false
      }
    }
  }

}
