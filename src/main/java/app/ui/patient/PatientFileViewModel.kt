/*
 * Holds a loading flag and the screen's view state as StateFlows. loadPatientFile sets the flag,
 * asks the repository for the details, maps the Result to a success or error state and then clears
 * the flag.
 */
package app.ui.patient

import androidx.lifecycle.ViewModel
import app.consent.state.ViewState
import app.consent.state.ViewStateEmpty
import app.consent.state.ViewStateError
import app.repository2.PatientFileRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class PatientFileViewModel @Inject constructor(
    private val repository: PatientFileRepository
) : ViewModel() {

    private val mutableIsLoading = MutableStateFlow(false)
    val isLoading = mutableIsLoading
    /**
     * Starts empty, so the fragment hides its file-information item until a load succeeds.
     */
    private val mutableState = MutableStateFlow<ViewState>(ViewStateEmpty.instance)
    val state = mutableState

    suspend fun loadPatientFile(patientFileId: String, conversationId: String?, messageMarker: String?) {
        mutableIsLoading.update { true }
        val result = repository.getPatientFileDetails(patientFileId, conversationId, messageMarker)
        result.onSuccess { details ->
            mutableState.update { PatientDetailSuccessViewState(details) }
        }
        result.onFailure { error ->
            mutableState.update { ViewStateError(error) }
        }
        mutableIsLoading.update { false }
    }
}
