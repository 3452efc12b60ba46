package app.media4

/**
 * Rebinds the media shown after an item's upload status changed in place (the presenter's items
 * are the adapter's): the adapter redraws every item and the list is invalidated, as the upload
 * event handling does (UploadEventCoroutine, NotifyAdapterContinuation).
 */
fun MediaLibraryFragment.refreshMediaList() {
    adapter.notifyDataSetChanged()
    fragmentBinding.recyclerView.invalidate()
}
