package nz.co.dravonia.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/item_country, one row of the country picker (CountryAdapter finds the
 * views and builds it): the country's name and its flag.
 */
public final class CountryItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView nameText;
    public final TextView flagText;

    public CountryItemBinding(ConstraintLayout root, TextView nameText, TextView flagText) {
        this.root = root;
        this.nameText = nameText;
        this.flagText = flagText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
