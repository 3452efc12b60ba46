/*
 * On start failure, clears the blocked flag and reports the error as an event.
 */
package app.contactdetails

import app.consent.state.ErrorEvent

internal suspend fun startError(it: Throwable, vm: ConversationViewModel2) {
    vm.setBlocked(block = false)
    vm.sendEvent(ErrorEvent(error = it))
}
