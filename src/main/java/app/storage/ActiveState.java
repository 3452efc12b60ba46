/*
 * Provides two distinct SessionState singletons named Active and Inactive.
 */
package app.storage;

public final class ActiveState extends SessionState {
    public static final ActiveState Active = new ActiveState();
    public static final ActiveState Inactive = new ActiveState();
}
