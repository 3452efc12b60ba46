package app.contacts2;

import app.flow2.MutableStateFlow;
import app.flow2.StateFlowKt;

import androidx.lifecycle.ViewModel;

import app.collections.EmptyList;

public final class PendingStateViewModel extends ViewModel {
    /**
     * Starts as the shared empty list.
     */
    public final MutableStateFlow state = StateFlowKt.create(EmptyList.INSTANCE);
}
