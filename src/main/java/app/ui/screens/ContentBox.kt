package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.EmptyConnectionsView

/** The empty search result: nobody found, with the share-invite-link button calling [onClick]. */
@Composable
fun ContentBox(modifier: Modifier = Modifier, onClick: () -> Unit) {
    EmptyConnectionsView(modifier = modifier, onShareInviteLinkClicked = onClick)
}
