/*
 * Maps a list to a new list; CompositeTransformer combines several.
 */
package app.geometry;

import java.util.List;

public interface Transformer {
    List transform(List list);
}
