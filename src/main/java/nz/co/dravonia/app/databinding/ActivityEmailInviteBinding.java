package nz.co.dravonia.app.databinding;

import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the email invite screen: the fragment container, the connection error banner
 * and the toolbar. EmailInviteActivity finds the views and builds it.
 */
public final class ActivityEmailInviteBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout fragmentContainer;
    public final ComposeView connectionErrorBanner;
    public final MaterialToolbar toolbar;

    public ActivityEmailInviteBinding(ConstraintLayout root, FrameLayout fragmentContainer, ComposeView connectionErrorBanner, MaterialToolbar toolbar) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.connectionErrorBanner = connectionErrorBanner;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
