/*
 * Loads one team by conversation id through restAdapter, passing false.
 */
package app.repository2

class ConversationLoadJob(
    val conversationId: String,
    val source: TeamRepositoryImpl,
) {
    suspend operator fun invoke() = source.restAdapter.getTeam(conversationId, false)
}
