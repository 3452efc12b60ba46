/*
 * Converts user info between three shapes: the stored UserInfoEntity, the UserInfo domain model
 * and the server's UserInfoResponseModel, along with their nested feature flags and workspaces.
 * The response mapper builds a UserInfo, and toEntity and the entity mapper move it to and from
 * the entity. That round trip is not exact, because toEntity replaces a null workspace list, null
 * professions and a null country code with empty values. Workspaces go through
 * WorkspaceDomainMapperKt, while professions pass unchanged between domain and entity.
 */
package nz.co.dravonia.app.infrastructure.models.domain;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Profession;
import nz.co.dravonia.app.infrastructure.models.UserInfo;
import nz.co.dravonia.app.infrastructure.models.Workspace;
import nz.co.dravonia.app.infrastructure.models.response.InvitationResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.LegacyWorkspaceResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.ProfessionResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.UserFeatureResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.UserInfoResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;


import app.data.UserFeatureEntity;
import app.data.UserInfoEntity;
import app.data.WorkspaceEntity2;

public final class UserInfoDomainMapperKt {
    public static final UserInfo.Feature toDomainModel(UserFeatureEntity userFeatureEntity) {
        // The flag order cylaTo, photoExport, onCall, voip is the same in all three Feature
        // mappers. Changing one breaks the round trip.
        return new UserInfo.Feature(userFeatureEntity.cylaTo, userFeatureEntity.photoExport, userFeatureEntity.onCall, userFeatureEntity.voip);
    }

    public static final UserFeatureEntity toEntity(UserInfo.Feature feature) {
        return new UserFeatureEntity(feature.getCylaTo(), feature.getPhotoExport(), feature.getOnCall(), feature.getVoip());
    }

