/*
 * Casts conversations to UserStatusRepository and fetches the given user's status, returning
 * nothing.
 */
package sync

import app.repository2.UserStatusRepository

suspend fun ParticipantValidator.deleteMessagesFor(
    userId: String
) {
    (conversations as UserStatusRepository).getUserStatus(userId)
}
