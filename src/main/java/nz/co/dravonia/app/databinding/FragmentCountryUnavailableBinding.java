package nz.co.dravonia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_country_unavailable: the sign-up screen shown when the
 * selected country is not supported (title, description, image and the button back to sign-in).
 * CountryUnavailableFragment looks the views up and builds it.
 */
public final class FragmentCountryUnavailableBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final Button actionButton;
    public final ImageView image;
    public final TextView descriptionView;
    public final TextView titleView;

    public FragmentCountryUnavailableBinding(NestedScrollView rootView, Button actionButton, ImageView image,
            TextView descriptionView, TextView titleView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.image = image;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
