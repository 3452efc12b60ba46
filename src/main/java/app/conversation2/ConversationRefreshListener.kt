package app.conversation2

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The conversation list's pull to refresh: syncs the conversations with the server (as on resume,
 * [CallStateCollector]) and then stops the indicator, whether the sync succeeded or not (a
 * failure is logged).
 */
class ConversationRefreshListener(
    private val fragment: ConversationListFragment,
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.lifecycleScope.launch {
            try {
                CallStateCollector(fragment)()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "conversation sync failed")
            } finally {
                fragment.setRefreshing(false)
            }
        }
    }
}
