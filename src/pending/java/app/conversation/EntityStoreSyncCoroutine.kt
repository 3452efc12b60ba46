package app.conversation

import app.data.ActivityFeedEntity
import app.data.MessagePreviewDto
import app.util4.Y2_2

/**
 * When [disconnectFirst] is set, first runs the statements that reset both DAOs;
 * then inserts [activityRecords] and [messageRecords].
 *
 * @return the result of inserting [messageRecords]
 */
suspend fun ActivityFeedRepository.EntityStoreSyncCoroutine(
    disconnectFirst: Boolean,
    activityRecords: List<ActivityFeedEntity>,
    messageRecords: List<MessagePreviewDto>,
): Any? {
    if (disconnectFirst) {
        Y2_2.b(
            activityFeedDao.database,
            N3.a_2(18, activityFeedDao)
        )
        val db = mainDao.database
        db.b()
        val stmt = mainDao.extraAdapter.c()
        // stmt is handed back to extraAdapter even if the inner calls throw, and db.l runs whether
        // or not stmt.z or db.q throws.
        try {
            db.c()
            try {
                stmt.z()
                db.q()
            } finally {
                db.l()
            }
        } finally {
            mainDao.extraAdapter.r(stmt)
        }
    }
    // Runs whether or not disconnectFirst is set, activity records before messages.
    activityFeedDao.insertAll(activityRecords)
    return mainDao.insertAll(messageRecords)
}
