/*
 * Unit test of ContactsViewModel.toggleContact, a static function that takes a list and one of its
 * contacts and returns a list in which that contact's selection is flipped. The helper builds
 * contacts that differ by id, each with one phone number derived from it.
 */
package app.contacts2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** Invite phone contacts: ticking a contact flips only that contact's selection. */
public class ContactsViewModelTest {
    /**
     * Positional arguments: selection flag first, then id, name "Name <id>", and a single phone
     * number ending in the id, e.g. 2 → "+64210002".
     */
    private static SelectableLocalContact contact(int id, boolean selected) {
        return new SelectableLocalContact(selected, false, id, "Name " + id, null, null, "N",
            Collections.singletonList("+6421000" + id), Collections.emptyList());
    }

    @Test
    public void toggleFlipsTheMatchingContactAndLeavesTheRest() {
        SelectableLocalContact first = contact(1, true);
        SelectableLocalContact second = contact(2, false);
        List<SelectableLocalContact> before = Arrays.asList(first, second);

        List<SelectableLocalContact> after = ContactsViewModel.toggleContact(before, second);

        // The untouched contact is kept as the same instance, while the toggled one is replaced by
        // a selected copy with the same phone numbers.
        assertSame(first, after.get(0));
        assertTrue(after.get(1).isSelected);
        assertEquals(second.phoneNumbers, after.get(1).phoneNumbers);
        // The input list's contact is still unselected, so toggling leaves the original list
        // unchanged.
        assertFalse(before.get(1).isSelected);
        // The copy taken from the result also matches, and toggling it again clears the selection.
        List<SelectableLocalContact> back = ContactsViewModel.toggleContact(after, after.get(1));
        assertFalse(back.get(1).isSelected);
    }
}
