/*
 * Three scope constants, IN_MEMORY, PERMANENT and ALL, also exposed as a Kotlin entries list.
 */
package app.connection;

public enum CacheScope {
    IN_MEMORY,
    PERMANENT,
    ALL;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

}
