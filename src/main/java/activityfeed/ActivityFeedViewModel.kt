package activityfeed

import androidx.lifecycle.ViewModel
import app.storage.ActivityFeedInteractor
import app.storage.NetworkStatusInteractor
import nz.co.dravonia.app.infrastructure.utils.FlagHolder

/**
 * The activity feed's view model as the graph builds it (ViewModelFactory2, index 1).
 */
class ActivityFeedViewModel(
    val activityFeedInteractor: ActivityFeedInteractor,
    val networkStatusInteractor: NetworkStatusInteractor,
    val analytics: FlagHolder,
) : ViewModel()
