package app.database;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.util.List;

/**
 * Keeps a suspended syncItemIds call's owner, items, label bits and last result between
 * resumptions.
 */
public final class ChangeDaoContinuation extends ContinuationImpl {
    public final ItemIdSync outer;
    public ItemIdSync owner;
    public List items;
    public int labelBits;
    public Object result;

    public ChangeDaoContinuation(ItemIdSync itemIdSync, Continuation continuation) {
        super(continuation);
        this.outer = itemIdSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.labelBits |= Integer.MIN_VALUE;
        return ItemIdSync.syncItemIds(this.outer, null, this);
    }
}
