/*
 * Reads the optional conversation id and message marker from the fragment arguments and forwards
 * them with the file id to loadPatientFile.
 */
package app.ui.patient

internal suspend fun loadPatientFileCoroutine(fragment: PatientFileFragment, patientFileId: String) {
    val conversationId = fragment.arguments?.getString("arg-conversation-id")
    val messageMarker = fragment.arguments?.getString("arg-message-marker")
    fragment.viewModelDelegate.loadPatientFile(patientFileId, conversationId, messageMarker)
}
