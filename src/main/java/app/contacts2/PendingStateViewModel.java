/*
 * ViewModel holding one state flow that starts with an empty list and is open for others to read
 * and update.
 */
package app.contacts2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;

public final class PendingStateViewModel extends ViewModel {
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
}
