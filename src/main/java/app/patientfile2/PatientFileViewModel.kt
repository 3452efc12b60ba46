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
import kotlinx.coroutines.flow.map

class PatientFileViewModel @Inject constructor(
    private val patientFileInteractor: PatientFileRepository,
    private val networkStatusInteractor: NetworkStatusInteractor
) : ViewModel() {

    /** The screens read the connection through this: isConnected() now, and its state stream. */
    val connectionChecker: NetworkStatusInteractor get() = networkStatusInteractor

    fun loadPatientFile(patientId: String?) =
        ((patientFileInteractor as PatientFileRepositoryImpl).dataSource as PatientFileDataSourceImpl).service
            .let { service ->
                Pager(PagingConfig(pageSize = 48, prefetchDistance = 2, enablePlaceholders = false)) {
                    service.searchPagingSource(patientId)
                }.flow
            }
            .map { pagingData -> pagingData.map { it.toItem() } }
            .cachedIn(viewModelScope)
}
