/*
 * Holds one department's name together with the selectable participants listed under it.
 */
package app.ixrera

import app.call.ui.SelectableParticipantItem

data class DepartmentParticipantsItem(
    val departmentName: String,
    val selectableParticipants: List<SelectableParticipantItem>,
)
