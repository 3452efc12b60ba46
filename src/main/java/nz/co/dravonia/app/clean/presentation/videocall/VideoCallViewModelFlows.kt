package nz.co.dravonia.app.clean.presentation.videocall

import app.videocall.VideoCallViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Whether the call is shown from the home screen, i.e. in picture-in-picture (the state's
 * isInPipMode, which VideoCallActivity sets when the user leaves the app during the call). The
 * activity refreshes VideoCallService's notification each time it changes.
 */
val VideoCallViewModel.showFromHome1: Flow<Boolean?>
    get() = state.map { it.isInPipMode }
