/*
 * Provides one shared AccessOption marker that holds no data, reached through INSTANCE.
 */
package app.auth2;

public final class EmptyItem extends AccessOption {
    public static final EmptyItem INSTANCE = new EmptyItem();
}
