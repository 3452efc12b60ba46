/*
 * Bounded queue kept in the AtomicReferenceArray it extends, where a null slot means the slot is
 * empty. offer writes a slot with lazySet and then advances producerIndex; poll reads its slot,
 * advances consumerIndex and nulls the slot. Only one thread may offer and one thread may poll at
 * a time, because neither index is updated with compare-and-set.
 */
package queue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import io.reactivex.rxjava3.operators.SimplePlainQueue;

public final class SpscArrayQueue extends AtomicReferenceArray implements SimplePlainQueue {
    public static final Integer LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public final AtomicLong producerIndex = new AtomicLong();
    public final AtomicLong consumerIndex = new AtomicLong();
    public long producerLookAhead;
    public final int mask = (length() - 1);
    public final int lookAheadStep;

    public SpscArrayQueue(int capacity) {
        // Rounds the capacity up to a power of two so that mask can replace a modulo. For 10,
        // numberOfLeadingZeros(9) is 28, which gives 1 << 4 = 16 slots and mask 15.
        super(1 << (32 - Integer.numberOfLeadingZeros(capacity - 1)));
        // Computed from the requested capacity, not the rounded one: a capacity of 10 gives a step
        // of 2.
        lookAheadStep = Math.min(capacity / 4, LOOKAHEAD_STEP);
    }

    @Override
    public final boolean offer(Object e) {
        if (e == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        AtomicLong pIndex = producerIndex;
        long p = pIndex.get();
        int m = mask;
        int offset = ((int) p) & m;
        // Once p passes the last index known to be free, the slot lookAheadStep ahead is checked.
        // If that slot is empty, every slot before it is free too, because the consumer empties
        // slots in order, so later offers skip the check until then. Otherwise only the target
        // slot is tested, and false means the queue is full.
        if (p >= producerLookAhead) {
            long lookAheadElementOffset = lookAheadStep + p;
            if (get(((int) lookAheadElementOffset) & m) == null) {
                producerLookAhead = lookAheadElementOffset;
            } else if (get(offset) != null) {
                return false;
            }
        }
        lazySet(offset, e);
        pIndex.lazySet(p + 1);
        return true;
    }

    /**
     * If the first offer fails, the second is not tried; if only the second fails, the first
     * element stays queued.
     */
    @Override
    public final boolean offer(Object first, Object second) {
        return offer(first) && offer(second);
    }

    /**
     * Keeps polling while items come out or the indices still differ, which also drains elements a
     * producer adds meanwhile.
     */
    @Override
    public final void clear() {
        while (poll() != null || !isEmpty()) {
        }
    }

    @Override
    public final Object poll() {
        AtomicLong cIndex = consumerIndex;
        long c = cIndex.get();
        int offset = ((int) c) & mask;
        // A null slot means nothing has been published here yet, so poll reports the queue as
        // empty.
        Object e = get(offset);
        if (e == null) {
            return null;
        }
        cIndex.lazySet(c + 1);
        lazySet(offset, (Object) null);
        return e;
    }

    @Override
    public final boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }
}
