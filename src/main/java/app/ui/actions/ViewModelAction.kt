/*
 * Runs a confirmed dialog action on the invite view model: kind 0 resets the invite link and any
 * other kind disables participant link sharing.
 */
package app.ui.actions

import app.conversation4.InviteLinkToggleCoroutine
import app.conversation4.InviteStateCollector
import app.conversation4.LinkResetCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ViewModelAction(
    private val fragment: GroupInviteFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                val resetCoroutine = LinkResetCoroutine(viewModel)
                val scope = viewModel.viewModelScope
                // The collector gets a lambda that runs the reset coroutine, so the reset happens
                // only when the collector invokes that lambda.
                val collector = InviteStateCollector(viewModel, { resetCoroutine.run() }, null)
                // Launches the collector in the view model's scope on its coroutine context
                scope.launch(viewModel.dispatcher) { collector.run() }
            }

            else -> {
                // Passes false, the counterpart of the true that HomeActionClickListener passes
                // when the switch is unchecked.
                val viewModel = fragment.viewModel
                with(viewModel) {
                    launchWithState(InviteLinkToggleCoroutine(viewModel, false) as Function1<*, *>, null)
                }
            }
        }
    }
}
