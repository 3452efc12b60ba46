/*
 * Shows the general settings screen. onCreate inflates a layout, requires its toolbar child, wraps
 * both in a GeneralSettingsBinding, sets the layout as content and installs the toolbar as the
 * action bar with an up arrow. The binding field is assigned here and read straight back. A layout
 * without the toolbar ends creation with an exception.
 */
package nz.co.dravonia.app.ui.profile.settings.general;

import app.ui.conversation.ConversationScreensKt;

import videocall.VideoCallBaseActivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import settings.GeneralSettingsBinding;

import androidx.viewbinding.ViewBindings;

public final class GeneralSettingsActivity extends VideoCallBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public GeneralSettingsBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558443, null, false);
        int i = 2131363631;
        // findChildViewById gives null when the inflated layout has no child with this ID, which
        // leads to the NullPointerException branch at the end.
        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, 2131363631);
        if (materialToolbar != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            this.binding = new GeneralSettingsBinding(constraintLayout, materialToolbar, 19);
            setContentView(constraintLayout);
            GeneralSettingsBinding generalSettingsBinding = this.binding;
            if (generalSettingsBinding != null) {
                setSupportActionBar(generalSettingsBinding.toolbar);
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    // The up arrow is set only if an action bar exists after setSupportActionBar
                    // has run.
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
            } else {
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }
        } else {
            // getResourceName turns the ID kept in i into its resource name, so the message names
            // the view that was missing rather than a bare number.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }
}
