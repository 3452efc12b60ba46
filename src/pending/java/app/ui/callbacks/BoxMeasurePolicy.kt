/*
 * Measures and sizes a Compose box whose children are stacked on one another. Children are
 * measured against the incoming constraints, and the box takes the largest child size but never
 * less than the minimum constraints. Children whose ContactsViewModel parent data sets
 * matchParentSize are left out of that sizing and measured afterwards against the final box size.
 * Placement is handed to SingleChildPlacement for one child or to PlacementLambda2 with kind 0 for
 * several. Equality over alignment and propagateMinConstraints lets an equal policy be treated as
 * unchanged.
 */
package app.ui.callbacks

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import app.consent.compose.ComposeHelpers
import kotlin.jvm.internal.Ref
import kotlin.math.max

class BoxMeasurePolicy(
    val alignment: Alignment,
    val propagateMinConstraints: Boolean,
) : MeasurePolicy {

    override fun MeasureScope.measure(list: List<Measurable>, constraints: Constraints): MeasureResult {
        // With no children the box takes exactly the minimum size, e.g. min 100x50 gives 100x50.
        if (list.isEmpty()) return layout(
            constraints.minWidth, constraints.minHeight, emptyMap(), ContactsLoaded.emptyPlacement,
        )

        // Unless minimums are propagated, children may be smaller than the box: min 100..max 300
        // becomes 0..300 for each child.
        val childConstraints =
            if (propagateMinConstraints) constraints else constraints.copy(minWidth = 0, minHeight = 0)

        if (list.size == 1) {
            val measurable = list[0]
            val childData = measurable.parentData as? ContactsViewModel
            val boxWidth: Int
            val boxHeight: Int
            val placeable: Placeable
            // A lone matchParentSize child is fixed at the minimum constraints, so with min 0x0 it
            // is measured at 0x0.
            if (childData != null && childData.matchParentSize) {
                boxWidth = constraints.minWidth
                boxHeight = constraints.minHeight
                placeable = measurable.measure(Constraints.fixed(boxWidth, boxHeight))
            } else {
                placeable = measurable.measure(childConstraints)
                // The box grows to fit the child but keeps its minimum, e.g. child 80 wide with
                // minWidth 100 gives 100.
                boxWidth = max(constraints.minWidth, placeable.width)
                boxHeight = max(constraints.minHeight, placeable.height)
            }
            return layout(
                boxWidth, boxHeight, emptyMap(),
                SingleChildPlacement(placeable, measurable, this, boxWidth, boxHeight, this@BoxMeasurePolicy),
            )
        }

        // Entries for matchParentSize children stay null until the second pass fills them.
        val placeables = arrayOfNulls<Placeable>(list.size)
        val boxWidth = Ref.IntRef()
        boxWidth.element = constraints.minWidth
        val boxHeight = Ref.IntRef()
        boxHeight.element = constraints.minHeight

        var hasMatchParent = false
        // The first pass sizes the box from ordinary children only, so a matchParentSize child
        // never enlarges the box.
        children@ for (i in list.indices) {
            val measurable = list[i]
            val childData = measurable.parentData as? ContactsViewModel
            if (childData != null && childData.matchParentSize) {
                hasMatchParent = true
                continue@children
            }
            val placeable = measurable.measure(childConstraints)
            placeables[i] = placeable
            boxWidth.element = max(boxWidth.element, placeable.width)
            boxHeight.element = max(boxHeight.element, placeable.height)
        }

        // children that match the parent size are measured once the box size is known
        if (hasMatchParent) {
            // A constraint minimum cannot be infinite, so an unbounded size falls back to 0 as the
            // minimum.
            val boxW = boxWidth.element.let { if (it == Int.MAX_VALUE) 0 else it }
            val boxH = boxHeight.element.let { if (it == Int.MAX_VALUE) 0 else it }
            // Arguments are minWidth, maxWidth, minHeight, maxHeight, so a 120x40 box measures
            // matching children at exactly 120x40.
            val exactLayoutConstraints = Constraints(boxW, boxWidth.element, boxH, boxHeight.element)

            for (i in list.indices) {
                val measurable = list[i]
                val childData = measurable.parentData as? ContactsViewModel
                if (childData != null && childData.matchParentSize) {
                    placeables[i] = measurable.measure(exactLayoutConstraints)
                }
            }
        }

        // The width and height refs are passed as they stand and read when placement runs.
        return layout(
            boxWidth.element, boxHeight.element, emptyMap(),
            PlacementLambda2(placeables, list, this, boxWidth, boxHeight, this@BoxMeasurePolicy, 0),
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxMeasurePolicy) return false
        if (this.alignment != other.alignment) return false
        return this.propagateMinConstraints == other.propagateMinConstraints
    }

    /**
     * 1231 and 1237 are the standard Boolean hash values, keeping hashCode consistent with equals.
     */
    override fun hashCode(): Int =
        alignment.hashCode() * 31 + if (propagateMinConstraints) 1231 else 1237

    override fun toString(): String =
        ComposeHelpers.appendBooleanAndChar(
            StringBuilder("BoxMeasurePolicy(alignment=").append(alignment)
                .append(", propagateMinConstraints="),
            propagateMinConstraints,
            ')',
        )
}
