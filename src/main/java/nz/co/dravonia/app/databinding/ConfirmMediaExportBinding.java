/*
 * Gives typed access to the toolbar, the patient detail texts, the company text and the confirm
 * button. The constructor is private, so a binding only comes from inflate or bind. bind walks a
 * table of ids instead of nested checks, and the constructor call depends on the order of that
 * table.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import nz.co.dravonia.app.R;

/**
 * View binding of the export's patient check (confirm_media_export): the toolbar, the patient's
 * details, the consent form's company and the confirm button.
 */
public final class ConfirmMediaExportBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final TextView uidText;
    public final TextView lastNameText;
    public final TextView firstNameText;
    public final TextView dobText;
    public final TextView genderText;
    public final TextView companyText;
    public final Button confirmButton;

    private ConfirmMediaExportBinding(LinearLayout rootView, MaterialToolbar toolbar, TextView uidText, TextView lastNameText,
            TextView firstNameText, TextView dobText, TextView genderText, TextView companyText, Button confirmButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.uidText = uidText;
        this.lastNameText = lastNameText;
        this.firstNameText = firstNameText;
        this.dobText = dobText;
        this.genderText = genderText;
        this.companyText = companyText;
        this.confirmButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ConfirmMediaExportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.confirm_media_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views of the layout in root; a missing one throws, naming its id. */
    public static ConfirmMediaExportBinding bind(View root) {
        // The order matters: views[i] is cast by position below, so index 0 must stay the toolbar
        // and index 7 the confirm button. Adding or reordering an id means changing the cast list
        // to match.
        int[] ids = {R.id.toolbar, R.id.uid_text, R.id.last_name_text, R.id.first_name_text, R.id.dob_text,
                R.id.gender_text, R.id.company_text, R.id.confirm_button};
        View[] views = new View[ids.length];
        // Stops at the first null, so later ids are not searched. For example, with dob_text
        // missing, i is 4 and the message names dob_text.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // These casts cannot meet a null, since the loop ruled that out. They still throw
        // ClassCastException if a view has another type or the root is not a LinearLayout.
        return new ConfirmMediaExportBinding((LinearLayout) root, (MaterialToolbar) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6],
                (Button) views[7]);
    }
}
