@file:JvmName("MediaSectionOrder")

package app.ui.adapters

import nz.co.dravonia.app.infrastructure.models.MediaModel

/** Media inside a month section, newest first (as MediaLibraryFragment re-sorts them). */
@JvmField
val newestMediaFirst: Comparator<MediaModel> = compareByDescending { it.createdOn }

/** Month sections, newest month first (as MediaLibraryFragment re-sorts them). */
@JvmField
val newestSectionFirst: Comparator<MediaSection> = compareByDescending { it.date }
