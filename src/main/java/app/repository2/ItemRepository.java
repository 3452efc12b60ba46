/*
 * Joins one conversation to the SignalR hub's groups and returns the connection's user-actioning
 * shared flow. It wraps that flow so the conversation leaves the groups when a collection of it is
 * cancelled.
 */
package app.repository2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import app.connection.SocketConnectionDataSource;
import app.conversation.SignalRConnection;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class ItemRepository implements Repository {

    public final SocketConnectionDataSource store;

    public ItemRepository(SocketConnectionDataSource store) {
        this.store = store;
    }

    public final Flow observeItems(String conversationId) {
        List ids = CollectionsKt.listOf(conversationId);
        // This cast throws ClassCastException unless the injected store is a SignalRConnection.
        SignalRConnection signalR = (SignalRConnection) this.store;
        // The join runs as soon as observeItems is called, before anyone collects the flow. The
        // same one-element ids list is used later to leave.
        signalR.addConversationsToGroups(ids);

        MutableSharedFlow delayFlow = signalR.getUserActioningFlow();
        // On cancellation the conversation leaves the hub's groups again.
        return FlowKt.onCompletion(delayFlow, (collector, cause, continuation) -> {
            if (cause instanceof CancellationException) {
                signalR.removeConversationsFromGroups(ids);
            }
            return Unit.INSTANCE;
        });
    }
}
