/*
 * Converts workspace data between the stored WorkspaceEntity2, the domain Workspace, and two
 * network shapes. WorkspaceResponseModel keeps member fields at its top level, puts workspace
 * details under getWorkspace() and has an optional department. LegacyWorkspaceResponseModel is
 * flat, and its company id and name become the workspace id and name. Each static method is a
 * standalone one-step mapping that shares no state and rejects a null receiver through
 * Intrinsics.checkNotNullParameter. Every method that reads an entity or a response turns a null
 * verification status into UNVERIFIED, while toEntity(Workspace) copies its fields with no
 * defaults.
 */
package nz.co.dravonia.app.infrastructure.models.domain;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import nz.co.dravonia.app.infrastructure.models.Workspace;
import nz.co.dravonia.app.infrastructure.models.response.DepartmentResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.LegacyWorkspaceResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;
import nz.co.dravonia.app.infrastructure.models.response.WorkspaceResponseModel;


import app.data.WorkspaceEntity2;

public final class WorkspaceDomainMapperKt {

    /**
     * Entity to domain. A missing verification status becomes UNVERIFIED, and null partner ids and
     * claims are replaced with empty ones, so those three fields of the returned Workspace
     * are never null.
     */
    public static final Workspace toDomainModel(WorkspaceEntity2 workspaceEntity) {
        Intrinsics.checkNotNullParameter(workspaceEntity, "<this>");
        VerificationStatus verificationStatus = workspaceEntity.verificationStatus;
        if (verificationStatus == null) {
            verificationStatus = VerificationStatus.UNVERIFIED;
        }
        VerificationStatus verificationStatus2 = verificationStatus;
        List list = workspaceEntity.partnerWorkspaceIds;
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        List list2 = list;
        Map map = workspaceEntity.claims;
        if (map == null) {
            map = MapsKt.emptyMap();
        }
        // Workspace is built positionally starting from email, while toEntity builds the entity
        // starting from id and name. Keep both argument lists aligned field by field when adding
        // or reordering fields, because several neighbouring arguments are Strings and a swap
        // would still compile.
        return new Workspace(workspaceEntity.email, workspaceEntity.joinedOnUtc, workspaceEntity.leftOnUtc, workspaceEntity.position, workspaceEntity.isActive, workspaceEntity.isPartner, workspaceEntity.invitationUri, workspaceEntity.id, workspaceEntity.name, verificationStatus2, workspaceEntity.profilePictureUri, list2, workspaceEntity.departmentId, workspaceEntity.departmentName, map);
    }

    public static final WorkspaceEntity2 toEntity(Workspace workspace) {
        Intrinsics.checkNotNullParameter(workspace, "<this>");
        String email = workspace.getEmail();
        String joinedOnUtc = workspace.getJoinedOnUtc();
        String leftOnUtc = workspace.getLeftOnUtc();
        String position = workspace.getPosition();
        boolean isActive = workspace.isActive();
        boolean isPartner = workspace.isPartner();
        String invitationUri = workspace.getInvitationUri();
        String id = workspace.getId();
        String name = workspace.getName();
        VerificationStatus verificationStatus = workspace.getVerificationStatus();
        String profilePictureUri = workspace.getProfilePictureUri();
        List<String> partnerWorkspaceIds = workspace.getPartnerWorkspaceIds();
        String departmentId = workspace.getDepartmentId();
        String departmentName = workspace.getDepartmentName();
        Map<String, String> claims = workspace.getClaims();
        return new WorkspaceEntity2(id, name, email, joinedOnUtc, isActive, isPartner, leftOnUtc, position, invitationUri, verificationStatus, profilePictureUri, partnerWorkspaceIds, departmentId, departmentName, claims);
    }

    /**
     * Email, dates, position and the two flags come from the top level of the response. Identity,
     * verification, picture and partner ids come from the nested getWorkspace() object, which is
     * dereferenced without a null check, so a response lacking it throws NullPointerException.
     */
    public static final Workspace toDomainModel(WorkspaceResponseModel workspaceResponseModel) {
        Intrinsics.checkNotNullParameter(workspaceResponseModel, "<this>");
        String email = workspaceResponseModel.getEmail();
        String joinedOnUtc = workspaceResponseModel.getJoinedOnUtc();
        String leftOnUtc = workspaceResponseModel.getLeftOnUtc();
        String position = workspaceResponseModel.getPosition();
        boolean isActive = workspaceResponseModel.isActive();
        boolean isPartner = workspaceResponseModel.isPartner();
        String invitationUri = workspaceResponseModel.getWorkspace().getInvitationUri();
        String id = workspaceResponseModel.getWorkspace().getId();
        String name = workspaceResponseModel.getWorkspace().getName();
        VerificationStatus verificationStatus = workspaceResponseModel.getWorkspace().getVerificationStatus();
        // This default matches the entity path, so a Workspace from either source does not hold a
        // null status.
        if (verificationStatus == null) {
            verificationStatus = VerificationStatus.UNVERIFIED;
        }
        String profilePictureUri = workspaceResponseModel.getWorkspace().getProfilePictureUri();
        List list = workspaceResponseModel.getWorkspace().getPartnerWorkspaceIds();
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // The department is optional: when getDepartment() returns null, departmentId and
        // departmentName are both null, and a present department supplies both.
        DepartmentResponseModel department1 = workspaceResponseModel.getDepartment();
        String id2 = department1 != null ? department1.getId() : null;
        DepartmentResponseModel department = workspaceResponseModel.getDepartment();
        String name2 = department != null ? department.getName() : null;
        Map claims = workspaceResponseModel.getClaims();
        if (claims == null) {
            claims = MapsKt.emptyMap();
        }
        return new Workspace(email, joinedOnUtc, leftOnUtc, position, isActive, isPartner, invitationUri, id, name, verificationStatus, profilePictureUri, list, id2, name2, claims);
    }

