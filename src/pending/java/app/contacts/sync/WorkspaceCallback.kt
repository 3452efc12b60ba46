/*
 * Kind 0 returns a new CallbackHandle for the workspace; any other kind releases the workspace and
 * returns Unit.
 */
package app.contacts.sync

import app.callback.CallbackHandle
import app.workspace.WorkspaceHolder

internal class WorkspaceCallback(
    private val workspace: WorkspaceHolder,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any =
        when (kind) {
            0 -> CallbackHandle(4, workspace)
            else -> {
                workspace.release()
                Unit
            }
        }
}
