package app.base;

import app.ui.conversation.ConversationScreensKt;

import closeable.CloseableKt;

import coroutine.context.CoroutineContext;

import coroutinescope.CoroutineScope;

import java.io.Closeable;

/**
 * CoroutineScope whose context is released through close(), so it can be used with
 * try-with-resources.
 */
public final class CoroutineScopeHolder implements Closeable, CoroutineScope {
    public final CoroutineContext context;

    @Override
    public final void close() {
        // null means there is no earlier exception to attach while closing.
        CloseableKt.closeFinally(this.context, null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    public CoroutineScopeHolder(CoroutineContext context) {
        ConversationScreensKt.checkParameterNotNull(context, "context");
        this.context = context;
    }
}
