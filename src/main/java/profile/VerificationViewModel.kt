package profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository2.SessionMarker
import app.repository2.UserInfoRepositoryImpl
import app.either.Left
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.request.JsonPatchRequest
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import nz.co.dravonia.app.infrastructure.utils.safeApiCall

/**
 * The name-verification view model of the full-name screen, as the graph builds it
 * (ViewModelFactory2, index 29): over the signed-in user's info and the analytics flag holder.
 */
class VerificationViewModel(
    val userInfoRepo: SessionMarker,
    val analytics: FlagHolder,
) : ViewModel() {
    /** Whether a name change is being saved (the full-name screen's loading dialog, verificationState). */
    internal val saving = MutableLiveData<Boolean>()

    /** Set when a name change could not be saved (offline or refused); the full-name screen then says so. */
    internal val saveFailed = MutableLiveData<Boolean>()

    /**
     * The full-name screen's Save (MenuClickListener 0): the legal first name and the last name go to the account
     * (PATCH api/v2/account), then the stored user is refreshed, so the profile shows the new legal name. A failed
     * request is reported through [saveFailed].
     */
    fun handleEvent(event: NewConversationData) {
        viewModelScope.launch {
            val repository = userInfoRepo as UserInfoRepositoryImpl
            val result = safeApiCall {
                repository.restAdapter.patchAccount(
                    JsonPatchRequest.Builder()
                        .plusAddOperation(value = event.firstName, path = "/legalFirstName")
                        .plusAddOperation(value = event.lastName, path = "/lastName")
                        .build()
                )
            }
            repository.refreshUserInfo(false)
            saving.value = false
            if (result is Left) saveFailed.value = true
        }
    }
}

/** The full-name screen's Save event: the legal first name and the last name as typed. */
class NewConversationData(val firstName: String, val lastName: String)
