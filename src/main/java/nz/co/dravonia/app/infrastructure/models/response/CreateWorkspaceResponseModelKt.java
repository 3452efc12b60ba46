/*
 * Turns the response from creating a workspace into a stored entity, taking only workspace-level
 * fields from it.
 */
package nz.co.dravonia.app.infrastructure.models.response;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.data.WorkspaceEntity2;

public final class CreateWorkspaceResponseModelKt {
    public static final WorkspaceEntity2 toEntity(CreateWorkspaceResponseModel createWorkspaceResponseModel) {
        Intrinsics.checkNotNullParameter(createWorkspaceResponseModel, "<this>");
        boolean isActive = createWorkspaceResponseModel.isActive();
        String invitationUri = createWorkspaceResponseModel.getInvitationUri();
        String id = createWorkspaceResponseModel.getId();
        String name = createWorkspaceResponseModel.getName();
        VerificationStatus verificationStatus = createWorkspaceResponseModel.getVerificationStatus();
        String profilePictureUri = createWorkspaceResponseModel.getProfilePictureUri();
        List<String> partnerWorkspaceIds = createWorkspaceResponseModel.getPartnerWorkspaceIds();
        // Id, name, isActive, invitation URI, verification status, picture and partner ids come
        // from the response. The email, join and leave time, position, department and claims slots
        // receive null. The verification status is passed as read, without the UNVERIFIED default
        // that the workspace mappers apply.
        return new WorkspaceEntity2(id, name, null, null, isActive, null, null, invitationUri, verificationStatus, profilePictureUri, partnerWorkspaceIds, null, null, null, 28860);
    }
}
