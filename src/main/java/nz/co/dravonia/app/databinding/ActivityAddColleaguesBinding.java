/*
 * Holds direct references to the add-colleagues layout's views, so the screen reads them as fields
 * instead of looking them up again. Each field is final and set once by the constructor. The
 * constructor checks nothing, so whoever builds the binding must pass views that have already been
 * found.
 */
package nz.co.dravonia.app.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the add-colleagues screen (layout 0x7f0d001c): the button, the invite / contacts /
 * share rows, the toolbar, the connection error banner, the text and the progress bar.
 * AddColleaguesActivity finds the views and builds it.
 */
public final class ActivityAddColleaguesBinding implements ViewBinding {
    /**
     * getRoot returns this as the binding's top-level view.
     */
    public final RelativeLayout root;
    public final Button button;
    public final LinearLayout inviteLayout;
    public final MaterialToolbar toolbar;
    public final LinearLayout contactsLayout;
    public final ComposeView connectionErrorBanner;
    public final TextView textView;
    public final ProgressBar progressBar;
    public final LinearLayout shareLayout;

    /**
     * The constructor stores each argument unchanged; a null view here stays null in its field.
     */
    public ActivityAddColleaguesBinding(RelativeLayout root, Button button, LinearLayout inviteLayout,
                                        MaterialToolbar toolbar, LinearLayout contactsLayout,
                                        ComposeView connectionErrorBanner, TextView textView,
                                        ProgressBar progressBar, LinearLayout shareLayout) {
        this.root = root;
        this.button = button;
        this.inviteLayout = inviteLayout;
        this.toolbar = toolbar;
        this.contactsLayout = contactsLayout;
        this.connectionErrorBanner = connectionErrorBanner;
        this.textView = textView;
        this.progressBar = progressBar;
        this.shareLayout = shareLayout;
    }

    /**
     * Narrows ViewBinding's return type to RelativeLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
