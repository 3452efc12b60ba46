/*
 * Holds a user's do-not-disturb setting: the user id, the last update time, a type string, an
 * optional end time and an on/off flag. equals, hashCode and toString walk the fields in the order
 * userId, updatedOnUtc, type, doNotDisturbToUtc, isDoNotDisturbOn.
 */
package app.model2;


import app.ui.conversation.ConversationScreensKt;


import java.util.Date;

public final class DoNotDisturbModel {
    public final Date doNotDisturbToUtc;
    public final boolean isDoNotDisturbOn;
    public final String type;
    public final String userId;
    public final Date updatedOnUtc;

    /**
     * Only userId, updatedOnUtc and type are null-checked; doNotDisturbToUtc may be null, which
     * hashCode's guard allows for.
     */
    public DoNotDisturbModel(String str, Date date, String str2, Date date2, boolean z) {
        ConversationScreensKt.checkNotNullParameter(str, "userId");
        ConversationScreensKt.checkNotNullParameter(date, "updatedOnUtc");
        ConversationScreensKt.checkNotNullParameter(str2, "type");
        this.userId = str;
        this.updatedOnUtc = date;
        this.type = str2;
        // Stores the Date objects themselves, so changing a passed Date afterwards changes this
        // model's hash.
        this.doNotDisturbToUtc = date2;
        this.isDoNotDisturbOn = z;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DoNotDisturbModel(userId=");
        sb.append(this.userId);
        sb.append(", updatedOnUtc=");
        sb.append(this.updatedOnUtc);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", doNotDisturbToUtc=");
        sb.append(this.doNotDisturbToUtc);
        sb.append(", isDoNotDisturbOn=");
        return sb.append(this.isDoNotDisturbOn).append(")").toString();
    }

    public final int hashCode() {
        int hashCode = this.userId.hashCode() * 31;
        int combine = (hashCode + this.updatedOnUtc.hashCode()) * 31;
        String str = this.type;
        int combine2 = (combine + str.hashCode()) * 31;
        Date date = this.doNotDisturbToUtc;
        // A null end time contributes 0; the flag then adds 1231 when on and 1237 when off, as
        // Boolean.hashCode does.
        return ((combine2 + (date == null ? 0 : date.hashCode())) * 31) + (this.isDoNotDisturbOn ? 1231 : 1237);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoNotDisturbModel)) {
            return false;
        }
        DoNotDisturbModel doNotDisturbModel = (DoNotDisturbModel) obj;
        if (!ConversationScreensKt.areEqual(this.userId, doNotDisturbModel.userId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.updatedOnUtc, doNotDisturbModel.updatedOnUtc)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.type, doNotDisturbModel.type)) {
            return false;
        }
        // The end time is compared whether or not isDoNotDisturbOn is set.
        if (!ConversationScreensKt.areEqual(this.doNotDisturbToUtc, doNotDisturbModel.doNotDisturbToUtc)) {
            return false;
        }
        if (this.isDoNotDisturbOn != doNotDisturbModel.isDoNotDisturbOn) {
            return false;
        }
        return true;
    }
}
