/*
 * Holds a call's direction, both endpoints and caller display data, and can be passed as a
 * Parcelable. The companion object builds outgoing attributes from a Participant and reduces an
 * endpoint to a bare user id.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CallAttributes(
    val callType: CallType,
    val to: String,
    val from: String,
    val profilePicture: String? = null,
    val callerInitials: String? = null,
    val callerName: String? = null,
    val callInviteData: Map<String, String>? = null

) : Parcelable {

    fun extractUserId(): String = extractUserId(callType, from, to)

    companion object {
        // Throws if participant.userId is null, because of the !! assertion.
        fun createOutgoingCallAttribute(
            participant: Participant,
            from: String,
        ): CallAttributes = CallAttributes(
            callType = CallType.OUTGOING,
            to = participant.userId!!,
            from = from,
            profilePicture = participant.profilePic,
            callerInitials = participant.initials,
            callerName = PersonNameFormatter.formatFullName(participant)
        )

        fun extractUserId(
            callType: CallType,
            from: String,
            to: String
        ): String {
            // Picks the other party: to for OUTGOING calls, and from for any other call type.
            return extractUserId(if (callType == CallType.OUTGOING) to else from)
        }

        // takes the part after the first ':' when there is one
        fun extractUserId(userId: String): String {
            // "x:42" gives "42" and "a:b:c" gives only "b"; a string with no ':' comes back whole.
            val parts = userId.split(":")
            return if (parts.size > 1) parts[1] else parts[0]
        }
    }
}
