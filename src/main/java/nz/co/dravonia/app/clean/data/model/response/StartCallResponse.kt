/*
 * Bundles a call, its participant, a session name and a token, none of them nullable.
 */
package nz.co.dravonia.app.clean.data.model.response

data class StartCallResponse(
    val call: VideoCallResponse,
    val sessionName: String,
    val participant: CallParticipantResponse,
    val token: String
)
