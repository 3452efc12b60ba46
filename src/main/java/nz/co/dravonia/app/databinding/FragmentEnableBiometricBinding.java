package nz.co.dravonia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout fragment_enable_biometric: the sign-up step offering fingerprint
 * sign-in (body text with links, image, "use phone credentials" and skip buttons, title,
 * subtitle, toolbar). EnableBiometricFragment looks the views up and builds it.
 */
public final class FragmentEnableBiometricBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView bodyText;
    public final ImageView imageView;
    public final MaterialButton usePhoneCredentialsButton;
    public final MaterialButton skipButton;
    public final TextView subtitle;
    public final TextView title;
    public final MaterialToolbar toolbar;

    public FragmentEnableBiometricBinding(ConstraintLayout rootView, TextView bodyText, ImageView imageView,
            MaterialButton usePhoneCredentialsButton, MaterialButton skipButton, TextView subtitle, TextView title,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.imageView = imageView;
        this.usePhoneCredentialsButton = usePhoneCredentialsButton;
        this.skipButton = skipButton;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
