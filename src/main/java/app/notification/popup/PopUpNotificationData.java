/*
 * Immutable value that carries a conversation, its latest message, the sender and the texts and
 * system id of a notification, so it can travel between Android components as a Parcelable. The
 * creator rebuilds an instance by reading fields in the same order that writeToParcel writes them.
 * equals, hashCode and toString cover all seven fields.
 */
package app.notification.popup;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.Objects;

import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;

public final class PopUpNotificationData implements Parcelable{
    public static final Parcelable.Creator<PopUpNotificationData> CREATOR = new Parcelable.Creator<PopUpNotificationData>() {
        @Override
        public PopUpNotificationData createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the reads follow the write order:
            // conversation, three strings, the int id, message, then sender.
            return new PopUpNotificationData(Conversation.CREATOR.createFromParcel(in), in.readString(), in.readString(), in.readString(), in.readInt(), Message.CREATOR.createFromParcel(in), Contact.CREATOR.createFromParcel(in));
        }

        @Override
        public PopUpNotificationData[] newArray(int size) {
            return new PopUpNotificationData[size];
        }
    };
    public final Conversation conversation;

    public final String userId;
    public final String title;
    public final String remoteNotificationBody;
    public final int systemNotificationId;
    public final Message message;
    public final Contact sentBy;

    public PopUpNotificationData(Conversation conversation, String userId,  String title, String remoteNotificationBody, int systemNotificationId,  Message message, Contact sentBy) {
        this.conversation = conversation;
        this.userId = userId;
        this.title = title;
        this.remoteNotificationBody = remoteNotificationBody;
        this.systemNotificationId = systemNotificationId;
        this.message = message;
        this.sentBy = sentBy;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Two instances are equal only when all seven fields match, with the strings and models
        // compared through Objects.equals.
        if (this == other) {
            return true;
        }
        if (!(other instanceof PopUpNotificationData)) {
            return false;
        }
        PopUpNotificationData popUpNotificationData = (PopUpNotificationData) other;
        if (!Objects.equals(this.conversation, popUpNotificationData.conversation)) {
            return false;
        }
        if (!Objects.equals(this.userId, popUpNotificationData.userId)) {
            return false;
        }
        if (!Objects.equals(this.title, popUpNotificationData.title)) {
            return false;
        }
        if (!Objects.equals(this.remoteNotificationBody, popUpNotificationData.remoteNotificationBody)) {
            return false;
        }
        if (this.systemNotificationId != popUpNotificationData.systemNotificationId) {
            return false;
        }
        if (!Objects.equals(this.message, popUpNotificationData.message)) {
            return false;
        }
        if (!Objects.equals(this.sentBy, popUpNotificationData.sentBy)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Expands to ((X*31 + message)*31 + sentBy), where X folds conversation, userId, title,
        // body and id in that order, each step multiplying by 31. For example, hashes
        // 1,2,3,4,5,6,7 give X = 30817 and a result of 29615190. Each field's hashCode is called
        // directly.
        return this.sentBy.hashCode() + ((this.message.hashCode() + ((((((this.conversation.hashCode() * 31) + this.userId.hashCode()) * 31 + this.title.hashCode()) * 31 + this.remoteNotificationBody.hashCode()) * 31 + this.systemNotificationId) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PopUpNotificationData(conversation=");
        sb.append(this.conversation);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", remoteNotificationBody=");
        sb.append(this.remoteNotificationBody);
        sb.append(", systemNotificationId=");
        sb.append(this.systemNotificationId);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", sentBy=");
        sb.append(this.sentBy);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order must stay in step with createFromParcel; reordering or adding a field on only
        // one side shifts every later read.
        this.conversation.writeToParcel(out, flags);
        out.writeString(this.userId);
        out.writeString(this.title);
        out.writeString(this.remoteNotificationBody);
        out.writeInt(this.systemNotificationId);
        this.message.writeToParcel(out, flags);
        this.sentBy.writeToParcel(out, flags);
    }
  }
