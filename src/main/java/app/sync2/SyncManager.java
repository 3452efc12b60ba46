package app.sync2;

import kotlin.jvm.internal.Intrinsics;

import app.data.SignalRLogDao;
import app.device.error.AppLifecycleStatusRepository;
import app.repository2.TeamCallback;
import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser;

public final class SyncManager {
    /**
     * Each dependency is checked in declaration order before the factory call runs. The instance
     * has no fields.
     */
    public SyncManager(SignalRLogDao dao, JwtTokenParser jwtTokenHelper, TeamCallback networkStatusRepository, AppLifecycleStatusRepository appLifecycleStatusRepository) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(jwtTokenHelper, "jwtTokenHelper");
        Intrinsics.checkNotNullParameter(networkStatusRepository, "networkStatusRepository");
        Intrinsics.checkNotNullParameter(appLifecycleStatusRepository, "appLifecycleStatusRepository");
    }
}
