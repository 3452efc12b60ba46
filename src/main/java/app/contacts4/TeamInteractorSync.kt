package app.contacts4

import app.auth2.ConversationRepository2
import app.auth2.TeamInteractor

/**
 * Fetches the signed-in user's teams again, through the team repository the graph binds behind
 * [TeamInteractor] (sync.TeamRepository, a [ConversationRepository2]).
 */
suspend fun TeamInteractor.syncUserId() = (this as ConversationRepository2).syncUserId()
