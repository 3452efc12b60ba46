/*
 * Reads the user's ringtone choice from the "ringtones-prefs" preferences and turns it into
 * channel ids. getSelectedRingtone checks "celo_ringtone" first and maps indexes 1 to 8 to
 * NotificationSound values. If that key is absent it reads "system_ringtone" as JSON, and with
 * neither key it falls back to SIGNATURE. buildChannelId combines the user, a caller key and the
 * selected sound into one id, so each sound choice gets its own channel.
 */
package app.notifications2;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import app.ui.conversation.ConversationScreensKt;
import app.util3.JsonConfig;
import com.google.gson.Gson;
import contextholder.ContextHolder;
import timber.log.Timber;

import kotlin.NoWhenBranchMatchedException;

import nz.co.dravonia.app.infrastructure.models.LoggedInUser;

public final class SharedPrefsRingtoneManager implements CeloRingtoneManager {
    public final Context context;
    public MediaPlayer mediaPlayer;
    public final ContextHolder soundPoolManager;
    public final SharedPreferences prefs;

    public SharedPrefsRingtoneManager(Context context, ContextHolder contextHolder) {
        ConversationScreensKt.checkParameterNotNull(contextHolder, "soundPoolManager");
        this.context = context;
        this.soundPoolManager = contextHolder;
        // Mode 0 is MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("ringtones-prefs", 0);
    }

    // The channel id combines a hash of the user and the given key with the selected sound.
    @Override
    public final String buildChannelId(String str) {
        Ringtone selectedRingtone = getSelectedRingtone();
        // A stored system ringtone is never a ResourceRingtone, so this throws whenever
        // "system_ringtone" is the active choice.
        if (!(selectedRingtone instanceof ResourceRingtone)) {
            throw new NoWhenBranchMatchedException();
        }
        ResourceRingtone resourceRingtone = (ResourceRingtone) selectedRingtone;
        // For example, user id u and key k hash the string "u-k". A sound of 5 then gives
        // "celo_push_<that hash>_5".
        String userKeyHash = String.valueOf((LoggedInUser.INSTANCE.getUserId() + "-" + str).hashCode());
        Timber.d("channelId: " + userKeyHash);
        return "celo_push_" + userKeyHash + "_" + resourceRingtone.sound;
    }

    // A stored bundled ringtone index wins over a serialized system ringtone.
    public final Ringtone getSelectedRingtone() {
        SharedPreferences prefs = this.prefs;
        String string = prefs.getString("celo_ringtone", null);
        String string2 = prefs.getString("system_ringtone", null);
        Ringtone ringtone;
        if (string != null) {
            // A non-numeric stored value throws NumberFormatException here.
            int parseInt = Integer.parseInt(string);
            switch (parseInt) {
                case 1:
                    ringtone = NotificationSound.SIGNATURE;
                    break;
                case 2:
                    ringtone = NotificationSound.AURORA;
                    break;
                case 3:
                    ringtone = NotificationSound.ALERT;
                    break;
                case 4:
                    ringtone = NotificationSound.TEXT;
                    break;
                case 5:
                    ringtone = NotificationSound.TRI_TONE;
                    break;
                case 6:
                    ringtone = NotificationSound.GLASS;
                    break;
                case 7:
                    ringtone = NotificationSound.POPCORN;
                    break;
                case 8:
                    ringtone = NotificationSound.PING;
                    break;
                // Any index outside 1 to 8, such as 0 or 9, throws here.
                default:
                    throw new IllegalArgumentException("Uknown ringtone index: " + parseInt);
            }
        } else if (string2 != null) {
            Gson gson = JsonConfig.gson;
            Object obj = JsonConfig.gson.fromJson(string2, DefaultRingtone.class);
            // The result is typed as DefaultRingtone, which is not a ResourceRingtone, so callers
            // get no sound id from it.
            ringtone = (Ringtone) obj;
        } else {
            // With nothing stored, the result is SIGNATURE, the same as index 1.
            ringtone = NotificationSound.SIGNATURE;
        }
        return ringtone;
    }
}
