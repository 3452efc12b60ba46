/*
 * A shared zero-argument callback that does nothing and returns Unit.
 */
package app.ui.conversationpicker

object NoopUnitProvider : () -> Unit {
    override fun invoke() {
    }
}
