/*
 * Holds the blocked-list screen's state as a MutableStateFlow that starts in the loading state.
 * state exposes the same flow to observers.
 */
package app.blocklist;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.ui.conversation.ConversationScreensKt;
import app.consent.state.ViewStateLoading;
import app.storage.BlockListInteractor;

public final class BlockListViewModel extends ViewModel {
    public final BlockListInteractor interactor;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;

    public BlockListViewModel(final BlockListInteractor interactor) {
        super();
        ConversationScreensKt.checkParameterNotNull(interactor, "interactor");
        this.interactor = interactor;
        this.mutableState = StateFlowKt.MutableStateFlow(ViewStateLoading.instance);
        // state is the same object as mutableState, so a value set through either is seen by
        // collectors of both.
        this.state = this.mutableState;
    }
}
