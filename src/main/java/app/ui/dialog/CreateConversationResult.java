package app.ui.dialog;

import android.os.Parcelable;

/**
 * What the create-conversation screen hands back to its caller (CreateConversationContract.parseResult):
 * ConversationCreated when a conversation was made, ReselectParticipants when the user went back
 * to change the participant selection.
 */
public abstract class CreateConversationResult implements Parcelable {
}
