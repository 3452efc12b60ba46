package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the add-role row: the available-role label and the "add new role" action,
 * found by id in the inflated row whose root is a ConstraintLayout.
 */
public final class AddRoleBinding {
    public final ConstraintLayout root;
    public final TextView txtAvailableRole;
    public final TextView addNewRole;
    public final int layoutKind;

    public AddRoleBinding(ConstraintLayout root, TextView txtAvailableRole, TextView addNewRole, int layoutKind) {
        this.root = root;
        this.txtAvailableRole = txtAvailableRole;
        this.addNewRole = addNewRole;
        this.layoutKind = layoutKind;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
