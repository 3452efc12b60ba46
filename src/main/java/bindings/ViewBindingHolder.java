package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of a one-field edit screen with a toolbar; variant 12 is layout
 * preferred_name_activity (PreferredNameFragment), whose field (nameInput) is the preferred name.
 */
public final class ViewBindingHolder implements ViewBinding {
    public final int variant;
    public final LinearLayout root;
    public final TextInputEditText nameInput;
    public final MaterialToolbar toolbar;

    public ViewBindingHolder(int variant, LinearLayout root, TextInputEditText nameInput, MaterialToolbar toolbar) {
        this.variant = variant;
        this.root = root;
        this.nameInput = nameInput;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
