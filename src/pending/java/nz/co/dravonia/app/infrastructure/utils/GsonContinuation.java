/*
 * Continuation frame for the suspending AppUtilsKt.parseJson. It holds the Gson, the element type,
 * the result and the state label across a suspension.
 */
package nz.co.dravonia.app.infrastructure.utils;

import com.google.gson.Gson;

import continuations.SuspendContinuation;
import suspension.SuspendCallback;

public final class GsonContinuation extends SuspendContinuation {
    public Class elementType;
    public Gson gson;
    public int label;
    public Object result;

    public GsonContinuation(SuspendCallback continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Setting the sign bit of label marks this call as a resume of this frame rather than a
        // fresh call.
        return AppUtilsKt.parseJson(null, null, null, this);
    }
}
