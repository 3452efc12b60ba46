/*
 * Cancels the held coroutine scope whenever the listener gets onStart or onStop, with the same
 * ScopeCancellation(2) both times; onPause leaves it untouched.
 */
package app.concurrency;

import cancellation.ScopeCancellation;
import common.LazyKt;
import scheduling.ContextScope;
import scope.CoroutineScope;

public final class BackNavigator implements NavigationListener {
    /**
     * The scope passed to the constructor; both cancel calls target it.
     */
    public final CoroutineScope presenter;

    public BackNavigator(ContextScope contextScope) {
        this.presenter = contextScope;
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStart() {
        ScopeCancellation cancellation = new ScopeCancellation(2);
        CoroutineScope coroutineScope = this.presenter;
        LazyKt.cancel(coroutineScope, cancellation);
    }

    @Override
    public final void onStop() {
        ScopeCancellation cancellation = new ScopeCancellation(2);
        CoroutineScope coroutineScope = this.presenter;
        LazyKt.cancel(coroutineScope, cancellation);
    }
}
