package app.ui.actions

import app.conversation4.InviteLinkToggleCoroutine
import app.conversation4.InviteStateCollector
import app.conversation4.LinkResetCoroutine
import app.ui2.x_2
import app.ui.compose2.d_2

/**
 * Dialog confirm action: kind 0 resets the invite link, and any other kind turns the link off.
 */
class ViewModelAction(
    private val fragment: GroupInviteFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                val resetCoroutine = LinkResetCoroutine(viewModel, null)
                // The reset coroutine runs wrapped in an InviteStateCollector, so the invite state
                // is collected while it resets.
                val scope = d_2.i(viewModel)
                val collector = InviteStateCollector(viewModel, resetCoroutine, null, null)
                // Launches the collector in the view model's scope on its coroutine context
                x_2.k(scope, viewModel.context, null, collector, 2)
            }

            else -> {
                val viewModel = fragment.viewModel
                with(viewModel) {
                    launchWithState(InviteLinkToggleCoroutine(viewModel, false, null), null)
                }
            }
        }
    }
}
