/*
 * Parcelable result of the local-contacts picker, holding the contacts that were selected and the
 * ones that were deselected. writeToParcel writes each list as a count followed by its contacts,
 * selected list first. CREATOR reads the same layout back through LocalContact.CREATOR.
 */
package app.connections2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SelectLocalContactsOutput implements Parcelable {
    public static final Parcelable.Creator<SelectLocalContactsOutput> CREATOR = new Parcelable.Creator<SelectLocalContactsOutput>() {
        @Override
        public SelectLocalContactsOutput createFromParcel(Parcel parcel) {
            // Reads back what writeToParcel wrote: each list's count, then its contacts, selected first.
            int selectedCount = parcel.readInt();
            // Sized to the count; a count of 0 gives an empty list and reads no contacts.
            ArrayList<LocalContact> selected = new ArrayList<>(selectedCount);
            for (int n = 0; n < selectedCount; n++) {
                selected.add(LocalContact.CREATOR.createFromParcel(parcel));
            }
            // The deselected count comes right after the last selected contact, so every selected
            // contact must be read in full first.
            int deselectedCount = parcel.readInt();
            ArrayList<LocalContact> deselected = new ArrayList<>(deselectedCount);
            for (int n = 0; n < deselectedCount; n++) {
                deselected.add(LocalContact.CREATOR.createFromParcel(parcel));
            }
            return new SelectLocalContactsOutput(selected, deselected);
        }

        @Override
        public SelectLocalContactsOutput[] newArray(int size) {
            return new SelectLocalContactsOutput[size];
        }
    };
    public final List<LocalContact> deselectedContacts;
    public final List<LocalContact> selectedContacts;

    /**
     * Neither list is null-checked here, but hashCode and writeToParcel call methods on both, so
     * both must be non-null.
     */
    public SelectLocalContactsOutput(List<LocalContact> list, List<LocalContact> list2) {
        this.selectedContacts = list;
        this.deselectedContacts = list2;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectLocalContactsOutput)) {
            return false;
        }
        SelectLocalContactsOutput selectLocalContactsOutput = (SelectLocalContactsOutput) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.selectedContacts, selectLocalContactsOutput.selectedContacts) && kotlin.jvm.internal.Intrinsics.areEqual(this.deselectedContacts, selectLocalContactsOutput.deselectedContacts);
    }

    @Override
    public final int hashCode() {
        // Example: two empty lists (hash 1 each) give 1 + 1*31 = 32.
        return this.deselectedContacts.hashCode() + (this.selectedContacts.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SelectLocalContactsOutputData(selectedContacts=" + this.selectedContacts + ", deselectedContacts=" + this.deselectedContacts + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "out");
        List<LocalContact> list = this.selectedContacts;
        // Example: 2 selected and 1 deselected are written as int 2, two contacts, int 1, one
        // contact.
        parcel.writeInt(list.size());
        Iterator<LocalContact> it = list.iterator();
        while (it.hasNext()) {
            // Each contact writes its fields inline with no marker of its own, so the reader and
            // writer must agree on LocalContact's layout.
            it.next().writeToParcel(parcel, i);
        }
        List<LocalContact> list2 = this.deselectedContacts;
        parcel.writeInt(list2.size());
        Iterator<LocalContact> it2 = list2.iterator();
        while (it2.hasNext()) {
            it2.next().writeToParcel(parcel, i);
        }
    }
}
