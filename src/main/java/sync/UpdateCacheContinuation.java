/*
 * Carries a suspended SendMessageInteractor.updateCache call across its suspensions: invokeSuspend
 * stores the resumed value in result and re-enters updateCache with this object, whose other
 * public fields it leaves untouched.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.data.EventType;
import app.repository2.PatientFileListener;
import java.util.List;

public final class UpdateCacheContinuation extends ContinuationImpl {
    public SendMessageInteractor delegate;
    public EventType response;
    public Object result;
    public int state;
    public String name;
    public PatientFileListener request;
    public List items;
    public final SendMessageInteractor outer;

    public UpdateCacheContinuation(SendMessageInteractor outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Here the resume point lives in state, not label, and its sign bit is set before
        // re-entry.
        this.state |= Integer.MIN_VALUE;
        return this.outer.updateCache(null, null, this);
    }
}
