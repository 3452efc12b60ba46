/*
 * Turns each typing event into a pair of the typer's first name and the event, and sends it
 * downstream. Before that, it has the validator check the participant.
 */
package sync

import app.model2.UserActioningModel
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

internal class TypingUserNotifier(
    private val next: FlowCollector<Pair<String?, UserActioningModel>>,
    private val typingTracker: ParticipantValidator,
    private val conversationId: String,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // Any value that is not a UserActioningModel throws ClassCastException here.
        val typingUser = value as UserActioningModel
        AppLogger.info("typingUser = $typingUser")

        typingTracker.checkParticipant(conversationId, typingUser)

        // Resolves the typing user's first-name from the cached
        // conversation — null when no matching participant is found.
        val conversation = typingTracker.repository.fetchUser(conversationId)
        val typingUserName = conversation?.participants
            ?.find { it.userId == typingUser.userId }
            ?.firstName

        next.emit(Pair(typingUserName, typingUser))
    }
}
