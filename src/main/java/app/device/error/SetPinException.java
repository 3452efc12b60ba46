/*
 * Exception for a failed PIN set on a device. Its equality, hashing and text are built from errMsg
 * and an optional deviceId, and the cause and stack trace play no part.
 */
package app.device.error;

import app.ui.conversation.ConversationScreensKt;

public final class SetPinException extends Throwable {
    public final String errMsg;

    public final String deviceId;

    public SetPinException(String errMsg, String deviceId) {
        super(errMsg);
        this.errMsg = errMsg;
        this.deviceId = deviceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SetPinException)) {
            return false;
        } else {
            SetPinException that = (SetPinException) other;
            if (!ConversationScreensKt.areEqual(this.errMsg, that.errMsg)) {
                return false;
            } else if (!ConversationScreensKt.areEqual(this.deviceId, that.deviceId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public String getMessage() {
        String deviceId = this.deviceId;
        // A null deviceId means there is no registered device, and the message says so instead of
        // naming one; errMsg follows after two spaces either way.
        if (deviceId == null) {
            return "There is not a registered device to set pin with.  " + super.getMessage();
        } else {
            return "Failed to set pin for the device with deviceId " + deviceId + ".  " + super.getMessage();
        }
    }

    @Override
    public int hashCode() {
        int deviceIdHash;
        // errMsg must be non-null because it is hashed without a check.
        int errMsgHash = this.errMsg.hashCode();
        String deviceId = this.deviceId;
        if (deviceId == null) {
            deviceIdHash = 0;
        } else {
            deviceIdHash = deviceId.hashCode();
        }

        // For example, errMsg "a" (97) and deviceId "b" (98) give 98 + 97*31 = 3105; a null
        // deviceId gives 3007.
        return deviceIdHash + errMsgHash * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SetPinException(errMsg=");
        builder.append(this.errMsg);
        builder.append(", deviceId=");
        return builder.append(this.deviceId).append(")").toString();
    }
}
