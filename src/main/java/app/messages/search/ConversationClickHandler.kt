/*
 * Opens a tapped search result: it reaches the SearchFragment through the adapter's listener,
 * opens the conversation by id through the fragment's IntentNavigator, then finishes the activity.
 * With no attached activity nothing happens.
 */
package app.messages.search

import nz.co.dravonia.app.infrastructure.models.Conversation
import navigation.IntentNavigator

class ConversationClickHandler(
    private val adapter: ConversationSearchAdapter,
) : (Int, Conversation) -> Unit {
    override fun invoke(position: Int, conversation: Conversation) {
        val fragment = adapter.listener as SearchFragment
        fragment.activity?.let { activity ->
            val navigator = fragment.navigator
            (navigator as IntentNavigator).openConversation(activity, conversation.id!!, null, null, null)
            activity.finish()
        }
    }
}
