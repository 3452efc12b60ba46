/*
 * Takes a team, writes its workspace name into the view model's search query, syncs that
 * workspace's company contacts, and builds a Room flow of contacts whose workplaces text contains
 * the workspace id. The result wraps that flow in CompanyContactsFlow and then MembersFlow,
 * together with the tag, team and view model. A team with no workspace id returns an empty
 * ListFlow instead, after the search query has been set.
 */
package addmembers

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.ContactDaoImpl
import app.database.UserQueryTask
import app.flow2.CompanyContactsFlow
import app.flow2.ListFlow
import app.repository2.ContactRepositoryImpl
import nz.co.dravonia.app.infrastructure.models.Team

internal class LoadWorkspaceContactsCoroutine(
    private val viewModel: AddMembersViewModel,
    private val tag: String
) : suspend (Team) -> Any {

    override suspend fun invoke(team: Team): Any {
        val workspaceName = team.workspace?.name ?: ""
        viewModel.searchQuery.value = workspaceName
        val workspaceId = team.workspace?.id ?: return ListFlow(emptyArray<List<*>>())
        // The sync is awaited before the query is built, so the flow is created only once the sync
        // call returns.
        viewModel.contactRepository.syncCompanyContacts(workspaceId)
        // Both casts throw ClassCastException unless the repository and its DAO are these
        // implementation classes.
        val contactRepository = viewModel.contactRepository as ContactRepositoryImpl
        val contactDao = contactRepository.contactDao as ContactDaoImpl
        // The first argument is always true, so blocked contacts are included
        val query = RoomSQLiteQuery.acquire(
            "SELECT * from ContactEntity where (localBlockState = 0 OR ?) AND workplaces LIKE '%' || ? || '%'",
            2
        )
        query.bindLong(1, 1)
        // The id sits inside a LIKE substring pattern, so an id w1 matches workplaces a,w1,b and
        // also w12.
        query.bindString(2, workspaceId)
        // The flow watches the ContactEntity table and runs the query outside a transaction,
        // re-emitting whenever that table changes.
        val contacts = CoroutinesRoom.createFlow(
            contactDao.db,
            false,
            arrayOf("ContactEntity"),
            UserQueryTask(contactDao, query, 3)
        )
        return MembersFlow(
            CompanyContactsFlow(contacts, contactRepository, workspaceId, 2),
            tag,
            team,
            viewModel,
            workspaceId
        )
    }
}
