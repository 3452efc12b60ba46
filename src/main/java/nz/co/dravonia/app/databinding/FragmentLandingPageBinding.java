/*
 * Binds the landing page layout so the page's code gets a typed field per view. inflate builds the
 * tree and passes it to bind, which finds six child views in a fixed order and casts the root to
 * ConstraintLayout. The constructor is public, so a caller can also assemble an instance from
 * views it found itself, and then nothing checks them for null.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import nz.co.dravonia.app.R;

/**
 * View binding of layout fragment_landing_page: the carousel with its dots and the sign-up and
 * sign-in buttons of the landing page.
 */
public final class FragmentLandingPageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A ConstraintLayout inside the tree, found by id mainlayout; it is distinct from rootView,
     * which is the view bind takes as its argument.
     */
    public final ConstraintLayout mainlayout;
    public final ViewPager2 pager;
    public final WormDotsIndicator dotsIndicator;
    public final Button btnSignup;
    public final Button btnSignin;
    public final MaterialToolbar toolbar;

    public FragmentLandingPageBinding(ConstraintLayout rootView, ConstraintLayout mainlayout, ViewPager2 pager,
            WormDotsIndicator dotsIndicator, Button btnSignup, Button btnSignin, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.mainlayout = mainlayout;
        this.pager = pager;
        this.dotsIndicator = dotsIndicator;
        this.btnSignup = btnSignup;
        this.btnSignin = btnSignin;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Unless attachToParent is true, parent only supplies layout params. When it is true, addView
     * is called on parent, so parent must be non-null.
     */
    public static FragmentLandingPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_landing_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLandingPageBinding bind(View rootView) {
        // id tracks the lookup in progress. When toolbar, the last one, is absent, id is
        // R.id.toolbar at the throw, after the other five were found.
        int id = R.id.mainlayout;
        ConstraintLayout mainlayout = ViewBindings.findChildViewById(rootView, id);
        if (mainlayout != null) {
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager != null) {
                id = R.id.dots_indicator;
                WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
                if (dotsIndicator != null) {
                    id = R.id.btn_signup;
                    Button btnSignup = ViewBindings.findChildViewById(rootView, id);
                    if (btnSignup != null) {
                        id = R.id.btn_signin;
                        Button btnSignin = ViewBindings.findChildViewById(rootView, id);
                        if (btnSignin != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // The cast needs the inflated top view to be a ConstraintLayout.
                                return new FragmentLandingPageBinding((ConstraintLayout) rootView, mainlayout, pager,
                                        dotsIndicator, btnSignup, btnSignin, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the leftover int id into its readable resource name so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
