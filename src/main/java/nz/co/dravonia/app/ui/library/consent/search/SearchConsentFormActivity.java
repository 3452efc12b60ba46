/*
 * Shows ConsentTabsFragment. onCreate sets the layout and, only on a fresh start, adds the
 * fragment through BaseActivity.changeFragment with the intent extras as its arguments. After
 * recreation the restored fragment is left in place.
 */
package nz.co.dravonia.app.ui.library.consent.search;

import videocall.BaseActivity;

import android.os.Bundle;

import app.consent3.ConsentTabsFragment;

import app.conversation4.ActivityInjector;

public final class SearchConsentFormActivity extends ActivityInjector {
    public SearchConsentFormActivity() {
        super(15);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558466);

        if (savedInstanceState == null) {
            final var fragment = new ConsentTabsFragment();
            // Arguments must be set before changeFragment hands the fragment over.
            fragment.setArguments(BaseActivity.bundleFromIntent(getIntent()));
            BaseActivity.changeFragment(this, fragment, false, false, 14);
        }
    }
}
