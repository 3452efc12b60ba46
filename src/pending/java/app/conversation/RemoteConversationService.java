package app.conversation;

import connection.ConversationRemoteSource;
import network.RestApiService;

/**
 * Holds only the REST adapter given at construction and declares no methods of its own.
 */
public final class RemoteConversationService implements ConversationRemoteSource {
    public final RestApiService restAdapter;

    public RemoteConversationService(final RestApiService restAdapter) {
        H5.j_2.l(restAdapter, "restAdapter");
        this.restAdapter = restAdapter;
    }
}
