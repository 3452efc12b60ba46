/*
 * Combines list transformations in one class whose public mode picks the behavior: 0 chains a
 * Transformer[] operand, 1 returns the first non-empty result, and any other value filters
 * Dimensions through a DimensionPredicate operand. The constructors set mode to match the
 * operand's type; if mode is changed afterwards, the cast of operand fails unless the operand has
 * the matching type.
 */
package app.geometry;

import java.util.ArrayList;
import java.util.List;

public final class CompositeTransformer implements Transformer {
    public int mode;
    public final Object operand;

    public CompositeTransformer(DimensionPredicate operand) {
        this(2, operand);
    }

    public CompositeTransformer(Transformer[] transformers, int mode2) {
        // Any mode other than 1 becomes 0, so passing 2 here gives chaining, not filtering.
        this(mode2 != 1 ? 0 : 1, transformers);
    }

    @Override
    public final List transform(List list) {
        switch (this.mode) {
            case 0:
                // Applies every transformer in turn to the previous result.
                for (Transformer transformer : (Transformer[]) this.operand) {
                    list = transformer.transform(list);
                }
                // With an empty array the input list is returned unchanged.
                return list;
            case 1: {
                // Returns the first non-empty result.
                List result = null;
                for (Transformer transformer : (Transformer[]) this.operand) {
                    result = transformer.transform(list);
                    if (!result.isEmpty()) {
                        break;
                    }
                }
                // If every result is empty, the last one is returned; only an empty array leaves
                // result null.
                return result == null ? new ArrayList() : result;
            }
            default: {
                // Keeps the dimensions accepted by the predicate.
                List matchingDimensions = new ArrayList();
                for (Dimension matchingDimension : (List<Dimension>) list) {
                    if (((DimensionPredicate) this.operand).test(matchingDimension)) {
                        matchingDimensions.add(matchingDimension);
                    }
                }
                return matchingDimensions;
            }
        }
    }

    public CompositeTransformer(int mode2, Object operand2) {
        this.mode = mode2;
        this.operand = operand2;
    }
}
