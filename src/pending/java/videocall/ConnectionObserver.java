/*
 * Suspend block fed a CallWithLogModel: a non-null value makes the owning CallViewModel's video
 * gateway stop the local video, and a null value does nothing. invoke makes a fresh copy holding
 * the value through create and runs it at once, then returns Unit regardless of what invokeSuspend
 * produced.
 */
package videocall;

import app.coroutines.internal.SuspendBlock;
import app.model2.CallWithLogModel;
import app.util4.ResultChecks;
import app.coroutine.CoroutineState;
import app.session2.ZoomSessionManager;
import coroutine.context.ContinuationHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConnectionObserver extends SuspendBlock implements Function2 {
    public Object value;
    public final CallViewModel owner;

    public ConnectionObserver(CallViewModel callViewModel, ContinuationHandle continuation) {
        super(2, continuation);
        this.owner = callViewModel;
    }

    @Override
    public final ContinuationHandle create(Object object, ContinuationHandle continuation) {
        ConnectionObserver connectionObserver = new ConnectionObserver(this.owner, continuation);
        connectionObserver.value = object;
        return connectionObserver;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CallWithLogModel callWithLogModel;
        callWithLogModel = (CallWithLogModel) object;
        ConnectionObserver connectionObserver = (ConnectionObserver) create(callWithLogModel, (ContinuationHandle) object2);
        Unit unit = Unit.INSTANCE;
        connectionObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object object2 = CoroutineState.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the value is read.
        ResultChecks.throwOnFailure(object);
        CallWithLogModel callWithLogModel = (CallWithLogModel)this.value;
        // The gateway is cast to ZoomSessionManager, so another gateway type fails here with
        // ClassCastException.
        if (callWithLogModel != null) {
            ((ZoomSessionManager)this.owner.videoCallGateway).stopMyVideo();
        }
        return Unit.INSTANCE;
    }
}
