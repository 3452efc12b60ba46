@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose.ops

import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter

// Base of the operations that are applied to the applier and the slot table.
internal sealed class Operation(
    val firstIntParam: Int = 0,
    val secondIntParam: Int = 0) {

    /**
     * Runs this operation against the applier and slot table; each subclass reads its parameters
     * from objects.
     */
    abstract fun execute(objects: Objects, applier: Applier<*>, slots: SlotWriter, scope: RememberManager)

    /**
     * Fallback label; subclasses override it only for the parameter ids they use.
     */
    open fun intParameterName(nameId: Int): String = "IntParameter($nameId)"

    open fun objectParameterName(nameId: Int): String = "ObjectParameter($nameId)"

    final override fun toString(): String = this::class.simpleName ?: ""
}
