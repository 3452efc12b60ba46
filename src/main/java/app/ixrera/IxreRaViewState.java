/*
 * Screen state that pairs a search-result flow with the list of participant category items and the
 * suggested participants. copy builds a new state that always keeps the current flow and takes the
 * given category items. It also takes the given suggestions unless a mask bit says to keep the
 * current ones.
 */
package app.ixrera;

import app.consent.state.ViewState;
import kotlinx.coroutines.flow.Flow;
import app.ui.conversation.ConversationScreensKt;

import java.util.List;

public final class IxreRaViewState extends ViewState {
    public final Flow searchResult;
    public final List participantCategoryItems;
    public final List suggestParticipants;

    public IxreRaViewState(Flow searchResult, List participantCategoryItems, List suggestParticipants) {
        this.searchResult = searchResult;
        this.participantCategoryItems = participantCategoryItems;
        this.suggestParticipants = suggestParticipants;
    }

    /**
     * Both lists must be non-null once the mask is applied, so null suggestions with bit 4 clear
     * throw from the check. For example, mask 5 has bit 4 set, so null suggestions are replaced by
     * the current ones.
     */
    public static IxreRaViewState copy(IxreRaViewState state, List participantCategoryItems, List suggestParticipants, int mask) {
        // Bit 4 set keeps the current suggestions
        if ((mask & 4) != 0) {
            suggestParticipants = state.suggestParticipants;
        }
        ConversationScreensKt.checkParameterNotNull(participantCategoryItems, "participantCategoryItems");
        ConversationScreensKt.checkParameterNotNull(suggestParticipants, "suggestParticipants");
        // The flow is never taken from the arguments, so every copy shares the original
        // search-result flow.
        return new IxreRaViewState(state.searchResult, participantCategoryItems, suggestParticipants);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IxreRaViewState)) {
            return false;
        }
        IxreRaViewState viewState2 = (IxreRaViewState) other;
        Flow searchResult2 = viewState2.searchResult;
        if (!ConversationScreensKt.areEqual(this.searchResult, searchResult2)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.participantCategoryItems, viewState2.participantCategoryItems)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.suggestParticipants, viewState2.suggestParticipants)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Flow state = this.searchResult;
        // Any field may be null and then counts as 0; the rest combines with factor 31 in
        // declaration order.
        int hashCode = (state == null ? 0 : state.hashCode()) * 31;
        int combine = (hashCode + (this.participantCategoryItems == null ? 0 : this.participantCategoryItems.hashCode())) * 31;
        return (this.suggestParticipants == null ? 0 : this.suggestParticipants.hashCode()) + combine;
    }

    @Override
    public final String toString() {
        return new StringBuilder("IxreRaViewState(connections=").append(this.searchResult).append(", participantCategoryItems=").append(this.participantCategoryItems).append(", suggestParticipants=").append(this.suggestParticipants).append(")").toString();
    }
}
