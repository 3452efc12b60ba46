/*
 * Turns clicks in the workspace profile into view model calls, choosing by the type given at
 * construction. Type 0 reads a ContactResult and reports its contact as a searched colleague or a
 * searched department colleague, depending on the list mode. Type 1 logs a button-click analytics
 * event and emits a WorkspaceLeaveEvent for a team. Any other type reports a plain colleague
 * click.
 */
package app.workspace.profile

import nz.co.dravonia.app.ui.mynetwork.workspace.WorkspaceProfileFragment

class WorkspaceProfileClickHandler(
    private val type: Int,
    private val receiver: WorkspaceProfileFragment
) : Function1<Any, Unit> {

    override fun invoke(action: Any) {
        when (type) {
            0 -> {
                val result = action as app.ui.adapters.ContactResult
                val listType = result.type
                val contact = result.contact
                // A list type that matches neither mode reports nothing.
                when (listType) {
                    is app.ui.adapters.WorkspaceMode -> {
                        receiver.viewModel.onContactCardClicked(
                            contact,
                            ColleagueType.SEARCHED_COLLEAGUE
                        )
                    }
                    is app.ui.adapters.DepartmentMode -> {
                        receiver.viewModel.onContactCardClicked(
                            contact,
                            ColleagueType.SEARCHED_DEPARTMENT_COLLEAGUE
                        )
                    }
                }
            }
            1 -> {
                val team = action as nz.co.dravonia.app.infrastructure.models.Team
                val vm = receiver.viewModel

                // The analytics entry is logged before the leave event is launched. It is tagged
                // with the workspace flow, the user_card button and the SEARCHED_TEAM card type.
                vm.analytics.logEvent(
                    nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent.BUTTON_CLICK,
                    androidx.core.os.bundleOf(
                        nz.co.dravonia.app.infrastructure.utils.AnalyticsParam.FLOW.id to "workspace",
                        nz.co.dravonia.app.infrastructure.utils.AnalyticsParam.BUTTON_ID.id to "user_card",
                        nz.co.dravonia.app.infrastructure.utils.AnalyticsParam.CARD_TYPE.id to ColleagueType.SEARCHED_TEAM.id
                    )
                )

                // The event is sent from inside the view model's scope rather than directly from the
                // click.
                vm.launchAction {
                    vm.eventFlow.emit(WorkspaceLeaveEvent(team))
                }
            }
            else -> {
                // Contacts clicked from the default list are reported as COLLEAGUE, not as
                // searched colleagues.
                val contact = action as nz.co.dravonia.app.infrastructure.models.Contact
                receiver.viewModel.onContactCardClicked(contact, ColleagueType.COLLEAGUE)
            }
        }
    }
}
