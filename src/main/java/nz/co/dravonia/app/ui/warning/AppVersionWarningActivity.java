/*
 * Shows an app version warning screen. A caller builds the launch intent with
 * createAppVersionWarningIntent, which stores the warning under the extra key that onCreate later
 * reads back. onCreate inflates the layout, checks that each required child view exists, wraps
 * them in a view binding and installs the scroll view as content. It then hands itself and the
 * warning to the presenter, fills in the message, decides whether the remind-me-later button
 * shows, and wires both buttons to click listeners that differ only in their integer argument.
 */
package nz.co.dravonia.app.ui.warning;

import nz.co.dravonia.app.databinding.ActivityAppVersionWarningBinding;

import app.videocall.support.GeneratedActivityBase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.versionwarning.AppVersionWarningClickListener;
import app.versionwarning.AppVersionWarningContract;
import app.versionwarning.AppVersionWarningPresenter;

import app.data.AppVersionWarning;

import nz.co.dravonia.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Activity presenting an {@link AppVersionWarning} to users.
 */
public final class AppVersionWarningActivity extends GeneratedActivityBase implements AppVersionWarningContract {
    public static final int FLAGS_NONE = 0;

    /**
     * Public and not assigned anywhere in this class, so it must be set before onCreate runs, or
     * writing presenter.view throws a NullPointerException.
     */
    public AppVersionWarningPresenter presenter;

    /**
     * Assigned in onCreate and null until then.
     */
    public ActivityAppVersionWarningBinding binding;

    /**
     * The intent that opens this screen for warning (the extra onCreate requires).
     */
    public static Intent createAppVersionWarningIntent(AppVersionWarning warning, Context context) {
        Intent intent = new Intent(context, AppVersionWarningActivity.class);
        // This key must match the one read in onCreate exactly, or onCreate finds no warning and
        // throws.
        intent.putExtra("extra.app-version-warning", warning);
        return intent;
    }

    public AppVersionWarningActivity() {
        super(6);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent so that the root itself can be cast and passed to setContentView
        // below.
        View rootView = getLayoutInflater().inflate(R.layout.activity_app_version_warning, null, false);
        // Each required view is looked up and checked in turn, so a missing one fails at once with
        // its resource name rather than later through a null binding field.
        TextView buttonRemindMeLater = (TextView) ViewBindings.findChildViewById(rootView, R.id.buttonRemindMeLater);
        if (buttonRemindMeLater == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.buttonRemindMeLater)));
        }
        Button buttonUpdate = (Button) ViewBindings.findChildViewById(rootView, R.id.buttonUpdate);
        if (buttonUpdate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.buttonUpdate)));
        }
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image)));
        }
        TextView textMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.textMessage);
        if (textMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textMessage)));
        }
        TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textTitle);
        if (textTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textTitle)));
        }
        // The layout root must be a ScrollView, or this cast throws ClassCastException.
        ScrollView scrollView = (ScrollView) rootView;
        binding = new ActivityAppVersionWarningBinding(scrollView, buttonRemindMeLater, buttonUpdate, image, textMessage, textTitle);
        setContentView(scrollView);

        Intent intent = getIntent();
        AppVersionWarning appVersionWarning = intent.getParcelableExtra("extra.app-version-warning");
        // An intent built without the extra, rather than through createAppVersionWarningIntent,
        // ends the activity start with this exception.
        if (appVersionWarning == null) {
            throw new IllegalStateException("Couldn't find app version warning. please user AppVersionWarningActivity.createIntent()");
        }

        // The presenter gets its view and data before any click listener is attached below.
        presenter.view = this;
        presenter.appVersionWarning = appVersionWarning;

        binding.textMessage.setText(appVersionWarning.getWarningMessage());
        final boolean isRecommended = appVersionWarning.isRecommendedUpdate();
        // For a recommended update the remind-me-later button shows; otherwise it is INVISIBLE,
        // which hides it but keeps its space in the layout.
        binding.buttonRemindMeLater.setVisibility((isRecommended ? View.VISIBLE : View.INVISIBLE));
        // Both buttons use the same listener type, and the second argument (0 here, 1 for
        // remind-me-later) tells them apart.
        binding.buttonUpdate.setOnClickListener(new AppVersionWarningClickListener(this, 0));

        binding.buttonRemindMeLater.setOnClickListener(new AppVersionWarningClickListener(this, 1));
    }
}
