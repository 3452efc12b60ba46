/*
 * Opens one conversation at a given message: it requires a conversation id and a message marker in
 * the intent and, on first creation, hands both to a ConversationFragment.
 */
package nz.co.dravonia.app.ui.messages.conversation.status;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.ui.messages.ConversationFragment;

import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;

import videocall.BaseActivity;
import videocall.VideoCallBaseActivity;

public final class MessageStatusActivity extends VideoCallBaseActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      String conversationId = getIntent().getStringExtra(conversationIdKey);
      String marker = getIntent().getStringExtra(messageMarkerKey);
      // A missing extra throws NullPointerException here, before any fragment is built; the marker
      // is checked first.
      Objects.requireNonNull(marker);
      Objects.requireNonNull(conversationId);
      Bundle arguments = new Bundle();
      arguments.putString(ConversationFragment.CONVERSATION_ID, conversationId);
      arguments.putString(ConversationFragment.MESSAGE_MARKER, marker);
      Fragment fragment = new ConversationFragment();
      fragment.setArguments(arguments);
      BaseActivity.changeFragment(this, fragment, false, false, 14);
    }
  }

  /**
   * Both keys come from extraKey, so callers must put the extras under these constants.
   */
  public static final String conversationIdKey = AppUtilsKt.extraKey(MessageStatusActivity.class, "conversationId");
  public static final String messageMarkerKey = AppUtilsKt.extraKey(MessageStatusActivity.class, "messageMarker");
}
