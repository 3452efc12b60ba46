/*
 * Hosts the activity feed screen. onCreateView inflates a layout, finds its ComposeView, stores
 * the binding and gives the view a composable lambda built by ActivityFeedContent from this
 * fragment, then returns the layout root. onResume sets the toolbar title when the host is a
 * MainActivity, then logs a PAGE_VIEW analytics event with the page name "activity_feed".
 * HiltBaseFragment.injectOnce sets analytics and trackingHelper during onAttach, which runs before
 * both of these lifecycle methods.
 */
package activityfeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsTracker;
import app.ui.conversation.ConversationScreensKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import nz.co.dravonia.app.databinding.FragmentActivityFeedBinding;
import navigation.Navigator2;
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent;
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.main.MainActivity;
import androidx.viewbinding.ViewBindings;

public final class ActivityFeedFragment extends HiltBaseFragment {
    /**
     * Filled from the navigator2 provider in HiltBaseFragment.injectOnce; nothing in this class
     * reads it.
     */
    public Navigator2 trackingHelper;
    /**
     * Assigned in onCreateView before setContent runs; it holds the root layout and the
     * ComposeView.
     */
    public FragmentActivityFeedBinding binding;

    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        // Any other host activity skips the title update, and so does a detached fragment whose
        // getActivity() is null.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.setToolbarTitle(2132017185);
        }
        // The injected analytics object must also be an AnalyticsTracker, or the cast below throws
        // ClassCastException.
        FlagHolder analytics = getAnalytics();
        AnalyticsEvent event = AnalyticsEvent.PAGE_VIEW;
        Bundle params = new Bundle();
        params.putString(AnalyticsParam.PAGE_NAME.getId(), "activity_feed");
        ((AnalyticsTracker) analytics).logEvent(event, params);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ConversationScreensKt.checkParameterNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = getLayoutInflater().inflate(2131558549, viewGroup, false);
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362187);
        // A missing ComposeView falls through to the NullPointerException at the end, whose
        // message includes the resource name.
        if (composeView != null) {
            this.binding = new FragmentActivityFeedBinding((ConstraintLayout) view, composeView);
            composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(314374903, true, new ActivityFeedContent(this).getContent()));
            FragmentActivityFeedBinding identityVerificationBinding = this.binding;
            if (identityVerificationBinding != null) {
                ConstraintLayout root;
                switch (20) {
                    case 19:
                        root = identityVerificationBinding.root;
                        break;
                    default:
                        root = identityVerificationBinding.root;
                        break;
                }
                ConversationScreensKt.requireNotNullConcat((Object) root, "getRoot(...)");
                return root;
            }
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }
        String resourceName = view.getResources().getResourceName(2131362187);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
