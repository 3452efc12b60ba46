/*
 * Connection state with no fields; INSTANCE is one shared object for it.
 */
package app.connection;

public final class Idle extends ConnectionState {
    public static final Idle INSTANCE = new Idle();
}
