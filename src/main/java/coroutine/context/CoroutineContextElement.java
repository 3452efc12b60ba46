package coroutine.context;

/**
 * A member of a CoroutineContext that is itself a context holding only itself, under its key.
 */
public interface CoroutineContextElement extends CoroutineContext {
    CoroutineContextKey getKey();
}
