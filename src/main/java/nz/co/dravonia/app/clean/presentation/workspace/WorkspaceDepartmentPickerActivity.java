/*
 * Inflates its own layout, confirms that a container view and a toolbar are present, then reads
 * "email" and "workspaceId" from the launch intent and shows a WorkspaceSelectFragment that
 * receives both values as arguments. The toolbar becomes the action bar, and its title depends on
 * whether a workspaceId was supplied. A missing required view ends creation with a
 * NullPointerException that names that view.
 */
package nz.co.dravonia.app.clean.presentation.workspace;

import app.welcome.workspace.WorkspaceSelectFragment;

import videocall.BaseActivity;
import videocall.VideoCallBaseActivity;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class WorkspaceDepartmentPickerActivity extends VideoCallBaseActivity {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final int getLayoutResId() {
        // Returns 0 because onCreate inflates the layout and sets the content view itself.
        return 0;
    }

    @Override  // videocall.VideoCallBaseActivity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = this.getLayoutInflater();
        // Stays null unless the intent extras carry a workspaceId; a null value selects the other
        // title and is still passed to the fragment.
        String workspaceId = null;
        View root = inflater.inflate(0x7F0D004D, null, false);
        // Tracks which required view is checked, for the error message below
        int missingId = 0x7F0A01B9;
        if ((FrameLayout) ViewBindings.findChildViewById(root, 0x7F0A01B9) != null) {
            // Set before the toolbar lookup, so the exception below names the toolbar rather than
            // the container when only the toolbar is absent.
            missingId = 0x7F0A072F;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, 0x7F0A072F);
            if (toolbar != null) {
                this.setContentView((LinearLayout) root);
                BaseBundle extras = this.getIntent().getExtras();
                String email;
                // Both missing extras and a missing "email" key fall back to an empty string, so
                // the fragment never receives a null email.
                if (extras == null || (email = extras.getString("email")) == null) {
                    email = "";
                }

                BaseBundle workspaceExtras = this.getIntent().getExtras();
                if (workspaceExtras != null) {
                    workspaceId = workspaceExtras.getString("workspaceId");
                }

                this.setSupportActionBar(toolbar);
                ActionBar actionBar = this.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(this.getString(workspaceId != null ? 0x7F14035E : 0x7F14035D));
                }

                Fragment fragment = new WorkspaceSelectFragment();
                Bundle arguments = new Bundle();
                arguments.putString("email", email);
                arguments.putString("workspaceId", workspaceId);
                fragment.setArguments(arguments);
                BaseActivity.changeFragment$default(this, fragment, false, false, 14);
                return;
            }
        }

        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }
}
