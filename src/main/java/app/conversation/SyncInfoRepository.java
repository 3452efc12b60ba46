/*
 * Implements SyncInfoDataSource by holding the SyncInfoDao given at construction, which must not
 * be null.
 */
package app.conversation;

import app.connection.SyncInfoDataSource;
import app.database.SyncInfoDao;
import kotlin.jvm.internal.Intrinsics;

public final class SyncInfoRepository implements SyncInfoDataSource {
    public final SyncInfoDao syncInfoDao;

    public SyncInfoRepository(SyncInfoDao syncInfoDao) {
        // A null DAO throws here at construction rather than later, on first use.
        Intrinsics.checkNotNullParameter(syncInfoDao, "syncInfoDao");
        this.syncInfoDao = syncInfoDao;
    }
}
