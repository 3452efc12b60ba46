package workspace

import app.conversation.IndexedFlowCollector
import app.textflow.LabeledFlow
import nz.co.dravonia.app.ui.workspace.EditWorkspaceDetailsFragment
import reactivecircus.flowbinding.android.widget.textChanges

/**
 * Skips the initial text, so only edits made after collection starts reach the collector with
 * index 1.
 */
suspend fun EditWorkspaceDetailsFragment.checkWorkspaceName() {
    val string = getString(2132018880)
    LabeledFlow(
        binding
            .position
            .textChanges()
            .skipInitialValue(),
        string,
        5,
    ).collect(IndexedFlowCollector(this, 1))
}
