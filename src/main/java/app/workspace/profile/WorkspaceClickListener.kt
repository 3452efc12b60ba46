/*
 * Handles a tap on a workspace profile button chosen by clickStatus: 0 means invite, and any other
 * value means details. Each branch logs a button-click analytics event in the workspace flow, then
 * emits a navigation event carrying the workspace id from a coroutine started with launchAction.
 */
package app.workspace.profile

import android.view.View
import androidx.core.os.bundleOf
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.ui.mynetwork.workspace.WorkspaceProfileFragment

class WorkspaceClickListener(
    private val fragment: WorkspaceProfileFragment,
    private val viewState: WorkspaceViewState,
    private val clickStatus: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment.viewModel) {
            // The id comes from the state passed at construction, so a listener kept from an older
            // state sends that state's id.
            val id = viewState.id
            when (clickStatus) {
                0 -> {
                    // Analytics is logged synchronously, before the coroutine that emits the event
                    // is started.
                    analytics.logEvent(
                        AnalyticsEvent.BUTTON_CLICK,
                        bundleOf(
                            AnalyticsParam.FLOW.id to "workspace",
                            AnalyticsParam.BUTTON_ID.id to "invite_to_workspace"
                        )
                    )
                    // The screen opens the invite page for this workspace.
                    launchAction {
                        eventFlow.emit(OpenInvite(id))
                    }
                }
                else -> {
                    analytics.logEvent(
                        AnalyticsEvent.BUTTON_CLICK,
                        bundleOf(
                            AnalyticsParam.FLOW.id to "workspace",
                            AnalyticsParam.BUTTON_ID.id to "view_workspace_details"
                        )
                    )
                    // This branch logs "view_workspace_details" and then asks the screen to open the
                    // workspace's details.
                    launchAction {
                        eventFlow.emit(ViewDetails(id))
                    }
                }
            }
        }
    }
}
