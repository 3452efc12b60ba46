package coroutine.context;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A context of two or more elements: left holds the elements added earlier, element the one added
 * last. Lookups try element first, so a later element hides an earlier one with the same key.
 */
public final class CombinedContext implements CoroutineContext, Serializable {
    public final CoroutineContext left;
    public final CoroutineContextElement element;

    public CombinedContext(CoroutineContext left, CoroutineContextElement element) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(element, "element");
        this.left = left;
        this.element = element;
    }

    /**
     * Adds the elements of context to base one by one; an element replaces any element of base
     * with the same key, and the empty context adds nothing.
     */
    public static CoroutineContext plus(CoroutineContext base, CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (context == EmptyCoroutineContext.INSTANCE) {
            return base;
        }
        return (CoroutineContext) context.fold(base, (Function2) (acc, item) -> {
            CoroutineContextElement added = (CoroutineContextElement) item;
            CoroutineContext removed = ((CoroutineContext) acc).minusKey(added.getKey());
            if (removed == EmptyCoroutineContext.INSTANCE) {
                return added;
            }
            return new CombinedContext(removed, added);
        });
    }

    @Override // coroutine.context.CoroutineContext
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(this.left.fold(initial, operation), this.element);
    }

    @Override // coroutine.context.CoroutineContext
    public final CoroutineContextElement get(CoroutineContextKey coroutineContextKey) {
        Intrinsics.checkNotNullParameter(coroutineContextKey, "key");
        CombinedContext current = this;
        while (true) {
            CoroutineContextElement found = current.element.get(coroutineContextKey);
            if (found != null) {
                return found;
            }
            CoroutineContext next = current.left;
            if (!(next instanceof CombinedContext)) {
                return next.get(coroutineContextKey);
            }
            current = (CombinedContext) next;
        }
    }

    @Override // coroutine.context.CoroutineContext
    public final CoroutineContext minusKey(CoroutineContextKey coroutineContextKey) {
        Intrinsics.checkNotNullParameter(coroutineContextKey, "key");
        if (this.element.get(coroutineContextKey) != null) {
            return this.left;
        }
        CoroutineContext newLeft = this.left.minusKey(coroutineContextKey);
        if (newLeft == this.left) {
            return this;
        }
        if (newLeft == EmptyCoroutineContext.INSTANCE) {
            return this.element;
        }
        return new CombinedContext(newLeft, this.element);
    }

    @Override // coroutine.context.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return plus(this, coroutineContext);
    }
}
