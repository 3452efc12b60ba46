/*
 * Immutable value naming a call by id and whether that call is ongoing, with equality and hashing
 * over both fields.
 */
package call.model;

import app.ui.conversation.ConversationScreensKt;

public final class VideoCallStatusBanner {
    public final String callId;
    public final boolean isOngoingCall;

    public VideoCallStatusBanner(String callId, boolean isOngoingCall) {
        // callId goes through checkParameterNotNull, which lets hashCode call callId.hashCode()
        // without a null guard.
        ConversationScreensKt.checkParameterNotNull(callId, "callId");
        this.callId = callId;
        this.isOngoingCall = isOngoingCall;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoCallStatusBanner)) {
            return false;
        }

        VideoCallStatusBanner that = (VideoCallStatusBanner) other;
        if (!ConversationScreensKt.areEqual(this.callId, that.callId)) {
            return false;
        }
        return this.isOngoingCall == that.isOngoingCall;
    }

    @Override
    public final int hashCode() {
        int hash = this.callId.hashCode();
        // Same as 31 * callId hash + flag hash; for a given callId the ongoing and ended banners
        // differ by Boolean's hash values, 1231 versus 1237.
        return Boolean.hashCode(this.isOngoingCall) + (31 * hash);
    }

    @Override
    public final String toString() {
        return "VideoCallStatusBannerUIO(callId=" + this.callId + ", isOngoingCall=" + this.isOngoingCall + ")";
    }
}
