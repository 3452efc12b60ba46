/*
 * Derives a contact's connection status and sets up the view model that holds the repositories for
 * it. The constructor stores its dependencies, starts in the loading view state on the given
 * dispatcher, and then launches a ContactResolver with itself. resolveConnectionStatus is a static
 * helper that reads only the view model's session marker, which it uses to compare a pending
 * connection's creator with the current user's id.
 */
package profile;

import app.consent.state.ViewStateLoading;
import app.either.Either;
import app.repository2.ContactRepository;
import app.repository2.SessionMarker;
import app.repository2.UserInfoRepositoryImpl;
import app.ui.conversation.ConversationScreensKt;
import kotlinx.coroutines.CoroutineDispatcher;
import app.ui.viewmodel.BaseViewModel;
import nz.co.dravonia.app.infrastructure.models.Connection;
import nz.co.dravonia.app.infrastructure.models.ConnectionState;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

public final class ContactConnectionViewModel extends BaseViewModel {
    public Connection connection;
    public final Either savedState;
    public final ContactRepository contactRepository;
    public final FlagHolder analytics;
    public final CoroutineDispatcher state;
    public final SessionMarker userInfoRepo;

    public ContactConnectionViewModel(Either savedState, SessionMarker userInfoRepo, ContactRepository contactRepository, FlagHolder analytics, CoroutineDispatcher state) {
        // The initial view state is the shared loading instance, and the same dispatcher is later
        // returned by getDispatcher.
        super(ViewStateLoading.instance, state);
        ConversationScreensKt.checkParameterNotNull(userInfoRepo, "userInfoRepo");
        ConversationScreensKt.checkParameterNotNull(contactRepository, "contactRepository");
        ConversationScreensKt.checkParameterNotNull(analytics, "analytics");
        this.savedState = savedState;
        this.userInfoRepo = userInfoRepo;
        this.contactRepository = contactRepository;
        this.analytics = analytics;
        this.state = state;
        // This is launched last, after every field is assigned, so the resolver receives a fully
        // built view model.
        launchWithState(new ContactResolver(this), null);
    }

    /**
     * The order of checks matters. For someone else, a missing or disconnected connection gives
     * NO_CONNECTION, and the user's own profile is always CONNECTED. A Pending connection is SENT
     * when the current user created it and REQUESTED otherwise, and any other state falls through
     * to CONNECTED.
     */
    public static final ConnectionState2 resolveConnectionStatus(ContactConnectionViewModel viewModel, boolean isMe, Connection connection) {
        if (!isMe && (connection == null || connection.getState() == ConnectionState.Disconnected)) {
            return ConnectionState2.NO_CONNECTION;
        }
        if (isMe) {
            return ConnectionState2.CONNECTED;
        }
        SessionMarker userInfoRepo = viewModel.userInfoRepo;
        // The cast runs only when the state is Pending, so the session marker must be a
        // UserInfoRepositoryImpl at that point or a ClassCastException follows.
        if ((connection != null ? connection.getState() : null) == ConnectionState.Pending && ConversationScreensKt.areEqual(connection.getCreatedBy(), ((UserInfoRepositoryImpl) userInfoRepo).getUserId())) {
            return ConnectionState2.SENT;
        }
        if ((connection != null ? connection.getState() : null) == ConnectionState.Pending && !ConversationScreensKt.areEqual(connection.getCreatedBy(), ((UserInfoRepositoryImpl) userInfoRepo).getUserId())) {
            return ConnectionState2.REQUESTED;
        }
        return ConnectionState2.CONNECTED;
    }

    @Override
    public final CoroutineDispatcher getDispatcher() {
        return this.state;
    }
}
