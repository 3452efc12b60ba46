/*
 * Coroutine lambda that renders each ViewState from the workspace profile screen onto the
 * fragment's AppBarListBinding. Loading shows only the progress bar, and empty shows only the
 * empty-state view. A WorkspaceViewState fills the header area (logo, name, verified icon, two
 * buttons) and feeds its contacts to the fragment's adapter. A ContactListState installs a new
 * DirectoryAdapter holding a flat list of team, workspace and department sections. invoke copies
 * itself with the new state via create, then runs invokeSuspend, which never suspends.
 */
package app.workspace.profile;

import app.consent.state.ViewState;
import app.consent.state.ViewStateEmpty;
import app.consent.state.ViewStateLoading;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.domain.model.Configuration2;
import app.domain.model.GroupType;
import app.auth2.DepartmentContacts;
import app.auth2.TeamContact2;
import app.auth2.WorkspaceContact;
import app.ui.binding.AppBarListBinding;
import app.ui.adapters.ContactListAdapter2;
import app.ui.adapters.ContactResult;
import app.ui.adapters.DepartmentMode;
import app.ui.adapters.DirectoryAdapter;
import app.ui.adapters.HeaderItem;
import app.ui.adapters.TeamResult;
import app.ui.adapters.WorkspaceMode;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.analytics.MediaUrlBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.models.Team;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.infrastructure.utils.SizeOption;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;
import nz.co.dravonia.app.ui.mynetwork.workspace.WorkspaceProfileFragment;
import nz.co.dravonia.app.ui.widgets.EmptyStateView;

