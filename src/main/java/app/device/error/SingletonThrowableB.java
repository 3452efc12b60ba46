/*
 * Field-free Throwable with a shared EMPTY instance built when the class initializes.
 */
package app.device.error;

public final class SingletonThrowableB extends Throwable {
    public static final app.device.error.SingletonThrowableB EMPTY = new app.device.error.SingletonThrowableB();
}
