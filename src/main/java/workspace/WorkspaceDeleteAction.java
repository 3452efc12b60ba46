package workspace;

import app.connections.NetworkEvent;

/**
 * Has no fields, so the one shared INSTANCE serves every use.
 */
public final class WorkspaceDeleteAction extends NetworkEvent {
    public static final WorkspaceDeleteAction INSTANCE = new WorkspaceDeleteAction();
}
