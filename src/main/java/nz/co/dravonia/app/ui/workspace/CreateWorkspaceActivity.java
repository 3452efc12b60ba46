/*
 * Hosts the workspace creation flow by adding a CreateWorkspaceFragment to a container when the
 * activity is first created.
 */
package nz.co.dravonia.app.ui.workspace;

import videocall.BaseActivity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import workspace.CreateWorkspaceFragment;

public final class CreateWorkspaceActivity extends BaseActivity {

    public static final int defaultValue = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = this.toolbar;
        if (view != null) {
            view.setVisibility(8);
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();

        // A saved-state bundle means the fragment manager is restoring the earlier fragment, so
        // adding another here would stack a duplicate.
        if (bundle == null) {
            FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
            backStackRecord.add(2131362233, new CreateWorkspaceFragment());
            backStackRecord.commit();
        }
    }
}
