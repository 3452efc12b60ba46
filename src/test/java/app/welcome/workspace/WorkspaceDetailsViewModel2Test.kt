/*
 * Runs the department load with every collaborator but the API failing on first use: the
 * repository's other services and the SessionMarker are proxies that throw, and the database is
 * never opened. The API answers a single getCompanyDepartments call with two departments. The test
 * then checks the call's arguments, the resulting state, and that userWorkspaceIds holds the same
 * list with "No Department" appended.
 */
package app.welcome.workspace

import app.database.AppDatabase4
import app.database.MessageDao
import app.network.CeloApiService
import app.repository2.SessionMarker
import app.repository2.WorkspaceRepositoryImpl
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.Department
import nz.co.dravonia.app.infrastructure.models.IDName
import nz.co.dravonia.app.infrastructure.models.response.NetworkResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** Pick workspace department: the workspace's departments are listed, followed by "No Department". */
@RunWith(RobolectricTestRunner::class)
class WorkspaceDetailsViewModel2Test {
    private val asked = mutableListOf<String>()

    /**
     * Builds any interface T as a proxy that passes the method name and arguments to answer and
     * returns its result; a method with no arguments gets an empty array instead of null. A
     * suspend method's continuation arrives as its last argument, and a plain value returned
     * counts as that method's result.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
        } as T

    /** Untouched here: the workspace stores are built on it. */
    private val db = object : RoomDatabase() {
        // Opening fails, so any use of this database's tables would throw.
        override fun createOpenHelper(config: DatabaseConfiguration) = error("not opened")
        override fun createInvalidationTracker() = InvalidationTracker(this)
        override fun clearAllTables() = Unit
    }

    // The API's answer, read as Retrofit's Gson converter reads it.
    private val departments: NetworkResponse<List<Department>> = Gson().fromJson(
        """{"data":[{"id":"d1","name":"ICU"},{"id":"d2","name":"Radiology"}]}""",
        object : TypeToken<NetworkResponse<List<Department>>>() {}.type)

    private val api = fake<CeloApiService> { name, args ->
        check(name == "getCompanyDepartments") { "unexpected $name" }
        // Records the first two arguments as one string, for the check below.
        asked += "${args[0]} ${args[1]}"
        departments
    }

    @Test
    fun departmentsOfTheWorkspaceAreListedWithNoDepartmentLast() = runBlocking {
        val workspaces = WorkspaceRepositoryImpl(api, fake { n, _ -> error("unexpected $n") }, fake { n, _ -> error("unexpected $n") },
            fake { n, _ -> error("unexpected $n") }, MessageDao(db), AppDatabase4(db), Gson())
        val viewModel = WorkspaceDetailsViewModel2(fake<SessionMarker> { n, _ -> error("unexpected $n") }, workspaces)

        // As WorkspaceSelectFragment starts it for WorkspaceDepartmentPickerActivity's workspace and email.
        LoadListsLambda(viewModel, "w1", "ana@ward.example").invoke(this)

        // Exactly one call: workspace "w1", with Int.MAX_VALUE as the second argument.
        assertEquals(listOf("w1 ${Int.MAX_VALUE}"), asked)
        val expected = listOf(IDName("d1", "ICU"), IDName("d2", "Radiology"), IDName("", "No Department"))
        assertEquals(WorkspacesResult(expected), viewModel.uiState.value)
        assertEquals(expected, viewModel.userWorkspaceIds)
    }
}
