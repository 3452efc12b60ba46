package app.patient

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.StickyLoadSession
import app.consent.state.ViewState
import app.consent.state.ViewStateError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.PatientData

/**
 * Patient lookup ("CylaTo") by patient id, through the lookup interactor. [state] is a
 * [LookupPatientState] (the patients found and whether a lookup runs) or a [ViewStateError] when the
 * last lookup failed. [lookupEnabled] tells whether the lookup feature is on for the user; it is
 * checked once when the view model is created ([CylaToFeatureCheck]).
 */
class CylaToViewModel(
    private val lookupPatientInteractor: StickyLoadSession,
) : ViewModel() {

    private val mutableState = MutableStateFlow<ViewState>(LookupPatientState(emptyList<PatientData>(), false))
    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    private val mutableLookupEnabled = MutableStateFlow(false)
    val lookupEnabled: StateFlow<Boolean> = mutableLookupEnabled.asStateFlow()

    init {
        viewModelScope.launch(block = CylaToFeatureCheck(this, null))
    }

    /**
     * Reads the lookup feature flag from the cached user info, as the create-conversation screen
     * does: missing user info or a missing flag counts as disabled.
     */
    fun checkLookupFeature() {
        mutableLookupEnabled.value =
            lookupPatientInteractor.userInfoRepository.getCachedUserInfo()?.features?.cylaTo ?: false
    }

    /**
     * Looks up the patients with the given id (trimmed). Null or empty input does nothing. While the
     * request runs the state says so; then it holds the patients found (possibly none), or the
     * failure.
     */
    suspend fun lookupPatient(patientId: String?) {
        if (patientId.isNullOrEmpty()) {
            return
        }
        mutableState.value = LookupPatientState(emptyList<PatientData>(), true)
        lookupPatientInteractor.lookupPatients(patientId.trim())
            .onSuccess { patients -> mutableState.value = LookupPatientState(patients, false) }
            .onFailure { throwable -> mutableState.value = ViewStateError(throwable) }
    }
}
