package app.database;

/**
 * Declares no members of its own; everything comes from c6.o_2.
 */
public abstract class BaseEntityAdapter extends c6.o_2 {
}
