package workspace;

import app.consent.state.ViewStateLoading;
import app.coroutines.CoroutineDispatcher;
import app.repository2.SessionMarker;
import app.scheduling.IoDispatcher;
import app.ui.compose2.ComposeUtils;
import app.ui.viewmodel.BaseViewModel;
import app.ui2.BuildersKt;

/**
 * Starts in the loading state and begins the initial load as soon as it is constructed.
 */
public final class WorkspaceDetailsViewModel extends BaseViewModel {
    public final SessionMarker userInfoRepo;
    public final CoroutineDispatcher scope;

    public WorkspaceDetailsViewModel(SessionMarker sessionMarker, IoDispatcher coroutineDispatcher) {
        super(ViewStateLoading.instance, coroutineDispatcher);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionMarker, "userInfoRepo");
        this.userInfoRepo = sessionMarker;
        this.scope = coroutineDispatcher;
        // Launching here means the load starts before any screen collects the state.
        BuildersKt.launch$default(ComposeUtils.viewModelScope(this), null, null, new InitialLoadCollector(this, null), 3);
    }

    @Override
    public final CoroutineDispatcher getDispatcher() {
        // Work runs on the injected IO dispatcher instead of a default one.
        return this.scope;
    }
}
