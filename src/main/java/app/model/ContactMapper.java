package app.model;

import contactentries.ContactEntry;

/**
 * Called once per cursor row by ContactQuery.mapData to build that row's entry.
 */
public interface ContactMapper<T extends ContactEntry> {
    /**
     * Maps a row of contact data to a
     * {@link ContactEntry}
     *
     * @param data       The string data field of the contact
     * @param label      The data label
     * @param typeColumn The value of the data type column
     * @return a new {@link ContactEntry}
     */
    T createContact(String data, String label, int typeColumn);
}
