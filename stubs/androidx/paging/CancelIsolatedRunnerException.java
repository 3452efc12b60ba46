// Stand-in for androidx.paging's CancelIsolatedRunnerException (paging is not served): the
// cancellation cause app.flow.SingleRunnerLock gives the job it replaces.
package androidx.paging;

import java.util.concurrent.CancellationException;

public final class CancelIsolatedRunnerException extends CancellationException {
    public final SingleRunner runner;

    public CancelIsolatedRunnerException(SingleRunner runner) {
        this.runner = runner;
    }
}
