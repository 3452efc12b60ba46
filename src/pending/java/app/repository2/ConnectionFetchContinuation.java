/*
 * Resume frame for ConnectionResponseHandler.handleConnectionResponse: on resume it stores the
 * incoming value, flags the label and calls the method with a null argument and itself. The
 * response and second owner fields are never set in this class.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;
import nz.co.dravonia.app.clean.data.model.response.ConnectionResponse;

public final class ConnectionFetchContinuation extends ContinuationImpl {
    public final ConnectionResponseHandler owner;
    public ConnectionResponseHandler owner2;
    public ConnectionResponse response;
    public Object result;
    public int label;

    public ConnectionFetchContinuation(ConnectionResponseHandler connectionResponseHandler, Continuation continuation) {
        super(continuation);
        this.owner = connectionResponseHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleConnectionResponse(null, this);
    }
}
