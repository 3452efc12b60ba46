/*
 * Represents a context with no elements as one shared instance that acts as the identity when
 * contexts are combined. plus returns the other context unchanged, get finds nothing, minusKey
 * returns itself, and fold hands back the initial value without calling the function.
 */
package coroutine.context;

import java.io.Serializable;

import app.ui.conversation.ConversationScreensKt;

import kotlin.jvm.functions.Function2;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override // coroutine.context.CoroutineContext
    public final Object fold(Object obj, Function2 function2) {
        return obj;
    }

    @Override // coroutine.context.CoroutineContext
    public final CoroutineContextElement get(CoroutineContextKey coroutineContextKey) {
        ConversationScreensKt.checkParameterNotNull(coroutineContextKey, "key");
        return null;
    }

    @Override
    public final int hashCode() {
        // Every instance hashes to 0; equals is not overridden, so equality stays by identity.
        return 0;
    }

    @Override // coroutine.context.CoroutineContext
    public final CoroutineContext minusKey(CoroutineContextKey coroutineContextKey) {
        ConversationScreensKt.checkParameterNotNull(coroutineContextKey, "key");
        return this;
    }

    @Override // coroutine.context.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        ConversationScreensKt.checkParameterNotNull(coroutineContext, "context");
        return coroutineContext;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
