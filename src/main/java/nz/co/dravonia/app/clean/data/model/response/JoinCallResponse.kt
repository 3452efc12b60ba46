/*
 * Groups the participant, call, session name and token returned when joining.
 */
package nz.co.dravonia.app.clean.data.model.response

data class JoinCallResponse(
    val participant: CallParticipantResponse,
    val call: VideoCallResponse,
    val sessionName: String,
    val token: String
)
