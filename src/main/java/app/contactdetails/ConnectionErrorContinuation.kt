/*
 * On failure, clears the blocked flag and sends the error out as an event.
 */
package app.contactdetails

import app.consent.state.ErrorEvent

internal suspend fun connectionError(it: Throwable, vm: ConversationViewModel2) {
    vm.setBlocked(block = false)
    vm.sendEvent(ErrorEvent(error = it))
}
