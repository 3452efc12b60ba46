package coroutine.context;

/**
 * Key under which an element is stored in, and looked up from, a CoroutineContext.
 */
public interface CoroutineContextKey {
}
