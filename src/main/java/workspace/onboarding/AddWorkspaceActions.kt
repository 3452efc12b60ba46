package workspace.onboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The add-a-workspace screen's options (its WorkspaceOptionClick callbacks report them): each is
 * handled by HandleOptionEventCoroutine in the view model's scope, which sends the navigation
 * event (or toggles joining by link) and logs the click.
 */
fun AddWorkspaceViewModel.onAction(event: AddWorkspaceEvent) {
    viewModelScope.launch {
        HandleOptionEventCoroutine(event, this@onAction).invoke()
    }
}
