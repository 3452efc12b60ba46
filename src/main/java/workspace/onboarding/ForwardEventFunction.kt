/*
 * Passes each screen event to the view model's withState, wrapped in a HandleOptionEventCoroutine.
 */
package workspace.onboarding

class ForwardEventFunction(
    private val viewModel: AddWorkspaceViewModel
) : (AddWorkspaceEvent) -> Unit {
    override fun invoke(event: AddWorkspaceEvent) {
        viewModel.withState(HandleOptionEventCoroutine(event, viewModel) as Function1<*, *>)
    }
}
