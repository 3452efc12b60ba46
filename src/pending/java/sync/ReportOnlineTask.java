/*
 * Runs one of two timer jobs chosen by kind, casting target to the type that job needs. Kind 0
 * expects a PresenceTracker: it records the tick time and, when ticks are far enough apart and the
 * network is connected, launches a PreviewSyncJob in the tracker's scope. Other kinds expect a
 * PeriodicTaskRunner and launch a PeriodicTaskLambda in its scope and context.
 */
package sync;

import app.logging.AppLogger;
import app.logging.Logger2;
import app.repository2.NetworkStatusMonitor;

import java.util.TimerTask;

public final class ReportOnlineTask extends TimerTask {
    public final int kind;
    public final Object target;

    public ReportOnlineTask(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind 0 reports the logged-in user as online; any other kind launches the target's periodic job
        switch (this.kind) {
            case 0: {
                Logger2 logger2 = AppLogger.logger;
                logger2.info("reportLoginUserOnline");
                long now = System.currentTimeMillis();
                PresenceTracker tracker = (PresenceTracker) this.target;
                long timeInterval = now - tracker.lastReportTime;
                // Updated even on skipped ticks, so each gap is measured from the previous tick.
                // On the first tick lastReportTime is still 0, so the gap is huge and the report
                // goes ahead; ticks at 10000 and 14000 give 4000, under 4990, so the second is
                // dropped.
                tracker.lastReportTime = now;
                // ticks arriving sooner than the schedule are skipped
                if (timeInterval < 4990L) {
                    logger2.debug("timeInterval = " + timeInterval + ", abandon");
                } else if (((NetworkStatusMonitor) tracker.networkStatusRepository).isConnected()) {
                    c6.x_2.k(tracker.coroutineScope, null, null, new PreviewSyncJob(tracker, null), 3);
                }
                return;
            }
            default: {
                PeriodicTaskRunner runner = (PeriodicTaskRunner) this.target;
                Mb.C_2 coroutineScope = runner.coroutineScope;
                PeriodicTaskLambda periodicTaskLambda = new PeriodicTaskLambda(runner, null);
                c6.x_2.k(coroutineScope, runner.coroutineContext, null, periodicTaskLambda, 2);
                return;
            }
        }
    }
}
