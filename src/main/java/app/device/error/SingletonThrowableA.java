/*
 * Field-free Throwable exposing one shared EMPTY instance, created at class initialization.
 */
package app.device.error;

public final class SingletonThrowableA extends Throwable {
    public static final app.device.error.SingletonThrowableA EMPTY = new app.device.error.SingletonThrowableA();
}
