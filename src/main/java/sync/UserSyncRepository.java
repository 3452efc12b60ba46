package sync;

import app.device.error.CallRepository;
import app.repository2.ConversationSyncCallback;
import app.repository2.SessionMarker;
import app.auth2.SettingsRepository;

public final class UserSyncRepository implements SettingsRepository, domain.SyncInteractor {
    public final CallRepository callRepository;
    public final ConversationSyncCallback messageStatusSyncRepository;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final SessionMarker userInfoRepo;

    /**
     * Each dependency goes to H5.j_2.l under its parameter name before any field is assigned. The
     * coroutine scope is received here, not created.
     */
    public UserSyncRepository(SessionMarker userInfoRepo, CallRepository callRepository, ConversationSyncCallback messageStatusSyncRepository, kotlinx.coroutines.CoroutineScope coroutineScope) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfoRepo, "userInfoRepo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callRepository, "callRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageStatusSyncRepository, "messageStatusSyncRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.userInfoRepo = userInfoRepo;
        this.callRepository = callRepository;
        this.messageStatusSyncRepository = messageStatusSyncRepository;
        this.coroutineScope = coroutineScope;
    }

    /**
     * The main screen's sync start (MainActivity.syncInteractor is this object; the first commit's
     * injector filled that slot from the same provider as settingsRepository). While a user is
     * signed in it syncs the message statuses in the app scope; with no user it does nothing.
     */
    @Override
    public void startSync() {
        if (userInfoRepo.getUserId() == null) {
            return;
        }
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> messageStatusSyncRepository.syncMessageStatuses(continuation));
    }
}
