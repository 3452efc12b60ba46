/*
 * Continuation frame for the suspending AppUtilsKt.collectList. It holds the list, the count and
 * index, the TernaryFunction, the result and the state label between suspensions.
 */
package nz.co.dravonia.app.infrastructure.utils;

import java.util.ArrayList;

import continuations.SuspendContinuation;
import app.functions.TernaryFunction;
import suspension.SuspendCallback;

public final class ListContinuation extends SuspendContinuation {
    public int count;
    public ArrayList items;
    public TernaryFunction iterator;
    public int label;
    public Object result;
    public int index;

    public ListContinuation(SuspendCallback continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // As in GsonContinuation, the sign bit on label marks a resume of this frame rather than a
        // new call with these zero and null arguments.
        return AppUtilsKt.collectList(0, 0, null, this);
    }
}
