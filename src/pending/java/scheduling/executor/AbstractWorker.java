package scheduling.executor;

import scheduling.Worker;

/**
 * Worker base that adds no members. Subclasses supply all behaviour.
 */
public abstract class AbstractWorker extends Worker {
}
