/*
 * Rebuilds the participant members list by calling ParticipantMembersList again with every value
 * captured at construction plus the given composer. The four stored flag words are passed through
 * r_2.n, and the first has its lowest bit forced on. The incoming changed value does not reach the
 * call, so each invocation hands over the same inputs.
 */
package app.conversation4

import Bb.c_2
import app.ui.members.ParticipantMembersList
import app.concurrency.m_2
import app.concurrency.r_2
import nz.co.dravonia.app.infrastructure.models.Participant

/**
 * Despite its name, scope is a Function0<Unit> here, not a CoroutineScope. onCancel is a
 * four-argument c_2 rather than a plain function.
 */
internal class MembersListContent(
    val state: ConversationDetailsUIO,
    val isEditable: Boolean,
    val participant: Participant?,
    val conversationId: String,
    val isLoading: Boolean,
    val isAdmin: Boolean,
    val isMenuOpen: Boolean,
    val isEnabled: Boolean,
    val onBack: Function0<Unit>,
    val onSelect: Function1<*, Unit>,
    val onRemove: Function1<*, Unit>,
    val onAdd: Function0<Unit>,
    val onPromote: Function2<*, *, Unit>,
    val onDemote: Function1<*, Unit>,
    val onLeave: Function0<Unit>,
    val onRetry: Function0<Unit>,
    val onOpen: Function1<*, Unit>,
    val onClose: Function1<*, Unit>,
    val onChange: Function1<*, Unit>,
    val onError: Function1<*, Unit>,
    val onRefresh: Function1<*, Unit>,
    val onSearch: Function0<Unit>,
    val onItemClick: Function0<Unit>,
    val onItemLongPress: Function0<Unit>,
    val onExtra: Function0<Unit>,
    val scope: Function0<Unit>,
    val onTrailing: Function1<*, Unit>,
    val onDismiss: Function1<*, Unit>,
    val onConfirm: Function0<Unit>,
    val onCancel: c_2<*, *, *, *>,
    val onEmpty: Function0<Unit>,
    val flagsA: Int,
    val flagsB: Int,
    val flagsC: Int,
    val flagsD: Int
) : Function2<m_2, Int, Unit> {
    /**
     * flagsA or 1 sets bit 0, so a stored 6 is handed to r_2.n as 7, while flagsB, flagsC and
     * flagsD go through unchanged. All arguments are positional. Adding, removing or reordering a
     * field therefore means changing both this constructor and the call in the same order.
     */
    override fun invoke(composer: m_2, changed: Int) {
        // Recomposes the list with the flags it was first composed with
        ParticipantMembersList(
            state,
            isEditable,
            participant,
            conversationId,
            isLoading,
            isAdmin,
            isMenuOpen,
            isEnabled,
            onBack,
            onSelect,
            onRemove,
            onAdd,
            onPromote,
            onDemote,
            onLeave,
            onRetry,
            onOpen,
            onClose,
            onChange,
            onError,
            onRefresh,
            onSearch,
            onItemClick,
            onItemLongPress,
            onExtra,
            scope,
            onTrailing,
            onDismiss,
            onConfirm,
            onCancel,
            onEmpty,
            composer,
            r_2.n(flagsA or 1),
            r_2.n(flagsB),
            r_2.n(flagsC),
            r_2.n(flagsD)
        )
    }
}
