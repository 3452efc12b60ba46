package app.repository;

import app.connection.SocketConnectionDataSource;
import app.conversation.SignalRConnection;
import app.conversation.SignalRResetCoroutine;
import app.device.error.SignalRDisconnectContract;
import timber.log.Timber;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Disconnects the SignalR connection on the connection's own coroutine context.
 */
public final class SignalRDisconnector implements SignalRDisconnectContract {
    public final SocketConnectionDataSource socketDataSource;

    public SignalRDisconnector(SocketConnectionDataSource socketConnectionDataSource) {
        this.socketDataSource = socketConnectionDataSource;
    }

    /**
     * Returns Unit once the reset has finished, or the suspended marker if switching to the
     * connection's context suspends.
     */
    public final Object disconnect(boolean isLoggedOut, Continuation<? super Unit> continuation) {
        // The data source must be a SignalRConnection, and any other implementation throws
        // ClassCastException here.
        SignalRConnection connection = (SignalRConnection) this.socketDataSource;
        Timber.Forest.d("SignalR disconnect isLoggedOut = " + isLoggedOut);
        SignalRResetCoroutine resetCoroutine = new SignalRResetCoroutine(connection, isLoggedOut, null);
        // The reset runs on connection.context rather than the caller's context.
        Object withContext = kotlinx.coroutines.BuildersKt.withContext(connection.context, resetCoroutine, continuation);
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Any result that is not the suspended marker is replaced by Unit.
        if (withContext != coroutineState) {
            withContext = unit;
        }
        return withContext == coroutineState ? withContext : unit;
    }
}
