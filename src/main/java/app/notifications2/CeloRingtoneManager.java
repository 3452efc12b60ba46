package app.notifications2;

/**
 * The notification sound the user picked, kept on the device (SharedPrefsRingtoneManager).
 */
public interface CeloRingtoneManager {
    /**
     * The id of the notification channel for the given channel key: it names the signed-in user
     * and the selected sound, so picking another sound gives a new channel.
     */
    String buildChannelId(String channelKey);
}
