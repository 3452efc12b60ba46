/*
 * Receives the outcome of a PhotoEditor bitmap save and passes it to the screen registered on the
 * owning PhotoEditRequest. Both callbacks read owner.view at the moment they are called and do
 * nothing when it is null. Both also require that view to be a PhotoEditFragment. A failure shows
 * an error snackbar and steps back. A ready bitmap goes to a coroutine on the fragment's view
 * model.
 */
package app.media2;

import android.graphics.Bitmap;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.ui.compose2.ComposeUtils;
import app.ui.viewmodel.FragmentClickLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import ja.burhanrashid52.photoeditor.OnSaveBitmap;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import nz.co.dravonia.app.ui.camera.PhotoEditFragment;

public final class PhotoEditCallback implements OnSaveBitmap {
    public final PhotoEditRequest owner;

    public PhotoEditCallback(PhotoEditRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Exception e) {
        PhotoEditEvent view = this.owner.view;
        if (view != null) {
            // The snackbar is shown first, while the fragment is still in front; the back press
            // follows only if the fragment is attached to an activity.
            Fragment fragment = (PhotoEditFragment) view;
            AppUtils.showSnackbarRes(fragment, R.string.dialog_camera_error_title);
            ComponentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        PhotoEditEvent view = this.owner.view;
        if (view != null) {
            PhotoEditViewModel viewModel = ((PhotoEditFragment) view).getViewModel();
            // The save block runs wrapped in FragmentClickLambda (a failure is dropped), launched in viewModelScope on
            // the view model's own dispatcher.
            SaveAnnotatedCoroutine saveBlock = new SaveAnnotatedCoroutine(viewModel, bitmap);
            CoroutineScope scope = ComposeUtils.viewModelScope(viewModel);
            FragmentClickLambda safeBlock = new FragmentClickLambda(saveBlock, null);
            BuildersKt.launch(scope, viewModel.scope, CoroutineStart.DEFAULT, safeBlock);
        }
    }
}
