package nz.co.dravonia.app.infrastructure.models.response;

import H5.j_2;

import app.data.ConnectionRequestsStatusEntity;

public final class ConnectionRequestsStatusResponseKt {
    /**
     * Only getConnectionRequestSeen() is carried into the entity.
     */
    public static final ConnectionRequestsStatusEntity toConversationEntity(ConnectionRequestsStatusResponse connectionRequestsStatusResponse) {
        j_2.l(connectionRequestsStatusResponse, "<this>");
        return new ConnectionRequestsStatusEntity(connectionRequestsStatusResponse.getConnectionRequestSeen());
    }
}
