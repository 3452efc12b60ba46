/*
 * Comparator whose kind picks the element type, each case ranking items by a Boolean match against
 * contactId passed to SharedHelpers.compareNullable: kind 0 orders Pairs by whether their second
 * element holds a Contact with that id, kind 1 orders ExportServices by name, and any other kind
 * orders AddMembersContacts by willSync.
 */
package app.auth2;

import addmembers.AddMembersContact;
import app.util4.SharedHelpers;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.models.ExportService;

public final class ParticipantComparator implements Comparator {
    public final int kind;
    public final String contactId;

    public ParticipantComparator(String str ,int kind) {
        this.kind = kind;
        this.contactId = str;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
	int i = kind;
	String str = contactId;
        // kind selects which element type is being ordered
        switch (i) {
            case 0:
                Pair pair = (Pair) obj;
                // The arguments are swapped, obj2 before obj, which inverts the comparison
                // relative to comparing obj's match with obj2's.
                Boolean valueOf = contains((Iterable) ((Pair) obj2).getSecond(), str);
                Boolean valueOf2 = contains((Iterable) pair.getSecond(), str);

                return SharedHelpers.compareNullable(valueOf, valueOf2);
            case 1:
                // Negating both matches inverts the comparison instead of swapping arguments.
                return SharedHelpers.compareNullable(
                        !Intrinsics.areEqual(((ExportService) obj).getName(), str),
                        !Intrinsics.areEqual(((ExportService) obj2).getName(), str));
            default:
                return SharedHelpers.compareNullable(
                        Intrinsics.areEqual(((AddMembersContact) obj2).willSync, str),
                        Intrinsics.areEqual(((AddMembersContact) obj).willSync, str));
        }
    }

    private boolean contains(Iterable list, String id) {
        // Short-circuits an empty Collection; other Iterables fall through to the loop, which also
        // returns false when empty. Elements are cast to Contact, so any other element type throws
        // ClassCastException.
        if (list instanceof Collection && ((Collection) list).isEmpty()) {
            return false;
        }

        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if (Intrinsics.areEqual(((Contact) iterator.next()).getId(), id)) {
                return true;
            }
        }

        return false;
    }
}
