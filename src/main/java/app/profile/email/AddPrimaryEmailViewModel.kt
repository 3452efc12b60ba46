/*
 * Validates a typed e-mail address and asks the API to send a verification e-mail. It publishes
 * two LiveData streams: uiState holds the validity and loading flags, and events carries each send
 * outcome wrapped in a OneShotValue. onEvent is the entry point. For NextSelectedEvent, the send
 * runs in viewModelScope, raising loading before the call and clearing it afterwards whatever the
 * outcome.
 */
package app.profile.email

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.externalchat.OneShotValue
import app.either.Left
import app.either.Right
import app.network.CeloApiService
import app.util4.EmailEvent
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.request.SendEmailVerificationRequest
import nz.co.dravonia.app.infrastructure.utils.HttpError
import android.util.Patterns
import nz.co.dravonia.app.infrastructure.models.response.SendEmailVerificationResponse
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import nz.co.dravonia.app.infrastructure.utils.toErrorResult

class AddPrimaryEmailViewModel constructor(private val restAdapter: CeloApiService) : ViewModel() {
  val uiState = MutableLiveData<EmailViewState>()
  val events = MutableLiveData<OneShotValue<VerifyResult>>()

  /**
   * Before any state has been posted, transforms start from EmailViewState(true, false). An
   * untouched field therefore counts as valid and not loading.
   */
  private fun updateState(stateTransform: (Any) -> Any): EmailViewState {
    val previous = uiState.value ?: EmailViewState(true, false)
    return stateTransform(previous) as EmailViewState
  }

  private suspend fun sendVerificationEmail(email: String) {
    uiState.value = updateState(StateTransform.SENDING)

    val sendEmailResult =
      safeApiCall { restAdapter.sendEmailVerification(SendEmailVerificationRequest(email)) }
    when (sendEmailResult) {
      is Right ->
        events.value = OneShotValue(SuccessResult(email, (sendEmailResult.value as SendEmailVerificationResponse).verificationId))
      is Left -> {
        // Only an HttpError with subCode 403101 becomes InitialResult. Every other failure, HTTP
        // or not, becomes an ErrorResult carrying its message.
        val result = toErrorResult(sendEmailResult.value as Throwable)
        events.value =
          OneShotValue(
            if (result is HttpError && result.subCode == 403101) InitialResult.INSTANCE
            else ErrorResult(result.message())
          )
      }
    }

    // This runs after the event is posted in both branches, so observers receive the outcome
    // before loading is cleared.
    uiState.value = updateState(StateTransform.RATE_LIMITED)
  }

  fun onEvent(event: EmailEvent) {
    when (event) {
      // Only the validity flag follows the typed address (mask 2 keeps loading).
      is EmailEnteredEvent -> uiState.value = updateState { state ->
        EmailViewState.`copy$default`(state as EmailViewState, Patterns.EMAIL_ADDRESS.matcher(event.email).matches(), false, 2)
      }
      is NextSelectedEvent -> viewModelScope.launch { sendVerificationEmail(event.email) }
    }
  }
}
