package app.media5

import app.ui.adapters.MediaSectionAdapter
import nz.co.dravonia.app.infrastructure.models.MediaModel

/** Media pages hold 48 items; a full page means more may follow. */
private const val PAGE_SIZE = 48

/**
 * Replaces the adapter's selection with [selection] (MediaPresenter hands it a copy of its own) and
 * redraws the rows, so each shows whether it is selected.
 */
fun MediaSectionAdapter.setSelectedMedia(selection: List<MediaModel>) {
    selectedMedia.clear()
    selectedMedia.addAll(selection)
    notifyDataSetChanged()
}

/**
 * Merges [media] into the month sections (media already listed is skipped); a full page keeps
 * the adapter asking for the next one.
 */
fun MediaSectionAdapter.addMore(media: List<MediaModel>) {
    setItems(media, media.size >= PAGE_SIZE)
}
