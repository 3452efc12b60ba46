// Stand-in for androidx.navigation:navigation-ui's NavigationUI (the artifact is not served): only the
// members the app calls. Own code: the action bar shows the destination's label and an up arrow
// on destinations that are not top level; up goes back in the nav controller.
package androidx.navigation.ui;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;

public final class NavigationUI {
    private NavigationUI() {
    }

    public static void setupActionBarWithNavController(AppCompatActivity activity, NavController navController, AppBarConfiguration configuration) {
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar == null) {
                return;
            }
            CharSequence label = destination.getLabel();
            if (label != null) {
                actionBar.setTitle(label);
            }
            actionBar.setDisplayHomeAsUpEnabled(!configuration.getTopLevelDestinations().contains(destination.getId()));
        });
    }

    public static boolean navigateUp(NavController navController, AppBarConfiguration configuration) {
        return navController.navigateUp();
    }
}
