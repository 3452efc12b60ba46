/*
 * Shows the empty result of a participant search as a column with a no-results text above a text
 * button, whose click goes straight to the caller's invite-link handler.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import nz.co.dravonia.app.R

/** Shown when a participant search finds nobody: says so and offers to share an invite link. */
@Composable
fun EmptyConnectionsView(modifier: Modifier = Modifier, onShareInviteLinkClicked: () -> Unit) {
    // Centering only shows within the space the caller's modifier gives the column.
    Column(
        modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.no_results))
        TextButton(onClick = onShareInviteLinkClicked) {
            Text(stringResource(R.string.group_invite_via_link))
        }
    }
}
