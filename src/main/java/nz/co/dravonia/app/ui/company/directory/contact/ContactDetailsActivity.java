/*
 * Activity that hosts a ContactConversationFragment and passes it a bundle built from the launch
 * intent as its arguments.
 */
package nz.co.dravonia.app.ui.company.directory.contact;

import videocall.BaseActivity;

import app.contactdetails.ContactConversationFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.conversation4.ActivityInjector;

import nz.co.dravonia.app.R;

public final class ContactDetailsActivity extends ActivityInjector {
    public static final int DEFAULT_VALUE = 0;

    public ContactDetailsActivity() {
        super(10);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.contact_conversation_activity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On recreation the fragment manager restores the earlier fragment, so adding another one
        // here would stack a duplicate.
        if (bundle == null) {
            Fragment contactConversationFragment = new ContactConversationFragment();
            contactConversationFragment.setArguments(BaseActivity.bundleFromIntent(getIntent()));
            BaseActivity.changeFragment$default(this, contactConversationFragment, false, false, 14);
        }
    }
}
