/*
 * An immutable List view over an array of enum constants that also serves as Kotlin's EnumEntries.
 * Lookups use each element's ordinal instead of scanning, so they run in constant time and depend
 * on entries[i] having ordinal i.
 */
package collections.enums;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.AbstractList;
import kotlin.enums.EnumEntries;

import java.io.Serializable;

public final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
    public final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-enum arguments, including null, return false without any lookup.
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        Enum[] entries = this.entries;
        Intrinsics.checkNotNullParameter(entries, "<this>");
        // the entry at the element's ordinal, or null when out of range
        return (ordinal >= 0 && ordinal <= entries.length - 1 ? entries[ordinal] : null) == element;
    }

    @Override
    public final Object get(int i) {
        Enum[] entries = this.entries;
        int length = entries.length;
        // Rejects indexes outside 0..length-1; for a three-entry array, get(3) throws with the
        // message "index: 3, size: 3".
        if (i < 0 || i >= length) {
            throw new IndexOutOfBoundsException("index: " + i + ", size: " + length);
        }
        return entries[i];
    }

    /**
     * Backs size() for Kotlin's AbstractList, which is the array length.
     */
    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        Enum[] entries = this.entries;
        Intrinsics.checkNotNullParameter(entries, "<this>");
        // Returns the element's ordinal only if that slot holds this same instance. An enum of
        // another type with an ordinal in range fails the identity check and returns -1.
        return (ordinal >= 0 && ordinal <= entries.length - 1 ? entries[ordinal] : null) == element ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        // Lookup by ordinal finds at most one position, so the last index is the same as the
        // first.
        return indexOf(element);
    }
}
