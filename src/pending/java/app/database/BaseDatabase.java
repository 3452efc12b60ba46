package app.database;

/**
 * Abstract base for the app's database classes; it adds no members to c6.o_2.
 */
public abstract class BaseDatabase extends c6.o_2 {
}
