package nz.co.dravonia.app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the connection requests screen: the error text, the fragment container and the
 * toolbar. ConnectionRequestsActivity finds the views and builds it.
 */
public final class ActivityConnectionRequestsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView errorView;
    public final FrameLayout fragmentContainer;
    public final MaterialToolbar toolbar;

    public ActivityConnectionRequestsBinding(ConstraintLayout root, TextView errorView, FrameLayout fragmentContainer, MaterialToolbar toolbar) {
        this.root = root;
        this.errorView = errorView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
