/*
 * Takes an array of nodes as its only object parameter and calls applier.down with each node in
 * array order. The slot table is not touched, and an empty array does nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose.ops

import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter

internal object RemoveNodesOp : Operation(
    firstIntParam = 0,
    secondIntParam = 1
) {
    override fun execute(objects: Objects, applier: Applier<*>, slots: SlotWriter, scope: RememberManager) {
        applier as Applier<Any?>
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
