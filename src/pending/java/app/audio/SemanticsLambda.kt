/*
 * Semantics callback that stores the captured LayoutMeasurer under DesignInfoSemantics.providerKey
 * on the receiver.
 */
package app.audio

import app.helpers.DesignInfoSemantics
import app.helpers.LayoutMeasurer
import ui.semantics.SemanticsReceiver
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SemanticsLambda(
    val value: LayoutMeasurer,
    val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(semantics: Any?) {
        // The cast runs before kind is read, so any argument that is not a SemanticsReceiver
        // throws ClassCastException.
        val receiver = semantics as SemanticsReceiver
        when (kind) {
            0 -> DesignInfoSemantics.providerKey.assign(receiver, value)
            else -> DesignInfoSemantics.providerKey.assign(receiver, value)
        }
    }
}
