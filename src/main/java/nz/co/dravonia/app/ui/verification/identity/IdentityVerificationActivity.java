/*
 * Shows a layout holding a toolbar and makes that toolbar the action bar with the up arrow
 * enabled. The root view is inflated by hand, checked for its toolbar child and wrapped in a
 * binding before it is set as content.
 */
package nz.co.dravonia.app.ui.verification.identity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import app.conversation4.ActivityInjector;
import nz.co.dravonia.app.databinding.ActivityIdentityVerificationBinding;
import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.R;
import androidx.viewbinding.ViewBindings;

public final class IdentityVerificationActivity extends ActivityInjector {

    /**
     * Always 0, since it is the length of an empty array.
     */
    public static final int DEFAULT_FLAGS = new int[0].length;

    public ActivityIdentityVerificationBinding binding;

    public IdentityVerificationActivity() {
        super(28);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131558444, null, false);
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
        // A layout without the toolbar child fails at once, and the message carries the resource
        // name of the expected id.
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toolbar)));
        }
        ConstraintLayout layout = (ConstraintLayout) view;
        this.binding = new ActivityIdentityVerificationBinding(layout, toolbar);
        setContentView(layout);

        ActivityIdentityVerificationBinding current = binding;
        if (current == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }
        setSupportActionBar(current.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // The null check leaves the up arrow unset if no action bar is present.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
