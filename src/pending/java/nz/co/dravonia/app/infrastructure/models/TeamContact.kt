package nz.co.dravonia.app.infrastructure.models

import Y7.b_2

/**
 * The id field carries the "userId" key in b_2 instead of its own name.
 */
data class TeamContact(
    @field:b_2("userId")
    val id: String,
    val profilePic: String?,
    val firstName: String = "",
    val lastName: String = "",
    val legalFirstName: String = "",
    val fullName: String = "",
    val profession: String? = null,
    val identityVerified: Boolean,
    val professionVerified: Boolean,
    val workspaceVerified: Boolean
)
