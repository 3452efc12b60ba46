/*
 * Zero-argument action that inverts a boolean state and sets isDirty on a constraint ref.
 * MediaCardContent schedules it as a side effect when the layout scope's helpersHash changes
 * between passes.
 */
package app.audio

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import app.helpers.ConstraintRef
import app.concurrency.MutableOffsetState

class ToggleAction(
    val state: MutableOffsetState<Boolean>,
    val holder : ConstraintRef,
    val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {
    // Flips the remeasure flag and marks the constraints as changed.
    override fun invoke() {
        when(kind) {
            0 -> {
                state.value = !(state.value as Boolean)
                holder.isDirty = true
            }
            else -> {
                state.value = !(state.value as Boolean)
                holder.isDirty = true
            }
        }
    }
}
