/*
 * Drives the code confirmation screen. It checks a typed code against the API, optionally stores
 * the confirmed address in the local user info, and resends the verification e-mail at most about
 * once per 30 seconds. All work runs in viewModelScope from onEvent. Each operation sets a flag in
 * uiState through a StateTransform, posts its outcome once on events, then clears the flag.
 * lastAttemptMillis is the only state carried between calls, and it gates resends.
 */
package app.profile.email

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.ChatListener
import app.auth2.ConsentFormLoader
import app.chat.externalchat.OneShotValue
import app.either.Left
import app.either.Right
import app.network.CeloApiService
import app.repository2.UserInfoRepository
import app.repository2.UserInfoRepositoryImpl
import app.repository2.WorkspaceRepository
import app.util4.EmailConfirmationEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.request.ConfirmEmailCodeRequest
import nz.co.dravonia.app.infrastructure.models.request.SendEmailVerificationRequest
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import nz.co.dravonia.app.infrastructure.utils.HttpError
import nz.co.dravonia.app.infrastructure.utils.Success
import nz.co.dravonia.app.infrastructure.models.response.SendEmailVerificationResponse
import nz.co.dravonia.app.infrastructure.utils.logResendClick
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import nz.co.dravonia.app.infrastructure.utils.toErrorResult
import kotlin.coroutines.cancellation.CancellationException

class EmailConfirmationViewModel constructor(
  private val restAdapter: CeloApiService,
  private val userInfoRepo: UserInfoRepository,
  updateMediaDetailsInteractor: ChatListener,
  consentFormListInteractor: ConsentFormLoader,
  workspaceRepo: WorkspaceRepository,
  private val analytics: FlagHolder
) : ViewModel() {

  val uiState = MutableLiveData<ViewState>()
  val events = MutableLiveData<OneShotValue<VerifyState>>()

  /**
   * This starts at 0, so the first resend always passes the 30-second check.
   */
  private var lastAttemptMillis: Long = 0

  /**
   * With no posted state, transforms start from ViewState(false, false, false).
   */
  private fun updateState(stateTransform: (Any) -> Any): ViewState {
    val previous =
      uiState.value ?: ViewState(false, false, false)
    return stateTransform(previous) as ViewState
  }

  private suspend fun confirmEmail(
    code: String?,
    email: String?,
    verificationId: String?,
    isToUpdatePrimaryEmail: Boolean
  ) {
    uiState.value = updateState(StateTransform.LOADING)

    // CancellationException is rethrown so cancelling the scope still stops the coroutine. Any
    // other throwable becomes an error result through toErrorResult.
    val confirmResult = try {
      Success(restAdapter.confirmEmailCode(ConfirmEmailCodeRequest(verificationId, code, email, isToUpdatePrimaryEmail)))
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      toErrorResult(e)
    }
    val result = when (confirmResult) {
      is Success -> {
        if (isToUpdatePrimaryEmail) {
          // Save the confirmed e-mail in the local user info (only when updating the primary
          // email).
          userInfoRepo.getUserInfoOrRefresh()?.let { userInfo ->
            userInfoRepo.saveUserInfo(userInfo.copy(email = email))
          }
        }
        CodeSentState.INSTANCE
      }
      is HttpError -> when (confirmResult.subCode) {
        400103,
        400104 -> SendingState.INSTANCE
        400105 -> ErrorState(confirmResult.message)
        400106 -> ResendingState.INSTANCE
        400107 -> SendingState.INSTANCE
        400109 -> VerifiedState.INSTANCE
        else -> ErrorState(confirmResult.message)
      }
      else -> ExpiredState.INSTANCE
    }
    events.value = OneShotValue(result)

    // The second flag stays raised for two seconds after the outcome is posted. If the scope is
    // cancelled during the delay, that flag is never lowered.
    delay(2000)
    uiState.value = updateState(StateTransform.SUCCESS)
  }

  private suspend fun sendEmailVerification(email: String?) {
    // ERROR sets the third ViewState flag to true for the length of the resend, and IDLE at the
    // end sets it back to false.
    uiState.value = updateState(StateTransform.ERROR)

    val sendEmailResult =
      safeApiCall { restAdapter.sendEmailVerification(SendEmailVerificationRequest(email.orEmpty())) }
    when (sendEmailResult) {
      is Right ->
        events.value = OneShotValue(ResendSuccessState((sendEmailResult.value as SendEmailVerificationResponse).verificationId))
      is Left -> events.value = OneShotValue(ErrorState((sendEmailResult.value as Throwable).message.orEmpty()))
    }

    uiState.value = updateState(StateTransform.IDLE)
  }

  fun onEvent(event: EmailConfirmationEvent) {
    viewModelScope.launch {
      when (event) {
        is ResendCodeEvent -> {
          logResendClick(analytics)
          // This is the number of whole seconds since the last accepted resend. For example, a tap
          // 12 s later gives diff 12 and CodeTimeout(18). A tap at exactly 30 s gives
          // CodeTimeout(0), because only a diff above 30 sends.
          val diff = (System.currentTimeMillis() - lastAttemptMillis) / 1000
          if (diff > 30) {
            // The timestamp is recorded before the request, so a failed resend still starts the
            // 30-second wait.
            lastAttemptMillis = System.currentTimeMillis()
            sendEmailVerification(event.email)
          } else {
            events.value = OneShotValue(CodeTimeout((30 - diff).toInt()))
          }
        }
        is ConfirmSelectedEvent -> confirmEmail(event.code, event.email, event.verificationId, event.isToUpdatePrimaryEmail)
        is CodeEnteredEvent ->
          // The confirm button is enabled while a code is typed (mask 6 keeps both loading flags).
          uiState.value = updateState { state -> ViewState.`copy$default`(state as ViewState, event.code.isNotEmpty(), false, false, 6) }
      }
    }
  }
}
