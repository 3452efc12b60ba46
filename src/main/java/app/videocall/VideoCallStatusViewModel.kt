package app.videocall

import androidx.lifecycle.ViewModel
import app.storage.CallInteractor
import app.storage.NetworkStatusInteractor

/**
 * The video call status view model as the graph builds it (ViewModelFactory2, index 81). No screen
 * of the tree reads it.
 */
class VideoCallStatusViewModel(
    val networkStatusInteractor: NetworkStatusInteractor,
    val callInteractor: CallInteractor,
) : ViewModel()
