package notifications;

/**
 * The screen that owns a RingtoneAdapter and reacts when a ringtone row is tapped
 * (NotificationSoundActivity; the adapter's click handler reaches it through this reference).
 */
public interface RingtoneClickListener {
}
