/*
 * Binds the video call layout, whose FrameLayout root holds a single required ComposeView. Both
 * inflate overloads load the layout and hand the root to bind. bind finds that view by id and
 * throws with its resource name if it is absent.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.dravonia.app.R;

/**
 * View binding of layout activity_video_call: the Compose host of the video call screen.
 */
public final class ActivityVideoCallBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ComposeView composeViewContainer;

    public ActivityVideoCallBinding(FrameLayout rootView, ComposeView composeViewContainer) {
        this.rootView = rootView;
        this.composeViewContainer = composeViewContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given: the root is inflated standalone and never attached.
     */
    public static ActivityVideoCallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVideoCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityVideoCallBinding bind(View rootView) {
        int id = R.id.composeViewContainer;
        ComposeView composeViewContainer = ViewBindings.findChildViewById(rootView, id);
        // The only child looked up; without it no binding is built and the id's resource name is
        // thrown.
        if (composeViewContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the layout root is not a FrameLayout.
        return new ActivityVideoCallBinding((FrameLayout) rootView, composeViewContainer);
    }
}
