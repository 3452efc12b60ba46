/*
 * Single-method function that turns one untyped value into another.
 */
package app.functional;

public interface ValueMapper {
    Object apply(Object obj);
}
