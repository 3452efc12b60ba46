/*
 * Converts contact data between API response models, the domain Contact and CompanyContact, and
 * the stored ContactEntity, ConnectedContactEntity and ContactWithoutPrivacyEntity. Each converter
 * reads fields one by one, maps workspace lists through WorkspaceDomainMapperKt and profession
 * lists through ProfessionDomainMapperKt, and passes everything to a constructor by position. The
 * response-to-domain converters keep a missing list as null, while the entity converters put an
 * empty list in its place. Every entity converter derives a local connection state that defaults
 * to Disconnected, and the entities that store a block state get it from getBlockState or, for a
 * Contact, from its localBlockState.
 */
package nz.co.dravonia.app.infrastructure.models.domain;


import app.ui.conversation.ConversationScreensKt;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Block;
import nz.co.dravonia.app.infrastructure.models.CompanyContact;
import nz.co.dravonia.app.infrastructure.models.Connection;
import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.models.Profession;
import nz.co.dravonia.app.infrastructure.models.Workspace;
import nz.co.dravonia.app.infrastructure.models.response.CompanyContactResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.ContactResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.LegacyWorkspaceResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.ProfessionResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;


import app.data.BlockState;
import app.data.ConnectedContactEntity;
import app.data.ContactEntity;
import app.data.ContactWithoutPrivacyEntity;
import app.data.LocalConnectionState;
import app.data.WorkspaceEntity2;

