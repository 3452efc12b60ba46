/*
 * Holds the views of the general settings layout, which the fragment looks up and passes in. The
 * constructor only stores them, and getRoot returns root.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding of layout/fragment_general_settings (GeneralSettingsFragment finds the views and
 * builds it): the image quality row, its switch and their texts.
 */
public final class GeneralSettingsFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final ConstraintLayout container;
    public final SwitchMaterial toggle;
    public final TextView descriptionText;

    /**
     * Each view is stored as passed; nothing here looks views up or checks them.
     */
    public GeneralSettingsFragmentBinding(ConstraintLayout root, TextView titleText, ConstraintLayout container, SwitchMaterial toggle, TextView descriptionText) {
        this.root = root;
        this.titleText = titleText;
        this.container = container;
        this.toggle = toggle;
        this.descriptionText = descriptionText;
    }

    /**
     * The ViewBinding root is the ConstraintLayout given first to the constructor.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
