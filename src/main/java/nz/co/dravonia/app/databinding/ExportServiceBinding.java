/*
 * Wraps the export_service layout's root with its toolbar and service list. inflate creates the
 * view tree under an optional parent, and bind, which callers can also use on an existing tree,
 * finds both children in order and fails on the first absent one.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import nz.co.dravonia.app.R;

/**
 * View binding of the export service picker (export_service): the toolbar and the service list.
 */
public final class ExportServiceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;

    /**
     * Private, so instances come only from bind after both views are found.
     */
    private ExportServiceBinding(LinearLayout rootView, MaterialToolbar toolbar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ExportServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the layout's root, not parent, is returned;
        // attachToParent true adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.export_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views of the layout in root; a missing one throws, naming its id. */
    public static ExportServiceBinding bind(View root) {
        // id is overwritten before each lookup, so at the throw it names the view that was
        // missing: toolbar is checked first, then recycler_view.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                return new ExportServiceBinding((LinearLayout) root, toolbar, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
