/*
 * Exposes one query on a Compose Transition as a no-argument function; the result is a Boolean for
 * kind 0 and a Long otherwise, so callers must cast by kind.
 */
package app.consent.compose

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition

/**
 * Kind 0 reports whether [transition] has fully exited; any other kind returns
 * the longest duration, in nanoseconds, among its animations and child transitions.
 */
@OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)
class TransitionTiming(
    val transition: Transition<*>,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val current = transition.currentState
                val postExit = EnterExitState.PostExit
                // True only once both states are PostExit; while an exit is still running, the
                // target is already PostExit but the current state is not.
                return current == postExit && transition.targetState == postExit
            }
            else -> {
                val animations = transition.animations
                val animationCount = animations.size
                // Because max starts at 0, a transition with no animations and no children reports
                // 0; a 300 ms animation beside a 450 ms child gives 450000000.
                var max = 0L
                for (index in 0 until animationCount) {
                    max = Math.max(max, animations[index].animation.durationNanos)
                }
                val transitions = transition.transitions
                val transitionCount = transitions.size
                for (index in 0 until transitionCount) {
                    max = Math.max(max, transitions[index].totalDurationNanos)
                }
                return max
            }
        }
    }
}
