package app.contacts.sync

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes

/**
 * The blink FlagToggleCoroutine runs: fully shown for the first half of each second, hidden for
 * the second half, repeated for as long as the animation runs (the text cursor's blink).
 */
internal object FlagAnimationSpecs {
    val spec: AnimationSpec<Float> = infiniteRepeatable(
        animation = keyframes {
            durationMillis = 1000
            1f at 0
            1f at 499
            0f at 500
            0f at 999
        }
    )
}
