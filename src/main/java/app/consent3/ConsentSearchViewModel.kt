/*
 * Runs a consent form search for one tab and publishes the outcome as a ViewState in a StateFlow
 * that the list fragment observes. searchConsentForms checks connectivity, marks loading and turns
 * away an empty patient id. It then queries the repository with the tab's createdByMe flag and
 * maps the Result to a success, empty or failure state.
 */
package app.consent3

import androidx.lifecycle.ViewModel
import app.config.ConfigProvider
import app.consent.state.ViewState
import app.consent.state.ViewStateBase
import app.consent.state.ViewStateEmpty
import app.consent.state.ViewStateIdle
import app.consent.state.ViewStateLoading
import app.consent.state.ViewStateNone
import app.repository2.ConsentFormRepository
import app.repository2.NetworkStatusRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import nz.co.dravonia.app.infrastructure.models.ConsentForm

/*
 Abstraction layer for the UI of a consent list tab to interact with the data layer.
 */
class ConsentSearchViewModel @Inject constructor (
    private val consentFormRepository:ConsentFormRepository,
    private val configProvider: ConfigProvider,
    private val networkStatusRepository: NetworkStatusRepository
) : ViewModel() {

    /**
     * Starts as ViewStateNone, so all of a tab's views stay hidden until its first search.
     */
    private val _uiState = MutableStateFlow<ViewState>(ViewStateNone.instance)
    val uiStateFlow: MutableStateFlow<ViewState> = _uiState


    /**
     * Overwritten by ConsentListFragment from its tab argument before any search runs.
     */
    var createdByMe = true

    /**
     * The order of checks matters. When offline, it returns Idle without ever setting Loading. An
     * empty id sets Loading and then None, and since a StateFlow conflates values, a collector may
     * only see None. Example: online with id "ABC" and three matching forms, the state goes
     * Loading, then SearchConsentSuccess.
     */
    suspend fun searchConsentForms(queryPatientId: String) {
        if (!networkStatusRepository.isConnected()) {
            _uiState.value = ViewStateIdle.instance
            return
        }
        _uiState.value = ViewStateLoading.instance
        if (queryPatientId.isEmpty()) {
            _uiState.value = ViewStateNone.instance
            return
        }
        val result = consentFormRepository.getConsentForms(queryPatientId, createdByMe)
        if (result.isSuccess) {
            // A success that holds null is treated as an empty list, so it ends in ViewStateEmpty.
            val queryResult = result.getOrNull() ?: listOf<ConsentForm>()
            if (queryResult.isNotEmpty()) {
                _uiState.value = SearchConsentSuccess(
                    configProvider.consentFormValidDays,
                    queryResult
                )
            } else {// no result found
                _uiState.value = ViewStateEmpty.instance
            }
        }
        // isSuccess and isFailure are mutually exclusive, so exactly one of the two branches sets
        // the final state.
        if (result.isFailure) {
            _uiState.value = ViewStateBase()
        }
    }
}
