package compose.ops

import androidx.compose.runtime.Applier
import app.concurrency.ChangedFlags
import app.concurrency.NodeKey
import app.concurrency.OperationScope
import app.concurrency.SlotTable
import app.groups.GroupOps
import app.refs.IntRef
import app.slots.GroupUtils

internal object CountNodesOp : Operation(
    firstIntParam = 0,
    secondIntParam = 2
) {
    override fun execute(objects: Objects, applier: Applier<*>, slots: SlotTable, scope: OperationScope) {
        var effectiveNodeIndex = 0
        val effectiveNodeIndexOut = objects.getObject(0) as IntRef
        val anchor = objects.getObject(1) as NodeKey
        applier as Applier<Any?>

        // The anchor is turned into the group's current index in the table.
        val target = slots.anchorIndex(anchor)

        // The target must lie ahead of the current group; this only moves forward.
        ChangedFlags.runtimeCheck(slots.currentGroup < target)
        GroupOps.positionTo(slots, applier, target)

        // Find the closest enclosing group that is a node.
        val originalCurrent = slots.currentGroup
        // Walk up to the closest node group; -1 means none, so counting starts at group 0.
        var current: Int = slots.parent
        while (current >= 0) {
            if (GroupUtils.isNode(slots.groupAddress(current), slots.groups)) {
                break
            } else {
                current = slots.parentOf(current, slots.groups)
            }
        }

        // Count the nodes between that group and the current group.
        current += 1
        // Groups holding originalCurrent are entered and reset the count if they are nodes. Other
        // groups add 1 if a node, else their node count, and are skipped whole.
        while (current < originalCurrent) {
            if (slots.indexInGroup(originalCurrent, current)) {
                if (GroupUtils.isNode(slots.groupAddress(current), slots.groups)) {
                    effectiveNodeIndex = 0
                }
                current++
            } else {
                effectiveNodeIndex += if (GroupUtils.isNode(slots.groupAddress(current), slots.groups)) 1 else GroupUtils.nodeCount(slots.groupAddress(current), slots.groups)
                current += slots.groupSize(current)
            }
        }

        // Move the slot table to position the slot.
        run {
            // Same walk from the current group to target: enclosing node groups go to applier.down
            // and restart the count at 0, and skipped groups add their node counts.
            var current = slots.currentGroup
            while (current < target) {
                if (slots.indexInGroup(target, current)) {
                    if (slots.currentGroup < slots.currentGroupEnd) {
                        if (GroupUtils.isNode(slots.groupAddress(slots.currentGroup), slots.groups)) {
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
            // The walk must land exactly on the target group.
            ChangedFlags.runtimeCheck(current == target)
        }

        // Written through the IntRef so a later operation can read the result.
        effectiveNodeIndexOut.value = effectiveNodeIndex
    }

    override fun objectParameterName(nameId: Int): String = when (nameId) {
        0 -> "effectiveNodeIndexOut"
        1 -> "anchor"
        else -> super.objectParameterName(nameId)
    }
}
