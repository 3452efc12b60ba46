/*
 * Turns a SignalR connection close into a Disconnected state on the owning SignalRConnection,
 * after first logging the close exception.
 */
package app.conversation;

import app.connection.DisconnectReason;
import app.connection.Disconnected;
import app.logging.AppLogger;
import app.signalr.SignalRConnectionFactory;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.OnClosedCallback;

public final class SignalRCloseHandler implements OnClosedCallback {
    public final SignalRConnection repository;

    public SignalRCloseHandler(SignalRConnection signalRConnection) {
        this.repository = signalRConnection;
    }

    @Override
    public final void invoke(Exception exc) {
        AppLogger.logger.logError(exc, "SignalR onClosed");
        SignalRConnection signalRConnection = this.repository;
        Pb.K0_2 stateFlow = signalRConnection.stateFlow;
        // The connection provider is cast to SignalRConnectionFactory to read its access token; a
        // provider of any other type throws ClassCastException here.
        String accessToken = ((SignalRConnectionFactory) signalRConnection.connectionProvider).accessToken;
        HubConnection hubConnection = signalRConnection.connection;
        // The connection id is null when no hub connection is held.
        String connectionId = hubConnection != null ? hubConnection.getConnectionId() : null;
        DisconnectReason reason = DisconnectReason.SignalRClosed;
        // The new state carries the close exception, that token, the connection id and the reason
        // SignalRClosed.
        stateFlow.l(new Disconnected(exc, accessToken, true, connectionId, reason));
    }
}
