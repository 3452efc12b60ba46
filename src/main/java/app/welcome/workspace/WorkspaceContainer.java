/*
 * Holds a reference to the owning WorkspaceSelectFragment and nothing else.
 */
package app.welcome.workspace;

public final class WorkspaceContainer {
    public final WorkspaceSelectFragment owner;

    public WorkspaceContainer(WorkspaceSelectFragment workspaceSelectFragment) {
        this.owner = workspaceSelectFragment;
    }
}
