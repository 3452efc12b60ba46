/*
 * A parcelable result that holds the participants selected so far; CreateConversationContract
 * returns it when the create screen is cancelled. The parcel layout is an int count followed by
 * that many SelectableParticipantItem records, and writeToParcel and CREATOR must keep that layout
 * in step.
 */
package app.ui.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

import app.call.ui.SelectableParticipantItem;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ReselectParticipants extends CreateConversationResult {

    /**
     * hashCode and writeToParcel dereference this list directly, so a non-null list is expected.
     */
    private final List selectedParticipants;

    public static final Parcelable.Creator<ReselectParticipants> CREATOR = new Parcelable.Creator<ReselectParticipants>() {
        @Override
        public ReselectParticipants createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The count first, then that many items, as writeToParcel lays them out.
            int count = parcel.readInt();
            // A count of 0 gives an empty list and skips the loop.
            ArrayList list = new ArrayList(count);
            for (int n = 0; n != count; n++) {
                // Each item reads its own fields from the current parcel position, so items come
                // back in the order they were written.
                list.add(SelectableParticipantItem.CREATOR.createFromParcel(parcel));
            }
            return new ReselectParticipants(list);
        }

        @Override
        public ReselectParticipants[] newArray(int size) {
            return new ReselectParticipants[size];
        }
    };

    public ReselectParticipants(List list) {
        super();
        this.selectedParticipants = list;
    }

    public final List getSelectedParticipants() {
        return this.selectedParticipants;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReselectParticipants)) {
            return false;
        }
        return Intrinsics.areEqual(this.selectedParticipants, ((ReselectParticipants) other).selectedParticipants);
    }

    public int hashCode() {
        return this.selectedParticipants.hashCode();
    }

    public String toString() {
        return "ReselectParticipants(selectedParticipant=" + this.selectedParticipants + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List list = this.selectedParticipants;
        // The size goes first; for example, two participants write 2 and then two item records.
        parcel.writeInt(list.size());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ((SelectableParticipantItem) iterator.next()).writeToParcel(parcel, i);
        }
    }

    public int describeContents() {
        return 0;
    }
}
