/*
 * Builds the lists of choices for the workspace step of sign-up. uiState holds the screen's search
 * state, and userWorkspaceIds holds the last loaded list. Both are set from outside after one of
 * the two load methods returns. One load method lists the workspaces of a parent that the user has
 * not joined. The other lists a company's departments through safeApiCall.
 */
package app.welcome.workspace

import androidx.lifecycle.ViewModel
import app.repository2.ConversationObserver2
import app.repository2.SessionMarker
import app.repository2.UserInfoRepositoryImpl
import app.repository2.WorkspaceRepositoryImpl
import nz.co.dravonia.app.infrastructure.models.Department
import nz.co.dravonia.app.infrastructure.models.IDName
import nz.co.dravonia.app.infrastructure.utils.CustomLiveData
import app.either.Right
import nz.co.dravonia.app.infrastructure.utils.safeApiCall

class WorkspaceDetailsViewModel2  (val userInfoRepo: SessionMarker,
                                   val workspaceRepo: ConversationObserver2) : ViewModel() {

    /**
     * Starts as Initial until a load result is written into it.
     */
    val uiState = CustomLiveData<SearchState>(Initial.INSTANCE)
    /**
     * This field is not touched by loadWorkspaceOptions, whose local value of the same name
     * shadows it.
     */
    var userWorkspaceIds: List<IDName> = emptyList()


    suspend fun loadWorkspaceOptions( companyId: String?): List<IDName> {
      // The ids come from cached user info, and with no cache or no workspaces nothing is
      // excluded.
      val userWorkspaceIds = (userInfoRepo as UserInfoRepositoryImpl).getCachedUserInfo()?.workspaces?.map { it.id } ?: emptyList()
        // With a null id, or a null fetch result, the list is empty and no request is made.
        val fetched  =  if (companyId != null)  {(workspaceRepo as WorkspaceRepositoryImpl).fetchWorkspaceList(companyId) ?: emptyList()} else { emptyList() }
        // Example: cached ids [a] and fetched workspaces [a, b] give only b.
        return fetched.map { IDName(it.workspace.id, it.workspace.name) } .filter { !userWorkspaceIds.contains(it.id) }

    }

    suspend fun loadDepartments(companyId: String): List<IDName> {
        val result  =   safeApiCall(  WorkspaceFetchLambda (this, companyId))
        // A Right result gets one extra entry named No Department appended last. Any other result
        // gives an empty list without that entry.
        @Suppress("UNCHECKED_CAST")
        val deps : List<Department> = when(result){
            is Right -> (result.value as List<Department>) + listOf<Department>(Department(id = "", name = "No Department"))
            else -> emptyList()
        }
        return deps .map { IDName(it.id, it.name) }

    }

}
