package app.owner;

/**
 * Holds something that must be let go of when its user is done; release() frees it.
 */
public interface ReleasableOwner {
    void release();
}
