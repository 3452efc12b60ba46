package app.data

/*
 * Data-class style copy() for the Java entities, for Kotlin callers: the named values replace
 * those fields, every other field is kept.
 */

fun WorkspaceEntity2.copy(invitationUri: String? = this.invitationUri): WorkspaceEntity2 =
    WorkspaceEntity2(
        id, name, email, joinedOnUtc, isActive, isPartner, leftOnUtc, position, invitationUri,
        verificationStatus, profilePictureUri, partnerWorkspaceIds, departmentId, departmentName, claims,
    )

fun UserInfoEntity.copy(workspaces: List<WorkspaceEntity2>? = this.workspaces as List<WorkspaceEntity2>?): UserInfoEntity =
    UserInfoEntity(
        userId, title, firstName, legalFirstName, lastName, email, phoneNumber, beenLoggedIn, isOnCall,
        picture, features, doNotDisturbToUtc, workspaces, identityVerificationStatus, professions,
        isPhoneNumberConfirmed, countryCode, invitation, isWorkspaceNotificationEnabled,
        isMentionNotificationEnabled,
    )
