/*
 * Ties the main screen's layout to typed fields. Both inflate overloads load the layout and pass
 * its root to bind. bind looks up ten child views by id in a fixed order and builds the binding
 * only when all of them are found. The root itself is not looked up: bind casts it to
 * DrawerLayout, so the layout's top view must be one. Every field is final, so a binding stays
 * tied to the one view tree it was built from.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.ui.widgets.ProfileImageView;

/**
 * View binding of layout activity_main, the main screen (MainActivity): a drawer layout whose
 * content is the toolbar (menu button, profile image with its verification badge, title, logo and the camera),
 * the tab container and the bottom navigation, and whose start drawer is the navigation drawer
 * container that the "more" fragment is added to.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The root view; bind receives it and casts it, rather than finding it by id.
     */
    public final DrawerLayout drawerLayout;
    public final BottomNavigationView bottomNav;
    public final FrameLayout fragmentContainer;
    public final ImageView menuButton;
    public final ImageView navCamera;
    public final FrameLayout navigationDrawer;
    public final ProfileImageView profileImage;
    public final Toolbar toolbar;
    public final ImageView toolbarLogo;
    public final TextView toolbarTitle;
    public final ImageView verificationBadge;

    public ActivityMainBinding(DrawerLayout drawerLayout, BottomNavigationView bottomNav, FrameLayout fragmentContainer,
            ImageView menuButton, ImageView navCamera, FrameLayout navigationDrawer, ProfileImageView profileImage,
            Toolbar toolbar, ImageView toolbarLogo, TextView toolbarTitle, ImageView verificationBadge) {
        this.drawerLayout = drawerLayout;
        this.bottomNav = bottomNav;
        this.fragmentContainer = fragmentContainer;
        this.menuButton = menuButton;
        this.navCamera = navCamera;
        this.navigationDrawer = navigationDrawer;
        this.profileImage = profileImage;
        this.toolbar = toolbar;
        this.toolbarLogo = toolbarLogo;
        this.toolbarTitle = toolbarTitle;
        this.verificationBadge = verificationBadge;
    }

    @Override
    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    /**
     * Passes no parent and no attaching, so the root gets no layout params from a parent.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, or addView throws NullPointerException.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so inflate returns the layout's own root rather than
        // parent; parent only supplies layout params, and the root is added by hand below when
        // asked.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so it always holds the id last tried. When a lookup
     * returns null, control falls to the throw at the end with that id. For example, if menuButton
     * is found but navigationDrawer is not, the message names navigationDrawer.
     */
    public static ActivityMainBinding bind(View rootView) {
        int id = R.id.bottomNav;
        BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
        if (bottomNav != null) {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer != null) {
                id = R.id.menuButton;
                ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
                if (menuButton != null) {
                    id = R.id.nav_camera;
                    ImageView navCamera = ViewBindings.findChildViewById(rootView, id);
                    // nav_camera is checked on its own and throws at once instead of nesting like
                    // the others; the message has the same form as the shared throw below.
                    if (navCamera == null) {
                        String missingId = rootView.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                    id = R.id.navigationDrawer;
                    FrameLayout navigationDrawer = ViewBindings.findChildViewById(rootView, id);
                    if (navigationDrawer != null) {
                        id = R.id.profileImage;
                        ProfileImageView profileImage = ViewBindings.findChildViewById(rootView, id);
                        if (profileImage != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                id = R.id.toolbarLogo;
                                ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
                                if (toolbarLogo != null) {
                                    id = R.id.toolbarTitle;
                                    TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (toolbarTitle != null) {
                                        id = R.id.verificationBadge;
                                        ImageView verificationBadge = ViewBindings.findChildViewById(rootView, id);
                                        if (verificationBadge != null) {
                                            // The cast throws ClassCastException if rootView is
                                            // not a DrawerLayout, even after every child was
                                            // found.
                                            return new ActivityMainBinding((DrawerLayout) rootView, bottomNav,
                                                    fragmentContainer, menuButton, navCamera, navigationDrawer, profileImage,
                                                    toolbar, toolbarLogo, toolbarTitle, verificationBadge);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // readable package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
