// Stand-in for androidx.paging's SingleRunner (paging is not served). The app's
// app.flow.SingleRunnerLock only holds one and names it when it cancels a replaced job.
package androidx.paging;

public final class SingleRunner {
    public SingleRunner() {
    }
}
