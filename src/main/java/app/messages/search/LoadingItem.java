/*
 * Field-less ContactsUiState value shared through a single instance.
 */
package app.messages.search;

import app.contacts2.ContactsUiState;

public final class LoadingItem extends ContactsUiState {
    public static final LoadingItem instance = new LoadingItem();
}
