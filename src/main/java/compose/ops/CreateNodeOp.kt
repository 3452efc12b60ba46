/*
 * Creates a node from a factory and attaches it. The node is stored in the slot group named by the
 * anchor and inserted into the applier's current node at insertIndex. The applier then descends
 * into it, so later operations address its children.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose.ops

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter

internal object CreateNodeOp : Operation(
    firstIntParam = 1,
    secondIntParam = 2
) {
    override fun execute(objects: Objects, applier: Applier<*>, slots: SlotWriter, scope: RememberManager) {
        // The factory runs before the slot table or applier is touched, so a factory exception
        // leaves both unchanged.
        val factory = objects.getObject(0) as () -> Any?
        val node = factory()
        val groupAnchor = objects.getObject(1) as Anchor
        val insertIndex = objects.getInt(0)
        applier as Applier<Any?>
        slots.updateNode(groupAnchor, node)
        applier.insertTopDown(insertIndex, node)
        applier.down(node)
    }

    override fun intParameterName(nameId: Int): String = when (nameId) {
        0 -> "insertIndex"
        else -> super.intParameterName(nameId)
    }

    override fun objectParameterName(nameId: Int): String = when (nameId) {
        0 -> "factory"
        1 -> "groupAnchor"
        else -> super.objectParameterName(nameId)
    }
}
