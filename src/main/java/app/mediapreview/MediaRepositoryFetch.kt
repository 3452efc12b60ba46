package app.mediapreview

import app.contacts.ContactScope
import nz.co.dravonia.app.infrastructure.models.MediaWrapper

public class MediaRepositoryFetch(
    val presenter: PhotoPreviewPresenter,
) {
    public suspend fun invokeSuspend() {
        // Passes loadCount + 1, so after two successful loads it asks with 3. A null filter means
        // ContactScope.All.
        // No patient and no search text: the whole library of that scope.
        presenter.updateMediaList(presenter.mediaRepository.getMedia(
            presenter.loadCount + 1,
            null,
            null,
            presenter.mediaFilter ?: ContactScope.All,
        ).map { models -> models.map { MediaWrapper(it) } })
    }
}
