package profile

import androidx.lifecycle.ViewModel
import app.repository2.SessionMarker
import nz.co.dravonia.app.infrastructure.utils.FlagHolder

/**
 * The name-verification view model of the full-name screen, as the graph builds it
 * (ViewModelFactory2, index 29): over the signed-in user's info and the analytics flag holder.
 */
class VerificationViewModel(
    val userInfoRepo: SessionMarker,
    val analytics: FlagHolder,
) : ViewModel()
