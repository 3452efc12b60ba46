/*
 * Calls unpinConversation on the owner's rest adapter with this conversation's id, which must be
 * non-null or the call throws.
 */
package app.conversation

import nz.co.dravonia.app.infrastructure.models.Conversation

class ConversationRequestLambda(
  private val owner: ConversationRemoteDataSource,
  private val conversation: Conversation
) {
  suspend fun invoke() {
    val id = conversation.id
    owner.restAdapter.unpinConversation(id!!)
  }
}
