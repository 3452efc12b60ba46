/*
 * Holds the suspended state of an ItemIdSync.syncItemIds call, with fields for its owner, item
 * list, label and resumed value. When resumed through j, it stores the value and calls syncItemIds
 * again with itself as the continuation.
 */
package app.database;

import java.util.List;

public final class ChangeDaoContinuation extends ub.c_2 {
    public final ItemIdSync outer;
    public ItemIdSync owner;
    public List items;
    public int labelBits;
    public Object result;

    public ChangeDaoContinuation(ItemIdSync itemIdSync, sb.e_2 continuation) {
        super(continuation);
        this.outer = itemIdSync;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.labelBits |= Integer.MIN_VALUE;
        // Items are passed as null because the resumed call reads its state from this object.
        return ItemIdSync.syncItemIds(this.outer, null, this);
    }
}
