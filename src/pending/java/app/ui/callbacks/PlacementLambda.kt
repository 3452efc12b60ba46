/*
 * Works out the space left after the child (index minus its width, offset minus its height), packs
 * it as an IntSize and asks the owner's offsetProvider for a position under the current layout
 * direction.
 */
package app.ui.callbacks

import app.ui.compose2.ComposeUtils
import app.compose.layout.MeasureScope
import app.compose.layout.Placeable
import app.compose.layout.PlacementScope
import app.geometry2.IntSize
import kotlin.jvm.internal.Lambda

/** Places [measured] at the offset the owner computes from the free space around it. */
class PlacementLambda(
  val owner: ConversationInviteViewModel,
  val index: Int,
  val measured: Placeable,
  val offset: Int,
  val placement: MeasureScope
) : Lambda<Unit>(1), Function1<PlacementScope, Unit> {

  override fun invoke(
    placementScope: PlacementScope
  ): Unit {
    val offsetProvider = owner.offsetProvider
    // Example: index 100, offset 50 and a 60 by 20 child give free space of 40 by 30.
    PlacementScope.place(placementScope, measured, offsetProvider.invoke(
      IntSize(
        ComposeUtils.packLongs(
          (index - measured.width),
          (offset - measured.height)
        )
      ),
      placement.layoutDirection
    ).packedValue)
    return Unit
  }
}
