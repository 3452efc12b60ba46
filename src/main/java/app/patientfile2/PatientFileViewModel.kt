package app.patientfile2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import app.data.PatientFileDataSourceImpl
import app.patientfile.PatientFileRepository
import app.patientfile.PatientFileRepositoryImpl
import app.storage.NetworkStatusInteractor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class PatientFileViewModel @Inject constructor(
    private val patientFileInteractor: PatientFileRepository,
    private val networkStatusInteractor: NetworkStatusInteractor
) : ViewModel() {

    /** The screens read the connection through this: isConnected() now, and its state stream. */
    val connectionChecker: NetworkStatusInteractor get() = networkStatusInteractor

    private val viewedPatientFileCount = MutableStateFlow(0)

    /** How many different files the user has viewed from the library list while this view model lives. */
    val viewedPatientFiles: StateFlow<Int> = viewedPatientFileCount

    /**
     * The library reports the first tap on each file of its list (a file it had not yet shown as viewed),
     * so each file is counted once.
     */
    fun viewedPatientFile() {
        viewedPatientFileCount.update { it + 1 }
    }

    fun loadPatientFile(patientId: String?, scope: CoroutineScope = viewModelScope) =
        ((patientFileInteractor as PatientFileRepositoryImpl).dataSource as PatientFileDataSourceImpl).service
            .let { service ->
                Pager(PagingConfig(pageSize = 48, prefetchDistance = 2, enablePlaceholders = false, initialLoadSize = 48)) {
                    service.searchPagingSource(patientId)
                }.flow
            }
            .map { pagingData -> pagingData.map { it.toItem() } }
            .cachedIn(scope)
}
