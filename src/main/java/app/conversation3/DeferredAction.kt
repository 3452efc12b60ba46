/*
 * Runs the action chosen by tag: 0 builds a vertical, reversed LinearLayoutManager; any other tag
 * asks for external storage permission and returns Unit.
 */
package app.conversation3

import androidx.recyclerview.widget.LinearLayoutManager

class DeferredAction(
    private val fragment: BaseConversationFragment,
    private val tag: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (tag) {
            0 -> {
                return LinearLayoutManager(fragment.context, 1, true)
            }
            else -> {
                fragment.requestExternalStoragePermission()
                return Unit
            }
        }
    }
}
