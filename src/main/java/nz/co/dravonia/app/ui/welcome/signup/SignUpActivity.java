/*
 * Hosts the sign-up flow under a toolbar. onCreate inflates the layout, requires the toolbar view,
 * installs it as the support action bar and hides both its up arrow and its title. Moves within
 * the flow are left to the nav host fragment, and onSupportNavigateUp asks its controller first,
 * so up steps back through the flow before the activity's default handling.
 */
package nz.co.dravonia.app.ui.welcome.signup;

import app.ui.conversation.ConversationScreensKt;

import videocall.BaseActivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.navigation.Navigation;

import nz.co.dravonia.app.databinding.ActivitySignUpBinding;
import com.google.android.material.appbar.MaterialToolbar;

import nz.co.dravonia.app.R;

import androidx.viewbinding.ViewBindings;

public final class SignUpActivity extends BaseActivity {
    public static final int FLAGS_NONE = 0;

    public ActivitySignUpBinding binding;

    /**
     * Called when the activity is first created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_sign_up, null, false);
        // A missing toolbar fails here with its resource name rather than later in
        // setSupportActionBar.
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout layout = (ConstraintLayout) rootView;
        binding = new ActivitySignUpBinding(layout, toolbar);
        setContentView(layout);

        // This must run after setContentView so that the toolbar is in the window, and
        // getSupportActionBar is read only afterwards so that it returns the bar backed by this
        // toolbar.
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        // The bar is fetched again rather than reused, and each setting is applied only when a bar
        // is present.
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Navigates up through the nav host, falling back to the default behaviour.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        // navigateUp returns false when the controller cannot go up, such as at the start
        // destination, and in that case the default behaviour runs instead.
        return Navigation.findNavController(this, R.id.nav_host_fragment).navigateUp()
                || super.onSupportNavigateUp();
    }
}
