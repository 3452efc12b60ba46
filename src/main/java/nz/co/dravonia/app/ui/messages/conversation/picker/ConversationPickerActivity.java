/*
 * Lets the user pick a conversation to receive some content: new media with patient data, a
 * forwarded message, or shared media or a patient file. onCreate takes the first kind present and
 * passes it to a ConversationPickerFragment, while sendToNewChat passes every kind it finds to the
 * new-chat screen instead. The two lazy fields are shared by both paths and read their content
 * only on first access. The picker closes either when the new-chat result names a conversation or
 * when a NoOpEvent reaches onMessageEvent.
 */
package nz.co.dravonia.app.ui.messages.conversation.picker;


import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import app.events.ConversationPickedEvent;

import app.conversations.events.NoOpEvent;

import app.auth2.MessageListener;


import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.MediaModel;
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails;
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;


import org.greenrobot.eventbus.ThreadMode;

import app.conversation4.ActivityInjector;

import app.ui.conversationpicker.ForwardedMessageFromIntent;
import app.ui.conversationpicker.ConversationPickerFragment;

import app.contacts4.NewChatResultContract;

import videocall.BaseActivity;

public final class ConversationPickerActivity extends ActivityInjector {

  public MessageListener viewModel12;

  // Null when the intent carries no new media patient data.
  public final kotlin.Lazy newMediaPatientData =
      kotlin.LazyKt.lazy(() -> getIntent().getParcelableExtra("extras.NewMediaPatientData"));

  /**
   * Computed once, on the first getValue, by a ForwardedMessageFromIntent built around this
   * activity; onCreate treats a null value as having no forwarded message.
   */
  public final kotlin.Lazy forwardedMessageData =
      kotlin.LazyKt.lazy(new ForwardedMessageFromIntent(this));

  /**
   * Registered in the constructor because result launchers must be registered before the activity
   * is started; in this class it is launched only from sendToNewChat.
   */
  public final ActivityResultLauncher resultLauncher;

  public ConversationPickerActivity() {
    super(20);
    resultLauncher = registerForActivityResult(new NewChatResultContract(), result -> {
        // The contract's output is cast to String and read as a conversation id; a null or empty
        // id leaves the picker open.
        String endedId = (String) result;
        // An empty result means no conversation was selected. The event is posted before
        // finishing, so listeners get it while this activity still exists.
        if (endedId != null && !endedId.isEmpty()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ConversationPickedEvent());
            finish();
        }
    });
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState == null) {

      Intent intent = getIntent();

      // Check in order of priority: the new media patient data,
      // then the message that is being forwarded, then the shared content
      Fragment fragment = null;
      // This getValue triggers the first read of the extra; the cast below relies on the extra
      // being a NewMediaPatientData.
      if (newMediaPatientData.getValue() != null) {
        NewMediaPatientData patientData = (NewMediaPatientData) newMediaPatientData.getValue();
        Bundle arguments = new Bundle();
        arguments.putParcelable("extras.NewMediaPatientData", patientData);
        fragment = new ConversationPickerFragment();
        fragment.setArguments(arguments);
      } else if (forwardedMessageData.getValue() != null) {
        setTitle(getResources().getString(R.string.conversation_forward_title));
        ForwardedMessageData messageData = (ForwardedMessageData) forwardedMessageData.getValue();
        Bundle arguments = new Bundle();
        ForwardedMessageData.Companion.putInBundle(arguments, messageData);
        fragment = new ConversationPickerFragment();
        fragment.setArguments(arguments);
      } else {
        // Shared content is read straight from the intent; any other Parcelable type, or none,
        // matches neither branch below.
        Parcelable sharingContent = intent.getParcelableExtra(sharingContentKey);
        if (sharingContent instanceof MediaModel) {
          Bundle arguments = new Bundle();
          MediaModel.Companion.putInBundle(arguments, (MediaModel) sharingContent);
          fragment = new ConversationPickerFragment();
          fragment.setArguments(arguments);
        } else if (sharingContent instanceof PatientFileDetails) {
          Bundle arguments = new Bundle();
          PatientFileDetails.Companion.putInBundle(arguments, (PatientFileDetails) sharingContent);
          fragment = new ConversationPickerFragment();
          fragment.setArguments(arguments);
        }
      }

      // When none of the four kinds is present, no fragment is added.
      if (fragment != null) {
        BaseActivity.changeFragment(this, fragment, false, false, 14);
      }
    }
  }

  /**
   * Opens the new-chat screen with the same content this picker was opened for; a chat created
   * there comes back through resultLauncher and closes the picker.
   */
  public final void sendToNewChat() {
    Parcelable sharingContent = getIntent().getParcelableExtra(sharingContentKey);
    // Unlike onCreate, all content goes out at once: the shared content fills whichever of the
    // first two slots matches its type and the other stays null, so a shared MediaModel fills the
    // second argument and leaves the first null.
    resultLauncher.launch(new app.contacts4.NewChatInputData(
        sharingContent instanceof PatientFileDetails ? (PatientFileDetails) sharingContent : null,
        sharingContent instanceof MediaModel ? (MediaModel) sharingContent : null,
        (NewMediaPatientData) newMediaPatientData.getValue(),
        (ForwardedMessageData) forwardedMessageData.getValue()));
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // An OK result for request 1003 skips the base class and is turned into a NoOpEvent on the
    // default bus, the event type onMessageEvent subscribes to.
    if (requestCode == 1003
        && resultCode == RESULT_OK) {
      org.greenrobot.eventbus.EventBus.getDefault().post(new NoOpEvent());
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * ThreadMode.MAIN delivers the event on the main thread, so closeActivity can touch the UI even
   * when the event is posted from another thread.
   */
  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public final void onMessageEvent(NoOpEvent event) {
    closeActivity();
  }

  public static final String EXTRA_CONVERSATION_ID;
  public static final String resultConversationIdKey;
  public static final String sharingContentKey;

  static {
    // The two intent keys are derived from this class and a name by extraKey, so callers must use
    // these constants rather than the bare names; the result key is a fixed literal.
    EXTRA_CONVERSATION_ID = AppUtilsKt.extraKey(ConversationPickerActivity.class, "conversationId");
    sharingContentKey = AppUtilsKt.extraKey(ConversationPickerActivity.class, "sharing-content");
    resultConversationIdKey = "extra.result.conversation.id";
  }
}
