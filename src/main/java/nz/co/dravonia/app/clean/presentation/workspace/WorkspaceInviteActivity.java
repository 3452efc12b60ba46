/*
 * Inflates a layout whose required FragmentContainerView hosts a NavHostFragment, keeps the views
 * in a WorkspaceInviteBinding, and starts navigation. It sets a graph whose start destination
 * receives the launch intent's extras as its arguments.
 */
package nz.co.dravonia.app.clean.presentation.workspace;

import videocall.VideoCallBaseActivity;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import bindings.WorkspaceInviteBinding;

import androidx.navigation.NavController;

import androidx.viewbinding.ViewBindings;

public final class WorkspaceInviteActivity extends VideoCallBaseActivity {
    public static final int DEFAULT_FLAG;
    /**
     * Null until onCreate assigns it; onCreate reads it again right after setContentView to reach
     * the navigation host.
     */
    public WorkspaceInviteBinding binding;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override  // videocall.VideoCallBaseActivity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = this.getLayoutInflater().inflate(0x7F0D004E, null, false);
        FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(root, 0x7F0A080C);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(0x7F0A080C));
        }

        ConstraintLayout layout = (ConstraintLayout) root;
        this.binding = new WorkspaceInviteBinding(layout, container, 20);
        switch (20) {
            default: {
                this.setContentView(layout);
                WorkspaceInviteBinding currentBinding = this.binding;
                // The cast assumes the hosted fragment is a NavHostFragment; any other fragment
                // type throws ClassCastException.
                NavController navController = ((NavHostFragment) currentBinding.content.getFragment()).getNavController();
                // Passing the intent extras makes them the arguments of the graph's start
                // destination.
                navController.setGraph(navController.getNavInflater().inflate(0x7F11000E), this.getIntent().getExtras());
                return;
            }
        }
    }
}
