/*
 * Read-only access to two string values, named first and second.
 */
package app.query;

public interface StringPair {
    String getFirst();

    String getSecond();
}
