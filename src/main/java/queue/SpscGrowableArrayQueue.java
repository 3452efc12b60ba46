/*
 * Unbounded queue built from linked arrays of equal size, for one producer thread and one consumer
 * thread. Each array has one slot past the mask. When the producer finds its array full, it starts
 * a new array, stores the link in that extra slot and leaves JUMP where the element would have
 * gone. The consumer follows the marker to the linked array and keeps reading at the same offset.
 * producerBuffer and consumerBuffer start as the same array and diverge once the producer
 * switches.
 */
package queue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import io.reactivex.rxjava3.operators.SimplePlainQueue;

public final class SpscGrowableArrayQueue implements SimplePlainQueue {
    public static final int LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    /**
     * Sentinel that tells poll the element moved to the next linked array; it is compared by
     * identity.
     */
    public static final Object JUMP = new Object();
    public final AtomicLong producerIndex = new AtomicLong();
    public final AtomicLong consumerIndex = new AtomicLong();
    public AtomicReferenceArray<Object> producerBuffer;
    public final int producerMask;
    public final int lookAheadStep;
    public AtomicReferenceArray<Object> consumerBuffer;
    public final int consumerMask;
    public long producerLookAhead;

    public SpscGrowableArrayQueue(int capacity) {
        // The capacity is raised to at least 8 and rounded up to a power of two. For 10 this gives
        // 16: an array of 17 slots, mask 15, lookAheadStep 4 and a first look-ahead limit of 14.
        int powerOfTwo = 1 << (32 - Integer.numberOfLeadingZeros(Math.max(8, capacity) - 1));
        AtomicReferenceArray buffer = new AtomicReferenceArray(powerOfTwo + 1);
        this.producerBuffer = buffer;
        this.producerMask = powerOfTwo - 1;
        this.lookAheadStep = Math.min(powerOfTwo / 4, LOOKAHEAD_STEP);
        this.consumerBuffer = buffer;
        this.consumerMask = powerOfTwo - 1;
        this.producerLookAhead = (long) (powerOfTwo - 2);
        this.producerIndex.lazySet(0);
    }

    @Override
    public final boolean offer(Object e) {
        if (e == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        AtomicReferenceArray buffer = this.producerBuffer;
        AtomicLong pIndex = this.producerIndex;
        long index = pIndex.get();
        int mask = this.producerMask;
        int offset = ((int) index) & mask;
        // Fast path: indices below producerLookAhead are already known to be free.
        if (index < this.producerLookAhead) {
            buffer.lazySet(offset, e);
            pIndex.lazySet(index + 1);
            return true;
        }
        long lookAheadIndex = this.lookAheadStep + index;
        if (buffer.get(((int) lookAheadIndex) & mask) == null) {
            // The slot lookAheadStep ahead is empty, so the limit moves to just before it. For
            // example, index 14 with step 4 sets the limit to 17.
            this.producerLookAhead = lookAheadIndex - 1;
            buffer.lazySet(offset, e);
            pIndex.lazySet(index + 1);
            return true;
        }
        long nextIndex = index + 1;
        // The look-ahead slot is taken, but the next slot is empty, so this one element still fits
        // and an empty slot remains after it.
        if (buffer.get(mask & ((int) nextIndex)) == null) {
            buffer.lazySet(offset, e);
            pIndex.lazySet(nextIndex);
            return true;
        }
        // Buffer is full: link a new buffer from the last slot and leave a jump marker for the consumer
        int length = buffer.length();
        // The new array has the same length, so producerMask and consumerMask stay valid for every
        // linked array.
        AtomicReferenceArray newBuffer = new AtomicReferenceArray(length);
        this.producerBuffer = newBuffer;
        // The new array holds only this element, so the following offsets up to index + mask - 1
        // are free.
        this.producerLookAhead = (index + ((long) mask)) - 1;
        newBuffer.lazySet(offset, e);
        // The element and the link are stored before JUMP is published, so a consumer that sees
        // JUMP also finds both.
        buffer.lazySet(buffer.length() - 1, newBuffer);
        buffer.lazySet(offset, JUMP);
        pIndex.lazySet(nextIndex);
        return true;
    }

    @Override
    public final boolean offer(Object first, Object second) {
        return offer(first) && offer(second);
    }

    @Override
    public final void clear() {
        do {
        } while (poll() != null || !isEmpty());
    }

    @Override
    public final Object poll() {
        AtomicReferenceArray buffer = this.consumerBuffer;
        AtomicLong cIndex = this.consumerIndex;
        long index = cIndex.get();
        int mask = this.consumerMask;
        int offset = ((int) index) & mask;
        Object e = buffer.get(offset);
        boolean isJump = e == JUMP;
        if (e != null && !isJump) {
            buffer.lazySet(offset, (Object) null);
            cIndex.lazySet(index + 1);
            return e;
        } else if (!isJump) {
            return null;
        } else {
            // On JUMP, the consumer reads the link from the extra slot mask + 1, clears that slot
            // and switches to the linked array, where the producer put the element at the same
            // offset.
            int nextBufferSlot = mask + 1;
            AtomicReferenceArray nextBuffer = (AtomicReferenceArray) buffer.get(nextBufferSlot);
            buffer.lazySet(nextBufferSlot, (Object) null);
            this.consumerBuffer = nextBuffer;
            e = nextBuffer.get(offset);
            // The consumer index advances only when an element was actually taken.
            if (e != null) {
                nextBuffer.lazySet(offset, (Object) null);
                cIndex.lazySet(index + 1);
            }
            return e;
        }
    }

    @Override
    public final boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }
}
