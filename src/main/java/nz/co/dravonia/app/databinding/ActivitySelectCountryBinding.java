package nz.co.dravonia.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of layout/activity_select_country (SelectCountryActivity finds the views and builds
 * it): the toolbar above the country screens' nav host.
 */
public final class ActivitySelectCountryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;

    public ActivitySelectCountryBinding(ConstraintLayout root, MaterialToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
