package workspace;

import app.connections.NetworkEvent;

/**
 * A stateless event. The handler matches it by type and finishes the activity.
 */
public final class WorkspaceDefaultState extends NetworkEvent {
    public static final WorkspaceDefaultState INSTANCE = new WorkspaceDefaultState();
}
