/*
 * Wraps key and value in a TransactionLambda and hands it, with the DAO's db, to
 * ComposeUtils.withTransaction; the cast to ContactDao2 throws if dao is another type.
 */
package app.conversation6

import app.database.ContactDao2
import app.database.TransactionLambda
import app.ui.compose2.ComposeUtils

// Saves a string pair through the DAO.
class SaveStringPairCoroutine(
    private val dataSource: ConversationRepository,
    private val key: String,
    private val value: String
) {
    suspend fun save() {
        val dao = dataSource.dao as ContactDao2
        val transaction = TransactionLambda(dao, key, value)
        ComposeUtils.withTransaction(dao.db, transaction)
    }
}
