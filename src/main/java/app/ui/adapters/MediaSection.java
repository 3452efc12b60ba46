/*
 * Groups media under one date. A section holds the date it was created for, the list of media in
 * it, and its position, the adapter index of its header row. The position stays -1 until someone
 * assigns it. Equality and hashing cover all three fields.
 */
package app.ui.adapters;

import app.ui.conversation.ConversationScreensKt;

import java.util.ArrayList;
import java.util.Date;

public final class MediaSection {

    public final Date date;

    public int position;

    public final ArrayList media;

    public MediaSection(Date date) {
        ArrayList arrayList = new ArrayList();

        ConversationScreensKt.checkParameterNotNull(date, "date");

        this.date = date;
        this.position = -1;
        this.media = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaSection)) {
            return false;
        }
        MediaSection mediaSection = (MediaSection) obj;
        return ConversationScreensKt.areEqual(this.date, mediaSection.date) && this.position == mediaSection.position && ConversationScreensKt.areEqual(this.media, mediaSection.media);
    }

    public final int hashCode() {
        int hashCode = this.date.hashCode();

        // Worked example: with a date hash of 2, position 0 and a media hash of 1, the result is
        // (2*31+0)*31+1 = 1923.
        return this.media.hashCode() + (((hashCode * 31) + this.position) * 31);
    }

    public final String toString() {
        int i = this.position;

        return "MediaSection(date=" + this.date + ", position=" + i + ", media=" + this.media + ")";
    }
}
