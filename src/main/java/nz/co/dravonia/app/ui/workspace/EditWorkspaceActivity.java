/*
 * Hosts workspace editing in a navigation graph started with the company ID from the launching
 * intent, and guards leaving it. Back presses and the toolbar's home item first ask
 * hasUnsavedChanges. If changes are pending, showDiscardDialog offers to leave through the plain
 * back path. Otherwise one nav destination closes the activity and any other falls back to default
 * back handling. A fragment result under the remove-workspace key ends the activity with
 * RESULT_OK.
 */
package nz.co.dravonia.app.ui.workspace;

import app.ui.conversation.ConversationScreensKt;

import app.ui.binding.FragmentToolbarHolder;

import kotlin.jvm.functions.Function0;

import videocall.VideoCallBaseActivity;

import androidx.navigation.Navigation;

import app.consent.state.ViewState;

import com.google.android.material.appbar.MaterialToolbar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavController;

import workspace.ActionBarDestinationListener;
import workspace.EditWorkspaceDetailsViewModel;
import workspace.EditWorkspaceDetailsViewState;
import workspace.NoOpAction;

import java.util.List;

import nz.co.dravonia.app.infrastructure.utils.ActionItem;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;

import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBindings;

public final class EditWorkspaceActivity extends VideoCallBaseActivity {

    public static final int defaultValue = 0;
    public FragmentToolbarHolder binding;

    // Runs the default back handling without the unsaved-changes check.
    public static final void superOnBackPressed(EditWorkspaceActivity activity) {
        activity.invokeSuperOnBackPressed();
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    /**
     * Shows an alert with a title, a message and two actions; the confirming action leaves the
     * screen while the other carries a NoOpAction.
     */
    public final void showDiscardDialog() {
        String string = getString(2132019078);
        String string2 = getString(2132019077);
        ConversationScreensKt.requireNotNullConcat(string2, "getString(...)");
        String actionLabel = getString(2132017541);
        ConversationScreensKt.requireNotNullConcat(actionLabel, "getString(...)");
        // The confirming action goes through superOnBackPressed, not onBackPressed: the override
        // would call hasUnsavedChanges again, find the same pending changes and reopen this
        // dialog.
        Function0 actionDispatcher = () -> { superOnBackPressed(this); return kotlin.Unit.INSTANCE; };
        ActionItem actionItem1 = new ActionItem(actionLabel, actionDispatcher);
        String string3 = getString(2132017330);
        ConversationScreensKt.requireNotNullConcat(string3, "getString(...)");
        NoOpAction noOpAction = new NoOpAction(0);

        AppUtils.showAlertDialog(this, string, string2, actionItem1, new ActionItem(string3, noOpAction), null, null, false, 224);
    }

    /**
     * Only the first child of the nav host counts, and only when it is an
     * EditWorkspaceDetailsFragment; any other destination, an empty child list or a missing host
     * yields false.
     */
    public final boolean hasUnsavedChanges() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(2131363857);
        Fragment childFragment = null;

        FragmentManager childFragmentManager;
        if (fragment != null && (childFragmentManager = fragment.getChildFragmentManager()) != null) {
            List<Fragment> fragments = childFragmentManager.getFragments();
            if (fragments != null) {
                childFragment = CollectionsKt.getOrNull(fragments, 0);;
            }
        }

        EditWorkspaceDetailsFragment detailsFragment = null;
        if (childFragment instanceof EditWorkspaceDetailsFragment) {
            detailsFragment = (EditWorkspaceDetailsFragment) childFragment;
        }

        if (detailsFragment != null) {
            EditWorkspaceDetailsViewModel detailsViewModel = detailsFragment.viewModel;
            if (detailsViewModel != null) {
                ViewState state = detailsViewModel.getState();
                // Changes count as pending only when saving is enabled and the state differs from
                // the view model's currentState; for example, a state with saveEnabled true that
                // equals currentState returns false.
                if ((state instanceof EditWorkspaceDetailsViewState) && ((EditWorkspaceDetailsViewState) state).saveEnabled && !kotlin.jvm.internal.Intrinsics.areEqual(state, detailsViewModel.currentState)) {
                    return true;
                }
            } else {
                // A details fragment whose viewModel is still null ends in an exception, not a
                // false answer: the throw null after the call runs if the call itself returns.
                ConversationScreensKt.throwUninitialized("viewModel");
                throw null;
            }
        }

        return false;
    }

