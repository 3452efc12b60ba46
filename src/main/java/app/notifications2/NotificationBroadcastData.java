/*
 * Parcelable value holding a conversation id, a user id and a system notification id, so the three
 * can travel inside an Intent or Bundle. Equality, hashCode and toString all cover all three
 * fields. The parcel order is conversationId, then userId, then systemNotificationId, and
 * writeToParcel and CREATOR must keep that same order.
 */
package app.notifications2;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.conversation.ConversationScreensKt;

public final class NotificationBroadcastData implements Parcelable {
    public static final Creator<NotificationBroadcastData> CREATOR = new Creator<NotificationBroadcastData>() {
        @Override
        public NotificationBroadcastData createFromParcel(Parcel parcel) {
            // Reads in the same order that writeToParcel writes; swapping the two readString calls
            // would silently exchange conversationId and userId.
            return new NotificationBroadcastData(parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public NotificationBroadcastData[] newArray(int size) {
            return new NotificationBroadcastData[size];
        }
    };

    public final String conversationId;
    public final String userId;
    public final int systemNotificationId;

    public NotificationBroadcastData(String conversationId, String userId, int systemNotificationId) {
        ConversationScreensKt.checkParameterNotNull(conversationId, "conversationId");
        ConversationScreensKt.checkParameterNotNull(userId, "userId");
        this.conversationId = conversationId;
        this.userId = userId;
        this.systemNotificationId = systemNotificationId;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because the parcel content holds no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationBroadcastData)) {
            return false;
        }
        NotificationBroadcastData notificationBroadcastData = (NotificationBroadcastData)obj;
        if (!ConversationScreensKt.areEqual(this.conversationId, notificationBroadcastData.conversationId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.userId, notificationBroadcastData.userId)) {
            return false;
        }
        if (this.systemNotificationId != notificationBroadcastData.systemNotificationId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination, with int overflow wrapping. For example,
        // string hashes a and b with id 7 give (a * 31 + b) * 31 + 7.
        return (this.conversationId.hashCode() * 31 + this.userId.hashCode()) * 31 + this.systemNotificationId;
    }

    @Override
    public final String toString() {
        String conversationId = this.conversationId;
        String userId = this.userId;
        int systemNotificationId = this.systemNotificationId;
        StringBuilder builder = new StringBuilder("NotificationBroadcastData(conversationId=");
        builder.append(conversationId);
        builder.append(", userId=");
        builder.append(userId);
        builder.append(", systemNotificationId=");
        return builder.append(systemNotificationId).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The null check reports the parameter under the name "out".
        ConversationScreensKt.checkParameterNotNull(parcel, "out");
        parcel.writeString(this.conversationId);
        parcel.writeString(this.userId);
        parcel.writeInt(this.systemNotificationId);
    }
}
