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
import nz.co.dravonia.app.infrastructure.utils.runApiCallEither
import nz.co.dravonia.app.infrastructure.utils.toErrorResult

class AddPrimaryEmailViewModel constructor(private val restAdapter: CeloApiService) : ViewModel() {
  private val uiState = MutableLiveData<EmailViewState>()
  private val events = MutableLiveData<OneShotValue<VerifyResult>>()

  private fun updateState(stateTransform: (Any) -> Any): EmailViewState {
    // The default state treats the email as valid and not loading.
    val previous = uiState.value ?: EmailViewState(true, false)
    return stateTransform(previous) as EmailViewState
  }

  private suspend fun sendVerificationEmail(email: String) {
    uiState.value = updateState(StateTransform.SENDING)

    val sendEmailResult =
      runApiCallEither { restAdapter.sendEmailVerification(SendEmailVerificationRequest(email)) }
    when (sendEmailResult) {
      is Right ->
        events.value = OneShotValue(SuccessResult(email, sendEmailResult.value.verificationId))
      is Left -> {
        // A failure that is an HttpError with subCode 403101 emits InitialResult instead of a
        // message. Every other failure emits ErrorResult with its message.
        val result = sendEmailResult.value.toErrorResult()
        events.value =
          OneShotValue(
            if (result is HttpError && result.subCode == 403101) InitialResult.INSTANCE
            else ErrorResult(result.message())
          )
      }
    }

    // Loading is cleared after either outcome, and only after the result event has been posted.
    uiState.value = updateState(StateTransform.RATE_LIMITED)
  }

  fun onEvent(event: EmailEvent) {
    // Only NextSelectedEvent launches a coroutine; email entry updates state synchronously.
    when (event) {
      is EmailEnteredEvent -> uiState.value = updateState(EmailEnteredEventTransform(event))
      is NextSelectedEvent -> viewModelScope.launch { sendVerificationEmail(event.email) }
    }
  }
}
