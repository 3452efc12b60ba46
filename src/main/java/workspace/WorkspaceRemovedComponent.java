package workspace;

/**
 * Hilt entry point of WorkspaceRemovedFragment, whose base casts its generated component to this
 * type; the fragment-level component (AppScope) implements it. It declares no members.
 */
public interface WorkspaceRemovedComponent {
}
