/*
 * Inserts a list of nodes into the applier's current node at consecutive indexes, starting at the
 * value held in an IntRef. The IntRef is read once, before the loop. Each node is passed to
 * insertBottomUp and then insertTopDown at the same index; for example, start 3 with two nodes
 * uses indexes 3 and 4.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose.ops

import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.internal.IntRef

internal object InsertNodesOp : Operation(
    firstIntParam = 0,
    secondIntParam = 2
) {
    override fun execute(objects: Objects, applier: Applier<*>, slots: SlotWriter, scope: RememberManager) {
        val effectiveNodeIndex = (objects.getObject(0) as IntRef).element
        val nodes = objects.getObject(1) as List<Any?>
        repeat(nodes.size) { index ->
            val node = nodes[index]
            applier as Applier<Any?>
            val nodeIndex = effectiveNodeIndex + index
            applier.insertBottomUp(nodeIndex, node)
            applier.insertTopDown(nodeIndex, node)
        }
    }

    override fun objectParameterName(nameId: Int): String = when (nameId) {
        0 -> "effectiveNodeIndex"
        1 -> "nodes"
        else -> super.objectParameterName(nameId)
    }
}
