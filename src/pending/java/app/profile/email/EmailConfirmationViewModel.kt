package app.profile.email

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.ChatListener
import app.auth2.ConsentFormListInteractor
import app.chat.externalchat.OneShotValue
import app.database.ConversationIdCallable
import app.either.Left
import app.either.Right
import app.network.CeloApiService
import app.repository2.UserInfoRepository
import app.repository2.UserInfoRepositoryImpl
import app.repository2.WorkspaceRepository
import app.util4.EmailConfirmationEvent
import app.util4.RoomCoroutines
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.request.ConfirmEmailCodeRequest
import nz.co.dravonia.app.infrastructure.models.request.SendEmailVerificationRequest
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import nz.co.dravonia.app.infrastructure.utils.HttpError
import nz.co.dravonia.app.infrastructure.utils.Success
import nz.co.dravonia.app.infrastructure.utils.runApiCall
import nz.co.dravonia.app.infrastructure.utils.runApiCallEither
import nz.co.dravonia.app.infrastructure.utils.trackResendTap

class EmailConfirmationViewModel constructor(
  private val restAdapter: CeloApiService,
  private val userInfoRepo: UserInfoRepository,
  updateMediaDetailsInteractor: ChatListener,
  consentFormListInteractor: ConsentFormListInteractor,
  workspaceRepo: WorkspaceRepository,
  private val analytics: FlagHolder
) : ViewModel() {

  private val uiState = MutableLiveData<ViewState>()
  private val events = MutableLiveData<OneShotValue<VerifyState>>()

  private var lastAttemptMillis: Long = 0

  /**
   * This returns the new state without publishing it, so callers must assign it to uiState. With
   * no prior value, it starts from all flags false.
   */
  private fun updateState(stateTransform: (Any) -> Any): ViewState {
    val previous =
      uiState.value ?: ViewState(confirmLoading = false, resendLoading = false, resendError = false)
    return stateTransform(previous) as ViewState
  }

  private suspend fun confirmEmail(
    code: String?,
    email: String?,
    verificationId: String?,
    isToUpdatePrimaryEmail: Boolean
  ) {
    uiState.value = updateState(StateTransform.LOADING)

    val confirmResult =
      runApiCall { restAdapter.confirmEmailCode(ConfirmEmailCodeRequest(verificationId, code, email, isToUpdatePrimaryEmail)) }
    // Success becomes CodeSentState, an HttpError is mapped by subCode, and any other result
    // becomes ExpiredState.
    val result = when (confirmResult) {
      is Success -> {
        if (isToUpdatePrimaryEmail) {
          // Save the confirmed e-mail in the local user info
          val dao = (userInfoRepo as UserInfoRepositoryImpl).dao
          // This runs only when updating the primary email. The cast to UserInfoRepositoryImpl
          // throws for any other UserInfoRepository implementation.
          RoomCoroutines.execute(dao.db, ConversationIdCallable(dao, email, 1))
        }
        CodeSentState
      }
      is HttpError -> when (confirmResult.subCode) {
        // Subcodes 400103, 400104 and 400107 all map to SendingState. Unlisted subcodes give
        // ErrorState with the server message.
        400103,
        400104 -> SendingState
        400105 -> ErrorState(confirmResult.message)
        400106 -> ResendingState
        400107 -> SendingState
        400109 -> VerifiedState
        else -> ErrorState(confirmResult.message)
      }
      else -> ExpiredState
    }
    events.value = OneShotValue(result)

    // The event is posted first, and confirmLoading stays true for 2000 ms afterwards. The delay
    // suspends only this coroutine.
    delay(2000)
    uiState.value = updateState(StateTransform.SUCCESS)
  }

  private suspend fun sendEmailVerification(email: String?) {
    // resendLoading is set while sending and is cleared after either outcome.
    uiState.value = updateState(StateTransform.ERROR)

    val sendEmailResult =
      runApiCallEither { restAdapter.sendEmailVerification(SendEmailVerificationRequest(email)) }
    when (sendEmailResult) {
      is Right ->
        events.value = OneShotValue(ResendSuccessState(sendEmailResult.value.verificationId))
      is Left -> events.value = OneShotValue(ErrorState(sendEmailResult.value.message))
    }

    uiState.value = updateState(StateTransform.IDLE)
  }

  fun onEvent(event: EmailConfirmationEvent) {
    viewModelScope.launch {
      when (event) {
        is ResendCodeEvent -> {
          trackResendTap(analytics)
          // This counts whole seconds since the last accepted resend. lastAttemptMillis starts at
          // 0, so the first tap passes. After 12 s it emits CodeTimeout(18), and exactly 30 s is
          // still blocked.
          val diff = (System.currentTimeMillis() - lastAttemptMillis) / 1000
          if (diff > 30) {
            // The time is recorded before the request, so a failed send also starts the 30-second
            // window.
            lastAttemptMillis = System.currentTimeMillis()
            sendEmailVerification(event.email)
          } else {
            events.value = OneShotValue(CodeTimeout((30 - diff).toInt()))
          }
        }
        is ConfirmSelectedEvent -> confirmEmail(event.code, event.email, event.verificationId, event.isToUpdatePrimaryEmail)
        is CodeEnteredEvent ->
          uiState.value = updateState(CodeSuccessStateTransform(event))
      }
    }
  }
}
