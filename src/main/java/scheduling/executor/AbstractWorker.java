/*
 * Abstract RxJava Scheduler.Worker base that adds no members of its own.
 */
package scheduling.executor;

import io.reactivex.rxjava3.core.Scheduler.Worker;

public abstract class AbstractWorker extends Worker {
}
