package app.settings

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.ui.profile.settings.general.GeneralSettingsFragment

/**
 * The image quality row of the general settings screen (branch 15 of the R8-merged
 * app.dialog.OnClickDispatcher): sends the switch's state as read at click time to
 * [ImageQualityToggle], which stores the opposite flag, on the view model's dispatcher.
 */
class ImageQualityClickListener(private val fragment: GeneralSettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        val checked = fragment.binding.toggle.isChecked
        viewModel.viewModelScope.launch(viewModel.dispatcher) { ImageQualityToggle(viewModel, checked)() }
    }
}
