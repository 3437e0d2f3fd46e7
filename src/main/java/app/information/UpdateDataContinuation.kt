package app.information

import app.contract.Refresher
import app.firmware.DriverInformationImpl
import kotlinx.coroutines.delay

internal suspend fun updateData(viewModel: InfoViewModel, refresher: Refresher) {
    // All three values are cleared first, so observers show an empty state during the three-second
    // wait below.
    viewModel.driverInformation.set(null)
    viewModel.deviceVersions.set(null)
    viewModel.versionHistory.set(null)

    delay(3000)
    DriverInformationImpl(
        // androidApp (the app's version), then peripheryDriver (the driver's id from the service).
        "1.41.1",
        viewModel.peripheryIntegrationContainer.settings.service?.getToken() ?: "Ошибка инициализации драйвера"
    ).apply {
        if (this !== viewModel.driverInformation.get()) {
            viewModel.driverInformation.set(this)
            viewModel.driverInformation.notifyChange()
        }
    }
    // The caller hears of the end only after the new driver information has been published.
    refresher.onLoadingComplete()
}
