package app.contacts2;

/**
 * The screen a ContactsAdapter belongs to (InviteContactsFragment): the adapter keeps it so a
 * row's selection toggle (SelectionCheckedListener) can reach the screen's view models.
 */
public interface ContactsAdapterCallback {
}
