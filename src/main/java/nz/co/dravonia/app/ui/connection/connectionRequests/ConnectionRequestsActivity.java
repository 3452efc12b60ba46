/*
 * Shows ColleagueListFragment under a toolbar with an up arrow. onCreate inflates the layout and
 * looks up the error text, the fragment container and the toolbar in that order, throwing with the
 * name of the first one that is absent. When all three are found, it builds the binding, installs
 * the toolbar as the action bar, sets the content and places a new list fragment in the container.
 */
package nz.co.dravonia.app.ui.connection.connectionRequests;

import videocall.VideoCallBaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;

import nz.co.dravonia.app.databinding.ActivityConnectionRequestsBinding;

import androidx.viewbinding.ViewBindings;

import app.connections2.ColleagueListFragment;

public final class ConnectionRequestsActivity extends VideoCallBaseActivity {
    public ActivityConnectionRequestsBinding binding;

    @Override
    public final void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558433, null, false);
        // Tracks the id being looked up so a missing view can be reported
        int missingId = 2131362211;
        // Each nested check moves missingId to the next id before its lookup, so a failure reports
        // the view that was not found.
        TextView errorView = (TextView) ViewBindings.findChildViewById(view, 2131362211);
        if (errorView != null) {
            missingId = 2131362214;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131362214);
            if (fragmentContainer != null) {
                missingId = 2131363631;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131363631);
                if (toolbar != null) {
                    binding = new ActivityConnectionRequestsBinding((ConstraintLayout) view, errorView, fragmentContainer, toolbar);
                    setSupportActionBar(toolbar);
                    ActionBar supportActionBar = getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                    }
                    setContentView(binding.root);
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // The container id comes from the bound view. With no savedInstanceState
                    // check, every onCreate, including after recreation, commits a new
                    // ColleagueListFragment that replaces whatever was restored.
                    transaction.replace(binding.fragmentContainer.getId(), new ColleagueListFragment(), null);
                    transaction.commit();
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null. The resource name makes the
        // message readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
