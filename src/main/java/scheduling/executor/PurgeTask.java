package scheduling.executor;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Periodic task of the shared purge executor: purges the cancelled tasks of every pool registered
 * in {@link SchedulerPurger#executorServices} and drops the pools that were shut down.
 */
final class PurgeTask implements Runnable {
    @Override
    public void run() {
        for (Object key : new ArrayList<Object>(SchedulerPurger.executorServices.keySet())) {
            ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) key;
            if (executor.isShutdown()) {
                SchedulerPurger.executorServices.remove(executor);
            } else {
                executor.purge();
            }
        }
    }
}
