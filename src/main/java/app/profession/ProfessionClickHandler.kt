package app.profession

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.ui.profile.profession.ProfessionFragment

/** The OK of the profession screen's discard dialog (ProfessionClickListener 1): the removal goes ahead. */
class ProfessionClickHandler(private val fragment: ProfessionFragment, private val action: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { ProfessionVerifyCoroutine(viewModel, null).invoke(this) }
    }
}
