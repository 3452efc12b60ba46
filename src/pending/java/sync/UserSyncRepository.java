package sync;

import app.device.error.CallRepository;
import app.repository2.ConversationSyncCallback;
import app.repository2.SessionMarker;
import app.auth2.SettingsRepository;

public final class UserSyncRepository implements SettingsRepository {
    public final CallRepository callRepository;
    public final ConversationSyncCallback messageStatusSyncRepository;
    public final Mb.C_2 coroutineScope;
    public final SessionMarker userInfoRepo;

    /**
     * Each dependency goes to H5.j_2.l under its parameter name before any field is assigned. The
     * coroutine scope is received here, not created.
     */
    public UserSyncRepository(SessionMarker userInfoRepo, CallRepository callRepository, ConversationSyncCallback messageStatusSyncRepository, Mb.C_2 coroutineScope) {
        H5.j_2.l(userInfoRepo, "userInfoRepo");
        H5.j_2.l(callRepository, "callRepository");
        H5.j_2.l(messageStatusSyncRepository, "messageStatusSyncRepository");
        H5.j_2.l(coroutineScope, "coroutineScope");
        this.userInfoRepo = userInfoRepo;
        this.callRepository = callRepository;
        this.messageStatusSyncRepository = messageStatusSyncRepository;
        this.coroutineScope = coroutineScope;
    }
}
