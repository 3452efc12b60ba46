/*
 * Maps a connection requests status response to its entity by passing only the
 * connection-request-seen value to the entity constructor, after rejecting a null receiver.
 */
package nz.co.dravonia.app.infrastructure.models.response;

import kotlin.jvm.internal.Intrinsics;

import app.data.ConnectionRequestsStatusEntity;

public final class ConnectionRequestsStatusResponseKt {
    public static final ConnectionRequestsStatusEntity toConversationEntity(ConnectionRequestsStatusResponse connectionRequestsStatusResponse) {
        Intrinsics.checkNotNullParameter(connectionRequestsStatusResponse, "<this>");
        return new ConnectionRequestsStatusEntity(connectionRequestsStatusResponse.getConnectionRequestSeen());
    }
}
