/*
 * Binds the splash layout to typed fields. Both inflate overloads end in bind, which finds the
 * auto sign-in container, the auto sign-in view and the two signal labels, in that order. It
 * builds the binding only if all four exist and the root is a FrameLayout; otherwise it throws.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.ui.widgets.AutoSignInTextDisplayView;

/**
 * View binding of layout activity_splash: the auto sign-in notice and the two poor/fair signal
 * labels of the splash screen.
 */
public final class ActivitySplashBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout autoSignInContainer;
    public final AutoSignInTextDisplayView autoSignInView;
    public final TextView moderateSignal;
    public final TextView poorSignal;

    public ActivitySplashBinding(FrameLayout rootView, LinearLayout autoSignInContainer,
            AutoSignInTextDisplayView autoSignInView, TextView moderateSignal, TextView poorSignal) {
        this.rootView = rootView;
        this.autoSignInContainer = autoSignInContainer;
        this.autoSignInView = autoSignInView;
        this.moderateSignal = moderateSignal;
        this.poorSignal = poorSignal;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root is inflated without parent layout params and is never attached.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. The root is added by hand only when asked, so the return
        // value stays the layout root rather than parent; a true flag with a null parent throws on
        // addView.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        // Each lookup nests inside the previous one, and id tracks the one being tried. For
        // example, if moderateSignal is absent, id is R.id.moderateSignal when the chain falls
        // out.
        int id = R.id.autoSignInContainer;
        LinearLayout autoSignInContainer = ViewBindings.findChildViewById(rootView, id);
        if (autoSignInContainer != null) {
            id = R.id.autoSignInView;
            AutoSignInTextDisplayView autoSignInView = ViewBindings.findChildViewById(rootView, id);
            if (autoSignInView != null) {
                id = R.id.moderateSignal;
                TextView moderateSignal = ViewBindings.findChildViewById(rootView, id);
                if (moderateSignal != null) {
                    id = R.id.poorSignal;
                    TextView poorSignal = ViewBindings.findChildViewById(rootView, id);
                    if (poorSignal != null) {
                        return new ActivitySplashBinding((FrameLayout) rootView, autoSignInContainer, autoSignInView,
                                moderateSignal, poorSignal);
                    }
                }
            }
        }
        // Reached only on a null lookup; poorSignal is searched last, so it is named only when the
        // other three were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
