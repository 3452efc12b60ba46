package app.sync2;

import kotlin.jvm.internal.Intrinsics;

import app.data.SignalRLogDao;
import app.device.error.AppLifecycleStatusRepository;
import app.repository2.TeamCallback;
import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser;

public final class SyncManager {
    /** The SignalR log's store and what each logged line records with it (SignalRLog.kt writes the lines). */
    public final SignalRLogDao dao;
    public final JwtTokenParser jwtTokenHelper;
    public final TeamCallback networkStatusRepository;
    public final AppLifecycleStatusRepository appLifecycleStatusRepository;

    /**
     * Each dependency is checked in declaration order before the factory call runs.
     */
    public SyncManager(SignalRLogDao dao, JwtTokenParser jwtTokenHelper, TeamCallback networkStatusRepository, AppLifecycleStatusRepository appLifecycleStatusRepository) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(jwtTokenHelper, "jwtTokenHelper");
        Intrinsics.checkNotNullParameter(networkStatusRepository, "networkStatusRepository");
        Intrinsics.checkNotNullParameter(appLifecycleStatusRepository, "appLifecycleStatusRepository");
        this.dao = dao;
        this.jwtTokenHelper = jwtTokenHelper;
        this.networkStatusRepository = networkStatusRepository;
        this.appLifecycleStatusRepository = appLifecycleStatusRepository;
    }
}
