package privacy

import android.view.View
import androidx.lifecycle.viewModelScope
import app.repository2.PrivacyRepository
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nz.co.dravonia.app.infrastructure.models.PrivacyControls
import nz.co.dravonia.app.infrastructure.models.PrivacyKey
import nz.co.dravonia.app.infrastructure.models.PrivacyType
import nz.co.dravonia.app.infrastructure.utils.showSnackbar
import nz.co.dravonia.app.infrastructure.utils.toErrorResult
import nz.co.dravonia.app.ui.profile.settings.privacy.PrivacyFragment

/**
 * The discoverability row's click on the privacy screen (branch 7 of the merged
 * app.conversation3.ClickHandler): stores the negation of the switch's checked state under the
 * network key of the drawn settings, sends it (at once when online, else through the worker),
 * then loads the screen's state again.
 */
class NetworkToggleClickListener(
    private val fragment: PrivacyFragment,
    private val state: PrivacyViewState,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        val enabled = !(fragment.binding.toggleSwitch as SwitchMaterial).isChecked
        @Suppress("UNCHECKED_CAST")
        val newSettings = (state.settings as Map<PrivacyKey, Boolean>) + Pair(PrivacyKey.network, enabled)
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            try {
                (viewModel.privacyRepo as PrivacyRepository).updatePrivacyControls(
                    viewModel.networkStatusInteractor.isConnected,
                    PrivacyControls(PrivacyType.Discoverability, newSettings),
                )
                viewModel.setState(loadPrivacyViewState(viewModel))
            } catch (e: Exception) {
                timber.log.Timber.e(e)
                // The switch keeps the drawn value; the user is told the change was not saved.
                val message = toErrorResult(e).message()
                withContext(Dispatchers.Main) { showSnackbar(Snackbar.LENGTH_LONG, fragment, message) }
            }
        }
    }
}