    public static final WorkspaceEntity2 toEntity(LegacyWorkspaceResponseModel legacyWorkspaceResponseModel) {
        Intrinsics.checkNotNullParameter(legacyWorkspaceResponseModel, "<this>");
        String companyId = legacyWorkspaceResponseModel.getCompanyId();
        String companyName = legacyWorkspaceResponseModel.getCompanyName();
        VerificationStatus verificationStatus = legacyWorkspaceResponseModel.getVerificationStatus();
        if (verificationStatus == null) {
            verificationStatus = VerificationStatus.UNVERIFIED;
        }
        VerificationStatus verificationStatus2 = verificationStatus;
        String departmentId = legacyWorkspaceResponseModel.getDepartmentId();
        String departmentName = legacyWorkspaceResponseModel.getDepartmentName();
        String joinedOnUtc = legacyWorkspaceResponseModel.getJoinedOnUtc();
        String leftOnUtc = legacyWorkspaceResponseModel.getLeftOnUtc();
        String position = legacyWorkspaceResponseModel.getPosition();
        String email = legacyWorkspaceResponseModel.getEmail();
        boolean isActive = legacyWorkspaceResponseModel.isActive();
        Map claims = legacyWorkspaceResponseModel.getClaims();
        if (claims == null) {
            claims = MapsKt.emptyMap();
        }
        return new WorkspaceEntity2(companyId, companyName, email, joinedOnUtc, isActive, leftOnUtc, position, "", verificationStatus2, null, null, departmentId, departmentName, claims, 2048);
    }

    /**
     * Legacy responses carry no partner, invitation or picture data. The Workspace therefore gets
     * isPartner false, an empty invitationUri, a null profile picture and an empty partner id
     * list, with companyId and companyName used as id and name.
     */
    public static final Workspace toDomainModel(LegacyWorkspaceResponseModel legacyWorkspaceResponseModel) {
        Intrinsics.checkNotNullParameter(legacyWorkspaceResponseModel, "<this>");
        String companyId = legacyWorkspaceResponseModel.getCompanyId();
        String companyName = legacyWorkspaceResponseModel.getCompanyName();
        VerificationStatus verificationStatus = legacyWorkspaceResponseModel.getVerificationStatus();
        if (verificationStatus == null) {
            verificationStatus = VerificationStatus.UNVERIFIED;
        }
        VerificationStatus verificationStatus2 = verificationStatus;
        String departmentId = legacyWorkspaceResponseModel.getDepartmentId();
        String departmentName = legacyWorkspaceResponseModel.getDepartmentName();
        String joinedOnUtc = legacyWorkspaceResponseModel.getJoinedOnUtc();
        String leftOnUtc = legacyWorkspaceResponseModel.getLeftOnUtc();
        String position = legacyWorkspaceResponseModel.getPosition();
        String email = legacyWorkspaceResponseModel.getEmail();
        boolean isActive = legacyWorkspaceResponseModel.isActive();
        Map claims = legacyWorkspaceResponseModel.getClaims();
        if (claims == null) {
            claims = MapsKt.emptyMap();
        }
        return new Workspace(email, joinedOnUtc, leftOnUtc, position, isActive, false, "", companyId, companyName, verificationStatus2, null, CollectionsKt.emptyList(), departmentId, departmentName, claims);
    }

    public static final WorkspaceEntity2 toEntity(WorkspaceResponseModel workspaceResponseModel) {
        Intrinsics.checkNotNullParameter(workspaceResponseModel, "<this>");
        String email = workspaceResponseModel.getEmail();
        String joinedOnUtc = workspaceResponseModel.getJoinedOnUtc();
        String leftOnUtc = workspaceResponseModel.getLeftOnUtc();
        String position = workspaceResponseModel.getPosition();
        boolean isActive = workspaceResponseModel.isActive();
        boolean isPartner = workspaceResponseModel.isPartner();
        String invitationUri = workspaceResponseModel.getWorkspace().getInvitationUri();
        String id = workspaceResponseModel.getWorkspace().getId();
        String name = workspaceResponseModel.getWorkspace().getName();
        VerificationStatus verificationStatus = workspaceResponseModel.getWorkspace().getVerificationStatus();
        if (verificationStatus == null) {
            verificationStatus = VerificationStatus.UNVERIFIED;
        }
        VerificationStatus verificationStatus2 = verificationStatus;
        String profilePictureUri = workspaceResponseModel.getWorkspace().getProfilePictureUri();
        List<String> list = workspaceResponseModel.getWorkspace().getPartnerWorkspaceIds();
        DepartmentResponseModel department1 = workspaceResponseModel.getDepartment();
        String id2 = department1 != null ? department1.getId() : null;
        DepartmentResponseModel department = workspaceResponseModel.getDepartment();
        return new WorkspaceEntity2(id, name, email, joinedOnUtc, isActive, isPartner, leftOnUtc, position, invitationUri, verificationStatus2, profilePictureUri, list, id2, department != null ? department.getName() : null, workspaceResponseModel.getClaims());
    }
}
