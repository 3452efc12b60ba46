/*
 * Acts on one add-workspace event. It sends the matching navigation event through the view model,
 * then logs a button click under that option's id. Join by link goes to JoinByLinkCoroutine, which
 * does its own logging.
 */
package workspace.onboarding

import app.analytics.AnalyticsTracker
import androidx.core.os.bundleOf
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam

class HandleOptionEventCoroutine(
    private val event: AddWorkspaceEvent,
    private val viewModel: AddWorkspaceViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val buttonId = when (event) {
            AddWorkspaceEvent.NavigateBack -> {
                viewModel.sendEvent(NavigateBack)
                // Back sends its event but leaves the id null, so no click is logged.
                null
            }
            AddWorkspaceEvent.Create -> {
                viewModel.sendEvent(CreateWorkspace)
                "create_a_workspace"
            }
            AddWorkspaceEvent.JoinByEmail -> {
                viewModel.sendEvent(RalnoRelViaEmail)
                "join_workspace_via_email"
            }
            AddWorkspaceEvent.JoinByLink -> {
                viewModel.withState(JoinByLinkCoroutine(viewModel) as Function1<*, *>)
                // Returns at once, so this handler logs nothing and JoinByLinkCoroutine decides
                // whether to log.
                return
            }
            else -> return
        }
        if (buttonId != null) {
            (viewModel.analytics as AnalyticsTracker).logEvent(
                AnalyticsEvent.BUTTON_CLICK,
                bundleOf(
                    AnalyticsParam.FLOW.getId() to "add_a_workspace",
                    AnalyticsParam.BUTTON_ID.getId() to buttonId
                )
            )
        }
    }
}
