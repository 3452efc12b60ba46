/*
 * Shows a company's workspace through a navigation graph: it inflates the layout, requires a
 * companyID extra and starts the workspaces graph with that id as its start arguments.
 */
package nz.co.dravonia.app.ui.mynetwork.workspace;

import videocall.VideoCallBaseActivity;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import nz.co.dravonia.app.R;

/**
 * Activity class to show Workspace
 */

public final class WorkspaceProfileActivity extends VideoCallBaseActivity {

	public static final int defaultValue = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The content must be set before findNavController below, which looks up nav_host_fragment
		// in this activity's views.
		View rootView = getLayoutInflater().inflate(2131558479, null, false);
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		setContentView((ConstraintLayout) rootView);

		String companyId = getIntent().getStringExtra("companyID");
		// A missing companyID throws NullPointerException before the graph is set.
		Objects.requireNonNull(companyId);

		Bundle arguments = new Bundle();
		arguments.putString("companyID", companyId);

		NavController navController =
				Navigation.findNavController(this, R.id.nav_host_fragment);

		navController.setGraph(navController.getNavInflater().inflate(R.navigation.workspaces), arguments);
	}
}
