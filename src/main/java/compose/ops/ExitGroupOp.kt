/*
 * Calls GroupOps.positionTo with target 0 on the slot writer and applier, then closes the open
 * group with endGroup; it reads no parameters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose.ops

import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import app.groups.GroupOps

internal object ExitGroupOp : Operation() {
    override fun execute(objects: Objects, applier: Applier<*>, slots: SlotWriter, scope: RememberManager) {
        applier as Applier<Any?>
        GroupOps.positionTo(slots, applier, 0)
        slots.endGroup()
    }
}
