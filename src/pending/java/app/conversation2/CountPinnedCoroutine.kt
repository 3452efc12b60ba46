/*
 * Tracks the count of pinned conversations alongside the user's limit settings. A Room query
 * counts visible, pinned conversations of the pinnable types, and that query becomes a flow that
 * re-runs when ConversationEntity is invalidated. PinnedCountCombiner merges it with the
 * limit-settings flow, and PinnedCountCollector receives each result. collectLatest cancels an
 * unfinished collector call when a newer value arrives.
 */
package app.conversation2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.StringUtil

import app.database.ConversationDaoImpl
import app.database.ConversationTypeSets
import app.database.CountQueryCallable
import app.connection.ConversationLocalDataSource
import app.interactors.impl.ConversationListInteractorImpl
import app.repository2.ConversationRepositoryImpl
import app.repository.PinnedCountCombiner
import app.services.UserLimitsInteractorImpl

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

suspend fun countPinnedCoroutine(viewModel: ConversationManager) {
    val limitSettings = (viewModel.userLimitsInteractor as UserLimitsInteractorImpl).limitSettings
    val dataSource = ((viewModel.conversationListInteractor as ConversationListInteractorImpl).repository as ConversationRepositoryImpl).dataSource as ConversationLocalDataSource
    val types = ConversationTypeSets.pinnable
    val dao = dataSource.dao as ConversationDaoImpl

    // Count of pinned, visible conversations of the given types
    val builder = StringBuilder()
    builder.append("SELECT COUNT(*) FROM ConversationEntity WHERE isHidden = 0 AND (pinnedOnUtc IS NOT NULL) AND conversationType IN (")
    val size = types.size
    // One comma-separated placeholder is written per type, so three types give IN (?,?,?),
    // matching the argument count passed to acquire.
    StringUtil.appendPlaceholders(builder, size)
    val sql = builder.append(")").toString()
    val query = RoomSQLiteQuery.acquire(sql, size)
    // Room bind indexes start at 1, and each type is bound as the string the DAO's converter
    // produces, in the set's iteration order.
    var index = 1
    for (type in types) {
        query.bindString(index, dao.converters.fromConversationType(type))
        index++
    }
    // The query runs outside a transaction and is observed only on the ConversationEntity table.
    val pinnedCount = CoroutinesRoom.createFlow(dao.db, false, arrayOf("ConversationEntity"), CountQueryCallable(dao, query, 0))

    combine(limitSettings, pinnedCount, PinnedCountCombiner(viewModel, null, 1))
        .collectLatest(PinnedCountCollector(viewModel, null))
}
