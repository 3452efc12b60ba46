/*
 * Hosts an email verification navigation flow. It inflates a layout with a toolbar and a fragment
 * container, titles the toolbar from the verifyFlow extra, then loads a navigation graph into the
 * container's NavHostFragment with the intent extras as arguments. Both child views are required,
 * and a missing one stops creation with an exception naming it.
 */
package nz.co.dravonia.app.clean.presentation.profile;

import app.ui.conversation.ConversationScreensKt;

import videocall.VideoCallBaseActivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBindings;

import java.io.Serializable;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.EmailVerifyFlow;

public final class AddPrimaryEmailActivity extends VideoCallBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public AddPrimaryEmailActivityBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558429, null, false);
        // i tracks which view id failed so the exception below can name it. It starts at the
        // content container and is switched to the toolbar id only after the container has been
        // found.
        int i = R.id.content;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.content);
        if (fragmentContainerView != null) {
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.title_toolbar);
            if (materialToolbar != null) {
                // The root LinearLayoutCompat is passed twice, once as the binding root and once
                // as a named view.
                this.binding = new AddPrimaryEmailActivityBinding(linearLayoutCompat, fragmentContainerView, linearLayoutCompat, materialToolbar, 10);
                setContentView(linearLayoutCompat);
                AddPrimaryEmailActivityBinding activityBinding = this.binding;
                if (activityBinding != null) {
                    MaterialToolbar materialToolbar2 = activityBinding.toolbar;
                    Bundle extras = getIntent().getExtras();
                    Serializable serializable = null;
                    if (extras != null) {
                        // getSerializable gives null when the key is missing, and serializable
                        // also stays null when there are no extras; both cases select the fallback
                        // title.
                        serializable = extras.getSerializable("verifyFlow");
                    }
                    // The comparison is by identity against the two enum constants.
                    // RemoveWorkspace and AddPrimaryEmail each get their own string resource, and
                    // any other flow, or none, gets a third.
                    materialToolbar2.setTitle(getString(serializable == EmailVerifyFlow.RemoveWorkspace ? 2132019150 : serializable == EmailVerifyFlow.AddPrimaryEmail ? 2132018861 : 2132017823));
                    AddPrimaryEmailActivityBinding activityBinding2 = this.binding;
                    if (activityBinding2 != null) {
                        // The container's fragment is cast to NavHostFragment, so any other
                        // fragment there makes this throw a ClassCastException.
                        NavController navController = ((NavHostFragment) (activityBinding2.content).getFragment()).getNavController();
                        NavGraph graph = navController.getNavInflater().inflate(2131820544);
                        Bundle extras2 = getIntent().getExtras();
                        // Passing the extras to setGraph gives the start destination the same
                        // arguments, verifyFlow included.
                        navController.setGraph(graph, extras2);
                        return;
                    }
                }
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }
            i = R.id.title_toolbar;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
