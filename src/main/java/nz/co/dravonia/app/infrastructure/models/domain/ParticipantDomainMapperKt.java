/*
 * Converts participant data between three shapes. The server response model becomes a Participant,
 * and the UI object (ParticipantUio) becomes either a bare Participant or an
 * InMemoryParticipantEntity tied to a conversation, which toUio turns back into a ParticipantUio.
 * Roles are enum constants in the domain and UI objects but constant names in the in-memory
 * entity, so name() on the way in and valueOf on the way out must stay paired. Nested workspace
 * and profession lists go item by item through the workspace and profession mappers, and the
 * methods share no state.
 */
package nz.co.dravonia.app.infrastructure.models.domain;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Block;
import nz.co.dravonia.app.infrastructure.models.Connection;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.ParticipantRole;
import nz.co.dravonia.app.infrastructure.models.Profession;
import nz.co.dravonia.app.infrastructure.models.Workspace;
import nz.co.dravonia.app.infrastructure.models.response.LegacyWorkspaceResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.ParticipantResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.ProfessionResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;
import nz.co.dravonia.app.infrastructure.models.uio.ParticipantUio;


import app.data.InMemoryParticipantEntity;

public final class ParticipantDomainMapperKt {
    /**
     * Copies each response field into the Participant constructor in its positional order. A role
     * string must exactly match a ParticipantRole constant name, or valueOf throws
     * IllegalArgumentException, and a null role maps to null. A null external flag becomes false,
     * and pinnedOnUtc is passed through unchanged.
     */
    public static final Participant toDomainModel(ParticipantResponseModel model) {
        ArrayList workspaceList;
        ArrayList professionList;
        String userId = model.getUserId();
        String title = model.getTitle();
        String first = model.getFirst();
        String last = model.getLast();
        String email = model.getEmail();
        String phoneNumber = model.getPhoneNumber();
        String role = model.getRole();
        ParticipantRole participantRole = role != null ? ParticipantRole.valueOf(role) : null;
        Date leftOnUtc = model.getLeftOnUtc();
        Date joinedOnUtc = model.getJoinedOnUtc();
        String profilePic = model.getProfilePic();
        boolean onCall = model.isOnCall();
        Date mutedToUtc = model.getMutedToUtc();
        boolean hidden = model.isHidden();
        Date asReadToUtc = model.getAsReadToUtc();
        boolean removable = model.getRemovable();
        List<LegacyWorkspaceResponseModel> workspaces = model.getWorkspaces();
        // A null workspace list stays null instead of becoming empty, and an empty list maps to an
        // empty list.
        if (workspaces != null) {
            Iterable iterable = (Iterable) workspaces;
            // The result is presized to the source's size, or to 10 when the source is not a
            // Collection, and source order is kept.
            workspaceList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                workspaceList.add(WorkspaceDomainMapperKt.toDomainModel((LegacyWorkspaceResponseModel) it.next()));
            }
        } else {
            workspaceList = null;
        }
        Date doNotDisturbToUtc = model.getDoNotDisturbToUtc();
        Connection connection = model.getConnection();
        Block blockedByMe = model.getBlockedByMe();
        Block blockedMe = model.getBlockedMe();
        VerificationStatus identityVerificationStatus = model.getIdentityVerificationStatus();
        List<ProfessionResponseModel> professions = model.getProfessions();
        // Professions follow the same rule: null stays null, and otherwise each one goes through
        // ProfessionDomainMapperKt in order.
        if (professions != null) {
            Iterable professionIterable = (Iterable) professions;
            professionList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(professionIterable, 10));
            Iterator professionIterator = professionIterable.iterator();
            while (professionIterator.hasNext()) {
                professionList.add(ProfessionDomainMapperKt.toDomainModel((ProfessionResponseModel) professionIterator.next()));
            }
        } else {
            professionList = null;
        }
        String teamId = model.getTeamId();
        Boolean external = model.isExternal();
        return new Participant(userId, title, first, last, email, phoneNumber, participantRole, leftOnUtc, joinedOnUtc, profilePic, onCall, mutedToUtc, hidden, asReadToUtc, removable, workspaceList, doNotDisturbToUtc, connection, blockedByMe, blockedMe, identityVerificationStatus, professionList, teamId, external != null ? external.booleanValue() : false, model.getPinnedOnUtc());
    }

    /**
     * Only user id, first and last name, role and external flag are filled in. Every other field
     * is null, or false for the boolean flags, so code reading this Participant gets no contact
     * details, dates or lists.
     */
    public static final Participant toParticipant(ParticipantUio participantUio) {
        return new Participant(participantUio.getUserId(), null, participantUio.getFirstName(), participantUio.getLastName(), null, null, participantUio.getRole(), null, null, null, false, null, false, null, false, null, null, null, null, null, null, null, null, participantUio.isExternal(), null);
    }

    /**
     * The caller supplies the conversationId because the UIO carries none. The role is stored as
     * its enum constant name, or null when absent, and the other fields are copied as the UIO
     * holds them.
     */
    public static final InMemoryParticipantEntity toParticipantMemoryEntity(ParticipantUio participantUio, String conversationId) {
        return new InMemoryParticipantEntity(participantUio.getUserId(), conversationId, participantUio.getFirstName(), participantUio.getLastName(), participantUio.getRole() != null ? participantUio.getRole().name() : null, participantUio.getLeftOnUtc(), participantUio.getProfilePicture(), participantUio.isOnCall(), participantUio.getRemovable(), participantUio.getJobs(), participantUio.getIdentityVerificationStatus(), participantUio.getHasAVerifiedWorkspace(), participantUio.getProfessionName(), participantUio.getProfessionVerificationStatus());
    }

    public static final ParticipantUio toUio(InMemoryParticipantEntity inMemoryParticipantEntity) {
        String role = inMemoryParticipantEntity.role;
        Boolean isExternal = inMemoryParticipantEntity.isExternal;
        // valueOf restores the role and succeeds only for names that match a constant, such as
        // those written by name() above. Jobs are copied into a new ArrayList, so the UIO gets its
        // own list, and a null jobs value makes that constructor throw. A null isExternal becomes
        // false.
        return new ParticipantUio(inMemoryParticipantEntity.userId, inMemoryParticipantEntity.firstName, inMemoryParticipantEntity.lastName, role != null ? ParticipantRole.valueOf(role) : null, inMemoryParticipantEntity.leftOnUtc, inMemoryParticipantEntity.profilePicture, inMemoryParticipantEntity.isOnCall, inMemoryParticipantEntity.removable, new java.util.ArrayList<String>(inMemoryParticipantEntity.jobs), inMemoryParticipantEntity.identityVerificationStatus, inMemoryParticipantEntity.hasAVerifiedWorkspace, inMemoryParticipantEntity.professionName, inMemoryParticipantEntity.professionVerificationStatus, isExternal != null ? isExternal.booleanValue() : false);
    }
}
