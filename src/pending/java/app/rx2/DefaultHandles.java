/*
 * Holds one shared ValueHandle, created once when this class initializes.
 */
package app.rx2;

public abstract class DefaultHandles {
    public static final scheduling.ValueHandle handles = new scheduling.ValueHandle();
}
