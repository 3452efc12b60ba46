/*
 * A contact search source that loads only once, for the query it was built with. loadInitial
 * starts ContactsLoadContinuation, which is given the callback and this request. loadBefore and
 * loadAfter are empty, so paging in either direction never adds results.
 */
package app.connections;

import app.ui.conversation.ConversationScreensKt;

import app.flow.TokenDao;

import app.loading.InitialLoadParams;

import app.ui2.CoroutineRunner;

import app.util4.MediaManageViewModel;
import app.util4.SendMediaContinuation;

import app.repository2.ContactRepository;

import app.ui.compose2.ForgotPasswordBindingBase;

public final class ContactSearchRequest extends TokenDao {
    public final String query;
    public final ContactRepository contactRepository;

    public ContactSearchRequest(String str, ContactRepository contactRepository) {
        super();
        // The query and repository must be non-null. The query may still be empty, which
        // loadInitial treats as nothing to load.
        ConversationScreensKt.checkParameterNotNull(str, "query");
        ConversationScreensKt.checkParameterNotNull(contactRepository, "contactRepository");
        this.query = str;
        this.contactRepository = contactRepository;
    }

    @Override
    public final void loadBefore(ForgotPasswordBindingBase forgotPasswordBindingBase, SendMediaContinuation sendMediaContinuation) {
    }

    @Override
    public final void loadAfter(ForgotPasswordBindingBase forgotPasswordBindingBase, SendMediaContinuation sendMediaContinuation) {
    }

    @Override
    public final void loadInitial(InitialLoadParams session, final MediaManageViewModel moomojiViewModel) {
        // An empty query loads nothing.
        if (this.query.length() == 0) {
            return;
        }
        // Runs the load through CoroutineRunner; the continuation gets this object, so it can read
        // query and contactRepository.
        CoroutineRunner.run(new ContactsLoadContinuation(moomojiViewModel, this, null));
    }
}
