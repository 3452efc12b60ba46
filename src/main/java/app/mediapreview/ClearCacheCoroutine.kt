/*
 * Suspends while the presenter downloads the selected image with the fragment's context.
 */
package app.mediapreview

suspend fun PhotoPreviewFragment.clearCache(){
    presenter.downloadSelectedImage(requireContext())
}
