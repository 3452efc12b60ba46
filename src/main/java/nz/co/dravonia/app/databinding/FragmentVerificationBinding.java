package nz.co.dravonia.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of layout fragment_verification (FullNameFragment finds the views and builds it):
 * the first and last name fields, the toolbar, the full (display) name field with its verified-name
 * hint and layout, and the change-name link.
 */
public final class FragmentVerificationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextInputEditText firstName;
    public final TextInputEditText lastName;
    public final MaterialToolbar toolbar;
    public final TextInputEditText fullName;
    public final TextView verifiedFullNameHint;
    public final TextInputLayout fullNameLayout;
    public final TextView changeNameLink;

    public FragmentVerificationBinding(LinearLayout rootView, TextInputEditText firstName, TextInputEditText lastName,
            MaterialToolbar toolbar, TextInputEditText fullName, TextView verifiedFullNameHint,
            TextInputLayout fullNameLayout, TextView changeNameLink) {
        this.rootView = rootView;
        this.firstName = firstName;
        this.lastName = lastName;
        this.toolbar = toolbar;
        this.fullName = fullName;
        this.verifiedFullNameHint = verifiedFullNameHint;
        this.fullNameLayout = fullNameLayout;
        this.changeNameLink = changeNameLink;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
