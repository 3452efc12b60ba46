package app.collection;

/**
 * Combines IndexedQueue with Disposable and declares no members of its own.
 */
public interface SafeQueue extends IndexedQueue, io.reactivex.rxjava3.disposables.Disposable {
}
