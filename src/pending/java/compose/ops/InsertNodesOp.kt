package compose.ops

import androidx.compose.runtime.Applier
import app.concurrency.OperationScope
import app.concurrency.SlotTable
import app.refs.IntRef

internal object InsertNodesOp : Operation(
    firstIntParam = 0,
    secondIntParam = 2
) {
    override fun execute(objects: Objects, applier: Applier<*>, slots: SlotTable, scope: OperationScope) {
        // Read from the IntRef when executed, so an earlier operation can set it.
        val effectiveNodeIndex = (objects.getObject(0) as IntRef).value
        val nodes = objects.getObject(1) as List<Any?>
        repeat(nodes.size) { index ->
            val node = nodes[index]
            applier as Applier<Any?>
            // Nodes take consecutive indices: start 3 with two nodes uses 3 and 4.
            val nodeIndex = effectiveNodeIndex + index
            applier.a(nodeIndex, node)
            applier.g(nodeIndex, node)
        }
    }

    override fun objectParameterName(nameId: Int): String = when (nameId) {
        0 -> "effectiveNodeIndex"
        1 -> "nodes"
        else -> super.objectParameterName(nameId)
    }
}
