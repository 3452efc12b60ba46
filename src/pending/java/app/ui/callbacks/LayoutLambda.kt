/*
 * Placement callback that passes the measured child, the constraints, the box size, the measure
 * scope's layout direction and the policy's alignment to DialogUtils.place.
 */
package app.ui.callbacks

import app.compose.layout.Constraints
import app.compose.layout.MeasureScope
import app.compose.layout.Placeable
import app.compose.layout.PlacementScope
import kotlin.jvm.internal.Lambda

/** Places [measured] inside the given size using the alignment of [state]. */
class LayoutLambda(
  val measured: Placeable,
  val constraints: Constraints,
  val measureScope: MeasureScope,
  val width: Int,
  val height: Int,
  val state: BoxMeasurePolicy
) : Lambda<Unit>(1), Function1<PlacementScope, Unit> {

  override fun invoke(
    placementScope: PlacementScope
  ): Unit {
    // state.alignment is read each time placement runs rather than captured at construction, so
    // the policy's current alignment is used.
    DialogUtils.place(
      placementScope,
      measured,
      constraints,
      measureScope.layoutDirection,
      width,
      height,
      state.alignment,
    )
    return Unit
  }
}
