/*
 * Refreshes supported countries by casting the worker's settings repository to
 * SupportedCountryLoader; the cast throws for any other type.
 */
package app.worker.continuation

import app.repository2.SupportedCountryLoader
import nz.co.dravonia.app.ui.service.worker.PostLocalAuthenticationSuccessWorker

suspend fun PostLocalAuthenticationSuccessWorker.runPostAuthEventStep() {
    (settingsRepository as SupportedCountryLoader).refreshCountries()
}
