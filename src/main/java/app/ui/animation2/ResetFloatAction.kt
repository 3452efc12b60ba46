/*
 * Animates the owner's animatable back to 0f with the stored spec, suspending the calling
 * coroutine inside animateTo.
 */
package app.ui.animation2

import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.CoroutineScope

class ResetFloatAction(
    private val owner: AnimationOwner,
    private val spec: AnimationSpec<Float>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.animatable.animateTo(0f, animationSpec = spec)
    }
}
