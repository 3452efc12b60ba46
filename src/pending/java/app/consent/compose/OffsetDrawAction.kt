/*
 * Acts as a layout or draw callback, chosen by kind. Kind 0 places a PlacedItem through a
 * LayoutPlacer at a position made by adding the two packed offsets half by half, with 0.0F and the
 * extra function passed along. Other kinds draw the content first and then draw the ComposeNode at
 * the packed offsets with the extra modifier.
 */
package app.consent.compose

import app.compose.drawing.ComposeDrawHelpers
import app.compose.drawing.ComposeModifier
import app.compose.graphics.ComposeNode
import app.compose.layout.LayoutPlacer
import app.compose.layout.PlacedItem
import app.compose.node.LayoutScope

/**
 * Places [target] at the sum of the two packed offsets (kind 0), or draws it after the content.
 */
class OffsetDrawAction(
    private val kind: Int,
    private val offsetX: Long,
    private val offsetY: Long,
    private val target: Any?,
    private val extra: Any
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        return when (kind) {
            0 -> {
                val scope = p1 as LayoutPlacer
                // The halves are added separately: offsetX with halves 3 and 4 plus offsetY with
                // halves 10 and 20 gives 13 and 24.
                scope.place(
                    target as PlacedItem,
                    (offsetX shr 32).toInt() + (offsetY shr 32).toInt(),
                    (offsetX and 4294967295L).toInt() + (offsetY and 4294967295L).toInt(),
                    0.0F,
                    extra as Function1<Any?, Unit>
                )
                unit
            }
            else -> {
                val scope = p1 as LayoutScope
                // Content is drawn before the extra node, so the node lands on top of it.
                scope.drawContent()
                // Here the offsets go in still packed, unlike kind 0, which unpacks and sums them;
                // the trailing 104 is passed on as is.
                ComposeDrawHelpers.draw(
                    scope,
                    target as ComposeNode,
                    offsetX,
                    offsetY,
                    0.0F,
                    extra as ComposeModifier,
                    104
                )
                unit
            }
        }
    }
}
