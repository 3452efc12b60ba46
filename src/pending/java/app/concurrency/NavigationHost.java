/*
 * Exposes the shared NavigationTarget instance as a constant to implementers.
 */
package app.concurrency;

public interface NavigationHost {

    public static final NavigationTarget DEFAULT_TARGET = NavigationTarget.INSTANCE;
}
