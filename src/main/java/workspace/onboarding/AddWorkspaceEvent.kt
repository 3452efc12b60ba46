package workspace.onboarding

/**
 * The options of the add-a-workspace screen (WorkspaceOptionClick reports them, and
 * HandleOptionEventCoroutine acts on them).
 */
enum class AddWorkspaceEvent {
    NavigateBack,
    Create,
    JoinByEmail,
    JoinByLink,
}
