/*
 * Extends Queue2 with one method, removeAt, which takes an int index and returns an int.
 */
package app.collection;

public interface IndexedQueue extends Queue2 {
    int removeAt(int index);
}
