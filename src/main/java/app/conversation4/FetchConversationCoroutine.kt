/*
 * Suspending call that asks the rest adapter for a new invitation to the view model's
 * conversation.
 */
package app.conversation4

class FetchConversationCoroutine(private val viewModel: InviteViewModel) : suspend () -> Any?
{
    override suspend operator fun invoke(): Any? = viewModel.restAdapter.createConversationInvitation(viewModel.conversationId)
}
