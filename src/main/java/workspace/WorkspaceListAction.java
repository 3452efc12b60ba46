package workspace;

import app.connections.NetworkEvent;

/**
 * Has no fields, so the one shared INSTANCE serves every use.
 */
public final class WorkspaceListAction extends NetworkEvent {
    public static final WorkspaceListAction INSTANCE = new WorkspaceListAction();
}
