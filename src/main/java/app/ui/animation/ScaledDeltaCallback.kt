/*
 * Builds a callback that subtracts each delta from a shared float and reports the new value.
 */
package app.ui.animation

import kotlin.jvm.internal.Ref

fun ScaledDeltaCallback(
    FloatRef: Ref.FloatRef,
    callback: (Float) -> Unit,
): (Float) -> Unit {
    return { delta ->
        FloatRef.element -= delta

        callback(FloatRef.element)
    }
}
