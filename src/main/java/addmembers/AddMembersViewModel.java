/*
 * View model for adding members to a team. It keeps the three repositories it is built with and
 * three Compose states: the chosen team id, the set of selected contacts and the member list. All
 * three states start empty. They use structural equality, so writing a value equal to the current
 * one is not treated as a change.
 */
package addmembers;

import androidx.lifecycle.ViewModel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import app.repository2.ContactRepository;
import app.repository2.TeamRepository;
import app.repository2.UserInfoRepository;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import app.ui.conversation.ConversationScreensKt;

public final class AddMembersViewModel extends ViewModel {
    /**
     * Null until TeamLoader assigns the team being loaded.
     */
    public String teamId;
    public final ContactRepository contactRepository;
    /**
     * Replaced as a whole by ContactsUpdater with each member list that the team flow produces.
     */
    public final MutableState members;
    public final MutableState selectedTeam;
    public final TeamRepository teamRepository;
    /**
     * Starts as an empty set, so a contact can appear in it at most once.
     */
    public final MutableState selectedContacts;
    public final UserInfoRepository userInfoRepository;

    public AddMembersViewModel(TeamRepository teamRepository, UserInfoRepository userInfoRepo, ContactRepository contactRepo) {
        ConversationScreensKt.checkParameterNotNull(teamRepository, "teamRepository");
        ConversationScreensKt.checkParameterNotNull(userInfoRepo, "userInfoRepo");
        ConversationScreensKt.checkParameterNotNull(contactRepo, "contactRepo");
        this.teamRepository = teamRepository;
        this.userInfoRepository = userInfoRepo;
        this.contactRepository = contactRepo;
        this.selectedTeam = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.selectedContacts = SnapshotStateKt.mutableStateOf(SetsKt.emptySet(), SnapshotStateKt.structuralEqualityPolicy());
        this.members = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    }
}
