package app.repository2;

import util.LazyKt;
import app.connection.SocketConnectionDataSource;
import app.conversation.SignalRConnection;
import app.flow.MessagesSuspendLambda;
import app.flow2.EventChannel;
import app.flow2.TransformedFlow;
import java.util.List;
import sync.RepeatedCollectorFlow;

/**
 * Builds a flow of items for a conversation from the socket connection's events.
 */
public final class ItemRepository implements Repository {

    public final SocketConnectionDataSource store;

    public ItemRepository(SocketConnectionDataSource store) {
        this.store = store;
    }

    /**
     * Joins the conversation groups immediately on each call, even if the returned flow is never
     * collected.
     */
    public final TransformedFlow observeItems(String conversationId) {
        List ids = LazyKt.splitIds(conversationId);
        // Throws ClassCastException unless the store is a SignalRConnection.
        SignalRConnection signalR = (SignalRConnection) this.store;
        signalR.addConversationsToGroups(ids);

        EventChannel delayFlow = signalR.userActioningFlow;
        RepeatedCollectorFlow repeated = new RepeatedCollectorFlow(delayFlow, 10);

        MessagesSuspendLambda transform = new MessagesSuspendLambda(this, conversationId, null, 4);
        return new TransformedFlow(repeated, transform);
    }
}
