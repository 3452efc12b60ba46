/*
 * Holds the fields below for `AppUtilsKt.collectItems`. `j` stores the incoming value in `result`,
 * sets the sign bit of `label`, and calls `collectItems` again with this object.
 */
package nz.co.dravonia.app.infrastructure.utils;

import java.util.ArrayList;

public final class ItemsCollectContinuation extends ub.c_2 {
    public Bb.c_2 L$0;
    public ArrayList L$1;
    public int I$0;
    public Object result;
    public int label;

    public ItemsCollectContinuation(sb.e_2 Continuation) {
        super(Continuation);
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppUtilsKt.collectItems(0, this, null);
    }
}
