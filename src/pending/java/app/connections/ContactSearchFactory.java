/*
 * Supplies contact-search paging sources; the query and repository are stored once at construction
 * and handed unchanged to each source it builds.
 */
package app.connections;

import app.ui.conversation.ConversationScreensKt;

import app.flow.StateHolder;

import app.paging.DataSourceFactory;

import app.repository2.ContactRepository;

public final class ContactSearchFactory extends DataSourceFactory {
    /**
     * Final, so every source from this factory searches the same text; an empty query makes each
     * of those sources load nothing on its initial load.
     */
    public final String query;
    public final ContactRepository contactRepository;

    public ContactSearchFactory(String str, ContactRepository contactRepository) {
        super();
        ConversationScreensKt.checkParameterNotNull(str, "query");
        ConversationScreensKt.checkParameterNotNull(contactRepository, "contactRepository");
        this.query = str;
        this.contactRepository = contactRepository;
    }

    /**
     * Each call returns a new source bound to the same query and repository.
     */
    @Override
    public final StateHolder create() {
        return new ContactSearchRequest(this.query, this.contactRepository);
    }
}
