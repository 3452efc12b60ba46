/*
 * Creates notification channels and supplies the color and sound for individual notifications.
 * createFcmChannel and createBasicChannel act only on API 26+ and only when the channel id is not
 * yet registered. The FCM channel takes its sound from the ringtone manager's current selection.
 * playSoundForType sets sound directly on a builder, for older devices or for replies.
 * getNotificationColor picks a color resource by device model. Every method that reads the
 * ringtone manager casts it to SharedPrefsRingtoneManager.
 */
package app.notifications2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import app.ui.conversation.ConversationScreensKt;
import androidx.core.content.ContextCompat;
import logging.AppLogger;
import androidx.core.app.NotificationCompat;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import preferences.DeviceSettingsProvider;
import work.NotificationHelper;

public final class CeloNotificationManager implements NotificationHelper, app.storage.NotificationChannels {
    public final NotificationManager notificationManager;
    public final Context context;
    public final CeloRingtoneManager ringtoneManager;

    // Default-argument bridge: while bit 4 of the mask is set, the channel gets high importance.
    public static void createFcmChannel$default(CeloNotificationManager celoNotificationManager, String str, String str2, int i) {
        // The last argument is always false, so channels made here are never silent. For example,
        // mask 4 gives importance 4 (high) and mask 0 gives importance 3 (default).
        celoNotificationManager.createFcmChannel(str, str2, (i & 4) != 0, false);
    }

    public CeloNotificationManager(NotificationManager notificationManager, Context context, DeviceSettingsProvider deviceSettingsProvider, CeloRingtoneManager celoRingtoneManager) {
        ConversationScreensKt.checkParameterNotNull(notificationManager, "notificationManager");
        ConversationScreensKt.checkParameterNotNull(deviceSettingsProvider, "deviceSettingsProvider");
        ConversationScreensKt.checkParameterNotNull(celoRingtoneManager, "celoRingtoneManager");
        this.notificationManager = notificationManager;
        this.context = context;
        this.ringtoneManager = celoRingtoneManager;
    }

    /**
     * z picks importance 4 (high) or 3 (default), and z2 makes the channel silent. Otherwise the
     * channel plays the selected ringtone when it is a bundled ResourceRingtone, and keeps the
     * platform default sound for any other selection.
     */
    public final void createFcmChannel(String str, String str2, boolean z, boolean z2) {
        ConversationScreensKt.checkParameterNotNull(str, "channelId");
        AppLogger.instance.debug("createFCMNotificationChannel channelId = " + str + ", isSilent = " + z2);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = this.notificationManager;
            // An existing channel is left as it is. Android does not let an app change a channel's
            // sound after creation, so a new sound needs a new channel id.
            if (notificationManager.getNotificationChannel(str) == null) {
                NotificationChannel notificationChannelBuildChannel = new NotificationChannel(str, str2, z ? 4 : 3);
                if (z2) {
                    notificationChannelBuildChannel.setSound(null, null);
                } else {
                    Ringtone selectedRingtone = ((SharedPrefsRingtoneManager) this.ringtoneManager).getSelectedRingtone();
                    if (selectedRingtone instanceof ResourceRingtone) {
                        ResourceRingtone resourceRingtone = (ResourceRingtone) selectedRingtone;
                        Context context = this.context;
                        ConversationScreensKt.checkParameterNotNull(context, "context");
                        notificationChannelBuildChannel.setSound(Uri.parse(new StringBuilder("android.resource://").append(context.getPackageName()).append("/").append(resourceRingtone.sound).toString()), new AudioAttributes.Builder().setUsage(6).setContentType(4).setLegacyStreamType(5).build());
                    }
                }
                notificationManager.createNotificationChannel(notificationChannelBuildChannel);
            }
        }
    }

    /**
     * The channel's user-visible name is the id itself.
     */
    public final void createBasicChannel(String str) {
        ConversationScreensKt.checkParameterNotNull(str, "channelId");
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = this.notificationManager;
            if (notificationManager.getNotificationChannel(str) == null) {
                // Created with the platform's default importance; nothing else is set.
                NotificationChannel notificationChannelBuildBasicChannel = new NotificationChannel(str, str, NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannelBuildBasicChannel);
            }
        }
    }

    // One specific Huawei model gets a different notification color.
    public final int getNotificationColor() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        Context context = this.context;
        boolean isHuaweiLyo;
        try {
            // Both checks are exact, case-insensitive matches. A null manufacturer or model fails
            // the match, and any exception falls back to the default color.
            boolean isHuawei = manufacturer != null && manufacturer.equalsIgnoreCase("HUAWEI");
            boolean isLyoModel = model != null && model.equalsIgnoreCase("HUAWEI LYO-L02");
            isHuaweiLyo = isHuawei && isLyoModel;
        } catch (Exception e) {
            isHuaweiLyo = false;
        }
        if (isHuaweiLyo) {
            return ContextCompat.getColor(context, 2131100651);
        }
        return ContextCompat.getColor(context, 2131099739);
    }

    /**
     * Switches on the type's ordinal, so the declaration order of NotificationType matters.
     * MESSAGE (0) sets the selected bundled ringtone only below API 26, where no channel carries
     * the sound. On API 26+ the channel from createFcmChannel supplies it. REPLY (1) always sets
     * one fixed sound resource.
     */
    public final void playSoundForType(NotificationCompat.Builder notificationBuilder, NotificationType notificationType) {
        ConversationScreensKt.checkParameterNotNull(notificationType, "type");
        SharedPrefsRingtoneManager sharedPrefsRingtoneManager = (SharedPrefsRingtoneManager) this.ringtoneManager;
        int iOrdinal = notificationType.ordinal();
        // The context comes from the ringtone manager, not from this.context.
        Context context = sharedPrefsRingtoneManager.context;
        switch (iOrdinal) {
            case 0: {
                if (Build.VERSION.SDK_INT >= 26) {
                    break;
                }
                Ringtone selectedRingtone = sharedPrefsRingtoneManager.getSelectedRingtone();
                if (selectedRingtone instanceof ResourceRingtone) {
                    AppUtils.setNotificationSound(notificationBuilder, context, ((ResourceRingtone) selectedRingtone).sound);
                }
                break;
            }
            case 1:
                AppUtils.setNotificationSound(notificationBuilder, context, 2131951631);
                break;
            default:
                break;
        }
    }
}
