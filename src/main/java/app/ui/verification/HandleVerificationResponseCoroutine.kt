/*
 * Runs the verification request through safeCall and turns its Either result into view-model
 * updates. A Right without a token posts a one-shot ShowSnackBar, a Right with a token posts the
 * reports and then a StartVerificationFlow, and a Left becomes a VerificationError event.
 */
package app.ui.verification

import app.either.Left
import app.either.Right
import app.chat.externalchat.OneShotValue
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.models.response.IdentityVerificationResponse
import nz.co.dravonia.app.infrastructure.utils.safeCall
import nz.co.dravonia.app.infrastructure.utils.toErrorResult

class HandleVerificationResponseCoroutine(
  private val viewModel: IdentityVerificationViewModel
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    val request = RequestVerificationCoroutine(viewModel)
    when (val result = request.safeCall()) {
      is Right -> {
        val value = result.value as IdentityVerificationResponse
        if (value.token == null) {
          viewModel.stateLiveData.value = OneShotValue(ShowSnackBar)
        } else {
          // The reports are posted before the flow starts, because choosing the capture steps
          // reads them.
          viewModel.eventLiveData.value = VerificationSuccess(value.reports)
          viewModel.stateLiveData.value = OneShotValue(StartVerificationFlow(value.token!!))
        }
      }
      is Left -> {
        viewModel.eventLiveData.value = VerificationError(toErrorResult(result.value as Throwable))
      }
    }
  }
}
