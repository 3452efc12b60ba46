/*
 * Renders each ViewState that reaches the fragment. create binds the emitted state to a fresh
 * collector for the same fragment, invoke runs it, and invokeSuspend switches on the state's type.
 * Loading shows the progress bar. ContactsUiState fills the main data layout with connection
 * requests, own and partner workspaces, and connections. ContactsUiState2 builds one sectioned
 * search result list. ViewStateEmpty shows no-results. The fragment's workspaceViews and
 * partnerWorkspaceViews maps are read and then replaced on each run, so workspace views carry over
 * between emissions.
 */
package app.connections;

import app.ui.adapters.ContactResult;
import adapters.ContactSearchHit;
import adapters.DefaultMode;
import app.ui.adapters.DepartmentMode;
import app.ui.adapters.HeaderItem;
import app.ui.adapters.TeamResult;
import app.ui.adapters.WorkspaceMode;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import collections.EmptyListSingleton;
import collections.IterableSize;
import collections.ListPlus;
import collections.ListUtils;
import continuations.CoroutineContinuation;
import coroutines.CoroutineLambda;
import app.coroutine.CoroutineState;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import logging.AppLogger;
import app.auth2.DepartmentContacts;
import network.TeamContact;
import app.auth2.WorkspaceContact;
import network.WorkspaceItem;
import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.models.Team;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils;
import results.ResultChecks;
import runtime.RuntimeChecks;
import app.consent.state.ViewState;
import app.consent.state.ViewStateEmpty;
import app.consent.state.ViewStateLoading;
import stdlib.StdlibFunctions;

public final class NetworkStateCollector extends CoroutineLambda implements Function2 {
    /**
     * Holds the state for a single run; only create sets it, and it stays null on the collector
     * built directly from the fragment.
     */
    public Object state;
    public final ConnectionsFragment fragment;

