@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contacts.sync

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.text.FixedMotionDurationScale
import kotlinx.coroutines.withContext

internal class ContactsLoadCoroutine(
    private val owner: Animatable<Float, AnimationVector1D>,
) {
    /**
     * Runs the flag animation under a fixed motion duration scale, so it runs even when the
     * system turns animations off.
     */
    suspend fun run(): Unit = withContext(FixedMotionDurationScale) { FlagToggleCoroutine(owner).run() }
}
