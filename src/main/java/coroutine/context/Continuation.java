/*
 * Declares a callback that exposes its coroutine context and takes one result through resumeWith.
 */
package coroutine.context;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
