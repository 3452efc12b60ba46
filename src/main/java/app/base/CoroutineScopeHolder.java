/*
 * Wraps a coroutine context as a closeable coroutine scope. Closing it cancels the Job held in
 * that context, so coroutines launched in the scope stop with it.
 */
package app.base;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;
import app.ui.conversation.ConversationScreensKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class CoroutineScopeHolder implements Closeable, CoroutineScope {
    public final CoroutineContext context;

    @Override
    public final void close() {
        // Cancels the Job in the context; null means no particular cause.
        JobKt.cancel(this.context, null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // The same context object is returned on every call, so every launch in this scope shares
        // the Job that close cancels.
        return this.context;
    }

    public CoroutineScopeHolder(CoroutineContext context) {
        ConversationScreensKt.checkParameterNotNull(context, "context");
        this.context = context;
    }
}
