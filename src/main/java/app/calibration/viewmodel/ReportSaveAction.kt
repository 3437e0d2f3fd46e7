/*
 * Callback for loaded report data: reaches the view model back through the handler chain, adds a
 * Report of the data, the profile and this calibration list to items, and then republishes the
 * full list.
 */
package app.calibration.viewmodel

import app.calibration.model.CalibrationResult
import app.calibration.model.Report
import app.calibration.model.ReportData

class ReportSaveAction(
    private val viewModel: ResultListHandler,
    private val calibrationList: List<CalibrationResult>
) : Function1<ReportData?, Unit> {

    override fun invoke(reportData: ReportData?) {
        // 通过外层处理器链取得视图模型
        val calibrationViewModel = viewModel.calibrationIdsHandler.reportLoader.reportIdsHandler.viewModel
        calibrationViewModel.items.add(
            Report(reportData, calibrationViewModel.profile, calibrationList as ArrayList<CalibrationResult>)
        )
        calibrationViewModel.state.get()?.setData(calibrationViewModel.items)
    }
}
