/*
 * Builds the export screen's binding only through inflate, because the constructor is private.
 * inflate loads the layout without a parent, finds its navigation host, and wraps the two
 * together.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.dravonia.app.R;

/**
 * View binding of the media export screen (media_export_activity): the navigation host of the
 * export flow.
 */
public final class MediaExportActivityBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FragmentContainerView navHostFragment;

    private MediaExportActivityBinding(FrameLayout rootView, FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static MediaExportActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the returned view is detached and ready to
        // pass to setContentView. LayoutInflater does not apply the root's XML layout params in
        // this case.
        View root = inflater.inflate(R.layout.media_export_activity, null, false);
        FragmentContainerView navHostFragment = ViewBindings.findChildViewById(root, R.id.nav_host_fragment);
        // A layout without nav_host_fragment fails here, with the resource name in the message,
        // rather than failing later on a null dereference.
        if (navHostFragment == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.nav_host_fragment));
        }
        return new MediaExportActivityBinding((FrameLayout) root, navHostFragment);
    }
}
