package app.patient

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.connection.MediaDataSource
import app.storage.ConversationChangeInteractor
import mappers.toBaseMedia
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.request.PatientDataRequest
import nz.co.dravonia.app.infrastructure.models.request.UpdateMediaDetailsRequest

/**
 * The edit-patient-details screen's state: the patient details being edited and whether a save is
 * running. Saving sends the details to the conversation or to the media item the screen was
 * opened for.
 */
class PatientDetailsViewModel(
    private val conversationChangeInteractor: ConversationChangeInteractor,
    private val mediaDataSource: MediaDataSource,
) : ViewModel() {

    /** True while a save runs. */
    val loadingState: MutableState<Boolean> = mutableStateOf(false)

    /** The details as edited so far; null until the screen fills them in. */
    val patientState: MutableState<PatientData?> = mutableStateOf(null)

    /** The details being edited (empty ones when none are set). */
    val patient: PatientData
        get() = patientState.value ?: PatientData()

    /**
     * Saves the edited details. A conversation's details go through the conversation sync (kept
     * for later when offline); on success [onSaveConversationSuccess] gets the server's answer, or
     * the saved details when it gave none. A media item's details are sent with its description;
     * on success [onSaveMediaSuccess] gets the updated media details (the
     * MediaDetailsModel EditMediaPatientContract reads back). Failures leave the screen
     * as it is.
     */
    suspend fun savePatientDetails(
        data: EditPatientDetailsInputData,
        onSaveConversationSuccess: (Any) -> Unit,
        onSaveMediaSuccess: (Any) -> Unit,
    ) {
        val patientData = patient
        loadingState.value = true
        try {
            when (data) {
                is EditConversationPatientDetailsInputData ->
                    conversationChangeInteractor.updatePatientData(data.conversationId, patientData, true)
                        .onSuccess { result -> onSaveConversationSuccess(result ?: patientData) }
                is EditMediaPatientDetailsInputData -> {
                    val request = UpdateMediaDetailsRequest(
                        patientData = PatientDataRequest(
                            uid = patientData.uid,
                            firstName = patientData.firstName,
                            lastName = patientData.lastName,
                            dateOfBirth = patientData.dateOfBirth,
                            gender = patientData.gender,
                            phoneNumber = patientData.phoneNumber,
                        ),
                        description = data.mediaDescription,
                    )
                    mediaDataSource.updateMediaDetails(data.mediaId, request)
                        .onSuccess { result -> onSaveMediaSuccess(result.toBaseMedia()) }
                }
            }
        } finally {
            loadingState.value = false
        }
    }
}
