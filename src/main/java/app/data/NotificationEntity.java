/*
 * Stores one received notification linked to a conversation and message: its ids, the remote title
 * and body, an optional receive time and a NotificationStatus. The constructor rejects null for
 * every reference field except receivedOnUtc. Equality, hashing and text form cover all eight
 * fields.
 */
package app.data;


import java.util.Date;


import kotlin.jvm.internal.Intrinsics;

public final class NotificationEntity {
    public final String conversationId;
    /**
     * Primitive long, so it is never null and defaults to 0 only if the caller passes 0.
     */
    public final long messageId;
    public final String notificationId;
    /**
     * The only nullable field; it is included in equals and hashCode using null-safe handling.
     */
    public final Date receivedOnUtc;
    public final String remoteNotificationBody;
    public final String remoteNotificationTitle;
    /**
     * Primitive int compared with != and added to the hash as is.
     */
    public final int systemNotificationId;
    public final NotificationStatus status;

    /**
     * Throws on null for conversationId, notificationId, body, title or status, checked in that
     * order.
     */
    public NotificationEntity(String conversationId, long messageId, String notificationId, int systemNotificationId, String remoteNotificationBody, String remoteNotificationTitle, Date receivedOnUtc, NotificationStatus notificationStatus) {
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(notificationId, "notificationId");
        Intrinsics.checkNotNullParameter(remoteNotificationBody, "remoteNotificationBody");
        Intrinsics.checkNotNullParameter(remoteNotificationTitle, "remoteNotificationTitle");
        Intrinsics.checkNotNullParameter(notificationStatus, "status");
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.notificationId = notificationId;
        this.systemNotificationId = systemNotificationId;
        this.remoteNotificationBody = remoteNotificationBody;
        this.remoteNotificationTitle = remoteNotificationTitle;
        this.receivedOnUtc = receivedOnUtc;
        this.status = notificationStatus;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationEntity)) {
            return false;
        }
        NotificationEntity notificationEntity = (NotificationEntity) obj;
        // The primitive fields and the enum are compared with !=; the strings and the date use
        // null-safe equals.
        if (!Intrinsics.areEqual(this.conversationId, notificationEntity.conversationId) || this.messageId != notificationEntity.messageId || !Intrinsics.areEqual(this.notificationId, notificationEntity.notificationId) || this.systemNotificationId != notificationEntity.systemNotificationId || !Intrinsics.areEqual(this.remoteNotificationBody, notificationEntity.remoteNotificationBody) || !Intrinsics.areEqual(this.remoteNotificationTitle, notificationEntity.remoteNotificationTitle) || !Intrinsics.areEqual(this.receivedOnUtc, notificationEntity.receivedOnUtc) || this.status != notificationEntity.status) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hash = this.conversationId.hashCode() * 31;
        long messageId = this.messageId;
        // (int)(messageId ^ messageId >>> 32) equals Long.hashCode. For messageId 5 the high half
        // is 0, so it adds 5; systemNotificationId adds its raw value.
        hash = (((hash + (int) (messageId ^ messageId >>> 32)) * 31 + this.notificationId.hashCode()) * 31 + this.systemNotificationId) * 31;
        hash = (hash + this.remoteNotificationBody.hashCode()) * 31;
        hash = (hash + this.remoteNotificationTitle.hashCode()) * 31;
        hash = (hash + (this.receivedOnUtc == null ? 0 : this.receivedOnUtc.hashCode())) * 31;
        return this.status.hashCode() + hash;
    }

    public final String toString() {
        StringBuilder r = new StringBuilder("NotificationEntity(conversationId=");
        r.append(this.conversationId);
        r.append(", messageId=");
        r.append(this.messageId);
        r.append(", notificationId=");
        r.append(this.notificationId);
        r.append(", systemNotificationId=");
        r.append(this.systemNotificationId);
        r.append(", remoteNotificationBody=");
        r.append(this.remoteNotificationBody);
        r.append(", remoteNotificationTitle=");
        r.append(this.remoteNotificationTitle);
        r.append(", receivedOnUtc=");
        r.append(this.receivedOnUtc);
        r.append(", status=");
        r.append(this.status);
        r.append(")");
        return r.toString();
    }
}
