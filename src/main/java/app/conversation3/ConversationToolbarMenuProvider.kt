package app.conversation3

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity
import nz.co.dravonia.app.ui.messages.conversation.search.SearchInConversationActivity
import nz.co.dravonia.app.ui.messages.conversation.search.newIntent

/**
 * The toolbar menu of the conversation screens (the BaseConversationFragment branch of the
 * R8-merged FragmentMenuProvider): back, join the conversation's video call, and search in the
 * conversation. Which items show is read from [fragment] when the menu is created; later changes
 * show once the menu is invalidated. Returning true marks an item handled.
 */
class ConversationToolbarMenuProvider(private val fragment: BaseConversationFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.conversation_toolbar_menu, menu)
        menu.findItem(R.id.menuItemBackButton).setVisible(fragment.isMenuEnabled)
        menu.findItem(R.id.menuItemJoinConversationVideoCall).setVisible(!fragment.isLoading)
        menu.findItem(R.id.menuItemSearch).setVisible(fragment.isSearchAvailable)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        R.id.menuItemBackButton -> {
            fragment.activity?.finish()
            true
        }
        R.id.menuItemJoinConversationVideoCall -> {
            // The activity cancels an earlier join, starts or reopens the call of this conversation
            // and asks for the call permissions; outside a ConversationActivity nothing happens.
            (fragment.activity as? ConversationActivity)?.joinConversationCall(fragment.conversationId)
            true
        }
        R.id.menuItemSearch -> {
            val context = fragment.requireContext()
            context.startActivity(SearchInConversationActivity.newIntent(context, fragment.conversationId))
            true
        }
        else -> false
    }
}
