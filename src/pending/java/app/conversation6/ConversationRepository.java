package app.conversation6;

import app.database.MessageSyncStore;
import nz.co.dravonia.app.infrastructure.utils.LockedSection;

public final class ConversationRepository implements ServiceRefHolder {

    public final MessageSyncStore dao;

    public final LockedSection utils;

    public ConversationRepository(MessageSyncStore dao) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dao, "dao");

        this.dao = dao;
        // Each repository creates its own LockedSection, so instances do not share one.
        this.utils = new LockedSection();
    }
}
