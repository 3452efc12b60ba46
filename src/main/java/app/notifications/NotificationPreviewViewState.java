/*
 * An immutable snapshot of the notification preview settings screen: a ringtone name and five
 * flags. It has data-class style copy, equality, hash and string forms. copy$default builds a
 * changed copy but carries showEnablePreviewNotification over unchanged, so no copy can alter it.
 * The view model replaces its whole state with such copies instead of changing fields.
 */
package app.notifications;

import kotlin.jvm.internal.Intrinsics;
import app.consent.state.ViewState;

public final class NotificationPreviewViewState extends ViewState {
    /**
     * Never null, since both constructors check it; the default is "".
     */
    public final String currentRingtoneName;
    public final boolean isMentionNotificationEnabled;
    public final boolean isNotificationPreviewEnabled;
    public final boolean isPopupNotificationsEnabled;
    public final boolean isWorkspaceNotificationEnabled;
    public final boolean showEnablePreviewNotification;

    /**
     * The default state, used at view-model start and as the fallback in access$currentState.
     */
    public NotificationPreviewViewState() {
        this("", false, false, false, false, false);
    }

    /**
     * Each mask bit set means keep the source's value: 1 is the ringtone name, 2 workspace, 4
     * mention, 8 preview, 16 popup. For mask 47 (32+8+4+2+1), bit 16 is clear, so only popup comes
     * from the argument. Bit 32 maps to no field here.
     */
    public static NotificationPreviewViewState copy$default(NotificationPreviewViewState notificationPreviewViewState, String currentRingtoneName, boolean isWorkspaceNotificationEnabled, boolean isMentionNotificationEnabled, boolean isNotificationPreviewEnabled, boolean isPopupNotificationsEnabled, int mask) {
        String ringtoneName = (mask & 1) != 0 ? notificationPreviewViewState.currentRingtoneName : currentRingtoneName;
        boolean workspaceEnabled = (mask & 2) != 0 ? notificationPreviewViewState.isWorkspaceNotificationEnabled : isWorkspaceNotificationEnabled;
        boolean mentionEnabled = (mask & 4) != 0 ? notificationPreviewViewState.isMentionNotificationEnabled : isMentionNotificationEnabled;
        boolean previewEnabled = (mask & 8) != 0 ? notificationPreviewViewState.isNotificationPreviewEnabled : isNotificationPreviewEnabled;
        boolean popupEnabled = (mask & 16) != 0 ? notificationPreviewViewState.isPopupNotificationsEnabled : isPopupNotificationsEnabled;
        // Throws NullPointerException if the source state is null.
        notificationPreviewViewState.getClass();
        // The check runs on the resolved name, so a null argument fails only when bit 1 is clear.
        Intrinsics.checkNotNullParameter(ringtoneName, "currentRingtoneName");
        return new NotificationPreviewViewState(ringtoneName, workspaceEnabled, mentionEnabled, previewEnabled, popupEnabled, notificationPreviewViewState.showEnablePreviewNotification);
    }

    public final int hashCode() {
        // Uses Boolean's hash values (1231 for true, 1237 for false) in a 31-multiplier chain over
        // the same six fields equals compares, so equal states hash alike.
        return (this.showEnablePreviewNotification ? 1231 : 1237) + (((this.isPopupNotificationsEnabled ? 1231 : 1237) + (((this.isNotificationPreviewEnabled ? 1231 : 1237) + (((this.isMentionNotificationEnabled ? 1231 : 1237) + (((this.isWorkspaceNotificationEnabled ? 1231 : 1237) + (this.currentRingtoneName.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotificationPreviewViewState(currentRingtoneName=");
        sb.append(this.currentRingtoneName);
        sb.append(", isWorkspaceNotificationEnabled=");
        sb.append(this.isWorkspaceNotificationEnabled);
        sb.append(", isMentionNotificationEnabled=");
        sb.append(this.isMentionNotificationEnabled);
        sb.append(", isNotificationPreviewEnabled=");
        sb.append(this.isNotificationPreviewEnabled);
        sb.append(", isPopupNotificationsEnabled=");
        sb.append(this.isPopupNotificationsEnabled);
        sb.append(", showEnablePreviewNotification=");
        return sb.append(this.showEnablePreviewNotification).append(")").toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationPreviewViewState)) {
            return false;
        }
        NotificationPreviewViewState notificationPreviewViewState = (NotificationPreviewViewState) obj;
        // Fields are compared in declaration order; areEqual is null-safe, though the name is
        // never null here.
        return Intrinsics.areEqual(this.currentRingtoneName, notificationPreviewViewState.currentRingtoneName) && this.isWorkspaceNotificationEnabled == notificationPreviewViewState.isWorkspaceNotificationEnabled && this.isMentionNotificationEnabled == notificationPreviewViewState.isMentionNotificationEnabled && this.isNotificationPreviewEnabled == notificationPreviewViewState.isNotificationPreviewEnabled && this.isPopupNotificationsEnabled == notificationPreviewViewState.isPopupNotificationsEnabled && this.showEnablePreviewNotification == notificationPreviewViewState.showEnablePreviewNotification;
    }

    public NotificationPreviewViewState(String currentRingtoneName, boolean isWorkspaceNotificationEnabled, boolean isMentionNotificationEnabled, boolean isNotificationPreviewEnabled, boolean isPopupNotificationsEnabled, boolean showEnablePreviewNotification) {
        Intrinsics.checkNotNullParameter(currentRingtoneName, "currentRingtoneName");
        this.currentRingtoneName = currentRingtoneName;
        this.isWorkspaceNotificationEnabled = isWorkspaceNotificationEnabled;
        this.isMentionNotificationEnabled = isMentionNotificationEnabled;
        this.isNotificationPreviewEnabled = isNotificationPreviewEnabled;
        this.isPopupNotificationsEnabled = isPopupNotificationsEnabled;
        this.showEnablePreviewNotification = showEnablePreviewNotification;
    }
}
