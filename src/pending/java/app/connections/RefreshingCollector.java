/*
 * Copies each emitted Boolean onto the fragment's swipe-refresh indicator. create stores the flag
 * in a fresh collector bound to the same fragment, invoke runs it, and invokeSuspend passes it to
 * setRefreshing.
 */
package app.connections;

import continuations.CoroutineContinuation;
import coroutines.CoroutineLambda;
import app.coroutine.CoroutineState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import results.ResultChecks;

public final class RefreshingCollector extends CoroutineLambda implements Function2 {
    public boolean refreshing;
    public final ConnectionsFragment fragment;

    public RefreshingCollector(ConnectionsFragment fragment, CoroutineContinuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final CoroutineContinuation create(Object refreshing, CoroutineContinuation continuation) {
        RefreshingCollector collector = new RefreshingCollector(this.fragment, continuation);
        // Auto-unboxing throws NullPointerException if a null Boolean is emitted.
        collector.refreshing = ((Boolean)refreshing);
        return collector;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        return ((RefreshingCollector) this.create(((Boolean)object0), ((CoroutineContinuation)object1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(object);
        boolean isSyncing = this.refreshing;
        // true shows the refresh spinner and false hides it; each emission overwrites the previous
        // one, so the latest value decides.
        this.fragment.binding.swipeRefreshLayout.setRefreshing(isSyncing);
        return Unit.INSTANCE;
    }
}
