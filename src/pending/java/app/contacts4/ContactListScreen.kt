/*
 * Exposes a composable entry point for a contacts list screen that takes the screen state, loading
 * and visibility flags, a nullable connections result, item lists and callbacks, and hands all
 * rendering to a shared composable.
 */
package app.contacts4

import androidx.compose.runtime.Composable
import app.ui.list.ConnectionsModel
import app.util4.SharedUtils

/**
 * Forwards every argument unchanged and positionally to SharedUtils.IxreRa, so the
 * parameter order here must match it. Callbacks are passed through, not invoked.
 */
@Composable
fun ContactListScreen(
    uiState: y0.p_2,
    showHeader: Boolean,
    showFooter: Boolean,
    loading: Boolean,
    connectionsResult: ConnectionsModel?,
    defaultLimit: Int,
    connectionItems: List<Any>,
    categoryItems: List<Any>,
    suggestedItems: List<Any>,
    inboxConnectionsPanelHost: kotlin.jvm.functions.Function2<Any?, Any?, Unit?>,
    initEmptyView: kotlin.jvm.functions.Function1<Any?, Unit?>,
    isExpandedMyNetworks: () -> Unit,
    isExpandedConnections: () -> Unit,
    navigateToMyTeam: () -> Unit,
    startSuspendRequest: kotlin.jvm.functions.Function1<Any?, Unit?>
) {
    // Nothing is remembered or derived here, so each recomposition of this function simply calls
    // the shared composable again with the current arguments.
    SharedUtils.IxreRa(
        uiState, showHeader, showFooter, loading, connectionsResult, defaultLimit,
        connectionItems, categoryItems, suggestedItems, inboxConnectionsPanelHost,
        initEmptyView, isExpandedMyNetworks, isExpandedConnections,
        navigateToMyTeam, startSuspendRequest
    )
}
