/*
 * Collects the workspace step's nine views from fragment_add_workspace_details. inflate builds the
 * tree and optionally adds it to parent. bind then resolves eight child ids from one array in a
 * loop and maps them by position onto the fields, the root itself being the ninth.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import nz.co.dravonia.app.R;

/**
 * View binding of layout fragment_add_workspace_details (WorkspaceDetailsFragment, the workspace step
 * of sign-up): the workspace and department fields (tapped to pick), their layouts, the position, next,
 * skip and the progress bar, under the names WorkspaceUiStateLambda, PositionCollectLambda and the
 * fragment read.
 */
public final class FragmentAddWorkspaceDetailsBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText dobDisplay;
    public final TextInputLayout departmentLayout;
    public final EditText positionDisplay;
    public final TextInputLayout positionLayout;
    public final EditText position;
    public final Button next;
    public final Button skipButton;
    public final ProgressBar progressBar;

    /**
     * Private, so the only way in is bind, which has checked every argument for null.
     */
    private FragmentAddWorkspaceDetailsBinding(LinearLayout root, EditText dobDisplay, TextInputLayout departmentLayout, EditText positionDisplay,
                                              TextInputLayout positionLayout, EditText position, Button next, Button skipButton, ProgressBar progressBar) {
        this.root = root;
        this.dobDisplay = dobDisplay;
        this.departmentLayout = departmentLayout;
        this.positionDisplay = positionDisplay;
        this.positionLayout = positionLayout;
        this.position = position;
        this.next = next;
        this.skipButton = skipButton;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentAddWorkspaceDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so the root returned is the layout's own; attaching
        // happens next and throws if parent is null.
        View root = inflater.inflate(R.layout.fragment_add_workspace_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAddWorkspaceDetailsBinding bind(View root) {
        // The order of ids is the order of the casts below: index 0 goes to dobDisplay, 2 to
        // positionDisplay, 4 to position, 5 to next and 7 to progressBar. Adding or moving an id
        // means changing both places, or a cast throws ClassCastException or a field gets the
        // wrong view.
        int[] ids = {R.id.add_workspace_workspace, R.id.add_workspace_department_layout, R.id.add_workspace_department,
                R.id.add_workspace_position_layout, R.id.add_workspace_position, R.id.add_workspace_next, R.id.skip_button, R.id.progress_bar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            // The loop stops at the first missing id and names it; views after it are never looked
            // up.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentAddWorkspaceDetailsBinding((LinearLayout) root, (EditText) views[0], (TextInputLayout) views[1], (EditText) views[2],
                (TextInputLayout) views[3], (EditText) views[4], (Button) views[5], (Button) views[6], (ProgressBar) views[7]);
    }
}
