/*
 * Wraps a single BottomSheetDialog2 reference in a final field set at construction.
 */
package app.dialog;

public final class ItemHolder {
    public final BottomSheetDialog2 item;

    public ItemHolder(BottomSheetDialog2 item) {
        this.item = item;
    }
}
