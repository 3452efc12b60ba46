package app.welcome;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import app.security.SecurityHub;

import app.storage.LocalStorageInteractor;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model for the welcome flow. It holds the security hub, local storage and one event channel.
 */
public final class WelcomeViewModel2 extends ViewModel {
    public final MutableSharedFlow<Object> events;
    public final LocalStorageInteractor localStorageInteractor;
    public final SecurityHub securityHub;

    public WelcomeViewModel2(final SecurityHub securityHub, final LocalStorageInteractor localStorageInteractor) {
        super();
        // Both dependencies are checked before they are stored, so a null one fails construction.
        Intrinsics.checkNotNullParameter(securityHub, "securityHub");
        Intrinsics.checkNotNullParameter(localStorageInteractor, "localStorageInteractor");
        this.securityHub = securityHub;
        this.localStorageInteractor = localStorageInteractor;
        // The flow is created once per view model and replays the last event to a new collector.
        this.events = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    }

    /**
     * Runs the start-up storage check in the view model's scope; READY is emitted on events when
     * it is done. The splash screen calls this once its permission requests are handled.
     */
    public final void startUp() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new StartupJob(this).run(continuation));
    }
}
