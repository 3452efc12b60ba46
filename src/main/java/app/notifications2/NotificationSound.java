/*
 * Defines the fixed set of selectable notification sounds. Each constant passes a raw sound
 * resource, an index and a display name to ResourceRingtone.
 */
package app.notifications2;

import nz.co.dravonia.app.R;

public final class NotificationSound extends ResourceRingtone {

    /**
     * Indexes 1 to 8 are each used exactly once across the eight constants, in a different order
     * from the declarations.
     */
    public static final NotificationSound ALERT = new NotificationSound(R.raw.alert, 3, "Alert");

    public static final NotificationSound AURORA = new NotificationSound(R.raw.aurora, 2, "Aurora");

    /**
     * Uses a numeric resource id literal instead of an R.raw field.
     */
    public static final NotificationSound SIGNATURE = new NotificationSound(2131951632, 1, "Signature");

    public static final NotificationSound GLASS = new NotificationSound(R.raw.glass, 6, "Glass");

    public static final NotificationSound PING = new NotificationSound(R.raw.ping, 8, "Ping");

    public static final NotificationSound POPCORN = new NotificationSound(R.raw.popcorn, 7, "Popcorn");

    public static final NotificationSound TEXT = new NotificationSound(R.raw.text, 4, "Text");

    public static final NotificationSound TRI_TONE = new NotificationSound(R.raw.tri_tone, 5, "Tri-tone");

    public NotificationSound(int resourceId, int index, String name) {
        super(resourceId, index, name);
    }
}
