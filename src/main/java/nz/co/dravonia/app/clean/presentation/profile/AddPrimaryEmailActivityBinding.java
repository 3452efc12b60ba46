package nz.co.dravonia.app.clean.presentation.profile;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of AddPrimaryEmailActivity's layout: the root, the container hosting the e-mail flow's
 * navigation graph and the title toolbar.
 */
public final class AddPrimaryEmailActivityBinding {
    public final LinearLayoutCompat root;
    public final FragmentContainerView content;
    public final MaterialToolbar toolbar;

    /** The root is passed twice (as the binding root and as the layout), and kind is the layout tag (10). */
    public AddPrimaryEmailActivityBinding(LinearLayoutCompat root, FragmentContainerView content, LinearLayoutCompat layout, MaterialToolbar toolbar, int kind) {
        this.root = root;
        this.content = content;
        this.toolbar = toolbar;
    }
}
