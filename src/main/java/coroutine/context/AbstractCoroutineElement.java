/*
 * Serves as the base for a context holding exactly one element, identified by a key fixed at
 * construction. Lookup and removal compare the requested key with that key by equality. Folding
 * passes just this element once, and combining with another context is handed to CombinedContext.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractCoroutineElement implements CoroutineContextElement {
    public final CoroutineContextKey key;

    public AbstractCoroutineElement(CoroutineContextKey coroutineContextKey) {
        this.key = coroutineContextKey;
    }

    @Override // coroutine.context.CoroutineContext
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override // coroutine.context.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CombinedContext.plus(this, coroutineContext);
    }

    @Override // coroutine.context.CoroutineContextElement
    public final CoroutineContextKey getKey() {
        return this.key;
    }

    @Override // coroutine.context.CoroutineContext
    public CoroutineContextElement get(CoroutineContextKey coroutineContextKey) {
        // Intrinsics.areEqual does not throw on null and treats two nulls as equal.
        return Intrinsics.areEqual(getKey(), coroutineContextKey) ? this : null;
    }

    @Override // coroutine.context.CoroutineContext
    public CoroutineContext minusKey(CoroutineContextKey coroutineContextKey) {
        // Removing its own key yields the shared empty context, not null.
        return Intrinsics.areEqual(getKey(), coroutineContextKey) ? EmptyCoroutineContext.INSTANCE : this;
    }
}
