package app.conversation2

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The "new" pill that ConversationStateHandler shows when others changed the list while it is
 * scrolled away from its top: a tap scrolls the list back to the top (ScrollListToTop, animated).
 * The pill hides itself once the first row is bound again (ConversationListAdapter).
 */
class NewUpdatesClickListener(private val fragment: ConversationListFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.lifecycleScope.launch { ScrollListToTop(fragment, true)() }
    }
}
