/*
 * Lists calibration reports and shares them as a spreadsheet. onAttach builds the view model
 * factory from the app's dependency component, onViewCreated binds the view model and starts
 * loading profile details and report IDs, and the generate-file card writes the reports to an .xls
 * file and offers it through a share chooser.
 */
package report.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.calibration.factory.ViewModelFactory
import app.calibration.viewmodel.CalibrationViewModel
import app.calibration.viewmodel.ProfileHandler
import app.calibration.viewmodel.ReportIdsHandler
import com.zendezo.injector.ServiceNevaApp as App
import app.calibration.provider.CalibrationComponent
import app.report.excel.ReportExporter
import app.ui.report.binding.ReportListBinding
import app.ui.binding3.ObjectChecks
import com.zendezo.serviceneva.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ReportFragment : Fragment() {

    private lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first access through viewModel; the factory is only assigned in onAttach, so any
     * earlier read throws for an uninitialized lateinit property.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(this, viewModelFactory).get(CalibrationViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires the application object to be App, otherwise onAttach throws
        // ClassCastException.
        val component = (context.applicationContext as App).getDependencies()
        ObjectChecks.requireSet(component, CalibrationComponent::class.java)
        val repository = component.getMeasurementSource()
        val deviceInfoSource = component.getDeviceInfo()
        viewModelFactory = ViewModelFactory(repository, deviceInfoSource)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contentView = DataBindingUtil.inflate<ReportListBinding>(inflater, R.layout.fragment_ui_database, container, false).root
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DataBindingUtil.getBinding<ReportListBinding>(view)?.let {
            it.setViewModel(viewModel)
        }
        with(viewModel) {
            // a new view loads the reports again, so the ones a former view loaded go first
            items.clear()
            // loadIds hands results to ReportIdsHandler, the chain that ReportSaveAction walks
            // back to this view model before adding each Report to items.
            repo.loadDetails(preferenceHandler.getTimestamp(), ProfileHandler(this))
            repo.loadIds(ReportIdsHandler(this))
        }

        requireView().findViewById<CardView>(R.id.cvGenerateFile).setOnClickListener {
            try {
                // The file is exposed through the authority packageName + ".provider", which must
                // match the app's declared FileProvider; a null result shows a short no-data
                // toast.
                createReportFile()?.let {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    val uri: Uri =
                        FileProvider.getUriForFile(
                            requireContext(),
                            requireContext().packageName + ".provider",
                            it
                        )
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.type = "text/plain"
                    startActivity(
                        Intent.createChooser(
                            intent,
                            "Передать отчёт"
                        ), null
                    )
                } ?: Toast.makeText(
                    requireContext(),
                    "Нет данных",
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                // Catches the IOException that createReportFile rethrows and any other failure, so
                // a failed export shows a toast and is logged.
                Toast.makeText(
                    requireContext(),
                    "Невозможно создать отчет",
                    Toast.LENGTH_LONG
                ).show()
                Log.d("FILESAVE", e.localizedMessage ?: "null")
            }
        }
    }

    /**
     * Writes the current items through ReportExporter to template_report.xls in internal storage,
     * replacing the file on each call; use closes the stream after writing, and an IOException is
     * printed and rethrown to the click handler.
     */
    fun createReportFile(): File? {
        var file: File? = null
        try {
            file = File(requireContext().filesDir, "template_report.xls")
            val fos = FileOutputStream(file)
            val workBook = ReportExporter().export(viewModel.items)
            fos.use { workBook.write(it) }
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
        return file
    }

    companion object {

        const val DEFAULT_CODE = 0
    }

    val viewModel get() = viewModelLazy
}
