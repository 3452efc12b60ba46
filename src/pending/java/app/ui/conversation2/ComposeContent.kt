/*
 * Holds a kind number that renderContent maps to a composable, and the companion names eight
 * instances for kinds 0 to 7. Each composition reads four listeners from
 * ConversationActionListener. Depending on kind, it passes one of them to ContentOrLabel or
 * ComposeErrorHelper.Content, or it passes none.
 */
package app.ui.conversation2

import androidx.compose.runtime.Composable
import app.ui2.ProfileComposables
import compose.ComposeErrorHelper

// Supplies Compose content, selected by kind.
class ComposeContent(val kind: Int) {
    companion object {
        val Default = ComposeContent(0)
        val Loading = ComposeContent(1)
        val Error = ComposeContent(2)
        val Empty = ComposeContent(3)
        val Retry = ComposeContent(4)
        val Header = ComposeContent(5)
        val Footer = ComposeContent(6)
        val Placeholder = ComposeContent(7) // Default case in when
    }

    @Composable
    fun renderContent() {
        // All four listeners are read on every composition, even when the chosen branch uses none
        // of them.
        val listener = ConversationActionListener.listener
        val errorListener = ConversationActionListener.errorListener
        val retryListener = ConversationActionListener.retryListener
        val footerListener = ConversationActionListener.footerListener

        // Kinds 0, 3 and 4 render the same GroupPhotoAlternate, and kind 6 renders GroupPhoto.
        // Kind 5 passes retryListener, and any kind outside 0 to 6 passes footerListener.
        when (kind) {
            0 -> ProfileComposables.GroupPhotoAlternate()
            // Kind 1 passes the general listener as the menu provider, with no modifier.
            1 -> ProfileComposables.ContentOrLabel(
                modifier = null,
                menuProvider = listener
            )
            // Kind 2 is the only one routed to ComposeErrorHelper, with errorListener as its
            // provider.
            2 -> ComposeErrorHelper.Content(
                provider = errorListener
            )
            3 -> ProfileComposables.GroupPhotoAlternate()
            4 -> ProfileComposables.GroupPhotoAlternate()
            5 -> ProfileComposables.ContentOrLabel(
                modifier = null,
                menuProvider = retryListener
            )
            6 -> ProfileComposables.GroupPhoto()
            else -> ProfileComposables.ContentOrLabel(
                modifier = null,
                menuProvider = footerListener
            )
        }
    }
}
