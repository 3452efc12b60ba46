/*
 * Declares four queue operations: add, clear, poll and an emptiness check.
 */
package app.collection;

public interface Queue2 {
    boolean add(Object element);

    void clear();

    Object poll();

    boolean isEmpty();
}
