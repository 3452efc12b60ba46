package app.blocklist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.consent.state.ViewStateLoading
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.ui.profile.settings.privacy.block.BlockListFragment

/**
 * Draws the block list screen's state while [owner] is at least [minState]: the loading animation
 * while loading; then the blocked contacts in the list, with the empty message when there are
 * none.
 */
class BlockListLifecycleCollector(
    private val stateFlow: Flow<*>,
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val callback: BlockListCallback,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(minState) {
            stateFlow.collect { state ->
                val fragment = callback as BlockListFragment
                val binding = fragment.binding
                when (state) {
                    is ViewStateLoading -> {
                        binding.animationView.visibility = android.view.View.VISIBLE
                        binding.emptyText.visibility = android.view.View.GONE
                    }
                    is BlockListViewState -> {
                        @Suppress("UNCHECKED_CAST")
                        val contacts = state.blockedUsers as List<Contact>
                        binding.animationView.visibility = android.view.View.GONE
                        binding.emptyText.visibility =
                            if (contacts.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
                        fragment.adapter?.submitList(contacts)
                    }
                }
            }
        }
    }
}
