/*
 * Wraps a click action: while loadingState is true, a call only sets flagState to true; otherwise
 * it runs onAction.
 */
package app.team.ui

import androidx.compose.runtime.MutableState

// While loading, raises the flag instead of running the action
class ConditionalClickAction(
    private val loadingState: MutableState<Boolean>,
    private val flagState: MutableState<Boolean>,
    private val onAction: () -> Unit,
    private val kind: Int
) : () -> Unit {
    /**
     * Kind zero and every other kind go through the same check, so kind does not change the
     * outcome.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                if (loadingState.value) {
                    flagState.value = true
                } else {
                    onAction.invoke()
                }
            }
            else -> {
                if (loadingState.value) {
                    flagState.value = true
                } else {
                    onAction.invoke()
                }
            }
        }
    }
}
