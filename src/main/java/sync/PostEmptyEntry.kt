/*
 * Emits one UserOnlineStatus into the receiving flow collector, stamped with the current time.
 */
package sync

import app.auth2.UserOnlineStatus
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

suspend fun FlowCollector<UserOnlineStatus>.postEmptyEntry() {
    this.emit(UserOnlineStatus("", Date()))
}
