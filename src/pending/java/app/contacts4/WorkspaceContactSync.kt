/*
 * Gathers the contacts of one workspace who are neither the logged-in user nor already active for
 * that user, groups them, and passes the groups to the view model in two passes. The first pass
 * uses the contact API's workspace listing and always launches an action. The second pass
 * refreshes the workspace and runs only when selectedContacts does not yet hold this workspace id.
 */
package app.contacts4

import app.auth.session.ContactRepositoryImpl
import app.auth.session.TeamDataSource
import app.auth.session.VerificationApi
import app.callbacks2.SwitchingFunction1
import app.consent.compose.SwitchingLambda
import app.ixrera.ParticipantCategoryItem
import com.google.android.gms.internal.measurement.m3_2
import logging.AppLogger
import nz.co.dravonia.app.infrastructure.models.Contact

internal class WorkspaceContactSync(
    private val viewModel: NewTeamChatViewModel,
    private val userId: String,
    private val workspaceIdArg: String,
    private val actionKey: Int,
    private val section: ParticipantCategoryItem,
) {
    suspend operator fun invoke() {
        // Both casts throw ClassCastException if the interactors have other implementations.
        val contactsInteractor = viewModel.newTeamChatInteractor as TeamDataSource
        val pickerInteractor = viewModel.ixreRaInteractor as ContactRepositoryImpl

        // This list is fetched once, so both filtering passes exclude the same ids.
        val existingContacts = contactsInteractor.getActiveContactIds(userId)

        val contacts =
            pickerInteractor.contactApi.getContactsByWorkspace(workspaceIdArg)
        val teamContacts: ArrayList<Contact> =
            filterContacts(
                contacts, existingContacts, viewModel.getCurrentLoginUserInteractor
            )
        viewModel.launchAction(
            actionKey,
            SwitchingFunction1(
                28,
                NewTeamChatViewModel.groupContacts(viewModel, teamContacts, workspaceIdArg),
                viewModel,
                workspaceIdArg
            )
        )

        // The id is added below only after the refreshed list has been grouped, so a refresh that
        // throws leaves the workspace unmarked.
        if (viewModel.selectedContacts.contains(workspaceIdArg)) return

        //sync workspace contacts
        AppLogger.instance.log(m3_2.m("sync workspace ", section.title))

        val workspace: List<Contact> = pickerInteractor.refreshContact(workspaceIdArg)

        val teams =
            filterContacts(
                workspace,
                existingContacts,
                viewModel.getCurrentLoginUserInteractor
            )

        val groupedTeams = NewTeamChatViewModel.groupContacts(
            viewModel, teams, workspaceIdArg
        )

        viewModel.selectedContacts.add(workspaceIdArg)

        viewModel.launchAction(
            actionKey,
            SwitchingLambda(
                15,
                groupedTeams
            )
        )
    }

    // Keeps contacts of this workspace that are neither the current user nor already existing contacts.
    private suspend fun filterContacts(
        contacts: List<Contact>,
        existingContacts: List<String>,
        getCurrentLoginUserInteractor: VerificationApi
    ): ArrayList<Contact> {
        val teamContacts = ArrayList<Contact>()
        for (contact in contacts) {
            // getUserInfo is called once per contact; when it returns null, the id is compared
            // with null.
            if (contact.id != getCurrentLoginUserInteractor.getUserInfo()?.userId) {
                if (!existingContacts.contains(contact.id)) {
                    // A contact is kept only if one of its workspaces has workspaceIdArg; a null
                    // workspaces list drops it.
                    val match = contact.workspaces?.find { it.id == workspaceIdArg }
                    if (match != null) {
                        teamContacts.add(contact)
                    }
                }
            }
        }
        return teamContacts
    }
}
