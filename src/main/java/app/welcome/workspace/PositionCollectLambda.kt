package app.welcome.workspace

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import reactivecircus.flowbinding.android.widget.textChanges
import nz.co.dravonia.app.ui.welcome.signup.addworkspace.WorkspaceDetailsFragment

class PositionCollectLambda  (private val fragment: WorkspaceDetailsFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.position.run {
            // skipInitialValue drops the current value, so only later changes reach the view
            // model, as the position entered.
            textChanges()
                .skipInitialValue()
                .collect { fragment.viewModel.handleEvent(PositionEntered(it.toString())) }
        }
    }
}
