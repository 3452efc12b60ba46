package app.storage;

import androidx.paging.PagingData;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.model2.SimpleWorkspaceDepartmentModel;

import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.models.SuggestedContact;

/**
 * The participant picker's interactor (the ixreRaInteractor of the picker view models): the
 * user's contacts page by page, the suggested contacts and the participant categories (one per
 * workspace) the picker lists.
 */
public interface SessionObserver {
    Flow<PagingData<Contact>> getPagedContacts();

    Flow<List<SuggestedContact>> getSuggestedContacts();

    Flow<List<app.ixrera.ParticipantCategoryItem>> getParticipantCategories(boolean forceRefresh);

    /** The user's connections whose names match the query. */
    Object searchContacts(String query, Continuation<? super List<Contact>> continuation);

    /** The colleagues (people in the user's workspaces) matching the query. */
    Object getContacts(String query, Continuation<? super List<Contact>> continuation);

    /**
     * People in the user's workspaces matching the query, grouped by workspace department; each
     * entry pairs the member's workspace with the contact.
     */
    Object getWorkspacesByCompany(String query, Continuation<? super Map<SimpleWorkspaceDepartmentModel, ? extends List<? extends Pair<?, Contact>>>> continuation);

    /**
     * The user's teams whose names match the query, sorted for the picker (the team rows of the new
     * chat screen: id, name and workspace name).
     */
    Object getSortedContacts(String query, Continuation<? super List<nz.co.dravonia.app.infrastructure.models.Team>> continuation);

    /**
     * The colleagues (people in the user's workspaces) stored in the local database, again on every
     * change (the new team chat picker groups them by the department of their active workspace).
     */
    Flow<List<Contact>> getWorkspacesFromDatabase();
}
