/*
 * Hands the adapter's load state flow and a loadStateKey lambda to one helper, then gives its
 * result and a LoadStateChangedCoroutine lambda to another.
 */
package app.conversation3

suspend fun LoadMessagesCoroutine(fragment: ConversationFragment) {
    val loadStates = Pb.x0_2.e(fragment.conversationAdapter.loadStateFlow) { loadState ->
        loadStateKey(loadState)
    }
    b6.y4_2.h(loadStates) { loadState ->
        LoadStateChangedCoroutine(fragment, loadState)
    }
}
