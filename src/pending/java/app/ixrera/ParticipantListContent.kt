/*
 * Three-argument composable body that renders the participant list using the padding it receives.
 * invoke casts its arguments and calls renderList, which reads the UI state, query, categories and
 * loading flag, reuses or rebuilds the category callback, and hands everything, plus click actions
 * bound to the view model, to ParticipantListComposables.ParticipantList.
 */
package app.ixrera

import app.callbacks.ParticipantListCallback
import app.participantlist.ParticipantListComposables

import kotlin.Unit

class ParticipantListContent(val viewModel: IxreRaViewModel,
                                     val participants: List<*>,
                                     val participantsState: IxreRaViewModel3,
                                     val showSuggestions: Boolean,
                                     val onAdd: Function0<*>, val onRemove: Function1<*, *>,
                                     val queryState: m0.f0_2<String>, val loadingState: m0.f0_2<Boolean>) : Bb.c_2 {
    private fun renderList(padding: Y.W_2, composer: m0.m_2, changed: Int) {
        var dirty = changed
        // Example: changed 16 has no bits in 0xe, so 2 is ORed in when q.g(padding) is false,
        // giving dirty 18; 18 and 0x5b is 18, so q.B() then decides whether q.P() runs instead of
        // the body.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as m0.q_2).g(padding)) 4 else 2)
        }
        if ((dirty and 0x5b) == 18 && (composer as m0.q_2).B()) {
            (composer as m0.q_2).P()
        } else {
            val modifier = androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.a_2.l(y0.m_2.b, padding), 1.0f)
            val uiState = viewModel.getUiState()
            val query = queryState.value
            val categories = participantsState.state.value as List<*>
            val q = composer as m0.q_2
            app.core.U(-1210801477)
            // The callback is rebuilt only when q.h(showSuggestions) or q.g(participantsState)
            // returns true, or app.core.K() yields m0.l_2.a; otherwise the returned object is
            // used.
            val changedState = q.h(showSuggestions) or q.g(participantsState)
            var callback: Any? = app.core.K()
            if (changedState || callback === m0.l_2.a) {
                callback = ParticipantListCallback(showSuggestions, participantsState)
                q.f0(callback)
            }
            val onCategoryAction = callback as Function2<*, *, *>
            q.t(false)
            val loading = loadingState.value
            val categoryClick = CategoryItemClickAction(viewModel, 0)
            val itemClick = ParticipantItemClickAction(viewModel, 0)
            ParticipantListComposables.ParticipantList(modifier, uiState, query, participants, categories, onCategoryAction, loading, categoryClick, itemClick, onAdd, onRemove, q, 36864, 0)
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        renderList(p1 as Y.W_2, p2 as m0.m_2, (p3 as Number).toInt())
        return Unit
    }
}
