/*
 * Hosts the join-workspace flow. onCreate inflates the layout, requires a toolbar and a fragment
 * container, keeps both in a binding, sets the root as content, and then gives the container's nav
 * host the join-workspace graph with no arguments. The toolbar's home item is turned into a back
 * press. A result for request code 1 finishes the activity whatever its result code, and other
 * results go to the base class.
 */
package nz.co.dravonia.app.ui.welcome.signup.addworkspace;

import app.ui.binding.FragmentToolbarHolder;

import videocall.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import nz.co.dravonia.app.R;

import androidx.viewbinding.ViewBindings;

public final class RalnoRelActivity extends BaseActivity {

    public static final int FLAGS_NONE = 0;

    /**
     * Set in onCreate; its fragmentContainer is the container view found there.
     */
    public FragmentToolbarHolder binding;

    /**
     * Returns 0 because onCreate inflates and sets the layout itself.
     */
    @Override
    public final int getLayoutResId() {
        return 0;
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_join_workspace, null, false);
        // Missing views fail here with their resource names rather than later through null binding
        // fields.
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FragmentContainerView containerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.container);
        if (containerView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout layout = (ConstraintLayout) rootView;
        binding = new FragmentToolbarHolder(layout, toolbar, containerView, 1);
        setContentView(layout);

        // The container must hold a NavHostFragment once setContentView has run, or this cast or
        // the following call throws.
        NavController navigator = ((NavHostFragment) binding.fragmentContainer.getFragment()).getNavController();
        NavGraph graph = navigator.getNavInflater().inflate(R.navigation.nav_join_workspace);
        // Passing null means the graph's start destination gets no arguments from this activity.
        navigator.setGraph(graph, null);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the toolbar's home item. It is handled as a back press so that up
        // and back behave the same here, and returning true marks the item as consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result for request 1 calls finishSafely whether or not resultCode reports success,
        // and the returned data is ignored.
        if (requestCode == 1) {
            finishSafely();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
