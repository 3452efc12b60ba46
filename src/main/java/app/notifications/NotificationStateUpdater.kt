/*
 * Flips the mention notification flag. It stores the negation of the current view state's value in
 * the user repository, then publishes a state copy with only that flag changed.
 */
package app.notifications

import app.repository.UserRepositoryImpl

/** Toggles the mention notification setting */
class NotificationStateUpdater(
    private val receiver: NotificationPreviewViewModel
) {

    suspend operator fun invoke() {
        val state = receiver.currentState()
        // negate the bool
        val expectedValue = !state.isMentionNotificationEnabled
        (receiver.userInfoRepo as UserRepositoryImpl).setMentionNotificationEnabled(expectedValue)
        receiver.setState(state.copy(isMentionNotificationEnabled = expectedValue))
    }

}
