package app.conversation6;

import app.database.MessageSyncStore;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;

public final class ConversationRepository implements ServiceRefHolder {

    public final MessageSyncStore dao;

    public final Mutex utils;

    public ConversationRepository(MessageSyncStore dao) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dao, "dao");

        this.dao = dao;
        // Each repository creates its own lock, so instances do not share one.
        this.utils = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    }

    /**
     * The stored device id (the user id the device specs row was saved for).
     */
    @Override
    public Object getDeviceId(Continuation continuation) {
        return this.dao.fetchPendingMessages(continuation);
    }

    /**
     * The stored device PIN; null when none is stored.
     */
    @Override
    public Object fetchPin(Continuation continuation) {
        return new DevicePinLoader(this).load(continuation);
    }

    @Override
    public Object saveFcmToken(String pin, String userId, Continuation continuation) {
        return this.dao.syncMessageStatus(pin, userId, continuation);
    }

    /**
     * Removes the stored device specs.
     */
    @Override
    public Object clearAllData(Continuation continuation) {
        return this.dao.clearSyncFailures(continuation);
    }
}
