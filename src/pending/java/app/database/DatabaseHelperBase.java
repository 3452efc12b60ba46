package app.database;

/**
 * Declares no members and cannot be instantiated directly.
 */
public abstract class DatabaseHelperBase extends c6.o_2 {
}
