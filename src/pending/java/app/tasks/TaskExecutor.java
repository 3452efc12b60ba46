/*
 * Adapts one of four delegate kinds to the Executor interface, with kind choosing where execute
 * forwards the runnable: an ExecutorService, a Handler queue, another Executor after wrapping the
 * runnable in DialogUtils, or the post method of a ContactsViewModel. The no-argument constructor
 * supplies a single-thread executor, and the Handler constructor sets kind 1.
 */
package app.tasks;

import android.os.Handler;

import contacts.ContactsViewModel;

import com.google.android.gms.internal.measurement.n0_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import dialog.DialogUtils;

public final class TaskExecutor implements Executor {
    public static volatile TaskExecutor instance;
    public final int kind;
    public final Object delegate;

    public TaskExecutor(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable runnable) {
        Object obj = this.delegate;
        switch (this.kind) {
            case 0:
                ((ExecutorService) obj).execute(runnable);
                break;
            case 1:
                runnable.getClass();
                // getClass throws early on a null runnable. A false return from post, which
                // Handler gives when its looper is exiting, becomes a RejectedExecutionException.
                if (!((Handler) obj).post(runnable)) {
                    throw new RejectedExecutionException(((Handler) obj) + " is shutting down");
                }
                break;
            case 2:
                ((Executor) obj).execute(new DialogUtils(runnable, 0));
                break;
            default:
                ((ContactsViewModel) obj).post(runnable);
                break;
        }
    }

    public TaskExecutor() {
        this.kind = 0;
        this.delegate = Executors.newSingleThreadExecutor(new n0_2(2, this));
    }

    public TaskExecutor(Handler handler) {
        this.kind = 1;
        this.delegate = handler;
    }
}
