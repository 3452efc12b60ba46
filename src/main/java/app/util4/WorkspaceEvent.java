package app.util4;

/**
 * Events of the workspace details form (workspace, department or position chosen, Next pressed),
 * handled by WorkspaceDetailsViewModel.handleEvent.
 */
public abstract class WorkspaceEvent {
}
