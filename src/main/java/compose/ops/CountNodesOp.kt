/*
 * Moves the slot writer to the group behind an anchor and reports the node index where that
 * group's content starts, counted within the nearest enclosing node. It reads an IntRef output and
 * an Anchor. First it finds the closest node group above the current position. It then counts
 * nodes in groups between that node and the current group, and finally walks to the target, adding
 * counts for skipped groups. InsertNodesOp reads such an IntRef as its start index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose.ops

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.runtimeCheck
import app.groups.GroupOps
import androidx.compose.runtime.internal.IntRef

internal object CountNodesOp : Operation(
    firstIntParam = 0,
    secondIntParam = 2
) {
    override fun execute(objects: Objects, applier: Applier<*>, slots: SlotWriter, scope: RememberManager) {
        var effectiveNodeIndex = 0
        val effectiveNodeIndexOut = objects.getObject(0) as IntRef
        val anchor = objects.getObject(1) as Anchor
        applier as Applier<Any?>

        val target = slots.anchorIndex(anchor)

        // The anchor must lie after the current group, since the writer only moves forward here.
        runtimeCheck(slots.currentGroup < target)
        GroupOps.positionTo(slots, applier, target)

        // Find the closest enclosing group that is a node.
        val originalCurrent = slots.currentGroup
        // If no ancestor is a node the loop ends at -1, so counting below starts at group 0.
        var current: Int = slots.parent
        while (current >= 0) {
            if (slots.isNode(current)) {
                break
            } else {
                current = slots.parent(current)
            }
        }

        // Count the nodes between that group and the current group.
        current += 1
        while (current < originalCurrent) {
            // Groups holding the current group are entered one level at a time, and entering a
            // node restarts the count because indexes restart inside it. Other groups are skipped
            // whole: a node group adds 1, any other group adds its nodeCount. Example: a node
            // sibling, then a plain group holding 3 nodes, gives index 4.
            if (slots.indexInGroup(originalCurrent, current)) {
                if (slots.isNode(current)) {
                    effectiveNodeIndex = 0
                }
                current++
            } else {
                effectiveNodeIndex += if (slots.isNode(current)) 1 else slots.nodeCount(current)
                current += slots.groupSize(current)
            }
        }

        // Move the slot table to position the slot.
        run {
            var current = slots.currentGroup
            while (current < target) {
                // Descending into a group that contains the target also moves the applier down
                // when that group is a node, and restarts the count.
                if (slots.indexInGroup(target, current)) {
                    if (slots.currentGroup < slots.currentGroupEnd) {
                        if (slots.isNode(slots.currentGroup)) {
                            applier.down(slots.node(slots.currentGroup))
                            effectiveNodeIndex = 0
                        }
                    }
                    slots.startGroup()
                } else {
                    effectiveNodeIndex += slots.skipGroup()
                }
                current = slots.currentGroup
            }
            runtimeCheck(current == target)
        }

        effectiveNodeIndexOut.element = effectiveNodeIndex
    }

    override fun objectParameterName(nameId: Int): String = when (nameId) {
        0 -> "effectiveNodeIndexOut"
        1 -> "anchor"
        else -> super.objectParameterName(nameId)
    }
}
