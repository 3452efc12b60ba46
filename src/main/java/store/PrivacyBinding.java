package store;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the privacy settings activity's layout (PrivacyActivity): the root that becomes the
 * content view and the toolbar installed as the action bar.
 */
public final class PrivacyBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;

    /** kind is the layout tag the activity passes (20 for this layout); only these two views are kept. */
    public PrivacyBinding(ConstraintLayout root, MaterialToolbar toolbar, int kind) {
        this.root = root;
        this.toolbar = toolbar;
    }
}
