package app.repository2

import app.config.ConfigProvider
import app.conversation6.ReferenceDataSource
import app.network.CeloApiService
import app.permissions.TimeoutManager
import kotlinx.coroutines.flow.MutableStateFlow
import nz.co.dravonia.app.infrastructure.utils.safeApiCall

class SupportedCountryLoader(
    val restAdapter: CeloApiService,
    val timeoutManager: TimeoutManager,
    val configProvider: ConfigProvider,
    val supportedCountryRepo: ReferenceDataSource
):  Configurable{

    /**
     * Inactivity period times 60, read once at construction. For example, 5 becomes 300, and later
     * changes to the manager do not update it.
     */
    val timeoutMinutes: MutableStateFlow<Long> = kotlinx.coroutines.flow.MutableStateFlow(timeoutManager.inactivityPeriod * 60)

    /**
     * The settings fetch finishes before the country fetch starts. Each result is consumed in
     * order: the settings are applied, the countries saved (a failed fetch changes nothing).
     */
    suspend fun refreshCountries() {
        val result = safeApiCall { restAdapter.getSettings() }
        result.consume(SettingsApplyLambda(this, 0))

        val result2 = safeApiCall { restAdapter.getSupportedCountries() }
        result2.consume(SettingsApplyLambda(this, 1))
    }

}
