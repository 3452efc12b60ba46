/*
 * Predicate over two EnterExitState values that returns true only when both are PostExit; one
 * shared instance with arity 2 is kept in INSTANCE.
 */
package app.consent.compose

import androidx.compose.animation.EnterExitState
import kotlin.jvm.internal.Lambda

@OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)
class PostExitEquals(arity: Int) : Lambda<Boolean>(arity), Function2<Any?, Any?, Boolean> {

    override fun invoke(p1: Any?, p2: Any?): Boolean {
        val current = p1 as EnterExitState
        val target = p2 as EnterExitState
        return current == target && target == EnterExitState.PostExit
    }

    companion object {
        @JvmField
        val INSTANCE = PostExitEquals(2)
    }
}
