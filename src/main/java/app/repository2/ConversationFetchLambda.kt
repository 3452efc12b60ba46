/*
 * Suspend callable that requests the team for conversationId from the repository's restAdapter,
 * passing true.
 */
package app.repository2

class ConversationFetchLambda(val conversationId: String, val source: TeamRepositoryImpl) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return this.source.restAdapter.getTeam(this.conversationId, true)
    }
}
