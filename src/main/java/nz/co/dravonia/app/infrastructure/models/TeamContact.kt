package nz.co.dravonia.app.infrastructure.models

import com.google.gson.annotations.SerializedName

/**
 * The id field carries the "userId" key in SerializedName instead of its own name.
 */
data class TeamContact(
    @field:SerializedName("userId")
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
