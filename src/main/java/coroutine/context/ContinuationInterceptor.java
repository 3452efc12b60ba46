/*
 * Marks a kind of context element and carries one integer constant, zero.
 */
package coroutine.context;

public interface ContinuationInterceptor extends CoroutineContextElement {
    public static final int DEFAULT_VALUE = 0;
}
