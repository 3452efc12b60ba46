/*
 * Starts the join-workspace onboarding flow for an email verification passed in the launch intent.
 * onCreate inflates the layout, requires an image view, a toolbar and a fragment container, and
 * sets the root as content. It then takes the nav controller of the container's NavHostFragment,
 * inflates the onboarding graph and sets it with the verification as the "emailVerification"
 * argument, so the graph's start destination receives it.
 */
package nz.co.dravonia.app.ui.welcome.signup.addworkspace;

import videocall.BaseActivity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.MaterialToolbar;

import java.io.Serializable;
import java.util.Objects;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.EmailVerification;

import androidx.navigation.NavGraph;
import androidx.navigation.NavController;

import androidx.viewbinding.ViewBindings;

public final class OnboardingRalnoRelActivity extends BaseActivity {

    public static final int FLAGS_NONE = 0;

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

        View rootView = getLayoutInflater().inflate(R.layout.onboarding_view_join_workspace, null, false);

        // The image view and toolbar are only checked for presence; nothing else in this class
        // uses them.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageView)));
        }
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
        }
        FragmentContainerView containerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView,  R.id.container);
        if (containerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.container)));
        }

        setContentView((ConstraintLayout) rootView);

        // The extra key is "EmailVerification". requireNonNull makes a launch without it throw a
        // NullPointerException at once, and an object of another type under that key throws
        // ClassCastException.
        Parcelable parcelable = getIntent().getParcelableExtra("EmailVerification");
        EmailVerification verification = Objects.requireNonNull((EmailVerification) parcelable);

        // getFragment returns the fragment held in the container, and it must be a NavHostFragment
        // already present after setContentView, or this line throws.
        NavController navigator = ((NavHostFragment) containerView.getFragment()).getNavController();
        NavGraph transaction = navigator.getNavInflater().inflate(R.navigation.nav_join_workspace_onboarding);

        Bundle arguments = new Bundle();
        // The storage form is chosen from the declared type at run time: Parcelable wins when both
        // apply, Serializable comes next, and a type that is neither throws.
        if (Parcelable.class.isAssignableFrom(EmailVerification.class) ) {
            // EmailVerification is Parcelable
            arguments.putParcelable("emailVerification", (Parcelable) verification);
        } else if (Serializable.class.isAssignableFrom(EmailVerification.class)) {
            // EmailVerification is Serializable
            arguments.putSerializable("emailVerification", (Serializable) (Object) verification);
        } else {
            throw new UnsupportedOperationException(EmailVerification.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }

        // Setting the graph together with the arguments hands them to the graph's start
        // destination.
        navigator.setGraph(transaction, arguments);
    }
}
