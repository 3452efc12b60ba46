/*
 * Single-method check that takes an int value and answers true or false.
 */
package nz.co.dravonia.app.infrastructure.utils;

public interface FilterPredicate {
    boolean test(int i);
}
