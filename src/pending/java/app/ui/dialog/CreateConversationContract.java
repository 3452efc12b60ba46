/*
 * An activity result contract that links a caller with CreateConversationActivity. createIntent
 * turns CreateConversationInputData into extras: it adds participants, new-media data and
 * forwarded-message data only when they are present, and always adds media, type and patient file
 * details. parseResult maps the returned code. RESULT_OK becomes ConversationCreated with the
 * "extra.result" string, RESULT_CANCELED becomes ReselectParticipants with the list under the same
 * key, and any other code becomes null.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.infrastructure.models.PatientFileDetails;
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;
import nz.co.dravonia.app.ui.messages.conversation.create.CreateConversationActivity;

public final class CreateConversationContract extends ActivityResultContract<CreateConversationInputData, CreateConversationResult> {

    @Override
    public Intent createIntent(Context context, CreateConversationInputData input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");

        Intent intent = new Intent(context, CreateConversationActivity.class);
        List participants = input.participants;
        if (participants != null) {
            // Copying into a new ArrayList is needed because putParcelableArrayListExtra accepts
            // only an ArrayList.
            intent.putParcelableArrayListExtra("extra.participants", new ArrayList(participants));
        }
        NewMediaPatientData newMediaPatientData = input.newMediaPatientData;
        if (newMediaPatientData != null) {
            intent.putExtra("extras.NewMediaPatientData", newMediaPatientData);
        }
        // Media is put even when it is null, unlike the conditional extras above.
        intent.putExtra(CreateConversationActivity.PHOTO_KEY, input.media);
        intent.putExtra(CreateConversationActivity.CONVERSATION_TYPE_KEY, input.type);
        // putInIntent is called even when patientFileDetails is null.
        PatientFileDetails.Companion.putInIntent(intent, input.patientFileDetails);
        ForwardedMessageData forwardedMessageData = input.forwardedMessageData;
        if (forwardedMessageData != null) {
            ForwardedMessageData.Companion.putInIntent(intent, forwardedMessageData);
        }
        // Together, CLEAR_TOP and SINGLE_TOP make an existing CreateConversationActivity in the
        // task drop the activities above it and receive this intent through onNewIntent instead of
        // being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    public CreateConversationResult parseResult(int resultCode, Intent intent) {
        CreateConversationResult createConversationResult = null;

        // Codes other than OK and CANCELED, such as custom result codes, match neither branch, so
        // the method returns null.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (resultCode == Activity.RESULT_OK) {
                String extraString;
                Bundle bundle;
                String str = "";
                if (intent != null) {
                    bundle = intent.getExtras();
                } else {
                    bundle = null;
                }
                // A missing intent, missing extras or missing key leaves str as "", so OK still
                // yields a ConversationCreated, with an empty id.
                if (!(bundle == null || (extraString = bundle.getString("extra.result")) == null)) {
                    str = extraString;
                }
                createConversationResult = new ConversationCreated(str);
            }
        } else {
            List parcelableArrayList;
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // Above API 33 the list comes from a separate call given the extras; at 33 and
                    // below it is read directly from "extra.result".
                    if (Build.VERSION.SDK_INT > 33) {
                        parcelableArrayList = androidx.activity.l_2.o(extras);
                    } else {
                        parcelableArrayList = extras.getParcelableArrayList("extra.result");
                    }
                    // Every missing piece falls back to EmptyList, so ReselectParticipants is
                    // never built with null here.
                    if (parcelableArrayList == null) {
                        parcelableArrayList = EmptyList.INSTANCE;
                    }
                } else {
                    parcelableArrayList = EmptyList.INSTANCE;
                }
            } else {
                parcelableArrayList = EmptyList.INSTANCE;
            }
            // A cancellation with no data therefore still yields a ReselectParticipants, with an
            // empty list.
            createConversationResult = new ReselectParticipants(parcelableArrayList);
        }
        return createConversationResult;
    }
}
