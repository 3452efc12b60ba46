/*
 * Runs the DAO's shared delete statement for key through a SharedStatementTask, which Room
 * executes inside a transaction because of the true argument.
 */
package app.conversation6

import app.database.ContactDao2
import app.tasks.SharedStatementTask
import androidx.room.CoroutinesRoom

// Deletes a string pair by key through the DAO.
class DeleteByKeyCoroutine(private val dataSource: ConversationRepository, private val key: String) {
    suspend fun delete() {
        val dao = dataSource.dao as ContactDao2
        val task = SharedStatementTask(dao.database, dao.deleteAdapter, key)
        CoroutinesRoom.execute(dao.database, true, task)
    }
}
