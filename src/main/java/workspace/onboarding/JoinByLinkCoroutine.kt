/*
 * Handles a join-by-link tap. It reads the current state and logs a click only when isJoining is
 * false. It then sets a new state with true first and the negation of that flag second.
 */
package workspace.onboarding

import app.analytics.AnalyticsTracker
import androidx.core.os.bundleOf
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam

class JoinByLinkCoroutine(
    private val viewModel: AddWorkspaceViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // A state of any other type is treated as AddWorkspaceState(false, false).
        val state = viewModel.getState() as? AddWorkspaceState ?: AddWorkspaceState(false, false)
        val wasJoining = state.isJoining
        if (!wasJoining) {
            (viewModel.analytics as AnalyticsTracker).logEvent(
                AnalyticsEvent.BUTTON_CLICK,
                bundleOf(
                    AnalyticsParam.FLOW.getId() to "add_a_workspace",
                    AnalyticsParam.BUTTON_ID.getId() to "join_workspace_via_link"
                )
            )
        }
        viewModel.setState(AddWorkspaceState(true, !wasJoining))
    }
}
