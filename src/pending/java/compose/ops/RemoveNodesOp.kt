package compose.ops

import androidx.compose.runtime.Applier
import app.concurrency.OperationScope
import app.concurrency.SlotTable

internal object RemoveNodesOp : Operation(
    firstIntParam = 0,
    secondIntParam = 1
) {
    override fun execute(objects: Objects, applier: Applier<*>, slots: SlotTable, scope: OperationScope) {
        applier as Applier<Any?>
        // Each node goes to applier.down in array order; an empty array does nothing.
        val nodes = objects.getObject(0) as Array<Any?>
        nodes.forEach {
            applier.down(it)
        }
    }

    override fun objectParameterName(nameId: Int): String = when (nameId) {
        0 -> "nodes"
        else -> super.objectParameterName(nameId)
    }
}
