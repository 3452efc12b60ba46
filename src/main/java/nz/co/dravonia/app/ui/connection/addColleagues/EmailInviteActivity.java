/*
 * Builds the screen for inviting colleagues. onCreate inflates the layout and binds three required
 * child views, throwing with the name of the first one it can't find. It then installs the toolbar
 * as the action bar, passes the intent extras to the shared InviteColleaguesFragment, and picks
 * the title from the "InviteType" extra. onBackPressed reads the shown fragment's contacts and,
 * when there are any, asks for confirmation instead of leaving at once.
 */
package nz.co.dravonia.app.ui.connection.addColleagues;

import app.invite.InviteColleaguesFragment;
import app.invite.NavigationDestination;
import app.invite.UnitAction;
import app.invite.UserDestination;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;
import nz.co.dravonia.app.databinding.ActivityEmailInviteBinding;

import java.util.Collection;
import java.util.Objects;

import nz.co.dravonia.app.infrastructure.utils.ActionItem;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;

import app.conversation4.ActivityInjector;

import androidx.viewbinding.ViewBindings;

public final class EmailInviteActivity extends ActivityInjector {
    public ActivityEmailInviteBinding binding;
    /**
     * The fragment is created with the activity, so it exists before onCreate gives it arguments.
     * onBackPressed also falls back to it when the container holds some other fragment.
     */
    public final InviteColleaguesFragment inviteFragment = new InviteColleaguesFragment();

    public EmailInviteActivity() {
        super(11);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent and not attached. It only becomes the content after
        // all three lookups below succeed.
        View view = getLayoutInflater().inflate(2131558445, null, false);
        // Tracks the id being looked up so a missing view can be reported
        int missingId = 2131361915;
        // The lookups run in order: container, banner, then toolbar. missingId is set before each
        // one, so the exception below names the view that failed. For example, a found container
        // with an absent banner reports the banner's id.
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131361915);
        if (fragmentContainer != null) {
            missingId = 2131362211;
            ComposeView errorBanner = (ComposeView) ViewBindings.findChildViewById(view, 2131362211);
            if (errorBanner != null) {
                missingId = 2131363631;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131363631);
                if (toolbar != null) {
                    binding = new ActivityEmailInviteBinding((ConstraintLayout) view, fragmentContainer, errorBanner, toolbar);
                    setSupportActionBar(toolbar);

                    ActionBar supportActionBar = getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                    }

                    setContentView(binding.root);

                    // Pass invite type from intent to fragment via arguments
                    Bundle args = getIntent().getExtras();
                    // Without intent extras, args stays null and the fragment gets null arguments,
                    // so "is_single_view" is added only when some extras exist.
                    if (args != null) {
                        args.putBoolean("is_single_view", true);
                    }
                    inviteFragment.setArguments(args);

                    // On recreation the fragment manager restores the earlier fragment into the
                    // container itself. The field then may not be the shown instance, which is why
                    // onBackPressed looks the fragment up by id.
                    if (savedInstanceState == null) {
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.replace(2131361915, inviteFragment, null);
                        transaction.commit();
                    }

                    // Hide the connection error banner
                    nz.co.dravonia.app.infrastructure.utils.ViewUtils2.setVisible(binding.connectionErrorBanner, false);
                    ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        Bundle extras = getIntent().getExtras();
                        // A missing extras bundle or missing key gives null, which fails the check
                        // below and selects the second title.
                        final NavigationDestination inviteType = extras != null
                                ? extras.<NavigationDestination>getParcelable("InviteType")
                                : null;

                        // Objects.equals accepts a null inviteType. Only the UserDestination
                        // instance chooses the first string.
                        if (Objects.equals(inviteType, UserDestination.INSTANCE))
                            actionBar.setTitle(getString(2132017433));
                        else
                            actionBar.setTitle(getString(2132017803));
                    }
                    // Returning here skips the throw, so the lines below run only when one of the
                    // three lookups returned null.
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        // Reads the fragment actually in the container, which after recreation is the restored one
        // rather than the field.
        Fragment shown = getSupportFragmentManager().findFragmentById(2131361915);
        InviteColleaguesFragment current = shown instanceof InviteColleaguesFragment
                ? (InviteColleaguesFragment) shown
                : inviteFragment;
        // With an empty contact list, back proceeds at once. Otherwise the dialog decides.
        if (!((Collection<?>) current.getContacts()).isEmpty()) {
            AppUtils.showAlertDialog(this,
                    getString(2132017544),
                    "",
                    new ActionItem(getString(2132017543), () -> {
                        // Calling the superclass directly bypasses this override, so confirming
                        // does not reopen the dialog. The lambda returns Unit because ActionItem
                        // takes a Kotlin function.
                        EmailInviteActivity.super.onBackPressed();
                        return kotlin.Unit.INSTANCE;
                    }),
                    new ActionItem(getString(2132017330),
                            UnitAction.INSTANCE),
                    null,
                    null,
                    false, 224);
        } else super.onBackPressed();
    }
}
