package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * View binding of layout activity_workspace_invite (WorkspaceInviteActivity): the root and the
 * nav host container (workspace_invite_container). The last constructor argument is the layout's
 * number in the shared binding class it was merged into; nothing reads it.
 */
public final class WorkspaceInviteBinding {

    public final ConstraintLayout root;
    public final FragmentContainerView content;

    public WorkspaceInviteBinding(ConstraintLayout root, FragmentContainerView content, int layoutKind) {
        this.root = root;
        this.content = content;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
