/*
 * Binds the clinical record picker layout. The root field and the constructor are private, so a
 * binding can only come from inflate or bind. bind finds the toolbar, the list and the animation
 * in that order, each only after the one before it, and casts the root to LinearLayout.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

import nz.co.dravonia.app.R;

/**
 * View binding of the clinical record picker (clinical_record_layout): toolbar, option list and
 * loading animation.
 */
public final class ClinicalRecordLayoutBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;
    public final LottieAnimationView loadingAnimation;

    private ClinicalRecordLayoutBinding(LinearLayout rootView, MaterialToolbar toolbar, RecyclerView recyclerView, LottieAnimationView loadingAnimation) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.loadingAnimation = loadingAnimation;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attach false so that the layout root is what gets returned and bound; a true
     * flag adds it to parent, which must then be non-null.
     */
    public static ClinicalRecordLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.clinical_record_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views of the layout in root; a missing one throws, naming its id. */
    public static ClinicalRecordLayoutBinding bind(View root) {
        // id follows the lookup in progress, so the final throw names whichever of the three views
        // came back null first.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                id = R.id.loading_animation;
                LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(root, id);
                if (loadingAnimation != null) {
                    // Throws ClassCastException if the layout root is not a LinearLayout.
                    return new ClinicalRecordLayoutBinding((LinearLayout) root, toolbar, recyclerView, loadingAnimation);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
