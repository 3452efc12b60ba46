/*
 * Holds one blocked user's entry, joining the block's id, state and last change time with that
 * user's profile details.
 */
package nz.co.dravonia.app.clean.data.model.response

import java.util.Date
import nz.co.dravonia.app.infrastructure.models.Profession
import nz.co.dravonia.app.infrastructure.models.Workspace
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus

/**
 * firstName and lastName default to empty strings, and the list and verification fields default to
 * null, so callers may omit them; lastModifiedOnUtc, title and legalFirstName are nullable but
 * must still be passed.
 */
data class BlockedUser(val blockId: String,
                       val isBlocked: Boolean,
                       val lastModifiedOnUtc: Date?,
                       val userId: String,
                       val profilePic: String,
                       val title: String?,
                       val firstName: String = "",
                       val lastName: String = "",
                       val legalFirstName: String?,
                       val userUri: String,
                       val workspaces: List<Workspace>? = null,
                       val identityVerificationStatus: VerificationStatus? = null,
                       val professions: List<Profession>? = null)
