/*
 * Immutable pair of an optional duration and a long date, with equality and hashing over both
 * fields.
 */
package app.gallery;

import app.ui.conversation.ConversationScreensKt;

public final class MediaInfo {
    public final Long duration;
    public final long date;

    public MediaInfo(Long duration, long date) {
        this.duration = duration;
        this.date = date;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MediaInfo)) {
            return false;
        }
        MediaInfo mediaInfo = (MediaInfo) object;
        if (!ConversationScreensKt.areEqual(this.duration, mediaInfo.duration)) {
            return false;
        }
        return this.date == mediaInfo.date;
    }

    @Override
    public final int hashCode() {
        Long duration = this.duration;
        int durationHash = duration == null ? 0 : duration.hashCode();
        long date = this.date;
        // Folds the 64-bit date into an int the way Long.hashCode does, by XORing its high and low
        // halves; for example, date 0 with a null duration hashes to 0.
        return durationHash * 31 + (int) (date ^ date >>> 32);
    }

    @Override
    public final String toString() {
        return "MediaInfo(duration=" + this.duration + ", date=" + this.date + ")";
    }
}
