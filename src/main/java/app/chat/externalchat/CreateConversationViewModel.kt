/*
 * Holds Compose state for starting an external chat and runs the two creation paths. Each suspend
 * method sets uiState to loading, awaits one repository call, then sets a success or error state
 * and hands the raw Result back to the caller. teamList, teamSummary and isLoading are written by
 * ListStateUpdater, which reads isLoading to decide whether to load the country calling code.
 */
package app.chat.externalchat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.auth.session.ConversationSyncManager
import sync.ConversationCreator
import app.auth2.ConversationInteractor
import sync.SupportedCountryRepository
import app.consent.state.ViewState
import app.consent.state.ViewStateBase
import app.consent.state.ViewStateLoading
import app.consent.state.ViewStateNone
import app.consent.state.ViewStateSuccess
import androidx.lifecycle.ViewModel
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.remote.CustomHttpException
import org.threeten.bp.LocalDate

class CreateConversationViewModel(
    private val createConversationInteractor: ConversationCreator,
    private val conversationInteractor: ConversationInteractor,
    val supportedCountryInteractor: SupportedCountryRepository,
    private val conversationChangeInteractor: ConversationSyncManager,
    private val phoneNumberUtil: com.google.i18n.phonenumbers.PhoneNumberUtil
) : ViewModel() {

    val teamList = mutableStateOf<List<Filter>>(emptyList())
    /**
     * Starts at ViewStateNone; here only setUiState, which both creation methods call, changes it.
     */
    val uiState = mutableStateOf<ViewState>(ViewStateNone.instance)
    val teamSummary: MutableState<ExternalChatViewState> =
        mutableStateOf(
            ExternalChatViewState()
        )

    /**
     * When true, ListStateUpdater also fetches a calling code into teamSummary.
     */
    val isLoading = mutableStateOf(false)

    fun setUiState(value: ViewState) {
        this.uiState.value = value
    }

    /**
     * Sends the values as PatientData through the sync manager with the flag false, and returns
     * that call's Result unchanged.
     */
    suspend fun createPatientConversation(
        contactName: String,
        phone: String,
        countryData: String,
        appointmentDate: LocalDate,
        selectedConvo: String
    ): Result<Any?> {
        setUiState(ViewStateLoading.instance)
        val result = conversationChangeInteractor.updatePatientData(
            contactName, PatientData(
                dateOfBirth = appointmentDate,
                lastName = countryData,
                firstName = phone,
                phoneNumber = selectedConvo
            ),
            false
        )

        if (result.isSuccess) {
            setUiState(ViewStateSuccess.instance)
        }
        // A CustomHttpException surfaces its message as ErrorState; any other failure falls back
        // to a plain ViewStateBase, so the UI leaves the loading state either way.
        result.exceptionOrNull()?.let {
            setUiState(
                value = if (it is CustomHttpException) ErrorState(it.message) else ViewStateBase()
            )
        }

        return result
    }

    /**
     * Same state sequence as createPatientConversation, but the Result carries the String returned
     * by createExternalChat.
     */
    suspend fun createConversation(
        contactName: String,
        phone: String,
        countryData: String,
        appointmentDate: LocalDate,
        selectedConvo: String
    ): Result<String> {
        setUiState(ViewStateLoading.instance)
        val result = createConversationInteractor.createExternalChat(
            contactName,
            phone,
            countryData,
            appointmentDate,
            selectedConvo
        )
        if (result.isSuccess) {
            setUiState(ViewStateSuccess.instance)
        }
        result.exceptionOrNull()?.let {
            setUiState(
                value = if (it is CustomHttpException) ErrorState(it.message) else ViewStateBase()
            )
        }

        return result
    }

}
