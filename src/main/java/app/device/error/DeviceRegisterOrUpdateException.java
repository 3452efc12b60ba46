/*
 * Exception describing a failed device registration or update. It carries the error text, an
 * optional device id and an FCM token. The device id decides the wording of getMessage: null means
 * a registration failed, and non-null means an update failed. equals, hashCode and toString treat
 * the three fields as the whole value and ignore the cause and stack trace.
 */
package app.device.error;

import app.ui.conversation.ConversationScreensKt;




public final class DeviceRegisterOrUpdateException extends Throwable {
    public final String errMsg;

    public final String deviceId;

    public final String fcmToken;

    /**
     * errMsg also becomes the Throwable message, which getMessage appends after its own prefix.
     */
    public DeviceRegisterOrUpdateException(String errMsg, String deviceId, String fcmToken) {
        super(errMsg);
        this.errMsg = errMsg;
        this.deviceId = deviceId;
        this.fcmToken = fcmToken;
    }

    // Bit 4 of defaultsMask marks fcmToken as omitted.
    public DeviceRegisterOrUpdateException(String errMsg, String fcmToken, int defaultsMask) {
        // deviceId is always null here, so exceptions built this way always report a failed
        // registration rather than an update.
        this(errMsg, null, (defaultsMask & 4) != 0 ? null : fcmToken);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeviceRegisterOrUpdateException)) {
            return false;
        } else {
            DeviceRegisterOrUpdateException that = (DeviceRegisterOrUpdateException) other;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (!ConversationScreensKt.areEqual(this.errMsg, that.errMsg)) {
                return false;
            } else if (!ConversationScreensKt.areEqual(this.deviceId, that.deviceId)) {
                return false;
            } else if (!ConversationScreensKt.areEqual(this.fcmToken, that.fcmToken)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public String getMessage() {
        String deviceId = this.deviceId;
        StringBuilder builder;
        if (deviceId == null) {
            // For example, fcmToken "t" and errMsg "x" give "Failed to register device with
            // fcmToken t.  x", with two spaces before the errMsg.
            return "Failed to register device with fcmToken " + this.fcmToken + ".  " + super.getMessage();
        } else {
            builder = new StringBuilder("Failed to update device with deviceId ").append(deviceId).append(" and fcmToken ").append(this.fcmToken).append(".  ");
            builder.append(super.getMessage());
            return builder.toString();
        }
    }

    @Override
    public int hashCode() {
        int deviceIdHash;
        // errMsg is hashed without a null check, so hashCode expects a non-null errMsg; the two
        // nullable fields count as 0 when null.
        int errMsgHash = this.errMsg.hashCode();
        String deviceId = this.deviceId;
        if (deviceId == null) {
            deviceIdHash = 0;
        } else {
            deviceIdHash = deviceId.hashCode();
        }

        String fcmToken = this.fcmToken;
        int fcmTokenHash;
        if (fcmToken == null) {
            fcmTokenHash = 0;
        } else {
            fcmTokenHash = fcmToken.hashCode();
        }

        // For example, errMsg "a" (97), deviceId null and fcmToken "b" (98) give (0 + 97*31)*31 +
        // 98 = 93315.
        return (deviceIdHash + errMsgHash * 31) * 31 + fcmTokenHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DeviceRegisterOrUpdateException(errMsg=");
        builder.append(this.errMsg);
        builder.append(", deviceId=");
        builder.append(this.deviceId);
        builder.append(", fcmToken=");
        return builder.append(this.fcmToken).append(")").toString();
    }
}
