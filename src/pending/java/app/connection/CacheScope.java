package app.connection;

/**
 * Scope that a cache operation applies to.
 */
public enum CacheScope {
    IN_MEMORY,
    PERMANENT,
    ALL;

    private static final vb.a_2 entries = A5.x_2.n0(values());

}
