/*
 * Hosts a fragment-based phone verification step under a toolbar. onCreate inflates a layout,
 * requires a frame container and a toolbar inside it, and sets the layout as content. On first
 * creation only, it places a PhoneVerificationFragment2 whose arguments are a bundle built from
 * the launching intent. The toolbar becomes the action bar with an up arrow, and every menu
 * selection is routed to onBackPressed, so backEnabled governs both the system back and the
 * toolbar up.
 */
package nz.co.dravonia.app.ui.verification.phone;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;

import app.ui.conversation.ConversationScreensKt;
import app.ui.binding.ToolbarHolder;
import phoneverification.HostActivityRef;
import phoneverification.PhoneVerificationFragment2;
import videocall.BaseActivity;
import videocall.VideoCallBaseActivity;
import androidx.viewbinding.ViewBindings;

public final class PhoneVerificationActivity extends VideoCallBaseActivity implements HostActivityRef {

    public static final int DEFAULT_FLAGS = new int[0].length;

    public String phoneNumber;
    public ToolbarHolder binding;

    /**
     * Starts true, so back works until something sets it to false; while false, both back presses
     * and menu selections do nothing.
     */
    public boolean backEnabled = true;

    @Override
    public final void onBackPressed() {
        if (this.backEnabled) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131558456, null, false);

        // Fragment container
        if ((FrameLayout) ViewBindings.findChildViewById(view, 2131362233) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362233)));
        }

        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131363728);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363728)));
        }

        LinearLayout layout = (LinearLayout) view;
        this.binding = new ToolbarHolder(layout, toolbar, 0);
        setContentView(layout);

        // Only a fresh start adds the fragment, because after recreation the fragment manager
        // restores the existing one and adding another would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = new PhoneVerificationFragment2();
            Bundle bundle = BaseActivity.bundleFromIntent(getIntent());
            fragment.setArguments(bundle);
            BaseActivity.changeFragment(this, fragment, false, false, 14);
        }

        ToolbarHolder current = binding;
        if (current == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }
        setSupportActionBar(current.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        ConversationScreensKt.checkParameterNotNull(item, "item");
        // The item is not inspected, so the up arrow and any other menu item behave as a back
        // press, and returning true marks the selection as handled.
        onBackPressed();
        return true;
    }
}
