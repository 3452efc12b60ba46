package app.consent2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.ConsentFormListInteractor
import app.auth2.ConversationSyncRepository
import app.consent.state.ErrorEvent
import app.consent.state.ForgotPasswordEvent
import app.consent.state.ViewEventSuccess
import app.consent.state.ViewState
import app.consent.state.ViewStateEmpty
import app.consent.state.ViewStateIdle
import app.consent.state.ViewStateLoading
import app.consent.state.ViewStateSuccessWithData
import app.repository2.SessionMarker
import app.storage.NetworkStatusInteractor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The consent library's view model as the graph builds it (ViewModelFactory2, index 11), read by
 * ConsentLibraryFragment: it loads the user's own consent forms through the form loader and
 * publishes them as a view state (Loading, SuccessWithData with the forms, Empty, or Idle when
 * offline), and sends one event when each load ends (the screen stops its pull-to-refresh spinner
 * on it). The first load starts with the view model.
 */
class ConsentViewModel(
    val conversationSyncRepository: ConversationSyncRepository,
    val userInfoRepo: SessionMarker,
    val networkStatusInteractor: NetworkStatusInteractor,
) : ViewModel() {

    /** The consent form loader; it keeps the user's forms between loads. */
    val formLoader: ConsentFormListInteractor get() = conversationSyncRepository

    /** The user info repository (the new-form result builds its form from the cached user). */
    val repository: SessionMarker get() = userInfoRepo

    /** The network status the screen checks before it opens a form. */
    val connectionChecker: NetworkStatusInteractor get() = networkStatusInteractor

    private val mutableViewState = MutableStateFlow<ViewState>(ViewStateLoading.instance)
    val viewState: StateFlow<ViewState> = mutableViewState

    private val mutableEvents = MutableSharedFlow<ForgotPasswordEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<ForgotPasswordEvent> = mutableEvents

    init {
        refresh()
    }

    /** Loads the forms again (pull-to-refresh, and after a form was created or edited). */
    fun refresh() {
        viewModelScope.launch { continueLoad() }
    }

    /**
     * Offline, nothing is fetched and the offline state shows. Otherwise the forms are fetched: none
     * gives Empty; a failure gives Empty while still online and the offline state when the
     * connection went away meanwhile (as the patient consent list does), with an ErrorEvent.
     */
    suspend fun continueLoad() {
        if (!networkStatusInteractor.isConnected()) {
            mutableViewState.value = ViewStateIdle.instance
            mutableEvents.emit(ViewEventSuccess.instance)
            return
        }
        mutableViewState.value = ViewStateLoading.instance
        try {
            val forms = formLoader.fetchConsentForms()
            mutableViewState.value =
                if (forms.isEmpty()) ViewStateEmpty.instance else ViewStateSuccessWithData(ArrayList(forms))
            mutableEvents.emit(ViewEventSuccess.instance)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            mutableViewState.value =
                if (networkStatusInteractor.isConnected()) ViewStateEmpty.instance else ViewStateIdle.instance
            mutableEvents.emit(ErrorEvent(error))
        }
    }
}
