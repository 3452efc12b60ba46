/*
 * Static helpers that wrap Android calls available only on newer API levels, covering text layout
 * and class-typed reads of Intent and Bundle extras. Each reader passes the expected class to
 * getParcelable, getParcelableExtra, getParcelableArrayListExtra or getSerializableExtra. These
 * return null when the key is missing. The patient edit contracts call the result readers only
 * above API 33, after their own version check.
 */
package app.patient;

import app.videocall.support.VideoCallServiceAction;

import app.media2.MediaSource;

import app.notifications2.NotificationBroadcastData;

import app.connections2.SelectLocalContactsOutput;

import app.invite.NavigationDestination;

import app.gallery.GalleryData;

import call.model.JoinVideoCallDto;

import android.content.Intent;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.os.Messenger;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import nz.co.dravonia.app.infrastructure.models.ConsentForm;
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.MediaDetailsModel;
import nz.co.dravonia.app.infrastructure.models.MediaPagerItem;
import nz.co.dravonia.app.infrastructure.models.PatientData;
import nz.co.dravonia.app.infrastructure.models.UserInfo;

public abstract class IntentExtras {
    /**
     * LineBreakConfig and its Builder exist only from API 33.
     */
    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics isBoringText(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Uses the API 33 overload with useFallbackLineSpacing set to true and no reusable
        // metrics. It returns new Metrics when the text fits on one line, otherwise null.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence charSequence, TextPaint textPaint, int i, Layout.Alignment alignment, float f, float f2, BoringLayout.Metrics metrics, boolean z, TextUtils.TruncateAt truncateAt, int i2, boolean z2) {
        // Forwards every argument unchanged to the constructor that takes an ellipsis width and
        // the fallback line spacing flag as its last two parameters.
        return new BoringLayout(charSequence, textPaint, i, alignment, f, f2, metrics, z, truncateAt, i2, z2);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        // StaticLayout.Builder.setLineBreakConfig is available from API 33.
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static Object readSelectedPatientData(Bundle bundle) {
        return bundle.getParcelable("extra.selectedPatientData", PatientData.class);
    }

    public static Object readUserInfo(Bundle bundle) {
        return bundle.getParcelable("UserInfo", UserInfo.class);
    }

    public static Object readInviteType(Bundle bundle) {
        return bundle.getParcelable("InviteType", NavigationDestination.class);
    }

    public static Object readExtraResult(Bundle bundle) {
        // This key is also read by readConversationResult and readMediaDetailsResult, and only the
        // requested class differs. The caller must know which screen filled the bundle.
        return bundle.getParcelable("extra.result", SelectLocalContactsOutput.class);
    }

    public static Serializable readCommandExtra(Intent intent) {
        return intent.getSerializableExtra("extra.command", VideoCallServiceAction.class);
    }

    public static Object readCallDto(Intent intent) {
        return intent.getParcelableExtra("extra.call.dto", JoinVideoCallDto.class);
    }

    public static Object readClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object readEditPatientDetailsInput(Bundle bundle) {
        // This key is shared with readEditMediaPatientDetailsInput, and the class argument decides
        // which input type is accepted.
        return bundle.getParcelable("extra.conversation.patient.details", EditConversationPatientDetailsInputData.class);
    }

    public static Object readConsentForm(Bundle bundle, String s) {
        // Unlike the other readers, the extra key comes from the caller.
        return bundle.getParcelable(s, ConsentForm.class);
    }

    public static ArrayList readMediaList(Intent intent) {
        // Returns the typed list stored under "extra.media.list", or null if that extra is absent.
        return intent.getParcelableArrayListExtra("extra.media.list", MediaPagerItem.class);
    }

    public static Serializable readMediaMode(Intent intent) {
        return intent.getSerializableExtra("extra.media.mode", MediaSource.class);
    }

    public static Object readCallDtoFromIntent(Intent intent) {
        // Reads the same key and type as readCallDto.
        return intent.getParcelableExtra("extra.call.dto", JoinVideoCallDto.class);
    }

    public static Object readEditMediaPatientDetailsInput(Bundle bundle) {
        return bundle.getParcelable("extra.conversation.patient.details", EditMediaPatientDetailsInputData.class);
    }

    public static Object readGalleryData(Intent intent) {
        return intent.getParcelableExtra("extra-gallery-data", GalleryData.class);
    }

    public static Object readConversationResult(Bundle bundle) {
        return bundle.getParcelable("extra.result", Conversation.class);
    }

    public static Object readBroadcastData(Intent intent) {
        return intent.getParcelableExtra("extra.broadcast.data", NotificationBroadcastData.class);
    }

    public static Object readMediaDetailsResult(Bundle bundle) {
        return bundle.getParcelable("extra.result", MediaDetailsModel.class);
    }
}
