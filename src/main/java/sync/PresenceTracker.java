/*
 * Holds the state shared by the presence code: the current Timer, the tracking Job, the time of
 * the last report tick, and the repositories and CoroutineScope those tasks read. Other classes
 * read and replace these public fields directly, such as LifecycleStatusLambda swapping the timer
 * and ReportOnlineTask updating lastReportTime. Building an instance starts tracking at once.
 */
package sync;

import app.auth2.ProfileListener;
import app.device.error.AppLifecycleStatusRepository;
import app.repository2.LoginStatusRepository;
import app.repository2.TeamCallback;
import app.repository2.UserStatusRepository;

import java.util.Timer;

public final class PresenceTracker implements ProfileListener {
    public Timer timer;
    public kotlinx.coroutines.Job job;
    /**
     * Starts at 0, as the constructor leaves it unset.
     */
    public long lastReportTime;
    public final UserStatusRepository userStatusRepo;
    public final LoginStatusRepository loginStatusRepository;
    public final AppLifecycleStatusRepository appLifecycleStatusRepository;
    public final TeamCallback networkStatusRepository;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;

    public PresenceTracker(UserStatusRepository userStatusRepo, LoginStatusRepository loginStatusRepository, AppLifecycleStatusRepository appLifecycleStatusRepository, TeamCallback networkStatusRepository, kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.userStatusRepo = userStatusRepo;
        this.loginStatusRepository = loginStatusRepository;
        this.appLifecycleStatusRepository = appLifecycleStatusRepository;
        this.networkStatusRepository = networkStatusRepository;
        this.coroutineScope = coroutineScope;
        // Runs after every repository field is assigned, so startTracking is handed a fully built
        // tracker.
        this.job = PresenceTrackerStartKt.startTracking(this);
    }
}
