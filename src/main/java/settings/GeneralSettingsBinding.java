package settings;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the general settings activity's layout (GeneralSettingsActivity): the root that becomes the
 * content view and the toolbar installed as the action bar.
 */
public final class GeneralSettingsBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;

    /** kind is the layout tag the activity passes (19 for this layout); only these two views are kept. */
    public GeneralSettingsBinding(ConstraintLayout root, MaterialToolbar toolbar, int kind) {
        this.root = root;
        this.toolbar = toolbar;
    }
}
