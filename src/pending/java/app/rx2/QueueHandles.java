/*
 * Holds one shared QueueHandle, created once when this class initializes.
 */
package app.rx2;

import scheduling.QueueHandle;

public abstract class QueueHandles {
    public static final QueueHandle handles = new QueueHandle();
}
