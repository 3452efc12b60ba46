/*
 * Callback that writes pager changes into the fragment's view model through compare-and-set retry
 * loops, so a concurrent update triggers a retry instead of a lost write.
 */
package app.media2

import nz.co.dravonia.app.ui.camera.MediaManageFragment

// Kind 0 stores the selected pager index; kind 1 replaces the item at
// that index with a copy carrying the new description.
class MediaPagerUpdater(
    private val fragment: MediaManageFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Every kind other than 0 takes the description branch.
        if (kind == 0) {
            val index = arg as Int
            val viewModel = fragment.viewModel
            while (true) {
                val current = viewModel.mediaCount.value
                if (viewModel.mediaCount.compareAndSet(current, index)) break
            }
        } else {
            val description = arg as String
            val viewModel = fragment.viewModel
            while (true) {
                val current = viewModel.mediaItems.value
                val updated = current.withIndex().map { (i, item) ->
                    if (i == viewModel.mediaCount.value) {
                        item.copy(description = description)
                    } else {
                        item
                    }
                }
                if (viewModel.mediaItems.compareAndSet(current, updated)) break
            }
        }
    }
}
