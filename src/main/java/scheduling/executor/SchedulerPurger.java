/*
 * Holds the process-wide purge settings and, when purging is on, starts one shared single-thread
 * executor that runs PurgeTask at a fixed rate. Both settings are read once from system properties
 * during class loading. executorServices is the map in which SingleThreadScheduler registers its
 * executors.
 */
package scheduling.executor;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.internal.schedulers.RxThreadFactory;

public abstract class SchedulerPurger {

    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;
    public static final AtomicReference purgeExecutor;
    public static final ConcurrentHashMap executorServices;

    static {
        boolean purgeEnabled1 = true;
        try {
            String s = System.getProperty("rx2.purge-enabled");
            if (s != null) {
                // When the property is set, only the exact, case-sensitive string "true" enables
                // purging; "TRUE" or "yes" turns it off, and an unset property keeps it on.
                purgeEnabled1 = "true".equals(s);
            }
        } catch (Throwable e) {
            // keep the default
        }
        purgeEnabled = purgeEnabled1;

        int purgePeriodSeconds1 = 1;
        try {
            // The period property is read only when purging is enabled; a value that fails to
            // parse, such as "abc", leaves the period at 1 second.
            if (purgeEnabled1) {
                String s = System.getProperty("rx2.purge-period-seconds");
                if (s != null) {
                    purgePeriodSeconds1 = Integer.parseInt(s);
                }
            }
        } catch (Throwable e) {
            // keep the default
        }
        purgePeriodSeconds = purgePeriodSeconds1;
        purgeExecutor = new AtomicReference<>();
        executorServices = new ConcurrentHashMap<>();
        if (purgeEnabled1) {
            // Installs the shared purge executor once; a pool that loses the race is shut down and the check repeats.
            retry:
            while (true) {
                AtomicReference atomicReference = purgeExecutor;
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) atomicReference.get();
                if (scheduledExecutorService != null) {
                    break;
                }
                ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));
                do {
                    if (atomicReference.compareAndSet(scheduledExecutorService, newScheduledThreadPool)) {
                        PurgeTask task = new PurgeTask();
                        long period = (long) purgePeriodSeconds1;
                        // Initial delay and period are both purgePeriodSeconds, so with the
                        // default of 1 the first purge runs one second after installation.
                        newScheduledThreadPool.scheduleAtFixedRate(task, period, period, TimeUnit.SECONDS);
                        break retry;
                    }
                } while (atomicReference.get() == scheduledExecutorService);
                newScheduledThreadPool.shutdownNow();
            }
        }
    }
}
