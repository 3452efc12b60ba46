/*
 * Animates the owner's animatable toward the float value fixed at construction, using the stored
 * spec, when invoked in a coroutine.
 */
package app.ui.animation2

import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.CoroutineScope

class AnimateFloatAction(
    private val owner: AnimationOwner,
    private val value: Float,
    private val spec: AnimationSpec<Float>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.animatable.animateTo(value, animationSpec = spec)
    }
}
