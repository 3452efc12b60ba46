package app.mediapreview

import kotlinx.coroutines.withContext
import navigation.EntryPoint

/**
 * Shows the selected image, or the presenter's media list, depending on the preview source.
 */
suspend fun PhotoPreviewFragment.selectImage(){
    val list = presenter.mediaList
    val source = presenter.source
    when {
        // A null or empty list, or a reply photo, shows only the selected image, appended to the
        // adapter.
        list == null || list.isEmpty() || source == EntryPoint.VIEW_REPLY_PHOTO -> {
            val contractView = presenter.view
            val selectedImg = presenter.selectedImg
            // The cast assumes the presenter's view is this fragment type; any other type throws.
            val adapter = (contractView as PhotoPreviewFragment).adapter.value
            val currentList = adapter.items
            currentList.add(selectedImg)
            adapter.notifyItemInserted(currentList.lastIndex)
        }
        source == EntryPoint.CONVERSATION_PREVIEW_MODE -> presenter.displayMedia(presenter.mediaList)
        else -> {
            val lastCursorKey = presenter.paginationKey
            // A null key means there are no more pages, so the current list is shown.
            if (lastCursorKey == null) {
                presenter.displayMedia(presenter.mediaList)
            } else {
                withContext(presenter.coroutineContext) {
                    // The key is the conversation: its media is fetched again and shown
                    // through updateMediaList.
                    MediaListLoader(presenter, lastCursorKey).invokeSuspend()
                }
            }
        }
    }
}
