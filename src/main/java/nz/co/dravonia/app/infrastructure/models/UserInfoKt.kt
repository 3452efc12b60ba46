/*
 * Fills each workspace's invitation link from a fuller UserInfo, and maps a UserInfo into a
 * Contact.
 */
@file:JvmName("UserInfoKt")

package nz.co.dravonia.app.infrastructure.models

fun UserInfo.mergeWithFull(full: UserInfo?): UserInfo {
    val mergedWorkspaces = workspaces?.map { own ->
        val full = full?.workspaces?.find { it.id == own.id }
        if (full != null) {
            own.copy(invitationUri = full.invitationUri)
        } else own
    }
    return copy(workspaces = mergedWorkspaces)
}

fun UserInfo.toContact(): Contact {
    return Contact(
        userId,
        title,
        firstName,
        lastName,
        legalFirstName,
        email,
        phoneNumber,
        picture,
        isOnCall,
        null,
        workspaces,
        doNotDisturbToUtc,
        null,
        null,
        null,
        identityVerificationStatus,
        professions
    )
}
