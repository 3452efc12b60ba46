package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import nz.co.dravonia.app.R;

/**
 * The views of the page shown once the user has left a workspace (fragment_workspace_removed.xml):
 * the account's e-mail addresses, the progress shown while they load, and Done.
 */
public final class WorkspaceRemovedBinding {
    public final View root;
    public final TextView email;
    public final ProgressBar progressBar;
    public final Button done;

    private WorkspaceRemovedBinding(View root, TextView email, ProgressBar progressBar, Button done) {
        this.root = root;
        this.email = email;
        this.progressBar = progressBar;
        this.done = done;
    }

    public static WorkspaceRemovedBinding bind(View root) {
        return new WorkspaceRemovedBinding(root, root.findViewById(R.id.email), root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.done));
    }
}
