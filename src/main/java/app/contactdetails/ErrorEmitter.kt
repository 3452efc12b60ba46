/*
 * Forwards a throwable to the screen as an ErrorEvent.
 */
package app.contactdetails

import app.consent.state.ErrorEvent

class ErrorEmitter(
  private val viewModel: ConversationViewModel2,
) {
  suspend fun emit(error: Throwable) {
    viewModel.sendEvent(ErrorEvent(error))
  }
}