public final class ContactDomainMapperKt {
    /**
     * Copies the response into a Contact with no defaults: a null workspace or profession list
     * stays null, and mutedToUtc is carried over, unlike in the entity converters.
     */
    public static final Contact toDomainModel(ContactResponseModel contactResponseModel) {
        ConversationScreensKt.checkParameterNotNull(contactResponseModel, "<this>");
        String id = contactResponseModel.getId();
        String title = contactResponseModel.getTitle();
        String firstName = contactResponseModel.getFirstName();
        String lastName = contactResponseModel.getLastName();
        String legalFirstName = contactResponseModel.getLegalFirstName();
        String email = contactResponseModel.getEmail();
        String phoneNumber = contactResponseModel.getPhoneNumber();
        String profilePic = contactResponseModel.getProfilePic();
        boolean onCall = contactResponseModel.isOnCall();
        Date mutedToUtc = contactResponseModel.getMutedToUtc();
        List<LegacyWorkspaceResponseModel> workspaces = contactResponseModel.getWorkspaces();
        // Stays null when the response has no professions, because it is only assigned inside the
        // non-null branch.
        ArrayList<Profession> professionDomainModels2 = null;
        ArrayList<Workspace> workspacesDomainModels;
        if (workspaces != null) {
            Iterable<LegacyWorkspaceResponseModel> iterable = workspaces;
            // collectionSizeOrDefault presizes the list to the source's size when it is a
            // Collection, and to 10 otherwise, so a plain Iterable still maps correctly.
            workspacesDomainModels = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (LegacyWorkspaceResponseModel workspaceModel2 : iterable) {
                workspacesDomainModels.add(WorkspaceDomainMapperKt.toDomainModel(workspaceModel2));
            }
        } else {
            workspacesDomainModels = null;
        }
        Date doNotDisturbToUtc = contactResponseModel.getDoNotDisturbToUtc();
        Connection connection = contactResponseModel.getConnection();
        Block blockedByMe = contactResponseModel.getBlockedByMe();
        Block blockedMe = contactResponseModel.getBlockedMe();
        VerificationStatus identityVerificationStatus = contactResponseModel.getIdentityVerificationStatus();
        List<ProfessionResponseModel> professions = contactResponseModel.getProfessions();
        if (professions != null) {
            Iterable<ProfessionResponseModel> professionDomainModels = professions;
            professionDomainModels2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(professionDomainModels, 10));
            for (ProfessionResponseModel item : professionDomainModels) {
                professionDomainModels2.add(ProfessionDomainMapperKt.toDomainModel(item));
            }
        }
        return new Contact(id,
                title,
                firstName,
                lastName,
                legalFirstName,
                email,
                phoneNumber,
                profilePic,
                onCall,
                mutedToUtc,
                workspacesDomainModels,
                doNotDisturbToUtc,
                connection,
                blockedByMe,
                blockedMe,
                identityVerificationStatus,
                professionDomainModels2);
    }
    /**
     * Builds the connected-contact row. Email, phone number, mutedToUtc and both Block objects are
     * not read, so they never reach this entity.
     */
    public static final ConnectedContactEntity toConnectedContact(ContactResponseModel contactResponseModel) {
        List list;
        List list2;
        ConversationScreensKt.checkParameterNotNull(contactResponseModel, "<this>");
        String id = contactResponseModel.getId();
        String firstName = contactResponseModel.getFirstName();
        String lastName = contactResponseModel.getLastName();
        String legalFirstName = contactResponseModel.getLegalFirstName();
        String profilePic = contactResponseModel.getProfilePic();
        boolean onCall = contactResponseModel.isOnCall();
        String title = contactResponseModel.getTitle();
        List<LegacyWorkspaceResponseModel> workspaces = contactResponseModel.getWorkspaces();
        // One shared empty list stands in for both a missing workspace list and a missing
        // profession list.
        List list3 = kotlin.collections.CollectionsKt.emptyList();
        if (workspaces != null) {
            Iterable iterable = (Iterable) workspaces;
            list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Object workspaceModel : iterable) {
                list.add(WorkspaceDomainMapperKt.toEntity((LegacyWorkspaceResponseModel) workspaceModel));
            }
        } else {
            list = list3;
        }
        Date doNotDisturbToUtc = contactResponseModel.getDoNotDisturbToUtc();
        Connection connection = contactResponseModel.getConnection();
        Connection connection2 = contactResponseModel.getConnection();
        // A null connection, or a connection whose toLocalState returns null, both end up as
        // Disconnected, so the entity always gets a local state.
        LocalConnectionState localState = connection2 != null ? connection2.toLocalState() : null;
        if (localState == null) {
            localState = LocalConnectionState.Disconnected;
        }
        VerificationStatus identityVerificationStatus = contactResponseModel.getIdentityVerificationStatus();
        List<ProfessionResponseModel> professions = contactResponseModel.getProfessions();
        if (professions != null) {
            Iterable iterable2 = (Iterable) professions;
            list2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            for (Object professionMOdel : iterable2) {
                list2.add(ProfessionDomainMapperKt.toDomainModel((ProfessionResponseModel) professionMOdel));
            }
        } else {
            list2 = list3;
        }
        // The raw connection is stored next to the localState derived from it, so both must change
        // together if the connection rules change.
        return new ConnectedContactEntity(id, title, firstName, lastName, legalFirstName, onCall, profilePic, list, doNotDisturbToUtc, connection, localState, identityVerificationStatus, list2);
    }

    /**
     * The first flag means this user blocked the contact and the second means the contact blocked
     * this user, as every caller passes them. (false,false) gives NoBlock, (false,true) gives
     * BlockedMe, (true,false) gives BlockedByMe and (true,true) gives BlockedBoth.
     */
    private static final BlockState getBlockState(boolean allow, boolean deny) {
        if (!allow) {
            return deny ? BlockState.BlockedMe : BlockState.NoBlock;
        }
        if (deny) {
            return BlockState.BlockedBoth;
        }
        return BlockState.BlockedByMe;
    }

    /**
     * Same fields as toConnectedContact plus both Block objects and a BlockState derived from
     * them. Email and phone number are still left out.
     */
    public static final ContactWithoutPrivacyEntity toContactWithoutPrivacyEntity(ContactResponseModel contactResponseModel) {
        List list;
        List list2;
        ConversationScreensKt.checkParameterNotNull(contactResponseModel, "<this>");
        String id = contactResponseModel.getId();
        String firstName = contactResponseModel.getFirstName();
        String lastName = contactResponseModel.getLastName();
        String legalFirstName = contactResponseModel.getLegalFirstName();
        String profilePic = contactResponseModel.getProfilePic();
        boolean onCall = contactResponseModel.isOnCall();
        String title = contactResponseModel.getTitle();
        List<LegacyWorkspaceResponseModel> workspaces = contactResponseModel.getWorkspaces();
        List list3 = kotlin.collections.CollectionsKt.emptyList();
        if (workspaces != null) {
            Iterable iterable = (Iterable) workspaces;
            list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Object workspaceModel : iterable) {
                list.add(WorkspaceDomainMapperKt.toEntity((LegacyWorkspaceResponseModel) workspaceModel));
            }
        } else {
            list = list3;
        }
        Date doNotDisturbToUtc = contactResponseModel.getDoNotDisturbToUtc();
        Connection connection = contactResponseModel.getConnection();
        Connection connection2 = contactResponseModel.getConnection();
        LocalConnectionState localState = connection2 != null ? connection2.toLocalState() : null;
        if (localState == null) {
            localState = LocalConnectionState.Disconnected;
        }
        Block blockedMe = contactResponseModel.getBlockedMe();
        Block blockedByMe = contactResponseModel.getBlockedByMe();
        Block blockedByMe2 = contactResponseModel.getBlockedByMe();
        // A missing Block object counts as not blocked, so a response with neither block object
        // maps to NoBlock.
        boolean isBlockedByMe = blockedByMe2 != null && blockedByMe2.isBlocked();
        Block blockedMe2 = contactResponseModel.getBlockedMe();
        // The by-me flag must come first; swapping the arguments would turn BlockedByMe into
        // BlockedMe and the other way round without any error.
        BlockState blockState = getBlockState(isBlockedByMe, blockedMe2 != null && blockedMe2.isBlocked());
        VerificationStatus identityVerificationStatus = contactResponseModel.getIdentityVerificationStatus();
        List<ProfessionResponseModel> professions = contactResponseModel.getProfessions();
        if (professions != null) {
            Iterable iterable2 = (Iterable) professions;
            list2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            for (Object professionModel : iterable2) {
                list2.add(ProfessionDomainMapperKt.toDomainModel((ProfessionResponseModel) professionModel));
            }
        } else {
            list2 = list3;
        }
        return new ContactWithoutPrivacyEntity(id, title, firstName, lastName, legalFirstName, onCall, profilePic, list, doNotDisturbToUtc, connection, localState, blockedByMe, blockedMe, blockState, identityVerificationStatus, list2);
    }

    /**
     * Rebuilds a Contact from the stored row. The entity's workspaces are iterated with no null
     * check, so they must be non-null here, and professions pass through as stored. mutedToUtc is
     * null because the entity does not keep it.
     */
    public static final Contact toDomainModel(ContactEntity contactEntity) {
        ConversationScreensKt.checkParameterNotNull(contactEntity, "<this>");
        Iterable iterable = (Iterable) contactEntity.workspaces;
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object workspaceEntity : iterable) {
            arrayList.add(WorkspaceDomainMapperKt.toDomainModel((WorkspaceEntity2) workspaceEntity));
        }
        // The constructor takes many String values by position, so title, names, email, phone and
        // profilePic must stay in this order to avoid silently swapped fields.
        return new Contact(contactEntity.contactId, contactEntity.title, contactEntity.firstName, contactEntity.lastName, contactEntity.legalFirstName, contactEntity.email, contactEntity.phoneNumber, contactEntity.profilePic, contactEntity.isOnCall, null, arrayList, contactEntity.doNotDisturbToUtc, contactEntity.connection, contactEntity.blockedByMe, contactEntity.blockedMe, contactEntity.identityVerificationStatus, contactEntity.professions);
    }

    /**
     * Turns a domain Contact into its stored row. A null workspace or profession list becomes
     * empty, and the block state comes from the contact's own localBlockState rather than from
     * getBlockState.
     */
    public static final ContactEntity toEntity(Contact contact) {
        ConversationScreensKt.checkParameterNotNull(contact, "<this>");
        String id = contact.getId();
        String firstName = contact.getFirstName();
        String lastName = contact.getLastName();
        String legalFirstName = contact.getLegalFirstName();
        String profilePic = contact.getProfilePic();
        boolean isOnCall = contact.isOnCall();
        String phoneNumber = contact.getPhoneNumber();
        String email = contact.getEmail();
        String title = contact.getTitle();
        List<Workspace> workspaces = contact.getWorkspaces();
        // Starts as the empty list and is only replaced when the contact has workspaces, so a null
        // list is stored as empty.
        List list = kotlin.collections.CollectionsKt.emptyList();
        if (workspaces != null) {
            Iterable iterable = workspaces;
            list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Object workspace : iterable) {
                list.add(WorkspaceDomainMapperKt.toEntity((Workspace) workspace));
            }
        }
        Date doNotDisturbToUtc = contact.getDoNotDisturbToUtc();
        Connection connection = contact.getConnection();
        Connection connection2 = contact.getConnection();
        LocalConnectionState localState = connection2 != null ? connection2.toLocalState() : null;
        if (localState == null) {
            localState = LocalConnectionState.Disconnected;
        }
        Block blockedMe = contact.getBlockedMe();
        Block blockedByMe = contact.getBlockedByMe();
        VerificationStatus identityVerificationStatus = contact.getIdentityVerificationStatus();
        List<Profession> professions = contact.getProfessions();
        // A null profession list is stored as an empty list, so the row's professions are never
        // null when written from here.
        List professionList = professions == null ? kotlin.collections.CollectionsKt.emptyList() : professions;
        BlockState blockState = contact.localBlockState();
        // email and phoneNumber come before isOnCall and profilePic here, which differs from the
        // order in the ConnectedContactEntity and ContactWithoutPrivacyEntity constructors.
        return new ContactEntity(id, title, firstName, lastName, legalFirstName, email, phoneNumber, isOnCall, profilePic, list, doNotDisturbToUtc, connection, localState, blockState, blockedByMe, blockedMe, identityVerificationStatus, professionList);
    }

    /**
     * The fullest conversion of a response into the stored row: it keeps email and phone, both
     * Block objects and a BlockState derived from their isBlocked flags, with empty lists in place
     * of missing ones.
     */
    public static final ContactEntity toEntity(ContactResponseModel contactResponseModel) {
        List list;
        List list2;
        ConversationScreensKt.checkParameterNotNull(contactResponseModel, "<this>");
        String id = contactResponseModel.getId();
        String firstName = contactResponseModel.getFirstName();
        String lastName = contactResponseModel.getLastName();
        String legalFirstName = contactResponseModel.getLegalFirstName();
        String profilePic = contactResponseModel.getProfilePic();
        boolean onCall = contactResponseModel.isOnCall();
        String phoneNumber = contactResponseModel.getPhoneNumber();
        String email = contactResponseModel.getEmail();
        String title = contactResponseModel.getTitle();
        List<LegacyWorkspaceResponseModel> workspaces = contactResponseModel.getWorkspaces();
        List list3 = kotlin.collections.CollectionsKt.emptyList();
        if (workspaces != null) {
            Iterable iterable = (Iterable) workspaces;
            list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Object workspaceModel : iterable) {
                list.add(WorkspaceDomainMapperKt.toEntity((LegacyWorkspaceResponseModel) workspaceModel));
            }
        } else {
            list = list3;
        }
        Date doNotDisturbToUtc = contactResponseModel.getDoNotDisturbToUtc();
        Connection connection = contactResponseModel.getConnection();
        Connection connection2 = contactResponseModel.getConnection();
        LocalConnectionState localState = connection2 != null ? connection2.toLocalState() : null;
        if (localState == null) {
            localState = LocalConnectionState.Disconnected;
        }
        Block blockedMe = contactResponseModel.getBlockedMe();
        Block blockedByMe = contactResponseModel.getBlockedByMe();
        VerificationStatus identityVerificationStatus = contactResponseModel.getIdentityVerificationStatus();
        List<ProfessionResponseModel> professions = contactResponseModel.getProfessions();
        if (professions != null) {
            Iterable iterable2 = (Iterable) professions;
            list2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            for (Object professionModel : iterable2) {
                list2.add(ProfessionDomainMapperKt.toDomainModel((ProfessionResponseModel) professionModel));
            }
        } else {
            list2 = list3;
        }
        // The block state is worked out after the lists, from fresh getter calls. For example, a
        // blockedByMe with isBlocked true and a null blockedMe give BlockedByMe.
        Block blockedByMe2 = contactResponseModel.getBlockedByMe();
        boolean isBlockedByMe = blockedByMe2 != null && blockedByMe2.isBlocked();
        Block blockedMe2 = contactResponseModel.getBlockedMe();
        BlockState blockState = getBlockState(isBlockedByMe, blockedMe2 != null && blockedMe2.isBlocked());
        return new ContactEntity(id, title, firstName, lastName, legalFirstName, email, phoneNumber, onCall, profilePic, list, doNotDisturbToUtc, connection, localState, blockState, blockedByMe, blockedMe, identityVerificationStatus, list2);
    }

    /**
     * Maps a company contact response: the company, department and position fields and the trimmed
     * flag come first, then the same contact fields as the Contact converter. Null workspace and
     * profession lists stay null, and mutedToUtc is not read.
     */
    public static final CompanyContact toDomainModel(CompanyContactResponseModel companyContactResponseModel) {
        List list;
        List list2;
        ConversationScreensKt.checkParameterNotNull(companyContactResponseModel, "<this>");
        String companyName = companyContactResponseModel.getCompanyName();
        String companyId = companyContactResponseModel.getCompanyId();
        String department = companyContactResponseModel.getDepartment();
        String departmentId = companyContactResponseModel.getDepartmentId();
        String position = companyContactResponseModel.getPosition();
        boolean isTrimmed = companyContactResponseModel.isTrimmed();
        String id = companyContactResponseModel.getId();
        String title = companyContactResponseModel.getTitle();
        String firstName = companyContactResponseModel.getFirstName();
        String lastName = companyContactResponseModel.getLastName();
        String legalFirstName = companyContactResponseModel.getLegalFirstName();
        String email = companyContactResponseModel.getEmail();
        String phoneNumber = companyContactResponseModel.getPhoneNumber();
        String profilePic = companyContactResponseModel.getProfilePic();
        boolean isOnCall = companyContactResponseModel.isOnCall();
        List<LegacyWorkspaceResponseModel> workspaces = companyContactResponseModel.getWorkspaces();
        if (workspaces != null) {
            Iterable<LegacyWorkspaceResponseModel> iterable2 = workspaces;
            list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            for (LegacyWorkspaceResponseModel legacyWorkspaceResponseModel : iterable2) {
                list.add(WorkspaceDomainMapperKt.toDomainModel(legacyWorkspaceResponseModel));
            }
        } else {
            list = null;
        }
        Date doNotDisturbToUtc = companyContactResponseModel.getDoNotDisturbToUtc();
        Connection connection = companyContactResponseModel.getConnection();
        Block blockedByMe = companyContactResponseModel.getBlockedByMe();
        Block blockedMe = companyContactResponseModel.getBlockedMe();
        VerificationStatus identityVerificationStatus = companyContactResponseModel.getIdentityVerificationStatus();
        List<ProfessionResponseModel> professions = companyContactResponseModel.getProfessions();
        if (professions != null) {
            Iterable<ProfessionResponseModel> iterable3 = professions;
            list2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable3, 10));
            for (ProfessionResponseModel professionModel : iterable3) {
                list2.add(ProfessionDomainMapperKt.toDomainModel(professionModel));
            }
        } else {
            list2 = null;
        }
        // The constructor has long runs of String arguments by position, so adding or reordering a
        // field means checking each of the 22 arguments against the constructor.
        return new CompanyContact(companyName, companyId, department, departmentId, position, isTrimmed, id, title, firstName, lastName, legalFirstName, email, phoneNumber, profilePic, isOnCall, list, doNotDisturbToUtc, connection, blockedByMe, blockedMe, identityVerificationStatus, list2);
    }
}
