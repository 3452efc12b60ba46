/*
 * Binds the profession list layout: inflate creates the tree, and bind finds four child views in
 * order, failing on the first absent one, then casts the root to LinearLayout. The public
 * constructor allows building an instance without those checks.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.dravonia.app.R;

/**
 * View binding of layout fragment_profession_list: the toolbar, search field, progress spinner and
 * list of profession categories.
 */
public final class FragmentProfessionListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final EditText searchText;
    public final ProgressBar progressSpinner;
    public final RecyclerView professionRecyclerView;

    public FragmentProfessionListBinding(LinearLayout rootView, Toolbar toolbar, EditText searchText,
            ProgressBar progressSpinner, RecyclerView professionRecyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.searchText = searchText;
        this.progressSpinner = progressSpinner;
        this.professionRecyclerView = professionRecyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, the root is added to parent before bind runs, so parent must be
     * non-null; with false, parent only supplies layout params.
     */
    public static FragmentProfessionListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profession_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfessionListBinding bind(View rootView) {
        // Lookups go toolbar, searchText, progressSpinner, professionRecyclerView. If searchText
        // is absent, id holds R.id.searchText at the throw and the last two are never searched.
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.searchText;
            EditText searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText != null) {
                id = R.id.progressSpinner;
                ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
                if (progressSpinner != null) {
                    id = R.id.professionRecyclerView;
                    RecyclerView professionRecyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (professionRecyclerView != null) {
                        // The layout's top view must be a LinearLayout for this cast to succeed.
                        return new FragmentProfessionListBinding((LinearLayout) rootView, toolbar, searchText,
                                progressSpinner, professionRecyclerView);
                    }
                }
            }
        }
        // getResourceName gives the readable name of the id left over from the failed step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
