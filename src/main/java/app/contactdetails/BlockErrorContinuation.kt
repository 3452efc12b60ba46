/*
 * Clears the block loading flag, then reports the failure to the screen as an error event.
 */
package app.contactdetails

import app.consent.state.ErrorEvent

internal suspend fun blockError(it: Throwable, vm: ConversationViewModel2) {
    vm.updateBlockStatus(isLoading = false)
    vm.sendEvent(ErrorEvent(error = it))
}
