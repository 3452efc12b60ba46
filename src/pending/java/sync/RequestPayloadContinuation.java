/*
 * Holds a payload, a CrashReporter, a Boolean flag and an AppLifecycleState. j calls
 * SignalRConnectionManager.handleDisconnect again with only itself.
 */
package sync;

import app.connection.AppLifecycleState;
import java.io.Serializable;
import reporting.CrashReporter;

public final class RequestPayloadContinuation extends ub.c_2 {
    public Serializable payload;
    public CrashReporter response;
    public Boolean flag;
    public AppLifecycleState request;
    public Object result;
    public Object input;
    public int state;
    public final SignalRConnectionManager outer;

    public RequestPayloadContinuation(SignalRConnectionManager outer, sb.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object j(Object obj) {
        // The resume value is stored in input here, not in result, which j leaves unset.
        this.input = obj;
        // The OR keeps the lower bits of state.
        this.state |= Integer.MIN_VALUE;
        return this.outer.handleDisconnect(this);
    }
}
