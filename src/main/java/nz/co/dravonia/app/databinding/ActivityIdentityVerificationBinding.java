/*
 * Holds a ConstraintLayout root and the toolbar inside it as final fields. The constructor does no
 * lookup and no null check, so the caller supplies both views.
 */
package nz.co.dravonia.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of layout/activity_identity_verification (IdentityVerificationActivity finds the
 * toolbar and builds it).
 */
public final class ActivityIdentityVerificationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;

    public ActivityIdentityVerificationBinding(ConstraintLayout root, MaterialToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        // Returns the root widened to View, not as the ConstraintLayout field type.
        return this.root;
    }
}
