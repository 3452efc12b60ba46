/*
 * Shows the privacy settings screen with the same steps as the general settings screen. onCreate
 * inflates the layout and insists on its toolbar child. It stores a PrivacyBinding, sets the
 * layout as content and makes the toolbar the action bar with an up arrow. If the toolbar is
 * absent, creation stops with a NullPointerException that names the missing view.
 */
package nz.co.dravonia.app.ui.profile.settings.privacy;

import app.ui.conversation.ConversationScreensKt;

import videocall.VideoCallBaseActivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import store.PrivacyBinding;

import androidx.viewbinding.ViewBindings;

public final class PrivacyActivity extends VideoCallBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public PrivacyBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558463, null, false);
        int i = 2131363631;
        // A null result here means the inflated layout lacks this toolbar ID, and the else branch
        // at the end throws.
        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, 2131363631);
        if (materialToolbar != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            this.binding = new PrivacyBinding(constraintLayout, materialToolbar, 20);
            setContentView(constraintLayout);
            PrivacyBinding privacyBinding = this.binding;
            if (privacyBinding != null) {
                setSupportActionBar(privacyBinding.toolbar);
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    // Runs only when getSupportActionBar returns an action bar after the toolbar
                    // has been installed.
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
            } else {
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }
        } else {
            // The resource name of the ID held in i goes into the message, so a missing view can
            // be identified.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }
}
