package app.media2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import nz.co.dravonia.app.infrastructure.models.MediaPagerItem

/**
 * The brush colour the editor's swatches are to show as selected. The swatches' own clicks select
 * their colour directly (PhotoEditClickListener); nothing else chooses one, so it gives none.
 */
val PhotoEditViewModel.selectedColor: Flow<Int>
    get() = emptyFlow()

/** The photos the editor saved (EditSavedEvent), for the media session to take in their place. */
val PhotoEditViewModel.editedMedia: Flow<MediaPagerItem>
    get() = eventFlow.filterIsInstance<EditSavedEvent>().map { it.photoItem }
