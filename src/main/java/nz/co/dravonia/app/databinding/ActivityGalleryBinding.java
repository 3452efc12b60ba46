package nz.co.dravonia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the photo picker's layout (GalleryActivity finds the views and builds it): the
 * fragment container of the photo grid, the loading animation, the done button, the manage-media
 * panel, the selected-photo strip with its panel, and the toolbar.
 */
public final class ActivityGalleryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CoordinatorLayout coordinatorLayout;
    public final LottieAnimationView animationView;
    public final Button button;
    public final LinearLayout manageMediasLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout selectedLayout;
    public final MaterialToolbar toolbar;

    public ActivityGalleryBinding(ConstraintLayout root, CoordinatorLayout coordinatorLayout, LottieAnimationView animationView, Button button, LinearLayout manageMediasLayout, RecyclerView recyclerView, LinearLayout selectedLayout, MaterialToolbar toolbar) {
        this.root = root;
        this.coordinatorLayout = coordinatorLayout;
        this.animationView = animationView;
        this.button = button;
        this.manageMediasLayout = manageMediasLayout;
        this.recyclerView = recyclerView;
        this.selectedLayout = selectedLayout;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
