/*
 * Snaps the flag animation to its full value, then animates it back down to zero with the shared
 * flag spec.
 */
package app.contacts.sync

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal class FlagToggleCoroutine(
    private val owner: Animatable<Float, AnimationVector1D>,
) {
    suspend fun run() {
        owner.snapTo(1.0f)
        owner.animateTo(0.0f, FlagAnimationSpecs.spec)
    }
}
