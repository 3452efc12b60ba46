package compose.ops

import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import app.concurrency.OperationScope
import app.concurrency.SlotTable

internal object ReleaseNodeOp : Operation() {
    /**
     * The value from applier.d() must implement ComposeNodeLifecycleCallback, or the cast throws.
     */
    override fun execute(objects: Objects, applier: Applier<*>, slots: SlotTable, scope: OperationScope) {
        (applier.d() as ComposeNodeLifecycleCallback).c()
    }
}
