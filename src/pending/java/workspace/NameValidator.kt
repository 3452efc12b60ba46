package workspace

import kotlinx.coroutines.CoroutineScope

class NameValidator(private val fragment: CreateWorkspaceFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val fragment = this.fragment
        val value = fragment.viewModel
        // The text is read at call time and submitted even when empty.
        val s = fragment.binding.name.text.toString()
        value.submitName(s)
    }
}
