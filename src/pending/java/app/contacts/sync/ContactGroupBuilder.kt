/*
 * Collects a flow in one of two modes chosen by kind, and what each constructor argument holds
 * depends on that mode. Kind 0 receives booleans and, using the editor state, engine, workspace,
 * options and callback, calls j_2.i when the state is active or j_2.g otherwise. Any other kind
 * receives contact entities, builds an AddMembersContact for each, groups them by department,
 * sorts contacts and departments, and emits the grouped list to source, which must then be a
 * FlowCollector.
 */
package app.contacts.sync

import addmembers.AddMembersContact
import addmembers.AddMembersDepartment
import addmembers.FieldSelector
import app.auth2.ParticipantComparator
import app.input.CameraEngine
import app.input.ContactsSyncCallback
import app.input.SessionOptions
import app.ui.scroll.ScrollComparator
import app.workspace.WorkspaceHolder
import kotlin.jvm.internal.j_2
import kotlinx.coroutines.flow.FlowCollector
import nz.co.dravonia.app.infrastructure.models.Team
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.utils.CollectionUtils
import nz.co.dravonia.app.infrastructure.utils.WorkspaceUtils
import app.data.ContactEntity

internal class ContactGroupBuilder(
    private val source: Any?,
    private val workspaceId: Any?,
    private val team: Any?,
    private val viewModel: Any?,
    private val department: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Starts the session while the state is active, otherwise ends it
                if (value as Boolean) {
                    val state = source as EditorState
                    if (state.isActive()) {
                        j_2.i(workspaceId as CameraEngine, state, (team as WorkspaceHolder).snapshot(), viewModel as SessionOptions, department as ContactsSyncCallback)
                        return
                    }
                }
                // Reached both when value is false and when the state is not active, so j_2.g runs
                // in both cases.
                j_2.g(source as EditorState)
            }
            else -> {
                val contacts = value as List<ContactEntity>
                val participants = contacts.map { entity ->
                    val isMe = entity.contactId == workspaceId
                    // A contact is a member when any active team member's contact has the same id;
                    // members with no contact never match.
                    val isMember = (team as Team).activeMembers.any { it.contact?.id == entity.contactId }
                    val contact = entity.toDomainModel()
                    // When no workspace is found, the department fields are null, so all such
                    // contacts fall into one null department group.
                    val workspace = WorkspaceUtils.findWorkspace(department as String, contact)
                    AddMembersContact(
                        contact.id,
                        contact.firstName,
                        contact.lastName,
                        workspace?.departmentId,
                        workspace?.departmentName,
                        workspace?.position,
                        contact.profilePic,
                        contact.isIdentityVerified,
                        contact.isWorkspaceVerified,
                        contact.isProfessionVerified,
                        isMe,
                        isMember,
                    )
                }
                // groupBy keeps first-seen order and never makes an empty list, so first() always
                // has an entry; duplicates in a department are removed by contactKey before the
                // contacts are sorted.
                val grouped = participants.groupBy { it.departmentId }.map { (_, contactList) ->
                    AddMembersDepartment(
                        departmentId = contactList.first().departmentId,
                        departmentName = contactList.first().departmentName,
                        contacts = CollectionUtils.distinctBy(contactList, FieldSelector.contactKey).sortedWith(ParticipantComparator(workspaceId as String, 2)),
                    )
                }.sortedWith(compareBy<AddMembersDepartment>(FieldSelector.firstDepartmentKey, FieldSelector.secondDepartmentKey, ScrollComparator(workspaceId as String, 14)))
                (source as FlowCollector<Any?>).emit(grouped)
            }
        }
    }
}
