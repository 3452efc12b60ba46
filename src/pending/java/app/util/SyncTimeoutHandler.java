/*
 * Handles lock acquisition callbacks. On a timeout it turns the cause into a
 * SynchronizationException, the lock-state callback does nothing, and invoke ends in a
 * NullPointerException after ComposeHelpers.throwIfNotNull.
 */
package app.util;

import app.consent.compose.ComposeHelpers;
import app.functions.ActionInvoker;
import app.network.PayloadEncoding;
import app.sync.EventStore;
import app.sync.LockCallback;
import app.sync.LockState;
import app.sync.TimeoutCallback;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class SyncTimeoutHandler implements ActionInvoker, LockCallback, TimeoutCallback {
    /**
     * Never returns normally. The incoming Throwable becomes the cause of the thrown
     * SynchronizationException, so its stack trace is kept.
     */
    @Override
    public Object apply(Object t) {
        Throwable th = (Throwable) t;
        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        throw new SynchronizationException("Timed out while trying to acquire the lock.", th);
    }

    /**
     * Accepts any lock state and value and does nothing with them.
     */
    @Override
    public void handle(LockState lockState, int value) {
    }

    @Override // app.functions.ActionInvoker
    public void invoke(Object result) {
        ComposeHelpers.throwIfNotNull(result);
        throw null;
    }
}
