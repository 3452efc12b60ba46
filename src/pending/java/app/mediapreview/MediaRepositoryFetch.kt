package app.mediapreview

import app.contacts.ContactScope
import app.media.getMediaPage
import nz.co.dravonia.app.infrastructure.models.MediaWrapper

public class MediaRepositoryFetch(
    val presenter: PhotoPreviewPresenter,
) {
    public suspend fun invokeSuspend() {
        // Passes loadCount + 1, so after two successful loads it asks with 3. A null filter means
        // ContactScope.All.
        presenter.updateMediaList(getMediaPage(
            presenter.mediaRepository,
            presenter.loadCount + 1,
            scope = presenter.mediaFilter ?: ContactScope.All,
        ).map { models -> models.map { MediaWrapper(it) } })
    }
}
