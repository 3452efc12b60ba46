/*
 * Holds one shared TaskHandle, created once when this class initializes.
 */
package app.rx2;

import scheduling.TaskHandle;

public abstract class TaskHandles {
    public static final TaskHandle handles = new TaskHandle();
}
