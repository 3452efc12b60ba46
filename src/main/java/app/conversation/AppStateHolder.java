/*
 * Keeps the app lifecycle state in one MutableStateFlow that starts at OnBackground;
 * backgroundState and state are the same object, so a write through either is seen through both.
 */
package app.conversation;

import app.connection.AppLifecycleState;
import app.connection.AppStateSource;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AppStateHolder implements AppStateSource {
    public final MutableStateFlow backgroundState;
    public final MutableStateFlow state;

    public AppStateHolder() {
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(AppLifecycleState.OnBackground);
        this.backgroundState = stateFlow;
        this.state = stateFlow;
    }
}
