/*
 * Holds two lambdas that turn a user or a participant state into space-separated text, such as a
 * user ID followed by true or false for talking.
 */
package app.session2

import app.membership.CallParticipantsState
import us.zoom.sdk.ZoomVideoSDKUser

object UserStatusFormatter {
    val userFormatter: (ZoomVideoSDKUser) -> String = { u -> u.userID + " " + u.audioStatus.isTalking }
    val stateFormatter: (CallParticipantsState) -> String = { s -> s.platformUserId + " " + s.userKey }
}
