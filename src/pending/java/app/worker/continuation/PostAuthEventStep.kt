package app.worker.continuation

import nz.co.dravonia.app.ui.service.worker.PostLocalAuthenticationSuccessWorker

/**
 * Refreshes the country list held by the settings repository.
 */
suspend fun PostLocalAuthenticationSuccessWorker.runPostAuthEventStep() {
    settingsRepository.refreshCountries()
}
