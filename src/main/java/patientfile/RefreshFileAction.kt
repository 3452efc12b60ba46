package patientfile

/**
 * Requests the patient file again with the presenter's conversation and message.
 */
class RefreshFileAction(val presenter: ProfilePresenter, val fileId: String) {
    /**
     * The ids are read on each call, so later changes to the presenter are used.
     */
    suspend operator fun invoke(): Any? {
        val conversationId = presenter.conversationId
        val messageId = presenter.messageId

        return presenter.patientFileRepository.service.getPatientFileDetails(fileId, conversationId, messageId)
    }
}
