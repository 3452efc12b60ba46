/*
 * View model for a conversation preview. It holds the two interactors it is constructed with and
 * exposes a state flow that starts as null. It is also a lifecycle observer, but every callback is
 * empty, so observing it has no effect in the code here.
 */
package nz.co.dravonia.app.ui.messages.conversation;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.auth2.ConversationInteractor;
import app.auth2.NotificationListener;

public final class ConversationPreviewViewModel extends ViewModel implements DefaultLifecycleObserver {
    public String conversationId;
    public final ConversationInteractor conversationInteractor;
    /**
     * Starts as null until a value is emitted.
     */
    public final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(null);
    public final NotificationListener messageInteractor;
    public String photo;
    /**
     * This is the same object as mutableState, not a read-only copy, so writes through either
     * field are seen by collectors of both.
     */
    public final MutableStateFlow state = this.mutableState;

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    public ConversationPreviewViewModel(ConversationInteractor conversationInteractor2, NotificationListener messageInteractor2) {
        this.conversationInteractor = conversationInteractor2;
        this.messageInteractor = messageInteractor2;
    }
}