    public NetworkStateCollector(ConnectionsFragment fragment, CoroutineContinuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final CoroutineContinuation create(Object state, CoroutineContinuation continuation) {
        NetworkStateCollector collector = new NetworkStateCollector(this.fragment, continuation);
        collector.state = state;
        return collector;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        // The first argument is cast to ViewState, so an emission of another type throws
        // ClassCastException before anything is drawn.
        return ((NetworkStateCollector) this.create(((ViewState) object0), ((CoroutineContinuation) object1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; the body has no suspension point, so it runs
        // to the end in one call.
        ResultChecks.throwOnFailure(object);
        ViewState vs = (ViewState) this.state;
        AppLogger.instance.log("received state = " + vs);
        ConnectionsFragment fragment = this.fragment;
        // Each branch hides the other three content views and shows one of progress bar, data
        // layout, search results or no-results; a state of any other type leaves visibility as it
        // was.
        if (vs instanceof ViewStateLoading) {
            ViewUtils.hide(new View[]{fragment.binding.dataLayout, fragment.binding.myNetworkSearchResultsRv, fragment.binding.noResults});
            ViewUtils.show(new View[]{fragment.binding.lottieProgressBar});
        } else if (vs instanceof ContactsUiState) {
            ContactsUiState uiState = (ContactsUiState) vs;
            ViewUtils.hide(new View[]{fragment.binding.noResults, fragment.binding.lottieProgressBar, fragment.binding.myNetworkSearchResultsRv});
            ViewUtils.show(new View[]{fragment.binding.dataLayout});
            // 0 and 8 are View.VISIBLE and View.GONE; the same mapping is used for every flag
            // below.
            fragment.binding.connectionRequestsLayout.setVisibility(uiState.showConnectionRequests ? 0 : 8);
            if (uiState.showConnectionRequests) {
                Resources resources = fragment.getResources();
                int count = uiState.connectionRequestCount;
                // The count picks the plural form and is also the format argument, so a count of 1
                // and a count of 3 can get different wording.
                fragment.binding.connectionRequestsText.setText(resources.getQuantityString(2131886096, count, Integer.valueOf(count)));
            }
            // The unseen indicator depends only on connectionRequestsSeen, separately from whether
            // the requests row is shown.
            fragment.binding.connectionRequestsIndicator.setVisibility(!uiState.connectionRequestsSeen ? 0 : 8);

            ArrayList ownWorkspaces = new ArrayList<>();
            ArrayList partnerWorkspaces = new ArrayList<>();
            // Splits workspaces by isMember and keeps their input order, which the reorder loop
            // below relies on.
            for (Object workspace : (Iterable) uiState.workspaces) {
                if (((WorkspaceItem) workspace).isMember) {
                    ownWorkspaces.add(workspace);
                } else {
                    partnerWorkspaces.add(workspace);
                }
            }
            // The partner title and layout are hidden together when there are no partner
            // workspaces.
            fragment.binding.partnerWorkspacesTextview.setVisibility(!partnerWorkspaces.isEmpty() ? 0 : 8);
            fragment.binding.partnerWorkspacesLayout.setVisibility(!partnerWorkspaces.isEmpty() ? 0 : 8);

            LinearLayout workspacesLayout = fragment.binding.workspacesLayout;
            List workspaceItems = uiState.workspaceItems;
            // The previous id-to-view map goes in and the returned map replaces it, so the next
            // emission can reuse views by id.
            Map workspaceViews = fragment.renderWorkspaces(ownWorkspaces, workspaceItems, workspacesLayout, fragment.workspaceViews);
            fragment.workspaceViews = workspaceViews;
            // Keep each workspace view at the same position as its workspace in the list
            for (Object entryObject : workspaceViews.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObject;
                String id = (String) entry.getKey();
                View view = (View) entry.getValue();
                // Searches ownWorkspaces linearly for the entry's id: with ids [a, b, c] and key
                // c, index ends as 2. If the id is absent, index stays -1 and the view is not
                // moved.
                int index = -1;
                int position = 0;
                for (Object workspace : ownWorkspaces) {
                    if (RuntimeChecks.areEqual(((WorkspaceItem) workspace).id, id)) {
                        index = position;
                        break;
                    }
                    position++;
                }
                // A view moves only when its child index differs. Removing it first means addView
                // inserts into the shortened list: a view at 0 with target 2 in [a, b, c] becomes
                // [b, c, a].
                if (index >= 0 && fragment.binding.workspacesLayout.indexOfChild(view) != index) {
                    fragment.binding.workspacesLayout.removeView(view);
                    fragment.binding.workspacesLayout.addView(view, index);
                }
            }
            LinearLayout partnerWorkspacesLayout = fragment.binding.partnerWorkspacesLayout;
            // Partner workspace views are rendered but not reordered.
            fragment.partnerWorkspaceViews = fragment.renderWorkspaces(partnerWorkspaces, workspaceItems, partnerWorkspacesLayout, fragment.partnerWorkspaceViews);

            boolean showWorkspacesPrompt = uiState.showWorkspacesPrompt;
            // The add button needs the prompt hidden and canAddWorkspace, so it and the prompt
            // container are never visible together.
            fragment.binding.myNetworkAddWorkspace.setVisibility(!showWorkspacesPrompt && uiState.canAddWorkspace ? 0 : 8);
            fragment.binding.workspacesPromptContainer.setVisibility(showWorkspacesPrompt ? 0 : 8);
            fragment.binding.showMore.setVisibility(uiState.canShowMore ? 0 : 8);
            fragment.binding.showLess.setVisibility(uiState.canShowLess ? 0 : 8);

            fragment.connectionsAdapter.submitItems(uiState.connections);
            boolean connectionsEmpty = uiState.connectionsEmpty;
            // The list and add button show together, and the prompt shows only when both are
            // hidden.
            fragment.binding.connectionsRv.setVisibility(!connectionsEmpty ? 0 : 8);
            fragment.binding.addConnections.setVisibility(!connectionsEmpty ? 0 : 8);
            fragment.binding.connectionsPrompt.setVisibility(connectionsEmpty ? 0 : 8);
        } else if (vs instanceof ContactsUiState2) {
            ContactsUiState2 searchState = (ContactsUiState2) vs;
            EmptyListSingleton emptyList = EmptyListSingleton.INSTANCE;

            List contactResults;
            // An empty section is replaced by the shared empty list, so it adds no header.
            if (searchState.contacts.isEmpty()) {
                contactResults = emptyList;
            } else {
                String title = fragment.getString(2132017439);
                List header = StdlibFunctions.listOf(new HeaderItem(title, null, 6));
                Iterable hits = (Iterable) searchState.contacts;
                // Presized from the number of hits, with 10 as the default size.
                ArrayList results = new ArrayList<>(IterableSize.collectionSizeOrDefault(hits, 10));
                for (ContactSearchHit hit : (Iterable<ContactSearchHit>) hits) {
                    Contact contact = hit.contact;
                    results.add(new ContactResult(contact, DefaultMode.INSTANCE));
                }
                contactResults = ListPlus.plus(results, header);
            }

            List workspaceContacts = searchState.workspaceContacts;
            List workspaceResults;
            if (workspaceContacts.isEmpty()) {
                workspaceResults = emptyList;
            } else {
                String title = fragment.getString(2132017385);
                String subtitle = fragment.getString(2132017714);
                List header = StdlibFunctions.listOf(new HeaderItem(title, subtitle, 4));
                Iterable iterable = (Iterable) workspaceContacts;
                ArrayList results = new ArrayList<>(IterableSize.collectionSizeOrDefault(iterable, 10));
                for (WorkspaceContact workspaceContact : (Iterable<WorkspaceContact>) iterable) {
                    Contact contact = workspaceContact.contact;
                    // Each workspace result carries its workspaceId in WorkspaceMode, while plain
                    // contact hits use DefaultMode.
                    WorkspaceMode workspaceMode = new WorkspaceMode(workspaceContact.workspaceId);
                    results.add(new ContactResult(contact, workspaceMode));
                }
                workspaceResults = ListPlus.plus(results, header);
            }

            // Every department adds a header, even one with no contacts; all departments go into
            // one list in input order.
            ArrayList departmentResults = new ArrayList<>();
            for (DepartmentContacts departmentContacts : (Iterable<DepartmentContacts>) searchState.departments) {
                String department = departmentContacts.name;
                // A department without a name gets a fallback title from resources.
                if (department == null) {
                    department = fragment.getString(2132018274);
                }
                // The header's third argument is the department's canAddAll, where the team header
                // below passes false.
                List header = StdlibFunctions.listOf(new HeaderItem(department, departmentContacts.subtitle, departmentContacts.canAddAll));
                Iterable contacts = (Iterable) departmentContacts.contacts;
                ArrayList results = new ArrayList<>(IterableSize.collectionSizeOrDefault(contacts, 10));
                for (Contact contact : (Iterable<Contact>) contacts) {
                    DepartmentMode departmentMode = new DepartmentMode(departmentContacts.departmentId);
                    results.add(new ContactResult(contact, departmentMode));
                }
                ListUtils.addAll(ListPlus.plus(results, header), departmentResults);
            }

            List teams = searchState.teams;
            List teamResults;
            if (!teams.isEmpty()) {
                String title = fragment.getString(2132018917);
                String subtitle = fragment.getString(2132017714);
                List header = StdlibFunctions.listOf(new HeaderItem(title, subtitle, false));
                Iterable iterable = (Iterable) teams;
                ArrayList results = new ArrayList<>(IterableSize.collectionSizeOrDefault(iterable, 10));
                for (TeamContact teamContact : (Iterable<TeamContact>) iterable) {
                    Team team = teamContact.team;
                    results.add(new TeamResult(team));
                }
                teamResults = ListPlus.plus(results, header);
            } else {
                teamResults = emptyList;
            }

            List promptResults;
            // The workspace prompt is a header only, with no result rows under it.
            if (searchState.showWorkspacePrompt) {
                String title = fragment.getString(2132018827);
                String subtitle = fragment.getString(2132018908);
                promptResults = StdlibFunctions.listOf(new HeaderItem(title, subtitle, 4));
            } else {
                promptResults = emptyList;
            }

            // The people list and the two header adapters are fed directly from the state, not
            // through the combined list.
            fragment.peopleAdapter.submitItems(searchState.people);
            fragment.unverifiedHeaderAdapter.setState(searchState.unverifiedHeader);
            fragment.discoverabilityHeaderAdapter.setState(searchState.discoverabilityHeader);
            // The prompt, departments, workspace, contact and team sections are merged with
            // ListPlus.plus into the single list given to searchResultsAdapter.
            ArrayList withTeams = ListPlus.plus(contactResults, teamResults);
            ArrayList withDepartments = ListPlus.plus(departmentResults, ListPlus.plus(workspaceResults, withTeams));
            fragment.searchResultsAdapter.submitList(ListPlus.plus(promptResults, withDepartments));

            // Views switch only after all adapters are updated.
            ViewUtils.hide(new View[]{fragment.binding.noResults, fragment.binding.lottieProgressBar, fragment.binding.dataLayout});
            ViewUtils.show(new View[]{fragment.binding.myNetworkSearchResultsRv});
        } else if (vs instanceof ViewStateEmpty) {
            ViewUtils.hide(new View[]{fragment.binding.lottieProgressBar, fragment.binding.dataLayout, fragment.binding.myNetworkSearchResultsRv});
            ViewUtils.show(new View[]{fragment.binding.noResults});
        }
        // Returns Unit directly, so each emission completes in one call.
        return Unit.INSTANCE;
    }
}
