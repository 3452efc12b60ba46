package compose.ops

import androidx.compose.runtime.Applier
import app.concurrency.OperationScope
import app.concurrency.SlotTable
import app.groups.GroupOps

internal object ExitGroupOp : Operation() {
    override fun execute(objects: Objects, applier: Applier<*>, slots: SlotTable, scope: OperationScope) {
        applier as Applier<Any?>
        // The table is positioned to group 0 before endGroup closes the current group.
        GroupOps.positionTo(slots, applier, 0)
        slots.endGroup()
    }
}
