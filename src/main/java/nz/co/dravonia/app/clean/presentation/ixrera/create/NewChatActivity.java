/*
 * Builds the new-chat screen from four values read from the same intent: patient file details, a
 * media model stored under the photo key, patient data for that media, and forwarded message data.
 * All four are passed together into NewChatContent, whose composable becomes the activity content.
 * How the media model is read depends on the platform version.
 */
package nz.co.dravonia.app.clean.presentation.ixrera.create;

import app.ui.conversation.ConversationScreensKt;

import app.media2.MediaPatientDataExtractor;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import logging.AppLogger;

import nz.co.dravonia.app.infrastructure.models.MediaModel;
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails;
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;
import nz.co.dravonia.app.ui.messages.conversation.create.CreateConversationActivity;

import app.conversation4.ActivityInjector;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.consent5.ParcelableExtras;

import app.contacts4.NewChatContent;

public final class NewChatActivity extends ActivityInjector {
    public static final int DEFAULT_VALUE = 0;

    public NewChatActivity() {
        super(4);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs each creation with the activity's string form, so separate instances show up as
        // separate entries.
        AppLogger.logger.log("onCreate " + this);
        PatientFileDetails fromIntent = PatientFileDetails.Companion.getFromIntent(getIntent());
        Intent intent = getIntent();
        ConversationScreensKt.requireNotNullConcat(intent, "getIntent(...)");
        MediaModel mediaModel;
        int sdkInt = Build.VERSION.SDK_INT;
        String key = CreateConversationActivity.PHOTO_KEY;
        // Above API 33, that is 34 and up, a helper reads the parcelable; on 33 and below the
        // untyped getParcelableExtra is used and cast. In both cases mediaModel can be null when
        // nothing is stored under the photo key.
        if (sdkInt > 33) {
            mediaModel = (MediaModel) ParcelableExtras.getMediaModelExtra(intent, key);
        } else {
            mediaModel = (MediaModel) intent.getParcelableExtra(key);
        }
        NewMediaPatientData extract = MediaPatientDataExtractor.extract(getIntent());
        ForwardedMessageData.Companion companion = ForwardedMessageData.Companion;
        Intent intent2 = getIntent();
        ConversationScreensKt.requireNotNullConcat(intent2, "getIntent(...)");
        ForwardedMessageData fromIntent2 = companion.getFromIntent(intent2);
        // Each value is passed exactly as read, with this activity as the last argument.
        NewChatContent newChatContent = new NewChatContent(fromIntent, mediaModel, extract, fromIntent2, this);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1407608902, true, newChatContent.getContent()));
    }
}
