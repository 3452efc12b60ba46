package app.ui.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Holds the float Animatable that AnimateFloatAction moves to a value and ResetFloatAction
 * moves back to zero.
 */
interface AnimationOwner {
    val animatable: Animatable<Float, AnimationVector1D>
}
