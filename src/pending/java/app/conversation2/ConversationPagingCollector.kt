/*
 * Watches the conversation adapter's load states and passes them to a LoadingStateCollector only
 * when the mapped key changes.
 */
package app.conversation2

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

internal class ConversationPagingCollector(
    private val mFrag: ConversationListFragment
) {

    suspend operator fun invoke() {
        val loadStates = mFrag.conversationAdapter.loadStates

        val mappedStates = loadStates.distinctUntilChangedBy(
            StateMapper.loadStateMapper
        )

        // collectLatest cancels a still-running collector call once a newer distinct state
        // arrives.
        mappedStates.collectLatest(
            LoadingStateCollector(mFrag)
        )
    }
}
