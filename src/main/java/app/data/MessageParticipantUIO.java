/*
 * Represents a participant marker row in a message list: a possibly null participant, a required
 * message marker and a possibly null timestamp. It builds its key from the participant's user id
 * and the timestamp, and includes all three fields in equality and hashing.
 */
package app.data;


import nz.co.dravonia.app.infrastructure.models.Participant;

import kotlin.jvm.internal.Intrinsics;



public final class MessageParticipantUIO extends MessageUIO {
    public final String messageMarker;
    public final Participant participant;
    public final String timeStamp;

    public MessageParticipantUIO(Participant participant, String messageMarker, String timeStamp) {
        // The key is userId + "_" + timeStamp, for example "u1_10:05". A null participant or
        // timestamp appears as the text "null", giving keys such as "null_10:05".
        super((participant != null ? participant.getUserId() : null) + "_" + timeStamp);
        // Only messageMarker is required. Kotlin's check throws when it is null, but only after
        // the key has already been passed to the superclass.
        Intrinsics.checkNotNullParameter(messageMarker, "messageMarker");
        this.participant = participant;
        this.messageMarker = messageMarker;
        this.timeStamp = timeStamp;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageParticipantUIO)) {
            return false;
        }
        MessageParticipantUIO messageParticipantUIO = (MessageParticipantUIO) obj;
        if (!Intrinsics.areEqual(this.participant, messageParticipantUIO.participant) || !Intrinsics.areEqual(this.messageMarker, messageParticipantUIO.messageMarker) || !Intrinsics.areEqual(this.timeStamp, messageParticipantUIO.timeStamp)) {
            return false;
        }
        return true;
    }

    /**
     * Folds participant (0 when null), then messageMarker, then timeStamp (0 when null),
     * multiplying by 31 between steps.
     */
    public final int hashCode() {
        Participant participant = this.participant;
        int i = 0;
        int r = ((participant == null ? 0 : participant.hashCode()) * 31 + this.messageMarker.hashCode()) * 31;
        String str = this.timeStamp;
        if (str != null) {
            i = str.hashCode();
        }
        return r + i;
    }

    public final String toString() {
        StringBuilder r = new StringBuilder("MessageParticipantUIO(participant=");
        r.append(this.participant);
        r.append(", messageMarker=");
        r.append(this.messageMarker);
        r.append(", timeStamp=");
        return r.append(this.timeStamp).append(")").toString();
    }
}
