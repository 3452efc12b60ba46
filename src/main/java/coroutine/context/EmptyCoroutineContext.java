package coroutine.context;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

/**
 * A context with no elements: fold returns the initial value untouched, get finds nothing, and
 * minusKey leaves it unchanged.
 */
public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override // coroutine.context.CoroutineContext
    public final Object fold(Object obj, Function2 function2) {
        return obj;
    }

    @Override // coroutine.context.CoroutineContext
    public final CoroutineContextElement get(CoroutineContextKey coroutineContextKey) {
        // The key is still null-checked even though the answer is always null.
        Intrinsics.checkNotNullParameter(coroutineContextKey, "key");
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override // coroutine.context.CoroutineContext
    public final CoroutineContext minusKey(CoroutineContextKey coroutineContextKey) {
        Intrinsics.checkNotNullParameter(coroutineContextKey, "key");
        return this;
    }

    @Override // coroutine.context.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        return coroutineContext;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
