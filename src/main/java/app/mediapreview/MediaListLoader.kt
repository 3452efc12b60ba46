/*
 * Fetches the media of conversation scope for the current user id via the presenter's interactor
 * and passes it to updateMediaList as a success; failures propagate as exceptions instead.
 */
package app.mediapreview

import nz.co.dravonia.app.infrastructure.models.MediaWrapper

class MediaListLoader(
    val presenter: PhotoPreviewPresenter,
    val scope: String,
) {
    public suspend fun invokeSuspend() {
        val mediaPreviewInteractor = presenter.mediaPreviewInteractor
        val userId: String = mediaPreviewInteractor.getUserInfoRepository().getUserId()
        val mediaForConversation: List<MediaWrapper> = mediaPreviewInteractor.getMessageRepository().getMediaForConversation(scope, userId)
        presenter.updateMediaList(Result.success(mediaForConversation))
    }
}
