package app.eventloop;

import app.scheduling.IndexedHeap;

/**
 * The heap a HeapNode belongs to; IndexedHeap records itself as this owner in every node it adds.
 */
public class HeapOwner extends IndexedHeap {
}
