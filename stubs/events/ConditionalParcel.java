// Stand-in for a Google Play services internal parcel (ConditionalParcel), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 15) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package events;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;

public class ConditionalParcel implements Parcelable {
    public static final Parcelable.Creator<ConditionalParcel> CREATOR = new FaceParcelCreator(15);

    public final String name;
    public final String origin;
    public final PropertyParcel property;
    public final long creationTime;
    public final boolean active;
    public final String triggerName;
    public final EventParcel timedOutEvent;
    public final long triggerTimeout;
    public final EventParcel triggeredEvent;
    public final long timeToLive;
    public final EventParcel expiredEvent;

    public ConditionalParcel(String name, String origin, PropertyParcel property, long creationTime, boolean active, String triggerName, EventParcel timedOutEvent, long triggerTimeout, EventParcel triggeredEvent, long timeToLive, EventParcel expiredEvent) {
        this.name = name;
        this.origin = origin;
        this.property = property;
        this.creationTime = creationTime;
        this.active = active;
        this.triggerName = triggerName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.name, false);
        SafeParcelWriter.writeString(dest, 3, this.origin, false);
        SafeParcelWriter.writeParcelable(dest, 4, this.property, flags, false);
        SafeParcelWriter.writeLong(dest, 5, this.creationTime);
        SafeParcelWriter.writeBoolean(dest, 6, this.active);
        SafeParcelWriter.writeString(dest, 7, this.triggerName, false);
        SafeParcelWriter.writeParcelable(dest, 8, this.timedOutEvent, flags, false);
        SafeParcelWriter.writeLong(dest, 9, this.triggerTimeout);
        SafeParcelWriter.writeParcelable(dest, 10, this.triggeredEvent, flags, false);
        SafeParcelWriter.writeLong(dest, 11, this.timeToLive);
        SafeParcelWriter.writeParcelable(dest, 12, this.expiredEvent, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
