/*
 * Decides whether CompositeTransformer's filtering mode keeps a Dimension.
 */
package app.geometry;

public interface DimensionPredicate {
    boolean test(Dimension dimension);
}
