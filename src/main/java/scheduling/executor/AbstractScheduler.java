/*
 * Abstract RxJava Scheduler base with a public constant defaultMode fixed at zero.
 */
package scheduling.executor;

import io.reactivex.rxjava3.core.Scheduler;

public abstract class AbstractScheduler extends Scheduler {
    public static final int defaultMode;

    static {
        defaultMode = 0;
    }
}
