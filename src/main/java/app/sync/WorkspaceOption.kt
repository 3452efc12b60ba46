package app.sync

import selection.SelectionItem

/**
 * The consent form's workspace choice: one entry of PatientDataViewModel.workspaceState. The
 * consent4 screens read its `name` (the workspace field) and `id` (the clinic id handed on).
 */
typealias WorkspaceOption = SelectionItem
