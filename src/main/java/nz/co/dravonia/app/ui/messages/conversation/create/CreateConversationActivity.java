/*
 * Screen for starting a conversation. It adds a CreateConversationFragment on first creation, with
 * the intent's extras as its arguments, and installs a toolbar from a data-bound layout as the
 * action bar with the up button shown. The title is set from a string resource on every resume.
 */
package nz.co.dravonia.app.ui.messages.conversation.create;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ui.dialog.ConversationView;
import app.ui.dialog.CreateConversationFragment;

import app.ui.binding.ToolbarBinding;

import app.conversation4.ActivityInjector;

import app.auth2.MessageListener;

import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;

import videocall.BaseActivity;

public final class CreateConversationActivity extends ActivityInjector implements ConversationView {
    public static final String CONVERSATION_TYPE_KEY;
    public static final String PHOTO_KEY;
    public ToolbarBinding binding;
    public MessageListener presenter;

    static {
        // All keys are built on this activity's name; only the photo and conversation-type keys are kept.
        PHOTO_KEY = AppUtilsKt.extraKey(CreateConversationActivity.class, "photo");
        CONVERSATION_TYPE_KEY = AppUtilsKt.extraKey(CreateConversationActivity.class, "conversation-type");
    }

    /**
     * Passes 18 to the ActivityInjector constructor.
     */
    public CreateConversationActivity() {
        super(18);
    }

    @Override
    public final int getLayoutResId() {
        // This is the same layout resource that onCreate inflates through DataBindingUtil.
        return 2131558451;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the restored fragment is kept rather than duplicated.
        if (savedInstanceState == null) {
            Bundle bundle = BaseActivity.bundleFromIntent(getIntent());
            Fragment f = new CreateConversationFragment();
            f.setArguments(bundle);
            BaseActivity.changeFragment(this, f, false, false, 14);
        }
        LayoutInflater layoutInflater = getLayoutInflater();
        ToolbarBinding binding2 = DataBindingUtil.inflate(layoutInflater, 2131558451, null, false, null);
        this.binding = binding2;
        setContentView(this.binding.getRoot());
        // The toolbar must be the support action bar before getSupportActionBar can return it and
        // show the up arrow.
        setSupportActionBar(this.binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set in onResume rather than once in onCreate, so the title is applied again each time
        // the screen returns to the foreground.
        setTitle(2132018935);
    }
}
