/*
 * Hosts a GroupInviteFragment for one conversation, passing it the conversation id extra under the
 * same key and closing at once when that extra is missing.
 */
package nz.co.dravonia.app.ui.messages.conversation.details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.actions.GroupInviteFragment;
import videocall.BaseActivity;
import videocall.VideoCallBaseActivity;

public final class GroupOrCaseChatInviteActivity extends VideoCallBaseActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only a fresh start adds the fragment; after recreation the fragment manager restores the one
    // already added.
    if (savedInstanceState == null) {
      String id = getIntent().getStringExtra("extra.conversation.id");
      if (id == null) {
        finish();
        return;
      }
      Bundle arguments = new Bundle();
      arguments.putString("extra.conversation.id", id);
      Fragment fragment = new GroupInviteFragment();
      fragment.setArguments(arguments);
      BaseActivity.changeFragment(this, fragment, false, false, 14);
    }
  }

  public static final ChatInviteIntentFactory chatInviteFactory = new ChatInviteIntentFactory();
}