    /**
     * Features map to null when absent, but the workspace list is iterated without a check, so the
     * entity must hold a list, which may be empty. Professions and the invitation are passed
     * straight through, since toEntity stores them with their domain types.
     */
    public static final UserInfo toDomainModel(UserInfoEntity userInfoEntity) {
        String userId = userInfoEntity.userId;
        String title = userInfoEntity.title;
        String firstName = userInfoEntity.firstName;
        String legalFirstName = userInfoEntity.legalFirstName;
        String lastName = userInfoEntity.lastName;
        String email = userInfoEntity.email;
        String phoneNumber = userInfoEntity.phoneNumber;
        String beenLoggedIn = userInfoEntity.beenLoggedIn;
        boolean onCall = userInfoEntity.isOnCall;
        String picture = userInfoEntity.picture;
        UserFeatureEntity userFeatureEntity = userInfoEntity.features;
        UserInfo.Feature feature = userFeatureEntity != null ? toDomainModel(userFeatureEntity) : null;
        Date doNotDisturbToUtc = userInfoEntity.doNotDisturbToUtc;
        // Each stored workspace goes through the WorkspaceEntity2 overload, and order is
        // preserved.
        Iterable iterable = (Iterable) userInfoEntity.workspaces;
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(WorkspaceDomainMapperKt.toDomainModel((WorkspaceEntity2) it.next()));
        }
        // UserInfo takes identity status, professions and phone confirmation before picture, an
        // order different from the entity constructor's, so each argument here must follow
        // UserInfo's positions.
        return new UserInfo(userId, title, firstName, legalFirstName, lastName, email, phoneNumber, userInfoEntity.identityVerificationStatus, userInfoEntity.professions, userInfoEntity.isPhoneNumberConfirmed, picture, beenLoggedIn, onCall, doNotDisturbToUtc, userInfoEntity.countryCode, feature, arrayList, userInfoEntity.invitation, userInfoEntity.isWorkspaceNotificationEnabled, userInfoEntity.isMentionNotificationEnabled);
    }

    public static final UserInfoEntity toEntity(UserInfo userInfo) {
        List list;
        String userId = userInfo.getUserId();
        String title = userInfo.getTitle();
        String firstName = userInfo.getFirstName();
        String legalFirstName = userInfo.getLegalFirstName();
        String lastName = userInfo.getLastName();
        String email = userInfo.getEmail();
        String phoneNumber = userInfo.getPhoneNumber();
        String beenLoggedIn = userInfo.getBeenLoggedIn();
        boolean onCall = userInfo.isOnCall();
        String picture = userInfo.getPicture();
        UserInfo.Feature features = userInfo.getFeatures();
        // Null features stay null in the entity.
        UserFeatureEntity entity = features != null ? toEntity(features) : null;
        Date doNotDisturbToUtc = userInfo.getDoNotDisturbToUtc();
        List<Workspace> workspaces = userInfo.getWorkspaces();
        // One empty list stands in for both a missing workspace list and missing professions, so
        // the entity never receives null for either.
        List emptyList = kotlin.collections.CollectionsKt.emptyList();
        // For example, a UserInfo with null workspaces and professions [p] yields an entity with
        // workspaces [] and professions [p], and reading that back gives an empty list, not null.
        if (workspaces != null) {
            Iterable iterable = (Iterable) workspaces;
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(WorkspaceDomainMapperKt.toEntity((Workspace) it.next()));
            }
            list = arrayList;
        } else {
            list = emptyList;
        }
        VerificationStatus identityVerificationStatus = userInfo.getIdentityVerificationStatus();
        List<Profession> professions = userInfo.getProfessions();
        List professionList = professions == null ? emptyList : professions;
        boolean phoneNumberConfirmed = userInfo.isPhoneNumberConfirmed();
        String countryCode = userInfo.getCountryCode();
        // A null country code is stored as the empty string, so reading the entity back yields ""
        // rather than null.
        if (countryCode == null) {
            countryCode = "";
        }
        return new UserInfoEntity(userId, title, firstName, legalFirstName, lastName, email, phoneNumber, beenLoggedIn, onCall, picture, entity, doNotDisturbToUtc, list, identityVerificationStatus, professionList, phoneNumberConfirmed, countryCode, userInfo.getInvitation(), userInfo.isWorkspaceNotificationEnabled(), userInfo.isMentionNotificationEnabled());
    }

    /**
     * Unlike toEntity, this mapper keeps null workspace and profession lists as null and keeps a
     * null country code. Each workspace goes through the legacy workspace overload and each
     * profession through ProfessionDomainMapperKt, in source order.
     */
    public static final UserInfo toDomainModel(UserInfoResponseModel userInfoResponseModel) {
        String userId = userInfoResponseModel.getUserId();
        String title = userInfoResponseModel.getTitle();
        String firstName = userInfoResponseModel.getFirstName();
        String legalFirstName = userInfoResponseModel.getLegalFirstName();
        String lastName = userInfoResponseModel.getLastName();
        String email = userInfoResponseModel.getEmail();
        String phoneNumber = userInfoResponseModel.getPhoneNumber();
        String beenLoggedIn = userInfoResponseModel.getBeenLoggedIn();
        boolean onCall = userInfoResponseModel.isOnCall();
        String picture = userInfoResponseModel.getPicture();
        UserFeatureResponseModel features = userInfoResponseModel.getFeatures();
        // Null features stay null; present ones use the response Feature mapper at the end of the
        // class.
        UserInfo.Feature feature = features != null ? toDomainModel(features) : null;
        Date doNotDisturbToUtc = userInfoResponseModel.getDoNotDisturbToUtc();
        List<LegacyWorkspaceResponseModel> workspaces = userInfoResponseModel.getWorkspaces();
        ArrayList workspaceList = null;
        if (workspaces != null) {
            Iterable iterable = (Iterable) workspaces;
            ArrayList mappedWorkspaces = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                mappedWorkspaces.add(WorkspaceDomainMapperKt.toDomainModel((LegacyWorkspaceResponseModel) it.next()));
            }
            workspaceList = mappedWorkspaces;
        }
        VerificationStatus identityVerificationStatus = userInfoResponseModel.getIdentityVerificationStatus();
        List<ProfessionResponseModel> professions = userInfoResponseModel.getProfessions();
        List<Profession> professionList = null;
        if (professions != null) {
            Iterable professionIterable = (Iterable) professions;
            ArrayList mappedProfessions = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(professionIterable, 10));
            Iterator professionIterator = professionIterable.iterator();
            while (professionIterator.hasNext()) {
                mappedProfessions.add(ProfessionDomainMapperKt.toDomainModel((ProfessionResponseModel) professionIterator.next()));
            }
            professionList = mappedProfessions;
        }
        boolean phoneNumberConfirmed = userInfoResponseModel.isPhoneNumberConfirmed();
        String countryCode = userInfoResponseModel.getCountryCode();
        InvitationResponseModel invitation = userInfoResponseModel.getInvitation();
        // The conversation mapper converts the invitation when present, and it is null otherwise.
        // The two notification flags are copied as they are.
        return new UserInfo(userId, title, firstName, legalFirstName, lastName, email, phoneNumber, identityVerificationStatus, professionList, phoneNumberConfirmed, picture, beenLoggedIn, onCall, doNotDisturbToUtc, countryCode, feature, workspaceList, invitation != null ? ConversationDomainMapperKt.toDomainModel(invitation) : null, userInfoResponseModel.isWorkspaceNotificationEnabled(), userInfoResponseModel.isMentionNotificationEnabled());
    }

    public static final UserInfo.Feature toDomainModel(UserFeatureResponseModel userFeatureResponseModel) {
        // The only call in this class checks for null first, so a null feature model never reaches
        // this mapper from here.
        return new UserInfo.Feature(userFeatureResponseModel.getCylaTo(), userFeatureResponseModel.getPhotoExport(), userFeatureResponseModel.getOnCall(), userFeatureResponseModel.getVoip());
    }
}
