package nz.co.dravonia.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of layout/search_country, the country picker (SearchCountryFragment finds the views
 * and builds it): the search field, the progress bar and the country list.
 */
public final class SearchCountryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView countryRecyclerView;
    public final ProgressBar progressBar;
    public final TextInputLayout searchLayout;
    public final TextInputEditText searchInput;

    public SearchCountryBinding(ConstraintLayout root, RecyclerView countryRecyclerView, ProgressBar progressBar, TextInputLayout searchLayout, TextInputEditText searchInput) {
        this.root = root;
        this.countryRecyclerView = countryRecyclerView;
        this.progressBar = progressBar;
        this.searchLayout = searchLayout;
        this.searchInput = searchInput;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
