/*
 * Binds the sign-up host layout. inflate loads activity_sign_up and passes the root to bind, which
 * finds the one toolbar and casts the root to ConstraintLayout. There is no one-argument inflate,
 * so callers always pass a parent and an attach flag.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import nz.co.dravonia.app.R;

/**
 * View binding of layout activity_sign_up: the sign-up host with its toolbar.
 */
public final class ActivitySignUpBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialToolbar toolbar;

    public ActivitySignUpBinding(ConstraintLayout rootView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A true attachToParent needs a non-null parent; inflating with attach false keeps the
     * returned view the layout's root.
     */
    public static ActivitySignUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySignUpBinding bind(View rootView) {
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        // A missing toolbar throws at once with its resource name, so a built binding never holds
        // a null toolbar.
        if (toolbar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivitySignUpBinding((ConstraintLayout) rootView, toolbar);
    }
}
