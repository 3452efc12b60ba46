/*
 * Suspends while the presenter loads the selected image with the fragment's context.
 */
package app.mediapreview

suspend fun PhotoPreviewFragment.resetCache(){
    presenter.loadSelectedImage(requireContext())
}
