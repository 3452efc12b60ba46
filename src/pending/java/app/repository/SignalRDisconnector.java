/*
 * Turns a disconnect request into a logged reset. disconnect casts the socket data source to
 * SignalRConnection, builds a SignalRResetCoroutine carrying the isLoggedOut flag, and hands it
 * with the connection's context to ContextSwitcher.withContext, returning either Unit or the
 * suspension marker.
 */
package app.repository;

import app.connection.SocketConnectionDataSource;
import app.conversation.SignalRConnection;
import app.conversation.SignalRResetCoroutine;
import app.device.error.SignalRDisconnectContract;
import app.logging.AppLogger;
import app.ui2.ContextSwitcher;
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

    public final Object disconnect(boolean isLoggedOut, Continuation<? super Unit> continuation) {
        // The data source must be a SignalRConnection; any other implementation fails here with a
        // ClassCastException before anything is logged.
        SignalRConnection connection = (SignalRConnection) this.socketDataSource;
        AppLogger.Companion.log("SignalR disconnect isLoggedOut = " + isLoggedOut);
        SignalRResetCoroutine resetCoroutine = new SignalRResetCoroutine(connection, isLoggedOut, null);
        // The value withContext returns is kept only to learn whether it suspended.
        Object withContext = ContextSwitcher.withContext(continuation, connection.context, resetCoroutine);
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Any completed result collapses to Unit while COROUTINE_SUSPENDED is kept, so the final
        // check returns the same value either way and the caller suspends only when withContext
        // did.
        if (withContext != coroutineState) {
            withContext = unit;
        }
        return withContext == coroutineState ? withContext : unit;
    }
}
