/*
 * Handles clicks for several privacy-screen views with one class, where the action field picks the
 * navigation target. Each branch asks the fragment's NavController for its current destination. It
 * navigates with an empty Bundle only when that destination matches one fixed id, so clicks
 * arriving while another destination is current do nothing.
 */
package privacy;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;


import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import nz.co.dravonia.app.ui.profile.settings.privacy.PrivacyFragment;

public final class PrivacyNavClickListener implements View.OnClickListener {
    // Selects which navigation action this listener triggers
    public final int action;
    /**
     * Fragment whose NavController performs the navigation.
     */
    public final PrivacyFragment fragment;

    public PrivacyNavClickListener(PrivacyFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Actions 0 and 1 each map to their own navigation action id; every other value takes the
        // default branch's id.
        switch (this.action) {
            case 0:
                int i = PrivacyFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Bundle bundle = new Bundle();
                NavDestination currentDestination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                // A null current destination or any other id skips navigation, so the action is
                // only resolved from the expected screen.
                if (currentDestination != null && currentDestination.getId() == 2131363198) {
                    NavHostFragment.findNavController(this.fragment).navigate(2131361885, bundle);
                    return;
                }
                return;
            case 1:
                int i2 = PrivacyFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Bundle bundle2 = new Bundle();
                NavDestination currentDestination2 = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (currentDestination2 != null && currentDestination2.getId() == 2131363198) {
                    // Same guard as case 0, differing only in the action id passed to navigate.
                    NavHostFragment.findNavController(this.fragment).navigate(2131361884, bundle2);
                    return;
                }
                return;
            default:
                int i3 = PrivacyFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Bundle bundle3 = new Bundle();
                NavDestination currentDestination3 = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                // Any action other than 0 or 1 lands here, including negative values.
                if (currentDestination3 != null && currentDestination3.getId() == 2131363198) {
                    NavHostFragment.findNavController(this.fragment).navigate(2131361883, bundle3);
                    return;
                }
                return;
        }
    }
}
