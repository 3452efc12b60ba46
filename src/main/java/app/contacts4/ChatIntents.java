/*
 * Builds the Intent that opens NewChatActivity, attaching each optional chat input only when it is
 * non-null. The started screen therefore finds an extra exactly for the inputs the caller
 * supplied. NewChatResultContract.createIntent unpacks a NewChatInputData into this method.
 */
package app.contacts4;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import nz.co.dravonia.app.clean.presentation.ixrera.create.NewChatActivity;
import nz.co.dravonia.app.infrastructure.models.MediaModel;
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails;
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;
import nz.co.dravonia.app.ui.messages.conversation.create.CreateConversationActivity;

public abstract class ChatIntents {
    public static Intent newIntent(ComponentActivity componentActivity, PatientFileDetails patientFileDetails, MediaModel media, NewMediaPatientData newMediaPatientData, ForwardedMessageData forwardMessage) {
        // The context is required; a null one fails here before any Intent is built.
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        Intent intent = new Intent(componentActivity, NewChatActivity.class);
        if (patientFileDetails != null) {
            PatientFileDetails.Companion.putInIntent(intent, patientFileDetails);
        }
        if (media != null) {
            intent.putExtra(CreateConversationActivity.PHOTO_KEY, media);
        }
        if (newMediaPatientData != null) {
            NewMediaPatientData.Companion.getClass();
            // Stored under a literal key rather than a shared constant, so whoever reads it must
            // use the same string.
            intent.putExtra("extras.NewMediaPatientData", newMediaPatientData);
        }
        if (forwardMessage != null) {
            ForwardedMessageData.Companion.putInIntent(intent, forwardMessage);
        }
        return intent;
    }
}
