/*
 * Keeps HeapNode objects in a binary min-heap stored in a growable array, ordered by compareTo, so
 * the smallest node sits at slot 0. Every node records its own slot in index, and swap keeps that
 * field in step with the slot. This lets remove delete any node without searching. The count lives
 * in a volatile field updated through an atomic field updater; peek and remove lock on the heap,
 * while add and removeAt take no lock themselves.
 */
package app.scheduling;

import app.eventloop.HeapNode;
import app.eventloop.HeapOwner;

import app.ui.conversation.ConversationScreensKt;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class IndexedHeap {
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER;

    public HeapNode[] items = null;
    private volatile int _size = 0;

    static {
        AtomicIntegerFieldUpdater newUpdater = AtomicIntegerFieldUpdater.newUpdater(IndexedHeap.class, "_size");
        SIZE_UPDATER = newUpdater;
    }

    public final void add(HeapNode heapNode) {
        // The cast requires the runtime object to implement HeapOwner.
        heapNode.setHeap((HeapOwner) this);
        HeapNode[] heapNodes = this.items;
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = SIZE_UPDATER;
        if (heapNodes == null) {
            // Storage starts at four slots and doubles whenever the count reaches the length, so
            // the fifth add grows it from 4 to 8 and the ninth from 8 to 16.
            heapNodes = new HeapNode[4];
            this.items = heapNodes;
        } else if (atomicIntegerFieldUpdater.get(this) >= heapNodes.length) {
            Object[] objCopyOf = Arrays.copyOf(heapNodes, atomicIntegerFieldUpdater.get(this) * 2);
            ConversationScreensKt.requireNotNullConcat(objCopyOf, "copyOf(this, newSize)");
            heapNodes = (HeapNode[]) objCopyOf;
            this.items = heapNodes;
        }
        int index = atomicIntegerFieldUpdater.get(this);
        atomicIntegerFieldUpdater.set(this, index + 1);
        heapNodes[index] = heapNode;
        heapNode.index = index;
        siftUp(index);
    }

    public final HeapNode peek() {
        HeapNode heapNode;
        synchronized (this) {
            HeapNode[] heapNodes = this.items;
            // Returns the minimum. It returns null when the array was never allocated or every
            // node has been removed, since removeAt clears the vacated slot.
            heapNode = heapNodes != null ? heapNodes[0] : null;
        }
        return heapNode;
    }

    public final void remove(HeapNode heapNode) {
        synchronized (this) {
            // A node with no heap is skipped: it was never added, or removeAt already detached it.
            if (heapNode.getHeap() != null) {
                removeAt(heapNode.index);
            }
        }
    }

    public final HeapNode removeAt(int index) {
        HeapNode[] heapNodes = this.items;
        ConversationScreensKt.requireNotNull(heapNodes);
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = SIZE_UPDATER;
        // Lowering the count first makes _size the index of the last node, which is swapped into
        // the gap and detached below. With five nodes, removing slot 1 sets the count to 4, moves
        // slot 4 into slot 1 and returns the node now in slot 4.
        atomicIntegerFieldUpdater.set(this, atomicIntegerFieldUpdater.get(this) - 1);
        reorder: {
            if (index < atomicIntegerFieldUpdater.get(this)) {
                // Move the last element into the freed slot, then restore heap order
                swap(index, atomicIntegerFieldUpdater.get(this));
                // The parent of slot i is (i - 1) / 2, so slot 5 has parent 2.
                int parent = (index - 1) / 2;
                if (index > 0) {
                    HeapNode node = heapNodes[index];
                    ConversationScreensKt.requireNotNull(node);
                    HeapNode parentNode = heapNodes[parent];
                    ConversationScreensKt.requireNotNull(parentNode);
                    // If the moved node is smaller than its new parent, it only needs to rise, so
                    // the sift-down loop is skipped.
                    if (node.compareTo(parentNode) < 0) {
                        swap(index, parent);
                        siftUp(parent);
                        break reorder;
                    }
                }
                while (true) {
                    // The children of slot i are 2i + 1 and 2i + 2; the loop ends once slot i has
                    // no left child.
                    int child = index * 2;
                    int left = child + 1;
                    if (left >= atomicIntegerFieldUpdater.get(this)) {
                        break;
                    }
                    HeapNode[] current = this.items;
                    ConversationScreensKt.requireNotNull(current);
                    child += 2;
                    if (child < atomicIntegerFieldUpdater.get(this)) {
                        HeapNode rightNode = current[child];
                        ConversationScreensKt.requireNotNull(rightNode);
                        HeapNode leftNode = current[left];
                        ConversationScreensKt.requireNotNull(leftNode);
                        // Picks the smaller child, and takes the left one on a tie.
                        if (rightNode.compareTo(leftNode) >= 0) {
                            child = left;
                        }
                    } else {
                        child = left;
                    }
                    HeapNode node = current[index];
                    ConversationScreensKt.requireNotNull(node);
                    HeapNode childNode = current[child];
                    ConversationScreensKt.requireNotNull(childNode);
                    // Stops when the node is no larger than its smaller child, so equal keys are
                    // not swapped.
                    if (node.compareTo(childNode) <= 0) {
                        break;
                    }
                    swap(index, child);
                    index = child;
                }
            }
        }
        HeapNode removed = heapNodes[atomicIntegerFieldUpdater.get(this)];
        ConversationScreensKt.requireNotNull(removed);
        removed.setHeap(null);
        removed.index = -1;
        heapNodes[atomicIntegerFieldUpdater.get(this)] = null;
        return removed;
    }

    public final void siftUp(int index) {
        while (index > 0) {
            HeapNode[] heapNodes = this.items;
            ConversationScreensKt.requireNotNull(heapNodes);
            int parent = (index - 1) / 2;
            ConversationScreensKt.requireNotNull(heapNodes[parent]);
            ConversationScreensKt.requireNotNull(heapNodes[index]);
            if (heapNodes[parent].compareTo(heapNodes[index]) <= 0) {
                return;
            }
            swap(index, parent);
            index = parent;
        }
    }

    public final void swap(int first, int second) {
        HeapNode[] heapNodes = this.items;
        ConversationScreensKt.requireNotNull(heapNodes);
        HeapNode heapNode = heapNodes[second];
        ConversationScreensKt.requireNotNull(heapNode);
        HeapNode otherNode = heapNodes[first];
        ConversationScreensKt.requireNotNull(otherNode);
        heapNodes[first] = heapNode;
        heapNodes[second] = otherNode;
        // Both index fields move with their nodes, and remove relies on this to find a node's
        // slot.
        heapNode.index = first;
        otherNode.index = second;
    }
}
