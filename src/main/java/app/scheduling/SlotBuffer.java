/*
 * Holds a coroutine context and two parallel arrays of the same size, one for values and one for
 * thread context elements, plus a fill count that starts at zero.
 */
package app.scheduling;

import kotlinx.coroutines.ThreadContextElement;

import kotlin.coroutines.CoroutineContext;

public final class SlotBuffer {

    public final CoroutineContext key;

    public final ThreadContextElement[] nodes;
    public int count;

    public final Object[] values;

    public SlotBuffer(CoroutineContext coroutineContext, int size) {
        this.key = coroutineContext;
        this.values = new Object[size];
        this.nodes = new ThreadContextElement[size];
    }
}
