/*
 * Exposes a shared flow of events with no replay and no extra buffer. Each emit waits until the
 * current collectors take the value, and a value emitted with no collectors is dropped.
 */
package app.consent3;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import androidx.lifecycle.ViewModel;

public final class SearchConsentViewModel extends ViewModel {
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    /**
     * Refers to the same mutable flow object as events, not to a read-only view.
     */
    public final MutableSharedFlow eventFlow = events;
}
