package app.sync2;

import A5.x_2;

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
        H5.j_2.l(dao, "dao");
        H5.j_2.l(jwtTokenHelper, "jwtTokenHelper");
        H5.j_2.l(networkStatusRepository, "networkStatusRepository");
        H5.j_2.l(appLifecycleStatusRepository, "appLifecycleStatusRepository");
        x_2.A0(DependencyFactory.defaultFactory);
    }
}
