/*
 * Holds the ConversationObserver given at construction in a public final field; the constructor
 * also takes a contact repository, a second observer, a session marker and a session listener.
 */
package app.auth2;

import app.repository2.ContactRepository;
import app.repository2.ConversationObserver;
import app.repository2.ConversationObserver2;
import app.repository2.SessionListener;
import app.repository2.SessionMarker;

public final class ContactInteractor {
    public final ConversationObserver conversationObserver;

    public ContactInteractor(ContactRepository repository, ConversationObserver2 observer, ConversationObserver conversationObserver, SessionMarker sessionMarker, SessionListener handler) {
        this.conversationObserver = conversationObserver;
    }
}
