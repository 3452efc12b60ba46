/*
 * Immutable pair of a ClickHandler and its integer position.
 */
package app.util2;

public final class IndexedItem {
    public final int index;

    public final ClickHandler item;

    public IndexedItem(ClickHandler item, int index) {
        this.item = item;
        this.index = index;
    }
}
