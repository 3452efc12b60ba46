/*
 * Calls onRelease on the applier's current node. It reads no parameters and leaves the slot table
 * unchanged, so the applier must already be positioned at the node to release.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose.ops

import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter

internal object ReleaseNodeOp : Operation() {
    /**
     * The value from applier.current must implement ComposeNodeLifecycleCallback, or the cast throws.
     */
    override fun execute(objects: Objects, applier: Applier<*>, slots: SlotWriter, scope: RememberManager) {
        (applier.current as ComposeNodeLifecycleCallback).onRelease()
    }
}
