package app.connections;

import app.ui.conversation.ConversationScreensKt;

import androidx.paging.PageKeyedDataSource;


import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;


import app.repository2.ContactRepository;


public final class ContactSearchRequest extends PageKeyedDataSource {
    public final String query;
    public final ContactRepository contactRepository;

    /**
     * Both arguments are checked for null before any field is set.
     */
    public ContactSearchRequest(String str, ContactRepository contactRepository) {
        ConversationScreensKt.checkParameterNotNull(str, "query");
        ConversationScreensKt.checkParameterNotNull(contactRepository, "contactRepository");
        this.query = str;
        this.contactRepository = contactRepository;
    }

    /**
     * Paging backwards does nothing; all results come from the initial load.
     */
    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams forgotPasswordBindingBase, PageKeyedDataSource.LoadCallback sendMediaContinuation) {
    }

    /**
     * Paging forwards does nothing either, so one initial load is the whole result.
     */
    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams forgotPasswordBindingBase, PageKeyedDataSource.LoadCallback sendMediaContinuation) {
    }

    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams session, final PageKeyedDataSource.LoadInitialCallback moomojiViewModel) {
        // An empty query loads nothing.
        if (this.query.length() == 0) {
            return;
        }
        // The callback is handed to the continuation that does the load.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ContactsLoadContinuation(moomojiViewModel, this));
    }
}
