/*
 * Holds the loading wrapper's root and its three named children, built by inflating view_loading
 * or by binding a tree that already exists. Both inflate overloads end in bind, which checks the
 * animation view, the progressBar container and the title in that order and throws on the first
 * one missing, naming its id.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import nz.co.dravonia.app.R;

/**
 * View binding of layout view_loading: the call screens' wrapper, whose progressBar container takes
 * the screen's own content, with the loading animation and title over it.
 */
public final class ViewLoadingBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LottieAnimationView animationView;
    public final FrameLayout progressBar;
    public final TextView titleText;

    public ViewLoadingBinding(FrameLayout rootView, LottieAnimationView animationView, FrameLayout progressBar,
            TextView titleText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater builds no layout params for the root, so the root's layout_
     * attributes in the XML are not applied until the caller adds it to a parent.
     */
    public static ViewLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the root's children and their subtrees but never
     * matches the root itself, and it returns null if the root is not a ViewGroup.
     */
    public static ViewLoadingBinding bind(View rootView) {
        int id = R.id.animationView;
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView != null) {
            id = R.id.progressBar;
            FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.titleText;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    // The cast needs the root to be a FrameLayout; any other type throws
                    // ClassCastException here, even after all three views were found.
                    return new ViewLoadingBinding((FrameLayout) rootView, animationView, progressBar, titleText);
                }
            }
        }
        // id holds the id whose lookup failed: for example, R.id.progressBar when the animation
        // view was found but the container was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
