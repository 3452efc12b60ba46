/*
 * Holds one shared PoolHandle, created once when this class initializes.
 */
package app.rx2;

import scheduling.PoolHandle;

public abstract class PoolHandles {
    public static final PoolHandle handles = new PoolHandle();
}
