/*
 * Placement callback that passes the placement scope and the captured measurables to the measure
 * policy's performLayout.
 */
package app.audio

import app.compose.layout.PlacementScope
import app.helpers.LayoutMeasurer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class LayoutMeasureLambda(
    val measurePolicy: LayoutMeasurer,
    val measurables: List<*>,
    val kind: Int
) : Lambda<Unit>(1), Function1<PlacementScope, Unit> {
    override fun invoke(p1: PlacementScope) {
        when(kind) {
            0 -> measurePolicy.performLayout(p1, measurables)
            else -> measurePolicy.performLayout(p1, measurables)
        }
    }
}
