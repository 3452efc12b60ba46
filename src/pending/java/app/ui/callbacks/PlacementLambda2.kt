/*
 * Serves as one of two callbacks chosen by kind: kind 0 places box children from a PlacementScope,
 * and any other kind draws a rounded box with an animated icon stroke into a DrawScope. The
 * untyped fields hold different values per mode, as the field comments list, and each branch casts
 * them. Stored values that do not match the kind therefore throw ClassCastException. The drawing
 * branch rebuilds the icon path on every call inside reused IconPaths objects, then draws only the
 * leading part of it.
 */
package app.ui.callbacks

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.util.lerp
import app.sync.IconDimens
import app.sync.IconPaths
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.max

class PlacementLambda2(
    val payload: Any?,      // Array<Placeable?> or IconPaths
    val items: Any?,        // List<Measurable> or State<Color> of the box fill
    val context: Any?,      // MeasureScope or State<Color> of the box border
    val extra: Any?,        // Ref.IntRef box width or State<Color> of the icon
    val sizes: Any?,        // Ref.IntRef box height or State<Float> of the drawn path length
    val strokeState: Any?,  // BoxMeasurePolicy or State<Float> of the icon shape
    val kind: Int,
) : (Any) -> Unit {

    override fun invoke(target: Any) {
        if (kind == 0) {
            // target is PlacementScope
            val ps = target as Placeable.PlacementScope
            val placeables = payload as Array<Placeable?>
            val constraints = items as List<Measurable>
            val measureScope = context as MeasureScope
            val posX = extra as Ref.IntRef
            val posY = sizes as Ref.IntRef
            val alignment = strokeState as BoxMeasurePolicy

            var idx = 0
            // After BoxMeasurePolicy's two passes every entry is filled, and idx keeps each
            // placeable matched with its measurable.
            for (p in placeables) {
                placeChild(ps, p as Placeable, constraints[idx], measureScope.layoutDirection, posX.element,
                    posY.element, alignment.alignment)
                idx++
            }
            return
        }

        // target is DrawScope
        val ds = target as DrawScope
        // Flooring keeps the stroke on whole pixels, e.g. 2.6px becomes 2px.
        val strokeWidthPx = floor(with(ds) { IconDimens.strokeWidth.toPx() }).toFloat()
        val fillColor = (items as State<Color>).value
        val bgColor = (context as State<Color>).value
        val padding = with(ds) { IconDimens.cornerRadius.toPx() }
        // A stroke is centered on its outline, so insetting by half the width keeps the border
        // inside the bounds.
        val halfStroke = strokeWidthPx / 2f
        val solidStroke = Stroke(width = strokeWidthPx)

        // draw the box: one filled shape when both colors match, else a fill inside an outline
        run {
            // Only the width is used, so both rectangles are square.
            val outerSize = ds.size.width
            val outerTL = Size(outerSize, outerSize)
            val boxColor = fillColor

            if (boxColor == bgColor) {
                // When fill and border colors match, one filled shape replaces the separate fill
                // and outline.
                ds.drawRoundRect(boxColor, size = outerTL, cornerRadius = CornerRadius(padding, padding), style = Fill)
            } else {
                // The fill sits inside the full border width, with its radius reduced by the
                // stroke and clamped at 0: radius 4 and stroke 2 give a fill radius of 2.
                ds.drawRoundRect(
                    color = boxColor,
                    topLeft = Offset(strokeWidthPx, strokeWidthPx),
                    size = Size(outerSize - strokeWidthPx * 2, outerSize - strokeWidthPx * 2),
                    cornerRadius = CornerRadius(max(0f, padding - strokeWidthPx),
                        max(0f, padding - strokeWidthPx)),
                    style = Fill,
                )
                // The outline's radius is reduced by half the stroke, so radius 4 and stroke 2
                // give 3.
                ds.drawRoundRect(
                    color = bgColor,
                    topLeft = Offset(halfStroke, halfStroke),
                    size = Size(outerSize - strokeWidthPx, outerSize - strokeWidthPx),
                    cornerRadius = CornerRadius(padding - halfStroke, padding - halfStroke),
                    style = solidStroke,
                )
            }
        }
        // draw animated icon path segment
        run {
            val iconColor = (extra as State<Color>).value
            val iconStartTime = (sizes as State<Float>).value
            val phase = (strokeState as State<Float>).value
            val iconPaths = payload as IconPaths

            val strokeStyle = Stroke(width = strokeWidthPx, cap = StrokeCap.Square)
            val scale = ds.size.width
            // At phase 0 the points run from (0.2, 0.5) through (0.4, 0.7) to (0.8, 0.3), a tick
            // shape. At phase 1 all y values are 0.5, giving a straight horizontal line.
            val c0x = lerp(0.40f, 0.50f, phase)
            val c0y = lerp(0.70f, 0.50f, phase)
            val c1x = lerp(0.50f, 0.50f, phase)
            val c1y = lerp(0.30f, 0.50f, phase)

            // The path object is reused across draws, so it is cleared before the points are added
            // again.
            iconPaths.path.reset()
            // The start y comes from c1x, which is 0.5 at every phase.
            iconPaths.path.moveTo(0.20f * scale, c1x * scale)
            iconPaths.path.lineTo(c0x * scale, c0y * scale)
            iconPaths.path.lineTo(0.80f * scale, scale * c1y)

            val measure = iconPaths.pathMeasure
            val activePath = iconPaths.path
            // the path measure can only work on paths backed by android.graphics.Path
            if (activePath !is AndroidPath) {
                throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
            }
            // Passing false leaves the polyline open, so the measured length excludes a closing
            // segment.
            measure.setPath(activePath, false)

            iconPaths.segmentPath.reset()
            val totalLen = measure.length
            // Only the leading fraction of the length is copied, e.g. a value of 0.5 draws the
            // first half of the stroke.
            measure.getSegment(0.0f, totalLen * iconStartTime, iconPaths.segmentPath)

            // Square caps extend each end of the segment by half the stroke width.
            ds.drawPath(iconPaths.segmentPath, iconColor, style = strokeStyle)
        }
    }
}
