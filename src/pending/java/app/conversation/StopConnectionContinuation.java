/*
 * Stores the suspension state of stopConnection, including the reason, connection and cause it was
 * given, and re-enters it with itself.
 */
package app.conversation;

import app.connection.DisconnectReason;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of SignalRConnection.stopConnection. */
public final class StopConnectionContinuation extends ContinuationImpl {
    public final SignalRConnection connection;
    public int label;
    /**
     * These three fields hold the reason, connection and cause across a suspension of
     * stopConnection.
     */
    public DisconnectReason savedReason;
    public SignalRConnection savedConnection;
    public Throwable savedCause;
    public Object result;

    public StopConnectionContinuation(SignalRConnection signalRConnection, Continuation continuation) {
        super(continuation);
        this.connection = signalRConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // No kotlin.Result boxing here: whatever stopConnection returns, the suspended marker
        // included, goes up as is.
        return this.connection.stopConnection(null, null, this);
    }
}
