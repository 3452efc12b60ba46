package app.repository2

import app.config.ConfigProvider
import app.conversation6.ReferenceDataSource
import app.network.CeloApiService
import app.permissions.TimeoutManager
import kotlinx.coroutines.flow.MutableStateFlow
import nz.co.dravonia.app.infrastructure.utils.runSuspend

class SupportedCountryLoader(
    private val restAdapter: CeloApiService,
    private val timeoutManager: TimeoutManager,
    private  val configProvider: ConfigProvider,
    private val supportedCountryRepo:ReferenceDataSource
):  Configurable{

    /**
     * Inactivity period times 60, read once at construction. For example, 5 becomes 300, and later
     * changes to the manager do not update it.
     */
    val timeoutMin: MutableStateFlow<Int> = kotlinx.coroutines.flow.MutableStateFlow(timeoutManager.inactivityPeriod * 60)

    /**
     * The country fetch finishes before the reference source call starts. Each result is consumed
     * in order.
     */
    suspend fun refreshCountries() {
        val result = runSuspend { restAdapter.fetchCountries() }
        result.consume{data -> data }

        val result2 = runSuspend { supportedCountryRepo.logout() }
        result2.consume { data -> data }
    }

}
