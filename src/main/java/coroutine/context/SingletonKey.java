/*
 * One shared context key, compared by identity because equals is not overridden.
 */
package coroutine.context;

public final class SingletonKey implements CoroutineContextKey {
    public static final SingletonKey INSTANCE = new SingletonKey();
}
