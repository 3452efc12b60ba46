/*
 * Creates shared RxJava Scheduler instances when the class initializes, each through
 * RxSchedulers.createScheduler from a SchedulerFactory with a different int argument.
 */
package app.rx2;

import scheduling.SchedulerConfig;

import io.reactivex.rxjava3.core.Scheduler;

public abstract class Schedulers {
    public static final Scheduler ioScheduler = plugins.RxSchedulers.createScheduler(new tasks.SchedulerFactory(4));
    public static final Scheduler computationScheduler = plugins.RxSchedulers.createScheduler(new tasks.SchedulerFactory(1));
    public static final Scheduler singleScheduler = plugins.RxSchedulers.createScheduler(new tasks.SchedulerFactory(2));

    static {
        // Reading the field makes sure SchedulerConfig is initialized first.
        int initFlag = SchedulerConfig.initFlag;
        // Java runs static field initializers and this block in textual order, so this call, with
        // argument 3, runs after the three fields are set.
        plugins.RxSchedulers.createScheduler(new tasks.SchedulerFactory(3));
    }
}
