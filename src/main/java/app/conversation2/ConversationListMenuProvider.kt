package app.conversation2

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.messages.search.SearchConversationListActivity

/**
 * The toolbar menu of the conversation list (the conversation tabs' branch, type 4, of the R8-merged
 * FragmentMenuProvider): its Search opens the global search of conversations and messages. The
 * list screen ([fragment], the messages tab's content here) registers it.
 */
class ConversationListMenuProvider(private val fragment: ConversationListFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.conversation_list_toolbar_menu, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        R.id.menuItemSearch -> {
            val context = fragment.requireContext()
            context.startActivity(Intent(context, SearchConversationListActivity::class.java))
            true
        }
        else -> false
    }
}