    @Override
    public void onBackPressed() {

        // Pending changes divert to the dialog, which leaves via superOnBackPressed if confirmed;
        // with none, the current nav destination decides between closing the activity and default
        // back handling.
        if (hasUnsavedChanges()) {
            showDiscardDialog();
        } else {
            NavController navController = Navigation.findNavController(this, 2131363857);
            NavDestination currentDestination = navController.getCurrentDestination();

            if (currentDestination != null && currentDestination.getId() == 2131363860) {
                closeActivity();
            } else {
                super.onBackPressed();

            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        LayoutInflater layoutInflater = this.getLayoutInflater();

        View view = layoutInflater.inflate(2131558439, null, false);
        int i = 2131363631;
        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131363631);
        if (materialToolbar != null) {
            i = 2131363857;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, 2131363857);
            if (fragmentContainerView != null) {
                this.binding = new FragmentToolbarHolder((ConstraintLayout) view, materialToolbar, fragmentContainerView, 0);
                setContentView(view);
                FragmentToolbarHolder binding = this.binding;
                if (binding != null) {

                    setSupportActionBar(binding.toolbar);

                    ActionBar supportActionBar = this.getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                    }

                    ActionBar supportActionBar2 = this.getSupportActionBar();
                    if (supportActionBar2 != null) {
                        supportActionBar2.setTitle(this.getString(2132019150));
                    }

                    // The launching intent must carry the extra under "CompanyID"; it is forwarded
                    // to the graph under the key "companyID", with removeWorkspace set to false.
                    String companyId = this.getIntent().getStringExtra("CompanyID");
                    ConversationScreensKt.checkNotNull(companyId);
                    FragmentToolbarHolder binding2 = this.binding;
                    if (binding2 != null) {
                        NavController navController = ((NavHostFragment) binding2.fragmentContainer.getFragment()).getNavController();
                        NavGraph inflate = navController.getNavInflater().inflate(2131820546);
                        Bundle bundle2 = new Bundle();

                        bundle2.putString("companyID", companyId);
                        bundle2.putBoolean("removeWorkspace", false);
                        // setGraph with arguments hands companyID and removeWorkspace to the start
                        // destination, and the destination listener is added only after the graph
                        // exists.
                        navController.setGraph(inflate, bundle2);
                        navController.addOnDestinationChangedListener(new ActionBarDestinationListener(this));
                        // Registered with this activity as lifecycle owner, so results arrive only
                        // while it is at least started; any result under this key, whatever its
                        // bundle, finishes the activity with RESULT_OK.
                        this.getSupportFragmentManager().setFragmentResultListener("remove_workspace_request_key", this, (requestKey, result) -> { setResult(android.app.Activity.RESULT_OK); finish(); });
                        return;
                    }
                }
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        ConversationScreensKt.checkParameterNotNull(menuItem, "item");
        // Mirrors onBackPressed for this menu item and returns true so the item is consumed; every
        // other item goes to the base class.
        if (menuItem.getItemId() == 16908332) {
            if (hasUnsavedChanges()) {
                showDiscardDialog();
            } else {
                NavController navController = Navigation.findNavController(this, 2131363857);
                NavDestination currentDestination = navController.getCurrentDestination();

                if (currentDestination != null && currentDestination.getId() == 2131363860) {
                    closeActivity();
                } else {
                    // Calling onBackPressed re-runs the same checks before reaching the default
                    // back handling.
                    onBackPressed();
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * A static method cannot call super directly, so this private bridge gives superOnBackPressed,
     * and through it the dialog action, access to the base back handling.
     */
    private void invokeSuperOnBackPressed() {
        super.onBackPressed();
    }
}
