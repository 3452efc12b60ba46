/*
 * Implements ConversationRemoteSource by holding a CeloApiService, which the constructor rejects
 * if null; this class makes no network call itself.
 */
package app.conversation;

import connection.ConversationRemoteSource;
import app.network.CeloApiService;

public final class RemoteConversationService implements ConversationRemoteSource {
    public final CeloApiService restAdapter;

    public RemoteConversationService(final CeloApiService restAdapter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(restAdapter, "restAdapter");
        this.restAdapter = restAdapter;
    }
}
