/*
 * Keeps references to a screen's toolbar and to the container that hosts its fragments. It is a
 * plain holder, not a data binding.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentToolbarHolder {

    public final MaterialToolbar toolbar;
    public final FragmentContainerView fragmentContainer;

    public FragmentToolbarHolder(ConstraintLayout view,
                                 MaterialToolbar toolbar, FragmentContainerView fragmentContainer, int i) {
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
    }
}
