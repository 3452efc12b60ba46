/*
 * Composes a scaffold for the conversation screen. Unless the skip check holds, it gets scaffold
 * state from t2_2.f and reuses or rebuilds a MessageEffect stored through the composer. It hands
 * that effect to r_2.d keyed on conversationId, then passes a ScaffoldTopBar and a ContentLayout
 * built from the fields to t2_2.b. The same scaffoldState instance goes both into the effect and
 * into the scaffold.
 */
package app.conversation4

import app.sync.T1_2
import app.sync.t2_2
import app.sync.v2_2
import kotlin.jvm.internal.j_2
import kotlinx.coroutines.CoroutineScope
import app.concurrency.l_2
import app.concurrency.m_2
import app.concurrency.q_2
import app.concurrency.r_2

internal class ToolbarContent(
    val conversationId: String,
    val onBack: Function0<Unit>,
    val onRefresh: Function0<Unit>,
    val state: ConversationDetailsUIO,
    val isLoading: Boolean,
    val isEditable: Boolean,
    val isMenuOpen: Boolean,
    val isSearching: Boolean,
    val isEnabled: Boolean,
    val onTitleChange: Function1<*, Unit>,
    val onMenuClick: Function0<Unit>,
    val onSearch: Function2<*, *, Unit>,
    val onSelect: Function1<*, Unit>,
    val onAddMember: Function0<Unit>,
    val onRemoveMember: Function0<Unit>,
    val onLeave: Function0<Unit>,
    val onPromote: Function0<Unit>,
    val onDemote: Function0<Unit>,
    val onClose: Function0<Unit>,
    val onItemSelect: Function1<*, Unit>,
    val scope: CoroutineScope,
    val source: T1_2,
    val onEmpty: Function0<Unit>
) : Function2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, changed: Int) {
        // Mask 0xb keeps bits 0, 1 and 3. Only a result of exactly 2 lets B() choose P() over
        // composing. For example, changed 6 masks to 2, while changed 10 masks to 10 and always
        // composes.
        if ((changed and 0xb) == 2 && (composer as q_2).B()) {
            (composer as q_2).P()
        } else {
            val scaffoldState: v2_2 = t2_2.f(composer)
            val impl = composer as q_2
            // The effect is recreated only when its inputs change
            impl.U(1171765698)
            // The eager or asks g about all three inputs on every pass. A change in any one of
            // them, or a stored value identical to l_2.a, builds a new MessageEffect and stores it
            // with f0; otherwise the stored one is reused.
            val invalid = impl.g(conversationId) or impl.g(scaffoldState) or impl.g(onBack)
            var effect = impl.K()
            if (invalid || effect === l_2.a) {
                effect = MessageEffect(conversationId, scaffoldState, onBack)
                impl.f0(effect)
            }
            impl.t(false)
            // The cast requires the stored value to be a suspending CoroutineScope lambda. A value
            // of another type fails here at runtime.
            r_2.d(conversationId, effect as suspend CoroutineScope.() -> Unit, impl)
            val topBar = j_2.n(impl, 1941124677, ScaffoldTopBar(0, onRefresh))
            // ContentLayout takes its arguments by position, so names shift. isLoading arrives as
            // isPadded, isEditable as isEnabled, isEnabled as isVisible, onTitleChange as
            // onItemClick, onAddMember as onDismiss and onItemSelect as onChange.
            t2_2.b(
                null, scaffoldState, topBar, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                j_2.n(
                    impl,
                    -1968024642,
                    ContentLayout(
                        state,
                        isLoading,
                        isEditable,
                        isMenuOpen,
                        isSearching,
                        isEnabled,
                        onTitleChange,
                        onMenuClick,
                        onSearch,
                        onSelect,
                        onAddMember,
                        onRemoveMember,
                        onLeave,
                        onPromote,
                        onDemote,
                        onClose,
                        onItemSelect,
                        scope,
                        source,
                        onEmpty
                    )
                ),
                impl,
                384,
                12582912,
                131065
            )
        }
    }
}
