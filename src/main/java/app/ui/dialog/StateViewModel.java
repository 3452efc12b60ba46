/*
 * Holds a state flow that starts as an empty list; state and _state refer to the same mutable
 * flow.
 */
package app.ui.dialog;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.collections.CollectionsKt;

public final class StateViewModel extends ViewModel {
    public final MutableStateFlow _state = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public final MutableStateFlow state = this._state;
}
