package app.eventloop;

/**
 * An entry of an IndexedHeap. It keeps its own slot in index (-1 while outside a heap) and the heap
 * it belongs to, so it can be removed without a search; heap order comes from compareTo.
 */
public abstract class HeapNode implements Comparable {
    public int index = -1;

    private HeapOwner heap;

    public HeapOwner getHeap() {
        return this.heap;
    }

    public void setHeap(HeapOwner heap) {
        this.heap = heap;
    }
}
