@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.groups

import androidx.compose.runtime.Applier
import androidx.compose.runtime.SlotWriter

internal object GroupOps {
    /**
     * Closes groups of the slot table until the group at index lies in the current parent. Each
     * closed group that is a node is also left in the applier through up().
     */
    fun positionTo(slots: SlotWriter, applier: Applier<Any?>, index: Int) {
        while (!slots.indexInParent(index)) {
            slots.skipToGroupEnd()
            if (slots.isNode(slots.parent)) {
                applier.up()
            }
            slots.endGroup()
        }
    }
}
