/*
 * Wraps a callback so that the optional keyboard controller hides the keyboard first and the
 * callback runs after it. Every id takes this same path, and a null controller just skips the
 * hiding.
 */
package app.consent4

import androidx.compose.ui.platform.SoftwareKeyboardController

class ChainedInvokeAction(
    private val target: SoftwareKeyboardController?,
    private val action: Function0<Unit>,
    private val id: Int
) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> {
                val target = this.target
                val action = this.action
                target?.hide()
                action.invoke()
            }
            else -> {
                val target = this.target
                val action = this.action
                target?.hide()
                action.invoke()
            }
        }
    }
}
