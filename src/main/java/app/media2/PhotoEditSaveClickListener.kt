package app.media2

import android.view.View
import nz.co.dravonia.app.ui.camera.PhotoEditFragment

/**
 * The photo editor's save button for the state it was set with (PhotoEditStateUpdater; branch 19 of
 * the R8-merged DispatchingClickListener): an edited photo is saved as a bitmap, which PhotoEditCallback
 * keeps; an unedited one only goes back.
 */
class PhotoEditSaveClickListener(
    private val viewState: PhotoEditViewState,
    private val fragment: PhotoEditFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (viewState.edited) {
            val editorState = fragment.editorState
            editorState.photoEditor.saveAsBitmap(PhotoEditCallback(editorState))
        } else {
            fragment.activity?.onBackPressed()
        }
    }
}
