/*
 * Pairs a VideoCallModel with an optional CallLogModel and gives the pair value equality.
 */
package app.model2;

import app.ui.conversation.ConversationScreensKt;

public final class CallWithLogModel {
    public final CallLogModel callLogModel;
    public final VideoCallModel videoCallModel;

    /**
     * Neither argument is null-checked; callLogModel may be null, but videoCallModel must be
     * non-null before hashCode is called, since that method dereferences it directly.
     */
    public CallWithLogModel(VideoCallModel videoCallModel, CallLogModel callLogModel) {
        this.videoCallModel = videoCallModel;
        this.callLogModel = callLogModel;
    }

    public final int hashCode() {
        int hashCode = this.videoCallModel.hashCode() * 31;
        CallLogModel callLogModel = this.callLogModel;
        // A null callLogModel contributes 0, which leaves just 31 times the video hash.
        return hashCode + (callLogModel == null ? 0 : callLogModel.hashCode());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallWithLogModel)) {
            return false;
        }
        CallWithLogModel callWithLogModel = (CallWithLogModel) obj;
        // The video models are compared first, so the log models are compared only when those
        // match.
        if (!ConversationScreensKt.areEqual(this.videoCallModel, callWithLogModel.videoCallModel)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.callLogModel, callWithLogModel.callLogModel)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "CallWithLogModel(videoCallModel=" + this.videoCallModel + ", callLogModel=" + this.callLogModel + ")";
    }
}
