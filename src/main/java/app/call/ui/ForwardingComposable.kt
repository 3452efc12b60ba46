/*
 * Renders ProfileHeader from six values fixed at construction: state goes in as modifier, handler
 * as details, and enabled, visible, expanded and selected as connected, isOnline, isVerified and
 * isFavorite, in that order.
 */
package app.call.ui

import androidx.compose.runtime.Composable
import app.ui.profile2.ProfileDetails
import app.ui2.ProfileHeader
import androidx.compose.ui.Modifier

class ForwardingComposable(
    private val state: Modifier,
    private val handler: ProfileDetails,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val expanded: Boolean,
    private val selected: Boolean,
) {
    @Composable
    fun render() {
        ProfileHeader(
            modifier = state,
            details = handler,
            connected = enabled,
            isOnline = visible,
            isVerified = expanded,
            isFavorite = selected,
        )
    }
}
