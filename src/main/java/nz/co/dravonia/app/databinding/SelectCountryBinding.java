/*
 * Holds the eight views of the select_country layout and has no inflate or bind of its own, so the
 * views are looked up elsewhere and passed to the constructor.
 */
package nz.co.dravonia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of layout/select_country, the first sign-up step (SelectCountryFragment finds the
 * views and builds it): the country field, the terms text, the picture, next and the two texts.
 */
public final class SelectCountryBinding implements ViewBinding {
    public final NestedScrollView root;
    public final TextInputLayout countryLayout;
    public final TextInputEditText countryInput;
    public final TextView infoText;
    public final ImageView imageView;
    public final Button nextButton;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Keeps whatever references it is handed, nulls included; the fields are final, so a holder is
     * tied to one view tree.
     */
    public SelectCountryBinding(NestedScrollView root, TextInputLayout countryLayout, TextInputEditText countryInput, TextView infoText, ImageView imageView, Button nextButton, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.countryLayout = countryLayout;
        this.countryInput = countryInput;
        this.infoText = infoText;
        this.imageView = imageView;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the NestedScrollView typed as a plain View; callers that need its scrolling use the
     * root field, which keeps the full type.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
