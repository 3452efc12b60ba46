/*
 * Gives values for an enter and exit transition across the phases PreEnter, Visible and PostExit.
 * Kind 0 picks a spec for each segment, taking the entering spec from the mapper's details and the
 * exiting spec from the conversation data's details. Kind 1 picks a value for each phase from the
 * same two sources, with 1.0 for Visible and as the fallback for a missing effect. Kinds 2 and
 * above return a fixed result whatever the segment or phase.
 */
package app.consent.compose

import app.animation.StateSegment

/**
 * Picks the enter or exit effect values of a transition; [kind] selects which value is produced.
 */
class TransitionBranch(private val mapper: ConversationMapper, p2: NewConversationData, private val kind: Int) :
    Function1<Any?, Any?> {
    private val conversationData = p2

    override fun invoke(p1: Any?): Any? {
        val branch = this.kind
        return when (branch) {
            0 -> {
                val segment = p1 as StateSegment
                when {
                    // The PreEnter-to-Visible segment is the entering one and uses the mapper's
                    // effect spec; a missing effect falls back to the value used for other
                    // segments.
                    segment.matches(EnterExitPhase.PreEnter, EnterExitPhase.Visible) ->
                        (mapper.details.effect?.spec ?: androidx.compose.animation.b_2.a)
                    // The exiting segment reads its effect from the conversation data instead.
                    segment.matches(EnterExitPhase.Visible, EnterExitPhase.PostExit) ->
                        (conversationData.details.effect?.spec ?: androidx.compose.animation.b_2.a)
                    else -> androidx.compose.animation.b_2.a
                }
            }
            1 -> {
                // The when is exhaustive over the three phases, so adding a phase needs a branch
                // here.
                when (p1 as EnterExitPhase) {
                    EnterExitPhase.Visible -> {
                        1.0f
                    }
                    EnterExitPhase.PreEnter -> {
                        val enterEffect = mapper.details.effect
                        // A null enter effect gives 1.0, the same as Visible.
                        enterEffect?.value ?: 1.0F
                    }
                    EnterExitPhase.PostExit -> {
                        val exitEffect = conversationData.details.effect
                        // A null exit effect likewise gives 1.0.
                        exitEffect?.value ?: 1.0F
                    }
                }
            }
            2 -> {
                val segment = p1 as StateSegment
                when {
                    segment.matches(EnterExitPhase.PreEnter, EnterExitPhase.Visible) ->
                        androidx.compose.animation.b_2.a
                    segment.matches(EnterExitPhase.Visible, EnterExitPhase.PostExit) ->
                        androidx.compose.animation.b_2.a
                    else -> androidx.compose.animation.b_2.a
                }
            }
            else -> {
                when (p1 as EnterExitPhase) {
                    EnterExitPhase.Visible -> {
                        1.0f
                    }
                    EnterExitPhase.PreEnter -> {
                        1.0f
                    }
                    EnterExitPhase.PostExit -> {
                        1.0f
                    }
                }
            }
        }
    }
}
