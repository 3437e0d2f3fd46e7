package app.information

import app.contract.Refresher
import app.firmware.DriverInformationImpl
import kotlinx.coroutines.delay

internal suspend fun updateData(viewModel: InformationViewModel, dataRepository: Refresher) {
    // All three values are cleared first, so observers show an empty state during the three-second
    // wait below.
    viewModel.driverInformation.value = null
    viewModel.deviceVersions.value = null
    viewModel.versionHistory.value = null

    delay(3000)
    DriverInformationImpl(
        androidApp = "1.41.1",
        peripheryDriver = viewModel.peripheryIntegrationContainer.current().integrationService?.getToken() ?: "Ошибка инициализации драйвера"
    ).apply {
        if (this !== viewModel.driverInformation.value) {
            viewModel.driverInformation.value = this
            viewModel.driverInformation.notifyChanged()
        }
    }
    // The repository refresh starts only after the new driver information has been published.
    dataRepository.refresh()
}