public final class UiStateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the ViewState given to create until invokeSuspend reads it; each instance renders one
     * state.
     */
    public Object state;
    public final WorkspaceProfileFragment fragment;

    public UiStateContinuation(WorkspaceProfileFragment workspaceProfileFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = workspaceProfileFragment;
    }

    /**
     * The argument must be a ViewState or the cast throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((UiStateContinuation) create((ViewState) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        UiStateContinuation uiStateContinuation = new UiStateContinuation(this.fragment, continuation);
        uiStateContinuation.state = obj;
        return uiStateContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before any view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        ViewState viewState = (ViewState) this.state;
        // The branches are checked in order: loading, empty, WorkspaceViewState, ContactListState.
        // Any other state reaches the end without changing a view.
        boolean loading = viewState instanceof ViewStateLoading;
        WorkspaceProfileFragment workspaceProfileFragment = this.fragment;
        if (loading) {
            // Every branch re-reads fragment.binding before each use and throws
            // UninitializedPropertyAccessException if it is null, so states must only be collected
            // while the view binding is set.
            AppBarListBinding appBarListBinding = workspaceProfileFragment.binding;
            if (appBarListBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CoordinatorLayout coordinatorLayout = appBarListBinding.coordinator;
            // checkNotNullExpressionValue fails at once if a binding view is null, naming it in
            // the message.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "workspaceLayout");
            AppBarListBinding appBarListBinding2 = workspaceProfileFragment.binding;
            if (appBarListBinding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = appBarListBinding2.itemsRecyclerView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "resultsRv");
            AppBarListBinding appBarListBinding3 = workspaceProfileFragment.binding;
            if (appBarListBinding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EmptyStateView emptyStateView = appBarListBinding3.emptyState;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyStateView, "noResults");
            // Each of the four branches hides three of the four content views (coordinator, list,
            // empty state, progress bar) and shows the remaining one, so exactly one is visible
            // after any handled state.
            ViewUtils2.hideAll(coordinatorLayout, recyclerView, emptyStateView);
            AppBarListBinding appBarListBinding4 = workspaceProfileFragment.binding;
            if (appBarListBinding4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ProgressBar progressBar = appBarListBinding4.progressBar;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            ViewUtils2.showAll(progressBar);
        } else if (viewState instanceof ViewStateEmpty) {
            AppBarListBinding appBarListBinding5 = workspaceProfileFragment.binding;
            if (appBarListBinding5 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ProgressBar progressBar2 = appBarListBinding5.progressBar;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar2, "progressBar");
            AppBarListBinding appBarListBinding6 = workspaceProfileFragment.binding;
            if (appBarListBinding6 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CoordinatorLayout coordinatorLayout2 = appBarListBinding6.coordinator;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(coordinatorLayout2, "workspaceLayout");
            AppBarListBinding appBarListBinding7 = workspaceProfileFragment.binding;
            if (appBarListBinding7 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView2 = appBarListBinding7.itemsRecyclerView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView2, "resultsRv");
            ViewUtils2.hideAll(progressBar2, coordinatorLayout2, recyclerView2);
            AppBarListBinding appBarListBinding8 = workspaceProfileFragment.binding;
            if (appBarListBinding8 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EmptyStateView emptyStateView2 = appBarListBinding8.emptyState;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyStateView2, "noResults");
            ViewUtils2.showAll(emptyStateView2);
        } else if (viewState instanceof WorkspaceViewState) {
            WorkspaceViewState workspaceViewState = (WorkspaceViewState) viewState;
            AppBarListBinding appBarListBinding9 = workspaceProfileFragment.binding;
            if (appBarListBinding9 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ProgressBar progressBar3 = appBarListBinding9.progressBar;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar3, "progressBar");
            AppBarListBinding appBarListBinding10 = workspaceProfileFragment.binding;
            if (appBarListBinding10 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView3 = appBarListBinding10.itemsRecyclerView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView3, "resultsRv");
            AppBarListBinding appBarListBinding11 = workspaceProfileFragment.binding;
            if (appBarListBinding11 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EmptyStateView emptyStateView3 = appBarListBinding11.emptyState;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyStateView3, "noResults");
            ViewUtils2.hideAll(progressBar3, recyclerView3, emptyStateView3);
            AppBarListBinding appBarListBinding12 = workspaceProfileFragment.binding;
            if (appBarListBinding12 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CoordinatorLayout coordinatorLayout3 = appBarListBinding12.coordinator;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(coordinatorLayout3, "workspaceLayout");
            ViewUtils2.showAll(coordinatorLayout3);
            // imageUrl only decides whether a picture is fetched; the URL actually loaded is built
            // from the workspace id.
            String str = workspaceViewState.imageUrl;
            String str2 = workspaceViewState.id;
            if (str == null) {
                AppBarListBinding appBarListBinding13 = workspaceProfileFragment.binding;
                if (appBarListBinding13 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // No image URL means no network request; the static business icon is set directly.
                appBarListBinding13.imageView.setImageResource(R.drawable.ic_business_circled);
            } else {
                AppBarListBinding appBarListBinding14 = workspaceProfileFragment.binding;
                if (appBarListBinding14 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Glide requests are started from the image view's own context.
                RequestManager glideRequests = Glide.with(appBarListBinding14.imageView.getContext());
                // The resolver is cast to MediaUrlBuilder to reach its API base URL; a resolver of
                // any other type throws ClassCastException.
                Marker urlResolver = workspaceProfileFragment.imageUrlResolver;
                if (urlResolver == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageUrlResolver");
                    throw null;
                }
                // The size is always Small here, so the Full check below never skips the size
                // parameter.
                SizeOption sizeOption = SizeOption.Small;
                MediaUrlBuilder resolver = (MediaUrlBuilder) urlResolver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "workspaceId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sizeOption, "imageSize");
                // The timestamp path segment changes on every load.
                String timestamp = AppUtilsKt.formatDate(new Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TimeZone.getTimeZone("UTC"));
                // appendEncodedPath inserts the id as is, so it must already be path-safe. For id
                // w7 the result is the API base, then api/v2/workspaces/w7/picture/timestamp/ and
                // the current UTC time in the given pattern, then ?size=Small.
                Uri.Builder builder = Uri.parse(resolver.endpoint.getApiUrl()).buildUpon()
                        .appendEncodedPath("api/v2/workspaces/" + str2 + "/picture/timestamp/" + timestamp);
                if (sizeOption != SizeOption.Full) {
                    builder.appendQueryParameter("size", sizeOption.name());
                }
                String pictureUrl = builder.build().toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pictureUrl, "toString(...)");
                // The workspace placeholder shows while loading and the business icon on failure,
                // so a failed load looks the same as having no image URL.
                RequestBuilder request = glideRequests.load(pictureUrl).placeholder(R.drawable.ic_workspace_profile).error(R.drawable.ic_business_circled).transition(DrawableTransitionOptions.withCrossFade()).centerCrop();
                AppBarListBinding logoBinding = workspaceProfileFragment.binding;
                if (logoBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                request.into(logoBinding.imageView);
            }
            AppBarListBinding appBarListBinding15 = workspaceProfileFragment.binding;
            if (appBarListBinding15 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The name is set on every workspace state before the verified icon is adjusted.
            appBarListBinding15.titleView.setText(workspaceViewState.name);
            // The end icon is set only when verified. Otherwise any end icon from an earlier state
            // is removed.
            if (workspaceViewState.verified) {
                AppBarListBinding appBarListBinding16 = workspaceProfileFragment.binding;
                if (appBarListBinding16 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = appBarListBinding16.titleView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "workspaceNameText");
                ViewUtils2.setEndIcon(textView, R.drawable.ic_verified);
            } else {
                AppBarListBinding unverifiedBinding = workspaceProfileFragment.binding;
                if (unverifiedBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView unverifiedTitle = unverifiedBinding.titleView;
                // The relative array is start, top, end, bottom; index 2 is replaced with null and
                // the other three are kept.
                Drawable[] titleDrawables = unverifiedTitle.getCompoundDrawablesRelative();
                unverifiedTitle.setCompoundDrawablesRelative(titleDrawables[0], titleDrawables[1], null, titleDrawables[3]);
            }
            AppBarListBinding appBarListBinding17 = workspaceProfileFragment.binding;
            if (appBarListBinding17 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View inviteButton = appBarListBinding17.secondaryButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inviteButton, "inviteButton");
            // 0 and 8 are View.VISIBLE and View.GONE, so the invite button takes no space without
            // an invitation URL; its click listener is still attached below.
            inviteButton.setVisibility(workspaceViewState.hasInvitationUrl ? 0 : 8);
            AppBarListBinding appBarListBinding18 = workspaceProfileFragment.binding;
            if (appBarListBinding18 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Both buttons get a WorkspaceClickListener for the same state, told apart only by the
            // trailing 0 or 1. Each new state replaces the earlier listener, so clicks act on the
            // latest state.
            appBarListBinding18.secondaryButton.setOnClickListener(new WorkspaceClickListener(workspaceProfileFragment, workspaceViewState, 0));
            AppBarListBinding appBarListBinding19 = workspaceProfileFragment.binding;
            if (appBarListBinding19 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View detailsButton = appBarListBinding19.primaryButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(detailsButton, "detailsButton");
            // The details button is shown only when leaveEnabled is true, by the same 0 and 8
            // values.
            detailsButton.setVisibility(workspaceViewState.leaveEnabled ? 0 : 8);
            AppBarListBinding appBarListBinding20 = workspaceProfileFragment.binding;
            if (appBarListBinding20 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            appBarListBinding20.primaryButton.setOnClickListener(new WorkspaceClickListener(workspaceProfileFragment, workspaceViewState, 1));
            ContactListAdapter2 contactListAdapter2 = workspaceProfileFragment.adapter;
            if (contactListAdapter2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // These two adapter fields are set before submitList, so they are already in place
            // when the new list is handed over.
            contactListAdapter2.selectedContactId = workspaceViewState.currentUserId;
            if (contactListAdapter2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            GroupType groupType = GroupType.Department;
            // The selection pairs this workspace id with GroupType.Department.
            contactListAdapter2.workspaceSelection = new Configuration2(str2, groupType);
            ListAdapter listAdapter = workspaceProfileFragment.adapter;
            if (listAdapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            listAdapter.submitList(workspaceViewState.contactList);
        } else if (viewState instanceof ContactListState) {
            ContactListState contactListState = (ContactListState) viewState;
            AppBarListBinding appBarListBinding21 = workspaceProfileFragment.binding;
            if (appBarListBinding21 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ProgressBar progressBar4 = appBarListBinding21.progressBar;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar4, "progressBar");
            AppBarListBinding appBarListBinding22 = workspaceProfileFragment.binding;
            if (appBarListBinding22 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CoordinatorLayout coordinatorLayout4 = appBarListBinding22.coordinator;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(coordinatorLayout4, "workspaceLayout");
            AppBarListBinding appBarListBinding23 = workspaceProfileFragment.binding;
            if (appBarListBinding23 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EmptyStateView emptyStateView4 = appBarListBinding23.emptyState;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyStateView4, "noResults");
            ViewUtils2.hideAll(progressBar4, coordinatorLayout4, emptyStateView4);
            AppBarListBinding appBarListBinding24 = workspaceProfileFragment.binding;
            if (appBarListBinding24 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView4 = appBarListBinding24.itemsRecyclerView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView4, "resultsRv");
            ViewUtils2.showAll(recyclerView4);
            Marker marker = workspaceProfileFragment.imageUrlResolver;
            if (marker == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageUrlResolver");
                throw null;
            }
            // The two handlers differ only in their first argument, 0 and 1, and both keep a
            // reference to the fragment.
            WorkspaceProfileClickHandler firstHandler = new WorkspaceProfileClickHandler(0, workspaceProfileFragment);
            WorkspaceProfileClickHandler secondHandler = new WorkspaceProfileClickHandler(1, workspaceProfileFragment);
            ListAdapter directoryAdapter = new DirectoryAdapter(marker, firstHandler, secondHandler);
            AppBarListBinding appBarListBinding25 = workspaceProfileFragment.binding;
            if (appBarListBinding25 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            appBarListBinding25.itemsRecyclerView.setAdapter(directoryAdapter);
            AppBarListBinding appBarListBinding26 = workspaceProfileFragment.binding;
            if (appBarListBinding26 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Context context = workspaceProfileFragment.requireContext();
            // requireContext throws IllegalStateException if the fragment is not attached to a
            // context.
            appBarListBinding26.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            boolean noWorkspaces = contactListState.workspaceContacts.isEmpty();
            // Starts as the empty list and becomes the team items when there are teams.
            Object teamItems = kotlin.collections.CollectionsKt.emptyList();
            Object workspaceItems;
            // Without workspace contacts the workspace section is empty, with no header either.
            if (noWorkspaces) {
                workspaceItems = teamItems;
            } else {
                String string = workspaceProfileFragment.getString(R.string.workspaces);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string1 = workspaceProfileFragment.getString(R.string.colleagues);
                // The section header takes the workspaces and colleagues strings plus 4.
                Collection header = (Collection) kotlin.collections.CollectionsKt.listOf(new HeaderItem(string, string1, 4));
                Iterable<WorkspaceContact> iterable = (Iterable) contactListState.workspaceContacts;
                // collectionSizeOrDefault presizes the list from the collection size, or 10 when
                // the iterable is not a Collection.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (WorkspaceContact workspaceContact : iterable) {
                    Contact contact = workspaceContact.contact;
                    String workspaceId = workspaceContact.workspaceId;
                    // Each workspace contact row carries its own workspace id through
                    // WorkspaceMode.
                    arrayList.add(new ContactResult(contact, new WorkspaceMode(workspaceId)));
                }
                workspaceItems = kotlin.collections.CollectionsKt.plus(header, (Iterable) arrayList);
            }
            // Every department yields its header followed by its contacts, so a department with no
            // contacts still shows a lone header.
            Iterable iterable2 = (Iterable) contactListState.departmentContacts;
            ArrayList arrayList2 = new ArrayList();
            Iterator it = iterable2.iterator();
            while (it.hasNext()) {
                DepartmentContacts departmentContacts = (DepartmentContacts) it.next();
                String str3 = departmentContacts.departmentName;
                // A department without a name falls back to the generic departments string.
                if (str3 == null) {
                    str3 = workspaceProfileFragment.getString(R.string.departments);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str3, "getString(...)");
                }
                String companyName = departmentContacts.companyName;
                boolean verified = departmentContacts.isVerified;
                // The third header value is the department's verification flag, where the teams
                // header below passes false.
                Collection header2 = (Collection) kotlin.collections.CollectionsKt.listOf(new HeaderItem(str3, companyName, verified));
                Iterable iterable3 = (Iterable) departmentContacts.contacts;
                ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                Iterator it2 = iterable3.iterator();
                while (it2.hasNext()) {
                    Contact contact = (Contact) it2.next();
                    String companyId = departmentContacts.companyId;
                    // All contacts in one department share that department's companyId in
                    // DepartmentMode.
                    arrayList3.add(new ContactResult(contact, new DepartmentMode(companyId)));
                }
                kotlin.collections.CollectionsKt.addAll(arrayList2, kotlin.collections.CollectionsKt.plus(header2, (Iterable) arrayList3));
            }
            List list2 = contactListState.teamContacts;
            // Teams are added only when the list is non-empty; otherwise teamItems stays the empty
            // list from above.
            if (true ^ list2.isEmpty()) {
                String string2 = workspaceProfileFragment.getString(R.string.teams);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String string3 = workspaceProfileFragment.getString(R.string.colleagues);
                Collection header3 = (Collection) kotlin.collections.CollectionsKt.listOf(new HeaderItem(string2, string3, false));
                Iterable<TeamContact2> iterable4 = (Iterable) list2;
                ArrayList arrayList4 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable4, 10));
                for (TeamContact2 teamContact2 : iterable4) {
                    Team team = teamContact2.team;
                    arrayList4.add(new TeamResult(team));
                }
                teamItems = kotlin.collections.CollectionsKt.plus(header3, (Iterable) arrayList4);
            }
            Collection teamCollection = (Collection) teamItems;
            // The final order is teams, then workspaces, then departments. With 2 teams, no
            // workspace contacts and one department of 3 contacts, the list is teamHeader, T1, T2,
            // deptHeader, C1, C2, C3, which is seven items.
            directoryAdapter.submitList(kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(teamCollection, (Iterable) workspaceItems), (Iterable) arrayList2));
        }
        // Every path that does not throw returns Unit, including unhandled state types.
        return Unit.INSTANCE;
    }
}
