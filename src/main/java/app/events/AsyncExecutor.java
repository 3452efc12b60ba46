package app.events;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/* Holds an executor service, with a shared cached thread pool as default */
public final class AsyncExecutor {

    /**
     * Shared by all instances. The cached pool creates threads on demand and reuses idle ones.
     */
    public static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();
    public ExecutorService executorService;

}
