package app.welcome.workspace;

/**
 * State of the workspace search: Initial before any result, WorkspacesResult once a list is shown.
 */
public abstract class SearchState {
}
