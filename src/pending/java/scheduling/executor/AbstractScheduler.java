package scheduling.executor;

import scheduling.Scheduler;

public abstract class AbstractScheduler extends Scheduler {
    public static final int defaultMode;

    static {
        // The mode is fixed at 0 here and never reassigned.
        defaultMode = 0;
    }
}
